/*
 * Runs UnisoundHttpSpeechEvaluator under Robolectric with StubServers started. The first test
 * writes 30 chunks of 6400 bytes, each filled with its own index, and then reads the private
 * mSoundBytes by reflection to check that only the newest 128000 bytes remain. The second test
 * stops a session once its upload has reached the server and starts another. It then checks that
 * no reply reaches either listener and that the pcmBuffers and mp3Buffers directories end up
 * empty.
 */
package cn.fs.aienglish.utils.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.fs.aienglish.FsApplication;

import java.lang.reflect.Field;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubs.host.Host;
import stubs.host.StubServers;

@RunWith(RobolectricTestRunner.class)
public class UnisoundHttpSpeechEvaluatorTest {

    @Test
    public void theWindowKeepsTheLatest128000Bytes() throws Exception {
        StubServers.start();
        UnisoundHttpSpeechEvaluator evaluator = new UnisoundHttpSpeechEvaluator();
        evaluator.start("text", (code, score, raw) -> { });
        for (int i = 0; i < 30; i++) {
            byte[] chunk = new byte[6400];
            java.util.Arrays.fill(chunk, (byte) i);
            evaluator.writeAudio(chunk);
        }
        Thread.sleep(300);
        evaluator.stop();
        Field window = UnisoundHttpSpeechEvaluator.class.getDeclaredField("mSoundBytes");
        window.setAccessible(true);
        byte[] bytes = (byte[]) window.get(evaluator);
        // 30 × 6400 = 192000 bytes were written, and keeping 128000 drops the first 64000, which
        // is chunks 0 to 9. So the window must start with a byte of chunk 10 and end with one of
        // chunk 29.
        assertEquals(128000, bytes.length);
        assertEquals(10, bytes[0]);
        assertEquals(29, bytes[bytes.length - 1]);
    }

    @Test
    @LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
    public void aStoppedSessionsLateReplyReachesNoNewSessionAndNoBufferFileIsLeft() throws Exception {
        StubServers.start();
        // Repeats the zero-wait await until it returns null, so requests made before this test
        // cannot answer the await below.
        while (StubServers.awaitRequest("POST /eval/mp3", 0) != null) {
            // earlier requests
        }
        LinkedBlockingQueue<String> results = new LinkedBlockingQueue<>();
        UnisoundHttpSpeechEvaluator evaluator = new UnisoundHttpSpeechEvaluator();
        evaluator.start("how are you", (code, score, raw) -> results.add("old " + score));
        evaluator.writeAudio(Host.Wav.read("stubs/host/voice.wav").pcm);
        assertNotNull(StubServers.awaitRequest("POST /eval/mp3", 3000));
        evaluator.stop();
        evaluator.start("thank you", (code, score, raw) -> results.add("new " + score));
        // Both listeners feed the same queue. An empty queue after 1.5 s therefore means that
        // neither the stopped session's reply nor any result for the new session arrived.
        assertNull(results.poll(1500, TimeUnit.MILLISECONDS));
        evaluator.stop();
        Thread.sleep(500);
        assertEquals(0, FsApplication.getContext().getExternalFilesDir("pcmBuffers").list().length);
        assertEquals(0, FsApplication.getContext().getExternalFilesDir("mp3Buffers").list().length);
    }
}
