/*
 * Holds two app-wide helpers: an 8-character random id built from a UUID, and a process-wide
 * lesson mode that one setter writes and two predicates read. Any value other than 0 or 1 makes
 * both predicates false.
 */
package cn.fs.aienglish;

import java.util.UUID;

public class Constants {

    private static final char[] SHORT_UUID_CHARS =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();

    /**
     * 课堂类型：0 直播（默认），1 录播视频
     */
    private static volatile int lessonEnvType = 0;

    /**
     * 8 位短 id：把 UUID 的 32 位十六进制分成 8 组，每组映射到 62 个字符之一
     */
    public static String generateShortUuid() {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        StringBuilder shortUuid = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // Each group of 4 hex digits gives 0 to 65535 and is reduced modulo 62. For example,
            // "ffff" is 65535, 65535 % 62 = 1, which picks 'b'.
            int x = Integer.parseInt(uuid.substring(i * 4, i * 4 + 4), 16);
            shortUuid.append(SHORT_UUID_CHARS[x % SHORT_UUID_CHARS.length]);
        }
        return shortUuid.toString();
    }

    public static void setLessonEnvType(int type) {
        lessonEnvType = type;
    }

    public static boolean isLessonLive() {
        return lessonEnvType == 0;
    }

    public static boolean isLessonVideo() {
        return lessonEnvType == 1;
    }
}
