/*
 * Keeps open bills and customer orders on this device in step with the server: it first uploads
 * local records that are new or failed to upload, and only then asks the server for the current
 * data. The download controller reports back through onSuccess or OnFailure on this object.
 * onSuccess parses the response on its own thread while holding LOCK. It deletes the local rows of
 * every invoice in the response, writes the downloaded rows, saves the related tables and collects
 * comma-separated lists of saved row ids. Those id lists, held in the volatile fields, are built
 * during parsing and then read by setDownloadHoldReceiptData and setDownloadInvoiceData for two
 * confirmation calls. Registered listeners receive the pending call count, the map of downloaded
 * invoice numbers, or a failure. The edit-open-bill preference is set false when the download
 * starts and true again when it ends or fails.
 */
package com.norvenex.api.apiCaller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.util.Log;
import android.view.View;

import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.controller.DownloadConfirmApiManager;
import com.norvenex.api.controller.holdReceiptsCustomerOrders.DownloadHoldReceiptCustomerOrderController;
import com.norvenex.api.model.request.HoldReceiptCustomerOrder.DownloadHoldReceiptCustomerOrderRequest;
import com.norvenex.api.model.request.downloadConfirm.DownloadHoldReceiptConfirmRequest;
import com.norvenex.api.model.request.downloadConfirm.DownloadInvoiceConfirmRequest;
import com.norvenex.api.model.response.downloadConfirm.DownloadConfirmResponse;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.models.CustomerOrderModel;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.KOTTempModel;
import com.norvenex.models.DraneTiaLog;
import com.norvenex.observers.HoldSyncObserver;
import com.norvenex.util.CommonJson;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import dranetia.NCPOS.R;
import dranetia.shreyans.MainApplication;

/**
 * Implements APIResponseCallBack so that the download controller created in startAPI can deliver
 * the server response to onSuccess, or an error to OnFailure.
 */
public class DownloadHoldReceiptCustomerOrderAPICaller implements APIResponseCallBack {

    private final String TAG = "DownloadHoldReceiptCO";
    private final Context context;
    private final Activity activity;
    /**
     * Copied from "no_of_time_api_call_pending" only when the response Status is 1, and passed to
     * listeners by notifyAPICallingCount. On a response with any other Status the listeners get
     * the value from the last accepted response, or 0 if there was none.
     */
    private int noOfTimeAPICallPending = 0;
    /**
     * Monitor held by the parse thread for the whole of its work. notifyDownloadFailed and
     * threadLockRelease call notifyAll on it, so they may only run while this monitor is held, as
     * they do inside onSuccess; called from anywhere else, notifyAll throws
     * IllegalMonitorStateException.
     */
    private final Object LOCK = new Object();
    private final ProfileData profileData;
    private final DataBase dataBase;
    /**
     * Set only by setFilterData and both null until then. They are sent as the open-bill filter
     * fields of the download request, and mainInvoiceNumber is also written as key1 of every sync
     * log row.
     */
    private String originalPOSKey, mainInvoiceNumber;
    /**
     * A copy-on-write set lets the notify methods iterate on background threads while listeners
     * are added or removed, and adding the same listener twice keeps only one entry.
     */
    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Sent unchanged as is_data_filter; it stays 0 unless setFilterData supplies another value.
     */
    private int isDataFilter = 0;
    /**
     * This field and the ones below hold comma-separated lists of server row ids, taken from
     * "table_id" or from CommonJson results, for rows saved locally. The confirmation requests
     * send these lists back to the server. They are volatile because the parse thread writes them
     * and other threads may read them.
     */
    private volatile String auto_customer_order_records_id = "";
    private volatile String auto_kot_temp_records_id = "";
    private volatile String payment_ids = "";
    private volatile String auto_invoicediscount_records_id = "";
    private volatile String auto_invoicediscount_records_id_dual_price = "";
    private volatile String auto_invoicediscount_payment_method_records_id_dual_price = "";
    private volatile String addonIdList = "";
    private volatile String addonIdListDualPrice = "";
    private volatile String tax_invoice_ids = "";
    private volatile String tax_invoice_ids_dual_price = "";
    private volatile String auto_selected_table_records_id = "";
    private volatile String comboIdList = "";
    private volatile String compositeIdList = "";
    /**
     * Filled from saveAdvanceComboItem after each parse and sent as the last argument of the hold
     * receipt confirmation. Neither reset method clears it.
     */
    private String auto_selectedadvancetempcomboitem_records_id = "";
    /**
     * Hold receipt status for the download request; setDataForRequest sends "0" when it is empty
     * and calls isEmpty on it, so it must not be null.
     */
    private String status = "";
    private static DownloadHoldReceiptCustomerOrderAPICaller INSTANCE;
    private volatile boolean apiCalled = false;
    /**
     * Holds the MainInvoiceNumber of each KOT temp and customer order row in the latest response
     * as a key with an empty value, so each invoice appears once. It is cleared at the start of
     * each parse and a copy goes to the listeners.
     */
    private final HashMap<String, String> invoiceNumberHashMap;
    /**
     * Reset to true at the start of every parse and set false only when saveKOTTemp fails. A false
     * value is one of the conditions that starts the rollback after the related tables are saved.
     */
    private boolean kotInsert = true;
    private boolean coInsert = true;

    /**
     * The context must be an Activity because it is cast here, and its application must be a
     * MainApplication because startAPI casts it to reach the Retrofit instance. Any other context
     * fails with ClassCastException.
     */
    public DownloadHoldReceiptCustomerOrderAPICaller(Context context, DataBase dataBase, String status) {
        this.activity = (Activity) context;
        this.dataBase = dataBase;
        this.profileData = ProfileData.getInstance();
        this.context = context;
        this.status = status;
        invoiceNumberHashMap = new HashMap<>();
    }

    /**
     * Call this before start. setDataForRequest reads these values on the worker thread when it
     * builds the request, and the sync logs use the invoice number as their key.
     */
    public void setFilterData(String posKey, String invoiceNu, int isFilter) {
        this.originalPOSKey = posKey;
        this.mainInvoiceNumber = invoiceNu;
        this.isDataFilter = isFilter;
    }

    /**
     * Adds the listener, then runs the upload and then the download on a new thread. Each call
     * starts a separate thread, so two calls overlap; only onSuccess is serialized, through LOCK.
     */
    public void start(Listener listener) {
        listeners.add(listener);
        new Thread(new Runnable() {
            @Override
            public void run() {
                callUploadHoldReceiptsAPI();
            }
        }).start();
    }

    /**
     * The download deletes and replaces the local rows of every invoice the server returns, so
     * local records with NEW_RECORD or UPLOAD_FAILED_RECORD status are sent first. startAPI runs
     * only from success or noDataToUpload; when the upload fails, the download never starts.
     */
    private void callUploadHoldReceiptsAPI() {
        addSyncLog("OPEN_BILL_UPLOAD_START", mainInvoiceNumber, "DownloadHoldReceiptCustomerOrderAPICaller-" + "callUploadHoldReceiptsAPI");
        // Only the instance is created here and no method is called on it afterwards. The
        // overrides below are the only path from the upload result to the download.
        new UploadHoldReceiptCustomerOrderAPICaller(activity.getApplication(), dataBase, new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD}, 0) {
            @Override
            public void success() {
                addSyncLog("OPEN_BILL_UPLOAD_END", mainInvoiceNumber, "UploadHoldReceiptCustomerOrderAPICaller-success");
                startAPI();
            }

            @Override
            public void fail(int statusCode) {
                // A failed upload is reported to listeners as downloadFail, since the download
                // does not run in this case.
                for (Listener l : listeners) {
                    l.downloadFail();
                }
                addSyncLog("OPEN_BILL_UPLOAD_END", mainInvoiceNumber, "UploadHoldReceiptCustomerOrderAPICaller-fail");
                // Sets the interrupt flag of whichever thread delivers this callback; it does not
                // cancel any request.
                Thread.currentThread().interrupt();
                Log.d("downloadhold", "failed");
            }

            @Override
            public void noDataToUpload() {
                addSyncLog("OPEN_BILL_UPLOAD_END", mainInvoiceNumber, "UploadHoldReceiptCustomerOrderAPICaller-noDataToUpload");
                startAPI();
            }

            // Does nothing, so when an upload is already in progress no download starts and
            // listeners receive no callback.
            @Override
            public void uploadingInProgress() {
            }
        };
    }

    /**
     * A null listener is ignored, and removing a listener that is not registered has no effect.
     */
    public void unregisterListener(Listener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Clears every listener, so callbacks from a download still running after this point reach
     * nobody.
     */
    public void unregisterAllListeners() {
        listeners.clear();
    }

    /**
     * Clears the KOT temp and customer order id lists before the request so that no stale ids are
     * confirmed. It also sets edit-open-bill to false; threadLockRelease, notifyDownloadFailed or
     * OnFailure sets it back to true. The controller receives this object as its callback and the
     * Retrofit instance from the application's composition root.
     */
    private void startAPI() {
        Log.i(Constant.LOG_CAT_HOLD_SYNC, "download hold api start");
        auto_kot_temp_records_id = "";
        auto_customer_order_records_id = "";
        SharedPref.setEditOpenBill(context, false);
        addSyncLog("OPEN_BILL_DOWNLOAD_START", mainInvoiceNumber, "DownloadHoldReceiptCustomerOrderAPICaller-upload");
        new DownloadHoldReceiptCustomerOrderController(dataBase, ProfileData.getInstance().getUser().getUserName(), this, ((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit()).start(setDataForRequest());
        // Only sets the interrupt flag of the current thread after the controller has been
        // started; it does not stop the request.
        Thread.currentThread().interrupt();
    }

    /**
     * Builds the DOWNLOAD request. The app version comes from PackageManager, and versionCode
     * stays 0 if the lookup throws NameNotFoundException, so the request is still sent.
     */
    private DownloadHoldReceiptCustomerOrderRequest setDataForRequest() {
        DownloadHoldReceiptCustomerOrderRequest request = new DownloadHoldReceiptCustomerOrderRequest();
        PackageInfo packageInfo = null;
        int versionCode = 0;
        try {
            packageInfo = activity.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        request.setAction("DOWNLOAD");
        request.setKey(profileData.getAppKey());
        request.setLocationID(profileData.getLocationID());
        request.setAppVersion(String.valueOf(versionCode));
        // Read from preferences here and reset to 0 in onSuccess once the response body parses as
        // JSON.
        request.setOther_terminals_old_data_flag(SharedPref.getOtherDataDownloadFlag(context));
        // Asks only for data related to open bills, together with the hold status chosen below.
        request.setIs_open_bills_related_data_only(1);
        // An empty status means status "0"; any other text is sent as is.
        if(status.isEmpty()){
            request.setHoldReceiptStatus("0");
        }else{
            request.setHoldReceiptStatus(status);
        }

        request.setIs_data_sync_enable(1);
        // Passes the dual-pricing setting through, which decides whether the server returns the
        // dual-price sections that the CommonJson helpers save.
        request.setIs_dual_pricing_enable(ReceiptDynamicData.getInstance().getDualPricingEnable());
        // These three filter values come from setFilterData. Without that call the key and invoice
        // number are null here.
        request.setIs_data_filter(isDataFilter);
        request.setFilter_open_bill_original_key(originalPOSKey);
        request.setFilter_open_bill_number(mainInvoiceNumber);
        Log.d(TAG, "_HoldSyncDataFilter_ 4: " + isDataFilter + " - " + originalPOSKey + " - " + mainInvoiceNumber);

        return request;
    }

    /**
     * Returns straight away and does the parsing on a new thread. Holding LOCK there keeps two
     * responses from interleaving writes to invoiceNumberHashMap, kotInsert and the id lists.
     */
    @Override
    public void onSuccess(String dataSet) {
        addSyncLog("OPEN_BILL_DOWNLOAD_END", mainInvoiceNumber, "DownloadHoldReceiptCustomerOrderAPICaller-" + "onSuccess");
        Log.d(Constant.LOG_CAT_HOLD_SYNC, "_HOLD_SYNC_API_ end: Download");
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        synchronized (LOCK) {
                            Log.i(Constant.LOG_CAT_HOLD_SYNC, "download hold api onSuccess");
                            // Clears the previous run's invoice map and failure flag so that this
                            // response is judged on its own.
                            invoiceNumberHashMap.clear();
                            kotInsert = true;

                            // A null body is handled as a failure in the last else branch.
                            if (dataSet != null) {
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(dataSet);
                                    // Cleared as soon as the body parses as JSON, before Status is
                                    // checked, so a response whose Status is not 1 also clears the
                                    // flag.
                                    SharedPref.setOtherDataDownloadFlag(context, 0);
                                    Log.d(TAG, "_DownloadHoldReceiptCO_ " + jsonObj.toString());

                                    // Collects the KOT temp invoice numbers as a comma-separated
                                    // list of SQL-quoted strings. For example, invoices A1 and O'K
                                    // become 'A1','O''K', because sqlEscapeString wraps each value
                                    // in single quotes and doubles any quote inside it. The list
                                    // stays empty when there are no KOT temp records, and the
                                    // rollback below reuses it.
                                    StringBuilder deleteInvoiceNumbers = new StringBuilder();

                                    try {
                                        JSONObject object = jsonObj.getJSONObject("result");
                                        // Only Status 1 is processed. Any other value shows a
                                        // toast, reports the pending count and then reports the
                                        // failure through notifyDownloadFailed.
                                        if (object.getInt("Status") == 1) {
                                            // getInt throws JSONException when a key is missing,
                                            // and the inner catch turns that into
                                            // notifyDownloadFailed.
                                            noOfTimeAPICallPending = object.getInt("no_of_time_api_call_pending");
                                            int kot_records_count = object.getInt("kottemp_records_count");
                                            Log.d(TAG, "_kottemp_records_ count " + kot_records_count);
                                            // The loops below run to the count the server sends,
                                            // not to the array length. If the count is larger than
                                            // the array, getJSONObject throws and the download is
                                            // reported as failed.
                                            if (kot_records_count > 0) {
                                                JSONArray kottemp_records = object.getJSONArray("kottemp_records");
                                                Log.d(TAG, "_kottemp_records_ " + kottemp_records);
                                                // Empty before the first item and "," after it, so
                                                // the list has no leading or trailing comma.
                                                String comma = "";
                                                for (int i = 0; i < kot_records_count; i++) {
                                                    String invoiceNumber = kottemp_records.getJSONObject(i).getString("MainInvoiceNumber");
                                                    deleteInvoiceNumbers.append(comma);
                                                    comma = ",";
                                                    deleteInvoiceNumbers.append(DatabaseUtils.sqlEscapeString(invoiceNumber));
                                                }

                                                // Deletes the existing KOT temp rows and their
                                                // related rows for every invoice in the response
                                                // before any insert, so the downloaded rows replace
                                                // the local ones instead of adding to them.
                                                dataBase.deleteBulkKOTTemp(deleteInvoiceNumbers.toString());
                                                deleteOthers(deleteInvoiceNumbers.toString());

                                                List<KOTTempModel> kotTempModels = new ArrayList<>();
                                                for (int i = 0; i < kot_records_count; i++) {
                                                    JSONObject json_object = kottemp_records.getJSONObject(i);
                                                    Log.d(TAG, "_kottemp_records_ " + json_object.toString());
                                                    KOTTempModel model = new KOTTempModel();

                                                    // "table_id" is the server row id kept for
                                                    // confirmation. It is separate from "id", which is
                                                    // stored on the model.
                                                    String id = json_object.getString("table_id");
                                                    model.setId(json_object.getInt("id"));

                                                    model.setLicenseKey(json_object.getString("license_key"));
                                                    model.setUniqueID(json_object.getString("unique_id"));
                                                    model.setKotNumber(json_object.getString("KotNumber"));
                                                    model.setInvoiceNumber(json_object.getString("InvoiceNumber"));
                                                    model.setItemCode(json_object.getString("itemcode"));
                                                    Log.d(TAG, "_hold_merge_ 101 itemcode = " + model.getItemCode());
                                                    // Quantity arrives as a string and is converted to
                                                    // double with Utility.convertToDouble.
                                                    double qty = Utility.convertToDouble(json_object.getString("qty"));
                                                    model.setQty(qty);
                                                    model.setItemPrice(json_object.getString("ItemPrice"));
                                                    model.setItemCost(json_object.getString("ItemCost"));
                                                    model.setInvoiceTotal(json_object.getString("InvoiceTotal"));
                                                    model.setDiscount(json_object.getString("Discount"));
                                                    model.setInvoiceDate(json_object.getString("InvoiceDate"));
                                                    model.setInvoiceTime(json_object.getString("InvoiceTime"));
                                                    model.setCustomerID(json_object.getString("CustomerID"));
                                                    model.setSupplierID(json_object.getString("SupplierID"));
                                                    model.setPayMethod(json_object.getString("PayMethod"));
                                                    model.setTotalDiscount(json_object.getString("TotalDiscount"));
                                                    model.setTaxValue(json_object.getString("taxValue"));
                                                    model.setStockID(json_object.getString("stockID"));
                                                    model.setMainInvoiceNumber(json_object.getString("MainInvoiceNumber"));
                                                    Log.d(TAG, "_hold_merge_ 100 MainInvoiceNumber = " + model.getMainInvoiceNumber());
                                                    model.setTypeNumber(json_object.getInt("TypeNumber"));
                                                    model.setValueType(json_object.getString("ValueType"));
                                                    model.setChargeTotalTax(json_object.getString("ChargeTotalTax"));
                                                    model.setChargeTotalCharge(json_object.getString("ChargeTotalCharge"));
                                                    model.setFinalTotalDiscount(json_object.getString("FinalTotalDiscount"));
                                                    model.setReference(json_object.getString("Reference"));
                                                    model.setCashierName(json_object.getString("cashierName"));
                                                    model.setStControlMode(json_object.getInt("stControlMode"));
                                                    model.setTaxMode(json_object.getString("tax_mode"));
                                                    model.setTableCode(json_object.getString("table_code"));
                                                    model.setOrderType(json_object.getString("order_type"));
                                                    model.setStatus(json_object.getInt("status"));
                                                    model.setItemStatus(json_object.getInt("item_status"));
                                                    model.setEmpID(json_object.getString("emp_id"));
                                                    model.setItemAddons(json_object.getString("item_addons"));
                                                    model.setItemRemark(json_object.getString("item_remark"));
                                                    model.setIsCombo(json_object.getInt("is_combo"));
                                                    model.setComment(json_object.getString("comment"));
                                                    model.setKotNote(json_object.getString("kot_note"));
                                                    model.setIsKot(json_object.getInt("is_kot"));
                                                    model.setStartTime(json_object.getString("start_time"));
                                                    model.setEndTime(json_object.getString("end_time"));
                                                    model.setBillType(json_object.getString("bill_type"));
                                                    model.setIsCompleteInvoice(json_object.getInt("is_complete_invoice"));
                                                    model.setHoldInvoiceDeleteFlag(json_object.getInt("hold_invoice_delete_flag"));
                                                    model.setIsNewHoldReceipt(json_object.getInt("is_new_hold_receipt"));
                                                    model.setMergePosKey(json_object.getString("merge_pos_key"));
                                                    model.setMergeInvoiceNumber(json_object.getString("merge_invoice_number"));
                                                    model.setReceiptName(json_object.getString("receipt_name"));
                                                    model.setOriginalReceiptNumber(json_object.getString("original_receipt_number"));
                                                    model.setSplitPOSKey(json_object.getString("split_pos_key"));
                                                    model.setSplitInvoiceNumber(json_object.getString("split_invoice_number"));
                                                    model.setLocationID(json_object.getString("location_id"));
                                                    model.setDateTime(json_object.getString("date_time"));
                                                    // Uses "lineNo" when "originalLineNo" is empty. Both
                                                    // keys must be present, because getString throws
                                                    // when a key is missing.
                                                    String oriLineNo = json_object.getString("originalLineNo");
                                                    if (oriLineNo.isEmpty()) {
                                                        oriLineNo = json_object.getString("lineNo");
                                                    }
                                                    model.setOriginalLineNo(oriLineNo);
                                                    model.setLastEditPOSKey(json_object.getString("last_edit_pos_key"));
                                                    model.setIsEditBill(json_object.getInt("is_edit_bill"));
                                                    model.setDateTime(json_object.getString("date_time"));
                                                    model.setIsRestructuring(json_object.getInt("is_restructuring"));
                                                    model.setVersionCode(json_object.getInt("version_code"));
                                                    model.setIsChannelWiseOrder(json_object.getInt("is_channelwise_order"));
                                                    model.setOrderChannel(json_object.getString("order_channel"));
                                                    model.setSystemUniqueID(json_object.getString("system_unique_id"));
                                                    model.setChannelOrderReferenceNumber(json_object.getString("channel_order_reference_number"));
                                                    model.setChannelOrderReferenceID(json_object.getString("channel_order_reference_id"));
                                                    double subTotal = Utility.convertToDouble(json_object.getString("invoice_subtotal"));
                                                    model.setSubTotal(subTotal);
                                                    model.setSetKotId(json_object.getString("kot_set_id"));

                                                    // Clears the open-bill selected-table rows of this
                                                    // invoice. The table rows from the response are
                                                    // added later by addSelectedReservation.
                                                    dataBase.deleteSelectedTableDownload(model.getMainInvoiceNumber(), Constant.HOLD_TYPE_OPEN_BILL);
                                                    kotTempModels.add(model);
                                                    // Appends the row id to the confirmation list; ids 7
                                                    // and then 9 give "7,9".
                                                    if (!auto_kot_temp_records_id.isEmpty()) {
                                                        auto_kot_temp_records_id = auto_kot_temp_records_id + "," + id;
                                                    } else {
                                                        auto_kot_temp_records_id = id;
                                                    }

                                                    invoiceNumberHashMap.put(model.getMainInvoiceNumber(), "");
                                                }
                                                Log.d(TAG, "_auto_kot_temp_records_id_ " + auto_kot_temp_records_id);
                                                // Saves all parsed rows in one call, with 1 as the
                                                // second argument. On failure the KOT temp id list
                                                // is emptied so that those rows are not confirmed,
                                                // and kotInsert stays false to start the rollback.
                                                kotInsert = dataBase.saveKOTTemp(kotTempModels,1);
                                                if (!kotInsert) {
                                                    auto_kot_temp_records_id = "";
                                                }
                                            }

                                            // This section runs whether or not the KOT temp save
                                            // succeeded.
                                            int customer_order_records_count = object.getInt("customerorder_records_count");
                                            Log.d(TAG, "_customerorder_records_ count " + customer_order_records_count);
                                            if (customer_order_records_count > 0) {
                                                JSONArray customerorder_records = object.getJSONArray("customerorder_records");
                                                List<CustomerOrderModel> orderModels = new ArrayList<>();

                                                String comma = "";
                                                // Built the same way as deleteInvoiceNumbers, but it
                                                // is used only for the deletions just below.
                                                StringBuilder deleteInvoiceNumbersCO = new StringBuilder();
                                                for (int i = 0; i < customer_order_records_count; i++) {
                                                    String invoiceNumber = customerorder_records.getJSONObject(i).getString("MainInvoiceNumber");
                                                    deleteInvoiceNumbersCO.append(comma);
                                                    comma = ",";
                                                    deleteInvoiceNumbersCO.append(DatabaseUtils.sqlEscapeString(invoiceNumber));
                                                }
                                                // Removes the local customer order rows and their
                                                // related rows for the returned invoices before the
                                                // new rows are saved.
                                                dataBase.deleteBulkCustomerOrder(deleteInvoiceNumbersCO.toString());
                                                deleteOthers(deleteInvoiceNumbersCO.toString());

                                                for (int i = 0; i < customer_order_records_count; i++) {
                                                    JSONObject json_object = customerorder_records.getJSONObject(i);
                                                    Log.d(TAG, "_customerorder_records_ " + json_object.toString());
                                                    CustomerOrderModel orderModel = new CustomerOrderModel();

                                                    String id = json_object.getString("table_id");
                                                    orderModel.setId(json_object.getInt("id"));
                                                    orderModel.setOrderNumber(json_object.getString("orderNumber"));
                                                    orderModel.setInvoiceNumber(json_object.getString("InvoiceNumber"));
                                                    orderModel.setItemCode(json_object.getString("itemcode"));
                                                    // Unlike the KOT temp quantity, this quantity is
                                                    // read as an int.
                                                    orderModel.setQty(json_object.getInt("qty"));
                                                    orderModel.setItemPrice(json_object.getString("ItemPrice"));
                                                    orderModel.setItemCost(json_object.getString("ItemCost"));
                                                    orderModel.setInvoiceTotal(json_object.getString("InvoiceTotal"));
                                                    orderModel.setDiscount(json_object.getString("Discount"));
                                                    orderModel.setInvoiceDate(json_object.getString("InvoiceDate"));
                                                    orderModel.setInvoiceTime(json_object.getString("InvoiceTime"));
                                                    orderModel.setCustomerID(json_object.getString("CustomerID"));
                                                    orderModel.setSupplierID(json_object.getString("SupplierID"));
                                                    orderModel.setPayMethod(json_object.getString("PayMethod"));
                                                    orderModel.setTotalDiscount(json_object.getString("TotalDiscount"));
                                                    orderModel.setTaxValue(json_object.getString("taxValue"));
                                                    orderModel.setStockID(json_object.getString("stockID"));
                                                    orderModel.setMainInvoiceNumber(json_object.getString("MainInvoiceNumber"));
                                                    orderModel.setTypeNumber(json_object.getInt("TypeNumber"));
                                                    orderModel.setValueType(json_object.getString("ValueType"));
                                                    orderModel.setChargeTotalTax(json_object.getString("ChargeTotalTax"));
                                                    orderModel.setChargeTotalCharge(json_object.getString("ChargeTotalCharge"));
                                                    orderModel.setFinalTotalDiscount(json_object.getString("FinalTotalDiscount"));
                                                    orderModel.setReference(json_object.getString("Reference"));
                                                    orderModel.setCashierName(json_object.getString("cashierName"));
                                                    orderModel.setStControlMode(json_object.getInt("stControlMode"));
                                                    orderModel.setTaxMode(json_object.getString("tax_mode"));
                                                    orderModel.setTableCode(json_object.getString("table_code"));
                                                    orderModel.setOrderType(json_object.getString("order_type"));
                                                    orderModel.setStatus(json_object.getInt("status"));
                                                    orderModel.setComment(json_object.getString("order_type"));
                                                    orderModel.setIsKot(json_object.getInt("is_kot"));
                                                    orderModel.setItemStatus(json_object.getInt("item_status"));
                                                    orderModel.setEmpID(json_object.getString("emp_id"));
                                                    orderModel.setKotNo(json_object.getString("kot_no"));
                                                    orderModel.setUniqueID(json_object.getString("unique_id"));
                                                    orderModel.setKotNote(json_object.getString("kot_note"));
                                                    orderModel.setDeviceIP(json_object.getString("device_ip"));
                                                    orderModel.setKotTarget(json_object.getString("kot_target"));
                                                    orderModel.setItemAddons(json_object.getString("item_addons"));
                                                    orderModel.setCreateBy(json_object.getString("create_by"));
                                                    orderModel.setItemRemark(json_object.getString("item_remark"));
                                                    orderModel.setIsCombo(json_object.getInt("is_combo"));
                                                    orderModel.setDueDateTime(json_object.getString("due_date_time"));
                                                    orderModel.setAppointmentDuration(json_object.getString("appoiment_duration"));
                                                    orderModel.setEndDateTime(json_object.getString("end_date_time"));
                                                    orderModel.setHourList(json_object.getString("hour_list"));
                                                    orderModel.setChannel(json_object.getString("channel"));
                                                    orderModel.setPickupDetails(json_object.getString("pickup_details"));
                                                    orderModel.setIsFinish(json_object.getInt("isFinish"));
                                                    orderModel.setOrderDeleteFlag(json_object.getInt("order_delete_flag"));
                                                    orderModel.setCustomerOrderType(json_object.getInt("customer_order_type"));
                                                    orderModel.setIsNewCustomerOrder(json_object.getInt("is_new_customer_order"));
                                                    orderModel.setLicenseKey(json_object.getString("license_key"));
                                                    orderModel.setTableUniqueID(json_object.getString("table_unique_id"));
                                                    orderModel.setIsCustomerOrderComplete(json_object.getInt("is_customer_order_complete"));
                                                    orderModel.setLocationID(json_object.getString("location_id"));
                                                    orderModel.setDateTime(json_object.getString("date_time"));
                                                    // Applies the same "lineNo" fallback as the KOT temp
                                                    // records.
                                                    String oriLineNo = json_object.getString("originalLineNo");
                                                    if (oriLineNo.isEmpty()) {
                                                        oriLineNo = json_object.getString("lineNo");
                                                    }
                                                    orderModel.setOriginalLineNo(oriLineNo);
                                                    orderModel.setLastEditPOSKey(json_object.getString("last_edit_pos_key"));
                                                    orderModel.setIsEditBill(json_object.getInt("is_edit_bill"));
                                                    orderModel.setIsRestructuring(json_object.getInt("is_restructuring"));
                                                    orderModel.setVersionCode(json_object.getInt("version_code"));
                                                    double subTotal2 = Utility.convertToDouble(json_object.getString("invoice_subtotal"));
                                                    orderModel.setSubTotal(subTotal2);
                                                    Log.i("reservedTable", "download kottemp inv no : " + orderModel.getMainInvoiceNumber() + " is_complete : " + orderModel.getIsCustomerOrderComplete() + " tablecode : " + orderModel.getTableCode());
                                                    // For each order line it also drops the
                                                    // customer-order selected-table rows, the KOT temp
                                                    // row with the same invoice and item code, and that
                                                    // invoice's related rows. The single invoice is
                                                    // quoted the same way as the bulk lists, so
                                                    // deleteOthers accepts it.
                                                    dataBase.deleteSelectedTableDownload(orderModel.getMainInvoiceNumber(), Constant.HOLD_TYPE_CUSTOMER_ORDER);
                                                    dataBase.deleteItemKOTTemp(orderModel.getMainInvoiceNumber(), orderModel.getItemCode());
                                                    deleteOthers(DatabaseUtils.sqlEscapeString(orderModel.getMainInvoiceNumber()));

                                                    orderModels.add(orderModel);
                                                    if (!auto_customer_order_records_id.isEmpty()) {
                                                        auto_customer_order_records_id = auto_customer_order_records_id + "," + id;
                                                    } else {
                                                        auto_customer_order_records_id = id;
                                                    }
                                                    invoiceNumberHashMap.put(orderModel.getMainInvoiceNumber(), "");
                                                }
                                                // If the save fails, the customer order id list is
                                                // emptied so that none of these rows are confirmed.
                                                if (!dataBase.saveCustomerOrder(orderModels,1)) {
                                                    auto_customer_order_records_id = "";
                                                }
                                            }
                                            Log.i("reservedTable", "download :" + object);
                                            // Each helper reads its own section of the result
                                            // object and saves it to the original transaction
                                            // tables. It returns a Result that reports success and
                                            // gives the ids to confirm. All ten run even if an
                                            // earlier one failed.
                                            CommonJson.Result invoiceDualPriceResult = CommonJson.saveInvoiceDualPrice(dataBase, object, TAG, Constant.originalTransactionTable);
                                            CommonJson.Result invoiceDiscountResult = CommonJson.saveInvoiceDiscount(dataBase, object, TAG, Constant.originalTransactionTable);
                                            CommonJson.Result invoiceDiscountDualPriceResult = CommonJson.saveInvoiceDiscountDualPrice(dataBase, object, TAG, Constant.originalTransactionTable);
                                            CommonJson.Result invoiceDiscountPaymentMethodResult = CommonJson.saveInvoiceDiscountDualPricePaymentMethod(dataBase,object,TAG,Constant.originalTransactionTable);
                                            CommonJson.Result addonIdList = CommonJson.insertInvoiceAddonData(dataBase, object, TAG, Constant.originalTransactionTable);
                                            CommonJson.Result addonIdListDualPrice = CommonJson.insertInvoiceAddonDataDualPrice(dataBase, object, TAG, Constant.originalTransactionTable);
                                            CommonJson.Result invoiceTaxDataResult = CommonJson.invoiceTaxData(dataBase, object, TAG, Constant.originalTransactionTable);
                                            CommonJson.Result invoiceTaxDataResultDualPrice = CommonJson.invoiceTaxDataDualPrice(dataBase, object, TAG, Constant.originalTransactionTable);
                                            CommonJson.Result selectedTableIds = CommonJson.addSelectedReservation(dataBase, object, TAG, Constant.originalTransactionTable);
                                            CommonJson.Result comboIdList = CommonJson.saveComboInvoiceItem(dataBase, object, TAG, Constant.originalTransactionTable);

                                            Log.d(TAG, "_onSuccess_confirm_ kotInsert=" + kotInsert + " _ invoiceDiscountResult=" + invoiceDiscountResult.isSuccess() +
                                                    " - addonResult=" + addonIdList.isSuccess() + " - taxResult=" + invoiceTaxDataResult.isSuccess() +
                                                    " - comboResult" + comboIdList.isSuccess());

                                            // If the KOT temp save or any listed result failed,
                                            // the KOT temp rows and related rows of the KOT temp
                                            // invoices are deleted again, along with their
                                            // selected tables, and the confirm ids are cleared.
                                            // Confirmation then sends empty lists and the server
                                            // can offer the same data again.
                                            if (!kotInsert || !invoiceDiscountResult.isSuccess() || !invoiceDiscountDualPriceResult.isSuccess() || !addonIdList.isSuccess() ||
                                                    !addonIdListDualPrice.isSuccess() || !invoiceTaxDataResult.isSuccess() || !invoiceTaxDataResultDualPrice.isSuccess() || !selectedTableIds.isSuccess()
                                                    || !comboIdList.isSuccess() || !invoiceDualPriceResult.isSuccess()) {
                                                dataBase.deleteBulkKOTTemp(deleteInvoiceNumbers.toString());
                                                deleteOthers(deleteInvoiceNumbers.toString());
                                                dataBase.deleteSelectedTableDownload(deleteInvoiceNumbers.toString());
                                                resetConfirmIds();
                                            } else {
                                                // Stores the confirm ids only when every checked
                                                // save succeeded.
                                                auto_invoicediscount_records_id = invoiceDiscountResult.getConfirmId();
                                                auto_invoicediscount_records_id_dual_price = invoiceDiscountDualPriceResult.getConfirmId();
                                                auto_invoicediscount_payment_method_records_id_dual_price = invoiceDiscountPaymentMethodResult.getConfirmId();
                                                // The outer class name is needed because the local
                                                // Result variables addonIdList and comboIdList hide
                                                // the fields with the same names.
                                                DownloadHoldReceiptCustomerOrderAPICaller.this.addonIdList = addonIdList.getConfirmId();
                                                DownloadHoldReceiptCustomerOrderAPICaller.this.addonIdListDualPrice = addonIdListDualPrice.getConfirmId();
                                                tax_invoice_ids = invoiceTaxDataResult.getConfirmId();
                                                tax_invoice_ids_dual_price = invoiceTaxDataResultDualPrice.getConfirmId();
                                                DownloadHoldReceiptCustomerOrderAPICaller.this.comboIdList = comboIdList.getConfirmId();
                                                auto_selected_table_records_id = selectedTableIds.getConfirmId();
                                            }

                                            // These three sections are saved after the rollback
                                            // decision and outside it. Their helpers return the id
                                            // strings directly, so their ids are confirmed even
                                            // when the rollback ran.
                                            payment_ids = CommonJson.saveMultiPayment(dataBase, object, TAG, Constant.originalTransactionTable);
                                            compositeIdList = CommonJson.insertCompositeSale(dataBase, object, TAG, Constant.originalTransactionTable);
                                            auto_selectedadvancetempcomboitem_records_id = CommonJson.saveAdvanceComboItem(dataBase, object, TAG, Constant.originalTransactionTable);

                                            // Lists the server's open-order status per invoice.
                                            // Every invoice whose status is not 1 is removed
                                            // locally; for example, A1 with status 1 and B2 with
                                            // status 0 delete only 'B2' and its related rows.
                                            int openOrderStatusCount = object.getInt("filter_open_orders_status_records_count");
                                            Log.d(TAG, "_filter_open_orders_status_records_ count: " + openOrderStatusCount);
                                            if (openOrderStatusCount > 0) {
                                                StringBuilder newInvoices = new StringBuilder();
                                                JSONArray openOrderStatus = object.getJSONArray("filter_open_orders_status_records");
                                                Log.d(TAG, "_filter_open_orders_status_records_ : " +openOrderStatus);
                                                String comma = "";
                                                for (int i = 0; i < openOrderStatusCount; i++) {
                                                    JSONObject json_object = openOrderStatus.getJSONObject(i);
                                                    String invoice_main_number = json_object.getString("invoice_main_number");
                                                    int open_order_status = json_object.getInt("open_order_status");
                                                    if(open_order_status != 1){
                                                        newInvoices.append(comma);
                                                        comma = ",";
                                                        newInvoices.append(DatabaseUtils.sqlEscapeString(invoice_main_number));
                                                    }
                                                }
                                                // Skips the deletions when every invoice has status
                                                // 1, so the bulk deletes never receive an empty
                                                // list.
                                                if(!newInvoices.toString().isEmpty()){
                                                    dataBase.deleteBulkKOTTemp(newInvoices.toString());
                                                    deleteOthers(newInvoices.toString());
                                                }

                                            }

                                            addSyncLog("OPEN_BILL_DOWNLOAD_RESPONSE_DECODE", mainInvoiceNumber, "DownloadHoldReceiptCustomerOrderAPICaller-onSuccess");

                                            // notify pending API call count
                                            notifyAPICallingCount();

                                            // notify success callback
                                            observeHoldReceipt(true);

                                            // Listeners get a copy of the map, so the clear at the
                                            // start of the next parse does not change the map they
                                            // hold.
                                            notifyHoldReceiptDownloadSuccess(new HashMap<>(invoiceNumberHashMap));

                                            // Both confirmation requests are built only after all
                                            // id lists are final. Their results are only logged,
                                            // so a failed confirmation does not change local data
                                            // or listener callbacks.
                                            DownloadHoldReceiptConfirmRequest holdReceiptConfirmReq = setDownloadHoldReceiptData();

                                            DownloadConfirmApiManager.INSTANCE.getDownloadHoldReceiptConfirm(holdReceiptConfirmReq, new ResponseCallBack<DownloadConfirmResponse>() {
                                                @Override
                                                public void onSuccess(Response<DownloadConfirmResponse> response) {
                                                    if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                                                        Log.d(TAG, "___DownloadHoldReceipt___ confirm " + response.toString());
                                                    } else {
                                                        Log.d(TAG, "___DownloadHoldReceipt___ error " + response.toString());
                                                    }
                                                }

                                                @Override
                                                public void onFailure(String errMsg, int statusCode) {
                                                    Log.d(TAG, "___DownloadHoldReceipt___ error " + errMsg.toString());

                                                }
                                            }, false);

                                            DownloadInvoiceConfirmRequest invoiceConfirmRequest = setDownloadInvoiceData();
                                            DownloadConfirmApiManager.INSTANCE.getDownloadInvoiceConfirm(invoiceConfirmRequest, new ResponseCallBack<DownloadConfirmResponse>() {
                                                @Override
                                                public void onSuccess(Response<DownloadConfirmResponse> response) {
                                                    if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                                                        Log.d(TAG, "___DownloadInvoice___ confirm " + response.toString());
                                                    } else {
                                                        Log.d(TAG, "___DownloadInvoice___ error " + response.toString());
                                                    }
                                                }

                                                @Override
                                                public void onFailure(String errMsg, int statusCode) {
                                                    Log.d(TAG, "___DownloadInvoice___ error " + errMsg.toString());
                                                }
                                            }, false);

                                            // Clears the invoice-side id lists after both requests
                                            // have been built from them. The hold receipt lists
                                            // stay until startAPI, the rollback or the next parse
                                            // overwrites them.
                                            resetConfirmId();

                                            // Sets edit-open-bill back to true and calls notifyAll
                                            // while LOCK is still held, which notifyAll requires.
                                            threadLockRelease();

                                            Log.d(Constant.LOG_CAT_HOLD_SYNC, "_HOLD_SYNC_API_ end: DownloadConfirm");
                                        } else {
                                            // download failed
                                            Log.i(Constant.LOG_CAT_HOLD_SYNC, "download hold api failed");
                                            // Listeners get the pending count before the failure,
                                            // and notifyDownloadFailed sets edit-open-bill back to
                                            // true.
                                            CommonMethod.showToast(context, context.getResources().getString(R.string.dwnload_hold_receipt_cus_api_toast_backup_problem));
                                            notifyAPICallingCount();
                                            notifyDownloadFailed();
                                        }
                                    } catch (NumberFormatException e) {
                                        // Handled like a JSON error. Rows deleted or saved before
                                        // the exception keep their state, because the rollback
                                        // above runs only in the Status 1 path.
                                        addSyncLog("OPEN_BILL_DOWNLOAD_END", mainInvoiceNumber, "E2: " + e);
                                        Log.i(Constant.LOG_CAT_HOLD_SYNC, "download hold api failed" + e.toString());
                                        notifyDownloadFailed();
                                    } catch (JSONException e) {
                                        addSyncLog("OPEN_BILL_DOWNLOAD_END", mainInvoiceNumber, "E2: " + e);
                                        Log.i(Constant.LOG_CAT_HOLD_SYNC, "download hold api failed" + e.toString());
                                        notifyDownloadFailed();
                                    }

                                } catch (JSONException e) {
                                    // Reached when the body is not valid JSON; the other-data
                                    // download flag is then not reset.
                                    addSyncLog("OPEN_BILL_DOWNLOAD_END", mainInvoiceNumber, "E1: " + e);
                                    Log.i(Constant.LOG_CAT_HOLD_SYNC, "download hold api failed" + e.toString());
                                    notifyDownloadFailed();
                                }
                            } else {
                                // failed
                                addSyncLog("OPEN_BILL_DOWNLOAD_END", mainInvoiceNumber, "Request null");
                                // A null body also ends with notifyDownloadFailed, so listeners
                                // and the edit flag are handled as in the other failures.
                                notifyDownloadFailed();
                            }
                        }
                    }
                }
        ).start();
    }

    /**
     * Arguments are passed by position: the discount ids, the dual-price discount ids, then the
     * customer order, selected table, KOT temp and advance combo id lists. Reordering them changes
     * what the server is told to confirm.
     */
    private DownloadHoldReceiptConfirmRequest setDownloadHoldReceiptData() {
        return new DownloadHoldReceiptConfirmRequest("CONFIRM", profileData.getAppKey(), "AUTO", auto_invoicediscount_records_id, auto_invoicediscount_records_id_dual_price, auto_customer_order_records_id, auto_selected_table_records_id, auto_kot_temp_records_id, auto_selectedadvancetempcomboitem_records_id);
    }

    /**
     * Builds the DOWNLOAD_CONFIRMATION request from the invoice-side lists, in the order the
     * constructor expects them.
     */
    private DownloadInvoiceConfirmRequest setDownloadInvoiceData() {
        return new DownloadInvoiceConfirmRequest("DOWNLOAD_CONFIRMATION", profileData.getAppKey(), "AUTO", payment_ids, compositeIdList, comboIdList, addonIdList, addonIdListDualPrice, tax_invoice_ids, tax_invoice_ids_dual_price);
    }

    /**
     * Sets edit-open-bill back to true, tells every listener, and wakes any thread waiting on
     * LOCK. Callers must hold LOCK. The interrupt only sets the flag on the parse thread, which
     * ends right after.
     */
    private void notifyDownloadFailed() {
        SharedPref.setEditOpenBill(context, true);
        for (Listener l : listeners) {
            l.downloadFail();
        }
        LOCK.notifyAll();
        Thread.currentThread().interrupt();
    }

    /**
     * Skipped when hold sync is disabled in preferences; otherwise isUpdate is passed to the
     * shared observer.
     */
    private void observeHoldReceipt(boolean isUpdate) {
        if (SharedPref.getHoldSyncEnable(context)) {
            Log.d("HoldSync", "hold receipts downloaded, updateHoldSync() called on dialogs");
            HoldSyncObserver.getHoldSyncObserver().updateHoldSync(isUpdate);
        }
    }

    /**
     * Success counterpart of notifyDownloadFailed: it releases the edit block and wakes LOCK
     * waiters, but does not notify listeners.
     */
    private void threadLockRelease() {
        SharedPref.setEditOpenBill(context, true);
        LOCK.notifyAll();
    }

    /**
     * Sends the pending count stored from the last response whose Status was 1.
     */
    private void notifyAPICallingCount() {
        for (Listener l : listeners) {
            l.getNumberOfAPICallingCount(noOfTimeAPICallPending);
        }
    }

    /**
     * Receives a copy of invoiceNumberHashMap, not the field itself.
     */
    private void notifyHoldReceiptDownloadSuccess(HashMap<String, String> invoiceNumberHashMap) {
        for (Listener l : listeners) {
            l.onHoldReceiptDownloadSuccess(invoiceNumberHashMap);
        }
    }

    /**
     * Rollback reset: it empties every hold receipt and invoice-side list except payment_ids,
     * compositeIdList and the advance combo list, which are assigned right after the rollback.
     */
    private void resetConfirmIds() {
        auto_kot_temp_records_id = "";
        addonIdList = "";
        addonIdListDualPrice = "";
        auto_invoicediscount_records_id = "";
        auto_invoicediscount_records_id_dual_price = "";
        auto_invoicediscount_payment_method_records_id_dual_price = "";
        tax_invoice_ids = "";
        tax_invoice_ids_dual_price = "";
        comboIdList = "";
        auto_selected_table_records_id = "";
        auto_customer_order_records_id = "";
    }

    /**
     * Post-confirmation reset: it clears the invoice-side lists, including payment_ids and
     * compositeIdList, but not the discount, selected table, KOT temp or customer order lists.
     */
    private void resetConfirmId() {
        payment_ids = "";
        compositeIdList = "";
        comboIdList = "";
        addonIdList = "";
        addonIdListDualPrice = "";
        tax_invoice_ids = "";
        tax_invoice_ids_dual_price = "";
    }

    /**
     * Expects an already quoted, comma-separated invoice list, for example 'A1','B2', or one
     * quoted invoice. It deletes the matching rows from eight related tables: discount, payment
     * method, addon, tax, queue, combo, composite and advance combo.
     */
    private void deleteOthers(String invoiceNumbers){
        dataBase.deleteBulkInvoiceDiscount(invoiceNumbers);
        dataBase.deleteBulkPaymentMethod(invoiceNumbers);
        dataBase.deleteBulkInvoiceAddon(invoiceNumbers);
        dataBase.deleteBulkInvoiceTax(invoiceNumbers);
        dataBase.deleteBulkQueueManagement(invoiceNumbers);
        dataBase.deleteBulkComboItem(invoiceNumbers);
        dataBase.deleteBulkCompositeSale(invoiceNumbers);
        dataBase.deleteBulkAdvanceComboItem(invoiceNumbers);
    }

    /**
     * True when the stored receipt-complete status of this invoice and POS key equals
     * Constant.SPLIT_RECEIPT_STATUS.
     */
    private boolean checkSplitStatus(String invoiceNumber, String posKey) {
        return dataBase.getKotTempReceiptCompleteStatus(invoiceNumber, posKey) == Constant.SPLIT_RECEIPT_STATUS;
    }

    /**
     * Deletes the split receipts that the database finds for this invoice number and POS key.
     */
    private void removeSplitReceipts(String invoiceNumber, String posKey) {
        Log.d(TAG, "removeSplitReceipts: ");
        dataBase.deleteSplitReceipts(invoiceNumber, posKey);
    }

    /**
     * Request-level failure reported by the controller. It sets edit-open-bill back to true and
     * notifies listeners, but it does not touch LOCK or report a pending count.
     */
    @Override
    public void OnFailure(String error, int statusCode) {
        Log.i(Constant.LOG_CAT_HOLD_SYNC, "download hold api failed" + error);
        SharedPref.setEditOpenBill(context, true);
        for (Listener l : listeners) {
            l.downloadFail();
        }
    }

    /**
     * Writes one sync log row with a millisecond timestamp, the current user name, the type, the
     * free-text log and the given key. The upload and download paths use it to mark their start,
     * end and error points.
     */
    private void addSyncLog(String type, String key, String log) {
        DraneTiaLog logs = new DraneTiaLog();
        logs.setDateTime(Utility.getDateTimeWithMilliseconds());
        logs.setUser(ProfileData.getInstance().getUser().getUserName());
        logs.setKey1(key);
        logs.setType(type);
        logs.setLog(log);
        dataBase.insertLog(logs);
    }

    /**
     * Callback contract for sync results. The notify methods call it on background threads, so any
     * UI work in an implementation must move to the main thread. downloadFail may come from the
     * upload, the request or the parse.
     */
    public interface Listener {
        void setView(View view);

        void downloadFail();

        void getNumberOfAPICallingCount(int numberOfAPICallingCount);

        void onHoldReceiptDownloadSuccess(HashMap<String, String> invoiceNumberMap);
    }
}
