package com.norvenex.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.MenuList;
import com.norvenex.adapter.product.ProductTax;
import com.norvenex.adapter.product.ProductTaxAdapterModel;
import com.norvenex.models.Feature;
import com.norvenex.models.ItemTax;
import com.norvenex.models.KOTGroup;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataBase extends SQLiteOpenHelper {
    private Context context;

    public long addExternalPrinter(ExternalPrinterAdapter printerAdapter, String create_user) {
        Log.i("DataBase", "saving external printer");
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("display_name", printerAdapter.printerDisplayName);
        values.put("printer_device", printerAdapter.deviceAddress);
        values.put("drawer_command", printerAdapter.drawerCommands);
        values.put("printer_type", printerAdapter.printerConnectionMethod);
        // Every save resets isBackup to 0.
        values.put("isBackup", 0);
        values.put("paper_size", printerAdapter.paperSize);
        values.put("advanced_paper_size", PrinterCommonMethods.getAdvancedPaperSize(printerAdapter));
        values.put("text_graphic", printerAdapter.textOrGraphic);
        values.put("printing_technology", printerAdapter.printingMethod);
        values.put("data_sending_method", printerAdapter.stringArrayPrint);
        values.put("char_set", printerAdapter.charSet);
        values.put("char_set_position", printerAdapter.charSetPosition);
        values.put("text_size", printerAdapter.textSize);
        values.put("device_type", printerAdapter.deviceType);
        values.put("print_receipts", printerAdapter.printReceipts);
        values.put("print_orders", printerAdapter.printOrders);
        values.put("kot_style_printer", printerAdapter.isStyledKOTEnable);
        values.put("receipt_style_header", printerAdapter.isStyledHeaderReceiptEnable);
        values.put("cash_drawer", printerAdapter.isCashDrawerEnable);
        values.put("feed", printerAdapter.feed);
        values.put("auto_print", printerAdapter.autoPrint);
        values.put("item_wise_kot_receipt", printerAdapter.itemWiseKotReceipt);
        values.put("printerID",printerAdapter.printerUniqueID);
        // device_id is written only when non-empty. On an update, the stored device_id is then
        // kept rather than cleared.
        if (printerAdapter.deviceId != null && !printerAdapter.deviceId.isEmpty()) {
            values.put("device_id", printerAdapter.deviceId);
        }
        values.put("create_user", create_user);
        long status = 0;
        // With a positive id, the row with that id is updated and the count of changed rows is
        // returned. Otherwise a new row is inserted and its rowid is returned, or -1 on failure.
        // CONFLICT_REPLACE first deletes any row that clashes on a unique key.
        if (printerAdapter.id > 0) {
            status = db.update("ExternalPrinter", values, "id ='" + printerAdapter.id + "'", null);
        } else {
            status = db.insertWithOnConflict("ExternalPrinter", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        DatabaseManager.getInstance(this).closeDatabase();
        return status;
    }

    /**
     * This runs on the caller's open database and does not open or close it through
     * DatabaseManager. Each Kot_target with status 1 becomes one ExternalPrinter row, one
     * KOT_group reusing the target's id and name, and one KOT_group_device row linking the two.
     */
    public void migrateKotDisplays(SQLiteDatabase db) {
        String sql = "SELECT * FROM Kot_target WHERE status=1";
        Cursor kotTargetCursor = db.rawQuery(sql, null);
        if (kotTargetCursor.getCount() > 0) {
            kotTargetCursor.moveToFirst();
            do {
                ContentValues values = new ContentValues();
                // type 1 wins and marks a printer. Otherwise printer_type 1 marks a Wi-Fi display.
                // Any other combination leaves device_type unset.
                if (kotTargetCursor.getInt(kotTargetCursor.getColumnIndex("type")) == 1) {
                    values.put("device_type", Constant.PRINTER);
                } else if (kotTargetCursor.getInt(kotTargetCursor.getColumnIndex("printer_type")) == 1) {
                    values.put("device_type", Constant.WIFI_DISPLAY);
                }

                values.put("display_name", kotTargetCursor.getString(kotTargetCursor.getColumnIndex("name")));

                if (kotTargetCursor.getInt(kotTargetCursor.getColumnIndex("printer_type")) == 1) {
                    values.put("printer_device", kotTargetCursor.getString(kotTargetCursor.getColumnIndex("printer_ip")));
                    values.put("printer_type", "Network");
                } else if (kotTargetCursor.getInt(kotTargetCursor.getColumnIndex("printer_type")) == 2) {
                    values.put("printer_device", kotTargetCursor.getString(kotTargetCursor.getColumnIndex("printer_ip")));
                    values.put("printer_type", "Wi-Fi");
                } else if (kotTargetCursor.getInt(kotTargetCursor.getColumnIndex("printer_type")) == 3) {
                    values.put("device_id", kotTargetCursor.getString(kotTargetCursor.getColumnIndex("device_id")));
                    values.put("printer_type", "USB");
                } else if (kotTargetCursor.getInt(kotTargetCursor.getColumnIndex("printer_type")) == 4) {
                    String btMacAdd = kotTargetCursor.getString(kotTargetCursor.getColumnIndex("printer_ip"));
                    if (btMacAdd.length() == 17) {
                        values.put("printer_device", btMacAdd);
                    } else if (btMacAdd.length() > 17) {
                        values.put("printer_device", btMacAdd.substring(btMacAdd.length() - 17));
                    }
                    values.put("printer_device", kotTargetCursor.getString(kotTargetCursor.getColumnIndex("printer_ip")));
                    values.put("printer_type", "Bluetooth");
                }

                String defaultPaperSize = kotTargetCursor.getString(kotTargetCursor.getColumnIndex("paper_size"));
                values.put("paper_size", defaultPaperSize);

                // Migrated targets print orders only, never receipts.
                values.put("print_receipts", 0);
                values.put("print_orders", 1);

                values.put("kot_target_id", kotTargetCursor.getString(kotTargetCursor.getColumnIndex("id")));

                // The new rowid, or -1 if the insert failed, becomes the device_id of the group
                // link below.
                long printerID = db.insert("ExternalPrinter", null, values);

                ContentValues values1 = new ContentValues();
                values1.put("KOT_group_id", kotTargetCursor.getString(kotTargetCursor.getColumnIndex("id")));
                values1.put("KOT_group_name", kotTargetCursor.getString(kotTargetCursor.getColumnIndex("name")));
                values1.put("status", 1);

                db.insert("KOT_group", null, values1);

                ContentValues values2 = new ContentValues();
                values2.put("KOT_group_id", kotTargetCursor.getString(kotTargetCursor.getColumnIndex("id")));
                values2.put("device_id", printerID);
                values2.put("isBackup", 0);
                values2.put("status", 1);

                // replace deletes any row that clashes on a unique key before inserting, so a
                // clash does not abort the migration.
                db.replace("KOT_group_device", null, values2);

            } while (kotTargetCursor.moveToNext());

        }
        kotTargetCursor.close();
    }

    /**
     * This is an upsert keyed on kot_target_id: rows with that id are updated, otherwise one row
     * is inserted. printer_type is set only for WIFI_DISPLAY, so an update of another type keeps
     * the stored printer_type.
     */
    public void addKOTDisplay(String kotTargetId, String displayName, String displayDeviceAdd, int KOTDeviceTypeId) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("display_name", displayName);
        values.put("printer_device", displayDeviceAdd);
        if (KOTDeviceTypeId == Constant.WIFI_DISPLAY) {
            values.put("printer_type", "Wi-Fi");
        }
        values.put("isBackup", 0);
        values.put("device_type", KOTDeviceTypeId);
        values.put("print_receipts", 0);
        values.put("print_orders", 1);

        String sql = "SELECT * FROM ExternalPrinter WHERE kot_target_id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{kotTargetId});
        if (cursor.getCount() > 0) {
            db.update("ExternalPrinter", values, "kot_target_id = ?", new String[]{kotTargetId});
        } else {
            // kot_target_id is needed only on insert, because the update's where clause already
            // matches it.
            values.put("kot_target_id", kotTargetId);
            db.insert("ExternalPrinter", null, values);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateKOTDisplayLastKnownIp(String ip, ExternalPrinterAdapter printerAdapter) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("printer_device", ip);
        db.update("ExternalPrinter", values, "id ='" + printerAdapter.id + "'", null);
    }

    /**
     * Returns "" when no row has this id. The value is whatever printer_device holds, so it can be
     * null.
     */
    public String getKOTDisplayLastKnownIp(ExternalPrinterAdapter printerAdapter) {
        String lastKnownIp = "";
        String query = "SELECT printer_device FROM ExternalPrinter WHERE id = " + printerAdapter.id;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                lastKnownIp = cursor.getString(cursor.getColumnIndex("printer_device"));
            }
            cursor.close();
        }
        DatabaseManager.getInstance(this).closeDatabase();

        return lastKnownIp;
    }

    /**
     * The cursor must contain id, KOT_group_id, device_id and status columns, as in
     * KOT_group_device.
     */
    private KOTGroup getKOTGroupDeviceObjectSimple(Cursor cursor) {
        KOTGroup kotGroup = new KOTGroup();

        kotGroup.id = cursor.getString(cursor.getColumnIndex("id"));
        kotGroup.groupId = cursor.getString(cursor.getColumnIndex("KOT_group_id"));
        kotGroup.deviceId = cursor.getString(cursor.getColumnIndex("device_id"));
        kotGroup.status = cursor.getInt(cursor.getColumnIndex("status"));

        return kotGroup;
    }

    /**
     * One row is written per listed group, with unselected groups stored as status 0. Groups
     * already linked to the device but missing from the list are left in place;
     * updateKotGroupPrinter removes those.
     */
    public void addKOtGroupPrinter(List<KOTGroup> kotGroupList, String deviceID) {
        Log.i("DataBase", "saving kot groups assosiated with the printer");
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        for (KOTGroup kotGroup : kotGroupList) {
            ContentValues values = new ContentValues();
            values.put("KOT_group_id", kotGroup.groupId);
            values.put("device_id", deviceID);
            values.put("status", kotGroup.isSelect ? 1 : 0);
            db.replace("KOT_group_device", null, values);
        }
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Makes the device's KOT_group_device rows match the list. For example, stored groups {A, B}
     * and list {B, C} delete A, then write B and C.
     */
    public void updateKotGroupPrinter(List<KOTGroup> kotGroupList, String deviceID) {
        Log.i("DataBase", "Updating KOT groups associated with the printer");

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        // Retrieve existing KOT group IDs for the given device ID from the database
        Set<String> existingGroupIds = new HashSet<>();
        Cursor cursor = db.rawQuery("SELECT KOT_group_id FROM KOT_group_device WHERE device_id = ?", new String[]{deviceID});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String groupId = cursor.getString(0);
                existingGroupIds.add(groupId);
            }
            cursor.close();
        }

        // Create a set of new KOT group IDs from the provided kotGroupList
        Set<String> newGroupIds = new HashSet<>();
        for (KOTGroup kotGroup : kotGroupList) {
            newGroupIds.add(kotGroup.groupId);
        }

        // Remove rows with KOT group IDs that exist in the database but not in the list
        for (String groupId : existingGroupIds) {
            if (!newGroupIds.contains(groupId)) {
                db.delete("KOT_group_device", "KOT_group_id = ? AND device_id = ?", new String[]{groupId, deviceID});
            }
        }

        // Insert or update the KOT groups
        for (KOTGroup kotGroup : kotGroupList) {
            ContentValues values = new ContentValues();
            values.put("KOT_group_id", kotGroup.groupId);
            values.put("device_id", deviceID);
            values.put("status", kotGroup.isSelect ? 1 : 0);
            // Unselected groups stay linked with status 0 instead of being deleted.
            db.replace("KOT_group_device", null, values);
        }

        // Close the database
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public boolean isInvoiceBucketEmpty() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String checkInvoiceTemp = "Select * from InvoiceTemp";
        Cursor c = db.rawQuery(checkInvoiceTemp, null);
        // True only when InvoiceTemp has no rows.
        boolean isEmpty = c.getCount() <= 0;
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isEmpty;
    }

    public void deleteMultipleProductTax(String productCode) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // The code is quoted and escaped with sqlEscapeString, so a quote inside a product code
        // does not end the literal.
        db.delete("ProductTax", "product_code=" + DatabaseUtils.sqlEscapeString(productCode), null);
    }

    public void deleteProductTax(String taxCode, String proCode) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("ProductTax", "Product_tax_code=" + DatabaseUtils.sqlEscapeString(taxCode)
                + " AND product_code=" + DatabaseUtils.sqlEscapeString(proCode), null);
    }

    public List<ProductTaxAdapterModel> getTaxProductTaxes() {
        // The LEFT JOIN keeps taxes that no product uses; for those rows every P column is null.
        // The filters drop tax_mode 3, taxes whose status is not 0, and the 'N/A' tax.
        String selectTax = "SELECT T.*,P.* FROM Tax T LEFT JOIN ProductTax P ON T.taxCode = " +
                "P.Product_tax_code WHERE T.tax_mode != 3 AND T.status = 0 AND tax_name != 'N/A'";
        return getProductTaxesSimple(selectTax);
    }

    private List<ProductTaxAdapterModel> getProductTaxesSimple(String selectTax) {
        List<ProductTaxAdapterModel> taxList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor c = db.rawQuery(selectTax, null);
        Map<String, ProductTaxAdapterModel> proMap = new HashMap<>();
        // The rows are only read when getFeature(Feature.featureTaxAndCharges) is true. Otherwise
        // the list comes back empty even if the Tax table has rows.
        if (c.getCount() > 0 && getFeature(Feature.featureTaxAndCharges)) {
            c.moveToFirst();
            do {
                // Rows are grouped by taxCode, so each tax appears once in first-seen order. Every
                // joined ProductTax row is added to that tax. For example, tax T1 linked to
                // products P1 and P2 gives two join rows but one model, holding two ProductTax
                // entries and the codes [P1, P2].
                String mapKey = c.getString(c.getColumnIndex("taxCode"));
                ProductTaxAdapterModel model = proMap.get(mapKey);
                if (model == null) {
                    model = new ProductTaxAdapterModel();
                    model.setItemTax(getItemTax(c));
                    proMap.put(mapKey, model);
                    taxList.add(model);
                }
                // A tax without a linked product has no ProductTax row in the join
                if (!c.isNull(c.getColumnIndex("id"))) {
                    List<ProductTax> proCodeTax = model.getProductTax();
                    proCodeTax.add(getProductTax(c));
                    model.setProductTax(proCodeTax);

                    List<String> prodIds = model.getProductTaxCodeList();
                    prodIds.add(getProductTaxProductCode(c));
                    model.setProductTaxCodeList(prodIds);
                }
            } while (c.moveToNext());
        }
        c.close();
        return taxList;
    }

    private ProductTax getProductTax(Cursor c) {
        ProductTax productTax = new ProductTax();
        productTax.setId(c.getInt(c.getColumnIndex("id")));
        productTax.setProductCode(c.getString(c.getColumnIndex("product_code")));
        productTax.setTaxCode(c.getString(c.getColumnIndex("Product_tax_code")));
        productTax.setIsBackup(c.getInt(c.getColumnIndex("isBackup")));

        return productTax;
    }

    private ItemTax getItemTax(Cursor c) {
        ItemTax taxItem = new ItemTax();
        taxItem.setTaxCode(c.getString(c.getColumnIndex("taxCode")));
        taxItem.setTaxName(c.getString(c.getColumnIndex("tax_name")));
        taxItem.setTaxValue(c.getString(c.getColumnIndex("taxValue")));
        taxItem.setIsEnable(c.getInt(c.getColumnIndex("status")));
        taxItem.setIsVat(c.getInt(c.getColumnIndex("vat_receipt")));
        taxItem.setVatRegistrationNumber(c.getString(c.getColumnIndex("vat_registration_no")));
        taxItem.setCompanyRegistrationNumber(c.getString(c.getColumnIndex("company_registration_no")));
        taxItem.setTaxMode(c.getInt(c.getColumnIndex("tax_mode")));
        taxItem.setTaxValueType(c.getString(c.getColumnIndex("tax_value_type")));
        taxItem.setTaxApplyTime(c.getInt(c.getColumnIndex("tax_after_add_other_tax")));
        taxItem.setIsChargeORTax(c.getInt(c.getColumnIndex("is_charge")));
        taxItem.setApplyAutomaticallyProducts(c.getInt(c.getColumnIndex("apply_automatically_products")));
        taxItem.setIsBackup(c.getInt(c.getColumnIndex("isBackup")));
        return taxItem;
    }

    private String getProductTaxProductCode(Cursor c) {
        return c.getString(c.getColumnIndex("product_code"));
    }

    /**
     * Every existing tax link of the product is deleted before the new ones are inserted. An empty
     * list therefore leaves the product with no ProductTax rows.
     */
    public void replaceProductTax(String productCode, List<String> selectedTaxIds) {
        String sql = "INSERT INTO ProductTax (product_code, Product_tax_code) VALUES (?, ?)";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        db.delete("ProductTax", "product_code = ?", new String[]{productCode});

        // The statement is compiled once and rebound for each tax code.
        SQLiteStatement statement = db.compileStatement(sql);

        for (String taxCode : selectedTaxIds) {
            statement.clearBindings();
            statement.bindString(1, productCode);
            statement.bindString(2, taxCode);
            statement.executeInsert();
        }
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public List<String> getTaxCodeListByProductTax(String prodId) {
        List<String> proTaxList = new ArrayList<>();
        String selectTax = "SELECT Product_tax_code FROM ProductTax WHERE product_code =" + DatabaseUtils.sqlEscapeString(prodId);

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor c = db.rawQuery(selectTax, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                proTaxList.add(c.getString(c.getColumnIndex("Product_tax_code")));
            } while (c.moveToNext());
        }

        return proTaxList;
    }

    /**
     * Uses the same filters as getTaxProductTaxes and also requires apply_automatically_products =
     * 1.
     */
    public List<String> getTaxCodeListByTax() {
        List<String> taxCodeList = new ArrayList<>();
        String selectTax = "SELECT taxCode FROM Tax WHERE apply_automatically_products" +
                " = 1 AND tax_mode != 3 AND status = 0" +
                " AND tax_name != 'N/A'";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor c = db.rawQuery(selectTax, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                taxCodeList.add(c.getString(c.getColumnIndex("taxCode")));
            } while (c.moveToNext());
        }

        return taxCodeList;
    }

    public void updateDeletePayment(SQLiteDatabase db) {
        // group_concat is an aggregate, so this query always returns exactly one row. With no
        // deleted invoices, id is null and the update below becomes IN(null), which matches
        // nothing. Otherwise it is a comma list, e.g. "12,15" gives IN(12,15).
        String sql = "SELECT group_concat(DISTINCT MainInvoiceNumber) AS id FROM Invoice WHERE flag_delete = 1";
        Cursor cur = db.rawQuery(sql, null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            sql = "UPDATE PaymentMethod SET isBackup= 0" +
                    " WHERE InvoiceNumber IN(" + cur.getString(cur.getColumnIndex("id")) + ")";
            db.execSQL(sql);
        }
        cur.close();
    }

    /**
     * Seeds the Cashier role with one user_module row per key in the map. CONFLICT_REPLACE lets a
     * rerun overwrite rows that clash instead of failing. HashMap iteration order is not fixed,
     * which only changes the insert order.
     */
    public void createDefaultUserRole(SQLiteDatabase db) {
        Map<String, Integer> roles = new HashMap<>();
        roles.put("1101", 2);
        roles.put("2011", 1);
        roles.put("1030", 2);
        roles.put("1035", 1);
        roles.put("1043", 2);
        roles.put("1059", 2);
        roles.put("2050", 2);
        List<String> keys = new ArrayList<>(roles.keySet());
        // One ContentValues is reused, which is fine because every key is put again on each pass.
        ContentValues values = new ContentValues();
        for (int i = 0; i < keys.size(); i++) {
            values.put("role", "Cashier");
            values.put("main_module", keys.get(i));
            values.put("value", roles.get(keys.get(i)));
            values.put("isBackup", 1);
            db.insertWithOnConflict("user_module", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Turns MenuItem.menu_name from display text into resource key names. A row is matched by the
     * key's text in the current locale, so rows saved under another locale's text stay unchanged.
     */
    public void updateMenuList(SQLiteDatabase db) {
        List<MenuList> newList = new ArrayList<>();
        newList.add(new MenuList("Sales", "other_charges_si", 2));
        newList.add(new MenuList("Sales", "pro_credit_note_cash_refund_si", 2));
        newList.add(new MenuList("Sales", "sales_cancel_creditnote", 2));
        newList.add(new MenuList("Sales", "more_option", 2));
        newList.add(new MenuList("Sales", "sales_past_invoices", 2));
        newList.add(new MenuList("Sales", "payment_method", 2));
        newList.add(new MenuList("Sales", "title_cash_si", 0));
        newList.add(new MenuList("Sales", "kot_note_si", 0));
        newList.add(new MenuList("Sales", "customer_credit_setl_si", 0));
        newList.add(new MenuList("Sales", "manage_table_si", 0));
        newList.add(new MenuList("Sales", "currency_in_bill_si", 0));
        newList.add(new MenuList("Sales", "manage_employee_si", 0));
        newList.add(new MenuList("Sales", "print_inv_order_type_si", 0));
        newList.add(new MenuList("Sales", "cancel_credit_setl_si", 0));

        newList.add(new MenuList("Product", "creat_products", 2));
        newList.add(new MenuList("Product", "category_view_si", 2));
        newList.add(new MenuList("Product", "more_option", 2));
        newList.add(new MenuList("Product", "addons_info_si", 0));
        newList.add(new MenuList("Product", "rm_title_si", 0));
        newList.add(new MenuList("Product", "manage_tax_si", 0));
        newList.add(new MenuList("Product", "grn_print_si", 0));
        newList.add(new MenuList("Product", "adjustment_grn_si", 0));
        newList.add(new MenuList("Product", "delete_past_grn_si", 0));
        newList.add(new MenuList("Product", "view_stock_si", 0));
        newList.add(new MenuList("Product", "grn_wise_stock_si", 0));
        newList.add(new MenuList("Product", "return_stock_si", 0));
        newList.add(new MenuList("Product", "return_view_si", 0));
        newList.add(new MenuList("Product", "stock_transfer_si", 0));
        newList.add(new MenuList("Product", "cancel_past_st_transfer_si", 0));
        newList.add(new MenuList("Product", "sup_title", 0));
        newList.add(new MenuList("Product", "unit_measurement_si", 0));

        newList.add(new MenuList("Reports", "past_invoices_si", 2));
        newList.add(new MenuList("Reports", "item_sales_si", 2));
        newList.add(new MenuList("Reports", "daily_sales_si", 2));
        newList.add(new MenuList("Reports", "category_report", 2));
        newList.add(new MenuList("Reports", "cashier_daily_sales_si", 2));
        newList.add(new MenuList("Reports", "cash_return_si", 2));
        newList.add(new MenuList("Reports", "report_cr_si", 2));
        newList.add(new MenuList("Reports", "more_option_report", 2));
        newList.add(new MenuList("Reports", "past_invoices_delete_si", 0));
        newList.add(new MenuList("Reports", "past_grn_si", 0));
        newList.add(new MenuList("Reports", "check_daily_stock_movement_si", 0));
        newList.add(new MenuList("Reports", "return_report_si", 0));
        newList.add(new MenuList("Reports", "stock_movement_si", 0));
        newList.add(new MenuList("Reports", "past_st_si", 0));
        newList.add(new MenuList("Reports", "report_credit_settlement", 0));
        newList.add(new MenuList("Reports", "report_day_end_si", 0));
        newList.add(new MenuList("Reports", "report_cash_si", 0));
        newList.add(new MenuList("Reports", "report_kot", 0));
        newList.add(new MenuList("Reports", "pro_table_sales_si", 0));
        newList.add(new MenuList("Reports", "supplier_report_si", 0));
        newList.add(new MenuList("Reports", "report_user_acces", 0));

        // Replace the localized menu names stored in MenuItem with their resource keys
        try {
            for (int i = 0; i < newList.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("menu_name", newList.get(i).getMenuName());
                // Any exception, for example from a failed resource lookup, ends the loop
                // silently. Updates already applied stay, and the remaining entries are skipped.
                String menuName = context.getResources().getString(Utility.getStringResourceByName(newList.get(i).getMenuName(), context));
                String where = "menu_name = ?";
                db.update("MenuItem", values, where, new String[]{menuName});
            }
        }catch (Exception ignored){

        }
    }
}
