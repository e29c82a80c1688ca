package com.lanvilia.pppkkemenag;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.lanvilia.pppkkemenag";
    public static final String VERSION_NAME = "PPPK Kemenag v4.0";
    public static final int VERSION_CODE = 4;
}
