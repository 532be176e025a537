/*
 * Holds typed references to the child views of the common_layout_past_receipt layout, whose root
 * must be a LinearLayout, so callers can reach each view as a field without calling findViewById.
 * Either inflate overload creates the view tree and hands its root to bind, and bind can also be
 * called directly on a tree built some other way. bind looks up every required child by its R.id
 * constant, in a fixed order, and passes them all to the private constructor, which stores them in
 * final fields. If any child is missing, bind throws a NullPointerException that names the first
 * missing ID, and no instance is created. After construction no method changes any field, so a
 * binding keeps pointing at exactly the views found when bind ran.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/**
 * Each instance is immutable and holds strong references to every bound view, so keeping a binding
 * alive also keeps the whole view tree alive. Every public field is guaranteed non-null only
 * because bind refuses to construct an instance while any lookup has returned null.
 */
public final class CommonLayoutPastReceiptBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout there, and getRoot returns it. Unlike
   * the public fields, it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.advance_payment_info_wrapper. Like every public field, it is final and
   * assigned once in the constructor, so later changes to the tree, such as removing or replacing
   * this view, are not reflected here.
   */
  @NonNull
  public final LinearLayout advancePaymentInfoWrapper;

  /**
   * The binding only stores this RecyclerView. No code here sets an adapter or a layout manager on
   * it or on any other RecyclerView field, and a RecyclerView shows no items until both are set.
   */
  @NonNull
  public final RecyclerView advancePaymentListview;

  /**
   * Bound from R.id.cashDiscountName, a camelCase ID, while many neighbours use snake_case IDs
   * such as cash_total_receipt_discount_wrapper. The field names are camelCase either way, so
   * check the R.id constant in bind, not the field name, when you look for the matching view in
   * the layout.
   */
  @NonNull
  public final TextView cashDiscountName;

  @NonNull
  public final LinearLayout cashReceivedChangeInfoLayoutWrapper;

  @NonNull
  public final TextView cashTotalReceiptDiscountValue;

  @NonNull
  public final LinearLayout cashTotalReceiptDiscountWrapper;

  @NonNull
  public final TextView cashier;

  @NonNull
  public final TextView checkIn;

  @NonNull
  public final TextView checkOut;

  @NonNull
  public final TextView crCnPaymentMethodTypeText;

  @NonNull
  public final TextView crCnPaymentMethodValue;

  @NonNull
  public final LinearLayout crCnPaymentMethodsLayout;

  @NonNull
  public final LinearLayout crCnPaymentMethodsWrapper;

  @NonNull
  public final TextView creditNoteReason;

  @NonNull
  public final LinearLayout creditRedeemBalanceWrapper;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView customer;

  @NonNull
  public final TextView customerTIN;

  @NonNull
  public final TextView customerVAT;

  @NonNull
  public final TextView date;

  /**
   * Declared as plain View, so bind accepts any view class under R.id.discount_divider, and
   * callers get only View methods without a cast. The same holds for grandTotalDiv,
   * receiptCommentDivider and taxChargeDivider.
   */
  @NonNull
  public final View discountDivider;

  /**
   * This is the only field of type Space. If the layout puts a different widget class under
   * R.id.dual_extra_space, the assignment in bind fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final Space dualExtraSpace;

  @NonNull
  public final TextView dualGrandTotalValue;

  /**
   * Bound from R.id.dual_gross_total, which is a separate ID from gross_total. dualGrossTotal and
   * grossTotal are two distinct views, so writing to one leaves the other unchanged.
   */
  @NonNull
  public final TextView dualGrossTotal;

  @NonNull
  public final TextView dualSubTotal;

  /**
   * One of four distinct value views with similar names: dual_total_val, total_value, tv_total_val
   * and tv_total_value. Each has its own ID and field, so pick the field by its R.id constant.
   */
  @NonNull
  public final TextView dualTotalVal;

  @NonNull
  public final TextView dueAmountValue;

  @NonNull
  public final LinearLayout dueAmountWrapper;

  @NonNull
  public final TextView dueDateTime;

  @NonNull
  public final View grandTotalDiv;

  @NonNull
  public final TextView grandTotalText;

  @NonNull
  public final LinearLayout grandTotalWrapper;

  @NonNull
  public final TextView grossTotal;

  @NonNull
  public final TextView grossTotalText;

  @NonNull
  public final LinearLayout grossTotalWrapper;

  @NonNull
  public final TextView includeCharge;

  @NonNull
  public final TextView includeChargeText;

  @NonNull
  public final LinearLayout includeChargeWrapper;

  @NonNull
  public final TextView invoiceId;

  @NonNull
  public final TextView invoiceTotal;

  /**
   * Used only by the constructor's assignment in this class. Like the other RecyclerView fields,
   * it comes back from bind with no adapter attached.
   */
  @NonNull
  public final RecyclerView kotTargetRecyclerview;

  @NonNull
  public final LinearLayout kotTargetResendWrapper;

  @NonNull
  public final LinearLayout loyaltyPointDetailWrapper;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderRef;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView otherStaff;

  @NonNull
  public final TextView paxCount;

  @NonNull
  public final LinearLayout paymentInfoLayout;

  @NonNull
  public final LinearLayout paymentTypeWrapper;

  @NonNull
  public final View receiptCommentDivider;

  @NonNull
  public final LinearLayout receiptCommentWrapper;

  @NonNull
  public final LinearLayout refundAmountWrapper;

  @NonNull
  public final LinearLayout refundDetailsWrapper;

  @NonNull
  public final RecyclerView rvLineDiscountPlan;

  @NonNull
  public final RecyclerView rvPastReceiptItems;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final RecyclerView rvReceiptDiscountPlan;

  @NonNull
  public final RecyclerView rvRefundList;

  @NonNull
  public final RecyclerView rvTax;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final TextView subTotal;

  @NonNull
  public final TextView subTotalText;

  @NonNull
  public final LinearLayout subTotalWrapper;

  @NonNull
  public final View taxChargeDivider;

  @NonNull
  public final LinearLayout tipWrapper;

  @NonNull
  public final LinearLayout totalLineDiscountWrapper;

  @NonNull
  public final LinearLayout totalReceiptDiscountWrapper;

  /**
   * Bound from R.id.total_value. It is a different view from tvTotalValue, which is bound from
   * tv_total_value, even though the two names differ only by a prefix.
   */
  @NonNull
  public final TextView totalValue;

  @NonNull
  public final LinearLayout totalWrapper;

  @NonNull
  public final LinearLayout totalWrapperDualPrice;

  @NonNull
  public final TextView tvAvailablePointBalanceValue;

  @NonNull
  public final TextView tvCreditRedeemBalance;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerOutstanding;

  @NonNull
  public final TextView tvCustomerPhone;

  /**
   * Bound from R.id.tv_grand_total_value. It is separate from dualGrandTotalValue, which is bound
   * from dual_grand_total_value, so the two can show different text.
   */
  @NonNull
  public final TextView tvGrandTotalValue;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvNumOfProduct;

  @NonNull
  public final TextView tvPointEarnedValue;

  @NonNull
  public final TextView tvPos;

  /**
   * Bound from R.id.tv_qty, while tvQuantity is bound from R.id.tvQuantity. They are two IDs and
   * therefore two views, and removing either from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvReceiptComment;

  @NonNull
  public final TextView tvRefundAmountText;

  @NonNull
  public final TextView tvRefundAmountValue;

  @NonNull
  public final TextView tvTitleRefund;

  /**
   * Bound from R.id.tv_total_val. Compare with tvTotalValue just below, which uses tv_total_value.
   * A typo between the two constants would still compile but would bind the wrong view.
   */
  @NonNull
  public final TextView tvTotalVal;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * Together with the next field, this is looked up at the very end of bind. If it is missing,
   * every earlier lookup has already succeeded before the exception is thrown.
   */
  @NonNull
  public final LinearLayout uniqueCrCnWrapper;

  @NonNull
  public final LinearLayout uniquePastReceiptWrapper;

  /**
   * Private, so bind is the only way to create an instance. Arguments are matched by position and
   * many neighbours share a type, such as runs of TextView. Swapping two arguments therefore still
   * compiles but binds views to the wrong fields, so any added view needs a matching field,
   * parameter, assignment, lookup and argument, all in the same order.
   */
  private CommonLayoutPastReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advancePaymentInfoWrapper, @NonNull RecyclerView advancePaymentListview,
      @NonNull TextView cashDiscountName, @NonNull LinearLayout cashReceivedChangeInfoLayoutWrapper,
      @NonNull TextView cashTotalReceiptDiscountValue,
      @NonNull LinearLayout cashTotalReceiptDiscountWrapper, @NonNull TextView cashier,
      @NonNull TextView checkIn, @NonNull TextView checkOut,
      @NonNull TextView crCnPaymentMethodTypeText, @NonNull TextView crCnPaymentMethodValue,
      @NonNull LinearLayout crCnPaymentMethodsLayout,
      @NonNull LinearLayout crCnPaymentMethodsWrapper, @NonNull TextView creditNoteReason,
      @NonNull LinearLayout creditRedeemBalanceWrapper, @NonNull TextView currency,
      @NonNull TextView customer, @NonNull TextView customerTIN, @NonNull TextView customerVAT,
      @NonNull TextView date, @NonNull View discountDivider, @NonNull Space dualExtraSpace,
      @NonNull TextView dualGrandTotalValue, @NonNull TextView dualGrossTotal,
      @NonNull TextView dualSubTotal, @NonNull TextView dualTotalVal,
      @NonNull TextView dueAmountValue, @NonNull LinearLayout dueAmountWrapper,
      @NonNull TextView dueDateTime, @NonNull View grandTotalDiv, @NonNull TextView grandTotalText,
      @NonNull LinearLayout grandTotalWrapper, @NonNull TextView grossTotal,
      @NonNull TextView grossTotalText, @NonNull LinearLayout grossTotalWrapper,
      @NonNull TextView includeCharge, @NonNull TextView includeChargeText,
      @NonNull LinearLayout includeChargeWrapper, @NonNull TextView invoiceId,
      @NonNull TextView invoiceTotal, @NonNull RecyclerView kotTargetRecyclerview,
      @NonNull LinearLayout kotTargetResendWrapper,
      @NonNull LinearLayout loyaltyPointDetailWrapper, @NonNull TextView orderNo,
      @NonNull TextView orderRef, @NonNull TextView orderType, @NonNull TextView otherStaff,
      @NonNull TextView paxCount, @NonNull LinearLayout paymentInfoLayout,
      @NonNull LinearLayout paymentTypeWrapper, @NonNull View receiptCommentDivider,
      @NonNull LinearLayout receiptCommentWrapper, @NonNull LinearLayout refundAmountWrapper,
      @NonNull LinearLayout refundDetailsWrapper, @NonNull RecyclerView rvLineDiscountPlan,
      @NonNull RecyclerView rvPastReceiptItems, @NonNull RecyclerView rvPayments,
      @NonNull RecyclerView rvReceiptDiscountPlan, @NonNull RecyclerView rvRefundList,
      @NonNull RecyclerView rvTax, @NonNull RecyclerView rvTips, @NonNull TextView subTotal,
      @NonNull TextView subTotalText, @NonNull LinearLayout subTotalWrapper,
      @NonNull View taxChargeDivider, @NonNull LinearLayout tipWrapper,
      @NonNull LinearLayout totalLineDiscountWrapper,
      @NonNull LinearLayout totalReceiptDiscountWrapper, @NonNull TextView totalValue,
      @NonNull LinearLayout totalWrapper, @NonNull LinearLayout totalWrapperDualPrice,
      @NonNull TextView tvAvailablePointBalanceValue, @NonNull TextView tvCreditRedeemBalance,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerOutstanding,
      @NonNull TextView tvCustomerPhone, @NonNull TextView tvGrandTotalValue,
      @NonNull TextView tvItemName, @NonNull TextView tvNumOfProduct,
      @NonNull TextView tvPointEarnedValue, @NonNull TextView tvPos, @NonNull TextView tvQty,
      @NonNull TextView tvQuantity, @NonNull TextView tvReceiptComment,
      @NonNull TextView tvRefundAmountText, @NonNull TextView tvRefundAmountValue,
      @NonNull TextView tvTitleRefund, @NonNull TextView tvTotalVal, @NonNull TextView tvTotalValue,
      @NonNull LinearLayout uniqueCrCnWrapper, @NonNull LinearLayout uniquePastReceiptWrapper) {
    // The @NonNull annotations only document the contract and are not checked at runtime. Non-null
    // values are guaranteed because bind calls this only after all of its null checks have passed.
    this.rootView = rootView;
    this.advancePaymentInfoWrapper = advancePaymentInfoWrapper;
    this.advancePaymentListview = advancePaymentListview;
    this.cashDiscountName = cashDiscountName;
    this.cashReceivedChangeInfoLayoutWrapper = cashReceivedChangeInfoLayoutWrapper;
    this.cashTotalReceiptDiscountValue = cashTotalReceiptDiscountValue;
    this.cashTotalReceiptDiscountWrapper = cashTotalReceiptDiscountWrapper;
    this.cashier = cashier;
    this.checkIn = checkIn;
    this.checkOut = checkOut;
    this.crCnPaymentMethodTypeText = crCnPaymentMethodTypeText;
    this.crCnPaymentMethodValue = crCnPaymentMethodValue;
    this.crCnPaymentMethodsLayout = crCnPaymentMethodsLayout;
    this.crCnPaymentMethodsWrapper = crCnPaymentMethodsWrapper;
    this.creditNoteReason = creditNoteReason;
    this.creditRedeemBalanceWrapper = creditRedeemBalanceWrapper;
    this.currency = currency;
    this.customer = customer;
    this.customerTIN = customerTIN;
    this.customerVAT = customerVAT;
    this.date = date;
    this.discountDivider = discountDivider;
    this.dualExtraSpace = dualExtraSpace;
    this.dualGrandTotalValue = dualGrandTotalValue;
    this.dualGrossTotal = dualGrossTotal;
    this.dualSubTotal = dualSubTotal;
    this.dualTotalVal = dualTotalVal;
    this.dueAmountValue = dueAmountValue;
    this.dueAmountWrapper = dueAmountWrapper;
    this.dueDateTime = dueDateTime;
    this.grandTotalDiv = grandTotalDiv;
    this.grandTotalText = grandTotalText;
    this.grandTotalWrapper = grandTotalWrapper;
    this.grossTotal = grossTotal;
    this.grossTotalText = grossTotalText;
    this.grossTotalWrapper = grossTotalWrapper;
    this.includeCharge = includeCharge;
    this.includeChargeText = includeChargeText;
    this.includeChargeWrapper = includeChargeWrapper;
    this.invoiceId = invoiceId;
    this.invoiceTotal = invoiceTotal;
    this.kotTargetRecyclerview = kotTargetRecyclerview;
    this.kotTargetResendWrapper = kotTargetResendWrapper;
    this.loyaltyPointDetailWrapper = loyaltyPointDetailWrapper;
    this.orderNo = orderNo;
    this.orderRef = orderRef;
    this.orderType = orderType;
    this.otherStaff = otherStaff;
    this.paxCount = paxCount;
    this.paymentInfoLayout = paymentInfoLayout;
    this.paymentTypeWrapper = paymentTypeWrapper;
    this.receiptCommentDivider = receiptCommentDivider;
    this.receiptCommentWrapper = receiptCommentWrapper;
    this.refundAmountWrapper = refundAmountWrapper;
    this.refundDetailsWrapper = refundDetailsWrapper;
    this.rvLineDiscountPlan = rvLineDiscountPlan;
    this.rvPastReceiptItems = rvPastReceiptItems;
    this.rvPayments = rvPayments;
    this.rvReceiptDiscountPlan = rvReceiptDiscountPlan;
    this.rvRefundList = rvRefundList;
    this.rvTax = rvTax;
    this.rvTips = rvTips;
    this.subTotal = subTotal;
    this.subTotalText = subTotalText;
    this.subTotalWrapper = subTotalWrapper;
    this.taxChargeDivider = taxChargeDivider;
    this.tipWrapper = tipWrapper;
    this.totalLineDiscountWrapper = totalLineDiscountWrapper;
    this.totalReceiptDiscountWrapper = totalReceiptDiscountWrapper;
    this.totalValue = totalValue;
    this.totalWrapper = totalWrapper;
    this.totalWrapperDualPrice = totalWrapperDualPrice;
    this.tvAvailablePointBalanceValue = tvAvailablePointBalanceValue;
    this.tvCreditRedeemBalance = tvCreditRedeemBalance;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerOutstanding = tvCustomerOutstanding;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvGrandTotalValue = tvGrandTotalValue;
    this.tvItemName = tvItemName;
    this.tvNumOfProduct = tvNumOfProduct;
    this.tvPointEarnedValue = tvPointEarnedValue;
    this.tvPos = tvPos;
    this.tvQty = tvQty;
    this.tvQuantity = tvQuantity;
    this.tvReceiptComment = tvReceiptComment;
    this.tvRefundAmountText = tvRefundAmountText;
    this.tvRefundAmountValue = tvRefundAmountValue;
    this.tvTitleRefund = tvTitleRefund;
    this.tvTotalVal = tvTotalVal;
    this.tvTotalValue = tvTotalValue;
    this.uniqueCrCnWrapper = uniqueCrCnWrapper;
    this.uniquePastReceiptWrapper = uniquePastReceiptWrapper;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout through a covariant
   * override, so callers can use LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not turned into LayoutParams during
   * inflation, and the returned root is not attached to anything. The caller must add it to a
   * container and may need to supply its own LayoutParams.
   */
  @NonNull
  public static CommonLayoutPastReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent keeps the null parent from ever reaching addView in the
    // other overload.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it is used during inflation so that the root gets LayoutParams
   * matching the parent's type. If attachToParent is true, parent must be non-null, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static CommonLayoutPastReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the call returns the layout's own
    // root rather than the parent. bind needs that root, because it casts it to LinearLayout and
    // searches for children beneath it.
    View root = inflater.inflate(R.layout.common_layout_past_receipt, parent, false);
    // Attaching happens before bind. If a required view is missing, bind throws after root has
    // already been added to parent, so the parent keeps the new view even though no binding is
    // returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a tree that contains every ID listed below, and it must itself be
   * a LinearLayout. That cast happens only when the constructor is called, so a root of the wrong
   * class is reported as ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  public static CommonLayoutPastReceiptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup
    // and its ID is reported below.
    int id;
    // id is assigned before each lookup, so when a break fires it still holds the ID that failed.
    // The block ends either in a return or a break, which means the code after it runs only after
    // a break. For example, if both cashier and date are absent, the lookups stop at R.id.cashier,
    // and date is never checked or reported.
    missingId: {
      id = R.id.advance_payment_info_wrapper;
      // findChildViewById is generic, so the result is cast implicitly to the declared local type.
      // If a layout edit changes this view's class, bind throws ClassCastException here instead of
      // the missing-view exception. The search covers only views below rootView, not rootView
      // itself.
      LinearLayout advancePaymentInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (advancePaymentInfoWrapper == null) {
        break missingId;
      }

      id = R.id.advance_payment_listview;
      // If the same ID occurs more than once below the root, only one of those views is returned
      // and bound. The others remain in the tree with no field pointing at them.
      RecyclerView advancePaymentListview = ViewBindings.findChildViewById(rootView, id);
      if (advancePaymentListview == null) {
        break missingId;
      }

      id = R.id.cashDiscountName;
      TextView cashDiscountName = ViewBindings.findChildViewById(rootView, id);
      if (cashDiscountName == null) {
        break missingId;
      }

      id = R.id.cash_received_change_info_layout_wrapper;
      LinearLayout cashReceivedChangeInfoLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cashReceivedChangeInfoLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.cashTotalReceiptDiscountValue;
      TextView cashTotalReceiptDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (cashTotalReceiptDiscountValue == null) {
        break missingId;
      }

      id = R.id.cash_total_receipt_discount_wrapper;
      LinearLayout cashTotalReceiptDiscountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cashTotalReceiptDiscountWrapper == null) {
        break missingId;
      }

      // Lookup order follows the field order, not the layout order. So the ID reported for a
      // missing view is the first absent one in this sequence, even if another absent view comes
      // earlier in the XML.
      id = R.id.cashier;
      TextView cashier = ViewBindings.findChildViewById(rootView, id);
      if (cashier == null) {
        break missingId;
      }

      id = R.id.checkIn;
      TextView checkIn = ViewBindings.findChildViewById(rootView, id);
      if (checkIn == null) {
        break missingId;
      }

      id = R.id.checkOut;
      TextView checkOut = ViewBindings.findChildViewById(rootView, id);
      if (checkOut == null) {
        break missingId;
      }

      id = R.id.cr_cn_payment_method_type_text;
      TextView crCnPaymentMethodTypeText = ViewBindings.findChildViewById(rootView, id);
      if (crCnPaymentMethodTypeText == null) {
        break missingId;
      }

      id = R.id.cr_cn_payment_method_value;
      TextView crCnPaymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (crCnPaymentMethodValue == null) {
        break missingId;
      }

      id = R.id.cr_cn_payment_methods_layout;
      LinearLayout crCnPaymentMethodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (crCnPaymentMethodsLayout == null) {
        break missingId;
      }

      id = R.id.cr_cn_payment_methods_wrapper;
      LinearLayout crCnPaymentMethodsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (crCnPaymentMethodsWrapper == null) {
        break missingId;
      }

      id = R.id.creditNoteReason;
      TextView creditNoteReason = ViewBindings.findChildViewById(rootView, id);
      if (creditNoteReason == null) {
        break missingId;
      }

      id = R.id.creditRedeemBalanceWrapper;
      LinearLayout creditRedeemBalanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (creditRedeemBalanceWrapper == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.customer;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.customerTIN;
      TextView customerTIN = ViewBindings.findChildViewById(rootView, id);
      if (customerTIN == null) {
        break missingId;
      }

      id = R.id.customerVAT;
      TextView customerVAT = ViewBindings.findChildViewById(rootView, id);
      if (customerVAT == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.discount_divider;
      // Because the local variable is typed View, any widget under R.id.discount_divider passes
      // both the cast and the null check.
      View discountDivider = ViewBindings.findChildViewById(rootView, id);
      if (discountDivider == null) {
        break missingId;
      }

      id = R.id.dual_extra_space;
      // Space is a real view class here, so a layout that replaces this Space with, for example, a
      // plain View throws ClassCastException on this assignment.
      Space dualExtraSpace = ViewBindings.findChildViewById(rootView, id);
      if (dualExtraSpace == null) {
        break missingId;
      }

      id = R.id.dual_grand_total_value;
      TextView dualGrandTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (dualGrandTotalValue == null) {
        break missingId;
      }

      id = R.id.dual_gross_total;
      TextView dualGrossTotal = ViewBindings.findChildViewById(rootView, id);
      if (dualGrossTotal == null) {
        break missingId;
      }

      id = R.id.dual_sub_total;
      TextView dualSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (dualSubTotal == null) {
        break missingId;
      }

      id = R.id.dual_total_val;
      TextView dualTotalVal = ViewBindings.findChildViewById(rootView, id);
      if (dualTotalVal == null) {
        break missingId;
      }

      id = R.id.due_amount_value;
      TextView dueAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (dueAmountValue == null) {
        break missingId;
      }

      id = R.id.due_amount_wrapper;
      LinearLayout dueAmountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dueAmountWrapper == null) {
        break missingId;
      }

      id = R.id.due_date_time;
      TextView dueDateTime = ViewBindings.findChildViewById(rootView, id);
      if (dueDateTime == null) {
        break missingId;
      }

      id = R.id.grand_total_div;
      View grandTotalDiv = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalDiv == null) {
        break missingId;
      }

      id = R.id.grand_total_text;
      TextView grandTotalText = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalText == null) {
        break missingId;
      }

      id = R.id.grand_total_wrapper;
      LinearLayout grandTotalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalWrapper == null) {
        break missingId;
      }

      id = R.id.gross_total;
      TextView grossTotal = ViewBindings.findChildViewById(rootView, id);
      if (grossTotal == null) {
        break missingId;
      }

      id = R.id.gross_total_text;
      TextView grossTotalText = ViewBindings.findChildViewById(rootView, id);
      if (grossTotalText == null) {
        break missingId;
      }

      id = R.id.gross_total_wrapper;
      LinearLayout grossTotalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (grossTotalWrapper == null) {
        break missingId;
      }

      id = R.id.include_charge;
      TextView includeCharge = ViewBindings.findChildViewById(rootView, id);
      if (includeCharge == null) {
        break missingId;
      }

      id = R.id.include_charge_text;
      TextView includeChargeText = ViewBindings.findChildViewById(rootView, id);
      if (includeChargeText == null) {
        break missingId;
      }

      id = R.id.include_charge_wrapper;
      LinearLayout includeChargeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (includeChargeWrapper == null) {
        break missingId;
      }

      id = R.id.invoice_id;
      TextView invoiceId = ViewBindings.findChildViewById(rootView, id);
      if (invoiceId == null) {
        break missingId;
      }

      id = R.id.invoice_total;
      TextView invoiceTotal = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTotal == null) {
        break missingId;
      }

      // The null check enforces only presence. This RecyclerView is returned with whatever adapter
      // and layout manager it was inflated with.
      id = R.id.kot_target_recyclerview;
      RecyclerView kotTargetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (kotTargetRecyclerview == null) {
        break missingId;
      }

      id = R.id.kot_target_resend_wrapper;
      LinearLayout kotTargetResendWrapper = ViewBindings.findChildViewById(rootView, id);
      if (kotTargetResendWrapper == null) {
        break missingId;
      }

      id = R.id.loyaltyPointDetailWrapper;
      LinearLayout loyaltyPointDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPointDetailWrapper == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_ref;
      TextView orderRef = ViewBindings.findChildViewById(rootView, id);
      if (orderRef == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.other_staff;
      TextView otherStaff = ViewBindings.findChildViewById(rootView, id);
      if (otherStaff == null) {
        break missingId;
      }

      id = R.id.paxCount;
      TextView paxCount = ViewBindings.findChildViewById(rootView, id);
      if (paxCount == null) {
        break missingId;
      }

      id = R.id.payment_info_layout;
      LinearLayout paymentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoLayout == null) {
        break missingId;
      }

      id = R.id.payment_type_wrapper;
      LinearLayout paymentTypeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeWrapper == null) {
        break missingId;
      }

      id = R.id.receiptCommentDivider;
      // Typed as View, like the other three divider-style fields, so any view class is accepted
      // under R.id.receiptCommentDivider.
      View receiptCommentDivider = ViewBindings.findChildViewById(rootView, id);
      if (receiptCommentDivider == null) {
        break missingId;
      }

      id = R.id.receiptCommentWrapper;
      LinearLayout receiptCommentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (receiptCommentWrapper == null) {
        break missingId;
      }

      id = R.id.refund_amount_wrapper;
      LinearLayout refundAmountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountWrapper == null) {
        break missingId;
      }

      id = R.id.refund_details_wrapper;
      LinearLayout refundDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (refundDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.rv_line_discount_plan;
      RecyclerView rvLineDiscountPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvLineDiscountPlan == null) {
        break missingId;
      }

      id = R.id.rv_past_receipt_items;
      RecyclerView rvPastReceiptItems = ViewBindings.findChildViewById(rootView, id);
      if (rvPastReceiptItems == null) {
        break missingId;
      }

      id = R.id.rv_payments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.rv_receipt_discount_plan;
      RecyclerView rvReceiptDiscountPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiptDiscountPlan == null) {
        break missingId;
      }

      id = R.id.rv_refund_list;
      RecyclerView rvRefundList = ViewBindings.findChildViewById(rootView, id);
      if (rvRefundList == null) {
        break missingId;
      }

      id = R.id.rv_tax;
      RecyclerView rvTax = ViewBindings.findChildViewById(rootView, id);
      if (rvTax == null) {
        break missingId;
      }

      id = R.id.rv_tips;
      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
        break missingId;
      }

      id = R.id.sub_total;
      TextView subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.sub_total_text;
      TextView subTotalText = ViewBindings.findChildViewById(rootView, id);
      if (subTotalText == null) {
        break missingId;
      }

      id = R.id.sub_total_wrapper;
      LinearLayout subTotalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (subTotalWrapper == null) {
        break missingId;
      }

      id = R.id.taxChargeDivider;
      View taxChargeDivider = ViewBindings.findChildViewById(rootView, id);
      if (taxChargeDivider == null) {
        break missingId;
      }

      id = R.id.tip_wrapper;
      LinearLayout tipWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tipWrapper == null) {
        break missingId;
      }

      id = R.id.total_line_discount_wrapper;
      LinearLayout totalLineDiscountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalLineDiscountWrapper == null) {
        break missingId;
      }

      id = R.id.total_receipt_discount_wrapper;
      LinearLayout totalReceiptDiscountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalReceiptDiscountWrapper == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.total_wrapper;
      LinearLayout totalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalWrapper == null) {
        break missingId;
      }

      id = R.id.total_wrapper_dual_price;
      LinearLayout totalWrapperDualPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalWrapperDualPrice == null) {
        break missingId;
      }

      id = R.id.tv_available_point_balance_value;
      TextView tvAvailablePointBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePointBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_credit_redeem_balance;
      TextView tvCreditRedeemBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditRedeemBalance == null) {
        break missingId;
      }

      // Bound from the camelCase ID tvCustomerAddress, while the nearby
      // tv_available_point_balance_value uses snake_case. Both styles produce camelCase field
      // names, so the R.id constant is the reliable link to the layout.
      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerOutstanding;
      TextView tvCustomerOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerOutstanding == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_grand_total_value;
      TextView tvGrandTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvNumOfProduct;
      TextView tvNumOfProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfProduct == null) {
        break missingId;
      }

      id = R.id.tv_point_earned_value;
      TextView tvPointEarnedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointEarnedValue == null) {
        break missingId;
      }

      id = R.id.tvPos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      // This checks R.id.tv_qty only. The separate R.id.tvQuantity is checked a few lookups later,
      // and each absence is reported under its own name.
      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvReceiptComment;
      TextView tvReceiptComment = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptComment == null) {
        break missingId;
      }

      id = R.id.tvRefundAmountText;
      TextView tvRefundAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmountText == null) {
        break missingId;
      }

      id = R.id.tvRefundAmountValue;
      TextView tvRefundAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmountValue == null) {
        break missingId;
      }

      id = R.id.tvTitleRefund;
      TextView tvTitleRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRefund == null) {
        break missingId;
      }

      id = R.id.tv_total_val;
      TextView tvTotalVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVal == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.unique_cr_cn_wrapper;
      LinearLayout uniqueCrCnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (uniqueCrCnWrapper == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the constructor call below means every one of
      // the listed IDs was found below rootView.
      id = R.id.unique_past_receipt_wrapper;
      LinearLayout uniquePastReceiptWrapper = ViewBindings.findChildViewById(rootView, id);
      if (uniquePastReceiptWrapper == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's type, and it comes after all
      // child lookups. A tree whose root is, say, a FrameLayout passes every lookup and then fails
      // here with ClassCastException.
      return new CommonLayoutPastReceiptBinding((LinearLayout) rootView, advancePaymentInfoWrapper,
          advancePaymentListview, cashDiscountName, cashReceivedChangeInfoLayoutWrapper,
          cashTotalReceiptDiscountValue, cashTotalReceiptDiscountWrapper, cashier, checkIn, checkOut,
          crCnPaymentMethodTypeText, crCnPaymentMethodValue, crCnPaymentMethodsLayout,
          crCnPaymentMethodsWrapper, creditNoteReason, creditRedeemBalanceWrapper, currency,
          customer, customerTIN, customerVAT, date, discountDivider, dualExtraSpace,
          dualGrandTotalValue, dualGrossTotal, dualSubTotal, dualTotalVal, dueAmountValue,
          dueAmountWrapper, dueDateTime, grandTotalDiv, grandTotalText, grandTotalWrapper,
          grossTotal, grossTotalText, grossTotalWrapper, includeCharge, includeChargeText,
          includeChargeWrapper, invoiceId, invoiceTotal, kotTargetRecyclerview,
          kotTargetResendWrapper, loyaltyPointDetailWrapper, orderNo, orderRef, orderType,
          otherStaff, paxCount, paymentInfoLayout, paymentTypeWrapper, receiptCommentDivider,
          receiptCommentWrapper, refundAmountWrapper, refundDetailsWrapper, rvLineDiscountPlan,
          rvPastReceiptItems, rvPayments, rvReceiptDiscountPlan, rvRefundList, rvTax, rvTips,
          subTotal, subTotalText, subTotalWrapper, taxChargeDivider, tipWrapper,
          totalLineDiscountWrapper, totalReceiptDiscountWrapper, totalValue, totalWrapper,
          totalWrapperDualPrice, tvAvailablePointBalanceValue, tvCreditRedeemBalance,
          tvCustomerAddress, tvCustomerOutstanding, tvCustomerPhone, tvGrandTotalValue, tvItemName,
          tvNumOfProduct, tvPointEarnedValue, tvPos, tvQty, tvQuantity, tvReceiptComment,
          tvRefundAmountText, tvRefundAmountValue, tvTitleRefund, tvTotalVal, tvTotalValue,
          uniqueCrCnWrapper, uniquePastReceiptWrapper);
    }
    // Runs only after a break, with id holding the constant that failed. getResourceName returns a
    // name of the form package:type/entry, so a missing cashier view is reported as a name ending
    // in id/cashier. It throws Resources.NotFoundException if id does not resolve in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException rather than an unchecked exception of
    // a more specific type, so callers that want to recover from a mismatched layout must catch
    // NullPointerException or a supertype of it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
