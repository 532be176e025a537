/*
 * Binds the views of R.layout.shift_report_detail_layout to typed final fields, so callers reach
 * each view without calling findViewById themselves. A caller gets an instance in one of two ways:
 * through inflate, which builds the layout and hands its root to bind, or through bind directly on
 * a tree that is already inflated. bind looks up 71 views by id under the root, in a fixed order.
 * It stops at the first id it cannot find and throws NullPointerException, so no instance is made.
 * Otherwise it passes every view to the private constructor, which means each field is set once
 * and is non-null for the life of the object.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/**
 * Instances come only from bind, because the constructor is private. The object holds no state
 * beyond the view references, and it meets the ViewBinding contract by returning the root view
 * that bind was given.
 */
public final class ShiftReportDetailLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ScrollView before it reaches this
   * field, so a root of any other view class fails with ClassCastException instead of being
   * stored.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The view bind found under R.id.advance_payment_type_wrapper. Like every public field here, it
   * is the live view in the tree, not a copy, so setting its visibility or adding children changes
   * the screen directly.
   */
  @NonNull
  public final LinearLayout advancePaymentTypeWrapper;

  /**
   * Found under R.id.cash_advance_payment. The field cashAdvancePaymentText below has its own id,
   * cash_advance_payment_text, so both views of the pair must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final TextView cashAdvancePayment;

  @NonNull
  public final TextView cashAdvancePaymentText;

  @NonNull
  public final TextView cashCreditSettlement;

  @NonNull
  public final TextView cashCreditSettlementText;

  /**
   * A CardView found under R.id.cash_drawer_details_wrapper. If the element with this id became
   * another view class, the assignment in bind would throw ClassCastException instead of returning
   * null.
   */
  @NonNull
  public final CardView cashDrawerDetailsWrapper;

  @NonNull
  public final LinearLayout cashDrawerPermissionWrapper;

  /**
   * Found under R.id.cash_owned and paired by name with cashOwnedText under R.id.cash_owned_text.
   * Each is checked separately in bind.
   */
  @NonNull
  public final TextView cashOwned;

  @NonNull
  public final TextView cashOwnedText;

  @NonNull
  public final TextView cashPayment;

  @NonNull
  public final TextView cashPaymentText;

  @NonNull
  public final TextView cashRefund;

  @NonNull
  public final TextView cashRefundText;

  /**
   * A LinearLayout under R.id.charges. It is distinct from the TextView chargesText and the
   * CardView chargesWrapper: the three use separate ids and separate view classes.
   */
  @NonNull
  public final LinearLayout charges;

  @NonNull
  public final TextView chargesText;

  @NonNull
  public final CardView chargesWrapper;

  @NonNull
  public final TextView creditNote;

  @NonNull
  public final TextView creditNoteText;

  /**
   * Found under R.id.credit_topup_text. Its partner is creditTopupValue, not a field without a
   * suffix, and both sit inside the views found for creditTopupWrapper only if the layout nests
   * them so; bind itself does not check any nesting.
   */
  @NonNull
  public final TextView creditTopupText;

  @NonNull
  public final TextView creditTopupValue;

  @NonNull
  public final LinearLayout creditTopupWrapper;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountText;

  /**
   * Found under R.id.exp_cash_amount_drawer. Its partner expCashAmountDrawerText uses the same id
   * with _text added.
   */
  @NonNull
  public final TextView expCashAmountDrawer;

  @NonNull
  public final TextView expCashAmountDrawerText;

  @NonNull
  public final TextView fixedCharge;

  @NonNull
  public final TextView fixedChargeText;

  @NonNull
  public final LinearLayout fixedChargeWrapper;

  /**
   * Pairs by name with textGrossSale, whose prefix comes first rather than last. The two are
   * looked up by their own ids, R.id.gross_sale and R.id.text_gross_sale, at distant points in
   * bind.
   */
  @NonNull
  public final TextView grossSale;

  /**
   * A LinearLayout under R.id.include_tax_wrapper. It is separate from the TextView includeTaxes
   * and from taxWrapper, which uses another id.
   */
  @NonNull
  public final LinearLayout includeTaxWrapper;

  @NonNull
  public final TextView includeTaxes;

  @NonNull
  public final TextView netSale;

  @NonNull
  public final TextView netSaleText;

  @NonNull
  public final TextView paidIn;

  @NonNull
  public final TextView paidInText;

  @NonNull
  public final TextView paidOut;

  @NonNull
  public final TextView paidOutText;

  @NonNull
  public final LinearLayout paymentTypeCashDiscountWrapper;

  /**
   * A LinearLayout under R.id.payment_type_credit_settlement. It shares a prefix with the CardView
   * paymentTypeCreditSettlementWrapper, but the two are different ids and different classes.
   */
  @NonNull
  public final LinearLayout paymentTypeCreditSettlement;

  @NonNull
  public final CardView paymentTypeCreditSettlementWrapper;

  @NonNull
  public final LinearLayout paymentTypeRefundWrapper;

  /**
   * One of five CardViews whose ids start with payment_type_wise_. Each is looked up and cast on
   * its own.
   */
  @NonNull
  public final CardView paymentTypeWiseAdvanceWrapper;

  @NonNull
  public final CardView paymentTypeWiseCashDiscountWrapper;

  @NonNull
  public final CardView paymentTypeWiseRefundWrapper;

  @NonNull
  public final CardView paymentTypeWiseSaleWrapper;

  @NonNull
  public final CardView paymentTypeWiseVoucherSaleWrapper;

  /**
   * A LinearLayout under R.id.payment_type_wrapper. It is distinct from the CardViews with the
   * payment_type_wise_ prefix.
   */
  @NonNull
  public final LinearLayout paymentTypeWrapper;

  @NonNull
  public final TextView refunds;

  @NonNull
  public final TextView refundsText;

  /**
   * CardView under R.id.sales_summery_details_wrapper. The field name keeps the same spelling as
   * the id.
   */
  @NonNull
  public final CardView salesSummeryDetailsWrapper;

  @NonNull
  public final LinearLayout shiftCloseWrapper;

  @NonNull
  public final LinearLayout shiftEndDetailLayout;

  @NonNull
  public final LinearLayout shiftNumberWrapper;

  @NonNull
  public final LinearLayout shiftOpenWrapper;

  /**
   * Found under R.id.staring_cash. The field and its partner staringCashText keep the id's
   * spelling.
   */
  @NonNull
  public final TextView staringCash;

  @NonNull
  public final TextView staringCashText;

  /**
   * A LinearLayout under R.id.tax_wrapper. It is separate from includeTaxWrapper and from the
   * TextViews taxes and taxesText.
   */
  @NonNull
  public final LinearLayout taxWrapper;

  @NonNull
  public final TextView taxes;

  @NonNull
  public final TextView taxesText;

  @NonNull
  public final TextView textGrossSale;

  @NonNull
  public final TextView totalCashDiscount;

  @NonNull
  public final LinearLayout totalCashDiscountWrapper;

  /**
   * The txt-prefixed TextViews come from ids that start with txt_, such as R.id.txt_close_user for
   * this field.
   */
  @NonNull
  public final TextView txtCloseUser;

  @NonNull
  public final TextView txtOpenUser;

  @NonNull
  public final TextView txtShiftCloseTime;

  @NonNull
  public final TextView txtShiftNumber;

  @NonNull
  public final TextView txtShiftOpenTime;

  /**
   * A LinearLayout under R.id.voucher_cash_sale_wrapper. It is separate from
   * voucherSalePaymentTypeWrapper and from the CardView paymentTypeWiseVoucherSaleWrapper.
   */
  @NonNull
  public final LinearLayout voucherCashSaleWrapper;

  @NonNull
  public final TextView voucherSaleCashPayment;

  @NonNull
  public final TextView voucherSaleCashPaymentText;

  /**
   * The last view bind checks, and also the last constructor argument.
   */
  @NonNull
  public final LinearLayout voucherSalePaymentTypeWrapper;

  /**
   * Stores each argument in the field of the same name and does nothing else. The non-null promise
   * rests on bind, which calls this only after every lookup has returned a view. The argument
   * order must match the call in bind exactly: many neighbouring parameters share the TextView or
   * LinearLayout type, so a swap would still compile but wire the wrong view to a field.
   */
  private ShiftReportDetailLayoutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout advancePaymentTypeWrapper, @NonNull TextView cashAdvancePayment,
      @NonNull TextView cashAdvancePaymentText, @NonNull TextView cashCreditSettlement,
      @NonNull TextView cashCreditSettlementText, @NonNull CardView cashDrawerDetailsWrapper,
      @NonNull LinearLayout cashDrawerPermissionWrapper, @NonNull TextView cashOwned,
      @NonNull TextView cashOwnedText, @NonNull TextView cashPayment,
      @NonNull TextView cashPaymentText, @NonNull TextView cashRefund,
      @NonNull TextView cashRefundText, @NonNull LinearLayout charges, @NonNull TextView chargesText,
      @NonNull CardView chargesWrapper, @NonNull TextView creditNote,
      @NonNull TextView creditNoteText, @NonNull TextView creditTopupText,
      @NonNull TextView creditTopupValue, @NonNull LinearLayout creditTopupWrapper,
      @NonNull TextView discount, @NonNull TextView discountText,
      @NonNull TextView expCashAmountDrawer, @NonNull TextView expCashAmountDrawerText,
      @NonNull TextView fixedCharge, @NonNull TextView fixedChargeText,
      @NonNull LinearLayout fixedChargeWrapper, @NonNull TextView grossSale,
      @NonNull LinearLayout includeTaxWrapper, @NonNull TextView includeTaxes,
      @NonNull TextView netSale, @NonNull TextView netSaleText, @NonNull TextView paidIn,
      @NonNull TextView paidInText, @NonNull TextView paidOut, @NonNull TextView paidOutText,
      @NonNull LinearLayout paymentTypeCashDiscountWrapper,
      @NonNull LinearLayout paymentTypeCreditSettlement,
      @NonNull CardView paymentTypeCreditSettlementWrapper,
      @NonNull LinearLayout paymentTypeRefundWrapper,
      @NonNull CardView paymentTypeWiseAdvanceWrapper,
      @NonNull CardView paymentTypeWiseCashDiscountWrapper,
      @NonNull CardView paymentTypeWiseRefundWrapper,
      @NonNull CardView paymentTypeWiseSaleWrapper,
      @NonNull CardView paymentTypeWiseVoucherSaleWrapper,
      @NonNull LinearLayout paymentTypeWrapper, @NonNull TextView refunds,
      @NonNull TextView refundsText, @NonNull CardView salesSummeryDetailsWrapper,
      @NonNull LinearLayout shiftCloseWrapper, @NonNull LinearLayout shiftEndDetailLayout,
      @NonNull LinearLayout shiftNumberWrapper, @NonNull LinearLayout shiftOpenWrapper,
      @NonNull TextView staringCash, @NonNull TextView staringCashText,
      @NonNull LinearLayout taxWrapper, @NonNull TextView taxes, @NonNull TextView taxesText,
      @NonNull TextView textGrossSale, @NonNull TextView totalCashDiscount,
      @NonNull LinearLayout totalCashDiscountWrapper, @NonNull TextView txtCloseUser,
      @NonNull TextView txtOpenUser, @NonNull TextView txtShiftCloseTime,
      @NonNull TextView txtShiftNumber, @NonNull TextView txtShiftOpenTime,
      @NonNull LinearLayout voucherCashSaleWrapper, @NonNull TextView voucherSaleCashPayment,
      @NonNull TextView voucherSaleCashPaymentText,
      @NonNull LinearLayout voucherSalePaymentTypeWrapper) {
    // rootView is kept for getRoot. The assignments after it fill the 71 public view fields one
    // for one.
    this.rootView = rootView;
    this.advancePaymentTypeWrapper = advancePaymentTypeWrapper;
    this.cashAdvancePayment = cashAdvancePayment;
    this.cashAdvancePaymentText = cashAdvancePaymentText;
    this.cashCreditSettlement = cashCreditSettlement;
    this.cashCreditSettlementText = cashCreditSettlementText;
    this.cashDrawerDetailsWrapper = cashDrawerDetailsWrapper;
    this.cashDrawerPermissionWrapper = cashDrawerPermissionWrapper;
    this.cashOwned = cashOwned;
    this.cashOwnedText = cashOwnedText;
    this.cashPayment = cashPayment;
    this.cashPaymentText = cashPaymentText;
    this.cashRefund = cashRefund;
    this.cashRefundText = cashRefundText;
    this.charges = charges;
    this.chargesText = chargesText;
    this.chargesWrapper = chargesWrapper;
    this.creditNote = creditNote;
    this.creditNoteText = creditNoteText;
    this.creditTopupText = creditTopupText;
    this.creditTopupValue = creditTopupValue;
    this.creditTopupWrapper = creditTopupWrapper;
    this.discount = discount;
    this.discountText = discountText;
    this.expCashAmountDrawer = expCashAmountDrawer;
    this.expCashAmountDrawerText = expCashAmountDrawerText;
    this.fixedCharge = fixedCharge;
    this.fixedChargeText = fixedChargeText;
    this.fixedChargeWrapper = fixedChargeWrapper;
    this.grossSale = grossSale;
    this.includeTaxWrapper = includeTaxWrapper;
    this.includeTaxes = includeTaxes;
    this.netSale = netSale;
    this.netSaleText = netSaleText;
    this.paidIn = paidIn;
    this.paidInText = paidInText;
    this.paidOut = paidOut;
    this.paidOutText = paidOutText;
    this.paymentTypeCashDiscountWrapper = paymentTypeCashDiscountWrapper;
    this.paymentTypeCreditSettlement = paymentTypeCreditSettlement;
    this.paymentTypeCreditSettlementWrapper = paymentTypeCreditSettlementWrapper;
    this.paymentTypeRefundWrapper = paymentTypeRefundWrapper;
    this.paymentTypeWiseAdvanceWrapper = paymentTypeWiseAdvanceWrapper;
    this.paymentTypeWiseCashDiscountWrapper = paymentTypeWiseCashDiscountWrapper;
    this.paymentTypeWiseRefundWrapper = paymentTypeWiseRefundWrapper;
    this.paymentTypeWiseSaleWrapper = paymentTypeWiseSaleWrapper;
    this.paymentTypeWiseVoucherSaleWrapper = paymentTypeWiseVoucherSaleWrapper;
    this.paymentTypeWrapper = paymentTypeWrapper;
    this.refunds = refunds;
    this.refundsText = refundsText;
    this.salesSummeryDetailsWrapper = salesSummeryDetailsWrapper;
    this.shiftCloseWrapper = shiftCloseWrapper;
    this.shiftEndDetailLayout = shiftEndDetailLayout;
    this.shiftNumberWrapper = shiftNumberWrapper;
    this.shiftOpenWrapper = shiftOpenWrapper;
    this.staringCash = staringCash;
    this.staringCashText = staringCashText;
    this.taxWrapper = taxWrapper;
    this.taxes = taxes;
    this.taxesText = taxesText;
    this.textGrossSale = textGrossSale;
    this.totalCashDiscount = totalCashDiscount;
    this.totalCashDiscountWrapper = totalCashDiscountWrapper;
    this.txtCloseUser = txtCloseUser;
    this.txtOpenUser = txtOpenUser;
    this.txtShiftCloseTime = txtShiftCloseTime;
    this.txtShiftNumber = txtShiftNumber;
    this.txtShiftOpenTime = txtShiftOpenTime;
    this.voucherCashSaleWrapper = voucherCashSaleWrapper;
    this.voucherSaleCashPayment = voucherSaleCashPayment;
    this.voucherSaleCashPaymentText = voucherSaleCashPaymentText;
    this.voucherSalePaymentTypeWrapper = voucherSalePaymentTypeWrapper;
  }

  /**
   * Returns the same ScrollView on every call. Covariant overriding lets the return type narrow
   * from View to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater does not
   * turn the root's layout_ attributes into LayoutParams, so a caller that adds the root to a
   * container sets those itself.
   */
  @NonNull
  public static ShiftReportDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree from R.layout.shift_report_detail_layout, optionally adds it to parent,
   * then binds it. Any failure in bind happens after the add, so with attachToParent true the root
   * is already in parent when bind throws.
   */
  @NonNull
  public static ShiftReportDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches and always returns the layout's own root, which
    // bind needs. A non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.shift_report_detail_layout, parent, false);
    // Attaching is done here instead. attachToParent true needs a non-null parent, because a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root itself, never the parent, so the ScrollView cast and every id
    // lookup apply to this layout's tree.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ScrollView holding every id below, whether it was
   * inflated here or elsewhere. The lookup order matches the field declarations and decides only
   * which missing id is reported. For example, with both R.id.cash_owned and R.id.taxes absent,
   * cash_owned is checked first and is the one named.
   */
  @NonNull
  public static ShiftReportDetailLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id so that the error names it.
    int id;
    // The labelled block lets any failed check skip construction with a single break. The block's
    // only normal exit is the return at its end, so code after it runs only after a break.
    missingId: {
      // id is set before each lookup, so when a null check breaks out, id still holds the id just
      // tried.
      id = R.id.advance_payment_type_wrapper;
      LinearLayout advancePaymentTypeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (advancePaymentTypeWrapper == null) {
        break missingId;
      }

      id = R.id.cash_advance_payment;
      TextView cashAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (cashAdvancePayment == null) {
        break missingId;
      }

      id = R.id.cash_advance_payment_text;
      TextView cashAdvancePaymentText = ViewBindings.findChildViewById(rootView, id);
      if (cashAdvancePaymentText == null) {
        break missingId;
      }

      id = R.id.cash_credit_settlement;
      TextView cashCreditSettlement = ViewBindings.findChildViewById(rootView, id);
      if (cashCreditSettlement == null) {
        break missingId;
      }

      id = R.id.cash_credit_settlement_text;
      TextView cashCreditSettlementText = ViewBindings.findChildViewById(rootView, id);
      if (cashCreditSettlementText == null) {
        break missingId;
      }

      // The result goes to a CardView local. A matching id on a view of another class therefore
      // throws ClassCastException here, rather than returning null and reaching the missing-view
      // error.
      id = R.id.cash_drawer_details_wrapper;
      CardView cashDrawerDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cashDrawerDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.cash_drawer_permission_wrapper;
      LinearLayout cashDrawerPermissionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cashDrawerPermissionWrapper == null) {
        break missingId;
      }

      id = R.id.cash_owned;
      TextView cashOwned = ViewBindings.findChildViewById(rootView, id);
      if (cashOwned == null) {
        break missingId;
      }

      id = R.id.cash_owned_text;
      TextView cashOwnedText = ViewBindings.findChildViewById(rootView, id);
      if (cashOwnedText == null) {
        break missingId;
      }

      id = R.id.cash_payment;
      TextView cashPayment = ViewBindings.findChildViewById(rootView, id);
      if (cashPayment == null) {
        break missingId;
      }

      id = R.id.cash_payment_text;
      TextView cashPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (cashPaymentText == null) {
        break missingId;
      }

      id = R.id.cash_refund;
      TextView cashRefund = ViewBindings.findChildViewById(rootView, id);
      if (cashRefund == null) {
        break missingId;
      }

      id = R.id.cash_refund_text;
      TextView cashRefundText = ViewBindings.findChildViewById(rootView, id);
      if (cashRefundText == null) {
        break missingId;
      }

      // charges and chargesText are separate ids checked in turn. A layout that has only one of
      // them fails at the other.
      id = R.id.charges;
      LinearLayout charges = ViewBindings.findChildViewById(rootView, id);
      if (charges == null) {
        break missingId;
      }

      id = R.id.charges_text;
      TextView chargesText = ViewBindings.findChildViewById(rootView, id);
      if (chargesText == null) {
        break missingId;
      }

      id = R.id.charges_wrapper;
      CardView chargesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chargesWrapper == null) {
        break missingId;
      }

      id = R.id.credit_note;
      TextView creditNote = ViewBindings.findChildViewById(rootView, id);
      if (creditNote == null) {
        break missingId;
      }

      id = R.id.credit_note_text;
      TextView creditNoteText = ViewBindings.findChildViewById(rootView, id);
      if (creditNoteText == null) {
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

      id = R.id.credit_topup_wrapper;
      LinearLayout creditTopupWrapper = ViewBindings.findChildViewById(rootView, id);
      if (creditTopupWrapper == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.exp_cash_amount_drawer;
      TextView expCashAmountDrawer = ViewBindings.findChildViewById(rootView, id);
      if (expCashAmountDrawer == null) {
        break missingId;
      }

      id = R.id.exp_cash_amount_drawer_text;
      TextView expCashAmountDrawerText = ViewBindings.findChildViewById(rootView, id);
      if (expCashAmountDrawerText == null) {
        break missingId;
      }

      id = R.id.fixed_charge;
      TextView fixedCharge = ViewBindings.findChildViewById(rootView, id);
      if (fixedCharge == null) {
        break missingId;
      }

      id = R.id.fixed_charge_text;
      TextView fixedChargeText = ViewBindings.findChildViewById(rootView, id);
      if (fixedChargeText == null) {
        break missingId;
      }

      id = R.id.fixed_charge_wrapper;
      LinearLayout fixedChargeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fixedChargeWrapper == null) {
        break missingId;
      }

      // gross_sale is checked here, long before text_gross_sale, because the order follows the
      // field list and not the pairing of names.
      id = R.id.gross_sale;
      TextView grossSale = ViewBindings.findChildViewById(rootView, id);
      if (grossSale == null) {
        break missingId;
      }

      id = R.id.include_tax_wrapper;
      LinearLayout includeTaxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (includeTaxWrapper == null) {
        break missingId;
      }

      id = R.id.include_taxes;
      TextView includeTaxes = ViewBindings.findChildViewById(rootView, id);
      if (includeTaxes == null) {
        break missingId;
      }

      id = R.id.net_sale;
      TextView netSale = ViewBindings.findChildViewById(rootView, id);
      if (netSale == null) {
        break missingId;
      }

      id = R.id.net_sale_text;
      TextView netSaleText = ViewBindings.findChildViewById(rootView, id);
      if (netSaleText == null) {
        break missingId;
      }

      id = R.id.paid_in;
      TextView paidIn = ViewBindings.findChildViewById(rootView, id);
      if (paidIn == null) {
        break missingId;
      }

      id = R.id.paid_in_text;
      TextView paidInText = ViewBindings.findChildViewById(rootView, id);
      if (paidInText == null) {
        break missingId;
      }

      id = R.id.paid_out;
      TextView paidOut = ViewBindings.findChildViewById(rootView, id);
      if (paidOut == null) {
        break missingId;
      }

      id = R.id.paid_out_text;
      TextView paidOutText = ViewBindings.findChildViewById(rootView, id);
      if (paidOutText == null) {
        break missingId;
      }

      // The payment_type_ and payment_type_wise_ ids run as one alphabetical block. A layout
      // missing several of them reports the first one in this sequence.
      id = R.id.payment_type_cash_discount_wrapper;
      LinearLayout paymentTypeCashDiscountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeCashDiscountWrapper == null) {
        break missingId;
      }

      id = R.id.payment_type_credit_settlement;
      LinearLayout paymentTypeCreditSettlement = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeCreditSettlement == null) {
        break missingId;
      }

      id = R.id.payment_type_credit_settlement_wrapper;
      CardView paymentTypeCreditSettlementWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeCreditSettlementWrapper == null) {
        break missingId;
      }

      id = R.id.payment_type_refund_wrapper;
      LinearLayout paymentTypeRefundWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeRefundWrapper == null) {
        break missingId;
      }

      id = R.id.payment_type_wise_advance_wrapper;
      CardView paymentTypeWiseAdvanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeWiseAdvanceWrapper == null) {
        break missingId;
      }

      id = R.id.payment_type_wise_cash_discount_wrapper;
      CardView paymentTypeWiseCashDiscountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeWiseCashDiscountWrapper == null) {
        break missingId;
      }

      id = R.id.payment_type_wise_refund_wrapper;
      CardView paymentTypeWiseRefundWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeWiseRefundWrapper == null) {
        break missingId;
      }

      id = R.id.payment_type_wise_sale_wrapper;
      CardView paymentTypeWiseSaleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeWiseSaleWrapper == null) {
        break missingId;
      }

      id = R.id.payment_type_wise_voucher_sale_wrapper;
      CardView paymentTypeWiseVoucherSaleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeWiseVoucherSaleWrapper == null) {
        break missingId;
      }

      id = R.id.payment_type_wrapper;
      LinearLayout paymentTypeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeWrapper == null) {
        break missingId;
      }

      id = R.id.refunds;
      TextView refunds = ViewBindings.findChildViewById(rootView, id);
      if (refunds == null) {
        break missingId;
      }

      id = R.id.refunds_text;
      TextView refundsText = ViewBindings.findChildViewById(rootView, id);
      if (refundsText == null) {
        break missingId;
      }

      id = R.id.sales_summery_details_wrapper;
      CardView salesSummeryDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (salesSummeryDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.shift_close_wrapper;
      LinearLayout shiftCloseWrapper = ViewBindings.findChildViewById(rootView, id);
      if (shiftCloseWrapper == null) {
        break missingId;
      }

      // Checked even though no id ends in _wrapper here. bind treats every listed id the same,
      // whatever its name.
      id = R.id.shift_end_detail_layout;
      LinearLayout shiftEndDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftEndDetailLayout == null) {
        break missingId;
      }

      id = R.id.shift_number_wrapper;
      LinearLayout shiftNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (shiftNumberWrapper == null) {
        break missingId;
      }

      id = R.id.shift_open_wrapper;
      LinearLayout shiftOpenWrapper = ViewBindings.findChildViewById(rootView, id);
      if (shiftOpenWrapper == null) {
        break missingId;
      }

      id = R.id.staring_cash;
      TextView staringCash = ViewBindings.findChildViewById(rootView, id);
      if (staringCash == null) {
        break missingId;
      }

      id = R.id.staring_cash_text;
      TextView staringCashText = ViewBindings.findChildViewById(rootView, id);
      if (staringCashText == null) {
        break missingId;
      }

      id = R.id.tax_wrapper;
      LinearLayout taxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (taxWrapper == null) {
        break missingId;
      }

      id = R.id.taxes;
      TextView taxes = ViewBindings.findChildViewById(rootView, id);
      if (taxes == null) {
        break missingId;
      }

      id = R.id.taxes_text;
      TextView taxesText = ViewBindings.findChildViewById(rootView, id);
      if (taxesText == null) {
        break missingId;
      }

      id = R.id.text_gross_sale;
      TextView textGrossSale = ViewBindings.findChildViewById(rootView, id);
      if (textGrossSale == null) {
        break missingId;
      }

      id = R.id.total_cash_discount;
      TextView totalCashDiscount = ViewBindings.findChildViewById(rootView, id);
      if (totalCashDiscount == null) {
        break missingId;
      }

      id = R.id.total_cash_discount_wrapper;
      LinearLayout totalCashDiscountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalCashDiscountWrapper == null) {
        break missingId;
      }

      // The txt_ ids come near the end, so a layout missing only these gets through every earlier
      // lookup before failing.
      id = R.id.txt_close_user;
      TextView txtCloseUser = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseUser == null) {
        break missingId;
      }

      id = R.id.txt_open_user;
      TextView txtOpenUser = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenUser == null) {
        break missingId;
      }

      id = R.id.txt_shift_close_time;
      TextView txtShiftCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (txtShiftCloseTime == null) {
        break missingId;
      }

      id = R.id.txt_shift_number;
      TextView txtShiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtShiftNumber == null) {
        break missingId;
      }

      id = R.id.txt_shift_open_time;
      TextView txtShiftOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (txtShiftOpenTime == null) {
        break missingId;
      }

      id = R.id.voucher_cash_sale_wrapper;
      LinearLayout voucherCashSaleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (voucherCashSaleWrapper == null) {
        break missingId;
      }

      id = R.id.voucher_sale_cash_payment;
      TextView voucherSaleCashPayment = ViewBindings.findChildViewById(rootView, id);
      if (voucherSaleCashPayment == null) {
        break missingId;
      }

      id = R.id.voucher_sale_cash_payment_text;
      TextView voucherSaleCashPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (voucherSaleCashPaymentText == null) {
        break missingId;
      }

      // The last check. Passing it means all 71 lookups returned a view.
      id = R.id.voucher_sale_payment_type_wrapper;
      LinearLayout voucherSalePaymentTypeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (voucherSalePaymentTypeWrapper == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every lookup succeeds. A tree with a missing view
      // therefore reports that view by name even if its root is not a ScrollView.
      return new ShiftReportDetailLayoutBinding((ScrollView) rootView, advancePaymentTypeWrapper,
          cashAdvancePayment, cashAdvancePaymentText, cashCreditSettlement,
          cashCreditSettlementText, cashDrawerDetailsWrapper, cashDrawerPermissionWrapper,
          cashOwned, cashOwnedText, cashPayment, cashPaymentText, cashRefund, cashRefundText,
          charges, chargesText, chargesWrapper, creditNote, creditNoteText, creditTopupText,
          creditTopupValue, creditTopupWrapper, discount, discountText, expCashAmountDrawer,
          expCashAmountDrawerText, fixedCharge, fixedChargeText, fixedChargeWrapper, grossSale,
          includeTaxWrapper, includeTaxes, netSale, netSaleText, paidIn, paidInText, paidOut,
          paidOutText, paymentTypeCashDiscountWrapper, paymentTypeCreditSettlement,
          paymentTypeCreditSettlementWrapper, paymentTypeRefundWrapper,
          paymentTypeWiseAdvanceWrapper, paymentTypeWiseCashDiscountWrapper,
          paymentTypeWiseRefundWrapper, paymentTypeWiseSaleWrapper,
          paymentTypeWiseVoucherSaleWrapper, paymentTypeWrapper, refunds, refundsText,
          salesSummeryDetailsWrapper, shiftCloseWrapper, shiftEndDetailLayout, shiftNumberWrapper,
          shiftOpenWrapper, staringCash, staringCashText, taxWrapper, taxes, taxesText,
          textGrossSale, totalCashDiscount, totalCashDiscountWrapper, txtCloseUser, txtOpenUser,
          txtShiftCloseTime, txtShiftNumber, txtShiftOpenTime, voucherCashSaleWrapper,
          voucherSaleCashPayment, voucherSaleCashPaymentText, voucherSalePaymentTypeWrapper);
    }
    // Reached only through a break, so id holds the id of the first view not found.
    // getResourceName gives the full name, for example "dranetia.shreyans:id/cash_owned" for
    // R.id.cash_owned.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is bound when this is thrown, so no partly filled binding exists. A caller that
    // catches it can read the missing id's name after the fixed prefix in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
