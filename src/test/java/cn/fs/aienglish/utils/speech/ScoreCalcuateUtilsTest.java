/*
 * Tests ScoreCalcuateUtils, which picks the matching range from a list of score ranges and applies
 * that range's formula to the score. The list is loaded here from JSON or fetched from GET
 * /v4/app/config on StubServers. Each test first clears the singleton's private list and sets the
 * user token and lid.
 */
package cn.fs.aienglish.utils.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.fs.aienglish.data.local.UserInfoHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.StubServers;

@RunWith(RobolectricTestRunner.class)
public class ScoreCalcuateUtilsTest {

    private final ScoreCalcuateUtils utils = ScoreCalcuateUtils.getInstance();

    @BeforeClass
    public static void startServers() throws Exception {
        StubServers.start();
    }

    @Before
    public void clearList() throws Exception {
        // The singleton keeps its list between tests, so it is set back to null by reflection.
        Field list = ScoreCalcuateUtils.class.getDeclaredField("score_calcuate_list");
        list.setAccessible(true);
        list.set(utils, null);
        UserInfoHelper.getInstance().setUserToken("token-1");
        UserInfoHelper.getInstance().setUserLid("u1");
    }

    private void setList(String json) {
        List<ScoreCalcuate> list = new Gson().fromJson(json, new TypeToken<List<ScoreCalcuate>>() { }.getType());
        utils.setScoreCalcuateList(list);
    }

    /**
     * e.g. range(1, 0, 50, "+", "score,0") gives
     * {"id":1,"start":0,"end":50,"operator":"+","number":"score,0"}.
     */
    private static String range(int id, int start, int end, String operator, String number) {
        return String.format("{\"id\":%d,\"start\":%d,\"end\":%d,\"operator\":\"%s\",\"number\":\"%s\"}",
                id, start, end, operator, number);
    }

    @Test
    public void theLastMatchingRangeWinsWithInclusiveBounds() {
        setList("[" + range(1, 0, 50, "+", "score,0") + "," + range(2, 50, 100, "+", "score,1") + "]");
        assertEquals(1, utils.getChooseId(49.5));
        // 50 lies in both ranges and the later id 2 wins; 100 is still in range; 100.5 gives 0; a
        // score of 0 gives id 0 and a result of 0.
        assertEquals(2, utils.getChooseId(50));
        assertEquals(2, utils.getChooseId(100));
        assertEquals(0, utils.getChooseId(100.5));
        assertEquals(0, utils.getChooseId(0));
        assertEquals(0, utils.getScore(0), 0);
    }

    @Test
    public void formulaUsesScoreTokenAndMultiplicationBindsTighterThanAddition() {
        // 10 + 50 × 0.5 = 35, then 50 × 0.4 + 60 = 80; the operator "x" with 2 turns 50 into 25.
        setList("[" + range(1, 0, 100, "+,*", "10,score,0.5") + "]");
        assertEquals(35, utils.getScore(50), 1e-9);
        setList("[" + range(1, 0, 100, "*,+", "score,0.4,60") + "]");
        assertEquals(80, utils.getScore(50), 1e-9);
        setList("[" + range(1, 0, 100, "x", "score,2") + "]");
        assertEquals(25, utils.getScore(50), 1e-9);
    }

    @Test
    public void resultOutsideRangeGivesRawScoreAndBadFormulasFallBackToDefault() {
        // 50 + 100 = 150 lies outside 0 to 100, so the raw 50 is kept.
        setList("[" + range(1, 0, 100, "+", "score,100") + "]");
        assertEquals(50, utils.getScore(50), 1e-9);
        // A number that does not parse, two operators for two numbers, or a range that excludes 50
        // each give 80.
        setList("[" + range(1, 0, 100, "+", "score,abc") + "]");
        assertEquals(80, utils.getScore(50), 1e-9);
        setList("[" + range(1, 0, 100, "+,+", "score,1") + "]");
        assertEquals(80, utils.getScore(50), 1e-9);
        setList("[" + range(1, 0, 40, "+", "score,1") + "]");
        assertEquals(80, utils.getScore(50), 1e-9);
    }

    @Test
    public void noListGivesDefaultAndAsksTheServerOnceThenUsesItsList() throws Exception {
        // Drops config requests made by earlier tests.
        while (StubServers.awaitRequest("GET /v4/app/config", 0) != null) {
            // drop earlier requests
        }
        assertEquals(80, utils.getScore(50), 1e-9);
        assertEquals(80, utils.getScore(50), 1e-9);
        // Two lookups with no list send exactly one config request; the server's list then picks
        // id 2 and turns 50 into 65.
        assertNotNull(StubServers.awaitRequest("GET /v4/app/config", 5000));
        assertNull(StubServers.awaitRequest("GET /v4/app/config", 500));
        assertEquals(2, utils.getChooseId(50));
        assertEquals(65, utils.getScore(50), 1e-9);
    }

    @Test
    public void nonOkConfigAnswerKeepsTheOldList() throws Exception {
        setList("[" + range(7, 0, 100, "+", "score,1") + "]");
        // An empty token makes the config request get a non-OK answer; the 300 ms wait lets that
        // answer be handled before range 7 is checked again.
        UserInfoHelper.getInstance().setUserToken("");
        utils.init();
        assertNotNull(StubServers.awaitRequest("GET /v4/app/config", 5000));
        Thread.sleep(300);
        assertEquals(7, utils.getChooseId(50));
    }
}
