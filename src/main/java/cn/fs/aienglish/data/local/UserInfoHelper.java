/*
 * Single process-wide holder for the current user's token and id, created when the class loads;
 * both values are null until set.
 */
package cn.fs.aienglish.data.local;

public class UserInfoHelper {

	private String userToken;

	private String userLid;

	private UserInfoHelper() {

	}

	public static UserInfoHelper getInstance() {
		return ourInstance;
	}

	private static UserInfoHelper ourInstance = new UserInfoHelper();

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getUserLid() {
		return userLid;
	}

	public void setUserLid(String userLid) {
		this.userLid = userLid;
	}
}
