/*
 * Owns the pages grid adapter on the separate pages RecyclerView, with drag editing started by a
 * long press. pagesSelected builds the adapter once at a given cell size, and later size or
 * product changes go to that same adapter with a full refresh. A long press turns on an
 * ItemTouchHelper and hands it to the adapter; disablePagesEdit undoes this. Clicks on empty cells
 * go to the productListener set by the host.
 */
package com.norvenex.productsView.adapter;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.ProductNew;
import com.norvenex.pages.adapters.BaseProductAdapter;
import com.norvenex.pages.adapters.PagesProductAdapter;
import com.norvenex.productsView.layoutManager.ProductsLayoutManager;
import com.norvenex.productsView.recyclerView.ProductsRecyclerViewController;
import com.norvenex.util.DataBase;

import java.util.List;

public class PagesAdapterController {

    private final Context context;
    private final DataBase dataBase;
    private final ProductsLayoutManager productsLayoutManager;
    private final ProductsRecyclerViewController productsRecyclerViewController;
    private final ProductsAdapterController.Listener listener;
    private ItemTouchHelper itemRearrangeHelper;
    private PagesProductAdapter pagesProductAdapter;
    private Listener productListener;
    /**
     * Read only when the adapter is built, so it must be set before the first pagesSelected call
     * to reach the adapter.
     */
    private PagesProductAdapter.ProductSwapListener productSwapListener;

    public PagesAdapterController(Context context, DataBase dataBase, ProductsLayoutManager productsLayoutManager, ProductsRecyclerViewController productsRecyclerViewController, ProductsAdapterController.Listener listener) {
        this.context = context;
        this.dataBase = dataBase;
        this.productsLayoutManager = productsLayoutManager;
        this.productsRecyclerViewController = productsRecyclerViewController;
        this.listener = listener;
    }

    /**
     * itemSize is used only when the adapter is first created. Later calls keep the existing
     * adapter and its size, which only changeItemSize updates.
     */
    public void pagesSelected(int itemSize) {
        if (pagesProductAdapter == null) {
            pagesProductAdapter = getPagesProductAdapter(itemSize);
        }
        listener.setBaseProductAdapter(pagesProductAdapter);
        productsLayoutManager.setPagesLayoutManager(productsRecyclerViewController.getPagesRecyclerView());
        pagesProductAdapter.setLayoutType(productsLayoutManager.getImageGridLayoutType());
        productsRecyclerViewController.setPagesAdapter(pagesProductAdapter);
    }

    /**
     * Does nothing before the adapter exists; otherwise it redraws every cell at the new size.
     */
    public void changeItemSize(int minItemSize) {
        if (pagesProductAdapter != null) {
            pagesProductAdapter.setItemSize(minItemSize);
            pagesProductAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing until pagesSelected has built the adapter.
     */
    public void setProducts(List<ProductNew> products) {
        if (pagesProductAdapter != null) {
            pagesProductAdapter.setProducts(products);
            pagesProductAdapter.notifyDataSetChanged();
        }
    }

    /**
     * onLongClick enables dragging first so that itemRearrangeHelper holds the new helper when it
     * is passed to the adapter, and then it notifies the host and redraws. onEmptyClick needs
     * productListener to have been set.
     */
    private PagesProductAdapter getPagesProductAdapter(int itemSize) {
        return new PagesProductAdapter(dataBase, context, itemSize, new PagesProductAdapter.Listener() {
            @Override
            public void onLongClick() {
                enableSwap(getPagesTouchHelperCallback(), productsRecyclerViewController.getPagesRecyclerView());
                pagesProductAdapter.setItemTouchHelper(itemRearrangeHelper);
                listener.enablePagesSwapProducts();
                pagesProductAdapter.notifyDataSetChanged();
            }

            @Override
            public void onEmptyClick(int selectedProductPosition) {
                productListener.showAddProductDialog(selectedProductPosition);
            }
        }, productSwapListener);
    }

    public void setProductSwapListener(PagesProductAdapter.ProductSwapListener productListener) {
        productSwapListener = productListener;
    }

    /**
     * Needs the adapter to exist. It ends edit mode, detaches dragging and redraws the grid.
     */
    public void disablePagesEdit() {
        pagesProductAdapter.disableEdit();
        disableSwap();
        pagesProductAdapter.notifyDataSetChanged();
    }

    public void enableSwap(ItemTouchHelper.SimpleCallback simpleCallback, RecyclerView recyclerView) {
        itemRearrangeHelper = new ItemTouchHelper(simpleCallback);
        itemRearrangeHelper.attachToRecyclerView(recyclerView);
    }

    public void disableSwap() {
        if (itemRearrangeHelper != null) {
            itemRearrangeHelper.attachToRecyclerView(null);
        }
    }

    /**
     * Dragging works in all four directions with swiping off. After each reported move, the full
     * refresh is posted to the pages RecyclerView's queue, so it runs later on the UI thread and
     * not inside the callback that reports the move.
     */
    public ItemTouchHelper.SimpleCallback getPagesTouchHelperCallback() {
        return new PagesTouchHelperCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0, pagesProductAdapter, (fromPosition, toPosition) -> {
            productsRecyclerViewController.getPagesRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    pagesProductAdapter.notifyDataSetChanged();
                }
            });
        });
    }

    public BaseProductAdapter<?> geCurrentAdapter() {
        return pagesProductAdapter;
    }

    public void setProductListener(Listener pagesProductsFragment) {
        productListener = pagesProductsFragment;
    }

    /**
     * Needs the adapter to exist.
     */
    public void notifyItemChanged(int selectedProductPosition) {
        pagesProductAdapter.notifyItemChanged(selectedProductPosition);
    }

    /**
     * Implemented by the host to open the add-product dialog for the empty cell at the given
     * position.
     */
    public interface Listener {
        void showAddProductDialog(int selectedProductPosition);
    }
}
