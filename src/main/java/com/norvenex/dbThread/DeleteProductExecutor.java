/*
 * Removes each product keyed in the map on a background thread. Products already in use and unused
 * products take different delete paths. The subclass's onTaskComplete then runs on the main
 * thread. Only map keys are read.
 */
package com.norvenex.dbThread;

import android.content.Context;
import android.os.AsyncTask;

import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;

import java.util.HashMap;
import java.util.Map;

public abstract class DeleteProductExecutor extends AsyncTask<Void, Void, Void> {
    private DataBase dataBase;
    private HashMap<String, String> selectedProductsMap;
    private Context context;
    private String pin;

    public DeleteProductExecutor(
            DataBase dataBase,
            Context context,
            HashMap<String, String> selectedProductsMap,
            String pin
    ) {

        this.dataBase = dataBase;
        this.context = context;
        this.selectedProductsMap = selectedProductsMap;
        this.pin = pin;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        String uname = dataBase.getUserNameFromPin(pin);

        for (Map.Entry<String, String> entry : selectedProductsMap.entrySet()) {
            // The product's tax links are removed for every product, before the in-use check.
            dataBase.deleteMultipleProductTax(entry.getKey());
            // A product already in use goes through the three-argument delete with 2 and
            // Constant.productDeleteFromPOS, and no delete record is added here. An unused product
            // is deleted outright and logged as "PRODUCT".
            if (dataBase.isUsedProduct(entry.getKey())) {
                dataBase.deleteProduct(entry.getKey(), 2, Constant.productDeleteFromPOS);
            } else {
                dataBase.deleteProduct(entry.getKey());
                dataBase.addDeleteData("PRODUCT", entry.getKey(), "", uname);
            }
            // Page data for the product is cleared on both paths.
            CommonMethod.deletePagesData(dataBase, entry.getKey(), uname);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onTaskComplete();
    }

    public abstract void onTaskComplete();
}
