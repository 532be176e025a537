package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.adapter.GetInvoiceDataAdapter;
import com.norvenex.models.PaymentMethod;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method opens through DatabaseManager and ends with closeDatabase, so each open is paired
 * with one close on the shared instance.
 */
public class DataBase extends SQLiteOpenHelper {

    public Double getStockAVGUnitCostByCode(String code){
        // Returns the first matching stock row's average cost, or 0.0 when the code has no stock
        // row.
        String query = "SELECT * FROM ShopStock WHERE product_code="+ DatabaseUtils.sqlEscapeString(code);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cur = db.rawQuery(query, null);
        Double avgUnitCost = 0.0;
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            avgUnitCost = cur.getDouble(cur.getColumnIndex("average_cost"));
        }

        cur.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return avgUnitCost;
    }
    // this method for set credit complete true or false in table
    public void completeCreditInvoice(String minv, int complete) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues _VALUES = new ContentValues();
        _VALUES.put("credit_compelete", complete); // set complete parameter
        _VALUES.put("isBackup", 0);
        // Updates every TypeNumber 1 row of the main invoice. isBackup is reset to 0 on the same
        // rows.
        db.update("Invoice", _VALUES,
                "MainInvoiceNumber = ? AND TypeNumber = 1", new String[]{minv});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    // this method for check if the manual round apply for payment
    public boolean checkManualRoundApply(){
        // rounding_method 2 is what this class treats as manual rounding, and 1 as auto.
        String query = "SELECT id FROM PaymentTemp WHERE rounding_method = 2";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        boolean status = cursor.getCount() > 0;
        DatabaseManager.getInstance(this).closeDatabase();
        return status;
    }
    // this method for check if the Auto round apply for payment
    public boolean checkAutoRoundApply(){
        String query = "SELECT id FROM PaymentTemp WHERE rounding_method = 1";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        boolean status = cursor.getCount() > 0;
        DatabaseManager.getInstance(this).closeDatabase();
        return status;
    }
    //this method for remove only auto round records from PaymentTemp table
    public int deletePaymentTempAutoCashRoundData() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        int affectedRows = db.delete("PaymentTemp", "is_rounding = 1 AND rounding_method = 1", null);
        DatabaseManager.getInstance(this).closeDatabase();
        return affectedRows;
    }
    //this method for remove all round records from PaymentTemp table
    public int deletePaymentTempManualCashRoundData() {
        // This removes rounding rows of every rounding method, whereas the auto variant above
        // removes only rounding_method = 1.
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        int affectedRows = db.delete("PaymentTemp","is_rounding = 1", null);
        DatabaseManager.getInstance(this).closeDatabase();
        return affectedRows;
    }

    //this method for remove non advance records of the given payment type from PaymentTemp table
    public int deletePaymentTempDataByName(String paymentType) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        int affectedRows = db.delete("PaymentTemp",
                "paymentType = " + DatabaseUtils.sqlEscapeString(String.valueOf((Object) paymentType)) + " AND is_advance = 0", null);
        DatabaseManager.getInstance(this).closeDatabase();
        return affectedRows;
    }

    /**
     * Points payments and advance rows stay in PaymentTemp. The dual pricing and alternative
     * currency temp tables are cleared in full, not just for the removed payments.
     */
    public void deletePaymentTempDataWithoutPoints() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String where = "paymentType != ? AND is_advance = ?";
        String[] whereArgs = {PaymentMethod.pointsPayment, "0"};
        db.delete("PaymentTemp", where, whereArgs);
        db.delete("dual_pricing_discount_temp", null, null);
        db.delete("AlternativeCurrencyWiseSalesTemp", null, null);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    //this method for delete records not included in advance table
    public void deletePaymentTempDataWithoutAdvance() {
        // Unlike deletePaymentTempDataWithoutPoints, this keeps AlternativeCurrencyWiseSalesTemp
        // and removes points payments too, leaving only advance rows.
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("PaymentTemp", "is_advance = 0", null);
        db.delete("dual_pricing_discount_temp", null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    // check paymentType equal to given parameter
    public boolean checkPayMethodExist(String method){
        // Advance rows are ignored, so an advance of this method alone returns false.
        String query = "SELECT * FROM PaymentTemp WHERE paymentType = "+ DatabaseUtils.sqlEscapeString(method)+" AND is_advance = 0";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        boolean status = cursor.getCount() > 0;
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return status;
    }

    // get payment type & payment reference by payment unique id
    public HashMap<String, String> findPaidPaymentTypeVsRefById(String id) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT paymentType, PaymentReference FROM PaymentTemp WHERE unique_id = ? AND is_surcharge = 0 AND is_rounding = 0 AND is_advance = 0";

        Cursor cur = db.rawQuery(query, new String[]{id});
        HashMap<String, String> payment = new HashMap<>();
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            payment.put(cur.getString(cur.getColumnIndex("paymentType")), cur.getString(cur.getColumnIndex("PaymentReference")));
        }

        cur.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return payment;
    }

    public boolean checkPayMethod(String method) {
        // This matches the PaymentReference column, not paymentType, and includes advance rows. A
        // null argument is searched as the text "null".
        String query = "SELECT * FROM PaymentTemp WHERE PaymentReference=" + DatabaseUtils.sqlEscapeString(String.valueOf((Object) method));
        Cursor cur = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        boolean exists = cur.getCount() > 0;
        cur.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return exists;
    }

    // delete all records in the PaymentTemp which have payment unique id
    public double deletePaymentById(String id) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        // The total is read before the deletes below, since the rows it sums are gone afterwards.
        // It sums every PaymentTemp row with this id, including rounding, surcharge and advance
        // rows.
        double paidTotal = 0;
        //select Payment Total amount from PaymentTemp table
        String selectPaidQry = "SELECT SUM(Amount) AS Total FROM PaymentTemp WHERE unique_id = ?";
        Cursor cur = db.rawQuery(selectPaidQry, new String[]{id});
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            paidTotal = cur.getDouble(cur.getColumnIndex("Total"));
        }
        cur.close();

        //delete PaymentTemp data by unique id
        db.delete("PaymentTemp", "unique_id = ?", new String[]{id});

        //delete dual pricing data by payment unique id
        db.delete("dual_pricing_discount_temp", "unique_id = ?", new String[]{id});

        //delete from SplitPayment table by payment unique id
        db.delete("SplitPayment", "unique_id = ?", new String[]{id});

        //delete from AlternativeCurrencyWiseSalesTemp table by payment unique id
        db.delete("AlternativeCurrencyWiseSalesTemp", "unique_id = ?", new String[]{id});

        DatabaseManager.getInstance(this).closeDatabase();
        return paidTotal;
    }

    //get advance payment total
    public double getAdvancePaymentTotal(String invoice){
        double amount = 0;
        // This reads saved payments from PaymentMethod, not the PaymentTemp working table, and
        // counts only advance rows of this invoice.
        String query = "SELECT SUM(Amount) AS amount FROM PaymentMethod WHERE is_advance=1 AND InvoiceNumber=?";
        Log.d("DataBase","_getAdvancePaymentAmount_ "+query);
        Cursor cur = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, new String[]{invoice});
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            amount = cur.getDouble(cur.getColumnIndex("amount"));
        }

        cur.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return amount;
    }

    //this method for get credit note value
    public double getCreditNoteValue(String crnId) {
        // Only credit notes that are unfinished and not deleted count. The first matching row's
        // crnTotal is returned, or 0 when none match.
        String query = "SELECT * FROM CreditNote WHERE type = 'CN' AND cnId = ? AND isfinish = 0 AND flag_delete=0 ";
        Log.d("DataBase", "_getCreditNoteValue_ " + query);
        Cursor cur = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, new String[]{crnId});
        double totalCreditNote = 0;

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            totalCreditNote = cur.getDouble(cur.getColumnIndex("crnTotal"));
        }

        cur.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return totalCreditNote;
    }

    // if search parameter passed into function the query will work according to it otherwise up to 500 customers will return
    public List<GetCustomers> getAllOutstandingCustomer(String searchString) {

        List<GetCustomers> listCustomer = new ArrayList<>();
        String selectQuery;
        if (searchString == null) {
            // Without a search, only the first 500 active customers by case-insensitive name are
            // returned. The 'COM1' customer is always left out.
            selectQuery = "SELECT * FROM CustomerLocationCredit AS L INNER JOIN Customer AS C ON (L.customer_id = C.customer_id) WHERE C.status=1 AND C.customer_id != 'COM1' ORDER BY LOWER(C.customer_name) ASC LIMIT 500";
        } else {
            // Apostrophes are removed because the text is placed inside quoted LIKE patterns. A
            // search for "O'Neil" therefore runs as "ONeil". This branch has no LIMIT, and an
            // empty string matches every active customer.
            searchString = searchString.replace("'", "");
            // The INNER JOIN keeps only customers that have a CustomerLocationCredit row. A
            // customer with several such rows appears once per row. The last alternative matches
            // the full name with a space, e.g. "Ann Lee".
            selectQuery = "SELECT * FROM CustomerLocationCredit AS L INNER JOIN Customer AS C ON (L.customer_id = C.customer_id) WHERE C.status=1 AND C.customer_id != 'COM1' AND C.status = 1 AND (C.customer_name LIKE '%" + searchString + "%' OR C.customer_lname LIKE '%" + searchString + "%' OR C.phone LIKE '%" + searchString + "%' OR C.email LIKE '%" + searchString + "%' OR C.customer_code LIKE '%" + searchString + "%' OR C.customer_name || " + "' ' || C.customer_lname LIKE '%" + searchString + "%') ORDER BY LOWER(C.customer_name) ASC";
        }
        Log.d("DataBase", "_getAllOutstandingCustomer_ 1");
        Cursor cur = DatabaseManager.getInstance(this).openDatabase().rawQuery(selectQuery, null);
        Log.d("DataBase", "_getAllOutstandingCustomer_ 2");

        if (cur.getCount() > 0) {

            Log.d("DataBase", "_getAllOutstandingCustomer_ 3");

            cur.moveToFirst();

            Log.d("DataBase", "_getAllOutstandingCustomer_ 4");
            do {
                String CusID = cur.getString(cur.getColumnIndex("customer_id"));
                String Cusname = cur.getString(cur.getColumnIndex("customer_name"));
                String Cuslname = cur.getString(cur.getColumnIndex("customer_lname"));
                String Cusjob = cur.getString(cur.getColumnIndex("jobTitle"));
                String Cusphone = cur.getString(cur.getColumnIndex("phone"));
                String Cusemail = cur.getString(cur.getColumnIndex("email"));
                String Cuscomp = cur.getString(cur.getColumnIndex("company_name"));
                String Cusaddress = cur.getString(cur.getColumnIndex("address"));
                String Cuscity = cur.getString(cur.getColumnIndex("city"));
                String Cusregion = cur.getString(cur.getColumnIndex("region"));
                String Cuspostalcode = cur.getString(cur.getColumnIndex("postalcode"));
                String Cuscountry = cur.getString(cur.getColumnIndex("country"));
                String Cusnotes = cur.getString(cur.getColumnIndex("notes"));
                String Cusoutstanding = cur.getString(cur.getColumnIndex("customer_outstanding"));
                boolean isOustanding = false;
                // The flag is set only when the stored outstanding parses as a number above zero.
                // Text that does not parse leaves it false.
                try {
                    double outstanding = Double.parseDouble(Cusoutstanding);
                    if (outstanding > 0) {
                        isOustanding = true;
                    }
                } catch (NumberFormatException nE) {

                }
                String Custype = cur.getString(cur.getColumnIndex("customer_type"));
                String Cusrewards = cur.getString(cur.getColumnIndex("loyalty_point"));
                String Custotalrewards = cur.getString(cur.getColumnIndex("total_loyalty_point"));
                Double dCusCurOut = cur.getDouble(cur.getColumnIndex("customer_outstanding"));
                int Csuloystatus = cur.getInt(cur.getColumnIndex("loyality_status"));
                String Cusloyalty = cur.getString(cur.getColumnIndex("loyalty_program"));
                String creditLimit = cur.getString(cur.getColumnIndex("credit_limit"));
                String customerBusinessName = cur.getString(cur.getColumnIndex("customer_business_name"));
                String customerBirthday = cur.getString(cur.getColumnIndex("customer_birthday"));
                int attachToShop = cur.getInt(cur.getColumnIndex("customer_attach_to_shop"));
                String customerCode = cur.getString(cur.getColumnIndex("customer_code"));
                String img = cur.getString(cur.getColumnIndex("img"));

                GetCustomers getLoyaltyCustomer = new GetCustomers(CusID, Cusname, Cuslname, Cusjob, Cusphone, Cusemail,
                        Cuscomp, Cusaddress, Cuscity, Cusregion, Cuspostalcode, Cuscountry, Cusnotes, Custype,
                        Cusrewards, Custotalrewards, dCusCurOut, Csuloystatus, Cusloyalty, customerCode);

                getLoyaltyCustomer.creditLimit = creditLimit;
                getLoyaltyCustomer.customerBusinessName = customerBusinessName;
                getLoyaltyCustomer.customerBirthday = customerBirthday;
                getLoyaltyCustomer.attachToShop = attachToShop;
                getLoyaltyCustomer.setHasCreditOutStanding(isOustanding);

                // A stored image name is made absolute by prefixing the customer image base URL. A
                // null or empty name becomes "" so callers never receive null.
                if(img != null && !img.isEmpty()){
                    img = ProfileData.getInstance().getCustomerImageBaseURL() + img;
                }else {
                    img = "";
                }

                getLoyaltyCustomer.setImageURL(img);
                listCustomer.add(getLoyaltyCustomer);

            } while (cur.moveToNext());
            Log.d("DataBase", "_getCustomerData_ 5");
        }

        cur.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return listCustomer;
    }

    // get credit invoices by complete status, filtered by cashier, customer, date range or invoice number
    public ArrayList<GetInvoiceDataAdapter> getAllCreditInvoice(int completeStatus, String fromDate, String toDate, String cashier, String searchKey, String invoiceNo) {
        ArrayList<GetInvoiceDataAdapter> list = new ArrayList<>();
        String query;
        if (completeStatus == 1) {
            // GROUP BY MainInvoiceNumber gives one row per main invoice. The non-aggregated
            // columns then come from one row of that group, not a total across the group.
            query = "SELECT credit_amount,  InvoiceNumber AS INVno, MainInvoiceNumber AS MINumber," +
                    "InvoiceTotal AS InvoiceTotal,TotalDiscount AS TotalDiscount,FinalTotalDiscount AS FinalTotalDiscount," +
                    "PayMethod AS PayMethod, InvoiceDate AS INVdate,originalLineNo AS originalLineNo,InvoiceTime AS INVtim, CustomerID AS CusID, invoice_complete_disable FROM  Invoice where flag_delete = 0 AND TypeNumber = 1 AND  cashierName = " + DatabaseUtils.sqlEscapeString(cashier) + " AND CustomerID=" + DatabaseUtils.sqlEscapeString(searchKey) + " and credit_compelete=" + completeStatus + "  GROUP BY MainInvoiceNumber ORDER BY MainInvoiceNumber DESC";
            System.out.println("___Q__ 1");
            if (searchKey.length() == 0) {
                query = "SELECT credit_amount,  InvoiceNumber AS INVno, MainInvoiceNumber AS MINumber,InvoiceTotal AS InvoiceTotal," +
                        "TotalDiscount AS TotalDiscount,FinalTotalDiscount AS FinalTotalDiscount,PayMethod AS PayMethod, InvoiceDate AS INVdate," +
                        "originalLineNo AS originalLineNo,InvoiceTime AS INVtim, CustomerID AS CusID,invoice_complete_disable FROM  Invoice where flag_delete = 0 AND TypeNumber = 1 " +
                        "AND  cashierName = " + DatabaseUtils.sqlEscapeString(cashier) + " AND InvoiceDate BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " AND " + DatabaseUtils.sqlEscapeString(toDate) + " and credit_compelete=" + completeStatus + "  GROUP BY MainInvoiceNumber ORDER BY MainInvoiceNumber DESC";
                System.out.println("___Q__ 2");
            }
            if (cashier.equals("All")) {
                query = "SELECT credit_amount, InvoiceNumber AS INVno, MainInvoiceNumber AS MINumber,InvoiceTotal AS InvoiceTotal," +
                        "TotalDiscount AS TotalDiscount,FinalTotalDiscount AS FinalTotalDiscount,PayMethod AS PayMethod, InvoiceDate AS INVdate,originalLineNo AS originalLineNo," +
                        "InvoiceTime AS INVtim, CustomerID AS CusID,invoice_complete_disable FROM  Invoice where flag_delete = 0 AND TypeNumber = 1 AND CustomerID=" + DatabaseUtils.sqlEscapeString(searchKey) + " and credit_compelete=" + completeStatus + " GROUP BY MainInvoiceNumber ORDER BY MainInvoiceNumber DESC";
                System.out.println("___Q__ 3");
                if (searchKey.length() == 0) {
                    query = "SELECT credit_amount, InvoiceNumber AS INVno, MainInvoiceNumber AS MINumber,InvoiceTotal AS InvoiceTotal," +
                            "TotalDiscount AS TotalDiscount,FinalTotalDiscount AS FinalTotalDiscount,PayMethod AS PayMethod, InvoiceDate AS INVdate," +
                            "originalLineNo AS originalLineNo,InvoiceTime AS INVtim, CustomerID AS CusID,invoice_complete_disable FROM  Invoice where flag_delete = 0 AND TypeNumber = 1" +
                            " AND InvoiceDate BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " AND " + DatabaseUtils.sqlEscapeString(toDate) + " and credit_compelete=" + completeStatus + " GROUP BY MainInvoiceNumber ORDER BY MainInvoiceNumber DESC";
                    System.out.println("___Q__ 4");
                }
            }

            // Partial match on the main number, e.g. invoiceNo "12" matches "A-0123" and "INV12".
            // The value is escaped as a whole string literal, but % and _ typed by the user still
            // act as LIKE wildcards.
            if (invoiceNo.length() > 0) {
                query = "SELECT credit_amount, InvoiceNumber AS INVno, MainInvoiceNumber AS MINumber,InvoiceTotal AS InvoiceTotal," +
                        "TotalDiscount AS TotalDiscount," +
                        "FinalTotalDiscount AS FinalTotalDiscount,PayMethod AS PayMethod, InvoiceDate AS INVdate,originalLineNo AS originalLineNo,InvoiceTime AS INVtim," +
                        " CustomerID AS CusID,invoice_complete_disable FROM  Invoice where flag_delete = 0 AND " +
                        "TypeNumber = 1 and credit_compelete=" + completeStatus + " AND MainInvoiceNumber Like " + DatabaseUtils.sqlEscapeString("%" + invoiceNo + "%") + " GROUP BY MainInvoiceNumber ORDER BY MainInvoiceNumber DESC";
            }
        } else {
            // Open credit (any completeStatus other than 1) also requires credit_amount > 0.
            // Completed credit lists the invoice whatever its remaining credit_amount.
            query = "SELECT credit_amount,  InvoiceNumber AS INVno, MainInvoiceNumber AS MINumber,InvoiceTotal AS InvoiceTotal," +
                    "TotalDiscount AS TotalDiscount,FinalTotalDiscount AS FinalTotalDiscount,PayMethod AS PayMethod, InvoiceDate AS INVdate" +
                    ",originalLineNo AS originalLineNo,InvoiceTime AS INVtim, CustomerID AS CusID ,invoice_complete_disable FROM " +
                    " Invoice where credit_amount>0 and flag_delete = 0 AND TypeNumber = 1 AND  cashierName = " + DatabaseUtils.sqlEscapeString(cashier) + " AND CustomerID=" + DatabaseUtils.sqlEscapeString(searchKey) + " and credit_compelete=" + completeStatus + "  GROUP BY MainInvoiceNumber ORDER BY MainInvoiceNumber DESC";
            System.out.println("___Q__ 5");
            if (searchKey.length() == 0) {
                query = "SELECT credit_amount,  InvoiceNumber AS INVno, MainInvoiceNumber AS MINumber,InvoiceTotal AS InvoiceTotal," +
                        "TotalDiscount AS TotalDiscount,FinalTotalDiscount AS FinalTotalDiscount,PayMethod AS PayMethod, InvoiceDate AS INVdate" +
                        ",originalLineNo AS originalLineNo,InvoiceTime AS INVtim, CustomerID AS CusID ,invoice_complete_disable FROM " +
                        " Invoice where credit_amount>0 and flag_delete = 0 AND TypeNumber = 1 AND  cashierName = " + DatabaseUtils.sqlEscapeString(cashier) + " AND InvoiceDate BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " AND " + DatabaseUtils.sqlEscapeString(toDate) + " and credit_compelete=" + completeStatus + "  GROUP BY MainInvoiceNumber ORDER BY MainInvoiceNumber DESC";
                System.out.println("___Q__ 6");
            }
            if (cashier.equals("All")) {
                query = "SELECT credit_amount, InvoiceNumber AS INVno, MainInvoiceNumber AS MINumber,InvoiceTotal AS InvoiceTotal," +
                        "TotalDiscount AS TotalDiscount,FinalTotalDiscount AS FinalTotalDiscount,PayMethod AS PayMethod, InvoiceDate AS INVdate" +
                        ",originalLineNo AS originalLineNo,InvoiceTime AS INVtim, CustomerID AS CusID ,invoice_complete_disable FROM " +
                        " Invoice where credit_amount>0 and flag_delete = 0 AND TypeNumber = 1 AND CustomerID=" + DatabaseUtils.sqlEscapeString(searchKey) + " and credit_compelete=" + completeStatus + " GROUP BY MainInvoiceNumber ORDER BY MainInvoiceNumber DESC";
                System.out.println("___Q__ 7");
                if (searchKey.length() == 0) {
                    query = "SELECT credit_amount, InvoiceNumber AS INVno, MainInvoiceNumber AS MINumber,InvoiceTotal AS InvoiceTotal," +
                            "TotalDiscount AS TotalDiscount,FinalTotalDiscount AS FinalTotalDiscount,PayMethod AS PayMethod, InvoiceDate AS INVdate" +
                            ",originalLineNo AS originalLineNo,InvoiceTime AS INVtim, CustomerID AS CusID ,invoice_complete_disable FROM " +
                            " Invoice where credit_amount>0 and flag_delete = 0 AND TypeNumber = 1 AND InvoiceDate BETWEEN " + DatabaseUtils.sqlEscapeString(fromDate) + " AND " + DatabaseUtils.sqlEscapeString(toDate) + " and credit_compelete=" + completeStatus + " GROUP BY MainInvoiceNumber ORDER BY MainInvoiceNumber DESC";
                    System.out.println("___Q__ 8");
                }
            }

            if (invoiceNo.length() > 0) {
                query = "SELECT credit_amount, InvoiceNumber AS INVno, MainInvoiceNumber AS MINumber,InvoiceTotal AS InvoiceTotal," +
                        "TotalDiscount AS TotalDiscount,FinalTotalDiscount AS FinalTotalDiscount,PayMethod AS PayMethod, InvoiceDate AS INVdate," +
                        "originalLineNo AS originalLineNo,InvoiceTime AS INVtim, CustomerID AS CusID " +
                        ",invoice_complete_disable FROM  Invoice where credit_amount>0 and flag_delete = 0 AND TypeNumber = 1 AND MainInvoiceNumber " +
                        "Like " + DatabaseUtils.sqlEscapeString("%" + invoiceNo + "%") + " and credit_compelete=" + completeStatus + " GROUP BY MainInvoiceNumber ORDER BY MainInvoiceNumber DESC";
            }
        }
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cur = db.rawQuery(query, null);
        System.out.println("_getAllCreditInvoice_ " + query);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            System.out.println("invoice count " + cur.getCount());
            do {
                String INVnumber = cur.getString(cur.getColumnIndex("INVno"));
                String INVdate = cur.getString(cur.getColumnIndex("INVdate"));
                String INVtime = cur.getString(cur.getColumnIndex("INVtim"));
                String CustID = cur.getString(cur.getColumnIndex("CusID"));
                String MINumber = cur.getString(cur.getColumnIndex("MINumber"));
                String originalLineNo = cur.getString(cur.getColumnIndex("originalLineNo"));
                String InvTotal = cur.getString(cur.getColumnIndex("InvoiceTotal"));
                String TotalDis = cur.getString(cur.getColumnIndex("TotalDiscount"));
                String FinalTotalDiscount = cur.getString(cur.getColumnIndex("FinalTotalDiscount"));
                String PayMe = cur.getString(cur.getColumnIndex("PayMethod"));
                // Read as a number and then turned into text, so a stored 150 reaches the adapter
                // as "150.0".
                String credit_amount = String.valueOf(cur.getDouble(cur.getColumnIndex("credit_amount")));
                int complete_disable = cur.getInt(cur.getColumnIndex("invoice_complete_disable"));

                GetInvoiceDataAdapter getInv = new GetInvoiceDataAdapter("", INVnumber, "", 0.0, "", "", InvTotal,
                        "", INVdate, INVtime, CustID, PayMe, TotalDis, "", "", "", "", "", MINumber,
                        "", 0.00, "", "", 0, "", "", "", FinalTotalDiscount, "", "", "", "", "",
                        "", "", "",
                        "", "", "");

                getInv.setCreditAmount(credit_amount);
                getInv.setORIGINAL_LINE_NUMBER(originalLineNo);
                getInv.setInvoice_complete_disable(complete_disable);
                list.add(getInv);
            } while (cur.moveToNext());
        }

        cur.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return list;
    }
}
