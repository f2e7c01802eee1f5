package com.normevo.kwhttp;

/**
 * Runs on every response before it is parsed (e.g. decryption).
 */
public interface IHandleResponse {
    BasicResponse handleResponse(Request request, BasicResponse response);
}
