/*
 * Runs one fiscal-day operation picked by the action string and turns the JSON reply into a
 * ZimraFiscalizationResponse for the subclass's success or failed. The operations are opening a
 * day, submitting a receipt, closing a day, reading the status and reading close-day info.
 * startAPI can show a progress dialog. It then finds the Activity behind the context to reach the
 * application's Retrofit, builds the request from the constructor values plus ProfileData, and
 * starts a ZimraFiscalizationController with this object as callback. onSuccess uses result.Status
 * and the action to choose which fields to read and whether the outcome goes to success or failed.
 */
package com.norvenex.fiscalization.apis;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.fiscalization.models.ZimraFiscalizationRequest;
import com.norvenex.fiscalization.models.ZimraFiscalizationResponse;
import com.norvenex.util.ProfileData;

import org.json.JSONException;
import org.json.JSONObject;

import dranetia.shreyans.MainApplication;

/**
 * Serves as the APIResponseCallBack for its own controller, so the controller's results come back
 * into onSuccess and OnFailure of this instance.
 */
public abstract class ZimraFiscalizationAPICaller implements APIResponseCallBack {
    private static final String TAG = "ZimraFiscalAPICaller";
    private final Context context;

    private final String action;
    private final String openDate;
    private final String cashier;
    private final String invoiceNumber;
    private final String dataType;
    private final String shiftId;
    private final String closeDate;
    /**
     * Sent with every action, unlike the other fields, which only some endpoints send.
     */
    private final String systemCode;
    /**
     * False by default; it must be set before startAPI for a dialog to appear.
     */
    private boolean showProgress;
    /**
     * Null unless startAPI created a dialog, hence the null checks in both callbacks.
     */
    private DraneTiaProgressDialog draneTiaProgressDialog;

    /**
     * The fields of all operations are passed together. The controller sends only those its chosen
     * endpoint declares, so OpenDay sends openDate and cashier, and ignores invoiceNumber.
     */
    public ZimraFiscalizationAPICaller(Context context, String action, String openDate, String cashier, String invoiceNumber, String dataType, String shiftId, String closeDate, String systemCode) {
        this.context = context;
        this.action = action;
        this.openDate = openDate;
        this.cashier = cashier;
        this.invoiceNumber = invoiceNumber;
        this.dataType = dataType;
        this.shiftId = shiftId;
        this.closeDate = closeDate;
        this.systemCode = systemCode;
    }

    public void startAPI() {
        if (showProgress) {
            draneTiaProgressDialog = new DraneTiaProgressDialog(context, null);
            draneTiaProgressDialog.show();
        }

        // Unwraps ContextWrapper layers until an Activity turns up, so a context that wraps an
        // Activity yields that Activity. The Application is then read from it.
        Activity activity = getActivityFromContext(context);

        // ProfileData is read at this moment, so the key and location are the ones current when
        // startAPI runs.
        ZimraFiscalizationRequest zimraFiscalizationRequest = setData();
        MainApplication application = (MainApplication) activity.getApplication();
        // A fresh controller is made for each call, on the shared Retrofit. start only enqueues,
        // so results arrive later in onSuccess or OnFailure.
        ZimraFiscalizationController controller = new ZimraFiscalizationController(this, application.appCompositionRoot.getRetrofit());
        controller.start(zimraFiscalizationRequest);
    }

    private ZimraFiscalizationRequest setData() {
        ZimraFiscalizationRequest request = new ZimraFiscalizationRequest();
        request.setAction(action);
        request.setKeyId(ProfileData.getInstance().getAppKey());
        request.setLocationId(ProfileData.getInstance().getLocationID());
        request.setOpenDate(openDate);
        request.setInvoiceCashier(cashier);
        request.setInvoiceNumber(invoiceNumber);
        request.setDataType(dataType);
        request.setShiftId(shiftId);
        request.setCloseDate(closeDate);
        request.setSystemCode(systemCode);

        return request;
    }

    @Override
    public void onSuccess(String responseBody) {

        // Closed before any parsing, so the dialog goes away on every path through this method.
        if (draneTiaProgressDialog != null && draneTiaProgressDialog.isShowing()) {
            draneTiaProgressDialog.dismiss();
        }

        // Passed to failed with no fields set when the body is null.
        ZimraFiscalizationResponse zimraFiscalizationResponse = new ZimraFiscalizationResponse();

        if (responseBody != null) {
            try {
                JSONObject responseObj = new JSONObject(responseBody);
                // result, error, status and Status are required for every action. If one is
                // missing, JSONException sends the reply to failed with the parse message.
                JSONObject result = responseObj.getJSONObject("result");

                // Logs the whole parsed reply under this class's tag.
                Log.d(TAG, responseObj.toString());


                String error = responseObj.getString("error");
                String status = responseObj.getString("status");

                // Status 1 goes to the action branches below. Any other value takes the failure
                // branch, which can still call success for a receipt that carries qr_url.
                int zimraStatus = result.getInt("Status");

                if (zimraStatus == 1) {

                    // Actions are matched exactly against the controller's constants with equals,
                    // so a value that differs only in case falls through to the final else.
                    if (ZimraFiscalizationController.API_ACTION_SUBMIT_RECEIPT.equals(action)) {
                        // Every receipt field is optional, so a Status 1 reply holding only Status
                        // still calls success with just status set.
                        zimraFiscalizationResponse.setStatus(status);

                        if (result.has("qr_url")) {
                            zimraFiscalizationResponse.setQRUrl(result.getString("qr_url"));
                        }
                        if (result.has("receipt_qr_code_formated")) {
                            zimraFiscalizationResponse.setReceiptQRCodeFormated(result.getString("receipt_qr_code_formated"));
                        }

                        if (result.has("system_invoice_no")) {
                            zimraFiscalizationResponse.setSystemInvoiceNo(result.getString("system_invoice_no"));
                        }
                        if (result.has("system_day_no")) {
                            zimraFiscalizationResponse.setSystemDayNo(result.getString("system_day_no"));
                        }
                        if (result.has("system_device_serial_no")) {
                            zimraFiscalizationResponse.setSystemDeviceSerialNo(result.getString("system_device_serial_no"));
                        }
                        if (result.has("system_device_id")) {
                            zimraFiscalizationResponse.setSystemDeviceId(result.getString("system_device_id"));
                        }

                        if (result.has("system_reference_url")) {
                            zimraFiscalizationResponse.setSystemReferenceUrl(result.getString("system_reference_url"));
                        }

                        // The top-level error text is not copied on this path.
                        success(zimraFiscalizationResponse);

                    } else if (ZimraFiscalizationController.API_ACTION_CLOSE_DAY.equals(action)) {
                        zimraFiscalizationResponse.setStatus(status);

                        // fiscalDayStatus is optional. A CloseDay reply without it keeps the empty
                        // default and still reaches success() when Status is 1.
                        if (result.has("fiscalDayStatus")) {
                            zimraFiscalizationResponse.setFiscalDayStatus(result.getString("fiscalDayStatus"));
                        }
                        // The other day fields follow the same rule as fiscalDayStatus. Each is
                        // copied only when present, so success can carry any subset of them.
                        if (result.has("fiscalDayDescription")) {
                            zimraFiscalizationResponse.setFiscalDayDescription(result.getString("fiscalDayDescription"));
                        }
                        if (result.has("fiscalDayError")) {
                            zimraFiscalizationResponse.setFiscalDayError(result.getString("fiscalDayError"));
                        }
                        if (result.has("lastReceiptGlobalNo")) {
                            zimraFiscalizationResponse.setLastReceiptGlobalNo(result.getString("lastReceiptGlobalNo"));
                        }
                        if (result.has("lastFiscalDayNo")) {
                            zimraFiscalizationResponse.setLastFiscalDayNo(result.getString("lastFiscalDayNo"));
                        }
                        if (result.has("DeviceID")) {
                            zimraFiscalizationResponse.setDeviceID(result.getString("DeviceID"));
                        }
                        if (result.has("operationID")) {
                            zimraFiscalizationResponse.setOperationID(result.getString("operationID"));
                        }
                        success(zimraFiscalizationResponse);

                    } else if (ZimraFiscalizationController.API_ACTION_GET_STATUS.equals(action)) {
                        // Unlike CloseDay, GetStatus requires all seven fields. If any is missing,
                        // getString throws and the reply reaches failed through the catch, even
                        // though Status was 1.
                        zimraFiscalizationResponse.setStatus(status);

                        zimraFiscalizationResponse.setFiscalDayStatus(result.getString("fiscalDayStatus"));
                        zimraFiscalizationResponse.setFiscalDayDescription(result.getString("fiscalDayDescription"));
                        zimraFiscalizationResponse.setFiscalDayError(result.getString("fiscalDayError"));

                        zimraFiscalizationResponse.setLastReceiptGlobalNo(result.getString("lastReceiptGlobalNo"));
                        zimraFiscalizationResponse.setDeviceID(result.getString("DeviceID"));
                        zimraFiscalizationResponse.setLastFiscalDayNo(result.getString("lastFiscalDayNo"));
                        zimraFiscalizationResponse.setOperationID(result.getString("operationID"));
                        success(zimraFiscalizationResponse);
                    } else if (ZimraFiscalizationController.API_ACTION_GET_CLOSE_DAY_INFO.equals(action)) {
                        // Here device_serial_no fills the same setter that the receipt branch
                        // fills from system_device_serial_no.
                        zimraFiscalizationResponse.setStatus(status);

                        if (result.has("lastFiscalDayNo")) {
                            zimraFiscalizationResponse.setLastFiscalDayNo(result.getString("lastFiscalDayNo"));
                        }
                        if (result.has("DeviceID")) {
                            zimraFiscalizationResponse.setDeviceID(result.getString("DeviceID"));
                        }
                        if (result.has("system_day_opened")) {
                            zimraFiscalizationResponse.setSystemDayOpened(result.getString("system_day_opened"));
                        }
                        if (result.has("device_serial_no")) {
                            zimraFiscalizationResponse.setSystemDeviceSerialNo(result.getString("device_serial_no"));
                        }

                        success(zimraFiscalizationResponse);

                    } else {
                        // OpenDay ends up here, like any action not named above: status and the
                        // top-level error are copied and success is called.
                        zimraFiscalizationResponse.setStatus(status);
                        zimraFiscalizationResponse.setError(error);

                        success(zimraFiscalizationResponse);
                    }

                } else {
                    // The top-level error is copied first, and errorDetail replaces it when
                    // present. For example, an error "A" with an errorDetail "B" is reported as
                    // "B".
                    zimraFiscalizationResponse.setStatus(status);
                    zimraFiscalizationResponse.setError(error);

                    if (result.has("errorDetail")) {
                        zimraFiscalizationResponse.setError(result.getString("errorDetail"));
                    }

                    // A receipt whose Status is not 1 but that still carries qr_url is reported
                    // through success, with status, error and qr_url set and the day fields
                    // skipped. The return keeps failed from being called as well.
                    if (ZimraFiscalizationController.API_ACTION_SUBMIT_RECEIPT.equals(action)) {
                        if (result.has("qr_url")) {
                            zimraFiscalizationResponse.setQRUrl(result.getString("qr_url"));
                            success(zimraFiscalizationResponse);
                            return;
                        }
                    }

                    // Every other non-1 reply copies whichever day fields are present before
                    // calling failed.
                    if (result.has("fiscalDayStatus")) {
                        zimraFiscalizationResponse.setFiscalDayStatus(result.getString("fiscalDayStatus"));
                    }
                    if (result.has("fiscalDayDescription")) {
                        zimraFiscalizationResponse.setFiscalDayDescription(result.getString("fiscalDayDescription"));
                    }
                    if (result.has("fiscalDayError")) {
                        zimraFiscalizationResponse.setFiscalDayError(result.getString("fiscalDayError"));
                    }

                    if (result.has("lastReceiptGlobalNo")) {
                        zimraFiscalizationResponse.setLastReceiptGlobalNo(result.getString("lastReceiptGlobalNo"));
                    }
                    if (result.has("lastFiscalDayNo")) {
                        zimraFiscalizationResponse.setLastFiscalDayNo(result.getString("lastFiscalDayNo"));
                    }
                    if (result.has("DeviceID")) {
                        zimraFiscalizationResponse.setDeviceID(result.getString("DeviceID"));
                    }
                    if (result.has("operationID")) {
                        zimraFiscalizationResponse.setOperationID(result.getString("operationID"));
                    }

                    failed(zimraFiscalizationResponse);
                }


            } catch (JSONException e) {
                // The parse message overwrites error; fields copied before the throw, such as
                // status, stay on the response.
                zimraFiscalizationResponse.setError(e.getMessage());
                failed(zimraFiscalizationResponse);
            }

        } else {
            failed(zimraFiscalizationResponse);
        }


    }

    /**
     * The controller calls this for non-2xx replies and transport errors. The code becomes the
     * status text, for example 501 for an unknown host gives "501".
     */
    @Override
    public void OnFailure(String bodyString, int StatusCode) {

        if (draneTiaProgressDialog != null && draneTiaProgressDialog.isShowing()) {
            draneTiaProgressDialog.dismiss();
        }

        ZimraFiscalizationResponse zimraFiscalizationResponse = new ZimraFiscalizationResponse();
        zimraFiscalizationResponse.setStatus(String.valueOf(StatusCode));
        zimraFiscalizationResponse.setError(bodyString);

        failed(zimraFiscalizationResponse);

    }

    /**
     * Also called for a receipt reply with a Status other than 1 that carries qr_url, so reaching
     * this does not imply Status was 1.
     */
    public abstract void success(ZimraFiscalizationResponse zimraFiscalizationResponse);

    public abstract void failed(ZimraFiscalizationResponse zimraFiscalizationResponse);

    /**
     * Has an effect only when called before startAPI.
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * Follows getBaseContext down through ContextWrapper layers and returns the first Activity
     * found. It returns null when the chain ends without one, as with an Application context.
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

}
