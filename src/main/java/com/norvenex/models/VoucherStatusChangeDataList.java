/*
 * Carries a list of voucher code strings that starts empty, grows one code at a time through
 * addVoucherCode, or is swapped whole through the setter.
 */
package com.norvenex.models;

import java.util.ArrayList;

public class VoucherStatusChangeDataList {
    private ArrayList<String> voucherCodeList;

    public VoucherStatusChangeDataList() {
        this.voucherCodeList = new ArrayList<>();
    }

    public void addVoucherCode(String voucherCode){
        this.voucherCodeList.add(voucherCode);
    }

    public ArrayList<String> getVoucherCodeList() {
        return voucherCodeList;
    }

    public void setVoucherCodeList(ArrayList<String> voucherCodeList) {
        this.voucherCodeList = voucherCodeList;
    }
}
