/*
 * Wraps a product list RecyclerView and a pages RecyclerView, passing adapter, visibility and
 * scroll-listener setup through to them. It also reports the pages view's height and width to a
 * RecyclerListener on global layout passes, either once (addGlobalTreeListener) or on every pass
 * (listenRecyclerViewGlobalTreeListener, through the single fullTimeListener).
 * removeGlobalTreeListener detaches the continuous listener and nulls both views, so the methods
 * that touch recyclerView or pagesRecyclerView must not be called after it.
 */
package com.norvenex.productsView.recyclerView;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.ProductNew;
import com.norvenex.pages.adapters.BaseProductAdapter;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.productsView.adapter.ProductsAdapterController;
import com.norvenex.validator.ValidatorState;
import com.norvenex.viewmodels.ProductViewModel;

import java.util.List;

public class ProductsRecyclerViewController {

    /**
     * Built once in the constructor so the same instance can be removed and re-added. It reads the
     * recyclerListener field on each pass, so a new listener takes effect without re-registering.
     * It captures the constructor's pagesRecyclerView argument, not the field.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener fullTimeListener;
    private RecyclerView  recyclerView;
    private RecyclerView pagesRecyclerView;
    private RecyclerListener recyclerListener;

    public ProductsRecyclerViewController(RecyclerView recyclerView,RecyclerView pagesRecyclerView) {
        this.recyclerView = recyclerView;
        this.pagesRecyclerView = pagesRecyclerView;
        fullTimeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = pagesRecyclerView.getWidth();
                int height = pagesRecyclerView.getHeight();
                if (recyclerListener != null) {
                    recyclerListener.measurement(height, width);
                }
            }
        };
    }

    /**
     * The parameter shadows the field, so this one-shot report does not change recyclerListener or
     * touch fullTimeListener.
     */
    public void addGlobalTreeListener(final RecyclerListener recyclerListener) {

        // One-shot listener: reports the pages view size once, then removes itself
        pagesRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before measuring so the callback runs at most once, even if measurement
                // triggers another layout pass.
                pagesRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = pagesRecyclerView.getWidth();
                int height = pagesRecyclerView.getHeight();
                recyclerListener.measurement(height, width);
            }
        });
    }

    public void listenRecyclerViewGlobalTreeListener(RecyclerListener recyclerListener) {
        this.recyclerListener = recyclerListener;
        // Removing first keeps repeated calls from registering fullTimeListener twice, which would
        // report each layout pass twice.
        pagesRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(fullTimeListener);
        pagesRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(fullTimeListener);
    }

    public void removeGlobalTreeListener() {
        // Null check lets this be called twice; the second call only clears fields that are
        // already null.
        if (pagesRecyclerView != null) {
            pagesRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(fullTimeListener);
        }
        recyclerListener = null;
        recyclerView = null;
        pagesRecyclerView = null;
    }


    /**
     * Uses the recyclerView argument, not the field. View.post queues the runnable on the UI
     * thread's message queue, so the adapter update runs after work already queued there, such as
     * a pending layout.
     */
    public void postRecyclerView(List<ProductNew> newProducts, String selectedCategory,
                                 ValidatorState validatorState, ProductsViewController.Listener listener,
                                 ProductsAdapterController productsAdapterController, RecyclerView recyclerView,
                                 ProductViewModel productViewModel) {
        recyclerView.post(new ProductsScrollerRunnable(newProducts,selectedCategory,validatorState,listener,productViewModel,productsAdapterController));
    }

    public void addRecyclerViewScrollListener(Listener listener, ProductViewModel productViewModel) {
        // Each call adds another listener; two calls would make every scroll check for a next page
        // twice.
        recyclerView.addOnScrollListener(new ProductsScrollListener(listener,productViewModel));
    }

    public void setProductsVisibility(int visibility) {
        recyclerView.setVisibility(visibility);
    }

    public void setAdapter(BaseProductAdapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setPagesAdapter(BaseProductAdapter<?> adapter) {
        pagesRecyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerView getPagesRecyclerView() {
        return pagesRecyclerView;
    }

    public interface RecyclerListener {
        void measurement(int height, int width);
    }

    public interface Listener {
        String getSearchText();
    }
}
