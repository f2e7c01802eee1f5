package com.normevo.sdk.data;

/**
 * Version of a {@link Game}.
 */
public class Version {
}
