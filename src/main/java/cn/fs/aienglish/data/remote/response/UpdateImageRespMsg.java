/*
 * Response whose data part holds one path string for an uploaded file, exposed read-only.
 */
package cn.fs.aienglish.data.remote.response;

/**
 * 上传文件（图片、音频）后的地址
 */
public class UpdateImageRespMsg extends BaseRespMsg<UpdateImageRespMsg.Data> {

    public static class Data {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
