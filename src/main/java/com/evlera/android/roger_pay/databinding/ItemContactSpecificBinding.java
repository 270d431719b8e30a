/*
 * Holds the avatar, name and sub-info views of the item_contact_specific layout, together with its
 * LinearLayout root, which is also exposed as card. bind checks avatar, then casts the root, then
 * checks name and subInfo. It throws a NullPointerException naming the first missing id. inflate
 * produces the layout and defers to bind, and all references are final.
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

/**
 * View references of the item_contact_specific layout, looked up once in bind.
 */
public final class ItemContactSpecificBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Same object as rootView, not a child found by id.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subInfo;

  private ItemContactSpecificBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull LinearLayout card, @NonNull TextView name, @NonNull TextView subInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.card = card;
    this.name = name;
    this.subInfo = subInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSpecificBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSpecificBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only after inflation, so bind gets the layout root and not the parent.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_contact_specific, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSpecificBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The cast sits after the avatar lookup. A root that lacks avatar reports the missing id,
      // while one that has avatar but is not a LinearLayout throws ClassCastException.
      LinearLayout card = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subInfo;
      TextView subInfo = ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      return new ItemContactSpecificBinding((LinearLayout) rootView, avatar, card, name, subInfo);
    }
    // id still holds whichever of avatar, name or subInfo was being tried when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
