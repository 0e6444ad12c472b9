/*
 * Callback with bytes read, the total, and whether the transfer is done.
 */
package com.valrovo.corelib.util.glideutil;

public interface ProgressListener {
    void onProgress(long bytesRead, long totalBytes, boolean done);
}
