/*
 * Binds the dactyl_drop_down layout to typed fields: a LinearLayout root holding three text views,
 * a TextInputLayout and an AutoCompleteTextView. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each required child by id and builds the binding only when all
 * five are found. Otherwise it throws, naming the first missing id, and getRoot returns the root
 * the binding was built from.
 */
package com.evlera.commonviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.commonviews.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DactylDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dactylTextInputBottomHelper;

  @NonNull
  public final TextView dactylTextInputError;

  @NonNull
  public final TextView dactylTextInputLabel;

  @NonNull
  public final TextInputLayout dactylTextInputLayout;

  @NonNull
  public final AutoCompleteTextView input;

  private DactylDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dactylTextInputBottomHelper, @NonNull TextView dactylTextInputError,
      @NonNull TextView dactylTextInputLabel, @NonNull TextInputLayout dactylTextInputLayout,
      @NonNull AutoCompleteTextView input) {
    this.rootView = rootView;
    this.dactylTextInputBottomHelper = dactylTextInputBottomHelper;
    this.dactylTextInputError = dactylTextInputError;
    this.dactylTextInputLabel = dactylTextInputLabel;
    this.dactylTextInputLayout = dactylTextInputLayout;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DactylDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DactylDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done by the explicit
    // addView below, so the view handed to bind is always the layout root and not the parent.
    View root = inflater.inflate(R.layout.dactyl_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DactylDropDownBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // Lookups run in a fixed order, so when several children are missing the message names the
    // first in this sequence; for example, with both the error and label views absent it reports
    // dactylTextInputError.
    missingId: {
      id = R.id.dactylTextInputBottomHelper;
      TextView dactylTextInputBottomHelper = ViewBindings.findChildViewById(rootView, id);
      if (dactylTextInputBottomHelper == null) {
        break missingId;
      }

      id = R.id.dactylTextInputError;
      TextView dactylTextInputError = ViewBindings.findChildViewById(rootView, id);
      if (dactylTextInputError == null) {
        break missingId;
      }

      id = R.id.dactylTextInputLabel;
      TextView dactylTextInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (dactylTextInputLabel == null) {
        break missingId;
      }

      id = R.id.dactylTextInputLayout;
      TextInputLayout dactylTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dactylTextInputLayout == null) {
        break missingId;
      }

      id = R.id.input;
      AutoCompleteTextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type fails this cast with
      // ClassCastException.
      return new DactylDropDownBinding((LinearLayout) rootView, dactylTextInputBottomHelper,
          dactylTextInputError, dactylTextInputLabel, dactylTextInputLayout, input);
    }
    // Reached only through a break, so id still holds the resource whose lookup failed, and it is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
