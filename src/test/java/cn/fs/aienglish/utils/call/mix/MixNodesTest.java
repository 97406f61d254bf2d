/*
 * Tests the audio mixing nodes one by one: FixedNode frames mixed by AudioMixCore, chunking and
 * volume in InputPlayNode, ordered and looping playback in Mp3CachePlayNode, and single decoding
 * in Mp3PlayNode. mix() puts nodes straight into AudioMixCore's private node map and calls its
 * private mixRawAudioBytes by reflection. The statuses and decoded fields collect what the node
 * callbacks report and are shared by the tests that use them.
 */
package cn.fs.aienglish.utils.call.mix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.util.LruCache;

import cn.fs.aienglish.utils.call.mix.core.AudioMixCore;
import cn.fs.aienglish.utils.call.mix.node.BaseNode;
import cn.fs.aienglish.utils.call.mix.node.InputPlayNode;
import cn.fs.aienglish.utils.call.mix.node.Mp3CachePlayNode;
import cn.fs.aienglish.utils.call.mix.node.Mp3PlayNode;
import cn.fs.aienglish.utils.call.mix.node.NodeStatusListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.Host;

@RunWith(RobolectricTestRunner.class)
public class MixNodesTest {

    /**
     * Fills 16-bit little-endian samples, low byte first: 30000 = 0x7530 gives 0x30, 0x75. length
     * must be even or the high-byte write runs past the array.
     */
    private static byte[] pcm(int length, int sample) {
        byte[] pcm = new byte[length];
        for (int i = 0; i < length; i += 2) {
            pcm[i] = (byte) sample;
            pcm[i + 1] = (byte) (sample >> 8);
        }
        return pcm;
    }

    private static short sample(byte[] pcm, int index) {
        // The low byte is masked to 0..255 and the high byte keeps its sign through the shift, so
        // bytes 0x00, 0x81 read back as (short) 0x8100 = -32512.
        return (short) ((pcm[index * 2] & 0xff) | pcm[index * 2 + 1] << 8);
    }

    /**
     * Returns the same frame on every call, so each mix sees one fixed input.
     */
    private static class FixedNode extends BaseNode {
        private final byte[] mData;

        FixedNode(String id, byte[] data) {
            super(id);
            mData = data;
        }

        @Override
        public byte[] getData() {
            return mData;
        }
    }

    /**
     * Every status reported through listener or voiceNode's listener, in order.
     */
    private final List<Integer> statuses = new ArrayList<>();
    private final NodeStatusListener listener = new NodeStatusListener() {
        @Override
        public void onStatus(BaseNode node, int status) {
            statuses.add(status);
        }

        @Override
        public void onDecodeFinish(String audioPath, CopyOnWriteArrayList<byte[]> decodeList) {
        }
    };

    @SuppressWarnings("unchecked")
    private static byte[] mix(BaseNode... nodes) throws Exception {
        AudioMixCore core = new AudioMixCore();
        Field all = AudioMixCore.class.getDeclaredField("mAllNodeMaps");
        all.setAccessible(true);
        // Keyed by identifier, as the core's own map is.
        for (BaseNode node : nodes) {
            ((Map<String, BaseNode>) all.get(core)).put(node.getIdentifier(), node);
        }
        Method mix = AudioMixCore.class.getDeclaredMethod("mixRawAudioBytes");
        mix.setAccessible(true);
        return (byte[]) mix.invoke(core);
    }

    @Test
    public void mixAveragesSameLengthFramesRefusesMismatchAndPassesOneSourceThrough() throws Exception {
        byte[] mixed = mix(new FixedNode("a", pcm(8, 30000)), new FixedNode("b", pcm(8, 20000)),
                new FixedNode("c", pcm(8, -5000)));
        // (30000 + 20000 - 5000) / 3 = 15000: the frames are averaged, not summed, and every
        // sample of the 8-byte frame gets the same value.
        assertEquals(15000, sample(mixed, 0));
        assertEquals(15000, sample(mixed, 3));
        // Frames of 8 and 6 bytes cannot be mixed, so the result is null; one source comes back
        // unchanged and no source gives null.
        assertNull(mix(new FixedNode("a", pcm(8, 100)), new FixedNode("b", pcm(6, 100))));
        assertArrayEquals(pcm(8, 1234), mix(new FixedNode("a", pcm(8, 1234))));
        assertNull(mix());
    }

    @Test
    public void inputNodeCutsChunksCarriesTheRestDropsABacklogAndAppliesVolume() {
        InputPlayNode node = new InputPlayNode("in");
        // Chunks are 1764 bytes (882 samples, 20 ms at 44.1 kHz). 1000 bytes is less than one
        // chunk, so nothing is ready yet.
        node.putAudio(pcm(1000, 100), 1000);
        assertNull(node.getData());
        // 1000 + 3000 = 4000 bytes gives two chunks (3528) with 472 carried over, so the third
        // read is null.
        node.putAudio(pcm(3000, 100), 3000);
        assertEquals(1764, node.getData().length);
        assertEquals(1764, node.getData().length);
        assertNull(node.getData());
        // 472 carried + 1292 new = 1764, exactly one chunk.
        node.putAudio(pcm(1292, 100), 1292);
        assertNotNull(node.getData());

        // Thirty-three chunks pushed at once are cut down so that only two can be read.
        node.putAudio(pcm(1764 * 33, 100), 1764 * 33);
        int queued = 0;
        while (node.getData() != null) {
            queued++;
        }
        assertEquals(2, queued);

        // Doubling 30000 overflows and the sample stops at 0x7F00 (32512); doubling -30000 stops
        // at (short) 0x8100 (-32512); halving 1000 gives 500.
        node.setVolume(2f);
        node.putAudio(pcm(1764, 30000), 1764);
        assertEquals(0x7F00, sample(node.getData(), 0));
        node.putAudio(pcm(1764, -30000), 1764);
        assertEquals((short) 0x8100, sample(node.getData(), 5));
        node.setVolume(0.5f);
        node.putAudio(pcm(1764, 1000), 1764);
        assertEquals(500, sample(node.getData(), 0));
    }

    @Test
    public void cacheNodeStartsOncePlaysEveryFrameAndLoopsWithoutDone() {
        ArrayList<byte[]> frames = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            frames.add(pcm(4, i + 1));
        }
        // Four 4-byte frames whose samples are 1 to 4, played without looping.
        Mp3CachePlayNode once = new Mp3CachePlayNode("once", frames, false);
        once.setStatusListener(listener);
        assertEquals(1, sample(once.getData(), 0));
        assertEquals(2, sample(once.getData(), 0));
        assertEquals(3, sample(once.getData(), 0));
        assertEquals(4, sample(once.getData(), 0));
        // After the last frame every read is null, and PLAY_START and PLAY_DONE are each reported
        // once, however many times it is read.
        assertNull(once.getData());
        assertNull(once.getData());
        assertEquals(List.of(NodeStatusListener.PLAY_START, NodeStatusListener.PLAY_DONE), statuses);

        // One frame plays once; an empty list gives null on the first read.
        Mp3CachePlayNode single = new Mp3CachePlayNode("single", new ArrayList<>(List.of(pcm(4, 9))), false);
        assertEquals(9, sample(single.getData(), 0));
        assertNull(single.getData());
        assertNull(new Mp3CachePlayNode("empty", new ArrayList<>(), false).getData());

        statuses.clear();
        // With looping, 10 reads over 4 frames all return data and only PLAY_START is reported.
        Mp3CachePlayNode loop = new Mp3CachePlayNode("loop", frames, true);
        loop.setStatusListener(listener);
        for (int i = 0; i < 10; i++) {
            assertNotNull(loop.getData());
        }
        assertEquals(List.of(NodeStatusListener.PLAY_START), statuses);
    }

    /**
     * Filled by the decode callback while awaitDecoded polls it from the test thread.
     */
    private final List<byte[]> decoded = new CopyOnWriteArrayList<>();

    private Mp3PlayNode voiceNode() throws Exception {
        // The same path is passed to Host.media before the node is built from it.
        Host.media("stubs/host/voice.wav");
        Mp3PlayNode node = new Mp3PlayNode("file", "stubs/host/voice.wav", false);
        node.setStatusListener(new NodeStatusListener() {
            @Override
            public void onStatus(BaseNode node, int status) {
                statuses.add(status);
            }

            @Override
            public void onDecodeFinish(String audioPath, CopyOnWriteArrayList<byte[]> decodeList) {
                decoded.addAll(decodeList);
            }
        });
        return node;
    }

    private void awaitDecoded() throws InterruptedException {
        // Waits up to 500 × 10 ms = 5 s for the first decode, then 100 ms more so a second decode
        // of the same file would still be counted.
        for (int i = 0; i < 500 && decoded.isEmpty(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        // 2 s of 16 kHz mono resampled to 44.1 kHz: 100 chunks of 20 ms, decoded once.
        assertEquals(100, decoded.size(), 1);
    }

    @Test
    public void mp3NodeDecodesItsFileOnceAndPlaysEveryChunk() throws Exception {
        voiceNode().startPlay();
        awaitDecoded();
        List<byte[]> once = new ArrayList<>(decoded);
        decoded.clear();
        // A fresh node started twice must decode once, chunk for chunk the same as the first
        // node's decode.
        Mp3PlayNode node = voiceNode();
        node.startPlay();
        node.startPlay();
        awaitDecoded();
        for (int i = 0; i < once.size(); i++) {
            assertArrayEquals(once.get(i), decoded.get(i));
        }
        int played = 0;
        // Reading until null must return every decoded chunk exactly once.
        while (node.getData() != null) {
            played++;
        }
        assertEquals(decoded.size(), played);
        assertEquals(List.of(NodeStatusListener.PLAY_START, NodeStatusListener.PLAY_DONE), statuses);
    }

    @Test
    public void mp3NodeStoppedWhileDecodingDecodesAgainWhenStarted() throws Exception {
        // Stopping right after the first start and starting again must still end in one full
        // decode of about 100 chunks.
        Mp3PlayNode node = voiceNode();
        node.startPlay();
        node.stop();
        node.startPlay();
        awaitDecoded();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void decodedFilesCacheByTheirBytes() throws Exception {
        Field cache = AudioMixCore.class.getDeclaredField("mMp3AudioCache");
        cache.setAccessible(true);
        ArrayList<byte[]> frames = new ArrayList<>();
        // 50000 frames of 2 bytes each.
        for (int i = 0; i < 50000; i++) {
            frames.add(new byte[2]);
        }
        LruCache<String, ArrayList<byte[]>> lru = (LruCache<String, ArrayList<byte[]>>) cache.get(new AudioMixCore());
        lru.put("long.mp3", frames);
        // The cache size is 100000, the total byte count, not 1, so the cache measures each entry
        // by its bytes.
        assertEquals(100000, lru.size());
    }

}
