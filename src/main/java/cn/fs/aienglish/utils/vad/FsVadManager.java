package cn.fs.aienglish.utils.vad;

import cn.fs.aienglish.utils.log.FsLog;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Consumes 16-bit little-endian PCM frames on a background thread and reports voice/silence
 * transitions to the listener once per change, not once per frame.
 */
public class FsVadManager {

    private static FsVadManager mInstance;

    private double activity_threshhold = 0.001;
    private int silence_series_count = 15;
    private int voice_series_count = 3;

    private ConcurrentLinkedQueue<byte[]> mAudioFrameQueue;
    private Thread powerCountThread;
    private volatile boolean mIsRecieve = false;
    private volatile boolean mIsStop = false;

    private int voiceFrameNum = 0;
    private int silenceFrameNum = 0;
    private boolean isVoice = false;

    FsVadListener mListener;

    public FsVadManager() {
        if (mAudioFrameQueue == null)
            mAudioFrameQueue = new ConcurrentLinkedQueue<>();
    }

    public static FsVadManager getInstance() {
        if (mInstance == null)
            mInstance = new FsVadManager();
        return mInstance;
    }

    public void setListener(FsVadListener listener) {
        this.mListener = listener;
    }

    /**
     * Resets counters and state, then starts a new consumer thread; activityThreshold is compared
     * against mean squared amplitude in the range 0 to 1, so 0.001 matches an RMS of about 0.032 of
     * full scale.
     */
    public void start(double activityThreshold, int voiceSeriesCount, int silenceSeriesCount) {
        activity_threshhold = activityThreshold;
        voice_series_count = voiceSeriesCount;
        silence_series_count = silenceSeriesCount;
        silenceFrameNum = 0;
        voiceFrameNum = 0;
        mIsRecieve = true;
        mIsStop = false;
        isVoice = false;
        mAudioFrameQueue.clear();
        powerCountThread = new Thread(new Runnable() {
            @Override
            public void run() {
                FsLog.d("power count thread is start...");
                while (mIsRecieve) {
                    // The stop flag is read before the poll, so a frame written just before stop()
                    // is found by this poll or the next one.
                    boolean stopped = mIsStop;
                    byte[] data = mAudioFrameQueue.poll();
                    // After stop(), the thread keeps draining queued frames and only exits once
                    // the queue is empty, so frames written before stop are still evaluated.
                    if (data == null && stopped) {
                        mIsRecieve = false;
                        mListener = null;
                        FsLog.d("power count thread is stop...");
                    }
                    // Empty frames are skipped because getAudioPower would divide by a zero sample
                    // count.
                    if (data == null || data.length <= 0)
                        continue;

                    double power = getAudioPower(data);
                    checkVadStatus(power);
                }
            }
        });
        powerCountThread.start();
    }

    public void stop() {
        mIsStop = true;
    }

    public void write(byte[] data) {
        if (mIsRecieve)
            mAudioFrameQueue.add(data);
    }

    private void checkVadStatus(double power) {
        if (isVoice) {//正在说
            if (power > activity_threshhold) {//是说话的音频帧
                voiceFrameNum += 1;
                silenceFrameNum = 0;
            } else {
                silenceFrameNum += 1;
                // Strictly greater, so with silenceSeriesCount = 15 the sixteenth consecutive quiet
                // frame ends speech.
                if (silenceFrameNum > silence_series_count) {//静音
                    isVoice = false;
                    voiceFrameNum = 0;
                    if (mListener != null)
                        mListener.onVadStatus(isVoice);
                }
            }
        } else {
            if (power > activity_threshhold) {//是说话的音频帧
                voiceFrameNum += 1;
                // voiceFrameNum is never reset by a quiet frame here, so loud frames need not be
                // consecutive; with voiceSeriesCount = 3 the fourth loud frame since the last speech
                // end starts speech.
                if (voiceFrameNum > voice_series_count) {//开始说话
                    isVoice = true;
                    silenceFrameNum = 0;
                    if (mListener != null)
                        mListener.onVadStatus(isVoice);
                }
            } else
                silenceFrameNum += 1;
        }
    }

    /**
     * 计算16位小端PCM音频帧的平均功率
     */
    private double getAudioPower(byte[] audio_stream){
        double sum_square = 0.0;
        int sample_count = 0;

        // Expects an even length; an odd length reads one byte past the end and throws.
        for (int i = 0; i < audio_stream.length; i += 2){
            // The low byte is masked to avoid sign extension, and the cast to short restores the
            // sign of the combined 16-bit sample before scaling to roughly -1..1.
            double sample = (short) ((audio_stream[i] & 0xff) | audio_stream[i+1] << 8) / 32768.0;
            sum_square += sample * sample;
            sample_count++;
        }
        return sum_square / sample_count;
    }
}
