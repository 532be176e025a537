/*
 * Records the deletion data, removes the previous hold receipt and saves KOT data inside one
 * transaction on the database from DatabaseManager. The result map then goes to a callback on the
 * main thread. Each call runs on a new thread, and every open of the database is paired with a
 * close in the finally block.
 */
package com.norvenex.dbThread;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.norvenex.database.DeleteDataReportDB;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.User;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.DatabaseManager;

import java.util.HashMap;

public class CreateKOTExecutor {

    private static CreateKOTExecutor INSTANCE;
    private static final String TAG = "ReceiptFinishExecutor";

    /**
     * The whole method is synchronized, so lazy creation yields one shared instance.
     */
    public static synchronized CreateKOTExecutor getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CreateKOTExecutor();
        }
        return INSTANCE;
    }

    public void executeQueryInBackground(final DataBase dataBase,
                                         final User user, final OpenBillReceipt openBillReceipt,
                                         final ReceiptFinishExecutor.QueryResultCallback callback) {

        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // This open is matched by closeDatabase in the finally block, so the manager's
                // open is released even when a step throws.
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

                db.beginTransaction();
                // setTransactionSuccessful is reached only if all three calls return. Otherwise
                // endTransaction ends the transaction without marking it successful, and the
                // exception propagates after the finally block.
                try {
                    DeleteDataReportDB.saveDeletedData(openBillReceipt, user, dataBase);
                    DataBase2.deletePreviousHoldReceipt(user.getUserName(), openBillReceipt);
                    final HashMap finalResultMap = DataBase2.saveKOTData(db, user.getUserName(), openBillReceipt);
                    db.setTransactionSuccessful();

                    // The callback is posted only on the success path, and it is queued before
                    // endTransaction runs on this thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onQueryResult(finalResultMap);
                        }
                    });
                } finally {
                    db.endTransaction();
                    DatabaseManager.getInstance().closeDatabase();
                }

            }
        });

        thread.start();
    }

}
