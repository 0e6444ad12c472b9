/*
 * An ArrayAdapter for chat rows that works in one of two modes, chosen by the constructor used.
 * With a host name, the host's own messages show a host label and tapping a head image posts a
 * PersonClickEvent. With a map from sender to head-image URL, tapping posts a ReportEvent instead,
 * and heads are loaded from the map. Each row's views are looked up once into a holder kept as the
 * view's tag. The message item fills in the row itself, and the adapter then adds the label, image
 * and click listener.
 */
package com.sylevo.cp365.suixinbo.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.event.PersonClickEvent;
import com.sylevo.cp365.event.ReportEvent;
import com.sylevo.cp365.suixinbo.chat.BaseMessageItem;
import com.sylevo.cp365.util.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/**
 * The rows of a chat: each message draws itself into its row. In a group chat (given the host) a
 * tap on a head image asks for that person's card and the host's messages are marked; in a match
 * chat room (given the head images by sender) it asks for the report menu.
 */
public class MessageAdapter extends ArrayAdapter<BaseMessageItem> {
    private final int resource;
    private String host;
    private Map<String, String> headPics;

    /**
     * Group mode: headPics stays null, which is what getView checks to pick PersonClickEvent.
     */
    public MessageAdapter(Context context, int resource, List<BaseMessageItem> items, String host) {
        super(context, resource, items);
        this.resource = resource;
        this.host = host;
    }

    /**
     * Match mode: host stays null, so the host label is always hidden.
     */
    public MessageAdapter(Context context, int resource, List<BaseMessageItem> items, Map<String, String> headPics) {
        super(context, resource, items);
        this.resource = resource;
        this.headPics = headPics;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its holder built only when there is no recycled view; a
        // recycled row reuses its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
            convertView.setTag(new TextItemHolder(convertView));
        }
        TextItemHolder holder = (TextItemHolder) convertView.getTag();
        BaseMessageItem item = getItem(position);
        // The item binds first, so the host label, head image and listener below act on the holder
        // as bindView left it, including whichever image avatarIv points to.
        item.bindView(holder, getContext());
        String sender = item.getSender();
        // Shown only in group mode and only when the sender equals the host; in every other case
        // the label is set to GONE, so a recycled row does not keep it.
        holder.hostTv.setVisibility(host != null && host.equals(sender) ? View.VISIBLE : View.GONE);
        String headPic = headPics == null ? null : headPics.get(sender);
        // A null or empty URL leaves the avatar untouched here; the default drawable serves as
        // both placeholder and error image.
        if (!TextUtils.isEmpty(headPic)) {
            ImageLoader.loadImage(getContext(), headPic, holder.avatarIv, R.drawable.sports_default_header_new, R.drawable.sports_default_header_new);
        }
        // The listener is replaced on every bind, so a recycled row never posts for its old
        // message. senderTv is read at tap time, and the ReportEvent's head URL may be null.
        holder.avatarIv.setOnClickListener(v -> EventBus.getDefault().post(headPics != null
                ? new ReportEvent(sender, headPic) : new PersonClickEvent(sender, holder.senderTv.getText().toString())));
        return convertView;
    }

    /** A message row. */
    public static class TextItemHolder {
        public final TextView timeTv;
        public final LinearLayout contentLayout;
        public final ImageView leftAvatarIv;
        public final ImageView rightAvatarIv;
        public final LinearLayout columnLayout;
        public final TextView senderTv;
        public final TextView hostTv;
        public final LinearLayout bubbleLayout;
        public final TextView descTv;
        public final ProgressBar sendingPb;
        public final ImageView sendErrorIv;
        /** The head image on the side the message is shown. */
        public ImageView avatarIv;

        /**
         * Starts with avatarIv on the left image; it is the only non-final field, so it can be
         * pointed at rightAvatarIv later.
         */
        public TextItemHolder(View view) {
            timeTv = view.findViewById(R.id.time_tv);
            contentLayout = view.findViewById(R.id.content_layout);
            leftAvatarIv = view.findViewById(R.id.left_avatar_iv);
            rightAvatarIv = view.findViewById(R.id.right_avatar_iv);
            columnLayout = view.findViewById(R.id.column_layout);
            senderTv = view.findViewById(R.id.sender_tv);
            hostTv = view.findViewById(R.id.host_tv);
            bubbleLayout = view.findViewById(R.id.bubble_layout);
            descTv = view.findViewById(R.id.desc_tv);
            sendingPb = view.findViewById(R.id.sending_pb);
            sendErrorIv = view.findViewById(R.id.send_error_iv);
            avatarIv = leftAvatarIv;
        }
    }

    /** A row of a message detail list. */
    public static class DetailItemHolder extends TextItemHolder {
        /**
         * Looks up the same views as TextItemHolder and adds none of its own.
         */
        public DetailItemHolder(View view) {
            super(view);
        }
    }

    /** A row of a conversation list. */
    public static class ChatItemHolder extends TextItemHolder {
        /**
         * Looks up the same views as TextItemHolder and adds none of its own.
         */
        public ChatItemHolder(View view) {
            super(view);
        }
    }
}
