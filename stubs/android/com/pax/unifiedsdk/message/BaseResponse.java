// Stand-in for the PAX unified SDK (com.pax.unifiedsdk.message): what every answer from the payment app has.
package com.pax.unifiedsdk.message;

import android.os.Bundle;

import com.pax.unifiedsdk.sdkconstants.SdkConstants;

public abstract class BaseResponse {

    private String appId;
    private int rspCode;
    private String rspMsg;

    void fromBundle(Bundle bundle) {
        appId = IntentUtil.getStringExtra(bundle, SdkConstants.APP_ID);
        rspCode = IntentUtil.getIntExtra(bundle, SdkConstants.Resp.RSP_CODE);
        rspMsg = IntentUtil.getStringExtra(bundle, SdkConstants.Resp.RSP_MSG);
    }

    protected abstract boolean checkArgs();

    protected abstract int getType();

    public String getAppId() {
        return appId;
    }

    /** 0 means the transaction was approved. */
    public int getRspCode() {
        return rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }
}
