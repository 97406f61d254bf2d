/*
 * Response envelope for app configuration: BaseRespMsg supplies the status, text and request id,
 * and the inner Data carries the client identifier, a version-check flag and a list of
 * ScoreCalcuate entries.
 */
package cn.fs.aienglish.data.remote.response;

import cn.fs.aienglish.utils.speech.ScoreCalcuate;

import java.util.List;

public class AppConfigRespMsg extends BaseRespMsg<AppConfigRespMsg.Data> {

    public class Data{
        private String appClient;
        /**
         * The accessors name this property checkVersion, while the field itself is called
         * isCheckVersion.
         */
        private boolean isCheckVersion;
        private List<ScoreCalcuate> score_calculate_list;

        public String getAppClient() {
            return appClient;
        }

        public void setAppClient(String appClient) {
            this.appClient = appClient;
        }

        public boolean isCheckVersion() {
            return isCheckVersion;
        }

        public void setCheckVersion(boolean checkVersion) {
            isCheckVersion = checkVersion;
        }

        public List<ScoreCalcuate> getScore_calculate_list() {
            return score_calculate_list;
        }

        public void setScore_calculate_list(List<ScoreCalcuate> score_calculate_list) {
            this.score_calculate_list = score_calculate_list;
        }
    }
}
