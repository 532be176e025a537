package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import com.norvenex.fiscalization.models.InvoiceTaxQRSignature;
import com.norvenex.models.AlternativeCurrencyWiseSale;
import com.norvenex.models.EComOrderStatus;
import com.norvenex.models.InvoiceSignatureModel;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.DraneTiaLog;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.models.User;
import com.norvenex.payment.CustomerEmail;
import java.util.ArrayList;
import java.util.List;

/**
 * Static database helpers. Methods that open the database through DatabaseManager also close it
 * before returning. Methods that take an SQLiteDatabase leave opening and closing to the caller.
 */
public class DataBase2 {

    /**
     * Removes a subcategory and detaches its products by setting their sub_category_name to "".
     */
    public static void deleteSubcategoryAndUpdateProducts(String sub_cat_name) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        String whereClause = "sub_category_name = " + DatabaseUtils.sqlEscapeString(sub_cat_name);
        database.delete("sub_Category", whereClause, null);

        ContentValues contentValues = new ContentValues();
        contentValues.put("sub_category_name", "");
        // Resetting isBackup to 0 marks the changed products as not yet backed up.
        contentValues.put("isBackup", 0);

        String sql = "sub_category_name = " + DatabaseUtils.sqlEscapeString(sub_cat_name);
        database.update("Product", contentValues, sql, null);

        String rawQuery = "UPDATE Product SET sub_category_name = '' WHERE sub_category_name = " + DatabaseUtils.sqlEscapeString(sub_cat_name);
        database.execSQL(rawQuery);

        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Turns a comma separated string into a quoted list for an IN (...) clause, for example ["A1",
     * "B2"] becomes 'A1','B2'. An empty list gives "", which the caller must not wrap as "IN ()".
     */
    private static String whereInBuilder(String commaSeparated){
        List<String> listData = Utility.commaSeparatedStringToList(commaSeparated);
        StringBuilder stringBuilder = new StringBuilder();
        String glue = "";
        for (String string : listData){
            stringBuilder.append(glue);
            // sqlEscapeString quotes each item and doubles inner single quotes, so an item
            // containing a quote cannot end the literal early.
            stringBuilder.append(DatabaseUtils.sqlEscapeString(string));
            glue = ",";
        }
        return stringBuilder.toString();
    }

    /**
     * Records status 2 for each order that was merged into mainInvoiceNumber. The "!=" condition
     * keeps the main order out even if its own merge_invoice_number holds its own number.
     */
    public static void checkMergeStatusAndSaveMergedEComOrderStatus(String mainInvoiceNumber) {
        String query = "SELECT system_unique_id, MainInvoiceNumber, order_channel FROM KotTemp" +
                " WHERE MainInvoiceNumber != " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) +
                " AND is_complete_invoice = 2" +
                " AND merge_invoice_number = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) + " " +
                " GROUP BY MainInvoiceNumber";
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                EComOrderStatus eComOrderStatus = new EComOrderStatus();
                eComOrderStatus.setSystemUniqueId(cursor.getString(cursor.getColumnIndexOrThrow("system_unique_id")));
                eComOrderStatus.setOrderReferenceNumber(cursor.getString(cursor.getColumnIndexOrThrow("MainInvoiceNumber")));
                eComOrderStatus.setChannel(cursor.getString(cursor.getColumnIndexOrThrow("order_channel")));
                eComOrderStatus.setStatus(2);
                eComOrderStatus.setDateTime(Utility.getDateTime());
                eComOrderStatus.setLicenseKey(ProfileData.getInstance().getAppKey());
                eComOrderStatus.setName(getEComOrderStatus(2).getName());

                addEComOrderStatus(eComOrderStatus);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
    }

    //Alternative Currency Wise Sale
    public static List<AlternativeCurrencyWiseSale> getAllAlterCurrencyWiseSales(SQLiteDatabase database, String invoiceNumber) {
        // This query has no paymentOption join, so payment_method_name is not part of its result.
        String query = "SELECT * FROM AlternativeCurrencyWiseSales"+ " WHERE invoice_no = " + DatabaseUtils.sqlEscapeString(invoiceNumber);
        return getAlterCurrencyWiseSalesSimple(database, query);
    }

    /**
     * The subquery pulls only two paymentOption columns, so SELECT * adds nothing else that could
     * clash with the sale's own columns such as id. The LEFT JOIN keeps sales whose payment type
     * has no option row; payment_method_name is then NULL.
     */
    public static List<AlternativeCurrencyWiseSale> getAllTempAlterCurrencyWiseSales(SQLiteDatabase database) {
        String tempQuery = "SELECT * FROM AlternativeCurrencyWiseSalesTemp" +
                " LEFT JOIN (SELECT paymentMethod, payment_method_name FROM paymentOption) AS PO" +
                " ON AlternativeCurrencyWiseSalesTemp.payment_type = PO.paymentMethod";
        return getAlterCurrencyWiseSalesSimple(database, tempQuery);
    }

    public static List<AlternativeCurrencyWiseSale> getAllAlterCurrencyWiseSales() {
        // Only rows not yet backed up, at most 500 per call. There is no ORDER BY, so which 500
        // come back is not fixed.
        String query = "SELECT * FROM AlternativeCurrencyWiseSales WHERE isBackup = 0 Limit 500";
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        List<AlternativeCurrencyWiseSale> alternativeCurrencyWiseSaleArrayList = getAlterCurrencyWiseSalesSimple(database, query);
        DatabaseManager.getInstance().closeDatabase();
        return alternativeCurrencyWiseSaleArrayList;
    }

    private static List<AlternativeCurrencyWiseSale> getAlterCurrencyWiseSalesSimple(SQLiteDatabase database, String query) {
        List<AlternativeCurrencyWiseSale> alternativeCurrencyWiseSaleArrayList = new ArrayList<>();

        Cursor cursor = database.rawQuery(query, null);

        // The count check is needed because the do-while reads the first row before any moveToNext
        // test. Without it, an empty result would be read.
        if(cursor.getCount() > 0){

            cursor.moveToFirst();

            do {
                AlternativeCurrencyWiseSale alternativeCurrencyWiseSale = setAlterCurrencyWiseSale(cursor);

                alternativeCurrencyWiseSaleArrayList.add(alternativeCurrencyWiseSale);

            }while (cursor.moveToNext());
        }
        cursor.close();
        return alternativeCurrencyWiseSaleArrayList;
    }

    /**
     * Maps the current cursor row and does not move the cursor. Every column read here must be
     * present in the query that produced the cursor.
     */
    private static AlternativeCurrencyWiseSale setAlterCurrencyWiseSale(Cursor cursor) {
        AlternativeCurrencyWiseSale alternativeCurrencyWiseSale = new AlternativeCurrencyWiseSale();

        alternativeCurrencyWiseSale.setId(getInt(cursor, "id"));
        alternativeCurrencyWiseSale.setAppKey(getString(cursor,"app_key"));
        alternativeCurrencyWiseSale.setMainInvoiceNumber(getString(cursor, "invoice_no"));
        alternativeCurrencyWiseSale.setDateTime(getString(cursor, "date_time"));
        alternativeCurrencyWiseSale.setAmount(getDouble(cursor, "amount"));
        alternativeCurrencyWiseSale.setPaymentType(getString(cursor, "payment_type"));
        alternativeCurrencyWiseSale.setAlternativeCurrencyCode(getString(cursor,"currency_code"));
        alternativeCurrencyWiseSale.setAlternativeCurrencyRate(getDouble(cursor,"currency_rate"));
        alternativeCurrencyWiseSale.setBalance(getDouble(cursor,"Balance"));
        alternativeCurrencyWiseSale.setPaymentMethodName(getString(cursor,"payment_method_name"));
        alternativeCurrencyWiseSale.setUniqueId(getString(cursor, "unique_id"));

        return alternativeCurrencyWiseSale;
    }

    public static void insertLog(DraneTiaLog draneTiaLog) {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        ContentValues values = new ContentValues();
        values.put("key_1", draneTiaLog.getKey1());
        values.put("key_2", draneTiaLog.getKey2());
        values.put("uname", draneTiaLog.getUser());
        values.put("date_time", draneTiaLog.getDateTime());
        values.put("type", draneTiaLog.getType());
        values.put("log", draneTiaLog.getLog());

        // replace inserts, or overwrites the row that conflicts on a unique key of the log table.
        database.replace("log", null, values);

        DatabaseManager.getInstance().closeDatabase();
    }

    public static void saveSignature(InvoiceSignatureModel invoiceSignatureModel) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("date_time", invoiceSignatureModel.getDateTime());
        contentValues.put("customer_name", invoiceSignatureModel.getCustomerName());
        contentValues.put("image_path", invoiceSignatureModel.getImagePath());
        contentValues.put("image_url", invoiceSignatureModel.getImageURL());
        contentValues.put("backend_image_name", invoiceSignatureModel.getBackendImageName());
        contentValues.put("invoice_cashier_name", invoiceSignatureModel.getInvoiceCashierName());
        contentValues.put("flag_delete", invoiceSignatureModel.getInvoiceDeleteFlag());
        contentValues.put("isBackup", invoiceSignatureModel.getIsBackUp());
        contentValues.put("MainInvoiceNumber", invoiceSignatureModel.getInvoiceNumber());
        contentValues.put("app_key", invoiceSignatureModel.getAppKey());
        contentValues.put("customer_id", invoiceSignatureModel.getCustomerID());
        // is_restructuring and version_code are fixed for every saved signature. version_code is
        // read back by getCustomerSignatureROWData.
        contentValues.put("is_restructuring", 1);
        contentValues.put("version_code", 3235);

        db.insert("invoice_signature", null, contentValues);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Writes the same column set as saveSignature, including the fixed is_restructuring and
     * version_code.
     */
    public static void updateSignature(InvoiceSignatureModel invoiceSignatureModel) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("date_time", invoiceSignatureModel.getDateTime());
        contentValues.put("customer_name", invoiceSignatureModel.getCustomerName());
        contentValues.put("image_path", invoiceSignatureModel.getImagePath());
        contentValues.put("image_url", invoiceSignatureModel.getImageURL());
        contentValues.put("backend_image_name", invoiceSignatureModel.getBackendImageName());
        contentValues.put("invoice_cashier_name", invoiceSignatureModel.getInvoiceCashierName());
        contentValues.put("flag_delete", invoiceSignatureModel.getInvoiceDeleteFlag());
        contentValues.put("isBackup", invoiceSignatureModel.getIsBackUp());
        contentValues.put("MainInvoiceNumber", invoiceSignatureModel.getInvoiceNumber());
        contentValues.put("app_key", invoiceSignatureModel.getAppKey());
        contentValues.put("customer_id", invoiceSignatureModel.getCustomerID());
        contentValues.put("is_restructuring", 1);
        contentValues.put("version_code", 3235);

        String whereClause = "WHERE customer_id = " + invoiceSignatureModel.getCustomerID() +
                " AND MainInvoiceNumber = " + invoiceSignatureModel.getInvoiceNumber();
        db.replace("invoice_signature", whereClause, contentValues);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns an empty model, never null, when the invoice has no signature. If several rows
     * match, only the first is used.
     */
    public static InvoiceSignatureModel getCustomerSignature(SQLiteDatabase db, String invoice_number) {
        InvoiceSignatureModel invoiceSignatureModel = new InvoiceSignatureModel();
        String customerSignatureQuery = "SELECT * FROM invoice_signature WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(invoice_number);
        Cursor cursor = db.rawQuery(customerSignatureQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            invoiceSignatureModel = getCustomerSignatureROWData(cursor);
        }
        cursor.close();
        return invoiceSignatureModel;
    }

    public static List<InvoiceSignatureModel> getCustomerSignatureData() {
        List<InvoiceSignatureModel> signatureList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Matches only rows whose image_url is exactly "". A NULL image_url or MainInvoiceNumber
        // fails these comparisons and is skipped.
        String customerSignatureQuery = "SELECT * FROM invoice_signature WHERE image_url = '' AND MainInvoiceNumber != ''";
        Cursor cursor = db.rawQuery(customerSignatureQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                InvoiceSignatureModel invoiceSignatureModel = getCustomerSignatureROWData(cursor);
                signatureList.add(invoiceSignatureModel);

            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return signatureList;
    }

    /**
     * image_url, flag_delete and isBackup are not read back into the model.
     */
    private static InvoiceSignatureModel getCustomerSignatureROWData(Cursor cursor) {
        InvoiceSignatureModel invoiceSignatureModel = new InvoiceSignatureModel();
        invoiceSignatureModel.setCustomerID(cursor.getString(cursor.getColumnIndexOrThrow("customer_id")));
        invoiceSignatureModel.setAppKey(cursor.getString(cursor.getColumnIndexOrThrow("app_key")));
        invoiceSignatureModel.setCustomerName(cursor.getString(cursor.getColumnIndexOrThrow("customer_name")));
        invoiceSignatureModel.setInvoiceCashierName(cursor.getString(cursor.getColumnIndexOrThrow("invoice_cashier_name")));
        invoiceSignatureModel.setDateTime(cursor.getString(cursor.getColumnIndexOrThrow("date_time")));
        invoiceSignatureModel.setImagePath(cursor.getString(cursor.getColumnIndexOrThrow("image_path")));
        invoiceSignatureModel.setInvoiceNumber(cursor.getString(cursor.getColumnIndexOrThrow("MainInvoiceNumber")));
        invoiceSignatureModel.setVersionCode(cursor.getInt(cursor.getColumnIndexOrThrow("version_code")));
        invoiceSignatureModel.setBackendImageName(getString(cursor, "backend_image_name"));
        return invoiceSignatureModel;
    }

    /**
     * The newest PaymentTemp row is the one with the highest id. Returns "" when the table is
     * empty.
     */
    public static String getLatestPaymentTempUniqueID() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String latestPaymentTempUniqueIDQuery = "SELECT unique_id FROM PaymentTemp ORDER BY id DESC LIMIT 1";
        Cursor cursor = db.rawQuery(latestPaymentTempUniqueIDQuery, null);
        String latestPaymentTempUniqueID = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            latestPaymentTempUniqueID = cursor.getString(cursor.getColumnIndexOrThrow("unique_id"));
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return latestPaymentTempUniqueID;
    }

    /**
     * There is no duplicate check, so the same invoice, email and id can be stored more than once.
     */
    public static void addCustomerEmail(String mainInvoiceNumber, String emailAddress, String uniqueId) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("mainInvoiceNumber", mainInvoiceNumber);
        contentValues.put("email_address", emailAddress);
        contentValues.put("unique_id", uniqueId);

        db.insert("CustomerEmail", null, contentValues);
        DatabaseManager.getInstance().closeDatabase();
    }

    public static List<CustomerEmail> getEmailList() {

        // Returns emails whose document (invoice, KOT order, customer order or voucher receipt)
        // has isBackup = 1. The WHERE on the joined table drops emails with no matching document,
        // because a NULL isBackup never equals 1. GROUP BY collapses repeats caused by several
        // matching document rows, for example several KotTemp rows for one order. Across the UNION
        // ALL parts, an invoice number found in two document tables yields the email twice.
        String getEmailList = "SELECT CustomerEmail.*" +
                " FROM CustomerEmail" +
                " LEFT JOIN Invoice ON CustomerEmail.mainInvoiceNumber =  Invoice.MainInvoiceNumber" +
                " WHERE Invoice.isBackup = 1" +
                " GROUP BY CustomerEmail.mainInvoiceNumber, CustomerEmail.unique_id" +

                " UNION ALL" +

                " SELECT CustomerEmail.* " +
                " FROM CustomerEmail" +
                " LEFT JOIN KotTemp ON CustomerEmail.mainInvoiceNumber =  KotTemp.MainInvoiceNumber" +
                " WHERE KotTemp.isBackup = 1" +
                " GROUP BY CustomerEmail.mainInvoiceNumber, CustomerEmail.unique_id" +

                " UNION ALL" +

                " SELECT CustomerEmail.*" +
                " FROM CustomerEmail" +
                " LEFT JOIN customerOrder ON CustomerEmail.mainInvoiceNumber =  customerOrder.MainInvoiceNumber" +
                " WHERE customerOrder.isBackup = 1" +
                " GROUP BY CustomerEmail.mainInvoiceNumber, CustomerEmail.unique_id" +

                " UNION ALL" +

                " SELECT CustomerEmail.*" +
                " FROM CustomerEmail" +
                " LEFT JOIN VoucherReceipt ON CustomerEmail.mainInvoiceNumber =  VoucherReceipt.receiptNumber" +
                " WHERE VoucherReceipt.isBackup = 1" +
                " GROUP BY CustomerEmail.mainInvoiceNumber, CustomerEmail.unique_id";

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(getEmailList, null);

        List<CustomerEmail> listEmail = new ArrayList<>();
        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            do {
                String mainInvoice = cursor.getString(cursor.getColumnIndexOrThrow("mainInvoiceNumber"));
                String email_address = cursor.getString(cursor.getColumnIndexOrThrow("email_address"));
                String emailUniqueId = cursor.getString(cursor.getColumnIndexOrThrow("unique_id"));

                CustomerEmail customerEmail = new CustomerEmail(mainInvoice, emailUniqueId, email_address);
                listEmail.add(customerEmail);
            }while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return listEmail;
    }

    /**
     * Deletes every row for the invoice and id pair, including duplicates.
     */
    public static void deleteEmail(String mainInvoiceNumber, String uniqueId) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String whereClause = "mainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber) +
                " AND unique_id = " + DatabaseUtils.sqlEscapeString(uniqueId);
        db.delete("CustomerEmail", whereClause, null);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Short form for callers without the formatted QR or device details. All six extra columns are
     * stored as "".
     */
    public static void insertInvoiceTaxQRSignatures(String systemCode, String dataType, String invoiceMainNumber, String systemInvoiceNumber, String qrCode, String apiStatus, String apiError) {
        insertInvoiceTaxQRSignatures(systemCode, dataType, invoiceMainNumber, systemInvoiceNumber, qrCode, apiStatus, apiError, "", "", "", "", "", "");
    }

    public static void insertInvoiceTaxQRSignatures(String systemCode, String dataType, String invoiceMainNumber, String systemInvoiceNumber, String qrCode, String apiStatus, String apiError, String qrCodeFormatted, String systemInvoNo, String systemTransNo, String serialNo, String deviceId, String referenceUrl) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();

        values.put("system_code", systemCode);
        values.put("data_type", dataType);
        values.put("invoice_main_number", invoiceMainNumber);
        // The columns do not follow the parameter names. systemInvoiceNumber goes to
        // original_invoice_number, while systemInvoNo goes to system_invoice_no and systemTransNo
        // to system_day_no.
        values.put("original_invoice_number", systemInvoiceNumber);
        values.put("receipt_qr_url", qrCode);
        values.put("api_status", apiStatus);
        values.put("api_error", apiError);

        values.put("receipt_qr_code_formated", qrCodeFormatted);
        values.put("system_invoice_no", systemInvoNo);
        values.put("system_day_no", systemTransNo);
        values.put("system_device_serial_no", serialNo);
        values.put("system_device_id", deviceId);
        values.put("system_reference_url", referenceUrl);

        // With replace, a row conflicting on a unique key of invoice_tax_qr_signatures is
        // overwritten instead of the insert failing.
        db.replace("invoice_tax_qr_signatures", null, values);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns "" when the invoice has no row, and the first row's URL when it has several.
     */
    public static String getInvoiceTaxQRURL(String invoiceNumber) {
        String invoiceTaxURLQuery = "SELECT receipt_qr_url FROM invoice_tax_qr_signatures WHERE invoice_main_number = " + DatabaseUtils.sqlEscapeString(invoiceNumber);
        String taxURL = "";
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.rawQuery(invoiceTaxURLQuery, null);

        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
            taxURL = cursor.getString(cursor.getColumnIndexOrThrow("receipt_qr_url"));

        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return taxURL;
    }

    /**
     * Returns an object with nothing set when no row matches, never null.
     */
    public static InvoiceTaxQRSignature getInvoiceTaxQRSignatureData(String invoiceNumber) {
        String invoiceTaxURLQuery = "SELECT * FROM invoice_tax_qr_signatures WHERE invoice_main_number = " + DatabaseUtils.sqlEscapeString(invoiceNumber);
        InvoiceTaxQRSignature invoiceTaxQRSignature = new InvoiceTaxQRSignature();
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.rawQuery(invoiceTaxURLQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            invoiceTaxQRSignature.setSystemCode(cursor.getString(cursor.getColumnIndexOrThrow("system_code")));
            invoiceTaxQRSignature.setDataType(cursor.getString(cursor.getColumnIndexOrThrow("data_type")));
            invoiceTaxQRSignature.setInvoiceMainNumber(cursor.getString(cursor.getColumnIndexOrThrow("invoice_main_number")));
            invoiceTaxQRSignature.setOriginalInvoiceNumber(cursor.getString(cursor.getColumnIndexOrThrow("original_invoice_number")));
            invoiceTaxQRSignature.setReceiptQRURL(cursor.getString(cursor.getColumnIndexOrThrow("receipt_qr_url")));
            invoiceTaxQRSignature.setApiStatus(cursor.getString(cursor.getColumnIndexOrThrow("api_status")));
            invoiceTaxQRSignature.setApiError(cursor.getString(cursor.getColumnIndexOrThrow("api_error")));

            invoiceTaxQRSignature.setReceiptQRCodeFormated(cursor.getString(cursor.getColumnIndexOrThrow("receipt_qr_code_formated")));
            invoiceTaxQRSignature.setSystemInvoiceNumber(cursor.getString(cursor.getColumnIndexOrThrow("system_invoice_no")));
            invoiceTaxQRSignature.setSystemDayNumber(cursor.getString(cursor.getColumnIndexOrThrow("system_day_no")));
            invoiceTaxQRSignature.setSystemDeviceSerialNumber(cursor.getString(cursor.getColumnIndexOrThrow("system_device_serial_no")));
            invoiceTaxQRSignature.setSystemDeviceId(cursor.getString(cursor.getColumnIndexOrThrow("system_device_id")));
            invoiceTaxQRSignature.setSystemReferenceUrl(cursor.getString(cursor.getColumnIndexOrThrow("system_reference_url")));

        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return invoiceTaxQRSignature;
    }

    /**
     * Takes the user of the most recent UserLogin row, that is, the highest id. When nobody has
     * logged in, a blank User is returned rather than null.
     */
    public static User getUserLoggedUser() {
        String query = "SELECT * FROM SystemUser INNER JOIN UserLogin ON SystemUser.Username = UserLogin.Username ORDER BY UserLogin.id DESC LIMIT 1";

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery(query, null);

        User user = new User();
        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            user = new User();

            user.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            user.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
            user.setUserName(cursor.getString(cursor.getColumnIndexOrThrow("Username")));
            user.setUserType(cursor.getString(cursor.getColumnIndexOrThrow("User_type")));
            user.setPassword(cursor.getString(cursor.getColumnIndexOrThrow("Password")));
            user.setDiscountEnable(cursor.getInt(cursor.getColumnIndexOrThrow("Discount")));
            // An empty stored limit means no cap: 100 percent for the percentage, and positive
            // infinity for the value limit.
            user.setMaxDiscountPercentage(cursor.getString(getColumnIndex(cursor, "max_percentage")).isEmpty() ? 100 :  cursor.getDouble(getColumnIndex(cursor, "max_percentage")));
            user.setMaxDiscountValue(cursor.getString(getColumnIndex(cursor, "max_value")).isEmpty() ? Double.POSITIVE_INFINITY :  cursor.getDouble(getColumnIndex(cursor, "max_value")));
            user.setUserEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
            user.setPin(cursor.getString(cursor.getColumnIndexOrThrow("pin")));
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return user;
    }

    /**
     * Runs insertTaxLineNumber on the same open connection for every temp line except items in the
     * edit-cancelled KOT status. The connection is closed only after all lines are done.
     */
    public static void changeOrderType() {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        String query = "SELECT itemcode,originalLineNo FROM InvoiceTemp WHERE kot_item_status != " + ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.getCount() > 0){
            cursor.moveToFirst();
            do {
                String itemCode = cursor.getString(getColumnIndex(cursor, "itemcode"));
                String lineNo = cursor.getString(getColumnIndex(cursor, "originalLineNo"));
                insertTaxLineNumber(database, itemCode, lineNo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Builds one query that lists every Tax of status 0 linked to the product exactly once. Taxes
     * tied to the current receipt's order type, and taxes tied to no order type at all, come with
     * manual_tax_status 0; the rest come with -1. For example, with product taxes T1 (charged for
     * DINE), T2 (no order type) and T3 (charged for TAKEAWAY) on a DINE receipt, T1 and T2 get 0
     * and T3 gets -1. extraQuery is inserted verbatim after "Tax.status = 0 " in all three parts,
     * so it must be empty or a complete fragment such as an AND condition.
     */
    public static String getProductTaxQuery(String productCode, String extraQuery) {
        String orderTypeId = SingletonReceipt.getInstance().getReceipt().getOrderType();

        String rawTaxQueryWithOrderType = "SELECT Tax.*, 0 AS manual_tax_status FROM Tax"
                + " INNER JOIN ProductTax ON Tax.taxCode = ProductTax.Product_tax_code"
                + " INNER JOIN OrderTypeCharges ON Tax.taxCode = OrderTypeCharges.charges_id"
                + " WHERE ProductTax.product_code = " + DatabaseUtils.sqlEscapeString(productCode)
                + " AND OrderTypeCharges.order_type_id = " + DatabaseUtils.sqlEscapeString(orderTypeId)
                + " AND Tax.status = 0 " + extraQuery
                + " GROUP BY Tax.taxCode";

        // The LEFT JOIN with "charges_id IS NULL" keeps only taxes that have no OrderTypeCharges
        // row at all. Because part one requires such a row, the two parts never share a tax.
        String rawTaxQueryWithoutOrderType = "SELECT Tax.*, 0 AS manual_tax_status FROM Tax"
                + " INNER JOIN ProductTax ON Tax.taxCode = ProductTax.Product_tax_code"
                + " LEFT JOIN OrderTypeCharges ON Tax.taxCode = OrderTypeCharges.charges_id"
                + " WHERE OrderTypeCharges.charges_id IS NULL"
                + " AND ProductTax.product_code = " + DatabaseUtils.sqlEscapeString(productCode)
                + " AND Tax.status = 0 " + extraQuery
                + " GROUP BY Tax.taxCode";

        // Whatever is left is a product tax whose OrderTypeCharges rows name only other order
        // types. It is flagged -1 so it can be told apart from the taxes applied for this order
        // type.
        String rawManualTaxQuery = "SELECT Tax.*, -1 AS manual_tax_status FROM Tax"
                + " INNER JOIN ProductTax ON Tax.taxCode = ProductTax.Product_tax_code"
                + " WHERE ProductTax.product_code = " + DatabaseUtils.sqlEscapeString(productCode)
                + " AND Tax.status = 0 AND Tax.taxCode NOT IN ("
                + "    SELECT taxCode FROM (" + rawTaxQueryWithOrderType + ")"
                + "    UNION"
                + "    SELECT taxCode FROM (" + rawTaxQueryWithoutOrderType + ") ) "
                + extraQuery + " GROUP BY Tax.taxCode";

        // UNION ALL does not deduplicate. No tax is repeated only because the three parts are
        // disjoint by construction, and each part already groups by taxCode.
        return "SELECT * FROM (" + rawTaxQueryWithOrderType + ") UNION ALL "
                + "SELECT * FROM (" + rawTaxQueryWithoutOrderType + ") UNION ALL "
                + "SELECT * FROM (" + rawManualTaxQuery + ")";
    }

}
