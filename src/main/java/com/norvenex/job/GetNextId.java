/*
 * Fetches the next generated code for a key, location and data type, and reports it through getId,
 * or through error on any failure. The constructor creates the dialog and starts the request
 * itself, so a subclass gets its callbacks without any further call. The dialog is shown only when
 * showProgress is set, but it is dismissed on every response, since it always exists.
 */
package com.norvenex.job;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.norvenex.api.callback.NextIDCallBack;
import com.norvenex.api.controller.nextIDGeneration.NextIDController;
import com.norvenex.api.model.request.NextIDRequest;
import com.norvenex.dialog.DraneTiaProgressDialog;

import org.json.JSONObject;

import dranetia.shreyans.MainApplication;

public abstract class GetNextId implements NextIDCallBack {
    private final String TAG = "GetNextId";
    private String action, key_id, location_id, data_type;

    private Context context;
    private DraneTiaProgressDialog pDialog;
    private boolean showProgress;

    public GetNextId(Context context, String action, String key_id, String location_id, String data_type, boolean showProgress) {
        this.context = context;
        this.action = action;
        this.key_id = key_id;
        this.location_id = location_id;
        this.data_type = data_type;
        this.showProgress = showProgress;

        pDialog = new DraneTiaProgressDialog(context,"");
        // start runs inside the constructor, so the request has already been started when the
        // constructor returns.
        start();
    }

    private void start() {
        if (showProgress) pDialog.show();
        NextIDRequest mRequest = new NextIDRequest();
        mRequest.setAction(action);
        mRequest.setKeyID(key_id);
        mRequest.setLocationID(location_id);
        mRequest.setDataType(data_type);
        // context must be an Activity whose application is MainApplication, otherwise these casts
        // throw ClassCastException.
        NextIDController mController = new NextIDController(this, ((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit());
        mController.start(mRequest);

    }

    @Override
    public void onSuccess(String body) {
        if (pDialog != null) pDialog.dismiss();
        Log.i(TAG, "onSuccess: " + body);
        // getId is called only for Status 1 with next_generate_code present. A null body, any
        // other status, a missing key or any exception, including one thrown from getId, leads to
        // error.
        if (body != null) {
            try {
                JSONObject jsonObject = new JSONObject(body); // Parse body only once
                JSONObject result = jsonObject.getJSONObject("result"); // Get the "result" object

                int status = result.getInt("Status"); // Extract "Status" from "result"
                if (status == 1) {
                    String message = result.getString("next_generate_code");
                    getId(message);
                } else {
                    error();
                }

            } catch (Exception e) {
                error();
                Log.e(TAG, "Exception: " + e);
            }
        } else {
            error();
        }
    }

    @Override
    public void OnFailure(String error, int code) {
        // Transport failures drop the error text and code; the subclass sees only error().
        if (pDialog != null) pDialog.dismiss();
        error();
    }

    public abstract void getId(String id);

    public abstract void error();

}
