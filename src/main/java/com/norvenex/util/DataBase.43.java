package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.Pool;
import com.norvenex.adapter.PoolItem;
import com.norvenex.fragments.modelClass.ManageQueue;
import com.norvenex.models.CustomerOrderNumber;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DataBase extends SQLiteOpenHelper {


    public List<ManageQueue> getQueueList(int status) {

        List<ManageQueue> queueList = new ArrayList<ManageQueue>();

        String query = "SELECT * FROM QueueManagement WHERE status= " + status + " ORDER BY orderId DESC  ";

        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                int orderId = cursor.getInt(cursor.getColumnIndex("orderId"));
                String invoiceNo = cursor.getString(cursor.getColumnIndex("invoiceNo"));
                int qStatus = cursor.getInt(cursor.getColumnIndex("status"));
                int qId = cursor.getInt(cursor.getColumnIndex("queueId"));
                String date = cursor.getString(cursor.getColumnIndex("date"));
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                queueList.add(new ManageQueue(id, orderId, invoiceNo, qId, date, qStatus));

            } while (cursor.moveToNext());
        }

        cursor.close();

        DatabaseManager.getInstance(this).closeDatabase();

        return queueList;
    }

    public ManageQueue getQueueData(String invoiceNo) {

        ManageQueue queueData = null;

        String query = "SELECT * FROM QueueManagement WHERE invoiceNo= ?";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(invoiceNo)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int orderId = cursor.getInt(cursor.getColumnIndex("orderId"));
            int qStatus = cursor.getInt(cursor.getColumnIndex("status"));
            int qId = cursor.getInt(cursor.getColumnIndex("queueId"));
            String date = cursor.getString(cursor.getColumnIndex("date"));
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            queueData = new ManageQueue(id, orderId, invoiceNo, qId, date, qStatus);

        }

        cursor.close();

        DatabaseManager.getInstance(this).closeDatabase();
        return queueData;
    }

    // Deletes the product and disables the packed items that hold it
    public void deleteProduct(String procode) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("Product", "product_code = ?", new String[]{String.valueOf(procode)});
        String insert2 = "UPDATE Packed_item SET status=0 WHERE item_id = ?";
        db.execSQL(insert2, new Object[]{String.valueOf(procode)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    // Checks whether the product is referenced by any transaction table
    public boolean isUsedProduct(String procode) {
        String pCode = DatabaseUtils.sqlEscapeString(procode);
        String countQuery = "SELECT itemcode FROM Invoice where itemcode=" + pCode + ""
                + " UNION SELECT id FROM KotTemp where itemcode=" + pCode + ""
                + " UNION SELECT id FROM PreBillTemp where itemcode=" + pCode + ""
                + " UNION SELECT id FROM HoldInvoice where itemcode=" + pCode + ""
                + " UNION SELECT id FROM AdvanceInvoice where CustomerID=" + pCode + ""
                + " UNION SELECT id FROM InvoiceTemp where itemcode=" + pCode + " ;";

        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(countQuery, null);
        boolean countItem = cursor.getCount() > 0;
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return countItem;
    }

    public void updateQueueList(String kotNo, String targetId) {
        Log.i("confrimQ", "updateQueueList----11----kotNo :" + kotNo + "+targetId" + targetId);

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues args = new ContentValues();
        args.put("status", 1);
        db.update("QueueList", args, "kotNo = ? AND targetId = ? ", new String[]{String.valueOf(kotNo), String.valueOf(targetId)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public boolean isAllQueueFinished(Integer orderId, String date) {

        Log.i("confrimQ", "--------isAllQueueFinished");

        boolean queueStatus = true;

        String query = "SELECT * FROM QueueList" +
                " WHERE orderId = " + orderId + " AND DATE(date_time) = ?" +
                " AND status = 0";

        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, new String[]{String.valueOf(date)});

        if (cursor.getCount() > 0) {
            queueStatus = false;
            cursor.moveToFirst();
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return queueStatus;
    }

    public void deleteQueueList(int or_id) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("QueueList", "orderId =" + or_id, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void resetStockTemp() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("StockTemp", null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateCurrencyFormatter(String numFormat) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues args = new ContentValues();
        args.put("numFormat", numFormat.toLowerCase());

        db.update("Profile", args, null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void insertDeleteCashDrawer(int id, Double amount, String type, String reason, String description, String cashier, String date_time, String delete_by, int FLOW, String Create_time) {

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("drawer_id", id);
        values.put("type", type);
        values.put("reason", reason);
        values.put("amount", amount);
        values.put("description", description);
        values.put("cashier", cashier);
        values.put("datetime", date_time);
        values.put("deleted_by", delete_by);
        values.put("uploadFlag", FLOW);
        values.put("Create_time", Create_time);
        System.out.println("date_time 3>>" + date_time);

        db.insert("Cash_draw_delete", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void deleteCashDrawer(int rowId) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("Cash", "id=" + rowId, null);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void insertCusOrderNu(int custOrderNum, String date, int isBackup) {
        System.out.println("asassaasdfdfd " + custOrderNum + " " + date);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues recUnitValues = new ContentValues();
        recUnitValues.put("custOrderNo", custOrderNum);
        recUnitValues.put("Date", date);
        recUnitValues.put("isBackup", isBackup);

        db.insert("orderNumTable", null, recUnitValues);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public List<CustomerOrderNumber> getCustomerOrderNumberForUpload() {

        Cursor cusOrderNumCursor = DatabaseManager.getInstance(this).openDatabase().rawQuery("SELECT * FROM orderNumTable WHERE isBackup = 0 ORDER BY id DESC LIMIT 1", null);
        List<CustomerOrderNumber> customerOrderNumberArrayList = new ArrayList<>();

        if (cusOrderNumCursor.getCount() > 0) {
            cusOrderNumCursor.moveToFirst();
            CustomerOrderNumber customerOrderNumber = new CustomerOrderNumber();
            customerOrderNumber.id = cusOrderNumCursor.getString(cusOrderNumCursor.getColumnIndex("id"));
            customerOrderNumber.orderNumber = cusOrderNumCursor.getInt(cusOrderNumCursor.getColumnIndex("custOrderNo"));
            customerOrderNumber.date = cusOrderNumCursor.getString(cusOrderNumCursor.getColumnIndex("Date"));
            customerOrderNumberArrayList.add(customerOrderNumber);
        }
        cusOrderNumCursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return customerOrderNumberArrayList;
    }

    public void addFireBaseToken(String token) {
        SQLiteDatabase cartSQLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        if (cartSQLiteDatabase != null) {
            String currentToken = "";
            Cursor cursor = cartSQLiteDatabase.rawQuery("SELECT * FROM FireBaseToken", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                currentToken = cursor.getString(cursor.getColumnIndex("token"));
            }
            cursor.close();
            if (!token.equals(currentToken)) {
                ContentValues newFireBaseToken = new ContentValues();
                newFireBaseToken.put("id", 1);
                newFireBaseToken.put("token", token);
                newFireBaseToken.put("isBackup", 0);
                cartSQLiteDatabase.replace("FireBaseToken", null, newFireBaseToken);
            }
        }
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void addAPIToken(int id, String cache) {

        SQLiteDatabase cartSQLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        ContentValues newFireBaseToken = new ContentValues();
        newFireBaseToken.put("id", id);
        newFireBaseToken.put("cache", cache);
        newFireBaseToken.put("date_time", TimeUtility.getCurrentDateTime());
        cartSQLiteDatabase.replace("system_cache", null, newFireBaseToken);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public String getAPIToken(int id) {

        String currentToken = "";
        SQLiteDatabase cartSQLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        ContentValues newFireBaseToken = new ContentValues();

        String query = "SELECT cache FROM system_cache WHERE id = " + id;

        Log.d("DataBase", "_intialDbManager_ 2: " + cartSQLiteDatabase);

        Cursor cursor = cartSQLiteDatabase.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            currentToken = cursor.getString(cursor.getColumnIndex("cache"));
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return currentToken;
    }

    public String getFCMToken() {
        String token = "";
        Cursor fcmTokenCursor = DatabaseManager.getInstance(this).openDatabase().rawQuery("SELECT token FROM FireBaseToken ORDER BY id DESC LIMIT 1", null);
        if (fcmTokenCursor.getCount() > 0) {
            fcmTokenCursor.moveToFirst();
            token = fcmTokenCursor.getString(fcmTokenCursor.getColumnIndex("token"));
        }
        fcmTokenCursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return token;
    }

    public void updateFirebaseTokenIsBackup(int isBackup) {
        SQLiteDatabase fsQLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        ContentValues isBackupContent = new ContentValues();
        isBackupContent.put("isBackup", isBackup);
        fsQLiteDatabase.update("FireBaseToken", isBackupContent, null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void deleteMesurement(String m_id) {
        SQLiteDatabase db_de = DatabaseManager.getInstance(this).openDatabase();
        db_de.delete("measurement", "name = ?", new String[]{String.valueOf(m_id)});
        Log.d("mesure", "**********deleteMesurement*************");
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateProductMessurement(String m_id) {
        SQLiteDatabase db_up = DatabaseManager.getInstance(this).openDatabase();

        String measurement = DatabaseUtils.sqlEscapeString(m_id);
        String query = "UPDATE Product SET measurement='' WHERE measurement =" + measurement;
        db_up.execSQL(query);
        Log.d("mesure", "**********updateProductMessurement*************");
        DatabaseManager.getInstance(this).closeDatabase();
    }

    // Moves the Invoice autoincrement sequence to the given id, then empties the table
    public void updateInvoiceId(int invoiceMax) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.execSQL("UPDATE SQLITE_SEQUENCE SET seq =" + invoiceMax + " WHERE name = 'Invoice'");
        db.execSQL("INSERT INTO Invoice (id) VALUES(" + invoiceMax + ")");

        db.delete("Invoice", null, null);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateAllQtyChange(String change) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues args = new ContentValues();
        args.put("qty_change", change);
        db.update("Product", args, null, null);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateIsEbt(String id, int ebt) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String productId = DatabaseUtils.sqlEscapeString(id);
        ContentValues args = new ContentValues();
        args.put("is_ebt", ebt);
        db.update("Product", args, "product_code =" + productId, null);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void acttachKotTragetToProduct(String pid_cateId, String isKot, String where) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String product_code = DatabaseUtils.sqlEscapeString(pid_cateId);
        ContentValues args = new ContentValues();
        args.put("is_kot", isKot);

        if (where.equals("product")) {
            db.update("Product", args, "product_code =" + product_code, null);
        } else {
            db.update("Product", args, "category =" + product_code + " AND (" + "is_kot = '' OR " + "is_kot = 0)", null);
        }
        DatabaseManager.getInstance(this).closeDatabase();
    }

    // Flags all invoices for backup again when the stored number format uses a comma as decimal separator
    public void checkLocaleCurrency(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT * FROM Profile", null);
        Locale localeCurrency;
        String currency = "en";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            currency = cursor.getString(cursor.getColumnIndex("numFormat"));
        }
        localeCurrency = new Locale(currency);
        String formatesValue = String.format(localeCurrency, "%,.2f", 122.0);
        boolean isINFormat = false;
        if (!formatesValue.matches("[0-9, /,]+") && !formatesValue.matches("[0-9.]*")) {
            localeCurrency = new Locale("en");
        } else if (currency.equals("IN")) {
            localeCurrency = new Locale("en");
        } else {
            localeCurrency = new Locale(currency);
        }

        formatesValue = String.format(localeCurrency, "%.2f", 10.5);

        if (formatesValue.contains(",")) {
            isINFormat = true;
        }
        if (isINFormat) {
            db.execSQL("UPDATE Invoice set isBackup=0");
        }
        cursor.close();
    }

    public void addSelectedTable(String invNo, String selectTable, String billType, String startTime, String endTime, int noOfPax, int noOfSelectedPax, String selectTableName) {
        Log.i("reservedTable", "addSelectedTable() inv no : " + invNo);
        SQLiteDatabase selectedTableDb = DatabaseManager.getInstance(this).openDatabase();

        selectedTableDb.delete("SelectedReservation", "inv_no = ?", new String[]{String.valueOf(invNo)});

        List<String> selectedTableId = Arrays.asList(selectTable.split("\\s*,\\s*"));

        for (String tableId : selectedTableId) {
            ContentValues selectedTableContentValues = new ContentValues();
            selectedTableContentValues.put("inv_no", invNo);
            selectedTableContentValues.put("table_id", tableId);
            selectedTableContentValues.put("bill_type", billType);
            selectedTableContentValues.put("start_time", startTime);
            selectedTableContentValues.put("end_time", endTime);
            selectedTableContentValues.put("location_id", ProfileData.getInstance().getLocationID());
            selectedTableContentValues.put("license_key", ProfileData.getInstance().getAppKey());
            selectedTableContentValues.put("no_of_pax", noOfPax);
            selectedTableContentValues.put("no_of_selected_pax", noOfSelectedPax);
            selectedTableContentValues.put("select_table_name", selectTableName);
            selectedTableDb.replace("SelectedReservation", null, selectedTableContentValues);
        }

        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateSelectedTable(String temInvoiceNo, int selectedPax, String value, String tableName) {
        Log.i("reservedTable", "updateSelectedTable()");
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues updateSelectedTable;

        updateSelectedTable = new ContentValues();
        updateSelectedTable.put("inv_no", temInvoiceNo);
        updateSelectedTable.put("no_of_selected_pax", selectedPax);
        updateSelectedTable.put("isBackup", 0);
        db.update("SelectedReservation", updateSelectedTable, "inv_no = ?" + " AND table_id = ?", new String[]{value, tableName});

        updateSelectedTable = new ContentValues();
        updateSelectedTable.put("inv_no", temInvoiceNo);
        updateSelectedTable.put("no_of_selected_pax", 0);
        updateSelectedTable.put("isBackup", 0);
        db.update("SelectedReservation", updateSelectedTable, "inv_no = ?", new String[]{value});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void deleteSelectedTable(String temInvoiceNo, String tableName) {

        Log.i("reservedTable", "deleteSelectedTable() inv no : " + temInvoiceNo);

        SQLiteDatabase db_de = DatabaseManager.getInstance(this).openDatabase();

        db_de.delete("SelectedReservation", "inv_no = ?", new String[]{String.valueOf(temInvoiceNo)});

        DatabaseManager.getInstance(this).closeDatabase();

        addDeleteTempTable("selected_table", "inv_no", temInvoiceNo, tableName, temInvoiceNo);
    }

    public void deleteFinihedTable(String tabelId) {
        SQLiteDatabase db_de = DatabaseManager.getInstance(this).openDatabase();
        String tempMainInvoceQuery = "SELECT KotTemp.MainInvoiceNumber FROM KotTemp INNER JOIN SelectedReservation ON KotTemp.MainInvoiceNumber = " +
                "SelectedReservation.inv_no WHERE SelectedReservation.table_id = " + DatabaseUtils.sqlEscapeString(tabelId) + " AND NOT(is_complete_invoice == 0 " +
                "AND hold_invoice_delete_flag == 0) GROUP BY KotTemp.MainInvoiceNumber";

        String deleteQuery = "DELETE FROM SelectedReservation WHERE inv_no IN (" + tempMainInvoceQuery + ")";
        db_de.execSQL(deleteQuery);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void deleteSelectedTableDownload(String temInvoiceNo, String tableName) {

        Log.i("reservedTable", "deleteSelectedTable() inv no : " + temInvoiceNo);

        SQLiteDatabase db_de = DatabaseManager.getInstance(this).openDatabase();

        db_de.delete("SelectedReservation", "inv_no = ?", new String[]{String.valueOf(temInvoiceNo)});

        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void deleteSelectedTableDownload(String finishedInvNo) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        deleteSelectedTableDownload(sqLiteDatabase, finishedInvNo);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void deleteSelectedTableDownload(SQLiteDatabase db_de, String finishedInvNo) {
        db_de.delete("SelectedReservation", "inv_no IN( " + finishedInvNo + ")", null);
    }

    public void deleteFinishReservation() {
        SQLiteDatabase db_de = DatabaseManager.getInstance(this).openDatabase();
        String deleteQuery = "DELETE FROM SelectedReservation WHERE inv_no IN(SELECT DISTINCT MainInvoiceNumber FROM KotTemp WHERE NOT(is_complete_invoice = 0" +
                " AND hold_invoice_delete_flag = 0))";
        db_de.execSQL(deleteQuery);
        String deleteTb = "DELETE FROM SelectedReservation WHERE inv_no IN (SELECT DISTINCT temp_invoice_number FROM Invoice)";
        db_de.execSQL(deleteTb);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public ArrayList<String> getStockProductCodes() {
        ArrayList<String> productCodeList = new ArrayList<>();
        String query = "SELECT stockItemCode FROM Stock GROUP BY stockItemCode";
        Cursor productCodeCursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);

        if (productCodeCursor.getCount() > 0) {
            productCodeCursor.moveToFirst();
            do {
                String productCode = productCodeCursor.getString(productCodeCursor.getColumnIndex("stockItemCode"));
                productCodeList.add(productCode);
            } while (productCodeCursor.moveToNext());
        }

        productCodeCursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return productCodeList;
    }

    public boolean addPoolData(List<Pool> poolList) {
        String sql = "REPLACE INTO PoolTable(pool_id,combo_code,pool_name,isEnable,date_time,select_qty) VALUES ";
        StringBuilder inQuery = new StringBuilder(sql);
        String delim = "";
        for (Pool pool : poolList) {
            inQuery.append(delim);
            inQuery.append("(");
            inQuery.append(DatabaseUtils.sqlEscapeString(
                    pool.poolId));
            delim = ",";
            inQuery.append(",");
            inQuery.append(DatabaseUtils.sqlEscapeString(
                    pool.comboCode));
            inQuery.append(",");
            inQuery.append(DatabaseUtils.sqlEscapeString(
                    pool.poolName));
            inQuery.append(",");
            inQuery.append(pool.isEnable);
            inQuery.append(",");
            inQuery.append(DatabaseUtils.sqlEscapeString(
                    pool.dateTime));
            inQuery.append(",");
            inQuery.append(pool.maxSelectableQty);

            inQuery.append(")");

        }
        return backupTable(inQuery.toString(), "");
    }

    public boolean addPoolItemData(List<PoolItem> poolList) {
        String sql = "REPLACE INTO PoolItemTable(product_code,combo_code,isEnable,date_time,pool_id) VALUES ";
        StringBuilder inQuery = new StringBuilder(sql);
        String delim = "";
        for (PoolItem pool : poolList) {
            inQuery.append(delim);
            inQuery.append("(");
            inQuery.append(DatabaseUtils.sqlEscapeString(
                    pool.productCode));
            delim = ",";
            inQuery.append(",");
            inQuery.append(DatabaseUtils.sqlEscapeString(
                    pool.comboCode));
            inQuery.append(",");
            inQuery.append(pool.isEnable);
            inQuery.append(",");
            inQuery.append(DatabaseUtils.sqlEscapeString(
                    pool.dateTiem));
            inQuery.append(",");
            inQuery.append(DatabaseUtils.sqlEscapeString(
                    pool.poolId));
            inQuery.append(")");

        }
        return backupTable(inQuery.toString(), "");
    }

    public List<Pool> getAllPoolsByComboId(String comboId) {
        List<Pool> poolArrayList = new ArrayList<>();

        String query = "SELECT * FROM PoolTable WHERE combo_code = ?";

        Cursor poolCursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, new String[]{String.valueOf(comboId)});

        if (poolCursor.getCount() > 0) {
            poolCursor.moveToFirst();
            do {
                Pool pool = new Pool();
                pool.poolId = poolCursor.getString(poolCursor.
                        getColumnIndex("pool_id"));
                pool.poolName = poolCursor.getString(poolCursor.
                        getColumnIndex("pool_name"));
                pool.maxSelectableQty = poolCursor.getDouble(poolCursor.
                        getColumnIndex("select_qty"));
                pool.comboCode = poolCursor.getString(poolCursor.
                        getColumnIndex("combo_code"));
                poolArrayList.add(pool);

            } while (poolCursor.moveToNext());
        }

        poolCursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return poolArrayList;
    }

    public List<PoolItem> getPoolItemByProductCode(String productCode) {
        List<PoolItem> poolArrayList = new ArrayList<>();

        String query = "SELECT PoolItemTable.pool_id,Product.stock_control FROM PoolItemTable INNER JOIN Product " +
                "ON PoolItemTable.product_code = Product.product_code " +
                "WHERE PoolItemTable.product_code = ? GROUP BY pool_id";

        Cursor poolCursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, new String[]{String.valueOf(productCode)});

        if (poolCursor.getCount() > 0) {
            poolCursor.moveToFirst();
            do {
                PoolItem pool = new PoolItem();
                pool.poolId = poolCursor.getString(poolCursor.getColumnIndex("pool_id"));
                pool.setStockControl(poolCursor.getInt(poolCursor.getColumnIndex("stock_control")));
                poolArrayList.add(pool);

            } while (poolCursor.moveToNext());
        }

        poolCursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return poolArrayList;
    }

    public void updateSelectedComboItemUniqueID(String invNo) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery("SELECT id from SelectedComboItem  WHERE  inv_no = ?", new String[]{String.valueOf(invNo)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String tempString = cursor.getString(cursor.getColumnIndex("id"));
                db.execSQL("UPDATE SelectedComboItem SET unique_id = '" + tempString + "' WHERE id = '" + tempString + "'");

            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
    }
}
