/*
 * Inflates the red-packet layout and fills in the award and button text. Its views and handler are
 * public, so callers can reveal the button later by sending message 3.
 */
package com.windo.control;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;

/** The red-packet notice: the award text, and an action button that message 3 reveals. */
public class HongbaoDialog extends Dialog {
    public final View contentView;
    public final View actionView;
    public final Handler handler;

    public HongbaoDialog(Context context, String award, String button, final boolean hasButton, boolean showTypeOne,
                         String returnType, String topicId, String lotteryId) {
        super(context);
        setContentView(R.layout.dialog_hongbao);
        contentView = findViewById(R.id.hongbao_content);
        actionView = findViewById(R.id.hongbao_action);
        ((TextView) findViewById(R.id.hongbao_award)).setText(award);
        ((TextView) actionView).setText(button);
        // Bound to the main looper, so message 3 may be sent from any thread and the view still
        // changes on the main thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Without hasButton, message 3 does nothing; other message codes are ignored.
                if (msg.what == 3 && hasButton) {
                    actionView.setVisibility(View.VISIBLE);
                }
            }
        };
    }
}
