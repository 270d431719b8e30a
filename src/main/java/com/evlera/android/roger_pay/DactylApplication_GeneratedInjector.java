package com.evlera.android.roger_pay;

/**
 * Implemented by SingletonC; DactylApplication receives its fields through this method.
 */
public interface DactylApplication_GeneratedInjector {
  void injectDactylApplication(DactylApplication dactylApplication);
}
