/*
 * Binds a ConstraintLayout containing ten TextViews, key0 through key9, and an ImageView named
 * keyBack, giving callers a typed reference to each. inflate builds the hierarchy and then calls
 * bind, which resolves every child by ID. bind stops at the first child it cannot find and throws
 * a NullPointerException naming it; otherwise it builds the binding with all eleven references
 * non-null.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;

public final class ViewPinKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  @NonNull
  public final ImageView keyBack;

  private ViewPinKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView key0,
      @NonNull TextView key1, @NonNull TextView key2, @NonNull TextView key3,
      @NonNull TextView key4, @NonNull TextView key5, @NonNull TextView key6,
      @NonNull TextView key7, @NonNull TextView key8, @NonNull TextView key9,
      @NonNull ImageView keyBack) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBack = keyBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated ConstraintLayout, while the
    // parent, if given, supplies the layout params. The optional addView below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_pin_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either succeeds or sets id and jumps past the return to the error path. The
    // checks run from key0 to key9 and then keyBack, so if key4 and keyBack were both absent, the
    // message would name key4 only.
    missingId: {
      TextView key0 = ViewBindings.findChildViewById(rootView, R.id.key0);
      if (key0 == null) {
        id = R.id.key0;
        break missingId;
      }

      TextView key1 = ViewBindings.findChildViewById(rootView, R.id.key1);
      if (key1 == null) {
        id = R.id.key1;
        break missingId;
      }

      TextView key2 = ViewBindings.findChildViewById(rootView, R.id.key2);
      if (key2 == null) {
        id = R.id.key2;
        break missingId;
      }

      TextView key3 = ViewBindings.findChildViewById(rootView, R.id.key3);
      if (key3 == null) {
        id = R.id.key3;
        break missingId;
      }

      TextView key4 = ViewBindings.findChildViewById(rootView, R.id.key4);
      if (key4 == null) {
        id = R.id.key4;
        break missingId;
      }

      TextView key5 = ViewBindings.findChildViewById(rootView, R.id.key5);
      if (key5 == null) {
        id = R.id.key5;
        break missingId;
      }

      TextView key6 = ViewBindings.findChildViewById(rootView, R.id.key6);
      if (key6 == null) {
        id = R.id.key6;
        break missingId;
      }

      TextView key7 = ViewBindings.findChildViewById(rootView, R.id.key7);
      if (key7 == null) {
        id = R.id.key7;
        break missingId;
      }

      TextView key8 = ViewBindings.findChildViewById(rootView, R.id.key8);
      if (key8 == null) {
        id = R.id.key8;
        break missingId;
      }

      TextView key9 = ViewBindings.findChildViewById(rootView, R.id.key9);
      if (key9 == null) {
        id = R.id.key9;
        break missingId;
      }

      // keyBack is typed as an ImageView, unlike the TextView keys, so a view of another type at
      // this ID throws ClassCastException on this assignment.
      ImageView keyBack = ViewBindings.findChildViewById(rootView, R.id.keyBack);
      if (keyBack == null) {
        id = R.id.keyBack;
        break missingId;
      }

      // The cast to ConstraintLayout comes only after every lookup, so a root of another type
      // passes all the ID checks and then throws ClassCastException.
      return new ViewPinKeyboardBinding((ConstraintLayout) rootView, key0, key1, key2, key3, key4,
          key5, key6, key7, key8, key9, keyBack);
    }
    // getResourceName gives the full package:id/name form, so the exception message identifies the
    // missing key by its resource name rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
