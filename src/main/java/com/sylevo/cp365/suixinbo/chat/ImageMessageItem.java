/*
 * Wraps a picture message, either received from IM or built from a local file to send. It binds
 * the message into a text row as a bounded thumbnail with the usual time, side, name and status.
 */
package com.sylevo.cp365.suixinbo.chat;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.suixinbo.adapters.MessageAdapter.ChatItemHolder;
import com.sylevo.cp365.suixinbo.adapters.MessageAdapter.DetailItemHolder;
import com.sylevo.cp365.suixinbo.adapters.MessageAdapter.TextItemHolder;
import com.tencent.TIMImageElem;
import com.tencent.TIMMessage;
import com.valrovo.corelib.util.DisplayUtil;

import java.io.File;

/** A picture message: the picked file, shown as a thumbnail in the chat. */
public class ImageMessageItem extends BaseMessageItem {

    public ImageMessageItem(TIMMessage message) {
        this.message = message;
    }

    /** isOri: send the original picture rather than a compressed one; the path is sent either way. */
    public ImageMessageItem(String path, boolean isOri) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        if (isOri) {
            elem.setLevel(0);
        }
        message.addElement(elem);
    }

    @Override
    public void bindView(TextItemHolder holder, Context context) {
        resetView(holder, context);
        ImageView image = new ImageView(context);
        // With adjusted bounds, the 120dp limits scale the picture down while keeping its aspect
        // ratio.
        image.setAdjustViewBounds(true);
        image.setMaxWidth(DisplayUtil.dpToPx(120));
        image.setMaxHeight(DisplayUtil.dpToPx(120));
        // Assumes element 0 is a TIMImageElem, which holds for items made by MessageFactory's
        // Image case or by the path constructor; the file is read from the element's local path.
        Glide.with(context).load(new File(((TIMImageElem) message.getElement(0)).getPath())).into(image);
        // The empty name and image fall back to the sender's known name or id and to the default
        // head image.
        getBubbleView(holder, context, "", "").addView(image);
        showStatus(holder);
    }

    @Override
    public void bindView(DetailItemHolder holder, Context context) {
    }

    @Override
    public void bindView(ChatItemHolder holder, Context context) {
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }
}
