package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.Terminal;
import com.norvenex.models.Location;
import com.norvenex.models.Login;
import com.norvenex.models.StockTransfer;
import com.norvenex.models.TOGItem;
import java.util.ArrayList;
import java.util.List;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Every column named here must be in the query's result, including the location names,
     * addresses and grn fields.
     */
    private StockTransfer getTOG(Cursor cursor) {
        StockTransfer TOG = new StockTransfer();
        TOG.TOGId = cursor.getString(cursor.getColumnIndex("TransferId"));
        TOG.TOGNumber = cursor.getString(cursor.getColumnIndex("transfer_number"));
        TOG.transferDate = cursor.getString(cursor.getColumnIndex("transfer_date"));
        TOG.scheduleDate = cursor.getString(cursor.getColumnIndex("schedule_date"));
        TOG.isSchedule = cursor.getInt(cursor.getColumnIndex("is_schedule"));
        TOG.fromLocationId = cursor.getString(cursor.getColumnIndex("from_location_id"));
        TOG.toLocationId = cursor.getString(cursor.getColumnIndex("to_location_id"));
        TOG.transferTypeId = cursor.getString(cursor.getColumnIndex("transfer_type_id"));
        TOG.transferTypeName = cursor.getString(cursor.getColumnIndex("transfer_type"));
        TOG.transferNote = cursor.getString(cursor.getColumnIndex("transfer_note"));
        TOG.transferTotalQty = cursor.getDouble(cursor.getColumnIndex("transfer_qty"));
        TOG.transferStatus = cursor.getInt(cursor.getColumnIndex("transfer_status"));
        TOG.masterUserName = cursor.getString(cursor.getColumnIndex("master_username"));
        TOG.fromLocationName = cursor.getString(cursor.getColumnIndex("from_location_name"));
        TOG.fromLocationAddress = cursor.getString(cursor.getColumnIndex("from_location_address"));
        TOG.toLocationName = cursor.getString(cursor.getColumnIndex("to_location_name"));
        TOG.toLocationAddress = cursor.getString(cursor.getColumnIndex("to_location_address"));
        TOG.grnId = cursor.getString(cursor.getColumnIndex("grn_id"));
        TOG.grnNumber = cursor.getString(cursor.getColumnIndex("grn_number"));
        TOG.createUser = cursor.getString(cursor.getColumnIndex("create_user"));
        TOG.createDate = cursor.getString(cursor.getColumnIndex("create_date"));
        TOG.lastUpdate = cursor.getString(cursor.getColumnIndex("last_update"));
        return TOG;
    }

    public List<TOGItem> getTOGItemBySAId(String TOGId) {
        // String.valueOf turns a null id into the text "null", which sqlEscapeString quotes. The
        // query then looks for that literal text and normally returns an empty list.
        String query = "SELECT * FROM shop_stock_transfer_items WHERE TransferId = "
                + DatabaseUtils.sqlEscapeString(String.valueOf(TOGId));
        System.out.println("____getTOGItemByTOGbyId___ " + query);
        return getTOGItemList(query);
    }

    private List<TOGItem> getTOGItemList(String query) {
        List<TOGItem> TOGItemList = new ArrayList<TOGItem>();
        // Each openDatabase here is paired with the closeDatabase below, after the cursor is
        // closed.
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        if (cursor.getCount()>0){
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    TOGItemList.add(getTOGItem(cursor));
                } while (cursor.moveToNext());
            }
        }
        // The cursor is closed before the database is released, so it is never left reading from a
        // closed handle.
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return TOGItemList;
    }

    private TOGItem getTOGItem(Cursor cursor) {
        TOGItem TOGItem = new TOGItem();
        TOGItem.transferId = cursor.getString(cursor.getColumnIndex("TransferId"));
        TOGItem.productCode = cursor.getString(cursor.getColumnIndex("product_code"));
        TOGItem.productName = cursor.getString(cursor.getColumnIndex("product_name"));
        TOGItem.sourceQty = cursor.getDouble(cursor.getColumnIndex("source_qty"));
        TOGItem.transferQty = cursor.getDouble(cursor.getColumnIndex("transfer_qty"));
        return TOGItem;
    }

    public void addLocation(List<Location> locationList) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.beginTransaction();
        try {
            // Clearing and refilling happen in one transaction. On an exception
            // setTransactionSuccessful is skipped and endTransaction rolls back, so the old rows
            // stay. An empty list leaves the table empty.
            db.delete("Location", null, null);

            for (Location location : locationList) {
                ContentValues values = new ContentValues();
                values.put("location_id", location.locationId);
                values.put("location", location.locationName);
                values.put("location_status", location.locationStatus);
                // Each location is written with replace inside the transaction, so all rows commit
                // together or not at all.
                db.replace("Location", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception is only printed, so the caller cannot tell whether the list was
            // stored.
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Uses the caller's open database and does not close it, so it can run inside the caller's
     * work.
     */
    public Location getLocationById(SQLiteDatabase db, String locationId) {
        return getLocation(db, "SELECT * FROM Location WHERE location_id =  "
                + DatabaseUtils.sqlEscapeString(String.valueOf(locationId)));
    }

    public Location getLocationById(String locationId) {
        return getLocation("SELECT * FROM Location WHERE location_id =  "
                + DatabaseUtils.sqlEscapeString(String.valueOf(locationId)));
    }

    public List<Location> getAllLocationList() {
        // In SQL, a NULL status also fails != 0, so rows with no status are left out along with
        // status 0.
        String query = "SELECT * FROM Location WHERE location_status != 0 ";
        System.out.println("____getLocationListForTOG___ " + query);
        return getLocationList(query);
    }

    public List<Location> getLocationListForTOG(String currentLocationId) {
        // Inactive locations and the current location are both excluded. A null id becomes the
        // text 'null' and matches no real id.
        String query = "SELECT * FROM Location WHERE location_status != 0 AND location_id != "
                + DatabaseUtils.sqlEscapeString(String.valueOf(currentLocationId));
        System.out.println("____getLocationListForTOG___ " + query);
        return getLocationList(query);
    }

    private List<Location> getLocationList(String query) {
        List<Location> locationList = new ArrayList<Location>();
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        if (cursor.getCount()>0){
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    locationList.add(getLocation(cursor));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return locationList;
    }

    private Location getLocation(String query) {
        // This overload opens and closes the database itself. The overload taking a database
        // leaves it open for the caller.
        Location location = getLocation(DatabaseManager.getInstance(this).openDatabase(), query);
        DatabaseManager.getInstance(this).closeDatabase();
        return location;
    }

    /**
     * Only the cursor is closed here. The database stays with whoever opened it.
     */
    private Location getLocation(SQLiteDatabase db, String query) {
        // When the query matches nothing, an empty Location is returned rather than null. Only the
        // first matching row is read.
        Location location = new Location();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount()>0){
            if (cursor.moveToFirst()) {
                location = getLocation(cursor);
            }
        }

        cursor.close();
        return location;
    }

    /**
     * The location_status column is read as an int, and getAllLocationList treats 0 as inactive.
     */
    private Location getLocation(Cursor cursor) {
        Location location = new Location();
        location.locationId = cursor.getString(cursor.getColumnIndex("location_id"));
        location.locationName = cursor.getString(cursor.getColumnIndex("location"));
        location.locationStatus = cursor.getInt(cursor.getColumnIndex("location_status"));
        return location;
    }
    //====Location Terminal===================================================================================================
    public void addLocationTerminal(List<Terminal> terminalList) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.beginTransaction();
        try {
            // Clearing and refilling happen in one transaction. A failure rolls both back and
            // keeps the previous terminals. An empty list clears the table.
            db.delete("LocationTerminal", null, null);

            for (Terminal terminal : terminalList) {
                ContentValues values = new ContentValues();
                values.put("terminal_id", terminal.terminal_id);
                values.put("terminal_name", terminal.terminal_name);
                values.put("location_id", terminal.locationId);
                values.put("current_app_version", terminal.current_app_version);
                db.replace("LocationTerminal", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public List<Terminal> getAllTerminalList() {
        String query = "SELECT * FROM LocationTerminal";
        System.out.println("____getAllTerminalList___ " + query);
        return getLocationTerminalList(query);
    }

    public ArrayList<String> getTerminalNameKeyList() {
        ArrayList<String> terminalKeyList = new ArrayList<>();
        String query = "SELECT terminal_id FROM LocationTerminal WHERE terminal_id != '" + Login.getInstance().getAppKey()
                + "' AND location_id = '" + Login.getInstance().getLocationId() + "'";
        // The device's own key is always at index 0, so the list is never empty. The query
        // excludes that key so it is not added twice.
        terminalKeyList.add(Login.getInstance().getAppKey());
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        // Rows come only from the location held by Login, so terminals at other locations are
        // never listed.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    terminalKeyList.add(cursor.getString(cursor.getColumnIndex("terminal_id")));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return terminalKeyList;
    }

    private List<Terminal> getLocationTerminalList(String query) {
        List<Terminal> terminalList = new ArrayList<Terminal>();
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        if (cursor.getCount()>0){
            if (cursor.moveToFirst()) {
                do {
                    terminalList.add(getTerminal(cursor));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return terminalList;
    }

    /**
     * The terminal's location_id is what getTerminalNameKeyList and checkMultipleTerminalAvailable
     * filter on.
     */
    private Terminal getTerminal(Cursor cursor) {
        Terminal terminal = new Terminal();
        terminal.locationId = cursor.getString(cursor.getColumnIndex("location_id"));
        terminal.terminal_id = cursor.getString(cursor.getColumnIndex("terminal_id"));
        terminal.terminal_name = cursor.getString(cursor.getColumnIndex("terminal_name"));
        terminal.current_app_version = cursor.getString(cursor.getColumnIndex("current_app_version"));
        return terminal;
    }

    public boolean checkMultipleTerminalAvailable() {
        String query = "SELECT id FROM LocationTerminal WHERE location_id = '"
                + ProfileData.getInstance().getLocationID() + "'";
        boolean isMultiterminal =  false;
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        // Only a count above one is true. No row or a single terminal for the location gives
        // false.
        if (cursor.getCount() > 1) {
            isMultiterminal = true;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isMultiterminal;
    }

    // here we calculate stock qty from stock transaction table;
    public double getChangeQty(String itemCode) {
        // Each stored quantity is divided by 1000 before summing, and the sign depends only on the
        // transaction type. Rows of 3000 and 1500 with any unlisted type and one row of 1000 typed
        // CREDIT_NOTE give 3.0 + 1.5 - 1.0 = 3.5. An item with no rows returns 0.
        double changeQty = 0;
        String query = "SELECT transaction_qty,transaction_type FROM StockTransaction WHERE item_code="
                + DatabaseUtils.sqlEscapeString(itemCode);
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                double transactionQty = cursor.getDouble(cursor.getColumnIndex("transaction_qty")) / 1000; // stored qty is scaled by 1000
                String transactionType = cursor.getString(cursor.getColumnIndex("transaction_type"));
                // reversing transaction types are subtracted
                if (transactionType.equals("DELETE_INVOICE")
                        || transactionType.equals("CREDIT_NOTE")
                        || transactionType.equals("CASH_REFUND")
                        || transactionType.equals("DELETE_KOT")
                        || transactionType.equals("DELETE_HOLD_INVOICE")
                        || transactionType.equals("DELETE_PREBILL_INVOICE")
                        || transactionType.equals("DELETE_CUSTOMER_ORDER")
                        || transactionType.equals("DELETE_TABLET_ORDER")) {
                    changeQty -= transactionQty;
                } else {
                    changeQty += transactionQty;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return changeQty;
    }

    public void addCentralizedInvoiceId(int invoiceId, String date, String number, String createUser) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // Every existing row is flagged before the insert, so the new row is not touched by this
        // update. A failed update is only logged, and the insert still runs.
        updateCentralizedInvoiceIdBackup(db, 1);
        ContentValues values = new ContentValues();
        values.put("InvoiceId", invoiceId);
        values.put("MainInvoiceNumber", number);
        values.put("Date", date);
        values.put("CreateUser", createUser);
        db.insert("CentralizedInvoiceId", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateCentralizedInvoiceIdBackup(SQLiteDatabase db, int val) {
        try {
            db.execSQL("UPDATE CentralizedInvoiceId set isBackup = " + val);
        } catch (SQLException mSQLException) {
            Log.d("updateIsBackup", mSQLException.toString());
        }
    }

    public void addVoucherInvoiceId(int invoiceId, String date, String number, String createUser) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // Every existing row is flagged before the insert, so the new row is not touched by this
        // update. A failed update is only logged, and the insert still runs.
        updateVoucherInvoiceIdBackup(db, 1);
        ContentValues values = new ContentValues();
        values.put("InvoiceId", invoiceId);
        values.put("MainInvoiceNumber", number);
        values.put("Date", date);
        values.put("CreateUser", createUser);
        db.insert("VoucherInvoiceId", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateVoucherInvoiceIdBackup(SQLiteDatabase db, int val) {
        try {
            db.execSQL("UPDATE VoucherInvoiceId set isBackup = " + val);
        } catch (SQLException mSQLException) {
            Log.d("updateIsBackup", mSQLException.toString());
        }
    }

    public void addInvoiceUniqueFeilds(SQLiteDatabase db) {
        // Only the first login row's app_id is used. With no login row nothing is updated.
        String appKey = "";

        // The caller supplies the database and keeps ownership. This method neither opens nor
        // closes it.
        Cursor cursor = db.rawQuery("SELECT app_id FROM login", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            appKey = cursor.getString(cursor.getColumnIndex("app_id"));

            Cursor cursor2 = db.rawQuery("SELECT id FROM Invoice", null);
            if (cursor2.getCount() > 0) {
                cursor2.moveToFirst();
                do {
                    String uniqueId = cursor2.getString(cursor2.getColumnIndex("id"));
                    // Each row's unique_id becomes its own id, and license_key becomes the
                    // device's app key.
                    db.execSQL("UPDATE Invoice set license_key='" + appKey + "',unique_id='" + uniqueId + "'" + " WHERE id ='" + uniqueId + "'");
                } while (cursor2.moveToNext());
            }
            cursor2.close();
        }
        cursor.close();
    }

    public void addPaymentUniqueFeilds(SQLiteDatabase db) {
        String appKey = "";

        Cursor cursor = db.rawQuery("SELECT app_id FROM login", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            appKey = cursor.getString(cursor.getColumnIndex("app_id"));

            Cursor cursor2 = db.rawQuery("SELECT id FROM PaymentMethod", null);
            if (cursor2.getCount() > 0) {
                cursor2.moveToFirst();
                do {
                    String uniqueId = cursor2.getString(cursor2.getColumnIndex("id"));
                    db.execSQL("UPDATE PaymentMethod set license_key='" + appKey + "',unique_id='" + uniqueId + "'" + " WHERE id ='" + uniqueId + "'");
                } while (cursor2.moveToNext());
            }
            cursor2.close();
        }
        cursor.close();
    }

    public void addSplitPaymentUniqueFeilds(SQLiteDatabase db) {
        String appKey = "";

        Cursor cursor = db.rawQuery("SELECT app_id FROM login", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            appKey = cursor.getString(cursor.getColumnIndex("app_id"));

            Cursor cursor2 = db.rawQuery("SELECT id FROM SplitPayment", null);
            if (cursor2.getCount() > 0) {
                cursor2.moveToFirst();
                do {
                    String uniqueId = cursor2.getString(cursor2.getColumnIndex("id"));
                    db.execSQL("UPDATE SplitPayment set license_key='" + appKey + "',unique_id='" + uniqueId + "'" + " WHERE id ='" + uniqueId + "'");
                } while (cursor2.moveToNext());
            }
            cursor2.close();
        }
        cursor.close();
    }

    public void addCompositeSaleUniqueFeilds(SQLiteDatabase db) {
        String appKey = "";
        Cursor cursor = db.rawQuery("SELECT app_id FROM login", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            appKey = cursor.getString(cursor.getColumnIndex("app_id"));

            Cursor cursor2 = db.rawQuery("SELECT id FROM CompositeItemSale", null);
            if (cursor2.getCount() > 0) {
                cursor2.moveToFirst();
                do {
                    String uniqueId = cursor2.getString(cursor2.getColumnIndex("id"));
                    db.execSQL("UPDATE CompositeItemSale set license_key='" + appKey + "',unique_id='" + uniqueId + "'" + " WHERE id ='" + uniqueId + "'");
                } while (cursor2.moveToNext());
            }
            cursor2.close();
        }
        cursor.close();
    }

    private void addInvoiceItemAddonUniqueFeilds(SQLiteDatabase db) {
        String appKey = "";
        Cursor cursor = db.rawQuery("SELECT app_id FROM login", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            appKey = cursor.getString(cursor.getColumnIndex("app_id"));

            Cursor cursor2 = db.rawQuery("SELECT id FROM InvoiceItemAddons", null);
            if (cursor2.getCount() > 0) {
                cursor2.moveToFirst();
                do {
                    String uniqueId = cursor2.getString(cursor2.getColumnIndex("id"));
                    db.execSQL("UPDATE InvoiceItemAddons set license_key='" + appKey + "',unique_id='" + uniqueId + "'" + " WHERE id ='" + uniqueId + "'");
                } while (cursor2.moveToNext());
            }
            cursor2.close();
        }
        cursor.close();
    }

    private void addCreditNoteUniqueFeilds(SQLiteDatabase db) {
        String appKey = "";
        Cursor cursor = db.rawQuery("SELECT app_id FROM login", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            appKey = cursor.getString(cursor.getColumnIndex("app_id"));

            Cursor cursor2 = db.rawQuery("SELECT id FROM CreditNote", null);
            if (cursor2.getCount() > 0) {
                cursor2.moveToFirst();
                do {
                    String uniqueId = cursor2.getString(cursor2.getColumnIndex("id"));
                    db.execSQL("UPDATE CreditNote set license_key='" + appKey + "',unique_id='" + uniqueId + "'" + " WHERE id ='" + uniqueId + "'");
                } while (cursor2.moveToNext());
            }
            cursor2.close();
        }
        cursor.close();
    }

    private void addCreditSettlementUniqueFeilds(SQLiteDatabase db) {
        String appKey = "";
        Cursor cursor = db.rawQuery("SELECT app_id FROM login", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            appKey = cursor.getString(cursor.getColumnIndex("app_id"));

            Cursor cursor2 = db.rawQuery("SELECT id FROM CreditSettlement", null);
            if (cursor2.getCount() > 0) {
                cursor2.moveToFirst();
                do {
                    String uniqueId = cursor2.getString(cursor2.getColumnIndex("id"));
                    db.execSQL("UPDATE CreditSettlement set license_key='" + appKey + "',unique_id='" + uniqueId + "'" + " WHERE id ='" + uniqueId + "'");
                } while (cursor2.moveToNext());
            }
            cursor2.close();
        }
        cursor.close();
    }

    private void addSelectedComboItemUniqueFeilds(SQLiteDatabase db) {
        String appKey = "";
        Cursor cursor = db.rawQuery("SELECT app_id FROM login", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            appKey = cursor.getString(cursor.getColumnIndex("app_id"));

            Cursor cursor2 = db.rawQuery("SELECT id FROM SelectedComboItem", null);
            if (cursor2.getCount() > 0) {
                cursor2.moveToFirst();
                do {
                    String uniqueId = cursor2.getString(cursor2.getColumnIndex("id"));
                    db.execSQL("UPDATE SelectedComboItem set license_key='" + appKey + "',unique_id='" + uniqueId + "'" + " WHERE id ='" + uniqueId + "'");
                } while (cursor2.moveToNext());
            }
            cursor2.close();
        }
        cursor.close();
    }

    public void addMaxInvoiceId(int invoiceId) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        // The fixed id 1 keeps this table at a single row that each call overwrites.
        values.put("id", 1);
        values.put("InvoiceId", invoiceId);
        db.replace("MaxInvoiceId", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void addMaxTempId(String tableName, int id) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        db.replace(tableName, null, values);
        // The row just written is deleted along with every other row, so the table is always left
        // empty whatever id is passed.
        db.delete(tableName, null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void addMaxId(String tableName, int id) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        // The fixed id 1 keeps a single row per table. max_id carries the value, and each call
        // overwrites it.
        values.put("id", 1);
        values.put("max_id", id);
        db.replace(tableName, null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void addId(int invoiceId, String tableName) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // The isBackup flag is set on every existing row before the new id is written.
        // StockTransaction is never flagged.
        updateTablesIsBackup(db, 1, tableName);
        ContentValues values = new ContentValues();
        values.put("id", invoiceId);
        db.replace(tableName, null, values);
        // Only the row with this id is deleted, so other rows stay. If a row with this id already
        // existed, the replace overwrites it and this delete then removes it.
        db.delete(tableName, "id='" + invoiceId + "'", null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateTablesIsBackup(SQLiteDatabase db, int val, String tableName) {
        if (!tableName.equals("StockTransaction")){ // stock transaction table is skipped
            try {
                db.execSQL("UPDATE " + tableName + " set isBackup = " + val);
            } catch (SQLException mSQLException) {
                Log.d("updateIsBackup", mSQLException.toString());
            }
        }
    }
    public String getInvoiceAppKey(String invoiceid){
        String appKey = "";
        String query = "SELECT license_key FROM Invoice WHERE MainInvoiceNumber="
                + DatabaseUtils.sqlEscapeString(String.valueOf(invoiceid));
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        // Only the first matching invoice is read. With no match an empty string is returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            appKey = cursor.getString(cursor.getColumnIndex("license_key"));
        }
        cursor.close();
        return appKey;
    }

    private void addKotUniqueFeilds(SQLiteDatabase db) {
        String appKey = "";

        Cursor cursor = db.rawQuery("SELECT app_id FROM login", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            appKey = cursor.getString(cursor.getColumnIndex("app_id"));

            Cursor cursor2 = db.rawQuery("SELECT id FROM KotTemp", null);
            if (cursor2.getCount() > 0) {
                cursor2.moveToFirst();
                do {
                    String uniqueId = cursor2.getString(cursor2.getColumnIndex("id"));
                    db.execSQL("UPDATE KotTemp set license_key='" + appKey + "',unique_id='" + uniqueId + "'" + " WHERE id ='" + uniqueId + "'");
                } while (cursor2.moveToNext());
            }
            cursor2.close();
        }
        cursor.close();
    }

    public void updateDevicelId(String imei) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("imei", imei);
        // There is no where clause, so every login row gets the new imei.
        db.update("login", values, null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateProductComposite(String itemCode) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("is_composite", 1);
        // Every product row with this code is marked composite, and the flag is never cleared
        // here.
        db.update("Product", values, "product_code = " + DatabaseUtils.sqlEscapeString(String.valueOf(itemCode)), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }
}
