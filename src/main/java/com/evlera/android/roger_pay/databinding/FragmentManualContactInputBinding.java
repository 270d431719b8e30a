/*
 * Wraps the fragment_manual_contact_input layout in an object holding its root LinearLayout and
 * five children: a back image, a continueButton, a DactylTextInput named phone, a DactylDropDown
 * named phonePrefix and a title text. Both inflate overloads inflate unattached, attach on request
 * and then call bind. bind looks the five children up in a fixed order and either returns a fully
 * filled instance or throws naming the first one it cannot find.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.evlera.commonviews.DactylDropDown;
import com.evlera.commonviews.DactylTextInput;
import com.google.android.material.button.MaterialButton;

/**
 * View references of the fragment_manual_contact_input layout, looked up once in bind.
 */
public final class FragmentManualContactInputBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final DactylTextInput phone;

  @NonNull
  public final DactylDropDown phonePrefix;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field holds a real view.
   */
  private FragmentManualContactInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton continueButton, @NonNull DactylTextInput phone,
      @NonNull DactylDropDown phonePrefix, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.continueButton = continueButton;
    this.phone = phone;
    this.phonePrefix = phonePrefix;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualContactInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualContactInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent supplies layout params only.
    View root = inflater.inflate(R.layout.fragment_manual_contact_input, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualContactInputBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in order: back, continueButton, phone, phonePrefix, title. id is set before
    // each one, so a break reports the first gap. If phone is missing, phonePrefix and title are
    // never searched and the error names phone.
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

      id = R.id.phone;
      DactylTextInput phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phonePrefix;
      // The view under this ID must be a DactylDropDown; another class fails the cast at this
      // assignment.
      DactylDropDown phonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefix == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout.
      return new FragmentManualContactInputBinding((LinearLayout) rootView, back, continueButton,
          phone, phonePrefix, title);
    }
    // The resource name is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
