/*
 * Base for simple screens built on the activity_text_info layout. Subclasses call info() for the
 * main text, show() to reveal hidden fields and buttons, field() to read what was typed, and
 * load() to run one request and handle its reply. Every helper looks views up by id, so it must be
 * called after onCreate has set the layout.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.network.ErrorConsumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** A screen of one text, optional fields and buttons (activity_text_info), filled from one route. */
public abstract class TextInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_info);
    }

    protected void info(CharSequence text) {
        ((TextView) findViewById(R.id.tv_info)).setText(text);
    }

    /** Shows the field or button with the text (a field's hint); returns it. */
    protected TextView show(int id, int text, View.OnClickListener click) {
        TextView view = findViewById(id);
        view.setVisibility(View.VISIBLE);
        // An EditText gets the text as its hint, so the field stays empty for typing. Any other
        // TextView, such as a button, gets it as its label.
        if (view instanceof EditText) view.setHint(text);
        else view.setText(text);
        // A null listener leaves any existing listener in place.
        if (click != null) view.setOnClickListener(click);
        return view;
    }

    protected String field(int id) {
        return ((TextView) findViewById(id)).getText().toString();
    }

    protected <T> void load(Observable<T> route, Consumer<T> onReply) {
        // The request runs on an I/O thread and the reply on the main thread, tied to the activity
        // through bindToLifecycle. Errors go to ErrorConsumer instead of onReply.
        route.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<T>bindToLifecycle())
                .subscribe(onReply, new ErrorConsumer(this));
    }
}
