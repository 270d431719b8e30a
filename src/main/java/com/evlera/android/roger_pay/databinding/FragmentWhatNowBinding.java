/*
 * Binds the fragment_what_now tree: a LinearLayout root with a content TextView and a
 * continueButton MaterialButton. Both inflate overloads create the tree without attaching it
 * during inflation and pass it to bind, which checks content before continueButton.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.google.android.material.button.MaterialButton;

/**
 * View references of the fragment_what_now layout, looked up once in bind.
 */
public final class FragmentWhatNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final MaterialButton continueButton;

  private FragmentWhatNowBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.content = content;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false turns the root's layout_ attributes into LayoutParams
    // for parent's type, while the returned view stays the inflated root.
    View root = inflater.inflate(R.layout.fragment_what_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatNowBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it names the view not found. If both are
    // missing it names content, the one checked first.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Both children were found, so this builds the instance. A root that is not a LinearLayout
      // throws ClassCastException at the cast.
      return new FragmentWhatNowBinding((LinearLayout) rootView, content, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
