/*
 * Applies a freshly loaded product list to the matching adapter when run. Posted to the products
 * RecyclerView, it runs on the UI thread. Favourites go to the favourite adapter with a full
 * refresh. Otherwise the normal adapter is updated either as an appended range, for a next-page
 * load, or with a full refresh.
 */
package com.norvenex.productsView.recyclerView;

import com.norvenex.adapter.ProductRecyclerViewAdapter;
import com.norvenex.database.ProductsDB;
import com.norvenex.models.Category;
import com.norvenex.models.ProductNew;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.productsView.adapter.ProductsAdapterController;
import com.norvenex.validator.ShiftEnded;
import com.norvenex.validator.ValidatorState;
import com.norvenex.viewmodels.ProductViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProductsScrollerRunnable implements Runnable {
    private final List<ProductNew> newProducts;
    private final String selectedCategory;
    private final ValidatorState validatorState;
    private final ProductsViewController.Listener listener;
    private final ProductsAdapterController productsAdapterController;
    private final ProductViewModel productViewModel;

    public ProductsScrollerRunnable(List<ProductNew> newProducts, String selectedCategory,
                                    ValidatorState validatorState, ProductsViewController.Listener listener,
                                    ProductViewModel productViewModel,
                                    ProductsAdapterController productsAdapterController) {
        this.newProducts = newProducts;
        this.selectedCategory = selectedCategory;
        this.validatorState = validatorState;
        this.listener = listener;
        this.productsAdapterController = productsAdapterController;
        this.productViewModel = productViewModel;
    }

    @Override
    public void run() {
        // Favourites branch only when the category is the favourites one, the validator state is
        // not ShiftEnded and the products database has products; every other case, including a
        // null category, falls to the normal adapter.
        if (selectedCategory != null && selectedCategory.equals(Category.FAVOURITE_PRODUCTS_CATEGORY)
                && !(validatorState instanceof ShiftEnded) && ProductsDB.hasProducts()) {
            listener.toggleFavouriteProductsVisibility();
            productsAdapterController.getFavouriteAdapterController().geCurrentAdapter().setProducts(newProducts);
            productsAdapterController.getFavouriteAdapterController().geCurrentAdapter().notifyDataSetChanged();
        } else {
            ProductRecyclerViewAdapter productAdapter = productsAdapterController.getNormalProductAdapterController().getNormalProductAdapter();
            // Read before setProducts, so it is the old size and thus where appended items start.
            int positionStart = productAdapter.getItemCount();
            // A copy, so that the next page appended to the list in place stays out of the
            // adapter until it is notified here.
            productAdapter.setProducts(new ArrayList<>(newProducts));
            if (productViewModel.isNextPageLoadingCalled()) {
                // Example: the adapter held 20 and newProducts holds 40, giving
                // notifyItemRangeInserted(20, 20). The next-page loading flag is then cleared
                // through setNextPageLoading(false).
                productAdapter.notifyItemRangeInserted(positionStart, newProducts.size() - positionStart);
                productViewModel.setNextPageLoading(false);
            } else {
                // Any update that is not a next-page load redraws the whole list.
                productAdapter.notifyDataSetChanged();
            }
        }
    }
}
