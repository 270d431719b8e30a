/*
 * Holds direct references to the two buttons of the item_add_trigger layout, so callers do not
 * have to search the view tree again. A caller can inflate the layout, which passes the new root
 * to bind, or it can hand bind a root it already has. bind looks up each button by id in a fixed
 * order and builds the immutable holder. If a button is absent, bind throws a NullPointerException
 * that names the missing id.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.google.android.material.button.MaterialButton;

/**
 * View references of the item_add_trigger layout, looked up once in bind.
 */
public final class ItemAddTriggerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addAccount;

  @NonNull
  public final MaterialButton togglePrimary;

  private ItemAddTriggerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addAccount,
      @NonNull MaterialButton togglePrimary) {
    this.rootView = rootView;
    this.addAccount = addAccount;
    this.togglePrimary = togglePrimary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it, but attaching is done
    // by hand below so that bind always receives the layout root. With attachToParent true, parent
    // must not be null or addView fails.
    View root = inflater.inflate(R.layout.item_add_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTriggerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so a break out of this block reports the first view that
    // is missing. For example, if addAccount is found but togglePrimary is not, the message names
    // togglePrimary.
    missingId: {
      id = R.id.addAccount;
      MaterialButton addAccount = ViewBindings.findChildViewById(rootView, id);
      if (addAccount == null) {
        break missingId;
      }

      id = R.id.togglePrimary;
      MaterialButton togglePrimary = ViewBindings.findChildViewById(rootView, id);
      if (togglePrimary == null) {
        break missingId;
      }

      return new ItemAddTriggerBinding((LinearLayout) rootView, addAccount, togglePrimary);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
