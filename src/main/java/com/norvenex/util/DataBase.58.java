package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvovo.feature.apiFeaturesControll.domain.model.APIFeatureDTO;
import java.util.ArrayList;

/**
 * Most methods open the database through DatabaseManager and close it once before returning. Keep
 * each open paired with exactly one close.
 */
public class DataBase extends SQLiteOpenHelper {

    public void resetDatabase() {
        SQLiteDatabase db = getWritableDatabase();
        // Every delete and reseed below runs in one transaction. Unless setTransactionSuccessful
        // is reached, endTransaction rolls all of it back and the previous data stays.
        db.beginTransaction();

        try {
            // Get all table names
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);

            String tableName;
            // moveToFirst is false only when the schema has no tables. In that case nothing is
            // deleted, but the seed inserts still run.
            if (cursor.moveToFirst()) {
                do {
                    // sqlite_sequence holds the AUTOINCREMENT high-water marks and is not cleared,
                    // so ids in the emptied tables continue from their old maximum instead of
                    // restarting at 1. android_metadata is kept as well.
                    tableName = cursor.getString(0);
                    // Skip system tables
                    if (!tableName.equals("android_metadata") &&
                            !tableName.equals("sqlite_sequence")) {
                        // Delete all records for each table
                        db.delete(tableName, null, null);
                    }
                } while (cursor.moveToNext());
            }


            // This plain INSERT depends on the loop above having emptied CommonData. The Printer
            // seed below uses REPLACE, so its rows overwrite any with the same key. In Printer,
            // libraryCode restarts for each brand, so it picks out a model only together with
            // brandName.
            db.execSQL(
                "INSERT INTO CommonData (id, type, code, description, value) VALUES ('1', 'Invoice Print', '1', 'ITEM NAME', '1'), ('2', 'Invoice Print', '2', 'ITEM CODE', '0'), ('3', 'Extra', '3', 'PRE BILL', '0'), ('4', 'Extra', '4', 'ADD STOCK', '0'), ('5', 'Extra', '5', 'BARCODE', '0'), ('6', 'Pay Method', '6', 'Cash', '1'), ('7', 'Pay Method', '7', 'Cheque', '1'), ('8', 'Pay Method', '8', 'Credit Card', '1'), ('9', 'Pay Method', '9', 'Credit', '1'), ('10', 'Pay Method', '10', 'Credit Note', '1'), ('11', 'Pay Method', '11', 'Staff', '0'), ('12', 'Extra', '12', 'CASH TRANSACTION', '0'), ('13', 'Extra', '13', 'TABLE VICE INVOICE', '0'), ('14', 'Extra', '14', 'KOT', '0'), ('15', 'Extra', '15', 'INVOICE HOLDING', '0'), ('16', 'Pay Method', '16', 'Points', '0'), ('17', 'Extra', '17', 'CREDIT SETTLEMENT', '0'), ('18', 'Extra', '18', 'EMP', '0'), ('19', 'Extra', '19', 'CUSTOMER ORDER', '0'), ('20', 'Extra', '20', 'AGENT', '0'), ('21', 'Kot', '21', 'PRINTER', '1'), ('22', 'Kot', '22', 'DISPLAY', '0'), ('23', 'Kot', '23', 'PRINTER', '0'), ('24', 'CURRENCY', '24', 'ALTERNATIVE CURRENCY', '0'), ('25', 'Pay Method', '25', 'Paypal', '0'), ('26', 'advance', '26', 'Extra', '0'), ('27', 'Bill Name', '27', 'Bill', '1'), ('28', 'Bill Phone', '28', 'Bill', '1'), ('29', 'Bill Address', '29', 'Bill', '1'), ('30', 'Item add', '30', 'Cart', '0'), ('31', 'Extra', '31', 'Queue', '0'), ('32', 'Bill Note', '32', 'Receipt Note', '0'), ('33', 'Number of Items', '33', 'Number of Items', '0'), ('34', 'Number of Qty', '34', 'Number of Qty', '0')"
        );

            //Default Printer data insert
            db.execSQL(
                "REPLACE INTO Printer (id, brandName, modelName, libraryCode) VALUES " +
                        "(1,'N/A', '', 0), (2,'KOT Display','',0)," +
                        "(3,'OTHER MODEL', '', 0), " +
                        "(4,'Star Printer', 'NONE', -1), " +
                        "(5,'Star Printer', 'mPOP', 0), " +
                        "(6,'Star Printer', 'FVP10', 1), " +
                        "(7,'Star Printer', 'TSP100', 2), " +
                        "(8,'Star Printer', 'TSP650II', 3), " +
                        "(9,'Star Printer', 'TSP700II', 4), " +
                        "(10,'Star Printer', 'TSP800II', 5), " +
                        "(11,'Star Printer', 'SP700', 6), " +
                        "(12,'Star Printer', 'SM-S210i', 7), " +
                        "(13,'Star Printer', 'SM-S220i', 8), " +
                        "(14,'Star Printer', 'SM-S230i', 9), " +
                        "(15,'Star Printer', 'SM-T300i/T300', 10), " +
                        "(16,'Star Printer', 'SM-T400i', 11), " +
                        "(17,'Star Printer', 'SM-L200', 12), " +
                        "(18,'Star Printer', 'BSC10', 13), " +
                        "(19,'Star Printer', 'SM-S210i StarPRNT', 14), " +
                        "(20,'Star Printer', 'SM-S220i StarPRNT', 15), " +
                        "(21,'Star Printer', 'SM-S230i StarPRNT', 16), " +
                        "(22,'Star Printer', 'SM-T300i/T300 StarPRNT', 17), " +
                        "(23,'Star Printer', 'SM-T400i StarPRNT', 18), " +
                        "(24,'Star Printer', 'SM-L300', 19), " +
                        "(25,'Star Printer', 'mC-Print2', 20), " +
                        "(26,'Star Printer', 'mC-Print3', 21), " +
                        "(27,'Star Printer', 'TUP500', 22), " +
                        "(28,'Star Printer', 'SK1-211/221/V211', 23), " +
                        "(29,'Star Printer', 'SK1-211/221/V211 Presenter', 24), " +
                        "(30,'Star Printer', 'SK1-311/321/V311', 25), " +
                        "(31,'Star Printer', 'SK1-311/V311 Presenter', 26), " +
                        "(32,'Star Printer', 'TSP100IV', 27), " +
                        "(33,'Star Printer', 'mC-Label3', 28), " +
                        "(34,'Star Printer', 'BSC10II', 29)," +
                        " (35,'EPSON', 'TM-M10', 0)," +
                        " (36,'EPSON', 'TM-M30', 1)," +
                        " (37,'EPSON', 'TM-P20', 2)," +
                        " (38,'EPSON', 'TM-P60', 3)," +
                        " (39,'EPSON', 'TM-P60II', 4)," +
                        " (40,'EPSON', 'TM-P80', 5)," +
                        " (41,'EPSON', 'TM-T20', 6)," +
                        " (42,'EPSON', 'TM-T60', 7)," +
                        " (43,'EPSON', 'TM-T70', 8)," +
                        " (44,'EPSON', 'TM-T81', 9)," +
                        " (45,'EPSON', 'TM-T82', 10)," +
                        " (46,'EPSON', 'TM-T83', 11)," +
                        " (47,'EPSON', 'TM-T88', 12)," +
                        " (48,'EPSON', 'TM-T90', 13)," +
                        " (49,'EPSON', 'TM-T90KP', 14)," +
                        " (50,'EPSON', 'TM-U220', 15)," +
                        " (51,'EPSON', 'TM-U330', 16)," +
                        " (52,'EPSON', 'TM-L90', 17)," +
                        " (53,'EPSON', 'TM-H6000', 18)," +
                        " (54,'EPSON', 'TM-T83III', 19)," +
                        " (55,'EPSON', 'TM-T100', 20)," +
                        " (56,'EPSON', 'TM-M30II', 22)," +
                        " (57,'EPSON', 'TS-100', 23)," +
                        " (58,'EPSON', 'TM-M50', 24)," +
                        " (59,'EPSON', 'TM-T88VII', 25)," +
                        " (60,'EPSON', 'TM-L90LFC', 26)," +
                        " (61,'EPSON', 'EU-M30', 27)," +
                        " (62,'EPSON', 'TM-L100', 28)," +
                        " (63,'EPSON', 'TM-P20II', 30)," +
                        " (64,'EPSON', 'TM-P80II', 31)," +
                        " (65,'EPSON', 'TM-M30III', 32)," +
                        " (66,'EPSON', 'TM-M50II', 33)," +
                        " (67,'EPSON', 'TM-M55', 34)," +
                        " (68,'SUNMI', '', 0)," +
                        " (70,'BLUE BAMBOO POCKETPOS P25MINI', '', 0)," +
                        " (71,'BIXOLON - SPR-350IIOBE', '', 0), " +
                        "(72,'SCANGLE - SGT-B58V', '', 0), " +
                        "(73,'ZEBRA ZQ110', '', 0);"
            );

            // Insert default API features
            insertDefaultAPIFeatures(db);
            // Enable all API features
            enableAllAPIFeatures(db);

            cursor.close();
            // Reached only when no step above threw.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteLocationTerminal(){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // A null where clause removes every row.
        db.delete("LocationTerminal", null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }
    public void deleteLocation(){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("Location", null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public int getLastUserloginId(){

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        Cursor cursor = null;
        int lAst_id = 0;
        // MAX() always yields exactly one row, so the count check below always passes. On an empty
        // UserLogin table that row holds NULL, which the Android cursor reads as 0, the same as
        // the default.
        cursor = db.rawQuery("SELECT MAX(" + "id" + ") AS " + "id" + " FROM " + "UserLogin", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            lAst_id = cursor.getInt(cursor.getColumnIndex("id"));
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return lAst_id;
    }
    public boolean checkLoginType() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        Cursor cursor = null;
        // Only logins whose Username exists in SystemUser take part. The newest of those by id
        // decides the result.
        cursor = db.rawQuery("SELECT SU." + "User_type" + " AS " + "User_type" + " FROM " + "UserLogin" + " UL INNER JOIN " + "SystemUser" + " SU ON UL." + "Username" + "=SU." + "Username" + " ORDER BY UL." + "id" + " DESC LIMIT 1", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String user_type = cursor.getString(cursor.getColumnIndex("User_type"));
            // The match is case-sensitive, so only the exact value "admin" counts.
            if (user_type.equals("admin")) {
                cursor.close();
                DatabaseManager.getInstance(this).closeDatabase();// closing connection
                return true;
            } else {
                cursor.close();
                DatabaseManager.getInstance(this).closeDatabase();// closing connection
                return false;
            }
        } else {
            // Having no matching login at all is treated the same as an admin.
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();// closing connection
            return true;
        }
    }

    public ArrayList<com.norvenex.models.UserLogin> getUserLoginDataListToUpload() {
        ArrayList<com.norvenex.models.UserLogin> itemlist = new ArrayList<com.norvenex.models.UserLogin>();
        Cursor cursor = null;
        com.norvenex.models.UserLogin userlogin;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // Only rows with isBackup = 0 are returned. This method does not change that flag, so
        // calling it again returns the same rows. If there are none, the list is empty.
        String getSql = "SELECT * FROM " + "UserLogin" + " WHERE " + "isBackup" + " = 0";
        cursor = db.rawQuery(getSql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                userlogin = new com.norvenex.models.UserLogin();
                userlogin.setUserLoginId(cursor.getInt(cursor.getColumnIndex("id")));
                userlogin.setUserName(cursor.getString(cursor.getColumnIndex("Username")));
                userlogin.setLoginTime(cursor.getString(cursor.getColumnIndex("Login_time")));
                userlogin.setLogoutTime(cursor.getString(cursor.getColumnIndex("Logout_time")));
                itemlist.add(userlogin);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return itemlist;
    }


    public boolean insertLoginData(String username) {

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("Username", username);
        values.put("Login_time", com.norvenex.util.TimeUtility.getCurrentDateTime());

        // insert returns the new rowid, or -1 on failure, so any positive result means success.
        // Logout_time stays unset until updateLoginData runs.
        long res = db.insert("UserLogin", null, values);

        DatabaseManager.getInstance(this).closeDatabase();// closing connection
        return res > 0;
    }

    public void updateLoginData(int id) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("Logout_time", com.norvenex.util.TimeUtility.getCurrentDateTime());
        // id is an int, so concatenating it cannot break the clause. An unknown id updates no row.
        db.update("UserLogin", values, "id =" + id, null);

        DatabaseManager.getInstance(this).closeDatabase();// closing connection
    }


    public int isAPIFeatureEnable(String key) {
        Cursor cursor;
        // A key with no row reads as 0, i.e. disabled.
        int enable = 0;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String sql = "SELECT enabled " +
                " FROM api_feature WHERE feature_key = ?";

        // String.valueOf turns a null key into the text "null", so a null key looks up that
        // literal rather than failing.
        cursor = db.rawQuery(sql, new String[]{String.valueOf(key)});

        if (cursor.getCount() > 0) {

            cursor.moveToFirst();

                enable = cursor.getInt(cursor.getColumnIndex("enabled"));

        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();//closing connection

        return enable;
    }

    public void saveAPIFeature(APIFeatureDTO api) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("feature_key", api.getKey());
        contentValues.put("api_name", api.getName());
        contentValues.put("enabled", api.isEnabled());
        contentValues.put("last_value",api.getLastValue());

        // replace deletes any row clashing on a unique key before inserting, so the stored row for
        // a key is rewritten entirely from this DTO.
        db.replace("api_feature", null, contentValues);

        DatabaseManager.getInstance(this).closeDatabase();
    }


    public void updateFeatureEnabled(String featureKey, int enabled) {
        // enabled is an int and needs no quoting. sqlEscapeString wraps the key in single quotes
        // and doubles any quotes inside it. A key with no row changes nothing.
        DatabaseManager.getInstance(this).openDatabase().execSQL(new StringBuilder().append("UPDATE api_feature SET enabled = ").append(enabled).append(" WHERE feature_key = ").append(DatabaseUtils.sqlEscapeString(featureKey)).toString());
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void setFeatureEnable(String key , int enable) {


        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("feature_key", key);
        contentValues.put("enabled", enable);
        // This only updates. A key with no row is not created here, unlike in saveAPIFeature.
        db.update("api_feature", contentValues, "feature_key = ?", new String[]{String.valueOf(key)});

        DatabaseManager.getInstance(this).closeDatabase();

    }


    public APIFeatureDTO getAPIFeature(String key) {
        SQLiteDatabase db =
                DatabaseManager.getInstance()
                        .openDatabase();
        String sql = "SELECT * FROM api_feature WHERE feature_key = ?" ;

        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(key)});

        // Stays null when the key has no row.
        APIFeatureDTO featureFeature = null;
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();

            String feature_key = cursor.getString(cursor.getColumnIndex("feature_key"));
            String api_name = cursor.getString(cursor.getColumnIndex("api_name"));
            int enabled = cursor.getInt(cursor.getColumnIndex("enabled"));
            int lastValue = cursor.getInt(cursor.getColumnIndex("last_value"));

            featureFeature = new APIFeatureDTO(feature_key,api_name,enabled,lastValue);
        }

        cursor.close();
        DatabaseManager.getInstance()
                .closeDatabase();
        return featureFeature;
    }

    public void saveFeatureQData(String feaure_json,String feature_hash,String created_at) {
        SQLiteDatabase db = DatabaseManager
                .getInstance(this)
                .openDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id",1);
        contentValues.put("feature_json", feaure_json);
        contentValues.put("feature_hash", feature_hash);
        contentValues.put("created_at", created_at);
        // With id fixed at 1, replace overwrites the previously saved row whenever id is the
        // table's key. The table then holds at most one row.
        db.replace("api_feature_q", null, contentValues);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public String getAPIFeatureHash() {
        SQLiteDatabase db =
                DatabaseManager.getInstance()
                        .openDatabase();
        // created_at is ordered as stored. For text values this is lexical order, which matches
        // time order only for fixed-width formats such as yyyy-MM-dd HH:mm:ss.
        String sql =
                "SELECT feature_hash FROM api_feature_q ORDER BY created_at DESC LIMIT 1";

        Cursor cursor = db.rawQuery(sql, null);

        String feature_hash = "";
        // With no saved row, the empty default is returned.
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();

            feature_hash = cursor.getString(cursor.getColumnIndex("feature_hash"));

        }

        cursor.close();
        DatabaseManager.getInstance()
                .closeDatabase();
        return feature_hash;
    }

    private void deleteOtherTransactionData(SQLiteDatabase db) {
    }

    private void dilan(SQLiteDatabase db) {
    }

    private void dulana(SQLiteDatabase db) {
    }

    private void ishan(SQLiteDatabase db) {
    }

    private void lakmal(SQLiteDatabase db) {
    }

    private void udeni(SQLiteDatabase db) {
    }

    public void madhura(SQLiteDatabase db) {
    }
}
