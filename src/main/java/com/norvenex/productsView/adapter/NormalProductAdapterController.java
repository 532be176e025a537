/*
 * Builds and shows the regular product adapter on the main RecyclerView. The adapter is created on
 * first selection, made current through the shared listener, given the layout type from the layout
 * manager and then attached. Its info-dialog hook forwards to the listener.
 */
package com.norvenex.productsView.adapter;

import android.content.Context;

import com.norvenex.adapter.ProductRecyclerViewAdapter;
import com.norvenex.models.ProductNew;
import com.norvenex.pages.adapters.BaseProductAdapter;
import com.norvenex.productsView.layoutManager.ProductsLayoutManager;
import com.norvenex.productsView.recyclerView.ProductsRecyclerViewController;
import com.norvenex.util.DataBase;

public class NormalProductAdapterController {

    private final Context context;
    private final DataBase dataBase;
    private final ProductsLayoutManager productsLayoutManager;
    private final ProductsRecyclerViewController productsRecyclerViewController;
    private final ProductsAdapterController.Listener listener;
    private ProductRecyclerViewAdapter normalProductAdapter;
    /**
     * Holds the same instance as normalProductAdapter once that exists; this field decides whether
     * an adapter must be created.
     */
    private ProductRecyclerViewAdapter productRecyclerViewAdapter;

    public NormalProductAdapterController(Context context, DataBase dataBase, ProductsLayoutManager productsLayoutManager, ProductsRecyclerViewController productsRecyclerViewController, ProductsAdapterController.Listener listener) {
        this.context = context;
        this.dataBase = dataBase;
        this.productsLayoutManager = productsLayoutManager;
        this.productsRecyclerViewController = productsRecyclerViewController;
        this.listener = listener;
    }

    /**
     * Follows the same steps as the favourites path but passes false as the layout flag. The local
     * variable types the adapter as BaseProductAdapter for the listener and layout calls.
     */
    public void normalProductSelected() {
        if (productRecyclerViewAdapter == null) {
            productRecyclerViewAdapter = createNormalProductAdapter();
        }
        BaseProductAdapter<?> baseProductAdapter = productRecyclerViewAdapter;
        listener.setBaseProductAdapter(baseProductAdapter);
        productsLayoutManager.setLayoutManager(productsRecyclerViewController.getRecyclerView(), baseProductAdapter, false);
        baseProductAdapter.setLayoutType(productsLayoutManager.getLayoutType());
        productsRecyclerViewController.setAdapter(baseProductAdapter);
    }

    /**
     * An anonymous subclass, so that a product's info request reaches the listener.
     */
    private ProductRecyclerViewAdapter createNormalProductAdapter() {
        normalProductAdapter = new ProductRecyclerViewAdapter(context, dataBase) {
            @Override
            public void showProductInfoDialog(ProductNew selectedProduct) {
                listener.showProductInfoDialog(selectedProduct);
            }
        };
        return normalProductAdapter;
    }

    /**
     * Null until normalProductSelected has run once.
     */
    public ProductRecyclerViewAdapter getNormalProductAdapter() {
        return normalProductAdapter;
    }
}
