package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.AlternativeCurrencyAdapter;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.PackedItemAdapter;
import com.norvenex.models.AppExpireData;
import com.norvenex.models.Feature;
import com.norvenex.models.Printer;
import java.util.ArrayList;
import java.util.List;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Returns the first PreAppData row whose range contains the given date, or null if none does.
     * BETWEEN includes both ends, so a date equal to firstLoginDate or expireDate still matches.
     */
    public AppExpireData getPreAppKeyData(String date) {

        AppExpireData appExpireData = null;

        String query = "SELECT * FROM PreAppData"
                + " WHERE " + DatabaseUtils.sqlEscapeString(date) + " BETWEEN "
                + "firstLoginDate AND "
                + "expireDate";

        // Every open through DatabaseManager is matched by closeDatabase before the method
        // returns, and the cursor is closed first.
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = database.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String appKey = cursor.getString(cursor.getColumnIndex("app_key"));
            String startDate = cursor.getString(cursor.getColumnIndex("firstLoginDate"));
            String endDate = cursor.getString(cursor.getColumnIndex("expireDate"));
            // The first constructor argument is id here, while getPackageData passes softwareType
            // in the same position.
            appExpireData = new AppExpireData(id, startDate, appKey, endDate);
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return appExpireData;
    }

    public long addPackageData(String key, String softwareType, String startDate, String expireDate) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        long res = 0;
        ContentValues values = new ContentValues();
        values.put("app_key", key);
        values.put("softwareType", softwareType);
        values.put("startDate", startDate);
        values.put("expireDate", expireDate);

        // Insert/Update the row.
        res = database.replace("PackageData",
                null,
                values);

        DatabaseManager.getInstance(this).closeDatabase();
        return res;
    }

    public AppExpireData getPackageData(String currentDate) {

        AppExpireData appExpireData = null;

        // The two comparisons together mean expireDate >= currentDate. ORDER BY id DESC LIMIT 1
        // picks the unexpired row with the highest id.
        String query = "SELECT * FROM PackageData"
                + " WHERE expireDate > " + DatabaseUtils.sqlEscapeString(currentDate)
                + " OR expireDate = " + DatabaseUtils.sqlEscapeString(currentDate)
                + " ORDER BY id  DESC LIMIT 1";

        Log.d("DataBase", "_getPackageData_ " + query);

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            String softwareType = cursor.getString(cursor.getColumnIndex("softwareType"));
            String endDate = cursor.getString(cursor.getColumnIndex("expireDate"));
            String startDate = cursor.getString(cursor.getColumnIndex("startDate"));
            String appKey = cursor.getString(cursor.getColumnIndex("app_key"));
            // softwareType goes into the first constructor argument, which getPreAppKeyData fills
            // with id.
            appExpireData = new AppExpireData(softwareType, startDate, appKey, endDate);
        }
        if (cursor != null) {
            cursor.close();
        }
        DatabaseManager.getInstance(this).closeDatabase();
        return appExpireData;
    }

    /**
     * Returns true when no AppData row expires today or later. That includes an empty table.
     */
    public boolean checkLocalCustomerExpire() {

        String query = "SELECT id"
                + " FROM AppData"
                + " WHERE expireDate"
                + " >= " + DatabaseUtils.sqlEscapeString(Utility.getDate());
        System.out.println("_checkLocalCustomerExpire_ " + query);

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = database.rawQuery(query, null);

        boolean result = cursor.getCount() <= 0;

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return result;
    }

    /**
     * The inner joins drop printers that have no matching Printer row or KOT_group row. Only group
     * links with status 1, and printers that are enabled and print orders, are returned.
     */
    public ArrayList<ExternalPrinterAdapter> getKOTPrinterList(int kotGroupId) {

        String selectQuery = "SELECT ExternalPrinter.*, KOT_group_device."
                + "KOT_group_id,"
                + "KOT_group.KOT_group_name,"
                + "Printer.brandName,"
                +"Printer.modelName,"
                +"Printer.libraryCode"
                + " FROM ExternalPrinter"
                + " INNER JOIN KOT_group_device ON"
                + " ExternalPrinter.id = KOT_group_device.device_id"
                + " INNER JOIN KOT_group ON"
                + " KOT_group_device.KOT_group_id = KOT_group.KOT_group_id"
                + " INNER JOIN Printer ON"
                + " ExternalPrinter.printerID = Printer.id"
                + " WHERE KOT_group_device."
                + "KOT_group_id = '" + kotGroupId + "'"
                + " AND KOT_group_device.status = 1"
                + " AND ExternalPrinter.print_orders = 1"
                + " AND ExternalPrinter.is_enable = 1";

        Log.d("DataBase", "_sendKot_group_ : query=" + selectQuery);

        ArrayList<ExternalPrinterAdapter> externalPrinterList = new ArrayList<>();

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ExternalPrinterAdapter adapter = new ExternalPrinterAdapter();

                // Unlike getReceiptPrinterSimple(Cursor), this mapping leaves printerUniqueID,
                // feed, autoPrint and modelName unset.
                adapter.id = cursor.getInt(cursor.getColumnIndex("id"));
                adapter.printerDisplayName = cursor.getString(cursor.getColumnIndex("display_name"));
                adapter.brandName = cursor.getString(cursor.getColumnIndex("brandName"));
                adapter.deviceAddress = cursor.getString(cursor.getColumnIndex("printer_device"));
                adapter.drawerCommands = cursor.getString(cursor.getColumnIndex("drawer_command"));
                adapter.printerConnectionMethod = cursor.getString(cursor.getColumnIndex("printer_type"));
                adapter.isEnable = cursor.getInt(cursor.getColumnIndex("is_enable"));
                adapter.dateTime = cursor.getString(cursor.getColumnIndex("date_time"));
                adapter.user = cursor.getString(cursor.getColumnIndex("create_user"));
                adapter.paperSize = cursor.getInt(cursor.getColumnIndex("paper_size"));
                adapter.advancedPaperSize = cursor.getInt(cursor.getColumnIndex("advanced_paper_size"));
                adapter.deviceId = cursor.getString(cursor.getColumnIndex("device_id"));
                adapter.textOrGraphic = cursor.getInt(cursor.getColumnIndex("text_graphic"));
                adapter.printingMethod = cursor.getInt(cursor.getColumnIndex("printing_technology"));
                adapter.stringArrayPrint = cursor.getInt(cursor.getColumnIndex("data_sending_method"));
                adapter.charSet = cursor.getString(cursor.getColumnIndex("char_set"));
                adapter.charSetPosition = cursor.getInt(cursor.getColumnIndex("char_set_position"));
                adapter.textSize = cursor.getFloat(cursor.getColumnIndex("text_size"));
                adapter.deviceType = cursor.getInt(cursor.getColumnIndex("device_type"));
                adapter.printReceipts = cursor.getInt(cursor.getColumnIndex("print_receipts"));
                adapter.printOrders = cursor.getInt(cursor.getColumnIndex("print_orders"));
                adapter.kotTargetId = cursor.getString(cursor.getColumnIndex("kot_target_id"));
                adapter.kotGroupID = cursor.getInt(cursor.getColumnIndex("KOT_group_id"));
                // getColumnIndexOrThrow throws if KOT_group_name is missing, but the query above
                // always selects it.
                adapter.KOTGroupName = cursor.getString(cursor.getColumnIndexOrThrow("KOT_group_name"));
                adapter.isStyledKOTEnable = cursor.getInt(cursor.getColumnIndex("kot_style_printer"));
                adapter.isStyledHeaderReceiptEnable = cursor.getInt(cursor.getColumnIndex("receipt_style_header"));
                adapter.isCashDrawerEnable = cursor.getInt(cursor.getColumnIndex("cash_drawer"));
                adapter.setItemWiseKotReceipt(cursor.getInt(cursor.getColumnIndex("item_wise_kot_receipt")));
                adapter.libraryCode = cursor.getInt(cursor.getColumnIndex("libraryCode"));

                externalPrinterList.add(adapter);
            }
            while (cursor.moveToNext());

        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return externalPrinterList;
    }


    /**
     * Only the first matching row is used. When several printers match, the query does not fix
     * which one comes first.
     */
    public ExternalPrinterAdapter getEnabledReceiptPrinter() {
        String selectQuery = "SELECT ExternalPrinter.*,"
                + " Printer.brandName,"
                + "Printer.modelName,"
                + "Printer.libraryCode"
                + " FROM ExternalPrinter"
                + " INNER JOIN Printer ON"
                + " ExternalPrinter.printerID = Printer.id"
                + " WHERE is_enable = 1"
                + " AND print_receipts = 1"
                + " AND device_type = " + Constant.PRINTER;
        Log.d("DataBase", "getReceiptPrinterById1: " + selectQuery);
        return getReceiptPrinterSimple(selectQuery);
    }

    /**
     * Returns null when the id is unknown or when its printerID has no Printer row.
     */
    public ExternalPrinterAdapter getReceiptPrinterById(int id) {
        String selectQuery = "SELECT ExternalPrinter.*,"
                + " Printer.brandName,"
                + "Printer.modelName,"
                + "Printer.libraryCode"
                + " FROM ExternalPrinter"
                + " INNER JOIN Printer ON"
                + " ExternalPrinter.printerID = Printer.id"
                + " WHERE ExternalPrinter.id = " + id
                + " AND ExternalPrinter.printerID = Printer.id";
        Log.d("DataBase", "getReceiptPrinterById2: " + selectQuery);
        return getReceiptPrinterSimple(selectQuery);
    }

    public ArrayList<ExternalPrinterAdapter> getAllExternalPrinters() {
        String selectQuery = "SELECT ExternalPrinter.*,"
                + " Printer.brandName,"
                + "Printer.modelName,"
                + "Printer.libraryCode"
                + " FROM ExternalPrinter"
                + " INNER JOIN Printer ON"
                + " ExternalPrinter.printerID = Printer.id";
        Log.d("DataBase", "getReceiptPrinterById3: " + selectQuery);
        return getAllReceiptPrintersSimple(selectQuery);
    }

    /**
     * isBackup = 0 selects the rows marked for upload. The printer update methods reset that flag.
     */
    public ArrayList<ExternalPrinterAdapter> getAllExternalPrintersForUpload(){
        String query = "SELECT "
                + "ExternalPrinter.*,"
                + "Printer.brandName,"
                + "Printer.libraryCode,"
                +"Printer.modelName"
                + " FROM ExternalPrinter"
                + " INNER JOIN Printer ON"
                + " ExternalPrinter.printerId = Printer.id"
                + " WHERE isBackup = 0";
        return getAllReceiptPrintersSimple(query);
    }

    /**
     * An empty result gives an empty list, never null.
     */
    public ArrayList<ExternalPrinterAdapter> getAllReceiptPrintersSimple(String query) {

        ArrayList<ExternalPrinterAdapter> adapterArrayList = new ArrayList<>();

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = database.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                adapterArrayList.add(getReceiptPrinterSimple(cursor));
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return adapterArrayList;
    }

    /**
     * Only the first row is mapped. Returns null when the query finds nothing.
     */
    public ExternalPrinterAdapter getReceiptPrinterSimple(String query) {

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = database.rawQuery(query, null);

        ExternalPrinterAdapter adapter = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            adapter = getReceiptPrinterSimple(cursor);
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return adapter;
    }

    /**
     * Reads the row the cursor is already on and never moves it, so callers position it first.
     * Every column except the two KOT group ones must be in the query's result, because the others
     * are read with no fallback. "id" here is ExternalPrinter.id, since the joined Printer table
     * adds only brandName, modelName and libraryCode.
     */
    public ExternalPrinterAdapter getReceiptPrinterSimple(Cursor cursor) {
        ExternalPrinterAdapter adapter = new ExternalPrinterAdapter();

        adapter.id = cursor.getInt(cursor.getColumnIndex("id"));
        adapter.printerUniqueID = cursor.getInt(cursor.getColumnIndex("printerID"));
        adapter.printerDisplayName = cursor.getString(cursor.getColumnIndex("display_name"));
        adapter.brandName = cursor.getString(cursor.getColumnIndex("brandName"));
        adapter.deviceAddress = cursor.getString(cursor.getColumnIndex("printer_device"));
        adapter.drawerCommands = cursor.getString(cursor.getColumnIndex("drawer_command"));
        adapter.printerConnectionMethod = cursor.getString(cursor.getColumnIndex("printer_type"));
        adapter.isEnable = cursor.getInt(cursor.getColumnIndex("is_enable"));
        adapter.dateTime = cursor.getString(cursor.getColumnIndex("date_time"));
        adapter.user = cursor.getString(cursor.getColumnIndex("create_user"));
        adapter.paperSize = cursor.getInt(cursor.getColumnIndex("paper_size"));
        adapter.advancedPaperSize = cursor.getInt(cursor.getColumnIndex("advanced_paper_size"));
        adapter.deviceId = cursor.getString(cursor.getColumnIndex("device_id"));
        adapter.textOrGraphic = cursor.getInt(cursor.getColumnIndex("text_graphic"));
        adapter.printingMethod = cursor.getInt(cursor.getColumnIndex("printing_technology"));
        adapter.stringArrayPrint = cursor.getInt(cursor.getColumnIndex("data_sending_method"));
        adapter.charSet = cursor.getString(cursor.getColumnIndex("char_set"));
        adapter.charSetPosition = cursor.getInt(cursor.getColumnIndex("char_set_position"));
        adapter.textSize = cursor.getFloat(cursor.getColumnIndex("text_size"));
        adapter.deviceType = cursor.getInt(cursor.getColumnIndex("device_type"));
        adapter.printReceipts = cursor.getInt(cursor.getColumnIndex("print_receipts"));
        adapter.printOrders = cursor.getInt(cursor.getColumnIndex("print_orders"));
        adapter.kotTargetId = cursor.getString(cursor.getColumnIndex("kot_target_id"));
        adapter.isStyledKOTEnable = cursor.getInt(cursor.getColumnIndex("kot_style_printer"));
        adapter.isStyledHeaderReceiptEnable = cursor.getInt(cursor.getColumnIndex("receipt_style_header"));
        adapter.isCashDrawerEnable = cursor.getInt(cursor.getColumnIndex("cash_drawer"));
        adapter.feed = cursor.getInt(cursor.getColumnIndex("feed"));
        adapter.autoPrint = cursor.getInt(cursor.getColumnIndex("auto_print"));
        adapter.itemWiseKotReceipt = cursor.getInt(cursor.getColumnIndex("item_wise_kot_receipt"));
        adapter.libraryCode = cursor.getInt(cursor.getColumnIndex("libraryCode"));
        adapter.modelName = cursor.getString(cursor.getColumnIndex("modelName"));
        // KOT group columns exist only in queries that join the KOT tables
        try {
            adapter.kotGroupID = cursor.getInt(cursor.getColumnIndex("KOT_group_id"));
        } catch (Exception e) {
        }
        try {
            adapter.KOTGroupName = cursor.getString(cursor.getColumnIndexOrThrow("KOT_group_name"));
        } catch (Exception e) {
        }

        return adapter;
    }



    /**
     * Returns 0 when no printer has this model name, and the first row's id if several do.
     */
    public int getPrinterIdFromModel(String modelName){
        String query = "SELECT id"
                + " FROM Printer"
                + " WHERE modelName = " + DatabaseUtils.sqlEscapeString(modelName);
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        Cursor c = database.rawQuery(query, null);
        int id = 0;
        if (c != null && c.moveToFirst()) {
            id = c.getInt(c.getColumnIndexOrThrow("id"));
        }
        if (c != null) {
            c.close();
        }
        DatabaseManager.getInstance(this).closeDatabase();
        return id;
    }

    public List<Printer> getPrinterBrandList() {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        String sql;
        // 'KOT Display' rows are listed only when the device supports the feature and the
        // featureKOTDisplay flag is on.
        if (Utility.isCDSandKDSFeatureSupportForDevice() && getFeature(Feature.featureKOTDisplay)) {
            sql = "SELECT * FROM Printer";
        } else {
            sql = "SELECT * FROM Printer WHERE brandName != 'KOT Display'";
        }
        // GROUP BY brandName returns one row per brand. With SELECT *, the id, modelName and
        // libraryCode in each row come from just one of that brand's rows.
        sql += " GROUP BY brandName ORDER BY id";

        List<Printer> printerList = getPrinterList(database, sql);
        DatabaseManager.getInstance(this).closeDatabase();
        return printerList;
    }

    public List<Printer> getPrinterModelList(String brandId) {

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        // brandId is matched against brandName. A NULL modelName also fails the != '' test, so
        // only rows with a non-empty model are returned.
        List<Printer> printerList = getPrinterList(database, "SELECT * FROM Printer" + " WHERE brandName = " + DatabaseUtils.sqlEscapeString(brandId) + " AND modelName != ''");
        DatabaseManager.getInstance(this).closeDatabase();
        return printerList;
    }

    /**
     * The caller opens and closes the database. This method closes only its own cursor.
     */
    private List<Printer> getPrinterList(SQLiteDatabase database, String sql){

        List<Printer> printerList = new ArrayList<>();
        Cursor cursor = database.rawQuery(sql, null);

        if (cursor.moveToFirst()) {
            do {
                Printer printer = new Printer();
                String brandName = cursor.getString(cursor.getColumnIndexOrThrow("brandName"));
                String modelName = cursor.getString(cursor.getColumnIndexOrThrow("modelName"));
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                int libraryCode = cursor.getInt(cursor.getColumnIndexOrThrow("libraryCode"));
                printer.setBrandName(brandName);
                printer.setModelName(modelName);
                printer.setPrinterUniqueID(id);
                printer.setLibraryCode(libraryCode);

                printerList.add(printer);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return printerList;
    }

    /**
     * The literal device_type 3 limits the result to one kind of device. Rows with a NULL
     * kot_target_id are added as null entries.
     */
    public List<String> getKOTTargetId(String kotGroupId) {

        List<String> kot_target_id_list = new ArrayList<>();
        String selectQuery = "SELECT ExternalPrinter.kot_target_id FROM ExternalPrinter"
                + " INNER JOIN KOT_group_device ON"
                + " ExternalPrinter.id = KOT_group_device.device_id"
                + " WHERE ExternalPrinter.device_type"
                + " = 3"
                + " AND KOT_group_device.KOT_group_id"
                + " = " + DatabaseUtils.sqlEscapeString(kotGroupId) + " AND KOT_group_device.status = 1";

        Log.d("DataBase", "_getKOTTargetId_ " + selectQuery);

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                kot_target_id_list.add(cursor.getString(cursor.getColumnIndex("kot_target_id")));
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return kot_target_id_list;
    }

    /**
     * Every ExternalPrinter row with this device_id gets the new address, not just one.
     */
    public void updatePrintersAddress(String deviceId, String newAddress) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("printer_device", newAddress);

        database.update("ExternalPrinter",
                values,
                "device_id = " + DatabaseUtils.sqlEscapeString(deviceId),
                null);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void disableOtherPrinters(int id) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        // Disable other receipt printers
        values.put("isBackup", 0);
        values.put("print_receipts", 0);

        // When id is 0, every printer of type Constant.PRINTER loses print_receipts and none is
        // kept. Otherwise only the given id keeps its value, which is not set to 1 here. is_enable
        // is left as it is.
        if (id == 0) {
            database.update("ExternalPrinter", values,
                    "device_type = " + Constant.PRINTER, null);
        } else {
            database.update("ExternalPrinter", values,
                    "id !='" + id + "'"
                            + " AND device_type = " + Constant.PRINTER, null);

        }

        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updatePrinterEnable(int id, int status) {

        System.out.println("__updatePrinterEnable__ " + id + " - " + status);
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        // Values for the selected printer
        ContentValues values = new ContentValues();
        values.put("is_enable", status);
        // isBackup goes to 0 on both the selected and the disabled rows, so all of them are picked
        // up by the upload query.
        values.put("isBackup", 0);

        ContentValues disableValues = new ContentValues();
        disableValues.put("is_enable", 0);
        disableValues.put("isBackup", 0);

        // Other printers of type Constant.PRINTER are disabled before the selected row is written,
        // so at most one of them stays enabled. When status is anything other than 1, only the
        // given row changes.
        if (status == 1) {
            // Disable other printers
            database.update("ExternalPrinter",
                    disableValues,
                    "id !='" + id + "'"
                            + " AND device_type = " + Constant.PRINTER,
                    null);
        }


        // This update filters on id alone, so the given row changes whatever its device_type is.
        database.update("ExternalPrinter",
                values,
                "id ='" + id + "'",
                null);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * The two deletes run separately, so group links for the id are removed even when no printer
     * row existed.
     */
    public void deleteExternalPrinterAndKotGroups(int id) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        database.delete("ExternalPrinter", "id = ?", new String[]{String.valueOf(id)});
        database.delete("KOT_group_device",
                "device_id = ?", new String[]{String.valueOf(id)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public boolean addItemToPacked(String itemId, String productId, Double qty, String dateTime) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("item_id", itemId);
        values.put("product_id", productId);
        values.put("qty", qty);
        values.put("date_time", dateTime);
        // Rows are stored with isBackup 1, so getPackedItemForUpload, which selects isBackup = 0,
        // does not return rows written here.
        values.put("isBackup", 1);

        // Insert or replace the row
        long success = database.replace("Packed_item",
                null,
                values);

        DatabaseManager.getInstance(this).closeDatabase();
        return success > 0;
    }

    /**
     * The arguments come in the order productId, itemId. Both must match for a row to be deleted.
     */
    public void deletePackedItems(String productId, String itemId) {

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        // Deleting Row
        database.delete("Packed_item", "product_id=" + DatabaseUtils.sqlEscapeString(productId)
                + " AND item_id= " + DatabaseUtils.sqlEscapeString(itemId), null);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    public ArrayList<PackedItemAdapter> getPackedItemForUpload() {

        ArrayList<PackedItemAdapter> packedItems = new ArrayList<>();

        String selectQuery = "SELECT * FROM Packed_item"
                + " WHERE isBackup = 0 ";

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                // The item_id column goes into productId and product_id into varietyId, and
                // PackedItemAdapter receives them in that order.
                String productId = cursor.getString(cursor.getColumnIndex("item_id"));
                String varietyId = cursor.getString(cursor.getColumnIndex("product_id"));
                Double qty = cursor.getDouble(cursor.getColumnIndex("qty"));
                String dateTime = cursor.getString(cursor.getColumnIndex("date_time"));

                PackedItemAdapter adapter = new PackedItemAdapter(id, productId, varietyId, qty, dateTime);
                packedItems.add(adapter);

            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return packedItems;
    }

    public String addAlternativeCurrency(List<AlternativeCurrencyAdapter> dataList) {
        String ids = "";
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        try {
            String joinedIds = "";

            for (AlternativeCurrencyAdapter value : dataList) {

                ContentValues values = new ContentValues();
                values.put("code", value.getCode());
                values.put("value", value.getValue());
                values.put("isEnable", value.getIsEnable());
                values.put("date_time", value.getDate_time());
                values.put("currency_type", value.getCurrencyType());
                values.put("base_currency_code", value.getBaseCurrencyCode());
                values.put("currency_notes", value.getCurrencyNoteJson());
                values.put("create_user", "admin");
                values.put("isBackup", 1);

                // The adapter's id is not written to the table; it only goes into the returned
                // string. Each row is replaced only where it clashes with a unique constraint;
                // otherwise it is added as a new row.
                database.replace("AlternativeCurrency",
                        null,
                        values);

                // Ids are joined in list order. For example, ids 3 and 7 give "3,7". An empty list
                // gives "".
                if (!joinedIds.isEmpty()) {
                    joinedIds += "," + value.getId();
                } else {
                    joinedIds = String.valueOf(value.getId());
                }
            }

            // Ids are returned only when every currency was saved
            ids = joinedIds;

        } catch (Exception ignored) {
        }

        DatabaseManager.getInstance(this).closeDatabase();
        return ids;
    }

    public void deleteCurrency(String id, int criteria) {

        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        // A criteria of 1 deletes by currency code. Any other value deletes by id.
        if (criteria == 1) {
            database.delete("AlternativeCurrency",
                    "code = " + DatabaseUtils.sqlEscapeString(id), null);
        } else {
            database.delete("AlternativeCurrency",
                    "id = " + DatabaseUtils.sqlEscapeString(id), null);
        }

        DatabaseManager.getInstance(this).closeDatabase();
    }

}
