/*
 * Binds the split_payment_remaining layout, a ConstraintLayout with two text views, remaining and
 * remainingPrice. It can be inflated on its own or bound to an existing view, as the charge
 * screen's binding does with its included split_payment_remaining view.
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

public final class SplitPaymentRemainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView remaining;

  @NonNull
  public final TextView remainingPrice;

  private SplitPaymentRemainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView remaining, @NonNull TextView remainingPrice) {
    this.rootView = rootView;
    this.remaining = remaining;
    this.remainingPrice = remainingPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitPaymentRemainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitPaymentRemainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.split_payment_remaining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitPaymentRemainingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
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

      // When bound from an include, the included view must itself be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new SplitPaymentRemainingBinding((ConstraintLayout) rootView, remaining,
          remainingPrice);
    }
    // If both text views were absent, remaining is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
