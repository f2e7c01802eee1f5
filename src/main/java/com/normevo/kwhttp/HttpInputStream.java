/*
 * Wraps a connection's body stream and disconnects the connection on close. For error statuses
 * HttpURLConnection's getInputStream throws, so the error stream is used instead and error bodies
 * can still be read. That stream can be null, which close skips before disconnecting.
 */
package com.normevo.kwhttp;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class HttpInputStream extends FilterInputStream {
    public final HttpURLConnection mConnection;

    public HttpInputStream(HttpURLConnection httpURLConnection) {
        super(inputStreamFromConnection(httpURLConnection));
        this.mConnection = httpURLConnection;
    }

    public static InputStream inputStreamFromConnection(HttpURLConnection connection) {
        InputStream inputstream;
        try {
            inputstream = connection.getInputStream();
        } catch (IOException e) {
            inputstream = connection.getErrorStream();
        }
        return inputstream;
    }

    @Override
    public void close() throws IOException {
        if (in != null) {
            super.close();
        }
        mConnection.disconnect();
    }
}
