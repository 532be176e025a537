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

/*
 * Holds the state used to upload local sales data to the cloud: login and licence
 * details, upload progress, serialized payloads, and the lists of records queued
 * for upload.
 */
public abstract class CloudUpload {
    private static final String TAG = "CloudUpload";
    /**
     * Static, so one flag is shared by every instance in the process rather than one per upload
     * object. A value left true by one instance is seen by all the others.
     */
    public static boolean isRunning = false;
    public String json;

    /**
     * Starts as "AUTO" for every new instance until code assigns another value.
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
    String kotBillObject;
    /**
     * Private, so subclasses have no direct access to these three values.
     */
    private String set_pwd;
    private String sec_ques;
    private String sec_ans;
    /**
     * Starts as an empty string rather than null, so string operations on it do not fail before it
     * is set.
     */
    private String hPath = "";

    /**
     * Typed as Application, so it is the process-wide context rather than an Activity.
     */
    Application context;
    String productobject, encodeProduct, categoryobject, encodeCategory, activationobject, encodeActivation, encodeProfile, encodeLogin,
            supplierobject, encodeSupplier, encodeCustomer, encodeCreditSettlement, returnobject, customerobject, encodeInvoice, invoiceobject, encodeSignature, signatureObject,
            stockobject, empobject, empTypeobject, taxobject, appmsgobject, otherTaxObject, userLoginObject, userLogObject, paymentObject, encodeTax, encodeAppMSG, encodeOtherTax, encodeUserLogin, encodeUserLog, encodePaymentMethod, creditNoteObject, cashTransactionObject,
            encodeCreditNote, encodeCashTransaction, encodeEmp, encodeEmpType, creditSettlementObject, encodesubCategory, subCategoryObject,
            diningTablesObject, encodeDiningTables, userModuleObject, encodeUserModule, recipeObject, recipeItemObject, bundleItemObject,
            recipeStockItemObject, recipeGrnItemObject, stockTransactionObject, dayEndLogObject, dayEndCancelLogObject, encodeRecipe, encodeRecipeItem, encodeBundleItem,
            loginobject;
    String measurementObject, ArchiveDataObject, externalPrinterObject, kotNotesObject, drawerReasonObject, orderTypeObject,
            orderChrgesObject, advanceObject, paymentGatewayObject, splitPaymentObject, productTaxesObject, kotTargetObject,
            cusDisplayObject, kotGroupDeviceJsonObject, addonObject, cashTransactionDeleteObject, holdStockObject, finishOrderObject,
            cashReturnObject, creditNoteIdObject, externalDeviceObject, grnIdObject, holdInvoiceObject, preBillObject, queueObject,
            queueManagerObject, advanceComboItemObject, tempCustomerOrderObject, tempCustomerOrderKotObject, customerOrderObject,
            kotIdObject, selectedTableObject, invoiceDiscountObject, invoiceLineNoObject, invoiceSequenceNoObject, transferIdObject,
            stockTransferItemObject, invoiceIdObject, archiveTempDataObject, shiftReportObject, invoiceCreditObject,
            insertQueryResultObject, paxPaymentGatewayLogsJsonObject, tipTransactionJsonObject, centralizedInvoiceIdObject;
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
    String archiveSystemUserList, archiveEmployeeList;
    /**
     * Starts as an empty string, while the two fields above start as null. Concatenating a null
     * String in Java inserts the text "null", so these fields do not behave the same before
     * assignment.
     */
    String archiveEmployeeTypeList = "";
    /**
     * Both maps are null until assigned; unlike the lists, they are not created at construction.
     */
    HashMap<String, String> Profiledata;
    HashMap<String, String> MSGdata;
    private String stock_maintain;
    private String idList;
    private String returnArchiveList;
    /**
     * Null until a database handle is assigned.
     */
    private SQLiteDatabase searchDB;
    /**
     * Every record list is created empty at construction. Code can iterate or call size() before
     * any data is loaded without a null check, and an empty list simply yields nothing to upload.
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
    /**
     * Holds EmployeeType records despite its generic name.
     */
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
    /**
     * Defaults to a single space rather than an empty string, so it is never empty before it is
     * reassigned.
     */
    String note = " ";
    ProgressBar mProgress;
    TextView tv;

    /**
     * jobProgress and currentProgress are doubles and start at 0.0. imgUploadProgress below starts
     * at 20.0 instead.
     */
    double jobProgress;
    /**
     * Starts as an empty string, unlike the other payload strings, which start as null.
     */
    String profileobject = "";
    /**
     * A new instance starts with isAuto true and backup_type "START" until code sets other values.
     */
    boolean isAuto = true;
    String backup_type = "START";
    double currentProgress;
    double imgUploadProgress = 20.0;

    DataBase database;

    private ProgressDialog pDialog;

    private int invItemNo;
    private int casher_mode;
    private String device_location_id = "";
    /**
     * Null until assigned, so appending to it before it is created throws NullPointerException.
     */
    private StringBuilder invoicePointIds;

    /**
     * Also null until an array is allocated. Indexing it before then throws NullPointerException.
     */
    private int[] invoicePointUploadStatus;
    /**
     * An instance field, not a constant. It starts at 45 but can be reassigned per instance.
     */
    private int online_standard_license_period = 45;

    /**
     * Final and given no initializer, so every constructor must assign it exactly once. It then
     * stays fixed for the life of the instance, however long the upload runs.
     */
    private final String currentDate;

    /**
     * All success_*_ids strings start as null, not empty. Checks or concatenation must handle null
     * until each one is set.
     */
    private String success_insertqueryresult_ids;

    private String success_invoiceid_ids;

    private String success_centralizedinvoiceid_ids;

    private String success_stocktransferid_ids;

    private String success_stocktransferitem_ids;

    private String success_shift_report_table_ids;

    private String success_day_end_log_ids;

    private String success_day_end_cancel_log_ids;

    /**
     * Starts at 2, and noformat starts at 0. Both are plain ints that code may change.
     */
    private int decimalP = 2;

    private int noformat = 0;

    /**
     * Starts as false for every new instance.
     */
    private boolean isClearRecode = false;

    /**
     * Login and licence values. All start as null until they are assigned.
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
     * Private, unlike the other record lists. Subclasses cannot read or fill these three lists;
     * only code in this class can.
     */
    private ArrayList<CreditNoteAdapter> CRArrayList = new ArrayList<>();
    private ArrayList<InvoiceSignatureModel> signatureArrayList = new ArrayList<>();

    private ArrayList<MeasurementAdapter> measurementList = new ArrayList<>();
}
