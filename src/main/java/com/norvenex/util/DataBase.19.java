package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.norvenex.adapter.DayEndAdapter;
import com.norvenex.adapter.DayEndLogAdapter;
import com.norvenex.adapter.GetSoldStockData;
import com.norvenex.adapter.LoyaltyPoint;
import com.norvenex.adapter.RecipeStock;
import com.norvenex.adapter.StockTransactionAdapter;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.SplitPaymentModel;
import java.util.ArrayList;

/**
 * Each method pairs one DatabaseManager openDatabase call with one closeDatabase call before
 * returning, and any cursor is closed before closeDatabase.
 */
public class DataBase extends SQLiteOpenHelper {

    /**
     * Returns the composite component rows recorded for one line of one invoice. The list is empty
     * when nothing matches.
     */
    public ArrayList<GetSoldStockData> getCompositeSale(String invoiceNumber, String lineNumber){
        ArrayList<GetSoldStockData> stockArray = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT * FROM CompositeItemSale WHERE mainInvoiceNumber=? AND originalLineNo = ?";
        // String.valueOf turns a null argument into the text "null". That text is bound as a
        // literal and never matches a SQL NULL.
        Cursor cur = db.rawQuery(query, new String[]{String.valueOf(invoiceNumber), String.valueOf(lineNumber)});
        if(cur.getCount() > 0){
            cur.moveToFirst();
            do{
                int id = cur.getInt(cur.getColumnIndex("id"));
                Double qty = cur.getDouble(cur.getColumnIndex("item_qty"));
                String stockId = cur.getString(cur.getColumnIndex("stock_id"));
                String code = cur.getString(cur.getColumnIndex("item_code"));
                Double crnQty = cur.getDouble(cur.getColumnIndex("crn_qty"));
                String separate_item_qty = cur.getString(cur.getColumnIndex("seperate_item_qty"));
                String mainInvoiceNumber = cur.getString(cur.getColumnIndex("mainInvoiceNumber"));
                String originalLineNo = cur.getString(cur.getColumnIndex("originalLineNo"));
                int isDelete = cur.getInt(cur.getColumnIndex("is_delete"));
                String licenseKey = cur.getString(cur.getColumnIndex("license_key"));
                String centralized_unique_id = cur.getString(cur.getColumnIndex("unique_id"));
                GetSoldStockData soldStockData = new GetSoldStockData(id, stockId, qty, code, crnQty);
                soldStockData.setMainInvoiceNumber(mainInvoiceNumber);
                soldStockData.setSeperate_item_qty(separate_item_qty);
                soldStockData.setIsDelete(isDelete);
                soldStockData.setLicenseKey(licenseKey);
                soldStockData.setCentralized_unique_id(centralized_unique_id);
                soldStockData.setOriginalLineNo(originalLineNo);
                stockArray.add(soldStockData);
            }while (cur.moveToNext());
        }
        if(cur != null)  cur.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return stockArray;
    }

    public ArrayList<GetSoldStockData> getComposteSaleForUpload(){
        ArrayList<GetSoldStockData> stockArray = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // Returns at most 500 unsent rows per call. Nothing is marked here, so repeated calls
        // return the same rows until their isBackup value leaves 0.
        String query = "SELECT * FROM CompositeItemSale WHERE isBackup = 0 LIMIT 500";
        Cursor cur = db.rawQuery(query,null);
        if(cur.getCount() > 0){
            cur.moveToFirst();
            do{
                int id = cur.getInt(cur.getColumnIndex("id"));
                Double qty = cur.getDouble(cur.getColumnIndex("item_qty"));
                String stockId = cur.getString(cur.getColumnIndex("stock_id"));
                String originalLineNo = cur.getString(cur.getColumnIndex("originalLineNo"));
                String code = cur.getString(cur.getColumnIndex("item_code"));
                String mainInvoiceNumber = cur.getString(cur.getColumnIndex("mainInvoiceNumber"));
                Double crnQty = cur.getDouble(cur.getColumnIndex("crn_qty"));
                String licenseKey = cur.getString(cur.getColumnIndex("license_key"));
                String unique_id = cur.getString(cur.getColumnIndex("unique_id"));
                int isDelete = cur.getInt(cur.getColumnIndex("is_delete"));
                String separate_item_qty = cur.getString(cur.getColumnIndex("seperate_item_qty"));
                String locationId = cur.getString(cur.getColumnIndex("location_id"));
                int type = cur.getInt(cur.getColumnIndex("bill_type"));
                int restructuringEnd = cur.getInt(cur.getColumnIndex("is_restructuring"));
                int versionCode = cur.getInt(cur.getColumnIndex("version_code"));
                GetSoldStockData soldStockData = new GetSoldStockData(id, stockId, qty, code, crnQty, originalLineNo,  mainInvoiceNumber,isDelete);
                soldStockData.setCentralized_unique_id(unique_id);
                // For upload, the row's license key is carried as the terminal id.
                soldStockData.setTerminal_id(licenseKey);
                soldStockData.setSeperate_item_qty(separate_item_qty);
                soldStockData.locationID = locationId;
                soldStockData.billType = type;
                soldStockData.setOriginalLineNo(originalLineNo);
                soldStockData.setIsRestructuring(restructuringEnd);
                soldStockData.setVersionCode(versionCode);
                stockArray.add(soldStockData);
            }while (cur.moveToNext());
        }
        if(cur != null)  cur.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return stockArray;
    }

    /**
     * Returns the InvoicePoint rows whose is_backup is one of the given values, then sets those
     * rows to UPLOADING_RECORD so the same status set will not select them again.
     */
    public ArrayList<LoyaltyPoint> getInvoicePoint(int[] isBackup){
        ArrayList<LoyaltyPoint> array = new ArrayList<>();
        String query = "SELECT * FROM InvoicePoint WHERE is_backup IN ("+Utility.intArraytoCommaString(isBackup) +")";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cur = db.rawQuery(query, null);
        StringBuilder ids = new StringBuilder();
        String dot = "";
        if(cur.getCount() > 0){
            cur.moveToFirst();
            do{
                LoyaltyPoint point = new LoyaltyPoint();
                point.setId(cur.getInt(cur.getColumnIndex("id")));
                point.setMainInvoiceNumber(cur.getString(cur.getColumnIndex("mainInvoiceNumber")));
                point.setCusId(cur.getString(cur.getColumnIndex("customer_id")));
                point.setDate(cur.getString(cur.getColumnIndex("added_date")));
                point.setInvoiceValue(cur.getDouble(cur.getColumnIndex("invoice_amount")));
                point.setPoint(cur.getDouble(cur.getColumnIndex("added_point")));
                point.setLevel(cur.getString(cur.getColumnIndex("loyalty_level")));
                point.setEranPoint(cur.getDouble(cur.getColumnIndex("invoice_earn_point")));
                point.setRedeemPoint(cur.getDouble(cur.getColumnIndex("invoice_redeem_point")));
                point.setDataType(cur.getString(cur.getColumnIndex("data_type")));
                point.setRate(cur.getDouble(cur.getColumnIndex("point_rate")));
                point.setAffectedBillValue(cur.getDouble(cur.getColumnIndex("affected_receipt_value")));
                point.setDataType(cur.getString(cur.getColumnIndex("data_type")));
                array.add(point);
                ids.append(dot).append("'").append(point.getId()).append("'");
                dot = ",";
            }while (cur.moveToNext());

        }
        if (cur != null) cur.close();
        // Mark the fetched rows as being uploaded
        ContentValues values = null;
        values = new ContentValues();
        values.put("is_backup", DataSyncStatus.UPLOADING_RECORD);
        // The select and this update run inside the same openDatabase/closeDatabase pair. When
        // rows 3 and 7 were fetched, the condition reads id IN ('3','7').
        db.update("InvoicePoint", values, "id IN (" + ids.toString() + ")", null);
        DatabaseManager.getInstance(this).closeDatabase();
        return array;
    }

    public String getReturnArchiveData(){

        // Without GROUP BY, the aggregate always yields exactly one row, even when no Return rows
        // exist. The value is then null, so null is returned in that case as well. Two matching
        // rows with ids 4 and 9 give "4,9".
        String query = "SELECT GROUP_CONCAT(`archive_id`) as f FROM ArchiveTable WHERE type='Return'";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cur = db.rawQuery(query, null);
        if(cur.getCount() > 0){
            cur.moveToFirst();
            String s = cur.getString(cur.getColumnIndex("f"));
            if (cur != null) cur.close();
            DatabaseManager.getInstance(this).closeDatabase();
            return s;
        }else{
            if (cur != null) cur.close();
            DatabaseManager.getInstance(this).closeDatabase();
            return null;
        }

    }


    public long addInvoiceSplitPayment(String invoiceId, String paymentType, double Amount, String email, String dateTime, String user, String terminalId, String unique_id, String payment_name){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("splitInvoiceNumber", invoiceId);
        values.put("splitPaymentType", paymentType);
        values.put("payment_method_name", payment_name);
        values.put("splitAmount", Amount);
        values.put("customerEmail", email);
        values.put("dateTime",dateTime);
        values.put("user", user);
        values.put("license_key", terminalId);
        values.put("unique_id", unique_id);
        values.put("is_restructuring", 1);
        values.put("version_code", 3235);
        // Rows are stored with isBackup 1, so getSplitPayment, which reads only isBackup = 0, does
        // not return them.
        values.put("isBackup", 1);
        values.put("unique_id", unique_id);
        // Returns the new row id, or -1 when the write fails.
        long row = db.replace("SplitPayment", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
        return row;
    }

    public ArrayList<SplitPaymentModel> getSplitPayment(){
        ArrayList<SplitPaymentModel> array = new ArrayList<>();
        // Same 500-row cap as the composite upload read. The rows still have isBackup 0 after this
        // call.
        String query = "SELECT * FROM SplitPayment WHERE isBackup = 0 Limit 500";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cur = db.rawQuery(query, null);
        if(cur.getCount() > 0){
            cur.moveToFirst();
            do{
                int id = cur.getInt(cur.getColumnIndex("id"));
                String invoiceNumber = cur.getString(cur.getColumnIndex("splitInvoiceNumber"));
                String customerEamil = cur.getString(cur.getColumnIndex("customerEmail"));
                String paymentType = cur.getString(cur.getColumnIndex("splitPaymentType"));
                String payment_name = cur.getString(cur.getColumnIndex("payment_method_name"));
                Double Amount = cur.getDouble(cur.getColumnIndex("splitAmount"));
                String dateTime = cur.getString(cur.getColumnIndex("dateTime"));
                String user = cur.getString(cur.getColumnIndex("user"));
                int status = cur.getInt(cur.getColumnIndex("status"));
                String unique_id = cur.getString(cur.getColumnIndex("unique_id"));
                String terminalId = cur.getString(cur.getColumnIndex("license_key"));
                int backupStatus = cur.getInt(cur.getColumnIndex("status"));
                int is_restructuring = cur.getInt(cur.getColumnIndex("is_restructuring"));
                int version_code = cur.getInt(cur.getColumnIndex("version_code"));
                SplitPaymentModel model = new SplitPaymentModel(id, invoiceNumber, paymentType, payment_name, Amount, customerEamil, dateTime, user, status, backupStatus);
                model.setCentralizes_unique_id(unique_id);
                model.setTerminal_id(terminalId);
                model.setIsRestructuring(is_restructuring);
                model.setVersionCode(version_code);
                array.add(model);
            }while (cur.moveToNext());

        }
        if (cur != null) cur.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return array;
    }

    public void deleteSplitInvoice(String invoiceNumber){

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String condition = "splitInvoiceNumber=?";
        // Deletes every split payment row that shares this invoice number.
        db.delete("SplitPayment",condition, new String[]{String.valueOf(invoiceNumber)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updatePaymentStatus(String incNum){

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = null;
        values = new ContentValues();
        values.put("staus", 1);
        db.update("PaymentStaus", values, "mainInvoiceNumber =?", new String[]{String.valueOf(incNum)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateImgUpload(String img_id, String img_url){

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = null;
        values = new ContentValues();
        values.put("isImgUpload", 1);
        values.put("header_img_url", img_url);
        values.put("imgId", img_id);
        // There is no where clause, so every row of Profile is updated.
        db.update("Profile", values, null , null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void addLastLogin(String date){

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("last_login_date", date);

        db.insert("LastLogin", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public boolean isFirstLogin(){
        // Stays true only while LastLogin holds no row; one addLastLogin call makes it false.
        boolean isFirst = true;
        String query = "SELECT * FROM LastLogin";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cur = db.rawQuery(query, null);
        if(cur.getCount() > 0){
            isFirst = false;
        }
        if (cur != null) cur.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isFirst;
    }

    public void updateLastLogin(String date){

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("last_login_date", date);
        // Updates every LastLogin row. isFirstLogin only checks whether at least one row exists.
        db.update("LastLogin", values, null , null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public boolean checkDate(String today){
        boolean isSmall = false;
        // The dates are compared as text, so the result is chronological only when the stored and
        // passed values share a format that sorts like time, such as yyyy-MM-dd. The result is
        // true when any stored login date is after the given one.
        String query = "SELECT * FROM LastLogin WHERE last_login_date > ?";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cur = db.rawQuery(query, new String[]{String.valueOf(today)});
        if(cur.getCount() > 0){
            isSmall = true;
        }
        if (cur != null) cur.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isSmall;
    }

    public String addDayEndLogs() {

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // The table's last AUTOINCREMENT value is used as the id of the row written below
        String lastSeq = "SELECT seq FROM sqlite_sequence WHERE name = 'DayEndLogs'";
        Cursor cur = db.rawQuery(lastSeq, null);
        int i = 0;
        String dateTime = Utility.getDateTime();
        if(cur.getCount() > 0){
            cur.moveToFirst();
            i = cur.getInt(cur.getColumnIndex("seq"));
        }
        if(cur != null) cur.close();

        ContentValues values = new ContentValues();
        // REPLACE resolves the conflict on the AUTOINCREMENT primary key, so this overwrites the
        // row that already holds that id instead of adding a new one. Columns not put here, such
        // as isBackup, fall back to their defaults. Before any row has been inserted,
        // sqlite_sequence has no entry, so id 0 is used.
        values.put("id", i);
        values.put("transaction_date", dateTime);
        values.put("run_date", dateTime);
        values.put("shift_open_time", dateTime);
        values.put("run_by", "admin");
        values.put("cash_difference", 0);
        values.put("actual_cash_amount", 0);
        values.put("is_shift_open", 0);
        db.replace("DayEndLogs", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
        // Returns the id that was written, as text; for example, "12" when seq was 12.
        return String.valueOf(i);


    }

    public void updateDayEndLogs(int id, String transactionDate, String runDate, String runBy, double cashDifference, double actualCashAmount){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("transaction_date", transactionDate);
        values.put("run_date", runDate);
        values.put("run_by", runBy);
        values.put("cash_difference", cashDifference);
        values.put("actual_cash_amount", actualCashAmount);
        values.put("is_shift_open", 0);
        // Resetting isBackup to 0 puts this row back among those returned by
        // getDayEndLogsForUpload.
        values.put("isBackup",0);
        db.update("DayEndLogs", values, "id ='" + id+"'", null);
        DatabaseManager.getInstance(this).closeDatabase();

    }

    public boolean openShift(String timeString, String uname){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("shift_open_time", timeString);
        values.put("is_shift_open", 1);
        values.put("run_by", uname);
        values.put("transaction_date", timeString);
        values.put("run_date", timeString);
        boolean isUpdated = false;
        // No id is supplied, so REPLACE adds a new row with the next AUTOINCREMENT id, and
        // getDayEndData then sees it as the latest row. replace returns -1 on failure, which
        // yields false.
        if(db.replace("DayEndLogs", null, values) > 0) {
            isUpdated = true;
        }
        DatabaseManager.getInstance(this).closeDatabase();
        return isUpdated;
    }

    public ArrayList<DayEndLogAdapter> getDayEndLogsForUpload() {

        ArrayList<DayEndLogAdapter> dayEndArrayList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT * FROM DayEndLogs WHERE isBackup = 0";
        Cursor cur = db.rawQuery(query,null);
        if(cur.getCount() > 0){
            cur.moveToFirst();
            do{
                // Numeric columns are read with getString, and SQLite converts them to text, so 0
                // comes back as "0".
                String id = cur.getString(cur.getColumnIndex("id"));
                String runBy = cur.getString(cur.getColumnIndex("run_by"));
                String runDate = cur.getString(cur.getColumnIndex("run_date"));
                String transactionDate = cur.getString(cur.getColumnIndex("transaction_date"));
                String cashDifference = cur.getString(cur.getColumnIndex("cash_difference"));
                String actualCasgAmount = cur.getString(cur.getColumnIndex("actual_cash_amount"));
                String shift_open_status = cur.getString(cur.getColumnIndex("is_shift_open"));
                String shift_open_time = cur.getString(cur.getColumnIndex("shift_open_time"));
                DayEndLogAdapter logAdapter = new DayEndLogAdapter(id, transactionDate, runDate, runBy);
                logAdapter.setCash_difference(cashDifference);
                logAdapter.setActual_cash_amount(actualCasgAmount);
                logAdapter.setIs_shift_open(shift_open_status);
                logAdapter.setShift_open_time(shift_open_time);
                dayEndArrayList.add(logAdapter);
            }while (cur.moveToNext());
        }
        if(cur != null) cur.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return  dayEndArrayList;

    }

    public ArrayList<DayEndLogAdapter> getDayEndCancelLogsForUpload() {

        ArrayList<DayEndLogAdapter> dayEndArrayList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT * FROM DayEndCancelLogs WHERE isBackup = 0";
        Cursor cur = db.rawQuery(query,null);
        if(cur.getCount() > 0){
            cur.moveToFirst();
            String id = cur.getString(cur.getColumnIndex("id"));
            String runBy = cur.getString(cur.getColumnIndex("run_by"));
            String runDate = cur.getString(cur.getColumnIndex("run_date"));
            String transactionDate = cur.getString(cur.getColumnIndex("transaction_date"));
            String cancelDate = cur.getString(cur.getColumnIndex("cancel_date"));
            String cancel_by = cur.getString(cur.getColumnIndex("cancel_by"));
            dayEndArrayList.add(new DayEndLogAdapter(id, transactionDate, runDate, runBy, cancelDate, cancel_by));
        }
        if(cur != null) cur.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return  dayEndArrayList;

    }

    public DayEndAdapter getDayEndData() {
        DayEndAdapter data = null;
        System.out.println("____getDayEndData____ SELECT * FROM DayEndLogs ORDER BY id DESC LIMIT 1");
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // The highest id is the most recently written row, such as the shift opened by openShift.
        // If the table is empty, data stays null and null is returned.
        Cursor cur = db.rawQuery("SELECT * FROM DayEndLogs ORDER BY id DESC LIMIT 1", null);
        if(cur.getCount() > 0){
            cur.moveToFirst();
            int id = cur.getInt(cur.getColumnIndex("id"));
            String transactionDate = cur.getString(cur.getColumnIndex("transaction_date"));
            String runDate = cur.getString(cur.getColumnIndex("run_date"));
            String runBy = cur.getString(cur.getColumnIndex("run_by"));
            double actualCashAmount = cur.getDouble(cur.getColumnIndex("actual_cash_amount"));
            double cashDifference = cur.getDouble(cur.getColumnIndex("cash_difference"));
            data = new DayEndAdapter(id, transactionDate, runDate, runBy, actualCashAmount, cashDifference, String.valueOf(id));
            data.isShiftOpen = cur.getInt(cur.getColumnIndex("is_shift_open"));
            data.shiftOpenTime = cur.getString(cur.getColumnIndex("shift_open_time"));
        }
        if(cur != null) cur.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return data;
    }

    public ArrayList<StockTransactionAdapter> getAllStockTransactionForBackup(){
        ArrayList<StockTransactionAdapter> array = new ArrayList<>();
        // There is no row cap here, unlike the composite and split payment upload reads. Every row
        // with isBackup 0 is loaded at once.
        String query = "SELECT * FROM DailyStockTransaction WHERE isBackup = 0";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cur = db.rawQuery(query, null);
        if(cur.getCount() > 0){
            cur.moveToFirst();
            do{
                int id = cur.getInt(cur.getColumnIndex("id"));
                String itemCode = cur.getString(cur.getColumnIndex("item_code"));
                String itenName = cur.getString(cur.getColumnIndex("item_name"));
                String itemCategory = cur.getString(cur.getColumnIndex("item_category"));
                String itemSubCategory = cur.getString(cur.getColumnIndex("item_sub_category"));
                Double openingBalance = cur.getDouble(cur.getColumnIndex("opening_balance"));
                Double grn = cur.getDouble(cur.getColumnIndex("grn"));
                Double sale = cur.getDouble(cur.getColumnIndex("sale"));
                Double returnQty = cur.getDouble(cur.getColumnIndex("return"));
                Double transferIn = cur.getDouble(cur.getColumnIndex("transfer_in"));
                Double transferOut = cur.getDouble(cur.getColumnIndex("transfer_out"));
                Double closingBalance = cur.getDouble(cur.getColumnIndex("closing_balance"));
                String date = cur.getString(cur.getColumnIndex("date"));
                String datetime = cur.getString(cur.getColumnIndex("date_time"));
                String uname = cur.getString(cur.getColumnIndex("uname"));
                StockTransactionAdapter transactionAdapter = new StockTransactionAdapter(id, itemCode, itenName, itemCategory, itemSubCategory, openingBalance, grn, sale, returnQty, transferIn, transferOut, closingBalance, date, datetime, uname);
                array.add(transactionAdapter);
            }while (cur.moveToNext());
        }
        if (cur != null) cur.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return array;
    }

    public  ArrayList<RecipeStock> getRcipeGrnForUpload() {

        ArrayList<RecipeStock> array = new ArrayList<>();
        // There is no row cap here either. An empty result still closes both the cursor and the
        // database in the else branch.
        String query = "SELECT * FROM Recipe_stock_grn WHERE isBackup = 0";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cur = db.rawQuery(query, null);
        if(cur.getCount() > 0){
            cur.moveToFirst();
            do{
                RecipeStock stock = new RecipeStock();
                stock.setId(cur.getInt(cur.getColumnIndex("id")));
                stock.setItemId(cur.getString(cur.getColumnIndex("item_id")));
                stock.setCost(cur.getDouble(cur.getColumnIndex("cost")));
                stock.setStock(cur.getDouble(cur.getColumnIndex("stock")));
                stock.setTime(cur.getString(cur.getColumnIndex("date_time")));
                stock.setStockInhand(cur.getDouble(cur.getColumnIndex("inhand_stock")));
                stock.setReturnQty(cur.getDouble(cur.getColumnIndex("return_stock")));
                array.add(stock);

            }while (cur.moveToNext());
            if (cur != null) cur.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }else{
            if (cur != null) cur.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return array;
    }

    public void addPreAppKeyData(String id,String fDate,String appKey,String exDate){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("firstLoginDate", fDate);
        values.put("app_key", appKey);
        values.put("expireDate", exDate);
        db.replace("PreAppData", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

}
