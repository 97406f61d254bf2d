package stubs.host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.fs.aienglish.Constants;
import cn.fs.aienglish.cocos.Cocos2dxUtilHelper;
import cn.fs.aienglish.cocos.LessonTestBase;
import cn.fs.aienglish.data.remote.FsRetrofitFactory;
import cn.fs.aienglish.utils.pay.AliPayResult;
import cn.fs.aienglish.utils.pay.AlipayUtils;
import cn.fs.aienglish.utils.pay.WechatPayUtilsParams;
import cn.fs.aienglish.utils.rxbus.RxBus;
import cn.fs.aienglish.utils.rxbus.event.ChooseAndUploadPhotoEvent;
import cn.fs.aienglish.wxapi.WXPayEntryActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class UtilHelperTest {

    private static final String PHOTO = "stubs/host/photo.png";
    private final Cocos2dxUtilHelper util = Cocos2dxUtilHelper.getInstance();

    @BeforeClass
    public static void startServers() throws Exception {
        StubServers.start();
    }

    @Before
    public void launch() {
        CocosConsole.launch();
        CocosNatives.clear();
    }

    private static WechatPayUtilsParams params() {
        WechatPayUtilsParams params = new WechatPayUtilsParams();
        params.partnerId = "p1";
        params.prepayId = "pp1";
        params.nonceStr = "n";
        params.timeStamp = "1";
        params.sign = "s";
        return params;
    }

    @Test
    public void permissionsAnswerFromTheRuntimeState() throws Exception {
        util.checkPermission(1);
        LessonTestBase.await("Cocos2dxUtilHelper.isHavePermission(1, false)");
        Host.grant("CAMERA");
        util.checkPermission(1);
        LessonTestBase.await("Cocos2dxUtilHelper.isHavePermission(1, true)");
        util.checkPermission(2);
        LessonTestBase.await("Cocos2dxUtilHelper.isHavePermission(2, false)");
    }

    @Test
    public void hostLookupUserAgentAndApiAddress() {
        assertEquals("127.0.0.1", util.getIpAddrWithHost("localhost"));
        assertEquals("", util.getIpAddrWithHost("no-such-host.invalid"));
        assertEquals(FsRetrofitFactory.getInstance().getUserAgent(), util.getUserAgent());
        assertEquals(StubServers.apiUrl(), util.getHttpHeader());
    }

    @Test
    public void setUserInfoStoresTheUserAndLoadsTheScoreConfig() throws Exception {
        util.setUserInfo("u7", "token-7");
        assertNotNull(StubServers.awaitRequest("GET /v4/app/config?app_client=ym_android&userLid=u7", 5000));
        assertEquals("token-7", util.getUserToken());
        assertEquals("u7", util.getUserLid());
    }

    @Test
    public void wechatPayMapsWechatCodes() throws Exception {
        util.doWechatPay(params(), 1);
        LessonTestBase.await("Cocos2dxUtilHelper.onWechatPayResult(1, 3, ");
        Host.wechatInstalled();
        util.doWechatPay(params(), 2);
        Thread.sleep(200);
        Host.wechatPay(-2);
        LessonTestBase.await("Cocos2dxUtilHelper.onWechatPayResult(2, 2, ");
        util.doWechatPay(params(), 3);
        Thread.sleep(200);
        Host.wechatPay(-4);
        LessonTestBase.await("Cocos2dxUtilHelper.onWechatPayResult(3, 1, ");
        util.doWechatPay(params(), 4);
        Thread.sleep(200);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Host.wechatAnswer(paid, ConstantsAPI.COMMAND_PAY_BY_WX, WXPayEntryActivity.class);
        LessonTestBase.await("Cocos2dxUtilHelper.onWechatPayResult(4, 200, ");
    }

    @Test
    public void alipayUnpaidAnswerIsAnError() throws Exception {
        util.doAliPay("sign", "partner=1", 5);
        LessonTestBase.await("Cocos2dxUtilHelper.onAlipayResult(5, 1, ");
    }

    /** Alipay answering with a status only a test gives (the SDK, with no Alipay app, never pays). */
    @Implements(AlipayUtils.class)
    public static class AnsweredAlipay {
        static String sStatus;

        @Implementation
        protected void pay(String sign, String orderInfo, AlipayUtils.PayListener listener) {
            new Thread(() -> listener.onPayResult(new AliPayResult("resultStatus={" + sStatus + "};memo={};result={}"))).start();
        }
    }

    @Test
    @Config(shadows = AnsweredAlipay.class)
    public void alipayPaidAndPendingAnswersAreSuccess() throws Exception {
        AnsweredAlipay.sStatus = "9000";
        util.doAliPay("sign", "partner=1", 6);
        LessonTestBase.await("Cocos2dxUtilHelper.onAlipayResult(6, 200, ");
        AnsweredAlipay.sStatus = "8000";
        util.doAliPay("sign", "partner=1", 7);
        LessonTestBase.await("Cocos2dxUtilHelper.onAlipayResult(7, 200, ");
        AnsweredAlipay.sStatus = "6001";
        util.doAliPay("sign", "partner=1", 8);
        LessonTestBase.await("Cocos2dxUtilHelper.onAlipayResult(8, 1, ");
    }

    @Test
    public void screenClipboardAndStatusBar() throws Exception {
        util.setScreenRotate(1);
        util.copyTextToClipboard("hello class");
        util.setStatusBarVisible(0);
        Thread.sleep(300);
        assertEquals(1, Host.orientation());
        assertEquals("hello class", Host.clipboard());
        assertFalse(Host.statusBar());
        util.setStatusBarVisible(1);
        Thread.sleep(200);
        assertTrue(Host.statusBar());
    }

    @Test
    public void wechatAppSubscriptionAndShare() throws Exception {
        assertFalse(util.isWXAppInstalled());
        util.requireWechatApp(9);
        LessonTestBase.await("Cocos2dxUtilHelper.onWechatAppRequire(9, 1, ");
        util.shareToWechat(10, 1, "title", "content", PHOTO, "http://lesson");
        LessonTestBase.await("Cocos2dxUtilHelper.onNativeCallback(10, 3, ");

        Host.wechatInstalled();
        assertTrue(util.isWXAppInstalled());
        util.requireWechatApp(11);
        LessonTestBase.await("Cocos2dxUtilHelper.onWechatAppRequire(11, 200, ");
        util.subscribeWechatMsg(12, 2, "tmpl-12");
        Thread.sleep(200);
        Host.wechatSubscribe("confirm", "openid-1");
        LessonTestBase.await("Cocos2dxUtilHelper.onWechatSubMsg(12, 200, sub msg success, 2, tmpl-12, openid-1)");
        util.subscribeWechatMsg(18, 3, "tmpl-18");
        util.subscribeWechatMsg(13, 3, "tmpl-13");
        Thread.sleep(200);
        Host.wechatSubscribe("cancel", "openid-1");
        LessonTestBase.await("Cocos2dxUtilHelper.onWechatSubMsg(13, 1, sub msg error, 3, tmpl-13, )");
        assertNull(CocosNatives.await("Cocos2dxUtilHelper.onWechatSubMsg(18", 300));
        util.shareToWechat(14, 1, "title", "content", PHOTO, "http://lesson");
        Thread.sleep(200);
        Host.wechatShare(0);
        LessonTestBase.await("Cocos2dxUtilHelper.onNativeCallback(14, 200, ");
    }

    @Test
    public void chosenPhotoIsUploadedAndOnlyTheLatestRequestHearsIt() throws Exception {
        util.chooseAndUploadPhoto(15, "token-1", 1);
        util.chooseAndUploadPhoto(16, "token-1", 1);
        Thread.sleep(200);
        Host.pick(PHOTO);
        String reply = LessonTestBase.await("Cocos2dxUtilHelper.onPhotoChoose(16, 200, success, ");
        assertNull(CocosNatives.await("Cocos2dxUtilHelper.onPhotoChoose(15", 700));
        String url = reply.replaceAll(".*, (http://[^)]*)\\)$", "$1");
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(PHOTO)), in.readAllBytes());
        }

        util.chooseAndUploadPhoto(17, "token-1", 1);
        Thread.sleep(200);
        RxBus.getDefault().post(new ChooseAndUploadPhotoEvent("/photo.png", null));
        assertNull(CocosNatives.await("Cocos2dxUtilHelper.onPhotoChoose(17", 1000));
    }

    @Test
    public void cuttingImageSavesTheCropToThePictures() throws Exception {
        String before = Host.pictures();
        util.cuttingImage(PHOTO, 0, 0, 32, 24);
        assertFalse(Host.pictures().equals(before));
    }

    @Test
    public void socketCallsAnswerWithTheSocketsCodes() throws Exception {
        util.socketConnect(20, "127.0.0.1", StubServers.socketPort(), "u1", "token-1");
        LessonTestBase.await("Cocos2dxUtilHelper.onNativeCallback(20, 200, ");
        util.socketInClass(21, "lesson-9", "room-9");
        LessonTestBase.await("Cocos2dxUtilHelper.onNativeCallback(21, 200, ");
        assertNotNull(StubServers.awaitCommand("IN_CLASS_ROOM u1 {\"lessonLid\":\"lesson-9\"", 5000));
        util.socketExitClass(22, "lesson-9");
        LessonTestBase.await("Cocos2dxUtilHelper.onNativeCallback(22, 200, ");
        util.socketDisconnect(23);
        LessonTestBase.await("Cocos2dxUtilHelper.onNativeCallback(23, 200, ");
        assertNotNull(StubServers.awaitCommand("EXIT_CLASS_ROOM u1 {\"lessonLid\":\"lesson-9\"", 5000));
    }

    @Test
    public void lessonEnvTypeZeroIsVideoAndAnyOtherIsLive() throws Exception {
        util.setLessonEnvType(0);
        Thread.sleep(100);
        assertTrue(Constants.isLessonVideo());
        util.setLessonEnvType(1);
        Thread.sleep(100);
        assertTrue(Constants.isLessonLive());
        util.setLessonEnvType(0);
        util.setLessonEnvType(7);
        Thread.sleep(100);
        assertTrue(Constants.isLessonLive());
    }
}
