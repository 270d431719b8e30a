/*
 * Wraps the fragment_add_account layout in an object holding its root LinearLayout and four
 * children: a back image, a content text, a continueButton and a RecyclerView. Both inflate
 * overloads end in bind. bind finds every child once, in a fixed order, so callers use the public
 * fields instead of repeated findViewById calls. Any missing child stops binding with an exception
 * naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.google.android.material.button.MaterialButton;

/**
 * View references of the fragment_add_account layout, looked up once in bind.
 */
public final class FragmentAddAccountBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView content;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final RecyclerView recycler;

  private FragmentAddAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView content, @NonNull MaterialButton continueButton,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.continueButton = continueButton;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_account, parent, false);
    // true with a null parent would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back, content, continueButton, recycler, and id tracks the one being tried. If
    // both content and recycler were missing, the first break happens at content, so the error
    // names content and recycler is never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Only reached when all four lookups returned a view, so no public field is ever null; the
      // root must be a LinearLayout.
      return new FragmentAddAccountBinding((LinearLayout) rootView, back, content, continueButton,
          recycler);
    }
    // Builds the error text from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
