/*
 * Runs pcm-to-mp3 jobs one after another on a single RxJava worker thread, created on first use,
 * and then calls the listener on that thread. Each job rewrites Mp3Converter's static settings
 * before converting. A channel count of 1 selects mono mode and any other count selects joint
 * stereo, always at 32 kbps and low quality.
 */
package cn.fs.aienglish.utils.mp3;

import de.sciss.jump3r.lowlevel.LameEncoder;

import rx.Scheduler;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * pcm 转 mp3：在单独的线程里编码，完成后回调
 */
public class Mp3ConverterUtils {

    private static final Mp3ConverterUtils mInstance = new Mp3ConverterUtils();

    private Scheduler.Worker mConvertWorker;

    public static Mp3ConverterUtils getInstance() {
        return mInstance;
    }

    private synchronized Scheduler.Worker getConvertThread() {
        // Synchronized lazy creation, so concurrent first calls share one worker and jobs stay in
        // submission order.
        if (mConvertWorker == null) {
            mConvertWorker = Schedulers.newThread().createWorker();
        }
        return mConvertWorker;
    }

    public void convertPcmToMp3(final String pcmPath, final String mp3Path, final int inSampleRate, final int channels,
                                final int outSampleRate, final Mp3ConverterListener listener) {
        getConvertThread().schedule(new Action0() {
            @Override
            public void call() {
                Mp3Converter.init(inSampleRate, channels, channels == 1 ? LameEncoder.CHANNEL_MODE_MONO
                        : LameEncoder.CHANNEL_MODE_JOINT_STEREO, outSampleRate, 32,
                        LameEncoder.QUALITY_LOW);
                Mp3Converter.convertMp3(pcmPath, mp3Path);
                // Also called when the conversion failed, since convertMp3 only logs IO errors.
                listener.onConverterFinish();
            }
        });
    }

    public interface Mp3ConverterListener {
        void onConverterFinish();
    }
}
