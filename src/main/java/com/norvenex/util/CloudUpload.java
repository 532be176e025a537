/*
 * Gathers pending records from the local sales database, turns each set into a JSON payload,
 * URL-encodes it and starts a staged cloud backup, all from the constructor. The constructor loads
 * lists into shared fields, and the JSON builders read those fields into keyed objects.
 * BackUpStart then checks which lists still hold data to pick a backup_type. Only the stock stage
 * sends a request here: BackUpFour posts the stock payloads, marks the rows the server confirms,
 * and BackUpFinish moves backup_type to the next stage with pending data. Every outcome is
 * reported through the abstract finalResult, which a subclass implements.
 */
package com.norvenex.util;

import android.app.Application;
import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvenex.adapter.Addons;
import com.norvenex.adapter.AdvanceAdapter;
import com.norvenex.adapter.CashTransactionAdapter;
import com.norvenex.adapter.CreditNoteAdapter;
import com.norvenex.adapter.CreditSettlementAdapter;
import com.norvenex.adapter.CustomerDisplayAdapter;
import com.norvenex.adapter.DayEndLogAdapter;
import com.norvenex.adapter.DeleteData;
import com.norvenex.adapter.Employe;
import com.norvenex.adapter.EmployeeType;
import com.norvenex.adapter.ExternalDevice;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.FinishOrder;
import com.norvenex.adapter.GetActivationData;
import com.norvenex.adapter.GetAppMSG;
import com.norvenex.adapter.GetCategoryData;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.adapter.GetInvoiceDataAdapter;
import com.norvenex.adapter.GetOtherTaxData;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.adapter.GetReturnStock;
import com.norvenex.adapter.GetSoldStockData;
import com.norvenex.adapter.GetStockForBackup;
import com.norvenex.adapter.GetSupplierData;
import com.norvenex.adapter.GetTaxData;
import com.norvenex.adapter.GetUserAdapter;
import com.norvenex.adapter.GetUserLogAdapter;
import com.norvenex.adapter.InvHoldItemAdapter;
import com.norvenex.adapter.InvoiceDiscount;
import com.norvenex.adapter.InvoiceId;
import com.norvenex.adapter.KotDataAdapter;
import com.norvenex.adapter.KotTarget;
import com.norvenex.adapter.MeasurementAdapter;
import com.norvenex.adapter.OrderAdapter;
import com.norvenex.adapter.OrderType;
import com.norvenex.adapter.PackedItemAdapter;
import com.norvenex.adapter.PaymentGateway1;
import com.norvenex.adapter.PoolItem;
import com.norvenex.adapter.ProductTaxesAdapter;
import com.norvenex.adapter.QueryResultAdapter;
import com.norvenex.adapter.ReasonAdapter;
import com.norvenex.adapter.Recipe;
import com.norvenex.adapter.RecipeStock;
import com.norvenex.adapter.ShiftReport;
import com.norvenex.adapter.StockTransactionAdapter;
import com.norvenex.adapter.StockTransferItem;
import com.norvenex.adapter.SubCategory;
import com.norvenex.adapter.UserModuleAdapter;
import com.norvenex.fragments.modelClass.ManageQueue;
import com.norvenex.models.InvoiceSignatureModel;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.SplitPaymentModel;
import com.norvenex.models.TipTransaction;
import com.norvenex.models.UserLogin;
import com.norvenex.payment.model.PaxPaymentGatewayLogs;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.util.Log;
import com.norvenex.fragments.modelClass.SharedPref;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.norvenex.models.KOTGroup;
import com.norvenex.adapter.InvoiceCreditAdapter;
import com.norvenex.api.controller.UploadAPIManager;
import com.norvenex.api.model.request.backupManage.BackupStockManualRequest;
import com.norvenex.api.model.response.backupManage.BackupStockManualResponse;
import com.valvovo.core.networking.utils.ResponseCallBack;
import retrofit2.Response;

/*
 * Holds the state used to upload local sales data to the cloud: login and licence
 * details, upload progress, serialized payloads, and the lists of records queued
 * for upload.
 */
public abstract class CloudUpload {
    private static final String TAG = "CloudUpload";
    /**
     * Static, so one flag is shared by every instance in the process. updateProgress does nothing
     * at all while it is false, so the bar and the running total only move once some code has set
     * it to true.
     */
    public static boolean isRunning = false;
    public String json;

    /**
     * Passed as the backup id argument of the stock request built in BackUpFour. It starts as AUTO
     * and nothing in this class assigns it again, though being public it can be changed from
     * outside before the request is built.
     */
    public String backup_id = "AUTO";

    /**
     * Package-private, like most fields here. Subclasses outside com.norvenex.util cannot see
     * them, but any class in this package can read and change them.
     */
    String name, phone, sms_alert_number, currency, language, cash_drawer, block_expier_stock, st_expire_date, job_title,
            address, inv_input_mode, stock_control, alert_type, alert_email, discount_type, city, country, stock_movement_report,
            kot, MSG_ACTIVATED, MSG_PHONE, MSG_EMAIL, MSG_WEB, MSG_LAND, MSG_ACTIVATION, MSG_PREMIUM, customer_feedBack,
            profile_email, cname, encodekotBill, encodecustomerOrder, encodeKot, tax_mode, loyalty_enable, multiple_order_type, terminal_id,
            cus_signature;
    /**
     * Not read or written anywhere in this class.
     */
    String kotBillObject;
    /**
     * set_pwd, sec_ques and sec_ans are filled only when the profile map holds a SET_PWD entry.
     * Otherwise they keep their earlier value, which starts as null, and putting a null into a
     * JSONObject leaves the key out of the profile payload altogether.
     */
    private String set_pwd;
    private String sec_ques;
    private String sec_ans;
    /**
     * Filled from HEADER_IMG_PATH by makeProfileJsonObject when that entry exists. The profile
     * JSON built in that method does not carry it, so it only keeps the last path read.
     */
    private String hPath = "";

    /**
     * Application context used to create the database, to look up the installed package for
     * app_version, and to read the SharedPref flag that decides whether archive temp data is
     * built.
     */
    Application context;
    /**
     * Each ...object field holds a serialized JSON payload and the matching encode... field holds
     * its URL-encoded form, both set in the constructor. Only loginobject has the initializer at
     * the end of this list; every other name declared here starts as null until the build block
     * assigns it.
     */
    String productobject, encodeProduct, categoryobject, encodeCategory, activationobject, encodeActivation, encodeProfile, encodeLogin,
            supplierobject, encodeSupplier, encodeCustomer, encodeCreditSettlement, returnobject, customerobject, encodeInvoice, invoiceobject, encodeSignature, signatureObject,
            stockobject, empobject, empTypeobject, taxobject, appmsgobject, otherTaxObject, userLoginObject, userLogObject, paymentObject, encodeTax, encodeAppMSG, encodeOtherTax, encodeUserLogin, encodeUserLog, encodePaymentMethod, creditNoteObject, cashTransactionObject,
            encodeCreditNote, encodeCashTransaction, encodeEmp, encodeEmpType, creditSettlementObject, encodesubCategory, subCategoryObject,
            diningTablesObject, encodeDiningTables, userModuleObject, encodeUserModule, recipeObject, recipeItemObject, bundleItemObject,
            recipeStockItemObject, recipeGrnItemObject, stockTransactionObject, dayEndLogObject, dayEndCancelLogObject, encodeRecipe, encodeRecipeItem, encodeBundleItem,
            loginobject = "";
    /**
     * Further serialized payloads set by the constructor's build block. If a builder earlier in
     * that block throws, the ones after it are never assigned and stay null, which is why
     * BackUpFour checks several of them for null before sending.
     */
    String measurementObject, ArchiveDataObject, externalPrinterObject, kotNotesObject, drawerReasonObject, orderTypeObject,
            orderChrgesObject, advanceObject, paymentGatewayObject, splitPaymentObject, productTaxesObject, kotTargetObject,
            cusDisplayObject, kotGroupDeviceJsonObject, addonObject, cashTransactionDeleteObject, holdStockObject, finishOrderObject,
            cashReturnObject, creditNoteIdObject, externalDeviceObject, grnIdObject, holdInvoiceObject, preBillObject, queueObject,
            queueManagerObject, advanceComboItemObject, tempCustomerOrderObject, tempCustomerOrderKotObject, customerOrderObject,
            kotIdObject, selectedTableObject, invoiceDiscountObject, invoiceLineNoObject, invoiceSequenceNoObject, transferIdObject,
            stockTransferItemObject, invoiceIdObject, archiveTempDataObject, shiftReportObject, invoiceCreditObject,
            insertQueryResultObject, paxPaymentGatewayLogsJsonObject, tipTransactionJsonObject, centralizedInvoiceIdObject;
    /**
     * URL-encoded copies of the payloads above, filled in the same order as the encode calls in
     * the constructor. encodeCompositeSale, encodeInvoiceAddons, combo_sale and encodeInvoiceTax
     * are encoded straight from CommonJson results, so no raw JSON string for them is kept in a
     * field.
     */
    String encodeMeasurement, encodeArchiveData, encodeExternalPrinterData, encodeKotNotesData, encodeDrawerReasonData,
            encodeOrderTypeData, encodeOrderChargesData, encodeAdvanceData, encodePaymentGatewayData, encodeSplitPayment,
            encodeProductTaxes, encodeCompositeSale, encodeInvoiceAddons, encodeKotTarget, encodeCusDisplayTables,
            encodeKOTGroupDeviceJsonObject, encodeAddonTables, encodeCashTransDelete, encodeFinishOrderStatus, combo_sale,
            encodeInvoiceTax, encodecashReturn, encodecreditNoteId, encodeexternalDevice, encodegrnId, encodeholdInvoice,
            encodepreBill, encodequeue, encodequeueManager, encodeadvanceComboItem, encodetempCustomerOrder,
            encodetempCustomerOrderKot, encodekotId, encodeselectedTable, encodeinvoiceDiscount, encodeinvoiceLineNo,
            encodeInvoiceSequence, encodetransferId, encodestockTransferItem, encodeinvoiceId, encodeArchiveTempData,
            encodeShiftReportData, encodeInvoiceCredit, encodeCentralizedInvoiceId, encodeInsertQueryResult,
            encodePaxPaymentGatewayLogs, encodeTipTransactionJsonObject;
    /**
     * Strings returned by getArchiveData for the system user and employee archives. startBackup
     * and finishBackup count either one as pending customer-stage data whenever it is non-null,
     * without looking at its contents.
     */
    String archiveSystemUserList, archiveEmployeeList;
    /**
     * Starts initialized and is not reloaded in the constructor. The stage checks count it as
     * pending only when it is non-null and also not equal to the empty string, unlike the two
     * archive strings above.
     */
    String archiveEmployeeTypeList = "";
    /**
     * Filled by makeProfileJsonObject from getUserDetailsForUpload each time that method runs; a
     * null or empty map makes the method return an empty Profile entry.
     */
    HashMap<String, String> Profiledata;
    /**
     * Loaded first in the constructor. Its APP_STOCK_MAINTAIN entry sets stock_maintain and its
     * ONLINE_STANDERD_LICENSE_PERIOD entry sets online_standard_license_period, so both depend on
     * this map being present.
     */
    HashMap<String, String> MSGdata;
    /**
     * Trimmed value of APP_STOCK_MAINTAIN. NORMAL makes the constructor load the catalog tables,
     * and CENTRALIZED adds three extra keys to every invoice line. It stays null if MSGdata could
     * not be read, and makeInvoiceJsonObject calls equals on it.
     */
    private String stock_maintain;
    /**
     * Raw string from getStockArchiveIdList, passed as it is in the stock request. Both stage
     * pickers treat any non-null value as pending stock data.
     */
    private String idList;
    /**
     * Sent unchanged as the last argument of the stock request in BackUpFour.
     */
    private String returnArchiveList;
    /**
     * Reassigned by each update...Flag method from DatabaseManager and closed again through
     * DatabaseManager before that method returns, on both of its paths.
     */
    private SQLiteDatabase searchDB;
    /**
     * Pending records per table. Each starts as an empty list so the builders and stage checks can
     * run without a null test; the constructor replaces them with database results, and any list
     * not reached because loading threw stays empty.
     */
    List<GetProductAdapter> productArrayList = new ArrayList<>();
    ArrayList<Recipe> recipes = new ArrayList<>();
    ArrayList<Recipe> itemList = new ArrayList<>();
    ArrayList<PackedItemAdapter> packedItemList = new ArrayList<>();
    ArrayList<GetCategoryData> categoryArrayList = new ArrayList<>();
    ArrayList<GetActivationData> activationArrayList = new ArrayList<>();
    ArrayList<GetCustomers> customerArrayList = new ArrayList<>();
    ArrayList<GetReturnStock> returnList = new ArrayList<>();
    ArrayList<GetSupplierData> supplierArrayList = new ArrayList<>();
    ArrayList<GetInvoiceDataAdapter> invoiceArrayList = new ArrayList<>();
    ArrayList<GetStockForBackup> stockArrayList = new ArrayList<>();
    ArrayList<GetTaxData> taxArrayList = new ArrayList<>();
    ArrayList<GetAppMSG> appmsgArrayList = new ArrayList<>();
    ArrayList<GetOtherTaxData> otherChargesArrayList = new ArrayList<>();
    ArrayList<GetUserAdapter> UserArrayList = new ArrayList<>();
    ArrayList<UserLogin> LoginDataArrayList = new ArrayList<>();
    ArrayList<GetUserLogAdapter> LogDataArrayList = new ArrayList<>();
    ArrayList<PaymentMethod> PaymentArrayList = new ArrayList<>();
    ArrayList<CreditNoteAdapter> CreditNoteArrayList = new ArrayList<>();
    ArrayList<CashTransactionAdapter> cashTransaction = new ArrayList<>();
    ArrayList<SubCategory> subCategoryList = new ArrayList<>();
    ArrayList<OrderDestination> tableList = new ArrayList<>();
    ArrayList<CreditSettlementAdapter> settlementList = new ArrayList<>();
    ArrayList<Employe> empList = new ArrayList<>();
    ArrayList<EmployeeType> list = new ArrayList<>();
    ArrayList<UserModuleAdapter> moduleList = new ArrayList<>();

    ArrayList<RecipeStock> recipeStocksList = new ArrayList<>();
    ArrayList<RecipeStock> recipeGrnList = new ArrayList<>();
    ArrayList<StockTransactionAdapter> stockTransactionList = new ArrayList<>();
    ArrayList<DayEndLogAdapter> dayEndLogList = new ArrayList<>();
    ArrayList<DayEndLogAdapter> dayEndCancelLogList = new ArrayList<>();
    ArrayList<DeleteData> archiveArrayList = new ArrayList<>();
    ArrayList<ExternalPrinterAdapter> printerList = new ArrayList<>();
    ArrayList<ReasonAdapter> commentList = new ArrayList<>();
    ArrayList<ReasonAdapter> ReasonList = new ArrayList<>();
    ArrayList<OrderType> orderTypelist = new ArrayList<>();
    ArrayList<GetOtherTaxData> OrderChargeslist = new ArrayList<>();
    ArrayList<AdvanceAdapter> advanceList = new ArrayList<>();
    ArrayList<PaymentGateway1> paymentGateway1List = new ArrayList<>();
    ArrayList<SplitPaymentModel> splitPaymentList = new ArrayList<>();
    ArrayList<ProductTaxesAdapter> productTaxes = new ArrayList<>();
    ArrayList<KotTarget> kotTargetlist = new ArrayList<>();
    ArrayList<CustomerDisplayAdapter> cusDisplayList = new ArrayList<>();
    ArrayList<Addons> addonsList = new ArrayList<>();
    ArrayList<CashTransactionAdapter> cashDList = new ArrayList<>();
    ArrayList<Addons> addonsArrayList = new ArrayList<>();
    ArrayList<GetTaxData> invoiceTax = new ArrayList<>();
    ArrayList<GetSoldStockData> comboItemList = new ArrayList<>();
    /**
     * Item codes whose held quantities makeStockHoldJsonObject looks up one by one; it is also one
     * of the stock-stage conditions in finishBackup.
     */
    ArrayList<String> stockHoldList = new ArrayList<>();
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
    ArrayList<String> invoiceSequenceNoList = new ArrayList<>();
    ArrayList<String> transferIdList = new ArrayList<>();
    ArrayList<InvoiceId> invoiceIdList = new ArrayList<>();
    ArrayList<InvoiceId> centralizedInvoiceIdList = new ArrayList<>();
    ArrayList<StockTransferItem> transferItemList = new ArrayList<>();
    ArrayList<DeleteData> deleteTempDataList = new ArrayList<>();
    ArrayList<ShiftReport> shiftReportList = new ArrayList<>();
    ArrayList<QueryResultAdapter> insertQueryResultList = new ArrayList<>();
    List<PaxPaymentGatewayLogs> paxPaymentGatewayLogsList = new ArrayList<>();
    List<TipTransaction> allTipTransactionForUpload = new ArrayList<>();

    private int setFlag;
    String note = " ";
    /**
     * When mProgress is non-null, startBackup returns before choosing a stage. updateProgress
     * writes to both mProgress and tv, so tv has to be non-null whenever mProgress is.
     */
    ProgressBar mProgress;
    TextView tv;

    /**
     * Amount added to currentProgress on every updateProgress call; taken unchanged from the
     * constructor argument.
     */
    double jobProgress;
    String profileobject = "";
    /**
     * False for a manual backup. The constructor then writes a CLOUD BACKUP user log row and also
     * loads app messages, activation data, user logins and user logs, which stay empty lists
     * otherwise.
     */
    boolean isAuto = true;
    /**
     * Stage name. startBackup moves it from START to INVOICE, STOCK, CUSTOMER or OTHER,
     * finishBackup moves it toward FINISH, and every finalResult call in this class passes its
     * current value.
     */
    String backup_type = "START";
    /**
     * Running percentage kept by updateProgress; it starts at 0 and is clamped between 1 and 70
     * after each step.
     */
    double currentProgress;
    double imgUploadProgress = 20.0;

    /**
     * Created once in the constructor before any loading and then shared by every loader, every
     * builder that reads the database directly, and the stock response callback.
     */
    DataBase database;

    private ProgressDialog pDialog;

    private int invItemNo;
    private int casher_mode;
    /**
     * Sent as the location argument of the stock request; nothing in this class assigns it after
     * its initializer.
     */
    private String device_location_id = "";
    private StringBuilder invoicePointIds;

    private int[] invoicePointUploadStatus;
    /**
     * The default is replaced in the constructor by the parsed MSGdata value. If that parse
     * throws, the rest of the loading block is skipped.
     */
    private int online_standard_license_period = 45;

    /**
     * Assigned once in the constructor as yyyy-MM-dd for the moment the object was built; final,
     * so it cannot change afterwards.
     */
    private final String currentDate;

    private String success_insertqueryresult_ids;

    private String success_invoiceid_ids;

    private String success_centralizedinvoiceid_ids;

    private String success_stocktransferid_ids;

    private String success_stocktransferitem_ids;

    private String success_shift_report_table_ids;

    private String success_day_end_log_ids;

    private String success_day_end_cancel_log_ids;

    /**
     * Digits kept when invoice amounts are rounded and formatted. The constructor replaces the
     * default with the profile's decimal places before any payload is built, so the default only
     * matters if no constructor ran.
     */
    private int decimalP = 2;

    private int noformat = 0;

    private boolean isClearRecode = false;

    /**
     * APP_ID is written as terminal_key by the invoice builder in CENTRALIZED mode and by the
     * invoice credit builder for every row.
     */
    String LOGIN_NAME, LOGIN_PASSWORD, LOGIN_STATUS, LOGIN_EXP_DATE, LOGIN_LICENCE, LOGIN_EMAIL
            , LOGIN_IMEI, LOGIN_LICENCE_QTY, APP_ID;

    private String success_invoicediscount_ids;

    private String success_invoicelineno_ids;

    private String success_queuelist_ids;

    private String success_queuemanagement_ids;

    private String success_kottemp_ids;

    private String success_prebilltemp_ids;

    private String success_selectedadvancetempcomboitem_ids;

    private String success_tempcustomerorder_ids;

    private String success_tempCustomerorderkot_ids;

    private String success_customerorder_ids;

    private String success_kot_numbers_ids;

    private String success_selected_table_ids;

    private String success_creditnoteid_ids;

    private String success_extra_devices_ids;

    private String success_grnid_ids;
    private String success_holdinvoice_ids;

    private String success_cash_return_ids;
    private String success_archive_temp_data_table_ids;
    private String success_archive_return_ids;
    private String success_centralizedinvoice_sequence_ids;
    private String success_measurement_ids;
    private String success_invoice_customer_signature_ids;
    private String success_payment_gateway_log_ids;
    private String success_invoice_tip_transaction_ids;
    private String success_stock_balance_ids;

    /**
     * Credit notes from getAllCreditNoteForUpload, serialized under cash_return by
     * cashRefundJsonObject and counted as OTHER-stage data by both stage pickers.
     */
    private ArrayList<CreditNoteAdapter> CRArrayList = new ArrayList<>();
    /**
     * Invoice signatures; startBackup counts a non-empty list as invoice-stage data.
     */
    private ArrayList<InvoiceSignatureModel> signatureArrayList = new ArrayList<>();

    private ArrayList<MeasurementAdapter> measurementList = new ArrayList<>();

    /**
     * The userName argument becomes the first value of the user-log row written for a manual backup. When
     * isAuto is false, that log row is written and the manual-only data sets are loaded. The
     * caller's invoicePointUploadStatus array is kept by reference, so anything written into it
     * through this field is visible to the caller.
     */
    public CloudUpload(Application context, String userName, boolean isAuto, boolean isClearRecode, ProgressBar mProgress,
            TextView tv, double jobProgress, int[] invoicePointUploadStatus) {
        this.context = context;
        // The database is created before anything reads from it; the user log insert and every
        // loader below depend on this line.
        database = new DataBase(context);
        this.isAuto = isAuto;
        this.isClearRecode = isClearRecode;
        this.mProgress = mProgress;
        this.tv = tv;
        this.jobProgress = jobProgress;
        invoicePointIds = new StringBuilder();
        this.invoicePointUploadStatus = invoicePointUploadStatus;
        // Replaces the default of 2 before makeInvoiceJsonObject runs, so every invoice amount
        // uses the profile's precision when it is rounded and formatted.
        decimalP = ProfileData.getInstance().getDecimalPlaces();
        // Locale.ENGLISH keeps digits and separators ASCII whatever the device locale, so the
        // stored log time and currentDate have a fixed, parseable shape.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        currentDate = format1.format(date);
        String dateTime = format.format(date);
        // Manual backups are recorded in the user log
        if (!isAuto) {
            // The three values written are the caller's userName, the label CLOUD BACKUP and the
            // full timestamp. The row is inserted before getUserLoglist runs further down in this
            // constructor.
            database.insertLogData(userName, "CLOUD BACKUP", dateTime);
        }
        System.out.println("ttttttaaaaa cloud upload >> in");

        // Load every pending record from the local database
        try {
            // MSGdata must load first: stock_maintain, read from it two lines later, decides which
            // catalog loaders run and how invoice lines are serialized.
            MSGdata = database.getMSGDetails();
            // The value is cast to String and trimmed before parsing. A missing key throws
            // NullPointerException and a non-numeric value NumberFormatException; either one ends
            // this try block, so every list assigned after it keeps its initial empty value.
            online_standard_license_period = Integer.parseInt(((String) MSGdata
                    .get("ONLINE_STANDERD_LICENSE_PERIOD")).toString().trim());
            stock_maintain = MSGdata.get("APP_STOCK_MAINTAIN").toString().trim();
            // Only NORMAL loads the catalog tables. For any other mode productArrayList,
            // categoryArrayList, subCategoryList, taxArrayList and otherChargesArrayList stay
            // empty, and their payloads become empty arrays under their keys.
            if (stock_maintain.equals("NORMAL")) {
                productArrayList = database.getProductDataForBackup();
                categoryArrayList = database.getCategoryListForBackup();
                subCategoryList = database.getAllSubCategoryListForBackup();
                taxArrayList = database.getTaxListForBackup();
                otherChargesArrayList = database.getOtherTaxDataForBackup();
            }
            // Recipes and recipe items are read again inside their builders, so the lists assigned
            // here are replaced before they are serialized.
            recipes = database.getRecipeForUpload();
            itemList = database.getRecipeItemForUpload();
            packedItemList = database.getPackedItemForUpload();
            tableList = database.getOrderDestinationForBackup();
            measurementList = database.getAllMessurementForUpload();
            archiveArrayList = database.getDeleteData();
            printerList = database.getAllExternalPrintersForUpload();
            commentList = database.getCommentsForUpload();
            ReasonList = database.getReasonForUpload();
            orderTypelist = database.getOrderTypeForUpload();
            OrderChargeslist = database.getOrderChargesForUpload();
            paymentGateway1List = database.getPaymentGatewaysForBackup();
            splitPaymentList = database.getSplitPayment();
            productTaxes = database.getProductTaxesForUpload();
            addonsList = database.getAddonsList();
            stockHoldList = database.getStockProductCodes();
            orderList = database.getFinishOrderForUpload();
            // comboSalesList and comboItemList come from two separate getComboSaleForUpload calls.
            // comboSalesList only feeds the invoice-stage checks, while comboItemList feeds the
            // encoded combo_sale payload.
            comboSalesList = database.getComboSaleForUpload();
            cashDList = database.getCashTransDeleteList();
            addonsArrayList = database.getInvoiceAddons();
            invoiceTax = database.getInvoiceTaxForUpload();
            comboItemList = database.getComboSaleForUpload();
            // Manual backups also upload app messages, activation state and user login and log
            // history; for automatic backups these four lists stay empty and their payloads hold
            // empty arrays.
            if (!isAuto) {
                appmsgArrayList = database.getMSGDataForBackup();
                activationArrayList = database.getActivationDataForBackup();
                LoginDataArrayList = database.getUserLoginDataListToUpload();
                LogDataArrayList = database.getUserLoglist();
            }
            customerArrayList = database.getCustomerDataForUpload();
            supplierArrayList = database.getAllSuppliersForBackup();
            UserArrayList = database.getUserlist();
            empList = database.getNotBukupEmployeList();
            list = database.getNotBukupEmpTypList();
            // getArchiveData returns a string rather than a list; a non-null result is enough for
            // the customer stage to count as pending.
            archiveSystemUserList = database.getArchiveData("SystemUserArchive");
            archiveEmployeeList = database.getArchiveData("EmployeeArchive");
            invoiceArrayList = database.getAllInvoices();
            signatureArrayList = database.getAllSignatures();
            PaymentArrayList = database.getAllPaymentDataForUpload();
            CreditNoteArrayList = database.getCreditNoteDataForManualBackup();
            settlementList = database.getCreditSettlementForUpload();
            stockArrayList = database.getStockData();
            returnList = database.getReturnListForUpload();
            cashTransaction = database.getCashtransactionToUpload();
            idList = database.getStockArchiveIdList();
            moduleList = database.getUserModule(true);
            recipeStocksList = database.getRcipeStockForUpload();
            recipeGrnList = database.getRcipeGrnForUpload();
            stockTransactionList = database.getAllStockTransactionForBackup();
            dayEndLogList = database.getDayEndLogsForUpload();
            dayEndCancelLogList = database.getDayEndCancelLogsForUpload();
            advanceList = database.getAdvanceInvoiceForBackup();
            returnArchiveList = database.getReturnArchiveData();
            CRArrayList = database.getAllCreditNoteForUpload();
            CreditNoteIdList = database.getAllCreditNoteIdForUpload();
            externalDevices = database.getAllExtraDeviceListForUpload();
            grnIdList = database.getAllGRNIdForUpload();
            holdList = database.getAllHoldInvoiceForUpload();
            kotList = database.getAllKotListForUpload();
            preBillArrayList = database.getAllPreBillForUpload();
            qList = database.getAllQueueListForUpload();
            qManagerList = database.getAllQueueManagementForUpload();
            advanceComboItemlist = database.getALLAdvanceComboItemForUpload();
            tempCustomerOrderList = database.getAllTempCustomerOrderForUpload();
            tempCustomerOrderKotList = database.getTempCustomerOrderKotListForUpload();
            customerOrderList = database.getCustomerOrdersForUpload();
            kotIdList = database.getAllKotNoForUpload();
            tableIdList = database.getSelectedTableListForUpload();
            invoiceDiscountList = database.getInvoiceDiscountListForUpload();
            invoiceLineNoList = database.getAllInvoiceLineNoForUpload();
            invoiceSequenceNoList = database.getInvoiceSequenceNoForUpload();
            transferIdList = database.getStockTransferIdForUpload();
            invoiceIdList = database.getInvoiceIdForUpload();
            transferItemList = database.getTransferItemsForUpload();
            // Only temp rows whose invoiceType is neither OPEN_BILL nor CUSTOMER_ORDER are loaded;
            // the archive temp payload built below uses the same filter, so the count and the
            // payload agree.
            deleteTempDataList = database.getTempDataDeleteForUpload("invoiceType NOT IN ('OPEN_BILL','CUSTOMER_ORDER')");
            shiftReportList = database.getShiftReportsList();
            insertQueryResultList = database.getInsertQueryResults();
            paxPaymentGatewayLogsList = database.getAllPaxPaymentGatewayLogsForUpload();
            allTipTransactionForUpload = database.getAllTipTransactionForUpload();
        } catch (Exception e) {
            // Failures are only printed, so construction goes on with whatever lists were loaded
            // before the exception and empty lists for the rest.
            e.printStackTrace();
        }
        // Kept outside the block above, so the centralized invoice ids are still read even when an
        // earlier loader threw.
        centralizedInvoiceIdList = database.getCentralizedInvoiceIdForUpload();
        // Built in its own try, so a failure here does not stop the main build block. If it fails,
        // centralizedInvoiceIdObject stays null and encoding it later throws.
        try {
            centralizedInvoiceIdObject = centralizedInvoiceIdJsonObject().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Build the JSON payloads and URL-encode them for the request
        try {
            // Builders run in this fixed order inside one try; if any throws, every payload after
            // it stays null and its encode is skipped too. Some builders read the database again
            // rather than using the lists loaded above.
            productobject = makeProductJsonObject().toString();
            categoryobject = makeCategoryJsonObject().toString();
            activationobject = makeActivationJsonObject().toString();
            supplierobject = makeSupplierJsonObject().toString();
            returnobject = makeStockReturnJsonObject().toString();
            // Serializes a fresh getCustomerDataForUpload result rather than customerArrayList;
            // that field is only used by the stage checks.
            customerobject = CommonJson.makeCustomerJsonObject(database.getCustomerDataForUpload(), "CloudUpload")
                    .toString();
            invoiceobject = makeInvoiceJsonObject().toString();
            signatureObject = makeSignatureJsonObject().toString();
            stockobject = makeStockJsonObject().toString();
            empobject = makeEmpJsonObject().toString();
            empTypeobject = makeEmpTypeJsonObject().toString();
            taxobject = makeTaxJsonObject().toString();
            appmsgobject = makeAppMsgJsonObject().toString();
            otherTaxObject = makeOtherChargesJsonObject().toString();
            userLoginObject = makeUserLoginDataJsonObject().toString();
            userLogObject = makeUserLogJsonObject().toString();
            paymentObject = CommonJson.createPaymentMethodJsonObject(PaymentArrayList, "CloudUpload",
                    Constant.INVOICE_FROM_CLOUD).toString();
            creditNoteObject = makeCreditNoteJsonObject().toString();
            cashTransactionObject = makeCashTransactionObject().toString();
            creditSettlementObject = makeCreditSettlementObject().toString();
            userModuleObject = makeUserModuleJsonObject().toString();
            recipeObject = makeRecipeDataJsonObject().toString();
            recipeItemObject = makeRecipeItemDataJsonObject().toString();
            bundleItemObject = makeBundleItemDataJsonObject().toString();
            recipeStockItemObject = makeRecipeStockJsonObject().toString();
            recipeGrnItemObject = makeRecipeGrnJsonObject().toString();
            stockTransactionObject = makeStockTransactionObject().toString();
            dayEndLogObject = makeDayEndJsonObject().toString();
            dayEndCancelLogObject = makeDayEndCancelJsonObject().toString();
            measurementObject = makeMeasurementJsonObject().toString();
            ArchiveDataObject = makeArchiveJsonObject().toString();
            subCategoryObject = makeSubCategoryJsonObject().toString();
            diningTablesObject = makeTableJsonObject().toString();
            externalPrinterObject = makePrintersJsonObject().toString();
            kotNotesObject = makeKotNotesJsonObject().toString();
            drawerReasonObject = makeDrawerReasonJsonObject().toString();
            orderTypeObject = makeOrderTypeJsonObject().toString();
            orderChrgesObject = makeOrderTypeChargesJsonObject().toString();
            advanceObject = makeAdvanceJsonObject().toString();
            paymentGatewayObject = makePaymentGatewayJsonObject().toString();
            splitPaymentObject = makeSplitPaymentJsonObject().toString();
            productTaxesObject = productTaxJsonObject().toString();
            kotTargetObject = makeKotTargetJsonObject().toString();
            cusDisplayObject = makeCusDisplayJsonObject().toString();
            kotGroupDeviceJsonObject = makeKOTGroupJsonObject().toString();
            addonObject = makeAddonsJsonObject().toString();
            cashTransactionDeleteObject = makeCashTransDeleteJsonObject().toString();
            holdStockObject = makeStockHoldJsonObject().toString();
            finishOrderObject = makeOrderStatusJsonObject().toString();
            cashReturnObject = cashRefundJsonObject().toString();
            creditNoteIdObject = cashRefundIdJsonObject().toString();
            externalDeviceObject = externalDeviceJsonObject().toString();
            grnIdObject = grnIdJsonObject().toString();
            holdInvoiceObject = holdInvoiceJsonObject().toString();
            preBillObject = preBillJsonObject().toString();
            queueObject = CommonJson.queueListJsonObject(qList, "CloudUpload").toString();
            queueManagerObject = CommonJson.queueManagerListJsonObject(qManagerList, "CloudUpload",
                    Constant.INVOICE_FROM_CLOUD).toString();
            advanceComboItemObject = CommonJson.advanceComboItemListJsonObject(advanceComboItemlist, "CloudUpload",
                    Constant.INVOICE_FROM_CLOUD).toString();
            tempCustomerOrderObject = customerOrderTempJsonObject().toString();
            tempCustomerOrderKotObject = customerOrderKotTempJsonObject().toString();
            customerOrderObject = customerOrderJsonObject().toString();
            kotIdObject = CommonJson.kotNoJsonObject(kotIdList, "CloudUpload").toString();
            selectedTableObject = CommonJson.selectedTablesJsonObject(tableIdList, "CloudUpload",
                    Constant.INVOICE_FROM_CLOUD).toString();
            invoiceDiscountObject = CommonJson.createInvoiceDiscountJsonObject(invoiceDiscountList, "CloudUpload",
                    Constant.INVOICE_FROM_CLOUD).toString();
            invoiceLineNoObject = CommonJson.invoiceLineNoJsonObject(invoiceLineNoList, "CloudUpload").toString();
            invoiceSequenceNoObject = CommonJson.centralizedInvoiceSequenceJsonObject(invoiceSequenceNoList,
                    "CloudUpload").toString();
            transferIdObject = transferIdJsonObject().toString();
            stockTransferItemObject = stockTransferItemJsonObject().toString();
            invoiceIdObject = CommonJson.invoiceIdJsonObject(invoiceIdList, "CloudUpload").toString();
            // When SharedPref reports the hold receipt API status as true, the archive temp
            // payload is not built and the field is set to the empty string instead.
            if (!SharedPref.getUploadHoldReceiptAPIStatus(context)) {
                archiveTempDataObject = CommonJson.ArchiveDataTablesJsonObject(database,
                        "invoiceType NOT IN ('OPEN_BILL','CUSTOMER_ORDER')", "CloudUpload").toString();
            } else {
                archiveTempDataObject = "";
            }
            shiftReportObject = shiftReportJsonObject().toString();
            invoiceCreditObject = makeInvoiceCreditJsonObject().toString();
            insertQueryResultObject = makeInsertQueryResultJsonObject().toString();
            paxPaymentGatewayLogsJsonObject = makePaxPaymentGatewayLogsJsonObject().toString();
            tipTransactionJsonObject = makeTipTransactionJsonObject().toString();
            Log.d("CashDrawerDeleteApi", "CashDrawerDeleteApi ++ cash json" + cashTransactionDeleteObject);
            // The one-argument URLEncoder.encode uses the platform default charset, turns spaces
            // into + and reserved characters into %XX escapes. A null argument throws, which ends
            // this block and leaves every later encoded field null.
            encodeProduct = URLEncoder.encode(productobject);
            encodeCategory = URLEncoder.encode(categoryobject);
            encodeActivation = URLEncoder.encode(activationobject);
            encodeProfile = URLEncoder.encode(profileobject);
            encodeLogin = URLEncoder.encode(loginobject);
            encodeSupplier = URLEncoder.encode(supplierobject);
            encodeCustomer = URLEncoder.encode(customerobject);
            encodeCreditSettlement = URLEncoder.encode(creditSettlementObject);
            encodeInvoice = URLEncoder.encode(invoiceobject);
            encodeSignature = URLEncoder.encode(signatureObject);
            Log.d("signature_upload_date", encodeSignature);
            encodeTax = URLEncoder.encode(taxobject);
            encodeAppMSG = URLEncoder.encode(appmsgobject);
            encodeOtherTax = URLEncoder.encode(otherTaxObject);
            encodeUserLogin = URLEncoder.encode(userLoginObject);
            encodeUserLog = URLEncoder.encode(userLogObject);
            encodePaymentMethod = URLEncoder.encode(paymentObject);
            encodeCreditNote = URLEncoder.encode(creditNoteObject);
            encodeCashTransaction = URLEncoder.encode(cashTransactionObject);
            encodeEmp = URLEncoder.encode(empobject);
            encodeEmpType = URLEncoder.encode(empTypeobject);
            encodesubCategory = URLEncoder.encode(subCategoryObject);
            encodeDiningTables = URLEncoder.encode(diningTablesObject);
            encodeUserModule = URLEncoder.encode(userModuleObject);
            encodeRecipe = URLEncoder.encode(recipeObject);
            encodeRecipeItem = URLEncoder.encode(recipeItemObject);
            encodeBundleItem = URLEncoder.encode(bundleItemObject);
            encodeMeasurement = URLEncoder.encode(measurementObject);
            encodeArchiveData = URLEncoder.encode(ArchiveDataObject);
            encodeExternalPrinterData = URLEncoder.encode(externalPrinterObject);
            encodeKotNotesData = URLEncoder.encode(kotNotesObject);
            encodeDrawerReasonData = URLEncoder.encode(drawerReasonObject);
            encodeOrderTypeData = URLEncoder.encode(orderTypeObject);
            encodeOrderChargesData = URLEncoder.encode(orderChrgesObject);
            encodeAdvanceData = URLEncoder.encode(advanceObject);
            encodePaymentGatewayData = URLEncoder.encode(paymentGatewayObject);
            encodeSplitPayment = URLEncoder.encode(splitPaymentObject);
            encodeProductTaxes = URLEncoder.encode(productTaxesObject);
            // Composite sale, invoice addons, combo and invoice tax payloads are built and encoded
            // in one step, so only their encoded forms exist afterwards.
            encodeCompositeSale = URLEncoder.encode(CommonJson.makeCompositeJsonObject(database, "CloudUpload",
                    Constant.INVOICE_FROM_CLOUD).toString());
            encodeInvoiceAddons = URLEncoder.encode(CommonJson.invoiceAddonsJsonObject(addonsArrayList, "CloudUpload",
                    Constant.INVOICE_FROM_CLOUD).toString());
            encodeKotTarget = URLEncoder.encode(kotTargetObject);
            encodeCusDisplayTables = URLEncoder.encode(cusDisplayObject);
            encodeKOTGroupDeviceJsonObject = URLEncoder.encode(kotGroupDeviceJsonObject);
            encodeAddonTables = URLEncoder.encode(addonObject);
            encodeCashTransDelete = URLEncoder.encode(cashTransactionDeleteObject);
            encodeFinishOrderStatus = URLEncoder.encode(finishOrderObject);
            combo_sale = URLEncoder.encode(CommonJson.makeComboJsonObject(comboItemList, "CloudUpload",
                    Constant.INVOICE_FROM_CLOUD).toString());
            encodeInvoiceTax = URLEncoder.encode(CommonJson.makeInvoiceTaxJsonObject(invoiceTax, "CloudUpload",
                    Constant.INVOICE_FROM_CLOUD).toString());
            encodecashReturn = URLEncoder.encode(cashReturnObject);
            encodecreditNoteId = URLEncoder.encode(creditNoteIdObject);
            encodeexternalDevice = URLEncoder.encode(externalDeviceObject);
            encodegrnId = URLEncoder.encode(grnIdObject);
            encodeholdInvoice = URLEncoder.encode(holdInvoiceObject);
            encodepreBill = URLEncoder.encode(preBillObject);
            encodequeue = URLEncoder.encode(queueObject);
            encodequeueManager = URLEncoder.encode(queueManagerObject);
            encodeadvanceComboItem = URLEncoder.encode(advanceComboItemObject);
            encodetempCustomerOrder = URLEncoder.encode(tempCustomerOrderObject);
            encodetempCustomerOrderKot = URLEncoder.encode(tempCustomerOrderKotObject);
            encodekotId = URLEncoder.encode(kotIdObject);
            encodeselectedTable = URLEncoder.encode(selectedTableObject);
            encodeinvoiceDiscount = URLEncoder.encode(invoiceDiscountObject);
            encodeinvoiceLineNo = URLEncoder.encode(invoiceLineNoObject);
            encodeInvoiceSequence = URLEncoder.encode(invoiceSequenceNoObject);
            encodetransferId = URLEncoder.encode(transferIdObject);
            encodestockTransferItem = URLEncoder.encode(stockTransferItemObject);
            encodeinvoiceId = URLEncoder.encode(invoiceIdObject);
            encodeArchiveTempData = URLEncoder.encode(archiveTempDataObject);
            encodeShiftReportData = URLEncoder.encode(shiftReportObject);
            encodeInvoiceCredit = URLEncoder.encode(invoiceCreditObject);
            // centralizedInvoiceIdObject was built before this block in its own try; if that build
            // failed, this encode throws and the three encodings after it stay null.
            encodeCentralizedInvoiceId = URLEncoder.encode(centralizedInvoiceIdObject);
            encodeInsertQueryResult = URLEncoder.encode(insertQueryResultObject);
            encodePaxPaymentGatewayLogs = URLEncoder.encode(paxPaymentGatewayLogsJsonObject);
            encodeTipTransactionJsonObject = URLEncoder.encode(tipTransactionJsonObject);
            Log.d("PaymentMethod=", encodePaymentMethod);
            Log.d("CashDrawerDeleteApi", "CashDrawe *** encode" + encodeCashTransDelete);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("CloudUpload", "_CloudUpload_ " + e.toString());
        }
        // The backup starts from the constructor, so creating the object begins it without a
        // separate call. It runs even when loading or encoding failed, using whatever state was
        // set by then.
        new BackUpStart().startBackup();
        Log.d("CloudUpload", "_BackUpStart_ 1");
    }

// Builds the JSON payloads for the stock, recipe stock, recipe GRN, employee, employee type,
// invoice, signature, supplier and stock return lists that are uploaded to the cloud.
    public JSONObject makeStockJsonObject() throws JSONException {
        JSONArray jGroup = new JSONArray();

        //data add to json array
        for (int i = 0; i < stockArrayList.size(); i++) {
            JSONObject jGroupStock = new JSONObject();
            try {
                /**
                 * get hold Qty (customer order qty and unit qty) of the item
                 */
                double composieHoldQty = database.getTempCustomerOderQty(stockArrayList.get(i).getST_Code());
                double unitHoldQty = database.getTempQty(stockArrayList.get(i).getST_Code());
                // Held quantity is the sum of both lookups. Example: 3 units on open customer
                // orders plus 2 in temp invoices gives hold_qty 5, the same sum
                // makeStockHoldJsonObject sends as pending_invoice_qty.
                double holderQty = composieHoldQty + unitHoldQty;
                jGroupStock.put("stock_id", stockArrayList.get(i).getST_ID());
                jGroupStock.put("stock_item_code", stockArrayList.get(i).getST_Code());
                jGroupStock.put("stock_in_qty", stockArrayList.get(i).getST_InHand_QTY());
                jGroupStock.put("stock_sold_qty", stockArrayList.get(i).getST_Sold_QTY());
                jGroupStock.put("stock_cost", stockArrayList.get(i).getST_Cost());
                jGroupStock.put("stock_finish", stockArrayList.get(i).getST_STATE());
                jGroupStock.put("stock_supplier_id", stockArrayList.get(i).getST_SUPPLIER_ID());
                jGroupStock.put("stock_return_qty", stockArrayList.get(i).getST_Return_QTY());
                jGroupStock.put("stock_datetime", stockArrayList.get(i).getST_TimeDate());
                // Always sent as 0, whatever the stock row holds.
                jGroupStock.put("stock_invoice_flag", 0);
                jGroupStock.put("stock_grn_no", stockArrayList.get(i).getST_GRN_NO());
                jGroupStock.put("stock_purch_qty", stockArrayList.get(i).getST_PURCHASED_QTY());
                jGroupStock.put("stock_add_type", stockArrayList.get(i).getST_ADD_TYPE());
                jGroupStock.put("stock_add_user", stockArrayList.get(i).getST_ADD_USER());
                jGroupStock.put("stock_is_return_item", stockArrayList.get(i).getST_IS_RETURN());
                jGroupStock.put("stock_expire_date", stockArrayList.get(i).getST_Ex_Date());
                jGroupStock.put("transfer_from", stockArrayList.get(i).getST_Transfer_location());
                jGroupStock.put("transfer_no", stockArrayList.get(i).getST_Transfer_id());
                jGroupStock.put("unit_price", stockArrayList.get(i).getUnit_price());
                jGroupStock.put("stock_variance",stockArrayList.get(i).getST_Variance());
                jGroupStock.put("hold_qty",holderQty);
                jGroupStock.put("stock_adjust_qty",stockArrayList.get(i).getStockAdjustQty());
                jGroupStock.put("composite_sold_qty",stockArrayList.get(i).getBundleQTY());

                jGroupStock.put("stock_confirm",stockArrayList.get(i).getAdjustment_confirm());

                jGroup.put(jGroupStock);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("Stock", jGroup);

        return jGroup1;
    }
    /**
     * Recipe stock rows under recipe_stock. They carry the same first five fields as the GRN rows
     * below, plus in-hand and return quantities.
     */
    public JSONObject makeRecipeStockJsonObject() throws JSONException {
        JSONArray jGroup = new JSONArray();
        Log.d("RecepeS",  "recipeStocksList  " + recipeStocksList.size());
        //data add to json array
        for (int i = 0; i < recipeStocksList.size(); i++) {
            JSONObject jGroupStock = new JSONObject();
            try {
                jGroupStock.put("stock_id", recipeStocksList.get(i).getId());
                jGroupStock.put("item_code", recipeStocksList.get(i).getItemId());
                jGroupStock.put("grn_qty", recipeStocksList.get(i).getStock());
                jGroupStock.put("grn_datetime", recipeStocksList.get(i).getTime());
                jGroupStock.put("unit_cost", recipeStocksList.get(i).getCost());
                jGroupStock.put("inhand_qty", recipeStocksList.get(i).getStockInhand());
                jGroupStock.put("return_qty", recipeStocksList.get(i).getReturnQty());

                Log.d("RecepeS",  "inhand_qty  " + recipeStocksList.get(i).getStockInhand());
                jGroup.put(jGroupStock);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("recipe_stock", jGroup);
        return jGroup1;
    }

    /**
     * Same mapping as the recipe stock rows minus in-hand and return quantities, under
     * recipe_stock_grn; a row whose put fails is dropped.
     */
    public JSONObject makeRecipeGrnJsonObject() throws JSONException {
        JSONArray jGroup = new JSONArray();
        Log.d("RecepeS",  "recipeGrnList  " + recipeGrnList.size());
        //data add to json array
        for (int i = 0; i < recipeGrnList.size(); i++) {
            JSONObject jGroupStock = new JSONObject();
            try {
                jGroupStock.put("stock_id", recipeGrnList.get(i).getId());
                jGroupStock.put("item_code", recipeGrnList.get(i).getItemId());
                jGroupStock.put("grn_qty", recipeGrnList.get(i).getStock());
                jGroupStock.put("grn_datetime", recipeGrnList.get(i).getTime());
                jGroupStock.put("unit_cost", recipeGrnList.get(i).getCost());
                jGroup.put(jGroupStock);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("recipe_stock_grn", jGroup);

        return jGroup1;
    }

    /**
     * Builds employees from empList, one object per employee with id, name, mobile, type id and
     * creation time; a row whose put fails is dropped.
     */
    public JSONObject makeEmpJsonObject() throws JSONException {
        JSONArray jGroup = new JSONArray();

        System.out.println("ttttt emp size" + empList.size());
        //data add to json array
        for (int i = 0; i < empList.size(); i++) {
            JSONObject jGroupStock = new JSONObject();
            try {

                jGroupStock.put("emp_id", empList.get(i).getId());
                jGroupStock.put("emp_name", empList.get(i).getName());
                jGroupStock.put("emp_mobile", empList.get(i).getContactNo());
                jGroupStock.put("emp_type_id", empList.get(i).getType());
                jGroupStock.put("create_date_time", empList.get(i).getDateTime());

                jGroup.put(jGroupStock);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("employees", jGroup);

        return jGroup1;
    }

    /**
     * Builds employee_types from list, one object per type with its id, name and creation time.
     */
    public JSONObject makeEmpTypeJsonObject() throws JSONException {
        JSONArray jGroup = new JSONArray();

        System.out.println("ttttt emp size" + list.size());
        //data add to json array
        for (int i = 0; i < list.size(); i++) {
            JSONObject jGroupStock = new JSONObject();
            try {

                jGroupStock.put("emp_type_id", list.get(i).getId());
                jGroupStock.put("emp_type_name", list.get(i).getName());
                jGroupStock.put("create_date_time", list.get(i).getTime());
                jGroup.put(jGroupStock);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("employee_types", jGroup);

        return jGroup1;
    }

    /**
     * Each invoice line becomes one object under Invoice. Amounts are turned into strings before
     * the JSON try, so an unreadable amount becomes an empty string instead of dropping the whole
     * line.
     */
    public JSONObject makeInvoiceJsonObject() throws JSONException {
        JSONArray jGroup = new JSONArray();
        //data add to json array

        for (int c = 0; c < invoiceArrayList.size(); c++) {

            /**
             * format the amounts of the line to decimalP places, empty when unparsable
             */
            String price = "";
            try {
                // parseDouble throws NumberFormatException on text and NullPointerException on
                // null; both are swallowed and the field stays empty. With decimalP 2 the pattern
                // is %.2f, so a rounded 12.5 is sent as 12.50.
                Double priceSt = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_PRICE()),decimalP);
                price = String.format(Locale.ENGLISH, "%." + decimalP + "f", priceSt);
            }catch (Exception ignored){
            }
            String uniteCost = "";
            try {
                Double uniteCostSt = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_ITEM_COST()),decimalP);
                uniteCost = String.format(Locale.ENGLISH, "%." + decimalP + "f", uniteCostSt);
            }catch (Exception ignored){
            }
            String total = "";
            try {
                Double totalSt = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_TOTAL()),decimalP);
                total = String.format(Locale.ENGLISH, "%." + decimalP + "f", totalSt);
            }catch (Exception ignored){
            }
            String disccount = "";
            try {
                Double  dicountSt = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_DISCOUNT()),decimalP);
                disccount = String.format(Locale.ENGLISH, "%." + decimalP + "f", dicountSt);
            }catch (Exception ignored){
            }
            String total_discount = "";
            try {
                Double totalDisSt = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_TOTAL_DISCOUNT()),decimalP);
                total_discount = String.format(Locale.ENGLISH, "%." + decimalP + "f", totalDisSt);
            }catch (Exception ignored){
            }
            String totalChargeTax = "";
            try {
                Double totalChargeTaxSt = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_CHARGE_TOTAL_TAX()),decimalP);
                totalChargeTax = String.format(Locale.ENGLISH, "%." + decimalP + "f", totalChargeTaxSt);
            }catch (Exception ignored){
            }
            String fullInvoiceDiscount = "";
            try {
                Double fullInvoiceDiscountSt = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_FULL_INVOICE_DISCOUNT()),decimalP);
                fullInvoiceDiscount = String.format(Locale.ENGLISH, "%." + decimalP + "f", fullInvoiceDiscountSt);
            }catch (Exception ignored){
            }
            String invoice_customer_cash = "";
            try {
                Double customerCash = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_CUSTOMER_CASH()),decimalP);
                invoice_customer_cash = String.format(Locale.ENGLISH, "%." + decimalP + "f", customerCash);
            }catch (Exception ignored){
            }
            String invoice_customer_balance = "";
            try {
                Double customerBalance = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_CUSTOMER_BALANCE()),decimalP);
                invoice_customer_balance = String.format(Locale.ENGLISH, "%." + decimalP + "f", customerBalance);
            }catch (Exception ignored){
            }

            JSONObject jGroupStock = new JSONObject();
            try {
                // stock_maintain must be set before this runs. In CENTRALIZED mode three extra
                // keys are added; terminal_key written here is replaced further down by the line's
                // own terminal id, because put overwrites an existing key.
                if (stock_maintain.equals("CENTRALIZED")) {

                    jGroupStock.put("action_type", invoiceArrayList.get(c).getLast_action());
                    jGroupStock.put("terminal_key", APP_ID);
                    jGroupStock.put("centralize_unique_id",invoiceArrayList.get(c).getInvoice_centralise_id());
                }
                jGroupStock.put("data_confirm_id", invoiceArrayList.get(c).getINVOICE_ID());
                jGroupStock.put("invoice_number", invoiceArrayList.get(c).getINVOICE_NUMBER());
                jGroupStock.put("invoice_itemcode", invoiceArrayList.get(c).getINVOICE_ITEMCODE());
                jGroupStock.put("invoice_qty", invoiceArrayList.get(c).getINVOICE_QTY());
                jGroupStock.put("invoice_price", price);
                jGroupStock.put("invoice_item_cost",uniteCost);
                jGroupStock.put("invoice_total", total);
                jGroupStock.put("invoice_discount", disccount);
                jGroupStock.put("invoice_customer_id", invoiceArrayList.get(c).getINVOICE_CUSTOMER_ID());
                jGroupStock.put("invoice_payment_method", invoiceArrayList.get(c).getINVOICE_PAYMENT_METHOD());
                jGroupStock.put("invoice_total_discount", total_discount);
                jGroupStock.put("invoice_payment_cheque_no", invoiceArrayList.get(c).getINVOICE_PAYMENT_CHEQUE_NO());
                jGroupStock.put("invoice_payment_card_no", invoiceArrayList.get(c).getINVOICE_PAYMENT_CARD_NO());
                jGroupStock.put("invoice_payment_credit_days", invoiceArrayList.get(c).getINVOICE_PAYMENT_CREDIT_DAYS());
                jGroupStock.put("invoice_supplier_id", invoiceArrayList.get(c).getINVOICE_SUPPLIER_ID());
                jGroupStock.put("invoice_main_number", invoiceArrayList.get(c).getINVOICE_MAIN_NUMBER());
                jGroupStock.put("invoice_delete_flag", invoiceArrayList.get(c).getINVOICE_DELETE_FLAG());
                jGroupStock.put("invoice_date", invoiceArrayList.get(c).getINVOICE_DATE());
                jGroupStock.put("invoice_time", invoiceArrayList.get(c).getINVOICE_TIME());
                // The tax value is rounded with the same precision but stays numeric; it is not
                // formatted to a string like the amounts above.
                jGroupStock.put("invoice_tax_value", Utility.round(invoiceArrayList.get(c).getINVOICE_TAX_VALUE().doubleValue(),decimalP));
                jGroupStock.put("invoice_stock_id", invoiceArrayList.get(c).getINVOICE_STOCK_ID());
                jGroupStock.put("invoice_itemtype_number", invoiceArrayList.get(c).getINVOICE_ITEMTYPE_NUMBER());
                jGroupStock.put("invoice_value_type", invoiceArrayList.get(c).getINVOICE_VALUE_TYPE());
                jGroupStock.put("invoice_charge_total_tax", totalChargeTax);
                jGroupStock.put("invoice_charge_total_charge", invoiceArrayList.get(c).getINVOICE_CHARGE_TOTAL_CHARGE());
                jGroupStock.put("invoice_full_discount", fullInvoiceDiscount);
                jGroupStock.put("invoice_line_no", invoiceArrayList.get(c).getORIGINAL_LINE_NUMBER());
                jGroupStock.put("invoice_ref_value", invoiceArrayList.get(c).getINVOICE_REF_VALUE());
                jGroupStock.put("invoice_customer_cash", invoice_customer_cash);
                jGroupStock.put("invoice_customer_balance", invoice_customer_balance);
                jGroupStock.put("cashier", invoiceArrayList.get(c).getINVOICE_CASHIER());
                jGroupStock.put("stock_control_mode", invoiceArrayList.get(c).getINVOICE_ST_CONTROL());
                jGroupStock.put("credit_note", invoiceArrayList.get(c).getINVOICE_CREDIT_NOTE());
                jGroupStock.put("credit_note_qty", invoiceArrayList.get(c).getINVOICE_CREDIT_NOTE_QTY());
                jGroupStock.put("crnId", invoiceArrayList.get(c).getINVOICE_CREDIT_NOTE_ID());
                jGroupStock.put("tax_mode", invoiceArrayList.get(c).getINVOICE_TAX_MODE());
                jGroupStock.put("credit_note_value", invoiceArrayList.get(c).getINVOICE_CREDIT_NOTE_VALUE());
                jGroupStock.put("crnItem", invoiceArrayList.get(c).getINVOICE_CREDIT_NOTE_ITEM());
                jGroupStock.put("emp_id", invoiceArrayList.get(c).getEmpId());
                jGroupStock.put("payment_credit_note_id", invoiceArrayList.get(c).getCrnId());
                jGroupStock.put("table", invoiceArrayList.get(c).getINVOICE_TABLE_CODE());
                jGroupStock.put("order_type", invoiceArrayList.get(c).getINVOICE_ORDER_TYPE());
                jGroupStock.put("credit_balance", invoiceArrayList.get(c).getCreditAmount());
                Log.d("CloudUpload","_credit_balance_ C " +invoiceArrayList.get(c).getCreditAmount());
                jGroupStock.put("is_composite",invoiceArrayList.get(c).getIsComposite());

                jGroupStock.put("is_production",invoiceArrayList.get(c).isProduction);
                System.out.println("invoice_addons >>> " + invoiceArrayList.get(c).getAddons());
                // invoice_addons and item_addons both take getAddons, so each line's addons appear
                // under two keys.
                jGroupStock.put("invoice_addons",invoiceArrayList.get(c).getAddons());

                jGroupStock.put("product_tax",invoiceArrayList.get(c).getINVOICE_PRODUCT_TAX());

                jGroupStock.put("is_combo",invoiceArrayList.get(c).getIs_combo());
                jGroupStock.put("kot_number",invoiceArrayList.get(c).getKot_number());
                jGroupStock.put("kot_target",invoiceArrayList.get(c).getKot_target());
                jGroupStock.put("item_addons",invoiceArrayList.get(c).getAddons());
                jGroupStock.put("item_remark",invoiceArrayList.get(c).getItem_remark());

                jGroupStock.put("credit_complete",invoiceArrayList.get(c).getCredit_compelete());
                jGroupStock.put("pickup_details", invoiceArrayList.get(c).getPickup_details());
                jGroupStock.put("channel", invoiceArrayList.get(c).getChannelId());
                jGroupStock.put("invoice_order_no", invoiceArrayList.get(c).getOrder_number());
                jGroupStock.put("invoice_note", invoiceArrayList.get(c).getBill_note());

                jGroupStock.put("start_date_time",invoiceArrayList.get(c).getStart_date_time());
                jGroupStock.put("invoice_complete_disable",invoiceArrayList.get(c).getInvoice_complete_disable());
                jGroupStock.put("invoice_last_action",invoiceArrayList.get(c).getLast_action());
                jGroupStock.put("start_time",invoiceArrayList.get(c).getStart_time());
                jGroupStock.put("end_time",invoiceArrayList.get(c).getEnd_time());
                jGroupStock.put("invoice_id",invoiceArrayList.get(c).getCentrelized_unique_id());
                jGroupStock.put("terminal_key",invoiceArrayList.get(c).getTerminal_id());
                jGroupStock.put("invoice_date_time",invoiceArrayList.get(c).getINVOICE_DATETIME());
                jGroupStock.put("invoice_number_reference", invoiceArrayList.get(c).invoiceNumberReference);
                jGroupStock.put("is_new_sync_enable",invoiceArrayList.get(c).getIsNewSyncEnable());

                jGroupStock.put("temp_invoice_number",invoiceArrayList.get(c).tempInvoiceNumber);

                jGroupStock.put("is_restructuring" , invoiceArrayList.get(c).getIsRestructuring());
                jGroupStock.put("version_code" , invoiceArrayList.get(c).getVersionCode());

                /**
                 * multi channel order details
                 */
                jGroupStock.put("is_channelwise_order" , invoiceArrayList.get(c).getIsChannelWiseOrder());
                jGroupStock.put("order_channel" , invoiceArrayList.get(c).getOrderChannel());
                jGroupStock.put("system_unique_id" , invoiceArrayList.get(c).getSystemUniqueID());

                jGroupStock.put("channel_order_reference_number" ,invoiceArrayList.get(c).getChannelOrderReferenceNumber());
                jGroupStock.put("channel_order_reference_id" ,invoiceArrayList.get(c).getChannelOrderReferenceID());
                jGroupStock.put("invoice_subtotal" ,invoiceArrayList.get(c).getSubTotal());

                jGroup.put(jGroupStock);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("Invoice", jGroup);

        Log.d("CloudUpload","_makeInvoiceJsonObject_ " + jGroup1.toString());

        return jGroup1;
    }

    /**
     * make Signature Object
     */
    public JSONObject makeSignatureJsonObject() throws JSONException {
        // No per-row try here: a failing put throws JSONException out of this method, which ends
        // the constructor's build block and leaves the later payloads null.
        JSONArray jSignature = new JSONArray();
        for (int i = 0; i < signatureArrayList.size(); i++) {
            InvoiceSignatureModel invoiceSignatureModel = signatureArrayList.get(i);

            JSONObject signatureItems = new JSONObject();
            signatureItems.put("data_confirm_id",invoiceSignatureModel.getID());
            signatureItems.put("terminal_key",invoiceSignatureModel.getAppKey());
            signatureItems.put("invoice_main_number",invoiceSignatureModel.getInvoiceNumber());
            signatureItems.put("customer_id",invoiceSignatureModel.getCustomerID());
            signatureItems.put("customer_name",invoiceSignatureModel.getCustomerName());
            signatureItems.put("img_name",invoiceSignatureModel.getBackendImageName());
            signatureItems.put("invoice_datetime",invoiceSignatureModel.getDateTime());
            signatureItems.put("invoice_delete_flag",invoiceSignatureModel.getInvoiceDeleteFlag());
            signatureItems.put("invoice_cashier_name",invoiceSignatureModel.getInvoiceCashierName());
            signatureItems.put("is_restructuring",invoiceSignatureModel.getIsRestructuring());
            signatureItems.put("version_code",invoiceSignatureModel.getVersionCode());
            Log.d("signature_upload_date",invoiceSignatureModel.getDateTime());
            jSignature.put(signatureItems);
        }

        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("invoice_customer_signatures", jSignature);

        return jGroup1;
    }

    /**
     * Sends both the row id and supplier_id for every supplier under Supplier; a row whose put
     * fails is dropped.
     */
    public JSONObject makeSupplierJsonObject() throws JSONException {
        JSONArray jGroup = new JSONArray();
        //data add to json array
        for (int i = 0; i < supplierArrayList.size(); i++) {
            JSONObject jGroupStock = new JSONObject();
            try {
                jGroupStock.put("id", supplierArrayList.get(i).getId());
                jGroupStock.put("supplier_id", supplierArrayList.get(i).getsupplierID());
                jGroupStock.put("supplier_name", supplierArrayList.get(i).getsupplierName());
                jGroupStock.put("supplier_phone", supplierArrayList.get(i).getsupplierPhone());
                jGroupStock.put("supplier_address", supplierArrayList.get(i).getsupplierAddress());
                jGroupStock.put("supplier_email", supplierArrayList.get(i).getsupplierEmail());
                jGroupStock.put("supplier_notes", supplierArrayList.get(i).getsupplierNote());
                jGroupStock.put("supplier_type", supplierArrayList.get(i).getSupplier_type());
                jGroup.put(jGroupStock);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("Supplier", jGroup);
        return jGroup1;
    }

    /**
     * Return rows under Return. return_qty divides the stored value by 1000.0, so a stored 2500 is
     * sent as 2.5 and a stored 750 as 0.75.
     */
    public JSONObject makeStockReturnJsonObject() throws JSONException {
        JSONArray jGroup = new JSONArray();
        //data add to json array
        for (int i = 0; i < returnList.size(); i++) {
            JSONObject jGroupStock = new JSONObject();
            try {
                jGroupStock.put("id", returnList.get(i).getId());
                jGroupStock.put("return_code", returnList.get(i).getreturnCode());
                jGroupStock.put("return_unit_value", returnList.get(i).getreturnUnitValue());
                /**
                 * stored return qty is scaled by 1000
                 */
                jGroupStock.put("return_qty", returnList.get(i).getreturnQTY().doubleValue() / 1000.0);
                jGroupStock.put("return_supplier_id", returnList.get(i).getreturnSupplierID());
                jGroupStock.put("return_cost", returnList.get(i).getcost());
                jGroupStock.put("return_product_name", returnList.get(i).getreturnProductName());
                jGroupStock.put("return_date", returnList.get(i).getDate());
                jGroupStock.put("return_type", returnList.get(i).getReturnType());
                jGroupStock.put("target_location", returnList.get(i).getTargetLocation());
                jGroupStock.put("transfer_id", returnList.get(i).getTransferId());
                jGroupStock.put("return_user", returnList.get(i).getUser());
                jGroupStock.put("return_reason", returnList.get(i).getReson());
                jGroup.put(jGroupStock);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("Return", jGroup);
        return jGroup1;
    }

/**
 * Builds the JSON payloads for cloud upload, turning each pending data list into a JSON object.
 */
    public JSONObject makeCreditSettlementObject() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < settlementList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", settlementList.get(i).getUnique_id());
                jsonObject.put("data_confirm_id", settlementList.get(i).getId());
                jsonObject.put("original_key", ProfileData.getInstance().getAppKey());
                jsonObject.put("customer_id", settlementList.get(i).getCusId());
                jsonObject.put("settle_amount", settlementList.get(i).getAmount());
                jsonObject.put("settle_dateTime", settlementList.get(i).getDate());
                jsonObject.put("previous_outstanding", settlementList.get(i).getOutstanding());
                jsonObject.put("transaction_type", settlementList.get(i).getTransactionType());
                jsonObject.put("payment_type", settlementList.get(i).getPayMethod());
                jsonObject.put("payment_reference", settlementList.get(i).getRef());
                jsonObject.put("cheque_date", settlementList.get(i).getCheqeDate());
                jsonObject.put("is_cancel", settlementList.get(i).getIs_cancel());
                jsonObject.put("invoice_number", settlementList.get(i).getMainInvoiceNumber());
                jsonObject.put("terminal_key", settlementList.get(i).getTerminal_id());
                jsonObject.put("transaction_type", settlementList.get(i).getTransactionType());
                jsonObject.put("date_time", settlementList.get(i).getDate_time());
                jsonObject.put("payment_type_name", settlementList.get(i).getPaymentMethodName());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("credit_settlements", jsonArray);

        return mainObject;
    }

    /**
     * Catalog rows under Product; the list is empty unless stock_maintain was NORMAL when loading
     * ran. status and product_end are both taken from getpState.
     */
    public JSONObject makeProductJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < productArrayList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", productArrayList.get(i).getId());
                jsonObject.put("product_code", productArrayList.get(i).getpCode());
                jsonObject.put("product_name", productArrayList.get(i).getpName());
                jsonObject.put("product_category", productArrayList.get(i).getpCategory());
                jsonObject.put("status", productArrayList.get(i).getpState());
                jsonObject.put("product_price", productArrayList.get(i).getpPrice());
                jsonObject.put("product_end", productArrayList.get(i).getpState());
                jsonObject.put("product_notes", productArrayList.get(i).getpNote());
                jsonObject.put("product_tax_code", productArrayList.get(i).getpTaxCode());
                jsonObject.put("product_tax_value", productArrayList.get(i).getpTaxValue());
                jsonObject.put("product_barcode", productArrayList.get(i).getpBarcode());
                jsonObject.put("invoice_order", productArrayList.get(i).getInvoiceOrder());
                jsonObject.put("safty_stock_level", productArrayList.get(i).getSafty_level());
                jsonObject.put("price_change", productArrayList.get(i).getPriceChange());
                jsonObject.put("kot_item", productArrayList.get(i).getIs_kot());
                jsonObject.put("product_sub_category", productArrayList.get(i).getSubCotergory());
                jsonObject.put("create_date", productArrayList.get(i).getRecordDate());
                jsonObject.put("measurement", productArrayList.get(i).getMeasurement());
                jsonObject.put("stock_control", productArrayList.get(i).getStock_control());
                jsonObject.put("expire_mode", productArrayList.get(i).getExpireMode());
                jsonObject.put("product_image", productArrayList.get(i).getpImagePath());
                jsonObject.put("is_demo", productArrayList.get(i).getIsDemo());
                jsonObject.put("create_by", productArrayList.get(i).getCreateBy());
                jsonObject.put("quick_stock_add", productArrayList.get(i).getInvoiceStock());
                jsonObject.put("max_qty", productArrayList.get(i).getMaxQty());
                jsonObject.put("default_cost", productArrayList.get(i).getCost());
                jsonObject.put("is_composite", productArrayList.get(i).getIs_composite());
                jsonObject.put("vat_product", productArrayList.get(i).getVat_product());
                jsonObject.put("qty_change_option", productArrayList.get(i).getQty_change());
                jsonObject.put("is_favourite", productArrayList.get(i).getIsfavoriteList());
                jsonObject.put("is_combo", productArrayList.get(i).getIs_combo());
                jsonObject.put("is_ingredient", productArrayList.get(i).getIs_ingredient());
                jsonObject.put("is_production", productArrayList.get(i).isProduction);
                jsonObject.put("is_variant", productArrayList.get(i).isVariant);
                jsonObject.put("variant_product_code", productArrayList.get(i).variantProductCode);
                jsonObject.put("variant_option_1", productArrayList.get(i).variantOption1);
                jsonObject.put("variant_option_2", productArrayList.get(i).variantOption2);
                jsonObject.put("variant_option_3", productArrayList.get(i).variantOption3);
                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("Product", jsonArray);

        return mainObject;
    }

    /**
     * Reads recipes from the database again before serializing, replacing the list loaded in the
     * constructor, so the payload reflects the table as it is when this runs.
     */
    public JSONObject makeRecipeDataJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        recipes = database.getRecipeForUpload();
        for (int i = 0; i < recipes.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("recipe_id", recipes.get(i).getId());
                jsonObject.put("item_code", recipes.get(i).getItemId());
                jsonObject.put("product_code", recipes.get(i).getProductId());
                jsonObject.put("product_qty", recipes.get(i).getQty());
                jsonObject.put("create_datetime", recipes.get(i).getCreateTime());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        Log.d("Recepe", "Recepe--product  " + jsonArray.toString());
        mainObject.put("recipes", jsonArray);

        return mainObject;
    }

    /**
     * Like the recipe builder, reloads itemList from the database first and then maps id, code,
     * name, measurement and creation time under recipe_items.
     */
    public JSONObject makeRecipeItemDataJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        itemList = database.getRecipeItemForUpload();
        for (int i = 0; i < itemList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("item_id", itemList.get(i).getId());
                jsonObject.put("item_code", itemList.get(i).getItemId());
                jsonObject.put("item_name", itemList.get(i).getItemName());
                jsonObject.put("measurement", itemList.get(i).getMeasurement());
                jsonObject.put("create_datetime", itemList.get(i).getCreateTime());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("recipe_items", jsonArray);
        Log.d("Recepe", "Recepe--item " + jsonArray.toString());

        return mainObject;
    }

    /**
     * packedItemList is not reloaded here. bundle_code takes getProduct_id and product_code takes
     * getItem_id for each packed item.
     */
    public JSONObject makeBundleItemDataJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < packedItemList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("bundle_id", packedItemList.get(i).getId());
                jsonObject.put("bundle_code", packedItemList.get(i).getProduct_id());
                jsonObject.put("product_code", packedItemList.get(i).getItem_id());
                jsonObject.put("product_qty", packedItemList.get(i).getQty());
                jsonObject.put("create_date_time", packedItemList.get(i).getDateTime());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("bundle_items", jsonArray);

        return mainObject;
    }

    /**
     * LoginDataArrayList is loaded only when isAuto is false, so automatic backups send an empty
     * UserLogin array.
     */
    public JSONObject makeUserLoginDataJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < LoginDataArrayList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", LoginDataArrayList.get(i).getUserId());
                jsonObject.put("user_name", LoginDataArrayList.get(i).getUserName());
                jsonObject.put("login_time", LoginDataArrayList.get(i).getLoginTime());
                jsonObject.put("logout_time", LoginDataArrayList.get(i).getLogoutTime());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("UserLogin", jsonArray);
        return mainObject;
    }

    /**
     * Same as the login builder: LogDataArrayList is filled only for manual backups, so UserLog is
     * empty otherwise.
     */
    public JSONObject makeUserLogJsonObject() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < LogDataArrayList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", LogDataArrayList.get(i).getId());
                jsonObject.put("user_name", LogDataArrayList.get(i).getUserName());
                jsonObject.put("action_type", LogDataArrayList.get(i).getActionType());
                jsonObject.put("create_time", LogDataArrayList.get(i).getCreateTime());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("UserLog", jsonArray);
        return mainObject;
    }

    /**
     * Measurement rows under product_measurements with name, status, time and creating user.
     */
    public JSONObject makeMeasurementJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < measurementList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("table_id", measurementList.get(i).getId());
                jsonObject.put("measurement_name", measurementList.get(i).getName());
                jsonObject.put("measurement_status", measurementList.get(i).getStatus());
                jsonObject.put("create_datetime", measurementList.get(i).getDate_time());
                jsonObject.put("create_user", measurementList.get(i).getCreate_user());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("product_measurements", jsonArray);

        return mainObject;
    }

    /**
     * DeleteData fields are read directly; value1 and value2 go to data_value and data_value2.
     */
    public JSONObject makeArchiveJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;

        for (int i = 0; i < archiveArrayList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("table_id", archiveArrayList.get(i).id);
                jsonObject.put("data_type", archiveArrayList.get(i).type);
                jsonObject.put("data_value", archiveArrayList.get(i).value1);
                jsonObject.put("data_value2", archiveArrayList.get(i).value2);
                jsonObject.put("create_date", archiveArrayList.get(i).create_date);
                jsonObject.put("create_user", archiveArrayList.get(i).create_user);

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("archive_data", jsonArray);
        System.out.println("ttttttt archive_data" + mainObject);

        return mainObject;
    }

    /**
     * printer_type takes the connection method and printer_device the device address for each
     * external printer.
     */
    public JSONObject makePrintersJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < printerList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("table_id", printerList.get(i).getId());
                jsonObject.put("printer_name", printerList.get(i).getBrandName());
                jsonObject.put("printer_type", printerList.get(i).getPrinterConnectionMethod());
                jsonObject.put("printer_device", printerList.get(i).getDeviceAddress());
                jsonObject.put("is_enable", printerList.get(i).getIsEnable());
                jsonObject.put("create_datetime", printerList.get(i).getDateTime());
                jsonObject.put("create_user", printerList.get(i).getUser());
                jsonObject.put("paper_size", printerList.get(i).getPaperSize());
                jsonObject.put("device_id", printerList.get(i).getDeviceId());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("external_printers", jsonArray);

        return mainObject;
    }

    /**
     * commentList rows map id, reason text, time and user to kot_notes; the drawer reason builder
     * below uses the same shape with ReasonList.
     */
    public JSONObject makeKotNotesJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;

        for (int i = 0; i < commentList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("table_id", commentList.get(i).getId());
                jsonObject.put("kot_note", commentList.get(i).getReason());
                jsonObject.put("create_datetime", commentList.get(i).getDate_time());
                jsonObject.put("create_user", commentList.get(i).getUser());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("kot_notes", jsonArray);

        return mainObject;
    }

    /**
     * Same mapping as the KOT notes, but the reason text goes to transaction_reason under
     * drawer_reasons.
     */
    public JSONObject makeDrawerReasonJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;

        for (int i = 0; i < ReasonList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("table_id", ReasonList.get(i).getId());
                jsonObject.put("transaction_reason", ReasonList.get(i).getReason());
                jsonObject.put("create_datetime", ReasonList.get(i).getDate_time());
                jsonObject.put("create_user", ReasonList.get(i).getUser());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("drawer_reasons", jsonArray);

        return mainObject;
    }

    /**
     * Order types with their enable and default flags under order_types.
     */
    public JSONObject makeOrderTypeJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;

        for (int i = 0; i < orderTypelist.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("table_id", orderTypelist.get(i).getId());
                jsonObject.put("order_type_name", orderTypelist.get(i).getName());
                jsonObject.put("is_enable", orderTypelist.get(i).getEnable());
                jsonObject.put("create_datetime", orderTypelist.get(i).getDate_time());
                jsonObject.put("create_user", orderTypelist.get(i).getUser());
                jsonObject.put("is_default", orderTypelist.get(i).getIsDefault());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("order_types", jsonArray);

        return mainObject;
    }

    /**
     * Reuses GetOtherTaxData: CH_Type supplies order_type_name and CH_Name supplies other_tax_name
     * for each order charge row.
     */
    public JSONObject makeOrderTypeChargesJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;

        for (int i = 0; i < OrderChargeslist.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("table_id", OrderChargeslist.get(i).getCH_id());
                jsonObject.put("order_type_name", OrderChargeslist.get(i).getCH_Type());
                jsonObject.put("other_tax_name", OrderChargeslist.get(i).getCH_Name());
                jsonObject.put("create_datetime", OrderChargeslist.get(i).getDate_time());
                jsonObject.put("create_user", OrderChargeslist.get(i).getUser());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("order_type_charges", jsonArray);

        return mainObject;
    }

    /**
     * One object per gateway row with name, both keys, currency, creator and enable flag, under
     * payment_gateway.
     */
    public JSONObject makePaymentGatewayJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;

        for (int i = 0; i < paymentGateway1List.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("table_id", paymentGateway1List.get(i).id);
                jsonObject.put("gateway_name", paymentGateway1List.get(i).name);
                jsonObject.put("publish_key", paymentGateway1List.get(i).publishKey);
                jsonObject.put("secret_key", paymentGateway1List.get(i).secretKey);
                jsonObject.put("create_datetime", paymentGateway1List.get(i).createTime);
                jsonObject.put("create_user", paymentGateway1List.get(i).createUser);
                jsonObject.put("currency_code", paymentGateway1List.get(i).Currency);
                jsonObject.put("is_enable", paymentGateway1List.get(i).isEnable);

                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("payment_gateway", jsonArray);

        return mainObject;
    }

    /**
     * payment_reference is always an empty string. id comes from the centralized unique id while
     * data_confirm_id keeps the local row id.
     */
    public JSONObject makeSplitPaymentJsonObject() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < splitPaymentList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("id", splitPaymentList.get(i).getCentralizes_unique_id());
                jsonObject.put("payment_type", splitPaymentList.get(i).getPay_method_id());
                jsonObject.put("payment_type_name", splitPaymentList.get(i).getPaymentMethodName());
                jsonObject.put("payment_reference", "");
                jsonObject.put("payment_amount", splitPaymentList.get(i).getAmount());
                jsonObject.put("invoice_number", splitPaymentList.get(i).getInvoice_number());
                jsonObject.put("create_datetime", splitPaymentList.get(i).getDate_time());
                jsonObject.put("invoice_delete_flag", splitPaymentList.get(i).getDelete_flag());
                jsonObject.put("cashier", splitPaymentList.get(i).getUser());
                jsonObject.put("data_confirm_id", splitPaymentList.get(i).getId());
                jsonObject.put("terminal_key", splitPaymentList.get(i).getTerminal_id());
                jsonObject.put("customer_email", splitPaymentList.get(i).getEmail());
                jsonObject.put("status", splitPaymentList.get(i).getStatus());
                jsonObject.put("is_restructuring", splitPaymentList.get(i).getIsRestructuring());
                jsonObject.put("version_code", splitPaymentList.get(i).getVersionCode());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("split_payment", jsonArray);

        return mainObject;
    }

    /**
     * create_datetime and create_user are always empty strings; only id, product code and tax code
     * come from the row.
     */
    public JSONObject productTaxJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;

        for (int i = 0; i < productTaxes.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("id", productTaxes.get(i).getId());
                jsonObject.put("product_code", productTaxes.get(i).getProduct());
                jsonObject.put("tax_code", productTaxes.get(i).getTax_code());
                jsonObject.put("create_datetime", "");
                jsonObject.put("create_user", "");

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        mainObject = new JSONObject();
        mainObject.put("product_tax", jsonArray);

        return mainObject;
    }

    /**
     * The array add sits after the try, so a row is kept even when a put fails partway, holding
     * only the fields set before the failure. original_key costs one getInvoiceAppKey lookup per
     * row.
     */
    public JSONObject makeCreditNoteJsonObject() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < CreditNoteArrayList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", CreditNoteArrayList.get(i).getCentralized_unique_id());
                jsonObject.put("cnId", CreditNoteArrayList.get(i).getCnId());
                jsonObject.put("InvoiceNumber", CreditNoteArrayList.get(i).getInvoiceNumber());
                jsonObject.put("itemcode", CreditNoteArrayList.get(i).getItemcode());
                jsonObject.put("qty", CreditNoteArrayList.get(i).getQty());
                jsonObject.put("itemprice", CreditNoteArrayList.get(i).getItemprice());
                jsonObject.put("cnPrice", CreditNoteArrayList.get(i).getCnPrice());
                jsonObject.put("user", CreditNoteArrayList.get(i).getUser());
                jsonObject.put("date", CreditNoteArrayList.get(i).getDate());
                jsonObject.put("comment", CreditNoteArrayList.get(i).getComment());
                jsonObject.put("isfinish", CreditNoteArrayList.get(i).getIsfinish());
                jsonObject.put("crnTotal", CreditNoteArrayList.get(i).getCrnTotal());
                jsonObject.put("flag_delete", CreditNoteArrayList.get(i).getFlag_delete());
                jsonObject.put("type", CreditNoteArrayList.get(i).getType());
                jsonObject.put("invoice_id", CreditNoteArrayList.get(i).getPayment_invoice());
                jsonObject.put("data_confirm_id", CreditNoteArrayList.get(i).getId());
                jsonObject.put("terminal_key", CreditNoteArrayList.get(i).getTerminal_id());
                jsonObject.put("original_key", database.getInvoiceAppKey(CreditNoteArrayList.get(i).getInvoiceNumber()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);

        }
        mainObject = new JSONObject();
        mainObject.put("credit_note", jsonArray);

        return mainObject;
    }

// Builds the JSON payloads for the kinds of data sent to the cloud and updates the invoice upload flag.
    public JSONObject makeCashTransactionObject() throws JSONException {
        JSONArray cashTransactionArr = new JSONArray();
        for (int i = 0; i < cashTransaction.size(); i++) {

            JSONObject cashObject = new JSONObject();

            try {
                cashObject.put("id", cashTransaction.get(i).getId());
                cashObject.put("type", cashTransaction.get(i).getType());
                cashObject.put("reason", cashTransaction.get(i).getReason());
                cashObject.put("description", cashTransaction.get(i).getDescription());
                cashObject.put("amount", cashTransaction.get(i).getAmount());
                cashObject.put("cashier", cashTransaction.get(i).getCashier());
                cashObject.put("datetime", cashTransaction.get(i).getDateTime());
                cashObject.put("day_end_id", cashTransaction.get(i).getDay_end_id());
                cashObject.put("is_delete", cashTransaction.get(i).getIs_delete());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            cashTransactionArr.put(cashObject);
        }
        JSONObject cashtransactionObj = new JSONObject();
        cashtransactionObj.put("cash_transaction", cashTransactionArr);
        System.out.println("cash_transaction >>" + cashTransactionArr);
        return cashtransactionObj;
    }

    /**
     * Daily stock balance rows under stock_balance. BackUpFour applies the response's success
     * stock balance ids to the DailyStockTransaction table.
     */
    public JSONObject makeStockTransactionObject() throws JSONException {
        JSONArray dataArr = new JSONArray();
        for (int i = 0; i < stockTransactionList.size(); i++) {

            JSONObject cashObject = new JSONObject();

            try {
                cashObject.put("table_id", stockTransactionList.get(i).getId());
                cashObject.put("product_code", stockTransactionList.get(i).getItemCode());
                cashObject.put("product_name", stockTransactionList.get(i).getItemName());
                cashObject.put("opening_balance", stockTransactionList.get(i).getOpeningBal());
                cashObject.put("grn_qty", stockTransactionList.get(i).getGrn());
                cashObject.put("sold_qty", stockTransactionList.get(i).getSale());
                cashObject.put("return_qty", stockTransactionList.get(i).getReturnStock());
                cashObject.put("transfer_in", stockTransactionList.get(i).getTransferIn());
                cashObject.put("transfer_out", stockTransactionList.get(i).getTransferOut());
                cashObject.put("closing_balance", stockTransactionList.get(i).getClosingBal());
                cashObject.put("transaction_date", stockTransactionList.get(i).getDate());
                cashObject.put("action_time", stockTransactionList.get(i).getTime());
                cashObject.put("action_by", stockTransactionList.get(i).getUname());
                cashObject.put("product_category", stockTransactionList.get(i).getCategory());
                cashObject.put("product_sub_category", stockTransactionList.get(i).getSubCategory());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            dataArr.put(cashObject);
        }
        JSONObject Obj = new JSONObject();
        Obj.put("stock_balance", dataArr);
        return Obj;

    }

    /**
     * Day end rows under day_end_logs; BackUpFour applies the response's success day end log ids
     * to DayEndLogs.
     */
    public JSONObject makeDayEndJsonObject() throws JSONException {
        JSONArray dataArr = new JSONArray();

        for (int i = 0; i < dayEndLogList.size(); i++) {

            JSONObject dayEnd_Object = new JSONObject();
            try {
                dayEnd_Object.put("table_id", dayEndLogList.get(i).getTable_id());
                dayEnd_Object.put("transaction_date", dayEndLogList.get(i).getTransaction_date());
                dayEnd_Object.put("run_date", dayEndLogList.get(i).getRun_date());
                dayEnd_Object.put("run_by", dayEndLogList.get(i).getRun_by());
                dayEnd_Object.put("cash_difference", dayEndLogList.get(i).getCash_difference());
                dayEnd_Object.put("actual_cash_amount", dayEndLogList.get(i).getActual_cash_amount());
                dayEnd_Object.put("is_shift_open", dayEndLogList.get(i).getIs_shift_open());
                dayEnd_Object.put("shift_open_time", dayEndLogList.get(i).getShift_open_time());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            dataArr.put(dayEnd_Object);
        }

        JSONObject hadNOolt = new JSONObject();
        hadNOolt.put("day_end_logs", dataArr);
        System.out.println("tttttt day_end_logs " + dataArr);
        return hadNOolt;
    }

    /**
     * Cancelled day end rows under day_end_cancel_logs, with cancel date and user; the response's
     * matching ids update DayEndCancelLogs.
     */
    public JSONObject makeDayEndCancelJsonObject() throws JSONException {
        JSONArray dataArr = new JSONArray();

        for (int i = 0; i < dayEndCancelLogList.size(); i++) {

            JSONObject dayEnd_Object = new JSONObject();
            try {
                dayEnd_Object.put("table_id", dayEndCancelLogList.get(i).getTable_id());
                dayEnd_Object.put("transaction_date", dayEndCancelLogList.get(i).getTransaction_date());
                dayEnd_Object.put("run_date", dayEndCancelLogList.get(i).getRun_date());
                dayEnd_Object.put("run_by", dayEndCancelLogList.get(i).getRun_by());
                dayEnd_Object.put("cancel_date", dayEndCancelLogList.get(i).getCancel_date());
                dayEnd_Object.put("cancel_by", dayEndCancelLogList.get(i).getCancel_by());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            dataArr.put(dayEnd_Object);
        }

        JSONObject dayEndCancelObj = new JSONObject();
        dayEndCancelObj.put("day_end_cancel_logs", dataArr);
        return dayEndCancelObj;
    }


    /**
     * Empty unless stock_maintain was NORMAL, since only that mode loads categories.
     */
    public JSONObject makeCategoryJsonObject() throws JSONException {
        JSONArray cat_dataArr = new JSONArray();
        for (int i = 0; i < categoryArrayList.size(); i++) {

            JSONObject categoryObject = new JSONObject();

            try {
                categoryObject.put("category_id", categoryArrayList.get(i).getcategoryID());
                categoryObject.put("category_name", categoryArrayList.get(i).getcategoryName());
                categoryObject.put("category_status", categoryArrayList.get(i).getCategoryStatus());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            cat_dataArr.put(categoryObject);
        }
        JSONObject catObj = new JSONObject();
        catObj.put("Category", cat_dataArr);
        return catObj;
    }

    /**
     * Also filled only in NORMAL mode; each sub category carries its parent category name.
     */
    public JSONObject makeSubCategoryJsonObject() throws JSONException{

        JSONArray subCategoryArray = new JSONArray();
        for (int i = 0; i < subCategoryList.size(); i++){
            JSONObject dataObjSub = new JSONObject();
            try {
                dataObjSub.put("sub_category_id", subCategoryList.get(i).getId());
                dataObjSub.put("sub_category_name", subCategoryList.get(i).getSub_category());
                dataObjSub.put("category_name", subCategoryList.get(i).getCategory());
                dataObjSub.put("create_date", subCategoryList.get(i).getCreateDate());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            subCategoryArray.put(dataObjSub);
        }
        JSONObject catObj = new JSONObject();
        catObj.put("sub_category", subCategoryArray);
        return catObj;
    }

    /**
     * Dining tables under dining_tables; table_name takes the code and table_desc the description.
     */
    public JSONObject makeTableJsonObject() throws JSONException{
        JSONArray tableArray = new JSONArray();
        for (int i = 0; i < tableList.size(); i++) {
            JSONObject dataTable = new JSONObject();
            try {
                dataTable.put("id", tableList.get(i).getId());
                dataTable.put("table_name", tableList.get(i).getCode());
                dataTable.put("table_desc", tableList.get(i).getDescription());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tableArray.put(dataTable);
        }

        JSONObject tableObj = new JSONObject();
        tableObj.put("dining_tables", tableArray);
        return tableObj;
    }

    /**
     * Activation data is loaded only for manual backups, so Activation is empty for automatic
     * ones.
     */
    public JSONObject makeActivationJsonObject() throws JSONException {
        JSONArray activationArr = new JSONArray();
        for (int i = 0; i < activationArrayList.size(); i++) {

            JSONObject activationObject = new JSONObject();

            try {
                activationObject.put("activation_name", activationArrayList.get(i).getFunctionName());
                activationObject.put("activation_state", activationArrayList.get(i).getStatus());
                activationObject.put("key_id", activationArrayList.get(i).getID());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activationArr.put(activationObject);
        }
        JSONObject activationObj = new JSONObject();
        activationObj.put("Activation", activationArr);
        return activationObj;
    }

    /**
     * Loaded only in NORMAL mode. Each row sends the charge's type, default value, flags and
     * registration numbers under other_tax.
     */
    public JSONObject makeOtherChargesJsonObject() throws JSONException {
        JSONArray otherTaxArr = new JSONArray();
        for (int i = 0; i < otherChargesArrayList.size(); i++) {

            JSONObject otherTaxObject = new JSONObject();

            try {
                otherTaxObject.put("id", otherChargesArrayList.get(i).getCH_id());
                otherTaxObject.put("other_tax_name", otherChargesArrayList.get(i).getCH_Name());
                otherTaxObject.put("other_tax_type", otherChargesArrayList.get(i).getCH_Type());
                otherTaxObject.put("other_tax_defualt_value", otherChargesArrayList.get(i).getCH_Value());
                otherTaxObject.put("other_tax_invoice_enable", otherChargesArrayList.get(i).getCH_Status());
                otherTaxObject.put("other_tax_category", otherChargesArrayList.get(i).getCH_Category());
                otherTaxObject.put("other_tax_delete", otherChargesArrayList.get(i).getCH_IsDelete());
                otherTaxObject.put("other_tax_flag", otherChargesArrayList.get(i).getCH_Flag());
                otherTaxObject.put("other_tax_status", otherChargesArrayList.get(i).getIsEnable());
                otherTaxObject.put("is_regular", otherChargesArrayList.get(i).getIsReguar());
                otherTaxObject.put("vat_receipt", otherChargesArrayList.get(i).getVat_receipt());
                otherTaxObject.put("vat_registration_no", otherChargesArrayList.get(i).getVat_registration_no());
                otherTaxObject.put("company_registration_no", otherChargesArrayList.get(i).getCompany_registration_no());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            otherTaxArr.put(otherTaxObject);
        }
        JSONObject otherTaxObj = new JSONObject();
        otherTaxObj.put("other_tax", otherTaxArr);
        System.out.println("other_tax >> " + otherTaxObj);
        return otherTaxObj;
    }

    /**
     * Tax rows under tax; loaded only in NORMAL mode.
     */
    public JSONObject makeTaxJsonObject() throws JSONException {
        JSONArray taxArr = new JSONArray();
        for (int i = 0; i < taxArrayList.size(); i++) {

            JSONObject taxObject = new JSONObject();

            try {
                taxObject.put("id", taxArrayList.get(i).gettaxID());
                taxObject.put("tax_code", taxArrayList.get(i).gettaxCode());
                taxObject.put("tax_value", taxArrayList.get(i).gettaxValue());
                taxObject.put("tax_status", taxArrayList.get(i).gettaxStatus());
                taxObject.put("vat_receipt", taxArrayList.get(i).getVat_receipt());
                taxObject.put("vat_registration_no", taxArrayList.get(i).getVat_registration_no());
                taxObject.put("company_registration_no", taxArrayList.get(i).getCompany_registration_no());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            taxArr.put(taxObject);
        }
        JSONObject taxObj = new JSONObject();
        taxObj.put("tax", taxArr);
        System.out.println("tttttt taxobject " + taxObj);
        return taxObj;
    }

    /**
     * App messages under msg; loaded only for manual backups.
     */
    public JSONObject makeAppMsgJsonObject() throws JSONException {
        JSONArray appMsgArr = new JSONArray();
        for (int i = 0; i < appmsgArrayList.size(); i++) {

            JSONObject msgObject = new JSONObject();

            try {
                msgObject.put("id", appmsgArrayList.get(i).getID());
                msgObject.put("app_msg_code", appmsgArrayList.get(i).getCODE());
                msgObject.put("app_msg_title", appmsgArrayList.get(i).getmsgTitle());
                msgObject.put("app_msg_body", appmsgArrayList.get(i).getmsg());
                msgObject.put("app_msg_readflag", appmsgArrayList.get(i).getreadFlag());
                msgObject.put("app_msg_deleteflag", appmsgArrayList.get(i).getdeleteFlag());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            appMsgArr.put(msgObject);
        }
        JSONObject msgObj = new JSONObject();
        msgObj.put("msg", appMsgArr);
        return msgObj;
    }

    /**
     * Reads the profile map fresh on each call. Most entries use toString or integer parsing, so a
     * missing entry throws NullPointerException and a non-numeric one NumberFormatException,
     * failing the whole method. PERSONAL_PHONE, PERSONAL_EMAIL, SET_PWD and HEADER_IMG_PATH are
     * the entries checked for null.
     */
    public JSONObject makeProfileJsonObject() throws JSONException {
        Profiledata = database.getUserDetailsForUpload();
        if (Profiledata != null && !Profiledata.isEmpty()) {
            cname = Profiledata.get("PROFILE_COMPANY_NAME").toString();
            name = Profiledata.get("PROFILE_NAME").toString();
            job_title = Profiledata.get("PROFILE_JOB").toString();
            address = Profiledata.get("PROFILE_ADDRESS").toString();
            city = Profiledata.get("PROFILE_CITY").toString();
            country = Profiledata.get("PROFILE_COUNTRY").toString();
            phone = Profiledata.get("PROFILE_PHONE").toString();
            profile_email = Profiledata.get("PROFILE_EMAIL").toString();
            note = Profiledata.get("PROFILE_NOTES").toString();
            discount_type = Profiledata.get("PROFILE_DISCOUNT_TYPE").toString();
            currency = Profiledata.get("PROFILE_CURRENCY").toString();
            // These entries are taken without toString, so a missing one stays null;
            // JSONObject.put with a null value removes the key, so it is simply left out of the
            // profile JSON.
            terminal_id = Profiledata.get("TERMINAL_ID");
            stock_control = Profiledata.get("STOCK_CONTROL");
            tax_mode = Profiledata.get("TAX_MODE");
            inv_input_mode = Profiledata.get("INV_INPUT_MODE");
            cus_signature = Profiledata.get("SIGNATURE");
            sms_alert_number = Profiledata.get("ALERT");
            cash_drawer = Profiledata.get("CASH_DRAWER");
            stock_movement_report = Profiledata.get("STOCK_MOVEMENT_REPORT");
            alert_type = Profiledata.get("ALERT_TYPE");
            alert_email = Profiledata.get("ALERT_EMAIL");
            multiple_order_type = Profiledata.get("MULTI_ORDER_TYPE");
            customer_feedBack = Profiledata.get("CUSTOMER_FEEDBACK");
            kot = Profiledata.get("KOT");
            st_expire_date=Profiledata.get("ST_EXPIRE_MODE");
            block_expier_stock=Profiledata.get("BLOCK_EXPIRE_STOCK");
            loyalty_enable=Profiledata.get("LOYALITY_MODULE");
            language = Profiledata.get("PROFILE_LANGUAGE").toString();
            // CASHIER_MODE is parsed without toString; a missing entry still fails, because
            // Integer.parseInt on null throws NumberFormatException.
            casher_mode = Integer.parseInt(Profiledata.get("CASHIER_MODE"));

            setFlag = Integer.parseInt(Profiledata.get("SET_FLAG").toString());
            invItemNo = Integer.parseInt(Profiledata.get("INV_ITEM_NO").toString());
            String dsmr = Profiledata.get("DSMR_PRINT_BY").toString();
            int exBarcode = Integer.parseInt(Profiledata.get("EXTERNAL_BARCODE").toString());
            int hotelMode = Integer.parseInt(Profiledata.get("HOTEL_MODE").toString());
            int duplicatePrint = Integer.parseInt(Profiledata.get("DUPLICATE_PRINT").toString());
            int freeBill = Integer.parseInt(Profiledata.get("DELETE_FREE_BILL").toString());
            int recipe = Integer.valueOf(Profiledata.get("RECIPE").toString());
            String personalPhone="";
            if (Profiledata.get("PERSONAL_PHONE")!=null){
                personalPhone = Profiledata.get("PERSONAL_PHONE").toString();
            }
            String personalEmail="";
            if (Profiledata.get("PERSONAL_EMAIL")!=null){
                personalEmail = Profiledata.get("PERSONAL_EMAIL").toString();
            }
            int averiBarcode = Integer.parseInt(Profiledata.get("AVERI_BARCODE").toString());
            int unitOn = Integer.parseInt(Profiledata.get("MEASUREMENT").toString());
            String portName = Profiledata.get("CUSTOMER_DISPLAY_PORT").toString();
            int emailBill = Integer.valueOf(Profiledata.get("EMAIL_BILL").toString());
            int smsBill = Integer.valueOf(Profiledata.get("SMS_BILL").toString());
            int campaign = Integer.valueOf(Profiledata.get("CAMPAIGN").toString());
            int receiptComment = Integer.parseInt(Profiledata.get("RECEIPT_COMMENT").toString());
            // SET_PWD decides whether all three security fields are read; when it is present,
            // SEC_QUES and SEC_ANSWER must be present too or toString throws.
            if (Profiledata.get("SET_PWD")!=null) {
                set_pwd = Profiledata.get("SET_PWD").toString();
                sec_ques = Profiledata.get("SEC_QUES").toString();
                sec_ans = Profiledata.get("SEC_ANSWER").toString();
            }
            // getAllCommonData must hold an Integer under this key; another type throws
            // ClassCastException and a missing one NullPointerException.
            String id = ((Integer) database.getAllCommonData().get("18")).toString();

            String app_version = "";
            // If the package lookup fails, app_version stays empty and the profile is still built.
            try {
                PackageManager manager = context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                app_version = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


            JSONArray profile_data = new JSONArray();
            JSONObject profile_object = new JSONObject();

            if (Profiledata.get("HEADER_IMG_PATH")!=null) {
                hPath = Profiledata.get("HEADER_IMG_PATH").toString();
            }

            try {
                profile_object.put("profile_company_name", cname);
                profile_object.put("profile_name", name);
                profile_object.put("profile_job", job_title);
                profile_object.put("profile_address", address);
                profile_object.put("profile_city", city);
                profile_object.put("profile_country", country);
                profile_object.put("profile_phone", phone);
                profile_object.put("profile_email", profile_email);
                profile_object.put("profile_notes", note);
                profile_object.put("profile_currency", currency);
                profile_object.put("profile_discount_type", discount_type);
                profile_object.put("profile_terminal_id", terminal_id);
                profile_object.put("app_version", app_version);
                profile_object.put("app_type", "ONLINE");
                profile_object.put("stock_control", stock_control);
                profile_object.put("tax_mode", tax_mode);
                profile_object.put("inv_input_mode", inv_input_mode);
                profile_object.put("cus_signature", cus_signature);
                profile_object.put("sms_alert_number", sms_alert_number);
                profile_object.put("cash_drawer", cash_drawer);
                profile_object.put("stock_movement_report", stock_movement_report);
                profile_object.put("alert_type", alert_type);
                profile_object.put("alert_email", alert_email);
                profile_object.put("multiple_order_type", multiple_order_type);
                profile_object.put("customer_feedBack", customer_feedBack);
                profile_object.put("kot", kot);
                profile_object.put("st_expire_date",st_expire_date);
                profile_object.put("block_expier_stock",block_expier_stock);
                profile_object.put("loyalty_enable",loyalty_enable);
                profile_object.put("emp_wise_invoice", id);
                profile_object.put("language", language);
                profile_object.put("casher_mode", casher_mode);
                profile_object.put("set_pwd", set_pwd);
                profile_object.put("sec_ques", sec_ques);
                profile_object.put("sec_ans", sec_ans);
                profile_object.put("setFlag", setFlag);
                profile_object.put("invItemNo", invItemNo);
                profile_object.put("dsmrPrintBy", dsmr);
                profile_object.put("exBarcode", exBarcode);
                profile_object.put("duplicatePrint", duplicatePrint);
                profile_object.put("hotel_mode", hotelMode);
                profile_object.put("deleteFreeBill", freeBill);
                profile_object.put("recipeOn", recipe);
                profile_object.put("averi_barcode", averiBarcode);
                profile_object.put("personalPhone", personalPhone);
                profile_object.put("personalEmail", personalEmail);
                profile_object.put("unitOn", unitOn);
                profile_object.put("port_name", portName);
                profile_object.put("emailBill", emailBill);
                profile_object.put("smsBill", smsBill);
                profile_object.put("campaigns", campaign);
                profile_object.put("receipt_comment",receiptComment);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The single profile object is wrapped in an array, so Profile always holds a
            // one-element array on this path.
            profile_data.put(profile_object);

            JSONObject profileObj = new JSONObject();
            profileObj.put("Profile", profile_data);
            return profileObj;
        } else {
            // With no profile data, Profile is a plain empty string instead of an array, so
            // readers must handle both shapes.
            JSONObject profileObj = new JSONObject();
            profileObj.put("Profile", "");
            return profileObj;
        }
    }

    /**
     * Marks Invoice rows as backed up from a comma-separated id string, binding each id as a
     * parameter. Example: "12, 15,,20" gives placeholders ?,?,? and arguments 12, 15 and 20; the
     * empty piece is skipped. A null or empty string only opens and closes the database.
     */
    public void updateInvoiceUploadFlag(String invoiceIds) {
        searchDB = DatabaseManager.getInstance().openDatabase();

        if(invoiceIds != null && !invoiceIds.isEmpty()) {
            ArrayList<String> idArgs = new ArrayList<>();
            StringBuilder placeholders = new StringBuilder();
            for (String part : invoiceIds.split(",")) {
                String invoiceId = part.trim();
                if (invoiceId.isEmpty()) {
                    continue;
                }
                // The comma is added before every placeholder except the first, so the list never
                // starts or ends with a comma.
                if (placeholders.length() > 0) {
                    placeholders.append(",");
                }
                placeholders.append("?");
                idArgs.add(invoiceId);
            }
            // Each open through DatabaseManager is paired with a close on both paths of this
            // method.
            searchDB.execSQL("UPDATE " + "Invoice"
                    + " SET " + "isBackup" + "='" + "1"
                    + "' WHERE id IN(" + placeholders + ")", idArgs.toArray());
            DatabaseManager.getInstance().closeDatabase();
            System.out.println("Done");
        } else {
            DatabaseManager.getInstance().closeDatabase();
            System.out.println("Zero value");
        }

    }

    /**
     * Marks one Stock row, bound by id; a null or empty ID only opens and closes the database.
     */
    public void updateStockUploadFlag(String ID) {
        searchDB = DatabaseManager.getInstance().openDatabase();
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
     * ID acts only as a guard for running the update; the rows changed are chosen by the subquery
     * on isBackup, and no argument is bound.
     */
    public void updateStockArchiveFlag(String ID) {
        searchDB = DatabaseManager.getInstance().openDatabase();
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
     * User module rows under UserModule with role, module name and value.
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
     * Adds jobProgress to the running total and clamps it: exactly 0 becomes 1, anything over 70
     * is held at 70. Example: with jobProgress 30, calls give 30, 60, then 90 clamped to 70. The
     * text shows the double, such as 60.0%, while the bar gets the truncated int.
     */
    public void updateProgress() {
        if (isRunning) {
            currentProgress += jobProgress;
            if (currentProgress == 0)
                currentProgress = 1;

            if (currentProgress > 70)
                currentProgress = 70;

            if (mProgress != null) {
                mProgress.setProgress((int) currentProgress);
                tv.setText(currentProgress + "%");
            }
            System.out.println("pppppppt " + currentProgress);
        }
    }

    /**
     * payment_ref and status are each put twice with the same value, which leaves one entry per
     * key. TempInvoiceNumber takes advanceNo.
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
     * is_new_kot_target is always 1 for every target in kotTargetlist.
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
     * create_datetime is always empty and create_user is always admin for each display.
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
     * Reads KOT group devices straight from the database on each call instead of from a field.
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
     * Product addons under product_addons with code, price, cost, image name and enable flag.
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
     * Deleted cash transactions under cash_transaction_delete, with the original transaction id
     * and who deleted it and when.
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
     * For each held item code, pending_invoice_qty is the open customer order quantity plus the
     * temp quantity, e.g. 4 plus 1 gives 5. That costs two lookups per code.
     */
    public JSONObject makeStockHoldJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();
        DataBase db = database;
        for (String itemCode : stockHoldList) {
            Double poQty = db.getTempCustomerOderQty(itemCode);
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
            // tab_id is the text before the first dash. Example: uniqueId T3-17-9 gives T3, an id
            // without a dash gives the whole id, and an empty id gives an empty tab_id.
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
     * Credit notes from CRArrayList go out as cash_return. A null list yields an empty array, and
     * the add after the try keeps partly filled rows.
     */
    public JSONObject cashRefundJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();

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
     * Credit note ids with their cnId under creditnoteid; a null list yields an empty array.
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
     * Extra devices with type, connection and enable flag under extra_device.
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
     * Each GRN id string becomes an object holding only id, under grn_id.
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
     * Held invoice lines under holdinvoice, using the same key names as pre-bills for the fields
     * they share.
     */
    public JSONObject holdInvoiceJsonObject() throws JSONException {
        JSONArray calonies = new JSONArray();
        if (holdList != null) {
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

    /**
     * Pre-bill lines under prebilltemp. They use the hold invoice key names, plus is_kot instead
     * of the item and order status fields.
     */
    public JSONObject preBillJsonObject() throws JSONException {


        JSONObject jObj = null;
        JSONArray jArray = new JSONArray();

        if (preBillArrayList != null) {

            for (int i = 0; i < preBillArrayList.size(); i++) {

                JSONObject sObj = new JSONObject();
                try {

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
        jObj = new JSONObject();
        jObj.put("prebilltemp", jArray);
        System.out.println("prebillTemp " + jArray);
        return jObj;
    }

    /**
     * Temp customer order lines under tempcustomerorder, including appointment times, channel and
     * order-level totals.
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
     * Temp customer order KOT lines under tempCustomerorderkot, with KOT type, send flag and item
     * status.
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
     * Customer order lines use invoice-style keys: InvoiceTotal takes the order's total value and
     * ValueType the item discount type. is_new_customer_order is always the string 1, not a
     * number.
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


                    sObj.put("customer_order_type", customerOrderList.get(i).customerOrderType);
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
     * Builds invoicediscount from invoiceDiscountList, one object per discount with type, value,
     * reference and plan.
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
     * Each stock transfer id becomes an object holding only id, under stocktransferid.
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
     * Transfer items with stock id, quantity and transfer id under stocktransferitem.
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
     * Called from the constructor before the main build block, in its own try.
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
     * Shift end reports under ShiftEndReports; start_time and end_time take the report's start and
     * end dates.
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

    /**
     * Reads invoice credits straight from the database on each call; terminal_key is APP_ID for
     * every row.
     */
    public JSONObject makeInvoiceCreditJsonObject() throws JSONException {
        JSONArray invoiceCreditarray = new JSONArray();
        JSONObject invoiceCreditobj;
        ArrayList<InvoiceCreditAdapter> invoiceCreditArrayList = database.getInvoiceCredit();
        if (invoiceCreditArrayList != null) {
            for (int y = 0; y < invoiceCreditArrayList.size(); y++) {
                invoiceCreditobj = new JSONObject();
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
        JSONObject obj = new JSONObject();
        obj.put("invoice_wise_credits", invoiceCreditarray);
        return obj;
    }

    /**
     * Logged insert query results under InsertQueryResult, with the query text, error and affected
     * count.
     */
    public JSONObject makeInsertQueryResultJsonObject() throws JSONException {
        JSONArray invoiceCreditarray = new JSONArray();
        JSONObject invoiceCreditobj;
        if (insertQueryResultList != null) {
            for (int y = 0; y < insertQueryResultList.size(); y++) {
                invoiceCreditobj = new JSONObject();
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

    /**
     * Payment gateway logs under payment_gateway_logs, with request and response data, device
     * settings and card details per entry.
     */
    public JSONObject makePaxPaymentGatewayLogsJsonObject() throws JSONException {
        JSONArray invoiceCreditarray = new JSONArray();
        JSONObject invoiceCreditobj;
        if (paxPaymentGatewayLogsList != null) {
            for (int y = 0; y < paxPaymentGatewayLogsList.size(); y++) {
                invoiceCreditobj = new JSONObject();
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

    /**
     * Tip transactions under invoice_tip_transactions with invoice total, tip amount, payment type
     * and cashier.
     */
    public JSONObject makeTipTransactionJsonObject() throws JSONException {
        JSONArray invoiceCreditarray = new JSONArray();
        JSONObject invoiceCreditobj;
        if (allTipTransactionForUpload != null) {
            for (int y = 0; y < allTipTransactionForUpload.size(); y++) {
                invoiceCreditobj = new JSONObject();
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


    /**
     * Picks the first stage from the lists still holding data; only the stock stage sends anything
     * from here.
     */
    class BackUpStart {

        // Picks the backup type from the lists that hold pending data; stock data is uploaded right away.
        protected void startBackup() {
            // When a ProgressBar was supplied, this returns at once: no stage is picked, nothing
            // is uploaded, and neither updateProgress nor finalResult is called from here.
            if (mProgress != null) {
                pDialog = null;
                return;
            } else {
                // INVOICE is set first, but any later match overwrites it. Example: pending
                // invoices and customers, with nothing in the stock or OTHER groups, leaves
                // CUSTOMER.
                if (invoiceArrayList.size() > 0 || PaymentArrayList.size() > 0 || CreditNoteArrayList.size() > 0
                        || settlementList.size() > 0 || otherChargesArrayList.size() > 0 || cashTransaction.size() > 0
                        || cashDList.size() > 0 || comboSalesList.size() > 0|| advanceList.size() > 0
                        || signatureArrayList.size() > 0){
                    backup_type = "INVOICE";
                }
                // idList counts whenever it is non-null, with no length check, so a non-null
                // archive id string on its own starts the stock upload.
                if (stockArrayList.size() > 0 || returnList.size() > 0 || recipeStocksList.size() > 0
                        || recipeGrnList.size() > 0 || stockTransactionList.size() > 0 || dayEndLogList.size() > 0
                        || dayEndCancelLogList.size() > 0 || idList != null) {
                    backup_type = "STOCK";

                    // Only this branch starts an upload, and it starts as soon as stock data is
                    // found. The checks that follow are skipped, so backup_type stays STOCK while
                    // that upload is in flight.
                    new BackUpFour().startBackup();
                    // Called after the request is handed over, so it runs whatever the response
                    // turns out to be.
                    updateProgress();
                    return;
                }
                // The checks run in a fixed order and each one overwrites the last. When stock
                // data is pending the type stays STOCK; otherwise the type that remains is the
                // last match: OTHER, then CUSTOMER, then INVOICE.
                if (customerArrayList.size() > 0 || supplierArrayList.size() > 0 || LoginDataArrayList.size() > 0
                        || LogDataArrayList.size() > 0 || UserArrayList.size() > 0 || empList.size() > 0 || list.size() > 0
                        || orderList.size() > 0 || archiveSystemUserList != null || archiveEmployeeList != null
                        || archiveEmployeeTypeList != null && !archiveEmployeeTypeList.equals("")) {
                    // && binds tighter than ||, so the null and empty test applies only to
                    // archiveEmployeeTypeList; the two archive strings before it count whenever
                    // they are non-null.
                    backup_type = "CUSTOMER";
                }
                // This group is checked last, so unless stock data is pending, any item here makes
                // the type OTHER regardless of the earlier matches.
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

            // START means no group matched, which is reported straight away as a successful
            // backup. For INVOICE, CUSTOMER or OTHER nothing is sent from here; the type is only
            // stored.
            if (backup_type.equals("START")) {
                finalResult(true, backup_type);
            }
            // Reached only when mProgress is null, so only currentProgress changes and is printed.
            updateProgress();
        }
    }

    /**
     * Runs the STOCK stage as a single request and hands control to BackUpFinish once the server
     * confirms it.
     */
    class BackUpFour {

        /**
         * Sends the stock payloads as one backup4 request; on confirmation it marks the returned
         * ids as backed up table by table and moves to the next stage.
         */
        protected void startBackup() {
            
            try {
                // Null payloads are replaced by empty strings because a failed build block can
                // leave them unset; idList and returnArchiveList are passed as they are.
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
                // The outcome comes back through this callback; backup flags, the stage change and
                // finalResult all happen there, not in this method.
                UploadAPIManager.INSTANCE.backupStockManual(request, new ResponseCallBack<BackupStockManualResponse>() {
                    @Override
                    public void onSuccess(Response<BackupStockManualResponse> response) {
                        Log.e("CloudUpload", "BackupStockManual_Success "
                        );
                        // isSuccessful is checked first, so the body is read only for a successful
                        // HTTP response. A false isSuccess in the body is reported as failure
                        // without touching any flags.
                        if (response.isSuccessful() && response.body().isSuccess()) {
                            String successStockIds = response.body().getResult().getSuccessStockIds();
                            String successReturnIds = response.body().getResult().getSuccessReturnIds();
                            String successArchiveStockIds = response.body().getResult().getSuccessArchiveStockIds();
                            String successRecipeStockIds = response.body().getResult().getSuccessRecipeStockIds();
                            String successRecipeStockGrnIds = response.body().getResult().getSuccessRecipeStockGrnIds();
                            String successStockBalanceIds = response.body().getResult().getSuccessStockBalanceIds();
                            String successDayEndLogIds = response.body().getResult().getSuccessDayEndLogIds();
                            String successDayEndCancelLogIds = response.body().getResult().getSuccessDayEndCancelLogIds();
                            String successArchiveReturnIds = response.body().getResult().getSuccessArchiveReturnIds();
                            // Each table is updated only with the ids the server returned for it,
                            // so rows the server did not list are left as they were.
                            database.updateBackupFlag("Stock", successStockIds, 1);
                            database.updateBackupFlag("Return", successReturnIds, 1);
                            database.updateBackupFlag("StockArchive", successArchiveStockIds, 1);
                            database.updateBackupFlag("recipe_stock", successRecipeStockIds, 1);
                            database.updateBackupFlag("Recipe_stock_grn", successRecipeStockGrnIds, 1);
                            database.updateBackupFlag("DailyStockTransaction", successStockBalanceIds, 1);
                            database.updateBackupFlag("DayEndLogs", successDayEndLogIds, 1);
                            database.updateBackupFlag("DayEndCancelLogs", successDayEndCancelLogIds, 1);
                            // Archived returns the server confirmed are deleted rather than
                            // flagged.
                            database.deleteArchiveData(successArchiveReturnIds);

                            // backup_type is still STOCK here, so finishBackup picks CUSTOMER,
                            // OTHER or FINISH next.
                            new BackUpFinish().finishBackup();
                        } else {
                            finalResult(false, backup_type);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // message and code are only used for nothing beyond the log call;
                        // finalResult learns just that the STOCK stage failed.
                        Log.e("CloudUpload", "BackupStockManual_Failed " );
                        finalResult(false, backup_type);
                    }
                }, false);
            } catch (Exception e) {
                // Errors thrown while building the request or starting the call are reported the
                // same way as a failed response.
                Log.e("CloudUpload", backup_type + "Failed: " + e.toString());
                finalResult(false, backup_type);
            }
        }
    }

    /**
     * Called with the current stage on every exit: true with START when nothing was pending, true
     * with the next stage from finishBackup, and false with the stage that failed.
     */
    public abstract void finalResult(boolean backUpStatus, String backupType);

    /**
     * Moves backup_type to the next stage with pending data, or to FINISH.
     */
    class BackUpFinish {
        // Moves backup_type on to the next stage that still has pending data, or to FINISH.
        protected void finishBackup() {
            try {
                if(backup_type.equals("ACTIVATION")){
                    // Each branch checks only the stages after the current one, in the order
                    // INVOICE, STOCK, CUSTOMER, OTHER, so the first stage with pending data wins.
                    // The conditions are written inline in each branch rather than shared.
                    if(invoiceArrayList.size() > 0 || PaymentArrayList.size() > 0 || CreditNoteArrayList.size() > 0 || settlementList.size() > 0 || otherChargesArrayList.size() > 0 || cashTransaction.size() > 0 || cashDList.size() > 0 || advanceList.size() > 0 || comboSalesList.size() > 0){
                        backup_type = "INVOICE";
                    }else if(stockArrayList.size() > 0 || returnList.size() > 0 || recipeStocksList.size() > 0 || recipeGrnList.size() > 0 || stockTransactionList.size() > 0 || dayEndLogList.size() > 0 || dayEndCancelLogList.size() > 0 || idList != null || stockHoldList.size() > 0){
                        backup_type = "STOCK";
                    }else if(customerArrayList.size() > 0 || supplierArrayList.size() > 0 || LoginDataArrayList.size() > 0 || LogDataArrayList.size() > 0 || UserArrayList.size() > 0 || empList.size() > 0 || list.size() > 0 || orderList.size() > 0 || archiveSystemUserList != null || archiveEmployeeList != null || ( archiveEmployeeTypeList != null && !archiveEmployeeTypeList.equals(""))){
                        backup_type = "CUSTOMER";
                    }else if(CRArrayList.size() > 0 || CreditNoteIdList.size() > 0 || externalDevices.size() > 0 || grnIdList.size() > 0 || holdList.size() > 0 || kotList.size() > 0 || preBillArrayList.size() > 0 || qList.size() > 0 || qManagerList.size() > 0 || advanceComboItemlist.size() > 0 || tempCustomerOrderList.size() > 0 || tempCustomerOrderKotList.size() > 0 || customerOrderList.size() > 0 || kotIdList.size() > 0 || tableIdList.size() > 0 || invoiceDiscountList.size() > 0 || invoiceLineNoList.size() > 0 || transferIdList.size() > 0 || invoiceIdList.size() > 0 || centralizedInvoiceIdList.size() > 0 || transferItemList.size() > 0 || deleteTempDataList.size() > 0 || shiftReportList.size() > 0 || insertQueryResultList.size() > 0){
                        backup_type = "OTHER";
                    }else{
                        backup_type = "FINISH";
                    }
                }else if(backup_type.equals("INVOICE")){
                    // From INVOICE the next candidates are STOCK, CUSTOMER, OTHER and then FINISH.
                    if(stockArrayList.size() > 0 || returnList.size() > 0 || recipeStocksList.size() > 0 || recipeGrnList.size() > 0 || stockTransactionList.size() > 0 || dayEndLogList.size() > 0 || dayEndCancelLogList.size() > 0 || idList != null || stockHoldList.size() > 0){
                        backup_type = "STOCK";
                    }else if(customerArrayList.size() > 0 || supplierArrayList.size() > 0 || LoginDataArrayList.size() > 0 || LogDataArrayList.size() > 0 || UserArrayList.size() > 0 || empList.size() > 0 || list.size() > 0 || orderList.size() > 0 || archiveSystemUserList != null || archiveEmployeeList != null || ( archiveEmployeeTypeList != null && !archiveEmployeeTypeList.equals(""))){
                        backup_type = "CUSTOMER";
                    }else if(CRArrayList.size() > 0 || CreditNoteIdList.size() > 0 || externalDevices.size() > 0 || grnIdList.size() > 0 || holdList.size() > 0 || kotList.size() > 0 || preBillArrayList.size() > 0 || qList.size() > 0 || qManagerList.size() > 0 || advanceComboItemlist.size() > 0 || tempCustomerOrderList.size() > 0 || tempCustomerOrderKotList.size() > 0 || customerOrderList.size() > 0 || kotIdList.size() > 0 || tableIdList.size() > 0 || invoiceDiscountList.size() > 0 || invoiceLineNoList.size() > 0 || transferIdList.size() > 0 || invoiceIdList.size() > 0 || centralizedInvoiceIdList.size() > 0 || transferItemList.size() > 0 || deleteTempDataList.size() > 0 || shiftReportList.size() > 0 || insertQueryResultList.size() > 0){
                        backup_type = "OTHER";
                    }else{
                        backup_type = "FINISH";
                    }
                }else if(backup_type.equals("STOCK")){
                    // Example: from STOCK with no customer-stage data but two credit notes in
                    // CRArrayList, the next stage is OTHER.
                    if(customerArrayList.size() > 0 || supplierArrayList.size() > 0 || LoginDataArrayList.size() > 0 || LogDataArrayList.size() > 0 || UserArrayList.size() > 0 || empList.size() > 0 || list.size() > 0 || orderList.size() > 0 || archiveSystemUserList != null || archiveEmployeeList != null || ( archiveEmployeeTypeList != null && !archiveEmployeeTypeList.equals(""))){
                        backup_type = "CUSTOMER";
                    }else if(CRArrayList.size() > 0 || CreditNoteIdList.size() > 0 || externalDevices.size() > 0 || grnIdList.size() > 0 || holdList.size() > 0 || kotList.size() > 0 || preBillArrayList.size() > 0 || qList.size() > 0 || qManagerList.size() > 0 || advanceComboItemlist.size() > 0 || tempCustomerOrderList.size() > 0 || tempCustomerOrderKotList.size() > 0 || customerOrderList.size() > 0 || kotIdList.size() > 0 || tableIdList.size() > 0 || invoiceDiscountList.size() > 0 || invoiceLineNoList.size() > 0 || transferIdList.size() > 0 || invoiceIdList.size() > 0 || centralizedInvoiceIdList.size() > 0 || transferItemList.size() > 0 || deleteTempDataList.size() > 0 || shiftReportList.size() > 0 || insertQueryResultList.size() > 0){
                        backup_type = "OTHER";
                    }else{
                        backup_type = "FINISH";
                    }
                }else if(backup_type.equals("CUSTOMER")){
                    // From CUSTOMER only the OTHER group is left to check before FINISH.
                    if(CRArrayList.size() > 0 || CreditNoteIdList.size() > 0 || externalDevices.size() > 0 || grnIdList.size() > 0 || holdList.size() > 0 || kotList.size() > 0 || preBillArrayList.size() > 0 || qList.size() > 0 || qManagerList.size() > 0 || advanceComboItemlist.size() > 0 || tempCustomerOrderList.size() > 0 || tempCustomerOrderKotList.size() > 0 || customerOrderList.size() > 0 || kotIdList.size() > 0 || tableIdList.size() > 0 || invoiceDiscountList.size() > 0 || invoiceLineNoList.size() > 0 || transferIdList.size() > 0 || invoiceIdList.size() > 0 || centralizedInvoiceIdList.size() > 0 || transferItemList.size() > 0 || deleteTempDataList.size() > 0 || shiftReportList.size() > 0 || insertQueryResultList.size() > 0){
                        backup_type = "OTHER";
                    }else{
                        backup_type = "FINISH";
                    }
                }else if(backup_type.equals("OTHER")){
                    // OTHER is the last stage, so it always moves to FINISH. Any other value, such
                    // as START or FINISH, is left as it is.
                    backup_type = "FINISH";
                }
                // Reports success together with the stage that comes next.
                finalResult(true, backup_type);
            }catch (NumberFormatException e) {
                // Both catch branches report the same failure with the unchanged stage; they
                // differ only in the log text.
                Log.d("CloudUpload","_finalResult_ 32: " + e.toString());
                finalResult(false, backup_type);
            }catch (Exception e) {
                // Catches anything else thrown by the checks and reports failure for the current
                // stage.
                Log.d("CloudUpload","_finalResult_ 34: " + e.toString());
                finalResult(false, backup_type);
            }
        }
    }
}
