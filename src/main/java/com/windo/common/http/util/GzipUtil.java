/*
 * Inflates a whole gzip byte array in memory; input without a gzip header throws IOException.
 */
package com.windo.common.http.util;

import com.google.common.io.ByteStreams;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipUtil {
    public static byte[] decompress(byte[] data) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return ByteStreams.toByteArray(in);
        }
    }
}
