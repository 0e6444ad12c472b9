/*
 * Wraps HttpURLConnection in a fixed order of calls: set the headers, call execute once, then read
 * the status, headers, length and body from the same connection.
 */
package com.windo.common.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/** An HTTP request: headers set before execute(), the reply's status, headers and body after. */
public class HttpConnection {
    private final String url;
    private final String method;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private HttpURLConnection connection;
    private int responseCode;

    public HttpConnection(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public int execute() throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        // 15 s to connect and 30 s for each read; either timeout surfaces as
        // SocketTimeoutException, from execute or from reading the stream.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // getResponseCode sends the request and waits for the status line, so headers set after
        // this point are never sent.
        responseCode = connection.getResponseCode();
        return responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getHeader(String name) {
        // null before execute, or when the reply lacks the header.
        return connection == null ? null : connection.getHeaderField(name);
    }

    public long getContentLength() {
        // Requires execute first; the result is -1 when the server gives no length.
        return connection.getContentLengthLong();
    }

    public InputStream getInputStream() throws IOException {
        // A status of 400 or higher reads the error body, which can be null when the server sent
        // none.
        return responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
    }
}
