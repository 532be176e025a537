/*
 * Deletes each subcategory keyed in the map through DataBase2, which also updates its products,
 * and logs a "SUB_CATEGORY" delete record for each. This runs on a background thread, and the
 * subclass's onTaskComplete then runs on the main thread.
 */
package com.norvenex.dbThread;

import android.content.Context;
import android.os.AsyncTask;

import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;

import java.util.HashMap;
import java.util.Map;

public abstract class DeleteSubCategoryExecutor extends AsyncTask<Void, Void, Void> {
    private Context context;
    private DataBase dataBase;
    private String pin;
    private String selectedSubCategory;
    private HashMap<String, String> selectedSubCategoryMap;

    public DeleteSubCategoryExecutor(
            Context context, DataBase dataBase, String pin,
            String selectedSubCategory, HashMap<String, String> selectedSubCategoryMap
    ) {
        this.context = context;
        this.dataBase = dataBase;
        this.pin = pin;
        this.selectedSubCategory = selectedSubCategory;
        this.selectedSubCategoryMap = selectedSubCategoryMap;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Each record stores selectedSubCategory as its second field and the map key as its third.
        // The user name comes from ProfileData's current user on every pass, not from the PIN.
        for (Map.Entry<String, String> entry : selectedSubCategoryMap.entrySet()) {
            DataBase2.deleteSubcategoryAndUpdateProducts(entry.getKey());
            dataBase.addDeleteData(
                    "SUB_CATEGORY",
                    selectedSubCategory,
                    entry.getKey(),
                    ProfileData.getInstance().getUser().getUserName()
            );
        }

        return null;
    }

    /**
     * This runs on the main thread after the loop, so subclasses can refresh views in
     * onTaskComplete.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        onTaskComplete();
    }

    public abstract void onTaskComplete();
}
