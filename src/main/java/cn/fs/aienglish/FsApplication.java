/*
 * Application entry point. onCreate stores the instance as a static singleton, then sets up
 * FsiLvbInitManager with this application, then FsiLvbRoomManager, and then forces creation of the
 * Cocos2dxImHelper singleton.
 */
package cn.fs.aienglish;

import android.app.Application;
import android.content.Context;

import cn.fs.aienglish.cocos.Cocos2dxImHelper;
import cn.fs.aienglish.qcloud.ilvb.FsiLvbInitManager;
import cn.fs.aienglish.qcloud.ilvb.FsiLvbRoomManager;

public class FsApplication extends Application {

    private static FsApplication mInstance;

    public static FsApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        // Throws NullPointerException if called before onCreate has set mInstance.
        return mInstance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        FsiLvbInitManager.getInstance().initApp(this);
        FsiLvbRoomManager.getInstance().init();
        Cocos2dxImHelper.getInstance();
    }
}
