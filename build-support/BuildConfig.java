package com.evlera.android.roger_pay;

/** The build's settings; Maven fills the @...@ tokens (pom.xml, android-resources execution). */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.evlera.android.roger_pay";
  public static final int BASE_VERSION_CODE = @VERSION_CODE@;
  public static final String API_URL = "@API_URL@";
  public static final String AUTH_URL = "@AUTH_URL@";
  public static final String PIN_CHECK_URL = "@PIN_CHECK_URL@";
}
