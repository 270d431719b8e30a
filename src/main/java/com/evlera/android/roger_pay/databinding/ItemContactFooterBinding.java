/*
 * Wraps the root of the item_contact_footer layout, which exposes no child views by id. As a
 * result, bind does no lookups and accepts any View type.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlera.android.roger_pay.R;

/**
 * Binding of the item_contact_footer layout; only the root is exposed.
 */
public final class ItemContactFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemContactFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root rather than the parent.
    // Attaching follows only when it is requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_contact_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactFooterBinding bind(@NonNull View rootView) {
    // Without this check a null root would be stored silently, because the constructor only
    // assigns it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemContactFooterBinding(rootView);
  }
}
