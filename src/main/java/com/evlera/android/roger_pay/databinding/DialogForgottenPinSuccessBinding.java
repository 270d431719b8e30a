/*
 * Inflates dialog_forgotten_pin_success and looks up continueButton and the message text once,
 * below a LinearLayout root. bind checks the button before the text, and throws with the first
 * missing view's name rather than returning a partial binding.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.google.android.material.button.MaterialButton;

/**
 * View references of the dialog_forgotten_pin_success layout, looked up once in bind.
 */
public final class DialogForgottenPinSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView message;

  private DialogForgottenPinSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull TextView message) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgottenPinSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgottenPinSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_forgotten_pin_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgottenPinSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, which the code after the block reports.
    missingId: {
      // With both views missing, the error names continueButton, because it is checked first.
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.message;
      // message only needs to be some TextView found below the root.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogForgottenPinSuccessBinding((LinearLayout) rootView, continueButton, message);
    }
    // Gives the full resource name, such as com.evlera.android.roger_pay:id/message, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
