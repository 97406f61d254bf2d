/*
 * Checks the camera or microphone permission synchronously and reports the result to the listener
 * before returning, tagged with type code 1 for camera or 2 for microphone.
 */
package cn.fs.aienglish.utils.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 查询运行时权限：1 摄像头，2 麦克风
 */
public class PermissionsUtils {

    public static final int CAMERA_TYPE = 1;
    public static final int MIC_TYPE = 2;

    private static final PermissionsUtils mInstance = new PermissionsUtils();

    public static PermissionsUtils getInstance() {
        return mInstance;
    }

    public interface PermissionCheckListener {
        void onResult(int permissionType, boolean isHave);
    }

    public void checkCameraPermission(Context context, PermissionCheckListener listener) {
        listener.onResult(CAMERA_TYPE, isGranted(context, Manifest.permission.CAMERA));
    }

    public void checkRecordAudioPermission(Context context, PermissionCheckListener listener) {
        listener.onResult(MIC_TYPE, isGranted(context, Manifest.permission.RECORD_AUDIO));
    }

    private boolean isGranted(Context context, String permission) {
        // Context.checkSelfPermission is available only from API 23. It reports the current grant
        // state and never prompts the user.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
