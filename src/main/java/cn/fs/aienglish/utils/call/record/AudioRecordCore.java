/*
 * Fans microphone audio out to concurrent recordings, each keyed by a short id and backed by an
 * AudioWriteNode that queues chunks into a pcm file. startRecord works on a main-thread worker. It
 * attaches one input source, either the live-room listener or the system audio-engine callback as
 * Constants.isLessonLive() chooses, then registers and starts a node. The source passes a fresh
 * copy of each frame through writeAudio to every node in the map. stopRecord removes the node and
 * detaches the input once no recordings remain. It then stops the file, converts pcm to mp3,
 * deletes the pcm and uploads the mp3, reporting the URL or an error to the RecordListener.
 */
package cn.fs.aienglish.utils.call.record;

import cn.fs.aienglish.Constants;
import cn.fs.aienglish.data.remote.FsRetrofitFactory;
import cn.fs.aienglish.data.remote.response.UpdateImageRespMsg;
import cn.fs.aienglish.qcloud.ilvb.FsiLvbRoomManager;
import cn.fs.aienglish.qcloud.ilvb.adapter.avsdk.AVSDKAudioCtrl;
import cn.fs.aienglish.utils.call.FsCallSDK;
import cn.fs.aienglish.utils.call.collect.audio.AudioCollectCore;
import cn.fs.aienglish.utils.call.record.node.AudioWriteNode;
import cn.fs.aienglish.utils.log.FsLog;
import cn.fs.aienglish.utils.mp3.Mp3ConverterUtils;

import com.tencent.av.sdk.AVAudioCtrl;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.nio.Buffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AudioRecordCore {

    /**
     * Shared instance, created lazily by getInstance on first use.
     */
    private static AudioRecordCore mInstance;
    /**
     * Recordings in progress, keyed by the id startRecord returns; the concurrent map lets
     * writeAudio iterate while entries are added or removed.
     */
    private ConcurrentHashMap<String, AudioWriteNode> mAudioWriteNodeMap = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, RecordListener> mAudioWriteNodeListenerMap = new ConcurrentHashMap<>();
    /**
     * Created once and reused by every startRecord call.
     */
    private Scheduler.Worker mMainThreadWorker = null;
    /**
     * Non-null exactly while registered with the room manager, so it doubles as the attached flag.
     */
    private AVSDKAudioCtrl.MicSourceAudioDataListener mMicSourceAudioDataListener = null;
    /**
     * Non-null exactly while registered with the audio engine, so it doubles as the attached flag.
     */
    private AudioCollectCore.Callback mSystemMicInputDataCallback = null;

    public static AudioRecordCore getInstance() {
        if (mInstance == null) {
            mInstance = new AudioRecordCore();
        }
        return mInstance;
    }

    public Scheduler.Worker getMainThread() {
        if (mMainThreadWorker == null) {
            mMainThreadWorker = AndroidSchedulers.mainThread().createWorker();
        }
        return mMainThreadWorker;
    }

    /**
     * The same array goes to every node, and AudioWriteNode.writeAudio queues the reference
     * without copying, so callers pass a fresh array per frame.
     */
    public void writeAudio(byte[] data) {
        for (Map.Entry<String, AudioWriteNode> entry : mAudioWriteNodeMap.entrySet()) {
            System.out.println("Key: " + entry.getKey() + " Value: " + entry.getValue());
            AudioWriteNode audioWriteNode = entry.getValue();
            audioWriteNode.writeAudio(data);
        }
    }

    /**
     * The key is returned at once, but the node is only added when the scheduled action runs, so a
     * stopRecord with this key before then finds nothing.
     */
    public String startRecord() {
        final String key = Constants.generateShortUuid();
        FsLog.d("startRecord,key:{}", key);
        getMainThread().schedule(new Action0() {
            @Override
            public void call() {
                //添加输入源
                if (Constants.isLessonLive()) {
                    // The input is attached before the node is put in the map, so frames arriving
                    // in between reach no node; when the map is empty, writeAudio loops over
                    // nothing.
                    startQavRecordInput();
                } else {
                    startSystemRecordInput();
                }
                //构建audioWriteNode
                AudioWriteNode audioWriteNode = new AudioWriteNode();
                mAudioWriteNodeMap.put(key, audioWriteNode);
                audioWriteNode.startSaveFile();
            }
        });
        return key;
    }

    public void stopRecord(String key, RecordListener listener) {
        FsLog.d("stopRecord->key:{}", key);
        // An unknown or not-yet-added key is only logged; the listener is never called.
        if (!mAudioWriteNodeMap.containsKey(key)) {
            FsLog.e("key:{} audioWriteNode is not in the map...", key);
            return;
        }
        AudioWriteNode audioWriteNode = mAudioWriteNodeMap.get(key);
        mAudioWriteNodeMap.remove(key);

        //如果目前没有录音了，则关闭录音输入
        if (mAudioWriteNodeMap == null || mAudioWriteNodeMap.size() == 0) {
            // Input is detached only when the last recording is removed, so other recordings keep
            // receiving frames.
            if (Constants.isLessonLive()) {
                stopQavRecordInput();
            } else {
                stopSystemRecordInput();
            }
        }

        //停止录音
        String filePath = audioWriteNode.stopSaveFile();
        // stopSaveFile returns null when any chunk failed to write, after deleting the pcm; this
        // is reported as error code 1.
        if (filePath == null) {
            listener.onRecordError(1, "write audio file error");
            return;
        }
        // Builds a new timestamped name in the same directory, tagged with the node's hash, so it
        // does not overwrite the pcm.
        String mp3FilePath = audioWriteNode.getOutputAudioFilePath(AudioWriteNode.MP3);
        File file = new File(filePath);
        // A missing pcm is only logged; conversion is still attempted.
        if (!file.exists()) {
            FsLog.d("file:{} is not exist", file);
        }
        //转码并上传
        Mp3ConverterUtils.getInstance().convertPcmToMp3(filePath, mp3FilePath, 16000, 1, 16000, new Mp3ConverterUtils.Mp3ConverterListener() {
            @Override
            public void onConverterFinish() {
                //deleteaudio
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {
                    file.delete();
                }

                //upload audio
                uploadAudio(mp3FilePath, listener);
            }
        });
    }

    /**
     * Posts the mp3 on the io scheduler and delivers results on the main thread; the mp3 is
     * deleted on every outcome, whether error, rejection or success.
     */
    private void uploadAudio(String mp3FilePath, RecordListener listener) {
        RequestBody fileMP3Body = RequestBody.create(MediaType.parse("multipart/form-data"), new File(mp3FilePath));
        FsRetrofitFactory.getInstance().getFsApi().uploadAudio(fileMP3Body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateImageRespMsg>() {
                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text "null"
                        // instead of passing null to the listener.
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                        FsLog.e(e);
                        new File(mp3FilePath).delete();
                        listener.onRecordError(1, String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(UpdateImageRespMsg updateImageRespMsg) {
                        // Only status 200 with a non-null payload counts as success; otherwise the
                        // mp3 is deleted and the listener hears the error.
                        if (updateImageRespMsg.getStatusCode() == 200 && updateImageRespMsg.getData() != null) {
                            //获取到url
                            String url = updateImageRespMsg.getData().getPath();
                            // The listener runs before the delete below, so the local mp3 path is
                            // valid only during this callback.
                            listener.onRecordSuccess(mp3FilePath, url);
                            File file = new File(mp3FilePath);
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                            FsLog.d("upload audio succ,get url:{}", url);

                        } else {
                            FsLog.e("upload audio error,code:{},msg:{},requestId:{}", updateImageRespMsg.getStatusCode(), updateImageRespMsg.getStatusText(), updateImageRespMsg.getRequestId());
                            new File(mp3FilePath).delete();
                            listener.onRecordError(1, updateImageRespMsg.getStatusText());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void startQavRecordInput() {
        if (mMicSourceAudioDataListener == null) {
            mMicSourceAudioDataListener = new AVSDKAudioCtrl.MicSourceAudioDataListener() {
                @Override
                public int onComplete(AVAudioCtrl.AudioFrameWithByteBuffer audioFrameWithByteBuffer) {
                    // Copies position-to-limit bytes out of the frame buffer, then clears it,
                    // which resets position to zero and limit to capacity.
                    byte[] audio = new byte[audioFrameWithByteBuffer.data.remaining()];
                    audioFrameWithByteBuffer.data.get(audio, 0, audio.length);
                    ((Buffer) audioFrameWithByteBuffer.data).clear();

                    writeAudio(audio);
                    return 0;
                }
            };
            FsiLvbRoomManager.getInstance().addMicSourceAudioDataListener(mMicSourceAudioDataListener);
        }
    }

    private void stopQavRecordInput() {
        if (mMicSourceAudioDataListener != null) {
            FsiLvbRoomManager.getInstance().removeMicSourceAudioDataListener(mMicSourceAudioDataListener);
            mMicSourceAudioDataListener = null;
        }
    }

    private void startSystemRecordInput() {
        if (mSystemMicInputDataCallback == null) {
            mSystemMicInputDataCallback = new AudioCollectCore.Callback() {
                @Override
                public void onCollect(byte[] data, int n) {
                    // Copies the whole array so the queued chunk does not share the array handed
                    // to this callback.
                    super.onCollect(data, n);
                    if (data != null && data.length > 0) {
                        byte[] audio = new byte[data.length];
                        System.arraycopy(data, 0, audio, 0, data.length);
                        writeAudio(audio);
                    }
                }
            };
            // Registered only when no callback is held, so repeated starts attach the audio engine
            // once.
            FsCallSDK.getInstance().mAudioEngine.registMicSourceInputDataCallback(mSystemMicInputDataCallback);
        }
    }

    private void stopSystemRecordInput() {
        if (mSystemMicInputDataCallback != null) {
            FsCallSDK.getInstance().mAudioEngine.unregistMicSourceInputDataCallback(mSystemMicInputDataCallback);
            mSystemMicInputDataCallback = null;
        }
    }

    /**
     * Every onRecordError raised by AudioRecordCore uses code 1; onRecordSuccess receives the
     * local mp3 path and the uploaded URL.
     */
    public interface RecordListener {
        /**
         * record success
         *
         * @param filePath
         * @param urlPath
         */
        void onRecordSuccess(String filePath, String urlPath);

        /**
         * record error
         *
         * @param errorCode
         * @param errorMsg
         */
        void onRecordError(int errorCode, String errorMsg);
    }
}
