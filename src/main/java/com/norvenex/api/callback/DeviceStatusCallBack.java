/*
 * Receives a device status check as a parsed DeviceStatusResponse, an error with its status code,
 * or a forced sign-out signal.
 */
package com.norvenex.api.callback;

import com.valvovo.feature.onboarding.data.model.remote.response.DeviceStatusResponse;

public interface DeviceStatusCallBack {
    void onSuccess(DeviceStatusResponse response);
    void OnFailure(String error,int statusCode);
    void OnForceSignOut();
}
