/*
 * Binds a layout whose ConstraintLayout root holds two sub-layouts and wraps each one in its own
 * binding instead of exposing raw views. bind finds the first sub-layout and binds it completely,
 * then does the same for the second, so failures surface in that order. The resulting object
 * reaches inner views through two levels of fields.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class SplitPaymentRemainingMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SplitPaymentRemainingBinding remainingSubLayout;

  /**
   * Its bind casts this sub-layout's root to ConstraintLayout and needs all five of its children
   * beneath it.
   */
  @NonNull
  public final SplitPaymentRemainingDualPriceBinding remainingSubLayoutDualPrice;

  private SplitPaymentRemainingMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplitPaymentRemainingBinding remainingSubLayout,
      @NonNull SplitPaymentRemainingDualPriceBinding remainingSubLayoutDualPrice) {
    this.rootView = rootView;
    this.remainingSubLayout = remainingSubLayout;
    this.remainingSubLayoutDualPrice = remainingSubLayoutDualPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitPaymentRemainingMainLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitPaymentRemainingMainLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.split_payment_remaining_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitPaymentRemainingMainLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.remaining_sub_layout;
      View remainingSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (remainingSubLayout == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind, such as one for a missing inner view, propagates
      // straight out and skips the outer missingId reporting.
      SplitPaymentRemainingBinding binding_remainingSubLayout = SplitPaymentRemainingBinding.bind(remainingSubLayout);

      id = R.id.remaining_sub_layout_dual_price;
      View remainingSubLayoutDualPrice = ViewBindings.findChildViewById(rootView, id);
      if (remainingSubLayoutDualPrice == null) {
        break missingId;
      }
      // Runs only after the first sub-layout has bound, so if both sub-layouts are broken the
      // error reported comes from the first.
      SplitPaymentRemainingDualPriceBinding binding_remainingSubLayoutDualPrice = SplitPaymentRemainingDualPriceBinding.bind(remainingSubLayoutDualPrice);

      return new SplitPaymentRemainingMainLayoutBinding((ConstraintLayout) rootView,
          binding_remainingSubLayout, binding_remainingSubLayoutDualPrice);
    }
    // The name shown here can only be one of the two ids looked up in this method,
    // remaining_sub_layout or remaining_sub_layout_dual_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
