/*
 * Gathers references to the nine child views of the item_payment layout, plus its card root, into
 * one immutable holder. inflate builds the layout and hands the root to bind, which can also wrap
 * a root inflated elsewhere. bind looks up the children in a fixed order and casts the root to the
 * card type after the first lookup. It stops at the first absent child with a NullPointerException
 * that names its id.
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
import com.evlera.android.roger_pay.ui.components.StatusBadge;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View references of the item_payment layout, looked up once in bind.
 */
public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton accept;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialButton decline;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView message;

  /**
   * The view found under R.id.status is cast to StatusBadge on assignment in bind. A view of
   * another class there throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final StatusBadge status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView total;

  private ItemPaymentBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton accept,
      @NonNull MaterialCardView card, @NonNull MaterialButton decline, @NonNull View divider,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView message,
      @NonNull StatusBadge status, @NonNull TextView time, @NonNull TextView total) {
    this.rootView = rootView;
    this.accept = accept;
    this.card = card;
    this.decline = decline;
    this.divider = divider;
    this.icon = icon;
    this.label = label;
    this.message = message;
    this.status = status;
    this.time = time;
    this.total = total;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching would return the parent instead of the layout
    // root that bind needs. addView runs only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the view that failed. For
    // example, with accept, decline, divider and icon present but label absent, the message names
    // R.id.label.
    missingId: {
      id = R.id.accept;
      MaterialButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      // The cast comes after the accept lookup. A missing accept reports its id, while a wrong
      // root type with accept present throws ClassCastException.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.decline;
      MaterialButton decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.status;
      StatusBadge status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // total is the last lookup, so its absence is reported only when the eight earlier children
      // are all present.
      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new ItemPaymentBinding((MaterialCardView) rootView, accept, card, decline, divider,
          icon, label, message, status, time, total);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
