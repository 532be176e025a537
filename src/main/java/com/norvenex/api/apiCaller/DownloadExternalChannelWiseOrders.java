/*
 * Downloads the e-commerce channel orders for the current app key and location, writes them into
 * local tables with SQLite REPLACE statements, confirms the received server ids and reports the
 * outcome to registered listeners. A call to start registers a listener and sends the request on a
 * new thread. The controller then calls back onSuccess or OnFailure. onSuccess parses the response
 * on a second thread under LOCK, writes up to seven record groups, gathers their server_table_id
 * values, and then either notifies listeners at once or calls
 * confirmExternalChannelWiseOrdersDataDownload, whose callback clears the id lists before
 * notifying. The id-list fields, the pending count and the success flag are shared by these
 * threads. getInstance(Context, DataBase) must run before the no-argument getInstance returns
 * anything but null.
 */
package com.norvenex.api.apiCaller;

import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;

import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.controller.DownloadConfirmApiManager;
import com.norvenex.api.controller.eCommerce.DownloadExternalChannelWiseOrdersController;
import com.norvenex.api.model.request.downloadConfirm.DownloadECWOrdersConfirmRequest;
import com.norvenex.api.model.request.eCommerce.DownloadExternalChannelWiseOrdersRequest;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.observers.ECommerceObserver;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.DynamicData;
import com.norvenex.util.ProfileData;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import dranetia.shreyans.MainApplication;

/**
 * Acts as the APIResponseCallBack for the controller built in startAPI, so each download's outcome
 * comes back through onSuccess or OnFailure on this same object.
 */
public class DownloadExternalChannelWiseOrders implements APIResponseCallBack {

    /**
     * When the object is built through getInstance this holds the application context, and
     * startAPI casts it to MainApplication. Any other context type makes that cast throw
     * ClassCastException.
     */
    private final Context context;
    /**
     * Receives each finished REPLACE statement through backupTable, together with a table name.
     * Its boolean result decides whether the matching id list is kept.
     */
    private final DataBase dataBase;
    private final String TAG = "DownExtChanWiseOrders";
    /**
     * Set by the first getInstance(Context, DataBase) call and never reset in this class.
     */
    private static DownloadExternalChannelWiseOrders INSTANCE = null;
    /**
     * Being a Set, adding a listener that is already registered keeps a single entry, so it is
     * notified once. Iteration in downloadFinish works on a snapshot, so a listener may unregister
     * itself from inside its callback without a ConcurrentModificationException.
     */
    private final Set<Listener> listeners;

    /**
     * Comma-separated server_table_id lists, one per record group, newest id first; an empty
     * string means nothing from that group is waiting to be confirmed. These are fields, so they
     * keep their content across calls to onSuccess; a failed backupTable resets one of them to
     * empty, and a successful confirm call resets all of them.
     */
    private String externalChannelOrderIdListString = "",
            channelWiseOrderTaxesIdListString = "",
            channelWiseOrderAddonsIdListString = "",
            channelWiseOrderDiscountsIdListString = "",
            channelWiseOrderPaymentIdListString = "",
            channelWiseOrderCompositesIdListString = "",
            channelWiseOrderStatusHistoryIdListString = "";
    /**
     * Holds no_of_time_api_call_pending from the last response with Status 1. Listeners receive it
     * only when the download or the confirm succeeds; every failure path reports 0 instead.
     */
    private int noOfTimeAPICallPending = 0;
    /**
     * Set to false on a null result, a Status other than 1, a JSONException or OnFailure, and
     * back to true at the start of each run.
     */
    private boolean success = true;
    /**
     * Monitor for the parsing threads started in onSuccess, so two responses that arrive close
     * together are parsed one after the other rather than writing the tables and id lists at the
     * same time.
     */
    private final Object LOCK = new Object();

    /**
     * Public, so a caller can build more instances besides the singleton; each has its own
     * listeners and id lists.
     */
    public DownloadExternalChannelWiseOrders(Context context, DataBase dataBase) {
        listeners = new CopyOnWriteArraySet<>();
        this.context = context;
        this.dataBase = dataBase;
    }

    /**
     * Double-checked creation: only the first call builds the instance, using the application
     * context, and later calls return it while ignoring their arguments.
     */
    public static DownloadExternalChannelWiseOrders getInstance(Context context, DataBase dataBase) {
        if (INSTANCE == null) {
            synchronized (DownloadExternalChannelWiseOrders.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownloadExternalChannelWiseOrders(context.getApplicationContext(), dataBase);
                }
            }
        }
        // From here on the same object is returned, with whatever listeners and pending ids it
        // already holds.
        return INSTANCE;
    }

    /**
     * Returns null until the two-argument getInstance has run once.
     */
    public static DownloadExternalChannelWiseOrders getInstance() {
        return INSTANCE;
    }

    /**
     * Each call registers the listener and starts a new request thread, even when an earlier run
     * has not yet reported back.
     */
    public void start(Listener listener) {
        listeners.add(listener);
        // The network request is started off the calling thread, so start returns at once and the
        // result arrives later through the listeners.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                startAPI();
                Thread.currentThread().interrupt();
            }
        });
        thread.start();
    }

    /**
     * A null argument is ignored, and removing a listener that is not registered has no effect.
     */
    public void unregisterListener(Listener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * After this, results still arrive but reach no one, because downloadFinish only walks this
     * set.
     */
    public void unregisterAllListeners() {
        listeners.clear();
    }

    /**
     * Runs on the thread made by start and only starts the request; the result comes back later
     * through onSuccess or OnFailure.
     */
    private void startAPI() {
        // Without this reset, one failed run would make every later run report false, because
        // success is only ever set back to true here.
        success = true;
        // A new controller per run, given this object as callback and the Retrofit instance taken
        // from the application's composition root.
        DownloadExternalChannelWiseOrdersController downloadExternalChannelWiseOrdersController =
                new DownloadExternalChannelWiseOrdersController(this,
                        ((MainApplication) context).appCompositionRoot.getRetrofit());
        // The request is built anew for each run, so the key and location are read at the moment
        // of the call.
        downloadExternalChannelWiseOrdersController.start(setDataForRequest());
    }

    /**
     * Fills the request with a fixed action and caller value plus the app key and location id from
     * the ProfileData singleton, which must already hold them before a run.
     */
    private DownloadExternalChannelWiseOrdersRequest setDataForRequest() {
        DownloadExternalChannelWiseOrdersRequest downloadExternalChannelWiseOrdersRequest;

        downloadExternalChannelWiseOrdersRequest = new DownloadExternalChannelWiseOrdersRequest();
        downloadExternalChannelWiseOrdersRequest.setAction("DOWNLOAD_CHANNEL_ORDERS");
        downloadExternalChannelWiseOrdersRequest.setKeyId(ProfileData.getInstance().getAppKey());
        downloadExternalChannelWiseOrdersRequest.setLocationId(ProfileData.getInstance().getLocationID());
        downloadExternalChannelWiseOrdersRequest.setApiCallingFrom("POS");

        return downloadExternalChannelWiseOrdersRequest;
    }

    /**
     * Parses the response on a new thread under LOCK. Expected shape: result.Status, and when
     * Status is 1, no_of_time_api_call_pending plus a count and an array for each of seven record
     * groups. Groups are handled in order, and any missing key or type mismatch throws
     * JSONException. Any groups already handled stay written and keep their ids in the list
     * fields. Any Status other than 1 writes nothing; listeners get false with 0 pending.
     */
    @Override
    public void onSuccess(final String result) {

        // Parsing and the database writes run on their own thread, so the thread that delivered
        // the callback is not blocked by them.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Every path through the body below ends inside this block, so a second response
                // waits until the first has finished writing.
                synchronized (LOCK) {
                    Log.i(TAG, "_download_ecom_api_onSuccess_ " + result);
                    // A null body counts as a failure: listeners get false with 0 pending, and the
                    // id lists are left as they are.
                    if (result != null) {
                        try {
                            // Each key that follows is read from the inner "result" object; a body
                            // that is not JSON, or has no such object, goes to the catch below.
                            JSONObject jsonObject = new JSONObject(result).getJSONObject("result");
                            int status = jsonObject.getInt("Status");
                            // Only Status 1 leads to any writes.
                            if (status == 1) {

                                // Read before any group is handled, so the field is already
                                // updated even if a later group throws, although the catch then
                                // reports 0.
                                noOfTimeAPICallPending = jsonObject.getInt("no_of_time_api_call_pending");

                                // Each group comes as a count key plus an array key. The count,
                                // not the array length, decides how many entries are read.
                                int jsonCount = jsonObject.getInt("channelwise_order_records_count");

                                // A count of 0 or less skips the group completely, and its array
                                // key is then never read, so it may be absent.
                                if (jsonCount > 0) {
                                    JSONArray jsonAdvanceArray = jsonObject.getJSONArray("channelwise_order_records");
                                    Log.d(TAG, "+++++++++++++++++++jsonAdvanceArray++++++++++++++++++++++" + jsonAdvanceArray.toString());

                                    // Row separator: empty before the first VALUES tuple and a
                                    // comma before each later one.
                                    String sql = "";

                                    StringBuilder sb = new StringBuilder();
                                    // Column order here must match the value order in the loop
                                    // below. Several columns take differently named JSON keys:
                                    // originalLineNo comes from system_product_line_no, itemcode
                                    // from product_code, and qty from product_qty.
                                    sb.append("REPLACE INTO  ECommerceKotTemp (");
                                    sb.append("license_key")
                                            .append(",");
                                    sb.append("order_channel")
                                            .append(",");
                                    sb.append("system_unique_id")
                                            .append(",");
                                    sb.append("location_id")
                                            .append(",");
                                    sb.append("originalLineNo")
                                            .append(",");
                                    sb.append("itemcode")
                                            .append(",");
                                    sb.append("product_name")
                                            .append(",");
                                    sb.append("qty")
                                            .append(",");
                                    sb.append("product_price")
                                            .append(",");
                                    sb.append("product_cost")
                                            .append(",");
                                    sb.append("product_type_number")
                                            .append(",");
                                    sb.append("is_composite")
                                            .append(",");
                                    sb.append("is_combo")
                                            .append(",");
                                    sb.append("item_remark")
                                            .append(",");
                                    sb.append("order_total")
                                            .append(",");
                                    sb.append("order_date")
                                            .append(",");
                                    sb.append("order_time")
                                            .append(",");
                                    sb.append("order_date_time")
                                            .append(",");
                                    sb.append("customer_id")
                                            .append(",");
                                    sb.append("order_reference_number")
                                            .append(",");
                                    sb.append("order_reference_id")
                                            .append(",");
                                    sb.append("order_type")
                                            .append(",");
                                    sb.append("channel_order_status_id")
                                            .append(",");
                                    sb.append("channel_order_status_name")
                                            .append(",");
                                    sb.append("system_order_status")
                                            .append(",");
                                    sb.append("comment")
                                            .append(",");
                                    sb.append("table_code")
                                            .append(")");
                                    sb.append(" VALUES ");

                                    // The loop trusts the count: with a count of 3 and an array of
                                    // 2, getJSONObject(2) throws JSONException and the group is
                                    // never written, while the ids of the first two rows are
                                    // already in the list field. With a count smaller than the
                                    // array, the extra entries are ignored.
                                    for (int i = 0; i < jsonCount; i++) {
                                        JSONObject jsonobject = jsonAdvanceArray.getJSONObject(i);

                                        // Read before anything of the row is appended, so a row
                                        // without a numeric server_table_id throws before adding a
                                        // partial tuple.
                                        Integer server_table_id = jsonobject.getInt("server_table_id");
                                        sb.append(sql);
                                        // sqlEscapeString wraps each text value in single quotes
                                        // and doubles any quote inside, so O'Hara becomes
                                        // 'O''Hara'. Numeric fields are appended bare and throw
                                        // JSONException if they are not numeric. The quantity is
                                        // scaled by 1000, so a product_qty of 2.5 is stored as
                                        // 2500.0.
                                        sb.append("(")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("license_key")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("order_channel")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("system_unique_id")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("location_id")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("system_product_line_no")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("product_code")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("product_name")))
                                                .append(",")
                                                .append(jsonobject.getDouble("product_qty") * 1000)
                                                .append(",")
                                                .append(jsonobject.getDouble("product_price"))
                                                .append(",")
                                                .append(jsonobject.getDouble("product_cost"))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("product_type_number")))
                                                .append(",")
                                                .append(jsonobject.getInt("is_composite"))
                                                .append(",")
                                                .append(jsonobject.getInt("is_combo"))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("item_remark")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("order_total")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("order_date")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("order_time")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("order_date_time")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("customer_id")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("order_reference_number")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("order_reference_id")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("order_type")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("channel_order_status_id")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("channel_order_status_name")))
                                                .append(",")
                                                .append(jsonobject.getInt("system_order_status"))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("comment")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("table_code")))
                                                .append(")");

                                        // Set after the first tuple, so three rows produce
                                        // "(...),(...),(...)" with no leading or trailing comma.
                                        sql = ",";

                                        // New ids go in front: a field holding "5" that then meets
                                        // ids 11 and 12 becomes "11,5" and then "12,11,5".
                                        if (externalChannelOrderIdListString.length() > 0) {
                                            externalChannelOrderIdListString = server_table_id + "," + externalChannelOrderIdListString;
                                        } else {
                                            externalChannelOrderIdListString = server_table_id + "";
                                        }
                                    }

                                    // The statement is only run once every row has been read, so a
                                    // JSONException in any row means nothing from this group
                                    // reaches the table.
                                    boolean b = dataBase.backupTable(sb.toString(), "ECommerceKotTemp");
                                    // Only the order group raises the e-commerce notification
                                    // flag, and only when its write returns true.
                                    if (b) {
                                        DynamicData.getInstance().setShowEcommerceOrderNotification();
                                    } else {
                                        // Clearing the list keeps rows that were not written from
                                        // being confirmed. It also drops any ids left over from an
                                        // earlier run whose confirm did not succeed.
                                        externalChannelOrderIdListString = "";
                                    }
                                }

                                // The tax group follows the same pattern: build one REPLACE,
                                // collect ids, clear the list if the write fails.
                                jsonCount = jsonObject.getInt("channelwise_order_taxes_records_count");
                                if (jsonCount > 0) {
                                    JSONArray jsonAdvanceArray = jsonObject.getJSONArray("channelwise_order_taxes_records");
                                    String sql = "";

                                    StringBuilder sb = new StringBuilder();
                                    // Here tax_percentage and item_tax are written as bare
                                    // doubles, and tax_type, is_charge and
                                    // apply_tax_after_other_taxes as bare ints; the other columns
                                    // are quoted text.
                                    sb.append("REPLACE INTO ECommerceInvoiceTax (");
                                    sb.append("system_unique_id")
                                            .append(",");
                                    sb.append("originalLineNo")
                                            .append(",");
                                    sb.append("product_code")
                                            .append(",");
                                    sb.append("tax_code")
                                            .append(",");
                                    sb.append("tax_name")
                                            .append(",");
                                    sb.append("tax_value_type")
                                            .append(",");
                                    sb.append("tax_percentage")
                                            .append(",");
                                    sb.append("tax_type")
                                            .append(",");
                                    sb.append("item_tax")
                                            .append(",");
                                    sb.append("is_charge")
                                            .append(",");
                                    sb.append("apply_tax_after_other_taxes")
                                            .append(")");
                                    sb.append(" VALUES ");

                                    // Same reliance on the count as the order loop: a count larger
                                    // than the array throws, and a smaller one ignores trailing
                                    // entries.
                                    for (int i = 0; i < jsonCount; i++) {
                                        JSONObject jsonobject = jsonAdvanceArray.getJSONObject(i);

                                        Integer server_table_id = jsonobject.getInt("server_table_id");
                                        sb.append(sql);
                                        sb.append("(")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("system_unique_id")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("system_product_line_no")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("product_code")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("tax_code")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("tax_name")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("tax_value_type")))
                                                .append(",")
                                                .append(jsonobject.getDouble("tax_percentage"))
                                                .append(",")
                                                .append(jsonobject.getInt("tax_type"))
                                                .append(",")
                                                .append(jsonobject.getDouble("item_tax"))
                                                .append(",")
                                                .append(jsonobject.getInt("is_charge"))
                                                .append(",")
                                                .append(jsonobject.getInt("apply_tax_after_other_taxes"))
                                                .append(")");

                                        sql = ",";

                                        if (channelWiseOrderTaxesIdListString.length() > 0) {
                                            channelWiseOrderTaxesIdListString = server_table_id + "," + channelWiseOrderTaxesIdListString;
                                        } else {
                                            channelWiseOrderTaxesIdListString = server_table_id + "";
                                        }

                                    }

                                    boolean b = dataBase.backupTable(sb.toString(), "ECommerceInvoiceTax");
                                    // Unlike the order group, a successful tax write sets no
                                    // notification flag.
                                    if (!b) {
                                        channelWiseOrderTaxesIdListString = "";
                                    }
                                }

                                // Addon group; its rows go to ECommerceInvoiceAddonsItems.
                                jsonCount = jsonObject.getInt("channelwise_order_addons_records_count");
                                if (jsonCount > 0) {
                                    JSONArray jsonAdvanceArray = jsonObject.getJSONArray("channelwise_order_addons_records");
                                    String sql = "";

                                    StringBuilder sb = new StringBuilder();
                                    // Columns map from differently named keys: code from
                                    // addon_code, qty from addon_qty, price from addon_price, cost
                                    // from addon_cost.
                                    sb.append("REPLACE INTO ");
                                    sb.append("ECommerceInvoiceAddonsItems (");
                                    sb.append("system_unique_id")
                                            .append(",");
                                    sb.append("originalLineNo")
                                            .append(",");
                                    sb.append("product_code")
                                            .append(",");
                                    sb.append("code")
                                            .append(",");
                                    sb.append("addon_name")
                                            .append(",");
                                    sb.append("qty")
                                            .append(",");
                                    sb.append("item_qty")
                                            .append(",");
                                    sb.append("price")
                                            .append(",");
                                    sb.append("cost")
                                            .append(")");
                                    sb.append(" VALUES ");

                                    for (int i = 0; i < jsonCount; i++) {
                                        JSONObject jsonobject = jsonAdvanceArray.getJSONObject(i);

                                        Integer server_table_id = jsonobject.getInt("server_table_id");
                                        sb.append(sql);
                                        // Every addon value, quantities and prices included, is
                                        // written as quoted text, so an addon_qty of 2 is stored
                                        // as '2'.
                                        sb.append("(")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("system_unique_id")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("system_product_line_no")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("product_code")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("addon_code")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("addon_name")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("addon_qty")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("item_qty")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("addon_price")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("addon_cost")))
                                                .append(")");

                                        sql = ",";

                                        if (channelWiseOrderAddonsIdListString.length() > 0) {
                                            channelWiseOrderAddonsIdListString = server_table_id + "," + channelWiseOrderAddonsIdListString;
                                        } else {
                                            channelWiseOrderAddonsIdListString = server_table_id + "";
                                        }

                                    }

                                    // On failure only the addon list is cleared; groups written
                                    // before it stay written and keep their ids.
                                    boolean b = dataBase.backupTable(sb.toString(), "ECommerceInvoiceAddonsItems");
                                    if (!b) {
                                        channelWiseOrderAddonsIdListString = "";
                                    }
                                }

                                // Discount group; every value, plan_id and discount_value
                                // included, is written as quoted text.
                                jsonCount = jsonObject.getInt("channelwise_order_discounts_records_count");
                                if (jsonCount > 0) {
                                    JSONArray jsonAdvanceArray = jsonObject.getJSONArray("channelwise_order_discounts_records");
                                    String sql = "";

                                    StringBuilder sb = new StringBuilder();
                                    sb.append("REPLACE INTO ");
                                    sb.append("ECommerceInvoiceDiscount (");
                                    sb.append("system_unique_id")
                                            .append(",");
                                    sb.append("originalLineNo")
                                            .append(",");
                                    sb.append("plan_id")
                                            .append(",");
                                    sb.append("plan_name")
                                            .append(",");
                                    sb.append("discount_type")
                                            .append(",");
                                    sb.append("discount_value")
                                            .append(",");
                                    sb.append("discount_ref")
                                            .append(")");
                                    sb.append(" VALUES ");

                                    for (int i = 0; i < jsonCount; i++) {
                                        JSONObject jsonobject = jsonAdvanceArray.getJSONObject(i);

                                        Integer server_table_id = jsonobject.getInt("server_table_id");
                                        sb.append(sql);
                                        // originalLineNo again comes from system_product_line_no,
                                        // which lets discount rows line up with the order lines
                                        // written earlier in the same response.
                                        sb.append("(")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("system_unique_id")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("system_product_line_no")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("plan_id")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("plan_name")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("discount_type")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("discount_value")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("discount_ref")))
                                                .append(")");

                                        sql = ",";

                                        if (channelWiseOrderDiscountsIdListString.length() > 0) {
                                            channelWiseOrderDiscountsIdListString = server_table_id + "," + channelWiseOrderDiscountsIdListString;
                                        } else {
                                            channelWiseOrderDiscountsIdListString = server_table_id + "";
                                        }
                                    }

                                    // On failure only the discount list is cleared.
                                    boolean b = dataBase.backupTable(sb.toString(), "ECommerceInvoiceDiscount");
                                    if (!b) {
                                        channelWiseOrderDiscountsIdListString = "";
                                    }
                                }

                                // The count is logged whether or not it is positive, which the
                                // other groups do not do.
                                jsonCount = jsonObject.getInt("channelwise_order_payments_records_count");
                                Log.d(TAG, "_channelwise_order_payments_records_ count: " + jsonCount);
                                if (jsonCount > 0) {
                                    // Payment rows carry no line number; they are keyed by
                                    // system_unique_id alone in the column list below.
                                    JSONArray jsonAdvanceArray = jsonObject.getJSONArray("channelwise_order_payments_records");
                                    Log.d(TAG, "_channelwise_order_payments_records_ " + jsonAdvanceArray);
                                    String sql = "";

                                    StringBuilder sb = new StringBuilder();
                                    sb.append("REPLACE INTO ");
                                    sb.append("ECommerceInvoicePayment (");
                                    sb.append("system_unique_id")
                                            .append(",");
                                    sb.append("payment_type")
                                            .append(",");
                                    sb.append("Amount")
                                            .append(",");
                                    sb.append("PaymentReference")
                                            .append(",");
                                    sb.append("is_advance")
                                            .append(",");
                                    sb.append("payment_method_name")
                                            .append(")");
                                    sb.append(" VALUES ");

                                    for (int i = 0; i < jsonCount; i++) {
                                        JSONObject jsonobject = jsonAdvanceArray.getJSONObject(i);

                                        Integer server_table_id = jsonobject.getInt("server_table_id");
                                        sb.append(sql);
                                        // Amount comes from payment_amount as a bare double and
                                        // is_advance as a bare int. For a JSON null
                                        // payment_type_name, an empty text is stored instead of
                                        // the text "null" that getString would give.
                                        sb.append("(")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("system_unique_id")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("payment_type")))
                                                .append(",")
                                                .append(jsonobject.getDouble("payment_amount"))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("payment_reference")))
                                                .append(",")
                                                .append(jsonobject.getInt("is_advance"))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.isNull("payment_type_name") ? "" : jsonobject.getString("payment_type_name")))
                                                .append(")");

                                        sql = ",";

                                        if (channelWiseOrderPaymentIdListString.length() > 0) {
                                            channelWiseOrderPaymentIdListString = server_table_id + "," + channelWiseOrderPaymentIdListString;
                                        } else {
                                            channelWiseOrderPaymentIdListString = server_table_id + "";
                                        }

                                    }

                                    // On failure only the payment list is cleared.
                                    boolean b = dataBase.backupTable(sb.toString(), "ECommerceInvoicePayment");
                                    if (!b) {
                                        channelWiseOrderPaymentIdListString = "";
                                    }
                                }

                                // Composite group; every value is quoted text, and
                                // seperate_item_qty is spelled the same as key and as column.
                                jsonCount = jsonObject.getInt("channelwise_order_composites_records_count");
                                if (jsonCount > 0) {
                                    JSONArray jsonAdvanceArray = jsonObject.getJSONArray("channelwise_order_composites_records");
                                    String sql = "";

                                    StringBuilder sb = new StringBuilder();
                                    sb.append("REPLACE INTO ");
                                    sb.append("ECommerceCompositeItemSale (");
                                    sb.append("system_unique_id")
                                            .append(",");
                                    sb.append("originalLineNo")
                                            .append(",");
                                    sb.append("product_code")
                                            .append(",");
                                    sb.append("product_qty")
                                            .append(",");
                                    sb.append("seperate_item_qty")
                                            .append(")");
                                    sb.append(" VALUES ");

                                    for (int i = 0; i < jsonCount; i++) {
                                        JSONObject jsonobject = jsonAdvanceArray.getJSONObject(i);

                                        Integer server_table_id = jsonobject.getInt("server_table_id");
                                        sb.append(sql);
                                        // originalLineNo comes from system_product_line_no, as in
                                        // the tax, addon and discount groups.
                                        sb.append("(")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("system_unique_id")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("system_product_line_no")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("product_code")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("product_qty")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("seperate_item_qty")))
                                                .append(")");

                                        sql = ",";

                                        if (channelWiseOrderCompositesIdListString.length() > 0) {
                                            channelWiseOrderCompositesIdListString = server_table_id + "," + channelWiseOrderCompositesIdListString;
                                        } else {
                                            channelWiseOrderCompositesIdListString = server_table_id + "";
                                        }

                                    }

                                    // On failure only the composite list is cleared.
                                    boolean b = dataBase.backupTable(sb.toString(), "ECommerceCompositeItemSale");
                                    if (!b) {
                                        channelWiseOrderCompositesIdListString = "";
                                    }
                                }

                                // Ids from this group go into the status-history list. The statuses are stored as
                                // backed up, so they are not uploaded again.
                                jsonCount = jsonObject.getInt("channelwise_order_status_history_records_count");
                                if (jsonCount > 0) {
                                    JSONArray jsonAdvanceArray = jsonObject.getJSONArray("channelwise_order_status_history_records");
                                    String sql = "";

                                    StringBuilder sb = new StringBuilder();
                                    sb.append("REPLACE INTO ");
                                    // Columns map from differently named keys: license_key from
                                    // key_id, status from order_status, status_comment from
                                    // order_status_comment, order_reference_number from
                                    // receipt_reference_number, date_time from
                                    // transaction_date_time.
                                    sb.append("ECommerceOrderStatus (");
                                    sb.append("system_unique_id")
                                            .append(",");
                                    sb.append("license_key")
                                            .append(",");
                                    sb.append("status")
                                            .append(",");
                                    sb.append("status_comment")
                                            .append(",");
                                    sb.append("order_reference_number")
                                            .append(",");
                                    sb.append("date_time")
                                            .append(",");
                                    sb.append("isBackup")
                                            .append(")");
                                    sb.append(" VALUES ");

                                    for (int i = 0; i < jsonCount; i++) {
                                        JSONObject jsonobject = jsonAdvanceArray.getJSONObject(i);

                                        Integer server_table_id = jsonobject.getInt("server_table_id");
                                        sb.append(sql);
                                        // Each status tuple ends with the literal 1 for isBackup.
                                        sb.append("(")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("system_unique_id")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("key_id")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("order_status")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("order_status_comment")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("receipt_reference_number")))
                                                .append(",")
                                                .append(DatabaseUtils.sqlEscapeString(jsonobject.getString("transaction_date_time")))
                                                .append(",")
                                                .append(1)
                                                .append(")");

                                        sql = ",";

                                        if (channelWiseOrderStatusHistoryIdListString.length() > 0) {
                                            channelWiseOrderStatusHistoryIdListString = server_table_id + "," + channelWiseOrderStatusHistoryIdListString;
                                        } else {
                                            channelWiseOrderStatusHistoryIdListString = server_table_id + "";
                                        }

                                    }

                                    // On failure only the status-history list is cleared.
                                    boolean b = dataBase.backupTable(sb.toString(), "channelWiseOrderStatusHistory");
                                    if (!b) {
                                        channelWiseOrderStatusHistoryIdListString = "";
                                    }
                                }

                                Log.d(TAG, "_data_download_confirm_ " + "2");

                                // When the order, tax, addon, discount and composite lists are all
                                // empty, listeners hear the result directly with the pending
                                // count. If any of them holds ids, the outcome is left to the
                                // confirm call's callback.
                                if (externalChannelOrderIdListString.isEmpty() &&
                                        channelWiseOrderTaxesIdListString.isEmpty() &&
                                        channelWiseOrderAddonsIdListString.isEmpty() &&
                                        channelWiseOrderDiscountsIdListString.isEmpty() &&
                                        channelWiseOrderCompositesIdListString.isEmpty()) {

                                    // Reached when none of those five groups had records, or every
                                    // write that had records failed.
                                    downloadFinish(success, noOfTimeAPICallPending);

                                } else {
                                    // The confirm request is made from inside the locked parsing
                                    // thread; listeners hear the result only when that call's
                                    // callback runs.
                                    confirmExternalChannelWiseOrdersDataDownload();
                                }

                                // Runs only on the Status 1 path without an exception; the
                                // Status-other-than-1, null and catch paths skip it.
                                DatabaseManager.getInstance().closeDatabase();
                                // Observers are refreshed only when e-commerce is enabled in
                                // shared preferences, and this happens even when every group had a
                                // count of 0.
                                if (SharedPref.getECommerceEnable(context)) {
                                    Log.d("HoldSync", "ecommerce receipts downloaded, updateECommerce() called on dialogs");
                                    Log.i(Constant.LOG_CAT_ECOMMERCE_SYNC, "download ecommerce api onSuccess updateECommerce()" + result);
                                    ECommerceObserver.getECommerceObserver().updateECommerce();
                                }
                            } else {
                                // Nothing is written and the id lists are untouched, so ids kept
                                // from an earlier unconfirmed run stay pending.
                                success = false;
                                downloadFinish(success, 0);
                            }
                        } catch (JSONException e) {
                            // Groups handled before the failing key stay in their tables, and
                            // their ids stay in the list fields, ready for the next successful
                            // confirm.
                            success = false;
                            Log.i(TAG, "_download_ecom_api_onSuccess_ " + e);

                            // Reports 0 pending, not the value already stored in
                            // noOfTimeAPICallPending.
                            downloadFinish(success, 0);
                            LOCK.notifyAll();
                            Thread.currentThread().interrupt();
                        }
                    } else {
                        // Null-result path: listeners get false with 0, and nothing is written.
                        success = false;
                        downloadFinish(success, 0);
                    }
                    LOCK.notifyAll();
                    Thread.currentThread().interrupt();
                }
            }
        });
        thread.start();
    }

    /**
     * Called by the controller when the download request itself fails. No parsing thread is
     * started, and the id lists keep their content for a later run.
     */
    @Override
    public void OnFailure(String failMessage, int statusCode) {
        // Stays false until the next startAPI, so a confirm callback that runs in the meantime
        // would also report false.
        success = false;
        downloadFinish(false, 0);
    }

    /**
     * Public, so it can also be called outside a download run; it sends whatever ids the order
     * list holds at that moment.
     */
    public void confirmExternalChannelWiseOrdersDataDownload() {
        DownloadECWOrdersConfirmRequest downloadECWOrdersConfirmRequest;
        // The request carries the fixed confirm action, the app key and location id from
        // ProfileData, and the order id list string, such as "12,11,5".
        downloadECWOrdersConfirmRequest = new DownloadECWOrdersConfirmRequest("CONFIRM_CHANNEL_ORDERS", ProfileData.getInstance().getAppKey(),
                ProfileData.getInstance().getLocationID(), externalChannelOrderIdListString);

        DownloadConfirmApiManager.INSTANCE.getDownloadExternalChannelWiseOrdersConfirm(
                downloadECWOrdersConfirmRequest, new ResponseCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        // The try-with-resources closes the response body on every path, including
                        // when an exception is thrown.
                        try (ResponseBody responseBody = response.body()) {
                            // A success needs both a successful HTTP status and a body; a
                            // successful status with a null body counts as failure.
                            if (response.isSuccessful() && responseBody != null) {
                                Log.i(Constant.LOG_CAT_ECOMMERCE_SYNC, "download external channel wise order api onSuccess confirm " + " UserFunction.downloadEcommerceConform" + response);
                                // All seven lists are cleared together, so the next run collects
                                // only ids received after this confirm.
                                externalChannelOrderIdListString = "";
                                channelWiseOrderTaxesIdListString = "";
                                channelWiseOrderAddonsIdListString = "";
                                channelWiseOrderDiscountsIdListString = "";
                                channelWiseOrderPaymentIdListString = "";
                                channelWiseOrderCompositesIdListString = "";
                                channelWiseOrderStatusHistoryIdListString = "";
                                // Reports the current success flag and the pending count saved
                                // from the last Status 1 response.
                                downloadFinish(success, noOfTimeAPICallPending);
                            } else {
                                Log.i(Constant.LOG_CAT_ECOMMERCE_SYNC, "download external channel wise order api onSuccess error " + " UserFunction.downloadEcommerceConform" + response);
                                // The lists are kept, so the next run's ids are put in front of
                                // them and they are sent again with the next confirm.
                                downloadFinish(false, 0);
                            }
                        } catch (Exception e) {
                            // Any exception while handling the response is reported to listeners
                            // as false with 0 pending, and the lists are kept.
                            Log.e(Constant.LOG_CAT_ECOMMERCE_SYNC, "ResponseBody handling error", e);
                            downloadFinish(false, 0);
                        }
                    }

                    @Override
                    public void onFailure(String failMessage, int code) {
                        Log.i(Constant.LOG_CAT_ECOMMERCE_SYNC, "download external channel wise order api onFailure error " + " UserFunction.downloadEcommerceConform" + failMessage);
                        // Network failure of the confirm: same outcome as an unsuccessful
                        // response, with the lists kept for a later attempt.
                        downloadFinish(false, 0);
                    }
                }, false);
    }

    /**
     * Calls every registered listener on the current thread. With no listeners the result is
     * dropped, and nothing is stored for listeners that register later.
     */
    private void downloadFinish(boolean success, int no_of_time_api_call_pending) {
        for (Listener listener : listeners) {
            listener.downloadFinish(success, no_of_time_api_call_pending);
        }
    }

    /**
     * Callbacks arrive on background threads, so a listener that touches the UI must switch
     * threads itself. success is false and the count is 0 on every failure path.
     */
    public interface Listener {
        public void downloadFinish(boolean success, int no_of_time_api_call_pending);
    }
}
