package com.normevo.box;

/**
 * Build switches of the second-app mode (the splash offers another app to download and install).
 * The mode is off in this build. The fields are not final so that a run of the variant (a test)
 * can set them before the app starts; every reader reads them at run time.
 */
public final class BuildConfigClone {
    public static boolean SECOND_APP_ENABLE = false;
    public static String SECOND_APP_URL = "";
    public static String SECOND_APP_PACKAGE_NAME = "";
    public static String SECOND_APP_NAME = "";
    public static String SECOND_APP_MEMO = "";

    private BuildConfigClone() {
    }
}
