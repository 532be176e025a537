/*
 * Deletes each category named by a key of the map on a background thread and logs a "CATEGORY"
 * delete record for each one. It then calls the subclass's onDelete on the main thread. Only the
 * keys are used; the map values are ignored.
 */
package com.norvenex.dbThread;

import android.content.Context;
import android.os.AsyncTask;

import com.norvenex.util.DataBase;

import java.util.HashMap;
import java.util.Map;

public abstract class DeleteCategoryExecutor extends AsyncTask<Void, Void, Void> {

    private Context context;
    private DataBase dataBase;
    private HashMap<String, String> map;
    private String pin;


    public DeleteCategoryExecutor(Context context, DataBase dataBase, HashMap<String, String> map, String pin) {
        this.context = context;
        this.dataBase = dataBase;
        this.map = map;
        this.pin = pin;
    }



    @Override
    protected Void doInBackground(Void... voids) {

        // The user name is resolved from the PIN once, so every delete record in this run carries
        // the same name.
        String uname = dataBase.getUserNameFromPin(pin);

        // With an empty map the loop does nothing, but onPostExecute still calls onDelete.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            dataBase.deleteCategory(entry.getKey());
            dataBase.addDeleteData("CATEGORY", entry.getKey(), "", uname);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onDelete();
    }

    public abstract void onDelete();
}
