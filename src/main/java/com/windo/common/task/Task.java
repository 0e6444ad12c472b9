/*
 * Runs one GET on a worker thread through HttpConnection and reports to its listener at most once,
 * unless cancelled, with the task id as the sequence id.
 */
package com.windo.common.task;

import com.google.common.io.ByteStreams;
import com.windo.common.http.HttpConnection;
import com.windo.common.http.util.NetworkUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/** One GET of a URL; the whole body goes to the listener, or an error code: 6002 no connection, 6003 the server refused, 6004 timed out. */
public class Task implements Runnable {
    private static final AtomicInteger lastId = new AtomicInteger();
    /**
     * The shared atomic counter gives each task a distinct id even when tasks are built on several
     * threads.
     */
    private final int id = lastId.incrementAndGet();
    private final String url;
    /**
     * Volatile because the listener and the flag are set on the caller's thread and read on the
     * worker thread.
     */
    private volatile TaskListener listener;
    private volatile boolean cancelled;

    public Task(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    /**
     * Only suppresses the callback; the request in flight still runs to its end.
     */
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        HttpConnection connection = NetworkUtil.createConnection(url, "GET");
        int error;
        byte[] body = null;
        try {
            int code = connection.execute();
            InputStream in = connection.getInputStream();
            // A status with no body stream gives an empty array; bodies of non-2xx replies are
            // read too, so the error callback can pass them on.
            body = in == null ? new byte[0] : ByteStreams.toByteArray(in);
            // Any status from 200 to 299 counts as success.
            if (code / 100 == 2) {
                if (!cancelled) listener.onAsyncRequestComplete(id, body, connection);
                return;
            }
            error = 6003;
        } catch (SocketTimeoutException e) {
            error = 6004;
        } catch (IOException e) {
            error = 6002;
        }
        // The flag is checked again here, so a cancel made during the download also drops the
        // error.
        if (!cancelled) listener.onAsyncRequestComplete(id, error, body, connection);
    }
}
