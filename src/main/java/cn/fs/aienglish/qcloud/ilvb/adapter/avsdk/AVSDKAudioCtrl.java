/*
 * Wraps the SDK audio controller handed over by init and forwards each call to it. The controller
 * is used for mic on/off, the audio service, upload volume, external audio input and frame
 * callbacks on source ids 0 (mic capture), 0x03 (mix) and 6 (volume). Mic frames reach app
 * listeners through one SDK callback on source 0. That callback is registered when the first
 * listener is added and unregistered when the last is removed. setUploadVolume records a gain that
 * loadVolume later divides out, so the two share currentRatio.
 */
package cn.fs.aienglish.qcloud.ilvb.adapter.avsdk;

import android.text.TextUtils;

import cn.fs.aienglish.qcloud.ilvb.FsiLvbCallBack;
import cn.fs.aienglish.utils.call.mix.core.AudioMixCore;
import cn.fs.aienglish.utils.log.FsLog;

import com.tencent.av.sdk.AVAudioCtrl;

import java.util.concurrent.CopyOnWriteArrayList;

import rx.Scheduler;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AVSDKAudioCtrl {

    /**
     * Stays null until init; methods that check it do nothing, or report error 8002, before then.
     */
    AVAudioCtrl avAudioCtrl = null;
    // Linear gain for each upload volume step; index 61 is unity gain
    static double[] ratios = {0.0,0.031622775,0.033496544,0.035481337,0.037583742,0.039810717,0.042169649,0.044668358,0.047315124,0.050118722,0.053088445,0.056234132,0.059566215,0.063095734,0.06683439,0.070794575,0.074989423,0.079432823,0.084139511,0.089125097,0.094406091,0.1,0.10592537,0.11220185,0.11885022,0.12589253,0.13335215,0.14125375,0.14962357,0.15848932,0.1678804,0.17782794,0.18836491,0.19952624,0.21134891,0.22387211,0.23713738,0.25118864,0.26607251,0.2818383,0.29853827,0.31622776,0.33496544,0.3548134,0.37583742,0.39810717,0.42169651,0.44668359,0.47315127,0.50118721,0.53088444,0.56234133,0.59566212,0.63095737,0.6683439,0.70794576,0.7498942,0.79432821,0.84139514,0.89125091,0.94406086,1.0,1.0592537,1.1220185,1.1885022,1.2589254,1.3335215,1.4125376,1.4962356,1.5848932,1.678804,1.7782794,1.8836491,1.9952623,2.1134892,2.2387211,2.3713737,2.5118864,2.6607251,2.818383,2.9853826,3.1622777,3.3496544,3.5481339,3.758374,3.9810717,4.2169652,4.466836,4.7315125,5.0118723,5.3088446,5.6234131,5.9566216,6.3095737,6.6834393,7.0794578,7.4989419,7.9432821,8.4139519,8.912509,9.440609,10.0,10.592537,11.220184,11.885022,12.589254,13.335215,14.125376,14.962357,15.848932,16.78804,17.782795,18.836491,19.952623,21.13489,22.387211,23.713737,25.118864,26.60725,28.18383,29.853827,31.622776};
    /**
     * Gain last passed to the SDK by setUploadVolume; loadVolume divides per-member volume by it.
     */
    private double currentRatio = 1.0;

    public interface MicSourceAudioDataListener{
       int onComplete(AVAudioCtrl.AudioFrameWithByteBuffer audioFrame);
    }
    /**
     * Iteration runs over a snapshot, so listeners can be added or removed while the SDK callback
     * is looping over them.
     */
    private CopyOnWriteArrayList<MicSourceAudioDataListener> mMicSourceAudioDataListenerArrays = new CopyOnWriteArrayList<>();
    public void init(AVAudioCtrl avAudioCtrl) {
        this.avAudioCtrl = avAudioCtrl;
    }

    public void start() {
        if (avAudioCtrl == null) {
            return;
        }

        avAudioCtrl.startTRAEService();
    }

    public void stop() {
        if (avAudioCtrl == null) {
            return;
        }

        avAudioCtrl.stopTRAEService();
    }

    /**
     * A missing controller is reported at once; otherwise the outcome arrives later through the
     * SDK callback.
     */
    public void enableMic(FsiLvbCallBack callBack) {
        if(avAudioCtrl==null){
            callBack.onError(8002, "no AudioCtrl found");
            return;
        }

        avAudioCtrl.enableMic(true, new AVAudioCtrl.EnableMicCompleteCallback() {
            @Override
            protected void onComplete(boolean result, int errCode) {
                super.onComplete(result, errCode);
                // Success depends only on errCode; the boolean result is not read.
                if(errCode==0){
                    callBack.onSuccess();
                }else{
                    callBack.onError(errCode, "Operate Mic failed");
                }
            }
        });
    }

    public  void disableMic(FsiLvbCallBack callBack){
        if(avAudioCtrl==null){
            callBack.onError(8002,"no AudioCtrl found");
            return;
        }

        // Same flow as enableMic, with false to turn the mic off.
        avAudioCtrl.enableMic(false, new AVAudioCtrl.EnableMicCompleteCallback() {
            @Override
            protected void onComplete(boolean result, int errCode) {
                super.onComplete(result, errCode);
                if(errCode==0){
                    callBack.onSuccess();
                }else{
                    callBack.onError(errCode, "Operate Mic failed");
                }
            }
        });
    }

    /**
     * Asks for 16-bit mono 16 kHz frames on source 0, then fans each delivered frame out to every
     * listener.
     */
    public void registMicSourceAudioDataCallback() {

        if (avAudioCtrl == null)
            return;
        AVAudioCtrl.AudioFrameDesc des = new AVAudioCtrl.AudioFrameDesc();

        des.bits = 16;
        des.channelNum = 1;
        des.sampleRate = 16000;
        des.srcTye = 0;
        this.avAudioCtrl.setAudioDataFormat(0, des);
        this.avAudioCtrl.registAudioDataCallbackWithByteBuffer(0, new AVAudioCtrl.RegistAudioDataCompleteCallbackWithByteBuffer() {
            @Override
            public int onComplete(AVAudioCtrl.AudioFrameWithByteBuffer audioFrame, int result) {


                // Frames are forwarded only when result is 0; the listeners' return values are
                // ignored and 0 is always returned.
                if (result == 0) {
                    for(MicSourceAudioDataListener listener:mMicSourceAudioDataListenerArrays){

                        listener.onComplete(audioFrame);
                    }
                }

                return 0;
            }
        });
    }


    public void unRegistMicSourceAudioDataCallback() {

        if (avAudioCtrl == null)
            return;
        // Unregisters the SDK callback and drops every listener, so the next
        // addMicSourceAudioDataListener registers again.
        avAudioCtrl.unregistAudioDataCallback(0);
        mMicSourceAudioDataListenerArrays.clear();
    }

    public boolean addMicSourceAudioDataListener(MicSourceAudioDataListener l){

        // A duplicate listener is rejected with false, and nothing is registered.
        if(mMicSourceAudioDataListenerArrays.contains(l)){

            FsLog.d("the listener is exist...");
            return false;
        }
        // The SDK callback is registered before the first listener is added, so it is set up only
        // once per empty-to-non-empty change.
        if(mMicSourceAudioDataListenerArrays==null||mMicSourceAudioDataListenerArrays.size()==0){
            registMicSourceAudioDataCallback();
        }
        mMicSourceAudioDataListenerArrays.add(l);
        return true;
    }

    public void removeMicSourceAudioDataListener(MicSourceAudioDataListener l){

        if(mMicSourceAudioDataListenerArrays.contains(l)){
            mMicSourceAudioDataListenerArrays.remove(l);

        }
        // Removing the last listener, or calling this with the list already empty, unregisters the
        // SDK callback.
        if(mMicSourceAudioDataListenerArrays==null||mMicSourceAudioDataListenerArrays.size()==0){
            unRegistMicSourceAudioDataCallback();
        }
    }


    private Scheduler.Worker mAudioLogThread = null;

    /**
     * Creates one worker on a new thread the first time it is asked for, and reuses it afterwards.
     */
    public Scheduler.Worker getAudioLogThread() {
        if(this.mAudioLogThread == null){
            this.mAudioLogThread = Schedulers.newThread().createWorker();
        }
        return this.mAudioLogThread;
    }

    /**
     * Registers a callback on source 0x03 with 44.1 kHz mono 16-bit frames. Each time it fires
     * with result 0x03, it fills the frame from AudioMixCore.
     */
    public void putMixAudio(){

        AVAudioCtrl.AudioFrameDesc avAudioFrameDesc = new AVAudioCtrl.AudioFrameDesc();

        avAudioFrameDesc.sampleRate = 44100;
        avAudioFrameDesc.channelNum = 1;
        avAudioFrameDesc.bits = 16;
        avAudioCtrl.setAudioDataFormat(0x03, avAudioFrameDesc);

        int result = avAudioCtrl.registAudioDataCallbackWithByteBuffer(0x03, new AVAudioCtrl.RegistAudioDataCompleteCallbackWithByteBuffer() {
            @Override
            public int onComplete(AVAudioCtrl.AudioFrameWithByteBuffer audioFrame, int result) {


                // Only result 0x03 copies mix data; any other result leaves the frame untouched.
                if (result == 0x03) {

                    byte[] data = AudioMixCore.getInstance().getData();

                    if(data != null) {
                        // The mix bytes are written into the SDK's buffer, then clear() resets its
                        // position and limit for the SDK to read from the start.
                        audioFrame.data.put(data);
                        audioFrame.data.clear();
                    } else {
                        // A null buffer is logged on the worker from getAudioLogThread, so the log
                        // call runs off the callback thread.
                        getAudioLogThread().schedule(new Action0() {
                            @Override
                            public void call() {
                                FsLog.d("AUDIO_DATA_SOURCE_MIXTOPLAY call null....");
                            }
                        });

                    }
                }

                return 0;
            }
        });

        FsLog.d("putMixAudio->registAudioDataCallbackWithByteBuffer,result:{}",result);
    }

    public void closeMixAudio() {
        if (avAudioCtrl != null) {
            avAudioCtrl.unregistAudioDataCallback(0x03);
        }
    }

    /**
     * A null or empty id returns the SDK's overall volume as is. Otherwise the raw value is scaled
     * and divided by the upload gain (a gain of 0 divides by 1). Example: raw 32676 with gain 1.0
     * gives 100; with gain 10.0 (progress 101) it gives 10.
     */
    public int loadVolume(String id){
        int vol = 0;
        //获取音量
        if (avAudioCtrl != null) {
            if(TextUtils.isEmpty(id)){
                vol = avAudioCtrl.getDynamicVolume();
            }else{
                vol = (int) (avAudioCtrl.getDynamicVolumeById(id) * 100 / 32676 / (currentRatio > 0 ? currentRatio : 1.0));
            }
        }
        return vol;
    }

    /**
     * The SDK gets the raw progress value, while the stored ratio uses the clamped table lookup.
     */
    public void setUploadVolume(int progress){
        // 设置上传音量
        if (avAudioCtrl != null) {
            // Registers a callback on source 6 that returns 0 and does nothing else, before the
            // volume is set on that same source.
            avAudioCtrl.registAudioDataCallbackWithByteBuffer(
                    6, new AVAudioCtrl.RegistAudioDataCompleteCallbackWithByteBuffer() {
                        @Override
                        public int onComplete(AVAudioCtrl.AudioFrameWithByteBuffer audioFrame, int result) {
                            return 0;
                        }
                    });
            avAudioCtrl.SetAudioDataDBVolume(6,progress);
            currentRatio = getRatio(progress);
        }
    }
    /**
     * Out-of-range input is clamped to the table's ends. For example, -5 becomes 0 (gain 0.0) and
     * 150 becomes 121 (gain 31.622776).
     */
    public static double getRatio(int voice) {
        if(voice < 0) {
            voice = 0;
        } else if (voice > 121) {
            voice = 121;
        }
        return ratios[voice];
    }


    public void enableExternalAudioInput() {
        int result = avAudioCtrl.changeAudioCategory(2);
        FsLog.d("EnableExternalAudioInput->changeAudioCategory,result:{}",result);
        avAudioCtrl.enableExternalAudioDataInput(true);
    }


    /**
     * The bytes are described as 16 kHz, mono, 16-bit, the same format requested for source 0 in
     * registMicSourceAudioDataCallback.
     */
    public void fillExternalAudioFrame(byte[] data){
        avAudioCtrl.fillExternalAudioFrame(data, data.length, 16000, 1, 16);
    }
}
