/*
 * Lists a product's introduction images under the key goodsDetailList rather than data; each entry
 * gives just a url.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** A product's introduction: one image per entry. */
public class GoodsIntroduction extends BaseStatus {
    private List<GoodsDetailListEntity> goodsDetailList;

    public List<GoodsDetailListEntity> getGoodsDetailList() { return goodsDetailList; }

    public static class GoodsDetailListEntity {
        private String url;

        public String getUrl() { return url; }
    }
}
