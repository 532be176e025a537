package com.norvenex.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.GetInvoiceDataAdapter;
import com.norvenex.adapter.KotDataAdapter;
import com.norvenex.adapter.OrderAdapter;
import com.norvenex.adapter.PoolItem;
import com.norvenex.fragments.modelClass.ManageQueue;
import java.util.ArrayList;
import java.util.List;

/**
 * This SQLiteOpenHelper subclass also provides the upload readers. Each one opens the shared
 * database through DatabaseManager, reads one batch of rows not yet backed up, turns each row into
 * an adapter object, and releases the database before returning.
 */
public class DataBase extends SQLiteOpenHelper {

    //get all KOTListItem which not complete uploaded yet
    public ArrayList<KotDataAdapter> getAllKotListForUpload() {
        ArrayList<KotDataAdapter> kotList = new ArrayList<>();
        // Each openDatabase through DatabaseManager must be matched by exactly one closeDatabase
        // before returning, which this method does after closing the cursor. Adding an early
        // return between the two would leave the open unmatched.
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        // The query takes at most 1000 rows with isBackup = 0 per call. There is no ORDER BY, so
        // SQL does not fix which 1000 are returned. This method only reads and never changes
        // isBackup, so calling it again before those rows are flagged returns the same rows.
        String str = "SELECT * FROM KotTemp WHERE isBackup = 0 Limit 1000";
        Cursor cursor = sqLiteDatabase.rawQuery(str, null);
        // The do/while reads the current row before it ever calls moveToNext, so it needs at least
        // one row. Without this guard an empty result would try to read from a cursor positioned
        // before the first row and throw. With no matching rows, the method returns an empty list.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String KotNumber = cursor.getString(cursor.getColumnIndex("KotNumber"));
                String InvoiceNumber = cursor.getString(cursor.getColumnIndex("InvoiceNumber"));
                String itemcode = cursor.getString(cursor.getColumnIndex("itemcode"));
                // getDouble and getInt return 0 for a NULL column, so a NULL qty or taxValue
                // reaches the adapter as 0.0, not null, even though it is boxed into Double.
                Double qty = cursor.getDouble(cursor.getColumnIndex("qty"));
                String ItemPrice = cursor.getString(cursor.getColumnIndex("ItemPrice"));
                String ItemCost = cursor.getString(cursor.getColumnIndex("ItemCost"));
                String InvoiceTotal = cursor.getString(cursor.getColumnIndex("InvoiceTotal"));
                String Discount = cursor.getString(cursor.getColumnIndex("Discount"));
                String InvoiceDate = cursor.getString(cursor.getColumnIndex("InvoiceDate"));
                String InvoiceTime = cursor.getString(cursor.getColumnIndex("InvoiceTime"));
                String CustomerID = cursor.getString(cursor.getColumnIndex("CustomerID"));
                String SupplierID = cursor.getString(cursor.getColumnIndex("SupplierID"));
                String PayMethod = cursor.getString(cursor.getColumnIndex("PayMethod"));
                String TotalDiscount = cursor.getString(cursor.getColumnIndex("TotalDiscount"));
                Double taxValue = cursor.getDouble(cursor.getColumnIndex("taxValue"));
                String stockID = cursor.getString(cursor.getColumnIndex("stockID"));
                String MainInvoiceNumber = cursor.getString(cursor.getColumnIndex("MainInvoiceNumber"));
                int TypeNumber = cursor.getInt(cursor.getColumnIndex("TypeNumber"));
                String ValueType = cursor.getString(cursor.getColumnIndex("ValueType"));
                String ChargeTotalTax = cursor.getString(cursor.getColumnIndex("ChargeTotalTax"));
                String ChargeTotalCharge = cursor.getString(cursor.getColumnIndex("ChargeTotalCharge"));
                String FinalTotalDiscount = cursor.getString(cursor.getColumnIndex("FinalTotalDiscount"));
                String Reference = cursor.getString(cursor.getColumnIndex("Reference"));
                String cashierName = cursor.getString(cursor.getColumnIndex("cashierName"));
                String stControlMode = cursor.getString(cursor.getColumnIndex("stControlMode"));
                String tax_mode = cursor.getString(cursor.getColumnIndex("tax_mode"));
                String table_code = cursor.getString(cursor.getColumnIndex("table_code"));
                String order_type = cursor.getString(cursor.getColumnIndex("order_type"));
                String comment = cursor.getString(cursor.getColumnIndex("comment"));
                int item_status = cursor.getInt(cursor.getColumnIndex("item_status"));
                int is_kot = cursor.getInt(cursor.getColumnIndex("is_kot"));
                String emp_id = cursor.getString(cursor.getColumnIndex("emp_id"));
                String kot_note = cursor.getString(cursor.getColumnIndex("kot_note"));
                String item_addons = cursor.getString(cursor.getColumnIndex("item_addons"));
                String item_remark = cursor.getString(cursor.getColumnIndex("item_remark"));
                int is_combo = cursor.getInt(cursor.getColumnIndex("is_combo"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                String start_time = cursor.getString(cursor.getColumnIndex("start_time"));
                String end_time = cursor.getString(cursor.getColumnIndex("end_time"));
                String bill_type = cursor.getString(cursor.getColumnIndex("bill_type"));
                String license_key = cursor.getString(cursor.getColumnIndex("license_key"));
                String unique_id = cursor.getString(cursor.getColumnIndex("unique_id"));
                int is_complete_invoice = cursor.getInt(cursor.getColumnIndex("is_complete_invoice"));
                int hold_invoice_delete_flag = cursor.getInt(cursor.getColumnIndex("hold_invoice_delete_flag"));
                int is_new_hold_receipt = cursor.getInt(cursor.getColumnIndex("is_new_hold_receipt"));
                String merge_pos_key = cursor.getString(cursor.getColumnIndex("merge_pos_key"));
                String merge_invoice_number = cursor.getString(cursor.getColumnIndex("merge_invoice_number"));
                String receipt_name = cursor.getString(cursor.getColumnIndex("receipt_name"));
                String original_receipt_number = cursor.getString(cursor.getColumnIndex("original_receipt_number"));
                String split_pos_key = cursor.getString(cursor.getColumnIndex("split_pos_key"));
                String split_invoice_number = cursor.getString(cursor.getColumnIndex("split_invoice_number"));
                String location_id = cursor.getString(cursor.getColumnIndex("location_id"));
                String originalLineNo = cursor.getString(cursor.getColumnIndex("originalLineNo"));
                String last_edit_pos_key = cursor.getString(cursor.getColumnIndex("last_edit_pos_key"));
                int is_edit_bill = cursor.getInt(cursor.getColumnIndex("is_edit_bill"));
                // The property is named INVOICE_DATETIME, but the column is "date_time". Every
                // name passed to getColumnIndex must match the table schema exactly. A missing
                // column gives index -1, and the getter then throws.
                String INVOICE_DATETIME = cursor.getString(cursor.getColumnIndex("date_time"));
                // The Java names differ from the column names here and on the next line
                // ("is_restructuring", "version_code"). Rename the column and the string together.
                int isRestructuring = cursor.getInt(cursor.getColumnIndex("is_restructuring"));
                int versionCode = cursor.getInt(cursor.getColumnIndex("version_code"));

                // Arguments are matched by position, not by name, so they follow the constructor's
                // order rather than the order the columns were read. PayMethod comes before
                // TotalDiscount, MainInvoiceNumber before taxValue, and SupplierID after it. Many
                // neighbours share the String type, so swapping two of them still compiles and
                // silently moves data into the wrong field.
                KotDataAdapter itemAdapter = new KotDataAdapter(id, KotNumber, InvoiceNumber, itemcode,
                        qty, ItemPrice, ItemCost, InvoiceTotal, Discount, InvoiceDate, InvoiceTime, CustomerID, PayMethod,
                        TotalDiscount, MainInvoiceNumber, taxValue, SupplierID, stockID, TypeNumber, ValueType, ChargeTotalTax,
                        ChargeTotalCharge, FinalTotalDiscount, Reference, cashierName, stControlMode, tax_mode,
                        table_code, order_type, comment, item_status, is_kot, emp_id, kot_note);
                itemAdapter.setAddons(item_addons);
                itemAdapter.setItem_remark(item_remark);
                itemAdapter.setIs_combo(is_combo);
                itemAdapter.setStatus(status);
                itemAdapter.setStart_time(start_time);
                itemAdapter.setEnd_time(end_time);
                itemAdapter.setBill_type(bill_type);
                // licenseKey and locationID are assigned as fields directly. The other extra
                // columns go through setters.
                itemAdapter.licenseKey = license_key;
                itemAdapter.setUnique_id(unique_id);
                itemAdapter.setIsCompleteInvoice(is_complete_invoice);
                itemAdapter.setHoldInvoiceDeleteFlag(hold_invoice_delete_flag);
                itemAdapter.setIsNewHoldReceipt(is_new_hold_receipt);
                itemAdapter.setMergePosKey(merge_pos_key);
                itemAdapter.setMergeInvoiceNumber(merge_invoice_number);
                itemAdapter.setReceiptName(receipt_name);
                itemAdapter.setOriginalReceiptNumber(original_receipt_number);
                itemAdapter.setSplitPOSKey(split_pos_key);
                itemAdapter.setSplitInvoiceNumber(split_invoice_number);
                itemAdapter.setOriginalLineNo(originalLineNo);
                itemAdapter.locationID = location_id;
                itemAdapter.setLastEditPOSKey(last_edit_pos_key);
                itemAdapter.setIsEditBill(is_edit_bill);
                itemAdapter.setINVOICE_DATETIME(INVOICE_DATETIME);
                itemAdapter.setIsRestructuring(isRestructuring);
                itemAdapter.setVersionCode(versionCode);

                kotList.add(itemAdapter);
            } while (cursor.moveToNext());
        }

        // The cursor is closed before the database is released, so it is never left reading from a
        // closed connection.
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return kotList;
    }

    //get all getAllPreBillForUpload which not complete uploaded yet
    public ArrayList<GetInvoiceDataAdapter> getAllPreBillForUpload() {
        ArrayList<GetInvoiceDataAdapter> getInvoiceDataList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        // This uses the same 1000-row cap on isBackup = 0 as the KOT reader. The double space
        // before WHERE makes no difference to SQLite.
        String str = "SELECT * FROM PreBillTemp  WHERE isBackup = 0 Limit 1000";
        Cursor cursor = sqLiteDatabase.rawQuery(str, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                // The id is read as a String here, while the queue and customer-order readers read
                // id as an int.
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String InvoiceNumber = cursor.getString(cursor.getColumnIndex("InvoiceNumber"));
                String itemcode = cursor.getString(cursor.getColumnIndex("itemcode"));
                Double qty = cursor.getDouble(cursor.getColumnIndex("qty"));
                String ItemPrice = cursor.getString(cursor.getColumnIndex("ItemPrice"));
                String ItemCost = cursor.getString(cursor.getColumnIndex("ItemCost"));
                String InvoiceTotal = cursor.getString(cursor.getColumnIndex("InvoiceTotal"));
                String Discount = cursor.getString(cursor.getColumnIndex("Discount"));
                String InvoiceDate = cursor.getString(cursor.getColumnIndex("InvoiceDate"));
                String InvoiceTime = cursor.getString(cursor.getColumnIndex("InvoiceTime"));
                String CustomerID = cursor.getString(cursor.getColumnIndex("CustomerID"));
                String SupplierID = cursor.getString(cursor.getColumnIndex("SupplierID"));
                String PayMethod = cursor.getString(cursor.getColumnIndex("PayMethod"));
                String TotalDiscount = cursor.getString(cursor.getColumnIndex("TotalDiscount"));
                Double taxValue = cursor.getDouble(cursor.getColumnIndex("taxValue"));
                String stockID = cursor.getString(cursor.getColumnIndex("stockID"));
                String MainInvoiceNumber = cursor.getString(cursor.getColumnIndex("MainInvoiceNumber"));
                int TypeNumber = cursor.getInt(cursor.getColumnIndex("TypeNumber"));
                String ValueType = cursor.getString(cursor.getColumnIndex("ValueType"));
                String ChargeTotalTax = cursor.getString(cursor.getColumnIndex("ChargeTotalTax"));
                String ChargeTotalCharge = cursor.getString(cursor.getColumnIndex("ChargeTotalCharge"));
                String FinalTotalDiscount = cursor.getString(cursor.getColumnIndex("FinalTotalDiscount"));
                String originalLineNo = cursor.getString(cursor.getColumnIndex("originalLineNo"));
                String Reference = cursor.getString(cursor.getColumnIndex("Reference"));
                String cashierName = cursor.getString(cursor.getColumnIndex("cashierName"));
                String stControlMode = cursor.getString(cursor.getColumnIndex("stControlMode"));
                String tax_mode = cursor.getString(cursor.getColumnIndex("tax_mode"));
                String table_code = cursor.getString(cursor.getColumnIndex("table_code"));
                String order_type = cursor.getString(cursor.getColumnIndex("order_type"));
                int is_kot = cursor.getInt(cursor.getColumnIndex("is_kot"));
                String emp_id = cursor.getString(cursor.getColumnIndex("emp_id"));
                String item_addons = cursor.getString(cursor.getColumnIndex("item_addons"));
                String item_remark = cursor.getString(cursor.getColumnIndex("item_remark"));
                int is_combo = cursor.getInt(cursor.getColumnIndex("is_combo"));

                // This is positional like the KOT constructor: SupplierID and stockID follow
                // taxValue, and originalLineNo is not a constructor argument but is set below.
                // Keep the argument order in step with GetInvoiceDataAdapter, because a swap
                // between two Strings is not caught at compile time.
                GetInvoiceDataAdapter getInvoiceData = new GetInvoiceDataAdapter(id, InvoiceNumber, itemcode,
                        qty, ItemPrice, ItemCost, InvoiceTotal, Discount, InvoiceDate, InvoiceTime, CustomerID, PayMethod,
                        TotalDiscount, MainInvoiceNumber, taxValue, SupplierID, stockID, TypeNumber, ValueType, ChargeTotalTax,
                        ChargeTotalCharge, FinalTotalDiscount, Reference, cashierName, stControlMode, tax_mode, table_code, order_type, is_kot, emp_id);
                getInvoiceData.setAddons(item_addons);
                getInvoiceData.setItem_remark(item_remark);
                getInvoiceData.setIs_combo(is_combo);
                getInvoiceData.setORIGINAL_LINE_NUMBER(originalLineNo);

                getInvoiceDataList.add(getInvoiceData);

            } while (cursor.moveToNext());
            // Both branches close the cursor and release the database in the same order. The
            // result matches the single close used by the other upload readers.
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return getInvoiceDataList;
    }

    //get all QueueListItem which not complete uploaded yet
    public List<ManageQueue> getAllQueueListForUpload() {
        List<ManageQueue> queueList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        // Rows are capped at 1000 per call and left unchanged, so repeated calls return the same
        // rows until isBackup is changed.
        String str = "SELECT * FROM QueueList WHERE isBackup = 0 Limit 1000";
        Cursor cursor = sqLiteDatabase.rawQuery(str, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                int orderId = cursor.getInt(cursor.getColumnIndex("orderId"));
                String kotNo = cursor.getString(cursor.getColumnIndex("kotNo"));
                String targetId = cursor.getString(cursor.getColumnIndex("targetId"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                String dateTime = cursor.getString(cursor.getColumnIndex("date_time"));
                // This is the six-argument ManageQueue constructor for queue list rows. locationID
                // and billType are not constructor parameters and are assigned afterwards.
                ManageQueue queueListItem = new ManageQueue(id, orderId, kotNo, targetId, dateTime, status);
                queueListItem.locationID = cursor.getString(cursor.getColumnIndex("location_id"));
                // bill_type is read as an int here, while the KOT reader reads the column of the
                // same name as a String.
                queueListItem.billType = cursor.getInt(cursor.getColumnIndex("bill_type"));
                queueList.add(queueListItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return queueList;
    }

    //get all QueueManagementItem which not complete uploaded yet
    public List<ManageQueue> getAllQueueManagementForUpload() {
        List<ManageQueue> queueList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        // This reads the QueueManagement table, which has a different column set from QueueList,
        // although both produce ManageQueue objects.
        String str = "SELECT * FROM QueueManagement WHERE isBackup = 0 Limit 1000";
        Cursor cursor = sqLiteDatabase.rawQuery(str, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                int seqNo = cursor.getInt(cursor.getColumnIndex("seqNo"));
                int orderId = cursor.getInt(cursor.getColumnIndex("orderId"));
                String invoiceNo = cursor.getString(cursor.getColumnIndex("invoiceNo"));
                int queueId = cursor.getInt(cursor.getColumnIndex("queueId"));
                String date = cursor.getString(cursor.getColumnIndex("date"));
                String type = cursor.getString(cursor.getColumnIndex("type"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));

                // This is the eight-argument ManageQueue overload. seqNo, orderId and queueId are
                // all ints and are passed positionally, so their order must follow the
                // constructor.
                ManageQueue queueItem = new ManageQueue(id, seqNo, orderId, invoiceNo, queueId, date, type, status);
                queueItem.locationID = cursor.getString(cursor.getColumnIndex("location_id"));
                queueItem.billType = cursor.getInt(cursor.getColumnIndex("bill_type"));
                queueList.add(queueItem);
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return queueList;
    }

    // advance combo items are not read for upload; always returns an empty list
    public ArrayList<PoolItem> getALLAdvanceComboItemForUpload() {
        ArrayList<PoolItem> itemCodeAndNameList = new ArrayList<>();
        return itemCodeAndNameList;
    }

    //get all tempCustomer db which not complete uploaded yet
    public ArrayList<OrderAdapter> getAllTempCustomerOrderForUpload() {
        ArrayList<OrderAdapter> itemList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        // Rows are capped at 1000 per call and selected only where isBackup = 0. The rows
        // themselves are not modified here.
        String str = "SELECT * FROM TempCustomerOrder WHERE isBackup = 0 Limit 1000";

        Cursor cursor = sqLiteDatabase.rawQuery(str, null);
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String orderNumber = cursor.getString(cursor.getColumnIndex("orderNumber"));
                String itemcode = cursor.getString(cursor.getColumnIndex("itemcode"));
                String table_code = cursor.getString(cursor.getColumnIndex("table_code"));
                Double qty = cursor.getDouble(cursor.getColumnIndex("qty"));
                String order_type = cursor.getString(cursor.getColumnIndex("order_type"));
                String comment = cursor.getString(cursor.getColumnIndex("comment"));
                int is_kot = cursor.getInt(cursor.getColumnIndex("is_kot"));
                String kot_note = cursor.getString(cursor.getColumnIndex("kot_note"));
                String user = cursor.getString(cursor.getColumnIndex("user"));
                String kot_target = cursor.getString(cursor.getColumnIndex("kot_target"));
                String date_time = cursor.getString(cursor.getColumnIndex("date_time"));
                String kot_number = cursor.getString(cursor.getColumnIndex("kot_number"));
                String unique_number = cursor.getString(cursor.getColumnIndex("unique_number"));
                String device_ip = cursor.getString(cursor.getColumnIndex("device_ip"));
                String item_addons = cursor.getString(cursor.getColumnIndex("item_addons"));
                String item_price = cursor.getString(cursor.getColumnIndex("item_price"));
                String discountValue = cursor.getString(cursor.getColumnIndex("discountValue"));
                String discountType = cursor.getString(cursor.getColumnIndex("discountType"));
                String totalDiscountValue = cursor.getString(cursor.getColumnIndex("totalDiscountValue"));
                String totalDiscountType = cursor.getString(cursor.getColumnIndex("totalDiscountType"));
                String customer = cursor.getString(cursor.getColumnIndex("customer"));
                String mainInvoiceNumber = cursor.getString(cursor.getColumnIndex("mainInvoiceNumber"));
                String create_by = cursor.getString(cursor.getColumnIndex("create_by"));
                int isFinish = cursor.getInt(cursor.getColumnIndex("isFinish"));
                String pickup_details = cursor.getString(cursor.getColumnIndex("pickup_details"));
                String item_remark = cursor.getString(cursor.getColumnIndex("item_remark"));
                String due_date_time = cursor.getString(cursor.getColumnIndex("due_date_time"));
                // The column is spelled "appoiment_duration". The string must keep that spelling
                // to match the table.
                String appoiment_duration = cursor.getString(cursor.getColumnIndex("appoiment_duration"));
                String end_date_time = cursor.getString(cursor.getColumnIndex("end_date_time"));
                String hour_list = cursor.getString(cursor.getColumnIndex("hour_list"));
                String location_id = cursor.getString(cursor.getColumnIndex("location_id"));
                String total_order_value = cursor.getString(cursor.getColumnIndex("total_order_value"));
                String channel = cursor.getString(cursor.getColumnIndex("channel"));
                String total_taxes = cursor.getString(cursor.getColumnIndex("total_taxes"));
                String tax_charge_type = cursor.getString(cursor.getColumnIndex("tax_charge_type"));
                String total_charges = cursor.getString(cursor.getColumnIndex("total_charges"));
                String order_subtotal = cursor.getString(cursor.getColumnIndex("order_subtotal"));
                String o_level_total_taxes = cursor.getString(cursor.getColumnIndex("o_level_total_taxes"));
                String InvoiceNumber = cursor.getString(cursor.getColumnIndex("InvoiceNumber"));
                String originalLineNo = cursor.getString(cursor.getColumnIndex("originalLineNo"));
                int orderTypeStatus = cursor.getInt(cursor.getColumnIndex("orderTypeStatus"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                int is_combo = cursor.getInt(cursor.getColumnIndex("is_combo"));

                // This runs once per row, so a full batch writes up to 1000 debug lines with the
                // discount fields.
                Log.d("Socket", "---DB discount--+" + discountType + " td " + totalDiscountValue + " dT-" + totalDiscountType);

                // This long overload takes InvoiceNumber and then orderTypeStatus near the end.
                // originalLineNo is not part of it and is set separately after construction. The
                // discount value/type pairs are passed as four consecutive Strings, so their order
                // matters.
                OrderAdapter itemAdapter = new OrderAdapter(id, orderNumber, itemcode, table_code,
                        qty, order_type, comment, is_kot, kot_note, user, kot_target,
                        date_time, kot_number, unique_number, device_ip, item_addons, item_price, discountValue, discountType, totalDiscountValue, totalDiscountType,
                        customer, mainInvoiceNumber, create_by, isFinish, pickup_details,
                        item_remark, due_date_time, appoiment_duration, end_date_time, hour_list,
                        location_id, total_order_value, channel, total_taxes,
                        tax_charge_type, total_charges, order_subtotal, o_level_total_taxes, InvoiceNumber, orderTypeStatus,
                        status, is_combo);
                // originalLineNo is set after construction because the constructor overload used
                // here does not take it.
                itemAdapter.setOriginalLineNo(originalLineNo);
                itemList.add(itemAdapter);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return itemList;
    }

    //get all TempCustomerOrderKOTListItem which not complete uploaded yet
    public ArrayList<OrderAdapter> getTempCustomerOrderKotListForUpload() {
        ArrayList<OrderAdapter> itemList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        // This is the same 1000-row, isBackup = 0 batch rule as the other upload readers, applied
        // to TempCustomerOrderKOT.
        String str = "SELECT * FROM TempCustomerOrderKOT WHERE isBackup = 0 Limit 1000";

        Cursor cursor = sqLiteDatabase.rawQuery(str, null);
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String orderNumber = cursor.getString(cursor.getColumnIndex("orderNumber"));
                String itemcode = cursor.getString(cursor.getColumnIndex("itemcode"));
                String table_code = cursor.getString(cursor.getColumnIndex("table_code"));
                Double qty = cursor.getDouble(cursor.getColumnIndex("qty"));
                String order_type = cursor.getString(cursor.getColumnIndex("order_type"));
                String comment = cursor.getString(cursor.getColumnIndex("comment"));
                int is_kot = cursor.getInt(cursor.getColumnIndex("is_kot"));
                String kot_note = cursor.getString(cursor.getColumnIndex("kot_note"));
                String user = cursor.getString(cursor.getColumnIndex("user"));
                String kot_target = cursor.getString(cursor.getColumnIndex("kot_target"));
                String date_time = cursor.getString(cursor.getColumnIndex("date_time"));
                String kot_number = cursor.getString(cursor.getColumnIndex("kot_number"));
                String unique_number = cursor.getString(cursor.getColumnIndex("unique_number"));
                String device_ip = cursor.getString(cursor.getColumnIndex("device_ip"));
                // type, item_status, status, is_send, is_combo and orderTypeStatus are read as
                // ints and passed in a different order below. Check the constructor rather than
                // this read order when editing.
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                int item_status = cursor.getInt(cursor.getColumnIndex("item_status"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                int is_send = cursor.getInt(cursor.getColumnIndex("is_send"));
                int is_combo = cursor.getInt(cursor.getColumnIndex("is_combo"));
                int orderTypeStatus = cursor.getInt(cursor.getColumnIndex("orderTypeStatus"));
                String item_name = cursor.getString(cursor.getColumnIndex("item_name"));
                String item_addons = cursor.getString(cursor.getColumnIndex("item_addons"));
                String item_remark = cursor.getString(cursor.getColumnIndex("item_remark"));
                String location_id = cursor.getString(cursor.getColumnIndex("location_id"));
                String total_order_value = cursor.getString(cursor.getColumnIndex("total_order_value"));
                String tax_charge_type = cursor.getString(cursor.getColumnIndex("tax_charge_type"));


                // This OrderAdapter overload differs from the one used for TempCustomerOrder.
                // item_name sits right after itemcode, item_remark comes before kot_number, and
                // item_addons is last. The int run type, item_status, is_send, orderTypeStatus,
                // status, is_combo must keep this exact order, because any swap among them still
                // compiles.
                OrderAdapter itemAdapter = new OrderAdapter(id, orderNumber, itemcode, item_name, table_code,
                        qty, order_type, comment, is_kot, kot_note, user, kot_target,
                        date_time, item_remark, kot_number, unique_number, device_ip, type, item_status, is_send, orderTypeStatus, status, is_combo, location_id, total_order_value, tax_charge_type, item_addons);

                itemList.add(itemAdapter);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return itemList;
    }
}
