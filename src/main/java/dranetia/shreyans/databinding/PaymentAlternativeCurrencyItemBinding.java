/*
 * Wraps the payment_alternative_currency_item layout, whose ConstraintLayout root must hold one
 * PaymentTypeReusableButton with the id payment_currency_option. Both inflate overloads build the
 * view tree and pass it to bind, which either finds the button inside the root or throws an
 * exception naming the missing id.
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

import com.norvenex.payment.view.PaymentTypeReusableButton;

import dranetia.shreyans.R;

public final class PaymentAlternativeCurrencyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentTypeReusableButton paymentCurrencyOption;

  /**
   * Reachable only through bind, which has already confirmed that the button exists.
   */
  private PaymentAlternativeCurrencyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentTypeReusableButton paymentCurrencyOption) {
    this.rootView = rootView;
    this.paymentCurrencyOption = paymentCurrencyOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAlternativeCurrencyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAlternativeCurrencyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the item root and not the parent. When
    // attachToParent is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.payment_alternative_currency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAlternativeCurrencyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With one required view, the labelled block has two outcomes: either the button is found and
    // the binding is returned, or id still holds payment_currency_option for the error below.
    missingId: {
      id = R.id.payment_currency_option;
      PaymentTypeReusableButton paymentCurrencyOption = ViewBindings.findChildViewById(rootView, id);
      if (paymentCurrencyOption == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new PaymentAlternativeCurrencyItemBinding((ConstraintLayout) rootView,
          paymentCurrencyOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
