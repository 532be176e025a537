package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.DownlodFile;
import com.norvenex.models.Feature;
import com.norvenex.models.InvoiceSignatureModel;
import com.norvenex.models.ProductDiscountPlanDaysModel;
import com.norvenex.models.ProductDiscountPlanItemsModel;
import com.norvenex.models.ProductDiscountPlanModel;
import com.norvenex.models.ProductPricingModel;
import com.norvenex.models.ProductPricingPlanModel;
import com.norvenex.models.ProductVariantModel;
import com.norvenex.models.ProductVariantOptionModel;
import com.norvenex.models.SubscribeProductData;
import com.norvenex.models.WeightBarCode;
import java.util.ArrayList;
import java.util.List;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Returns a new WeightBarCode with its default field values when no enabled row exists. Only
     * the first enabled row is read when there are several.
     */
    public WeightBarCode getWeightBarCode() {
        final SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        final WeightBarCode weightBarCode = new WeightBarCode();
        String query = "SELECT * FROM " + "weight_barcode_settings" + " WHERE " + "isEnable" + "= 1";
        Log.d("DataBase", "_getWeightBarCode_ " + query);
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // getColumnIndex gives -1 for an unknown column, so these names must match the table
            // exactly or the read fails.
            weightBarCode.barcodeTypeId = cursor.getString(cursor.getColumnIndex("barcode_type_id"));
            weightBarCode.barcodeTypeName = cursor.getString(cursor.getColumnIndex("barcode_type_name"));
            weightBarCode.numberOfDigitsForPrefix = cursor.getInt(cursor.getColumnIndex("number_of_digits_for_prefix"));
            weightBarCode.numberOfDigitsForProductCode = cursor.getInt(cursor.getColumnIndex("number_of_digits_for_product_code"));
            weightBarCode.numberOfDigitsForPLU = cursor.getInt(cursor.getColumnIndex("number_of_digits_for_PLU"));
            weightBarCode.numberOfDigitsForWeight = cursor.getInt(cursor.getColumnIndex("number_of_digits_for_weight"));
            weightBarCode.numberOfDecimalForWeight = cursor.getInt(cursor.getColumnIndex("number_of_decimal_for_weight"));
            weightBarCode.numberOfDigitsForChecksum = cursor.getInt(cursor.getColumnIndex("number_of_digits_for_checksum"));
            weightBarCode.barcodeType = cursor.getInt(cursor.getColumnIndex("barcode_type"));
            weightBarCode.isEnable = cursor.getInt(cursor.getColumnIndex("isEnable"));
        }
        cursor.close();
        // Every openDatabase call in this class is paired with one closeDatabase call on the same
        // manager.
        DatabaseManager.getInstance(this).closeDatabase();
        return weightBarCode;
    }

    public List<SubscribeProductData> getSubscribePackageData(int dataType) {
        final List<SubscribeProductData> itemsList = new ArrayList<SubscribeProductData>();
        final SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // dataType is an int, so it is inlined without quoting. Rows come back in order_no order,
        // enabled rows only.
        String query = "SELECT * FROM " + "Subscribe_product_data" + " WHERE " + "data_type" + "= " + dataType + " AND " + "isEnable" + " = 1" + " ORDER BY " + "order_no" + " ASC";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                SubscribeProductData subscribeProductData = new SubscribeProductData();
                subscribeProductData.titleName = cursor.getString(cursor.getColumnIndex("title_name"));
                subscribeProductData.titleDesc = cursor.getString(cursor.getColumnIndex("title_desc"));
                itemsList.add(subscribeProductData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return itemsList;
    }

    public boolean addAppImage(List<String> imageNames, String url) {
        // Returns true without touching the database when there is nothing to add.
        if (imageNames == null || imageNames.isEmpty()) return true;
        final SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        try {
            final StringBuilder sql = new StringBuilder();
            // REPLACE deletes any row that clashes on a unique key and inserts a fresh one.
            // Columns not listed here, such as status, therefore fall back to the column default
            // rather than keep their old value.
            sql.append("REPLACE INTO ").append("AppImage").append("(");
            sql.append("image_name").append(",");
            sql.append("image_url").append(")");
            sql.append(" VALUES ");
            String delim = "";
            if (!imageNames.isEmpty()) {
                for (String image : imageNames) {
                    sql.append(delim);
                    sql.append("(");
                    sql.append(DatabaseUtils.sqlEscapeString(image)).append(",");
                    // The stored URL is the base URL joined directly to the image name, so the
                    // base must already end with its separator. Example: "base/" + "a.png" gives
                    // "base/a.png".
                    sql.append(DatabaseUtils.sqlEscapeString(url + image));
                    sql.append(")");
                    delim = ",";
                }
                // All images go in one multi-row statement, so SQLite applies the whole batch or
                // none of it.
                db.execSQL(sql.toString());
                System.out.println("_addAppImage_ " + sql.toString());
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The database is closed in finally so that a failed statement still releases it.
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return true;
    }


    /**
     * Uses only the first Profile row that has a display image base URL. It then always returns
     * three entries, in the order logo, background and QR, each URL being the base URL followed by
     * that file name.
     */
    public List<DownlodFile> getSecondDisplayImageList() {
        final List<DownlodFile> itemsList = new ArrayList<DownlodFile>();
        final SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT * FROM Profile WHERE customer_display_image_base_url!=''";
        Cursor cursor = db.rawQuery(query, null);
        // With no such profile row the list is empty, not three blank entries.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            DownlodFile downlodFile = new DownlodFile();
            downlodFile.url = cursor.getString(cursor.getColumnIndex("customer_display_image_base_url"));
            downlodFile.file_name = cursor.getString(cursor.getColumnIndex("customer_display_logo"));
            downlodFile.url = downlodFile.url + downlodFile.file_name;
            System.out.println("_getSecondDisplayImageList_ logoUrl = " + downlodFile.url);
            itemsList.add(downlodFile);
            downlodFile = new DownlodFile();
            downlodFile.url = cursor.getString(cursor.getColumnIndex("customer_display_image_base_url"));
            downlodFile.file_name = cursor.getString(cursor.getColumnIndex("customer_display_bg_logo"));
            downlodFile.url = downlodFile.url + downlodFile.file_name;
            System.out.println("_getSecondDisplayImageList_ backgroundUrl = " + downlodFile.url);
            itemsList.add(downlodFile);
            downlodFile = new DownlodFile();
            downlodFile.url = cursor.getString(cursor.getColumnIndex("customer_display_image_base_url"));
            downlodFile.file_name = cursor.getString(cursor.getColumnIndex("customer_display_image_qr_url"));
            downlodFile.url = downlodFile.url + downlodFile.file_name;
            System.out.println("_getSecondDisplayImageList_ qrUrl = " + downlodFile.url);
            itemsList.add(downlodFile);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return itemsList;
    }

    /**
     * =========== App Images table
     **/
    public List<DownlodFile> getAppImageList() {
        final List<DownlodFile> itemsList = new ArrayList<DownlodFile>();
        final SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // Only rows with status 0 and a URL are listed. updateAppImage sets status to 1, which
        // takes a row out of this list.
        String query = "SELECT * FROM AppImage WHERE status = 0 AND image_url!=''";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                DownlodFile downlodFile = new DownlodFile();
                downlodFile.url = cursor.getString(cursor.getColumnIndex("image_url"));
                System.out.println("___url____" + downlodFile.url);
                downlodFile.file_name = cursor.getString(cursor.getColumnIndex("image_name"));
                itemsList.add(downlodFile);

            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return itemsList;
    }

    public void updateAppImage(String key) {
        final SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("status", 1);
        // The image name is escaped because it is inlined into the WHERE clause. The returned
        // count is 0 when no row has that name.
        long val = db.update("AppImage", values, "image_name" + " = " + DatabaseUtils.sqlEscapeString(key), null);
        System.out.println("__updateAppImage__ " + val);
        DatabaseManager.getInstance(this).closeDatabase();
    }


    public void addMultipleProductsToCategory(final String productCodes, final String category, String subCategory) {
        final SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("category", category);
        values.put("sub_category_name", subCategory);
        values.put("isBackup", 0); // data need to be backupped
        final StringBuilder codes = new StringBuilder();
        String delim = "";
        // Each code is escaped on its own after splitting, so a quoted code that contains a comma
        // or a quote still matches only one product_code.
        for (String code : splitValueList(productCodes)) {
            codes.append(delim).append(DatabaseUtils.sqlEscapeString(code));
            delim = ",";
        }
        // Every product whose code is in the list gets the same category and sub category and is
        // marked for backup.
        db.update("Product", values, "product_code IN" + "(" + codes + ")", null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Splits a comma-separated list of codes in which a value may be wrapped in single quotes.
     * Inside quotes a doubled quote stands for one quote, and commas are kept. Unquoted values are
     * trimmed and quoted ones are kept exactly. Example: "A1, 'B,2' , 'it''s'" gives ["A1", "B,2",
     * "it's"].
     */
    private static List<String> splitValueList(String list) {
        final List<String> values = new ArrayList<String>();
        // A null list and an empty string both give an empty list, so a caller gets zero codes
        // rather than one empty code.
        if (list == null) return values;
        final StringBuilder current = new StringBuilder();
        boolean inQuote = false;
        boolean quoted = false;
        for (int i = 0; i < list.length(); i++) {
            char c = list.charAt(i);
            if (inQuote) {
                if (c == '\'') {
                    // A doubled quote inside quotes adds one quote, and i++ skips its partner so
                    // that partner cannot close the value.
                    if (i + 1 < list.length() && list.charAt(i + 1) == '\'') {
                        current.append('\'');
                        i++;
                    } else {
                        inQuote = false;
                    }
                } else {
                    current.append(c);
                }
            } else if (c == '\'') {
                // Opening a quote throws away unquoted text gathered so far in this field, such as
                // leading spaces. A second quoted part in the same field is appended instead, so
                // 'ab' 'cd' gives "abcd".
                if (!quoted) current.setLength(0);
                inQuote = true;
                quoted = true;
            } else if (c == ',') {
                values.add(quoted ? current.toString() : current.toString().trim());
                current.setLength(0);
                quoted = false;
            } else if (!quoted) {
                current.append(c);
            }
        }
        // An unterminated quote keeps the rest of the input as the last value.
        final String last = quoted ? current.toString() : current.toString().trim();
        // The last field is added only if it is quoted, non-empty or follows a comma. So "a,"
        // gives ["a", ""] and "''" gives [""], while "" gives no values at all.
        if (quoted || !last.isEmpty() || !values.isEmpty()) values.add(last);
        return values;
    }


    /**
     * ========== Features Data Table
     **/

    public boolean addFeatureData(final Feature feature) {
        boolean flag;
        final SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        final String query = "FeaturesData";
        final ContentValues values = new ContentValues();
        values.put("featuresId", feature.featureId);
        values.put("featureTitle", feature.title);
        values.put("status", feature.status);
        // SQLiteDatabase.replace returns the new row id, or -1 on failure, so any positive id
        // counts as saved.
        flag = db.replace(query, null, values) > 0;
        DatabaseManager.getInstance(this).closeDatabase();
        return flag;
    }

    /**
     * True only when a row exists for this id with status 1. An unknown id reads as disabled.
     */
    public boolean getFeature(final String featureId) {
        boolean enable = false;
        final SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        final String query = "SELECT * FROM " + "FeaturesData" + " WHERE " + "status" + " = 1 AND " + "featuresId" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(featureId));
        Cursor cursor = db.rawQuery(query, null);
        final int size = cursor.getCount();
        if (size > 0)
            enable = true;
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return enable;
    }


    /**
     * True if any row for this user and location has is_clicked = 1. No row at all means not
     * clicked.
     */
    public boolean isClickedFirstTimeNotification(String uname, int location) {
        boolean isClicked = false;
        final SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        final String query = "SELECT " + "is_clicked" + " FROM " + "notification_first_time" + " WHERE " + "uname" + " = " + DatabaseUtils.sqlEscapeString(uname) + " AND " + "location" + " = " + location;
        final Cursor cursor = db.rawQuery(query, null);
        final int size = cursor.getCount();
        if (size > 0) {
            cursor.moveToFirst();
            do {
                int clicked = cursor.getInt(cursor.getColumnIndex("is_clicked"));
                if (clicked == 1) isClicked = true;
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isClicked;
    }


    /**
     * Writes is_clicked = 1 through REPLACE, so calling it again for the same user and location
     * leaves the same end state.
     */
    public void setFirstTimeNotificationClicked(String uname, int location) {
        final SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        final StringBuilder createTable = new StringBuilder();
        createTable.append("REPLACE INTO ").append("notification_first_time");
        createTable.append(" (").append("uname".concat(","));
        createTable.append("location".concat(","));
        createTable.append("is_clicked");
        createTable.append(") VALUES");
        // uname is escaped because it is inlined as text, while location is an int and goes in
        // bare.
        createTable.append("(").append(DatabaseUtils.sqlEscapeString(uname)).append(", ");
        createTable.append(location).append(",1");
        createTable.append(")");
        db.execSQL(createTable.toString());
        DatabaseManager.getInstance(this).closeDatabase();
    }



    /***
     *======== Invoice Signature table
     ***/

    public ArrayList<InvoiceSignatureModel> getAllSignatures() {
        final ArrayList<InvoiceSignatureModel> itemsList = new ArrayList<InvoiceSignatureModel>();
        final SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // Reads only signatures not yet backed up, at most 500 per call. A larger backlog is
        // returned in later calls once earlier rows leave the isBackup = 0 set.
        String query = "SELECT * FROM " + "invoice_signature" + " WHERE " + "isBackup" + " = 0 Limit 500";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                InvoiceSignatureModel model = new InvoiceSignatureModel();
                model.setID(cursor.getInt(cursor.getColumnIndex("id")));
                model.setDateTime(cursor.getString(cursor.getColumnIndex("date_time")));
                model.setCustomerName(cursor.getString(cursor.getColumnIndex("customer_name")));
                model.setImagePath(cursor.getString(cursor.getColumnIndex("image_path")));
                model.setImageURL(cursor.getString(cursor.getColumnIndex("image_url")));
                model.setBackendImageName(cursor.getString(cursor.getColumnIndex("backend_image_name")));
                model.setInvoiceCashierName(cursor.getString(cursor.getColumnIndex("invoice_cashier_name")));
                model.setInvoiceDeleteFlag(cursor.getInt(cursor.getColumnIndex("flag_delete")));
                model.setIsBackUp(cursor.getInt(cursor.getColumnIndex("isBackup")));
                model.setInvoiceNumber(cursor.getString(cursor.getColumnIndex("MainInvoiceNumber")));
                model.setAppKey(cursor.getString(cursor.getColumnIndex("app_key")));
                model.setCustomerID(cursor.getString(cursor.getColumnIndex("customer_id")));
                model.setIsRestructuring(cursor.getInt(cursor.getColumnIndex("is_restructuring")));
                model.setVersionCode(cursor.getInt(cursor.getColumnIndex("version_code")));
                itemsList.add(model);
            } while (cursor.moveToNext());
            // The cursor and database are closed on both branches, so every path releases them.
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return itemsList;
    }

    /**
     * Returns the image name of the last matching row when several share the invoice number, and
     * an empty string when none match.
     */
    public String getSignatureImageName(String mainInvoiceNumberCompany) {
        String imageName = "";
        final SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        final String query = "SELECT * FROM " + "invoice_signature" + " WHERE " + "MainInvoiceNumber" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(mainInvoiceNumberCompany)) + " ";
        final Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                imageName = cursor.getString(cursor.getColumnIndex("backend_image_name"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return imageName;
    }


    /***
     *======  Product variants table
     ***/
    public boolean saveProductVariants(List<ProductVariantModel> productVariantList, int backup) {
        final StringBuilder query = new StringBuilder();
        query.append("REPLACE INTO product_variant ");
        query.append("(");
        query.append("product_code".concat(","));
        query.append("product_name".concat(","));
        query.append("category".concat(","));
        query.append("sub_category_name".concat(","));
        query.append("price".concat(","));
        query.append("status".concat(","));
        query.append("notes".concat(","));
        query.append("taxcode".concat(","));
        query.append("taxvalue".concat(","));
        query.append("barcode".concat(","));
        query.append("imagePath".concat(","));
        query.append("safty_stock_level".concat(","));
        query.append("price_change".concat(","));
        query.append("is_kot".concat(","));
        query.append("measurement".concat(","));
        query.append("stock_control".concat(","));
        query.append("stock_expire".concat(","));
        query.append("default_cost".concat(","));
        query.append("invoice_stock".concat(","));
        query.append("max_qty".concat(","));
        query.append("is_favorite".concat(","));
        query.append("is_composite".concat(","));
        query.append("vat_product".concat(","));
        query.append("is_demo".concat(","));
        query.append("qty_change".concat(","));
        query.append("is_combo".concat(","));
        query.append("is_ingredient".concat(","));
        query.append("is_production".concat(","));
        query.append("is_variant".concat(","));
        query.append("variant_product_code".concat(","));
        query.append("no_of_variants".concat(","));
        query.append("isBackup");
        query.append(")");
        query.append(" VALUES ");
        String delim = "";
        for (ProductVariantModel model : productVariantList) {
            query.append(delim);
            query.append("(");
            // Text fields go through sqlEscapeString. Numeric getters are appended as they are.
            query.append(DatabaseUtils.sqlEscapeString(model.getProductCode())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getProductName())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getProductCategory())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getSubCategory())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getSellingPrice())).append(",");
            query.append(model.getStatus()).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getNotes())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getTaxCode())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getTaxValue())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getBarcode())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getImagePath())).append(",");
            query.append(model.getSafetyLevel()).append(",");
            query.append(model.getPriceChange()).append(",");
            query.append(model.getKotItem()).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getMeasurement())).append(",");
            query.append(model.getStockControl()).append(",");
            query.append(model.getExpireMode()).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getDefaultCost())).append(",");
            query.append(model.getQuickStockAdd()).append(",");
            query.append(model.getMaxQty()).append(",");
            query.append(model.getIsFavourite()).append(",");
            query.append(model.getIsComposite()).append(",");
            query.append(model.getVatProduct()).append(",");
            query.append(model.getIsDemo()).append(",");
            query.append(model.getQtyChangeOption()).append(",");
            query.append(model.getIsCombo()).append(",");
            query.append(model.getIsIngredient()).append(",");
            query.append(model.getIsProduction()).append(",");
            query.append(model.getIsVariant()).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getVariantProductCode())).append(",");
            query.append(model.getNumberOfVariants()).append(",");
            // The same backup flag is written to every row in this batch.
            query.append(backup);
            query.append(")");
            delim = ",";
        }
        return backupTable(query.toString(), "");
    }


    /***
     *======  Product variants options table
     ***/

    public boolean saveProductVariantOptions(List<ProductVariantOptionModel> productVariantOptionList, int backup) {
        final StringBuilder query = new StringBuilder();
        query.append("REPLACE INTO product_variant_option ");
        query.append("(");
        query.append("variant_product_code".concat(","));
        query.append("option_name".concat(","));
        query.append("option_values".concat(","));
        query.append("option_order".concat(","));
        query.append("isEnable".concat(","));
        query.append("isBackup");
        query.append(")");
        query.append(" VALUES ");
        String delim = "";
        for (ProductVariantOptionModel model : productVariantOptionList) {
            query.append(delim);
            query.append("(");
            query.append(DatabaseUtils.sqlEscapeString(model.getVariantProductCode())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getOptionName())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getOptionValues())).append(",");
            query.append(model.getOptionOrder()).append(",");
            query.append(model.getIsEnable()).append(",");
            query.append(backup);
            query.append(")");
            delim = ",";
        }
        return backupTable(query.toString(), "");
    }


    /***
     *======  Product Pricing Plans table
     ***/

    public boolean saveProductPricingPlans(List<ProductPricingPlanModel> pricingPlanModelList) {
        final StringBuilder query = new StringBuilder();
        query.append("REPLACE INTO ").append("Pricing_plane");
        query.append(" (").append("plan_id".concat(","));
        query.append("plan_name".concat(","));
        query.append("start_date".concat(","));
        query.append("end_date".concat(","));
        query.append("create_date".concat(","));
        query.append("isEnable");
        query.append(") VALUES ");
        String delim = "";
        for (ProductPricingPlanModel model : pricingPlanModelList) {
            query.append(delim);
            query.append("(");
            query.append(DatabaseUtils.sqlEscapeString(model.getPlanId())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getPlanName())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getStartDate())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getEndDate())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getCreateDate())).append(",");
            // isEnable is appended bare as a number, while the dates are stored as escaped text.
            query.append(model.getIsEnable());
            query.append(")");
            delim = ",";
        }
        return backupTable(query.toString(), "");
    }


    /***
     *====== Product Pricing table
     ***/

    public boolean saveProductPricing(List<ProductPricingModel> pricingModelList) {
        final StringBuilder query = new StringBuilder();
        query.append("REPLACE INTO ").append("Product_pricing");
        query.append(" (").append("plan_id".concat(","));
        query.append("product_code".concat(","));
        query.append("product_price".concat(","));
        query.append("create_date");
        query.append(") VALUES ");
        String delim = "";
        for (ProductPricingModel model : pricingModelList) {
            query.append(delim);
            query.append("(");
            query.append(DatabaseUtils.sqlEscapeString(model.getPlanId())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getProductCode())).append(",");
            // The price is escaped and stored as text, not inlined as a number.
            query.append(DatabaseUtils.sqlEscapeString(model.getProductPrice())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getCreateDate()));
            query.append(")");
            delim = ",";
        }
        return backupTable(query.toString(), "");
    }


    /***
     *====== Product Discount table
     ***/

    public boolean saveDiscountPlan(List<ProductDiscountPlanModel> discountPlanModelList) {
        final StringBuilder query = new StringBuilder();
        query.append("REPLACE INTO ").append("Discount_plan");
        query.append(" (").append("plan_id".concat(","));
        query.append("plan_name".concat(","));
        query.append("start_date".concat(","));
        query.append("end_date".concat(","));
        query.append("apply_to_invoice".concat(","));
        query.append("plan_type".concat(","));
        query.append("value_type".concat(","));
        query.append("value".concat(","));
        query.append("is_enable".concat(","));
        query.append("create_date".concat(","));
        query.append("customer_on");
        query.append(") VALUES ");
        String delim = "";
        for (ProductDiscountPlanModel model : discountPlanModelList) {
            query.append(delim);
            query.append("(");
            query.append(DatabaseUtils.sqlEscapeString(model.getPlanId())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getPlanName())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getStartDate())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getEndDate())).append(",");
            // The flag fields apply_to_invoice, is_enable and customer_on are appended bare as
            // numbers. Plan type, value type and value are escaped text.
            query.append(model.getApplyToInvoice()).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getPlanType())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getValueType())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getValue())).append(",");
            query.append(model.getIsEnable()).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getCreateDate())).append(",");
            query.append(model.getCustomerApply());
            query.append(")");
            delim = ",";
        }
        return backupTable(query.toString(), "");
    }

    /***
     *====== Product Discount Plan Days table
     ***/

    public boolean saveProductDiscountPlanDays(List<ProductDiscountPlanDaysModel> discountPlanDaysModelList) {
        final StringBuilder query = new StringBuilder();
        query.append("REPLACE INTO ").append("Discount_plan_days");
        query.append(" (").append("id".concat(","));
        query.append("plan_id".concat(","));
        query.append("day_id".concat(","));
        query.append("day_name".concat(","));
        query.append("start_time".concat(","));
        query.append("end_time".concat(","));
        query.append("is_enable".concat(","));
        query.append("create_date");
        query.append(") VALUES ");
        String delim = "";
        for (ProductDiscountPlanDaysModel model : discountPlanDaysModelList) {
            query.append(delim);
            query.append("(");
            // The table id is appended without quotes, so the getter must yield a number.
            query.append(model.getTableId()).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getPlanId())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getDayId())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getDayName())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getStartTime())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getEndTime())).append(",");
            query.append(model.getIsEnable()).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getCreateDate()));
            query.append(")");
            delim = ",";
        }
        return backupTable(query.toString(), "");
    }

    /***
     *====== Product Discount Plan Products table
     ***/

    public boolean saveProductDiscountPlanItems(List<ProductDiscountPlanItemsModel> productDiscountPlanProductsModelList) {
        final StringBuilder query = new StringBuilder();
        query.append("REPLACE INTO ").append("Discount_plan_product");
        query.append(" (").append("id".concat(","));
        query.append("plan_id".concat(","));
        query.append("product_code".concat(","));
        query.append("is_enable".concat(","));
        query.append("create_date");
        query.append(") VALUES ");
        String delim = "";
        for (ProductDiscountPlanItemsModel model : productDiscountPlanProductsModelList) {
            query.append(delim);
            query.append("(");
            query.append(model.getTableId()).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getPlanId())).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getProductCode())).append(",");
            query.append(model.getIsEnable()).append(",");
            query.append(DatabaseUtils.sqlEscapeString(model.getCreateDate()));
            query.append(")");
            delim = ",";
        }
        return backupTable(query.toString(), "");
    }


}
