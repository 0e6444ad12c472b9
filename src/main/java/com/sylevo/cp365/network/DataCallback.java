/*
 * Adapts an RxJava success consumer so that subclasses override onSuccess, which does nothing by
 * default.
 */
package com.sylevo.cp365.network;

import android.support.annotation.NonNull;

import io.reactivex.functions.Consumer;

public abstract class DataCallback<T> implements Consumer<T> {

    @Override
    public void accept(@NonNull T data) throws Exception {
        onSuccess(data);
    }

    public void onSuccess(@NonNull T data) {
    }
}
