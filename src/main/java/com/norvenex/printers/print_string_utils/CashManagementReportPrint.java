/*
 * Builds a cash management report as one block of formatted receipt text and hands it to the
 * configured receipt printer. The constructor prepares a ReceiptBuildUtils line formatter and,
 * when a PAX GL printer is available, a PaxGLHelper whose bitmap is read once the text is built.
 * print() appends a header, then lines that depend on reportType (1 for shift status, 2 for a
 * filtered sales summary), then the shared sales totals, then one section for each per-type map,
 * each built by a private helper that returns an empty string when it has nothing to show.
 * setFilters must be called before print() for a type 2 report, otherwise its employee and
 * date-range lines read "null". sendToThePrinter either shows a toast when there is no printer or
 * configures a PrintString with the text and bitmap.
 */
package com.norvenex.printers.print_string_utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.models.CashManagementReport;
import com.norvenex.models.Feature;
import com.norvenex.models.Login;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.paxgl.PaxGLHelper;
import com.norvenex.printers.sunmi.util.SunmiPrintHelper;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.PrintString;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dranetia.NCPOS.R;

public class CashManagementReportPrint {
    /**
     * Chooses the layout: 1 adds shift, fiscal and cash-drawer lines plus the settlement section,
     * and 2 adds the employee and date-range filter lines. Any other value prints only the shared
     * header, totals and sections.
     */
    private final int reportType;
    private Context context;
    /**
     * Stays null unless a PAX GL receipt printer was detected in the constructor, and print()
     * passes a null bitmap in that case.
     */
    private PaxGLHelper paxGLHelper;
    private ReceiptBuildUtils receiptBuildUtils;
    private DataBase dataBase;
    private CashManagementReport cashManagementReport;
    /**
     * Set only through setFilters and read only when reportType is 2, so it is null until
     * setFilters runs.
     */
    private String selectedEmployee;
    private String selectedDateRange;

    /**
     * The report model must already hold its totals and maps, because print() reads them directly
     * without loading anything through dataBase except feature flags.
     */
    public CashManagementReportPrint(CashManagementReport cashManagementReport, Context context, DataBase dataBase, int reportType) {
        this.cashManagementReport = cashManagementReport;
        this.context = context;
        this.dataBase = dataBase;
        this.reportType = reportType;

        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) {
            this.paxGLHelper = new PaxGLHelper(context, ProfileData.getInstance().getExternalPrinter());
            // Clears the helper once at construction, before any text for this report is formatted
            // through receiptBuildUtils.
            paxGLHelper.clear();
        }
        // The receipt logo is loaded only when reportType is not 2, the same condition
        // sendToThePrinter uses to decide whether to set the logo path.
        this.receiptBuildUtils = new ReceiptBuildUtils(
                context,
                paxGLHelper,
                ProfileData.getInstance().getExternalPrinter(),
                reportType != 2 ? PrinterCommonMethods.getLogo(ProfileData.getInstance().getReceiptLogo()) : null,
                Constant.RECEIPT_HARD_COPY);
    }

    public void print() {
        // Always ends up holding a single element, the whole report as one string.
        ArrayList<String> array_list = new ArrayList<>();
        StringBuilder printStrBuilder = new StringBuilder();
        if (reportType == 1){
            printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_shift_status_report), ReceiptBuildUtils.Align.CENTER));
            printStrBuilder.append(receiptBuildUtils.divider());

            // getShiftEndId() must not return null here, since isBlank() is called on it, and an
            // empty or whitespace-only id leaves the shift number line out.
            if (!cashManagementReport.getShiftEndId().isBlank()) {
                printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_shift_number) + " " + cashManagementReport.getShiftEndId()));
            }
        }

        // The shop and terminal lines are printed for every report type, after the type 1 title
        // but before any type-specific body.
        printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_shop_name) + " " + ProfileData.getInstance().getLocation().locationName));
        printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_pos_name) + " " + Login.getInstance().getTerminalName()));

        if(reportType == 1) {
            printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_shift_opened_by)));
            // The opened-by label is always printed for type 1, but the user and formatted open
            // time follow only when an opening user is known. The time is parsed with the fixed
            // pattern yyyy-MM-dd kk:mm:ss and reformatted to the profile's date-time format.
            if (cashManagementReport.getShiftOpenUser() != null) {
                printStrBuilder.append(receiptBuildUtils.print(
                        cashManagementReport.getShiftOpenUser(),
                        Utility.formatDate("yyyy-MM-dd kk:mm:ss", ProfileData.getInstance().getDateTimeFormat(), cashManagementReport.getShiftOpenTime())
                ));
            }

            // Closing details appear only for an ended shift, and the same isShiftEnd() check
            // later decides whether the actual-cash and difference lines are printed.
            if (cashManagementReport.isShiftEnd()) {
                printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_shift_closed_by)));
                printStrBuilder.append(receiptBuildUtils.print(
                        cashManagementReport.getShiftCloseUser(),
                        Utility.formatDate("yyyy-MM-dd kk:mm:ss", ProfileData.getInstance().getDateTimeFormat(), cashManagementReport.getShiftEndTime())
                ));
            }

            // Fiscal lines are printed when either fiscalization feature is on. Each field is
            // skipped when it is empty, and each getter must return a non-null string because
            // isEmpty() is called on it.
            if (SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(dataBase) || SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(dataBase)) {
                if (!cashManagementReport.getFiscalDayNumber().isEmpty()) {
                    printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_fiscal_day_no) + " " + cashManagementReport.getFiscalDayNumber()));
                }

                if (!cashManagementReport.getFiscalDayOpened().isEmpty()) {
                    printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_fiscal_day_opened) + " " + cashManagementReport.getFiscalDayOpened()));
                }

                if (!cashManagementReport.getDeviceSerialNumber().isEmpty()) {
                    printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_fiscal_device_serial_no) + " " + cashManagementReport.getDeviceSerialNumber()));
                }

                if(!cashManagementReport.getDeviceId().isEmpty()) {
                    printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_fiscal_device_id) + " " + cashManagementReport.getDeviceId()));
                }
            }

            printStrBuilder.append(receiptBuildUtils.divider());
            // The two-argument print overload takes a label and a value, and every amount goes
            // through getDecimalPlaceString with the profile's decimal places.
            printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_starting_cash) + " " , Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getStartingCash())));
            printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_cash_payment) + " " , Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getCashSale())));

            // With the vouchers feature on, the voucher cash line is always printed, even at zero.
            // With it off, the line appears only for a positive amount, so older voucher takings
            // still show.
            if(dataBase.getFeature(Feature.featureVouchers)) {
                printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_voucher_sale_cash_payment) + " " , Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getVoucherSaleCashSale())));
            } else {
                if (cashManagementReport.getVoucherSaleCashSale() > 0) {
                    printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_voucher_sale_cash_payment) + " ", Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getVoucherSaleCashSale())));
                }
            }

            // Advance payment and expected cash come from the report's wrapper object, while the
            // other cash figures come straight from the report.
            printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_advance_payment) + " " , Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getCashManagementReportWrapper().getCashAdvancePayment())));
            printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_cash_credit_settlement) + " " , Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getCashCreditSettlement())));
            printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_credit_topup) + " " , Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getCreditTopUp())));
            printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_cash_refund) + " " , Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getCashRefund())));

            printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_paid_in) + " " , Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getPaidIn())));
            printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_paid_out) + " " , Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getPaidOut())));

            printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_expected_cash_amount_in_drawer) + " " , Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getCashManagementReportWrapper().getExpectedCashAmount())));

            if (cashManagementReport.isShiftEnd()) {
                printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_actual_cash_amount) + " ", Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getActualCashAmount())));
                // The sign is built separately and only the magnitude is formatted. A difference
                // of -12.5 gives the prefix "-" followed by the formatted value of 12.5, while 0
                // or any positive difference gets no prefix.
                String differenceMin         = "";
                if (cashManagementReport.getCashManagementReportWrapper().getCashDifferance() < 0.00) {
                    differenceMin = "-";
                }
                printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_difference) + " ", differenceMin+Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), Math.abs(cashManagementReport.getCashManagementReportWrapper().getCashDifferance()))));
            }
            printStrBuilder.append(receiptBuildUtils.divider());
            printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_daily_sales_summary), ReceiptBuildUtils.Align.CENTER));
            printStrBuilder.append(receiptBuildUtils.divider());

        } else if (reportType == 2) {
            printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_employee) + " " + selectedEmployee));
            printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_date_range) + " " + selectedDateRange));

            printStrBuilder.append(receiptBuildUtils.divider());
            printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_sales_summary), ReceiptBuildUtils.Align.CENTER));
            printStrBuilder.append(receiptBuildUtils.divider());
        }

        // From here on the lines are shared by every report type and follow whichever heading
        // block was printed above.
        printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_gross_sales) + " ", Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getGrossSale())));
        printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_refunds) + " ", Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getRefund())));
        printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_discounts) + " ", Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getTotalDiscount())));
        printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_credit_note) + " ", Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getTotalCreditNote())));

        // Net sale can be negative, for example when refunds exceed sales. It is printed as an
        // explicit "-" plus the formatted absolute value, the same way as the cash difference.
        String minus = "";
        if (cashManagementReport.getCashManagementReportWrapper().getNetSale() < 0.00) {
            minus = "-";
        }

        printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_net_sales) + " ", minus + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), Math.abs(cashManagementReport.getCashManagementReportWrapper().getNetSale()))));

        printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_tax) + " ", Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getTaxExclude())));
        printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_included_taxes) + " ", Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getTaxInclude())));
        printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_fixed_charge) + " ", Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getFixCharges())));

        // The total cash discount line needs both dual pricing switched on (flag value 1) and a
        // positive total, so a zero total is hidden even when dual pricing is on.
        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1
                && cashManagementReport.getCashDiscountTotal() > 0) {
            printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_total_cash_discount) + " ", Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getCashDiscountTotal())));
        }

        // Total tendered gets the same explicit sign handling as net sale, because it can also go
        // below zero.
        String minusForTotalTendered = "";
        if (cashManagementReport.getTotalTendered() < 0.00) {
            minusForTotalTendered = "-";
        }

        printStrBuilder.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_total_tendered) + " ", minusForTotalTendered + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), Math.abs(cashManagementReport.getTotalTendered()))));
        // The order of these sections sets the receipt layout. Each one returns an empty string
        // when it has no entries, so only non-empty sections, each with its own heading, appear.
        printStrBuilder.append(paymentTypeWiseSale());
        printStrBuilder.append(paymentTypeWiseCashDiscount()); // cash discount
        printStrBuilder.append(paymentTypeWiseAdvance()); // add advance sale amount to 'pay method wise' advance report

        printStrBuilder.append(paymentTypeWiseRefund()); // add refund amount to 'pay method wise' refund report

        if(reportType == 1) {
            // The credit settlement breakdown is added only for reportType 1, and a type 2 report
            // skips it.
            printStrBuilder.append(paymentTypeSettlement()); //Only want to add this when it printing from end shift(reportType = 1)
        }
        printStrBuilder.append(chargesTypeWiseSale());
        printStrBuilder.append(paymentTypeWiseVoucherSale());

        // Adds trailing blank lines after the last section of the report.
        printStrBuilder.append("\n \n");

        array_list.add(printStrBuilder.toString());
        // The PAX GL bitmap is read only after every line has been formatted through
        // receiptBuildUtils, and it is null when no PAX GL helper was created.
        sendToThePrinter(array_list, paxGLHelper == null ? null : paxGLHelper.getBitmap());
    }

    private void sendToThePrinter(ArrayList<String> print_Array_list, Bitmap bmp) {
        // Logs the full report text every time, including when printing is then refused.
        Log.i("_print_shift_report_", print_Array_list.toString());
        // A toast is shown only when the device type is exactly "NA" and no external printer is
        // set. In every other case a PrintString is built, even when the external printer is null.
        if (ProfileData.getInstance().getDeviceType() != null && ProfileData.getInstance().getDeviceType().equals("NA")
                && ProfileData.getInstance().getExternalPrinter() == null) {
            Toast.makeText(context, context.getString(R.string.cash_management_report_print_toast_printer_connection), Toast.LENGTH_LONG).show();
        } else {
            // The last argument is 1, and the anonymous subclass leaves the endPrinting hook
            // empty, so the report adds no step of its own after printing.
            PrintString print_string = new PrintString(context, print_Array_list, ProfileData.getInstance().getExternalPrinter(), 1) {
                @Override
                public void endPrinting() {
                }
            };
            // The logo path is set only for non-Sunmi printers on non-type-2 reports, which
            // matches the constructor skipping the logo for type 2.
            if (!PrinterCommonMethods.getSunmiPrinterAvailable() && reportType != 2) {
                print_string.sethPath(ProfileData.getInstance().getReceiptLogo());
            }
            print_string.setReceiptBitMap(bmp);
            // configPrinter is called last, after the logo path and bitmap are set, so that both
            // are in place before printing is configured.
            print_string.configPrinter();
        }
    }

    /**
     * Lists sales amounts per payment type in the map's iteration order. The heading and its
     * dividers are emitted only with the first entry, so an empty map yields an empty string and
     * no heading. There is no closing divider, because the next non-empty section opens with its
     * own.
     */
    private String paymentTypeWiseSale(){
        StringBuilder paymentTypeWiseSale = new StringBuilder();
        boolean isFirst = true;
        for(Map.Entry<String,Double> item : cashManagementReport.getPaymentTypeWiseSales().entrySet()) {
            String paymentType = item.getKey();
            // Unboxing into a double means a null amount in the map would throw a
            // NullPointerException.
            double amount = item.getValue();

            if(isFirst){
                paymentTypeWiseSale.append(receiptBuildUtils.divider());
                paymentTypeWiseSale.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_payment_type_wise_sale), ReceiptBuildUtils.Align.CENTER));
                paymentTypeWiseSale.append(receiptBuildUtils.divider());

                isFirst = false;
            }

            paymentTypeWiseSale.append(receiptBuildUtils.print(paymentType, Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), amount)));
        }
        return paymentTypeWiseSale.toString();
    }

    /**
     * Prints per-payment-type cash discounts only when the map is non-empty and dual pricing is
     * enabled (flag 1). The map must not be null, since isEmpty() is called on it first. Entries
     * come out in HashMap iteration order, which is not sorted.
     */
    private String paymentTypeWiseCashDiscount(){
        StringBuilder paymentTypeWiseDiscount = new StringBuilder();
        HashMap<String, Double> cashDiscount = cashManagementReport.getPaymentTypeCashDiscount();
        boolean isFirst = true;

        if (!cashDiscount.isEmpty()) {

            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                for(Map.Entry<String,Double> item : cashDiscount.entrySet()) {
                    String paymentType = item.getKey();
                    double amount = item.getValue();

                    if(isFirst){
                        paymentTypeWiseDiscount.append(receiptBuildUtils.divider());
                        paymentTypeWiseDiscount.append(receiptBuildUtils.print(context.getString(R.string.cash_management_payment_type_wise_cash_discount), ReceiptBuildUtils.Align.CENTER));
                        paymentTypeWiseDiscount.append(receiptBuildUtils.divider());

                        isFirst = false;
                    }

                    paymentTypeWiseDiscount.append(receiptBuildUtils.print(paymentType, Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), amount)));
                }
            }
        }
        // Unlike the sales, advance and refund sections, this one closes itself with a divider
        // whenever it produced any lines.
        if (!paymentTypeWiseDiscount.toString().isEmpty()) {
            paymentTypeWiseDiscount.append(receiptBuildUtils.divider());
        }
        return paymentTypeWiseDiscount.toString();
    }

    /**
     * Lists voucher sales per payment type, then a total line taken from getVoucherSaleTotal()
     * rather than summed from the map entries. An empty map gives an empty string with no total
     * line, and a null map would throw on isEmpty().
     */
    private String paymentTypeWiseVoucherSale(){
        StringBuilder paymentTypeWiseVoucherSale = new StringBuilder();
        boolean isFirst = true;

        HashMap<String, Double> voucherSales = cashManagementReport.getPaymentTypeWiseVoucherSales();
        if(!voucherSales.isEmpty()){
            for(Map.Entry<String,Double> item : voucherSales.entrySet()) {
                String paymentType = item.getKey();
                double amount = item.getValue();

                if(isFirst){
                    paymentTypeWiseVoucherSale.append(receiptBuildUtils.divider());
                    paymentTypeWiseVoucherSale.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_payment_type_wise_voucher_sale), ReceiptBuildUtils.Align.CENTER));
                    paymentTypeWiseVoucherSale.append(receiptBuildUtils.divider());

                    isFirst = false;
                }

                paymentTypeWiseVoucherSale.append(receiptBuildUtils.print(paymentType, Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), amount)));
            }
            // The total line is appended once, after the loop, and only when at least one entry
            // was printed.
            paymentTypeWiseVoucherSale.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_payment_type_wise_voucher_sale_total), Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashManagementReport.getVoucherSaleTotal())));

        }
        return paymentTypeWiseVoucherSale.toString();
    }

    /**
     * Same pattern as the sales section: the heading comes with the first advance entry, and an
     * empty map produces nothing.
     */
    private String paymentTypeWiseAdvance(){
        StringBuilder payment = new StringBuilder();
        boolean isFirst = true;
        for(Map.Entry<String,Double> item : cashManagementReport.getPaymentTypeWiseAdvance().entrySet()) {
            String paymentType = item.getKey();
            double amount = item.getValue();

            if(isFirst){
                payment.append(receiptBuildUtils.divider());
                payment.append(receiptBuildUtils.print(context.getString(R.string.cash_management_payment_type_wise_advance), ReceiptBuildUtils.Align.CENTER));
                payment.append(receiptBuildUtils.divider());

                isFirst = false;
            }

            payment.append(receiptBuildUtils.print(paymentType, Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), amount)));
        }
        return payment.toString();
    }

    private String paymentTypeWiseRefund(){
        StringBuilder payment = new StringBuilder();
        HashMap<String, Double> paymentTypeWiseRefunds = cashManagementReport.getPaymentTypeWiseRefunds();
        // This is the only section that tolerates a null map. A null refund map is treated like an
        // empty one and yields an empty string.
        if(paymentTypeWiseRefunds != null){
            boolean isFirst = true;

            for(Map.Entry<String,Double> item : paymentTypeWiseRefunds.entrySet()) {
                String paymentType = item.getKey();
                double amount = item.getValue();

                if(isFirst){
                    payment.append(receiptBuildUtils.divider());
                    payment.append(receiptBuildUtils.print(context.getString(R.string.cash_management_payment_type_wise_refund), ReceiptBuildUtils.Align.CENTER));
                    payment.append(receiptBuildUtils.divider());

                    isFirst = false;
                }

                payment.append(receiptBuildUtils.print(paymentType, Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), amount)));
            }
        }

        return payment.toString();
    }

    /**
     * Lists credit settlements per payment type and is called only for reportType 1. Its closing
     * divider depends on the Sunmi helper and on whether the charges section will be empty.
     */
    private String paymentTypeSettlement(){
        StringBuilder payment = new StringBuilder();
        boolean isFirst = true;
        for(Map.Entry<String,Double> item : cashManagementReport.getPaymentTypeWiseSettlement().entrySet()) {
            String paymentType = item.getKey();
            double amount = item.getValue();

            if(isFirst){
                payment.append(receiptBuildUtils.divider());
                payment.append(receiptBuildUtils.print(context.getString(R.string.cash_management_report_print_payment_type_wise_credit_settlement), ReceiptBuildUtils.Align.CENTER));
                payment.append(receiptBuildUtils.divider());

                isFirst = false;
            }

            payment.append(receiptBuildUtils.print(paymentType, Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), amount)));
        }

        // A closing divider is added only when a Sunmi helper instance exists, this section has
        // lines, and the charges section would be empty. When charges follow, their own opening
        // divider already separates the two.
        if(SunmiPrintHelper.getInstance() != null) {
            if(!payment.toString().isEmpty()) {
                // Builds the charges section a second time just to test whether it is empty, which
                // is true exactly when the charges map has no entries.
                if(chargesTypeWiseSale().toString().isEmpty()) {
                    payment.append(receiptBuildUtils.divider());
                }
            }
        }

        return payment.toString();
    }

    /**
     * Lists charge amounts per charge type, printing only the part of each key before the
     * "#-#-#-#" separator. It closes with a divider only when no voucher section follows.
     */
    private String chargesTypeWiseSale() {
        StringBuilder charges = new StringBuilder();
        HashMap<String,Double> chargesMap = cashManagementReport.getChargesMap();
        boolean isFirst = true;
        for(Map.Entry<String,Double> item : chargesMap.entrySet()) {
            String chargeType = item.getKey();
            double amount = item.getValue();

            if(isFirst){
                charges.append(receiptBuildUtils.divider());
                charges.append(receiptBuildUtils.print(context.getString(R.string.cash_management_charges), ReceiptBuildUtils.Align.CENTER));
                charges.append(receiptBuildUtils.divider());
                isFirst = false;
            }
            // String.split treats the separator as a regex, but these characters are all literal
            // here. "Service#-#-#-#3" yields "Service", a key without the separator is printed
            // whole, and a key that is only the separator splits to an empty array, which the
            // length check turns into an empty label.
            String type[] = chargeType.split("#-#-#-#");
            charges.append(receiptBuildUtils.print(type.length > 0 ? type[0] : "", Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), amount)));
        }
        // The voucher section opens with its own divider, so the closing divider is added only
        // when charges were printed and no voucher section will follow.
        if (chargesMap.size() > 0 && cashManagementReport.getPaymentTypeWiseVoucherSales().isEmpty()) {
            charges.append(receiptBuildUtils.divider());
        }
        return charges.toString();
    }

    /**
     * Stores the employee and date-range labels that print() shows only for reportType 2. It must
     * be called before print(), and it does not change any report totals.
     */
    public void setFilters(String employee , String selectedDateRange) {
        this.selectedEmployee = employee;
        this.selectedDateRange = selectedDateRange;
    }
}
