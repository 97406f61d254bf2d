package stubs.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.fs.aienglish.FsApplication;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class CocosConsoleTest {

    private static String run(String script) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CocosConsole.run(new BufferedReader(new StringReader(script)), new PrintStream(out, true));
        return out.toString();
    }

    @Test
    public void startLaunchesAppActivityUnderFsApplicationAndPrintsEachCall() throws Exception {
        CocosConsole.launch();
        assertTrue(AppActivity.getActivityInstance().getApplication() instanceof FsApplication);
        assertTrue(FsApplication.getInstance() == AppActivity.getActivityInstance().getApplication());

        String out = run("# comment\ncn.fs.aienglish.Constants.setLessonEnvType 1\n"
                + "cn.fs.aienglish.Constants.isLessonVideo\nwait 1\n");
        assertEquals("> Constants.setLessonEnvType(1)\n> Constants.isLessonVideo()\n= true\n", out);
    }

    @Test(expected = IllegalStateException.class)
    public void lineNamingAMissingMethodFailsTheRun() throws Exception {
        run("cn.fs.aienglish.Constants.noSuchMethod 1\n");
    }
}
