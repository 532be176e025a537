/*
 * Coordinates the product grid. It builds one layout manager, one RecyclerView controller and one
 * adapter controller, and wires them into the pages and favourites sub-controllers so all of them
 * share the same instances. Callers pick a mode (normal, pages or favourites), feed products
 * through postRecyclerView, and route search, layout and quantity changes through here. The
 * selected category and search text are kept locally and read when the layout changes or the list
 * scrolls. onDestroyView drops the RecyclerView controller.
 */
package com.norvenex.productsView;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.Category;
import com.norvenex.models.ProductNew;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.productsView.adapter.ProductsAdapterController;
import com.norvenex.productsView.helpers.ProductsQTyChanger;
import com.norvenex.productsView.layoutManager.ProductsLayoutManager;
import com.norvenex.productsView.recyclerView.ProductsRecyclerViewController;
import com.norvenex.util.DataBase;
import com.norvenex.validator.ValidatorState;
import com.norvenex.viewmodels.ProductViewModel;

import java.util.List;

public class ProductsViewController {

    private static final String TAG = "HProductsViewController";
    private final RecyclerView recyclerView;
    private final ProductViewModel productViewModel;
    private final Listener listener;
    private final ProductsQTyChanger productsQTyChanger;
    private final ProductsAdapterController productsAdapterController;
    private final FavouriteViewController favouriteViewController;
    private final PagesProductsViewController pagesProductsViewController;
    private ProductsRecyclerViewController productsRecyclerViewController;
    private final ProductsLayoutManager productsLayoutManager;
    private String selectedCategory;
    /**
     * Starts empty so the scroll listener's supplier never yields null before any search is
     * entered.
     */
    private String searchText = "";

    /**
     * Construction order matters: the adapter controller needs the layout manager and the
     * RecyclerView controller, and the pages and favourites controllers take sub-controllers that
     * the adapter controller already holds.
     */
    public ProductsViewController(RecyclerView recyclerView,
                                  RecyclerView pagesRecyclerView,
                                  Context context,
                                  ProductViewModel productViewModel,
                                  DataBase dataBase,
                                  Listener listener) {
        this.recyclerView = recyclerView;
        this.productViewModel = productViewModel;
        this.listener = listener;
        this.productsLayoutManager = new ProductsLayoutManager(context);
        this.productsRecyclerViewController = new ProductsRecyclerViewController(recyclerView, pagesRecyclerView);
        productsQTyChanger = new ProductsQTyChanger(context);
        productsAdapterController = new ProductsAdapterController(context, dataBase, listener, productsRecyclerViewController, productsLayoutManager);
        pagesProductsViewController = new PagesProductsViewController(productsAdapterController.getPagesAdapterController(), productsRecyclerViewController);
        favouriteViewController = new FavouriteViewController(productsAdapterController.getFavouriteAdapterController());
    }

    public void normalProductSelected() {
        productsAdapterController.getNormalProductAdapterController().normalProductSelected();
    }

    /**
     * Also passes the text on so the favourites adapter knows whether a search is active; a null
     * text would fail there.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        favouriteViewController.setSearchText(searchText);
    }

    /**
     * The lambda reads searchText on each call rather than once, so the scroll listener sees text
     * set later through setSearchText.
     */
    public void addRecyclerViewScrollListener() {
        productsRecyclerViewController.addRecyclerViewScrollListener(() -> searchText, productViewModel);
    }

    public void postRecyclerView(List<ProductNew> products, ValidatorState validatorState) {
        productsRecyclerViewController.postRecyclerView(products, selectedCategory, validatorState, listener, productsAdapterController, recyclerView, productViewModel);
    }

    /**
     * The adapter gets the new layout type first, and then the layout manager is swapped. The
     * favourites flag is true only when the selected category equals the favourites constant, and
     * false when no category is set. Setting the adapter again makes the RecyclerView discard its
     * current views and bind new ones for the new layout.
     */
    public void changeProductsLayout() {
        productsAdapterController.setLayoutType(productsLayoutManager.getProductLayoutType());
        productsLayoutManager.changeProductsLayout(recyclerView, selectedCategory != null && selectedCategory.equals(Category.FAVOURITE_PRODUCTS_CATEGORY), productsAdapterController.geCurrentAdapter());
        recyclerView.setAdapter(productsAdapterController.geCurrentAdapter());
    }

    public void setLayoutType() {
        productsLayoutManager.setLayoutType();
    }

    public void setSelectedCategory(String category) {
        selectedCategory = category;
    }

    public List<ProductNew> getProducts() {
        return productsAdapterController.getProducts();
    }

    public void notifyDataSetChanged() {
        productsAdapterController.notifyDataSetChanged();
    }

    public void addProductQTY(ReceiptItem1 selectedProduct) {
        productsQTyChanger.addProductQTY(selectedProduct, productsAdapterController.geCurrentAdapter());
    }

    public int getItemCount() {
        return productsAdapterController.getItemCount();
    }

    public void setSearch(boolean search) {
        productsAdapterController.setSearch(search);
    }

    /**
     * The null check keeps this callable after onDestroyView. Only View.VISIBLE hides the barcode
     * scanner; INVISIBLE and GONE leave it as it is.
     */
    public void setProductsVisibility(int visible) {
        if (productsRecyclerViewController != null) {
            productsRecyclerViewController.setProductsVisibility(visible);
            if (visible == View.VISIBLE) {
                listener.hideBarcodeScanner();
            }
        }
    }

    public FavouriteViewController getFavouriteViewController() {
        return favouriteViewController;
    }

    public PagesProductsViewController getPagesViewController() {
        return pagesProductsViewController;
    }

    /**
     * The global layout listener is removed before the controller reference is dropped; after
     * this, setProductsVisibility is the only method here that checks for the null field.
     */
    public void onDestroyView() {
        productsRecyclerViewController.removeGlobalTreeListener();
        productsRecyclerViewController = null;
    }

    /**
     * Callbacks the host supplies; the same object is handed to the adapter controller and is also
     * used here to hide the scanner.
     */
    public interface Listener {

        void selectProduct(ProductNew product);

        void showProductInfoDialog(ProductNew product);

        void toggleFavouriteProductsVisibility();

        void enableFavouriteSwapProducts();

        void enablePagesSwapProducts();

        void hideBarcodeScanner();

        boolean isLandscape();
    }
}
