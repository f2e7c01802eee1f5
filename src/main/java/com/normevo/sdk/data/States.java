package com.normevo.sdk.data;

/**
 * A state answer, e.g. of the gift code check (1 success, 2 fail).
 */
public class States {

    public int status;

    public int getStatus() {
        return status;
    }
}
