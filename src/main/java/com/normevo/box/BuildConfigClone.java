package com.normevo.box;

/**
 * Build switches of the second-app mode (the splash offers another app to download and install).
 * The mode is off in this build.
 */
public final class BuildConfigClone {
    public static final boolean SECOND_APP_ENABLE = false;
    public static final String SECOND_APP_URL = "";
    public static final String SECOND_APP_PACKAGE_NAME = "";
    public static final String SECOND_APP_NAME = "";
    public static final String SECOND_APP_MEMO = "";

    private BuildConfigClone() {
    }
}
