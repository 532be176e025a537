/*
 * Builds credit settlement receipts from values set on the instance, sends them to the configured
 * printer and calls back when printing finishes. Construction prepares a PaxGLHelper when a PAX GL
 * receipt printer is available, then a ReceiptBuildUtils that formats each row. Callers set the
 * needed fields through the setters, then call one of three print methods: a settlement receipt, a
 * settlement history, or a selected-customer summary of outstanding receipts. Each print method
 * concatenates private row builders into one string and passes it in a list, with the helper's
 * bitmap if there is one, to sendDataToPrint. Subclasses implement receiptStringUtilsPrintingEnd
 * to learn when printing is done.
 */
package com.norvenex.printers.print_string_utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.norvenex.adapter.CreditSettlementAdapter;
import com.norvenex.models.CustomerCreditOutStandingDTO;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.paxgl.PaxGLHelper;
import com.norvenex.util.Constant;
import com.norvenex.util.PrintString;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.Date;

import dranetia.NCPOS.R;

public abstract class CreditSettlementPrintUtils {
    private static final String TAG = "PrintPreBIllQr";

    /**
     * Null unless a PAX GL receipt printer was reported available at construction; every bitmap
     * lookup checks for null first.
     */
    private PaxGLHelper paxGLHelper;
    private Context context;
    /**
     * Row formatter shared by all builders, created once in init with the helper, printer and copy
     * type in force then.
     */
    private ReceiptBuildUtils receiptBuildUtils;

    /**
     * These fields are the receipt's input values, written only through the setters. Doubles start
     * at 0 and strings at null, so an unset string reaches ReceiptBuildUtils as null and an unset
     * amount prints as zero.
     */
    private String userName;
    private String customerName;
    private double payedAmount;
    private double previousOutstanding;
    private String lastUpdateDate;
    private double newOutstanding;
    private double customerTotalOutstanding;
    private String customerID;
    private double settlementAmount;
    private String settlementDate;
    private double TotalCreditReceipt;
    private String paymentMethodName;
    private double creditRollback;
    private double receiptOutstanding;
    private String receiptId;

    /**
     * Field initializers run before the constructor body, so init hands RECEIPT_HARD_COPY to
     * ReceiptBuildUtils. The print methods later set this field to RECEIPT_SOFT_COPY, but that
     * value does not reach the formatter already built, because the int was passed by value.
     */
    private int receiptCopyType = Constant.RECEIPT_HARD_COPY;
    private boolean isOriginal = true;

    /**
     * Decimal places are read from the profile once per instance and used for every amount.
     */
    private final int decimalP = ProfileData.getInstance().getDecimalPlaces();


    //history print
    ArrayList<CreditSettlementAdapter> settlements;

    //selected customer print
    ArrayList<CustomerCreditOutStandingDTO> customerCreditOutStandingDTOS;

    /**
     * The context is stored before init runs because init passes it to both helpers.
     */
    public CreditSettlementPrintUtils(Context context) {
        this.context = context;
        init();
    }

    /**
     * clear() runs only here, once per instance.
     */
    private void init() {
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) {
            paxGLHelper = new PaxGLHelper(context, ProfileData.getInstance().getExternalPrinter());
            paxGLHelper.clear();
        }

        // The helper may be null here; ReceiptBuildUtils receives it as it is, with null as its
        // fourth argument.
        receiptBuildUtils = new ReceiptBuildUtils(context, paxGLHelper, ProfileData.getInstance().getExternalPrinter(), null, receiptCopyType);
    }

    /**
     * Full settlement receipt. Besides the fields shared with the other prints, it reads the
     * receipt id, previous and new outstanding, last update date, settlement amount and settlement
     * date, so those must be set before the call.
     */
    public void printCustomerCreditSettlements(boolean isOriginal) {
        this.isOriginal = isOriginal;
        receiptCopyType = Constant.RECEIPT_SOFT_COPY;

        ArrayList<String> printingList = new ArrayList<>();

        String configString = "";

        configString += getCusCreditSettlementReceiptHeader();
        configString += receiptBuildUtils.divider();
        configString += getCustomerName();
        configString += getReceiptId();
        configString += getCashierName();
        configString += getCreditReceipt();
        configString += getPaymentReceived();
        configString += getPreviousOutstanding();
        configString += getLastUpdateDate();
        configString += receiptBuildUtils.divider();
        configString += getPaymentType();
        configString += getSettlementAmount();
        configString += getSettlementDate();
        configString += receiptBuildUtils.divider();
        configString += getNewOutstanding();
        configString += receiptBuildUtils.divider();
        configString += getCustomerTotalOutstanding();
        configString += getSettlementRefId();
        // The same trailing lines, two holding a single space, end every receipt variant.
        configString += "\n" + " " + "\n" + " " + "\n";


        printingList.add(configString);
        // Without a PAX GL printer the bitmap is null and only the text list is sent.
        Bitmap bitmap = this.paxGLHelper == null ? null : this.paxGLHelper.getBitmap();
        sendDataToPrint(printingList, bitmap);
    }

    /**
     * History print: it reads settlements, creditRollback and receiptOutstanding. Settlements must
     * be set first because getSettlementHistory iterates the list without a null check. Here
     * userName appears as the printed-by name rather than as the cashier.
     */
    public void printCustomerCreditSettlementHistory(boolean isOriginal) {
        this.isOriginal = isOriginal;
        receiptCopyType = Constant.RECEIPT_SOFT_COPY;

        ArrayList<String> printingList = new ArrayList<>();

        String configString = "";

        configString += getCusCreditSettlementHistoryReceiptHeader();
        configString += receiptBuildUtils.divider();
        configString += getCustomerName();
        configString += getReceiptId();
        configString += getCreditReceipt();
        configString += getPaymentReceived();
        configString += getCreditRollback();
        configString += getReceiptOutstanding();
        configString += receiptBuildUtils.divider();
        configString += getSettlementHistory();
        configString += receiptBuildUtils.divider();
        configString += getSettlementHistoryPrintedBy();
        configString += getPrintedDate();
        configString += "\n" + " " + "\n" + " " + "\n";


        printingList.add(configString);
        Bitmap bitmap = this.paxGLHelper == null ? null : this.paxGLHelper.getBitmap();
        sendDataToPrint(printingList, bitmap);
    }


    /**
     * Selected-customer summary: it has no receipt id row, prints the current date rather than a
     * stored one, and lists customerCreditOutStandingDTOS, which must be set before the call.
     */
    public void printSelectedCustomerCreditSettlement(boolean isOriginal) {
        this.isOriginal = isOriginal;
        receiptCopyType = Constant.RECEIPT_SOFT_COPY;

        ArrayList<String> printingList = new ArrayList<>();

        String configString = "";

        configString += getCusCreditSettlementReceiptHeader();
        configString += receiptBuildUtils.divider();
        configString += getCustomerName();
        configString += getCashierName();
        configString += getPaymentReceived();
        // Here the payment method follows the amount directly, whereas the settlement receipt puts
        // it after a divider.
        configString += getPaymentType();
        configString += getPrintedDate();
        configString += receiptBuildUtils.divider();
        configString += getCusCreditOutstandingByReceipt();
        configString += receiptBuildUtils.divider();
        configString += getCustomerTotalOutstanding();
        configString += getSettlementRefId();
        configString += "\n" + " " + "\n" + " " + "\n";


        printingList.add(configString);
        Bitmap bitmap = this.paxGLHelper == null ? null : this.paxGLHelper.getBitmap();
        sendDataToPrint(printingList, bitmap);
    }

    private String getCusCreditSettlementReceiptHeader() {
        String text = context.getString(R.string.credit_settle_print_utils_customer_credit_settlement);

        String textToPrint = "";
        // An empty resource string yields no header line at all rather than an empty centred row.
        if (text != null && !text.equals("")) {
            textToPrint += receiptBuildUtils.print(text, ReceiptBuildUtils.Align.CENTER);
        }

        return textToPrint;
    }

    private String getCustomerName() {

        String name = context.getString(R.string.credit_settle_print_utils_customer_name);
        String textToPrint;

        // customerName is passed as set, with no empty-string fallback of the kind
        // CreditSettlementPrint's DTO has.
        textToPrint = receiptBuildUtils.print(name, customerName);

        return textToPrint;
    }

    private String getReceiptId() {
        String receipt = context.getString(R.string.credit_settle_print_utils_receipts_number);
        String textToPrint;
        textToPrint = receiptBuildUtils.print(receipt, receiptId);

        return textToPrint;
    }

    private String getCashierName() {
        String name = context.getString(R.string.credit_settle_print_utils_print_cashier_name);
        String textToPrint;

        textToPrint = receiptBuildUtils.print(name, userName);

        return textToPrint;
    }


    private String getCreditReceipt() {
        String receipt = context.getString(R.string.credit_settle_print_utils_credit_receipt_initial);
        String textToPrint;

        double credit = TotalCreditReceipt;
        String creditAmount = Utility.getDecimalPlaceString(decimalP, credit);
        textToPrint = receiptBuildUtils.print(receipt, creditAmount);

        return textToPrint;
    }

    private String getPaymentReceived() {
        String received = context.getString(R.string.credit_settle_print_utils_payment_received);
        String textToPrint;

        double paid = payedAmount;
        String receivedAmount = Utility.getDecimalPlaceString(decimalP, paid);
        textToPrint = receiptBuildUtils.print(received, receivedAmount);

        return textToPrint;
    }




    private String getCreditRollback() {
        // The local label variable hides the field of the same name, so the amount is read through
        // this.
        String creditRollback = context.getString(R.string.credit_settle_print_utils_credit_rollback);
        String textToPrint;

        double price = this.creditRollback;
        String priceSt = Utility.getDecimalPlaceString(decimalP, price);
        textToPrint = receiptBuildUtils.print(creditRollback, priceSt);

        return textToPrint;
    }

    private String getReceiptOutstanding() {
        // Same pattern: the local label hides the receiptOutstanding field.
        String receiptOutstanding = context.getString(R.string.credit_settle_print_utils_cr_inv_outstanding);
        String textToPrint;

        double price = this.receiptOutstanding;
        String priceSt = Utility.getDecimalPlaceString(decimalP, price);
        textToPrint = receiptBuildUtils.print(receiptOutstanding, priceSt);

        return textToPrint;
    }

    private String getPreviousOutstanding() {
        String received = context.getString(R.string.credit_settle_print_utils_cr_inv_pre_outstanding);
        String textToPrint;

        double paid = previousOutstanding;
        String receivedAmount = Utility.getDecimalPlaceString(decimalP, paid);
        textToPrint = receiptBuildUtils.print(received, receivedAmount);

        return textToPrint;
    }

    private String getLastUpdateDate() {
        String date = context.getString(R.string.credit_settle_print_utils_last_update_date);
        String textToPrint;

        textToPrint = receiptBuildUtils.print(date, lastUpdateDate);

        return textToPrint;
    }

    private String getPaymentType() {
        String paymentType = context.getString(R.string.credit_settle_print_utils_payment_type);
        String textToPrint;

        textToPrint = receiptBuildUtils.print(paymentType, paymentMethodName);

        return textToPrint;
    }

    private String getSettlementAmount() {
        String settleAmount = context.getString(R.string.credit_settle_print_utils_settlement_amount);
        String textToPrint;

        double amount = settlementAmount;
        String Amount = Utility.getDecimalPlaceString(decimalP, amount);
        textToPrint = receiptBuildUtils.print(settleAmount, Amount);

        return textToPrint;
    }

    private String getSettlementDate() {
        String date = context.getString(R.string.credit_settle_print_utils_settlement_date);
        String textToPrint;

        textToPrint = receiptBuildUtils.print(date, settlementDate);

        return textToPrint;
    }

    private String getNewOutstanding() {
        // Here too the label hides the field, which is read through this.
        String newOutstanding = context.getString(R.string.credit_settle_print_utils_new_outstanding);
        String textToPrint;

        double outstanding = this.newOutstanding;
        String outS = Utility.getDecimalPlaceString(decimalP, outstanding);
        textToPrint = receiptBuildUtils.print(newOutstanding, outS);

        return textToPrint;
    }

    private String getCustomerTotalOutstanding() {
        String total = context.getString(R.string.credit_settle_print_utils_cr_total_outstanding);
        String textToPrint;

        double totalOut = this.customerTotalOutstanding;
        String totalAMount = Utility.getDecimalPlaceString(decimalP, totalOut);
        // Uses the overload with a number after each text, 3 after the label and 2 after the
        // amount, while the other label rows use the two-text form.
        textToPrint = receiptBuildUtils.print(total, 3, totalAMount, 2);

        return textToPrint;
    }

    private String getSettlementRefId() {
        String refId = context.getString(R.string.credit_settle_print_utils_settlement_ref_id);
        String textToPrint;

        // The customer ID fills the settlement reference row.
        textToPrint = receiptBuildUtils.print(refId, customerID);

        return textToPrint;
    }

    //CustomerCreditSettlementHistory Print String

    private String getCusCreditSettlementHistoryReceiptHeader() {
        // Same empty-string rule as the settlement header, with the history title.
        String text = context.getString(R.string.credit_settle_print_utils_customer_credit_settlement_history);

        String textToPrint = "";
        if (text != null && !text.equals("")) {
            textToPrint += receiptBuildUtils.print(text, ReceiptBuildUtils.Align.CENTER);
        }

        return textToPrint;
    }

    private String getSettlementHistory() {
        // Builds one row per settlement with date, payment method and amount, using the three-text
        // overload with 3, 2 and 2 after them. An empty list adds nothing between the surrounding
        // dividers.
        StringBuilder printString = new StringBuilder();


        for (CreditSettlementAdapter dto : settlements) {
            String date = dto.getDate();
            String payMethod = dto.getPaymentMethodName();
            // Amounts arrive as strings; a null or non-numeric amount throws here and stops the
            // whole print.
            String amount = Utility.getDecimalPlaceString(decimalP, Double.parseDouble(dto.getAmount()));
            printString.append(receiptBuildUtils.print(date, 3, payMethod, 2, amount, 2));
        }

        return printString.toString();
    }

    private String getSettlementHistoryPrintedBy() {
        String name = context.getString(R.string.credit_settle_print_utils_printed_by);
        String textToPrint;
        textToPrint = receiptBuildUtils.print(name, userName);

        return textToPrint;
    }


    private String getPrintedDate() {
        String dateName = context.getString(R.string.credit_settle_print_utils_date);
        String textToPrint;
        String tableRequest = new Date().toString();
        // Formats the current time, not a stored date: the Date.toString text is parsed with its
        // own pattern and rewritten in the profile's date-time format.
        String date = Utility.formatDate("EEE MMM dd HH:mm:ss zzzz yyyy", ProfileData.getInstance().getDateTimeFormat(), tableRequest);
        textToPrint = receiptBuildUtils.print(dateName, date);

        return textToPrint;
    }


    //Selected customer outstanding per receipt
    private String getCusCreditOutstandingByReceipt() {
        String receipts = context.getString(R.string.credit_settle_print_utils_receipts_number);
        StringBuilder cashier = new StringBuilder();

        // Paper size comes from PrinterCommonMethods here, not from Utility as in
        // CreditSettlementPrint. Both branches append identical rows, so paper size does not
        // change this output.
        if (PrinterCommonMethods.getPaperSize(ProfileData.getInstance().getExternalPrinter()) == 1) {

            for (CustomerCreditOutStandingDTO dto : customerCreditOutStandingDTOS) {
                String invoiceNumBer = receipts + " " + dto.getMainInvoiceNumber();
                // Prices are strings parsed to double; a null or non-numeric price throws before
                // anything is sent.
                String value = Utility.getDecimalPlaceString(decimalP, Double.parseDouble(dto.getPrice()));
                cashier.append(receiptBuildUtils.print(invoiceNumBer, value));
            }
        } else {

            for (CustomerCreditOutStandingDTO dto : customerCreditOutStandingDTOS) {
                String invoiceNumBer = receipts + " " + dto.getMainInvoiceNumber();
                String value = Utility.getDecimalPlaceString(decimalP, Double.parseDouble(dto.getPrice()));
                cashier.append(receiptBuildUtils.print(invoiceNumBer, value));
            }
        }

        return cashier.toString();
    }

    private void sendDataToPrint(ArrayList<String> printingList, Bitmap bitmap) {
        // The text and the optional bitmap go to a PrintString bound to the profile's external
        // printer.
        PrintString printString = new PrintString(context, printingList, ProfileData.getInstance().getExternalPrinter(), 1) {
            @Override
            public void endPrinting() {
                // Only a finish status equal to "finish" is forwarded to the subclass; any other
                // status ends here without a callback.
                String printFinish = getPrintFinish();
                if (printFinish.equals("finish")) {

                    receiptStringUtilsPrintingEnd(printFinish);
                }
            }
        };
        printString.setReceiptBitMap(bitmap);
        // Called last, so the bitmap is already attached when configuration runs.
        printString.configPrinter();
    }

    /**
     * Implemented by subclasses; given the check in endPrinting, the argument it receives is
     * always "finish".
     */
    public abstract void receiptStringUtilsPrintingEnd(String printFinish);

    //getter and setter methods

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setPayedAmount(double payedAmount) {
        this.payedAmount = payedAmount;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public void setPreviousOutstanding(double previousOutstanding) {
        this.previousOutstanding = previousOutstanding;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setNewOutstanding(double newOutstanding) {
        this.newOutstanding = newOutstanding;
    }

    public void setCustomerTotalOutstanding(double customerTotalOutstanding) {
        this.customerTotalOutstanding = customerTotalOutstanding;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setSettlementAmount(double settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setTotalCreditReceipt(double totalCreditReceipt) {
        TotalCreditReceipt = totalCreditReceipt;
    }

    /**
     * Stores the list reference for the history print; it is iterated only at print time, so
     * changes the caller makes after setting it are reflected.
     */
    public void setSettlements(ArrayList<CreditSettlementAdapter> settlements) {
        this.settlements = settlements;
    }

    public void setCreditRollback(double creditRollback) {
        this.creditRollback = creditRollback;
    }

    public void setReceiptOutstanding(double receiptOutstanding) {
        this.receiptOutstanding = receiptOutstanding;
    }

    /**
     * Stored by reference for the selected-customer print and iterated only when that print runs.
     */
    public void setCustomerCreditOutStandingDTOS(ArrayList<CustomerCreditOutStandingDTO> customerCreditOutStandingDTOS) {
        this.customerCreditOutStandingDTOS = customerCreditOutStandingDTOS;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }
}
