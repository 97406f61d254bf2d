/*
 * Generic JSON envelope for server replies: Gson maps statusCode, statusText, data and requestId
 * onto public fields, and the type parameter fixes what the data payload becomes, as
 * AppConfigRespMsg does with its Data.
 */
package cn.fs.aienglish.data.remote.response;

import com.google.gson.annotations.SerializedName;

public class BaseRespMsg<T> {

    @SerializedName("statusCode")
    public int mStatusCode;

    @SerializedName("statusText")
    public String mStatusText;

    /**
     * Holds the payload of type T, and stays null when the reply carries no data key.
     */
    @SerializedName("data")
    public T mData;

    @SerializedName("requestId")
    public String mRequestId;

    public int getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(int mStatusCode) {
        this.mStatusCode = mStatusCode;
    }

    public String getStatusText() {
        return mStatusText;
    }

    public void setStatusText(String mStatusText) {
        this.mStatusText = mStatusText;
    }

    public T getData() {
        return mData;
    }

    public void setData(T mData) {
        this.mData = mData;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public void setRequestId(String mRequestId) {
        this.mRequestId = mRequestId;
    }

    /**
     * Leaves out mRequestId, and prints mData through its own toString.
     */
    @Override
    public String toString() {
        return "BaseRespMsg{" +
                "mStatusCode=" + mStatusCode +
                ", mStatusText='" + mStatusText + "'" +
                ", mData=" + mData +
                '}';
    }
}
