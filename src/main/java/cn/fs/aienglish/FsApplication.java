package cn.fs.aienglish;

import android.app.Application;
import android.content.Context;

public class FsApplication extends Application {

    private static FsApplication mInstance;

    public static FsApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mInstance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }
}
