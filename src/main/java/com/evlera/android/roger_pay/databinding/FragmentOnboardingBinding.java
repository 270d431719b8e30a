/*
 * Wraps the fragment_onboarding layout in an object holding its root LinearLayout, a
 * continueButton, a TabLayout named dots and a ViewPager2 named pager. Both inflate overloads
 * inflate unattached, attach on request and then call bind. bind finds each child once, in a fixed
 * order, and throws naming the first that is missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evlera.android.roger_pay.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View references of the fragment_onboarding layout, looked up once in bind.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TabLayout dots;

  @NonNull
  public final ViewPager2 pager;

  private FragmentOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull TabLayout dots, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.dots = dots;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run continueButton, dots, pager, with id set before each. If dots is missing, pager
    // is never searched and the exception names dots.
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dots;
      TabLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.pager;
      // The view under this ID must be a ViewPager2 or a subclass, or the assignment's cast
      // throws.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // All three lookups succeeded here; the root must be a LinearLayout or the cast throws.
      return new FragmentOnboardingBinding((LinearLayout) rootView, continueButton, dots, pager);
    }
    // Converts the failed ID to its resource name only when binding fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
