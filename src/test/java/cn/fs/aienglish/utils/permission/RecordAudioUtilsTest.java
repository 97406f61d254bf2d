/*
 * Checks that RecordAudioUtils sets up the MediaRecorder held in its private mRecorder field to
 * record from the mic as AAC in MPEG-4 to its own file path, and that both stop and cancel release
 * it. Each state is read through Robolectric's ShadowMediaRecorder.
 */
package cn.fs.aienglish.utils.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaRecorder;

@RunWith(RobolectricTestRunner.class)
public class RecordAudioUtilsTest {

    private static MediaRecorder recorder(RecordAudioUtils utils) throws Exception {
        Field recorder = RecordAudioUtils.class.getDeclaredField("mRecorder");
        recorder.setAccessible(true);
        return (MediaRecorder) recorder.get(utils);
    }

    @Test
    public void recordsMicAacInMpeg4ToItsFileAndReleasesOnStopAndCancel() throws Exception {
        RecordAudioUtils utils = new RecordAudioUtils();
        utils.startRecording();
        ShadowMediaRecorder recording = shadowOf(recorder(utils));
        assertEquals(MediaRecorder.AudioSource.MIC, recording.getAudioSource());
        assertEquals(MediaRecorder.OutputFormat.MPEG_4, recording.getOutputFormat());
        assertEquals(MediaRecorder.AudioEncoder.AAC, recording.getAudioEncoder());
        assertEquals(utils.getFilePath(), recording.getOutputPath());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recording.getState());
        utils.stopRecording();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recording.getState());

        utils.startRecording();
        // The field is read again after the second start instead of reusing the first shadow, so
        // the cancel is checked on the recorder that start set up.
        ShadowMediaRecorder cancelled = shadowOf(recorder(utils));
        utils.cancelRecording();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, cancelled.getState());
    }
}
