/*
 * OkHttp interceptor that puts the fixed string given at construction into the User-Agent header
 * of every request passing through it.
 */
package cn.fs.aienglish.data.remote;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 给每个请求设置 User-Agent
 */
public class UserAgentInterceptor implements Interceptor {

    private final String mUserAgent;

    public UserAgentInterceptor(String userAgent) {
        mUserAgent = userAgent;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        // header() replaces any User-Agent already present instead of adding a second one.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", mUserAgent).build());
    }
}
