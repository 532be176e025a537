/*
 * Sends one CR or CN document for an existing receipt to the server, records its local effects and
 * reports the outcome through onFinish. uploadCashRefund builds a single request from the receipt,
 * the selected items, CRNTotal and the payment methods stored for the original invoice, then sends
 * it. On a successful reply, creditNoteCashRefundSuccess writes cash rows for a CR, stores any tax
 * QR signature and starts an OtherInvoiceDownload for the original invoice. When that download
 * finishes, onFinish gets the new credit note number and loyalty points are then rolled back;
 * failure paths that reach onFinish pass a null number and empty QR text.
 */
package com.norvenex.job;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.norvenex.api.controller.ShopInvoiceManageApiManager;
import com.norvenex.api.model.request.invoiceManage.CreateCNCRRequest;
import com.norvenex.api.model.response.invoiceManage.CreateCNCRResponse;
import com.norvenex.api.model.response.invoiceManage.CreateCNCRResponseResult;
import com.norvenex.api.model.response.invoiceManage.TaxQRData;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.fiscalization.apis.ZimraFiscalizationController;
import com.norvenex.models.CRCNPaymentMethod;
import com.norvenex.models.CashRefundCreditNote;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.ReceiptPoint;
import com.norvenex.util.CloudUpload1;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Response;

/**
 * Abstract so the caller supplies onFinish; the constructor only stores its inputs and opens a
 * DataBase, and nothing is sent until uploadCashRefund is called.
 */
public abstract class UploadCNCR {
    private static final String TAG = UploadCNCR.class.getSimpleName();

    /**
     * Sent in the request as "1" when true and "0" when false.
     */
    private boolean alreadyCreateCnCr;
    private DataBase dataBase;
    private Context context;
    private Receipt1 receipt;

    /**
     * Passed with CRNTotal and creditRollback to creditNoteItemToArrayObject, which turns the
     * chosen receipt items into the request's item array.
     */
    private HashMap<Integer, ReceiptItem1> selectedItemMap;
    /**
     * Compared with "CR": that value adds cash-return rows, uses DATA_TYPE_CR for the QR signature
     * and allows the loyalty rollback; any other value is stored as DATA_TYPE_CN.
     */
    private String CNCRType;
    /**
     * The same amount is used for the item and payment arrays and, for a CR, as the amount of both
     * local cash records.
     */
    private double CRNTotal;
    private String CRCNReason;
    private int creditRollback;


    public UploadCNCR(Context context, Receipt1 receipt, HashMap<Integer, ReceiptItem1> selectedItemMap, String CNCRType, double CRNTotal, boolean alreadyCreateCnCr, int creditRollback, String CRCNReason) {
        this.context = context;
        this.receipt = receipt;
        this.selectedItemMap = selectedItemMap;
        this.CNCRType = CNCRType;
        this.CRNTotal = CRNTotal;
        this.CRCNReason = CRCNReason;
        this.alreadyCreateCnCr = alreadyCreateCnCr;
        this.creditRollback = creditRollback;

        // This one DataBase is also handed to the feature checks, OtherInvoiceDownload and
        // CloudUpload1.
        dataBase = new DataBase(context);
    }

    public void uploadCashRefund(String refundType) {
        // Stays empty if the package lookup fails; the request is still sent.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Payments of the original invoice, used by paymentMethodListToArrayObject to spread
        // CRNTotal over the methods that paid it.
        List<PaymentMethod> paymentMethodList = dataBase.getPaymentMethodByInvoiceNumber(receipt.getMainInvoiceNumber());

        // Device local time in a fixed English locale, so the digits and format do not change with
        // the user's language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String DateTime = simpleDateFormat.format(new Date());

        CreateCNCRRequest request = new CreateCNCRRequest(
                "CREATE_CR/CN",
                ProfileData.getInstance().getAppKey(),
                ProfileData.getInstance().getLocationID(),
                version,
                DateTime,
                receipt.getOriginalLicenseKey(),
                receipt.getMainInvoiceNumber(),
                ProfileData.getInstance().getUser().getUserName(),
                CNCRType,
                alreadyCreateCnCr ? "1" : "0",
                refundType,
                CRCNReason);

        // The item and payment arrays are set after construction because they need the receipt,
        // the selection and the total.
        request.creditNoteItems = request.creditNoteItemToArrayObject(receipt, selectedItemMap, CRNTotal, creditRollback);
        request.creditNoteMultiPaymentMethods = request.paymentMethodListToArrayObject(CRNTotal, paymentMethodList);

        // True when either the FDMS or the NWSPIRE feature is on; the FDMS flag alone is passed
        // again as the third argument.
        boolean zimraEnabled = SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(dataBase)
                || SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(dataBase);
        request.applyExternalSystemParams(SPFeatures.getInstance().enabledFeatureSystemCode(dataBase),
                zimraEnabled,
                SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(dataBase));

        ShopInvoiceManageApiManager.INSTANCE.createCNCR(request, new ResponseCallBack<CreateCNCRResponse>() {
            @Override
            public void onSuccess(Response<CreateCNCRResponse> response) {
                if (response.isSuccessful()) {
                    // The body is read without a null check once the HTTP status is successful.
                    if (response.body().isSuccess()) {
                        // requireNonNull throws if the server reports success without a result, so
                        // onFinish is reached only through the success handler.
                        creditNoteCashRefundSuccess(Objects.requireNonNull(response.body().getResult()));
                    } else {
                        // The server's error text is shown to the user before reporting failure.
                        CommonMethod.showToast(context, response.body().getError());
                        onFinish(null, "");
                    }
                } else {
                    onFinish(null, "");
                }
            }

            @Override
            public void onFailure(String message, int code) {
                onFinish(null, "");
            }
        }, false);
    }

    /**
     * Runs only after the server has created the document, so every local write here uses the
     * credit note number it returned.
     */
    private void creditNoteCashRefundSuccess(CreateCNCRResponseResult result) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String DateTime = simpleDateFormat.format(new Date());
        String _message = result.getDescription();
        String credit_note_number = result.getCreditNoteNumber();
        CommonMethod.showToast(context, _message);
        String invoiceNumber = receipt.getMainInvoiceNumber();

        // For a CR the refund is written twice: as a cash transaction and as a cash return linked
        // to both invoice numbers.
        if (CNCRType.equals("CR")) {
            dataBase.addCashTransaction("0", "Cash Return", "", CRNTotal, DateTime,
                    ProfileData.getInstance().getUser().getUserName(), 0);
            dataBase.addCashReturn("", CRNTotal, DateTime, invoiceNumber, ProfileData.getInstance().getUser().getUserName(), credit_note_number);
        }

        /*Tax QR signature data*/
        TaxQRData taxQRData = result.getTaxQRData();
        if (taxQRData != null) {
            String systemCode = SPFeatures.getInstance().enabledFeatureSystemCode(dataBase);
            // FDMS and NWSPIRE codes are both stored under the portal name "ZIMRA"; any other
            // system code is stored as it is.
            String portalType = (systemCode.equals(Constant.SYSTEM_CODE_FDMS) || systemCode.equals(Constant.SYSTEM_CODE_NWSPIRE)) ? "ZIMRA" : systemCode;
            String invoiceType = CNCRType.equals("CR") ? ZimraFiscalizationController.DATA_TYPE_CR : ZimraFiscalizationController.DATA_TYPE_CN;

            // The signature row is keyed by the new credit note number and keeps the original
            // invoice number from the reply.
            DataBase2.insertInvoiceTaxQRSignatures(portalType, invoiceType, credit_note_number, taxQRData.getOriginalInvoiceNumber(),
                    taxQRData.getQRUrl(), taxQRData.getStatus(), taxQRData.getError(), taxQRData.getReceiptQrCodeFormated(),
                    taxQRData.getSystemInvoiceNo(), taxQRData.getSystemDayNo(), taxQRData.getSystemDeviceSerialNo(), taxQRData.getSystemDeviceId(),
                    taxQRData.getSystemReferenceUrl());
        }

        /*CN-CR*/
        new OtherInvoiceDownload(context, dataBase, ProfileData.getInstance().getLocationID(), "NORMAL",
                ProfileData.getInstance().getAppKey(), invoiceNumber, receipt.getCustomer().getCustomerId()
                , "", "", 1, "", "") {
            @Override
            public void downloadFinish(boolean status, int downloadType) {

                // The download's status is ignored, so onFinish runs whether or not it succeeded,
                // and it runs before the points rollback.
                onFinish(credit_note_number, taxQRData != null ? taxQRData.getQRUrl() : "");
                rollBackLoyaltyPoints(credit_note_number);
            }
        };
    }


    /**
     * Recomputes loyalty points for a stored CR: a proportional share of redeemed points is added
     * back, or of earned points is taken back, then a new point record is saved and uploaded.
     */
    private void rollBackLoyaltyPoints(String credit_note_number) {
        CashRefundCreditNote cashRefundCreditNote = DataBase2.getCNCRReceiptByCrnId(credit_note_number);

        // Nothing is done for a CN, or when the document or its payment list is missing.
        if (cashRefundCreditNote == null || cashRefundCreditNote.getCrcnPaymentMethodList() == null || !"CR".equals(cashRefundCreditNote.getType())) {
            return;
        }

        ReceiptPoint receiptInfoPoint = DataBase2.getPointByInvoiceNumber(cashRefundCreditNote.getInvoiceNumber());
        List<CRCNPaymentMethod> paymentMethodList = cashRefundCreditNote.getCrcnPaymentMethodList();

        if (!paymentMethodList.isEmpty()) {
            Log.d("UploadCNCR", "_rollBackLoyaltyPoints_ getRate = " + receiptInfoPoint.getRate());
            // Only the first payment method decides which kind of points is rolled back.
            String methodId = paymentMethodList.get(0).getPaymentMethodId();

            double rollBackPoint = 0;
            Log.d("UploadCNCR", "_rollBackLoyaltyPoints_ rollBackPoint = " + rollBackPoint);

            if (methodId.equals(PaymentMethod.pointsPayment)) {
                Log.d("UploadCNCR", "_rollBackLoyaltyPoints_ getRedeemPoint = " + receiptInfoPoint.getRedeemPoint());
                // The share is refund total over receipt total; e.g. a 25 refund on a 100 receipt
                // that redeemed 40 points gives +10 points back.
                rollBackPoint += (cashRefundCreditNote.getTotal() / receipt.getReceiptTotal()) * receiptInfoPoint.getRedeemPoint();
            } else {
                Log.d("UploadCNCR", "_rollBackLoyaltyPoints_ getEarnPoint = " + receiptInfoPoint.getEarnPoint());
                // With the same 25 of 100 and 8 earned points this gives -2, so earned points are
                // removed.
                rollBackPoint -= (cashRefundCreditNote.getTotal() / receipt.getReceiptTotal()) * receiptInfoPoint.getEarnPoint();
            }

            Log.d("UploadCNCR", "_rollBackLoyaltyPoints_ rollBackPoint = " + rollBackPoint);

            // Stored as a separate record keyed by the CN/CR id, with earn and redeem zero and the
            // signed change in added points.
            ReceiptPoint receiptPoint = new ReceiptPoint();
            receiptPoint.setMainInvoiceNumber(cashRefundCreditNote.getCN_CRId());
            receiptPoint.setEarnPoint(0);
            receiptPoint.setRedeemPoint(0);
            receiptPoint.setAddedPoint(rollBackPoint);
            receiptPoint.setDataType("CR");
            receiptPoint.setDate(Utility.getDate());
            receiptPoint.setCustomerId(receipt.getCustomer().getCustomerId());
            receiptPoint.setReceiptAmount(cashRefundCreditNote.getTotal());

            DataBase2.saveReceiptPoint(receiptPoint);

            CloudUpload1 cloudUpload = new CloudUpload1(dataBase, context);
            // Uploads records that are new or whose upload failed before, which includes the point
            // record just saved.
            int arr[] = {DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD};
            cloudUpload.uploadReceiptsAndSignature(arr);
        }
    }


    /**
     * invoiceNumber is the credit note number on success or null on failure; qrText is the QR URL
     * or an empty string.
     */
    public abstract void onFinish(String invoiceNumber, String qrText);
}
