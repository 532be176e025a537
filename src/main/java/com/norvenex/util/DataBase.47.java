package com.norvenex.util;
import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.CreditNoteAdapter;
import com.norvenex.adapter.ExternalDevice;
import com.norvenex.adapter.GetInvoiceDataAdapter;
import com.norvenex.adapter.InvHoldItemAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dranetia.NCPOS.R;

/**
 * Every query method opens the database through DatabaseManager and calls closeDatabase before
 * returning. Each open is paired with exactly one close.
 */
public class DataBase extends SQLiteOpenHelper {
    private Context context;
    /**
     * Builds the lines of one main invoice. The rows come from InvoiceOther when _SuspendedBills
     * is true and from Invoice otherwise, with deleted rows (flag_delete other than 0) left out.
     * The list is ordered by TypeNumber and is empty when nothing matches.
     */
    public ArrayList<GetInvoiceDataAdapter> getAllInvoices(String mainInvoice,boolean _SuspendedBills) {
        ArrayList<GetInvoiceDataAdapter> getProducts = new ArrayList<>();
        String query = null;
        if (_SuspendedBills){
            // The GROUP BY merges rows that share originalLineNo and itemcode. Only qty and
            // taxValue are summed; every other non-aggregated column takes its value from one row
            // of the group, as SQLite does for bare columns. This query and the one below differ
            // only in the source table, so they must be changed together.
            query= "SELECT I.id AS ID, I.itemcode AS CODE, SUM(I.qty) AS QTY, I.InvoiceNumber AS InvoiceNumber,I.emp_id, " +
                    "I.ItemPrice AS PRICE, I.InvoiceTotal AS TOTAL, I.Discount AS ItemDiscount, I.stockID AS StockID, " +
                    "I.crnItem AS crnItem, I.credit_note_qty AS credit_note_qty, I.tax_mode AS tax_mode," +
                    "I.stControlMode AS stControlMode,P.is_composite AS is_composite, P.is_production AS is_production, "+
                    "I.item_addons AS item_addons, I.bill_note AS bill_note,"+
                    "I.CustomerID AS CustomerID, I.PayMethod AS PMETHOD, I.TypeNumber AS TypeNumber, I.ValueType AS ValueType, " +
                    "I.ChargeTotalTax AS ChargeTotalTax, I.ChargeTotalCharge AS ChargeTotalCharge, I.FinalTotalDiscount AS FinalTotalDiscount," +
                    "I.originalLineNo AS originalLineNo,I.Reference AS Reference," +
                    "I.cashierName AS cashierName, I.ItemCost AS ItemCost, SUM(I.taxValue) AS TaxValue, I.SupplierID AS SupplierID, P.product_name AS ProductName, " +
                    "I.ChequeNo AS ChequeNo, I.cardNo AS CardNo, I.creditDays AS CreditDays, I.TotalDiscount AS TotalDisccount," +
                    "I.customerCash AS customerCash,I.customerBalance AS customerBalance,I.table_code AS table_code,I.order_type AS " +
                    "order_type,I.order_number AS order_number,P.measurement AS measurement,P.is_combo AS is_combo,P.vat_product AS vat_product FROM InvoiceOther I LEFT JOIN Product P ON I.itemcode = P.product_code " +
                    "WHERE  I.flag_delete = 0 AND I.MainInvoiceNumber = ? Group by I.originalLineNo,I.itemcode ORDER BY I.TypeNumber";
        }else {
            // LEFT JOIN keeps invoice lines whose itemcode has no Product row. Their product
            // columns (name, measurement, flags) are then read from NULLs.
            query= "SELECT I.id AS ID, I.itemcode AS CODE, SUM(I.qty) AS QTY, I.InvoiceNumber AS InvoiceNumber,I.emp_id, " +
                    "I.ItemPrice AS PRICE, I.InvoiceTotal AS TOTAL, I.Discount AS ItemDiscount, I.stockID AS StockID, " +
                    "I.crnItem AS crnItem, I.credit_note_qty AS credit_note_qty, I.tax_mode AS tax_mode," +
                    "I.stControlMode AS stControlMode,P.is_composite AS is_composite, P.is_production AS is_production, "+
                    "I.item_addons AS item_addons, I.bill_note AS bill_note,"+
                    "I.CustomerID AS CustomerID, I.PayMethod AS PMETHOD, I.TypeNumber AS TypeNumber, I.ValueType AS ValueType, " +
                    "I.ChargeTotalTax AS ChargeTotalTax, I.ChargeTotalCharge AS ChargeTotalCharge, I.FinalTotalDiscount AS FinalTotalDiscount," +
                    "I.originalLineNo AS originalLineNo,I.Reference AS Reference," +
                    "I.cashierName AS cashierName, I.ItemCost AS ItemCost, SUM(I.taxValue) AS TaxValue, I.SupplierID AS SupplierID, P.product_name AS ProductName, " +
                    "I.ChequeNo AS ChequeNo, I.cardNo AS CardNo, I.creditDays AS CreditDays, I.TotalDiscount AS TotalDisccount," +
                    "I.customerCash AS customerCash,I.customerBalance AS customerBalance,I.table_code AS table_code,I.order_type AS " +
                    "order_type,I.order_number AS order_number,P.measurement AS measurement,P.is_combo AS is_combo,P.vat_product AS vat_product FROM Invoice I LEFT JOIN Product P ON I.itemcode = P.product_code " +
                    "WHERE  I.flag_delete = 0 AND I.MainInvoiceNumber = ? Group by I.originalLineNo,I.itemcode ORDER BY I.TypeNumber";
        }

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // mainInvoice is passed through String.valueOf, so a null argument is bound as the text
        // "null" rather than SQL NULL.
        @SuppressLint("Recycle") Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(mainInvoice)});
        // The count check keeps moveToFirst and the do-while from reading a row when the result is
        // empty, so an empty result returns an empty list.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String ID = cursor.getString(cursor.getColumnIndex("ID"));
                String INVOICE_NUMBER = cursor.getString(cursor.getColumnIndex("InvoiceNumber"));
                String INVOICE_CODE = cursor.getString(cursor.getColumnIndex("CODE"));
                /*CALCULATE ITEM QTY VALUE*/
                 Double ITEM_QTY = cursor.getDouble(cursor.getColumnIndex("QTY"));
                 // QTY is the SUM of the stored quantities in the group, kept in thousandths, so
                 // the division happens after summing. For example, stored 1500 and 1000 sum to
                 // 2500, which becomes 2.5.
                 Double INVOICE_ITEM_QUANTITY = ITEM_QTY/1000.0;
                String PRODUCT_PRICE = cursor.getString(cursor.getColumnIndex("PRICE"));
                String PRODUCT_COST = cursor.getString(cursor.getColumnIndex("ItemCost"));
                String PRODUCT_TOTAL = cursor.getString(cursor.getColumnIndex("TOTAL"));
                String ITEM_DISCOUNT = cursor.getString(cursor.getColumnIndex("ItemDiscount"));
                String PAYMENT_METHOD = cursor.getString(cursor.getColumnIndex("PMETHOD"));
                String TOTAL_DISCOUNT = cursor.getString(cursor.getColumnIndex("TotalDisccount"));
                String ITEM_NAME = cursor.getString(cursor.getColumnIndex("ProductName"));
                String cheque = cursor.getString(cursor.getColumnIndex("ChequeNo"));
                String card = cursor.getString(cursor.getColumnIndex("CardNo"));
                String credit = cursor.getString(cursor.getColumnIndex("CreditDays"));
                Double TAX_VALUE = cursor.getDouble(cursor.getColumnIndex("TaxValue"));
                String INVOICE_SUPPLIER_ID = cursor.getString(cursor.getColumnIndex("SupplierID"));
                String STOCK_ID = cursor.getString(cursor.getColumnIndex("StockID"));
                String ValueType = cursor.getString(cursor.getColumnIndex("ValueType"));
                String ChargeTotalTax = cursor.getString(cursor.getColumnIndex("ChargeTotalTax"));
                String ChargeTotalCharge = cursor.getString(cursor.getColumnIndex("ChargeTotalCharge"));
                String FinalTotalDiscount = cursor.getString(cursor.getColumnIndex("FinalTotalDiscount"));
                int TypeNumber = cursor.getInt(cursor.getColumnIndex("TypeNumber"));
                String ITEM_ORIGINAL_LINE_NUMBER = cursor.getString(cursor.getColumnIndex("originalLineNo"));
                String referenceNumber = cursor.getString(cursor.getColumnIndex("Reference"));
                String customerCash = cursor.getString(cursor.getColumnIndex("customerCash"));
                String customerBalance = cursor.getString(cursor.getColumnIndex("customerBalance"));
                String cashierName = cursor.getString(cursor.getColumnIndex("cashierName"));
                String ITEM_CRN_ITEM = cursor.getString(cursor.getColumnIndex("crnItem"));
                /*CALCULATE ITEM QTY VALUE*/
                Double CREDIT_NOTE_QTY = cursor.getDouble(cursor.getColumnIndex("credit_note_qty"));
                // credit_note_qty is not summed, so it comes from one row of the group. It is
                // scaled the same way: a stored 500 becomes 0.5.
                Double INVOICE_CREDIT_NOTE_QTY = CREDIT_NOTE_QTY/1000.0;
                String tax_mode = cursor.getString(cursor.getColumnIndex("tax_mode"));
                String TABLE_CODE = cursor.getString(cursor.getColumnIndex("table_code"));
                String ORDER_TYPE = cursor.getString(cursor.getColumnIndex("order_type"));
                String EMP_ID = cursor.getString(cursor.getColumnIndex("emp_id"));
                System.out.println("ttttttt emp "+EMP_ID);
                String measurement  = cursor.getString(cursor.getColumnIndex("measurement"));
                String stControlMode  = cursor.getString(cursor.getColumnIndex("stControlMode"));
                int isComposite = cursor.getInt(cursor.getColumnIndex("is_composite"));
                int isProduction = cursor.getInt(cursor.getColumnIndex("is_production"));
                String Addons = cursor.getString(cursor.getColumnIndex("item_addons"));
                String order_number = cursor.getString(cursor.getColumnIndex("order_number"));
                String bill_note = cursor.getString(cursor.getColumnIndex("bill_note"));
                String CUSTOMER_ID = cursor.getString(cursor.getColumnIndex("CustomerID"));
                int vat_product = cursor.getInt(cursor.getColumnIndex("vat_product"));
                int isCombo = cursor.getInt(cursor.getColumnIndex("is_combo"));

                String employe = "";
                // The name lookup runs once for every grouped row. If no employee matches, the
                // name stays empty.
                Cursor emp_cursor = db.rawQuery("select name from employe where emp_id = ?", new String[]{String.valueOf(EMP_ID)});
                if (emp_cursor.getCount() > 0) {
                    emp_cursor.moveToFirst();
                    employe =  emp_cursor.getString(emp_cursor.getColumnIndex("name"));
                }

                String PayRef = "0";
                // The payment reference takes the first usable value in this order: cheque, card,
                // then credit days. Empty or "0" counts as unset, and PayRef stays "0" when all
                // three are unset.
                if (!cheque.isEmpty() && !cheque.equals("0"))
                    PayRef = cheque;
                else if (!card.isEmpty() && !card.equals("0"))
                    PayRef = card;
                else if (!credit.equals("0") && !credit.isEmpty())
                    PayRef = credit;

                GetInvoiceDataAdapter mProduct;
                // Only rows with TypeNumber 1 become list entries. Other grouped rows are read and
                // then dropped, so they still cost an employee lookup.
                if (TypeNumber == 1) {
                    // The constructor is positional. credit appears twice and mainInvoice fills
                    // the main invoice slot, so any argument reordering must match
                    // GetInvoiceDataAdapter exactly.
                    mProduct = new GetInvoiceDataAdapter(ID, INVOICE_NUMBER, INVOICE_CODE, INVOICE_ITEM_QUANTITY,
                            PRODUCT_PRICE, PRODUCT_COST, PRODUCT_TOTAL, ITEM_DISCOUNT,
                            "", "", CUSTOMER_ID, PAYMENT_METHOD, TOTAL_DISCOUNT, PayRef, "",
                            credit, "", ITEM_NAME, mainInvoice, "", TAX_VALUE, INVOICE_SUPPLIER_ID, STOCK_ID,
                            TypeNumber, ValueType, ChargeTotalTax, ChargeTotalCharge, FinalTotalDiscount, referenceNumber,
                            customerCash, customerBalance, cashierName, ITEM_CRN_ITEM, tax_mode, TABLE_CODE, ORDER_TYPE, employe,measurement,stControlMode);
                    mProduct.setINVOICE_CREDIT_NOTE_QTY(INVOICE_CREDIT_NOTE_QTY);
                    mProduct.setIsComposite(isComposite);
                    mProduct.setAddons(Addons);
                    mProduct.setOrder_number(order_number);
                    mProduct.setVat_product(vat_product);
                    mProduct.setIs_combo(isCombo);
                    mProduct.setBill_note(bill_note);
                    mProduct.isProduction = isProduction;
                    mProduct.setORIGINAL_LINE_NUMBER(ITEM_ORIGINAL_LINE_NUMBER);
                    getProducts.add(mProduct);
                }
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database is released, so no read follows the
        // closeDatabase call.
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return getProducts;
    }
    /**
     * Totals itemTaxTotal for one invoice, keyed by a display label. The key holds the tax code
     * and the percentage text, so the same code at two rates stays in separate entries. For
     * example, rows T1 at 5% with 1.2 and 0.8 give "T1(5%)" = 2.0. An invoice with no tax rows
     * gives an empty map.
     */
    public HashMap<String, Double> getTaxMapWithValue(String InvoiceNumber) {
        HashMap<String, Double> taxMap = new HashMap<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String selectTaxQuery = "SELECT * from InvoiceTax where invoice_number = ?";
        @SuppressLint("Recycle")
        Cursor cursor = db.rawQuery(selectTaxQuery, new String[]{String.valueOf(InvoiceNumber)});
        Log.d("DataBase","_getTaxMap_ "+selectTaxQuery);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String TAX_CODE = cursor.getString(cursor.getColumnIndex("tax_code"));
                String TAX_PER  = cursor.getString(cursor.getColumnIndex("tax_percentage"));
                double TAX_ITEM_TOTAL = cursor.getDouble(cursor.getColumnIndex("itemTaxTotal"));
                int TAX_MODE_TYPE  = cursor.getInt(cursor.getColumnIndex("tax_mode"));
                // tax_mode 2 rows get the localized "included" word in their label. Their totals
                // therefore never merge with rows of the same code and rate under any other mode.
                if (TAX_MODE_TYPE==2 ){
                    // This reads the context field, which must hold a Context by the time a mode-2
                    // row is read.
                    String TAX_TYPE_KEY = TAX_CODE+" - "+context.getResources().getString(R.string.database_included)+"("+ TAX_PER +"%)";
                    // A missing key means this is the first row for the label, so the value is
                    // stored as is. Later rows add to it.
                    Double tax_sum_value = taxMap.get(TAX_TYPE_KEY);
                    if (tax_sum_value!=null){
                        taxMap.put(TAX_TYPE_KEY,tax_sum_value+TAX_ITEM_TOTAL);
                    }else {
                        taxMap.put(TAX_TYPE_KEY,TAX_ITEM_TOTAL);
                    }
                }else {
                    String TAX_TYPE_KEY = TAX_CODE+"(" + TAX_PER + "%)";
                    Double tax_sum_value = taxMap.get(TAX_TYPE_KEY);
                    if (tax_sum_value!=null){
                        taxMap.put(TAX_TYPE_KEY,tax_sum_value+TAX_ITEM_TOTAL);
                    }else {
                        taxMap.put(TAX_TYPE_KEY,TAX_ITEM_TOTAL);
                    }
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return taxMap;
    }

    /**
     * Returns at most 1000 Cash_return rows with isBackup 0. With no ORDER BY, which rows fall
     * inside the cap is not fixed. Callers needing all pending rows must call again once the
     * returned ones are no longer at isBackup 0.
     */
    public ArrayList<CreditNoteAdapter> getAllCreditNoteForUpload() {
        ArrayList<CreditNoteAdapter> user_list = new ArrayList<>();
        String query = null;
        query = "SELECT * FROM Cash_return  WHERE isBackup = 0 Limit 1000";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        @SuppressLint("Recycle") Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String ID = cursor.getString(cursor.getColumnIndex("id"));
                String RETURN_DATE = cursor.getString(cursor.getColumnIndex("return_date"));
                String AMOUNT = cursor.getString(cursor.getColumnIndex("amount"));
                String CASHIER = cursor.getString(cursor.getColumnIndex("cashier"));
                String DESCRIPTION = cursor.getString(cursor.getColumnIndex("description"));
                String INVOICE = cursor.getString(cursor.getColumnIndex("invoice"));
                int isDelete = cursor.getInt(cursor.getColumnIndex("is_delete"));
                String CR_NUMBER = cursor.getString(cursor.getColumnIndex("cnId"));
                // The credit note number (cnId) goes in the first argument, ahead of the date. The
                // row id is set separately below.
                CreditNoteAdapter mUser = new CreditNoteAdapter(CR_NUMBER,RETURN_DATE,AMOUNT,INVOICE,CASHIER,DESCRIPTION);
                mUser.setId(ID);
                mUser.setIs_delete(isDelete);
                user_list.add(mUser);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return user_list;
    }

    /**
     * The ORDER BY with LIMIT 1 yields only the newest pending CreditNoteId row, the highest id
     * with isBackup 0. The list therefore has zero or one element, even though the loop allows
     * more.
     */
    public ArrayList<CreditNoteAdapter> getAllCreditNoteIdForUpload() {
        ArrayList<CreditNoteAdapter> user_list = new ArrayList<>();

        String query = "SELECT * FROM CreditNoteId  WHERE isBackup = 0 ORDER BY id DESC LIMIT 1";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        @SuppressLint("Recycle") Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String ID = cursor.getString(cursor.getColumnIndex("id"));
                String cnId = cursor.getString(cursor.getColumnIndex("cnId"));
                CreditNoteAdapter mUser = new CreditNoteAdapter(ID, cnId);
                user_list.add(mUser);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return user_list;
    }
    /**
     * Returns at most 1000 Extra_devices rows not yet backed up. With no ORDER BY, which rows fall
     * inside the cap is not fixed.
     */
    public List<ExternalDevice> getAllExtraDeviceListForUpload() {
        List<ExternalDevice> external_device_list = new ArrayList<>();
        String query = null;
        query = "SELECT * FROM Extra_devices WHERE isBackup = 0 Limit 1000";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        @SuppressLint("Recycle") Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ExternalDevice mExternalDevice = new ExternalDevice();
                mExternalDevice.id = cursor.getInt(cursor.getColumnIndex("id"));
                mExternalDevice.deviceId = cursor.getString(cursor.getColumnIndex("device_id"));
                mExternalDevice.deviceType = cursor.getString(cursor.getColumnIndex("device_type"));
                mExternalDevice.connectionType = cursor.getString(cursor.getColumnIndex("connection_type"));
                mExternalDevice.isEnable = cursor.getInt(cursor.getColumnIndex("isEnable"));
                external_device_list.add(mExternalDevice);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return external_device_list;
    }

    /**
     * As with CreditNoteId, this returns at most the single highest pending GRNId id as text. The
     * list is empty when none is pending.
     */
    public ArrayList<String> getAllGRNIdForUpload() {
        ArrayList<String> idList = new ArrayList<>();

        String query = "SELECT * FROM GRNId  WHERE isBackup = 0 ORDER BY id DESC LIMIT 1";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        @SuppressLint("Recycle") Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String ID = cursor.getString(cursor.getColumnIndex("id"));
                idList.add(ID);

            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return idList;
    }

    /**
     * Returns at most 1000 HoldInvoice rows with isBackup 0. With no ORDER BY, which rows fall
     * inside the cap is not fixed.
     */
    public ArrayList<InvHoldItemAdapter> getAllHoldInvoiceForUpload() {
        ArrayList<InvHoldItemAdapter> holdInvoiceList = new ArrayList<>();

        String query = "SELECT * FROM HoldInvoice WHERE isBackup = 0 Limit 1000";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        @SuppressLint("Recycle") Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String ID = cursor.getString(cursor.getColumnIndex("id"));
                String INVOICE_NUMBER = cursor.getString(cursor.getColumnIndex("InvoiceNumber"));
                String INVOICE_CODE = cursor.getString(cursor.getColumnIndex("itemcode"));
                // The hold quantity is passed on as stored, without the division by 1000 that
                // getAllInvoices applies.
                Double INVOICE_ITEM_QUANTITY = cursor.getDouble(cursor.getColumnIndex("qty"));
                String PRODUCT_PRICE = cursor.getString(cursor.getColumnIndex("ItemPrice"));
                String PRODUCT_COST = cursor.getString(cursor.getColumnIndex("ItemCost"));
                String PRODUCT_TOTAL = cursor.getString(cursor.getColumnIndex("InvoiceTotal"));
                String ITEM_DISCOUNT = cursor.getString(cursor.getColumnIndex("Discount"));
                String INVOICE_DATE = cursor.getString(cursor.getColumnIndex("InvoiceDate"));
                String INVOICE_TIME = cursor.getString(cursor.getColumnIndex("InvoiceTime"));
                String INVOICE_CUSTOMER_ID = cursor.getString(cursor.getColumnIndex("CustomerID"));
                String INVOICE_SUPPLIER_ID = cursor.getString(cursor.getColumnIndex("SupplierID"));
                String PAYMENT_METHOD = cursor.getString(cursor.getColumnIndex("PayMethod"));
                String TOTAL_DISCOUNT = cursor.getString(cursor.getColumnIndex("TotalDiscount"));
                Double TAX_VALUE = cursor.getDouble(cursor.getColumnIndex("taxValue"));
                String STOCK_ID = cursor.getString(cursor.getColumnIndex("stockID"));
                String MAIN_INVOICE_NO = cursor.getString(cursor.getColumnIndex("MainInvoiceNumber"));
                int TYPE_NUMBER = cursor.getInt(cursor.getColumnIndex("TypeNumber"));
                String ValueType = cursor.getString(cursor.getColumnIndex("ValueType"));
                String ChargeTotalTax = cursor.getString(cursor.getColumnIndex("ChargeTotalTax"));
                String ChargeTotalCharge = cursor.getString(cursor.getColumnIndex("ChargeTotalCharge"));
                String FinalTotalDiscount = cursor.getString(cursor.getColumnIndex("FinalTotalDiscount"));
                String originalLineNo = cursor.getString(cursor.getColumnIndex("originalLineNo"));
                String reference = cursor.getString(cursor.getColumnIndex("Reference"));
                String cashiername = cursor.getString(cursor.getColumnIndex("cashierName"));
                String stControlDataMode = cursor.getString(cursor.getColumnIndex("stControlMode"));
                String taxMode = cursor.getString(cursor.getColumnIndex("tax_mode"));
                String TABLE_CODE = cursor.getString(cursor.getColumnIndex("table_code"));
                String ORDER_TYPE = cursor.getString(cursor.getColumnIndex("order_type"));
                int ITEM_STATUS = cursor.getInt(cursor.getColumnIndex("item_status"));
                String EMP_ID = cursor.getString(cursor.getColumnIndex("emp_id"));
                String item_addons = cursor.getString(cursor.getColumnIndex("item_addons"));
                String item_remark = cursor.getString(cursor.getColumnIndex("item_remark"));
                int is_combo = cursor.getInt(cursor.getColumnIndex("is_combo"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                String start_time = cursor.getString(cursor.getColumnIndex("start_time"));
                String end_time = cursor.getString(cursor.getColumnIndex("end_time"));

                InvHoldItemAdapter invItem = new InvHoldItemAdapter(ID, INVOICE_NUMBER, INVOICE_CODE, INVOICE_ITEM_QUANTITY,
                        PRODUCT_PRICE, PRODUCT_COST, PRODUCT_TOTAL, ITEM_DISCOUNT,
                        INVOICE_DATE, INVOICE_TIME, INVOICE_CUSTOMER_ID, PAYMENT_METHOD,
                        TOTAL_DISCOUNT, MAIN_INVOICE_NO, TAX_VALUE, INVOICE_SUPPLIER_ID,
                        STOCK_ID, TYPE_NUMBER, ValueType, ChargeTotalTax, ChargeTotalCharge,
                        FinalTotalDiscount, originalLineNo, reference, cashiername, stControlDataMode, taxMode, TABLE_CODE, ORDER_TYPE,ITEM_STATUS,EMP_ID);
                // These fields are set through setters because the constructor has no parameters
                // for them. They must be set before the item is added to the list.
                invItem.setAddons(item_addons);
                invItem.setItem_remark(item_remark);
                invItem.setIs_combo(is_combo);
                invItem.setStatus(status);
                invItem.setStart_time(start_time);
                invItem.setEnd_time(end_time);
                holdInvoiceList.add(invItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return holdInvoiceList;
    }

}
