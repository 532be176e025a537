/*
 * Gives typed access to a layout whose ConstraintLayout root holds four TextViews and one plain
 * View, each exposed as a final field. Both inflate methods end in bind, and bind also accepts a
 * root that was inflated elsewhere. bind looks the five children up in a fixed order and builds an
 * instance only after all of them are found. Otherwise it throws with the first absent id, so an
 * instance never has a null field.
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

public final class SplitPaymentRemainingDualPriceBinding implements ViewBinding {
  /**
   * Handed out by getRoot. It is the same view bind received, cast to ConstraintLayout, so a root
   * of any other class fails in bind with ClassCastException.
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

  private SplitPaymentRemainingDualPriceBinding(@NonNull ConstraintLayout rootView,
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
  public static SplitPaymentRemainingDualPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attaching happens in the next
   * step, so passing attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static SplitPaymentRemainingDualPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.split_payment_remaining_dual_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitPaymentRemainingDualPriceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.price_2_remaining;
      // The result is assigned to a TextView, so a view that has this id but a different class
      // throws ClassCastException here instead of being reported as missing.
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

      return new SplitPaymentRemainingDualPriceBinding((ConstraintLayout) rootView, price2Remaining,
          price2RemainingPrice, remaining, remainingPrice, splitDualPriceDivider);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // remaining and remaining_price are both absent, the check for remaining runs first and only
    // its name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
