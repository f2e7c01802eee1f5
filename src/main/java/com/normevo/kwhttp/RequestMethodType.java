package com.normevo.kwhttp;

/**
 * The name is sent as the HTTP method.
 */
public enum RequestMethodType {
    GET, POST, PUT
}
