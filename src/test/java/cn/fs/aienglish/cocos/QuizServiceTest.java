/*
 * Drives CocosQuizService inside a lesson opened by enter(), feeding a wav file into the mic
 * through Host.mic and blocking on the callback strings the service sends with await or
 * CocosNatives.await. Evaluation tests watch the POST /eval/mp3 requests that StubServers records.
 * Recording tests fetch the mp3 named at the end of the reply and compare its decoded length with
 * wall-clock time, measured only after the main thread has run each start and stop. Five of the
 * six tests call enter() and then micOn(); the lesson-video test sets environment type 1 before
 * enter() and never opens the room mic.
 */
package cn.fs.aienglish.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.fs.aienglish.Constants;
import cn.fs.aienglish.qcloud.ilvb.FsILvbSDK;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubs.host.CocosNatives;
import stubs.host.Host;
import stubs.host.StubServers;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class QuizServiceTest extends LessonTestBase {

    private final CocosQuizService quiz = CocosQuizService.getInstance();

    /**
     * Opens the room mic, then blocks until a callback beginning avCallBack(130, 200 arrives, so
     * audio fed afterwards is not sent before the mic is open.
     */
    private static void micOn() throws InterruptedException {
        Cocos2dxAvHelper.getInstance().closeOrOpenMic(true);
        await("Cocos2dxAvHelper.avCallBack(130, 200");
    }

    private static void drainEvalRequests() throws InterruptedException {
        // A timeout of 0 makes each call return at once, so the loop stops at the first null and
        // leaves no earlier request to satisfy a later assertion.
        while (StubServers.awaitRequest("POST /eval/mp3", 0) != null) {
            // earlier requests
        }
    }

    /** The mp3 behind the answer's url, decoded: its length in seconds at 16 kHz. */
    private static double seconds(String reply) throws Exception {
        String url = reply.replaceAll(".*(http://[^)]*)\\)$", "$1");
        try (InputStream in = new URL(url).openStream()) {
            // Decoded sample count over 16000 samples per second, e.g. 32000 samples give 2.0 s.
            return StubServers.decodeMp3(in.readAllBytes()).length / 16000.0;
        }
    }

    @Test
    public void speechIsScoredOnceAboveSeventyAndAStoppedEvaluationSendsNothingMore() throws Exception {
        enter();
        micOn();
        drainEvalRequests();
        quiz.startHttpEvaluating("how are you");
        Host.mic(VOICE);
        String score = await("CocosQuizService.onHttpScore(200, ");
        // Takes what follows "(200, " up to the final parenthesis and splits it on ", ", so
        // "onHttpScore(200, 85.5, x)" gives values[0] = "85.5", the score.
        String[] values = score.replaceAll(".*\\(200, (.*)\\)$", "$1").split(", ");
        assertTrue(score, Double.parseDouble(values[0]) > 70);
        // A second score within a second would mean the same utterance was scored twice.
        assertNull(CocosNatives.await("CocosQuizService.onHttpScore(", 1000));
        quiz.stopHttpEvanluating();
        // The pause lets requests already in flight arrive so the drain below removes them; after
        // that, 1.5 s must pass with no new upload.
        Thread.sleep(1000);
        drainEvalRequests();
        assertNull(StubServers.awaitRequest("POST /eval/mp3", 1500));
    }

    @Test
    public void quietAudioGetsNoScore() throws Exception {
        enter();
        micOn();
        File quiet = File.createTempFile("quiet", ".wav");
        byte[] wav = Files.readAllBytes(new File(VOICE).toPath());
        // Keeps the standard 44-byte WAV header and zeroes every sample after it, so the file has
        // the voice's format and length but is silent.
        java.util.Arrays.fill(wav, 44, wav.length, (byte) 0);
        Files.write(quiet.toPath(), wav);
        quiz.startHttpEvaluating("how are you");
        Host.mic(quiet.getPath());
        // The silent audio is still uploaded; only the score callback must stay absent.
        assertNotNull(StubServers.awaitRequest("POST /eval/mp3", 3000));
        assertNull(CocosNatives.await("CocosQuizService.onHttpScore(", 1500));
        quiz.stopHttpEvanluating();
    }

    @Test
    public void voiceActivityStartsAndEnds() throws Exception {
        enter();
        micOn();
        // The pause gives the detector time to start before audio arrives; the test then needs
        // both a true and a false status, in that order.
        quiz.startVad(0.001, 3, 15);
        Thread.sleep(100);
        Host.mic(VOICE);
        await("CocosQuizService.onVadStatus(true)");
        await("CocosQuizService.onVadStatus(false)");
        quiz.stopVad();
    }

    /** The time once the main thread has run what was scheduled on it before, such as a start or stop. */
    private static long afterMain() {
        // runOnMainSync with an empty task returns only after the main thread has run everything
        // queued before it, so the time marks when the start or stop actually took effect.
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> { });
        return System.currentTimeMillis();
    }

    /** The room's mic hears only what is said; the device's mic also hears the silence after it. */
    private void recordsWhatWasSaid(long ms) throws Exception {
        quiz.startAudioRecord();
        long start = afterMain();
        Host.mic(VOICE);
        Thread.sleep(ms);
        quiz.stopAudioRecord();
        // Expected length runs from the moment start had run to the moment stop had run; the
        // tolerance is 10%, e.g. ±0.2 s for a 2 s recording.
        double recorded = (afterMain() - start) / 1000.0;
        assertEquals(recorded, seconds(await("CocosQuizService.getAudioUrl(200, ")), recorded * 0.1);
    }

    @Test
    public void liveRecordingComesFromTheRoomMic() throws Exception {
        enter();
        micOn();
        recordsWhatWasSaid(2000);
    }

    @Test
    public void lessonVideoRecordingComesFromTheLocalMic() throws Exception {
        // Set before enter() so the lesson is entered with environment type 1; this test opens no
        // room mic.
        Constants.setLessonEnvType(1);
        enter();
        // The device's mic is read in 250 ms buffers, so a longer recording keeps that within 10%.
        recordsWhatWasSaid(6000);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void twoParagraphRecordingsShareOneInputUntilTheLastStops() throws Exception {
        enter();
        micOn();
        // The audio engine's private list of mic data listeners is read by reflection; its size
        // counts how many readers are attached to the mic input.
        Field listeners = FsILvbSDK.getInstance().getAudioEngine().getClass().getDeclaredField("mMicSourceAudioDataListenerArrays");
        listeners.setAccessible(true);
        List<Object> input = (List<Object>) listeners.get(FsILvbSDK.getInstance().getAudioEngine());

        String first = quiz.startParagraphRecordAudio(1);
        long firstStart = afterMain();
        Host.mic(VOICE);
        Thread.sleep(500);
        String second = quiz.startParagraphRecordAudio(2);
        long secondStart = afterMain();
        Thread.sleep(500);
        // Two overlapping paragraph recordings must share one listener rather than add a second.
        assertEquals(1, input.size());
        quiz.stopParagraphRecordAudio(first);
        double firstRecorded = (afterMain() - firstStart) / 1000.0;
        String firstReply = await("CocosQuizService.onParagraphAudioRecord(1, 200, record audio success, " + first + ", ");
        // The listener stays while the second recording is still running.
        assertEquals(1, input.size());
        Thread.sleep(500);
        quiz.stopParagraphRecordAudio(second);
        double secondRecorded = (afterMain() - secondStart) / 1000.0;
        String secondReply = await("CocosQuizService.onParagraphAudioRecord(2, 200, record audio success, " + second + ", ");
        // Stopping the last recording detaches the listener.
        assertEquals(0, input.size());
        // Each recording holds what was said from its own start to its own stop.
        assertEquals(firstRecorded, seconds(firstReply), 0.15);
        assertEquals(secondRecorded, seconds(secondReply), 0.15);

        // Stopping an id that was never started must send no callback at all.
        quiz.stopParagraphRecordAudio("never-started");
        assertNull(CocosNatives.await("CocosQuizService.onParagraphAudioRecord(", 1000));
    }
}
