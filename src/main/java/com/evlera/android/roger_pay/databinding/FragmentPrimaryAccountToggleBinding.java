/*
 * Binds the six child views of the fragment_primary_account_toggle layout, including a
 * RecyclerView and a MaterialButton, to public final fields. inflate builds the tree and delegates
 * to bind. bind looks up each id under the root and returns an instance only when all six exist.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPrimaryAccountToggleBinding implements ViewBinding {
  /**
   * Stored after bind casts the root to ConstraintLayout. getRoot returns it typed that way.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final View fakeToolbar;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, and only after confirming every view is non-null.
   */
  private FragmentPrimaryAccountToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull MaterialButton continueButton, @NonNull View fakeToolbar,
      @NonNull TextView label, @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.continueButton = continueButton;
    this.fakeToolbar = fakeToolbar;
    this.label = label;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimaryAccountToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimaryAccountToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The addView below does it, and a null parent with
    // attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_primary_account_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimaryAccountToggleBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves id on the failing lookup. The six checks run in the order
    // written.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      View fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentPrimaryAccountToggleBinding((ConstraintLayout) rootView, back,
          continueButton, fakeToolbar, label, recycler, title);
    }
    // Example: if recycler is absent, the first four checks pass and the fifth breaks with id
    // equal to R.id.recycler. The message names it as package:id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
