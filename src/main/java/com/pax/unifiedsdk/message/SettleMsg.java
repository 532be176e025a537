/*
 * Defines the settlement message pair: a Request and a Response that both report the SETTLE
 * command number from getType and accept any arguments in checkArgs. Neither adds fields, so
 * moving them to and from a Bundle handles only what their base classes handle.
 */
package com.pax.unifiedsdk.message;

import android.os.Bundle;

import com.pax.unifiedsdk.sdkconstants.SdkConstants;

import static com.pax.unifiedsdk.sdkconstants.SdkConstants.SETTLE;

public class SettleMsg {

    /**
     * Private, so the outer class serves only as a namespace for the nested types.
     */
    private SettleMsg() {
    }

    public static class Request extends BaseRequest {

        public Request() {
        }

        Request(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        int getType() {
            return SETTLE;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }
    }

    public static class Response extends BaseResponse {

        public Response() {
        }

        public Response(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        protected boolean checkArgs() {
            return true;
        }

        @Override
        protected int getType() {
            return SdkConstants.SETTLE;
        }
    }
}
