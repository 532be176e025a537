/*
 * Loads and saves product pages on one background thread and hands results to listeners on the
 * main thread. getPages reads every page, fills it with its products and also builds a combined
 * product list in page order. savePages replaces all stored pages inside one SQLite transaction:
 * it records each old page and page-product entry as a deletion, clears both page tables and
 * writes the given pages back from copies. Because the executor has one thread, a load and a save
 * queued on the same instance run one after another in the order they were submitted.
 */
package com.norvenex.repositories;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.norvenex.database.ProductsDB;
import com.norvenex.models.Category;
import com.norvenex.models.ProductNew;
import com.norvenex.pages.models.Page;
import com.norvenex.pages.models.PagesProduct;
import com.norvenex.util.DataBase;
import com.norvenex.util.DatabaseManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PagesRepository {
    private final DataBase dataBase;
    /**
     * One worker thread, so tasks from this repository never run at the same time and keep their
     * submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final String TAG = "PagesRepository";

    public PagesRepository(DataBase dataBase) {
        this.dataBase = dataBase;
    }

    public interface DataListener {
        void OnPagesLoadSuccess(List<Page> pageList, List<ProductNew> fullProductList);

        void OnFailure();
    }

    public interface SaveListener {

        void OnSuccess();

        void OnFailure();
    }

    public void getPages(final DataListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final List<Page> pageList = dataBase.getPages();
                List<ProductNew> fullProductList = new ArrayList<>();
                for (Page page : pageList) {
                    // Each page is filled with the products found for its page id, at most 100 per
                    // page. fullProductList appends each page's list in turn, so a product
                    // returned for two pages appears twice.
                    List<ProductNew> products = ProductsDB.getProducts("","", "", 100, 0, page.getPageID(), null);
                    page.setProducts(products);
                    fullProductList.addAll(products);
                }

                // Posting the result to the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.OnPagesLoadSuccess(pageList, fullProductList);
                    }
                });
            }
        });
    }


    public List<Category> getMainCategoryList() {
        return ProductsDB.getAllCategories(false);
    }

    public void savePages(final List<Page> pageList, final SaveListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Opened here and closed in finally, so every open is matched by one close whether
                // the save succeeds or fails.
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                // Everything up to setTransactionSuccessful commits together; any exception skips
                // that call, and endTransaction in finally rolls back all deletes and inserts.
                db.beginTransaction();
                try {
                    // Writes come from Page copies made with the copy constructor, not from the
                    // caller's list objects.
                    List<Page> cloneList = clonePages(pageList);

                    // get all pages from local database and record them in the delete list

                    List<Page> oldList = dataBase.getAllPageIds();
                    for (Page oldPage : oldList) {
                        // Deletion records are taken from the old rows before deletePages and
                        // deletePagesProductOrder wipe them, so this order must stay.
                        dataBase.addDeleteData("PRODUCT_PAGES", String.valueOf(oldPage.getPageID()), "", "");

                        List<PagesProduct> pagesProductList = oldPage.getPagesProductList();
                        for (PagesProduct pagesProduct : pagesProductList) {
                            dataBase.addDeleteData("PRODUCT_PAGES_ORDER", String.valueOf(oldPage.getPageID()), pagesProduct.getProductCode(), "");
                        }
                    }

                    dataBase.deletePages();
                    dataBase.deletePagesProductOrder();

                    for (Page page : cloneList) {
                        dataBase.addPage(page.getPageName(), page.getPageID());
                        List<ProductNew> productList = page.getProducts();

                        for (ProductNew products : productList) {
                            String productCode = products.getProductCode();

                            // Products with an empty code get no order row. A null code would
                            // throw, roll back the whole save and report OnFailure.
                            if (!productCode.isEmpty()) {
                                dataBase.addPageProductsOrder(products, page.getPageID());
                            }
                        }
                    }

                    // OnSuccess is only queued when every write above completed without throwing.
                    db.setTransactionSuccessful();

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.OnSuccess();
                        }
                    });

                } catch (Exception e) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.OnFailure();
                        }
                    });
                    // String.valueOf keeps a null exception message from breaking the log call.
                    Log.e(TAG, String.valueOf(e.getMessage()));
                } finally {
                    db.endTransaction();
                    DatabaseManager.getInstance().closeDatabase();
                }
            }
        });
    }

    private List<Page> clonePages(List<Page> pageList) {
        List<Page> cloneList = new ArrayList<>();
        for (Page page : pageList) {
            Page pageClone = new Page(page);
            cloneList.add(pageClone);
        }
        return cloneList;
    }
}
