/*
 * Downloads this location's back-office data and copies it into the local database. The
 * constructor starts the request at once. onSuccess parses the "result" object, applies the
 * server's removal requests, and stores each data section: products, images, taxes, payment types,
 * features, pages and more. For every stored row it records the server id in a comma-separated
 * string field. If any section count was positive, setData packs those strings into a confirm
 * request, and the outcome reaches the abstract downloadFinish. Every failure path calls
 * downloadFinish(false, 0). The product API clearance flag in SharedPref goes false when the
 * request starts and true again when onSuccess or OnFailure begins.
 */
package com.norvenex.job;

import android.app.Application;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.controller.products.ProductDownloadController;
import com.norvenex.api.model.request.ProductDownloadRequest;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import java.util.HashMap;

import dranetia.shreyans.MainApplication;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import com.norvenex.DTOs.favourite.FavouriteOrderDTO;
import com.norvenex.DTOs.favourite.FavouriteProductsDTO;
import com.norvenex.adapter.AlternativeCurrencyAdapter;
import com.norvenex.adapter.Employe;
import com.norvenex.adapter.Pool;
import com.norvenex.adapter.PoolItem;
import com.norvenex.adapter.ProductIcon;
import com.norvenex.api.controller.DownloadConfirmApiManager;
import com.norvenex.api.model.request.downloadConfirm.DownloadProductConfirmRequest;
import com.norvenex.api.model.response.downloadConfirm.DownloadConfirmResponse;
import com.norvenex.fiscalization.models.MyInvoice2U;
import com.norvenex.models.CountryWiseSpecialFeatureData;
import com.norvenex.models.CustomerIdTypesData;
import com.norvenex.models.DualPricingSettings;
import com.norvenex.models.EComOrderStatus;
import com.norvenex.models.Feature;
import com.norvenex.models.ItemTax;
import com.norvenex.models.KOTGroup;
import com.norvenex.models.ModifiersOrderData;
import com.norvenex.models.OrderChannel;
import com.norvenex.models.ProductAddonModel;
import com.norvenex.models.ProductDiscountPlanDaysModel;
import com.norvenex.models.ProductDiscountPlanItemsModel;
import com.norvenex.models.ProductDiscountPlanModel;
import com.norvenex.models.ProductPricingModel;
import com.norvenex.models.ProductPricingPlanModel;
import com.norvenex.models.ProductVariantModel;
import com.norvenex.models.ProductVariantOptionModel;
import com.norvenex.models.ReservationOrder;
import com.norvenex.models.SAReason;
import com.norvenex.models.SAType;
import com.norvenex.models.STStatus;
import com.norvenex.models.STType;
import com.norvenex.models.SubscribeProductData;
import com.norvenex.models.TipPercentage;
import com.norvenex.models.WeightBarCode;
import com.norvenex.observers.FeatureObserver;
import com.norvenex.observers.OrderTypeObserver;
import com.norvenex.observers.ProductSyncObserver;
import com.norvenex.pages.models.PageDTO;
import com.norvenex.pages.models.PagesProductsOrderDTO;
import com.norvenex.paymentGateway.PaymentGatewayCoroutineBridge;
import com.norvenex.paymentGateway.domain.model.PaymentGateway;
import com.norvenex.paymentGateway.domain.model.PaymentGatewayDevice;
import com.norvenex.paymentGateway.domain.model.PaymentTypePaymentGateway;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DeleteInvoice;
import com.norvenex.util.DynamicData;
import com.norvenex.util.IconDownload;
import com.norvenex.util.KOTDynamicData;
import com.norvenex.util.SalesPay;
import com.norvenex.util.Utility;
import com.valvovo.core.networking.utils.ResponseCallBack;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Response;
import android.content.Intent;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.util.ReceiptDynamicData;

/**
 * An instance receives the download response through the APIResponseCallBack methods onSuccess and
 * OnFailure. A subclass supplies downloadFinish, which gets the outcome and the
 * no_of_time_api_call_pending value on success, or false and 0 on failure. One instance serves one
 * download. The constructor starts it, and most id-list fields only ever append, so a second
 * onSuccess on the same instance would also carry the ids of the first.
 */
public abstract class ProductDownload implements APIResponseCallBack {

    private static final String TAG = "ProductDownload";
    private static final String TAG0 = "Addon";
    public HashMap<String, String> params;
    /**
     * Key handed in by the caller. It is passed to each UploadProduct built during removals and
     * into the confirm request. The download request itself reads its key from ProfileData
     * instead, so the two sources should agree.
     */
    private final String appKey;
    /**
     * Local store that every section writes into. It is also handed to UploadProduct, IconDownload
     * and DeleteInvoice, and to the shared caches that are rebuilt after writes.
     */
    private final DataBase database;
    private final Application application;
    /**
     * ProfileData singleton, captured once. After payment types and weight barcode settings are
     * stored, it reloads surcharge and barcode data from the database.
     */
    private final ProfileData profileDataInstance;
    /**
     * In-process broadcaster bound to the application. refreshData and featureChange use it to
     * tell receivers about changes the download made.
     */
    private final LocalBroadcastManager broadcaster;


    /**
     * Stores the collaborators and immediately sends the download request, so creating an instance
     * is what starts a download. startAPI runs inside this constructor, so the request goes out
     * before any subclass constructor body has run. A subclass's downloadFinish should not depend
     * on fields that body sets if the response could arrive first. application must be the
     * MainApplication instance, because startAPI casts it to reach the Retrofit client.
     */
    public ProductDownload(String appKey, DataBase database, Application application) {
        this.appKey = appKey;
        this.database = database;
        this.application = application;
        this.profileDataInstance = ProfileData.getInstance();
        this.broadcaster = LocalBroadcastManager.getInstance(application);

        // The request is the last step of construction, after every final field here is assigned.
        // onSuccess and OnFailure can therefore rely on database, application, profileDataInstance
        // and broadcaster being set.
        startAPI();
    }

    /**
     * Marks the product API as not cleared in SharedPref, then starts ProductDownloadController
     * with this object as the callback and the app's Retrofit client. onSuccess and OnFailure each
     * set the flag back to true before anything else, so this class leaves it false only while its
     * own request is outstanding.
     */
    private void startAPI() {
        SharedPref.APIClearance.setProductApiClearance(application, false);
        // The controller gets this instance as its callback, so the response comes back into
        // onSuccess or OnFailure below. The Retrofit client comes from the application's
        // composition root, which is why the cast to MainApplication is required.
        ProductDownloadController controller = new ProductDownloadController(this,
                ((MainApplication) application).appCompositionRoot.getRetrofit());
        // The request object is built at the moment of this call, so the key and location id are
        // whatever ProfileData holds at that point.
        controller.start(setDataForRequest());
        Log.d(TAG, "_callingAPI_  download_products");
    }

    /**
     * Builds the download request. It sets the action "download", the key and location id from
     * ProfileData, and an app type of "1". The key here comes from the singleton and not from the
     * appKey field passed to the constructor.
     */
    private ProductDownloadRequest setDataForRequest() {
        ProductDownloadRequest productDownloadRequest = new ProductDownloadRequest();
        productDownloadRequest.setAction("download");
        productDownloadRequest.setKey(ProfileData.getInstance().getAppKey());
        productDownloadRequest.setLocationId(ProfileData.getInstance().getLocationID());
        productDownloadRequest.setAppType("1");
        return productDownloadRequest;
    }

    /**
     * Each string field from here on collects the server ids of rows stored in this run, joined
     * with commas in arrival order; for example ids 12 then 15 give "12" and then "12,15". An
     * empty string means nothing of that kind to confirm. setData sends every one of them in the
     * confirm request.
     */
    private String upload_product_list = "";
    private String auto_feature_table_ids = "";
    private String auto_weight_barcode_setting_table_ids = "";
    private String upload_cat_id_list = "";
    private String upload_subCat_id_list = "";
    private String upload_tax_id_list = "";
    private String upload_other_tax_id_list = "";
    private String upload_kot_notes_id_list = "";
    private String upload_table_id_list = "";
    private String upload_icon_list = "";
    private String upload_category_icon_ids = "";
    private String upload_bundle_list = "";
    private String upload_measurements_list = "";
    private String upload_employee_types_id_list = "";
    private String upload_employee_id_list = "";
    private String upload_drawer_reasons_id_list = "";
    private String upload_alternative_currency_id_list = "";
    private String upload_sales_agents_id_list = "";
    /**
     * Collects the request_id of each remove_data_requests entry. Each entry adds its id exactly
     * once: the first pass records non-UPDATE entries and the second pass records UPDATE entries,
     * both into this same string.
     */
    private String remove_id_list = "";
    private String upload_product_taxes_id_list = "";
    private String upload_order_type_id_list = "";
    private String upload_order_charges_id_list = "";
    private String upload_recipe_items_id_list = "";
    private String upload_recipes_id_list = "";
    private String upload_recipe_stock_id_list = "";
    String upload_kot_target_id_list = "";
    private String auto_kot_group_ids = "";
    String upload_display_id_list = "";
    private String upload_customer_display_id_list = "";
    private String upload_product_addon_id_list = "";
    private String auto_product_combo_set_id = "";
    private String auto_product_combo_set_items_id = "";
    private String auto_product_price_plane_id = "";
    private String auto_product_price_id = "";
    private String auto_discount_plan_id = "";
    private String auto_discount_date_id = "";
    private String auto_discount_product_id = "";
    private String auto_addon_product_id = "";
    private String auto_payment_type_id = "";
    private String auto_invoice_delete_id = "";
    private String auto_addon_group_id = "";
    private String auto_addon_group_addons_id = "";
    private String auto_addon_group_items_id = "";
    private String auto_stock_adjustment_types_records_id = "";
    private String auto_shop_stock_adjustment_reasons_records_id = "";
    private String auto_stock_transfer_types_records_id = "";
    private String auto_shop_stock_transfer_status_records_id = "";
    private String auto_payment_types_order_ids = "";
    private String auto_category_order_ids = "";
    private String auto_subscriptions_product_data_ids = "";
    private String auto_app_icon_image_data_ids = "";
    private String auto_product_variant_table_ids = "";
    private String auto_product_variant_options_table_ids = "";
    private String auto_payment_type_pg_ids = "";
    private String auto_system_payment_gateway_ids = "";
    private String customer_payment_gateway_data_ids = "";
    private String auto_invoice_tip_codes_ids = "";
    private String auto_tables_order_ids = "";
    private String auto_order_channel_ids = "";
    private String auto_ordering_channels_status_table_ids = "";
    private String auto_dual_pricing_settings_table_ids = "";
    private String auto_external_system_integrations_table_ids = "";
    private String auto_countrywise_special_features_data_table_ids = "";
    private String auto_customer_id_types_data_table_ids = "";
    private String pages_table_ids = "";
    private String pages_order_table_ids = "";
    private String favourite_products_table_ids = "";
    private String favorite_products_order_table_ids = "";
    private String auto_modifiers_groups_order_table_ids = "";
    private String auto_modifiers_order_table_ids = "";
    /**
     * Starts true and is set to false on each failure path. On the two success paths it is passed
     * to downloadFinish together with the pending-call count, so within one successful onSuccess
     * it is still true.
     */
    boolean success = true;

    private static final String TAG2 = "ProductDownload";

    /**
     * Applies one download response. The outer object must have "error" and "result". Inside
     * result there is a "Status" string and, for each section, a count key plus an array; products
     * are the exception and sit under keys "0", "1", ... directly on result. Sections run in a
     * fixed order, with removals first and updates last. A confirm call follows if any count was
     * positive. A missing required key raises JSONException, which skips all later sections and
     * the confirm and ends in downloadFinish(false, 0). Writes already made stay in the database.
     */
    @Override
    public void onSuccess(String result) {
        Log.d("ProductDownload", "__ProductDownload_ -" + result + "-");
        // Clearance is restored before any parsing, so the flag is true again even when the result
        // is null or cannot be parsed.
        SharedPref.APIClearance.setProductApiClearance(application,true);
        // A null result skips parsing altogether and reaches the else branch at the very end,
        // which reports failure.
        if (result != null) {
            try {

                JSONObject jObject = new JSONObject(result);
                // Every section lives under "result"; the "error" lookup just below is the only
                // read from the outer object.
                JSONObject jsonObject = jObject.getJSONObject("result");

                Log.d("ProductDownload", "response_product " + jsonObject.toString());

                // Status is read as text and parsed to an int below, so it must be a decimal
                // integer string such as "1".
                String Status = jsonObject.getString("Status");

                // The returned value is thrown away, but the call still requires an "error" key on
                // the outer object. Without it, JSONException goes to the catch block and the
                // download fails before any data is applied.
                jObject.getString("error");
                Log.d("Addon", "Status Integer  " + Integer.parseInt(Status));

                // Status 1 selects the apply path. Any other number sets success to false and ends
                // with downloadFinish(false, 0) without touching the database.
                if (Integer.parseInt(Status) == 1) {

                    // Read once here and passed unchanged to downloadFinish on both success paths;
                    // the failure paths pass 0 instead. It is read before any section, so a
                    // missing key fails the response before removals run.
                    int noOfTimeApiCallPending = jsonObject.getInt("no_of_time_api_call_pending");

                    // Number of removal and update requests. It gates this first pass and also
                    // counts toward the confirm condition at the end, so a response that only
                    // carries such requests still gets confirmed.
                    int count = jsonObject.getInt("remove_data_requests_count");

                    System.out.println("___remove_data_requests___ count " + count);

                    // Skipped when the count is 0, in which case the array key need not be
                    // present. When the count is positive the array is required, and its own
                    // length, not count, bounds the loop.
                    if (count > 0) {

                        // The same remove_data_requests array is read twice. This pass applies
                        // REMOVE entries. A second pass near the end applies UPDATE entries after
                        // all new data has been stored.
                        JSONArray jsonArray = jsonObject.getJSONArray("remove_data_requests");
                        System.out.println("___remove_data_requests___ " + jsonArray);
                        // Reset so that only request ids from this response are confirmed. The
                        // second pass appends to the list built here and does not reset it again.
                        remove_id_list = "";
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            // All six keys are required on every entry, even for data types that
                            // use fewer of them. A missing data_value3, for example, aborts the
                            // whole response through JSONException, including entries already
                            // applied earlier in this loop.
                            String type = jsonObject1.getString("data_type");
                            String data_value = jsonObject1.getString("data_value");
                            String request_id = jsonObject1.getString("request_id");
                            String data_value2 = jsonObject1.getString("data_value2");
                            String request_type = jsonObject1.getString("request_type");
                            String data_value3 = jsonObject1.getString("data_value3");
                            Log.d("TBDelete", type + " :" + data_value + " -" + request_id +  "-" + data_value2 + "-" + request_type);

                            // request_type decides which pass acts on an entry. REMOVE entries are
                            // applied here and UPDATE entries only in the second pass. Any other
                            // request type is applied by neither, though its id is still recorded.
                            if (request_type.equals("REMOVE")) {
                                // data_type strings are compared exactly, so labels such as
                                // "PAYMENT TYPE" and "PAMENT_GATEWAY" must match the incoming text
                                // character for character. A type with no case falls to default
                                // and changes nothing locally.
                                switch (type) {
                                    case "CATEGORY":
                                        database.deleteCategory(data_value,false);
                                        break;
                                    case "PRODUCT":
                                        // A product removal clears the product row, its image
                                        // entry and its page placements, then constructs an
                                        // UploadProduct with the same key, database and
                                        // application. Every PRODUCT entry in the array repeats
                                        // this whole sequence, so n removed products build n
                                        // UploadProduct instances.
                                        database.deleteProduct(data_value, 1, Constant.productDeleteFromAPI);
                                        database.deleteProductImage(data_value);
                                        // Page placements are removed through CommonMethod with
                                        // the "BACK_OFFICE" label. VARIANT_PRODUCT below uses the
                                        // same call and label.
                                        CommonMethod.deletePagesData(database, data_value, "BACK_OFFICE");
                                        new UploadProduct(appKey, database,application,true,null);
                                        break;
                                    case "PRODUCT_IMAGE":
                                    // Both image labels share one branch: only the image entry
                                    // goes, and the product row stays.
                                    case "PRODUCT_IMAGE_REMOVE":
                                        database.deleteProductImage(data_value);
                                        break;
                                    case "VARIANT_PRODUCT":
                                        // Guards against an empty variant code. A null or empty
                                        // data_value skips the delete, the page cleanup and the
                                        // UploadProduct construction, but the request id is still
                                        // recorded below.
                                        if(data_value != null && !data_value.isEmpty()){
                                            database.deleteVariantProduct(data_value);
                                            CommonMethod.deletePagesData(database, data_value, "BACK_OFFICE");
                                            new UploadProduct(appKey, database,application,true,null);
                                        }
                                        break;
                                    case "SUB_CATEGORY":
                                        // Sub-category removal also passes data_value2, which
                                        // CATEGORY does not use. Both deletes receive the same
                                        // false flag for a server-requested removal.
                                        database.deleteSubCatergory(data_value ,data_value2 ,false);
                                        break;
                                    case "CUSTOMER":
                                        database.deleteCustomer(data_value);
                                        break;
                                    case "SUPPLIER":
                                        database.deleteSupplier(data_value);
                                        break;
                                    case "PRODUCT_TAX":
                                        database.deleteTax(data_value);
                                        break;
                                    case "PRODUCTWISE_TAX":
                                        // The product-wise tax link is deleted with data_value2
                                        // first and data_value second, the reverse of the order
                                        // the fields are read in.
                                        database.deleteProductTax(data_value2, data_value);
                                        break;
                                    case "OTHER_TAX":
                                        database.deleteChages(data_value);
                                        break;
                                    case "SUBSCRIPTION_USER_NAME":
                                    case "USER_NAME":
                                        // Both user-name types share this branch. The user row is
                                        // deleted, then refreshData broadcasts
                                        // Constant.packageUserDelete with the removed name, so
                                        // broadcast receivers learn which user went.
                                        database.deleteUser(data_value);
                                        refreshData(Constant.packageUserDelete, data_value);
                                        break;
                                    case "USER_ROLE":
                                        database.deleteUserRole(data_value);
                                        break;
                                    case "ALTERNATIVE_CURRENCY":
                                        database.deleteCurrency(data_value, 1);
                                        break;
                                    case "TABLE":
                                        // After a table is removed, the shared DynamicData table
                                        // map is rebuilt from the database so in-memory lookups
                                        // stop returning the deleted table.
                                        database.deleteOrderDestination(data_value,1);
                                        DynamicData.getInstance().setTablesHashMap(database);
                                        break;
                                    case "DRAWER_NOTE":
                                        database.deleteReason(data_value);
                                        break;
                                    case "ORDER_TYPE":
                                        // The order type observer is notified right after the
                                        // delete so its subscribers reload from the updated table.
                                        database.deleteOrderType(data_value);
                                        OrderTypeObserver.getOrderTypeObserver().updateOrderTypes();
                                        break;

                                    case "ORDER_TYPE_CHARGE":
                                        // This request carries names, not local ids. data_value is
                                        // an order type name and data_value2 a charge (other tax)
                                        // name; each is resolved through database lookups to a
                                        // local id before deleteOrdercharge removes the link.
                                        String type_id = database.getOrderTypeId(data_value);
                                        String tax_id = jsonObject1.getString("data_value2");
                                        String char_id = database.getOtherTaxId(tax_id);
                                        database.deleteOrdercharge(type_id, char_id);
                                        break;

                                    case "KOT_NOTE":
                                        database.deleteComment(data_value);
                                        break;
                                    case "EMPLOYEE":
                                        database.deleteEmploye(data_value);
                                        break;
                                    case "SALES_AGENT":
                                        database.deleteAgent(data_value);
                                        break;
                                    case "BUNDLE":
                                        // A bundle line is removed through one of two deletes,
                                        // chosen by whether isUsedProduct reports data_value as
                                        // used. Both deletes take the same two arguments.
                                        if (database.isUsedProduct(data_value)) {
                                            database.deleteUsedPackedItems(data_value, data_value2);
                                        } else {
                                            database.deletePackedItems(data_value, data_value2);
                                        }
                                        break;
                                    case "ADDON":
                                        // This addon request identifies the addon by name. The
                                        // name is turned into an addon code for deleting the addon
                                        // row, while the product links and group links are deleted
                                        // by the name itself.
                                        String addonCode = database.getAddonCodeByName(data_value);
                                        database.deleteAddon(addonCode);
                                        database.deleteProductAddon(data_value);
                                        database.deleteAddonGroupAddon("",data_value);
                                        break;
                                    case "ADDON_ITEMS":
                                        // A single addon-to-product link is removed using both
                                        // values. ADDON above removes every link for the addon.
                                        database.deleteProductAddon(data_value,data_value2);
                                        break;

                                    case "ADDON_GROUP":
                                        database.deleteAddonGroup(data_value);
                                        break;
                                    case "ADDON_GROUP_ADDONS":
                                        // ADDON_GROUP_ADDONS passes both values to the same
                                        // group-link delete that ADDON calls with an empty first
                                        // argument.
                                        database.deleteAddonGroupAddon(data_value,data_value2);
                                        break;
                                    case "ADDON_GROUP_ITEMS":
                                        database.deleteProductAddonGroup(data_value,data_value2);
                                        break;
                                    case "MEASUREMENT":
                                        // The measurement row goes first, then
                                        // updateProductMessurement runs with the same name.
                                        database.deleteMesurement(data_value);
                                        database.updateProductMessurement(data_value);
                                        break;
                                    case "INGREDIENTS":
                                        // A recipe item is deleted only when checkRecipeItem
                                        // returns false for it. Otherwise nothing is deleted here,
                                        // but the request id is still confirmed.
                                        boolean is_recipe=database.checkRecipeItem(data_value);
                                        if(!is_recipe)
                                            database.deleteRecipeItem(data_value);
                                        break;

                                    case "ORDER_TYPE_CHARGES":
                                        // Unlike ORDER_TYPE_CHARGE, this label passes the two raw
                                        // values straight to deleteOrdercharge. When at least one
                                        // row was deleted, it records an ORDER_TYPE_CHARGE entry
                                        // marked "web" through addDeleteData; zero deleted rows
                                        // records nothing.
                                        int isDeleted=database.deleteOrdercharge(data_value, data_value2);
                                        if(isDeleted>0)
                                            database.addDeleteData("ORDER_TYPE_CHARGE", data_value, data_value2, "web");

                                        break;
                                    case "COMBO_SET":
                                        // Argument order differs from the field order: data_value2
                                        // comes first for both the combo-set and combo-item
                                        // deletes, and the item delete also takes data_value3.
                                        database.deletePool(data_value2,data_value);
                                        break;
                                    case "COMBO_SET_ITEM":
                                        database.deletePoolItem(data_value2,data_value,data_value3);
                                        break;
                                    case "PRICING_PLAN":
                                        // Deleting a pricing plan also deletes its product prices,
                                        // keyed by the same plan value.
                                        database.deletePricePlan(data_value);
                                        database.deleteProductPrice(data_value);
                                        break;
                                    case "PAYMENT TYPE":
                                        database.deletePaymentType(data_value);
                                        break;

                                    case "DISCOUNT_PLAN":
                                        // A whole discount plan cascades to its days and product
                                        // items, with empty strings filling the second key
                                        // argument. DISCOUNT_PLAN_DAYS and DISCOUNT_PLAN_ITEMS
                                        // below do the opposite: they leave the first argument
                                        // empty and pass the row value second.
                                        database.deleteDiscountPlan(data_value);
                                        database.deleteDiscountDays(data_value,"");
                                        database.deleteProductDiscount(data_value,"");
                                        break;
                                    case "DISCOUNT_PLAN_DAYS":
                                        database.deleteDiscountDays("",data_value);
                                        break;
                                    case "DISCOUNT_PLAN_ITEMS":
                                        database.deleteProductDiscount("",data_value);
                                        break;
                                    case "CATEGORY_IMAGE_REMOVE":
                                        // Only the category's image is cleared; the category row
                                        // stays.
                                        database.removeCategoryImage(data_value);
                                        break;
                                    case "LOYALTY":
                                        database.deleteLoyaltyProgram(data_value);
                                        break;
                                    case "KOT_GROUP":
                                        database.deleteKotGroup(data_value);
                                        // KOT groups and tip codes feed in-memory lists, so each
                                        // delete is followed by a reload of the matching singleton
                                        // from the database.
                                        KOTDynamicData.getInstance().setKotGroupList(database);
                                        break;
                                    case "INVOICE_TIP_CODE":
                                        database.deleteTip(data_value);
                                        DynamicData.getInstance().setTipPercentageList(database);
                                        break;
                                    case "PRODUCT_STATUS":
                                        // PRODUCT_STATUS is handled in both passes with the same
                                        // call, so a status change takes effect whether it arrives
                                        // as REMOVE or as UPDATE.
                                        database.updateProductStatus(data_value,data_value2);
                                        break;
                                    case "EMBEDDED_BARCODE" :
                                        database.deleteWeightEmberdedBarcode(data_value);
                                        break;
                                    case "EXTERNAL_SYSTEM_INTEGRATION" :
                                        // External system integrations are deleted by the pair of
                                        // values, matching the two-value shape of the external
                                        // integration rows downloaded later.
                                        database.deleteExternalSystemIntegration(data_value,data_value2);
                                        break;
                                    case "PAYMENT_TYPE_PG" :
                                        // Payment-gateway removals go through the coroutine bridge
                                        // with callbacks that do nothing, so their outcome is not
                                        // checked. The request id is still added to remove_id_list
                                        // below.
                                        PaymentGatewayCoroutineBridge.removePGAttachedPaymentTypeAsync(data_value, data_value2, (removed,  error1) -> {});
                                        break;
                                    case "PAMENT_GATEWAY" :
                                        PaymentGatewayCoroutineBridge.removePaymentGatewayDeviceAsync(data_value, (removed,  error1) -> {});
                                        break;
                                    default:
                                        break;

                                }

                            }

                            // The request id is recorded for every entry except UPDATE requests,
                            // which the second pass records, even when data_type matches no case,
                            // so unhandled requests are reported the same way as handled ones.
                            if (!request_type.equals("UPDATE")) {
                                // Comma join shared by both passes: the first id is stored alone,
                                // and later ids are appended after a comma, e.g. requests 5 and 9
                                // give "5,9".
                                if (remove_id_list.isEmpty()) {
                                    remove_id_list = request_id;
                                } else {
                                    remove_id_list += "," + request_id;
                                }
                            }
                        }
                    }

                    // Products do not come as an array. The count arrives as the string "qty", and
                    // each product sits under a result key "0" up to qty-1. qty must be a decimal
                    // integer string.
                    String qty = jsonObject.getString("qty");
                    int count_products = Integer.parseInt(qty);
                    Log.d("ProductDownload", "_product_images_ Product: " + qty);
                    // With no products, the product statement is never built and
                    // upload_product_list stays empty.
                    if (count_products > 0) {

                        // All products go into one multi-row REPLACE statement, and the column
                        // list must stay in the same order as the values appended for each
                        // product. REPLACE is SQLite's insert-or-replace, so a row that clashes on
                        // a unique key is swapped out instead of failing the statement.
                        String backup_query = "REPLACE INTO Product (product_code,product_name,category,price,status,notes,taxcode,taxvalue,barcode,imagePath,safty_stock_level,price_change,invoice_stock,max_qty,is_kot,sub_category_name,measurement,stock_control,stock_expire,default_cost,create_by,is_demo,isBackup,is_favorite,is_composite,vat_product,qty_change,is_combo,is_ingredient,is_production, is_variant,variant_option_1, variant_option_2, variant_option_3, variant_product_code,is_ebt) VALUES ";

                        for (int i = 0; i < count_products; i++) {

                            // Key "0" is read for i = 0, "1" for i = 1, and so on. A gap in the
                            // numbering throws JSONException and fails the whole response.
                            JSONObject jsonObject1 = jsonObject.getJSONObject("" + i);

                            System.out.println("___product____ " + jsonObject1.toString());

                            String table_id = jsonObject1.getString("table_id");

                            // The id is queued before the insert runs. If backupTable fails, the
                            // whole list is cleared, so products are confirmed all or nothing.
                            if (!upload_product_list.isEmpty()) {
                                upload_product_list += "," + table_id;
                            } else {
                                upload_product_list = table_id;
                            }

                            Log.d("Addon", "*****upload_product_list 1---" + jsonObject1.names());
                            String product_code = jsonObject1.getString("product_code");
                            String product_name = jsonObject1.getString("product_name");
                            System.out.println("_product_name_ " + product_name);
                            String product_category = jsonObject1.getString("product_category");
                            String selling_price = jsonObject1.getString("selling_price");
                            // Numeric fields are read as int or double and later written as quoted
                            // literals. For example, status 1 becomes '1', and a safety_level of 5
                            // becomes '5.0' because it is read as a double.
                            int status1 = jsonObject1.getInt("status");
                            String notes = jsonObject1.getString("notes");

                            String tax_code = jsonObject1.getString("tax_code");
                            String tax_value = jsonObject1.getString("tax_value");
                            String barcode = jsonObject1.getString("barcode");
                            String image_path = jsonObject1.getString("image_path");
                            double safety_level = jsonObject1.getDouble("safety_level");
                            int price_change = jsonObject1.getInt("price_change");
                            int is_kot_item = jsonObject1.getInt("kot_item");
                            String sub_catergory = jsonObject1.getString("sub_catergory");
                            String measurement = jsonObject1.getString("measurement");
                            int stock_control = jsonObject1.getInt("stock_control");
                            int expire_mode = jsonObject1.getInt("expire_mode");
                            double default_cost = jsonObject1.getDouble("default_cost");
                            int quick_stock_add = jsonObject1.getInt("quick_stock_add");
                            double max_qty = jsonObject1.getDouble("max_qty");
                            int is_favourite = jsonObject1.getInt("is_favourite");
                            int is_composite = jsonObject1.getInt("is_composite");
                            int vat_product = jsonObject1.getInt("vat_product");
                            int is_demo = jsonObject1.getInt("is_demo");
                            int qty_change_option = jsonObject1.getInt("qty_change_option");
                            int is_combo = jsonObject1.getInt("is_combo");
                            int is_ingredient = jsonObject1.getInt("is_ingredient");
                            int is_production = jsonObject1.getInt("is_production");
                            int is_variant = jsonObject1.getInt("is_variant");
                            String variant_option_1 = jsonObject1.getString("variant_option_1");
                            String variant_option_2 = jsonObject1.getString("variant_option_2");
                            String variant_option_3 = jsonObject1.getString("variant_option_3");
                            String variant_product_code = jsonObject1.getString("variant_product_code");
                            // Every key from product_code through is_ebt is required. A product
                            // missing any one of them, even a variant option, aborts the response
                            // before the statement runs.
                            int is_ebt = jsonObject1.getInt("is_ebt");

                            // The first row has no leading comma and later rows start with ",(".
                            // Two products therefore produce "VALUES (row0),(row1)".
                            if (i == 0) {

                                // Strings go through DatabaseUtils.sqlEscapeString, which wraps
                                // them in single quotes and doubles any inner quote, so it's
                                // becomes 'it''s'. Values map to columns by position:
                                // quick_stock_add fills invoice_stock, is_kot_item fills is_kot,
                                // expire_mode fills stock_expire, qty_change_option fills
                                // qty_change, and the literals 'WEB' and '1' fill create_by and
                                // isBackup.
                                backup_query += "(" + DatabaseUtils.sqlEscapeString(product_code) + ", "
                                        + DatabaseUtils.sqlEscapeString(product_name) + ", "
                                        + DatabaseUtils.sqlEscapeString(product_category) + ", " + DatabaseUtils.sqlEscapeString(selling_price) + ", '" + status1 + "', "
                                        + DatabaseUtils.sqlEscapeString(notes) + ", "
                                        + DatabaseUtils.sqlEscapeString(tax_code) + ", " + DatabaseUtils.sqlEscapeString(tax_value) + ", "
                                        + DatabaseUtils.sqlEscapeString(barcode) + ", " + DatabaseUtils.sqlEscapeString(image_path) + ", "
                                        + "'" + safety_level + "', '" + price_change + "', '" + quick_stock_add + "', "
                                        + "'" + max_qty + "', '" + is_kot_item + "', " + DatabaseUtils.sqlEscapeString(sub_catergory) + ", "
                                        + DatabaseUtils.sqlEscapeString(measurement) + ", '" + stock_control + "', '" + expire_mode + "',"
                                        + " '" + default_cost + "', 'WEB', '" + is_demo + "', '1', '" + is_favourite + "', '" + is_composite + "',"
                                        + " '" + vat_product + "', '" + qty_change_option + "', '" + is_combo + "', '" + is_ingredient + "',"
                                        + " '" + is_production + "', '" + is_variant + "', " + DatabaseUtils.sqlEscapeString(variant_option_1) + ", " + DatabaseUtils.sqlEscapeString(variant_option_2) + ", "
                                        + DatabaseUtils.sqlEscapeString(variant_option_3) + ", " + DatabaseUtils.sqlEscapeString(variant_product_code) + ",'" + is_ebt + "')";

                            } else {
                                // Identical to the first-row branch apart from the leading comma.
                                // A change to one branch must be made in the other too, or later
                                // rows stop lining up with the column list.
                                backup_query += ",(" + DatabaseUtils.sqlEscapeString(product_code) + ", "
                                        + DatabaseUtils.sqlEscapeString(product_name) + ", "
                                        + DatabaseUtils.sqlEscapeString(product_category) + ", " + DatabaseUtils.sqlEscapeString(selling_price) + ", '" + status1 + "', "
                                        + DatabaseUtils.sqlEscapeString(notes) + ", "
                                        + DatabaseUtils.sqlEscapeString(tax_code) + ", " + DatabaseUtils.sqlEscapeString(tax_value) + ", "
                                        + DatabaseUtils.sqlEscapeString(barcode) + ", " + DatabaseUtils.sqlEscapeString(image_path) + ", "
                                        + "'" + safety_level + "', '" + price_change + "', '" + quick_stock_add + "', "
                                        + "'" + max_qty + "', '" + is_kot_item + "', " + DatabaseUtils.sqlEscapeString(sub_catergory) + ", "
                                        + DatabaseUtils.sqlEscapeString(measurement) + ", '" + stock_control + "', '" + expire_mode + "',"
                                        + " '" + default_cost + "', 'WEB', '" + is_demo + "', '1', '" + is_favourite + "', '" + is_composite + "',"
                                        + " '" + vat_product + "', '" + qty_change_option + "', '" + is_combo + "', '" + is_ingredient + "',"
                                        + " '" + is_production + "', '" + is_variant + "', " + DatabaseUtils.sqlEscapeString(variant_option_1) + ", " + DatabaseUtils.sqlEscapeString(variant_option_2) + ", "
                                        + DatabaseUtils.sqlEscapeString(variant_option_3) + ", " + DatabaseUtils.sqlEscapeString(variant_product_code) + ",'" + is_ebt + "')";
                            }


                        }

                        // backupTable runs the built statement against the Product table. A false
                        // result empties upload_product_list, so none of this batch is confirmed.
                        boolean is_product = database.backupTable(backup_query, "Product");
                        if (!is_product) {
                            upload_product_list = "";
                        }


                    }
                    //================download product images=================

                    int count1 = jsonObject.getInt("product_image_count");
                    // Each image URL is this base URL with the image name appended; base B and
                    // name n give B followed by n. The key is read, and therefore required, even
                    // when the image count is 0.
                    String product_img_download_url = jsonObject.getString("product_img_download_url");


                    if (count1 > 0) {
                        // Reset before collecting so that only images added in this response are
                        // confirmed.
                        upload_icon_list = "";
                        JSONArray jsonArray = jsonObject.getJSONArray("product_images");
                        Log.d("ProductDownload", "_product_images_ Images: " + jsonArray);
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(j);

                            String table_id = jsonObject2.getString("image_id");
                            String product_code = jsonObject2.getString("product_code");
                            String image_name = jsonObject2.getString("image_name");
                            int is_variant = jsonObject2.getInt("is_variant");

                            // Each image becomes an icon record with pending status
                            // (SalesPay.ICON_PENDING) and isBackup set to 1, tied to the product
                            // code and its variant flag.
                            ProductIcon productIcon = new ProductIcon();
                            productIcon.productCode = product_code;
                            productIcon.iconId = image_name;
                            productIcon.url = product_img_download_url + image_name;
                            productIcon.status = SalesPay.ICON_PENDING;
                            productIcon.isVariant = is_variant;
                            productIcon.isBackup = 1;

                            // The product, or the variant when is_variant says so, gets its image
                            // name before the icon record is added. The image id is confirmed only
                            // when AddIcon succeeds, even though updateProductImg has already run.
                            database.updateProductImg(product_code, image_name, is_variant);


                            if (database.AddIcon(productIcon)) {
                                if (!upload_icon_list.isEmpty()) {
                                    upload_icon_list += "," + table_id;
                                } else {
                                    upload_icon_list = table_id;
                                }
                            }


                        }

                        Log.d("ProductDownload", "_upload_icon_list_ " + upload_icon_list);


                        // One IconDownload is started on the shared AsyncTask thread pool whenever
                        // the response lists images, even if no AddIcon call succeeded. Its close
                        // override tells ProductSyncObserver to refresh products.
                        new IconDownload(database,application) {
                            @Override
                            public void close() {
                                ProductSyncObserver.getInstance().updateProducts();
                            }
                        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    }

                    //================download product images=================

                    //================download measurements===================
                    int count2 = jsonObject.getInt("product_measurements_count");

                    // Measurements are inserted one at a time, and each upload_id is confirmed
                    // only when its own insert succeeds.
                    if (count2 > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("product_measurements");
                        upload_measurements_list = "";
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(j);

                            String upload_id = jsonObject2.getString("upload_id");
                            String measurement_name = jsonObject2.getString("measurement_name");
                            int measurement_status = jsonObject2.getInt("measurement_status");
                            String create_date = jsonObject2.getString("create_date");
                            // Only this key is optional for a measurement. The other four
                            // (upload_id, measurement_name, measurement_status, create_date) are
                            // required and abort the response when missing.
                            int super_enable = 0;
                            try {
                                super_enable = jsonObject2.getInt("weight_scale_enable");
                            } catch (JSONException e) {
                                // missing weight_scale_enable is treated as disabled
                            }

                            // The arguments after the flag are fixed: "WEB" as the creator and 1
                            // as the last value, the same pair the product statement writes into
                            // create_by and isBackup.
                            if (database.insertMeasurement(measurement_name, measurement_status, create_date, "WEB", super_enable, 1)) {

                                if (!upload_measurements_list.isEmpty()) {
                                    upload_measurements_list += "," + upload_id;
                                } else {
                                    upload_measurements_list = upload_id;
                                }
                            }

                        }
                    }
                    //================download measurements===================
                    int product_taxes_count = jsonObject.getInt("product_taxes_count");
                    Log.d("Addon", "---product_taxes_count**** :" + product_taxes_count);

                    if (product_taxes_count > 0) {

                        // Product-tax links pair a product code with a tax code. Each link is
                        // added on its own and its table id confirmed on success; the list is
                        // reset first so only this response's links count.
                        JSONArray jsonArray = jsonObject.getJSONArray("product_taxes");
                        upload_product_taxes_id_list = "";

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            String table_id = jsonObject1.getString("table_id");
                            String product_code = jsonObject1.getString("product_code");
                            String tax_code = jsonObject1.getString("tax_code");

                            if (database.addProductTaxes(product_code, tax_code)) {

                                if (!upload_product_taxes_id_list.isEmpty()) {
                                    upload_product_taxes_id_list += "," + table_id;
                                } else {
                                    upload_product_taxes_id_list = String.valueOf(table_id);
                                }
                            }
                        }


                    }

                    //================download combo set===================
                    int combo_count = jsonObject.getInt("product_combo_set_count");
                    Log.d("ProductDownload", "_product_combo_set_ count" + combo_count);
                    // Combo sets are collected into one list and saved with a single addPoolData
                    // call. Ids are gathered while building the list and cleared together if that
                    // call fails.
                    if (combo_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("product_combo_set");
                        Log.d("ProductDownload", "_product_combo_set_ " + jsonArray);

                        List<Pool> pools = new ArrayList<>();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            Pool pool = new Pool();
                            // table_id is read as an int but joined as text, so ids 3 and 8 become
                            // "3,8".
                            int table_id = jsonObject1.getInt("table_id");

                            pool.comboCode = jsonObject1.getString("combo_code");
                            pool.poolId = jsonObject1.getString("combo_set_id");
                            pool.poolName = jsonObject1.getString("combo_set_name");
                            // combo_item_qty is stored as maxSelectableQty and read as a double,
                            // so fractional values pass through unchanged.
                            pool.maxSelectableQty = jsonObject1.getDouble("combo_item_qty");
                            pool.isEnable = jsonObject1.getInt("is_enable");
                            pool.dateTime = jsonObject1.getString("create_date");
                            pools.add(pool);

                            if (!auto_product_combo_set_id.isEmpty()) {
                                auto_product_combo_set_id += "," + table_id;
                            } else {
                                auto_product_combo_set_id = String.valueOf(table_id);
                            }
                        }

                        if (!database.addPoolData(pools)) {
                            auto_product_combo_set_id = "";
                        }

                    }

                    //----------------------------------------------------------------------------------

                    int combo_items_count = jsonObject.getInt("product_combo_set_items_count");
                    Log.d("ProductDownload", "_product_combo_set_items_ count " + combo_items_count);

                    // Combo items are stored after their sets within this method. Like sets, their
                    // ids are cleared as a group when the batch save fails.
                    if (combo_items_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("product_combo_set_items");
                        Log.d("ProductDownload", "_product_combo_set_items_ " + jsonArray);

                        List<PoolItem> poolItems = new ArrayList<>();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            PoolItem poolItem = new PoolItem();

                            int table_id = jsonObject1.getInt("table_id");

                            poolItem.comboCode = jsonObject1.getString("combo_code");
                            poolItem.poolId = jsonObject1.getString("combo_set_id");
                            poolItem.isEnable = jsonObject1.getInt("is_enable");
                            poolItem.dateTiem = jsonObject1.getString("create_date");
                            // combo_item supplies the product code of the set member, and
                            // combo_set_id ties the item to its set.
                            poolItem.productCode = jsonObject1.getString("combo_item");

                            if (!auto_product_combo_set_items_id.isEmpty()) {
                                auto_product_combo_set_items_id += "," + table_id;
                            } else {
                                auto_product_combo_set_items_id = String.valueOf(table_id);
                            }

                            poolItems.add(poolItem);
                        }
                        if (!database.addPoolItemData(poolItems)) {
                            auto_product_combo_set_items_id = "";
                        }
                    }

                    //================download combo set===================

                    //================download product bundle==============
                    int bundle_count = jsonObject.getInt("product_bundle_count");

                    // Bundle lines are added one at a time. This list is not reset first, so it
                    // keeps any ids already present on this instance.
                    if (bundle_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("product_bundles");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            String upload_id = jsonObject1.getString("upload_id");
                            String bundle_code = jsonObject1.getString("bundle_code");
                            String product_code = jsonObject1.getString("product_code");
                            double product_qty = jsonObject1.getDouble("product_qty");
                            String create_date = jsonObject1.getString("create_date");

                            // Each line adds product_code to bundle_code with a quantity and date.
                            // The upload_id is confirmed only if addItemToPacked succeeds.
                            if (database.addItemToPacked(product_code, bundle_code, product_qty, create_date)) {
                                if (!upload_bundle_list.isEmpty()) {
                                    upload_bundle_list += "," + upload_id;
                                } else {
                                    upload_bundle_list = upload_id;
                                }
                            }

                        }

                    }

                    //================download product bundle==============

                    // ================================================================================
                    //download order type / order type charges / kot notes / invoicing tables / employees / employee types / drawer reson /

                    int category_count = jsonObject.getInt("product_category_count");
                    // These counts are all read before any of their sections run, so a missing
                    // count key fails the response before categories, taxes or order types are
                    // touched. Each of them except display_data_count also takes part in the final
                    // confirm check.
                    int sub_category_count = jsonObject.getInt("product_sub_category_count");
                    int product_tax_count = jsonObject.getInt("product_tax_count");
                    int invoice_other_tax_count = jsonObject.getInt("invoice_other_tax_count");
                    int order_type_count = jsonObject.getInt("order_types_count");
                    int order_type_charges_count = jsonObject.getInt("order_type_charges_count");
                    int kot_notes_count = jsonObject.getInt("kot_notes_count");
                    int invoicing_tables_count = jsonObject.getInt("invoicing_tables_count");
                    int employee_types_count = jsonObject.getInt("employee_types_count");
                    int employees_count = jsonObject.getInt("employees_count");
                    int drawer_reason_count = jsonObject.getInt("drawer_reason_count");
                    Log.d("ProductDownload","Drawer Resion count " + String.valueOf(drawer_reason_count) );
                    int alternative_currency_count = jsonObject.getInt("alternative_currency_count");
                    int sales_agents_count = jsonObject.getInt("sales_agent_count");
                    int recipe_items_count = jsonObject.getInt("recipe_item_count");
                    int recipes_count = jsonObject.getInt("recipes_count");
                    int recipe_stock_count = jsonObject.getInt("recipe_stock_count");
                    // kot_target_count has no section of its own in this method. It only feeds the
                    // confirm condition.
                    int kot_targets_count = jsonObject.getInt("kot_target_count");
                    // The value is discarded; the call only requires that display_data_count
                    // exists.
                    jsonObject.getInt("display_data_count");
                    int customer_display_count = jsonObject.getInt("customer_display_count");

                    //================customer display==============
                    if (customer_display_count > 0) {
                        // Customer displays are added one at a time, keyed by the server table id,
                        // and that same id is confirmed.
                        JSONArray jsonArray = jsonObject.getJSONArray("customer_display");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            int table_id = jsonObject1.getInt("table_id");
                            String display_id = jsonObject1.getString("display_id");
                            String display_name = jsonObject1.getString("display_name");
                            String network_ip = jsonObject1.getString("network_ip");
                            // create_date is read only so that its absence fails the response; the
                            // display is stored without it.
                            jsonObject1.getString("create_date");
                            int is_enable = jsonObject1.getInt("is_enable");

                            if (database.addCustomerDisplay(table_id, display_name, network_ip, display_id, is_enable)) {
                                if (!upload_customer_display_id_list.isEmpty()) {
                                    upload_customer_display_id_list += "," + table_id;
                                } else {
                                    upload_customer_display_id_list = String.valueOf(table_id);
                                }
                            }
                        }
                    }

                    //================pricing plans==============
                    int pricing_plan_count = jsonObject.getInt("product_pricing_plan_count");
                    // Pricing plans, plan items, discount plans, discount days and discount items
                    // share one batch pattern: build models, collect ids, save the list in one
                    // call, and clear the ids if the save returns false.
                    if (pricing_plan_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("product_pricing_plan");
                        List<ProductPricingPlanModel> pricingPlanModels = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            ProductPricingPlanModel model = new ProductPricingPlanModel();
                            int table_id = jsonObject1.getInt("table_id");
                            model.setTableId(table_id);
                            model.setPlanId(jsonObject1.getString("plan_id"));
                            model.setPlanName(jsonObject1.getString("plan_name"));
                            model.setStartDate(jsonObject1.getString("start_date"));
                            model.setEndDate(jsonObject1.getString("end_date"));
                            model.setCreateDate(jsonObject1.getString("create_date"));
                            model.setIsEnable(jsonObject1.getInt("is_enable"));
                            // The model list is saved only after the whole array is parsed, so a
                            // bad row later in the array prevents any plan of this section from
                            // being written.
                            pricingPlanModels.add(model);

                            if (!auto_product_price_plane_id.isEmpty()) {
                                auto_product_price_plane_id += "," + table_id;
                            } else {
                                auto_product_price_plane_id = String.valueOf(table_id);
                            }
                        }
                        if (!database.saveProductPricingPlans(pricingPlanModels)) {
                            auto_product_price_plane_id = "";
                        }
                    }

                    // Plan items are processed after plans, so a price row whose plan_id arrived
                    // in this same response is saved after its plan.
                    int pricing_product_count = jsonObject.getInt("product_pricing_plan_items_count");
                    if (pricing_product_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("product_pricing_plan_items");
                        List<ProductPricingModel> pricingModels = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            ProductPricingModel model = new ProductPricingModel();
                            int table_id = jsonObject1.getInt("table_id");
                            model.setTableId(table_id);
                            model.setPlanId(jsonObject1.getString("plan_id"));
                            model.setProductCode(jsonObject1.getString("product_code"));
                            model.setProductPrice(jsonObject1.getString("product_price"));
                            model.setCreateDate(jsonObject1.getString("create_date"));
                            pricingModels.add(model);

                            if (!auto_product_price_id.isEmpty()) {
                                auto_product_price_id += "," + table_id;
                            } else {
                                auto_product_price_id = String.valueOf(table_id);
                            }
                        }
                        if (!database.saveProductPricing(pricingModels)) {
                            auto_product_price_id = "";
                        }
                    }

                    //================discount plans==============
                    int discount_count = jsonObject.getInt("product_discount_plan_count");
                    if (discount_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("product_discount_plan");
                        List<ProductDiscountPlanModel> discountPlanModels = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            ProductDiscountPlanModel model = new ProductDiscountPlanModel();
                            int table_id = jsonObject1.getInt("table_id");
                            model.setTableId(table_id);
                            model.setPlanId(jsonObject1.getString("plan_id"));
                            model.setPlanName(jsonObject1.getString("plan_name"));
                            model.setStartDate(jsonObject1.getString("start_date"));
                            model.setEndDate(jsonObject1.getString("end_date"));
                            model.setPlanType(jsonObject1.getString("plan_type"));
                            model.setValueType(jsonObject1.getString("value_type"));
                            model.setValue(jsonObject1.getString("value"));
                            // apply_to_invoice, is_enable and customer_apply are read as integers.
                            // value, plan_type and value_type stay as the strings received.
                            model.setApplyToInvoice(jsonObject1.getInt("apply_to_invoice"));
                            model.setIsEnable(jsonObject1.getInt("is_enable"));
                            model.setCustomerApply(jsonObject1.getInt("customer_apply"));
                            model.setCreateDate(jsonObject1.getString("create_date"));
                            discountPlanModels.add(model);

                            if (!auto_discount_plan_id.isEmpty()) {
                                auto_discount_plan_id += "," + table_id;
                            } else {
                                auto_discount_plan_id = String.valueOf(table_id);
                            }
                        }
                        if (!database.saveDiscountPlan(discountPlanModels)) {
                            auto_discount_plan_id = "";
                        }
                    }

                    int discount_product_days_count = jsonObject.getInt("product_discount_plan_days_count");
                    if (discount_product_days_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("product_discount_plan_days");
                        List<ProductDiscountPlanDaysModel> discountPlanDaysModels = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            ProductDiscountPlanDaysModel model = new ProductDiscountPlanDaysModel();
                            int table_id = jsonObject1.getInt("table_id");
                            model.setTableId(table_id);
                            model.setPlanId(jsonObject1.getString("plan_id"));
                            // Each day row carries its own day id, name and start and end times,
                            // saved as strings.
                            model.setDayId(jsonObject1.getString("day_id"));
                            model.setDayName(jsonObject1.getString("day_name"));
                            model.setStartTime(jsonObject1.getString("start_time"));
                            model.setEndTime(jsonObject1.getString("end_time"));
                            model.setIsEnable(jsonObject1.getInt("is_enable"));
                            model.setCreateDate(jsonObject1.getString("create_date"));
                            discountPlanDaysModels.add(model);

                            if (!auto_discount_date_id.isEmpty()) {
                                auto_discount_date_id += "," + table_id;
                            } else {
                                auto_discount_date_id = String.valueOf(table_id);
                            }
                        }
                        if (!database.saveProductDiscountPlanDays(discountPlanDaysModels)) {
                            auto_discount_date_id = "";
                        }
                    }

                    int discount_product_count = jsonObject.getInt("product_discount_plan_items_count");
                    if (discount_product_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("product_discount_plan_items");
                        List<ProductDiscountPlanItemsModel> discountPlanItemsModels = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            ProductDiscountPlanItemsModel model = new ProductDiscountPlanItemsModel();
                            int table_id = jsonObject1.getInt("table_id");
                            model.setTableId(table_id);
                            model.setPlanId(jsonObject1.getString("plan_id"));
                            model.setProductCode(jsonObject1.getString("product_code"));
                            model.setIsEnable(jsonObject1.getInt("is_enable"));
                            model.setCreateDate(jsonObject1.getString("create_date"));
                            discountPlanItemsModels.add(model);

                            if (!auto_discount_product_id.isEmpty()) {
                                auto_discount_product_id += "," + table_id;
                            } else {
                                auto_discount_product_id = String.valueOf(table_id);
                            }
                        }
                        if (!database.saveProductDiscountPlanItems(discountPlanItemsModels)) {
                            auto_discount_product_id = "";
                        }
                    }

                    //================addons==============
                    int addon_count = jsonObject.getInt("product_addon_count");
                    Log.d("Addon", "addon count " + String.valueOf(addon_count));
                    // Addons arrive as one list. Before storing them, if the local addon table is
                    // still empty, the common-data entry keyed "30" is set to 1. The check runs
                    // before saveProductAddon, so it fires only when getAddons returns an empty
                    // list at that moment.
                    if (addon_count > 0) {
                        if (database.getAddons().isEmpty()) {
                            HashMap<String, Integer> update_map = new HashMap<>();
                            update_map.put("30", 1);
                            database.updateCommonData(update_map);
                        }
                        JSONArray jsonArray = jsonObject.getJSONArray("product_addon");
                        List<ProductAddonModel> addonModels = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            ProductAddonModel model = new ProductAddonModel();
                            int table_id = jsonObject1.getInt("table_id");
                            model.setTableId(table_id);
                            model.setAddonCode(jsonObject1.getString("addon_code"));
                            model.setAddonName(jsonObject1.getString("addon_name"));
                            model.setAddonPrice(jsonObject1.getString("addon_price"));
                            model.setAddonCost(jsonObject1.getString("addon_cost"));
                            model.setIsEnable(jsonObject1.getInt("is_enable"));
                            // Downloaded addons get isBackup 1 and empty create-user and date-time
                            // values. image_name and is_universal come from the server row.
                            model.setIsBackup(1);
                            model.setImageName(jsonObject1.getString("image_name"));
                            model.setCreateDate(jsonObject1.getString("create_date"));
                            model.setCreateUser("");
                            model.setDateTime("");
                            model.setIsUniversal(jsonObject1.getInt("is_universal"));
                            addonModels.add(model);

                            if (!upload_product_addon_id_list.isEmpty()) {
                                upload_product_addon_id_list += "," + table_id;
                            } else {
                                upload_product_addon_id_list = String.valueOf(table_id);
                            }
                        }
                        if (!database.saveProductAddon(addonModels)) {
                            upload_product_addon_id_list = "";
                        }
                    }

                    //================payment types==============
                    int payment_types_count = jsonObject.getInt("payment_types_count");
                    Log.d("ProductDownload", "_payment_types_ count:" + payment_types_count);
                    // Payment types are added row by row with their full set of flags. After the
                    // loop, the "Points" type is updated with 0 and the default surcharge is
                    // reloaded from the database.
                    if (payment_types_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("payment_types");
                        Log.d("ProductDownload", "_payment_types_ :" + jsonArray.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            int table_id = jsonObject1.getInt("table_id");
                            String payment_type = jsonObject1.getString("payment_type");
                            String payment_type_name = jsonObject1.getString("payment_type_name");
                            int is_foc = jsonObject1.getInt("is_foc");
                            int payment_type_status = jsonObject1.getInt("payment_type_status");
                            int is_enable = jsonObject1.getInt("is_enable");
                            int delete_flag = jsonObject1.getInt("delete_flag");
                            String create_date = jsonObject1.getString("create_date");
                            int invoicing_enable = jsonObject1.getInt("invoicing_enable");
                            int inventory_enable = jsonObject1.getInt("inventory_enable");
                            int settlement_enable = jsonObject1.getInt("settlement_enable");
                            int split_enable = jsonObject1.getInt("split_enable");
                            int e_signature_enable = jsonObject1.getInt("e_signature_enable");
                            int loyalty_enable = jsonObject1.getInt("loyalty_enable");
                            int cash_drawer_enable = jsonObject1.getInt("cash_drawer_enable");
                            int cash_rounding_enable = jsonObject1.getInt("cash_rounding_enable");
                            int cash_rounding_internal_id = jsonObject1.getInt("cash_rounding_internal_id");
                            int cash_rounding_rule_id = jsonObject1.getInt("cash_rounding_rule_id");
                            String rounding_payment_type = jsonObject1.getString("rounding_payment_type");
                            int payment_gateway_enable = jsonObject1.getInt("payment_gateway_enable");
                            int surcharge_fee_enable = jsonObject1.getInt("surcharge_fee_enable");
                            double surcharge_fee_value = jsonObject1.getDouble("surcharge_fee_value");
                            String surcharge_fee_payment_type = jsonObject1.getString("surcharge_fee_payment_type");
                            int ebt_enable = jsonObject1.getInt("ebt_enable");
                            int is_tax_remove = jsonObject1.getInt("is_tax_remove");
                            int is_dual_pricing = jsonObject1.getInt("is_dual_pricing");
                            int is_double_confirmation = jsonObject1.getInt("is_double_confirmation");

                            // The argument order must match addNewPaymentType's parameter list
                            // exactly. Most arguments are int flags, so a swapped pair would still
                            // compile while storing values under the wrong columns.
                            if (database.addNewPaymentType(payment_type, payment_type_name, is_foc, payment_type_status, is_enable, delete_flag, create_date,
                                    invoicing_enable, inventory_enable, settlement_enable, split_enable, e_signature_enable, loyalty_enable, cash_drawer_enable,
                                    cash_rounding_enable, cash_rounding_internal_id, cash_rounding_rule_id, rounding_payment_type, payment_gateway_enable,
                                    surcharge_fee_enable, surcharge_fee_value, surcharge_fee_payment_type, ebt_enable, is_tax_remove, is_dual_pricing,
                                    is_double_confirmation)) {
                                if (!auto_payment_type_id.isEmpty()) {
                                    auto_payment_type_id += "," + table_id;
                                } else {
                                    auto_payment_type_id = String.valueOf(table_id);
                                }
                            }
                        }
                        // Runs once after the loop whenever the payment type count is positive,
                        // whether or not each individual add succeeded.
                        database.updatePaymentType("Points", 0);
                        profileDataInstance.setDefaultSurchargeValue(database);
                        Log.d("typePay", "auto_payment_type_id ******** " + auto_payment_type_id);
                    }

                    //================payment gateways==============
                    int payment_types_pg_data_count = jsonObject.getInt("payment_types_pg_data_count");
                    System.out.println("_____payment_types_pg_data____ count " + payment_types_pg_data_count);
                    // Gateway links to payment types, system gateways and customer gateway devices
                    // are each replaced in bulk through the coroutine bridge. Ids are collected
                    // while the list is built, and the callback clears the id string only when
                    // saved is false.
                    if (payment_types_pg_data_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("payment_types_pg_data");
                        Log.d("ProductDownload", "_payment_types_pg_data_ :" + jsonArray.toString());
                        List<PaymentTypePaymentGateway> paymentTypePaymentGateways = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            int table_id = jsonObject1.getInt("table_id");
                            String payment_type = jsonObject1.getString("payment_type");
                            String pg_code = jsonObject1.getString("pg_code");
                            int is_enable = jsonObject1.getInt("is_enable");
                            paymentTypePaymentGateways.add(new PaymentTypePaymentGateway(payment_type, pg_code, is_enable));

                            if (!auto_payment_type_pg_ids.isEmpty()) {
                                auto_payment_type_pg_ids += "," + table_id;
                            } else {
                                auto_payment_type_pg_ids = String.valueOf(table_id);
                            }
                        }
                        // The callback's throwable is not inspected; only the saved flag decides
                        // whether the ids stay.
                        PaymentGatewayCoroutineBridge.replaceBulkPaymentTypePaymentGatewayAsync(paymentTypePaymentGateways, (saved, throwable) -> {
                            if (!saved) {
                                auto_payment_type_pg_ids = "";
                            }
                        });
                    }

                    int system_payment_gateway_data_count = jsonObject.getInt("system_payment_gateway_data_count");
                    System.out.println("_____system_payment_gateway_data____ count " + system_payment_gateway_data_count);
                    if (system_payment_gateway_data_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("system_payment_gateway_data");
                        Log.d("ProductDownload", "_system_payment_gateway_data_list_ :" + jsonArray.toString());
                        List<PaymentGateway> paymentGateways = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            int table_id = jsonObject1.getInt("table_id");
                            String pg_code = jsonObject1.getString("pg_code");
                            String pg_name = jsonObject1.getString("pg_name");
                            int is_enable = jsonObject1.getInt("is_enable");
                            paymentGateways.add(new PaymentGateway(pg_code, pg_name, is_enable));

                            if (!auto_system_payment_gateway_ids.isEmpty()) {
                                auto_system_payment_gateway_ids += "," + table_id;
                            } else {
                                auto_system_payment_gateway_ids = String.valueOf(table_id);
                            }
                        }
                        PaymentGatewayCoroutineBridge.replaceBulkPaymentGatewayAsync(paymentGateways, (saved, throwable) -> {
                            if (!saved) {
                                auto_system_payment_gateway_ids = "";
                            }
                        });
                    }

                    int customer_payment_gateway_data_count = jsonObject.getInt("customer_payment_gateway_data_count");
                    if (customer_payment_gateway_data_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("customer_payment_gateway_data");
                        Log.d("ProductDownload", "_customer_payment_gateway_data_list_ :" + jsonArray.length());
                        List<PaymentGatewayDevice> paymentGatewayDevices = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            int table_id = jsonObject1.getInt("table_id");
                            String pg_code = jsonObject1.getString("pg_code");
                            int is_semi_integration = jsonObject1.getInt("is_semi_integration");
                            String device_name = jsonObject1.getString("device_name");
                            String customer_api_settings = jsonObject1.getString("customer_api_settings");
                            int is_enable = jsonObject1.getInt("is_enable");
                            // The device record takes the server table id, in text form, as its
                            // own id. The same id is the one confirmed.
                            paymentGatewayDevices.add(new PaymentGatewayDevice(String.valueOf(table_id), pg_code, device_name, is_semi_integration, customer_api_settings, is_enable));

                            if (!customer_payment_gateway_data_ids.isEmpty()) {
                                customer_payment_gateway_data_ids += "," + table_id;
                            } else {
                                customer_payment_gateway_data_ids = String.valueOf(table_id);
                            }
                        }
                        PaymentGatewayCoroutineBridge.replaceBulkPaymentGatewayDeviceAsync(paymentGatewayDevices, (saved, throwable) -> {
                            if (!saved) {
                                customer_payment_gateway_data_ids = "";
                            }
                        });
                    }

                    //================payment types order / category order==============
                    int payment_types_order_count = jsonObject.getInt("payment_types_order_count");
                    System.out.println("_____payment_types_order____ count " + payment_types_order_count);
                    // Only the first array element is used: its payment_type_order_string is
                    // stored and its table id confirmed. Later elements are ignored even when the
                    // count is larger than 1.
                    if (payment_types_order_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("payment_types_order");
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        System.out.println("_____payment_types_order____ " + jsonArray.toString());
                        String table_id = jsonObject1.getString("table_id");
                        if (database.addPaymentTypeOrder(jsonObject1.getString("payment_type_order_string"))) {
                            if (!auto_payment_types_order_ids.isEmpty()) {
                                auto_payment_types_order_ids += "," + table_id;
                            } else {
                                auto_payment_types_order_ids = table_id;
                            }
                        }
                    }

                    int category_order_count = jsonObject.getInt("category_order_count");
                    System.out.println("_____category_order____ count " + category_order_count);
                    // As with payment type order, only element 0 is read. The whole category order
                    // travels as one string.
                    if (category_order_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("category_order");
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        System.out.println("_____category_order____ " + jsonArray.toString());
                        String table_id = jsonObject1.getString("table_id");
                        if (database.addCategoryOrder(jsonObject1.getString("category_order_string"))) {
                            if (!auto_category_order_ids.isEmpty()) {
                                auto_category_order_ids += "," + table_id;
                            } else {
                                auto_category_order_ids = table_id;
                            }
                        }
                    }

                    //================deleted receipts==============
                    int deleted_receipts_count = jsonObject.getInt("deleted_receipts_count");
                    // Deleted receipts are dispatched by data_type. INVOICE builds a
                    // DeleteInvoice, CREDIT_NOTE sets the credit note's delete flag, and any other
                    // type is skipped without confirming its id.
                    if (deleted_receipts_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("deleted_receipts");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            int table_id = jsonObject1.getInt("table_id");
                            String invoice_main_number = jsonObject1.getString("invoice_main_number");
                            String delete_from = jsonObject1.getString("delete_from");
                            // deleted_by is read only so that its absence fails the response.
                            jsonObject1.getString("deleted_by");
                            String deleted_date = jsonObject1.getString("deleted_date");
                            String data_type = jsonObject1.getString("data_type");
                            String credit_note_number = jsonObject1.getString("credit_note_number");

                            if (data_type.equals("INVOICE")) {
                                // Each iteration builds a DeleteInvoice that captures this row's
                                // table_id. Its override appends that id only when isDeleted is
                                // true, so an invoice that is not deleted is left unconfirmed.
                                new DeleteInvoice(database, invoice_main_number, delete_from, deleted_date, application) {
                                    @Override
                                    public void downloadFinish(boolean isDeleted) {
                                        if (isDeleted) {
                                            // The qualified ProductDownload.this makes the append
                                            // target the enclosing downloader's list from inside
                                            // the anonymous DeleteInvoice subclass.
                                            if (!ProductDownload.this.auto_invoice_delete_id.isEmpty()) {
                                                ProductDownload.this.auto_invoice_delete_id += "," + table_id;
                                            } else {
                                                ProductDownload.this.auto_invoice_delete_id = String.valueOf(table_id);
                                            }
                                        }
                                    }
                                };
                            } else if (data_type.equals("CREDIT_NOTE") && database.updateCreditNoteDeleteFlag(credit_note_number) > 0) {
                                if (!auto_invoice_delete_id.isEmpty()) {
                                    auto_invoice_delete_id += "," + table_id;
                                } else {
                                    auto_invoice_delete_id = String.valueOf(table_id);
                                }
                            }
                        }
                    }

                    //================addon items / modifier groups==============
                    int addon_product_count = jsonObject.getInt("product_addon_items_count");
                    // Addon-to-product links, modifier groups, group-to-addon links and
                    // group-to-product links are each added row by row. A table id is confirmed
                    // only when its add call returns true.
                    if (addon_product_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("product_addon_items");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            int table_id = jsonObject1.getInt("table_id");
                            String addon_code = jsonObject1.getString("addon_code");
                            String product_code = jsonObject1.getString("product_code");
                            int is_enable = jsonObject1.getInt("is_enable");
                            String create_date = jsonObject1.getString("create_date");

                            if (database.addProductAddon(addon_code, product_code, is_enable, create_date)) {
                                if (!auto_addon_product_id.isEmpty()) {
                                    auto_addon_product_id += "," + table_id;
                                } else {
                                    auto_addon_product_id = String.valueOf(table_id);
                                }
                            }
                        }
                    }

                    int addon_group_count = jsonObject.getInt("product_addon_groups_count");
                    if (addon_group_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("product_addon_groups");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            int table_id = jsonObject1.getInt("table_id");
                            String addon_group_id = jsonObject1.getString("addon_group_id");
                            String addon_group_name = jsonObject1.getString("addon_group_name");
                            int is_enable = jsonObject1.getInt("is_enable");
                            String create_date = jsonObject1.getString("create_date");

                            // Modifier groups are stored before the group-to-addon and
                            // group-to-product links below, so a link naming a group from this
                            // same response is processed after that group.
                            if (database.addModifierGroup(addon_group_id, addon_group_name, is_enable, create_date)) {
                                if (!auto_addon_group_id.isEmpty()) {
                                    auto_addon_group_id += "," + table_id;
                                } else {
                                    auto_addon_group_id = String.valueOf(table_id);
                                }
                            }
                        }
                    }

                    int addon_group_items_count = jsonObject.getInt("product_addon_group_addons_count");
                    if (addon_group_items_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("product_addon_group_addons");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            int table_id = jsonObject1.getInt("table_id");
                            String addon_group_id = jsonObject1.getString("addon_group_id");
                            String addon_code = jsonObject1.getString("addon_code");
                            int is_enable = jsonObject1.getInt("is_enable");
                            String create_date = jsonObject1.getString("create_date");

                            if (database.addModifierGroupModifier(addon_group_id, addon_code, is_enable, create_date)) {
                                if (!auto_addon_group_addons_id.isEmpty()) {
                                    auto_addon_group_addons_id += "," + table_id;
                                } else {
                                    auto_addon_group_addons_id = String.valueOf(table_id);
                                }
                            }
                        }
                    }

                    int addon_group_products_count = jsonObject.getInt("product_addon_group_products_count");
                    if (addon_group_products_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("product_addon_group_products");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            int table_id = jsonObject1.getInt("table_id");
                            String addon_group_id = jsonObject1.getString("addon_group_id");
                            String product_code = jsonObject1.getString("product_code");
                            int is_enable = jsonObject1.getInt("is_enable");
                            String create_date = jsonObject1.getString("create_date");

                            if (database.addModifierGroupProduct(addon_group_id, product_code, is_enable, create_date)) {
                                if (!auto_addon_group_items_id.isEmpty()) {
                                    auto_addon_group_items_id += "," + table_id;
                                } else {
                                    auto_addon_group_items_id = String.valueOf(table_id);
                                }
                            }
                        }
                    }

                    //================kot groups==============
                    int kot_groups_count = jsonObject.getInt("kot_groups_count");
                    Log.d("ProductDownload", "_kot_groups_ count: " + kot_groups_count);
                    // Unlike most sections here, the loop runs to kot_groups_count and not to the
                    // array length. The count must not exceed the array size, or getJSONObject
                    // throws and the response fails.
                    if (kot_groups_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("kot_groups");
                        Log.d("ProductDownload", "_kot_groups_ " + jsonArray.toString());
                        List<KOTGroup> kotGroups = new ArrayList<>();
                        for (int i = 0; i < kot_groups_count; i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            int table_id = jsonObject1.getInt("table_id");
                            KOTGroup kotGroup = new KOTGroup();
                            kotGroup.groupId = jsonObject1.getString("group_id");
                            kotGroup.groupName = jsonObject1.getString("group_name");
                            kotGroup.status = jsonObject1.getInt("is_enable");
                            kotGroups.add(kotGroup);

                            if (!auto_kot_group_ids.isEmpty()) {
                                auto_kot_group_ids += "," + table_id;
                            } else {
                                auto_kot_group_ids = String.valueOf(table_id);
                            }
                        }
                        if (!database.addKOTGroups(kotGroups)) {
                            auto_kot_group_ids = "";
                        }
                        // The KOT group list in KOTDynamicData is reloaded whether or not
                        // addKOTGroups succeeded.
                        KOTDynamicData.getInstance().setKotGroupList(database);
                    }

                    // Categories are stored with the server category_id, and that id is also the
                    // one confirmed.
                    if (category_count > 0) {
                        JSONArray jsonArray1 = jsonObject.getJSONArray("product_categories");
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject2 = jsonArray1.getJSONObject(i);

                            int category_id = jsonObject2.getInt("category_id");
                            String category_name = jsonObject2.getString("category_name");
                            String item_classification_code = jsonObject2.getString("item_classification_code");
                            int is_enable = jsonObject2.getInt("is_enable");

                            if (database.addCategory(category_id, category_name, item_classification_code, is_enable, 1)) {
                                if (!upload_cat_id_list.isEmpty()) {
                                    upload_cat_id_list += "," + category_id;
                                } else {
                                    upload_cat_id_list = String.valueOf(category_id);
                                }
                            }

                        }
                    }


                    // Category images run after categories, so a category added earlier in this
                    // response is already stored when its image URL is set by name.
                    int category_img_count = jsonObject.getInt("category_images_count");
                    if (category_img_count > 0) {
                        // Reset so that only image rows applied in this response are confirmed;
                        // the id confirmed is server_table_id.
                        upload_category_icon_ids = "";
                        JSONArray jsonArray = jsonObject.getJSONArray("category_images");
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(j);

                            String table_id = jsonObject2.getString("server_table_id");
                            String category_name = jsonObject2.getString("category_name");
                            jsonObject2.getString("category_img_name");
                            String category_img_url = jsonObject2.getString("category_img_url");

                            if (database.updateCategoryImg(category_name, category_img_url, 1)) {

                                if (!upload_category_icon_ids.isEmpty()) {
                                    upload_category_icon_ids += "," + table_id;
                                } else {
                                    upload_category_icon_ids = table_id;
                                }
                            }


                        }
                    }

                    // Sub categories name their parent by category name and run after the category
                    // section.
                    if (sub_category_count > 0) {
                        JSONArray jsonArray2 = jsonObject.getJSONArray("sub_categories");
                        for (int k = 0; k < jsonArray2.length(); k++) {
                            JSONObject jsonObject3 = jsonArray2.getJSONObject(k);

                            int sub_category_id = jsonObject3.getInt("sub_category_id");
                            String sub_category_name = jsonObject3.getString("sub_category_name");
                            String category_name = jsonObject3.getString("category_name");
                            int is_enable = jsonObject3.getInt("is_enable");

                            if (database.insertSubCatergory(sub_category_id, category_name, sub_category_name, is_enable, 1)) {
                                if (!upload_subCat_id_list.isEmpty()) {
                                    upload_subCat_id_list += "," + sub_category_id;
                                } else {
                                    upload_subCat_id_list = String.valueOf(sub_category_id);
                                }
                            }

                        }
                    }

                    //================= tax ==========================
                    Log.d("ProductDownload", "_product_tax_codes_ count: " + product_tax_count);
                    // Each tax row is copied field by field into an ItemTax and added. The
                    // server's numeric id is what gets confirmed, not tax_code.
                    if (product_tax_count > 0) {
                        JSONArray jsonArray3 = jsonObject.getJSONArray("product_tax_codes");
                        Log.d("ProductDownload", "_product_tax_codes_ " + jsonArray3);
                        for (int k = 0; k < jsonArray3.length(); k++) {
                            JSONObject jsonObject4 = jsonArray3.getJSONObject(k);

                            int tax_table_id = jsonObject4.getInt("id");
                            String tax_code = jsonObject4.getString("tax_code");
                            String tax_name = jsonObject4.getString("tax_name");
                            String tax_value_type = jsonObject4.getString("tax_value_type");
                            String tax_value = jsonObject4.getString("tax_value");
                            int is_enable = jsonObject4.getInt("is_enable");
                            int tax_type = jsonObject4.getInt("tax_type");

                            int vat_receipt = jsonObject4.getInt("vat_receipt");
                            String vat_registration_no = jsonObject4.getString("vat_registration_no");
                            String company_registration_no = jsonObject4.getString("company_registration_no");
                            int apply_tax_after_other_taxes = jsonObject4.getInt("apply_tax_after_other_taxes");
                            // The JSON key is_charge feeds setIsChargeORTax and tax_type feeds
                            // setTaxMode. Keys and setter names differ, so new fields should be
                            // mapped by key.
                            int is_charge_or_tax = jsonObject4.getInt("is_charge");
                            int is_tax_price_change = jsonObject4.getInt("is_tax_price_change");
                            int apply_automatically_products = jsonObject4.getInt("apply_automatically_products");
                            String tax_category_code = jsonObject4.getString("tax_category_code");
                            ItemTax itemTax = new ItemTax();
                            itemTax.setTaxCode(tax_code);
                            itemTax.setTaxName(tax_name);
                            itemTax.setTaxValueType(tax_value_type);
                            itemTax.setTaxValue(tax_value);
                            itemTax.setIsEnable(is_enable);
                            itemTax.setTaxMode(tax_type);

                            itemTax.setIsVat(vat_receipt);
                            itemTax.setVatRegistrationNumber(vat_registration_no);
                            itemTax.setCompanyRegistrationNumber(company_registration_no);
                            itemTax.setTaxApplyTime(apply_tax_after_other_taxes);
                            itemTax.setIsChargeORTax(is_charge_or_tax);
                            itemTax.setIsTaxPriceChange(is_tax_price_change);

                            itemTax.setApplyAutomaticallyProducts(apply_automatically_products);
                            itemTax.setTaxCategoryCode(tax_category_code);

                            if (database.addTax(itemTax)) {

                                if (!upload_tax_id_list.isEmpty()) {
                                    upload_tax_id_list += "," + tax_table_id;
                                } else {
                                    upload_tax_id_list = String.valueOf(tax_table_id);
                                }
                                Log.d("Addon", "---upload_tax_id_list:***--" + upload_tax_id_list);
                            }

                        }
                    }

                    //==============================================================


                    Log.d("ProductDownload", "****invoice_other_tax_count: " + invoice_other_tax_count);
                    if (invoice_other_tax_count > 0) {
                        JSONArray jsonArray4 = jsonObject.getJSONArray("invoice_other_tax_codes");
                        Log.d("ProductDownload", "****other_tax_A: " + jsonArray4.toString());
                        for (int l = 0; l < jsonArray4.length(); l++) {
                            JSONObject jsonObject5 = jsonArray4.getJSONObject(l);

                            int other_tax_id = jsonObject5.getInt("id");
                            String other_tax_name = jsonObject5.getString("other_tax_name");
                            String other_tax_type = jsonObject5.getString("other_tax_type");
                            double other_tax_defualt_value = jsonObject5.getDouble("other_tax_defualt_value");
                            int other_tax_invoice_enable = jsonObject5.getInt("other_tax_invoice_enable");
                            String other_tax_category = jsonObject5.getString("other_tax_category");
                            int other_tax_delete = jsonObject5.getInt("other_tax_delete");
                            int other_tax_status = jsonObject5.getInt("other_tax_status");
                            int is_regular = jsonObject5.getInt("is_regular");

                            int vat_receipt = jsonObject5.getInt("vat_receipt");
                            String vat_registration_no = jsonObject5.getString("vat_registration_no");
                            String company_registration_no = jsonObject5.getString("company_registration_no");
                            int other_tax_mode = jsonObject5.getInt("other_tax_method");

                            // Other taxes are matched by name. When a local row with that name
                            // exists, its local id is reused; otherwise the server id is used. For
                            // example, a server row with id 7 named "Service" that exists locally
                            // as id 3 is written with id 3, yet "7" is what gets confirmed.
                            String tax_id = database.getOtherTaxId(other_tax_name);

                            if (tax_id.isEmpty()) {
                                if (database.addOtherTax(other_tax_id, other_tax_name, other_tax_category, other_tax_type, other_tax_defualt_value, other_tax_invoice_enable, other_tax_delete, 1, other_tax_status, is_regular,vat_receipt,vat_registration_no,company_registration_no,1,other_tax_mode)) {
                                    if (!upload_other_tax_id_list.isEmpty()) {
                                        upload_other_tax_id_list += "," + other_tax_id;
                                    } else {
                                        upload_other_tax_id_list = String.valueOf(other_tax_id);
                                    }
                                }

                            } else {
                                // tax_id must be numeric here, since it goes through
                                // Integer.parseInt before being passed back to addOtherTax.
                                if (database.addOtherTax(Integer.parseInt(tax_id), other_tax_name, other_tax_category, other_tax_type, other_tax_defualt_value, other_tax_invoice_enable, other_tax_delete, 1, other_tax_status, is_regular,vat_receipt,vat_registration_no,company_registration_no,1,other_tax_mode)) {
                                    if (!upload_other_tax_id_list.isEmpty()) {
                                        upload_other_tax_id_list += "," + other_tax_id;
                                    } else {
                                        upload_other_tax_id_list = String.valueOf(other_tax_id);
                                    }
                                }
                            }

                        }

                    }

                    //====================================================
                    Log.d("ProductDownload", "****order_type count: " + order_type_count);
                    if (order_type_count > 0) {

                        // deleteOrderCharge runs before order types are added whenever any order
                        // types arrive, and runs again before order type charges below.
                        JSONArray jsonArray5 = jsonObject.getJSONArray("order_types");
                        database.deleteOrderCharge();
                        for (int l = 0; l < jsonArray5.length(); l++) {
                            JSONObject jsonObject6 = jsonArray5.getJSONObject(l);

                            int table_id = jsonObject6.getInt("table_id");
                            String order_type_name = jsonObject6.getString("order_type_name");
                            int is_enable = jsonObject6.getInt("is_enable");
                            String date_time = jsonObject6.getString("date_time");
                            int is_default = jsonObject6.getInt("is_default");

                            // The creator is fixed as "admin", and the id is confirmed only when
                            // the add succeeds.
                            if (database.addOrderType(order_type_name, date_time, "admin", is_enable, is_default, 1)) {

                                if (!upload_order_type_id_list.isEmpty()) {
                                    upload_order_type_id_list += "," + table_id;
                                } else {
                                    upload_order_type_id_list = String.valueOf(table_id);
                                }
                            }

                            // The observer is notified once per row, inside the loop, whether or
                            // not that row's add succeeded.
                            OrderTypeObserver.getOrderTypeObserver().updateOrderTypes();

                        }

                    }
                    //=======================================================================
                    Log.d("ProductDownload", "_order_type_charges_ count  " + order_type_charges_count);

                    if (order_type_charges_count > 0) {
                        JSONArray jsonArray6 = jsonObject.getJSONArray("order_type_charges");
                        Log.d("ProductDownload", "_order_type_charges_ count  " + jsonArray6);
                        // Charges name their order type and other tax, and both of those sections
                        // have already been processed above in this method.
                        database.deleteOrderCharge();
                        for (int m = 0; m < jsonArray6.length(); m++) {

                            JSONObject jsonObject7 = jsonArray6.getJSONObject(m);

                            int table_id = jsonObject7.getInt("table_id");
                            String order_type_name = jsonObject7.getString("order_type_name");
                            String order_type_charge_name = jsonObject7.getString("other_tax_name");
                            String date_time = jsonObject7.getString("date_time");

                            if (database.addOrderCharges(order_type_name, order_type_charge_name, date_time, "admin")) {
                                if (!upload_order_charges_id_list.isEmpty()) {
                                    upload_order_charges_id_list += "," + table_id;
                                } else {
                                    upload_order_charges_id_list = String.valueOf(table_id);
                                }
                            }

                            Log.d("ProductDownload", "++++order_type charge_id " + order_type_charge_name + " order_type_id: " + order_type_name);
                        }

                    }

                    //=========================================================================

                    if (kot_notes_count > 0) {
                        JSONArray jsonArray7 = jsonObject.getJSONArray("kot_notes");
                        for (int m = 0; m < jsonArray7.length(); m++) {
                            JSONObject jsonObject8 = jsonArray7.getJSONObject(m);

                            int table_id = jsonObject8.getInt("table_id");
                            String name = jsonObject8.getString("kot_note");
                            int is_enable = jsonObject8.getInt("is_enable");
                            String date_time = jsonObject8.getString("date_time");

                            // KOT notes keep the server table id as their id when added, with
                            // "admin" as creator.
                            if (database.addComment(table_id, name, date_time, "admin", is_enable, 1)) {

                                if (!upload_kot_notes_id_list.isEmpty()) {
                                    upload_kot_notes_id_list += "," + table_id;
                                } else {
                                    upload_kot_notes_id_list = String.valueOf(table_id);
                                }
                            }

                        }

                    }

                    //===========================================================================

                    if (invoicing_tables_count > 0) {
                        JSONArray jsonArray8 = jsonObject.getJSONArray("invoicing_tables");
                        for (int m = 0; m < jsonArray8.length(); m++) {
                            JSONObject jsonObject9 = jsonArray8.getJSONObject(m);

                            int table_id = jsonObject9.getInt("table_id");
                            String table_name = jsonObject9.getString("table_name");
                            String table_desc = jsonObject9.getString("table_desc");
                            int is_enable = jsonObject9.getInt("is_enable");
                            // date_time is required but not used for tables.
                            jsonObject9.getString("date_time");
                            String table_type = jsonObject9.getString("table_type");
                            String reservation_name = jsonObject9.getString("reservation_name");
                            int is_advance_layout = jsonObject9.getInt("is_advance_layout");
                            int noOfPax = jsonObject9.getInt("no_of_pax");

                            // Tables are added by name. table_id is confirmed on success, and the
                            // DynamicData table map is rebuilt after every row, successful or not.
                            if (database.addOrderDestination(table_name, table_desc, table_type, is_enable, 1, reservation_name, is_advance_layout, noOfPax)) {
                                if (!upload_table_id_list.isEmpty()) {
                                    upload_table_id_list += "," + table_id;
                                } else {
                                    upload_table_id_list = String.valueOf(table_id);
                                }
                            }

                            DynamicData.getInstance().setTablesHashMap(database);

                        }

                    }
                    //===========================================================================

                    if (employee_types_count > 0) {
                        JSONArray jsonArray9 = jsonObject.getJSONArray("employee_types");
                        Log.d("TBDelete", "-employee_types--" + jsonArray9.toString());
                        for (int m = 0; m < jsonArray9.length(); m++) {
                            JSONObject jsonObject9 = jsonArray9.getJSONObject(m);

                            int table_id = jsonObject9.getInt("table_id");
                            // emp_type_id and delete_flag are read only so that their absence
                            // fails the response; the employee type is stored by name alone.
                            jsonObject9.getString("emp_type_id");
                            String emp_type_name = jsonObject9.getString("emp_type_name");
                            jsonObject9.getInt("delete_flag");

                            if (database.insertEmployeType(emp_type_name, 1)) {
                                if (!upload_employee_types_id_list.isEmpty()) {
                                    upload_employee_types_id_list += "," + table_id;
                                } else {
                                    upload_employee_types_id_list = String.valueOf(table_id);
                                }
                            }

                        }

                    }
                    //==============================================================================

                    if (employees_count > 0) {
                        JSONArray jsonArray10 = jsonObject.getJSONArray("employees");
                        for (int m = 0; m < jsonArray10.length(); m++) {
                            JSONObject jsonObject11 = jsonArray10.getJSONObject(m);

                            int table_id = jsonObject11.getInt("table_id");
                            String emp_type_id = jsonObject11.getString("emp_type_id");
                            String emp_id = jsonObject11.getString("emp_id");
                            String emp_name = jsonObject11.getString("emp_name");
                            String mobile = jsonObject11.getString("emp_mobile");
                            int delete_flag = jsonObject11.getInt("delete_flag");

                            // Employees are built as Employe objects with isBackup set to 1.
                            // emp_type_id is stored as the employee's type and emp_mobile as the
                            // contact number.
                            Employe employe = new Employe();
                            employe.setContactNo(mobile);
                            employe.setName(emp_name);
                            employe.setId(emp_id);
                            employe.setType(emp_type_id);
                            employe.setDelete_flag(delete_flag);
                            employe.setIsBackup(1);

                            Log.d("TBDelete", "-emp--" + jsonArray10.toString());

                            if (database.insertEmploye(employe)) {
                                if (!upload_employee_id_list.isEmpty()) {
                                    upload_employee_id_list += "," + table_id;
                                } else {
                                    upload_employee_id_list = String.valueOf(table_id);
                                }
                            }

                        }


                    }

                    //==================================================================================

                    if (drawer_reason_count > 0) {
                        JSONArray jsonArray11 = jsonObject.getJSONArray("drawer_reasons");
                        for (int m = 0; m < jsonArray11.length(); m++) {
                            JSONObject jsonObject12 = jsonArray11.getJSONObject(m);

                            int table_id = jsonObject12.getInt("table_id");
                            String transaction_reason = jsonObject12.getString("transaction_reason");
                            String date_time = jsonObject12.getString("date_time");

                            // Drawer reasons are added with "admin" as creator, and each id is
                            // confirmed only on success.
                            if (database.addReason(transaction_reason, date_time, "admin", 1)) {

                                if (!upload_drawer_reasons_id_list.isEmpty()) {
                                    upload_drawer_reasons_id_list += "," + table_id;
                                } else {
                                    upload_drawer_reasons_id_list = String.valueOf(table_id);
                                }
                            }

                        }
                    }
                    //==================================================================================
                    if (alternative_currency_count > 0) {
                        // Currencies are saved in one call whose return value is itself the id
                        // list to confirm, so there is no separate success check here.
                        JSONArray jsonArray17 = jsonObject.getJSONArray("alternative_currency");
                        Log.d("ProductDownload", "_alternative_currency_ " + jsonArray17);
                        List<AlternativeCurrencyAdapter> alternativeCurrencyAdapterList = new ArrayList<>();

                        for (int m = 0; m < jsonArray17.length(); m++) {
                            JSONObject jsonObject17 = jsonArray17.getJSONObject(m);
                            AlternativeCurrencyAdapter alternativeCurrencyAdapter = new AlternativeCurrencyAdapter();
                            alternativeCurrencyAdapter.setId(jsonObject17.getInt("table_id"));
                            alternativeCurrencyAdapter.setCode(jsonObject17.getString("currency_code"));
                            alternativeCurrencyAdapter.setValue(jsonObject17.getDouble("currency_value"));
                            alternativeCurrencyAdapter.setIsEnable(jsonObject17.getInt("is_enable"));
                            alternativeCurrencyAdapter.setCurrencyType(jsonObject17.getInt("currency_type"));
                            alternativeCurrencyAdapter.setBaseCurrencyCode(jsonObject17.getString("base_currency_code"));
                            alternativeCurrencyAdapter.setCurrencyNoteJson(jsonObject17.getString("currency_notes"));
                            alternativeCurrencyAdapter.setDate_time(jsonObject17.getString("date_time"));
                            alternativeCurrencyAdapterList.add(alternativeCurrencyAdapter);

                        }
                        upload_alternative_currency_id_list = database.addAlternativeCurrency(alternativeCurrencyAdapterList);

                        // After saving, the primary currency code is pushed into ProfileData, or
                        // "" when getPrimaryCurrency returns null. getPrimaryCurrency is queried
                        // twice, once for the null check and once for the code.
                        String primaryCodeAvailablility = database.getPrimaryCurrency() != null ? database.getPrimaryCurrency().getCode() : "";
                        ProfileData.getInstance().setCurrency(primaryCodeAvailablility);

                    }

                    //=========================================================================

                    if (sales_agents_count > 0) {
                        JSONArray jsonArray13 = jsonObject.getJSONArray("sales_agents");
                        for (int m = 0; m < jsonArray13.length(); m++) {
                            JSONObject jsonObject14 = jsonArray13.getJSONObject(m);

                            int table_id = jsonObject14.getInt("table_id");
                            String unique_reference = jsonObject14.getString("unique_reference");
                            String name = jsonObject14.getString("name");
                            String contact = jsonObject14.getString("contact_number");
                            String commission_rate = jsonObject14.getString("commission_rate");
                            String total_commission = jsonObject14.getString("total_commission");
                            int is_enable = jsonObject14.getInt("is_enable");

                            // Agents keep the server table id. Commission rate and total
                            // commission stay as the strings received.
                            if (database.addAgent(table_id, unique_reference, name, contact , commission_rate , total_commission, is_enable, 1)) {
                                if (!upload_sales_agents_id_list.isEmpty()) {
                                    upload_sales_agents_id_list += "," + table_id;
                                } else {
                                    upload_sales_agents_id_list = String.valueOf(table_id);
                                }
                            }

                        }

                    }

                    //========================================================

                    if (recipe_items_count > 0) {
                        JSONArray jsonArray15 = jsonObject.getJSONArray("recipe_items");
                        for (int n = 0; n < jsonArray15.length(); n++) {
                            JSONObject jsonObject16 = jsonArray15.getJSONObject(n);

                            int table_id = jsonObject16.getInt("table_id");
                            String recipe_item_code = jsonObject16.getString("recipe_item_code");
                            String recipe_item_name = jsonObject16.getString("recipe_item_name");
                            String measurement = jsonObject16.getString("measurement");
                            String date_time = jsonObject16.getString("date_time");

                            // A recipe item whose code already exists locally is skipped, and its
                            // table id is not confirmed.
                            if (!database.checkRecipeItemCode(recipe_item_code)) {
                                if (database.insertRecipeItem(recipe_item_code, recipe_item_name, measurement, date_time, 1)) {
                                    if (!upload_recipe_items_id_list.isEmpty()) {
                                        upload_recipe_items_id_list += "," + table_id;
                                    } else {
                                        upload_recipe_items_id_list = String.valueOf(table_id);
                                    }
                                }
                            }

                        }

                    }

                    //==========================================================

                    if (recipes_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("recipes");

                        // Recipes use the same multi-row REPLACE approach as products. The server
                        // table id becomes the row id, the recipe item code goes into item_id and
                        // the product code into product_id. For example, id 4 with qty 2 gives a
                        // row starting "('4', " and carrying '2.0' for qty.
                        String q = "REPLACE INTO recipe (id,item_id,product_id,qty,date_time,isBackup) VALUES ";

                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(j);

                            int table_id = jsonObject2.getInt("table_id");
                            String product_code = jsonObject2.getString("product_code");
                            String receipe_item_code = jsonObject2.getString("receipe_item_code");
                            double receipe_qty = jsonObject2.getDouble("recipe_qty");
                            String date_time = jsonObject2.getString("date_time");

                            // Ids are collected before the statement runs and are all cleared if
                            // backupTable fails.
                            if (!upload_recipes_id_list.isEmpty()) {
                                upload_recipes_id_list += "," + table_id;
                            } else {
                                upload_recipes_id_list = String.valueOf(table_id);
                            }

                            if (j == 0) {
                                q += "('" + table_id + "', " + DatabaseUtils.sqlEscapeString(receipe_item_code) + ", " + DatabaseUtils.sqlEscapeString(product_code) + ", '" + receipe_qty + "', " + DatabaseUtils.sqlEscapeString(date_time) + ", '1')";
                            } else {
                                q += ",('" + table_id + "', " + DatabaseUtils.sqlEscapeString(receipe_item_code) + ", " + DatabaseUtils.sqlEscapeString(product_code) + ", '" + receipe_qty + "', " + DatabaseUtils.sqlEscapeString(date_time) + ", '1')";
                            }

                        }
                        if (!database.backupTable(q, "recipe")) {
                            upload_recipes_id_list = "";
                        }

                    }

                    //==========================================================

                    if (recipe_stock_count > 0) {
                        JSONArray jsonArray16 = jsonObject.getJSONArray("recipe_stock");
                        for (int n = 0; n < jsonArray16.length(); n++) {
                            JSONObject jsonObject17 = jsonArray16.getJSONObject(n);

                            int table_id = jsonObject17.getInt("table_id");
                            String receipe_item_code = jsonObject17.getString("receipe_item_code");
                            String recipe_grn_qty = jsonObject17.getString("recipe_grn_qty");
                            double unit_cost = jsonObject17.getDouble("unit_cost");
                            String date_time = jsonObject17.getString("date_time");
                            Log.d("Recepe", "***recipe_id list ---" + upload_recipe_stock_id_list + "recipe_qty == " + recipe_grn_qty);
                            // Rows with a null or empty recipe_grn_qty are skipped without
                            // confirming their id. Otherwise the quantity passes through
                            // Utility.getNumuricString before insertRecipeStock.
                            if (recipe_grn_qty != null && !recipe_grn_qty.isEmpty()) {
                                if (database.insertRecipeStock(receipe_item_code, Utility.getNumuricString(recipe_grn_qty), unit_cost, date_time, 1)) {
                                    if (!upload_recipe_stock_id_list.isEmpty()) {
                                        upload_recipe_stock_id_list += "," + table_id;
                                    } else {
                                        upload_recipe_stock_id_list = String.valueOf(table_id);
                                    }
                                }

                            }

                            Log.d("Recepe", "result----xxxxxx ---" + result);

                        }
                    }

                    //============================================================================================
                    //----------------------------------- stock adjustments ------------------------------------------

                    int count_stock_adjustment_types = jsonObject.getInt("stock_adjustment_types_count");
                    System.out.println("____stock_adjustment_types___ count " + count_stock_adjustment_types);
                    // Stock adjustment types, adjustment reasons, transfer types and transfer
                    // statuses each loop up to their own count, which must not exceed the array
                    // length. Each confirms a string table id per successful add.
                    if (count_stock_adjustment_types > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("stock_adjustment_types");
                        System.out.println("____stock_adjustment_types___ count " + jsonArray.toString());
                        for (int m = 0; m < count_stock_adjustment_types; m++) {

                            JSONObject jsonObject1 = jsonArray.getJSONObject(m);
                            SAType saType = new SAType();
                            String table_id = jsonObject1.getString("table_id");
                            saType.id = jsonObject1.getString("type_id");
                            saType.name = jsonObject1.getString("type_name");
                            saType.description = jsonObject1.getString("type_desc");
                            saType.isEnable = jsonObject1.getInt("is_enable");
                            saType.createDate = jsonObject1.getString("create_date");
                            saType.lastUpdate = jsonObject1.getString("last_update");

                            if (database.addSAType(saType)) {
                                if (!auto_stock_adjustment_types_records_id.isEmpty()) {
                                    auto_stock_adjustment_types_records_id += "," + table_id;
                                } else {
                                    auto_stock_adjustment_types_records_id = table_id;
                                }
                            }

                        }
                    }

                    //------------------------------------------------------------------------------------------------
                    int count_adjustment_reasons = jsonObject.getInt("stock_adjustment_reasons_count");
                    System.out.println("____stock_adjustment_reasons____ count " + count_adjustment_reasons);
                    if (count_adjustment_reasons > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("stock_adjustment_reasons");
                        System.out.println("____stock_adjustment_reasons____  " + jsonArray.toString());
                        for (int m = 0; m < count_adjustment_reasons; m++) {

                            JSONObject jsonObject1 = jsonArray.getJSONObject(m);
                            SAReason saReason = new SAReason();
                            String table_id = jsonObject1.getString("table_id");
                            saReason.reasonId = jsonObject1.getString("reason_id");
                            saReason.name = jsonObject1.getString("reason");
                            saReason.description = jsonObject1.getString("reason_desc");
                            saReason.typeId = jsonObject1.getString("type_id");
                            saReason.isEnable = jsonObject1.getInt("is_enable");
                            saReason.createDate = jsonObject1.getString("create_date");
                            saReason.lastUpdate = jsonObject1.getString("last_update");

                            // Each reason carries the type_id of its adjustment type, and
                            // adjustment types are processed just before this section.
                            if (database.addSAReason(saReason)) {
                                if (!auto_shop_stock_adjustment_reasons_records_id.isEmpty()) {
                                    auto_shop_stock_adjustment_reasons_records_id += "," + table_id;
                                } else {
                                    auto_shop_stock_adjustment_reasons_records_id = table_id;
                                }
                            }

                        }
                    }

                    //------------------------------------------------------------------------------------------------

                    int count_stock_transfer_types = jsonObject.getInt("stock_transfer_types_count");
                    System.out.println("____stock_transfer_types____  " + count_stock_transfer_types);
                    if (count_stock_transfer_types > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("stock_transfer_types");
                        System.out.println("____stock_transfer_types____  " + jsonArray.toString());
                        for (int m = 0; m < count_stock_transfer_types; m++) {

                            JSONObject jsonObject1 = jsonArray.getJSONObject(m);
                            STType stType = new STType();
                            String table_id = jsonObject1.getString("table_id");
                            stType.name = jsonObject1.getString("type_name");
                            stType.description = jsonObject1.getString("type_desc");
                            stType.id = jsonObject1.getString("type_id");
                            stType.isEnable = jsonObject1.getInt("is_enable");
                            stType.createDate = jsonObject1.getString("create_date");
                            stType.lastUpdate = jsonObject1.getString("last_update");

                            if (database.addSTType(stType)) {
                                if (!auto_stock_transfer_types_records_id.isEmpty()) {
                                    auto_stock_transfer_types_records_id += "," + table_id;
                                } else {
                                    auto_stock_transfer_types_records_id = table_id;
                                }
                            }

                        }
                    }

                    //------------------------------------------------------------------------------------------------

                    int count_stock_stock_transfer_status = jsonObject.getInt("stock_stock_transfer_status_count");
                    System.out.println("____stock_stock_transfer_status____  " + count_stock_stock_transfer_status);
                    if (count_stock_stock_transfer_status > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("stock_stock_transfer_status");
                        System.out.println("____stock_stock_transfer_status____  " + jsonArray.toString());
                        for (int m = 0; m < count_stock_stock_transfer_status; m++) {

                            JSONObject jsonObject1 = jsonArray.getJSONObject(m);
                            STStatus stStatus = new STStatus();

                            String table_id = jsonObject1.getString("table_id");
                            stStatus.name = jsonObject1.getString("status_name");
                            stStatus.description = jsonObject1.getString("status_desc");
                            stStatus.id = jsonObject1.getString("status_id");
                            stStatus.isEnable = jsonObject1.getInt("is_enable");
                            stStatus.createDate = jsonObject1.getString("create_date");
                            stStatus.lastUpdate = jsonObject1.getString("last_update");
                            if (database.addSTStatus(stStatus)) {
                                if (!auto_shop_stock_transfer_status_records_id.isEmpty()) {
                                    auto_shop_stock_transfer_status_records_id += "," + table_id;
                                } else {
                                    auto_shop_stock_transfer_status_records_id = table_id;
                                }
                            }

                        }
                    }

                    //------------------------------------------------------------------------------------------------
                    //---------------------------------------------------------------------------------------------
                    int count_subscription_product_data = jsonObject.getInt("subscriptions_product_data_count");
                    System.out.println("____subscriptions_product_data____ count " + count_subscription_product_data);
                    // Subscription product data is saved as one list, and its ids are cleared
                    // together if addSubscribeProductData fails.
                    if (count_subscription_product_data > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("subscriptions_product_data");
                        System.out.println("____subscriptions_product_data____  " + jsonArray.toString());

                        List<SubscribeProductData> subscribeProductDataList = new ArrayList<>();
                        for (int m = 0; m < count_subscription_product_data; m++) {

                            JSONObject jsonObject1 = jsonArray.getJSONObject(m);
                            SubscribeProductData subscribeProductData = new SubscribeProductData();
                            String table_id = jsonObject1.getString("table_id");
                            subscribeProductData.dataType = jsonObject1.getInt("data_type");
                            subscribeProductData.titleName = jsonObject1.getString("title_name");
                            subscribeProductData.titleDesc = jsonObject1.getString("title_desc");
                            subscribeProductData.productType = jsonObject1.getString("product_type");
                            subscribeProductData.orderNo = jsonObject1.getInt("order_no");
                            subscribeProductData.isEnable = jsonObject1.getInt("is_enable");
                            subscribeProductDataList.add(subscribeProductData);

                            if (!auto_subscriptions_product_data_ids.isEmpty()) {
                                auto_subscriptions_product_data_ids += "," + table_id;
                            } else {
                                auto_subscriptions_product_data_ids = table_id;
                            }


                        }
                        if (!database.addSubscribeProductData(subscribeProductDataList)) {
                            auto_subscriptions_product_data_ids = "";
                        }
                    }

                    //------------------------------------------------------------------------------------------------
                    int count_app_icon_image_data = jsonObject.getInt("app_icon_image_data_count");
                    // The base URL is read, and therefore required, even when no app icon images
                    // arrive.
                    String image_download_url = jsonObject.getString("app_icon_img_download_url");
                    System.out.println("____app_icon_image_data____ count " + count_app_icon_image_data);
                    if (count_app_icon_image_data > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("app_icon_image_data");
                        System.out.println("____app_icon_image_data____  " + jsonArray.toString());

                        List<String> app_icon_img_names = new ArrayList<>();

                        for (int m = 0; m < count_app_icon_image_data; m++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(m);
                            String table_id = jsonObject1.getString("table_id");
                            app_icon_img_names.add(jsonObject1.getString("image_name"));

                            if (!auto_app_icon_image_data_ids.isEmpty()) {
                                auto_app_icon_image_data_ids += "," + table_id;
                            } else {
                                auto_app_icon_image_data_ids = table_id;
                            }


                        }

                        // Image names and the base URL go to addAppImage together. A false result
                        // clears the confirm ids but does not stop the file download below.
                        if (!database.addAppImage(app_icon_img_names, image_download_url)) {
                            auto_app_icon_image_data_ids = "";
                        }

                        // getAppImageList returns a raw List that is passed straight to
                        // FileDownload. The download starts only when that list is non-empty and
                        // the app image directory could be created.
                        List fileList = database.getAppImageList();
                        System.out.println("__fileList__ " + fileList.size());

                        if (!fileList.isEmpty()) {

                            File dir = Utility.CreateAppImageDIR(application);
                            if (dir != null) {
                                new FileDownload(application, fileList, dir.getAbsolutePath()) {
                                    @Override
                                    public void downloadSuccess(String fileName) {
                                        System.out.println("__downloadSuccess__" + fileName);
                                        // Each downloaded file name is reported back to the
                                        // database through updateAppImage; downloadSuccessAll does
                                        // nothing.
                                        ProductDownload.this.database.updateAppImage(fileName);
                                    }

                                    @Override
                                    public void downloadSuccessAll() {

                                    }
                                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }

                        }
                    }

                    // =========================================================================================
                    int count_features = jsonObject.getInt("app_features_data_count");
                    Log.d("ProductDownload", "__app_features_data__ count: " + count_features);
                    // Features are applied one at a time. Around each add, the day-end and
                    // open-receipts feature states are sampled before and after; the dual-pricing
                    // state is sampled once around the whole loop.
                    if (count_features > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("app_features_data");
                        Log.d("ProductDownload", "__app_features_data__ : " + jsonArray.toString());

                        // Captured once before any feature row is written, for the comparison
                        // after the loop.
                        boolean before_dual_pricing_feature = database.getFeature(Feature.featureDualPricing);
                        for (int m = 0; m < count_features; m++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(m);
                            Feature feature = new Feature();
                            String table_id = jsonObject1.getString("table_id");
                            feature.featureId = jsonObject1.getString("feature_id");
                            feature.status = jsonObject1.getInt("feature_status");
                            feature.title = jsonObject1.getString("feature_title");

                            // Sampled per row so each row's own effect is seen. If a row flips a
                            // feature, the XOR below compares the state just before and just after
                            // that row.
                            boolean dayEndFeatureWas = database.getFeature(Feature.featureDrawerReason);
                            boolean openReceiptFeatureWas = database.getFeature(Feature.featureOpenReceipts);

                            if(database.addFeatureData(feature)){
                                // FeatureObserver hears about a feature only when addFeatureData
                                // returns true for it.
                                FeatureObserver.getInstance().updateFeature(feature.featureId);
                                if (!auto_feature_table_ids.isEmpty()) {
                                    auto_feature_table_ids += "," + table_id;
                                } else {
                                    auto_feature_table_ids = table_id;
                                }
                            }


                            boolean dayEndFeatureSubscription = database.getFeature(Feature.featureDrawerReason);
                            boolean openReceiptFeatureSubscription = database.getFeature(Feature.featureOpenReceipts);
                            Log.d("ProductDownload","_dayEndDataChange_ " + dayEndFeatureWas + " - " + dayEndFeatureSubscription);

                            // XOR is true only when the day-end state changed. False to true turns
                            // day-end on: flag 1, a new day-end log, and its id stored. True to
                            // false sets the flag to 0. Either way featureChange broadcasts
                            // Constant.dayEndDataChange.
                            if(dayEndFeatureWas ^ dayEndFeatureSubscription){
                                if(dayEndFeatureSubscription){
                                    database.updateDayEndFlag(1);
                                    String dayEndID = database.addDayEndLogs();
                                    database.updateDayEndId(dayEndID);
                                } else {
                                    database.updateDayEndFlag(0);
                                }
                                featureChange(Constant.dayEndDataChange);
                                Log.d("ProductDownload","_dayEndDataChange_ true");
                            }

                            // An open-receipts change only broadcasts Constant.openReceiptsChange;
                            // no database state is adjusted here.
                            if(openReceiptFeatureWas ^ openReceiptFeatureSubscription) {
                                featureChange(Constant.openReceiptsChange);
                            }

                        }

                        boolean after_dual_pricing_feature = database.getFeature(Feature.featureDualPricing);

                        // Dual pricing is torn down only when it was on before the loop and off
                        // after it. Turning it on in this section does nothing here, since
                        // enabling happens when dual pricing settings are saved.
                        if(before_dual_pricing_feature != after_dual_pricing_feature && !after_dual_pricing_feature ){
                            disableDualPricing();
                        }

                    }

                    //===========================================================================================

                    int count_weight_barcode_setting = jsonObject.getInt("weight_barcode_settings_data_count");
                    System.out.println("____weight_barcode_settings_data____ count " + count_weight_barcode_setting);
                    // Weight barcode layouts are saved in one call and then reloaded into
                    // ProfileData, even when the save failed.
                    if (count_weight_barcode_setting > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("weight_barcode_settings_data");
                        System.out.println("____weight_barcode_settings_data____  " + jsonArray.toString());

                        List<WeightBarCode> barCodeList = new ArrayList<>();
                        for (int m = 0; m < count_weight_barcode_setting; m++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(m);
                            WeightBarCode weightBarCode = new WeightBarCode();
                            String table_id = jsonObject1.getString("table_id");
                            weightBarCode.barcodeTypeId = jsonObject1.getString("barcode_type_id");
                            weightBarCode.barcodeTypeName = jsonObject1.getString("barcode_type_name");
                            weightBarCode.numberOfDigitsForPrefix = jsonObject1.getInt("no_of_digit_prefix");
                            weightBarCode.numberOfDigitsForProductCode = jsonObject1.getInt("no_of_digit_product_code");
                            weightBarCode.numberOfDigitsForPLU = jsonObject1.getInt("no_of_digit_plu");
                            weightBarCode.numberOfDigitsForWeight = jsonObject1.getInt("no_of_digit_weight");
                            weightBarCode.numberOfDecimalForWeight = jsonObject1.getInt("no_of_decimal_weight");
                            weightBarCode.numberOfDigitsForChecksum = jsonObject1.getInt("no_of_digit_checksum");
                            weightBarCode.barcodeType = jsonObject1.getInt("barcode_type");
                            weightBarCode.isEnable = jsonObject1.getInt("is_enable");
                            barCodeList.add(weightBarCode);

                            if (!auto_weight_barcode_setting_table_ids.isEmpty()) {
                                auto_weight_barcode_setting_table_ids += "," + table_id;
                            } else {
                                auto_weight_barcode_setting_table_ids = table_id;
                            }

                        }

                        if(!database.addWeightBarcodeData(barCodeList)){
                            auto_weight_barcode_setting_table_ids = "";
                        }
                        profileDataInstance.setWeightBarcodeData(database);
                    }

                    //-------------------------------------------------------------------------------------------
                    int count_product_variant_data = jsonObject.getInt("product_variant_data_count");
                    System.out.println("____product_variant_data_count____ count " + count_product_variant_data);
                    // Variant products are built as models and saved through saveProductVariants
                    // with flag 1, rather than as SQL text like base products.
                    if (count_product_variant_data > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("product_variant_data");
                        System.out.println("____product_variant_data____  " + jsonArray.toString());

                        List<ProductVariantModel> models = new ArrayList<>();
                        for (int m = 0; m < count_product_variant_data; m++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(m);
                            ProductVariantModel model = new ProductVariantModel();
                            String table_id = jsonObject1.getString("table_id");

                            model.setProductCode(jsonObject1.getString("product_code"));
                            model.setProductName(jsonObject1.getString("product_name"));
                            model.setProductCategory(jsonObject1.getString("product_category"));
                            model.setSubCategory(jsonObject1.getString("sub_catergory"));
                            model.setSellingPrice(jsonObject1.getString("selling_price"));
                            model.setStatus(jsonObject1.getInt("status"));
                            model.setNotes(jsonObject1.getString("notes"));
                            model.setTaxCode(jsonObject1.getString("tax_code"));
                            model.setTaxValue(jsonObject1.getString("tax_value"));
                            model.setBarcode(jsonObject1.getString("barcode"));
                            model.setImagePath(jsonObject1.getString("image_path"));
                            model.setSafetyLevel(jsonObject1.getInt("safety_level"));
                            model.setPriceChange(jsonObject1.getInt("price_change"));
                            model.setKotItem(jsonObject1.getInt("kot_item"));
                            model.setMeasurement(jsonObject1.getString("measurement"));
                            model.setStockControl(jsonObject1.getInt("stock_control"));
                            model.setExpireMode(jsonObject1.getInt("expire_mode"));
                            model.setDefaultCost(jsonObject1.getString("default_cost"));
                            model.setQuickStockAdd(jsonObject1.getInt("quick_stock_add"));
                            model.setMaxQty(jsonObject1.getInt("max_qty"));
                            model.setIsFavourite(jsonObject1.getInt("is_favourite"));
                            model.setIsComposite(jsonObject1.getInt("is_composite"));
                            model.setVatProduct(jsonObject1.getInt("vat_product"));
                            model.setIsDemo(jsonObject1.getInt("is_demo"));
                            model.setQtyChangeOption(jsonObject1.getInt("qty_change_option"));
                            model.setIsCombo(jsonObject1.getInt("is_combo"));
                            model.setIsIngredient(jsonObject1.getInt("is_ingredient"));
                            model.setIsProduction(jsonObject1.getInt("is_production"));
                            model.setIsVariant(jsonObject1.getInt("is_variant"));
                            model.setVariantProductCode(jsonObject1.getString("variant_product_code"));
                            model.setNumberOfVariants(jsonObject1.getInt("no_of_variants"));
                            models.add(model);

                            if (!auto_product_variant_table_ids.isEmpty()) {
                                auto_product_variant_table_ids += "," + table_id;
                            } else {
                                auto_product_variant_table_ids = table_id;
                            }

                        }

                        if(!database.saveProductVariants(models, 1)){
                            auto_product_variant_table_ids = "";
                        }


                    }

                    //-------------------------------------------------------------------------------------------

                    int count_product_variant_options_data = jsonObject.getInt("product_variant_options_data_count");
                    System.out.println("____product_variant_options_data_count____ count " + count_product_variant_options_data);
                    // Variant options are saved after the variants from the same response, each
                    // keeping its server table id in the model.
                    if (count_product_variant_options_data > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("product_variant_options_data");
                        System.out.println("____product_variant_options_data____  " + jsonArray.toString());

                        List<ProductVariantOptionModel> models = new ArrayList<>();
                        for (int m = 0; m < count_product_variant_options_data; m++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(m);
                            ProductVariantOptionModel model = new ProductVariantOptionModel();
                            String table_id = jsonObject1.getString("table_id");
                            model.setTableID(table_id);
                            model.setVariantProductCode(jsonObject1.getString("variant_product_code"));
                            model.setOptionName(jsonObject1.getString("option_name"));
                            model.setOptionValues(jsonObject1.getString("option_values"));
                            model.setOptionOrder(jsonObject1.getInt("option_order"));
                            model.setIsEnable(jsonObject1.getInt("is_enable"));
                            models.add(model);

                            if (!auto_product_variant_options_table_ids.isEmpty()) {
                                auto_product_variant_options_table_ids += "," + table_id;
                            } else {
                                auto_product_variant_options_table_ids = table_id;
                            }

                        }

                        if(!database.saveProductVariantOptions(models, 1)){
                            auto_product_variant_options_table_ids = "";
                        }


                    }
                    //-------------------------------------------------------------------------------------------

                    int count_invoice_tip_codes = jsonObject.getInt("invoice_tip_codes_data_count");
                    System.out.println("____pinvoice_tip_codes_data_count_count____ count " + count_invoice_tip_codes);
                    // Tip codes are saved as one list, and the DynamicData tip list is reloaded
                    // afterwards whatever the save result.
                    if (count_invoice_tip_codes > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("invoice_tip_codes_data");
                        System.out.println("____product_variant_options_data____  " + jsonArray.toString());

                        List<TipPercentage> tipPercentages = new ArrayList<>();
                        for (int m = 0; m < count_invoice_tip_codes; m++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(m);
                            TipPercentage tipPercentage = new TipPercentage();
                            String table_id = jsonObject1.getString("table_id");
                            tipPercentage.setTipCode(jsonObject1.getString("tip_code"));
                            tipPercentage.setTipName(jsonObject1.getString("tip_name"));
                            tipPercentage.setTipPercentage(jsonObject1.getDouble("tip_value"));
                            tipPercentage.setIsEnable(jsonObject1.getInt("is_enable"));
                            tipPercentages.add(tipPercentage);

                            if (!auto_invoice_tip_codes_ids.isEmpty()) {
                                auto_invoice_tip_codes_ids += "," + table_id;
                            } else {
                                auto_invoice_tip_codes_ids = table_id;
                            }

                        }

                        if(!database.addTipPercentage(tipPercentages)){
                            auto_invoice_tip_codes_ids = "";
                        }

                        DynamicData.getInstance().setTipPercentageList(database);

                    }

                    //-------------------------------------------------------------------------------------------
                    int tables_order_count = jsonObject.getInt("tables_order_count");
                    Log.d("ProductDownload", "_tables_order_ count " + tables_order_count);
                    // Table order strings are stored per table type and saved as one list.
                    if (tables_order_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("tables_order");
                        Log.d("ProductDownload", "_tables_order_ " + jsonArray);

                        List<ReservationOrder> reservationOrders = new ArrayList<>();
                        for (int i = 0; i < tables_order_count; i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            ReservationOrder reservationOrder = new ReservationOrder();
                            String table_id = jsonObject1.getString("table_id");
                            reservationOrder.setTableType(jsonObject1.getString("table_type"));
                            reservationOrder.setTableOrder(jsonObject1.getString("tables_order_string"));
                            reservationOrders.add(reservationOrder);

                            if (!auto_tables_order_ids.isEmpty()) {
                                auto_tables_order_ids += "," + table_id;
                            } else {
                                auto_tables_order_ids = table_id;
                            }
                        }

                        if (!database.addReservationOrder(reservationOrders)) {
                            auto_tables_order_ids = "";
                        }
                    }

                    //-------------------------------------------------------------------------------------------
                    int count_ordering_channels = jsonObject.getInt("ordering_channels_count");
                    Log.d("ProductDownload", "_ordering_channels_count " + count_ordering_channels);
                    // Ordering channels and then their statuses each loop to their counts and save
                    // as one list; a failed save clears only that section's ids.
                    if (count_ordering_channels > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("ordering_channels");
                        Log.d("ProductDownload", "_ordering_channels_ " + jsonArray);

                        List<OrderChannel> eComOrderChannelArrayList = new ArrayList<>();

                        for (int i = 0; i < count_ordering_channels; i++) {
                            OrderChannel eComChannel = new OrderChannel();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String table_id = jsonObject1.getString("table_id");
                            String channelCode = jsonObject1.getString("channel_code");
                            String channelName = jsonObject1.getString("channel_name");
                            String channelPrefix = jsonObject1.getString("channel_prefix");
                            int channelIsEnable = jsonObject1.getInt("is_enable");

                            eComChannel.seteComChannelChannelCode(channelCode);
                            eComChannel.setEComOrderChannelName(channelName);
                            eComChannel.seteComChannelChannelPrefix(channelPrefix);
                            eComChannel.seteComChannelChanneIsEnable(channelIsEnable);
                            eComOrderChannelArrayList.add(eComChannel);

                            if (!auto_order_channel_ids.isEmpty()) {
                                auto_order_channel_ids += "," + table_id;
                            } else {
                                auto_order_channel_ids = table_id;
                            }

                        }

                        if(!database.addOrderChannels(eComOrderChannelArrayList)){
                            auto_order_channel_ids = "";
                        }
                    }

                    //-------------------------------------------------------------------------------------------
                    int count_ordering_channels_status = jsonObject.getInt("ordering_channels_status_count");
                    Log.d("ProductDownload", "_ordering_channels_status_count_ " + count_ordering_channels_status);
                    if (count_ordering_channels_status > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("ordering_channels_status");
                        Log.d("ProductDownload", "_ordering_channels_status_ " + jsonArray);

                        List<EComOrderStatus> eComOrderStatusArrayList = new ArrayList<>();

                        for (int i = 0; i < count_ordering_channels_status; i++) {
                            EComOrderStatus eComStatus = new EComOrderStatus();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String table_id = jsonObject1.getString("table_id");
                            String statusId = jsonObject1.getString("status_id");
                            String statusName = jsonObject1.getString("status_name");
                            String statusDesc = jsonObject1.getString("status_desc");
                            int status = jsonObject1.getInt("is_enable");

                            eComStatus.setId(statusId);
                            eComStatus.setName(statusName);
                            eComStatus.setStatusDesc(statusDesc);
                            eComStatus.setIsEnable(status);

                            eComOrderStatusArrayList.add(eComStatus);
                            if (!auto_ordering_channels_status_table_ids.isEmpty()) {
                                auto_ordering_channels_status_table_ids += "," + table_id;
                            } else {
                                auto_ordering_channels_status_table_ids = table_id;
                            }

                        }

                        if(!database.addOrderChannelsStatus(eComOrderStatusArrayList)){
                            auto_ordering_channels_status_table_ids = "";
                        }
                    }
                    //-----------------------------------------------------------------------------------------------------
                    int dual_pricing_count = jsonObject.getInt("dual_pricing_settings_data_count");
                    Log.d("ProductDownload", "_dual_pricing_settings_data_ count " + dual_pricing_count);

                    // On a successful save, the receipt data, observers and both SharedPref
                    // dual-pricing flags are switched on; a failed save clears the ids and leaves
                    // the state as it was. This runs after the feature section, so a successful
                    // save here turns dual pricing on even if the feature pass just turned it off.
                    if (dual_pricing_count > 0) {

                        JSONArray jsonArray1 = jsonObject.getJSONArray("dual_pricing_settings_data");
                        Log.d("ProductDownload", "_dual_pricing_settings_data_ " + jsonArray1);
                        List<DualPricingSettings> dualPricingSettingsList = new ArrayList<>();
                        for (int m = 0; m < dual_pricing_count; m++) {
                            DualPricingSettings dualPricingSettings = new DualPricingSettings();
                            JSONObject jsonObject14 = jsonArray1.getJSONObject(m);

                            String table_id = jsonObject14.getString("table_id");
                            String cash_price_name = jsonObject14.getString("price_name_1");
                            String card_price_name = jsonObject14.getString("price_name_2");
                            String dual_pricing_value_type = jsonObject14.getString("dual_pricing_value_type");
                            double dual_pricing_value = jsonObject14.getDouble("dual_pricing_value");
                            int is_enable = jsonObject14.getInt("is_enable");
                            dualPricingSettings.setCashPriceName(cash_price_name);
                            dualPricingSettings.setCardPriceName(card_price_name);
                            dualPricingSettings.setDualPricingValueType(dual_pricing_value_type);
                            dualPricingSettings.setDualPricingValue(dual_pricing_value);
                            dualPricingSettings.setIsEnable(is_enable);
                            dualPricingSettingsList.add(dualPricingSettings);
                            if (!auto_dual_pricing_settings_table_ids.isEmpty()) {
                                auto_dual_pricing_settings_table_ids += "," + table_id;
                            } else {
                                auto_dual_pricing_settings_table_ids = table_id;
                            }


                        }
                        if(!database.saveDualPricingSettings(dualPricingSettingsList)){
                            auto_dual_pricing_settings_table_ids = "";
                        }
                        else {
                            enableDualPricing();
                        }
                    }
                    //-------------------------------------------------------------------------------------------

                    //external system integration
                    int external_system_integrations_count = 0;
                    // These three sections are optional. When the count key is missing the count
                    // stays 0 and the section is skipped, and that 0 is what the confirm check
                    // sees.
                    if(jsonObject.has("external_system_integrations_count"))
                        external_system_integrations_count = jsonObject.getInt("external_system_integrations_count");
                    if (external_system_integrations_count > 0) {
                        JSONArray jsonArray1 = jsonObject.getJSONArray("external_system_integrations_data");
                        List<MyInvoice2U> externalSystemIntegrationList = new ArrayList<>();
                        for (int m = 0; m < external_system_integrations_count; m++) {
                            MyInvoice2U myInvoice2U = new MyInvoice2U();
                            JSONObject jsonObject14 = jsonArray1.getJSONObject(m);
                            // These sections confirm server_table_id rather than table_id.
                            String table_id = jsonObject14.getString("server_table_id");
                            myInvoice2U.setSystemCode(jsonObject14.getString("system_code"));
                            myInvoice2U.setExternalId(jsonObject14.getString("external_id"));
                            myInvoice2U.setCustomerAPIKey(jsonObject14.getString("customer_api_key"));
                            myInvoice2U.setIsEnable(jsonObject14.getInt("is_enable"));
                            myInvoice2U.setTerminalKey(jsonObject14.getString("terminal_key"));
                            myInvoice2U.setIsAccountEnable(jsonObject14.getInt("is_account_enable"));
                            externalSystemIntegrationList.add(myInvoice2U);
                            if (!auto_external_system_integrations_table_ids.isEmpty()) {
                                auto_external_system_integrations_table_ids += "," + table_id;
                            } else {
                                auto_external_system_integrations_table_ids = table_id;
                            }
                        }
                        // External integrations are saved as one list; their ids are cleared on
                        // failure like the other batch sections.
                        if (!database.addExternalSystemItegration(externalSystemIntegrationList)) {
                            auto_external_system_integrations_table_ids = "";
                        }
                    }

                    int countrywise_special_features_count = 0;
                    if(jsonObject.has("countrywise_special_features_count"))
                        countrywise_special_features_count = jsonObject.getInt("countrywise_special_features_count");
                    if (countrywise_special_features_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("countrywise_special_features_data");
                        List<CountryWiseSpecialFeatureData> countryWiseSpecialFeatureDataList = new ArrayList<>();
                        for (int m = 0; m < countrywise_special_features_count; m++) {
                            CountryWiseSpecialFeatureData countryWiseSpecialFeatureData = new CountryWiseSpecialFeatureData();
                            JSONObject jsonObject14 = jsonArray.getJSONObject(m);
                            String table_id = jsonObject14.getString("server_table_id");
                            countryWiseSpecialFeatureData.setCountryName(jsonObject14.getString("country_name"));
                            countryWiseSpecialFeatureData.setPaymentGateway(jsonObject14.getInt("payment_gateway"));
                            countryWiseSpecialFeatureData.setItemClassificationCode(jsonObject14.getInt("item_classification_code"));
                            countryWiseSpecialFeatureData.setTaxCategoryCode(jsonObject14.getInt("tax_category_code"));
                            countryWiseSpecialFeatureData.setVatNumber(jsonObject14.getInt("vat_number"));
                            countryWiseSpecialFeatureData.setTinNumber(jsonObject14.getInt("tin_number"));
                            countryWiseSpecialFeatureData.setMyInvoice2u(jsonObject14.getInt("myinvoice2u"));
                            countryWiseSpecialFeatureData.setCustomerIdType(jsonObject14.getInt("customer_id_type"));
                            countryWiseSpecialFeatureData.setCustomerIdNumber(jsonObject14.getInt("customer_id_number"));
                            countryWiseSpecialFeatureData.setBrnNumber(jsonObject14.getInt("brn_number"));
                            countryWiseSpecialFeatureData.setIsAllUsersLoginBlock(jsonObject14.getInt("is_all_users_login_block"));
                            countryWiseSpecialFeatureData.setIsEnable(jsonObject14.getInt("is_enable"));
                            countryWiseSpecialFeatureDataList.add(countryWiseSpecialFeatureData);
                            if (!auto_countrywise_special_features_data_table_ids.isEmpty()) {
                                auto_countrywise_special_features_data_table_ids += "," + table_id;
                            } else {
                                auto_countrywise_special_features_data_table_ids = table_id;
                            }
                        }
                        if (!database.addCountryWiseSpecialFeatureData(countryWiseSpecialFeatureDataList)) {
                            auto_countrywise_special_features_data_table_ids = "";
                        }
                    }

                    int customer_id_types_count = 0;
                    if (jsonObject.has("customer_id_types_count"))
                        customer_id_types_count = jsonObject.getInt("customer_id_types_count");
                    if (customer_id_types_count > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("customer_id_types_data");
                        List<CustomerIdTypesData> countryWiseSpecialFeatureDataList = new ArrayList<>();
                        for (int m = 0; m < customer_id_types_count; m++) {
                            CustomerIdTypesData customerIdTypesData = new CustomerIdTypesData();
                            JSONObject jsonObject14 = jsonArray.getJSONObject(m);
                            String table_id = jsonObject14.getString("server_table_id");
                            customerIdTypesData.setIdTypeCode(jsonObject14.getString("id_type_code"));
                            customerIdTypesData.setIdTypeName(jsonObject14.getString("id_type_name"));
                            customerIdTypesData.setIsEnable(jsonObject14.getInt("is_enable"));
                            countryWiseSpecialFeatureDataList.add(customerIdTypesData);
                            if (!auto_customer_id_types_data_table_ids.isEmpty()) {
                                auto_customer_id_types_data_table_ids += "," + table_id;
                            } else {
                                auto_customer_id_types_data_table_ids = table_id;
                            }
                        }
                        if (!database.addCustomerIdTypesData(countryWiseSpecialFeatureDataList)) {
                            auto_customer_id_types_data_table_ids = "";
                        }
                    }

                    // Reads the same remove_data_requests_count key as count at the top, so
                    // count_update_data always equals count. This second pass applies only UPDATE
                    // entries.
                    int count_update_data = jsonObject.getInt("remove_data_requests_count");
                    System.out.println("___update_data_requests_count___ count " + count_update_data);

                    if (count_update_data > 0) {
                        // Running updates after every insert section means an update aimed at a
                        // category, sub category, table or product added earlier in this same
                        // response finds its row.
                        JSONArray jsonArray = jsonObject.getJSONArray("remove_data_requests");
                        System.out.println("___remove_data_requests___ " + jsonArray);

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            String type = jsonObject1.getString("data_type");
                            String data_value = jsonObject1.getString("data_value");
                            String request_id = jsonObject1.getString("request_id");
                            String data_value2 = jsonObject1.getString("data_value2");
                            String request_type = jsonObject1.getString("request_type");
                            String data_value3 = jsonObject1.getString("data_value3");

                            Log.d("TBDelete", type + " :" + data_value + " -" + request_id +  "-" + data_value2 + "-" + request_type);

                            // Only UPDATE requests are applied here. The first pass has already
                            // added every other request id to remove_id_list, and this pass
                            // appends the UPDATE ids to that same string.
                            if (request_type.equals("UPDATE")) {
                                switch (type) {
                                    case "CATEGORY":
                                        // CATEGORY updates pass all three values, while
                                        // SUB_CATEGORY passes two.
                                        database.updateCatergory(data_value,data_value2,data_value3);
                                        break;
                                    case "SUB_CATEGORY":
                                        database.updateSubCategory(data_value, data_value2);
                                        break;
                                    case "CONVERT_INGREDIENT_TO_COMPOSITE":
                                            database.updateProductComposite(data_value);
                                        break;
                                    case "TABLE":
                                        // The table update passes data_value2 before data_value,
                                        // then rebuilds the DynamicData table map so lookups see
                                        // the new code.
                                        database.updateOrderDestinationCode(data_value2,data_value);
                                        DynamicData.getInstance().setTablesHashMap(database);
                                        break;
                                    case "PRODUCTS_QTY_CHANGE":
                                        database.updateAllQtyChange(data_value);
                                        break;
                                    case "ATTACH_KOT_GROUP_PRODUCTWISE":
                                    case "ATTACH_KOT_TARGET_PRODUCTWISE":

                                        // KOT group and KOT target attachments share one call; the
                                        // third argument chooses product-level or, below,
                                        // category-level attachment.
                                        database.acttachKotTragetToProduct(data_value,data_value2,"product");

                                        break;

                                    case "ATTACH_KOT_GROUP_CATEGORYWISE":
                                    case "ATTACH_KOT_TARGET_CATEGORYWISE":
                                        database.acttachKotTragetToProduct(data_value,data_value2,"catergory");
                                        break;

                                    case "DISCOUNT_PLAN":
                                        database.updateDiscountPlan(data_value,data_value2);
                                        break;

                                    // EBT enable and disable both map to updateIsEbt, with 1 and 0
                                    // respectively, for the product in data_value.
                                    case "ENABLE_PRODUCT_EBT":
                                        database.updateIsEbt(data_value,1);
                                        break;

                                    case "DISABLE_PRODUCT_EBT":
                                        database.updateIsEbt(data_value,0);
                                        break;
                                    case "PRODUCT_STATUS":
                                        database.updateProductStatus(data_value,data_value2);
                                        break;
                                    default:
                                        break;

                                }

                                if (remove_id_list.isEmpty()) {
                                    remove_id_list = request_id;
                                } else {
                                    remove_id_list += "," + request_id;
                                }

                            }


                        }
                    }

                    //=======================Pages=====================
                    int product_pages_data_count = jsonObject.getInt("product_pages_data_count");
                    Log.d("ProductDownload", "product_pages_data_count count " + product_pages_data_count);
                    // Pages, favourite order, page product order and favourite products each save
                    // as one list. The DTOs keep the row's own table_id, but the confirm lists
                    // collect server_table_id.
                    if(product_pages_data_count > 0 ){
                        JSONArray jsonArray = jsonObject.getJSONArray("product_pages_data");
                        Log.d("ProductDownload", "product_pages_data " + jsonArray);
                        List<PageDTO> pageDTOS = new ArrayList<>();
                        // Like several later sections, the loop is bounded by the count, which
                        // must not exceed the array length.
                        for(int i = 0;i<product_pages_data_count;i++){
                            PageDTO pageDTO = new PageDTO();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String table_id = jsonObject1.getString("server_table_id");
                            int tableId = jsonObject1.getInt("table_id");
                            int pagesID = jsonObject1.getInt("page_id");
                            String pagesName = jsonObject1.getString("page_name");

                            pageDTO.setTableID(tableId);
                            pageDTO.setPagesID(pagesID);
                            pageDTO.setPagesName(pagesName);
                            pageDTOS.add(pageDTO);

                            if (!pages_table_ids.isEmpty()) {
                                pages_table_ids += "," + table_id;
                            } else {
                                pages_table_ids = table_id;
                            }
                        }

                        if(!database.savePagesDownload(pageDTOS)){
                            pages_table_ids = "";
                        }

                    }
                    //=======================Pages=====================

                    //=======================Favourite Products Order=====================

                    int favorite_products_order_count = jsonObject.getInt("favorite_products_order_count");
                    Log.d("ProductDownload", "favorite_products_order_count count " + favorite_products_order_count);
                    if(favorite_products_order_count > 0 ){
                        JSONArray jsonArray = jsonObject.getJSONArray("favorite_products_order_data");
                        Log.d("ProductDownload", "favorite_products_order_data " + jsonArray);
                        List<FavouriteOrderDTO> favouriteOrderDTOS = new ArrayList<>();
                        for(int i = 0;i<favorite_products_order_count;i++){
                            FavouriteOrderDTO favouriteOrderDTO = new FavouriteOrderDTO();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String table_id = jsonObject1.getString("server_table_id");
                            int tableId = jsonObject1.getInt("table_id");
                            String favouriteOrderString = jsonObject1.getString("favourite_order");
                            String pagesString = jsonObject1.getString("pages");

                            favouriteOrderDTO.setTableID(tableId);
                            favouriteOrderDTO.setFavouriteOrder(favouriteOrderString);
                            favouriteOrderDTO.setPages(pagesString);
                            favouriteOrderDTOS.add(favouriteOrderDTO);

                            if (!favorite_products_order_table_ids.isEmpty()) {
                                favorite_products_order_table_ids += "," + table_id;
                            } else {
                                favorite_products_order_table_ids = table_id;
                            }
                        }

                        if(!database.saveFavouriteProductsOrderDowsnloads(favouriteOrderDTOS)){
                            favorite_products_order_table_ids = "";
                        }

                    }
                    //=======================Favourite Products Order=====================

                    //=======================Pages Order=====================
                    int product_pages_order_data_count = jsonObject.getInt("product_pages_order_data_count");
                    Log.d("ProductDownload", "product_pages_order_data_count count " + product_pages_order_data_count);
                    if(product_pages_order_data_count > 0 ){
                        List<PagesProductsOrderDTO> pagesProductsOrderDTOS = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.getJSONArray("product_pages_order_data");
                        Log.d("ProductDownload", "product_pages_order_data " + jsonArray);
                        for(int i = 0;i<product_pages_order_data_count;i++){
                            PagesProductsOrderDTO pagesProductsOrderDTO = new PagesProductsOrderDTO();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String table_id = jsonObject1.getString("server_table_id");
                            int tableId = jsonObject1.getInt("table_id");
                            String productCode = jsonObject1.getString("product_code");
                            int position = jsonObject1.getInt("position");
                            int pagesID = jsonObject1.getInt("page_id");

                            pagesProductsOrderDTO.setTableID(tableId);
                            pagesProductsOrderDTO.setProductCode(productCode);
                            pagesProductsOrderDTO.setPosition(position);
                            pagesProductsOrderDTO.setPagesID(pagesID);
                            pagesProductsOrderDTOS.add(pagesProductsOrderDTO);

                            if (!pages_order_table_ids.isEmpty()) {
                                pages_order_table_ids += "," + table_id;
                            } else {
                                pages_order_table_ids = table_id;
                            }
                        }

                        if(!database.savePagesOrdersDownload(pagesProductsOrderDTOS)){
                            pages_order_table_ids = "";
                        }
                    }
                    //=======================Pages Order=====================

                    //=======================Favourite Products=====================
                    int favorite_products_data_count  = jsonObject.getInt("favorite_products_data_count");
                    Log.d("ProductDownload", "favorite_products_data_count count " + favorite_products_data_count);
                    if(favorite_products_data_count > 0 ){
                        List<FavouriteProductsDTO> favouriteProductsDTOS = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.getJSONArray("favorite_products_data");
                        Log.d("ProductDownload", "favorite_products_data " + jsonArray);
                        for(int i = 0;i<favorite_products_data_count;i++){
                            FavouriteProductsDTO favouriteProductsDTO = new FavouriteProductsDTO();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String table_id = jsonObject1.getString("server_table_id");
                            int tableId = jsonObject1.getInt("table_id");
                            String productCode = jsonObject1.getString("product_code");
                            String pagesString = jsonObject1.getString("pages");

                            favouriteProductsDTO.setTableID(tableId);
                            favouriteProductsDTO.setProductCode(productCode);
                            favouriteProductsDTO.setPages(pagesString);
                            favouriteProductsDTOS.add(favouriteProductsDTO);

                            if (!favourite_products_table_ids.isEmpty()) {
                                favourite_products_table_ids += "," + table_id;
                            } else {
                                favourite_products_table_ids = table_id;
                            }
                        }

                        if(!database.saveFavouriteProductsDownload(favouriteProductsDTOS)){
                            favourite_products_table_ids = "";
                        }

                    }
                    //=======================Favourite Products=====================

                    //=======================Modifier Group Order Order=====================
                    int modifierGroupsOrderCount = jsonObject.getInt("modifier_groups_order_count");
                    // Only the first modifier group order entry is read. Its table id is assigned
                    // directly rather than appended, and cleared if saving fails.
                    if(modifierGroupsOrderCount > 0 ){
                        JSONArray jsonArray = jsonObject.getJSONArray("modifier_groups_order_data");
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                        String table_id = jsonObject1.getString("table_id");
                        String order_string = jsonObject1.getString("order_string");
                        auto_modifiers_groups_order_table_ids = table_id;
                        if(!database.saveModifierGroupsOrderData(order_string)){
                            auto_modifiers_groups_order_table_ids = "";
                        }

                    }
                    //=======================Modifier Group Order Order=====================

                    //=======================Modifiers Order=====================
                    int modifiersOrderCount = jsonObject.getInt("modifiers_order_count");
                    // Modifier orders are stored one entry per modifier group, as order strings,
                    // and saved in one call.
                    if (modifiersOrderCount > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("modifiers_order_data");

                        List<ModifiersOrderData> modifiersOrderDataList = new ArrayList<>();

                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                            ModifiersOrderData modifiersOrderData = new ModifiersOrderData();

                            String table_id = jsonObject1.getString("table_id");
                            String modifier_group_id = jsonObject1.getString("modifier_group_id");
                            String order_string = jsonObject1.getString("order_string");

                            modifiersOrderData.setModifierGroupId(modifier_group_id);
                            modifiersOrderData.setModifierOrderJson(order_string);

                            modifiersOrderDataList.add(modifiersOrderData);

                            if (!auto_modifiers_order_table_ids.isEmpty()) {
                                auto_modifiers_order_table_ids += "," + table_id;
                            } else {
                                auto_modifiers_order_table_ids = table_id;
                            }
                        }

                        if (!database.saveModifiersOrderData(modifiersOrderDataList)) {
                            auto_modifiers_order_table_ids = "";
                        }

                    }
                    //=======================Modifiers Order=====================

                    // confirm the download only when the response carried any data
                    if (category_count > 0 || invoice_other_tax_count > 0 || sub_category_count > 0 || bundle_count > 0 || count2 > 0
                            || count1 > 0 || product_tax_count > 0 || count_products > 0 || count > 0 || order_type_count > 0
                            || order_type_charges_count > 0 || kot_notes_count > 0 || invoicing_tables_count > 0
                            || employee_types_count > 0 || employees_count > 0 || drawer_reason_count > 0 || alternative_currency_count > 0
                            || sales_agents_count > 0 || kot_targets_count > 0 || recipes_count > 0 || recipe_items_count > 0
                            || recipe_stock_count > 0 || combo_count > 0 || combo_items_count > 0 || pricing_plan_count > 0
                            || pricing_product_count > 0 || discount_count > 0 || discount_product_days_count > 0 || discount_product_count > 0
                            || addon_product_count > 0 || payment_types_count > 0 || deleted_receipts_count > 0 || addon_group_count > 0
                            || addon_group_items_count > 0 || addon_group_products_count > 0 || count_stock_adjustment_types > 0
                            || count_stock_transfer_types > 0 || count_stock_stock_transfer_status > 0 || payment_types_order_count > 0
                            || count_subscription_product_data > 0 || count_app_icon_image_data > 0 || count_features > 0
                            || count_weight_barcode_setting > 0 || kot_groups_count > 0 || count_invoice_tip_codes > 0
                            || product_taxes_count > 0 || category_order_count > 0 || dual_pricing_count > 0 || product_pages_data_count > 0
                            || favorite_products_order_count > 0 || product_pages_order_data_count > 0 || favorite_products_data_count > 0
                            || customer_display_count > 0 || payment_types_pg_data_count > 0 || addon_count > 0
                            || count_product_variant_data > 0 || count_product_variant_options_data > 0 || count_adjustment_reasons > 0
                            || system_payment_gateway_data_count > 0 || customer_payment_gateway_data_count > 0 || tables_order_count > 0
                            || count_update_data > 0 || count_ordering_channels > 0 || count_ordering_channels_status > 0
                            || external_system_integrations_count > 0 || countrywise_special_features_count > 0 || customer_id_types_count > 0
                            || category_img_count > 0 || modifierGroupsOrderCount > 0 || modifiersOrderCount > 0
                    ) {
                        // setData runs here, after every section, so it captures the id lists as
                        // they stand at this moment.
                        DownloadProductConfirmRequest request = setData();
                        // Inside the success callback below, result refers to the outer onSuccess
                        // string, while the confirm response is the separate parameter. In
                        // onFailure, a parameter also named result hides the outer one.
                        DownloadConfirmApiManager.INSTANCE.getDownloadProductConfirm(request, new ResponseCallBack<DownloadConfirmResponse>() {

                            @Override
                            public void onSuccess(Response<DownloadConfirmResponse> response) {
                                // A response counts as confirmed only when it is HTTP-successful,
                                // has a body, and that body reports isSuccess. Then the download
                                // finishes with success and the pending count, and
                                // ProductSyncObserver is told to refresh. Anything else finishes
                                // with false and 0.
                                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                                    Log.d("ProductDownload", "\nparams  result :" + result);
                                    downloadFinish(success,noOfTimeApiCallPending);
                                    ProductSyncObserver.getInstance().updateProducts();
                                    Log.d("ProductDownload", "___DownloadProductConfirm___ confirm " + response.toString());

                                } else {
                                    downloadFinish(false,0);
                                    Log.d("ProductDownload", "___DownloadProductConfirm___ error " + response.toString());

                                }

                            }

                            @Override
                            public void onFailure(String result, int status_code) {
                                // Handle failure


                                downloadFinish(false,0);
                                // result here is onFailure's own message parameter, not the
                                // downloaded JSON.
                                Log.d("ProductDownload", "___DownloadProductConfirm___ error " + result.toString());



                            }
                        }, false);
                    } else {
                        // Nothing came down, so there is nothing to confirm: the download is done.
                        downloadFinish(success,noOfTimeApiCallPending);
                    }
                } else {
                    // A Status other than 1 leaves the database untouched and reports failure.
                    success = false;
                    downloadFinish(false,0);
                }

            } catch (JSONException e) {

                // Any missing or mistyped key lands here. Sections processed before the failure
                // keep their writes, but nothing is confirmed.
                success = false;
                downloadFinish(false,0);
                Log.e("___DownloadProduct___", "error : " + e);
            }

        } else {
            success = false;
            downloadFinish(false,0);
        }


    }

    /**
     * Builds the confirm request. The constructor is positional: "CONFIRM", the appKey field,
     * "AUTO", then every id list in a fixed order. Adding a section means inserting its list at
     * the matching position. Lists that stayed empty are sent as empty strings.
     */
    private DownloadProductConfirmRequest setData() {


        return new DownloadProductConfirmRequest(
                "CONFIRM",
                appKey,
                "AUTO",
                upload_product_list,
                upload_cat_id_list,
                upload_subCat_id_list,
                upload_tax_id_list,
                upload_product_taxes_id_list,
                upload_other_tax_id_list,
                upload_icon_list,
                upload_bundle_list,
                upload_measurements_list,
                remove_id_list,
                upload_table_id_list,
                upload_order_type_id_list,
                upload_order_charges_id_list,
                upload_drawer_reasons_id_list,
                upload_kot_notes_id_list,
                upload_alternative_currency_id_list,
                upload_sales_agents_id_list,
                upload_employee_id_list,
                upload_employee_types_id_list,
                upload_recipe_items_id_list,
                upload_recipes_id_list,
                upload_recipe_stock_id_list,
                upload_kot_target_id_list,
                auto_kot_group_ids,
                upload_display_id_list,
                upload_customer_display_id_list,
                upload_product_addon_id_list,
                auto_product_combo_set_id,
                auto_product_combo_set_items_id,
                auto_product_price_plane_id,
                auto_product_price_id,
                auto_discount_plan_id,
                auto_discount_date_id,
                auto_discount_product_id,
                auto_addon_product_id,
                auto_payment_type_id,
                auto_invoice_delete_id,
                auto_addon_group_id,
                auto_addon_group_addons_id,
                auto_addon_group_items_id,
                auto_stock_adjustment_types_records_id,
                auto_shop_stock_adjustment_reasons_records_id,
                auto_stock_transfer_types_records_id,
                auto_shop_stock_transfer_status_records_id,
                auto_payment_types_order_ids,
                auto_subscriptions_product_data_ids,
                auto_app_icon_image_data_ids,
                auto_feature_table_ids,
                auto_weight_barcode_setting_table_ids,
                auto_product_variant_table_ids,
                auto_product_variant_options_table_ids,
                auto_payment_type_pg_ids,
                auto_system_payment_gateway_ids,
                customer_payment_gateway_data_ids,
                auto_invoice_tip_codes_ids,
                auto_tables_order_ids,
                auto_order_channel_ids,
                auto_ordering_channels_status_table_ids,
                auto_dual_pricing_settings_table_ids,
                pages_table_ids,
                pages_order_table_ids,
                favourite_products_table_ids,
                favorite_products_order_table_ids,
                upload_category_icon_ids,
                auto_modifiers_groups_order_table_ids,
                auto_modifiers_order_table_ids,
                auto_external_system_integrations_table_ids,
                auto_countrywise_special_features_data_table_ids,
                auto_customer_id_types_data_table_ids
        );
    }

    /**
     * Reloads dual-pricing settings into ReceiptDynamicData from the database, tells
     * DualPricingObserver the feature is on, and sets both the card and cash status flags in
     * SharedPref. It is called only after saveDualPricingSettings succeeds.
     */
    private void enableDualPricing() {
        ReceiptDynamicData.getInstance().setDualPricingSettings(database);
        DualPricingObserver.getInstance().changeDualPricingState(true);
        SharedPref.setDualPricingCardStatus(application, true);
        SharedPref.setDualPricingCashStatus(application, true);
    }

    /**
     * Mirror of enableDualPricing that first clears the stored settings, so ReceiptDynamicData
     * reloads from the emptied table. It is called only when the feature pass switches dual
     * pricing from on to off.
     */
    private void disableDualPricing() {
        database.clearDualPricingSettings();
        ReceiptDynamicData.getInstance().setDualPricingSettings(database);
        DualPricingObserver.getInstance().changeDualPricingState(false);
        SharedPref.setDualPricingCardStatus(application, false);
        SharedPref.setDualPricingCashStatus(application, false);
    }

    /**
     * Failure callback of APIResponseCallBack for the download request itself. It restores the
     * clearance flag, marks failure and calls downloadFinish(false, 0) without touching the
     * database or making a confirm call.
     */
    @Override
    public void OnFailure(String msg, int error_code) {
        Log.d("ProductDownload", "__ProductDownload_ _OnFailure_ " + msg + " - " + error_code);
        SharedPref.APIClearance.setProductApiClearance(application, true);
        success = false;
        downloadFinish(false, 0);
    }


    /**
     * Sends a local broadcast with Constant.broadcasterFireBaseAction, carrying a refresh point
     * and a refresh value. In this class it is used when a user is removed.
     */
    public void refreshData(String refreshPoint, String refreshValue) {
        Intent intent = new Intent(Constant.broadcasterFireBaseAction);
        intent.putExtra(Constant.broadcasterFireBaseRefreshPoint, refreshPoint);
        intent.putExtra(Constant.broadcasterFireBaseRefreshValue, refreshValue);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Same broadcast as refreshData but without the value extra. It is used for the day-end and
     * open-receipts feature changes.
     */
    public void featureChange(String refreshPoint) {
        Intent intent = new Intent(Constant.broadcasterFireBaseAction);
        intent.putExtra(Constant.broadcasterFireBaseRefreshPoint, refreshPoint);
        broadcaster.sendBroadcast(intent);
    }


    /**
     * called when the product download process has finished
     */
    abstract public void downloadFinish(boolean result, int reason);
}
