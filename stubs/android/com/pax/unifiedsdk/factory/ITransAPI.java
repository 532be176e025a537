// Stand-in for the PAX unified SDK (com.pax.unifiedsdk.factory): starts transactions in the PAX payment app and reads their results.
package com.pax.unifiedsdk.factory;

import android.content.Context;
import android.content.Intent;

import com.pax.unifiedsdk.message.BaseRequest;
import com.pax.unifiedsdk.message.BaseResponse;

public interface ITransAPI {

    /** True if the payment app was started with the request. */
    boolean startTrans(Context context, BaseRequest request);

    /** The response carried by an activity result, or null if it is not one. */
    BaseResponse onResult(int requestCode, int resultCode, Intent data);
}
