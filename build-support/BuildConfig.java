package com.evlera.android.roger_pay;

/** The build's settings; Maven fills the @...@ tokens (pom.xml, android-resources execution). */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.evlera.android.roger_pay";
  public static final int BASE_VERSION_CODE = @VERSION_CODE@;
}
