/*
 * An RxJava error consumer that logs every failure as a warning and, when it is built with a
 * context, also shows a short network-error toast.
 */
package com.sylevo.cp365.network;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.sylevo.caibo.R;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer<Throwable> {
    private final Context context;

    /**
     * With no context, failures are only logged and never shown.
     */
    public ErrorConsumer() {
        this(null);
    }

    public ErrorConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.w("ErrorConsumer", throwable);
        if (context != null) {
            Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
    }
}
