/*
 * Saves a finished receipt on a new thread, choosing the voucher store or the normal receipt
 * store. It then hands the result map to a callback on the main thread. The same callback
 * interface is used by the CO and KOT executors.
 */
package com.norvenex.dbThread;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.util.DataBase2;
import com.norvenex.util.VoucherDB;

import java.util.HashMap;

public class ReceiptFinishExecutor {

    private OpenBillReceipt receipt;
    private static final String TAG = "ReceiptFinishExecutor";


    public ReceiptFinishExecutor(OpenBillReceipt receipt){
        this.receipt = receipt;
    }

    public void executeQueryInBackground(final QueryResultCallback callback) {

        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                final HashMap finalResultMap;

                // Logs the invoice number and FOC flag of the receipt that is about to be saved.
                Log.d(TAG, "invoice: " + receipt.getMainInvoiceNumber() + " isFoc: " + receipt.getIsFoc());

                // The choice follows the receipt held by SingletonReceipt when this thread runs,
                // while the data saved is always the receipt passed to the constructor.
                if (SingletonReceipt.getInstance().getReceipt().isVoucherReceipt()){
                    finalResultMap = VoucherDB.saveVoucherReceipt(receipt);
                }else{
                    finalResultMap = DataBase2.saveReceiptData(receipt);
                }

                // If the save throws, the thread dies before this post, and the callback never
                // fires.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onQueryResult(finalResultMap);
                    }
                });
            }
        });

        thread.start();

    }

    /**
     * Receives the saved-result map on the main thread, keyed by string with boolean values.
     */
    public interface QueryResultCallback {
        void onQueryResult(HashMap<String, Boolean> resultMap);
    }
}
