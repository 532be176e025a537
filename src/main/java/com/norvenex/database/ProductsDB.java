/*
 * Builds and runs raw SQLite queries for a point-of-sale product catalogue: the product grid
 * listing, single-product lookups by code or barcode, combo pool items, categories with
 * sub-categories, pricing plans, stock on hand and KOT comments. Static SQL fragments for cart
 * lines, net stock movement, in-hand quantity, stock id, cost and modifier availability are
 * spliced into several queries, so each lookup that uses them works out cart quantity and stock
 * the same way. Methods that open the database through DatabaseManager close the cursor and then
 * call closeDatabase before returning; the helpers that take an SQLiteDatabase leave closing to
 * their caller. Quantities are stored in thousandths and divided by 1000 inside the SQL.
 * getProducts joins plain products and variant rows with UNION ALL and hands the query to
 * getProductListSimple, which maps rows and reports them to an optional ProductListener.
 */
package com.norvenex.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norvenex.models.Category;
import com.norvenex.models.KOTNote;
import com.norvenex.models.PricingPlan;
import com.norvenex.models.ProductNew;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.TimeUtility;
import com.norvenex.util.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dranetia.NCPOS.R;

/**
 * Holds only static members and is never instantiated here; callers use the static methods
 * directly.
 */
public class ProductsDB {

    private static final String TAG = "ProductsDB";

    // Net stock movement per item: reversing transactions add back, all others subtract
    private static final String tempStockTransaction = "(SELECT item_code, " +
            "SUM((CASE    " +
            "WHEN StockTransaction.transaction_type = 'DELETE_INVOICE' OR " +
            "        StockTransaction.transaction_type = 'CREDIT_NOTE' OR " +
            "        StockTransaction.transaction_type = 'CASH_REFUND' OR " +
            "        StockTransaction.transaction_type = 'DELETE_KOT' OR " +
            "        StockTransaction.transaction_type = 'DELETE_HOLD_INVOICE' OR " +
            "        StockTransaction.transaction_type = 'DELETE_PREBILL_INVOICE' OR " +
            "        StockTransaction.transaction_type = 'DELETE_CUSTOMER_ORDER' OR " +
            "        StockTransaction.transaction_type = 'DELETE_TABLET_ORDER'    " +
            "THEN " +
            "       CAST(IFNULL(StockTransaction.transaction_qty,'0') AS float)/1000    " +
            "ELSE " +
            "       CAST(IFNULL(StockTransaction.transaction_qty,'0') AS float)/1000 * -1    " +
            "END)) AS transaction_qty,transaction_type" +
            " FROM StockTransaction GROUP BY item_code) AS tempStockTransaction";

    /**
     * LEFT JOIN subquery with one row per product code that has at least one addon with status 1
     * in an enabled addon group whose product link is also enabled. The GROUP BY keeps the join
     * from multiplying product rows when a product has several addons. A NULL
     * Modifier.product_code after the join means the product has no usable modifier, which
     * getProductSelectQuery turns into modifier_available.
     */
    private static final String modifierQuery = " LEFT JOIN (" +
            "SELECT AddonGroupProduct.product_code" +
            " FROM Addons" +
            " INNER JOIN AddonGroupAddon ON Addons.code = AddonGroupAddon.code" +
            " INNER JOIN AddonGroupProduct ON AddonGroupAddon.addon_group_id = AddonGroupProduct.addon_group_id" +
            " WHERE AddonGroupAddon.isEnable = 1" +
            " AND AddonGroupProduct.isEnable = 1" +
            " AND Addons.status = 1" +
            " GROUP BY AddonGroupProduct.product_code" +
            ") AS Modifier ON Product.product_code = Modifier.product_code ";

    /**
     * Returns derived table A with isPricingPlan = 1 for each product that has an enabled plan
     * with start_date <= date <= end_date. The comparison is textual, so the ordering only holds
     * when date has the same format as the stored dates. GROUP BY gives one row per product, so
     * several overlapping plans do not duplicate the product row in the outer LEFT JOIN. The date
     * is spliced into the SQL as given.
     */
    public static String getQueryProductPricing(String date) {
        return "(" + "SELECT 1 AS isPricingPlan" +
                ", Product_pricing.product_code" +
                " FROM Product_pricing" +
                " INNER JOIN Pricing_plane ON " +
                "Product_pricing.plan_id = Pricing_plane.plan_id" +
                " WHERE " + "Pricing_plane.start_date <= '" + date + "'" +
                " AND Pricing_plane.end_date >= '" + date + "' AND " +
                "Pricing_plane.isEnable = 1" +
                " GROUP BY Product_pricing.product_code) AS A";
    }

    /**
     * Builds one SQL statement for the product grid and runs it through getProductListSimple. The
     * "all products" category removes the category filter. The favourites category with pageId -1
     * restricts rows to FavoriteProducts and uses the saved favourite order. Any pageId other than
     * -1 replaces the category and sub-category filters with that page's products, ordered by page
     * position. A limit of 0 or less leaves out LIMIT and OFFSET, so every row is returned.
     */
    public static List<ProductNew> getProducts(String categoryName, String subCategoryName, String search, int limit, int offset, int pageId, ProductListener productListener) {
        Log.d(TAG, "_getProducts_search_ 1: " + search);
        // Exact match against the constant. When it matches, categoryName is blanked below, so no
        // category condition is added.
        boolean isAllCategories = categoryName.equals(Category.ALL_PRODUCTS_CATEGORY);
        String fileterPart, queryNormalProduct, queryVariantProduct, categoryPart = "", pageProductTableLeftJoin = "", pageProductTableLeftJoinInVariant = "", orderByPart = " ORDER BY UPPER(product_name) ASC ", pagesColumn1 = "", pagesColumn2 = "";
        Log.d(TAG, "_getProducts_category_ : " + categoryName + " " + categoryName.toUpperCase().equals(Category.ALL_PRODUCTS_CATEGORY));
        Log.d(TAG, "_getProducts_query_speed_ query build start ");

        if (isAllCategories) {
            categoryName = "";
        }
        // The favourites category adds no category condition here; its rows are limited by the
        // FavoriteProducts INNER JOIN chosen further down. The escaped literal is upper-cased
        // together with its quotes and compared with UPPER(Product.category), so "Drinks" becomes
        // 'DRINKS' and the match ignores case.
        if (!categoryName.isEmpty() && !categoryName.equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
            categoryPart = " AND UPPER(Product.category)=" + DatabaseUtils.sqlEscapeString(categoryName).toUpperCase();
        }
        // The sub-category condition is appended even when the category is "all", so a
        // sub-category alone can filter the list.
        if (!subCategoryName.isEmpty()) {
            categoryPart += " AND UPPER(Product.sub_category_name) =" + DatabaseUtils.sqlEscapeString(subCategoryName).toUpperCase();
        }
        // The wildcards are added before escaping so they end up inside the quoted literal: "cola"
        // becomes '%cola%'. The WHERE is applied to the outer union, so both plain and variant
        // rows are matched on name, code or barcode.
        if (!search.isEmpty()) {
            search = "%" + search + "%";
            search = DatabaseUtils.sqlEscapeString(search);
            fileterPart = " WHERE UPPER(product_name) Like " + search + " OR UPPER(product_code) Like " + search + " OR UPPER(barcode) Like " + search;
        } else {
            fileterPart = "";
        }
        Log.d(TAG, "_getProducts_ fileterPart=" + fileterPart);

        String[] previewWantedProductData;
        // Column order matters: queryVariantProduct refers to these entries by index 0 to 10, so
        // adding or reordering entries changes what its outer select lists.
        previewWantedProductData = new String[]{
                "product_code",//(0)
                "barcode",//(1)
                "product_name",//(2)
                "price",//(3)
                "stock_control",//(4)
                "is_composite",//(5)
                "is_production",//(6)
                "is_kot",//(7)
                "is_combo",//(8)
                "is_variant",//(9)
                "no_of_variants",//(10)
        };
        // product and variant build parallel select lists, one per half of the UNION ALL, so that
        // both halves yield the same columns in the same order.
        String product = "", variant = "", separator = "";

        // separator is empty before the first column and a comma afterwards, so neither list
        // starts with a comma.
        for (int i = 0; i < previewWantedProductData.length; i++) {
            product += separator;
            variant += separator;

            if (previewWantedProductData[i].equals("product_name")) {
                product += "Product." + previewWantedProductData[i] + " AS product_name";
            } else if (previewWantedProductData[i].equals("no_of_variants")) {
                // Plain products have no variants, so the count is fixed at 0; the variant list
                // reads product_variant.no_of_variants instead.
                product += "0 AS no_of_variants";
            } else {
                product += "Product." + previewWantedProductData[i];
            }

            // Both halves alias the name column to product_name, so the outer filter and ORDER BY
            // can use a single name for it.
            if (previewWantedProductData[i].equals("product_name")) {
                variant += "product_variant." + previewWantedProductData[i] + " AS product_name";
            } else if (previewWantedProductData[i].equals("variant_option_1")) {
                variant += "'' AS variant_option_1";
            } else if (previewWantedProductData[i].equals("variant_option_2")) {
                variant += "'' AS variant_option_2";
            } else if (previewWantedProductData[i].equals("variant_option_3")) {
                variant += "'' AS variant_option_3";
            } else if (previewWantedProductData[i].equals("is_ebt")) {
                variant += "'' AS is_ebt";
            } else {
                variant += "product_variant." + previewWantedProductData[i];
            }
            separator = ",";
        }
        // Favourites apply only when no page is selected. A non-empty saved order, such as ORDER
        // BY product_code = 'A' DESC, replaces the default alphabetical order; an empty one keeps
        // sorting by name.
        if (categoryName.equals(Category.FAVOURITE_PRODUCTS_CATEGORY) && pageId == -1) {
            String favouritesOrder = getFavouritesOrder();
            if (!favouritesOrder.isEmpty()) {
                orderByPart = favouritesOrder;
            }
            pageProductTableLeftJoin = " INNER JOIN FavoriteProducts ON " +
                    "FavoriteProducts.product_code = Product.product_code";
            pageProductTableLeftJoinInVariant = " INNER JOIN FavoriteProducts ON " +
                    "FavoriteProducts.product_code = product_variant.product_code";
        }
        // Page mode assigns categoryPart with = rather than appending, so category and
        // sub-category filters are dropped. It adds a position column to both halves and orders by
        // it. It also overrides the favourites joins if the favourites category was passed with a
        // page id.
        if (pageId != -1) {
            categoryPart = " AND pages_products_order.pages_id = " + pageId;
            pagesColumn1 = " ,pages_products_order.position AS position ";
            orderByPart = " ORDER BY position ASC ";
            pagesColumn2 = " ,position ";
            pageProductTableLeftJoin = " INNER JOIN pages_products_order ON " +
                    "pages_products_order.product_code = Product.product_code";

            pageProductTableLeftJoinInVariant = " INNER JOIN pages_products_order ON " +
                    "pages_products_order.product_code = product_variant.product_code";
        }

        // Cart quantities are stored in thousandths: two cart rows of 1500 and 1000 give SUM 2500,
        // read as 2.5. ShopStock, tempStockTransaction and icons are LEFT JOINs, so a product
        // without stock, movements or an icon still appears.
        // pageProductTableLeftJoin is an INNER JOIN and limits rows to favourites or page members.
        queryNormalProduct = "SELECT icons.path AS imagePath,Product.id," + product +
                ",SUM(CAST(IFNULL(ProductInvoiceTemp.qty,'0') AS float))/1000 AS qty" +
                "," + inHandQtyQuery +
                "," + stockIdQuery +
                "," + ProductNew.TABLE_PRODUCT + " AS data_table" +
                ",is_voucher" +
                pagesColumn1 +
                " FROM Product LEFT JOIN " + queryProductInvoiceTemp +
                " ON Product.product_code = ProductInvoiceTemp.itemcode" +
                " LEFT JOIN ShopStock" +
                " ON Product.product_code = ShopStock.product_code " +
                pageProductTableLeftJoin +
                " LEFT JOIN " + tempStockTransaction +
                " ON Product.product_code = tempStockTransaction.item_code" +
                " LEFT JOIN icons" +
                " ON Product.product_code = icons.product_code" +
                " WHERE Product.status = 1 AND " +
                "is_ingredient = 0 AND " +
                "Product.is_variant = '" + ProductNew.TABLE_PRODUCT + "'" + categoryPart +
                " GROUP BY Product.product_code";

        Log.d(TAG, "_getProducts_queryNormalProduct1_ " + queryNormalProduct);

        // The inner select joins each product_variant row to the Product rows whose
        // variant_product_code equals its product_code, and groups by those products, giving one
        // row per linked product with its own cart qty and in-hand qty. The outer select then
        // groups by the variant's product_code and sums both figures. Example: linked products
        // with 2 and 1 in the cart produce one variant row with qty 3. categoryPart filters on the
        // linked Product rows' category. The icon and page joins use the variant's code.
        queryVariantProduct = "SELECT imagePath,id," + previewWantedProductData[0] + "," + previewWantedProductData[1] + "," +
                previewWantedProductData[2] + "," + previewWantedProductData[3] + "," + previewWantedProductData[4] + "," + previewWantedProductData[5] + "," + previewWantedProductData[6] + "," +
                previewWantedProductData[7] + "," + previewWantedProductData[8] + "," + previewWantedProductData[9] + "," + previewWantedProductData[10] +
                ",SUM(qty) AS qty" +
                ",SUM(inHandQty) AS inHandQty" +
                ",stockId" +
                ",data_table" +
                ",is_voucher" + pagesColumn2 + " FROM (" +
                "SELECT product_variant.id" +
                ",icons.path AS imagePath," + variant +
                ", SUM(IFNULL(ProductInvoiceTemp.qty,'0'))/1000 AS qty" +
                "," + inHandQtyQuery +
                "," + stockIdQuery +
                "," + ProductNew.TABLE_PRODUCT_VARIANT +
                " AS data_table,is_voucher" + pagesColumn1 +
                "  FROM product_variant" +
                " INNER JOIN Product ON " +
                "product_variant.product_code = Product.variant_product_code" +
                " LEFT JOIN " + queryProductInvoiceTemp +
                " ON Product.product_code = ProductInvoiceTemp.itemcode" +
                " LEFT JOIN ShopStock" +
                " ON Product.product_code = ShopStock.product_code" +
                " LEFT JOIN " + tempStockTransaction +
                " ON Product.product_code = tempStockTransaction.item_code " +
                pageProductTableLeftJoinInVariant +
                " LEFT JOIN icons" +
                " ON product_variant.product_code = icons.product_code" +
                " WHERE product_variant.status = 1 AND " +
                "product_variant.is_ingredient = 0 " + categoryPart +
                " GROUP BY Product.product_code" +
                ") GROUP BY product_code";

        // Filtering, ordering and paging run on the combined union, so a page counts plain and
        // variant rows together. Example: limit 20 and offset 40 return rows 41 to 60 of the
        // merged, ordered list.
        String query = "SELECT * FROM (SELECT * FROM (" + queryNormalProduct + ") AS p" +
                " UNION ALL SELECT * FROM (" + queryVariantProduct + ") AS q) " + fileterPart + " " + orderByPart + " " + ((limit > 0) ? "LIMIT " + limit + " OFFSET " + offset : "");
        Log.d(TAG, "_getProducts_ queryNormalProduct: " + queryNormalProduct);
        Log.d(TAG, "_getProducts_ queryVariantProduct: " + queryVariantProduct);
        Log.d(TAG, "_getProducts_final_ " + query);

        Log.d(TAG, "_getProducts_query_speed_ query build end");
        Log.d(TAG, "_getProducts_query_speed_ .................................................");

        // Runs the query, fills the list and, if a listener is given, reports it before returning
        // the same list.
        return getProductListSimple(query, productListener);
    }

    /**
     * Counts active products (status 1) whose barcode or product_code equals the given value, so a
     * value that clashes with another product's code is counted as well. Zero means no active
     * product uses it. Inactive products are not counted.
     */
    public static int checkDuplicateBarcode(String barcode) {
        String barCodeTest = "SELECT * FROM Product WHERE status = 1 AND (" +
                "barcode =" + DatabaseUtils.sqlEscapeString(barcode)
                + " OR product_code = " + DatabaseUtils.sqlEscapeString(barcode) + ")";

        // openDatabase is paired with the closeDatabase call below, after the cursor has been
        // closed.
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(barCodeTest, null);

        Log.d(TAG, "_checkDuplicateBarcode_ " + barCodeTest);

        int c = cursor.getCount();

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return c;
    }

    /**
     * Products without stock control (stock_control 0) take default_cost; all others take
     * ShopStock.average_cost. A stock-controlled product with no ShopStock row gives NULL, and
     * IFNULL turns that into 0.
     */
    private static final String costQuery = "IFNULL((CASE WHEN Product.stock_control = 0 THEN " +
            "Product.default_cost ELSE " +
            "ShopStock.average_cost END),0) AS actual_cost";

    // Cart lines excluding vouchers and edit-cancelled KOT items
    private static final String queryProductInvoiceTemp = "(SELECT * FROM InvoiceTemp" +
            " WHERE is_voucher = 0 AND " +
            "kot_item_status != " +
            ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL + ") AS ProductInvoiceTemp";

    // Stock on hand minus quantities already in the cart and in selected combo items
    private static final String inHandQtyQuery = "IFNULL(CAST(ShopStock.inhand_qty AS float)/1000 - IFNULL((SELECT SUM(CAST(IFNULL(" +
            "ProductInvoiceTemp.qty,'0') AS float)) FROM " + queryProductInvoiceTemp +
            " WHERE ProductInvoiceTemp.itemcode = Product.product_code),0)/1000 ,0) - IFNULL((SELECT SUM(IFNULL(" +
            "SelectedTempComboItem.item_qty,'0')) FROM SelectedTempComboItem" +
            " WHERE SelectedTempComboItem.product_code = Product.product_code),0) AS inHandQty";

    /**
     * Empty string when the product has no ShopStock row.
     */
    private static final String stockIdQuery = "IFNULL(ShopStock.stock_id,'') AS stockId";

    /**
     * Matches either Product.product_code or Product.barcode against the scanned value through
     * getProductSelectQuery, then maps the row with getProduct(Cursor).
     */
    public static ReceiptItem1 getProductByBarCode(Context c, String barcode) {
        String query = getProductSelectQuery(null, barcode);

        Log.d(TAG, "_getProductByBarCode_ " + query);
        return getProductSimple(c, query);
    }

    /**
     * Matches Product.product_code only; the barcode column is not consulted.
     */
    public static ReceiptItem1 getProductByProductCode(Context c, String productCode) {
        String query = getProductSelectQuery(productCode, null);

        Log.d(TAG, "_getProductByProductCode_ " + query);
        return getProductSimple(c, query);
    }

    /**
     * When productCode is non-null it wins and barcode is ignored; otherwise the barcode value is
     * checked against both code and barcode. The query adds today's pricing-plan flag (date from
     * TimeUtility.getCurrentDate), the modifier flag, the measurement's weight_scale_enable looked
     * up by measurement name, the cost and the in-hand quantity. Product.* supplies the remaining
     * columns that getProduct(Cursor) reads, such as notes, taxcode and barcode.
     */
    private static String getProductSelectQuery(String productCode, String barcode) {
        String searchPart = "";
        if (productCode != null) {
            searchPart = "Product.product_code = " + DatabaseUtils.sqlEscapeString(productCode);
        } else if (barcode != null) {
            searchPart = "Product.product_code = " + DatabaseUtils.sqlEscapeString(barcode) + " OR " +
                    "Product.barcode = " + DatabaseUtils.sqlEscapeString(barcode);
        }
        // ISNULL is SQLite's postfix form of IS NULL: 1 when modifierQuery found an enabled addon
        // for the product, otherwise 0.
        String modifierAvailable = "(CASE WHEN Modifier.product_code ISNULL THEN 0 ELSE 1 END) AS modifier_available";
        String weightScaleAvailable = "measurement.weight_scale_enable AS weight_scale_enable";

        String query = "SELECT Product.*" +
                ",IFNULL(A.isPricingPlan,0) AS isPricingPlan, 0 AS no_of_variants" +
                ",SUM(IFNULL(ProductInvoiceTemp.qty,'0'))/1000 AS qty, " + costQuery + "," + inHandQtyQuery + "," + stockIdQuery + "," + ProductNew.TABLE_PRODUCT + " AS data_table" +
                " , " + modifierAvailable + ", " + weightScaleAvailable + ", ProductInvoiceTemp.is_voucher" +
                " FROM Product" +
                " LEFT JOIN " + queryProductInvoiceTemp + " ON Product.product_code = ProductInvoiceTemp.itemcode" +
                " LEFT JOIN ShopStock" +
                " ON Product.product_code = ShopStock.product_code" +
                " LEFT JOIN " + tempStockTransaction +
                " ON Product.product_code = tempStockTransaction.item_code" +
                " LEFT JOIN " + getQueryProductPricing(TimeUtility.getCurrentDate()) +
                " ON Product.product_code = A.product_code " +
                modifierQuery +
                " LEFT JOIN measurement" +
                " ON Product.measurement = measurement.name" +
                " WHERE " +
                "Product.status = 1 AND (" + searchPart + ")";

        return query;
    }

    /**
     * Variant rows carry no stock or cost here: actual_cost and inHandQty are fixed at 0, stockId
     * is empty, and modifier_available, isPricingPlan, weight_scale_enable and is_ebt are 0.
     */
    public static ReceiptItem1 getVariantProductByProductCode(Context c, String productCode) {
        String modifierAvailable = "0 AS modifier_available";
        // Every column that getProduct(Cursor) reads is supplied, if only as a constant. That
        // keeps its getColumnIndex fallback from reading column 0 in place of a missing column.
        // Cart lines are matched on the variant's own product_code.
        String query = "SELECT product_variant.*" +
                ",SUM(IFNULL(ProductInvoiceTemp.qty,'0'))/1000 AS qty" +
                ",0 AS actual_cost" +
                ", 0 AS inHandQty" +
                ", ProductInvoiceTemp.is_voucher" +
                " , '' AS stockId" +
                "," + ProductNew.TABLE_PRODUCT_VARIANT + " AS data_table" +
                " , " + modifierAvailable +
                ", 0 AS isPricingPlan, 0 AS weight_scale_enable, 0 AS is_ebt" +
                ", '' AS variant_option_1, '' AS variant_option_2, '' AS variant_option_3" +
                " FROM product_variant" +
                " LEFT JOIN " + queryProductInvoiceTemp + " ON product_variant.product_code = ProductInvoiceTemp.itemcode" +
                " LEFT JOIN ShopStock" +
                " ON product_variant.product_code = ShopStock.product_code" +
                " WHERE product_variant.status = 1 AND " +
                "product_variant.product_code = " + DatabaseUtils.sqlEscapeString(productCode);

        Log.d(TAG, "_getProductByProductCode_ " + query);
        return getProductSimple(c, query);
    }

    /**
     * Sums the cart quantity of every active-or-not Product row whose variant_product_code equals
     * the given code, giving the cart total for all products linked to that variant. Example: two
     * linked products with cart rows of 1500 and 500 give 2000/1000 = 2.0.
     */
    public static double getVariantQtyInCart(String productCode) {
        String query = "SELECT SUM(IFNULL(ProductInvoiceTemp.qty,'0'))/1000 AS qty" +
                " FROM Product LEFT JOIN " + queryProductInvoiceTemp +
                " ON Product.product_code = ProductInvoiceTemp.itemcode" +
                " WHERE Product.variant_product_code = " + DatabaseUtils.sqlEscapeString(String.valueOf(productCode));

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        double qty = 0;

        // Only the first row is read; with no row, qty stays 0.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            qty = cursor.getDouble(cursor.getColumnIndex("qty"));
        }
        Log.d(TAG, "_getProducts_query_speed_ after added to list");
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return qty;
    }

    /**
     * Maps every row with getProductShortList. The listener gets the full list plus the subset
     * with a positive cart qty, and only after the cursor and database are closed. This method
     * only ever calls success, never failure.
     */
    private static List<ProductNew> getProductListSimple(String query, ProductListener productListener) {
        List<ProductNew> products = new ArrayList<>();
        List<ProductNew> favourites = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        Log.d(TAG, "_getProducts_query_speed_ before run query");
        Cursor cursor = db.rawQuery(query, null);
        Log.d(TAG, "_getProducts_query_speed_ after run query");
        Log.d(TAG, "_getProducts_query_speed_ .................................................");
        Log.d(TAG, "_getProducts_query_speed_ before added to list");
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                ProductNew productNew = getProductShortList(cursor);
                products.add(productNew);
                // products that already have a quantity in the cart
                if (productNew.getQty() > 0) {
                    favourites.add(productNew);
                }
            } while (cursor.moveToNext());
        }
        Log.d(TAG, "_getProducts_query_speed_ after added to list");
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        if (productListener != null) {
            productListener.success(products, favourites);
        }

        return products;
    }

    /**
     * The Context is used only for the toast. With more than one row the user is warned, and the
     * first row is still mapped; product stays null when the cursor has no rows.
     */
    private static ReceiptItem1 getProductSimple(Context c, String query) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ReceiptItem1 product = null;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 1) {
            CommonMethod.showToast(c, R.string.productdb_both_product_found);
        }
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            product = getProduct(cursor);
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return product;
    }

    /**
     * Never returns null: an unknown or inactive code yields an empty ProductNew. qty, inHandQty,
     * no_of_variants, is_voucher and position are 0 here.
     */
    public static ProductNew getProduct(String productCode) {
        // The constant columns provide every name that getProductShortList reads, apart from those
        // that come from Product itself.
        String query = "SELECT *, 0 AS qty, 0 AS inHandQty, " + ProductNew.TABLE_PRODUCT + " AS data_table" +
                ", 0 AS no_of_variants, 0 AS is_voucher, 0 AS position FROM Product WHERE " +
                "product_code = " + DatabaseUtils.sqlEscapeString(productCode) + " AND " +
                "status = 1";

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        ProductNew product = new ProductNew();

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            product = getProductShortList(cursor);
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return product;
    }

    /**
     * Creates a ReceiptItem1 but returns it as ProductNew. price goes through
     * CommonMethod.getDualPricingUpValue while dualPrice keeps the raw stored price. The row's
     * columns are located through getColumnIndex, which never returns -1.
     */
    private static ProductNew getProductShortList(Cursor cursor) {
        ProductNew product = new ReceiptItem1();
        product.setProductCode(cursor.getString(getColumnIndex(cursor, "product_code")));
        product.setProductName(cursor.getString(getColumnIndex(cursor, "product_name")));
        product.setPrice(CommonMethod.getDualPricingUpValue(cursor.getDouble(getColumnIndex(cursor,
                "price"))));
        product.setDualPrice(cursor.getDouble(getColumnIndex(cursor,
                "price")));
        product.setImagePath(cursor.getString(getColumnIndex(cursor, "imagePath")));
        product.setStockControl(cursor.getInt(getColumnIndex(cursor, "stock_control")));
        product.setIsComposite(cursor.getInt(getColumnIndex(cursor, "is_composite")));
        product.setIsProduction(cursor.getInt(getColumnIndex(cursor, "is_production")));
        product.setIsKot(cursor.getInt(getColumnIndex(cursor, "is_kot")));
        product.setIsCombo(cursor.getInt(getColumnIndex(cursor, "is_combo")));
        product.setIsVariant(cursor.getInt(getColumnIndex(cursor, "is_variant")));
        product.setDataTable(cursor.getInt(getColumnIndex(cursor, "data_table")));
        product.setNoOfVariant(cursor.getInt(getColumnIndex(cursor, "no_of_variants")));
        product.setQty(cursor.getDouble(getColumnIndex(cursor, "qty")));
        product.setInHandQty(cursor.getDouble(getColumnIndex(cursor, "inHandQty")));
        // True only when is_voucher equals Constant.THIS_IS_VOUCHER.
        product.setIsVoucher(cursor.getInt(getColumnIndex(cursor, "is_voucher")) == Constant.THIS_IS_VOUCHER);
        product.setPosition(cursor.getInt(getColumnIndex(cursor, "position")));
        return product;
    }

    /**
     * Full mapping used for items added to a sale. Both price and item price are derived from the
     * stored price with getDualPricingUpValue, and the two dual-price fields keep the raw value.
     * This mapping expects the columns produced by getProductSelectQuery or
     * getVariantProductByProductCode: actual_cost, inHandQty, stockId, modifier_available,
     * weight_scale_enable and isPricingPlan.
     */
    private static ReceiptItem1 getProduct(Cursor cursor) {
        ReceiptItem1 product = new ReceiptItem1();
        product.setProductCode(cursor.getString(getColumnIndex(cursor, "product_code")));
        product.setProductName(cursor.getString(getColumnIndex(cursor, "product_name")));
        product.setCategoryName(cursor.getString(getColumnIndex(cursor, "category")));
        product.setPrice(CommonMethod.getDualPricingUpValue(cursor.getDouble(getColumnIndex(cursor,
                "price"))));
        product.setDualPrice(cursor.getDouble(getColumnIndex(cursor,
                "price")));
        product.setItemPrice(CommonMethod.getDualPricingUpValue(cursor.getDouble(getColumnIndex(cursor,
                "price"))));
        product.setItemDualPrice(cursor.getDouble(getColumnIndex(cursor,
                "price")));
        // actual_cost comes from costQuery for plain products and is the constant 0 for variants.
        product.setItemCost(cursor.getDouble(getColumnIndex(cursor, "actual_cost")));
        product.setNote(cursor.getString(getColumnIndex(cursor, "notes")));
        product.setTaxCode(cursor.getString(getColumnIndex(cursor, "taxcode")));
        product.setBarcode(cursor.getString(getColumnIndex(cursor, "barcode")));
        product.setImagePath(cursor.getString(getColumnIndex(cursor, "imagePath")));
        product.setStockControl(cursor.getInt(getColumnIndex(cursor, "stock_control")));
        product.setIsComposite(cursor.getInt(getColumnIndex(cursor, "is_composite")));
        product.setIsProduction(cursor.getInt(getColumnIndex(cursor, "is_production")));
        product.setIsKot(cursor.getInt(getColumnIndex(cursor, "is_kot")));
        product.setMeasurement(cursor.getString(getColumnIndex(cursor, "measurement")));
        product.setIsVatProduct(cursor.getInt(getColumnIndex(cursor, "vat_product")));
        product.setIsCombo(cursor.getInt(getColumnIndex(cursor, "is_combo")));
        product.setIsVariant(cursor.getInt(getColumnIndex(cursor, "is_variant")));
        product.setIsQtyChange(cursor.getInt(getColumnIndex(cursor, "qty_change")));
        product.setPricingPlanEnable(cursor.getInt(getColumnIndex(cursor, "isPricingPlan")));
        product.setPriceChange(cursor.getInt(getColumnIndex(cursor, "price_change")));
        product.setVariantOption1(cursor.getString(getColumnIndex(cursor, "variant_option_1")));
        product.setVariantOption2(cursor.getString(getColumnIndex(cursor, "variant_option_2")));
        product.setVariantOption3(cursor.getString(getColumnIndex(cursor, "variant_option_3")));
        product.setVariantProductCode(cursor.getString(getColumnIndex(cursor, "variant_product_code")));
        product.setIsEbt(cursor.getInt(getColumnIndex(cursor, "is_ebt")));
        product.setNoOfVariant(cursor.getInt(getColumnIndex(cursor, "no_of_variants")));
        product.setQty(cursor.getDouble(getColumnIndex(cursor, "qty")));
        product.setInHandQty(cursor.getDouble(getColumnIndex(cursor, "inHandQty")));
        product.setStockId(cursor.getString(getColumnIndex(cursor, "stockId")));
        product.setDataTable(cursor.getInt(getColumnIndex(cursor, "data_table")));
        product.setModifierAvailable(cursor.getInt(getColumnIndex(cursor, "modifier_available")));
        product.setWeightScaleAvailable(cursor.getInt(getColumnIndex(cursor, "weight_scale_enable")));
        product.setIsVoucher(cursor.getInt(getColumnIndex(cursor, "is_voucher")) == Constant.THIS_IS_VOUCHER);

        return product;
    }

    // Falls back to the first column when the column is missing
    private static int getColumnIndex(Cursor cursor, String columnName) {
        // Cursor.getColumnIndex returns -1 for an unknown name, and Math.max turns that into 0.
        // Any exception is logged and also yields 0.
        try {
            return Math.max(cursor.getColumnIndex(columnName), 0);
        } catch (Exception e) {
            Log.d(TAG, "_getColumnIndex_ " + e.toString());
        }
        return 0;
    }

    /**
     * Returns the products of one pool within one combo. Each item gets qty 1 and the pool id
     * passed in, its raw stored price without dual-pricing adjustment, and an empty stock id when
     * there is no ShopStock row. It uses cursor.getColumnIndex directly, so every column read must
     * be in the select list.
     */
    public static List<ReceiptItem1> getAllItemsInPoolByPoolId(String poolId, String comboProductCode) {
        String query = "SELECT Product.product_code,Product.product_name," +
                "Product.price,Product.stock_control,Product.is_composite," +
                "Product.is_production,Product.barcode,PoolItemTable.pool_id," +
                " icons.path AS imagePath" +
                ", IFNULL(ShopStock.stock_id,'') AS stock_id" +
                " FROM Product" +
                " INNER JOIN PoolItemTable" +
                " ON Product.product_code = PoolItemTable.product_code" +
                " LEFT JOIN ShopStock" +
                " ON Product.product_code = ShopStock.product_code" +
                " LEFT JOIN icons" +
                " ON Product.product_code = icons.product_code" +
                " WHERE PoolItemTable.pool_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(poolId)) +
                " AND PoolItemTable.combo_code = " + DatabaseUtils.sqlEscapeString(String.valueOf(comboProductCode));
        Log.d(TAG, "getAllItemInPoolsByPoolId : " + query);

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        List<ReceiptItem1> itemList = new ArrayList<>();

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                ReceiptItem1 itemCategory = new ReceiptItem1();
                itemCategory.setProductCode(cursor.getString(cursor.getColumnIndex("product_code")));
                itemCategory.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
                itemCategory.setPrice(cursor.getDouble(cursor.getColumnIndex("price")));
                itemCategory.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                itemCategory.setQty(1);
                itemCategory.setPoolID(poolId);
                itemCategory.setStockControl(cursor.getInt(cursor.getColumnIndex("stock_control")));
                itemCategory.setIsComposite(cursor.getInt(cursor.getColumnIndex("is_composite")));
                itemCategory.setIsProduction(cursor.getInt(cursor.getColumnIndex("is_production")));
                itemCategory.setBarcode(cursor.getString(cursor.getColumnIndex("barcode")));
                itemCategory.setStockId(cursor.getString(cursor.getColumnIndex("stock_id")));

                itemList.add(itemCategory);
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return itemList;
    }

    /**
     * Looks up a product by code or barcode among products listed in any pool, and maps only the
     * first row. Returns null when nothing matches. The pool id is taken from that first row, so a
     * product listed in several pools gets whichever pool SQLite returns first.
     */
    public static ReceiptItem1 getComboItemBarcode(String code) {

        String query = "SELECT Product.product_code,Product.product_name," +
                "Product.price,Product.stock_control,Product.is_composite," +
                "Product.is_production,Product.barcode,PoolItemTable.pool_id," +
                " icons.path AS imagePath" +
                " FROM Product" +
                " INNER JOIN PoolItemTable" +
                " ON Product.product_code = PoolItemTable.product_code" +
                " LEFT JOIN icons" +
                " ON Product.product_code = icons.product_code" +
                " WHERE Product.product_code" +
                " = " + DatabaseUtils.sqlEscapeString(code) + " OR Product.barcode" +
                " = " + DatabaseUtils.sqlEscapeString(code);

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ReceiptItem1 itemCategory = null;
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            itemCategory = new ReceiptItem1();
            itemCategory.setProductCode(cursor.getString(cursor.getColumnIndex("product_code")));
            itemCategory.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
            itemCategory.setPrice(cursor.getDouble(cursor.getColumnIndex("price")));
            itemCategory.setImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
            itemCategory.setQty(1);
            itemCategory.setPoolID(cursor.getString(cursor.getColumnIndex("pool_id")));
            itemCategory.setStockControl(cursor.getInt(cursor.getColumnIndex("stock_control")));
            itemCategory.setIsComposite(cursor.getInt(cursor.getColumnIndex("is_composite")));
            itemCategory.setIsProduction(cursor.getInt(cursor.getColumnIndex("is_production")));
            itemCategory.setBarcode(cursor.getString(cursor.getColumnIndex("barcode")));
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return itemCategory;
    }


    /**
     * A single database handle is used for the order lookup, the category query and each
     * sub-category query, and is closed once at the end. A category is listed only if at least one
     * active, non-ingredient product or variant uses it. Code and name are both set to the
     * category name.
     */
    public static List<Category> getAllCategories(boolean getSubCategory) {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        // getCategoryOrder uses the open db without closing it; an empty result falls back to
        // alphabetical order.
        String orderBy = getCategoryOrder(db);
        if (orderBy.isEmpty()) {
            orderBy = " ORDER BY UPPER(category_name) ASC";
        }

        String categories = "SELECT DISTINCT Category.category_name FROM " +
                "Category" +
                " INNER JOIN Product ON Product.category" +
                " = Category.category_name" +
                " WHERE Product.status = 1 AND " +
                "Product.is_ingredient = 0 AND " +
                "Product.is_variant = '" + ProductNew.TABLE_PRODUCT + "'";

        String variantCategory = "SELECT DISTINCT Category.category_name FROM " +
                "Category" +
                " INNER JOIN product_variant ON product_variant.category" +
                " = Category.category_name" +
                " WHERE product_variant.status = 1 AND " +
                "product_variant.is_ingredient = 0";

        // A category used by both products and variants appears in both halves; GROUP BY
        // category_name collapses it into one row.
        String a = "SELECT * FROM (SELECT * FROM (" + categories + ") AS p" +
                " UNION ALL SELECT * FROM (" + variantCategory + ") AS q) " +
                "GROUP BY category_name " + orderBy;
        Log.d("_getAllCategories_ ", a);
        Cursor cursor = db.rawQuery(a, null);

        List<Category> categoryList = new ArrayList<>();

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                Category categoryName = new Category();
                String name = cursor.getString(cursor.getColumnIndex("category_name"));
                categoryName.setCategoryCode(name);
                categoryName.setCategoryName(name);

                // With getSubCategory set, one extra query runs per category, listing
                // sub-categories that have active, non-ingredient products or variants.
                if (getSubCategory) {
                    List<String> list = new ArrayList<>();
                    String q1 = "SELECT DISTINCT  sub_Category.sub_category_name" +
                            " FROM sub_Category" +
                            " INNER JOIN Product ON Product.sub_category_name" +
                            " = sub_Category.sub_category_name" +
                            " WHERE sub_Category.category_name = " + DatabaseUtils.sqlEscapeString(name) +
                            " AND Product.status = 1 AND " +
                            "Product.is_ingredient = 0 AND " +
                            "Product.is_variant = '" + ProductNew.TABLE_PRODUCT + "'" +
                            " ORDER BY UPPER(sub_Category." +
                            "sub_category_name) " +
                            " ASC";
                    String q2 = "SELECT DISTINCT  sub_Category.sub_category_name" +
                            " FROM sub_Category" +
                            " INNER JOIN product_variant ON product_variant.sub_category_name" +
                            " = sub_Category.sub_category_name" +
                            " WHERE sub_Category.category_name = " + DatabaseUtils.sqlEscapeString(name) +
                            " AND product_variant.status = 1 AND " +
                            "product_variant.is_ingredient = 0" +
                            " ORDER BY UPPER(sub_Category." +
                            "sub_category_name)" +
                            " ASC";

                    // The inner ORDER BY clauses are replaced by the outer one, which sorts the
                    // merged sub-category names case-insensitively.
                    q1 = "SELECT * FROM (SELECT * FROM (" + q1 + ") AS p" +
                            " UNION ALL SELECT * FROM (" + q2 + ") AS q) GROUP BY " +
                            "sub_category_name ORDER BY UPPER(sub_category_name) ASC";
                    Log.d("getAllCategories", "_getAllSubCategories_ : " + q1);
                    Cursor cursorSubCategory = db.rawQuery(q1, null);

                    if (cursorSubCategory.getCount() > 0) {
                        cursorSubCategory.moveToFirst();

                        do {
                            list.add(cursorSubCategory.getString(
                                    cursorSubCategory.getColumnIndex("sub_category_name")));
                        } while (cursorSubCategory.moveToNext());
                    }

                    cursorSubCategory.close();

                    categoryName.setSubCategory(list);
                }

                categoryList.add(categoryName);
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return categoryList;
    }

    /**
     * Reads the JSON array stored in the first CategoryOrder row and turns it into a sort clause.
     * Example: ["Food","Drinks"] gives ORDER BY category_name = 'Food' DESC ,category_name =
     * 'Drinks' DESC, so Food sorts first, then Drinks. An empty or missing order gives an empty
     * string. The caller owns db and closes it.
     */
    private static String getCategoryOrder(SQLiteDatabase db) {
        String categoryOrder = "";
        Cursor cursor = db.rawQuery("SELECT * FROM CategoryOrder LIMIT 1 ", null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            categoryOrder = cursor.getString(cursor.getColumnIndex("category_order"));
        }
        cursor.close();

        List<String> categoryList = Utility.convertJsonArrayToList(categoryOrder);
        StringBuilder query = new StringBuilder();
        if (!categoryList.isEmpty()) {
            query.append("ORDER BY ");
            String s = "";
            for (String a : categoryList) {
                query.append(s);
                query.append("category_name = ");
                query.append(DatabaseUtils.sqlEscapeString(a));
                query.append(" DESC ");
                s = ",";
            }
        }

        return query.toString();
    }

    /**
     * Returns the enabled plans for one product that apply today. A plan applies when today lies
     * between start and end dates, when its start date is empty, or when it has a start date but
     * no end date and that start date is not later than today. The date is formatted yyyy-MM-dd
     * with Locale.ENGLISH, so ASCII digits compare in calendar order as text.
     */
    public static ArrayList<PricingPlan> getPricingPlans(String productCode) {
        Date todayDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String currentDate = formatter.format(todayDate);
        ArrayList<PricingPlan> priceList = new ArrayList<>();
        String query = "SELECT  PP.*," + "P" + ".* FROM Product_pricing AS PP" +
                " INNER JOIN Pricing_plane AS " + "P" +
                " ON(PP.plan_id = " + "P" + ".plan_id)" +
                "WHERE PP.product_code =" + DatabaseUtils.sqlEscapeString(productCode) + " AND " +
                "P" + ".isEnable=1" +
                " AND ('" + currentDate + "' BETWEEN P.start_date" +
                " AND P.end_date" +
                " OR P.start_date=\'\'" +
                " OR (P.start_date !=\'\'" +
                " AND P.end_date=\'\'" +
                " AND P.start_date <= " + "'" + currentDate + "'))";

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        Log.d(TAG, "getPriceList : " + query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                String planId = cursor.getString(cursor.getColumnIndex("plan_id"));
                String planName = cursor.getString(cursor.getColumnIndex("plan_name"));
                String price = cursor.getString(cursor.getColumnIndex("product_price"));

                PricingPlan priceCategory = new PricingPlan();

                priceCategory.setPlanID(planId);
                priceCategory.setPlanName(planName);
                // Double.parseDouble throws for a null or non-numeric product_price.
                priceCategory.setPrice(Double.parseDouble(price));

                priceList.add(priceCategory);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return priceList;
    }

    /**
     * Reuses inHandQtyQuery, so the result matches the inHandQty shown in listings: stock minus
     * cart quantity minus selected combo quantity. Only the first row is read. An unknown or
     * inactive product code returns 0.
     */
    public static double getInHandQty(String productCode) {
        String query = "SELECT " + inHandQtyQuery + " FROM Product" +
                " LEFT JOIN " + queryProductInvoiceTemp + " ON Product.product_code = ProductInvoiceTemp.itemcode" +
                " LEFT JOIN ShopStock" +
                " ON Product.product_code = ShopStock.product_code" +
                " LEFT JOIN " + tempStockTransaction +
                " ON Product.product_code = tempStockTransaction.item_code" +
                " LEFT JOIN SelectedTempComboItem" +
                " ON Product.product_code = SelectedTempComboItem.product_code" +
                " WHERE Product.status = 1" +
                " AND Product.product_code = " + DatabaseUtils.sqlEscapeString(productCode);

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        double inHandQty = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            inHandQty = cursor.getDouble(cursor.getColumnIndexOrThrow("inHandQty"));
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return inHandQty;
    }

    /**
     * Loads every kot_comment row. When a row's text equals an already selected note, that
     * selected object is used in its place, so its selected state is kept. Every returned note's
     * wrapper is given the same selectedNotes list. selectedNotes must not be null, and its notes
     * must have non-null text because equals is called on them.
     */
    public static ArrayList<KOTNote> getComments(List<KOTNote> selectedNotes) {
        ArrayList<KOTNote> kotNotes = new ArrayList<>();

        String query = "SELECT * FROM kot_comment";
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String note = cursor.getString(cursor.getColumnIndex("comment"));

                KOTNote kotNote = new KOTNote();
                kotNote.setId(id);
                kotNote.setNote(note);
                // reuse the already selected note with the same text
                for (KOTNote selectedKotNote : selectedNotes) {
                    if (selectedKotNote.getNote().equals(kotNote.getNote())) {
                        kotNote = selectedKotNote;
                        break;
                    }
                }
                kotNote.getKotNoteWrapper().setSelectedKOTNotes(selectedNotes);
                kotNotes.add(kotNote);
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return kotNotes;
    }

    /**
     * True if at least one product has status 1.
     */
    public static boolean hasProducts() {
        String product = "SELECT id FROM Product WHERE Product.status = 1";

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(product, null);
        boolean isHasProducts = cursor.getCount() > 0;

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return isHasProducts;
    }

    /**
     * True if any FavoriteProducts row links to a Product row; product status is not checked.
     */
    public static boolean hasFavouriteProducts() {
        String product = "SELECT Product.id FROM " +
                "Product INNER JOIN FavoriteProducts" +
                " ON  FavoriteProducts.product_code" +
                " = Product.product_code";

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(product, null);
        boolean isHasFavouriteProducts = cursor.getCount() > 0;

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return isHasFavouriteProducts;
    }

    /**
     * Opens and closes the database around getFavouritesOrder(SQLiteDatabase) for callers that
     * have no handle open.
     */
    private static String getFavouritesOrder() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String query = getFavouritesOrder(db);
        DatabaseManager.getInstance().closeDatabase();

        return query;
    }

    /**
     * Builds a sort clause from the JSON array in the first favourite_order row. Example:
     * ["P2","P1"] gives ORDER BY product_code = 'P2' DESC ,product_code = 'P1' DESC, putting P2
     * first, then P1. Each code is escaped. The caller owns db and must close it. An empty string
     * means no saved order.
     */
    public static String getFavouritesOrder(SQLiteDatabase db) {
        String favouriteOrder = "";
        Cursor cursor = db.rawQuery("SELECT * FROM favourite_order LIMIT 1 ", null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            favouriteOrder = cursor.getString(cursor.getColumnIndex("favourite_order"));
        }
        cursor.close();

        List<String> productCodeList = Utility.convertJsonArrayToList(favouriteOrder);
        StringBuilder query = new StringBuilder();
        if (!productCodeList.isEmpty()) {
            query.append("ORDER BY ");
            String s = "";
            for (String a : productCodeList) {
                query.append(s);
                query.append("product_code = ");
                query.append(DatabaseUtils.sqlEscapeString(a));
                query.append(" DESC ");
                s = ",";
            }
        }
        return query.toString();
    }

    /**
     * Callback for getProducts: success receives the full list and the subset already in the cart.
     */
    public interface ProductListener {
        void success(List<ProductNew> products, List<ProductNew> favourites);

        void failure();
    }
}
