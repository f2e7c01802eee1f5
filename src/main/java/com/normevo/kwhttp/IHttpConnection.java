/*
 * Sends one request and returns the raw status, headers and body.
 */
package com.normevo.kwhttp;

import com.normevo.kwhttp.error.AwRequestException;

import java.io.IOException;

public interface IHttpConnection {
    HttpResponse performRequest(Request request) throws AwRequestException, IOException;
}
