package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.AlertSettingsAdapter;
import com.norvenex.adapter.GetAppMSG;
import com.norvenex.adapter.GetOtherTaxData;
import com.norvenex.models.User;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every method opens the database through DatabaseManager and matches it with closeDatabase on
 * each path before returning.
 */
public class DataBase extends SQLiteOpenHelper {

    /**
     * Returns the first enabled user whose pin matches, or null when there is none. The pin is
     * passed as a bound argument.
     */
    public User checkUserPin(String pin) {
        Cursor c = DatabaseManager.getInstance(this).openDatabase().rawQuery("SELECT * FROM SystemUser WHERE pin = ? AND Is_Enable = 1", new String[]{pin});
        User userDetails = null;
        if (c.getCount() > 0) {
            c.moveToFirst();
            userDetails = new User();
            userDetails.setUserId(c.getInt(c.getColumnIndexOrThrow("id")));
            userDetails.setUserName(c.getString(c.getColumnIndexOrThrow("Username")));
            userDetails.setUserType(c.getString(c.getColumnIndexOrThrow("User_type")));
            userDetails.setPassword(c.getString(c.getColumnIndexOrThrow("Password")));
            userDetails.setName(c.getString(c.getColumnIndexOrThrow("Name")));
            userDetails.setDiscountEnable(c.getInt(c.getColumnIndexOrThrow("Is_Enable")));
            userDetails.setMaxDiscountValue(c.getDouble(c.getColumnIndexOrThrow("max_value")));
            userDetails.setMaxDiscountPercentage(c.getDouble(c.getColumnIndexOrThrow("max_percentage")));
            userDetails.setUserEmail(c.getString(c.getColumnIndexOrThrow("email")));
            userDetails.setPin(c.getString(c.getColumnIndexOrThrow("pin")));
        }
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return userDetails;
    }

    /**
     * Returns an empty string when no enabled user has this pin.
     */
    public String getUserNameFromPin(String pin) {
        String userName = "";
        // sqlEscapeString quotes the pin and doubles any single quote, so it is compared as text.
        String selectQuery = "SELECT Username FROM SystemUser WHERE pin = " + DatabaseUtils.sqlEscapeString(pin) + " AND Is_Enable = 1";

        Cursor c = DatabaseManager.getInstance(this).openDatabase().rawQuery(selectQuery, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            userName = c.getString(c.getColumnIndex("Username"));
        }
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return userName;
    }

    public void addPopUp(String tip_id, String tip_name) {

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues tip = new ContentValues();
        tip.put("Tip_id", tip_id);
        tip.put("Tip_name", tip_name);
        // insert returns -1 on a failed insert rather than throwing, and the result is not checked
        // here.
        db.insert("Tips", null, tip);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * When no Tips row has this id, nothing changes.
     */
    public void updateTip(int tip_state, int tip_id) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues tip = new ContentValues();
        tip.put("Tip_state", tip_state);
        db.update("Tips", tip, "Tip_id =" + tip_id, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * True only when this tip has a row with Tip_state 0. An unknown tip id gives false.
     */
    public Boolean isTipEnable(int tip_id) {
        String selectQuery = "SELECT  * FROM " + "Tips" + " WHERE Tip_state = 0 AND Tip_id=" + tip_id;
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(selectQuery, null);
        Boolean isEnable = false;
        if (cursor.getCount() > 0) {
            isEnable = true;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isEnable;
    }

    /**
     * Builds a key-to-text map from the first MSG row only. An empty table gives an empty map.
     */
    public HashMap<String, String> getMSGDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        String selectQuery = "SELECT  * FROM MSG";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Any exception, such as a missing column, ends the filling early. Keys already put
            // stay in the map and the rest are absent, so callers must allow for missing keys.
            try {
                // Columns 0 to 13 are read by position, so they depend on the column order of the
                // MSG table.
                user.put("MSG_TRIAL", cursor.getString(1));
                user.put("MSG_LIMITED", cursor.getString(2));
                user.put("MSG_ACTIVATION", cursor.getString(3));
                user.put("MSG_EMAIL", cursor.getString(4));
                user.put("MSG_LAND", cursor.getString(5));
                user.put("MSG_PHONE", cursor.getString(6));
                user.put("MSG_WEB", cursor.getString(7));
                user.put("MSG_EXPIERD", cursor.getString(8));
                user.put("MSG_ACTIVATED", cursor.getString(9));
                user.put("MSG_PREMIUM", cursor.getString(10));
                user.put("MSG_FOOTER1", cursor.getString(11));
                user.put("MSG_FOOTER2", cursor.getString(12));
                user.put("MSG_FOOTER_MOBILE", cursor.getString(13));
                user.put("KEY_ID", cursor.getString(0));
                user.put("MSG_APP_LOCK", cursor.getString(cursor.getColumnIndex("lock")));
                user.put("AUTO_BACKUP_TIME", cursor.getString(cursor.getColumnIndex("auto_update_time")));
                user.put("REPORT_HIDE", cursor.getString(cursor.getColumnIndex("report_hide")));
                user.put("REPORT_HIDE_PERCENTAGE", cursor.getString(cursor.getColumnIndex("hide_percentage")));
                user.put("APP_BACKUP_PATH", cursor.getString(cursor.getColumnIndex("app_backup_path")));
                user.put("APP_STOCK_MAINTAIN", cursor.getString(cursor.getColumnIndex("stock_maintain")));
                user.put("APP_AUTO_DB_UPLOAD_TIME", cursor.getString(cursor.getColumnIndex("auto_db_upload_time")));
                user.put("APP_TYPE", cursor.getString(cursor.getColumnIndex("software_type")));
                user.put("ICON_BASE_URL", cursor.getString(cursor.getColumnIndex("icon_url")));
                user.put("ONLINE_STANDERD_LICENSE_PERIOD", cursor.getString(cursor.getColumnIndex("online_standard_license_period")));
                user.put("HELP_CENTER_URL", cursor.getString(cursor.getColumnIndex("help_center_url")));
                user.put("POLICY_URL", cursor.getString(cursor.getColumnIndex("privacy_policy_url")));
                user.put("PAYMENT_PLAN_URL", cursor.getString(cursor.getColumnIndex("payment_plan_url")));
                user.put("MSG_STRIPE_CURRENCY", cursor.getString(cursor.getColumnIndex("stripe_currency")));
                user.put("MSG_STRIPE_CURRENCY_URL", cursor.getString(cursor.getColumnIndex("stripe_currency_url")));
                user.put("LICENSE_NAME", cursor.getString(cursor.getColumnIndex("license_name")));
                user.put("IS_ONLINE_CUSTOMER", cursor.getString(cursor.getColumnIndex("is_online_customer")));
                user.put("IS_DEMO", cursor.getString(cursor.getColumnIndex("isDemo")));
                user.put("DEMO_INVOICE_COUNT", cursor.getString(cursor.getColumnIndex("demo_invoice_count")));
                user.put("IS_CENTRALISE", cursor.getString(cursor.getColumnIndex("is_centralise")));
                user.put("IS_NEW_PRINTER_MODEL", cursor.getString(cursor.getColumnIndex("is_new_printer_model")));
                user.put("RECEIPT_URL", cursor.getString(cursor.getColumnIndex("receipt_url")));
                user.put("IS_APP_REMOVE", cursor.getString(cursor.getColumnIndex("is_app_remove")));
                user.put("WEB_TABLE_URL", cursor.getString(cursor.getColumnIndex("web_table_url")));
                // The key ends with a space, and lookups must use it exactly as written.
                user.put("IS_DISTRIBUTOR_CUSTOMER ", cursor.getString(cursor.getColumnIndex("is_distributor_customer")));
                user.put("DISTRIBUTOR_CODE_STATUS", cursor.getString(cursor.getColumnIndex("distributor_code_status")));
            } catch (Exception e) {
                //Do Nothing
            }
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("array print ", user.toString());
        return user;
    }

    public void updateExpiredFlag() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("trial_expired", 1);
        // With no WHERE clause every MSG row is flagged.
        db.update("MSG", values, null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void addReturnStock(String item_code, Double qty, Double unit_value, String supplier,
                               Double item_cost, String product, String date, String return_type, String target_location,
                               String transfee_id, String user_name, String date_time, String target_location_key,
                               String expire_date, String reason) {

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("ItemCode", item_code); // ItemCode
        values.put("QTY", qty); // qty
        values.put("UnitValue", unit_value); // unit_value
        values.put("SupplierID", supplier); // supplier
        values.put("ItemCost", item_cost); //item_cost
        values.put("ProductName", product);
        values.put("ReturnDate", date); //date
        values.put("ReturnType", return_type); // return_type
        values.put("TargetLocation", target_location);
        values.put("TransferId", transfee_id); // transfee_id
        values.put("Return_User", user_name);  //user_name
        values.put("transfer_date_time", date_time);
        values.put("TargetLocationKey", target_location_key);
        values.put("expire_date", expire_date);
        values.put("reason", reason);
        // Inserting Row
        db.insert("Return", null, values);
        DatabaseManager.getInstance(this).closeDatabase(); // Closing database connection

    }

    /**
     * Updates every Profile row. isBackup is reset to 0 along with the day end flag.
     */
    public void updateDayEndFlag(int day_end) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues day_n_flag = new ContentValues();
        day_n_flag.put("day_end", day_end);
        day_n_flag.put("isBackup", 0);
        db.update("Profile", day_n_flag, null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateDisplayType(String keypad_type) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues keypad = new ContentValues();
        keypad.put("inv_input_mode", keypad_type);
        db.update("Profile", keypad, null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateTableLayoutEnable(boolean is_enable) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues table_layout = new ContentValues();
        if (is_enable) {
            table_layout.put("table_layout_as_default", 1);
        } else {
            table_layout.put("table_layout_as_default", 0);
        }
        db.update("Profile", table_layout, null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }
    //update and add last invoice line number

    public void addInvoiceLineNo(int line_no) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues invoiceLineNo = new ContentValues();
        invoiceLineNo.put("id", line_no);
        invoiceLineNo.put("isBackup", 1);
        // replace inserts the row or overwrites the one with the same key, so one call per line
        // number keeps one row.
        db.replace("InvoiceLineNo", null, invoiceLineNo);
        Log.d("invoiceLineno", "addInvoiceLineNo : " + line_no);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //get next stock transfer id
    public int getStockTransferNo() {
        String selectQuery = "SELECT MAX(id) AS max_id FROM StockTransferId";
        int stockTransferNo = 1;
        Cursor c = DatabaseManager.getInstance(this).openDatabase().rawQuery(selectQuery, null);
        c.moveToFirst();
        if (c.getCount() > 0) {
            // MAX(id) always yields exactly one row, even on an empty table. Its NULL is read as 0
            // by getInt, so the first number handed out is 1, and if the highest stored id is 41
            // this returns 42.
            stockTransferNo += c.getInt(c.getColumnIndex("max_id"));
        }
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();

        // The new number is inserted before it is returned, so the next call sees it as the
        // maximum and moves on to the following number.
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues invoiceLineNo = new ContentValues();
        invoiceLineNo.put("id", stockTransferNo);
        db.insert("StockTransferId", null, invoiceLineNo);
        DatabaseManager.getInstance(this).closeDatabase();

        return stockTransferNo;
    }

    /**
     * Unlike getStockTransferNo, this stores a caller-chosen id and marks it with isBackup 1.
     */
    public void addStockTransferId(int id) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues invoiceLineNo = new ContentValues();
        invoiceLineNo.put("id", id);
        invoiceLineNo.put("isBackup", 1);
        db.insert("StockTransferId", null, invoiceLineNo);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Returns true only when at least one Product row with this code was changed. The price is
     * stored as the given string.
     */
    public boolean UpdateProductPrice(String price, String product_code) {
        ContentValues cv = new ContentValues();
        cv.put("price", price);
        boolean isSuccess = DatabaseManager.getInstance(this).openDatabase().update("Product", cv, "product_code =" + DatabaseUtils.sqlEscapeString(product_code), null) > 0;
        DatabaseManager.getInstance(this).closeDatabase();
        return isSuccess;
    }

    public ArrayList<AlertSettingsAdapter> getAlertSettingsData() {
        ArrayList<AlertSettingsAdapter> productlist = new ArrayList<AlertSettingsAdapter>();
        String selectQuery = "SELECT  * FROM " + "AlertSettings";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                // Columns are read by position 0 to 3, which ties this to the AlertSettings column
                // order.
                int id = cursor.getInt(0);
                String reason = cursor.getString(1);
                int state = cursor.getInt(2);
                String percentage = cursor.getString(3);
                AlertSettingsAdapter wish = new AlertSettingsAdapter(id, reason, state, percentage);
                productlist.add(wish);
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return productlist;
    }

    /**
     * Returns the cash taken on one date. The invoice cash amounts are summed first, then Cash
     * payments from PaymentMethod are added. A caption of "All" drops the cashier filter from both
     * queries.
     */
    public Double getAllsales(String date, String caption) {
        // GROUP BY MainInvoiceNumber yields one row per main invoice. cash_sale is NULL unless
        // PayMethod is 'Cash', so card and other invoices add nothing.
        String query1 = "SELECT (InvoiceTotal-credit_note_value) AS total_sales, (CASE WHEN PayMethod ='Cash' THEN InvoiceTotal END) AS cash_sale  " +
                "FROM  Invoice WHERE cashierName = " + DatabaseUtils.sqlEscapeString(caption) + " AND InvoiceDate =" + DatabaseUtils.sqlEscapeString(date) + " AND TypeNumber =1 AND flag_delete = 0 GROUP BY MainInvoiceNumber";
        // DATE(DateTime) gives the YYYY-MM-DD form, so the date argument must use that form to
        // match any payment row.
        String payment_query = "SELECT SUM(Amount) AS Amount,PaymentType AS PaymentType FROM PaymentMethod WHERE Cashier=" + DatabaseUtils.sqlEscapeString(caption) + " AND DATE(DateTime) =" + DatabaseUtils.sqlEscapeString(date) + " GROUP BY PaymentType";
        if (caption.equals("All")) {
            query1 = "SELECT (InvoiceTotal-credit_note_value) AS total_sales, (CASE WHEN PayMethod ='Cash' THEN InvoiceTotal END) AS cash_sale   FROM  Invoice WHERE InvoiceDate =" + DatabaseUtils.sqlEscapeString(date) + " AND TypeNumber =1 AND flag_delete = 0 GROUP BY MainInvoiceNumber";
            payment_query = "SELECT SUM(Amount) AS Amount,PaymentType AS PaymentType FROM PaymentMethod WHERE DATE(DateTime) = " + DatabaseUtils.sqlEscapeString(date) + " GROUP BY PaymentType";
        }

        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query1, null);
        Log.i("count====", "" + cursor.getCount());
        // sum the cash sales and the cash payments
        Double total_sale = 0.00;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // A NULL cash_sale marks a non-cash invoice and is skipped. For example, a cash
                // invoice of 100 and a card invoice of 50 give 100 here.
                if (cursor.getString(cursor.getColumnIndex("cash_sale")) == null) {
                    total_sale += 0.00;
                } else
                    total_sale = total_sale + cursor.getDouble(cursor.getColumnIndex("cash_sale"));
            } while (cursor.moveToNext());
            cursor.close(); //close the cursor
            DatabaseManager.getInstance(this).closeDatabase();
            // Payments are read only when the invoice query returned rows. With the 100 above and
            // Cash payments of 30, the result is 130. With no invoices that day the result is 0
            // and payments are ignored.
            Cursor payment_cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(payment_query, null);
            if (payment_cursor.getCount() > 0) {
                payment_cursor.moveToFirst();
                do {
                    if (payment_cursor.getString(payment_cursor.getColumnIndex("PaymentType")).equals("Cash")) {
                        total_sale = total_sale + payment_cursor.getDouble(payment_cursor.getColumnIndex("Amount"));
                    }
                } while (payment_cursor.moveToNext());
                payment_cursor.close();
                DatabaseManager.getInstance(this).closeDatabase();
            } else {
                payment_cursor.close();
                DatabaseManager.getInstance(this).closeDatabase();
            }
        } else {
            cursor.close(); //close the cursor
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return total_sale;

    }

    /**
     * Returns the id of the first OtherTax row with this exact name, or an empty string when there
     * is none.
     */
    public String getOtherTaxId(String other_tax) {
        String name = DatabaseUtils.sqlEscapeString(other_tax);
        String other_tax_id = "";
        String selectQuery = "SELECT * FROM OtherTax WHERE name =" + name;
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            other_tax_id = cursor.getString(cursor.getColumnIndex("id"));
        }
        cursor.close(); //close the cursor
        DatabaseManager.getInstance(this).closeDatabase();
        return other_tax_id;
    }

    public ArrayList<GetOtherTaxData> getTempOtherTaxData() {
        // Select All Query
        ArrayList<GetOtherTaxData> getData = new ArrayList<GetOtherTaxData>();
        String selectQuery = "SELECT  * FROM " + "TempOtherTax";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String other_tax_name = cursor.getString(cursor.getColumnIndex("Temp_name"));
                String other_tax_type = cursor.getString(cursor.getColumnIndex("Temp_type"));
                String other_tax_value = cursor.getString(cursor.getColumnIndex("Temp_value"));
                String other_tax_category = cursor.getString(cursor.getColumnIndex("Temp_category"));
                int other_tax_status = cursor.getInt(cursor.getColumnIndex("Temp_status"));
                int other_tax_flag = cursor.getInt(cursor.getColumnIndex("Temp_flag"));
                int other_isRegular = cursor.getInt(cursor.getColumnIndex("isRegular"));
                int other_vat_receipt = cursor.getInt(cursor.getColumnIndex("vat_receipt"));
                String vat_registration_no = cursor.getString(cursor.getColumnIndex("vat_registration_no"));
                String company_registration_no = cursor.getString(cursor.getColumnIndex("company_registration_no"));
                int is_inclusive = cursor.getInt(cursor.getColumnIndex("tax_mode"));
                int tax_method = cursor.getInt(cursor.getColumnIndex("other_tax_method"));
                // The eighth argument is always 1 here. taxMethod is set after construction
                // because the constructor takes no such argument.
                GetOtherTaxData list = new GetOtherTaxData(id, other_tax_name, other_tax_type, other_tax_value, other_tax_category, other_tax_status, other_tax_flag, 1, other_isRegular, other_vat_receipt, vat_registration_no, company_registration_no, is_inclusive);
                list.taxMethod = tax_method;
                getData.add(list);
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return getData;
    }

    public ArrayList<GetAppMSG> getMSGData() {
        ArrayList<GetAppMSG> getData = new ArrayList<GetAppMSG>();
        // Returns at most the seven newest messages, newest first.
        String selectQuery = "SELECT  * FROM AppMSG ORDER BY id desc LIMIT 7";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                int id = cursor.getInt(0);
                String Message = cursor.getString(1);
                String date = cursor.getString(2);
                String icon_url = cursor.getString(3);
                int state = cursor.getInt(4);
                int link = cursor.getInt(5);
                // Column 6 is skipped, and is_in_premium is read from column 7.
                int is_in_premium = cursor.getInt(7);
                GetAppMSG list = new GetAppMSG(id, Message, date, icon_url, state, link, is_in_premium);
                getData.add(list);
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return getData;
    }

}
