/*
 * Callbacks for a finished request, keyed by the task's sequence id: the whole body, a stream with
 * its length, or an error code with whatever body was read, possibly null.
 */
package com.windo.common.task;

import com.windo.common.http.HttpConnection;

import java.io.InputStream;

public interface TaskListener {
    void onAsyncRequestComplete(int sequenceId, byte[] response, HttpConnection connection);

    void onAsyncRequestComplete(int sequenceId, InputStream response, long length, HttpConnection connection);

    void onAsyncRequestComplete(int sequenceId, int errorCode, byte[] response, HttpConnection connection);
}
