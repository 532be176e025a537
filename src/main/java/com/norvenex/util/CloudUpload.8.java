package com.norvenex.util;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.ProgressBar;
import com.norvenex.adapter.AdvanceAdapter;
import com.norvenex.adapter.CashTransactionAdapter;
import com.norvenex.adapter.CreditNoteAdapter;
import com.norvenex.adapter.CreditSettlementAdapter;
import com.norvenex.adapter.DayEndLogAdapter;
import com.norvenex.adapter.DeleteData;
import com.norvenex.adapter.Employe;
import com.norvenex.adapter.EmployeeType;
import com.norvenex.adapter.ExternalDevice;
import com.norvenex.adapter.FinishOrder;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.adapter.GetInvoiceDataAdapter;
import com.norvenex.adapter.GetOtherTaxData;
import com.norvenex.adapter.GetReturnStock;
import com.norvenex.adapter.GetSoldStockData;
import com.norvenex.adapter.GetStockForBackup;
import com.norvenex.adapter.GetSupplierData;
import com.norvenex.adapter.GetUserAdapter;
import com.norvenex.adapter.GetUserLogAdapter;
import com.norvenex.adapter.InvHoldItemAdapter;
import com.norvenex.adapter.InvoiceCreditAdapter;
import com.norvenex.adapter.InvoiceDiscount;
import com.norvenex.adapter.InvoiceId;
import com.norvenex.adapter.KotDataAdapter;
import com.norvenex.adapter.OrderAdapter;
import com.norvenex.adapter.PoolItem;
import com.norvenex.adapter.QueryResultAdapter;
import com.norvenex.adapter.RecipeStock;
import com.norvenex.adapter.ShiftReport;
import com.norvenex.adapter.StockTransactionAdapter;
import com.norvenex.adapter.StockTransferItem;
import com.norvenex.api.controller.UploadAPIManager;
import com.norvenex.api.model.request.backupManage.BackupStockManualRequest;
import com.norvenex.api.model.response.backupManage.BackupStockManualResponse;
import com.norvenex.fragments.modelClass.ManageQueue;
import com.norvenex.models.InvoiceSignatureModel;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.TipTransaction;
import com.norvenex.models.UserLogin;
import com.norvenex.payment.model.PaxPaymentGatewayLogs;
import com.valvovo.core.networking.utils.ResponseCallBack;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public abstract class CloudUpload {

    /**
     * When this is non-null, startBackup returns early without uploading anything.
     */
    ProgressBar mProgress;
    private ProgressDialog pDialog;
    /**
     * This value is sent as the backup id in the stock request unless a caller replaces it.
     */
    public String backup_id = "AUTO";

    DataBase database;
    String APP_ID;

    ArrayList<GetCustomers> customerArrayList = new ArrayList<>();
    ArrayList<GetReturnStock> returnList = new ArrayList<>();
    ArrayList<GetSupplierData> supplierArrayList = new ArrayList<>();
    ArrayList<GetInvoiceDataAdapter> invoiceArrayList = new ArrayList<>();
    ArrayList<GetStockForBackup> stockArrayList = new ArrayList<>();
    ArrayList<GetOtherTaxData> otherChargesArrayList = new ArrayList<>();
    ArrayList<GetUserAdapter> UserArrayList = new ArrayList<>();
    ArrayList<UserLogin> LoginDataArrayList = new ArrayList<>();
    ArrayList<GetUserLogAdapter> LogDataArrayList = new ArrayList<>();
    ArrayList<PaymentMethod> PaymentArrayList = new ArrayList<>();
    ArrayList<CreditNoteAdapter> CreditNoteArrayList = new ArrayList<>();
    ArrayList<CashTransactionAdapter> cashTransaction = new ArrayList<>();
    ArrayList<CreditSettlementAdapter> settlementList = new ArrayList<>();
    ArrayList<Employe> empList = new ArrayList<>();
    ArrayList<EmployeeType> list = new ArrayList<>();
    ArrayList<RecipeStock> recipeStocksList = new ArrayList<>();
    ArrayList<RecipeStock> recipeGrnList = new ArrayList<>();
    ArrayList<StockTransactionAdapter> stockTransactionList = new ArrayList<>();

    ArrayList<DayEndLogAdapter> dayEndLogList = new ArrayList<>();
    ArrayList<DayEndLogAdapter> dayEndCancelLogList = new ArrayList<>();
    ArrayList<AdvanceAdapter> advanceList= new ArrayList<>();
    ArrayList<CashTransactionAdapter> cashDList = new ArrayList<>();
    ArrayList<FinishOrder> orderList = new ArrayList<>();
    ArrayList<GetSoldStockData> comboSalesList = new ArrayList<>();
    ArrayList<CreditNoteAdapter> CreditNoteIdList = new ArrayList<>();

    List<ExternalDevice> externalDevices = new ArrayList<>();
    ArrayList<String> grnIdList = new ArrayList<>();
    ArrayList<InvHoldItemAdapter> holdList = new ArrayList<>();
    ArrayList<KotDataAdapter> kotList = new ArrayList<>();
    ArrayList<GetInvoiceDataAdapter> preBillArrayList = new ArrayList<>();
    List<ManageQueue> qList = new ArrayList<>();
    List<ManageQueue> qManagerList = new ArrayList<>();
    ArrayList<PoolItem> advanceComboItemlist = new ArrayList<>();
    ArrayList<OrderAdapter> tempCustomerOrderList = new ArrayList<>();
    ArrayList<OrderAdapter> tempCustomerOrderKotList = new ArrayList<>();
    ArrayList<OrderAdapter> customerOrderList = new ArrayList<>();
    ArrayList<String> kotIdList = new ArrayList<>();
    ArrayList<OrderDestination> tableIdList = new ArrayList<>();
    ArrayList<InvoiceDiscount> invoiceDiscountList = new ArrayList<>();
    ArrayList<String> invoiceLineNoList = new ArrayList<>();
    ArrayList<String> transferIdList = new ArrayList<>();
    ArrayList<InvoiceId> invoiceIdList = new ArrayList<>();
    ArrayList<InvoiceId> centralizedInvoiceIdList = new ArrayList<>();
    ArrayList<StockTransferItem> transferItemList = new ArrayList<>();
    ArrayList<DeleteData> deleteTempDataList = new ArrayList<>();
    ArrayList<ShiftReport> shiftReportList = new ArrayList<>();
    ArrayList<QueryResultAdapter> insertQueryResultList = new ArrayList<>();
    List<PaxPaymentGatewayLogs> paxPaymentGatewayLogsList = new ArrayList<>();
    List<TipTransaction> allTipTransactionForUpload = new ArrayList<>();

    String returnobject;
    String stockobject;
    String recipeStockItemObject;
    String recipeGrnItemObject;
    String stockTransactionObject;
    String dayEndLogObject;
    String dayEndCancelLogObject;
    String archiveEmployeeList;
    /**
     * This defaults to "" rather than null, which is why startBackup tests it for emptiness as
     * well as null. The other archive strings are only tested for null.
     */
    String archiveEmployeeTypeList = "";
    String archiveSystemUserList;
    String holdStockObject;

    /**
     * A non-null value alone marks stock data as pending and is sent unchanged in the stock
     * request.
     */
    private String idList;

    private String returnArchiveList;

    /**
     * This stays START when no list holds pending data. Otherwise startBackup replaces it with the
     * last matching group.
     */
    String backup_type = "START";

    private String device_location_id = "";
    private ArrayList<CreditNoteAdapter> CRArrayList = new ArrayList<CreditNoteAdapter>();

    private ArrayList<InvoiceSignatureModel> signatureArrayList = new ArrayList<>();

    public JSONObject makeInvoiceCreditJsonObject() throws JSONException {
        JSONArray invoiceCreditarray = new JSONArray();
        JSONObject invoiceCreditobj;
        ArrayList<InvoiceCreditAdapter> invoiceCreditArrayList = database.getInvoiceCredit();
        // getInvoiceCredit may return null. In that case an empty invoice_wise_credits array is
        // still sent.
        if (invoiceCreditArrayList != null) {
            for (int y = 0; y < invoiceCreditArrayList.size(); y++) {
                invoiceCreditobj = new JSONObject();
                // A failed put is logged and skipped, so the row is still appended with whatever
                // fields succeeded. With org.json a null value leaves that key out of the row.
                try {
                    invoiceCreditobj.put("data_confirm_id", invoiceCreditArrayList.get(y).getId());
                    invoiceCreditobj.put("terminal_key", APP_ID);
                    invoiceCreditobj.put("invoice_main_number", invoiceCreditArrayList.get(y).getMainInvoiceNumber());
                    invoiceCreditobj.put("invoice_date", invoiceCreditArrayList.get(y).getDate_time());
                    invoiceCreditobj.put("customer_id", invoiceCreditArrayList.get(y).getCustomerId());
                    invoiceCreditobj.put("invoice_amount", invoiceCreditArrayList.get(y).getInvoice_total());
                    invoiceCreditobj.put("credit_amount", invoiceCreditArrayList.get(y).getCredit_amount());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                invoiceCreditarray.put(invoiceCreditobj);
            }
        }
        // The wrapper key is always present, holding an empty array when there are no rows. Only
        // this outer put can throw to the caller.
        JSONObject obj = new JSONObject();
        obj.put("invoice_wise_credits", invoiceCreditarray);
        return obj;
    }

    public JSONObject makeInsertQueryResultJsonObject() throws JSONException {
        JSONArray invoiceCreditarray = new JSONArray();
        JSONObject invoiceCreditobj;
        // The field starts as an empty list, but this guard covers it being reassigned to null.
        // Each row keeps the stored query text and its error for the server.
        if (insertQueryResultList != null) {
            for (int y = 0; y < insertQueryResultList.size(); y++) {
                invoiceCreditobj = new JSONObject();
                // Per-field JSONException is swallowed so one bad value does not drop the whole
                // row.
                try {
                    invoiceCreditobj.put("id", insertQueryResultList.get(y).getId());
                    invoiceCreditobj.put("table_name", insertQueryResultList.get(y).getTable());
                    invoiceCreditobj.put("insert_query", insertQueryResultList.get(y).getQuery());
                    invoiceCreditobj.put("error", insertQueryResultList.get(y).getError());
                    invoiceCreditobj.put("effected_count", insertQueryResultList.get(y).getEffected_count());
                    invoiceCreditobj.put("execute_time", insertQueryResultList.get(y).getDateTime());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                invoiceCreditarray.put(invoiceCreditobj);
            }
        }
        JSONObject obj = new JSONObject();
        obj.put("InsertQueryResult", invoiceCreditarray);
        Log.d("CloudUpload","_makeInsertQueryResultJsonObject_ "+obj);

        return obj;
    }

    public JSONObject makePaxPaymentGatewayLogsJsonObject() throws JSONException {
        JSONArray invoiceCreditarray = new JSONArray();
        JSONObject invoiceCreditobj;
        // paxPaymentGatewayLogsList is only read here. Rows are copied field by field into
        // snake_case keys, and the key spellings are sent exactly as written.
        if (paxPaymentGatewayLogsList != null) {
            for (int y = 0; y < paxPaymentGatewayLogsList.size(); y++) {
                invoiceCreditobj = new JSONObject();
                // If a put fails, the row is still added with only the fields that succeeded.
                try {
                    invoiceCreditobj.put("id", paxPaymentGatewayLogsList.get(y).getId());
                    invoiceCreditobj.put("pg_code", paxPaymentGatewayLogsList.get(y).getPgCode());
                    invoiceCreditobj.put("request_data", paxPaymentGatewayLogsList.get(y).getPaxRequest());
                    invoiceCreditobj.put("request_time", paxPaymentGatewayLogsList.get(y).getRequestTime());
                    invoiceCreditobj.put("response_time", paxPaymentGatewayLogsList.get(y).getResponseTime());
                    invoiceCreditobj.put("response_code", paxPaymentGatewayLogsList.get(y).getPaxResponseCode());
                    invoiceCreditobj.put("response_status", paxPaymentGatewayLogsList.get(y).getPaxResponseStatus());
                    invoiceCreditobj.put("response_data", paxPaymentGatewayLogsList.get(y).getPaxResponse());
                    invoiceCreditobj.put("serial_number", paxPaymentGatewayLogsList.get(y).getSerialNumber());
                    invoiceCreditobj.put("braud_rate", paxPaymentGatewayLogsList.get(y).getBruadRate());
                    invoiceCreditobj.put("payment_type", paxPaymentGatewayLogsList.get(y).getPaymentType());
                    invoiceCreditobj.put("ip_address", paxPaymentGatewayLogsList.get(y).getIpAddress());
                    invoiceCreditobj.put("port", paxPaymentGatewayLogsList.get(y).getPort());
                    invoiceCreditobj.put("temp_invoice_number", paxPaymentGatewayLogsList.get(y).getTempInvoiceNumber());
                    invoiceCreditobj.put("license_key", paxPaymentGatewayLogsList.get(y).getLicenceKey());
                    invoiceCreditobj.put("invoice_cashier_name", paxPaymentGatewayLogsList.get(y).getInvoiceCashierName());
                    invoiceCreditobj.put("batch_close", paxPaymentGatewayLogsList.get(y).getBatchCloseStatus());
                    invoiceCreditobj.put("transaction_id", paxPaymentGatewayLogsList.get(y).getTransactionId());
                    invoiceCreditobj.put("tender_type", paxPaymentGatewayLogsList.get(y).getTenderType());
                    invoiceCreditobj.put("card_number", paxPaymentGatewayLogsList.get(y).getCardNumber());
                    invoiceCreditobj.put("card_type", paxPaymentGatewayLogsList.get(y).getCardType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                invoiceCreditarray.put(invoiceCreditobj);
            }
        }
        JSONObject obj = new JSONObject();
        obj.put("payment_gateway_logs", invoiceCreditarray);
        return obj;
    }

    public JSONObject makeTipTransactionJsonObject() throws JSONException {
        JSONArray invoiceCreditarray = new JSONArray();
        JSONObject invoiceCreditobj;
        // The same pattern as the other builders: a null or empty list gives an empty
        // invoice_tip_transactions array, never a missing key.
        if (allTipTransactionForUpload != null) {
            for (int y = 0; y < allTipTransactionForUpload.size(); y++) {
                invoiceCreditobj = new JSONObject();
                // Each tip row carries both the main and the temporary invoice number.
                try {
                    invoiceCreditobj.put("id", allTipTransactionForUpload.get(y).getId());
                    invoiceCreditobj.put("invoice_main_number", allTipTransactionForUpload.get(y).getMainInvoiceNumber());
                    invoiceCreditobj.put("emp_id", allTipTransactionForUpload.get(y).getEmployeeId());
                    invoiceCreditobj.put("license_key", allTipTransactionForUpload.get(y).getLicenceKey());
                    invoiceCreditobj.put("invoice_total", allTipTransactionForUpload.get(y).getInvoiceAmount());
                    invoiceCreditobj.put("tip_amount", allTipTransactionForUpload.get(y).getTipAmount());
                    invoiceCreditobj.put("invoice_payment_method", allTipTransactionForUpload.get(y).getPaymentType());
                    invoiceCreditobj.put("pg_code", allTipTransactionForUpload.get(y).getPaymentGateway());
                    invoiceCreditobj.put("invoice_date_time", allTipTransactionForUpload.get(y).getCreatedAt());
                    invoiceCreditobj.put("invoice_cashier_name", allTipTransactionForUpload.get(y).getCashierName());
                    invoiceCreditobj.put("temp_invoice_number", allTipTransactionForUpload.get(y).getTempInvoiceNumber());
                    invoiceCreditobj.put("is_restructuring", allTipTransactionForUpload.get(y).getIsRestructuring());
                    invoiceCreditobj.put("version_code", allTipTransactionForUpload.get(y).getVersionCode());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                invoiceCreditarray.put(invoiceCreditobj);
            }
        }
        JSONObject obj = new JSONObject();
        obj.put("invoice_tip_transactions", invoiceCreditarray);
        Log.d("CloudUpload","_makeTipTransactionJsonObject_ "+obj);

        return obj;
    }


    class BackUpStart {

        // Picks the backup type from the lists that hold pending data; stock data is uploaded right away.
        protected void startBackup() {
            // When mProgress is set, no upload is attempted: the dialog reference is dropped and
            // backup_type is left unchanged.
            if (mProgress != null) {
                pDialog = null;
                return;
            } else {
                // Invoice-side lists only select the INVOICE type here; no upload is started from
                // this branch.
                if (invoiceArrayList.size() > 0 || PaymentArrayList.size() > 0 || CreditNoteArrayList.size() > 0
                        || settlementList.size() > 0 || otherChargesArrayList.size() > 0 || cashTransaction.size() > 0
                        || cashDList.size() > 0 || comboSalesList.size() > 0|| advanceList.size() > 0
                        || signatureArrayList.size() > 0){
                    backup_type = "INVOICE";
                }
                if (stockArrayList.size() > 0 || returnList.size() > 0 || recipeStocksList.size() > 0
                        || recipeGrnList.size() > 0 || stockTransactionList.size() > 0 || dayEndLogList.size() > 0
                        || dayEndCancelLogList.size() > 0 || idList != null) {
                    backup_type = "STOCK";

                    // Only this branch starts an upload, and it starts as soon as stock data is
                    // found. The checks that follow can still overwrite backup_type while that
                    // upload is in flight.
                    new BackUpFour().startBackup();
                }
                // The checks run in a fixed order and each one overwrites the last. When several
                // groups hold data, the type that remains is the last match: OTHER, then CUSTOMER,
                // then STOCK, then INVOICE.
                if (customerArrayList.size() > 0 || supplierArrayList.size() > 0 || LoginDataArrayList.size() > 0
                        || LogDataArrayList.size() > 0 || UserArrayList.size() > 0 || empList.size() > 0 || list.size() > 0
                        || orderList.size() > 0 || archiveSystemUserList != null || archiveEmployeeList != null
                        || archiveEmployeeTypeList != null && !archiveEmployeeTypeList.equals("")) {
                    backup_type = "CUSTOMER";
                }
                // This group is checked last, so any pending item here makes the type OTHER
                // regardless of the earlier matches.
                if (CRArrayList.size() > 0 || CreditNoteIdList.size() > 0 || externalDevices.size() > 0 || grnIdList.size() > 0
                        || holdList.size() > 0 || kotList.size() > 0 || preBillArrayList.size()> 0 || qList.size() > 0 ||
                        qManagerList.size() > 0 || advanceComboItemlist.size() > 0 || tempCustomerOrderList.size() > 0 ||
                        tempCustomerOrderKotList.size() > 0 || customerOrderList.size() > 0 || kotIdList.size() > 0
                        || tableIdList.size() > 0 || invoiceDiscountList.size() > 0 || invoiceLineNoList.size() > 0
                        || transferIdList.size() > 0 || invoiceIdList.size() > 0 || centralizedInvoiceIdList.size() > 0
                        || transferItemList.size() > 0 || deleteTempDataList.size() > 0 || shiftReportList.size() > 0
                        || insertQueryResultList.size() > 0 || paxPaymentGatewayLogsList.size() > 0
                        || allTipTransactionForUpload.size() > 0
                ) {
                    backup_type = "OTHER";
                }
            }

            backup_type.equals("START");
            // This runs after every check, including when only the type was set and no upload was
            // started.
            updateProgress();
        }
    }

    class BackUpFour {

        protected void startBackup() {
            
            try {
                // Each null payload string is sent as "" so the request never carries null for
                // these fields. idList and returnArchiveList are passed as they are and may be
                // null.
                BackupStockManualRequest request = new BackupStockManualRequest("backup4",
                        ProfileData.getInstance().getAppKey(),
                        backup_id,
                        device_location_id,
                        stockobject != null ? stockobject.toString() : "",
                        idList,
                        returnobject != null ? returnobject.toString() : "",
                        holdStockObject != null ? holdStockObject : "",
                        recipeStockItemObject != null ? recipeStockItemObject.toString() : "",
                        recipeGrnItemObject != null ? recipeGrnItemObject.toString() : "",
                        stockTransactionObject != null ? stockTransactionObject.toString() : "",
                        dayEndLogObject != null ? dayEndLogObject : "",
                        dayEndCancelLogObject != null ? dayEndCancelLogObject.toString() : "",
                        returnArchiveList
                        );
                // The response is handled in the callbacks, so the flag updates happen after
                // startBackup has returned.
                UploadAPIManager.INSTANCE.backupStockManual(request, new ResponseCallBack<BackupStockManualResponse>() {
                    @Override
                    public void onSuccess(Response<BackupStockManualResponse> response) {
                        Log.e("CloudUpload", "BackupStockManual_Success "
                        );
                        // Rows are flagged only if both the HTTP status and the body's own success
                        // flag agree. Otherwise nothing is marked and the caller is told the
                        // backup failed.
                        if (response.isSuccessful() && response.body().isSuccess()) {
                            // Each getter returns the ids for one table, in the form
                            // updateBackupFlag and deleteArchiveData accept.
                            String successStockIds = response.body().getResult().getSuccessStockIds();
                            String successReturnIds = response.body().getResult().getSuccessReturnIds();
                            String successArchiveStockIds = response.body().getResult().getSuccessArchiveStockIds();
                            String successRecipeStockIds = response.body().getResult().getSuccessRecipeStockIds();
                            String successRecipeStockGrnIds = response.body().getResult().getSuccessRecipeStockGrnIds();
                            String successStockBalanceIds = response.body().getResult().getSuccessStockBalanceIds();
                            String successDayEndLogIds = response.body().getResult().getSuccessDayEndLogIds();
                            String successDayEndCancelLogIds = response.body().getResult().getSuccessDayEndCancelLogIds();
                            String successArchiveReturnIds = response.body().getResult().getSuccessArchiveReturnIds();
                            // Each table is flagged only for the ids the server reports as stored.
                            // Rows missing from a list keep their old flag.
                            database.updateBackupFlag("Stock", successStockIds, 1);
                            database.updateBackupFlag("Return", successReturnIds, 1);
                            database.updateBackupFlag("StockArchive", successArchiveStockIds, 1);
                            database.updateBackupFlag("recipe_stock", successRecipeStockIds, 1);
                            database.updateBackupFlag("Recipe_stock_grn", successRecipeStockGrnIds, 1);
                            database.updateBackupFlag("DailyStockTransaction", successStockBalanceIds, 1);
                            database.updateBackupFlag("DayEndLogs", successDayEndLogIds, 1);
                            database.updateBackupFlag("DayEndCancelLogs", successDayEndCancelLogIds, 1);
                            // Archived return rows are deleted once confirmed rather than flagged,
                            // unlike the tables above.
                            database.deleteArchiveData(successArchiveReturnIds);

                            // The finish step runs only after every flag update and deletion above
                            // has been made.
                            new BackUpFinish().finishBackup();
                        } else {
                            finalResult(false, backup_type);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        Log.e("CloudUpload", "BackupStockManual_Failed " );
                        // backup_type is read when this callback runs, not when the request was
                        // sent, so it may already hold CUSTOMER or OTHER from startBackup.
                        finalResult(false, backup_type);
                    }
                }, false);
            } catch (Exception e) {
                Log.e("CloudUpload", backup_type + "Failed: " + e.toString());
                finalResult(false, backup_type);
            }
        }
    }

    /**
     * Subclasses receive the outcome here. BackUpFour calls it with false when the request throws,
     * fails or is rejected. A successful stock upload continues into BackUpFinish instead.
     */
    public abstract void finalResult(boolean backUpStatus, String backupType);

}
