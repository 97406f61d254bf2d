/*
 * Opens the first front-facing camera with the legacy Camera API and previews into an off-screen
 * SurfaceTexture. Each preview frame, with the preview size, goes to whichever CameraFrameCallback
 * is set at that moment. openCamera does nothing while a camera is held, and it releases the
 * camera again if any setup step throws.
 */
package cn.fs.aienglish.utils.call.adapter;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import cn.fs.aienglish.utils.log.FsLog;

/**
 * 系统前置摄像头：预览帧交给 CameraFrameCallback
 */
public class CALLVideoCtrl {

    public interface CameraFrameCallback {
        void onSystemCameraFrame(byte[] data, int width, int height);
    }

    private Camera mCamera;
    /**
     * volatile because it is set by callers and read inside preview callbacks, which may run on a
     * different thread.
     */
    private volatile CameraFrameCallback mCameraFrameCallback;

    public void setCameraFrameCallback(CameraFrameCallback callback) {
        mCameraFrameCallback = callback;
    }

    public boolean isCameraOpened() {
        return mCamera != null;
    }

    /**
     * 打开前置摄像头并开始预览；没有前置摄像头或打开失败时返回 false
     */
    public boolean openCamera() {
        if (mCamera != null) {
            return true;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Stops at the first front-facing camera. If opening it fails, the method returns false
        // without trying any later front camera.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
                continue;
            }
            try {
                mCamera = Camera.open(id);
                // The size is read once at open. Since the parameters are never changed here, it
                // stays the size of every frame.
                final Camera.Size size = mCamera.getParameters().getPreviewSize();
                mCamera.setPreviewCallback(new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(byte[] data, Camera camera) {
                        // The local copy means that setting the callback to null between the check
                        // and the call cannot cause a NullPointerException.
                        CameraFrameCallback callback = mCameraFrameCallback;
                        if (callback != null) {
                            callback.onSystemCameraFrame(data, size.width, size.height);
                        }
                    }
                });
                // A preview target must be set before startPreview. This texture is never
                // displayed and only lets preview frames flow.
                mCamera.setPreviewTexture(new SurfaceTexture(0));
                mCamera.startPreview();
                return true;
            } catch (Exception e) {
                FsLog.e(e);
                // Releases a camera that was opened before the failure and resets the field, so a
                // later openCamera can try again.
                closeCamera();
                return false;
            }
        }
        FsLog.e("no front camera");
        return false;
    }

    public void closeCamera() {
        if (mCamera != null) {
            // The callback is removed before stopping and releasing, so no frame is delivered from
            // a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
