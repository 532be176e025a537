/*
 * Owns the favourites list adapter and its drag-to-reorder support. favouriteSelected creates the
 * adapter once, makes it current, reports it to the shared listener, applies the layout and
 * attaches it to the main RecyclerView. Edit mode, started from the adapter, attaches an
 * ItemTouchHelper, and disableSwap detaches it. isSearching is shared with the adapter through its
 * callback, which reads the field when it is called.
 */
package com.norvenex.productsView.adapter;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.pages.adapters.BaseProductAdapter;
import com.norvenex.pages.adapters.FavouriteProductAdapter;
import com.norvenex.productsView.layoutManager.ProductsLayoutManager;
import com.norvenex.productsView.recyclerView.ProductsRecyclerViewController;
import com.norvenex.util.DataBase;

public class FavouriteAdapterController {

    private final Context context;
    private final DataBase dataBase;
    private final ProductsLayoutManager productsLayoutManager;
    private final ProductsRecyclerViewController productsRecyclerViewController;
    private final ProductsAdapterController.Listener listener;
    private ItemTouchHelper itemRearrangeHelper;
    private boolean isSearching = false;
    private FavouriteProductAdapter favouriteProductAdapter;
    /**
     * The adapter currently shown. It stays null until favouriteSelected runs, and the cast and
     * count methods rely on that having happened.
     */
    private BaseProductAdapter<?> baseProductAdapter;

    public FavouriteAdapterController(Context context, DataBase dataBase, ProductsLayoutManager productsLayoutManager, ProductsRecyclerViewController productsRecyclerViewController, ProductsAdapterController.Listener listener) {
        this.context = context;
        this.dataBase = dataBase;
        this.productsLayoutManager = productsLayoutManager;
        this.productsRecyclerViewController = productsRecyclerViewController;
        this.listener = listener;
    }

    /**
     * The adapter is built on first selection and reused after that, so its state survives
     * switching away and back. Passing true as the layout flag is the one difference from the
     * normal-products path.
     */
    public void favouriteSelected() {
        if (favouriteProductAdapter == null) {
            favouriteProductAdapter = getFavouriteProductAdapter();
        }
        baseProductAdapter = favouriteProductAdapter;
        listener.setBaseProductAdapter(favouriteProductAdapter);
        productsLayoutManager.setLayoutManager(productsRecyclerViewController.getRecyclerView(), baseProductAdapter, true);
        baseProductAdapter.setLayoutType(productsLayoutManager.getLayoutType());
        productsRecyclerViewController.setAdapter(baseProductAdapter);
    }

    /**
     * Needs favouriteSelected to have run, since the cast accepts only a FavouriteProductAdapter.
     */
    public void setEditFavouriteVisible() {
        ((FavouriteProductAdapter) baseProductAdapter).setEditFavouriteVisible();
    }

    public void disableFavouriteEdit() {
        if (baseProductAdapter instanceof FavouriteProductAdapter) {
            ((FavouriteProductAdapter) baseProductAdapter).disableEdit();
        }
    }

    public boolean isFavouriteEdit() {
        if (baseProductAdapter instanceof FavouriteProductAdapter) {
            return ((FavouriteProductAdapter) baseProductAdapter).isEdit();
        }
        return false;
    }

    /**
     * The callback methods read isSearching and baseProductAdapter when invoked, so the adapter
     * sees later setSearch values and the current adapter. Entering edit mode refreshes all rows,
     * turns on dragging for the main RecyclerView and tells the host.
     */
    private FavouriteProductAdapter getFavouriteProductAdapter() {
        return new FavouriteProductAdapter(dataBase, context, new FavouriteProductAdapter.FavouriteListener() {
            @Override
            public void editFavouriteProduct() {
                baseProductAdapter.notifyDataSetChanged();
                enableSwap(getFavouriteTouchHelperCallback(), productsRecyclerViewController.getRecyclerView());
                listener.enableFavouriteSwapProducts();
            }

            @Override
            public boolean isSearching() {
                return isSearching;
            }

            @Override
            public boolean isLandscape() {
                return listener.isLandscape();
            }

        });
    }

    /**
     * Dragging is allowed in all four directions, and 0 swipe directions means rows cannot be
     * swiped away. The callback keeps the adapter that is current at the moment it is created.
     */
    public ItemTouchHelper.SimpleCallback getFavouriteTouchHelperCallback() {
        return new FavouriteTouchHelperCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0, baseProductAdapter);
    }

    /**
     * Each call builds a new helper and overwrites the field, so disableSwap detaches only the
     * most recent one.
     */
    public void enableSwap(ItemTouchHelper.SimpleCallback simpleCallback, RecyclerView recyclerView) {
        itemRearrangeHelper = new ItemTouchHelper(simpleCallback);
        itemRearrangeHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Attaching to null stops dragging; if swapping was never enabled, nothing happens.
     */
    public void disableSwap() {
        if (itemRearrangeHelper != null) {
            itemRearrangeHelper.attachToRecyclerView(null);
        }
    }

    public BaseProductAdapter<?> geCurrentAdapter() {
        return baseProductAdapter;
    }

    public void setSearch(boolean search) {
        isSearching = search;
    }
}
