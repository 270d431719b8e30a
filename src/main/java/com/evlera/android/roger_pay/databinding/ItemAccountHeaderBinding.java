/*
 * Binds the item_account_header tree, a MaterialCardView root with three image children and a
 * label. bind first takes the card from the root, then looks up delete, edit, icon and label in
 * that order. It either builds the instance or throws naming the first ID it did not find; both
 * inflate overloads end in bind.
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
 * View references of the item_account_header layout, looked up once in bind.
 */
public final class ItemAccountHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private ItemAccountHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView delete, @NonNull ImageView edit,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.card = card;
    this.delete = delete;
    this.edit = edit;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached. parent, when given, only shapes LayoutParams before the
    // optional addView.
    View root = inflater.inflate(R.layout.item_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another class throws ClassCastException at
      // once. id is still unassigned here, which compiles because no break can run before the
      // first assignment to id.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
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

      return new ItemAccountHeaderBinding((MaterialCardView) rootView, card, delete, edit, icon,
          label);
    }
    // For example, with delete present but edit missing, id holds R.id.edit and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
