/*
 * Checks with the server whether an app update is available and reports it to a Listener. start
 * sends a version request that carries the stored key and fixed version, app type and white-label
 * values. onSuccess calls the listener only when the reply reports both a status of 1 and an
 * update of 1. setListener must be called before that reply arrives.
 */
package com.norvenex.api.apiCaller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.controller.version.VersionController;
import com.norvenex.api.model.request.VersionRequest;

import org.json.JSONObject;

import dranetia.shreyans.MainApplication;

public class VersionAPICaller implements APIResponseCallBack {

    private static final String TAG = "VersionAPICaller";
    private final Context context;
    private final String appKey;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public VersionAPICaller(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    public void start() {
        new VersionController(this, ((MainApplication) ((Activity) context).getApplication())
                .appCompositionRoot.getRetrofit()).start(getRequest());
    }

    private VersionRequest getRequest() {
        VersionRequest request = new VersionRequest();
        request.setAction("version");
        request.setKey(appKey);
        // The version and the other request fields below are fixed constants; only the key comes
        // from the caller.
        request.setVersion(String.valueOf(3235));
        request.setAppType("ONLINE");
        request.setNewVersionMethod("1");
        request.setWhiteLabelEnable("1");
        request.setWhiteLabelPartnerID("1940");
        request.setAppCategoryCode("POS-PARTNER");
        return request;
    }

    @Override
    public void onSuccess(String dataResponse) {
        // A null reply is ignored silently and is not reported as a failure.
        if (dataResponse == null) {
            return;
        }
        try {
            JSONObject res = new JSONObject(dataResponse);
            JSONObject object = res.getJSONObject("result");

            // Status and update are read as strings and parsed, so a non-numeric value makes
            // parseInt throw, and the catch block routes that to OnFailure.
            String status = object.getString("Status");
            String update = object.getString("update");

            // Both values must be exactly 1. For example, Status "1" with update "0" skips the
            // block and notifies nobody.
            if (Integer.parseInt(status) == 1 && Integer.parseInt(update) == 1) {
                String path = object.getString("path");
                int update_mandatory = object.getInt("update_mandatory");
                // If no listener was set, the NullPointerException thrown here is also caught and
                // only logged through OnFailure.
                listener.updateMandatory(path,update_mandatory);
            }
        } catch (Exception e) {
            OnFailure(e.toString(), 0);
        }

    }

    @Override
    public void OnFailure(String error, int statusCode) {
        // Every error, whether from the network or from parsing, ends in this log entry with no
        // further handling.
        Log.e(TAG, "onSuccess: " + error);
    }

    public interface Listener {
        void updateMandatory(String link, int isMandatory);
    }

}
