package com.renvito.slingPlayer.spmCommon;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.renvito.slingPlayer.spmCommon";
  /** @deprecated Use {@link #LIBRARY_PACKAGE_NAME} instead */
  @Deprecated
  public static final String APPLICATION_ID = "com.renvito.slingPlayer.spmCommon";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
