package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.InvoiceCreditAdapter;
import com.norvenex.api.model.response.downloadcustomer.LocationCreditModel;
import com.norvenex.models.MSG;
import com.norvenex.models.Subscribe;
import com.norvenex.models.SubscribeActivation;
import com.norvenex.models.SubscribePackages;
import com.norvenex.models.SubscribeProductData;
import com.norvenex.models.WeightBarCode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Returns an empty string when the location id is unknown. If several rows match, the first
     * one is used.
     */
    public String getShopName(String locationID) {
        String shopName = "";
        String sql = "Select location FROM Location WHERE location_id = ?";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(locationID)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            shopName = cursor.getString(cursor.getColumnIndex("location"));
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return shopName;
    }

    public void updateCreditNoteIsFinish(String cn_id, int paymentType, String payment_invoice, String advanceNo) {
        Log.d("DataBase", "_updateCreditNoteIsFinish_ " + cn_id + " - " + payment_invoice + " - " + paymentType + " - ");
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("isfinish", 1);
        // Payment type 9 stores "Advance" followed by advanceNo, so advanceNo "12" gives
        // "Advance12", and flag_upload is left as it was. Every other type stores payment_invoice
        // and resets flag_upload to 0.
        if (paymentType == 9)
            values.put("payment_invoice", "Advance" + advanceNo);
        else {
            values.put("payment_invoice", payment_invoice);
            values.put("flag_upload", 0);
        }
        db.update("CreditNote", values, "cnId = ?", new String[]{String.valueOf(cn_id)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public ArrayList<InvoiceCreditAdapter> getInvoiceCredit() {
        ArrayList<InvoiceCreditAdapter> invoiceCredit = new ArrayList<InvoiceCreditAdapter>();
        // Returns one row per invoice. With SELECT * and GROUP BY, SQLite takes the other columns
        // from one row of each group, and which row that is is not specified.
        String sql = "SELECT * FROM InvoiceCredit GROUP BY mainInvoiceNumber";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        System.out.println("__getInvoiceCredit__ " + sql);
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                InvoiceCreditAdapter ica = new InvoiceCreditAdapter(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("mainInvoiceNumber")),
                        cursor.getString(cursor.getColumnIndex("customer_id")),
                        cursor.getString(cursor.getColumnIndex("added_date")),
                        cursor.getString(cursor.getColumnIndex("invoice_amount")),
                        cursor.getString(cursor.getColumnIndex("added_credit"))
                );
                invoiceCredit.add(ica);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return invoiceCredit;
    }

    public void deleteInvoiceCredit(String invoiceNumber) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("InvoiceCredit", "mainInvoiceNumber = ?", new String[]{String.valueOf(invoiceNumber)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public boolean addLocationCredit(List<LocationCreditModel> list) {
        StringBuilder qry = new StringBuilder("REPLACE INTO ");
        qry.append("CustomerLocationCredit")
                .append("(")
                .append("location_id")
                .append(",")
                .append("customer_id")
                .append(",")
                .append("location_outstanding")
                .append(")").append(" VALUES ");

        String prefix = "";
        // Builds one multi-row REPLACE, so a row with the same unique key as an incoming one is
        // overwritten. The outstanding amount is appended unquoted as a number, while the ids are
        // quoted through sqlEscapeString.
        for (LocationCreditModel t : list) {
            qry.append(prefix);
            qry.append("(");
            qry.append(DatabaseUtils.sqlEscapeString(t.getLocationId()));
            prefix = ",";
            qry.append(",");
            qry.append(DatabaseUtils.sqlEscapeString(t.getCustomerId()));
            qry.append(",");
            qry.append(t.getTotalOutstanding());

            qry.append(")");
        }

        return backupTable(qry.toString(), "");
    }

    /**
     * Returns an empty string when no invoice has this number.
     */
    public String getInvoiceOriginalKey(String invoiceNo) {
        String ciphertext = "";
        String sql = "Select license_key FROM Invoice WHERE MainInvoiceNumber = ?";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(invoiceNo)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            ciphertext = cursor.getString(cursor.getColumnIndex("license_key"));
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return ciphertext;
    }

    /**
     * Marks the note deleted rather than removing the row, and resets flag_upload to 0 at the same
     * time. Returns the number of rows updated, which is 0 when no note has this cnId.
     */
    public int updateCreditNoteDeleteFlag(String cn_id) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("flag_upload", 0);
        values.put("flag_delete", 1);

        int response = db.update("CreditNote", values, "cnId = ?", new String[]{String.valueOf(cn_id)});
        DatabaseManager.getInstance(this).closeDatabase();
        return response;
    }

    public boolean isSettledInvoice(String invoiceNo) {
        boolean data = false;
        // Only settlement rows that are not cancelled count. Any other transaction type, or a
        // cancelled settlement, leaves the invoice unsettled.
        String sql = "Select * FROM CreditSettlement WHERE MainInvoiceNumber = ? AND trsnsaction_type = 'SETTLEMENT'" +
                " AND isCancel = 0 ";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(invoiceNo)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            data = true;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return data;
    }

    /**
     * Returns true as soon as any InvoiceOther row exists for the invoice number. The row contents
     * are not read.
     */
    public boolean getOtherInvoiceByInvoiceNo(String invoiceNumber) {
        boolean data = false;
        String sql = "SELECT * FROM InvoiceOther WHERE MainInvoiceNumber = ?";
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(invoiceNumber)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            data = true;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return data;
    }

    /**
     * Uses the caller's open database and never opens or closes it, so the caller owns the
     * connection. It copies today's row with the highest InvoiceId into CentralizedInvoiceId and
     * writes nothing when today has no row. Locale.ENGLISH keeps the formatted date in ASCII
     * digits so it matches the stored text.
     */
    public void setCentralizeInvoiceId(SQLiteDatabase db){
        String data = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        String selectQuery = "SELECT * FROM " + "InvoiceId" + " WHERE " + "Date" + "='" + data + "'" + " ORDER BY " +"InvoiceId" + " DESC LIMIT 1;";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int nInvoiceId = cursor.getInt(cursor.getColumnIndex("InvoiceId"));
            String nMainInvoiceNumber = cursor.getString(cursor.getColumnIndex("MainInvoiceNumber"));
            String nDate = cursor.getString(cursor.getColumnIndex("Date"));
            String nCreateUser = cursor.getString(cursor.getColumnIndex("CreateUser"));
            ContentValues values = new ContentValues();
            values.put("InvoiceId", nInvoiceId);
            values.put("MainInvoiceNumber", nMainInvoiceNumber);
            values.put("Date", nDate);
            values.put("CreateUser", nCreateUser);
            db.insert("CentralizedInvoiceId", null, values);
        }
        cursor.close();
    }

    public double getCashRefundAmount(String fromDate, String toDate, String type) {
        double data = 0;
        String sql;
        String[] args;
        // An empty type means all credit-note types. DATE(date) drops the time part, so BETWEEN
        // includes both end days in full: fromDate equal to toDate covers that whole day.
        // Soft-deleted notes, where flag_delete is 1, are excluded. type must not be null.
        if (type.equals("")) {
            sql = "SELECT SUM(cnPrice) AS cashRefund " +
                    " FROM CreditNote WHERE flag_delete = 0 AND DATE(date) BETWEEN ? AND ?";
            args = new String[]{fromDate, toDate};
        } else {
            sql = "SELECT SUM(cnPrice) AS cashRefund " +
                    " FROM CreditNote WHERE flag_delete = 0 AND type = ? AND DATE(date) BETWEEN ? AND ?";
            args = new String[]{type, fromDate, toDate};
        }
        System.out.println("___getCashRefundAmount___ " + sql);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(sql, args);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // SUM yields a single aggregate row, so this loop reads exactly one value.
            do {
                data = cursor.getDouble(cursor.getColumnIndex("cashRefund"));
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return data;
    }

    public boolean userPinAvailable() {
        boolean status = false;
        // A NULL pin fails "!= ''" in SQL, so only enabled users with a non-empty pin count.
        String sql = "SELECT * FROM SystemUser WHERE pin !='' AND Is_Enable = 1";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            status = true;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return status;
    }

    public void deleteTempOrder() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // datetime('now','-1 month') is in UTC. Orders whose date_time is at or before that moment
        // are removed. The comparison is textual, so date_time must be stored as "YYYY-MM-DD
        // HH:MM:SS".
        db.delete("TempCustomerOrder", "date_time <= datetime('now','-1 month')", null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //add subscribe
    public void addSubscribe(Subscribe subscribe) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("subscription_type", Integer.valueOf(subscribe.subscriptionType));
        contentValues.put("trial_start_date", subscribe.trialStartDate);
        contentValues.put("trial_end_date", subscribe.trialEndDate);
        contentValues.put("subscribe_date", subscribe.subscribeDate);
        contentValues.put("unsubscribe_date", subscribe.unsubscribeDate);
        contentValues.put("is_subscribe", Integer.valueOf(subscribe.isSubscribe));
        contentValues.put("activation_status", Integer.valueOf(subscribe.activationStatus));
        contentValues.put("last_subscribe_date", subscribe.lastSubscribeDate);
        contentValues.put("isEnable", Integer.valueOf(subscribe.isEnable));
        // replace() overwrites any existing row that conflicts on a unique key instead of failing
        // on it.
        database.replace("Subscribe", null, contentValues);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //add bulk subscribe activations
    public void addBulkSubscribeActivation(List<SubscribeActivation> activationList) {
        SQLiteDatabase database = DatabaseManager.getInstance(DataBase.this).openDatabase();
        StringBuilder sB = new StringBuilder();
        sB.append("REPLACE INTO ")
                .append("Subscribe_activations")
                .append("(")
                .append("subscription_type")
                .append(",")
                .append("activation_value")
                .append(",")
                .append("activation_key")
                .append(",")
                .append("start_date")
                .append(",")
                .append("end_date")
                .append(",")
                .append("isEnable")
                .append(")")
                .append(" VALUES ");
        // The execSQL call is skipped for an empty list. Without it, the statement would end at
        // "VALUES " with no tuples.
        if (activationList.size() > 0) {
            String prefix = "";
            for (SubscribeActivation subscribeActivation : activationList) {
                sB.append(prefix);
                sB.append("(");
                sB.append(subscribeActivation.subscriptionType);
                prefix = ",";
                sB.append(",");
                sB.append(DatabaseUtils.sqlEscapeString(subscribeActivation.activateValue));
                sB.append(",");
                sB.append(DatabaseUtils.sqlEscapeString(subscribeActivation.activationKey));
                sB.append(",");
                sB.append(DatabaseUtils.sqlEscapeString(subscribeActivation.startDate));
                sB.append(",");
                sB.append(DatabaseUtils.sqlEscapeString(subscribeActivation.endDate));
                sB.append(",");
                sB.append(subscribeActivation.isEnable);

                sB.append(")");
            }
            database.execSQL(sB.toString());
            System.out.println("_addBulkSubscribeActivation_ " + sB.toString());
        }
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //delete all SubscribeActivation
    public void deleteSubscribeActivation() {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        database.delete("Subscribe_activations", null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //add subscribe packages
    public void addSubscribePackages(SubscribePackages subscribePackages) {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("subscription_type", Integer.valueOf(subscribePackages.packageType));
        contentValues.put("activation_key", subscribePackages.activationKey);
        contentValues.put("start_date", subscribePackages.startDate);
        contentValues.put("end_date", subscribePackages.endDate);
        contentValues.put("isEnable", Integer.valueOf(subscribePackages.isEnable));
        // replace() overwrites any existing row that conflicts on a unique key instead of failing
        // on it.
        database.replace("Subscribe_packages", null, contentValues);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //delete all subscribe packages
    public void deleteSubscribePackages() {
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        database.delete("Subscribe_packages", null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //check whether the subscription is active on the given date
    public boolean isActiveSubscription(String currentDate, String activateValue, int subscribeType) {
        boolean isActive;

        if (MSG.getInstance().getIsOnlineCustomer() == 1) {
            isActive = true;
        } else {
            if (MSG.getInstance().getIsOnlineCustomer() == 0) {
                isActive = true;
            } else {
                SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

                String querySubscribePackages = "SELECT id FROM Subscribe_packages WHERE (? <= end_date) " +
                        "AND isEnable = 1";
                System.out.println("isActiveAdvanceInventory ___queryCheckPackage1___ " + querySubscribePackages);
                Cursor subscribePackages = database.rawQuery(querySubscribePackages, new String[]{currentDate});
                if (subscribePackages.getCount() > 0) {
                    subscribePackages.close();
                    DatabaseManager.getInstance(this).closeDatabase();
                    isActive = true;
                } else {
                    subscribePackages.close();

                    String querySubscribePackage2 = "SELECT id FROM Subscribe_packages WHERE isEnable = 1";
                    System.out.println("isActiveAdvanceInventory ___queryCheckPackage2___ " + querySubscribePackage2);
                    Cursor subscribePackagesCursor = database.rawQuery(querySubscribePackage2, null);
                    // Enabled packages exist but every one has expired on currentDate. The result
                    // is false here, and the trial and paid checks below are never reached in that
                    // case.
                    if (subscribePackagesCursor.getCount() > 0) {
                        subscribePackagesCursor.close();
                        DatabaseManager.getInstance(this).closeDatabase();
                        isActive = false;
                    } else {
                        subscribePackagesCursor.close();

                        //trial data check
                        String queryTrail = "SELECT id FROM " + "Subscribe" + " WHERE isEnable = 1 AND activation_status = 0 " +
                                "AND (? <= trial_end_date) AND subscription_type = " + subscribeType + " AND is_subscribe = 1";

                        System.out.println("isActiveAdvanceInventory ___queryCheckTrail___ " + queryTrail);
                        Cursor cursor = database.rawQuery(queryTrail, new String[]{currentDate});
                        if (cursor.getCount() > 0) {
                            cursor.close();
                            DatabaseManager.getInstance(this).closeDatabase();
                            isActive = true;
                        } else {
                            cursor.close();

                            //check paid data
                            String queryChekPaid = "SELECT S.id FROM " + "Subscribe" + " AS S INNER JOIN " +
                                    "Subscribe_activations" + " AS SA ON (S.subscription_type = SA.subscription_type) " +
                                    "WHERE S.isEnable = 1 AND S.activation_status = 1 AND SA.isEnable = 1 AND SA.activation_value= " +
                                    DatabaseUtils.sqlEscapeString(activateValue) + " AND (? <= SA.end_date) " +
                                    "AND SA.subscription_type = " + subscribeType;
                            System.out.println("isActiveAdvanceInventory ___queryCheckPaid___ " + queryChekPaid);
                            Cursor subscribeActivationCursor = database.rawQuery(queryChekPaid, new String[]{currentDate});
                            if (subscribeActivationCursor.getCount() > 0) {
                                subscribeActivationCursor.close();
                                DatabaseManager.getInstance(this).closeDatabase();
                                isActive = true;
                            } else {
                                subscribeActivationCursor.close();

                                // Last fallback, taken only for subscription type 1 with the value
                                // "admin" while the all-users login block flag is 1. It passes if
                                // any enabled system user still holds a valid type-1 activation.
                                if (MSG.getInstance().getIsSubscriptionAllUsersLoginBlock() == 1 && subscribeType == 1 &&
                                        "admin".equals(activateValue)) {
                                    String queryCheckAdminAccess = "SELECT Subscribe_activations.id FROM Subscribe_activations INNER JOIN SystemUser " +
                                            "ON Subscribe_activations.activation_value = SystemUser.Username WHERE Subscribe_activations.subscription_type = 1 " +
                                            "AND (? <= Subscribe_activations.end_date) AND Subscribe_activations.isEnable = 1 " +
                                            "AND SystemUser.Is_Enable = 1";

                                    Cursor checkAdminAccess = database.rawQuery(queryCheckAdminAccess, new String[]{currentDate});
                                    if (checkAdminAccess.getCount() > 0) {
                                        checkAdminAccess.close();
                                        DatabaseManager.getInstance(this).closeDatabase();
                                        isActive = true;
                                    } else {
                                        checkAdminAccess.close();
                                        DatabaseManager.getInstance(this).closeDatabase();
                                        isActive = false;
                                    }
                                } else {
                                    DatabaseManager.getInstance(this).closeDatabase();
                                    isActive = false;
                                }
                            }
                        }
                    }
                }
            }
        }
        return isActive;
    }

    /*
    return value false is not allowed to show extra report types and value true is allowed
     */
    public boolean showExtraReport() {
        boolean isActive;

        if (MSG.getInstance().getIsOnlineCustomer() == 1) {
            isActive = true;
        } else {
            if (MSG.getInstance().getIsOnlineCustomer() == 0) {
                isActive = true;
            } else {
                SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
                String queryCheckPackage = "SELECT id FROM Subscribe_packages WHERE isEnable = 1";
                Cursor subscribePackages = database.rawQuery(queryCheckPackage, null);
                if (subscribePackages.getCount() > 0) {
                    subscribePackages.close();
                    DatabaseManager.getInstance(this).closeDatabase();
                    isActive = true;
                } else {
                    subscribePackages.close();
                    DatabaseManager.getInstance(this).closeDatabase();
                    isActive = false;
                }
            }
        }
        return isActive;
    }

    /*
    returns true when enabled packages exist but none of them is still valid on the given date
     */
    public boolean checkAppExpire(String currentDate) {
        // With no enabled packages at all, the result is false. Expiry is reported only when
        // packages exist and all of them have ended.
        boolean isActive;
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();

        String querySubscribePackages = "SELECT id FROM Subscribe_packages WHERE (? <= end_date) AND isEnable = 1";
        System.out.println("chekAppExpire ___queryCheckPackage1___ " + querySubscribePackages);
        Cursor subscribePackages = database.rawQuery(querySubscribePackages, new String[]{currentDate});
        if (subscribePackages.getCount() > 0) {
            subscribePackages.close();
            DatabaseManager.getInstance(this).closeDatabase();
            isActive = false;
        } else {
            subscribePackages.close();

            String querySubscribePackage2 = "SELECT id FROM Subscribe_packages WHERE isEnable = 1";
            System.out.println("chekAppExpire ___queryCheckPackage2___ " + querySubscribePackage2);
            Cursor subscribePackagesCursor = database.rawQuery(querySubscribePackage2, null);
            if (subscribePackagesCursor.getCount() > 0) {
                subscribePackagesCursor.close();
                DatabaseManager.getInstance(this).closeDatabase();
                isActive = true;
            } else {
                subscribePackagesCursor.close();
                DatabaseManager.getInstance(this).closeDatabase();
                isActive = false;
            }
        }
        return isActive;
    }

    public boolean addSubscribeProductData(List<SubscribeProductData> productData) {
        if (productData == null || productData.isEmpty()) return true;
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        try {
            // The table is cleared before inserting, so the list replaces its contents entirely. A
            // null or empty list returns true before this point and leaves the existing rows
            // untouched.
            database.delete("Subscribe_product_data", null, null);
            StringBuilder qry = new StringBuilder();
            qry.append("INSERT INTO ")
                    .append("Subscribe_product_data")
                    .append("(")
                    .append("data_type")
                    .append(",")
                    .append("title_name")
                    .append(",")
                    .append("title_desc")
                    .append(",")
                    .append("product_type")
                    .append(",")
                    .append("order_no")
                    .append(",")
                    .append("isEnable")
                    .append(")")
                    .append(" VALUES ");
            String prefix = "";
            if (!productData.isEmpty()) {
                for (SubscribeProductData t : productData) {
                    qry.append(prefix);
                    qry.append("(");
                    qry.append(t.dataType);
                    prefix = ",";
                    qry.append(",");
                    qry.append(DatabaseUtils.sqlEscapeString(t.titleName));
                    qry.append(",");
                    qry.append(DatabaseUtils.sqlEscapeString(t.titleDesc));
                    qry.append(",");
                    qry.append(DatabaseUtils.sqlEscapeString(t.productType));
                    qry.append(",");
                    qry.append(t.orderNo);
                    qry.append(",");
                    qry.append(t.isEnable);

                    qry.append(")");
                }
                database.execSQL(qry.toString());
                System.out.println("_addSubscribeProductData_ " + qry.toString());
                return true;
            }
        } catch (Exception e) {
            return false;
        } finally {
            DatabaseManager.getInstance(this).closeDatabase();
        }

        return false;
    }

    /**
     * REPLACE removes any row that conflicts on a unique key before inserting, so rows absent from
     * the list are kept. A null or empty list returns true without writing.
     */
    public boolean addWeightBarcodeData(List<WeightBarCode> weightBarCodeList) {
        if (weightBarCodeList == null || weightBarCodeList.isEmpty()) return true;

        boolean isSuccess = false;
        SQLiteDatabase database = DatabaseManager.getInstance(this).openDatabase();
        try {
            StringBuilder qry = new StringBuilder();
            qry.append("REPLACE INTO ")
                    .append("weight_barcode_settings")
                    .append("(")
                    .append("barcode_type_id")
                    .append(",")
                    .append("barcode_type_name")
                    .append(",")
                    .append("number_of_digits_for_prefix")
                    .append(",")
                    .append("number_of_digits_for_product_code")
                    .append(",")
                    .append("number_of_digits_for_PLU")
                    .append(",")
                    .append("number_of_digits_for_weight")
                    .append(",")
                    .append("number_of_decimal_for_weight")
                    .append(",")
                    .append("number_of_digits_for_checksum")
                    .append(",")
                    .append("barcode_type")
                    .append(",")
                    .append("isEnable")
                    .append(")")
                    .append(" VALUES ");
            // The first tuple gets no separator and every later one is preceded by a comma. Two
            // entries produce "(…),(…)".
            String prefix = "";
            if (!weightBarCodeList.isEmpty()) {
                for (WeightBarCode t : weightBarCodeList) {
                    qry.append(prefix);
                    qry.append("(");
                    // Numeric fields are appended unquoted. Only the string fields go through
                    // sqlEscapeString, which wraps them in single quotes and doubles any embedded
                    // quote.
                    qry.append(t.barcodeTypeId);
                    prefix = ",";
                    qry.append(",");
                    qry.append(DatabaseUtils.sqlEscapeString(t.barcodeTypeName));
                    qry.append(",");
                    qry.append(t.numberOfDigitsForPrefix);
                    qry.append(",");
                    qry.append(t.numberOfDigitsForProductCode);
                    qry.append(",");
                    qry.append(t.numberOfDigitsForPLU);
                    qry.append(",");
                    qry.append(t.numberOfDigitsForWeight);
                    qry.append(",");
                    qry.append(t.numberOfDecimalForWeight);
                    qry.append(",");
                    qry.append(t.numberOfDigitsForChecksum);
                    qry.append(",");
                    qry.append(t.barcodeType);
                    qry.append(",");
                    qry.append(t.isEnable);

                    qry.append(")");
                }
                database.execSQL(qry.toString());
                System.out.println("_addWeightBarcodeData_ " + qry.toString());
                isSuccess = true;
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
        DatabaseManager.getInstance(this).closeDatabase();
        return isSuccess;

    }

}
