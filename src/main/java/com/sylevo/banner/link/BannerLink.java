/*
 * Parses a JSON string into a banner link record with a result code, link type, link URL, image
 * URL and upload time. The static parse method is the only place the shown code fills these
 * private fields.
 */
package com.sylevo.banner.link;

import com.windo.common.data.json.JsonException;
import com.windo.common.data.json.JsonObject;

/**
 * 跳转链接
 */
public class BannerLink {
    private int code;
    private int linkType;
    private String linkUrl;
    private String imageUrl;
    private String uploadTime;

    /**
     * On a JsonException the stack trace is printed and the partly filled object is still
     * returned. Fields read before the failing key keep their values, and the rest stay 0 or null.
     */
    public static BannerLink parse(String str) {
        BannerLink bannerLink = new BannerLink();
        try {
            JsonObject jsonObject = new JsonObject(str);
            bannerLink.code = jsonObject.getInt("code");
            // Uses optInt with a default of -1 when linkType is absent, while the other keys are
            // read with get.
            bannerLink.linkType = jsonObject.optInt("linkType", -1);
            bannerLink.linkUrl = jsonObject.getString("linkUrl");
            bannerLink.imageUrl = jsonObject.getString("imageUrl");
            bannerLink.uploadTime = jsonObject.getString("uploadTime");
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return bannerLink;
    }
}
