/*
 * Wraps an OkHttp response body so that each read reports three values to a ProgressListener: the
 * running byte count, the declared content length, and whether the stream has ended.
 */
package com.valrovo.corelib.util.glideutil;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody body;
    private final ProgressListener listener;
    private okio.BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override public MediaType contentType() {
        return body.contentType();
    }

    @Override public long contentLength() {
        return body.contentLength();
    }

    @Override public okio.BufferedSource source() {
        // Built once and reused, so every caller reads the same buffered stream and the byte count
        // is never restarted.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override public long read(okio.Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // For example, with a length of 1000 and reads of 400, then 600, then end of
                // stream, the listener gets (400,1000,false), (1000,1000,false), (1000,1000,true).
                listener.onProgress(totalBytesRead, body.contentLength(), bytesRead == -1);

                return bytesRead;
            }
        };
    }
}
