/*
 * Plays a list of already-decoded audio chunks handed in at construction, returning one entry per
 * getData call in list order. The index starts at -1, so the first call returns entry 0. Past the
 * last entry the node either reports PLAY_DONE once and then keeps returning null, or wraps back
 * to entry 0 when looping.
 */
package cn.fs.aienglish.utils.call.mix.node;

import java.util.ArrayList;

public class Mp3CachePlayNode extends BaseNode {


    ArrayList<byte[]> mMp3CacheAudioList;
    boolean mIsLoop=false;
    int playDataIndex=-1;
    boolean playDone=false;
    int playTime=0;
    public Mp3CachePlayNode(String identifier, ArrayList<byte[]> mp3Bytes, boolean isLoop) {
        super(identifier);
        mMp3CacheAudioList=mp3Bytes;
        this.mIsLoop=isLoop;
    }
    @Override
    public byte[] getData() {
        if(playDone){
            return null;
        }

        // Playback ends once the last cached entry has been returned; an empty list ends at once.
        if(playDataIndex+1>=mMp3CacheAudioList.size()){
            if(!mIsLoop){
                playDone=true;
                if(getStatusListener()!=null){
                    getStatusListener().onStatus(this,NodeStatusListener.PLAY_DONE);
                }
                return null;
            }else {
                playDataIndex=-1;
            }
        }
        playDataIndex++;
        // playTime counts passes that begin at entry 0; looping wraps raise it again, but
        // PLAY_START is reported only on the first pass.
        if (playDataIndex==0){
            playTime++;
            if(getStatusListener()!=null&&playTime==1){
                getStatusListener().onStatus(this,NodeStatusListener.PLAY_START);
            }
        }
        return mMp3CacheAudioList.get(playDataIndex);

    }
}
