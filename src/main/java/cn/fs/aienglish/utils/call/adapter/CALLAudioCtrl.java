/*
 * Gives access to three audio paths. Mic capture goes through an AudioCollectCore owned by this
 * object. Recording goes through the shared AudioRecordCore singleton, keyed by the string
 * startRecordAudio returns. Raw PCM is played through an AudioTrack created on first use. Both
 * playback methods are synchronized on this object, so a write and a teardown never overlap.
 */
package cn.fs.aienglish.utils.call.adapter;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import cn.fs.aienglish.utils.call.collect.audio.AudioCollectCore;
import cn.fs.aienglish.utils.call.record.AudioRecordCore;

/**
 * 本地音频：麦克风采集（AudioCollectCore）、录音（AudioRecordCore）、
 * 用 AudioTrack 播放 44.1kHz 单声道 16 位 PCM
 */
public class CALLAudioCtrl {

    private static final int PLAY_SAMPLE_RATE = 44100;

    private final AudioCollectCore mAudioCollectCore = new AudioCollectCore();
    private AudioTrack mAudioTrack;

    public void enableMic() {
        mAudioCollectCore.start();
    }

    public void disableMic() {
        mAudioCollectCore.stop();
    }

    public void registMicSourceInputDataCallback(AudioCollectCore.Callback callback) {
        mAudioCollectCore.registMicSourceInputDataCallback(callback);
    }

    public void unregistMicSourceInputDataCallback(AudioCollectCore.Callback callback) {
        mAudioCollectCore.unregistMicSourceInputDataCallback(callback);
    }

    public String startRecordAudio() {
        return AudioRecordCore.getInstance().startRecord();
    }

    /**
     * key should be the value returned by the matching startRecordAudio call.
     */
    public void stopRecordAudio(String key, AudioRecordCore.RecordListener listener) {
        AudioRecordCore.getInstance().stopRecord(key, listener);
    }

    /**
     * AudioTrack 在第一次播放时创建并启动
     */
    public synchronized void playAudioBySystem(byte[] data) {
        if (mAudioTrack == null) {
            // The buffer is the platform minimum for 44100 Hz mono 16-bit. A streaming write can
            // therefore block until the track has drained enough room.
            int bufferSize = AudioTrack.getMinBufferSize(PLAY_SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, PLAY_SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            mAudioTrack.play();
        }
        // The bytes are treated as 16-bit mono PCM at 44100 Hz; data recorded at another rate
        // plays at the wrong speed and pitch.
        mAudioTrack.write(data, 0, data.length);
    }

    public synchronized void stopAudioBySystem() {
        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.release();
            // Clearing the field lets the next playAudioBySystem build and start a fresh track.
            mAudioTrack = null;
        }
    }
}
