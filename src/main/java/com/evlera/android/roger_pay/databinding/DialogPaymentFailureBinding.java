/*
 * Inflates dialog_payment_failure and looks up its one required view, continueButton, once below a
 * LinearLayout root. bind either returns the binding with that button or throws naming the missing
 * id.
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
 * View references of the dialog_payment_failure layout, looked up once in bind.
 */
public final class DialogPaymentFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  private DialogPaymentFailureBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_payment_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentFailureBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps the failed id for the exception thrown after it.
    missingId: {
      id = R.id.continueButton;
      // Searches the root's descendants for the button.
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogPaymentFailureBinding((LinearLayout) rootView, continueButton);
    }
    // Gives the full resource name, such as com.evlera.android.roger_pay:id/continueButton, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
