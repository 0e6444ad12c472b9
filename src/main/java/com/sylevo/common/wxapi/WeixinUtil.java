/*
 * Builds a WeChat web-page message with a title, a description and an optional thumbnail, and
 * sends it through the given API either to a chat or to the moments. shareWeb decodes an image
 * file for the thumbnail and always targets a chat.
 */
package com.sylevo.common.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/** Shares a web page to WeChat: scene 0 a friend, 1 the moments. */
public class WeixinUtil {
    private final IWXAPI api;

    public WeixinUtil(Context context, IWXAPI api) {
        this.api = api;
    }

    public boolean shareToTimeline(Bitmap thumb, String title, String url, String description, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            // Scaled to 120 px wide, keeping the aspect ratio: 600x300 gives 120x60. Math.max
            // keeps very wide images from reaching zero height: 1000x5 gives 120x1 instead of 0.
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, Math.max(1, 120 * thumb.getHeight() / thumb.getWidth()), true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond clock makes each request's transaction unique.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any scene value other than 1 goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // True means the SDK accepted the request, not that the share finished.
        return api.sendReq(req);
    }

    /** Shares the page to a friend with the image file (a screenshot) as its picture. */
    public boolean shareWeb(String imagePath, String title, String content, String url) {
        // decodeFile returns null for a file it can't decode, and the page is then sent without a
        // thumbnail.
        return shareToTimeline(imagePath == null ? null : BitmapFactory.decodeFile(imagePath), title, url, content, 0);
    }
}
