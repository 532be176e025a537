/*
 * Collects the catalogue and settings records that DataBase reports as pending, sends them to the
 * server in one "backup" request, and marks the rows the server accepted as uploaded. The
 * constructor reads each pending list once into fields and, if any checked list has rows, calls
 * startAPI at once, so creating an instance starts the upload. setDataForRequest turns each list
 * into a JSON section through its make…JsonObject builder, URL-encodes the text and fills an
 * UploadProductRequest, which UploadAPIManager sends. The reply reaches onSuccess, which reads
 * per-table lists of accepted ids and writes them back through DataBase. Results reach the caller
 * only through the optional Listener.
 */
package com.norvenex.job;

import android.app.Application;
import android.util.Log;

import com.norvenex.DTOs.favourite.FavouriteOrderDTO;
import com.norvenex.DTOs.favourite.FavouriteProductsDTO;
import com.norvenex.adapter.Addons;
import com.norvenex.adapter.CustomerDisplayAdapter;
import com.norvenex.adapter.DeleteData;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.GetActivationData;
import com.norvenex.adapter.GetCategoryData;
import com.norvenex.adapter.GetOtherTaxData;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.adapter.GetTaxData;
import com.norvenex.adapter.KotTarget;
import com.norvenex.adapter.MeasurementAdapter;
import com.norvenex.adapter.OrderType;
import com.norvenex.adapter.PackedItemAdapter;
import com.norvenex.adapter.PaymentGateway1;
import com.norvenex.adapter.ProductIcon;
import com.norvenex.adapter.ProductTaxesAdapter;
import com.norvenex.adapter.ReasonAdapter;
import com.norvenex.adapter.Recipe;
import com.norvenex.adapter.SubCategory;
import com.norvenex.api.controller.UploadAPIManager;
import com.norvenex.api.model.request.UploadProductRequest;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.KOTGroup;
import com.norvenex.models.OrderDestination;
import com.norvenex.pages.models.PageDTO;
import com.norvenex.pages.models.PagesProductsOrderDTO;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * One instance serves one upload. The pending lists are read in the constructor and never
 * reloaded, and startAPI is private and only called from the constructor, so another backup needs
 * a new instance built from fresh database reads.
 */
public class UploadProduct {
    private static final String TAG = "UploadProduct";
    /**
     * Decides whether a fully successful write-back in onSuccess ends with listener.onSuccess.
     * When false, the listener is told after the last flag update. When true, onSuccess makes no
     * listener call on success at all.
     */
    private final boolean enableImageUpload;
    /**
     * Source rows for makeCusDisplayJsonObject. The constructor neither loads it nor includes it
     * in its pending-data check, so it affects only the request body, never whether a request is
     * made.
     */
    private ArrayList<CustomerDisplayAdapter> cusDisplayList = new ArrayList<>();
    /**
     * The constructor replaces this initial empty list with the database's KOT target list before
     * any builder runs, so the empty instance only exists until then.
     */
    private ArrayList<KotTarget> kotTargetlist = new ArrayList<>();
    /**
     * Sent as the request's key field. Unlike location, which is read from ProfileData when the
     * request is built, this value is fixed for the whole life of the instance.
     */
    String appKey;
    /**
     * Used three times: for the snapshot reads in the constructor, by makeProductTaxJsonObject
     * while the request is being built, and again for the write-back in onSuccess after the
     * network reply arrives.
     */
    DataBase database;
    Application context;
    private JSONObject jObj;
    /**
     * Pending-upload snapshots, each filled once in the constructor and read by exactly one
     * builder. Rows added or changed after construction are not in this request; they stay pending
     * in the database until a later instance picks them up.
     */
    private List<GetProductAdapter> productArrayList;
    private ArrayList<GetCategoryData> categoryArrayList;
    private ArrayList<SubCategory> subCategoryList;
    private ArrayList<GetTaxData> taxArrayList;
    private List<ProductIcon> productIconList;
    private ArrayList<DeleteData> archiveArrayList;

    /**
     * Product page layout and favourites data, sent under the product_pages, product_pages_order,
     * favorite_products and favorite_products_order keys. Their builders call isEmpty without a
     * null check, as the constructor's check does.
     */
    private List<PageDTO> pages;
    private List<PagesProductsOrderDTO> pagesProductsOrderDTOS;
    private List<FavouriteProductsDTO> favouriteProductsDTOS;
    private List<FavouriteOrderDTO> favouriteOrderDTOS;

    /**
     * Activation, dining table, KOT group, add-on, recipe, recipe item, bundle and measurement
     * snapshots. Their builders tolerate a null list, but the constructor's check calls isEmpty on
     * each of them first.
     */
    private ArrayList<GetActivationData> activationArrayList;
    private ArrayList<OrderDestination> tableList;
    private List<KOTGroup> kotGroupList;
    private ArrayList<Addons> addonsList;
    private ArrayList<Recipe> recipes;
    private ArrayList<Recipe> itemList;
    private ArrayList<PackedItemAdapter> packedItemList;
    private ArrayList<MeasurementAdapter> measurementList;

    /**
     * Device and order settings. commentList and reasonList share the ReasonAdapter type; the
     * builders tell them apart only by the JSON key they write the reason text under.
     */
    private ArrayList<ExternalPrinterAdapter> printerList;
    private ArrayList<ReasonAdapter> commentList;
    private ArrayList<ReasonAdapter> reasonList;
    private ArrayList<OrderType> orderTypelist;
    private ArrayList<GetOtherTaxData> orderChargesList;
    private ArrayList<PaymentGateway1> paymentGateway1List;
    /**
     * Fixed build number, sent as the request's app version string through String.valueOf, so 3235
     * goes out as "3235".
     */
    private final int curVersionCode;
    /**
     * May be null. Every call on it in this class is inside a null check, so a caller that needs
     * no result may pass null.
     */
    private final Listener listener;

    /**
     * Every field that a builder reads must be assigned before startAPI runs, which is why all the
     * database reads come first and the upload decision last. Because startAPI is called from
     * here, the request is built before the constructor returns.
     */
    public UploadProduct(String appKey, DataBase dataBase, Application context, boolean enableImageUpload, Listener listener) {
        this.appKey = appKey;
        this.database = dataBase;
        this.context = context;
        this.listener = listener;
        this.enableImageUpload = enableImageUpload;
        // The same value is used for every request this class builds; it does not depend on the
        // device or the data.
        curVersionCode = 3235;
        // Each getter is expected to return the rows still waiting for backup. The check below
        // calls isEmpty on each of them directly, so every getter checked there must return a
        // list, even an empty one, never null.
        productArrayList = dataBase.getProductDataForBackup();
        categoryArrayList = dataBase.getCategoryListForBackup();
        subCategoryList = dataBase.getAllSubCategoryListForBackup();
        taxArrayList = dataBase.getTaxListForBackup();
        productIconList = dataBase.getProducutIconForUpload();
        // Records of deleted data waiting to reach the server. In onSuccess the accepted ones are
        // removed from the DeleteData table instead of being flagged, so they are not sent again.
        archiveArrayList = dataBase.getDeleteData();

        // Page and favourite data have their own upload reads, separate from the product list
        // above, so a page change can be sent with no product change pending.
        pages = dataBase.getPagesUploadData();
        pagesProductsOrderDTOS = dataBase.getPagesProductsOrderUploadData();
        favouriteProductsDTOS = dataBase.getFavouriteProductsUploadData();
        favouriteOrderDTOS = dataBase.getFavouriteOrderData();

        activationArrayList = dataBase.getActivationDataForBackup();
        tableList = dataBase.getOrderDestinationForBackup();
        kotGroupList = dataBase.getKOTGroupDeviceForUpload();
        addonsList = dataBase.getAddonsList();
        // Recipes and recipe items come from two separate reads into the same Recipe type. The two
        // builders write different fields from them: recipes link an item to a product with a
        // quantity, items carry a name and measurement.
        recipes = dataBase.getRecipeForUpload();
        itemList = dataBase.getRecipeItemForUpload();
        packedItemList = dataBase.getPackedItemForUpload();
        measurementList = dataBase.getAllMessurementForUpload();
        printerList = dataBase.getAllExternalPrintersForUpload();
        commentList = dataBase.getCommentsForUpload();
        reasonList = dataBase.getReasonForUpload();

        // Order types, order charges and payment gateways; onSuccess later flags their accepted
        // rows in the OrderType, OrderTypeCharges and payment_gateway tables.
        orderTypelist = dataBase.getOrderTypeForUpload();
        orderChargesList = dataBase.getOrderChargesForUpload();
        paymentGateway1List = dataBase.getPaymentGatewaysForBackup();
        // Every active KOT target, as the database has no read of the pending ones alone; like
        // product taxes, they are not part of the check below.
        kotTargetlist = dataBase.getKotTargetList();


        // Customer displays are not in this check either. When every list here is empty, the
        // constructor returns without building a request and the listener is never called, so a
        // caller waiting on a callback for an empty backup gets none.
        if (
                productArrayList.isEmpty() && categoryArrayList.isEmpty() && subCategoryList.isEmpty() && taxArrayList.isEmpty()
                        && productIconList.isEmpty() && archiveArrayList.isEmpty() && pages.isEmpty()
                        && pagesProductsOrderDTOS.isEmpty() && favouriteProductsDTOS.isEmpty() && favouriteOrderDTOS.isEmpty()
                        && activationArrayList.isEmpty() && tableList.isEmpty() && kotGroupList.isEmpty()
                        && addonsList.isEmpty() && recipes.isEmpty() && itemList.isEmpty()
                        && packedItemList.isEmpty() && measurementList.isEmpty() && printerList.isEmpty()
                        && commentList.isEmpty() && reasonList.isEmpty() && orderTypelist.isEmpty()
                        && orderChargesList.isEmpty() && paymentGateway1List.isEmpty()
        ) {
            // Nothing pending for backup
        } else {
            // Reached when at least one checked list has a row; setDataForRequest still builds
            // every section, including the unchecked ones, so they travel with the checked data.
            startAPI();
        }
    }

    /**
     * Builds the request and hands it to UploadAPIManager together with a callback that routes the
     * reply back to this instance's onSuccess or OnFailure.
     */
    private void startAPI() {
        UploadProductRequest request = setDataForRequest();
        // A null request means either that every section was empty, in which case the listener was
        // already told success, or that a builder threw JSONException, which was only logged; in
        // both cases no network call is made.
        if (request == null) {
            return;
        }

        UploadAPIManager.INSTANCE.uploadProducts(request
                , new ResponseCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        try {
                            // A reply counts only with a 2xx status and a body. An OkHttp body can
                            // be read only once, so it is turned into a string here and onSuccess
                            // receives the text. A failed status, a missing body or an IOException
                            // while reading all fall through to OnFailure.
                            if (response.isSuccessful() && response.body() != null) {
                                UploadProduct.this.onSuccess(response.body().string());
                                return;
                            }
                        } catch (IOException ignored) {
                        }
                        // Local failures are reported with an empty message and code 0, the same
                        // values onSuccess uses, so the listener cannot tell a bad HTTP status
                        // from a bad reply body.
                        OnFailure("", 0);
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorCode) {
                        // Transport failures pass the manager's message and code through
                        // unchanged.
                        OnFailure(errorMessage, errorCode);
                    }
                }, false);
    }

    /**
     * Builds all 27 sections before looking at any of them. A JSONException from any builder
     * discards the whole request: it is logged, null is returned, the listener is not called, and
     * every row stays pending for the next backup.
     */
    private UploadProductRequest setDataForRequest() {
        try {
            JSONObject jsonProduct = makeProductJsonObject();
            JSONObject jsonCategory = makeCategoryJsonObject();
            JSONObject jsonSubCategory = makeSubCategoryJsonObject();
            JSONObject jsonTax = makeTaxJsonObject();
            // Unlike the other sections, product taxes are read from the database here, while the
            // request is being built, rather than from a constructor snapshot.
            JSONObject jsonProductTax = makeProductTaxJsonObject();
            JSONObject jsonProductIcon = makeProductIconJsonObject();
            JSONObject jsonArchive = makeArchiveJsonObject();
            JSONObject jsonPages = makePagesJsonObject();
            JSONObject jsonPagesOrder = makePagesOrderJsonObject();
            JSONObject jsonFavouriteData = makeFavoriteProductsJsonObject();
            JSONObject jsonFavouriteOrderData = makeFavoriteProductsOrderJsonObject();
            JSONObject jsonActivation = makeActivationJsonObject();
            JSONObject jsonTable = makeTableJsonObject();
            // Unlike the other builders, this one has no empty shortcut, so the object it returns
            // always holds its customer_displays key, even with an empty array.
            JSONObject jsonCusDisplay = makeCusDisplayJsonObject();
            JSONObject jsonKOTGroup = makeKOTGroupJsonObject();
            JSONObject jsonAddons = makeAddonsJsonObject();
            JSONObject jsonRecipe = makeRecipeDataJsonObject();
            JSONObject jsonRecipeItem = makeRecipeItemDataJsonObject();
            JSONObject jsonPackedItem = makeBundleItemDataJsonObject();
            JSONObject jsonMeasurement = makeMeasurementJsonObject();
            JSONObject jsonPrinters = makePrintersJsonObject();
            JSONObject jsonKotComments = makeKotNotesJsonObject();
            JSONObject jsonDrawerReason = makeDrawerReasonJsonObject();
            JSONObject jsonOrderType = makeOrderTypeJsonObject();
            JSONObject jsonOtherCharge = makeOrderTypeChargesJsonObject();
            JSONObject jsonPaymentGateway = makePaymentGatewayJsonObject();
            JSONObject jsonKotTarget = makeKotTargetJsonObject();

            // Each builder returns an object with no keys when it has nothing to send, so length()
            // == 0 marks an empty section. Only when every section is empty does this branch
            // report success to the listener and return null, so startAPI stops without a network
            // call.
            if (jsonProduct.length() == 0 && jsonCategory.length() == 0 &&
                    jsonSubCategory.length() == 0 && jsonTax.length() == 0 && jsonProductTax.length() == 0
                    && jsonProductIcon.length() == 0 && jsonArchive.length() == 0 && jsonPages.length() == 0
                    && jsonPagesOrder.length() == 0 && jsonFavouriteData.length() == 0 && jsonFavouriteOrderData.length() == 0
                    && jsonActivation.length() == 0 && jsonTable.length() == 0 && jsonCusDisplay.length() == 0
                    && jsonKOTGroup.length() == 0 && jsonAddons.length() == 0 && jsonRecipe.length() == 0
                    && jsonRecipeItem.length() == 0 && jsonPackedItem.length() == 0 && jsonMeasurement.length() == 0
                    && jsonPrinters.length() == 0 && jsonKotComments.length() == 0 && jsonDrawerReason.length() == 0
                    && jsonOrderType.length() == 0 && jsonOtherCharge.length() == 0 && jsonPaymentGateway.length() == 0
                    && jsonKotTarget.length() == 0
            ) {
                if (listener != null) {
                    listener.onSuccess();
                }
                Log.d("CheckJSON", "All JSONObjects are empty");
                return null;
            }
            // Action, backup id and app type are fixed strings for every upload. The location id
            // is read from the ProfileData singleton at this moment, not at construction.
            UploadProductRequest request = new UploadProductRequest();
            request.setAction("backup");
            request.setKey(appKey);
            request.setBackupId("AUTO");
            request.setAppVersion(String.valueOf(curVersionCode));
            request.setAppType("ONLINE");
            request.setLocationId(ProfileData.getInstance().getLocationID());
            // Every section is sent as URL-encoded JSON text, including empty ones: an empty
            // section serialises as {} and goes out as %7B%7D, and {"Category":[ starts as
            // %7B%22Category%22%3A%5B. The one-argument URLEncoder.encode uses the platform
            // default charset, which on Android is UTF-8, and turns spaces into plus signs.
            request.setCategory(URLEncoder.encode(jsonCategory.toString()));
            request.setSubCategory(URLEncoder.encode(jsonSubCategory.toString()));
            request.setProduct(URLEncoder.encode(jsonProduct.toString()));
            request.setProductImageIds(URLEncoder.encode(jsonProductIcon.toString()));
            request.setTax(URLEncoder.encode(jsonTax.toString()));
            request.setProductTax(URLEncoder.encode(jsonProductTax.toString()));
            request.setArchiveData(URLEncoder.encode(jsonArchive.toString()));
            request.setProductPages(URLEncoder.encode(jsonPages.toString()));
            request.setProductPagesOrder(URLEncoder.encode(jsonPagesOrder.toString()));
            request.setFavoriteProducts(URLEncoder.encode(jsonFavouriteData.toString()));
            request.setFavoriteProductsOrder(URLEncoder.encode(jsonFavouriteOrderData.toString()));
            request.setActivation(URLEncoder.encode(jsonActivation.toString()));
            request.setDiningTables(URLEncoder.encode(jsonTable.toString()));
            request.setCustomerDisplays(URLEncoder.encode(jsonCusDisplay.toString()));
            request.setKotTargetGroups(URLEncoder.encode(jsonKOTGroup.toString()));
            request.setProductAddons(URLEncoder.encode(jsonAddons.toString()));
            request.setRecipes(URLEncoder.encode(jsonRecipe.toString()));
            request.setRecipeItems(URLEncoder.encode(jsonRecipeItem.toString()));
            request.setBundleItems(URLEncoder.encode(jsonPackedItem.toString()));
            request.setProductMeasurements(URLEncoder.encode(jsonMeasurement.toString()));
            request.setExternalPrinters(URLEncoder.encode(jsonPrinters.toString()));
            request.setKotNotes(URLEncoder.encode(jsonKotComments.toString()));
            request.setDrawerReasons(URLEncoder.encode(jsonDrawerReason.toString()));
            request.setOrderTypes(URLEncoder.encode(jsonOrderType.toString()));
            request.setOrderTypeCharges(URLEncoder.encode(jsonOtherCharge.toString()));
            request.setPaymentGateway(URLEncoder.encode(jsonPaymentGateway.toString()));
            request.setKotTargets(URLEncoder.encode(jsonKotTarget.toString()));
            return request;
        } catch (JSONException e) {
            // Only logged; the caller learns nothing from this path because startAPI simply
            // returns on null.
            Log.d(TAG, "_setDataForRequest_ " + e);
        }
        return null;
    }


    /**
     * Expects a top-level result object with Status, one success_*_ids string per table and an
     * integer success_activation. Status is read with getString, which also turns a JSON number
     * into text, then parsed as an int: "1" or 1 passes, "0" reports failure, and "ok" throws
     * NumberFormatException, caught below.
     */
    public void onSuccess(String s) {
        try {
            JSONObject responseObj = new JSONObject(s);
            // Logs the whole parsed reply, including every accepted id list.
            Log.i(TAG, "onSuccess: " + responseObj);
            try {
                JSONObject backupResult = responseObj.getJSONObject("result");
                if (Integer.parseInt(backupResult.getString("Status")) == 1) {
                    try {
                        // The first sixteen id lists arrive URL-encoded and are decoded as UTF-8
                        // here, so %2C becomes a comma and + becomes a space. The lists from
                        // success_external_printer_ids onward are passed to the database exactly
                        // as received, with no decoding.
                        String success_category_ids = URLDecoder.decode(backupResult.getString("success_category_ids"), "UTF-8");
                        String success_sub_category_ids = URLDecoder.decode(backupResult.getString("success_sub_category_ids"), "UTF-8");
                        String success_product_ids = URLDecoder.decode(backupResult.getString("success_product_ids"), "UTF-8");
                        String success_tax_ids = URLDecoder.decode(backupResult.getString("success_tax_ids"), "UTF-8");
                        String success_product_tax_ids = URLDecoder.decode(backupResult.getString("success_product_tax_ids"), "UTF-8");
                        String success_product_image_ids = URLDecoder.decode(backupResult.getString("success_product_image_ids"), "UTF-8");
                        String success_archive_data_table_ids = URLDecoder.decode(backupResult.getString("success_archive_data_table_ids"), "UTF-8");
                        String success_product_pages_ids = URLDecoder.decode(backupResult.getString("success_product_pages_ids"), "UTF-8");
                        String success_product_pages_order_ids = URLDecoder.decode(backupResult.getString("success_product_pages_order_ids"), "UTF-8");
                        String success_favorite_products_ids = URLDecoder.decode(backupResult.getString("success_favorite_products_ids"), "UTF-8");
                        String success_favorite_products_order_ids = URLDecoder.decode(backupResult.getString("success_favorite_products_order_ids"), "UTF-8");
                        String success_table_ids = URLDecoder.decode(backupResult.getString("success_table_ids"), "UTF-8");
                        String success_recipe_ids = URLDecoder.decode(backupResult.getString("success_recipe_ids"), "UTF-8");
                        String success_recipe_item_ids = URLDecoder.decode(backupResult.getString("success_recipe_item_ids"), "UTF-8");
                        String success_bundle_item_ids = URLDecoder.decode(backupResult.getString("success_bundle_item_ids"), "UTF-8");
                        String success_measurement_ids = URLDecoder.decode(backupResult.getString("success_measurement_ids"), "UTF-8");
                        // getString throws JSONException when a key is absent, so a reply missing
                        // any one of these lists aborts the whole write-back before a single flag
                        // is changed.
                        String success_external_printer_ids = backupResult.getString("success_external_printer_ids");
                        String success_kot_notes_ids = backupResult.getString("success_kot_notes_ids");
                        String success_drawer_transaction_ids = backupResult.getString("success_drawer_transaction_ids");
                        String success_order_type_ids = backupResult.getString("success_order_type_ids");
                        String success_order_charge_ids = backupResult.getString("success_order_charge_ids");
                        String success_payment_gateway_ids = backupResult.getString("success_payment_gateway_ids");
                        String success_kot_target_ids = backupResult.getString("success_kot_target_ids");
                        String success_customer_display_ids = backupResult.getString("success_customer_display_ids");
                        String success_product_addon_ids = backupResult.getString("success_product_addon_ids");
                        // Activation is acknowledged by a single int, not an id list. getInt
                        // accepts a number or numeric text and throws otherwise, which also ends
                        // in OnFailure before any flag changes.
                        int success_activation = backupResult.getInt("success_activation");
                        System.out.println("___success_product_ids___ " + success_product_ids);
                        Log.d(TAG, "_product_images_ Product: " + success_product_image_ids);
                        try {
                            // The write-back runs one table at a time and this method opens no
                            // transaction, so if one update throws, the tables before it stay
                            // marked, the rest stay pending and are sent again next time, and the
                            // listener gets OnFailure. Categories go through their own update
                            // method; the other tables share updateBackupFlag with a table name.
                            database.updateCategoryBackupFlag("Category", success_category_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("sub_Category", success_sub_category_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("Product", success_product_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("Tax", success_tax_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("ProductTax", success_product_tax_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            // Accepted delete records are removed rather than flagged, so the
                            // DeleteData table only ever holds records the server has not yet
                            // confirmed.
                            database.deleteData("DeleteData", success_archive_data_table_ids);
                            database.updateBackupFlag("pages", success_product_pages_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("pages_products_order", success_product_pages_order_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("FavoriteProducts", success_favorite_products_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("favourite_order", success_favorite_products_order_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("OrderDestination", success_table_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("recipe", success_recipe_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("recipe_item", success_recipe_item_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("Packed_item", success_bundle_item_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("measurement", success_measurement_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("ExternalPrinter", success_external_printer_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("Kot_comment", success_kot_notes_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("Reason", success_drawer_transaction_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("OrderType", success_order_type_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("OrderTypeCharges", success_order_charge_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("payment_gateway", success_payment_gateway_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("Kot_target", success_kot_target_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("CustomerDisplay", success_customer_display_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            database.updateBackupFlag("Addons", success_product_addon_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);
                            // Activation uses the overload that takes only the int from the reply,
                            // with no id list and no status value.
                            database.updateBackupFlag("Activation", success_activation);
                            // Image ids are flagged last; the log above prints the same list
                            // before any update runs.
                            database.updateBackupFlag("icons", success_product_image_ids, DataSyncStatus.UPLOAD_FINISHED_RECORD);

                            // With enableImageUpload true, a fully successful write-back ends here
                            // with no listener call.
                            if (!enableImageUpload) {
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }

                        } catch (Exception e) {
                            // Any failure in the updates above lands here; the flags already
                            // written are not rolled back.
                            e.printStackTrace();
                            if (listener != null) {
                                listener.OnFailure("", 0);
                            }
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.OnFailure("", 0);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.OnFailure("", 0);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.OnFailure("", 0);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.OnFailure("", 0);
            }
        }
    }


    /**
     * Public so the network callback can reach it. It only forwards to the listener, so with a
     * null listener failures are dropped silently.
     */
    public void OnFailure(String errorMessage, int code) {
        if (listener != null) {
            listener.OnFailure(errorMessage, code);
        }
    }

    /**
     * Writes one object per pending product under the Product key, using the server's field names:
     * for example getSafty_level goes out as safty_stock_level, getInvoiceStock as quick_stock_add
     * and getIsfavoriteList as is_favourite.
     */
    public JSONObject makeProductJsonObject() throws JSONException {
        JSONArray jProductArray = new JSONArray();
        // An empty list gives an object with no keys, which setDataForRequest treats as an empty
        // section; a non-empty list always gives exactly one key holding the array.
        if (productArrayList.isEmpty()) {
            return new JSONObject();
        } else {
            for (GetProductAdapter getProductData : productArrayList) {
                JSONObject jGetProduct = new JSONObject();
                // With Android's org.json, put with a null value drops the key, so a product with
                // a null note is sent without product_notes. A NaN or infinite number makes put
                // throw JSONException, which cancels the whole request in setDataForRequest.
                jGetProduct.put("id", getProductData.getId());
                jGetProduct.put("product_code", getProductData.getpCode());
                jGetProduct.put("product_name", getProductData.getpName());
                jGetProduct.put("product_category", getProductData.getpCategory());
                jGetProduct.put("status", getProductData.getpState());
                jGetProduct.put("product_price", getProductData.getpPrice());
                jGetProduct.put("product_end", getProductData.getpState());
                jGetProduct.put("product_notes", getProductData.getpNote());
                jGetProduct.put("product_tax_code", getProductData.getpTaxCode());
                jGetProduct.put("product_tax_value", getProductData.getpTaxValue());
                jGetProduct.put("product_barcode", getProductData.getpBarcode());
                jGetProduct.put("invoice_order", getProductData.getInvoiceOrder());
                jGetProduct.put("safty_stock_level", getProductData.getSafty_level());
                jGetProduct.put("price_change", getProductData.getPriceChange());
                jGetProduct.put("kot_item", getProductData.getIs_kot());
                jGetProduct.put("product_sub_category", getProductData.getSubCotergory());
                jGetProduct.put("create_date", getProductData.getRecordDate());
                jGetProduct.put("measurement", getProductData.getMeasurement());
                jGetProduct.put("stock_control", getProductData.getStock_control());
                jGetProduct.put("expire_mode", getProductData.getExpireMode());
                jGetProduct.put("product_image", getProductData.getpImagePath());
                jGetProduct.put("is_demo", getProductData.getIsDemo());
                jGetProduct.put("create_by", getProductData.getCreateBy());
                jGetProduct.put("quick_stock_add", getProductData.getInvoiceStock());
                jGetProduct.put("max_qty", getProductData.getMaxQty());
                jGetProduct.put("default_cost", getProductData.getCost());
                jGetProduct.put("is_composite", getProductData.getIs_composite());
                jGetProduct.put("vat_product", getProductData.getVat_product());
                jGetProduct.put("qty_change_option", getProductData.getQty_change());
                jGetProduct.put("is_favourite", getProductData.getIsfavoriteList());
                jGetProduct.put("is_combo", getProductData.getIs_combo());
                jGetProduct.put("is_ingredient", getProductData.getIs_ingredient());
                // The last six values are read from public fields of the product object rather
                // than through getters.
                jGetProduct.put("is_production", getProductData.isProduction);
                jGetProduct.put("is_variant", getProductData.isVariant);
                jGetProduct.put("variant_product_code", getProductData.variantProductCode);
                jGetProduct.put("variant_option_1", getProductData.variantOption1);
                jGetProduct.put("variant_option_2", getProductData.variantOption2);
                jGetProduct.put("variant_option_3", getProductData.variantOption3);


                jProductArray.put(jGetProduct);
            }
            JSONObject jProductObj = new JSONObject();
            jProductObj.put("Product", jProductArray);
            // Both log lines print the full serialised product section, which can be long for a
            // large catalogue.
            Log.d(TAG, "_makeProductJsonObject_ " + jProductObj);
            Log.d(TAG, "_product_images_ Product: " + jProductObj);
            return jProductObj;
        }
    }

    /**
     * Writes one object per category under the Category key; the category code goes out as
     * item_classification_code.
     */
    public JSONObject makeCategoryJsonObject() throws JSONException {
        JSONArray jCategoryArray = new JSONArray();
        if (categoryArrayList.isEmpty()) {
            return new JSONObject();
        } else {
            for (GetCategoryData getCategoryData : categoryArrayList) {
                JSONObject jGetCategory = new JSONObject();
                jGetCategory.put("category_id", getCategoryData.getcategoryID());
                jGetCategory.put("category_name", getCategoryData.getcategoryName());
                jGetCategory.put("category_status", getCategoryData.getCategoryStatus());
                jGetCategory.put("item_classification_code", getCategoryData.getCategoryCode());

                jCategoryArray.put(jGetCategory);
            }
            JSONObject jCategoryObj = new JSONObject();
            jCategoryObj.put("Category", jCategoryArray);
            return jCategoryObj;
        }
    }

    /**
     * Sub-categories point at their parent through category_name, the parent's name, not through a
     * category id.
     */
    public JSONObject makeSubCategoryJsonObject() throws JSONException {
        JSONArray jSubCategoryArray = new JSONArray();
        if (subCategoryList.isEmpty()) {
            return new JSONObject();
        } else {
            for (SubCategory subCategory : subCategoryList) {
                JSONObject jSubCategory = new JSONObject();
                jSubCategory.put("sub_category_id", subCategory.getId());
                jSubCategory.put("sub_category_name", subCategory.getSub_category());
                jSubCategory.put("category_name", subCategory.getCategory());
                jSubCategory.put("create_date", subCategory.getCreateDate());

                jSubCategoryArray.put(jSubCategory);
            }
            JSONObject jSubCategoryObj = new JSONObject();
            jSubCategoryObj.put("sub_category", jSubCategoryArray);
            return jSubCategoryObj;
        }
    }

    /**
     * Writes tax rates under the tax key, each with its VAT receipt setting and the two
     * registration numbers.
     */
    public JSONObject makeTaxJsonObject() throws JSONException {
        JSONArray jTaxArray = new JSONArray();
        if (taxArrayList.isEmpty()) {
            return new JSONObject();
        } else {
            for (GetTaxData getCategoryData : taxArrayList) {
                JSONObject jGetTax = new JSONObject();
                jGetTax.put("id", getCategoryData.gettaxID());
                jGetTax.put("tax_code", getCategoryData.gettaxCode());
                jGetTax.put("tax_value", getCategoryData.gettaxValue());
                jGetTax.put("tax_status", getCategoryData.gettaxStatus());
                jGetTax.put("vat_receipt", getCategoryData.getVat_receipt());
                jGetTax.put("vat_registration_no", getCategoryData.getVat_registration_no());
                jGetTax.put("company_registration_no", getCategoryData.getCompany_registration_no());

                jTaxArray.put(jGetTax);
            }
            JSONObject jTaxObj = new JSONObject();
            jTaxObj.put("tax", jTaxArray);
            return jTaxObj;
        }
    }

    /**
     * Reads product-to-tax links from the database on every call rather than from a field, so
     * calling it twice may send different rows if the table changed in between. Each link is
     * written as a tax code paired with a product code.
     */
    public JSONObject makeProductTaxJsonObject() throws JSONException {
        JSONArray jTaxArray = new JSONArray();
        ArrayList<ProductTaxesAdapter> list = database.getProductTaxesForUpload();
        if (list.isEmpty()) {
            return new JSONObject();
        } else {
            for (ProductTaxesAdapter item : list) {
                JSONObject product_tax = new JSONObject();
                product_tax.put("id", item.getId());
                product_tax.put("tax_code", item.getTax_code());
                product_tax.put("product_code", item.getProduct());
                product_tax.put("create_datetime", "");
                product_tax.put("create_user", "");

                jTaxArray.put(product_tax);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_tax", jTaxArray);
            return jsonObject;
        }
    }

    /**
     * Each icon row goes out with status fixed at 1 and its icon id under image_name; accepted
     * ones come back in success_product_image_ids and are flagged in the icons table.
     */
    public JSONObject makeProductIconJsonObject() throws JSONException {
        JSONArray jTaxArray = new JSONArray();
        if (productIconList.isEmpty()) {
            return new JSONObject();
        } else {
            for (ProductIcon responseIcon : productIconList) {
                JSONObject jIcon = new JSONObject();
                jIcon.put("table_id", responseIcon.id);
                jIcon.put("product_code", responseIcon.productCode);
                jIcon.put("image_name", responseIcon.iconId);
                jIcon.put("status", 1);
                jIcon.put("create_datetime", responseIcon.dateTime);

                jTaxArray.put(jIcon);
            }
            JSONObject jIconObj = new JSONObject();
            jIconObj.put("product_image_ids", jTaxArray);
            Log.d(TAG, "_product_images_ Images: " + jIconObj);
            return jIconObj;
        }
    }

    /**
     * Each delete record carries its row id as table_id, a data type and up to two values, plus
     * its creation date and user.
     */
    public JSONObject makeArchiveJsonObject() throws JSONException {
        JSONArray jArchiveArray = new JSONArray();
        if (archiveArrayList.isEmpty()) {
            return new JSONObject();
        } else {
            for (DeleteData deleteData : archiveArrayList) {
                JSONObject jsonArchive = new JSONObject();
                jsonArchive.put("table_id", deleteData.id);
                jsonArchive.put("data_type", deleteData.type);
                jsonArchive.put("data_value", deleteData.value1);
                jsonArchive.put("data_value2", deleteData.value2);
                jsonArchive.put("create_date", deleteData.create_date);
                jsonArchive.put("create_user", deleteData.create_user);
                jArchiveArray.put(jsonArchive);
            }
            JSONObject jArchiveObj = new JSONObject();
            jArchiveObj.put("archive_data", jArchiveArray);
            return jArchiveObj;
        }
    }

    /**
     * Activation rows are sent by function name, state and key id; the reply acknowledges them
     * with one integer rather than a list of ids.
     */
    public JSONObject makeActivationJsonObject() throws JSONException {
        JSONArray jActivationArray = new JSONArray();
        if (activationArrayList.isEmpty()) {
            return new JSONObject();
        } else {
            for (GetActivationData getActivationData : activationArrayList) {
                JSONObject jGetActivation = new JSONObject();
                jGetActivation.put("activation_name", getActivationData.getFunctionName());
                jGetActivation.put("activation_state", getActivationData.getStatus());
                jGetActivation.put("key_id", getActivationData.getID());

                jActivationArray.put(jGetActivation);
            }
            JSONObject jActivationObj = new JSONObject();
            jActivationObj.put("Activation", jActivationArray);
            return jActivationObj;
        }
    }

    /**
     * A dining table's code goes out as table_name and its description as table_desc.
     */
    public JSONObject makeTableJsonObject() throws JSONException {
        JSONArray jTableArray = new JSONArray();
        if (tableList.isEmpty()) {
            return new JSONObject();
        } else {
            for (OrderDestination orderDestination : tableList) {
                JSONObject jOrderDestination = new JSONObject();
                jOrderDestination.put("id", orderDestination.getId());
                jOrderDestination.put("table_name", orderDestination.getCode());
                jOrderDestination.put("table_desc", orderDestination.getDescription());

                jTableArray.put(jOrderDestination);
            }
            JSONObject jTableObj = new JSONObject();
            jTableObj.put("dining_tables", jTableArray);
            return jTableObj;
        }
    }

    /**
     * A JSONException on one display is caught inside the loop, so that display is left out of the
     * array while the others are still sent; the creation user is always the fixed string admin.
     */
    public JSONObject makeCusDisplayJsonObject() throws JSONException {
        JSONArray jDisplayArray = new JSONArray();
        for (CustomerDisplayAdapter customerDisplayAdapter : cusDisplayList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("display_id", customerDisplayAdapter.id);
                jsonObject.put("display_name", customerDisplayAdapter.name);
                jsonObject.put("network_ip", customerDisplayAdapter.ip);
                jsonObject.put("is_enable", customerDisplayAdapter.is_enable);
                jsonObject.put("create_datetime", "");
                jsonObject.put("create_user", "admin");

                jDisplayArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject jDisplayObj = new JSONObject();
        jDisplayObj.put("customer_displays", jDisplayArray);
        return jDisplayObj;

    }

    /**
     * Each KOT group link is written with its row id, the group id, and the device id under
     * target_table_id, plus its enabled state.
     */
    public JSONObject makeKOTGroupJsonObject() throws JSONException {
        JSONArray jKOTGroupArray = new JSONArray();
        if (kotGroupList == null || kotGroupList.isEmpty()) {
            return new JSONObject();

        } else {
            for (KOTGroup group : kotGroupList) {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("table_id", group.id);
                jsonObject.put("kot_group_id", group.groupId);
                jsonObject.put("target_table_id", group.deviceId);
                jsonObject.put("is_enable", group.status);

                jKOTGroupArray.put(jsonObject);
            }

            JSONObject jDisplayObj = new JSONObject();
            jDisplayObj.put("kot_target_groups", jKOTGroupArray);
            return jDisplayObj;
        }
    }

    /**
     * Each add-on is written with its code, name, price, cost, enabled state and image name under
     * product_addons; accepted ones are later flagged in the Addons table.
     */
    public JSONObject makeAddonsJsonObject() throws JSONException {
        JSONArray jAddonsArray = new JSONArray();
        if (addonsList == null || addonsList.isEmpty()) {
            return new JSONObject();
        } else {
            for (Addons addons : addonsList) {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("table_id", addons.getId());
                jsonObject.put("addon_code", addons.getCode());
                jsonObject.put("addon_name", addons.getName());
                jsonObject.put("addon_price", addons.getPrice());
                jsonObject.put("addon_cost", addons.getCost());
                jsonObject.put("is_enable", addons.getStatus());
                jsonObject.put("image_name", addons.getImg_path());
                jsonObject.put("create_datetime", addons.getDateTime());
                jsonObject.put("create_user", addons.getUser());

                jAddonsArray.put(jsonObject);
            }
            JSONObject jAddonObj = new JSONObject();
            jAddonObj.put("product_addons", jAddonsArray);
            return jAddonObj;
        }
    }

    /**
     * Each recipe line ties an item code to a product code with a quantity; getItemId is sent as
     * item_code and getProductId as product_code.
     */
    public JSONObject makeRecipeDataJsonObject() throws JSONException {
        JSONArray jRecipeArray = new JSONArray();
        if (recipes == null || recipes.isEmpty()) {
            return new JSONObject();
        } else {
            for (Recipe recipe : recipes) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("recipe_id", recipe.getId());
                jsonObject.put("item_code", recipe.getItemId());
                jsonObject.put("product_code", recipe.getProductId());
                jsonObject.put("product_qty", recipe.getQty());
                jsonObject.put("create_datetime", recipe.getCreateTime());

                jRecipeArray.put(jsonObject);
            }
            JSONObject jRecipeObj = new JSONObject();
            jRecipeObj.put("recipes", jRecipeArray);
            return jRecipeObj;
        }
    }

    /**
     * Reuses the Recipe type for the items themselves: getId goes out as item_id and getItemId as
     * item_code, with the item's name and measurement.
     */
    public JSONObject makeRecipeItemDataJsonObject() throws JSONException {
        JSONArray jRecipeItemArray = new JSONArray();
        if (itemList == null || itemList.isEmpty()) {
            return new JSONObject();
        } else {
            for (Recipe recipeItem : itemList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("item_id", recipeItem.getId());
                jsonObject.put("item_code", recipeItem.getItemId());
                jsonObject.put("item_name", recipeItem.getItemName());
                jsonObject.put("measurement", recipeItem.getMeasurement());
                jsonObject.put("create_datetime", recipeItem.getCreateTime());

                jRecipeItemArray.put(jsonObject);
            }
            JSONObject jRecipeItemObj = new JSONObject();
            jRecipeItemObj.put("recipe_items", jRecipeItemArray);
            return jRecipeItemObj;
        }
    }

    /**
     * getProduct_id goes out as bundle_code and getItem_id as product_code, so each row links a
     * bundle to one product it contains with a quantity.
     */
    public JSONObject makeBundleItemDataJsonObject() throws JSONException {
        JSONArray jBundleItemArray = new JSONArray();
        if (packedItemList == null || packedItemList.isEmpty()) {
            return new JSONObject();
        } else {
            for (PackedItemAdapter bundleItemAdapter : packedItemList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("bundle_id", bundleItemAdapter.getId());
                jsonObject.put("bundle_code", bundleItemAdapter.getProduct_id());
                jsonObject.put("product_code", bundleItemAdapter.getItem_id());
                jsonObject.put("product_qty", bundleItemAdapter.getQty());
                jsonObject.put("create_date_time", bundleItemAdapter.getDateTime());

                jBundleItemArray.put(jsonObject);
            }
            JSONObject jBundleItemObj = new JSONObject();
            jBundleItemObj.put("bundle_items", jBundleItemArray);
            return jBundleItemObj;
        }
    }

    /**
     * Each measurement unit is sent with its name, status and creation details under
     * product_measurements.
     */
    public JSONObject makeMeasurementJsonObject() throws JSONException {
        JSONArray jMeasurementArray = new JSONArray();
        if (measurementList == null || measurementList.isEmpty()) {
            return new JSONObject();
        } else {
            for (MeasurementAdapter measurementAdapter : measurementList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("table_id", measurementAdapter.getId());
                jsonObject.put("measurement_name", measurementAdapter.getName());
                jsonObject.put("measurement_status", measurementAdapter.getStatus());
                jsonObject.put("create_datetime", measurementAdapter.getDate_time());
                jsonObject.put("create_user", measurementAdapter.getCreate_user());

                jMeasurementArray.put(jsonObject);

            }
            JSONObject jMeasurementObj = new JSONObject();
            jMeasurementObj.put("product_measurements", jMeasurementArray);
            return jMeasurementObj;
        }
    }

    /**
     * getBrandName goes out as printer_name and getPrinterConnectionMethod as printer_type,
     * together with the device address, paper size and device id.
     */
    public JSONObject makePrintersJsonObject() throws JSONException {
        JSONArray jPrinterArray = new JSONArray();
        if (printerList == null || printerList.isEmpty()) {
            return new JSONObject();
        } else {
            for (ExternalPrinterAdapter externalPrinterAdapter : printerList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("table_id", externalPrinterAdapter.getId());
                jsonObject.put("printer_name", externalPrinterAdapter.getBrandName());
                jsonObject.put("printer_type", externalPrinterAdapter.getPrinterConnectionMethod());
                jsonObject.put("printer_device", externalPrinterAdapter.getDeviceAddress());
                jsonObject.put("is_enable", externalPrinterAdapter.getIsEnable());
                jsonObject.put("create_datetime", externalPrinterAdapter.getDateTime());
                jsonObject.put("create_user", externalPrinterAdapter.getUser());
                jsonObject.put("paper_size", externalPrinterAdapter.getPaperSize());
                jsonObject.put("device_id", externalPrinterAdapter.getDeviceId());

                jPrinterArray.put(jsonObject);
            }
            JSONObject jPrinterObj = new JSONObject();
            jPrinterObj.put("external_printers", jPrinterArray);
            return jPrinterObj;
        }
    }

    /**
     * Shares ReasonAdapter with makeDrawerReasonJsonObject; this one writes the reason text as
     * kot_note under the kot_notes key.
     */
    public JSONObject makeKotNotesJsonObject() throws JSONException {
        JSONArray jKOTNoteArray = new JSONArray();
        if (commentList == null || commentList.isEmpty()) {
            return new JSONObject();
        } else {
            for (ReasonAdapter reasonAdapter : commentList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("table_id", reasonAdapter.getId());
                jsonObject.put("kot_note", reasonAdapter.getReason());
                jsonObject.put("create_datetime", reasonAdapter.getDate_time());
                jsonObject.put("create_user", reasonAdapter.getUser());

                jKOTNoteArray.put(jsonObject);
            }
            JSONObject jKOTNoteObj = new JSONObject();
            jKOTNoteObj.put("kot_notes", jKOTNoteArray);
            return jKOTNoteObj;
        }
    }

    /**
     * Writes the same ReasonAdapter fields as makeKotNotesJsonObject, but as transaction_reason
     * under the drawer_reasons key; onSuccess flags them in the Reason table.
     */
    public JSONObject makeDrawerReasonJsonObject() throws JSONException {
        JSONArray jDrawerReasonArray = new JSONArray();
        if (reasonList == null || reasonList.isEmpty()) {
            return new JSONObject();
        } else {
            for (ReasonAdapter reasonAdapter : reasonList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("table_id", reasonAdapter.getId());
                jsonObject.put("transaction_reason", reasonAdapter.getReason());
                jsonObject.put("create_datetime", reasonAdapter.getDate_time());
                jsonObject.put("create_user", reasonAdapter.getUser());

                jDrawerReasonArray.put(jsonObject);
            }
            JSONObject jDrawerReasonObj = new JSONObject();
            jDrawerReasonObj.put("drawer_reasons", jDrawerReasonArray);
            return jDrawerReasonObj;
        }
    }

    /**
     * Each order type carries its enabled and default flags; onSuccess flags accepted rows in the
     * OrderType table.
     */
    public JSONObject makeOrderTypeJsonObject() throws JSONException {
        JSONArray jOrderTypeArray = new JSONArray();
        if (orderTypelist == null || orderTypelist.isEmpty()) {
            return new JSONObject();
        } else {
            for (OrderType orderTypeAdapter : orderTypelist) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("table_id", orderTypeAdapter.getId());
                jsonObject.put("order_type_name", orderTypeAdapter.getName());
                jsonObject.put("is_enable", orderTypeAdapter.getEnable());
                jsonObject.put("create_datetime", orderTypeAdapter.getDate_time());
                jsonObject.put("create_user", orderTypeAdapter.getUser());
                jsonObject.put("is_default", orderTypeAdapter.getIsDefault());

                jOrderTypeArray.put(jsonObject);
            }
            JSONObject jOrderTypeObj = new JSONObject();
            jOrderTypeObj.put("order_types", jOrderTypeArray);
            return jOrderTypeObj;
        }
    }

    /**
     * getCH_Type goes out as order_type_name and getCH_Name as other_tax_name, linking a charge to
     * the order type it applies to.
     */
    public JSONObject makeOrderTypeChargesJsonObject() throws JSONException {
        JSONArray jOrderTypeChargeArray = new JSONArray();
        if (orderChargesList == null || orderChargesList.isEmpty()) {
            return new JSONObject();
        } else {
            for (GetOtherTaxData getOtherTaxData : orderChargesList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("table_id", getOtherTaxData.getCH_id());
                jsonObject.put("order_type_name", getOtherTaxData.getCH_Type());
                jsonObject.put("other_tax_name", getOtherTaxData.getCH_Name());
                jsonObject.put("create_datetime", getOtherTaxData.getDate_time());
                jsonObject.put("create_user", getOtherTaxData.getUser());

                jOrderTypeChargeArray.put(jsonObject);
            }
            JSONObject jOrderTypeChargeObj = new JSONObject();
            jOrderTypeChargeObj.put("order_type_charges", jOrderTypeChargeArray);
            return jOrderTypeChargeObj;
        }
    }

    /**
     * Every stored gateway field is sent as it is, with the Currency field renamed to
     * currency_code.
     */
    public JSONObject makePaymentGatewayJsonObject() throws JSONException {
        JSONArray jGatewayArray = new JSONArray();
        if (paymentGateway1List == null || paymentGateway1List.isEmpty()) {
            return new JSONObject();
        } else {
            for (PaymentGateway1 paymentGateway1Adapter : paymentGateway1List) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("table_id", paymentGateway1Adapter.id);
                jsonObject.put("gateway_name", paymentGateway1Adapter.name);
                jsonObject.put("publish_key", paymentGateway1Adapter.publishKey);
                jsonObject.put("secret_key", paymentGateway1Adapter.secretKey);
                jsonObject.put("create_datetime", paymentGateway1Adapter.createTime);
                jsonObject.put("create_user", paymentGateway1Adapter.createUser);
                jsonObject.put("currency_code", paymentGateway1Adapter.Currency);
                jsonObject.put("is_enable", paymentGateway1Adapter.isEnable);

                jGatewayArray.put(jsonObject);
            }
            JSONObject jGatewayObj = new JSONObject();
            jGatewayObj.put("payment_gateway", jGatewayArray);
            return jGatewayObj;
        }
    }

    /**
     * Every target is sent with is_new_kot_target fixed at 1, whatever its stored state, next to
     * its connection details and paper size.
     */
    public JSONObject makeKotTargetJsonObject() throws JSONException {
        JSONArray jDeviceArray = new JSONArray();
        if (kotTargetlist == null || kotTargetlist.isEmpty()) {
            return new JSONObject();
        } else {
            for (KotTarget kotTarget : kotTargetlist) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("target_id", kotTarget.id);
                jsonObject.put("target_name", kotTarget.name);
                jsonObject.put("target_type", kotTarget.type);
                jsonObject.put("printer_type", kotTarget.printer_type);
                jsonObject.put("printer_ip", kotTarget.ip);
                jsonObject.put("device_id", kotTarget.deviceId);
                jsonObject.put("is_new_kot_target", 1);
                jsonObject.put("is_enable", kotTarget.status);
                jsonObject.put("paper_size", kotTarget.paperSize);

                jDeviceArray.put(jsonObject);
            }
            JSONObject jDeviceObj = new JSONObject();
            jDeviceObj.put("kot_targets", jDeviceArray);
            return jDeviceObj;
        }

    }

    /**
     * Writes each page's row id, page id and name under product_pages, and logs the full section.
     */
    public JSONObject makePagesJsonObject() throws JSONException {
        JSONArray pagesArray = new JSONArray();
        if (pages.isEmpty()) {
            return new JSONObject();
        } else {
            for (PageDTO page : pages) {
                JSONObject pageObj = new JSONObject();

                pageObj.put("table_id", page.getTableID());
                pageObj.put("page_id", page.getPagesID());
                pageObj.put("page_name", page.getPagesName());

                pagesArray.put(pageObj);
            }

            JSONObject resultObj = new JSONObject();
            resultObj.put("product_pages", pagesArray);

            Log.i(TAG, "makePagesJsonObject: " + resultObj);

            return resultObj;

        }
    }

    /**
     * Each row places one product code at a position on a page, under product_pages_order.
     */
    public JSONObject makePagesOrderJsonObject() throws JSONException {
        JSONArray pagesOrderArray = new JSONArray();
        if (pagesProductsOrderDTOS.isEmpty()) {
            return new JSONObject();
        } else {
            for (PagesProductsOrderDTO pagesProducts : pagesProductsOrderDTOS) {
                JSONObject pageObj = new JSONObject();

                pageObj.put("table_id", pagesProducts.getTableID());
                pageObj.put("page_id", pagesProducts.getPagesID());
                pageObj.put("product_code", pagesProducts.getProductCode());
                pageObj.put("position", pagesProducts.getPosition());

                pagesOrderArray.put(pageObj);
            }

            JSONObject resultObj = new JSONObject();
            resultObj.put("product_pages_order", pagesOrderArray);

            Log.i(TAG, "makePagesOrderJsonObject: " + resultObj);

            return resultObj;

        }
    }

    /**
     * Each favourite links a product code to its pages value under favorite_products.
     */
    public JSONObject makeFavoriteProductsJsonObject() throws JSONException {
        JSONArray favoriteArray = new JSONArray();
        if (favouriteProductsDTOS.isEmpty()) {
            return new JSONObject();
        } else {
            for (FavouriteProductsDTO favouriteProducts : favouriteProductsDTOS) {
                JSONObject pageObj = new JSONObject();

                pageObj.put("table_id", favouriteProducts.getTableID());
                pageObj.put("product_code", favouriteProducts.getProductCode());
                pageObj.put("pages", favouriteProducts.getPages());

                favoriteArray.put(pageObj);
            }

            JSONObject resultObj = new JSONObject();
            resultObj.put("favorite_products", favoriteArray);

            Log.i(TAG, "makeFavoriteProductsJsonObject: " + resultObj);

            return resultObj;

        }
    }

    /**
     * Each row pairs a favourite order value with its pages value under favorite_products_order.
     */
    public JSONObject makeFavoriteProductsOrderJsonObject() throws JSONException {
        JSONArray favoriteOrderArray = new JSONArray();
        if (favouriteOrderDTOS.isEmpty()) {
            return new JSONObject();
        } else {
            for (FavouriteOrderDTO favouriteOrder : favouriteOrderDTOS) {
                JSONObject pageObj = new JSONObject();

                pageObj.put("table_id", favouriteOrder.getTableID());
                pageObj.put("favourite_order", favouriteOrder.getFavouriteOrder());
                pageObj.put("pages", favouriteOrder.getPages());

                favoriteOrderArray.put(pageObj);
            }

            JSONObject resultObj = new JSONObject();
            resultObj.put("favorite_products_order", favoriteOrderArray);

            Log.i(TAG, "makeFavoriteProductsOrderJsonObject: " + resultObj);

            return resultObj;

        }
    }

    /**
     * onSuccess fires when every section was empty at build time, or after a complete write-back
     * with image upload off. OnFailure gets the manager's message and code for transport errors,
     * and an empty message with code 0 for every local failure.
     */
    public interface Listener {
        void onSuccess();

        void OnFailure(String errorMessage, int code);
    }
}
