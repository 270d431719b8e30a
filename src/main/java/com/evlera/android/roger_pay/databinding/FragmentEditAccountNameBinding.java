/*
 * Wraps the fragment_edit_account_name layout in an object holding its root LinearLayout, a back
 * image, a continueButton and a DactylTextInput named input. Both inflate overloads inflate
 * unattached, attach on request and then call bind. bind finds the three children once, in a fixed
 * order, and throws naming the first that is missing.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.evlera.commonviews.DactylTextInput;
import com.google.android.material.button.MaterialButton;

/**
 * View references of the fragment_edit_account_name layout, looked up once in bind.
 */
public final class FragmentEditAccountNameBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final DactylTextInput input;

  private FragmentEditAccountNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton continueButton, @NonNull DactylTextInput input) {
    this.rootView = rootView;
    this.back = back;
    this.continueButton = continueButton;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAccountNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAccountNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent contributes layout params only.
    View root = inflater.inflate(R.layout.fragment_edit_account_name, parent, false);
    // addView is called on parent, so true needs a non-null one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAccountNameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back, continueButton, input, and id is set before each one. If back is missing,
    // the error names back at once and nothing else is searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.input;
      // The lookup result must be a DactylTextInput; another view class under this ID throws a
      // ClassCastException here.
      DactylTextInput input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Every lookup succeeded, so all fields are non-null; the root must be a LinearLayout.
      return new FragmentEditAccountNameBinding((LinearLayout) rootView, back, continueButton,
          input);
    }
    // The resource name is fetched only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
