/*
 * Stand-in for the inputs that a device, the live room or another app would give the program.
 * Scripts call these static methods like any other (for example "Host.mic voice.wav"); each prints
 * what it did as "host: ...".
 */
package stubs.host;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.hardware.Camera;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.fs.aienglish.FsApplication;
import cn.fs.aienglish.utils.call.FsCallRoomManager;
import cn.fs.aienglish.wxapi.WXEntryActivity;
import cn.fs.aienglish.wxapi.WXPayEntryActivity;

import com.tencent.TIMManager;
import com.tencent.av.sdk.AVAudioCtrl;
import com.tencent.av.sdk.AVContext;
import com.tencent.av.sdk.AVRoomMulti;
import com.tencent.av.sdk.AVVideoCtrl;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.cocos2dx.javascript.AppActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

public class Host {

    /** The content provider through which the WeChat SDK hands WeChat its subscription requests. */
    private static final String WECHAT_PROVIDER = "com.tencent.mm.sdk.comm.provider";
    private static final int FRAME_WIDTH = 64;
    private static final int FRAME_HEIGHT = 48;

    /** Mic frames waiting for the device's AudioRecord to read them. */
    private static final LinkedBlockingQueue<byte[]> MIC = new LinkedBlockingQueue<>();
    private static final AtomicInteger TRACK_FRAMES = new AtomicInteger();
    private static Thread sMicFeeder;

    /** A 16-bit PCM WAV file: its samples, rate and channels. */
    public static class Wav {
        public byte[] pcm;
        public int rate;
        public int channels;

        public static Wav read(String path) throws IOException {
            byte[] wav = Files.readAllBytes(Paths.get(path));
            Wav result = new Wav();
            int chunk = 12;
            while (chunk + 8 <= wav.length) {
                String id = new String(wav, chunk, 4, StandardCharsets.US_ASCII);
                int size = ByteBuffer.wrap(wav, chunk + 4, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
                if (id.equals("fmt ")) {
                    result.channels = wav[chunk + 10];
                    result.rate = ByteBuffer.wrap(wav, chunk + 12, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
                } else if (id.equals("data")) {
                    result.pcm = Arrays.copyOfRange(wav, chunk + 8, Math.min(wav.length, chunk + 8 + size));
                    return result;
                }
                chunk += 8 + size;
            }
            throw new IOException("no data in " + path);
        }
    }

    /** Installs the device: the microphone source, the AudioTrack listener and a front camera. */
    public static void install() {
        if (sMicFeeder != null) {
            sMicFeeder.interrupt();
        }
        MIC.clear();
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            private byte[] mPending = new byte[0];
            private final long mStart = System.currentTimeMillis();
            private long mRead;

            /**
             * A blocking read fills the buffer in real time: the WAV's frames, else 20 ms of
             * silence, given only once the audio read so far is behind the clock, so a late WAV
             * frame adds no time.
             */
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                int filled = 0;
                int silence = record.getSampleRate() / 50 * 2;
                while (filled < size) {
                    if (mPending.length == 0) {
                        try {
                            byte[] frame = MIC.poll(20, TimeUnit.MILLISECONDS);
                            long due = (System.currentTimeMillis() - mStart) * record.getSampleRate() / 1000 * 2;
                            if (frame == null && mRead + silence > due) {
                                continue;
                            }
                            mPending = frame == null ? new byte[silence] : frame;
                            mRead += mPending.length;
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            return filled;
                        }
                    }
                    int n = Math.min(size - filled, mPending.length);
                    System.arraycopy(mPending, 0, buffer, offset + filled, n);
                    mPending = Arrays.copyOfRange(mPending, n, mPending.length);
                    filled += n;
                }
                return filled;
            }
        });
        TRACK_FRAMES.set(0);
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            if (AVAudioCtrl.peak(data, data.length) > 0) {
                TRACK_FRAMES.incrementAndGet();
            }
        });
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
    }

    /** The microphone hears the WAV: 20 ms frames, in real time, to the room's mic and the device's. */
    public static void mic(String wavPath) throws IOException {
        Wav wav = Wav.read(wavPath);
        int frameBytes = wav.rate / 50 * 2 * wav.channels;
        System.out.println("host: mic " + wavPath + " (" + wav.pcm.length * 1000L / (wav.rate * 2L * wav.channels) + " ms)");
        if (sMicFeeder != null) {
            sMicFeeder.interrupt();
        }
        Thread feeder = new Thread(() -> {
            long next = System.currentTimeMillis();
            for (int at = 0; at + frameBytes <= wav.pcm.length; at += frameBytes) {
                byte[] frame = Arrays.copyOfRange(wav.pcm, at, at + frameBytes);
                AVContext context = AVContext.sStarted;
                if (context != null) {
                    context.getAudioCtrl().feedMic(frame);
                }
                MIC.add(frame);
                next += 20;
                try {
                    Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "host-mic");
        feeder.setDaemon(true);
        feeder.start();
        sMicFeeder = feeder;
    }

    private static byte[] frame() {
        byte[] frame = new byte[FRAME_WIDTH * FRAME_HEIGHT * 3 / 2];
        Arrays.fill(frame, (byte) 0x80);
        return frame;
    }

    /** One frame from whichever camera is on: the room's, else the device's front camera. */
    public static void camera() throws Exception {
        AVContext context = AVContext.sStarted;
        AVVideoCtrl.VideoFrame frame = new AVVideoCtrl.VideoFrame();
        frame.data = frame();
        frame.dataLen = frame.data.length;
        frame.width = FRAME_WIDTH;
        frame.height = FRAME_HEIGHT;
        if (context != null && context.getVideoCtrl().feedCamera(frame)) {
            System.out.println("host: room camera frame");
            return;
        }
        Field videoCtrl = FsCallRoomManager.class.getDeclaredField("mVideoCtrl");
        videoCtrl.setAccessible(true);
        Object ctrl = videoCtrl.get(FsCallRoomManager.getInstance());
        Field camera = ctrl.getClass().getDeclaredField("mCamera");
        camera.setAccessible(true);
        Camera device = (Camera) camera.get(ctrl);
        if (device == null) {
            System.out.println("host: no camera is on");
            return;
        }
        System.out.println("host: device camera frame");
        shadowOf(device).invokePreviewCallback(frame());
    }

    /** A remote user joins the room (or turns the camera on). */
    public static void join(String id, boolean camera) {
        AVRoomMulti.join(id, camera);
    }

    /** One camera frame from a remote user, shown when that user's view was requested. */
    public static void remoteFrame(String id) {
        AVContext context = AVContext.sStarted;
        AVVideoCtrl.VideoFrame frame = new AVVideoCtrl.VideoFrame();
        frame.data = frame();
        frame.identifier = id;
        frame.width = FRAME_WIDTH;
        frame.height = FRAME_HEIGHT;
        boolean shown = context != null && context.getVideoCtrl().feedRemote(context.getRoom(), frame);
        System.out.println("host: remote frame from " + id + (shown ? "" : " not requested"));
    }

    /** A remote user speaks: the room measures the audio's peak for that user. */
    public static void remoteAudio(String id, String wavPath) throws IOException {
        byte[] pcm = Wav.read(wavPath).pcm;
        AVAudioCtrl.REMOTE_PEAKS.put(id, AVAudioCtrl.peak(pcm, pcm.length));
        System.out.println("host: remote audio from " + id);
    }

    /** An IM message (a custom element) from another user. */
    public static void im(String sender, String text) {
        System.out.println("host: im from " + sender);
        TIMManager.getInstance().deliver(sender, text.getBytes(StandardCharsets.UTF_8));
    }

    /** This user is forced offline. */
    public static void offline() {
        TIMManager.getInstance().forceOffline();
    }

    /** The WAV's path becomes decodable as an audio file (its PCM passed through the decoder). */
    public static void media(String wavPath) throws IOException {
        Wav wav = Wav.read(wavPath);
        // The track is declared as audio/mpeg but holds the WAV's raw PCM, and the decoder added
        // below copies each input buffer to its output unchanged. A real MediaExtractor on an MP3
        // file gives compressed MP3 frames, and a real audio/mpeg decoder turns them into PCM.
        MediaFormat format = MediaFormat.createAudioFormat("audio/mpeg", wav.rate, wav.channels);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(wavPath), format, wav.pcm);
        ShadowMediaCodec.addDecoder("audio/mpeg", new ShadowMediaCodec.CodecConfig(1024, 1024, (in, out) -> out.put(in)));
        System.out.println("host: media " + wavPath);
    }

    /** Prints how many non-silent frames the room's speaker and the device's AudioTrack played. */
    public static String played() {
        AVContext context = AVContext.sStarted;
        int speaker = context == null ? 0 : context.getAudioCtrl().playedFrames.get();
        return "speaker " + speaker + ", track " + TRACK_FRAMES.get();
    }

    private static void onMain(Runnable runnable) {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(runnable);
    }

    private static String permission(String name) {
        return name.contains(".") ? name : "android.permission." + name;
    }

    /** The user grants a runtime permission (CAMERA, RECORD_AUDIO, ...). */
    public static void grant(String permission) {
        shadowOf(FsApplication.getInstance()).grantPermissions(permission(permission));
        System.out.println("host: granted " + permission);
    }

    /** The user denies a runtime permission. */
    public static void deny(String permission) {
        shadowOf(FsApplication.getInstance()).denyPermissions(permission(permission));
        System.out.println("host: denied " + permission);
    }

    /** The device holds a WeChat app, signed as the WeChat SDK checks it. */
    public static void wechatInstalled() throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        ShadowPackageManager packages = shadowOf(FsApplication.getInstance().getPackageManager());
        packages.installPackage(wechat);
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, main);
        onMain(() -> Robolectric.setupContentProvider(WechatProvider.class, WECHAT_PROVIDER));
        System.out.println("host: WeChat installed");
    }

    /** WeChat answers a payment; the stand-in never pays, so 0 is refused here. */
    public static void wechatPay(int errCode) {
        if (errCode == 0) {
            System.out.println("host: refused, the stand-in never pays");
            return;
        }
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        wechatAnswer(resp, ConstantsAPI.COMMAND_PAY_BY_WX, WXPayEntryActivity.class);
    }

    /** WeChat answers a share. */
    public static void wechatShare(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        wechatAnswer(resp, ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX, WXEntryActivity.class);
    }

    /** The installed WeChat's provider: it keeps the latest subscription request that the app sent. */
    public static class WechatProvider extends ContentProvider {
        /** selectionArgs of the latest /openTypeWebview query: appId, type, scene, templateID, reserved. */
        volatile String[] subscription;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if ("/openTypeWebview".equals(uri.getPath()) && selectionArgs != null && "1".equals(selectionArgs[1])) {
                subscription = selectionArgs.clone();
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** WeChat answers the latest subscription request it was sent (action "confirm" or another). */
    public static void wechatSubscribe(String action, String openId) {
        ContentProvider provider = ShadowContentResolver.getProvider(Uri.parse("content://" + WECHAT_PROVIDER));
        String[] asked = provider instanceof WechatProvider ? ((WechatProvider) provider).subscription : null;
        if (asked == null) {
            System.out.println("host: WeChat was sent no subscription request, nothing answered");
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXAppExtendObject());
        message.messageExt = "weixin://subscribemessage?wx_internal_resptype=subscribemessage&action=" + action
                + "&openid=" + openId + "&scene=" + asked[2] + "&template_id=" + Uri.encode(asked[3]);
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = message;
        Bundle extras = new Bundle();
        req.toBundle(extras);
        wechatIntent(extras, ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX, WXEntryActivity.class);
    }

    /** WeChat starts the entry activity with an answer, as its SDK's handleIntent reads it. */
    static void wechatAnswer(BaseResp resp, int command, Class<? extends Activity> entry) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        wechatIntent(extras, command, entry);
    }

    private static void wechatIntent(Bundle extras, int command, Class<? extends Activity> entry) {
        String content = "weixin://sendresp?appid=wx";
        int sdkVersion = 0x28000000;
        Intent intent = new Intent(FsApplication.getInstance(), entry);
        intent.putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        intent.putExtra("_wxapi_command_type", command);
        System.out.println("host: WeChat answers command " + command);
        onMain(() -> Robolectric.buildActivity(entry, intent).setup());
    }

    /** The image picker returns this image to the activity that asked for it. */
    public static void pick(String imagePath) {
        System.out.println("host: picked " + imagePath);
        onMain(() -> {
            AppActivity activity = AppActivity.getActivityInstance();
            Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(new File(imagePath))));
        });
    }

    /** What the clipboard holds. */
    public static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) FsApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.hasPrimaryClip() ? String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()) : "";
    }

    /** The orientation the activity asked for. */
    public static int orientation() {
        return AppActivity.getActivityInstance().getRequestedOrientation();
    }

    /** Whether the status bar shows (the activity is not fullscreen). */
    public static boolean statusBar() {
        return (AppActivity.getActivityInstance().getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    /** The files in the device's pictures. */
    public static String pictures() {
        String[] names = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list();
        return names == null ? "" : String.join(",", names);
    }
}
