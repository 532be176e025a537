/*
 * Binds the split_payment_charge screen, rooted at a ConstraintLayout. The screen holds amount and
 * email fields with their TextInputLayout wrappers, a charge button and two included sub-layouts.
 * Plain children are stored as found. Each included layout is found as a View and passed to its
 * own binding's bind, so callers reach, for example, the remaining price through
 * splitPaymentRemaining. Both inflate overloads end in bind, and the constructor runs only after
 * every lookup succeeds.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.payment.view.PaymentTypeReusableButton;

import dranetia.shreyans.R;

public final class SplitPaymentChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText splitAmount;

  @NonNull
  public final TextInputLayout splitAmountWrapper;

  @NonNull
  public final PaymentTypeReusableButton splitChargeButton;

  @NonNull
  public final EditText splitEmail;

  @NonNull
  public final TextInputLayout splitEmailWrapper;

  /**
   * Wraps the included remaining-amount layout; its views are reached through this nested binding,
   * not through fields here.
   */
  @NonNull
  public final SplitPaymentRemainingBinding splitPaymentRemaining;

  /**
   * Nested binding for the top bar include, resolved the same way as splitPaymentRemaining.
   */
  @NonNull
  public final SplitPaymentTopBarBinding topBar;

  private SplitPaymentChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText splitAmount, @NonNull TextInputLayout splitAmountWrapper,
      @NonNull PaymentTypeReusableButton splitChargeButton, @NonNull EditText splitEmail,
      @NonNull TextInputLayout splitEmailWrapper,
      @NonNull SplitPaymentRemainingBinding splitPaymentRemaining,
      @NonNull SplitPaymentTopBarBinding topBar) {
    this.rootView = rootView;
    this.splitAmount = splitAmount;
    this.splitAmountWrapper = splitAmountWrapper;
    this.splitChargeButton = splitChargeButton;
    this.splitEmail = splitEmail;
    this.splitEmailWrapper = splitEmailWrapper;
    this.splitPaymentRemaining = splitPaymentRemaining;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitPaymentChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitPaymentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the returned view stays this layout's root; the add
    // below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.split_payment_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitPaymentChargeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.split_amount;
      EditText splitAmount = ViewBindings.findChildViewById(rootView, id);
      if (splitAmount == null) {
        break missingId;
      }

      id = R.id.split_amount_wrapper;
      TextInputLayout splitAmountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (splitAmountWrapper == null) {
        break missingId;
      }

      id = R.id.split_charge_button;
      PaymentTypeReusableButton splitChargeButton = ViewBindings.findChildViewById(rootView, id);
      if (splitChargeButton == null) {
        break missingId;
      }

      id = R.id.split_email;
      EditText splitEmail = ViewBindings.findChildViewById(rootView, id);
      if (splitEmail == null) {
        break missingId;
      }

      id = R.id.split_email_wrapper;
      TextInputLayout splitEmailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (splitEmailWrapper == null) {
        break missingId;
      }

      id = R.id.split_payment_remaining;
      // Typed as View because the include's root goes to the nested bind, which does its own cast
      // and child lookups.
      View splitPaymentRemaining = ViewBindings.findChildViewById(rootView, id);
      if (splitPaymentRemaining == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view error, naming a child inside the include,
      // before top_bar is even checked.
      SplitPaymentRemainingBinding binding_splitPaymentRemaining = SplitPaymentRemainingBinding.bind(splitPaymentRemaining);

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      SplitPaymentTopBarBinding binding_topBar = SplitPaymentTopBarBinding.bind(topBar);

      return new SplitPaymentChargeBinding((ConstraintLayout) rootView, splitAmount,
          splitAmountWrapper, splitChargeButton, splitEmail, splitEmailWrapper,
          binding_splitPaymentRemaining, binding_topBar);
    }
    // id is the last id set before the break; ids looked up inside a nested bind never reach here,
    // because that bind throws on its own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
