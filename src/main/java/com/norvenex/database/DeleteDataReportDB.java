/*
 * Copies the line items of a receipt being deleted into four report tables: Deleted_kot_temp,
 * Deleted_addon, Deleted_discount and Deleted_tax. Every save method reads the item list from
 * DeleteReceiptSingleton and takes only header values such as invoice numbers, dates and license
 * key from the OpenBillReceipt passed in, so the singleton must hold the deleted receipt before
 * any of them runs. Each method builds one multi-row REPLACE INTO statement by string
 * concatenation and hands it to backupTable, which opens the shared database, executes it and
 * closes it again. saveDeletedData runs the four saves in sequence.
 */
package com.norvenex.database;

import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norvenex.models.DeleteReceiptSingleton;
import com.norvenex.models.Discount1;
import com.norvenex.models.ItemTax;
import com.norvenex.models.Modifier;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.User;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.List;

/**
 * Holds only static methods and keeps no state of its own. All shared input comes from the
 * DeleteReceiptSingleton and ProfileData singletons.
 */
public class DeleteDataReportDB {

    /**
     * Log tag used by the Log.d calls in the save methods. backupTable logs under its own literal
     * tag instead.
     */
    public static final String TAG = "DeleteDataReportDB";

    /**
     * Runs the four table saves in a fixed order: item rows first, then add-ons, discounts and
     * taxes. The boolean results are discarded, so a false from one save, whether from an empty
     * list or an SQL error, does not stop the later ones. Each save opens and closes the database
     * on its own, so the four tables are written in four separate statements rather than one
     * transaction.
     */
    public static void saveDeletedData(OpenBillReceipt selectedReceipt, User loginUser, DataBase db) {

        DeleteDataReportDB.saveDeletedKOTTemp(selectedReceipt, loginUser, db);
        DeleteDataReportDB.saveDeletedAddon(selectedReceipt);
        DeleteDataReportDB.saveDeletedDiscount(selectedReceipt);
        DeleteDataReportDB.saveDeletedTax(selectedReceipt);

    }

    /**
     * Saves the deleted receipt items into the Deleted_kot_temp table.
     * It constructs a SQL query to insert the deleted items into the table.
     *
     */
    public static boolean saveDeletedKOTTemp(OpenBillReceipt selectedReceipt, User loginUser, DataBase db) {

        StringBuilder query = new StringBuilder();
        // The rows come from the singleton's receipt, not from selectedReceipt. selectedReceipt
        // supplies only the values shared by the whole invoice.
        List<ReceiptItem1> receiptItemList = DeleteReceiptSingleton.getInstance().getReceipt().getReceiptItemList();
        // A null or empty item list writes nothing and returns false before any permission check
        // or query building.
        if (receiptItemList == null || receiptItemList.isEmpty()) {
            Log.d(TAG, "no deleted items to insert into the database.");
            return false;
        }

        // Stored in login_user_delete_permission_status. The value is 1 when the user name is
        // exactly "admin" (case-sensitive equals) or when db.pinChecker accepts the user's PIN for
        // the code string "3011", and 0 otherwise.
        int loginUserDeletePermission = 0;
        if (loginUser.getUserName().equals("admin") || db.pinChecker(loginUser.getPin(), "3011")) loginUserDeletePermission = 1;

        // The separator is empty before the first tuple and becomes "," after it. For two items
        // this yields "(…),(…)" with no leading or trailing comma.
        String separator = "";
        // Each item becomes one parenthesised tuple. Its values must appear in exactly the order
        // of the 70 columns listed in the REPLACE statement below, because SQLite matches values
        // by position only.
        for (ReceiptItem1 item : receiptItemList) {

            query.append(separator);
            query.append("(");
            // Text values go through DatabaseUtils.sqlEscapeString, which wraps them in single
            // quotes and doubles any embedded quote. Numeric getters such as getInvoiceNumber are
            // appended as raw Java text instead.
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getKotNumber()));
            separator = ",";
            query.append(",");
            query.append(selectedReceipt.getInvoiceNumber());
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(item.getProductCode()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(item.getProductName()));
            query.append(",");
            query.append(item.getSelectedQuantity());
            query.append(",");
            query.append(item.getItemPrice());
            query.append(",");
            query.append(item.getItemCost());
            query.append(",");
            // The invoice-level grand total is repeated on every item row, and so are the total
            // receipt discount and total items tax further down.
            query.append(selectedReceipt.getReceiptWrapper().getReceiptGrandTotal());
            query.append(",");
            // Per-row Discount is written as 0. The receipt-level discount goes into TotalDiscount
            // instead.
            query.append(0);
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getDate()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getTime()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getCustomer().getCustomerId()));
            query.append(",");
            // Fills SupplierID with a fixed text literal, and the empty string that follows fills
            // PayMethod.
            query.append(DatabaseUtils.sqlEscapeString("COM1"));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(""));
            query.append(",");
            query.append(selectedReceipt.getReceiptWrapper().getTotalReceiptDiscount());
            query.append(",");
            query.append(selectedReceipt.getReceiptWrapper().getTotalItemsTax());
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(item.getStockId()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getMainInvoiceNumber()));
            query.append(",");
            query.append(Constant.typeReceiptItem);
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(Discount1.DISCOUNT_TYPE_PERCENTAGE));
            query.append(",");
            // These three zeros fill ChargeTotalTax, ChargeTotalCharge and FinalTotalDiscount. The
            // "0.0/0" literal after them fills Reference.
            query.append(0);
            query.append(",");
            query.append(0);
            query.append(",");
            query.append(0);
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString("0.0/0"));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(loginUser.getUserName()));
            query.append(",");
            query.append(item.getStockControl());
            query.append(",");
            // tax_mode is always written as the literal "Exclude", whatever the item's own taxes
            // are.
            query.append(DatabaseUtils.sqlEscapeString("Exclude"));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getOrderType()));
            query.append(",");
            query.append(item.getStatus());
            query.append(",");
            // The bill note goes into the comment column. The 0 after it fills item_status.
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getBillNote()));
            query.append(",");
            query.append(0);
            query.append(",");
            query.append(item.getIsKot());
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getAssignEmployee()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(item.getKotNote()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(item.getItemRemark()));
            query.append(",");
            query.append(item.getIsCombo());
            query.append(",");
            // These two empty strings fill start_time and end_time.
            query.append(DatabaseUtils.sqlEscapeString(""));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(""));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getBillType()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getOriginalLicenseKey()));
            query.append(",");
            // The item id is stored as unique_id. REPLACE deletes any existing row that conflicts
            // on a unique or primary key before inserting, so re-saving the same item overwrites
            // its row instead of failing.
            query.append(item.getId());
            query.append(",");
            query.append(selectedReceipt.getIsCompleteInvoice());
            query.append(",");
            // These two 1s fill hold_invoice_delete_flag and is_new_hold_receipt.
            query.append(1);
            query.append(",");
            query.append(1);
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getMergePOSKey()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getMergeInvoiceNumber()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getReceiptName()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getOriginalMainInvoiceNumber()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getSplitPOSKey()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getSplitInvoiceNumber()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(item.getOriginalLineNo()));
            query.append(",");
            // The profile's app key is written into last_edit_pos_key. The 1 after it fills
            // is_edit_bill.
            query.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getAppKey()));
            query.append(",");
            query.append(1);
            query.append(",");
            query.append(item.getItemOrder());
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getDateTime()));
            query.append(",");
            // The 1 fills is_restructuring and the literal 3235 fills version_code. The same pair
            // appears in all four tables.
            query.append(1);
            query.append(",");
            query.append(3235);
            query.append(",");
            query.append(Constant.DATA_SAVED_FROM_CLOUD);
            query.append(",");
            query.append(selectedReceipt.getEComChannelWiseOrder());
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.geteComChannelChannelCode()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getEComSystemUniqueId()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getEComReferenceNumber()));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getEComReferenceId()));
            query.append(",");
            query.append(selectedReceipt.getReceiptWrapper().getReceiptTaxableSubtotal());
            query.append(",");
            query.append(loginUserDeletePermission);
            query.append(",");
            // The approving user and the deleted reason are read from the singleton, not from the
            // receipt, so they must be set there before this runs.
            query.append(DatabaseUtils.sqlEscapeString(DeleteReceiptSingleton.getInstance().getDeleteRequestApprovedUser()));
            query.append(",");
            // deleted_datetime is the moment this row is built, via Utility.getDateTime, not the
            // invoice's own date_time.
            query.append(DatabaseUtils.sqlEscapeString(Utility.getDateTime()));
            query.append(",");
            // Handles two null levels. A null KOT group and a group whose groupName is null both
            // store the quoted empty string ''. A group named "Bar" stores 'Bar'.
            query.append((item.getKotGroup() == null ? "" : item.getKotGroup().groupName) == null ? DatabaseUtils.sqlEscapeString("") : DatabaseUtils.sqlEscapeString(item.getKotGroup() == null ? "" : item.getKotGroup().groupName));
            query.append(",");
            query.append(DatabaseUtils.sqlEscapeString(DeleteReceiptSingleton.getInstance().getDeletedReason()));
            query.append(")");
            // Logs the whole builder after each tuple, so the last log line holds every tuple
            // built so far.
            Log.d(TAG, "saveDeletedKOTTemp: " + query.toString());
        }

        if (query.length() == 0) return false;

        // The column list must stay in step with the tuple order above. Adding a column means
        // adding a value at the matching position in the loop.
        String sql = "REPLACE INTO Deleted_kot_temp (kotNumber, InvoiceNumber, Itemcode, product_name, qty, ItemPrice, ItemCost, " +
                                                    " InvoiceTotal, Discount, InvoiceDate, InvoiceTime, CustomerID, SupplierID, " +
                                                    " PayMethod, TotalDiscount, taxValue, stockID, MainInvoiceNumber, TypeNumber, " +
                                                    " ValueType, ChargeTotalTax, ChargeTotalCharge, FinalTotalDiscount, Reference, " +
                                                    " cashierName, stControlMode, tax_mode, order_type, status, comment, item_status, " +
                                                    " is_kot, emp_id, kot_note, item_remark, is_combo, start_time, end_time, " +
                                                    " bill_type, license_key, unique_id, is_complete_invoice, hold_invoice_delete_flag, " +
                                                    " is_new_hold_receipt, merge_pos_key, merge_invoice_number, receipt_name,  " +
                                                    " original_receipt_number, split_pos_key, split_invoice_number, location_id, " +
                                                    " originalLineNo, last_edit_pos_key, is_edit_bill, item_order, date_time, " +
                                                    " is_restructuring, version_code, data_saved_from, is_channelwise_order, order_channel, " +
                                                    " system_unique_id, order_reference_number, order_reference_id, subtotal, " +
                                                    " login_user_delete_permission_status, delete_request_approved_user, deleted_datetime, kot_group, deleted_reason" +
                                                    ") VALUES ";
        // The tuples are appended after VALUES, giving a single statement. SQLite executes a
        // statement atomically, so one failing tuple leaves none of this batch stored.
        sql += query.toString();

        // The result is true only if the statement ran without an SQLException.
        return DeleteDataReportDB.backupTable(sql, "");

    }

    /**
     * Saves the addons of the deleted receipt items into the Deleted_addon table.
     * It constructs a SQL query to insert the deleted addons into the table.
     *
     */
    public static boolean saveDeletedAddon(OpenBillReceipt selectedReceipt) {

        StringBuilder queryDeletedAddon = new StringBuilder();
        // As in the item save, the list comes from the singleton. A null or empty list returns
        // false at once.
        List<ReceiptItem1> receiptItemList = DeleteReceiptSingleton.getInstance().getReceipt().getReceiptItemList();
        if (receiptItemList == null || receiptItemList.isEmpty()) {
            Log.d(TAG, "no deleted addon items to insert into the database.");
            return false;
        }
        String separator = "";
        // One tuple is written per modifier, not per item. An item with three modifiers produces
        // three rows, and an item with none produces nothing.
        for (ReceiptItem1 item : receiptItemList) {

            // Items without modifiers are skipped. If no item has any, the builder stays empty and
            // the length check below returns false.
            if (item.getModifierList() == null || item.getModifierList().isEmpty()) {
                Log.d(TAG, "no deleted addon items to insert into the database.");
                continue;
            }

            for (Modifier modifier : item.getModifierList()) {
                queryDeletedAddon.append(separator);
                queryDeletedAddon.append("(");
                queryDeletedAddon.append(DatabaseUtils.sqlEscapeString(modifier.getCode()));
                // The separator is set after the first tuple, so tuples from different items are
                // comma-joined the same way as tuples within one item.
                separator = ",";
                queryDeletedAddon.append(",");
                queryDeletedAddon.append(DatabaseUtils.sqlEscapeString(modifier.getName()));
                queryDeletedAddon.append(",");
                queryDeletedAddon.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getMainInvoiceNumber()));
                queryDeletedAddon.append(",");
                queryDeletedAddon.append(modifier.getCost());
                queryDeletedAddon.append(",");
                queryDeletedAddon.append(modifier.getPrice());
                queryDeletedAddon.append(",");
                queryDeletedAddon.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getDateTime()));
                queryDeletedAddon.append(",");
                // This 1 fills the status column. The cashier name that follows fills create_user.
                queryDeletedAddon.append(1);
                queryDeletedAddon.append(",");
                queryDeletedAddon.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getCashier()));
                queryDeletedAddon.append(",");
                queryDeletedAddon.append(modifier.getQty());
                queryDeletedAddon.append(",");
                queryDeletedAddon.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getOriginalLicenseKey()));
                queryDeletedAddon.append(",");
                queryDeletedAddon.append(modifier.getId());
                queryDeletedAddon.append(",");
                queryDeletedAddon.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()));
                queryDeletedAddon.append(",");
                // getReceiptType is stored as bill_type, here and in the discount and tax tables.
                queryDeletedAddon.append(selectedReceipt.getReceiptType());
                queryDeletedAddon.append(",");
                queryDeletedAddon.append(DatabaseUtils.sqlEscapeString(modifier.getOriginalLineNo()));
                queryDeletedAddon.append(",");
                // These fill is_restructuring and version_code, matching the other three tables.
                queryDeletedAddon.append(1);
                queryDeletedAddon.append(",");
                queryDeletedAddon.append(3235);
                queryDeletedAddon.append(",");
                // The parent item's selected quantity fills item_qty, so each add-on row carries
                // its own qty and the item's quantity.
                queryDeletedAddon.append(item.getSelectedQuantity());
                queryDeletedAddon.append(")");

            }

        }

        // Reached with an empty builder only when every item lacked modifiers.
        if (queryDeletedAddon.length() == 0) return false;

        // This column list has 17 entries and must match the 17 values appended per modifier, in
        // the same order.
        String sqlDeletedAddon = "REPLACE INTO Deleted_addon (code, addon_name, MainInvoiceNumber, cost, price, date_time, status, create_user, " +
                                                            " qty, license_key, unique_id, location_id, bill_type, originalLineNo, " +
                                                            " is_restructuring, version_code, item_qty" +
                                                            ") VALUES ";
        sqlDeletedAddon += queryDeletedAddon.toString();
        return DeleteDataReportDB.backupTable(sqlDeletedAddon, "");

    }

    /**
     * Saves the discounts of the deleted receipt items into the Deleted_discount table.
     * It constructs a SQL query to insert the deleted discounts into the table.
     *
     */
    public static boolean saveDeletedDiscount(OpenBillReceipt selectedReceipt) {

        StringBuilder queryDeletedDiscount = new StringBuilder();
        // Same singleton source and empty-list rule as the other saves.
        List<ReceiptItem1> receiptItemList = DeleteReceiptSingleton.getInstance().getReceipt().getReceiptItemList();
        if (receiptItemList == null || receiptItemList.isEmpty()) {
            Log.d(TAG, "no deleted discount items to insert into the database.");
            return false;
        }
        String separator = "";
        for (ReceiptItem1 item : receiptItemList) {

            // Items with a null or empty discount list add no rows.
            if (item.getDiscountList() == null || item.getDiscountList().isEmpty()) {
                Log.d(TAG, "no deleted discount items to insert into the database.");
                continue;
            }

            // Each discount attached to an item becomes one row keyed by the main invoice number,
            // plan id and the item's original line number.
            for (Discount1 discount : item.getDiscountList()) {

                queryDeletedDiscount.append(separator);
                queryDeletedDiscount.append("(");
                queryDeletedDiscount.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getMainInvoiceNumber()));
                separator = ",";
                queryDeletedDiscount.append(",");
                queryDeletedDiscount.append(DatabaseUtils.sqlEscapeString(discount.getPlanId()));
                queryDeletedDiscount.append(",");
                queryDeletedDiscount.append(DatabaseUtils.sqlEscapeString(discount.getPlanName()));
                queryDeletedDiscount.append(",");
                queryDeletedDiscount.append(DatabaseUtils.sqlEscapeString(discount.getDiscountType()));
                queryDeletedDiscount.append(",");
                // discount_value takes the calculated amount rounded to the profile's decimal
                // places. discount_ref, the next column, takes the raw getDiscountValue, so the
                // two columns can differ.
                queryDeletedDiscount.append(Utility.round(discount.getCalculatedDiscountValue(), ProfileData.getInstance().getDecimalPlaces()));
                queryDeletedDiscount.append(",");
                queryDeletedDiscount.append(discount.getDiscountValue());
                queryDeletedDiscount.append(",");
                queryDeletedDiscount.append(discount.getApplyToInvoice());
                queryDeletedDiscount.append(",");
                queryDeletedDiscount.append(discount.getCustomerOn());
                queryDeletedDiscount.append(",");
                queryDeletedDiscount.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()));
                queryDeletedDiscount.append(",");
                queryDeletedDiscount.append(selectedReceipt.getReceiptType());
                queryDeletedDiscount.append(",");
                queryDeletedDiscount.append(DatabaseUtils.sqlEscapeString(item == null ? "" : item.getOriginalLineNo()));
                queryDeletedDiscount.append(",");
                queryDeletedDiscount.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getOriginalLicenseKey()));
                queryDeletedDiscount.append(",");
                queryDeletedDiscount.append(discount.getDiscountRecordType());
                queryDeletedDiscount.append(",");
                // These fill is_restructuring and version_code. The final 1 in the tuple sets
                // invoice_delete_flag.
                queryDeletedDiscount.append(1);
                queryDeletedDiscount.append(",");
                queryDeletedDiscount.append(3235);
                queryDeletedDiscount.append(",");
                queryDeletedDiscount.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getDateTime()));
                queryDeletedDiscount.append(",");
                queryDeletedDiscount.append(1);
                queryDeletedDiscount.append(")");
                // Logs the cumulative builder after each discount tuple.
                Log.d(TAG, "saveDeletedDiscount1: " + queryDeletedDiscount.toString());
            }

        }

        // Reached with an empty builder only when no item had any discount.
        if (queryDeletedDiscount.length() == 0) return false;

        // The 17 columns here must line up with the 17 values appended per discount.
        String sqlDeletedDiscount = "REPLACE INTO Deleted_discount (invoiceNumber, plan_id, plan_name, discount_type, discount_value, " +
                                                                    " discount_ref, apply_to_invoice, customer_on, location_id, bill_type, " +
                                                                    " originalLineNo, license_key, discount_record_type, is_restructuring, " +
                                                                    " version_code, invoice_date_time, invoice_delete_flag) VALUES ";

        sqlDeletedDiscount += queryDeletedDiscount.toString();

        return DeleteDataReportDB.backupTable(sqlDeletedDiscount, "");

    }

    /**
     * Saves the taxes of the deleted receipt items into the Deleted_tax table.
     * It constructs a SQL query to insert the deleted taxes into the table.
     *
     */
    public static boolean saveDeletedTax(OpenBillReceipt selectedReceipt) {

        StringBuilder queryDeletedTax = new StringBuilder();
        // Same singleton source and empty-list rule as the other saves.
        List<ReceiptItem1> receiptItemList = DeleteReceiptSingleton.getInstance().getReceipt().getReceiptItemList();
        if (receiptItemList == null || receiptItemList.isEmpty()) {
            Log.d(TAG, "no deleted tax items to insert into the database.");
            return false;
        }
        String separator = "";
        for (ReceiptItem1 item : receiptItemList) {

            // Items with a null or empty tax list add no rows.
            if (item.getItemTaxList() == null || item.getItemTaxList().isEmpty()) {
                Log.d(TAG, "no deleted tax items to insert into the database.");
                continue;
            }

            // Each item tax becomes one row carrying the tax code, the item's product code and the
            // main invoice number.
            for (ItemTax tax : item.getItemTaxList()) {

                queryDeletedTax.append(separator);
                queryDeletedTax.append("(");
                queryDeletedTax.append(DatabaseUtils.sqlEscapeString(tax.getTaxCode()));
                separator = ",";
                queryDeletedTax.append(",");
                queryDeletedTax.append(DatabaseUtils.sqlEscapeString(item.getProductCode()));
                queryDeletedTax.append(",");
                queryDeletedTax.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getMainInvoiceNumber()));
                queryDeletedTax.append(",");
                queryDeletedTax.append(tax.getTaxMode());
                queryDeletedTax.append(",");
                queryDeletedTax.append(tax.getIsVat());
                queryDeletedTax.append(",");
                queryDeletedTax.append(tax.getTaxPercentage());
                queryDeletedTax.append(",");
                queryDeletedTax.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getDate()));
                queryDeletedTax.append(",");
                queryDeletedTax.append(tax.getItemTaxTotal());
                queryDeletedTax.append(",");
                queryDeletedTax.append(DatabaseUtils.sqlEscapeString(ProfileData.getInstance().getLocationID()));
                queryDeletedTax.append(",");
                queryDeletedTax.append(selectedReceipt.getReceiptType());
                queryDeletedTax.append(",");
                queryDeletedTax.append(DatabaseUtils.sqlEscapeString(tax.getTaxName()));
                queryDeletedTax.append(",");
                // tax_value_type is always the literal "Percentage". The 1 that follows fills
                // is_restructuring.
                queryDeletedTax.append(DatabaseUtils.sqlEscapeString("Percentage"));
                queryDeletedTax.append(",");
                queryDeletedTax.append(1);
                queryDeletedTax.append(",");
                queryDeletedTax.append(DatabaseUtils.sqlEscapeString(item.getOriginalLineNo()));
                queryDeletedTax.append(",");
                queryDeletedTax.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getOriginalLicenseKey()));
                queryDeletedTax.append(",");
                // Fills version_code. Further on, invoice_delete_flag is written as 0 here, while
                // the discount table writes 1.
                queryDeletedTax.append(3235);
                queryDeletedTax.append(",");
                queryDeletedTax.append(DatabaseUtils.sqlEscapeString(selectedReceipt.getDateTime()));
                queryDeletedTax.append(",");
                queryDeletedTax.append(0);
                queryDeletedTax.append(",");
                // getTaxApplyTime is stored in the tax_after_add_other_tax column by position.
                queryDeletedTax.append(tax.getTaxApplyTime());
                queryDeletedTax.append(",");
                queryDeletedTax.append(tax.getIsChargeORTax());
                queryDeletedTax.append(",");
                queryDeletedTax.append(tax.getManualTaxStatus());
                queryDeletedTax.append(")");

                // This log uses the tax's own getOriginalLineNumber. The stored originalLineNo
                // column takes the item's getOriginalLineNo instead.
                Log.d(TAG, "saveDeletedTax__: " + tax.getOriginalLineNumber() + " " + tax.getItemTaxTotal());
                Log.d(TAG, "saveDeletedTax: " + queryDeletedTax.toString());
            }

        }

        // Empty when no item had taxes. The check is equivalent to the length tests in the other
        // saves.
        if(queryDeletedTax.toString().isEmpty()) return false;

        // The 21 columns must match the 21 values appended per tax, in order.
        String sqlDeletedTax = "REPLACE INTO Deleted_tax (tax_code, product_code, invoice_number, tax_mode, is_vat, tax_percentage, " +
                                                        " InvoiceDate, itemTaxTotal, location_id, bill_type, tax_name, tax_value_type," +
                                                        " is_restructuring, originalLineNo, license_key, version_code, invoice_date_time, " +
                                                        " invoice_delete_flag, tax_after_add_other_tax, is_charge, manual_tax_status) VALUES ";
        sqlDeletedTax += queryDeletedTax.toString();

        return DeleteDataReportDB.backupTable(sqlDeletedTax, "");

    }

    /**
     * Runs one SQL statement against the database handle managed by DatabaseManager. It returns
     * true only when execSQL completes without an SQLException.
     */
    public static boolean backupTable(String sqlQuery, String printerIP) {

        boolean done = false;
        // openDatabase and the closeDatabase call below must stay paired, because every save calls
        // this once per statement.
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        try {
            // execSQL runs a single statement with no result set. That is why all tuples are
            // packed into one REPLACE statement.
            database.execSQL(sqlQuery);
            System.out.println("___backupTable__ " + sqlQuery);
            done = true;
        } catch (SQLException e) {
            System.out.println("___backupTable__ " + e.toString());
            Log.e("___backupTable__", e.toString());
            done = false;
        }

        // Runs after both the success path and a caught SQLException, releasing the handle taken
        // by openDatabase.
        DatabaseManager.getInstance().closeDatabase();
        return done;
    }
}
