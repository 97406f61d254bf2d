package cn.fs.aienglish.utils.resample;

import cn.fs.aienglish.utils.log.FsLog;

import java.nio.ByteBuffer;

public class Resample {
    private long nativeId;

    public void resample_init(int inCh, int inSamplerate, int outCh, int outSamplerate) {
        FsLog.d("resample_init...inputChannels:{},inputRate:{},outputChannels:{},outputRate:{}", inCh, inSamplerate, outCh, outSamplerate);
        nativeId = init(inCh, inSamplerate, outCh, outSamplerate);
    }

    public int resample_do(ByteBuffer inBuffer, ByteBuffer outBuffer, int inputsize) {
        return resample(nativeId, inBuffer, outBuffer, inputsize);
    }

    public void destory() {
        destory(nativeId);
    }

    private native long init(int inCh, int inSamplerate, int outCh, int outSamplerate);

    private native int resample(long id, ByteBuffer inBuffer, ByteBuffer outBuffer, int inputsize);

    private native long destory(long id);

}
