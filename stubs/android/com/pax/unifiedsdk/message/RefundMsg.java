// Stand-in for the PAX unified SDK (com.pax.unifiedsdk.message): a refund request.
package com.pax.unifiedsdk.message;

import com.pax.unifiedsdk.sdkconstants.SdkConstants;

public class RefundMsg {

    private RefundMsg() {
    }

    public static class Request extends BaseRequest {
        /** In minor units, e.g. 1250 for 12.50. */
        private long amount;

        public Request() {
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        @Override
        int getType() {
            return SdkConstants.REFUND;
        }

        @Override
        public boolean checkArgs() {
            return amount > 0;
        }
    }
}
