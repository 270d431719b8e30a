/*
 * Holds typed references to the fifteen views of the fragment_qr_payment_input layout, including
 * six DactylTextInput fields, a RecyclerView and a NestedScrollView. Both inflate overloads build
 * the view tree from that layout and hand the root to bind. bind looks up each child by ID in a
 * fixed order and builds the holder only once all are found. Otherwise it throws
 * NullPointerException naming the first absent ID. getRoot returns the ConstraintLayout passed to
 * bind, and all fields are final, so a holder never changes which views it points at.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.evlera.commonviews.DactylTextInput;
import com.google.android.material.button.MaterialButton;

/**
 * The constructor is private, so instances exist only through bind, and every public field is a
 * view already found under the root.
 */
public final class FragmentQrPaymentInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * amount, constantSymbol, iban, note, specificSymbol and variableSymbol are all DactylTextInput
   * views; bind checks only that each exists, not what it contains.
   */
  @NonNull
  public final DactylTextInput amount;

  @NonNull
  public final ImageView back;

  @NonNull
  public final DactylTextInput constantSymbol;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final View divider;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View fakeToolbar;

  @NonNull
  public final DactylTextInput iban;

  @NonNull
  public final TextView label;

  @NonNull
  public final DactylTextInput note;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A NestedScrollView here, whereas the verification code binding in this package uses a plain
   * ScrollView for its scroller.
   */
  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView selectionTitle;

  @NonNull
  public final DactylTextInput specificSymbol;

  @NonNull
  public final TextView title;

  @NonNull
  public final DactylTextInput variableSymbol;

  private FragmentQrPaymentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull DactylTextInput amount, @NonNull ImageView back,
      @NonNull DactylTextInput constantSymbol, @NonNull MaterialButton continueButton,
      @NonNull View divider, @NonNull View fakeToolbar, @NonNull DactylTextInput iban,
      @NonNull TextView label, @NonNull DactylTextInput note, @NonNull RecyclerView recycler,
      @NonNull NestedScrollView scroller, @NonNull TextView selectionTitle,
      @NonNull DactylTextInput specificSymbol, @NonNull TextView title,
      @NonNull DactylTextInput variableSymbol) {
    this.rootView = rootView;
    this.amount = amount;
    this.back = back;
    this.constantSymbol = constantSymbol;
    this.continueButton = continueButton;
    this.divider = divider;
    this.fakeToolbar = fakeToolbar;
    this.iban = iban;
    this.label = label;
    this.note = note;
    this.recycler = recycler;
    this.scroller = scroller;
    this.selectionTitle = selectionTitle;
    this.specificSymbol = specificSymbol;
    this.title = title;
    this.variableSymbol = variableSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the root gets no
   * container layout params.
   */
  @NonNull
  public static FragmentQrPaymentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrPaymentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflation, so parent only supplies layout params; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_qr_payment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrPaymentInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id naming the
    // missing view. Lookups follow field order, so if both amount and iban are absent, the error
    // names amount.
    missingId: {
      id = R.id.amount;
      DactylTextInput amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.constantSymbol;
      DactylTextInput constantSymbol = ViewBindings.findChildViewById(rootView, id);
      if (constantSymbol == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      View fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.iban;
      DactylTextInput iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.note;
      DactylTextInput note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.selectionTitle;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      id = R.id.specificSymbol;
      DactylTextInput specificSymbol = ViewBindings.findChildViewById(rootView, id);
      if (specificSymbol == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.variableSymbol;
      DactylTextInput variableSymbol = ViewBindings.findChildViewById(rootView, id);
      if (variableSymbol == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new FragmentQrPaymentInputBinding((ConstraintLayout) rootView, amount, back,
          constantSymbol, continueButton, divider, fakeToolbar, iban, label, note, recycler,
          scroller, selectionTitle, specificSymbol, title, variableSymbol);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name, so a
    // missing iban produces a message ending in id/iban.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
