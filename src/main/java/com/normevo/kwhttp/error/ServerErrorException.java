/*
 * Adds no state: each constructor forwards unchanged to the matching AwRequestException
 * constructor, so response and cause may be null and callers tell this kind of failure apart by
 * its type alone.
 */
package com.normevo.kwhttp.error;

import com.normevo.kwhttp.BasicResponse;

/**
 * 5xx responses, exhausted retries and network failures.
 */
public class ServerErrorException extends AwRequestException {

    public static final long serialVersionUID = 1L;

    public ServerErrorException(String message) {
        super(message);
    }

    public ServerErrorException(String message, BasicResponse response) {
        super(message, response);
    }

    public ServerErrorException(String message, BasicResponse response, Throwable cause) {
        super(message, response, cause);
    }
}
