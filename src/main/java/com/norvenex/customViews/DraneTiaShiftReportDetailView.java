/*
 * Renders a shift or cash-management report as a scrollable set of labelled amounts and
 * payment-type breakdown cards. The constructor inflates the layout and binds every child view
 * once. One of the setData overloads then wraps the input in a ShiftReportDataMapper, stores the
 * permission flag (and, in one overload, the report type), and runs changeUIWithPermission and
 * init in an order that differs per overload. init reads each figure from the mapper, formats it
 * with the profile's decimal places, and shows or hides rows using zero, empty, feature and
 * dual-pricing checks; paymentTypeWise turns each name-to-amount map into inflated rows. The
 * permission flag and reportType are state shared by all of these visibility passes, so whichever
 * pass runs last decides a wrapper's final state.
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
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvenex.DTOs.ShiftReportsDTO;
import com.norvenex.adapter.DayEndAdapter;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.models.CashManagementReport;
import com.norvenex.models.Feature;
import com.norvenex.models.ShiftReportDataMapper;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

/**
 * Extends ScrollView so a long report scrolls as one unit; its only constructor takes an
 * AttributeSet, so it is built by layout inflation from XML.
 */
public class DraneTiaShiftReportDetailView extends ScrollView {

    private static final String TAG = "ShiftReportDetailView";

    /**
     * Value views filled by init; each stays null until initViews runs in the constructor, and a
     * view id missing from the layout leaves its field null, which fails later at setText.
     */
    private TextView txtUserTextView, txtShiftOpenTimeTextView, staringCashTextView,
            cashPaymentTextView, expCashAmountDrawerTextView,
            voucherSaleCashPaymentTextView,
            cashRefundTextView, netSaleTextView, cashAdvancePaymentTextView,
            paidInTextView, paidOutTextView, cashCreditSettlementTextView, includeTaxesTextView,
            cashOwnedTextView,
            grossSaleTextView, refundsTextView, discountTextView, creditNoteTextView, shiftNumberTextView,
            shiftOpenUserTextView, shiftCloseUserTextView, shiftCloseTimeTextView,
            fixedChargeTextView;
    private TextView taxesTextView, creditTopUpTextView, total_cash_discount;
    private LinearLayout paymentTypeWrapperLinearLayout, paymentTypeWiseRefundWrapperLinearLayout, paymentTypeWiseAdvanceWrapperLinearLayout, paymentTypeVoucherSaleWrapperLinearLayout;
    private LinearLayout payment_type_cash_discount_wrapper;
    private LinearLayout creditTopUpWrapperLinearLayout;
    private LinearLayout fixedChargeWrapperLinearLayout, taxWrapperLinearLayout, includeTaxWrapperLinearLayout;
    private LinearLayout chargesLinearLayout, shiftNumberLinearLayout, shiftOpenWrapperLinearLayout,
            shiftCloseWrapperLinearLayout, paymentTypeCreditSettlementLinearLayout, voucherCashSaleWrapperLinearLayout;
    private LinearLayout total_cash_discount_wrapper;
    private CardView paymentTypeWiseAdvanceWrapperCardView, paymentTypeWiseRefundWrapperCardView,
            salesSummeryDetailsWrapper, chargesWrapperCardView, paymentTypeWiseSaleWrapperCardView, paymentTypeWiseVoucherSaleWrapperCardView,
            paymentTypeCreditSettlementWrapperCardView;

    private CardView payment_type_wise_cash_discount_wrapper;

    private LinearLayout cashDrawerPermissionWrapperLinearLayout;

    /**
     * Holds the Activity found by unwrap, or the last context reached if no Activity exists; init
     * casts it to BaseActivity and paymentTypeWise inflates rows with it.
     */
    private final Context context;
    private DataBase dataBase;
    private ShiftReportDataMapper shiftReportDataMapper;

    /**
     * Set by every setData overload; it decides the sales summary, cash drawer permission rows
     * and, through showSectionCards, every non-empty breakdown card.
     */
    private boolean hasAccessViewShiftReportDetails = false;
    private CardView cashDrawerDetailsWrapperCardView;

    /**
     * Defaults to 1, so the two overloads that take no report type keep the shift number, shift
     * open/close rows, cash drawer card and credit settlement card eligible to show.
     */
    private int reportType = 1;

    public DraneTiaShiftReportDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates straight into this ScrollView, so the layout's root becomes this view's only
        // child and findViewById in initViews can search it.
        inflater.inflate(R.layout.shift_report_detail_layout, this);
        this.context = unwrap(context);

        // The typed array is obtained and then released in the finally block, so it is recycled
        // even if initViews throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                dranetia.shreyans.R.styleable.draneTiaCart, 0, 0);

        try {
            initViews();
        } finally {
            a.recycle();
        }
    }

    /**
     * Runs the permission pass first and init second, so init's data checks (empty users, empty
     * shift number) get the last word on the shift rows.
     */
    public void setData(ShiftReportsDTO shiftReportsDTO, boolean needToUseAccessValue) {
        shiftReportDataMapper = new ShiftReportDataMapper(shiftReportsDTO);
        hasAccessViewShiftReportDetails = needToUseAccessValue;
        changeUIWithPermission();
        init();
    }

    public void setData(CashManagementReport cashManagementReport, DayEndAdapter dayEndAdapter, boolean needToUseAccessValue) {
        shiftReportDataMapper = new ShiftReportDataMapper(cashManagementReport, dayEndAdapter);
        hasAccessViewShiftReportDetails = needToUseAccessValue;
        changeUIWithPermission();
        init();
    }

    /**
     * Unlike the other overloads, init runs before changeUIWithPermission here, so the permission
     * and reportType pass overrides init's data-driven visibility of the shift number, open and
     * close rows.
     */
    public void setData(CashManagementReport cashManagementReport, DayEndAdapter dayEndAdapter, boolean needToUseAccessValue, int reportType) {
        shiftReportDataMapper = new ShiftReportDataMapper(cashManagementReport, dayEndAdapter);
        hasAccessViewShiftReportDetails = needToUseAccessValue;
        this.reportType = reportType;
        init();
        changeUIWithPermission();
    }

    /**
     * shiftCloseWrapperLinearLayout is set twice: first from the permission flag, then from
     * reportType. The second call decides, so with no permission and reportType 1 the close row
     * stays visible.
     */
    private void changeUIWithPermission() {
        salesSummeryDetailsWrapper.setVisibility(hasAccessViewShiftReportDetails ? View.VISIBLE : View.GONE);
        shiftCloseWrapperLinearLayout.setVisibility(hasAccessViewShiftReportDetails ? View.VISIBLE : View.GONE);
        cashDrawerPermissionWrapperLinearLayout.setVisibility(hasAccessViewShiftReportDetails ? View.VISIBLE : View.GONE);

        shiftNumberLinearLayout.setVisibility(reportType == 1 ? View.VISIBLE : View.GONE);
        shiftOpenWrapperLinearLayout.setVisibility(reportType == 1 ? View.VISIBLE : View.GONE);
        shiftCloseWrapperLinearLayout.setVisibility(reportType == 1 ? View.VISIBLE : View.GONE);
        cashDrawerDetailsWrapperCardView.setVisibility(reportType == 1 ? View.VISIBLE : View.GONE);
    }

    private void init() {
        try {
            // Throws ClassCastException if unwrap could not reach a BaseActivity; only
            // JSONException is caught below, so that would escape setData.
            dataBase = ((BaseActivity) context).database;

            // Read once and used for most amounts; the credit top-up and the breakdown rows fetch
            // the decimal places again from ProfileData.
            int decimalPlaces = ProfileData.getInstance().getDecimalPlaces();

            double taxes = shiftReportDataMapper.getTaxes();
            double includeTaxes = shiftReportDataMapper.getIncludeTaxes();
            double fixedCharges = shiftReportDataMapper.getFixedCharges();

            // Start as empty strings so that, if the mapper throws partway, the isEmpty checks
            // below still work on the fields that were never assigned.
            String shiftNumber = "";
            String shiftOpenUser = "";
            String shiftCloseUser = "";
            String shiftOpenTime = "";
            String shiftCloseTime = "";

            try {
                shiftNumber = shiftReportDataMapper.getShiftNumber();
                shiftOpenUser = shiftReportDataMapper.getShiftOpenUser();
                shiftCloseUser = shiftReportDataMapper.getShiftCloseUser();
                shiftOpenTime = shiftReportDataMapper.getShiftOpenTime();
                shiftCloseTime = shiftReportDataMapper.getShiftCloseTime();
            } catch (JSONException e) {
                shiftOpenTime = "";
                Log.e(TAG, " data binding error : " + e.toString());

                shiftCloseWrapperLinearLayout.setVisibility(View.GONE);
                shiftOpenWrapperLinearLayout.setVisibility(View.GONE);
                shiftNumberLinearLayout.setVisibility(View.GONE);
            }

            // Exact comparison with zero: a tax of 0.0 hides the row, while any non-zero amount,
            // even a negative one, shows it. The same rule applies to included taxes and fixed
            // charges.
            if (taxes == 0) {
                taxWrapperLinearLayout.setVisibility(View.GONE);
            } else {
                taxWrapperLinearLayout.setVisibility(View.VISIBLE);
            }

            if (includeTaxes == 0) {
                includeTaxWrapperLinearLayout.setVisibility(View.GONE);
            } else {
                includeTaxWrapperLinearLayout.setVisibility(View.VISIBLE);
            }

            if (fixedCharges == 0) {
                fixedChargeWrapperLinearLayout.setVisibility(View.GONE);
            } else {
                fixedChargeWrapperLinearLayout.setVisibility(View.VISIBLE);
            }

            if (shiftCloseUser.isEmpty()) {
                shiftCloseWrapperLinearLayout.setVisibility(View.GONE);
            } else {
                shiftCloseWrapperLinearLayout.setVisibility(View.VISIBLE);
            }

            if (shiftOpenUser.isEmpty()) {
                shiftOpenWrapperLinearLayout.setVisibility(View.GONE);
            } else {
                shiftOpenWrapperLinearLayout.setVisibility(View.VISIBLE);
            }

            // The shift number is hidden if it is empty, and also for a current shift that the
            // mapper reports as not open. Example: current shift, closed, number "12" gives GONE.
            if (shiftNumber.isEmpty() || (shiftReportDataMapper.isCurrentShift() && !shiftReportDataMapper.isShiftOpen())) {
                shiftNumberLinearLayout.setVisibility(View.GONE);
            } else {
                shiftNumberLinearLayout.setVisibility(View.VISIBLE);
            }

            staringCashTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, shiftReportDataMapper.getStartingCash()));
            cashPaymentTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, shiftReportDataMapper.getCashPayment()));

            cashAdvancePaymentTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, shiftReportDataMapper.getAdvancePayment()));

            // The credit top-up row depends only on the feature flag stored in the database, not
            // on the amount, so an enabled feature shows 0 as well.
            if (SPFeatures.getInstance().isEnableCreditTopUp(dataBase)) {
                creditTopUpWrapperLinearLayout.setVisibility(View.VISIBLE);
                creditTopUpTextView.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), shiftReportDataMapper.getCreditTopUp()));
            } else {
                creditTopUpWrapperLinearLayout.setVisibility(View.GONE);
            }

            cashCreditSettlementTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, shiftReportDataMapper.getCashCreditSettlement()));

            cashRefundTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, shiftReportDataMapper.getCashRefund()));

            paidInTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, shiftReportDataMapper.getPaidIn()));
            paidOutTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, shiftReportDataMapper.getPaidOut()));

            double expectedCashAmountTemp = shiftReportDataMapper.getExpectedCashAmountInDrawer();

            // Negative amounts are formatted as their magnitude with a "- " prefix (dash and
            // space). Example: -12.5 gives "- " followed by the formatted 12.5. Net sales and
            // total tendered below use "-" with no space.
            if (expectedCashAmountTemp >= 0) {
                expCashAmountDrawerTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, expectedCashAmountTemp));
            } else {
                expCashAmountDrawerTextView.setText("- " + Utility.getDecimalPlaceString(decimalPlaces, Math.abs(expectedCashAmountTemp)));
            }

            grossSaleTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, shiftReportDataMapper.getGrossSale()));
            refundsTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, shiftReportDataMapper.getRefund()));
            discountTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, shiftReportDataMapper.getDiscount()));
            creditNoteTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, shiftReportDataMapper.getCreditNote()));

            double netSalesTemp = shiftReportDataMapper.getNetSales();
            if (netSalesTemp < 0) {
                netSaleTextView.setText("-" + Utility.getDecimalPlaceString(decimalPlaces, Math.abs(netSalesTemp)));
            } else {
                netSaleTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, netSalesTemp));
            }

            // The total tendered figure is written into the view bound to R.id.cash_owned.
            double totalTenderedTemp = shiftReportDataMapper.getTotalTendered();
            if (totalTenderedTemp < 0) {
                cashOwnedTextView.setText("-" + Utility.getDecimalPlaceString(decimalPlaces, Math.abs(totalTenderedTemp)));
            } else {
                cashOwnedTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, totalTenderedTemp));
            }

            // Needs both conditions: dual pricing set to exactly 1 and a total cash discount
            // strictly above zero. A zero discount hides the row even when dual pricing is on.
            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1 && shiftReportDataMapper.getTotalCashDiscount() > 0.00) {
                total_cash_discount.setText(Utility.getDecimalPlaceString(decimalPlaces, shiftReportDataMapper.getTotalCashDiscount()));
                total_cash_discount_wrapper.setVisibility(VISIBLE);
            }
            else {
                total_cash_discount_wrapper.setVisibility(GONE);
            }

            // With the vouchers feature on, the voucher cash row always shows, even at 0. With it
            // off, the row shows only when a positive amount exists, so earlier voucher takings
            // can still be seen.
            if (dataBase.getFeature(Feature.featureVouchers)) {
                voucherSaleCashPaymentTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, shiftReportDataMapper.getVoucherSaleCashPayment()));
                voucherCashSaleWrapperLinearLayout.setVisibility(View.VISIBLE);
            } else {
                double temp = shiftReportDataMapper.getVoucherSaleCashPayment();
                if (temp > 0) {
                    voucherSaleCashPaymentTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, temp));
                    voucherCashSaleWrapperLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    voucherCashSaleWrapperLinearLayout.setVisibility(View.GONE);
                }
            }

            taxesTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, taxes));
            includeTaxesTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, includeTaxes));
            fixedChargeTextView.setText(Utility.getDecimalPlaceString(decimalPlaces, fixedCharges));
            // The leading space separates the value from its label in the layout. The same applies
            // to the open and close user names.
            shiftNumberTextView.setText(" " + shiftNumber);
            shiftOpenUserTextView.setText(" " + shiftOpenUser);
            // Passes the fixed stored pattern "yyyy-MM-dd kk:mm:ss" (kk is the 1-24 hour field)
            // together with the profile's display format. An empty time from the JSON fallback is
            // passed through as it is.
            txtShiftOpenTimeTextView.setText(Utility.formatDate("yyyy-MM-dd kk:mm:ss", ProfileData.getInstance().getDateTimeFormat(), shiftOpenTime));
            shiftCloseUserTextView.setText(" " + shiftCloseUser);
            shiftCloseTimeTextView.setText(Utility.formatDate("yyyy-MM-dd kk:mm:ss", ProfileData.getInstance().getDateTimeFormat(), shiftCloseTime));

            // Each call hides its card when its map is empty. Otherwise it rebuilds the rows and
            // lets the permission flag decide whether the card shows.
            paymentTypeWise(payment_type_wise_cash_discount_wrapper, payment_type_cash_discount_wrapper, shiftReportDataMapper.getPaymentTypeCashDiscountHashMap());
            paymentTypeWise(paymentTypeWiseAdvanceWrapperCardView, paymentTypeWiseAdvanceWrapperLinearLayout, shiftReportDataMapper.getPaymentTypeWiseAdvance());

            paymentTypeWise(paymentTypeWiseSaleWrapperCardView, paymentTypeWrapperLinearLayout, shiftReportDataMapper.getPaymentTypeWiseSalesHashMap());
            paymentTypeWise(paymentTypeWiseRefundWrapperCardView, paymentTypeWiseRefundWrapperLinearLayout, shiftReportDataMapper.getPaymentTypeWiseRefund());
            paymentTypeWise(chargesWrapperCardView, chargesLinearLayout, shiftReportDataMapper.getChargesList());
            // Credit settlement breakdown is rendered only for reportType 1; for any other type
            // the card is hidden outright, whatever its data.
            if (reportType == 1) {
                paymentTypeWise(paymentTypeCreditSettlementWrapperCardView, paymentTypeCreditSettlementLinearLayout, shiftReportDataMapper.getPaymentTypeWiseCreditSettlement());
            } else {
                paymentTypeCreditSettlementWrapperCardView.setVisibility(View.GONE);
            }

            // Adds a total row to the voucher map under the localized label before rendering.
            // HashMap.put replaces any existing entry with that same label, and the map passed in
            // is therefore never empty, so the card is governed only by the permission flag.
            shiftReportDataMapper.getPaymentTypeWiseVoucherSalesHashMap().put(context.getString(R.string.past_shift_end_report_dialog_voucher_sale_total), shiftReportDataMapper.getVoucherSaleTotal());
            paymentTypeWise(paymentTypeWiseVoucherSaleWrapperCardView, paymentTypeVoucherSaleWrapperLinearLayout, shiftReportDataMapper.getPaymentTypeWiseVoucherSalesHashMap());
        } catch (JSONException e) {
            Log.e(TAG, " data binding error : " + e.toString());
        }
    }

    /**
     * Builds one inflated row per map entry. Iteration follows HashMap order, which is
     * unspecified, so rows may not appear in insertion or alphabetical order. A null value in the
     * map throws NullPointerException when it is unboxed to double.
     */
    private void paymentTypeWise(CardView paymentTypeWiseSaleWrapperCardView, LinearLayout paymentTypeWrapperLinearLayout, HashMap<String, Double> paymentTypeWiseSalesHashMap) throws JSONException {
        LayoutInflater inflater = LayoutInflater.from(context);

        if (paymentTypeWiseSalesHashMap.isEmpty()) {
            paymentTypeWiseSaleWrapperCardView.setVisibility(View.GONE);
        } else {
            paymentTypeWiseSaleWrapperCardView.setVisibility(View.VISIBLE);

            // Clears rows from any previous setData call, so rebinding the view replaces the
            // breakdown instead of appending duplicates.
            paymentTypeWrapperLinearLayout.removeAllViews();

            // Runs after the VISIBLE above and overrides it with the permission flag, so without
            // access the rows are still built but the card stays hidden.
            showSectionCards(paymentTypeWiseSaleWrapperCardView);

            for (Map.Entry<String, Double> entry : paymentTypeWiseSalesHashMap.entrySet()) {
                String key = entry.getKey();
                double value = entry.getValue();

                // Inflated with a null parent, so layout params from the row's XML root are not
                // applied; the code below sets the params on the two text views explicitly.
                View sixteenDp = inflater.inflate(R.layout.payment_type_element, null);

                TextView paymentType = sixteenDp.findViewById(R.id.payment_type);
                TextView paymentValue = sixteenDp.findViewById(R.id.payment_value);

                paymentType.setTextAppearance(context, R.style.forms_text_views);
                paymentValue.setTextAppearance(context, R.style.forms_text_views);

                // Both views share one params object with weight 1 and a bottom margin of the
                // between_two_views dimension, converted to whole pixels by the int cast.
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 1f);
                layoutParams.setMargins(0, 0, 0, (int) context.getResources().getDimension(R.dimen.between_two_views));
                paymentType.setLayoutParams(layoutParams);
                paymentValue.setLayoutParams(layoutParams);
                // Aligns amounts to the end edge so the numbers line up in a column opposite their
                // names.
                paymentValue.setGravity(Gravity.END);

                paymentType.setText(key);

                paymentValue.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), value));

                paymentTypeWrapperLinearLayout.addView(sixteenDp);
            }
        }
    }

    /**
     * Makes a card's visibility follow only the permission flag; callers decide beforehand whether
     * the card has data.
     */
    private void showSectionCards(CardView cardView) {
        cardView.setVisibility(hasAccessViewShiftReportDetails ? View.VISIBLE : View.GONE);
    }

    /**
     * Must run before any setData call, since every visibility and text update dereferences these
     * fields. It is called from the constructor right after inflation.
     */
    private void initViews() {
        staringCashTextView = findViewById(R.id.staring_cash);
        shiftNumberTextView = findViewById(R.id.txt_shift_number);
        shiftOpenUserTextView = findViewById(R.id.txt_open_user);
        shiftCloseUserTextView = findViewById(R.id.txt_close_user);
        shiftCloseTimeTextView = findViewById(R.id.txt_shift_close_time);
        cashPaymentTextView = findViewById(R.id.cash_payment);
        voucherSaleCashPaymentTextView = findViewById(R.id.voucher_sale_cash_payment);
        cashRefundTextView = findViewById(R.id.cash_refund);
        paidInTextView = findViewById(R.id.paid_in);
        paidOutTextView = findViewById(R.id.paid_out);
        expCashAmountDrawerTextView = findViewById(R.id.exp_cash_amount_drawer);
        refundsTextView = findViewById(R.id.refunds);
        discountTextView = findViewById(R.id.discount);
        includeTaxesTextView = findViewById(R.id.include_taxes);
        cashOwnedTextView = findViewById(R.id.cash_owned);
        grossSaleTextView = findViewById(R.id.gross_sale);
        netSaleTextView = findViewById(R.id.net_sale);
        cashCreditSettlementTextView = findViewById(R.id.cash_credit_settlement);
        creditTopUpTextView = findViewById(R.id.credit_topup_value);
        cashAdvancePaymentTextView = findViewById(R.id.cash_advance_payment);
        taxesTextView = findViewById(R.id.taxes);
        txtUserTextView = findViewById(R.id.txt_user);
        txtShiftOpenTimeTextView = findViewById(R.id.txt_shift_open_time);
        shiftNumberLinearLayout = findViewById(R.id.shift_number_wrapper);
        shiftOpenWrapperLinearLayout = findViewById(R.id.shift_open_wrapper);
        shiftCloseWrapperLinearLayout = findViewById(R.id.shift_close_wrapper);
        paymentTypeWrapperLinearLayout = findViewById(R.id.payment_type_wrapper);

        // These two cash discount views keep the layout id naming, unlike the camel-case fields
        // around them; paymentTypeWise fills them from the mapper's cash discount map.
        payment_type_wise_cash_discount_wrapper = findViewById(R.id.payment_type_wise_cash_discount_wrapper);
        payment_type_cash_discount_wrapper = findViewById(R.id.payment_type_cash_discount_wrapper);

        paymentTypeVoucherSaleWrapperLinearLayout = findViewById(R.id.voucher_sale_payment_type_wrapper);
        voucherCashSaleWrapperLinearLayout = findViewById(R.id.voucher_cash_sale_wrapper);
        creditNoteTextView = findViewById(R.id.credit_note);
        paymentTypeCreditSettlementLinearLayout = findViewById(R.id.payment_type_credit_settlement);
        fixedChargeTextView = findViewById(R.id.fixed_charge);
        paymentTypeCreditSettlementWrapperCardView = findViewById(R.id.payment_type_credit_settlement_wrapper);
        paymentTypeWiseSaleWrapperCardView = findViewById(R.id.payment_type_wise_sale_wrapper);
        paymentTypeWiseVoucherSaleWrapperCardView = findViewById(R.id.payment_type_wise_voucher_sale_wrapper);
        paymentTypeWiseAdvanceWrapperCardView = findViewById(R.id.payment_type_wise_advance_wrapper);
        paymentTypeWiseAdvanceWrapperLinearLayout = findViewById(R.id.advance_payment_type_wrapper);
        paymentTypeWiseRefundWrapperCardView = findViewById(R.id.payment_type_wise_refund_wrapper);
        paymentTypeWiseRefundWrapperLinearLayout = findViewById(R.id.payment_type_refund_wrapper);
        salesSummeryDetailsWrapper = findViewById(R.id.sales_summery_details_wrapper);

        creditTopUpWrapperLinearLayout = findViewById(R.id.credit_topup_wrapper);
        chargesLinearLayout = findViewById(R.id.charges);
        chargesWrapperCardView = findViewById(R.id.charges_wrapper);

        taxWrapperLinearLayout = findViewById(R.id.tax_wrapper);
        includeTaxWrapperLinearLayout = findViewById(R.id.include_tax_wrapper);
        fixedChargeWrapperLinearLayout = findViewById(R.id.fixed_charge_wrapper);

        cashDrawerPermissionWrapperLinearLayout = findViewById(R.id.cash_drawer_permission_wrapper);

        total_cash_discount_wrapper = findViewById(R.id.total_cash_discount_wrapper);
        total_cash_discount = findViewById(R.id.total_cash_discount);

        // Hidden by changeUIWithPermission whenever reportType is not 1.
        cashDrawerDetailsWrapperCardView = findViewById(R.id.cash_drawer_details_wrapper);
    }

    // Walks down the wrapper chain until the hosting Activity is reached.
    public Context unwrap(Context context) {
        // Stops at the first Activity. A context that is neither an Activity nor a ContextWrapper
        // (or a wrapper chain with no Activity) is returned as the last context reached, and
        // init's BaseActivity cast then fails.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper)context).getBaseContext();
        }
        return context;
    }

}
