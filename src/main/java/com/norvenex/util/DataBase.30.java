package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.DeleteData;
import com.norvenex.adapter.Employe;
import com.norvenex.adapter.Recipe;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Each public method opens the database through DatabaseManager and closes it again before
 * returning, on every path. The cleanup helpers instead receive a handle that the caller opened.
 */
public class DataBase extends SQLiteOpenHelper {

    public void deleteOldKOTTempRecords(SQLiteDatabase db) {

        // Picks invoices whose InvoiceDate is on or before the cutoff from
        // Utility.getDateDaysFromToday(-3), that are backed up, and that are either completed or
        // deleted while on hold. DISTINCT is needed because one invoice has many KotTemp rows.
        String query = "SELECT DISTINCT MainInvoiceNumber FROM KotTemp WHERE InvoiceDate <= DATE('" + Utility.getDateDaysFromToday(-3) + "') AND isBackup = 1 AND (is_complete_invoice != 0 OR hold_invoice_delete_flag != 0)";
        Log.d("DataBase", "_deleteOldKOTTempRecords_ " + query);
        Cursor kotCursor = db.rawQuery(query, null);
        StringBuilder stringBuilder = new StringBuilder();
        // A do/while reads the row before it tests moveToNext, so an empty cursor is kept out
        // here. When nothing qualifies, no table is touched.
        if (kotCursor.getCount() > 0) {
            String s = "";
            kotCursor.moveToFirst();
            do {
                stringBuilder.append(s);
                // Each number is wrapped in single quotes and joined with commas, e.g. 'A1','A2',
                // so the result can go straight into an IN (...) list.
                stringBuilder.append("'" + kotCursor.getString(kotCursor.getColumnIndex("MainInvoiceNumber")) + "'");
                s = ",";
            } while (kotCursor.moveToNext());
            // The list is collected before this delete because the delete removes the rows it was
            // read from. The same quoted list then drives the child-table deletes below, so those
            // deletes only ever see invoices that were purged here.
            db.delete("KotTemp", " MainInvoiceNumber IN (" + stringBuilder + ")", null);
            deleteOtherTableData(db, stringBuilder.toString());
        }
        kotCursor.close();
    }

    public void deleteOldKOTDeletedRecords(SQLiteDatabase db) {

        // Deleted_kot_temp has the same age and backup cutoff as KotTemp, but it has no completion
        // or hold condition.
        String query = "SELECT DISTINCT MainInvoiceNumber FROM Deleted_kot_temp WHERE InvoiceDate <= DATE('" + Utility.getDateDaysFromToday(-3) + "') AND isBackup = 1";
        Log.d("DataBase", "_deleteOldKOTDeletedRecords_ " + query);
        Cursor kotCursor = db.rawQuery(query, null);
        StringBuilder stringBuilder = new StringBuilder();
        if (kotCursor.getCount() > 0) {
            String s = "";
            kotCursor.moveToFirst();
            do {
                stringBuilder.append(s);
                stringBuilder.append("'" + kotCursor.getString(kotCursor.getColumnIndex("MainInvoiceNumber")) + "'");
                s = ",";
            } while (kotCursor.moveToNext());
            db.delete("Deleted_kot_temp", " MainInvoiceNumber IN (" + stringBuilder + ")", null);
            deleteOtherDeletedTableData(db, stringBuilder.toString());
        }
        kotCursor.close();
    }

    /**
     * invoiceNumbers must already be a quoted, comma-separated list, as built by
     * deleteOldKOTTempRecords.
     */
    private void deleteOtherTableData(SQLiteDatabase db, String invoiceNumbers) {
        db.delete("InvoiceTax", " invoice_number IN (" + invoiceNumbers + ")", null);
        db.delete("CompositeItemSale", " mainInvoiceNumber IN (" + invoiceNumbers + ")", null);
        db.delete("SelectedComboItem", " inv_no IN (" + invoiceNumbers + ")", null);
        db.delete("InvoiceItemAddons", " MainInvoiceNumber IN (" + invoiceNumbers + ")", null);
        db.delete("InvoiceDiscount", " invoiceNumber IN (" + invoiceNumbers + ")", null);
        db.delete("kot_print_text", " InvoiceNumber IN (" + invoiceNumbers + ")", null);
        db.delete("receipt_print_text", " InvoiceNumber IN (" + invoiceNumbers + ")", null);
        // Unlike the other deletes, this one ignores invoiceNumbers and removes sync-status rows
        // purely by age. It still only runs when at least one KotTemp invoice qualified.
        db.delete("DataSyncStatus", "date_time <= datetime('now','-3 day')", null);
        db.delete("AlternativeCurrencyWiseSales", "invoice_no IN (" + invoiceNumbers + ")", null);
        db.delete("invoice_selected_reservations", "invoice_main_number IN (" + invoiceNumbers + ")", null);
    }

    private void deleteOtherDeletedTableData(SQLiteDatabase db, String invoiceNumbers) {
        db.delete("Deleted_tax", " invoice_number IN (" + invoiceNumbers + ")", null);
        db.delete("Deleted_discount", " invoiceNumber IN (" + invoiceNumbers + ")", null);
        db.delete("Deleted_addon", " MainInvoiceNumber IN (" + invoiceNumbers + ")", null);
    }

    private void deleteOldEcomData(SQLiteDatabase db) {
        // GROUP BY in each subquery acts like DISTINCT, giving one id per backed-up order no
        // matter how many status rows that order has.
        db.execSQL("DELETE FROM ECommerceKotTemp WHERE system_unique_id IN (SELECT system_unique_id FROM ECommerceOrderStatus WHERE isBackup = 1 GROUP BY system_unique_id)");
        db.execSQL("DELETE FROM ECommerceCompositeItemSale WHERE system_unique_id IN (SELECT system_unique_id FROM ECommerceOrderStatus WHERE isBackup = 1 GROUP BY system_unique_id)");
        db.execSQL("DELETE FROM ECommerceInvoiceAddonsItems WHERE system_unique_id IN (SELECT system_unique_id FROM ECommerceOrderStatus WHERE isBackup = 1 GROUP BY system_unique_id)");
        db.execSQL("DELETE FROM ECommerceInvoiceDiscount WHERE system_unique_id IN (SELECT system_unique_id FROM ECommerceOrderStatus WHERE isBackup = 1 GROUP BY system_unique_id)");
        db.execSQL("DELETE FROM ECommerceInvoicePayment WHERE system_unique_id IN (SELECT system_unique_id FROM ECommerceOrderStatus WHERE isBackup = 1 GROUP BY system_unique_id)");
        db.execSQL("DELETE FROM ECommerceInvoiceTax WHERE system_unique_id IN (SELECT system_unique_id FROM ECommerceOrderStatus WHERE isBackup = 1 GROUP BY system_unique_id)");
        // ECommerceOrderStatus must be cleared last. Every earlier subquery picks its ids from
        // this table's isBackup = 1 rows, so deleting it first would leave the other e-commerce
        // rows with no matching ids and they would never be removed.
        db.execSQL("DELETE FROM ECommerceOrderStatus WHERE system_unique_id IN (SELECT system_unique_id FROM ECommerceOrderStatus WHERE isBackup = 1 GROUP BY system_unique_id)");
    }

    private void deleteLOG(SQLiteDatabase db) {
        // The first 19 characters of date_time have the same "yyyy-MM-dd HH:mm:ss" shape that
        // datetime() returns, so this text comparison orders correctly. Any extra characters after
        // the seconds are left out of the comparison.
        db.delete("log", "substr(date_time, 1, 19) <= datetime('now','-3 days')", null);
    }

    public void adddefaultCustomer() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        String query = "SELECT id FROM Customer WHERE customer_id = 'COM1'";

        Cursor cursor = db.rawQuery(query, null);

        // The COM1 row is inserted only when it is absent, so calling this repeatedly never
        // creates duplicates.
        if (cursor.getCount() == 0) {
            String cus = "insert into Customer (customer_id,customer_name,jobTitle,phone,email,company_name,address,city,notes) values('COM1', 'N/A', '', 'xxxx-xxxxxxx','customer@mail.com','','','','This is a default profile');";
            db.execSQL(cus);
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public boolean insertEmploye(Employe employe) {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale. The time written is
        // local time.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String date = df.format(new Date());
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("emp_id", employe.getId());
        values.put("contact", employe.getContactNo());
        values.put("name", employe.getName());
        values.put("type", employe.getType());
        values.put("customizeTime", date);
        values.put("is_backup", employe.getIsBackup());

        // replace() is INSERT OR REPLACE, so a row that conflicts on a unique key is overwritten
        // rather than duplicated. It returns the new row id, or -1 on failure, which is why a
        // positive result means success.
        long result = db.replace("employe", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
        if (result > 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean insertEmployeType(String employeeType, int isBackup) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String date = df.format(new Date());
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("name", employeeType);
        values.put("customizeTime", date);
        values.put("is_backup", isBackup);
        long result = db.replace("employe_type", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
        if (result > 0) {
            return true;
        } else {
            return false;
        }

    }

    public ArrayList<Employe> getOtherStaffList() {
        ArrayList<Employe> employees = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT * FROM employe";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Employe employe = new Employe();
                employe.setId(cursor.getString(cursor.getColumnIndex("emp_id")));
                employe.setName(cursor.getString(cursor.getColumnIndex("name")));
                employe.setContactNo(cursor.getString(cursor.getColumnIndex("contact")));
                employe.setType(cursor.getString(cursor.getColumnIndex("type")));
                employees.add(employe);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return employees;
    }

    public ArrayList<Employe> getAllSearchEmployee(String value) {
        ArrayList<Employe> employees = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        // Single quotes are stripped because the text is placed inside quoted LIKE patterns. A %
        // or _ in the input still acts as a wildcard, and an empty value matches every employee.
        String txt = value.replace("'", "");
        String query = "SELECT * FROM employe " +
                "WHERE (emp_id LIKE '%" + txt + "%'" +
                " OR " +
                "name LIKE '%" + txt + "%'" +
                " OR " +
                "contact LIKE '%" + txt + "%')" +
                " ORDER BY LOWER(name) ASC";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Employe employe = new Employe();
                employe.setId(cursor.getString(cursor.getColumnIndex("emp_id")));
                employe.setName(cursor.getString(cursor.getColumnIndex("name")));
                employe.setContactNo(cursor.getString(cursor.getColumnIndex("contact")));
                employe.setType(cursor.getString(cursor.getColumnIndex("type")));
                employees.add(employe);
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return employees;
    }

    public void deleteEmploye(String id) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // sqlEscapeString quotes the value and doubles any embedded quote. String.valueOf turns a
        // null id into the text "null", which is then matched literally.
        db.delete("employe", "emp_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(id)), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void deleteSubCategory(String subCategory) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("sub_Category", "id=" + DatabaseUtils.sqlEscapeString(String.valueOf(subCategory)), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public ArrayList<String> getAllCategoryList(boolean all) {
        ArrayList<String> categoryArrayList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // The default category is left out of the query and added at most once, at the front, when
        // all is true. This means it never appears twice.
        String query = "SELECT * FROM Category WHERE UPPER(category_name) != '" + Constant.DEFAULT_CATEGORY.toUpperCase() + "' ORDER BY category_name";
        Cursor cursor = db.rawQuery(query, null);

        if (all)
            categoryArrayList.add(Constant.DEFAULT_CATEGORY);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // Index 1 depends on category_name being the second column of Category in SELECT
                // *. Reordering the table's columns changes what ends up in this list.
                categoryArrayList.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return categoryArrayList;
    }

    /**
     * This checks Product, not sub_Category. It returns true when any product uses this
     * sub-category and category pair.
     */
    public boolean checkSubCategoryCode(String subcategory, String category) {
        String query = "SELECT sub_category_name FROM Product WHERE sub_category_name=" + DatabaseUtils.sqlEscapeString(String.valueOf(subcategory)) + " AND category=" + DatabaseUtils.sqlEscapeString(String.valueOf(category));
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
            return true;
        } else {
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
            return false;
        }

    }

    public ArrayList<String> getAllSubCategoryByCategory(String category) {
        ArrayList<String> allSubCategory = new ArrayList<>();
        String query = "SELECT * FROM sub_Category WHERE category_name=" + DatabaseUtils.sqlEscapeString(category) + " ORDER BY LOWER(sub_category_name) ASC";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                allSubCategory.add(cursor.getString(cursor.getColumnIndex("sub_category_name")));
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return allSubCategory;
    }

    public ArrayList<String> getSubCategoryList(String category) {
        ArrayList<String> subCategoryArrayList = new ArrayList<>();
        // The join yields one row per matching product, so DISTINCT collapses the result to one
        // name per sub-category. Only sub-categories that have at least one active, non-ingredient
        // product are returned.
        String query = "SELECT DISTINCT SC.sub_category_name AS sub_category_name FROM sub_Category SC "
                + "INNER JOIN Product P ON SC.sub_category_name = P.sub_category_name AND SC.category_name="
                + DatabaseUtils.sqlEscapeString(category) + " AND P.status = 1 AND P.is_ingredient = 0 ORDER BY SC.sub_category_name ASC";

        System.out.println("__getSubCategoryList__ " + query);

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                subCategoryArrayList.add(cursor.getString(cursor.getColumnIndex("sub_category_name")));
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();

        }
        return subCategoryArrayList;
    }

    public int getProductCount() {
        int count = 10000;
        // Only codes that cast to an integer above 10000 count. Example: codes 10005 and 10012
        // give 10013. Codes of 10000 or less, and non-numeric codes, are ignored.
        String query = "select (MAX(CAST(product_code AS INT))) AS Next_Code from Product where CAST(product_code AS INT)>10000 ";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor c = db.rawQuery(query, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            count = c.getInt(c.getColumnIndex("Next_Code"));
        }
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return (count + 1);
    }

    public DeleteData getDemoRecordsForClear() {
        DeleteData deleteData = new DeleteData();
        // Each value is wrapped in single quotes before GROUP_CONCAT, so the fields come out as
        // 'P1','P2' lists ready for IN clauses. Because of the LEFT JOIN, a demo product with no
        // invoice still contributes its code and category. Its NULL invoice number concatenates to
        // NULL, and GROUP_CONCAT skips NULLs.
        String query = "SELECT GROUP_CONCAT(DISTINCT product_code) AS codes, GROUP_CONCAT(DISTINCT category) " +
                "AS category, GROUP_CONCAT(DISTINCT MainInvoiceNumber) AS invoices " +
                "FROM (SELECT \"'\"||P.product_code||\"'\" AS product_code," +
                "\"'\"||P.category||\"'\" AS category," +
                "\"'\"||I.MainInvoiceNumber||\"'\" AS MainInvoiceNumber FROM Product AS P " +
                "LEFT JOIN Invoice AS I ON(P.product_code = I.itemcode)  WHERE P.is_demo =1 group by I.MainInvoiceNumber,P.product_code)";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // An aggregate with no GROUP BY always returns one row. When there are no demo products,
        // all three fields therefore read as NULL.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            deleteData.value1 = cursor.getString(cursor.getColumnIndex("codes"));
            deleteData.value2 = cursor.getString(cursor.getColumnIndex("invoices"));
            deleteData.type = cursor.getString(cursor.getColumnIndex("category"));
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return deleteData;
    }

    public String getAdvanceInvoiceForDemoClear() {
        String type = "";
        // When no demo product exists, the query returns no rows and "" is returned.
        String query = "SELECT GROUP_CONCAT(DISTINCT I.TempInvoiceNumber) AS invoices " +
                " FROM Product AS P " +
                "LEFT JOIN AdvanceInvoice AS I ON(P.product_code = I.itemcode)  WHERE P.is_demo =1 group by I.TempInvoiceNumber";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            type = cursor.getString(cursor.getColumnIndex("invoices"));
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return type;
    }

    public double getProductDefaultCost(String pid) {
        double cost = 0.00;

        String query = "SELECT default_cost,stock_control FROM Product WHERE product_code =" + DatabaseUtils.sqlEscapeString(pid);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        Log.d("DataBase", "_getProductDefaultCost_ pid:" + pid);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int stockControl = cursor.getInt(cursor.getColumnIndex("stock_control"));
            // Products without stock control use their fixed default_cost. Stock-controlled
            // products use the ShopStock average_cost instead. The cost stays 0.00 when the
            // product or its stock row is missing.
            if (stockControl == 0) {
                cost = cursor.getDouble(cursor.getColumnIndex("default_cost"));
                Log.d("DataBase", "_getProductDefaultCost_ cost1:" + cost);
            } else {

                String stockq = "SELECT average_cost FROM ShopStock WHERE product_code =" + DatabaseUtils.sqlEscapeString(pid);
                // This second query runs on the same open handle before the first cursor is
                // closed.
                Cursor stockCursor = db.rawQuery(stockq, null);

                if (stockCursor.getCount() > 0) {
                    stockCursor.moveToFirst();
                    cost = stockCursor.getDouble(stockCursor.getColumnIndex("average_cost"));

                    Log.d("DataBase", "_getProductDefaultCost_ cost2:" + cost);
                }
                stockCursor.close();
            }
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return cost;
    }

    public boolean insertRecipeItem(String itemCode, String itemName, String qty, String date_time, int isBackup) {

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("item_id", itemCode);
        values.put("item_name", itemName);
        // The quantity text is stored in the mesurement column.
        values.put("mesurement", qty);
        values.put("date_time", date_time);
        values.put("isBackup", isBackup);

        long result = db.replace("recipe_item", null, values);
        Log.d("Recepe", "BDase recipe_item ");

        DatabaseManager.getInstance(this).closeDatabase();

        if (result > 0) {
            return true;
        } else {
            return false;
        }
    }

    public void deleteRecipeItem(String id) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("recipe_item", "item_id=" + DatabaseUtils.sqlEscapeString(id), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public ArrayList<Recipe> getRecipeForUpload() {
        ArrayList<Recipe> recipeArrayList = new ArrayList<>();
        // Rows with isBackup = 0 are the ones not yet uploaded.
        String query = "SELECT * FROM recipe WHERE isBackup = 0";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Recipe recipe = new Recipe();
                recipe.setId(cursor.getInt(cursor.getColumnIndex("id")));
                recipe.setQty(cursor.getDouble(cursor.getColumnIndex("qty")));
                recipe.setProductId(cursor.getString(cursor.getColumnIndex("product_id")));
                recipe.setItemId(cursor.getString(cursor.getColumnIndex("item_id")));
                recipe.setCreateTime("date_time");
                recipeArrayList.add(recipe);
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }

        return recipeArrayList;
    }

    public ArrayList<Recipe> getRecipeItemForUpload() {
        ArrayList<Recipe> recipeArrayList = new ArrayList<>();
        String query = "SELECT * FROM recipe_item WHERE isBackup = 0";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String item_id = cursor.getString(cursor.getColumnIndex("item_id"));
                String item_name = cursor.getString(cursor.getColumnIndex("item_name"));
                String mesurement = cursor.getString(cursor.getColumnIndex("mesurement"));
                String date_time = cursor.getString(cursor.getColumnIndex("date_time"));
                recipeArrayList.add(new Recipe(id, item_id, item_name, mesurement, date_time));
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }

        return recipeArrayList;
    }

    /**
     * Looks in recipe, so true means the item is used by at least one recipe. checkRecipeItemCode
     * below looks in recipe_item instead.
     */
    public boolean checkRecipeItem(String id) {
        String query = "SELECT * FROM recipe WHERE item_id=" + DatabaseUtils.sqlEscapeString(id);

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
            return true;
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
            return false;
        }
    }

    public boolean checkRecipeItemCode(String id) {
        String query = "SELECT * FROM recipe_item WHERE item_id=" + DatabaseUtils.sqlEscapeString(id);

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
            return true;
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
            return false;
        }
    }

    public ArrayList<Recipe> getAllRcipes(String pid) {
        ArrayList<Recipe> recipeArrayList = new ArrayList<>();
        String query = "SELECT * FROM recipe WHERE product_id=" + DatabaseUtils.sqlEscapeString(pid);

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Recipe recipe = new Recipe();
                recipe.setId(cursor.getInt(cursor.getColumnIndex("id")));
                recipe.setQty(cursor.getDouble(cursor.getColumnIndex("qty")));
                recipe.setProductId(cursor.getString(cursor.getColumnIndex("product_id")));
                recipe.setItemId(cursor.getString(cursor.getColumnIndex("item_id")));
                recipeArrayList.add(recipe);
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();

        }
        return recipeArrayList;
    }
}
