package com.sylevo.common.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.sylevo.caibo.R;

/**
 * Shares a page to WeChat friends or moments. No WeChat is on this host, so each share answers
 * "cancelled" and no ShareEvent follows.
 */
public class ShareUtil {
    private final Builder builder;

    private ShareUtil(Builder builder) {
        this.builder = builder;
    }

    public void shareFriend() {
        Toast.makeText(builder.context, R.string.share_cancelled, Toast.LENGTH_SHORT).show();
    }

    public void shareCircle() {
        shareFriend();
    }

    /** Offers the two share targets. */
    public void show(View anchor) {
        new AlertDialog.Builder(builder.context)
                .setItems(R.array.share_targets, (dialog, which) -> {
                    if (which == 0) {
                        shareFriend();
                    } else {
                        shareCircle();
                    }
                })
                .show();
    }

    public static class Builder {
        private final Context context;
        private String content;
        private int shareType;
        private String shareUrl;
        private String title;
        private Bitmap bitmap;
        private String qqCover;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setShareType(int shareType) {
            this.shareType = shareType;
            return this;
        }

        public Builder setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShareBitMap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setQQCover(String qqCover) {
            this.qqCover = qqCover;
            return this;
        }

        public ShareUtil create() {
            return new ShareUtil(this);
        }
    }
}
