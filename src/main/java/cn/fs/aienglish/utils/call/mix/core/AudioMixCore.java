/*
 * Mixes several PCM sources into a single stream of frames. MP3 nodes are added by path and
 * replayed from an LRU cache of decoded frames when that path was decoded before. Input nodes are
 * fed raw buffers by identifier. enableMix resets all state and starts a 5 ms timer that, while
 * fewer than two frames are queued, takes one frame from each node and averages them into one. In
 * lesson-video mode a 15 ms timer pops frames into system playback; otherwise frames are taken
 * through getData. disableMix stops the timers and clears every node.
 */
package cn.fs.aienglish.utils.call.mix.core;

import android.util.LruCache;

import cn.fs.aienglish.Constants;
import cn.fs.aienglish.qcloud.ilvb.FsILvbSDK;
import cn.fs.aienglish.utils.call.FsCallSDK;
import cn.fs.aienglish.utils.call.mix.node.BaseNode;
import cn.fs.aienglish.utils.call.mix.node.InputPlayNode;
import cn.fs.aienglish.utils.call.mix.node.Mp3CachePlayNode;
import cn.fs.aienglish.utils.call.mix.node.Mp3PlayNode;
import cn.fs.aienglish.utils.call.mix.node.NodeStatusListener;
import cn.fs.aienglish.utils.log.FsLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Scheduler.Worker;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 1.管理多路的音频,且不需要区分实时流和语音流
 * 2.封装对外混音接口,list 列表增删元素
 * 3.输出单一信号源
 * 4.逐帧进行混音算法
 *
 */
public class AudioMixCore {

    private static AudioMixCore mInstance;

    /**
     * Input nodes are keyed by identifier and created on the first putOfflineAudio for that
     * identifier.
     */
    private ConcurrentHashMap<String, InputPlayNode> mInputPlayNodeMaps = new ConcurrentHashMap<>();

    /**
     * Holds MP3 nodes keyed by identifier. A node leaves the map when it reports PLAY_DONE, on
     * removeAudio, or on clearMp3Audio.
     */
    private ConcurrentHashMap<String, BaseNode> mAllNodeMaps = new ConcurrentHashMap<>();
    /**
     * A node's status is forwarded only while its identifier is still present here, so clearing
     * this map silences the listeners of nodes that are still playing.
     */
    private ConcurrentHashMap<String, NodeStatusListener> mAudioListenerMaps = new ConcurrentHashMap<>();

    /**
     * Gates putOfflineAudio. The check runs when the queued task executes, not when the call is
     * made.
     */
    private boolean mAllowInput = false;

    /**
     * Holds mixed frames between the mix timer (producer) and either the play timer or getData
     * (consumer).
     */
    private ConcurrentLinkedQueue<byte[]> mMixAudioList = new ConcurrentLinkedQueue<>();

    /**
     * Keyed by the MP3 path. Each value is a node's decoded frames in playback order.
     */
    private LruCache<String, ArrayList<byte[]>> mMp3AudioCache;

    public static AudioMixCore getInstance() {
        if (mInstance == null) {
            mInstance = new AudioMixCore();
        }
        return mInstance;

    }

    public AudioMixCore() {
        if (mMp3AudioCache == null) {
            // The cache limit is one eighth of max heap in bytes, and sizeOf counts a list's bytes
            // as its frame count times the length of its first frame (every decoded frame has the
            // same length).
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 8);
            mMp3AudioCache =
                    new LruCache<String, ArrayList<byte[]>>(maxMemory) {
                        @Override
                        protected int sizeOf(String key, ArrayList<byte[]> value) {
                            // An empty list weighs zero, and the size formula reads element 0, so
                            // the empty case must return before that.
                            if (value.size() == 0) {
                                return 0;
                            }
                            return value.size() * value.get(0).length;
                        }
                    };
        }
    }

    /**
     * Each worker is created lazily. A worker from Schedulers.newThread runs its tasks one at a
     * time in the order they were scheduled. This keeps input updates and listener callbacks
     * ordered on the mix worker, and node creation ordered on the add worker.
     */
    private Worker mMainThreadWorker = null;
    private Worker mAudioMixThread = null;
    private Worker mAudioAddThread = null;


    public Worker getMainThread() {
        if (mMainThreadWorker == null) {
            mMainThreadWorker = AndroidSchedulers.mainThread().createWorker();
        }
        return mMainThreadWorker;
    }

    public Worker getAudioMixThread() {
        if (mAudioMixThread == null) {
            mAudioMixThread = Schedulers.newThread().createWorker();
        }
        return mAudioMixThread;
    }

    public Worker getAudioAddThread() {
        if (mAudioAddThread == null) {
            mAudioAddThread = Schedulers.newThread().createWorker();
        }
        return mAudioAddThread;
    }

    private Timer mPlayTimer, mMixTimer;
    private TimerTask mPlayTimerTask, mMixTimerTask;

    /**
     * Everything is reset first and any running timers are cancelled, so a repeated call does not
     * leave a second pair of timers running.
     */
    public void enableMix() {
        mAllowInput = true;
        if (mAllNodeMaps != null) {
            mAllNodeMaps.clear();
        }
        if (mMp3AudioCache != null) {
            mMp3AudioCache.evictAll();
        }
        if (mAudioListenerMaps != null) {
            mAudioListenerMaps.clear();
        }
        if (mInputPlayNodeMaps != null) {
            mInputPlayNodeMaps.clear();
        }
        if (mPlayTimer != null) {
            mPlayTimer.purge();
            mPlayTimer.cancel();
            mPlayTimer = null;
        }
        if (mMixTimer != null) {
            mMixTimer.purge();
            mMixTimer.cancel();
            mMixTimer = null;
        }
        if (mPlayTimerTask != null) {
            mPlayTimerTask.cancel();
            mPlayTimerTask = null;
        }
        if (mMixTimerTask != null) {
            mMixTimerTask.cancel();
            mMixTimerTask = null;
        }
        if (Constants.isLessonVideo()) {
            mPlayTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // The priority is applied on every tick because the task runs on the Timer's
                    // own thread.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
                    byte[] by = mMixAudioList.poll();
                    if (by != null && by.length > 0) {
                        FsCallSDK.getInstance().mAudioEngine.playAudioBySystem(by);
                    }
                }
            };
            mPlayTimer = new Timer();
            // Starts immediately and then pops at most one frame every 15 ms.
            mPlayTimer.schedule(mPlayTimerTask, 0, 15);
        } else {
            getMainThread().schedule(new Action0() {
                @Override
                public void call() {
                    FsILvbSDK.getInstance().getAudioEngine().putMixAudio();
                }
            });
        }
        mMixTimerTask = new TimerTask() {
            @Override
            public void run() {
                // A frame is mixed only while fewer than two are queued, which keeps the backlog
                // short. A queue longer than 12 is emptied first. Each tick adds at most one
                // frame.
                if (mMixAudioList.size() > 12) {
                    mMixAudioList.clear();
                }
                if (mMixAudioList.size() < 2) {
                    byte[] bufAdd = mixRawAudioBytes();
                    if (bufAdd != null && bufAdd.length > 0) {
                        mMixAudioList.add(bufAdd);
                    }
                }
            }
        };
        mMixTimer = new Timer();
        mMixTimer.schedule(mMixTimerTask, 0, 5);
    }

    /**
     * The timers are cancelled before the maps are cleared. Mixing stays off until enableMix runs
     * again, which also rebuilds the timers.
     */
    public void disableMix() {
        FsLog.d("disableMix...");
        if (mPlayTimer != null) {
            mPlayTimer.purge();
            mPlayTimer.cancel();
            mPlayTimer = null;
        }
        if (mMixTimer != null) {
            mMixTimer.purge();
            mMixTimer.cancel();
            mMixTimer = null;
        }
        mAllowInput = false;
        if (mAllNodeMaps != null) {
            mAllNodeMaps.clear();
        }
        if (mMp3AudioCache != null) {
            mMp3AudioCache.evictAll();
        }
        if (mAudioListenerMaps != null) {
            mAudioListenerMaps.clear();
        }
        if (mInputPlayNodeMaps != null) {
            mInputPlayNodeMaps.clear();
        }
        FsCallSDK.getInstance().mAudioEngine.stopAudioBySystem();
    }


    /**
     * Returns the identifier at once. The node is built later on the add worker, so it may not be
     * in mAllNodeMaps yet when this returns. Reusing an identifier replaces both its listener and
     * its node.
     */
    public String addAudio(final String identifier, final String path, final boolean isLoop, final NodeStatusListener listener) {
        getAudioAddThread().schedule(new Action0() {
            @Override
            public void call() {
                mAudioListenerMaps.put(identifier, listener);
                // On a cache hit the node plays the frames already decoded for this path. On a
                // miss an Mp3PlayNode decodes the file, and onDecodeFinish may store its frames
                // for later calls.
                if (mMp3AudioCache.get(path) != null) {//从缓存中添加
                    final Mp3CachePlayNode cacheNode = new Mp3CachePlayNode(identifier, mMp3AudioCache.get(path), isLoop);
                    cacheNode.setStatusListener(new NodeStatusListener() {
                        @Override
                        public void onStatus(final BaseNode node, final int status) {
                            // Listener delivery hops to the mix worker. On PLAY_DONE the node is
                            // removed right away on whatever thread called onStatus, so the
                            // removal can happen before the listener runs.
                            getAudioMixThread().schedule(new Action0() {
                                @Override
                                public void call() {
                                    if (mAudioListenerMaps.containsKey(node.getIdentifier())) {
                                        mAudioListenerMaps.get(node.getIdentifier()).onStatus(node, status);
                                        FsLog.d("{} audio listener is in the map...", node.getIdentifier());
                                    } else {
                                        FsLog.d("{} audio listener no in the map...", node.getIdentifier());
                                    }
                                }
                            });

                            if (status == NodeStatusListener.PLAY_DONE) {
                                FsLog.d("mp3 {},remove...", node.getIdentifier());
                                mAllNodeMaps.remove(node.getIdentifier());
                            }
                        }

                        @Override
                        public void onDecodeFinish(String url, CopyOnWriteArrayList<byte[]> cacheAudioList) {

                        }
                    });
                    mAllNodeMaps.put(identifier, cacheNode);
                    FsLog.d("mp3 cache {},add...", cacheNode.getIdentifier());
                } else {
                    Mp3PlayNode node = new Mp3PlayNode(identifier, path, isLoop);
                    node.startPlay();
                    node.setStatusListener(new NodeStatusListener() {
                        @Override
                        public void onStatus(final BaseNode node, final int status) {
                            getAudioMixThread().schedule(new Action0() {
                                @Override
                                public void call() {
                                    if (mAudioListenerMaps.containsKey(node.getIdentifier())) {
                                        mAudioListenerMaps.get(node.getIdentifier()).onStatus(node, status);
                                        FsLog.d("{} audio listener is in the map...", node.getIdentifier());
                                    } else {
                                        FsLog.d("{} audio listener no in the map...", node.getIdentifier());
                                    }
                                }
                            });
                            if (status == NodeStatusListener.PLAY_DONE) {
                                FsLog.d("mp3 cache {},remove...", node.getIdentifier());
                                mAllNodeMaps.remove(node.getIdentifier());
                            }
                        }

                        @Override
                        public void onDecodeFinish(String url, CopyOnWriteArrayList<byte[]> cacheAudioList) {
                            // The limit counts frames, not bytes. The list is copied so the cached
                            // value stays fixed even if the node's list changes, but the frame
                            // arrays themselves are shared. An existing entry for the URL is kept.
                            if (cacheAudioList.size() <= 10000000 && mMp3AudioCache.get(url) == null) {
                                ArrayList<byte[]> byteList = new ArrayList<>();
                                byteList.addAll((CopyOnWriteArrayList<byte[]>) cacheAudioList.clone());
                                mMp3AudioCache.put(url, byteList);
                                FsLog.d("加入url:{}进入缓存...", url);
                            }
                        }
                    });

                    mAllNodeMaps.put(identifier, node);
                    FsLog.d("mp3 {},add...", node.getIdentifier());
                }
            }
        });
        return identifier;
    }


    /**
     * Buffers are applied in call order on the mix worker. The first buffer for an identifier
     * creates its input node.
     */
    public void putOfflineAudio(final String identifier, final byte[] buffer, final int bufLen) {
        getAudioMixThread().schedule(new Action0() {
            @Override
            public void call() {
                if (!mAllowInput) {
                    return;
                }
                // The node is looked up once, so a map cleared by disableMix on another thread
                // meanwhile cannot turn the lookup into null.
                InputPlayNode node = mInputPlayNodeMaps.get(identifier);
                if (node == null) {
                    node = new InputPlayNode(identifier);
                    mInputPlayNodeMaps.put(identifier, node);
                }
                node.putAudio(buffer, bufLen);
            }
        });
    }

    /**
     * Applies only to an input node that already exists, and it never creates one. If the node is
     * not yet present, the volume change is dropped.
     */
    public void setInputPlayVolume(final String identifier, final float volumeMultiplier) {
        getAudioMixThread().schedule(new Action0() {
            @Override
            public void call() {
                InputPlayNode node = mInputPlayNodeMaps.get(identifier);
                if (node == null) {
                    return;
                }
                node.setVolume(volumeMultiplier);
            }
        });
    }

    /**
     * Unlike clearMp3Audio, this removes the node from the map without calling stop on it.
     */
    public void removeAudio(String identifier) {
        mAllNodeMaps.remove(identifier);
    }

    public void clearMp3Audio() {
        // Values are walked directly, so a node that removes itself meanwhile is not looked up.
        for (BaseNode node : mAllNodeMaps.values()) {
            node.stop();
        }
        mAllNodeMaps.clear();
    }

    /**
     * Returns null when no mixed frame is queued.
     */
    public byte[] getData() {
        return mMixAudioList.poll();
    }

    /**
     * Takes one frame from every MP3 node and then from every input node. Each frame is copied so
     * the in-place mixing below never writes into a node's own buffer. Returns null when no node
     * has data or when frame lengths differ.
     */
    private byte[] mixRawAudioBytes() {
        byte[] realMixAudio = null;
        final ArrayList<byte[]> tmpArray = new ArrayList<>();
        Iterator<Map.Entry<String, BaseNode>> iterator = mAllNodeMaps.entrySet().iterator();

        while (iterator.hasNext()) {
            byte[] outData = iterator.next().getValue().getData();
            if (outData != null && outData.length > 0) {
                byte[] buf = new byte[outData.length];
                System.arraycopy(outData, 0, buf, 0, outData.length);
                tmpArray.add(buf);
            }
        }
        for (Map.Entry<String, InputPlayNode> entry : mInputPlayNodeMaps.entrySet()) {
            byte[] outData = entry.getValue().getData();
            if (outData != null && outData.length > 0) {
                byte[] buf = new byte[outData.length];
                System.arraycopy(outData, 0, buf, 0, outData.length);
                tmpArray.add(buf);
            } else {
                FsLog.d("input data is null,key:{},allkey:{}", entry.getKey(), mInputPlayNodeMaps.keySet());
            }
        }

        if (tmpArray.size() == 0) {
            return realMixAudio;
        }
        byte[][] bMulRoadAudioes = new byte[tmpArray.size()][];
        int rw = 0;
        for (byte[] data : tmpArray) {
            bMulRoadAudioes[rw++] = data;
        }
        if (bMulRoadAudioes == null || bMulRoadAudioes.length == 0) {
            return realMixAudio;
        }
        // With a single source its copy is returned unchanged, with no averaging.
        realMixAudio = bMulRoadAudioes[0];
        if (bMulRoadAudioes.length == 1) {
            return realMixAudio;
        }
        for (rw = 0; rw < bMulRoadAudioes.length; ++rw) {
            if (bMulRoadAudioes[rw] == null) {
                FsLog.e("bMulRoadAudioes[rw] is null,tmpArray.size:{}", tmpArray.size());
            }
            if (realMixAudio == null) {
                FsLog.e("realMixAudio is null,tmpArray.size:{}", tmpArray.size());
            }
            // All frames must have the same length, so one mismatch drops the whole tick's mix and
            // the timer queues nothing.
            if (bMulRoadAudioes[rw].length != realMixAudio.length) {
                FsLog.e("app column of the road of audio + " + rw + " is diffrent.");
                return null;
            }
        }
        //首先确认是双字节拼接
        int row = bMulRoadAudioes.length;
        // Counts 16-bit samples. If a frame has an odd length, the last byte keeps the first
        // source's value.
        int column = realMixAudio.length / 2;

        short[][] sMulRoadAudioes = new short[row][column];
        int sMixAudio;
        for (int r = 0; r < row; ++r) {//每一路音频
            for (int c = 0; c < column; ++c) {
                // Samples are little-endian, low byte first. For example, bytes 0x10, 0x02 give
                // 0x0210 = 528, and 0xFF, 0xFF give -1 after the short cast.
                sMulRoadAudioes[r][c] = (short) ((bMulRoadAudioes[r][2 * c] & 0xff) | ((bMulRoadAudioes[r][2 * c + 1] & 0xff) << 8));
            }
        }

        short[] sMixAudioes = new short[column];//for记录叠加结果

        for (int c = 0; c < column; ++c) {
            sMixAudio = 0;
            for (int r = 0; r < row; ++r) {
                sMixAudio += sMulRoadAudioes[r][c];
            }
            // The int accumulator holds the sum without overflow, and dividing by the road count
            // keeps the result within short range. Example: 30000 and 30000 sum to 60000 and
            // average 30000. For 1000 and -3000 the sum is -2000 and the average -1000. Division
            // truncates toward zero.
            sMixAudioes[c] = (short) (sMixAudio / row);
        }
        for (rw = 0; rw < column; ++rw) {
            // The result is written back little-endian into the first road's copy, which is the
            // array returned.
            realMixAudio[rw * 2] = (byte) (sMixAudioes[rw] & 0x00FF);
            realMixAudio[rw * 2 + 1] = (byte) ((sMixAudioes[rw] & 0xFF00) >> 8);
        }
        return realMixAudio;
    }
}
