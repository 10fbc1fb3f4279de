package com.velvera.cityrush;

/**
 * Build constants, in the form the Android Gradle plugin generates them; the values follow
 * AndroidManifest.xml.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.velvera.cityrush";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 22;
    public static final String VERSION_NAME = "2.2";
}
