/*
 * Sizes the pages grid from the measured width and height of the RecyclerView and drives a
 * PagesAdapterController with that size. The cell side is found once layout reports dimensions.
 * Any page set before then is held in page and pushed once the size is known. setTooltipListener
 * must be called before pagesSelected, because both branches call the tooltip listener.
 */
package com.norvenex.productsView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.pages.adapters.PagesProductAdapter;
import com.norvenex.pages.models.Page;
import com.norvenex.productsView.adapter.PagesAdapterController;
import com.norvenex.productsView.recyclerView.ProductsRecyclerViewController;

public class PagesProductsViewController {

    private final PagesAdapterController pagesAdapterController;
    private final ProductsRecyclerViewController productsRecyclerViewController;
    /**
     * Cell side in pixels, min(height / 5, width / 4) with integer division, where 0 means not
     * measured yet. For a 1200 by 900 area this is min(180, 300) = 180.
     */
    private int itemSize;
    private PagesProductAdapter.TooltipListener tooltipListener;
    private Page page;

    public PagesProductsViewController(PagesAdapterController pagesAdapterController, ProductsRecyclerViewController productsRecyclerViewController) {
        this.pagesAdapterController = pagesAdapterController;
        this.productsRecyclerViewController = productsRecyclerViewController;
    }

    /**
     * On first use the adapter cannot be sized until layout reports dimensions, so the work is
     * deferred to the global tree callback; later calls reuse the stored size. If the measured
     * size comes out 0, itemSize stays 0 and the next call defers again.
     */
    public void pagesSelected() {
        if (itemSize == 0) {
            productsRecyclerViewController.addGlobalTreeListener((recyclerViewWidth, recyclerViewHeight) -> {
                itemSize = Math.min((recyclerViewHeight / 5), (recyclerViewWidth / 4));
                pagesAdapterController.pagesSelected(itemSize);
                if(page != null){
                    setPage(page);
                }
                tooltipListener.showHideTooltip(itemSize);
            });
        } else {
            tooltipListener.showHideTooltip(itemSize);
            pagesAdapterController.pagesSelected(itemSize);
        }
    }

    public void disablePagesEdit() {
        pagesAdapterController.disablePagesEdit();
    }

    public RecyclerView getRecyclerView() {
        return productsRecyclerViewController.getPagesRecyclerView();
    }

    /**
     * Products are applied only once a size exists. Until then the page is stashed and replayed
     * from the pagesSelected callback, which clears the stash through this same method.
     */
    public void setPage(Page page) {
        if (itemSize > 0) {
            this.page = null;
            pagesAdapterController.setProducts(page.getProducts());
        } else {
            this.page = page;
        }
    }

    public void setProductListener(PagesAdapterController.Listener setProductListener) {
        pagesAdapterController.setProductListener(setProductListener);
    }

    public void setProductSwapListener(PagesProductAdapter.ProductSwapListener productSwapListener) {
        pagesAdapterController.setProductSwapListener(productSwapListener);
    }

    public void setTooltipListener(PagesProductAdapter.TooltipListener tab2ItemFragment) {
        tooltipListener = tab2ItemFragment;
    }

    public void notifyItemChanged(int selectedProductPosition) {
        pagesAdapterController.notifyItemChanged(selectedProductPosition);
    }

    public int getItemSize() {
        return itemSize;
    }

    /**
     * Recomputes the size on each reported layout and tells the adapter only when it differs. For
     * example, turning from 800 by 1000 (size 200) to 1000 by 800 gives min(160, 250) = 160, which
     * triggers changeItemSize.
     */
    public void calculatePagesItemSize() {
        productsRecyclerViewController.listenRecyclerViewGlobalTreeListener((recyclerViewWidth, recyclerViewHeight) -> {
            int minItemSize = Math.min((recyclerViewHeight / 5), (recyclerViewWidth / 4));
            if (minItemSize != itemSize) {
                itemSize = minItemSize;
                pagesAdapterController.changeItemSize(minItemSize);
            }
        });
    }
}
