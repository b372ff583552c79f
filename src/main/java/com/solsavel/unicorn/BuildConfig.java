package com.solsavel.unicorn;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.solsavel.unicorn";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "W2A";
    public static final int VERSION_CODE = 101;
    public static final String VERSION_NAME = "1.3.0.251205";
    public static final String CHANNEL = "W2A";
}
