/*
 * Builds a printable summary of past invoices. It looks up the invoices behind the given receipts,
 * then writes a header with cashier and date, one row per invoice with its total and combined
 * discount, and a grand total line. getReceiptPrintString does all the work and returns the text
 * as a single-element list, using padString to lay out the columns. Two layouts exist: a narrow
 * one, chosen when Utility.getPrintPaperSize returns 1, and a wide one otherwise.
 */
package com.norvenex.printers.print_string_utils;

import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.GetInvoiceDataAdapter;
import com.norvenex.models.Receipt1;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dranetia.NCPOS.R;

public class PastReceiptsStringUtils {
    private final String TAG = "PastReceiptPrint";
    /**
     * Sets how many rows the narrow layout handles per block; the block loop visits rows in the
     * same order as a plain loop would.
     */
    private final int BUKETSIZE = 25;
    private Context context;
    private DataBase dataBase;
    private List<Receipt1> receiptList;
    private StringBuilder invoiceNumberList;
    /**
     * When true, adds an invoice number column to the header and to each row.
     */
    private boolean showReceiptNumber;
    private ExternalPrinterAdapter ext_printer;
    private String uname;
    private String currency;
    private Receipt1 receipt1;
    private int decimalPlace;
    private Locale langFormat;

    public PastReceiptsStringUtils(Context context,
                                   DataBase dataBase,
                                   List<Receipt1> receiptList,
                                   boolean showReceiptNumber,
                                   ExternalPrinterAdapter paxPrinter,
                                   String u_name,
                                   String currency,
                                   Locale langFormat,
                                   int decimalPlace
    ) {
        this.context = context;
        this.dataBase = dataBase;
        this.receiptList = receiptList;
        this.showReceiptNumber = showReceiptNumber;
        this.ext_printer = paxPrinter;
        this.uname = u_name;
        this.currency = currency;
        this.langFormat = langFormat;
        this.decimalPlace = decimalPlace;
    }

    /**
     * pageSize goes with the printer to Utility.getPrintPaperSize to choose the layout. The
     * returned list always holds exactly one string, which is empty when no invoices match.
     */
    public ArrayList<String> getReceiptPrintString(String pageSize) {
        invoiceNumberList = new StringBuilder();
        String comma = "";
        // The receipts become a comma-separated list of SQL-quoted invoice numbers for the query;
        // for example, A1 and B2 give 'A1','B2', with any embedded single quotes escaped.
        for (Receipt1 r : receiptList) {
            Log.d(TAG, "___date___ 1 " + r.getDateTime());
            invoiceNumberList.append(comma);
            invoiceNumberList.append(DatabaseUtils.sqlEscapeString(r.getMainInvoiceNumber()));
            comma = ",";
        }
        List<GetInvoiceDataAdapter> invoiceList = dataBase.getAllInvoicesForPrint(invoiceNumberList.toString());
        ArrayList<String> printTinkList = new ArrayList<>();
        // With no matching invoices, including when receiptList is empty, the caller still gets
        // one empty string rather than an empty list.
        if (invoiceList.size() == 0) {
            printTinkList.add("");
            return printTinkList;
        } else {
            int maxCharacterPerLine = Utility.getPrintPaperSize(pageSize, ext_printer);
            // A value of 1 selects the narrow layout, with 30-character dividers and shorter
            // column padding; any other value selects the 47-character layout.
            if (maxCharacterPerLine == 1) {
                double ttl = 0;
                double disc = 0;
                StringBuffer txtValue = new StringBuffer();
                txtValue.append(" " + context.getResources().getString(R.string.past_receipts_string_print_invoice_list_history) + " \n");
                txtValue.append(" " + context.getResources().getString(R.string.past_receipts_string_print_cashier_name) + " : " + uname + " \n");
                // The header date comes from the first invoice returned, converted from yyyy-MM-dd
                // to the profile's date format, so a list spanning several dates shows only that
                // one.
                txtValue.append(" " + context.getResources().getString(R.string.past_receipts_string_print_daily_sales_date) + " : " + Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), invoiceList.get(0).getINVOICE_DATE()) + " \n");
                txtValue.append("------------------------------\n");
                if (showReceiptNumber) {
                    txtValue.append(context.getResources().getString(R.string.past_receipts_string_print_inv_no) + "    ");
                }
                txtValue.append(context.getResources().getString(R.string.past_receipts_string_print_inv_dup_total) + "(" + currency + ") \t" + context.getResources().getString(R.string.past_receipts_string_print_inv_dup_discount_short) + "(" + currency + ")\n");

                if (invoiceList.size() <= BUKETSIZE) {
                    for (int i = 0; i < invoiceList.size(); i++) {
                        // Each row's discount is the item discount plus the full-invoice discount.
                        // Both are numeric strings, and Double.parseDouble throws on a null or
                        // non-numeric value, which aborts the whole summary.
                        double dis_inv = Double.parseDouble(invoiceList.get(i).getINVOICE_TOTAL_DISCOUNT()) + Double.parseDouble(invoiceList.get(i).getINVOICE_FULL_INVOICE_DISCOUNT());
                        if (showReceiptNumber) {
                            txtValue.append(invoiceList.get(i).getINVOICE_MAIN_NUMBER() + "   ");
                        }
                        txtValue.append(padString("" + Utility.getDecimalPlaceString(decimalPlace, Double.parseDouble(invoiceList.get(i).getINVOICE_TOTAL())), 12) + padString(Utility.getDecimalPlaceString(decimalPlace, dis_inv), 8) + "\n");

                        ttl = ttl + Double.parseDouble(invoiceList.get(i).getINVOICE_TOTAL());
                        disc = disc + dis_inv;

                    }
                } else {
                    // blockSize is the number of 25-row blocks, rounded up: 60 invoices give 60 %
                    // 25 = 10, so 2 + 1 = 3 blocks.
                    int blockSize = 0;
                    if (invoiceList.size() % BUKETSIZE != 0) {
                        blockSize = (invoiceList.size() / BUKETSIZE) + 1;
                    } else {
                        blockSize = invoiceList.size() / BUKETSIZE;
                    }
                    int itemcount = 0;

                    for (int i = 0; i < blockSize; i++) {
                        // Only the last block of a count that is not a multiple of 25 is partial.
                        // With 60 invoices, blocks 0 and 1 read positions 0 to 49 via i * 25 + j,
                        // and block 2 reads 10 rows starting from itemcount, which both loops
                        // advance and which has reached 50 by then.
                        if (i == blockSize - 1 && invoiceList.size() % BUKETSIZE != 0) {
                            int listSize = invoiceList.size() % BUKETSIZE;
                            for (int j = 0; j < listSize; j++) {
                                double dis_inv = Double.parseDouble(invoiceList.get(itemcount).getINVOICE_TOTAL_DISCOUNT()) + Double.parseDouble(invoiceList.get(itemcount).getINVOICE_FULL_INVOICE_DISCOUNT());
                                if (showReceiptNumber) {
                                    txtValue.append(invoiceList.get(itemcount).getINVOICE_MAIN_NUMBER() + "   ");
                                }
                                txtValue.append(padString("" + Utility.getDecimalPlaceString(decimalPlace, Double.parseDouble(invoiceList.get(itemcount).getINVOICE_TOTAL())), 12) + padString(Utility.getDecimalPlaceString(decimalPlace, dis_inv), 8) + "\n");

                                ttl = ttl + Double.parseDouble(invoiceList.get(itemcount).getINVOICE_TOTAL());
                                disc = disc + dis_inv;
                                itemcount++;
                            }
                        } else {
                            for (int j = 0; j < BUKETSIZE; j++) {
                                int position = (i * BUKETSIZE) + j;
                                double dis_inv = Double.parseDouble(invoiceList.get(position).getINVOICE_TOTAL_DISCOUNT()) + Double.parseDouble(invoiceList.get(position).getINVOICE_FULL_INVOICE_DISCOUNT());
                                if (showReceiptNumber) {
                                    txtValue.append(invoiceList.get(position).getINVOICE_MAIN_NUMBER() + "   ");
                                }
                                txtValue.append(padString("" + Utility.getDecimalPlaceString(decimalPlace, Double.parseDouble(invoiceList.get(position).getINVOICE_TOTAL())), 12) + padString(Utility.getDecimalPlaceString(decimalPlace, dis_inv), 8) + "\n");

                                ttl = ttl + Double.parseDouble(invoiceList.get(position).getINVOICE_TOTAL());
                                disc = disc + dis_inv;
                                itemcount++;
                            }
                        }
                    }

                }
                txtValue.append("------------------------------\n");
                // Total line: the label is padded to 8, the grand total to 12 and the discount sum
                // to 10; no trailing newline is added.
                txtValue.append(padString(context.getResources().getString(R.string.past_receipts_string_print_total), 8) + padString(Utility.getDecimalPlaceString(decimalPlace, ttl), 12) + padString(Utility.getDecimalPlaceString(decimalPlace, disc), 10));

                printTinkList.add(txtValue.toString());
            } else {

                double ttl = 0;
                double disc = 0;
                StringBuffer txtValue = new StringBuffer();
                txtValue.append(" " + context.getResources().getString(R.string.past_receipts_string_print_invoice_list_history) + " \n");
                txtValue.append(" " + context.getResources().getString(R.string.past_receipts_string_print_cashier_name) + " : " + uname + " \n");
                txtValue.append(" " + context.getResources().getString(R.string.past_receipts_string_print_daily_sales_date) + " : " + Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), invoiceList.get(0).getINVOICE_DATE()) + " \n");
                txtValue.append("-----------------------------------------------\n");
                if (showReceiptNumber) {
                    txtValue.append(context.getResources().getString(R.string.past_receipts_string_print_inv_no) + " \t   ");
                }
                txtValue.append(context.getResources().getString(R.string.past_receipts_string_print_inv_dup_total) + "(" + currency + ") \t" + context.getResources().getString(R.string.past_receipts_string_print_inv_dup_discount) + "(" + currency + ")\n");
                for (int i = 0; i < invoiceList.size(); i++) {

                    double dis_inv = Double.parseDouble(invoiceList.get(i).getINVOICE_TOTAL_DISCOUNT()) + Double.parseDouble(invoiceList.get(i).getINVOICE_FULL_INVOICE_DISCOUNT());

                    if (showReceiptNumber) {
                        txtValue.append(invoiceList.get(i).getINVOICE_MAIN_NUMBER() + "   ");
                    }
                    // Wide rows put seven spaces before the total, which is padded to 15 and the
                    // discount to 10, against 12 and 8 in the narrow layout.
                    txtValue.append("       " + padString("" + Utility.getDecimalPlaceString(decimalPlace, Double.parseDouble(invoiceList.get(i).getINVOICE_TOTAL())), 15) + padString(Utility.getDecimalPlaceString(decimalPlace, dis_inv), 10) + "\n");

                    ttl = ttl + Double.parseDouble(invoiceList.get(i).getINVOICE_TOTAL());
                    disc = disc + dis_inv;
                }
                txtValue.append("-----------------------------------------------\n");
                txtValue.append(padString(context.getResources().getString(R.string.past_receipts_string_print_total), 10) + padString(Utility.getDecimalPlaceString(decimalPlace, ttl), 11) + padString(Utility.getDecimalPlaceString(decimalPlace, disc), 8));

                printTinkList.add(txtValue.toString());

            }
            return printTinkList;
        }
    }

    /**
     * Appends spaces from the text's length up to and including size, so text no longer than size
     * ends up size + 1 characters long: "12.50" with size 12 gets 8 spaces and becomes 13
     * characters. Text longer than size is returned unchanged and never cut, which shifts the
     * later columns.
     */
    private static String padString(String stringText, int size) {
        int textSize = stringText.length();
        for (int i = textSize; i <= size; i++) {
            stringText = stringText + " ";
        }
        return stringText;
    }
}
