package com.seldalio.pryorscarsoxford;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.seldalio.pryorscarsoxford";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "relProduction";
  public static final int VERSION_CODE = 38;
  public static final String VERSION_NAME = "30.2.1";
}
