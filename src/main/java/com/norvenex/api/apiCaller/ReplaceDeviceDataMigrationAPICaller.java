/*
 * Runs a replace-device data migration request behind a progress dialog and passes the raw reply
 * to a subclass through response. replaceDeviceDataMigrationController stores the context, builds
 * the controller with the application's shared Retrofit, shows the dialog and then starts the
 * request. Either callback dismisses that same dialog before calling response.
 */
package com.norvenex.api.apiCaller;

import android.app.Activity;
import android.content.Context;

import com.norvenex.api.callback.ReplaceDeviceDataMigrationCallBack;
import com.norvenex.api.controller.dataMigration.ReplaceDeviceDataMigrationController;
import com.norvenex.api.model.request.ReplaceDeviceDataMigrationRequest;
import com.norvenex.dialog.DraneTiaProgressDialog;

import dranetia.shreyans.MainApplication;

public abstract class ReplaceDeviceDataMigrationAPICaller implements ReplaceDeviceDataMigrationCallBack {

    Context context;
    ReplaceDeviceDataMigrationController replaceDeviceDataMigrationController;
    private DraneTiaProgressDialog pDialog;

    public void replaceDeviceDataMigrationController(Context context, ReplaceDeviceDataMigrationRequest request){
        this.context = context;
        // The context must be an Activity whose application is a MainApplication, or these casts
        // throw ClassCastException before any dialog appears.
        replaceDeviceDataMigrationController = new ReplaceDeviceDataMigrationController(this,
                ((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit());

        showLoading();
        replaceDeviceDataMigrationController.start(request);
    }

    private void showLoading() {
        pDialog = new DraneTiaProgressDialog(context,"");
        pDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        // pDialog is only set by showLoading, so a callback that arrives before the entry method
        // has run would hit a null dialog.
        pDialog.dismiss();
        response(response);
    }

    @Override
    public void OnFailure(String error, int statusCode) {
        pDialog.dismiss();
        // The error text and status code are dropped, so subclasses see failure only as a null
        // argument.
        response(null);
    }

    public abstract void response(String data);
}
