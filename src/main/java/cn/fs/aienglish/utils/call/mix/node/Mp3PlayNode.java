/*
 * Decodes an audio file on a background thread and serves it as 20 ms PCM chunks. startPlay
 * launches decode, which reads the file from disk or else from the app's assets through
 * MediaExtractor and MediaCodec. When the source is not mono 44100 Hz it converts the audio with
 * Resample, then appends 1764-byte chunks to a shared list. getData walks that list by index while
 * it grows and, once decodeDone is set, follows Mp3CachePlayNode's end and loop rules. stop only
 * raises sawOutputEOS, which the decode loop checks on each pass.
 */
package cn.fs.aienglish.utils.call.mix.node;

import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;

import cn.fs.aienglish.FsApplication;
import cn.fs.aienglish.utils.log.FsLog;
import cn.fs.aienglish.utils.resample.Resample;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.concurrent.CopyOnWriteArrayList;

public class Mp3PlayNode extends BaseNode {

    private String mAudioPath;
    private boolean mIsLoop;
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmss_S");

    private PipedInputStream mResampleInputStream;
    private PipedOutputStream mResampleOutputStream;
    private PipedInputStream mMp3PipedInputStream;
    private PipedOutputStream mMp3PipedOutputStream;
    /**
     * The decode thread appends to this list while getData reads it on the caller's thread; the
     * copy-on-write list lets size checks and gets run during appends.
     */
    private CopyOnWriteArrayList<byte[]> mDecodeAudioList;
    /**
     * mInput receives one decoded output buffer and mOutput the resampled bytes; without a
     * resampler mOutput is replaced by mInput itself. A decoded buffer must fit in 4608 bytes, or
     * put throws BufferOverflowException.
     */
    private ByteBuffer mOutput;
    private ByteBuffer mInput;
    /**
     * Created in decode only when the source is not mono 44100 Hz, and released when the decode
     * loop exits.
     */
    private Resample mFsResample;
    /**
     * Leftover bytes shorter than one chunk, carried into the next decoded buffer; bytes still
     * held here when the stream ends never reach the list.
     */
    private byte[] m20msAudioCacheBytes = null;
    private boolean mMp3FinishInterrupt = false;
    private static final int PER_AUDIO_CACHE_LENGTH = 1764;//20ms of 16-bit mono audio at 44100 Hz

    public Mp3PlayNode(String identifier, String audioPath, boolean isLoop) {
        super(identifier);
        this.mIsLoop = isLoop;
        this.mAudioPath = audioPath;

        mDecodeAudioList = new CopyOnWriteArrayList<byte[]>();
        mInput = ByteBuffer.allocate(4608);
        mOutput = ByteBuffer.allocate(4608);
        mMp3PipedInputStream = new PipedInputStream(40960);
        try {
            mMp3PipedOutputStream = new PipedOutputStream(mMp3PipedInputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mResampleInputStream = new PipedInputStream(40960);
        try {
            mResampleOutputStream = new PipedOutputStream(mResampleInputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Index of the last chunk returned, -1 before the first; it is shared between getData and
     * startPlay.
     */
    int playDataIndex = -1;
    boolean playDone = false;
    /**
     * Ends the decode loop; the codec's end-of-stream flag sets it, and so does stop.
     */
    boolean sawOutputEOS = false;

    /**
     * The current decode thread; startPlay joins it before starting a new one.
     */
    private Thread mDecodeThread;

    /**
     * A second call only rewinds playback once decoding has finished. A decode still running is
     * kept; one that stop ended early is waited for and started again from the beginning. It
     * always returns -1.
     */
    public synchronized int startPlay() {
        playDataIndex = -1;
        playDone = false;
        // Traced cases: on the first call the thread is null, so decoding starts. A call during
        // decoding sees sawOutputEOS false and only rewinds the index. After stop, sawOutputEOS is
        // true, so decoding restarts. Once decodeDone is set, the full list is just replayed.
        if (!decodeDone && (mDecodeThread == null || sawOutputEOS)) {
            if (mDecodeThread != null) {
                try {
                    // The join lets the old loop exit and release its codec before the flags are
                    // reset. Resetting sawOutputEOS to false first could keep the old loop running
                    // beside the new one.
                    mDecodeThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            sawInputEOS = false;
            sawOutputEOS = false;
            // The new decode rebuilds the list from the start, so earlier chunks and carried bytes
            // are dropped.
            mDecodeAudioList.clear();
            m20msAudioCacheBytes = null;
            mDecodeThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // A decode that cannot run at all ends playback instead of leaving getData
                    // waiting for chunks.
                    if (!decode()) {
                        decodeDone = true;
                    }
                }
            });
            mDecodeThread.start();
        }
        return -1;
    }

    @Override
    public void stop() {
        // The decode loop sees the flag at the top of its next pass, after at most two 8 ms waits.
        // decodeDone stays false, so getData keeps handing out the chunks already decoded and then
        // returns null.
        sawOutputEOS = true;
    }

    /**
     * sawInputEOS stops input feeding once the extractor is exhausted. decodeDone marks a finished
     * or impossible decode, switches getData to its final-list mode and keeps startPlay from
     * decoding again.
     */
    boolean sawInputEOS = false;
    boolean decodeDone = false;

    /**
     * Returns false when nothing could be set up: an empty path, neither a file nor an asset, no
     * audio track, or an IOException. It returns true after the loop exits, either at end of
     * stream or after stop.
     */
    private boolean decode() {
        if (TextUtils.isEmpty(mAudioPath)) {
            return false;
        }
        FsLog.d("decode->url:{}", mAudioPath);

        File file = new File(mAudioPath);
        // A path that exists on disk is read directly; any other path is tried as an asset name.
        file = file.exists() ? file : null;

        AssetFileDescriptor afd = null;
        if (file == null) {
            try {
                afd = FsApplication.getContext().getAssets().openFd(mAudioPath);
            } catch (IOException e) {
                afd = null;
                e.printStackTrace();
            }
        }

        if (file == null && afd == null) {
            return false;
        }

        MediaExtractor extractor = null;
        MediaCodec codec = null;
        try {
            extractor = new MediaExtractor();
            if (file != null) {
                extractor.setDataSource(mAudioPath);
            } else {
                extractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            }

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            MediaFormat format = null;
            // Only the first track whose MIME type starts with "audio/" is selected; any other
            // tracks are ignored.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    format = trackFormat;
                    extractor.selectTrack(i);
                    break;
                }
            }

            if (format == null) {
                extractor.release();
                return false;
            }
            if (mFsResample == null) {
                int channCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                int sampRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                // For example, a stereo 48000 Hz source gets resample_init(2, 48000, 1, 44100),
                // while a mono 44100 Hz source gets no resampler and its decoded bytes are used as
                // they are.
                if (channCount != 1 || sampRate != 44100) {
                    mFsResample = new Resample();
                    mFsResample.resample_init(channCount, sampRate, 1, 44100);
                }

            }
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();

            // Each pass feeds at most one input buffer and drains at most one output buffer, each
            // waiting up to 8000 microseconds (8 ms).
            while (!sawOutputEOS) {
                if (!sawInputEOS) {
                    int inputIndex = codec.dequeueInputBuffer(8000);
                    // A negative index means no input buffer was free within the wait; the next
                    // pass tries again.
                    if (inputIndex >= 0) {
                        ByteBuffer buffer;
                        // Before API 21 buffers come from the array getters, and the input buffer
                        // is cleared so readSampleData writes from position 0.
                        if (Build.VERSION.SDK_INT < 21) {
                            buffer = codec.getInputBuffers()[inputIndex];
                            ((Buffer) buffer).clear();
                        } else {
                            buffer = codec.getInputBuffer(inputIndex);
                        }
                        int sampleSize = extractor.readSampleData(buffer, 0);
                        // A negative size means the extractor has no samples left, so an empty
                        // buffer flagged END_OF_STREAM is queued; the codec then marks its last
                        // output buffer with the same flag.
                        if (sampleSize < 0) {
                            sawInputEOS = true;
                            codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        } else {
                            long presentationTimeUs = extractor.getSampleTime();
                            codec.queueInputBuffer(inputIndex, 0, sampleSize, presentationTimeUs, 0);
                            // advance moves to the next sample only after the current one has been
                            // queued.
                            extractor.advance();
                        }
                    }
                }
                int outputIndex = codec.dequeueOutputBuffer(info, 8000);
                // Negative results, such as a timeout or a format or buffer change, are skipped,
                // and the loop continues.
                if (outputIndex >= 0) {
                    // Config buffers carry no PCM. They are released and skipped, so the
                    // end-of-stream check below is not reached for them.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        codec.releaseOutputBuffer(outputIndex, false);
                        continue;
                    }
                    if (info.size != 0) {
                        ByteBuffer outBuf;
                        if (Build.VERSION.SDK_INT < 21) {
                            outBuf = codec.getOutputBuffers()[outputIndex];
                        } else {
                            outBuf = codec.getOutputBuffer(outputIndex);
                        }
                        ((Buffer) outBuf).position(info.offset);
                        ((Buffer) outBuf).limit(info.offset + info.size);
                        byte[] outData = new byte[info.size];
                        outBuf.get(outData);

                        ((Buffer) mInput).clear();
                        // After clear, put and flip, mInput's remaining count equals the decoded
                        // size, which is what the resampler is told to read.
                        mInput.put(outData, 0, outData.length);
                        ((Buffer) mInput).flip();
                        ((Buffer) mInput).mark();

                        int len = outData.length;
                        if (mFsResample == null) {
                            mOutput = mInput;
                        } else {
                            // len becomes the count of resampled bytes; the copy below reads that
                            // many bytes from the start of mOutput's backing array.
                            len = mFsResample.resample_do(mInput, mOutput, mInput.remaining());
                        }
                        // A call to the resampler that yields no bytes adds no chunk; the output buffer
                        // is still released and checked for the end flag below.
                        if (len > 0) {
                            int cacheLength = m20msAudioCacheBytes == null ? 0 : m20msAudioCacheBytes.length;
                            byte[] newAudioBytes = new byte[cacheLength + len];
                            if (cacheLength > 0) {//only if len>0 we need to add cache bytes
                                System.arraycopy(m20msAudioCacheBytes, 0, newAudioBytes, 0, m20msAudioCacheBytes.length);
                            }
                            System.arraycopy(mOutput.array(), mOutput.arrayOffset(), newAudioBytes, cacheLength, len);
                            // Worked example: 1000 carried bytes plus len 4000 gives 5000. count =
                            // 2 adds two 1764-byte chunks (3528 bytes), and 1472 bytes are carried
                            // forward. With nothing carried and len 1000, count is 0 and all 1000
                            // bytes are carried.
                            int count = newAudioBytes.length / PER_AUDIO_CACHE_LENGTH;//use this number to crop original byte audios
                            if (count == 0) {//not enough 1764 bytes
                                m20msAudioCacheBytes = new byte[newAudioBytes.length];
                                System.arraycopy(newAudioBytes, 0, m20msAudioCacheBytes, 0, newAudioBytes.length);
                            } else {
                                for (int i = 0; i < count; i++) {
                                    byte[] audioPart = new byte[PER_AUDIO_CACHE_LENGTH];
                                    System.arraycopy(newAudioBytes, i * PER_AUDIO_CACHE_LENGTH, audioPart, 0, audioPart.length);
                                    mDecodeAudioList.add(audioPart);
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
                    }
                    codec.releaseOutputBuffer(outputIndex, false);
                    // Output end of stream means all input has been decoded. The loop ends,
                    // getData switches to final-list mode and the listener receives the complete
                    // chunk list.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        // end of stream
                        FsLog.d("saw output EOS.");
                        sawOutputEOS = true;
                        mMp3FinishInterrupt = true;
                        decodeDone = true;
                        getStatusListener().onDecodeFinish(mAudioPath,mDecodeAudioList);
                    }
                }
            }
            // Released on loop exit, so the next decode builds a fresh resampler for the current
            // source format.
            if (mFsResample != null) {
                mFsResample.destory();
                mFsResample = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The codec, the extractor, the pipe and an asset's descriptor are released on every
            // exit from the try block, whether decoding ends or an IOException is thrown.
            if (codec != null) {
                codec.release();
            }
            if (extractor != null) {
                extractor.release();
            }
            try {
                mMp3PipedOutputStream.close();
                if (afd != null) {
                    afd.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    private static final String PCM_BUFFER_FOLDER = "decodePcmBuffers";


    /**
     * Appends the buffer to the file at outputPath, opened in append mode. Errors are printed, and
     * the path is returned either way.
     */
    private String writePcmBufferIntoSdcard(byte[] buffer, String outputPath) {
        FsLog.d("writePcmBufferIntoSdcard->path:{}", outputPath);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(outputPath, true);
            os.write(buffer, 0, buffer.length);
            os.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return outputPath;
    }

    @Override
    public byte[] getData() {
        if (playDone) {
            return null;
        }
        // Once decoding is done the full list is known and playback follows the same end-and-loop
        // rules as Mp3CachePlayNode: it ends after the last chunk, also one already handed out
        // while decoding ran.
        if (decodeDone) {
            // Worked example: with 3 chunks and index 2, 3 >= 3 ends playback, or restarts at
            // index 0 when looping.
            if(playDataIndex+1>=mDecodeAudioList.size()){
                if(!mIsLoop){
                    playDone=true;
                    if(getStatusListener()!=null){
                        getStatusListener().onStatus(this,NodeStatusListener.PLAY_DONE);
                    }
                    return null;
                }else {
                    playDataIndex=-1;
                }
            }
            playDataIndex++;
            if (playDataIndex == 0) {
                playTime++;
                if (getStatusListener() != null && playTime == 1) {
                    getStatusListener().onStatus(this, NodeStatusListener.PLAY_START);
                }
            }

            return mDecodeAudioList.get(playDataIndex);
        } else {
            // The guard is a bounds check on the next index: with 3 chunks and index 1, chunk 2 is
            // returned; with index 2 it returns null. This null only means the decoder is behind,
            // so playDone stays unset and later calls resume.
            if (mDecodeAudioList != null && playDataIndex + 2 <= mDecodeAudioList.size()) {
                playDataIndex++;
                if (playDataIndex == 0) {
                    playTime++;
                    if (getStatusListener() != null && playTime == 1) {
                        getStatusListener().onStatus(this, NodeStatusListener.PLAY_START);
                    }
                }
                return mDecodeAudioList.get(playDataIndex);
            }
            return null;

        }
    }

    /**
     * startPlay never resets this counter, so PLAY_START fires only on the node's first pass.
     */
    int playTime=0;
}
