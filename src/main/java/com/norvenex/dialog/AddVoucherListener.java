/*
 * Package-private callback for reporting that a voucher could not be decoded.
 */
package com.norvenex.dialog;

interface AddVoucherListener {
    public void onUnsuccessfulVoucherDecode();
}
