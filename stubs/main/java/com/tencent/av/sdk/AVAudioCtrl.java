/*
 * Stand-in for Tencent's live SDK (not served): the room's audio. Mic frames that the host feeds
 * go to the source-0 callback while the mic is on; while the TRAE service runs, a speaker thread
 * asks the source-0x03 callback for one 20 ms frame (1764 bytes, 44.1 kHz mono 16-bit) every 20 ms
 * and counts the frames that were not silent. Other calls are accepted and counted.
 */
package com.tencent.av.sdk;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class AVAudioCtrl {

    /** Peak of the latest audio each remote user sent, fed by the host. */
    public static final Map<String, Integer> REMOTE_PEAKS = new ConcurrentHashMap<>();
    /** How many times each other call was made. */
    public final Map<String, AtomicInteger> calls = new ConcurrentHashMap<>();
    /** Frames the speaker played that were not silent. */
    public final AtomicInteger playedFrames = new AtomicInteger();

    private final Map<Integer, RegistAudioDataCompleteCallbackWithByteBuffer> mCallbacks = new ConcurrentHashMap<>();
    private volatile boolean mMic;
    private volatile int mMicPeak;
    private volatile Thread mSpeaker;

    public static class AudioFrameDesc {
        public int bits;
        public int channelNum;
        public int sampleRate;
        public int srcTye;
    }

    public static class AudioFrameWithByteBuffer {
        public AudioFrameDesc desc = new AudioFrameDesc();
        public ByteBuffer data;
    }

    public static class EnableMicCompleteCallback {
        protected void onComplete(boolean result, int errCode) {
        }
    }

    public abstract static class RegistAudioDataCompleteCallbackWithByteBuffer {
        public abstract int onComplete(AudioFrameWithByteBuffer audioFrame, int result);
    }

    private void count(String call) {
        calls.computeIfAbsent(call, k -> new AtomicInteger()).incrementAndGet();
    }

    public static int peak(byte[] pcm, int length) {
        int peak = 0;
        for (int i = 0; i + 1 < length; i += 2) {
            peak = Math.max(peak, Math.abs((short) ((pcm[i] & 0xff) | pcm[i + 1] << 8)));
        }
        return Math.min(peak, 32767);
    }

    public synchronized void startTRAEService() {
        count("startTRAEService");
        if (mSpeaker != null) {
            return;
        }
        AVContext.log("startTRAEService");
        mSpeaker = new Thread(() -> {
            long next = System.currentTimeMillis();
            while (mSpeaker == Thread.currentThread()) {
                RegistAudioDataCompleteCallbackWithByteBuffer mix = mCallbacks.get(0x03);
                if (mix != null) {
                    AudioFrameWithByteBuffer frame = new AudioFrameWithByteBuffer();
                    frame.data = ByteBuffer.allocate(1764);
                    mix.onComplete(frame, 0x03);
                    if (peak(frame.data.array(), 1764) > 0) {
                        playedFrames.incrementAndGet();
                    }
                }
                next += 20;
                try {
                    Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "tencent-speaker");
        mSpeaker.setDaemon(true);
        mSpeaker.start();
    }

    public synchronized void stopTRAEService() {
        if (mSpeaker != null) {
            AVContext.log("stopTRAEService");
            mSpeaker.interrupt();
            mSpeaker = null;
        }
    }

    public int enableMic(boolean enable, EnableMicCompleteCallback callback) {
        mMic = enable;
        AVContext.log("mic " + (enable ? "on" : "off"));
        AVContext.post(() -> callback.onComplete(true, 0));
        return 0;
    }

    public int setAudioDataFormat(int srcType, AudioFrameDesc desc) {
        count("setAudioDataFormat");
        return 0;
    }

    public int registAudioDataCallbackWithByteBuffer(int srcType, RegistAudioDataCompleteCallbackWithByteBuffer callback) {
        mCallbacks.put(srcType, callback);
        return 0;
    }

    public int unregistAudioDataCallback(int srcType) {
        mCallbacks.remove(srcType);
        return 0;
    }

    public int getDynamicVolume() {
        return mMicPeak;
    }

    public int getDynamicVolumeById(String id) {
        return REMOTE_PEAKS.getOrDefault(id, 0);
    }

    public int SetAudioDataDBVolume(int srcType, int volume) {
        count("SetAudioDataDBVolume");
        return 0;
    }

    public int changeAudioCategory(int category) {
        count("changeAudioCategory");
        return 0;
    }

    public int enableExternalAudioDataInput(boolean enable) {
        count("enableExternalAudioDataInput");
        return 0;
    }

    public int fillExternalAudioFrame(byte[] data, int length, int sampleRate, int channels, int bits) {
        count("fillExternalAudioFrame");
        mMicPeak = peak(data, length);
        return 0;
    }

    /** The host's microphone: one frame to the source-0 callback while the mic is on. */
    public void feedMic(byte[] pcm) {
        if (!mMic) {
            return;
        }
        mMicPeak = peak(pcm, pcm.length);
        RegistAudioDataCompleteCallbackWithByteBuffer callback = mCallbacks.get(0);
        if (callback != null) {
            AudioFrameWithByteBuffer frame = new AudioFrameWithByteBuffer();
            frame.data = ByteBuffer.wrap(pcm.clone());
            callback.onComplete(frame, 0);
        }
    }
}
