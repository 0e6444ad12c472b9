/*
 * Holds the message until onCreate, where the dialog_tip layout is set and its tip_message view
 * filled; the tip_ok view only dismisses the dialog.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.caibo.R;

/** A notice from the server with one button that closes it. */
public class TipDialog extends Dialog {
    /**
     * Kept because the layout's views exist only once onCreate runs on first show.
     */
    private final String message;

    public TipDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.tip_message)).setText(message);
        findViewById(R.id.tip_ok).setOnClickListener(v -> dismiss());
    }
}
