package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.DTOs.ShiftReportsDTO;
import com.norvenex.adapter.Employe;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.models.CustomerTimeCardsLog;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.OrderChannel;
import com.norvenex.observers.LogObserver;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataBase extends SQLiteOpenHelper {

    public String getQRCodeStringReceiptURL(String invoiceNumber, String licenseKey) {

        String receiptURL = "";

        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();

        String q0 = "SELECT receipt_url FROM MSG";
        Cursor c0 = db.rawQuery(q0, null);

        // With no MSG row the template stays "", and replaceAll on "" returns "", so the caller
        // gets an empty URL.
        if (c0.getCount() > 0) {
            c0.moveToFirst();
            receiptURL = c0.getString(c0.getColumnIndex("receipt_url"));
        }

        c0.close();

        DatabaseManager.getInstance(DataBase.this).closeDatabase();

        JSONObject jobject = new JSONObject();
        JSONArray jarray = new JSONArray();
        try {
            jobject.put("terminal_key", licenseKey);
            jobject.put("receipt_no", invoiceNumber);
            jobject.put("white_label_enable", "1");
            jobject.put("white_label_partner_id", "1940");
            jobject.put("is_restructuring", 1);
            jarray.put(jobject);

            String data =jarray.toString();
            String dataURLEncoded = URLEncoder.encode(data);
            String receiptRegex = "X{6}";
            String x = receiptRegex;

            // The regex matches a run of exactly six X's and replaces every such run. URLEncoder
            // turns '$' and '\' into %24 and %5C, so the payload never trips replaceAll's
            // group-reference syntax. Example: "?d=XXXXXX" becomes
            // "?d=%5B%7B%22terminal_key%22...".
            receiptURL = receiptURL.replaceAll(x, dataURLEncoded);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return receiptURL;

    }

    public List<GetCustomers> getAllSearchCustomerForProduct(String searchKey) {

        String customerQuery;

        // Quotes are removed so the term cannot end the SQL literal. '%' and '_' in the term still
        // act as LIKE wildcards. An empty term becomes '%%' and lists every active customer,
        // except COM1, that has at least one of these columns non-null.
        String query1 = searchKey.replace("'", "");

        // The last LIKE lets "Ann Lee" match first and last name across the space. Sorting uses
        // LOWER so case does not split the list.
        customerQuery = "SELECT * FROM Customer WHERE customer_id != 'COM1' AND status = 1 AND (customer_name LIKE '%" + query1 + "%' " +
                "OR customer_lname LIKE '%" + query1 + "%' OR phone LIKE '%" + query1 + "%' OR email LIKE '%" + query1 + "%' OR " +
                "customer_code LIKE '%" + query1 + "%' OR customer_name || ' ' || customer_lname LIKE '%" + query1 + "%')" +
                " ORDER BY LOWER(customer_name) ASC";

        System.out.println("___Products_ForStock___ 2 " + customerQuery);
        return getAllCustomerSimple(customerQuery);
    }

    /**
     * Returns an empty list when nothing matches.
     */
    private List<GetCustomers> getAllCustomerSimple(String query) {
        List<GetCustomers> customerList = new ArrayList<>();

        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor c = db.rawQuery(query, null);

        if (c.getCount() > 0) {
            c.moveToFirst();

            //Loop through all rows and add to list

            do {
                GetCustomers customer = getCustomerFromSesrch(c);
                customerList.add(customer);

            } while (c.moveToNext()); // Move Cursor to next row.
        }
        return customerList;
    }

    /**
     * Every column read here must exist in the result, so callers must select * from Customer.
     * getColumnIndex returns -1 for a missing column, and the read then throws.
     */
    private GetCustomers getCustomerFromSesrch(Cursor c) {


        String customerId = c.getString(c.getColumnIndex("customer_id"));
        String customerName = c.getString(c.getColumnIndex("customer_name"));
        String customerLname = c.getString(c.getColumnIndex("customer_lname"));
        String jobTitle = c.getString(c.getColumnIndex("jobTitle"));
        String phone = c.getString(c.getColumnIndex("phone"));
        String email = c.getString(c.getColumnIndex("email"));
        String companyName = c.getString(c.getColumnIndex("company_name"));
        String address = c.getString(c.getColumnIndex("address"));
        String city = c.getString(c.getColumnIndex("city"));
        String region = c.getString(c.getColumnIndex("region"));
        String postalcode = c.getString(c.getColumnIndex("postalcode"));
        String country = c.getString(c.getColumnIndex("country"));
        String notes = c.getString(c.getColumnIndex("notes"));
        String customerCode = c.getString(c.getColumnIndex("customer_code"));
        String customerType = c.getString(c.getColumnIndex("customer_type"));
        String loyaltyPoint = c.getString(c.getColumnIndex("loyalty_point"));
        String totalLoyaltyPoint = c.getString(c.getColumnIndex("total_loyalty_point"));
        Double customerOutstanding = c.getDouble(c.getColumnIndex("customer_outstanding"));
        int loyaltyStatus = c.getInt(c.getColumnIndex("loyality_status"));
        int billing = c.getInt(c.getColumnIndex("billing"));
        String img = c.getString(c.getColumnIndex("img"));
        String duration = c.getString(c.getColumnIndex("duration"));
        String start = c.getString(c.getColumnIndex("start"));
        String endDate = c.getString(c.getColumnIndex("end"));
        String img_backup = c.getString(c.getColumnIndex("img_backup"));
        int status = c.getInt(c.getColumnIndex("status"));
        // Only a strictly positive balance counts; zero or a credit is false.
        boolean customerHasCreditOutstanding = customerOutstanding > 0;
        String loyaltyProgram = c.getString(c.getColumnIndex("loyalty_program"));
        int qrStatus = c.getInt(c.getColumnIndex("qr_status"));
        String customerCreditLimit = c.getString(c.getColumnIndex("credit_limit"));
        String customerBusinessName = c.getString(c.getColumnIndex("customer_business_name"));
        String customerBirthday = c.getString(c.getColumnIndex("customer_birthday"));
        int customerAttachToShopId = c.getInt(c.getColumnIndex("customer_attach_to_shop"));

        String imgURLName = c.getString(c.getColumnIndex("img"));

        GetCustomers customer = new GetCustomers(
                customerId,
                customerName,
                customerLname,
                jobTitle,
                phone,
                email,
                companyName,
                address,
                city,
                region,
                postalcode,
                country,
                notes,
                customerType,
                loyaltyPoint,
                totalLoyaltyPoint,
                customerOutstanding,
                loyaltyStatus,
                billing,
                img,
                duration,
                start,
                endDate,
                status,
                loyaltyProgram,
                qrStatus,
                customerCreditLimit,
                customerBusinessName,
                customerBirthday,
                customerAttachToShopId
        );
        // The customer code is not a constructor argument and is set here.
        customer.setCustomerCode(customerCode);
        customer.setHasCreditOutStanding(customerHasCreditOutstanding);
        customer.setImageName(imgURLName);

        // A null or empty image name gives "", not the bare base URL. Example: "a.png" gives the
        // base URL + "a.png".
        String customerURLImage = ((imgURLName != null && !imgURLName.isEmpty()) ? (ProfileData.getInstance().getCustomerImageBaseURL() + imgURLName) : (""));
        customer.setImageURL(customerURLImage);

        return customer;
    }

    public void addCustomerTimeCardsLogs(String employeeUsername,
                                         String employeeName,
                                         String clockInDate,
                                         String clockInTime,
                                         String clockOutDate,
                                         String clockOutTime,
                                         String transactionType,
                                         String transactionDate) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Log.d("DataBase", "_addCustomerData_ customerBirthday:" + employeeUsername);

        ContentValues cv = new ContentValues();
        cv.put("employee_username", employeeUsername);
        cv.put("employee_name", employeeName);
        cv.put("clock_in_date", clockInDate);
        cv.put("clock_in_time", clockInTime);
        cv.put("clock_out_date", clockOutDate);
        cv.put("clock_out_time", clockOutTime);
        cv.put("transaction_type", transactionType);
        cv.put("transaction_date", transactionDate);
        // replace is INSERT OR REPLACE: a row that conflicts on a unique column is overwritten
        // instead of failing. is_finish, isBackup and transaction_id are not set here and take
        // their column defaults.
        db.replace("employee_timecards", null, cv);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    public void updateCustomerTimeCardsLogs(String employeeUsername,
                                            String clockOutDate,
                                            String clockOutTime) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        // Only the employee's open row (is_finish = 0) with the latest transaction_date is closed.
        // If none is open, the subquery yields NULL and nothing changes. Two open rows sharing
        // that date are both closed. Setting isBackup back to 0 queues the row for upload again.
        String query = "UPDATE employee_timecards SET " +
                "clock_out_date = " + DatabaseUtils.sqlEscapeString(String.valueOf(clockOutDate)) + "," +
                "clock_out_time = " + DatabaseUtils.sqlEscapeString(String.valueOf(clockOutTime)) + "," +
                "transaction_type = 'EDIT'," +
                "is_finish = 1," +
                "isBackup = 0 " +
                "WHERE employee_username = " +
                DatabaseUtils.sqlEscapeString(employeeUsername) + " AND " +
                "is_finish = 0 AND " +
                "transaction_date = (SELECT " +
                "transaction_date FROM " +
                "employee_timecards WHERE " +
                "employee_username = " +
                "" +  DatabaseUtils.sqlEscapeString(employeeUsername) + " AND " +
                "is_finish = 0 ORDER BY " +
                "transaction_date DESC LIMIT 1);";
        db.execSQL(query);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    public List<CustomerTimeCardsLog> getCustomerTimeCardsLogs(int[] recordTypes, int upgradeUploadStatus) {
        String getCustomerTimeCardLogsQuery = "SELECT " +
                " * " +
                "FROM employee_timecards " +
                "WHERE " +
                "isBackup IN (" +
                "" + Utility.intArraytoCommaString(recordTypes) +
                ") AND is_finish = 1";

        // Only finished rows whose isBackup value is one of recordTypes.
        return getCustomerTimeCardsLogs(getCustomerTimeCardLogsQuery, upgradeUploadStatus);
    }

    /**
     * Unlike the other overload, this one does not require is_finish = 1; rows are picked by id.
     */
    public List<CustomerTimeCardsLog> getCustomerTimeCardsLogs(int[] recordTypes, List<Integer> unSyncCustomerTimeCardsIds, int upgradeUploadStatus) {
        String getCustomerTimeCardLogsQuery = "SELECT " +
                " * " +
                "FROM employee_timecards " +
                "WHERE " +
                "isBackup IN (" +
                "" + Utility.intArraytoCommaString(recordTypes) + ") AND " +
                "id IN (" +
                "" + Utility.intArraytoCommaString(unSyncCustomerTimeCardsIds) + ")";

        return getCustomerTimeCardsLogs(getCustomerTimeCardLogsQuery, upgradeUploadStatus);
    }

    public List<CustomerTimeCardsLog> getCustomerTimeCardsLogs(String query, int upgradeUploadStatus) {
        List<CustomerTimeCardsLog> customerTimeCardsLogs = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor c = db.rawQuery(query, null);
        StringBuilder stringBuilderIds = new StringBuilder();
        if (c.getCount() > 0) {
            c.moveToFirst();

            String strSeparator = "";

            //Loop through all rows and add to list
            do {
                CustomerTimeCardsLog customerTimeCardsLog = new CustomerTimeCardsLog();
                customerTimeCardsLog.setId(c.getInt(c.getColumnIndex("id")));
                customerTimeCardsLog.setEmployee_username(c.getString(c.getColumnIndex("employee_username")));
                customerTimeCardsLog.setEmployee_name(c.getString(c.getColumnIndex("employee_name")));
                customerTimeCardsLog.setClock_in_date(c.getString(c.getColumnIndex("clock_in_date")));
                customerTimeCardsLog.setClock_in_time(c.getString(c.getColumnIndex("clock_in_time")));
                customerTimeCardsLog.setClock_out_date(c.getString(c.getColumnIndex("clock_out_date")));
                customerTimeCardsLog.setClock_out_time(c.getString(c.getColumnIndex("clock_out_time")));
                customerTimeCardsLog.setTransaction_date(c.getString(c.getColumnIndex("transaction_date")));
                customerTimeCardsLog.setTransaction_type(c.getString(c.getColumnIndex("transaction_type")));
                customerTimeCardsLog.setTransaction_id(c.getString(c.getColumnIndex("transaction_id")));
                customerTimeCardsLog.setIsFinished(c.getInt(c.getColumnIndex("is_finish")));
                customerTimeCardsLogs.add(customerTimeCardsLog);

                // Ids are collected quoted, e.g. ids 3 and 7 give "'3','7'". SQLite column
                // affinity still matches them against an integer id column.
                stringBuilderIds.append(strSeparator)
                        .append("'").append(customerTimeCardsLog.getId()).append("'");

                strSeparator = ",";
            } while (c.moveToNext()); // Move Cursor to next row.
        }
        c.close();

        // Status 1 marks the fetched records as being uploaded
        if (1 == upgradeUploadStatus) {
            ContentValues cv = new ContentValues();
            cv.put("isBackup", DataSyncStatus.UPLOADING_RECORD);
            db.update("employee_timecards", cv, "id IN (" + stringBuilderIds.toString() + ")", null);
        }

        DatabaseManager.getInstance(DataBase.this).closeDatabase();
        return customerTimeCardsLogs;
    }

    public void deleteTimeCards() {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        // LIMIT 1 means the loop below runs at most once, cleaning up one employee per call.
        String selectTimeCardsQuery = "SELECT * FROM employee_timecards " +
                "WHERE is_finish = 1 " +
                "AND isBackup = 1 LIMIT 1;";
        Cursor c = db.rawQuery(selectTimeCardsQuery, null);
        List<String> timeCardsUserNames = new ArrayList<>();

        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                // The "latest" row is the newest row in the whole table, not this employee's
                // newest. When it belongs to another employee, "id != latest" holds for every row
                // here, so all of this employee's backed-up rows go. Example: latest is id 9 for
                // user B, open; user A's backed-up rows 4 and 6 are both deleted.
                String deleteUnwantedTimeCardsQuery = "WITH latest AS (" +
                    "    SELECT id, clock_in_date, is_finish" +
                    "    FROM employee_timecards" +
                    "    ORDER BY id DESC" +
                    "    LIMIT 1" +
                    ") " +
                    "DELETE FROM employee_timecards " +
                    "WHERE isBackup = 1 " +
                    "  AND (" +
                    "    (SELECT clock_in_date FROM latest) IS NULL" +
                    "    OR (SELECT clock_in_date FROM latest) = ''" +
                    "    OR (SELECT is_finish FROM latest) != 0" +
                    "    OR id != (SELECT id FROM latest)" +
                    "  ) " +
                    "  AND employee_username = " + DatabaseUtils.sqlEscapeString(c.getString(c.getColumnIndex("employee_username"))) + ";";
                db.execSQL(deleteUnwantedTimeCardsQuery);
            } while (c.moveToNext());
        }
        c.close();

        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    /**
     * Returns an empty list when every row already has a transaction id.
     */
    public List<Integer> getEmptyTransactionIdTimeCardIdList() {
        String query = "SELECT * FROM employee_timecards " +
                "WHERE transaction_id = 0";

        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        List<Integer> updateTimeCardIds = new ArrayList<>();

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            //Loop through all rows and add to list
            do {
                updateTimeCardIds.add(cursor.getInt(cursor.getColumnIndex("id")));
            } while (cursor.moveToNext()); // Move Cursor to next row.
        }
        cursor.close();

        DatabaseManager.getInstance(DataBase.this).closeDatabase();
        return updateTimeCardIds;
    }

    /**
     * The two lists are paired by index, so the second must be at least as long as the first.
     * Otherwise get(i) throws part-way, after earlier rows have already been written.
     */
    public void updateTimeCardTransactionId(List<Integer> updateTimeCardIds, List<String> timeCardTransactionsIds) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        for (int i = 0; i < updateTimeCardIds.size(); i++) {
            ContentValues cv = new ContentValues();
            // SQLite column names ignore case, so this is the transaction_id column.
            cv.put("TRANSACTION_ID", timeCardTransactionsIds.get(i));
            // The transaction_id = 0 guard keeps rows that already received an id from being
            // overwritten.
            db.update("employee_timecards", cv, "id = " + updateTimeCardIds.get(i) +
                    " AND transaction_id = 0", null);
        }
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    public boolean isAlreadyAddedClockInExist(String emUsername) {
        String query = "SELECT * FROM employee_timecards " +
                "WHERE employee_username = " + DatabaseUtils.sqlEscapeString(emUsername) + " " +
                "ORDER BY id DESC LIMIT 1";

        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor c = db.rawQuery(query, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            String clockInDate = c.getString(c.getColumnIndex("clock_in_date"));
            int isFinished = c.getInt(c.getColumnIndex("is_finish"));

            // Only the employee's newest row by id counts. True means it has a clock-in date and
            // is not finished yet, that is, still clocked in.
            if (clockInDate != null && !clockInDate.isEmpty() && isFinished == 0) {
                return true;
            }
        }

        c.close();

        DatabaseManager.getInstance(DataBase.this).closeDatabase();
        return false;
    }

    public boolean isAlreadyAddedClockOutExist(String emUsername) {
        String query = "SELECT * FROM employee_timecards " +
                "WHERE employee_username = " + DatabaseUtils.sqlEscapeString(emUsername) + " " +
                "ORDER BY id DESC LIMIT 1";

        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor c = db.rawQuery(query, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            String clockOutDate = c.getString(c.getColumnIndex("clock_out_date"));
            int isFinished = c.getInt(c.getColumnIndex("is_finish"));
            // True when the newest row already has a clock-out date but is_finish is still 0.
            if (clockOutDate != null && !clockOutDate.isEmpty() && isFinished == 0) {
                return true;
            }
        }

        c.close();

        DatabaseManager.getInstance(DataBase.this).closeDatabase();
        return false;
    }

    private void onUpdateLogTable() {
        // Locking the helper instance serialises log updates with any other code that synchronises
        // on it.
        synchronized (DataBase.this) {
            LogObserver.getLogObserver().updateLog();
        }
    }

    // Repeats until updateCustomerCode reports nothing left to copy
    private void copyCustomerIdToCustomerCode(SQLiteDatabase db) {
        if (updateCustomerCode(db)) {
            copyCustomerIdToCustomerCode(db);
        }
    }

    public void deleteSplitReceipts(String MainInvoiceNumber, String licenseKey) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();

        // This is a soft delete: rows stay in KotTemp with the flag set, and isBackup 0 queues
        // them for upload.
        String sql = "UPDATE KotTemp SET hold_invoice_delete_flag = 1 , isBackup = 0 WHERE " +
                "split_invoice_number = " + DatabaseUtils.sqlEscapeString(String.valueOf(MainInvoiceNumber))
                + " AND license_key = " + DatabaseUtils.sqlEscapeString(String.valueOf(licenseKey));
        db.execSQL(sql);

        DatabaseManager.getInstance(DataBase.this).closeDatabase();
        Log.d("DataBase", "_hold_merge_ 19 " + MainInvoiceNumber);
    }

    public boolean editAllowedHoldReceipt(String invoiceNumber) {
        boolean editAllow = false;

        String itemsQuery = "SELECT id FROM KotTemp " + " WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(invoiceNumber)) + " AND (is_complete_invoice = 1" + " OR hold_invoice_delete_flag = 1)";

        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();

        Cursor c = db.rawQuery(itemsQuery, null);

        // An invoice number with no rows at all also counts as editable.
        if (c.getCount() <= 0)
            editAllow = true;
        c.close();

        DatabaseManager.getInstance(DataBase.this).closeDatabase();

        return editAllow;
    }

    public int getKotTempReceiptCompleteStatus(String MainInvoiceNumber, String licenseKey) {
        String holdItemsQuery = "SELECT  * FROM KotTemp " + " WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(MainInvoiceNumber)) + " AND license_key = " + DatabaseUtils.sqlEscapeString(String.valueOf(licenseKey));

        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor c = db.rawQuery(holdItemsQuery, null);

        // Only the first matching row is read. A missing receipt also returns 0, so 0 means either
        // "not complete" or "not found".
        if (c.getCount() > 0) {
            c.moveToFirst();
            return c.getInt(c.getColumnIndex("is_complete_invoice"));
        }

        c.close();
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
        Log.d("DataBase", "_hold_merge_ 20");
        return 0;
    }

    public int getKotTempReceiptDeleteStatus(String MainInvoiceNumber, String licenseKey) {
        String holdItemsQuery = "SELECT  * FROM KotTemp " + " WHERE MainInvoiceNumber=" + DatabaseUtils.sqlEscapeString(String.valueOf(MainInvoiceNumber)) + " AND license_key = " + DatabaseUtils.sqlEscapeString(String.valueOf(licenseKey));

        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor c = db.rawQuery(holdItemsQuery, null);

        // As with the complete status, 0 also stands for "no such receipt".
        if (c.getCount() > 0) {
            c.moveToFirst();
            return c.getInt(c.getColumnIndex("hold_invoice_delete_flag"));
        }

        c.close();

        Log.d("DataBase", "_hold_merge_ 21");

        DatabaseManager.getInstance(DataBase.this).closeDatabase();
        return 0;
    }

    public void setIsCompleteStatus(String MainInvoiceNumber) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();

        // All rows of the receipt are marked, whatever their license key. Clearing table_code
        // frees the table, and isBackup 0 queues the change for upload.
        String sql = "UPDATE KotTemp SET is_complete_invoice = " + Constant.MERGE_RECEIPT_STATUS + ", table_code = '' , isBackup = 0 WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(MainInvoiceNumber));

        db.execSQL(sql);

        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    public void addBaseURL(int code, String baseURL) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Log.d("DataBase", "_baseURL_ :" + baseURL);
        ContentValues cv = new ContentValues();
        cv.put("urlCode", code);
        cv.put("url", baseURL);
        // A conflict on a unique column replaces the stored URL for that code.
        db.replace("BaseURLS", null, cv);

        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    public String getBaseURL(int code) {

        String select = "SELECT * FROM BaseURLS" +
                " WHERE urlCode" +
                " = " + code;
        Log.d("DataBase", "_query_ " + select);
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor c = db.rawQuery(select, null);

        // Returns "" when no URL is stored for the code.
        if (c.getCount() > 0) {
            c.moveToFirst();
            return c.getString(c.getColumnIndex("url"));
        }
        c.close();

        DatabaseManager.getInstance(DataBase.this).closeDatabase();
        return "";
    }

    public List<OrderChannel> getECommerceChannelNames() {
        String query = "SELECT channel_name,channel_code FROM ECommerceOrderingChannels WHERE isEnable = 1";
        Log.d("DataBase", "_query_ " + query);
        List<OrderChannel> channels = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor c = db.rawQuery(query, null);

        if (c.getCount() > 0) {
            c.moveToFirst();

            do {
                OrderChannel orderChannel = new OrderChannel();
                orderChannel.setEComOrderChannelName(c.getString(c.getColumnIndex("channel_name")));
                orderChannel.seteComChannelChannelCode(c.getString(c.getColumnIndex("channel_code")));
                channels.add(orderChannel);
            } while (c.moveToNext());
        }
        c.close();

        DatabaseManager.getInstance(DataBase.this).closeDatabase();
        return channels;
    }

    public HashMap<String, String> getTablesHashMap() {
        String query = "SELECT code, reservation_name FROM OrderDestination";
        Log.d("DataBase", "_query_ " + query);
        HashMap<String, String> tables = new HashMap<>();
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor c = db.rawQuery(query, null);

        if (c.getCount() > 0) {
            c.moveToFirst();

            do {
                // If two rows share a code, the later row's name wins.
                tables.put(c.getString(c.getColumnIndex("code")), c.getString(c.getColumnIndex("reservation_name")));
            } while (c.moveToNext());
        }
        c.close();

        DatabaseManager.getInstance(DataBase.this).closeDatabase();
        return tables;
    }

    public ArrayList<ShiftReportsDTO> getShiftReportsListAll() {
        // At most the 30 reports with the greatest end_time are returned, newest first.
        String query = "SELECT * FROM ShiftEndReports ORDER BY end_time DESC LIMIT 30";
        Log.d("DataBase", "_query_ " + query);

        ArrayList<ShiftReportsDTO> shiftReportsList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor c = db.rawQuery(query, null);

        if (c.getCount() > 0) {
            c.moveToFirst();
            //Loop through all rows and add to list
            do {
                String shift_id = c.getString(c.getColumnIndex("shift_id"));
                String start_time = c.getString(c.getColumnIndex("start_time"));
                String end_time = c.getString(c.getColumnIndex("end_time"));
                String user = c.getString(c.getColumnIndex("user"));
                String report = c.getString(c.getColumnIndex("report"));
                int isBackup = c.getInt(c.getColumnIndex("isBackup"));

                ShiftReportsDTO shiftReportsDTO = new ShiftReportsDTO();
                shiftReportsDTO.setShiftID(shift_id);
                shiftReportsDTO.setStartTime(start_time);
                shiftReportsDTO.setEndTime(end_time);
                shiftReportsDTO.setUser(user);
                shiftReportsDTO.setReportJson(report);
                shiftReportsDTO.setIsBackup(isBackup);

                shiftReportsList.add(shiftReportsDTO);
            } while (c.moveToNext()); // Move Cursor to next row.
        }
        c.close();

        DatabaseManager.getInstance(DataBase.this).closeDatabase();
        return shiftReportsList;
    }

    public void updateTableInReceipt(String tableCode, String invoiceNumber) {
        // Every row of the receipt moves to the new table, and isBackup 0 queues them for upload.
        String updateTable = "UPDATE KotTemp SET table_code = " + DatabaseUtils.sqlEscapeString(String.valueOf(tableCode)) +
                ", isBackup = 0  WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(invoiceNumber));
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        db.execSQL(updateTable);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    public void updateEmployeeInReceipt(Employe cashier, Employe waiter, String invoiceNumber) {
        String updateTable;

        // At least one of cashier and waiter must be non-null; with both null, waiter.getId()
        // throws. The waiter's id goes to emp_id and the cashier's name to cashierName.
        if (cashier == null) {
            updateTable = "UPDATE KotTemp SET emp_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(waiter.getId())) +
                    ", isBackup = 0  WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(invoiceNumber));
        } else if (waiter == null) {
            updateTable = "UPDATE KotTemp SET cashierName = " + DatabaseUtils.sqlEscapeString(String.valueOf(cashier.getName())) +
                    ", isBackup = 0  WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(invoiceNumber));
        } else {
            updateTable = "UPDATE KotTemp SET cashierName = " + DatabaseUtils.sqlEscapeString(String.valueOf(cashier.getName())) +
                    ", emp_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(waiter.getId())) +
                    ", isBackup = 0  WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(invoiceNumber));
        }
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        db.execSQL(updateTable);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();

    }

}
