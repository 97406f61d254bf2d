package cn.fs.aienglish.utils.resample;

import cn.fs.aienglish.utils.log.FsLog;

import java.nio.ByteBuffer;

public class Resample {
    private long nativeId;

    public void resample_init(int inCh, int inSamplerate, int outCh, int outSamplerate) {
        FsLog.d("resample_init...inputChannels:{},inputRate:{},outputChannels:{},outputRate:{}", inCh, inSamplerate, outCh, outSamplerate);
        nativeId = init(inCh, inSamplerate, outCh, outSamplerate);
    }

    public int resample_do(ByteBuffer inBuffer, ByteBuffer outBuffer, int inputsize) {
        return resample(nativeId, inBuffer, outBuffer, inputsize);
    }

    public void destory() {
        destory(nativeId);
    }

    private int mInChannels;
    private int mOutChannels;
    private double mStep;
    /** Input position of the next output frame, relative to the next buffer's first frame. */
    private double mPosition;
    /** The previous buffer's last frame, already mixed to the output channels. */
    private double[] mLastFrame;

    /**
     * Channels are mixed (or copied) to the output count and the rate is converted by linear
     * interpolation, carrying the position across buffers.
     */
    private long init(int inCh, int inSamplerate, int outCh, int outSamplerate) {
        mInChannels = inCh;
        mOutChannels = outCh;
        // Input frames advanced per output frame; 48000 Hz to 16000 Hz gives 3.0, and 16000 Hz to
        // 48000 Hz gives about 0.333.
        mStep = (double) inSamplerate / outSamplerate;
        mPosition = 0;
        mLastFrame = null;
        return 1;
    }

    /**
     * Reads inputsize bytes of 16-bit little-endian PCM from inBuffer's position and writes the
     * result from the start of outBuffer; returns the bytes written.
     */
    private int resample(long id, ByteBuffer inBuffer, ByteBuffer outBuffer, int inputsize) {
        // Bytes past the last whole frame are dropped but still consumed below; 10 bytes of stereo
        // gives 2 frames.
        int frames = inputsize / 2 / mInChannels;
        double[][] input = new double[frames][mOutChannels];
        for (int f = 0; f < frames; f++) {
            double[] samples = new double[mInChannels];
            for (int c = 0; c < mInChannels; c++) {
                int at = inBuffer.position() + (f * mInChannels + c) * 2;
                // The low byte is masked so it isn't sign-extended; the short cast restores the
                // sample's sign.
                samples[c] = (short) ((inBuffer.get(at) & 0xff) | inBuffer.get(at + 1) << 8);
            }
            for (int c = 0; c < mOutChannels; c++) {
                // Equal channel counts are copied; any other pairing puts the average of all input
                // channels into every output channel.
                if (mOutChannels == mInChannels) {
                    input[f][c] = samples[c];
                } else {
                    double sum = 0;
                    for (double sample : samples) {
                        sum += sample;
                    }
                    input[f][c] = sum / mInChannels;
                }
            }
        }
        int written = 0;
        // With no earlier frame to interpolate from, a negative carried position starts at 0.
        double position = mLastFrame == null ? Math.max(0, mPosition) : mPosition;
        while (frames > 0 && position <= frames - 1) {
            int index = (int) Math.floor(position);
            double fraction = position - index;
            // A negative index means the point lies between the previous buffer's last frame and
            // this buffer's first.
            double[] from = index < 0 ? mLastFrame : input[index];
            // The last frame has no successor in this buffer, so it is held flat.
            double[] to = index + 1 < frames ? input[index + 1] : input[index];
            for (int c = 0; c < mOutChannels; c++) {
                int sample = (int) Math.round(from[c] + (to[c] - from[c]) * fraction);
                // Absolute puts write little-endian from index 0 and leave outBuffer's position
                // unchanged.
                outBuffer.put(written++, (byte) sample);
                outBuffer.put(written++, (byte) (sample >> 8));
            }
            position += mStep;
        }
        if (frames > 0) {
            // Rebased to the next buffer: 10 frames at step 3 uses 0, 3, 6, 9 and leaves 2; ending
            // at 9.5 leaves -0.5.
            mPosition = position - frames;
            mLastFrame = input[frames - 1];
        }
        inBuffer.position(inBuffer.position() + inputsize);
        return written;
    }

    private long destory(long id) {
        mLastFrame = null;
        return 0;
    }

}
