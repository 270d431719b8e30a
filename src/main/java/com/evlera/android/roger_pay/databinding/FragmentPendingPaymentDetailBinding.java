/*
 * Maps the fragment_pending_payment_detail layout to eleven typed, final fields so callers can
 * reach each child view without calling findViewById themselves. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up every child id under the root. It returns an
 * instance only when all of them are found, and otherwise throws a NullPointerException naming the
 * first id it could not find. getRoot returns the ConstraintLayout root.
 */
package com.evlera.android.roger_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlera.android.roger_pay.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPendingPaymentDetailBinding implements ViewBinding {
  /**
   * Set only through bind, which casts the given root to ConstraintLayout first, so getRoot can
   * return that narrower type instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final View fakeToolbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView selectionTitle;

  @NonNull
  public final AppCompatCheckBox termsAgreementCheck;

  @NonNull
  public final TextView termsAgreementLink;

  /**
   * Private, so every instance comes from bind (directly or through inflate), and bind calls this
   * only after all eleven lookups succeed. That is what makes every public field non-null.
   */
  private FragmentPendingPaymentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull ImageView back, @NonNull MaterialButton continueButton,
      @NonNull View fakeToolbar, @NonNull ImageView image, @NonNull MaterialCardView imageCard,
      @NonNull TextView label, @NonNull RecyclerView recycler, @NonNull TextView selectionTitle,
      @NonNull AppCompatCheckBox termsAgreementCheck, @NonNull TextView termsAgreementLink) {
    this.rootView = rootView;
    this.amount = amount;
    this.back = back;
    this.continueButton = continueButton;
    this.fakeToolbar = fakeToolbar;
    this.image = image;
    this.imageCard = imageCard;
    this.label = label;
    this.recycler = recycler;
    this.selectionTitle = selectionTitle;
    this.termsAgreementCheck = termsAgreementCheck;
    this.termsAgreementLink = termsAgreementLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build LayoutParams from, so the root's
    // layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root gets
    // LayoutParams of the parent's type. Attaching happens in the addView below, so a true
    // attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_pending_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingPaymentDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the message after the block needs.
    int id;
    // Each check breaks out at its first null, so later ids are never looked up. Reaching the
    // return means all eleven views exist.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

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

      id = R.id.fakeToolbar;
      View fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageCard;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.selectionTitle;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      id = R.id.termsAgreementCheck;
      AppCompatCheckBox termsAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (termsAgreementCheck == null) {
        break missingId;
      }

      id = R.id.termsAgreementLink;
      TextView termsAgreementLink = ViewBindings.findChildViewById(rootView, id);
      if (termsAgreementLink == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example a
      // root taken from some other layout.
      return new FragmentPendingPaymentDetailBinding((ConstraintLayout) rootView, amount, back,
          continueButton, fakeToolbar, image, imageCard, label, recycler, selectionTitle,
          termsAgreementCheck, termsAgreementLink);
    }
    // Worked case: if both amount and back are absent, the first check breaks while id is
    // R.id.amount. The message then names only amount, in getResourceName's package:id/amount
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
