/*
 * Binds the eleven child views of the fragment_primary_input layout, including a DactylTextInput,
 * a DactylDropDown and a ProgressLayout, to public final fields. inflate creates the tree and
 * hands it to bind. bind requires every id to be present under the root. When all are found it
 * builds an instance through the private constructor; otherwise it stops at the first absent id
 * and throws a NullPointerException naming it.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.evlera.commonviews.DactylDropDown;
import com.evlera.commonviews.DactylTextInput;
import com.evlera.commonviews.ProgressLayout;

public final class FragmentPrimaryInputBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind cast from its argument. getRoot returns this object directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bugMenu;

  /**
   * Typed as a plain Button here, while FragmentPrimaryAccountToggleBinding types its
   * continueButton as MaterialButton, so code shared between the two can rely only on Button
   * members.
   */
  @NonNull
  public final Button continueButton;

  @NonNull
  public final View fakeToolbar;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final ProgressLayout loader;

  @NonNull
  public final DactylTextInput phone;

  @NonNull
  public final TextView phoneAbout;

  @NonNull
  public final DactylDropDown phonePrefix;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after null-checking each view, so every field is non-null. Several
   * parameters share the types TextView and ImageView, so the argument order in bind must match
   * this list.
   */
  private FragmentPrimaryInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bugMenu, @NonNull Button continueButton, @NonNull View fakeToolbar,
      @NonNull ImageView info, @NonNull TextView inputTitle, @NonNull ProgressLayout loader,
      @NonNull DactylTextInput phone, @NonNull TextView phoneAbout,
      @NonNull DactylDropDown phonePrefix, @NonNull ScrollView scroller, @NonNull TextView title) {
    this.rootView = rootView;
    this.bugMenu = bugMenu;
    this.continueButton = continueButton;
    this.fakeToolbar = fakeToolbar;
    this.info = info;
    this.inputTitle = inputTitle;
    this.loader = loader;
    this.phone = phone;
    this.phoneAbout = phoneAbout;
    this.phonePrefix = phonePrefix;
    this.scroller = scroller;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimaryInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching, so no parent-typed
    // LayoutParams are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimaryInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. When attachToParent is true, the addView below attaches the
    // root and needs a non-null parent, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_primary_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimaryInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves it on the failing id. Later ids are not
    // checked after a failure.
    missingId: {
      id = R.id.bugMenu;
      ImageView bugMenu = ViewBindings.findChildViewById(rootView, id);
      if (bugMenu == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      View fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // phone is checked before phonePrefix. If both are absent, the message names phone.
      id = R.id.phone;
      DactylTextInput phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneAbout;
      TextView phoneAbout = ViewBindings.findChildViewById(rootView, id);
      if (phoneAbout == null) {
        break missingId;
      }

      id = R.id.phonePrefix;
      DactylDropDown phonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefix == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type raises ClassCastException
      // here after all eleven lookups have succeeded.
      return new FragmentPrimaryInputBinding((ConstraintLayout) rootView, bugMenu, continueButton,
          fakeToolbar, info, inputTitle, loader, phone, phoneAbout, phonePrefix, scroller, title);
    }
    // Example: if scroller is absent but the other views exist, the first nine checks pass and the
    // scroller check breaks with id set to R.id.scroller. The message ends with
    // package:id/scroller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
