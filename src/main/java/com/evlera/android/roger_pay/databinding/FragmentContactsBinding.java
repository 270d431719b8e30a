/*
 * Wraps the fragment_contacts layout in an object holding its root LinearLayout and six children:
 * a back image, two RecyclerViews, a noContent text, a search input of type DactylTextInput and a
 * title text. Both inflate overloads inflate unattached, attach on request and then call bind.
 * bind resolves the six children in a fixed order and either returns a fully filled instance or
 * throws naming the first child it could not find.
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
import com.evlera.commonviews.DactylTextInput;

/**
 * View references of the fragment_contacts layout, looked up once in bind.
 */
public final class FragmentContactsBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * One of two RecyclerViews in this binding; lettersRecycler and recycler share a type and differ
   * only by ID.
   */
  @NonNull
  public final RecyclerView lettersRecycler;

  @NonNull
  public final TextView noContent;

  /**
   * Found by its own ID, separately from lettersRecycler.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final DactylTextInput search;

  @NonNull
  public final TextView title;

  private FragmentContactsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView lettersRecycler, @NonNull TextView noContent,
      @NonNull RecyclerView recycler, @NonNull DactylTextInput search, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.lettersRecycler = lettersRecycler;
    this.noContent = noContent;
    this.recycler = recycler;
    this.search = search;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in order: back, lettersRecycler, noContent, recycler, search, title. Each sets
    // id before searching, so a break reports the first gap. For example, if noContent and title
    // are both absent, the error names noContent and the last three are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.lettersRecycler;
      RecyclerView lettersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lettersRecycler == null) {
        break missingId;
      }

      id = R.id.noContent;
      TextView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      // The view under this ID must be a DactylTextInput; a different class fails the cast at this
      // assignment.
      DactylTextInput search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six views are non-null here; the root must be a LinearLayout or the cast throws.
      return new FragmentContactsBinding((LinearLayout) rootView, back, lettersRecycler, noContent,
          recycler, search, title);
    }
    // Builds the message from the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
