package cn.fs.aienglish.utils.vad;

/**
 * 语音活动检测监听器
 */
public interface FsVadListener {

    /**
     * 当前检测静音还是说话
     * @param isVoice false:静音   true:说话中
     */
    void onVadStatus(boolean isVoice);
}
