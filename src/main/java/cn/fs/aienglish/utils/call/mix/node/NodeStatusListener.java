/*
 * Play nodes report playback start and end through onStatus codes, and hand over the finished
 * decoded chunk list.
 */
package cn.fs.aienglish.utils.call.mix.node;

import java.util.concurrent.CopyOnWriteArrayList;

public interface NodeStatusListener {
    int DECODE_DONE=0;
    int PLAY_DONE=1;
    int PLAY_START=2;
    void onStatus(BaseNode node, int status);

    void onDecodeFinish(String audioPath, CopyOnWriteArrayList<byte[]> decodeList);
}
