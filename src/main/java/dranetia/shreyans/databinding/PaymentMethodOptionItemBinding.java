/*
 * Binds the views of the payment method option item layout to typed public fields, so callers
 * reach them without repeated lookups. Either inflate method inflates the layout and hands its
 * root to bind. bind looks up each child by id, stops at the first required view that is absent,
 * and otherwise passes every reference to the private constructor. The object keeps no state
 * beyond these view references. A few views are optional here: bind stores null for them instead
 * of failing, so callers must check those fields before use.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.payment.view.PaymentTypeReusableButton;

import dranetia.shreyans.R;

public final class PaymentMethodOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentTypeReusableButton btnPaymentType;

  /**
   * Optional: bind does not check this lookup, so the field is null when the layout holds no view
   * with this id; test it before use.
   */
  @Nullable
  public final LinearLayout cashSuggestionWrapper;

  @NonNull
  public final EditText cashierTypeAmount;

  @NonNull
  public final CheckBox checkSurchargeValue;

  @NonNull
  public final EditText creditRedeemAmount;

  @NonNull
  public final ImageView creditRedeemRollback;

  @NonNull
  public final TextView creditRedeemText;

  @NonNull
  public final LinearLayout creditRedeemWrapper;

  @NonNull
  public final EditText creditTopUpAmount;

  @NonNull
  public final ImageView creditTopUpRollback;

  @NonNull
  public final TextView creditTopUpText;

  @NonNull
  public final LinearLayout creditTopUpWrapper;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references together
   * rather than containing them; bind requires it like any other view.
   */
  @NonNull
  public final Group groupCash;

  @NonNull
  public final Group groupCreditRedeem;

  @NonNull
  public final Group groupCreditTopup;

  @NonNull
  public final Group groupSurcharge;

  @NonNull
  public final ImageView imageView;

  /**
   * The four cash suggestion buttons are all optional. bind checks none of them, so each may be
   * null independently of the others and of cashSuggestionWrapper.
   */
  @Nullable
  public final PaymentTypeReusableButton paymentCashSuggestion1;

  @Nullable
  public final PaymentTypeReusableButton paymentCashSuggestion2;

  @Nullable
  public final PaymentTypeReusableButton paymentCashSuggestion3;

  @Nullable
  public final PaymentTypeReusableButton paymentCashSuggestion4;

  @NonNull
  public final TextView paymentCashText;

  @NonNull
  public final Space spaceAfterCash;

  /**
   * Optional, unlike spaceAfterCash, which bind requires; this field can be null.
   */
  @Nullable
  public final Space spaceAfterCashTypeAmount;

  @NonNull
  public final TextView surchargeValue;

  private PaymentMethodOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentTypeReusableButton btnPaymentType,
      @Nullable LinearLayout cashSuggestionWrapper, @NonNull EditText cashierTypeAmount,
      @NonNull CheckBox checkSurchargeValue, @NonNull EditText creditRedeemAmount,
      @NonNull ImageView creditRedeemRollback, @NonNull TextView creditRedeemText,
      @NonNull LinearLayout creditRedeemWrapper, @NonNull EditText creditTopUpAmount,
      @NonNull ImageView creditTopUpRollback, @NonNull TextView creditTopUpText,
      @NonNull LinearLayout creditTopUpWrapper, @NonNull Group groupCash,
      @NonNull Group groupCreditRedeem, @NonNull Group groupCreditTopup, @NonNull Group groupSurcharge,
      @NonNull ImageView imageView, @Nullable PaymentTypeReusableButton paymentCashSuggestion1,
      @Nullable PaymentTypeReusableButton paymentCashSuggestion2,
      @Nullable PaymentTypeReusableButton paymentCashSuggestion3,
      @Nullable PaymentTypeReusableButton paymentCashSuggestion4, @NonNull TextView paymentCashText,
      @NonNull Space spaceAfterCash, @Nullable Space spaceAfterCashTypeAmount,
      @NonNull TextView surchargeValue) {
    this.rootView = rootView;
    this.btnPaymentType = btnPaymentType;
    this.cashSuggestionWrapper = cashSuggestionWrapper;
    this.cashierTypeAmount = cashierTypeAmount;
    this.checkSurchargeValue = checkSurchargeValue;
    this.creditRedeemAmount = creditRedeemAmount;
    this.creditRedeemRollback = creditRedeemRollback;
    this.creditRedeemText = creditRedeemText;
    this.creditRedeemWrapper = creditRedeemWrapper;
    this.creditTopUpAmount = creditTopUpAmount;
    this.creditTopUpRollback = creditTopUpRollback;
    this.creditTopUpText = creditTopUpText;
    this.creditTopUpWrapper = creditTopUpWrapper;
    this.groupCash = groupCash;
    this.groupCreditRedeem = groupCreditRedeem;
    this.groupCreditTopup = groupCreditTopup;
    this.groupSurcharge = groupSurcharge;
    this.imageView = imageView;
    this.paymentCashSuggestion1 = paymentCashSuggestion1;
    this.paymentCashSuggestion2 = paymentCashSuggestion2;
    this.paymentCashSuggestion3 = paymentCashSuggestion3;
    this.paymentCashSuggestion4 = paymentCashSuggestion4;
    this.paymentCashText = paymentCashText;
    this.spaceAfterCash = spaceAfterCash;
    this.spaceAfterCashTypeAmount = spaceAfterCashTypeAmount;
    this.surchargeValue = surchargeValue;
  }

  /**
   * Returns the inflated ConstraintLayout itself, the view to add to a parent or set as content;
   * every other field refers to a view below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters from XML are not applied; use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static PaymentMethodOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout parameters for the root.
    // Attaching is done separately below, so the returned view is the item root rather than the
    // parent.
    View root = inflater.inflate(R.layout.payment_method_option_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A lookup failure in bind surfaces here as a NullPointerException, possibly after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static PaymentMethodOptionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing;
    // optional views may be null.
    int id;
    // Each lookup first stores its id in id, so a break leaves the block with the id that failed
    // and the code after the block can name it. A full pass returns from inside the block instead.
    missingId: {
      id = R.id.btn_payment_type;
      PaymentTypeReusableButton btnPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentType == null) {
        break missingId;
      }

      // No null check: a missing wrapper leaves a null field instead of aborting. id is still
      // reassigned, but a later required lookup resets it before any break, so the reported id is
      // never an optional one.
      id = R.id.cash_suggestion_wrapper;
      LinearLayout cashSuggestionWrapper = ViewBindings.findChildViewById(rootView, id);

      // Checks run in this order and stop at the first failure. For example, if both
      // cashier_type_amount and surcharge_value are absent, only cashier_type_amount is reported.
      id = R.id.cashier_type_amount;
      EditText cashierTypeAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashierTypeAmount == null) {
        break missingId;
      }

      id = R.id.check_surcharge_value;
      CheckBox checkSurchargeValue = ViewBindings.findChildViewById(rootView, id);
      if (checkSurchargeValue == null) {
        break missingId;
      }

      id = R.id.credit_redeem_amount;
      EditText creditRedeemAmount = ViewBindings.findChildViewById(rootView, id);
      if (creditRedeemAmount == null) {
        break missingId;
      }

      id = R.id.credit_redeem_rollback;
      ImageView creditRedeemRollback = ViewBindings.findChildViewById(rootView, id);
      if (creditRedeemRollback == null) {
        break missingId;
      }

      id = R.id.credit_redeem_text;
      TextView creditRedeemText = ViewBindings.findChildViewById(rootView, id);
      if (creditRedeemText == null) {
        break missingId;
      }

      id = R.id.credit_redeem_wrapper;
      LinearLayout creditRedeemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (creditRedeemWrapper == null) {
        break missingId;
      }

      id = R.id.credit_top_up_amount;
      EditText creditTopUpAmount = ViewBindings.findChildViewById(rootView, id);
      if (creditTopUpAmount == null) {
        break missingId;
      }

      id = R.id.credit_top_up_rollback;
      ImageView creditTopUpRollback = ViewBindings.findChildViewById(rootView, id);
      if (creditTopUpRollback == null) {
        break missingId;
      }

      id = R.id.credit_top_up_text;
      TextView creditTopUpText = ViewBindings.findChildViewById(rootView, id);
      if (creditTopUpText == null) {
        break missingId;
      }

      id = R.id.credit_top_up_wrapper;
      LinearLayout creditTopUpWrapper = ViewBindings.findChildViewById(rootView, id);
      if (creditTopUpWrapper == null) {
        break missingId;
      }

      id = R.id.group_cash;
      Group groupCash = ViewBindings.findChildViewById(rootView, id);
      if (groupCash == null) {
        break missingId;
      }

      id = R.id.group_credit_redeem;
      Group groupCreditRedeem = ViewBindings.findChildViewById(rootView, id);
      if (groupCreditRedeem == null) {
        break missingId;
      }

      id = R.id.group_credit_topup;
      Group groupCreditTopup = ViewBindings.findChildViewById(rootView, id);
      if (groupCreditTopup == null) {
        break missingId;
      }

      id = R.id.group_surcharge;
      Group groupSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (groupSurcharge == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Looked up without checks; an absent button simply yields a null field.
      id = R.id.payment_cash_suggestion_1;
      PaymentTypeReusableButton paymentCashSuggestion1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.payment_cash_suggestion_2;
      PaymentTypeReusableButton paymentCashSuggestion2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.payment_cash_suggestion_3;
      PaymentTypeReusableButton paymentCashSuggestion3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.payment_cash_suggestion_4;
      PaymentTypeReusableButton paymentCashSuggestion4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.payment_cash_text;
      TextView paymentCashText = ViewBindings.findChildViewById(rootView, id);
      if (paymentCashText == null) {
        break missingId;
      }

      id = R.id.space_after_cash;
      Space spaceAfterCash = ViewBindings.findChildViewById(rootView, id);
      if (spaceAfterCash == null) {
        break missingId;
      }

      id = R.id.space_after_cash_type_amount;
      Space spaceAfterCashTypeAmount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.surcharge_value;
      TextView surchargeValue = ViewBindings.findChildViewById(rootView, id);
      if (surchargeValue == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type raises ClassCastException here,
      // even after every lookup has succeeded.
      return new PaymentMethodOptionItemBinding((ConstraintLayout) rootView, btnPaymentType,
          cashSuggestionWrapper, cashierTypeAmount, checkSurchargeValue, creditRedeemAmount,
          creditRedeemRollback, creditRedeemText, creditRedeemWrapper, creditTopUpAmount,
          creditTopUpRollback, creditTopUpText, creditTopUpWrapper, groupCash, groupCreditRedeem,
          groupCreditTopup, groupSurcharge, imageView, paymentCashSuggestion1, paymentCashSuggestion2,
          paymentCashSuggestion3, paymentCashSuggestion4, paymentCashText, spaceAfterCash,
          spaceAfterCashTypeAmount, surchargeValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, in
    // the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause; the
    // message carries the name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
