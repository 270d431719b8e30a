/*
 * Binds the fragment_payment_input tree, which holds two DactylTextInput fields, a check box, a
 * RecyclerView, text labels, images and a MaterialButton under a LinearLayout root. Callers get an
 * instance from either inflate overload, or from bind on a tree they already have; both routes end
 * in the same lookups. bind walks the IDs in a fixed order and keeps the current one in id, so the
 * first miss leaves the block and becomes an error message. If all are found, the private
 * constructor stores them, and nothing changes them afterwards.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.evlera.commonviews.DactylTextInput;
import com.google.android.material.button.MaterialButton;

/**
 * View references of the fragment_payment_input layout, looked up once in bind.
 */
public final class FragmentPaymentInputBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout. It is the same object bind was given, cast only after
   * all child lookups passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DactylTextInput amount;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView name;

  @NonNull
  public final DactylTextInput note;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView selectionTitle;

  @NonNull
  public final AppCompatCheckBox termsAgreementCheck;

  @NonNull
  public final TextView termsAgreementLink;

  /**
   * Arguments must stay in this order because bind passes them by position. Several share the type
   * TextView, so a swap would still compile but would wire one view to another's field, such as
   * label to name.
   */
  private FragmentPaymentInputBinding(@NonNull LinearLayout rootView,
      @NonNull DactylTextInput amount, @NonNull ImageView back,
      @NonNull MaterialButton continueButton, @NonNull ImageView image, @NonNull TextView label,
      @NonNull TextView name, @NonNull DactylTextInput note, @NonNull TextView phone,
      @NonNull RecyclerView recycler, @NonNull TextView selectionTitle,
      @NonNull AppCompatCheckBox termsAgreementCheck, @NonNull TextView termsAgreementLink) {
    this.rootView = rootView;
    this.amount = amount;
    this.back = back;
    this.continueButton = continueButton;
    this.image = image;
    this.label = label;
    this.name = name;
    this.note = note;
    this.phone = phone;
    this.recycler = recycler;
    this.selectionTitle = selectionTitle;
    this.termsAgreementCheck = termsAgreementCheck;
    this.termsAgreementLink = termsAgreementLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is always the inflated root, which bind
    // needs. With attachToRoot true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_payment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount;
      // The generic lookup takes its type from this variable. An ID bound to a view of another
      // class therefore ends in ClassCastException, not in the missing-ID error.
      DactylTextInput amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      DactylTextInput note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.selectionTitle;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      id = R.id.termsAgreementCheck;
      // Typed as AppCompatCheckBox, so the layout element with this ID must be that class or a
      // subclass of it.
      AppCompatCheckBox termsAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (termsAgreementCheck == null) {
        break missingId;
      }

      id = R.id.termsAgreementLink;
      TextView termsAgreementLink = ViewBindings.findChildViewById(rootView, id);
      if (termsAgreementLink == null) {
        break missingId;
      }

      return new FragmentPaymentInputBinding((LinearLayout) rootView, amount, back, continueButton,
          image, label, name, note, phone, recycler, selectionTitle, termsAgreementCheck,
          termsAgreementLink);
    }
    // getResourceName gives the full package:type/entry name. For example, if termsAgreementLink
    // is absent while the other eleven views exist, the message ends with id/termsAgreementLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
