package com.norvenex.util;

import android.app.Application;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvenex.adapter.Addons;
import com.norvenex.adapter.AdvanceAdapter;
import com.norvenex.adapter.CashTransactionAdapter;
import com.norvenex.adapter.CreditNoteAdapter;
import com.norvenex.adapter.CreditSettlementAdapter;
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
import com.norvenex.adapter.KotDataAdapter;
import com.norvenex.adapter.OrderAdapter;
import com.norvenex.adapter.OrderType;
import com.norvenex.adapter.PackedItemAdapter;
import com.norvenex.adapter.PaymentGateway1;
import com.norvenex.adapter.PoolItem;
import com.norvenex.adapter.ProductTaxesAdapter;
import com.norvenex.adapter.ReasonAdapter;
import com.norvenex.adapter.Recipe;
import com.norvenex.adapter.RecipeStock;
import com.norvenex.adapter.StockTransactionAdapter;
import com.norvenex.adapter.SubCategory;
import com.norvenex.adapter.UserModuleAdapter;
import com.norvenex.fragments.modelClass.ManageQueue;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.SplitPaymentModel;
import com.norvenex.models.UserLogin;

import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Builds and starts a full cloud backup entirely inside its constructor. It reads every pending
 * record from the local database, turns each group into a JSON string, URL-encodes it, and then
 * starts the backup. Any failure while loading or building is logged and swallowed, and the backup
 * still starts with whatever was built.
 */
public abstract class CloudUpload {

    /**
     * This has no initializer, so it stays null unless something assigns it. It is URL-encoded in
     * the constructor, and URLEncoder.encode throws NullPointerException on null input.
     */
    String loginobject;
    /**
     * Every list starts as an empty list. If a load in the constructor throws part way, the loads
     * it never reached leave an empty list rather than null.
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
    ArrayList<Addons> addonsList = new ArrayList<>();
    ArrayList<CashTransactionAdapter> cashDList = new ArrayList<>();
    ArrayList<Addons> addonsArrayList = new ArrayList<>();
    ArrayList<GetTaxData> invoiceTax = new ArrayList<>();
    /**
     * Filled from the same query as comboSalesList. This is the list that feeds the combo_sale
     * payload.
     */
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
    /**
     * An Application context lives as long as the process. Keeping it does not hold on to any
     * screen.
     */
    Application context;

    /**
     * The s argument becomes the first value of the user-log row written for a manual backup. When
     * isAuto is false, that log row is written and the manual-only data sets are loaded. The
     * caller's invoicePointUploadStatus array is kept by reference, so anything written into it
     * through this field is visible to the caller.
     */
    public CloudUpload(Application context, String s, boolean isAuto, boolean isClearRecode, ProgressBar mProgress,
            TextView tv, double jobProgress, int[] invoicePointUploadStatus) {
        this.context = context;
        database = new DataBase(context);
        this.isAuto = isAuto;
        this.isClearRecode = isClearRecode;
        this.mProgress = mProgress;
        this.tv = tv;
        this.jobProgress = jobProgress;
        invoicePointIds = new StringBuilder();
        this.invoicePointUploadStatus = invoicePointUploadStatus;
        // The decimal places are read once per upload. A change to the profile setting takes
        // effect on the next upload, not this one.
        decimalP = ProfileData.getInstance().getDecimalPlaces();
        // Both formats read the same Date, so currentDate and dateTime always describe the same
        // instant. Locale.ENGLISH keeps the digits as ASCII whatever the device language is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        currentDate = format1.format(date);
        String dateTime = format.format(date);
        // Manual backups are recorded in the user log
        if (!isAuto) {
            database.insertLogData(s, "CLOUD BACKUP", dateTime);
        }
        System.out.println("ttttttaaaaa cloud upload >> in");

        // Load every pending record from the local database
        try {
            // The loads share one try block. The first exception skips every load after it. For
            // example, if ONLINE_STANDERD_LICENSE_PERIOD is missing or not an integer, nothing
            // below it is loaded.
            MSGdata = database.getMSGDetails();
            // The value is cast to String, so a non-String value throws ClassCastException. The
            // trim lets padded numbers parse, so " 30 " becomes 30. Non-numeric text throws
            // NumberFormatException.
            online_standard_license_period = Integer.parseInt(((String) MSGdata
                    .get("ONLINE_STANDERD_LICENSE_PERIOD")).toString().trim());
            stock_maintain = MSGdata.get("APP_STOCK_MAINTAIN").toString().trim();
            // The comparison is exact and case-sensitive. In any mode other than "NORMAL", the
            // product, category, sub-category, tax and other-charge lists stay as the empty lists
            // they were declared with.
            if (stock_maintain.equals("NORMAL")) {
                productArrayList = database.getProductDataForBackup();
                categoryArrayList = database.getCategoryListForBackup();
                subCategoryList = database.getAllSubCategoryListForBackup();
                taxArrayList = database.getTaxListForBackup();
                otherChargesArrayList = database.getOtherTaxDataForBackup();
            }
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
            OrderChargeslist = database.getOrderChargesForUpload1();
            paymentGateway1List = database.getPaymentGatewaysForBackup();
            splitPaymentList = database.getSplitPayment();
            productTaxes = database.getProductTaxesForUpload();
            addonsList = database.getAddonsList();
            stockHoldList = database.getStockProductCodes();
            orderList = database.getFinishOrderForUpload();
            // comboItemList below is loaded from the same query. Only comboItemList is passed to
            // the combo_sale payload.
            comboSalesList = database.getComboSaleForUpload();
            cashDList = database.getCashTransDeleteList();
            addonsArrayList = database.getInvoiceAddons();
            invoiceTax = database.getInvoiceTaxForUpload();
            comboItemList = database.getComboSaleForUpload();
            // These four data sets are only sent on a manual backup. Automatic runs leave them as
            // empty lists.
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
            // This filter clause must match the one passed to ArchiveDataTablesJsonObject below.
            // Otherwise the delete list and the archive payload cover different invoice types.
            deleteTempDataList = database.getTempDataDeleteForUpload("invoiceType NOT IN ('OPEN_BILL','CUSTOMER_ORDER')");
            shiftReportList = database.getShiftReportsList();
            insertQueryResultList = database.getInsertQueryResults();
            paxPaymentGatewayLogsList = database.getAllPaxPaymentGatewayLogsForUpload();
            allTipTransactionForUpload = database.getAllTipTransactionForUpload();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside any try block. An exception here propagates out of the
        // constructor, and the backup is never started.
        centralizedInvoiceIdList = database.getCentralizedInvoiceIdForUpload();
        // This has its own try block, so a failure building this payload does not stop the
        // payloads built below.
        try {
            centralizedInvoiceIdObject = centralizedInvoiceIdJsonObject().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Build the JSON payloads and URL-encode them for the request
        try {
            // All payloads and encodings share one try block. The first exception leaves every
            // later object and encoded field unassigned, and the backup below still starts.
            productobject = makeProductJsonObject().toString();
            categoryobject = makeCategoryJsonObject().toString();
            activationobject = makeActivationJsonObject().toString();
            supplierobject = makeSupplierJsonObject().toString();
            returnobject = makeStockReturnJsonObject().toString();
            // This re-queries the customers instead of using customerArrayList. The payload
            // reflects the table at this moment.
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
            // When the hold-receipt upload flag is set, this payload becomes an empty string.
            // URL-encoding an empty string also gives an empty string.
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
            // The one-argument encode uses the platform default charset, which is UTF-8 on
            // Android. Spaces become '+', and JSON punctuation is percent-escaped, for example
            // {"a":1} becomes %7B%22a%22%3A1%7D. A null argument throws NullPointerException and
            // ends the block.
            encodeProduct = URLEncoder.encode(productobject);
            encodeCategory = URLEncoder.encode(categoryobject);
            encodeActivation = URLEncoder.encode(activationobject);
            // profileobject and loginobject are not assigned in this constructor. They must
            // already hold text, or encode throws here and every encoding after it is skipped.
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
            // The composite-sale JSON is built directly from the database at this point, not from
            // a list loaded above.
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
            // combo_sale is built from comboItemList, not comboSalesList, even though both hold
            // the same query's rows.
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
        // This runs whether or not the blocks above failed. Any payload that was not built is
        // still in whatever state it held before.
        new BackUpStart().startBackup();
        Log.d("CloudUpload", "_BackUpStart_ 1");
    }

}
