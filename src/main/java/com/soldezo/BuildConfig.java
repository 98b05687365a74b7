package com.soldezo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.soldezo.constitution.kenya";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kenya";
  public static final int VERSION_CODE = 63;
  public static final String VERSION_NAME = "3.5.3";
}
