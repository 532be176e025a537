/*
 * Gives typed access to sixteen views of the fragment_payment layout: a back image, three
 * PaymentTypeReusableButton instances, the payment options RecyclerView, five TextViews for
 * totals, cash balance and split, and their ConstraintLayout wrappers. inflate builds the tree and
 * passes the root to bind. bind resolves the ids one after another and either constructs the
 * binding with every field non-null or throws naming the first id not found. Nothing is looked up
 * after construction, so callers read the final fields directly.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.payment.view.PaymentTypeReusableButton;

import dranetia.shreyans.R;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backPayment;

  /**
   * Three fields share the PaymentTypeReusableButton type; bind resolves them from three distinct
   * ids, so each one is a separate view.
   */
  @NonNull
  public final PaymentTypeReusableButton btnCreditTopUp;

  @NonNull
  public final PaymentTypeReusableButton btnPaymentCurrency;

  @NonNull
  public final PaymentTypeReusableButton btnRounding;

  @NonNull
  public final ConstraintLayout btnRoundingWrapper;

  @NonNull
  public final TextView cashBalance;

  /**
   * Typed as plain View, so bind accepts a widget of any class under this id, and callers get only
   * View methods.
   */
  @NonNull
  public final View cashBalanceDev;

  @NonNull
  public final TextView cashBalanceText;

  @NonNull
  public final ConstraintLayout cashBalanceWrapper;

  @NonNull
  public final ConstraintLayout paymentAmountWrapper;

  @NonNull
  public final RecyclerView paymentOptionsRecycler;

  @NonNull
  public final ConstraintLayout paymentTitleBar;

  @NonNull
  public final TextView paymentTotal;

  @NonNull
  public final TextView paymentTotalText;

  @NonNull
  public final TextView split;

  @NonNull
  public final ConstraintLayout totalDueWrapper;

  /**
   * Private so only bind, after confirming that all sixteen children exist, can create an
   * instance; arguments follow the field order.
   */
  private FragmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backPayment, @NonNull PaymentTypeReusableButton btnCreditTopUp,
      @NonNull PaymentTypeReusableButton btnPaymentCurrency,
      @NonNull PaymentTypeReusableButton btnRounding, @NonNull ConstraintLayout btnRoundingWrapper,
      @NonNull TextView cashBalance, @NonNull View cashBalanceDev,
      @NonNull TextView cashBalanceText, @NonNull ConstraintLayout cashBalanceWrapper,
      @NonNull ConstraintLayout paymentAmountWrapper,
      @NonNull RecyclerView paymentOptionsRecycler, @NonNull ConstraintLayout paymentTitleBar,
      @NonNull TextView paymentTotal, @NonNull TextView paymentTotalText, @NonNull TextView split,
      @NonNull ConstraintLayout totalDueWrapper) {
    this.rootView = rootView;
    this.backPayment = backPayment;
    this.btnCreditTopUp = btnCreditTopUp;
    this.btnPaymentCurrency = btnPaymentCurrency;
    this.btnRounding = btnRounding;
    this.btnRoundingWrapper = btnRoundingWrapper;
    this.cashBalance = cashBalance;
    this.cashBalanceDev = cashBalanceDev;
    this.cashBalanceText = cashBalanceText;
    this.cashBalanceWrapper = cashBalanceWrapper;
    this.paymentAmountWrapper = paymentAmountWrapper;
    this.paymentOptionsRecycler = paymentOptionsRecycler;
    this.paymentTitleBar = paymentTitleBar;
    this.paymentTotal = paymentTotal;
    this.paymentTotalText = paymentTotalText;
    this.split = split;
    this.totalDueWrapper = totalDueWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams at this point; attaching is done below so the new
    // root, not the parent, is bound.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, so with split and back_payment both
      // missing, the message names back_payment.
      id = R.id.back_payment;
      ImageView backPayment = ViewBindings.findChildViewById(rootView, id);
      if (backPayment == null) {
        break missingId;
      }

      id = R.id.btn_credit_top_up;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails with ClassCastException rather than producing null.
      PaymentTypeReusableButton btnCreditTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditTopUp == null) {
        break missingId;
      }

      id = R.id.btn_payment_currency;
      PaymentTypeReusableButton btnPaymentCurrency = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentCurrency == null) {
        break missingId;
      }

      id = R.id.btn_rounding;
      PaymentTypeReusableButton btnRounding = ViewBindings.findChildViewById(rootView, id);
      if (btnRounding == null) {
        break missingId;
      }

      id = R.id.btn_rounding_wrapper;
      ConstraintLayout btnRoundingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (btnRoundingWrapper == null) {
        break missingId;
      }

      id = R.id.cash_balance;
      TextView cashBalance = ViewBindings.findChildViewById(rootView, id);
      if (cashBalance == null) {
        break missingId;
      }

      id = R.id.cash_balance_dev;
      // Because the variable is a plain View, only a missing id can fail this step, never the
      // view's class.
      View cashBalanceDev = ViewBindings.findChildViewById(rootView, id);
      if (cashBalanceDev == null) {
        break missingId;
      }

      id = R.id.cash_balance_text;
      TextView cashBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (cashBalanceText == null) {
        break missingId;
      }

      id = R.id.cash_balance_wrapper;
      ConstraintLayout cashBalanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cashBalanceWrapper == null) {
        break missingId;
      }

      id = R.id.payment_amount_wrapper;
      ConstraintLayout paymentAmountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountWrapper == null) {
        break missingId;
      }

      id = R.id.payment_options_recycler;
      // Only the RecyclerView widget is fetched here; nothing in this binding sets an adapter or
      // layout manager.
      RecyclerView paymentOptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsRecycler == null) {
        break missingId;
      }

      id = R.id.payment_title_bar;
      ConstraintLayout paymentTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleBar == null) {
        break missingId;
      }

      id = R.id.payment_total;
      TextView paymentTotal = ViewBindings.findChildViewById(rootView, id);
      if (paymentTotal == null) {
        break missingId;
      }

      id = R.id.payment_total_text;
      TextView paymentTotalText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTotalText == null) {
        break missingId;
      }

      id = R.id.split;
      TextView split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.total_due_wrapper;
      ConstraintLayout totalDueWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalDueWrapper == null) {
        break missingId;
      }

      // The root is cast only here, after all sixteen lookups, so a root of the wrong type fails
      // with ClassCastException even when every child exists.
      return new FragmentPaymentBinding((ConstraintLayout) rootView, backPayment, btnCreditTopUp,
          btnPaymentCurrency, btnRounding, btnRoundingWrapper, cashBalance, cashBalanceDev,
          cashBalanceText, cashBalanceWrapper, paymentAmountWrapper, paymentOptionsRecycler,
          paymentTitleBar, paymentTotal, paymentTotalText, split, totalDueWrapper);
    }
    // id holds the last id tried, which is the one that failed; getResourceName gives its
    // package:id/name form, for example ending in id/total_due_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
