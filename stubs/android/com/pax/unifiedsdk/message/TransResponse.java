// Stand-in for the PAX unified SDK (com.pax.unifiedsdk.message): the payment app's answer to a transaction.
package com.pax.unifiedsdk.message;

import android.os.Bundle;

import com.pax.unifiedsdk.sdkconstants.SdkConstants.Resp;

public abstract class TransResponse extends BaseResponse {

    private String merchantName;
    private String merchantId;
    private String terminalId;
    private String cardNo;
    private int cardType;
    private long voucherNo;
    private long batchNo;
    private String issuerName;
    private String acquirerName;
    private String refNo;
    private String transTime;
    private String amount;
    private String authCode;

    @Override
    void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        merchantName = IntentUtil.getStringExtra(bundle, Resp.RSP_MERCHANT_NAME);
        merchantId = IntentUtil.getStringExtra(bundle, Resp.RSP_MERCHANT_ID);
        terminalId = IntentUtil.getStringExtra(bundle, Resp.RSP_TERMINAL_ID);
        cardNo = IntentUtil.getStringExtra(bundle, Resp.RSP_CARD_NO);
        cardType = IntentUtil.getIntExtra(bundle, Resp.RSP_CARD_TYPE);
        voucherNo = bundle.getLong(Resp.RSP_VOUCHER_NO);
        batchNo = bundle.getLong(Resp.RSP_BATCH_NO);
        issuerName = IntentUtil.getStringExtra(bundle, Resp.RSP_ISSUER_NAME);
        acquirerName = IntentUtil.getStringExtra(bundle, Resp.RSP_ACQUIRER_NAME);
        refNo = IntentUtil.getStringExtra(bundle, Resp.RSP_REF_NO);
        transTime = IntentUtil.getStringExtra(bundle, Resp.RSP_TRANS_TIME);
        amount = IntentUtil.getStringExtra(bundle, Resp.RSP_AMOUNT);
        authCode = IntentUtil.getStringExtra(bundle, Resp.RSP_AUTH_CODE);
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    public long getVoucherNo() {
        return voucherNo;
    }

    public long getBatchNo() {
        return batchNo;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public String getAcquirerName() {
        return acquirerName;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getTransTime() {
        return transTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getAuthCode() {
        return authCode;
    }
}
