/*
 * Builder for a bottom popup that previews what will be shared and sends it as plain text. The
 * setters store fields and return this for chaining. build creates the views and the PopupWindow,
 * and show places the popup at the bottom of the anchor's window, so build must run before show.
 * Share closes the popup and opens the system chooser.
 */
package com.valrovo.expert.customview.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.valrovo.corelib.util.DisplayUtil;

/** A panel at the bottom of the screen: what is shared (picture, title, text, link), Share through the system's share sheet, or Cancel. */
public class ShareDialog {
    private final Activity activity;
    /**
     * Text fields start empty, so a skipped setter shows blank rather than "null" in the preview
     * and shared text.
     */
    private String content = "", url = "", title = "", imageUrl;
    private Bitmap bitmap;
    private PopupWindow window;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public ShareDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ShareDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    public ShareDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareDialog setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public ShareDialog setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * Each call makes fresh views from the current fields, so setters called after build do not
     * change what is shown.
     */
    public ShareDialog build() {
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        int pad = DisplayUtil.dpToPx(16);
        panel.setPadding(pad, pad, pad, pad);
        ImageView picture = new ImageView(activity);
        // A null bitmap leaves the image view empty.
        picture.setImageBitmap(bitmap);
        panel.addView(picture);
        // One text line each for title, content and url, in that order.
        for (String text : new String[] {title, content, url}) {
            TextView line = new TextView(activity);
            line.setText(text);
            panel.addView(line);
        }
        Button share = new Button(activity);
        share.setText(R.string.share);
        share.setOnClickListener(v -> {
            window.dismiss();
            // The shared text joins content and url with a space, so "Tip" and "u" give "Tip u".
            // The title becomes both the subject and the chooser heading.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, content + " " + url);
            activity.startActivity(Intent.createChooser(send, title));
        });
        panel.addView(share);
        Button cancel = new Button(activity);
        cancel.setText(R.string.common_cancle);
        cancel.setOnClickListener(v -> window.dismiss());
        panel.addView(cancel);
        // focusable true lets the popup take key input, so back closes it.
        window = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        return this;
    }

    public void show(View anchor) {
        // Throws if build was not called first, because window is created there.
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
