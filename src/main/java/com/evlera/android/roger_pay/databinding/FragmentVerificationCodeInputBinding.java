/*
 * Holds typed references to the twelve views of the fragment_verification_code_input layout. These
 * include a FourNumberInput, two MaterialButtons, a ProgressLayout and a ScrollView. Both inflate
 * overloads build the view tree and pass the root to bind. bind looks up every child by ID in a
 * fixed order and builds the holder only when all are found, otherwise throwing with the first
 * missing ID. getRoot returns the ConstraintLayout that bind received.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.evlera.android.roger_pay.ui.login.complexFlow.FourNumberInput;
import com.evlera.commonviews.ProgressLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind through the private constructor, so every final field holds a view
 * already found under the root.
 */
public final class FragmentVerificationCodeInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bugMenu;

  /**
   * A FourNumberInput from the ui.login.complexFlow package; bind only finds it and reads no value
   * from it.
   */
  @NonNull
  public final FourNumberInput code;

  @NonNull
  public final TextView codeAbout;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView codeSublabel;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final View fakeToolbar;

  @NonNull
  public final TextView inputTitle;

  /**
   * Here the ProgressLayout is a child found by ID, whereas in the status check binding it is the
   * root itself.
   */
  @NonNull
  public final ProgressLayout loader;

  @NonNull
  public final MaterialButton resendButton;

  /**
   * A plain ScrollView, unlike the NestedScrollView that the QR payment input binding uses for its
   * scroller.
   */
  @NonNull
  public final ScrollView scroller;

  private FragmentVerificationCodeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView bugMenu, @NonNull FourNumberInput code,
      @NonNull TextView codeAbout, @NonNull TextView codeLabel, @NonNull TextView codeSublabel,
      @NonNull MaterialButton continueButton, @NonNull View fakeToolbar,
      @NonNull TextView inputTitle, @NonNull ProgressLayout loader,
      @NonNull MaterialButton resendButton, @NonNull ScrollView scroller) {
    this.rootView = rootView;
    this.back = back;
    this.bugMenu = bugMenu;
    this.code = code;
    this.codeAbout = codeAbout;
    this.codeLabel = codeLabel;
    this.codeSublabel = codeSublabel;
    this.continueButton = continueButton;
    this.fakeToolbar = fakeToolbar;
    this.inputTitle = inputTitle;
    this.loader = loader;
    this.resendButton = resendButton;
    this.scroller = scroller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no container layout params and stays
   * detached.
   */
  @NonNull
  public static FragmentVerificationCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_verification_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCodeInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view not found. If both
    // code and loader are absent, code is reported because it is searched first.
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

      id = R.id.code;
      FourNumberInput code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeAbout;
      TextView codeAbout = ViewBindings.findChildViewById(rootView, id);
      if (codeAbout == null) {
        break missingId;
      }

      id = R.id.codeLabel;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.codeSublabel;
      TextView codeSublabel = ViewBindings.findChildViewById(rootView, id);
      if (codeSublabel == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      View fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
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

      id = R.id.resendButton;
      MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new FragmentVerificationCodeInputBinding((ConstraintLayout) rootView, back, bugMenu,
          code, codeAbout, codeLabel, codeSublabel, continueButton, fakeToolbar, inputTitle, loader,
          resendButton, scroller);
    }
    // Reached only through a break; getResourceName converts id into its full name, so a missing
    // resendButton yields a message ending in id/resendButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
