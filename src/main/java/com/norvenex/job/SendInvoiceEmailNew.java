/*
 * Sends or shares a customer receipt through one of three server APIs and reports the outcome to
 * an abstract onAPIResponse callback that subclasses implement. A constructor stores the receipt,
 * email and sharing flags, may show a progress dialog, and then calls init, which chooses the API
 * from shareReportType. Open-bill receipts go to the receipt or voucher email API. Other types
 * build a credit-settlement request from the credit note or cash refund receipt and pass it to
 * startAPICNCR. The API callbacks return results through onAPIResponse, toasts or a share chooser,
 * and dismissProgress closes the dialog on those paths.
 */
package com.norvenex.job;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.norvenex.api.model.request.CustomerReceiptEmailCreditSettlementRequest;
import com.norvenex.models.CashRefundCreditNote;
import com.norvenex.models.Customer1;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dranetia.NCPOS.R;
import dranetia.shreyans.MainApplication;

public abstract class SendInvoiceEmailNew {
    /**
     * Report type codes that init compares against shareReportType: 0, 4 and 5 select the receipt
     * email API, 1 selects the voucher API, and any other value, such as 2 or 3, takes the
     * credit-settlement path.
     */
    public static int DEFAULT_REPORT_TYPE_TO_SHARE = 0;
    public static int DEFAULT_REPORT_TYPE_TO_SHARE_VOUCHER = 1;
    public static int POS_CASH_REFUND_REPORT_TYPE_TO_SHARE = 2;
    public static int POS_CREDIT_NOTE_REPORT_TYPE_TO_SHARE = 3;
    public static int CUSTOMER_ORDER_REPORT_TYPE_TO_SHARE = 4;
    public static int HOLD_INVOICE_REPORT_TYPE_TO_SHARE = 5;
    private final Context context;
    /**
     * Set only by the open-bill constructor; the receipt and voucher API paths read it.
     */
    private OpenBillReceipt receipt1;
    /**
     * Set only by the credit note or cash refund constructor; setDataForCNCRRequest and
     * makeCnCrItemObject read it.
     */
    private CashRefundCreditNote cnCrReceipt;
    private final String email;
    private final boolean fileSharing;
    private final boolean isLinkSharing;
    /**
     * Stays null when the first constructor gets isShowProgress false; dismissProgress checks for
     * null before using it.
     */
    private ProgressDialog progressDialog;
    private final int shareReportType;

    public SendInvoiceEmailNew(Context context, OpenBillReceipt receipt1, String email,
                               boolean fileSharing, boolean isLinkSharing, int shareReportType, boolean isShowProgress) {
        this.context = context;
        this.receipt1 = receipt1;
        this.email = email;
        this.fileSharing = fileSharing;
        this.shareReportType = shareReportType;
        this.isLinkSharing = isLinkSharing;
        if (isShowProgress) {
            progressDialog = Utility.showProgress(context);
        }
        // init runs last so that every field it reads, including the progress dialog, is already
        // assigned.
        init();
    }

    public SendInvoiceEmailNew(Context context, CashRefundCreditNote cnCrReceipt, String email,
                               boolean fileSharing, boolean isLinkSharing, int shareReportType) {
        this.context = context;
        this.cnCrReceipt = cnCrReceipt;
        this.email = email;
        this.fileSharing = fileSharing;
        this.shareReportType = shareReportType;
        this.isLinkSharing = isLinkSharing;
        // This constructor always shows a progress dialog, and the same dialog is later passed
        // into the credit-settlement API.
        progressDialog = Utility.showProgress(context);
        init();
    }

    private void init() {
        MainApplication applicationContext = (MainApplication) context.getApplicationContext();
        if (shareReportType == DEFAULT_REPORT_TYPE_TO_SHARE
                || shareReportType == CUSTOMER_ORDER_REPORT_TYPE_TO_SHARE
                || shareReportType == HOLD_INVOICE_REPORT_TYPE_TO_SHARE) {
            // Nothing else in this method touches the created API object; its onAPIResponse
            // override forwards status, message and value to this class's callback and then closes
            // the progress dialog.
            CustomerReceiptEmailAPI customerReceiptEmailAPI = new CustomerReceiptEmailAPI(applicationContext.appCompositionRoot.getRetrofit(), receipt1,
                    email, fileSharing, isLinkSharing, shareReportType) {

                @Override
                protected void onAPIResponse(int status, String message, String value) {
                    SendInvoiceEmailNew.this.onAPIResponse(status, message, value);
                    SendInvoiceEmailNew.this.dismissProgress();
                }
            };
        } else if (shareReportType == DEFAULT_REPORT_TYPE_TO_SHARE_VOUCHER) {
            // Works the same way as the receipt branch, but the voucher API is not given a report
            // type.
            CustomerVoucherReceiptEmailAPI customerVoucherReceiptEmailAPI = new CustomerVoucherReceiptEmailAPI(applicationContext.appCompositionRoot.getRetrofit(), receipt1,
                    email, fileSharing, isLinkSharing) {

                @Override
                protected void onAPIResponse(int status, String message, String value) {
                    SendInvoiceEmailNew.this.onAPIResponse(status, message, value);
                    SendInvoiceEmailNew.this.dismissProgress();
                }
            };
        } else {
            // Any type not matched above, including 2 and 3, comes here, and this path reads
            // cnCrReceipt.
            setDataForCNCRRequest();
        }


    }

    /**
     * Fills a CustomerReceiptEmailCreditSettlementRequest from cnCrReceipt, the email, the profile
     * currency and the fileSharing flag, then starts the call through startAPICNCR.
     */
    private void setDataForCNCRRequest() {
        String user = cnCrReceipt.getUser();
        // The match is case-sensitive: only the exact string "admin" becomes "Admin", and "ADMIN"
        // stays unchanged. The result is sent as the cashier name.
        if (user.equals("admin")) {
            user = "Admin";
        }
        double total = cnCrReceipt.getTotal();
        String invoiceNumber = cnCrReceipt.getInvoiceNumber();

        String type = cnCrReceipt.getType();
        // Only the exact type "CN" maps to CREDIT_NOTE_RECEIPT; any other type, for example "CR",
        // is sent as CASH_REFUND_RECEIPT.
        String receiptType = type.equals("CN") ? "CREDIT_NOTE_RECEIPT" : "CASH_REFUND_RECEIPT";

        final CustomerReceiptEmailCreditSettlementRequest request = new CustomerReceiptEmailCreditSettlementRequest();

        request.setAction("EMAIL_OTHER_FOMATS");
        request.setAppKey(cnCrReceipt.getLicenseKey());
        request.setReceiptType(receiptType);
        request.setCustomerEmail(email);


        Customer1 customer = cnCrReceipt.getCustomer();
        // Without a customer, the business name, address and phone are sent as empty strings
        // rather than left unset.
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
        request.setReceiptNumberCNCR(invoiceNumber);

        request.setCurrencyCode(ProfileData.getInstance().getCurrency());

        request.setCashierName(user);
        request.setIsOtherSettlementOption(user);
        String a = "";
        // If building or encoding the item JSON throws, the stack trace is printed and the request
        // is sent without credit note items.
        try {
            JSONObject jsonObject = makeCnCrItemObject();
            a = URLEncoder.encode(jsonObject.toString());


            request.setCreditNoteItems(a);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fileSharing) {
            request.setIsShareFileGenerateOnly("1");
        } else {
            request.setIsShareFileGenerateOnly("0");
        }
        startAPICNCR(request);
    }

    private void startAPICNCR(CustomerReceiptEmailCreditSettlementRequest request) {
        // The API's four overrides route the result: email outcomes become toasts, a downloaded
        // file goes either back to onAPIResponse or into a share chooser, and a download failure
        // reports API_STATUS_FAILED with an empty message and value.
        new CustomerReceiptEmailCreditSettlementAPI(context, fileSharing, request, progressDialog, isLinkSharing) {

            @Override
            public void onEmailSendSuccess() {
                CommonMethod.showToast(SendInvoiceEmailNew.this.context, SendInvoiceEmailNew.this.context.getString(R.string.send_invoice_email_share_receipt_success));
                SendInvoiceEmailNew.this.dismissProgress();
            }

            @Override
            public void onEmailSendFail() {
                CommonMethod.showToast(SendInvoiceEmailNew.this.context, SendInvoiceEmailNew.this.context.getString(R.string.send_invoice_email_cannot_send_receipt));
                SendInvoiceEmailNew.this.dismissProgress();
            }

            @Override
            public void onFileURLDownloadSuccess(String filename, String savePath) {
                String pdfDirPath = "";
                try {
                    // If decoding throws, pdfDirPath stays empty, so a link share would send empty
                    // text.
                    pdfDirPath = URLDecoder.decode(savePath, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                if (SendInvoiceEmailNew.this.fileSharing) {
                    // File sharing passes the raw, still-encoded savePath, and only the
                    // link-sharing branch uses the decoded path. With neither flag set, nothing
                    // happens here.
                    SendInvoiceEmailNew.this.onAPIResponse(Constant.API_STATUS_SUCCESS, filename, savePath);
                } else if (SendInvoiceEmailNew.this.isLinkSharing) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, pdfDirPath);
                    sendIntent.setType("text/plain");
                    Intent shareIntent = Intent.createChooser(sendIntent, SendInvoiceEmailNew.this.context.getString(R.string.send_invoice_email_share_invoice_via));
                    SendInvoiceEmailNew.this.context.startActivity(shareIntent);
                    SendInvoiceEmailNew.this.dismissProgress();
                }
            }

            @Override
            public void onFileURLDownloadFail() {
                SendInvoiceEmailNew.this.onAPIResponse(Constant.API_STATUS_FAILED, "", "");
                SendInvoiceEmailNew.this.dismissProgress();
            }
        };


    }

    /**
     * Builds the item list for the credit-settlement request as one object with a
     * credit_note_items array, holding one object per receipt item with product_name and
     * product_qty. Two items give an array of two such objects, and an empty list gives an empty
     * array. An item whose put throws is skipped, and the loop continues.
     */
    public JSONObject makeCnCrItemObject() throws JSONException {
        JSONArray productArray = new JSONArray();

        List<ReceiptItem1> receiptList;

        receiptList = cnCrReceipt.getReceiptItemList();
        if (receiptList.size() > 0) {
            for (ReceiptItem1 item : receiptList) {
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("product_name", item.getProductName());
                    jo.put("product_qty", item.getSelectedQuantity());

                    productArray.put(jo);
                } catch (Exception e) {
                }

            }
        }

        JSONObject cartJsonObject = new JSONObject();
        cartJsonObject.put("credit_note_items", productArray);

        return cartJsonObject;
    }

    /**
     * Receives the outcome of each API path; each implementation decides what to do with the
     * status, message and value.
     */
    protected abstract void onAPIResponse(int status, String message, String value);

    /**
     * Closes the dialog only when it exists, is showing, and the context is an Activity that is
     * neither finishing nor destroyed, so a dialog whose window is already gone is never
     * dismissed. With a non-Activity context, the dialog is left open.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    // activity is no longer valid, don't do anything!
                } else {
                    progressDialog.dismiss();
                }
            }
        }
    }

}
