/*
 * Builds and installs the RecyclerView layout manager for the products list and remembers the last
 * one installed. The layout type comes from the inventory input mode in ProfileData, and
 * setLayoutManager depends on it, so setLayoutType must run first. changeProductsLayout does both
 * and then sets the adapter. Pages use a separate fixed five-column grid.
 */
package com.norvenex.productsView.layoutManager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.ProductRecyclerViewAdapter;
import com.norvenex.customViews.WrapContentGridLayoutManager;
import com.norvenex.customViews.WrapContentLinearLayoutManager;
import com.norvenex.pages.adapters.BaseProductAdapter;
import com.norvenex.pages.layoutManagers.PagesLayoutManager;
import com.norvenex.productsView.helpers.GridColumnCounter;
import com.norvenex.productsView.helpers.GridSpanSizeLookUp;
import com.norvenex.util.ProfileData;

public class ProductsLayoutManager {
    private final Context context;
    private final GridColumnCounter gridColumnCounter;
    /**
     * Stays 0 until setLayoutType runs.
     */
    private int layoutType;
    /**
     * Last manager installed by setLayoutManager or setPagesLayoutManager; null before either
     * runs.
     */
    private RecyclerView.LayoutManager layoutManager;
    public ProductsLayoutManager(Context context) {
        this.context = context;
        gridColumnCounter = new GridColumnCounter(context);
    }
    public void setLayoutType(){
        layoutType = getProductLayoutType();
    }
    public int getLayoutType(){
        return layoutType;
    }
    public RecyclerView.LayoutManager getLayoutManager(){
        return layoutManager;
    }
    public void  setLayoutManager(RecyclerView recyclerView,BaseProductAdapter<?> baseProductAdapter,boolean isFavouriteAdapter){
        LinearLayoutManager linearLayoutManager;
        // Linear only for the linear type; both the grid and image-grid types fall through to the
        // grid manager, whose column count comes from GridColumnCounter.
        if (layoutType == ProductRecyclerViewAdapter.LINEAR_LAYOUT){
            linearLayoutManager = new WrapContentLinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
        }else {
            linearLayoutManager = getWrapContentGridLayoutManager(baseProductAdapter,gridColumnCounter.getGridLayoutColumnCount(),isFavouriteAdapter);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        layoutManager = linearLayoutManager;
    }
    public void setPagesLayoutManager(RecyclerView recyclerView){
        PagesLayoutManager pagesLayoutManager = new PagesLayoutManager(context,gridColumnCounter.getPagesColumnCount());
        // The default lookup gives every page cell one span.
        pagesLayoutManager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
        recyclerView.setLayoutManager(pagesLayoutManager);
        layoutManager = pagesLayoutManager;
    }
    public WrapContentGridLayoutManager getWrapContentGridLayoutManager(BaseProductAdapter<?> baseProductAdapter, int columnCount, boolean isFavouriteAdapter) {
        WrapContentGridLayoutManager mLayoutManager = new WrapContentGridLayoutManager(context, columnCount, RecyclerView.VERTICAL, false);
        // Only favourite adapters get the lookup that widens the last item, since that lookup
        // casts the adapter to FavouriteProductAdapter.
        if(isFavouriteAdapter){
            mLayoutManager.setSpanSizeLookup(new GridSpanSizeLookUp(columnCount,baseProductAdapter));
        }else {
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
        }
        return mLayoutManager;
    }
    public int getProductLayoutType() {
        // "Img_Menu" maps to the image grid, "Img_List" to the linear list, and any other mode,
        // including an unknown one, to the plain grid.
        return ProfileData.getInstance().getInvInputMode().equals("Img_Menu") ? ProductRecyclerViewAdapter.IMAGE_GRID_LAYOUT :
                ProfileData.getInstance().getInvInputMode().equals("Img_List") ? ProductRecyclerViewAdapter.LINEAR_LAYOUT : ProductRecyclerViewAdapter.GRID_LAYOUT;
    }

    /**
     * Returns the image-grid constant regardless of the current layoutType.
     */
    public int getImageGridLayoutType() {
        return ProductRecyclerViewAdapter.IMAGE_GRID_LAYOUT;
    }
    public void changeProductsLayout(RecyclerView recyclerView, boolean isFavouriteAdapter, BaseProductAdapter<?> baseProductAdapter) {
        setLayoutType();
        setLayoutManager(recyclerView,baseProductAdapter,isFavouriteAdapter);
        recyclerView.setAdapter(baseProductAdapter);
    }

}
