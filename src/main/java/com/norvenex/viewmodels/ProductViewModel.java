/*
 * Serves a paged product list to the UI and forwards cart, voucher and favourite-order operations
 * to ProductRepository. Paging is counted in blocks of 100: fetchCurrentProducts reloads every
 * block loaded so far, fetchNextPage appends one block and advances currentPage, and
 * fetchSearchPage stores new filters, loads the first block and resets currentPage to 1. The
 * stored filters are shared by all three fetches, so a search changes what later reloads and
 * next-page loads return. Empty results are reported through the ProductListener given to the
 * constructor.
 */
package com.norvenex.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvenex.database.ProductsDB;
import com.norvenex.models.ProductNew;
import com.norvenex.repositories.ProductRepository;
import com.norvenex.util.DataBase;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public class ProductViewModel extends ViewModel {

    public interface ProductListener {
        void onProductsEmpty();
        void onSearchProductsEmpty(boolean isEmpty);
    }

    private final MutableLiveData<List<ProductNew>> productsListMutableLiveData = new MutableLiveData<>();
    private final int pageSize = 100;
    private int currentPage = 1;
    private boolean addSelectProductSuccess = false;
    private boolean addVoucherItemSuccess = false;
    private String searchText = "";
    private String categoryCode = "";
    private String subCategoryText = "";
    private boolean isAllPagesLoadingComplete = false;
    private boolean isNextPageLoading = false;
    private boolean isNextPageLoadingCalled = false;
    private List<ProductNew> selectedProducts;

    private final ProductRepository productRepository;
    private final ProductListener productListener;

    public ProductViewModel(ProductListener productListener) {
        productRepository = new ProductRepository();
        this.productListener = productListener;
    }

    public void loadInitialData() {
        // Fetches only when there is no list yet or it is empty, so a list already held is not
        // fetched again.
        if(productsListMutableLiveData.getValue() != null) {
            if (productsListMutableLiveData.getValue().isEmpty())
                fetchCurrentProducts();
        } else
            fetchCurrentProducts();
    }

    public void syncProducts(){
        fetchCurrentProducts();
    }

    public int getCurrentProductsSize(){
        // Number of products requested so far, not the size of the list; with currentPage 3 it
        // gives 300.
        return currentPage * pageSize;
    }

    public boolean isAllPagesLoadingComplete() {
        return isAllPagesLoadingComplete;
    }

    public boolean isNextPageLoadingCalled() {
        return isNextPageLoadingCalled;
    }

    public boolean isNextPageLoading() {
        return isNextPageLoading;
    }

    public void setNextPageLoading(boolean nextPageLoading) {
        isNextPageLoading = nextPageLoading;
    }

    public LiveData<List<ProductNew>> getProductsLiveData() {
        return productsListMutableLiveData;
    }

    /**
     * Asks for currentPage * pageSize products so a reload after paging keeps everything already
     * loaded, e.g. 300 products after three blocks.
     */
    public void fetchCurrentProducts() {
        isNextPageLoadingCalled = false;
        isAllPagesLoadingComplete = false;
        productRepository.fetchProducts(categoryCode, subCategoryText, searchText, currentPage * pageSize, -1, new ProductRepository.Callback() {
            @Override
            public void onSuccess(List<ProductNew> products, List<ProductNew> selectedProducts) {
                // An empty result leaves the previous list in place; onProductsEmpty fires only
                // when the database has no products at all.
                if(!products.isEmpty()){
                    ProductViewModel.this.selectedProducts = selectedProducts;
                    productsListMutableLiveData.postValue(products);
                }else {
                    if(!ProductsDB.hasProducts())
                        productListener.onProductsEmpty();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });

    }

    public void fetchNextPage() {
        isNextPageLoadingCalled = true;
        isNextPageLoading = true;
        // Passes pageSize and currentPage * pageSize, both 100 when one block is loaded, so the
        // next block follows the ones already shown.
        productRepository.fetchNextProducts(categoryCode, subCategoryText, searchText, pageSize, currentPage * pageSize, new ProductRepository.Callback() {
            @Override
            public void onSuccess(List<ProductNew> products, List<ProductNew> selectedProducts) {
                if (!products.isEmpty()) {
                    ProductViewModel.this.selectedProducts = selectedProducts;
                    // Appends to the list already held and posts that same list, so the list must
                    // have been loaded before paging.
                    productsListMutableLiveData.getValue().addAll(products);
                    productsListMutableLiveData.postValue(productsListMutableLiveData.getValue());
                    // On success isNextPageLoading stays true; the caller clears it through
                    // setNextPageLoading.
                    currentPage++;
                }else {
                    // An empty block means the end is reached, which the caller reads through
                    // isAllPagesLoadingComplete.
                    isAllPagesLoadingComplete = true;
                    isNextPageLoading = false;
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                isNextPageLoading = false;
            }
        });
    }

    public void fetchSearchPage(String categoryCode, String subCategoryText, String searchText){
        // Filters are stored before the fetch so later reloads and next-page loads use the same
        // search.
        this.searchText = searchText;
        this.categoryCode = categoryCode;
        this.subCategoryText = subCategoryText;
        isNextPageLoadingCalled = false;
        isAllPagesLoadingComplete = false;

        productRepository.fetchSearchProducts(categoryCode, subCategoryText, searchText, 0 , pageSize, new ProductRepository.Callback() {
            @Override
            public void onSuccess(List<ProductNew> products, List<ProductNew> selectedProducts) {
                ProductViewModel.this.selectedProducts = selectedProducts;
                productsListMutableLiveData.postValue(products);
                productListener.onSearchProductsEmpty(products.isEmpty());
                // currentPage is reset in both outcomes, so paging restarts after the first block
                // of the new search.
                currentPage = 1;
            }

            @Override
            public void onFailure(String errorMsg) {
                productsListMutableLiveData.postValue(new ArrayList<>());
                productListener.onSearchProductsEmpty(true);
                currentPage = 1;
            }
        });
    }

    /**
     * Returns whatever the callback has set in addSelectProductSuccess by the time
     * addSelectProduct returns.
     */
    public boolean saveSelectProduct(ProductNew product) {
        productRepository.addSelectProduct(product, new ProductRepository.Callback() {
            @Override
            public void onSuccess(List<ProductNew> products, List<ProductNew> selectedProducts) {
                addSelectProductSuccess = true;
            }

            @Override
            public void onFailure(String errorMsg) {
                addSelectProductSuccess = false;
            }
        });
        return addSelectProductSuccess;
    }

    /**
     * Returns whatever the callback has set in addVoucherItemSuccess by the time addVoucherItem
     * returns.
     */
    public boolean saveVoucherItem(ProductNew product) {
        productRepository.addVoucherItem(product, new ProductRepository.Callback() {
            @Override
            public void onSuccess(List<ProductNew> products, List<ProductNew> selectedProducts) {
                addVoucherItemSuccess = true;
            }

            @Override
            public void onFailure(String errorMsg) {
                addVoucherItemSuccess = false;
            }
        });
        return addVoucherItemSuccess;
    }

    /**
     * Removes every entry with a matching code; removing through the iterator avoids a
     * ConcurrentModificationException. selectedProducts is set only by the fetch callbacks, so a
     * fetch must have succeeded first.
     */
    public void unSelectProductByProductCode(String productCode){
        ListIterator<ProductNew> iter = selectedProducts.listIterator();
        while (iter.hasNext()) {
            if(iter.next().getProductCode().equals(productCode))
                iter.remove();
        }
    }

    public boolean doesCartHasVouchers() {
        return productRepository.doesCartHasVouchers();
    }

    public boolean isCartEmpty(){
        return productRepository.isCartEmpty();
    }

    public void addFavouriteOrder(List<ProductNew> selectedProducts, DataBase dataBase, String orderID) {
        productRepository.addFavouriteOrder(dataBase, getFavouriteJSON(selectedProducts), orderID);
    }

    /**
     * Builds a list of single-quoted product codes: codes A1 and B2 give ['A1','B2'], an empty
     * list gives [] and a null list throws. The codes are inserted exactly as they are, with no
     * escaping.
     */
    private String getFavouriteJSON(List<ProductNew> selectedProducts) {
        StringBuilder orderJSON = new StringBuilder("[");
        int selectedProductsCount = Objects.requireNonNull(selectedProducts).size();
        for(int i = 0; i < selectedProductsCount; i++){
            ProductNew product = selectedProducts.get(i);
            orderJSON.append("'");
            orderJSON.append(product.getProductCode());
            orderJSON.append("'");
            if(i != selectedProductsCount -1)
                orderJSON.append(",");
        }
        orderJSON.append("]");
        return orderJSON.toString();
    }
}
