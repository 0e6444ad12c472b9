/*
 * Builds the whole input bar in code: a vertical layout with the bar (emoticon button, text box,
 * send button) above a horizontal emoticon panel, and subclasses add more rows below. setInputMode
 * is the single place that switches panels and hides the keyboard, and it ends in the
 * onInputModeChanged hook for subclasses. Sending is delegated to the ChatCallback set with
 * setChatView; until one is set, send taps do nothing.
 */
package com.sylevo.cp365.suixinbo.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.chat2.contract.ChatCallback;
import com.sylevo.cp365.suixinbo.utils.EmoticonUtil;
import com.valrovo.corelib.util.DisplayUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * The chat room's input bar: a text box, an emoticon panel and a send button. An emoticon is put in
 * the text as its index under a picture span, which ChatMessageItem sends as a face.
 */
public class SnsChatInput extends LinearLayout {
    public enum InputMode {
        NONE, TEXT, EMOTICON, MORE
    }

    protected final LinearLayout barLayout;
    protected final EditText editText;
    protected final TextView sendButton;
    private final ImageView emoticonButton;
    private final HorizontalScrollView emoticonPanel;
    /**
     * Null until setChatView is called; every use checks it.
     */
    protected ChatCallback chatView;
    /**
     * The current panel; the emoticon and more buttons use it to toggle between their own mode and
     * NONE.
     */
    protected InputMode inputMode = InputMode.NONE;

    public SnsChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        barLayout = new LinearLayout(context);
        barLayout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = DisplayUtil.dpToPx(6);
        barLayout.setPadding(pad, pad, pad, pad);
        addView(barLayout);

        emoticonButton = new ImageView(context);
        emoticonButton.setId(R.id.input_emoticon_btn);
        emoticonButton.setImageResource(R.drawable.icon_chat_emoticon);
        emoticonButton.setOnClickListener(v -> setInputMode(inputMode == InputMode.EMOTICON ? InputMode.NONE : InputMode.EMOTICON));
        barLayout.addView(emoticonButton, new LayoutParams(DisplayUtil.dpToPx(32), DisplayUtil.dpToPx(32)));

        editText = new EditText(context);
        editText.setId(R.id.input_edit);
        editText.setTextSize(15);
        // Focusing the text box switches to TEXT mode, which closes the emoticon and more panels.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) setInputMode(InputMode.TEXT);
        });
        barLayout.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        sendButton = new TextView(context);
        sendButton.setId(R.id.input_send_btn);
        sendButton.setText(R.string.chat_send);
        sendButton.setTextColor(0xFFFFFFFF);
        sendButton.setBackgroundColor(0xFF1E88E5);
        sendButton.setPadding(pad * 2, pad, pad * 2, pad);
        sendButton.setOnClickListener(v -> {
            if (chatView != null) chatView.sendText();
        });
        barLayout.addView(sendButton);

        emoticonPanel = new HorizontalScrollView(context);
        emoticonPanel.setVisibility(GONE);
        LinearLayout faces = new LinearLayout(context);
        faces.setPadding(pad, pad, pad, pad);
        // Indices follow EmoticonUtil.emoticonStringArray; a face whose asset is missing or
        // unreadable is skipped, but the remaining faces keep their own index.
        for (int i = 0; i < EmoticonUtil.emoticonStringArray.length; i++) {
            Bitmap face = loadFace(context, i);
            if (face == null) continue;
            ImageView faceView = new ImageView(context);
            faceView.setImageBitmap(face);
            faceView.setPadding(pad, pad, pad, pad);
            // Copied to a final local because the lambda needs an effectively final value.
            final int index = i;
            faceView.setOnClickListener(v -> insertFace(index));
            faces.addView(faceView, new LayoutParams(DisplayUtil.dpToPx(44), DisplayUtil.dpToPx(44)));
        }
        emoticonPanel.addView(faces);
        addView(emoticonPanel);
    }

    private static Bitmap loadFace(Context context, int index) {
        // try-with-resources closes the asset stream whether or not decoding succeeds.
        try (InputStream in = context.getAssets().open("emoji/" + index + ".png")) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A missing asset throws IOException and an undecodable one gives null; both cases
            // return null, and a decoded face is scaled to 20dp square.
            return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, DisplayUtil.dpToPx(20), DisplayUtil.dpToPx(20), true);
        } catch (IOException e) {
            return null;
        }
    }

    private void insertFace(int index) {
        // The bitmap is loaded again on every tap rather than reused from the panel.
        Bitmap face = loadFace(getContext(), index);
        if (face == null || !editText.isEnabled()) return;
        // The index's digits are the text, and one ImageSpan covers all of them, so index 12
        // inserts "12" shown as a single picture.
        SpannableString text = new SpannableString(String.valueOf(index));
        text.setSpan(new ImageSpan(getContext(), face, ImageSpan.ALIGN_BASELINE), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getSelectionStart is -1 when there is no cursor; the max then puts the face at the
        // start.
        editText.getText().insert(Math.max(editText.getSelectionStart(), 0), text);
    }

    public void setChatView(ChatCallback chatView) {
        this.chatView = chatView;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /** Forbidden: nothing can be typed or sent, and the hint says why. */
    public void setForbidden(boolean forbidden, String hint) {
        // Disabling the text box also stops insertFace, which checks isEnabled.
        editText.setEnabled(!forbidden);
        editText.setHint(hint);
        // Clearing the text drops any draft typed before the ban.
        if (forbidden) editText.setText("");
        sendButton.setEnabled(!forbidden);
        emoticonButton.setEnabled(!forbidden);
        if (forbidden) setInputMode(InputMode.NONE);
    }

    public void setInputMode(InputMode mode) {
        inputMode = mode;
        emoticonPanel.setVisibility(mode == InputMode.EMOTICON ? VISIBLE : GONE);
        // Every mode except TEXT hides the keyboard; TEXT leaves the keyboard as the focus change
        // set it.
        if (mode != InputMode.TEXT) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        // Runs last, so a subclass sees inputMode already updated.
        onInputModeChanged(mode);
    }

    protected void onInputModeChanged(InputMode mode) {
    }
}
