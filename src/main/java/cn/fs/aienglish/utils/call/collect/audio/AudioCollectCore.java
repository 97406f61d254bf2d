/*
 * Captures 16 kHz mono 16-bit PCM from the microphone and passes each chunk it reads to every
 * registered callback. start builds an AudioRecord with the platform's minimum buffer size and
 * launches a reader thread. stop clears the running flag, interrupts that thread and releases the
 * recorder. The reader and stop both hold mLock, so the recorder is never stopped or released in
 * the middle of a read.
 */
package cn.fs.aienglish.utils.call.collect.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;

import cn.fs.aienglish.utils.log.FsLog;

import java.util.concurrent.CopyOnWriteArrayList;

public class AudioCollectCore {

    private static final int AUDIO_SOURCE = AudioSource.MIC;
    private static final int AUDIO_SAMPLERATE = 16000;
    private static final int AUDIO_CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Serves as both the AudioRecord's internal buffer size and the size of each read. At 16000
     * samples/s × 2 bytes, capture fills 32000 bytes per second, so a size of 1280 bytes holds 40
     * ms.
     */
    private int mBufferSizeInBytes = 0;
    private boolean mIsRecording = false;
    private Thread mThread;
    private AudioRecord mAudioRecord = null;
    private final Object mLock = new Object();

    private CopyOnWriteArrayList<Callback> mInputDataCallbacks = new CopyOnWriteArrayList<>();

    public AudioCollectCore() {
        mBufferSizeInBytes = AudioRecord.getMinBufferSize(AUDIO_SAMPLERATE, AUDIO_CHANNEL_CONFIG, AUDIO_FORMAT);
        FsLog.d("audio collect core init buffer size ={}", mBufferSizeInBytes);
    }

    private void initConfig() {
        mAudioRecord = new AudioRecord(AUDIO_SOURCE, AUDIO_SAMPLERATE, AUDIO_CHANNEL_CONFIG, AUDIO_FORMAT, mBufferSizeInBytes);
        // Construction failure is logged here; start() then releases the recorder and does not
        // start capturing.
        if (mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            FsLog.e("failed to init audio collect.");
        }
    }

    public void start() {
        FsLog.d("start collect audio.");
        initConfig();
        if (mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            mAudioRecord.release();
            mAudioRecord = null;
            return;
        }
        // The flag is set before the thread starts so that the loop's first check passes.
        mIsRecording = true;
        mAudioRecord.startRecording();
        mThread = new Thread(new AudioCollectRunnable());
        mThread.start();
    }

    public void stop() {
        synchronized (mLock) {
            FsLog.d("stop collect audio.");
            mIsRecording = false;
            if (mThread != null) {
                mThread.interrupt();
                mThread = null;
            }
            if (mAudioRecord != null) {
                mAudioRecord.stop();
                mAudioRecord.release();
                mAudioRecord = null;
            }
        }
    }

    private class AudioCollectRunnable implements Runnable {
        @Override
        public void run() {
            // One array is allocated per session and reused for every read. Callbacks get the same
            // array each time and must copy any bytes they keep after onCollect returns.
            byte[] aBuffer = new byte[mBufferSizeInBytes];
            while (mIsRecording) {
                synchronized (mLock) {
                    // stop interrupts the thread inside the lock before it nulls the recorder. A
                    // reader that gets the lock after that returns here instead of reading from a
                    // null recorder.
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    int bufferReadResult = mAudioRecord.read(aBuffer, 0, mBufferSizeInBytes);
                    // Only positive counts are passed on, so zero and error codes from read are
                    // dropped. A delivered length can be smaller than the buffer.
                    if (bufferReadResult > 0) {
                        for (Callback callback : mInputDataCallbacks) {
                            callback.onCollect(aBuffer, bufferReadResult);
                        }
                    }
                }
            }
        }
    }

    /**
     * The copy-on-write list lets callbacks be added or removed while the reader is iterating. A
     * callback registered twice is called twice, and each unregister call removes one occurrence.
     */
    public void registMicSourceInputDataCallback(Callback callback) {
        mInputDataCallbacks.add(callback);
    }

    public void unregistMicSourceInputDataCallback(Callback callback) {
        mInputDataCallbacks.remove(callback);
    }

    /**
     * Every method has an empty default, so subclasses override only what they need. Here only
     * onCollect is invoked.
     */
    public static abstract class Callback {
        public void onCollectStart() {
        }
        public void onCollectStop() {
        }
        public void onCollect(byte[] aBuffer, int length) {
        }
    }
}
