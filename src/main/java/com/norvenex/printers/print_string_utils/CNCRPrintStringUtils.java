/*
 * Builds the text of a credit-note or cash-refund receipt line by line through ReceiptBuildUtils
 * and, for a hard copy, hands it to the printer. printReceipt gathers the title, store address,
 * document ids, customer details, date, fiscal fields, reason, items with quantities, total and
 * payment methods into one string. When the PaxGL page printer is available, a fresh PaxGLHelper
 * is given to ReceiptBuildUtils and its rendered bitmap is sent along with the text.
 * sendToThePrinter adds either a QR image or a CODE_128 barcode of the document id, and
 * receiptStringUtilsPrintingEnd reports when printing finishes. setFiscalizationQRLink and
 * setReceiptCopyType only take effect if they are called before printReceipt.
 */
package com.norvenex.printers.print_string_utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.fiscalization.models.InvoiceTaxQRSignature;
import com.norvenex.models.CRCNPaymentMethod;
import com.norvenex.models.CashRefundCreditNote;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.paxgl.PaxGLHelper;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.PrintString;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class CNCRPrintStringUtils {

    private static final String TAG = "CNCRPrintStringUtils";

    private Context context;
    /**
     * Hard copy is the default; any other copy type makes printReceipt return the text without
     * printing.
     */
    private int receiptCopyType = Constant.RECEIPT_HARD_COPY;
    private CashRefundCreditNote cashRefundCreditNote;
    private PaxGLHelper paxGLHelper;
    /**
     * When set and non-empty, a QR image replaces the id barcode, but a QR is only produced if one
     * of the tax integrations is enabled.
     */
    private String fiscalizationQRLink;
    /**
     * Read from the profile when the object is created, not when printing, so later profile
     * changes are not seen by this instance.
     */
    private String address = ProfileData.getInstance().getAddress();
    /**
     * Assigned in printReceipt. sendToThePrinter also uses it, so it relies on printReceipt having
     * set it first.
     */
    private DataBase dataBase;

    public CNCRPrintStringUtils(Context context, CashRefundCreditNote cashRefundCreditNote) {
        this.context = context;
        this.cashRefundCreditNote = cashRefundCreditNote;
    }

    public String printReceipt() {

        StringBuilder stringBuilder = new StringBuilder();

        // Without the page printer, paxGLHelper stays null, ReceiptBuildUtils receives null and no
        // receipt bitmap is sent.
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) {
            paxGLHelper = new PaxGLHelper(context, ProfileData.getInstance().getExternalPrinter());
            // Starts from a new empty page so no lines from an earlier receipt carry over.
            paxGLHelper.clear();
        }

        dataBase = new DataBase(context);

        ReceiptBuildUtils receiptBuildUtils = new ReceiptBuildUtils(context, paxGLHelper, ProfileData.getInstance().getExternalPrinter(), PrinterCommonMethods.getLogo(ProfileData.getInstance().getReceiptLogo()), receiptCopyType);

        // A null note produces an empty string and nothing is printed.
        if (cashRefundCreditNote != null) {

            // Only type "CN" is treated as a credit note; every other type is printed as a cash
            // refund.
            if (cashRefundCreditNote.getType().equals("CN")) {
                stringBuilder.append(receiptBuildUtils.print(context.getString(R.string.cncr_print_string_print_credit_note), ReceiptBuildUtils.Align.CENTER));
            }else{
                stringBuilder.append(receiptBuildUtils.print(context.getString(R.string.cncr_print_string_print_cash_refund), ReceiptBuildUtils.Align.CENTER));
            }
            // This is the store address field, not the local customer address declared further
            // down. Each of its lines is trimmed and centered, then followed by a blank centered
            // line.
            String[] addressSplit = address.split("\n");
            for (String add : addressSplit) {
                stringBuilder.append(receiptBuildUtils.print(add.trim(), ReceiptBuildUtils.Align.CENTER));
                stringBuilder.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));
            }
            stringBuilder.append(receiptBuildUtils.divider());

            //start CN/CR Id
            if (CommonMethod.showReceiptNumber(0)) {
                // The prefix is "CN" for credit notes and "CR" for all other types, matching the
                // title above.
                String cr = "";
                if (cashRefundCreditNote.getType().equals("CN")) {
                    cr = "CN";
                }else{
                    cr = "CR";
                }
                stringBuilder.append(receiptBuildUtils.print(cr + ": " + cashRefundCreditNote.getCN_CRId()));
                stringBuilder.append(receiptBuildUtils.print(context.getResources().getString(R.string.cncr_print_string_print_inv_history_no) + " " + cashRefundCreditNote.getInvoiceNumber()));
            }
            //end CN/CR Id

            //start customer
            String fName = cashRefundCreditNote.getCustomer().getCustomerFirstName();
            String lName = cashRefundCreditNote.getCustomer().getCustomerLastName();
            // Missing names become empty. The name line is skipped only when both are empty, and a
            // single missing name leaves an extra space in the output.
            if (fName == null) {
                fName = "";
            }
            if (lName == null) {
                lName = "";
            }
            String customer = context.getString(R.string.cncr_print_string_cust_name) + ": " + fName.trim() + " " + lName.trim();
            if (!fName.isEmpty() || !lName.isEmpty()) {
                stringBuilder.append(receiptBuildUtils.print(customer));
            }

            String customerPhone = cashRefundCreditNote.getCustomer().getPhone();
            String customerId = cashRefundCreditNote.getCustomer().getCustomerId();
            // The phone is printed only if it is non-empty, the customer is not the default
            // customer type and plain-text receipt printing is enabled.
            if (customerPhone != null && !customerPhone.equals("") && customerId != null && !customerId.equals(Constant.DEFAULT_CUSTOMER_TYPE) && PrinterCommonMethods.isReceiptPlainTextPrintEnable()) {
                String customerPhoneReceipt = context.getResources().getString(R.string.cncr_print_string_print_inv_cust_phone) + ": " + customerPhone;
                stringBuilder.append(receiptBuildUtils.print(customerPhoneReceipt));
            }

            String customerAddress = cashRefundCreditNote.getCustomer().getAddress();
            String customerCity = cashRefundCreditNote.getCustomer().getCity();
            String customerRegion = cashRefundCreditNote.getCustomer().getRegion();
            String customerPostalCode = cashRefundCreditNote.getCustomer().getPostalCode();
            // City, region and postal code are appended only when a street address exists. For
            // example, address "12 Main St", city "North", empty region and postal code "100" give
            // "12 Main St,North,100". With a null street address the joined text would begin with
            // "null", but the line is not printed in that case.
            boolean isCustomerAddress = customerAddress != null &&
                    !customerAddress.equals("");

            // Start building the receipt string
            String address = "";
            address += customerAddress;

            // Append customerCity if not null or empty
            if (customerCity != null && !customerCity.equals("") && isCustomerAddress) {
                address += "," + cashRefundCreditNote.getCustomer().getCity();
            }

            // Append customerRegion if not null or empty
            if (customerRegion != null && !customerRegion.equals("") && isCustomerAddress) {
                address += "," + cashRefundCreditNote.getCustomer().getRegion();
            }

            // Append customerPostalCode if not null or empty
            if (customerPostalCode != null && !customerPostalCode.equals("") && isCustomerAddress) {
                address += "," + cashRefundCreditNote.getCustomer().getPostalCode();
            }

            // Format the final receipt string
            String customerAddressReceipt = context.getResources().getString(R.string.cncr_print_string_print_inv_dup_address) + ": " + address;

            if (isCustomerAddress) {
                stringBuilder.append(receiptBuildUtils.print(customerAddressReceipt));
            }
            //end customer

            String dateFormat = ProfileData.getInstance().getDateTimeFormat();
            // The stored date/time is parsed with the pattern yyyy-MM-dd kk:mm:ss (hours 1 to 24)
            // and reformatted to the profile's date/time format.
            String rxtDate = Utility.formatDate("yyyy-MM-dd kk:mm:ss", dateFormat, cashRefundCreditNote.getDateTime());
            stringBuilder.append(receiptBuildUtils.print(context.getString(R.string.cncr_print_string_date) + ": " + rxtDate));

            if (SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(dataBase) ||
                    SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(dataBase)) {
                // When either fiscal device integration is enabled, the signature record stored
                // under this document's id supplies the fiscal invoice number, day number, device
                // serial and device id. sendToThePrinter looks the same record up again when a QR
                // link is set.
                InvoiceTaxQRSignature invoiceTaxQRSignature = DataBase2.getInvoiceTaxQRSignatureData(cashRefundCreditNote.getCN_CRId());
                //fiscal data start
                stringBuilder.append(receiptBuildUtils.print(context.getResources().getString(R.string.receipt_string_utils_fiscal_invoice_no) + ": " +
                        invoiceTaxQRSignature.getSystemInvoiceNumber()));
                stringBuilder.append(receiptBuildUtils.print(context.getResources().getString(R.string.receipt_string_utils_fiscal_day_no) + ": " +
                        invoiceTaxQRSignature.getSystemDayNumber()));
                stringBuilder.append(receiptBuildUtils.print(context.getResources().getString(R.string.receipt_string_utils_fiscal_device_serial_no) + ": " +
                        invoiceTaxQRSignature.getSystemDeviceSerialNumber()));
                stringBuilder.append(receiptBuildUtils.print(context.getResources().getString(R.string.receipt_string_utils_fiscal_device_id) + ": " +
                        invoiceTaxQRSignature.getSystemDeviceId()));
            }

            if (SPFeatures.getInstance().isEnableFiscalization(dataBase)) {
                // TIN and VAT lines appear only when fiscalization is enabled, and only for values
                // that are non-empty.
                if (cashRefundCreditNote.getCustomer().getCustomerTIN() != null &&
                        !cashRefundCreditNote.getCustomer().getCustomerTIN().isEmpty()) {
                    stringBuilder.append(receiptBuildUtils.print(context.getString(R.string.cncr_list_print_customer_tin) + ": " +
                            cashRefundCreditNote.getCustomer().getCustomerTIN()));
                }

                if (cashRefundCreditNote.getCustomer().getCustomerVAT() != null &&
                        !cashRefundCreditNote.getCustomer().getCustomerVAT().isEmpty()) {
                    stringBuilder.append(receiptBuildUtils.print(context.getString(R.string.cncr_list_print_customer_vat) + ": " +
                            cashRefundCreditNote.getCustomer().getCustomerVAT()));
                }
            }
            //fiscal data end

            if (cashRefundCreditNote.getCrcnReason() != null && !cashRefundCreditNote.getCrcnReason().isEmpty()) {
                // The reason label follows the same CN versus other-type split as the title.
                int txt = 0;
                if (cashRefundCreditNote.getType().equals("CN")) {
                    txt = R.string.cncr_list_print_credit_note_reason;
                } else {
                    txt = R.string.cncr_list_print_cash_refund_reason;
                }
                stringBuilder.append(receiptBuildUtils.print(context.getString(txt) + ": " + cashRefundCreditNote.getCrcnReason()));
            }

            stringBuilder.append(receiptBuildUtils.divider());
            // Column headings for the item rows, with a divider above and below.
            stringBuilder.append(receiptBuildUtils.print(context.getString(R.string.cncr_print_string_in_item),
                    context.getString(R.string.cncr_print_string_in_qty)));
            stringBuilder.append(receiptBuildUtils.divider());

            if (cashRefundCreditNote.getReceiptItemList() != null) {
                // Each item prints its name with its selected quantity formatted by Utility. A
                // null item list prints no rows but keeps the headings and dividers.
                for (ReceiptItem1 item : cashRefundCreditNote.getReceiptItemList()) {
                    //start receipt item list print
                    stringBuilder.append(receiptBuildUtils.print(item.getProductName(),
                            Utility.getDecimalPlaceQty(item.getSelectedQuantity())));
                    //start for comboItems
                    if (!item.getReceiptItemWrapper().getComboItemListString().isBlank()){
                        // The combo text holds one sub-item per line. Each line goes in the middle
                        // of a three-part row whose outer parts are empty, all at SIZE_1, right
                        // after its parent item.
                        String[] split = item.getReceiptItemWrapper().getComboItemListString().split("\n");
                        for (String s : split) {
                            stringBuilder.append(receiptBuildUtils.print("",1,
                                    ReceiptBuildUtils.Align.LEFT,s,16,
                                    ReceiptBuildUtils.Align.LEFT,"",2,
                                    ReceiptBuildUtils.Align.LEFT,ReceiptBuildUtils.TextSize.SIZE_1));
                        }
                    }
                    //end for comboItems
                    //end receipt item list print
                }
            }

            stringBuilder.append(receiptBuildUtils.divider());
            // The total and the payment amounts are formatted to the profile's number of decimal
            // places.
            stringBuilder.append(receiptBuildUtils.print(context.getString(R.string.cncr_print_string_print_inv_total_cr), Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), cashRefundCreditNote.getTotal())));
            stringBuilder.append(receiptBuildUtils.divider());

            //Start payment method print
            if (cashRefundCreditNote.getCrcnPaymentMethodList() != null) {
                // One line per payment method; a null list prints none.
                for (CRCNPaymentMethod paymentMethod : cashRefundCreditNote.getCrcnPaymentMethodList()) {
                    stringBuilder.append(receiptBuildUtils.print(paymentMethod.getPaymentMethodName(), Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), paymentMethod.getPaymentMethodAmount())));
                }
            }
            //end payment method print

            if (receiptCopyType == Constant.RECEIPT_HARD_COPY) {
                // The whole receipt goes to the printer as a single string in a one-element list,
                // together with the page bitmap when a PaxGLHelper exists. The same text is
                // returned whether or not it was printed.
                Log.d(TAG, "_print_CNCR_Print_ " + stringBuilder.toString());
                ArrayList<String> strings = new ArrayList<>();
                strings.add(stringBuilder.toString());
                sendToThePrinter(strings, paxGLHelper == null ? null : paxGLHelper.getBitmap());
            }
            return stringBuilder.toString();
        }
        return "";
    }

    private void sendToThePrinter(ArrayList<String> strings, Bitmap bitmap) {
        // With device type "NA" and no external printer, only a toast is shown and nothing prints,
        // so receiptStringUtilsPrintingEnd is not called. A null device type goes on to print.
        if (ProfileData.getInstance().getDeviceType() != null && ProfileData.getInstance().getDeviceType().equals("NA") && ProfileData.getInstance().getExternalPrinter() == null) {
            Toast.makeText(context, context.getString(R.string.cncr_print_string_toast_printer_connection), Toast.LENGTH_LONG).show();
        } else {
            // The anonymous subclass forwards the PrintString finish result to the abstract
            // callback, so subclasses learn when printing ends.
            PrintString printString = new PrintString(context, strings, ProfileData.getInstance().getExternalPrinter(), 1) {
                @Override
                public void endPrinting() {
                    receiptStringUtilsPrintingEnd(getPrintFinish());
                }
            };
            // The logo path is set only when getSunmiPrinterAvailable reports false.
            if (!PrinterCommonMethods.getSunmiPrinterAvailable()) {
                printString.sethPath(ProfileData.getInstance().getReceiptLogo());
            }
            printString.setReceiptBitMap(bitmap);

            // With a QR link present, the fiscal device integrations get the QR with four centered
            // text lines below it (verification label, formatted code, verification body,
            // reference URL), and the other tax integration gets the bare QR. If neither is
            // enabled, no code image is set at all.
            if (fiscalizationQRLink != null && !fiscalizationQRLink.isEmpty()) {
                if (SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(dataBase) ||
                        SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(dataBase)) {
                    InvoiceTaxQRSignature invoiceTaxQRSignature = DataBase2.getInvoiceTaxQRSignatureData(cashRefundCreditNote.getCN_CRId());
                    List<String> qrTexts = Arrays.asList(
                            context.getResources().getString(R.string.receipt_string_utils_fiscal_verification_code),
                            invoiceTaxQRSignature.getReceiptQRCodeFormated(),
                            context.getResources().getString(R.string.receipt_string_utils_fiscal_verification_body),
                            invoiceTaxQRSignature.getSystemReferenceUrl()
                    );
                    printString.setQrCode(CommonMethod.addCenteredTextBelowBitmap(CommonMethod.getBitmapForQR(fiscalizationQRLink), qrTexts, 10));
                } else if (SPFeatures.getInstance().isEnableMy2InvoiceTaxIntegration(dataBase)) {
                    printString.setQrCode(CommonMethod.getBitmapForQR(fiscalizationQRLink));
                }
            }else {
                // Encode the CN/CR id as a CODE_128 barcode
                MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                try {
                    // Without a QR link, the document id is encoded as a 400 × 100 CODE_128 matrix
                    // and rendered into the bitmap passed to setQrCode. On an encoding failure the
                    // stack trace is printed and the receipt prints without a code.
                    BitMatrix bitMatrix = multiFormatWriter.encode(cashRefundCreditNote.getCN_CRId(), BarcodeFormat.CODE_128, 400, 100);
                    BarcodeEncoder encoder = new BarcodeEncoder();
                    Bitmap bitmap_ = encoder.createBitmap(bitMatrix);
                    printString.setQrCode(bitmap_);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
            // Called last so that the logo, receipt bitmap and code image set above are in place
            // when printing starts.
            printString.configPrinter();
        }
    }

    //region Getter and Setters
    public String getFiscalizationQRLink() {
        return fiscalizationQRLink;
    }

    /**
     * Must be set before printReceipt, since sendToThePrinter reads it during that call.
     */
    public void setFiscalizationQRLink(String fiscalizationQRLink) {
        this.fiscalizationQRLink = fiscalizationQRLink;
    }

    public void setReceiptCopyType(int receiptCopyType) {
        // Must be set before printReceipt; only Constant.RECEIPT_HARD_COPY sends anything to the
        // printer.
        this.receiptCopyType = receiptCopyType;
    }

    //endregion

    public abstract void receiptStringUtilsPrintingEnd(String printFinish);
}
