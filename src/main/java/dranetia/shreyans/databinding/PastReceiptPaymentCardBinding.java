/*
 * Binds a past-receipt payment summary card whose twelve TextViews pair a label with a value for
 * amount due, balance, credit top-up, payment, rounding and surcharge. inflate creates the card
 * and calls bind. bind looks the twelve up in a fixed order, the label before the value in each
 * pair, and throws with the first one not found. Callers then write amounts and captions straight
 * into these fields.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class PastReceiptPaymentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields come in label and value pairs, e.g. amountDueText with amountDueValue; each is its
   * own TextView found by its own id.
   */
  @NonNull
  public final TextView amountDueText;

  @NonNull
  public final TextView amountDueValue;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView creditTopupText;

  @NonNull
  public final TextView creditTopupValue;

  /**
   * The payment pair is paymentTypeText with paymentValue; there is no paymentTypeValue field.
   */
  @NonNull
  public final TextView paymentTypeText;

  @NonNull
  public final TextView paymentValue;

  @NonNull
  public final TextView roundingText;

  @NonNull
  public final TextView roundingValue;

  @NonNull
  public final TextView surchargeText;

  @NonNull
  public final TextView surchargeValue;

  /**
   * Receives the twelve views bind has already resolved; being private, it leaves bind and inflate
   * as the only ways to get an instance.
   */
  private PastReceiptPaymentCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountDueText, @NonNull TextView amountDueValue,
      @NonNull TextView balanceText, @NonNull TextView balanceValue,
      @NonNull TextView creditTopupText, @NonNull TextView creditTopupValue,
      @NonNull TextView paymentTypeText, @NonNull TextView paymentValue,
      @NonNull TextView roundingText, @NonNull TextView roundingValue,
      @NonNull TextView surchargeText, @NonNull TextView surchargeValue) {
    this.rootView = rootView;
    this.amountDueText = amountDueText;
    this.amountDueValue = amountDueValue;
    this.balanceText = balanceText;
    this.balanceValue = balanceValue;
    this.creditTopupText = creditTopupText;
    this.creditTopupValue = creditTopupValue;
    this.paymentTypeText = paymentTypeText;
    this.paymentValue = paymentValue;
    this.roundingText = roundingText;
    this.roundingValue = roundingValue;
    this.surchargeText = surchargeText;
    this.surchargeValue = surchargeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastReceiptPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastReceiptPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.past_receipt_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastReceiptPaymentCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Twelve lookups, the label then the value for each pair, so when both views of a pair are
    // absent the label's id is the one reported.
    missingId: {
      id = R.id.amount_due_text;
      TextView amountDueText = ViewBindings.findChildViewById(rootView, id);
      if (amountDueText == null) {
        break missingId;
      }

      id = R.id.amount_due_value;
      TextView amountDueValue = ViewBindings.findChildViewById(rootView, id);
      if (amountDueValue == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.credit_topup_text;
      TextView creditTopupText = ViewBindings.findChildViewById(rootView, id);
      if (creditTopupText == null) {
        break missingId;
      }

      id = R.id.credit_topup_value;
      TextView creditTopupValue = ViewBindings.findChildViewById(rootView, id);
      if (creditTopupValue == null) {
        break missingId;
      }

      id = R.id.payment_type_text;
      TextView paymentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeText == null) {
        break missingId;
      }

      // payment_value is looked up right after payment_type_text and is stored in paymentValue.
      id = R.id.payment_value;
      TextView paymentValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentValue == null) {
        break missingId;
      }

      id = R.id.rounding_text;
      TextView roundingText = ViewBindings.findChildViewById(rootView, id);
      if (roundingText == null) {
        break missingId;
      }

      id = R.id.rounding_value;
      TextView roundingValue = ViewBindings.findChildViewById(rootView, id);
      if (roundingValue == null) {
        break missingId;
      }

      id = R.id.surcharge_text;
      TextView surchargeText = ViewBindings.findChildViewById(rootView, id);
      if (surchargeText == null) {
        break missingId;
      }

      id = R.id.surcharge_value;
      TextView surchargeValue = ViewBindings.findChildViewById(rootView, id);
      if (surchargeValue == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the root is cast to LinearLayout only now.
      return new PastReceiptPaymentCardBinding((LinearLayout) rootView, amountDueText,
          amountDueValue, balanceText, balanceValue, creditTopupText, creditTopupValue,
          paymentTypeText, paymentValue, roundingText, roundingValue, surchargeText,
          surchargeValue);
    }
    // id holds the id that failed; e.g. if rounding_value is absent, the surcharge lookups never
    // run and the message names rounding_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
