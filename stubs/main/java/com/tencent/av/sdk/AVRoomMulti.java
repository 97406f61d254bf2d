/*
 * Stand-in for Tencent's live SDK (not served): the in-process room. Its endpoints are the remote
 * users that the host's "join" added; the listener hears event 1 on enter, 3 for camera video and
 * 5 for audio.
 */
package com.tencent.av.sdk;

import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Members live in a static map kept across rooms; join posts events 1, 3 and 5 to the current
 * room's listener, and announceMembers replays every member to a newly entered room.
 */
public class AVRoomMulti {

    /** Remote users (id to whether they have camera video), kept across rooms as the lesson's people. */
    private static final Map<String, Boolean> MEMBERS = new ConcurrentHashMap<>();

    final EventListener mListener;
    /** Ids whose camera view was requested last. */
    final Set<String> mViewed = ConcurrentHashMap.newKeySet();

    AVRoomMulti(EventListener listener) {
        mListener = listener;
    }

    public interface EventListener {
        void onRoomEvent(int type, int subtype, Object data);

        void onEnterRoomComplete(int result, String message);

        void onExitRoomComplete();

        void onPrivilegeDiffNotify(int privilege);

        void onSwitchRoomComplete(int result, String message);

        void onRoomDisconnect(int result, String message);

        void onSemiAutoRecvCameraVideo(String[] ids);

        void onEndpointsUpdateInfo(int eventId, String[] ids);

        void onRecvCustomData(AVCustomData data, String id);

        void onSemiAutoRecvScreenVideo(String[] ids);

        void onCameraSettingNotify(int width, int height, int fps);

        void onSemiAutoRecvMediaFileVideo(String[] ids);

        void onDisableAudioIssue();

        void onHwStateChangeNotify(boolean encoder, boolean decoder, boolean video, String id);
    }

    public static class AVCustomData {
    }

    public interface RequestViewListCompleteCallback {
        void OnComplete(String[] ids, AVView[] views, int count, int result, String info);
    }

    public static class EnterParam {
        public final int roomId;

        EnterParam(int roomId) {
            this.roomId = roomId;
        }

        public static class Builder {
            private final int mRoomId;

            public Builder(int roomId) {
                mRoomId = roomId;
            }

            /**
             * Every option setter ignores its argument in this stub, and build keeps only the room
             * id.
             */
            public Builder auth(long authBits, byte[] privateMapKey) {
                return this;
            }

            public Builder avControlRole(String role) {
                return this;
            }

            public Builder audioCategory(int category) {
                return this;
            }

            public Builder autoCreateRoom(boolean autoCreate) {
                return this;
            }

            public Builder bussInfo(String info) {
                return this;
            }

            public Builder isEnableHwEnc(boolean enable) {
                return this;
            }

            public Builder isEnableHwDec(boolean enable) {
                return this;
            }

            public Builder isEnableHdAudio(boolean enable) {
                return this;
            }

            public Builder isEnableMic(boolean enable) {
                return this;
            }

            public Builder isEnableSpeaker(boolean enable) {
                return this;
            }

            public Builder videoRecvMode(int mode) {
                return this;
            }

            public Builder screenRecvMode(int mode) {
                return this;
            }

            public EnterParam build() {
                return new EnterParam(mRoomId);
            }
        }
    }

    /** A remote user joins (or turns the camera on); the room's listener hears it. */
    public static void join(String id, boolean camera) {
        Boolean before = MEMBERS.put(id, camera);
        AVContext context = AVContext.sStarted;
        AVRoomMulti room = context == null ? null : context.getRoom();
        AVContext.log("join " + id + (camera ? " with camera" : ""));
        if (room != null) {
            String[] ids = {id};
            AVContext.post(() -> {
                if (before == null) {
                    room.mListener.onEndpointsUpdateInfo(1, ids);
                }
                if (camera && !Boolean.TRUE.equals(before)) {
                    room.mListener.onEndpointsUpdateInfo(3, ids);
                }
                if (before == null) {
                    room.mListener.onEndpointsUpdateInfo(5, ids);
                }
            });
        }
    }

    static void announceMembers(AVRoomMulti room) {
        for (Map.Entry<String, Boolean> member : MEMBERS.entrySet()) {
            String[] ids = {member.getKey()};
            room.mListener.onEndpointsUpdateInfo(1, ids);
            if (member.getValue()) {
                room.mListener.onEndpointsUpdateInfo(3, ids);
            }
            room.mListener.onEndpointsUpdateInfo(5, ids);
        }
    }

    public AVEndpoint getEndpointById(String id) {
        Boolean camera = MEMBERS.get(id);
        return camera == null ? null : new AVEndpoint(id, camera);
    }

    /**
     * Any id without camera video gives 1004 through the callback while the call returns 0, and a
     * failed request leaves the viewed set empty.
     */
    public int requestViewList(String[] ids, AVView[] views, int count, RequestViewListCompleteCallback callback) {
        int result = 0;
        for (String id : ids) {
            if (!Boolean.TRUE.equals(MEMBERS.get(id))) {
                result = 1004;
            }
        }
        mViewed.clear();
        if (result == 0) {
            mViewed.addAll(Arrays.asList(ids));
        }
        AVContext.log("requestViewList " + String.join(",", ids) + " -> " + result);
        int answer = result;
        AVContext.post(() -> callback.OnComplete(ids, views, count, answer, ""));
        return 0;
    }

    public int requestAudioList(String[] ids) {
        for (String id : ids) {
            if (!MEMBERS.containsKey(id)) {
                return 1004;
            }
        }
        return 0;
    }

    public AVQualityStats getAVQualityStats() {
        AVQualityStats stats = new AVQualityStats();
        // RTT is fixed at 0 here; CPU is this process's load in hundredths of a percent, so load
        // 0.25 gives 2500, shown as cpu=25%.
        stats.dwRTT = 0;
        double load = ((com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean())
                .getProcessCpuLoad();
        stats.wSysCpuRate = (int) Math.round(Math.max(0, load) * 100 * 100);
        return stats;
    }

    public String getQualityTips() {
        AVQualityStats stats = getAVQualityStats();
        return "rtt=" + stats.dwRTT + " cpu=" + stats.wSysCpuRate / 100 + "%";
    }
}
