/*
 * Keeps the product pages edited on one screen as a list of tabs held in LiveData, each page
 * holding a fixed grid of 20 product slots. Tab and product edits change the current list in place
 * and then set it again, so observers are notified of each change. Pages are loaded from the
 * repository through a callback that rebuilds each page's slots and updates the page-ID counter,
 * and savePages hands the current list back to it. setPagesRepository must be called before
 * loading, saving or initMainCategoryList, and selectedPageTabPosition must hold a valid tab index
 * before any per-page product call.
 */
package com.norvenex.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvenex.models.Category;
import com.norvenex.models.ProductNew;
import com.norvenex.pages.models.Page;
import com.norvenex.repositories.PagesRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PageViewModel extends ViewModel {

    /**
     * Starts as an empty list, so getValue() is non-null until null is set explicitly, for example
     * by removeTab when the list was null.
     */
    private final MutableLiveData<List<Page>> _pagesListMutableLiveData = new MutableLiveData<>(new ArrayList<>());
    private final LiveData<List<Page>> pagesListLiveData = _pagesListMutableLiveData;

    private final List<ProductNew> emptyProducts = createPagesEmptyProducts();
    /**
     * Freed page IDs, reused last-in first-out before the counter grows; cleared whenever pages
     * are loaded from the repository.
     */
    private final List<Integer> removedPageIDs = new ArrayList<>();
    /**
     * Starts at -1, so addProduct, hasProduct and removeProduct throw until a tab is selected.
     */
    private int selectedPageTabPosition = -1;
    /**
     * Highest page ID issued or loaded so far; it only ever rises.
     */
    private int latestMaxPageID = 0;
    private boolean isPageViewShowing = false;
    private boolean isPagesEditable = false;
    private List<ProductNew> fullProducts = new ArrayList<>();

    private PagesRepository pagesRepository;

    private List<Category> mainCategoryList;

    public int getSelectedPageTabPosition() {
        return selectedPageTabPosition;
    }

    public void setSelectedPageTabPosition(int selectedPageTabPosition) {
        this.selectedPageTabPosition = selectedPageTabPosition;
    }

    /**
     * Each new tab gets its own 20 empty slots, so tabs never share a slot list.
     */
    public void addTab(){
        List<Page> tempPagesList = getPagesListLiveData().getValue() != null ? getPagesListLiveData().getValue() : new ArrayList<>();
        Page page = new Page();
        int pageID = generatePageID();
        page.setPageID(pageID);
        page.setProducts(createPagesEmptyProducts());
        tempPagesList.add(page);
        setPagesListMutableLiveData(tempPagesList);
    }

    /**
     * Example: with pages 1, 2 and 3, removing 2 and then 3 gives a free list of [2, 3]; the next
     * two tabs get 3 and then 2, and only after that does the counter give 4.
     */
    private int generatePageID(){
        int newPageID;
        if(!removedPageIDs.isEmpty()){
            newPageID = removedPageIDs.get(removedPageIDs.size() - 1);
            removedPageIDs.remove(removedPageIDs.size() - 1);
        }else {
            newPageID =  ++latestMaxPageID;
        }
        return newPageID;
    }

    /**
     * The removed page's ID goes onto the free list so a later addTab can reuse it.
     */
    public void removeTab(int position) {
        List<Page> tempPagesList = getPagesListLiveData().getValue();
        if (tempPagesList != null) {
            removedPageIDs.add(tempPagesList.remove(position).getPageID());
        }
        setPagesListMutableLiveData(tempPagesList);
    }

    /**
     * The target index refers to the list after removal: moving from 0 to 2 in [A, B, C] gives [B,
     * C] and then [B, C, A].
     */
    public void moveTab(int from, int to) {
        List<Page> tempPagesList = getPagesListLiveData().getValue();
        if (tempPagesList != null) {
            Page movingPage = tempPagesList.remove(from);
            tempPagesList.add(to, movingPage);
        }
        setPagesListMutableLiveData(tempPagesList);
    }

    public void renameTab(int position, String pageName) {
        List<Page> tempPagesList = getPagesListLiveData().getValue();
        if (tempPagesList != null) {
            Page page = tempPagesList.get(position);
            page.setPageName(pageName);
            tempPagesList.set(position, page);
        }
        setPagesListMutableLiveData(tempPagesList);
    }

    /**
     * Blank means empty or whitespace only; a null name throws.
     */
    public boolean isValidPageName(String pageName) {
        return !pageName.isBlank();
    }

    public Page getPage(int pos) {
        return Objects.requireNonNull(getPagesListLiveData().getValue()).get(pos);
    }

    // Places each stored product at its saved position among empty slots
    private List<ProductNew> getPagesTempProducts(List<ProductNew> products) {
        // Starts from 20 empty slots; each product's position must fall in 0..19, and removing
        // before inserting keeps the list at exactly 20 entries.
        List<ProductNew> tempProducts = new ArrayList<>(createPagesEmptyProducts());
        if(products != null){
            for (ProductNew product : products) {
                tempProducts.remove(product.getPosition());
                tempProducts.add(product.getPosition(), product);
            }
        }
        return tempProducts;
    }

    public int getCount() {
        return Objects.requireNonNull(getPagesListLiveData().getValue()).size();
    }

    public String getPageName(int pos){
        return Objects.requireNonNull(getPagesListLiveData().getValue()).get(pos).getPageName();
    }

    private List<ProductNew> createPagesEmptyProducts() {
        List<ProductNew> emptyProducts = new ArrayList<>();
        for (int i = 0; i < 20; i++)
            emptyProducts.add(new ProductNew());
        return emptyProducts;
    }

    public boolean isPageViewShowing() {
        return isPageViewShowing;
    }

    public void setPageViewShowing(boolean pageViewShowing) {
        isPageViewShowing = pageViewShowing;
    }

    /**
     * The product is always appended to fullProducts, but a slot is only filled when at least one
     * page exists; position must be 0..19.
     */
    public void addProduct(ProductNew product, int position){
        getFullProducts().add(product);
        List<Page> pages = getPagesListLiveData().getValue();
        if(pages != null && !pages.isEmpty()){
            Page page = pages.get(selectedPageTabPosition);
            page.getProducts().set(position, product);
            setPagesListMutableLiveData(pages);
        }
    }


    /**
     * While pages are editable the reload is skipped so that unsaved edits are not replaced by
     * stored data.
     */
    public void syncPages(){
        if(!isPagesEditable())
            getPages();
    }

    private void getPages() {
        getPagesRepository().getPages(new PagesRepository.DataListener() {
            @Override
            public void OnPagesLoadSuccess(List<Page> pagesList, List<ProductNew> fullProductsList) {
                setFullProducts(fullProductsList);
                // An empty result only adds a starter tab when nothing is shown yet, so pages
                // already on screen are kept.
                if (pagesList == null || pagesList.isEmpty()) {
                    if(_pagesListMutableLiveData.getValue() == null || _pagesListMutableLiveData.getValue().isEmpty())
                        addTab();
                } else {
                    List<Page> tempPagesList = new ArrayList<>();
                    // Loaded pages carry their own IDs, so earlier freed IDs are dropped to avoid
                    // handing out an ID that is already in use.
                    removedPageIDs.clear();
                    for (Page page : pagesList) {
                        page.setProducts(getPagesTempProducts(page.getProducts()));
                        tempPagesList.add(page);
                        // Raising the counter to the largest loaded ID keeps new tabs from
                        // colliding with stored ones.
                        if(page.getPageID() > latestMaxPageID)
                            latestMaxPageID = page.getPageID();
                    }
                    setPagesListMutableLiveData(tempPagesList);
                }
            }

            @Override
            public void OnFailure() {
                // On failure a fresh empty tab is added only when none are shown.
                if(_pagesListMutableLiveData.getValue() == null || _pagesListMutableLiveData.getValue().isEmpty())
                    addTab();
            }
        });
    }

    public PagesRepository getPagesRepository() {
        return pagesRepository;
    }

    public void setPagesRepository(PagesRepository pagesRepository) {
        this.pagesRepository = pagesRepository;
    }

    public void savePages(PagesRepository.SaveListener saveListener) {
        getPagesRepository().savePages(getPagesListLiveData().getValue(), saveListener);
    }

    public LiveData<List<Page>> getPagesListLiveData() {
        return pagesListLiveData;
    }

    /**
     * Uses setValue, so it must run on the main thread, including when it is called from
     * repository callbacks.
     */
    public void setPagesListMutableLiveData(List<Page> pageList) {
        _pagesListMutableLiveData.setValue(pageList);
    }

    public boolean isPagesEditable() {
        return isPagesEditable;
    }

    public void setPagesEditable(boolean pagesEditable) {
        isPagesEditable = pagesEditable;
    }

    /**
     * Compares product codes against every slot of the selected page, including the empty ones.
     */
    public boolean hasProduct(ProductNew product){
        List<ProductNew> currentPageProductList = _pagesListMutableLiveData.getValue().get(selectedPageTabPosition).getProducts();
        for(ProductNew pageProduct : currentPageProductList){
            if(product.getProductCode().equals(pageProduct.getProductCode()))
                return true;
        }
        return false;
    }

    public void removeProduct(int position){
        List<Page> pages = getPagesListLiveData().getValue();
        if(pages != null){
            List<ProductNew> removeProducts = new ArrayList<>();
            Page page = pages.get(selectedPageTabPosition);
            List<ProductNew> products = page.getProducts();
            // The slot is replaced with a fresh empty product so the page keeps its 20 positions
            // and later slots keep their indexes.
            ProductNew removeProduct = products.remove(position);
            getFullProducts().remove(removeProduct);
            products.add(position, new ProductNew());
            setPagesListMutableLiveData(pages);
        }
    }

    public List<ProductNew> getFullProducts() {
        return fullProducts;
    }

    public void setFullProducts(List<ProductNew> fullProducts) {
        this.fullProducts = fullProducts;
    }

    /**
     * Reloads even when pages are editable, unlike syncPages.
     */
    public void productDeleted() {
        getPages();
    }

    public void initMainCategoryList() {
        mainCategoryList = getPagesRepository().getMainCategoryList();
    }

    public List<Category> getMainCategoryList() {
        return mainCategoryList;
    }
}
