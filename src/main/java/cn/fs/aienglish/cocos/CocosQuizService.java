/*
 * Quiz audio features for the Cocos2d-x native layer, all driven through one lazily created shared
 * instance. Mic frames from the room manager feed either an HTTP speech evaluator or a
 * voice-activity detector, each through its own listener that is attached on start and detached on
 * stop. Plain recordings allow one at a time, tracked by a single key. Paragraph recordings may
 * overlap and are tracked by a map from record key to a native callback id. Start and stop work
 * mostly runs on the Android main thread, and every result reaches native code through a native
 * method posted to the GL thread.
 */
package cn.fs.aienglish.cocos;

import android.text.TextUtils;

import cn.fs.aienglish.qcloud.ilvb.FsiLvbRoomManager;
import cn.fs.aienglish.qcloud.ilvb.adapter.avsdk.AVSDKAudioCtrl;
import cn.fs.aienglish.utils.call.FsCallSDK;
import cn.fs.aienglish.utils.call.record.AudioRecordCore;
import cn.fs.aienglish.utils.log.FsLog;
import cn.fs.aienglish.utils.speech.UnisoundHttpSpeechEvaluator;
import cn.fs.aienglish.utils.vad.FsVadListener;
import cn.fs.aienglish.utils.vad.FsVadManager;

import com.tencent.av.sdk.AVAudioCtrl;

import java.nio.Buffer;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class CocosQuizService {

    private static final Logger log = LoggerFactory.getLogger(CocosQuizService.class);

    private static CocosQuizService mInstance;
    private Scheduler.Worker mMainThreadWorker = null;

    /**
     * Lazily creates the shared instance on the first call; the public constructor can still make
     * separate instances with their own state.
     */
    public static CocosQuizService getInstance() {
        if (mInstance == null) {
            mInstance = new CocosQuizService();
        }
        return mInstance;
    }

    /**
     * Worker created on first use and shared by all main-thread jobs of this service.
     */
    public Scheduler.Worker getMainThread(){
        if(mMainThreadWorker == null){
            mMainThreadWorker =  AndroidSchedulers.mainThread().createWorker();
        }
        return mMainThreadWorker;
    }

    /**
     * One evaluator lives as long as the service and is reused by every start and stop of HTTP
     * evaluation.
     */
    private UnisoundHttpSpeechEvaluator mHttpSpeechEvaluator = new UnisoundHttpSpeechEvaluator();


    /**
     * Copies the bytes remaining in the frame, then clears the buffer so its position and limit
     * are reset before the bytes are written to the evaluator; returns 0 for every frame.
     */
    private AVSDKAudioCtrl.MicSourceAudioDataListener mMicSourceAudioDataListener = new AVSDKAudioCtrl.MicSourceAudioDataListener() {
        @Override
        public int onComplete(final AVAudioCtrl.AudioFrameWithByteBuffer audioFrame) {

            byte[] audioData = new byte[audioFrame.data.remaining()];
            audioFrame.data.get(audioData, 0, audioData.length);//读出来
            ((Buffer) audioFrame.data).clear();
            mHttpSpeechEvaluator.writeAudio(audioData);

            return 0;
        }
    };

    /**
     * On the main thread the mic listener is attached before the evaluator is started; the
     * evaluator's result is then posted to the GL thread as onHttpScore with the error code, score
     * and original score.
     */
    public void startHttpEvaluating(final String text) {
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                FsLog.d("startHttpEvaluating->text:{}", text);
                FsiLvbRoomManager.getInstance().addMicSourceAudioDataListener(mMicSourceAudioDataListener);
                mHttpSpeechEvaluator.start(text, new UnisoundHttpSpeechEvaluator.Callback() {
                    @Override
                    public void onResult(final int errCode, final double score, final double originalScore) {
                        FsLog.d("startHttpEvaluating->onResult,errCode:{},score:{},originalScore:{}",errCode,score,originalScore);
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                onHttpScore(errCode, score,originalScore);
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * On the main thread the evaluator is stopped first and the mic listener is detached after it.
     */
    public void stopHttpEvanluating() {
        getMainThread().schedule(new Action0() {

            @Override
            public void call() {
                FsLog.d("stopHttpEvanluating");
                mHttpSpeechEvaluator.stop();
                FsiLvbRoomManager.getInstance().removeMicSourceAudioDataListener(mMicSourceAudioDataListener);
            }

        });
    }


    /**
     * Allows one plain recording at a time: while a key is held, a second call is only logged and
     * ignored. Unlike most methods here, the key is obtained on the caller's thread rather than
     * the main thread.
     */
    public void startAudioRecord() {
        if (!TextUtils.isEmpty(mNormalAudioRecordKey)) {
            FsLog.d("startAudioRecord,mNormalAudioRecordKey is not null:{}...", mNormalAudioRecordKey);
            return;
        }

        FsLog.d("startAudioRecord...");
        mNormalAudioRecordKey = FsCallSDK.getInstance().getAudioEngine().startRecordAudio();
    }

    /**
     * Key of the running plain recording, or null when none is running.
     */
    public String mNormalAudioRecordKey = null;

    public void stopAudioRecord() {
        FsLog.d("stopAudioRecord...:{}",mNormalAudioRecordKey);
        // The key is taken and cleared on the caller's thread, like startAudioRecord reads it, so a
        // new startAudioRecord may begin before this recording reports its result.
        final String key = mNormalAudioRecordKey;
        mNormalAudioRecordKey = null;
        getMainThread().schedule(new Action0() {

            @Override
            public void call() {
                // With no key held nothing is stopped and getAudioUrl is not called.
                if (!TextUtils.isEmpty(key)) {
                    FsCallSDK.getInstance().getAudioEngine().stopRecordAudio(key, new AudioRecordCore.RecordListener() {
                        @Override
                        public void onRecordSuccess(final String filePath, final String url) {
                            FsLog.d("stopAudioRecord->onRecordSuccess,filePath:{},url:{}",filePath,url);
                            Cocos2dxHelper.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Success reports code 200 with the uploaded url, and the
                                    // local file path is only logged; an error reports the
                                    // recorder's code with an empty url.
                                    getAudioUrl(200, url);
                                }
                            });
                        }

                        @Override
                        public void onRecordError(final int code, final String msg) {
                            Cocos2dxHelper.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    getAudioUrl(code, "");
                                }
                            });

                        }
                    });
                }
            }
        });

    }

    /**
     * Maps each paragraph record key to the native callback id given when it started;
     * stopParagraphRecordAudio looks the id up here.
     */
    HashMap<String, Long> paragraphRecoadCallbackMaps = new HashMap<>();

    /**
     * 开始录音
     * @param callback 录音回调
     */
    public String startParagraphRecordAudio(long callback) {
        // No single-recording guard here, so several paragraph recordings can run at once; the key
        // is returned so native code can pass it back to stop.
        final String recordKey = FsCallSDK.getInstance().getAudioEngine().startRecordAudio();
        paragraphRecoadCallbackMaps.put(recordKey, callback);
        return recordKey;
    }

    /**
     * 停止录音
     * @param key 录音标识
     */
    public void stopParagraphRecordAudio(final String key) {
        // A key that was not started here does nothing and produces no callback.
        if (paragraphRecoadCallbackMaps.containsKey(key)) {

            final long callback = paragraphRecoadCallbackMaps.get(key);
            getMainThread().schedule(new Action0() {
                @Override
                public void call() {
                    FsCallSDK.getInstance().getAudioEngine().stopRecordAudio(key, new AudioRecordCore.RecordListener() {
                        @Override
                        public void onRecordSuccess(final String filePath, final String url) {
                            FsLog.d("stopParagraphRecordAudio->onRecordSuccess,filePath:{},url:{}",filePath,url);
                            Cocos2dxHelper.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The record key is passed in the filePath argument; success
                                    // is code 200, and any error becomes code 1 with a fixed
                                    // message, dropping the recorder's code.
                                    onParagraphAudioRecord(callback, 200, "record audio success", key, url);
                                }
                            });
                        }

                        @Override
                        public void onRecordError(final int code, final String msg) {

                            Cocos2dxHelper.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    onParagraphAudioRecord(callback, 1, "record audio error", key, "");
                                }
                            });

                        }
                    });

                }
            });


        }
    }

    public native void getAudioUrl(int code, String url);

    public native void onHttpScore(int code, double score,double originalScore);


    //----语音活动端点检测VAD

    private FsVadManager mFsVadManager;

    /**
     * Gates the VAD mic listener. It is set after the manager starts and cleared before the
     * listener is detached.
     */
    private boolean isFsVad = false;

    //设置录音设备录音音频数据回调
    private AVSDKAudioCtrl.MicSourceAudioDataListener mVadMicSourceAudioDataListener = new AVSDKAudioCtrl.MicSourceAudioDataListener() {
        @Override
        public int onComplete(AVAudioCtrl.AudioFrameWithByteBuffer audioFrame) {

            if (isFsVad && mFsVadManager != null) {
                byte[] audioData = new byte[audioFrame.data.remaining()];
                audioFrame.data.get(audioData, 0, audioData.length);//读出来
                ((Buffer) audioFrame.data).clear();
                if (audioData != null && audioData.length > 0) {

                    mFsVadManager.write(audioData);
                } else {
                    FsLog.e("audioFrame is error, audio not input into fs vad...");
                }

            }


            return 0;
        }
    };

    /**
     *  开启VAD听音打分
     * @param decibelThreshold 分贝阈值，超出这个阈值才判断是否有人在说话
     * @param voiceAdvanceTime 判断说话前需要连续检测到说话的时长，如果出现这段时间内出现间断或特别低的音频则认为没有人说话
     * @param voiceFinishTime  判断说话结束前需要连续检测到不说话的时长，如果在这段时间后还是那么没有说话则认为结束说话了
     */
    public void startVad(final double decibelThreshold,final int voiceAdvanceTime,final int voiceFinishTime) {
        // On the main thread, the manager is created once and reused across runs. Each start
        // replaces its status listener, so onVadStatus reaches the GL thread. Only after start are
        // the flag and the mic listener switched on.
        getMainThread().schedule(new Action0() {

            @Override
            public void call() {
                FsLog.d("startVad run.");
                if (mFsVadManager == null) {
                    mFsVadManager = new FsVadManager();
                }
                mFsVadManager.setListener(new FsVadListener() {
                    @Override
                    public void onVadStatus(final boolean isSay) {
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                CocosQuizService.this.onVadStatus(isSay);
                            }
                        });


                    }
                });
                mFsVadManager.start(decibelThreshold,voiceAdvanceTime,voiceFinishTime);
                isFsVad = true;
                FsiLvbRoomManager.getInstance().addMicSourceAudioDataListener(mVadMicSourceAudioDataListener);
            }
        });

    }

    /**
     * The flag is cleared first so frames arriving while the listener is detached are ignored; the
     * manager is then stopped but kept for the next startVad.
     */
    public void stopVad() {
        getMainThread().schedule(new Action0() {

            @Override
            public void call() {
                FsLog.d("stopVad run.");
                isFsVad = false;
                FsiLvbRoomManager.getInstance().removeMicSourceAudioDataListener(mVadMicSourceAudioDataListener);
                if (mFsVadManager != null) {
                    mFsVadManager.stop();
                }
            }
        });

    }

    public native void onVadStatus(boolean isSay);

    //end VAD
    public native void onParagraphAudioRecord(long callbackid, int code, String msg, String filePath, String url);

    /**
     * All state is set up by the field initialisers, including the evaluator and both mic
     * listeners.
     */
    public CocosQuizService() {

    }
}
