package com.norvenex.job;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.norvenex.api.callback.DeviceStatusCallBack;
import com.norvenex.api.controller.deviceStatus.DeviceStatusController;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.util.DataBase;
import com.valvovo.core.networking.APIRequestManager;
import com.valvovo.core.util.kdsConnectionHandler.NetworkUtils;
import com.valvovo.core.util.userSignOut.SignOutManager;
import com.valvovo.core.util.userSignOut.SignOutManagerEntryPoint;
import com.valvovo.feature.backdate.entrypoint.AppSettingsEntryPoint;
import com.valvovo.feature.onboarding.data.model.remote.request.DeviceStatusRequest;
import com.valvovo.feature.onboarding.data.model.remote.response.DeviceStatusResponse;
import com.valvovo.feature.onboarding.presentation.splash.SplashScreenActivity;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Reports this device's status (local address and Firebase token) to the server. A reply clears
 * the pending token update unless the server asks for the token again, records whether a new
 * version is out and keeps the server's time (validation_date) as the back-date guard's reference.
 * A device the server has deactivated is signed out, as the DEACTIVATE_POS push does.
 */
public class DeviceStatusUpload implements DeviceStatusCallBack {
    private static final String TAG = "DeviceStatusUpload";
    private final Context context;
    private final String appKey;
    private final DataBase database;

    public DeviceStatusUpload(Context context, String appKey, DataBase database) {
        this.context = context;
        this.appKey = appKey;
        this.database = database;
    }

    public void uploadDeviceStatus() {
        String localIpAddress = NetworkUtils.INSTANCE.getLocalIpAddress(context);
        DeviceStatusRequest request = new DeviceStatusRequest(
                appKey,
                localIpAddress == null ? "" : localIpAddress,
                database.getFCMToken(),
                "1",
                SharedPref.getUpdateFCMStatus(context) ? "1" : "0");
        new DeviceStatusController(this, APIRequestManager.INSTANCE.getApiInterface()).start(request);
    }

    @Override
    public void onSuccess(DeviceStatusResponse response) {
        Log.d(TAG, "_onSuccess_ " + response);
        SharedPref.setUpdateFCMStatus(context, response.getResendFirebaseToken() == 1);
        SharedPref.setVersionUpdateAvailableStatus(context, Boolean.TRUE.equals(response.getVersionAvailable()));
        EntryPointAccessors.fromApplication(context, AppSettingsEntryPoint.class).appSettingsUseCases().getSaveBackOfficeTime().invoke(response.getValidationDate());
    }

    @Override
    public void OnFailure(String error, int statusCode) {
        Log.d(TAG, "_OnFailure_ " + error + " " + statusCode);
    }

    @Override
    public void OnForceSignOut() {
        SignOutManager signOutManager = EntryPointAccessors.fromApplication(context, SignOutManagerEntryPoint.class).getSignOutManager();
        signOutManager.forceSignOut(new SignOutManager.SignOutCallback() {
            @Override
            public void onSignOutSuccess() {
                Intent intent = new Intent(context, SplashScreenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onSignOutFailure(boolean isNetworkError) {
            }

            @Override
            public void onClearLoginData() {
            }

            @Override
            public void dataStillUploading() {
            }
        });
    }
}
