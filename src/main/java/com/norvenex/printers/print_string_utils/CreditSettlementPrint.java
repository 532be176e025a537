/*
 * Builds the text of a customer credit settlement receipt as one string, laid out for a narrow or
 * a wide paper roll. getAllCreditSettlement asks Utility.getPrintPaperSize whether the roll for
 * the given type and the profile's external printer is size 1, and picks column widths and a
 * divider to match. It then writes a title, the customer and cashier, the amounts and payment
 * method, the current date, one entry per outstanding receipt, the customer's total outstanding
 * and a reference id. The nested AllCreditSettlementPrintDTO carries the input values, and the
 * finished text goes back to the caller in a list without being printed here.
 */
package com.norvenex.printers.print_string_utils;

import android.content.Context;
import android.util.Log;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.api.model.request.CustomerReceiptEmailCreditSettlementRequest;
import com.norvenex.models.CustomerCreditOutStandingDTO;
import com.norvenex.util.ProfileData;
import com.norvenex.util.StringAlignUtils;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.Date;

import dranetia.NCPOS.R;

public class CreditSettlementPrint {
    /**
     * Log tag used for the debug dump of the finished receipt text.
     */
    private static final String TAG = "CreditSettlementPrint";
    /**
     * Decimal places are read from the profile once, when the instance is created, so a later
     * profile change affects only instances created after it.
     */
    private final int decimalP = ProfileData.getInstance().getDecimalPlaces();
    private final Context context;
    /**
     * External printer taken from the profile at construction; it is passed with the type to
     * decide the paper size on each call.
     */
    private final ExternalPrinterAdapter ext_printer;

    public CreditSettlementPrint(Context context) {
        this.context = context;

        ext_printer = ProfileData.getInstance().getExternalPrinter();
    }

    /**
     * Returns a list holding exactly one string, the whole receipt. The DTO must be non-null, and
     * so must its outstanding-receipt list, because the loops iterate it directly. Each entry's
     * price must be a numeric string, because Double.parseDouble throws on anything else. An empty
     * list leaves nothing between the two dividers that surround the receipt entries.
     */
    public ArrayList<String> getAllCreditSettlement(String type, AllCreditSettlementPrintDTO creditSettlementPrintDTO) {
        CustomerReceiptEmailCreditSettlementRequest emailCustomerReceiptRequest = new CustomerReceiptEmailCreditSettlementRequest();

        ArrayList<String> printingList = new ArrayList<>();


        int customizeWidth, nameWidth, descriptionWidth, quantityWidth, priceWidth, rateWidth;

        String divider;


        // Size 1 is the narrow layout, where everything is 30 columns wide, so labels and values
        // go on separate lines. Any other value gives 47 columns, where a 27-column left-aligned
        // label plus a 20-column right-aligned value fill one line exactly (27 + 20 = 47).
        if (Utility.getPrintPaperSize(type, ext_printer) == 1) {
            customizeWidth = 30;

            nameWidth = 30;
            descriptionWidth = 20;
            quantityWidth = 6;
            priceWidth = 12;
            rateWidth = 10;

            // The dash run matches its layout's width, 30 dashes here and 47 below. The leading
            // newline leaves an empty line above the dashes when the text before already ends in a
            // newline.
            divider = "\n" + "------------------------------" + "\n";
        } else {
            customizeWidth = 47;

            nameWidth = 27;
            descriptionWidth = 24;
            quantityWidth = 6;
            priceWidth = 20;
            rateWidth = 17;

            divider = "\n" + "-----------------------------------------------" + "\n";
        }


        // Collects every row; each appended row already carries its own trailing newline.
        StringBuffer buff = new StringBuffer();

        // Each StringAlignUtils aligns text to a fixed width. The title uses the full width
        // centred, and lineName and lineValue are the label and value columns used by the rows
        // below.
        StringAlignUtils line = new StringAlignUtils(customizeWidth, StringAlignUtils.Alignment.CENTER);
        StringAlignUtils lineName = new StringAlignUtils(nameWidth, StringAlignUtils.Alignment.LEFT);
        StringAlignUtils lineValue = new StringAlignUtils(priceWidth, StringAlignUtils.Alignment.RIGHT);
        StringAlignUtils lineQty = new StringAlignUtils(quantityWidth, StringAlignUtils.Alignment.LEFT);
        StringAlignUtils lineDescription = new StringAlignUtils(descriptionWidth, StringAlignUtils.Alignment.LEFT);
        StringAlignUtils lineValueRate = new StringAlignUtils(rateWidth, StringAlignUtils.Alignment.RIGHT);


        // The two leading newlines put blank space above the centred title.
        buff.append("\n\n" + line.format(context.getString(R.string.credit_settle_print_customer_credit_settlement)) + "\n");
        buff.append(divider);




        // Narrow layout: each label is followed by ': ', and money values drop to their own line
        // under the label because one 30-column line has no second column.
        if (Utility.getPrintPaperSize(type, ext_printer) == 1) {
            // The customer name getter never returns null, so a missing name prints as empty
            // rather than as the word null.
            buff.append(lineName.format(context.getString(R.string.credit_settle_print_print_customer_name) + ": " + creditSettlementPrintDTO.getCustomerName()) + "\n");

            // userName has no null guard, and string concatenation turns a missing name into the
            // text null.
            buff.append(lineName.format(context.getString(R.string.credit_settle_print_print_cashier_name) + ": " + creditSettlementPrintDTO.getUserName()) + "\n");

            buff.append(lineName.format(context.getString(R.string.credit_settle_print_credit_receipt_initial_Total) + ": ") + "\n");
            // Amounts go through Utility.getDecimalPlaceString with the decimal places captured at
            // construction, so every money value on the receipt uses the same precision.
            String amount = Utility.getDecimalPlaceString(decimalP, creditSettlementPrintDTO.getTotalCreditReceipt());
            buff.append(lineName.format(amount) + "\n");

            buff.append(lineName.format(context.getString(R.string.credit_settle_print_payment_received) + ": ") + "\n");
            String createdAmount = Utility.getDecimalPlaceString(decimalP, creditSettlementPrintDTO.getPayedAmount());
            buff.append(lineName.format(createdAmount) + "\n");

            buff.append(lineName.format(context.getString(R.string.credit_settle_print_in_payment_type) + ": " + creditSettlementPrintDTO.getPaymentMethodName()) + "\n");

            // The default Date.toString text of the current moment is parsed with the matching
            // pattern and re-emitted in the profile's date-time format. The printed date is
            // therefore the time the text was built, not a stored settlement date.
            String tableRequest = new Date().toString();
            String date = Utility.formatDate("EEE MMM dd HH:mm:ss zzzz yyyy", ProfileData.getInstance().getDateTimeFormat(), tableRequest);
            buff.append(lineName.format(context.getString(R.string.credit_settle_print_date) + ": " + date) + "\n");
            buff.append(divider);




            // One block per outstanding receipt: the receipt label and main invoice number on one
            // line, the formatted price on the next, then an empty line before the next entry.
            for (CustomerCreditOutStandingDTO creditOutStandingDTO : creditSettlementPrintDTO.getCustomerCreditOutStandingDTOS()) {
                buff.append(lineName.format(context.getString(R.string.credit_settle_print_receipts_number) + " " + creditOutStandingDTO.getMainInvoiceNumber() + ": ") + "\n");
                // getPrice is a string parsed here; a null or non-numeric price throws and aborts
                // the whole receipt.
                String price = Utility.getDecimalPlaceString(decimalP, Double.parseDouble(creditOutStandingDTO.getPrice()));
                buff.append(lineName.format(price) + "\n\n");
            }

            buff.append(divider);


            buff.append(lineName.format(context.getString(R.string.credit_settle_print_cr_total_outstanding) + ": ") + "\n");
            String total = Utility.getDecimalPlaceString(decimalP, creditSettlementPrintDTO.getCustomerTotalOutstanding());
            buff.append(lineName.format(total) + "\n");


            // The customer ID is what fills the settlement reference row.
            buff.append(lineName.format(context.getString(R.string.credit_settle_print_settlement_ref_id) + ": " + creditSettlementPrintDTO.getCustomerID()) + "\n");


        } else {
            // Wide layout: the label sits in the 27-column left column and the value is
            // right-aligned in the 20-column right column on the same line, with no ': '
            // separator.
            buff.append(lineName.format(context.getString(R.string.credit_settle_print_print_customer_name)) + lineValue.format(creditSettlementPrintDTO.getCustomerName()) + "\n");

            buff.append(lineName.format(context.getString(R.string.credit_settle_print_print_cashier_name)) + lineValue.format(creditSettlementPrintDTO.getUserName()) + "\n");

            String amount = Utility.getDecimalPlaceString(decimalP, creditSettlementPrintDTO.getTotalCreditReceipt());
            buff.append(lineName.format(context.getString(R.string.credit_settle_print_credit_receipt_initial_Total)) + lineValue.format(amount) + "\n");

            String createdAmount = Utility.getDecimalPlaceString(decimalP, creditSettlementPrintDTO.getPayedAmount());
            buff.append(lineName.format(context.getString(R.string.credit_settle_print_payment_received)) + lineValue.format(createdAmount) + "\n");

            buff.append(lineName.format(context.getString(R.string.credit_settle_print_in_payment_type)) + lineValue.format(creditSettlementPrintDTO.getPaymentMethodName()) + "\n");


            String tableRequest = new Date().toString();
            String date = Utility.formatDate("EEE MMM dd HH:mm:ss zzzz yyyy", ProfileData.getInstance().getDateTimeFormat(), tableRequest);
            // The date row keeps the 'label: value' form inside the left column only, unlike the
            // other wide rows.
            buff.append(lineName.format(context.getString(R.string.credit_settle_print_date) + ": " + date) + "\n");
            buff.append(divider);




            for (CustomerCreditOutStandingDTO creditOutStandingDTO : creditSettlementPrintDTO.getCustomerCreditOutStandingDTOS()) {
                String invoiceNumBer = context.getString(R.string.credit_settle_print_receipts_number)+" "+creditOutStandingDTO.getMainInvoiceNumber();
                String value = Utility.getDecimalPlaceString(decimalP, Double.parseDouble(creditOutStandingDTO.getPrice()));
                // Same data per receipt as the narrow loop, but the invoice label and amount share
                // one line, still followed by an empty line.
                buff.append(lineName.format(invoiceNumBer) + lineValue.format(value) + "\n\n");
            }
            buff.append(divider);


            buff.append(lineName.format(context.getString(R.string.credit_settle_print_cr_total_outstanding)) + lineValue.format(Utility.getDecimalPlaceString(decimalP, creditSettlementPrintDTO.getCustomerTotalOutstanding())) + "\n");


            buff.append(lineName.format(context.getString(R.string.credit_settle_print_settlement_ref_id)) + lineValue.format(creditSettlementPrintDTO.getCustomerID()) + "\n");
        }


        // Trailing lines, two holding a single space, are appended after the last row of either
        // layout.
        buff.append("\n" + " " + "\n" + " " + "\n");
        // The complete receipt, customer name included, goes to the debug log before it is
        // returned.
        Log.d(TAG, "getAllCreditSettlement: " + buff.toString());
        printingList.add(buff.toString());
        return printingList;

    }
    /**
     * Value holder filled by the caller through setters and read by getAllCreditSettlement.
     * Numeric fields stay 0 and string fields stay null until set.
     */
    public static class AllCreditSettlementPrintDTO {
        private String userName;
        private String customerName;
        private double payedAmount;
        private double previousOutstanding;
        private String lastUpdateDate;
        private String paymentType;
        private String payedDate;
        private double newOutstanding;
        private double customerTotalOutstanding;
        private String customerID;
        private double settlementAmount;
        private String settlementDate;
        private double TotalCreditReceipt;
        private ArrayList<CustomerCreditOutStandingDTO> customerCreditOutStandingDTOS;
        private String paymentMethodName;


        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Unlike the other string getters, a missing customer name reads as an empty string.
         */
        public String getCustomerName() {
            return customerName == null ? "" : customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public double getPayedAmount() {
            return payedAmount;
        }

        public void setPayedAmount(double payedAmount) {
            this.payedAmount = payedAmount;
        }

        public double getPreviousOutstanding() {
            return previousOutstanding;
        }

        public void setPreviousOutstanding(double previousOutstanding) {
            this.previousOutstanding = previousOutstanding;
        }

        public String getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setLastUpdateDate(String lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getPayedDate() {
            return payedDate;
        }

        public void setPayedDate(String payedDate) {
            this.payedDate = payedDate;
        }

        public double getNewOutstanding() {
            return newOutstanding;
        }

        public void setNewOutstanding(double newOutstanding) {
            this.newOutstanding = newOutstanding;
        }

        public double getCustomerTotalOutstanding() {
            return customerTotalOutstanding;
        }

        public void setCustomerTotalOutstanding(double customerTotalOutstanding) {
            this.customerTotalOutstanding = customerTotalOutstanding;
        }

        public String getCustomerID() {
            return customerID;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        public double getSettlementAmount() {
            return settlementAmount;
        }

        public void setSettlementAmount(double settlementAmount) {
            this.settlementAmount = settlementAmount;
        }

        public String getSettlementDate() {
            return settlementDate;
        }

        public void setSettlementDate(String settlementDate) {
            this.settlementDate = settlementDate;
        }

        public double getTotalCreditReceipt() {
            return TotalCreditReceipt;
        }

        public void setTotalCreditReceipt(double totalCreditReceipt) {
            TotalCreditReceipt = totalCreditReceipt;
        }

        /**
         * Returns the stored list reference itself, so changes the caller makes after setting it
         * show up in the next build.
         */
        public ArrayList<CustomerCreditOutStandingDTO> getCustomerCreditOutStandingDTOS() {
            return customerCreditOutStandingDTOS;
        }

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
}
