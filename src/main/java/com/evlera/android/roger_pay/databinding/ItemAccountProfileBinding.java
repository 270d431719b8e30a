/*
 * Binds the item_account_profile tree, a MaterialCardView root holding balance, label, number and
 * primaryFlag as TextViews plus a plain View named divider. bind looks these up by ID in the order
 * balance, divider, label, number, primaryFlag, taking the card from the root between the first
 * and second lookups. It stops at the first ID it cannot find. Both inflate overloads produce the
 * tree and pass it to bind.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View references of the item_account_profile layout, looked up once in bind.
 */
public final class ItemAccountProfileBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final MaterialCardView card;

  /**
   * Typed only as View, so a view of any class may carry this ID without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView primaryFlag;

  private ItemAccountProfileBinding(@NonNull MaterialCardView rootView, @NonNull TextView balance,
      @NonNull MaterialCardView card, @NonNull View divider, @NonNull TextView label,
      @NonNull TextView number, @NonNull TextView primaryFlag) {
    this.rootView = rootView;
    this.balance = balance;
    this.card = card;
    this.divider = divider;
    this.label = label;
    this.number = number;
    this.primaryFlag = primaryFlag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflated root is returned directly. It is added to parent
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.item_account_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      // Taken from the root by cast. A root that is not a MaterialCardView fails here after
      // balance is found but before divider is checked.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.primaryFlag;
      TextView primaryFlag = ViewBindings.findChildViewById(rootView, id);
      if (primaryFlag == null) {
        break missingId;
      }

      return new ItemAccountProfileBinding((MaterialCardView) rootView, balance, card, divider,
          label, number, primaryFlag);
    }
    // Only the first absent ID is reported. With both label and number missing, the break at label
    // leaves the block, and the message names label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
