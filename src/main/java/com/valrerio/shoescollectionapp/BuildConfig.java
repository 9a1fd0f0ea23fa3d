package com.valrerio.shoescollectionapp;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.valrerio.shoescollectionapp";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "googleVersion";
    public static final int VERSION_CODE = 10000148;
    public static final String VERSION_NAME = "1.17.1";
}
