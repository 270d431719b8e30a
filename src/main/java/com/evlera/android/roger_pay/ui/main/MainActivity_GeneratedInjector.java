/*
 * Declares the method that injects dependencies into a MainActivity.
 */
package com.evlera.android.roger_pay.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
