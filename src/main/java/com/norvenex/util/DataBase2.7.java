package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.adapter.Employe;
import com.norvenex.models.ComboItem;
import com.norvenex.models.Customer1;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.TempDeleteData;
import java.util.ArrayList;
import java.util.List;

public class DataBase2 {



    /**
     * Returns a single INSERT with one VALUES tuple per payment method, or "" for an empty list,
     * which is not valid SQL, so callers must check before executing. Text columns are quoted and
     * have inner quotes doubled by sqlEscapeString. Numeric getters are appended unquoted, in the
     * order the column list names them.
     */
    private static String buildPaymentTempQuery(List<PaymentMethod> paymentMethodList) {

        StringBuilder sb = new StringBuilder();

        sb.append("INSERT INTO PaymentTemp (paymentType,Amount,PaymentReference,Balance,is_advance,is_rounding,pg_code,is_surcharge,default_surcharge_value,initial_payment_type,DateTime,paid_pos_key,unique_id) VALUES ");
        String separator = "";
        boolean emptyList = true;
        for (PaymentMethod paymentMethod : paymentMethodList) {
            // The separator is empty for the first tuple and becomes "," after it. Two methods
            // give "VALUES (...),(...)" with no leading or trailing comma.
            sb.append(separator);

            sb.append("(");
            sb.append(DatabaseUtils.sqlEscapeString(paymentMethod.paymentMethodId));
            separator = ",";
            sb.append(",").append(paymentMethod.getPayAmount());
            sb.append(",").append(DatabaseUtils.sqlEscapeString(paymentMethod.getPaymentReference()));
            sb.append(",").append(paymentMethod.getBalance());
            sb.append(",").append(paymentMethod.getIsAdvance());
            sb.append(",").append(paymentMethod.getIsRounding());
            sb.append(",").append(DatabaseUtils.sqlEscapeString(paymentMethod.getPgCode()));
            sb.append(",").append(paymentMethod.getIsSurcharge());
            sb.append(",").append(paymentMethod.getDefaultSurchargeValue());
            sb.append(",").append(DatabaseUtils.sqlEscapeString(paymentMethod.getInitialPaymentType()));
            sb.append(",").append(DatabaseUtils.sqlEscapeString(paymentMethod.dateTime));
            sb.append(",").append(DatabaseUtils.sqlEscapeString(paymentMethod.getPaidPosKey()));
            sb.append(",").append(DatabaseUtils.sqlEscapeString(paymentMethod.getUniqueId()));
            sb.append(")");
            emptyList = false;
        }
        if (emptyList) {
            return "";
        } else {
            return sb.toString();
        }
    }

    /**
     * Uses the caller's open database and leaves opening and closing to the caller. The Finish
     * variant below manages its own handle instead. String.valueOf on a null invoice number yields
     * the text "null", so only rows holding that literal would match.
     */
    public static void updateKOTPrinterTextCancel(SQLiteDatabase db, String invoiceNumber) {
        ContentValues updateValues = new ContentValues();
        updateValues.put("kot_bill_status", Constant.KOT_BILL_CANCEL);

        db.update("kot_print_text", updateValues, "InvoiceNumber = ?", new String[]{String.valueOf(invoiceNumber)});
    }

    /**
     * Opens its own handle through DatabaseManager and closes it after the update. It should not
     * be called with a handle the caller already manages.
     */
    public static void updateKOTPrinterTextFinish(String invoiceNumber) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        ContentValues updateValues = new ContentValues();
        updateValues.put("kot_bill_status", Constant.KOT_BILL_FINISH);

        db.update("kot_print_text", updateValues, "InvoiceNumber = ?", new String[]{String.valueOf(invoiceNumber)});
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Builds one multi-row INSERT that logs, per affected table, which rows of this open bill are
     * being removed. Line-level rows are keyed by the item's original line number; bill-level rows
     * are keyed by the main invoice number or carry an empty value. The result is "" only when the
     * bill has no receipt items and every bill-level list is empty, because each receipt item
     * always adds a KotTemp row.
     */
    private static String buildInsertTempDeleteDataQuery(String user, OpenBillReceipt openBill, String invoiceType) {
        List<TempDeleteData> tempDeleteDataList = new ArrayList<>();
        // Read once, so every row built in this call shares the same create_date.
        String datetime = TimeUtility.getCurrentDateTime();
        // composite and combo rows are keyed by invoice number, so each is recorded only once
        boolean linkedCompositeItems = true;
        boolean linkedComboItems = true;

        for (ReceiptItem1 receiptItem : openBill.getReceiptItemList()) {
            TempDeleteData tempDeleteData = new TempDeleteData();
            tempDeleteData.setTableName("KotTemp");
            tempDeleteData.setTableColumn("originalLineNo");
            tempDeleteData.setDataValue(receiptItem.getOriginalLineNo());
            tempDeleteData.setCreateDate(datetime);
            tempDeleteData.setUser(user);
            tempDeleteData.setIsBackup(0);
            tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
            tempDeleteData.setInvoiceType(invoiceType);
            tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
            tempDeleteDataList.add(tempDeleteData);

            // The dual-pricing twin rows are added only when the flag is exactly 1. Any other
            // value skips all of them, here and in the branches below.
            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                tempDeleteData = new TempDeleteData();
                tempDeleteData.setTableName("invoice_dual_pricing");
                tempDeleteData.setTableColumn("invoice_line_no");
                tempDeleteData.setDataValue(receiptItem.getOriginalLineNo());
                tempDeleteData.setCreateDate(datetime);
                tempDeleteData.setUser(user);
                tempDeleteData.setIsBackup(0);
                tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                tempDeleteData.setInvoiceType(invoiceType);
                tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                tempDeleteDataList.add(tempDeleteData);
            }

            if (!receiptItem.getModifierList().isEmpty()) {
                tempDeleteData = new TempDeleteData();
                tempDeleteData.setTableName("InvoiceItemAddons");
                tempDeleteData.setTableColumn("invoice_line_no");
                tempDeleteData.setDataValue(receiptItem.getOriginalLineNo());
                tempDeleteData.setCreateDate(datetime);
                tempDeleteData.setUser(user);
                tempDeleteData.setIsBackup(0);
                tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                tempDeleteData.setInvoiceType(invoiceType);
                tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                tempDeleteDataList.add(tempDeleteData);

                if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                    tempDeleteData = new TempDeleteData();
                    tempDeleteData.setTableName("invoice_addons_dual_pricing");
                    tempDeleteData.setTableColumn("invoice_line_no");
                    tempDeleteData.setDataValue(receiptItem.getOriginalLineNo());
                    tempDeleteData.setCreateDate(datetime);
                    tempDeleteData.setUser(user);
                    tempDeleteData.setIsBackup(0);
                    tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                    tempDeleteData.setInvoiceType(invoiceType);
                    tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                    tempDeleteDataList.add(tempDeleteData);
                }
            }

            if (!receiptItem.getDiscountList().isEmpty()) {
                tempDeleteData = new TempDeleteData();
                tempDeleteData.setTableName("InvoiceDiscount");
                tempDeleteData.setTableColumn("line_number");
                tempDeleteData.setDataValue(receiptItem.getOriginalLineNo());
                tempDeleteData.setCreateDate(datetime);
                tempDeleteData.setUser(user);
                tempDeleteData.setIsBackup(0);
                tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                tempDeleteData.setInvoiceType(invoiceType);
                tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                tempDeleteDataList.add(tempDeleteData);

                if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                    tempDeleteData = new TempDeleteData();
                    tempDeleteData.setTableName("invoice_discount_dual_pricing");
                    tempDeleteData.setTableColumn("line_number");
                    tempDeleteData.setDataValue(receiptItem.getOriginalLineNo());
                    tempDeleteData.setCreateDate(datetime);
                    tempDeleteData.setUser(user);
                    tempDeleteData.setIsBackup(0);
                    tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                    tempDeleteData.setInvoiceType(invoiceType);
                    tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                    tempDeleteDataList.add(tempDeleteData);
                }
            }

            // A bill with three items that have composite parts still yields a single
            // CompositeItemSale row keyed by inv_no.
            if (!receiptItem.getCompositeItemSaleList().isEmpty()) {
                if (linkedCompositeItems) {
                    tempDeleteData = new TempDeleteData();
                    tempDeleteData.setTableName("CompositeItemSale");
                    tempDeleteData.setTableColumn("inv_no");
                    tempDeleteData.setDataValue(openBill.getMainInvoiceNumber());
                    tempDeleteData.setCreateDate(datetime);
                    tempDeleteData.setUser(user);
                    tempDeleteData.setIsBackup(0);
                    tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                    tempDeleteData.setInvoiceType(invoiceType);
                    tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                    tempDeleteDataList.add(tempDeleteData);
                    linkedCompositeItems = false;
                }
            }

            if (!receiptItem.getComboItemList().isEmpty()) {
                if (linkedComboItems) {
                    tempDeleteData = new TempDeleteData();
                    tempDeleteData.setTableName("SelectedComboItem");
                    tempDeleteData.setTableColumn("inv_no");
                    tempDeleteData.setDataValue(openBill.getMainInvoiceNumber());
                    tempDeleteData.setCreateDate(datetime);
                    tempDeleteData.setUser(user);
                    tempDeleteData.setIsBackup(0);
                    tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                    tempDeleteData.setInvoiceType(invoiceType);
                    tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                    tempDeleteDataList.add(tempDeleteData);
                    linkedComboItems = false;
                }
            }

            if (!receiptItem.getItemTaxList().isEmpty()) {
                tempDeleteData = new TempDeleteData();
                tempDeleteData.setTableName("invoice_tax");
                tempDeleteData.setTableColumn("invoice_line_no");
                tempDeleteData.setDataValue(receiptItem.getOriginalLineNo());
                tempDeleteData.setCreateDate(datetime);
                tempDeleteData.setUser(user);
                tempDeleteData.setIsBackup(0);
                tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                tempDeleteData.setInvoiceType(invoiceType);
                tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                tempDeleteDataList.add(tempDeleteData);

                if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                    tempDeleteData = new TempDeleteData();
                    tempDeleteData.setTableName("invoice_tax_dual_pricing");
                    tempDeleteData.setTableColumn("invoice_line_no");
                    tempDeleteData.setDataValue(receiptItem.getOriginalLineNo());
                    tempDeleteData.setCreateDate(datetime);
                    tempDeleteData.setUser(user);
                    tempDeleteData.setIsBackup(0);
                    tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                    tempDeleteData.setInvoiceType(invoiceType);
                    tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                    tempDeleteDataList.add(tempDeleteData);
                }
            }
        }

        // Bill-level discounts reuse the InvoiceDiscount table and line_number column, but with an
        // empty data value instead of a line number. This keeps them apart from the per-item
        // discount rows added above.
        if (!openBill.getDiscountList().isEmpty()) {
            TempDeleteData tempDeleteData = new TempDeleteData();
            tempDeleteData.setTableName("InvoiceDiscount");
            tempDeleteData.setTableColumn("line_number");
            tempDeleteData.setDataValue("");
            tempDeleteData.setCreateDate(datetime);
            tempDeleteData.setUser(user);
            tempDeleteData.setIsBackup(0);
            tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
            tempDeleteData.setInvoiceType(invoiceType);
            tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
            tempDeleteDataList.add(tempDeleteData);

            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                tempDeleteData = new TempDeleteData();
                tempDeleteData.setTableName("invoice_discount_dual_pricing");
                tempDeleteData.setTableColumn("line_number");
                tempDeleteData.setDataValue("");
                tempDeleteData.setCreateDate(datetime);
                tempDeleteData.setUser(user);
                tempDeleteData.setIsBackup(0);
                tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                tempDeleteData.setInvoiceType(invoiceType);
                tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                tempDeleteDataList.add(tempDeleteData);
            }
        }

        if (!openBill.getSelectedReservationList().isEmpty()) {
            TempDeleteData tempDeleteData = new TempDeleteData();
            tempDeleteData.setTableName("selected_table");
            tempDeleteData.setTableColumn("inv_no");
            tempDeleteData.setDataValue(openBill.getMainInvoiceNumber());
            tempDeleteData.setCreateDate(datetime);
            tempDeleteData.setUser(user);
            tempDeleteData.setIsBackup(0);
            tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
            tempDeleteData.setInvoiceType(invoiceType);
            tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
            tempDeleteDataList.add(tempDeleteData);
        }

        // Fixed charges are logged against invoice_tax with an empty line value, unlike per-item
        // tax rows which carry the item's line number.
        if (!openBill.getFixedCharges().isEmpty()) {
            TempDeleteData tempDeleteData = new TempDeleteData();
            tempDeleteData.setTableName("invoice_tax");
            tempDeleteData.setTableColumn("invoice_line_no");
            tempDeleteData.setDataValue("");
            tempDeleteData.setCreateDate(datetime);
            tempDeleteData.setUser(user);
            tempDeleteData.setIsBackup(0);
            tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
            tempDeleteData.setInvoiceType(invoiceType);
            tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
            tempDeleteDataList.add(tempDeleteData);

            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                tempDeleteData = new TempDeleteData();
                tempDeleteData.setTableName("invoice_tax_dual_pricing");
                tempDeleteData.setTableColumn("invoice_line_no");
                tempDeleteData.setDataValue("");
                tempDeleteData.setCreateDate(datetime);
                tempDeleteData.setUser(user);
                tempDeleteData.setIsBackup(0);
                tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                tempDeleteData.setInvoiceType(invoiceType);
                tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                tempDeleteDataList.add(tempDeleteData);
            }
        }

        if (!openBill.getAdvancePaymentList().isEmpty()) {
            TempDeleteData tempDeleteData = new TempDeleteData();
            tempDeleteData.setTableName("invoice_payment");
            tempDeleteData.setTableColumn("invoice_number");
            tempDeleteData.setDataValue(openBill.getMainInvoiceNumber());
            tempDeleteData.setCreateDate(datetime);
            tempDeleteData.setUser(user);
            tempDeleteData.setIsBackup(0);
            tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
            tempDeleteData.setInvoiceType(invoiceType);
            tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
            tempDeleteDataList.add(tempDeleteData);

            // Under dual pricing, advance payments also log invoice_dual_pricing_discount, keyed
            // by invoice_main_number rather than invoice_number.
            if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
                tempDeleteData = new TempDeleteData();
                tempDeleteData.setTableName("invoice_dual_pricing_discount");
                tempDeleteData.setTableColumn("invoice_main_number");
                tempDeleteData.setDataValue(openBill.getMainInvoiceNumber());
                tempDeleteData.setCreateDate(datetime);
                tempDeleteData.setUser(user);
                tempDeleteData.setIsBackup(0);
                tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
                tempDeleteData.setInvoiceType(invoiceType);
                tempDeleteData.setTempInvoiceNumber(openBill.getMainInvoiceNumber());
                tempDeleteDataList.add(tempDeleteData);
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO TempDeleteData (table_name,table_column,data_value,create_date,user,isBackup,location_id,invoiceType,temp_invoice_number) VALUES ");
        String separator = "";
        boolean emptyList = true;
        // Same escaping pattern as the payment builder. Text fields pass through sqlEscapeString,
        // and only isBackup goes in as a bare number, always 0 here.
        for (TempDeleteData deletedData : tempDeleteDataList) {
            sb.append(separator);
            sb.append("(");
            sb.append(DatabaseUtils.sqlEscapeString(deletedData.getTableName()));
            separator = ",";
            sb.append(",").append(DatabaseUtils.sqlEscapeString(deletedData.getTableColumn()));
            sb.append(",").append(DatabaseUtils.sqlEscapeString(deletedData.getDataValue()));
            sb.append(",").append(DatabaseUtils.sqlEscapeString(deletedData.getCreateDate()));
            sb.append(",").append(DatabaseUtils.sqlEscapeString(deletedData.getUser()));
            sb.append(",").append(deletedData.getIsBackup());
            sb.append(",").append(DatabaseUtils.sqlEscapeString(deletedData.getLocationId()));
            sb.append(",").append(DatabaseUtils.sqlEscapeString(deletedData.getInvoiceType()));
            sb.append(",").append(DatabaseUtils.sqlEscapeString(deletedData.getTempInvoiceNumber()));
            sb.append(")");
            emptyList = false;
        }

        if (emptyList) {
            return "";
        } else {
            return sb.toString();
        }
    }

    /**
     * Deletes the reservation rows, then records the deletion through the same open handle. The
     * database is closed only after both steps.
     */
    public static void deleteSelectedReservation(String user, String invoiceNumber, String invoiceType) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.delete("SelectedReservation", "inv_no = ?", new String[]{String.valueOf(invoiceNumber)});

        TempDeleteData tempDeleteData = new TempDeleteData();
        tempDeleteData.setTableName("selected_table");
        tempDeleteData.setTableColumn("inv_no");
        tempDeleteData.setDataValue(invoiceNumber);
        tempDeleteData.setCreateDate(TimeUtility.getCurrentDateTime());
        tempDeleteData.setUser(user);
        tempDeleteData.setIsBackup(0);
        tempDeleteData.setLocationId(ProfileData.getInstance().getLocationID());
        tempDeleteData.setInvoiceType(invoiceType);
        tempDeleteData.setTempInvoiceNumber(invoiceNumber);
        addDeleteTempTable(db, tempDeleteData);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Writes a single log row with replace. The location is read from ProfileData at write time,
     * not from the object's own location id, and user and isBackup are not written.
     */
    private static void addDeleteTempTable(SQLiteDatabase db, TempDeleteData tempDeleteData) {
        ContentValues values = new ContentValues();
        values.put("table_name", tempDeleteData.getTableName());
        values.put("table_column", tempDeleteData.getTableColumn());
        values.put("data_value", tempDeleteData.getDataValue());
        values.put("create_date", tempDeleteData.getCreateDate());
        values.put("invoiceType", tempDeleteData.getInvoiceType());
        values.put("location_id", ProfileData.getInstance().getLocationID());
        values.put("temp_invoice_number", tempDeleteData.getTempInvoiceNumber());

        db.replace("TempDeleteData", null, values);
    }

    /**
     * Emits one tuple per combo item across all receipt items, so items without combos add
     * nothing. Returns "" when no item has a combo item.
     */
    private static String buildSelectedTempComboItemQuery(List<ReceiptItem1> receiptItemList) {
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO SelectedTempComboItem (inv_no,date_time,combo_code,pool_id,product_code,crn_qty,item_qty,item_addons,is_composite,is_production,originalLineNo) VALUES ");
        String separator = "";
        boolean emptyList = true;
        for (ReceiptItem1 receiptItem : receiptItemList) {
            for (ComboItem comboItem : receiptItem.getComboItemList()) {
                sb.append(separator);
                sb.append("(");
                sb.append(DatabaseUtils.sqlEscapeString(comboItem.getMainInvoiceNumber()));
                separator = ",";
                // date_time and item_addons are written as quoted empty text, and crn_qty as 0.
                // Only item_qty takes the combo item's separate quantity.
                sb.append(",").append(DatabaseUtils.sqlEscapeString(""));
                sb.append(",").append(DatabaseUtils.sqlEscapeString(comboItem.getComboCode()));
                sb.append(",").append(DatabaseUtils.sqlEscapeString(comboItem.getPoolId()));
                sb.append(",").append(DatabaseUtils.sqlEscapeString(comboItem.getProductCode()));
                sb.append(",").append(0);
                sb.append(",").append(comboItem.getSeparateItemQty());
                sb.append(",").append(DatabaseUtils.sqlEscapeString(""));
                sb.append(",").append(comboItem.getIsComposite());
                sb.append(",").append(comboItem.getIsProduction());
                sb.append(",").append(DatabaseUtils.sqlEscapeString(comboItem.getOriginalLineNo()));
                sb.append(")");
                emptyList = false;
            }
        }
        if (emptyList) {
            return "";
        } else {
            // Only the fixed INSERT header is logged, not the built values.
            Log.d("DataBase2", "_buildSelectedTempComboItemQuery_ " + "INSERT INTO SelectedTempComboItem (inv_no,date_time,combo_code,pool_id,product_code,crn_qty,item_qty,item_addons,is_composite,is_production,originalLineNo) VALUES ");
            return sb.toString();
        }
    }


    /**
     * The code is escaped into the query text here because getCustomerSimple runs raw SQL with no
     * bind arguments.
     */
    public static Customer1 getCustomerByCode(String customerCode) {
        String query = "SELECT * FROM " + "Customer" + " WHERE " + "customer_id" + " = " + DatabaseUtils.sqlEscapeString(customerCode);
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Customer1 customer = getCustomerSimple(database, query);
        DatabaseManager.getInstance().closeDatabase();
        return customer;
    }

    /**
     * Never returns null. With no matching row the result is a freshly constructed Customer1, and
     * with several rows only the first is read.
     */
    public static Customer1 getCustomerSimple(SQLiteDatabase db, String query) {
        Customer1 customer = new Customer1();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            customer = setCustomer(cursor);
        }
        cursor.close();
        return customer;
    }

    /**
     * The cursor must already be on a row. Column names must match the Customer table exactly,
     * including "loyality_status" as spelled.
     */
    private static Customer1 setCustomer(Cursor cursor) {
        Customer1 customer = new Customer1();
        customer.setCustomerId(getString(cursor, "customer_id"));
        customer.setCustomerFirstName(getString(cursor, "customer_name"));
        customer.setCustomerLastName(getString(cursor, "customer_lname"));
        customer.setPhone(getString(cursor, "phone"));
        customer.setEmail(getString(cursor, "email"));
        customer.setCompanyName(getString(cursor, "company_name"));
        customer.setAddress(getString(cursor, "address"));
        customer.setCity(getString(cursor, "city"));
        customer.setRegion(getString(cursor, "region"));
        customer.setPostalCode(getString(cursor, "postalcode"));
        customer.setCountry(getString(cursor, "country"));
        customer.setNotes(getString(cursor, "notes"));
        customer.setLoyaltyStatus(getInt(cursor, "loyality_status"));
        customer.setLoyaltyProgram(getString(cursor, "loyalty_program"));
        customer.setLoyaltyPoint(getDouble(cursor, "loyalty_point"));
        customer.setTotalLoyaltyPoint(getDouble(cursor, "total_loyalty_point"));
        customer.setCustomerOutstanding(getDouble(cursor, "customer_outstanding"));
        customer.setCreditLimit(getString(cursor, "credit_limit"));
        customer.setCustomerBusinessName(getString(cursor, "customer_business_name"));
        customer.setCustomerBirthday(getString(cursor, "customer_birthday"));
        customer.setCustomerAttachToShop(getInt(cursor, "customer_attach_to_shop"));
        customer.setCustomerCode(getString(cursor, "customer_code"));
        customer.setIsCreditCustomer(getInt(cursor, "is_credit_customer"));
        customer.setIsValidateCreditLimit(getInt(cursor, "is_validate_credit_limit"));
        customer.setCustomerTIN(getString(cursor, "tin_number"));
        customer.setCustomerVAT(getString(cursor, "vat_number"));
        return customer;
    }

    /**
     * Same contract as getCustomerSimple: an empty Employe when nothing matches, otherwise the
     * first row only.
     */
    private static Employe getEmployeeSimple(SQLiteDatabase db, String query) {
        Employe employee = new Employe();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            employee = setEmployee(cursor);
        }
        cursor.close();
        return employee;
    }

    /**
     * Reads the current cursor row. The emp_id through is_backup column names must match the
     * table.
     */
    private static Employe setEmployee(Cursor cursor) {
        Employe employee = new Employe();
        employee.setId(getString(cursor, "emp_id"));
        employee.setName(getString(cursor, "name"));
        employee.setContactNo(getString(cursor, "contact"));
        employee.setType(getString(cursor, "type"));
        employee.setDateTime(getString(cursor, "customizeTime"));
        employee.setDelete_flag(getInt(cursor, "flag_delete"));
        employee.setIsBackup(getInt(cursor, "is_backup"));
        return employee;
    }


}
