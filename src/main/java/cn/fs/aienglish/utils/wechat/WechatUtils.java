/*
 * Sends requests to the WeChat app through its OpenSDK: it checks whether WeChat is installed,
 * opens it, asks for a subscription message and shares a local image. One shared instance holds an
 * IWXAPI that is registered with the app id when it is built, and each request method fills a
 * request object and hands it to sendReq. Sharing decodes the image file, wraps it as the message
 * body, and adds a thumbnail made by fitting the image into 100x100 and encoding it as JPEG.
 */
package cn.fs.aienglish.utils.wechat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;

import cn.fs.aienglish.FsApplication;
import cn.fs.aienglish.utils.log.FsLog;

import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WechatUtils {

    private static WechatUtils mInstance;
    private IWXAPI mIWXAPI;

    private String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Registration happens once, here, so every later call goes through an API already registered
     * with WX_APP_ID.
     */
    public WechatUtils() {
        mIWXAPI = WXAPIFactory.createWXAPI(FsApplication.getContext(), null);
        mIWXAPI.registerApp(WX_APP_ID);
    }

    /**
     * Built lazily on the first call, and the same instance is returned after that.
     */
    public static WechatUtils getInstance() {
        if (mInstance == null)
            mInstance = new WechatUtils();
        return mInstance;
    }

    /**
     * 检查是否安装微信
     */
    public boolean isWXAppInstalled() {
        boolean result = mIWXAPI.isWXAppInstalled();
        FsLog.d("isWXAppInstalled:{}", result);
        return result;
    }

    /**
     * 打开微信app
     */
    public boolean openWXApp() {
        return mIWXAPI.openWXApp();
    }


    /**
     * 订阅公众号
     * @param scene 标识订阅场景。1：临时的订阅；2：长期的订阅。
     * @param templateId 公众号服务通知类模板id，可在公众号后台https://mp.weixin.qq.com/申请添加服务通知类模板，获取公众号的模板id。
     */
    public void subscribeMsg(int scene, String templateId) {
        SubscribeMessage.Req subscribeMsg = new SubscribeMessage.Req();
        /**
         * 标识订阅场景。
         * 1：临时的订阅；2：长期的订阅。
         */
        subscribeMsg.scene = scene;

        /**
         * 公众号服务通知类模板id，可在公众号后台https://mp.weixin.qq.com/申请添加服务通知类模板，获取公众号的模板id。
         */
        subscribeMsg.templateID = templateId;
        mIWXAPI.sendReq(subscribeMsg);
    }

    /**
     * 分享图片到微信
     * @param scene 1：朋友圈；其他：聊天界面
     * @param title 邀请标题
     * @param msg 邀请文字内容
     * @param imagPath 截图本地路径
     * @param extendInfo 扩展信息（未使用）
     */
    public void share(int scene, String title, String msg, String imagPath, String extendInfo) {

        // A null path or an unreadable file gives a null bitmap here; the message then goes
        // without a thumbnail.
        Bitmap bmp = BitmapFactory.decodeFile(imagPath);
        WXImageObject imageObject = new WXImageObject(bmp);

        WXMediaMessage msgImage = new WXMediaMessage();
        msgImage.mediaObject = imageObject;

        // Title and description are set only when non-empty, so the SDK's defaults stay in place
        // otherwise.
        if(!TextUtils.isEmpty(title)) {
            msgImage.title = title;
        }
        if(!TextUtils.isEmpty(msg)) {
            msgImage.description = msg;
        }

        // The thumbnail comes from a second decode of the file. Because bmpToByteArray recycles
        // only its scaled copy, bmp stays usable as the message image.
        if(!TextUtils.isEmpty(imagPath) && bmp != null) {
            msgImage.thumbData = bmpToByteArray(BitmapFactory.decodeFile(imagPath), true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msgImage;
        // Only scene 1 changes req.scene; any other value keeps the request's default scene.
        if(scene == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        boolean sendResult = mIWXAPI.sendReq(req);
        FsLog.d("share->function result:{}", sendResult);
    }

    /**
     * bitmap缩放后转换成JPEG字节数组
     * @param bmp 原始bitmap
     * @param needRecycle 是否回收缩放后的bitmap
     * @return JPEG字节数组
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // The image is fitted inside 100x100 with its aspect ratio kept, then encoded at JPEG
        // quality 100.
        Bitmap newBmp = scaleBitmap(bmp, 100, 100);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        newBmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // Only the scaled copy is recycled. The caller's bitmap is never recycled here.
        if (needRecycle) {
            newBmp.recycle();
        }
        // The bytes are read before close, and closing a ByteArrayOutputStream has no effect on
        // them.
        byte[] result = output.toByteArray();
        try {
            output.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     *
     * @param src Bitmap对象
     * @param newWidth 缩放后的宽度
     * @param newHeight 缩放后的高度
     * @return 最终输出的Bitmap
     */
    public Bitmap scaleBitmap(final Bitmap src, final int newWidth, final int newHeight) {
        Rect newSize = calculateNewSize(src, newWidth,newHeight);
        return Bitmap.createScaledBitmap(src, newSize.right, newSize.bottom, false);
    }

    /**
     * 按原宽高比计算缩放后的尺寸
     * @param src Bitmap对象
     * @param newWidth 缩放后的宽度
     * @param newHeight 缩放后的高度
     * @return 得到缩放后的新bitmap尺寸
     */
    private Rect calculateNewSize(final Bitmap src, final int newWidth, final int newHeight) {
        // srcRatio is height over width. For a 200x100 source it is 0.5; the target ratio 100/100
        // = 1 is larger, so width becomes 100 and height round(100*100/200) = 50.
        double srcRatio = (double)src.getHeight()/(double)src.getWidth();
        Rect rect = new Rect();
        if ((double)newHeight/(double)newWidth > srcRatio) {
            rect.right = newWidth;
            rect.bottom = Math.round((float) src.getHeight() * newWidth / src.getWidth());
        } else {
            // A tall source such as 100x400 (ratio 4) takes this branch: height 100, width
            // round(100*100/400) = 25.
            rect.right = Math.round((float) src.getWidth() * newHeight / src.getHeight());
            rect.bottom = newHeight;
        }
        return rect;
    }

    /**
     * 创建唯一标志，用于微信识别每次请求
     * @param type 标志前缀，可为null
     * @return 前缀加当前时间戳
     */
    public String buildTransaction(final String type) {
        // For type "img" the result is "img" followed by the current time in milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
