package com.norvenex.pages.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.ProductNew;
import com.norvenex.util.DataBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract adapter base that holds state shared by the product grids: the database and context,
 * the current product list, a search flag, a layout-type code and a click listener. Subclasses
 * supply the view holders and compare view types against the layout codes declared here.
 * setProducts only swaps the list reference, and subclasses may override it.
 */
public abstract class BaseProductAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private static final String TAG = "ProductRecyclerView";

    /**
     * Layout codes 0 to 2. The subclasses add FAVOURITE_LAYOUT as 3 and EMPTY_LAYOUT as 4, so all
     * codes must stay distinct.
     */
    public static int LINEAR_LAYOUT = 0;
    public static int GRID_LAYOUT = 1;
    public static int IMAGE_GRID_LAYOUT = 2;

    public final DataBase dataBase;
    public final Context context;

    public List<ProductNew> products = new ArrayList<>();
    public boolean isSearching = false;
    /**
     * Defaults to 0, which is LINEAR_LAYOUT, until setLayoutType is called.
     */
    public int layoutType;
    public ProductClickListener productClickListener;


    public BaseProductAdapter(DataBase dataBase, Context context) {
        this.dataBase = dataBase;
        this.context = context;
    }

    public List<ProductNew> getProducts() {
        return products;
    }

    /**
     * Keeps the caller's list itself. FavouriteProductAdapter overrides this to copy into its own
     * list instead.
     */
    public void setProducts(final List<ProductNew> products) {
        this.products = products;
    }

    public void setLayoutType(int layout) {
        this.layoutType = layout;
    }

    public void setSearch(boolean search) {
        isSearching = search;
    }

    public void setProductListener(ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }


    /**
     * Handed to the view holders that subclasses create, which call it for product taps and info
     * requests.
     */
    public interface ProductClickListener {
        boolean isSearching();

        void selectProduct(final ProductNew product);

        void showProductInfoDialog(ProductNew product);

    }

    public interface AdapterStateListener {

        boolean isLandscape();

        boolean isSearching();
    }

}
