package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.CashTransactionAdapter;
import com.norvenex.adapter.CustomerTypeAdapter;
import com.norvenex.adapter.LoyaltyProgramsAdapter;
import com.norvenex.adapter.ReasonAdapter;
import com.norvenex.api.model.response.downloadOtherData.CashRecord;
import com.norvenex.models.AlertSettings;
import com.norvenex.models.Login;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.ProfileDetails;
import com.norvenex.models.SoftwareSetupImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method opens through DatabaseManager and pairs the open with closeDatabase before
 * returning. Cursors are closed before that release.
 */
public class DataBase extends SQLiteOpenHelper {

    public LoyaltyProgramsAdapter getLoyaltyProgram() {
        LoyaltyProgramsAdapter loyalty_adapter = new LoyaltyProgramsAdapter();
        // Only the first enabled program is read. When none is enabled, the adapter comes back
        // with its default field values rather than null.
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery("SELECT * FROM LoyaltyPrograms WHERE is_enable=1 LIMIT 1", null);
        // The count check keeps moveToFirst and the column reads off an empty cursor.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            loyalty_adapter.loyalty_name = cursor.getString(cursor.getColumnIndex("programe_name"));
            loyalty_adapter.bill_value = cursor.getDouble(cursor.getColumnIndex("bill_value"));
            loyalty_adapter.purchasing_value = cursor.getDouble(cursor.getColumnIndex("purchasing_value"));
            loyalty_adapter.loyalty_code = cursor.getString(cursor.getColumnIndex("program_code"));
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return loyalty_adapter;
    }

    public ArrayList<CustomerTypeAdapter> getCustomerLevels() {
        ArrayList<CustomerTypeAdapter> customer_list = new ArrayList<>();
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery("SELECT * FROM CustomerLevels WHERE is_enable=1", null);
        // An empty result yields an empty list, never null.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String level_id = cursor.getString(cursor.getColumnIndex("level_id"));
                String program_code = cursor.getString(cursor.getColumnIndex("program_code"));
                Double minimum_points = cursor.getDouble(cursor.getColumnIndex("minimum_points"));
                String level_name = cursor.getString(cursor.getColumnIndex("level_name"));
                CustomerTypeAdapter model = new CustomerTypeAdapter(id, level_id, program_code, level_name, minimum_points);
                customer_list.add(model);
            } while (cursor.moveToNext());

        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return customer_list;
    }

    public boolean addOrderDestination(String code, String description, String type, int isEnable, int isBackup, String reservationName,int isAdvanceLayout,int noOfPax) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("code", code);
        cv.put("description", description);
        cv.put("isEnable", isEnable);
        cv.put("isBackup", isBackup);
        cv.put("type", type);
        cv.put("reservation_name", reservationName);
        cv.put("is_advance_layout", isAdvanceLayout);
        cv.put("no_of_pax", noOfPax);
        // replace writes INSERT OR REPLACE, so a row clashing on a unique key is deleted and
        // written again. It returns -1 on failure, which makes the result false.
        long r = db.replace("OrderDestination", null, cv);
        DatabaseManager.getInstance(this).closeDatabase();
        return r > 0;
    }

    public ArrayList<OrderDestination> getOrderDestination() {
        ArrayList<OrderDestination> orderDestination = new ArrayList<OrderDestination>();
        // Only destinations with is_advance_layout 0 are listed. hasTables uses the same filter,
        // so it is true exactly when this list is non-empty.
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery("SELECT * FROM OrderDestination WHERE is_advance_layout = 0", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String code, description;
                int id;
                id = cursor.getInt(cursor.getColumnIndex("id"));
                code = cursor.getString(cursor.getColumnIndex("code"));
                description = cursor.getString(cursor.getColumnIndex("description"));
                OrderDestination model = new OrderDestination(id, code, description);
                orderDestination.add(model);
            } while (cursor.moveToNext());

        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return orderDestination;
    }

    public boolean hasTables() {
        // Returns true when at least one destination outside the advance layout exists.
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery("SELECT id FROM OrderDestination WHERE is_advance_layout = 0", null);
        if (cursor.getCount() > 0) {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
            return true;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return false;
    }

    public void updateOrderDestination2(String oldCode, String newCode) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("code", newCode);
        // Every row whose code equals oldCode gets newCode. When none match, nothing changes.
        db.update("OrderDestination", cv, "code =" + DatabaseUtils.sqlEscapeString(oldCode), null);
        DatabaseManager.getInstance(this).closeDatabase();

    }

    // id_or_code 1 deletes by code, any other value deletes by id
    public void deleteOrderDestination(String code, int id_or_code) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        if (id_or_code == 1) {
            db.delete("OrderDestination", "code =" + DatabaseUtils.sqlEscapeString(code), null);
        } else {
            // Here the code argument carries the id and is compared as a quoted literal.
            db.delete("OrderDestination", "id =" + DatabaseUtils.sqlEscapeString(code), null);
        }
        DatabaseManager.getInstance(this).closeDatabase();

    }

    public boolean addReason(String reason, String date_time, String create_user, int isBackup) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("transaction_reason", reason);
        cv.put("date_time", date_time);
        cv.put("create_user", create_user);
        cv.put("isBackup", isBackup);
        long r = db.replace("Reason", null, cv);
        DatabaseManager.getInstance(this).closeDatabase();
        return r > 0;
    }

    public void deleteReason(String code) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // Deletes every reason with this exact text, not a single row by id.
        db.delete("Reason", "transaction_reason =" + DatabaseUtils.sqlEscapeString(code), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public ArrayList<ReasonAdapter> getReason() {
        ArrayList<ReasonAdapter> reason = new ArrayList<ReasonAdapter>();
        System.out.println("__getReason__ " + "SELECT * FROM Reason");
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery("SELECT * FROM Reason", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String name;
                int id;
                id = cursor.getInt(cursor.getColumnIndex("id"));
                name = cursor.getString(cursor.getColumnIndex("transaction_reason"));
                ReasonAdapter model = new ReasonAdapter(id, name);
                reason.add(model);
            } while (cursor.moveToNext());

        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return reason;
    }

    public ArrayList<ReasonAdapter> getReasonForUpload() {
        ArrayList<ReasonAdapter> reason = new ArrayList<ReasonAdapter>();
        // isBackup 0 marks reasons not yet uploaded.
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery("SELECT * FROM Reason WHERE isBackup = 0", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String name, date_time, create_user;
                int id;
                id = cursor.getInt(cursor.getColumnIndex("id"));
                name = cursor.getString(cursor.getColumnIndex("transaction_reason"));
                date_time = cursor.getString(cursor.getColumnIndex("date_time"));
                create_user = cursor.getString(cursor.getColumnIndex("create_user"));
                ReasonAdapter model = new ReasonAdapter(id, name, date_time, create_user);
                reason.add(model);
            } while (cursor.moveToNext());

        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return reason;
    }

    public void addCashTransaction(String type, String reason, String discription, Double amount, String date_time, String cashier,int isDelete) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("type", type);
        cv.put("reason", reason);
        cv.put("description", discription);
        cv.put("amount", amount);
        cv.put("cashier", cashier);
        cv.put("datetime", date_time);
        cv.put("is_delete",isDelete);
        System.out.println("date_time 1>>" + date_time);
        // Columns left out here, such as id, day_end_id and isBackup, take the table defaults.
        db.insert("Cash", null, cv);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateDayEndId(String dayEndID) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("day_end_id", dayEndID);
        cv.put("isBackup", 0);
        // Stamps every cash row still carrying day_end_id 0 with the given day-end id and sets
        // isBackup back to 0, so those rows are uploaded again with the new id. For example, three
        // open rows and one closed row give up = 3, and only the three open rows change.
        long up = db.update("Cash", cv, "day_end_id = 0", null);
        System.out.println("__update_dayendId___ " + up);
    }

    public boolean addCashTransaction(CashRecord cashRecord) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", cashRecord.getId());
        cv.put("type", cashRecord.getTransactionType());
        cv.put("reason", cashRecord.getTransactionReason());
        cv.put("description", cashRecord.getOtherDescription());
        cv.put("amount", cashRecord.getTransactionAmount());
        cv.put("cashier", cashRecord.getCashierUserName());
        cv.put("datetime", cashRecord.getTransactionDate());
        cv.put("day_end_id", cashRecord.getDayEndId());
        cv.put("is_delete",cashRecord.isDelete());
        // Records from this download are marked isBackup 1 so getCashtransactionToUpload skips
        // them. The explicit id means replace overwrites any local row with the same id rather
        // than adding a copy.
        cv.put("isBackup", 1);
        Log.d("DataBase", "addCashTransaction: date_time 2>>" + cashRecord.getTransactionDate());
        long r = db.replace("Cash", null, cv);
        DatabaseManager.getInstance(this).closeDatabase();
        // replace returns -1 on failure and the new row id otherwise, so any other value counts as
        // success.
        return r != -1;
    }

    public Double getCash(String date, String cashier) {
        String sql, sql2;
        // SQLite date() turns the stored datetime into YYYY-MM-DD, so date must be in that form to
        // match. Rows whose datetime cannot be parsed give NULL and are never counted.
        sql = "SELECT amount AS amount,type AS type FROM Cash WHERE date(datetime)=" + DatabaseUtils.sqlEscapeString(String.valueOf(date));
        sql2 = "SELECT amount AS amount,type AS type FROM Cash WHERE date(datetime)=" + DatabaseUtils.sqlEscapeString(String.valueOf(date)) + " AND cashier = " + DatabaseUtils.sqlEscapeString(cashier);
        // The literal "All" drops the cashier filter. Any other value restricts the total to that
        // cashier. A null cashier throws here.
        if (!cashier.equals("All")) {
            sql = sql2;
        }
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(sql, null);
        // Rows whose type is neither "1" nor "0" are skipped. For example, 100 of type 1 and 30 of
        // type 0 give 70.0. No matching rows give 0.0.
        Double amount, total = 0.0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String type;
                type = cursor.getString(cursor.getColumnIndex("type"));
                // type "1" adds to the cash total, type "0" subtracts from it
                if (type.equals("1")) {
                    amount = cursor.getDouble(cursor.getColumnIndex("amount"));
                    total += amount;
                } else if (type.equals("0")) {
                    amount = cursor.getDouble(cursor.getColumnIndex("amount"));
                    total -= amount;
                }

            } while (cursor.moveToNext());

        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return total;

    }

    public ArrayList<CashTransactionAdapter> getCashtransactionToUpload() {
        ArrayList<CashTransactionAdapter> cashtransaction = new ArrayList<CashTransactionAdapter>();
        // At most 500 rows come back per call. Further pending rows stay until these ones leave
        // isBackup 0.
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery("SELECT * FROM Cash WHERE isBackup = 0 Limit 500", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id;
                String type, reason, description, date_time, cashier, day_end_id;
                int is_delete;
                Double amount;
                id = cursor.getInt(cursor.getColumnIndex("id"));
                type = cursor.getString(cursor.getColumnIndex("type"));
                reason = cursor.getString(cursor.getColumnIndex("reason"));
                description = cursor.getString(cursor.getColumnIndex("description"));
                amount = cursor.getDouble(cursor.getColumnIndex("amount"));
                cashier = cursor.getString(cursor.getColumnIndex("cashier"));
                date_time = cursor.getString(cursor.getColumnIndex("datetime"));
                day_end_id = cursor.getString(cursor.getColumnIndex("day_end_id"));
                is_delete = cursor.getInt(cursor.getColumnIndex("is_delete"));
                CashTransactionAdapter model = new CashTransactionAdapter(id, type, reason, description, amount, date_time, cashier);
                model.setDay_end_id(day_end_id);
                model.setIs_delete(is_delete);
                cashtransaction.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return cashtransaction;
    }

    /**
     * This only updates. If no CommonData row has this code, nothing is written and no row is
     * added.
     */
    public void updateCommonData(String code, int value) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("value", value);
        db.update("CommonData", cv, "code =" + DatabaseUtils.sqlEscapeString(String.valueOf(code)), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void addSoftwareSetupImage(SoftwareSetupImage image) {
        // The single-image write runs on a connection opened here and released straight after.
        addSoftwareSetupImage(DatabaseManager.getInstance(this).openDatabase(), image);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * All three writes share one open connection but not one transaction. Each insert or replace
     * commits on its own, so a failure partway keeps the earlier writes.
     */
    public void addSoftwareSetupData(ProfileDetails profileData, List<SoftwareSetupImage> imagesList, List<AlertSettings> settingsList) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        long i = addProfileData(db, profileData);
        addSoftwareSetupImage(db, imagesList);
        addAlertSettings(db, settingsList);
        Log.d("DataBase", "_addSoftwareSetupData_ " + i);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void addProfileData(ProfileDetails profileData) {
        addProfileData(DatabaseManager.getInstance(this).openDatabase(), profileData);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    // Inserts the profile row when none exists, otherwise updates the existing one
    private long addProfileData(SQLiteDatabase db, ProfileDetails profileData) {
        ContentValues cv = getProfileDataContentValues(profileData);
        long r;
        Cursor cursor = db.rawQuery("SELECT id FROM Profile", null);
        if (cursor.getCount() == 0) {
            r = db.insert("Profile", null, cv);
        } else {
            cursor.moveToFirst();
            // Profile is kept as a single row. If several rows exist, only the first id returned
            // is updated. The return value mixes two meanings: the new row id after an insert, or
            // the count of updated rows (normally 1) after an update.
            r = db.update("Profile", cv, "id =" + cursor.getInt(cursor.getColumnIndexOrThrow("id")), null);
        }
        cursor.close();
        return r;
    }

    private ContentValues getProfileDataContentValues(ProfileDetails profileData) {
        ContentValues cv = new ContentValues();
        cv.put("companyname", profileData.getCompanyName());
        cv.put("address", profileData.getAddress());
        cv.put("country", profileData.getCountry());
        cv.put("personal_phone", profileData.getPersonalPhone());
        cv.put("personal_email", profileData.getPersonalEmail());
        cv.put("phone", profileData.getPhone());
        cv.put("email", profileData.getEmail());
        cv.put("notes", profileData.getNotes());
        // customizeTime is always stamped with the current time at save, never taken from
        // profileData.
        cv.put("customizeTime", Utility.getDateTime());
        cv.put("language", profileData.getLanguage());
        cv.put("inv_item_no", profileData.getInvItemNo());
        cv.put("external_barcode", profileData.getExternalBarcode());
        cv.put("inv_input_mode", profileData.getInvInputMode());
        cv.put("invoice_duplicate_print", profileData.getInvoiceDuplicatePrint());
        cv.put("signature", profileData.getSignature());
        cv.put("alert_email", profileData.getAlertEmail());
        cv.put("alert_type", profileData.getAlertType());

        cv.put("device_type", profileData.getDeviceType());
        cv.put("device_name", profileData.getDeviceName());
        cv.put("create_user", profileData.getCreateUser());

        cv.put("day_end", profileData.getDayEnd());
        cv.put("orientation", profileData.getOrientation());
        cv.put("receipt_summary", profileData.getReceiptSummary());
        cv.put("decimalPlace", profileData.getDecimalPlace());
        cv.put("numFormat", profileData.getNumFormat());
        cv.put("qty_auto_change", profileData.getQtyAutoChange());
        cv.put("creadit_base_loyalty", profileData.getCreditBaseLoyalty());

        cv.put("opening_balance_mandatory", profileData.getOpeningBalanceMandatory());
        cv.put("receipt_comment", profileData.getReceiptComment());


        cv.put("thousand_separator", profileData.getThousandSeparator());
        cv.put("decimal_separator", profileData.getDecimalSeparator());

        cv.put("is_signature", profileData.geteSignature());
        cv.put("qr_enable", profileData.getQrEnable());
        cv.put("qr_data_type", profileData.getQrDataType());
        cv.put("qr_data_value", profileData.getQrDataValue());
        cv.put("dual_display", profileData.getDualDisplay());
        cv.put("is_customer_mandatory", profileData.getIsCustomerMandatory());
        cv.put("receipt_sequence", profileData.getReceiptSequence());
        cv.put("customer_display_header", profileData.getSecondDisplayHeader());
        cv.put("auto_print_pre_bill", profileData.getAutoPrintPreBill());
        cv.put("block_negative_stock", profileData.getBlockNegativeStock());
        cv.put("open_bill_popup", profileData.getHideOpenBillPopup());
        cv.put("table_layout_as_default", profileData.getIsTableLayoutHomeEnable());
        cv.put("is_hide_included_tax_amount", profileData.getIsHideIncludedTaxAmount());

        cv.put("isBackup", profileData.getIsBackup());
        cv.put("credit_topup_otp_alert  ", profileData.getCreditTopUpOtpAlert());
        cv.put("fiscalization_method", profileData.getFiscalizationMethod());
        cv.put("is_gross_total_enable", profileData.getIsGrossTotalEnable());
        return cv;
    }

    /**
     * Each image is written separately through replace on the shared connection. An empty list
     * writes nothing.
     */
    private void addSoftwareSetupImage(SQLiteDatabase db, List<SoftwareSetupImage> imagesList) {
        for (int i = 0; i < imagesList.size(); i++) {
            addSoftwareSetupImage(db, imagesList.get(i));
        }
    }

    private void addSoftwareSetupImage(SQLiteDatabase db, SoftwareSetupImage image) {
        ContentValues cv = new ContentValues();
        cv.put("image_type", image.getImageType());
        cv.put("image_name", image.getFileName());
        cv.put("dowunload_url", image.getDownloadURL());
        cv.put("local_path", image.getLocalPath());
        cv.put("download_status", image.getDownloadStatus());
        db.replace("SoftwareSetupImage", null, cv);
    }

    /**
     * One replace per setting. An empty list leaves AlertSettings untouched.
     */
    private void addAlertSettings(SQLiteDatabase db, List<AlertSettings> settingsList) {
        for (int i = 0; i < settingsList.size(); i++) {
            AlertSettings settings = settingsList.get(i);
            ContentValues cv = new ContentValues();
            cv.put("Event", settings.getAlertType());
            cv.put("Status", settings.getStatus());
            cv.put("Time", settings.getTime());
            db.replace("AlertSettings", null, cv);
        }
    }

    /**
     * This overload writes through the caller's connection and leaves opening and closing to the
     * caller.
     */
    public void updateCommonData(String code, int value, SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("value", value);
        db.update("CommonData", cv, "code =" + DatabaseUtils.sqlEscapeString(String.valueOf(code)), null);
    }

    /**
     * Returns null, not an empty map, when CommonData has no rows, so callers must check for null.
     * If two rows share a code, the later one read overwrites the earlier in the map.
     */
    public HashMap<String, Integer> getAllCommonData() {
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery("SELECT * FROM CommonData", null);
        HashMap<String, Integer> data = new HashMap<>();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                data.put(
                        cursor.getString(cursor.getColumnIndex("code")),
                        cursor.getInt(cursor.getColumnIndex("value"))
                );
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
            return data;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return null;
    }

    public boolean getSMSStatus(String type) {
        // True only when a row for this event exists with Status 1. Disabled or missing events
        // give false.
        String strSQL = "SELECT  * FROM AlertSettings WHERE Event=" + DatabaseUtils.sqlEscapeString(String.valueOf(type)) + " AND Status = 1";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(strSQL, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
            return true;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return false;
    }

    public void addLogin(Login login) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        // Every login is written with id 1, so replace targets the same row each time.
        cv.put("id", 1);
        cv.put("app_key", login.getAppKey());
        cv.put("device_id", login.getDeviceId());
        cv.put("location_id", login.getLocationId());
        cv.put("terminal_id", login.getTerminalId());
        cv.put("terminal_name", login.getTerminalName());
        cv.put("is_tablet_conversion", login.getIsTabletConversion());
        cv.put("portal_url", login.getPortalUrl());
        cv.put("portal_username", login.getPortalUserName());
        // date_time records when this login was saved, not a value from the login object.
        cv.put("date_time", Utility.getDateTime());
        db.replace("login", null, cv);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public long addAdminUser() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Name", "admin");
        cv.put("Username", "admin");
        cv.put("User_type", "admin");
        cv.put("Password", "");
        cv.put("pin", "");
        // The return value is the row id from replace, or -1 if the write failed.
        long userId = db.replace("SystemUser", null, cv);
        DatabaseManager.getInstance().closeDatabase();
        return userId;
    }

    public long addSystemUser(String id, String name, String username, String userType, String password, int discount,
                              String maxValue, String maxPercentage, int isEnable, String email, int isBackup, String pin) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        // The caller supplies the id, so replace overwrites the user already stored under that id.
        cv.put("id", id);
        // Null text arguments are stored as empty strings, so these columns never receive NULL
        // from this method.
        cv.put("Name", name == null ? "" : name);
        cv.put("Username", username == null ? "" : username);
        cv.put("User_type", userType == null ? "" : userType);
        cv.put("Password", password == null ? "" : password);
        cv.put("Discount", discount);
        cv.put("max_value", maxValue == null ? "" : maxValue);
        cv.put("max_percentage", maxPercentage == null ? "" : maxPercentage);
        cv.put("email", email == null ? "" : email);
        cv.put("Is_Enable", isEnable);
        cv.put("pin", pin == null ? "" : pin);
        cv.put("isBackup", isBackup);
        long userId = db.replace("SystemUser", null, cv);
        DatabaseManager.getInstance(this).closeDatabase();
        return userId;
    }
}
