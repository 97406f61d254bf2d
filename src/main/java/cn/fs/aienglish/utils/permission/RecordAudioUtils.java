/*
 * Records microphone audio to a timestamped file whose path is fixed once in the constructor, so
 * every recording from one instance writes the same path. startRecording, stopRecording and
 * cancelRecording drive a single MediaRecorder held in a field. A failed setup or start leaves
 * startTime at 0, which stopRecording turns into a zero-length take. After stopping, getData reads
 * the whole file into memory and getTimeInterval reports the length in whole seconds.
 */
package cn.fs.aienglish.utils.permission;

import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import cn.fs.aienglish.utils.log.FsLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordAudioUtils {

    private static final String TAG = "RecordAudioUtils";
    private String mFileName = null;
    private MediaRecorder mRecorder = null;
    private boolean isRecording = false;

    private long startTime; // 开始录音时间
    private long timeInterval; //录音时间间隔

    /** 由扩展名生成录音文件路径 */
    private String getOutputAudioFilePath(String extension) {
        final String DATETIME_STR_FOR_FILE = "yyyy-MM-dd-hh-mm-ss";
        SimpleDateFormat formatter = new SimpleDateFormat(DATETIME_STR_FOR_FILE);
        Date nowDate = new Date();
        String date = formatter.format(nowDate);
        String strRefName = null;

        // External storage is used when mounted or built in; otherwise the same folder is taken as
        // an absolute path from the filesystem root.
        String filePath = Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())
                || !Environment.isExternalStorageRemovable() ? Environment
                .getExternalStorageDirectory() + "/tencent/com/tencent/mobileqq/avsdk/"
                : "/tencent/com/tencent/mobileqq/avsdk/";

        strRefName = filePath + "MIC_";

        // Gives a name shaped like <folder>MIC_<yyyy-MM-dd-hh-mm-ss>.<extension>.
        return strRefName + date + "." + extension;
    }

    public RecordAudioUtils() {
        mFileName = getOutputAudioFilePath("pcm");
    }

    public void startRecording() {

        // A recorder still held, running or left by a failed start, is released before a new
        // recorder is made, so only one holds the microphone.
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }

        try {

            // MediaRecorder needs this order: source, then output format, then file and encoder,
            // then prepare; setting them out of order throws IllegalStateException.
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 设置麦克风
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4); // 设置输出为MPEG_4格式
            mRecorder.setOutputFile(mFileName);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC); // 音频编码

            // Taken before prepare, so the measured length includes prepare time; reset to 0 when
            // prepare or start fails.
            startTime = System.currentTimeMillis();
            try {
                mRecorder.prepare();
                mRecorder.start();
                isRecording = true;
                FsLog.d("Check record permission , start record");
            } catch (Exception e) {
                // A failed prepare or start keeps mRecorder set and isRecording false; the next
                // startRecording releases it.
                startTime = 0;
                FsLog.d("Check record permission , prepare failed");
            }

        } catch (RuntimeException e) {
            startTime = 0;
            FsLog.d("Check record permission , init failed");
        }

    }

    public void stopRecording() {
        FsLog.d("Check record permission , stop record");

        if (mFileName == null) {
            return;
        }

        long stopTime = System.currentTimeMillis();
        // A 0 start marks a failed start; using stopTime gives an interval of 0, so stop is
        // skipped below.
        if (0 == startTime) {
            startTime = stopTime;
        }
        timeInterval = stopTime - startTime;

        try {
            // stop runs only for takes longer than one second: start 5000 ms, stop 5800 ms gives
            // 800, so the recorder is released without stop. If stop throws, release is skipped
            // and the recorder stays set until the next startRecording.
            if (timeInterval > 1000) {
                mRecorder.stop();
            }
            mRecorder.release();
            mRecorder = null;
            isRecording = false;
        } catch (Exception e) {
            FsLog.d("Check record permission , release failed in stop record");
        }

    }


    /**
     * 取消录音
     */
    public synchronized void cancelRecording() {
        if (mRecorder != null) {
            try {
                mRecorder.release();
                mRecorder = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The file is only marked for deletion when the VM exits, not removed now.
            new File(mFileName).deleteOnExit();
        }
        // Cleared even when no recorder was held.
        isRecording = false;
    }

    /**
     * 读取录音信息
     */
    public byte[] getData() {
        if (null == mFileName) {
            return null;
        }

        try {
            // Any IOException yields null, the same result as a missing file name.
            return readFile(new File(mFileName));
        } catch (IOException e) {
            Log.e(RecordAudioUtils.TAG, "read file error" + e);
        }

        return null;
    }

    public String getFilePath() {
        return mFileName;
    }

    public long getTimeInterval() {
        // Integer division truncates: 2999 ms reports 2.
        return timeInterval / 1000;
    }

    /**
     * 底层文件读取返回数据
     */
    private static byte[] readFile(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        try {
            long longlength = f.length();
            final int length = (int) longlength;

            // The int cast wraps for files of 2^31 bytes or more, so a mismatch means the length
            // can't fit a byte array.
            if (length != longlength) {
                throw new IOException("File size >= 2 GB");
            }

            byte[] data = new byte[length];

            f.readFully(data);
            return data;
        } finally {
            // Closed in finally so the handle is released even when readFully throws, for example
            // on EOF if the file shrank.
            f.close();
        }
    }
}
