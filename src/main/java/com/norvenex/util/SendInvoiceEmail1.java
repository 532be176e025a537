/*
 * Builds an invoice email or share request from an open-bill receipt, sends it through
 * CustomerReceiptEmailController1 as soon as the object is constructed, and turns the server's
 * JSON reply into one of four abstract outcome callbacks that a subclass implements.
 * setDataForRequest fills the request field by field, calling a family of builders that each
 * serialise one part of the receipt (items, add-ons, discounts, taxes, fixed charges, payments)
 * into a JSON string, or into "" when that part is empty. While items are serialised, running
 * per-item totals are kept in instance fields and reset after every item. A second path builds a
 * credit-note or cash-refund request from cnCrReceipt and sends it through an anonymous
 * CustomerReceiptEmailCreditSettlementAPI whose callbacks show toasts, open a share chooser or
 * dismiss the shared progress dialog.
 */
package com.norvenex.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.norvenex.adapter.Employe;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.controller.customerReceiptEmail.CustomerReceiptEmailController1;
import com.norvenex.api.model.request.CustomerReceiptEmailCreditSettlementRequest;
import com.norvenex.api.model.request.CustomerReceiptEmailRequest1;
import com.norvenex.job.CustomerReceiptEmailCreditSettlementAPI;
import com.norvenex.models.CashRefundCreditNote;
import com.norvenex.models.Customer1;
import com.norvenex.models.Discount1;
import com.norvenex.models.InvoiceSignatureModel;
import com.norvenex.models.ItemTax;
import com.norvenex.models.Modifier;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.Tax;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dranetia.NCPOS.R;
import dranetia.shreyans.MainApplication;

/**
 * Subclasses supply the four outcome callbacks; the instance passes itself to the controller as
 * the APIResponseCallBack, so onSuccess and OnFailure below receive the reply for the request it
 * built.
 */
public abstract class SendInvoiceEmail1 implements APIResponseCallBack {
    private static final String TAG = "SendInvoiceEmail1";
    private OpenBillReceipt receipt1;
    private String email;
    private Context context;
    private boolean fileSharing = false;
    private int selectedReportType;
    private ProgressDialog progressDialog;
    private boolean isLinkSharing;
    /**
     * Credit-note or cash-refund receipt read by setDataForCNCRRequest and makeCnCrItemObject; it
     * must be non-null before either runs, because both call its getters directly.
     */
    private CashRefundCreditNote cnCrReceipt;
    /**
     * Formats quantities with up to three decimals and no trailing zeros, so 2.0 becomes "2", 1.5
     * becomes "1.5" and 0.125 becomes "0.125".
     */
    private final DecimalFormat df = new DecimalFormat("###.###");
    /**
     * Running totals added to while one item is serialised and zeroed by clearInstanceTempData at
     * the end of that item's loop pass, so they never carry over from one item to the next.
     */
    private double itemTotalDiscount,modifierTotal;
    private double itemTotalTaxValue = 0.00;
    /**
     * Divisor applied to the cash amounts and totals sent in the request; at 1 each value is sent
     * unchanged, e.g. 20.0 is sent as "20.0".
     */
    private double alternativeValue = 1;
    /**
     * Used as the size threshold in makeCnCrItemObject, so "greater than DEFAULT_TYPE" means the
     * list is not empty.
     */
    private final int DEFAULT_TYPE = 0;

    /**
     * All fields are assigned before init runs, because init builds and sends the request at once
     * using receipt1, email, fileSharing and the dialog. Context must be an Activity whose
     * Application is MainApplication, or the casts in startAPI throw ClassCastException.
     */
    public SendInvoiceEmail1(Context context, OpenBillReceipt receipt1, String email, boolean fileSharing, int selectedReportType, ProgressDialog progressDialog) {
        this.receipt1 = receipt1;
        this.email = email;
        this.context = context;
        this.fileSharing = fileSharing;
        this.selectedReportType = selectedReportType;
        this.progressDialog = progressDialog;
        init();
    }


    /**
     * If any builder throws JSONException, the stack trace is printed and startAPI is never
     * reached, so no request is sent and no outcome callback runs.
     */
    private void init() {
        try {
            CustomerReceiptEmailRequest1 request = setDataForRequest();
            request.setDataType("RECEIPT");
            startAPI(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The profile's app key goes into keyId, while the receipt's original license key goes into
     * appKey. Every JSON builder reads receipt1 and its receipt wrapper, so both must be non-null.
     */
    private CustomerReceiptEmailRequest1 setDataForRequest() throws JSONException {
        CustomerReceiptEmailRequest1 request = new CustomerReceiptEmailRequest1();
        request.setAction("EMAIL_INVOICE");
        request.setKeyId(ProfileData.getInstance().getAppKey());
        request.setAppKey(receipt1.getOriginalLicenseKey());
        request.setCustomerEmail(email);

        Customer1 customer = receipt1.getCustomer();

        // A customer whose id is "COM1" is handled like no customer, and all five customer fields
        // are sent as empty strings. getCustomerId must not return null, or equals throws.
        if (customer != null && !customer.getCustomerId().equals("COM1")) {
            // Produces "First Last (C7) ", with a trailing space after the code in parentheses.
            request.setCustomerName(customer.getCustomerFirstName() + " " + customer.getCustomerLastName() + " (" + customer.getCustomerCode() + ") ");
            request.setCustomerBusinessName(customer.getCustomerBusinessName());
            request.setCustomerNotes(customer.getNotes());
            request.setCustomerBillingName(customer.getCompanyName());
            request.setCustomerBillingAddress(customer.getAddress());
        } else {
            request.setCustomerName("");
            request.setCustomerBusinessName("");
            request.setCustomerNotes("");
            request.setCustomerBillingName("");
            request.setCustomerBillingAddress("");
        }
        request.setBusinessName(ProfileData.getInstance().getCompanyname());
        request.setBusinessAddress(ProfileData.getInstance().getAddress());
        request.setBusinessTelNumber(ProfileData.getInstance().getPhone());
        request.setInvoiceNumber(receipt1.getMainInvoiceNumber());
        request.setInvoiceNumberReference(receipt1.getInvoiceNumberReference());
        request.setInvoiceDate(Utility.convertDateTimeToDate(receipt1.getDateTime()));
        request.setInvoiceTime(Utility.convertDateTimeToTime(receipt1.getDateTime()));
        request.setInvoiceAmount(String.valueOf(receipt1.getReceiptTotal()));
        request.setCurrencyCode(ProfileData.getInstance().getCurrency());
        request.setOrderType(receipt1.getOrderType());
        request.setTableName(receipt1.getTableName());
        // A receipt with no assigned employee sends an empty staff name rather than null.
        Employe employeeAssigned = receipt1.getEmployeeAssigned();
        if (employeeAssigned != null) request.setOtherStaffName(employeeAssigned.getName());
        else request.setOtherStaffName("");
        request.setEmployeeName(receipt1.getCashier());
        request.setReceiptComment(receipt1.getBillNote());
        // Joins payment method names with commas, e.g. Cash and Card give "Cash,Card". The list
        // must be non-null.
        request.setPaymentMethods(getCommaSeparatedPaymentMethodListString(receipt1.getPaymentMethodList()));
        request.setSplitPaymentDueAmount("");
        // Also updates and then resets the per-item accumulator fields; every other builder here
        // only reads the receipt.
        request.setInvoiceItems(makeInvoiceItemsJsonObject());
        // The three tax builders read separate maps from the receipt wrapper (include, exclude and
        // after-tax) and send each one as its own request field.
        request.setInvoiceItemWiseIncludeTotalTaxes(makeInvoiceItemWiseIncludeTotalTaxJsonObject());
        request.setInvoiceItemWiseExcludeTotalTaxes(makeInvoiceItemWiseExcludeTotalTaxJsonObject());
        request.setInvoiceItemWiseExcludeTotalAfterTaxes(makeInvoiceItemWiseTaxAfterTaxesJsonObject());
        request.setInvoiceItemsTotalDiscounts(makeInvoiceItemTotalDiscountsJsonObject());
        request.setInvoiceWiseDiscounts(makeInvoiceWiseDiscountsJsonObject());
        request.setInvoiceFixedCharges(makeInvoiceFixedChargesJsonObject());
        request.setInvoiceMultiPayments(makeInvoiceMultiPaymentsJsonObject());
        request.setNoOfInvoiceProducts(String.valueOf(receipt1.getNumberOfItem()));
        request.setQtyOfInvoiceProducts(String.valueOf(receipt1.getNumberOfQty()));
        // fileSharing selects the "generate file only" flag, sent as 1 or 0; onSuccess then
        // expects a download URL instead of an email result.
        request.setIsShareFileGenerateOnly((fileSharing) ? 1 : 0);
        // isLinkSharing picks the link-only mode; onSuccess and the CN/CR callbacks check the same
        // flag when they handle the reply.
        if (isLinkSharing) {
            request.setIsShareReceiptLinkOnly(1);
        } else {
            request.setIsShareReceiptLinkOnly(0);
        }
        request.setCustomerSignatureImgName((receipt1.getReceiptSignature() != null) ? receipt1.getReceiptSignature().getBackendImageName() : "");
        String invoice = "RECEIPT";
        request.setDataType(invoice);
        request.setStartDate("");
        request.setEndDate("");
        request.setDuration("");
        request.setProductCodePrintEnable(ProfileData.getInstance().getCommonData("2"));
        request.setProductNamePrintEnable(ProfileData.getInstance().getCommonData("1"));
        InvoiceSignatureModel receiptSignature = receipt1.getReceiptSignature();
        if (receiptSignature != null) {
            // Sets the signature image name only when a signature exists, so a receipt without one
            // keeps the "" set a few lines above.
            request.setCustomerSignatureImgName(
                    receiptSignature.getBackendImageName());
        }
        // Cash received and change come from the receipt wrapper, which must be non-null, and are
        // sent as plain double strings.
        double cashReceived = receipt1.getReceiptWrapper().getCashReceived();
        double balanceValue = receipt1.getReceiptWrapper().getBalanceValue();

        request.setInvoiceCashReceived(String.valueOf(cashReceived/alternativeValue));
        request.setInvoiceCashChange(String.valueOf(balanceValue/ alternativeValue));

        // Only when Constant.cero equals "1940" are the saved amount, net total and cash discount
        // sent. The same savedAmount fills both amountSaved and invoiceCashDiscount; otherwise
        // these three fields keep whatever the request object holds by default.
        if("1940".equals(Constant.cero)) {

            double savedAmount = receipt1.getReceiptWrapper().getSavedAmount(receipt1.getReceiptTotal());
            request.setAmountSaved(String.valueOf(savedAmount/alternativeValue));
            request.setInvoiceNetTotal(String.valueOf(receipt1.getReceiptTotal()/ alternativeValue));// Receipt total
            request.setInvoiceCashDiscount(String.valueOf(savedAmount/alternativeValue));// saved amount
        }
        // The invoice total sent is the wrapper's grand total, while the log line below prints the
        // receipt total, so the two values can differ in the log.
        request.setInvoiceTotal(String.valueOf(receipt1.getReceiptWrapper().getReceiptGrandTotal()/alternativeValue));
        Log.d(TAG, "_setDataForRequest_  setInvoiceTotal: " + receipt1.getReceiptTotal());

        request.setIsRestructuring(1);
        request.setEcommerceReferenceNo(receipt1.getEComReferenceNumber());

        return request;
    }

    /**
     * Builds the credit-note or cash-refund request and sends it at once through startAPICNCR.
     * Here the business name, address and phone come from the receipt's customer, not from the
     * profile, and the raw date-time string is sent as the transaction time.
     */
    private void setDataForCNCRRequest() {
        String dateTime = Utility.convertDateTimeToDate(cnCrReceipt.getDateTime());
        String issuer = cnCrReceipt.getUser();
        String username = "Admin";
        double total = cnCrReceipt.getTotal();
        String InvNumber = cnCrReceipt.getInvoiceNumber();
        String receiptType = "";

        // Only the exact lowercase "admin" is replaced with "Admin". A null user would throw here
        // before any request is built.
        if (issuer.equals("admin")) {
            issuer = username;
        }

        // A type of exactly "CN" gives CREDIT_NOTE_RECEIPT; every other value, including null-free
        // unknown codes, gives CASH_REFUND_RECEIPT.
        if (cnCrReceipt.getType().equals("CN")) {
            receiptType = "CREDIT_NOTE_RECEIPT";
        } else {
            receiptType = "CASH_REFUND_RECEIPT";
        }

        CustomerReceiptEmailCreditSettlementRequest request = new CustomerReceiptEmailCreditSettlementRequest();
        request.setAction("EMAIL_OTHER_FOMATS");
        request.setAppKey(cnCrReceipt.getLicenseKey());
        request.setReceiptType(receiptType);
        request.setCustomerEmail(email);

        Customer1 customer = cnCrReceipt.getCustomer();
        if (customer != null) {
            request.setBusinessName(customer.getCustomerBusinessName());
            request.setBusinessAddress(customer.getAddress());
            request.setBusinessTelNumber(customer.getPhone());
        } else {
            request.setBusinessName("");
            request.setBusinessAddress("");
            request.setBusinessTelNumber("");
        }

        request.setTransactionDateTimeCNCR(cnCrReceipt.getDateTime());
        request.setTransactionAmountCNCR(total);
        request.setTransactionNumberCNCR(cnCrReceipt.getCN_CRId());
        request.setReceiptNumberCNCR(InvNumber);
        request.setCurrencyCode(ProfileData.getInstance().getCurrency());
        request.setCashierName(issuer);
        // The same issuer string is sent both as the cashier name and as the other-settlement
        // option value.
        request.setIsOtherSettlementOption(issuer);
        try {
            // The item JSON is form-encoded with the platform default charset, e.g.
            // {"credit_note_items":[]} becomes %7B%22credit_note_items%22%3A%5B%5D%7D. If encoding
            // or building throws, the exception is swallowed and the items field stays unset while
            // the request is still sent.
            request.setCreditNoteItems(URLEncoder.encode(makeCnCrItemObject().toString()));
        } catch (Exception e) {

        }
        // This request takes the file-only flag as the strings "1" or "0", while the receipt
        // request takes an int.
        if (fileSharing) {
            request.setIsShareFileGenerateOnly("1");
        } else {
            request.setIsShareFileGenerateOnly("0");
        }

        startAPICNCR(request);


    }

    /**
     * Gets the shared Retrofit instance from the application's composition root and passes this
     * object as the callback, so the reply arrives in onSuccess or OnFailure.
     */
    private void startAPI(CustomerReceiptEmailRequest1 request) {
        new CustomerReceiptEmailController1(this, ((MainApplication) ((Activity) context)
                .getApplication()).appCompositionRoot.getRetrofit())
                .start(request);
    }


    /**
     * The anonymous subclass handles its own outcomes: toasts for email results, a share chooser
     * for link sharing, and the outer abstract callback only for file sharing. The instance is not
     * kept in a field.
     */
    private void startAPICNCR(CustomerReceiptEmailCreditSettlementRequest request) {
        new CustomerReceiptEmailCreditSettlementAPI(context, fileSharing, request, progressDialog, isLinkSharing) {
            @Override
            public void onEmailSendSuccess() {
                CommonMethod.showToast(SendInvoiceEmail1.this.context, SendInvoiceEmail1.this.context.getString(R.string.send_invoice_email_share_receipt_success));
                SendInvoiceEmail1.this.progressDialog.dismiss();
            }

            @Override
            public void onEmailSendFail() {
                CommonMethod.showToast(SendInvoiceEmail1.this.context, SendInvoiceEmail1.this.context.getString(R.string.send_invoice_email_cannot_send_receipt));
                SendInvoiceEmail1.this.progressDialog.dismiss();
            }

            @Override
            public void onFileURLDownloadSuccess(String fileName, String fileUrl) {
                // Only the decoded URL is used for the share intent, e.g. "a%20b" becomes "a b".
                // If decoding fails, url stays "" while the raw fileUrl is still handed on for
                // file sharing.
                String url = "";
                try {
                    url = URLDecoder.decode(fileUrl, "UTF-8");
                } catch (UnsupportedEncodingException ex) {

                }
                // File sharing forwards the undecoded URL to the subclass, which then owns
                // dismissing the dialog.
                if (SendInvoiceEmail1.this.fileSharing) {
                    SendInvoiceEmail1.this.onFileURLDownloadSuccess(fileName, fileUrl);
                } else {
                    // Link sharing offers the decoded URL as plain text through a chooser and then
                    // dismisses the dialog. With neither flag set, this callback takes no action.
                    if (SendInvoiceEmail1.this.isLinkSharing) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                        sendIntent.setType("text/plain");

                        String title = SendInvoiceEmail1.this.context.getString(R.string.send_invoice_email_share_invoice_via);
                        Intent shareIntent = Intent.createChooser(sendIntent, title);
                        SendInvoiceEmail1.this.context.startActivity(shareIntent);
                        SendInvoiceEmail1.this.progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFileURLDownloadFail() {
                // The failure toast is skipped for link sharing, but the dialog is dismissed in
                // both cases.
                if (!SendInvoiceEmail1.this.isLinkSharing) {
                    CommonMethod.showToast(SendInvoiceEmail1.this.context, R.string.send_invoice_email_cannot_download_pdf);
                }

                SendInvoiceEmail1.this.progressDialog.dismiss();
            }
        };
    }

    /**
     * A reply must look like {"result":{"Status":1,...}}. For example, with both flags false,
     * {"result":{"Status":1,"email_send":1}} reaches onEmailSendSuccess. A Status other than 1, a
     * null result or unparseable JSON leads to the matching failure callback.
     */
    @Override
    public void onSuccess(String result) {
        if (result != null) {
            try {
                JSONObject json = new JSONObject(result);
                JSONObject j_res = json.getJSONObject("result");
                System.out.println("email response ===========> " + json);
                // getInt and getString throw JSONException when a key is missing, which sends
                // control to the catch block and its failure callbacks.
                if (j_res.getInt("Status") == 1) {
                    if (fileSharing) {
                        String fileUrl = j_res.getString("share_generate_file_download_url");
                        String fileName = j_res.getString("share_generate_file_name");
                        onFileURLDownloadSuccess(fileName, fileUrl);
                    } else {
                        if (isLinkSharing) {
                            String shareUrl = j_res.getString("share_receipt_link");
                            // Link sharing reuses the file-download callback with an empty file
                            // name and the share link as the URL.
                            onFileURLDownloadSuccess("", shareUrl);
                        } else {
                            if (j_res.getInt("email_send") == 1) {
                                onEmailSendSuccess();
                            } else {
                                onEmailSendFail();
                            }
                        }
                    }
                } else {
                    // On a failed status with file sharing, the dialog is dismissed here because
                    // the closing dismiss below runs only for the email path.
                    if (fileSharing) {
                        progressDialog.dismiss();
                        onFileURLDownloadFail();
                    } else {
                        onEmailSendFail();
                    }
                }
            } catch (JSONException e) {
                // Any parse failure first dismisses the dialog and then reports the failure that
                // matches the current mode.
                progressDialog.dismiss();
                if (fileSharing) {
                    progressDialog.dismiss();
                    onFileURLDownloadFail();
                } else {
                    onEmailSendFail();
                }
                e.printStackTrace();
            }
        } else {
            if (fileSharing) {
                progressDialog.dismiss();
                onFileURLDownloadFail();
            } else {
                onEmailSendFail();
            }
        }
        // For the email and link paths the dialog is dismissed after the callback. In file-sharing
        // mode a successful reply leaves the dialog to the subclass's onFileURLDownloadSuccess.
        if (!fileSharing) progressDialog.dismiss();
    }

    @Override
    public void OnFailure(String message, int type) {
        progressDialog.dismiss();
        if (fileSharing) {
            onFileURLDownloadFail();
        } else {
            onEmailSendFail();
        }
    }

    /**
     * Subclass hooks called from onSuccess and OnFailure. Except in file-sharing success,
     * onSuccess itself dismisses the progress dialog, so these hooks do not need to.
     */
    public abstract void onEmailSendSuccess();

    public abstract void onEmailSendFail();

    public abstract void onFileURLDownloadSuccess(String fileName, String fileUrl);

    public abstract void onFileURLDownloadFail();

    /**
     * Returns "" for an empty list. A null list would throw on size().
     */
    private String getCommaSeparatedPaymentMethodListString(List<PaymentMethod> list) {
        if (list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i).getPaymentMethodName());
                if (i < list.size() - 1)
                    sb.append(",");
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * Returns "" when there are no items; otherwise it returns {"invoice_items":[...]} as a
     * string. Nested add-on, discount and tax objects are stored as JSON strings inside each item,
     * so the server receives double-encoded values.
     */
    private String makeInvoiceItemsJsonObject() throws JSONException {
        List<ReceiptItem1> receiptItemList = receipt1.getReceiptItemList();
        JSONArray invoiceItemsJsonArray = new JSONArray();
        if (receiptItemList.isEmpty()) return "";
        for (int i = 0; i < receiptItemList.size(); i++) {
            ReceiptItem1 item = receiptItemList.get(i);
            JSONObject itemObject = new JSONObject();
            itemObject.put("product_code", item.getProductCode());
            itemObject.put("product_name", item.getProductName());
            // Quantity and unit are joined with no space, so 2.0 with "kg" becomes "2kg" and 1.25
            // with "" becomes "1.25".
            itemObject.put("product_qty", df.format(item.getSelectedQuantity()) + item.getMeasurement());
            itemObject.put("item_price", item.getItemPrice());
            itemObject.put("item_remark", item.getItemRemark());
            itemObject.put("measurement", item.getMeasurement());
            itemObject.put("item_addons", makeItemAddonsJsonObject(item).toString());
            itemObject.put("item_discounts", getItemDiscountJsonObject(item.getDiscountList()).toString());
            JSONObject jsonObjectInclude = new JSONObject();
            JSONObject jsonObjectExclude = new JSONObject();
            JSONObject jsonObjectExcludeAfter = new JSONObject();

            // getItemTaxesJsonObject is called three times per item and each call rebuilds all
            // three arrays. Each call also adds mode-1 tax totals to itemTotalTaxValue again, so
            // within one item those are counted three times before the reset.
            jsonObjectInclude.put("item_include_taxes", getItemTaxesJsonObject(item.getItemTaxList()).getJSONArray("item_include_taxes"));
            itemObject.put("item_include_taxes", jsonObjectInclude.toString());

            jsonObjectExclude.put("item_exclude_taxes", getItemTaxesJsonObject(item.getItemTaxList()).getJSONArray("item_exclude_taxes"));
            itemObject.put("item_exclude_taxes", jsonObjectExclude.toString());

            jsonObjectExcludeAfter.put("item_exclude_after_taxes", getItemTaxesJsonObject(item.getItemTaxList()).getJSONArray("item_exclude_after_taxes"));
            itemObject.put("item_exclude_after_taxes", jsonObjectExcludeAfter.toString());
            // The line subtotal comes from the receipt wrapper's item calculation rather than
            // being recomputed from price, quantity, add-ons and discounts here.
            double itemSubtotal = receipt1.getReceiptWrapper().getItemCalculation(receiptItemList.get(i)).getItemSubtotal();
            itemObject.put("item_total", itemSubtotal);
            invoiceItemsJsonArray.put(itemObject);
            Log.d(TAG, "_makeInvoiceItemsJsonObject_ " + invoiceItemsJsonArray.toString());
            // Zeroing the accumulators at the end of each item keeps one item's add-on, discount
            // and tax sums out of the next item's totals.
            clearInstanceTempData();
        }
        return new JSONObject().put("invoice_items", invoiceItemsJsonArray).toString();
    }

    /**
     * Also adds item quantity × add-on price × add-on quantity to modifierTotal. For example, 2
     * items with an add-on priced 1.5 at quantity 3 add 9.0. The modifier list must be non-null;
     * an empty list gives {"item_addons":[]}.
     */
    private JSONObject makeItemAddonsJsonObject(ReceiptItem1 item) throws JSONException {
        List<Modifier> modifierList = item.getModifierList();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (Modifier m : modifierList) {
            JSONObject modifierObject = new JSONObject();
            modifierObject.put("addon_name", m.getName());
            modifierObject.put("addon_qty", df.format(m.getQty()));
            modifierObject.put("addon_price", m.getPrice());
            jsonArray.put(modifierObject);
            modifierTotal += item.getSelectedQuantity() * m.getPrice() * m.getQty();
        }
        jsonObject.put("item_addons", jsonArray);
        return jsonObject;
    }

    /**
     * discount_ref carries the configured discount value and item_discount the calculated amount.
     * The calculated amounts are summed into itemTotalDiscount, e.g. 1.0 and 0.5 add 1.5.
     */
    private JSONObject getItemDiscountJsonObject(List<Discount1> discounts) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        for (Discount1 discount : discounts) {
            JSONObject discountObject = new JSONObject();
            discountObject.put("plan_id", discount.getPlanId());
            discountObject.put("plan_name", discount.getPlanName());
            discountObject.put("discount_type", discount.getDiscountType());
            discountObject.put("discount_ref", discount.getDiscountValue());
            discountObject.put("item_discount", discount.getCalculatedDiscountValue());
            jsonArray.put(discountObject);
            itemTotalDiscount = itemTotalDiscount + discount.getCalculatedDiscountValue();
        }
        jsonObject.put("item_discounts", jsonArray);
        return jsonObject;
    }

    /**
     * Puts every tax in one "item_taxes" array with no include or exclude split, and adds only
     * mode-1 tax totals to itemTotalTaxValue.
     */
    private JSONObject getItemTaxesJsonObject1(List<ItemTax> taxList) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        for (ItemTax tax1 : taxList) {
            JSONObject tax1Object = new JSONObject();
            tax1Object.put("tax_code", tax1.getTaxCode());
            tax1Object.put("tax_name", tax1.getTaxName());
            tax1Object.put("tax_type", tax1.getTaxValueType());
            tax1Object.put("tax_percentage", tax1.getTaxPercentage());
            tax1Object.put("item_tax", tax1.getItemTaxTotal());
            jsonArray.put(tax1Object);
            if (tax1.getTaxMode() == 1) {
                itemTotalTaxValue += tax1.getItemTaxTotal();
            }
        }
        jsonObject.put("item_taxes", jsonArray);
        return jsonObject;
    }

    /**
     * Each tax lands in exactly one of three arrays, and all three keys are always present even
     * when empty, so the getJSONArray calls in makeInvoiceItemsJsonObject never miss a key. For
     * example, a mode-1 tax with apply time 1 goes to item_exclude_after_taxes.
     */
    private JSONObject getItemTaxesJsonObject(List<ItemTax> taxList) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONArray jsonArray1 = new JSONArray();
        JSONArray jsonArray2 = new JSONArray();

        for (ItemTax tax1 : taxList) {
            JSONObject tax1Object = new JSONObject();
            tax1Object.put("tax_code", tax1.getTaxCode());
            tax1Object.put("tax_name", tax1.getTaxName());
            tax1Object.put("tax_type", tax1.getTaxValueType());
            tax1Object.put("tax_percentage", tax1.getTaxPercentage());
            tax1Object.put("item_tax", tax1.getItemTaxTotal());

            // mode 2 goes to the include list, the rest split by apply time
            if (tax1.getTaxMode() == 2) {
                jsonArray.put(tax1Object);
            } else if (tax1.getTaxApplyTime() == 0) {
                jsonArray1.put(tax1Object);
            } else {
                jsonArray2.put(tax1Object);
            }

            // Only mode-1 taxes add to itemTotalTaxValue; mode-2 taxes are listed but not summed.
            if (tax1.getTaxMode() == 1) {
                itemTotalTaxValue += tax1.getItemTaxTotal();
            }
        }

        jsonObject.put("item_include_taxes", jsonArray);
        jsonObject.put("item_exclude_taxes", jsonArray1);
        jsonObject.put("item_exclude_after_taxes", jsonArray2);

        Log.d(TAG, "_getItemTaxesJsonObject_ " + jsonObject);
        return jsonObject;
    }

    /**
     * Returns "" when the receipt has no invoice-level discounts. At this level the calculated
     * amount is sent under discount_value, whereas the item level sends it under item_discount.
     */
    private String makeInvoiceWiseDiscountsJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        List<Discount1> discounts = receipt1.getDiscountList();
        if (discounts.isEmpty()) return "";
        for (Discount1 d : discounts) {
            JSONObject discountObject = new JSONObject();
            discountObject.put("plan_id", d.getPlanId());
            discountObject.put("plan_name", d.getPlanName());
            discountObject.put("discount_type", d.getDiscountType());
            discountObject.put("discount_value", d.getCalculatedDiscountValue());
            discountObject.put("discount_ref", d.getDiscountValue());
            jsonArray.put(discountObject);
        }
        jsonObject.put("invoicewise_discounts", jsonArray);
        return jsonObject.toString();
    }

    /**
     * Fixed charges are read as ItemTax entries, and only code, name and total are sent;
     * percentage and type are left out.
     */
    private String makeInvoiceFixedChargesJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        List<ItemTax> fixedCharges = receipt1.getFixedCharges();
        if (fixedCharges.isEmpty()) return "";
        for (ItemTax tax : fixedCharges) {
            JSONObject fObject = new JSONObject();
            fObject.put("tax_code", tax.getTaxCode());
            fObject.put("tax_name", tax.getTaxName());
            fObject.put("tax_value", tax.getItemTaxTotal());
            jsonArray.put(fObject);
        }
        jsonObject.put("invoice_fixed_charges", jsonArray);
        return jsonObject.toString();
    }

    /**
     * Sends the public paymentMethodId field as payment_method, not the display name used in the
     * comma-separated list, together with the amount and the rounding flag.
     */
    private String makeInvoiceMultiPaymentsJsonObject() throws JSONException {
        List<PaymentMethod> paymentList = receipt1.getPaymentMethodList();
        if (paymentList.isEmpty()) return "";
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (PaymentMethod p : paymentList) {
            JSONObject paymentObject = new JSONObject();
            paymentObject.put("payment_method", p.paymentMethodId);
            paymentObject.put("payment_value", p.getPayAmount());
            paymentObject.put("rounding_enable", p.getIsRounding());
            jsonArray.put(paymentObject);
        }
        jsonObject.put("invoice_multi_payments", jsonArray);
        return jsonObject.toString();
    }

    /**
     * The wrapper's include-tax map is keyed by an encoded tax description that
     * CommonMethod.splitTaxToModel parses, with mode 2, into a Tax holding the summed value.
     * HashMap iteration order is not fixed, so the array order can vary between runs.
     */
    private String makeInvoiceItemWiseIncludeTotalTaxJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        HashMap<String, Double> taxMap = receipt1.getReceiptWrapper().getTaxMapInclude();
        if (taxMap.isEmpty()) return "";
        for (Map.Entry<String, Double> entry : taxMap.entrySet()) {
            Tax tax = CommonMethod.splitTaxToModel(entry.getKey(), 2, entry.getValue());
            JSONObject taxObject = new JSONObject();
            taxObject.put("tax_code", tax.getCode());
            taxObject.put("tax_name", tax.getName());
            taxObject.put("tax_type", tax.getType());
            taxObject.put("tax_percentage", tax.getPercentage());
            taxObject.put("total_tax_value", tax.getValue());
            taxObject.put("display_included_text", "included");
            jsonArray.put(taxObject);

        }
        Log.d(TAG, "_makeInvoiceItemWiseIncludeTotalTaxJsonObject_ " + jsonArray);
        jsonObject.put("invoice_itemwise_include_total_taxes", jsonArray);
        return jsonObject.toString();
    }

    /**
     * Same shape as the include builder, but parsed with mode 1 and without the
     * display_included_text field.
     */
    private String makeInvoiceItemWiseExcludeTotalTaxJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        HashMap<String, Double> taxMap = receipt1.getReceiptWrapper().getTaxMapExclude();
        if (taxMap.isEmpty()) return "";
        for (Map.Entry<String, Double> entry : taxMap.entrySet()) {
            Tax tax = CommonMethod.splitTaxToModel(entry.getKey(), 1, entry.getValue());
            JSONObject taxObject = new JSONObject();
            taxObject.put("tax_code", tax.getCode());
            taxObject.put("tax_name", tax.getName());
            taxObject.put("tax_type", tax.getType());
            taxObject.put("tax_percentage", tax.getPercentage());
            taxObject.put("total_tax_value", tax.getValue());
            jsonArray.put(taxObject);

        }
        Log.d(TAG, "_invoice_itemwise_exclude_total_taxes_ " + jsonArray);
        jsonObject.put("invoice_itemwise_exclude_total_taxes", jsonArray);
        return jsonObject.toString();
    }

    /**
     * Reads the after-tax map and writes it under the same "invoice_itemwise_exclude_total_taxes"
     * key as the exclude builder. The two stay apart only because setDataForRequest puts them in
     * different request fields.
     */
    private String makeInvoiceItemWiseTaxAfterTaxesJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        HashMap<String, Double> taxMap = receipt1.getReceiptWrapper().getTaxMapAfterTax();
        if (taxMap.isEmpty()) return "";
        for (Map.Entry<String, Double> entry : taxMap.entrySet()) {
            Tax tax = CommonMethod.splitTaxToModel(entry.getKey(), 1, entry.getValue());
            JSONObject taxObject = new JSONObject();
            taxObject.put("tax_code", tax.getCode());
            taxObject.put("tax_name", tax.getName());
            taxObject.put("tax_type", tax.getType());
            taxObject.put("tax_percentage", tax.getPercentage());
            taxObject.put("total_tax_value", tax.getValue());
            jsonArray.put(taxObject);

        }
        Log.d(TAG, "_invoice_itemwise_exclude_total_taxes_ " + jsonArray);
        jsonObject.put("invoice_itemwise_exclude_total_taxes", jsonArray);
        return jsonObject.toString();
    }


    /**
     * The key of each line-discount map entry is parsed into plan details, and the map value
     * becomes total_item_discounts. Unlike the other discount builders, discount_type here comes
     * from getPlanType.
     */
    private String makeInvoiceItemTotalDiscountsJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        HashMap<String, Double> discountMap = receipt1.getReceiptWrapper().getLineDiscountMap();
        if (discountMap.isEmpty()) return "";
        for (Map.Entry<String, Double> entry : discountMap.entrySet()) {
            Discount1 discount = CommonMethod.splitDiscountsToModel(entry.getKey());
            JSONObject discountObject = new JSONObject();
            discountObject.put("plan_id", discount.getPlanId());
            discountObject.put("plan_name", discount.getPlanName());
            discountObject.put("discount_type", discount.getPlanType());
            discountObject.put("discount_ref", discount.getDiscountValue());
            discountObject.put("total_item_discounts", entry.getValue());
            jsonArray.put(discountObject);

        }
        jsonObject.put("invoice_items_total_discounts", jsonArray);
        return jsonObject.toString();
    }

    /**
     * Sends only name and raw quantity per item, with no df formatting. An item whose fields throw
     * is skipped silently. An empty list still yields {"credit_note_items":[]}.
     */
    public JSONObject makeCnCrItemObject() throws JSONException {
        JSONArray invoiceItemsJsonArray = new JSONArray();

        if (cnCrReceipt.getReceiptItemList().size() > DEFAULT_TYPE) {
            for (ReceiptItem1 item : cnCrReceipt.getReceiptItemList()) {
                try {
                    JSONObject itemObject = new JSONObject();

                    itemObject.put("product_name", item.getProductName());
                    itemObject.put("product_qty", item.getSelectedQuantity());

                    invoiceItemsJsonArray.put(itemObject);
                } catch (Exception e) {

                }
            }
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("credit_note_items", invoiceItemsJsonArray);

        return jsonObject;
    }

    /**
     * Called once per item at the end of makeInvoiceItemsJsonObject's loop, so all three sums
     * start from 0 for each item.
     */
    private void clearInstanceTempData() {
        itemTotalDiscount = 0;
        modifierTotal = 0;
        itemTotalTaxValue = 0;
    }

}
