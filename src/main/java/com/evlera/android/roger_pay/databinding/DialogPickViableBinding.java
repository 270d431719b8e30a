/*
 * Wraps the dialog_pick_viable layout in an object holding its root LinearLayout, a
 * continueButton, a RecyclerView and a sublabel text. Both inflate overloads inflate without
 * attaching, attach by hand when asked, and then call bind. bind looks the three children up in a
 * fixed order and either builds a fully filled instance or throws on the first one it cannot find.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.google.android.material.button.MaterialButton;

/**
 * View references of the dialog_pick_viable layout, looked up once in bind.
 */
public final class DialogPickViableBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the three public fields are the children found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView sublabel;

  private DialogPickViableBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull RecyclerView recycler,
      @NonNull TextView sublabel) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.recycler = recycler;
    this.sublabel = sublabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickViableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickViableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the parent supplies only layout
    // params here.
    View root = inflater.inflate(R.layout.dialog_pick_viable, parent, false);
    // Attaching with a null parent would fail on addView, so true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickViableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run continueButton, recycler, sublabel. The first null jumps out with id still set
    // to that view's ID. For example, if recycler is missing, sublabel is never searched and the
    // error names recycler.
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sublabel;
      TextView sublabel = ViewBindings.findChildViewById(rootView, id);
      if (sublabel == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field of the new object is
      // non-null; the root must be a LinearLayout or the cast throws.
      return new DialogPickViableBinding((LinearLayout) rootView, continueButton, recycler,
          sublabel);
    }
    // The numeric ID is turned into its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
