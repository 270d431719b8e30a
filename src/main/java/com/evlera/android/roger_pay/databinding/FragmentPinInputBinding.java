/*
 * Binds the sixteen child views of the fragment_pin_input layout to public final fields. Eleven of
 * them match FragmentPinCheckBinding's fields in name and type. The other five are back, bugMenu,
 * fakeToolbar, info and inputTitle. inflate produces the tree and hands it to bind. bind checks
 * every id under the root before calling the private constructor, so an instance either has all
 * sixteen views or is never created, and a NullPointerException names the first id not found.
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
import com.evlera.android.roger_pay.ui.pin.PinKeyboardView;
import com.evlera.android.roger_pay.ui.pin.PinNumberView;
import com.evlera.commonviews.ProgressLayout;

public final class FragmentPinInputBinding implements ViewBinding {
  /**
   * Assigned from bind's argument after a cast, so it is the same object the caller inflated or
   * passed in. getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bugMenu;

  @NonNull
  public final View fakeToolbar;

  @NonNull
  public final Button forgottenPassword;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final PinKeyboardView keyboard;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressLayout loader;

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
   * Sixteen positional parameters. The order here must match the argument order in bind's return
   * statement, because several parameters share a type, such as ImageView, TextView, PinNumberView
   * and View, and a swap would still compile.
   */
  private FragmentPinInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bugMenu, @NonNull View fakeToolbar, @NonNull Button forgottenPassword,
      @NonNull ImageView info, @NonNull TextView inputTitle, @NonNull PinKeyboardView keyboard,
      @NonNull TextView label, @NonNull ProgressLayout loader, @NonNull PinNumberView number1,
      @NonNull PinNumberView number2, @NonNull PinNumberView number3, @NonNull PinNumberView number4,
      @NonNull ScrollView scroller, @NonNull View spacer1, @NonNull View spacer2) {
    this.rootView = rootView;
    this.back = back;
    this.bugMenu = bugMenu;
    this.fakeToolbar = fakeToolbar;
    this.forgottenPassword = forgottenPassword;
    this.info = info;
    this.inputTitle = inputTitle;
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
  public static FragmentPinInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root's layout_ attributes are
    // then not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, whatever the caller asked for. The parent only supplies
    // LayoutParams, and the addView below attaches when requested. That step needs a non-null
    // parent, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pin_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinInputBinding bind(@NonNull View rootView) {
    // Holds whichever id is being resolved. Declaring it before the labeled block keeps it
    // readable after a break.
    int id;
    // Sixteen checks, each leaving the block at its first null. Only a complete pass reaches the
    // constructor call.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bugMenu;
      ImageView bugMenu = ViewBindings.findChildViewById(rootView, id);
      if (bugMenu == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      View fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.forgottenPassword;
      Button forgottenPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPassword == null) {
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

      // The four PinNumberView lookups run in number order, so if several are absent the
      // lowest-numbered one is reported.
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

      // The argument order mirrors the constructor's parameter list, and the cast requires the
      // root to be a ConstraintLayout, or ClassCastException is thrown.
      return new FragmentPinInputBinding((ConstraintLayout) rootView, back, bugMenu, fakeToolbar,
          forgottenPassword, info, inputTitle, keyboard, label, loader, number1, number2, number3,
          number4, scroller, spacer1, spacer2);
    }
    // Example: if only info is absent, back, bugMenu, fakeToolbar and forgottenPassword resolve,
    // and the info check breaks with id set to R.id.info. The message then ends with the resource
    // name package:id/info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
