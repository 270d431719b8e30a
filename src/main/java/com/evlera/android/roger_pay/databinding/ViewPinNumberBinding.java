/*
 * Binds a ConstraintLayout that holds a TextView named label and an ImageView named overlay.
 * inflate creates it from the view_pin_number layout and passes it to bind. bind looks up label
 * and then overlay, throws a NullPointerException naming the first missing ID, and otherwise wraps
 * the root and both children.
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

public final class ViewPinNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView overlay;

  private ViewPinNumberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull ImageView overlay) {
    this.rootView = rootView;
    this.label = label;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the result is this layout's root, not the
    // parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_pin_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        id = R.id.label;
        break missingId;
      }

      ImageView overlay = ViewBindings.findChildViewById(rootView, R.id.overlay);
      if (overlay == null) {
        id = R.id.overlay;
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout passes both lookups and
      // then throws ClassCastException.
      return new ViewPinNumberBinding((ConstraintLayout) rootView, label, overlay);
    }
    // This line is reached only through break, with id holding the ID of the lookup that failed;
    // that ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
