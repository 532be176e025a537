/*
 * Moves invoice-related records between sync JSON and the local SQLite tables, in both directions.
 * The save and insert methods read a record count and an array from a downloaded JSONObject. They
 * turn each accepted record into one row of a single multi-row REPLACE INTO, quoting text with
 * DatabaseUtils.sqlEscapeString, and hand that text to DataBase.backupTable. They report the
 * server ids to confirm, either as a comma-joined String or inside the nested Result. The
 * dual-price savers pass the quoted invoice numbers to DataBase.deleteBulk before writing, and the
 * voucher savers call backupTable once per record. The builder methods go the other way, copying
 * model lists into JSONObjects under fixed keys for upload, many of them keeping only entries
 * whose bill type suits the Constant.INVOICE_FROM_CLOUD or Constant.INVOICE_FROM_HOLD mode.
 */
package com.norvenex.util;

import android.database.DatabaseUtils;
import android.util.Log;

import com.norvenex.adapter.Addons;
import com.norvenex.adapter.DeleteData;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.adapter.GetSoldStockData;
import com.norvenex.adapter.GetTaxData;
import com.norvenex.adapter.InvoiceDiscount;
import com.norvenex.adapter.InvoiceId;
import com.norvenex.adapter.PoolItem;
import com.norvenex.fragments.modelClass.ManageQueue;
import com.norvenex.models.DualPriceDiscountPayment;
import com.norvenex.models.DualPricingInvoice;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.VoucherPaymentData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers and keeps no state between calls; callers pass the DataBase, the JSON
 * payload and a log tag on every call. The otherTableDownload, uploadStatus or invoiceFrom int
 * changes which records are selected only in the builders that compare it with
 * Constant.INVOICE_FROM_CLOUD and Constant.INVOICE_FROM_HOLD.
 */
public class CommonJson {

    /**
     * Writes the downloaded payments into PaymentMethod with one REPLACE INTO and returns the
     * payment_table_id values in array order, so records with ids 11, 12 and 13 give "11,12,13".
     * An empty string comes back when the count is zero or less, when backupTable answers false,
     * or when any read or write throws. A non-empty result therefore means the whole batch reached
     * backupTable and was accepted.
     */
    public static String saveMultiPayment(DataBase mDatabase, JSONObject millionJson,
                                          String LOG_TAG, int otherTableDownload) {
        String paymentTableIDs = "";
        try {
            // The count drives the loop below, so payment_list must hold at least this many
            // objects; a shorter array makes getJSONObject throw, and the catch turns the whole
            // call into an empty string.
            int paymentCount = millionJson.getInt("payment_record_count");
            Log.d(LOG_TAG, "_payment_list_ count " + paymentCount);

            if (paymentCount <= 0) return paymentTableIDs;

            // Read only after the count check, so a payload with a zero count may leave this key
            // out entirely.
            JSONArray payArray = millionJson.getJSONArray("payment_list");

            // The column order must match the append order below one for one: 25 columns and 25
            // values per row, with flag_upload fixed at 0 and isBackup at 1 rather than taken from
            // the record.
            StringBuilder paymentBuilder = new StringBuilder(
                    "REPLACE INTO PaymentMethod (InvoiceNumber,PaymentType,Amount,PaymentReference," +
                            "Cashier,DateTime,flag_delete,flag_upload,Balance,is_advance,is_rounding," +
                            "isBackup,license_key,unique_id, location_id, bill_type,pg_code,is_surcharge," +
                            "default_surcharge_value,initial_payment_type,is_restructuring,version_code," +
                            "paid_pos_key,payment_method_name,credit_topup) VALUES "
            );

            // Separator written before each row: empty for the first row and a comma from then on,
            // so two records produce VALUES (...),(...) with no leading or trailing comma.
            String paymentHeaderTableIDs = "";
            String sql;

            // Nothing is written inside the loop; every record is parsed first, so one bad record
            // leaves the table untouched for the whole batch.
            for (int step = 0; step < paymentCount; step++) {
                JSONObject payJson = payArray.getJSONObject(step);
                Log.d(LOG_TAG, "_payment_list_ " + payJson.toString());

                // Used only for the returned confirmation list and never written into a column.
                // Android's getString also accepts a numeric JSON value and turns 12 into "12".
                String paymentTableID = payJson.getString("payment_table_id");

                String invoiceMainNumber = payJson.getString("invoice_main_number");
                String paymentType = payJson.getString("Type");
                String amount = payJson.getString("amount");
                String referance = payJson.getString("referance");
                String user = payJson.getString("user");
                String dateTime = payJson.getString("dateTime");
                int deleteflag = payJson.getInt("deleteflag");
                String balance = payJson.getString("balance");
                String is_advance = payJson.getString("is_advance");
                String is_rounding = payJson.getString("is_rounding");
                // terminal_key is stored in license_key and payment_id in unique_id; the JSON
                // names differ from the column names, so both lists must be kept in step when a
                // field is added.
                String terminal_key = payJson.getString("terminal_key");
                String payment_id = payJson.getString("payment_id");
                String location_id = payJson.getString("location_id");
                int bill_data_type = payJson.getInt("bill_data_type");
                String pg_code = payJson.getString("pg_code");
                int is_surcharge = payJson.getInt("is_surcharge");
                // Values read with getInt or getDouble are appended bare, while every string goes
                // through sqlEscapeString, which wraps it in single quotes and doubles any
                // embedded quote. A numeric key holding non-numeric text makes the getter throw.
                double default_surcharge_value = payJson.getDouble("default_surcharge_value");
                String initialPaymentType = payJson.getString("initial_payment_type");
                int isRestructuring = payJson.getInt("is_restructuring");
                int versionCode = payJson.getInt("version_code");
                String paidPosKey = payJson.getString("paid_pos_key");
                // The JSON key payment_type_name feeds the payment_method_name column.
                String payment_method_name = payJson.getString("payment_type_name");
                String creditTopup = payJson.getString("credit_topup");

                paymentBuilder.append(paymentHeaderTableIDs).append("(");

                paymentBuilder.append(DatabaseUtils.sqlEscapeString(invoiceMainNumber)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(paymentType)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(amount)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(referance)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(user)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(dateTime)).append(",")
                        .append(deleteflag).append(",")
                        .append(0).append(",")
                        .append(DatabaseUtils.sqlEscapeString(balance)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(is_advance)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(is_rounding)).append(",")
                        .append(1).append(",")
                        .append(DatabaseUtils.sqlEscapeString(terminal_key)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(payment_id)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(location_id)).append(",")
                        .append(bill_data_type).append(",")
                        .append(DatabaseUtils.sqlEscapeString(pg_code)).append(",")
                        .append(is_surcharge).append(",")
                        .append(default_surcharge_value).append(",")
                        .append(DatabaseUtils.sqlEscapeString(initialPaymentType)).append(",")
                        .append(isRestructuring).append(",")
                        .append(versionCode).append(",")
                        .append(DatabaseUtils.sqlEscapeString(paidPosKey)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(payment_method_name)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(creditTopup))
                        .append(")");

                // Ids are appended, so the confirmation list keeps the order of payment_list.
                if (paymentTableIDs.length() > 0) {
                    paymentTableIDs = paymentTableIDs + "," + paymentTableID;
                } else {
                    paymentTableIDs = paymentTableID;
                }

                // Switched to a comma only after the first row has been written to the builder.
                paymentHeaderTableIDs = ",";
            }

            // The statement is finished only after all records parsed, so backupTable sees either
            // every row or none.
            sql = paymentBuilder.toString();
            // The table name goes as the second argument here, as in insertCompositeSale and the
            // voucher savers; the discount and dual-price savers pass an empty string instead.
            boolean res = mDatabase.backupTable(sql, "PaymentMethod");
            // A false answer returns an empty string, so the caller confirms nothing from this
            // batch.
            if (!res) return "";

        } catch (Exception e) {
            // Any exception, including a JSONException from a missing key, clears the ids; the
            // message is logged both under a fixed tag and under the caller's tag.
            paymentTableIDs = "";
            Log.d("otherTableDonwn", "PaymentMethod :" + e.toString());
            Log.d(LOG_TAG, "_payment_list_ " + e.toString());
        }

        // Holds the comma-joined ids after a successful write, or an empty string on every other
        // path.
        return paymentTableIDs;
    }

    /**
     * Writes invoice discounts into InvoiceDiscount with one REPLACE INTO and reports the outcome
     * through a Result: the confirm id holds the table_id values in array order and success holds
     * backupTable's answer. With a count of zero or less nothing is read and the fresh Result,
     * success true with an empty confirm id, is returned unchanged.
     */
    public static Result saveInvoiceDiscount(DataBase mDatabase, JSONObject millionJson, String LOG_TAG, int otherTableDownload) {
        Result result = new Result();
        String sql = "";
        try {
            // The count only decides whether the array is read at all; the loop runs over the
            // array's own length, so a count that differs from the array size does not change
            // which records are written.
            int discountCount = millionJson.getInt("invoicediscount_records_count");
            Log.d(LOG_TAG, "_invoicediscount_records_ count " + discountCount);
            StringBuilder invoiceDiscountBuilder = new StringBuilder();
            // 18 columns; isBackup is fixed at 1, and the record's line_number is stored in
            // originalLineNo and terminal_key in license_key.
            invoiceDiscountBuilder.append("REPLACE INTO InvoiceDiscount(invoiceNumber,plan_id,plan_name," +
                    "discount_type,discount_value,discount_ref,apply_to_invoice,customer_on,isBackup," +
                    " location_id, bill_type, originalLineNo, license_key,discount_record_type," +
                    "is_restructuring,version_code,invoice_date_time,invoice_delete_flag) VALUES ");
            // Collects table_id values comma-joined in array order.
            String invoiceDiscountTableIDs = "";
            // Row separator: empty before the first row and a comma afterwards.
            String headerTableID = "";
            if (discountCount > 0) {
                JSONArray discountArray = millionJson.getJSONArray("invoicediscount_records");
                JSONObject discountJSONObject;

                // Logs the whole array once instead of each record.
                Log.d(LOG_TAG, "_invoicediscount_records_ " + discountArray);

                for (int i = 0; i < discountArray.length(); i++) {
                    discountJSONObject = discountArray.getJSONObject(i);
                    String id = discountJSONObject.getString("table_id");
                    String invoiceNumber = discountJSONObject.getString("invoiceNumber");
                    String plan_id = discountJSONObject.getString("plan_id");
                    String plan_name = discountJSONObject.getString("plan_name");
                    String discount_type = discountJSONObject.getString("discount_type");
                    String discount_value = discountJSONObject.getString("discount_value");
                    String discount_ref = discountJSONObject.getString("discount_ref");
                    // apply_to_invoice and customer_on are read as ints and appended bare;
                    // invoice_delete_flag is handled the same way.
                    int apply_to_invoice = discountJSONObject.getInt("apply_to_invoice");
                    int customer_on = discountJSONObject.getInt("customer_on");
                    // Written as isBackup for every row this method produces.
                    int isbackup = 1;
                    String location_id = discountJSONObject.getString("location_id");
                    int bill_data_type = discountJSONObject.getInt("bill_data_type");
                    String invoiceDiscountLineNumber = discountJSONObject.getString("line_number");
                    String terminal_key = discountJSONObject.getString("terminal_key");
                    String discount_record_type = discountJSONObject.getString("discount_record_type");
                    // is_restructuring and version_code are read as text here and quoted, while
                    // the dual-price saver reads the same keys as ints.
                    String is_restructuring = discountJSONObject.getString("is_restructuring");
                    String version_code = discountJSONObject.getString("version_code");
                    String invoice_date_time = discountJSONObject.getString("invoice_date_time");
                    int invoice_delete_flag = discountJSONObject.getInt("invoice_delete_flag");

                    // The separator goes ahead of the opening parenthesis, so the first row
                    // follows VALUES directly.
                    invoiceDiscountBuilder.append(headerTableID).append("(");

                    invoiceDiscountBuilder.append(DatabaseUtils.sqlEscapeString(invoiceNumber)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(plan_id)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(plan_name)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(discount_type)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(discount_value)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(discount_ref)).append(",")

                            .append(apply_to_invoice).append(",")
                            .append(customer_on).append(",")

                            .append(isbackup).append(",")
                            .append(DatabaseUtils.sqlEscapeString(location_id)).append(",")
                            .append(bill_data_type).append(",")
                            .append(DatabaseUtils.sqlEscapeString(invoiceDiscountLineNumber)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(terminal_key)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(discount_record_type)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(is_restructuring)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(version_code)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(invoice_date_time)).append(",")
                            .append(invoice_delete_flag)
                            .append(")");

                    // Appending keeps ids in array order: table_id 4 then 9 give "4,9".
                    if (invoiceDiscountTableIDs.length() > 0)
                        invoiceDiscountTableIDs += "," + id;
                    else invoiceDiscountTableIDs = id;

                    // From here on every further row starts with a comma.
                    headerTableID = ",";
                }
                // The confirm id is set before the write, so a caller must check isSuccess rather
                // than rely on a non-empty confirm id alone.
                result.setConfirmId(invoiceDiscountTableIDs);
                sql = invoiceDiscountBuilder.toString();
                // The empty second argument is what this saver passes; saveMultiPayment passes the
                // table name there instead.
                boolean res = mDatabase.backupTable(sql, "");
                result.setSuccess(res);
            }
        } catch (Exception e) {
            // Exceptions are only logged; whatever the Result held when the throw happened is
            // returned. A throw before setConfirmId leaves the default of success true with an
            // empty confirm id.
            Log.d("otherTableDonwn", "InvoiceDiscount :" + e.toString());
            Log.d(LOG_TAG, "_invoicediscount_records_ " + e.toString());
        }
        // Always returns a Result, never null.
        return result;
    }

    /**
     * Writes dual-pricing invoice lines into invoice_dual_pricing. All records' invoice numbers
     * are gathered into a quoted, comma-joined list and handed to deleteBulk before the single
     * REPLACE INTO goes to backupTable. The Result carries the invoice_dual_pricing_table_id
     * values in array order and backupTable's answer.
     */
    public static Result saveInvoiceDualPrice(DataBase mDatabase, JSONObject millionJson, String LOG_TAG, int otherTableDownload) {
        Result result = new Result();
        StringBuilder sb = new StringBuilder();
        // Holds the deleteBulk argument; records for INV-1, INV-1 and INV-2 give
        // 'INV-1','INV-1','INV-2', with repeated numbers kept.
        StringBuilder invoiceNoList = new StringBuilder();
        try {
            int invoiceDualPricingCount = millionJson.getInt("invoice_dual_pricing_records_count");
            // Zero or less returns the default Result, success true with an empty confirm id,
            // without calling deleteBulk.
            if (invoiceDualPricingCount <= 0) {
                return result;
            }
            JSONArray jsonArray = millionJson.getJSONArray("invoice_dual_pricing_records");

            // 22 columns; the last value of every row is the bare literal 1 for isBackup.
            String replaceQuery = "REPLACE INTO  invoice_dual_pricing (InvoiceNumber,originalLineNo" +
                    ",itemcode,TypeNumber,ItemPrice,ItemCost,ItemQty,dual_pricing_value_type," +
                    "dual_pricing_value,is_composite,is_production,is_combo,subtotal,InvoiceTotal" +
                    ",invoice_date_time,flag_delete,cashierName,bill_type,license_key,location_id," +
                    "version_code," + "isBackup) VALUES ";
            // The row text is appended after this header, so sb holds one complete statement.
            sb.append(replaceQuery);

            String invoiceItemRecordIDs = "";
            // Shared separator for both sb and invoiceNoList, set to a comma after the first
            // record.
            String comma = "";
            // The loop trusts the count, so the array must have at least that many objects, or
            // getJSONObject throws and nothing is deleted or written.
            for (int i = 0; i < invoiceDualPricingCount; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Used only for the confirm id; the rows carry no server table id column.
                String tableId = jsonObject.getString("invoice_dual_pricing_table_id");
                String terminal_key = jsonObject.getString("terminal_key");
                String location_id = jsonObject.getString("location_id");
                String invoiceMainNumber = jsonObject.getString("invoice_main_number");
                String invoiceLineNo = jsonObject.getString("invoice_line_no");
                String invoiceItemCode = jsonObject.getString("invoice_itemcode");
                String invoiceItemTypeNo = jsonObject.getString("invoice_itemtype_number");
                String invoicePrice = jsonObject.getString("invoice_price");
                String invoiceItemCost = jsonObject.getString("invoice_item_cost");
                String invoiceItemQty = jsonObject.getString("invoice_qty");
                String dualPricingValueType = jsonObject.getString("dual_pricing_value_type");
                String dualPricingValue = jsonObject.getString("dual_pricing_value");
                // is_composite, is_production and is_combo are read as ints; invoice_delete_flag,
                // bill_data_type and version_code are handled the same way.
                int isComposite = jsonObject.getInt("is_composite");
                int isProduction = jsonObject.getInt("is_production");
                int isCombo = jsonObject.getInt("is_combo");
                String invoiceSubTotal = jsonObject.getString("invoice_subtotal");
                String invoiceTotal = jsonObject.getString("invoice_total");
                String invoiceDataTime = jsonObject.getString("invoice_date_time");
                int invoiceDeleteFlag = jsonObject.getInt("invoice_delete_flag");
                String invoiceCashierName = jsonObject.getString("invoice_cashier_name");
                int billDataType = jsonObject.getInt("bill_data_type");
                int versionCode = jsonObject.getInt("version_code");

                // Integer fields are wrapped in single quotes here, so they reach SQL as text
                // literals, whereas saveMultiPayment appends them bare. The whole row string is
                // built before anything is appended to sb, so a missing key never leaves half a
                // row.
                String values = comma + "(" + DatabaseUtils.sqlEscapeString(invoiceMainNumber) + ", "
                        + DatabaseUtils.sqlEscapeString(invoiceLineNo) + ", "
                        + DatabaseUtils.sqlEscapeString(invoiceItemCode) + ", "
                        + DatabaseUtils.sqlEscapeString(invoiceItemTypeNo) + ", "
                        + DatabaseUtils.sqlEscapeString(invoicePrice) + ", "
                        + DatabaseUtils.sqlEscapeString(invoiceItemCost) + ", "
                        + DatabaseUtils.sqlEscapeString(invoiceItemQty) + ", "
                        + DatabaseUtils.sqlEscapeString(dualPricingValueType) + ", "
                        + DatabaseUtils.sqlEscapeString(dualPricingValue) + ", '" + isComposite + "', '"
                        + isProduction + "', '" + isCombo + "', "
                        + DatabaseUtils.sqlEscapeString(invoiceSubTotal) + ", "
                        + DatabaseUtils.sqlEscapeString(invoiceTotal) + ", "
                        + DatabaseUtils.sqlEscapeString(invoiceDataTime) + ", '" + invoiceDeleteFlag + "', "
                        + DatabaseUtils.sqlEscapeString(invoiceCashierName) + ", '" + billDataType + "', "
                        + DatabaseUtils.sqlEscapeString(terminal_key) + ","
                        + DatabaseUtils.sqlEscapeString(location_id) + ", '" + versionCode + "', 1 )";
                // Appended in array order: ids 5 then 6 give "5,6".
                if (invoiceItemRecordIDs.length() > 0)
                    invoiceItemRecordIDs += "," + tableId;
                else invoiceItemRecordIDs = tableId;

                // The same comma goes into both builders before each entry, keeping the rows and
                // the invoice-number list aligned one to one.
                invoiceNoList.append(comma);
                sb.append(values);
                // Each invoice number is quoted with sqlEscapeString, so the list can be placed
                // inside an SQL IN-style clause as text.
                invoiceNoList.append(DatabaseUtils.sqlEscapeString(invoiceMainNumber));
                comma = ",";

            }
            // deleteBulk gets the table, the column InvoiceNumber and the quoted list, and runs
            // before the write, so whatever it removes cannot include the rows this call inserts.
            // If it throws, the catch skips the write and the Result keeps its defaults.
            mDatabase.deleteBulk("invoice_dual_pricing", "InvoiceNumber", invoiceNoList.toString());
            // Set ahead of backupTable; only isSuccess tells whether the rows were written.
            result.setConfirmId(invoiceItemRecordIDs);
            // One call carries every row of the batch.
            boolean res = mDatabase.backupTable(sb.toString(),"");
            result.setSuccess(res);
        } catch (Exception e) {
            // Exceptions are logged under the method name and the caller's tag; the Result is
            // returned with whatever had been set.
            Log.d("saveInvoiceDualPrice", "saveInvoiceDualPrice :" + e.toString());
            Log.d(LOG_TAG, "saveInvoiceDualPrice " + e.toString());
        }
        return result;
    }

    /**
     * Same delete-then-write flow as saveInvoiceDualPrice, for InvoiceDiscountDualPrice rows. Each
     * record gives two ids: id goes into the confirm list, while table_id is stored in the
     * table_id column.
     */
    public static Result saveInvoiceDiscountDualPrice(DataBase mDatabase, JSONObject millionJson, String LOG_TAG, int otherTableDownload) {
        Result result = new Result();
        StringBuilder sb = new StringBuilder();
        StringBuilder invoiceNoList = new StringBuilder();
        try {
            // Zero or less returns the default Result without calling deleteBulk.
            int invoiceTaxCount = millionJson.getInt("invoicediscount_dual_pricing_records_count");
            if (invoiceTaxCount <= 0) {
                return result;
            }
            JSONArray jsonArray = millionJson.getJSONArray("invoicediscount_dual_pricing_records");

            // 19 columns; isBackup is the quoted literal '1' in each row.
            String replaceQuery = "REPLACE INTO  InvoiceDiscountDualPrice (table_id,invoiceNumber,plan_id," +
                    "plan_name,discount_type,discount_value,discount_ref,apply_to_invoice,customer_on," +
                    "isBackup,location_id,bill_type,originalLineNo,license_key,discount_record_type," +
                    "is_restructuring,version_code,invoice_date_time,invoice_delete_flag) VALUES ";
            sb.append(replaceQuery);

            String invoiceItemRecordIDs = "";
            String comma = "";
            // The count bounds the loop, so the array must be at least that long.
            for (int i = 0; i < invoiceTaxCount; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // id feeds the confirmation list only; the table_id read below is what gets
                // stored.
                String id = jsonObject.getString("id");
                String invoiceDiscountDualPricingID = jsonObject.getString("table_id");
                String terminalKey = jsonObject.getString("terminal_key");
                String locationID = jsonObject.getString("location_id");
                String invoiceNumber = jsonObject.getString("invoiceNumber");
                String planId = jsonObject.getString("plan_id");
                String planName = jsonObject.getString("plan_name");
                // line_number is stored in originalLineNo and discount_type in discount_type.
                String invoiceLineNo = jsonObject.getString("line_number");
                String discountValueType = jsonObject.getString("discount_type");
                String discount_value = jsonObject.getString("discount_value");
                String discount_ref = jsonObject.getString("discount_ref");
                // apply_to_invoice and customer_on are read as text here and quoted, while
                // saveInvoiceDiscount reads them as ints and writes them bare.
                String apply_to_invoice = jsonObject.getString("apply_to_invoice");
                String customer_on = jsonObject.getString("customer_on");
                String discountRecordType = jsonObject.getString("discount_record_type");
                int billDataType = jsonObject.getInt("bill_data_type");
                int isRestructuring = jsonObject.getInt("is_restructuring");
                int versionCode = jsonObject.getInt("version_code");
                String invoiceDateTime = jsonObject.getString("invoice_date_time");
                int invoiceDeleteFlag = jsonObject.getInt("invoice_delete_flag");
                // Column order: table_id first, then invoiceNumber; terminal_key fills
                // license_key. Integer fields are wrapped in quotes as in saveInvoiceDualPrice,
                // and the full row is built before sb is touched.
                String values = comma + "(" + DatabaseUtils.sqlEscapeString(invoiceDiscountDualPricingID) + ", "
                        + DatabaseUtils.sqlEscapeString(invoiceNumber) + ", "
                        + DatabaseUtils.sqlEscapeString(planId) + ", "
                        + DatabaseUtils.sqlEscapeString(planName) + ", "
                        + DatabaseUtils.sqlEscapeString(discountValueType) + ", "
                        + DatabaseUtils.sqlEscapeString(discount_value) + ", "
                        + DatabaseUtils.sqlEscapeString(discount_ref) + ", "
                        + DatabaseUtils.sqlEscapeString(apply_to_invoice) + ", "
                        + DatabaseUtils.sqlEscapeString(customer_on) + ", '1', "
                        + DatabaseUtils.sqlEscapeString(locationID) + ", '" + billDataType + "', "
                        + DatabaseUtils.sqlEscapeString(invoiceLineNo) + ", "
                        + DatabaseUtils.sqlEscapeString(terminalKey) + ", "
                        + DatabaseUtils.sqlEscapeString(discountRecordType) + ", '"
                        + isRestructuring + "', '" + versionCode + "', "
                        + DatabaseUtils.sqlEscapeString(invoiceDateTime) + ", '" + invoiceDeleteFlag + "')";

                // Appended in array order: ids 7 and 8 give "7,8".
                if (invoiceItemRecordIDs.length() > 0)
                    invoiceItemRecordIDs += "," + id;
                else invoiceItemRecordIDs = id;

                // Comma first, then the row and the invoice number, so both builders stay in step.
                invoiceNoList.append(comma);
                sb.append(values);
                invoiceNoList.append(DatabaseUtils.sqlEscapeString(invoiceNumber));
                comma = ",";

            }
            // Called with the column invoiceNumber and the same quoted list, before the insert as
            // in the other dual-price savers.
            mDatabase.deleteBulk("InvoiceDiscountDualPrice", "invoiceNumber", invoiceNoList.toString());
            result.setConfirmId(invoiceItemRecordIDs);
            // Success reflects the insert only; deleteBulk's outcome is not reported.
            boolean res = mDatabase.backupTable(sb.toString(),"");
            result.setSuccess(res);
        } catch (Exception e) {
            // Logged only; the Result keeps what was set before the throw.
            Log.d("otherTableDonwn", "InvoiceTax :" + e.toString());
            Log.d(LOG_TAG, "_invoice_tax_list_ " + e.toString());
        }
        return result;
    }

    /**
     * Delete-then-write flow for dual_pricing_discount_payment rows. Confirm ids are the
     * invoice_dual_pricing_dis_table_id values in array order, and the unique_id column takes
     * invoice_dual_pricing_dis_unique_id.
     */
    public static Result saveInvoiceDiscountDualPricePaymentMethod(DataBase mDatabase, JSONObject millionJson, String LOG_TAG, int otherTableDownload) {
        Result result = new Result();
        StringBuilder sb = new StringBuilder();
        StringBuilder invoiceNoList = new StringBuilder();
        try {
            // Zero or less returns the default Result; the count also bounds the loop, so the
            // array must hold at least that many objects.
            int invoiceTaxCount = millionJson.getInt("invoice_dual_pricing_discount_records_count");
            Log.d(LOG_TAG, "_invoice_dual_pricing_discount_records_ count " + invoiceTaxCount);
            if (invoiceTaxCount <= 0) {
                return result;
            }
            JSONArray jsonArray = millionJson.getJSONArray("invoice_dual_pricing_discount_records");
            Log.d(LOG_TAG, "_invoice_dual_pricing_discount_records_  " + jsonArray);

            // 13 columns; payment_type fills payment_method, discount_amount fills amount, and
            // isBackup is the bare 1.
            String replaceQuery = "REPLACE INTO  dual_pricing_discount_payment (InvoiceNumber," +
                    "unique_id,license_key,location_id,amount,payment_method,bill_type," +
                    "date_time,delete_flag,cashier,version_code,isBackup,payment_method_name) VALUES ";
            sb.append(replaceQuery);

            String invoiceItemRecordIDs = "";
            String comma = "";
            // Separator shared by the row list and the invoice-number list.
            for (int i = 0; i < invoiceTaxCount; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String id = jsonObject.getString("invoice_dual_pricing_dis_table_id");
                String terminalKey = jsonObject.getString("terminal_key");
                String locationID = jsonObject.getString("location_id");
                String uniqueID = jsonObject.getString("invoice_dual_pricing_dis_unique_id");
                String invoiceNumber = jsonObject.getString("invoice_main_number");
                String amount = jsonObject.getString("discount_amount");
                String paymentMethod = jsonObject.getString("payment_type");
                String invoiceDateTime = jsonObject.getString("invoice_date_time");
                String cashier = jsonObject.getString("invoice_cashier_name");
                // invoice_delete_flag, bill_data_type and version_code are read as ints and
                // written as quoted literals.
                int isDeleted = jsonObject.getInt("invoice_delete_flag");
                int billDataType = jsonObject.getInt("bill_data_type");
                int versionCode = jsonObject.getInt("version_code");
                String paymentMethodName = jsonObject.getString("payment_type_name");

                // Every text value is quoted with sqlEscapeString; isBackup is the only unquoted
                // value in the row.
                String values = comma + "(" + DatabaseUtils.sqlEscapeString(invoiceNumber) + ", "
                        + DatabaseUtils.sqlEscapeString(uniqueID) + ", "
                        + DatabaseUtils.sqlEscapeString(terminalKey) + ", "
                        + DatabaseUtils.sqlEscapeString(locationID) + ", "
                        + DatabaseUtils.sqlEscapeString(amount) + ", "
                        + DatabaseUtils.sqlEscapeString(paymentMethod) + ", '" + billDataType + "', "
                        + DatabaseUtils.sqlEscapeString(invoiceDateTime) + ", '" + isDeleted + "', "
                        + DatabaseUtils.sqlEscapeString(cashier) + ", '" + versionCode + "', 1, "
                        + DatabaseUtils.sqlEscapeString(paymentMethodName) + " )";

                // Appended in array order.
                if (invoiceItemRecordIDs.length() > 0)
                    invoiceItemRecordIDs += "," + id;
                else invoiceItemRecordIDs = id;

                invoiceNoList.append(comma);
                sb.append(values);
                invoiceNoList.append(DatabaseUtils.sqlEscapeString(invoiceNumber));
                comma = ",";
            }
            // Runs before backupTable with the InvoiceNumber column, as in the other dual-price
            // savers.
            mDatabase.deleteBulk("dual_pricing_discount_payment", "InvoiceNumber", invoiceNoList.toString());
            result.setConfirmId(invoiceItemRecordIDs);
            // One write covers the whole batch.
            boolean res = mDatabase.backupTable(sb.toString(),"");
            result.setSuccess(res);
        } catch (Exception e) {
            // Logged only; the Result keeps what was set before the throw.
            Log.d("otherTableDonwn", "InvoiceTax :" + e.toString());
            Log.d(LOG_TAG, "_invoice_tax_list_ " + e.toString());
        }
        return result;
    }

    /**
     * Writes add-on lines into InvoiceItemAddons with one REPLACE INTO and reports the
     * addon_table_id values through the Result. Unlike most savers here, the id list is built
     * newest first. No rows are deleted before the write.
     */
    public static Result insertInvoiceAddonData(DataBase mDatabase, JSONObject millionJson, String LOG_TAG, int otherTableDownload) {
        Result result = new Result();
        String sql = "";
        try {
            // Zero or less returns the default Result; a positive count both gates and bounds the
            // loop.
            int addonCount = millionJson.getInt("invoice_addon_record_count");
            Log.d(LOG_TAG, "_invoice_addon_list_ count " + addonCount);
            if (addonCount > 0) {
                JSONArray addonArray = millionJson.getJSONArray("invoice_addon_list");
                // 17 columns; terminal_key fills license_key, addon_unique_id fills unique_id and
                // invoice_line_no fills originalLineNo.
                StringBuilder builder = new StringBuilder("REPLACE INTO InvoiceItemAddons (code," +
                        "MainInvoiceNumber,cost,price,date_time,status,create_user,qty,item_qty," +
                        "isBackup,license_key,unique_id, location_id, bill_type, originalLineNo," +
                        "is_restructuring,version_code) VALUES ");
                String invoiceItemAddonsTableIDs = "";
                // Row separator: empty before the first row, a comma after.
                String headerTableID = "";

                for (int i = 0; i < addonCount; i++) {
                    JSONObject addonJsonObject = addonArray.getJSONObject(i);
                    Log.d(LOG_TAG, "_invoice_addon_list_ " + addonJsonObject.toString());
                    String id = addonJsonObject.getString("addon_table_id");
                    String addon_code = addonJsonObject.getString("addon_code");
                    String invoice_main_number = addonJsonObject.getString("invoice_main_number");
                    String addon_cost = addonJsonObject.getString("addon_cost");
                    String addon_price = addonJsonObject.getString("addon_price");
                    String invoice_date = addonJsonObject.getString("invoice_date");
                    // status is read as an int and appended bare; insertInvoiceAddonDataDualPrice
                    // reads the same key as text.
                    int status = addonJsonObject.getInt("status");
                    String invoice_cashier_name = addonJsonObject.getString("invoice_cashier_name");
                    String qty = addonJsonObject.getString("qty");
                    String item_qty = addonJsonObject.getString("item_qty");
                    // isBackup is fixed at 1 for every row written here, as in the other savers.
                    int isbackup = 1;
                    String license_key = addonJsonObject.getString("terminal_key");
                    String addon_unique_id = addonJsonObject.getString("addon_unique_id");
                    String location_id = addonJsonObject.getString("location_id");
                    int bill_data_type = addonJsonObject.getInt("bill_data_type");
                    String originalLineNo = addonJsonObject.getString("invoice_line_no");
                    int isRestructuring = addonJsonObject.getInt("is_restructuring");
                    int versionCode = addonJsonObject.getInt("version_code");

                    // The separator precedes the opening parenthesis, so the first row follows
                    // VALUES directly.
                    builder.append(headerTableID).append("(");

                    builder.append(DatabaseUtils.sqlEscapeString(addon_code)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(invoice_main_number)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(addon_cost)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(addon_price)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(invoice_date)).append(",")
                            .append(status).append(",")
                            .append(DatabaseUtils.sqlEscapeString(invoice_cashier_name)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(qty)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(item_qty)).append(",")
                            .append(isbackup).append(",")
                            .append(DatabaseUtils.sqlEscapeString(license_key)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(addon_unique_id)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(location_id)).append(",")
                            .append(bill_data_type).append(",")
                            .append(DatabaseUtils.sqlEscapeString(originalLineNo)).append(",")
                            .append(isRestructuring).append(",")
                            .append(versionCode)
                            .append(")");
                    // New ids go in front: addon_table_id 3, 4 and 5 in array order give "5,4,3";
                    // a caller splitting on commas gets the same set in reverse order.
                    if (invoiceItemAddonsTableIDs.length() > 0)
                        invoiceItemAddonsTableIDs = id + "," + invoiceItemAddonsTableIDs;
                    else invoiceItemAddonsTableIDs = id;

                    // From here on every row starts with a comma.
                    headerTableID = ",";

                }
                // Set before the write, so isSuccess must be checked before these ids are
                // confirmed.
                result.setConfirmId(invoiceItemAddonsTableIDs);
                sql = builder.toString();
                // An empty second argument, as in the other Result-returning savers.
                boolean res = mDatabase.backupTable(sql, "");
                result.setSuccess(res);
            }
        } catch (Exception e) {
            // Logged only; a throw before setConfirmId leaves the default Result.
            Log.d("otherTableDonwn", "InvoiceItemAddons :" + e.toString());
            Log.d(LOG_TAG, "_invoice_addon_list_ " + e.toString());
        }
        return result;
    }

    /**
     * Delete-then-write flow for InvoiceItemAddonsDualPrice, matching on MainInvoiceNumber.
     * Confirm ids are the addon_table_id values in array order, and the Result's success is
     * backupTable's answer.
     */
    public static Result insertInvoiceAddonDataDualPrice(DataBase mDatabase, JSONObject millionJson, String LOG_TAG, int otherTableDownload) {
        Result result = new Result();
        StringBuilder sb = new StringBuilder();
        StringBuilder invoiceNoList = new StringBuilder();
        try {
            // Zero or less returns the default Result before any delete.
            int addonCount = millionJson.getInt("invoice_addon_dual_pricing_record_count");
            if (addonCount <= 0) {
                return result;
            }
            JSONArray addonArray = millionJson.getJSONArray("invoice_addon_dual_pricing_records");

            // 17 columns; isBackup sits sixth and is written as '1', and item_qty and
            // invoice_delete_flag come last.
            String replaceQuery = "REPLACE INTO  InvoiceItemAddonsDualPrice (code,MainInvoiceNumber," +
                    "cost,price,date_time,isBackup,status,create_user,qty,license_key,location_id," +
                    "bill_type,originalLineNo,is_restructuring,version_code,item_qty," +
                    "invoice_delete_flag) VALUES ";
            sb.append(replaceQuery);

            // Collects addon_table_id values, comma-joined in array order.
            String taxRecordTableIDs = "";
            String comma = "";
            // The count bounds the loop, so the array must hold at least that many objects.
            for (int i = 0; i < addonCount; i++) {
                JSONObject addonJsonObject = addonArray.getJSONObject(i);
                String id = addonJsonObject.getString("addon_table_id");
                String addonTerminalKey = addonJsonObject.getString("terminal_key");
                String addonLocationID = addonJsonObject.getString("location_id");
                String addonCode = addonJsonObject.getString("addon_code");
                String addonInvoiceNumber = addonJsonObject.getString("invoice_main_number");
                String invoiceLineNo = addonJsonObject.getString("invoice_line_no");
                String addonPrice = addonJsonObject.getString("addon_price");
                String addonCost = addonJsonObject.getString("addon_cost");
                String invoiceDate = addonJsonObject.getString("invoice_date");
                String cashierName = addonJsonObject.getString("invoice_cashier_name");
                String addonQty = addonJsonObject.getString("qty");
                String addonItemQty = addonJsonObject.getString("item_qty");
                // status is read as text here and quoted, unlike the int read in
                // insertInvoiceAddonData.
                String addonStatus = addonJsonObject.getString("status");
                int isRestructuring = addonJsonObject.getInt("is_restructuring");
                int invoiceDeleteFlag = addonJsonObject.getInt("invoice_delete_flag");

                // bill_data_type and version_code are read inline, so a missing key throws while
                // the row string is still being built, and nothing of this record reaches sb.
                // Integer fields are quoted as in the other dual-price savers.
                String values = comma + "(" + DatabaseUtils.sqlEscapeString(addonCode) + ", "
                        + DatabaseUtils.sqlEscapeString(addonInvoiceNumber) + ", "
                        + DatabaseUtils.sqlEscapeString(addonCost) + ", "
                        + DatabaseUtils.sqlEscapeString(addonPrice) + ", "
                        + DatabaseUtils.sqlEscapeString(invoiceDate) + ", '1', "
                        + DatabaseUtils.sqlEscapeString(addonStatus) + ", "
                        + DatabaseUtils.sqlEscapeString(cashierName) + ", "
                        + DatabaseUtils.sqlEscapeString(addonQty) + ", "
                        + DatabaseUtils.sqlEscapeString(addonTerminalKey) + ", "
                        + DatabaseUtils.sqlEscapeString(addonLocationID) + ", '"
                        + addonJsonObject.getInt("bill_data_type") + "', "
                        + DatabaseUtils.sqlEscapeString(invoiceLineNo) + ", '" + isRestructuring
                        + "', '" + addonJsonObject.getInt("version_code") + "', "
                        + DatabaseUtils.sqlEscapeString(addonItemQty) + ", '"
                        + invoiceDeleteFlag + "')";

                // Appended in array order: 10 then 11 give "10,11".
                if (taxRecordTableIDs.length() > 0)
                    taxRecordTableIDs += "," + id;
                else taxRecordTableIDs = id;

                // Comma first in both builders so rows and invoice numbers stay paired.
                invoiceNoList.append(comma);
                sb.append(values);
                invoiceNoList.append(DatabaseUtils.sqlEscapeString(addonInvoiceNumber));
                comma = ",";
            }
            // Matches on MainInvoiceNumber with the quoted list, before the insert.
            mDatabase.deleteBulk("InvoiceItemAddonsDualPrice", "MainInvoiceNumber", invoiceNoList.toString());
            result.setConfirmId(taxRecordTableIDs);
            // One write for the whole batch.
            boolean res = mDatabase.backupTable(sb.toString(),"");
            result.setSuccess(res);
        } catch (Exception e) {
            // Logged only; the Result keeps what was set before the throw.
            Log.d("otherTableDonwn", "InvoiceTax :" + e.toString());
            Log.d(LOG_TAG, "_invoice_tax_list_ " + e.toString());
        }
        return result;
    }

    /**
     * Writes per-item tax rows into InvoiceTax with one REPLACE INTO. The Result holds the
     * server_table_id values, newest first, and backupTable's answer; no rows are deleted first.
     */
    public static Result invoiceTaxData(DataBase mDatabase, JSONObject millionJson, String LOG_TAG, int otherTableDownload) {
        Result result = new Result();
        String sql = "";
        try {
            // Zero or less returns the default Result; the count also bounds the loop.
            int taxCount = millionJson.getInt("invoice_tax_record_count");
            Log.d(LOG_TAG, "_invoice_tax_list_ count " + taxCount);
            if (taxCount > 0) {
                JSONArray taxArray = millionJson.getJSONArray("invoice_tax_list");
                Log.d(LOG_TAG, "_invoice_tax_list_ " + taxArray.toString());
                // 22 columns; tax_type fills tax_mode, item_tax fills itemTaxTotal and
                // apply_tax_after_other_taxes fills tax_after_add_other_tax.
                StringBuilder taxBuilder = new StringBuilder(
                        "REPLACE INTO  InvoiceTax (tax_code,product_code,invoice_number," +
                                "tax_mode,is_vat,tax_percentage,InvoiceDate,itemTaxTotal," +
                                "isBackup, location_id, bill_type, originalLineNo, license_key," +
                                "is_restructuring,version_code,invoice_date_time,invoice_delete_flag," +
                                "tax_name,tax_value_type,tax_after_add_other_tax, is_charge, manual_tax_status) VALUES "
                );

                String invoiceTaxTableIDs = "";
                String headerTableID = "";
                // Declared outside the loop and reassigned for each record; each is set before use
                // in every pass.
                String tax_code, invoice_itemcode, invoice_main_number,
                        tax_type, is_vat, tax_percentage, invoiceDate, item_tax;
                JSONObject taxJsonObject;
                // The array must hold at least the counted number of objects, or getJSONObject
                // throws and nothing is written.
                for (int i = 0; i < taxCount; i++) {
                    taxJsonObject = taxArray.getJSONObject(i);
                    Log.d(LOG_TAG, "_invoice_tax_list_ " + taxJsonObject.toString());
                    String server_table_id = taxJsonObject.getString("server_table_id");
                    tax_code = taxJsonObject.getString("tax_code");
                    invoice_itemcode = taxJsonObject.getString("invoice_itemcode");
                    invoice_main_number = taxJsonObject.getString("invoice_main_number");
                    tax_type = taxJsonObject.getString("tax_type");
                    is_vat = taxJsonObject.getString("is_vat");
                    tax_percentage = taxJsonObject.getString("tax_percentage");
                    invoiceDate = taxJsonObject.getString("invoiceDate");
                    item_tax = taxJsonObject.getString("item_tax");
                    int isbackup = 1;
                    String location_id = taxJsonObject.getString("location_id");
                    int bill_data_type = taxJsonObject.getInt("bill_data_type");
                    // invoice_line_no is stored in originalLineNo and terminal_key in license_key.
                    String tLineNo = taxJsonObject.getString("invoice_line_no");
                    String tLicenseKey = taxJsonObject.getString("terminal_key");
                    String is_restructuring = taxJsonObject.getString("is_restructuring");
                    String version_code = taxJsonObject.getString("version_code");
                    String invoice_date_time = taxJsonObject.getString("invoice_date_time");
                    String invoice_delete_flag = taxJsonObject.getString("invoice_delete_flag");
                    String tax_name = taxJsonObject.getString("tax_name");
                    String tax_value_type = taxJsonObject.getString("tax_value_type");
                    String apply_tax_after_other_taxes = taxJsonObject.getString("apply_tax_after_other_taxes");
                    // is_charge and manual_tax_status are read as ints and appended bare, while
                    // the other flags such as is_vat and invoice_delete_flag are read as text and
                    // quoted.
                    int isChargeORTax = taxJsonObject.getInt("is_charge");
                    int manualTaxStatus = taxJsonObject.getInt("manual_tax_status");

                    // Separator before the opening parenthesis; the first row gets none.
                    taxBuilder.append(headerTableID).append("(");

                    taxBuilder.append(DatabaseUtils.sqlEscapeString(tax_code)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(invoice_itemcode)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(invoice_main_number)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(tax_type)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(is_vat)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(tax_percentage)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(invoiceDate)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(item_tax)).append(",")
                            .append(isbackup).append(",")
                            .append(DatabaseUtils.sqlEscapeString(location_id)).append(",")
                            .append(bill_data_type).append(",")
                            .append(DatabaseUtils.sqlEscapeString(tLineNo)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(tLicenseKey)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(is_restructuring)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(version_code)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(invoice_date_time)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(invoice_delete_flag)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(tax_name)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(tax_value_type)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(apply_tax_after_other_taxes)).append(",")
                            .append(isChargeORTax).append(",")
                            .append(manualTaxStatus)
                            .append(")");

                    // Prepends: server_table_id 20 then 21 gives "21,20".
                    if (!invoiceTaxTableIDs.isEmpty())
                        invoiceTaxTableIDs = server_table_id + "," + invoiceTaxTableIDs;
                    else invoiceTaxTableIDs = String.valueOf(server_table_id);

                    // Every row after the first starts with a comma.
                    headerTableID = ",";
                }

                // Set before the write, so callers must check isSuccess.
                result.setConfirmId(invoiceTaxTableIDs);
                sql = taxBuilder.toString();
                // An empty second argument, as in the other Result-returning savers.
                boolean res = mDatabase.backupTable(sql, "");
                result.setSuccess(res);
            }
        } catch (Exception e) {
            // Logged only; the Result keeps what was set before the throw.
            Log.d("otherTableDonwn", "InvoiceTax :" + e.toString());
            Log.d(LOG_TAG, "_invoice_tax_list_ " + e.toString());
        }
        return result;
    }

    /**
     * Delete-then-write flow for InvoiceTaxDualPrice, matching on invoice_number. Unlike its
     * siblings it does not swallow errors: a JSONException is rethrown wrapped in a
     * RuntimeException, and any other exception from the database calls also reaches the caller.
     */
    public static Result invoiceTaxDataDualPrice(DataBase mDatabase, JSONObject millionJson, String LOG_TAG, int otherTableDownload) {
        Result result = new Result();
        StringBuilder sb = new StringBuilder();
        StringBuilder invoiceNoList = new StringBuilder();
        try {
            // Zero or less skips straight to returning the default Result.
            int invoiceTaxCount = millionJson.getInt("invoice_tax_dual_pricing_record_count");
            if (invoiceTaxCount > 0) {
                JSONArray jsonArray = millionJson.getJSONArray("invoice_tax_dual_pricing_records");
                // 21 columns; isBackup is eighth, before itemTaxTotal, which differs from the
                // InvoiceTax column order.
                String replaceQuery = "REPLACE INTO  InvoiceTaxDualPrice (tax_code,product_code," +
                        "invoice_number,tax_mode,is_vat,tax_percentage,InvoiceDate,isBackup," +
                        "itemTaxTotal,location_id,bill_type,originalLineNo,license_key,tax_name," +
                        "tax_value_type,is_restructuring,version_code,invoice_date_time," +
                        "invoice_delete_flag,tax_after_add_other_tax,is_charge) VALUES ";

                sb.append(replaceQuery);

                String invoiceItemRecordIDs = "";
                String comma = "";

                // The count bounds the loop, so a shorter array throws and, through the rethrow,
                // stops the caller.
                for (int i = 0; i < invoiceTaxCount; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Used only for the confirm id.
                    String id = jsonObject.getString("server_table_id");
                    String taxTerminalKey = jsonObject.getString("terminal_key");
                    String taxLocationID = jsonObject.getString("location_id");
                    String taxInvoiceNumber = jsonObject.getString("invoice_main_number");
                    String taxLineNo = jsonObject.getString("invoice_line_no");
                    String taxProductCode = jsonObject.getString("invoice_itemcode");
                    String taxCode = jsonObject.getString("tax_code");
                    String taxName = jsonObject.getString("tax_name");
                    String taxPercentage = jsonObject.getString("tax_percentage");
                    // is_vat and tax_type are read with getInt here, so non-numeric text throws;
                    // invoiceTaxData reads the same keys as text.
                    int isVatTaxStatus = jsonObject.getInt("is_vat");
                    int taxType = jsonObject.getInt("tax_type");
                    String invoiceDate = jsonObject.getString("invoiceDate");
                    String itemTotalTax = jsonObject.getString("item_tax");
                    // bill_data_type and the flags after it are read as text and quoted.
                    String billDataType = jsonObject.getString("bill_data_type");
                    String isRestructuring = jsonObject.getString("is_restructuring");
                    String versionCode = jsonObject.getString("version_code");
                    String invoiceDateTime = jsonObject.getString("invoice_date_time");
                    String invoiceDeleteFlag = jsonObject.getString("invoice_delete_flag");

                    // Text fields, including tax_value_type, apply_tax_after_other_taxes and
                    // is_charge read inline, are quoted; tax_type and is_vat are ints wrapped in
                    // quotes. The row is complete before sb is touched.
                    String values = comma + "(" + DatabaseUtils.sqlEscapeString(taxCode) + ", "
                            + DatabaseUtils.sqlEscapeString(taxProductCode) + ", "
                            + DatabaseUtils.sqlEscapeString(taxInvoiceNumber) + ", '"
                            + taxType + "', '" + isVatTaxStatus + "', "
                            + DatabaseUtils.sqlEscapeString(taxPercentage) + ", "
                            + DatabaseUtils.sqlEscapeString(invoiceDate) + ", '1', "
                            + DatabaseUtils.sqlEscapeString(itemTotalTax) + ", "
                            + DatabaseUtils.sqlEscapeString(taxLocationID) + ", "
                            + DatabaseUtils.sqlEscapeString(billDataType) + ", "
                            + DatabaseUtils.sqlEscapeString(taxLineNo) + ", "
                            + DatabaseUtils.sqlEscapeString(taxTerminalKey) + ", "
                            + DatabaseUtils.sqlEscapeString(taxName) + ", "
                            + DatabaseUtils.sqlEscapeString(jsonObject.getString("tax_value_type")) + ", "
                            + DatabaseUtils.sqlEscapeString(isRestructuring) + ", "
                            + DatabaseUtils.sqlEscapeString(versionCode) + ", "
                            + DatabaseUtils.sqlEscapeString(invoiceDateTime) + ", "
                            + DatabaseUtils.sqlEscapeString(invoiceDeleteFlag) + ", "
                            + DatabaseUtils.sqlEscapeString(jsonObject.getString("apply_tax_after_other_taxes")) + ", "
                            + DatabaseUtils.sqlEscapeString(jsonObject.getString("is_charge")) + ")";

                    // Appended in array order.
                    if (invoiceItemRecordIDs.length() > 0)
                        invoiceItemRecordIDs += "," + id;
                    else invoiceItemRecordIDs = id;

                    // Comma first in both builders so rows and invoice numbers stay paired.
                    invoiceNoList.append(comma);
                    sb.append(values);
                    invoiceNoList.append(DatabaseUtils.sqlEscapeString(taxInvoiceNumber));
                    comma = ",";
                }
                // Runs before the write; a failure here leaves the write undone and propagates.
                mDatabase.deleteBulk("InvoiceTaxDualPrice", "invoice_number", invoiceNoList.toString());
                result.setConfirmId(invoiceItemRecordIDs);
                // One write for the whole batch.
                boolean res = mDatabase.backupTable(sb.toString(),"");
                result.setSuccess(res);
            }
            // Returned from inside the try, so a zero count yields the default Result.
            return result;
        } catch (JSONException e) {
            // Wraps the checked JSONException so the signature stays unchecked; the caller sees a
            // RuntimeException whose cause is the JSON error.
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes QueueList rows with one REPLACE INTO after calling deleteQueueList for each record's
     * orderId, and returns the table_id values comma-joined in array order. A count of zero or
     * less, a false backupTable answer or any exception gives an empty string.
     */
    public static String insertQueueList(DataBase mDatabase, JSONObject millionJson, String LOG_TAG, int otherTableDownload) {
        String queueListTableIDs = "";
        try {
            int queueListCount = millionJson.getInt("queuelist_records_count");
            Log.d(LOG_TAG, "_queuelist_records_ count " + queueListCount);

            // A count of zero or less returns at once; otherwise the loop runs over the array
            // length, not the count.
            if (queueListCount <= 0) return queueListTableIDs;

            JSONArray queueListJsonArray = millionJson.getJSONArray("queuelist_records");
            StringBuilder mainQueueListBuilder = new StringBuilder();
            // 8 columns; isBackup is 1 and bill_data_type fills bill_type.
            mainQueueListBuilder.append("REPLACE INTO QueueList (orderId,kotNo,targetId,date_time,status," +
                    "isBackup, location_id, bill_type) VALUES ");
            String id, orderId, kotNo, targetId, date_time, locationID;
            int status, bill_type;

            String headerTableID = "";
            // Holds one entry per record, so an orderId seen twice is passed to deleteQueueList
            // twice.
            List<Integer> orderIdsToClear = new ArrayList<>();
            JSONObject queueListJsonObject;
            for (int i = 0; i < queueListJsonArray.length(); i++) {
                queueListJsonObject = queueListJsonArray.getJSONObject(i);

                Log.d(LOG_TAG, "_queuelist_records_ " + queueListJsonObject.toString());
                id = queueListJsonObject.getString("table_id");
                // Ids are appended before the row is built; a throw later in the same record is
                // covered because the catch clears the whole list.
                if (queueListTableIDs.length() == 0) queueListTableIDs = id;
                else queueListTableIDs = queueListTableIDs + "," + id;

                // Separator ahead of the opening parenthesis; the first row gets none.
                mainQueueListBuilder.append(headerTableID)
                        .append("(");

                orderId = queueListJsonObject.getString("orderId");
                kotNo = queueListJsonObject.getString("kotNo");
                targetId = queueListJsonObject.getString("targetId");
                date_time = queueListJsonObject.getString("date_time");
                status = queueListJsonObject.getInt("status");
                int isbackup = 1;
                locationID = queueListJsonObject.getString("location_id");
                // bill_data_type is read as an int and written bare.
                bill_type = queueListJsonObject.getInt("bill_data_type");

                mainQueueListBuilder.append(DatabaseUtils.sqlEscapeString(orderId)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(kotNo)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(targetId)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(date_time)).append(",")
                        .append(status).append(",")
                        .append(isbackup).append(",")
                        .append(DatabaseUtils.sqlEscapeString(locationID)).append(",")
                        .append(bill_type)
                        .append(")");

                // orderId is stored as quoted text above but is read again here with getInt, so it
                // must be numeric; non-numeric text throws and the whole batch is dropped. Each
                // order is cleared after the loop, before the single insert, so the clearing can't
                // remove the row written for that order. If any record throws, no order is cleared
                // and no QueueList row is written.
                orderIdsToClear.add(queueListJsonObject.getInt("orderId"));

                // Every row after the first starts with a comma.
                headerTableID = ",";
            }
            for (int orderIdToClear : orderIdsToClear) mDatabase.deleteQueueList(orderIdToClear);
            // Sent once, after all deletes.
            boolean res = mDatabase.backupTable(mainQueueListBuilder.toString(), "");
            // A false write clears the ids even though the deletes above have already run.
            if (!res) queueListTableIDs = "";
        } catch (Exception e) {
            // Any exception clears the ids; depending on where it happened, some deletes may
            // already have run.
            queueListTableIDs = "";
            Log.d("otherTableDonwn", "QueueList :" + e.toString());
            Log.d(LOG_TAG, "_queuelist_records_ " + e.toString());
        }

        return queueListTableIDs;
    }

    /**
     * Writes QueueManagement rows with one REPLACE INTO and returns the table_id values
     * comma-joined in array order; unlike insertQueueList, nothing is deleted first. An empty
     * string comes back for a count of zero or less, a false write or any exception.
     */
    public static String insertQueueManagement(DataBase mDatabase, JSONObject millionJson, String LOG_TAG, int otherTableDownload) {
        String queueManagementTableIDs = "";
        try {
            int queueManagementCount = millionJson.getInt("queuemanagement_records_count");
            Log.d(LOG_TAG, "_queuemanagement_records_ count " + queueManagementCount);

            // Zero or less returns an empty string before the array is read.
            if (queueManagementCount <= 0) return queueManagementTableIDs;

            JSONArray queueManagementJsonArray = millionJson.getJSONArray("queuemanagement_records");
            StringBuilder mainQueueManagementBuilder = new StringBuilder();
            // 10 columns; orderId is stored as quoted text and not parsed as a number here.
            mainQueueManagementBuilder.append("REPLACE INTO QueueManagement (seqNo,orderId,invoiceNo," +
                    "queueId,date,type,status,isBackup, location_id, bill_type) VALUES ");
            String id, seqNo, orderId, invoiceNo, queueId, date, type, locationID;
            int status, bill_type;

            String headerTableID = "";
            JSONObject queueManagementJsonObject;
            // Bounded by the array's length; the count only gates entry.
            for (int k = 0; k < queueManagementJsonArray.length(); k++) {
                queueManagementJsonObject = queueManagementJsonArray.getJSONObject(k);
                Log.d(LOG_TAG, "_queuemanagement_records_ " + queueManagementJsonObject.toString());

                id = queueManagementJsonObject.getString("table_id");
                // Ids are appended in array order before the row is built.
                if (queueManagementTableIDs.length() == 0) queueManagementTableIDs = id;
                else queueManagementTableIDs = queueManagementTableIDs + "," + id;

                mainQueueManagementBuilder.append(headerTableID)
                        .append("(");

                seqNo = queueManagementJsonObject.getString("seqNo");
                orderId = queueManagementJsonObject.getString("orderId");
                invoiceNo = queueManagementJsonObject.getString("invoiceNo");
                queueId = queueManagementJsonObject.getString("queueId");
                date = queueManagementJsonObject.getString("date");
                type = queueManagementJsonObject.getString("type");
                // status is read as an int and written bare; every other field except
                // bill_data_type is quoted text.
                status = queueManagementJsonObject.getInt("status");
                int isbackup = 1;
                locationID = queueManagementJsonObject.getString("location_id");
                bill_type = queueManagementJsonObject.getInt("bill_data_type");

                mainQueueManagementBuilder.append(DatabaseUtils.sqlEscapeString(seqNo)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(orderId)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(invoiceNo)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(queueId)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(date)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(type)).append(",")
                        .append(status).append(",")
                        .append(isbackup).append(",")
                        .append(DatabaseUtils.sqlEscapeString(locationID)).append(",")
                        .append(bill_type)
                        .append(")");

                // Every row after the first starts with a comma.
                headerTableID = ",";
            }
            boolean res = mDatabase.backupTable(mainQueueManagementBuilder.toString(), "");
            // A false write returns an empty string, so nothing from the batch is confirmed.
            if (!res) queueManagementTableIDs = "";
        } catch (Exception e) {
            // Any exception clears the ids and is logged under both tags.
            queueManagementTableIDs = "";
            Log.d("otherTableDonwn", "QueueManagement :" + e.toString());
            Log.d(LOG_TAG, "_queuemanagement_records_ " + e.toString());
        }
        return queueManagementTableIDs;
    }

    /**
     * Writes SelectedReservation rows only for records whose inv_no passes
     * DataBase.isHoldAvailable and skips the rest. Confirm ids cover every record read, written or
     * not, and the Result's success is backupTable's answer when at least one row was built.
     */
    public static Result addSelectedReservation(DataBase mDatabase, JSONObject millionJson, String LOG_TAG, int otherTableDownload) {
        Result result = new Result();
        String sql = "";
        try {
            int reservedTableCount = millionJson.getInt("selected_table_records_count");
            Log.d(LOG_TAG, "_selected_table_records_ count " + reservedTableCount);

            // Zero or less returns the default Result.
            if (reservedTableCount > 0) {
                boolean isHoldAvailable;
                JSONArray reservedTableJsonArray = millionJson.getJSONArray("selected_table_records");
                Log.d(LOG_TAG, "_selected_table_records_  " + reservedTableJsonArray);
                StringBuilder selectedTableBuilder = new StringBuilder();
                // 12 columns; isBackup is 1 and terminal_key fills license_key.
                selectedTableBuilder.append("REPLACE INTO SelectedReservation (inv_no,bill_type,table_id," +
                        "start_time,end_time,isBackup, location_id, license_key, floor_id, select_table_name, no_of_pax, no_of_selected_pax) VALUES ");
                String selectedTableIDs = "";
                String headerTableID = "";
                // Stays false when no record passes the hold check; then no statement is sent, and
                // the Result keeps success true with an empty confirm id.
                boolean isSelectedTableFound = false;
                // Runs over the array's length; the count only gates entry.
                for (int i = 0; i < reservedTableJsonArray.length(); i++) {
                    JSONObject reservedTableJsonObject = reservedTableJsonArray.getJSONObject(i);
                    Log.d(LOG_TAG, "_selected_table_records_ " + reservedTableJsonObject.toString());

                    String id = reservedTableJsonObject.getString("table_id");
                    // Collected before the hold check, so skipped records are still confirmed: if
                    // A passes, B does not and C passes, rows go in for A and C, but the confirm
                    // id lists the table_id values of A, B and C.
                    if (selectedTableIDs.isEmpty()) selectedTableIDs = id;
                    else selectedTableIDs += "," + id;

                    // Checked per record against its invoice number before anything of that record
                    // is appended.
                    isHoldAvailable = mDatabase.isHoldAvailable(reservedTableJsonObject.getString("inv_no"));
                    if (isHoldAvailable) {
                        isSelectedTableFound = true;
                        selectedTableBuilder.append(headerTableID)
                                .append("(");

                        String inv_no = reservedTableJsonObject.getString("inv_no");
                        String bill_type = reservedTableJsonObject.getString("bill_type");
                        // The table_id column takes select_table_id, while the record's table_id
                        // key went into the confirmation list above.
                        String table_id = reservedTableJsonObject.getString("select_table_id");
                        String start_time = reservedTableJsonObject.getString("start_time");
                        String end_time = reservedTableJsonObject.getString("end_time");
                        String licenseKey = reservedTableJsonObject.getString("terminal_key");
                        int isbackup = 1;
                        String locationID = reservedTableJsonObject.getString("location_id");
                        String floorID = reservedTableJsonObject.getString("floor_id");
                        String tableName = reservedTableJsonObject.getString("select_table_name");
                        String pax = reservedTableJsonObject.getString("no_of_pax");
                        String selectedPax = reservedTableJsonObject.getString("no_of_selected_pax");

                        selectedTableBuilder.append(DatabaseUtils.sqlEscapeString(inv_no)).append(",")
                                .append(DatabaseUtils.sqlEscapeString(bill_type)).append(",")
                                .append(DatabaseUtils.sqlEscapeString(table_id)).append(",")
                                .append(DatabaseUtils.sqlEscapeString(start_time)).append(",")
                                .append(DatabaseUtils.sqlEscapeString(end_time)).append(",")
                                .append(isbackup).append(",")
                                .append(DatabaseUtils.sqlEscapeString(locationID)).append(",")
                                .append(DatabaseUtils.sqlEscapeString(licenseKey)).append(",")
                                .append(DatabaseUtils.sqlEscapeString(floorID)).append(",")
                                .append(DatabaseUtils.sqlEscapeString(tableName)).append(",")
                                .append(DatabaseUtils.sqlEscapeString(pax)).append(",")
                                .append(DatabaseUtils.sqlEscapeString(selectedPax))
                                .append(")");

                        // Both log lines run for each accepted record, and the second prints the
                        // whole statement built so far.
                        Log.i("reservedTable", "download addSelectedReservation() : inv no : " + reservedTableJsonObject.getString("inv_no"));
                        Log.i("reservedTable", "download invoice : " + selectedTableBuilder.toString());

                        // The separator becomes a comma only after a row is actually appended, so
                        // skipped records never leave a leading or doubled comma.
                        headerTableID = ",";
                    }
                }
                // With at least one row, the confirm id is set before the write, so isSuccess must
                // be checked too.
                if (isSelectedTableFound) {
                    result.setConfirmId(selectedTableIDs);
                    sql = selectedTableBuilder.toString();
                    boolean res = mDatabase.backupTable(sql, "");
                    result.setSuccess(res);
                }
            }
        } catch (Exception e) {
            // Logged only; a throw before setConfirmId leaves the default Result.
            Log.d("otherTableDonwn", "SelectedReservation :" + e.toString());
            Log.d(LOG_TAG, "_selected_table_records_ " + e.toString());
        }
        return result;
    }

    /**
     * Writes combo component lines into SelectedComboItem with one REPLACE INTO; the Result
     * carries the combo_table_id values, newest first. Exceptions are logged only under a fixed
     * tag, not the caller's.
     */
    public static Result saveComboInvoiceItem(DataBase mDatabase, JSONObject millionJson, String LOG_TAG, int otherTableDownload) {
        Result result = new Result();
        String sql = "";
        try {
            // Zero or less returns the default Result; the count also bounds the loop, so the
            // array must hold that many objects.
            int comboRecordCount = millionJson.getInt("invoice_combo_record_count");
            Log.d(LOG_TAG, "_invoice_combo_list_ count" + comboRecordCount);

            if (comboRecordCount > 0) {
                JSONArray jsonArray = millionJson.getJSONArray("invoice_combo_list");

                StringBuilder comboRecordBuilder = new StringBuilder();
                // 20 columns; sold_qty fills item_qty, invoice_main_number fills inv_no and
                // invoice_line_no fills originalLineNo.
                comboRecordBuilder.append("REPLACE INTO  SelectedComboItem (inv_no,combo_code,pool_id" +
                        ",date_time,product_code,crn_qty,seperate_item_qty,stock_id,item_qty,item_addons" +
                        ",isBackup,license_key,unique_id,is_composite,is_production, location_id, " +
                        "bill_type, originalLineNo,is_restructuring,version_code) VALUES ");

                String id, invoice_no, combo_code, pool_id,
                        date_time, product_code, crn_qty,
                        seperate_item_qty, stock_id, item_addons, locationID, licenseKey,
                        combo_unique_id, lineNo,
                        version_code, is_composite, is_production;
                // isBackup is set to 1 for every record; billDataType and is_restructuring are
                // read as ints.
                int isBackup, billDataType, is_restructuring;
                double item_qty;

                JSONObject comboSalesJsonObject;
                String headerTableID = "";
                String comboRecordIds = "";

                for (int i = 0; i < comboRecordCount; i++) {
                    comboSalesJsonObject = jsonArray.getJSONObject(i);
                    Log.d(LOG_TAG, "_invoice_combo_list_ " + comboSalesJsonObject.toString());
                    id = comboSalesJsonObject.getString("combo_table_id");
                    invoice_no = comboSalesJsonObject.getString("invoice_main_number");
                    combo_code = comboSalesJsonObject.getString("combo_code");
                    pool_id = comboSalesJsonObject.getString("pool_id");
                    date_time = comboSalesJsonObject.getString("date_time");
                    product_code = comboSalesJsonObject.getString("product_code");
                    crn_qty = comboSalesJsonObject.getString("crn_qty");

                    // Prepends: combo_table_id 1, 2 and 3 give "3,2,1".
                    if (comboRecordIds.length() > 0) {
                        comboRecordIds = id + "," + comboRecordIds;
                    } else {
                        comboRecordIds = id;
                    }

                    seperate_item_qty = comboSalesJsonObject.getString("seperate_item_qty");
                    stock_id = comboSalesJsonObject.getString("stock_id");
                    // Read as a double and appended bare, so 2 is written as 2.0.
                    item_qty = comboSalesJsonObject.getDouble("sold_qty");
                    item_addons = comboSalesJsonObject.getString("item_addons");
                    isBackup = 1;
                    licenseKey = comboSalesJsonObject.getString("terminal_key");
                    combo_unique_id = comboSalesJsonObject.getString("combo_unique_id");
                    is_composite = comboSalesJsonObject.getString("is_composite");
                    is_production = comboSalesJsonObject.getString("is_production");
                    locationID = comboSalesJsonObject.getString("location_id");
                    billDataType = comboSalesJsonObject.getInt("bill_data_type");
                    lineNo = comboSalesJsonObject.getString("invoice_line_no");
                    is_restructuring = comboSalesJsonObject.getInt("is_restructuring");
                    version_code = comboSalesJsonObject.getString("version_code");

                    comboRecordBuilder.append(headerTableID).append("(");
                    // seperate_item_qty is written as a bare double when Utility.isNumeric accepts
                    // it, so "3" becomes 3.0, and as 0.0 otherwise; is_composite, is_production
                    // and version_code are quoted text, and is_restructuring is a bare int.
                    comboRecordBuilder.append(DatabaseUtils.sqlEscapeString(invoice_no)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(combo_code)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(pool_id)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(date_time)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(product_code)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(crn_qty)).append(",")
                            .append(Utility.isNumeric(seperate_item_qty) ? Double.parseDouble(seperate_item_qty) : 0.0).append(",")
                            .append(DatabaseUtils.sqlEscapeString(stock_id)).append(",")
                            .append(item_qty).append(",")
                            .append(DatabaseUtils.sqlEscapeString(item_addons)).append(",")
                            .append(isBackup).append(",")
                            .append(DatabaseUtils.sqlEscapeString(licenseKey)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(combo_unique_id)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(is_composite)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(is_production)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(locationID)).append(",")
                            .append(billDataType).append(",")
                            .append(DatabaseUtils.sqlEscapeString(lineNo)).append(",")
                            .append(is_restructuring).append(",")
                            .append(DatabaseUtils.sqlEscapeString(version_code)).append(")");
                    // Every row after the first starts with a comma.
                    headerTableID = ",";
                }

                // Set before the write, so isSuccess must be checked before confirming.
                result.setConfirmId(comboRecordIds);
                sql = comboRecordBuilder.toString();
                boolean res = mDatabase.backupTable(sql, "");
                result.setSuccess(res);
            }
        } catch (Exception e) {
            // Only the fixed tag is used here; the Result keeps what was set before the throw.
            Log.d("otherTableDonwn", "SelectedComboItem :" + e.toString());
        }
        return result;
    }

    /**
     * Writes composite item sales into CompositeItemSale with one REPLACE INTO and returns the
     * composite_table_id values, newest first. An empty string comes back for a count of zero or
     * less, a false write or any exception.
     */
    public static String insertCompositeSale(DataBase mDatabase, JSONObject millionJson, String LOG_TAG, int otherTableDownload) {
        String compositeTableIDs = "";
        int compositeRecordCount;
        String sql = "";
        try {
            // The count gates entry and bounds the loop, so the array must hold at least that many
            // objects.
            compositeRecordCount = millionJson.getInt("invoice_composite_record_count");
            Log.d(LOG_TAG, "_invoice_composite_list_ count:" + compositeRecordCount);

            if (compositeRecordCount > 0) {
                StringBuilder compositeBuilder = new StringBuilder();
                String id, ref_invoice_no, product_qty, item_code;
                String headerTableID = "";
                JSONArray compositeArray = millionJson.getJSONArray("invoice_composite_list");
                // 15 columns; sold_qty fills item_qty, invoice_delete_flag fills is_delete and
                // isBackup is 1.
                compositeBuilder.append("REPLACE INTO  CompositeItemSale (mainInvoiceNumber,item_qty," +
                        "item_code,crn_qty,stock_id,is_delete,isBackup,license_key,unique_id," +
                        "seperate_item_qty, location_id, bill_type, originalLineNo,is_restructuring" +
                        ",version_code) VALUES ");
                JSONObject jsonObject;

                for (int i = 0; i < compositeRecordCount; i++) {
                    jsonObject = compositeArray.getJSONObject(i);
                    Log.d(LOG_TAG, "_invoice_composite_list_ " + jsonObject.toString());
                    id = jsonObject.getString("composite_table_id");
                    String licenseKey = jsonObject.getString("terminal_key");
                    String uniqueId = jsonObject.getString("composite_unique_id");
                    ref_invoice_no = jsonObject.getString("invoice_main_number");
                    item_code = jsonObject.getString("product_code");
                    String stock_id = jsonObject.getString("stock_id");
                    double item_qty = jsonObject.getDouble("sold_qty");
                    // crn_qty is parsed as a double and turned back into text, so 2 becomes "2.0";
                    // it is appended without quotes, like item_qty.
                    product_qty = String.valueOf(jsonObject.getDouble("crn_qty"));
                    int is_delete = jsonObject.getInt("invoice_delete_flag");
                    String seperate_item_qty = jsonObject.getString("seperate_item_qty");
                    String locationId = jsonObject.getString("location_id");
                    String invoiceNoLine = jsonObject.getString("invoice_line_no");
                    int billType = jsonObject.getInt("bill_data_type");
                    int isRestructuring = jsonObject.getInt("is_restructuring");
                    int versionCode = jsonObject.getInt("version_code");
                    // Prepends: ids 8 then 9 give "9,8".
                    if (compositeTableIDs.length() > 0)
                        compositeTableIDs = id + "," + compositeTableIDs;
                    else compositeTableIDs = id;

                    // Separator ahead of the opening parenthesis; the first row gets none.
                    compositeBuilder.append(headerTableID)
                            .append("(");

                    compositeBuilder.append(DatabaseUtils.sqlEscapeString(ref_invoice_no)).append(",")
                            .append(item_qty).append(",")
                            .append(DatabaseUtils.sqlEscapeString(item_code)).append(",")
                            .append(product_qty).append(",")
                            .append(DatabaseUtils.sqlEscapeString(stock_id)).append(",")
                            .append(is_delete).append(",")
                            .append(1).append(",")
                            .append(DatabaseUtils.sqlEscapeString(licenseKey)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(uniqueId)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(seperate_item_qty)).append(",")
                            .append(DatabaseUtils.sqlEscapeString(locationId)).append(",")
                            .append(billType).append(",")
                            .append(DatabaseUtils.sqlEscapeString(invoiceNoLine)).append(",")
                            .append(isRestructuring).append(",")
                            .append(versionCode)
                            .append(")");

                    // Every row after the first starts with a comma.
                    headerTableID = ",";
                }
                sql = compositeBuilder.toString();
                // The table name goes as the second argument, as in saveMultiPayment.
                boolean res = mDatabase.backupTable(sql, "CompositeItemSale");
                // A false write returns an empty string.
                if (!res) compositeTableIDs = "";
            }
        } catch (Exception e) {
            // Any exception clears the ids; only the fixed tag is logged.
            compositeTableIDs = "";
            Log.d("otherTableDonwn", "CompositeItemSale :" + e.toString());
        }
        return compositeTableIDs;
    }

    /**
     * Writes SelectedAdvanceTempComboItem rows with one REPLACE INTO and returns the table_id
     * values comma-joined in array order. An empty string comes back for a count of zero or less,
     * a false write or any exception.
     */
    public static String saveAdvanceComboItem(DataBase mDatabase, JSONObject millionJson, String LOG_TAG, int otherTableDownload) {
        String poolItemTableIDs = "";
        int poolItemCount;
        try {
            poolItemCount = millionJson.getInt("selectedadvancetempcomboitem_records_count");
            Log.d(LOG_TAG, "_selectedadvancetempcomboitem_records_ count: " + poolItemCount);

            // Zero or less returns an empty string before the array is read.
            if (poolItemCount <= 0) return poolItemTableIDs;

            JSONArray poolItemArray = millionJson.getJSONArray("selectedadvancetempcomboitem_records");
            StringBuilder poolItemBuilder = new StringBuilder();
            // 15 columns; lineNo fills originalLineNo and terminal_key fills license_key, which
            // comes last.
            poolItemBuilder.append("REPLACE INTO SelectedAdvanceTempComboItem (inv_no,date_time," +
                    "combo_code,pool_id,product_code,crn_qty,item_qty,item_addons,is_composite," +
                    "is_production,isBackup, location_id, bill_type, originalLineNo, license_key) VALUES ");
            String headerTableID = "";
            JSONObject jsonObject;

            // Bounded by the array length; the count only gates entry.
            for (int l = 0; l < poolItemArray.length(); l++) {
                jsonObject = poolItemArray.getJSONObject(l);
                Log.d(LOG_TAG, "_selectedadvancetempcomboitem_records_ " + jsonObject.toString());

                String id = jsonObject.getString("table_id");
                // Appended before the row, so ids and rows share one order; a later throw clears
                // the list in the catch.
                if (poolItemTableIDs.length() > 0)
                    poolItemTableIDs = poolItemTableIDs + "," + id;
                else poolItemTableIDs = id;

                poolItemBuilder.append(headerTableID)
                        .append("(");

                String inv_no = jsonObject.getString("inv_no");
                String date_time = jsonObject.getString("date_time");
                String combo_code = jsonObject.getString("combo_code");
                String pool_id = jsonObject.getString("pool_id");
                String product_code = jsonObject.getString("product_code");
                String crn_qty = jsonObject.getString("crn_qty");
                // Quantities and flags are kept as text and quoted; only isbackup and
                // bill_data_type go in bare.
                String item_qty = jsonObject.getString("item_qty");
                String item_addons = jsonObject.getString("item_addons");
                String is_composite = jsonObject.getString("is_composite");
                String is_production = jsonObject.getString("is_production");
                int isbackup = 1;
                String location_id = jsonObject.getString("location_id");
                int bill_type = jsonObject.getInt("bill_data_type");
                String lineNo = jsonObject.getString("lineNo");
                String terminal_key = jsonObject.getString("terminal_key");

                poolItemBuilder.append(DatabaseUtils.sqlEscapeString(inv_no)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(date_time)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(combo_code)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(pool_id)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(product_code)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(crn_qty)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(item_qty)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(item_addons)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(is_composite)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(is_production)).append(",")
                        .append(isbackup).append(",")
                        .append(DatabaseUtils.sqlEscapeString(location_id)).append(",")
                        .append(bill_type).append(",")
                        .append(DatabaseUtils.sqlEscapeString(lineNo)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(terminal_key))
                        .append(")");

                // Every row after the first starts with a comma.
                headerTableID = ",";
            }
            boolean res = mDatabase.backupTable(poolItemBuilder.toString(), "");
            // A false write returns an empty string.
            if (!res) poolItemTableIDs = "";
        } catch (Exception e) {
            poolItemTableIDs = "";
            Log.d("otherTableDonwn", "SelectedAdvanceTempComboItem :" + e.toString());
        }

        return poolItemTableIDs;
    }

    /**
     * Writes VoucherPayment rows, calling backupTable after each record with all rows built so
     * far. Returns the voucher_sales_payment_table_id values counted since the last failed write.
     * Zero or less returns an empty string at once.
     */
    public static String saveVoucherPayment(DataBase mDatabase, JSONObject millionJSONObject, String LOG_TAG) {
        // Ids confirmed by the most recent successful write; set to empty when a write fails.
        String paymentTableIDs = "";
        // ids returned when an error stops the loop
        String paymentTableID = "";
        try {
            // The count bounds the loop, so the array must hold at least that many objects.
            int paymentCount = millionJSONObject.getInt("voucher_sales_payments_record_count");
            Log.d(LOG_TAG, "_voucher_sales_payments_record_count_ " + paymentCount);

            if (paymentCount <= 0) return paymentTableIDs;

            StringBuilder paymentBuilder = new StringBuilder();
            JSONArray paymentArray = millionJSONObject.getJSONArray("voucher_sales_payments_list");
            // 21 columns; flag_upload is 0 and isBackup is 1 for every row.
            paymentBuilder.append("REPLACE INTO VoucherPayment (InvoiceNumber,PaymentType,Amount," +
                    "PaymentReference," + "Cashier,DateTime,flag_delete,flag_upload,Balance," +
                    "is_advance,is_rounding,isBackup,license_key,unique_id, location_id, bill_type," +
                    "pg_code,is_surcharge,default_surcharge_value,initial_payment_type," +
                    "payment_method_name) VALUES ");
            JSONObject paymentJsonObject;
            // Row separator, a comma from the second record on.
            String headerID = "";

            for (int m = 0; m < paymentCount; m++) {
                paymentJsonObject = paymentArray.getJSONObject(m);
                Log.d(LOG_TAG, "_voucher_payment_list_ " + paymentJsonObject.toString());
                // Stored in unique_id and also used as the confirmation id.
                String uniqueID = paymentJsonObject.getString("voucher_sales_payment_table_id");
                String invoiceNumber = paymentJsonObject.getString("invoice_main_number");
                String paymentType = paymentJsonObject.getString("payment_type");
                String amount = paymentJsonObject.getString("payment_amount");
                String referance = paymentJsonObject.getString("payment_reference");
                String user = paymentJsonObject.getString("invoice_cashier_name");
                String dateTime = paymentJsonObject.getString("payment_date_time");
                int deleteFlag = paymentJsonObject.getInt("invoice_delete_flag");
                String balance = paymentJsonObject.getString("balance");
                String isAdvance = paymentJsonObject.getString("is_advance");
                String isRounding = paymentJsonObject.getString("is_rounding");
                String licenseKey = paymentJsonObject.getString("terminal_key");
                int billDataType = paymentJsonObject.getInt("bill_data_type");
                String pg_code = paymentJsonObject.getString("pg_code");
                int surcharge = paymentJsonObject.getInt("is_surcharge");
                double defaultValue = paymentJsonObject.getDouble("default_surcharge_value");
                String initialPaymentType = paymentJsonObject.getString("initial_payment_type");
                String payment_method_name = paymentJsonObject.getString("payment_type_name");
                // Written as the flag_upload column for every row.
                int flag_upload = 0;

                paymentBuilder.append(headerID)
                        .append("(");

                // location_id is not taken from the record: an empty quoted string is written in
                // its place.
                paymentBuilder.append(DatabaseUtils.sqlEscapeString(invoiceNumber)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(paymentType)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(amount)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(referance)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(user)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(dateTime)).append(",")
                        .append(deleteFlag).append(",")
                        .append(flag_upload).append(",")
                        .append(DatabaseUtils.sqlEscapeString(balance)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(isAdvance)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(isRounding)).append(",")
                        .append(1).append(",")
                        .append(DatabaseUtils.sqlEscapeString(licenseKey)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(uniqueID)).append(",")
                        .append(DatabaseUtils.sqlEscapeString("")).append(",")
                        .append(billDataType).append(",")
                        .append(DatabaseUtils.sqlEscapeString(pg_code)).append(",")
                        .append(surcharge).append(",")
                        .append(defaultValue).append(",")
                        .append(DatabaseUtils.sqlEscapeString(initialPaymentType)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(payment_method_name))
                        .append(")");

                // Builds the candidate list: the ids confirmed so far plus this record's id.
                if (!paymentTableIDs.isEmpty())
                    paymentTableID = paymentTableIDs + "," + uniqueID;
                else paymentTableID = uniqueID;

                // the rows collected so far are written again on every step
                boolean result = mDatabase.backupTable(
                        paymentBuilder.toString(),
                        "VoucherPayment"
                );

                // Worked trace for records a, b, c where only the second write fails: after a the
                // ids are "a"; after b they are reset to ""; after c the write succeeds, and the
                // ids become "c" alone, because the candidate was built on the emptied list.
                if (!result) paymentTableIDs = "";
                else paymentTableIDs = paymentTableID;
                // Keeps the fallback in step with the confirmed list. An exception while reading
                // the next record returns these same ids, while one thrown by backupTable returns
                // the candidate that already includes the record being written.
                paymentTableID = paymentTableIDs;

                headerID = ",";
            }
            // Normal exit returns the confirmed list; only the exception path reaches the fallback
            // below.
            return paymentTableIDs;
        } catch (Exception e) {
            // Only the caller's tag is logged.
            Log.d(LOG_TAG, "_saveVoucherPayment_ " + e.toString());
        }
        return paymentTableID;
    }

    /**
     * Writes each voucher receipt header into VoucherReceipt with its own single-row REPLACE INTO.
     * Returns the voucher_sales_header_table_id values counted since the last failed write. Zero
     * or less returns an empty string.
     */
    public static String saveVoucherReceipts(DataBase mDatabase, JSONObject millionJSONObject, String LOG_TAG) {
        String voucherReceiptTableIDs = "";
        // ids returned when an error stops the loop
        String voucherReceiptTableID = "";
        try {
            int voucherHeaderCount = millionJSONObject.getInt("voucher_sales_header_record_count");
            Log.d(LOG_TAG, "_voucher_sales_header_record_count_ " + voucherHeaderCount);

            // Zero or less returns an empty string before the array is read.
            if (voucherHeaderCount <= 0) return voucherReceiptTableIDs;

            JSONArray voucherReceiptsArray = millionJSONObject.getJSONArray("voucher_sales_header_list");
            JSONObject voucherReceiptJson;
            String invoiceNumber, customerID, cashierName, empID,
                    invoiceDateTime, invoiceDate, terminalKey, tableID;
            double total;
            StringBuilder receiptBuilder;

            // The count bounds the loop, so the array must hold at least that many objects.
            for (int i = 0; i < voucherHeaderCount; i++) {
                voucherReceiptJson = voucherReceiptsArray.getJSONObject(i);
                Log.d(LOG_TAG, "_voucher_receipt_list_ " + voucherReceiptJson.toString());
                // A new builder for each record, so each write carries only that record's row.
                receiptBuilder = new StringBuilder();
                // 10 columns; invoice_date_time fills both date_time and timestamp, and isBackup
                // is 1.
                receiptBuilder.append("REPLACE INTO VoucherReceipt (license_key, receiptNumber, " +
                        "CustomerID, cashierName, emp_id, total, date_time, InvoiceDate, timestamp, " +
                        "isBackup) VALUES (");

                tableID = voucherReceiptJson.getString("voucher_sales_header_table_id");
                terminalKey = voucherReceiptJson.getString("terminal_key");
                invoiceNumber = voucherReceiptJson.getString("invoice_main_number");
                customerID = voucherReceiptJson.getString("invoice_customer_id");
                cashierName = voucherReceiptJson.getString("invoice_cashier_name");
                empID = voucherReceiptJson.getString("emp_id");
                // Read as a double and appended bare, so 12 is written as 12.0.
                total = voucherReceiptJson.getDouble("invoice_total");
                invoiceDateTime = voucherReceiptJson.getString("invoice_date_time");
                invoiceDate = voucherReceiptJson.getString("invoice_date");

                receiptBuilder.append(DatabaseUtils.sqlEscapeString(terminalKey)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(invoiceNumber)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(customerID)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(cashierName)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(empID)).append(",")
                        .append(total).append(",")
                        .append(DatabaseUtils.sqlEscapeString(invoiceDateTime)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(invoiceDate)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(invoiceDateTime)).append(",")
                        .append(1)
                        .append(")");

                // Candidate list: the ids confirmed so far plus this header's id.
                if (!voucherReceiptTableIDs.isEmpty())
                    voucherReceiptTableID = voucherReceiptTableIDs + "," + tableID;
                else voucherReceiptTableID = tableID;

                Log.d(LOG_TAG, receiptBuilder.toString());

                // The table name goes as the second argument, as in the other voucher savers.
                boolean result = mDatabase.backupTable(
                        receiptBuilder.toString(),
                        "VoucherReceipt"
                );

                // A failed write clears all earlier ids even though their rows went in through
                // earlier, separate statements: with headers h1, h2 and h3 where only h2 fails,
                // the result is "h3".
                if (!result) voucherReceiptTableIDs = "";
                else voucherReceiptTableIDs = voucherReceiptTableID;
                // Fallback kept in step: an exception from backupTable returns the candidate
                // including the current id, and one from the JSON reads returns the ids confirmed
                // so far.
                voucherReceiptTableID = voucherReceiptTableIDs;
            }
            // Normal exit returns the confirmed list.
            return voucherReceiptTableIDs;
        } catch (Exception e) {
            Log.d(LOG_TAG, "_saveVoucherReceipts_ " + e.toString());
        }
        return voucherReceiptTableID;
    }

    /**
     * Writes each voucher sale item into VoucherReceiptItem with its own single-row statement, and
     * returns server_table_id values under the same confirm and reset rules as
     * saveVoucherReceipts.
     */
    public static String saveVoucherReceiptItems(DataBase mDatabase, JSONObject millionJSONObject, String LOG_TAG) {
        String voucherReceiptItemTableIDs = "";
        // ids returned when an error stops the loop
        String voucherReceiptItemTableID = "";
        try {
            int voucherReceiptItemCount = millionJSONObject.getInt("voucher_sales_items_record_count");
            Log.d(LOG_TAG, "_voucher_sales_items_record_count_ " + voucherReceiptItemCount);

            // Zero or less returns an empty string before the array is read.
            if (voucherReceiptItemCount <= 0) return voucherReceiptItemTableIDs;

            JSONArray voucherReceiptsItemArray = millionJSONObject.getJSONArray("voucher_sales_items_list");
            JSONObject voucherReceiptItemJson;
            String invoiceNumber, code, name, terminalKey,
                    originalLineNumber, invoiceDateTime, tableID;
            double price;
            StringBuilder receiptBuilder;
            // The count bounds the loop, so the array must hold at least that many objects.
            for (int i = 0; i < voucherReceiptItemCount; i++) {
                voucherReceiptItemJson = voucherReceiptsItemArray.getJSONObject(i);
                Log.d(LOG_TAG, "_voucher_sales_items_list_ " + voucherReceiptItemJson.toString());
                receiptBuilder = new StringBuilder();
                // 9 columns; invoice_date_time fills both date_time and timestamp. The row text
                // ends with a semicolon, which the receipt header statements do not have.
                receiptBuilder.append("REPLACE INTO VoucherReceiptItem (license_key, receiptNumber, " +
                        "originalLineNumber, price, code, name, date_time, timestamp, isBackup) " +
                        "VALUES (");
                tableID = voucherReceiptItemJson.getString("server_table_id");
                terminalKey = voucherReceiptItemJson.getString("terminal_key");
                invoiceNumber = voucherReceiptItemJson.getString("invoice_main_number");
                originalLineNumber = voucherReceiptItemJson.getString("invoice_line_no");
                // Parsed as a double and appended bare.
                price = voucherReceiptItemJson.getDouble("invoice_voucher_price");
                code = voucherReceiptItemJson.getString("invoice_voucher_code");
                name = voucherReceiptItemJson.getString("invoice_voucher_name");
                invoiceDateTime = voucherReceiptItemJson.getString("invoice_date_time");

                receiptBuilder.append(DatabaseUtils.sqlEscapeString(terminalKey)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(invoiceNumber)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(originalLineNumber)).append(",")
                        .append(price).append(",")
                        .append(DatabaseUtils.sqlEscapeString(code)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(name)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(invoiceDateTime)).append(",")
                        .append(DatabaseUtils.sqlEscapeString(invoiceDateTime)).append(",")
                        .append(1)
                        .append(");");

                // Candidate list: the confirmed ids plus this item's id.
                if (voucherReceiptItemTableIDs.length() > 0)
                    voucherReceiptItemTableID = voucherReceiptItemTableIDs + "," + tableID;
                else voucherReceiptItemTableID = tableID;

                Log.d(LOG_TAG, receiptBuilder.toString());
                // One call per item, each carrying a single row.
                boolean result = mDatabase.backupTable(
                        receiptBuilder.toString(),
                        "VoucherReceiptItem"
                );

                // Same reset rule: any failed write drops the ids collected before it.
                if (!result) voucherReceiptItemTableIDs = "";
                else voucherReceiptItemTableIDs = voucherReceiptItemTableID;
                voucherReceiptItemTableID = voucherReceiptItemTableIDs;
            }
            return voucherReceiptItemTableIDs;
        } catch (Exception e) {
            Log.d(LOG_TAG, "_saveVoucherReceiptItems_ " + e.toString());
        }

        // Reached only through the catch, returning the fallback described above.
        return voucherReceiptItemTableID;
    }

    /**
     * Copies the discounts that match the upload mode into an array under invoicediscount. A null
     * list gives an empty array, and the declared JSONException can come only from the outer put.
     */
    public static JSONObject createInvoiceDiscountJsonObject(List<InvoiceDiscount> invoiceDiscounts, String LOG_TAG, int uploadStatus) throws JSONException {
        JSONArray jArray = new JSONArray();

        if (invoiceDiscounts != null) {
            for (int i = 0; i < invoiceDiscounts.size(); i++) {

                // Java binds && tighter than ||, so an entry passes when its billType is 1 in
                // INVOICE_FROM_CLOUD mode, or is anything but 1 in INVOICE_FROM_HOLD mode.
                // billType 2 passes in HOLD mode and fails in CLOUD mode, and any other
                // uploadStatus passes nothing.
                if ((invoiceDiscounts.get(i).billType == 1) && (uploadStatus == Constant.INVOICE_FROM_CLOUD) ||  uploadStatus == Constant.INVOICE_FROM_HOLD && invoiceDiscounts.get(i).billType != 1) {

                    // A failing put is logged, and the partly filled object is still added to the
                    // array.
                    JSONObject jGroup = new JSONObject();
                    try {
                        jGroup.put("id", invoiceDiscounts.get(i).getId());
                        jGroup.put("invoiceNumber", invoiceDiscounts.get(i).getInvoice_number());
                        // line_number and originalLineNo both carry the original line number;
                        // line_number is the key saveInvoiceDiscount reads back.
                        jGroup.put("line_number", invoiceDiscounts.get(i).getOriginalLineNumber());
                        jGroup.put("discount_type", invoiceDiscounts.get(i).getDiscount_type());
                        jGroup.put("discount_value", invoiceDiscounts.get(i).getDiscount_value());
                        jGroup.put("discount_ref", invoiceDiscounts.get(i).getDiscount_ref());
                        jGroup.put("plan_id", invoiceDiscounts.get(i).getPlan_id());
                        jGroup.put("plan_name", invoiceDiscounts.get(i).getPlan_name());
                        jGroup.put("apply_to_invoice", invoiceDiscounts.get(i).getApply_to_invoice());
                        jGroup.put("customer_on", invoiceDiscounts.get(i).getCustomer_on());
                        jGroup.put("location_id", invoiceDiscounts.get(i).locationID);
                        jGroup.put("bill_data_type", invoiceDiscounts.get(i).billType);
                        jGroup.put("originalLineNo", invoiceDiscounts.get(i).getOriginalLineNumber());
                        jGroup.put("terminal_key", invoiceDiscounts.get(i).getOriginalLicenseKey());
                        jGroup.put("discount_record_type", invoiceDiscounts.get(i).getDiscountRecordType());
                        jGroup.put("is_restructuring", invoiceDiscounts.get(i).getIsRestructuring());
                        jGroup.put("version_code", invoiceDiscounts.get(i).getVersionCode());
                        jGroup.put("invoice_date_time", invoiceDiscounts.get(i).getInvoiceDateTime());
                        jGroup.put("invoice_delete_flag", invoiceDiscounts.get(i).getInvoiceDeleteFlag());

                    } catch (JSONException e) {
                        Log.d(LOG_TAG, "_createInvoiceDiscountJsonObject_ " + e);
                        e.printStackTrace();
                    }
                    jArray.put(jGroup);
                }
            }
        }
        JSONObject jInvoiceDiscounts = new JSONObject();
        // The per-entry puts are caught, so only this put can raise the declared exception.
        jInvoiceDiscounts.put("invoicediscount", jArray);
        Log.d(LOG_TAG, "_createInvoiceDiscountJsonObject_ " + jInvoiceDiscounts.toString());
        return jInvoiceDiscounts;
    }

    /**
     * Lists every discount whose isBackUp flag is not 1 under deleted_open_bill_discounts, with no
     * bill-type test; uploadStatus plays no part in the selection. A null list gives an empty
     * array.
     */
    public static JSONObject deleteInvoiceDiscountJsonObject(List<InvoiceDiscount> invoiceDiscounts, String LOG_TAG,
                                                             int uploadStatus) throws JSONException {
        JSONArray jArray = new JSONArray();

        if (invoiceDiscounts != null) {
            for (int i = 0; i < invoiceDiscounts.size(); i++) {
                // Created for each entry but added only when it passes the backup test.
                JSONObject jGroup = new JSONObject();
                if (invoiceDiscounts.get(i).getIsBackUp() != 1) {
                    try {
                        jGroup.put("id", invoiceDiscounts.get(i).getId());
                        jGroup.put("invoiceNumber", invoiceDiscounts.get(i).getInvoice_number());
                        jGroup.put("plan_id", invoiceDiscounts.get(i).getPlan_id());
                        jGroup.put("plan_name", invoiceDiscounts.get(i).getPlan_name());
                        jGroup.put("discount_type", invoiceDiscounts.get(i).getDiscount_type());
                        jGroup.put("discount_value", invoiceDiscounts.get(i).getDiscount_value());
                        jGroup.put("discount_ref", invoiceDiscounts.get(i).getDiscount_ref());
                        jGroup.put("apply_to_invoice", invoiceDiscounts.get(i).getApply_to_invoice());
                        jGroup.put("customer_on", invoiceDiscounts.get(i).getCustomer_on());
                        jGroup.put("location_id", invoiceDiscounts.get(i).locationID);
                        jGroup.put("bill_data_type", invoiceDiscounts.get(i).billType);
                        jGroup.put("originalLineNo", invoiceDiscounts.get(i).getOriginalLineNumber());
                        jGroup.put("line_number", invoiceDiscounts.get(i).getOriginalLineNumber());
                        jGroup.put("terminal_key", invoiceDiscounts.get(i).getOriginalLicenseKey());
                        jGroup.put("discount_record_type", invoiceDiscounts.get(i).getDiscountRecordType());
                        jGroup.put("is_restructuring", invoiceDiscounts.get(i).getIsRestructuring());
                        jGroup.put("version_code", invoiceDiscounts.get(i).getVersionCode());
                        jGroup.put("invoice_date_time", invoiceDiscounts.get(i).getInvoiceDateTime());
                        jGroup.put("invoice_delete_flag", invoiceDiscounts.get(i).getInvoiceDeleteFlag());

                    } catch (JSONException e) {
                        Log.d(LOG_TAG, "_deleteInvoiceDiscountJsonObject_ " + e);
                        e.printStackTrace();
                    }
                    // A failing put is logged, and the partial object is still added.
                    jArray.put(jGroup);
                }
            }
        }
        JSONObject jInvoiceDiscounts = new JSONObject();
        jInvoiceDiscounts.put("deleted_open_bill_discounts", jArray);
        Log.d(LOG_TAG, "_deleteInvoiceDiscountJsonObject_ " + jInvoiceDiscounts.toString());
        return jInvoiceDiscounts;
    }

    /**
     * Copies every payment method into an array under payment, with no bill-type or backup filter.
     * The list must not be null, since size() is called on it directly.
     */
    public static JSONObject createPaymentMethodJsonObject(ArrayList<PaymentMethod> paymentMethodsList, String
            LOG_TAG, int uploadStatus) {
        JSONArray jArray = new JSONArray();

        for (int i = 0; i < paymentMethodsList.size(); i++) {
            JSONObject jGroup = new JSONObject();
            try {
                // id carries the unique id and data_confirm_id the local id. Keys such as Type,
                // amount, referance, user, deleteflag, dateTime and balance are the same ones
                // saveMultiPayment reads.
                jGroup.put("id", paymentMethodsList.get(i).getUniqueId());
                jGroup.put("data_confirm_id", paymentMethodsList.get(i).getId());
                jGroup.put("Type", paymentMethodsList.get(i).paymentMethodId);
                jGroup.put("payment_type_name", paymentMethodsList.get(i).getPaymentMethodName());
                jGroup.put("amount", paymentMethodsList.get(i).getPayAmount());
                jGroup.put("InvoiceNumber", paymentMethodsList.get(i).getMainInvoiceNumber());
                jGroup.put("dateTime", paymentMethodsList.get(i).dateTime);
                jGroup.put("balance", paymentMethodsList.get(i).getBalance());
                jGroup.put("deleteflag", paymentMethodsList.get(i).deleteFlag);
                jGroup.put("referance", paymentMethodsList.get(i).getPaymentReference());
                jGroup.put("user", paymentMethodsList.get(i).createUser);
                jGroup.put("is_advance", paymentMethodsList.get(i).getIsAdvance());
                jGroup.put("terminal_key", paymentMethodsList.get(i).getLicenseKey());
                jGroup.put("is_rounding", paymentMethodsList.get(i).getIsRounding());
                jGroup.put("location_id", paymentMethodsList.get(i).getLocationId());
                jGroup.put("bill_data_type", paymentMethodsList.get(i).getBillType());
                jGroup.put("pg_code", paymentMethodsList.get(i).getPgCode());

                jGroup.put("default_surcharge_value", paymentMethodsList.get(i).getDefaultSurchargeValue());
                jGroup.put("is_surcharge", paymentMethodsList.get(i).getIsSurcharge());
                jGroup.put("initial_payment_type", paymentMethodsList.get(i).getInitialPaymentType());
                jGroup.put("is_restructuring", paymentMethodsList.get(i).getIsRestructuring());
                jGroup.put("version_code", paymentMethodsList.get(i).getVersionCode());
                // is_dual_pricing is the only key here that saveMultiPayment does not read.
                jGroup.put("is_dual_pricing", paymentMethodsList.get(i).isDualPricing);
                jGroup.put("paid_pos_key", paymentMethodsList.get(i).getPaidPosKey());
                jGroup.put("credit_topup", paymentMethodsList.get(i).getCreditTopup());
            } catch (JSONException e) {
                // A failing put is logged, and the partial object is still added.
                Log.d(LOG_TAG, "_createPaymentMethodJsonObject_ " + e.toString());
            }
            jArray.put(jGroup);
        }

        JSONObject jSalesPayment = new JSONObject();
        try {
            // The outer put is wrapped so the method declares no checked exception; a failure
            // leaves the returned object empty.
            jSalesPayment.put("payment", jArray);
        } catch (Exception ignored) {
        }
        Log.d(LOG_TAG, "_makePaymentMethodJsonObject_ " + jSalesPayment.toString());
        return jSalesPayment;
    }

    /**
     * Copies every voucher payment into an array under voucher_payment_data; the list must not be
     * null. Keys such as payment_amount, payment_date_time, invoice_delete_flag and
     * invoice_cashier_name match those saveVoucherPayment reads, while table_id carries the local
     * id.
     */
    public static JSONObject createVoucherPaymentMethodJsonObject(ArrayList<VoucherPaymentData> paymentData, String
            LOG_TAG, int uploadStatus) {
        JSONArray jArray = new JSONArray();
        for (int i = 0; i < paymentData.size(); i++) {
            JSONObject jGroup = new JSONObject();
            try {
                jGroup.put("table_id", paymentData.get(i).getId());
                jGroup.put("terminal_key", paymentData.get(i).getLicenseKey());
                jGroup.put("invoice_main_number", paymentData.get(i).getMainInvoiceNumber());
                jGroup.put("payment_type", paymentData.get(i).paymentMethodId);
                jGroup.put("payment_type_name", paymentData.get(i).getPaymentMethodName());

                jGroup.put("payment_amount", paymentData.get(i).getPayAmount());
                jGroup.put("balance", paymentData.get(i).getBalance());
                jGroup.put("payment_date_time", paymentData.get(i).dateTime);
                jGroup.put("invoice_delete_flag", paymentData.get(i).deleteFlag);
                jGroup.put("invoice_cashier_name", paymentData.get(i).createUser);
                jGroup.put("is_advance", paymentData.get(i).getIsAdvance());
                jGroup.put("is_rounding", paymentData.get(i).getIsRounding());
                jGroup.put("bill_data_type", paymentData.get(i).getBillType());
                jGroup.put("pg_code", paymentData.get(i).getPgCode());

                jGroup.put("is_surcharge", paymentData.get(i).getIsSurcharge());
                jGroup.put("default_surcharge_value", paymentData.get(i).getDefaultSurchargeValue());
                jGroup.put("initial_payment_type", paymentData.get(i).getInitialPaymentType());
                jGroup.put("version_code", paymentData.get(i).getVersionCode());
            } catch (JSONException e) {
                Log.d(LOG_TAG, "_createVoucherPaymentMethodJsonObject_ " + e.toString());
            }
            // Added even when a put failed, with the fields set up to that point.
            jArray.put(jGroup);
        }

        JSONObject jSalesPayment = new JSONObject();
        try {
            jSalesPayment.put("voucher_payment_data", jArray);
        } catch (Exception ignored) {
        }
        Log.d(LOG_TAG, "_createVoucherPaymentMethodJsonObject_ " + jSalesPayment.toString());
        return jSalesPayment;
    }

    /**
     * Wraps each invoice-id record as an object with id, InvoiceId, MainInvoiceNumber, Date and
     * CreateUser under voucher_invoice_numbers_data. A null list gives an empty array, and no JSON
     * failure escapes: each is printed and the method carries on.
     */
    public static JSONObject createVoucherInvoiceIdJsonObject(ArrayList<InvoiceId> invoiceIds, String LOG_TAG) {
        JSONArray jArray = new JSONArray();
        if (invoiceIds != null) {
            for (int i = 0; i < invoiceIds.size(); i++) {
                JSONObject jGroup = new JSONObject();
                try {
                    jGroup.put("id", invoiceIds.get(i).getId());
                    jGroup.put("InvoiceId", invoiceIds.get(i).getInvoiceId());
                    jGroup.put("MainInvoiceNumber", invoiceIds.get(i).getMainInvoiceNumber());
                    jGroup.put("Date", invoiceIds.get(i).getDate());
                    jGroup.put("CreateUser", invoiceIds.get(i).getCreateUser());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(jGroup);
            }
        }
        JSONObject jInvoiceId = new JSONObject();
        try {
            jInvoiceId.put("voucher_invoice_numbers_data", jArray);
            Log.d(LOG_TAG, "_createVoucherInvoiceIdJsonObject_ " + jInvoiceId.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jInvoiceId;
    }

    /**
     * Wraps each string as an object with a single id key under kot_numbers: ["K1","K2"] becomes
     * {"kot_numbers":[{"id":"K1"},{"id":"K2"}]}. A null list gives an empty array.
     */
    public static JSONObject kotNoJsonObject(ArrayList<String> invoiceIds, String LOG_TAG) throws JSONException {
        JSONArray jArray = new JSONArray();
        if (invoiceIds != null) {
            for (int i = 0; i < invoiceIds.size(); i++) {
                JSONObject jGroup = new JSONObject();
                try {
                    jGroup.put("id", invoiceIds.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(jGroup);
            }
        }

        JSONObject jKotId = new JSONObject();
        jKotId.put("kot_numbers", jArray);
        Log.d(LOG_TAG, "_kotNoJsonObject_ " + jKotId.toString());
        return jKotId;
    }

    /**
     * Copies add-ons matching the upload mode into an array under invoice_addons. A null list
     * gives an empty array.
     */
    public static JSONObject invoiceAddonsJsonObject(List<Addons> addonsList, String LOG_TAG, int otherTableDownload) {
        JSONArray jArray = new JSONArray();

        if (addonsList != null) {
            for (int i = 0; (i < addonsList.size()); i++) {
                // Same CLOUD/HOLD test as in the discount builder: billType 1 is sent only in
                // CLOUD mode, other bill types only in HOLD mode.
                if ((addonsList.get(i).billType == 1) && (otherTableDownload == Constant.INVOICE_FROM_CLOUD) ||  otherTableDownload == Constant.INVOICE_FROM_HOLD && addonsList.get(i).billType != 1) {
                    JSONObject jGroup = new JSONObject();
                    try {
                        // id carries the centralized unique id and data_confirm_id the local id.
                        jGroup.put("id", addonsList.get(i).getCentralized_unique_id());
                        jGroup.put("addon_code", addonsList.get(i).getCode());
                        jGroup.put("mainInvoiceNumber", addonsList.get(i).getInvoiceNumber());
                        jGroup.put("invoice_line_no", addonsList.get(i).getOriginalLineNo());
                        jGroup.put("addon_price", addonsList.get(i).getPrice());
                        jGroup.put("addon_cost", addonsList.get(i).getCost());
                        jGroup.put("create_datetime", addonsList.get(i).getDateTime());
                        // invoice_delete_flag and status are both filled from getStatus.
                        jGroup.put("invoice_delete_flag", addonsList.get(i).getStatus());
                        jGroup.put("invoice_cashier_name", addonsList.get(i).getUser());
                        jGroup.put("qty", addonsList.get(i).getAddon_qty());
                        jGroup.put("item_qty", addonsList.get(i).getItemQty());
                        jGroup.put("status", addonsList.get(i).getStatus());
                        jGroup.put("data_confirm_id", addonsList.get(i).getId());
                        jGroup.put("terminal_key", addonsList.get(i).getTerminal_id());
                        jGroup.put("location_id", addonsList.get(i).locationID);
                        jGroup.put("bill_data_type", addonsList.get(i).billType);
                        jGroup.put("originalLineNo", addonsList.get(i).getOriginalLineNo());
                        jGroup.put("is_restructuring", addonsList.get(i).getIsRestructuring());
                        jGroup.put("version_code", addonsList.get(i).getVersionCode());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jArray.put(jGroup);
                }
            }
        }
        JSONObject jInvoiceAddons = new JSONObject();
        try {
            jInvoiceAddons.put("invoice_addons", jArray);
        } catch (Exception ignored) {
        }
        Log.d(LOG_TAG, "_invoiceAddonsJsonObject_ " + jInvoiceAddons.toString());
        return jInvoiceAddons;
    }

    /**
     * Lists add-ons whose isBackup is not 1 under deleted_open_bill_addons, with no bill-type
     * test. A null list gives an empty array.
     */
    public static JSONObject deletedInvoiceAddonsJsonObject(List<Addons> addonsList, String LOG_TAG, int otherTableDownload) {
        JSONArray jArray = new JSONArray();

        if (addonsList != null) {
            for (int i = 0; (i < addonsList.size()); i++) {
                JSONObject jGroup = new JSONObject();
                if (addonsList.get(i).getIsBackup() != 1) {
                    try {
                        // Here id is the local id and unique_id the centralized one, the reverse
                        // of the id mapping in invoiceAddonsJsonObject.
                        jGroup.put("id", addonsList.get(i).getId());
                        jGroup.put("addon_code", addonsList.get(i).getCode());
                        jGroup.put("addon_name", addonsList.get(i).getName());
                        jGroup.put("mainInvoiceNumber", addonsList.get(i).getInvoiceNumber());
                        jGroup.put("addon_price", addonsList.get(i).getPrice());
                        jGroup.put("addon_cost", addonsList.get(i).getCost());
                        jGroup.put("create_datetime", addonsList.get(i).getDateTime());
                        jGroup.put("invoice_cashier_name", addonsList.get(i).getUser());
                        jGroup.put("unique_id", addonsList.get(i).getCentralized_unique_id());
                        jGroup.put("qty", addonsList.get(i).getAddon_qty());
                        jGroup.put("item_qty", addonsList.get(i).getItemQty());
                        jGroup.put("status", addonsList.get(i).getStatus());
                        jGroup.put("terminal_key", addonsList.get(i).getTerminal_id());
                        jGroup.put("location_id", addonsList.get(i).locationID);
                        jGroup.put("bill_data_type", addonsList.get(i).billType);
                        jGroup.put("invoice_line_no", addonsList.get(i).getOriginalLineNo());
                        jGroup.put("originalLineNo", addonsList.get(i).getOriginalLineNo());
                        jGroup.put("is_restructuring", addonsList.get(i).getIsRestructuring());
                        jGroup.put("version_code", addonsList.get(i).getVersionCode());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jArray.put(jGroup);
                }
            }
        }
        JSONObject jInvoiceDeletedAddons = new JSONObject();
        try {
            jInvoiceDeletedAddons.put("deleted_open_bill_addons", jArray);
        } catch (Exception ignored) {
        }
        Log.d(LOG_TAG, "_invoiceDeletedAddonsJsonObject_ " + jInvoiceDeletedAddons.toString());
        return jInvoiceDeletedAddons;
    }

    /**
     * Copies tax rows matching the upload mode into an array under invoice_tax; a null list gives
     * an empty array.
     */
    public static JSONObject makeInvoiceTaxJsonObject(List<GetTaxData> getTaxDatas, String LOG_TAG, int otherTableDownload) {
        JSONArray jArray = new JSONArray();

        if (getTaxDatas != null) {
            for (int i = 0; i < getTaxDatas.size(); i++) {

                // billType 1 passes only in CLOUD mode and other bill types only in HOLD mode.
                if ((getTaxDatas.get(i).billType == 1) && (otherTableDownload == Constant.INVOICE_FROM_CLOUD) ||  otherTableDownload == Constant.INVOICE_FROM_HOLD && getTaxDatas.get(i).billType != 1) {

                    JSONObject jGroup = new JSONObject();
                    try {
                        jGroup.put("id", getTaxDatas.get(i).getId());
                        jGroup.put("invoice_main_number", getTaxDatas.get(i).getInvoice_number());
                        // Keys such as invoice_line_no, tax_type, is_vat, item_tax,
                        // tax_value_type, apply_tax_after_other_taxes, is_charge and
                        // manual_tax_status are the ones invoiceTaxData reads.
                        jGroup.put("invoice_line_no", getTaxDatas.get(i).getOriginalLineNo());
                        jGroup.put("invoice_itemcode", getTaxDatas.get(i).getpCode());
                        jGroup.put("tax_code", getTaxDatas.get(i).gettaxCode());
                        jGroup.put("tax_percentage", getTaxDatas.get(i).gettaxValue());
                        jGroup.put("tax_type", getTaxDatas.get(i).getTax_method());
                        jGroup.put("is_vat", getTaxDatas.get(i).getVat_receipt());
                        jGroup.put("invoiceDate", getTaxDatas.get(i).getInvoiceDate());
                        jGroup.put("item_tax", getTaxDatas.get(i).itemTotalTax);
                        jGroup.put("location_id", getTaxDatas.get(i).locationID);
                        jGroup.put("bill_data_type", getTaxDatas.get(i).billType);
                        jGroup.put("originalLineNo", getTaxDatas.get(i).getOriginalLineNo());
                        jGroup.put("terminal_key", getTaxDatas.get(i).getOriginalLicenseKey());
                        jGroup.put("is_restructuring", getTaxDatas.get(i).getIsRestructuring());
                        jGroup.put("version_code", getTaxDatas.get(i).getVersionCode());
                        jGroup.put("invoice_date_time", getTaxDatas.get(i).getInvoiceDateTime());
                        jGroup.put("invoice_delete_flag", getTaxDatas.get(i).getInvoiceDeleteFlag());
                        jGroup.put("tax_name", getTaxDatas.get(i).getTaxName());
                        jGroup.put("tax_value_type", getTaxDatas.get(i).getTaxValueType());
                        jGroup.put("apply_tax_after_other_taxes", getTaxDatas.get(i).applyTaxAfterOtherTaxes);
                        jGroup.put("is_charge", getTaxDatas.get(i).getIsChargeORTax());
                        jGroup.put("manual_tax_status", getTaxDatas.get(i).getManualTaxStatus());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jArray.put(jGroup);
                }
            }
        }
        JSONObject jInvoiceTaxes = new JSONObject();
        try {
            jInvoiceTaxes.put("invoice_tax", jArray);
        } catch (Exception ignored) {
        }
        Log.d(LOG_TAG, "_makeInvoiceTaxJsonObject_ " + jInvoiceTaxes.toString());
        return jInvoiceTaxes;
    }

    /**
     * Lists tax rows whose isBackUp is not 1 under deleted_open_bill_taxes, with the same fields
     * as makeInvoiceTaxJsonObject and no bill-type test.
     */
    public static JSONObject deletedInvoiceTaxJsonObject(List<GetTaxData> getTaxDatas, String LOG_TAG, int otherTableDownload) {
        JSONArray jArray = new JSONArray();
        if (getTaxDatas != null) {
            for (int i = 0; i < getTaxDatas.size(); i++) {
                JSONObject jGroup = new JSONObject();
                if (getTaxDatas.get(i).getIsBackUp() != 1) {
                    try {
                        jGroup.put("id", getTaxDatas.get(i).getId());
                        jGroup.put("invoice_main_number", getTaxDatas.get(i).getInvoice_number());
                        jGroup.put("tax_code", getTaxDatas.get(i).gettaxCode());
                        jGroup.put("invoice_itemcode", getTaxDatas.get(i).getpCode());
                        jGroup.put("tax_type", getTaxDatas.get(i).getTax_method());
                        jGroup.put("is_vat", getTaxDatas.get(i).getVat_receipt());
                        jGroup.put("tax_percentage", getTaxDatas.get(i).gettaxValue());
                        jGroup.put("invoiceDate", getTaxDatas.get(i).getInvoiceDate());
                        jGroup.put("item_tax", getTaxDatas.get(i).itemTotalTax);
                        jGroup.put("location_id", getTaxDatas.get(i).locationID);
                        jGroup.put("bill_data_type", getTaxDatas.get(i).billType);
                        jGroup.put("originalLineNo", getTaxDatas.get(i).getOriginalLineNo());
                        jGroup.put("tax_name", getTaxDatas.get(i).getTaxName());
                        jGroup.put("tax_value_type", getTaxDatas.get(i).getTaxValueType());
                        jGroup.put("is_restructuring", getTaxDatas.get(i).getIsRestructuring());
                        jGroup.put("invoice_line_no", getTaxDatas.get(i).getOriginalLineNo());
                        jGroup.put("terminal_key", getTaxDatas.get(i).getOriginalLicenseKey());
                        jGroup.put("version_code", getTaxDatas.get(i).getVersionCode());
                        jGroup.put("invoice_date_time", getTaxDatas.get(i).getInvoiceDateTime());
                        jGroup.put("invoice_delete_flag", getTaxDatas.get(i).getInvoiceDeleteFlag());
                        jGroup.put("apply_tax_after_other_taxes", getTaxDatas.get(i).applyTaxAfterOtherTaxes);
                        jGroup.put("is_charge", getTaxDatas.get(i).getIsChargeORTax());
                        jGroup.put("manual_tax_status", getTaxDatas.get(i).getManualTaxStatus());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    jArray.put(jGroup);
                }
            }
        }
        JSONObject jDeletedInvoiceTaxes = new JSONObject();
        try {
            jDeletedInvoiceTaxes.put("deleted_open_bill_taxes", jArray);
        } catch (Exception ignored) {
        }
        Log.d(LOG_TAG, "_deleteInvoiceTaxJsonObject_ " + jDeletedInvoiceTaxes.toString());
        return jDeletedInvoiceTaxes;
    }

    /**
     * Copies every queue entry into an array under queue_list with no filter; a null list gives an
     * empty array.
     */
    public static JSONObject queueListJsonObject(List<ManageQueue> manageQueueArrayList, String
            LOG_TAG) throws JSONException {
        JSONArray jArray = new JSONArray();

        if (manageQueueArrayList != null) {
            for (int i = 0; i < manageQueueArrayList.size(); i++) {
                JSONObject jGroup = new JSONObject();
                try {
                    jGroup.put("id", manageQueueArrayList.get(i).getId());
                    // An orderId of 0 is sent as an empty string and any other value as the
                    // number: 0 gives "orderId":"", 15 gives "orderId":15.
                    if (manageQueueArrayList.get(i).getOrderId() == 0) {
                        jGroup.put("orderId", "");
                    } else {
                        jGroup.put("orderId", manageQueueArrayList.get(i).getOrderId());
                    }
                    jGroup.put("kotNo", manageQueueArrayList.get(i).getKot_no());
                    jGroup.put("targetId", manageQueueArrayList.get(i).getTarget_id());
                    jGroup.put("status", manageQueueArrayList.get(i).getStatus());
                    jGroup.put("date_time", manageQueueArrayList.get(i).getDate());
                    jGroup.put("location_id", manageQueueArrayList.get(i).locationID);
                    jGroup.put("bill_data_type", manageQueueArrayList.get(i).billType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(jGroup);
            }
        }
        JSONObject jQueueList = new JSONObject();
        jQueueList.put("queue_list", jArray);
        Log.d(LOG_TAG, "_queueListJsonObject_ " + jQueueList.toString());
        return jQueueList;
    }

    /**
     * Copies queue management entries matching the upload mode under queuemanagement. The keys
     * mirror the ones insertQueueManagement reads, apart from id.
     */
    public static JSONObject queueManagerListJsonObject(List<ManageQueue> manageQueueArrayList,
                                                        String LOG_TAG, int otherTableDownload) throws JSONException {
        JSONArray jArray = new JSONArray();

        if (manageQueueArrayList != null) {
            for (int i = 0; i < manageQueueArrayList.size(); i++) {

                // billType 1 passes only in CLOUD mode and other bill types only in HOLD mode.
                if ((manageQueueArrayList.get(i).billType == 1) && (otherTableDownload == Constant.INVOICE_FROM_CLOUD) ||  otherTableDownload == Constant.INVOICE_FROM_HOLD && manageQueueArrayList.get(i).billType != 1) {

                    JSONObject jGroup = new JSONObject();
                    try {
                        jGroup.put("id", manageQueueArrayList.get(i).getId());
                        jGroup.put("seqNo", manageQueueArrayList.get(i).getSeq_id());
                        jGroup.put("orderId", manageQueueArrayList.get(i).getOrderId());
                        jGroup.put("invoiceNo", manageQueueArrayList.get(i).getInvoiceNo());
                        jGroup.put("queueId", manageQueueArrayList.get(i).getQueue_id());
                        jGroup.put("date", manageQueueArrayList.get(i).getDate());
                        jGroup.put("type", manageQueueArrayList.get(i).getType());
                        jGroup.put("status", manageQueueArrayList.get(i).getStatus());
                        jGroup.put("location_id", manageQueueArrayList.get(i).locationID);
                        jGroup.put("bill_data_type", manageQueueArrayList.get(i).billType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jArray.put(jGroup);
                }
            }
        }
        JSONObject jQueueManagement = new JSONObject();
        jQueueManagement.put("queuemanagement", jArray);
        Log.d(LOG_TAG, "_queueManagerListJsonObject_ " + jQueueManagement.toString());
        return jQueueManagement;
    }

    /**
     * Puts every combo line under combo_sale; the bill-type test only picks one of two shapes.
     * Entries that pass get the full object, and the rest still go in but without location_id,
     * bill_data_type, is_restructuring and version_code.
     */
    public static JSONObject makeComboJsonObject(List<GetSoldStockData> getSoldStockDatas, String
            LOG_TAG, int otherTableDownload) {
        JSONArray jArray = new JSONArray();
        if (getSoldStockDatas != null) {
            for (int i = 0; i < getSoldStockDatas.size(); i++) {

                // In HOLD mode an entry with billType 1 fails this test and takes the shorter
                // shape below.
                if ((getSoldStockDatas.get(i).billType == 1) && (otherTableDownload == Constant.INVOICE_FROM_CLOUD) ||  otherTableDownload == Constant.INVOICE_FROM_HOLD && getSoldStockDatas.get(i).billType != 1) {

                    JSONObject jGroup = new JSONObject();
                    try {
                        // id carries the centralized unique id and data_confirm_id the local id;
                        // combo_set_id and pool_id are both filled from the pool id.
                        jGroup.put("id", getSoldStockDatas.get(i).getCentralized_unique_id());
                        jGroup.put("mainInvoiceNumber", getSoldStockDatas.get(i).getInvoice_number());
                        jGroup.put("lineId", getSoldStockDatas.get(i).getOriginalLineNo());
                        jGroup.put("combo_code", getSoldStockDatas.get(i).comboCode);
                        jGroup.put("combo_set_id", getSoldStockDatas.get(i).poolId);
                        jGroup.put("item_code", getSoldStockDatas.get(i).getST_Code());
                        jGroup.put("stock_id", getSoldStockDatas.get(i).getST_ID());
                        jGroup.put("item_qty", getSoldStockDatas.get(i).getST_SOLD_QTY());
                        jGroup.put("crn_qty", getSoldStockDatas.get(i).getCrn_qty());
                        jGroup.put("item_addons", getSoldStockDatas.get(i).getItem_addons());
                        jGroup.put("date_time", getSoldStockDatas.get(i).getDateTime());
                        jGroup.put("pool_id", getSoldStockDatas.get(i).getPoolId());
                        jGroup.put("seperate_item_qty", getSoldStockDatas.get(i).getSeperate_item_qty());
                        jGroup.put("terminal_key", getSoldStockDatas.get(i).getTerminal_id());
                        jGroup.put("data_confirm_id", getSoldStockDatas.get(i).getId());
                        jGroup.put("is_composite", getSoldStockDatas.get(i).isComposite);
                        jGroup.put("is_production", getSoldStockDatas.get(i).isProduction);
                        jGroup.put("location_id", getSoldStockDatas.get(i).locationID);
                        jGroup.put("bill_data_type", getSoldStockDatas.get(i).billType);
                        jGroup.put("originalLineNo", getSoldStockDatas.get(i).getOriginalLineNo());
                        jGroup.put("is_restructuring", getSoldStockDatas.get(i).getIsRestructuring());
                        jGroup.put("version_code", getSoldStockDatas.get(i).getVersionCode());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jArray.put(jGroup);
                } else {
                    // Reduced shape for entries that fail the mode test; they are still sent.
                    JSONObject jGroup = new JSONObject();
                    try {
                        jGroup.put("id", getSoldStockDatas.get(i).getCentralized_unique_id());
                        jGroup.put("mainInvoiceNumber", getSoldStockDatas.get(i).getInvoice_number());
                        jGroup.put("lineId", getSoldStockDatas.get(i).getOriginalLineNo());
                        jGroup.put("combo_code", getSoldStockDatas.get(i).comboCode);
                        jGroup.put("combo_set_id", getSoldStockDatas.get(i).poolId);
                        jGroup.put("item_code", getSoldStockDatas.get(i).getST_Code());
                        jGroup.put("stock_id", getSoldStockDatas.get(i).getST_ID());
                        jGroup.put("item_qty", getSoldStockDatas.get(i).getST_SOLD_QTY());
                        jGroup.put("crn_qty", getSoldStockDatas.get(i).getCrn_qty());
                        jGroup.put("item_addons", getSoldStockDatas.get(i).getItem_addons());
                        jGroup.put("date_time", getSoldStockDatas.get(i).getDateTime());
                        jGroup.put("pool_id", getSoldStockDatas.get(i).getPoolId());
                        jGroup.put("seperate_item_qty", getSoldStockDatas.get(i).getSeperate_item_qty());
                        jGroup.put("terminal_key", getSoldStockDatas.get(i).getTerminal_id());
                        jGroup.put("data_confirm_id", getSoldStockDatas.get(i).getId());
                        jGroup.put("is_composite", getSoldStockDatas.get(i).isComposite);
                        jGroup.put("is_production", getSoldStockDatas.get(i).isProduction);
                        jGroup.put("originalLineNo", getSoldStockDatas.get(i).getOriginalLineNo());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jArray.put(jGroup);
                }
            }
        }
        JSONObject jComboSale = new JSONObject();
        try {
            jComboSale.put("combo_sale", jArray);
        } catch (Exception ignored) {
        }
        Log.d(LOG_TAG, "_makeComboJsonObject_ " + jComboSale.toString());
        return jComboSale;
    }

    /**
     * Copies table selections matching the upload mode under selected_table; a null list gives an
     * empty array.
     */
    public static JSONObject selectedTablesJsonObject(List<OrderDestination> orderDestinationList, String LOG_TAG, int otherTableDownload) throws JSONException {
        JSONArray jArray = new JSONArray();

        if (orderDestinationList != null) {
            for (int i = 0; i < orderDestinationList.size(); i++) {

                // billType is a String here and compared with "1", so it must not be null for an
                // entry to be checked.
                if (orderDestinationList.get(i).billType.equals("1") && (otherTableDownload == Constant.INVOICE_FROM_CLOUD) ||  otherTableDownload == Constant.INVOICE_FROM_HOLD && !orderDestinationList.get(i).billType.equals("1")) {
                    JSONObject jGroup = new JSONObject();
                    try {
                        jGroup.put("id", orderDestinationList.get(i).id);
                        // table_id carries the table code, while id carries the selection's own
                        // id.
                        jGroup.put("table_id", orderDestinationList.get(i).code);
                        jGroup.put("inv_no", orderDestinationList.get(i).invNo);
                        jGroup.put("bill_type", orderDestinationList.get(i).billType);
                        jGroup.put("start_time", orderDestinationList.get(i).start_time);
                        jGroup.put("end_time", orderDestinationList.get(i).end_time);
                        jGroup.put("terminal_key", orderDestinationList.get(i).originalLicenseKey);
                        jGroup.put("location_id", orderDestinationList.get(i).locationID);
                        jGroup.put("floor_id", orderDestinationList.get(i).floorID);
                        jGroup.put("select_table_name", orderDestinationList.get(i).tableName);
                        jGroup.put("no_of_pax", orderDestinationList.get(i).pax);
                        jGroup.put("no_of_selected_pax", orderDestinationList.get(i).selectedPax);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jArray.put(jGroup);
                }
            }
        }
        JSONObject jSelectedTable = new JSONObject();
        jSelectedTable.put("selected_table", jArray);
        Log.d(LOG_TAG, "_selectedTablesJsonObject_ " + jSelectedTable.toString());
        return jSelectedTable;
    }

    /**
     * Same single-key wrapping as kotNoJsonObject, placed under invoicelineno.
     */
    public static JSONObject invoiceLineNoJsonObject(ArrayList<String> invoiceNos, String LOG_TAG) throws JSONException {
        JSONArray jArray = new JSONArray();
        if (invoiceNos != null) {
            for (int i = 0; i < invoiceNos.size(); i++) {
                JSONObject jGroup = new JSONObject();
                try {
                    jGroup.put("id", invoiceNos.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(jGroup);
            }
        }
        JSONObject jLineNo = new JSONObject();
        jLineNo.put("invoicelineno", jArray);
        Log.d(LOG_TAG, "_invoiceLineNoJsonObject_ " + jLineNo.toString());
        return jLineNo;
    }

    /**
     * Same single-key wrapping as kotNoJsonObject, placed under centralizedinvoice_sequence.
     */
    public static JSONObject centralizedInvoiceSequenceJsonObject(ArrayList<String> invoiceNos, String LOG_TAG) throws JSONException {
        JSONArray jArray = new JSONArray();

        if (invoiceNos != null) {
            for (int i = 0; i < invoiceNos.size(); i++) {
                JSONObject jGroup = new JSONObject();
                try {
                    jGroup.put("id", invoiceNos.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(jGroup);
            }
        }
        JSONObject jCentralizedInvoiceSequence = new JSONObject();
        jCentralizedInvoiceSequence.put("centralizedinvoice_sequence", jArray);
        Log.d(LOG_TAG, "_centralizedInvoiceSequenceJsonObject_ " + jCentralizedInvoiceSequence.toString());
        return jCentralizedInvoiceSequence;
    }

    /**
     * Same fields as createVoucherInvoiceIdJsonObject under invoiceid, but with no inner catch: a
     * failing put ends the method with a JSONException.
     */
    public static JSONObject invoiceIdJsonObject(List<InvoiceId> invoiceIds, String LOG_TAG) throws JSONException {
        JSONArray jArray = new JSONArray();
        if (invoiceIds != null) {
            for (int i = 0; i < invoiceIds.size(); i++) {
                JSONObject jGroup = new JSONObject();
                jGroup.put("id", invoiceIds.get(i).getId());
                jGroup.put("InvoiceId", invoiceIds.get(i).getInvoiceId());
                jGroup.put("MainInvoiceNumber", invoiceIds.get(i).getMainInvoiceNumber());
                jGroup.put("Date", invoiceIds.get(i).getDate());
                jGroup.put("CreateUser", invoiceIds.get(i).getCreateUser());
                jArray.put(jGroup);
            }
        }
        JSONObject jSalesInvoiceId = new JSONObject();
        jSalesInvoiceId.put("invoiceid", jArray);
        Log.d(LOG_TAG, "_invoiceIdJsonObject_ " + jSalesInvoiceId);
        return jSalesInvoiceId;
    }

    /**
     * Loads composite sales through getComposteSaleForUpload instead of taking a list, then keeps
     * those matching the upload mode under composite_sale. A null list from the database gives an
     * empty array.
     */
    public static JSONObject makeCompositeJsonObject(DataBase db, String LOG_TAG, int otherTableDownload) {
        JSONArray jArray = new JSONArray();

        ArrayList<GetSoldStockData> compositeList = db.getComposteSaleForUpload();

        if (compositeList != null) {
            for (int i = 0; i < compositeList.size(); i++) {

                // billType 1 passes only in CLOUD mode and other bill types only in HOLD mode.
                if ((compositeList.get(i).billType == 1) && (otherTableDownload == Constant.INVOICE_FROM_CLOUD) ||  otherTableDownload == Constant.INVOICE_FROM_HOLD && compositeList.get(i).billType != 1) {

                    JSONObject jGroup = new JSONObject();
                    try {
                        // id carries the centralized unique id and data_confirm_id the local id.
                        jGroup.put("id", compositeList.get(i).getCentralized_unique_id());
                        jGroup.put("mainInvoiceNumber", compositeList.get(i).getInvoice_number());
                        jGroup.put("lineId", compositeList.get(i).getOriginalLineNo());
                        jGroup.put("item_code", compositeList.get(i).getST_Code());
                        jGroup.put("stock_id", compositeList.get(i).getST_ID());
                        jGroup.put("item_qty", compositeList.get(i).getST_SOLD_QTY());
                        jGroup.put("crn_qty", compositeList.get(i).getCrn_qty());
                        jGroup.put("invoice_delete_flag", compositeList.get(i).getDelete_flag());
                        jGroup.put("data_confirm_id", compositeList.get(i).getId());
                        jGroup.put("terminal_key", compositeList.get(i).getTerminal_id());
                        jGroup.put("seperate_item_qty", compositeList.get(i).getSeperate_item_qty());
                        jGroup.put("location_id", compositeList.get(i).locationID);
                        jGroup.put("bill_data_type", compositeList.get(i).billType);
                        jGroup.put("originalLineNo", compositeList.get(i).getOriginalLineNo());
                        jGroup.put("is_restructuring", compositeList.get(i).getIsRestructuring());
                        jGroup.put("version_code", compositeList.get(i).getVersionCode());


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jArray.put(jGroup);
                }
            }
        }
        JSONObject jComposits = new JSONObject();
        try {
            jComposits.put("composite_sale", jArray);
        } catch (Exception ignored) {
        }
        Log.d(LOG_TAG, "_makeCompositeJsonObject_ " + jComposits);
        return jComposits;
    }

    /**
     * Copies pool items matching the upload mode under selectedadvancetempcomboitem; a null list
     * gives an empty array.
     */
    public static JSONObject advanceComboItemListJsonObject(ArrayList<PoolItem> poolItemList,
                                                            String LOG_TAG, int otherTableDownload) throws JSONException {
        JSONArray jArray = new JSONArray();

        if (poolItemList != null) {
            for (int i = 0; i < poolItemList.size(); i++) {

                if ((poolItemList.get(i).billType == 1) && (otherTableDownload == Constant.INVOICE_FROM_CLOUD) ||  otherTableDownload == Constant.INVOICE_FROM_HOLD && poolItemList.get(i).billType != 1) {
                    JSONObject jGroup = new JSONObject();
                    try {
                        jGroup.put("id", poolItemList.get(i).id);
                        jGroup.put("inv_no", poolItemList.get(i).invoiceNumber);
                        // lineNo and originalLineNo both carry the original line number. The keys
                        // inv_no, lineNo, date_time, combo_code, pool_id, product_code, item_qty,
                        // crn_qty and item_addons match those saveAdvanceComboItem reads.
                        jGroup.put("lineNo", poolItemList.get(i).originalLineNo);
                        jGroup.put("date_time", poolItemList.get(i).dateTiem);
                        jGroup.put("combo_code", poolItemList.get(i).comboCode);
                        jGroup.put("pool_id", poolItemList.get(i).poolId);
                        jGroup.put("product_code", poolItemList.get(i).productCode);
                        jGroup.put("item_qty", poolItemList.get(i).qty);
                        jGroup.put("crn_qty", poolItemList.get(i).crn_qty);
                        jGroup.put("item_addons", poolItemList.get(i).addons);
                        jGroup.put("location_id", poolItemList.get(i).locationID);
                        jGroup.put("bill_data_type", poolItemList.get(i).billType);
                        jGroup.put("originalLineNo", poolItemList.get(i).originalLineNo);
                        jGroup.put("terminal_key", poolItemList.get(i).originalLicenseKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jArray.put(jGroup);
                }
            }
        }
        JSONObject jAdvanceComboItem = new JSONObject();
        jAdvanceComboItem.put("selectedadvancetempcomboitem", jArray);
        Log.d(LOG_TAG, "_advanceComboItemListJsonObject_ " + jAdvanceComboItem.toString());
        return jAdvanceComboItem;
    }

    /**
     * Copies every customer under Customer with no filter; the list must not be null.
     */
    public static JSONObject makeCustomerJsonObject(ArrayList<GetCustomers> getCustomers, String LOG_TAG) {
        JSONArray jArray = new JSONArray();
        for (int i = 0; i < getCustomers.size(); i++) {
            JSONObject jGroup = new JSONObject();
            try {
                jGroup.put("id", getCustomers.get(i).getId());
                jGroup.put("customer_id", getCustomers.get(i).getCid());
                jGroup.put("customer_name", getCustomers.get(i).getCname());
                jGroup.put("customer_last_name", getCustomers.get(i).getLastName());
                jGroup.put("customer_job", getCustomers.get(i).getjobTitle());
                jGroup.put("customer_phone", getCustomers.get(i).getphone());
                jGroup.put("customer_email", getCustomers.get(i).getemail());
                jGroup.put("customer_org_name", getCustomers.get(i).getcompanyname());
                jGroup.put("customer_address", getCustomers.get(i).getaddress());
                jGroup.put("customer_city", getCustomers.get(i).getcity());
                jGroup.put("customer_region", getCustomers.get(i).getregion());
                jGroup.put("customer_postal_code", getCustomers.get(i).getpostalCode());
                jGroup.put("customer_country", getCustomers.get(i).getcountry());
                jGroup.put("customer_notes", getCustomers.get(i).getnote());
                jGroup.put("customer_total_outstanding", getCustomers.get(i).getOutstanding());

                jGroup.put("customer_total_loyalty_points", getCustomers.get(i).getTotal_loyalty_point());
                jGroup.put("customer_available_points", getCustomers.get(i).getLoyalty_point());
                jGroup.put("customer_loyalty_type", getCustomers.get(i).getLoyaltyStatus());
                jGroup.put("start_date", getCustomers.get(i).getStart());
                jGroup.put("end_date", getCustomers.get(i).getEnd());
                jGroup.put("duration", getCustomers.get(i).getDuration());
                jGroup.put("bill_enable", getCustomers.get(i).getBilling());
                jGroup.put("loyalty_program", getCustomers.get(i).getLoyalty_programme());
                jGroup.put("customer_status", getCustomers.get(i).getStatus());
                jGroup.put("print_qr_code", getCustomers.get(i).getQrStatus());

                jGroup.put("credit_limit", getCustomers.get(i).creditLimit);
                jGroup.put("customer_birthday", getCustomers.get(i).customerBirthday);
                jGroup.put("customer_business_name", getCustomers.get(i).customerBusinessName);

                jGroup.put("attach_to_shop", getCustomers.get(i).attachToShop);
                jGroup.put("customer_code", getCustomers.get(i).getCustomerCode());
                jGroup.put("customer_image", getCustomers.get(i).getImageURL());

                jGroup.put("is_credit_customer", getCustomers.get(i).getIsCreditCustomer());
                jGroup.put("is_validate_credit_limit", getCustomers.get(i).getIsValidateCreditLimit());

                jGroup.put("vat_number", getCustomers.get(i).getVatNumber());
                jGroup.put("tin_number", getCustomers.get(i).getTinNumber());
                jGroup.put("brn_number", getCustomers.get(i).getBrnNumber());
                jGroup.put("customer_id_type_code", getCustomers.get(i).getCustomerIdTypeCode());
                jGroup.put("customer_id_type_name", getCustomers.get(i).getCustomerIdTypeName());
                jGroup.put("customer_id_number", getCustomers.get(i).getCustomerIdNumber());
                // Added inside the try, so a customer whose put fails is left out entirely rather
                // than sent half filled.
                jArray.put(jGroup);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jCustomers = new JSONObject();
        try {
            jCustomers.put("Customer", jArray);
        } catch (Exception ignored) {
        }
        Log.d(LOG_TAG, "_makeCustomerJsonObject_ 2:" + jCustomers.toString());
        return jCustomers;
    }

    /**
     * Loads pending archive rows through getTempDataDeleteForUpload with queryFrom and lists them
     * under archive_data, with the same mapping as the list overload below.
     */
    public static JSONObject ArchiveDataTablesJsonObject(DataBase db, String queryFrom, String LOG_TAG) throws JSONException {
        JSONArray jArray = new JSONArray();

        ArrayList<DeleteData> salesSettingListList = db.getTempDataDeleteForUpload(queryFrom);

        if (salesSettingListList != null) {
            for (int i = 0; i < salesSettingListList.size(); i++) {
                JSONObject jGroup = new JSONObject();
                try {
                    jGroup.put("table_id", salesSettingListList.get(i).id);
                    jGroup.put("table_name", salesSettingListList.get(i).table);
                    jGroup.put("column_name", salesSettingListList.get(i).column);
                    jGroup.put("data_value", salesSettingListList.get(i).value1);
                    jGroup.put("archive_date", salesSettingListList.get(i).create_date);
                    jGroup.put("location_id", salesSettingListList.get(i).locationID);
                    jGroup.put("data_type", salesSettingListList.get(i).invoiceType);
                    jGroup.put("temp_invoice_number", salesSettingListList.get(i).tempInvoiceNumber);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(jGroup);
            }
        }
        JSONObject jDataSettingList = new JSONObject();
        jDataSettingList.put("archive_data", jArray);
        Log.d(LOG_TAG, "_ArchiveDataTablesJsonObject_ :" + jDataSettingList.toString());
        // Printed to standard output as well as logged.
        System.out.println("archive_data " + jArray);
        return jDataSettingList;
    }

    /**
     * Same archive mapping for a list already in hand; a null list gives an empty array.
     */
    public static JSONObject ArchiveDataTablesJsonObject(List<DeleteData> salesSettingListList, String LOG_TAG) throws JSONException {
        JSONArray jArray = new JSONArray();

        if (salesSettingListList != null) {
            for (int i = 0; i < salesSettingListList.size(); i++) {
                JSONObject jGroup = new JSONObject();
                try {
                    jGroup.put("table_id", salesSettingListList.get(i).id);
                    jGroup.put("table_name", salesSettingListList.get(i).table);
                    jGroup.put("column_name", salesSettingListList.get(i).column);
                    jGroup.put("data_value", salesSettingListList.get(i).value1);
                    jGroup.put("archive_date", salesSettingListList.get(i).create_date);
                    jGroup.put("location_id", salesSettingListList.get(i).locationID);
                    jGroup.put("data_type", salesSettingListList.get(i).invoiceType);
                    jGroup.put("temp_invoice_number", salesSettingListList.get(i).tempInvoiceNumber);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(jGroup);
            }
        }
        JSONObject jDataSettingList = new JSONObject();
        jDataSettingList.put("archive_data", jArray);
        Log.d(LOG_TAG, "_ArchiveDataTablesJsonObject_ :" + jDataSettingList.toString());
        System.out.println("archive_data " + jArray);
        return jDataSettingList;
    }

    /**
     * Copies dual-pricing lines matching the upload mode under invoice_dual_pricing; the list must
     * not be null. The keys are the ones saveInvoiceDualPrice reads, except that id carries the
     * table id.
     */
    public static JSONObject createInvoiceDualPricingJsonObject(List<DualPricingInvoice> dualPricingInvoiceList,
                                                                String LOG_TAG, int invoiceFrom) {
        JSONArray jArray = new JSONArray();
        for (int i = 0; i < dualPricingInvoiceList.size(); i++) {
            // billType 1 passes only in CLOUD mode and other bill types only in HOLD mode.
            if ((dualPricingInvoiceList.get(i).getBillDataType() == 1) && (invoiceFrom == Constant.INVOICE_FROM_CLOUD) ||  invoiceFrom == Constant.INVOICE_FROM_HOLD && dualPricingInvoiceList.get(i).getBillDataType() != 1) {
                JSONObject jGroup = new JSONObject();
                try {
                    DualPricingInvoice dualPricingInvoice = dualPricingInvoiceList.get(i);
                    jGroup.put("id", dualPricingInvoice.getInvoiceDualPricingTableID());
                    jGroup.put("terminal_key", dualPricingInvoice.getTerminalKey());
                    jGroup.put("location_id", dualPricingInvoice.getLocationID());
                    jGroup.put("invoice_main_number", dualPricingInvoice.getInvoiceMainNumber());
                    jGroup.put("invoice_line_no", dualPricingInvoice.getInvoiceLineNo());
                    jGroup.put("invoice_itemcode", dualPricingInvoice.getInvoiceItemCode());
                    jGroup.put("invoice_itemtype_number", dualPricingInvoice.getInvoiceItemTypeNumber());
                    jGroup.put("invoice_price", dualPricingInvoice.getInvoicePrice());
                    jGroup.put("invoice_item_cost", dualPricingInvoice.getInvoiceItemCost());
                    jGroup.put("invoice_qty", dualPricingInvoice.getInvoiceItemQty());
                    jGroup.put("dual_pricing_value_type", dualPricingInvoice.getDualPricingValueType());
                    jGroup.put("dual_pricing_value", dualPricingInvoice.getDualPricingValue());
                    jGroup.put("is_composite", dualPricingInvoice.getIsComposite());
                    jGroup.put("is_production", dualPricingInvoice.getIsProduction());
                    jGroup.put("is_combo", dualPricingInvoice.getIsCombo());
                    jGroup.put("invoice_subtotal", dualPricingInvoice.getInvoiceSubTotal());
                    jGroup.put("invoice_total", dualPricingInvoice.getInvoiceTotal());
                    jGroup.put("invoice_date_time", dualPricingInvoice.getInvoiceDateTime());
                    jGroup.put("invoice_delete_flag", dualPricingInvoice.getInvoiceDeleteFlag());
                    jGroup.put("invoice_cashier_name", dualPricingInvoice.getInvoiceCashierName());
                    jGroup.put("bill_data_type", dualPricingInvoice.getBillDataType());
                    jGroup.put("version_code", dualPricingInvoice.getVersionCode());
                } catch (JSONException e) {
                    // A failing put is logged, and the partial object is still added.
                    Log.d(LOG_TAG, "_createPaymentMethodJsonObject_ " + e.toString());
                }
                jArray.put(jGroup);
            }
        }

        JSONObject jSalesPayment = new JSONObject();
        try {
            jSalesPayment.put("invoice_dual_pricing", jArray);
            Log.d(LOG_TAG, "_makePaymentMethodJsonObject_ " + jSalesPayment.toString());
        } catch (Exception ignored) {
        }
        return jSalesPayment;
    }

    /**
     * Copies add-ons matching the upload mode under invoice_addons_dual_pricing; the list must not
     * be null, and nothing is logged.
     */
    public static JSONObject makeAddonsDualPricingJsonObject(List<Addons> addons, String LOG_TAG, int invoiceFrom) {
        JSONArray jArray = new JSONArray();
        for (int i = 0; i < addons.size(); i++) {
            // billType 1 passes only in CLOUD mode and other bill types only in HOLD mode.
            if ((addons.get(i).getBillType() == 1) && (invoiceFrom == Constant.INVOICE_FROM_CLOUD) ||  invoiceFrom == Constant.INVOICE_FROM_HOLD && addons.get(i).getBillType() != 1) {
                JSONObject jGroup = new JSONObject();
                try {
                    Addons addon = addons.get(i);
                    jGroup.put("id", addon.getId());
                    jGroup.put("terminal_key", addon.getLicenseKey());
                    jGroup.put("location_id", addon.getLocationID());
                    jGroup.put("mainInvoiceNumber", addon.getInvoiceNumber());
                    jGroup.put("addon_code", addon.getCode());
                    jGroup.put("invoice_line_no", addon.getOriginalLineNo());
                    jGroup.put("addon_price", addon.getPrice());
                    jGroup.put("qty", addon.getQty());
                    jGroup.put("item_qty", addon.getItemQty());
                    jGroup.put("create_datetime", addon.getDateTime());
                    jGroup.put("invoice_delete_flag", addon.getInvoiceDeleteFlag());
                    jGroup.put("invoice_cashier_name", addon.getInvoiceCashierName());
                    jGroup.put("status", addon.getStatus());
                    jGroup.put("is_restructuring", addon.getIsRestructuring());
                    jGroup.put("version_code", addon.getVersionCode());
                    jGroup.put("bill_data_type", addon.getBillType());
                    // Added inside the try, so an entry whose put fails is dropped.
                    jArray.put(jGroup);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        JSONObject jInvoiceAddons = new JSONObject();
        try {
            jInvoiceAddons.put("invoice_addons_dual_pricing", jArray);
        } catch (Exception ignored) {
        }
        return jInvoiceAddons;
    }

    /**
     * Copies every tax row under invoice_tax_dual_pricing; invoiceFrom does not select entries
     * here. The keys match those invoiceTaxDataDualPrice reads, apart from id.
     */
    public static JSONObject makeTaxDualPricingJsonObject(List<GetTaxData> taxData, String LOG_TAG, int invoiceFrom) {
        JSONArray jArray = new JSONArray();
        for (int i = 0; i < taxData.size(); i++) {
            JSONObject taxJsonObj = new JSONObject();
            try {
                GetTaxData tax = taxData.get(i);
                taxJsonObj.put("id", tax.getId());
                taxJsonObj.put("terminal_key", tax.getOriginalLicenseKey());
                taxJsonObj.put("location_id", tax.getLocationID());
                taxJsonObj.put("invoice_main_number", tax.getInvoice_number());
                taxJsonObj.put("invoice_line_no", tax.getOriginalLineNo());
                taxJsonObj.put("invoice_itemcode", tax.getpCode());
                taxJsonObj.put("tax_code", tax.gettaxCode());
                taxJsonObj.put("tax_percentage", tax.getTaxPercentage());
                taxJsonObj.put("tax_type", tax.getTax_method());
                // is_vat and tax_type are read back with getInt on download, so they must be
                // numeric there.
                taxJsonObj.put("is_vat", tax.getIsVat());
                taxJsonObj.put("invoiceDate", tax.getInvoiceDate());
                taxJsonObj.put("item_tax", tax.getItemTotalTax());
                taxJsonObj.put("tax_name", tax.getTaxName());
                taxJsonObj.put("bill_data_type", tax.getBillType());
                taxJsonObj.put("is_restructuring", tax.getIsRestructuring());
                taxJsonObj.put("version_code", tax.getVersionCode());
                taxJsonObj.put("invoice_date_time", tax.getInvoiceDateTime());
                taxJsonObj.put("invoice_delete_flag", tax.getInvoiceDeleteFlag());
                taxJsonObj.put("apply_tax_after_other_taxes", tax.getApplyTaxAfterOtherTaxes());
                taxJsonObj.put("is_charge", tax.getIsChargeORTax());
                // Added inside the try, so an entry whose put fails is dropped.
                jArray.put(taxJsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jTax = new JSONObject();
        try {
            jTax.put("invoice_tax_dual_pricing", jArray);
        } catch (Exception ignored) {
        }
        return jTax;
    }

    /**
     * Copies every dual-price discount payment under invoice_dual_pricing_discount with no filter;
     * the list must not be null. Its keys match those saveInvoiceDiscountDualPricePaymentMethod
     * reads, apart from id.
     */
    public static JSONObject makeDualPricingDiscountPaymentMethodJsonObject(List<DualPriceDiscountPayment> data, String LOG_TAG, int invoiceFrom) {
        JSONArray jArray = new JSONArray();
        for (int i = 0; i < data.size(); i++) {
            JSONObject jGroup = new JSONObject();
            try {
                DualPriceDiscountPayment payment = data.get(i);
                jGroup.put("id", payment.getId());
                jGroup.put("terminal_key", payment.getTerminalKey());
                jGroup.put("location_id", payment.getLocationID());
                jGroup.put("invoice_main_number", payment.getMainInvoiceNumber());
                jGroup.put("payment_type", payment.getPaymentMethodId());
                jGroup.put("discount_amount", payment.getAmount());
                jGroup.put("invoice_date_time", payment.getInvoiceDateTime());
                jGroup.put("invoice_delete_flag", payment.getInvoiceDeleteFlag());
                jGroup.put("invoice_cashier_name", payment.getInvoiceCashierName());
                jGroup.put("bill_data_type", payment.getBillDataType());
                jGroup.put("version_code", payment.getVersionCode());
                jGroup.put("payment_type_name", payment.getPaymentMethodName());
                // Added inside the try, so an entry whose put fails is dropped.
                jArray.put(jGroup);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject json = new JSONObject();
        try {
            json.put("invoice_dual_pricing_discount", jArray);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * Same selection and fields as createInvoiceDiscountJsonObject, placed under
     * invoice_discount_dual_pricing, and it declares no checked exception.
     */
    public static JSONObject createDualInvoiceDiscountJsonObject(List<InvoiceDiscount> invoiceDiscounts, String LOG_TAG, int uploadStatus){
        JSONArray jArray = new JSONArray();

        if (invoiceDiscounts != null) {
            for (int i = 0; i < invoiceDiscounts.size(); i++) {
                if ((invoiceDiscounts.get(i).billType == 1) && (uploadStatus == Constant.INVOICE_FROM_CLOUD) ||  uploadStatus == Constant.INVOICE_FROM_HOLD && invoiceDiscounts.get(i).billType != 1) {
                    JSONObject jGroup = new JSONObject();
                    try {
                        jGroup.put("id", invoiceDiscounts.get(i).getId());
                        jGroup.put("invoiceNumber", invoiceDiscounts.get(i).getInvoice_number());
                        jGroup.put("line_number", invoiceDiscounts.get(i).getOriginalLineNumber());
                        jGroup.put("discount_type", invoiceDiscounts.get(i).getDiscount_type());
                        jGroup.put("discount_value", invoiceDiscounts.get(i).getDiscount_value());
                        jGroup.put("discount_ref", invoiceDiscounts.get(i).getDiscount_ref());
                        jGroup.put("plan_id", invoiceDiscounts.get(i).getPlan_id());
                        jGroup.put("plan_name", invoiceDiscounts.get(i).getPlan_name());
                        jGroup.put("apply_to_invoice", invoiceDiscounts.get(i).getApply_to_invoice());
                        jGroup.put("customer_on", invoiceDiscounts.get(i).getCustomer_on());
                        jGroup.put("location_id", invoiceDiscounts.get(i).locationID);
                        jGroup.put("bill_data_type", invoiceDiscounts.get(i).billType);
                        jGroup.put("originalLineNo", invoiceDiscounts.get(i).getOriginalLineNumber());
                        jGroup.put("terminal_key", invoiceDiscounts.get(i).getOriginalLicenseKey());
                        jGroup.put("discount_record_type", invoiceDiscounts.get(i).getDiscountRecordType());
                        jGroup.put("is_restructuring", invoiceDiscounts.get(i).getIsRestructuring());
                        jGroup.put("version_code", invoiceDiscounts.get(i).getVersionCode());
                        jGroup.put("invoice_date_time", invoiceDiscounts.get(i).getInvoiceDateTime());
                        jGroup.put("invoice_delete_flag", invoiceDiscounts.get(i).getInvoiceDeleteFlag());
                    } catch (JSONException e) {
                        Log.d(LOG_TAG, "_createDualInvoiceDiscountJsonObject_ " + e);
                        e.printStackTrace();
                    }
                    // Added even when a put failed, with the fields set up to that point.
                    jArray.put(jGroup);
                }
            }
        }
        JSONObject jInvoiceDiscounts = new JSONObject();
        try {
            jInvoiceDiscounts.put("invoice_discount_dual_pricing", jArray);
        } catch (Exception ignored) {
        }
        Log.d(LOG_TAG, "_createDualInvoiceDiscountJsonObject_ " + jInvoiceDiscounts.toString());
        return jInvoiceDiscounts;
    }

    /**
     * Outcome of a batch save. success starts true and confirmId empty, so a save that returns
     * early on a zero count reports success with nothing to confirm.
     */
    public static class Result {
        /**
         * Set from backupTable's answer; stays true when no write was attempted.
         */
        private boolean success = true;
        /**
         * Comma-joined server ids to acknowledge; empty means there is nothing to confirm.
         */
        private String confirmId = "";

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getConfirmId() {
            return confirmId;
        }

        public void setConfirmId(String confirmId) {
            this.confirmId = confirmId;
        }
    }
}
