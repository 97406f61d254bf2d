package cn.fs.aienglish.cocos;

import static org.junit.Assert.assertNotNull;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.fs.aienglish.Constants;
import cn.fs.aienglish.qcloud.ilvb.FsiLvbInitManager;

import com.tencent.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import stubs.host.CocosNatives;
import stubs.host.Host;
import stubs.host.StubServers;

/** A lesson for each test: the app's helpers in the started app, torn down after it. */
public abstract class LessonTestBase {

    static final String VOICE = "stubs/host/voice.wav";
    protected final Cocos2dxAvHelper av = Cocos2dxAvHelper.getInstance();
    protected final Cocos2dxImHelper im = Cocos2dxImHelper.getInstance();

    @BeforeClass
    public static void startServers() throws Exception {
        StubServers.start();
    }

    @Before
    public void setUp() {
        Host.install();
        CocosNatives.clear();
        // Each test starts at env type 0. A test that needs another value sets it before enter().
        Constants.setLessonEnvType(0);
    }

    @After
    public void tearDown() throws Exception {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(av::onDestory);
        // Polls for up to 100 × 10 ms = 1 s until the logout started by onDestory finishes.
        for (int i = 0; i < 100 && TIMManager.getInstance().getLoginUser() != null; i++) {
            Thread.sleep(10);
        }
        // Logs out for the next test also where the teardown did not get that far, on the main
        // thread, where the teardown chain stops the same context.
        InstrumentationRegistry.getInstrumentation().runOnMainSync(FsiLvbInitManager.getInstance()::logoutILvbIm);
        // Lets the main-thread logout settle before the next test.
        Thread.sleep(50);
    }

    public static String await(String prefix) throws InterruptedException {
        // Waits up to 15000 ms; a null reply means a timeout and fails with the prefix.
        String reply = CocosNatives.await(prefix, 15000);
        assertNotNull("no reply " + prefix, reply);
        return reply;
    }

    static void login() throws InterruptedException {
        Cocos2dxAvHelper.getInstance().loginIm("u1", "token-1");
        await("Cocos2dxAvHelper.imCallBack(1002, 200");
    }

    /**
     * The room is joined only after the IM login reply has arrived.
     */
    static void enter() throws InterruptedException {
        login();
        Cocos2dxAvHelper.getInstance().joinQavRoom("1234");
        await("Cocos2dxAvHelper.avCallBack(100, 200");
    }
}
