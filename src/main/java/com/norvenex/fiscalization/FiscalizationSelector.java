/*
 * Runs a fiscalization request through one of two API callers, showing a progress dialog while it
 * works and turning the outcome into either one EventListner.onResult call or a retry or dismiss
 * alert. Before a receipt goes to the API (the ZIMRA SubmitReceipt action, and every My2Invoice
 * call), pending receipt records are uploaded through CloudUpload1, and the API is called only if
 * that upload reports success. Each finished receipt upload also starts a chain of stock-change
 * uploads. Retry buttons call the same execute method again with the same arguments, so each retry
 * shows a new dialog and repeats the upload. Results carry a type label, status, QR URL, error and
 * the whole response as Gson JSON.
 */
package com.norvenex.fiscalization;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.google.gson.Gson;
import com.norvenex.dialog.ProcessProgressDialog;
import com.norvenex.fiscalization.apis.My2InvoiceAPICaller;
import com.norvenex.fiscalization.apis.ZimraFiscalizationAPICaller;
import com.norvenex.fiscalization.apis.ZimraFiscalizationController;
import com.norvenex.fiscalization.models.My2InvoiceResponse;
import com.norvenex.fiscalization.models.ZimraFiscalizationResponse;
import com.norvenex.job.ApiCompletionListener;
import com.norvenex.job.UploadShopStockChanges;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.util.CloudUpload;
import com.norvenex.util.CloudUpload1;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import dranetia.NCPOS.R;

/**
 * Holds no per-call state apart from the lazily created singleton; each call brings its own
 * database, context and listener, and the anonymous callbacks capture them.
 */
public class FiscalizationSelector {

    /**
     * Public, non-final values for callers; executeZimra compares against
     * ZimraFiscalizationController.API_ACTION_SUBMIT_RECEIPT, not against this field.
     */
    public static String API_ACTION_SUBMIT_RECEIPT = "SubmitReceipt";
    public static String DATA_TYPE_CN = "CN";
    public static String DATA_TYPE_CR = "CR";
    public static String DATA_TYPE_INVOICE = "INVOICE";
    /**
     * Type labels passed as the first onResult argument, so one listener can tell which system
     * produced the result.
     */
    private final String ZIMRA = "ZIMRA";
    private final String MY2INVOICE = "MYINVOICE2U";
    private final String OTHER = "OTHER";

    /**
     * Must stay volatile so that the double-checked locking in getInstance never lets another
     * thread see a partly constructed instance.
     */
    private static volatile FiscalizationSelector INSTANCE = null;

    private FiscalizationSelector() {
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static FiscalizationSelector getInstance() {
        if (INSTANCE == null) {
            synchronized (FiscalizationSelector.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FiscalizationSelector();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Apart from dataBase, context and the listener, every argument goes unchanged to
     * ZimraFiscalizationAPICaller; action alone picks the branch below. It creates and shows a
     * dialog at once, so it must be called where the context can show dialogs.
     */
    public void executeZimra(
            DataBase dataBase,
            Context context,
            String action,
            String openDate,
            String cashier,
            String invoiceNumber,
            String dataType,
            String shiftId,
            String closeDate,
            String systemCode,
            EventListner eventListenr
    ) {

        // Each path below dismisses this dialog: the success and failed callbacks and the
        // upload-failure branch. A retry creates a new dialog of its own.
        Dialog dialog = ProcessProgressDialog.createDialog(context, context.getString(R.string.payment_dialog_please_wait_while_processing), true, false, null);
        dialog.show();

        // Only receipt submission waits for the cloud upload. Close-day, status checks and any
        // other action go straight to the API.
        if (action.equals(ZimraFiscalizationController.API_ACTION_SUBMIT_RECEIPT)) {
            // The lambda is the CommonAPICompletionListener that getCloudUpload1 fires at most
            // once, so the API call is started at most once per upload.
            uploadReceiptDataToCloud(dataBase, context, isUploadSuccess -> {
                if (isUploadSuccess) {
                    // Anonymous subclass: startAPI at the end starts the request, and the response
                    // comes back through the success or failed override.
                    new ZimraFiscalizationAPICaller(context, action, openDate, cashier, invoiceNumber, dataType, shiftId, closeDate, systemCode) {
                        @Override
                        public void success(ZimraFiscalizationResponse value) {
                            try {
                                // Only this success path URL-decodes the QR URL with UTF-8; the
                                // failure paths pass it to the listener as received.
                                eventListenr.onResult(
                                        ZIMRA,
                                        value.getStatus(),
                                        URLDecoder.decode(value.getQRUrl(), "UTF-8"),
                                        value.getError(),
                                        convertObjectToJson(value));
                            } catch (UnsupportedEncodingException e) {
                                // If decoding fails, the listener is not called. The alert offers
                                // only retry, and retry reruns the whole submission, cloud upload
                                // included.
                                CommonMethod.showAlertDialog(
                                        context,
                                        context.getString(R.string.fiscalization_selector_retry_title),
                                        e.getMessage(),
                                        context.getString(R.string.fiscalization_selector_btn_retry),
                                        null,
                                        new CommonMethod.AlertDialogListener() {
                                            @Override
                                            public void onPositiveButton() {
                                                executeZimra(dataBase, context, action, openDate, cashier, invoiceNumber, dataType, shiftId, closeDate, systemCode, eventListenr);
                                            }

                                            @Override
                                            public void onNegativeButton() {

                                            }
                                        }
                                );
                            }
                            // Runs after both the normal result and the decoding-error alert.
                            dialog.dismiss();
                        }

                        @Override
                        public void failed(ZimraFiscalizationResponse value) {
                            // Message precedence is the fiscal-day error, then the general error,
                            // then the default retry text. For example, fiscalDayError "" and
                            // error "X" shows "X". isEmpty is called on both getters, so they must
                            // return non-null strings.
                            String msg = context.getString(R.string.fiscalization_selector_retry_body);
                            if (!value.getFiscalDayError().isEmpty()) {
                                msg = value.getFiscalDayError();
                            } else if (!value.getError().isEmpty()) {
                                msg = value.getError();
                            }
                            // Retry submits again, upload included. Dismiss reports the failed
                            // response to the listener, which gives the caller its only result on
                            // this path.
                            CommonMethod.showAlertDialog(
                                    context,
                                    getErrorTitle(context, value.getFiscalDayStatus()),
                                    msg,
                                    context.getString(R.string.fiscalization_selector_btn_retry),
                                    context.getString(R.string.fiscalization_selector_btn_dismiss),
                                    new CommonMethod.AlertDialogListener() {
                                        @Override
                                        public void onPositiveButton() {
                                            executeZimra(dataBase, context, action, openDate, cashier, invoiceNumber, dataType, shiftId, closeDate, systemCode, eventListenr);
                                        }

                                        @Override
                                        public void onNegativeButton() {
                                            eventListenr.onResult(
                                                    ZIMRA,
                                                    value.getStatus(),
                                                    value.getQRUrl(),
                                                    value.getError(),
                                                    convertObjectToJson(value));
                                        }
                                    }
                            );

                            dialog.dismiss();
                        }
                    }.startAPI();
                } else {
                    // The upload reported failure, so the API was not called. The listener gets
                    // nothing here; the only button retries, which starts the upload again.
                    CommonMethod.showAlertDialog(
                            context,
                            context.getString(R.string.fiscalization_selector_retry_title),
                            context.getString(R.string.fiscalization_selector_retry_body),
                            context.getString(R.string.fiscalization_selector_btn_retry),
                            null,
                            new CommonMethod.AlertDialogListener() {
                                @Override
                                public void onPositiveButton() {
                                    executeZimra(dataBase, context, action, openDate, cashier, invoiceNumber, dataType, shiftId, closeDate, systemCode, eventListenr);
                                }

                                @Override
                                public void onNegativeButton() {

                                }
                            }
                    );
                    dialog.dismiss();
                }
            });
        } else {
            // Every action except receipt submission, including close day and get status, calls
            // the API without uploading first.
            new ZimraFiscalizationAPICaller(context, action, openDate, cashier, invoiceNumber, dataType, shiftId, closeDate, systemCode) {
                @Override
                public void success(ZimraFiscalizationResponse value) {
                    // For close day, a CLOSED fiscal-day status is reported to the listener at
                    // once. Any other status shows an alert built from getErrorTitle and
                    // getErrorDescription.
                    if (ZimraFiscalizationController.API_ACTION_CLOSE_DAY.equals(action)) {
                        if (value.getFiscalDayStatus().equals(ZimraFiscalizationController.STATUS_FISCAL_DAY_CLOSED)) {
                            eventListenr.onResult(
                                    ZIMRA,
                                    value.getStatus(),
                                    value.getQRUrl(),
                                    value.getError(),
                                    convertObjectToJson(value));
                        } else {
                            String positiveBtnText;
                            String negativeBtnText;

                            // When the close is only initiated, the positive button offers a
                            // status check. For other statuses only the dismiss button is shown,
                            // and it reports the result to the caller.
                            if (value.getFiscalDayStatus().equals(ZimraFiscalizationController.STATUS_FISCAL_DAY_CLOSE_INITIATE)) {
                                // Check-status calls executeZimra again with
                                // API_ACTION_GET_STATUS. The follow-up result then goes through
                                // the GET_STATUS branch below, which can offer another check while
                                // the status stays CLOSE_INITIATE.
                                positiveBtnText = context.getString(R.string.fiscalization_selector_btn_check_status);
                                negativeBtnText = context.getString(R.string.fiscalization_selector_btn_dismiss);
                            } else {
                                positiveBtnText = null;
                                negativeBtnText = context.getString(R.string.fiscalization_selector_btn_dismiss);
                            }

                            // For CLOSE_FAILED the body also lists the receipt, day, device and
                            // operation identifiers (see getErrorDescription).
                            String body = getErrorDescription(value);
                            CommonMethod.showAlertDialog(
                                    context,
                                    getErrorTitle(context, value.getFiscalDayStatus()),
                                    body,
                                    positiveBtnText,
                                    negativeBtnText,
                                    new CommonMethod.AlertDialogListener() {
                                        @Override
                                        public void onPositiveButton() {
                                            // Only the action changes to GET_STATUS; every other
                                            // original argument is reused.
                                            executeZimra(
                                                    dataBase,
                                                    context,
                                                    ZimraFiscalizationController.API_ACTION_GET_STATUS,
                                                    openDate,
                                                    cashier,
                                                    invoiceNumber,
                                                    dataType,
                                                    shiftId,
                                                    closeDate,
                                                    systemCode,
                                                    eventListenr
                                            );
                                        }

                                        @Override
                                        public void onNegativeButton() {
                                            // Dismiss hands the non-closed result to the caller,
                                            // so the caller gets a result even when the day is not
                                            // closed.
                                            eventListenr.onResult(
                                                    ZIMRA,
                                                    value.getStatus(),
                                                    value.getQRUrl(),
                                                    value.getError(),
                                                    convertObjectToJson(value));
                                        }
                                    }
                            );
                        }
                    } else if (action.equals(ZimraFiscalizationController.API_ACTION_GET_STATUS)) {
                        // Gives the same outcomes as the close-day branch: CLOSED is reported at
                        // once, CLOSE_INITIATE offers a further check, and other statuses offer
                        // only dismiss.
                        if (value.getFiscalDayStatus().equals(ZimraFiscalizationController.STATUS_FISCAL_DAY_CLOSED)) {
                            eventListenr.onResult(
                                    ZIMRA,
                                    value.getStatus(),
                                    value.getQRUrl(),
                                    value.getError(),
                                    convertObjectToJson(value));
                        } else {
                            // Starts as null and gets a label only while the close is still
                            // initiated, which gives the same button choice as the close-day
                            // branch.
                            String positiveBtnText = null;
                            String negativeBtnText = context.getString(R.string.fiscalization_selector_btn_dismiss);

                            if (value.getFiscalDayStatus().equals(ZimraFiscalizationController.STATUS_FISCAL_DAY_CLOSE_INITIATE)) {
                                positiveBtnText = context.getString(R.string.fiscalization_selector_btn_check_status);
                            }

                            String body = getErrorDescription(value);
                            CommonMethod.showAlertDialog(
                                    context,
                                    getErrorTitle(context, value.getFiscalDayStatus()),
                                    body,
                                    positiveBtnText,
                                    negativeBtnText,
                                    new CommonMethod.AlertDialogListener() {
                                        @Override
                                        public void onPositiveButton() {
                                            executeZimra(
                                                    dataBase,
                                                    context,
                                                    ZimraFiscalizationController.API_ACTION_GET_STATUS,
                                                    openDate,
                                                    cashier,
                                                    invoiceNumber,
                                                    dataType,
                                                    shiftId,
                                                    closeDate,
                                                    systemCode,
                                                    eventListenr
                                            );
                                        }

                                        @Override
                                        public void onNegativeButton() {
                                            eventListenr.onResult(
                                                    ZIMRA,
                                                    value.getStatus(),
                                                    value.getQRUrl(),
                                                    value.getError(),
                                                    convertObjectToJson(value));
                                        }
                                    }
                            );
                        }
                    } else {
                        // Other successful actions are reported directly, without looking at the
                        // fiscal-day status.
                        eventListenr.onResult(
                                ZIMRA,
                                value.getStatus(),
                                value.getQRUrl(),
                                value.getError(),
                                convertObjectToJson(value));
                    }

                    // Dismissed on every success branch, even while an alert built above is still
                    // waiting for the user.
                    dialog.dismiss();
                }

                @Override
                public void failed(ZimraFiscalizationResponse value) {
                    // For close-day and status failures, the single button is the positive slot
                    // labelled dismiss, and it reports the failed response. The negative slot is
                    // null and its handler does nothing.
                    if (action.equals(ZimraFiscalizationController.API_ACTION_CLOSE_DAY)
                            || action.equals(ZimraFiscalizationController.API_ACTION_GET_STATUS)) {
                        CommonMethod.showAlertDialog(
                                context,
                                getErrorTitle(context, value.getFiscalDayStatus()),
                                getErrorDescription(value),
                                context.getString(R.string.fiscalization_selector_btn_dismiss),
                                null,
                                new CommonMethod.AlertDialogListener() {
                                    @Override
                                    public void onPositiveButton() {
                                        eventListenr.onResult(
                                                ZIMRA,
                                                value.getStatus(),
                                                value.getQRUrl(),
                                                value.getError(),
                                                convertObjectToJson(value));
                                    }

                                    @Override
                                    public void onNegativeButton() {

                                    }
                                }
                        );
                    } else {
                        // Failures of other actions only show a toast and never call the listener.
                        // Precedence is the fiscal-day error, then the general error, then the
                        // description, and the description shows only when the status is
                        // OPEN_FAILED and the description is non-empty. If none of these apply,
                        // nothing is shown.
                        if (!value.getFiscalDayError().isEmpty()) {
                            CommonMethod.showToastLongLength(context, value.getFiscalDayError());
                        } else if (!value.getError().isEmpty()) {
                            CommonMethod.showToastLongLength(context, value.getError());
                        } else if (value.getFiscalDayStatus().equals(ZimraFiscalizationController.STATUS_FISCAL_DAY_OPEN_FAILED)) {
                            if (!value.getFiscalDayDescription().isEmpty()) {
                                CommonMethod.showToastLongLength(context, value.getFiscalDayDescription());
                            }
                        }
                    }
                    dialog.dismiss();
                }
            }.startAPI();
        }
    }

    /**
     * Unlike executeZimra, every action here waits for the cloud receipt upload first. The retry
     * and dismiss handling follows the ZIMRA receipt-submission path.
     */
    public void executeMy2Invoice(
            DataBase dataBase,
            Context context,
            String action,
            String invoiceNumber,
            String dataType,
            EventListner eventListenr
    ) {

        Dialog dialog = ProcessProgressDialog.createDialog(context, context.getString(R.string.payment_dialog_please_wait_while_processing), true, false, null);
        dialog.show();

        uploadReceiptDataToCloud(dataBase, context, isUploadSuccess -> {
            if (isUploadSuccess) {
                // Sends action, invoiceNumber and dataType unchanged; startAPI at the end starts
                // the request.
                new My2InvoiceAPICaller(context, action, invoiceNumber, dataType) {
                    @Override
                    public void success(My2InvoiceResponse value) {
                        try {
                            // The QR URL is decoded with UTF-8 only here on success. A decoding
                            // error shows a retry-only alert instead of calling the listener.
                            eventListenr.onResult(
                                    MY2INVOICE,
                                    value.getStatus(),
                                    URLDecoder.decode(value.getQRUrl(), "UTF-8"),
                                    value.getError(),
                                    convertObjectToJson(value));
                        } catch (UnsupportedEncodingException e) {
                            CommonMethod.showAlertDialog(
                                    context,
                                    context.getString(R.string.fiscalization_selector_retry_title),
                                    e.getMessage(),
                                    context.getString(R.string.fiscalization_selector_btn_retry),
                                    null,
                                    new CommonMethod.AlertDialogListener() {
                                        @Override
                                        public void onPositiveButton() {
                                            executeMy2Invoice(dataBase, context, action, invoiceNumber, dataType, eventListenr);
                                        }

                                        @Override
                                        public void onNegativeButton() {

                                        }
                                    }
                            );
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void failed(My2InvoiceResponse value) {
                        // Message precedence is the API error, then the general error, then the
                        // default retry text. Both getters must return non-null strings.
                        String msg = context.getString(R.string.fiscalization_selector_retry_body);
                        if (!value.getApiError().isEmpty()) {
                            msg = value.getApiError();
                        } else if (!value.getError().isEmpty()) {
                            msg = value.getError();
                        }
                        CommonMethod.showAlertDialog(
                                context,
                                context.getString(R.string.fiscalization_selector_retry_title),
                                msg,
                                context.getString(R.string.fiscalization_selector_btn_retry),
                                context.getString(R.string.fiscalization_selector_btn_dismiss),
                                new CommonMethod.AlertDialogListener() {
                                    @Override
                                    public void onPositiveButton() {
                                        executeMy2Invoice(dataBase, context, action, invoiceNumber, dataType, eventListenr);
                                    }

                                    @Override
                                    public void onNegativeButton() {
                                        // Dismiss passes the failed response to the listener with
                                        // its QR URL not decoded.
                                        eventListenr.onResult(
                                                MY2INVOICE,
                                                value.getStatus(),
                                                value.getQRUrl(),
                                                value.getError(),
                                                convertObjectToJson(value));
                                    }
                                }
                        );

                        dialog.dismiss();
                    }
                }.startAPI();
            } else {
                // Upload failure: no API call is made and the listener is not called; the only
                // button reruns the upload and the request.
                CommonMethod.showAlertDialog(
                        context,
                        context.getString(R.string.fiscalization_selector_retry_title),
                        context.getString(R.string.fiscalization_selector_retry_body),
                        context.getString(R.string.fiscalization_selector_btn_retry),
                        null,
                        new CommonMethod.AlertDialogListener() {
                            @Override
                            public void onPositiveButton() {
                                executeMy2Invoice(dataBase, context, action, invoiceNumber, dataType, eventListenr);
                            }

                            @Override
                            public void onNegativeButton() {

                            }
                        }
                );
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns the close-initiated title only for STATUS_FISCAL_DAY_CLOSE_INITIATE and the default
     * error title for every other status. equals is called on fiscalDayStatus, so a null status
     * would throw.
     */
    public String getErrorTitle(Context context, String fiscalDayStatus) {
        String title = context.getString(R.string.fiscalization_selector_title_default_error);
        if (fiscalDayStatus.equals(ZimraFiscalizationController.STATUS_FISCAL_DAY_CLOSE_INITIATE)) {
            title = context.getString(R.string.fiscalization_selector_day_close_initiate);
        }
        return title;
    }

    /**
     * Builds the alert body in three optional parts. For example, with fiscalDayError "E",
     * description "D" and status CLOSE_FAILED, the result is "E", a blank line, "Fiscalization
     * System Error: D", a blank line, then the four identifier lines. With status CLOSE_INITIATE
     * and only "D" set, the result is just "D". If both texts are empty and the status is not
     * CLOSE_FAILED, it returns "".
     */
    private static String getErrorDescription(ZimraFiscalizationResponse value) {
        String msg = "";
        if (!value.getFiscalDayError().isEmpty()) {
            msg = value.getFiscalDayError() + "\n\n";
        }
        if (!value.getFiscalDayDescription().isEmpty()) {
            // The system-error prefix is left off only for CLOSE_INITIATE.
            if (!value.getFiscalDayStatus().equals(ZimraFiscalizationController.STATUS_FISCAL_DAY_CLOSE_INITIATE)) {
                msg += "Fiscalization System Error: ";
            }
            msg += value.getFiscalDayDescription();
        }

        // Always built, but appended only when the status is CLOSE_FAILED.
        String subBody = "LastReceiptGlobalNo: "
                + value.getLastReceiptGlobalNo()
                + "\nLastFiscalDayNo: "
                + value.getLastFiscalDayNo()
                + "\nDeviceID: "
                + value.getDeviceID()
                + "\nOperationID: "
                + value.getOperationID();

        if (value.getFiscalDayStatus().equals(ZimraFiscalizationController.STATUS_FISCAL_DAY_CLOSE_FAILED)) {
            msg += "\n\n" + subBody;
        }

        return msg;
    }

    /**
     * The result reaches apiCompletionListener through the CloudUpload1 listener built in
     * getCloudUpload1. An Activity is found by unwrapping the context. If none is found, the
     * method returns early and the listener is never called.
     */
    private void uploadReceiptDataToCloud(DataBase dataBase, Context context, CommonAPICompletionListener apiCompletionListener) {
        Activity activity = getActivityFromContext(context);

        // Without an Activity there is no Application for the stock upload, so the method stops
        // before building any uploader.
        if (activity == null) {
            Log.d("TAG", "uploadReceiptDataToCloud___: uploadReceiptDataToCloud failed");
            return;
        }

        CloudUpload cloudUpload;
        cloudUpload = new CloudUpload(
                activity.getApplication(),
                "",
                true,
                false,
                null,
                null,
                0.0,
                new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD}) {
            @Override
            public void finalResult(boolean result, String message) {

            }
        };

        // The receipt upload and its completion listener come from getCloudUpload1.
        CloudUpload1 cloudUpload1 = getCloudUpload1(dataBase, context, apiCompletionListener);
        // Uploads records that are new or whose earlier upload failed.
        cloudUpload1.uploadReceiptsAndSignature(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
    }

    /**
     * The CloudUpload1 instance gets its own new DataBase built from context. The dataBase
     * argument is used only by the stock-change upload started from the listener.
     */
    private CloudUpload1 getCloudUpload1(DataBase dataBase, Context context, CommonAPICompletionListener apiCompletionListener) {
        CloudUpload1 cloudUpload1 = new CloudUpload1(new DataBase(context), context);
        cloudUpload1.setApiCompletionListener(new ApiCompletionListener() {
            // Belongs to this one listener instance. If onApiCallFinished fires more than once,
            // only the first result reaches the caller, while every call still starts a stock
            // upload.
            private boolean isExecuted = false;

            @Override
            public void onApiCallFinished(int cloudUploadCode, boolean isSuccessUpload) {
                Activity activity = getActivityFromContext(context);

                if (activity != null) {
                    // Runs on every callback, whether or not the receipt upload succeeded, but
                    // only when an Activity can be found for its Application.
                    uploadStockChanges(dataBase, activity.getApplication(), new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
                }

                // Report the result to the caller only once
                if (apiCompletionListener != null && !isExecuted) {
                    isExecuted = true;
                    apiCompletionListener.onComplete(isSuccessUpload);
                }
            }
        });
        return cloudUpload1;
    }

    private void uploadStockChanges(DataBase dataBase, Application application, int[] dataCheckingStatus) {
        // Location ID and app key are read from the ProfileData singleton at the time of each
        // pass.
        new UploadShopStockChanges(dataBase, application, ProfileData.getInstance().getLocationID(), ProfileData.getInstance().getAppKey(), dataCheckingStatus) {
            @Override
            public void finishUpload(int apiStatus, int recordCount) {
                // Keep uploading new records until none are left
                if (apiStatus != Constant.API_STATUS_NOT_RECORD_FOUND) {
                    // The first pass covers new and previously failed records; each later pass
                    // covers only new records. Any status other than API_STATUS_NOT_RECORD_FOUND
                    // starts another pass.
                    uploadStockChanges(dataBase, application, new int[]{DataSyncStatus.NEW_RECORD});
                }
            }
        };
    }

    /**
     * Produces the jsonRes argument of onResult from the whole response object.
     */
    private String convertObjectToJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * The inverse of convertObjectToJson, so callers can rebuild a typed response from the jsonRes
     * string.
     */
    public <T> T convertJsonToObject(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, classOfT);
    }

    /**
     * Follows getBaseContext through nested ContextWrappers until an Activity turns up. If the
     * chain ends in a context that is not a wrapper, for example an Application's base context, it
     * returns null.
     */
    private Activity getActivityFromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Type is the ZIMRA or MYINVOICE2U label. url is URL-decoded only for successful receipt
     * submissions and is passed as received everywhere else.
     */
    public interface EventListner {
        void onResult(String Type, String status, String url, String error, String jsonRes);
    }
}
