/*
 * Singleton with no state or behaviour beyond returning its single instance.
 */
package cn.fs.aienglish.qcloud.ilvb;

public class FsiLiveLoginManager {

    public static FsiLiveLoginManager getInstance() {
        return FsiLiveLoginHolder.instance;
    }

    private static class FsiLiveLoginHolder {
        private static FsiLiveLoginManager instance = new FsiLiveLoginManager();
    }

}
