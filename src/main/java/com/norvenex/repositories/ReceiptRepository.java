/*
 * Reads and resets the logged-in user's ongoing receipt through DataBase2, keyed by the user name
 * from ProfileData. Reads also store the receipt in SingletonReceipt, so other code sees the same
 * receipt that was returned.
 */
package com.norvenex.repositories;

import android.app.Application;

import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;

public class ReceiptRepository {

    public Application context;

    public ReceiptRepository(Application context) {
        this.context = context;
    }

    /**
     * Same steps as syncReceipt: fetch the ongoing receipt, cache it in SingletonReceipt, return
     * it.
     */
    public OpenBillReceipt getHomeCartReceipt() {
        OpenBillReceipt receipt = DataBase2.getOnGoingReceipt(ProfileData.getInstance().getUser().getUserName());
        SingletonReceipt.getInstance().setReceipt(receipt);
        return receipt;
    }

    /**
     * Resets dynamic receipt data, empties the cart, then reads the ongoing receipt again; that
     * result is neither returned nor stored in SingletonReceipt.
     */
    public void clearHomeCartData() {
        ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());
        DataBase2.clearCart();
        DataBase2.getOnGoingReceipt(ProfileData.getInstance().getUser().getUserName());
    }

    public OpenBillReceipt syncReceipt() {
        OpenBillReceipt receipt = DataBase2.getOnGoingReceipt(ProfileData.getInstance().getUser().getUserName());
        SingletonReceipt.getInstance().setReceipt(receipt);
        return receipt;
    }

    public void changeOrderType() {
        DataBase2.changeOrderType();
    }

    public void updateOrderTypeFixedCharge() {
        DataBase2.updateOrderTypeFixedCharge();
    }

    public boolean removeHomeCartItem(ReceiptItem1 item) {
        return true;
    }

}
