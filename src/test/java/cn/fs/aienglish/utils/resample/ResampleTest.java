/*
 * Tests Resample on constant and hand-made PCM. It checks that one second converted in 4608-byte
 * chunks still lasts one second across rate and channel changes, and that downmixing and
 * interpolation give the exact expected samples.
 */
package cn.fs.aienglish.utils.resample;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResampleTest {

    /** Resamples one second in chunks of 4608 bytes; returns the output's sample frames. */
    private static int oneSecond(int inChannels, int inRate, int outChannels, int outRate) {
        Resample resample = new Resample();
        resample.resample_init(inChannels, inRate, outChannels, outRate);
        // Bytes in one second, e.g. 44100 × 2 channels × 2 = 176400, which is 38 full chunks of
        // 4608 plus 1296.
        int total = inRate * inChannels * 2;
        int written = 0;
        // Four times a chunk, so upsampled output fits.
        ByteBuffer out = ByteBuffer.allocate(4608 * 4);
        for (int at = 0; at < total; at += 4608) {
            int size = Math.min(4608, total - at);
            ByteBuffer in = ByteBuffer.allocate(size);
            for (int i = 0; i < size; i += 2) {
                // Only even bytes are set, so every little-endian sample is 16.
                in.put(i, (byte) 0x10);
            }
            written += resample.resample_do(in, out, size);
        }
        resample.destory();
        // Bytes written to 16-bit samples to sample frames.
        return written / 2 / outChannels;
    }

    @Test
    public void resamplingKeepsTheDuration() {
        assertEquals(44100, oneSecond(2, 44100, 1, 44100), 2);
        assertEquals(44100, oneSecond(1, 16000, 1, 44100), 3);
        assertEquals(16000, oneSecond(2, 48000, 1, 16000), 2);
    }

    @Test
    public void channelsAreMixedAndSamplesInterpolated() {
        Resample resample = new Resample();
        // Stereo 8 kHz to mono 16 kHz: frames (100, 50) and (20, 10) average to 75 and 15, and the
        // added sample between them is their midpoint 45, giving 3 samples = 6 bytes.
        resample.resample_init(2, 8000, 1, 16000);
        ByteBuffer in = ByteBuffer.allocate(8);
        in.put(0, (byte) 100).put(2, (byte) 50).put(4, (byte) 20).put(6, (byte) 10);
        ByteBuffer out = ByteBuffer.allocate(16);
        int written = resample.resample_do(in, out, 8);
        assertEquals(6, written);
        assertEquals(75, out.get(0));
        assertEquals(45, out.get(2));
        assertEquals(15, out.get(4));
    }
}
