/*
 * Gathers locally saved point-of-sale records that are waiting to be sent and packs them into
 * upload objects: customer orders, KotTemp item lines with their discounts, addons, taxes, combo
 * items, reservations and pending deletes, e-commerce order statuses, and stock transactions. The
 * public entry points open the shared database through DatabaseManager, run one query to pick the
 * batch, then hand the same open SQLiteDatabase to private helpers that each read one related
 * table for that batch. Each helper turns its cursor rows into adapter or model objects and closes
 * its own cursor, but never opens or closes the database. getKOTData and getStockTransactionList
 * also set isBackup to DataSyncStatus.UPLOADING_RECORD on the rows they return, and getKOTData
 * records a DataSyncStatus row for each invoice it picked.
 */
package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norvenex.adapter.Addons;
import com.norvenex.adapter.DeleteData;
import com.norvenex.adapter.GetSoldStockData;
import com.norvenex.adapter.GetTaxData;
import com.norvenex.adapter.InvoiceDiscount;
import com.norvenex.adapter.KotDataAdapter;
import com.norvenex.adapter.OrderAdapter;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.EComOrderStatus;
import com.norvenex.models.KOTUpload;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.StockTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so callers use the class without creating an instance, and no state is
 * kept between calls other than what is in the database.
 */
public class DataUploadDB {

    /**
     * Log tag passed to every Log.d call here, so the SQL text and row counts written to logcat
     * can be filtered under one name.
     */
    private static final String TAG = "DataUploadDB";


    /**
     * Builds one KOTUpload for customer orders whose isBackup is 0, filling the order list and
     * every related list from the same set of invoice numbers. Unlike getKOTData it does not
     * change isBackup or write DataSyncStatus rows, so calling it again returns the same orders
     * until something else updates isBackup.
     */
    public static KOTUpload getCOData() {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        KOTUpload kotUploadData = new KOTUpload();

        // The inner query wraps each distinct MainInvoiceNumber in single quotes, and GROUP_CONCAT
        // joins them with commas. For invoices A1 and A2 the single result is 'A1','A2', which the
        // helpers paste directly inside IN (...). DISTINCT keeps an invoice that spans several
        // order rows from appearing more than once in that list.
        String query = "SELECT GROUP_CONCAT(MainInvoiceNumber, ',') AS concatenated_values " +
                "FROM (SELECT DISTINCT \"'\" || MainInvoiceNumber || \"'\" AS MainInvoiceNumber " +
                "FROM customerOrder WHERE isBackup = 0) subquery";

        Cursor cursor = db.rawQuery(query, null);

        // An aggregate query with no GROUP BY always returns exactly one row, so this branch runs
        // even when no order matches. In that case the column is NULL and getString returns null.
        // Java string concatenation then turns every helper's filter into IN(null), which matches
        // no rows, so each list comes back empty.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String invNumbers = cursor.getString(cursor.getColumnIndexOrThrow("concatenated_values"));

            // Each helper receives the database that is already open, plus the quoted invoice
            // list, and filters its own table by that list. For that reason these calls must stay
            // between openDatabase and closeDatabase.
            kotUploadData.setCOList(getCustomerOrdersForUpload(db, invNumbers));
            kotUploadData.setDiscountList(getInvoiceDiscountListSimple(db, invNumbers));
            kotUploadData.setAddonsList(getInvoiceAddons(db, invNumbers));
            kotUploadData.setDeletedAddonsList(getDeletedInvoiceAddons(db, invNumbers));
            kotUploadData.setDeletedTaxList(getDeletedInvoiceTaxes(db, invNumbers));
            kotUploadData.setDeletedDiscountList(getDeletedInvoiceDiscount(db, invNumbers));
            kotUploadData.setDeletedKotItemList(getDeletedKOTItemList(db, invNumbers));
            kotUploadData.setTaxList(getInvoiceTaxes(db, invNumbers));
            kotUploadData.setComboSaleList(getComboSales(db, invNumbers));
            kotUploadData.setSelectedReservationList(getSelectedReservationList(db, invNumbers));
            // Pending delete entries are matched on temp_invoice_number, so they follow the same
            // invoice batch as the other lists.
            kotUploadData.setDeleteDataList(getTempDataDeleteList(db, invNumbers));
        }
        cursor.close();

        // Every openDatabase here has a matching closeDatabase after the last cursor is closed.
        // Any new query must run before this call.
        DatabaseManager.getInstance().closeDatabase();

        return kotUploadData;
    }

    /**
     * Reports whether KotTemp has at least one row whose isBackup equals
     * DataSyncStatus.NEW_RECORD, so a caller can decide whether calling getKOTData is worth it.
     */
    public static boolean checkHoldCoNewRecordAvailable() {

        // The constant is concatenated into the SQL as written, so it must be a value that SQLite
        // can compare directly with the stored isBackup number.
        String query = "SELECT id FROM KotTemp WHERE isBackup = " + DataSyncStatus.NEW_RECORD;

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        Cursor c = db.rawQuery(query, null);
        // Only the row count is used; the selected ids themselves are never read.
        boolean available = c.getCount() > 0;
        c.close();

        DatabaseManager.getInstance().closeDatabase();

        return available;
    }

    /**
     * Selects held KOT invoices whose isBackup is any value in status, sets all of their KotTemp
     * rows to DataSyncStatus.UPLOADING_RECORD, loads every related list for those invoices, and
     * records a HOLD_RECEIPT DataSyncStatus row for each one. Pass hold_logic_exist as 1 to limit
     * the batch to invoices that are complete or flagged for deletion. Any other value adds no
     * such filter.
     */
    public static KOTUpload getKOTData(int[] status, int hold_logic_exist) {

        String kotNumbers = "";

        String hold_logic_exist_condition = "";
        // When hold_logic_exist is 1, a row takes part only if is_complete_invoice or
        // hold_invoice_delete_flag is 1. The leading and trailing spaces keep the SQL valid when
        // this text is placed after the IN clause.
        if (hold_logic_exist == 1) {
            hold_logic_exist_condition = " AND (is_complete_invoice = 1 OR hold_invoice_delete_flag = 1) ";
        }

        // Whatever Utility.intArraytoCommaString returns for status is placed inside IN (...), so
        // it must be valid SQL list text. Apart from that, the quoting and DISTINCT concatenation
        // work the same way as in getCOData, producing text like 'H1','H2'.
        String query = "SELECT GROUP_CONCAT(MainInvoiceNumber, ',') AS concatenated_values " +
                "FROM (SELECT DISTINCT \"'\" || MainInvoiceNumber || \"'\" AS MainInvoiceNumber " +
                "FROM KotTemp WHERE isBackup IN (" + Utility.intArraytoCommaString(status) + ") " + hold_logic_exist_condition + ") subquery";

        // Writes the full SQL to the debug log so the status list and the hold filter that were
        // applied can be checked.
        Log.d(TAG, "_getKOTData_ " + query);

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        KOTUpload kotUploadData = new KOTUpload();

        Cursor cursor = db.rawQuery(query, null);

        // The aggregate query always returns one row. When no invoice matches, kotNumbers is null,
        // the update and every helper filter become IN (null), nothing changes, and every list
        // stays empty.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            kotNumbers = cursor.getString(cursor.getColumnIndexOrThrow("concatenated_values"));

            //---update invoice records as uploading---
            ContentValues updateData = new ContentValues();
            // Sets the rows to UPLOADING_RECORD before the lists are built, so a later call whose
            // status array leaves out that value will not pick these invoices again.
            updateData.put("isBackup", DataSyncStatus.UPLOADING_RECORD);

            // The filter uses MainInvoiceNumber alone, so it marks every KotTemp row of each
            // chosen invoice, including rows whose own isBackup or hold flags did not match the
            // selection query.
            db.update("KotTemp", updateData, "MainInvoiceNumber IN (" + kotNumbers + ")", null);

            // The helpers run after the update, in the same database session, and read the related
            // tables for exactly the invoices that were just marked.
            kotUploadData.setKotItemList(getKOTItemList(db,kotNumbers));
            kotUploadData.setDiscountList(getInvoiceDiscountListSimple(db, kotNumbers));
            kotUploadData.setAddonsList(getInvoiceAddons(db, kotNumbers));
            kotUploadData.setDeletedAddonsList(getDeletedInvoiceAddons(db, kotNumbers));
            kotUploadData.setDeletedTaxList(getDeletedInvoiceTaxes(db, kotNumbers));
            kotUploadData.setDeletedDiscountList(getDeletedInvoiceDiscount(db, kotNumbers));
            kotUploadData.setDeletedKotItemList(getDeletedKOTItemList(db, kotNumbers));
            kotUploadData.setTaxList(getInvoiceTaxes(db, kotNumbers));
            kotUploadData.setComboSaleList(getComboSales(db, kotNumbers));
            kotUploadData.setSelectedReservationList(getSelectedReservationList(db,kotNumbers));
            kotUploadData.setDeleteDataList(getTempDataDeleteList(db,kotNumbers));

            //add data to DataSyncStatus -- for hold data
            Cursor holdDataCursor = db.rawQuery("SELECT MainInvoiceNumber FROM KotTemp " +
                    "WHERE MainInvoiceNumber IN (" + kotNumbers + ") GROUP BY MainInvoiceNumber",null);
            // A separate query with GROUP BY returns one row per chosen invoice, so each invoice
            // gets exactly one HOLD_RECEIPT status entry, however many item lines it has.
            if(holdDataCursor.getCount() > 0){
                List<DataSyncStatus> syncStatusList = new ArrayList<>();
                holdDataCursor.moveToFirst();
                do{
                    // Each entry stores the invoice number as its key and UPLOADING_RECORD as its
                    // state, matching the mark just written to KotTemp.
                    DataSyncStatus dataSyncStatus = new DataSyncStatus();
                    dataSyncStatus.setDataType("HOLD_RECEIPT");
                    dataSyncStatus.setKey(holdDataCursor.getString(holdDataCursor.getColumnIndexOrThrow("MainInvoiceNumber")));
                    dataSyncStatus.setUploadStatus(DataSyncStatus.UPLOADING_RECORD);
                    syncStatusList.add(dataSyncStatus);
                }while (holdDataCursor.moveToNext());

                if(syncStatusList.size() > 0){
                    // All entries are written with one multi-row INSERT on the same open database,
                    // before closeDatabase runs.
                    insertDataSyncStatus(db,syncStatusList);
                }
            }
            holdDataCursor.close();

        }
        cursor.close();

        // Closes the session opened above only after the update, all helper reads and the status
        // insert have finished.
        DatabaseManager.getInstance().closeDatabase();

        return kotUploadData;
    }

    /**
     * Writes every entry in syncStatuses as a single INSERT statement with one VALUES group per
     * entry, all sharing one date_time taken at the start. The list must not be empty: with no
     * entries the text stops after VALUES and is not a complete INSERT. The caller must own an
     * open db.
     */
    public static void insertDataSyncStatus(SQLiteDatabase db, List<DataSyncStatus> syncStatuses) {
        Log.d(TAG,"_insertDataSyncStatus_ 1");
        //---insert data into DataSyncStatus table---
        String dateTime = Utility.getDateTime();
        // Column order here (data_type, key_value, upload_status, date_time) must match the order
        // in which each VALUES group is appended below.
        StringBuilder query = new StringBuilder("INSERT INTO DataSyncStatus(data_type,key_value,upload_status,date_time) VALUES ");
        String con = "";
        // For two entries the result is INSERT ... VALUES
        // (type1,key1,status1,time),(type2,key2,status2,time), with the text values quoted.
        for(DataSyncStatus dataSyncStatus : syncStatuses){
            // sqlEscapeString puts the text in single quotes and doubles any quote inside it, so a
            // key such as O'Brien is stored as written. The upload status is an int, so it is
            // appended as a bare number.
            query.append(con)
                    .append("(")
                    .append(DatabaseUtils.sqlEscapeString(dataSyncStatus.getDataType()))

                    .append(",")
                    .append(DatabaseUtils.sqlEscapeString(dataSyncStatus.getKey()))

                    .append(",")
                    .append(dataSyncStatus.getUploadStatus())

                    .append(",")
                    .append(DatabaseUtils.sqlEscapeString(dateTime))
                    .append(")");

            // The separator is empty before the first group and a comma after it, so no comma
            // leads or trails the list.
            con = ",";
        }

        // Runs the assembled statement through DataBase2's helper instead of db.execSQL directly.
        DataBase2.executeQueryWithErrorReporting(db, query.toString());
        Log.d(TAG,"_insertDataSyncStatus_ 2");
    }

    /**
     * Turns every KotTemp row of the given invoices into a KotDataAdapter, one per item line, in
     * cursor order. The caller supplies the open database and the quoted invoice list, and this
     * method closes only its own cursor.
     */
    private static List<KotDataAdapter> getKOTItemList(SQLiteDatabase db, String kotNumbers) {

        // SELECT * is read column by column below, so each column name used later must exist in
        // KotTemp.
        String query = "SELECT * FROM KotTemp WHERE MainInvoiceNumber IN(" + kotNumbers + ")";

        Log.d(TAG, "_getKOTItemList_ " + query);

        List<KotDataAdapter> kotItemList = new ArrayList<>();

        Cursor cursor = db.rawQuery(query, null);

        // With moveToFirst then do-while, the loop runs only when there is at least one row, and
        // it reads every row exactly once.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so
                // a KotTemp schema without any of these columns makes the whole upload read fail,
                // not just one field.
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String KotNumber = cursor.getString(cursor.getColumnIndexOrThrow("KotNumber"));
                String InvoiceNumber = cursor.getString(cursor.getColumnIndexOrThrow("InvoiceNumber"));
                String itemCode = cursor.getString(cursor.getColumnIndexOrThrow("itemcode"));
                // qty is read as a double, while the price, cost and total fields that follow are
                // kept as strings in the form the table stores them.
                double qty = cursor.getDouble(cursor.getColumnIndexOrThrow("qty"));
                String priceTotal = cursor.getString(cursor.getColumnIndexOrThrow("ItemPrice"));
                String cost = cursor.getString(cursor.getColumnIndexOrThrow("ItemCost"));
                String invTotal = cursor.getString(cursor.getColumnIndexOrThrow("InvoiceTotal"));
                String discount = cursor.getString(cursor.getColumnIndexOrThrow("Discount"));
                String invoiceDate = cursor.getString(cursor.getColumnIndexOrThrow("InvoiceDate"));
                String invoiceTime = cursor.getString(cursor.getColumnIndexOrThrow("InvoiceTime"));
                String customer = cursor.getString(cursor.getColumnIndexOrThrow("CustomerID"));
                String supplierID = cursor.getString(cursor.getColumnIndexOrThrow("SupplierID"));
                String invType = cursor.getString(cursor.getColumnIndexOrThrow("PayMethod"));
                String invTotalDiscount = cursor.getString(cursor.getColumnIndexOrThrow("TotalDiscount"));
                // taxValue is read as a double here; getCustomerOrdersForUpload reads the same
                // column name as a string.
                double tax = cursor.getDouble(cursor.getColumnIndexOrThrow("taxValue"));
                String stockID = cursor.getString(cursor.getColumnIndexOrThrow("stockID"));
                String MainInvoiceNumber = cursor.getString(cursor.getColumnIndexOrThrow("MainInvoiceNumber"));
                // TypeNumber, item_status and is_kot are read as ints. With Android's SQLite
                // cursor a NULL in these columns comes back as 0.
                int TypeNumber = cursor.getInt(cursor.getColumnIndexOrThrow("TypeNumber"));
                String ValueType = cursor.getString(cursor.getColumnIndexOrThrow("ValueType"));
                String ChargeTotalTax = cursor.getString(cursor.getColumnIndexOrThrow("ChargeTotalTax"));
                String ChargeTotalCharge = cursor.getString(cursor.getColumnIndexOrThrow("ChargeTotalCharge"));
                String FinalTotalDiscount = cursor.getString(cursor.getColumnIndexOrThrow("FinalTotalDiscount"));
                String Reference = cursor.getString(cursor.getColumnIndexOrThrow("Reference"));
                String cashierName = cursor.getString(cursor.getColumnIndexOrThrow("cashierName"));
                String stockControlMode = cursor.getString(cursor.getColumnIndexOrThrow("stControlMode"));
                String tax_mode = cursor.getString(cursor.getColumnIndexOrThrow("tax_mode"));
                String table_code = cursor.getString(cursor.getColumnIndexOrThrow("table_code"));
                String order_type = cursor.getString(cursor.getColumnIndexOrThrow("order_type"));
                String comment = cursor.getString(cursor.getColumnIndexOrThrow("comment"));
                int item_status = cursor.getInt(cursor.getColumnIndexOrThrow("item_status"));
                int is_kot = cursor.getInt(cursor.getColumnIndexOrThrow("is_kot"));
                String emp_id = cursor.getString(cursor.getColumnIndexOrThrow("emp_id"));
                String kot_note = cursor.getString(cursor.getColumnIndexOrThrow("kot_note"));

                // item_addons is passed on as the stored text. Addon rows for the same invoices
                // are sent separately through getInvoiceAddons.
                String addons = cursor.getString(cursor.getColumnIndexOrThrow("item_addons"));
                String item_remark = cursor.getString(cursor.getColumnIndexOrThrow("item_remark"));
                int is_combo = cursor.getInt(cursor.getColumnIndexOrThrow("is_combo"));
                int item_status_order = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                String start_time = cursor.getString(cursor.getColumnIndexOrThrow("start_time"));
                String end_time = cursor.getString(cursor.getColumnIndexOrThrow("end_time"));
                String bill_type = cursor.getString(cursor.getColumnIndexOrThrow("bill_type"));
                String licenseKey = cursor.getString(cursor.getColumnIndexOrThrow("license_key"));
                String uniqueID = cursor.getString(cursor.getColumnIndexOrThrow("unique_id"));

                // Hold-receipt flags read per line. is_complete_invoice and
                // hold_invoice_delete_flag are the same columns that getKOTData's hold filter
                // tests.
                int isCompleteInvoice = cursor.getInt(cursor.getColumnIndexOrThrow("is_complete_invoice"));
                int holdInvoiceDeleteFlag = cursor.getInt(cursor.getColumnIndexOrThrow("hold_invoice_delete_flag"));
                int isNewHoldReceipt = cursor.getInt(cursor.getColumnIndexOrThrow("is_new_hold_receipt"));

                String mergePosKey = cursor.getString(cursor.getColumnIndexOrThrow("merge_pos_key"));
                String mergeInvoiceNumber = cursor.getString(cursor.getColumnIndexOrThrow("merge_invoice_number"));
                String receiptName = cursor.getString(cursor.getColumnIndexOrThrow("receipt_name"));
                String originalReceiptNumber = cursor.getString(cursor.getColumnIndexOrThrow("original_receipt_number"));

                String splitPosKey = cursor.getString(cursor.getColumnIndexOrThrow("split_pos_key"));
                String splitInvoiceNumber = cursor.getString(cursor.getColumnIndexOrThrow("split_invoice_number"));
                String locationID = cursor.getString(cursor.getColumnIndexOrThrow("location_id"));

                String originalLineNo = cursor.getString(cursor.getColumnIndexOrThrow("originalLineNo"));

                String lastEditPosKey = cursor.getString(cursor.getColumnIndexOrThrow("last_edit_pos_key"));
                int isEditBill = cursor.getInt(cursor.getColumnIndexOrThrow("is_edit_bill"));

                //---add invoice datetime---
                String dateTime = cursor.getString(cursor.getColumnIndexOrThrow("date_time"));
                // The datetime, restructuring flag and version code are set after construction
                // because the constructor has no parameters for them.
                int isRestructuring = cursor.getInt(cursor.getColumnIndexOrThrow("is_restructuring"));
                int versionCode = cursor.getInt(cursor.getColumnIndexOrThrow("version_code"));

                // The channel-order fields are copied as stored text, including
                // is_channelwise_order, which is read as a string and not an int.
                String isChannelWiseOrder = cursor.getString(cursor.getColumnIndexOrThrow("is_channelwise_order"));
                String orderChannel = cursor.getString(cursor.getColumnIndexOrThrow("order_channel"));
                String systemUniqueID = cursor.getString(cursor.getColumnIndexOrThrow("system_unique_id"));
                String channelOrderRefNo = cursor.getString(cursor.getColumnIndexOrThrow("order_reference_number"));
                String channelOrderRefId = cursor.getString(cursor.getColumnIndexOrThrow("order_reference_id"));
                double subtotal = cursor.getDouble(cursor.getColumnIndexOrThrow("subtotal"));

                String kotSetID = cursor.getString(cursor.getColumnIndexOrThrow("kot_set_id"));

                // Arguments are positional and many neighbouring ones are Strings, so swapping
                // two, for example supplierID and stockID, still compiles but puts the values in
                // the wrong fields. Keep this order in line with the KotDataAdapter constructor.
                KotDataAdapter kotData = new KotDataAdapter(id, KotNumber, InvoiceNumber, itemCode,
                        qty, priceTotal, cost, invTotal, discount,
                        invoiceDate, invoiceTime, customer, invType, invTotalDiscount, MainInvoiceNumber,
                        tax, supplierID, stockID, TypeNumber, ValueType, ChargeTotalTax,
                        ChargeTotalCharge, FinalTotalDiscount, Reference, cashierName, stockControlMode,
                        tax_mode, table_code, order_type, comment, item_status, is_kot, emp_id, kot_note);
                kotData.setAddons(addons);
                kotData.setItem_remark(item_remark);
                kotData.setIs_combo(is_combo);
                kotData.setStatus(item_status_order);
                kotData.setStart_time(start_time);
                kotData.setEnd_time(end_time);
                kotData.setBill_type(bill_type);
                // licenseKey and locationID are assigned as public fields; the other values go
                // through setters.
                kotData.licenseKey = licenseKey;
                kotData.setUnique_id(uniqueID);

                kotData.setIsCompleteInvoice(isCompleteInvoice);
                kotData.setHoldInvoiceDeleteFlag(holdInvoiceDeleteFlag);
                kotData.setIsNewHoldReceipt(isNewHoldReceipt);

                kotData.setMergePosKey(mergePosKey);
                kotData.setMergeInvoiceNumber(mergeInvoiceNumber);
                kotData.setReceiptName(receiptName);
                kotData.setOriginalReceiptNumber(originalReceiptNumber);
                kotData.setSplitPOSKey(splitPosKey);
                kotData.setSplitInvoiceNumber(splitInvoiceNumber);
                kotData.setOriginalLineNo(originalLineNo);
                // location_id is copied for each line, so every item keeps its own location value.
                kotData.locationID = locationID;

                kotData.setLastEditPOSKey(lastEditPosKey);
                kotData.setIsEditBill(isEditBill);

                //---add invoice datetime---
                kotData.setINVOICE_DATETIME(dateTime);
                kotData.setIsRestructuring(isRestructuring);
                kotData.setVersionCode(versionCode);
                kotData.setIsChannelWiseOrder(isChannelWiseOrder);
                kotData.setOrderChannel(orderChannel);
                kotData.setSystemUniqueID(systemUniqueID);
                kotData.setChannelOrderReferenceNumber(channelOrderRefNo);
                kotData.setChannelOrderReferenceID(channelOrderRefId);
                kotData.setSubTotal(subtotal);

                kotData.setKotSetId(kotSetID);

                // Every adapter is fully filled before it is added, so the list never holds a
                // half-built row.
                kotItemList.add(kotData);


            } while (cursor.moveToNext());
        }
        // Only the cursor is closed; the database stays open for the caller's next helper.
        cursor.close();

        return kotItemList;
    }

    /**
     * Same mapping as getKOTItemList, but it reads Deleted_kot_temp for the given invoices and
     * also copies the product name, item order, data source, deletion details and the row's own
     * isBackup.
     */
    private static List<KotDataAdapter> getDeletedKOTItemList(SQLiteDatabase db, String kotNumbers) {

        // Deleted lines are matched on MainInvoiceNumber, so each batch carries the lines removed
        // from the same invoices as its live lines.
        String query = "SELECT * FROM Deleted_kot_temp WHERE MainInvoiceNumber IN(" + kotNumbers + ")";

        Log.d(TAG, "_getDeletedKOTItemList_ " + query);

        List<KotDataAdapter> kotItemList = new ArrayList<>();

        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                String KotNumber = cursor.getString(cursor.getColumnIndexOrThrow("KotNumber"));
                String InvoiceNumber = cursor.getString(cursor.getColumnIndexOrThrow("InvoiceNumber"));
                String itemCode = cursor.getString(cursor.getColumnIndexOrThrow("itemcode"));
                // product_name exists only in the deleted-line mapping here and is passed on
                // through setINVOICE_PRODUCT_NAME.
                String item_name = cursor.getString(cursor.getColumnIndexOrThrow("product_name"));
                double qty = cursor.getDouble(cursor.getColumnIndexOrThrow("qty"));
                String priceTotal = cursor.getString(cursor.getColumnIndexOrThrow("ItemPrice"));
                String cost = cursor.getString(cursor.getColumnIndexOrThrow("ItemCost"));
                String invTotal = cursor.getString(cursor.getColumnIndexOrThrow("InvoiceTotal"));
                String discount = cursor.getString(cursor.getColumnIndexOrThrow("Discount"));
                String invoiceDate = cursor.getString(cursor.getColumnIndexOrThrow("InvoiceDate"));
                String invoiceTime = cursor.getString(cursor.getColumnIndexOrThrow("InvoiceTime"));
                String customer = cursor.getString(cursor.getColumnIndexOrThrow("CustomerID"));
                String supplierID = cursor.getString(cursor.getColumnIndexOrThrow("SupplierID"));
                String invType = cursor.getString(cursor.getColumnIndexOrThrow("PayMethod"));
                String invTotalDiscount = cursor.getString(cursor.getColumnIndexOrThrow("TotalDiscount"));
                double tax = cursor.getDouble(cursor.getColumnIndexOrThrow("taxValue"));
                String stockID = cursor.getString(cursor.getColumnIndexOrThrow("stockID"));
                String MainInvoiceNumber = cursor.getString(cursor.getColumnIndexOrThrow("MainInvoiceNumber"));
                int TypeNumber = cursor.getInt(cursor.getColumnIndexOrThrow("TypeNumber"));
                String ValueType = cursor.getString(cursor.getColumnIndexOrThrow("ValueType"));
                String ChargeTotalTax = cursor.getString(cursor.getColumnIndexOrThrow("ChargeTotalTax"));
                String ChargeTotalCharge = cursor.getString(cursor.getColumnIndexOrThrow("ChargeTotalCharge"));
                String FinalTotalDiscount = cursor.getString(cursor.getColumnIndexOrThrow("FinalTotalDiscount"));
                String Reference = cursor.getString(cursor.getColumnIndexOrThrow("Reference"));
                String cashierName = cursor.getString(cursor.getColumnIndexOrThrow("cashierName"));
                String stockControlMode = cursor.getString(cursor.getColumnIndexOrThrow("stControlMode"));
                String tax_mode = cursor.getString(cursor.getColumnIndexOrThrow("tax_mode"));
                String table_code = cursor.getString(cursor.getColumnIndexOrThrow("table_code"));
                String order_type = cursor.getString(cursor.getColumnIndexOrThrow("order_type"));
                String comment = cursor.getString(cursor.getColumnIndexOrThrow("comment"));
                int item_status = cursor.getInt(cursor.getColumnIndexOrThrow("item_status"));
                int is_kot = cursor.getInt(cursor.getColumnIndexOrThrow("is_kot"));
                String emp_id = cursor.getString(cursor.getColumnIndexOrThrow("emp_id"));
                String kot_note = cursor.getString(cursor.getColumnIndexOrThrow("kot_note"));

                String addons = cursor.getString(cursor.getColumnIndexOrThrow("item_addons"));
                String item_remark = cursor.getString(cursor.getColumnIndexOrThrow("item_remark"));
                int is_combo = cursor.getInt(cursor.getColumnIndexOrThrow("is_combo"));
                int item_status_order = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                String start_time = cursor.getString(cursor.getColumnIndexOrThrow("start_time"));
                String end_time = cursor.getString(cursor.getColumnIndexOrThrow("end_time"));
                String bill_type = cursor.getString(cursor.getColumnIndexOrThrow("bill_type"));
                String licenseKey = cursor.getString(cursor.getColumnIndexOrThrow("license_key"));
                String uniqueID = cursor.getString(cursor.getColumnIndexOrThrow("unique_id"));

                int isCompleteInvoice = cursor.getInt(cursor.getColumnIndexOrThrow("is_complete_invoice"));
                int holdInvoiceDeleteFlag = cursor.getInt(cursor.getColumnIndexOrThrow("hold_invoice_delete_flag"));
                int isNewHoldReceipt = cursor.getInt(cursor.getColumnIndexOrThrow("is_new_hold_receipt"));

                String mergePosKey = cursor.getString(cursor.getColumnIndexOrThrow("merge_pos_key"));
                String mergeInvoiceNumber = cursor.getString(cursor.getColumnIndexOrThrow("merge_invoice_number"));
                String receiptName = cursor.getString(cursor.getColumnIndexOrThrow("receipt_name"));
                String originalReceiptNumber = cursor.getString(cursor.getColumnIndexOrThrow("original_receipt_number"));

                String splitPosKey = cursor.getString(cursor.getColumnIndexOrThrow("split_pos_key"));
                String splitInvoiceNumber = cursor.getString(cursor.getColumnIndexOrThrow("split_invoice_number"));
                String locationID = cursor.getString(cursor.getColumnIndexOrThrow("location_id"));

                String originalLineNo = cursor.getString(cursor.getColumnIndexOrThrow("originalLineNo"));

                String lastEditPosKey = cursor.getString(cursor.getColumnIndexOrThrow("last_edit_pos_key"));
                int isEditBill = cursor.getInt(cursor.getColumnIndexOrThrow("is_edit_bill"));

                // item_order is read only for deleted lines and is copied with setItemOrder.
                int itemOrder = cursor.getInt(cursor.getColumnIndexOrThrow("item_order"));

                //---add invoice datetime---
                String dateTime = cursor.getString(cursor.getColumnIndexOrThrow("date_time"));
                int isRestructuring = cursor.getInt(cursor.getColumnIndexOrThrow("is_restructuring"));
                int versionCode = cursor.getInt(cursor.getColumnIndexOrThrow("version_code"));
                // data_saved_from is another field read only for deleted lines.
                int dataSavedFrom = cursor.getInt(cursor.getColumnIndexOrThrow("data_saved_from"));

                String isChannelWiseOrder = cursor.getString(cursor.getColumnIndexOrThrow("is_channelwise_order"));
                String orderChannel = cursor.getString(cursor.getColumnIndexOrThrow("order_channel"));
                String systemUniqueID = cursor.getString(cursor.getColumnIndexOrThrow("system_unique_id"));
                String channelOrderRefNo = cursor.getString(cursor.getColumnIndexOrThrow("order_reference_number"));
                String channelOrderRefId = cursor.getString(cursor.getColumnIndexOrThrow("order_reference_id"));
                double subtotal = cursor.getDouble(cursor.getColumnIndexOrThrow("subtotal"));

                // Deletion details: whether the logged-in user had delete permission, who approved
                // the request, when and why the line was deleted, and its kot_group. Each one is
                // copied onto the adapter below.
                int loginUserDeletePermission = cursor.getInt(cursor.getColumnIndexOrThrow("login_user_delete_permission_status"));
                String deleteRequstApprovedUser = cursor.getString(cursor.getColumnIndexOrThrow("delete_request_approved_user"));
                String deletedDateTime = cursor.getString(cursor.getColumnIndexOrThrow("deleted_datetime"));
                String kot_group = cursor.getString(cursor.getColumnIndexOrThrow("kot_group"));
                String deletedReason = cursor.getString(cursor.getColumnIndexOrThrow("deleted_reason"));
                // Unlike the live item list, the deleted row's isBackup travels with it through
                // setIsBackUp.
                int isBackup = cursor.getInt(cursor.getColumnIndexOrThrow("isBackup"));

                // Same positional constructor as in getKOTItemList; the same argument-order care
                // applies here.
                KotDataAdapter kotData = new KotDataAdapter(id, KotNumber, InvoiceNumber, itemCode,
                        qty, priceTotal, cost, invTotal, discount,
                        invoiceDate, invoiceTime, customer, invType, invTotalDiscount, MainInvoiceNumber,
                        tax, supplierID, stockID, TypeNumber, ValueType, ChargeTotalTax,
                        ChargeTotalCharge, FinalTotalDiscount, Reference, cashierName, stockControlMode,
                        tax_mode, table_code, order_type, comment, item_status, is_kot, emp_id, kot_note);
                kotData.setAddons(addons);
                kotData.setItem_remark(item_remark);
                kotData.setIs_combo(is_combo);
                kotData.setStatus(item_status_order);
                kotData.setStart_time(start_time);
                kotData.setEnd_time(end_time);
                kotData.setBill_type(bill_type);
                kotData.licenseKey = licenseKey;
                kotData.setUnique_id(uniqueID);

                kotData.setIsCompleteInvoice(isCompleteInvoice);
                kotData.setHoldInvoiceDeleteFlag(holdInvoiceDeleteFlag);
                kotData.setIsNewHoldReceipt(isNewHoldReceipt);

                kotData.setMergePosKey(mergePosKey);
                kotData.setMergeInvoiceNumber(mergeInvoiceNumber);
                kotData.setReceiptName(receiptName);
                kotData.setOriginalReceiptNumber(originalReceiptNumber);
                kotData.setSplitPOSKey(splitPosKey);
                kotData.setSplitInvoiceNumber(splitInvoiceNumber);
                kotData.setOriginalLineNo(originalLineNo);
                kotData.locationID = locationID;

                kotData.setLastEditPOSKey(lastEditPosKey);
                kotData.setIsEditBill(isEditBill);
                kotData.setItemOrder(itemOrder);

                //---add invoice datetime---
                kotData.setINVOICE_DATETIME(dateTime);
                kotData.setIsRestructuring(isRestructuring);
                kotData.setVersionCode(versionCode);
                kotData.setDataSavedFrom(dataSavedFrom);
                kotData.setIsChannelWiseOrder(isChannelWiseOrder);
                kotData.setOrderChannel(orderChannel);
                kotData.setSystemUniqueID(systemUniqueID);
                kotData.setChannelOrderReferenceNumber(channelOrderRefNo);
                kotData.setChannelOrderReferenceID(channelOrderRefId);
                kotData.setSubTotal(subtotal);

                // The product name is attached only after the shared fields are set, using the
                // same setter pattern as the remaining extras.
                kotData.setINVOICE_PRODUCT_NAME(item_name);

                kotData.setLoginUserDeletePermission(loginUserDeletePermission);
                kotData.setDeleteRequestApprovedUser(deleteRequstApprovedUser);
                kotData.setDeletedDateTime(deletedDateTime);
                kotData.setKotGroup(kot_group);
                kotData.setDeletedReason(deletedReason);

                // Carries the deleted row's own isBackup value, not the UPLOADING_RECORD mark that
                // getKOTData writes to KotTemp.
                kotData.setIsBackUp(isBackup);

                kotItemList.add(kotData);


            } while (cursor.moveToNext());
        }
        cursor.close();

        return kotItemList;
    }

    /**
     * Reads every InvoiceDiscount row of the batch into InvoiceDiscount objects, including the
     * record type, restructuring and version fields, invoice datetime and delete flag.
     */
    private static List<InvoiceDiscount> getInvoiceDiscountListSimple(SQLiteDatabase db, String kotNumbers) {
        List<InvoiceDiscount> discountList = new ArrayList<InvoiceDiscount>();

        // The discount table names its key invoiceNumber, but it is filtered with the same quoted
        // MainInvoiceNumber values as the KOT lines.
        String query = "SELECT  * FROM InvoiceDiscount WHERE invoiceNumber IN(" + kotNumbers + ")";

        Log.d(TAG, "_getInvoiceDiscountListSimple_ " + query);

        Cursor c_all = db.rawQuery(query, null);
        if (c_all.getCount() > 0) {
            c_all.moveToFirst();
            do {
                int id = c_all.getInt(c_all.getColumnIndexOrThrow("id"));
                String invoiceNumber = c_all.getString(c_all.getColumnIndexOrThrow("invoiceNumber"));
                String discountType = c_all.getString(c_all.getColumnIndexOrThrow("discount_type"));
                String discountValue = c_all.getString(c_all.getColumnIndexOrThrow("discount_value"));
                String ref = c_all.getString(c_all.getColumnIndexOrThrow("discount_ref"));
                String planId = c_all.getString(c_all.getColumnIndexOrThrow("plan_id"));
                String planName = c_all.getString(c_all.getColumnIndexOrThrow("plan_name"));
                int applyToInvoice = c_all.getInt(c_all.getColumnIndexOrThrow("apply_to_invoice"));
                int customerOn = c_all.getInt(c_all.getColumnIndexOrThrow("customer_on"));

                String locationID = c_all.getString(c_all.getColumnIndexOrThrow("location_id"));
                String originalLinoNo = c_all.getString(c_all.getColumnIndexOrThrow("originalLineNo"));
                // bill_type is read as an int here and stored in the public billType field.
                int bill_type = c_all.getInt(c_all.getColumnIndexOrThrow("bill_type"));

                String licenseKey = c_all.getString(c_all.getColumnIndexOrThrow("license_key"));

                int isRestructuring = c_all.getInt(c_all.getColumnIndexOrThrow("is_restructuring"));
                int versionCode = c_all.getInt(c_all.getColumnIndexOrThrow("version_code"));

                //---add invoice datetime---
                String invoiceDateTime = c_all.getString(c_all.getColumnIndexOrThrow("invoice_date_time"));

                int invoiceDeleteFlag = c_all.getInt(c_all.getColumnIndexOrThrow("invoice_delete_flag"));

                // The constructor takes originalLineNo third, ahead of the discount fields, even
                // though the cursor reads it later. Keep the argument order matched to the
                // constructor.
                InvoiceDiscount invoiceDiscount = new InvoiceDiscount(id, invoiceNumber, originalLinoNo,
                        discountType, discountValue, ref, planId, planName, applyToInvoice, customerOn);
                invoiceDiscount.locationID = locationID;
                invoiceDiscount.billType = bill_type;
                invoiceDiscount.originalLicenseKey = licenseKey;
                // discount_record_type is read inline, without a local variable, but it is still
                // one of the columns this table must have.
                invoiceDiscount.setDiscountRecordType(c_all.getInt(c_all.getColumnIndexOrThrow("discount_record_type")));
                invoiceDiscount.setIsRestructuring(isRestructuring);
                invoiceDiscount.setVersionCode(versionCode);
                invoiceDiscount.setInvoiceDateTime(invoiceDateTime);
                invoiceDiscount.setInvoiceDeleteFlag(invoiceDeleteFlag);
                discountList.add(invoiceDiscount);
            } while (c_all.moveToNext());
        }
        c_all.close();
        return discountList;
    }

    /**
     * Same mapping as getInvoiceDiscountListSimple for Deleted_discount, plus the deleted row's
     * isBackup, so removed discounts travel with the batch they belonged to.
     */
    private static List<InvoiceDiscount> getDeletedInvoiceDiscount(SQLiteDatabase db, String kotNumbers) {
        List<InvoiceDiscount> discountList = new ArrayList<InvoiceDiscount>();

        String query = "SELECT  * FROM Deleted_discount WHERE invoiceNumber IN(" + kotNumbers + ")";

        Log.d(TAG, "_getDeletedInvoiceDiscount_ " + query);

        Cursor c_all = db.rawQuery(query, null);
        if (c_all.getCount() > 0) {
            c_all.moveToFirst();
            do {
                int id = c_all.getInt(c_all.getColumnIndexOrThrow("id"));
                String invoiceNumber = c_all.getString(c_all.getColumnIndexOrThrow("invoiceNumber"));
                String discountType = c_all.getString(c_all.getColumnIndexOrThrow("discount_type"));
                String discountValue = c_all.getString(c_all.getColumnIndexOrThrow("discount_value"));
                String ref = c_all.getString(c_all.getColumnIndexOrThrow("discount_ref"));
                String planId = c_all.getString(c_all.getColumnIndexOrThrow("plan_id"));
                String planName = c_all.getString(c_all.getColumnIndexOrThrow("plan_name"));
                int applyToInvoice = c_all.getInt(c_all.getColumnIndexOrThrow("apply_to_invoice"));
                int customerOn = c_all.getInt(c_all.getColumnIndexOrThrow("customer_on"));

                String locationID = c_all.getString(c_all.getColumnIndexOrThrow("location_id"));
                String originalLinoNo = c_all.getString(c_all.getColumnIndexOrThrow("originalLineNo"));
                int bill_type = c_all.getInt(c_all.getColumnIndexOrThrow("bill_type"));

                String licenseKey = c_all.getString(c_all.getColumnIndexOrThrow("license_key"));

                int isRestructuring = c_all.getInt(c_all.getColumnIndexOrThrow("is_restructuring"));
                int versionCode = c_all.getInt(c_all.getColumnIndexOrThrow("version_code"));

                String invoiceDateTime = c_all.getString(c_all.getColumnIndexOrThrow("invoice_date_time"));
                int invoiceDeleteFlag = c_all.getInt(c_all.getColumnIndexOrThrow("invoice_delete_flag"));
                // isBackup is read only for deleted discounts and is copied with setIsBackUp.
                int isBackup = c_all.getInt(c_all.getColumnIndexOrThrow("isBackup"));

                InvoiceDiscount invoiceDiscount = new InvoiceDiscount(id, invoiceNumber, originalLinoNo,
                        discountType, discountValue, ref, planId, planName, applyToInvoice, customerOn);
                invoiceDiscount.locationID = locationID;
                invoiceDiscount.billType = bill_type;
                invoiceDiscount.originalLicenseKey = licenseKey;
                invoiceDiscount.setDiscountRecordType(c_all.getInt(c_all.getColumnIndexOrThrow("discount_record_type")));
                invoiceDiscount.setIsRestructuring(isRestructuring);
                invoiceDiscount.setVersionCode(versionCode);

                invoiceDiscount.setInvoiceDateTime(invoiceDateTime);
                invoiceDiscount.setInvoiceDeleteFlag(invoiceDeleteFlag);
                invoiceDiscount.setIsBackUp(isBackup);

                discountList.add(invoiceDiscount);
            } while (c_all.moveToNext());
        }
        c_all.close();
        return discountList;
    }

    /**
     * Reads addon rows from InvoiceItemAddons for the batch into Addons objects, moving
     * license_key and unique_id into the terminal and centralized-id fields.
     */
    private static List<Addons> getInvoiceAddons(SQLiteDatabase db, String kotNumbers) {
        List<Addons> invoiceAddons = new ArrayList<Addons>();

        String query = "SELECT * FROM InvoiceItemAddons " + "WHERE MainInvoiceNumber IN(" + kotNumbers + ")";

        Log.d(TAG, "_getInvoiceAddons_ " + query);

        Cursor c_all = db.rawQuery(query, null);
        if (c_all.getCount() > 0) {
            c_all.moveToFirst();
            do {
                int id = c_all.getInt(c_all.getColumnIndexOrThrow("id"));
                String code = c_all.getString(c_all.getColumnIndexOrThrow("code"));
                String mainInvNumber = c_all.getString(c_all.getColumnIndexOrThrow("MainInvoiceNumber"));
                // price and qty are boxed as Double; because getDouble returns a primitive, they
                // are never null even when the column is NULL.
                Double price = c_all.getDouble(c_all.getColumnIndexOrThrow("price"));
                String originalLineNo = c_all.getString(c_all.getColumnIndexOrThrow("originalLineNo"));
                Double qty = c_all.getDouble(c_all.getColumnIndexOrThrow("qty"));
                String cost = c_all.getString(c_all.getColumnIndexOrThrow("cost"));
                String dateTime = c_all.getString(c_all.getColumnIndexOrThrow("date_time"));
                String createUser = c_all.getString(c_all.getColumnIndexOrThrow("create_user"));
                int status = c_all.getInt(c_all.getColumnIndexOrThrow("status"));
                String licenseKey = c_all.getString(c_all.getColumnIndexOrThrow("license_key"));
                String uniqueID = c_all.getString(c_all.getColumnIndexOrThrow("unique_id"));

                int isRestructuring = c_all.getInt(c_all.getColumnIndexOrThrow("is_restructuring"));
                int versionCode = c_all.getInt(c_all.getColumnIndexOrThrow("version_code"));
                double itemQty = c_all.getDouble(c_all.getColumnIndexOrThrow("item_qty"));

                // The constructor takes cost as a string and qty last. item_qty, which is
                // different from qty, is set separately through setItemQty.
                Addons addons = new Addons(id, code, price, cost, mainInvNumber, originalLineNo, dateTime, status, createUser, qty);
                addons.setCentralized_unique_id(uniqueID);
                // license_key is stored as the terminal id, and unique_id above as the centralized
                // unique id. The column names differ from the field names.
                addons.setTerminal_id(licenseKey);
                addons.locationID = c_all.getString(c_all.getColumnIndexOrThrow("location_id"));
                addons.billType = c_all.getInt(c_all.getColumnIndexOrThrow("bill_type"));
                addons.setIsRestructuring(isRestructuring);
                addons.setVersionCode(versionCode);
                addons.setItemQty(itemQty);

                invoiceAddons.add(addons);
            } while (c_all.moveToNext());
        }
        c_all.close();
        return invoiceAddons;
    }

    /**
     * Same mapping as getInvoiceAddons for Deleted_addon, plus the addon name and the deleted
     * row's isBackup.
     */
    private static List<Addons> getDeletedInvoiceAddons(SQLiteDatabase db, String kotNumbers) {
        List<Addons> invoiceAddons = new ArrayList<Addons>();

        String query = "SELECT * FROM Deleted_addon " + "WHERE MainInvoiceNumber IN(" + kotNumbers + ")";

        Log.d(TAG, "_getInvoiceAddons_ " + query);

        Cursor c_all = db.rawQuery(query, null);
        if (c_all.getCount() > 0) {
            c_all.moveToFirst();
            do {
                int id = c_all.getInt(c_all.getColumnIndexOrThrow("id"));
                String code = c_all.getString(c_all.getColumnIndexOrThrow("code"));
                // addon_name exists only in the deleted-addon table and is set through setName
                // after construction.
                String addonName = c_all.getString(c_all.getColumnIndexOrThrow("addon_name"));
                String mainInvNumber = c_all.getString(c_all.getColumnIndexOrThrow("MainInvoiceNumber"));
                Double price = c_all.getDouble(c_all.getColumnIndexOrThrow("price"));
                String originalLineNo = c_all.getString(c_all.getColumnIndexOrThrow("originalLineNo"));
                Double qty = c_all.getDouble(c_all.getColumnIndexOrThrow("qty"));
                String cost = c_all.getString(c_all.getColumnIndexOrThrow("cost"));
                String dateTime = c_all.getString(c_all.getColumnIndexOrThrow("date_time"));
                String createUser = c_all.getString(c_all.getColumnIndexOrThrow("create_user"));
                int status = c_all.getInt(c_all.getColumnIndexOrThrow("status"));
                String licenseKey = c_all.getString(c_all.getColumnIndexOrThrow("license_key"));
                String uniqueID = c_all.getString(c_all.getColumnIndexOrThrow("unique_id"));

                int isRestructuring = c_all.getInt(c_all.getColumnIndexOrThrow("is_restructuring"));
                int versionCode = c_all.getInt(c_all.getColumnIndexOrThrow("version_code"));
                int isBackup = c_all.getInt(c_all.getColumnIndexOrThrow("isBackup"));
                double itemQty = c_all.getDouble(c_all.getColumnIndexOrThrow("item_qty"));

                Addons addons = new Addons(id, code, price, cost, mainInvNumber, originalLineNo, dateTime, status, createUser, qty);
                addons.setCentralized_unique_id(uniqueID);
                addons.setTerminal_id(licenseKey);
                addons.locationID = c_all.getString(c_all.getColumnIndexOrThrow("location_id"));
                addons.billType = c_all.getInt(c_all.getColumnIndexOrThrow("bill_type"));
                addons.setIsRestructuring(isRestructuring);
                addons.setVersionCode(versionCode);
                addons.setItemQty(itemQty);
                addons.setName(addonName);
                addons.setIsBackup(isBackup);

                invoiceAddons.add(addons);
            } while (c_all.moveToNext());
        }
        c_all.close();
        return invoiceAddons;
    }

    /**
     * Reads InvoiceTax rows for the batch into GetTaxData objects, copying the tax identity, the
     * amounts and the flags for charge versus tax, manual entry and apply-after-other-taxes.
     */
    private static List<GetTaxData> getInvoiceTaxes(SQLiteDatabase db, String kotNumbers) {
        List<GetTaxData> taxList = new ArrayList<GetTaxData>();

        // Tax rows are keyed by invoice_number, but are matched against the same quoted invoice
        // list.
        String query = "SELECT * FROM InvoiceTax " + "WHERE invoice_number IN(" + kotNumbers + ")";

        Log.d(TAG, "_getInvoiceTaxes_ " + query);

        Cursor c_tax = db.rawQuery(query, null);
        if (c_tax.getCount() > 0) {
            c_tax.moveToFirst();
            do {
                int id = c_tax.getInt(c_tax.getColumnIndexOrThrow("id"));
                String tax_code = c_tax.getString(c_tax.getColumnIndexOrThrow("tax_code"));
                String product_code = c_tax.getString(c_tax.getColumnIndexOrThrow("product_code"));
                String invNo = c_tax.getString(c_tax.getColumnIndexOrThrow("invoice_number"));
                String tax_percentage = c_tax.getString(c_tax.getColumnIndexOrThrow("tax_percentage"));
                int tax_mode = c_tax.getInt(c_tax.getColumnIndexOrThrow("tax_mode"));
                int is_vat = c_tax.getInt(c_tax.getColumnIndexOrThrow("is_vat"));
                String originalLineNo = c_tax.getString(c_tax.getColumnIndexOrThrow("originalLineNo"));
                String invoiceDate = c_tax.getString(c_tax.getColumnIndexOrThrow("InvoiceDate"));
                double itemTaxTotal = c_tax.getDouble(c_tax.getColumnIndexOrThrow("itemTaxTotal"));
                String licenseKey = c_tax.getString(c_tax.getColumnIndexOrThrow("license_key"));

                // The constructor takes invoice number before is_vat, in a different order from
                // the reads above.
                GetTaxData taxData = new GetTaxData(id, tax_code, product_code, tax_percentage, tax_mode, invNo, is_vat);
                // The item tax total goes into the public itemTotalTax field; most other values
                // use setters.
                taxData.itemTotalTax = itemTaxTotal;
                taxData.setInvoiceDate(invoiceDate);
                taxData.locationID = c_tax.getString(c_tax.getColumnIndexOrThrow("location_id"));
                taxData.billType = c_tax.getInt(c_tax.getColumnIndexOrThrow("bill_type"));
                taxData.setOriginalLineNo(originalLineNo);
                taxData.setOriginalLicenseKey(licenseKey);
                taxData.setIsRestructuring(c_tax.getInt(c_tax.getColumnIndexOrThrow("is_restructuring")));
                taxData.setVersionCode(c_tax.getInt(c_tax.getColumnIndexOrThrow("version_code")));

                taxData.setInvoiceDateTime(c_tax.getString(c_tax.getColumnIndexOrThrow("invoice_date_time")));
                taxData.setInvoiceDeleteFlag(c_tax.getInt(c_tax.getColumnIndexOrThrow("invoice_delete_flag")));

                taxData.setTaxName(c_tax.getString(c_tax.getColumnIndexOrThrow("tax_name")));
                taxData.setTaxValueType(c_tax.getString(c_tax.getColumnIndexOrThrow("tax_value_type")));
                // tax_after_add_other_tax is stored in the public applyTaxAfterOtherTaxes field as
                // an int, not a boolean.
                taxData.applyTaxAfterOtherTaxes = c_tax.getInt(c_tax.getColumnIndexOrThrow("tax_after_add_other_tax"));

                taxData.setIsChargeORTax(c_tax.getInt(c_tax.getColumnIndexOrThrow("is_charge")));
                taxData.setManualTaxStatus(c_tax.getInt(c_tax.getColumnIndexOrThrow("manual_tax_status")));
                taxList.add(taxData);

            } while (c_tax.moveToNext());
        }
        c_tax.close();
        return taxList;
    }

    /**
     * Same mapping as getInvoiceTaxes for Deleted_tax, plus the deleted row's isBackup.
     */
    private static List<GetTaxData> getDeletedInvoiceTaxes(SQLiteDatabase db, String kotNumbers) {
        List<GetTaxData> taxList = new ArrayList<GetTaxData>();

        String query = "SELECT * FROM Deleted_tax " + "WHERE invoice_number IN(" + kotNumbers + ")";

        Log.d(TAG, "_getDeletedInvoiceTaxes_ " + query);

        Cursor c_tax = db.rawQuery(query, null);
        if (c_tax.getCount() > 0) {
            c_tax.moveToFirst();
            do {
                int id = c_tax.getInt(c_tax.getColumnIndexOrThrow("id"));
                String tax_code = c_tax.getString(c_tax.getColumnIndexOrThrow("tax_code"));
                String product_code = c_tax.getString(c_tax.getColumnIndexOrThrow("product_code"));
                String invNo = c_tax.getString(c_tax.getColumnIndexOrThrow("invoice_number"));
                String tax_percentage = c_tax.getString(c_tax.getColumnIndexOrThrow("tax_percentage"));
                int tax_mode = c_tax.getInt(c_tax.getColumnIndexOrThrow("tax_mode"));
                int is_vat = c_tax.getInt(c_tax.getColumnIndexOrThrow("is_vat"));
                String originalLineNo = c_tax.getString(c_tax.getColumnIndexOrThrow("originalLineNo"));
                String invoiceDate = c_tax.getString(c_tax.getColumnIndexOrThrow("InvoiceDate"));
                double itemTaxTotal = c_tax.getDouble(c_tax.getColumnIndexOrThrow("itemTaxTotal"));
                String licenseKey = c_tax.getString(c_tax.getColumnIndexOrThrow("license_key"));

                GetTaxData taxData = new GetTaxData(id, tax_code, product_code, tax_percentage, tax_mode, invNo, is_vat);
                taxData.itemTotalTax = itemTaxTotal;
                taxData.setInvoiceDate(invoiceDate);
                taxData.locationID = c_tax.getString(c_tax.getColumnIndexOrThrow("location_id"));
                taxData.billType = c_tax.getInt(c_tax.getColumnIndexOrThrow("bill_type"));
                taxData.setOriginalLineNo(originalLineNo);
                taxData.setOriginalLicenseKey(licenseKey);
                taxData.setIsRestructuring(c_tax.getInt(c_tax.getColumnIndexOrThrow("is_restructuring")));
                taxData.setVersionCode(c_tax.getInt(c_tax.getColumnIndexOrThrow("version_code")));

                taxData.setInvoiceDateTime(c_tax.getString(c_tax.getColumnIndexOrThrow("invoice_date_time")));
                taxData.setInvoiceDeleteFlag(c_tax.getInt(c_tax.getColumnIndexOrThrow("invoice_delete_flag")));

                taxData.setTaxName(c_tax.getString(c_tax.getColumnIndexOrThrow("tax_name")));
                taxData.setTaxValueType(c_tax.getString(c_tax.getColumnIndexOrThrow("tax_value_type")));
                taxData.applyTaxAfterOtherTaxes = c_tax.getInt(c_tax.getColumnIndexOrThrow("tax_after_add_other_tax"));
                taxData.setIsChargeORTax(c_tax.getInt(c_tax.getColumnIndexOrThrow("is_charge")));

                // The deleted row's own isBackup is copied, just as in the other deleted-record
                // helpers.
                taxData.setIsBackUp(c_tax.getInt(c_tax.getColumnIndexOrThrow("isBackup")));

                taxData.setManualTaxStatus(c_tax.getInt(c_tax.getColumnIndexOrThrow("manual_tax_status")));

                taxList.add(taxData);

            } while (c_tax.moveToNext());
        }
        c_tax.close();
        return taxList;
    }

    /**
     * Reads SelectedComboItem rows for the batch into GetSoldStockData objects, one per combo
     * component line, tidying the separate quantity first. Unlike the other helpers it writes no
     * debug log.
     */
    private static List<GetSoldStockData> getComboSales(SQLiteDatabase db, String kotNumbers) {
        List<GetSoldStockData> comboSales = new ArrayList<GetSoldStockData>();
        // Combo rows are keyed by inv_no, so the quoted list is compared against that column.
        String qu = "SELECT * FROM SelectedComboItem" + " WHERE inv_no IN(" + kotNumbers + ")";
        Cursor c_combo = db.rawQuery(qu, null);
        if (c_combo.getCount() > 0) {
            c_combo.moveToFirst();

            do {
                int id = c_combo.getInt(c_combo.getColumnIndexOrThrow("id"));
                double item_qty = c_combo.getDouble(c_combo.getColumnIndexOrThrow("item_qty"));
                String stock_id = c_combo.getString(c_combo.getColumnIndexOrThrow("stock_id"));
                String originalLineNo = c_combo.getString(c_combo.getColumnIndexOrThrow("originalLineNo"));
                String product_code = c_combo.getString(c_combo.getColumnIndexOrThrow("product_code"));
                String inv_no = c_combo.getString(c_combo.getColumnIndexOrThrow("inv_no"));
                double crn_qty = c_combo.getDouble(c_combo.getColumnIndexOrThrow("crn_qty"));

                // non-numeric separate quantities fall back to "0.00"
                String seperate_item_qty_temp = c_combo.getString(c_combo.getColumnIndexOrThrow("seperate_item_qty"));
                String seperate_item_qty = "0.00";
                // A numeric value is parsed and turned back into text, so "3" becomes "3.0" and
                // "2.50" becomes "2.5". Only non-numeric values get the fixed "0.00" form.
                if (Utility.isNumeric(seperate_item_qty_temp)) {
                    seperate_item_qty = String.valueOf(Double.parseDouble(seperate_item_qty_temp));
                }

                // The constructor's last argument is always 0 here; the remaining combo details
                // are assigned as public fields after construction.
                GetSoldStockData soldStockData = new GetSoldStockData(
                        id, stock_id, item_qty, product_code, crn_qty, originalLineNo, inv_no, 0);
                soldStockData.comboCode = c_combo.getString(c_combo.getColumnIndexOrThrow("combo_code"));
                soldStockData.poolId = c_combo.getString(c_combo.getColumnIndexOrThrow("pool_id"));
                soldStockData.item_addons = c_combo.getString(c_combo.getColumnIndexOrThrow("item_addons"));
                soldStockData.dateTime = c_combo.getString(c_combo.getColumnIndexOrThrow("date_time"));
                soldStockData.terminal_id = c_combo.getString(c_combo.getColumnIndexOrThrow("license_key"));
                soldStockData.centralized_unique_id = c_combo.getString(c_combo.getColumnIndexOrThrow("unique_id"));
                soldStockData.seperate_item_qty = seperate_item_qty;
                soldStockData.isComposite = c_combo.getInt(c_combo.getColumnIndexOrThrow("is_composite"));
                soldStockData.isProduction = c_combo.getInt(c_combo.getColumnIndexOrThrow("is_production"));
                soldStockData.locationID = c_combo.getString(c_combo.getColumnIndexOrThrow("location_id"));
                soldStockData.billType = c_combo.getInt(c_combo.getColumnIndexOrThrow("bill_type"));
                soldStockData.setIsRestructuring(c_combo.getInt(c_combo.getColumnIndexOrThrow("is_restructuring")));
                soldStockData.setVersionCode(c_combo.getInt(c_combo.getColumnIndexOrThrow("version_code")));
                comboSales.add(soldStockData);
            } while (c_combo.moveToNext());
        }
        c_combo.close();
        return comboSales;
    }

    /**
     * Reads SelectedReservation rows for the batch into OrderDestination objects, with the table,
     * floor, name, times and guest counts.
     */
    private static List<OrderDestination> getSelectedReservationList(SQLiteDatabase db, String kotNumbers) {
        List<OrderDestination> orderDestinationList = new ArrayList<>();

        String query = "SELECT * FROM SelectedReservation WHERE inv_no IN(" + kotNumbers + ")";

        Log.d(TAG, "_getSelectedTableList_ " + query);

        Cursor res = db.rawQuery(query, null);
        if (res.getCount() > 0) {
            res.moveToFirst();

            do {

                OrderDestination od = new OrderDestination();
                od.id = res.getInt(res.getColumnIndexOrThrow("id"));
                // table_id is stored in the code field.
                od.code = res.getString(res.getColumnIndexOrThrow("table_id"));
                od.invNo = res.getString(res.getColumnIndexOrThrow("inv_no"));
                // bill_type is read as a string here, while the discount, addon, tax and combo
                // helpers read it as an int.
                od.billType = res.getString(res.getColumnIndexOrThrow("bill_type"));
                od.start_time = res.getString(res.getColumnIndexOrThrow("start_time"));
                od.end_time = res.getString(res.getColumnIndexOrThrow("end_time"));
                od.locationID = res.getString(res.getColumnIndexOrThrow("location_id"));
                od.originalLicenseKey = res.getString(res.getColumnIndexOrThrow("license_key"));

                od.floorID = res.getString(res.getColumnIndexOrThrow("floor_id"));
                od.tableName = res.getString(res.getColumnIndexOrThrow("select_table_name"));
                // no_of_pax and no_of_selected_pax are kept as two separate counts.
                od.pax = res.getInt(res.getColumnIndexOrThrow("no_of_pax"));
                od.selectedPax = res.getInt(res.getColumnIndexOrThrow("no_of_selected_pax"));

                orderDestinationList.add(od);

            } while (res.moveToNext());
        }
        res.close();
        return orderDestinationList;
    }

    /**
     * Reads TempDeleteData entries whose temp_invoice_number is in the batch into DeleteData
     * objects, each naming a table, a column and a value. It is public, but it still needs an open
     * database from the caller and closes only its own cursor.
     */
    public static List<DeleteData> getTempDataDeleteList(SQLiteDatabase db, String kotNumbers) {
        List<DeleteData> deleteDataList = new ArrayList<>();

        // The filter column is temp_invoice_number, not MainInvoiceNumber, but it takes the same
        // quoted list.
        String query = "SELECT * FROM TempDeleteData WHERE temp_invoice_number IN(" + kotNumbers + ")";

        Log.d(TAG, "_getTempDataDeleteList_ " + query);

        Cursor res = db.rawQuery(query, null);
        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                // The local variable name orderDestination holds a DeleteData; only its fields are
                // filled here.
                DeleteData orderDestination = new DeleteData();
                orderDestination.id = res.getInt(res.getColumnIndexOrThrow("id"));
                orderDestination.table = res.getString(res.getColumnIndexOrThrow("table_name"));
                orderDestination.column = res.getString(res.getColumnIndexOrThrow("table_column"));
                // data_value is stored in the value1 field.
                orderDestination.value1 = res.getString(res.getColumnIndexOrThrow("data_value"));
                orderDestination.create_date = res.getString(res.getColumnIndexOrThrow("create_date"));
                orderDestination.locationID = res.getString(res.getColumnIndexOrThrow("location_id"));
                orderDestination.invoiceType = res.getString(res.getColumnIndexOrThrow("invoiceType"));
                orderDestination.tempInvoiceNumber = res.getString(res.getColumnIndexOrThrow("temp_invoice_number"));
                deleteDataList.add(orderDestination);
            } while (res.moveToNext());
        }
        res.close();
        return deleteDataList;
    }

    /**
     * Reads customerOrder rows for the batch into OrderAdapter objects, one per order line, with
     * the order, KOT, appointment, channel and delete details.
     */
    private static List<OrderAdapter> getCustomerOrdersForUpload(SQLiteDatabase db, String kotNumbers) {
        List<OrderAdapter> orderList = new ArrayList<OrderAdapter>();
        // Filtered by MainInvoiceNumber using the list that getCOData built from customerOrder
        // itself.
        String query = "SELECT * FROM customerOrder WHERE MainInvoiceNumber IN(" + kotNumbers + ")";

        Log.d(TAG, "_getCustomerOrdersForUpload_ " + query);

        Cursor c_order = db.rawQuery(query, null);
        if (c_order.getCount() > 0) {
            c_order.moveToFirst();

            do {
                int id = c_order.getInt(c_order.getColumnIndexOrThrow("id"));
                String orderNumber = c_order.getString(c_order.getColumnIndexOrThrow("orderNumber"));
                String InvoiceNumber = c_order.getString(c_order.getColumnIndexOrThrow("InvoiceNumber"));
                String itemcode = c_order.getString(c_order.getColumnIndexOrThrow("itemcode"));
                Double qty = c_order.getDouble(c_order.getColumnIndexOrThrow("qty"));
                String priceTotal = c_order.getString(c_order.getColumnIndexOrThrow("ItemPrice"));
                String cost = c_order.getString(c_order.getColumnIndexOrThrow("ItemCost"));
                String invTotal = c_order.getString(c_order.getColumnIndexOrThrow("InvoiceTotal"));
                String discount = c_order.getString(c_order.getColumnIndexOrThrow("Discount"));
                String invoiceDate = c_order.getString(c_order.getColumnIndexOrThrow("InvoiceDate"));
                String invoiceTime = c_order.getString(c_order.getColumnIndexOrThrow("InvoiceTime"));
                String customer = c_order.getString(c_order.getColumnIndexOrThrow("CustomerID"));
                String supplierID = c_order.getString(c_order.getColumnIndexOrThrow("SupplierID"));
                String invType = c_order.getString(c_order.getColumnIndexOrThrow("PayMethod"));
                String invTotalDiscount = c_order.getString(c_order.getColumnIndexOrThrow("TotalDiscount"));
                // taxValue is kept as a string here, while getKOTItemList reads the same column
                // name as a double.
                String tax = c_order.getString(c_order.getColumnIndexOrThrow("taxValue"));
                String stockID = c_order.getString(c_order.getColumnIndexOrThrow("stockID"));
                String MainInvoiceNumber = c_order.getString(c_order.getColumnIndexOrThrow("MainInvoiceNumber"));
                int TypeNumber = c_order.getInt(c_order.getColumnIndexOrThrow("TypeNumber"));

                String ValueType = c_order.getString(c_order.getColumnIndexOrThrow("ValueType"));
                String ChargeTotalTax = c_order.getString(c_order.getColumnIndexOrThrow("ChargeTotalTax"));
                String ChargeTotalCharge = c_order.getString(c_order.getColumnIndexOrThrow("ChargeTotalCharge"));
                String FinalTotalDiscount = c_order.getString(c_order.getColumnIndexOrThrow("FinalTotalDiscount"));
                String originalLineNo = c_order.getString(c_order.getColumnIndexOrThrow("originalLineNo"));
                String Reference = c_order.getString(c_order.getColumnIndexOrThrow("Reference"));
                String cashierName = c_order.getString(c_order.getColumnIndexOrThrow("cashierName"));
                // stControlMode is read as an int here, while the KOT mappings read it as a
                // string.
                int stockControlMode = c_order.getInt(c_order.getColumnIndexOrThrow("stControlMode"));

                String tax_mode = c_order.getString(c_order.getColumnIndexOrThrow("tax_mode"));
                String table_code = c_order.getString(c_order.getColumnIndexOrThrow("table_code"));
                String order_type = c_order.getString(c_order.getColumnIndexOrThrow("order_type"));
                String comment = c_order.getString(c_order.getColumnIndexOrThrow("comment"));
                int item_status = c_order.getInt(c_order.getColumnIndexOrThrow("item_status"));
                int is_kot = c_order.getInt(c_order.getColumnIndexOrThrow("is_kot"));
                String emp_id = c_order.getString(c_order.getColumnIndexOrThrow("emp_id"));

                String kot_note = c_order.getString(c_order.getColumnIndexOrThrow("kot_note"));
                String kot_no = c_order.getString(c_order.getColumnIndexOrThrow("kot_no"));
                String unique_id = c_order.getString(c_order.getColumnIndexOrThrow("unique_id"));
                String device_ip = c_order.getString(c_order.getColumnIndexOrThrow("device_ip"));
                String kot_target = c_order.getString(c_order.getColumnIndexOrThrow("kot_target"));
                String addons = c_order.getString(c_order.getColumnIndexOrThrow("item_addons"));
                String create_by = c_order.getString(c_order.getColumnIndexOrThrow("create_by"));
                String item_remark = c_order.getString(c_order.getColumnIndexOrThrow("item_remark"));
                int is_combo = c_order.getInt(c_order.getColumnIndexOrThrow("is_combo"));
                String due_date_time = c_order.getString(c_order.getColumnIndexOrThrow("due_date_time"));
                String appoiment_duration = c_order.getString(c_order.getColumnIndexOrThrow("appoiment_duration"));
                String end_date_time = c_order.getString(c_order.getColumnIndexOrThrow("end_date_time"));
                String hour_list = c_order.getString(c_order.getColumnIndexOrThrow("hour_list"));
                String channel = c_order.getString(c_order.getColumnIndexOrThrow("channel"));
                String pickup_details = c_order.getString(c_order.getColumnIndexOrThrow("pickup_details"));
                int isFinish = c_order.getInt(c_order.getColumnIndexOrThrow("isFinish"));
                int status = c_order.getInt(c_order.getColumnIndexOrThrow("status"));

                int customerOrderType = c_order.getInt(c_order.getColumnIndexOrThrow("customer_order_type"));
                int customerOrderDeleteFlag = c_order.getInt(c_order.getColumnIndexOrThrow("customer_order_delete_flag"));
                int isNewCustomerOrder = c_order.getInt(c_order.getColumnIndexOrThrow("is_new_customer_order"));

                String licenseKey = c_order.getString(c_order.getColumnIndexOrThrow("license_key"));
                String locationID = c_order.getString(c_order.getColumnIndexOrThrow("location_id"));

                int isCustomerOrderComplete = c_order.getInt(c_order.getColumnIndexOrThrow("is_customer_order_complete"));

                String lastEditPosKey = c_order.getString(c_order.getColumnIndexOrThrow("last_edit_pos_key"));
                int isEditBill = c_order.getInt(c_order.getColumnIndexOrThrow("is_edit_bill"));

                //---add invoice datetime---
                String dateTime = c_order.getString(c_order.getColumnIndexOrThrow("date_time"));
                int isRestructuring = c_order.getInt(c_order.getColumnIndexOrThrow("is_restructuring"));
                int versionCode = c_order.getInt(c_order.getColumnIndexOrThrow("version_code"));
                double subtotal = c_order.getDouble(c_order.getColumnIndexOrThrow("subtotal"));

                // This 49-argument constructor mixes Strings, ints and a Double in an order unlike
                // the reads above, so any change must be checked against the OrderAdapter
                // constructor position by position.
                OrderAdapter order = new OrderAdapter(id, orderNumber, itemcode, table_code, qty, order_type, comment,
                        is_kot, kot_note, cashierName, kot_target, kot_no, unique_id, device_ip, addons, priceTotal, discount,
                        ValueType, invTotalDiscount, customer, MainInvoiceNumber, create_by, isFinish,
                        pickup_details, item_remark, due_date_time, appoiment_duration,
                        end_date_time, hour_list, invTotal, channel, tax, tax_mode, ChargeTotalCharge, ChargeTotalTax,
                        InvoiceNumber, is_combo, cost, invoiceDate, invoiceTime, supplierID, invType, stockID,
                        TypeNumber, FinalTotalDiscount, stockControlMode, emp_id, Reference, item_status);
                // status, delete flag, new-order flag, completion flag, license and location go
                // through setters, or the public customerOrderType and locationID fields, after
                // construction.
                order.setStatus(status);
                order.customerOrderType = customerOrderType;
                order.setOrderDeleteFlag(customerOrderDeleteFlag);
                order.setIsNewCustomerOrder(isNewCustomerOrder);
                order.setLicenseKey(licenseKey);
                order.setIsCustomerOrderComplete(isCustomerOrderComplete);
                order.locationID = locationID;
                order.setOriginalLineNo(originalLineNo);
                order.setLastEditPOSKey(lastEditPosKey);
                order.setIsEditBill(isEditBill);
                order.setDateTime(dateTime);
                order.setIsRestructuring(isRestructuring);
                order.setVersionCode(versionCode);
                order.setSubTotal(subtotal);

                orderList.add(order);

            } while (c_order.moveToNext());
        }
        c_order.close();
        return orderList;
    }

    /**
     * Returns every ECommerceOrderStatus row whose isBackup is 0, opening and closing the database
     * itself. It does not change isBackup, so the same rows come back on every call until
     * something else updates them.
     */
    public static List<EComOrderStatus> getEComOrderStatusToUpload() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        List<EComOrderStatus> statusList = new ArrayList<>();

        // No helper or batch list is involved; the fixed isBackup = 0 condition is the only
        // filter.
        Cursor cursor = db.rawQuery("SELECT * FROM ECommerceOrderStatus WHERE isBackup = 0", null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                EComOrderStatus status = new EComOrderStatus();
                status.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                status.setSystemUniqueId(cursor.getString(cursor.getColumnIndexOrThrow("system_unique_id")));
                status.setOrderReferenceNumber(cursor.getString(cursor.getColumnIndexOrThrow("order_reference_number")));
                status.setChannel(cursor.getString(cursor.getColumnIndexOrThrow("order_channel")));
                status.setComment(cursor.getString(cursor.getColumnIndexOrThrow("status_comment")));
                status.setName(cursor.getString(cursor.getColumnIndexOrThrow("status_name")));
                status.setLicenseKey(cursor.getString(cursor.getColumnIndexOrThrow("license_key")));
                status.setDateTime(cursor.getString(cursor.getColumnIndexOrThrow("date_time")));
                // status is the only value read as an int; id and every other field are kept as
                // strings.
                status.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));

                statusList.add(status);
            } while (cursor.moveToNext());
        }
        cursor.close();

        DatabaseManager.getInstance().closeDatabase();

        return statusList;
    }

    /**
     * Returns at most 500 StockTransaction rows whose isBackup is any value in status, and marks
     * them as uploading through getStockTransactionList.
     */
    public static List<StockTransaction> getAllStockTransactions(int[] status) {
        // With LIMIT 500 a larger backlog is sent in batches. Which 500 rows come first is not
        // set, because there is no ORDER BY.
        String query = "SELECT * FROM StockTransaction WHERE isBackup IN (" + Utility.intArraytoCommaString(status) + ") LIMIT 500";
        Log.d(TAG, "_getAllStockTransactions_ " + query);
        return getStockTransactionList(query);
    }

    /**
     * Runs query, maps each row with getStockTransaction, collects each row's id, then sets those
     * rows to UPLOADING_RECORD before closing the database.
     */
    private static List<StockTransaction> getStockTransactionList(String query) {
        List<StockTransaction> stockTransactions = new ArrayList<>();

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        // qid builds the quoted id list for the update, for example '7','9' for rows 7 and 9.
        StringBuilder qid = new StringBuilder();
        Cursor cursor = db.rawQuery(query, null);

        // Logs the row count before reading, so an empty batch shows up as 0 in the log.
        Log.d(TAG, "_getStockTransactionList_ " + cursor.getCount());

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String con = "";
            do {
                StockTransaction stockTransaction = getStockTransaction(cursor);

                stockTransactions.add(stockTransaction);

                // The separator starts empty and becomes a comma, so the first id has no leading
                // comma.
                qid.append(con).append("'").append(stockTransaction.getTableId()).append("'");
                con = ",";
            } while (cursor.moveToNext());
        }
        cursor.close();
        //---mark the fetched transactions as uploading---

        ContentValues updateData = new ContentValues();
        updateData.put("isBackup", DataSyncStatus.UPLOADING_RECORD);
        // The update runs after the cursor is closed and before closeDatabase. It marks only the
        // ids read in this call, so a later call whose status array leaves out UPLOADING_RECORD
        // moves on to other rows.
        db.update("StockTransaction", updateData, "id IN (" + qid + ")", null);

        DatabaseManager.getInstance().closeDatabase();

        return stockTransactions;
    }

    /**
     * Copies the cursor's current row into a StockTransaction without moving the cursor; the
     * caller's loop does the stepping.
     */
    private static StockTransaction getStockTransaction(Cursor c) {
        StockTransaction stockTransaction = new StockTransaction();

        stockTransaction.tableId = c.getString(c.getColumnIndexOrThrow("id"));
        stockTransaction.locationId = c.getString(c.getColumnIndexOrThrow("location_id"));
        stockTransaction.itemCode = c.getString(c.getColumnIndexOrThrow("item_code"));
        // The stored transaction_qty is divided by 1000.0, so a stored 2500 becomes a quantity of
        // 2.5 and a stored 1 becomes 0.001.
        stockTransaction.quantity = c.getDouble(c.getColumnIndexOrThrow("transaction_qty")) / 1000.0;
        stockTransaction.type = c.getString(c.getColumnIndexOrThrow("transaction_type"));
        stockTransaction.reference = c.getString(c.getColumnIndexOrThrow("transaction_reference"));
        stockTransaction.date = c.getString(c.getColumnIndexOrThrow("transaction_date"));
        stockTransaction.user = c.getString(c.getColumnIndexOrThrow("transaction_user"));
        // average_cost is kept as text, unlike quantity, which is converted to a double.
        stockTransaction.averageCost = c.getString(c.getColumnIndexOrThrow("average_cost"));

        return stockTransaction;
    }

}
