package com.normevo.kwhttp;

/**
 * Runs on every request before it is sent (e.g. common headers).
 */
public interface IHandleRequest {
    void handleRequest(Request request);
}
