// Stand-in for PAX POSLink (com.pax.poslink): the terminal's answer to a payment request.
package com.pax.poslink;

public class PaymentResponse {

    public static class TransInfo {
        public String SN;
    }

    public static class TORInfo {
        public String BatchNo;
    }

    public String ResultCode;
    public String ResultTxt;
    public String ApprovedAmount;
    public String CardType;
    public String BogusAccountNum;
    public String RefNum;
    public String ExtData;
    public String GatewayTransactionID;
    public String ECRTransID;
    public String Timestamp;
    public TransInfo PaymentTransInfo = new TransInfo();
    public TORInfo TORResponseInfo = new TORInfo();
}
