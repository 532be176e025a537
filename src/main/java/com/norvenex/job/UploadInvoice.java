/*
 * Sends locally pending sales records to the backend in one request and marks the accepted rows in
 * the local database. The pending records include invoice lines, payments, settlements, cash
 * entries, loyalty points, dual-pricing rows and voucher rows. The constructor does all the work:
 * it snapshots pending rows, then either reports success at once or builds the request and posts
 * it through UploadAPIManager. Each section becomes a JSON object that is stringified and
 * URL-encoded into its own request field. onSuccess flags each table from the id lists in the
 * reply, loyalty point ids gathered while building the request let every outcome flag those
 * points, and all paths end in the abstract onFinish.
 */
package com.norvenex.job;

import android.util.Log;

import com.norvenex.adapter.Addons;
import com.norvenex.adapter.CashTransactionAdapter;
import com.norvenex.adapter.CreditSettlementAdapter;
import com.norvenex.adapter.GetInvoiceDataAdapter;
import com.norvenex.adapter.GetSoldStockData;
import com.norvenex.adapter.GetTaxData;
import com.norvenex.adapter.InvoiceCreditAdapter;
import com.norvenex.adapter.InvoiceDiscount;
import com.norvenex.adapter.InvoiceId;
import com.norvenex.adapter.LoyaltyPoint;
import com.norvenex.api.controller.UploadAPIManager;
import com.norvenex.api.model.request.UploadInvoiceRequest;
import com.norvenex.models.AlternativeCurrencyWiseSale;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.DualPriceDiscountPayment;
import com.norvenex.models.DualPricingInvoice;
import com.norvenex.models.InvoiceSignatureModel;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.models.SplitPaymentModel;
import com.norvenex.models.VoucherPaymentData;
import com.norvenex.models.VoucherReceipt;
import com.norvenex.models.VoucherReceiptItem;
import com.norvenex.util.CommonJson;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public abstract class UploadInvoice {

    private static final String TAG = "UploadInvoice";

    /**
     * Source of every pending list and target of every upload flag. It is also handed to
     * CommonJson for the composite section and queried again for loyalty points and invoice
     * credits, so those rows are read when the request is built or the reply is handled, not in
     * the constructor.
     */
    private final DataBase database;
    /**
     * These lists are snapshots taken once in the constructor. The request is built only from
     * them, so rows written to the database after construction are not part of this upload.
     */
    private final ArrayList<GetInvoiceDataAdapter> invoiceArrayList;
    private final ArrayList<CreditSettlementAdapter> settlementList;
    private final ArrayList<PaymentMethod> paymentArrayList;
    private final ArrayList<CashTransactionAdapter> cashTransaction;
    private final ArrayList<SplitPaymentModel> splitPaymentList;
    private final ArrayList<Addons> addonsArrayList;
    private final ArrayList<CashTransactionAdapter> cashDeleteList;

    private final ArrayList<GetSoldStockData> comboItemList;
    private final ArrayList<GetTaxData> invoiceTax;
    private final ArrayList<InvoiceSignatureModel> signatureArrayList;
    private final ArrayList<VoucherReceipt> voucherReceiptArrayList;
    private final ArrayList<VoucherReceiptItem> voucherReceiptItemArrayList;
    private final ArrayList<VoucherPaymentData> voucherPaymentArrayList;
    private final ArrayList<InvoiceId> voucherInvoiceIdList;
    private List<SelectedReservationModel> selectedReservationList;
    private List<AlternativeCurrencyWiseSale> invoiceAlternativeSalesForUpload;

    /**
     * Decimal places read from ProfileData once at construction. The value is used both to round
     * the invoice money fields and to build their format pattern; a value of 3 gives the pattern
     * "%.3f".
     */
    private final int decimalP;
    /**
     * Comma-separated, single-quoted ids of the loyalty point rows placed in the request; ids 7
     * and 12 give "'7','12'". Only makeCustomerPointJsonObject fills it, and onSuccess and
     * OnFailure read it to flag those rows. It stays empty when no points were sent or when no
     * request was made.
     */
    private StringBuilder invoicePointIds;

    private List<DualPricingInvoice> invoiceDualPricingList = new ArrayList<>();
    private List<InvoiceDiscount> invoiceDualPricingDiscountList = new ArrayList<>();
    private List<DualPriceDiscountPayment> invoiceDualPricingDiscountPaymentMethodList = new ArrayList<>();
    private List<GetTaxData> invoiceDualPricingTaxList = new ArrayList<>();
    private List<Addons> invoiceDualPricingAddonsList = new ArrayList<>();

    /**
     * Status filter handed unchanged to database.getInvoicePoint when the loyalty section is
     * built. That happens inside the constructor, so changes the caller makes to the array
     * afterwards do not affect this upload.
     */
    private int[] invoicePointUploadStatus;

    /**
     * Runs the entire upload during construction. onFinish can therefore be called before this
     * constructor returns, and before a subclass's own field initializers and constructor body
     * have run, so an override of onFinish must not depend on them.
     */
    public UploadInvoice(DataBase dataBase, int success_status[]) {
        this.database = dataBase;
        this.invoicePointUploadStatus = success_status;
        decimalP = ProfileData.getInstance().getDecimalPlaces();
        invoicePointIds = new StringBuilder();
        // Each query runs once here. Every one of these lists must be non-null, because the check
        // below calls isEmpty on each. The alternative-currency sales come from the static
        // DataBase2 helper rather than from the passed database.
        invoiceArrayList = dataBase.getAllInvoices();
        settlementList = dataBase.getCreditSettlementForUpload();
        paymentArrayList = dataBase.getAllPaymentDataForUpload();
        cashTransaction = dataBase.getCashtransactionToUpload();
        splitPaymentList = dataBase.getSplitPayment();
        addonsArrayList = dataBase.getInvoiceAddons();
        cashDeleteList = dataBase.getCashTransDeleteList();
        comboItemList = dataBase.getComboSaleForUpload();
        invoiceTax = dataBase.getInvoiceTaxForUpload();
        signatureArrayList = dataBase.getAllSignatures();
        invoiceAlternativeSalesForUpload = DataBase2.getAllAlterCurrencyWiseSales();
        voucherReceiptArrayList = dataBase.getAllVoucherReceipts();
        voucherReceiptItemArrayList = dataBase.getAllVoucherReceiptItems();
        voucherPaymentArrayList = dataBase.getAllVoucherPaymentDataForUpload();
        voucherInvoiceIdList = dataBase.getVoucherInvoiceIdForUpload();
        selectedReservationList = dataBase.getAllInvoiceResevations();
        invoiceDualPricingList = dataBase.getDualPricingData();
        invoiceDualPricingDiscountList = dataBase.getDualInvoiceDiscountListForUpload();
        invoiceDualPricingDiscountPaymentMethodList = dataBase.getDualDiscountListForUpload();
        invoiceDualPricingTaxList = dataBase.getDualPricingTaxListForBackup();
        invoiceDualPricingAddonsList = dataBase.getInvoiceDualPriceAddons();

        // Finishes with success and no request only when every list loaded above is empty. Loyalty
        // points and composite sales are not loaded here, so pending rows of only those kinds do
        // not start an upload on their own. They are included once some other pending row exists,
        // since they are read while the request is built.
        if (invoiceArrayList.isEmpty() && settlementList.isEmpty() && paymentArrayList.isEmpty() && cashTransaction.isEmpty() && splitPaymentList.isEmpty() && addonsArrayList.isEmpty() && cashDeleteList.isEmpty() && comboItemList.isEmpty() && invoiceTax.isEmpty() && signatureArrayList.isEmpty() && invoiceAlternativeSalesForUpload.isEmpty() && selectedReservationList.isEmpty() &&
                    invoiceDualPricingList.isEmpty() && invoiceDualPricingDiscountList.isEmpty() && invoiceDualPricingDiscountPaymentMethodList.isEmpty() && invoiceDualPricingTaxList.isEmpty() && invoiceDualPricingAddonsList.isEmpty() && voucherReceiptArrayList.isEmpty() && voucherReceiptItemArrayList.isEmpty() && voucherPaymentArrayList.isEmpty() && voucherInvoiceIdList.isEmpty()) {
            onFinish(true, 0);
        } else {
            // setDataForRequest is evaluated synchronously as an argument inside startAPI. So the
            // whole request, including invoicePointIds, is complete before any response callback
            // can run.
            startAPI();
        }
    }

    /**
     * Builds the request and hands it to UploadAPIManager. Every outcome is routed back either to
     * onSuccess with the body text or to OnFailure. The body is read with ResponseBody.string(),
     * which consumes it, so it is read exactly once here.
     */
    private void startAPI() {
        UploadAPIManager uploadAPIManager = UploadAPIManager.INSTANCE;
        uploadAPIManager.uploadInvoice(
                setDataForRequest(),
                new ResponseCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        try {
                            // isSuccessful covers only 2xx statuses. Any other status, or a
                            // missing body, is reported as failure with an empty message and code
                            // 0, so onFinish receives 0 even for HTTP errors.
                            if (response.isSuccessful() && response.body() != null) {
                                UploadInvoice.this.onSuccess(response.body().string());
                            } else {
                                UploadInvoice.this.OnFailure("", 0);
                            }
                        } catch (IOException exception) {
                            // Reading the body can still fail after a 2xx status. That case is
                            // also reported as failure with code 0.
                            OnFailure("", 0);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Failures raised by the networking layer keep its message and code, and
                        // OnFailure passes that code on to onFinish.
                        UploadInvoice.this.OnFailure(message, code);
                    }

                },
                false
        );

    }


    /**
     * Every section is a JSON object wrapping one named array, turned into text and URL-encoded
     * with URLEncoder.encode. A section with nothing pending still yields an object holding an
     * empty array, so every request field is always set.
     */
    private UploadInvoiceRequest setDataForRequest() {
        UploadInvoiceRequest request = new UploadInvoiceRequest();
        request.setAction("backup3");
        // The key and location id are read from ProfileData at build time, not in the constructor.
        request.setKey(ProfileData.getInstance().getAppKey());
        request.setBackupId("AUTO");
        request.setLocationId(ProfileData.getInstance().getLocationID());

        request.setInvoice(URLEncoder.encode(makeInvoiceJsonObject().toString()));
        request.setInvoiceReservations(URLEncoder.encode(makeInvoiceReservationsJsonObject().toString()));
        request.setCreditSettlements(URLEncoder.encode(makeCreditSettlementObject().toString()));
        // Payments and several later sections are serialized by shared CommonJson helpers. Each
        // helper receives this class's name and Constant.INVOICE_FROM_CLOUD, and only the JSON
        // object it returns is used here.
        request.setPayment(URLEncoder.encode(CommonJson.createPaymentMethodJsonObject(paymentArrayList, "UploadInvoice", Constant.INVOICE_FROM_CLOUD).toString()));


        request.setCashTransaction(URLEncoder.encode(makeCashTransactionObject().toString()));
        request.setSplitPayment(URLEncoder.encode(makeSplitPaymentJsonObject().toString()));
        // Building the loyalty section also fills invoicePointIds, so this must run once per
        // instance. A second call would append the same ids again to the existing string.
        request.setLoyaltyPoints(URLEncoder.encode(makeCustomerPointJsonObject().toString()));
        // Composite sales are not preloaded like the other sections; CommonJson receives the
        // database itself for this one.
        request.setCompositeSale(URLEncoder.encode(CommonJson.makeCompositeJsonObject(database, "UploadInvoice", Constant.INVOICE_FROM_CLOUD).toString()));
        request.setInvoiceAddons(URLEncoder.encode(CommonJson.invoiceAddonsJsonObject(addonsArrayList, "UploadInvoice", Constant.INVOICE_FROM_CLOUD).toString()));


        request.setCashTransactionDelete(URLEncoder.encode(makeCashTransDeleteJsonObject().toString()));
        request.setComboSale(URLEncoder.encode(CommonJson.makeComboJsonObject(comboItemList, "UploadInvoice", Constant.INVOICE_FROM_CLOUD).toString()));
        request.setInvoiceTax(URLEncoder.encode(CommonJson.makeInvoiceTaxJsonObject(invoiceTax, "UploadInvoice", Constant.INVOICE_FROM_CLOUD).toString()));
        request.setInvoiceCustomerSignatures(URLEncoder.encode(makeSignatureJsonObject().toString()));
        request.setInvoiceAlternativeSales(URLEncoder.encode(makeInvoiceAlternativeSalesJsonObject().toString()));

        //dual Price
        request.setInvoiceDualPricing(URLEncoder.encode(CommonJson.createInvoiceDualPricingJsonObject(invoiceDualPricingList, "UploadInvoice", Constant.INVOICE_FROM_CLOUD).toString()));
        // The names cross over here. setInvoiceDualPricingDiscount receives the discount
        // payment-method list, while setInvoiceDiscountDualPricing receives the invoice discount
        // list. onSuccess flags these through dual_pricing_discount_payment and
        // InvoiceDiscountDualPrice respectively.
        request.setInvoiceDualPricingDiscount(URLEncoder.encode(CommonJson.makeDualPricingDiscountPaymentMethodJsonObject(invoiceDualPricingDiscountPaymentMethodList, "UploadInvoice", Constant.INVOICE_FROM_CLOUD).toString()));
        request.setInvoiceTaxDualPricing(URLEncoder.encode(CommonJson.makeTaxDualPricingJsonObject(invoiceDualPricingTaxList, "UploadInvoice", Constant.INVOICE_FROM_CLOUD).toString()));
        request.setInvoiceDiscountDualPricing(URLEncoder.encode(CommonJson.createDualInvoiceDiscountJsonObject(invoiceDualPricingDiscountList, "UploadInvoice", Constant.INVOICE_FROM_CLOUD).toString()));
        request.setInvoiceAddonsDualPricing(URLEncoder.encode(CommonJson.makeAddonsDualPricingJsonObject(invoiceDualPricingAddonsList, "UploadInvoice", Constant.INVOICE_FROM_CLOUD).toString()));

        //voucher details
        request.setVoucherHeaderData(URLEncoder.encode(makeVoucherHeaderDataJsonObject().toString()));
        // Voucher headers and items are built from the lists loaded in the constructor. Voucher
        // payments and voucher invoice ids go through CommonJson.
        request.setVoucherItemsData(URLEncoder.encode(makeVoucherItemsDataJsonObject().toString()));
        request.setVoucherPaymentData(URLEncoder.encode(CommonJson.createVoucherPaymentMethodJsonObject(voucherPaymentArrayList, "UploadInvoice", Constant.INVOICE_FROM_CLOUD).toString()));
        request.setVoucherInvoiceNumbersData(URLEncoder.encode(CommonJson.createVoucherInvoiceIdJsonObject(voucherInvoiceIdList, "UploadInvoice").toString()));

        return request;
    }

    /**
     * Handles a body that arrived with a 2xx status. The reply must hold a "result" object with an
     * integer "Status". A Status of 1 applies the success id lists. Any other Status, a missing
     * key or text that is not JSON counts as failure, in which onFinish(false, 0) runs and then
     * all sent loyalty point ids are flagged as failed.
     */
    public void onSuccess(String response) {
        try {

            // Text that is not a JSON object fails here and ends in the outermost handler.
            JSONObject json = new JSONObject(response);
            try {
                JSONObject json2 = json.getJSONObject("result");
                // org.json getInt also accepts a numeric string, so a Status of "1" sent as text
                // counts as accepted.
                if (json2.getInt("Status") == 1) {
                    // Set once the point rows have their final flags. A later exception in this
                    // block then does not overwrite those flags by marking every sent point as
                    // failed.
                    boolean pointsSettled = false;
                    try {
                        // Point ids from the reply are used as returned, while the tables below
                        // receive URL-decoded id lists; this call also names the "id" column. The
                        // string Utility.getNotBelongsTo derives from the sent ids and the
                        // accepted ones is then flagged as failed.
                        database.updateBackupFlag("InvoicePoint", "id", json2.getString("success_points_ids"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        String failedInvoicePointID = Utility.getNotBelongsTo(invoicePointIds.toString(), json2.getString("success_points_ids"));
                        database.updateBackupFlag("InvoicePoint", "id", failedInvoicePointID, DataSyncStatus.UPLOAD_FAILED_RECORD);
                        pointsSettled = true;

                        // Each table is flagged in its own call. If a key is missing partway,
                        // getString throws. Tables already flagged keep flag 1, later ones stay
                        // unflagged, and the loyalty points keep the flags already settled above.
                        database.updateBackupFlag("Invoice", URLDecoder.decode(json2.getString("success_invoice_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        // Each id list is URL-decoded as UTF-8 before it reaches updateBackupFlag.
                        // The table names passed here must match the local database tables
                        // exactly.
                        database.updateBackupFlag("CreditSettlement", URLDecoder.decode(json2.getString("success_settlement_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("CreditNote", URLDecoder.decode(json2.getString("success_credit_note_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("PaymentMethod", URLDecoder.decode(json2.getString("success_payment_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("Cash", URLDecoder.decode(json2.getString("success_cash_transaction_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("SplitPayment", URLDecoder.decode(json2.getString("success_split_payment_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("CompositeItemSale", URLDecoder.decode(json2.getString("success_composite_sale_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("InvoiceItemAddons", URLDecoder.decode(json2.getString("success_invoice_addon_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("invoice_selected_reservations", URLDecoder.decode(json2.getString("success_invoice_selected_reservation_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("SelectedComboItem", URLDecoder.decode(json2.getString("success_combo_sale_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        // Cash drawer deletes are flagged through updateUploadFlag, not
                        // updateBackupFlag.
                        database.updateUploadFlag("Cash_draw_delete", URLDecoder.decode(json2.getString("success_cash_transaction_delete_ids"), "UTF-8"), 1);
                        database.updateBackupFlag("InvoiceTax", URLDecoder.decode(json2.getString("success_invoice_tax_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("invoice_signature", URLDecoder.decode(json2.getString("success_invoice_customer_signature_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("AlternativeCurrencyWiseSales", URLDecoder.decode(json2.getString("success_invoice_alternative_sales_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);

                        database.updateBackupFlag("VoucherReceipt", URLDecoder.decode(json2.getString("success_voucher_header_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("VoucherReceiptItem", URLDecoder.decode(json2.getString("success_voucher_item_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("VoucherPayment", URLDecoder.decode(json2.getString("success_voucher_payment_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("VoucherInvoiceId", URLDecoder.decode(json2.getString("success_voucher_invoice_number_ids"), "UTF-8"), DataSyncStatus.UPLOAD_FINISHED_RECORD);

                        //dual pricing
                        database.updateBackupFlag("dual_pricing_discount_payment",URLDecoder.decode(json2.getString("success_invoicediscount_dual_prcing_ids"),"UTF-8"),DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("InvoiceDiscountDualPrice",URLDecoder.decode(json2.getString("success_invoice_dual_pricing_discount_ids"),"UTF-8"),DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("InvoiceTaxDualPrice",URLDecoder.decode(json2.getString("success_invoice_tax_dual_prcing_ids"),"UTF-8"),DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("invoice_dual_pricing",URLDecoder.decode(json2.getString("success_invoice_dual_pricing_ids"),"UTF-8"),DataSyncStatus.UPLOAD_FINISHED_RECORD);
                        database.updateBackupFlag("InvoiceItemAddonsDualPrice",URLDecoder.decode(json2.getString("success_invoice_addon_dual_prcing_ids"),"UTF-8"),DataSyncStatus.UPLOAD_FINISHED_RECORD);

                        // Invoice credit rows are read fresh, only after every flag above has been
                        // set. When any exist, they are handed with the app key and location to
                        // UploadCustomerCreditInvoice. The string its result override receives is
                        // passed to deleteData on the InvoiceCredit table.
                        ArrayList<InvoiceCreditAdapter> invoiceCredit = database.getInvoiceCredit();
                        if(!invoiceCredit.isEmpty()){
                            new UploadCustomerCreditInvoice(ProfileData.getInstance().getAppKey(),ProfileData.getInstance().getLocationID(),invoiceCredit){
                                @Override
                                public void result(String result) {
                                    // The outer instance's database is used because the callback
                                    // runs inside the anonymous subclass. What gets removed
                                    // depends entirely on the result string.
                                    UploadInvoice.this.database.deleteData("InvoiceCredit",result);
                                }
                            };
                        }

                        // Reached only when every key was present and every flag call returned
                        // normally. It follows directly after the credit uploader is constructed.
                        onFinish(true, 0);
                    } catch (UnsupportedEncodingException e) {
                        Log.d(TAG, "_finalResult_ 13: " + e.toString());
                        onFinish(false, 0);
                        e.printStackTrace();
                        // All sent points are flagged as failed only when the exception came
                        // before they received their final flags.
                        if (!pointsSettled) {
                            database.updateBackupFlag("InvoicePoint", "id", invoicePointIds.toString(), DataSyncStatus.UPLOAD_FAILED_RECORD);
                        }
                    }catch (Exception e){
                        Log.d(TAG, "_finalResult_ 14: " + e.toString());
                        onFinish(false, 0);
                        if (!pointsSettled) {
                            database.updateBackupFlag("InvoicePoint", "id", invoicePointIds.toString(), DataSyncStatus.UPLOAD_FAILED_RECORD);
                        }
                    }
                } else {
                    // Any Status other than 1 rejects the whole upload, and only loyalty points
                    // are flagged. onFinish runs before their failure flag is written, so it sees
                    // them in their earlier state.
                    Log.d(TAG, "_finalResult_ 15: ");
                    onFinish(false, 0);
                    database.updateBackupFlag("InvoicePoint", "id", invoicePointIds.toString(), DataSyncStatus.UPLOAD_FAILED_RECORD);
                }

            } catch (NumberFormatException e) {
                Log.d(TAG, "_finalResult_ 16: " + e.toString());
                onFinish(false, 0);
                database.updateBackupFlag("InvoicePoint", "id", invoicePointIds.toString(), DataSyncStatus.UPLOAD_FAILED_RECORD);
                e.printStackTrace();
            } catch (JSONException e) {
                Log.d(TAG, "_finalResult_ 17: " + e.toString());
                onFinish(false, 0);
                database.updateBackupFlag("InvoicePoint", "id", invoicePointIds.toString(), DataSyncStatus.UPLOAD_FAILED_RECORD);
                e.printStackTrace();
            }
        } catch (JSONException e) {
            Log.d(TAG, "_finalResult_ 19: " + e.toString());
            onFinish(false, 0);
            database.updateBackupFlag("InvoicePoint", "id", invoicePointIds.toString(), DataSyncStatus.UPLOAD_FAILED_RECORD);
            e.printStackTrace();
        }
    }

    /**
     * Serializes one JSON object per invoice line under the key "Invoice". Money fields are parsed
     * from their stored text, rounded with Utility.round to decimalP places and formatted with
     * Locale.ENGLISH, so the decimal mark is a dot whatever the device locale. A value that is
     * null or not a number becomes an empty string instead of dropping the line.
     */
    public JSONObject makeInvoiceJsonObject() {
        JSONArray invArray = new JSONArray();
        for (int i = 0; i < invoiceArrayList.size(); i++) {

            String invoice_price;
            String invoice_item_cost;
            String invoice_total;
            String invoice_discount;
            String invoice_total_discount;
            String invoice_charge_total_tax;
            String invoice_full_discount;
            String invoice_customer_cash;
            String invoice_customer_balance;

            try {
                // With decimalP 2 the pattern is "%.2f", so a rounded price of 12.5 is sent as
                // "12.50". A stored "abc" throws NumberFormatException, and a null throws
                // NullPointerException; both are caught, and the field is sent as "".
                invoice_price = String.format(Locale.ENGLISH, "%." + decimalP + "f", Utility.round(Double.parseDouble(invoiceArrayList.get(i).getINVOICE_PRICE()), decimalP));
            }catch(Exception e){
                invoice_price = "";
            }
            try {
                invoice_item_cost = String.format(Locale.ENGLISH, "%." + decimalP + "f", Utility.round(Double.parseDouble(invoiceArrayList.get(i).getINVOICE_ITEM_COST()), decimalP));
            }catch(Exception e){
                invoice_item_cost = "";
            }
            try {
                invoice_total = String.format(Locale.ENGLISH, "%." + decimalP + "f", Utility.round(Double.parseDouble(invoiceArrayList.get(i).getINVOICE_TOTAL()), decimalP));
            }catch(Exception e){
                invoice_total = "";
            }
            try {
                invoice_discount = String.format(Locale.ENGLISH, "%." + decimalP + "f", Utility.round(Double.parseDouble(invoiceArrayList.get(i).getINVOICE_DISCOUNT()), decimalP));
            }catch(Exception e){
                invoice_discount = "";
            }
            try {
                invoice_total_discount = String.format(Locale.ENGLISH, "%." + decimalP + "f", Utility.round(Double.parseDouble(invoiceArrayList.get(i).getINVOICE_TOTAL_DISCOUNT()), decimalP));
            }catch(Exception e){
                invoice_total_discount = "";
            }
            try {
                invoice_charge_total_tax = String.format(Locale.ENGLISH, "%." + decimalP + "f", Utility.round(Double.parseDouble(invoiceArrayList.get(i).getINVOICE_CHARGE_TOTAL_TAX()), decimalP));
            }catch(Exception e){
                invoice_charge_total_tax = "";
            }
            try {
                invoice_full_discount = String.format(Locale.ENGLISH, "%." + decimalP + "f", Utility.round(Double.parseDouble(invoiceArrayList.get(i).getINVOICE_FULL_INVOICE_DISCOUNT()), decimalP));
            }catch(Exception e){
                invoice_full_discount = "";
            }
            try {
                invoice_customer_cash = String.format(Locale.ENGLISH, "%." + decimalP + "f", Utility.round(Double.parseDouble(invoiceArrayList.get(i).getINVOICE_CUSTOMER_CASH()), decimalP));
            }catch(Exception e){
                invoice_customer_cash = "";
            }
            try {
                invoice_customer_balance = String.format(Locale.ENGLISH, "%." + decimalP + "f", Utility.round(Double.parseDouble(invoiceArrayList.get(i).getINVOICE_CUSTOMER_BALANCE()), decimalP));
            }catch(Exception e){
                invoice_customer_balance = "";
            }

            // A JSONException from any put skips this whole line, because the array append sits
            // inside the same try. org.json throws it for NaN or infinite doubles.
            JSONObject invLineObj = new JSONObject();
            try {
                invLineObj.put("data_confirm_id", invoiceArrayList.get(i).getINVOICE_ID());
                invLineObj.put("invoice_number", invoiceArrayList.get(i).getINVOICE_NUMBER());
                invLineObj.put("invoice_itemcode", invoiceArrayList.get(i).getINVOICE_ITEMCODE());
                invLineObj.put("invoice_qty", invoiceArrayList.get(i).getINVOICE_QTY());
                invLineObj.put("invoice_price", invoice_price);
                invLineObj.put("invoice_item_cost", invoice_item_cost);
                invLineObj.put("invoice_total", invoice_total);
                invLineObj.put("invoice_discount", invoice_discount);
                invLineObj.put("invoice_customer_id", invoiceArrayList.get(i).getINVOICE_CUSTOMER_ID());
                invLineObj.put("invoice_payment_method", invoiceArrayList.get(i).getINVOICE_PAYMENT_METHOD());
                invLineObj.put("invoice_total_discount", invoice_total_discount);
                invLineObj.put("invoice_payment_cheque_no", invoiceArrayList.get(i).getINVOICE_PAYMENT_CHEQUE_NO());
                invLineObj.put("invoice_payment_card_no", invoiceArrayList.get(i).getINVOICE_PAYMENT_CARD_NO());
                invLineObj.put("invoice_payment_credit_days", invoiceArrayList.get(i).getINVOICE_PAYMENT_CREDIT_DAYS());
                invLineObj.put("invoice_supplier_id", invoiceArrayList.get(i).getINVOICE_SUPPLIER_ID());
                invLineObj.put("invoice_main_number", invoiceArrayList.get(i).getINVOICE_MAIN_NUMBER());
                invLineObj.put("invoice_delete_flag", invoiceArrayList.get(i).getINVOICE_DELETE_FLAG());
                invLineObj.put("invoice_date", invoiceArrayList.get(i).getINVOICE_DATE());
                invLineObj.put("invoice_time", invoiceArrayList.get(i).getINVOICE_TIME());
                // Unlike the money fields above, the tax value is not guarded and must be
                // non-null. A NullPointerException here is not a JSONException, so it leaves the
                // method and the request is never built.
                invLineObj.put("invoice_tax_value", Utility.round(invoiceArrayList.get(i).getINVOICE_TAX_VALUE().doubleValue(), decimalP));
                invLineObj.put("invoice_stock_id", invoiceArrayList.get(i).getINVOICE_STOCK_ID());
                invLineObj.put("invoice_itemtype_number", invoiceArrayList.get(i).getINVOICE_ITEMTYPE_NUMBER());
                invLineObj.put("invoice_value_type", invoiceArrayList.get(i).getINVOICE_VALUE_TYPE());
                invLineObj.put("invoice_charge_total_tax", invoice_charge_total_tax);
                invLineObj.put("invoice_charge_total_charge", invoiceArrayList.get(i).getINVOICE_CHARGE_TOTAL_CHARGE());
                invLineObj.put("invoice_full_discount", invoice_full_discount);
                // invoice_line_no comes from the stored original line number, not from the line's
                // position in this list.
                invLineObj.put("invoice_line_no", invoiceArrayList.get(i).getORIGINAL_LINE_NUMBER());
                invLineObj.put("invoice_ref_value", invoiceArrayList.get(i).getINVOICE_REF_VALUE());
                invLineObj.put("invoice_customer_cash", invoice_customer_cash);
                invLineObj.put("invoice_customer_balance", invoice_customer_balance);
                invLineObj.put("cashier", invoiceArrayList.get(i).getINVOICE_CASHIER());
                invLineObj.put("stock_control_mode", invoiceArrayList.get(i).getINVOICE_ST_CONTROL());
                invLineObj.put("credit_note", invoiceArrayList.get(i).getINVOICE_CREDIT_NOTE());
                invLineObj.put("credit_note_qty", invoiceArrayList.get(i).getINVOICE_CREDIT_NOTE_QTY());
                invLineObj.put("crnId", invoiceArrayList.get(i).getINVOICE_CREDIT_NOTE_ID());
                invLineObj.put("tax_mode", invoiceArrayList.get(i).getINVOICE_TAX_MODE());
                invLineObj.put("credit_note_value", invoiceArrayList.get(i).getINVOICE_CREDIT_NOTE_VALUE());
                invLineObj.put("crnItem", invoiceArrayList.get(i).getINVOICE_CREDIT_NOTE_ITEM());
                invLineObj.put("emp_id", invoiceArrayList.get(i).getEmpId());
                invLineObj.put("payment_credit_note_id", invoiceArrayList.get(i).getCrnId());
                invLineObj.put("table", invoiceArrayList.get(i).getINVOICE_TABLE_CODE());
                invLineObj.put("order_type", invoiceArrayList.get(i).getINVOICE_ORDER_TYPE());
                invLineObj.put("credit_balance", invoiceArrayList.get(i).getCreditAmount());
                Log.d(TAG, "_credit_balance_ C "+invoiceArrayList.get(i).getCreditAmount());
                invLineObj.put("is_composite", invoiceArrayList.get(i).getIsComposite());
                invLineObj.put("is_production", invoiceArrayList.get(i).isProduction);
                invLineObj.put("invoice_addons", invoiceArrayList.get(i).getAddons());
                invLineObj.put("product_tax", invoiceArrayList.get(i).getINVOICE_PRODUCT_TAX());
                invLineObj.put("is_combo", invoiceArrayList.get(i).getIs_combo());
                invLineObj.put("kot_number", invoiceArrayList.get(i).getKot_number());
                invLineObj.put("kot_target", invoiceArrayList.get(i).getKot_target());
                invLineObj.put("item_addons", invoiceArrayList.get(i).getAddons());
                invLineObj.put("item_remark", invoiceArrayList.get(i).getItem_remark());
                invLineObj.put("credit_complete", invoiceArrayList.get(i).getCredit_compelete());
                invLineObj.put("pickup_details", invoiceArrayList.get(i).getPickup_details());
                invLineObj.put("channel", invoiceArrayList.get(i).getChannelId());
                invLineObj.put("invoice_order_no", invoiceArrayList.get(i).getOrder_number());

                invLineObj.put("invoice_note", invoiceArrayList.get(i).getBill_note());
                invLineObj.put("start_date_time", invoiceArrayList.get(i).getStart_date_time());
                invLineObj.put("invoice_complete_disable", invoiceArrayList.get(i).getInvoice_complete_disable());
                invLineObj.put("invoice_last_action", invoiceArrayList.get(i).getLast_action());
                invLineObj.put("start_time", invoiceArrayList.get(i).getStart_time());
                invLineObj.put("end_time", invoiceArrayList.get(i).getEnd_time());
                // invoice_id carries the centralized unique id, while data_confirm_id above
                // carries the local row id.
                invLineObj.put("invoice_id", invoiceArrayList.get(i).getCentrelized_unique_id());
                invLineObj.put("terminal_key", invoiceArrayList.get(i).getTerminal_id());
                invLineObj.put("invoice_date_time", invoiceArrayList.get(i).getINVOICE_DATETIME());
                invLineObj.put("invoice_number_reference", invoiceArrayList.get(i).invoiceNumberReference);
                invLineObj.put("is_new_sync_enable", invoiceArrayList.get(i).getIsNewSyncEnable());
                invLineObj.put("temp_invoice_number", invoiceArrayList.get(i).tempInvoiceNumber);
                invLineObj.put("is_restructuring", invoiceArrayList.get(i).getIsRestructuring());
                invLineObj.put("version_code", invoiceArrayList.get(i).getVersionCode());

                invLineObj.put("is_channelwise_order", invoiceArrayList.get(i).getIsChannelWiseOrder());
                invLineObj.put("order_channel",invoiceArrayList.get(i).getOrderChannel());
                invLineObj.put("system_unique_id", invoiceArrayList.get(i).getSystemUniqueID());
                invLineObj.put("channel_order_reference_number",invoiceArrayList.get(i).getChannelOrderReferenceNumber());
                invLineObj.put("channel_order_reference_id",invoiceArrayList.get(i).getChannelOrderReferenceID());

                invLineObj.put("invoice_subtotal", invoiceArrayList.get(i).getSubTotal());
                invLineObj.put("is_foc", invoiceArrayList.get(i).getIsFoc());

                invArray.put(invLineObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The wrapper is built even for an empty list, giving {"Invoice":[]}.
        JSONObject invObject = new JSONObject();
        try {
            invObject.put("Invoice", invArray);
        } catch (Exception e) {

        }

        Log.d(TAG, "_makeInvoiceJsonObject_ " + invObject.toString());
        return invObject;
    }


    /**
     * Builds one object per selected reservation under "invoice_selected_reservations". The row id
     * is sent both as id and as data_confirm_id, and a row whose puts fail is left out.
     */
    public JSONObject makeInvoiceReservationsJsonObject() {
        JSONArray invArray = new JSONArray();
        for (int i = 0; i < selectedReservationList.size(); i++) {
            SelectedReservationModel item = selectedReservationList.get(i);
            JSONObject invLineObj = new JSONObject();

            try {
                invLineObj.put("id", item.getId());
                invLineObj.put("data_confirm_id", item.getId());
                invLineObj.put("terminal_key", item.getLicenseKey());
                invLineObj.put("invoice_main_number", item.getInvNo());
                invLineObj.put("table_code", item.getCode());
                invLineObj.put("table_name", item.getTableName());
                invLineObj.put("start_time", item.getStart_time());
                invLineObj.put("end_time", item.getEnd_time());
                invLineObj.put("floor_id", item.getFloorID());
                invLineObj.put("no_of_pax", item.getTotalPax());
                invLineObj.put("no_of_selected_pax", item.getPax());
                invLineObj.put("invoice_date_time", item.getDateTime());

                // version_code is a fixed number in this section, whereas the split payment and
                // signature sections read it from each row.
                invLineObj.put("version_code", 3235);

                invArray.put(invLineObj);
                Log.d("", "_invoice_selected_reservations_ " + invLineObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject invObject = new JSONObject();
        try {
            invObject.put("invoice_selected_reservations", invArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "_invoice_reservations1_ " + invObject.toString());
        return invObject;
    }


    /**
     * Builds one object per pending credit settlement. id carries the row's unique id and
     * data_confirm_id its local id. original_key is the current app key from ProfileData, while
     * terminal_key is the row's own terminal.
     */
    public JSONObject makeCreditSettlementObject() {
        JSONArray invArray = new JSONArray();
        for (int i = 0; i < settlementList.size(); i++) {

            JSONObject invLineObj = new JSONObject();

            try {

                invLineObj.put("id", settlementList.get(i).getUnique_id());
                invLineObj.put("data_confirm_id", settlementList.get(i).getId());
                invLineObj.put("original_key", ProfileData.getInstance().getAppKey());
                invLineObj.put("customer_id", settlementList.get(i).getCusId());
                invLineObj.put("settle_amount", settlementList.get(i).getAmount());
                invLineObj.put("settle_dateTime", settlementList.get(i).getDate());
                invLineObj.put("previous_outstanding", settlementList.get(i).getOutstanding());
                invLineObj.put("transaction_type", settlementList.get(i).getTransactionType());
                invLineObj.put("payment_type", settlementList.get(i).getPayMethod());
                invLineObj.put("payment_reference", settlementList.get(i).getRef());
                invLineObj.put("cheque_date", settlementList.get(i).getCheqeDate());
                invLineObj.put("is_cancel", settlementList.get(i).getIs_cancel());
                invLineObj.put("invoice_number", settlementList.get(i).getMainInvoiceNumber());
                invLineObj.put("terminal_key", settlementList.get(i).getTerminal_id());
                invLineObj.put("transaction_type", settlementList.get(i).getTransactionType());
                invLineObj.put("date_time", settlementList.get(i).getDate_time());

                invArray.put(invLineObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject invObject = new JSONObject();
        try {
            invObject.put("credit_settlements", invArray);
        } catch (Exception e) {

        }
        return invObject;
    }

    /**
     * Unlike most sections, each object is appended after its try block. A row whose puts partly
     * failed is therefore still sent, holding only the fields set before the failure.
     */
    public JSONObject makeCashTransactionObject() {
        JSONArray invArray = new JSONArray();
        for (int i = 0; i < cashTransaction.size(); i++) {

            JSONObject invLineObj = new JSONObject();

            try {
                invLineObj.put("id", cashTransaction.get(i).getId());
                invLineObj.put("type", cashTransaction.get(i).getType());
                invLineObj.put("reason", cashTransaction.get(i).getReason());
                invLineObj.put("description", cashTransaction.get(i).getDescription());
                invLineObj.put("amount", cashTransaction.get(i).getAmount());
                invLineObj.put("cashier", cashTransaction.get(i).getCashier());
                invLineObj.put("datetime", cashTransaction.get(i).getDateTime());
                invLineObj.put("day_end_id", cashTransaction.get(i).getDay_end_id());
                invLineObj.put("is_delete", cashTransaction.get(i).getIs_delete());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            invArray.put(invLineObj);
        }
        JSONObject invObject = new JSONObject();
        try {
            invObject.put("cash_transaction", invArray);
        } catch (Exception e) {

        }
        Log.d(TAG, "_makeCashTransactionObject_ " + invObject);
        return invObject;
    }

    /**
     * id carries the centralized unique id and data_confirm_id the local id. payment_reference is
     * always sent as an empty string.
     */
    public JSONObject makeSplitPaymentJsonObject() {
        JSONArray invArray = new JSONArray();
        for (int i = 0; i < splitPaymentList.size(); i++) {

            JSONObject invLineObj = new JSONObject();

            try {
                invLineObj.put("id", splitPaymentList.get(i).getCentralizes_unique_id());
                invLineObj.put("payment_type", splitPaymentList.get(i).getPay_method_id());
                invLineObj.put("payment_type_name", splitPaymentList.get(i).getPaymentMethodName());
                invLineObj.put("payment_reference", "");
                invLineObj.put("payment_amount", splitPaymentList.get(i).getAmount());
                invLineObj.put("invoice_number", splitPaymentList.get(i).getInvoice_number());
                invLineObj.put("create_datetime", splitPaymentList.get(i).getDate_time());
                invLineObj.put("invoice_delete_flag", splitPaymentList.get(i).getDelete_flag());
                invLineObj.put("cashier", splitPaymentList.get(i).getUser());
                invLineObj.put("data_confirm_id", splitPaymentList.get(i).getId());
                invLineObj.put("terminal_key", splitPaymentList.get(i).getTerminal_id());
                invLineObj.put("customer_email", splitPaymentList.get(i).getEmail());
                invLineObj.put("status", splitPaymentList.get(i).getStatus());
                invLineObj.put("is_restructuring", splitPaymentList.get(i).getIsRestructuring());
                invLineObj.put("version_code", splitPaymentList.get(i).getVersionCode());

                invArray.put(invLineObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject invObject = new JSONObject();
        try {
            invObject.put("split_payment", invArray);
        } catch (Exception e) {

        }
        Log.d(TAG, "_makeSplitPaymentJsonObject_ " + invObject);
        return invObject;
    }

    /**
     * Reads point rows from the database at call time, filtered by invoicePointUploadStatus. Each
     * row's id is appended to invoicePointIds before its fields are written, so the id string and
     * the returned array are built in the same pass.
     */
    public JSONObject makeCustomerPointJsonObject() {
        JSONArray array = new JSONArray();

        List<LoyaltyPoint> pointList = database.getInvoicePoint(invoicePointUploadStatus);
        // Counts rows added so far. A comma goes before every id except the first, so ids 7 and 12
        // become "'7','12'".
        int location = 0;
        for (LoyaltyPoint point : pointList) {
            JSONObject object = new JSONObject();
            try {
                if (location > 0) {
                    invoicePointIds.append(",");
                }

                // This quoted list is what the failure paths pass to updateBackupFlag for the "id"
                // column of InvoicePoint.
                invoicePointIds.append("'").append(point.getId()).append("'");
                object.put("table_id", point.getId());
                object.put("invoice_main_number", point.getMainInvoiceNumber());
                object.put("invoice_date", point.getDate());
                object.put("customer_id", point.getCusId());
                object.put("invoice_amount", point.getInvoiceValue());
                object.put("loyalty_point", point.getPoint());
                object.put("loyalty_level", point.getLevel());
                object.put("invoice_earn_point", point.getEranPoint());
                object.put("invoice_redeem_point", point.getRedeemPoint());
                object.put("data_type", point.getDataType());

                array.put(object);
                location++;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject pointsObject = new JSONObject();
        try {
            pointsObject.put("loyalty_points", array);
        } catch (Exception e) {

        }
        Log.d(TAG, "_makeCustomerPointJsonObject_ " + pointsObject.toString());
        return pointsObject;
    }

    /**
     * Builds one object per deleted cash drawer entry. table_id carries the local row id and
     * transaction_id the drawer id. onSuccess flags these rows through updateUploadFlag rather
     * than updateBackupFlag.
     */
    public JSONObject makeCashTransDeleteJsonObject() {
        JSONArray invArray = new JSONArray();
        for (CashTransactionAdapter data : cashDeleteList) {
            JSONObject invLineObj = new JSONObject();
            try {
                invLineObj.put("table_id", data.getId());
                invLineObj.put("transaction_id", data.getDrawerId());
                invLineObj.put("type", data.getType());
                invLineObj.put("reason", data.getReason());
                invLineObj.put("description", data.getDescription());
                invLineObj.put("amount", data.getAmount());
                invLineObj.put("cashier", data.getCashier());
                invLineObj.put("datetime", data.getDateTime());
                invLineObj.put("deleted_date", data.getDeleted_date());
                invLineObj.put("deleted_by", data.getDeleted_by());
                invArray.put(invLineObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject invObject = new JSONObject();
        try {
            invObject.put("cash_transaction_delete", invArray);
        } catch (Exception e) {

        }
        return invObject;
    }

    /**
     * Catches every exception per row. A signature row that fails for any reason is left out
     * silently, and the remaining rows are still sent.
     */
    public JSONObject makeSignatureJsonObject() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < signatureArrayList.size(); i++) {

            try {
                InvoiceSignatureModel model = signatureArrayList.get(i);
                JSONObject object = new JSONObject();
                object.put("data_confirm_id", model.getID());
                object.put("terminal_key", model.getAppKey());
                object.put("invoice_main_number", model.getInvoiceNumber());
                object.put("customer_id", model.getCustomerID());
                object.put("customer_name", model.getCustomerName());
                object.put("img_name", model.getBackendImageName());
                object.put("invoice_datetime", model.getDateTime());
                object.put("invoice_delete_flag", model.getInvoiceDeleteFlag());
                object.put("invoice_cashier_name", model.getInvoiceCashierName());
                object.put("is_restructuring", model.getIsRestructuring());
                object.put("version_code", model.getVersionCode());
                Log.d("signature_upload_date", model.getDateTime());
                array.put(object);
            } catch (Exception e) {

            }
        }
        JSONObject object = new JSONObject();
        try {
            object.put("invoice_customer_signatures", array);
        } catch (Exception e) {

        }
        return object;
    }

    /**
     * Reads invoice credit rows from the database when called and gives an empty array for a null
     * result. terminal_key is the current app key rather than a per-row value. Objects are
     * appended after the try, so a partly built one is still included.
     */
    public JSONObject makeInvoiceCreditJsonObject() {
        JSONArray invArray = new JSONArray();

        ArrayList<InvoiceCreditAdapter> invoiceCreditList = database.getInvoiceCredit();
        if (invoiceCreditList != null) {

            for (int i = 0; i < invoiceCreditList.size(); i++) {

                JSONObject invLineObj = new JSONObject();

                try {
                    invLineObj.put("data_confirm_id", invoiceCreditList.get(i).getId());
                    invLineObj.put("terminal_key", ProfileData.getInstance().getAppKey());
                    invLineObj.put("invoice_main_number", invoiceCreditList.get(i).getMainInvoiceNumber());
                    invLineObj.put("invoice_date", invoiceCreditList.get(i).getDate_time());
                    invLineObj.put("customer_id", invoiceCreditList.get(i).getCustomerId());
                    invLineObj.put("invoice_amount", invoiceCreditList.get(i).getInvoice_total());
                    invLineObj.put("credit_amount", invoiceCreditList.get(i).getCredit_amount());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                invArray.put(invLineObj);
            }
        }
        JSONObject invObject = new JSONObject();
        try {
            invObject.put("invoice_wise_credits", invArray);
        } catch (JSONException e) {

        }
        return invObject;
    }

    /**
     * The exchange rate is converted to text with Utility.convertDoubleToBigDecimalString before
     * sending. Objects are appended after the try, so a row with a failing put is still sent in
     * part.
     */
    public JSONObject makeInvoiceAlternativeSalesJsonObject() {
        JSONArray alternativeSalesArrayList = new JSONArray();
        for (int i = 0; i < invoiceAlternativeSalesForUpload.size(); i++) {
            AlternativeCurrencyWiseSale item = invoiceAlternativeSalesForUpload.get(i);
            JSONObject alternativeSalesObject = new JSONObject();
            try {
                alternativeSalesObject.put("table_id", item.getId());
                alternativeSalesObject.put("terminal_key", item.getAppKey());
                alternativeSalesObject.put("invoice_main_number", item.getMainInvoiceNumber());
                alternativeSalesObject.put("payment_method", item.getPaymentType());
                alternativeSalesObject.put("payment_amount", item.getAmount());
                alternativeSalesObject.put("currency_code", item.getAlternativeCurrencyCode());
                alternativeSalesObject.put("currency_value", Utility.convertDoubleToBigDecimalString(item.getAlternativeCurrencyRate()));
                alternativeSalesObject.put("invoice_date_time", item.getDateTime());
                alternativeSalesObject.put("payment_type_name", item.getPaymentMethodName());
                alternativeSalesObject.put("unique_id", item.getUniqueId());
            } catch (Exception e) {
                e.fillInStackTrace();
            }

            alternativeSalesArrayList.put(alternativeSalesObject);
        }

        JSONObject object = new JSONObject();
        try {
            object.put("invoice_alternative_sales", alternativeSalesArrayList);
        } catch (Exception e) {

        }
        return object;
    }

    /**
     * Builds one object per voucher receipt under "voucher_header_data". The local table id goes
     * in table_id, and onSuccess flags accepted rows in the VoucherReceipt table.
     */
    public JSONObject makeVoucherHeaderDataJsonObject() {
        JSONArray invArray = new JSONArray();
        for (int i = 0; i < voucherReceiptArrayList.size(); i++) {

            JSONObject invLineObj = new JSONObject();
            try {
                invLineObj.put("table_id", voucherReceiptArrayList.get(i).getTableId());
                invLineObj.put("terminal_key", voucherReceiptArrayList.get(i).getTerminalKey());
                invLineObj.put("invoice_main_number", voucherReceiptArrayList.get(i).getInvoiceMainNumber());
                invLineObj.put("invoice_subtotal", voucherReceiptArrayList.get(i).getInvoiceTotal());
                invLineObj.put("invoice_total", voucherReceiptArrayList.get(i).getInvoiceTotal());
                invLineObj.put("invoice_date", voucherReceiptArrayList.get(i).getInvoiceDate());
                invLineObj.put("invoice_date_time", voucherReceiptArrayList.get(i).getInvoiceDateTime());
                invLineObj.put("invoice_customer_id", voucherReceiptArrayList.get(i).getInvoiceCustomerId());
                invLineObj.put("invoice_delete_flag", voucherReceiptArrayList.get(i).getInvoiceDeleteFlag());
                invLineObj.put("invoice_credit_note_status", voucherReceiptArrayList.get(i).getInvoiceCreditNoteStatus());
                invLineObj.put("emp_id", voucherReceiptArrayList.get(i).getEmpId());
                invLineObj.put("invoice_cashier_name", voucherReceiptArrayList.get(i).getInvoiceCashierName());
                invLineObj.put("invoice_note", voucherReceiptArrayList.get(i).getInvoiceNote());
                invLineObj.put("invoice_number_reference", voucherReceiptArrayList.get(i).getInvoiceNumberReference());
                invLineObj.put("pg_code", voucherReceiptArrayList.get(i).getPgCode());
                invLineObj.put("version_code", voucherReceiptArrayList.get(i).getVersionCode());

                invArray.put(invLineObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject invObject = new JSONObject();
        try {
            invObject.put("voucher_header_data", invArray);
        } catch (Exception e) {

        }
        Log.d(TAG, "_makevoucher_header_data_JsonObject_ " + invObject.toString());
        return invObject;
    }

    /**
     * Builds one object per voucher receipt line under "voucher_items_data", keyed by table id,
     * terminal and main invoice number plus line number. A row whose puts fail is left out.
     */
    public JSONObject makeVoucherItemsDataJsonObject() {
        JSONArray invArray = new JSONArray();
        for (int i = 0; i < voucherReceiptItemArrayList.size(); i++) {

            JSONObject invLineObj = new JSONObject();
            try {
                invLineObj.put("table_id", voucherReceiptItemArrayList.get(i).getTableId());
                invLineObj.put("terminal_key", voucherReceiptItemArrayList.get(i).getTerminalKey());
                invLineObj.put("invoice_main_number", voucherReceiptItemArrayList.get(i).getInvoiceMainNumber());
                invLineObj.put("invoice_line_no", voucherReceiptItemArrayList.get(i).getInvoiceLineNo());
                invLineObj.put("invoice_voucher_code", voucherReceiptItemArrayList.get(i).getInvoiceVoucherCode());
                invLineObj.put("invoice_voucher_name", voucherReceiptItemArrayList.get(i).getInvoiceVoucherName());
                invLineObj.put("invoice_voucher_price", voucherReceiptItemArrayList.get(i).getInvoiceVoucherPrice());
                invLineObj.put("invoice_date_time", voucherReceiptItemArrayList.get(i).getInvoiceDateTime());
                invLineObj.put("invoice_delete_flag", voucherReceiptItemArrayList.get(i).getInvoiceDeleteFlag());

                invArray.put(invLineObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject invObject = new JSONObject();
        try {
            invObject.put("voucher_items_data", invArray);
        } catch (Exception e) {

        }
        Log.d(TAG, "_makevoucher_voucherItemsDataObject_ " + invObject.toString());
        return invObject;
    }

    /**
     * Reports failure for transport errors, non-2xx statuses, missing bodies and unreadable
     * bodies. onFinish runs first, then every sent loyalty point id is flagged as failed. No other
     * table is touched, so the other rows keep the flags they had before the upload.
     */
    public void OnFailure(String error, int errorCode) {
        Log.d(TAG, "_finalResult_ 20: " + errorCode);
        onFinish(false, errorCode);
        database.updateBackupFlag("InvoicePoint", "id", invoicePointIds.toString(), DataSyncStatus.UPLOAD_FAILED_RECORD);
    }

    /**
     * Called when the upload process finishes.
     * @param result true when the upload succeeded or there was nothing to upload
     * @param errorCode error code of the failed request, 0 otherwise
     */
    public abstract void onFinish(boolean result, int errorCode);

}
