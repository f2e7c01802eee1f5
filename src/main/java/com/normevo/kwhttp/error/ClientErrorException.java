/*
 * Adds no state: each constructor forwards unchanged to the matching AwRequestException
 * constructor, so response and cause may be null and callers tell the kind of failure apart by
 * type alone.
 */
package com.normevo.kwhttp.error;

import com.normevo.kwhttp.BasicResponse;

/**
 * 4xx responses and client side failures.
 */
public class ClientErrorException extends AwRequestException {

    public static final long serialVersionUID = 1L;

    public ClientErrorException(String message) {
        super(message);
    }

    public ClientErrorException(String message, BasicResponse response) {
        super(message, response);
    }

    public ClientErrorException(String message, BasicResponse response, Throwable cause) {
        super(message, response, cause);
    }
}
