// Stand-in for Fetch2 (com.tonyodev.fetch2.Error, not served by any registry): why a download or a
// request failed.
package com.tonyodev.fetch2;

public final class Error {
    private final String name;
    private final Throwable throwable;

    public Error(String name, Throwable throwable) {
        this.name = name;
        this.throwable = throwable;
    }

    public Throwable getThrowable() { return throwable; }

    @Override
    public String toString() { return name; }
}
