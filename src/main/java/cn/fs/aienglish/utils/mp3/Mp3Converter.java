/*
 * Encodes a whole raw 16-bit signed PCM file to mp3 with jump3r, resampling first when the input
 * and output rates differ. The settings live in static fields that init overwrites and convertMp3
 * reads. Both methods are synchronized on the class, so init cannot change settings partway
 * through a conversion. The defaults are 16 kHz mono in and out, 32 kbps, low quality.
 */
package cn.fs.aienglish.utils.mp3;

import cn.fs.aienglish.utils.log.FsLog;
import cn.fs.aienglish.utils.resample.Resample;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.sound.sampled.AudioFormat;

/**
 * 16 位 PCM 文件转 mp3（jump3r，纯 Java 的 LAME）
 */
public class Mp3Converter {

    private static int sInSampleRate = 16000;
    private static int sInChannels = 1;
    private static int sMode = LameEncoder.CHANNEL_MODE_MONO;
    private static int sOutSampleRate = 16000;
    private static int sOutBitrate = 32;
    private static int sQuality = LameEncoder.QUALITY_LOW;

    /**
     * @param mode    LAME 声道模式：0 立体声，1 联合立体声，2 双声道，3 单声道
     * @param quality LAME 质量：0 最好 ... 9 最快
     */
    public static synchronized void init(int inSampleRate, int inChannels, int mode, int outSampleRate,
                                         int outBitrate, int quality) {
        sInSampleRate = inSampleRate;
        sInChannels = inChannels;
        sMode = mode;
        sOutSampleRate = outSampleRate;
        sOutBitrate = outBitrate;
        sQuality = quality;
    }

    public static synchronized void convertMp3(String pcmPath, String mp3Path) {
        try {
            // Reads the entire file into memory, so memory use grows with file length.
            byte[] pcm = Files.readAllBytes(Paths.get(pcmPath));
            if (sOutSampleRate != sInSampleRate) {
                pcm = resample(pcm);
            }
            // Uses the output rate because pcm is already resampled by now. The last two
            // constructor arguments mean signed, little-endian samples.
            LameEncoder encoder = new LameEncoder(new AudioFormat(sOutSampleRate, 16, sInChannels, true, false),
                    sOutBitrate, sMode, sQuality, false);
            byte[] buffer = new byte[encoder.getMP3BufferSize()];
            int chunk = encoder.getPCMBufferSize();
            try (OutputStream mp3 = new FileOutputStream(mp3Path)) {
                // Feeds the encoder chunks of at most getPCMBufferSize bytes. For example, 10000
                // bytes with a chunk of 4608 go in as 4608, 4608 and 784.
                for (int offset = 0; offset < pcm.length; offset += chunk) {
                    int written = encoder.encodeBuffer(pcm, offset, Math.min(chunk, pcm.length - offset), buffer);
                    mp3.write(buffer, 0, written);
                }
                // encodeFinish flushes the frames still held in the encoder, then its output is
                // written as the tail of the file.
                mp3.write(buffer, 0, encoder.encodeFinish(buffer));
            } finally {
                encoder.close();
            }
        } catch (IOException e) {
            // Read and write errors are only logged, and the method returns normally, so the
            // caller cannot tell that the conversion failed.
            FsLog.e(e);
        }
    }

    private static byte[] resample(byte[] pcm) {
        Resample resample = new Resample();
        resample.resample_init(sInChannels, sInSampleRate, sInChannels, sOutSampleRate);
        // The output capacity is the input length scaled by the rate ratio, plus 64 bytes of
        // slack. For example, 32000 bytes going from 16000 to 8000 Hz gives 16064. The long cast
        // keeps length times rate from overflowing int.
        ByteBuffer out = ByteBuffer.allocate((int) ((long) pcm.length * sOutSampleRate / sInSampleRate) + 64);
        int length = resample.resample_do(ByteBuffer.wrap(pcm), out, pcm.length);
        resample.destory();
        // Trims the buffer to the byte count the resampler reports it wrote.
        return Arrays.copyOf(out.array(), length);
    }
}
