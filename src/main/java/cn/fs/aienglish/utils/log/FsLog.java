/*
 * Static logging helpers that fill slf4j-style {} placeholders with MessageFormatter and write to
 * android.util.Log. The tag is either the fixed value FsLog or the name of a given slf4j Logger;
 * that Logger itself is never written to. There is also an overload that logs a Throwable with its
 * stack trace.
 */
package cn.fs.aienglish.utils.log;

import android.util.Log;

import org.slf4j.Logger;
import org.slf4j.helpers.MessageFormatter;

/**
 * 日志：slf4j 风格的 {} 占位符，写到 android.util.Log
 */
public class FsLog {

    private static final String TAG = "FsLog";

    public static void d(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void i(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void w(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void d(Logger logger, String format, Object... args) {
        // Only the Logger's name is used, as the Android tag, so slf4j configuration has no effect
        // on these calls.
        Log.d(logger.getName(), format(format, args));
    }

    public static void i(Logger logger, String format, Object... args) {
        Log.i(logger.getName(), format(format, args));
    }

    public static void w(Logger logger, String format, Object... args) {
        Log.w(logger.getName(), format(format, args));
    }

    public static void e(Logger logger, String format, Object... args) {
        Log.e(logger.getName(), format(format, args));
    }

    public static void e(Throwable throwable) {
        // String.valueOf turns a null message into the text "null", so Log.e always gets a message
        // along with the stack trace.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    private static String format(String format, Object... args) {
        // Extra arguments beyond the placeholders are dropped. A trailing Throwable that no
        // placeholder uses is split off by MessageFormatter, so only its absence shows in the text
        // and no stack trace is logged.
        return MessageFormatter.arrayFormat(format, args).getMessage();
    }
}
