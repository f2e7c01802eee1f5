/*
 * Checked exception that StreamHelper throws when a stream's declared or counted size passes a
 * maxSize limit. toString gives the stored message, which stays null for the no-argument and
 * cause-only constructors.
 */
package com.normevo.kwhttp.download;

public class ExceedLimitException extends Exception {

    public static final long serialVersionUID = 1L;

    public String message;

    public ExceedLimitException () {
        super();
    }

    public ExceedLimitException(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
    }

    public ExceedLimitException(String message) {
        super(message);
        this.message = message;
    }

    public ExceedLimitException(Throwable cause) {
        super(cause);
    }

    @Override
    public String toString() {
        return this.message;
    }
}
