/*
 * Gives typed access to the card, icon, label and radio views of the item_bank_provider layout.
 * inflate creates the layout and hands its root to bind, and bind can also wrap a root that was
 * inflated elsewhere. The root is itself the card, so card and getRoot return the same object. The
 * three children are looked up by id, and any absent one stops binding with a
 * NullPointerException.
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
 * View references of the item_bank_provider layout, looked up once in bind.
 */
public final class ItemBankProviderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, exposed under the card name rather than found by id.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView radio;

  private ItemBankProviderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull ImageView radio) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.label = label;
    this.radio = radio;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, because inflating with attach set would return
    // the parent instead of the layout root. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_bank_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankProviderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of any other type fails with ClassCastException before any
      // child lookup.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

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

      return new ItemBankProviderBinding((MaterialCardView) rootView, card, icon, label, radio);
    }
    // This line is reached only through a break, with id still set to the view that was not found.
    // For example, it holds R.id.label when icon exists but label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
