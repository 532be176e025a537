package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.models.CustomerOrderModel;
import com.norvenex.models.KOTTempModel;
import com.norvenex.models.ProductAddonModel;
import com.norvenex.models.ProductPrice;
import com.norvenex.models.ProductVariantRecyclerviewItemModel;
import com.norvenex.models.Receipt1;
import java.util.ArrayList;
import java.util.List;

/**
 * Database helper for bulk saving and reading sales data. The bulk save methods build a single
 * multi-row REPLACE statement by hand and pass it to backupTable. Every text field is quoted with
 * sqlEscapeString. Numeric and flag fields are appended as they are.
 */
public class DataBase extends SQLiteOpenHelper {

    /**
     * The variant query splices this value in as a column name of Product. It must hold a valid
     * column identifier before that query runs.
     */
    String VARIANT_PRODUCT_CODE;

    public boolean saveProductAddon(List<ProductAddonModel> arrayList) {
        StringBuilder builder = new StringBuilder();
        // The separator is empty before the first tuple and becomes a comma after it, so tuples
        // are joined as (..),(..) with no leading comma.
        String separator = "";
        for (ProductAddonModel productAddonModel : arrayList) {
            builder.append(separator);
            builder.append("(");
            builder.append(productAddonModel.getTableId());
            separator = ",";
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(productAddonModel.getAddonCode()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(productAddonModel.getAddonName()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(productAddonModel.getAddonPrice()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(productAddonModel.getAddonCost()));
            builder.append(",");
            builder.append(productAddonModel.getIsEnable());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(productAddonModel.getImageName()));
            builder.append(",");
            builder.append(productAddonModel.getIsBackup());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(productAddonModel.getDateTime()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(productAddonModel.getCreateUser()));
            builder.append(",");
            builder.append(productAddonModel.getIsUniversal());
            builder.append(")");
        }
        // REPLACE deletes any row that clashes on a unique or primary key and inserts the new one.
        // Columns not listed here go back to their defaults rather than keeping their old values.
        String insert = "REPLACE INTO Addons (id,code,name,price,cost,status,imagePath,isBackup,date_time,create_user,is_universal) VALUES ";
        return backupTable(insert + builder.toString(), "");
    }

    public boolean updateProductPrice(List<ProductPrice> arrayList) {
        // One UPDATE with a CASE per product code, limited to the listed codes
        StringBuilder caseBuilder = new StringBuilder("(CASE");
        StringBuilder codeBuilder = new StringBuilder("(");
        String separator = "";
        for (ProductPrice productPrice : arrayList) {
            // If the same product code appears twice, CASE takes the first matching WHEN, so the
            // earlier price in the list wins. For codes A and B priced 10 and 20 the statement is:
            // UPDATE Product SET price = (CASE WHEN product_code = 'A' THEN 10 WHEN product_code =
            // 'B' THEN 20 END) WHERE product_code IN ('A','B').
            caseBuilder.append(" WHEN product_code = ");
            caseBuilder.append(DatabaseUtils.sqlEscapeString(productPrice.getProductCode()));
            caseBuilder.append(" THEN ");
            // The price goes in unquoted, so its string form must be a valid SQL numeric literal.
            caseBuilder.append(productPrice.getPrice());
            codeBuilder.append(separator);
            codeBuilder.append(DatabaseUtils.sqlEscapeString(productPrice.getProductCode()));
            separator = ",";
        }
        codeBuilder.append(")");
        caseBuilder.append(" END)");
        String sql = "UPDATE Product SET price = " + caseBuilder.toString()
                + " WHERE product_code IN " + codeBuilder.toString();
        return backupTable(sql, "");
    }

    /**
     * Returns the active variants whose parent column equals parentId, with stock figures joined
     * in. productCode marks the row already chosen. When productCode is empty, the first row is
     * pre-selected instead.
     */
    public ArrayList<ProductVariantRecyclerviewItemModel> getProductVariantRecyclerviewData(String parentId, String productCode) {
        ArrayList<ProductVariantRecyclerviewItemModel> arrayList = new ArrayList<>();
        String query = "SELECT " +
                " P.*," +
                "S.average_cost," +
                "S.inhand_qty " +
                "FROM " +
                "Product P " +
                "LEFT JOIN ShopStock S ON P.product_code = S.product_code " +
                "WHERE P." + VARIANT_PRODUCT_CODE + " = " + DatabaseUtils.sqlEscapeString(parentId)
                + " AND P." + VARIANT_PRODUCT_CODE + " != ''"
                + " AND P.status = 1";
        Log.d("DataBase", "_getProductVariantRecyclerviewData_ " + query);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // The row count is checked first because the do/while reads a row before testing
        // moveToNext, so an empty cursor must not enter it.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ProductVariantRecyclerviewItemModel productVariantRecyclerviewItemModel = new ProductVariantRecyclerviewItemModel();
                productVariantRecyclerviewItemModel.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
                productVariantRecyclerviewItemModel.setProductPrice(cursor.getString(cursor.getColumnIndex("price")));
                productVariantRecyclerviewItemModel.setProductCode(cursor.getString(cursor.getColumnIndex("product_code")));
                // inhand_qty is stored in thousandths, so 2500 becomes 2.5. A product with no
                // ShopStock row gets a NULL from the LEFT JOIN, which this getter reads as 0.0.
                productVariantRecyclerviewItemModel.setInHandQty(cursor.getDouble(cursor.getColumnIndex("inhand_qty")) / 1000.0);
                productVariantRecyclerviewItemModel.setStockControl(cursor.getInt(cursor.getColumnIndex("stock_control")));
                // productCode must be non-null. An empty code marks no row as already selected.
                if(!productCode.isEmpty() && productVariantRecyclerviewItemModel.getProductCode().equals(productCode)){
                    productVariantRecyclerviewItemModel.setAlreadySelect(true);
                }
                arrayList.add(productVariantRecyclerviewItemModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The cursor and the database are released before the list is post-processed, since the
        // rest of the method only touches the in-memory list.
        DatabaseManager.getInstance(this).closeDatabase();

        // The first-row default applies only when no code was passed in. An empty result leaves
        // nothing selected.
        if(productCode.isEmpty()) {// Select first item of list
            if (arrayList.size() > 0) {
                ProductVariantRecyclerviewItemModel model = arrayList.get(0);
                model.setSelect(true);
            }
        }

        return arrayList;
    }

    public boolean saveKOTTemp(List<KOTTempModel> arrayList, int isAutoBackup) {
        StringBuilder builder = new StringBuilder();
        // Starts empty and turns into a comma after the first tuple, so only later tuples are
        // preceded by a comma.
        String seperator = "";
        for (KOTTempModel kotTempModel : arrayList) {
            builder.append(seperator);

            builder.append("(");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getKotNumber()));
            seperator = ",";
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getInvoiceNumber()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getItemCode()));
            builder.append(",");
            builder.append(kotTempModel.getQty());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getItemPrice()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getItemCost()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getInvoiceTotal()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getDiscount()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getInvoiceDate()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getInvoiceTime()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getCustomerID()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getSupplierID()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getPayMethod()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getTotalDiscount()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getTaxValue()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getStockID()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getMainInvoiceNumber()));
            builder.append(",");
            builder.append(kotTempModel.getTypeNumber());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getValueType()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getChargeTotalTax()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getChargeTotalCharge()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getFinalTotalDiscount()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getReference()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getCashierName()));
            builder.append(",");
            builder.append(kotTempModel.getStControlMode());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getTaxMode()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getTableCode()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getOrderType()));
            builder.append(",");
            builder.append(kotTempModel.getStatus());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getComment()));
            builder.append(",");
            builder.append(kotTempModel.getItemStatus());
            builder.append(",");
            builder.append(kotTempModel.getIsKot());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getEmpID()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getKotNote()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getItemAddons()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getItemRemark()));
            builder.append(",");
            builder.append(kotTempModel.getIsCombo());
            builder.append(",");
            // Every row gets the caller's isAutoBackup value in the isBackup column, whatever the
            // model holds.
            builder.append(isAutoBackup);
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getStartTime()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getEndTime()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getBillType()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getLicenseKey()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getUniqueID()));
            builder.append(",");
            builder.append(kotTempModel.getIsCompleteInvoice());
            builder.append(",");
            builder.append(kotTempModel.getHoldInvoiceDeleteFlag());
            builder.append(",");
            builder.append(kotTempModel.getIsNewHoldReceipt());
            builder.append(",");
            // These optional fields are written as '' when unset, so the columns hold empty
            // strings rather than NULL.
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getMergePosKey() == null ? "" : kotTempModel.getMergePosKey()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getMergeInvoiceNumber() == null ? "" : kotTempModel.getMergeInvoiceNumber()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getReceiptName() == null ? "" : kotTempModel.getReceiptName()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getOriginalReceiptNumber() == null ? "" : kotTempModel.getOriginalReceiptNumber()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getSplitPOSKey() == null ? "" : kotTempModel.getSplitPOSKey()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getSplitInvoiceNumber() == null ? "" : kotTempModel.getSplitInvoiceNumber()));
            builder.append(",");
            // location_id comes from the current profile, not from the model, so all rows are
            // stamped with this device's location.
            builder.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID() == null ? "" : ProfileData.getInstance().getLocationID()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getOriginalLineNo() == null ? "" : kotTempModel.getOriginalLineNo()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getLastEditPOSKey() == null ? "" : kotTempModel.getLastEditPOSKey()));
            builder.append(",");
            builder.append(kotTempModel.getIsEditBill());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getDateTime()));
            builder.append(",");
            builder.append(kotTempModel.getIsRestructuring());
            builder.append(",");
            builder.append(kotTempModel.getVersionCode());
            builder.append(",");
            // data_saved_from is always set to the cloud constant for rows saved here.
            builder.append(Constant.DATA_SAVED_FROM_CLOUD);
            builder.append(",");
            builder.append(kotTempModel.getIsChannelWiseOrder());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getOrderChannel()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getSystemUniqueID()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getChannelOrderReferenceNumber()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getChannelOrderReferenceID()));
            builder.append(",");
            builder.append(kotTempModel.getSubTotal());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(kotTempModel.getSetKotId()));
            builder.append(")");
        }
        // This column list and the values appended per row in the loop above must stay in the same
        // order and count. Adding or moving a field in one place without the other puts values in
        // the wrong columns or fails the statement.
        String insertSQL = "REPLACE INTO KotTemp (KotNumber" +
                ",InvoiceNumber" +
                ",itemcode" +
                ",qty" +
                ",ItemPrice" +
                ",ItemCost" +
                ",InvoiceTotal" +
                ",Discount" +
                ",InvoiceDate" +
                ",InvoiceTime" +
                ",CustomerID" +
                ",SupplierID" +
                ",PayMethod" +
                ",TotalDiscount" +
                ",taxValue" +
                ",stockID" +
                ",MainInvoiceNumber" +
                ",TypeNumber" +
                ",ValueType" +
                ",ChargeTotalTax" +
                ",ChargeTotalCharge" +
                ",FinalTotalDiscount" +
                ",Reference" +
                ",cashierName" +
                ",stControlMode" +
                ",tax_mode" +
                ",table_code" +
                ",order_type" +
                ",status" +
                ",comment" +
                ",item_status" +
                ",is_kot" +
                ",emp_id" +
                ",kot_note" +
                ",item_addons" +
                ",item_remark" +
                ",is_combo" +
                ",isBackup" +
                ",start_time" +
                ",end_time" +
                ",bill_type" +
                ",license_key" +
                ",unique_id" +
                ",is_complete_invoice" +
                ",hold_invoice_delete_flag" +
                ",is_new_hold_receipt" +
                ", merge_pos_key" +
                ", merge_invoice_number" +
                ", receipt_name" +
                ", original_receipt_number" +
                ", split_pos_key" +
                ", split_invoice_number" +
                ", location_id" +
                ", originalLineNo" +
                ",last_edit_pos_key" +
                ", is_edit_bill" +
                ", date_time" +
                ",is_restructuring" +
                ",version_code" +
                ",data_saved_from" +
                ", is_channelwise_order" +
                ",order_channel" +
                ",system_unique_id" +
                ",order_reference_number" +
                ",order_reference_id" +
                ",subtotal" +
                ",kot_set_id" +
                ") VALUES ";
        return backupTable(insertSQL + builder.toString(), "");
    }

    public boolean saveCustomerOrder(List<CustomerOrderModel> arrayList, int backupFlag) {
        StringBuilder builder = new StringBuilder();
        String separator = "";
        for (CustomerOrderModel customerOrderModel : arrayList) {
            builder.append(separator);

            builder.append("(");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getOrderNumber()));
            separator = ",";
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getInvoiceNumber()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getItemCode()));
            builder.append(",");
            builder.append(customerOrderModel.getQty());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getItemPrice()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getItemCost()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getInvoiceTotal()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getDiscount()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getInvoiceDate()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getInvoiceTime()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getCustomerID()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getSupplierID()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getPayMethod()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getTotalDiscount()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getTaxValue()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getStockID()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getMainInvoiceNumber()));
            builder.append(",");
            builder.append(customerOrderModel.getTypeNumber());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getValueType()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getChargeTotalTax()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getChargeTotalCharge()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getFinalTotalDiscount()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getReference()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getCashierName()));
            builder.append(",");
            builder.append(customerOrderModel.getStControlMode());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getTaxMode()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getTableCode()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getOrderType()));
            builder.append(",");
            builder.append(customerOrderModel.getStatus());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getComment()));
            builder.append(",");
            builder.append(customerOrderModel.getItemStatus());
            builder.append(",");
            builder.append(customerOrderModel.getIsKot());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getEmpID()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getKotNo()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getUniqueID()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getKotNote()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getDeviceIP()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getKotTarget()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getItemAddons()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getCreateBy()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getItemRemark()));
            builder.append(",");
            builder.append(customerOrderModel.getIsCombo());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getDueDateTime()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getAppointmentDuration()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getEndDateTime()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getHourList()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getChannel()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getPickupDetails()));
            builder.append(",");
            builder.append(customerOrderModel.getIsFinish());
            builder.append(",");
            // The caller's backupFlag is written to isBackup for every row, whatever the model
            // holds.
            builder.append(backupFlag);
            builder.append(",");
            builder.append(customerOrderModel.getCustomerOrderType());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getLicenseKey()));
            builder.append(",");
            builder.append(customerOrderModel.getIsCustomerOrderComplete());
            builder.append(",");
            builder.append(customerOrderModel.getOrderDeleteFlag());
            builder.append(",");
            builder.append(customerOrderModel.getIsNewCustomerOrder());
            builder.append(",");
            // location_id comes from the current profile, not from the model.
            builder.append(ProfileData.getInstance().getLocationID());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getOriginalLineNo()));
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getLastEditPOSKey()));
            builder.append(",");
            builder.append(customerOrderModel.getIsEditBill());
            builder.append(",");
            builder.append(DatabaseUtils.sqlEscapeString(customerOrderModel.getDateTime()));
            builder.append(",");
            builder.append(customerOrderModel.getIsRestructuring());
            builder.append(",");
            builder.append(customerOrderModel.getVersionCode());
            builder.append(",");
            builder.append(customerOrderModel.getSubTotal());
            builder.append(")");
        }

        // Same rule as the other bulk saves: this column list must match, one to one and in order,
        // the values appended per row above. REPLACE overwrites a row with the same key and resets
        // any unlisted columns to their defaults.
        String sql = "REPLACE INTO customerOrder ( orderNumber, InvoiceNumber, itemcode, qty, ItemPrice, ItemCost, InvoiceTotal,Discount, InvoiceDate, InvoiceTime, CustomerID, SupplierID, " +
                "PayMethod, TotalDiscount, taxValue, stockID, MainInvoiceNumber,TypeNumber, ValueType, ChargeTotalTax, ChargeTotalCharge, FinalTotalDiscount, Reference, cashierName, stControlMode," +
                "tax_mode, table_code, order_type, status, comment, item_status, is_kot, emp_id, kot_no, unique_id, kot_note, device_ip, kot_target,item_addons, create_by, item_remark, is_combo, due_date_time," +
                " appoiment_duration, end_date_time, hour_list, channel, pickup_details,isFinish, isBackup, customer_order_type, license_key, is_customer_order_complete, customer_order_delete_flag, " +
                "is_new_customer_order, location_id, originalLineNo, last_edit_pos_key, is_edit_bill, date_time,is_restructuring, version_code,subtotal) VALUES ";
        return backupTable((sql + builder.toString()), "");
    }

    public void saveDateTimeFormat(String dateFormat, String timeFormat) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();

        ContentValues values = new ContentValues();
        values.put("date_format", dateFormat);
        values.put("time_format", timeFormat);

        // replace inserts a row, or overwrites one that clashes on a unique key. The getters below
        // read whichever row the cursor returns last.
        db.replace("dateTimeFomat", null, values);

        DatabaseManager.getInstance(this).closeDatabase();

    }

    /**
     * When the table holds several rows, the value from the last row read wins. No rows, or a null
     * or empty value, falls back to MM-dd-yyyy.
     */
    public String getDateFormat() {

        String query = "SELECT * FROM dateTimeFomat ";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        String dateFormat = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                dateFormat = cursor.getString(cursor.getColumnIndex("date_format"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        // getString returns null for a NULL column, so both null and empty fall back to the
        // default.
        if (dateFormat == null || dateFormat.isEmpty()) {
            dateFormat = "MM-dd-yyyy";
        }
        return dateFormat;
    }

    /**
     * Same last-row-wins rule as getDateFormat. The fallback is kk:mm:ss, where kk in
     * SimpleDateFormat counts hours 1 to 24, so midnight shows as 24.
     */
    public String getTimeFormat() {

        String query = "SELECT * FROM dateTimeFomat ";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        String timeFormat = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                timeFormat = cursor.getString(cursor.getColumnIndex("time_format"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        if (timeFormat == null || timeFormat.isEmpty()) {
            timeFormat = "kk:mm:ss";
        }
        return timeFormat;
    }

    /**
     * Builds the QR payload from the profile settings. It returns "" when QR is disabled or the
     * data type is neither 2 nor 3. If several profile rows match, the last one read decides the
     * result.
     */
    public String getQRCodeString(Receipt1 invoiceObject) {
        String queryQR = "SELECT qr_data_value,qr_data_type FROM Profile WHERE qr_enable = 1 AND (qr_data_type = 2 OR qr_data_type = 3)";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(queryQR, null);
        String qrString = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                // Type 3 takes the payload from the receipt itself: the e-commerce reference when
                // getDataTable() is 0, otherwise the main invoice number. Type 2 uses the fixed
                // value stored in the profile.
                if (cursor.getInt(cursor.getColumnIndex("qr_data_type")) == 3) {
                    qrString = invoiceObject.getDataTable() == 0 ? invoiceObject.getEComReferenceNumber() : invoiceObject.getMainInvoiceNumber();
                } else {
                    qrString = cursor.getString(cursor.getColumnIndex("qr_data_value"));
                }


            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return qrString;
    }

}
