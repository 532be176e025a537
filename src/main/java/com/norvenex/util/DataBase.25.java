package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.CustomerTypeAdapter;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.adapter.ReasonAdapter;
import com.norvenex.models.InvoiceCharges;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.DraneTiaLog;
import com.norvenex.models.SoftwareSetupImage;
import com.norvenex.models.VoucherPaymentData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBase extends SQLiteOpenHelper {

    public void getSoftwareSetupImageURL() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String selectQuery = "SELECT * FROM SoftwareSetupImage";
        Cursor getData = db.rawQuery(selectQuery, null);
        String imageType;
        if (getData.getCount() > 0) {
            getData.moveToFirst();

            do {
                imageType = getData.getString(getData.getColumnIndexOrThrow("image_type"));
                if (imageType.equals(SoftwareSetupImage.CUSTOMER_DISPLAY_BACKGROUND)) {
                    ProfileData.getInstance().setCustomerDisplayBgLogoURL(getData.getString(getData.getColumnIndexOrThrow("download_url")));
                    continue;
                }

                if (imageType.equals(SoftwareSetupImage.CUSTOMER_DISPLAY_LOGO)) {
                    ProfileData.getInstance().setCustomerDisplayLogoURL(getData.getString(getData.getColumnIndexOrThrow("download_url")));
                    continue;
                }

                if (imageType.equals(SoftwareSetupImage.CUSTOMER_DISPLAY_FEATURE_IMAGE)) {
                    ProfileData.getInstance().setCustomerDisplayQRURL(getData.getString(getData.getColumnIndexOrThrow("download_url")));
                    continue;
                }
            } while(getData.moveToNext());
        }

        getData.close();
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public boolean isProfileEmpty() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT  * FROM Profile";
        Cursor cursor = db.rawQuery(query, null);
        boolean isEmpty = true;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            isEmpty = false;
        }

        if (cursor != null) {
            cursor.close();
        }

        DatabaseManager.getInstance(this).closeDatabase();
        return isEmpty;
    }

    public boolean isMSGEmpty() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT  * FROM MSG";
        Cursor cursor = db.rawQuery(query, null);
        boolean isEmpty = true;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            isEmpty = false;
        }

        if (cursor != null) {
            cursor.close();
        }

        DatabaseManager.getInstance(this).closeDatabase();
        return isEmpty;
    }

    public ArrayList<InvoiceCharges> getInvServiceCharges(String timeStart, String timeEnd) {
        ArrayList<InvoiceCharges> insertedData = new ArrayList();
        String query = "SELECT itemcode AS charge,SUM(ItemPrice) AS total FROM Invoice WHERE flag_delete = 0 AND TypeNumber = 2 AND InvoiceDate BETWEEN " + DatabaseUtils.sqlEscapeString(String.valueOf(timeStart)) + " AND " + DatabaseUtils.sqlEscapeString(String.valueOf(timeEnd)) + " GROUP BY itemcode ORDER BY itemcode ASC";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor;
        if ((cursor = db.rawQuery(query, null)).getCount() > 0) {
            cursor.moveToFirst();

            do {
                InvoiceCharges invoiceCharges = new InvoiceCharges();
                invoiceCharges.charge_name = cursor.getString(cursor.getColumnIndex("charge"));
                invoiceCharges.total_amount = cursor.getDouble(cursor.getColumnIndex("total"));
                insertedData.add(invoiceCharges);
            } while(cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return insertedData;
    }

    public void mergedKotTempItemStatusChange(String MainInvoiceNumber, String MergedPosKey, String MergedInvoiceNumber) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.execSQL("UPDATE KotTemp SET is_complete_invoice =  2 , merge_pos_key = " + DatabaseUtils.sqlEscapeString(String.valueOf(MergedPosKey)) + " , merge_invoice_number = " + DatabaseUtils.sqlEscapeString(String.valueOf(MergedInvoiceNumber)) + " , isBackup = 0  WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(MainInvoiceNumber)) + " ");
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("DataBase", "_hold_merge_ 2");
    }

    public void updateKotStatus(int status, String MainInvoiceNumber) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues kot_current_status = new ContentValues();
        kot_current_status.put("status", status);
        db.update("KotItems", kot_current_status, "MainInvoiceNumber =" + DatabaseUtils.sqlEscapeString(String.valueOf(MainInvoiceNumber)), (String[])null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public boolean addComment(int id, String description, String dateTime, String createUser, int isEnable, int isBackup) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();

        values.put("id", id);
        values.put("comment", description);
        values.put("date_time", dateTime);
        values.put("create_user", createUser);
        values.put("isEnable", isEnable);
        values.put("isBackup", isBackup);

        boolean createSuccessful = db.replace("Kot_comment", (String)null, values) > 0L;
        DatabaseManager.getInstance(this).closeDatabase();
        return createSuccessful;
    }

    public void deleteComment(String deleteComment) {
        DatabaseManager.getInstance(this).openDatabase().delete("Kot_comment", "comment =" + DatabaseUtils.sqlEscapeString(deleteComment), (String[])null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public ArrayList<ReasonAdapter> getCommentsForUpload() {
        ArrayList<ReasonAdapter> reasons = new ArrayList();
        String selectQuery = "SELECT * FROM Kot_comment WHERE isBackup = 0";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String comment = cursor.getString(cursor.getColumnIndex("comment"));
                String dateTime = cursor.getString(cursor.getColumnIndex("date_time"));
                String createUSer = cursor.getString(cursor.getColumnIndex("create_user"));
                ReasonAdapter reason = new ReasonAdapter(id, comment, dateTime, createUSer);
                reasons.add(reason);
            } while(cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return reasons;
    }

    public int getKotNo() {
        int kotNo = 1;
        String count = "SELECT MAX(id) AS max_id FROM kot_numbers";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(count, (String[])null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            kotNo = cursor.getInt(cursor.getColumnIndex("max_id"));
            ++kotNo;
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return kotNo;
    }

    public void addkotNo(int kotNo, int is_backup) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();

        values.put("kot_number", kotNo);
        values.put("isBackup", is_backup);
        values.put("location_id", ProfileData.getInstance().getLocationID());

        db.replace("kot_numbers", (String)null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void insertLog(DraneTiaLog log) {
        insertLog(DatabaseManager.getInstance(this).openDatabase(), log);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void insertLog(SQLiteDatabase database, DraneTiaLog log) {
        ContentValues values = new ContentValues();

        values.put("key_1", log.getKey1());
        values.put("key_2", log.getKey2());
        values.put("uname", log.getUser());
        values.put("date_time", log.getDateTime());
        values.put("type", log.getType());
        values.put("log", log.getLog());

        database.replace("log", (String)null, values);
    }

    public HashMap<String, String> getCustomerDetails(String cusId) {
        String query = "SELECT  * FROM Customer WHERE customer_id =" + DatabaseUtils.sqlEscapeString(cusId);
        HashMap<String, String> customer = new HashMap();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, (String[])null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            customer.put("customer_name", cursor.getString(2));
            customer.put("customer_phone", cursor.getString(4));
            customer.put("customer_email", cursor.getString(5));
            customer.put("customer_org_name", cursor.getString(6));
            customer.put("customer_address", cursor.getString(7));
            customer.put("customer_city", cursor.getString(8));
            customer.put("CUSTOMER_TYPE", cursor.getString(cursor.getColumnIndex("customer_type")));
            customer.put("CUSTOMER_LOYALTY_POINT", cursor.getString(cursor.getColumnIndex("loyalty_point")));
            customer.put("CUSTOMER_TOTAL_LOYALTY_POINT", cursor.getString(cursor.getColumnIndex("total_loyalty_point")));
            customer.put("CUSTOMER_OUTSTANDING", cursor.getString(cursor.getColumnIndex("customer_outstanding")));
            customer.put("CUSTOMER__LOYALITY_STATUS", cursor.getString(cursor.getColumnIndex("loyality_status")));
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        Log.d("array print ", customer.toString());
        return customer;
    }

    public void addPoint(Double addPoints, String cus_id) {
        String points = (String)this.getCustomerDetails(cus_id).get("CUSTOMER_LOYALTY_POINT");
        String totalpoints = (String)this.getCustomerDetails(cus_id).get("CUSTOMER_TOTAL_LOYALTY_POINT");
        if (addPoints != 0.0) {
            addPoints = addPoints + Utility.getNumuricString(points);

            // The lifetime total only grows while the current balance stays positive
            Double totalPoints;
            if (addPoints > 0.0) {
                totalPoints = Utility.getNumuricString(totalpoints) + addPoints;
            } else {
                totalPoints = Utility.getNumuricString(totalpoints);
            }

            SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
            ContentValues values = new ContentValues();
            values.put("loyalty_point", "" + Utility.round(addPoints, 2));
            values.put("total_loyalty_point", "" + Utility.round(totalPoints.doubleValue(), 2));
            values.put("isBackup", 1);
            Log.d("DataBase", "addPoint_is_backup_ 1");
            if (db.update("Customer", values, "customer_id =" + DatabaseUtils.sqlEscapeString(cus_id), null) > 0) {
                System.out.println(cus_id + ":vvvvvv You got " + addPoints + " points");
            }

            DatabaseManager.getInstance(this).closeDatabase();
            List levelList = this.getCustomerLevels();
            Double reachedPoints = 0.0;

            // Move the customer to the highest level whose minimum the total reaches
            for(int i = 0; i < levelList.size(); ++i) {
                Double minimumPoints = ((CustomerTypeAdapter)levelList.get(i)).getMinimum_points();
                if (totalPoints >= minimumPoints && reachedPoints < minimumPoints) {
                    this.updateCustomerLoyaltyType(cus_id, ((CustomerTypeAdapter)levelList.get(i)).getLevel_id());
                    reachedPoints = minimumPoints;
                }
            }

        }
    }

    public boolean isCreditPaymentAvailable() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT payCode FROM paymentOption WHERE delete_flag = 0 AND isEnable = 1 AND invoicing_enable = 1 AND paymentMethod = " + DatabaseUtils.sqlEscapeString("Credit");
        Log.d("DataBase", "_isShowDebtorManagement_ " + query);
        Cursor cursor = db.rawQuery(query, (String[])null);
        int count = cursor.getCount();
        boolean credit_available = false;
        if (count > 0) {
            credit_available = true;
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return credit_available;
    }

    public boolean isShowSignature(int print_copy_type) {
        String query1;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        if (print_copy_type == 2) {
            query1 = "SELECT PO.is_signature FROM PaymentMethod INNER JOIN (SELECT paymentMethod AS paymentMethodCorrect, *" + " FROM paymentOption) AS PO ON PaymentMethod.paymentType = PO.paymentMethodCorrect WHERE PO.is_signature = 1 GROUP BY PO.paymentMethod";
        } else {
            query1 = "SELECT PO.is_signature FROM PaymentTemp INNER JOIN (SELECT paymentMethod AS paymentMethodCorrect, *" + " FROM paymentOption) AS PO ON PaymentTemp.paymentType = PO.paymentMethodCorrect WHERE PO.is_signature = 1 GROUP BY PO.paymentMethod";
        }

        Log.d("DataBase", "_isShowSignature_ " + query1);
        Cursor cursor = db.rawQuery(query1, (String[])null);
        int count = cursor.getCount();
        boolean isShow = false;
        if (count > 0) {
            isShow = true;
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return isShow;
    }

    public ArrayList<PaymentMethod> getAllPaymentDataForUpload() {
        return this.getPaymentListSimple("SELECT * FROM PaymentMethod WHERE isBackup = 0 Limit 500");
    }

    public ArrayList<VoucherPaymentData> getAllVoucherPaymentDataForUpload() {
        return VoucherDB.getAllVoucherPaymentDataForUpload(this);
    }

    public ArrayList<PaymentMethod> getAllPaymentDataByMainInvoiceNumber(String MainInvoiceNumber) {
        String query = "SELECT * FROM PaymentMethod  WHERE InvoiceNumber=" + DatabaseUtils.sqlEscapeString(String.valueOf(MainInvoiceNumber));
        return this.getPaymentListSimple(query);
    }

    public ArrayList<PaymentMethod> getPaymentListSimple(String sql) {
        ArrayList<PaymentMethod> PaymentList = new ArrayList();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(sql, (String[])null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                PaymentMethod method = this.getPaymentObjectSimple(cursor);
                PaymentList.add(method);
            } while(cursor.moveToNext());
        }

        cursor.close();
        return PaymentList;
    }

    public PaymentMethod getPaymentObjectSimple(Cursor cursor) {
        PaymentMethod payment = new PaymentMethod();
        payment.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id"))));
        payment.paymentMethodId = cursor.getString(cursor.getColumnIndex("PaymentType"));
        payment.setPaymentMethodName(cursor.getString(cursor.getColumnIndex("payment_method_name")));
        payment.setPayAmount(cursor.getDouble(cursor.getColumnIndex("Amount")));
        payment.setBalance(cursor.getDouble(cursor.getColumnIndex("Balance")));
        payment.setMainInvoiceNumber(cursor.getString(cursor.getColumnIndex("InvoiceNumber")));
        payment.dateTime = cursor.getString(cursor.getColumnIndex("DateTime"));
        payment.deleteFlag = Integer.parseInt(cursor.getString(cursor.getColumnIndex("flag_delete")));
        payment.setPaymentReference(cursor.getString(cursor.getColumnIndex("PaymentReference")));
        payment.createUser = cursor.getString(cursor.getColumnIndex("Cashier"));
        payment.setIsAdvance(cursor.getInt(cursor.getColumnIndex("is_advance")));
        payment.setLicenseKey(cursor.getString(cursor.getColumnIndex("license_key")));
        payment.setUniqueId(cursor.getString(cursor.getColumnIndex("unique_id")));
        payment.setIsRounding(cursor.getInt(cursor.getColumnIndex("is_rounding")));
        payment.setLocationId(cursor.getString(cursor.getColumnIndex("location_id")));
        payment.setBillType(cursor.getInt(cursor.getColumnIndex("bill_type")));
        payment.setPgCode(cursor.getString(cursor.getColumnIndex("pg_code")));
        payment.setDefaultSurchargeValue(cursor.getDouble(cursor.getColumnIndex("default_surcharge_value")));
        payment.setIsSurcharge(cursor.getInt(cursor.getColumnIndex("is_surcharge")));
        payment.setInitialPaymentType(cursor.getString(cursor.getColumnIndex("initial_payment_type")));
        payment.setIsRestructuring(cursor.getInt(cursor.getColumnIndex("is_restructuring")));
        payment.setVersionCode(cursor.getInt(cursor.getColumnIndex("version_code")));
        payment.isDualPricing = cursor.getInt(cursor.getColumnIndex("is_dual_pricing"));
        payment.setPaidPosKey(cursor.getString(cursor.getColumnIndex("paid_pos_key")));
        payment.setCreditTopup(cursor.getDouble(cursor.getColumnIndex("credit_topup")));
        return payment;
    }

    public String getPGMethod(String InvoiceNumber, String payCode) {
        String result = "";
        String query = "SELECT id FROM PaymentMethod WHERE InvoiceNumber = " + DatabaseUtils.sqlEscapeString(InvoiceNumber) + " AND pg_code = " + DatabaseUtils.sqlEscapeString(payCode);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, (String[])null);
        int count = cursor.getCount();
        if (count > 0) {
            result = payCode;
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return result;
    }

    public List<GetProductAdapter> getAllProductsForPrint() {
        String query = "SELECT  P.*,S.average_cost,S.inhand_qty FROM Product P LEFT JOIN ShopStock S ON P.product_code = S.product_code WHERE P.status = 1 AND P.stock_control = 1 ORDER BY P.product_name ASC";
        System.out.println("___getAllProductsForPrint___ 2 " + query);
        return getAllProductSimple(query);
    }

    public GetProductAdapter getProductByCode(String productCode) {
        String query = "SELECT  P.*,icons.path AS productImagePath, S.average_cost,S.inhand_qty FROM Product P LEFT JOIN ShopStock S ON P.product_code = S.product_code LEFT JOIN icons ON P.product_code = icons.product_code WHERE P.product_code = " + DatabaseUtils.sqlEscapeString(productCode);
        System.out.println("__getProductByCode__ " + query);
        return getProductSimple(query);
    }

    public GetProductAdapter getProductByBarCode(String barcode) {
        String query = "SELECT  P.*,icons.path AS productImagePath, S.average_cost,S.inhand_qty FROM Product P LEFT JOIN ShopStock S ON P.product_code = S.product_code LEFT JOIN icons ON P.product_code = icons.product_code WHERE P.barcode = " + DatabaseUtils.sqlEscapeString(barcode) + " AND P.stock_control = 1";
        System.out.println("__getProductByCode__ " + query);
        return getProductSimple(query);
    }

    public List<GetProductAdapter> getAllSearchProductForProduct(String search) {
        search = search.replace("'", "");
        String pattern = DatabaseUtils.sqlEscapeString("%" + search + "%");
        String query = "SELECT P.*,icons.path AS productImagePath, S.average_cost,S.inhand_qty FROM Product P LEFT JOIN ShopStock S ON P.product_code = S.product_code LEFT JOIN icons ON P.product_code = icons.product_code WHERE P.status = 1 AND (P.product_name LIKE " + pattern + " OR P.category LIKE " + pattern + " OR P.product_code LIKE " + pattern + " OR P.barcode LIKE " + pattern + " ) ORDER BY P.product_name ASC";
        System.out.println("___Products_ForStock___ 2 " + query);
        return getAllProductSimple(query);
    }

    public List<GetProductAdapter> getAllProductForProduct() {
        String query = "SELECT  P.*,icons.path AS productImagePath, S.average_cost,S.inhand_qty FROM Product P LEFT JOIN ShopStock S ON P.product_code = S.product_code LEFT JOIN icons ON P.product_code = icons.product_code WHERE P.status = 1 AND P.is_ingredient= 0 ORDER BY P.product_name ASC";
        System.out.println("___Products_ForStock___ 3 " + query);
        return this.getAllProductSimple(query);
    }

    public List<GetProductAdapter> getProductsByCategoryForStock(String category, String ids) {
        String query = "SELECT  P.*,S.average_cost,S.inhand_qty FROM Product P LEFT JOIN ShopStock S ON P.product_code = S.product_code WHERE P.status = 1 AND UPPER(P.category)=" + DatabaseUtils.sqlEscapeString(category).toUpperCase() + " AND P.stock_control = 1 AND P.product_code NOT IN (" + ids + ") ORDER BY P.product_name ASC";
        System.out.println("___Products_ForStock___ 1 " + query);
        return this.getAllProductSimple(query);
    }

    public List<GetProductAdapter> getAllProductsForStock(String ids) {
        String query = "SELECT  P.*,S.average_cost,S.inhand_qty FROM Product P LEFT JOIN ShopStock S ON P.product_code = S.product_code WHERE P.status = 1 AND P.stock_control = 1 AND P.product_code NOT IN (" + ids + ") ORDER BY P.product_name ASC";
        System.out.println("___Products_ForStock___ 2 " + query);
        return this.getAllProductSimple(query);
    }

    public GetProductAdapter getAllProductsForStockBarcode(String ids, String barcode) {
        String query = "SELECT  P.*,S.average_cost,S.inhand_qty FROM Product P LEFT JOIN ShopStock S ON P.product_code = S.product_code WHERE P.status = 1 AND P.stock_control = 1 AND P.barcode = " + DatabaseUtils.sqlEscapeString(String.valueOf(barcode)) + " AND P.product_code NOT IN (" + ids + ")";
        System.out.println("___Products_ForStock___ 4 " + query);
        return this.getProductSimple(query);
    }

    public List<GetProductAdapter> getProductsByCategory(String category) {
        try {
            String query;
            if (category.isBlank()) {
                query = "SELECT * FROM Product WHERE status = 1 ORDER BY product_name ASC";
            } else {
                query = "SELECT * FROM Product WHERE status = 1 AND UPPER(category)=" + DatabaseUtils.sqlEscapeString(category).toUpperCase() + " ORDER BY product_name ASC";
            }

            Log.i("DataBase", query);
            return this.getAllProductSimple(query);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

}
