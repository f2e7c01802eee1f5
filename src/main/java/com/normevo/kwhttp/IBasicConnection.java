/*
 * Sends a request and returns its response; the overload is picked at compile time, so callers
 * cast download requests.
 */
package com.normevo.kwhttp;

import com.normevo.kwhttp.download.DownloadRequest;
import com.normevo.kwhttp.download.DownloadResponse;
import com.normevo.kwhttp.error.AwRequestException;

public interface IBasicConnection {
    BasicResponse performRequest(Request request) throws AwRequestException;

    DownloadResponse performRequest(DownloadRequest request) throws AwRequestException;
}
