/*
 * Thin layer over ProductsDB, DataBase2 and VoucherDB that turns their results into one Callback.
 * fetchProducts starts at offset 0 and forwards scannerClicked, while fetchNextProducts and
 * fetchSearchProducts pass the caller's offset and -1 in that slot. Only fetchProducts tolerates a
 * null callback. Cart additions report success with two empty lists and failure with the
 * exception's text.
 */
package com.norvenex.repositories;

import android.util.Log;

import com.norvenex.database.ProductsDB;
import com.norvenex.models.ProductNew;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.VoucherDB;

import java.util.ArrayList;
import java.util.List;

public class ProductRepository {
    private static final String TAG = "ProductRepository";

    /**
     * Offset is fixed at 0, so this always reads from the start of the list.
     */
    public void fetchProducts(String fav, final String category, String searchText, int limit, int scannerClicked, Callback callback) {

        ProductsDB.getProducts(fav, category, searchText, limit, 0, scannerClicked, new ProductsDB.ProductListener() {
            @Override
            public void success(List<ProductNew> products, List<ProductNew> fullProducts) {
                if (callback != null) {
                    callback.onSuccess(products, fullProducts);
                }
            }

            @Override
            public void failure() {
                if (callback != null) {
                    // Failures from ProductsDB carry no detail; every fetch reports an empty
                    // message.
                    callback.onFailure("");
                }
            }
        });
    }


    public void fetchNextProducts(String fav, final String category, String searchText, int limit, int offset, Callback callback) {
        Log.d(TAG, "_getProducts_search_ 2: " + searchText);
        ProductsDB.getProducts(fav, category, searchText, limit, offset, -1, new ProductsDB.ProductListener() {
            @Override
            public void success(List<ProductNew> products, List<ProductNew> fullProducts) {
                callback.onSuccess(products, fullProducts);
            }

            @Override
            public void failure() {
                callback.onFailure("");
            }
        });
    }

    /**
     * Takes offset before limit, the reverse of fetchNextProducts, but passes them to getProducts
     * in limit, offset order; callers must mind which method they use.
     */
    public void fetchSearchProducts(String fav, final String category, final String searchText, int offset, int limit, Callback callback) {
        Log.d(TAG, "_getProducts_search_ 3: " + searchText);

        ProductsDB.getProducts(fav, category, searchText, limit, offset, -1, new ProductsDB.ProductListener() {
            @Override
            public void success(List<ProductNew> products, List<ProductNew> fullProducts) {
                callback.onSuccess(products, fullProducts);
            }

            @Override
            public void failure() {
                callback.onFailure("");
            }
        });
    }

    public interface Callback {
        void onSuccess(List<ProductNew> products, List<ProductNew> fullProducts);

        void onFailure(String errorMessage);
    }

    /**
     * The cast needs the product to be a ReceiptItem1; any other ProductNew throws
     * ClassCastException, which is caught and passed to onFailure as its toString text.
     */
    public void addSelectProduct(ProductNew product, Callback callback) {
        try {
            DataBase2.addItemToCart((ReceiptItem1) product);
            callback.onSuccess(new ArrayList<>(), new ArrayList<>());
        } catch (Exception e) {
            callback.onFailure(e.toString());
        }
    }

    /**
     * Same cast rule as addSelectProduct; here failures are also printed and logged before the
     * callback.
     */
    public void addVoucherItem(ProductNew product, Callback callback) {
        try {
            VoucherDB.addVoucherItemToCart((ReceiptItem1) product);
            callback.onSuccess(new ArrayList<>(), new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Error in addVoucherItem: " + e.getMessage());
            callback.onFailure(e.toString());
        }
    }

    public boolean doesCartHasVouchers() {
        return VoucherDB.doesCartHasVouchers();
    }

    public boolean isCartEmpty() {
        return DataBase2.isCartEmpty();
    }

    public void addFavouriteOrder(DataBase dataBase, String selectedCategory, String favOrder) {
        dataBase.addFavouriteOrder(selectedCategory, favOrder);
    }
}
