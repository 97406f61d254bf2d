/*
 * Feeds FsVadManager synthetic frames of one constant level and queues each value its listener
 * reports. The tests check how many loud and quiet frames it takes before speech is reported
 * starting and ending, and that a frame written just before stop is still judged.
 */
package cn.fs.aienglish.utils.vad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FsVadManagerTest {

    private final LinkedBlockingQueue<Boolean> changes = new LinkedBlockingQueue<>();
    private final FsVadManager vad = new FsVadManager();

    /**
     * 320 bytes hold 160 16-bit samples, each stored low byte first, and all of them equal
     * amplitude.
     */
    private static byte[] frame(short amplitude) {
        byte[] frame = new byte[320];
        for (int i = 0; i < frame.length; i += 2) {
            frame[i] = (byte) amplitude;
            frame[i + 1] = (byte) (amplitude >> 8);
        }
        return frame;
    }

    private void write(int count, short amplitude) {
        for (int i = 0; i < count; i++) {
            vad.write(frame(amplitude));
        }
    }

    private Boolean next(long ms) throws InterruptedException {
        return changes.poll(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void speechStartsAfterMoreThanVcLoudFramesAndEndsAfterMoreThanScQuietOnes() throws Exception {
        vad.setListener(changes::add);
        // With 3 and 5 as the last two arguments, the fourth loud frame must give TRUE and the
        // sixth quiet frame FALSE. The three quiet frames after that must give no second FALSE.
        vad.start(0.001, 3, 5);
        write(3, (short) 16000);
        assertNull(next(300));
        write(1, (short) 16000);
        assertEquals(Boolean.TRUE, next(2000));
        // The test expects these negative frames to count as loud. If they counted as quiet, FALSE
        // would already come within the next five quiet frames.
        write(2, (short) -16000);
        write(5, (short) 0);
        assertNull(next(300));
        write(1, (short) 0);
        assertEquals(Boolean.FALSE, next(2000));
        write(3, (short) 0);
        assertNull(next(300));
        vad.stop();
    }

    @Test
    public void stopStillEvaluatesFramesWrittenBeforeIt() throws Exception {
        vad.setListener(changes::add);
        // With 0 and 0, one loud frame is enough for TRUE, and TRUE is expected even though stop
        // follows at once.
        vad.start(0.001, 0, 0);
        write(1, (short) 16000);
        vad.stop();
        assertEquals(Boolean.TRUE, next(2000));
    }
}
