package com.norvenex.api.model.response.ValidateVoucher;

import com.google.gson.annotations.SerializedName;

/**
 * One voucher of a status change reply. isVoucherStatusChange is 1 when the change was applied;
 * otherwise voucherError says why not.
 */
public class VoucherDetailsResponse {

    @SerializedName("voucher_code")
    private String voucherCode;

    @SerializedName("is_voucher_status_change")
    private int isVoucherStatusChange;

    @SerializedName("voucher_error")
    private String voucherError = "";

    public String getVoucherCode() {
        return voucherCode;
    }

    public int getIsVoucherStatusChange() {
        return isVoucherStatusChange;
    }

    public String getVoucherError() {
        return voucherError;
    }
}
