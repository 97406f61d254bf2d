/*
 * Declares the main backend calls as Observables: the user signature and app config requests,
 * which carry the token in a header, and multipart image and audio uploads.
 */
package cn.fs.aienglish.data.remote;

import cn.fs.aienglish.data.remote.response.AppConfigRespMsg;
import cn.fs.aienglish.data.remote.response.UpdateImageRespMsg;
import cn.fs.aienglish.data.remote.response.UserSigRespMsg;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface FsApi {

    /**
     * The leading slash makes each path resolve from the host root, not under any path in the base
     * URL.
     */
    @GET("/v1/user/sig") Observable<UserSigRespMsg> loadUserSig(@Header("usertoken") String userToken);

    @GET("/v4/app/config") Observable<AppConfigRespMsg> getAppConfig(@Header("usertoken") String userToken,
            @Query("app_client") String appClient, @Query("app_version") String appVersion,
            @Query("userLid") String userLid);

    /**
     * The quotes inside the part name yield a part named upload_file with the fixed file name
     * image.jpeg, whatever the body holds.
     */
    @Multipart @POST("/upload/fs/image") Observable<UpdateImageRespMsg> uploadImage(
            @Part("upload_file\"; filename=\"image.jpeg") RequestBody requestBody);

    @Multipart @POST("/upload/fs/audio") Observable<UpdateImageRespMsg> uploadAudio(
            @Part("upload_file\"; filename=\"audio.mp3") RequestBody requestBody);
}
