/*
 * Presents a share chooser and two direct share actions, all of which end in the same short
 * "cancelled" toast. Instances come only from Builder.create, and the Builder passes on just the
 * context; every other setter only returns the builder.
 */
package com.sylevo.common.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.sylevo.caibo.R;

/**
 * Shares a page to WeChat friends, WeChat Moments or QQ. Those SDKs are not here (DESIGN §2): every
 * share answers "cancelled".
 */
public class ShareUtil {
    private final Context context;

    private ShareUtil(Context context) {
        this.context = context;
    }

    /**
     * Whatever item is picked, the dialog answers with the cancelled toast.
     */
    public void show(View anchor) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.share_title)
                .setItems(R.array.share_targets, (dialog, which) -> cancelled())
                .show();
    }

    public void shareFriend() {
        cancelled();
    }

    public void shareCircle() {
        cancelled();
    }

    /**
     * Shows R.string.share_cancelled for the short toast duration.
     */
    private void cancelled() {
        Toast.makeText(context, R.string.share_cancelled, Toast.LENGTH_SHORT).show();
    }

    /**
     * Setters return this for chaining but store nothing, so create() gives the same ShareUtil
     * whatever was set.
     */
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(String content) {
            return this;
        }

        public Builder setShareType(int shareType) {
            return this;
        }

        public Builder setShareUrl(String shareUrl) {
            return this;
        }

        public Builder setTitle(String title) {
            return this;
        }

        public Builder setPlayId(String playId) {
            return this;
        }

        public Builder setShareBitMap(Bitmap bitmap) {
            return this;
        }

        public Builder setQQCover(String cover) {
            return this;
        }

        public ShareUtil create() {
            return new ShareUtil(context);
        }
    }
}
