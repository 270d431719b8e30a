/*
 * Holds typed references to the ten views of the fragment_transaction_list layout, among them two
 * Buttons, a ConstraintLayout Group, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads build the tree and pass the root to bind. bind finds each child by ID in a fixed order
 * and returns a holder only when all are present. Otherwise it throws NullPointerException naming
 * the first ID it could not find. getRoot returns the ConstraintLayout that bind was given.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;

/**
 * The private constructor means only bind creates instances, so each final field refers to a view
 * already found under the root.
 */
public final class FragmentTransactionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button associate;

  @NonNull
  public final Button associateWeak;

  @NonNull
  public final View fakeToolbar;

  /**
   * A ConstraintLayout Group; bind finds it by its own ID like any view, so the layout must give
   * it the noContent ID or binding fails.
   */
  @NonNull
  public final Group noContent;

  @NonNull
  public final ImageView noContentImage;

  @NonNull
  public final TextView noContentLabel;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A SwipeRefreshLayout; bind only finds it and sets no refresh listener.
   */
  @NonNull
  public final SwipeRefreshLayout swiper;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleImage;

  private FragmentTransactionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button associate, @NonNull Button associateWeak, @NonNull View fakeToolbar,
      @NonNull Group noContent, @NonNull ImageView noContentImage,
      @NonNull TextView noContentLabel, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swiper, @NonNull TextView title, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.associate = associate;
    this.associateWeak = associateWeak;
    this.fakeToolbar = fakeToolbar;
    this.noContent = noContent;
    this.noContentImage = noContentImage;
    this.noContentLabel = noContentLabel;
    this.recycler = recycler;
    this.swiper = swiper;
    this.title = title;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root is left detached with no container layout
   * params.
   */
  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the failing view. With associate and
    // swiper both absent, associate is reported because it is searched first.
    missingId: {
      id = R.id.associate;
      Button associate = ViewBindings.findChildViewById(rootView, id);
      if (associate == null) {
        break missingId;
      }

      id = R.id.associateWeak;
      Button associateWeak = ViewBindings.findChildViewById(rootView, id);
      if (associateWeak == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      View fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.noContent;
      Group noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.noContentImage;
      ImageView noContentImage = ViewBindings.findChildViewById(rootView, id);
      if (noContentImage == null) {
        break missingId;
      }

      id = R.id.noContentLabel;
      TextView noContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (noContentLabel == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwipeRefreshLayout swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown after all lookups succeed.
      return new FragmentTransactionListBinding((ConstraintLayout) rootView, associate,
          associateWeak, fakeToolbar, noContent, noContentImage, noContentLabel, recycler, swiper,
          title, titleImage);
    }
    // Reached only through a break; getResourceName converts id into its full name, so a missing
    // swiper gives a message ending in id/swiper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
