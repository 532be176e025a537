package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.GetUserAdapter;
import com.norvenex.adapter.GetUserLogAdapter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DataBase extends SQLiteOpenHelper {


    public void addInvoiceId(int invoiceId,String date,String mainInvoiceId,String createUser){
        // Gets the data repository in write mode
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("InvoiceId", invoiceId);
        values.put("MainInvoiceNumber", mainInvoiceId);
        values.put("Date", date);
        values.put("CreateUser", createUser);
        db.insert("InvoiceId", null, values);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void addInvoiceId(int id, int invoiceId,String date,String mainInvoiceId,String createUser){
        // Gets the data repository in write mode
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("InvoiceId", invoiceId);
        values.put("MainInvoiceNumber", mainInvoiceId);
        values.put("Date", date);
        values.put("CreateUser", createUser);
        values.put("isBackup", 1);
        db.insert("InvoiceId", null, values);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    public String getStockArchiveIdList() {
        String invoiceId = null;
        // Select All Query
        String selectQuery = "SELECT GROUP_CONCAT(`id`) as f FROM StockArchive WHERE isBackup=0";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        // Cursor points to a location in your results
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            invoiceId = cursor.getString(cursor.getColumnIndex("f"));

            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return invoiceId;
    }

    public ArrayList<String> getSystemUsers() {
        ArrayList<String> users ;

        // Select All Query
        String selectQuery = "SELECT Username AS Username FROM SystemUser WHERE Is_Enable=1";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        // Cursor points to a location in your results
        Cursor cursor = db.rawQuery(selectQuery, null);
        users = new ArrayList<>();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                users.add(cursor.getString(cursor.getColumnIndex("Username")));
            } while (cursor.moveToNext());

            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }

        return users;
    }

    public boolean checkUserNameExist(String userName) {
        boolean isExist = false;
        SQLiteDatabase db = null;
        // Select All Query
        String selectQuery = "SELECT Username FROM SystemUser WHERE Is_Enable=1 AND Username = " + DatabaseUtils.sqlEscapeString(userName);

        // Cursor points to a location in your results
        Cursor cursor = null, cursor_all = null;
        try {
            db = DatabaseManager.getInstance(this).openDatabase();
            cursor = db.rawQuery(selectQuery, null);

            cursor_all = db.rawQuery("SELECT Username FROM SystemUser WHERE Is_Enable=1", null);

            // With no enabled users at all, any name is treated as existing
            if (cursor.getCount() > 0 || cursor_all.getCount() == 0) {
                isExist = true;
            }

        } catch (Exception ex) {
            Log.e("DataBase", "Error while getting FCM token", ex);
        } finally {
            // Close cursor if not null
            if (cursor != null) {
                cursor.close();
            }
            if (cursor_all != null) {
                cursor_all.close();
            }
            if (db != null && db.isOpen()) {
                DatabaseManager.getInstance(this).closeDatabase();
            }
        }

        return isExist;
    }

    public void addGrnId(int grnId){
        // Gets the data repository in write mode
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("id", grnId);
        values.put("isBackup", 1);
        db.insert("GRNId", null, values);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void addCreditNoteId(int mainId, int id){
        // Gets the data repository in write mode
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("id", mainId);
        values.put("cnId", id);
        values.put("isBackup", 1);
        db.insert("CreditNoteId", null, values);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    public ArrayList<String> getCashiers() {
        ArrayList<String> cashiers ;

        // Select All Query
        String selectQuery = "SELECT Username AS Username FROM SystemUser";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        // Cursor points to a location in your results
        Cursor cursor = db.rawQuery(selectQuery, null);
        cashiers = new ArrayList<>();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                cashiers.add(cursor.getString(cursor.getColumnIndex("Username")));
            } while (cursor.moveToNext());

            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }

        return cashiers;
    }

    public String getName(String user) {
        String name = null;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // Select All Query
        String selectQuery = "SELECT Name AS Name FROM SystemUser WHERE Username=" + DatabaseUtils.sqlEscapeString(user);

        // Cursor points to a location in your results
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            name = cursor.getString(cursor.getColumnIndex("Name"));

            if ( name!=null && name.equals("") && user.equals("admin")) {
                name = "Admin";
            }

            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }

        return name;
    }

    public boolean checkCrItem(Date startDate, Date endDate, String productCode) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String selectQuery = "SELECT * from Invoice WHERE itemcode=" + DatabaseUtils.sqlEscapeString(productCode)+" AND crnItem = 1 AND InvoiceDate BETWEEN '" + sdf.format(startDate) + "' AND '" + sdf.format(endDate) + "'";
        boolean isCrnItem = false;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            isCrnItem = true;
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }

        return isCrnItem;
    }

    public boolean checkCrItem(Date startDate, Date endDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String selectQuery = "SELECT * from Invoice WHERE crnItem = 1 AND InvoiceDate BETWEEN '" + sdf.format(startDate) + "' AND '" + sdf.format(endDate) + "'";
        boolean isCrnItem = false;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            isCrnItem = true;
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }

        return isCrnItem;
    }

    public String getProductName(String code) {
        String product = "";
        // Select All Query
        String selectQuery = "SELECT product_name As product_name FROM Product WHERE product_code=" + DatabaseUtils.sqlEscapeString(code);

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        // Cursor points to a location in your results
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            product = cursor.getString(cursor.getColumnIndex("product_name"));

            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }

        return product;
    }

    public ArrayList<GetUserAdapter> getUserlist() {
        ArrayList<GetUserAdapter> user_list;
        user_list = new ArrayList<GetUserAdapter>();
        String selectQuery = "SELECT * FROM SystemUser WHERE isBackup = 0";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            String user_id = "";
            String username = "";
            String name = "";
            String password = "";
            String user_type = "";
            String pin_number = "";
            int enable_user = 0;
            int discount = 0;
            String max_value = "";
            String max_percentage = "";
            String email = "";

            do {
                user_id = cursor.getString(cursor.getColumnIndex("id"));
                username = cursor.getString(cursor.getColumnIndex("Username"));
                name = cursor.getString(cursor.getColumnIndex("Name"));
                user_type = cursor.getString(cursor.getColumnIndex("User_type"));
                password = cursor.getString(cursor.getColumnIndex("Password"));
                enable_user = cursor.getInt(cursor.getColumnIndex("Is_Enable"));
                discount = cursor.getInt(cursor.getColumnIndex("Discount"));
                max_value = cursor.getString(cursor.getColumnIndex("max_value"));
                max_percentage = cursor.getString(cursor.getColumnIndex("max_percentage"));
                email= cursor.getString(cursor.getColumnIndex("email"));
                pin_number= cursor.getString(cursor.getColumnIndex("pin"));

                GetUserAdapter data = new GetUserAdapter(user_id, username, name, user_type, password, enable_user, discount, max_value, max_percentage, email);

                data.setPin(pin_number);

                user_list.add(data);
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }

        return user_list;
    }

    public ArrayList<GetUserLogAdapter> getUserLoglist() {
        ArrayList<GetUserLogAdapter> user_log_list;
        user_log_list = new ArrayList<GetUserLogAdapter>();
        String selectQuery = "SELECT * FROM UserLog";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            String user_id = "";
            String username = "";
            String action_type = "";
            String create_time = "";

            do {
                user_id = cursor.getString(cursor.getColumnIndex("id"));
                username = cursor.getString(cursor.getColumnIndex("Username"));
                action_type = cursor.getString(cursor.getColumnIndex("Action_type"));
                create_time = cursor.getString(cursor.getColumnIndex("Create_time"));

                GetUserLogAdapter data = new GetUserLogAdapter(user_id, username, action_type, create_time);
                user_log_list.add(data);
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }

        return user_log_list;
    }

    public void insertLogData(String Username, String actionType, String createTime) {
        // Gets the data repository in write mode
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("Username", Username);
        values.put("Action_type", actionType);
        values.put("Create_time", createTime);
        db.insert("UserLog", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateSystemUser(String password,String userName,int isBackup) {
        // Gets the data repository in write mode
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // New value for one column
        ContentValues values = new ContentValues();
        values.put("Password",password);
        values.put("isBackup",isBackup);

        db.update("SystemUser", values, "Username ="+ DatabaseUtils.sqlEscapeString(userName), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateAlertSettingsData(int id,int onOff, String time) {
        // Gets the data repository in write mode
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("Time", time);
        values.put("Status", onOff);

        db.update("AlertSettings", values, "id ="+id, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void resetInvoiceTemp(){
        SQLiteDatabase sqLiteDatabase=DatabaseManager.getInstance(this).openDatabase();
        sqLiteDatabase.delete("InvoiceTemp",null,null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void resetChargesTemp(){
        SQLiteDatabase sqLiteDatabase=DatabaseManager.getInstance(this).openDatabase();
        sqLiteDatabase.delete("TempOtherTax",null,null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void resetPayementTemp(){
        SQLiteDatabase sqLiteDatabase=DatabaseManager.getInstance(this).openDatabase();
        sqLiteDatabase.delete("PaymentTemp",null,null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void resetLoyaltyTables(){
        SQLiteDatabase sqLiteDatabase=DatabaseManager.getInstance(this).openDatabase();
        sqLiteDatabase.delete("CustomerType",null,null);
        sqLiteDatabase.delete("LoyaltyPoint",null,null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void resetProfile() {
        SQLiteDatabase sqLiteDatabase=DatabaseManager.getInstance(this).openDatabase();
        sqLiteDatabase.delete("Profile",null,null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //***************************00 DELETE OPERATIONS *****/
    //delete completed bills from SelectedReservation table
    public void deleteCompletedReservations() {
        final String selectQueryKOT = "SELECT KotTemp.MainInvoiceNumber,'" + Constant.HOLD_TYPE_OPEN_BILL + "' AS bill_type FROM KotTemp INNER JOIN SelectedReservation ON KotTemp.MainInvoiceNumber = SelectedReservation.inv_no WHERE KotTemp.isBackup = 1 AND (KotTemp.is_complete_invoice != 0 OR KotTemp.hold_invoice_delete_flag != 0) AND KotTemp.table_code != '' GROUP BY KotTemp.MainInvoiceNumber";
        final String selectQueryCustomerOrder = "SELECT customerOrder.MainInvoiceNumber,'" + Constant.HOLD_TYPE_CUSTOMER_ORDER + "' AS bill_type FROM customerOrder INNER JOIN SelectedReservation ON customerOrder.MainInvoiceNumber = SelectedReservation.inv_no WHERE customerOrder.isBackup = 1 AND (customerOrder.is_customer_order_complete != 0 OR customerOrder.customer_order_delete_flag != 0) AND customerOrder.table_code != '' GROUP BY customerOrder.MainInvoiceNumber";

        final String selectQuery = "SELECT * FROM (SELECT * FROM (" + selectQueryKOT + ") AS p UNION ALL SELECT * FROM (" + selectQueryCustomerOrder + ") AS q)";
        Log.d("DataBase", "_deleteCompletedReservations_ " + selectQuery);

        String create_date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)).format(new Date());
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        StringBuilder sql = new StringBuilder();
        StringBuilder invoiceNumbers = new StringBuilder();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            String separator = "";
            do {
                String invoiceNumber = cursor.getString(cursor.getColumnIndex("MainInvoiceNumber"));
                String billType = cursor.getString(cursor.getColumnIndex("bill_type"));

                sql.append(separator)
                        .append("(")
                        .append(DatabaseUtils.sqlEscapeString("selected_table"))
                        .append(",")
                        .append(DatabaseUtils.sqlEscapeString("inv_no"))
                        .append(",")
                        .append(DatabaseUtils.sqlEscapeString(invoiceNumber))
                        .append(",")
                        .append(DatabaseUtils.sqlEscapeString(create_date))
                        .append(",")
                        .append(DatabaseUtils.sqlEscapeString(billType))
                        .append(",")
                        .append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()))
                        .append(",")
                        .append(DatabaseUtils.sqlEscapeString(invoiceNumber))
                        .append(")");

                invoiceNumbers = invoiceNumbers.append(separator).append("'").append(cursor.getString(cursor.getColumnIndex("MainInvoiceNumber"))).append("'");
                separator = ",";
            } while (cursor.moveToNext());

            db.delete("SelectedReservation", " inv_no IN ("+invoiceNumbers.toString()+")", null);

            // General SQL query for temp delete data
            final String sqlQuery = "REPLACE INTO TempDeleteData(table_name,table_column,data_value,create_date,invoiceType,location_id,temp_invoice_number) VALUES ";
            db.execSQL(sqlQuery + sql.toString());
        }

        cursor.close();
        Log.d("DataBase", "_deleteCompletedReservations_ " + sql.toString());
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void deleteOldData() {

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        try {
            deleteOldMaxIds(db);
        } catch (Exception e) {
        }

        try {
            db.execSQL("DELETE FROM DownloadLog");
        } catch (Exception e) {
        }

        try {
            deleteOldReceiptRecords(db);
        } catch (Exception e) {
        }

        try {
            deleteOldVoucherReceiptRecords(db);
        } catch (Exception e) {
        }

        try {
            deleteOldKOTTempRecords(db);
        } catch (Exception e) {
            Log.d("DataBase", "_deleteOldData_ " + e.toString());
        }

        try {
            deleteOldKOTDeletedRecords(db);
        } catch (Exception e) {
            Log.d("DataBase", "_deleteOldData_ " + e.toString());
        }

        try {
            deleteLOG(db);
        } catch (Exception e) {
            Log.d("DataBase", "_deleteOldData_ " + e.toString());
        }

        try {
            deleteOtherTransactionData(db);
        } catch (Exception e) {
            Log.d("DataBase", "_deleteOtherTransactionData_ " + e.toString());
        }

        try {
            deleteOldEcomData(db);
        } catch (Exception e) {
            Log.d("DataBase", "_deleteOldData_ " + e.toString());
        }

        DatabaseManager.getInstance(this).closeDatabase();
    }

    private void deleteOldMaxIds(SQLiteDatabase db) {
        String sql = "DELETE FROM InvoiceLineNo WHERE id < (SELECT MAX(id) FROM InvoiceLineNo) AND isBackup = 1";
        db.execSQL(sql);

        sql = "DELETE FROM InvoiceId WHERE id < (SELECT MAX(id) FROM InvoiceId) AND isBackup = 1";
        db.execSQL(sql);

        sql = "DELETE FROM CentralizedInvoiceId WHERE id < (SELECT MAX(id) FROM CentralizedInvoiceId) AND isBackup = 1";
        db.execSQL(sql);

        sql = "DELETE FROM VoucherInvoiceId WHERE id < (SELECT MAX(id) FROM VoucherInvoiceId) AND isBackup = 1";
        db.execSQL(sql);

        sql = "DELETE FROM kot_numbers WHERE id < (SELECT MAX(id) FROM kot_numbers) AND isBackup = 1";
        db.execSQL(sql);

        sql = "DELETE FROM centralized_invoice_sequence WHERE id < (SELECT MAX(id) FROM centralized_invoice_sequence) AND isBackup = 1";
        db.execSQL(sql);
    }

    public void deleteOldReceiptRecords(SQLiteDatabase db) {

        // Get backed-up invoices older than 30 days
        String selectQuery = "SELECT DISTINCT MainInvoiceNumber FROM Invoice WHERE InvoiceDate <= DATE('" + Utility.getDateDaysFromToday(-30) + "') AND isBackup = 1";
        Log.d("DataBase", "_deleteOldReceiptRecords_ " + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        StringBuilder builder = new StringBuilder();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            String separator = "";
            do {
                builder.append(separator).append("'").append(cursor.getString(cursor.getColumnIndex("MainInvoiceNumber"))).append("'");
                separator = ",";
            } while (cursor.moveToNext());

            db.delete("Invoice", " MainInvoiceNumber IN ("+builder+")", null);

            deleteOtherTableData(db, builder.toString());
        }
        cursor.close();
    }



    public void deleteOldVoucherReceiptRecords(SQLiteDatabase db) {

        // Get backed-up voucher receipts older than 30 days
        String selectQuery = "SELECT DISTINCT receiptNumber FROM VoucherReceipt WHERE InvoiceDate <= DATE('" + Utility.getDateDaysFromToday(-30) + "') AND isBackup = 1";
        Log.d("DataBase", "_deleteOldVoucherReceiptRecords_ " + selectQuery);

        Cursor cursor = db.rawQuery(selectQuery, null);
        StringBuilder builder = new StringBuilder();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            String separator = "";
            do {
                builder.append(separator).append("'").append(cursor.getString(cursor.getColumnIndex("receiptNumber"))).append("'");
                separator = ",";
            } while (cursor.moveToNext());

            // Delete records
            db.delete("VoucherReceiptItem", "receiptNumber IN ("+builder+")", null);
            db.delete("VoucherReceipt", "receiptNumber IN ("+builder+")", null);

            // Delete other table records
            deleteOtherTableData(db, builder.toString());
        }
        cursor.close();
    }

}
