/*
 * Renders one receipt into the inflated past-receipt layout. setReceipt stores the receipt and a
 * bill type, then runs init to fill every text and list and to show or hide each section, and then
 * applies the dual-pricing column mode. setCreditNoteCashRefund instead reuses the same views for
 * one cash refund or credit note record. The show and hide dual pricing methods toggle the card
 * and cash columns and push the same mode into the discount adapters, so they depend on init
 * having built those adapters. Formatting uses the currency and decimal places captured at
 * construction, and several sections query the local databases by invoice number.
 */
package com.norvenex.customViews;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.AdvancePaymentRecyclerAdapter;
import com.norvenex.adapter.CRCNRecyclerAdapter;
import com.norvenex.adapter.CreditNoteCashRefundItemAdapter1;
import com.norvenex.adapter.Employe;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.KOTPrintTextAdapter;
import com.norvenex.adapter.LineDiscountRecyclerAdapter;
import com.norvenex.adapter.PastReceiptItemAdapter1;
import com.norvenex.adapter.PaymentAdapter;
import com.norvenex.adapter.ReceiptDiscountRecyclerAdapter;
import com.norvenex.adapter.TaxRecyclerAdapter;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.helpers.pastReceipts.ui.CommonTwoColumnDataModel;
import com.norvenex.helpers.pastReceipts.ui.CommonTwoColumnRecyclerAdapter;
import com.norvenex.helpers.pastReceipts.ui.DataModelConverter;
import com.norvenex.models.CRCNPaymentMethod;
import com.norvenex.models.CashRefundCreditNote;
import com.norvenex.models.Customer1;
import com.norvenex.models.Discount1;
import com.norvenex.models.DualPriceDiscountPayment;
import com.norvenex.models.DualPricingSettings;
import com.norvenex.models.KOTPrinterText;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentData;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptTaxAndCharge;
import com.norvenex.models.DraneTiaLog;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.openBills.KOTReceiptJSON;
import com.norvenex.openBills.MakeKOTReceiptKT;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.NCPOS.R;

/**
 * Extends LinearLayout and inflates its layout into itself, so every lookup in initViews searches
 * this widget's own children. No receipt data is shown until setReceipt or setCreditNoteCashRefund
 * is called.
 */
public class DraneTiaReceiptInfo extends LinearLayout {
    private final String TAG = "DraneTiaReceiptInfo";
    private Context context;
    private LinearLayout receiptCommentWrapper, loyaltyPointDetailWrapper, creditRedeemBalanceWrapper, include_charge_wrapper, totalLineDiscountWrapper, totalReceiptDiscountWrapper, uniquePastReceiptWrapper, paymentInfoLinearLayout, cashReceivedChangeInfoLayoutWrapper, grossTotalWrapper, sub_total_wrapper, refundDetailsWrapper, advancePaymentInfoWrapper, uniqueCrCnWrapper, cashTotalReceiptDiscountWrapper, totalWrapperDualPrice, tipWrapper, payment_type_wrapper, refundAmountWrapper, dueAmountLinerarLayout, kot_target_resend_wrapper;
    private TextView tvReceiptComment, tvInvoiceNum, payment_type_text, payment_value, customerTIN, customerVAT, creditNoteReason,grandTotalTextView,
            checkIn, checkOut, due_date_time, tvPos, tvCustomerAddress, tvCustomerPhone, tvCustomerOutstanding, txtCustomer, include_charge, include_charge_text, otherstaffTextView, order_type, orderNo, orderRef, tvNumOfProduct,
            tvPointEarnedValue, tvAvailablePointBalanceValue, tvCreditRedeemBalance, tvQuantity, tvCrCnPaymentMethodValue, tvCrCnPaymentMethodTypeText, cashTotalReceiptDiscountValue, dualGrossTotal, dualSubTotal, dualGrandTotalValue, tvCrCnTotalValue, dualTotalValueHeader, tvGrandTotalValue, tvRefundAmountValue, invoice_total, txt_currency, cashier, date,
            totalValue, paxCount, grossTotal, sub_total, dueAmountValueTextView;
    private TextView tvTotalValueHeader, tvItemName, tvQty;
    /**
     * Bill type codes passed to setReceipt; they decide which sections init shows. Any other value
     * falls to the fallback branches: the payment and cash-received rows are shown as for a past
     * receipt, and dual pricing is always hidden.
     */
    public final static int PAST_RECEIPT = 3;
    public final static int CUSTOMER_ORDER = 1;
    public final static int KOT = 2;
    private View receiptCommentDivider, discountDivider, taxChargeDivider, grandTotalDiv;
    private int billType;
    private RecyclerView rv_past_receipt_items;
    private DataBase dataBase;
    /**
     * Receipt shown by the last setReceipt call. It is null until then, which makes init return at
     * once.
     */
    private OpenBillReceipt openBillReceipt;
    private RecyclerView advancePaymentListView, kot_target_recyclerview, rvRefundList, rvTips, rvTax, rvReceiptDiscountPlan, rvLineDiscountPlan, rv_payments;
    /**
     * Both are captured once in the constructor from ProfileData, so a later profile change is not
     * picked up by an existing view.
     */
    private final String currency;
    private final int decimalPlace;
    private final double alternativeValue = 1;
    //dual price discount
    private Space dualExtraSpace;

    /**
     * Inflates the layout, looks up the child views, then calls init. init returns immediately
     * because openBillReceipt is still null, and that early return is why currency and
     * decimalPlace can be assigned only afterwards.
     */
    public DraneTiaReceiptInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.common_layout_past_receipt,this);
        // Stores the nearest Activity behind any wrapper chain. It is used for strings, adapters,
        // SharedPref and the KOT resend progress dialog; the database gets the context exactly as
        // passed.
        this.context = unwrap(context);
        dataBase = new DataBase(context);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                dranetia.shreyans.R.styleable.draneTiaCart,
                0, 0);
        try {
            initViews();
            init();
        } finally {
            // Recycled in finally so the styled attribute array is returned even if a view lookup
            // or init throws.
            a.recycle();
        }
        currency = ProfileData.getInstance().getCurrency();
        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
    }

    /**
     * Copy of the ReceiptDynamicData dual pricing flag, taken in setReceipt. A value of 1 means
     * enabled, and the flag is passed to the discount adapters when init builds them.
     */
    private int dualPriceEnableStatus;
    /**
     * Each discount adapter is created only when its regular list is non-empty, so every use in
     * the dual pricing methods is null-checked.
     */
    private LineDiscountRecyclerAdapter lineDiscountPlanRecyclerAdapter;
    private ReceiptDiscountRecyclerAdapter receiptDiscountRecyclerAdapter;

    /**
     * Fills the whole receipt view from openBillReceipt according to billType. Sections are
     * handled top to bottom, and some later blocks override earlier visibility, so their order
     * matters. For example, the payment methods block can hide the payment type row that the
     * advance payment block showed.
     */
    private void init() {

        if (openBillReceipt == null) return;
        // Puts back the three wrappers that setCreditNoteCashRefund flips, so the receipt layout
        // rather than the refund layout is shown.
        refundAmountWrapper.setVisibility(GONE);
        uniquePastReceiptWrapper.setVisibility(VISIBLE);
        uniqueCrCnWrapper.setVisibility(GONE);

        // Advance payments appear only for customer orders and past receipts with a non-empty
        // advance list. A past receipt hides the due amount row and shows the payment type row. A
        // customer order shows the wrapper's advance due amount. KOT and any other type hide both
        // sections.
        if (billType == CUSTOMER_ORDER || billType == PAST_RECEIPT) {
            if (openBillReceipt.getAdvancePaymentList() != null && !openBillReceipt.getAdvancePaymentList().isEmpty()) {

                double advanceDueAmount = openBillReceipt.getReceiptWrapper().getAdvanceDueAmount();

                dueAmountValueTextView.setText(Utility.getDecimalPlaceString(decimalPlace, advanceDueAmount));
                initAdvancePaymentsAdapter();
                advancePaymentInfoWrapper.setVisibility(VISIBLE);
                if (billType == PAST_RECEIPT){
                    dueAmountLinerarLayout.setVisibility(GONE);
                    payment_type_wrapper.setVisibility(VISIBLE);
                } else {
                    dueAmountLinerarLayout.setVisibility(VISIBLE);
                }
            } else {
                dueAmountLinerarLayout.setVisibility(GONE);
                advancePaymentInfoWrapper.setVisibility(GONE);
            }
        } else {
            dueAmountLinerarLayout.setVisibility(GONE);
            advancePaymentInfoWrapper.setVisibility(GONE);
        }

        // Customer orders and KOT bills hide the payment and cash-received info and start with the
        // check times shown. Past receipts and other types show the payment info and hide the
        // check times.
        if (billType == CUSTOMER_ORDER || billType == KOT) {
            paymentInfoLinearLayout.setVisibility(GONE);
            cashReceivedChangeInfoLayoutWrapper.setVisibility(GONE);
            checkIn.setVisibility(VISIBLE);
            checkOut.setVisibility(VISIBLE);
            if (billType == CUSTOMER_ORDER) {
                if (!openBillReceipt.getSelectedReservationList().isEmpty()) {
                    // Check times come from the first selected reservation only. Its strings are
                    // reformatted from the fixed yyyy-MM-dd HH:mm:ss pattern into the profile date
                    // format, and an empty time hides its row.
                    String checkInTime = ((SelectedReservationModel) openBillReceipt.getSelectedReservationList().get(0)).getStart_time();
                    String checkOutTime = ((SelectedReservationModel) openBillReceipt.getSelectedReservationList().get(0)).getEnd_time();
                    if (!checkInTime.isEmpty()) {
                        checkIn.setText(context.getString(R.string.dranetia_receipt_info_check_in) + ": " + Utility.formatDate("yyyy-MM-dd HH:mm:ss", ProfileData.getInstance().getDateFormat(), checkInTime));
                    } else {
                        checkIn.setVisibility(GONE);
                    }
                    if (!checkOutTime.isEmpty()) {
                        checkOut.setText(context.getString(R.string.dranetia_receipt_info_check_out) + ": " + Utility.formatDate("yyyy-MM-dd HH:mm:ss", ProfileData.getInstance().getDateFormat(), checkOutTime));
                    } else {
                        checkOut.setVisibility(GONE);
                    }
                } else {
                    checkIn.setVisibility(GONE);
                    checkOut.setVisibility(GONE);
                }

            } else {
                // A KOT bill never shows check times. It re-shows the payment info hidden above
                // when it has at least one payment method.
                checkIn.setVisibility(GONE);
                checkOut.setVisibility(GONE);
                if (openBillReceipt.getPaymentMethodList().isEmpty()) {
                    paymentInfoLinearLayout.setVisibility(GONE);
                } else {
                    paymentInfoLinearLayout.setVisibility(VISIBLE);
                }
            }
        } else {
            paymentInfoLinearLayout.setVisibility(VISIBLE);
            cashReceivedChangeInfoLayoutWrapper.setVisibility(VISIBLE);
            checkIn.setVisibility(GONE);
            checkOut.setVisibility(GONE);
        }

        Customer1 customer = openBillReceipt.getCustomer();

        // These counts come from the receipt's own getters. They are replaced further down with
        // the receipt wrapper's item and quantity counts.
        tvNumOfProduct.setText(String.format("%s: %s", context.getString(R.string.dranetia_receipt_info_product), Utility.getDecimalPlaceQty(openBillReceipt.getNumberOfItem())));
        tvQuantity.setText(String.format("%s: %s", context.getString(R.string.dranetia_receipt_info_qty_), Utility.getDecimalPlaceQty(openBillReceipt.getNumberOfQty())));

        String address = "";
        String city = "";

        // Address and city are joined with ", " only when both are non-empty. With an address but
        // an empty city, the row reads "label: address"; with neither, the row is hidden.
        if (customer.getAddress() != null && !customer.getAddress().isEmpty() ) { address = customer.getAddress(); }
        if (customer.getCity() != null && !customer.getCity().isEmpty() ) { city = customer.getCity(); }

        if (!address.isEmpty() && !city.isEmpty()){
            tvCustomerAddress.setText(context.getString(R.string.dranetia_receipt_info_pro_address) + ": " + customer.getAddress() + ", " + customer.getCity());
        } else if (!address.isEmpty()) {
            tvCustomerAddress.setText(context.getString(R.string.dranetia_receipt_info_pro_address) + ": " + customer.getAddress());
        } else if (!city.isEmpty()) {
            tvCustomerAddress.setText(context.getString(R.string.dranetia_receipt_info_pro_address) + ": " + customer.getCity());
        } else {
            tvCustomerAddress.setVisibility(GONE);
        }

        // A phone equal to the literal xxxx-xxxxxxx is hidden just like an empty phone.
        if (customer != null && !customer.getPhone().isEmpty() && !customer.getPhone().equals("xxxx-xxxxxxx") ){
            tvCustomerPhone.setText(context.getString(R.string.dranetia_receipt_info_cus_phone) + ": " + customer.getPhone());
            tvCustomerPhone.setVisibility(VISIBLE);
        } else { tvCustomerPhone.setVisibility(GONE); }

        if (customer.getCustomerOutstanding() != 0){
            tvCustomerOutstanding.setText(context.getString(R.string.dranetia_receipt_info_cr_outstanding) + ": " + Utility.getDecimalPlaceString(decimalPlace, customer.getCustomerOutstanding()));
            tvCustomerOutstanding.setVisibility(GONE);
        } else {
            tvCustomerOutstanding.setVisibility(GONE);
        }

        tvInvoiceNum.setVisibility(VISIBLE);

        // A past receipt always shows the main invoice number with the receipt label. Otherwise,
        // an e-commerce channel order (flag 1) with a non-empty main invoice number shows it the
        // same way. Any other bill falls back to the receipt name and hides the row when that is
        // empty. The e-commerce reference block further down can hide this row again.
        if (billType == PAST_RECEIPT){
            String invoiceNumber = context.getString(R.string.dranetia_receipt_info_receipt_view)+ ": " + openBillReceipt.getMainInvoiceNumber();
            tvInvoiceNum.setText(invoiceNumber);
        } else if (openBillReceipt.getEComChannelWiseOrder() == 1 && !openBillReceipt.getMainInvoiceNumber().isEmpty()){
            String invoiceNumber = context.getString(R.string.dranetia_receipt_info_receipt_view)+ ": " + openBillReceipt.getMainInvoiceNumber();
            tvInvoiceNum.setText(invoiceNumber);
        } else {
            if (openBillReceipt.getReceiptName().isEmpty()) tvInvoiceNum.setVisibility(GONE);
            else tvInvoiceNum.setText(openBillReceipt.getReceiptName());
        }


        // Discount lists come in pairs, from the regular wrapper and the dual-price wrapper, so
        // each discount adapter can show both columns. The two totals here feed only the debug
        // log.
        double totalReceiptDiscount = openBillReceipt.getReceiptWrapper().getTotalReceiptDiscount();
        double totalLineDiscount = openBillReceipt.getReceiptWrapper().getTotalLineDiscount();
        List<Discount1> lineDiscounts = openBillReceipt.getReceiptWrapper().getLineDiscountSummery();
        List<Discount1> dualPriceLineDiscounts = openBillReceipt.getReceiptDualPriceWrapper().getLineDiscountSummery();

        List<Discount1> receiptDiscounts = openBillReceipt.getReceiptWrapper().getRawReceiptDiscountList();
        List<Discount1> dualPriceReceiptDiscounts = openBillReceipt.getReceiptDualPriceWrapper().getRawReceiptDiscountList();

        // The divider shows when either discount list has entries. Each adapter is built only when
        // its own regular list is non-empty.
        if (lineDiscounts.isEmpty() && receiptDiscounts.isEmpty()) discountDivider.setVisibility(GONE);
        else discountDivider.setVisibility(VISIBLE);

        initLineDiscountAdapter(lineDiscounts, dualPriceLineDiscounts);
        initReceiptDiscountAdapter(receiptDiscounts, dualPriceReceiptDiscounts);

        // Subtotal and gross total are formatted for both price columns. Whether the dual column
        // is visible is decided later by the dual pricing methods.
        String receiptSubTotalText = Utility.getDecimalPlaceString(decimalPlace, openBillReceipt.getReceiptWrapper().getReceiptTaxableSubtotal());
        sub_total.setText(receiptSubTotalText);
        String receiptDualSubTotalText = Utility.getDecimalPlaceString(decimalPlace, openBillReceipt.getReceiptDualPriceWrapper().getReceiptTaxableSubtotal());
        dualSubTotal.setText(receiptDualSubTotalText);

        if (ProfileData.getInstance().isGrossTotalEnable()) {
            String receiptGrossTotalText = Utility.getDecimalPlaceString(decimalPlace, openBillReceipt.getReceiptWrapper().getReceiptGrossTotal());
            grossTotal.setText(receiptGrossTotalText);
            String dualGrossTotalText = Utility.getDecimalPlaceString(decimalPlace, openBillReceipt.getReceiptDualPriceWrapper().getReceiptGrossTotal());
            dualGrossTotal.setText(dualGrossTotalText);
            grossTotalWrapper.setVisibility(View.VISIBLE);
        } else {
            grossTotalWrapper.setVisibility(View.GONE);
        }

        // Picks the grand total source. A past receipt uses the paid value when dual pricing is
        // enabled (flag 1) and the receipt total otherwise; every other bill type uses the wrapper
        // grand total. The same formatted string fills both the invoice total and the total value
        // text.
        DualPriceDiscountPayment dualPriceDiscountPayment = openBillReceipt.getDualPriceDiscountPayment();
        double grandTotal = 0;
        if (billType == PAST_RECEIPT) {
            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                grandTotal = openBillReceipt.getReceiptWrapper().getPaidValue();
            } else {
                grandTotal = (openBillReceipt.getReceiptTotal());
            }
        } else {
            grandTotal = (openBillReceipt.getReceiptWrapper().getReceiptGrandTotal());
        }
        String grandTotalText = Utility.getDecimalPlaceString(decimalPlace, grandTotal);
        invoice_total.setText(grandTotalText);

        String formattedTotalValue = Utility.getDecimalPlaceString(decimalPlace, grandTotal);
        totalValue.setText(formattedTotalValue);

        Log.d(TAG, "_discount_past_receipt_ " + totalReceiptDiscount + " - " + totalLineDiscount);

        txt_currency.setText(currency);
        // Charges whose type is neither 3 nor 1 are listed as included charges, with names and
        // values in parallel columns. Each line ends with a newline, so two qualifying charges
        // give two name lines and two value lines, each with a trailing newline. An empty name
        // column hides the whole block.
        StringBuilder includeChargeNameText = new StringBuilder();
        StringBuilder includedChargeValueText = new StringBuilder();
        List<ReceiptTaxAndCharge> receiptTaxAndChargeList = openBillReceipt.getReceiptTaxAndChargeList();
        for (ReceiptTaxAndCharge r : receiptTaxAndChargeList) {
            if (r.getType() != 3 && r.getType() != 1){
                includeChargeNameText.append(r.getName()).append(context.getString(R.string.dranetia_receipt_info_included)).append("\n");
                includedChargeValueText.append(Utility.getDecimalPlaceString(decimalPlace, r.getValue())).append("\n");
            }
        }
        include_charge_text.setText(includeChargeNameText.toString());
        include_charge.setText(includedChargeValueText.toString());

        if (includeChargeNameText.toString().isEmpty()) include_charge_wrapper.setVisibility(GONE);
        else include_charge_wrapper.setVisibility(VISIBLE);

        cashier.setText(context.getString(R.string.dranetia_receipt_info_inv_cashier) + ": " + openBillReceipt.getCashier());
        Log.d(TAG, "__invoice_terminal_id__ " + openBillReceipt.getOriginalLicenseKey());

        // The name row shows the first name, adding a space and the last name only when the last
        // name is non-empty. For example, first name X with an empty last name gives "label: X".
        // When both are empty, the row is hidden.
        if (customer == null) txtCustomer.setVisibility(GONE);
        else {
            if (customer.getCustomerFirstName().isEmpty() && customer.getCustomerLastName().isEmpty()) txtCustomer.setVisibility(GONE);
            else {
                txtCustomer.setVisibility(VISIBLE);
                txtCustomer.setText(String.format("%s: %s%s", context.getString(R.string.dranetia_receipt_info_cust_name),
                        customer.getCustomerFirstName(),
                        !customer.getCustomerLastName().isEmpty() ? " " + customer.getCustomerLastName() : ""));
            }
        }

        String orderTypeName = openBillReceipt.getOrderType();
        // Order types that are null, empty, NA or N/A hide the row.
        if (orderTypeName == null) order_type.setVisibility(GONE);
        else {
            if (orderTypeName.isEmpty() || orderTypeName.equals("NA") || orderTypeName.equals("N/A")) order_type.setVisibility(GONE);
            else {
                order_type.setVisibility(VISIBLE);
                order_type.setText(context.getString(R.string.dranetia_receipt_info_inv_order_type) + ": " + orderTypeName);
            }
        }

        // The service area label is concatenated directly with the table-and-pax string, with no
        // separator added.
        if (!openBillReceipt.getTableNameWithPax().isEmpty()) {
            paxCount.setVisibility(VISIBLE);
            String tableNameWithPax = openBillReceipt.getTableNameWithPax();
            paxCount.setText(context.getString(R.string.dranetia_receipt_service_area) + tableNameWithPax);
        } else {
            paxCount.setVisibility(GONE);
        }

        // Both dates are reformatted from the fixed yyyy-MM-dd HH:mm:ss pattern to the profile
        // date-time format. The due date row is hidden when its formatted string is empty.
        String dateText = Utility.formatDate("yyyy-MM-dd HH:mm:ss", ProfileData.getInstance().getDateTimeFormat(), openBillReceipt.getDateTime());
        date.setText(context.getString(R.string.dranetia_receipt_info_date) + ": " + dateText);

        String dueDateTimeT = Utility.formatDate("yyyy-MM-dd HH:mm:ss", ProfileData.getInstance().getDateTimeFormat(), openBillReceipt.getDueDateTime());
        if (dueDateTimeT.isEmpty()) {
            due_date_time.setVisibility(GONE);
        } else {
            due_date_time.setText(context.getString(R.string.dranetia_receipt_info_due_date) + ": " + dueDateTimeT);
            due_date_time.setVisibility(VISIBLE);
        }


        // The POS row needs a terminal object; without one the row is hidden.
        if (openBillReceipt.getTerminal()!= null){
            String posText = context.getString(R.string.dranetia_receipt_info_common_layout_past_receipt_pos) + ": " + openBillReceipt.getTerminal().getTerminal_name();
            tvPos.setText(posText);
            tvPos.setVisibility(VISIBLE);
        }else {
            tvPos.setVisibility(GONE);
        }

        sub_total_wrapper.setVisibility(VISIBLE);

        grandTotalDiv.setVisibility(VISIBLE);
        // Sets the item header text and centers the quantity header. This undoes the header
        // changes made by setCreditNoteCashRefund.
        tvItemName.setText(context.getString(R.string.dranetia_receipt_info_rep_item_price));
        tvQty.setGravity(Gravity.CENTER_HORIZONTAL);
        // With dual pricing on, the two total headers take the card and cash price names from the
        // dual pricing settings. Otherwise the single header reads the total label with the
        // profile currency in parentheses.
        if (dualPriceEnableStatus == 1) {
            DualPricingSettings dualPricingSettings = ReceiptDynamicData.getInstance().getDualPricingSettings();
            String cashPriceName = dualPricingSettings.getCashPriceName();
            String cardPriceName = dualPricingSettings.getCardPriceName();

            //Total
            tvTotalValueHeader.setText(cardPriceName);
            dualTotalValueHeader.setText(cashPriceName);

        } else {
            //Total value header
            String totalStr = String.format("%s (%s)", context.getString(R.string.dranetia_receipt_info_total), ProfileData.getInstance().getCurrency());
            tvTotalValueHeader.setText(totalStr);
        }

        // Rebuilds the item list adapter for this receipt. dualPriceStateChange calls the same
        // method again after switching columns.
        showPastReceiptItemList(openBillReceipt);

        //other staff
        Employe employe = openBillReceipt.getEmployeeAssigned();
        // The assigned-staff row is hidden when there is no employee or when the name is empty, NA
        // or N/A.
        if (employe != null) {
            String employeeName = employe.getName();
            if (!employeeName.isEmpty() && !employeeName.equals("NA") && !employeeName.equals("N/A")) {
                String employeeNameText = context.getString(R.string.dranetia_receipt_info_employee_name) + " " + employeeName;
                otherstaffTextView.setText(employeeNameText);
                otherstaffTextView.setVisibility(VISIBLE);
            } else {
                otherstaffTextView.setVisibility(GONE);
            }
        } else {
            otherstaffTextView.setVisibility(GONE);
        }
        // Counts payment data entries whose amount is present and exactly 0. The payment type row
        // is hidden when that count equals the number of payment methods. For example, three
        // methods with amounts 0, 0 and 0 give 3 == 3 and hide the row, while 0, 0 and 50 give 2
        // and show the list. Entries with a null amount are never counted.
        if (!openBillReceipt.getPaymentMethodList().isEmpty()) {
            PaymentAdapter adapter = new PaymentAdapter(openBillReceipt.getPaymentDataList());
            int paymentListSize = 0;
            for (PaymentData data : openBillReceipt.getPaymentDataList()) {
                if (data.paymentAmount != null){
                    if (data.paymentAmount.value == 0) paymentListSize++;
                }
            }

            if (paymentListSize == openBillReceipt.getPaymentMethodList().size()) payment_type_wrapper.setVisibility(GONE);
            else {
                payment_type_wrapper.setVisibility(VISIBLE);
                rv_payments.setAdapter(adapter);
                rv_payments.setLayoutManager(new LinearLayoutManager(context));
            }
        } else {
            payment_type_wrapper.setVisibility(GONE);
        }

        // The tax list and its divider appear only when the receipt wrapper has tax results. The
        // adapter is kept in a field so dualPriceStateChange can refresh it.
        if (!openBillReceipt.getReceiptWrapper().getTaxResults().isEmpty()) {
            taxChargeDivider.setVisibility(VISIBLE);
            rvTax.setVisibility(VISIBLE);
            taxRecyclerAdapter = new TaxRecyclerAdapter(openBillReceipt,context);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rvTax.setLayoutManager(horizontalLayoutManager);
            rvTax.setHasFixedSize(true);
            rvTax.setAdapter(taxRecyclerAdapter);
        } else {
            taxChargeDivider.setVisibility(GONE);
            rvTax.setVisibility(GONE);
        }
        if (taxRecyclerAdapter != null) taxRecyclerAdapter.notifyDataSetChanged();

        // These wrapper counts replace the product and quantity texts set near the start of this
        // method.
        tvNumOfProduct.setText(String.format("%s: %s", context.getString(R.string.dranetia_receipt_info_product), Utility.getDecimalPlaceQty(openBillReceipt.getReceiptWrapper().getNoOfItems())));
        tvQuantity.setText(String.format("%s: %s", context.getString(R.string.dranetia_receipt_info_qty_), Utility.getDecimalPlaceQty(openBillReceipt.getReceiptWrapper().getGetNoOfQty())));
        // A past receipt shows the receipt total in the single grand total column, while other
        // types use the wrapper grand total. The dual column always comes from the dual-price
        // wrapper.
        if (billType == PAST_RECEIPT){
            String grandTotalValueText = Utility.getDecimalPlaceString(decimalPlace, openBillReceipt.getReceiptTotal());
            tvGrandTotalValue.setText(grandTotalValueText);
            String dualGrandTotalText = Utility.getDecimalPlaceString(decimalPlace, openBillReceipt.getReceiptDualPriceWrapper().getReceiptGrandTotal());
            dualGrandTotalValue.setText(dualGrandTotalText);
        } else {
            String grandTotalValueText = Utility.getDecimalPlaceString(decimalPlace, openBillReceipt.getReceiptWrapper().getReceiptGrandTotal());
            tvGrandTotalValue.setText(grandTotalValueText);
            String dualGrandTotalText = Utility.getDecimalPlaceString(decimalPlace, openBillReceipt.getReceiptDualPriceWrapper().getReceiptGrandTotal());
            dualGrandTotalValue.setText(dualGrandTotalText);
        }

        // Without a dual price discount payment, the cash receipt discount row is hidden. With
        // one, only its value text is set and the row keeps its current visibility.
        if (dualPriceDiscountPayment != null) {
            String cashTotalReceiptDiscountText = Utility.getDecimalPlaceString(decimalPlace, dualPriceDiscountPayment.getAmount());
            cashTotalReceiptDiscountValue.setText(cashTotalReceiptDiscountText);
        } else {
            cashTotalReceiptDiscountWrapper.setVisibility(GONE);
        }

        // Loyalty points show only for a customer whose id is not COM1 and only when this receipt
        // earned more than 0 points. The balance shown is the customer's loyalty point total, not
        // the receipt's.
        if (customer != null && !customer.getCustomerId().equals("COM1")){
            if (openBillReceipt.getReceiptPoint().getEarnPoint() > 0) {
                double receiptPoint = openBillReceipt.getReceiptPoint().getEarnPoint();
                String formattedPoint = Utility.getDecimalPlaceString(decimalPlace, receiptPoint);
                tvPointEarnedValue.setText(formattedPoint);

                String formattedBalancePoint = Utility.getDecimalPlaceString(decimalPlace, customer.getLoyaltyPoint());
                tvAvailablePointBalanceValue.setText(formattedBalancePoint);

                loyaltyPointDetailWrapper.setVisibility(VISIBLE);
                Log.d(TAG, "_customer_point_ " + openBillReceipt.getReceiptPoint().getEarnPoint());
            } else {
                loyaltyPointDetailWrapper.setVisibility(GONE);
            }

        } else {
            loyaltyPointDetailWrapper.setVisibility(GONE);
        }

        // The credit balance is a boxed Double, so null hides the row. The row is also hidden for
        // customer id COM1.
        Double creditRedeemAvailable = openBillReceipt.getReceiptCreditRedeem().getAvailableCreditTopupBalance();
        if (customer != null && !customer.getCustomerId().equals("COM1")) {
            if (creditRedeemAvailable != null) {
                String formattedCreditBalance = Utility.getDecimalPlaceString(decimalPlace, creditRedeemAvailable.doubleValue());
                tvCreditRedeemBalance.setText(formattedCreditBalance);
                creditRedeemBalanceWrapper.setVisibility(VISIBLE);
            }else{
                creditRedeemBalanceWrapper.setVisibility(GONE);
            }
        } else {
            creditRedeemBalanceWrapper.setVisibility(GONE);
        }

        // The comment text and its divider appear together, only for a non-null, non-empty bill
        // note.
        if (openBillReceipt.getBillNote()!= null && !openBillReceipt.getBillNote().isEmpty()){
            String comment = openBillReceipt.getBillNote();
            tvReceiptComment.setText(comment);
            receiptCommentDivider.setVisibility(VISIBLE);
            receiptCommentWrapper.setVisibility(VISIBLE);
        } else {
            receiptCommentDivider.setVisibility(GONE);
            receiptCommentWrapper.setVisibility(GONE);
        }

        // A KOT number takes priority over the order number. The KOT label is concatenated with no
        // space, while the order label gets one.
        if (openBillReceipt.getKotNumber() != null && !openBillReceipt.getKotNumber().isEmpty()){
            String kotText = context.getString(R.string.dranetia_receipt_info_kot) + openBillReceipt.getKotNumber();
            orderNo.setText(kotText);
            orderNo.setVisibility(VISIBLE);
        }else if (openBillReceipt.getOrderNumber() != null && !openBillReceipt.getOrderNumber().isEmpty()) {
            String orderNoText = context.getResources().getString(R.string.open_bill_receipt_adapter_order_no) + " " + openBillReceipt.getOrderNumber();
            orderNo.setText(orderNoText);
            orderNo.setVisibility(VISIBLE);
        } else {
            orderNo.setVisibility(GONE);
        }

        // An e-commerce reference shows as "label: ref", with " | " and the channel name appended
        // when a channel name exists. When getDataTable returns 0, this also hides the invoice
        // number row set above.
        if (!openBillReceipt.getEComReferenceNumber().isEmpty()) {
            if (!openBillReceipt.getEComOrderChannelName().isEmpty()){
                String orderRefText = context.getResources().getString(R.string.open_bill_receipt_adapter_ecommerce_order_ref) +": "+openBillReceipt.getEComReferenceNumber() + " | "+ openBillReceipt.getEComOrderChannelName();
                orderRef.setText(orderRefText);
            }else {
                String orderRefText = context.getResources().getString(R.string.open_bill_receipt_adapter_ecommerce_order_ref) +": "+openBillReceipt.getEComReferenceNumber();
                orderRef.setText(orderRefText);
            }
            orderRef.setVisibility(View.VISIBLE);
            if (openBillReceipt.getDataTable() ==0){
                tvInvoiceNum.setVisibility(View.GONE);
            }
        } else {
            orderRef.setVisibility(View.GONE);
        }

        // KOT print records are looked up by the main invoice number to build the resend list.
        showKOTPrinterTargetList(openBillReceipt.getMainInvoiceNumber());


        // Only past receipts look up cash refund and credit note records for their invoice number.
        // The refund section is shown only when that list is non-empty.
        if (billType == PAST_RECEIPT){
            List<CashRefundCreditNote> list = DataBase2.getCRCNByInvoiceNumber(openBillReceipt.getMainInvoiceNumber());
            refundDetailsWrapper.setVisibility(list.isEmpty() ? GONE : VISIBLE);
            if (!list.isEmpty()) initRefundAdapter(list);
        } else {
            refundDetailsWrapper.setVisibility(GONE);
        }

        initTips();
    }

    /**
     * Switches the column visibility, then rebuilds the item adapter from the current receipt and
     * refreshes the tax adapter. A receipt must already be set, since the item adapter is built
     * from openBillReceipt.
     */
    public void dualPriceStateChange(boolean isDualPricingOn) {
        if (isDualPricingOn) showDualPricing();
        else hideDualPricing();
        showPastReceiptItemList(openBillReceipt);
        if (taxRecyclerAdapter != null) taxRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the line discount list from the regular and dual-price summaries together with the
     * dual pricing flag. An empty regular list hides the wrapper even if the dual-price list has
     * entries.
     */
    private void initLineDiscountAdapter(List<Discount1> list, List<Discount1> dualPriceList) {
        if (list.isEmpty()) {
            totalLineDiscountWrapper.setVisibility(View.GONE);
        } else {
            lineDiscountPlanRecyclerAdapter = new LineDiscountRecyclerAdapter(context, list, dualPriceList, dualPriceEnableStatus);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rvLineDiscountPlan.setLayoutManager(layoutManager);
            rvLineDiscountPlan.setItemAnimator(new DefaultItemAnimator());
            rvLineDiscountPlan.setHasFixedSize(true);
            rvLineDiscountPlan.setAdapter(lineDiscountPlanRecyclerAdapter);
            totalLineDiscountWrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors initLineDiscountAdapter for the raw receipt discount lists. The adapter is kept in a
     * field so the dual pricing methods can switch its columns.
     */
    private void initReceiptDiscountAdapter(List<Discount1> list, List<Discount1> dualPriceList) {
        if (list.isEmpty()) {
            totalReceiptDiscountWrapper.setVisibility(View.GONE);
        } else {
            receiptDiscountRecyclerAdapter = new ReceiptDiscountRecyclerAdapter(context, list, dualPriceList, dualPriceEnableStatus);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rvReceiptDiscountPlan.setLayoutManager(layoutManager);
            rvReceiptDiscountPlan.setItemAnimator(new DefaultItemAnimator());
            rvReceiptDiscountPlan.setHasFixedSize(true);
            rvReceiptDiscountPlan.setAdapter(receiptDiscountRecyclerAdapter);
            totalReceiptDiscountWrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists the receipt's advance payments. init calls it only after checking that the list is
     * non-empty.
     */
    private void initAdvancePaymentsAdapter() {
        AdvancePaymentRecyclerAdapter adapter = new AdvancePaymentRecyclerAdapter(openBillReceipt.getAdvancePaymentList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        advancePaymentListView.setLayoutManager(layoutManager);
        advancePaymentListView.setItemAnimator(new DefaultItemAnimator());
        advancePaymentListView.setHasFixedSize(true);
        advancePaymentListView.setAdapter(adapter);
    }

    /**
     * Shows the refund and credit note records found for a past receipt's invoice number.
     */
    private void initRefundAdapter(List<CashRefundCreditNote> data) {
        CRCNRecyclerAdapter adapter = new CRCNRecyclerAdapter(data);
        rvRefundList.setLayoutManager(new LinearLayoutManager(context));
        rvRefundList.setAdapter(adapter);
    }

    /**
     * Builds the tip list from the receipt's tip transactions, converted to two-column rows, and
     * hides the tip section when there are none. init calls it last, and updateTipsOnView reruns
     * it.
     */
    private void initTips(){
        if (!openBillReceipt.getTipTransactionList().isEmpty()) {
            List<CommonTwoColumnDataModel> list = DataModelConverter.convertToMyDataModelList(context, openBillReceipt.getTipTransactionList());
            CommonTwoColumnRecyclerAdapter adapter = new CommonTwoColumnRecyclerAdapter(list);
            rvTips.setLayoutManager(new LinearLayoutManager(context));
            rvTips.setAdapter(adapter);
            tipWrapper.setVisibility(View.VISIBLE);
        } else {
            tipWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Switches this view to refund mode for one cash refund or credit note; a null record leaves
     * every view unchanged. It hides the receipt-only sections and dual columns, swaps in the
     * refund item adapter, and fills the refund total, payment methods and reason.
     */
    public void setCreditNoteCashRefund(CashRefundCreditNote data) {
        if (data != null) {

            String formattedTotal = Utility.getDecimalPlaceString(decimalPlace, data.getTotal());
            invoice_total.setText(formattedTotal);
            txt_currency.setText(currency);

            String resItem = this.context.getString(R.string.dranetia_receipt_info_in_item);
            tvItemName.setText(resItem);
            // Refund mode hides both total headers and the dual columns and right-aligns the
            // quantity header. init sets the item header text and centering back when a receipt is
            // shown again.
            tvTotalValueHeader.setVisibility(View.GONE);
            dualTotalValueHeader.setVisibility(GONE);
            hideDualPricingForCRCN();
            tvQty.setGravity(Gravity.RIGHT);

            CreditNoteCashRefundItemAdapter1 creditNoteCashRefundItemAdapter = new CreditNoteCashRefundItemAdapter1(data.getReceiptItemList(), this.context);
            rv_past_receipt_items.setLayoutManager(new LinearLayoutManager(this.context));
            rv_past_receipt_items.setAdapter(creditNoteCashRefundItemAdapter);

            if (data.getTerminal() != null){
                String posText = context.getString(R.string.dranetia_receipt_info_common_layout_past_receipt_pos) + ": " + data.getTerminal().getTerminal_name();
                tvPos.setText(posText);
                tvPos.setVisibility(VISIBLE);
            }else {
                tvPos.setVisibility(GONE);
            }

            String userText = this.context.getString(R.string.dranetia_receipt_info_inv_cashier) + ": " + data.getUser();
            cashier.setText(userText);

            Customer1 customer = data.getCustomer();

            // The customer name follows the same rule as in init: first name, plus the last name
            // only when it is non-empty.
            if(customer == null) txtCustomer.setVisibility(GONE);
            else {
                if (customer.getCustomerFirstName().isEmpty() && customer.getCustomerLastName().isEmpty()) { txtCustomer.setVisibility(GONE); }
                else {
                    txtCustomer.setVisibility(VISIBLE);
                    txtCustomer.setText(String.format("%s: %s%s", this.context.getString(R.string.dranetia_receipt_info_cust_name),
                            customer.getCustomerFirstName(),
                            !customer.getCustomerLastName().isEmpty() ? " " + customer.getCustomerLastName() : ""));
                }
            }

            order_type.setVisibility(GONE);
            String dateText = this.context.getString(R.string.dranetia_receipt_info_date) + ": " + Utility.formatDate("yyyy-MM-dd HH:mm:ss", ProfileData.getInstance().getDateTimeFormat(), data.getDateTime());
            date.setText(dateText);

            // Address, phone and outstanding use the same rules as in init.
            String address = "";
            String city = "";
            if (customer.getAddress() != null && !customer.getAddress().isEmpty() ) { address = customer.getAddress(); }
            if (customer.getCity() != null && !customer.getCity().isEmpty() ) { city = customer.getCity(); }

            if (!address.isEmpty() && !city.isEmpty()){
                tvCustomerAddress.setText(context.getString(R.string.dranetia_receipt_info_pro_address) + ": " + customer.getAddress() + ", " + customer.getCity());
            } else if (!address.isEmpty()) {
                tvCustomerAddress.setText(context.getString(R.string.dranetia_receipt_info_pro_address) + ": " + customer.getAddress());
            } else if (!city.isEmpty()) {
                tvCustomerAddress.setText(context.getString(R.string.dranetia_receipt_info_pro_address) + ": " + customer.getCity());
            } else {
                tvCustomerAddress.setVisibility(GONE);
            }

            if (customer != null && !customer.getPhone().isEmpty() && !customer.getPhone().equals("xxxx-xxxxxxx") ){
                tvCustomerPhone.setText(context.getString(R.string.dranetia_receipt_info_cus_phone) + ": " + customer.getPhone());
                tvCustomerPhone.setVisibility(VISIBLE);
            } else {
                tvCustomerPhone.setVisibility(GONE);
            }

            if (customer.getCustomerOutstanding() != 0){
                tvCustomerOutstanding.setText(context.getString(R.string.dranetia_receipt_info_cr_outstanding) + ": " + Utility.getDecimalPlaceString(decimalPlace, customer.getCustomerOutstanding()));
            }
            tvCustomerOutstanding.setVisibility(GONE);

            // These rows belong to receipt mode and are hidden for refunds, while the payment type
            // row is forced visible.
            otherstaffTextView.setVisibility(GONE);
            sub_total_wrapper.setVisibility(GONE);
            grandTotalDiv.setVisibility(GONE);
            payment_type_wrapper.setVisibility(VISIBLE);
            tvInvoiceNum.setVisibility(GONE);
            order_type.setVisibility(View.GONE);
            orderNo.setVisibility(GONE);

            // Swaps the receipt summary for the refund amount block and shows the record's total
            // as the refund amount.
            uniquePastReceiptWrapper.setVisibility(GONE);
            refundAmountWrapper.setVisibility(VISIBLE);
            checkIn.setVisibility(GONE);
            checkOut.setVisibility(GONE);
            String refundAmountText = Utility.getDecimalPlaceString(decimalPlace, data.getTotal());
            tvRefundAmountValue.setText(refundAmountText);

            // Payment method names and amounts are joined with newlines placed only between
            // entries, so two methods give "A\nB" with no trailing line. The section is hidden
            // when the list is null or empty.
            if (data.getCrcnPaymentMethodList() != null && !data.getCrcnPaymentMethodList().isEmpty()) {
                uniqueCrCnWrapper.setVisibility(View.VISIBLE);
                String totalText = Utility.getDecimalPlaceString(decimalPlace, data.getTotal());
                tvCrCnTotalValue.setText(totalText);
                StringBuilder paymentMethodName = new StringBuilder();
                StringBuilder paymentMethodValue = new StringBuilder();
                String separator = "";
                for (CRCNPaymentMethod methodSelection : data.getCrcnPaymentMethodList()) {
                    paymentMethodName.append(separator).append(methodSelection.getPaymentMethodName());
                    paymentMethodValue.append(separator).append(Utility.getDecimalPlaceString(decimalPlace, methodSelection.getPaymentMethodAmount()));
                    separator = "\n";
                }
                tvCrCnPaymentMethodTypeText.setText(paymentMethodName.toString());
                tvCrCnPaymentMethodValue.setText(paymentMethodValue.toString());
            }else{
                uniqueCrCnWrapper.setVisibility(GONE);
            }

            // Customer TIN and VAT rows are set only when fiscalization is enabled for this
            // database. Otherwise they keep the visibility they already had.
            if (SPFeatures.getInstance().isEnableFiscalization(dataBase)) {
                if (data.getCustomer().getCustomerTIN() != null && !data.getCustomer().getCustomerTIN().isEmpty()) {
                    String custTINText = this.context.getString(R.string.common_layout_past_receipt_customer_tin) + ": " + data.getCustomer().getCustomerTIN();
                    customerTIN.setText(custTINText);
                    customerTIN.setVisibility(View.VISIBLE);
                } else {
                    customerTIN.setVisibility(View.GONE);
                }
                if (data.getCustomer().getCustomerVAT() != null && !data.getCustomer().getCustomerVAT().isEmpty()) {
                    String custVATText = this.context.getString(R.string.common_layout_past_receipt_customer_vat) + ": " + data.getCustomer().getCustomerVAT();
                    customerVAT.setText(custVATText);
                    customerVAT.setVisibility(View.VISIBLE);
                } else {
                    customerVAT.setVisibility(View.GONE);
                }
            }
            // The reason label depends on the record type: CN uses the credit note label, and any
            // other type uses the cash refund label.
            if (data.getCrcnReason() != null && !data.getCrcnReason().isEmpty()) {
                String creditNoteReasonText =
                        data.getType().equals("CN")
                                ? this.context.getString(R.string.common_layout_past_receipt_credit_note_reason)
                                : this.context.getString(R.string.common_layout_past_receipt_cash_refund_reason);
                creditNoteReasonText = creditNoteReasonText + ": " + data.getCrcnReason();
                creditNoteReason.setText(creditNoteReasonText);
                creditNoteReason.setVisibility(View.VISIBLE);
            } else {
                creditNoteReason.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Created by init only when tax results exist. dualPriceStateChange refreshes it when it is
     * non-null.
     */
    private TaxRecyclerAdapter taxRecyclerAdapter;

    /**
     * Shows the stored KOT print records for the invoice with a resend action. The section appears
     * only when at least one record exists, the bill is not a past receipt, and the pick-me order
     * status is not 3; otherwise it is hidden.
     */
    private void showKOTPrinterTargetList(String invoiceNumber) {
        List<KOTPrinterText> kotPrinterList = dataBase.getKOTPrinterListByInvoiceNumber(invoiceNumber);
        Log.d(TAG, "_showKOTPrinterTextList_ " + kotPrinterList.size());
        if ( !kotPrinterList.isEmpty() && (billType != PAST_RECEIPT) && openBillReceipt.getPickMeOrderStatus() != 3){
            kot_target_resend_wrapper.setVisibility(View.VISIBLE);

            // The adapter is subclassed inline so resend can use this view's database, context and
            // invoice number.
            KOTPrintTextAdapter adapter = new KOTPrintTextAdapter(kotPrinterList, context, Constant.OPEN_BILL_DIALOG) {
                @Override
                public void resend(KOTPrinterText kotPrinterText, View view) {
                    // Each resend writes a KOT_RESEND log entry with the current user and invoice
                    // number before any printing is attempted.
                    DraneTiaLog log = new DraneTiaLog();
                    log.setDateTime(Utility.getDateTime());
                    log.setUser(ProfileData.getInstance().getUser().getUserName());
                    log.setKey1(invoiceNumber);
                    log.setType("KOT_RESEND");
                    log.setLog("DraneTiaReceiptInfo");
                    DraneTiaReceiptInfo.this.dataBase.insertLog(log);

                    KOTReceiptJSON kotReceiptJSON = new KOTReceiptJSON();
                    // The stored KOT bill string is turned back into printer jobs for the record's
                    // printer. When that yields no jobs, nothing is sent and no dialog is shown.
                    List<ExternalPrinterAdapter> external_printer = kotReceiptJSON.kotJSONToReceipt(kotPrinterText.getPrinterId(),kotPrinterText.getKotBillString(), DraneTiaReceiptInfo.this.dataBase);
                    if (!external_printer.isEmpty()){
                        DraneTiaProgressDialog progressDialog = new DraneTiaProgressDialog(DraneTiaReceiptInfo.this.context,"");
                        progressDialog.show();
                        MakeKOTReceiptKT makeKOTReceiptKT = new MakeKOTReceiptKT(DraneTiaReceiptInfo.this.context, DraneTiaReceiptInfo.this.dataBase, external_printer, MakeKOTReceiptKT.OrderStatus.DEFAULT, kotPrinterText.getId(),"RESEND_FROM_PRINTER_LOG");
                        // When every KOT job has finished, the button is re-enabled, the dialog is
                        // dismissed, and the list is reloaded from the database so the adapter
                        // shows the updated records.
                        makeKOTReceiptKT.setAllKOTFinishedListener(new MakeKOTReceiptKT.AllKOTFinishedListener() {
                            @Override
                            public void onFinished() {
                                view.setEnabled(true);
                                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                                List<KOTPrinterText> kotPrinterListRef = DraneTiaReceiptInfo.this.dataBase.getKOTPrinterListByInvoiceNumber(invoiceNumber);
                                setKotPrinterTextList(kotPrinterListRef);
                                notifyDataSetChanged();
                            }
                        });
                        // Sending starts only after the finish listener is attached, and the
                        // progress dialog stays up until onFinished runs.
                        makeKOTReceiptKT.sendKOTData();
                    }
                }
            };
            kot_target_recyclerview.setLayoutManager(new LinearLayoutManager(context));
            kot_target_recyclerview.setAdapter(adapter);
        } else {
            kot_target_resend_wrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Main entry point for showing a receipt. It stores the receipt and bill type, reads the
     * current dual pricing flag, runs init, and then applies the column mode. init must run first
     * because it creates the discount adapters that the dual pricing methods update.
     */
    public void setReceipt(OpenBillReceipt openBillReceipt, int billType) {
        this.openBillReceipt = openBillReceipt;
        this.billType = billType;
        dualPriceEnableStatus = ReceiptDynamicData.getInstance().getDualPricingEnable();
        init();
        // Past receipts, customer orders and KOT bills follow the dual pricing flag, where 1 shows
        // both columns. Any other bill type always hides them.
        if (billType == PAST_RECEIPT){
            if ( dualPriceEnableStatus == 1) showDualPricing();
            else hideDualPricing();
        }else if (billType == CUSTOMER_ORDER || billType == KOT){
            if ( dualPriceEnableStatus == 1) showDualPricing();
            else hideDualPricing();
        }else {
            hideDualPricing();
        }
    }

    /**
     * Rebuilds the tip list from the current receipt. It reads openBillReceipt, so setReceipt must
     * have been called first.
     */
    public void updateTipsOnView() {
        initTips();
    }

    /**
     * Creates a fresh adapter and layout manager on every call instead of updating the existing
     * adapter.
     */
    private void showPastReceiptItemList(Receipt1 receipt1) {
        PastReceiptItemAdapter1 adapter = new PastReceiptItemAdapter1(receipt1, context);
        rv_past_receipt_items.setLayoutManager(new LinearLayoutManager(context));
        rv_past_receipt_items.setAdapter(adapter);
    }

    /**
     * Walks down the ContextWrapper chain until it reaches an Activity or a context that is not a
     * wrapper, and returns it. For example, a theme wrapper around an Activity yields the
     * Activity, and a context that is not a wrapper is returned unchanged.
     */
    public Context unwrap(Context context){
        while (!(context instanceof Activity) && context instanceof ContextWrapper){
            context = ((ContextWrapper)context).getBaseContext();

        }
        return context;
    }

    /**
     * Single-column mode. It hides every dual value and header, re-shows the single subtotal,
     * grand total and header, and tells both discount adapters to show discounts without the dual
     * column.
     */
    public void hideDualPricing(){
        dualGrossTotal.setVisibility(GONE);
        dualSubTotal.setVisibility(GONE);
        dualGrandTotalValue.setVisibility(GONE);
        dualTotalValueHeader.setVisibility(GONE);
        tvTotalValueHeader.setVisibility(View.VISIBLE);
        sub_total.setVisibility(View.VISIBLE);
        tvGrandTotalValue.setVisibility(View.VISIBLE);
        if (lineDiscountPlanRecyclerAdapter != null) lineDiscountPlanRecyclerAdapter.setVisibilityDiscount(true);
        if (receiptDiscountRecyclerAdapter != null) receiptDiscountRecyclerAdapter.setVisibilityDiscount(true);

        if (lineDiscountPlanRecyclerAdapter != null) {
            lineDiscountPlanRecyclerAdapter.setVisibilityDualPricing(false);
        }
        if (receiptDiscountRecyclerAdapter != null) {
            receiptDiscountRecyclerAdapter.setVisibilityDualPricing(false);
        }
        dualExtraSpace.setVisibility(GONE);
        totalWrapperDualPrice.setVisibility(GONE);
    }

    /**
     * Refund-mode variant that also hides the single total header. Unlike hideDualPricing, it
     * leaves the subtotal, the grand total and the adapters' discount visibility untouched.
     */
    public void hideDualPricingForCRCN(){
        dualGrossTotal.setVisibility(GONE);
        dualSubTotal.setVisibility(GONE);
        dualGrandTotalValue.setVisibility(GONE);
        dualTotalValueHeader.setVisibility(GONE);
        tvTotalValueHeader.setVisibility(View.GONE);

        if (lineDiscountPlanRecyclerAdapter != null) {
            lineDiscountPlanRecyclerAdapter.setVisibilityDualPricing(false);
        }
        if (receiptDiscountRecyclerAdapter != null) {
            receiptDiscountRecyclerAdapter.setVisibilityDualPricing(false);
        }
        dualExtraSpace.setVisibility(GONE);
        totalWrapperDualPrice.setVisibility(GONE);
    }

    /**
     * Picks one of three layouts from the saved card and cash flags. Cash on with card off shows
     * only the dual (cash) columns and hides the single subtotal, grand total, header and adapter
     * discounts. Card on with cash off shows only the single columns. Both on or both off shows
     * both columns plus the extra spacer.
     */
    public void showDualPricing(){
        if (!SharedPref.getDualPricingCardStatus(context) && SharedPref.getDualPricingCashStatus(context)){
            dualGrossTotal.setVisibility(View.VISIBLE);
            dualSubTotal.setVisibility(View.VISIBLE);
            dualGrandTotalValue.setVisibility(View.VISIBLE);
            dualTotalValueHeader.setVisibility(View.VISIBLE);

            if (lineDiscountPlanRecyclerAdapter != null) {
                lineDiscountPlanRecyclerAdapter.setVisibilityDualPricing(true);
            }
            if (lineDiscountPlanRecyclerAdapter != null) {
                lineDiscountPlanRecyclerAdapter.setVisibilityDiscount(false);
            }

            if (receiptDiscountRecyclerAdapter != null) {
                receiptDiscountRecyclerAdapter.setVisibilityDualPricing(true);
            }
            dualExtraSpace.setVisibility(GONE);
            totalWrapperDualPrice.setVisibility(View.VISIBLE);

            sub_total.setVisibility(GONE);
            tvGrandTotalValue.setVisibility(GONE);
            tvTotalValueHeader.setVisibility(GONE);
            if (receiptDiscountRecyclerAdapter != null) {
                receiptDiscountRecyclerAdapter.setVisibilityDiscount(false);
            }
            grandTotalTextView.setText(R.string.common_layout_past_receipt_net_total);
        } else if (SharedPref.getDualPricingCardStatus(context) && !SharedPref.getDualPricingCashStatus(context)){
            dualGrossTotal.setVisibility(GONE);
            dualSubTotal.setVisibility(GONE);
            dualGrandTotalValue.setVisibility(GONE);
            dualTotalValueHeader.setVisibility(GONE);

            if (lineDiscountPlanRecyclerAdapter != null) {
                lineDiscountPlanRecyclerAdapter.setVisibilityDualPricing(false);
            }
            if (lineDiscountPlanRecyclerAdapter != null) {
                lineDiscountPlanRecyclerAdapter.setVisibilityDiscount(true);
            }

            if (receiptDiscountRecyclerAdapter != null) {
                receiptDiscountRecyclerAdapter.setVisibilityDualPricing(false);
            }
            dualExtraSpace.setVisibility(GONE);
            totalWrapperDualPrice.setVisibility(GONE);

            sub_total.setVisibility(View.VISIBLE);
            tvGrandTotalValue.setVisibility(View.VISIBLE);
            tvTotalValueHeader.setVisibility(View.VISIBLE);
            if (receiptDiscountRecyclerAdapter != null) {
                receiptDiscountRecyclerAdapter.setVisibilityDiscount(true);
            }
            grandTotalTextView.setText(R.string.common_layout_past_receipt_net_total);
        }else {
            dualGrossTotal.setVisibility(View.VISIBLE);
            dualSubTotal.setVisibility(View.VISIBLE);
            dualGrandTotalValue.setVisibility(View.VISIBLE);
            dualTotalValueHeader.setVisibility(View.VISIBLE);

            if (lineDiscountPlanRecyclerAdapter != null) {
                lineDiscountPlanRecyclerAdapter.setVisibilityDualPricing(true);
            }

            if (receiptDiscountRecyclerAdapter != null) {
                receiptDiscountRecyclerAdapter.setVisibilityDualPricing(true);
            }
            dualExtraSpace.setVisibility(View.VISIBLE);
            totalWrapperDualPrice.setVisibility(View.VISIBLE);
            sub_total.setVisibility(View.VISIBLE);
            tvGrandTotalValue.setVisibility(View.VISIBLE);
            if (lineDiscountPlanRecyclerAdapter != null) lineDiscountPlanRecyclerAdapter.setVisibilityDiscount(true);
            if (receiptDiscountRecyclerAdapter != null) receiptDiscountRecyclerAdapter.setVisibilityDiscount(true);

            tvTotalValueHeader.setVisibility(View.VISIBLE);

            grandTotalTextView.setText(R.string.common_layout_past_receipt_net_total);
        }

    }

    //Field initialization
    private void initViews() {
        // Looks up every child of the inflated layout. It must run before init, which uses these
        // fields directly.
        invoice_total = findViewById(R.id.invoice_total);
        txt_currency = findViewById(R.id.currency);
        cashier = findViewById(R.id.cashier);
        txtCustomer = findViewById(R.id.customer);
        order_type = findViewById(R.id.order_type);
        date = findViewById(R.id.date);
        rv_past_receipt_items = findViewById(R.id.rv_past_receipt_items);
        sub_total = findViewById(R.id.sub_total);
        dualSubTotal = findViewById(R.id.dual_sub_total);
        grossTotalWrapper = findViewById(R.id.gross_total_wrapper);
        grossTotal =  findViewById(R.id.gross_total);
        dualGrossTotal = findViewById(R.id.dual_gross_total);
        sub_total_wrapper = findViewById(R.id.sub_total_wrapper);
        grandTotalDiv = findViewById(R.id.grand_total_div);
        payment_type_wrapper = findViewById(R.id.payment_type_wrapper);
        payment_type_text = findViewById(R.id.payment_type_text);
        payment_value = findViewById(R.id.payment_value);
        otherstaffTextView = findViewById(R.id.other_staff);
        checkOut = findViewById(R.id.checkOut);
        checkIn = findViewById(R.id.checkIn);
        due_date_time = findViewById(R.id.due_date_time);
        customerTIN = findViewById(R.id.customerTIN);
        customerVAT = findViewById(R.id.customerVAT);
        creditNoteReason = findViewById(R.id.creditNoteReason);
        include_charge_wrapper = findViewById(R.id.include_charge_wrapper);
        include_charge_text = findViewById(R.id.include_charge_text);
        include_charge = findViewById(R.id.include_charge);
        tvPos = findViewById(R.id.tvPos);
        tvCustomerAddress = findViewById(R.id.tvCustomerAddress);
        tvCustomerPhone = findViewById(R.id.tvCustomerPhone);
        tvCustomerOutstanding = findViewById(R.id.tvCustomerOutstanding);
        tvInvoiceNum = findViewById(R.id.invoice_id);
        discountDivider = findViewById(R.id.discount_divider);
        totalLineDiscountWrapper = findViewById(R.id.total_line_discount_wrapper);
        totalReceiptDiscountWrapper = findViewById(R.id.total_receipt_discount_wrapper);
        tvNumOfProduct = findViewById(R.id.tvNumOfProduct);
        tvQuantity = findViewById(R.id.tvQuantity);
        tvGrandTotalValue = findViewById(R.id.tv_grand_total_value);
        dualGrandTotalValue = findViewById(R.id.dual_grand_total_value);
        tvPointEarnedValue = findViewById(R.id.tv_point_earned_value);
        tvCreditRedeemBalance = findViewById(R.id.tv_credit_redeem_balance);
        tvAvailablePointBalanceValue = findViewById(R.id.tv_available_point_balance_value);
        loyaltyPointDetailWrapper = findViewById(R.id.loyaltyPointDetailWrapper);
        creditRedeemBalanceWrapper = findViewById(R.id.creditRedeemBalanceWrapper);
        receiptCommentWrapper = findViewById(R.id.receiptCommentWrapper);
        tvReceiptComment = findViewById(R.id.tvReceiptComment);
        receiptCommentDivider = findViewById(R.id.receiptCommentDivider);
        taxChargeDivider = findViewById(R.id.taxChargeDivider);
        rvTax = findViewById(R.id.rv_tax);
        orderNo = findViewById(R.id.order_no);
        // The order number and reference rows start hidden until init finds data for them.
        orderNo.setVisibility(View.GONE);
        orderRef = findViewById(R.id.order_ref);
        orderRef.setVisibility(View.GONE);
        tvTotalValueHeader = findViewById(R.id.tv_total_val);
        dualTotalValueHeader = findViewById(R.id.dual_total_val);
        tvItemName = findViewById(R.id.tv_item_name);
        tvQty = findViewById(R.id.tv_qty);
        uniquePastReceiptWrapper = findViewById(R.id.unique_past_receipt_wrapper);
        refundAmountWrapper = findViewById(R.id.refund_amount_wrapper);
        tvRefundAmountValue = findViewById(R.id.tvRefundAmountValue);
        paymentInfoLinearLayout = findViewById(R.id.payment_info_layout);
        advancePaymentListView = findViewById(R.id.advance_payment_listview);
        dueAmountValueTextView = findViewById(R.id.due_amount_value);
        dueAmountLinerarLayout = findViewById(R.id.due_amount_wrapper);
        kot_target_resend_wrapper = findViewById(R.id.kot_target_resend_wrapper);
        kot_target_recyclerview = findViewById(R.id.kot_target_recyclerview);
        refundDetailsWrapper = findViewById(R.id.refund_details_wrapper);
        rvRefundList = findViewById(R.id.rv_refund_list);
        tipWrapper = findViewById(R.id.tip_wrapper);
        rvTips = findViewById(R.id.rv_tips);
        cashReceivedChangeInfoLayoutWrapper = findViewById(R.id.cash_received_change_info_layout_wrapper);
        advancePaymentInfoWrapper = findViewById(R.id.advance_payment_info_wrapper);
        uniqueCrCnWrapper = findViewById(R.id.unique_cr_cn_wrapper);
        tvCrCnPaymentMethodTypeText = findViewById(R.id.cr_cn_payment_method_type_text);
        tvCrCnPaymentMethodValue = findViewById(R.id.cr_cn_payment_method_value);
        tvCrCnTotalValue = findViewById(R.id.tv_total_value);
        dualExtraSpace = findViewById(R.id.dual_extra_space);
        cashTotalReceiptDiscountWrapper = findViewById(R.id.cash_total_receipt_discount_wrapper);
        cashTotalReceiptDiscountValue = findViewById(R.id.cashTotalReceiptDiscountValue);
        totalWrapperDualPrice = findViewById(R.id.total_wrapper_dual_price);
        totalValue = findViewById(R.id.total_value);
        grandTotalTextView = findViewById(R.id.grand_total_text);
        paxCount = findViewById(R.id.paxCount);
        rvReceiptDiscountPlan = findViewById(R.id.rv_receipt_discount_plan);
        rvLineDiscountPlan = findViewById(R.id.rv_line_discount_plan);
        rv_payments = findViewById(R.id.rv_payments);
    }
}
