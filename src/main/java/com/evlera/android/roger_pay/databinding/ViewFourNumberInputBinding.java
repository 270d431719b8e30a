/*
 * Binds a ConstraintLayout that holds four EditText inputs and a TextView, and also exposes the
 * root layout as the public root field alongside getRoot. inflate creates the hierarchy and passes
 * it to bind, which looks up each child by ID in a fixed order inside a labelled block. The first
 * lookup that returns null records its ID and breaks out of the block. The binding is therefore
 * built only when every lookup succeeds; otherwise a NullPointerException names the missing
 * resource.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;

public final class ViewFourNumberInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText input1;

  @NonNull
  public final EditText input2;

  @NonNull
  public final EditText input3;

  @NonNull
  public final EditText input4;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sizeReference;

  /**
   * bind passes the same ConstraintLayout as both rootView and root.
   */
  private ViewFourNumberInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText input1, @NonNull EditText input2, @NonNull EditText input3,
      @NonNull EditText input4, @NonNull ConstraintLayout root, @NonNull TextView sizeReference) {
    this.rootView = rootView;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.root = root;
    this.sizeReference = sizeReference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFourNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFourNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout root rather than the
    // parent. attachToParent then decides whether addView runs below, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_four_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFourNumberInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from input1 to input4 and then sizeReference. If input2 and sizeReference were
    // both absent, only input2 would be reported.
    missingId: {
      EditText input1 = ViewBindings.findChildViewById(rootView, R.id.input1);
      if (input1 == null) {
        id = R.id.input1;
        break missingId;
      }

      EditText input2 = ViewBindings.findChildViewById(rootView, R.id.input2);
      if (input2 == null) {
        id = R.id.input2;
        break missingId;
      }

      EditText input3 = ViewBindings.findChildViewById(rootView, R.id.input3);
      if (input3 == null) {
        id = R.id.input3;
        break missingId;
      }

      EditText input4 = ViewBindings.findChildViewById(rootView, R.id.input4);
      if (input4 == null) {
        id = R.id.input4;
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      TextView sizeReference = ViewBindings.findChildViewById(rootView, R.id.sizeReference);
      if (sizeReference == null) {
        id = R.id.sizeReference;
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView was already cast to ConstraintLayout
      // for the root field above, so a root of another type has thrown there.
      return new ViewFourNumberInputBinding((ConstraintLayout) rootView, input1, input2, input3,
          input4, root, sizeReference);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message ends
    // in something like id/input3 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
