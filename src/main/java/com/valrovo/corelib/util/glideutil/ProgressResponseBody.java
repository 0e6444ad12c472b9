package com.valrovo.corelib.util.glideutil;

import a.ac;
import a.u;

import b.h;
import b.l;
import b.s;

import java.io.IOException;

/**
 * Wraps a body so each read reports the running byte count to one listener. Content type and
 * length come from the wrapped body.
 */
public class ProgressResponseBody extends ac {
    private final ac body;
    private final ProgressListener listener;
    private b.e bufferedSource;

    public ProgressResponseBody(ac body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override public u contentType() {
        return body.contentType();
    }

    @Override public long contentLength() {
        return body.contentLength();
    }

    @Override public b.e source() {
        // Wrapped once and cached, so repeated source() calls share one buffer and one running
        // total.
        if (bufferedSource == null) {
            bufferedSource = l.a(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    private s wrapSource(s source) {
        return new h(source) {
            long totalBytesRead = 0L;

            @Override public long read(b.c sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // Called on every read, including the final -1 read, where done is true and the
                // total does not grow.
                listener.onProgress(totalBytesRead, body.contentLength(), bytesRead == -1);

                return bytesRead;
            }
        };
    }
}
