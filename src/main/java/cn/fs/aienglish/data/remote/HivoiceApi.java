/*
 * Declares the speech evaluation call: an MP3 body posted with session, app key and device id
 * headers, resolved against the evaluation base URL.
 */
package cn.fs.aienglish.data.remote;

import cn.fs.aienglish.data.remote.response.HivoiceEvalRespMsg;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface HivoiceApi {

    @POST("eval/mp3") Observable<HivoiceEvalRespMsg> httpEval(@Header("session-id") String sessionId,
        @Header("appkey") String appkey, @Header("device-id") String deviceId, @Body RequestBody audioFile);
}
