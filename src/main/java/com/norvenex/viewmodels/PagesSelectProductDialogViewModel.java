/*
 * Backs a product-picker dialog whose product list is replaced by the result of each category or
 * text query against ProductsDB. The constructor runs a category query with an empty code as the
 * first load. Results arrive through postValue, so the database callbacks may run on any thread,
 * and a failure posts an empty list so the dialog shows no products rather than stale results.
 */
package com.norvenex.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvenex.database.ProductsDB;
import com.norvenex.models.ProductNew;

import java.util.ArrayList;
import java.util.List;

public class PagesSelectProductDialogViewModel extends ViewModel {

    private static final String TAG = "PagesSelectProductDialogViewModel";

    private final MutableLiveData<List<ProductNew>> productsList = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<String> searchText = new MutableLiveData<>("");

    public MutableLiveData<List<ProductNew>> getProductsList() {
        return productsList;
    }

    public PagesSelectProductDialogViewModel(){
        searchProductsByCategory("");
    }

    public MutableLiveData<String> getSearchText() {
        return searchText;
    }

    /**
     * Only stores the text; searching is a separate call to searchProductsByText.
     */
    public void setSearchText(String searchKey){
        searchText.setValue(searchKey);
    }


    public void searchProductsByCategory(String categoryCode) {
        ProductsDB.getProducts(categoryCode, "", "", 0, 0, -1, new ProductsDB.ProductListener() {
            @Override
            public void success(List<ProductNew> products, List<ProductNew> selectedProducts) {
                productsList.postValue(products);
            }

            @Override
            public void failure() {
                productsList.postValue(new ArrayList<>());
            }
        });
    }

    /**
     * The query uses the parameter, not the stored searchText value.
     */
    public void searchProductsByText(String searchText) {
        ProductsDB.getProducts("","", searchText, 0, 0, -1, new ProductsDB.ProductListener() {
            @Override
            public void success(List<ProductNew> products, List<ProductNew> selectedProducts) {
                productsList.postValue(products);
            }

            @Override
            public void failure() {
                productsList.postValue(new ArrayList<>());
            }
        });
    }
}
