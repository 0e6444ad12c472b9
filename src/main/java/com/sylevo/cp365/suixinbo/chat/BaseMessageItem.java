/*
 * Base of the chat's message items. A subclass wraps one IM message and, in bindView, first calls
 * resetView, then fills the bubble returned by getBubbleView, then calls showStatus, as
 * ImageMessageItem does. The holder row is re-bound, so each step sets every view it touches. The
 * sender-name map is static and shared by all items. The previous message and the note belong to
 * each item and must be set before binding to take effect.
 */
package com.sylevo.cp365.suixinbo.chat;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.adapters.MessageAdapter.ChatItemHolder;
import com.sylevo.cp365.suixinbo.adapters.MessageAdapter.DetailItemHolder;
import com.sylevo.cp365.suixinbo.adapters.MessageAdapter.TextItemHolder;
import com.sylevo.cp365.util.ImageLoader;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageOfflinePushSettings;
import com.tencent.TIMMessageStatus;

import java.util.HashMap;
import java.util.Map;

/** One chat message and how it draws itself into a message row. */
public abstract class BaseMessageItem {
    /** Display names by sender id, where known. */
    protected static Map<String, String> senderNames = new HashMap<>();
    /**
     * Set by each subclass constructor; getSender, isSelf and the binding steps dereference it, so
     * it must not be null.
     */
    protected TIMMessage message;
    private TIMMessage previousMessage;
    /**
     * Empty by default, which keeps the note row hidden in showStatus.
     */
    private String desc = "";

    public abstract void bindView(TextItemHolder holder, Context context);

    public abstract void bindView(DetailItemHolder holder, Context context);

    public abstract void bindView(ChatItemHolder holder, Context context);

    public abstract String getSummary();

    public TIMMessage getMessage() {
        return message;
    }

    /** The message shown before this one; the time is shown when they are five minutes apart. */
    public void setPreviousMessage(TIMMessage previousMessage) {
        this.previousMessage = previousMessage;
    }

    public String getSender() {
        return message.getSender();
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    /** A note shown under the message, e.g. why it was refused. */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** The offline push of a message sent from this app (packageName); nothing is pushed here. */
    public TIMMessageOfflinePushSettings getOfflinePushSettings(String packageName) {
        return new TIMMessageOfflinePushSettings();
    }

    /** Empties the row's bubble and shows the time when it is due. */
    protected void resetView(TextItemHolder holder, Context context) {
        // Clears what an earlier bind put in this holder's bubble; without it a re-bound row would
        // stack old and new content.
        holder.bubbleLayout.removeAllViews();
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.descTv.setVisibility(View.GONE);
        holder.sendingPb.setVisibility(View.GONE);
        holder.sendErrorIv.setVisibility(View.GONE);
        // Timestamps are in seconds: with the previous message at 1000 and this one at 1301, the
        // gap of 301 shows the time, while a gap of exactly 300 hides it; a message with no
        // previous one always shows it.
        boolean showTime = previousMessage == null || message.timestamp() - previousMessage.timestamp() > 300;
        holder.timeTv.setVisibility(showTime ? View.VISIBLE : View.GONE);
        // Multiplied by 1000 because DateFormat takes milliseconds; the text is set even when the
        // view is hidden.
        holder.timeTv.setText(DateFormat.format("MM-dd HH:mm", message.timestamp() * 1000));
    }

    /**
     * Sets the row's side (own messages on the right), the sender's name and head image (the
     * sender's id and the default head when none is given), and returns the bubble to fill.
     */
    protected ViewGroup getBubbleView(TextItemHolder holder, Context context, String name, String image) {
        boolean self = isSelf();
        holder.leftAvatarIv.setVisibility(self ? View.GONE : View.VISIBLE);
        holder.rightAvatarIv.setVisibility(self ? View.VISIBLE : View.GONE);
        // Later code that loads the head image uses avatarIv, so it must point at the avatar on
        // the visible side.
        holder.avatarIv = self ? holder.rightAvatarIv : holder.leftAvatarIv;
        holder.columnLayout.setGravity(self ? Gravity.END : Gravity.START);
        String sender = senderNames.get(getSender());
        // Falls back in order: the given name, then the senderNames entry, then the raw sender id;
        // an empty name with no map entry shows the id itself.
        holder.senderTv.setText(!TextUtils.isEmpty(name) ? name : !TextUtils.isEmpty(sender) ? sender : getSender());
        ImageLoader.loadImage(context, image, holder.avatarIv, R.drawable.sports_default_header_new, R.drawable.sports_default_header_new);
        holder.bubbleLayout.setBackgroundResource(self ? R.drawable.bg_bubble_self : R.drawable.bg_bubble_other);
        return holder.bubbleLayout;
    }

    /** Shows whether the message is still sending or failed, and its note. */
    protected void showStatus(TextItemHolder holder) {
        // Both indicators are set on every bind, so a row re-bound from a sending message doesn't
        // keep its spinner.
        holder.sendingPb.setVisibility(message.status() == TIMMessageStatus.Sending ? View.VISIBLE : View.GONE);
        holder.sendErrorIv.setVisibility(message.status() == TIMMessageStatus.SendFail ? View.VISIBLE : View.GONE);
        holder.descTv.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        holder.descTv.setText(desc);
    }
}
