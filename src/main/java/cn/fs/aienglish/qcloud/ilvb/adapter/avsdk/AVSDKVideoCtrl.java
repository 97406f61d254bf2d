/*
 * Wraps the SDK video controller and keeps the id of the camera currently on. Camera enable and
 * disable report through FsiLvbCallBack, either from the synchronous return code or from the SDK's
 * completion callback, and update curCameraId. Two long-lived wrapper objects are registered with
 * the SDK, one for local pre-process frames and one for remote preview frames, and each forwards
 * frames to an app interface that can be swapped. initCameraPreview adds a 1x1 overlay SurfaceView
 * whose surfaceCreated passes its holder to the AVContext for rendering. init must run before any
 * camera or callback method, since mAvVideoCtrl is used without checks.
 */
package cn.fs.aienglish.qcloud.ilvb.adapter.avsdk;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import cn.fs.aienglish.FsApplication;
import cn.fs.aienglish.qcloud.ilvb.FsILvbSDK;
import cn.fs.aienglish.qcloud.ilvb.FsiLvbCallBack;
import cn.fs.aienglish.utils.log.FsLog;

import com.tencent.av.opengl.GraphicRendererMgr;
import com.tencent.av.sdk.AVVideoCtrl;

public class AVSDKVideoCtrl {
    private AVVideoCtrl mAvVideoCtrl;

    /**
     * -1 means no camera is on; it is set on a successful enable and reset on disable.
     */
    private int curCameraId = -1;


    public interface RemoteVideoPreviewCallback {
        void onRemoteFrame(byte[] data, String identify, int width, int height);
    }

    public interface CameraPreProcessCallBack {
        void onCameraPreProcess(int camId, AVVideoCtrl.VideoFrame frame);
    }


    public void init(AVVideoCtrl avVideoCtrl) {
        mAvVideoCtrl = avVideoCtrl;
    }

    private AVCameraPreProcessCallback mCameraPreProcessCallBack = new AVCameraPreProcessCallback();
    private AVVideoRemoteVideoPreviewCallback mRemoteVideoPreviewCallback = new AVVideoRemoteVideoPreviewCallback();


    /**
     * A non-zero synchronous return is reported as an error right away; otherwise the outcome
     * comes from onComplete.
     */
    public void enableCamera(final int cameraId, final FsiLvbCallBack callBack) {


        int result = mAvVideoCtrl.enableCamera(cameraId,true, new AVVideoCtrl.EnableCameraCompleteCallback() {
            protected void onComplete(boolean result, int errCode) {
                super.onComplete(result, errCode);


                    if (errCode == 0) {
                        // The camera id is recorded only when the SDK confirms with errCode 0.
                        updateCameraId(cameraId);
                        callBack.onSuccess();
                    } else {
                        callBack.onError(errCode, "enable camera failed...");
                    }
                }
            });

            if(result != 0){
                callBack.onError(result,"enable camera method failed...");
            }
    }

    /**
     * Rotates an I420 frame (Y plane, then quarter-size U and V) 90 degrees clockwise; the output
     * is height wide and width tall. Example: a 2x2 Y plane [a b; c d] becomes [c a; d b]. Width
     * and height must be even for the chroma offsets wh and wh + wh/4 to line up.
     */
    private static byte[] YUV420pRotate90(byte[] src, int width, int height) {
        int wh = width * height;
        byte[] dst = new byte[wh * 3 / 2];
        //旋转Y
        int k = 0;
        for(int i = 0;i < width; i++) {
            for(int j = height -1; j >= 0; j--) {
                dst[k++] = src[width * j + i];
            }
        }

        // The chroma planes are half size in each direction, so the same loop runs again with
        // halved sizes.
        width /= 2;
        height /= 2;
        //旋转U
        for(int i = 0;i < width; i++) {
            for(int j = height -1; j >= 0; j--) {
                dst[k++] = src[wh + width * j + i];
            }
        }
        //旋转V
        for(int i = 0;i < width; i++) {
            for(int j = height -1; j >= 0; j--) {
                dst[k++] = src[wh + wh / 4 + width * j + i];
            }
        }
        return dst;
    }

    public void disableCamera(FsiLvbCallBack callBack) {

        // Turns off the camera recorded in curCameraId, which is -1 if none was enabled through
        // this class.
        int result = mAvVideoCtrl.enableCamera(curCameraId,false, new AVVideoCtrl.EnableCameraCompleteCallback() {
            protected void onComplete(boolean result, int errCode) {
                super.onComplete(result, errCode);
                if (errCode == 0) {
                    updateCameraId(-1);
                    callBack.onSuccess();
                } else if (1003 == errCode) {
                    updateCameraId(-1);
                } else {
                    callBack.onError(errCode, "enable camera failed...");
                }
            }
        });

        // A synchronous 1003 is treated as already disabled: the id is cleared and success is
        // reported.
        if( 1003 == result){

            updateCameraId(-1);
            callBack.onSuccess();
        }else if (result != 0) {
            callBack.onError(result,"disable camera failed");
        }

    }

    /**
     * The same wrapper object is registered each time; only the app callback inside it changes.
     */
    public void setLocalVideoPreProcessCallback(CameraPreProcessCallBack callBack) {
        mCameraPreProcessCallBack.setCallback(callBack);
        mAvVideoCtrl.setLocalVideoPreProcessCallback(mCameraPreProcessCallBack);
    }

    public void updateCameraId(int cameraId) {
        curCameraId = cameraId;
    }

    public void setRemoteVideoPreviewCallback(RemoteVideoPreviewCallback callback) {
        mRemoteVideoPreviewCallback.setCallback(callback);
        mAvVideoCtrl.setRemoteVideoPreviewCallback(mRemoteVideoPreviewCallback);
    }

    class AVVideoRemoteVideoPreviewCallback extends AVVideoCtrl.RemoteVideoPreviewCallback {
        private RemoteVideoPreviewCallback mCallback;

        public void onFrameReceive(AVVideoCtrl.VideoFrame videoFrame) {
            super.onFrameReceive(videoFrame);
            if(mCallback != null) {
                mCallback.onRemoteFrame(videoFrame.data, videoFrame.identifier, videoFrame.width, videoFrame.height);
            }
        }

        public void setCallback(RemoteVideoPreviewCallback callback) {
            mCallback = callback;
        }
    }

    class AVCameraPreProcessCallback extends AVVideoCtrl.LocalVideoPreProcessCallback {
        private CameraPreProcessCallBack mCallBack;

        public void onFrameReceive(AVVideoCtrl.VideoFrame videoFrame) {

            // The rotation is set to 0 before the frame goes to the SDK base class and the app
            // callback.
            videoFrame.rotate = 0;
            super.onFrameReceive(videoFrame);
            if(mCallBack != null) {
                // Frames are tagged with curCameraId, so a frame arriving after disable carries
                // -1.
                mCallBack.onCameraPreProcess(curCameraId, videoFrame);
            }
        }

        public void setCallback(CameraPreProcessCallBack callback) {
            mCallBack = callback;
        }
    }



    private SurfaceHolder.Callback mSurfaceHolderListener = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Ignores changes with no surface; otherwise the buffer is locked to the new size.
            if (null == holder.getSurface()) {
                return;
            }

            holder.setFixedSize(width, height);
            Log.e("memoryLeak","memoryLeak surfaceChanged");
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Gives the holder to the AVContext through the SDK singleton, which needs a started
            // context at this point.
            FsILvbSDK.getInstance().getContextEngine().getAVContext().setRenderMgrAndHolder(GraphicRendererMgr.getInstance(), holder);
            Log.e("memoryLeak","memoryLeak surfaceCreated");
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

            Log.e("memoryLeak","memoryLeak surfaceDestroyed");
        }
    };



    /**
     * Adds a 1x1, non-focusable window at the top-left through the window manager as a toast-type
     * window, to host the preview surface.
     */
    public void initCameraPreview(){
        WindowManager windowManager = (WindowManager) FsApplication.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = 1;
        layoutParams.height = 1;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = 0;
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        //当系统禁用悬浮窗时，这里可能会抛出异常
        SurfaceView pipView = null;
        try {
            pipView = new SurfaceView(FsApplication.getInstance().getApplicationContext());
            SurfaceHolder surfaceHolder = pipView.getHolder();
            surfaceHolder.addCallback(mSurfaceHolderListener);
            // Push-buffer surfaces take their buffers from an external producer instead of the
            // view drawing into them.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // Places the surface above the window's other surfaces, as a media overlay.
            pipView.setZOrderMediaOverlay(true);

            windowManager.addView(pipView, layoutParams);
        } catch (IllegalStateException e) {
            // On IllegalStateException it falls back to updating the layout of the same view; a
            // view that was never attached cannot be updated, and that is logged too. Any other
            // exception is logged, and no preview window is left.
            try {
                windowManager.updateViewLayout(pipView, layoutParams);
            } catch (IllegalArgumentException notAttached) {
                FsLog.e(notAttached);
            }
        } catch (Exception e) {
            FsLog.e(e);
        }

        Log.e("memoryLeak","memoryLeak initCameraPreview");
    }
}
