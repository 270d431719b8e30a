/*
 * Binds the item_instance_refresh layout, a card root that holds one button. bind first looks up
 * the button by id, then casts the root to the card type and stores it both as rootView and as
 * card. inflate makes the layout and delegates to bind. A missing button ends in a
 * NullPointerException that names its resource id.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View references of the item_instance_refresh layout, looked up once in bind.
 */
public final class ItemInstanceRefreshBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView card;

  private ItemInstanceRefreshBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton button, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.button = button;
    this.card = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstanceRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstanceRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind. The parent only supplies
    // layout parameters unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_instance_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstanceRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast comes after the button check, so a tree without the button is reported as a
      // missing id even when the root is also the wrong type.
      MaterialCardView card = (MaterialCardView) rootView;

      return new ItemInstanceRefreshBinding((MaterialCardView) rootView, button, card);
    }
    // This line is reached only when the button lookup broke out of the block, so the message
    // always names the button id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
