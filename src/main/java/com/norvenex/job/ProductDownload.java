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

/**
 * Creating an instance starts the product download at once, and the instance itself is passed to
 * the controller as the response callback.
 */
public abstract class ProductDownload implements APIResponseCallBack {

    private static final String TAG = "ProductDownload";
    private static final String TAG0 = "Addon";
    /**
     * Not assigned in this class, so it stays null until something else sets it.
     */
    public HashMap<String, String> params;
    private final String appKey;
    private final DataBase database;
    private final Application application;
    private final ProfileData profileDataInstance;
    private final LocalBroadcastManager broadcaster;


    public ProductDownload(String appKey, DataBase database, Application application) {
        this.appKey = appKey;
        this.database = database;
        this.application = application;
        this.profileDataInstance = ProfileData.getInstance();
        this.broadcaster = LocalBroadcastManager.getInstance(application);

        // Runs during construction. This class's field initializers have already run at this
        // point, but a subclass's fields are still at their defaults.
        startAPI();
    }

    private void startAPI() {
        // Set to false before the request is issued, so the flag reads false from the moment the
        // call starts.
        SharedPref.APIClearance.setProductApiClearance(application, false);
        ProductDownloadController controller = new ProductDownloadController(this,
                ((MainApplication) application).appCompositionRoot.getRetrofit());
        controller.start(setDataForRequest());
        Log.d(TAG, "_callingAPI_  download_products");
    }

    private ProductDownloadRequest setDataForRequest() {
        ProductDownloadRequest productDownloadRequest = new ProductDownloadRequest();
        productDownloadRequest.setAction("download");
        // The key is read from the ProfileData singleton, not from the appKey given to the
        // constructor, so the two values can differ.
        productDownloadRequest.setKey(ProfileData.getInstance().getAppKey());
        productDownloadRequest.setLocationId(ProfileData.getInstance().getLocationID());
        productDownloadRequest.setAppType("1");
        return productDownloadRequest;
    }

    /**
     * These lists start as empty strings rather than null. Java runs these initializers before the
     * constructor body, so they are already set when startAPI() runs.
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
     * Starts as true, so it only turns false if something explicitly sets it.
     */
    boolean success = true;

    private static final String TAG2 = "ProductDownload";

}
