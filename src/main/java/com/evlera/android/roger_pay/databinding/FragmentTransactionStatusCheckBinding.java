/*
 * Wraps the fragment_transaction_status_check layout, whose root is a ProgressLayout, and exposes
 * no child views. Both inflate overloads build the tree, and bind wraps the root after a null
 * check.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlera.android.roger_pay.R;
import com.evlera.commonviews.ProgressLayout;

public final class FragmentTransactionStatusCheckBinding implements ViewBinding {
  @NonNull
  private final ProgressLayout rootView;

  private FragmentTransactionStatusCheckBinding(@NonNull ProgressLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionStatusCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionStatusCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_status_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionStatusCheckBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this explicit null test is the only check, and it names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ProgressLayout throws ClassCastException here.
    return new FragmentTransactionStatusCheckBinding((ProgressLayout) rootView);
  }
}
