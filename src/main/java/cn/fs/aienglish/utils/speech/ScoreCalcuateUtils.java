/*
 * Maps a raw score to a displayed score using rules sent by the server and held in a singleton.
 * Each rule covers an inclusive score range and carries a formula as two comma-separated strings,
 * numbers and operators. checkScore finds the rule whose range holds the score, getScore evaluates
 * that rule's formula, and getChooseId returns the rule's id. While no rules are held, checkScore
 * starts a background fetch of the app config, and callers fall back to a fixed linear mapping.
 * The rule list is shared state, written by the fetch callback on an IO thread.
 */
package cn.fs.aienglish.utils.speech;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.fs.aienglish.FsApplication;
import cn.fs.aienglish.data.local.UserInfoHelper;
import cn.fs.aienglish.data.remote.FsApi;
import cn.fs.aienglish.data.remote.FsRetrofitFactory;
import cn.fs.aienglish.data.remote.response.AppConfigRespMsg;
import cn.fs.aienglish.utils.log.FsLog;
import cn.fs.aienglish.utils.rxbus.RxSubscriptions;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class ScoreCalcuateUtils {
    /**
     * Created eagerly when the class loads, so the API lookup in the constructor runs exactly
     * once.
     */
    private static final ScoreCalcuateUtils instance= new ScoreCalcuateUtils();

    /**
     * Null until the first successful fetch; only a non-empty list replaces it, so once filled it
     * is never emptied.
     */
    private List<ScoreCalcuate> score_calcuate_list;
    private FsApi mFsApi;

    private ScoreCalcuateUtils(){
        mFsApi = FsRetrofitFactory.getInstance().getFsApi();
    }

    public static ScoreCalcuateUtils getInstance(){
        return instance;
    }

    /**
     * Fetching here lets the rules be in place before the first score; otherwise the first
     * checkScore call starts the fetch and returns -1.
     */
    public void init(){
        reloadScoreCalcuateList();
    }

    /**
     * Null or empty input is ignored, so the rules already held are kept.
     */
    public void setScoreCalcuateList(List<ScoreCalcuate> score_calcuate_list){
        if(score_calcuate_list == null || score_calcuate_list.size() == 0){
            return;
        }
        this.score_calcuate_list = score_calcuate_list;
    }

    /**
     * Returns 0 for a zero score, when no rules are held, when no rule matches, or on any
     * exception; exceptions are also reported through CrashReport.
     */
    public int getChooseId(double score) {
        if (score == 0) {
            return 0;
        }
        try {
            int chooseId = checkScore(score);
            if (chooseId == -1) {
                return 0;
            }
            return score_calcuate_list.get(chooseId).getId();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            return 0;
        }
    }

    /**
     * 根据公式计算分数
     */
    public double getScore(double score) {
        // A zero score returns 0 without looking at the rules or starting a fetch.
        if (score == 0) {
            return 0;
        }
        try {
            int chooseId = checkScore(score);
            if (chooseId == -1) {
                return getScoreByDefault(score);
            }
            ScoreCalcuate scoreCalcuate = score_calcuate_list.get(chooseId);
            if (scoreCalcuate == null) {
                return getScoreByDefault(score);
            }
            if (!TextUtils.isEmpty(scoreCalcuate.getOperator())) {
                String[] operator = scoreCalcuate.getOperator().split(",");
                if (!TextUtils.isEmpty(scoreCalcuate.getNumber())) {
                    String[] number = scoreCalcuate.getNumber().split(",");
                    double[] numberDouble = new double[number.length];
                    for (int i = 0; i < number.length; i++) {
                        // The token "score" stands for the raw input; any other token must parse
                        // as a double, or the NumberFormatException falls through to the default
                        // mapping.
                        if (TextUtils.equals(number[i], "score")) {
                            number[i] = score + "";
                        }
                        numberDouble[i] = Double.parseDouble(number[i]);
                    }
                    // Example: numbers "score,0.4,60" and operators "*,+" with score 80 give [80,
                    // 0.4, 60]; the terms start as [80], "*" makes them [32], "+" adds [32, 60],
                    // and the sum is 92.
                    List<Double> list = new ArrayList<>();
                    list.add(numberDouble[0]);
                    // Operator i takes number i+1. "+" starts a new term, "*" multiplies the last
                    // term, and any other operator divides it, so these bind tighter than
                    // addition. Fewer numbers than operators plus one throws and gives the
                    // default; extra numbers are ignored.
                    for (int i = 0; i < operator.length; i++) {
                        if (TextUtils.equals(operator[i], "+")) {
                            list.add(numberDouble[i + 1]);
                        } else if(TextUtils.equals(operator[i], "*")){
                            list.set(list.size() - 1, list.get(list.size() - 1) * numberDouble[i + 1]);
                        }else{
                            list.set(list.size() - 1, list.get(list.size() - 1) / numberDouble[i + 1]);
                        }
                    }
                    Iterator<Double> iterator = list.iterator();
                    double result = 0;
                    while (iterator.hasNext()) {
                        result += iterator.next();
                    }
                    // A result outside (0, 100] returns the raw score, not the default mapping; a
                    // result of 120 for score 80 returns 80.
                    if(result <= 0 || result > 100){
                        return score;
                    }
                    FsLog.e("ScoreCalcuate return success score");
                    return result;
                } else {
                    FsLog.e("score calcuate failed,number is error");
                    return getScoreByDefault(score);
                }
            } else {
                FsLog.e("score calcuate failed, operator is error");
                return getScoreByDefault(score);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            FsLog.e(e);
            return getScoreByDefault(score);
        }
    }

    /**
     * Returns a list index, not a rule id, or -1. Ranges include both ends and the loop does not
     * stop at a match, so with overlapping ranges 0-60 and 60-100 a score of 60 picks the second
     * rule.
     */
    private int checkScore(double score){
        if(score_calcuate_list == null || score_calcuate_list.size() == 0){
            FsLog.e("score calcuate list is null or size 0");
            // 本地没有该值,请求服务端
            reloadScoreCalcuateList();
            return -1;
        }
        int chooseId = -1;
        for (int i = 0; i < score_calcuate_list.size(); i++) {
            if (score >= score_calcuate_list.get(i).getStart() && score <= score_calcuate_list.get(i).getEnd()) {
                chooseId = i;
            }
        }
        if (chooseId == -1) {
            // 没有找到符合要求的值
            FsLog.e("score calcuate list is not contain the score");
        }
        return chooseId;
    }

    /**
     * Linear map of 0..100 onto 60..100: a score of 50 gives 50/100*40+60 = 80.
     */
    private double getScoreByDefault(double score){
        FsLog.e("ScoreCalcuate return default score");
        return (score / 100) * 40 + 60;
    }

    private Subscription mReloadScoreCalcuateListRxSub;
    private void reloadScoreCalcuateList(){
        // A live subscription means a fetch is in flight; this keeps repeated misses from stacking
        // requests. One that already finished does not block, even if the reply came before the
        // field was set.
        if(mReloadScoreCalcuateListRxSub != null && !mReloadScoreCalcuateListRxSub.isUnsubscribed())
            return;

        // Only a reply with status 200 updates the rules. The field is cleared on both reply and
        // error, so a later miss can fetch again.
        mReloadScoreCalcuateListRxSub = mFsApi.getAppConfig(getUserToken(), "ym_android", getVersionName(),
                UserInfoHelper.getInstance().getUserLid())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Subscriber<AppConfigRespMsg>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        CrashReport.postCatchedException(e);
                        RxSubscriptions.remove(mReloadScoreCalcuateListRxSub);
                        mReloadScoreCalcuateListRxSub = null;
                    }

                    @Override
                    public void onNext(AppConfigRespMsg appConfigRespMsg) {
                        if(appConfigRespMsg.getStatusCode() == 200){
                            ScoreCalcuateUtils.getInstance().setScoreCalcuateList(appConfigRespMsg.getData().getScore_calculate_list());
                        }
                        RxSubscriptions.remove(mReloadScoreCalcuateListRxSub);
                        mReloadScoreCalcuateListRxSub = null;
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        RxSubscriptions.add(mReloadScoreCalcuateListRxSub);
    }

    private String getUserToken(){
        return UserInfoHelper.getInstance().getUserToken();
    }

    /**
     * Returns an empty string if the package lookup fails, and the request is still sent with that
     * value.
     */
    private String getVersionName(){
        String pkName = FsApplication.getInstance().getPackageName();
        PackageManager pm = FsApplication.getInstance().getPackageManager();
        String versionName = "";
        try {
            versionName = pm.getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
