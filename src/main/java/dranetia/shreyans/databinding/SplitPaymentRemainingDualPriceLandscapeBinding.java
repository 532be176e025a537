/*
 * Gives typed access to layout split_payment_remaining_dual_price_landscape, using the same five
 * ids and field types as SplitPaymentRemainingDualPriceBinding but its own layout resource.
 * inflate creates the view tree and passes the root to bind, which resolves each child in turn.
 * bind returns an instance only when none is missing. A missing child ends in a
 * NullPointerException carrying that child's resource name.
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

public final class SplitPaymentRemainingDualPriceLandscapeBinding implements ViewBinding {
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

  /**
   * Typed as a plain View, so a view of any class with id split_dual_price_divider satisfies the
   * lookup.
   */
  @NonNull
  public final View splitDualPriceDivider;

  private SplitPaymentRemainingDualPriceLandscapeBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SplitPaymentRemainingDualPriceLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitPaymentRemainingDualPriceLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.split_payment_remaining_dual_price_landscape, parent, false);
    // Adding the view here, rather than letting the inflater attach it, keeps root pointing at the
    // inflated layout itself, which bind needs. parent must be non-null whenever this flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitPaymentRemainingDualPriceLandscapeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.price_2_remaining;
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
      // This is the last lookup, so reaching the constructor below means all five views were
      // found.
      View splitDualPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (splitDualPriceDivider == null) {
        break missingId;
      }

      return new SplitPaymentRemainingDualPriceLandscapeBinding((ConstraintLayout) rootView,
          price2Remaining, price2RemainingPrice, remaining, remainingPrice, splitDualPriceDivider);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
