package com.norvenex.util;

import com.norvenex.adapter.GetInvoiceDataAdapter;
import com.norvenex.adapter.InvoiceDiscount;
import com.norvenex.adapter.InvoiceId;
import com.norvenex.adapter.OrderAdapter;
import com.norvenex.adapter.ShiftReport;
import com.norvenex.adapter.StockTransferItem;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the row lists below into JSON payloads. Each method reads one list and makes each element
 * a flat JSONObject. It returns a new object that holds those rows as an array under one fixed
 * key. Nothing here clears or changes the lists, so calling a method twice gives the same payload.
 */
public abstract class CloudUpload {

    /**
     * The lists start empty but are neither private nor final. Each method still checks for null,
     * and a null or empty list yields an empty array, for example {"prebilltemp":[]}.
     */
    ArrayList<GetInvoiceDataAdapter> preBillArrayList = new ArrayList<>();
    ArrayList<OrderAdapter> tempCustomerOrderList = new ArrayList<>();
    ArrayList<OrderAdapter> tempCustomerOrderKotList = new ArrayList<>();
    ArrayList<OrderAdapter> customerOrderList = new ArrayList<>();
    ArrayList<InvoiceDiscount> invoiceDiscountList = new ArrayList<>();
    ArrayList<String> transferIdList = new ArrayList<>();
    ArrayList<InvoiceId> centralizedInvoiceIdList = new ArrayList<>();
    ArrayList<StockTransferItem> transferItemList = new ArrayList<>();
    ArrayList<ShiftReport> shiftReportList = new ArrayList<>();


    /**
     * Builds {"prebilltemp":[...]} with one object per entry. The declared JSONException can come
     * only from the outer put, because per-row failures are caught, printed and skipped.
     */
    public JSONObject preBillJsonObject() throws JSONException {


        JSONObject jObj = null;
        JSONArray jArray = new JSONArray();

        if (preBillArrayList != null) {

            for (int i = 0; i < preBillArrayList.size(); i++) {

                JSONObject sObj = new JSONObject();
                // All the puts for one row share a single try. If one put fails, the rest of that
                // row's keys are skipped, but the partial row is still added to the array below;
                // org.json rejects NaN and infinite numbers, for example. So a NaN tax value
                // leaves this row with the keys up to TotalDiscount and nothing from taxValue
                // onward. The order of the puts decides which fields survive a failure.
                try {

                    // When a getter returns null, org.json's put drops the key instead of writing
                    // a JSON null. Rows can therefore lack any key, and readers must treat every
                    // field as optional.
                    sObj.put("id", preBillArrayList.get(i).getINVOICE_ID());
                    sObj.put("InvoiceNumber", preBillArrayList.get(i).getINVOICE_NUMBER());
                    sObj.put("itemcode", preBillArrayList.get(i).getINVOICE_ITEMCODE());
                    sObj.put("qty", preBillArrayList.get(i).getINVOICE_QTY());
                    sObj.put("ItemPrice", preBillArrayList.get(i).getINVOICE_PRICE());
                    sObj.put("ItemCost", preBillArrayList.get(i).getINVOICE_ITEM_COST());
                    sObj.put("InvoiceTotal", preBillArrayList.get(i).getINVOICE_TOTAL());
                    sObj.put("Discount", preBillArrayList.get(i).getINVOICE_DISCOUNT());
                    sObj.put("InvoiceDate", preBillArrayList.get(i).getINVOICE_DATE());
                    sObj.put("InvoiceTime", preBillArrayList.get(i).getINVOICE_TIME());
                    sObj.put("CustomerID", preBillArrayList.get(i).getINVOICE_CUSTOMER_ID());
                    sObj.put("SupplierID", preBillArrayList.get(i).getINVOICE_SUPPLIER_ID());
                    sObj.put("PayMethod", preBillArrayList.get(i).getINVOICE_PAYMENT_METHOD());
                    sObj.put("TotalDiscount", preBillArrayList.get(i).getINVOICE_TOTAL_DISCOUNT());
                    sObj.put("taxValue", preBillArrayList.get(i).getINVOICE_TAX_VALUE());
                    sObj.put("stockID", preBillArrayList.get(i).getINVOICE_STOCK_ID());
                    sObj.put("MainInvoiceNumber", preBillArrayList.get(i).getINVOICE_MAIN_NUMBER());
                    sObj.put("TypeNumber", preBillArrayList.get(i).getINVOICE_ITEMTYPE_NUMBER());
                    sObj.put("ValueType", preBillArrayList.get(i).getINVOICE_VALUE_TYPE());
                    sObj.put("ChargeTotalTax", preBillArrayList.get(i).getINVOICE_CHARGE_TOTAL_TAX());
                    sObj.put("ChargeTotalCharge", preBillArrayList.get(i).getINVOICE_CHARGE_TOTAL_CHARGE());
                    sObj.put("FinalTotalDiscount", preBillArrayList.get(i).getINVOICE_FULL_INVOICE_DISCOUNT());
                    sObj.put("lineNo", preBillArrayList.get(i).getORIGINAL_LINE_NUMBER());
                    sObj.put("Reference", preBillArrayList.get(i).getINVOICE_REF_VALUE());
                    sObj.put("cashierName", preBillArrayList.get(i).getINVOICE_CASHIER());
                    sObj.put("stControlMode", preBillArrayList.get(i).getINVOICE_ST_CONTROL());
                    sObj.put("tax_mode", preBillArrayList.get(i).getINVOICE_TAX_MODE());
                    sObj.put("table_code", preBillArrayList.get(i).getINVOICE_TABLE_CODE());
                    sObj.put("order_type", preBillArrayList.get(i).getINVOICE_ORDER_TYPE());
                    sObj.put("is_kot", preBillArrayList.get(i).getIS_KOT_ITEM());
                    sObj.put("emp_id", preBillArrayList.get(i).getEmpId());
                    sObj.put("item_addons", preBillArrayList.get(i).getAddons());
                    sObj.put("item_remark", preBillArrayList.get(i).getItem_remark());
                    sObj.put("is_combo", preBillArrayList.get(i).getIs_combo());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(sObj);
            }
        }
        // The outer keys differ in case between methods: "prebilltemp", "tempCustomerorderkot",
        // "CentralizedInvoiceId" and "ShiftEndReports". JSON keys are case-sensitive, so each must
        // stay exactly as written.
        jObj = new JSONObject();
        jObj.put("prebilltemp", jArray);
        System.out.println("prebillTemp " + jArray);
        return jObj;
    }

    /**
     * Builds {"tempcustomerorder":[...]}. It reads the same getters as customerOrderJsonObject but
     * under different key names. getKot_no goes out as "kot_number" here and as "kot_no" there;
     * getUnique_id goes out as "unique_number" here and as "unique_id" there.
     */
    public JSONObject customerOrderTempJsonObject() throws JSONException {

        JSONObject jObj = null;
        JSONArray jArray = new JSONArray();

        if (tempCustomerOrderList != null) {

            for (int i = 0; i < tempCustomerOrderList.size(); i++) {

                JSONObject sObj = new JSONObject();
                try {

                    sObj.put("id", tempCustomerOrderList.get(i).getId());
                    sObj.put("orderNumber", tempCustomerOrderList.get(i).getOrder_number());
                    sObj.put("itemcode", tempCustomerOrderList.get(i).getItem_code());
                    sObj.put("table_code", tempCustomerOrderList.get(i).getTable());
                    sObj.put("qty", tempCustomerOrderList.get(i).getInvoice_qty());
                    sObj.put("order_type", tempCustomerOrderList.get(i).getOrder_type());
                    sObj.put("comment", tempCustomerOrderList.get(i).getOrder_comment());
                    sObj.put("is_kot", tempCustomerOrderList.get(i).getIs_kot());
                    sObj.put("kot_note", tempCustomerOrderList.get(i).getKot_note());
                    sObj.put("user", tempCustomerOrderList.get(i).getUser());
                    sObj.put("kot_target", tempCustomerOrderList.get(i).getKot_target());
                    sObj.put("date_time", tempCustomerOrderList.get(i).getDate_time());
                    sObj.put("kot_number", tempCustomerOrderList.get(i).getKot_no());
                    sObj.put("unique_number", tempCustomerOrderList.get(i).getUnique_id());
                    sObj.put("device_ip", tempCustomerOrderList.get(i).getDevice_ip());
                    sObj.put("item_addons", tempCustomerOrderList.get(i).getAddons());
                    sObj.put("item_price", tempCustomerOrderList.get(i).getPrice());
                    sObj.put("discountValue", tempCustomerOrderList.get(i).getItem_discount());
                    sObj.put("discountType", tempCustomerOrderList.get(i).getItem_discount_type());
                    sObj.put("totalDiscountValue", tempCustomerOrderList.get(i).getTotal_discount());
                    sObj.put("totalDiscountType", tempCustomerOrderList.get(i).getTotal_discount_type());
                    sObj.put("customer", tempCustomerOrderList.get(i).getCustomer());
                    sObj.put("MainInvoiceNumber", tempCustomerOrderList.get(i).getMainInvoiceNumber());
                    sObj.put("create_by", tempCustomerOrderList.get(i).getCreateBy());
                    sObj.put("isFinish", tempCustomerOrderList.get(i).getIsFinished());
                    sObj.put("pickup_details", tempCustomerOrderList.get(i).getPickup_data());
                    sObj.put("item_remark", tempCustomerOrderList.get(i).getItem_remark());

                    sObj.put("due_date_time", tempCustomerOrderList.get(i).getDue_date_time());
                    sObj.put("appoiment_duration", tempCustomerOrderList.get(i).getAppoiment_duration());
                    sObj.put("end_date_time", tempCustomerOrderList.get(i).getEnd_date_time());
                    sObj.put("hour_list", tempCustomerOrderList.get(i).getHour_list());

                    sObj.put("location_id", tempCustomerOrderList.get(i).getLocation_id());
                    sObj.put("total_order_value", tempCustomerOrderList.get(i).getTotal_order_value());
                    sObj.put("channel", tempCustomerOrderList.get(i).getChannel());
                    sObj.put("total_taxes", tempCustomerOrderList.get(i).getTotal_taxes());
                    sObj.put("tax_charge_type", tempCustomerOrderList.get(i).getTax_charge_type());
                    sObj.put("total_charges", tempCustomerOrderList.get(i).getTotal_charges());
                    sObj.put("order_subtotal", tempCustomerOrderList.get(i).getOrder_subtotal());
                    sObj.put("o_level_total_taxes", tempCustomerOrderList.get(i).getO_level_total_taxes());
                    sObj.put("InvoiceNumber", tempCustomerOrderList.get(i).getInvoice_number());
                    sObj.put("lineNo", tempCustomerOrderList.get(i).getOriginalLineNo());
                    sObj.put("orderTypeStatus", tempCustomerOrderList.get(i).getOrder_type_status());
                    sObj.put("status", tempCustomerOrderList.get(i).getStatus());
                    sObj.put("is_combo", tempCustomerOrderList.get(i).getIs_combo());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(sObj);
            }
        }
        jObj = new JSONObject();
        jObj.put("tempcustomerorder", jArray);
        System.out.println("TempCustomerOrder " + jArray);
        return jObj;
    }

    /**
     * Builds {"tempCustomerorderkot":[...]}. These rows carry fields the temp order rows lack:
     * "type" from getKot_type, item_status, is_send and item_name. They leave out the price,
     * discount, customer and appointment fields that tempcustomerorder rows include.
     */
    public JSONObject customerOrderKotTempJsonObject() throws JSONException {

        JSONObject jObj = null;
        JSONArray jArray = new JSONArray();

        if (tempCustomerOrderKotList != null) {

            for (int i = 0; i < tempCustomerOrderKotList.size(); i++) {

                JSONObject sObj = new JSONObject();
                try {

                    sObj.put("id", tempCustomerOrderKotList.get(i).getId());
                    sObj.put("orderNumber", tempCustomerOrderKotList.get(i).getOrder_number());
                    sObj.put("itemcode", tempCustomerOrderKotList.get(i).getItem_code());
                    sObj.put("table_code", tempCustomerOrderKotList.get(i).getTable());
                    sObj.put("qty", tempCustomerOrderKotList.get(i).getInvoice_qty());
                    sObj.put("order_type", tempCustomerOrderKotList.get(i).getOrder_type());
                    sObj.put("comment", tempCustomerOrderKotList.get(i).getOrder_comment());
                    sObj.put("is_kot", tempCustomerOrderKotList.get(i).getIs_kot());
                    sObj.put("kot_note", tempCustomerOrderKotList.get(i).getKot_note());
                    sObj.put("user", tempCustomerOrderKotList.get(i).getUser());
                    sObj.put("kot_target", tempCustomerOrderKotList.get(i).getKot_target());
                    sObj.put("date_time", tempCustomerOrderKotList.get(i).getDate_time());
                    sObj.put("kot_number", tempCustomerOrderKotList.get(i).getKot_no());
                    sObj.put("unique_number", tempCustomerOrderKotList.get(i).getUnique_id());
                    sObj.put("device_ip", tempCustomerOrderKotList.get(i).getDevice_ip());
                    sObj.put("type", tempCustomerOrderKotList.get(i).getKot_type());
                    sObj.put("item_status", tempCustomerOrderKotList.get(i).getItem_status());
                    sObj.put("status", tempCustomerOrderKotList.get(i).getStatus());
                    sObj.put("is_send", tempCustomerOrderKotList.get(i).getIs_send());

                    sObj.put("is_combo", tempCustomerOrderKotList.get(i).getIs_combo());

                    sObj.put("orderTypeStatus", tempCustomerOrderKotList.get(i).getOrder_type_status());
                    sObj.put("item_name", tempCustomerOrderKotList.get(i).getItem_name());
                    sObj.put("item_addons", tempCustomerOrderKotList.get(i).getAddons());
                    sObj.put("item_remark", tempCustomerOrderKotList.get(i).getItem_remark());
                    sObj.put("location_id", tempCustomerOrderKotList.get(i).getLocation_id());
                    sObj.put("total_order_value", tempCustomerOrderKotList.get(i).getTotal_order_value());
                    sObj.put("tax_charge_type", tempCustomerOrderKotList.get(i).getTax_charge_type());



                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(sObj);
            }
        }
        jObj = new JSONObject();
        jObj.put("tempCustomerorderkot", jArray);
        System.out.println("TempCustomerOrderKOT " + jArray);
        return jObj;
    }

    /**
     * Builds {"customerorder":[...]}. The keys use the same invoice-row names as
     * preBillJsonObject, but order getters fill them. InvoiceTotal comes from
     * getTotal_order_value, taxValue from getTotal_taxes and ChargeTotalTax from
     * getO_level_total_taxes. cashierName comes from getUser and tax_mode from getTax_charge_type.
     * Changing one of these pairings changes what that key carries in the payload.
     */
    public JSONObject customerOrderJsonObject() throws JSONException {

        JSONObject jObj = null;
        JSONArray jArray = new JSONArray();

        if (customerOrderList != null) {

            for (int i = 0; i < customerOrderList.size(); i++) {

                JSONObject sObj = new JSONObject();
                try {
                    sObj.put("id", customerOrderList.get(i).getId());
                    sObj.put("orderNumber", customerOrderList.get(i).getOrder_number());
                    sObj.put("InvoiceNumber", customerOrderList.get(i).getInvoice_number());
                    sObj.put("itemcode", customerOrderList.get(i).getItem_code());
                    sObj.put("qty", customerOrderList.get(i).getInvoice_qty());
                    sObj.put("ItemPrice", customerOrderList.get(i).getPrice());
                    sObj.put("ItemCost", customerOrderList.get(i).getItem_cost());
                    sObj.put("InvoiceTotal", customerOrderList.get(i).getTotal_order_value());
                    sObj.put("Discount", customerOrderList.get(i).getItem_discount());
                    sObj.put("InvoiceDate", customerOrderList.get(i).getOrder_date());
                    sObj.put("InvoiceTime", customerOrderList.get(i).getOrder_time());
                    sObj.put("CustomerID", customerOrderList.get(i).getCustomer());
                    sObj.put("PayMethod", customerOrderList.get(i).getPay_method());
                    sObj.put("TotalDiscount", customerOrderList.get(i).getTotal_discount());
                    sObj.put("SupplierID", customerOrderList.get(i).getSupplier());
                    sObj.put("taxValue", customerOrderList.get(i).getTotal_taxes());
                    sObj.put("stockID", customerOrderList.get(i).getStock_id());
                    sObj.put("MainInvoiceNumber", customerOrderList.get(i).getMainInvoiceNumber());
                    sObj.put("TypeNumber", customerOrderList.get(i).getType_number());
                    sObj.put("ValueType", customerOrderList.get(i).getItem_discount_type());
                    sObj.put("ChargeTotalTax", customerOrderList.get(i).getO_level_total_taxes());
                    sObj.put("ChargeTotalCharge", customerOrderList.get(i).getTotal_charges());
                    sObj.put("FinalTotalDiscount", customerOrderList.get(i).getFinalTotalDiscount());
                    sObj.put("lineNo", customerOrderList.get(i).getOriginalLineNo());
                    sObj.put("Reference", customerOrderList.get(i).getReference());
                    sObj.put("cashierName", customerOrderList.get(i).getUser());
                    sObj.put("stControlMode", customerOrderList.get(i).getStock_control());
                    sObj.put("tax_mode", customerOrderList.get(i).getTax_charge_type());
                    sObj.put("table_code", customerOrderList.get(i).getTable());
                    sObj.put("order_type", customerOrderList.get(i).getOrder_type());
                    sObj.put("comment", customerOrderList.get(i).getOrder_comment());
                    sObj.put("item_status", customerOrderList.get(i).getItem_status());
                    sObj.put("is_kot", customerOrderList.get(i).getIs_kot());
                    sObj.put("emp_id", customerOrderList.get(i).getEmployee_id());
                    sObj.put("kot_note", customerOrderList.get(i).getKot_note());
                    sObj.put("kot_no", customerOrderList.get(i).getKot_no());
                    sObj.put("unique_id", customerOrderList.get(i).getUnique_id());
                    sObj.put("device_ip", customerOrderList.get(i).getDevice_ip());
                    sObj.put("kot_target", customerOrderList.get(i).getKot_target());
                    sObj.put("item_addons", customerOrderList.get(i).getAddons());
                    sObj.put("create_by", customerOrderList.get(i).getCreateBy());
                    sObj.put("item_remark", customerOrderList.get(i).getItem_remark());


                    sObj.put("is_combo", customerOrderList.get(i).getIs_combo());

                    sObj.put("due_date_time", customerOrderList.get(i).getDue_date_time());
                    sObj.put("appoiment_duration", customerOrderList.get(i).getAppoiment_duration());
                    sObj.put("end_date_time", customerOrderList.get(i).getEnd_date_time());
                    sObj.put("hour_list", customerOrderList.get(i).getHour_list());

                    sObj.put("channel", customerOrderList.get(i).getChannel());
                    sObj.put("isFinish", customerOrderList.get(i).getIsFinished());
                    sObj.put("pickup_details", customerOrderList.get(i).getPickup_data());
                    sObj.put("status", customerOrderList.get(i).getStatus());


                    // customerOrderType is read as a field directly, not through a getter like the
                    // other values.
                    sObj.put("customer_order_type", customerOrderList.get(i).customerOrderType);
                    // Always the string "1", not the number 1, on every row this method emits.
                    sObj.put("is_new_customer_order", String.valueOf(1));
                    sObj.put("is_restructuring", customerOrderList.get(i).getIsRestructuring());
                    sObj.put("version_code", customerOrderList.get(i).getVersionCode());


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(sObj);
            }
        }
        jObj = new JSONObject();
        jObj.put("customerorder", jArray);
        System.out.println("customerOrder " + jArray);
        return jObj;
    }

    /**
     * Builds {"invoicediscount":[...]}. Here the keys are "invoiceNumber" and "line_number",
     * whereas the invoice and order rows use "InvoiceNumber" and "lineNo". Unlike most methods in
     * this class, it does not print the array.
     */
    public JSONObject invoiceDiscountJsonObject() throws JSONException {

        JSONObject jObj = null;
        JSONArray jArray = new JSONArray();

        if (invoiceDiscountList != null) {

            for (int i = 0; i < invoiceDiscountList.size(); i++) {

                JSONObject sObj = new JSONObject();
                try {
                    sObj.put("id", invoiceDiscountList.get(i).getId());
                    sObj.put("invoiceNumber", invoiceDiscountList.get(i).getInvoice_number());
                    sObj.put("line_number", invoiceDiscountList.get(i).getOriginalLineNumber());
                    sObj.put("discount_type", invoiceDiscountList.get(i).getDiscount_type());
                    sObj.put("discount_value", invoiceDiscountList.get(i).getDiscount_value());
                    sObj.put("discount_ref", invoiceDiscountList.get(i).getDiscount_ref());
                    sObj.put("plan_id",invoiceDiscountList.get(i).getPlan_id() );
                    sObj.put("plan_name", invoiceDiscountList.get(i).getPlan_name());
                    sObj.put("apply_to_invoice", invoiceDiscountList.get(i).getApply_to_invoice());
                    sObj.put("customer_on", invoiceDiscountList.get(i).getCustomer_on());


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(sObj);
            }
        }
        jObj = new JSONObject();
        jObj.put("invoicediscount", jArray);
        return jObj;
    }

    /**
     * Wraps each id string in its own object rather than sending bare strings. For example, ids
     * ["T1", null] give {"stocktransferid":[{"id":"T1"},{}]}, because put drops a null value and
     * leaves that object empty.
     */
    public JSONObject transferIdJsonObject() throws JSONException {

        JSONObject jObj = null;
        JSONArray jArray = new JSONArray();

        if (transferIdList != null) {

            for (int i = 0; i < transferIdList.size(); i++) {

                JSONObject sObj = new JSONObject();
                try {

                    sObj.put("id", transferIdList.get(i));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(sObj);
            }
        }
        jObj = new JSONObject();
        jObj.put("stocktransferid", jArray);
        System.out.println("StockTransferId " + jArray);
        return jObj;
    }

    /**
     * Builds {"stocktransferitem":[...]}, with getSt_id going out as "stock_id".
     */
    public JSONObject stockTransferItemJsonObject() throws JSONException {

        JSONObject jObj = null;
        JSONArray jArray = new JSONArray();

        if (transferItemList != null) {

            for (int i = 0; i < transferItemList.size(); i++) {

                JSONObject sObj = new JSONObject();
                try {
                    sObj.put("id", transferItemList.get(i).getId());
                    sObj.put("stock_id", transferItemList.get(i).getSt_id());
                    sObj.put("qty", transferItemList.get(i).getQty());
                    sObj.put("transferId", transferItemList.get(i).getTransferId());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(sObj);
            }
        }
        jObj = new JSONObject();
        jObj.put("stocktransferitem", jArray);
        System.out.println("StockTransferItem " + jArray);
        return jObj;
    }

    /**
     * Builds {"CentralizedInvoiceId":[...]}. Each row holds the id, invoice id, main invoice
     * number, date and creating user of one InvoiceId, and the array is not printed.
     */
    public JSONObject centralizedInvoiceIdJsonObject() throws JSONException {

        JSONObject jObj = null;
        JSONArray jArray = new JSONArray();

        if (centralizedInvoiceIdList != null) {

            for (int i = 0; i < centralizedInvoiceIdList.size(); i++) {

                JSONObject sObj = new JSONObject();
                try {

                    sObj.put("id", centralizedInvoiceIdList.get(i).getId());
                    sObj.put("InvoiceId", centralizedInvoiceIdList.get(i).getInvoiceId());
                    sObj.put("MainInvoiceNumber", centralizedInvoiceIdList.get(i).getMainInvoiceNumber());
                    sObj.put("Date", centralizedInvoiceIdList.get(i).getDate());
                    sObj.put("CreateUser", centralizedInvoiceIdList.get(i).getCreateUser());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(sObj);
            }
        }
        jObj = new JSONObject();
        jObj.put("CentralizedInvoiceId", jArray);
        return jObj;
    }

    /**
     * Builds {"ShiftEndReports":[...]} from the public ShiftReport fields. start_date and end_date
     * go out as "start_time" and "end_time". The report field is passed through as it is stored.
     */
    public JSONObject shiftReportJsonObject() throws JSONException {

        JSONObject jObj = null;
        JSONArray jArray = new JSONArray();

        if (shiftReportList != null) {

            for (int i = 0; i < shiftReportList.size(); i++) {

                JSONObject sObj = new JSONObject();
                try {
                    sObj.put("id", shiftReportList.get(i).id);
                    sObj.put("shift_id", shiftReportList.get(i).shift_id);
                    sObj.put("start_time", shiftReportList.get(i).start_date);
                    sObj.put("end_time", shiftReportList.get(i).end_date);
                    sObj.put("user", shiftReportList.get(i).user);
                    sObj.put("report", shiftReportList.get(i).report);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(sObj);
            }
        }
        jObj = new JSONObject();
        jObj.put("ShiftEndReports", jArray);
        System.out.println("_ShiftEndReports_ " + jArray);

        return jObj;
    }

}
