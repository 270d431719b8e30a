/*
 * Binds the fragment_payment_init tree: a LinearLayout root holding a MaterialButton, a
 * FragmentContainerView and a RecyclerView, each found by ID in bind. inflate builds the tree
 * detached, adds it to the parent if asked, then hands it to bind. bind returns a fully populated
 * instance or throws a NullPointerException naming the first absent ID.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.google.android.material.button.MaterialButton;

/**
 * View references of the fragment_payment_init layout, looked up once in bind.
 */
public final class FragmentPaymentInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton associateWeak;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final RecyclerView recycler;

  private FragmentPaymentInitBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton associateWeak, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.associateWeak = associateWeak;
    this.fragmentContainerView = fragmentContainerView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInitBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so when break jumps out, id still names the
    // lookup that returned null. For example, it names recycler if associateWeak and
    // fragmentContainerView were both found.
    missingId: {
      id = R.id.associateWeak;
      MaterialButton associateWeak = ViewBindings.findChildViewById(rootView, id);
      if (associateWeak == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      // The container view is found like any other child. This lookup does not touch whatever
      // fragment it hosts.
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // rootView is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentPaymentInitBinding((LinearLayout) rootView, associateWeak,
          fragmentContainerView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
