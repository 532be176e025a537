// Stand-in for the PAX unified SDK (com.pax.unifiedsdk.message): an offline sale request.
package com.pax.unifiedsdk.message;

import com.pax.unifiedsdk.sdkconstants.SdkConstants;

public class OfflineMsg {

    private OfflineMsg() {
    }

    public static class Request extends BaseRequest {
        /** In minor units, e.g. 1250 for 12.50. */
        private long amount;
        private long tipAmount;

        public Request() {
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setTipAmount(long tipAmount) {
            this.tipAmount = tipAmount;
        }

        @Override
        int getType() {
            return SdkConstants.OFFLINE;
        }

        @Override
        public boolean checkArgs() {
            return amount > 0;
        }
    }
}
