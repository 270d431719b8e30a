/*
 * Wraps the fragment_contact_type_selection layout in an object holding its root LinearLayout, a
 * back image, two MaterialButtons (contactList and manual) and a title text. Both inflate
 * overloads end in bind. bind looks each child up once and passes them all to the private
 * constructor, or throws on the first child it cannot find.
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
import com.google.android.material.button.MaterialButton;

/**
 * View references of the fragment_contact_type_selection layout, looked up once in bind.
 */
public final class FragmentContactTypeSelectionBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton contactList;

  @NonNull
  public final MaterialButton manual;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every lookup has succeeded, so each public field stays non-null
   * for the object's whole life.
   */
  private FragmentContactTypeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull MaterialButton contactList, @NonNull MaterialButton manual,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.contactList = contactList;
    this.manual = manual;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent here only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_contact_type_selection, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactTypeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Order is back, contactList, manual, title. A null result breaks out with id still on that
    // view. If manual is missing, title is skipped and manual's resource name goes into the error.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.contactList;
      MaterialButton contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.manual;
      MaterialButton manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.title;
      // title is the last lookup, so it is reported only when every earlier view was found.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws here.
      return new FragmentContactTypeSelectionBinding((LinearLayout) rootView, back, contactList,
          manual, title);
    }
    // The ID is turned into a resource name only when binding fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
