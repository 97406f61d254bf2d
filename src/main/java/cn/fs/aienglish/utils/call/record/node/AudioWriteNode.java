package cn.fs.aienglish.utils.call.record.node;

import android.os.Environment;

import cn.fs.aienglish.utils.log.FsLog;
import cn.fs.aienglish.utils.steam.PipeInputStream;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AudioWriteNode {

    public static final String PCM = "pcm";
    public static final String MP3 = "mp3";

    private final static Logger log = LoggerFactory.getLogger(AudioWriteNode.class);


    private boolean mIsRecieve = false;
    // Set when a chunk could not be written, so the recording is known to be incomplete.
    private boolean mWriteFailed = false;
    private final Object mLock = new Object();

    private String mCurrentFilePath;


    private PipeInputStream mTempInputStream;
    private PipeInputStream.OutputStreamEx mTempOutputStream;
    private Thread mSaveToFileThread;

    private ConcurrentLinkedQueue<byte[]> mSaveToFileQueue;


    public AudioWriteNode() {

        // A 6400-byte buffer is 0.2 s of 16 kHz mono 16-bit audio.
        mTempInputStream = new PipeInputStream(6400);
        mTempOutputStream = mTempInputStream.getOutputStream();
        mSaveToFileQueue = new ConcurrentLinkedQueue<>();
    }


    public void writeAudio(byte[] data) {

        mSaveToFileQueue.add(data);
    }

    public void startSaveFile() {

        mCurrentFilePath = getOutputAudioFilePath(PCM);
        mIsRecieve = true;
        mWriteFailed = false;

        // Drains the queue into the pcm file until stopped or interrupted
        mSaveToFileThread = new Thread(new Runnable() {
            @Override
            public void run() {

                // Busy-polls the queue, holding mLock on each pass, until stopSaveFile clears
                // mIsRecieve or interrupts the thread.
                while (true) {

                    if (!mIsRecieve) {
                        return;
                    }

                    synchronized (mLock) {

                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }

                        if (mTempOutputStream == null
                                || mSaveToFileQueue.isEmpty()) {

                            continue;
                        }

                        final byte[] audio = mSaveToFileQueue.poll();

                        try {

                            if (audio != null && audio.length > 0) {

                                // 1280 bytes is 40 ms at 16 kHz mono 16-bit; larger chunks are
                                // logged but still written.
                                if (audio.length > 640 * 2) {
                                    FsLog.e(log, "audio put too big {}", audio.length);
                                }
                                writeAudioFile(mCurrentFilePath, audio);
                            } else {
                                FsLog.e("audio is null ,path " + mCurrentFilePath);
                            }


                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
        mSaveToFileThread.start();
    }


    public String stopSaveFile() {

        // Stopping under mLock means no write is in progress once the flag is cleared. Chunks
        // still queued at that moment are written before the path is returned, so the file is
        // complete and a later recording starts from an empty queue.
        synchronized (mLock) {

            mIsRecieve = false;
            byte[] audio;
            while ((audio = mSaveToFileQueue.poll()) != null) {
                writeAudioFile(mCurrentFilePath, audio);
            }

            if (mSaveToFileThread != null) {

                mSaveToFileThread.interrupt();
                mSaveToFileThread = null;
            }
        }

        // A recording with a chunk that could not be written is incomplete: its file is deleted
        // and no path is returned.
        if (mWriteFailed) {
            new File(mCurrentFilePath).delete();
            return null;
        }
        return mCurrentFilePath;
    }

    /**
     * Opens, appends and closes the file for every chunk, so each call returns 0 on success and 1
     * if the write or close failed; a failure also marks the recording as incomplete.
     */
    private int writeAudioFile(String filePath, byte[] data) {
        RandomAccessFile randomFile = null;
        int result = 1;

        try {
            File file = new File(filePath);
            if (!file.exists()) {
                // Assumes the path contains '/', which holds for every path built by
                // getOutputAudioFilePath.
                String fileDir = filePath.substring(0, filePath.lastIndexOf("/"));
                File dir = new File(fileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }

            randomFile = new RandomAccessFile(filePath, "rw");

            long audioLength = randomFile.length();
            if(audioLength == 0) {
                FsLog.d(log, "xunfei writeAudioFile start");
            }
            // Seeking to the current length turns the "rw" open into an append.
            randomFile.seek(audioLength);
            randomFile.write(data, 0, data.length);

            result = 0;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        } finally {
            try {
                if (randomFile != null) {
                    randomFile.close();
                }

            } catch (Exception e) {
                result = 1;
            }
        }

        if (result != 0) {
            mWriteFailed = true;
        }
        return result;
    }


    public String getOutputAudioFilePath(String exName) {
        // The node's own hash keeps two recordings that start at the same moment in separate
        // files.
        String date = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + "-" + Integer.toHexString(hashCode());

        String fileRoot;
        String sdStatus = Environment.getExternalStorageState();
        // Falls back to a path at the filesystem root only when storage is unmounted and
        // removable.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()) { // 检测sd是否可用
            fileRoot = "/tencent/com/tencent/mobileqq/avsdk/";
        } else {
            fileRoot = Environment.getExternalStorageDirectory() + "/tencent/com/tencent/mobileqq/avsdk/";
        }

        return fileRoot + "MIC_" + date + "." + exName;
    }

}
