/*
 * Collects pending hold-receipt (KOT) and customer-order rows from the local database and sends
 * them to the server in a single request, together with their discounts, taxes, addons, deletions,
 * payments, queue entries and dual-pricing records. It then records, table by table, which rows
 * the server accepted. The constructor loads all the data and either reports that there is nothing
 * to send or calls startAPI. startAPI flags the upload as running and passes the request built by
 * setDataForRequest and prepareJSONData to UploadAPIManager. The reply reaches onSuccess or
 * OnFailure, which clear the running flags, write backup flags through DataBase and finish with
 * one of the abstract callbacks.
 */
package com.norvenex.api.apiCaller;

import android.app.Application;
import android.util.Log;

import com.norvenex.adapter.Addons;
import com.norvenex.adapter.DeleteData;
import com.norvenex.adapter.GetSoldStockData;
import com.norvenex.adapter.GetTaxData;
import com.norvenex.adapter.InvoiceDiscount;
import com.norvenex.adapter.InvoiceId;
import com.norvenex.adapter.KotDataAdapter;
import com.norvenex.adapter.OrderAdapter;
import com.norvenex.adapter.PoolItem;
import com.norvenex.api.controller.UploadAPIManager;
import com.norvenex.api.model.request.HoldReceiptCustomerOrder.UploadHoldReceiptCustomerOrderRequest;
import com.norvenex.fragments.modelClass.ManageQueue;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.models.CustomerOrderNumber;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.DualPriceDiscountPayment;
import com.norvenex.models.DualPricingInvoice;
import com.norvenex.models.KOTUpload;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.DraneTiaLog;
import com.norvenex.payment.EmailController;
import com.norvenex.util.CommonJson;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataUploadDB;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Subclasses supply only the four outcome callbacks. Creating an instance is itself the call that
 * uploads, because the constructor starts the work. Each instance serves a single upload: its
 * lists, JSON strings and kot_temp_ids are filled once and read back when the reply arrives. A run
 * ends either in uploadingInProgress or noDataToUpload during construction, or later in success or
 * fail once a reply is handled.
 */
public abstract class UploadHoldReceiptCustomerOrderAPICaller {

    private static final String TAG = "HoldReceiptCustomerOrderUpload";
    // Set only while this process has an upload in flight, so a stored flag left by an ended
    // process does not block later uploads.
    private static volatile boolean uploadInFlight = false;
    private Application context;
    private DataBase dataBase;
    /**
     * Set only on the path that loads data. setDataForRequest reads the app key and location id
     * from it.
     */
    private ProfileData profileData;

    /**
     * Raw JSON text for each section of the request, produced by prepareJSONData from the lists
     * loaded in the constructor. The URL-encoded copies below are derived from these strings.
     */
    private String customerOrderNumberObject;
    private String encodedCustomerOrderNumberObject;
    private String kotBillObject;
    private String kotMainInvoiceNumbersObject;
    private String customerOrderMainInvoiceNumbersObject;
    private String customerOrderObject;
    private String invoiceDiscountObject;
    private String paymentObject;
    private String kotIdObject;
    private String invoiceAddonObject;
    private String deletedInvoiceAddonObject;
    private String deletedInvoiceTaxObject;
    private String deletedInvoiceDiscountObject;
    private String deletedKotItemObject;
    private String invoiceTaxObject;
    private String comboItemListObject;
    private String selectedTableObject;
    private String queueListObject;
    private String manageQueueObject;
    private String invoiceLineNumberListObject;
    private String invoiceIdObject;
    private String compositeSaleObject;
    private String advanceComboItemObject;
    private String archiveTempDataObject;
    private String invoiceDualPricingObject;
    private String dualPricingDiscountPaymentMethodObject;
    private String dualPricingDiscountObject;
    private String addonsDualPricingObject;
    private String taxDualPricingObject;

    /**
     * URL-encoded forms of the JSON strings above. setDataForRequest copies these into the
     * request, so prepareJSONData must fill them before any setter runs.
     */
    private String encodedKOTBill;
    private String encodedKOTMainInvoiceNumbers;
    private String encodedCustomerOrderMainInvoiceNumbers;
    private String encodedCustomerOrder;
    private String encodeInvoiceDiscount;
    private String encodePaymentObject;
    private String encodeKotIdObject;
    private String encodeInvoiceAddonObject;
    private String encodeDeletedInvoiceAddonObject;
    private String encodeDeletedInvoiceTaxObject;
    private String encodeDeletedInvoiceDiscountObject;
    private String encodeDeletedKotItemObject;
    private String encodeInvoiceTaxObject;
    private String encodeComboItemListObject;
    private String encodeSelectedTableObject;
    private String encodeQueueListObject;
    private String encodeQueueManageObject;
    private String encodeInvoiceLineNumberObject;
    private String encodedInvoiceIdObject;
    private String encodeCompositeSale;
    private String encodeAdvanceComboItemObject;
    private String encodeArchiveTempData;
    private String encodeInvoiceDualPricingObject;
    private String encodeDiscountPaymentMethodDualPricingObject;
    private String encodeInvoiceDiscountDualPricingObject;
    private String encodeTaxDualPricingObject;
    private String encodeAddonDualPricingObject;

    /**
     * Comma-separated id lists that the server returns for the rows it stored. onSuccess
     * URL-decodes them and passes each one to DataBase.updateBackupFlag for the matching table. In
     * this multi-name declaration only the last name gets the empty-string initializer; the others
     * start as null until onSuccess assigns them.
     */
    private String success_kot_temp_ids,
            success_customer_order_ids,
            success_order_number_ids,
            success_kot_numbers_ids,
            success_invoicediscount_ids,
            success_payment_ids,
            success_invoice_addon_ids,
            success_deleted_open_bill_addon_ids,
            success_deleted_open_bill_tax_ids,
            success_deleted_open_bill_discount_ids,
            success_deleted_open_bill_item_ids,
            success_combo_sale_ids,
            success_invoice_tax_ids,
            success_queuemanagement_ids,
            success_selected_table_ids,
            success_queuelist_ids,
            success_invoicelineno_ids,
            success_invoiceid_ids,
            success_composite_sale_ids,
            success_selectedadvancetempcomboitem_ids,
            success_archive_temp_data_table_ids = "";
    /**
     * The dual-pricing id lists are declared one per line, so each of them starts as an empty
     * string.
     */
    private String success_invoice_dual_pricing_ids = "";
    private String success_invoice_discount_dual_pricing_ids = "";
    private String success_invoice_discount_payment_method_dual_pricing_ids = "";
    private String success_tax_dual_pricing_ids = "";
    private String success_addons_dual_pricing_ids = "";

    /**
     * Rows to upload, filled in the constructor from DataUploadDB and DataBase. Each list has an
     * empty default here, so the size checks and addAll calls still work when getKOTData returns
     * null for the whole KOT bundle.
     */
    private List<OrderAdapter> customerOrderList = new ArrayList<>();
    private List<KotDataAdapter> kotList = new ArrayList<>();
    private List<InvoiceDiscount> invoiceDiscountList = new ArrayList<>();
    private ArrayList<PaymentMethod> paymentArrayList = new ArrayList<>();
    private ArrayList<String> kotIdList = new ArrayList<>();
    private List<Addons> addonsArrayList = new ArrayList<>();
    private List<GetTaxData> invoiceTax = new ArrayList<>();
    private List<ManageQueue> queueList = new ArrayList<>();
    private List<ManageQueue> queueManagerList = new ArrayList<>();
    private List<GetSoldStockData> comboItemList = new ArrayList<>();
    private List<OrderDestination> selectedTableList = new ArrayList<>();
    private ArrayList<String> invoiceLineNumberList = new ArrayList<>();
    private ArrayList<InvoiceId> invoiceIdList = new ArrayList<>();
    private ArrayList<PoolItem> advanceComboItemlist = new ArrayList<>();
    private List<DeleteData> deleteTempDataList = new ArrayList<>();
    private List<DualPricingInvoice> invoiceDualPricingList = new ArrayList<>();
    private List<InvoiceDiscount> invoiceDualPricingDiscountList = new ArrayList<>();
    private List<DualPriceDiscountPayment> invoiceDualPricingDiscountPaymentMethodList = new ArrayList<>();
    private List<GetTaxData> invoiceDualPricingTaxList = new ArrayList<>();
    private List<Addons> invoiceDualPricingAddonsList = new ArrayList<>();
    /**
     * Rows removed from open bills. The KOT bundle supplies them first and the customer-order
     * bundle appends to the same lists.
     */
    private List<KotDataAdapter> deletedKotArrayList = new ArrayList<>();
    private List<GetTaxData> deletedInvoiceTaxArrayList = new ArrayList<>();
    private List<InvoiceDiscount> deletedInvoiceDiscountArrayList = new ArrayList<>();
    private List<Addons> deletedAddonsArrayList = new ArrayList<>();
    /**
     * Comma-separated, single-quoted ids of the KotTemp rows that kotItemJsonObject serialised;
     * rows 5 and 7 give '5','7'. onSuccess and OnFailure use it to mark KotTemp rows as failed. It
     * is filled only if prepareJSONData gets as far as kotItemJsonObject; otherwise it stays
     * empty.
     */
    private StringBuilder kot_temp_ids;

    public static final int FINISHED = 1;
    public static final int ALL = 0;

    /**
     * locationID and loadType are passed only to DataUploadDB.getKOTData; customer orders are
     * loaded without them. noDataToUpload, startAPI and uploadingInProgress all run from here.
     * Because Java runs the superclass constructor first, a subclass's own fields are not yet
     * initialised when those callbacks begin.
     */
    public UploadHoldReceiptCustomerOrderAPICaller(Application context, DataBase dataBase, int locationID[], int loadType) {
        Log.d(TAG, "_UploadHoldReceiptCustomerOrderAPICaller_ ");
        // The shared-preference flag, with this process's own upload in flight, is the only guard
        // against overlapping uploads. While both are set, nothing is loaded and only
        // uploadingInProgress() is called. context, dataBase and kot_temp_ids then stay null, so
        // this instance must not be used any further.
        if (!(uploadInFlight && SharedPref.getHoldReceiptUploadApiCallingStatus(context))) {
            this.context = context;
            this.dataBase = dataBase;
            // A fresh builder for each instance. kotItemJsonObject fills it, and both reply
            // handlers read it, whatever the outcome.
            kot_temp_ids = new StringBuilder();
            KOTUpload kotUpload = DataUploadDB.getKOTData(locationID, loadType);
            // The KOT bundle replaces the default lists outright, so from here on these fields
            // refer to the lists it returns. When the bundle is null, the empty defaults stay in
            // place.
            if (kotUpload != null) {
                kotList = kotUpload.getKotItemList();
                invoiceDiscountList = kotUpload.getDiscountList();
                addonsArrayList = kotUpload.getAddonsList();
                deletedKotArrayList = kotUpload.getDeletedKotItemList();
                deletedInvoiceTaxArrayList = kotUpload.getDeletedTaxList();
                deletedInvoiceDiscountArrayList = kotUpload.getDeletedDiscountList();
                deletedAddonsArrayList = kotUpload.getDeletedAddonsList();
                invoiceTax = kotUpload.getTaxList();
                comboItemList = kotUpload.getComboSaleList();
                selectedTableList = kotUpload.getSelectedReservationList();
                deleteTempDataList = kotUpload.getDeleteDataList();
            }

            // Customer-order rows go into their own list. Their discounts, addons, taxes,
            // deletions, combos, tables and archive rows are appended after the KOT ones, so each
            // combined section lists KOT rows first. customerOrderList is assigned only here; if
            // this bundle is null it stays empty.
            KOTUpload customerOrderUpload = DataUploadDB.getCOData();
            if (customerOrderUpload != null) {
                customerOrderList = customerOrderUpload.getCOList();
                invoiceDiscountList.addAll(customerOrderUpload.getDiscountList());
                addonsArrayList.addAll(customerOrderUpload.getAddonsList());
                deletedKotArrayList.addAll(customerOrderUpload.getDeletedKotItemList());
                deletedInvoiceTaxArrayList.addAll(customerOrderUpload.getDeletedTaxList());
                deletedInvoiceDiscountArrayList.addAll(customerOrderUpload.getDeletedDiscountList());
                deletedAddonsArrayList.addAll(customerOrderUpload.getDeletedAddonsList());
                invoiceTax.addAll(customerOrderUpload.getTaxList());
                comboItemList.addAll(customerOrderUpload.getComboSaleList());
                selectedTableList.addAll(customerOrderUpload.getSelectedReservationList());
                deleteTempDataList.addAll(customerOrderUpload.getDeleteDataList());
            }
            Log.d(TAG, "_hold_sync_missing_issue_find_ 1: " + "size=" + kotList.size());
            // These sections come straight from DataBase and do not depend on either bundle. They
            // are loaded even when the check below then finds nothing to send.
            paymentArrayList = dataBase.getAllPaymentDataForUpload();
            kotIdList = dataBase.getAllKotNoForUpload();
            queueList = dataBase.getAllQueueListForUpload();
            queueManagerList = dataBase.getAllQueueManagementForUpload();
            invoiceLineNumberList = dataBase.getAllInvoiceLineNoForUpload();
            invoiceIdList = dataBase.getInvoiceIdForUpload();
            advanceComboItemlist = dataBase.getALLAdvanceComboItemForUpload();
            invoiceDualPricingList = dataBase.getDualPricingData();
            invoiceDualPricingDiscountList = dataBase.getDualInvoiceDiscountListForUpload();
            invoiceDualPricingDiscountPaymentMethodList = dataBase.getDualDiscountListForUpload();
            invoiceDualPricingTaxList = dataBase.getDualPricingTaxListForBackup();
            invoiceDualPricingAddonsList = dataBase.getInvoiceDualPriceAddons();
            // The singleton is fetched here and reused by setDataForRequest. addSyncLog fetches it
            // again on its own.
            profileData = ProfileData.getInstance();
            Log.d(TAG, "_UploadHoldReceiptCustomerOrderAPICaller_ customerOrderList=" + customerOrderList.size() + " - kotList=" + kotList.size() + " - " + loadType);
            // Only KOT and customer-order rows decide whether an upload happens. With 0 KOT rows,
            // 0 customer-order rows and 3 pending payments, noDataToUpload is called and the
            // payments wait for a run that also has order rows.
            if (customerOrderList.isEmpty() && kotList.isEmpty()) {
                noDataToUpload();
            } else {
                startAPI();
            }
        } else {
            uploadingInProgress();
        }

    }

    /**
     * Marks the upload as running in three places before the call. uploadInFlight and the
     * calling-status preference together form the constructor's guard. The separate upload-status
     * preference is cleared at the end of onSuccess and of OnFailure. setDataForRequest runs as an
     * argument before uploadHoldReceipts is invoked, so kot_temp_ids is already filled when any
     * reply is handled.
     */
    private void startAPI() {
        Log.d(Constant.LOG_CAT_HOLD_SYNC, "_HOLD_SYNC_API_ start: Upload");
        uploadInFlight = true;
        SharedPref.setHoldReceiptUploadApiCallingStatus(context, true);
        SharedPref.setUploadHoldReceiptAPIStatus(context, true);
        UploadAPIManager.INSTANCE.uploadHoldReceipts(setDataForRequest(), new ResponseCallBack<ResponseBody>() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    // A successful HTTP status with a body hands the body text to the outer
                    // onSuccess. Reading it with string() can throw IOException.
                    if (response.isSuccessful() && response.body() != null) {
                        Log.d(TAG, "onSuccess_EmailController_ ");
                        // The class-qualified this is required: this anonymous class declares its
                        // own onSuccess, which hides the outer method from an unqualified call.
                        UploadHoldReceiptCustomerOrderAPICaller.this.onSuccess(response.body().string());
                        return;
                    }
                } catch (IOException e) {
                    // an unreadable body is handled as a failed upload below
                }
                // Reached for a non-2xx status, a missing body or an unreadable body. All three
                // are treated as a transport failure with an empty message and code 0.
                OnFailure("", 0);
            }

            @Override
            public void onFailure(String error, int errorCode) {
                // OnFailure with a capital O is the outer method; the lower-case onFailure is the
                // callback's own method.
                OnFailure(error, errorCode);
            }
        }, false);
        Log.d(TAG, "_UploadHoldReceiptCustomerOrderAPICaller_ " + "startAPI");
    }

    /**
     * Builds the upload request from the encoded strings. prepareJSONData runs first because every
     * setter reads a field it assigns. If it throws, the catch only logs, and the request is
     * returned with none of the fields below set.
     */
    private UploadHoldReceiptCustomerOrderRequest setDataForRequest() {
        UploadHoldReceiptCustomerOrderRequest request = new UploadHoldReceiptCustomerOrderRequest();
        try {
            prepareJSONData();
            // The device time uses the local clock in a fixed pattern. Locale.ENGLISH keeps the
            // digits and separators independent of the device language.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String dateTime = dateFormat.format(new Date());

            request.setAction("UPLOAD");
            request.setKey(profileData.getAppKey());
            // The location sent comes from the profile, not from the locationID array passed to
            // the constructor.
            request.setLocationID(profileData.getLocationID());
            request.setAppVersion(String.valueOf(3235));
            request.setAppType("1");
            request.setDeviceTime(dateTime);
            request.setKotMainInvoiceNumbers(encodedKOTMainInvoiceNumbers);
            request.setCustomerOrderMainInvoiceNumbers(encodedCustomerOrderMainInvoiceNumbers);
            request.setKotTemp(encodedKOTBill);
            request.setCustomerOrder(encodedCustomerOrder);
            request.setInvoiceDiscount(encodeInvoiceDiscount);
            request.setPayment(encodePaymentObject);
            request.setKotNumbers(encodeKotIdObject);
            request.setInvoiceAddons(encodeInvoiceAddonObject);
            request.setDeletedInvoiceAddons(encodeDeletedInvoiceAddonObject);
            request.setDeletedInvoiceTax(encodeDeletedInvoiceTaxObject);
            request.setDeletedInvoiceDiscount(encodeDeletedInvoiceDiscountObject);
            request.setDeletedKotItem(encodeDeletedKotItemObject);
            request.setInvoiceTax(encodeInvoiceTaxObject);
            request.setQueueList(encodeQueueListObject);
            request.setQueueManagement(encodeQueueManageObject);
            request.setComboSale(encodeComboItemListObject);
            request.setSelectedTable(encodeSelectedTableObject);
            request.setInvoiceLineNo(encodeInvoiceLineNumberObject);
            request.setInvoiceId(encodedInvoiceIdObject);
            request.setCompositeSale(encodeCompositeSale);
            request.setSelectedAdvanceTempComboItem(encodeAdvanceComboItemObject);
            request.setEncodedCustomerOrderNumberObject(customerOrderNumberObject);
            request.setEncodeArchiveTempData(encodeArchiveTempData);
            request.setEncodeInvoiceDualPricing(encodeInvoiceDualPricingObject);
            request.setEncodeInvoiceDiscountDualPricing(encodeInvoiceDiscountDualPricingObject);
            request.setEncodeInvoiceDualPricingDiscountPayment(encodeDiscountPaymentMethodDualPricingObject);
            request.setEncodeInvoiceTaxDualPricing(encodeTaxDualPricingObject);
            request.setEncodeInvoiceAddonsDualPricing(encodeAddonDualPricingObject);

            request.setIs_data_sync_enable("1");
            request.setIs_archive_table_id_validation("1");
            Log.d(TAG, "_setDataForRequest_ getIs_data_sync_enable " + request.getIs_data_sync_enable());
            Log.d(TAG, "_setDataForRequest_ getIs_archive_table_id_validation " + request.getIs_archive_table_id_validation());
        } catch (JSONException e) {
            Log.d(TAG, "_setDataForRequest_ " + e);
        }
        return request;
    }

    /**
     * Serialises every section in one pass, then URL-encodes each result. Two points depend on
     * order. kotItemJsonObject must run for kot_temp_ids to be filled. A JSONException from any
     * builder stops the method before the encode block, so every encoded field is left unset. The
     * order-number and composite-sale sections read DataBase here rather than using lists loaded
     * in the constructor.
     */
    private void prepareJSONData() throws JSONException {
        customerOrderNumberObject = customerOrderNumbersJsonObject().toString();
        kotMainInvoiceNumbersObject = kotMainInvoiceNumbersJsonObject().toString();
        customerOrderMainInvoiceNumbersObject = customerOrderMainInvoiceNumbersJsonObject().toString();
        kotIdObject = CommonJson.kotNoJsonObject(kotIdList, TAG).toString();
        kotBillObject = kotItemJsonObject().toString();
        customerOrderObject = customerOrderJsonObject().toString();
        // Most CommonJson builders receive TAG for logging and the same Constant.INVOICE_FROM_HOLD
        // source value. The queue-list, KOT-number, line-number, invoice-id and archive builders
        // take no source value.
        invoiceDiscountObject = CommonJson.createInvoiceDiscountJsonObject(invoiceDiscountList, TAG, Constant.INVOICE_FROM_HOLD).toString();
        invoiceAddonObject = CommonJson.invoiceAddonsJsonObject(addonsArrayList, TAG, Constant.INVOICE_FROM_HOLD).toString();
        deletedKotItemObject = deletedKotItemJsonObject().toString();
        deletedInvoiceTaxObject = CommonJson.deletedInvoiceTaxJsonObject(deletedInvoiceTaxArrayList, TAG, Constant.INVOICE_FROM_HOLD).toString();
        deletedInvoiceDiscountObject = CommonJson.deleteInvoiceDiscountJsonObject(deletedInvoiceDiscountArrayList, TAG, Constant.INVOICE_FROM_HOLD).toString();
        deletedInvoiceAddonObject = CommonJson.deletedInvoiceAddonsJsonObject(deletedAddonsArrayList, TAG, Constant.INVOICE_FROM_HOLD).toString();
        invoiceTaxObject = CommonJson.makeInvoiceTaxJsonObject(invoiceTax, TAG, Constant.INVOICE_FROM_HOLD).toString();
        comboItemListObject = CommonJson.makeComboJsonObject(comboItemList, TAG, Constant.INVOICE_FROM_HOLD).toString();
        selectedTableObject = CommonJson.selectedTablesJsonObject(selectedTableList, TAG, Constant.INVOICE_FROM_HOLD).toString();
        archiveTempDataObject = CommonJson.ArchiveDataTablesJsonObject(deleteTempDataList, TAG).toString();
        invoiceDualPricingObject = CommonJson.createInvoiceDualPricingJsonObject(invoiceDualPricingList, TAG, Constant.INVOICE_FROM_HOLD).toString();
        dualPricingDiscountPaymentMethodObject = CommonJson.makeDualPricingDiscountPaymentMethodJsonObject(invoiceDualPricingDiscountPaymentMethodList, TAG, Constant.INVOICE_FROM_HOLD).toString();
        dualPricingDiscountObject = CommonJson.createDualInvoiceDiscountJsonObject(invoiceDualPricingDiscountList, TAG, Constant.INVOICE_FROM_HOLD).toString();
        taxDualPricingObject = CommonJson.makeTaxDualPricingJsonObject(invoiceDualPricingTaxList, TAG, Constant.INVOICE_FROM_HOLD).toString();
        addonsDualPricingObject = CommonJson.makeAddonsDualPricingJsonObject(invoiceDualPricingAddonsList, TAG, Constant.INVOICE_FROM_HOLD).toString();
        paymentObject = CommonJson.createPaymentMethodJsonObject(paymentArrayList, TAG, Constant.INVOICE_FROM_HOLD).toString();
        queueListObject = CommonJson.queueListJsonObject(queueList, TAG).toString();
        manageQueueObject = CommonJson.queueManagerListJsonObject(queueManagerList, TAG, Constant.INVOICE_FROM_HOLD).toString();
        invoiceLineNumberListObject = CommonJson.invoiceLineNoJsonObject(invoiceLineNumberList, TAG).toString();
        invoiceIdObject = CommonJson.invoiceIdJsonObject(invoiceIdList, TAG).toString();
        compositeSaleObject = CommonJson.makeCompositeJsonObject(dataBase, TAG, Constant.INVOICE_FROM_HOLD).toString();
        advanceComboItemObject = CommonJson.advanceComboItemListJsonObject(advanceComboItemlist, TAG, Constant.INVOICE_FROM_HOLD).toString();

        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into plus signs. For example, {"a":1} becomes %7B%22a%22%3A1%7D.
        encodedKOTBill = URLEncoder.encode(kotBillObject);
        encodedCustomerOrder = URLEncoder.encode(customerOrderObject);
        encodedCustomerOrderNumberObject = URLEncoder.encode(customerOrderNumberObject);
        encodedKOTMainInvoiceNumbers = URLEncoder.encode(kotMainInvoiceNumbersObject);
        encodedCustomerOrderMainInvoiceNumbers = URLEncoder.encode(customerOrderMainInvoiceNumbersObject);
        encodeInvoiceDiscount = URLEncoder.encode(invoiceDiscountObject);
        encodePaymentObject = URLEncoder.encode(paymentObject);
        encodeKotIdObject = URLEncoder.encode(kotIdObject);
        encodeInvoiceAddonObject = URLEncoder.encode(invoiceAddonObject);
        encodeDeletedInvoiceAddonObject = URLEncoder.encode(deletedInvoiceAddonObject);
        encodeDeletedInvoiceTaxObject = URLEncoder.encode(deletedInvoiceTaxObject);
        encodeDeletedInvoiceDiscountObject = URLEncoder.encode(deletedInvoiceDiscountObject);
        encodeDeletedKotItemObject = URLEncoder.encode(deletedKotItemObject);
        encodeInvoiceTaxObject = URLEncoder.encode(invoiceTaxObject);
        encodeQueueListObject = URLEncoder.encode(queueListObject);
        encodeQueueManageObject = URLEncoder.encode(manageQueueObject);
        encodeComboItemListObject = URLEncoder.encode(comboItemListObject);
        encodeSelectedTableObject = URLEncoder.encode(selectedTableObject);
        encodeInvoiceLineNumberObject = URLEncoder.encode(invoiceLineNumberListObject);
        encodedInvoiceIdObject = URLEncoder.encode(invoiceIdObject);
        encodeCompositeSale = URLEncoder.encode(compositeSaleObject);
        encodeAdvanceComboItemObject = URLEncoder.encode(advanceComboItemObject);
        encodeArchiveTempData = URLEncoder.encode(archiveTempDataObject);
        encodeInvoiceDualPricingObject = URLEncoder.encode(invoiceDualPricingObject);
        encodeDiscountPaymentMethodDualPricingObject = URLEncoder.encode(dualPricingDiscountPaymentMethodObject);
        encodeInvoiceDiscountDualPricingObject = URLEncoder.encode(dualPricingDiscountObject);
        encodeAddonDualPricingObject = URLEncoder.encode(addonsDualPricingObject);
        encodeTaxDualPricingObject = URLEncoder.encode(taxDualPricingObject);
    }

    /**
     * Handles a reply body. The running flags are cleared first, so a new instance may start
     * uploading while this one is still writing backup flags. With Status 1, every id list is
     * decoded before any table is touched. Otherwise, or on any parse error, KotTemp rows are
     * marked failed and fail(0) is called. The upload-status preference is cleared only at the
     * very end, after success or fail has already run.
     */
    public void onSuccess(String result) {
        Log.d(Constant.LOG_CAT_HOLD_SYNC, "_HOLD_SYNC_API_ end: Upload");
        uploadInFlight = false;
        SharedPref.setHoldReceiptUploadApiCallingStatus(context, false);
        Log.i(Constant.LOG_CAT_HOLD_SYNC, "upload hold api onSuccess");
        Log.d(TAG, "_UploadHoldReceiptCustomerOrderAPICaller_ " + "result: " + result);
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                try {
                    JSONObject resultObject = jsonObject.getJSONObject("result");
                    // Status is read as a string and parsed, so "1" matches and a non-numeric
                    // value throws NumberFormatException, handled below. If any of the keys read
                    // next is missing, getString throws JSONException before a single flag is
                    // written.
                    if (Integer.parseInt(resultObject.getString("Status")) == 1) {

                        // This is the list that is compared with kot_temp_ids below to find which
                        // sent KotTemp rows to flag as failed.
                        success_kot_temp_ids = URLDecoder.decode(resultObject.getString("success_kottemp_ids"));
                        Log.i(TAG, "_onSuccess_success_kot_temp_ids " + success_kot_temp_ids);
                        success_customer_order_ids = URLDecoder.decode(resultObject.getString("success_customerorder_ids"), "UTF-8");
                        success_invoicediscount_ids = URLDecoder.decode(resultObject.getString("success_invoicediscount_ids"), "UTF-8");
                        success_queuemanagement_ids = URLDecoder.decode(resultObject.getString("success_queuemanagement_ids"), "UTF-8");
                        success_payment_ids = URLDecoder.decode(resultObject.getString("success_payment_ids"), "UTF-8");
                        success_invoice_addon_ids = URLDecoder.decode(resultObject.getString("success_invoice_addon_ids"), "UTF-8");
                        success_deleted_open_bill_addon_ids = URLDecoder.decode(resultObject.getString("success_deleted_open_bill_addon_ids"), "UTF-8");
                        success_deleted_open_bill_tax_ids = URLDecoder.decode(resultObject.getString("success_deleted_open_bill_tax_ids"), "UTF-8");
                        success_deleted_open_bill_discount_ids = URLDecoder.decode(resultObject.getString("success_deleted_open_bill_discount_ids"), "UTF-8");
                        success_deleted_open_bill_item_ids = URLDecoder.decode(resultObject.getString("success_deleted_open_bill_item_ids"), "UTF-8");
                        success_combo_sale_ids = URLDecoder.decode(resultObject.getString("success_combo_sale_ids"), "UTF-8");
                        success_invoice_tax_ids = URLDecoder.decode(resultObject.getString("success_invoice_tax_ids"), "UTF-8");
                        success_kot_numbers_ids = URLDecoder.decode(resultObject.getString("success_kot_numbers_ids"), "UTF-8");
                        success_invoiceid_ids = URLDecoder.decode(resultObject.getString("success_invoiceid_ids"), "UTF-8");
                        success_invoicelineno_ids = URLDecoder.decode(resultObject.getString("success_invoicelineno_ids"), "UTF-8");
                        success_queuelist_ids = URLDecoder.decode(resultObject.getString("success_queuelist_ids"), "UTF-8");
                        success_selected_table_ids = URLDecoder.decode(resultObject.getString("success_selected_table_ids"), "UTF-8");
                        success_selectedadvancetempcomboitem_ids = URLDecoder.decode(resultObject.getString("success_selectedadvancetempcomboitem_ids"), "UTF-8");
                        success_order_number_ids = URLDecoder.decode(resultObject.getString("success_order_number_ids"), "UTF-8");
                        success_composite_sale_ids = URLDecoder.decode(resultObject.getString("success_composite_sale_ids"), "UTF-8");
                        success_invoice_dual_pricing_ids = URLDecoder.decode(resultObject.getString("success_invoice_dual_pricing_ids"), "UTF-8");
                        // The key strings are read exactly as the server names them. The field
                        // names they feed do not match them letter for letter.
                        success_invoice_discount_dual_pricing_ids = URLDecoder.decode(resultObject.getString("success_invoicediscount_dual_prcing_ids"), "UTF-8");
                        success_invoice_discount_payment_method_dual_pricing_ids = URLDecoder.decode(resultObject.getString("success_invoice_dual_pricing_discount_ids"), "UTF-8");
                        success_tax_dual_pricing_ids = URLDecoder.decode(resultObject.getString("success_invoice_tax_dual_prcing_ids"), "UTF-8");
                        success_addons_dual_pricing_ids = URLDecoder.decode(resultObject.getString("success_invoice_addon_dual_prcing_ids"), "UTF-8");

                        Log.d(TAG, "_hold_sync_missing_issue_find_ 2: " + "success_kot_temp_ids=" + success_kot_temp_ids + " kot_temp_ids=" + kot_temp_ids.toString());

                        // KotTemp is the only table that also gets failed flags here. The sent
                        // list and the success list go to Utility.getNotBelongsTo, and whatever
                        // ids it returns are flagged UPLOAD_FAILED_RECORD. Every other table only
                        // gains finished flags, so its rows missing from the success list are not
                        // touched here.
                        dataBase.updateBackupFlag("KotTemp", success_kot_temp_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        String kot_temp_not_belongs_to = Utility.getNotBelongsTo(kot_temp_ids.toString(), success_kot_temp_ids);
                        dataBase.updateBackupFlag("KotTemp", kot_temp_not_belongs_to, DataSyncStatus.UPLOAD_FAILED_RECORD);
                        // Each call pairs a DataBase table name with the server's list for that
                        // section. The table name must be the one updateBackupFlag expects, or the
                        // flags land nowhere.
                        dataBase.updateBackupFlag("customerOrder", success_customer_order_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("orderNumTable", success_order_number_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("InvoiceDiscount", success_invoicediscount_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("QueueManagement", success_queuemanagement_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("PaymentMethod", success_payment_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("InvoiceItemAddons", success_invoice_addon_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("Deleted_addon", success_deleted_open_bill_addon_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("Deleted_tax", success_deleted_open_bill_tax_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("Deleted_discount", success_deleted_open_bill_discount_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("Deleted_kot_temp", success_deleted_open_bill_item_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("SelectedComboItem", success_combo_sale_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("InvoiceTax", success_invoice_tax_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("kot_numbers", success_kot_numbers_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("InvoiceId", success_invoiceid_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("InvoiceLineNo", success_invoicelineno_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("QueueList", success_queuelist_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("SelectedReservation", success_selected_table_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("SelectedAdvanceTempComboItem", success_selectedadvancetempcomboitem_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("CompositeItemSale", success_composite_sale_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("invoice_dual_pricing", success_invoice_dual_pricing_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("InvoiceDiscountDualPrice", success_invoice_discount_dual_pricing_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("dual_pricing_discount_payment", success_invoice_discount_payment_method_dual_pricing_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("InvoiceTaxDualPrice", success_tax_dual_pricing_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        dataBase.updateBackupFlag("InvoiceItemAddonsDualPrice", success_addons_dual_pricing_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        // The archive list is decoded after all flags are written. If its key is
                        // missing, getString throws JSONException. This inner try does not catch
                        // it, so it reaches the JSONException handler below with the finished
                        // flags already saved.
                        try {
                            success_archive_temp_data_table_ids  = URLDecoder.decode(resultObject.getString("success_archive_data_table_ids"), "UTF-8");
                        }catch (UnsupportedEncodingException e){
                            Log.i(Constant.LOG_CAT_HOLD_SYNC, "upload hold api onSuccess but success_archive_temp_data_table_ids failed : " + e.toString());
                            Log.d("unsupported", e.toString() );
                            e.printStackTrace();
                        }
                        // Archived temp-data rows the server confirmed are deleted rather than
                        // flagged. If the decode above failed on encoding, the field keeps its
                        // earlier value; on a fresh instance that is the empty string from its
                        // declaration.
                        dataBase.deleteData("TempDeleteData", success_archive_temp_data_table_ids);
                        Log.i(Constant.LOG_CAT_HOLD_SYNC, "upload hold api onSuccess saved ids");
                        // Emails are triggered only after the flags and deletions are stored, and
                        // before success() is called.
                        EmailController.INSTANCE.sendEmails(context);
                        success();
                    } else {
                        // In this branch no success list is read, so every KotTemp row sent is
                        // flagged as failed.
                        addSyncLog("OPEN_BILL_UPLOAD_END", "", "Status: " + "0");
                        dataBase.updateBackupFlag("KotTemp", kot_temp_ids.toString(), DataSyncStatus.UPLOAD_FAILED_RECORD);
                        Log.i(Constant.LOG_CAT_HOLD_SYNC, "upload hold api failed");
                        fail(0);
                    }
                } catch (NumberFormatException e) {
                    addSyncLog("OPEN_BILL_UPLOAD_END", "", "E4: " + e);
                    Log.i(Constant.LOG_CAT_HOLD_SYNC, "upload hold api failed error : " + e.toString());
                    String kot_temp_not_belongs_to = Utility.getNotBelongsTo(kot_temp_ids.toString(), success_kot_temp_ids);
                    dataBase.updateBackupFlag("KotTemp", kot_temp_not_belongs_to, DataSyncStatus.UPLOAD_FAILED_RECORD);
                    fail(0);
                    e.printStackTrace();
                } catch (JSONException jsonException) {
                    addSyncLog("OPEN_BILL_UPLOAD_END", "", "E3: " + jsonException);
                    Log.i(Constant.LOG_CAT_HOLD_SYNC, "upload hold api failed error : " + jsonException.toString());
                    String kot_temp_not_belongs_to = Utility.getNotBelongsTo(kot_temp_ids.toString(), success_kot_temp_ids);
                    dataBase.updateBackupFlag("KotTemp", kot_temp_not_belongs_to, DataSyncStatus.UPLOAD_FAILED_RECORD);
                    fail(0);
                    jsonException.printStackTrace();
                } catch (UnsupportedEncodingException ex) {
                    addSyncLog("OPEN_BILL_UPLOAD_END", "", "E2: " + ex);
                    Log.i(Constant.LOG_CAT_HOLD_SYNC, "upload hold api failed error : " + ex.toString());
                    String kot_temp_not_belongs_to = Utility.getNotBelongsTo(kot_temp_ids.toString(), success_kot_temp_ids);
                    dataBase.updateBackupFlag("KotTemp", kot_temp_not_belongs_to, DataSyncStatus.UPLOAD_FAILED_RECORD);
                    fail(0);
                    ex.printStackTrace();
                }
            } catch (JSONException e) {
                addSyncLog("OPEN_BILL_UPLOAD_END", "", "E1: " + e);
                Log.i(Constant.LOG_CAT_HOLD_SYNC, "upload hold api failed error : " + e.toString());
                dataBase.updateBackupFlag("KotTemp", kot_temp_ids.toString(), DataSyncStatus.UPLOAD_FAILED_RECORD);
                fail(0);
                e.printStackTrace();
            }
        } else {
            addSyncLog("OPEN_BILL_UPLOAD_END", "", "Response null");
            Log.i(Constant.LOG_CAT_HOLD_SYNC, "upload hold api failed");
            dataBase.updateBackupFlag("KotTemp", kot_temp_ids.toString(), DataSyncStatus.UPLOAD_FAILED_RECORD);
            fail(0);
        }
        // Cleared on every path through this method, after success or fail has already returned.
        SharedPref.setUploadHoldReceiptAPIStatus(context, false);
    }

    /**
     * Handles transport-level failures, and also the responses startAPI finds unusable. Every
     * KotTemp row sent is flagged as failed before the running flags are cleared. fail receives
     * the status code unchanged, which is 0 when startAPI found no usable body. No other table
     * gets failure flags here.
     */
    public void OnFailure(String error, int statusCode) {
        Log.i(Constant.LOG_CAT_HOLD_SYNC, "upload hold api failed error : " + error);
        Log.d(TAG, "_UploadHoldReceiptCustomerOrderAPICaller_ " + "result: " + error);
        dataBase.updateBackupFlag("KotTemp", kot_temp_ids.toString(), DataSyncStatus.UPLOAD_FAILED_RECORD);
        uploadInFlight = false;
        SharedPref.setHoldReceiptUploadApiCallingStatus(context, false);
        SharedPref.setUploadHoldReceiptAPIStatus(context, false);
        fail(statusCode);
    }

    /**
     * Called instead of loading anything when this process still has an upload marked as running.
     */
    public abstract void uploadingInProgress();

    /**
     * Called from onSuccess after Status 1 has been processed, the flags written and the emails
     * triggered. The upload-status preference is still set while it runs.
     */
    public abstract void success();

    /**
     * Receives 0 for every failure found while reading the reply, or the code passed into
     * OnFailure.
     */
    public abstract void fail(int statusCode);

    /**
     * Called from the constructor when neither KOT nor customer-order rows are pending. No request
     * is built, and none of the running flags is set.
     */
    public abstract void noDataToUpload();

    /**
     * Lists each distinct main invoice number among the KOT rows, with a licence key. The HashMap
     * keeps one entry per invoice number and the last row's key wins: rows A/K1, A/K2 and B/K3
     * give two entries, A with K2 and B with K3. Entry order follows HashMap iteration, not row
     * order.
     */
    public JSONObject kotMainInvoiceNumbersJsonObject() throws JSONException {
        JSONArray table_names = new JSONArray();
        HashMap<String, String> map = new HashMap<>();
        // kotList is null only if the KOT bundle returned null for it; then the array is sent
        // empty.
        if (kotList != null) {
            for (int x = 0; x < kotList.size(); x++) {
                map.put(kotList.get(x).getINVOICE_MAIN_NUMBER(), kotList.get(x).getLicenseKey());
            }
        }
        // The raw Map.Entry type forces these casts. Both key and value are the Strings put into
        // the map above.
        for (Map.Entry mapElement : map.entrySet()) {
            String main_invoice_number = (String) mapElement.getKey();
            String license_key = (String) mapElement.getValue();
            JSONObject kotObj = new JSONObject();
            // A row whose put fails is still appended, with whatever fields were set before the
            // failure.
            try {

                kotObj.put("original_terminal_key", license_key);
                kotObj.put("main_invoice_number", main_invoice_number);
                Log.d(TAG, "_kotItemJsonObject_ " + kotObj.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            table_names.put(kotObj);
        }
        JSONObject kotObjs = new JSONObject();
        // Every builder here returns the same shape: one object whose single key names the section
        // and holds its array.
        kotObjs.put("kot_main_invoice_numbers", table_names);
        Log.d(TAG, "_kotMainInvoiceNumbersJsonObject_ " + kotObjs.toString());
        return kotObjs;
    }

    /**
     * Adds one entry per customer-order row, with no de-duplication, unlike the KOT version. Two
     * rows of the same order give two identical entries.
     */
    public JSONObject customerOrderMainInvoiceNumbersJsonObject() throws JSONException {
        JSONArray table_names = new JSONArray();
        if (customerOrderList != null) {
            for (int x = 0; x < customerOrderList.size(); x++) {
                JSONObject kotObj = new JSONObject();
                try {
                    kotObj.put("original_terminal_key", customerOrderList.get(x).getLicenseKey());
                    kotObj.put("main_invoice_number", customerOrderList.get(x).getMainInvoiceNumber());
                    Log.d(TAG, "_kotItemJsonObject_ " + kotObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                table_names.put(kotObj);
            }
        }
        JSONObject kotObjs = new JSONObject();
        kotObjs.put("customerorder_main_invoice_numbers", table_names);
        Log.d(TAG, "_customerOrderMainInvoiceNumbersJsonObject_ " + kotObjs.toString());
        return kotObjs;
    }

    /**
     * Reads pending order-number rows from DataBase at call time, not from lists loaded at
     * construction, so rows saved after the constructor ran are included.
     */
    public JSONObject customerOrderNumbersJsonObject() throws JSONException {
        JSONArray table_names = new JSONArray();
        List<CustomerOrderNumber> list = dataBase.getCustomerOrderNumberForUpload();
        for (int x = 0; x < list.size(); x++) {
            JSONObject kotObj = new JSONObject();
            try {
                kotObj.put("table_id", list.get(x).id);
                kotObj.put("date", list.get(x).date);
                kotObj.put("custorderno", list.get(x).orderNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            table_names.put(kotObj);
        }
        JSONObject kotObjs = new JSONObject();
        kotObjs.put("order_number_table", table_names);
        Log.d(TAG, "_customerOrderNumbersJsonObject_ " + kotObjs.toString());
        return kotObjs;
    }

    /**
     * Serialises each KOT row under the kottemp key. As a side effect it records the row's id in
     * kot_temp_ids before writing any field. A row that hits a JSONException is therefore still
     * counted as sent, and it is appended with the fields set so far. Each id after the first is
     * preceded by a comma: ids 5 and 7 give '5','7'.
     */
    public JSONObject kotItemJsonObject() throws JSONException {
        JSONArray table_names = new JSONArray();
        if (kotList != null) {
            for (int x = 0; x < kotList.size(); x++) {
                JSONObject kotObj = new JSONObject();
                try {
                    if (x > 0) {
                        kot_temp_ids.append(",");
                    }
                    kot_temp_ids.append("'").append(kotList.get(x).getINVOICE_ID()).append("'");
                    kotObj.put("id", kotList.get(x).getINVOICE_ID());
                    kotObj.put("KotNumber", kotList.get(x).getKOT_NUMBER());
                    kotObj.put("InvoiceNumber", kotList.get(x).getINVOICE_NUMBER());
                    kotObj.put("itemcode", kotList.get(x).getINVOICE_ITEMCODE());
                    kotObj.put("qty", kotList.get(x).getINVOICE_QTY());
                    kotObj.put("ItemPrice", kotList.get(x).getINVOICE_PRICE());
                    kotObj.put("ItemCost", kotList.get(x).getINVOICE_ITEM_COST());
                    kotObj.put("InvoiceTotal", kotList.get(x).getINVOICE_TOTAL());
                    kotObj.put("Discount", kotList.get(x).getINVOICE_DISCOUNT());
                    kotObj.put("InvoiceDate", kotList.get(x).getINVOICE_DATE());
                    kotObj.put("InvoiceTime", kotList.get(x).getINVOICE_TIME());
                    kotObj.put("CustomerID", kotList.get(x).getINVOICE_CUSTOMER_ID());
                    kotObj.put("SupplierID", kotList.get(x).getINVOICE_SUPPLIER_ID());
                    kotObj.put("PayMethod", kotList.get(x).getINVOICE_PAYMENT_METHOD());
                    kotObj.put("TotalDiscount", kotList.get(x).getINVOICE_TOTAL_DISCOUNT());
                    kotObj.put("taxValue", kotList.get(x).getINVOICE_TAX_VALUE());
                    kotObj.put("stockID", kotList.get(x).getINVOICE_STOCK_ID());
                    kotObj.put("MainInvoiceNumber", kotList.get(x).getINVOICE_MAIN_NUMBER());
                    kotObj.put("TypeNumber", kotList.get(x).getINVOICE_ITEMTYPE_NUMBER());
                    kotObj.put("ValueType", kotList.get(x).getINVOICE_VALUE_TYPE());
                    kotObj.put("ChargeTotalTax", kotList.get(x).getINVOICE_CHARGE_TOTAL_TAX());
                    kotObj.put("ChargeTotalCharge", kotList.get(x).getINVOICE_CHARGE_TOTAL_CHARGE());
                    kotObj.put("FinalTotalDiscount", kotList.get(x).getINVOICE_FULL_INVOICE_DISCOUNT());
                    kotObj.put("lineNo", kotList.get(x).getOriginalLineNo());
                    kotObj.put("Reference", kotList.get(x).getINVOICE_REF_VALUE());
                    kotObj.put("cashierName", kotList.get(x).getINVOICE_CASHIER());
                    kotObj.put("stControlMode", kotList.get(x).getINVOICE_ST_CONTROL());
                    kotObj.put("tax_mode", kotList.get(x).getINVOICE_TAX_MODE());
                    kotObj.put("table_code", kotList.get(x).getINVOICE_TABLE_CODE());
                    kotObj.put("order_type", kotList.get(x).getINVOICE_ORDER_TYPE());
                    kotObj.put("comment", kotList.get(x).getKOT_COMMENT());
                    kotObj.put("item_status", kotList.get(x).getKOT_ITEM_STATUS());
                    kotObj.put("is_kot", kotList.get(x).getIS_KOT());
                    kotObj.put("emp_id", kotList.get(x).getEmpId());
                    kotObj.put("kot_note", kotList.get(x).getNote());
                    kotObj.put("item_addons", kotList.get(x).getAddons());
                    kotObj.put("item_remark", kotList.get(x).getItem_remark());
                    kotObj.put("is_combo", kotList.get(x).getIs_combo());
                    kotObj.put("status", kotList.get(x).getStatus());
                    kotObj.put("start_time", kotList.get(x).getStart_time());
                    kotObj.put("end_time", kotList.get(x).getEnd_time());
                    kotObj.put("bill_type", kotList.get(x).getBill_type());
                    kotObj.put("license_key", kotList.get(x).licenseKey);
                    kotObj.put("unique_id", kotList.get(x).getUnique_id());
                    kotObj.put("is_new_hold_receipt", kotList.get(x).getIsNewHoldReceipt());
                    kotObj.put("is_complete_invoice", kotList.get(x).getIsCompleteInvoice());
                    kotObj.put("hold_invoice_delete_flag", kotList.get(x).getHoldInvoiceDeleteFlag());
                    kotObj.put("merge_pos_key", kotList.get(x).getMergePosKey());
                    kotObj.put("merge_invoice_number", kotList.get(x).getMergeInvoiceNumber());
                    kotObj.put("receipt_name", kotList.get(x).getReceiptName());
                    kotObj.put("original_receipt_number", kotList.get(x).getOriginalReceiptNumber());
                    kotObj.put("split_pos_key", kotList.get(x).getSplitPOSKey());
                    kotObj.put("split_invoice_number", kotList.get(x).getSplitInvoiceNumber());
                    kotObj.put("location_id", kotList.get(x).locationID);
                    kotObj.put("originalLineNo", kotList.get(x).getOriginalLineNo());
                    kotObj.put("last_edit_pos_key", kotList.get(x).getLastEditPOSKey());
                    kotObj.put("is_edit_bill", kotList.get(x).getIsEditBill());
                    kotObj.put("date_time", kotList.get(x).getINVOICE_DATETIME());
                    kotObj.put("is_restructuring", kotList.get(x).getIsRestructuring());
                    kotObj.put("version_code", kotList.get(x).getVersionCode());
                    kotObj.put("is_channelwise_order", kotList.get(x).getIsChannelWiseOrder());
                    kotObj.put("order_channel", kotList.get(x).getOrderChannel());
                    kotObj.put("system_unique_id", kotList.get(x).getSystemUniqueID());
                    kotObj.put("channel_order_reference_number", kotList.get(x).getChannelOrderReferenceNumber());
                    kotObj.put("channel_order_reference_id", kotList.get(x).getChannelOrderReferenceID());
                    kotObj.put("invoice_subtotal", kotList.get(x).getSubTotal());
                    kotObj.put("kot_set_id", kotList.get(x).getKotSetId());
                    Log.d(TAG, "_kotItemJsonObject_ " + kotObj.toString());
                } catch (JSONException e) {
                    // A failing row is logged through addInsertQueryResult under KotTemp. Its main
                    // invoice number and original line number form the key, followed by 0L and the
                    // row's date and time.
                    dataBase.addInsertQueryResult("KotTemp", "kotItemJsonObject/" + e.toString(), kotList.get(x).getINVOICE_MAIN_NUMBER() + "/" + kotList.get(x).getOriginalLineNo(), 0L, kotList.get(x).getINVOICE_DATE() + " " + kotList.get(x).getINVOICE_TIME());
                }
                table_names.put(kotObj);
            }
        }
        JSONObject kotObjs = new JSONObject();
        kotObjs.put("kottemp", table_names);
        Log.d(TAG, "_kotItemJsonObjectArray_ " + kotObjs.toString());
        return kotObjs;
    }

    /**
     * Serialises deleted open-bill rows. It adds fields the live rows lack, such as product name,
     * item order, deleting user, deletion time, group and reason. The channel reference keys are
     * order_reference_number and order_reference_id, and the subtotal key is subtotal, not the
     * names kotItemJsonObject uses. These rows do not enter kot_temp_ids, so Deleted_kot_temp only
     * ever receives finished flags.
     */
    public JSONObject deletedKotItemJsonObject() throws JSONException {
        JSONArray table_names = new JSONArray();
        if (deletedKotArrayList != null) {
            for (int x = 0; x < deletedKotArrayList.size(); x++) {
                JSONObject kotObj = new JSONObject();
                // Rows with getIsBackUp() equal to 1 are left out. kotObj is created before this
                // check, but a skipped row is never added to the array.
                if (deletedKotArrayList.get(x).getIsBackUp() == 1) {
                    continue;
                }
                try {
                    kotObj.put("id", deletedKotArrayList.get(x).getINVOICE_ID());
                    kotObj.put("KotNumber", deletedKotArrayList.get(x).getKOT_NUMBER());
                    kotObj.put("InvoiceNumber", deletedKotArrayList.get(x).getINVOICE_NUMBER());
                    kotObj.put("itemcode", deletedKotArrayList.get(x).getINVOICE_ITEMCODE());
                    kotObj.put("product_name", deletedKotArrayList.get(x).getINVOICE_PRODUCT_NAME());
                    kotObj.put("qty", deletedKotArrayList.get(x).getINVOICE_QTY());
                    kotObj.put("ItemPrice", deletedKotArrayList.get(x).getINVOICE_PRICE());
                    kotObj.put("ItemCost", deletedKotArrayList.get(x).getINVOICE_ITEM_COST());
                    kotObj.put("InvoiceTotal", deletedKotArrayList.get(x).getINVOICE_TOTAL());
                    kotObj.put("Discount", deletedKotArrayList.get(x).getINVOICE_DISCOUNT());
                    kotObj.put("InvoiceDate", deletedKotArrayList.get(x).getINVOICE_DATE());
                    kotObj.put("InvoiceTime", deletedKotArrayList.get(x).getINVOICE_TIME());
                    kotObj.put("CustomerID", deletedKotArrayList.get(x).getINVOICE_CUSTOMER_ID());
                    kotObj.put("SupplierID", deletedKotArrayList.get(x).getINVOICE_SUPPLIER_ID());
                    kotObj.put("PayMethod", deletedKotArrayList.get(x).getINVOICE_PAYMENT_METHOD());
                    kotObj.put("TotalDiscount", deletedKotArrayList.get(x).getINVOICE_TOTAL_DISCOUNT());
                    kotObj.put("taxValue", deletedKotArrayList.get(x).getINVOICE_TAX_VALUE());
                    kotObj.put("stockID", deletedKotArrayList.get(x).getINVOICE_STOCK_ID());
                    kotObj.put("MainInvoiceNumber", deletedKotArrayList.get(x).getINVOICE_MAIN_NUMBER());
                    kotObj.put("TypeNumber", deletedKotArrayList.get(x).getINVOICE_ITEMTYPE_NUMBER());
                    kotObj.put("ValueType", deletedKotArrayList.get(x).getINVOICE_VALUE_TYPE());
                    kotObj.put("ChargeTotalTax", deletedKotArrayList.get(x).getINVOICE_CHARGE_TOTAL_TAX());
                    kotObj.put("ChargeTotalCharge", deletedKotArrayList.get(x).getINVOICE_CHARGE_TOTAL_CHARGE());
                    kotObj.put("FinalTotalDiscount", deletedKotArrayList.get(x).getINVOICE_FULL_INVOICE_DISCOUNT());
                    kotObj.put("lineNo", deletedKotArrayList.get(x).getOriginalLineNo());
                    kotObj.put("Reference", deletedKotArrayList.get(x).getINVOICE_REF_VALUE());
                    kotObj.put("cashierName", deletedKotArrayList.get(x).getINVOICE_CASHIER());
                    kotObj.put("stControlMode", deletedKotArrayList.get(x).getINVOICE_ST_CONTROL());
                    kotObj.put("tax_mode", deletedKotArrayList.get(x).getINVOICE_TAX_MODE());
                    kotObj.put("table_code", deletedKotArrayList.get(x).getINVOICE_TABLE_CODE());
                    kotObj.put("order_type", deletedKotArrayList.get(x).getINVOICE_ORDER_TYPE());
                    kotObj.put("comment", deletedKotArrayList.get(x).getKOT_COMMENT());
                    kotObj.put("item_status", deletedKotArrayList.get(x).getKOT_ITEM_STATUS());
                    kotObj.put("is_kot", deletedKotArrayList.get(x).getIS_KOT());
                    kotObj.put("emp_id", deletedKotArrayList.get(x).getEmpId());
                    kotObj.put("kot_note", deletedKotArrayList.get(x).getNote());
                    kotObj.put("item_addons", deletedKotArrayList.get(x).getAddons());
                    kotObj.put("item_remark", deletedKotArrayList.get(x).getItem_remark());
                    kotObj.put("is_combo", deletedKotArrayList.get(x).getIs_combo());
                    kotObj.put("status", deletedKotArrayList.get(x).getStatus());
                    kotObj.put("start_time", deletedKotArrayList.get(x).getStart_time());
                    kotObj.put("end_time", deletedKotArrayList.get(x).getEnd_time());
                    kotObj.put("bill_type", deletedKotArrayList.get(x).getBill_type());
                    kotObj.put("license_key", deletedKotArrayList.get(x).licenseKey);
                    kotObj.put("unique_id", deletedKotArrayList.get(x).getUnique_id());
                    kotObj.put("is_new_hold_receipt", deletedKotArrayList.get(x).getIsNewHoldReceipt());
                    kotObj.put("is_complete_invoice", deletedKotArrayList.get(x).getIsCompleteInvoice());
                    kotObj.put("hold_invoice_delete_flag", deletedKotArrayList.get(x).getHoldInvoiceDeleteFlag());
                    kotObj.put("merge_pos_key", deletedKotArrayList.get(x).getMergePosKey());
                    kotObj.put("merge_invoice_number", deletedKotArrayList.get(x).getMergeInvoiceNumber());
                    kotObj.put("receipt_name", deletedKotArrayList.get(x).getReceiptName());
                    kotObj.put("original_receipt_number", deletedKotArrayList.get(x).getOriginalReceiptNumber());
                    kotObj.put("split_pos_key", deletedKotArrayList.get(x).getSplitPOSKey());
                    kotObj.put("split_invoice_number", deletedKotArrayList.get(x).getSplitInvoiceNumber());
                    kotObj.put("location_id", deletedKotArrayList.get(x).locationID);
                    kotObj.put("originalLineNo", deletedKotArrayList.get(x).getOriginalLineNo());
                    kotObj.put("last_edit_pos_key", deletedKotArrayList.get(x).getLastEditPOSKey());
                    kotObj.put("is_edit_bill", deletedKotArrayList.get(x).getIsEditBill());
                    kotObj.put("item_order", deletedKotArrayList.get(x).getItemOrder());
                    kotObj.put("date_time", deletedKotArrayList.get(x).getINVOICE_DATETIME());
                    kotObj.put("is_restructuring", deletedKotArrayList.get(x).getIsRestructuring());
                    kotObj.put("version_code", deletedKotArrayList.get(x).getVersionCode());
                    kotObj.put("data_saved_from", deletedKotArrayList.get(x).getDataSavedFrom());
                    kotObj.put("is_channelwise_order", deletedKotArrayList.get(x).getIsChannelWiseOrder());
                    kotObj.put("order_channel", deletedKotArrayList.get(x).getOrderChannel());
                    kotObj.put("system_unique_id", deletedKotArrayList.get(x).getSystemUniqueID());
                    kotObj.put("order_reference_number", deletedKotArrayList.get(x).getChannelOrderReferenceNumber());
                    kotObj.put("order_reference_id", deletedKotArrayList.get(x).getChannelOrderReferenceID());
                    kotObj.put("subtotal", deletedKotArrayList.get(x).getSubTotal());
                    kotObj.put("login_user_delete_permission_status", deletedKotArrayList.get(x).getLoginUserDeletePermission());
                    kotObj.put("delete_request_approved_user", deletedKotArrayList.get(x).getDeleteRequestApprovedUser());
                    kotObj.put("deleted_datetime", deletedKotArrayList.get(x).getDeletedDateTime());
                    kotObj.put("kot_group", deletedKotArrayList.get(x).getKotGroup());
                    kotObj.put("deleted_reason", deletedKotArrayList.get(x).getDeletedReason());
                    Log.d(TAG, "_kotItemJsonObject_ " + kotObj.toString());
                } catch (JSONException e) {
                    // Logged like the live rows, under Deleted_kot_temp, and the partly filled row
                    // is still appended.
                    dataBase.addInsertQueryResult("Deleted_kot_temp", "deletedKotItemJsonObject/" + e.toString(), deletedKotArrayList.get(x).getINVOICE_MAIN_NUMBER() + "/" + deletedKotArrayList.get(x).getOriginalLineNo(), 0L, deletedKotArrayList.get(x).getINVOICE_DATE() + " " + deletedKotArrayList.get(x).getINVOICE_TIME());
                }
                table_names.put(kotObj);
            }
        }
        JSONObject kotObjs = new JSONObject();
        kotObjs.put("deleted_open_bill_items", table_names);
        Log.d(TAG, "_deletedKotItemJsonObjectArray_ " + kotObjs.toString());
        return kotObjs;
    }

    /**
     * Serialises customer-order rows under the customerorder key. It uses the same core field
     * names as the KOT rows but maps them from OrderAdapter getters: InvoiceTotal comes from
     * getTotal_order_value and cashierName from getUser. It also carries order-only fields such as
     * orderNumber, due and end times, pickup details and completion state. No ids are collected
     * here, so customer-order rows never get failed flags from the reply handlers.
     */
    public JSONObject customerOrderJsonObject() throws JSONException {
        JSONArray table_names = new JSONArray();
        if (customerOrderList != null) {
            for (int x = 0; x < customerOrderList.size(); x++) {
                JSONObject kotObj = new JSONObject();
                try {
                    kotObj.put("id", customerOrderList.get(x).getId());
                    kotObj.put("orderNumber", customerOrderList.get(x).getOrder_number());
                    kotObj.put("InvoiceNumber", customerOrderList.get(x).getInvoice_number());
                    kotObj.put("itemcode", customerOrderList.get(x).getItem_code());
                    kotObj.put("qty", customerOrderList.get(x).getInvoice_qty());
                    kotObj.put("ItemPrice", customerOrderList.get(x).getPrice());
                    kotObj.put("ItemCost", customerOrderList.get(x).getItem_cost());
                    kotObj.put("InvoiceTotal", customerOrderList.get(x).getTotal_order_value());
                    kotObj.put("Discount", customerOrderList.get(x).getItem_discount());
                    kotObj.put("InvoiceDate", customerOrderList.get(x).getOrder_date());
                    kotObj.put("InvoiceTime", customerOrderList.get(x).getOrder_time());
                    kotObj.put("CustomerID", customerOrderList.get(x).getCustomer());
                    kotObj.put("PayMethod", customerOrderList.get(x).getPay_method());
                    kotObj.put("TotalDiscount", customerOrderList.get(x).getTotal_discount());
                    kotObj.put("SupplierID", customerOrderList.get(x).getSupplier());
                    kotObj.put("taxValue", customerOrderList.get(x).getTotal_taxes());
                    kotObj.put("stockID", customerOrderList.get(x).getStock_id());
                    kotObj.put("MainInvoiceNumber", customerOrderList.get(x).getMainInvoiceNumber());
                    kotObj.put("TypeNumber", customerOrderList.get(x).getType_number());
                    kotObj.put("ValueType", customerOrderList.get(x).getItem_discount_type());
                    kotObj.put("ChargeTotalTax", customerOrderList.get(x).getO_level_total_taxes());
                    kotObj.put("ChargeTotalCharge", customerOrderList.get(x).getTotal_charges());
                    kotObj.put("FinalTotalDiscount", customerOrderList.get(x).getFinalTotalDiscount());
                    kotObj.put("lineNo", customerOrderList.get(x).getOriginalLineNo());
                    kotObj.put("Reference", customerOrderList.get(x).getReference());
                    kotObj.put("cashierName", customerOrderList.get(x).getUser());
                    kotObj.put("stControlMode", customerOrderList.get(x).getStock_control());
                    kotObj.put("tax_mode", customerOrderList.get(x).getTax_charge_type());
                    kotObj.put("table_code", customerOrderList.get(x).getTable());
                    kotObj.put("order_type", customerOrderList.get(x).getOrder_type());
                    kotObj.put("comment", customerOrderList.get(x).getOrder_comment());
                    kotObj.put("item_status", customerOrderList.get(x).getItem_status());
                    kotObj.put("is_kot", customerOrderList.get(x).getIs_kot());
                    kotObj.put("emp_id", customerOrderList.get(x).getEmployee_id());
                    kotObj.put("kot_note", customerOrderList.get(x).getKot_note());
                    kotObj.put("kot_no", customerOrderList.get(x).getKot_no());
                    kotObj.put("unique_id", customerOrderList.get(x).getUnique_id());
                    kotObj.put("device_ip", customerOrderList.get(x).getDevice_ip());
                    kotObj.put("kot_target", customerOrderList.get(x).getKot_target());
                    kotObj.put("item_addons", customerOrderList.get(x).getAddons());
                    kotObj.put("create_by", customerOrderList.get(x).getCreateBy());
                    kotObj.put("item_remark", customerOrderList.get(x).getItem_remark());
                    kotObj.put("is_combo", customerOrderList.get(x).getIs_combo());
                    kotObj.put("due_date_time", customerOrderList.get(x).getDue_date_time());
                    kotObj.put("appoiment_duration", customerOrderList.get(x).getAppoiment_duration());
                    kotObj.put("end_date_time", customerOrderList.get(x).getEnd_date_time());
                    kotObj.put("hour_list", customerOrderList.get(x).getHour_list());
                    kotObj.put("channel", customerOrderList.get(x).getChannel());
                    kotObj.put("isFinish", customerOrderList.get(x).getIsFinished());
                    kotObj.put("pickup_details", customerOrderList.get(x).getPickup_data());
                    kotObj.put("status", customerOrderList.get(x).getStatus());
                    kotObj.put("customer_order_type", customerOrderList.get(x).customerOrderType);
                    kotObj.put("is_new_customer_order", customerOrderList.get(x).getIsNewCustomerOrder());
                    kotObj.put("license_key", customerOrderList.get(x).getLicenseKey());
                    kotObj.put("table_unique_id", customerOrderList.get(x).getTableUniqueID());
                    kotObj.put("order_delete_flag", customerOrderList.get(x).getOrderDeleteFlag());
                    kotObj.put("is_customer_order_complete", customerOrderList.get(x).getIsCustomerOrderComplete());
                    kotObj.put("location_id", customerOrderList.get(x).locationID);
                    kotObj.put("originalLineNo", customerOrderList.get(x).getOriginalLineNo());
                    kotObj.put("last_edit_pos_key", customerOrderList.get(x).getLastEditPOSKey());
                    kotObj.put("is_edit_bill", customerOrderList.get(x).getIsEditBill());
                    kotObj.put("date_time", customerOrderList.get(x).getDateTime());
                    kotObj.put("is_restructuring", customerOrderList.get(x).getIsRestructuring());
                    kotObj.put("version_code", customerOrderList.get(x).getVersionCode());
                    kotObj.put("invoice_subtotal", customerOrderList.get(x).getSubTotal());
                    Log.d(TAG, "_customerOrder_ " + kotObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                table_names.put(kotObj);
            }
        }
        JSONObject kotObjs = new JSONObject();
        kotObjs.put("customerorder", table_names);
        Log.d(TAG, "_customerOrderJsonObject_ " + kotObjs.toString());
        return kotObjs;
    }

    /**
     * Stores a sync-log row with a millisecond timestamp and the current user's name, read from
     * ProfileData.getInstance() rather than the profileData field. Every call in this class passes
     * OPEN_BILL_UPLOAD_END with an empty key and a short reason: "Status: 0", "Response null", or
     * E1 to E4 followed by the exception.
     */
    private void addSyncLog(String syncType,String syncKey,String log){
        DraneTiaLog draneTiaLog = new DraneTiaLog();
        draneTiaLog.setDateTime(Utility.getDateTimeWithMilliseconds());
        draneTiaLog.setUser(ProfileData.getInstance().getUser().getUserName());
        draneTiaLog.setKey1(syncKey);
        draneTiaLog.setType(syncType);
        draneTiaLog.setLog(log);
        dataBase.insertLog(draneTiaLog);
    }
}
