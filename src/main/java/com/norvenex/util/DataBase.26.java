package com.norvenex.util;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.CreditNoteAdapter;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.adapter.GetStockForBackup;
import com.norvenex.models.DualPriceDiscountPayment;
import com.norvenex.models.PaymentMethod;
import java.util.ArrayList;
import java.util.List;

/**
 * Each method gets its connection from DatabaseManager.getInstance(this).openDatabase(). Where a
 * method releases it, it closes the cursor first and then calls closeDatabase().
 */
public class DataBase extends SQLiteOpenHelper {

    String IS_VARIANT;
    String VARIANT_OPTION_1;
    String VARIANT_OPTION_2;
    String VARIANT_OPTION_3;
    String VARIANT_PRODUCT_CODE;

    
    /**
     * Suppresses the lint warning that getColumnIndex may return -1.
     */
    @SuppressLint("Range")
    private List<GetProductAdapter> getAllProductSimple(String query) {
        List<GetProductAdapter> contactList = new ArrayList<GetProductAdapter>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // An empty result gives an empty list.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                GetProductAdapter contact = getProduct(cursor);

                contactList.add(contact);
            } while (cursor.moveToNext());
        }

        return contactList;
    }

    @SuppressLint("Range")
    private GetProductAdapter getProductSimple(String query) {
        GetProductAdapter contactList = new GetProductAdapter();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            contactList = getProduct(cursor);
        }

        return contactList;
    }

    @SuppressLint("Range")
    private GetProductAdapter getProduct(Cursor cursor) {

        GetProductAdapter product = new GetProductAdapter();

        product.id = cursor.getString(cursor.getColumnIndex("id"));
        product.pCode = cursor.getString(cursor.getColumnIndex("product_code"));
        product.pName = cursor.getString(cursor.getColumnIndex("product_name"));
        product.pCategory = cursor.getString(cursor.getColumnIndex("category"));
        product.pPrice = cursor.getString(cursor.getColumnIndex("price"));
        product.pState = cursor.getString(cursor.getColumnIndex("status"));
        product.pNote = cursor.getString(cursor.getColumnIndex("notes"));
        product.pTaxCode = cursor.getString(cursor.getColumnIndex("taxcode"));
        product.pTaxValue = cursor.getString(cursor.getColumnIndex("taxvalue"));
        product.pBarcode = cursor.getString(cursor.getColumnIndex("barcode"));
        // productImagePath is read only when the query returns it, so queries without that column
        // still build products. pImagePath then keeps its default.
        int productImagePathIndex = cursor.getColumnIndex("productImagePath");
        if (productImagePathIndex >= 0) {
            product.pImagePath = cursor.getString(productImagePathIndex);
        }
        product.invoiceOrder = cursor.getString(cursor.getColumnIndex("invoiceOrder"));
        product.safty_level = cursor.getDouble(cursor.getColumnIndex("safty_stock_level"));
        product.priceChange = cursor.getInt(cursor.getColumnIndex("price_change"));
        product.invoiceStock = cursor.getInt(cursor.getColumnIndex("invoice_stock"));
        product.maxQty = cursor.getDouble(cursor.getColumnIndex("max_qty"));
        product.is_kot = cursor.getInt(cursor.getColumnIndex("is_kot"));
        product.subCotergory = cursor.getString(cursor.getColumnIndex("sub_category_name"));
        product.measurement = cursor.getString(cursor.getColumnIndex("measurement"));
        product.stock_control = cursor.getInt(cursor.getColumnIndex("stock_control"));
        product.expireMode = cursor.getInt(cursor.getColumnIndex("stock_expire"));
        product.cost = cursor.getDouble(cursor.getColumnIndex("default_cost"));
        product.isfavoriteList = cursor.getInt(cursor.getColumnIndex("is_favorite"));
        // quickStock is read from the same invoice_stock column as invoiceStock.
        product.quickStock = cursor.getInt(cursor.getColumnIndex("invoice_stock"));
        product.createBy = cursor.getString(cursor.getColumnIndex("create_by"));
        product.isDemo = cursor.getInt(cursor.getColumnIndex("is_demo"));
        product.isBackup = cursor.getInt(cursor.getColumnIndex("isBackup"));
        product.is_composite = cursor.getInt(cursor.getColumnIndex("is_composite"));
        product.vat_product = cursor.getInt(cursor.getColumnIndex("vat_product"));
        product.qty_change = cursor.getInt(cursor.getColumnIndex("qty_change"));
        product.is_combo = cursor.getInt(cursor.getColumnIndex("is_combo"));
        product.is_ingredient = cursor.getInt(cursor.getColumnIndex("is_ingredient"));
        product.isProduction = cursor.getInt(cursor.getColumnIndex("is_production"));
        // getColumnIndex receives the values of these fields, so each field must hold a column
        // name before any product is read.
        product.isVariant = cursor.getInt(cursor.getColumnIndex(IS_VARIANT));
        product.variantOption1 = cursor.getString(cursor.getColumnIndex(VARIANT_OPTION_1));
        product.variantOption2 = cursor.getString(cursor.getColumnIndex(VARIANT_OPTION_2));
        product.variantOption3 = cursor.getString(cursor.getColumnIndex(VARIANT_OPTION_3));
        product.variantProductCode = cursor.getString(cursor.getColumnIndex(VARIANT_PRODUCT_CODE));

        // If the query lacks average_cost or inhand_qty, the read throws. The exception is caught
        // and the field keeps its default, so one missing column does not stop the product from
        // being built.
        try {
            product.averageUnitCost = cursor.getDouble(cursor.getColumnIndex("average_cost"));
        }catch (Exception e){
            System.out.println("__getProduct__ average_cost not found");
        }

        try {
            product.inHandQty = cursor.getDouble(cursor.getColumnIndex("inhand_qty"));
        }catch (Exception e){
            System.out.println("__getProduct__ inhand_qty not found");
        }

        return product;
    }

    /**
     * Counts the non-deleted credit notes on one invoice: GROUP BY cnId gives one row per credit
     * note, so the result is true only with two or more. A null cnCode becomes the text "null"
     * through String.valueOf and is matched as that text.
     */
    public boolean hasInvoiceMultipleCnCr(String cnCode) {
        String selectQuery = "SELECT id FROM CreditNote WHERE InvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(cnCode)) + " AND flag_delete = 0 GROUP BY cnId";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        boolean result = cursor.getCount()>1;
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return result;
    }

    public ArrayList<CreditNoteAdapter> getCreditNoteDataForManualBackup() {
        ArrayList<CreditNoteAdapter> crn = new ArrayList<>();
        String selectQuery = "SELECT  * FROM CreditNote WHERE isBackup = 0";

        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String cnId = cursor.getString(cursor.getColumnIndex("cnId"));
                // This value comes from the InvoiceNumber column, not from qty. The quantity
                // itself is cnQty below.
                String qty = cursor.getString(cursor.getColumnIndex("InvoiceNumber"));
                String itemCode = cursor.getString(cursor.getColumnIndex("itemcode"));
                // The credit note quantity is stored in thousandths. A stored 2500 is returned as
                // 2.5.
                Double cnQty = ((Double) cursor.getDouble(cursor.getColumnIndex("qty"))) / 1000;
                String itemprice = cursor.getString(cursor.getColumnIndex("itemprice"));
                String cncrPrice = cursor.getString(cursor.getColumnIndex("cnPrice"));
                String user = cursor.getString(cursor.getColumnIndex("user"));
                String cncrdateandtime = cursor.getString(cursor.getColumnIndex("date"));

                String comment = cursor.getString(cursor.getColumnIndex("comment"));
                String isfinish = cursor.getString(cursor.getColumnIndex("isfinish"));
                String cncrTotal = cursor.getString(cursor.getColumnIndex("crnTotal"));

                String cnFlagDelete = cursor.getString(cursor.getColumnIndex("flag_delete"));
                String type = cursor.getString(cursor.getColumnIndex("type"));

                String payment_invoice = cursor.getString(cursor.getColumnIndex("payment_invoice"));
                String terminal_no = cursor.getString(cursor.getColumnIndex("license_key"));
                String centralized_unique_id = cursor.getString(cursor.getColumnIndex("unique_id"));

                // The constructor takes its arguments by position, so their order must match the
                // CreditNoteAdapter signature.
                CreditNoteAdapter contact = new CreditNoteAdapter(id, cnId, qty, itemCode, cnQty, itemprice, cncrPrice, user, cncrdateandtime, comment, isfinish, cncrTotal, cnFlagDelete, type);
                contact.setPayment_invoice(payment_invoice);
                contact.setCentralized_unique_id(centralized_unique_id);
                contact.setTerminal_id(terminal_no);
                crn.add(contact);
            } while (cursor.moveToNext());
            // The cursor is closed and the database released in both branches, including when
            // there are no rows.
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }

        return crn;
    }

    public ArrayList<GetCustomers> getCustomerData() {

        ArrayList<GetCustomers> customers = new ArrayList<>();
        // Lists active customers except the COM1 entry. They are sorted by name case-insensitively
        // and capped at 200 rows.
        String selectQuery = "SELECT  * FROM Customer where status=1 AND customer_id != 'COM1' ORDER BY LOWER(customer_name) ASC LIMIT 200";
        Log.d("DataBase", "_getCustomerData_ 1");
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("DataBase", "_getCustomerData_ 2");
        // looping through all rows and adding to list
        if (cursor.getCount() > 0) {
            Log.d("DataBase", "_getCustomerData_ 3");
            cursor.moveToFirst();
            Log.d("DataBase", "_getCustomerData_ 4");
            do {

                String customerId = cursor.getString(cursor.getColumnIndex("customer_id"));
                String name = cursor.getString(cursor.getColumnIndex("customer_name"));
                String lName = cursor.getString(cursor.getColumnIndex("customer_lname"));
                String job = cursor.getString(cursor.getColumnIndex("jobTitle"));
                String phone = cursor.getString(cursor.getColumnIndex("phone"));
                String email = cursor.getString(cursor.getColumnIndex("email"));
                String company = cursor.getString(cursor.getColumnIndex("company_name"));
                String address = cursor.getString(cursor.getColumnIndex("address"));
                String city = cursor.getString(cursor.getColumnIndex("city"));
                String region = cursor.getString(cursor.getColumnIndex("region"));
                String postalcode = cursor.getString(cursor.getColumnIndex("postalcode"));
                String country = cursor.getString(cursor.getColumnIndex("country"));
                String note = cursor.getString(cursor.getColumnIndex("notes"));
                String outstanding = cursor.getString(cursor.getColumnIndex("customer_outstanding"));
                // Set to true only when the outstanding value parses to more than zero. A zero or
                // negative value leaves it false.
                boolean hasCreditOutstanding = false;
                try {
                    hasCreditOutstanding = Double.parseDouble(outstanding) > 0;
                } catch (NumberFormatException e) {
                    // an unparsable outstanding value counts as no outstanding credit
                }
                String custom_type = cursor.getString(cursor.getColumnIndex("customer_type"));
                String contactCode = cursor.getString(cursor.getColumnIndex("loyalty_point"));
                String totalPoint = cursor.getString(cursor.getColumnIndex("total_loyalty_point"));

                // The same customer_outstanding column is read again here as a number for the
                // constructor. The text version above only decides the credit flag.
                Double customer_outstanding = cursor.getDouble(cursor.getColumnIndex("customer_outstanding"));
                int loyalty_status = cursor.getInt(cursor.getColumnIndex("loyality_status"));
                String loyalty_program = cursor.getString(cursor.getColumnIndex("loyalty_program"));
                String creditLimit = cursor.getString(cursor.getColumnIndex("credit_limit"));
                String customerBusinessName = cursor.getString(cursor.getColumnIndex("customer_business_name"));
                String customerBirthday = cursor.getString(cursor.getColumnIndex("customer_birthday"));
                int customerAttachToShop = cursor.getInt(cursor.getColumnIndex("customer_attach_to_shop"));
                String customerCode = cursor.getString(cursor.getColumnIndex("customer_code"));
                String img = cursor.getString(cursor.getColumnIndex("img"));
                String vatNumber = cursor.getString(cursor.getColumnIndex("vat_number"));
                String tinNumber = cursor.getString(cursor.getColumnIndex("tin_number"));
                String brnNumber = cursor.getString(cursor.getColumnIndex("brn_number"));
                String idTypeCode = cursor.getString(cursor.getColumnIndex("customer_id_type_code"));
                String idTypeName = cursor.getString(cursor.getColumnIndex("customer_id_type_name"));
                String idNumber = cursor.getString(cursor.getColumnIndex("customer_id_number"));

                GetCustomers contact = new GetCustomers(customerId, name, lName, job, phone, email, company, address, city, region, postalcode, country, note, custom_type, contactCode, totalPoint, customer_outstanding, loyalty_status, loyalty_program, customerCode);
                contact.creditLimit = creditLimit;
                contact.customerBusinessName = customerBusinessName;
                contact.customerBirthday = customerBirthday;
                contact.attachToShop = customerAttachToShop;
                contact.setHasCreditOutStanding(hasCreditOutstanding);
                // With no image name, the URL stays empty rather than becoming the bare base URL.
                String url = "";
                if (img != null && !img.isEmpty()) {
                    url = ProfileData.getInstance().getCustomerImageBaseURL() + img;
                }
                contact.setImageURL(url);
                contact.setVatNumber(vatNumber);
                contact.setTinNumber(tinNumber);
                contact.setBrnNumber(brnNumber);
                contact.setCustomerIdTypeCode(idTypeCode);
                contact.setCustomerIdTypeName(idTypeName);
                contact.setCustomerIdNumber(idNumber);

                customers.add(contact);
            } while (cursor.moveToNext());
            Log.d("DataBase", "_getCustomerData_ 5");
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return customers;
    }

    public ArrayList<GetStockForBackup> getStockData() {
        ArrayList<GetStockForBackup> stocks = new ArrayList<>();
        // Returns at most 2500 rows with isBackup = 0 per call. Any further rows are returned by a
        // later call only once these no longer have isBackup = 0.
        String selectQuery = "SELECT * FROM Stock WHERE isBackup = 0 Limit 2500";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {

                String id = cursor.getString(0);
                String code = cursor.getString(1);
                // Columns 0 to 5 and 7 to 9 are read by position from SELECT *, so they depend on
                // the Stock table's column order; index 6 is skipped. Quantities come back divided
                // by 1000, so a stored 1500 becomes 1.5. Price is not scaled.
                Double qty = cursor.getDouble(2) / 1000;
                Double rol = cursor.getDouble(3) / 1000;
                Double price = cursor.getDouble(4);
                String measurment = cursor.getString(5);
                String barcode = cursor.getString(7);
                String stockRhid = cursor.getString(8);
                // The total is also stored in thousandths, like qty and rol, while price,
                // stockVariance and adjustedQty are used unscaled.
                Double totalPrice = cursor.getDouble(9) / 1000;
                String grnNo = cursor.getString(cursor.getColumnIndex("grnNo"));
                Double purchQTY = cursor.getDouble(cursor.getColumnIndex("purchQTY")) / 1000;
                String stockAddType = cursor.getString(cursor.getColumnIndex("stockAddType"));
                String user = cursor.getString(cursor.getColumnIndex("user"));
                int isReturnItem = cursor.getInt(cursor.getColumnIndex("isReturnItem"));
                String expireDate = cursor.getString(cursor.getColumnIndex("expire_date"));
                String transferId = cursor.getString(cursor.getColumnIndex("transferId"));
                String transferLocation = cursor.getString(cursor.getColumnIndex("transferLocation"));
                String stockUnitPrice = cursor.getString(cursor.getColumnIndex("stock_unit_price"));
                Double stockVariance = cursor.getDouble(cursor.getColumnIndex("stock_variance"));
                Double adjustedQty = cursor.getDouble(cursor.getColumnIndex("adjustedQty"));
                Double stockConfirm = cursor.getDouble(cursor.getColumnIndex("stock_confirm"));
                Double bundleQTY = cursor.getDouble(cursor.getColumnIndex("bundleQTY")) / 1000;

                GetStockForBackup contact = new GetStockForBackup(id, code, qty, rol, price, measurment, barcode, stockRhid, totalPrice, grnNo, purchQTY, stockAddType, user, isReturnItem, expireDate, transferId, transferLocation, stockUnitPrice, stockVariance, adjustedQty);
                contact.setBundleQTY(bundleQTY);
                contact.setAdjustment_confirm(stockConfirm);
                stocks.add(contact);
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return stocks;
    }

    /**
     * Sums the temporary payments made with methods that have is_dual_pricing = 0.
     * getDualPriceEnablePayAmount covers the value 1.
     */
    public double getDualPriceDisablePayAmount() {
        double totalAmount = 0.0;
        // The subquery renames paymentMethod to paymentMethodCorrect, and that column is joined to
        // PaymentTemp.paymentType. A payment whose type has no paymentOption row counts in neither
        // dual-pricing sum, but it still counts in getPaymentTempTotal.
        String selectQuery = "SELECT SUM(PT.Amount) AS amount FROM PaymentTemp AS PT INNER JOIN " +
                "(SELECT paymentMethod AS paymentMethodCorrect, * FROM paymentOption) AS PO " +
                "ON(PT.paymentType = PO.paymentMethodCorrect) WHERE PO.is_dual_pricing = 0";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // An aggregate query always returns one row, so this check passes even when no payment
        // matches. The sum is then SQL NULL.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            totalAmount = cursor.getDouble(cursor.getColumnIndex("amount"));
        }
        Log.d("DataBase", "_getDualPriceEnablePayAmount_ " + totalAmount);
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return totalAmount;
    }

    public double getDualPriceEnablePayAmount() {
        double totalAmount = 0.0;
        String selectQuery = "SELECT SUM(PT.Amount) AS amount FROM PaymentTemp AS PT INNER JOIN " +
                "(SELECT paymentMethod AS paymentMethodCorrect, * FROM paymentOption) AS PO " +
                "ON(PT.paymentType = PO.paymentMethodCorrect) WHERE PO.is_dual_pricing = 1";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            totalAmount = cursor.getDouble(cursor.getColumnIndex("amount"));
        }
        Log.d("DataBase", "_getDualPriceEnablePayAmount_ " + totalAmount);
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return totalAmount;
    }

    public double getPaymentTempTotal() {

        double totalAmount = 0.0;
        String selectQuery = "SELECT SUM(Amount) AS amount FROM PaymentTemp";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            totalAmount = cursor.getDouble(cursor.getColumnIndex("amount"));
        }
        Log.d("DataBase", "_getPaymentBucketTotal_ " + totalAmount);
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return totalAmount;
    }

    public List<DualPriceDiscountPayment> getDualPriceDiscountPaymentList() {
        List<DualPriceDiscountPayment> list = new ArrayList<>();

        String selectQuery = "SELECT * FROM dual_pricing_discount_temp";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                DualPriceDiscountPayment payment = new DualPriceDiscountPayment();
                payment.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                // getColumnIndexOrThrow throws if the column is missing, rather than returning -1.
                payment.setAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("amount")));
                list.add(payment);
            } while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return list;
    }

    public void updateDualPricePaymentTemp(String paymentId, double amount) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("amount", amount);

        // Matches rows on the id column, not on payment_id. The id is escaped into a quoted SQL
        // literal.
        db.update("dual_pricing_discount_temp", values, "id = " + DatabaseUtils.sqlEscapeString(paymentId), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public double getDualPriceDiscountTempTotal() {
        double totalAmount = 0.0;
        String selectQuery = "SELECT SUM(amount) AS amount FROM dual_pricing_discount_temp";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            totalAmount = cursor.getDouble(cursor.getColumnIndex("amount"));
        }
        Log.d("DataBase", "_getDualPriceDiscountTempTotal_ " + totalAmount);
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return totalAmount;
    }

    /**
     * With no rows, MAX returns one row holding NULL, the same as MIN below.
     */
    public double getMaxDualPriceDiscountTempValue() {
        double totalAmount = 0.0;
        String selectQuery = "SELECT MAX(amount) AS amount FROM dual_pricing_discount_temp";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            totalAmount = cursor.getDouble(cursor.getColumnIndex("amount"));
        }
        Log.d("DataBase", "_getDualPriceDiscountTempTotal_ " + totalAmount);
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return totalAmount;
    }

    public double getMinDualPriceDiscountTempValue() {
        double totalAmount = 0.0;
        String selectQuery = "SELECT MIN(amount) AS amount FROM dual_pricing_discount_temp";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            totalAmount = cursor.getDouble(cursor.getColumnIndex("amount"));
        }
        Log.d("DataBase", "_getDualPriceDiscountTempTotal_ " + totalAmount);
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return totalAmount;
    }

    public double getCashRoundValue() {

        double totalAmount = 0.0;
        // If several rows have is_rounding = 1, only the first one returned is read.
        String selectQuery = "SELECT Amount FROM PaymentTemp WHERE is_rounding = 1";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            totalAmount = cursor.getDouble(cursor.getColumnIndex("Amount"));
        }
        Log.d("DataBase", "_getPaymentBucketTotal_ " + totalAmount);
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return totalAmount;
    }

    public boolean checkPaymentGatewayPaymentEnable() {
        // Rows whose pg_code is NULL do not match != '', so only rows with a non-empty code count.
        String selectQuery = "SELECT id FROM PaymentTemp WHERE pg_code != ''";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        boolean isExist = false;
        if (cursor.getCount() > 0) {
            isExist = true;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isExist;
    }

    public boolean checkVoucherPaymentEnable() {
        // The voucher method name is escaped into a quoted SQL literal before matching
        // paymentType.
        String selectQuery = "SELECT id FROM PaymentTemp WHERE paymentType = " + DatabaseUtils.sqlEscapeString(PaymentMethod.voucher);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        boolean isExist = false;
        if (cursor.getCount() > 0) {
            isExist = true;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isExist;
    }

    /**
     * Inserts without checking for an existing row for the same payment. Calling it twice adds two
     * rows, and both are counted by the SUM, MAX and MIN queries.
     */
    public void addDualPriceDiscountTemp(String paymentId, String paymentMethod, double amount) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("payment_id", paymentId);
        values.put("payment_method", paymentMethod);
        values.put("amount", amount);

        db.insert("dual_pricing_discount_temp", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }


}
