/*
 * Tests that AudioWriteNode writes the chunks given to writeAudio between startSaveFile and
 * stopSaveFile into a PCM file whose path stopSaveFile returns. It covers chunk order, chunks
 * still queued at stop, and a write failure, for which stopSaveFile returns null.
 */
package cn.fs.aienglish.utils.call.record;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.fs.aienglish.utils.call.record.node.AudioWriteNode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioWriteNodeTest {

    @Test
    public void recordedPcmHoldsTheChunksInOrder() throws Exception {
        AudioWriteNode node = new AudioWriteNode();
        node.startSaveFile();
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        for (int i = 0; i < 20; i++) {
            byte[] chunk = new byte[640];
            // Each chunk is filled with its own index, so a chunk out of order would show in the
            // comparison.
            java.util.Arrays.fill(chunk, (byte) i);
            node.writeAudio(chunk);
            expected.write(chunk);
        }
        Thread.sleep(300);
        File pcm = new File(node.stopSaveFile());
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(pcm.toPath()));
    }

    @Test
    public void chunksStillQueuedAtStopAreWrittenToTheirOwnRecording() throws Exception {
        AudioWriteNode node = new AudioWriteNode();
        node.startSaveFile();
        for (int i = 0; i < 200; i++) {
            node.writeAudio(new byte[640]);
        }
        // Stopped right after the 200 writes, with no pause, the file must still hold all 200 ×
        // 640 = 128000 bytes.
        File pcm = new File(node.stopSaveFile());
        assertEquals(200 * 640, pcm.length());
        Thread.sleep(5);
        // The next recording must contain only its own 640 bytes, none left over from the first.
        node.startSaveFile();
        node.writeAudio(new byte[640]);
        Thread.sleep(300);
        assertEquals(640, new File(node.stopSaveFile()).length());
    }

    @Test
    public void aRecordingWithAChunkThatCouldNotBeWrittenGivesNoFile() throws Exception {
        AudioWriteNode node = new AudioWriteNode();
        // A file where the recordings' folder belongs makes every write fail.
        File folder = new File(node.getOutputAudioFilePath(AudioWriteNode.PCM)).getParentFile();
        folder.getParentFile().mkdirs();
        // createNewFile returns true only if nothing existed there, so the folder is known to be
        // absent and the file now blocks it.
        assertTrue(folder.createNewFile());
        try {
            node.startSaveFile();
            node.writeAudio(new byte[640]);
            assertNull(node.stopSaveFile());
        } finally {
            // Removing the file lets later tests create the folder again.
            folder.delete();
        }
    }
}
