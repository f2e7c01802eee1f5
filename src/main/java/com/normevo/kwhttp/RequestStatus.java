/*
 * Names the four states a request can be in: Waiting, Running, Finished or Canceled.
 */
package com.normevo.kwhttp;

public enum RequestStatus {
    Waiting, Running, Finished, Canceled
}
