/*
 * Deletes the earlier CO receipt stored for the given user and receipt, saves the receipt's CO
 * data, and passes the resulting map to a callback on the main thread. Each call starts its own
 * worker thread, and the singleton keeps no per-call state.
 */
package com.norvenex.dbThread;

import android.os.Handler;
import android.os.Looper;

import com.norvenex.models.OpenBillReceipt;
import com.norvenex.util.DataBase2;

import java.util.HashMap;

public class CreateCOExecutor {
    private static CreateCOExecutor INSTANCE;
    private static final String TAG = "CreateCOExecutor";

    /**
     * Creation happens under the class lock so only one instance is built. The field is assigned
     * only while it is null, so the unlocked return always sees that single instance.
     */
    public static CreateCOExecutor getInstance() {
        synchronized (CreateCOExecutor.class) {
            if (INSTANCE == null) {
                INSTANCE = new CreateCOExecutor();
            }
        }
        return INSTANCE;
    }

    public void executeQueryInBackground(final String loggedUser, final OpenBillReceipt openBillReceipt,
            final ReceiptFinishExecutor.QueryResultCallback callback) {

        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The delete and the save run in this order on the worker thread. This method
                // wraps them in no transaction.
                DataBase2.deletePreviousCOReceipt(loggedUser, openBillReceipt);
                final HashMap finalResultMap = DataBase2.saveCOData(openBillReceipt);


                // Posting to the main looper lets the callback touch views. If either database
                // call throws, the thread ends and the callback is never posted.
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
}
