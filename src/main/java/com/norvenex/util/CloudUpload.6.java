package com.norvenex.util;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvenex.adapter.Addons;
import com.norvenex.adapter.AdvanceAdapter;
import com.norvenex.adapter.CashTransactionAdapter;
import com.norvenex.adapter.CreditNoteAdapter;
import com.norvenex.adapter.CustomerDisplayAdapter;
import com.norvenex.adapter.ExternalDevice;
import com.norvenex.adapter.FinishOrder;
import com.norvenex.adapter.InvHoldItemAdapter;
import com.norvenex.adapter.KotTarget;
import com.norvenex.adapter.UserModuleAdapter;
import com.norvenex.models.KOTGroup;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON bodies for cloud upload. Each builder reads one of the lists below, which must
 * be filled first, and returns an object holding one array under a single key. An empty list gives
 * an empty array, not a missing key.
 */
public abstract class CloudUpload {
    ProgressBar mProgress;
    TextView tv;
    ArrayList<UserModuleAdapter> moduleList = new ArrayList<>();
    DataBase database;
    ArrayList<AdvanceAdapter> advanceList = new ArrayList<>();
    ArrayList<KotTarget> kotTargetlist = new ArrayList<>();
    ArrayList<CustomerDisplayAdapter> cusDisplayList = new ArrayList<>();
    ArrayList<Addons> addonsList = new ArrayList<>();
    ArrayList<CashTransactionAdapter> cashDList = new ArrayList<>();
    ArrayList<String> stockHoldList = new ArrayList<>();
    ArrayList<FinishOrder> orderList = new ArrayList<>();
    ArrayList<CreditNoteAdapter> CreditNoteIdList = new ArrayList<>();
    List<ExternalDevice> externalDevices = new ArrayList<>();
    ArrayList<String> grnIdList = new ArrayList<>();
    ArrayList<InvHoldItemAdapter> holdList = new ArrayList<>();
    double currentProgress = 0.0;
    double jobProgress = 0.0;
    /**
     * Static, so every instance shares it. updateProgress does nothing until it is set to true.
     */
    public static boolean isRunning = false;
    private SQLiteDatabase searchDB;
    private ArrayList<CreditNoteAdapter> CRArrayList = new ArrayList<>();


    /**
     * Marks one Stock row as backed up. The id is bound as a parameter, not joined into the SQL.
     */
    public void updateStockUploadFlag(String ID) {
        searchDB = DatabaseManager.getInstance().openDatabase();
        // Both branches call closeDatabase, so each openDatabase is paired with exactly one close
        // whether or not the id is usable.
        if(ID != null && !ID.isEmpty()) {
            String selectQuery = "UPDATE Stock SET isBackup='1' WHERE id=?";
            searchDB.execSQL(selectQuery, new Object[]{ID});
            DatabaseManager.getInstance().closeDatabase();
            System.out.println("Done");
        }else{
            DatabaseManager.getInstance().closeDatabase();
            System.out.println("Zero value");
        }
    }
    /**
     * ID only decides whether the update runs at all. The statement itself flags every
     * StockArchive row still at isBackup=0, not only the row with this id.
     */
    public void updateStockArchiveFlag(String ID) {
        searchDB = DatabaseManager.getInstance().openDatabase();
        // A null or empty ID skips the update, but the database is still closed so the open and
        // close stay paired.
        if(ID != null && !ID.isEmpty()) {
            String selectQuery = "UPDATE StockArchive SET isBackup= 1 WHERE id IN (SELECT `id` FROM StockArchive WHERE isBackup=0)";
            searchDB.execSQL(selectQuery);
            DatabaseManager.getInstance().closeDatabase();
            System.out.println("Done");
        }else{
            DatabaseManager.getInstance().closeDatabase();
            System.out.println("Zero value");
        }
    }

    /**
     * If a row fails to serialise, it is left out and the loop goes on. Only a failure on the
     * outer "UserModule" put reaches the caller.
     */
    public JSONObject makeUserModuleJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();
        for (int i = 0; i < moduleList.size(); i++) {
            JSONObject calony = new JSONObject();
            try {
                calony.put("id", moduleList.get(i).getId());
                calony.put("user_role", moduleList.get(i).getRole());
                calony.put("module_name", moduleList.get(i).getModule_name());
                calony.put("module_value", moduleList.get(i).getModule_value());


                calonies.put(calony);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject uploadUserCounts = new JSONObject();
        uploadUserCounts.put("UserModule", calonies);

        return uploadUserCounts;
    }

    /**
     * Adds one job's share to the running total and shows it. The result is always at least 1 and
     * at most 70, so this stage never fills the bar.
     */
    public void updateProgress() {
        if (isRunning) {
            currentProgress += jobProgress;
            // A zero total is shown as 1 so the bar visibly moves. For example, a first call with
            // jobProgress 0 shows "1.0%".
            if (currentProgress == 0)
                currentProgress = 1;

            // Capped at 70. For example, 65 + 10 = 75 is shown as 70.
            if (currentProgress > 70)
                currentProgress = 70;

            // Only mProgress is checked here, so tv must be set whenever mProgress is.
            if (mProgress != null) {
                mProgress.setProgress((int) currentProgress);
                tv.setText(currentProgress + "%");
            }
            System.out.println("pppppppt " + currentProgress);
        }
    }

    /**
     * Each advance line becomes one object under "advance_invoice". A line that throws during
     * serialisation is dropped, not sent half filled.
     */
    public JSONObject makeAdvanceJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();
        for (int i = 0; i < advanceList.size(); i++) {
            JSONObject calony = new JSONObject();
            try {
                calony.put("table_id", advanceList.get(i).id);
                calony.put("InvoiceNumber", advanceList.get(i).invoice_number);
                calony.put("itemcode", advanceList.get(i).invoice_itemcode);
                calony.put("qty", advanceList.get(i).invoice_qty);
                calony.put("ItemPrice", advanceList.get(i).invoice_price);
                calony.put("payment_ref", advanceList.get(i).payment_ref);
                calony.put("InvoiceTotal", advanceList.get(i).invoice_total);
                calony.put("Discount", advanceList.get(i).invoice_discount);
                calony.put("InvoiceDate", advanceList.get(i).invoice_date);
                calony.put("InvoiceTime", advanceList.get(i).invoice_time);
                calony.put("CustomerID", advanceList.get(i).invoice_customer_id);
                calony.put("PayMethod", advanceList.get(i).invoice_payment_method);
                calony.put("TotalDiscount", advanceList.get(i).invoice_total_discount);
                calony.put("taxValue", advanceList.get(i).invoice_tax_value);
                calony.put("TempInvoiceNumber", advanceList.get(i).advanceNo);
                calony.put("TypeNumber", advanceList.get(i).ItemTypeNumber);
                calony.put("ValueType", advanceList.get(i).invoice_value_type);
                calony.put("ChargeTotalTax", advanceList.get(i).invoice_charge_total_tax);
                calony.put("ChargeTotalCharge", advanceList.get(i).invoice_charge_total_charge);
                calony.put("FinalTotalDiscount", advanceList.get(i).invoice_full_invoice_discount);
                calony.put("Reference", advanceList.get(i).reference);
                calony.put("cashierName", advanceList.get(i).cashier);
                calony.put("stControlMode", advanceList.get(i).stControlMode);
                calony.put("tax_mode", advanceList.get(i).tax_mode);
                calony.put("table_code", advanceList.get(i).table_code);
                calony.put("order_type", advanceList.get(i).order_type);
                calony.put("status", advanceList.get(i).status);
                calony.put("emp_id",advanceList.get(i).empId);
                calony.put("item_status",advanceList.get(i).item_status);
                calony.put("amount", advanceList.get(i).amount);
                calony.put("bind_invoice_no", advanceList.get(i).bind_invoice_no);
                calony.put("invoice_addons", advanceList.get(i).addons);
                calony.put("line_no",advanceList.get(i).originalLineNumber);
                // payment_ref and status were already set above. JSONObject.put replaces the
                // existing key, so each still appears once with the same value.
                calony.put("payment_ref", advanceList.get(i).payment_ref);
                calony.put("status", advanceList.get(i).status);


                calonies.put(calony);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject uploadUserCounts = new JSONObject();
        uploadUserCounts.put("advance_invoice", calonies);

        return uploadUserCounts;
    }

    /**
     * Every target is sent with is_new_kot_target fixed at 1, whatever its stored state.
     */
    public JSONObject makeKotTargetJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();
        for (KotTarget target : kotTargetlist) {
            JSONObject calony = new JSONObject();
            try {
                calony.put("target_id", target.id);
                calony.put("target_name", target.name);
                calony.put("target_type", target.type);
                calony.put("printer_type", target.printer_type);
                calony.put("printer_ip", target.ip);
                calony.put("device_id", target.deviceId);
                calony.put("is_new_kot_target", 1);
                calony.put("is_enable", target.status);
                calony.put("paper_size", target.paperSize);

                calonies.put(calony);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject uploadUserCounts = new JSONObject();
        uploadUserCounts.put("kot_targets", calonies);

        return uploadUserCounts;
    }

    /**
     * create_datetime and create_user are fixed values here, not taken from the display record.
     */
    public JSONObject makeCusDisplayJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();
        for (CustomerDisplayAdapter target : cusDisplayList) {
            JSONObject calony = new JSONObject();
            try {
                calony.put("display_id", target.id);
                calony.put("display_name", target.name);
                calony.put("network_ip", target.ip);
                calony.put("is_enable", target.is_enable);
                calony.put("create_datetime", "");
                calony.put("create_user", "admin");

                calonies.put(calony);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject uploadUserCounts = new JSONObject();
        uploadUserCounts.put("customer_displays", calonies);

        return uploadUserCounts;
    }

    /**
     * Reads the groups straight from the database instead of from a prepared list, so database
     * must be set before this is called.
     */
    public JSONObject makeKOTGroupJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();
        DataBase db = database;
        for (KOTGroup target : db.getKOTGroupDeviceForUpload()) {
            JSONObject calony = new JSONObject();
            try {
                calony.put("table_id", target.id);
                calony.put("kot_group_id", target.groupId);
                calony.put("target_table_id", target.deviceId);
                calony.put("is_enable", target.status);

                calonies.put(calony);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject uploadTargets = new JSONObject();
        uploadTargets.put("kot_target_groups", calonies);
        Log.d("CloudUpload", "_makeKOTGroupJsonObject_ " + uploadTargets.toString());

        return uploadTargets;
    }

    /**
     * image_name carries the stored image path of each addon.
     */
    public JSONObject makeAddonsJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();
        for (Addons addons : addonsList) {
            JSONObject calony = new JSONObject();
            try {
                calony.put("table_id", addons.getId());
                calony.put("addon_code", addons.getCode());
                calony.put("addon_name", addons.getName());
                calony.put("addon_price", addons.getPrice());
                calony.put("addon_cost", addons.getCost());
                calony.put("is_enable", addons.getStatus());
                calony.put("image_name", addons.getImg_path());
                calony.put("create_datetime", addons.getDateTime());
                calony.put("create_user", addons.getUser());

                calonies.put(calony);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject uploadTargets = new JSONObject();
        uploadTargets.put("product_addons", calonies);

        return uploadTargets;
    }

    /**
     * Each deleted cash-drawer transaction is sent with who deleted it and when, next to its
     * original fields.
     */
    public JSONObject makeCashTransDeleteJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();
        for (CashTransactionAdapter delete : cashDList) {
            JSONObject calony = new JSONObject();
            try {
                calony.put("table_id", delete.getId());
                calony.put("transaction_id", delete.getDrawerId());
                calony.put("type", delete.getType());
                calony.put("reason", delete.getReason());
                calony.put("description", delete.getDescription());
                calony.put("amount", delete.getAmount());
                calony.put("cashier", delete.getCashier());
                calony.put("datetime", delete.getDateTime());
                calony.put("deleted_date", delete.getDeleted_date());
                calony.put("deleted_by", delete.getDeleted_by());

                calonies.put(calony);
                Log.d("CashDrawerDeleteApi", "CashDrawerDeleteApi --respon:---" + delete.getId() + "transaction_id "
                        + delete.getId() + "amount" + delete.getAmount() + "type" + delete.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject uploadTargets = new JSONObject();
        uploadTargets.put("cash_transaction_delete", calonies);

        return uploadTargets;
    }

    /**
     * Each held item code is sent with the total quantity held in pending orders. database must be
     * set before this is called.
     */
    public JSONObject makeStockHoldJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();
        DataBase db = database;
        for (String itemCode : stockHoldList) {
            Double poQty = db.getTempCustomerOderQty(itemCode);
            // The held total is the customer order quantity plus the temporary quantity. For
            // example, 2.0 + 3.0 gives a pending_invoice_qty of 5.0.
            Double totalHold = poQty + db.getTempQty(itemCode);

            JSONObject calony = new JSONObject();
            try {
                calony.put("stock_item_code", itemCode);
                calony.put("pending_invoice_qty", totalHold);

                calonies.put(calony);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject uploadTargets = new JSONObject();
        uploadTargets.put("stock_hold", calonies);

        return uploadTargets;
    }

    public JSONObject makeOrderStatusJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();
        for (FinishOrder order : orderList) {
            // parse tab_id from the first "-" separated part of uniqueId
            String tabId = "";
            // uniqueId must not be null, because equals is called on it. A value with no "-" is
            // sent whole as tab_id: "12-7" gives "12", and "12" gives "12".
            if (!order.uniqueId.equals("")) {
                String[] unique = order.uniqueId.split("-");
                tabId = unique[0];
            }

            JSONObject calony = new JSONObject();
            try {
                calony.put("table_id", order.id);
                calony.put("tab_id", tabId);
                calony.put("order_unique_id", order.uniqueId);
                calony.put("order_status", order.isFinished);

                calonies.put(calony);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject uploadTargets = new JSONObject();
        uploadTargets.put("status_update_tab_orders", calonies);

        return uploadTargets;
    }

    /**
     * Unlike the builders above, the put into the array sits outside the try. An entry whose
     * fields fail part way is still sent with the fields set before the failure.
     */
    public JSONObject cashRefundJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();

        // A null list gives an empty "cash_return" array instead of an exception.
        if (CRArrayList != null) {
            for (int i = 0; i < CRArrayList.size(); i++) {
                JSONObject calony = new JSONObject();
                try {
                    calony.put("id", CRArrayList.get(i).getId());
                    calony.put("return_date", CRArrayList.get(i).getDate());
                    calony.put("amount", CRArrayList.get(i).getCrnTotal());
                    calony.put("invoice", CRArrayList.get(i).getInvoiceNumber());
                    calony.put("description", CRArrayList.get(i).getComment());
                    calony.put("cashier", CRArrayList.get(i).getUser());
                    calony.put("is_delete", CRArrayList.get(i).getIs_delete());
                    calony.put("cnId", CRArrayList.get(i).getCnId());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                calonies.put(calony);
            }
        }

        JSONObject cash = new JSONObject();
        cash.put("cash_return", calonies);

        return cash;
    }

    /**
     * Sends only the id and cnId pair of each credit note, under "creditnoteid".
     */
    public JSONObject cashRefundIdJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();
        if (CreditNoteIdList != null) {
            for (int i = 0; i < CreditNoteIdList.size(); i++) {
                JSONObject calony = new JSONObject();
                try {
                    calony.put("id", CreditNoteIdList.get(i).getId());
                    calony.put("cnId", CreditNoteIdList.get(i).getCnId());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                calonies.put(calony);
            }
        }

        JSONObject uploadTargets = new JSONObject();
        uploadTargets.put("creditnoteid", calonies);

        return uploadTargets;
    }

    /**
     * Same partial-entry rule as cashRefundJsonObject. A device whose fields fail part way is
     * still added.
     */
    public JSONObject externalDeviceJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();
        if (externalDevices != null) {
            for (int i = 0; i < externalDevices.size(); i++) {
                JSONObject calony = new JSONObject();
                try {
                    calony.put("id", externalDevices.get(i).id);
                    calony.put("device_id", externalDevices.get(i).deviceId);
                    calony.put("device_type", externalDevices.get(i).deviceType);
                    calony.put("connection_type", externalDevices.get(i).connectionType);
                    calony.put("isEnable", externalDevices.get(i).isEnable);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                calonies.put(calony);
            }
        }

        JSONObject extrDevices = new JSONObject();
        extrDevices.put("extra_device", calonies);

        return extrDevices;
    }

    /**
     * Each GRN id string is wrapped in its own object as {"id": ...}, not sent as a bare array of
     * strings.
     */
    public JSONObject grnIdJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();
        if (grnIdList != null) {
            for (int i = 0; i < grnIdList.size(); i++) {
                JSONObject calony = new JSONObject();
                try {
                    calony.put("id", grnIdList.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                calonies.put(calony);
            }
        }

        JSONObject uploadTargets = new JSONObject();
        uploadTargets.put("grn_id", calonies);

        return uploadTargets;
    }

    /**
     * Each held invoice line becomes one object under "holdinvoice". As with the other array
     * builders below, a line that fails part way is still added with the fields set so far.
     */
    public JSONObject holdInvoiceJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();
        if (holdList != null) {
            // A null holdList gives an empty array, and the outer put can still throw to the
            // caller.
            for (int it = 0; it < holdList.size(); it++) {
                JSONObject calony = new JSONObject();
                try {

                    calony.put("id", holdList.get(it).getINVOICE_ID());
                    calony.put("InvoiceNumber", holdList.get(it).getINVOICE_NUMBER());
                    calony.put("itemcode", holdList.get(it).getINVOICE_ITEMCODE());
                    calony.put("qty", holdList.get(it).getINVOICE_QTY());
                    calony.put("ItemPrice", holdList.get(it).getINVOICE_PRICE());
                    calony.put("ItemCost", holdList.get(it).getINVOICE_ITEM_COST());
                    calony.put("InvoiceTotal", holdList.get(it).getINVOICE_TOTAL());
                    calony.put("Discount", holdList.get(it).getINVOICE_DISCOUNT());
                    calony.put("InvoiceDate", holdList.get(it).getINVOICE_DATE());
                    calony.put("InvoiceTime", holdList.get(it).getINVOICE_TIME());
                    calony.put("CustomerID", holdList.get(it).getINVOICE_CUSTOMER_ID());
                    calony.put("SupplierID", holdList.get(it).getINVOICE_SUPPLIER_ID());
                    calony.put("PayMethod", holdList.get(it).getINVOICE_PAYMENT_METHOD());
                    calony.put("TotalDiscount", holdList.get(it).getINVOICE_TOTAL_DISCOUNT());
                    calony.put("taxValue", holdList.get(it).getINVOICE_TAX_VALUE());
                    calony.put("stockID", holdList.get(it).getINVOICE_STOCK_ID());
                    calony.put("MainInvoiceNumber", holdList.get(it).getINVOICE_MAIN_NUMBER());
                    calony.put("TypeNumber", holdList.get(it).getINVOICE_ITEMTYPE_NUMBER());
                    calony.put("ValueType", holdList.get(it).getINVOICE_VALUE_TYPE());
                    calony.put("ChargeTotalTax", holdList.get(it).getINVOICE_CHARGE_TOTAL_TAX());
                    calony.put("ChargeTotalCharge", holdList.get(it).getINVOICE_CHARGE_TOTAL_CHARGE());
                    calony.put("FinalTotalDiscount", holdList.get(it).getINVOICE_FULL_INVOICE_DISCOUNT());
                    calony.put("lineNo", holdList.get(it).getOriginalLineNo());
                    calony.put("Reference", holdList.get(it).getINVOICE_REF_VALUE());
                    calony.put("cashierName", holdList.get(it).getINVOICE_CASHIER());
                    calony.put("stControlMode", holdList.get(it).getINVOICE_ST_CONTROL());
                    calony.put("tax_mode", holdList.get(it).getINVOICE_TAX_MODE());
                    calony.put("table_code", holdList.get(it).getINVOICE_TABLE_CODE());
                    calony.put("order_type", holdList.get(it).getINVOICE_ORDER_TYPE());
                    calony.put("item_status", holdList.get(it).getKOT_ITEM_STATUS());
                    calony.put("emp_id", holdList.get(it).getEmployeId());
                    calony.put("item_addons", holdList.get(it).getAddons());
                    calony.put("item_remark", holdList.get(it).getItem_remark());
                    calony.put("is_combo", holdList.get(it).getIs_combo());
                    calony.put("status", holdList.get(it).getStatus());
                    calony.put("start_time", holdList.get(it).getStart_time());
                    calony.put("end_time", holdList.get(it).getEnd_time());


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                calonies.put(calony);
            }
        }

        JSONObject uploadTargets = new JSONObject();
        uploadTargets.put("holdinvoice", calonies);

        return uploadTargets;
    }
}
