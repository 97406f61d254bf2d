/*
 * Process-wide holder that initialises the Tencent live SDK and hands out the login, context,
 * group and conversation adapters it creates up front, while audio and video controls come from
 * the context adapter on each call. initSDK must run first: it stores the context and app id,
 * starts the login adapter, picks the IM channel, then calls initSdk.
 */
package cn.fs.aienglish.qcloud.ilvb;

import android.content.Context;

import cn.fs.aienglish.qcloud.ilvb.adapter.avsdk.AVSDKAudioCtrl;
import cn.fs.aienglish.qcloud.ilvb.adapter.avsdk.AVSDKContext;
import cn.fs.aienglish.qcloud.ilvb.adapter.avsdk.AVSDKVideoCtrl;
import cn.fs.aienglish.qcloud.ilvb.adapter.imsdk.IMSDKConversation;
import cn.fs.aienglish.qcloud.ilvb.adapter.imsdk.IMSDKGroup;
import cn.fs.aienglish.qcloud.ilvb.adapter.imsdk.IMSDKLogin;

import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.adapter.CommonConstants;

public class FsILvbSDK {

    private FsILvbSDK(){}
    private Context mApplicationContext;
    private IMSDKLogin mLoginEngine = new IMSDKLogin();
    private AVSDKContext mContextEngine = new AVSDKContext();
    private IMSDKGroup mGroupEngine = new IMSDKGroup();
    private IMSDKConversation mConversationEngine = new IMSDKConversation();
    private int mAppId = 0;
    private int mAccountType = 4182;//给Android平台定的值

    public static FsILvbSDK getInstance(){
        return FsILvbSDKHolder.instance;
    }
    public void initSDK(Context context, int appId )
    {
        // Keeps the application context rather than the one passed in, so an Activity handed in is
        // not retained.
        mApplicationContext = context.getApplicationContext();
        this.mAppId = appId;
        mLoginEngine.init();
        // Set before initSdk so the mode is already in place when the SDK initialises.
        ILiveSDK.getInstance().setChannelMode(CommonConstants.E_ChannelMode.E_ChannelIMSDK);
        ILiveSDK.getInstance().initSdk(context, mAppId, mAccountType);
    }
    public IMSDKLogin getLoginEngine(){
        return mLoginEngine;
    }
    public AVSDKContext getContextEngine(){ return mContextEngine; }
    public AVSDKAudioCtrl getAudioEngine(){
        return mContextEngine.getAudioAdapter();
    }
    public AVSDKVideoCtrl getVideoEngine() {
        return mContextEngine.getVideoAdapter();
    }
    public IMSDKGroup getGroupEngine(){ return mGroupEngine; }
    public IMSDKConversation getConversationEngine(){ return mConversationEngine; }

    public void clearListener(){

        // Only the mic source audio callback is removed; other listeners are left registered.
        getAudioEngine().unRegistMicSourceAudioDataCallback();

    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class.
     */
    private static class FsILvbSDKHolder{
        private static FsILvbSDK instance = new FsILvbSDK();
    }
}
