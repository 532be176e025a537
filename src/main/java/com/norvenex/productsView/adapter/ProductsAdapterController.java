/*
 * Owns the three adapter controllers for normal, favourite and pages product lists and tracks
 * whichever adapter is currently shown. Each controller receives the same inner Listener, and
 * calling its setBaseProductAdapter makes that adapter current. It also reattaches click handling,
 * so selections and info dialogs reach the ProductsViewController listener. The remaining methods
 * forward to the current adapter, so a controller must have set one first, otherwise the field is
 * still null. Requests for dialogs, swap modes and orientation pass straight through to the view
 * controller listener.
 */
package com.norvenex.productsView.adapter;

import android.content.Context;

import com.norvenex.models.ProductNew;
import com.norvenex.pages.adapters.BaseProductAdapter;
import com.norvenex.productsView.ProductsViewController;
import com.norvenex.productsView.layoutManager.ProductsLayoutManager;
import com.norvenex.productsView.recyclerView.ProductsRecyclerViewController;
import com.norvenex.util.DataBase;

import java.util.List;

public class ProductsAdapterController {
    /**
     * Callbacks the sub-controllers use to report their adapter and reach the view controller.
     */
    public interface Listener{
        void setBaseProductAdapter(BaseProductAdapter<?> baseProductAdapter);
        void showProductInfoDialog(ProductNew product);
        void enableFavouriteSwapProducts();
        void enablePagesSwapProducts();
        boolean isLandscape();
    }
    /**
     * Adapter most recently reported by a sub-controller; null until the first report.
     */
    private BaseProductAdapter<?> baseProductAdapter;
    private final NormalProductAdapterController normalProductAdapterController;
    private final FavouriteAdapterController favouriteAdapterController;
    private final PagesAdapterController pagesAdapterController;
    private final ProductsViewController.Listener productViewControllerListener;
    /**
     * Read by the click listener each time isSearching is asked, so setSearch takes effect without
     * reattaching.
     */
    private boolean isSearching = false;
    public ProductsAdapterController(Context context, DataBase db,
                                     ProductsViewController.Listener productViewControllerListener,
                                     ProductsRecyclerViewController productsRecyclerViewController,
                                     ProductsLayoutManager productsLayoutManager)  {
        this.productViewControllerListener = productViewControllerListener;
        // One listener instance is shared by all three sub-controllers, so whichever reports last
        // decides the current adapter.
        Listener listener = new Listener() {
            @Override
            public void setBaseProductAdapter(BaseProductAdapter<?> baseProductAdapter) {
                // Assigned before setProductClickListener because that method attaches to the
                // field, not to the argument.
                ProductsAdapterController.this.baseProductAdapter = baseProductAdapter;
                setProductClickListener();

            }

            @Override
            public void showProductInfoDialog(ProductNew product) {
                productViewControllerListener.showProductInfoDialog(product);
            }

            @Override
            public void enableFavouriteSwapProducts() {
                productViewControllerListener.enableFavouriteSwapProducts();
            }

            @Override
            public void enablePagesSwapProducts() {
                productViewControllerListener.enablePagesSwapProducts();
            }

            @Override
            public boolean isLandscape() {
                return productViewControllerListener.isLandscape();
            }
        };
        normalProductAdapterController = new NormalProductAdapterController(context,db,productsLayoutManager,productsRecyclerViewController,listener);
        favouriteAdapterController = new FavouriteAdapterController(context,db,productsLayoutManager,productsRecyclerViewController,listener);
        pagesAdapterController = new PagesAdapterController(context,db,productsLayoutManager,productsRecyclerViewController,listener);

    }

    /**
     * Attaches a fresh click listener to the current adapter; selection and info requests go to
     * the view controller listener.
     */
    private void setProductClickListener() {
        baseProductAdapter.setProductListener(new BaseProductAdapter.ProductClickListener() {
            @Override
            public void selectProduct(ProductNew product) {
                productViewControllerListener.selectProduct(product);
            }

            @Override
            public void showProductInfoDialog(ProductNew product) {
                productViewControllerListener.showProductInfoDialog(product);
            }

            @Override
            public boolean isSearching() {
                return isSearching;
            }
        });
    }

    public List<ProductNew> getProducts() {
        return baseProductAdapter.getProducts();
    }

    public void setLayoutType(int layoutType) {
        baseProductAdapter.setLayoutType(layoutType);
    }

    public void setSearch(boolean isSearch) {
        this.isSearching = isSearch;
    }

    public int getItemCount() {
        return baseProductAdapter.getItemCount();
    }

    public void notifyDataSetChanged() {
        baseProductAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the current adapter, which is null before any sub-controller has reported one.
     */
    public BaseProductAdapter<?> geCurrentAdapter() {
        return baseProductAdapter;
    }
    public NormalProductAdapterController getNormalProductAdapterController() {
        return normalProductAdapterController;
    }
    public FavouriteAdapterController getFavouriteAdapterController(){
        return favouriteAdapterController;
    }
    public PagesAdapterController getPagesAdapterController(){
        return pagesAdapterController;
    }
}
