package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.CreditSettlementAdapter;
import com.norvenex.api.model.response.downloadcustomer.CustomerPoint;
import com.norvenex.api.model.response.downloadcustomer.DownloadCustomer;
import com.norvenex.models.CustomerIdTypesData;
import com.norvenex.models.EComOrderStatus;
import com.norvenex.models.OrderChannel;
import com.norvenex.models.ReservationOrder;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.models.TipPercentage;
import java.util.ArrayList;
import java.util.List;

/**
 * Each method that opens a connection through DatabaseManager calls closeDatabase on the same
 * singleton before returning. The list writers build one multi-row statement and hand it to
 * backupTable.
 */
public class DataBase extends SQLiteOpenHelper {

    /**
     * Writes all tips in one REPLACE statement. The list must not be empty: with no rows the text
     * ends at "VALUES " and SQLite rejects it.
     */
    public boolean addTipPercentage(List<TipPercentage> tipPercentages) {
        // With REPLACE, a row that collides on a unique key is deleted and inserted again rather
        // than rejected. The column order here must match the order of the appended values.
        StringBuilder sql = new StringBuilder("REPLACE INTO table_tip_percentage(tip_code,tip_name,tip_percentage,isEnable) VALUES ");
        boolean isFirst = true;
        for (TipPercentage tip : tipPercentages) {
            if (!isFirst) {
                sql.append(",");
            }
            isFirst = false;
            sql.append("(");
            sql.append(DatabaseUtils.sqlEscapeString(tip.getTipCode()));
            sql.append(",");
            sql.append(DatabaseUtils.sqlEscapeString(tip.getTipName()));
            sql.append(",");
            // Numeric fields are appended unquoted. Text fields go through sqlEscapeString, which
            // wraps them in single quotes and doubles any quote inside.
            sql.append(tip.getTipPercentage());
            sql.append(",");
            sql.append(tip.getIsEnable());
            sql.append(")");

        }
        return backupTable(sql.toString(), "");
    }

    /**
     * Stores the chosen tables for an invoice as one multi-row REPLACE. As with the other list
     * writers, an empty list yields a statement with no rows.
     */
    public boolean addInvoiceReservation(List<SelectedReservationModel> selectedReservationModels) {
        StringBuilder sql = new StringBuilder("REPLACE INTO invoice_selected_reservations(license_key,invoice_main_number,table_code,table_name,start_time,end_time,floor_id,no_of_pax,no_of_selected_pax,invoice_date_time,invoice_delete_flag,isBackup,version_code) VALUES ");
        boolean isFirst = true;
        for (SelectedReservationModel item : selectedReservationModels) {

            if (!isFirst) {
                sql.append(",");
            }
            isFirst = false;
            sql.append("(");
            sql.append(DatabaseUtils.sqlEscapeString(item.getLicenseKey()));
            sql.append(",");
            sql.append(DatabaseUtils.sqlEscapeString(item.getInvNo()));
            sql.append(",");
            sql.append(DatabaseUtils.sqlEscapeString(item.getCode()));
            sql.append(",");
            sql.append(DatabaseUtils.sqlEscapeString(item.getTableName()));
            sql.append(",");
            sql.append(DatabaseUtils.sqlEscapeString(item.getStart_time()));
            sql.append(",");
            sql.append(DatabaseUtils.sqlEscapeString(item.getEnd_time()));
            sql.append(",");
            // A null floor id is stored as an empty string, so the column never receives the text
            // of a null.
            sql.append(DatabaseUtils.sqlEscapeString(item.getFloorID() != null ? item.getFloorID() : ""));
            sql.append(",");
            sql.append(item.getTotalPax());
            sql.append(",");
            sql.append(item.getPax());
            sql.append(",");
            sql.append(DatabaseUtils.sqlEscapeString(item.getDateTime()));
            sql.append(",");
            sql.append(item.getFlagDelete());
            // isBackup is written as the literal 1 for every row, between the delete flag and
            // version_code.
            sql.append(",1,");
            sql.append(item.getVersionCode());
            sql.append(")");
        }
        Log.d("DataBase", "_addPax_ " + sql.toString());
        return backupTable(sql.toString(), "");
    }

    /**
     * Returns enabled tips with non-zero percentages first, in ascending order, then any enabled
     * zero-percent tips. For example, enabled tips of 15, 0 and 10 come back as 10, 15, 0.
     */
    public List<TipPercentage> getTipPercentage() {
        List<TipPercentage> result = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM table_tip_percentage WHERE isEnable =1 AND tip_percentage != 0 ORDER BY tip_percentage ASC", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                TipPercentage tipPercentage = new TipPercentage();
                tipPercentage.setTipCode(cursor.getString(cursor.getColumnIndex("tip_code")));
                tipPercentage.setTipName(cursor.getString(cursor.getColumnIndex("tip_name")));
                tipPercentage.setTipPercentage(cursor.getDouble(cursor.getColumnIndex("tip_percentage")));
                result.add(tipPercentage);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // A second query is used so that zero-percent entries land at the end instead of sorting
        // first. Their order among themselves is whatever SQLite returns.
        Cursor cursor2 = db.rawQuery("SELECT * FROM table_tip_percentage WHERE isEnable =1 AND tip_percentage == 0", null);
        if (cursor2.getCount() > 0) {
            cursor2.moveToFirst();
            do {
                TipPercentage tipPercentage = new TipPercentage();
                tipPercentage.setTipCode(cursor2.getString(cursor2.getColumnIndex("tip_code")));
                tipPercentage.setTipName(cursor2.getString(cursor2.getColumnIndex("tip_name")));
                tipPercentage.setTipPercentage(cursor2.getDouble(cursor2.getColumnIndex("tip_percentage")));
                result.add(tipPercentage);
            } while (cursor2.moveToNext());
        }
        cursor2.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return result;
    }

    /**
     * One REPLACE row per table group code and its order value; the list must be non-empty.
     */
    public boolean addReservationOrder(List<ReservationOrder> reservationOrderList) {
        StringBuilder sql = new StringBuilder("REPLACE INTO ReservationOrder(table_group_code,reservation_order) VALUES ");
        boolean isFirst = true;
        for (ReservationOrder order : reservationOrderList) {
            if (!isFirst) {
                sql.append(",");
            }
            isFirst = false;
            sql.append("(");
            sql.append(DatabaseUtils.sqlEscapeString(order.getTableType()));
            sql.append(",");
            sql.append(DatabaseUtils.sqlEscapeString(order.getTableOrder()));
            sql.append(")");
        }
        return backupTable(sql.toString(), "");
    }

    /**
     * One REPLACE row per ordering channel; the list must be non-empty.
     */
    public boolean addOrderChannels(List<OrderChannel> orderChannelList) {
        StringBuilder sql = new StringBuilder("REPLACE INTO ECommerceOrderingChannels(channel_code,channel_name,channel_prefix,isEnable) VALUES ");
        boolean isFirst = true;
        for (OrderChannel channel : orderChannelList) {
            if (!isFirst) {
                sql.append(",");
            }
            isFirst = false;
            sql.append("(");
            sql.append(DatabaseUtils.sqlEscapeString(channel.geteComChannelChannelCode()));
            sql.append(",");
            sql.append(DatabaseUtils.sqlEscapeString(channel.getEComOrderChannelName()));
            sql.append(",");
            sql.append(DatabaseUtils.sqlEscapeString(channel.geteComChannelChannelPrefix()));
            sql.append(",");
            sql.append(channel.geteComChannelChanneIsEnable());
            sql.append(")");
        }
        return backupTable(sql.toString(), "");
    }

    /**
     * One REPLACE row per order status; the list must be non-empty.
     */
    public boolean addOrderChannelsStatus(List<EComOrderStatus> eComOrderStatusList) {
        StringBuilder sql = new StringBuilder("REPLACE INTO OrderingChannelsStatus(status_id,status_name,status_desc,isEnable) VALUES ");
        boolean isFirst = true;
        for (EComOrderStatus status : eComOrderStatusList) {
            if (!isFirst) {
                sql.append(",");
            }
            isFirst = false;
            sql.append("(");
            sql.append(DatabaseUtils.sqlEscapeString(status.getId()));
            sql.append(",");
            sql.append(DatabaseUtils.sqlEscapeString(status.getName()));
            sql.append(",");
            sql.append(DatabaseUtils.sqlEscapeString(status.getStatusDesc()));
            sql.append(",");
            sql.append(status.getIsEnable());
            sql.append(")");
        }
        return backupTable(sql.toString(), "");
    }

    /**
     * REPLACE deletes any existing row with the same key before inserting. Columns not put in cv
     * here, such as loyalty points and isBackup, fall back to their column defaults rather than
     * keeping old values.
     */
    public void addCustomerData(String id, String cusNmae, String cusLastName, String cusEmail, String cusNumber, String cusDesciption,
            String loyality_program, String address, String city, String region, String postalcode, String country, String customerBirthday
            , String customerCode, String img, String vatNumber, String tinNumber,
            String customerIdNumber, String brnNumber, CustomerIdTypesData customerIdTypes) {

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        Log.d("DataBase", "_addCustomerData_ customerBirthday:" + customerBirthday);

        ContentValues cv = new ContentValues();
        cv.put("customer_id", id);
        cv.put("customer_name", cusNmae);
        cv.put("customer_lname", cusLastName);
        cv.put("phone", cusNumber);
        cv.put("email", cusEmail);
        cv.put("notes", cusDesciption);
        cv.put("loyalty_program", loyality_program);
        // Every customer saved through this method gets loyality_status 1, whatever the caller
        // passes.
        cv.put("loyality_status", 1);
        cv.put("address", address);
        cv.put("city", city);
        cv.put("region", region);
        cv.put("postalcode", postalcode);
        cv.put("country", country);
        cv.put("customer_birthday", customerBirthday);
        cv.put("customer_code", customerCode);
        cv.put("img", img);
        cv.put("vat_number", vatNumber);
        cv.put("tin_number", tinNumber);
        cv.put("customer_id_number", customerIdNumber);
        cv.put("brn_number", brnNumber);

        // customerIdTypes is dereferenced without a check, so a null argument throws
        // NullPointerException before anything is written.
        cv.put("customer_id_type_code", customerIdTypes.getIdTypeCode());
        cv.put("customer_id_type_name", customerIdTypes.getIdTypeName());

        sqLiteDatabase.replace("Customer", null, cv);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Changes only the columns listed below on the row whose customer_id matches. Loyalty and
     * credit columns are left as they are.
     */
    public void updateCustomerData(String id, String cusNmae, String cusLastName, String cusEmail, String cusNumber, String cusDesciption,
            String address, String city, String region, String postalcode, String country, String customerBirthday, String customerCode
            , String img, String vat_number, String tin_number, String customerIdNumber,
            String brnNumber, CustomerIdTypesData customerIdTypesData) {

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();

        ContentValues cv = new ContentValues();
        cv.put("customer_name", cusNmae);
        cv.put("customer_lname", cusLastName);
        cv.put("phone", cusNumber);
        cv.put("email", cusEmail);
        cv.put("notes", cusDesciption);
        // Every edit resets isBackup to 0, whatever its previous value.
        cv.put("isBackup", 0);
        cv.put("address", address);
        cv.put("city", city);
        cv.put("region", region);
        cv.put("postalcode", postalcode);
        cv.put("country", country);
        cv.put("customer_birthday", customerBirthday);
        cv.put("customer_code", customerCode);
        cv.put("img", img);
        cv.put("vat_number", vat_number);
        cv.put("tin_number", tin_number);
        cv.put("customer_id_number", customerIdNumber);
        cv.put("brn_number", brnNumber);

        cv.put("customer_id_type_code", customerIdTypesData.getIdTypeCode());
        cv.put("customer_id_type_name", customerIdTypesData.getIdTypeName());

        // If no row has this customer_id, update changes nothing and the method still returns
        // normally.
        sqLiteDatabase.update("Customer", cv, "customer_id=" + DatabaseUtils.sqlEscapeString(id), null);
        DatabaseManager.getInstance(this).closeDatabase();

    }

    /**
     * Fills customer_code for up to 1000 customers whose code is empty, in a single UPDATE.
     * Returns true if any such rows were found, so a caller can repeat until it gets false.
     */
    public boolean updateCustomerCode(SQLiteDatabase sqLiteDatabase) {
        StringBuilder caseStatement = new StringBuilder("(CASE");
        StringBuilder ids = new StringBuilder("(");
        // The limit caps how many WHEN branches and IN entries go into one statement.
        String query = "SELECT  * FROM Customer WHERE customer_code = '' LIMIT 1000";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        boolean updated = false;
        if (cursor.getCount() > 0) {
            updated = true;
            cursor.moveToFirst();
            boolean isFirstId = true;
            do {
                String customerId = cursor.getString(cursor.getColumnIndex("customer_id"));
                caseStatement.append(" WHEN customer_id = ");
                caseStatement.append(DatabaseUtils.sqlEscapeString(customerId));
                caseStatement.append(" THEN ");
                // A customer with a null or empty id gets the code "NA"; otherwise the code
                // becomes the customer's own id.
                if (customerId == null || customerId.equals("")) {
                    caseStatement.append(DatabaseUtils.sqlEscapeString("NA"));
                } else {
                    caseStatement.append(DatabaseUtils.sqlEscapeString(customerId));
                }
                if (!isFirstId) {
                    ids.append(",");
                }
                isFirstId = false;
                ids.append(DatabaseUtils.sqlEscapeString(customerId));
            } while (cursor.moveToNext());
            ids.append(")");
            caseStatement.append(" END)");
            // For ids C1 and C2 this gives: UPDATE Customer SET customer_code = (CASE WHEN
            // customer_id = 'C1' THEN 'C1' WHEN customer_id = 'C2' THEN 'C2' END) WHERE
            // customer_id IN ('C1','C2').
            String updateQuery =
                    "UPDATE Customer SET customer_code = " + caseStatement.toString() + " WHERE customer_id IN " + ids.toString();
            backupTableOnUpgradeDB(updateQuery, "", sqLiteDatabase);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return updated;
    }

    /**
     * Runs the statement on the connection it is given. Returns false only when execSQL throws
     * SQLException; that exception is logged and not rethrown.
     */
    public boolean backupTableOnUpgradeDB(String query, String flag, SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.execSQL(query);
            System.out.println("___backupTable__ " + query);
            return true;
        } catch (SQLException sqlException) {
            System.out.println("___backupTable__ " + sqlException.toString());
            Log.e("___backupTable__", "" + sqlException.toString());
            return false;
        } finally {
            // closeDatabase runs on success and on failure alike.
            DatabaseManager.getInstance(this).closeDatabase();
        }
    }

    /**
     * Inserts or replaces all downloaded customers in one statement, and the list must be
     * non-empty. The 37 columns named here must stay in step with the 37 values appended per row.
     */
    public boolean addCustomerData(List<DownloadCustomer> downloadedCustomerList) {
        StringBuilder sql = new StringBuilder("REPLACE INTO Customer(customer_id,customer_name,customer_lname,jobTitle,phone,email,"
                + "company_name,address,city,region,postalcode,country,notes,customer_type,"
                + "loyalty_point,total_loyalty_point,customer_outstanding,"
                + "loyality_status,isBackup,"
                + "billing,img,duration,start,end,status,loyalty_program,qr_status,credit_limit,"
                + "customer_business_name,customer_birthday,customer_attach_to_shop,customer_code,"
                + "is_credit_customer,is_validate_credit_limit,tin_number,vat_number"
                + ") VALUES ");

        boolean isFirst = true;
        for (DownloadCustomer customer : downloadedCustomerList) {
            if (!isFirst) {
                sql.append(",");
            }
            isFirst = false;

            sql.append("(");
            sql.append(safeString(customer.getCustomerId()));
            sql.append(",");
            sql.append(safeString(customer.getCustomerName()));
            sql.append(",");
            sql.append(safeString(customer.getCustomerLastName()));
            sql.append(",");
            sql.append(safeString(customer.getCustomerTitle()));
            sql.append(",");
            sql.append(safeString(customer.getCustomerPhone()));
            sql.append(",");
            sql.append(safeString(customer.getCustomerEmail()));
            sql.append(",");
            sql.append(safeString(customer.getCustomerOrgName()));
            sql.append(",");
            sql.append(safeString(customer.getCustomerAddress()));
            sql.append(",");
            sql.append(safeString(customer.getCustomerCity()));
            sql.append(",");
            sql.append(safeString(customer.getCustomerRegion()));
            sql.append(",");
            sql.append(safeString(customer.getCustomerPostalCode()));
            sql.append(",");
            sql.append(safeString(customer.getCustomerCountry()));
            sql.append(",");
            sql.append(safeString(customer.getCustomerNotes()));
            sql.append(",");
            // customer_type is always written as an empty string. It is filled later by
            // updateCustomerPoint.
            sql.append("''");
            sql.append(",");
            // Missing point and outstanding values are stored as the quoted text '0' rather than a
            // bare number.
            sql.append(safeStringWithDefault(customer.getAvailablePoints(), "0"));
            sql.append(",");
            sql.append(safeStringWithDefault(customer.getTotalPoint(), "0"));
            sql.append(",");
            sql.append(safeStringWithDefault(customer.getCustomerTotalOutstanding(), "0"));
            sql.append(",");
            sql.append(safeInteger(customer.getCustomerLoyaltyType()));
            sql.append(",");
            // Downloaded rows are written with isBackup 1.
            sql.append("1");
            sql.append(",");
            sql.append(safeInteger(customer.getBillEnable()));
            sql.append(",");
            sql.append(safeString(customer.getCustomerImage()));
            sql.append(",");
            sql.append(safeString(customer.getDuration()));
            sql.append(",");
            sql.append(safeString(customer.getStartDate()));
            sql.append(",");
            sql.append(safeString(customer.getEndDate()));
            sql.append(",");
            sql.append(safeInteger(customer.getCustomerStatus()));
            sql.append(",");
            sql.append(safeString(customer.getLoyaltyProgram()));
            sql.append(",");
            sql.append(safeInteger(customer.getPrintQrCode()));
            sql.append(",");
            sql.append(safeString(customer.getCreditLimit()));
            sql.append(",");
            sql.append(safeString(customer.getCustomerBusinessName()));
            sql.append(",");
            sql.append(safeString(customer.getCustomerBirthday()));
            sql.append(",");
            sql.append(safeInteger(customer.getAttachToShop()));
            sql.append(",");
            sql.append(safeString(customer.getCustomerCode()));
            sql.append(",");
            sql.append(safeInteger(customer.isCreditCustomer()));
            sql.append(",");
            sql.append(safeInteger(customer.isValidateCreditLimit()));
            sql.append(",");
            sql.append(safeString(customer.getTinNumber()));
            sql.append(",");
            sql.append(safeString(customer.getVatNumber()));
            sql.append(")");
        }
        String finalSql = sql.toString();
        Log.d("CustomerInsert", "Query: " + finalSql);

        return backupTable(finalSql, "");
    }
    /**
     * Null, empty or whitespace-only input becomes the SQL literal ''. Any other value is quoted
     * and escaped with its own surrounding spaces kept.
     */
    private String safeString(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "''";
        } else {
            return DatabaseUtils.sqlEscapeString(value);
        }
    }

    /**
     * defaultValue is inserted between quotes without escaping, so it must not contain a single
     * quote.
     */
    private String safeStringWithDefault(String value, String defaultValue) {
        if (value == null || value.trim().isEmpty()) {
            return "'" + defaultValue + "'";
        } else {
            return DatabaseUtils.sqlEscapeString(value);
        }
    }

    /**
     * Returns the input unchanged only when Integer.parseInt accepts it; anything else becomes 0.
     */
    private String safeInteger(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "0";
        } else {
            try {
                // Values outside the int range fail here. For example, "3000000000" becomes 0, and
                // " 12" with a leading space also becomes 0.
                Integer.parseInt(value); // validate it's a number
                return value;
            } catch (NumberFormatException e) {
                return "0";
            }
        }
    }

    /**
     * Sets points and loyalty level for many customers in one UPDATE. A null or empty list returns
     * true without touching the database.
     */
    public boolean updateCustomerPoint(List<CustomerPoint> list) {
        if (list == null || list.isEmpty()) {
            return true; // Nothing to update
        }

        StringBuilder availablePointCase = new StringBuilder("(CASE");
        StringBuilder totalPointCase = new StringBuilder("(CASE");
        StringBuilder loyaltyLevelCase = new StringBuilder("(CASE");
        StringBuilder ids = new StringBuilder("(");

        boolean isFirst = true;
        int validCount = 0; // Track valid entries

        for (CustomerPoint customerPoint : list) {
            // STEP 1: Null safety check
            String customerId = customerPoint.getCustomerId();
            String loyaltyLevel = customerPoint.getLoyaltyLevel();
            Double availablePoints = customerPoint.getAvailablePoints();
            Double totalPoint = customerPoint.getTotalPoint();

            // An entry with any null field is skipped entirely, so its customer is not in the IN
            // list and keeps its old values.
            if (customerId == null || loyaltyLevel == null ||
                    availablePoints == null || totalPoint == null) {
                Log.w("updateCustomerPoint", "Skipping customer point with null values");
                continue;
            }

            // STEP 2: Build CASE statements
            availablePointCase.append(" WHEN customer_id = ");
            availablePointCase.append(DatabaseUtils.sqlEscapeString(customerId));
            availablePointCase.append(" THEN ");
            // Doubles are appended with Double.toString. For example, 12.5 gives 12.5, and 1.0E7
            // gives 1.0E7, which SQLite also reads as a real.
            availablePointCase.append(availablePoints);

            totalPointCase.append(" WHEN customer_id = ");
            totalPointCase.append(DatabaseUtils.sqlEscapeString(customerId));
            totalPointCase.append(" THEN ");
            totalPointCase.append(totalPoint);

            // Loyalty level is quoted as a string
            loyaltyLevelCase.append(" WHEN customer_id = ");
            loyaltyLevelCase.append(DatabaseUtils.sqlEscapeString(customerId));
            loyaltyLevelCase.append(" THEN ");
            loyaltyLevelCase.append(DatabaseUtils.sqlEscapeString(loyaltyLevel));

            // Comma between ids
            if (!isFirst) {
                ids.append(",");
            }
            isFirst = false;
            // If the same customer_id appears twice, CASE uses the first matching WHEN, so the
            // earlier entry's values win.
            ids.append(DatabaseUtils.sqlEscapeString(customerId));
            validCount++;
        }

        // STEP 3: Check if we have valid data
        if (validCount == 0) {
            // Reached only when the list had entries and all of them were skipped. That case
            // returns false, unlike the empty list above.
            Log.w("updateCustomerPoint", "No valid customer points to update");
            return false;
        }

        ids.append(")");
        availablePointCase.append(" END)");
        totalPointCase.append(" END)");
        loyaltyLevelCase.append(" END)");

        // STEP 4: Build and execute query
        String sql = "UPDATE Customer SET loyalty_point = " +
                availablePointCase.toString() +
                ",total_loyalty_point = " +
                totalPointCase.toString() +
                ",customer_type = " +
                loyaltyLevelCase.toString() +
                " WHERE customer_id IN " +
                ids.toString();

        return backupTable(sql, "");
    }

    /**
     * Returns false when replace reports -1. An existing supplier with the same key is replaced,
     * and isBackup is set to 1.
     */
    public boolean addSupplierData(String id, String name, String telephone, String email, String address, String note, String type) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Supplier_id", id);
        cv.put("Supplier_name", name);
        cv.put("Supplier_address", address);
        cv.put("Supplier_phone", telephone);
        cv.put("Supplier_email", email);
        cv.put("Supplier_notes", note);
        cv.put("supplier_type", type);
        cv.put("isBackup", 1);
        long rawId = sqLiteDatabase.replace("Supplier", null, cv);
        DatabaseManager.getInstance(this).closeDatabase();
        return rawId != -1;
    }

    /**
     * Lists non-cancelled SETTLEMENT rows for one main invoice, newest id first. customerId must
     * not be null because length() is called on it; an empty string means all customers.
     */
    public ArrayList<CreditSettlementAdapter> getAllSettlements(String customerId, String mainInvoiceNumber) {
        String query;

        ArrayList<CreditSettlementAdapter> settlementArrayList = new ArrayList<>();
        // The inner join drops settlements whose customer_id has no row in Customer. The method
        // column shows other_option_type for other settlement options except CLEAR_OUTSTANDING,
        // and payment_method_name otherwise.
        query =
                "SELECT CS.*,CASE WHEN is_other_settlement_option ='1' and other_option_type<>'CLEAR_OUTSTANDING' " +
                        "      THEN other_option_type " +
                        "      ELSE payment_method_name  " +
                        "      END AS settlementPaymentMethod,C.customer_id as customer_id,C.customer_name as customer_name FROM CreditSettlement CS  " +
                        "INNER JOIN Customer c on(c.customer_id=CS.customer_id and CS.customer_id=" + DatabaseUtils.sqlEscapeString(customerId) + ") " +
                        "WHERE CS.trsnsaction_type = 'SETTLEMENT' AND CS.isCancel = 0 AND CS" + ".MainInvoiceNumber = "
                        + DatabaseUtils.sqlEscapeString(String.valueOf(mainInvoiceNumber)) + " ORDER BY id DESC";

        // The query without the customer filter replaces the one built above.
        if (customerId.length() == 0) {
            query = "SELECT CS.*,CASE WHEN is_other_settlement_option ='1' and other_option_type<>'CLEAR_OUTSTANDING' " +
                                            "      THEN other_option_type " +
                                            "      ELSE payment_method_name  " +
                                            "      END AS settlementPaymentMethod,C.customer_id as customer_id,C.customer_name as customer_name FROM CreditSettlement CS  " +
                                            "INNER JOIN Customer c on(c.customer_id=CS.customer_id) " +
                                            "WHERE CS.trsnsaction_type = 'SETTLEMENT' AND CS.isCancel = 0 AND" +
                    " CS.MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(mainInvoiceNumber)) + " ORDER BY id " + "DESC";
        }
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        System.out.println("Query " + query);
        if ((cursor.getCount()) > 0) {
            System.out.println("invoice count " + cursor.getCount());
            do {

                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String cusID = cursor.getString(cursor.getColumnIndex("customer_id"));
                String customerName = cursor.getString(cursor.getColumnIndex("customer_name"));
                String previousOutstanding = cursor.getString(cursor.getColumnIndex("previous_outstanding"));
                String settlementAmount = cursor.getString(cursor.getColumnIndex("settlement_amount"));
                String payMethodCode = cursor.getString(cursor.getColumnIndex("settlementPaymentMethod"));
                // CREDIT_NOTE is shortened to CN. A null method stays null.
                if (payMethodCode != null) {
                    if (payMethodCode.equals("CREDIT_NOTE")) {
                        payMethodCode = "CN";
                    }
                }

                String settlementReference = cursor.getString(cursor.getColumnIndex("settlement_reference"));
                String chequeDate = cursor.getString(cursor.getColumnIndex("cheque_date"));
                String transactionType = cursor.getString(cursor.getColumnIndex("trsnsaction_type"));
                String transactionDate = cursor.getString(cursor.getColumnIndex("trsnsaction_date"));
                String mainInvNo = cursor.getString(cursor.getColumnIndex("MainInvoiceNumber"));
                String date_time = cursor.getString(cursor.getColumnIndex("date_time"));
                String unique_id = cursor.getString(cursor.getColumnIndex("unique_id"));
                String license_key = cursor.getString(cursor.getColumnIndex("license_key"));
                String original_key_code = cursor.getString(cursor.getColumnIndex("original_key"));
                int isOtherSettlementOption = cursor.getInt(cursor.getColumnIndex("is_other_settlement_option"));
                String otherOptionType = cursor.getString(cursor.getColumnIndex("other_option_type"));
                String otherOptionReference = cursor.getString(cursor.getColumnIndex("other_option_reference"));


                // The same payMethodCode value is passed in both the fifth and the last
                // constructor argument.
                CreditSettlementAdapter customerOnClick = new CreditSettlementAdapter(id, cusID, previousOutstanding, settlementAmount,
                        payMethodCode, settlementReference, chequeDate, transactionType, transactionDate, mainInvNo, payMethodCode);
                customerOnClick.setDate_time(date_time);
                customerOnClick.setCusName(customerName);
                customerOnClick.setTerminal_id(license_key);
                customerOnClick.setOriginal_key(original_key_code);
                customerOnClick.setUnique_id(unique_id);
                customerOnClick.isOtherSettlementOption=isOtherSettlementOption;
                customerOnClick.otherOptionType=otherOptionType;
                customerOnClick.otherOptionReference=otherOptionReference;

                settlementArrayList.add(customerOnClick);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return settlementArrayList;
    }
}
