/*
 * Game activity that also serves native requests: it keeps the latest instance in a static field,
 * follows ScreenRotateEvent posts to set the orientation, and lets the user pick a gallery image.
 * A picked image is copied into the cache directory, uploaded, and announced on RxBus as a
 * ChooseAndUploadPhotoEvent with its local path and the returned URL or null. The rotation
 * subscription is added in onCreate and removed in onDestroy.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import cn.fs.aienglish.data.remote.FsRetrofitFactory;
import cn.fs.aienglish.data.remote.response.UpdateImageRespMsg;
import cn.fs.aienglish.utils.log.FsLog;
import cn.fs.aienglish.utils.rxbus.RxBus;
import cn.fs.aienglish.utils.rxbus.RxSubscriptions;
import cn.fs.aienglish.utils.rxbus.event.ChooseAndUploadPhotoEvent;
import cn.fs.aienglish.utils.rxbus.event.ScreenRotateEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.cocos2dx.lib.Cocos2dxActivity;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AppActivity extends Cocos2dxActivity {

    private static final int REQUEST_PICK_IMAGE = 1001;

    private static AppActivity mActivityInstance;

    private Subscription mScreenRotateRxSub;

    public static AppActivity getActivityInstance() {
        return mActivityInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivityInstance returns whichever instance last ran onCreate, and callers need no
        // reference of their own.
        mActivityInstance = this;
        // 屏幕方向：事件的 type 即 setRequestedOrientation 的取值
        mScreenRotateRxSub = RxBus.getDefault().toObservable(ScreenRotateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ScreenRotateEvent>() {
                    @Override
                    public void call(ScreenRotateEvent event) {
                        setRequestedOrientation(event.getType());
                    }
                });
        // Registered with RxSubscriptions so that onDestroy can remove this same subscription.
        RxSubscriptions.add(mScreenRotateRxSub);
    }

    @Override
    protected void onDestroy() {
        RxSubscriptions.remove(mScreenRotateRxSub);
        super.onDestroy();
    }

    /**
     * 打开系统相册选择图片，选中后上传
     */
    public void toGetImage(String userToken, int fromType) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick, and results with no data or no Uri.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // The picked Uri is copied to a local file before upload. If copying fails, the error
            // is only logged and no event is posted.
            uploadImage(copyToCache(data.getData()));
        } catch (IOException e) {
            FsLog.e(e);
        }
    }

    private File copyToCache(Uri uri) throws IOException {
        // A timestamp in the name gives each pick its own file in the cache directory.
        File image = new File(getCacheDir(), "choose_" + System.currentTimeMillis() + ".jpeg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(image)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return image;
    }

    private void uploadImage(final File image) {
        // The upload runs on the IO scheduler, and its callbacks come back on the main thread.
        FsRetrofitFactory.getInstance().getFsApi()
                .uploadImage(RequestBody.create(MediaType.parse("image/jpeg"), image))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateImageRespMsg>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        FsLog.e(e);
                        // A failed upload still posts the event, with the local path and a null
                        // URL, so listeners get an answer.
                        RxBus.getDefault().post(new ChooseAndUploadPhotoEvent(image.getAbsolutePath(), null));
                    }

                    @Override
                    public void onNext(UpdateImageRespMsg respMsg) {
                        // The URL is the returned path only when the status is 200 and data is
                        // present; e.g. status 500 posts a null URL.
                        String url = respMsg.getStatusCode() == 200 && respMsg.getData() != null
                                ? respMsg.getData().getPath() : null;
                        RxBus.getDefault().post(new ChooseAndUploadPhotoEvent(image.getAbsolutePath(), url));
                    }
                });
    }

    /**
     * 显示或隐藏状态栏（全屏）
     */
    public void setStatusBarVisible(boolean visible) {
        if (visible) {
            // Clearing FLAG_FULLSCREEN shows the status bar; adding it hides the status bar.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
