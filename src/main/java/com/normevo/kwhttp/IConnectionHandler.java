package com.normevo.kwhttp;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Hooks into a connection: before it is sent and once the response arrived.
 */
public interface IConnectionHandler {
    void prepareContent(Request request, HttpURLConnection connection) throws IOException;

    void handleContent(Request request, HttpURLConnection connection) throws IOException;
}
