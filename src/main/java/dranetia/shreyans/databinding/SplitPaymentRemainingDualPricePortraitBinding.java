/*
 * Gives typed access to the views in layout split_payment_remaining_dual_price_portrait. That
 * layout must use a ConstraintLayout root and carry the same five ids as the other two dual-price
 * bindings. The one-argument inflate delegates to the three-argument one, which inflates,
 * optionally attaches and then binds. bind walks the ids in order, stops at the first it cannot
 * find and puts that id's name in a NullPointerException.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class SplitPaymentRemainingDualPricePortraitBinding implements ViewBinding {
  /**
   * Kept private. Callers reach it through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView price2Remaining;

  @NonNull
  public final TextView price2RemainingPrice;

  @NonNull
  public final TextView remaining;

  @NonNull
  public final TextView remainingPrice;

  @NonNull
  public final View splitDualPriceDivider;

  /**
   * Private, so every instance comes from bind and therefore has all five views resolved.
   */
  private SplitPaymentRemainingDualPricePortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView price2Remaining, @NonNull TextView price2RemainingPrice,
      @NonNull TextView remaining, @NonNull TextView remainingPrice, @NonNull View splitDualPriceDivider) {
    this.rootView = rootView;
    this.price2Remaining = price2Remaining;
    this.price2RemainingPrice = price2RemainingPrice;
    this.remaining = remaining;
    this.remainingPrice = remainingPrice;
    this.splitDualPriceDivider = splitDualPriceDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitPaymentRemainingDualPricePortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitPaymentRemainingDualPricePortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because a true flag would make the inflater return the
    // parent instead of the new root.
    View root = inflater.inflate(R.layout.split_payment_remaining_dual_price_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitPaymentRemainingDualPricePortraitBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.price_2_remaining;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, so the root cannot stand in for one of these views. A root that is not a ViewGroup
      // yields null for every id.
      TextView price2Remaining = ViewBindings.findChildViewById(rootView, id);
      if (price2Remaining == null) {
        break missingId;
      }

      id = R.id.price_2_remaining_price;
      TextView price2RemainingPrice = ViewBindings.findChildViewById(rootView, id);
      if (price2RemainingPrice == null) {
        break missingId;
      }

      id = R.id.remaining;
      TextView remaining = ViewBindings.findChildViewById(rootView, id);
      if (remaining == null) {
        break missingId;
      }

      id = R.id.remaining_price;
      TextView remainingPrice = ViewBindings.findChildViewById(rootView, id);
      if (remainingPrice == null) {
        break missingId;
      }

      id = R.id.split_dual_price_divider;
      View splitDualPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (splitDualPriceDivider == null) {
        break missingId;
      }

      // The cast is not checked until here, so a root of another class throws ClassCastException
      // even after all five lookups succeed.
      return new SplitPaymentRemainingDualPricePortraitBinding((ConstraintLayout) rootView,
          price2Remaining, price2RemainingPrice, remaining, remainingPrice, splitDualPriceDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
