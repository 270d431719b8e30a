/*
 * Wraps a layout whose root is a single TextView, which getRoot and the public item field both
 * return as the same object. Both inflate paths build the view with LayoutInflater and pass it to
 * bind, which checks it for null and casts it.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlera.android.roger_pay.R;

public final class ItemPrefixWithFlagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView item;

  private ItemPrefixWithFlagBinding(@NonNull TextView rootView, @NonNull TextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrefixWithFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrefixWithFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_prefix_with_flag, parent, false);
    if (attachToParent) {
      // Inflating with attachToRoot false and then adding the view here keeps root as the inflated
      // TextView rather than the parent; a null parent with attachToParent true throws at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrefixWithFlagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    TextView item = (TextView) rootView;

    return new ItemPrefixWithFlagBinding((TextView) rootView, item);
  }
}
