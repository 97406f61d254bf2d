/*
 * Plain event holding two public, mutable strings, realPath and url, set together by the
 * constructor.
 */
package cn.fs.aienglish.utils.rxbus.event;

public class ChooseAndUploadPhotoEvent {

    public String realPath;
    public String url;

    public ChooseAndUploadPhotoEvent(String realPath, String url) {
        this.realPath = realPath;
        this.url = url;
    }

}
