package com.norvenex.util;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.KotDataAdapter;
import com.norvenex.models.KOTReceipt;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.openBills.MakeKOTReceiptKT;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Each query method opens the shared database through DatabaseManager and closes it before
 * returning. The exception is addStockExpireToProduct, which works on the handle it is given.
 */
public class DataBase extends SQLiteOpenHelper {

    /*Returns false if KotTemp has any open, not deleted KOT line, otherwise true*/
    public boolean getKOTTempIsEmpty() {
        String query = "SELECT * FROM KotTemp WHERE TypeNumber = 1 AND hold_invoice_delete_flag = 0 AND is_complete_invoice = 0";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        int count = cursor.getCount();
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        // No matching rows, or a negative count, means empty.
        return count <= 0;
    }

    /*Checks whether the invoice number has an open hold bill or an open customer order*/
    public boolean isHoldAvailable(String invoiceNumber) {
        boolean isMainInvoiceReserved;
        // String.valueOf turns a null invoice number into the text "null", which is then matched
        // literally. The invoice counts as reserved if either table has a matching row.
        String query = "SELECT id FROM KotTemp WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(invoiceNumber)) + "  AND is_complete_invoice = 0 AND hold_invoice_delete_flag = 0";
        query = query + " UNION ALL " + "SELECT id FROM customerOrder WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(invoiceNumber)) + "  AND is_customer_order_complete = 0 AND customer_order_delete_flag = 0";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            isMainInvoiceReserved = true;
        } else {
            isMainInvoiceReserved = false;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        Log.i("reservedTable", "isKOTTempHasReservedTables() : " + isMainInvoiceReserved);
        return isMainInvoiceReserved;
    }

    /*KOT printers and displays for the lines of the given invoice in KotTemp*/
    public List<ExternalPrinterAdapter> getKOTPrinterListFromKOTTemp(OpenBillReceipt holdData, MakeKOTReceiptKT.OrderStatus orderStatus) {
        String query1 = getKOTDeviceCommonPartFromKOTTemp() + " AND KotTemp.MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(holdData.getMainInvoiceNumber())) + " AND device_type = " + Constant.PRINTER + " AND item_wise_kot_receipt = 0 GROUP BY " + "ExternalPrinter" + ".id";
        String query2 = getKOTDeviceCommonPartFromKOTTemp() + " AND KotTemp.MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(holdData.getMainInvoiceNumber())) + " AND device_type = " + Constant.PRINTER + " AND item_wise_kot_receipt = 1 GROUP BY " + "ExternalPrinter" + ".id, " + "KotTemp" + ".originalLineNo";
        String query3 = getKOTDeviceCommonPartFromKOTTemp() + " AND device_type = " + Constant.WIFI_DISPLAY + "  GROUP BY " + "ExternalPrinter" + ".id";
        // The three parts share one select list through the common-part builder, so UNION ALL
        // lines up column by column. Query1 yields one row per device, query2 one row per device
        // and line, and query3 one row per display. A printer with five lines and
        // item_wise_kot_receipt = 1 gives five receipts.
        String query = query1 + " UNION ALL " + query2 + " UNION ALL " + query3;
        Log.d("DataBase", "_getKOTPrinterList_ " + query);
        return getKOTList(query, holdData, orderStatus);
    }

    /*KOT printers and displays for the lines in InvoiceTemp*/
    public List<ExternalPrinterAdapter> getKOTPrinterList(OpenBillReceipt holdData, MakeKOTReceiptKT.OrderStatus orderStatus) {
        String query1 = getKOTDeviceCommonPartFromInvoiceTemp() + " AND device_type = " + Constant.PRINTER + " AND item_wise_kot_receipt = 0 GROUP BY " + "ExternalPrinter" + ".id";
        String query2 = getKOTDeviceCommonPartFromInvoiceTemp() + " AND device_type = " + Constant.PRINTER + " AND item_wise_kot_receipt = 1 GROUP BY " + "ExternalPrinter" + ".id, " + "InvoiceTemp" + ".originalLineNo";
        String query3 = getKOTDeviceCommonPartFromInvoiceTemp() + " AND device_type = " + Constant.WIFI_DISPLAY + "  GROUP BY " + "ExternalPrinter" + ".id";
        // Same layout as the KotTemp variant. Adding a column to only one common part would break
        // the UNION, since every SELECT in it must have the same column count.
        String query = query1 + " UNION ALL " + query2 + " UNION ALL " + query3;
        Log.d("DataBase", "_getKOTPrinterList_ " + query);
        return getKOTList(query, holdData, orderStatus);
    }

    /**
     * Displays only, one receipt per display. Item-wise splitting never applies here.
     */
    public List<ExternalPrinterAdapter> getKOTDisplayList(OpenBillReceipt holdData, MakeKOTReceiptKT.OrderStatus orderStatus) {
        String query = getKOTDeviceCommonPartFromInvoiceTemp() + " AND device_type = " + Constant.WIFI_DISPLAY + " GROUP BY " + "ExternalPrinter" + ".id";
        return getKOTList(query, holdData, orderStatus);
    }

    /*Builds a KOT receipt for every device row of the query; on EDIT only devices with new or cancelled items are kept*/
    private List<ExternalPrinterAdapter> getKOTList(String query, OpenBillReceipt holdData, MakeKOTReceiptKT.OrderStatus orderStatus) {
        // The receipt type, bill type and order status are logged before any device row is read.
        Log.d("DataBase", "_getKOTList_ " + holdData.getReceiptType() + " - " + holdData.getBillType() + " - " + orderStatus);
        // One database handle is shared by the item helpers for every row. It is released only
        // after the loop and the cursor close.
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor c = db.rawQuery(query, null);
        List<ExternalPrinterAdapter> kotList = new ArrayList<>();
        Log.d("DataBase", "getKOTList_ " + c.getCount());
        // The guard is needed because a do-while body runs at least once. On an empty cursor, the
        // column reads would fail.
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                ExternalPrinterAdapter externalPrinterAdapter = getReceiptPrinterSimple(c);
                KOTReceipt kotReceipt = new KOTReceipt();
                // EDIT, the two cancel statuses and everything else each get their own title and
                // status code. The "everything else" case gets an empty title and code 0.
                if (orderStatus == MakeKOTReceiptKT.OrderStatus.EDIT) {
                    kotReceipt.setTitle("**Update**");
                    kotReceipt.setKotOrderStatus(4);
                } else if (orderStatus == MakeKOTReceiptKT.OrderStatus.CANCEL || orderStatus == MakeKOTReceiptKT.OrderStatus.CANCELED_PICKME) {
                    kotReceipt.setTitle("**Cancel KOT**");
                    kotReceipt.setKotOrderStatus(3);
                } else {
                    kotReceipt.setTitle("");
                    kotReceipt.setKotOrderStatus(0);
                }
                kotReceipt.setTitleReprint("");

                kotReceipt.setKotNumber(holdData.getKotNumber());
                kotReceipt.setTableName(holdData.getTableNameWithPax());
                kotReceipt.setReceiptName(holdData.getReceiptName());
                // getCustomer() and getEmployeeAssigned() must not return null, or building the
                // receipt throws.
                kotReceipt.setCustomerName(holdData.getCustomer().getCustomerFullName());
                kotReceipt.setCustomerPhoneNumber(holdData.getCustomer().getPhone());
                kotReceipt.setKotTargetName(externalPrinterAdapter.getPrinterDisplayName());
                kotReceipt.setDateTime(Utility.getDateTime());
                kotReceipt.setCashierName(holdData.getCashier());
                kotReceipt.setOtherStaff(holdData.getEmployeeAssigned().getName());
                kotReceipt.setOrderType(holdData.getOrderType());
                kotReceipt.setKotDescription(holdData.getBillNote());
                kotReceipt.setStyleEnable(externalPrinterAdapter.isStyledKOTEnable);
                // EDIT receipts carry the temporary invoice number. All other statuses carry the
                // main one.
                if (orderStatus == MakeKOTReceiptKT.OrderStatus.EDIT) {
                    kotReceipt.setReceiptNumber(holdData.getTempInvoiceNumber());
                } else {
                    kotReceipt.setReceiptNumber(holdData.getMainInvoiceNumber());
                }
                // An originalLineNo is passed only for item-wise printer rows, where each row
                // stands for one line. The empty string makes the item helpers return the device's
                // whole list. Displays never get a line number, even if their row has
                // item_wise_kot_receipt set.
                String originalLineNo = c.getInt(c.getColumnIndexOrThrow("item_wise_kot_receipt")) == 1 && externalPrinterAdapter.deviceType == Constant.PRINTER ? c.getString(c.getColumnIndexOrThrow("originalLineNo")) : "";
                // PickMe orders are read by invoice alone, without the device id. Every matched
                // device therefore gets the same full item list.
                if (orderStatus == MakeKOTReceiptKT.OrderStatus.PICKME || orderStatus == MakeKOTReceiptKT.OrderStatus.CANCELED_PICKME) {
                    kotReceipt.setDefaultItemList(DataBase2.getOrderKotItemFromPickMeOrderItems(db, holdData.getMainInvoiceNumber()));
                } else if (orderStatus == MakeKOTReceiptKT.OrderStatus.CANCEL || orderStatus == MakeKOTReceiptKT.OrderStatus.ECOM) {
                    kotReceipt.setDefaultItemList(DataBase2.getOrderKotItemFromKOTTemp(db, externalPrinterAdapter.id, holdData.getMainInvoiceNumber(), originalLineNo));
                } else {
                    kotReceipt.setDefaultItemList(DataBase2.getOtherKotItem(db, externalPrinterAdapter.id, originalLineNo));
                    kotReceipt.setNewItemList(DataBase2.getNewKotItem(db, externalPrinterAdapter.id, originalLineNo));
                    kotReceipt.setCancelItemList(DataBase2.getCancelKotItem(db, externalPrinterAdapter.id, originalLineNo));
                }
                externalPrinterAdapter.setKotReceipt(kotReceipt);
                // On EDIT a device is kept only when its update has new or cancelled items, so
                // devices whose items are unchanged print nothing. Every other status keeps each
                // device, even with empty lists.
                if (orderStatus == MakeKOTReceiptKT.OrderStatus.EDIT) {
                    if (!kotReceipt.getNewItemList().isEmpty() || !kotReceipt.getCancelItemList().isEmpty()) {
                        kotList.add(externalPrinterAdapter);
                    }
                } else {
                    kotList.add(externalPrinterAdapter);
                }
            } while (c.moveToNext());
        }
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return kotList;
    }

    /**
     * Callers append clauses beginning with " AND", so this string must keep ending inside its
     * WHERE clause.
     */
    private String getKOTDeviceCommonPartFromKOTTemp() {
        return "SELECT ExternalPrinter.*,Printer.brandName,Printer.modelName,Printer.libraryCode,KotTemp.originalLineNo FROM " + "ExternalPrinter" +
                " INNER JOIN Printer ON ExternalPrinter.printerID = Printer.id" + " INNER JOIN " + "KOT_group_device" +
                " ON ExternalPrinter.id = KOT_group_device.device_id" + " INNER JOIN " + "KotTemp" + " ON KOT_group_device.KOT_group_id = Product.is_kot INNER JOIN " +
                "Product" + " ON KotTemp.itemcode = Product.product_code WHERE KOT_group_device.status = 1 AND " + "ExternalPrinter" + ".is_enable = 1 AND " +
                "ExternalPrinter" + ".print_orders = 1";
    }

    private String getKOTDeviceCommonPartFromInvoiceTemp() {
        return "SELECT ExternalPrinter.*,Printer.brandName,Printer.modelName,Printer.libraryCode,InvoiceTemp.originalLineNo FROM " + "ExternalPrinter" +
                " INNER JOIN Printer ON ExternalPrinter.printerID = Printer.id" + " INNER JOIN " + "KOT_group_device" +
                " ON ExternalPrinter.id = KOT_group_device.device_id" + " INNER JOIN " + "InvoiceTemp" + " ON KOT_group_device.KOT_group_id = Product.is_kot INNER JOIN " +
                "Product" + " ON InvoiceTemp.itemcode = Product.product_code WHERE KOT_group_device.status = 1 AND " + "ExternalPrinter" + ".is_enable = 1 AND " +
                "ExternalPrinter" + ".print_orders = 1";
    }

    /**
     * Unlike the two builders above, this one selects no originalLineNo. Rows from it must not
     * reach the item-wise branch of getKOTList, which reads that column.
     */
    private String getKOTDeviceCommonPartFromPickMeOrderItem() {
        return "SELECT ExternalPrinter.*,Printer.brandName,Printer.modelName,Printer.libraryCode FROM " + "ExternalPrinter" +
                " INNER JOIN Printer ON ExternalPrinter.printerID = Printer.id" + " INNER JOIN " + "KOT_group_device" +
                " ON ExternalPrinter.id = KOT_group_device.device_id" + " INNER JOIN " + "pickme_order_items" + " ON KOT_group_device.KOT_group_id = Product.is_kot INNER JOIN " +
                "Product" + " ON " + "pickme_order_items" + ".product_code = Product.product_code WHERE KOT_group_device.status = 1 AND " + "ExternalPrinter" + ".is_enable = 1 AND " +
                "ExternalPrinter" + ".print_orders = 1";
    }

    public List<ExternalPrinterAdapter> getTargetList(String kotNumber) {
        // GROUP BY gives one row per device even when several lines of the KOT map to it.
        String query = "SELECT " + "ExternalPrinter" + ".* FROM " + "ExternalPrinter" +
                " INNER JOIN " + "KOT_group_device" + " ON " + "ExternalPrinter" + ".id = " + "KOT_group_device" + ".device_id INNER JOIN " + "KotTemp" + " ON " + "KotTemp" + ".is_kot = " + "KOT_group_device" + ".KOT_group_id" +
                " WHERE " + "KotTemp" + ".KotNumber = " + DatabaseUtils.sqlEscapeString(kotNumber) + " AND KOT_group_device.status = 1 AND " + "ExternalPrinter" + ".print_orders = 1 GROUP BY " + "ExternalPrinter" + ".id";
        Log.d("DataBase", "_getTargetList_ " + query);
        return getAllReceiptPrintersSimple(query);
    }

    /*Get all customer order lines by main invoice number*/
    public ArrayList<KotDataAdapter> getCustomerOrder(String mInvo, boolean isGroupByItemCode) {
        ArrayList<KotDataAdapter> kotItemArrayList = new ArrayList<>();
        String sql = "";
        if (isGroupByItemCode) {
            // With GROUP BY, SQLite fills the non-aggregated columns of SELECT * from one row of
            // each group. Only lQTY is summed over the group.
            sql = "SELECT *,SUM(qty) AS lQTY FROM customerOrder WHERE MainInvoiceNumber=" + DatabaseUtils.sqlEscapeString(String.valueOf(mInvo)) + " AND TypeNumber=1 GROUP BY originalLineNo,itemcode";
        } else {
            sql = "SELECT *,qty AS lQTY FROM customerOrder WHERE MainInvoiceNumber=" + DatabaseUtils.sqlEscapeString(String.valueOf(mInvo)) + " AND TypeNumber=1";
        }
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor c = db.rawQuery(sql, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                String id = c.getString(c.getColumnIndex("id"));
                String orderNumber = c.getString(c.getColumnIndex("orderNumber"));
                String invoiceNumber = c.getString(c.getColumnIndex("InvoiceNumber"));
                String itemCode = c.getString(c.getColumnIndex("itemcode"));
                // Quantities are stored scaled by 1000. A stored 2500 gives 2.5, and a summed 1500
                // + 1000 gives 2.5 as well.
                Double qty = (c.getDouble(c.getColumnIndex("lQTY")) / 1000);
                String itemPrice = c.getString(c.getColumnIndex("ItemPrice"));
                String itemCost = c.getString(c.getColumnIndex("ItemCost"));
                String invoiceTotal = c.getString(c.getColumnIndex("InvoiceTotal"));
                String discount = c.getString(c.getColumnIndex("Discount"));
                String invoiceDate = c.getString(c.getColumnIndex("InvoiceDate"));
                String invoiceTime = c.getString(c.getColumnIndex("InvoiceTime"));
                String customerId = c.getString(c.getColumnIndex("CustomerID"));
                String supplierId = c.getString(c.getColumnIndex("SupplierID"));
                String payMethod = c.getString(c.getColumnIndex("PayMethod"));
                String totalDiscount = c.getString(c.getColumnIndex("TotalDiscount"));
                Double taxValue = c.getDouble(c.getColumnIndex("taxValue"));
                String stockID = c.getString(c.getColumnIndex("stockID"));
                String mainInvoiceNumber = c.getString(c.getColumnIndex("MainInvoiceNumber"));
                int typeNumber = c.getInt(c.getColumnIndex("TypeNumber"));
                String valueType = c.getString(c.getColumnIndex("ValueType"));
                String chargeTotalTax = c.getString(c.getColumnIndex("ChargeTotalTax"));
                String chargeTotalCharge = c.getString(c.getColumnIndex("ChargeTotalCharge"));
                String finalTotalDiscount = c.getString(c.getColumnIndex("FinalTotalDiscount"));
                String originalLineNo = c.getString(c.getColumnIndex("originalLineNo"));
                String reference = c.getString(c.getColumnIndex("Reference"));
                String cashierName = c.getString(c.getColumnIndex("cashierName"));
                String stControlMode = c.getString(c.getColumnIndex("stControlMode"));
                String taxMode = c.getString(c.getColumnIndex("tax_mode"));
                String tableCode = c.getString(c.getColumnIndex("table_code"));
                String orderType = c.getString(c.getColumnIndex("order_type"));
                String comment = c.getString(c.getColumnIndex("comment"));
                int itemStatus = c.getInt(c.getColumnIndex("item_status"));
                int isKot = c.getInt(c.getColumnIndex("is_kot"));
                String empId = c.getString(c.getColumnIndex("emp_id"));
                String kotNote = c.getString(c.getColumnIndex("kot_note"));
                String exOrderKotNo = c.getString(c.getColumnIndex("kot_no"));
                String exOrderDivice = c.getString(c.getColumnIndex("device_ip"));
                String orderUniqueID = c.getString(c.getColumnIndex("unique_id"));

                String itemAddons = c.getString(c.getColumnIndex("item_addons"));
                String createBy = c.getString(c.getColumnIndex("create_by"));
                String dueDateTime = c.getString(c.getColumnIndex("due_date_time"));
                String apoinmentEndDateTime = c.getString(c.getColumnIndex("end_date_time"));
                String appoimentDuration = c.getString(c.getColumnIndex("appoiment_duration"));
                String hourList = c.getString(c.getColumnIndex("hour_list"));
                String channelId = c.getString(c.getColumnIndex("channel"));
                String itemRemark = c.getString(c.getColumnIndex("item_remark"));
                int customerOrderType = c.getInt(c.getColumnIndex("customer_order_type"));
                String lastEditPOSKey = c.getString(c.getColumnIndex("last_edit_pos_key"));
                int isEditBill = c.getInt(c.getColumnIndex("is_edit_bill"));

                // The constructor is positional and does not follow the read order above. For
                // example, mainInvoiceNumber and taxValue come before supplierId, so keep the
                // arguments in step with the constructor's signature.
                KotDataAdapter item = new KotDataAdapter(id, orderNumber, invoiceNumber, itemCode, qty, itemPrice, itemCost, invoiceTotal,
                        discount, invoiceDate, invoiceTime, customerId, payMethod, totalDiscount,
                        mainInvoiceNumber, taxValue, supplierId, stockID, typeNumber, valueType, chargeTotalTax,
                        chargeTotalCharge, finalTotalDiscount, reference, cashierName, stControlMode, taxMode, tableCode,
                        orderType, comment, itemStatus, isKot, empId, kotNote);
                // These fields are not constructor parameters and are set afterwards.
                item.setOrder_kot_no(exOrderKotNo);
                item.setDevice_ip(exOrderDivice);
                item.setOrder_unique_id(orderUniqueID);
                item.setAddons(itemAddons);
                item.setCreatedBy(createBy);
                item.setDueDate(dueDateTime);
                item.setChannelId(channelId);
                item.selectedCustomerOrderType = customerOrderType;
                item.appoimentDuration = appoimentDuration;
                item.bookingHours = hourList;
                item.apoinmentEndDateTime = apoinmentEndDateTime;

                item.setItem_remark(itemRemark);
                item.setOriginalLineNo(originalLineNo);
                item.setLastEditPOSKey(lastEditPOSKey);
                item.setIsEditBill(isEditBill);
                kotItemArrayList.add(item);

            } while (c.moveToNext());
        }
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return kotItemArrayList;
    }

    public String getCustomerOrderInvoiceNumber(String kotNo, int type) {
        String mainInvoiceNumber = "";
        String sql = "";
        // Type 1 looks up by kot_no and any other type by unique_id. The first matching row
        // supplies the invoice number. An empty string is returned when nothing matches.
        if (type == 1) {
            sql = "SELECT * FROM customerOrder WHERE kot_no=" + DatabaseUtils.sqlEscapeString(String.valueOf(kotNo)) + " AND TypeNumber=1";
        } else {
            sql = "SELECT * FROM customerOrder WHERE unique_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(kotNo)) + " AND TypeNumber=1";
        }

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor c = db.rawQuery(sql, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            mainInvoiceNumber = c.getString(c.getColumnIndex("MainInvoiceNumber"));
        }
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return mainInvoiceNumber;
    }

    public boolean getAllCustomerOrderListHasData(String employee, String cashierName, String reservedName) {
        String where = "";
        // "All" switches the cashier filter off, and an empty reservedName switches the
        // reservation filter off. cashierName must not be null.
        if (!cashierName.equals("All")) {
            where = " AND cashierName = " + DatabaseUtils.sqlEscapeString(cashierName);
        }
        String tempSql = "SELECT * FROM customerOrder" +
                " LEFT JOIN SelectedReservation ON MainInvoiceNumber = SelectedReservation.inv_no" +
                " LEFT JOIN OrderDestination ON SelectedReservation.table_id = OrderDestination.code" +
                " WHERE TypeNumber = 1 AND customer_order_delete_flag = 0 AND is_customer_order_complete = 0" +
                " AND create_by = " + DatabaseUtils.sqlEscapeString(String.valueOf(employee)) + " ";
        if (!reservedName.isEmpty()) {
            where += " AND  OrderDestination.reservation_name = " + DatabaseUtils.sqlEscapeString(reservedName);
        }
        tempSql += where;
        // Only whether any row exists is used, so grouping and ordering do not change the result.
        tempSql += " GROUP BY unique_id ORDER BY id DESC";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor c = db.rawQuery(tempSql, null);
        boolean hasData = c.getCount() > 0;
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return hasData;
    }

    /**
     * The caller owns db. It is neither opened nor closed here. The column is added only when
     * Profile has a row. Otherwise Product is left without stock_expire. SQLite rejects adding a
     * column that already exists, so this must run once per database.
     */
    public void addStockExpireToProduct(SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT  st_expire_date FROM Profile", null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            int stockExpire = c.getInt(c.getColumnIndex("st_expire_date"));
            // A Profile value of 1 makes 1 the column default. Any other value gives 0, which
            // existing Product rows also receive.
            if (stockExpire == 1) {
                String alter = "ALTER TABLE Product ADD COLUMN stock_expire INTEGER DEFAULT 1";
                db.execSQL(alter);
            } else {
                String alter = "ALTER TABLE Product ADD COLUMN stock_expire INTEGER DEFAULT 0";
                db.execSQL(alter);
            }
        }
        c.close();
    }

    public double getCreditReturnValue(String invNo, int status) {
        double crnTotal = 0.0;
        String sql = "SELECT * FROM Invoice WHERE " +
                "mainInvoiceNumber =" + DatabaseUtils.sqlEscapeString(String.valueOf(invNo)) + " " +
                "and crnItem=" + status;

        // The result is the sum of credit_note_value over matching rows, or 0.0 when none match.
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                crnTotal = crnTotal + cursor.getDouble(cursor.getColumnIndex("credit_note_value"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return crnTotal;
    }

    public String getTime() {
        Calendar cc = Calendar.getInstance();
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat sdf_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        return sdf_time.format(cc.getTime());
    }

    public double getStockQtyFromCombo(String code) {
        // An aggregate without GROUP BY always returns exactly one row. With no matching combo
        // items, total_qty is NULL.
        String query = "SELECT SUM(item_qty) AS total_qty FROM SelectedTempComboItem WHERE product_code = " + DatabaseUtils.sqlEscapeString(code);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor c = db.rawQuery(query, null);
        double total = 0;
        if (c.getCount() > 0) {
            c.moveToFirst();
            total = c.getInt(c.getColumnIndexOrThrow("total_qty"));
        }
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return total;
    }

    public Double getStockInHandByCode(String code) {
        // Only the first ShopStock row for the code is read. 0.0 is returned when the product has
        // no stock row.
        String query = "SELECT * FROM ShopStock WHERE product_code=" + DatabaseUtils.sqlEscapeString(code);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor c = db.rawQuery(query, null);
        Double qty = 0.00;
        if (c.getCount() > 0) {
            c.moveToFirst();
            qty = c.getDouble(c.getColumnIndex("inhand_qty"));
        }
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return qty;
    }


    public int getProductStockControl(String code) {
        String query = "SELECT " + "stock_control"
                + " FROM Product WHERE product_code=" + DatabaseUtils.sqlEscapeString(code);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor c = db.rawQuery(query, null);
        // 0 is returned when the product code is not found.
        int stockControl = 0;
        if (c.getCount() > 0) {
            c.moveToFirst();
            stockControl = c.getInt(c.getColumnIndex("stock_control"));
        }
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return stockControl;
    }

}
