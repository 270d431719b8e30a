/*
 * Binds the eleven child views of the fragment_pin_check layout, among them four PinNumberView
 * fields and a PinKeyboardView, to public final fields. inflate creates the tree and hands it to
 * bind. bind resolves each id under the root in a fixed order and either returns a fully filled
 * instance or throws on the first id it cannot find. Callers read the fields directly and cannot
 * reassign them.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.evlera.android.roger_pay.ui.pin.PinKeyboardView;
import com.evlera.android.roger_pay.ui.pin.PinNumberView;
import com.evlera.commonviews.ProgressLayout;

public final class FragmentPinCheckBinding implements ViewBinding {
  /**
   * Holds the same object bind received, after a cast to ConstraintLayout. A root of any other
   * type fails in bind before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button forgottenPassword;

  @NonNull
  public final PinKeyboardView keyboard;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressLayout loader;

  /**
   * number1 to number4 are four separate fields rather than an array, so code that treats them in
   * sequence has to name each one.
   */
  @NonNull
  public final PinNumberView number1;

  @NonNull
  public final PinNumberView number2;

  @NonNull
  public final PinNumberView number3;

  @NonNull
  public final PinNumberView number4;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final View spacer1;

  @NonNull
  public final View spacer2;

  /**
   * Reachable only from bind, which passes views it has already null-checked, so no field here is
   * ever null.
   */
  private FragmentPinCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button forgottenPassword, @NonNull PinKeyboardView keyboard, @NonNull TextView label,
      @NonNull ProgressLayout loader, @NonNull PinNumberView number1,
      @NonNull PinNumberView number2, @NonNull PinNumberView number3,
      @NonNull PinNumberView number4, @NonNull ScrollView scroller, @NonNull View spacer1,
      @NonNull View spacer2) {
    this.rootView = rootView;
    this.forgottenPassword = forgottenPassword;
    this.keyboard = keyboard;
    this.label = label;
    this.loader = loader;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.scroller = scroller;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The result is a detached tree whose root
    // carries no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; addView below does the attaching. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pin_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinCheckBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it on the failing id. Lookups run in
    // the order written, and that order decides which id is reported when several are absent.
    missingId: {
      id = R.id.forgottenPassword;
      Button forgottenPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPassword == null) {
        break missingId;
      }

      id = R.id.keyboard;
      PinKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.number1;
      PinNumberView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      PinNumberView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      PinNumberView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      PinNumberView number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.spacer1;
      View spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.spacer2;
      View spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      // Casts rootView unchecked. A root that is not a ConstraintLayout raises ClassCastException
      // here even though every child was found.
      return new FragmentPinCheckBinding((ConstraintLayout) rootView, forgottenPassword, keyboard,
          label, loader, number1, number2, number3, number4, scroller, spacer1, spacer2);
    }
    // Example: if label is absent, the checks for forgottenPassword and keyboard pass, then the
    // label check breaks with id set to R.id.label. getResourceName turns it into
    // package:id/label, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
