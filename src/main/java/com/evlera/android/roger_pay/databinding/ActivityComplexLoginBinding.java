/*
 * Inflates activity_complex_login and wraps its root, which must be a FrameLayout; no child views
 * are looked up. inflate always inflates detached, attaches only when asked, and then passes the
 * root to bind.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlera.android.roger_pay.R;

/**
 * Binding of the activity_complex_login layout; only the root is exposed.
 */
public final class ActivityComplexLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityComplexLoginBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplexLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplexLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_complex_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplexLoginBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails with ClassCastException.
    return new ActivityComplexLoginBinding((FrameLayout) rootView);
  }
}
