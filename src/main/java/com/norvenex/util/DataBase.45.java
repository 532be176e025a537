package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.models.DualPricingSettings;
import com.norvenex.models.PaxPaymentInfo;
import com.norvenex.models.PaxTerminal;
import com.norvenex.models.PaymentGateway;
import com.norvenex.models.TipTransaction;
import com.norvenex.models.WalleeTerminal;
import com.norvenex.payment.model.PaxPaymentGatewayLogs;
import java.util.ArrayList;
import java.util.List;

/**
 * Each method opens the database through DatabaseManager and calls closeDatabase before it
 * returns, with the cursor closed first. New methods need to keep every openDatabase paired with
 * one closeDatabase.
 */
public class DataBase extends SQLiteOpenHelper {

     /**
      * This writes one row without an id, so REPLACE only overwrites an existing row when another
      * unique column matches. The list overload below always writes id 1.
      */
     public void saveDualPricingSettings(DualPricingSettings dualPricingSettings) {

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("price_name_1", dualPricingSettings.getCashPriceName());
        values.put("price_name_2", dualPricingSettings.getCardPriceName());
        values.put("dual_pricing_value_type", dualPricingSettings.getDualPricingValueType());
        values.put("dual_pricing_value", dualPricingSettings.getDualPricingValue());
        values.put("is_enable", dualPricingSettings.getIsEnable());
        database.replace("dual_pricing_settings", null, values);

        DatabaseManager.getInstance(this).closeDatabase();
    }


    public boolean saveDualPricingSettings(List<DualPricingSettings> dualPricingSettingsList) {

        // The list must hold at least one item, because the statement is only complete once a
        // value tuple follows VALUES. Text fields go through sqlEscapeString, while the numeric
        // value and the enable flag are appended as they are.
        String query = "REPLACE INTO dual_pricing_settings(id,price_name_1,price_name_2,dual_pricing_value_type,dual_pricing_value,is_enable) VALUES ";

        String separator = "";

        for (DualPricingSettings dualPricingSettings : dualPricingSettingsList) {

            // Every tuple carries id 1, so all items are written against the same id. When id is
            // the table's key, REPLACE lets each tuple overwrite the one before it, and only the
            // last item in the list remains.
            query += separator + "(1," + DatabaseUtils.sqlEscapeString(dualPricingSettings.getCashPriceName()) + ","
                    + DatabaseUtils.sqlEscapeString(dualPricingSettings.getCardPriceName()) + ","
                    + DatabaseUtils.sqlEscapeString(dualPricingSettings.getDualPricingValueType()) + ","
                    + dualPricingSettings.getDualPricingValue() + "," + dualPricingSettings.getIsEnable()
                    + ")";

            separator = ",";
        }

        return backupTable(query, "");
    }

    /**
     * Returns null when no row has is_enable = 1. If several rows are enabled, only the first row
     * the cursor yields is used. The enable flag itself is not copied into the result.
     * getColumnIndexOrThrow fails at once on a missing column instead of reading index -1.
     */
    public DualPricingSettings getDualPricingSettings() {

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        DualPricingSettings value = null;
        String query = "SELECT * FROM dual_pricing_settings WHERE is_enable = 1";
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            value = new DualPricingSettings();
            value.setCashPriceName(
                    cursor.getString(cursor.getColumnIndexOrThrow("price_name_1")));
            value.setCardPriceName(
                    cursor.getString(cursor.getColumnIndexOrThrow("price_name_2")));
            value.setDualPricingValueType(
                    cursor.getString(cursor.getColumnIndexOrThrow("dual_pricing_value_type")));
            value.setDualPricingValue(
                    cursor.getDouble(cursor.getColumnIndexOrThrow("dual_pricing_value")));
        }
        cursor.close();

        DatabaseManager.getInstance(this).closeDatabase();
        return value;
    }

    public boolean addNewPaymentTypePgData(String paymentType, String pgCode, int isEnable) {

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("payment_type", paymentType);
        values.put("pg_code", pgCode);
        values.put("is_enable", isEnable);

        // Replace the row if it exists, otherwise insert a new row
        long affectedRows = database.replace("paymentTypesPgData", null, values);

        DatabaseManager.getInstance(this).closeDatabase();

        return affectedRows > 0;
    }

    public boolean addNewSystemPaymentGatewayData(String pgCode, String pgName, int isEnable) {

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("pg_code", pgCode);
        values.put("pg_name", pgName);
        values.put("is_enable", isEnable);

        // Replace the row if it exists, otherwise insert a new row
        long affectedRows = database.replace("systemPaymentGatewayData", null, values);

        DatabaseManager.getInstance(this).closeDatabase();

        return affectedRows > 0;

    }

    public boolean addWalleeTerminal(WalleeTerminal walleeTerminal) {

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("pg_code", walleeTerminal.pgCode);
        values.put("terminal_name", walleeTerminal.terminalName);
        values.put("ip_address", walleeTerminal.ipAddress);
        values.put("port", walleeTerminal.port);
        values.put("status", walleeTerminal.status);

        // Clearing the table first keeps at most one Wallee terminal stored. The delete and the
        // replace are separate statements, so if the replace fails the table is left empty and the
        // method returns false.
        database.delete("WalleeTerminal", null, null);

        // Replace the row if it exists, otherwise insert a new row
        long affectedRows = database.replace("WalleeTerminal", null, values);

        DatabaseManager.getInstance(this).closeDatabase();

        // replace returns the new row id, or -1 on error, so a positive value means the row was
        // written.
        return affectedRows > 0;
    }


    public void deleteWalleeTerminal() {

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        database.delete("WalleeTerminal", null, null);

        DatabaseManager.getInstance(this).closeDatabase();

    }

    /**
     * Never returns null. With an empty table the caller gets a WalleeTerminal with default field
     * values. pg_code is stored but not read back here.
     */
    public WalleeTerminal getWalleeTerminal() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT * FROM WalleeTerminal";
        Cursor cursor = db.rawQuery(query, null);

        WalleeTerminal walleeTerminal = new WalleeTerminal();

        if (cursor.getCount() > 0) {

            cursor.moveToFirst();

            walleeTerminal.terminalName = cursor.getString(cursor.getColumnIndex("terminal_name"));
            walleeTerminal.ipAddress = cursor.getString(cursor.getColumnIndex("ip_address"));
            walleeTerminal.port = cursor.getInt(cursor.getColumnIndex("port"));
            walleeTerminal.status = cursor.getInt(cursor.getColumnIndex("status"));
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return walleeTerminal;
    }

    public boolean addPaxTerminal(PaxTerminal paxTerminal) {

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("pg_code", paxTerminal.pgCode);
        values.put("terminal_name", paxTerminal.terminalName);
        values.put("ip_address", paxTerminal.ipAddress);
        values.put("port", paxTerminal.port);
        values.put("status", paxTerminal.status);
        values.put("batch_close_time", paxTerminal.batchCloseTime);
        values.put("auto_batch_status", paxTerminal.batchCloseStatus);

        // The same single-terminal rule applies as for the Wallee table. All rows are removed
        // first, and a failed replace leaves the table empty.
        database.delete("PaxTerminal", null, null);

        // Replace the row if it exists, otherwise insert a new row
        long affectedRows = database.replace("PaxTerminal", null, values);

        DatabaseManager.getInstance(this).closeDatabase();

        return affectedRows > 0;
    }


    public void deletePaxTerminal() {

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        database.delete("PaxTerminal", null, null);

        DatabaseManager.getInstance(this).closeDatabase();

    }

    /**
     * Never returns null. With an empty table the caller gets a PaxTerminal with default field
     * values. pg_code is stored but not read back here.
     */
    public PaxTerminal getPaxTerminal() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT * FROM PaxTerminal";
        Cursor cursor = db.rawQuery(query, null);

        PaxTerminal paxTerminal = new PaxTerminal();

        if (cursor.getCount() > 0) {

            cursor.moveToFirst();

            paxTerminal.terminalName = cursor.getString(cursor.getColumnIndex("terminal_name"));
            paxTerminal.ipAddress = cursor.getString(cursor.getColumnIndex("ip_address"));
            paxTerminal.port = cursor.getInt(cursor.getColumnIndex("port"));
            paxTerminal.status = cursor.getInt(cursor.getColumnIndex("status"));
            paxTerminal.batchCloseTime = cursor.getString(cursor.getColumnIndex("batch_close_time"));
            paxTerminal.batchCloseStatus = cursor.getInt(cursor.getColumnIndex("auto_batch_status"));
        }


        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return paxTerminal;
    }


    /**
     * A gateway is returned only when three flags are on: the gateway's own flag, its mapping to
     * this payment type, and the payment option's payment_gateway_enable. The payment type is
     * escaped before it is joined into the SQL.
     */
    public List<PaymentGateway> getPaymentGateways(String paymentType) {

        String query = "SELECT systemPaymentGatewayData.* FROM systemPaymentGatewayData INNER JOIN paymentTypesPgData "
                + "ON(systemPaymentGatewayData.pg_code = paymentTypesPgData.pg_code) "
                + "INNER JOIN paymentOption "
                + "ON (paymentOption.paymentMethod = paymentTypesPgData.payment_type) "
                + "WHERE paymentOption.payment_gateway_enable = 1 "
                + "AND systemPaymentGatewayData.is_enable = 1 "
                + "AND paymentTypesPgData.is_enable = 1 "
                + "AND paymentTypesPgData.payment_type = "+ DatabaseUtils.sqlEscapeString(paymentType);

        Log.d("DataBase", "__getPaymentGateways " + query);

        List<PaymentGateway> paymentGateways = new ArrayList<>();

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        Cursor cursor = database.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                PaymentGateway paymentGateway = new PaymentGateway();
                paymentGateway.pgCode = cursor.getString(cursor.getColumnIndex("pg_code"));
                paymentGateway.pgName = cursor.getString(cursor.getColumnIndex("pg_name"));
                paymentGateways.add(paymentGateway);
            } while (cursor.moveToNext());
        }

        cursor.close();

        DatabaseManager.getInstance(this).closeDatabase();


        return paymentGateways;
    }


    /**
     * Joins the Wallee terminal to every payment type mapped to its pg_code, but only the first
     * joined row is read. With several mappings, the payment type and enable flag come from
     * whichever row SQLite returns first. Returns an empty PaxPaymentInfo when the terminal is
     * missing or has no mapping.
     */
    public PaxPaymentInfo getWalleePaymentInfo() {

        String query = "SELECT " +
                "T.*, " +
                "P.* " +
                "FROM WalleeTerminal AS T " +
                "INNER JOIN paymentTypesPgData AS P ON(P.pg_code = T.pg_code)";
        Log.d("DataBase", "__getPaymentPaxInfo " + query);
        PaxPaymentInfo paxPaymentInfo = new PaxPaymentInfo();
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        Cursor cursor = database.rawQuery(query, null);

        if (cursor.getCount() > 0) {

            cursor.moveToFirst();

            // Both joined tables have a pg_code column. The join condition makes the two values
            // equal, so either match gives the same code.
            paxPaymentInfo.setPgCode(cursor.getString(cursor.getColumnIndex("pg_code")));
            paxPaymentInfo.setTerminalName(cursor.getString(cursor.getColumnIndex("terminal_name")));
            paxPaymentInfo.setIpAddress(cursor.getString(cursor.getColumnIndex("ip_address")));
            paxPaymentInfo.setPort(cursor.getInt(cursor.getColumnIndex("port")));
            paxPaymentInfo.setStatus(cursor.getInt(cursor.getColumnIndex("status")));

            paxPaymentInfo.setPaymentType(cursor.getString(cursor.getColumnIndex("payment_type")));
            paxPaymentInfo.setIsEnable(cursor.getInt(cursor.getColumnIndex("is_enable")));

        }

        cursor.close();

        DatabaseManager.getInstance(this).closeDatabase();

        return paxPaymentInfo;

    }

    /**
     * Unlike getPaymentGateways, this checks no enable flags. GROUP BY yields one row per gateway
     * that has at least one payment type mapping, enabled or not. Gateways with no mapping are
     * left out.
     */
    public List<PaymentGateway> getAllPaymentGatewayList() {

        String query = "SELECT systemPaymentGatewayData.* FROM systemPaymentGatewayData "
                + "INNER JOIN paymentTypesPgData "
                + "ON (systemPaymentGatewayData.pg_code = paymentTypesPgData.pg_code) "
                + "GROUP BY paymentTypesPgData.pg_code";


        List<PaymentGateway> paymentGateways = new ArrayList<>();

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        Cursor cursor = database.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                PaymentGateway paymentGateway = new PaymentGateway();
                paymentGateway.pgCode = cursor.getString(cursor.getColumnIndex("pg_code"));
                paymentGateway.pgName = cursor.getString(cursor.getColumnIndex("pg_name"));
                paymentGateways.add(paymentGateway);
            } while (cursor.moveToNext());
        }

        cursor.close();

        DatabaseManager.getInstance(this).closeDatabase();


        return paymentGateways;


    }

    /**
     * A positive id updates the existing log, and the return is the number of rows changed.
     * Otherwise a new row is inserted, and the return is its row id, or -1 on failure. So the
     * meaning of the return value depends on the branch. batch_close and isBackup are not written
     * here.
     */
    public long addNewPaymentGatewayLogs(PaxPaymentGatewayLogs paxPaymentGatewayLogs) {

        long affectedRows;

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues cv = new ContentValues();
        cv.put("request", paxPaymentGatewayLogs.getPaxRequest());
        cv.put("requestedTime", paxPaymentGatewayLogs.getRequestTime());
        cv.put("response", paxPaymentGatewayLogs.getPaxResponse());
        cv.put("responseCode", paxPaymentGatewayLogs.getPaxResponseCode());
        cv.put("responseStatus", paxPaymentGatewayLogs.getPaxResponseStatus());
        cv.put("responseTime", paxPaymentGatewayLogs.getResponseTime());
        cv.put("pg_code", paxPaymentGatewayLogs.getPgCode());
        cv.put("payment_type", paxPaymentGatewayLogs.getPaymentType());
        cv.put("serialNumber", paxPaymentGatewayLogs.getSerialNumber());
        cv.put("ip_address", paxPaymentGatewayLogs.getIpAddress());
        cv.put("port", paxPaymentGatewayLogs.getPort());
        cv.put("braudRate", paxPaymentGatewayLogs.getBruadRate());
        cv.put("temp_invoice_number", paxPaymentGatewayLogs.getTempInvoiceNumber());
        cv.put("license_key", paxPaymentGatewayLogs.getLicenceKey());
        cv.put("invoice_cashier_name", paxPaymentGatewayLogs.getInvoiceCashierName());

        cv.put("transaction_id", paxPaymentGatewayLogs.getTransactionId());
        cv.put("tender_type", paxPaymentGatewayLogs.getTenderType());
        cv.put("card_number", paxPaymentGatewayLogs.getCardNumber());
        cv.put("card_type", paxPaymentGatewayLogs.getCardType());

        if (paxPaymentGatewayLogs.getId() > 0) { // Edit
            affectedRows = db.update("PaxTerminalLogs", cv, "id=" + paxPaymentGatewayLogs.getId(), null);

        } else { // Add

            affectedRows = db.insert("PaxTerminalLogs", null, cv);
        }

        DatabaseManager.getInstance(this).closeDatabase();

        return affectedRows;
    }

    /**
     * Reads only rows with isBackup = 0, at most 1000 per call. There is no ORDER BY, so SQLite
     * decides the order and which rows fall inside the limit.
     */
    public List<PaxPaymentGatewayLogs> getAllPaxPaymentGatewayLogsForUpload() {

        String query = "SELECT * FROM PaxTerminalLogs WHERE isBackup = 0 Limit 1000";

        List<PaxPaymentGatewayLogs> paxPaymentGatewayLogsList = new ArrayList<>();

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = database.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                PaxPaymentGatewayLogs paxPaymentGatewayLogs = new PaxPaymentGatewayLogs();
                paxPaymentGatewayLogs.setId(cursor.getLong(cursor.getColumnIndex("id")));
                paxPaymentGatewayLogs.setPaxRequest(cursor.getString(cursor.getColumnIndex("request")));
                paxPaymentGatewayLogs.setRequestTime(cursor.getString(cursor.getColumnIndex("requestedTime")));
                paxPaymentGatewayLogs.setPaxResponse(cursor.getString(cursor.getColumnIndex("response")));
                paxPaymentGatewayLogs.setPaxResponseCode(cursor.getString(cursor.getColumnIndex("responseCode")));
                paxPaymentGatewayLogs.setPaxResponseStatus(cursor.getString(cursor.getColumnIndex("responseStatus")));
                paxPaymentGatewayLogs.setResponseTime(cursor.getString(cursor.getColumnIndex("responseTime")));
                paxPaymentGatewayLogs.setPgCode(cursor.getString(cursor.getColumnIndex("pg_code")));
                paxPaymentGatewayLogs.setPaymentType(cursor.getString(cursor.getColumnIndex("payment_type")));
                paxPaymentGatewayLogs.setSerialNumber(cursor.getString(cursor.getColumnIndex("serialNumber")));
                paxPaymentGatewayLogs.setIpAddress(cursor.getString(cursor.getColumnIndex("ip_address")));
                paxPaymentGatewayLogs.setPort(cursor.getInt(cursor.getColumnIndex("port")));
                paxPaymentGatewayLogs.setBruadRate(cursor.getInt(cursor.getColumnIndex("braudRate")));
                paxPaymentGatewayLogs.setTempInvoiceNumber(cursor.getString(cursor.getColumnIndex("temp_invoice_number")));
                paxPaymentGatewayLogs.setLicenceKey(cursor.getString(cursor.getColumnIndex("license_key")));
                paxPaymentGatewayLogs.setInvoiceCashierName(cursor.getString(cursor.getColumnIndex("invoice_cashier_name")));
                paxPaymentGatewayLogs.setBatchCloseStatus(cursor.getInt(cursor.getColumnIndex("batch_close")));
                paxPaymentGatewayLogs.setTransactionId(cursor.getString(cursor.getColumnIndex("transaction_id")));

                paxPaymentGatewayLogs.setTenderType(cursor.getString(cursor.getColumnIndex("tender_type")));
                paxPaymentGatewayLogs.setCardNumber(cursor.getString(cursor.getColumnIndex("card_number")));
                paxPaymentGatewayLogs.setCardType(cursor.getString(cursor.getColumnIndex("card_type")));
                paxPaymentGatewayLogsList.add(paxPaymentGatewayLogs);
            } while (cursor.moveToNext());
        }

        cursor.close();

        DatabaseManager.getInstance(this).closeDatabase();

        return paxPaymentGatewayLogsList;
    }

    /**
     * Selects the logs for one temporary invoice that use the gateway code Constant.PG_PAX, have
     * responseStatus SUCCESS and CREDIT tender, and still have batch_close = 0. Both values are
     * escaped. The closing quote of the escaped code ends the literal, so the AND that follows
     * needs no leading space.
     */
    public List<PaxPaymentGatewayLogs> getPaxPaymentLogsRelevantToInvNum(String tempInvNum) {

        List<PaxPaymentGatewayLogs> paxPaymentGatewayLogsList = new ArrayList<>();

        String query = "SELECT * FROM PaxTerminalLogs "
                + "WHERE temp_invoice_number = "+DatabaseUtils.sqlEscapeString(tempInvNum)
                + " AND pg_code = "+ DatabaseUtils.sqlEscapeString(Constant.PG_PAX)+ "AND responseStatus = 'SUCCESS' "
                + "AND tender_type = 'CREDIT' "
                + "AND batch_close = 0";

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = database.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                PaxPaymentGatewayLogs paxPaymentGatewayLogs = new PaxPaymentGatewayLogs();
                paxPaymentGatewayLogs.setId(cursor.getLong(cursor.getColumnIndex("id")));
                paxPaymentGatewayLogs.setPaxRequest(cursor.getString(cursor.getColumnIndex("request")));
                paxPaymentGatewayLogs.setRequestTime(cursor.getString(cursor.getColumnIndex("requestedTime")));
                paxPaymentGatewayLogs.setPaxResponse(cursor.getString(cursor.getColumnIndex("response")));
                paxPaymentGatewayLogs.setPaxResponseCode(cursor.getString(cursor.getColumnIndex("responseCode")));
                paxPaymentGatewayLogs.setPaxResponseStatus(cursor.getString(cursor.getColumnIndex("responseStatus")));
                paxPaymentGatewayLogs.setResponseTime(cursor.getString(cursor.getColumnIndex("responseTime")));
                paxPaymentGatewayLogs.setPgCode(cursor.getString(cursor.getColumnIndex("pg_code")));
                paxPaymentGatewayLogs.setPaymentType(cursor.getString(cursor.getColumnIndex("payment_type")));
                paxPaymentGatewayLogs.setSerialNumber(cursor.getString(cursor.getColumnIndex("serialNumber")));
                paxPaymentGatewayLogs.setIpAddress(cursor.getString(cursor.getColumnIndex("ip_address")));
                paxPaymentGatewayLogs.setPort(cursor.getInt(cursor.getColumnIndex("port")));
                paxPaymentGatewayLogs.setBruadRate(cursor.getInt(cursor.getColumnIndex("braudRate")));
                paxPaymentGatewayLogs.setTempInvoiceNumber(cursor.getString(cursor.getColumnIndex("temp_invoice_number")));
                paxPaymentGatewayLogs.setLicenceKey(cursor.getString(cursor.getColumnIndex("license_key")));
                paxPaymentGatewayLogs.setInvoiceCashierName(cursor.getString(cursor.getColumnIndex("invoice_cashier_name")));
                paxPaymentGatewayLogs.setBatchCloseStatus(cursor.getInt(cursor.getColumnIndex("batch_close")));
                paxPaymentGatewayLogs.setTransactionId(cursor.getString(cursor.getColumnIndex("transaction_id")));

                paxPaymentGatewayLogs.setTenderType(cursor.getString(cursor.getColumnIndex("tender_type")));
                paxPaymentGatewayLogs.setCardNumber(cursor.getString(cursor.getColumnIndex("card_number")));
                paxPaymentGatewayLogs.setCardType(cursor.getString(cursor.getColumnIndex("card_type")));
                paxPaymentGatewayLogsList.add(paxPaymentGatewayLogs);
            } while (cursor.moveToNext());
        }

        cursor.close();

        DatabaseManager.getInstance(this).closeDatabase();

        return paxPaymentGatewayLogsList;
    }

    /**
     * Reads only rows with isBackup = 0, at most 1000 per call, in the order SQLite returns them.
     * invoice_amount is read as a string, while tip_amount is read as a double.
     */
    public List<TipTransaction> getAllTipTransactionForUpload() {

        String query = "SELECT * FROM TipTransaction WHERE isBackup = 0 Limit 1000";

        List<TipTransaction> tipTransactions = new ArrayList<>();

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = database.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                TipTransaction transaction = new TipTransaction();
                transaction.setId(cursor.getLong(cursor.getColumnIndex("id")));
                transaction.setCashierName(cursor.getString(cursor.getColumnIndex("cashier_name")));
                transaction.setEmployeeId(cursor.getString(cursor.getColumnIndex("emp_id")));
                transaction.setTempInvoiceNumber(cursor.getString(cursor.getColumnIndex("invoice_temp_number")));
                transaction.setMainInvoiceNumber(cursor.getString(cursor.getColumnIndex("main_invoice_number")));
                transaction.setInvoiceAmount(cursor.getString(cursor.getColumnIndex("invoice_amount")));
                transaction.setTipAmount(cursor.getDouble(cursor.getColumnIndex("tip_amount")));
                transaction.setPaymentType(cursor.getString(cursor.getColumnIndex("payment_type")));
                transaction.setPaymentGateway(cursor.getString(cursor.getColumnIndex("payment_gateway")));
                transaction.setLicenceKey(cursor.getString(cursor.getColumnIndex("license_key")));
                transaction.setCreatedAt(cursor.getString(cursor.getColumnIndex("created_at")));
                transaction.setIsRestructuring(cursor.getInt(cursor.getColumnIndex("is_restructuring")));
                transaction.setVersionCode(cursor.getInt(cursor.getColumnIndex("version_code")));
                tipTransactions.add(transaction);
            } while (cursor.moveToNext());
        }

        cursor.close();

        DatabaseManager.getInstance(this).closeDatabase();

        return tipTransactions;
    }

    /**
     * The fixed id 1 keeps a single row holding the whole order string, and each call replaces it.
     * Returns true when replace yields a row id.
     */
    public boolean addPaymentTypeOrder(String paymentMethodOrder) {
        long id = 0;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("payment_method_order", paymentMethodOrder);
        values.put("id", 1);
        id = db.replace("paymentMethodOrder", null, values);

        DatabaseManager.getInstance(this).closeDatabase();


        return id>0;
    }

    /**
     * Uses the same one-row scheme for category order. The argument is stored as the whole
     * category_order value.
     */
    public boolean addCategoryOrder(String categoryId) {
        long id = 0;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();


        ContentValues values = new ContentValues();
        values.put("category_order", categoryId);
        values.put("id", 1);
        id = db.replace("CategoryOrder", null, values);

        DatabaseManager.getInstance(this).closeDatabase();


        return id>0;

    }

    /**
     * This is a soft delete: the row stays, marked with delete_flag = 1 and isEnable = 0.
     * getPaymentGateways filters on payment_gateway_enable rather than isEnable, so this update
     * alone does not change which gateways it returns. Every row with this paymentMethod is
     * affected, and the log shows how many.
     */
    public void deletePaymentType(String paymentMethod) {

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues cv = new ContentValues();
        cv.put("delete_flag", 1);
        cv.put("isEnable", 0);

        long x = db.update("paymentOption", cv, "paymentMethod = "+DatabaseUtils.sqlEscapeString(paymentMethod), null);
        Log.d("typePay", "---db delete "+x);
        DatabaseManager.getInstance(this).closeDatabase();

    }

    /**
     * Changes only invoicing_enable and leaves the other flags, including delete_flag, as they
     * are. Every row with this paymentMethod is updated.
     */
    public void updatePaymentType(String paymentMethod, int invoicingEnable) {

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues cv = new ContentValues();
        cv.put("invoicing_enable", invoicingEnable);

        db.update("paymentOption", cv, "paymentMethod = "+DatabaseUtils.sqlEscapeString(paymentMethod), null);

        DatabaseManager.getInstance(this).closeDatabase();

    }
}
