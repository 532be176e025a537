/*
 * Asks ProductViewModel for the next page of products when a downward scroll brings the end of the
 * list into view, unless all pages are loaded or a next-page load is already running.
 */
package com.norvenex.productsView.recyclerView;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.viewmodels.ProductViewModel;

public class ProductsScrollListener extends RecyclerView.OnScrollListener {

    private final ProductsRecyclerViewController.Listener listener;
    private final ProductViewModel productViewModel;
    private final String TAG = "ProductsScrollListener";

    public ProductsScrollListener(ProductsRecyclerViewController.Listener listener, ProductViewModel productViewModel) {
        this.listener = listener;
        this.productViewModel = productViewModel;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls (dy > 0) can trigger a fetch; upward or horizontal scrolls are
        // ignored. The cast assumes a LinearLayoutManager.
        if (dy > 0) {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
            int totalItemCount = layoutManager.getItemCount();
            // Position just past the last visible row. Example: first visible 10 and 8 children
            // gives 18; with 18 items in total, 18 >= 18 fetches.
            int lastVisibleItem = layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition();
            if (lastVisibleItem >= totalItemCount && !productViewModel.isAllPagesLoadingComplete() && !productViewModel.isNextPageLoading()) {
                Log.i(TAG, "onScrolled: fetchNextPage");
                productViewModel.fetchNextPage();
            }
        }
    }

}
