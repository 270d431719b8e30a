/*
 * Binds the dactyl_text_input layout to typed fields: a LinearLayout root holding helper, error
 * and label text views and a TextInputLayout. Both inflate overloads end in bind. bind finds the
 * four children by id in a fixed order and builds the binding only if all exist. Otherwise it
 * throws with the resource name of the first missing id.
 */
package com.evlera.commonviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.commonviews.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DactylTextInputBinding implements ViewBinding {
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

  private DactylTextInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dactylTextInputBottomHelper, @NonNull TextView dactylTextInputError,
      @NonNull TextView dactylTextInputLabel, @NonNull TextInputLayout dactylTextInputLayout) {
    this.rootView = rootView;
    this.dactylTextInputBottomHelper = dactylTextInputBottomHelper;
    this.dactylTextInputError = dactylTextInputError;
    this.dactylTextInputLabel = dactylTextInputLabel;
    this.dactylTextInputLayout = dactylTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DactylTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DactylTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; a given parent only
    // supplies layout params, and attachToParent is applied afterwards by addView.
    View root = inflater.inflate(R.layout.dactyl_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DactylTextInputBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // The lookup order decides which id is reported: if the label and the layout are both missing,
    // the message names dactylTextInputLabel.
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DactylTextInputBinding((LinearLayout) rootView, dactylTextInputBottomHelper,
          dactylTextInputError, dactylTextInputLabel, dactylTextInputLayout);
    }
    // id still holds the failing resource from its last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
