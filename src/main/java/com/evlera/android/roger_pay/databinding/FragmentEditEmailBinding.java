/*
 * Wraps the fragment_edit_email layout in an object holding its root LinearLayout, a back image, a
 * continueButton, a DactylTextInput named input and a pendingEmailText text. Both inflate
 * overloads end in bind. bind resolves the four children in a fixed order and either builds an
 * instance with every field set or throws naming the first missing child.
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
import com.evlera.commonviews.DactylTextInput;
import com.google.android.material.button.MaterialButton;

/**
 * View references of the fragment_edit_email layout, looked up once in bind.
 */
public final class FragmentEditEmailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final DactylTextInput input;

  @NonNull
  public final TextView pendingEmailText;

  /**
   * Called only from bind, after all four views were found, so no public field can be null.
   */
  private FragmentEditEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton continueButton, @NonNull DactylTextInput input,
      @NonNull TextView pendingEmailText) {
    this.rootView = rootView;
    this.back = back;
    this.continueButton = continueButton;
    this.input = input;
    this.pendingEmailText = pendingEmailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only determines layout params.
    View root = inflater.inflate(R.layout.fragment_edit_email, parent, false);
    // A true flag calls addView on parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEmailBinding bind(@NonNull View rootView) {
    int id;
    // Order is back, continueButton, input, pendingEmailText, with id set before each search. If
    // pendingEmailText is the only absent view, the first three are found and the error names
    // pendingEmailText.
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

      id = R.id.input;
      DactylTextInput input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.pendingEmailText;
      // Last lookup, so it is reported only when every earlier child was found.
      TextView pendingEmailText = ViewBindings.findChildViewById(rootView, id);
      if (pendingEmailText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws here.
      return new FragmentEditEmailBinding((LinearLayout) rootView, back, continueButton, input,
          pendingEmailText);
    }
    // The error text is built from the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
