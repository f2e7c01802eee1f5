package com.normevo.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.normevo.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "aw";
  public static final int VERSION_CODE = 541;
  public static final String VERSION_NAME = "1.0.541";
  public static final String API_BASE_URL = "https://api.gamesdk.example/";
  public static final String AW_APP_ID_IDENTIFICATION = "com.normevo.appid";
  public static final String AW_APP_KEY_IDENTIFICATION = "com.normevo.appkey";
  public static final String AW_APP_TYPE_IDENTIFICATION = "com.normevo.apptype";
  public static final String AW_APP_VERSION_CODE_IDENTIFICATION = "com.normevo.sdk.versioncode";
  public static final String AW_APP_VERSION_NAME_IDENTIFICATION = "com.normevo.sdk.versionname";
  public static final String AW_BASE_BOX_URL_SUFFIX = "download/app/1_1.apk";
  public static final String AW_BOX_PACK_NAME = "com.normevo.box";
  public static final String AW_COMPANY = "aiwan";
  public static final int COUNT_DOWN = 3;
  public static final boolean SDK_DEBUG = false;
  public static final String UNION_BASE_URL = "https://union.gamesdk.example/";
}
