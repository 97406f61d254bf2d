package cn.fs.aienglish.utils.call.mix.node;

import cn.fs.aienglish.utils.log.FsLog;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * This node just puts user`s inputs into its cache and play them.
 */

public class InputPlayNode extends BaseNode {

    /**
     * Only putAudio adds to this queue and only getData polls it, each entry being one
     * volume-scaled 1764-byte chunk.
     */
    private ConcurrentLinkedQueue<byte[]> mDecodeAudioQueue;
    private byte[] m20msAudioCacheBytes = null;
    /**
     * 44100 samples/s * 2 bytes * 0.02 s = 1764 bytes per chunk.
     */
    private static final int PER_AUDIO_CACHE_LENGTH = 1764;//20ms of 16-bit mono audio at 44100 Hz
    private float mAudioVolume=1.0f;//range= [0.0,1.0]

    public InputPlayNode(String identifier) {
        super(identifier);
        mDecodeAudioQueue=new ConcurrentLinkedQueue<byte[]>();
    }

    @Override
    public byte[] getData() {
        if(mDecodeAudioQueue==null)return null;
        return mDecodeAudioQueue.poll();
    }


    /**
     * This is a method from outside, some audio frames will be sent too much frequently.
     * Some these frames maybe less than 1764 bytes, so we use 'm20msAudioCacheBytes' ,
     * to combine them into a longer bytes array until its length is bigger than 1764  bytes
     */
    public void putAudio(byte[] audioBytes, int bufferRead) {
        // Leftover bytes from the last call go in front of the new input so chunk edges carry over
        // between calls.
        int cacheLength = m20msAudioCacheBytes == null ? 0 : m20msAudioCacheBytes.length;
        byte[] newAudioBytes = new byte[cacheLength + bufferRead];
        if (cacheLength > 0) {//only if len>0 we need to add cache bytes
            System.arraycopy(m20msAudioCacheBytes, 0, newAudioBytes, 0, m20msAudioCacheBytes.length);
        }
        System.arraycopy(audioBytes, 0, newAudioBytes, cacheLength, bufferRead);
        // For example 1000 cached + 3000 new = 4000 bytes gives count 2 and a 472-byte remainder.
        int count = newAudioBytes.length / PER_AUDIO_CACHE_LENGTH;//use this number to crop original byte audios
        if (count == 0) {//not enough 1764 bytes
            m20msAudioCacheBytes = new byte[newAudioBytes.length];
            System.arraycopy(newAudioBytes, 0, m20msAudioCacheBytes, 0, newAudioBytes.length);
        } else {
            for (int i = 0; i < count; i++) {
                byte[] audioPart = new byte[PER_AUDIO_CACHE_LENGTH];
                System.arraycopy(newAudioBytes, i * PER_AUDIO_CACHE_LENGTH, audioPart, 0, audioPart.length);
                // When more than 30 chunks are waiting the whole backlog is dropped, keeping the
                // queue at 31 or fewer chunks.
                if(mDecodeAudioQueue.size()>30){
                    mDecodeAudioQueue.clear();
                    FsLog.d("clear audio queue,{}", getIdentifier());
                }
                // Volume is read per chunk, so a setVolume call takes effect from the next chunk.
                mDecodeAudioQueue.add(applyVolume(audioPart,audioPart.length,mAudioVolume));
            }
            int left = newAudioBytes.length - count * PER_AUDIO_CACHE_LENGTH;
            if (left > 0) {
                m20msAudioCacheBytes = new byte[left];
                System.arraycopy(newAudioBytes, count * PER_AUDIO_CACHE_LENGTH, m20msAudioCacheBytes, 0, m20msAudioCacheBytes.length);
            } else {
                m20msAudioCacheBytes = null;
            }
        }

    }

    @Override
    public boolean hasData() {
        if(mDecodeAudioQueue==null)return false;
        return mDecodeAudioQueue.size()>0;
    }

    /**
     * No range check is made; the loudness clamp in applyVolume bounds the result.
     */
    public void setVolume(float volume) {
        this.mAudioVolume = volume;
    }

    /**
     * Samples are read as little-endian 16-bit pairs, so len should be even; an odd len would read
     * past the end.
     */
    private byte[] applyVolume(byte[] audioBytes, int len, float volume) {
        byte[] bOut = new byte[audioBytes.length];
        for (int j = 0; j < len; j += 2) {
            // The product is kept as an int, so a sample pushed past the short range is clamped
            // below instead of wrapping around.
            int origin = (int) (getShort(audioBytes, j) * volume);
            // Results are clamped to 0x8100..0x7F00, a little inside the full short range.
            if (origin < SHRT_MIN) {
                origin = SHRT_MIN;
            } else if (origin > SHRT_MAX) {
                origin = SHRT_MAX;
            }
            bOut[j] = (byte) (origin & 0xFF);
            bOut[j + 1] = (byte) ((origin >> 8) & 0xFF);
        }
        return bOut;
    }

    private short getShort(byte[] buffer, int offset) {
        return (short) ((0xFF & buffer[offset])
                | (0xFF00 & (buffer[offset + 1] << 8)));
    }

    short SHRT_MAX = (short) 0x7F00;
    short SHRT_MIN = (short) 0x8100;
}
