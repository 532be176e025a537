package com.norvenex.job;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.model.request.downloadConfirm.DownloadProductConfirmRequest;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.ReceiptDynamicData;

/**
 * Collects the table id lists handled during a product download and sends them back in one
 * confirmation request. Subclasses decide what happens when the download ends, through
 * downloadFinish.
 */
abstract public class ProductDownload implements APIResponseCallBack {

    /**
     * Starts true and, within this class, is only set false by OnFailure.
     */
    boolean success = true;

    private final Application application;
    private final String appKey;
    private final LocalBroadcastManager broadcaster;
    private final DataBase database;


    //id lists for auto download
    private String upload_product_list = "";
    /**
     * Sent under its own position in the confirmation request, far from where it is declared.
     */
    private String auto_feature_table_ids = "";
    private String auto_weight_barcode_setting_table_ids = "";
    private String upload_cat_id_list = "", upload_subCat_id_list = "";
    private String upload_tax_id_list = "", upload_other_tax_id_list = "";
    private String upload_kot_notes_id_list = "";
    private String upload_table_id_list = "";
    private String upload_icon_list = "";
    private String upload_category_icon_ids = "";
    private String upload_bundle_list = "";
    private String upload_measurements_list = "";
    private String upload_employee_types_id_list = "", upload_employee_id_list = "";
    private String upload_drawer_reasons_id_list = "";
    private String upload_alternative_currency_id_list = "";
    private String upload_sales_agents_id_list = "";
    private String remove_id_list = "";
    private String upload_product_taxes_id_list = "";
    private String upload_order_type_id_list = "";
    private String upload_order_charges_id_list = "";

    //recipes
    private String upload_recipe_items_id_list = "", upload_recipes_id_list = "", upload_recipe_stock_id_list = "";


    /**
     * Unlike the other lists, this field and upload_display_id_list are package-private, so other
     * classes in this package can reach them.
     */
    String upload_kot_target_id_list = "";

    private String auto_kot_group_ids = "";

    String upload_display_id_list = "";
    private String upload_customer_display_id_list = "";
    private String upload_product_addon_id_list = "";


    //items database auto api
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
    private String auto_external_system_integrations_table_ids  = "";
    private String auto_countrywise_special_features_data_table_ids = "";
    private String auto_customer_id_types_data_table_ids = "";


    /**
     * Unlike the auto_ lists, these names have no prefix, but they are sent in the same request.
     */
    private String pages_table_ids = "";
    private String pages_order_table_ids = "";
    private String favourite_products_table_ids = "";
    private String favorite_products_order_table_ids = "";
    private String auto_modifiers_groups_order_table_ids = "";
    private String auto_modifiers_order_table_ids = "";



    /**
     * Builds the confirmation request from every id list. Arguments are positional, so this order
     * must match the constructor's parameter order, not the field declaration order;
     * auto_feature_table_ids, for example, is declared near the top but passed late. A list that
     * was never filled is sent as an empty string.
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
     * Settings are loaded into ReceiptDynamicData before observers are told, so anything reacting
     * to the state change reads the current settings. Card and cash flags are always switched
     * together.
     */
    private void enableDualPricing() {
        ReceiptDynamicData.getInstance().setDualPricingSettings(database);
        DualPricingObserver.getInstance().changeDualPricingState(true);
        SharedPref.setDualPricingCardStatus(application, true);
        SharedPref.setDualPricingCashStatus(application, true);
    }

    /**
     * Settings are cleared before ReceiptDynamicData reloads them, so it picks up the emptied
     * state; reloading first would keep the old settings in memory.
     */
    private void disableDualPricing() {
        database.clearDualPricingSettings();
        ReceiptDynamicData.getInstance().setDualPricingSettings(database);
        DualPricingObserver.getInstance().changeDualPricingState(false);
        SharedPref.setDualPricingCardStatus(application, false);
        SharedPref.setDualPricingCashStatus(application, false);
    }

    /**
     * The failure path sets the product API clearance flag and clears success before calling
     * downloadFinish, so the subclass already sees both. A failure always reports reason 0.
     */
    @Override
    public void OnFailure(String msg, int error_code) {
        Log.d("ProductDownload", "__ProductDownload_ _OnFailure_ " + msg + " - " + error_code);
        SharedPref.APIClearance.setProductApiClearance(application, true);
        success = false;
        downloadFinish(false, 0);
    }


    /**
     * Uses LocalBroadcastManager, so the intent stays inside this app's process.
     */
    public void refreshData(String refreshPoint, String refreshValue) {
        Intent intent = new Intent(Constant.broadcasterFireBaseAction);
        intent.putExtra(Constant.broadcasterFireBaseRefreshPoint, refreshPoint);
        intent.putExtra(Constant.broadcasterFireBaseRefreshValue, refreshValue);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Sends the same local broadcast action as refreshData but without a refresh value, so
     * receivers must handle that extra being absent.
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
