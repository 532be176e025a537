// Stand-in for the PAX unified SDK (com.pax.unifiedsdk.factory): the PAX payment app is not on this device, so no transaction starts.
package com.pax.unifiedsdk.factory;

import android.content.Context;
import android.content.Intent;

import com.pax.unifiedsdk.message.BaseRequest;
import com.pax.unifiedsdk.message.BaseResponse;

public class TransAPIFactory {

    private TransAPIFactory() {
    }

    public static ITransAPI createTransAPI() {
        return new ITransAPI() {
            @Override
            public boolean startTrans(Context context, BaseRequest request) {
                return false;
            }

            @Override
            public BaseResponse onResult(int requestCode, int resultCode, Intent data) {
                return null;
            }
        };
    }
}
