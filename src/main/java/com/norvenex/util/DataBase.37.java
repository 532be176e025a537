package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.DeleteData;
import com.norvenex.models.PaymentMethod;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Query and delete helpers over the app's SQLite tables. Each public method opens the database
 * through DatabaseManager and closes it again before returning.
 */
public class DataBase extends SQLiteOpenHelper {

    /**
     * Collapses the temp payments to one row per initial_payment_type with the amounts summed. For
     * example, two cash rows of 10 and 5 become one row with Amount 15. The non-summed columns in
     * each group come from one of its rows, as SQLite allows for bare columns. A payment whose
     * paymentType has no paymentOption row is dropped by the INNER JOIN.
     */
    public ArrayList<PaymentMethod> getTempPaymentListForPrint() {
        return getTempPaymentListSimple("SELECT PT.id AS id," +
                "PT.initial_payment_type AS paymentType," +
                "SUM(PT.Amount) AS Amount," +
                "PT.PaymentReference AS PaymentReference," +
                "PT.Balance AS Balance," +
                "PT.is_advance AS is_advance," +
                "PT.is_rounding AS is_rounding," +
                "PT.pg_code AS pg_code," +
                "PT.is_surcharge AS is_surcharge," +
                "PT.default_surcharge_value AS default_surcharge_value, " +
                "PT.initial_payment_type AS initial_payment_type, " +
                "PO.loyalty_enable AS loyalty_enable," +
                "PO.cash_drawer_enable AS cash_drawer_enable ," +
                "PO.surcharge_payment_type AS surcharge_payment_type," +
                "payment_method_name " +
                "FROM PaymentTemp AS PT " +
                "INNER JOIN (SELECT paymentMethod AS paymentMethodCorrect, * FROM paymentOption) AS PO ON(PT.paymentType = PO.paymentMethodCorrect)" +
                " GROUP BY PT.initial_payment_type");
    }

    public ArrayList<PaymentMethod> getTempPaymentList() {
        return getTempPaymentListSimple("SELECT PT.*," +
                "PO.loyalty_enable AS loyalty_enable," +
                "PO.cash_drawer_enable AS cash_drawer_enable ," +
                "PO.surcharge_payment_type AS surcharge_payment_type " +
                "FROM PaymentTemp AS PT " +
                "INNER JOIN (SELECT paymentMethod AS paymentMethodCorrect, * FROM paymentOption) AS PO ON(PT.paymentType = PO.paymentMethodCorrect)");
    }

    /**
     * Leaves out rounding rows, unlike getTempPaymentList, which returns every temp row.
     */
    public ArrayList<PaymentMethod> getTempPaymentListForPayment() {
        return getTempPaymentListSimple("SELECT PT.*," +
                "PO.loyalty_enable AS loyalty_enable," +
                "PO.cash_drawer_enable AS cash_drawer_enable ," +
                "PO.surcharge_payment_type AS surcharge_payment_type," +
                "PT.voucher_name," +
                "payment_method_name " +
                "FROM PaymentTemp AS PT " +
                "INNER JOIN (SELECT paymentMethod AS paymentMethodCorrect, * FROM paymentOption) " +
                "AS PO ON(PT.paymentType = PO.paymentMethodCorrect) WHERE PT.is_rounding == 0");
    }

    /**
     * Any non-zero is_advance counts as an advance payment. Only the row count is used.
     */
    public boolean hasAdvancePayments() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor mCount = db.rawQuery("SELECT is_advance FROM PaymentTemp where is_advance != 0", null);
        boolean isRecordAvailable = mCount.getCount() > 0;
        mCount.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isRecordAvailable;
    }

    /**
     * True as soon as PaymentTemp has at least one row.
     */
    public boolean isRecordAvailbleInPaymentTemp() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor mCount = db.rawQuery("SELECT id FROM PaymentTemp", null);
        boolean isRecordAvailable = mCount.getCount() > 0;
        mCount.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isRecordAvailable;
    }

    /**
     * Every openDatabase here is matched by one closeDatabase after the cursor is closed, on both
     * the empty and non-empty paths.
     */
    private ArrayList<PaymentMethod> getTempPaymentListSimple(String query) {
        ArrayList<PaymentMethod> paymentList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // The count check is what makes the do-while valid. With an empty cursor it would read a
        // row that does not exist. No rows yields an empty list, never null.
        if (cursor.getCount() > 0) {
            Log.d("DataBase", "getPayment_cursor_count = " + cursor.getCount());
            cursor.moveToFirst();
            do {
                paymentList.add(getTempPaymentObjectSimple(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return paymentList;
    }

    /**
     * Reads every column by name. The query passed in must expose these names, including the
     * aliases loyalty_enable, cash_drawer_enable and surcharge_payment_type from the join.
     */
    private PaymentMethod getTempPaymentObjectSimple(Cursor cursor) {
        PaymentMethod paymentMethod = new PaymentMethod();
        paymentMethod.setId(cursor.getInt(cursor.getColumnIndex("id")));
        paymentMethod.setUniqueId(cursor.getString(cursor.getColumnIndex("unique_id")));
        paymentMethod.paymentMethodId = cursor.getString(cursor.getColumnIndex("paymentType"));
        paymentMethod.setPaymentMethodName(cursor.getString(cursor.getColumnIndex("payment_method_name")));
        paymentMethod.setPayAmount(cursor.getDouble(cursor.getColumnIndex("Amount")));
        paymentMethod.setBalance(cursor.getDouble(cursor.getColumnIndex("Balance")));
        paymentMethod.setPaymentReference(cursor.getString(cursor.getColumnIndex("PaymentReference")));
        paymentMethod.setIsAdvance(cursor.getInt(cursor.getColumnIndex("is_advance")));
        paymentMethod.loyaltyEnable = cursor.getInt(cursor.getColumnIndex("loyalty_enable"));
        paymentMethod.cashDrawerEnable = cursor.getInt(cursor.getColumnIndex("cash_drawer_enable"));
        paymentMethod.setIsRounding(cursor.getInt(cursor.getColumnIndex("is_rounding")));
        paymentMethod.setPgCode(cursor.getString(cursor.getColumnIndex("pg_code")));
        paymentMethod.setIsSurcharge(cursor.getInt(cursor.getColumnIndex("is_surcharge")));
        paymentMethod.setDefaultSurchargeValue(cursor.getDouble(cursor.getColumnIndex("default_surcharge_value")));
        paymentMethod.surchargePaymentType = cursor.getString(cursor.getColumnIndex("surcharge_payment_type"));
        paymentMethod.setInitialPaymentType(cursor.getString(cursor.getColumnIndex("initial_payment_type")));
        paymentMethod.setVoucherName(cursor.getString(cursor.getColumnIndex("voucher_name")));
        return paymentMethod;
    }

    /**
     * Advance cash payments per distinct DateTime value. DATE() drops the time part before
     * BETWEEN, so both bounds are whole days and inclusive. The cashier must not be null, since
     * equals is called on it.
     */
    public HashMap<String, Double> getAllAdvanceCash(String fromDate, String toDate, String cashier) {
        String selectMultiQuery = "SELECT DateTime as day, Amount AS Amount,PaymentType AS PaymentType FROM PaymentMethod WHERE " +
                "Cashier=" + DatabaseUtils.sqlEscapeString(cashier) + " " +
                "AND is_advance!=0 AND DATE(DateTime) BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " and " + DatabaseUtils.sqlEscapeString(toDate) + " and PaymentType ='Cash' ORDER BY DATE(DateTime)";
        // The literal "All" removes the cashier filter entirely, so a cashier actually named "All"
        // cannot be reported on alone.
        if (cashier.equals("All")) {
            selectMultiQuery = "SELECT DateTime as day, Amount AS Amount,PaymentType AS PaymentType FROM PaymentMethod WHERE " +
                    "is_advance!=0 AND  DATE(DateTime) BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " and " + DatabaseUtils.sqlEscapeString(toDate) + " and PaymentType ='Cash' ORDER BY  DATE(DateTime)";
        }
        System.out.println("__cashreport__ 3 " + selectMultiQuery);
        return getAllAdvanceCash(selectMultiQuery);
    }

    /**
     * Compares the raw DateTime text, not DATE(DateTime). The bounds must therefore be full
     * timestamps in the same text format, since BETWEEN compares the strings.
     */
    public HashMap<String, Double> getAllAdvanceInShiftCash(String fromDate, String toDate, String cashier) {
        String selectMultiQuery = "SELECT DateTime as day, Amount AS Amount,PaymentType AS PaymentType FROM PaymentMethod WHERE Cashier=" + DatabaseUtils.sqlEscapeString(cashier) + " " +
                "AND is_advance!=0 AND DateTime BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " and " + DatabaseUtils.sqlEscapeString(toDate) + " and PaymentType ='Cash' ORDER BY DateTime";
        if (cashier.equals("All")) {
            selectMultiQuery = "SELECT DateTime as day, Amount AS Amount,PaymentType AS PaymentType FROM PaymentMethod WHERE " +
                    "is_advance!=0 AND  DateTime BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " and " + DatabaseUtils.sqlEscapeString(toDate) + " and PaymentType ='Cash' ORDER BY  DateTime";
        }
        return getAllAdvanceCash(selectMultiQuery);
    }

    /**
     * The map is keyed by the DateTime text of each row, so amounts are merged only for identical
     * timestamps. For example, rows of 5.0 and 2.5 with the same DateTime give 7.5 under that key.
     */
    public HashMap<String, Double> getAllAdvanceCash(String selectMultiQuery) {
        HashMap<String, Double> listCashSales = new HashMap<>();
        DatabaseManager.getInstance(this).closeDatabase();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor selectCursorMulti = db.rawQuery(selectMultiQuery, null);
        if (selectCursorMulti.getCount() > 0) {
            selectCursorMulti.moveToFirst();
            do {
                // The queries already select only 'Cash' rows, so this check passes for every row
                // they return.
                if (selectCursorMulti.getString(selectCursorMulti.getColumnIndex("PaymentType")).equals("Cash")) {
                    Double cash = 0.0;
                    String day = selectCursorMulti.getString(selectCursorMulti.getColumnIndex("day"));
                    if (listCashSales.containsKey(day)) {
                        cash = listCashSales.get(day);
                        cash = cash + selectCursorMulti.getDouble(selectCursorMulti.getColumnIndex("Amount"));
                    } else {
                        cash = cash + selectCursorMulti.getDouble(selectCursorMulti.getColumnIndex("Amount"));
                    }
                    listCashSales.put(day, cash);
                }
            } while (selectCursorMulti.moveToNext());
            selectCursorMulti.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            selectCursorMulti.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return listCashSales;
    }

    /**
     * Returns cash per distinct customizeTime value for sale invoices (TypeNumber 1, not deleted),
     * plus non-advance cash payments. Invoice rows are grouped per MainInvoiceNumber, so each
     * invoice contributes one InvoiceTotal, not one per line.
     */
    public HashMap<String, Double> getAllCashsales(String fromDate, String toDate, String cashier) {
        HashMap<String, Double> listCashSales = new HashMap<>();
        String selectQuery = "SELECT (InvoiceTotal-credit_note_value) AS total_sales,customizeTime as day," +
                " (CASE WHEN PayMethod ='Cash' THEN InvoiceTotal END) AS cash_sale," +
                " (CASE WHEN  PayMethod ='Cheque' THEN InvoiceTotal END) AS cheque_sale," +
                " (CASE WHEN PayMethod ='Paypal' THEN InvoiceTotal END) AS paypal_sale," +
                " (CASE WHEN PayMethod ='Credit Card' THEN InvoiceTotal END) AS credit_card_sale," +
                " (CASE WHEN  PayMethod ='Credit' THEN InvoiceTotal END) AS credit_sale," +
                "(CASE WHEN  PayMethod ='Credit Note' THEN InvoiceTotal END) AS credit_note_sale," +
                "(CASE WHEN  PayMethod ='Staff' THEN InvoiceTotal END) AS staff,SUM(qty-credit_note_qty) AS Sold_qty" +
                " FROM  Invoice WHERE cashierName = " + DatabaseUtils.sqlEscapeString(cashier) + " AND InvoiceDate BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " and " + DatabaseUtils.sqlEscapeString(toDate) +
                " AND TypeNumber =1 AND flag_delete = 0" +
                " GROUP BY MainInvoiceNumber ORDER BY InvoiceDate";

        // Payments here are non-advance only (is_advance=0), which keeps them separate from the
        // figures returned by getAllAdvanceCash.
        String selectMultiQuery = "SELECT DateTime as day, Amount AS Amount,PaymentType AS PaymentType FROM PaymentMethod WHERE Cashier=" + DatabaseUtils.sqlEscapeString(cashier) +
                " AND is_advance=0  AND DATE(DateTime) BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " and " + DatabaseUtils.sqlEscapeString(toDate) + " and  PaymentType ='Cash' ORDER BY DATE(DateTime)";
        if (cashier.equals("All")) {
            selectQuery = "SELECT (InvoiceTotal-credit_note_value) AS total_sales,customizeTime as day," +
                    " (CASE WHEN PayMethod ='Cash' THEN InvoiceTotal END) AS cash_sale," +
                    " (CASE WHEN  PayMethod ='Cheque' THEN InvoiceTotal END) AS cheque_sale," +
                    " (CASE WHEN PayMethod ='Credit Card' THEN InvoiceTotal END) AS credit_card_sale," +
                    "(CASE WHEN PayMethod ='Paypal' THEN InvoiceTotal END) AS paypal_sale," +
                    " (CASE WHEN  PayMethod ='Credit' THEN InvoiceTotal END) AS credit_sale," +
                    "(CASE WHEN  PayMethod ='Credit Note' THEN InvoiceTotal END) AS credit_note_sale," +
                    "(CASE WHEN  PayMethod ='Staff' THEN InvoiceTotal END) AS staff," +
                    "SUM(qty-credit_note_qty) AS Sold_qty" +
                    " FROM  Invoice WHERE InvoiceDate BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " and " + DatabaseUtils.sqlEscapeString(toDate) +
                    " AND TypeNumber =1 AND flag_delete = 0" +
                    " GROUP BY MainInvoiceNumber ORDER BY InvoiceDate";
            selectMultiQuery = "SELECT DateTime as day, Amount AS Amount,PaymentType AS PaymentType FROM PaymentMethod WHERE " +
                    "DATE(DateTime) BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " and " + DatabaseUtils.sqlEscapeString(toDate) + " " +
                    "AND is_advance=0  and  PaymentType ='Cash' ORDER BY DATE(DateTime)";
        }
        System.out.println("__cashreport__ 2 " + selectQuery);
        System.out.println("__cashreport__ 2 " + selectMultiQuery);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.i("count====", "" + cursor.getCount());
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Double cash = 0.0;
                String day = cursor.getString(cursor.getColumnIndex("day"));
                if (listCashSales.containsKey(day)) {
                    cash = listCashSales.get(day);
                }
                // Non-cash invoices yield NULL for cash_sale through the CASE. The null check
                // makes them add nothing while still creating the day key.
                if (cursor.getString(cursor.getColumnIndex("cash_sale")) == null) {
                    cash = cash + 0.0;
                } else {
                    cash = cash + cursor.getDouble(cursor.getColumnIndex("cash_sale"));
                }
                listCashSales.put(day, cash);
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();

            // Cash payments are added only inside the branch where invoices matched. A range with
            // payments but no invoices returns an empty map.
            Cursor selectCursorMulti = DatabaseManager.getInstance(this).openDatabase().rawQuery(selectMultiQuery, null);
            if (selectCursorMulti.getCount() > 0) {
                selectCursorMulti.moveToFirst();
                do {
                    if (selectCursorMulti.getString(selectCursorMulti.getColumnIndex("PaymentType")).equals("Cash")) {
                        Double cash = 0.0;
                        String day = selectCursorMulti.getString(selectCursorMulti.getColumnIndex("day"));
                        // A payment merges into an invoice entry only when its DateTime text
                        // equals that invoice's customizeTime exactly. Otherwise it becomes its
                        // own key.
                        if (listCashSales.containsKey(day)) {
                            cash = listCashSales.get(day);
                            cash = cash + selectCursorMulti.getDouble(selectCursorMulti.getColumnIndex("Amount"));
                        } else {
                            cash = cash + selectCursorMulti.getDouble(selectCursorMulti.getColumnIndex("Amount"));
                        }
                        listCashSales.put(day, cash);
                    }
                } while (selectCursorMulti.moveToNext());
                selectCursorMulti.close();
                DatabaseManager.getInstance(this).closeDatabase();
            } else {
                selectCursorMulti.close();
                DatabaseManager.getInstance(this).closeDatabase();
            }
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return listCashSales;
    }

    /**
     * Unlike getAllCashsales, this sums everything into one running total rather than one total
     * per day. For example, invoices of 20 and 30 plus a cash payment of 5 give a single entry of
     * 55.
     */
    public HashMap<String, Double> getAllCashsalesInShift(String fromDate, String toDate, String cashier) {
        HashMap<String, Double> listCashSales = new HashMap<>();
        String selectQuery = "SELECT InvoiceTotal AS cash_sale,customizeTime as day, " +
                "SUM(qty-credit_note_qty) AS Sold_qty" +
                " FROM  Invoice WHERE cashierName = " + DatabaseUtils.sqlEscapeString(cashier) + " AND customizeTime BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " and " + DatabaseUtils.sqlEscapeString(toDate) +
                " AND TypeNumber =1 AND flag_delete = 0" +
                " GROUP BY MainInvoiceNumber ORDER BY customizeTime";

        String selectMultiQuery = "SELECT DateTime as day, Amount AS Amount,PaymentType AS PaymentType FROM PaymentMethod WHERE Cashier=" + DatabaseUtils.sqlEscapeString(cashier) +
                " AND is_advance=0  AND DateTime BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " and " + DatabaseUtils.sqlEscapeString(toDate) + " and  PaymentType ='Cash' ORDER BY DateTime";
        if (cashier.equals("All")) {
            selectQuery = "SELECT InvoiceTotal AS cash_sale,customizeTime as day," +
                    "SUM(qty-credit_note_qty) AS Sold_qty" +
                    " FROM  Invoice WHERE customizeTime BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " and " + DatabaseUtils.sqlEscapeString(toDate) +
                    " AND TypeNumber =1 AND flag_delete = 0 AND PayMethod ='Cash'" +
                    " GROUP BY MainInvoiceNumber ORDER BY customizeTime";
            selectMultiQuery = "SELECT DateTime as day, Amount AS Amount,PaymentType AS PaymentType FROM PaymentMethod WHERE " +
                    "DateTime BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " and " + DatabaseUtils.sqlEscapeString(toDate) + " " +
                    "AND is_advance=0  and  PaymentType ='Cash' ORDER BY DateTime";
        }
        System.out.println("___selectQueryaa__ " + selectQuery);
        System.out.println("___selectMultiaa__ " + selectMultiQuery);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.i("count====", "" + cursor.getCount());
        Double cash = 0.0;
        String day = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                day = cursor.getString(cursor.getColumnIndex("day"));
                if (cursor.getString(cursor.getColumnIndex("cash_sale")) == null) {
                    cash = cash + 0.0;
                } else {
                    cash = cash + cursor.getDouble(cursor.getColumnIndex("cash_sale"));
                }
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();

            Cursor selectCursorMulti = DatabaseManager.getInstance(this).openDatabase().rawQuery(selectMultiQuery, null);
            if (selectCursorMulti.getCount() > 0) {
                selectCursorMulti.moveToFirst();
                do {
                    if (selectCursorMulti.getString(selectCursorMulti.getColumnIndex("PaymentType")).equals("Cash")) {
                        day = selectCursorMulti.getString(selectCursorMulti.getColumnIndex("day"));
                        cash = cash + selectCursorMulti.getDouble(selectCursorMulti.getColumnIndex("Amount"));
                    }
                } while (selectCursorMulti.moveToNext());
                selectCursorMulti.close();
                DatabaseManager.getInstance(this).closeDatabase();
            } else {
                selectCursorMulti.close();
                DatabaseManager.getInstance(this).closeDatabase();
            }
            // The single entry is keyed by the last day value read. That is the last matching
            // payment's DateTime if there was one, otherwise the last invoice's customizeTime. It
            // is put only when at least one invoice matched; otherwise the map stays empty.
            listCashSales.put(day, cash);
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return listCashSales;
    }

    /**
     * A customer referenced by any invoice, KOT, pre-bill, held or advance row is kept, with
     * status 2 and isBackup 0. Only an unreferenced customer is physically deleted. UNION may
     * merge equal ids from different tables, but only whether any row exists matters.
     */
    public void deleteCustomer(String customerID){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query ="SELECT id FROM Invoice where CustomerID=" +DatabaseUtils.sqlEscapeString(customerID)+
                " UNION "+"SELECT id FROM KotTemp where CustomerID="+DatabaseUtils.sqlEscapeString(customerID)+
                " UNION "+"SELECT id FROM PreBillTemp where CustomerId="+DatabaseUtils.sqlEscapeString(customerID)+
                " UNION "+"SELECT id FROM HoldInvoice where CustomerId="+DatabaseUtils.sqlEscapeString(customerID)+
                " UNION "+"SELECT id FROM AdvanceInvoice where CustomerID="+DatabaseUtils.sqlEscapeString(customerID)+
                ";";
        Cursor cursor = db.rawQuery(query, null);
        if(cursor.getCount()>0) {
            ContentValues updateValue = new ContentValues();
            updateValue.put("isBackup", 0);
            updateValue.put("status", 2);
            db.update("Customer", updateValue, "customer_id ="+DatabaseUtils.sqlEscapeString(customerID), null);
        }else{
            db.delete("Customer", "customer_id =" + DatabaseUtils.sqlEscapeString(customerID), null);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * A supplier still referenced by Stock is kept, with status 0 and isBackup 0. Otherwise the
     * row is deleted.
     */
    public void deleteSupplier(String supplierId){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String supplierIdFormatted = DatabaseUtils.sqlEscapeString(supplierId);
        String query ="SELECT supplierID FROM Stock where supplierID=" +supplierIdFormatted+";";
        Cursor cursor = db.rawQuery(query, null);
        if(cursor.getCount()>0) {
            ContentValues updateValue = new ContentValues();
            updateValue.put("isBackup", 0);
            updateValue.put("status", 0);
            db.update("Supplier", updateValue, "Supplier_id =" + supplierIdFormatted, null);
        }else{
            db.delete("Supplier", "Supplier_id =" + supplierIdFormatted, null);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Only active products (status 1) count as using the tax. If any do, the tax is kept with
     * status 2. Every product row carrying that code, active or not, is then reset to "N/A" with
     * value 0. Otherwise the tax row is removed outright.
     */
    public void deleteTax(final String taxCode){
        String taxCodeFormatted = DatabaseUtils.sqlEscapeString(taxCode);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query ="SELECT taxcode FROM Product where taxcode="+taxCodeFormatted+" and status=1;";
        Cursor cursor = db.rawQuery(query, null);
        if(cursor.getCount()>0) {
            ContentValues updateValues = new ContentValues();
            updateValues.put("status", 2);
            db.update("Tax", updateValues, "taxCode ="+taxCodeFormatted, null);

            updateValues = new ContentValues();
            updateValues.put("taxcode","N/A");
            updateValues.put("taxvalue",0);
            // SQLite identifiers are case-insensitive, so taxCode here and taxcode in the select
            // name the same column.
            db.update("Product", updateValues, "taxCode ="+taxCodeFormatted, null);
        }else{
            db.delete("Tax", "taxCode ="+taxCodeFormatted, null);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * A charge counts as used if its name appears as an itemcode in any line-item table, or
     * through OrderTypeCharges linked to the OtherTax row of that name. Used charges are kept with
     * deleteRecord 1; unused ones are deleted.
     */
    public void deleteChages(final String chargesId){
        String chargesIdFormatted = DatabaseUtils.sqlEscapeString(chargesId);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query ="SELECT id FROM Invoice WHERE itemcode="+chargesIdFormatted+
                " UNION "+"SELECT id FROM KotTemp where itemcode="+chargesIdFormatted+
                " UNION "+"SELECT id FROM PreBillTemp where itemcode="+chargesIdFormatted+
                " UNION "+"SELECT id FROM HoldInvoice where itemcode="+chargesIdFormatted+
                " UNION "+"SELECT id FROM InvoiceTemp where itemcode="+chargesIdFormatted+
                " UNION "+"SELECT OC.id FROM OrderTypeCharges OC INNER JOIN OtherTax OT on(OC.id=charges_id AND name="+chargesIdFormatted+" )"+
                " UNION "+"SELECT id FROM AdvanceInvoice where itemcode="+chargesIdFormatted+
                ";";
        Cursor cursor = db.rawQuery(query, null);
        if(cursor.getCount()>0) {
            ContentValues updateValue = new ContentValues();
            updateValue.put("deleteRecord", 1);
            db.update("OtherTax", updateValue, "name ="+chargesIdFormatted, null);
        }else{
            db.delete("OtherTax", "name ="+chargesIdFormatted, null);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Logs one deletion into DeleteData, stamped with getTime(). The result of insert is not
     * checked, so a failed insert goes unnoticed.
     */
    public void addDeleteData(String table, String criteria, String data, String createUser) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        String current_date = getTime();
        values.put("type", table);
        values.put("data_value1", criteria);
        values.put("data_value2", data);
        values.put("create_date", current_date);
        values.put("user", createUser);
        db.insert("DeleteData", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Builds a single multi-row INSERT, so all rows go in together through one execSQL call. The
     * list must not be empty: with no items the statement ends at "VALUES " and SQLite rejects it.
     */
    public void addDeleteData(String table, String criteria, List<String> data, String createUser) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String current_date = getTime();
        StringBuilder query = new StringBuilder("INSERT INTO DeleteData (type, data_value1, data_value2, create_date, user) VALUES ");
        for (int i = 0; i < data.size(); i ++) {
            // Every value, including the shared table, criteria and user, goes through
            // sqlEscapeString, because the text is inlined rather than bound. All rows get the
            // same create_date, taken once before the loop.
            query.append("(").append(DatabaseUtils.sqlEscapeString(table)).append(", ").append(DatabaseUtils.sqlEscapeString(criteria)).append(", ").append(DatabaseUtils.sqlEscapeString(data.get(i))).append(", ")
                    .append(DatabaseUtils.sqlEscapeString(current_date)).append(", ").append(DatabaseUtils.sqlEscapeString(createUser)).append(")");
            // A comma goes only between tuples. For three items this gives "(...), (...), (...)"
            // with no trailing comma.
            if (i < data.size() - 1) {
                query.append(", ");
            }
        }
        db.execSQL(query.toString());
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Returns the DeleteData rows whose isBackup is 0, in the order SQLite returns them. No
     * matching rows gives an empty list.
     */
    public ArrayList<DeleteData> getDeleteData() {
        ArrayList<DeleteData> dataArrayList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String selectQuery = "SELECT * " +
                "FROM DeleteData " +
                "WHERE isBackup = 0";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                DeleteData deleteData = new DeleteData();
                deleteData.id = cursor.getInt(cursor.getColumnIndex("id"));
                deleteData.type = cursor.getString(cursor.getColumnIndex("type"));
                deleteData.value1 = cursor.getString(cursor.getColumnIndex("data_value1"));
                deleteData.value2 = cursor.getString(cursor.getColumnIndex("data_value2"));
                deleteData.create_date = cursor.getString(cursor.getColumnIndex("create_date"));
                deleteData.create_user = cursor.getString(cursor.getColumnIndex("user"));
                dataArrayList.add(deleteData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return dataArrayList;
    }

}
