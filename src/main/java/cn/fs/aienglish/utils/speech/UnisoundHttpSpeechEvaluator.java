/*
 * Sends recorded audio to a remote speech-evaluation endpoint until a high enough score comes
 * back. Callers pass raw audio chunks to writeAudio. A record loop on its own IO worker drains the
 * queue into mSoundBytes, a rolling buffer that keeps only the newest SOUND_PER_SIZE bytes. Every
 * 500 ms, todeal copies that buffer, writes it to a PCM file, converts the file to MP3 and posts
 * it with the target text. Replies are scored through ScoreCalcuateUtils, and the first adjusted
 * score above 70 stops the session and goes to the callback. The buffer is shared between threads
 * under mWriteBufferObj, and a session runs from start() to stop().
 */
package cn.fs.aienglish.utils.speech;

import cn.fs.aienglish.FsApplication;
import cn.fs.aienglish.data.remote.FsRetrofitFactory;
import cn.fs.aienglish.data.remote.response.HivoiceEvalRespMsg;
import cn.fs.aienglish.utils.log.FsLog;
import cn.fs.aienglish.utils.mp3.Mp3Converter;
import cn.fs.aienglish.utils.mp3.Mp3ConverterUtils;
import cn.fs.aienglish.utils.rxbus.RxSubscriptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UnisoundHttpSpeechEvaluator {

    /**
     * 128000 bytes; the rolling buffer never grows beyond this, so each upload carries at most the
     * newest 128000 bytes of audio.
     */
    private static final int SOUND_PER_SIZE = 160 * 50 * 16;
    private static final String MP3_BUFFER_FOLDER = "mp3Buffers";
    private static final String PCM_BUFFER_FOLDER = "pcmBuffers";
    /**
     * Timestamps to the millisecond name both the PCM and the MP3 files.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmss_S");

    /**
     * Created by the first start(); until then writeAudio drops its input.
     */
    private ConcurrentLinkedQueue<byte[]> mAudioQueue;
    /**
     * Always replaced as a whole under mWriteBufferObj, never changed in place, so readers that
     * copy it under the same lock get a consistent snapshot.
     */
    private byte[] mSoundBytes;
    private Object mWriteBufferObj = new Object();
    // Guards the record loop's exit against a start() that would reuse the exiting loop.
    private Object mRecordLoopObj = new Object();
    /**
     * Set by the record loop when it exits after stop(), and reset by start().
     */
    private volatile boolean mRecordAudioDone = false;
    private Object mRecordObject = new Object();
    /**
     * Ends the upload ticks in todeal and the convertAudioToMp3 loop.
     */
    private volatile boolean mPerformDetailDone = false;
    /**
     * Tells the record loop to exit at the first empty poll.
     */
    private volatile boolean mAllDone = false;
    /**
     * Read when a conversion finishes, not when its tick fires, so a start() with new text in
     * between sends the new text.
     */
    private String mText = "";
    private Callback mHttpScoreCallback;

    /**
     * Creates the worker once and returns the same one afterwards, so every record loop runs on
     * that worker.
     */
    public Scheduler.Worker getRecordAudioThread(){
        if(mRecordAudioWorker == null){
            mRecordAudioWorker = Schedulers.io().createWorker();
        }
        return mRecordAudioWorker;
    }

    public Scheduler.Worker getDealAudioThread(){
        if(mDealAudioWorker == null){
            mDealAudioWorker = Schedulers.io().createWorker();
        }
        return mDealAudioWorker;
    }

    private Scheduler.Worker mRecordAudioWorker = null;
    private Scheduler.Worker mDealAudioWorker = null;

    /**
     * Drops buffered and queued audio from any earlier session before clearing the flags. todeal
     * starts only when no upload ticker is live; stop() clears that field, so the next start()
     * creates a new one.
     */
    public void start(String text, Callback callback){
        mHttpScoreCallback = callback;
        FsLog.d("start->text:{}", text);
        mText = text;
        if(mAudioQueue == null){
            mAudioQueue = new ConcurrentLinkedQueue<>();
        }
        synchronized (mWriteBufferObj){
            mSoundBytes = null;
        }
        mAudioQueue.clear();
        // The record loop is reused when already running; it only exits after stop(), so a start()
        // without an earlier stop() keeps the same loop. Under the loop's lock, either the old loop
        // sees mAllDone cleared and goes on, or it has exited and a new one is scheduled.
        synchronized (mRecordLoopObj) {
            mAllDone = false;
            mRecordAudioDone = false;
            if(mRecordAudioRxSub == null) {
                mRecordAudioRxSub = getRecordAudioThread().schedule(new Action0() {
                    @Override
                    public void call() {
                        audioRunnable.run();
                    }
                });
                RxSubscriptions.add(mRecordAudioRxSub);
            }
        }
        mPerformDetailDone = false;
        if(mPerformDetailRxSub == null) {
            todeal();
        }
    }

    public void stop(){
        FsLog.d("stop http speech");
        // The record loop is not cancelled here; it keeps draining queued chunks and exits at the
        // first empty poll after this flag is set.
        mAllDone = true;
        mPerformDetailDone = true;
        // Removing the ticker stops new uploads, but conversions and requests already under way
        // still finish and can still deliver a result.
        if(mPerformDetailRxSub != null){
            RxSubscriptions.remove(mPerformDetailRxSub);
            mPerformDetailRxSub = null;
        }
    }

    /**
     * Chunks are queued as given and copied later by the record loop, so a caller must not reuse
     * an array after passing it in.
     */
    public void writeAudio(byte[] audioData) {
        if(mAudioQueue != null) {
            mAudioQueue.add(audioData);
        }
    }

    private Subscription mRecordAudioRxSub;
    private Subscription mPerformDetailRxSub;

    Runnable audioRunnable = new Runnable() {
        @Override
        public void run() {
            FsLog.i("audioRunnable->start run...");
            byte[] audioBuffer;
            while(true){
                // While the queue is empty and stop() has not been called, the loop polls again at
                // once, without waiting.
                audioBuffer = mAudioQueue.poll();
                if(audioBuffer == null){
                    synchronized (mRecordLoopObj) {
                        if(mAllDone){
                            FsLog.d("audioRunnable will break...");
                            mRecordAudioDone = true;
                            if(mRecordAudioRxSub != null){
                                RxSubscriptions.remove(mRecordAudioRxSub);
                                mRecordAudioRxSub = null;
                            }
                            break;
                        }
                    }
                }else{
                    synchronized (mWriteBufferObj){
                        byte[] destBytes;
                        if(mSoundBytes == null){
                            destBytes = new byte[audioBuffer.length];
                            System.arraycopy(audioBuffer, 0, destBytes, 0, audioBuffer.length);
                            FsLog.d("copy src data,buffer length:{}", audioBuffer.length);
                        }else if((mSoundBytes.length + audioBuffer.length) > SOUND_PER_SIZE){
                            destBytes = new byte[SOUND_PER_SIZE];
                            System.arraycopy(mSoundBytes, mSoundBytes.length - (SOUND_PER_SIZE - audioBuffer.length),
                                    destBytes, 0, SOUND_PER_SIZE - audioBuffer.length);
                            System.arraycopy(audioBuffer, 0, destBytes, SOUND_PER_SIZE - audioBuffer.length, audioBuffer.length);
                            FsLog.d("append src apart data,src buffer length:{}", audioBuffer.length);
                        }else{
                            destBytes = new byte[mSoundBytes.length + audioBuffer.length];
                            System.arraycopy(mSoundBytes, 0, destBytes, 0, mSoundBytes.length);
                            System.arraycopy(audioBuffer, 0, destBytes, mSoundBytes.length, audioBuffer.length);
                            FsLog.d("append src data,src buffer length:{}", audioBuffer.length);
                        }
                        // Built and assigned under the lock, so a reader sees either the old
                        // buffer or the new one in full.
                        mSoundBytes = new byte[destBytes.length];
                        System.arraycopy(destBytes, 0, mSoundBytes, 0, destBytes.length);
                        FsLog.d("copy data to soundbytes,buffer length:{}", mSoundBytes.length);
                    }
                }
            }
        }
    };

    /**
     * Synchronous form of the upload step: every 500 ms until mPerformDetailDone, it copies the
     * buffer, writes a PCM file and converts it to MP3 with Mp3Converter on the same thread. It
     * sends nothing.
     */
    Runnable convertAudioToMp3 = new Runnable() {
        @Override
        public void run() {
            FsLog.d("convertAudioToMp3->start run...");
            while(!mPerformDetailDone){
                byte[] soundBytes = new byte[0];
                synchronized (mWriteBufferObj){
                    if(mSoundBytes != null){
                        soundBytes = new byte[mSoundBytes.length];
                        System.arraycopy(mSoundBytes, 0, soundBytes, 0, mSoundBytes.length);
                    }
                }
                if(soundBytes != null && soundBytes.length > 0) {
                    File extDir = FsApplication.getContext().getExternalFilesDir(MP3_BUFFER_FOLDER);
                    if (!extDir.exists()) {
                        extDir.mkdir();
                    }

                    String dstAudioFilePath = extDir.getAbsolutePath()
                            + File.separator + DATE_FORMAT.format(new Date()) + ".mp3";

                    String srcAudioFilePath = writePcmBufferIntoSdcard(soundBytes);
                    // 将 pcm 编码为 mp3; a PCM file that could not be written is not converted, and
                    // one that was is deleted once converted
                    if (srcAudioFilePath != null) {
                        Mp3Converter.init(16000, 1, 0, 16000, 32, 7);
                        Mp3Converter.convertMp3(srcAudioFilePath, dstAudioFilePath);
                        new File(srcAudioFilePath).delete();
                    }
                    FsLog.d("convertAudioToMp3->finish. {}", dstAudioFilePath);
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * takeUntil still passes on the tick on which mPerformDetailDone is first true, then
     * completes. Ticks move to an IO thread and do not wait for earlier conversions or requests,
     * so several can be under way at once. Each tick sends the whole current buffer, so uploads
     * overlap and the same audio is scored again as it slides through the window.
     */
    public void todeal() {
        mPerformDetailRxSub = Observable.interval(500, TimeUnit.MILLISECONDS)
                .takeUntil(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        FsLog.d("convertAudioToMp3->mPerformDetailDone:{}", mPerformDetailDone);
                        return mPerformDetailDone;
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        FsLog.d("convertAudioToMp3->after:{}", aLong);
                        // The session's callback is taken with its audio, so a reply that comes
                        // back after stop() and a new start() is not reported to the new session.
                        final Callback callback = mHttpScoreCallback;
                        byte[] soundBytes = new byte[0];
                        synchronized (mWriteBufferObj) {
                            if (mSoundBytes != null) {
                                soundBytes = new byte[mSoundBytes.length];
                                System.arraycopy(mSoundBytes, 0, soundBytes, 0, mSoundBytes.length);
                            }
                        }

                        FsLog.d("convertAudioToMp3->after_2:{}", aLong);
                        // Nothing is sent until the record loop has buffered some audio.
                        if(soundBytes == null || soundBytes.length <= 0) {
                            return;
                        }

                        FsLog.d("convertAudioToMp3->after_3:{}", aLong);
                        File extDir = FsApplication.getContext().getExternalFilesDir(MP3_BUFFER_FOLDER);
                        if (!extDir.exists()) {
                            extDir.mkdir();
                        }

                        final String dstAudioFilePath = extDir.getAbsolutePath()
                                + File.separator + DATE_FORMAT.format(new Date()) + ".mp3";

                        final String srcAudioFilePath = writePcmBufferIntoSdcard(soundBytes);
                        if (srcAudioFilePath == null) {
                            return;
                        }
                        // Conversion is asynchronous; httpEval runs from the listener once the MP3
                        // file is written, and the PCM file is then deleted.
                        Mp3ConverterUtils.getInstance().convertPcmToMp3(srcAudioFilePath, dstAudioFilePath,
                                16000,
                                1,
                                16000,
                                new Mp3ConverterUtils.Mp3ConverterListener() {
                                    @Override
                                    public void onConverterFinish() {
                                        FsLog.d("convertAudioToMp3->finish. {}", dstAudioFilePath);
                                        new File(srcAudioFilePath).delete();
                                        httpEval(dstAudioFilePath, mText, callback);
                                    }
                                });
                    }
                });
        RxSubscriptions.add(mPerformDetailRxSub);
    }

    /**
     * Files are named by timestamp to the millisecond; two writes in the same millisecond share a
     * name and the later one overwrites.
     */
    private String writePcmBufferIntoSdcard(byte[] buffer){
        // PCM files go in their own folder, apart from the MP3s, and their names have no
        // extension.
        File extDir = FsApplication.getContext().getExternalFilesDir(PCM_BUFFER_FOLDER);
        if (!extDir.exists()) {
            extDir.mkdir();
        }
        // On a write failure null is returned, so no missing or partial file is converted.
        String pcmFilePath = extDir.getAbsolutePath() + File.separator + DATE_FORMAT.format(new Date());
        FsLog.d("writePcmBufferIntoSdcard->path:{}", pcmFilePath);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pcmFilePath);
            fos.write(buffer, 0, buffer.length);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            pcmFilePath = null;
        } catch (IOException e) {
            e.printStackTrace();
            pcmFilePath = null;
        }finally{
            if(fos != null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return pcmFilePath;
    }

    /**
     * Posts one multipart form holding the target text, mode "D" and the MP3 as part "voice". Each
     * request gets a new random UUID as its id.
     */
    private void httpEval(String filePath, String text, final Callback callback){
        final File mp3AudioFile = new File(filePath);
        String requestId = UUID.randomUUID().toString();
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("text", text)//文本
                .addFormDataPart("mode", "D")//评测句子类型
                .addFormDataPart("voice", mp3AudioFile.getName(),
                        RequestBody.create(MediaType.parse("audio/*"), mp3AudioFile)).build();

        // Replies are observed on the main thread, so the callback and the stop() it may trigger
        // both run there.
        FsRetrofitFactory.getInstance()
                .getHivoiceApi()
                .httpEval(requestId,
                        "YOUR_HIVOICE_APP_KEY",
                        "userid",
                        multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HivoiceEvalRespMsg>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The MP3 is deleted on either outcome; an error reaches no callback, and
                        // the next tick simply sends again.
                        FsLog.e(e);
                        mp3AudioFile.delete();
                    }

                    @Override
                    public void onNext(HivoiceEvalRespMsg hivoiceEvalRespMsg) {
                        FsLog.d("receive hivoice api...");
                        mp3AudioFile.delete();
                        if(hivoiceEvalRespMsg != null){
                            FsLog.d("receive hivoice api not null");
                            // Compared with the callback captured at the tick, so a reply from an
                            // earlier session whose callback a later start() replaced is dropped.
                            // The field is also null after a result is delivered, so only the
                            // first passing reply reports.
                            if(mHttpScoreCallback != null && mHttpScoreCallback == callback){
                                FsLog.d("callback not null");
                                // The threshold applies to the adjusted score. At 70 or below
                                // nothing is reported and uploads continue. With the default
                                // mapping, a raw 30 gives 72 and passes, and a raw 20 gives 68 and
                                // does not.
                                if (ScoreCalcuateUtils.getInstance().getScore(hivoiceEvalRespMsg.score) > 70) {
                                    stop();
                                    FsLog.d("receive hivoice score > 70");
                                    // Reports code 200, the adjusted score and the raw score.
                                    // Clearing the callback afterwards stops later replies that
                                    // are still under way from reporting again.
                                    mHttpScoreCallback.onResult(200, ScoreCalcuateUtils.getInstance().getScore(hivoiceEvalRespMsg.score), hivoiceEvalRespMsg.score);
                                    mHttpScoreCallback = null;
                                    FsLog.d("receive hivoice score callback finish...");
                                }
                            }else{
                                FsLog.d("callback is null");
                            }

                        }
                    }
                });
    }

    /**
     * Receives a result code, the score adjusted by ScoreCalcuateUtils, and the raw score returned
     * by the service.
     */
    public interface Callback{
        void onResult(int code, double score, double hivoice_score);
    }

}
