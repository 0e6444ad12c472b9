/*
 * Reports the download progress of every response fetched through one shared OkHttpClient to a set
 * of weakly held listeners. getClient lazily builds the client with a network interceptor that
 * wraps each response body in a ProgressResponseBody. Each wrapped body is tied to the single
 * forwarding progressListener, which fans every update out to all live listeners. Listeners cannot
 * tell which request an update belongs to, and addListener and removeListener only edit the shared
 * list.
 */
package com.valrovo.corelib.util.glideutil;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import android.util.Log;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadListenerManager {
    private static OkHttpClient client;

    /**
     * Weak references let listeners be collected without a call to removeListener; cleared entries
     * are pruned when the next progress update arrives.
     */
    private static final List<WeakReference<ProgressListener>> listeners =
            Collections.synchronizedList(new ArrayList<WeakReference<ProgressListener>>());

    private static final ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onProgress(long bytesRead, long totalBytes, boolean done) {
            // A synchronized list still needs manual locking for index-based iteration; its own
            // add and remove lock this same list, so they wait until the loop ends.
            synchronized (listeners) {
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    WeakReference<ProgressListener> reference = listeners.get(i);

                    ProgressListener listener = reference.get();
                    if (listener == null) {
                        // Stepping i and size back after a removal keeps the loop on the element
                        // that shifted into slot i.
                        listeners.remove(i);
                        i--;
                        size--;
                    } else {
                        listener.onProgress(bytesRead, totalBytes, done);
                    }
                }
            }
        }
    };

    private DownloadListenerManager() {
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                            .build();
                }
            }).build();
        }
        return client;
    }

    public static void addListener(ProgressListener listener) {
        // Duplicates are detected by identity, so adding the same listener twice keeps only one
        // entry.
        if (listener != null && findReference(listener) == null) {
            listeners.add(new WeakReference<>(listener));
            Log.d(DownloadListenerManager.class.getSimpleName(), "Glide download listener add");
        }
    }

    public static void removeListener(ProgressListener listener) {
        if (listener != null) {
            WeakReference<ProgressListener> reference = findReference(listener);
            if (reference != null) {
                listeners.remove(reference);
                Log.d(DownloadListenerManager.class.getSimpleName(), "Glide download listener remove");
            }
        }
    }

    private static WeakReference<ProgressListener> findReference(ProgressListener listener) {
        List<WeakReference<ProgressListener>> list = listeners;
        synchronized (list) {
            for (int i = 0, size = list.size(); i < size; i++) {
                WeakReference<ProgressListener> reference = list.get(i);
                if (reference.get() == listener) {
                    return reference;
                }
            }
        }

        return null;
    }
}
