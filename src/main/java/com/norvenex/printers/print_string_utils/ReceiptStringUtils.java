/*
 * Builds the printable text of a sales receipt, pre-bill or advance slip from one OpenBillReceipt
 * and, for hard copies, hands that text to a printer job. The constructor reads profile settings
 * and prepares one ReceiptBuildUtils formatter, plus a paxGLHelper when that printer is available.
 * Setters then adjust the currency divisor, split mode, address, QR link and other flags.
 * printReceipt calls the private section builders in a fixed order, and every section writes
 * through the shared receiptPrintBuild. For hard copies, sendToThePrinter wraps the result in a
 * PrintString job whose end callback stores the printed text in the database and notifies the
 * registered Listener objects.
 */
package com.norvenex.printers.print_string_utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.fiscalization.models.InvoiceTaxQRSignature;
import com.norvenex.models.Discount1;
import com.norvenex.models.MSG;
import com.norvenex.models.Modifier;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentData;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.PaymentValues;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.ReceiptPrinterText;
import com.norvenex.models.TipPercentage;
import com.norvenex.models.TipTransaction;
import com.norvenex.observers.BaseObserver;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.epson.EpsonPrinterHelper;
import com.norvenex.printers.paxgl.PaxGLHelper;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.DynamicData;
import com.norvenex.util.PrintString;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.TaxMode;
import com.norvenex.util.TaxResult;
import com.norvenex.util.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dranetia.NCPOS.R;

/**
 * One instance is bound to one receipt for its whole life. Fields such as isOriginal and preBill
 * are written during printReceipt and read later by other sections and by the asynchronous
 * print-end callback, so the call order matters: run the setters, then printReceipt.
 */
public class ReceiptStringUtils extends BaseObserver<ReceiptStringUtils.Listener> {

    /**
     * Values compared with receipt.getReceiptPrintingType(). They pick the title suffix, which
     * item list is printed and where the grand total is read from; RECEIPT is the only type that
     * prints the stored receipt total.
     */
    public static final int RECEIPT = 1;
    public static final int RECEIPT_SPLIT = 2;
    /**
     * The three pre-bill kinds share the pre-bill suffix and never carry the duplicate marker.
     * HOLD_PRE_BILL still prints the shrink item list, while TEMP_PRE_BILL and CO_PRE_BILL switch
     * to the full item list.
     */
    public static final int HOLD_PRE_BILL = 3;
    public static final int TEMP_PRE_BILL = 4;
    public static final int CO_PRE_BILL = 5;
    /**
     * CO_ADVANCE adds the advance suffix, the customer-order reference line under the receipt
     * number and the due-amount line in the totals, and it also prints the full item list.
     */
    public static final int CO_ADVANCE = 6;
    private static final String TAG = "PrintPreBIllQr";

    private final Context context;
    private final OpenBillReceipt receipt;
    private DataBase dataBase;
    private ReceiptBuildUtils receiptPrintBuild;
    private PaxGLHelper paxGLHelper;
    /**
     * The constructor overwrites this default. It is compared with Constant.RECEIPT_HARD_COPY to
     * decide whether paxGLHelper is created, whether the text is sent to a printer and whether
     * loyalty points are shown.
     */
    private int receiptCopyType = Constant.RECEIPT_HARD_COPY;
    /**
     * Read by getHeader at print time, so setAddress can replace it at any point before
     * printReceipt. The footer, partner line and logo path below are copied once, when the object
     * is built.
     */
    private String address = ProfileData.getInstance().getAddress();
    private final String footer = ProfileData.getInstance().getNotes();
    private final String partnerInfo = MSG.getInstance().getFooterLine1();
    private final String logoPath = ProfileData.getInstance().getReceiptLogo();
    /**
     * Divisor applied to every money amount before formatting. 1 leaves amounts as stored; 2 turns
     * a stored 10 into 5. The division is on doubles, so 0 gives infinite or NaN amounts rather
     * than an exception. Loyalty points are not divided.
     */
    private double alternativeValue = 1;
    /**
     * Printed inside parentheses after the column headers. Left at its empty default, the headers
     * end in "()".
     */
    private String alternativeCurrency = "";
    /**
     * A non-empty value adds the registration line under the address and the tax-invoice heading
     * before the fiscal block. It must be set through the setter before printReceipt runs.
     */
    private String vatRegistrationNumber = "";
    private boolean isSplit = false;
    /**
     * Written at the start of each printReceipt call. It is later read by the duplicate marker,
     * the loyalty points section, the cash-drawer decision and the print-end callback that decides
     * whether to store a print record.
     */
    private boolean isOriginal = true;
    private boolean openCashDrawer = false;
    private boolean showESignature = false;
    /**
     * Suffix appended to the receipt title line or to the e-commerce reference line and then
     * cleared, so within one print it appears at most once.
     */
    private String preBill = "";
    private String advance = "";
    /**
     * Null until setFiscalizationQRLink is called. Only a non-empty value replaces the profile QR
     * code in sendToThePrinter.
     */
    private String fiscalizationQRLink;

    /**
     * receipt.getReceiptPrintingType() is called before any null check, so the receipt must be
     * non-null here, even though printReceipt tests for null. init runs at once, so the copy type
     * passed here fixes paxGLHelper and the formatter for the life of the object.
     */
    public ReceiptStringUtils(Context context, OpenBillReceipt receipt, int receiptCopyType) {
        this.context = context;
        this.receipt = receipt;
        this.receiptCopyType = receiptCopyType;
        Log.d(TAG, "_ReceiptStringUtils_ " + receipt.getReceiptPrintingType());
        init();
    }

    /**
     * Prepares everything that depends on the printer once per instance: the brand-specific helper
     * setup, the optional paxGLHelper, the pre-bill and advance suffixes, and the formatter that
     * every section writes through.
     */
    private void init() {

        dataBase = new DataBase(context);

        if (ProfileData.getInstance().getExternalPrinter() != null) {
            // The brand name is compared exactly and case-sensitively with the literal. Any other
            // brand, or no external printer, skips this setup.
            if (ProfileData.getInstance().getExternalPrinter().getBrandName().equals("EPSON")) {

                EpsonPrinterHelper.getInstance().init(
                        context,
                        ProfileData.getInstance().getExternalPrinter() != null ? ProfileData.getInstance().getExternalPrinter().deviceAddress : "",
                        ProfileData.getInstance().getExternalPrinter()
                );

            }
        }

        // Created only for hard copies when that printer is available. Otherwise paxGLHelper stays
        // null, and the uses in this class either check it for null or take their plain-text path.
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable() && receiptCopyType == Constant.RECEIPT_HARD_COPY) {
            paxGLHelper = new PaxGLHelper(context, ProfileData.getInstance().getExternalPrinter());
        }

        // preBill is computed here and again in getReceiptNumber, which clears it after use.
        // advance is set only here and is never cleared.
        if (receipt.getReceiptPrintingType() == CO_PRE_BILL || receipt.getReceiptPrintingType() == HOLD_PRE_BILL || receipt.getReceiptPrintingType() == TEMP_PRE_BILL) {
            preBill = " (" + context.getString(R.string.receipt_string_utils_pro_pre_bill) + ")";
        }

        if (receipt.getReceiptPrintingType() == CO_ADVANCE) {
            advance = " (" + context.getString(R.string.receipt_string_utils_advance_b) + ")";
        }

        // The helper, printer, logo bitmap and copy type are bound now. The same receiptPrintBuild
        // then serves every section builder for as long as this object lives.
        receiptPrintBuild = new ReceiptBuildUtils(context, paxGLHelper, ProfileData.getInstance().getExternalPrinter(), PrinterCommonMethods.getLogo(logoPath), receiptCopyType);

    }

    /**
     * Appends the sections in print order and returns the assembled text whether or not it was
     * sent to a printer. A null receipt or an empty item list returns an empty string with no
     * printer call. isOriginal is stored first because the sections and the callback below read
     * the field.
     */
    public String printReceipt(boolean isOriginal) {
        if (receipt != null) {
            if (!receipt.getReceiptItemList().isEmpty()) {

                this.isOriginal = isOriginal;

                StringBuilder receiptStringBuilder = new StringBuilder();
                receiptStringBuilder.append(getHeader());
                receiptStringBuilder.append(getVatRegistrationNumber());

                // Styled mode puts order type, payment type, customer phone and KOT number in a
                // block just under the header. Plain-text mode prints the same sections further
                // down. When both modes are on, they appear in both places.
                if (PrinterCommonMethods.isReceiptStylePrintEnable()) {
                    StringBuilder header = new StringBuilder();

                    header.append(getOrderType());
                    header.append(getPaymentType());
                    header.append(getCustomerPhoneNumber());
                    header.append(getKOTNumber());
                    header.append(receiptPrintBuild.divider());

                    // Skips the block only when every section and the divider all came back as
                    // empty strings.
                    if (!header.toString().isEmpty()) {
                        receiptStringBuilder.append(header);
                    }
                }

                // Customer and order details follow the title line. Each helper returns an empty
                // string when it has nothing to show, so absent fields leave no blank line.
                receiptStringBuilder.append(getReceiptNumber());
                receiptStringBuilder.append(getCustomerName());
                receiptStringBuilder.append(getCustomerTIN());
                receiptStringBuilder.append(getCustomerVAT());

                if (PrinterCommonMethods.isReceiptPlainTextPrintEnable()) {
                    receiptStringBuilder.append(getCustomerPhoneNumber());
                }

                receiptStringBuilder.append(getCustomerAddress());
                receiptStringBuilder.append(getOutstanding());

                // The table line prints only when the receipt has a table-with-pax name;
                // getPaxCount then also filters out the table name "0".
                if (!receipt.getTableNameWithPax().isEmpty()) {
                    receiptStringBuilder.append(getPaxCount());
                }

                // Orders from an e-commerce channel (flag 1) print their service area from
                // getTableNames instead of the table line.
                if (receipt.getEComChannelWiseOrder() == 1) {
                    receiptStringBuilder.append(getEcomServiceArea());
                }

                if (PrinterCommonMethods.isReceiptPlainTextPrintEnable()) {
                    receiptStringBuilder.append(getOrderType());
                }

                receiptStringBuilder.append(getCashier());
                receiptStringBuilder.append(getEmployeeName());
                receiptStringBuilder.append(getPOSName());
                receiptStringBuilder.append(getDateTime());
                receiptStringBuilder.append(getDueDateTime());

                if (PrinterCommonMethods.isReceiptPlainTextPrintEnable()) {
                    receiptStringBuilder.append(getPaymentType());
                }

                // Uses the same registration number that getVatRegistrationNumber printed near the
                // top, so the tax-invoice heading appears exactly when that line does.
                if (vatRegistrationNumber != null && !vatRegistrationNumber.isEmpty()) {
                    receiptStringBuilder.append(receiptPrintBuild.divider());
                    receiptStringBuilder.append(getTaxInvoiceHeading());
                }

                // With either fiscalization feature on, the stored signature record for the main
                // invoice number is loaded. Each of the four fiscal lines is added only when its
                // field is non-null, so a partly filled record prints only the fields it has.
                if (SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(dataBase) || SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(dataBase)) {
                    InvoiceTaxQRSignature invoiceTaxQRSignatureData = DataBase2.getInvoiceTaxQRSignatureData(receipt.getMainInvoiceNumber());
                    if (invoiceTaxQRSignatureData.getSystemInvoiceNumber() != null) {
                        receiptStringBuilder.append(getFiscalInvoiceNumber(invoiceTaxQRSignatureData));
                    }
                    if (invoiceTaxQRSignatureData.getSystemDayNumber() != null) {
                        receiptStringBuilder.append(getFiscalDayNumber(invoiceTaxQRSignatureData));
                    }
                    if (invoiceTaxQRSignatureData.getSystemDeviceSerialNumber() != null) {
                        receiptStringBuilder.append(getFiscalDeviceSerialNumber(invoiceTaxQRSignatureData));
                    }
                    if (invoiceTaxQRSignatureData.getSystemDeviceId() != null) {
                        receiptStringBuilder.append(getFiscalDeviceID(invoiceTaxQRSignatureData));
                    }
                }

                // The item table is divider, column headers, divider, rows, divider. The header,
                // row and count layouts are chosen by the same tests in getItemListHeaders,
                // getItemList and getItemCount.
                receiptStringBuilder.append(receiptPrintBuild.divider());
                receiptStringBuilder.append(getItemListHeaders());
                receiptStringBuilder.append(receiptPrintBuild.divider());
                receiptStringBuilder.append(getItemList());
                receiptStringBuilder.append(receiptPrintBuild.divider());

                // The totals and payment block runs in a fixed order. Each section adds its own
                // divider only when it printed something, so skipped sections leave no stray
                // separators.
                receiptStringBuilder.append(getItemCount());
                // The gross total is a profile option. The other totals decide for themselves
                // whether to print.
                if (ProfileData.getInstance().isGrossTotalEnable()) {
                    receiptStringBuilder.append(getGrossTotal());
                }
                receiptStringBuilder.append(getDiscount());
                receiptStringBuilder.append(getSubTotal());
                receiptStringBuilder.append(getTaxes());
                receiptStringBuilder.append(getGrandTotal());
                receiptStringBuilder.append(getAdvanceDueAmount());
                receiptStringBuilder.append(getTotalWithCashDiscount());
                receiptStringBuilder.append(getTipValues());
                receiptStringBuilder.append(getPaymentMethods());
                receiptStringBuilder.append(printAdvanceList());
                receiptStringBuilder.append(getCustomerPoints());
                receiptStringBuilder.append(getCreditTopupBalance());
                receiptStringBuilder.append(getReceiptComment());
                receiptStringBuilder.append(getTipPercentage());
                // In plain-text mode the KOT number goes at the bottom; in styled mode it is
                // already in the header block.
                if (PrinterCommonMethods.isReceiptPlainTextPrintEnable()) {
                    receiptStringBuilder.append(getKOTNumber());
                }
                // On the paxGLHelper path getSignature draws straight into the helper instead of
                // returning text. This runs before getBitmap is read below, so the drawing is part
                // of the bitmap sent.
                receiptStringBuilder.append(getSignature());
                receiptStringBuilder.append(getESignature());
                receiptStringBuilder.append(getFooter());
                receiptStringBuilder.append("\n");

                // Print to the printer
                if (receiptCopyType == Constant.RECEIPT_HARD_COPY) {
                    ExternalPrinterAdapter externalPrinter = ProfileData.getInstance().getExternalPrinter();
                    if (externalPrinter != null) {
                        // For the brand matched here, the helper bitmap is passed only when
                        // textOrGraphic is 1. Every other printer, and the case with no external
                        // printer, gets the bitmap whenever paxGLHelper exists. The whole receipt
                        // always goes as a single list element.
                        if (ProfileData.getInstance().getExternalPrinter().getBrandName().equals("EPSON")) {
                            ArrayList<String> stringArrayList = new ArrayList<>();
                            stringArrayList.add(receiptStringBuilder.toString());
                            if (ProfileData.getInstance().getExternalPrinter().textOrGraphic == 1) {
                                sendToThePrinter(stringArrayList, paxGLHelper != null ? paxGLHelper.getBitmap() : null);
                            } else {
                                sendToThePrinter(stringArrayList, null);
                            }

                        } else {
                            Log.d(TAG, "printReceipt_receiptString_Utils_: " + receiptStringBuilder.toString());
                            ArrayList<String> stringArrayList = new ArrayList<>();
                            stringArrayList.add(receiptStringBuilder.toString());
                            sendToThePrinter(stringArrayList, paxGLHelper != null ? paxGLHelper.getBitmap() : null);
                        }
                    } else {
                        Log.d(TAG, "printReceipt_receiptString_Utils_: " + receiptStringBuilder.toString());
                        ArrayList<String> stringArrayList = new ArrayList<>();
                        stringArrayList.add(receiptStringBuilder.toString());
                        sendToThePrinter(stringArrayList, paxGLHelper != null ? paxGLHelper.getBitmap() : null);
                    }
                }
                return receiptStringBuilder.toString();
            }
        }
        return "";
    }

    /**
     * Either reports that no printer is available or builds and starts one PrintString job.
     * configPrinter is called last, after the drawer flag, logo, bitmap and QR code have been set
     * on the job.
     */
    private void sendToThePrinter(ArrayList<String> stringArrayList, Bitmap bitmap) {

        // Device type "NA" with no external printer means nothing can print. A toast is shown,
        // each listener gets printerNotConnected, and no print record is stored.
        if (ProfileData.getInstance().getDeviceType() != null && ProfileData.getInstance().getDeviceType().equals("NA") && ProfileData.getInstance().getExternalPrinter() == null) {
            Toast.makeText(context, context.getString(R.string.receipt_string_utils_toast_printer_connection), Toast.LENGTH_LONG).show();
            for (Listener listener : listeners) {
                listener.printerNotConnected();
            }
        } else {
            // The anonymous subclass receives the job outcome in endPrinting, which reads the
            // status and then stores the record and notifies listeners from there.
            PrintString printString = new PrintString(context, stringArrayList, ProfileData.getInstance().getExternalPrinter(), 1) {
                @Override
                public void endPrinting() {

                    // Only the exact status "finish" counts as success. Any other value is stored
                    // as failed.
                    String status = getPrintFinish();

                    // Reprints are not recorded, so the database gets one entry per original
                    // hard-copy print, marked success or failure.
                    if (isOriginal) {
                        if (status.equals("finish")) {
                            addReceiptPrinterText(ProfileData.getInstance().getExternalPrinter(), stringArrayList, Constant.RECEIPT_PRINT_SUCCESS);
                        } else {
                            addReceiptPrinterText(ProfileData.getInstance().getExternalPrinter(), stringArrayList, Constant.RECEIPT_PRINT_FAILED);
                        }
                    }

                    // Listeners hear the final status for originals and reprints alike, after the
                    // record is stored.
                    for (Listener listener : listeners) {
                        listener.receiptStringUtilsPrintingEnd(status);
                    }
                }
            };

            // The cash drawer can open only on an original print, and only when both the setter
            // flag and the receipt's own flag are true (see isOpenCashDrawer).
            if (isOriginal) {
                printString.setOpenCashDrawer(isOpenCashDrawer());
            }

            // The logo path is set unless getSunmiPrinterAvailable() reports that printer.
            if (!PrinterCommonMethods.getSunmiPrinterAvailable()) {
                printString.sethPath(ProfileData.getInstance().getReceiptLogo());
            }

            printString.setReceiptBitMap(bitmap);

            // The profile QR option (value 1) sets a generated code first. A non-empty
            // fiscalization link below replaces it, so the fiscal code wins when both apply.
            if (ProfileData.getInstance().getQrEnable() == 1) {
                printString.setQrCode(CommonMethod.generateQRcode(dataBase, receipt, ProfileData.getInstance().getAppKey()));
            }

            if (fiscalizationQRLink != null && !fiscalizationQRLink.isEmpty()) {
                // With either fiscalization feature on, the link QR gets the verification heading,
                // the formatted code, the body text and the reference URL centred beneath it.
                // Otherwise the other tax integration prints the bare link QR. If neither feature
                // is on, the earlier QR setting is kept.
                if (SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(dataBase) || SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(dataBase)) {

                    // Loaded again by invoice number rather than passed in from printReceipt, so
                    // this reads the stored record as it is when the job is built.
                    InvoiceTaxQRSignature invoiceTaxQRSignatureData = DataBase2.getInvoiceTaxQRSignatureData(receipt.getMainInvoiceNumber());

                    List<String> invoiceInfoList = Arrays.asList(
                            context.getResources().getString(R.string.receipt_string_utils_fiscal_verification_code),
                            invoiceTaxQRSignatureData.getReceiptQRCodeFormated(),
                            context.getResources().getString(R.string.receipt_string_utils_fiscal_verification_body),
                            invoiceTaxQRSignatureData.getSystemReferenceUrl()
                    );

                    Bitmap qrBitmap = CommonMethod.getBitmapForQR(fiscalizationQRLink);
                    printString.setQrCode(CommonMethod.addCenteredTextBelowBitmap(qrBitmap, invoiceInfoList, 10));
                } else if (SPFeatures.getInstance().isEnableMy2InvoiceTaxIntegration(dataBase)) {
                    printString.setQrCode(CommonMethod.getBitmapForQR(fiscalizationQRLink));
                }
            }

            printString.configPrinter();
        }
    }

    /**
     * Joins the printed strings into one text and stores it with the invoice number, bill-type
     * label, current time and the success or failure status. Printer id and name stay unset when
     * no external printer is configured.
     */
    private void addReceiptPrinterText(ExternalPrinterAdapter printerAdapter, ArrayList<String> stringArrayList, int status) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String text : stringArrayList) {
            stringBuilder.append(text);
        }
        ReceiptPrinterText receiptPrinterText = new ReceiptPrinterText();
        receiptPrinterText.setInvoiceNumber(receipt.getMainInvoiceNumber());
        if (printerAdapter != null) {
            receiptPrinterText.setPrinterId(printerAdapter.id);
            receiptPrinterText.setPrinterName(printerAdapter.printerDisplayName);
        }
        receiptPrinterText.setBillType(billTypeName());
        receiptPrinterText.setBillString(stringBuilder.toString());
        receiptPrinterText.setDateTime(Utility.getCurrentDateTime());
        receiptPrinterText.setReceiptBillStatus(status);
        dataBase.addReceiptPrinterText(receiptPrinterText);
    }

    /**
     * Returns the same suffix text that init stores in preBill and advance, recomputed from the
     * printing type. The stored record is therefore labelled even after getReceiptNumber has
     * cleared preBill. Ordinary receipts and split receipts get an empty label.
     */
    private String billTypeName() {
        if (receipt.getReceiptPrintingType() == CO_PRE_BILL || receipt.getReceiptPrintingType() == HOLD_PRE_BILL || receipt.getReceiptPrintingType() == TEMP_PRE_BILL) {
            return " (" + context.getString(R.string.receipt_string_utils_pro_pre_bill) + ")";
        }
        if (receipt.getReceiptPrintingType() == CO_ADVANCE) {
            return " (" + context.getString(R.string.receipt_string_utils_advance_b) + ")";
        }
        return "";
    }

    /**
     * Prints each address line centred after trimming it and removing tabs. An empty address still
     * splits into one empty line, which is printed, but the divider is added only when the address
     * is non-empty.
     */
    private String getHeader() {

        StringBuilder header = new StringBuilder();
        String[] addressArray = address.split("\n");
        for (String addressLine : addressArray) {
            String line = addressLine.trim().replace("\t", "");
            header.append(receiptPrintBuild.print(line, ReceiptBuildUtils.Align.CENTER));
        }
        if (!address.isEmpty()) {
            header.append(receiptPrintBuild.divider());
        }
        return header.toString();
    }

    /**
     * Prints the profile notes, then the partner lines, each block centred line by line and
     * followed by a centred blank line. A null partner text skips only its own lines, not the
     * blank lines.
     */
    private String getFooter() {
        String[] footerArray = footer.split("\n");
        StringBuilder footerStringBuilder = new StringBuilder();
        for (String footerItemStr1 : footerArray) {
            String footerItemStr = footerItemStr1.trim().replace("\t", "");
            footerStringBuilder.append(receiptPrintBuild.print(footerItemStr, ReceiptBuildUtils.Align.CENTER));
        }
        footerStringBuilder.append(receiptPrintBuild.print(" ", ReceiptBuildUtils.Align.CENTER));

        if (partnerInfo != null) {
            String[] partnerInfoArray = partnerInfo.split("\n");
            for (String partnerLine : partnerInfoArray) {
                String line = partnerLine.trim().replace("\t", "");
                footerStringBuilder.append(receiptPrintBuild.print(line, ReceiptBuildUtils.Align.CENTER));
            }
        }
        footerStringBuilder.append(receiptPrintBuild.print(" ", ReceiptBuildUtils.Align.CENTER));
        return footerStringBuilder.toString();
    }

    /**
     * The bill note prints centred and is closed by a divider. In styled mode, a hold bill or a
     * split receipt gets a blank line before the note. A null or empty note prints nothing.
     */
    private String getReceiptComment() {
        if (receipt.getBillNote() != null && !receipt.getBillNote().isEmpty()) {
            StringBuilder receiptCommentBuilder = new StringBuilder();

            if ((receipt.getReceiptType() == Constant.BILL_TYPE_HOLD || isSplit) && PrinterCommonMethods.isReceiptStylePrintEnable()) {
                receiptCommentBuilder.append(receiptPrintBuild.print(" ", ReceiptBuildUtils.Align.CENTER));
            }
            receiptCommentBuilder.append(receiptPrintBuild.print(receipt.getBillNote(), ReceiptBuildUtils.Align.CENTER));

            if (receipt.getBillNote() != null || !receipt.getBillNote().isEmpty()) {
                receiptCommentBuilder.append(receiptPrintBuild.divider());
            }

            return receiptCommentBuilder.toString();
        } else {
            return "";
        }
    }

    /**
     * The table name "0" is treated as no table. The service-area label is joined straight to the
     * name, with no separator added here.
     */
    private String getPaxCount() {
        String tableName = receipt.getTableName();
        Log.d(TAG, "getPaxCount_receipt_: " + receipt.getTableName() + "\n" + receipt.getTableNameWithPax() + "\n" + receipt.getTableCode() + "\n" + receipt.getTableNames());
        if (tableName != null && !tableName.equals("0")) {
            return "" + receiptPrintBuild.print(context.getResources().getString(R.string.receipt_string_utils_service_area) + tableName);
        } else {
            return "";
        }
    }

    /**
     * Uses the plural table-names field with the same service-area label as getPaxCount. A null or
     * empty value prints nothing.
     */
    private String getEcomServiceArea() {
        String tableName = receipt.getTableNames();
        if (tableName != null && !tableName.isEmpty()) {
            return "" + receiptPrintBuild.print(context.getResources().getString(R.string.receipt_string_utils_service_area) + tableName);
        } else {
            return "";
        }
    }

    /**
     * Builds the title line (receipt name with markers), then an optional e-commerce reference
     * and, for advance slips, the customer-order reference. The pre-bill suffix is handed to at
     * most one of these lines.
     */
    private String getReceiptNumber() {
        String inv = receipt.getMainInvoiceNumber();
        String refInv = receipt.getInvoiceNumberReference();
        // showReceiptNumber(0) and a non-zero data table must both hold for the title line to
        // print at all.
        boolean showReceiptNumber = CommonMethod.showReceiptNumber(0);

        String duplicateMarker = "";
        // Reprints of non-split receipts are marked as duplicates. Split receipts get the split
        // label instead and never the duplicate marker.
        if (!isOriginal && !isSplit) {
            duplicateMarker = "(" + context.getResources().getString(R.string.receipt_string_utils_print_inv_dup_name) + ")";
        }

        String splitMarker = "";
        if (isSplit) {
            splitMarker = context.getResources().getString(R.string.receipt_string_utils_split);
        }

        // Pre-bills reset the suffix on every call, so repeated printReceipt calls on one instance
        // still show it, and a pre-bill is never labelled as a duplicate.
        if (receipt.getReceiptPrintingType() == CO_PRE_BILL || receipt.getReceiptPrintingType() == HOLD_PRE_BILL || receipt.getReceiptPrintingType() == TEMP_PRE_BILL) {
            preBill = " (" + context.getString(R.string.receipt_string_utils_pro_pre_bill) + ")";
            duplicateMarker = "";
        }

        StringBuilder header = new StringBuilder();
        if (showReceiptNumber && receipt.getDataTable() != 0) {
            String receiptName;
            // An empty custom name falls back to the localized number label, a space and the
            // invoice number. The markers follow in the order duplicate, split, pre-bill, advance.
            // Example: reprinting ordinary invoice 42 gives the label, " 42", then the duplicate
            // marker in parentheses.
            if (receipt.getReceiptName().isEmpty()) {
                receiptName = context.getResources().getString(R.string.receipt_string_utils_print_inv_history_no) + " " + inv + duplicateMarker + splitMarker + preBill + advance;
            } else {
                receiptName = receipt.getReceiptName() + duplicateMarker + splitMarker + preBill + advance;
            }
            // Clearing here keeps the pre-bill suffix off the e-commerce line below once the title
            // line has used it.
            preBill = "";
            // With no invoice number, every '#' in the assembled name is removed.
            if (inv == null || inv.isEmpty()) {
                receiptName = receiptName.replace("#", "");
            }
            header.append(receiptPrintBuild.print(receiptName));
        }

        Log.d(TAG, "_getReceiptNumber_ " + ProfileData.getInstance().getReceiptSequence() + " - " + refInv);

        // The e-commerce reference prints only when no custom receipt name is set. It carries the
        // pre-bill suffix only if the title line above did not run and consume it.
        if (receipt.getEComReferenceNumber() != null && !receipt.getEComReferenceNumber().isEmpty()) {
            if (receipt.getReceiptName().isEmpty()) {
                String refe = context.getResources().getString(R.string.receipt_string_utils_ecommerce_order_ref) + ": " + receipt.getEComReferenceNumber() + preBill;
                preBill = "";
                header.append(receiptPrintBuild.print(refe));
            }
        }

        // Advance slips also show the customer-order reference number.
        if (receipt.getReceiptPrintingType() == CO_ADVANCE) {
            String refe = context.getResources().getString(R.string.receipt_string_utils_create_co_ref_no) + ": " + receipt.getOrderNumber();
            header.append(receiptPrintBuild.print(refe));
        }

        return header.toString();
    }

    private String getTable() {
        String tableNo = receipt.getTableName();
        if (tableNo != null && !tableNo.isEmpty()) {
            return "" + receiptPrintBuild.print(context.getString(R.string.receipt_string_utils_assign_table_room) + ": " + tableNo);
        } else {
            return "";
        }
    }

    /**
     * "NA" and "N/A" mean no order type and print nothing, as do null and empty. Styled mode
     * prints the line centred, at size 3, in bold.
     */
    private String getOrderType() {
        String orderType = receipt.getOrderType();
        if (orderType != null && !orderType.isEmpty()) {

            if (orderType.equals("NA") || orderType.equals("N/A")) {
                return "";
            }

            StringBuilder orderTypeBuilder = new StringBuilder();
            if (PrinterCommonMethods.isReceiptStylePrintEnable()) {
                orderTypeBuilder.append(receiptPrintBuild.print(context.getString(R.string.receipt_string_utils_print_inv_order_type) + ": " + orderType, ReceiptBuildUtils.Align.CENTER, ReceiptBuildUtils.TextSize.SIZE_3, ReceiptBuildUtils.TextStyle.BOLD, ReceiptBuildUtils.TextColor.COLOR_1));
            } else {
                orderTypeBuilder.append(receiptPrintBuild.print(context.getString(R.string.receipt_string_utils_print_inv_order_type) + ": " + orderType));
            }
            return orderTypeBuilder.toString();
        } else {
            return "";
        }
    }

    /**
     * Prints the slash-joined method names from getMultiPaymentMethodStringBuilder. Split
     * receipts, and receipts whose only entries are surcharges or roundings, print nothing.
     */
    private String getPaymentType() {

        StringBuilder paymentTypeBuilder = getMultiPaymentMethodStringBuilder();

        if (paymentTypeBuilder.toString().isEmpty()) {
            return "";
        }

        if (isSplit) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        if (PrinterCommonMethods.isReceiptStylePrintEnable()) {
            builder.append(receiptPrintBuild.print(context.getString(R.string.receipt_string_utils_print_inv_dup_pay) + ": " + paymentTypeBuilder, ReceiptBuildUtils.Align.CENTER, ReceiptBuildUtils.TextSize.SIZE_3, ReceiptBuildUtils.TextStyle.BOLD, ReceiptBuildUtils.TextColor.COLOR_1));
        } else {
            builder.append(receiptPrintBuild.print(context.getString(R.string.receipt_string_utils_print_inv_dup_pay) + ": " + paymentTypeBuilder));
        }
        return builder.toString();
    }

    /**
     * Collects each distinct method name once, in list order, joined by '/', and skips surcharge
     * and rounding entries. Example: Cash, Card, Cash gives "Cash/Card".
     */
    private StringBuilder getMultiPaymentMethodStringBuilder() {
        StringBuilder paymentTypeBuilder = new StringBuilder();
        Set<String> uniquePayments = new HashSet<>();
        String separator = "";
        for (PaymentMethod payment : receipt.getPaymentMethodList()) {
            String paymentMethodName = payment.getPaymentMethodName();
            boolean isSurcharge = payment.getIsSurcharge() == 1;
            boolean isRounding = payment.getIsRounding() == 1;
            // add runs before the surcharge and rounding tests. A name first seen on a surcharge
            // or rounding entry is therefore recorded, and a later normal payment with the same
            // name is not printed.
            if (uniquePayments.add(paymentMethodName) && !isSurcharge && !isRounding) {
                paymentTypeBuilder.append(separator).append(paymentMethodName);
                separator = "/";
            }
        }
        return paymentTypeBuilder;
    }

    /**
     * The stored due time is parsed with the fixed input pattern and reprinted in the profile's
     * date-time format. A null or empty due time prints nothing.
     */
    private String getDueDateTime() {
        if (receipt.getDueDateTime() != null && !receipt.getDueDateTime().isEmpty()) {
            String inputStandard = "yyyy-MM-dd kk:mm:ss";
            String formatedDateTime = Utility.formatDate(inputStandard, ProfileData.getInstance().getDateTimeFormat(), receipt.getDueDateTime());
            return "" + receiptPrintBuild.print(context.getString(R.string.receipt_string_utils_due_date) + ": " + formatedDateTime);
        } else {
            return "";
        }
    }

    /**
     * Unlike the due date, the sale date always prints, converted from the same fixed input
     * pattern.
     */
    private String getDateTime() {
        String inputStandard = "yyyy-MM-dd kk:mm:ss";
        String formatedDateTime = Utility.formatDate(inputStandard, ProfileData.getInstance().getDateTimeFormat(), receipt.getDateTime());
        return "" + receiptPrintBuild.print(context.getString(R.string.receipt_string_utils_date) + ": " + formatedDateTime);
    }

    /**
     * A null or empty first name, or "N/A", means no customer line. A null last name becomes
     * empty, which leaves a space after the first name.
     */
    private String getCustomerName() {
        String customerName = receipt.getCustomer().getCustomerFirstName();
        String customerLName = receipt.getCustomer().getCustomerLastName();
        if (customerName != null && !customerName.isEmpty() && !customerName.equals("N/A")) {
            if (customerLName == null) {
                customerLName = "";
            }
            return "" + receiptPrintBuild.print(context.getString(R.string.receipt_string_utils_cust_name) + ": " + customerName.trim() + " " + customerLName.trim());
        } else {
            return "";
        }
    }

    /**
     * Only customers whose id is not the default customer type, and who have a phone, get this
     * line. In styled mode the number stands alone, centred, large and bold, without the phone
     * label.
     */
    private String getCustomerPhoneNumber() {
        String customerPhoneNumber = receipt.getCustomer().getPhone();
        String customerCode = receipt.getCustomer().getCustomerId();

        StringBuilder header = new StringBuilder();
        if (customerPhoneNumber != null && !customerPhoneNumber.isEmpty()) {
            if (customerCode != null && !customerCode.equals(Constant.DEFAULT_CUSTOMER_TYPE)) {
                String phone = context.getResources().getString(R.string.receipt_string_utils_print_inv_cust_phone) + ": " + customerPhoneNumber;
                if (PrinterCommonMethods.isReceiptStylePrintEnable()) {
                    header.append(receiptPrintBuild.print(customerPhoneNumber, ReceiptBuildUtils.Align.CENTER, ReceiptBuildUtils.TextSize.SIZE_3, ReceiptBuildUtils.TextStyle.BOLD, ReceiptBuildUtils.TextColor.COLOR_1));
                } else {
                    header.append(receiptPrintBuild.print(phone));
                }
            }
        }

        return header.toString();

    }

    /**
     * City, region and postal code are added with a comma and no space, and only when a street
     * address exists. Parts A, C, R, P give "label: A,C,R,P"; a missing region gives "A,C,P".
     * Without a street address nothing prints.
     */
    private String getCustomerAddress() {
        String customerAddress = receipt.getCustomer().getAddress();
        String city = receipt.getCustomer().getCity();
        String region = receipt.getCustomer().getRegion();
        String postalZip = receipt.getCustomer().getPostalCode();

        boolean checkAddress = (customerAddress != null && !customerAddress.isEmpty());

        String cityAddress = "";
        if ((city != null && !city.isEmpty()) && checkAddress) {
            cityAddress = "," + receipt.getCustomer().getCity();
        }
        String regionAddress = "";
        if ((region != null && !region.isEmpty()) && checkAddress) {
            regionAddress = "," + receipt.getCustomer().getRegion();
        }
        String postalZipAddress = "";
        if ((postalZip != null && !postalZip.isEmpty()) && checkAddress) {
            postalZipAddress = "," + receipt.getCustomer().getPostalCode();
        }

        String custAddress = context.getResources().getString(R.string.receipt_string_utils_print_inv_dup_address) + ": " + customerAddress + cityAddress + regionAddress + postalZipAddress;
        StringBuilder header = new StringBuilder();
        if (checkAddress) {
            header.append(receiptPrintBuild.print(custAddress));
        }
        return header.toString();
    }

    /**
     * The trimmed TIN follows its label. A null or empty value prints nothing.
     */
    private String getCustomerTIN() {
        String customerTINNumber = receipt.getCustomer().getCustomerTIN();
        if (customerTINNumber != null && !customerTINNumber.isEmpty()) {
            return "" + receiptPrintBuild.print(context.getString(R.string.receipt_string_utils_cust_tin) + ": " + customerTINNumber.trim());
        } else {
            return "";
        }
    }

    /**
     * The trimmed VAT number follows its label. A null or empty value prints nothing.
     */
    private String getCustomerVAT() {
        String customerVATNumber = receipt.getCustomer().getCustomerVAT();
        if (customerVATNumber != null && !customerVATNumber.isEmpty()) {
            return "" + receiptPrintBuild.print(context.getString(R.string.receipt_string_utils_cust_vat) + ": " + customerVATNumber.trim());
        } else {
            return "";
        }
    }

    /**
     * Only a positive outstanding balance prints, for a customer whose id is not "COM1", converted
     * by alternativeValue. Zero and negative balances print nothing.
     */
    private String getOutstanding() {
        StringBuilder result = new StringBuilder();

        if (receipt.getCustomer() != null) {
            if (!receipt.getCustomer().getCustomerId().equals("COM1")) {
                double outstanding = receipt.getCustomer().getCustomerOutstanding();

                if (outstanding > 0) {
                    String outames = context.getResources().getString(R.string.receipt_string_utils_new_outstanding) + ": " + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), outstanding / alternativeValue);
                    result.append(receiptPrintBuild.print(outames));
                }
            }
        }

        return result.toString();
    }

    /**
     * Names that are null, empty, "N/A" or "NA" print nothing. getEmployeeAssigned() must return
     * an object, because getName is called on it directly.
     */
    private String getEmployeeName() {
        String employeeName = receipt.getEmployeeAssigned().getName();
        StringBuilder result = new StringBuilder();

        if (employeeName != null && !employeeName.isEmpty()) {
            if (!employeeName.equals("N/A") && !employeeName.equals("NA")) {
                String empName = context.getResources().getString(R.string.receipt_string_utils_pro_emp_name) + ": " + employeeName;
                result.append(receiptPrintBuild.print(empName));
            } else {
                return "";
            }
        } else {
            return "";
        }

        return result.toString();
    }

    /**
     * Always prints, with the terminal name after the POS label.
     */
    private String getPOSName() {
        String posName = receipt.getTerminal().getTerminal_name();
        posName = context.getResources().getString(R.string.receipt_string_utils_common_layout_past_receipt_pos) + ": " + posName;
        return "" + receiptPrintBuild.print(posName);
    }

    private String getTaxInvoiceHeading() {
        return "" + receiptPrintBuild.print(context.getString(R.string.receipt_string_utils_tax_invoice), ReceiptBuildUtils.Align.CENTER);
    }

    /**
     * Prints the registration label and number centred, followed by a divider. A null or empty
     * number prints nothing.
     */
    private String getVatRegistrationNumber() {

        if (vatRegistrationNumber == null || vatRegistrationNumber.isEmpty()) {
            return "";
        }

        StringBuilder header = new StringBuilder();
        header.append(receiptPrintBuild.print(context.getString(R.string.receipt_string_utils_tax_reg_no) + vatRegistrationNumber, ReceiptBuildUtils.Align.CENTER));
        if (!header.toString().isEmpty()) {
            header.append(receiptPrintBuild.divider());
        }
        return header.toString();
    }

    public void setVatRegistrationNumber(String vatRegistrationNumber) {
        this.vatRegistrationNumber = vatRegistrationNumber;
    }

    /**
     * Styled mode prints "#" and the number centred, at size 3, in bold. Plain mode frames the
     * same text between two centred rows of '='. A null or empty KOT number prints nothing.
     */
    private String getKOTNumber() {

        String kotNumber = receipt.getKotNumber();

        StringBuilder print_data = new StringBuilder();
        if (kotNumber != null && !kotNumber.isEmpty()) {
            if (PrinterCommonMethods.isReceiptStylePrintEnable()) {
                print_data.append(receiptPrintBuild.print("#" + kotNumber, ReceiptBuildUtils.Align.CENTER, ReceiptBuildUtils.TextSize.SIZE_3, ReceiptBuildUtils.TextStyle.BOLD, ReceiptBuildUtils.TextColor.COLOR_1));
            } else {
                print_data.append(receiptPrintBuild.print("================", ReceiptBuildUtils.Align.CENTER));
                print_data.append(receiptPrintBuild.print("#" + kotNumber, ReceiptBuildUtils.Align.CENTER));
                print_data.append(receiptPrintBuild.print("================", ReceiptBuildUtils.Align.CENTER));
            }
        }
        return print_data.toString();
    }

    /**
     * Prints one three-column row per configured tip option: name, rate and suggested amount. A
     * zero rate prints a blank rate and a dotted line to fill in by hand. Otherwise amount = grand
     * total / 100 * rate, converted; 200 at 15% gives 30, or 15 at alternativeValue 2. A divider
     * follows only when an option exists.
     */
    private String getTipPercentage() {
        StringBuilder header = new StringBuilder();
        int i = 0;
        for (TipPercentage tipPercentage : DynamicData.getInstance().getTipPercentageList()) {
            String tipPercentString;
            String tipPercentNameDisplay;
            String tipPercentValueDisplay;

            tipPercentString = tipPercentage.getTipName();
            tipPercentNameDisplay = (tipPercentage.getTipPercentage() == 0) ? " " : (Utility.getDecimalPlacePercentage(tipPercentage.getTipPercentage()) + "%");
            tipPercentValueDisplay = (tipPercentage.getTipPercentage() == 0) ? ".........." : Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), ((receipt.getReceiptWrapper().getReceiptGrandTotal() / 100) * tipPercentage.getTipPercentage()) / alternativeValue);

            i++;
            header.append(receiptPrintBuild.print(tipPercentString, 2, tipPercentNameDisplay, 1, tipPercentValueDisplay, 1));
        }

        if (i > 0) {
            header.append(receiptPrintBuild.divider());
        }
        return header.toString();
    }

    /**
     * The signature line is a profile option, and 0 turns it off. Paper size code 1 gets a shorter
     * dotted line.
     */
    private String getSignature() {
        if (ProfileData.getInstance().getSignature() == 0) {
            return "";
        }

        StringBuilder signatureStringBuilder = new StringBuilder();

        String singleLineDots = ".................";
        if (PrinterCommonMethods.getPaperSize(ProfileData.getInstance().getExternalPrinter()) == 1) {
            singleLineDots = "..........";
        }

        String signature = context.getString(R.string.receipt_string_utils_signature) + singleLineDots;

        // On the paxGLHelper hard-copy path, the label and a dotted line one third of the
        // characters per line long (48 characters gives 16 dots) are drawn straight into the
        // helper. The returned string then holds at most the trailing newline line.
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable() && receiptCopyType == Constant.RECEIPT_HARD_COPY && paxGLHelper != null) {
            int lineCount = PrinterCommonMethods.getCharsPerLine(ProfileData.getInstance().getExternalPrinter()) / 3;
            String line1 = "\n" + context.getString(R.string.receipt_string_utils_signature);
            String line2 = "\n" + ".".repeat(lineCount);
            paxGLHelper.TwoColumnsCenter(line1, line2, 24, 34);
        } else {
            signatureStringBuilder.append(receiptPrintBuild.print(" ", ReceiptBuildUtils.Align.CENTER));
            signatureStringBuilder.append(receiptPrintBuild.print(signature, ReceiptBuildUtils.Align.CENTER));
        }

        // A newline line is added only when the profile notes are non-empty, separating the
        // signature from the footer.
        if (!footer.isEmpty()) {
            signatureStringBuilder.append(receiptPrintBuild.print("\n", ReceiptBuildUtils.Align.CENTER));
        }

        return signatureStringBuilder.toString();
    }

    /**
     * The account name "admin" is capitalised for printing. Other names print as stored, after the
     * label and a space.
     */
    private String getCashier() {
        String cashierName = receipt.getCashier();
        if (cashierName.equals("admin")) {
            cashierName = "Admin";
        }
        return "" + receiptPrintBuild.print(context.getString(R.string.receipt_string_utils_cashier) + " " + cashierName);
    }

    /**
     * Picks one of three header layouts. The VAT layout on paper size code 2 has four columns
     * including tax; the dual-pricing layout shows the cash and card price names; otherwise three
     * columns show price, quantity and total. The VAT test wins when both apply.
     */
    private String getItemListHeaders() {
        StringBuilder subheader = new StringBuilder();

        boolean isVatReceiptEnable = receipt.getReceiptWrapper().isVatReceiptEnable();
        String priceHeader = context.getString(R.string.receipt_string_utils_print_inv_dup_price);
        String qtyHeader = context.getString(R.string.receipt_string_utils_print_inv_dup_qty);
        String taxTotalHeader = context.getString(R.string.receipt_string_utils_print_inv_dup_total) + "(" + alternativeCurrency + ")";
        String taxHeader = context.getString(R.string.receipt_string_utils_prod_tax) + "(" + alternativeCurrency + ")";

        boolean is80Paper = PrinterCommonMethods.getPaperSize(ProfileData.getInstance().getExternalPrinter()) == 2;

        if (isVatReceiptEnable && is80Paper) {
            subheader.append(receiptPrintBuild.print(priceHeader, 1, ReceiptBuildUtils.Align.LEFT, qtyHeader, 1, ReceiptBuildUtils.Align.CENTER, taxHeader, 1, ReceiptBuildUtils.Align.RIGHT, taxTotalHeader, 1, ReceiptBuildUtils.Align.RIGHT, ReceiptBuildUtils.TextSize.SIZE_1));
        } else if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            String cardPriceText = ReceiptDynamicData.getInstance().getDualPricingSettings().getCardPriceName() + "(" + alternativeCurrency + ")";
            String cashPriceText = ReceiptDynamicData.getInstance().getDualPricingSettings().getCashPriceName() + "(" + alternativeCurrency + ")";
            subheader.append(receiptPrintBuild.print(priceHeader, 1, ReceiptBuildUtils.Align.LEFT, qtyHeader, 1, ReceiptBuildUtils.Align.CENTER, cashPriceText, 1, ReceiptBuildUtils.Align.RIGHT, cardPriceText, 1, ReceiptBuildUtils.Align.RIGHT, ReceiptBuildUtils.TextSize.SIZE_1));
        } else {
            subheader.append(receiptPrintBuild.print(priceHeader, qtyHeader, taxTotalHeader));
        }
        return subheader.toString();
    }

    /**
     * Prints each item as a name line, optional combo lines, a values row, then remark, modifiers
     * and discounts.
     */
    private String getItemList() {
        StringBuilder itemList = new StringBuilder();

        List<ReceiptItem1> receiptItemList = receipt.getReceiptShrinkItemList();   // use shrink item list

        // An empty shrink list, split receipts, temp and customer-order pre-bills, and advance
        // slips use the full item list.
        if (receiptItemList.isEmpty() || receipt.getReceiptPrintingType() == RECEIPT_SPLIT || receipt.getReceiptPrintingType() == TEMP_PRE_BILL || receipt.getReceiptPrintingType() == CO_PRE_BILL || receipt.getReceiptPrintingType() == CO_ADVANCE) {
            receiptItemList = receipt.getReceiptItemList(); // use solid item list
        }

        for (int i = 0; i < receiptItemList.size(); i++) {
            ReceiptItem1 receiptItem1 = receiptItemList.get(i);
            String itemDetails = "";

            String tempNumberHolder = "";
            if (ProfileData.getInstance().getInvoiceItemNumber() == 1) {
                // Numbers 1 to 9 get a space after the dot and 10 onward do not. "9. " and "10."
                // both take three characters, so names stay aligned up to 99 items.
                tempNumberHolder = i + 1 < 10 ? (i + 1) + ". " : (i + 1) + ".";
            }

            // Common flags "1" and "2" choose name plus code joined by '-', or code only. Every
            // other combination prints the name only.
            if (ProfileData.getInstance().getCommonData("1") == 1 && ProfileData.getInstance().getCommonData("2") == 1) {
                itemDetails = tempNumberHolder + receiptItem1.getProductName() + "-" + receiptItem1.getProductCode();
            } else if (ProfileData.getInstance().getCommonData("1") == 0 && ProfileData.getInstance().getCommonData("2") == 1) {
                itemDetails = tempNumberHolder + receiptItem1.getProductCode();
            } else {
                itemDetails = tempNumberHolder + receiptItem1.getProductName();
            }

            itemList.append(receiptPrintBuild.print(itemDetails));

            String startSpace = "";
            // A three-space indent for the price, remark, modifier and discount lines applies when
            // items are numbered, the receipt is not a VAT receipt and the paper size code is not
            // 1.
            if (!receipt.getReceiptWrapper().isVatReceiptEnable() && PrinterCommonMethods.getPaperSize(ProfileData.getInstance().getExternalPrinter()) != 1) {
                if (ProfileData.getInstance().getInvoiceItemNumber() != 0) {
                    startSpace = "   ";
                }
            }

            String comboItemInfo = receiptItem1.getReceiptItemWrapper().getComboItemListString();
            // Combo contents print one row per newline-separated entry in the wide middle column.
            // A blank string prints nothing.
            if (!comboItemInfo.isBlank()) {
                for (String comboLine : comboItemInfo.split("\n")) {
                    itemList.append(receiptPrintBuild.print(
                            "",
                            1,
                            ReceiptBuildUtils.Align.LEFT,
                            comboLine,
                            16,
                            ReceiptBuildUtils.Align.LEFT,
                            "",
                            1,
                            ReceiptBuildUtils.Align.LEFT,
                            ReceiptBuildUtils.TextSize.SIZE_1
                    ));
                }
            }

            // Unit price, quantity with its unit of measure, and the line total from the receipt
            // wrapper; both money values are converted by alternativeValue.
            String priceValue = startSpace + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receiptItem1.getItemPrice() / alternativeValue);
            String qtyValue = Utility.getDecimalPlaceQty(receiptItem1.getSelectedQuantity()) + " " + receiptItem1.getMeasurement();
            String taxTotalValue = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptWrapper().getItemSubTotal(receiptItem1) / alternativeValue);

            String dualPriceCardValue = "";
            String dualPriceCashValue = "";
            // With dual pricing, the cash column comes from the main wrapper and the card column
            // from the dual-price wrapper for the same item.
            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                dualPriceCashValue = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptWrapper().getItemSubTotal(receiptItem1) / alternativeValue);
                dualPriceCardValue = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptDualPriceWrapper().getItemSubTotal(receiptItem1) / alternativeValue);

            }

            boolean isVatReceiptEnable = receipt.getReceiptWrapper().isVatReceiptEnable();
            boolean is80Paper = PrinterCommonMethods.getPaperSize(ProfileData.getInstance().getExternalPrinter()) == 2;

            // Rows must match the header chosen in getItemListHeaders, so the tests run in the
            // same order there.
            if (isVatReceiptEnable && is80Paper) {
                String vatValue = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), (receipt.getReceiptWrapper().getItemSubTotal(receiptItem1) / alternativeValue));
                itemList.append(receiptPrintBuild.print(priceValue, 1, ReceiptBuildUtils.Align.LEFT, qtyValue, 1, ReceiptBuildUtils.Align.CENTER, vatValue, 1, ReceiptBuildUtils.Align.RIGHT, taxTotalValue, 1, ReceiptBuildUtils.Align.RIGHT, ReceiptBuildUtils.TextSize.SIZE_1));
            } else if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                itemList.append(receiptPrintBuild.print(priceValue, 1, ReceiptBuildUtils.Align.LEFT, qtyValue, 1, ReceiptBuildUtils.Align.CENTER, dualPriceCashValue, 1, ReceiptBuildUtils.Align.RIGHT, dualPriceCardValue, 1, ReceiptBuildUtils.Align.RIGHT, ReceiptBuildUtils.TextStyle.BOLD, ReceiptBuildUtils.TextSize.SIZE_1));
            } else {
                itemList.append(receiptPrintBuild.print(priceValue, qtyValue, taxTotalValue));
            }

            // Item Remark
            if (receiptItem1.getItemRemark() != null && !receiptItem1.getItemRemark().isEmpty()) {
                itemList.append(receiptPrintBuild.print(startSpace + receiptItem1.getItemRemark()));
            }

            // Item Modifiers
            for (Modifier modifier : receiptItem1.getModifierList()) {
                // Each modifier reads "+name (price * qty)" with the unit price converted.
                // Example: price 4 at alternativeValue 2 prints the formatted 2.
                String modDetails = startSpace + "+" + modifier.getName() + " (" + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), modifier.getPrice() / alternativeValue) + " * " + Utility.getDecimalPlaceQty(modifier.getQty()) + ")";
                itemList.append(receiptPrintBuild.print(modDetails));
            }

            for (Discount1 discount1 : receiptItem1.getDiscountList()) {
                String discountName = context.getString(R.string.receipt_string_utils_print_inv_line_discount);
                String discountDetails;
                // A discount with a plan id prints the plan name; otherwise it prints the
                // line-discount label.
                if (!discount1.getPlanId().isEmpty()) {
                    discountName = discount1.getPlanName();
                }

                // Percentage discounts show the converted amount, then the rate in parentheses,
                // e.g. ", 2.00(10%)" for 10% off 20. Other types show only the converted amount.
                if (discount1.getDiscountType().equals(Discount1.DISCOUNT_TYPE_PERCENTAGE)) {
                    double discountValue = discount1.getCalculatedDiscountValue();
                    discountDetails = startSpace + "-" + discountName + ", " + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), discountValue / alternativeValue) + "(" + Utility.getDecimalPlacePercentage(discount1.getDiscountValue()) + "%)";
                } else {
                    discountDetails = startSpace + "-" + discountName + ", " + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), (discount1.getCalculatedDiscountValue()) / alternativeValue);
                }

                itemList.append(receiptPrintBuild.print(discountDetails));
            }
        }
        return itemList.toString();
    }

    private String getGrossTotal() {
        double grossTotal = receipt.getReceiptWrapper().getReceiptGrossTotal();
        StringBuilder dialog_data_print = new StringBuilder();
        String grossTotalDisplay = context.getString(R.string.receipt_string_utils_print_inv_gross_total);
        String grossTotalString = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), grossTotal / alternativeValue);
        // The card-price gross is always computed but printed only as the third column under dual
        // pricing.
        String grossTotalDualPriceString = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptDualPriceWrapper().getReceiptGrossTotal() / alternativeValue);
        // A text-mode printer without styled headers (2 turns them on) gets the unstyled call. All
        // other cases get size 1 bold, and the grand total gets size 3.
        if (ProfileData.getInstance().getExternalPrinter() != null && ProfileData.getInstance().getExternalPrinter().textOrGraphic == 0 && ProfileData.getInstance().getExternalPrinter().isStyledHeaderReceiptEnable != 2) {
            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                dialog_data_print.append(receiptPrintBuild.print(grossTotalDisplay, 2, grossTotalString, 1, grossTotalDualPriceString, 1));
            } else {
                dialog_data_print.append(receiptPrintBuild.print(grossTotalDisplay, 1, grossTotalString, 1));
            }
        } else {
            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                dialog_data_print.append(receiptPrintBuild.print(grossTotalDisplay, 2, grossTotalString, 1, grossTotalDualPriceString, 1, ReceiptBuildUtils.TextSize.SIZE_1, ReceiptBuildUtils.TextStyle.BOLD, ReceiptBuildUtils.TextColor.COLOR_1));
            } else {
                dialog_data_print.append(receiptPrintBuild.print(grossTotalDisplay, 1, grossTotalString, 1, ReceiptBuildUtils.TextSize.SIZE_1, ReceiptBuildUtils.TextStyle.BOLD, ReceiptBuildUtils.TextColor.COLOR_1));
            }
        }
        dialog_data_print.append(receiptPrintBuild.divider());
        return dialog_data_print.toString();
    }

    /**
     * Prints the taxable subtotal from the wrapper with the same styling choice as the gross
     * total, and under dual pricing a card-price value as a second column. A divider always
     * follows.
     */
    private String getSubTotal() {
        double subTotal = receipt.getReceiptWrapper().getReceiptTaxableSubtotal();
        StringBuilder dialog_data_print = new StringBuilder();
        String subTotalDisplay = context.getString(R.string.receipt_string_utils_print_inv_SUB_tota);
        String subTotalString = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), subTotal / alternativeValue);
        String subTotalCardValueString = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptDualPriceWrapper().getReceiptTaxableSubtotal() / alternativeValue);
        if (ProfileData.getInstance().getExternalPrinter() != null && ProfileData.getInstance().getExternalPrinter().textOrGraphic == 0 && ProfileData.getInstance().getExternalPrinter().isStyledHeaderReceiptEnable != 2) {
            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                dialog_data_print.append(receiptPrintBuild.print(subTotalDisplay, 2, subTotalString, 1, subTotalCardValueString, 1));
            } else {
                dialog_data_print.append(receiptPrintBuild.print(subTotalDisplay, 1, subTotalString, 1));
            }
        } else {
            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                dialog_data_print.append(receiptPrintBuild.print(subTotalDisplay, 2, subTotalString, 1, subTotalCardValueString, 1, ReceiptBuildUtils.TextSize.SIZE_1, ReceiptBuildUtils.TextStyle.BOLD, ReceiptBuildUtils.TextColor.COLOR_1));
            } else {
                dialog_data_print.append(receiptPrintBuild.print(subTotalDisplay, 1, subTotalString, 1, ReceiptBuildUtils.TextSize.SIZE_1, ReceiptBuildUtils.TextStyle.BOLD, ReceiptBuildUtils.TextColor.COLOR_1));
            }
        }
        dialog_data_print.append(receiptPrintBuild.divider());
        return dialog_data_print.toString();
    }

    /**
     * Final receipts print the stored receipt total. Every other printing type uses the wrapper's
     * computed grand total.
     */
    private String getGrandTotal() {
        double grandTotal;
        if (receipt.getReceiptPrintingType() == RECEIPT) {
            grandTotal = receipt.getReceiptTotal();
        } else {
            grandTotal = receipt.getReceiptWrapper().getReceiptGrandTotal();
        }

        // Under dual pricing the net-total label replaces the grand-total label. It also does so
        // whenever Constant.cero equals the compared string.
        String totalDisplay = ReceiptDynamicData.getInstance().getDualPricingEnable() == 1 ? context.getString(R.string.receipt_string_utils_net_total) : context.getString(R.string.receipt_string_utils_print_inv_dup_total_grand);
        totalDisplay = "1940".equals(Constant.cero) ? context.getString(R.string.receipt_string_utils_net_total) : totalDisplay;
        Log.d(TAG, "getGrandTotal_ grandTotal: " + grandTotal);

        String grandTotalString = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), grandTotal / alternativeValue);
        Log.d(TAG, "getGrandTotal_ grandTotalValue: " + grandTotalString);

        String grandTotalCardValueString = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptDualPriceWrapper().getReceiptGrandTotal() / alternativeValue);
        StringBuilder dialog_data_print = new StringBuilder();

        if (ProfileData.getInstance().getExternalPrinter() != null && ProfileData.getInstance().getExternalPrinter().textOrGraphic == 0 && ProfileData.getInstance().getExternalPrinter().isStyledHeaderReceiptEnable != 2) {
            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                dialog_data_print.append(receiptPrintBuild.print(totalDisplay, 2, grandTotalString, 1, grandTotalCardValueString, 1));
            } else {
                dialog_data_print.append(receiptPrintBuild.print(totalDisplay, 1, grandTotalString, 1));
            }
        } else {
            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                dialog_data_print.append(receiptPrintBuild.print(totalDisplay, 2, grandTotalString, 1, grandTotalCardValueString, 1, ReceiptBuildUtils.TextSize.SIZE_3, ReceiptBuildUtils.TextStyle.BOLD, ReceiptBuildUtils.TextColor.COLOR_1));
            } else {
                dialog_data_print.append(receiptPrintBuild.print(totalDisplay, 1, grandTotalString, 1, ReceiptBuildUtils.TextSize.SIZE_3, ReceiptBuildUtils.TextStyle.BOLD, ReceiptBuildUtils.TextColor.COLOR_1));
            }
        }
        dialog_data_print.append(receiptPrintBuild.divider());
        return dialog_data_print.toString();
    }

    /**
     * For a customer whose code is not "COM1" and whose loyalty program is found, prints the
     * centred name, then earned points framed by blank lines when above zero. The available
     * balance prints only on original hard copies. A divider closes the block, and points are not
     * divided by alternativeValue.
     */
    private String getCustomerPoints() {
        StringBuilder footer = new StringBuilder();
        if (receipt.getCustomer() != null) {
            if (!receipt.getCustomer().getCustomerCode().equals("COM1")) {
                if (DataBase2.getLoyaltyPrograms(receipt.getCustomer().getLoyaltyProgram()) != null) {
                    String in_points = context.getString(R.string.receipt_string_utils_available_points) + ": " + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getCustomer().getLoyaltyPoint());
                    String custName = receipt.getCustomer().getCustomerFirstName().trim() + " " + (receipt.getCustomer().getCustomerLastName() == null ? "" : receipt.getCustomer().getCustomerLastName().trim());
                    footer.append(receiptPrintBuild.print(custName, ReceiptBuildUtils.Align.CENTER));
                    if (receipt.getReceiptPoint().getEarnPoint() > 0.0) {
                        String earned_points = context.getString(R.string.receipt_string_utils_in_points_earn) + ": " + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptPoint().getEarnPoint());
                        footer.append(receiptPrintBuild.print(" "));
                        footer.append(receiptPrintBuild.print(earned_points, ReceiptBuildUtils.Align.CENTER));
                        footer.append(receiptPrintBuild.print(" "));
                    }
                    String available_points_text = in_points;
                    if (isOriginal && receiptCopyType == Constant.RECEIPT_HARD_COPY) {
                        footer.append(receiptPrintBuild.print(available_points_text, ReceiptBuildUtils.Align.CENTER));
                    }
                    footer.append(receiptPrintBuild.divider());
                }
            }
        }
        return footer.toString();
    }

    /**
     * The balance is read before the customer checks, so getReceiptCreditRedeem must return an
     * object. A null balance prints nothing; zero still prints.
     */
    private String getCreditTopupBalance() {
        StringBuilder header = new StringBuilder();
        Double availableCreditTopupBalance = receipt.getReceiptCreditRedeem().getAvailableCreditTopupBalance();

        if (receipt.getCustomer() != null) {
            if (!(receipt.getCustomer().getCustomerCode().equals("COM1"))) {
                if (!(availableCreditTopupBalance == null)) {
                    String availableCreditTopupBalanceStr = context.getString(R.string.receipt_string_utils_credit_topup_balance) + ": " + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), availableCreditTopupBalance / alternativeValue);
                    header.append(receiptPrintBuild.print(availableCreditTopupBalanceStr, ReceiptBuildUtils.Align.CENTER));
                    header.append(receiptPrintBuild.divider());
                }
            }
        }
        return header.toString();
    }

    /**
     * Line-discount summaries print first, then receipt-level discounts, each paired with its
     * dual-price list. |= runs both calls, so both lists always print. One divider closes the
     * block when either list had entries.
     */
    private String getDiscount() {
        StringBuilder receiptDiscountBuilder = new StringBuilder();
        boolean ispresent = false;
        ispresent |= appendDiscountLines(receiptDiscountBuilder, receipt.getReceiptWrapper().getLineDiscountSummery(), receipt.getReceiptDualPriceWrapper().getLineDiscountSummery());
        ispresent |= appendDiscountLines(receiptDiscountBuilder, receipt.getReceiptWrapper().getRawReceiptDiscountList(), receipt.getReceiptDualPriceWrapper().getRawReceiptDiscountList());
        if (ispresent) {
            receiptDiscountBuilder.append(receiptPrintBuild.divider());
        }
        return receiptDiscountBuilder.toString();
    }

    /**
     * Appends a line for each discount, beside the dual-price discount at the same place when the
     * two lists match in size (else the discount itself); returns whether any line was written.
     */
    private boolean appendDiscountLines(StringBuilder receiptDiscountBuilder, List<Discount1> discounts, List<Discount1> dualPriceDiscounts) {
        for (int i = 0; i < discounts.size(); i++) {
            Discount1 discount1 = discounts.get(i);
            Discount1 dualPriceDiscount = discounts.size() == dualPriceDiscounts.size() ? dualPriceDiscounts.get(i) : discount1;
            receiptDiscountBuilder.append(getDiscountLine(discount1, dualPriceDiscount));
        }
        return !discounts.isEmpty();
    }

    /**
     * Builds the label '-' plus the plan name, or plus the receipt or line discount label chosen
     * by record type. The right column is the converted calculated amount, with the dual-price
     * amount added under dual pricing.
     */
    private String getDiscountLine(Discount1 mainDiscount, Discount1 dualPriceDiscount) {

        StringBuilder receiptDiscountBuilder = new StringBuilder();
        StringBuilder discount = new StringBuilder();

        discount.append("-");

        if (mainDiscount.getPlanId().isEmpty()) {

            if (mainDiscount.getDiscountRecordType() == Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT) {
                discount.append(context.getString(R.string.receipt_string_utils_receipt_discount));
            } else {
                discount.append(context.getString(R.string.receipt_string_utils_line_discount));
            }

        } else {
            discount.append(mainDiscount.getPlanName());
        }

        // Percentage discounts add the rate, e.g. ", 10%". Fixed discounts add their value only
        // for item-discount records.
        if (mainDiscount.getDiscountType().equals(Discount1.DISCOUNT_TYPE_PERCENTAGE)) {
            discount.append(", ");
            discount.append(Utility.getDecimalPlacePercentage(mainDiscount.getDiscountValue()));
            discount.append("%");
        } else {
            if (mainDiscount.getDiscountRecordType() == Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT) {
                discount.append(", ");
                // This value is formatted as stored, without the alternativeValue conversion used
                // for the amount column.
                discount.append(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), mainDiscount.getDiscountValue()));
            }
        }

        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            receiptDiscountBuilder.append(receiptPrintBuild.print(
                    discount.toString(),
                    Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), mainDiscount.getCalculatedDiscountValue() / alternativeValue),
                    Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), dualPriceDiscount.getCalculatedDiscountValue() / alternativeValue)
            ));
        } else {
            receiptDiscountBuilder.append(receiptPrintBuild.print(
                    discount.toString(),
                    Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), mainDiscount.getCalculatedDiscountValue() / alternativeValue)
            ));
        }

        return receiptDiscountBuilder.toString();
    }

    /**
     * Prints one line per tax result. The dual-price result at the same index is used only when
     * both lists have the same size; otherwise its column is blank. A divider follows only when
     * there was at least one tax.
     */
    private String getTaxes() {
        StringBuilder taxBuilder = new StringBuilder();
        List<TaxResult> taxResults = receipt.getReceiptWrapper().getTaxResults();
        List<TaxResult> dualPriceTaxResults = receipt.getReceiptDualPriceWrapper().getTaxResults();

        boolean isTaxAvailable = false;
        for (int i = 0; i < taxResults.size(); i++) {
            TaxResult tax = taxResults.get(i);
            TaxResult dualPriceTax = null;

            if (taxResults.size() == dualPriceTaxResults.size()) {
                dualPriceTax = dualPriceTaxResults.get(i);
            }

            taxBuilder.append(getTaxResultLine(tax, dualPriceTax));
            isTaxAvailable = true;
        }

        if (isTaxAvailable) {
            taxBuilder.append(receiptPrintBuild.divider());
        }

        return taxBuilder.toString();
    }

    /**
     * Builds "+name, rate%" and appends the included label for inclusive taxes. Example: name VAT,
     * rate 15, inclusive gives "+VAT, 15% (label)". The amounts are converted by alternativeValue.
     */
    private String getTaxResultLine(TaxResult taxResult, TaxResult dualPriceTaxResult) {

        String taxAmount = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), taxResult.getAmount().doubleValue() / alternativeValue);
        String dualPriceTaxAmount = "";
        if (dualPriceTaxResult != null) {
            dualPriceTaxAmount = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), dualPriceTaxResult.getAmount().doubleValue() / alternativeValue);
        }

        String percent;
        String percentSign = "%";
        String comma = ", ";

        // The percent sign is dropped when the tax's original line number is empty, leaving the
        // bare rate.
        if (taxResult.getTax().getOriginalLineNumber().isEmpty()) {
            percentSign = "";
        }

        if (taxResult.getTax().getMode() == TaxMode.INCLUDE) {

            String includeString = context.getString(R.string.receipt_string_utils_included);

            // The profile can hide inclusive tax amounts. Both columns then become empty and only
            // the label text remains.
            if (ProfileData.getInstance().getIsHideIncludedTaxAmount()) {
                taxAmount = "";
                dualPriceTaxAmount = "";
            }

            percent = taxResult.getTax().getName() + comma + Utility.getDecimalPlacePercentage(taxResult.getTax().getRate().doubleValue()) + percentSign + " (" + includeString + ")";
            return getTaxes("+" + percent, taxAmount, dualPriceTaxAmount);

        } else {
            percent = taxResult.getTax().getName() + comma + Utility.getDecimalPlacePercentage(taxResult.getTax().getRate().doubleValue()) + percentSign;
            return getTaxes("+" + percent, taxAmount, dualPriceTaxAmount);
        }
    }

    /**
     * Prints two columns normally. With dual pricing it prints a three-column row with the
     * dual-price amount at the right.
     */
    private String getTaxes(String taxName, String taxValue, String dualPriceTaxValue) {
        StringBuilder taxStringBuilder = new StringBuilder();

        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            taxStringBuilder.append(receiptPrintBuild.print(taxName, 2, ReceiptBuildUtils.Align.LEFT, taxValue, 1, ReceiptBuildUtils.Align.RIGHT, dualPriceTaxValue, 1, ReceiptBuildUtils.Align.RIGHT, ReceiptBuildUtils.TextSize.SIZE_1));
        } else {
            taxStringBuilder.append(receiptPrintBuild.print(taxName, taxValue));
        }
        return taxStringBuilder.toString();
    }

    /**
     * For each non-null payment entry, prints the due amount, surcharge, rounding, paid amount,
     * credit top-up and balance, each only when present and non-zero. From the second entry on, a
     * blank line separates entries. A divider follows only if something printed.
     */
    private String getPaymentMethods() {
        StringBuilder paymentMethodsBuilder = new StringBuilder();
        List<PaymentData> paymentDataList = receipt.getPaymentDataList();
        String separator = null;
        boolean isPaymentAvailable = false;

        if (paymentDataList != null) {
            for (PaymentData paymentData : receipt.getPaymentDataList()) {
                if (paymentData != null) {
                    if (separator != null) {
                        paymentMethodsBuilder.append(receiptPrintBuild.print(separator));
                    }
                    // The due amount shows only when there are several payment entries or the
                    // receipt is split.
                    if (receipt.getPaymentDataList().size() > 1 || isSplit) {
                        if (isPaymentValid(paymentData.amountDue)) {
                            paymentMethodsBuilder.append(receiptPrintBuild.print(context.getString(R.string.receipt_string_utils_due_amount), Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), paymentData.amountDue.value / alternativeValue)));
                            isPaymentAvailable = true;
                        }
                    }
                    if (isPaymentValid(paymentData.surcharge)) {
                        paymentMethodsBuilder.append(receiptPrintBuild.print(paymentData.surcharge.name, Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), paymentData.surcharge.value / alternativeValue)));
                        isPaymentAvailable = true;
                    }
                    if (isPaymentValid(paymentData.rounding)) {
                        paymentMethodsBuilder.append(receiptPrintBuild.print(paymentData.rounding.name, Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), paymentData.rounding.value / alternativeValue)));
                        isPaymentAvailable = true;
                    }
                    if (isPaymentValid(paymentData.paymentAmount)) {
                        paymentMethodsBuilder.append(receiptPrintBuild.print(paymentData.paymentAmount.name, Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), paymentData.paymentAmount.value / alternativeValue)));
                        isPaymentAvailable = true;
                    }
                    if (isPaymentValid(paymentData.creditTopUp)) {
                        paymentMethodsBuilder.append(receiptPrintBuild.print(context.getString(R.string.receipt_string_utils_credit_topup), Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), paymentData.creditTopUp.value / alternativeValue)));
                        isPaymentAvailable = true;
                    }
                    if (isPaymentValid(paymentData.balance)) {
                        paymentMethodsBuilder.append(receiptPrintBuild.print(context.getString(R.string.receipt_string_utils_in_balance), Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), paymentData.balance.value / alternativeValue)));
                        isPaymentAvailable = true;
                    }
                    separator = " ";
                }
            }
        }

        if (isPaymentAvailable) {
            paymentMethodsBuilder.append(receiptPrintBuild.divider());
        }

        return paymentMethodsBuilder.toString();
    }

    /**
     * Null payments and values of exactly 0 are skipped. Any other value counts, so a negative
     * rounding still prints.
     */
    private boolean isPaymentValid(PaymentValues payment) {
        return payment != null && payment.value != 0;
    }

    private String getDualPriceCashDiscount() {
        StringBuilder cashDiscountBuilder = new StringBuilder();
        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            if (receipt.getDualPriceDiscountPayment() != null) {
                double payment = receipt.getDualPriceDiscountPayment().getAmount();
                if (payment > 0) {
                    String cashDiscount = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), payment / alternativeValue);
                    String cashDiscountLabel = context.getString(R.string.receipt_string_utils_print_cash_discount);
                    cashDiscountBuilder.append(receiptPrintBuild.print(cashDiscountLabel, cashDiscount));
                }
            }
        }
        return cashDiscountBuilder.toString();
    }

    /**
     * Prints a centred advance heading, then one row per advance payment: method name, payment
     * date in the profile format (held in billNO) and converted amount. A divider follows only
     * when the list has entries.
     */
    private String printAdvanceList() {
        StringBuilder strBuilder = new StringBuilder();
        if (receipt.getAdvancePaymentList() != null) {
            Log.d(TAG, "_printAdvanceList_ " + receipt.getAdvancePaymentList().size());
            if (receipt.getAdvancePaymentList().size() > 0) {
                String advanceLabel = context.getString(R.string.receipt_string_utils_advance_b);
                strBuilder.append(receiptPrintBuild.print(advanceLabel, ReceiptBuildUtils.Align.CENTER));
            }

            for (int i = 0; i < receipt.getAdvancePaymentList().size(); i++) {
                // Every element of the advance list is read as a PaymentMethod; any other element
                // type throws ClassCastException here.
                String paymentMethod = receipt.getAdvancePaymentList().get(i).getPaymentMethodName();
                String billNO = Utility.formatDate("yyyy-MM-dd kk:mm:ss", ProfileData.getInstance().getDateTimeFormat(), receipt.getAdvancePaymentList().get(i).dateTime);
                String payAmount = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getAdvancePaymentList().get(i).getPayAmount() / alternativeValue);
                strBuilder.append(receiptPrintBuild.print(paymentMethod, 1, billNO, 2, payAmount, 1));
            }
        }

        if (receipt.getAdvancePaymentList() != null && receipt.getAdvancePaymentList().size() > 0) {
            strBuilder.append(receiptPrintBuild.divider());
        }

        return strBuilder.toString();
    }

    /**
     * Prints the item count and quantity count. Common flags "33" and "34" at 0 switch each off;
     * with both off nothing prints, not even the divider. The layout follows the item table's
     * three cases.
     */
    private String getItemCount() {
        StringBuilder itemCount = new StringBuilder();
        String numberOfItem = context.getResources().getString(R.string.receipt_string_utils_items) + Utility.getDecimalPlaceQty(receipt.getNumberOfItem());
        String numberOfQty = "QTY: " + Utility.getDecimalPlaceQty(receipt.getNumberOfQty());

        if (ProfileData.getInstance().getCommonData("33") == 0) {
            numberOfItem = "";
        }
        if (ProfileData.getInstance().getCommonData("34") == 0) {
            numberOfQty = "";
        }

        if (!numberOfItem.isEmpty() || !numberOfQty.isEmpty()) {
            if (receipt.getReceiptWrapper().isVatReceiptEnable() && PrinterCommonMethods.getPaperSize(ProfileData.getInstance().getExternalPrinter()) == 2) {
                itemCount.append(receiptPrintBuild.print(numberOfItem, 1, ReceiptBuildUtils.Align.LEFT, numberOfQty, 1, ReceiptBuildUtils.Align.CENTER, " ", 2, ReceiptBuildUtils.Align.RIGHT, ReceiptBuildUtils.TextSize.SIZE_1));
            } else if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                itemCount.append(receiptPrintBuild.print(numberOfItem, 1, ReceiptBuildUtils.Align.LEFT, numberOfQty, 1, ReceiptBuildUtils.Align.CENTER, " ", 2, ReceiptBuildUtils.Align.RIGHT, ReceiptBuildUtils.TextSize.SIZE_1));
            } else {
                itemCount.append(receiptPrintBuild.print(numberOfItem, 1, numberOfQty, 1, " ", 1));
            }
            itemCount.append(receiptPrintBuild.divider());
        }
        return itemCount.toString();
    }

    /**
     * Dual pricing only: grand total minus the dual-price discount payment, or minus 0 when there
     * is none. Example: 100 - 3.5 = 96.5, then converted and followed by a divider.
     */
    private String getTotalWithCashDiscount() {
        StringBuilder totalWithCashDiscountBuilder = new StringBuilder();
        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            double payment = 0;
            if (receipt.getDualPriceDiscountPayment() != null) {
                payment = receipt.getDualPriceDiscountPayment().getAmount();
            }
            double totalWithCashDiscount = (receipt.getReceiptWrapper().getReceiptGrandTotal()) - payment;
            String totalWithCashDiscountLabel = context.getString(R.string.receipt_string_utils_print_inv_dup_total);
            String totalWithCashDiscountValue = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), totalWithCashDiscount / alternativeValue);
            totalWithCashDiscountBuilder.append(receiptPrintBuild.print(totalWithCashDiscountLabel, totalWithCashDiscountValue));
            totalWithCashDiscountBuilder.append(receiptPrintBuild.divider());
        }
        return totalWithCashDiscountBuilder.toString();
    }

    private String getTotalWithSurcharge() {
        if (!("1940".equals(Constant.cero))) {
            return "";
        }
        StringBuilder totalWithCashDiscountBuilder = new StringBuilder();

        String totalWithCashDiscountLabel = context.getString(R.string.receipt_string_utils_print_inv_dup_total);
        String totalWithCashDiscountValue = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptWrapper().getTotalWithSurcharge(receipt.getReceiptWrapper().getReceiptGrandTotal()) / alternativeValue);
        totalWithCashDiscountBuilder.append(receiptPrintBuild.print(totalWithCashDiscountLabel, totalWithCashDiscountValue));
        totalWithCashDiscountBuilder.append(receiptPrintBuild.divider());

        Log.d(TAG, "_getSurcharge_ " + totalWithCashDiscountBuilder.toString());
        return totalWithCashDiscountBuilder.toString();
    }

    /**
     * Prints one tip-amount line per tip transaction. A null or empty list prints nothing, and the
     * divider is added only after at least one line.
     */
    private String getTipValues() {
        if (receipt.getTipTransactionList() == null) {
            return "";
        }
        StringBuilder tipBuilder = new StringBuilder();
        for (TipTransaction tipTransaction : receipt.getTipTransactionList()) {
            String tipAmountLabel = context.getString(R.string.receipt_string_utils_tip_amount);
            String tipAmount = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), tipTransaction.getTipAmount() / alternativeValue);
            tipBuilder.append(receiptPrintBuild.print(tipAmountLabel, tipAmount));
        }
        if (!tipBuilder.toString().isEmpty()) {
            tipBuilder.append(receiptPrintBuild.divider());
        }
        return tipBuilder.toString();
    }

    private String getSurchargeAmountSaved() {
        if (!("1940".equals(Constant.cero))) {
            return "";
        }
        StringBuilder totalsurcharge = new StringBuilder();

        if (receipt.getPaymentMethodList() != null) {
            double savedAmount = receipt.getReceiptWrapper().getSavedAmount(receipt.getReceiptWrapper().getReceiptGrandTotal());
            String surChargeValueLabel = context.getString(R.string.receipt_string_utils_amount_saved);
            String surChargeValue = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), savedAmount / alternativeValue);
            totalsurcharge.append(receiptPrintBuild.print(surChargeValueLabel, surChargeValue));
            totalsurcharge.append(receiptPrintBuild.divider());
        }

        Log.d(TAG, "_getSurcharge_ " + totalsurcharge.toString());
        return totalsurcharge.toString();
    }

    /**
     * Only advance slips print the wrapper's advance due amount, converted, without a trailing
     * divider.
     */
    private String getAdvanceDueAmount() {

        StringBuilder stringBuilder = new StringBuilder();
        if (receipt.getReceiptPrintingType() == CO_ADVANCE) {
            double advanceDueAmount = receipt.getReceiptWrapper().getAdvanceDueAmount();
            String advanceDueAmountLabel = context.getResources().getString(R.string.receipt_string_utils_due_amount);
            String advanceDueAmountValue = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), advanceDueAmount / alternativeValue);
            stringBuilder.append(receiptPrintBuild.print(advanceDueAmountLabel, advanceDueAmountValue));
        }

        return stringBuilder.toString();
    }

    /**
     * Label and value joined with ": ". printReceipt calls this, like the three fiscal lines
     * below, only when that value is non-null.
     */
    private String getFiscalInvoiceNumber(InvoiceTaxQRSignature invoiceTaxQRSignatureData) {
        String fiscalInvoiceNumber = context.getResources().getString(R.string.receipt_string_utils_fiscal_invoice_no) + ": " + invoiceTaxQRSignatureData.getSystemInvoiceNumber();
        return "" + receiptPrintBuild.print(fiscalInvoiceNumber);
    }

    private String getFiscalDayNumber(InvoiceTaxQRSignature invoiceTaxQRSignatureData) {
        String fiscalDayNumber = context.getResources().getString(R.string.receipt_string_utils_fiscal_day_no) + ": " + invoiceTaxQRSignatureData.getSystemDayNumber();
        return "" + receiptPrintBuild.print(fiscalDayNumber);
    }

    private String getFiscalDeviceSerialNumber(InvoiceTaxQRSignature invoiceTaxQRSignatureData) {
        String fiscalDeviceSerialNumber = context.getResources().getString(R.string.receipt_string_utils_fiscal_device_serial_no) + ": " + invoiceTaxQRSignatureData.getSystemDeviceSerialNumber();
        return "" + receiptPrintBuild.print(fiscalDeviceSerialNumber);
    }

    private String getFiscalDeviceID(InvoiceTaxQRSignature invoiceTaxQRSignatureData) {
        String fiscalDeviceId = context.getResources().getString(R.string.receipt_string_utils_fiscal_device_id) + ": " + invoiceTaxQRSignatureData.getSystemDeviceId();
        return "" + receiptPrintBuild.print(fiscalDeviceId);
    }

    /**
     * Needs setShowESignature(true) and the paxGLHelper printer. The image is read from <files
     * dir>/<signature dir>/<invoice>.png and must exist with a non-zero length. The image itself
     * goes to receiptPrintBuild.printESignature; the returned text is only the centred caption and
     * a blank line. A missing file is only logged.
     */
    private String getESignature() {
        StringBuilder eSignatureBuilder = new StringBuilder();
        if (!showESignature) return eSignatureBuilder.toString();
        if (!PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) return eSignatureBuilder.toString();
        File signatureFolder = new File(context.getFilesDir(), Constant.INVOICE_SIGNATURE_IMAGES_DIRECTORY_NAME);
        File signatureFile = new File(signatureFolder + File.separator + receipt.getMainInvoiceNumber() + ".png");
        if (signatureFile.exists() && signatureFile.length() > 0) {
            receiptPrintBuild.printESignature(signatureFile.getAbsolutePath());
            String eSignatureText = context.getResources().getString(R.string.receipt_string_utils_e_signature);
            eSignatureBuilder.append(receiptPrintBuild.print(eSignatureText, ReceiptBuildUtils.Align.CENTER));
            eSignatureBuilder.append(receiptPrintBuild.print(" ", ReceiptBuildUtils.Align.CENTER));
        } else {
            Log.d(TAG, "Signature file not found or empty.");
        }
        return eSignatureBuilder.toString();
    }

    /**
     * Takes effect at the next printReceipt, because getHeader reads the field then.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlternativeValue(double alternativeValue) {
        this.alternativeValue = alternativeValue;
        Log.d(TAG, "_setAlternativeValue_ " + alternativeCurrency);
    }

    public void setAlternativeCurrency(String alternativeCurrency) {
        this.alternativeCurrency = alternativeCurrency;
        Log.d(TAG, "_setAlternativeCurrency_ " + alternativeCurrency);
    }

    public boolean isSplit() {
        return isSplit;
    }

    /**
     * Split mode hides the payment-type line and the duplicate marker, adds the split label to the
     * title, and always shows due amounts in the payment list.
     */
    public void setSplit(boolean split) {
        isSplit = split;
    }

    /**
     * Changes whether text is sent to a printer and whether points are shown. It does not rebuild
     * paxGLHelper or receiptPrintBuild, which init fixed from the constructor's copy type.
     */
    public void setReceiptCopyType(int receiptCopyType) {
        this.receiptCopyType = receiptCopyType;
    }

    /**
     * Both the caller's flag and the receipt's own flag must be true, and sendToThePrinter asks
     * only for original prints.
     */
    private boolean isOpenCashDrawer() {
        return openCashDrawer && receipt.getOpenCashDrawer();
    }

    public void setOpenCashDrawer(boolean openCashDrawer) {
        this.openCashDrawer = openCashDrawer;
    }

    public void setShowESignature(boolean showESignature) {
        this.showESignature = showESignature;
    }

    /**
     * Must be called before printReceipt, because sendToThePrinter reads it while building the
     * job.
     */
    public void setFiscalizationQRLink(String fiscalizationQRLink) {
        this.fiscalizationQRLink = fiscalizationQRLink;
    }

    /**
     * Callbacks for registered observers. printerNotConnected is called when no printer is
     * available, and receiptStringUtilsPrintingEnd receives the job status after every job,
     * original or reprint.
     */
    public interface Listener {
        void printerNotConnected();
        void receiptStringUtilsPrintingEnd(String status);
    }

}
