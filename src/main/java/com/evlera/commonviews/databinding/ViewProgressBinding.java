/*
 * Binds the view_progress layout to typed fields: a ConstraintLayout root holding a background
 * view, a ProgressBar and a text label. inflate creates the tree and passes it to bind. bind
 * resolves the three children by id in a fixed order and throws if any is missing, naming the
 * first absent one.
 */
package com.evlera.commonviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.commonviews.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundHolder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  private ViewProgressBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundHolder,
      @NonNull ProgressBar progress, @NonNull TextView text) {
    this.rootView = rootView;
    this.backgroundHolder = backgroundHolder;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own root; a supplied parent
    // contributes layout params, and addView attaches to it only when asked.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // backgroundHolder is looked up as a plain View, so any view type under that id satisfies it,
    // while progress and text must match their declared types.
    missingId: {
      id = R.id.backgroundHolder;
      View backgroundHolder = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHolder == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewProgressBinding((ConstraintLayout) rootView, backgroundHolder, progress, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
