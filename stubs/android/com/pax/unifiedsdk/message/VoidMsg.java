// Stand-in for the PAX unified SDK (com.pax.unifiedsdk.message): a request to void an earlier transaction.
package com.pax.unifiedsdk.message;

import com.pax.unifiedsdk.sdkconstants.SdkConstants;

public class VoidMsg {

    private VoidMsg() {
    }

    public static class Request extends BaseRequest {
        /** The voucher number of the transaction to void. */
        private int voucherNo;

        public Request() {
        }

        public void setVoucherNo(int voucherNo) {
            this.voucherNo = voucherNo;
        }

        @Override
        int getType() {
            return SdkConstants.VOID;
        }

        @Override
        public boolean checkArgs() {
            return voucherNo > 0;
        }
    }
}
