/*
 * Wraps the fragment_associate_code_input layout in an object holding its root LinearLayout, a
 * FourNumberInput named code and two MaterialButtons, continueButton and skip. Both inflate
 * overloads inflate unattached, attach on request and then call bind. bind resolves the three
 * children in order and throws on the first one it cannot find.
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
import com.evlera.android.roger_pay.ui.login.complexFlow.FourNumberInput;
import com.google.android.material.button.MaterialButton;

/**
 * View references of the fragment_associate_code_input layout, looked up once in bind.
 */
public final class FragmentAssociateCodeInputBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under this ID must be a FourNumberInput or a subclass; the assignment in bind
   * casts the lookup's generic result and throws a ClassCastException otherwise.
   */
  @NonNull
  public final FourNumberInput code;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton skip;

  private FragmentAssociateCodeInputBinding(@NonNull LinearLayout rootView,
      @NonNull FourNumberInput code, @NonNull MaterialButton continueButton,
      @NonNull MaterialButton skip) {
    this.rootView = rootView;
    this.code = code;
    this.continueButton = continueButton;
    this.skip = skip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociateCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociateCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the parent gives only layout params.
    View root = inflater.inflate(R.layout.fragment_associate_code_input, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociateCodeInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view. If code is absent, the
    // exception names code and neither button is searched.
    missingId: {
      id = R.id.code;
      FourNumberInput code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.skip;
      // continueButton and skip share the MaterialButton type, so only their IDs keep them apart;
      // a layout with the two IDs swapped would still bind without error.
      MaterialButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout.
      return new FragmentAssociateCodeInputBinding((LinearLayout) rootView, code, continueButton,
          skip);
    }
    // The failure message uses the resource name of the ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
