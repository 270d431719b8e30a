/*
 * Binds the item_account tree, whose top view is a MaterialCardView exposed both by getRoot and as
 * the card field. Either inflate overload ends in bind. bind finds accountNumber, amount, label
 * and radio by ID among the card's children and takes the card from the root itself. The first
 * missing ID becomes a NullPointerException message.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View references of the item_account layout, looked up once in bind.
 */
public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView amount;

  /**
   * The same object as rootView, offered under its own name.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView radio;

  private ItemAccountBinding(@NonNull MaterialCardView rootView, @NonNull TextView accountNumber,
      @NonNull TextView amount, @NonNull MaterialCardView card, @NonNull TextView label,
      @NonNull ImageView radio) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.amount = amount;
    this.card = card;
    this.label = label;
    this.radio = radio;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountNumber;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The card is the root, not a child, so it is cast rather than looked up. This cast runs
      // after two lookups, so a root that is not a MaterialCardView throws ClassCastException only
      // once accountNumber and amount are found, and before label and radio are checked.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.radio;
      ImageView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field, so both arguments refer to one
      // object.
      return new ItemAccountBinding((MaterialCardView) rootView, accountNumber, amount, card, label,
          radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
