/*
 * Wraps an inflated fragment_p2p_confirmation tree in one object with typed references to its
 * account, amount, note and contact views, the back image and the continue button. Both inflate
 * overloads end in bind. bind looks up every child by ID in a fixed order and stops at the first
 * one it cannot find. It then either returns a new instance or throws with that ID's resource
 * name. The private constructor only stores what bind found, so no field changes afterwards, and
 * callers reach the top view through getRoot.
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
import com.google.android.material.button.MaterialButton;

/**
 * View references of the fragment_p2p_confirmation layout, looked up once in bind.
 */
public final class FragmentP2pConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout. bind casts the view it is given to this type, so a top element of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final LinearLayout accountGroup;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout amountGroup;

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
  public final TextView note;

  @NonNull
  public final LinearLayout noteGroup;

  @NonNull
  public final TextView phone;

  private FragmentP2pConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountBalance, @NonNull LinearLayout accountGroup,
      @NonNull TextView accountName, @NonNull TextView accountNumber,
      @NonNull TextView accountTitle, @NonNull TextView amount, @NonNull LinearLayout amountGroup,
      @NonNull ImageView back, @NonNull MaterialButton continueButton, @NonNull ImageView image,
      @NonNull TextView label, @NonNull TextView name, @NonNull TextView note,
      @NonNull LinearLayout noteGroup, @NonNull TextView phone) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.accountGroup = accountGroup;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.accountTitle = accountTitle;
    this.amount = amount;
    this.amountGroup = amountGroup;
    this.back = back;
    this.continueButton = continueButton;
    this.image = image;
    this.label = label;
    this.name = name;
    this.note = note;
    this.noteGroup = noteGroup;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, nothing turns the root's layout_
   * attributes into LayoutParams, and nothing is attached.
   */
  @NonNull
  public static FragmentP2pConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent serves only to build the root's LayoutParams, and
    // inflate returns the inflated root rather than parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_p2p_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is an early exit. Each failed lookup breaks out to the throw below, and
    // full success returns from inside, so code after the block runs only on failure.
    missingId: {
      id = R.id.accountBalance;
      TextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.accountGroup;
      LinearLayout accountGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountGroup == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountGroup;
      LinearLayout amountGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountGroup == null) {
        break missingId;
      }

      // The lookup takes its type from this variable, so a view with this ID that is not an
      // ImageView throws ClassCastException rather than reaching the break.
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
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.noteGroup;
      LinearLayout noteGroup = ViewBindings.findChildViewById(rootView, id);
      if (noteGroup == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new FragmentP2pConfirmationBinding((LinearLayout) rootView, accountBalance,
          accountGroup, accountName, accountNumber, accountTitle, amount, amountGroup, back,
          continueButton, image, label, name, note, noteGroup, phone);
    }
    // Converts the int ID to a package:type/entry name, for example one ending in id/phone when
    // only the last lookup failed. Because the lookups run in order, only the first missing ID is
    // reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
