/*
 * Holds typed references to the views of the fragment_profile layout, so callers get them without
 * their own lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each of the six required children by ID, and only when all are present does it return a
 * holder wrapping them. If any is absent it throws, naming the first missing ID. getRoot returns
 * the ConstraintLayout that bind received.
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

/**
 * The constructor is private, so an instance comes only from bind, and by then every field already
 * holds a found view.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bugMenu;

  @NonNull
  public final View fakeToolbar;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleImage;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bugMenu,
      @NonNull View fakeToolbar, @NonNull MaterialButton logout, @NonNull RecyclerView recycler,
      @NonNull TextView title, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.bugMenu = bugMenu;
    this.fakeToolbar = fakeToolbar;
    this.logout = logout;
    this.recycler = recycler;
    this.title = title;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout params and the
    // attaching happens below; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the ID of the lookup in progress, so a break leaves it pointing at the view that
    // was not found. Because lookups run in this order, a layout missing both bugMenu and logout
    // reports bugMenu.
    missingId: {
      id = R.id.bugMenu;
      ImageView bugMenu = ViewBindings.findChildViewById(rootView, id);
      if (bugMenu == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      View fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.logout;
      MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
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

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentProfileBinding((ConstraintLayout) rootView, bugMenu, fakeToolbar, logout,
          recycler, title, titleImage);
    }
    // Turns the numeric id into its full resource name for the message; a missing logout yields a
    // name ending in id/logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
