/*
 * Caches the card, divider, icon, label, warning text and type text of the item_contact layout.
 * bind checks the five children in declaration order and fails fast with a NullPointerException on
 * the first absent one. inflate is a convenience that creates the layout and then calls bind. The
 * fields are final and set once, so an instance stays tied to the view tree it was bound from.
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
 * View references of the item_contact layout, looked up once in bind.
 */
public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Alias of the root view, not a child found by id.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView pendingEmailWarning;

  @NonNull
  public final TextView type;

  private ItemContactBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull View divider, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull TextView pendingEmailWarning, @NonNull TextView type) {
    this.rootView = rootView;
    this.card = card;
    this.divider = divider;
    this.icon = icon;
    this.label = label;
    this.pendingEmailWarning = pendingEmailWarning;
    this.type = type;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind needs.
    // The parent still supplies layout parameters, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out of it, skips the constructor and lands on the
    // error path with id still naming the missing view.
    missingId: {
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.pendingEmailWarning;
      TextView pendingEmailWarning = ViewBindings.findChildViewById(rootView, id);
      if (pendingEmailWarning == null) {
        break missingId;
      }

      // This is the last lookup, so a missing type view is reported only when all four earlier
      // views are present.
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemContactBinding((MaterialCardView) rootView, card, divider, icon, label,
          pendingEmailWarning, type);
    }
    // getResourceName expands the failing id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
