/*
 * Builds and shows an alert listing the tables whose save failed, given a map from table name to
 * save result. Retry calls DataBase2.updateNewMaxId for each failed table, then the abstract retry
 * hook; cancel runs only the abstract cancel hook, so a subclass decides what each choice leads
 * to.
 */
package com.norvenex.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase2;

import java.util.HashMap;
import java.util.Map;

import dranetia.NCPOS.R;

public abstract class DataSavedFailedDialog {
    /**
     * Key is a table name, value is whether its save succeeded; only false entries are listed and
     * retried.
     */
    private HashMap<String, Boolean> queryResultMap;
    private Context context;

    public DataSavedFailedDialog(HashMap<String, Boolean> queryResultMap, Context context) {
        this.queryResultMap = queryResultMap;
        this.context = context;
    }


    public void showAlertDialog() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(context.getString(R.string.data_saved_failed_dialog_follwing_records_not_saved));
        // Starts empty and becomes a newline after the first name, so names are joined by
        // newlines: with b and c failed the message is the header text, then b's display name, a
        // newline and c's.
        String perfix = "";
        for (Map.Entry<String, Boolean> entry : queryResultMap.entrySet()){
            String tableName = entry.getKey();
            boolean tableUpdateResult = entry.getValue();

            if (!tableUpdateResult) {
                // The table name is turned into a display name through
                // CommonMethod.getTableNameMap; names are listed in the HashMap's iteration order.
                stringBuilder.append(perfix).append(CommonMethod.getTableNameMap(context).get(tableName));
                perfix = "\n";
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.data_saved_failed_dialog_data_save_failed));
        builder.setMessage(stringBuilder.toString());
        builder.setPositiveButton(context.getString(R.string.data_saved_failed_dialog_btn_retry), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked retry button
                for (Map.Entry<String, Boolean> entry : queryResultMap.entrySet()){
                    String tableName = entry.getKey();
                    boolean tableUpdateResult = entry.getValue();
                    if (!tableUpdateResult) {
                        // Updates the max id for each failed table before the retry hook runs.
                        DataBase2.updateNewMaxId(tableName);
                    }
                }
                retry();
            }
        });
        builder.setNegativeButton(R.string.data_saved_failed_dialog_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                cancel();
            }
        });
// Create the AlertDialog
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public abstract void retry();

    public abstract void cancel();
}
