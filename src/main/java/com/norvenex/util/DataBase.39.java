package com.norvenex.util;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.AdvanceAdapter;
import com.norvenex.adapter.DownlodFile;
import com.norvenex.adapter.GetOtherTaxData;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.adapter.PaymentGateway1;
import com.norvenex.adapter.ProductTaxesAdapter;
import com.norvenex.models.ItemTax;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every method opens the database through DatabaseManager and closes it through DatabaseManager
 * before returning. Keep each openDatabase matched by exactly one closeDatabase on every path.
 */
public class DataBase extends SQLiteOpenHelper {
    /**
     * These hold the column names used as ContentValues keys for the variant columns in
     * addProductData.
     */
    String VARIANT_OPTION_3;
    String VARIANT_OPTION_2;
    String VARIANT_OPTION_1;
    String IS_VARIANT;
    String VARIANT_PRODUCT_CODE;

    /**
     * Insert-or-replace on Product: on a key conflict the old row is removed and this one
     * inserted, so every column must be supplied here. Returns true when a row id above 0 comes
     * back; replace returns -1 on failure.
     */
    public boolean addProductData(
            GetProductAdapter getProductAdapter) {
        boolean status = false;
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("product_code", getProductAdapter.pCode);
        cv.put("product_name", getProductAdapter.pName);
        cv.put("category", getProductAdapter.pCategory);
        cv.put("price", getProductAdapter.pPrice);
        cv.put("status", getProductAdapter.pState);
        cv.put("notes", getProductAdapter.pNote);
        cv.put("taxcode", getProductAdapter.pTaxCode);
        cv.put("taxvalue", getProductAdapter.pTaxValue);
        cv.put("barcode", getProductAdapter.pBarcode);
        cv.put("imagePath", getProductAdapter.pImagePath);
        cv.put("safty_stock_level", getProductAdapter.safty_level);
        cv.put("price_change", getProductAdapter.priceChange);
        cv.put("invoice_stock", getProductAdapter.quickStock);
        cv.put("max_qty", getProductAdapter.maxQty);
        cv.put("is_kot", getProductAdapter.is_kot);
        cv.put("sub_category_name", getProductAdapter.subCotergory);
        cv.put("measurement", getProductAdapter.measurement);
        cv.put("stock_control", getProductAdapter.stock_control);
        cv.put("stock_expire", getProductAdapter.expireMode);
        cv.put("default_cost", getProductAdapter.cost);
        cv.put("create_by", getProductAdapter.createBy);
        cv.put("is_demo", getProductAdapter.isDemo);
        cv.put("isBackup", getProductAdapter.isBackup);
        cv.put("is_favorite", getProductAdapter.isfavoriteList);
        cv.put("is_composite", getProductAdapter.is_composite);
        cv.put("vat_product", getProductAdapter.vat_product);
        cv.put("qty_change", getProductAdapter.qty_change);
        cv.put("is_combo", getProductAdapter.is_combo);
        cv.put("is_ingredient", getProductAdapter.is_ingredient);
        cv.put("is_production", getProductAdapter.isProduction);
        cv.put(IS_VARIANT, getProductAdapter.isVariant);
        cv.put(VARIANT_OPTION_1, getProductAdapter.variantOption1);
        cv.put(VARIANT_OPTION_2, getProductAdapter.variantOption2);
        cv.put(VARIANT_OPTION_3, getProductAdapter.variantOption3);
        cv.put(VARIANT_PRODUCT_CODE, getProductAdapter.variantProductCode);
        status = database.replace("Product", null, cv) > 0;
        DatabaseManager.getInstance(this).closeDatabase();
        return status;

    }

    /**
     * Insert-or-replace on Category, so an existing row with the same key is replaced as a whole
     * rather than merged.
     */
    public boolean addCategory(int category_id, String category_name, String item_classification_code, int status, int backup_status) {
        boolean stast = false;
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("category_id", category_id);
        cv.put("category_name", category_name);
        cv.put("item_classification_code", item_classification_code);
        cv.put("status", status);
        cv.put("isBackup", backup_status);
        stast = sqLiteDatabase.replace("Category", null, cv) > 0;
        DatabaseManager.getInstance(this).closeDatabase();
        return stast;
    }

    public long insertSubCatergory(String category_name, String sub_name, int isBackUp) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();

        ContentValues cv = new ContentValues();
        cv.put("category_name", category_name);
        cv.put("sub_category_name", sub_name);
        cv.put("customizeTime", getTime());
        cv.put("isBackup", isBackUp);

        // With CONFLICT_IGNORE a clashing row is kept as it was, customizeTime included. The call
        // then returns -1, the same value it returns on error.
        long id = sqLiteDatabase.insertWithOnConflict("sub_Category", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
        DatabaseManager.getInstance(this).closeDatabase();
        return id;
    }

    public boolean addProductTaxes(String product_code, String pTaxCode) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("product_code", product_code);
        cv.put("Product_tax_code", pTaxCode);
        // isBackup is set to 1 here, so taxes added through this method are never picked up by
        // getProductTaxesForUpload, which reads only isBackup = 0.
        cv.put("isBackup", 1);
        boolean status = database.replace("ProductTax", null, cv) > 0;
        DatabaseManager.getInstance(this).closeDatabase();
        return status;
    }

    /**
     * Returns only taxes still waiting for backup (isBackup = 0), or an empty list when there are
     * none.
     */
    public ArrayList<ProductTaxesAdapter> getProductTaxesForUpload() {
        ArrayList<ProductTaxesAdapter> taxesList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM ProductTax WHERE isBackup = 0", null);
        // The count check guards the do-while, which reads the first row before it tests
        // moveToNext and would fail on an empty cursor.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String product_code = cursor.getString(cursor.getColumnIndex("product_code"));
                String tax_code = cursor.getString(cursor.getColumnIndex("Product_tax_code"));
                taxesList.add(new ProductTaxesAdapter(id, product_code, tax_code));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closing database connection
        DatabaseManager.getInstance(this).closeDatabase();
        return taxesList;
    }

    public boolean insertSubCatergory(int id, String category_name, String sub_name, int status, int isBackup) {
        boolean stast = false;
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("category_name", category_name);
        cv.put("sub_category_name", sub_name);
        cv.put("isBackup", isBackup);
        System.out.println("ttt" + "sub_Category");
        // Replace removes a conflicting row before inserting, so any column not put here, such as
        // customizeTime, falls back to its default on the new row.
        long returnId = sqLiteDatabase.replace("sub_Category", null, cv);
        stast = returnId > 0;
        DatabaseManager.getInstance(this).closeDatabase();
        return stast;
    }

    public void addProductToFavourite(String pCode) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        ContentValues cv = new ContentValues();
        cv.put("product_code", pCode);
        cv.put("pages", Constant.FAVOURITE);

        database.replace("FavoriteProducts", null, cv);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //check add product to favourite
    public boolean isFavouriteProduct(String pCode) {
        // sqlEscapeString wraps pCode in single quotes and doubles any quote inside it, so the
        // value stays a literal. Only existence is checked: any matching row means true.
        String sql = "SELECT id FROM FavoriteProducts WHERE product_code = " + DatabaseUtils.sqlEscapeString(pCode);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        boolean value = cursor.getCount() > 0;
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return value;
    }

    //remove a product from favourites
    public void removeProductFromFavourite(String pCode) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        String where = "product_code" + "=" + DatabaseUtils.sqlEscapeString(pCode);
        database.delete("FavoriteProducts", where, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }
    //remove a one product from pages

    public void removeProductFromPages(String pCode) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        String where = "product_code" + "=" + DatabaseUtils.sqlEscapeString(pCode);
        database.delete("pages_products_order", where, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //add tax to tax table
    public boolean addTax(ItemTax tax) {
        boolean stast = false;
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("taxCode", tax.getTaxCode());
        cv.put("tax_name", tax.getTaxName());
        cv.put("taxValue", tax.getTaxValue());
        cv.put("status", tax.getIsEnable());
        cv.put("isBackup", 1);
        cv.put("vat_receipt", tax.getIsVat());
        cv.put("vat_registration_no", tax.getVatRegistrationNumber());
        cv.put("company_registration_no", tax.getCompanyRegistrationNumber());
        cv.put("tax_mode", tax.getTaxMode());
        cv.put("tax_value_type", tax.getTaxValueType());
        cv.put("tax_after_add_other_tax", tax.getTaxApplyTime());
        cv.put("is_charge", tax.getIsChargeORTax());
        cv.put("is_tax_price_change", tax.getIsTaxPriceChange());
        cv.put("apply_automatically_products", tax.getApplyAutomaticallyProducts());
        cv.put("tax_category_code", tax.getTaxCategoryCode());
        stast = sqLiteDatabase.replace("Tax", null, cv) > 0;
        Cursor cursorCheck = sqLiteDatabase.rawQuery("SELECT id FROM TaxTemp WHERE taxCode = " + DatabaseUtils.sqlEscapeString(tax.getTaxCode()), null);
        // The TaxTemp row is seeded only for tax mode 3, and only when no row exists yet for this
        // tax code. Calling addTax again for the same code rewrites Tax but leaves the earlier
        // TaxTemp values, including manual_tax_status, as they were. The returned flag reflects
        // the Tax write alone.
        if (cursorCheck.getCount() == 0 && tax.getTaxMode() == 3) {
            ContentValues cv1 = new ContentValues();
            cv1.put("manual_tax_status", -1);
            cv1.put("taxValue", tax.getTaxValue());
            cv1.put("taxCode", tax.getTaxCode());
            sqLiteDatabase.replace("TaxTemp", null, cv1);
        }
        cursorCheck.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return stast;
    }

    //add other tax
    public boolean addOtherTax(int id, String name, String category, String type, Double defualt_value, int status, int deleteRecord,
                               int isBackup, int isEnable, int isRegular, int vat_receipt, String vat_registration_no,
                               String company_registration_no, int tax_mode, int other_tax_method) {
        boolean stast = false;
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("name", name);
        cv.put("category", category);
        cv.put("defualt_value", defualt_value);
        cv.put("status", status);
        cv.put("type", type);
        cv.put("deleteRecord", deleteRecord);
        cv.put("isBackup", isBackup);
        cv.put("isEnable", isEnable);
        cv.put("isRegular", isRegular);
        cv.put("vat_receipt", vat_receipt);
        cv.put("vat_registration_no", vat_registration_no);
        cv.put("company_registration_no", company_registration_no);
        cv.put("tax_mode", tax_mode);
        cv.put("other_tax_method", other_tax_method);
        stast = sqLiteDatabase.replace("OtherTax", null, cv) > 0;
        DatabaseManager.getInstance(this).closeDatabase();
        return stast;
    }

    /**
     * True when at least one currency_map row pairs these two currencies.
     */
    public boolean checkPaymentGatewayCurrency(String system_currency, String stripe_currency) {
        String sql = "SELECT * FROM currency_map WHERE system_currency=" + DatabaseUtils.sqlEscapeString(system_currency) + " AND stripe_currency=" + DatabaseUtils.sqlEscapeString(stripe_currency);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        boolean value = cursor.getCount() > 0;
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return value;
    }

    public ArrayList<AdvanceAdapter> getAdvanceInvoiceForBackup() {
        ArrayList<AdvanceAdapter> orders = new ArrayList<AdvanceAdapter>();
        // Returns at most 1000 rows per call, and with no ORDER BY which rows come back is not
        // fixed. To drain the table, mark each batch as backed up and call again.
        String countQuery = "SELECT * FROM AdvanceInvoice WHERE  isBackup=0 Limit 1000";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();


        Cursor cursor = db.rawQuery(countQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                AdvanceAdapter advance = new AdvanceAdapter();
                advance.invoice_number = cursor.getString(cursor.getColumnIndex("InvoiceNumber"));
                advance.advanceNo = cursor.getLong(cursor.getColumnIndex("TempInvoiceNumber"));
                advance.invoice_total = cursor.getDouble(cursor.getColumnIndex("InvoiceTotal"));
                advance.payment_ref = cursor.getString(cursor.getColumnIndex("payment_ref"));
                advance.invoice_date = cursor.getString(cursor.getColumnIndex("InvoiceDate"));
                advance.invoice_time = cursor.getString(cursor.getColumnIndex("InvoiceTime"));
                advance.invoice_customer_id = cursor.getString(cursor.getColumnIndex("CustomerID"));
                advance.invoice_payment_method = cursor.getString(cursor.getColumnIndex("PayMethod"));
                advance.invoice_total_discount = cursor.getDouble(cursor.getColumnIndex("TotalDiscount"));
                advance.invoice_value_type = cursor.getString(cursor.getColumnIndex("ValueType"));
                advance.invoice_charge_total_tax = cursor.getDouble(cursor.getColumnIndex("ChargeTotalTax"));
                advance.invoice_charge_total_charge = cursor.getDouble(cursor.getColumnIndex("ChargeTotalCharge"));
                advance.invoice_full_invoice_discount = cursor.getDouble(cursor.getColumnIndex("FinalTotalDiscount"));
                advance.reference = cursor.getString(cursor.getColumnIndex("Reference"));
                advance.cashier = cursor.getString(cursor.getColumnIndex("cashierName"));
                advance.tax_mode = cursor.getString(cursor.getColumnIndex("tax_mode"));
                advance.table_code = cursor.getString(cursor.getColumnIndex("table_code"));
                advance.order_type = cursor.getString(cursor.getColumnIndex("order_type"));
                advance.empId = cursor.getString(cursor.getColumnIndex("emp_id"));
                advance.amount = cursor.getDouble(cursor.getColumnIndex("amount"));

                advance.id = cursor.getString(cursor.getColumnIndex("id"));
                advance.invoice_itemcode = cursor.getString(cursor.getColumnIndex("itemcode"));
                advance.invoice_qty = cursor.getDouble(cursor.getColumnIndex("qty"));
                advance.invoice_price = cursor.getDouble(cursor.getColumnIndex("ItemPrice"));
                advance.invoice_discount = cursor.getDouble(cursor.getColumnIndex("Discount"));
                advance.invoice_tax_value = cursor.getDouble(cursor.getColumnIndex("taxValue"));
                advance.stControlMode = cursor.getString(cursor.getColumnIndex("stControlMode"));
                // item_status and status below are both read from the one status column, so they
                // always match.
                advance.item_status = cursor.getInt(cursor.getColumnIndex("status"));
                advance.addons = cursor.getString(cursor.getColumnIndex("item_addons"));
                advance.payment_ref = cursor.getString(cursor.getColumnIndex("payment_ref"));
                advance.status = cursor.getInt(cursor.getColumnIndex("status"));
                advance.originalLineNumber = cursor.getString(cursor.getColumnIndex("originalLineNo"));


                orders.add(advance);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return orders;
    }

    //Select Update ORder Charges
    public ArrayList<GetOtherTaxData> getOrderChargesForUpload1() {
        ArrayList<GetOtherTaxData> taxesList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // Only OrderTypeCharges columns come through OTC.*, so "id" below is that table's own id.
        // The inner joins drop rows whose order type or charge no longer exists, even when
        // isBackup is 0.
        String sql = "SELECT OTC.*,OT.order_type_name AS order_type_name," +
                "OC.name as charge_name FROM OrderTypeCharges OTC " +
                "INNER JOIN OrderType OT  ON(OT.ID=OTC.order_type_id AND OTC.isBackup = 0) " +
                " INNER JOIN OtherTax OC ON(OC.id=OTC.charges_id)";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String order_type_name = cursor.getString(cursor.getColumnIndex("order_type_name"));
                String charge_name = cursor.getString(cursor.getColumnIndex("charge_name"));
                String date_time = cursor.getString(cursor.getColumnIndex("date_time"));
                String create_user = cursor.getString(cursor.getColumnIndex("create_user"));

                taxesList.add(new GetOtherTaxData(id, order_type_name, charge_name, date_time, create_user));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closing database connection
        DatabaseManager.getInstance(this).closeDatabase();
        return taxesList;
    }

    /**
     * Returns one PaymentGateway1 per row with isBackup = 0, or an empty list once every row is
     * backed up.
     */
    public ArrayList<PaymentGateway1> getPaymentGatewaysForBackup() {
        ArrayList<PaymentGateway1> paymentGateways = new ArrayList<>();
        String sql = "SELECT * FROM payment_gateway WHERE isBackup = 0";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                PaymentGateway1 pg = new PaymentGateway1();
                pg.id = cursor.getInt(cursor.getColumnIndex("id"));
                pg.name = cursor.getString(cursor.getColumnIndex("name"));
                pg.publishKey = cursor.getString(cursor.getColumnIndex("publish_key"));
                pg.secretKey = cursor.getString(cursor.getColumnIndex("secret_key"));
                pg.Currency = cursor.getString(cursor.getColumnIndex("currency"));
                pg.isEnable = cursor.getInt(cursor.getColumnIndex("enable"));
                pg.createTime = cursor.getString(cursor.getColumnIndex("customizeTime"));
                pg.createUser = cursor.getString(cursor.getColumnIndex("create_user"));
                paymentGateways.add(pg);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return paymentGateways;
    }

    //update invoice logo
    public void updateInvoiceLogo(String header_img_url) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("header_img_url", header_img_url);
        // Status 0 marks the logo as waiting for download, which is what
        // getDownloadPedingIvoiceLogo selects. updateInvoiceLogoPath sets it to 1 so the row drops
        // out of that list. There is no where clause, so every Profile row changes.
        cv.put("header_img_status", 0);
        cv.put("isImgUpload", 1);
        database.update("Profile", cv, null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateInvoiceLogoPath(String header_img_path) {

        Log.d("DataBase", "_setProfileData_image 4 " + header_img_path);

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("header_img_path", header_img_path);
        cv.put("header_img_status", 1);
        cv.put("isImgUpload", 1);
        database.update("Profile", cv, null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //get pending logo url list
    public ArrayList<DownlodFile> getDownloadPedingIvoiceLogo() {
        ArrayList<DownlodFile> files = new ArrayList<>();
        // SQLite column names are case-insensitive, so HEADER_IMG_URL is the same column as
        // header_img_url. A NULL url makes the comparison NULL rather than true, so rows with no
        // url are left out along with empty ones.
        String countQuery = "SELECT * FROM Profile WHERE header_img_status = 0 AND HEADER_IMG_URL!=''";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Only the first matching Profile row becomes a download, so the list holds zero or
            // one entry.
            DownlodFile file = new DownlodFile();
            file.url = cursor.getString(cursor.getColumnIndex("header_img_url"));
            file.file_name = "profile_img_download.jpg";
            // The extension comes from the last dot in the url, so "logo.png" gives
            // "profile_img_download.png". With no dot, or a dot only at index 0, the ".jpg" name
            // set above is kept.
            int lastDot = file.url.lastIndexOf(".");
            if (lastDot > 0) {
                file.file_name = "profile_img_download." + file.url.substring(lastDot + 1);
            }
            files.add(file);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return files;
    }

    //profile data uploaded to backup
    public void updateProfileBackupFlag(String create_user, int isBachkup) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        // Setting the flag to 0 also stamps the user and the time of the change. Any other value
        // changes only the flag. With no where clause, every Profile row is updated.
        if (isBachkup == 0) {
            cv.put("create_user", create_user);
            cv.put("customizeTime", getTime());
        }
        cv.put("isBackup", isBachkup);
        database.update("Profile", cv, null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void clearAllRecords(String table_code_all, Application app) {
        // Codes are comma-separated, and spaces around the commas are ignored, so "2, 6" gives
        // ["2", "6"]. Unknown codes are skipped, and a repeated code runs its reset again.
        List<String> tableList = Arrays.asList(table_code_all.split("\\s*,\\s*"));
        for (String tc : tableList) {
            // Code 2 wipes transactions and master data and removes the customer icon directory.
            // Code 6 wipes transactions only.
            if (tc.equals("2")) {
                resetTransactionTable(app);
                resetMasterDataTables();
                Utility.Create_CUSTOMER_ICON_DIR(app).delete();
            } else if (tc.equals("6")) {
                resetTransactionTable(app);
            }
        }
    }

    /**
     * Clears the master data tables but keeps the COM1 customer, the COM1 supplier and the kg and
     * lb measurements. Every other row in the listed tables is deleted. The deletes run one by
     * one, outside a transaction.
     */
    public void resetMasterDataTables() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("Product", null, null);
        String clause = "customer_id != 'COM1'";
        db.delete("Customer", clause, null);

        db.delete("Category", null, null);
        clause = "Supplier_id != 'COM1'";
        db.delete("Supplier", clause, null);

        db.delete("Tax", null, null);
        db.delete("OtherTax", null, null);

        db.delete("ProductTemp", null, null);
        db.delete("OrderDestination", null, null);
        db.delete("employe_type", null, null);
        db.delete("employe", null, null);
        db.delete("recipe", null, null);
        db.delete("recipe_item", null, null);
        db.delete("sub_Category", null, null);
        db.delete("OrderType", null, null);
        db.delete("OrderTypeCharges", null, null);
        db.delete("Agent", null, null);
        clause = "name NOT IN ('kg','lb')";
        db.delete("measurement", clause, null);
        db.delete("QueryResult", null, null);
        db.delete("Packed_item", null, null);
        db.delete("ExternalPrinter", null, null);
        db.delete("TransferLocation", null, null);
        db.delete("LoyaltyPrograms", null, null);
        db.delete("CustomerLevels", null, null);
        db.delete("Kot_target", null, null);
        db.delete("ProductTax", null, null);
        db.delete("Addons", null, null);
        db.delete("AddonGroup", null, null);
        db.delete("AddonGroupAddon", null, null);
        db.delete("AddonGroupProduct", null, null);
        db.delete("PoolTable", null, null);
        db.delete("Pricing_plane", null, null);
        db.delete("Product_pricing", null, null);
        db.delete("Discount_plan", null, null);
        db.delete("Discount_plan_days", null, null);
        db.delete("Discount_plan_product", null, null);
        db.delete("Discount_plan_customer", null, null);
        db.delete("ProductAddons", null, null);
        db.delete("Location", null, null);
        db.delete("LocationTerminal", null, null);
        db.delete("product_variant", null, null);
        db.delete("product_variant_option", null, null);
        db.delete("KOT_group", null, null);
        db.delete("TempDeleteData", null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }
}
