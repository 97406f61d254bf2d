/*
 * Joins a TIM group and remembers its id, so a later exitGroup can leave it without being told
 * which group. The id is stored only after a successful join and cleared only after a successful
 * quit, so a failed quit keeps it for another try.
 */
package cn.fs.aienglish.qcloud.ilvb.adapter.imsdk;

import cn.fs.aienglish.qcloud.ilvb.FsiLvbCallBack;

import com.tencent.TIMGroupManager;

/**
 * IM 群组：加入群组，退出最后加入的群组
 */
public class IMSDKGroup {

    private String mGroupId;

    public void joinGroup(final String groupId, final FsiLvbCallBack callBack) {
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", IMSDKLogin.toTIMCallBack(new FsiLvbCallBack() {
            @Override
            public void onSuccess() {
                // A second successful join overwrites the id, so exitGroup leaves only the most
                // recently joined group.
                mGroupId = groupId;
                callBack.onSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                callBack.onError(code, msg);
            }
        }));
    }

    public void exitGroup(final FsiLvbCallBack callBack) {
        // If no join has succeeded yet, mGroupId is null and is passed to quitGroup as is.
        TIMGroupManager.getInstance().quitGroup(mGroupId, IMSDKLogin.toTIMCallBack(new FsiLvbCallBack() {
            @Override
            public void onSuccess() {
                mGroupId = null;
                callBack.onSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                callBack.onError(code, msg);
            }
        }));
    }
}
