/*
 * Carries a failure message, an optional cause and, when the server answered, the BasicResponse.
 * The three-argument constructor does the work, and the shorter ones pass null for what they lack.
 */
package com.normevo.kwhttp.error;

import com.normevo.kwhttp.BasicResponse;

/**
 * Base of every request failure; carries the response when the server answered.
 */
public class AwRequestException extends Exception {

    public static final long serialVersionUID = 1L;

    /**
     * Final and set once; it is null when no response was passed or when the exception was built
     * from a cause alone.
     */
    public final BasicResponse mResponse;

    public AwRequestException(String message) {
        this(message, null, null);
    }

    public AwRequestException(String message, BasicResponse response) {
        this(message, response, null);
    }

    public AwRequestException(String message, BasicResponse response, Throwable cause) {
        super(message, cause);
        this.mResponse = response;
    }

    /**
     * Exception(Throwable) takes the message from the cause's toString, or null if the cause is
     * null.
     */
    public AwRequestException(Throwable cause) {
        super(cause);
        this.mResponse = null;
    }

    public BasicResponse getResponse() {
        return mResponse;
    }
}
