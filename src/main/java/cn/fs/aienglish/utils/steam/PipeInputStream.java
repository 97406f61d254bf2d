/*
 * Passes bytes from a writer thread to a reader thread through a fixed-size ring buffer guarded by
 * this object's monitor. The inner output stream fills the buffer and read drains it. Each side
 * waits while the buffer is full or empty, and calls notifyAll after every change so the other
 * side wakes.
 */
package cn.fs.aienglish.utils.steam;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 有界的内存管道：写满时写入等待，为空时读取等待，输出端关闭后读完返回 -1
 */
public class PipeInputStream extends InputStream {

    private final byte[] mBuffer;
    /**
     * mReadAt is the index of the oldest unread byte and mCount is how many follow it, so the next
     * write goes to (mReadAt + mCount) % length; e.g. size 4, mReadAt 3, mCount 2 puts the next
     * byte at index 1.
     */
    private int mReadAt = 0;
    private int mCount = 0;
    private boolean mClosed = false;
    private final OutputStreamEx mOutputStream = new OutputStreamEx();

    public PipeInputStream(int size) {
        mBuffer = new byte[size];
    }

    public OutputStreamEx getOutputStream() {
        return mOutputStream;
    }

    @Override
    public synchronized int read() throws IOException {
        byte[] one = new byte[1];
        // Masking with 0xff turns byte 0xFF into 255, so it cannot be mistaken for the -1 end
        // marker.
        return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        while (mCount == 0) {
            // Returns -1 only when the buffer is both closed and empty, so bytes written before
            // close are still delivered.
            if (mClosed) {
                return -1;
            }
            waitForChange();
        }
        int n = Math.min(len, mCount);
        for (int i = 0; i < n; i++) {
            b[off + i] = mBuffer[(mReadAt + i) % mBuffer.length];
        }
        mReadAt = (mReadAt + n) % mBuffer.length;
        mCount -= n;
        notifyAll();
        return n;
    }

    @Override
    public synchronized int available() {
        return mCount;
    }

    /**
     * An interrupt while waiting surfaces as an IOException to either the reader or the writer.
     */
    private void waitForChange() throws IOException {
        try {
            wait();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    public class OutputStreamEx extends OutputStream {

        @Override
        public void write(int b) throws IOException {
            write(new byte[] {(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            synchronized (PipeInputStream.this) {
                for (int i = 0; i < len; i++) {
                    while (mCount == mBuffer.length) {
                        waitForChange();
                    }
                    mBuffer[(mReadAt + mCount) % mBuffer.length] = b[off + i];
                    mCount++;
                    PipeInputStream.this.notifyAll();
                }
            }
        }

        @Override
        public void close() {
            synchronized (PipeInputStream.this) {
                mClosed = true;
                PipeInputStream.this.notifyAll();
            }
        }
    }
}
