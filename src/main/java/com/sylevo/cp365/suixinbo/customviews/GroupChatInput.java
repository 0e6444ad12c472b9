/*
 * Extends the chat input bar with a more button and a panel below the emoticon panel. The panel
 * stays empty until setOfficeMorePanel fills it. Its entries close the panels and hand the tap to
 * the chat view.
 */
package com.sylevo.cp365.suixinbo.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.valrovo.corelib.util.DisplayUtil;

/**
 * The group chat's input bar: the chat room's bar with a "more" panel of picture, red packet and
 * guess record, and for the group's host also publish match.
 */
public class GroupChatInput extends SnsChatInput {
    private final LinearLayout morePanel;
    private final ImageView moreButton;

    public GroupChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        moreButton = new ImageView(context);
        moreButton.setId(R.id.input_more_btn);
        moreButton.setImageResource(R.drawable.icon_chat_more);
        moreButton.setOnClickListener(v -> setInputMode(inputMode == InputMode.MORE ? InputMode.NONE : InputMode.MORE));
        // Inserted at index childCount-1, which places it between the text box and the send
        // button, the last view in the bar.
        barLayout.addView(moreButton, barLayout.getChildCount() - 1, new LayoutParams(DisplayUtil.dpToPx(32), DisplayUtil.dpToPx(32)));
        morePanel = new LinearLayout(context);
        morePanel.setVisibility(GONE);
        addView(morePanel);
    }

    /** "1": the host's panel, with publish match; anything else: the members' panel. */
    public void setOfficeMorePanel(String mode) {
        // Cleared first, so calling this again, for example when the role changes, doesn't
        // duplicate entries.
        morePanel.removeAllViews();
        addMoreEntry(R.string.chat_more_picture, -1);
        addMoreEntry(R.string.chat_more_red_packet, 0);
        addMoreEntry(R.string.chat_more_guess_record, 1);
        if ("1".equals(mode)) {
            addMoreEntry(R.string.chat_more_publish, 2);
        }
    }

    private void addMoreEntry(int label, int type) {
        TextView entry = new TextView(getContext());
        entry.setText(label);
        entry.setGravity(Gravity.CENTER);
        int pad = DisplayUtil.dpToPx(12);
        entry.setPadding(pad, pad, pad, pad);
        entry.setOnClickListener(v -> {
            setInputMode(InputMode.NONE);
            // The panels are closed even when no chat view has been set yet.
            if (chatView == null) return;
            // The picture entry (-1) sends an image; the other entries pass their type on.
            if (type < 0) chatView.sendImage();
            else chatView.onMorePanelClick(type);
        });
        morePanel.addView(entry, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setMuted(boolean muted, String hint) {
        setForbidden(muted, hint);
        // setForbidden leaves this button alone, so muting disables it here as well.
        moreButton.setEnabled(!muted);
    }

    public void reset() {
        setText("");
        setInputMode(InputMode.NONE);
    }

    @Override
    protected void onInputModeChanged(InputMode mode) {
        // Needed because the superclass constructor runs before morePanel is assigned, and a mode
        // change in that window would otherwise fail.
        if (morePanel != null) {
            morePanel.setVisibility(mode == InputMode.MORE ? VISIBLE : GONE);
        }
    }
}
