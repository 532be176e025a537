package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.CreditSettlementAdapter;
import com.norvenex.adapter.GetCashierData;
import com.norvenex.adapter.GetOtherTaxData;
import com.norvenex.adapter.GetReturnStock;
import com.norvenex.adapter.QueryResultAdapter;
import com.norvenex.models.DataSyncStatus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBase extends SQLiteOpenHelper {

    public ArrayList<CreditSettlementAdapter> getCreditSettlementForUpload() {

        SQLiteDatabase datB = DatabaseManager.getInstance(this).openDatabase();
        ArrayList<CreditSettlementAdapter> list = new ArrayList<>();
        String selectQuery = "SELECT * FROM CreditSettlement WHERE isBackup = 0 Limit 500";

        Cursor c = datB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            c.moveToFirst();

            do {

                int id = c.getInt(c.getColumnIndex("id"));
                String customer_id = c.getString(c.getColumnIndex("customer_id"));
                String previsou_outstanding = c.getString(c.getColumnIndex("previous_outstanding"));
                String settlement_amount = c.getString(c.getColumnIndex("settlement_amount"));
                String settlement_method = c.getString(c.getColumnIndex("settlement_method"));
                String settlement_reference = c.getString(c.getColumnIndex("settlement_reference"));
                String cheque_no = c.getString(c.getColumnIndex("cheque_date"));
                String transaction_type = c.getString(c.getColumnIndex("trsnsaction_type"));
                String datetime = c.getString(c.getColumnIndex("trsnsaction_date"));
                String return_invoice = c.getString(c.getColumnIndex("MainInvoiceNumber"));
                String payment_method_name = c.getString(c.getColumnIndex("payment_method_name"));
                int is_cancel = c.getInt(c.getColumnIndex("isCancel"));
                String date_time = c.getString(c.getColumnIndex("date_time"));
                String terminal_codeCS = c.getString(c.getColumnIndex("license_key"));
                String unique_idCS = c.getString(c.getColumnIndex("unique_id"));
                String original_keyCS = c.getString(c.getColumnIndex("original_key"));

                CreditSettlementAdapter creditSettlementAdapter = new CreditSettlementAdapter(id, customer_id, previsou_outstanding, settlement_amount, settlement_method, settlement_reference, cheque_no, transaction_type, datetime, return_invoice, payment_method_name);

                creditSettlementAdapter.setIs_cancel(is_cancel);
                creditSettlementAdapter.setDate_time(date_time);
                creditSettlementAdapter.setTerminal_id(terminal_codeCS);
                creditSettlementAdapter.setUnique_id(unique_idCS);
                creditSettlementAdapter.setOriginal_key(original_keyCS);

                list.add(creditSettlementAdapter);

            } while (c.moveToNext());
        }

        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return list;
    }

    public ArrayList<GetReturnStock> getReturnListForUpload() {

        SQLiteDatabase datB = DatabaseManager.getInstance(this).openDatabase();
        ArrayList<GetReturnStock> list = new ArrayList<>();
        String selectQuery = "SELECT * FROM Return WHERE isBackup = 0 AND ReturnType='return'";

        Cursor c = datB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            c.moveToFirst();

            do {

                String id = c.getString(c.getColumnIndex("id"));
                String productid = c.getString(1);
                String productcode = c.getString(6);
                Double newQty = c.getDouble(2);
                String price = c.getString(3);
                String totalprice = c.getString(4);
                String newTotalPrice = c.getString(5);
                String returnDate = c.getString(c.getColumnIndex("ReturnDate"));
                String returnType = c.getString(c.getColumnIndex("ReturnType"));
                String targetLocatin = c.getString(c.getColumnIndex("TargetLocation"));
                String transferId = c.getString(c.getColumnIndex("TransferId"));
                String notes = c.getString(c.getColumnIndex("Return_User"));
                String reason = c.getString(c.getColumnIndex("reason"));
                GetReturnStock return_stock = new GetReturnStock(id, productid, productcode, newQty, price, totalprice, newTotalPrice, Double.valueOf(0.0), returnDate, returnType, targetLocatin, transferId, notes, reason);
                list.add(return_stock);

            } while (c.moveToNext());

            c.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            c.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }

        return list;
    }

    /*
    ****************************Other Tax Tab*****************************
     */
    public ArrayList<GetOtherTaxData> getOtherTaxDataForBackup() {

        SQLiteDatabase datB = DatabaseManager.getInstance(this).openDatabase();
        ArrayList<GetOtherTaxData> list = new ArrayList<>();
        String selectQuery = "SELECT  * FROM OtherTax WHERE isBackup = 0";

        Cursor c = datB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            c.moveToFirst();

            do {

                int id = c.getInt(c.getColumnIndex("id"));
                String tax_name = c.getString(c.getColumnIndex("name"));
                String type = c.getString(c.getColumnIndex("type"));
                String default_value = c.getString(c.getColumnIndex("defualt_value"));
                String category = c.getString(c.getColumnIndex("category"));
                int status = c.getInt(c.getColumnIndex("status"));
                int flag = c.getInt(c.getColumnIndex("flag"));
                int delete_flag = c.getInt(c.getColumnIndex("deleteRecord"));
                int isRegular = c.getInt(c.getColumnIndex("isRegular"));
                int isVatReceipt = c.getInt(c.getColumnIndex("vat_receipt"));
                String vat_reg_no = c.getString(c.getColumnIndex("vat_registration_no"));
                String company_reg_no = c.getString(c.getColumnIndex("company_registration_no"));
                int tax_mode = c.getInt(c.getColumnIndex("tax_mode"));
                int tax_method = c.getInt(c.getColumnIndex("other_tax_method"));

                GetOtherTaxData getOtherTaxData = new GetOtherTaxData(id, tax_name, type, default_value, category, status, flag, delete_flag, isRegular, isVatReceipt, vat_reg_no, company_reg_no, tax_mode);
                getOtherTaxData.taxMethod = tax_method;

                list.add(getOtherTaxData);

            } while (c.moveToNext());

            c.close();
            DatabaseManager.getInstance(this).closeDatabase();

        } else {

            c.close();
            DatabaseManager.getInstance(this).closeDatabase();

        }
        return list;
    }

    /*
    ****************************Profile************************************
     */
    public HashMap<String, String> getUserDetailsForUpload() {

        SQLiteDatabase datB = DatabaseManager.getInstance(this).openDatabase();
        HashMap<String, String> user = new HashMap<>();
        String selectQuery = "SELECT  * FROM Profile WHERE isBackup = 0";

        Cursor c = datB.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            c.moveToFirst();

            user.put("PROFILE_COMPANY_NAME", c.getString(c.getColumnIndex("companyname")));
            user.put("PROFILE_NAME", c.getString(c.getColumnIndex("name")));
            user.put("PROFILE_JOB", c.getString(c.getColumnIndex("job")));
            user.put("PROFILE_ADDRESS", c.getString(c.getColumnIndex("address")));
            user.put("PROFILE_CITY", c.getString(c.getColumnIndex("city")));
            user.put("PROFILE_COUNTRY", c.getString(c.getColumnIndex("country")));
            user.put("PROFILE_PHONE", c.getString(c.getColumnIndex("phone")));
            user.put("PROFILE_EMAIL", c.getString(c.getColumnIndex("email")));
            user.put("PROFILE_NOTES", c.getString(c.getColumnIndex("notes")));
            user.put("PROFILE_CURRENCY", c.getString(c.getColumnIndex("currency")));
            user.put("PROFILE_DISCOUNT_TYPE", c.getString(c.getColumnIndex("discountType")));
            user.put("PROFILE_LANGUAGE", c.getString(c.getColumnIndex("language")));
            user.put("CASHIER_MODE", c.getString(c.getColumnIndex("cashier_mode")));
            user.put("HEADER_IMG_PATH",c.getString((c.getColumnIndex("header_img_path"))));

            user.put("TERMINAL_ID", c.getString(c.getColumnIndex("terminal_id")));
            user.put("SET_FLAG", c.getString(c.getColumnIndex("set_flag")));
            user.put("SET_PWD", c.getString(c.getColumnIndex("set_password")));
            user.put("SEC_QUES", c.getString(c.getColumnIndex("sec_question")));
            user.put("SEC_ANSWER", c.getString(c.getColumnIndex("sec_answer")));
            user.put("INV_ITEM_NO", c.getString(c.getColumnIndex("inv_item_no")));
            user.put("DSMR_PRINT_BY", c.getString(c.getColumnIndex("dsmr_print_by")));
            user.put("EXTERNAL_BARCODE", c.getString(c.getColumnIndex("external_barcode")));
            user.put("STOCK_CONTROL", c.getString(c.getColumnIndex("stock_control")));

            user.put("TAX_MODE", c.getString((c.getColumnIndex("tax_mod"))));
            user.put("INV_INPUT_MODE", c.getString((c.getColumnIndex("inv_input_mode"))));
            user.put("DUPLICATE_PRINT", c.getString((c.getColumnIndex("invoice_duplicate_print"))));
            user.put("HOTEL_MODE", c.getString((c.getColumnIndex("hotel_mode"))));
            user.put("SIGNATURE", c.getString((c.getColumnIndex("signature"))));
            user.put("ALERT", c.getString((c.getColumnIndex("sms_alert_number"))));
            user.put("CASH_DRAWER", c.getString((c.getColumnIndex("cash_drawer"))));
            user.put("STOCK_MOVEMENT_REPORT", c.getString((c.getColumnIndex("stock_movement_report"))));
            user.put("ALERT_TYPE", c.getString((c.getColumnIndex("alert_type"))));
            user.put("ALERT_EMAIL", c.getString((c.getColumnIndex("alert_email"))));
            user.put("MULTI_ORDER_TYPE", c.getString((c.getColumnIndex("multiple_order_type"))));
            user.put("CUSTOMER_FEEDBACK", c.getString((c.getColumnIndex("customer_feedBack"))));
            user.put("KOT", c.getString((c.getColumnIndex("kot"))));
            user.put("ST_EXPIRE_MODE", c.getString((c.getColumnIndex("st_expire_date"))));
            user.put("BLOCK_EXPIRE_STOCK", c.getString((c.getColumnIndex("block_expier_stock"))));
            user.put("DELETE_FREE_BILL", c.getString((c.getColumnIndex("delete_free_bill"))));
            user.put("LOYALITY_MODULE", c.getString((c.getColumnIndex("loyality_module"))));
            user.put("HEADER1", c.getString(c.getColumnIndex("header_line1")));
            user.put("HEADER2", c.getString(c.getColumnIndex("header_line2")));
            user.put("RECIPE", c.getString(c.getColumnIndex("recipe_on")));
            user.put("AVERI_BARCODE", c.getString(c.getColumnIndex("averi_barcode")));

            user.put("PORTAL_USER_NAME", c.getString(c.getColumnIndex("portal_username")));
            user.put("PORTAL_URL", c.getString(c.getColumnIndex("portal_url")));
            user.put("PERSONAL_PHONE", c.getString(c.getColumnIndex("personal_phone")));
            user.put("PERSONAL_EMAIL", c.getString(c.getColumnIndex("personal_email")));
            user.put("MEASUREMENT", c.getString(c.getColumnIndex("measurement")));
            user.put("CUSTOMER_DISPLAY_PORT", c.getString(c.getColumnIndex("customer_display_port")));
            user.put("EMAIL_BILL", c.getString(c.getColumnIndex("email_bill")));
            user.put("SMS_BILL", c.getString(c.getColumnIndex("sms_bill")));
            user.put("CAMPAIGN", c.getString(c.getColumnIndex("campaign")));
            user.put("AUTO_PRINT", c.getString(c.getColumnIndex("auto_print")));
            user.put("RECEIPT_COMMENT", c.getString(c.getColumnIndex("receipt_comment")));

        }
        c.close();

        DatabaseManager.getInstance(this).closeDatabase();
        // Only the keys are logged; the values include the password and security answer
        Log.d("array ", user.keySet().toString());
        return user;
    }

    /*
    ****************************General************************************
     */
    public void deleteArchiveData(String id) {

        SQLiteDatabase datB = DatabaseManager.getInstance(this).openDatabase();
        String archiveTable = "ArchiveTable";

        String deleteQry = "DELETE FROM " + archiveTable + " WHERE archive_id IN(" + id + ")";
        datB.execSQL(deleteQry);

        DatabaseManager.getInstance(this).closeDatabase();

    }


    /*
   ****************************Delete********************************
    */
    public void deleteData(String tableName, String id) {

        SQLiteDatabase datB = DatabaseManager.getInstance(this).openDatabase();
        String deleteQry = "DELETE FROM " + tableName + " WHERE id IN(" + id + ")";

        datB.execSQL(deleteQry);
        DatabaseManager.getInstance(this).closeDatabase();

    }

    public void updateBackupFlag(String tableName, int flag) {

        SQLiteDatabase datB = DatabaseManager.getInstance(this).openDatabase();
        ContentValues data = new ContentValues();
        data.put("isBackup", Integer.valueOf(flag));

        tableName = "'" + tableName + "'";

        datB.update(tableName, data, null, null);
        DatabaseManager.getInstance(this).closeDatabase();

    }

    public void updateInvoiceSequenceId(String id) {

        SQLiteDatabase datB = DatabaseManager.getInstance(this).openDatabase();
        String updateQry = "UPDATE centralized_invoice_sequence SET is_backup = 1 WHERE invoice_sequence IN(" + id + ")";
        datB.execSQL(updateQry);
        DatabaseManager.getInstance(this).closeDatabase();

    }

    public void updateBackupFlag(String tableName, String id, int flag) {

        SQLiteDatabase datB = DatabaseManager.getInstance(this).openDatabase();
        String updateQry;
        if(id != null && !id.isEmpty()){
            // Sequence tables mark every id up to the given one
            if (tableName.equals("CreditNoteId") || tableName.equals("GRNId") || tableName.equals("InvoiceId")
                    || tableName.equals("InvoiceLineNo") || tableName.equals("StockTransferId") || tableName.equals("kot_numbers")) {
                updateQry = "UPDATE " + tableName + " SET isBackup='" + flag + "' WHERE id <=" + id;
            } else {
                updateQry = "UPDATE " + tableName + " SET isBackup='" + flag + "' WHERE id IN(" + id + ")";
            }
            datB.execSQL(updateQry);
            Log.d("DataBase", "_updateBackupFlag_ Table:" + tableName +" id:"+ id);
        }


        if (id != null && tableName.equals("KotTemp")) {
            String query = "SELECT MainInvoiceNumber FROM KotTemp WHERE id IN (" + id + ")" + " GROUP BY MainInvoiceNumber";
            Cursor cursor = datB.rawQuery(query, null);
            if (cursor.getCount() > 0) {

                List<DataSyncStatus> list = new ArrayList<>();

                cursor.moveToFirst();

                do {

                    DataSyncStatus status = new DataSyncStatus();
                    status.setDataType("HOLD_RECEIPT");
                    status.setKey(cursor.getString(cursor.getColumnIndex("MainInvoiceNumber")));
                    status.setUploadStatus(flag);
                    list.add(status);

                } while (cursor.moveToNext());

                if(!list.isEmpty()){
                    DataUploadDB.insertDataSyncStatus(datB, list);
                    Log.d("DataBase", "_hold_sync_missing_issue_find_ 3");
                }
            }
            cursor.close();

        }

        DatabaseManager.getInstance(this).closeDatabase();

    }

    public void updateBackupFlag2(String tableName, String id, int flag) {
        SQLiteDatabase datB = DatabaseManager.getInstance(this).openDatabase();
        String updateQry;
        updateQry = "UPDATE " + tableName + " SET uploadFlag='" + flag + "' WHERE id IN(" + id + ")";
        datB.execSQL(updateQry);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateCategoryBackupFlag(String tableName, String id, int flag) {
        SQLiteDatabase datB = DatabaseManager.getInstance(this).openDatabase();
        String updateQry;
        updateQry = "UPDATE " + tableName + " SET isBackup='" + flag + "' WHERE category_id IN(" + id + ")";
        datB.execSQL(updateQry);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateBackupFlag(String tableName, String columnName, String id, int flag) {

        SQLiteDatabase datB = DatabaseManager.getInstance(this).openDatabase();
        String updateQry;

        updateQry = "UPDATE " + tableName + " SET is_backup='" + flag + "' WHERE " + columnName + " IN(" + id + ")";

        datB.execSQL(updateQry);
        DatabaseManager.getInstance(this).closeDatabase();

    }

    public void updateCustomerBackupFlag(String tableName, String columnName, String id, int flag) {

        SQLiteDatabase datB = DatabaseManager.getInstance(this).openDatabase();
        String updateQry;

        updateQry = "UPDATE " + tableName + " SET isBackup='" + flag + "' WHERE " + columnName + " IN(" + id + ")";

        datB.execSQL(updateQry);
        DatabaseManager.getInstance(this).closeDatabase();

    }


    /*
       ****************************Modules********************************
        */

    public long addModule(String id, String role, String main_module, int value, int backupFlag) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("id", id);
        if (role == null) {
            role = "";
        }
        values.put("role", role);

        if (main_module == null) {
            main_module = "";
        }
        values.put("main_module", main_module);

        values.put("value", Integer.valueOf(value));
        values.put("isBackup", Integer.valueOf(backupFlag));

        long insert = db.replace("user_module", null, values);
        DatabaseManager.getInstance(this).closeDatabase();

        return insert;
    }

    public HashMap<String, Integer> getModule(String role) {
        HashMap<String, Integer> user = new HashMap<>();
        String selectQuery = "SELECT  * FROM user_module WHERE role ="
                + DatabaseUtils.sqlEscapeString(String.valueOf(role));

        SQLiteDatabase datB = DatabaseManager.getInstance(this).openDatabase();
        Cursor c = datB.rawQuery(selectQuery, null);
        if (c.getCount() > 0) {
            c.moveToFirst();

            do {
                int module_value = c.getInt(c.getColumnIndex("value"));
                user.put(c.getString(c.getColumnIndex("main_module")), module_value);

            } while (c.moveToNext());

            c.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            c.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return user;
    }

    public void deleteUserRole(String role) {

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("user_module", "role =" + DatabaseUtils.sqlEscapeString(role), null);
        DatabaseManager.getInstance(this).closeDatabase();

    }



    public GetCashierData getUser(String userName) {

        GetCashierData user = new GetCashierData();
        SQLiteDatabase datB = DatabaseManager.getInstance(this).openDatabase();
        String selectQuery = "SELECT * FROM SystemUser WHERE Username = " + DatabaseUtils.sqlEscapeString(userName);
        Cursor c = datB.rawQuery(selectQuery, null);

        if (c != null && !c.isClosed()) {

            if (c.getCount() > 0) {
                c.moveToFirst();

                String id = c.getString(c.getColumnIndex("id"));
                String name = c.getString(c.getColumnIndex("Name"));
                String userName1 = c.getString(c.getColumnIndex("Username"));
                int status = c.getInt(c.getColumnIndex("Is_Enable"));
                int discount = c.getInt(c.getColumnIndex("Discount"));
                String type = c.getString(c.getColumnIndex("User_type"));
                String password = c.getString(c.getColumnIndex("Password"));
                String email = c.getString(c.getColumnIndex("email"));

                user = new GetCashierData(id, name, userName1, status, discount);
                user.setUser_type(type);
                user.setPassword(password);
                user.setEmail(email);

            }
            c.close();
        }
        DatabaseManager.getInstance(this).closeDatabase();
        return user;
    }

    public QueryResultAdapter queryExecute(String queryName, String query) {
        QueryResultAdapter queryResultAdapter;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String errorMsg;
        long numberOfRowsChanged;

        try {
            db.execSQL(query);
            numberOfRowsChanged = db.compileStatement("SELECT changes()").simpleQueryForLong();
            errorMsg = "";
        } catch (SQLException e) {
            errorMsg = e.toString();
            numberOfRowsChanged = 0L;
        }
        queryResultAdapter  = new QueryResultAdapter(queryName, errorMsg, numberOfRowsChanged);
        DatabaseManager.getInstance(this).closeDatabase();
        return queryResultAdapter;
    }

    public void addStockControlColumnToProduct(SQLiteDatabase db){

        String selectQuery = "SELECT  stock_control FROM Profile";

        Cursor c = db.rawQuery(selectQuery, null);

        if (c.getCount() > 0) {
            c.moveToFirst();
            int stock_control = c.getInt(c.getColumnIndex("stock_control"));
            if(stock_control == 1){
                db.execSQL("ALTER TABLE Product ADD COLUMN stock_control INTEGER DEFAULT 1");
            }else{
                db.execSQL("ALTER TABLE Product ADD COLUMN stock_control INTEGER DEFAULT 0");
            }
        }
        c.close();
    }

    public int checkDuplicateBarcode(String barcode){

        String SELECT_QUERY = "SELECT * FROM Product WHERE status = 1 AND (barcode ="
                + DatabaseUtils.sqlEscapeString(barcode) + " OR product_code = "
                + DatabaseUtils.sqlEscapeString(barcode) + ")";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);
        Log.d("DataBase", "_checkDuplicateBarcode_ "+ SELECT_QUERY);
        int count = cursor.getCount();

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return count;
    }

    public double getProductPrice(String barcode){

        double price = 0.0;

        String SELECT_QUERY = "SELECT price FROM Product WHERE status = 1 AND (barcode ="
                + DatabaseUtils.sqlEscapeString(barcode) + " OR product_code = "
                + DatabaseUtils.sqlEscapeString(barcode) + ")";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            price = cursor.getDouble(cursor.getColumnIndex("price"));
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return price;
    }
}
