package cn.fs.aienglish.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.fs.aienglish.Constants;

import com.tencent.TIMManager;
import com.tencent.av.sdk.AVContext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubs.host.CocosNatives;
import stubs.host.Host;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class LiveLessonTest extends LessonTestBase {

    @Test
    public void loginJoinAndParamsThenCloseClassroomTearsDownInOrder() throws Exception {
        enter();
        av.setAudioParams();
        await("Cocos2dxAvHelper.avCallBack(110, 200");
        im.joinImGroup("g-teardown");
        await("Cocos2dxImHelper.imCallBack(1000, 200");
        av.closeOrOpenCamera(true);
        await("Cocos2dxAvHelper.avCallBack(150, 200");

        ByteArrayOutputStream lines = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(lines, true));
        try {
            Cocos2dxUtilHelper.getInstance().closeClassroom();
            for (int i = 0; i < 300 && TIMManager.getInstance().getLoginUser() != null; i++) {
                Thread.sleep(10);
            }
        } finally {
            System.setOut(out);
        }
        String log = lines.toString();
        int camera = log.indexOf("tencent: camera off");
        int room = log.indexOf("tencent: exitRoom");
        int group = log.indexOf("tencent: quitGroup g-teardown");
        int logout = log.indexOf("tencent: logout u1");
        assertTrue(log, camera >= 0 && camera < room && room < group && group < logout);
    }

    @Test
    public void teardownGoesOnPastAFailingStep() throws Exception {
        login();
        im.joinImGroup("g-stop");
        await("Cocos2dxImHelper.imCallBack(1000, 200");
        InstrumentationRegistry.getInstrumentation().runOnMainSync(av::onDestory);
        Thread.sleep(300);
        // Not in a room, so the room exit fails: the group is still left and the user logged out.
        assertNull(TIMManager.getInstance().getLoginUser());
        login();
        av.joinQavRoom("1234");
        await("Cocos2dxAvHelper.avCallBack(100, 200");
    }

    @Test
    public void aRefusedSignatureFailsTheImLogin() throws Exception {
        av.loginIm("u1", "");
        await("Cocos2dxAvHelper.imCallBack(1003, 401, error)");
    }

    @Test
    public void micAndBothCamerasAnswerAndOwnFramesReachTheGame() throws Exception {
        enter();
        av.closeOrOpenMic(true);
        await("Cocos2dxAvHelper.avCallBack(130, 200");
        av.closeOrOpenCamera(true);
        await("Cocos2dxAvHelper.avCallBack(150, 200");
        av.requestAvView("u1");
        Thread.sleep(100);
        Host.camera();
        assertTrue(await("Cocos2dxAvHelper.receiveCameraFrame(").endsWith(", u1, 64, 48, 1)"));
        av.closeOrOpenCamera(false);
        await("Cocos2dxAvHelper.avCallBack(140, 200");

        av.closeOrOpenLocalCamera(true);
        await("Cocos2dxAvHelper.avCallBack(170, 200");
        Host.camera();
        assertTrue(await("Cocos2dxAvHelper.receiveCameraFrame(").endsWith(", 2)"));
        av.removeVideoListId("u1");
        Thread.sleep(100);
        Host.camera();
        assertNull(CocosNatives.await("Cocos2dxAvHelper.receiveCameraFrame(", 300));
        av.closeOrOpenLocalCamera(false);
        await("Cocos2dxAvHelper.avCallBack(160, 200");
        av.closeOrOpenMic(false);
        await("Cocos2dxAvHelper.avCallBack(120, 200");
    }

    @Test
    public void otherUsersFramesArriveOnceRequestedAlsoWhenTheCameraComesLater() throws Exception {
        enter();
        Host.join("t-view", false);
        av.requestAvView("t-view");
        Thread.sleep(200);
        Host.remoteFrame("t-view");
        assertNull(CocosNatives.await("Cocos2dxAvHelper.receiveCameraFrame(", 300));
        Host.join("t-view", true);
        Thread.sleep(200);
        Host.remoteFrame("t-view");
        assertTrue(await("Cocos2dxAvHelper.receiveCameraFrame(").endsWith(", t-view, 64, 48, 3)"));
        av.removeVideoListId("t-view");
        Thread.sleep(200);
        Host.remoteFrame("t-view");
        assertNull(CocosNatives.await("Cocos2dxAvHelper.receiveCameraFrame(", 300));
    }

    @Test
    public void volumesReachTheGameForEachIdOneselfAndALateJoiner() throws Exception {
        enter();
        Host.join("t-vol", false);
        Thread.sleep(100);
        Host.remoteAudio("t-vol", VOICE);
        av.setRequestAudioList(new String[] {"t-vol", "u1", "t-late"});
        assertNull(CocosNatives.await("Cocos2dxAvHelper.volumeCallBack(t-vol", 500));
        Host.join("t-late", false);
        String volume = await("Cocos2dxAvHelper.volumeCallBack(t-vol, ");
        assertTrue(volume, !volume.endsWith(", 0)"));
        await("Cocos2dxAvHelper.volumeCallBack(u1, ");
        await("Cocos2dxAvHelper.volumeCallBack(t-late, 0)");

        av.setUploadVolume(101);
        Thread.sleep(700);
        CocosNatives.clear();
        String boosted = await("Cocos2dxAvHelper.volumeCallBack(t-vol, ");
        int before = Integer.parseInt(volume.replaceAll(".*, (\\d+)\\)$", "$1"));
        int after = Integer.parseInt(boosted.replaceAll(".*, (\\d+)\\)$", "$1"));
        assertEquals(before / 10, after, 1);
    }

    @Test
    public void networkAndCpuStatusRepeat() throws Exception {
        enter();
        av.showNetWorkStatus();
        av.showCpuStatus();
        assertEquals("native Cocos2dxAvHelper.netRttCallBack(0)", await("Cocos2dxAvHelper.netRttCallBack("));
        await("Cocos2dxAvHelper.cpuCallBack(");
        await("Cocos2dxAvHelper.netRttCallBack(");
    }

    @Test
    public void offlineAudioIsHeardAtItsVolume() throws Exception {
        enter();
        byte[] loud = new byte[1764 * 10];
        for (int i = 0; i < loud.length; i += 2) {
            loud[i + 1] = 0x20;
        }
        AVContext context = AVContext.sStarted;
        int before = context.getAudioCtrl().playedFrames.get();
        av.onRecvOfflineAudio("t-off", loud, loud.length);
        Thread.sleep(500);
        int heard = context.getAudioCtrl().playedFrames.get() - before;
        assertTrue("heard " + heard, heard >= 9);

        av.setVideoSpeakerAudioVolume(new String[] {"t-off"}, new float[] {0f});
        Thread.sleep(100);
        before = context.getAudioCtrl().playedFrames.get();
        av.onRecvOfflineAudio("t-off", loud, loud.length);
        Thread.sleep(500);
        assertEquals(before, context.getAudioCtrl().playedFrames.get());
    }

    @Test
    public void inLessonVideoModeTheLocalMicFeedsTheRoom() throws Exception {
        Constants.setLessonEnvType(1);
        enter();
        av.closeOrOpenMic(true);
        await("Cocos2dxAvHelper.avCallBack(130, 200");
        Host.mic(VOICE);
        Thread.sleep(600);
        assertTrue(AVContext.sStarted.getAudioCtrl().calls.get("fillExternalAudioFrame").get() >= 2);
        av.closeOrOpenMic(false);
        await("Cocos2dxAvHelper.avCallBack(120, 200");
    }

    @Test
    public void imGroupSendsAndIncomingMessages() throws Exception {
        im.sendImMessage(7, 1, "{\"a\":1}", "t-im");
        assertEquals("native Cocos2dxImHelper.onImMsgSended(7, 6014, not logged in)", await("Cocos2dxImHelper.onImMsgSended(7"));
        login();
        im.joinImGroup("g-im");
        await("Cocos2dxImHelper.imCallBack(1000, 200");
        im.sendImMessage(8, 1, "{\"a\":1}", "t-im");
        await("Cocos2dxImHelper.onImMsgSended(8, 0, success)");
        im.sendImMessage(9, 2, "{\"a\":1}", "g-im");
        await("Cocos2dxImHelper.onImMsgSended(9, 0, success)");

        Host.im("t-im", "{\"b\":2}");
        assertEquals("native Cocos2dxImHelper.onImMsgData({\"b\":2}, 7, false, 2, t-im)", await("Cocos2dxImHelper.onImMsgData("));
        Host.im("t-im", "\u0008\u0001\u0012\u0002{x");
        assertEquals("native Cocos2dxImHelper.onImMsgData(byte[6], 6, true, 1, t-im)", await("Cocos2dxImHelper.onImMsgData("));
        Host.im("t-im", "\u0008\u0001");
        assertEquals("native Cocos2dxImHelper.onImMsgData(byte[2], 2, true, 1, t-im)", await("Cocos2dxImHelper.onImMsgData("));

        Host.offline();
        await("Cocos2dxImHelper.imCallBack(1004, -1");
    }

    @Test
    public void audioFilesPlayThroughTheMixerWithStartOnceThenDoneAndStop() throws Exception {
        enter();
        Host.media(VOICE);
        Cocos2dxUtilHelper util = Cocos2dxUtilHelper.getInstance();
        int before = AVContext.sStarted.getAudioCtrl().playedFrames.get();
        util.playAudioByPathWithCallBack("a1", VOICE, false);
        await("Cocos2dxUtilHelper.onAudioPlayStart(a1)");
        await("Cocos2dxUtilHelper.onAudioPlayDone(a1)");
        assertNull(CocosNatives.await("Cocos2dxUtilHelper.onAudioPlay", 300));
        assertTrue(AVContext.sStarted.getAudioCtrl().playedFrames.get() - before > 40);

        util.playAudioByPathWithCallBack("a2", VOICE, true);
        await("Cocos2dxUtilHelper.onAudioPlayStart(a2)");
        assertNull(CocosNatives.await("Cocos2dxUtilHelper.onAudioPlayDone(a2)", 3000));
        util.stopAudio();
        Thread.sleep(200);
        before = AVContext.sStarted.getAudioCtrl().playedFrames.get();
        Thread.sleep(300);
        assertEquals(before, AVContext.sStarted.getAudioCtrl().playedFrames.get());
    }
}
