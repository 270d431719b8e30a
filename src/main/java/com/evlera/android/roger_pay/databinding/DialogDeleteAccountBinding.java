/*
 * Inflates dialog_delete_account and looks up continueButton and declineButton once, below a
 * LinearLayout root. bind returns a complete binding or throws with the name of the first button
 * it could not find.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.google.android.material.button.MaterialButton;

/**
 * View references of the dialog_delete_account layout, looked up once in bind.
 */
public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton declineButton;

  private DialogDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull MaterialButton declineButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.declineButton = declineButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the view that
    // failed.
    missingId: {
      // continueButton is checked first, so if both buttons are missing the error names
      // continueButton.
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.declineButton;
      // Found anywhere below the root, not only among its direct children.
      MaterialButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogDeleteAccountBinding((LinearLayout) rootView, continueButton, declineButton);
    }
    // Gives the full resource name, such as com.evlera.android.roger_pay:id/declineButton, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
