package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.CreditNoteAdapter;
import com.norvenex.adapter.GetInvoiceDataAdapter;
import com.norvenex.models.Receipt;
import com.norvenex.models.ReceiptItem;
import java.util.ArrayList;
import java.util.List;

public class DataBase extends SQLiteOpenHelper {

    // receipt =============================================================================================================================

    public ArrayList<GetInvoiceDataAdapter> getAllInvoicesForPrint(String tempInvoices) {

        // Every openDatabase here is paired with one closeDatabase before return.
        // DatabaseManager's open and close must stay balanced.
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ArrayList<GetInvoiceDataAdapter> transactionList = new ArrayList<>();

        // The limit of -1 keeps empty pieces, so the number of bind values always matches the
        // number of placeholders. For example "'A',,'B'" gives three values, one of them empty. An
        // empty input still gives one empty value, so the IN list is never empty.
        String[] invoiceArgs = tempInvoices.split(",", -1);
        for (int i = 0; i < invoiceArgs.length; i++) {
            String value = invoiceArgs[i].trim();
            // Quoted pieces lose their outer quotes and have doubled quotes collapsed. For example
            // 'O''Neil' is bound as O'Neil. Unquoted pieces are bound as they are after trimming.
            if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                value = value.substring(1, value.length() - 1).replace("''", "'");
            }
            invoiceArgs[i] = value;
        }

        String selectQuery = "SELECT customer_name, InvoiceNumber AS INVno, MainInvoiceNumber AS MINumber,InvoiceTotal AS InvoiceTotal," +
                "TotalDiscount AS TotalDiscount,FinalTotalDiscount AS FinalTotalDiscount,PayMethod AS PayMethod, InvoiceDate AS INVdate," +
                "originalLineNo AS originalLineNo,InvoiceTime AS INVtim, CustomerID AS CusID, Invoice.isBackup AS isBackup,Invoice.license_key AS license_key FROM " +
                " Invoice INNER JOIN Customer c on(c.customer_id=CustomerID) WHERE MainInvoiceNumber IN (" + placeholders(invoiceArgs.length) + ") AND " +
                "flag_delete = 0 AND TypeNumber = 1 " +
                " GROUP BY MainInvoiceNumber ORDER BY Invoice.customizeTime DESC";
        Log.d("DataBase", "___getAllInvoicesForPrint___ " + selectQuery);

        Cursor c = db.rawQuery(selectQuery, invoiceArgs);
        // The cursor is moved before the count check, and the do/while reads the first row without
        // calling moveToNext, so it only runs when there is at least one row.
        c.moveToFirst();

        if (c.getCount() > 0) {
            do {
                String mInvNumber = c.getString(c.getColumnIndex("INVno"));
                String invDate = c.getString(c.getColumnIndex("INVdate"));
                String invTime = c.getString(c.getColumnIndex("INVtim"));
                String custId = c.getString(c.getColumnIndex("CusID"));
                String mainInvNumber = c.getString(c.getColumnIndex("MINumber"));
                String originalNumber = c.getString(c.getColumnIndex("originalLineNo"));
                String invTotal = c.getString(c.getColumnIndex("InvoiceTotal"));
                String totalDiscount = c.getString(c.getColumnIndex("TotalDiscount"));
                String finaldiscount = c.getString(c.getColumnIndex("FinalTotalDiscount"));
                String paymentMethod = c.getString(c.getColumnIndex("PayMethod"));
                String customerName = c.getString(c.getColumnIndex("customer_name"));
                String isBackup = c.getString(c.getColumnIndex("isBackup"));
                String terminalId = c.getString(c.getColumnIndex("license_key"));

                // Throws NumberFormatException if isBackup is null or not a whole number.
                int isBackupInt = Integer.parseInt(isBackup);

                // Only the invoice header fields are filled. The other constructor slots get empty
                // strings or zeros.
                GetInvoiceDataAdapter invoice = new GetInvoiceDataAdapter("", mInvNumber, "", 0.0, "", ""
                        , invTotal, "", invDate, invTime, custId, paymentMethod, totalDiscount, "", "", "", "", "", mainInvNumber, ""
                        , 0.0, "", "", 0, "", "", "", finaldiscount, "", "", "", "", "",
                        "", "", "", "", "", "", isBackupInt);

                invoice.setCustomerName(customerName);
                invoice.setTerminal_id(terminalId);
                invoice.setORIGINAL_LINE_NUMBER(originalNumber);

                transactionList.add(invoice);
            } while (c.moveToNext());
        }
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return transactionList;
    }

    public ReceiptItem getReceiptItemByMainInvoiceNumber(String mainInvoiceNumber) {
        ReceiptItem receiptItem = new ReceiptItem();
        // GROUP BY together with LIMIT 1 yields at most one row. When nothing matches, the caller
        // gets an empty ReceiptItem, not null.
        String selectQuery = "SELECT * FROM Invoice WHERE MainInvoiceNumber=?" +
                " AND TypeNumber = 1 GROUP BY MainInvoiceNumber ORDER BY id LIMIT 1";
        Log.d("DataBase", "__getReceiptItemByMainInvoiceNumber__ " + selectQuery);
        Cursor c = DatabaseManager.getInstance(this).openDatabase().rawQuery(selectQuery, new String[]{String.valueOf(mainInvoiceNumber)});
        if (c.getCount() > 0) {
            c.moveToFirst();
            receiptItem = getReceiptItemSimple(c);
        }
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return receiptItem;
    }

    /**
     * The cursor must already be on a row and must contain every Invoice column read here, as
     * SELECT * provides.
     */
    public ReceiptItem getReceiptItemSimple(Cursor c) {
        ReceiptItem receiptItem = new ReceiptItem();
        receiptItem.invoiceId = c.getString(c.getColumnIndex("id"));
        receiptItem.invoiceNumber = c.getString(c.getColumnIndex("InvoiceNumber"));
        receiptItem.itemCode = c.getString(c.getColumnIndex("itemcode"));
        // qty is stored in thousandths, so 1500 is read as 1.5.
        receiptItem.itemQuantity = c.getDouble(c.getColumnIndex("qty")) / 1000;
        receiptItem.itemPrice = c.getDouble(c.getColumnIndex("ItemPrice"));
        receiptItem.itemPrice = c.getDouble(c.getColumnIndex("ItemCost"));
        receiptItem.invoiceTotal = c.getDouble(c.getColumnIndex("InvoiceTotal"));
        receiptItem.invoiceDiscount = c.getDouble(c.getColumnIndex("Discount"));
        receiptItem.invoiceDate = c.getString(c.getColumnIndex("InvoiceDate"));
        receiptItem.invoiceTime = c.getString(c.getColumnIndex("InvoiceTime"));
        receiptItem.customerId = c.getString(c.getColumnIndex("CustomerID"));
        receiptItem.supplierId = c.getString(c.getColumnIndex("SupplierID"));
        receiptItem.paymentMethod = c.getString(c.getColumnIndex("PayMethod"));
        receiptItem.totalDiscount = c.getDouble(c.getColumnIndex("TotalDiscount"));
        receiptItem.taxValue = c.getDouble(c.getColumnIndex("taxValue"));
        receiptItem.stockId = c.getString(c.getColumnIndex("stockID"));
        receiptItem.mainInvoiceNumber = c.getString(c.getColumnIndex("MainInvoiceNumber"));
        receiptItem.itemTypeNumber = c.getString(c.getColumnIndex("TypeNumber"));
        receiptItem.valueType = c.getString(c.getColumnIndex("ValueType"));
        receiptItem.totalTax = c.getDouble(c.getColumnIndex("ChargeTotalTax"));
        receiptItem.totalCharge = c.getDouble(c.getColumnIndex("ChargeTotalCharge"));
        receiptItem.totalInvoiceDiscount = c.getDouble(c.getColumnIndex("FinalTotalDiscount"));
        receiptItem.lineNumber = c.getString(c.getColumnIndex("originalLineNo"));
        receiptItem.reference = c.getString(c.getColumnIndex("Reference"));
        receiptItem.cashier = c.getString(c.getColumnIndex("cashierName"));
        receiptItem.stockControlMode = c.getInt(c.getColumnIndex("stControlMode"));
        receiptItem.taxMode = c.getString(c.getColumnIndex("tax_mode"));
        receiptItem.orderType = c.getString(c.getColumnIndex("order_type"));
        receiptItem.empId = c.getString(c.getColumnIndex("emp_id"));
        receiptItem.creditAmount = c.getDouble(c.getColumnIndex("credit_amount"));
        return receiptItem;
    }

    public int getUnSyncInvoiceCount() {
        int irow;
        // Rows with isBackup = 0 are the ones not yet synced.
        String query = "SELECT id FROM Invoice WHERE isBackup = " + 0;
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        irow = cursor.getCount();
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return irow;
    }

    // count
    public int getUnSyncVoucherReceiptCount() {
        int irow;
        // UNION ALL keeps every row from both tables, so 3 unsynced receipts and 5 unsynced items
        // count as 8. Plain UNION would merge rows whose ids happen to match.
        String query = "SELECT id FROM VoucherReceipt WHERE isBackup = 0 UNION ALL " +
                "SELECT id FROM VoucherReceiptItem WHERE isBackup = 0";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        irow = cursor.getCount();
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return irow;
    }

    /**
     * The caller writes the whole query. It must return the aliases that getReceiptSimple reads
     * (MINumber, tempInvNum, customer_lname, INVtime and the others). For a missing alias,
     * getColumnIndex returns -1 and reading it fails.
     */
    public ArrayList<Receipt> getReceiptListSimple(String selectQuery) {
        Log.d("DataBase", "__getReceiptListSimple__ " + selectQuery);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ArrayList<Receipt> receiptList = new ArrayList<Receipt>();

        try {
            Cursor c = db.rawQuery(selectQuery, null);
            if (c.getCount() > 0) {
                c.moveToFirst();
                System.out.println("___cursor__ inv " + c.getCount());
                do {
                    Receipt invoice = getReceiptSimple(c);
                    receiptList.add(invoice);
                } while (c.moveToNext());
                System.out.println("__receiptList__ " + receiptList.size());
            }
            c.close();
        } catch (Exception e) {
            Log.e("error_DB_getReceiptListSimple", e.toString());
        }
        DatabaseManager.getInstance(this).closeDatabase();
        return receiptList;
    }

    private Receipt getReceiptSimple(Cursor c) {
        Receipt receipt = new Receipt();
        receipt.invoiceNumber = c.getString(c.getColumnIndex("MINumber"));
        receipt.tempInvoiceNumber = c.getString(c.getColumnIndex("tempInvNum"));
        receipt.total = c.getDouble(c.getColumnIndex("InvoiceTotal"));
        receipt.customerFirstName = c.getString(c.getColumnIndex("customer_name"));
        receipt.customerLastName = c.getString(c.getColumnIndex("customer_lname"));
        receipt.time = c.getString(c.getColumnIndex("INVtime"));
        receipt.date = c.getString(c.getColumnIndex("InvoiceDate"));
        receipt.customizeTime = c.getString(c.getColumnIndex("customizeTime"));
        receipt.isBackup = c.getInt(c.getColumnIndex("isBackup"));
        return receipt;
    }

    public List<CreditNoteAdapter> getAllCreditItem(String cnId) {
        List<CreditNoteAdapter> nextCredNoteLList = new ArrayList<CreditNoteAdapter>();

        String query = "SELECT C.*,P.product_name " +
                "FROM CreditNote AS C " +
                "INNER JOIN Product AS P " +
                "ON(P.product_code = C.itemcode) " +
                "WHERE  cnId=?";
        Log.d("DataBase", "__getAllCreditItem__ " + query);
        Cursor c = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, new String[]{String.valueOf(cnId)});
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                CreditNoteAdapter cr = new CreditNoteAdapter();
                cr.Id = c.getString(c.getColumnIndex("id"));
                cr.cnId = c.getString(c.getColumnIndex("cnId"));
                cr.InvoiceNumber = c.getString(c.getColumnIndex("InvoiceNumber"));
                cr.itemcode = c.getString(c.getColumnIndex("itemcode"));
                // Same thousandths scale as Invoice.qty: 250 is read as 0.25.
                cr.qty = c.getDouble(c.getColumnIndex("qty")) / 1000;
                cr.itemprice = c.getString(c.getColumnIndex("itemprice"));
                cr.cnPrice = c.getString(c.getColumnIndex("cnPrice"));
                cr.user = c.getString(c.getColumnIndex("user"));
                cr.date = c.getString(c.getColumnIndex("date"));
                cr.comment = c.getString(c.getColumnIndex("comment"));
                cr.isfinish = c.getString(c.getColumnIndex("isfinish"));
                cr.crnTotal = c.getString(c.getColumnIndex("crnTotal"));
                cr.flag_delete = c.getString(c.getColumnIndex("flag_delete"));
                cr.type = c.getString(c.getColumnIndex("type"));
                cr.terminal_id = c.getString(c.getColumnIndex("license_key"));
                cr.itemName = c.getString(c.getColumnIndex("product_name"));
                nextCredNoteLList.add(cr);
            } while (c.moveToNext());
        }
        c.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return nextCredNoteLList;
    }

    // credit note

    public boolean checkCNFinished(String mainInvoiceNumber) {
        // The argument is matched against CreditNote.cnId, not against an Invoice column.
        String sl = "SELECT id FROM CreditNote WHERE cnId = ? AND isfinish = 1";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(sl, new String[]{String.valueOf(mainInvoiceNumber)});
        boolean isFinish = (cursor.getCount() > 0);
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return isFinish;
    }


    /**
     * Returns crnItem from the first matching invoice row, or 0 when the invoice has no
     * credit-note items.
     */
    public int isCreditNote(String mainInvoiceNumber) {
        int crnItem = 0;
        String sl = "SELECT crnItem FROM Invoice WHERE MainInvoiceNumber = ?" +
                " AND credit_note > 0 AND crnItem >0";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(sl, new String[]{String.valueOf(mainInvoiceNumber)});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            crnItem = cursor.getInt(cursor.getColumnIndex("crnItem"));
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return crnItem;
    }

    public void cancelCreditNotePayments(String mainInvoiceNumber) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        // Reopens the credit note: it becomes unfinished, has no paying invoice, and is marked for
        // upload again.
        cv.put("isfinish", 0);
        cv.put("flag_upload", 0);
        cv.put("payment_invoice", "");
        System.out.println("cccccc" + mainInvoiceNumber);
        Cursor cursor = db.rawQuery("SELECT PaymentReference FROM PaymentMethod WHERE PaymentReference != ''" +
                " AND InvoiceNumber = ?", new String[]{String.valueOf(mainInvoiceNumber)});
        // Only the first PaymentReference found is used, so at most one credit note is reopened
        // per call.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            long i = db.update("CreditNote", cv, "cnId =?",
                    new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("PaymentReference")))});
            Log.d("DataBase", "_cancelCreditNotePayments_ " + i + " - mainInvoiceNumber=" + mainInvoiceNumber);
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Soft delete. The rows stay, with flag_delete = 1, and queries that filter on flag_delete = 0
     * skip them.
     */
    public void updateInvoiceDeleteFlag(String mainInvoiceNumber, boolean isReset) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("flag_delete", 1);
        cv.put("invoice_last_action", "DELETE");
        // Resetting flag_upload and isBackup to 0 marks the deleted invoice as unsynced again, so
        // getUnSyncInvoiceCount counts it.
        if (isReset) {
            cv.put("flag_upload", 0);
            cv.put("isBackup", 0);
        }

        db.update("Invoice", cv, "MainInvoiceNumber =?", new String[]{String.valueOf(mainInvoiceNumber)});
        DatabaseManager.getInstance().closeDatabase();
    }

    public void updatePaymentMethodDeleteFlag(String invNum, boolean isReset) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("flag_delete", 1);
        if (isReset) {
            cv.put("flag_upload", 0);
            cv.put("isBackup", 0);
        }
        db.update("PaymentMethod", cv, "InvoiceNumber =?", new String[]{String.valueOf(invNum)});
        // The second update reaches payment rows saved under the invoice's temp number rather than
        // its main number. If no invoice matches, the subquery yields NULL and this update changes
        // nothing. If there are several temp numbers, only the first one returned is compared.
        db.update("PaymentMethod", cv, " InvoiceNumber = (select temp_invoice_number from Invoice" +
                " where MainInvoiceNumber =? group by temp_invoice_number)", new String[]{String.valueOf(invNum)});
        DatabaseManager.getInstance().closeDatabase();
    }

    public void insertSplitPaymentOther(String unique_id, String terminal_id, String splitInvoiceNumber,
                                        String splitPaymentType, String splitAmount, String customerEmail,
                                        String dateTime, String user, int status, String payment_method_name) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("unique_id", unique_id);
        cv.put("terminal_id", terminal_id);
        cv.put("splitInvoiceNumber", splitInvoiceNumber);
        cv.put("splitPaymentType", splitPaymentType);
        cv.put("payment_method_name", payment_method_name);
        cv.put("splitAmount", splitAmount);
        cv.put("customerEmail", customerEmail);
        cv.put("dateTime", dateTime);
        cv.put("user", user);
        cv.put("status", status);
        cv.put("isBackup", 1);

        // replace inserts the row, or overwrites an existing row that clashes on a unique key.
        // isBackup = 1 keeps this row out of unsynced counts.
        db.replace("SplitPaymentOther", null, cv);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void insertAdvanceInvoiceOther(int id, String terminal_id, int InvoiceNumber, String itemcode
            , int qty, String itemPrice, String payment_ref, String InvoiceTotal, String Discount, String InvoiceDate,
                                          String InvoiceTime, String CustomerID, String PayMethod, String TotalDiscount,
                                          double taxValue, int TempInvoiceNumber, int TypeNumber, String ValueType,
                                          String ChargeTotalTax, String ChargeTotalCharge, String FinalTotalDiscount,
                                          String Reference, String cashierName, int stControlMode, String tax_mode, String table_code,
                                          String order_type, int status, String emp_id, int item_status, int amount,
                                          String bind_invoice_no, String item_addons, String originalLineNo, String payment_method_name) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        // The id is set explicitly, so replace overwrites any row that already has this id instead
        // of adding a second one.
        cv.put("id", id);
        cv.put("terminal_id", terminal_id);
        cv.put("InvoiceNumber", InvoiceNumber);
        cv.put("itemcode", itemcode);
        cv.put("payment_ref", payment_ref);
        cv.put("InvoiceTotal", InvoiceTotal);
        cv.put("CustomerID", CustomerID);
        cv.put("PayMethod", PayMethod);
        cv.put("TotalDiscount", TotalDiscount);
        cv.put("taxValue", taxValue);
        cv.put("TempInvoiceNumber", TempInvoiceNumber);
        cv.put("TypeNumber", TypeNumber);
        cv.put("ValueType", ValueType);
        cv.put("ChargeTotalTax", ChargeTotalTax);
        cv.put("ChargeTotalCharge", ChargeTotalCharge);
        cv.put("FinalTotalDiscount", FinalTotalDiscount);
        cv.put("Reference", Reference);
        cv.put("cashierName", cashierName);
        cv.put("stControlMode", stControlMode);
        cv.put("tax_mode", tax_mode);
        cv.put("table_code", table_code);
        cv.put("order_type", order_type);
        cv.put("status", status);
        cv.put("emp_id", emp_id);
        cv.put("item_status", item_status);
        cv.put("amount", amount);
        cv.put("bind_invoice_no", bind_invoice_no);
        cv.put("item_addons", item_addons);
        cv.put("originalLineNo", originalLineNo);
        cv.put("isBackup", 1);
        cv.put("payment_method_name", payment_method_name);

        db.replace("AdvanceInvoiceOther", null, cv);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Every row in tableName is marked unsynced, because the where clause is null. The caller must
     * have opened db through DatabaseManager, since this method does the matching close.
     */
    public void updateTableBackUpZero(SQLiteDatabase db, String tableName) {
        ContentValues cv = new ContentValues();
        cv.put("isBackup", 0);
        db.update(tableName, cv, null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public long updateStockCenterlize(String id, String stockItemCode, String inQTY, String soldQTY, String returnQTY,
                                      String adjustedQTY, int grnNo, String supplierID, String purchQTY,
                                      String stockDateTime, String stockAddType, String user, String stockUnitPrice,
                                      String transferLocation, String transferId, String stockVariance, String invoiceFlag) {
        long i = 0;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("stockItemCode", stockItemCode);
        cv.put("inQTY", inQTY);
        cv.put("soldQTY", soldQTY);
        cv.put("returnQTY", returnQTY);
        cv.put("adjustedQty", adjustedQTY);
        cv.put("supplierID", supplierID);
        cv.put("stock_datetime", stockDateTime);
        cv.put("grnNo", grnNo);
        cv.put("purchQTY", purchQTY);
        cv.put("stockAddType", stockAddType);
        cv.put("user", user);

        cv.put("stock_unit_price", stockUnitPrice);
        cv.put("transferLocation", transferLocation);
        cv.put("transferId", transferId);
        cv.put("stock_variance", stockVariance);
        cv.put("invoice_flag", invoiceFlag);

        // Returns the number of Stock rows changed, which is 0 when id does not exist.
        i = db.update("Stock", cv, "id = ?", new String[]{String.valueOf(id)});

        DatabaseManager.getInstance(this).closeDatabase();

        return i;
    }

    public void deleteLocalInvoice(String id) {
        // ids is a plain comma list such as "5,6". The limit of -1 keeps a trailing empty piece,
        // so "5,6," binds "5", "6" and "".
        String[] ids = id.split(",", -1);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("InvoiceOther", "id IN (" + placeholders(ids.length) + ")", ids);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Builds one "?" per bind value, so 3 gives "?,?,?". A count of 0 gives an empty string, but
     * both callers get at least one value from split.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }
        return sb.toString();
    }

}
