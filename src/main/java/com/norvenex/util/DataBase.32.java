package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.GetActivationData;
import com.norvenex.adapter.GetAppMSG;
import com.norvenex.adapter.GetCategoryData;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.adapter.GetSupplierData;
import com.norvenex.adapter.GetTaxData;
import com.norvenex.adapter.ProductIcon;
import com.norvenex.adapter.SubCategory;
import com.norvenex.models.MSG;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.Supplier;
import java.util.ArrayList;
import java.util.List;

/**
 * Each method opens the shared database through DatabaseManager and calls closeDatabase once
 * before returning, on both the empty and the non-empty path, so opens and closes stay paired.
 */
public class DataBase extends SQLiteOpenHelper {

    public void updateIconURL(ProductIcon productIcon) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("url", productIcon.url);
        cv.put("status", productIcon.status);
        cv.put("icon_id", productIcon.iconId);
        cv.put("isBackup", productIcon.isBackup);
        // The match is on product_code alone, so every icon row sharing that code gets the same
        // url, status, icon_id and isBackup.
        db.update("icons", cv, "product_code" + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(productIcon.productCode)), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Only id, iconId and productCode are filled in; the other ProductIcon fields keep their
     * defaults.
     */
    public List<ProductIcon> getProducutIconForUpload(){
        List<ProductIcon> list = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT * FROM icons WHERE isBackup = 0";
        Cursor cursor = db.rawQuery(query, null);
        // An empty result skips the loop. The list comes back empty and the cursor and database
        // are still closed.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ProductIcon icon = new ProductIcon();
                icon.id = cursor.getInt(cursor.getColumnIndex("id"));
                icon.iconId = cursor.getString(cursor.getColumnIndex("icon_id"));
                icon.productCode = cursor.getString(cursor.getColumnIndex("product_code"));
                list.add(icon);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return list;
    }

    public void addMSG(MSG msg) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("trial_msg", msg.getTrialMsg());
        cv.put("limited_msg", msg.getLimitedMsg());
        cv.put("activation_msg", msg.getActivationMsg());
        cv.put("sales_email", msg.getSalesEmail());
        cv.put("sales_land", msg.getSalesLand());
        cv.put("sales_phone", msg.getSalesPhone());
        cv.put("sales_web", msg.getSalesWeb());
        cv.put("trial_expired", msg.getTrialExpired());
        cv.put("active_msg", msg.getActiveMsg());
        cv.put("premium_msg", msg.getPremiumMsg());
        cv.put("footer_line1", msg.getFooterLine1());
        cv.put("footer_line2", msg.getFooterLine2());
        cv.put("footer_mobile", msg.getFooterMobile());
        cv.put("lock", msg.getIsActive());
        cv.put("auto_update_time", msg.getAutoUpdateTime());
        cv.put("hide_percentage", msg.getHidePercentage());
        cv.put("report_hide", msg.getReportHide());
        cv.put("app_backup_path", msg.getAppBackupPath());
        cv.put("stock_maintain", msg.getStockMaintain());
        cv.put("auto_db_upload_time", msg.getAutoDbUploadTime());
        cv.put("software_type", msg.getSoftwareType());
        cv.put("icon_url", msg.getIconUrl());
        cv.put("online_standard_license_period", msg.getOnlineStandardLicencePeriod());
        cv.put("help_center_url", msg.getHelpCenterUrl());
        cv.put("privacy_policy_url", msg.getPrivacyPolicyUrl());
        cv.put("payment_plan_url", msg.getPaymentPlanUrl());
        cv.put("stripe_currency", msg.getStripeCurrency());
        cv.put("stripe_currency_url", msg.getStripeCurrencyUrl());
        cv.put("license_name", msg.getLicenseName());
        cv.put("is_online_customer", msg.getIsOnlineCustomer());
        cv.put("isDemo", msg.getIsDemo());
        cv.put("demo_invoice_count", msg.getDemoInvoiceCount());
        cv.put("is_centralise", msg.getIsCentralise());
        cv.put("is_new_printer_model", msg.getIsNewPrinterModel());
        cv.put("receipt_url", msg.getReceiptUrl());
        cv.put("is_app_remove", msg.getIsAppRemove());
        cv.put("web_table_url", msg.getWebTableUrl());
        cv.put("is_distributor_customer", msg.getIsDistributorCustomer());
        cv.put("distributor_code_status", msg.getDistributorCodeStatus());
        cv.put("is_subscription_all_users_login_block", msg.getIsSubscriptionAllUsersLoginBlock());
         // MSG is kept as a single settings row. The update has no where clause and rewrites every
         // row, and the insert happens only when the table is empty, so calling this again never
         // adds a second row.
         String query = "SELECT id FROM MSG";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            db.update("MSG", cv, null, null);
        } else {
            db.insert("MSG", null, cv);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

    }

    public void updateLicenceName(String licenceName) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("license_name", licenceName);
        // There is no where clause, so every MSG row is changed. If addMSG has never run, the
        // table is empty and nothing is stored.
        db.update("MSG", cv, null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * check_box is stored as description and refData as invoice. A null amount is stored as NULL.
     */
    public void addCashReturn(String check_box, Double amount, String timeNow, String refData, String waiterName, String cn_id) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("amount", amount);
        cv.put("description", check_box);
        cv.put("invoice", refData);
        cv.put("return_date", timeNow);
        cv.put("cashier", waiterName);
        cv.put("cnId", cn_id);
        db.insert("Cash_return", null, cv);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public boolean updateProductImg(String product_code, String img, int prod_type) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        long check;
        ContentValues cv = new ContentValues();
        cv.put("imagePath", img);
        cv.put("isBackup", 1);
        // A prod_type of 1 writes to product_variant; every other value writes to Product. Either
        // way isBackup becomes 1, so the row drops out of the isBackup = 0 backup queries.
        if (prod_type == 1)
            check = db.update("product_variant", cv,
                    "product_code =" + DatabaseUtils.sqlEscapeString(product_code), null);
        else
            check = db.update("Product", cv, "product_code =" + DatabaseUtils.sqlEscapeString(product_code), null);
        DatabaseManager.getInstance(this).closeDatabase();

        // Returns true only when at least one row had this product_code.
        return check > 0;
    }

    public void deleteProductImage(String code) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "DELETE FROM icons WHERE icon_id IN ( " +
                " SELECT imagePath FROM Product WHERE product_code = ?" +
                ")";
        db.execSQL(query, new Object[]{code});
        // This runs before imagePath is cleared below, because both icon deletes find their rows
        // through the current imagePath. If the clear ran first, the subqueries would match icons
        // whose icon_id is an empty string instead.
        String query2 = "DELETE FROM icons WHERE icon_id IN ( " +
                " SELECT imagePath FROM product_variant WHERE product_code = ?" +
                ")";
        db.execSQL(query2, new Object[]{code});
        // Both Product and product_variant are cleared for the same code, so the code can sit in
        // either table, or in both.
        ContentValues cv = new ContentValues();
        cv.put("imagePath", "");
        db.update("Product", cv, "product_code =" + DatabaseUtils.sqlEscapeString(code), null);
        db.update("product_variant", cv, "product_code =" + DatabaseUtils.sqlEscapeString(code), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * The match is by category_name, not id, so every category with this name gets the image and
     * isBackup value. Returns true only when some row matched.
     */
    public boolean updateCategoryImg(String category_name, String img, int isBackup) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("imagePath", img);
        cv.put("isBackup", isBackup);
        long check = db.update("Category", cv, "category_name =" + DatabaseUtils.sqlEscapeString(category_name), null);
        DatabaseManager.getInstance(this).closeDatabase();
        return check > 0;
    }

    public List<GetProductAdapter> getProductDataForBackup() {
        // Every product still marked isBackup = 0 is handed to getAllProductSimple.
        return getAllProductSimple("SELECT  * FROM Product WHERE isBackup = 0");
    }

    /**
     * The cursor and database are closed in both branches before the list is returned.
     */
    public ArrayList<GetCategoryData> getCategoryListForBackup() {
        ArrayList<GetCategoryData> category = new ArrayList<>();
        String query = "SELECT * FROM Category WHERE isBackup = 0";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // These reads go by position on SELECT *, so they depend on Category's column
                // order: 0 id, 1 name, 2 code, 5 create date. Columns 3 and 4 are skipped.
                String id = cursor.getString(0);
                String category_name = cursor.getString(1);
                String category_code = cursor.getString(2);
                String createDate = cursor.getString(5);
                category.add(new GetCategoryData(id, category_name, createDate, category_code));

            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return category;
    }

    public ArrayList<GetAppMSG> getMSGDataForBackup() {
        ArrayList<GetAppMSG> list = new ArrayList<>();
        // Only messages marked read = 1 and not yet backed up are returned.
        String Query = "SELECT  * FROM AppMSG WHERE read = 1 AND isBackup = 0";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // Positional reads on AppMSG: columns 0 to 5, then 7. Column 6 is skipped, so
                // reordering the table's columns shifts these values.
                int id = cursor.getInt(0);
                String title = cursor.getString(1);
                String message = cursor.getString(2);
                String date = cursor.getString(3);
                int priority = cursor.getInt(4);
                int type = cursor.getInt(5);
                int msg_id = cursor.getInt(7);
                list.add(new GetAppMSG(id, title, message, date, priority, type, msg_id));
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return list;
    }

    public ArrayList<SubCategory> getAllSubCategoryListForBackup() {
        ArrayList<SubCategory> array_list = new ArrayList<>();
        String query = "SELECT * FROM sub_Category WHERE isBackup = 0";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String sub_category_name = cursor.getString(cursor.getColumnIndex("sub_category_name"));
                String category_name = cursor.getString(cursor.getColumnIndex("category_name"));
                String customizeTime = cursor.getString(cursor.getColumnIndex("customizeTime"));
                SubCategory subCategory = new SubCategory(id, sub_category_name, category_name);
                subCategory.setCreateDate(customizeTime);
                array_list.add(subCategory);
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return array_list;
    }

    public ArrayList<OrderDestination> getOrderDestinationForBackup() {
        ArrayList<OrderDestination> array_list = new ArrayList<>();
        // Named reads here, so this does not depend on OrderDestination's column order.
        String query = "SELECT * FROM OrderDestination WHERE isBackup = 0";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String code = cursor.getString(cursor.getColumnIndex("code"));
                String description = cursor.getString(cursor.getColumnIndex("description"));
                array_list.add(new OrderDestination(id, code, description));
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return array_list;
    }

    public ArrayList<GetTaxData> getTaxListForBackup() {
        ArrayList<GetTaxData> TaxList = new ArrayList<>();
        // This mixes positional reads (columns 0 to 3) with named reads, so the Tax table must
        // keep id, taxCode, taxName and taxValue as its first four columns.
        String query = "SELECT * FROM Tax where taxCode <> 'SELECT' AND isBackup = 0";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // moveToFirst already places the cursor on the first row. Rows are read only when that
        // row's first column is positive; otherwise the list comes back empty even if matching
        // rows exist. Rows whose taxCode is the literal SELECT are never returned.
        if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0) {
            cursor.moveToFirst();
            do {
                String id = cursor.getString(0);
                String taxCode = cursor.getString(1);
                String taxName = cursor.getString(2);
                String taxValue = cursor.getString(3);
                int vatReceipt = cursor.getInt(cursor.getColumnIndex("vat_receipt"));
                String vatRegistrationNo = cursor.getString(cursor.getColumnIndex("vat_registration_no"));
                String companyRegistrationNo = cursor.getString(cursor.getColumnIndex("company_registration_no"));
                int taxMode = cursor.getInt(cursor.getColumnIndex("tax_mode"));
                TaxList.add(new GetTaxData(id, taxCode, taxName, taxValue, vatReceipt, vatRegistrationNo, companyRegistrationNo, taxMode));
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return TaxList;
    }

    public ArrayList<GetActivationData> getActivationDataForBackup() {
        ArrayList<GetActivationData> Activation = new ArrayList<>();
        String query = "SELECT  * FROM Activation WHERE isBackup = 0";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // Positional reads on Activation: 0 id, 1 imei_number, 2 status.
                int id = cursor.getInt(0);
                String imei_number = cursor.getString(1);
                int status = cursor.getInt(2);
                Activation.add(new GetActivationData(id, imei_number, status));
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return Activation;
    }

    public String getArchiveData(String tableName) {
        String data = "";
        // group_concat over the whole table always yields exactly one row, so the count check
        // below always passes. If the table is empty or every recode_id is NULL, the column is
        // NULL and null is returned, not the empty string set above. For recode_id values 3, 7 and
        // 9 the result is "3,7,9", in no guaranteed order.
        String Query = "SELECT group_concat(recode_id, ',') AS ids FROM '" + tableName + "'";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(Query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            data = cursor.getString(cursor.getColumnIndex("ids"));
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return data;
    }

    public ArrayList<GetCustomers> getCustomerDataForUpload() {
        ArrayList<GetCustomers> customer = new ArrayList<>();
        // The filter keeps only customer_attach_to_shop = 0, so attachToShop on every returned
        // customer is 0.
        String Query = "SELECT  * FROM Customer WHERE isBackup = 0 AND customer_attach_to_shop = 0";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String id = cursor.getString(0);
                // Every column named here must exist in Customer. getColumnIndex gives -1 for a
                // missing name, and the read then fails.
                String customer_id = cursor.getString(cursor.getColumnIndex("customer_id"));
                String customer_name = cursor.getString(cursor.getColumnIndex("customer_name"));
                String customer_lname = cursor.getString(cursor.getColumnIndex("customer_lname"));
                String jobTitle = cursor.getString(cursor.getColumnIndex("jobTitle"));
                String phone = cursor.getString(cursor.getColumnIndex("phone"));
                String email = cursor.getString(cursor.getColumnIndex("email"));
                String company_name = cursor.getString(cursor.getColumnIndex("company_name"));
                String address = cursor.getString(cursor.getColumnIndex("address"));
                String city = cursor.getString(cursor.getColumnIndex("city"));
                String region = cursor.getString(cursor.getColumnIndex("region"));
                String postalcode = cursor.getString(cursor.getColumnIndex("postalcode"));
                String country = cursor.getString(cursor.getColumnIndex("country"));
                String notes = cursor.getString(cursor.getColumnIndex("notes"));
                String customer_type = cursor.getString(cursor.getColumnIndex("customer_type"));
                String loyalty_point = cursor.getString(cursor.getColumnIndex("loyalty_point"));
                // These log lines print each customer's loyalty values on every upload pass.
                Log.d("DataBase", "_getCustomerDataForUpload_ point:" + loyalty_point);
                String total_loyalty_point = cursor.getString(cursor.getColumnIndex("total_loyalty_point"));
                Log.d("DataBase", "_getCustomerDataForUpload_ totalPoint:" + total_loyalty_point);
                // A NULL outstanding amount reads as 0.0 here.
                Double customer_outstanding = cursor.getDouble(cursor.getColumnIndex("customer_outstanding"));
                int customer_loyalty_status = cursor.getInt(cursor.getColumnIndex("loyality_status"));
                String start = cursor.getString(cursor.getColumnIndex("start"));
                String end = cursor.getString(cursor.getColumnIndex("end"));
                String duration = cursor.getString(cursor.getColumnIndex("duration"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                String loyalty_program = cursor.getString(cursor.getColumnIndex("loyalty_program"));
                int qr_status = cursor.getInt(cursor.getColumnIndex("qr_status"));
                String credit_limit = cursor.getString(cursor.getColumnIndex("credit_limit"));
                // The variable names do not match their columns. credit_title holds
                // customer_business_name and credit_description holds customer_birthday. They are
                // assigned to the fields named after those columns.
                String credit_title = cursor.getString(cursor.getColumnIndex("customer_business_name"));
                String credit_description = cursor.getString(cursor.getColumnIndex("customer_birthday"));
                int customer_attach_to_shop = cursor.getInt(cursor.getColumnIndex("customer_attach_to_shop"));
                String customer_code = cursor.getString(cursor.getColumnIndex("customer_code"));
                String img = cursor.getString(cursor.getColumnIndex("img"));
                int is_credit_customer = cursor.getInt(cursor.getColumnIndex("is_credit_customer"));
                int is_validate_credit_limit = cursor.getInt(cursor.getColumnIndex("is_validate_credit_limit"));
                String vat_number = cursor.getString(cursor.getColumnIndex("vat_number"));
                String tin_number = cursor.getString(cursor.getColumnIndex("tin_number"));
                String brn_number = cursor.getString(cursor.getColumnIndex("brn_number"));
                String customer_id_type_code = cursor.getString(cursor.getColumnIndex("customer_id_type_code"));
                String customer_id_type_name = cursor.getString(cursor.getColumnIndex("customer_id_type_name"));
                String customer_id_number = cursor.getString(cursor.getColumnIndex("customer_id_number"));
                GetCustomers getCustomers = new GetCustomers(id, customer_id, customer_name, customer_lname, jobTitle,
                        phone, email, company_name, address, city, region, postalcode, country, notes, customer_type,
                        loyalty_point, total_loyalty_point, customer_outstanding, customer_loyalty_status, status,
                        loyalty_program, qr_status, customer_code);
                getCustomers.setDuration(duration);
                getCustomers.setStart(start);
                getCustomers.setEnd(end);
                getCustomers.creditLimit = credit_limit;
                getCustomers.customerBusinessName = credit_title;
                getCustomers.customerBirthday = credit_description;
                getCustomers.attachToShop = customer_attach_to_shop;
                getCustomers.setImageURL(img);
                getCustomers.setIsCreditCustomer(is_credit_customer);
                getCustomers.setIsValidateCreditLimit(is_validate_credit_limit);
                getCustomers.setVatNumber(vat_number);
                getCustomers.setTinNumber(tin_number);
                getCustomers.setBrnNumber(brn_number);
                getCustomers.setCustomerIdTypeCode(customer_id_type_code);
                getCustomers.setCustomerIdTypeName(customer_id_type_name);
                getCustomers.setCustomerIdNumber(customer_id_number);
                customer.add(getCustomers);
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return customer;
    }

    public ArrayList<GetSupplierData> getAllSuppliersForBackup() {
        ArrayList<GetSupplierData> array_list = new ArrayList<GetSupplierData>();
        String query = "SELECT * FROM Supplier WHERE isBackup = 0";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // Columns 0 to 6 are read by position and supplier_type by name, so the first
                // seven Supplier columns must stay in this order.
                String id = cursor.getString(0);
                String supplier_id = cursor.getString(1);
                String supplier_name = cursor.getString(2);
                String supplier_phone = cursor.getString(3);
                String supplier_address = cursor.getString(4);
                String supplier_email = cursor.getString(5);
                String supplier_notes = cursor.getString(6);
                String supplier_type = cursor.getString(cursor.getColumnIndex("supplier_type"));
                array_list.add(new GetSupplierData(id, supplier_id, supplier_name, supplier_phone, supplier_address, supplier_email, supplier_notes, supplier_type));
            }
            while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }

        return array_list;
    }

    /**
     * Returns every supplier, whatever its isBackup value.
     */
    public List<Supplier> getAllSuppliers2() {
        String query = "SELECT * FROM Supplier";
        return AddSupplierIfNoExist(query);
    }

    /**
     * This reads the row the cursor is on now. It does not move or close the cursor; the caller
     * does both.
     */
    public Supplier getSupplier(Cursor cursor){
        Supplier supplier = new Supplier();
        supplier.id = cursor.getString(cursor.getColumnIndex("id"));
        supplier.supplierID = cursor.getString(cursor.getColumnIndex("Supplier_id"));
        supplier.supplierName = cursor.getString(cursor.getColumnIndex("Supplier_name"));
        supplier.supplierPhone = cursor.getString(cursor.getColumnIndex("Supplier_phone"));
        supplier.supplierAddress = cursor.getString(cursor.getColumnIndex("Supplier_address"));
        supplier.supplierEmail = cursor.getString(cursor.getColumnIndex("Supplier_email"));
        supplier.supplierNote = cursor.getString(cursor.getColumnIndex("Supplier_notes"));
        supplier.supplierType = cursor.getString(cursor.getColumnIndex("supplier_type"));
        return supplier;

    }


    /**
     * This only runs the given query and maps each row with getSupplier. The query must return the
     * Supplier columns that getSupplier reads by name. An empty result gives an empty list.
     */
    public List<Supplier> AddSupplierIfNoExist(String Query) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        List<Supplier> suppliers = new ArrayList<>();
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Supplier supplier = getSupplier(cursor);
                suppliers.add(supplier);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return suppliers;
    }


}
