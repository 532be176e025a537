package com.norvenex.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.Agent;
import com.norvenex.adapter.AlternativeCurrencyAdapter;
import com.norvenex.adapter.LoyaltyProgramsAdapter;
import com.norvenex.adapter.MeasurementAdapter;
import com.norvenex.adapter.QueryResultAdapter;
import com.norvenex.models.AppExpireData;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * SQLite access for settings, currencies, agents, app keys and settlements. Most methods open
 * through the DatabaseManager singleton and close through it again before returning.
 */
public class DataBase extends SQLiteOpenHelper {

    private SQLiteDatabase dbOnCreate;
    private SQLiteDatabase dbOnUpgrade;
    private Context context;

    /**
     * Passing false hides currency_type 1, the type getPrimaryCurrency treats as primary. Passing
     * true returns every enabled currency.
     */
    public ArrayList<AlternativeCurrencyAdapter> getEnabledAlternativeCurrency(boolean isInvoice){
        ArrayList<AlternativeCurrencyAdapter> currencies = new ArrayList<>();
        String query = "SELECT * FROM AlternativeCurrency WHERE isEnable = 1 "+(isInvoice ? "":" AND currency_type != 1");
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            do {
                AlternativeCurrencyAdapter currency = new AlternativeCurrencyAdapter();
                currency.setId(cursor.getInt(cursor.getColumnIndex("id")));
                currency.setCode(cursor.getString(cursor.getColumnIndex("code")));
                currency.setValue(cursor.getDouble(cursor.getColumnIndex("value")));
                currency.setBaseCurrencyCode(cursor.getString(cursor.getColumnIndex("base_currency_code")));
                currency.setCurrencyType(cursor.getInt(cursor.getColumnIndex("currency_type")));
                currency.setCurrencyNoteList(Utility.convertJsonArrayToIntList(cursor.getString(cursor.getColumnIndex("currency_notes"))));
                currencies.add(currency);
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return currencies;
    }

    /**
     * Returns null when no enabled primary currency exists. If there are several, only the first
     * row the query yields is used.
     */
    public AlternativeCurrencyAdapter getPrimaryCurrency(){
        String query = "SELECT * FROM AlternativeCurrency WHERE isEnable = 1 AND currency_type = 1";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        AlternativeCurrencyAdapter currency = null;
        if (cursor.getCount() > 0){
            cursor.moveToFirst();

            currency = new AlternativeCurrencyAdapter();
            currency.setId(cursor.getInt(cursor.getColumnIndex("id")));
            currency.setCode(cursor.getString(cursor.getColumnIndex("code")));
            currency.setValue(cursor.getDouble(cursor.getColumnIndex("value")));
            currency.setBaseCurrencyCode(cursor.getString(cursor.getColumnIndex("base_currency_code")));
            currency.setCurrencyType(cursor.getInt(cursor.getColumnIndex("currency_type")));
            currency.setCurrencyNoteList(Utility.convertJsonArrayToIntList(cursor.getString(cursor.getColumnIndex("currency_notes"))));
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return currency;
    }

    /**
     * Returns "" when the key is absent. It can still return null when the stored value is NULL.
     */
    public String getDraneTiaData(int key){
        String query = "select * FROM  salesplaydata where key="+key;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        String value = "";
        if(cursor.getCount()>0){
            cursor.moveToFirst();
            value = cursor.getString(cursor.getColumnIndex("value"));
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return value;
    }

    public void addQueryResult(String queryID,String error,long rowCount,String time ){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("query_id", queryID);
        values.put("error", error);
        values.put("effected_count", rowCount);
        values.put("execute_time", time);
        // With CONFLICT_IGNORE, a row that breaks a uniqueness rule is dropped without error and
        // the insert returns -1.
        db.insertWithOnConflict("QueryResult", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public ArrayList<QueryResultAdapter> getQueryResultsList(){
        ArrayList<QueryResultAdapter> results = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM QueryResult", null);

        if (cursor.getCount()>0){
            cursor.moveToFirst();

            do{
                String queryId = cursor.getString(cursor.getColumnIndex("query_id"));
                String error = cursor.getString(cursor.getColumnIndex("error"));
                long effected = cursor.getLong(cursor.getColumnIndex("effected_count"));
                String time = cursor.getString(cursor.getColumnIndex("execute_time"));

                results.add(new QueryResultAdapter(queryId,error,effected,time));
            }while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return results;
    }

    /**
     * validIds is pasted into the IN list as it is, so the caller must pass ready SQL literals
     * separated by commas, for example 'a','b'. An empty string makes the statement invalid.
     */
    public void deleteQueryData(String validIds) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "DELETE FROM QueryResult WHERE query_id IN("+validIds+")";
        db.execSQL(query);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void addCustomerEmail(String mainInvoiceNumber, String email) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("mainInvoiceNumber", mainInvoiceNumber);
        values.put("email_address", email);
        db.insert("CustomerEmail", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void deleteCustomerEmail(String mainInvoiceNumber){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // String.valueOf turns a null invoice number into the text "null", which matches only rows
        // that store that literal text.
        db.delete("CustomerEmail","mainInvoiceNumber=?",new String[]{String.valueOf(mainInvoiceNumber)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * This always inserts a row. Calling it twice leaves two rows, and getBusinessType reads only
     * the first.
     */
    public void addBusinessType(String businessType) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();

        // Insert new business type
        values.put("business_type", businessType);
        db.insert("SoftwareSettings", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Falls back in a fixed order: the manager handle, then dbOnCreate, then dbOnUpgrade, then a
     * new readable handle. Returns "Restaurant" when SoftwareSettings has no row, and only the
     * first row is read.
     */
    public String getBusinessType() {

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        // Fall back to the other database handles, then to a fresh readable one
        if (db == null) {
            db = dbOnCreate;

            if (db == null) {
                db = dbOnUpgrade;

                if (db == null) {
                    db = new DataBase(context).getReadableDatabase();
                }
            }
        }

        Cursor cursor = db.rawQuery("SELECT business_type FROM SoftwareSettings", null);
        String businessType = "Restaurant"; // Default value

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            businessType = cursor.getString(cursor.getColumnIndex("business_type"));
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        DatabaseManager.getInstance(this).closeDatabase();
        return businessType;
    }

    /**
     * Returns true when there is no row. Any row at all, even one with a null type, counts as not
     * empty.
     */
    public boolean isEmptySoftwareSettings(){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM SoftwareSettings", null);
        boolean isEmpty = cursor.getCount() <= 0;
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isEmpty;
    }

    /**
     * Works on the handle it is given and never opens or closes through DatabaseManager. It seeds
     * "Restaurant" only while SoftwareSettings is empty, so calling it again adds no second row.
     */
    public void addBusinessType(SQLiteDatabase sqLiteDatabase){
        Cursor cursorsfOnCreate = sqLiteDatabase.rawQuery("SELECT * FROM SoftwareSettings", null);
        if (cursorsfOnCreate.getCount() <= 0){
            ContentValues valuesOnCreate = new ContentValues();
            valuesOnCreate.put("business_type", "Restaurant");
            sqLiteDatabase.insert("SoftwareSettings", null, valuesOnCreate);
        }
        cursorsfOnCreate.close();
    }

    /**
     * Has no WHERE clause, so every SoftwareSettings row gets the new type. On an empty table
     * nothing changes and no row is created.
     */
    public void updateBusinessType( String businessType) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("business_type", businessType);
        db.update("SoftwareSettings",values, null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Returns 0 when HelpAuto has no row. Otherwise it returns the flag from the first row.
     */
    public int getAutoHelpFlag() {
        int flag = 0;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT * FROM HelpAuto";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            flag = cursor.getInt(cursor.getColumnIndex("flag"));
        }
        if (cursor != null) {
            cursor.close();
        }
        DatabaseManager.getInstance(this).closeDatabase();
        return flag;
    }

    public ArrayList<MeasurementAdapter> getAllMessurementForUpload() {

        ArrayList<MeasurementAdapter> list = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // Only rows with isBackup = 0 are returned here.
        Cursor cursor = db.rawQuery("SELECT * FROM measurement WHERE isBackup = 0", null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                int status = cursor.getInt(cursor.getColumnIndex("measurement_status"));
                String date_time = cursor.getString(cursor.getColumnIndex("date_time"));
                String create_user = cursor.getString(cursor.getColumnIndex("create_user"));
                list.add(new MeasurementAdapter(id, name, status, date_time, create_user));
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return list;
    }

    public ArrayList<String> getAllMessurement(boolean appendEach) {

        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT * FROM measurement";
        Cursor cursor = db.rawQuery(query, null);

        // When appendEach is true, "Each" is always at index 0, ahead of the stored names.
        if (appendEach) {
            list.add("Each");
        }

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                list.add(cursor.getString(cursor.getColumnIndex("name")));
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return list;
    }

    public boolean insertMeasurement(String name, int status, String date_time, String create_user, int weight_scale_enabale, int isBackup) {

        boolean added = false;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("measurement_status", status);
        values.put("date_time", date_time);
        values.put("create_user", create_user);
        values.put("weight_scale_enable", weight_scale_enabale);
        values.put("isBackup", isBackup);
        // replace deletes any row that conflicts on a unique key and inserts a new one. A row id
        // above 0 counts as added, and a failure returns -1.
        long replaceRow = db.replace("measurement", null, values);
        if (replaceRow > 0) {
            added = true;
        }
        DatabaseManager.getInstance(this).closeDatabase();
        return added;
    }

    /**
     * This is a soft delete. The row stays and only delete_flag is set to 1.
     */
    public void updateDeleteFlag(String mainInvoiceNumber) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("delete_flag", 1);
        db.update("Agent_invoice", contentValues, "MainInvoiceNumber=? ", new String[]{String.valueOf(mainInvoiceNumber)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public String getAgentId(String mainInvoiceNumber) {
        // Rows soft-deleted through updateDeleteFlag are left out. Returns "" when no live row
        // matches.
        String query = "SELECT agent_nic FROM Agent_invoice WHERE MainInvoiceNumber=? AND delete_flag = 0";
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(mainInvoiceNumber)});
        String agentId = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            agentId = cursor.getString(cursor.getColumnIndex("agent_nic"));
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return agentId;
    }


    public boolean addAgent(int id, String agentNic, String agentName, String phone, String rate, String commission, int is_enable, int is_backup) {

        boolean added = false;
        long replaceRow = 0;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("agent_nic", agentNic);
        values.put("name", agentName);
        values.put("contact", phone);
        values.put("commission_rate", rate);
        values.put("total_commission", commission);
        values.put("is_enable", is_enable);
        values.put("isBackup", is_backup);
        // Because id is written explicitly, an existing row with the same id is replaced instead
        // of a new row being added.
        replaceRow = db.replace("Agent", null, values);
        if (replaceRow > 0) {
            added = true;
        }
        DatabaseManager.getInstance(this).closeDatabase();
        return added;
    }

    /**
     * The NIC is quoted with sqlEscapeString because it is joined into the WHERE text. Every
     * change also sets flag_upload back to 0.
     */
    public void udateAgentPoints(String agentNic, Double amount) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("total_commission", amount);
        contentValues.put("flag_upload", 0);
        db.update("Agent", contentValues, "agent_nic=" + DatabaseUtils.sqlEscapeString(agentNic) + " ", null);
    }

    public void deleteAgent(String agentNic) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("Agent", "agent_nic = ?", new String[]{String.valueOf(agentNic)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Reads the stored total, adds to it, and writes it back. An unknown agentNic makes
     * getAgentDetails return null, and the getCommission call then throws a NullPointerException.
     */
    public void addCommission(Double commission, String agentNic) {
        Double totalCommission = getAgentDetails(agentNic).getCommission();
        Double calculatedCommission = totalCommission + commission;
        udateAgentPoints(agentNic, calculatedCommission);
    }

    public ArrayList<Agent> getAgentList() {
        ArrayList<Agent> agents = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM Agent", null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String nic = cursor.getString(cursor.getColumnIndex("agent_nic"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String number = cursor.getString(cursor.getColumnIndex("contact"));
                Double commission = cursor.getDouble(cursor.getColumnIndex("total_commission"));
                Double rate = cursor.getDouble(cursor.getColumnIndex("commission_rate"));
                Agent agent = new Agent(id, nic, name, number,commission,rate);
                agents.add(agent);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return agents;
    }

    /**
     * Returns null when no agent has this NIC. The agentNic passed in is used as the agent's NIC.
     */
    public Agent getAgentDetails (String agentNic){
        String query = "SELECT * FROM Agent WHERE agent_nic = ?";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(agentNic)});
        Agent agent = null;
        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            cursor.getString(cursor.getColumnIndex("agent_nic"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String contact = cursor.getString(cursor.getColumnIndex("contact"));
            Double commission = cursor.getDouble(cursor.getColumnIndex("total_commission"));
            Double commissionRate = cursor.getDouble(cursor.getColumnIndex("commission_rate"));
            agent = new Agent(id,agentNic,name,contact,commission,commissionRate);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return agent;
    }

    public void addAppExpireData(AppExpireData appExpireData) {

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("id", appExpireData.getId());
        values.put("firstLoginDate", appExpireData.getStartDate());
        values.put("app_key", appExpireData.getAppKey());
        values.put("expireDate", appExpireData.getExpDate());
        // replace conflicts on id, so an existing id overwrites the stored dates and key. The
        // logged value is the row id, or -1 on failure.
        long replaced = db.replace("AppData", null, values);
        Log.d("DataBase", "_addAppKeyData_ " +replaced);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Reads the first AppData row, if any. Returns "" when the table is empty.
     */
    public String getFirstLoginDate() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM AppData", null);
        String date = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            date = cursor.getString(cursor.getColumnIndex("firstLoginDate"));
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return date;
    }

    /**
     * Takes app_key from the first AppData row. Returns "" when the table is empty.
     */
    public String getTerminalId() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM AppData", null);
        String terminalId = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            terminalId = cursor.getString(cursor.getColumnIndex("app_key"));
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return terminalId;
    }

    public String getExpireDate(String terminalId) {
        String query = "SELECT * FROM AppData WHERE app_key = ?";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // A null terminalId throws here when it is upper-cased. Returns "" when no row has that
        // key.
        Cursor c = db.rawQuery(query, new String[]{terminalId.toUpperCase()});
        String expireDate = "";
        if (c.getCount() > 0) {
            c.moveToFirst();
            expireDate = c.getString(c.getColumnIndex("expireDate"));
        }
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return expireDate;
    }

    /**
     * Returns true when no row has this key with a date on or before expireDate, so an unknown key
     * also counts as expired. The key is upper-cased first, and the dates are compared as text, so
     * both must share one sortable layout such as yyyy-MM-dd.
     */
    public boolean localCustomerAppExpire(String terminalId, String date) {
        String query = "SELECT * FROM AppData WHERE app_key = ? AND ? <= expireDate";
        System.out.println("__localCustomerAppExpire__ " + query);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor c = db.rawQuery(query, new String[]{terminalId.toUpperCase(), String.valueOf(date)});
        Log.d("DataBase", "_localCustomerAppExpire_ count " + c.getCount());
        boolean blnValied = c.getCount() <= 0;
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return blnValied;
    }

    public boolean isKeyValied(String key, String date) {
        // BETWEEN includes both ends, so the first login day and the expiry day both pass. Unlike
        // the expiry checks, the key is not upper-cased here, so it must match the stored case
        // exactly.
        String query = "SELECT * FROM AppData WHERE app_key = ? AND ? BETWEEN firstLoginDate AND expireDate";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor c = db.rawQuery(query,new String[]{String.valueOf(key), String.valueOf(date)});
        boolean blnValied = false;

        if (c.getCount() > 0){
            c.moveToFirst();
            blnValied = true;
        }

        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return blnValied;
    }

    public void addCreditSttlement(String customerId,String outstandig, String paid,String method,String reference,String chequeDate, String serviceCharge, String chequeStatus,String invoiceNo, String machineLicenseKey, String originalKey,String paymentMethodNAme){

        // The timestamp uses the device clock in yyyy-MM-dd HH:mm:ss. The ENGLISH locale keeps the
        // digits ASCII on any device language.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String formattedDate = df.format(c.getTime());

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("customer_id", customerId);
        values.put("previous_outstanding", outstandig);
        values.put("settlement_amount", paid);
        values.put("settlement_method", method);
        values.put("settlement_reference", reference);
        values.put("cheque_date", chequeDate);
        values.put("trsnsaction_type", serviceCharge);
        values.put("trsnsaction_date", chequeStatus);
        values.put("MainInvoiceNumber", invoiceNo);
        values.put("license_key", machineLicenseKey);
        values.put("date_time",formattedDate);
        values.put("original_key",originalKey);
        values.put("payment_method_name", paymentMethodNAme);
        // insert returns the new row id, or -1 on failure. That id is then copied into unique_id
        // as text, so a failed insert makes the update below match no row.
        long id = db.insert("CreditSettlement", null, values);
        Log.d("DataBase", "_addCreditSttlement_ = "+id);
        ContentValues values1 = new ContentValues();
        values1.put("unique_id",String.valueOf(id));
        db.update("CreditSettlement",values1,"id ='"+id+"'",null);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Cancels the settlement without removing it. isBackup is reset to 0 along with setting
     * isCancel.
     */
    public void deleteCreditSettlement(int settlementId){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("isCancel",1);
        values.put("isBackup",0);
        db.update("CreditSettlement",values,"id ='"+settlementId+"'",null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Cancels every settlement linked to the invoice, with the same flags as
     * deleteCreditSettlement.
     */
    public void updateIsCancelCreditSettlement(String mainInvoiceNumber){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("isCancel",1);
        values.put("isBackup",0);
        db.update("CreditSettlement",values,"MainInvoiceNumber=?",new String[]{String.valueOf(mainInvoiceNumber)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void addLoyaltyProgram(String id,String code,String name,String total,String collecting,int isEnable){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("id",id);
        values.put("program_code",code);
        values.put("programe_name",name);
        values.put("is_enable",isEnable);
        values.put("bill_value",total);
        values.put("purchasing_value",collecting);
        // replace makes a repeated program id overwrite the earlier row instead of adding a second
        // one.
        db.replace("LoyaltyPrograms",null,values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void addCustomerLevels(String levelId,String code,String levelName,String minPoints,int isEnable){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("level_id",levelId);
        values.put("program_code",code);
        values.put("level_name",levelName);
        values.put("minimum_points",minPoints);
        values.put("is_enable",isEnable);
        // replace makes a repeated level key overwrite the earlier row instead of adding a second
        // one.
        db.replace("CustomerLevels",null,values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Every returned entry carries the code passed in, not one read from the row. Only enabled
     * programs are listed.
     */
    public ArrayList<LoyaltyProgramsAdapter> getLoyaltyPrograms(String code){
        ArrayList<LoyaltyProgramsAdapter> programsAdapters = new ArrayList<>();

        LoyaltyProgramsAdapter loyaltyProgramsAdapter;
        // The code is quoted with sqlEscapeString because it is joined into the query text.
        String query = "SELECT * FROM LoyaltyPrograms WHERE is_enable=1 AND program_code="+DatabaseUtils.sqlEscapeString(code);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query,null);

        if (cursor.getCount()>0){
            cursor.moveToFirst();
            do{
                double bill = cursor.getDouble(cursor.getColumnIndex("bill_value"));
                double purchase = cursor.getDouble(cursor.getColumnIndex("purchasing_value"));
                String name = cursor.getString(cursor.getColumnIndex("programe_name"));
                loyaltyProgramsAdapter = new LoyaltyProgramsAdapter(code,name,bill, purchase);
                programsAdapters.add(loyaltyProgramsAdapter);
            }while (cursor.moveToNext());

        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return programsAdapters;
    }

}
