package com.norvenex.util;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.DeleteData;
import com.norvenex.adapter.InvoiceId;
import com.norvenex.adapter.OrderAdapter;
import com.norvenex.adapter.StockTransferItem;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.StockRecord;
import com.norvenex.models.StockTransaction;
import java.util.ArrayList;
import java.util.List;

public class DataBase extends SQLiteOpenHelper {

    private Context context;

    public ArrayList<OrderAdapter> getCustomerOrdersForUpload() {
        ArrayList<OrderAdapter> orderAdapterreturn = new ArrayList<OrderAdapter>();
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        String queryString = "SELECT * FROM customerOrder WHERE isBackup = 0 Limit 1000";
        Cursor cursor = database.rawQuery(queryString, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int m_id = cursor.getInt(cursor.getColumnIndex("id"));
                String m_orderNumber = cursor.getString(cursor.getColumnIndex("orderNumber"));
                String m_invoiceNumber = cursor.getString(cursor.getColumnIndex("InvoiceNumber"));
                String m_itemcode = cursor.getString(cursor.getColumnIndex("itemcode"));
                Double m_qty = cursor.getDouble(cursor.getColumnIndex("qty"));
                String m_itemprice = cursor.getString(cursor.getColumnIndex("ItemPrice"));
                String m_itemcost = cursor.getString(cursor.getColumnIndex("ItemCost"));
                String m_invoiceTotal = cursor.getString(cursor.getColumnIndex("InvoiceTotal"));
                String m_discount = cursor.getString(cursor.getColumnIndex("Discount"));
                String m_invoice_date = cursor.getString(cursor.getColumnIndex("InvoiceDate"));
                String m_invoice_time = cursor.getString(cursor.getColumnIndex("InvoiceTime"));
                String m_customerID = cursor.getString(cursor.getColumnIndex("CustomerID"));
                String m_supplierId = cursor.getString(cursor.getColumnIndex("SupplierID"));
                String m_payMethod = cursor.getString(cursor.getColumnIndex("PayMethod"));
                String m_totalDiscount = cursor.getString(cursor.getColumnIndex("TotalDiscount"));
                String m_taxValue = cursor.getString(cursor.getColumnIndex("taxValue"));
                String m_stockId = cursor.getString(cursor.getColumnIndex("stockID"));
                String m_mainInvoiceNumber = cursor.getString(cursor.getColumnIndex("MainInvoiceNumber"));
                int m_typeNumber = cursor.getInt(cursor.getColumnIndex("TypeNumber"));
                String m_valueType = cursor.getString(cursor.getColumnIndex("ValueType"));
                String m_charge_total_tax = cursor.getString(cursor.getColumnIndex("ChargeTotalTax"));
                String m_charge_total_charge = cursor.getString(cursor.getColumnIndex("ChargeTotalCharge"));
                String m_final_total_discount = cursor.getString(cursor.getColumnIndex("FinalTotalDiscount"));
                String m_originalLineNo = cursor.getString(cursor.getColumnIndex("originalLineNo"));
                String m_reference = cursor.getString(cursor.getColumnIndex("Reference"));
                String m_cashierName = cursor.getString(cursor.getColumnIndex("cashierName"));
                int m_st_control_mode = cursor.getInt(cursor.getColumnIndex("stControlMode"));

                String m_tax_mode = cursor.getString(cursor.getColumnIndex("tax_mode"));
                String m_table_code = cursor.getString(cursor.getColumnIndex("table_code"));
                String m_order_type = cursor.getString(cursor.getColumnIndex("order_type"));
                String m_comment = cursor.getString(cursor.getColumnIndex("comment"));
                int m_item_status = cursor.getInt(cursor.getColumnIndex("item_status"));
                int m_is_kot = cursor.getInt(cursor.getColumnIndex("is_kot"));
                String m_emp_id = cursor.getString(cursor.getColumnIndex("emp_id"));
                String m_kot_note = cursor.getString(cursor.getColumnIndex("kot_note"));
                String m_kot_no = cursor.getString(cursor.getColumnIndex("kot_no"));
                String m_unique_id = cursor.getString(cursor.getColumnIndex("unique_id"));
                String m_device_ip = cursor.getString(cursor.getColumnIndex("device_ip"));
                String m_kot_target = cursor.getString(cursor.getColumnIndex("kot_target"));
                String m_item_addons = cursor.getString(cursor.getColumnIndex("item_addons"));
                String m_create_by = cursor.getString(cursor.getColumnIndex("create_by"));
                String m_item_remark = cursor.getString(cursor.getColumnIndex("item_remark"));
                int m_is_combo = cursor.getInt(cursor.getColumnIndex("is_combo"));
                String m_due_date_time = cursor.getString(cursor.getColumnIndex("due_date_time"));
                String m_appoiment_duration = cursor.getString(cursor.getColumnIndex("appoiment_duration"));
                String m_end_date_time = cursor.getString(cursor.getColumnIndex("end_date_time"));
                String m_hour_list = cursor.getString(cursor.getColumnIndex("hour_list"));
                String m_channel = cursor.getString(cursor.getColumnIndex("channel"));
                String m_pickup_details = cursor.getString(cursor.getColumnIndex("pickup_details"));

                int m_is_finish = cursor.getInt(cursor.getColumnIndex("isFinish"));
                int m_status = cursor.getInt(cursor.getColumnIndex("status"));
                int m_cus_order_type = cursor.getInt(cursor.getColumnIndex("customer_order_type"));
                int m_order_delete_flag = cursor.getInt(cursor.getColumnIndex("customer_order_delete_flag"));
                int m_is_new_customer_order = cursor.getInt(cursor.getColumnIndex("is_new_customer_order"));
                String m_license_key = cursor.getString(cursor.getColumnIndex("license_key"));
                String m_location_id = cursor.getString(cursor.getColumnIndex("location_id"));
                int m_is_customer_order_complete = cursor.getInt(cursor.getColumnIndex("is_customer_order_complete"));
                String m_last_edit_pos_key = cursor.getString(cursor.getColumnIndex("last_edit_pos_key"));
                int m_is_edit_bill = cursor.getInt(cursor.getColumnIndex("is_edit_bill"));
                String m_date_time = cursor.getString(cursor.getColumnIndex("date_time"));
                int m_is_restructuring = cursor.getInt(cursor.getColumnIndex("is_restructuring"));
                int m_version_code = cursor.getInt(cursor.getColumnIndex("version_code"));

                OrderAdapter orderAdapter = new OrderAdapter(m_id, m_orderNumber, m_itemcode, m_table_code, m_qty, m_order_type,
                        m_comment, m_is_kot, m_kot_note, m_cashierName, m_kot_target, m_kot_no, m_unique_id, m_device_ip,
                        m_item_addons, m_itemprice, m_discount, m_valueType, m_totalDiscount, m_customerID, m_mainInvoiceNumber, m_create_by,
                        m_is_finish, m_pickup_details, m_item_remark, m_due_date_time, m_appoiment_duration, m_end_date_time,
                        m_hour_list, m_invoiceTotal, m_channel, m_taxValue, m_tax_mode, m_charge_total_charge, m_charge_total_tax,
                        m_invoiceNumber, m_is_combo, m_itemcost, m_invoice_date, m_invoice_time, m_supplierId, m_payMethod,
                        m_stockId, m_typeNumber, m_final_total_discount, m_st_control_mode, m_emp_id, m_reference, m_item_status);
                orderAdapter.setStatus(m_status);
                orderAdapter.customerOrderType = m_cus_order_type;
                orderAdapter.setOrderDeleteFlag(m_order_delete_flag);
                orderAdapter.setIsNewCustomerOrder(m_is_new_customer_order);
                orderAdapter.setLicenseKey(m_license_key);
                orderAdapter.setIsCustomerOrderComplete(m_is_customer_order_complete);
                orderAdapter.locationID = m_location_id;
                orderAdapter.setOriginalLineNo(m_originalLineNo);
                orderAdapter.setLastEditPOSKey(m_last_edit_pos_key);
                orderAdapter.setIsEditBill(m_is_edit_bill);
                orderAdapter.setDateTime(m_date_time);
                orderAdapter.setIsRestructuring(m_is_restructuring);
                orderAdapter.setVersionCode(m_version_code);
                orderAdapterreturn.add(orderAdapter);
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return orderAdapterreturn;
    }

    public ArrayList<String> getAllKotNoForUpload() {
        ArrayList<String> list_kotNo = new ArrayList<String>();
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        String queryString = "SELECT * FROM kot_numbers  WHERE isBackup = 0 ORDER BY id DESC LIMIT 1";
        Cursor cursor = database.rawQuery(queryString, null);
        Log.d("DataBase", "_getAllKotNoForUpload_ " + cursor.getCount());
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String kotNo = cursor.getString(cursor.getColumnIndex("kot_number"));
                list_kotNo.add(kotNo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return list_kotNo;
    }

    public ArrayList<OrderDestination> getSelectedTableListForUpload() {
        ArrayList<OrderDestination> orderDestinationsList = new ArrayList<>();
        SQLiteDatabase dataBase = DatabaseManager.getInstance(this).openDatabase();
        String queryString = "SELECT * FROM SelectedReservation WHERE isBackup = 0 Limit 1000";
        Cursor cursor = dataBase.rawQuery(queryString, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                OrderDestination orderDestination = new OrderDestination();
                orderDestination.id = cursor.getInt(cursor.getColumnIndex("id"));
                orderDestination.code = cursor.getString(cursor.getColumnIndex("table_id"));
                orderDestination.invNo = cursor.getString(cursor.getColumnIndex("inv_no"));
                orderDestination.billType = cursor.getString(cursor.getColumnIndex("bill_type"));
                orderDestination.start_time = cursor.getString(cursor.getColumnIndex("start_time"));
                orderDestination.end_time = cursor.getString(cursor.getColumnIndex("end_time"));
                orderDestination.locationID = cursor.getString(cursor.getColumnIndex("location_id"));
                orderDestination.originalLicenseKey = cursor.getString(cursor.getColumnIndex("license_key"));
                orderDestinationsList.add(orderDestination);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return orderDestinationsList;
    }

    public ArrayList<String> getAllInvoiceLineNoForUpload() {
        ArrayList<String> list_invLineNo = new ArrayList<String>();
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        String queryString = "SELECT * FROM InvoiceLineNo  WHERE isBackup = 0 ORDER BY id DESC LIMIT 1";
        Cursor cursor = database.rawQuery(queryString, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String invLineNo = cursor.getString(cursor.getColumnIndex("id"));
                list_invLineNo.add(invLineNo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("invoiceLineno", "getAllInvoiceLineNoForUpload()");

        return list_invLineNo;
    }

    public ArrayList<String> getInvoiceSequenceNoForUpload() {
        ArrayList<String> list_invSequenceNo = new ArrayList<String>();
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        String queryString = "SELECT * FROM centralized_invoice_sequence  WHERE is_backup = 0 ORDER BY id DESC LIMIT 1";
        Cursor cursor = database.rawQuery(queryString, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String invSequence = cursor.getString(cursor.getColumnIndex("invoice_sequence"));
                list_invSequenceNo.add(invSequence);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return list_invSequenceNo;
    }

    public ArrayList<String> getStockTransferIdForUpload() {
        ArrayList<String> list_stockTransfer = new ArrayList<String>();
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        String queryString = "SELECT * FROM StockTransferId  WHERE isBackup = 0 ORDER BY id DESC LIMIT 1";
        Cursor cursor = database.rawQuery(queryString, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String invLineNo = cursor.getString(cursor.getColumnIndex("id"));
                list_stockTransfer.add(invLineNo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return list_stockTransfer;
    }

    public ArrayList<InvoiceId> getInvoiceIdForUpload() {
        ArrayList<InvoiceId> invoiceIdList = new ArrayList<InvoiceId>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String queryString = "SELECT * FROM InvoiceId WHERE isBackup = 0 ORDER BY id DESC LIMIT 1";
        Cursor cursor = db.rawQuery(queryString, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String invoiceId = cursor.getString(cursor.getColumnIndex("InvoiceId"));
                String mainInvoiceNum = cursor.getString(cursor.getColumnIndex("MainInvoiceNumber"));
                String date = cursor.getString(cursor.getColumnIndex("Date"));
                String createUser = cursor.getString(cursor.getColumnIndex("CreateUser"));
                InvoiceId invoiceIdObj = new InvoiceId(id, invoiceId, mainInvoiceNum, date, createUser);
                invoiceIdList.add(invoiceIdObj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return invoiceIdList;
    }

    public ArrayList<InvoiceId> getCentralizedInvoiceIdForUpload() {
        ArrayList<InvoiceId> centralizedinvoiceIdList = new ArrayList<InvoiceId>();
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        String queryString = "SELECT * FROM CentralizedInvoiceId WHERE isBackup = 0 ORDER BY id DESC LIMIT 1";
        Cursor cursor = database.rawQuery(queryString, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String invoiceId = cursor.getString(cursor.getColumnIndex("InvoiceId"));
                String mainInvoiceNum = cursor.getString(cursor.getColumnIndex("MainInvoiceNumber"));
                String date = cursor.getString(cursor.getColumnIndex("Date"));
                String createUser = cursor.getString(cursor.getColumnIndex("CreateUser"));
                InvoiceId invoiceId2 = new InvoiceId(id, invoiceId, mainInvoiceNum, date, createUser);
                centralizedinvoiceIdList.add(invoiceId2);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return centralizedinvoiceIdList;
    }

    public ArrayList<InvoiceId> getVoucherInvoiceIdForUpload() {
        ArrayList<InvoiceId> voucherInvoiceIdList = new ArrayList<InvoiceId>();
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        String queryString = "SELECT * FROM VoucherInvoiceId WHERE isBackup = 0 ORDER BY id DESC LIMIT 1";
        Cursor cursor = database.rawQuery(queryString, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String invoiceId = cursor.getString(cursor.getColumnIndex("InvoiceId"));
                String mainInvoiceNum = cursor.getString(cursor.getColumnIndex("MainInvoiceNumber"));
                String date = cursor.getString(cursor.getColumnIndex("Date"));
                String createUser = cursor.getString(cursor.getColumnIndex("CreateUser"));
                InvoiceId invoiceId2 = new InvoiceId(id, invoiceId, mainInvoiceNum, date, createUser);
                voucherInvoiceIdList.add(invoiceId2);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return voucherInvoiceIdList;
    }

    public ArrayList<StockTransferItem> getTransferItemsForUpload() {
        ArrayList<StockTransferItem> transferItemList = new ArrayList<StockTransferItem>();
        SQLiteDatabase dbDetail = DatabaseManager.getInstance(this).openDatabase();
        String queryString = "SELECT * FROM StockTransferItem WHERE isBackup = 0 Limit 1000";
        Cursor cursor = dbDetail.rawQuery(queryString, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String ranSevID = cursor.getString(cursor.getColumnIndex("id"));
                String stockID = cursor.getString(cursor.getColumnIndex("stock_id"));
                String transferID = cursor.getString(cursor.getColumnIndex("transferId"));
                Double qty = cursor.getDouble(cursor.getColumnIndex("qty"));
                StockTransferItem trItem = new StockTransferItem(ranSevID, stockID, qty, transferID);
                transferItemList.add(trItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return transferItemList;
    }

    public ArrayList<DeleteData> getTempDataDeleteForUpload(String nextSyncDevice) {
        ArrayList<DeleteData> deleteList = new ArrayList<DeleteData>();
        String queryString = "SELECT * FROM TempDeleteData WHERE isBackup = 0 AND " + nextSyncDevice + " Limit 1000";
        Log.d("DataBase", "_getTempDataDeleteForUpload_ " + queryString);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(queryString, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                DeleteData deleteData = new DeleteData();
                deleteData.id = cursor.getInt(cursor.getColumnIndex("id"));
                deleteData.table = cursor.getString(cursor.getColumnIndex("table_name"));
                deleteData.column = cursor.getString(cursor.getColumnIndex("table_column"));
                deleteData.value1 = cursor.getString(cursor.getColumnIndex("data_value"));
                deleteData.create_date = cursor.getString(cursor.getColumnIndex("create_date"));
                deleteData.locationID = cursor.getString(cursor.getColumnIndex("location_id"));
                deleteData.invoiceType = cursor.getString(cursor.getColumnIndex("invoiceType"));
                deleteData.tempInvoiceNumber = cursor.getString(cursor.getColumnIndex("temp_invoice_number"));
                deleteList.add(deleteData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return deleteList;
    }

    public void updateItemCost(SQLiteDatabase database) {
        String selectQuery = "SELECT id,ItemCost FROM Invoice where ItemCost LIKE '%,%'";
        Cursor c = database.rawQuery(selectQuery, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                int id = c.getInt(c.getColumnIndex("id"));
                String m_itemcost = c.getString(c.getColumnIndex("ItemCost"));
                database.execSQL("UPDATE Invoice set ItemCost=" + Utility.convertLocaleDouble(m_itemcost, ProfileData.getInstance().getDecimalPlaces()) + " WHERE id =" + id);
            } while (c.moveToNext());
        }
        c.close();
    }

    public boolean backupTable(String insertQuery, String syncDevice) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        boolean backUp = false;
        try {
            database.execSQL(insertQuery);
            backUp = true;
            System.out.println("___backupTable__ " + insertQuery);
        } catch (SQLException sqlEx) {
            System.out.println("___backupTable__ " + sqlEx.toString());
            Log.e("___backupTable__", sqlEx.toString());
        }
        DatabaseManager.getInstance(this).closeDatabase();

        return backUp;
    }

    // App Reset
    public void resetAppData() {
        DatabaseManager.getInstance(this).closeAllDatabase();
        context.deleteDatabase("NorveNexDB");
    }

    public void creditInvoiceComplete(SQLiteDatabase database) {

        String customerIDList = "";
        String queryString = "SELECT group_concat(customer_id,',') as id_list " +
                "FROM Customer WHERE CAST(customer_outstanding AS decimal) <=0.0 AND customer_id != 'COM1'";
        Cursor cursor = database.rawQuery(queryString, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            customerIDList = cursor.getString(cursor.getColumnIndex("id_list"));
            if (customerIDList != null && !customerIDList.equals("")) {
                queryString = "UPDATE Invoice set credit_compelete = 1 ,isBackup = 0 WHERE CustomerID IN(" +
                        "SELECT customer_id FROM Customer WHERE CAST(customer_outstanding AS decimal) <=0.0 AND customer_id != 'COM1'" +
                        ") AND credit_compelete = 0;";
                database.execSQL(queryString);
            }
        }
        cursor.close();
    }

    public void deleteOrderLog() {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        String where = "status = 1";
        database.delete("OrderLog", where, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public boolean addStock(List<StockRecord> stockRecordList) {

        StringBuilder stockBlr = new StringBuilder();
        stockBlr.append("REPLACE INTO ShopStock(stock_id,location_id,product_code,purchased_qty,inhand_qty,hold_qty,sold_qty,");
        stockBlr.append("return_qty,adjust_qty,transfer_qty,average_cost,stock_finish) VALUES ");

        String comma = "";
        for (StockRecord stockRecords : stockRecordList) {
            stockBlr.append(comma);
            stockBlr.append("(");
            stockBlr.append(DatabaseUtils.sqlEscapeString(stockRecords.stockId));
            stockBlr.append(",");
            comma = ",";
            stockBlr.append(DatabaseUtils.sqlEscapeString(stockRecords.locationId));
            stockBlr.append(",");
            stockBlr.append(DatabaseUtils.sqlEscapeString(stockRecords.itemCode == null ? "" : stockRecords.itemCode));
            stockBlr.append(",");
            stockBlr.append(stockRecords.purchasedQty);
            stockBlr.append(",");
            stockBlr.append(stockRecords.inHandQty);
            stockBlr.append(",");
            stockBlr.append(DatabaseUtils.sqlEscapeString(stockRecords.holdQty));
            stockBlr.append(",");
            stockBlr.append(stockRecords.soldQty);
            stockBlr.append(",");
            stockBlr.append(stockRecords.returnQty);
            stockBlr.append(",");
            stockBlr.append(DatabaseUtils.sqlEscapeString(stockRecords.adjustQty));
            stockBlr.append(",");
            stockBlr.append(DatabaseUtils.sqlEscapeString(stockRecords.transferQty));
            stockBlr.append(",");
            stockBlr.append(DatabaseUtils.sqlEscapeString(stockRecords.averageCost));
            stockBlr.append(",");
            stockBlr.append(stockRecords.stockFinish);
            stockBlr.append(")");
        }
        String insertQuery = stockBlr.toString();
        return backupTable(insertQuery, "");
    }

    public void addStockTransaction(StockTransaction transaction) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();

        values.put("location_id", transaction.locationId);
        values.put("item_code", transaction.itemCode);
        values.put("transaction_qty", Double.valueOf(transaction.quantity));
        values.put("transaction_type", transaction.type);
        values.put("transaction_reference", transaction.reference);
        values.put("transaction_date", transaction.date);
        values.put("transaction_user", transaction.user);
        values.put("average_cost", transaction.averageCost);
        Log.d("DataBase", "_addStockTransaction_ " + transaction.averageCost);
        database.insert("StockTransaction", null, values);

        values = new ContentValues();
        values.put("inhand_qty", Double.valueOf(transaction.quantity));
        database.update("ShopStock", values, "product_code = " + DatabaseUtils.sqlEscapeString(transaction.itemCode), null);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    public double getInvoiceQTY(String itemCode) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT inhand_qty AS QTY FROM ShopStock WHERE product_code = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(itemCode)});
        double inhand_qty = 0.0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String strQty = cursor.getString(cursor.getColumnIndexOrThrow("QTY"));
            inhand_qty = Double.parseDouble(strQty) / 1000d;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return inhand_qty;
    }

    public String getColumnNames(String tableName) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        StringBuilder columnBlr = new StringBuilder();

        String queryString = "PRAGMA table_info(" + tableName + ")";
        System.out.println("__getColumnNames__ " + queryString);
        Cursor cursor = database.rawQuery(queryString, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            columnBlr.append("REPLACE INTO ")
                    .append(tableName)
                    .append("(");

            String comma = "";
            do {
                String columnName = cursor.getString(cursor.getColumnIndex("name"));
                if (!columnName.equals("id")) {
                    columnBlr.append(comma).append(columnName);
                    comma = ",";
                }

            } while (cursor.moveToNext());
            columnBlr.append(") VALUES ");
            System.out.println("__get_TABLE_GRN_HEADER_columnNames___ " + columnBlr.toString());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return columnBlr.toString();
    }

}
