package cn.fs.aienglish.utils.speech;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(128000, bytes.length);
        assertEquals(10, bytes[0]);
        assertEquals(29, bytes[bytes.length - 1]);
    }
}
