/*
 * Turns a ZimraFiscalizationRequest into one of the ZimraFiscalizationAPI calls, chosen by the
 * request's action, and enqueues it with this object as Retrofit's callback. The outcome goes on
 * to an APIResponseCallBack. A 2xx reply passes its body text to onSuccess, and a non-2xx reply
 * passes its HTTP status to OnFailure. A transport error is mapped by exception type to a fixed
 * message and a code from 501 to 504. The action constants are the values that both this class and
 * ZimraFiscalizationAPICaller compare against.
 */
package com.norvenex.fiscalization.apis;

import android.util.Log;

import com.norvenex.api.BaseController;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.fiscalization.models.ZimraFiscalizationRequest;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ZimraFiscalizationController extends BaseController<ZimraFiscalizationRequest> implements Callback<ResponseBody> {
    /**
     * Sent as the action form field and used in start to pick the endpoint. Matching uses equals,
     * so it is exact and case-sensitive.
     */
    public static String API_ACTION_OPEN_DAY = "OpenDay";
    public static String API_ACTION_SUBMIT_RECEIPT = "SubmitReceipt";
    public static String API_ACTION_CLOSE_DAY = "CloseDay";
    public static String API_ACTION_GET_STATUS = "GetStatus";
    public static String API_ACTION_GET_CLOSE_DAY_INFO = "GetCloseDayInfo";

    public static String STATUS_FISCAL_DAY_OPENED = "FiscalDayOpened";
    public static String STATUS_FISCAL_DAY_OPEN_FAILED = "FiscalDayOpenFailed";

    public static String STATUS_FISCAL_DAY_CLOSED = "FiscalDayClosed";
    public static String STATUS_FISCAL_DAY_CLOSE_INITIATE = "FiscalDayCloseInitiated";
    public static String STATUS_FISCAL_DAY_CLOSE_FAILED = "FiscalDayCloseFailed";
    public static String DATA_TYPE_INVOICE = "INVOICE";
    public static String DATA_TYPE_CR = "CR";
    public static String DATA_TYPE_CN = "CN";
    private static final String TAG = "ZimraFiscalController";
    private final APIResponseCallBack callBack;
    private final ZimraFiscalizationAPI service;
    /**
     * Set only for a non-2xx reply, so a failed body read reports the starting value 0.
     */
    private int code = 0;
    /**
     * Not reassigned in this class, so both failure paths in onResponse pass this initial value.
     */
    private String networkErrorMessage = "";

    public ZimraFiscalizationController(APIResponseCallBack callBack, Retrofit retrofit) {
        this.callBack = callBack;

        service = retrofit.create(ZimraFiscalizationAPI.class);
    }

    @Override
    public void start(ZimraFiscalizationRequest request) {
        // Each known action picks its own endpoint, and each endpoint receives only the fields it
        // declares. A submitted receipt, for example, sends invoice number, data type and system
        // code, but no dates or shift.
        Call<ResponseBody> call;
        if (API_ACTION_OPEN_DAY.equals(request.getAction())) {
            call = service.openFiscalDay(request.getAction(), request.getKeyId(), request.getLocationId(), request.getOpenDate(), request.getInvoiceCashier(), request.getSystemCode());
        } else if (API_ACTION_SUBMIT_RECEIPT.equals(request.getAction())) {
            call = service.submitFiscalReceipt(request.getAction(), request.getKeyId(), request.getLocationId(), request.getInvoiceNumber(), request.getDataType(), request.getSystemCode());
            Log.d(TAG, "start_zimraFiscalizationRequest: " + request.getSystemCode());
        } else if (API_ACTION_CLOSE_DAY.equals(request.getAction())) {
            call = service.closeFiscalDay(request.getAction(), request.getKeyId(), request.getLocationId(), request.getShiftId(), request.getCloseDate(), request.getSystemCode());
        } else if (API_ACTION_GET_STATUS.equals(request.getAction())) {
            call = service.getFiscalDayStatus(request.getAction(), request.getKeyId(), request.getLocationId(), request.getSystemCode());
        } else if (API_ACTION_GET_CLOSE_DAY_INFO.equals(request.getAction())) {
            call = service.getFiscalCloseDayInfo(request.getAction(), request.getKeyId(), request.getLocationId(), request.getSystemCode());
        } else {
            call = null;
        }
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // string() reads the whole body into memory and can throw IOException, which is
                // reported as a failure with the stored message and code.
                callBack.onSuccess(response.body().string());
            } catch (IOException e) {
                Log.d(TAG, "failed");
                callBack.OnFailure(networkErrorMessage, code);
                e.fillInStackTrace();
            }
        } else {
            Log.d(TAG, "failed");
            // Recorded before the callback, so the code reported is this reply's HTTP status, for
            // example 500.
            code = response.code();
            callBack.OnFailure(networkErrorMessage, code);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e) {

        // Checks run from the most specific type to the least. UnknownHostException and
        // SocketTimeoutException are both IOException subclasses, so they must come before the
        // general IOException test or they would map to 503.
        if (e instanceof UnknownHostException) {
            callBack.OnFailure("No Internet Connection", 501);
        } else if (e instanceof SocketTimeoutException) {
            callBack.OnFailure("Request Timed Out", 502);
        } else if (e instanceof IOException) {
            callBack.OnFailure("Network Failure", 503);
        } else {
            // Any throwable that is not an IOException gets 504 along with its own message, which
            // can be null.
            callBack.OnFailure(e.getMessage(), 504);
        }

        // String.valueOf turns a null message into the text "null" before logging.
        Log.d(TAG, String.valueOf(e.getMessage()));

    }
}
