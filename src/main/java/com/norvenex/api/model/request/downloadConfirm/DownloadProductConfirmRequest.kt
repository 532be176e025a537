package com.norvenex.api.model.request.downloadConfirm

import com.google.gson.annotations.SerializedName

/**
 * Confirms a product download by sending back the table ids of every list that was stored. Each
 * list is comma-separated text; an empty list is sent as "".
 */
data class DownloadProductConfirmRequest(
    @SerializedName("action")
    val action: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("upload_list_type")
    val uploadListType: String?,
    @SerializedName("upload_product_list")
    val uploadProductList: String?,
    @SerializedName("upload_cat_id_list")
    val uploadCatIdList: String?,
    @SerializedName("upload_subCat_id_list")
    val uploadSubCatIdList: String?,
    @SerializedName("upload_tax_id_list")
    val uploadTaxIdList: String?,
    @SerializedName("upload_product_taxes_id_list")
    val uploadProductTaxesIdList: String?,
    @SerializedName("upload_other_tax_id_list")
    val uploadOtherTaxIdList: String?,
    @SerializedName("upload_icon_list")
    val uploadIconList: String?,
    @SerializedName("upload_bundle_list")
    val uploadBundleList: String?,
    @SerializedName("upload_measurements_list")
    val uploadMeasurementsList: String?,
    @SerializedName("remove_id_list")
    val removeIdList: String?,
    @SerializedName("upload_table_id_list")
    val uploadTableIdList: String?,
    @SerializedName("upload_order_type_id_list")
    val uploadOrderTypeIdList: String?,
    @SerializedName("upload_order_charges_id_list")
    val uploadOrderChargesIdList: String?,
    @SerializedName("upload_drawer_reasons_id_list")
    val uploadDrawerReasonsIdList: String?,
    @SerializedName("upload_kot_notes_id_list")
    val uploadKotNotesIdList: String?,
    @SerializedName("upload_alternative_currency_id_list")
    val uploadAlternativeCurrencyIdList: String?,
    @SerializedName("upload_sales_agents_id_list")
    val uploadSalesAgentsIdList: String?,
    @SerializedName("upload_employee_id_list")
    val uploadEmployeeIdList: String?,
    @SerializedName("upload_employee_types_id_list")
    val uploadEmployeeTypesIdList: String?,
    @SerializedName("upload_recipe_items_id_list")
    val uploadRecipeItemsIdList: String?,
    @SerializedName("upload_recipes_id_list")
    val uploadRecipesIdList: String?,
    @SerializedName("upload_recipe_stock_id_list")
    val uploadRecipeStockIdList: String?,
    @SerializedName("upload_kot_target_id_list")
    val uploadKotTargetIdList: String?,
    @SerializedName("auto_kot_group_ids")
    val autoKotGroupIds: String?,
    @SerializedName("upload_display_id_list")
    val uploadDisplayIdList: String?,
    @SerializedName("upload_customer_display_id_list")
    val uploadCustomerDisplayIdList: String?,
    @SerializedName("upload_product_addon_id_list")
    val uploadProductAddonIdList: String?,
    @SerializedName("auto_product_combo_set_id")
    val autoProductComboSetId: String?,
    @SerializedName("auto_product_combo_set_items_id")
    val autoProductComboSetItemsId: String?,
    @SerializedName("auto_product_price_plane_id")
    val autoProductPricePlaneId: String?,
    @SerializedName("auto_product_price_id")
    val autoProductPriceId: String?,
    @SerializedName("auto_discount_plan_id")
    val autoDiscountPlanId: String?,
    @SerializedName("auto_discount_date_id")
    val autoDiscountDateId: String?,
    @SerializedName("auto_discount_product_id")
    val autoDiscountProductId: String?,
    @SerializedName("auto_addon_product_id")
    val autoAddonProductId: String?,
    @SerializedName("auto_payment_type_id")
    val autoPaymentTypeId: String?,
    @SerializedName("auto_invoice_delete_id")
    val autoInvoiceDeleteId: String?,
    @SerializedName("auto_addon_group_id")
    val autoAddonGroupId: String?,
    @SerializedName("auto_addon_group_addons_id")
    val autoAddonGroupAddonsId: String?,
    @SerializedName("auto_addon_group_items_id")
    val autoAddonGroupItemsId: String?,
    @SerializedName("auto_stock_adjustment_types_records_id")
    val autoStockAdjustmentTypesRecordsId: String?,
    @SerializedName("auto_shop_stock_adjustment_reasons_records_id")
    val autoShopStockAdjustmentReasonsRecordsId: String?,
    @SerializedName("auto_stock_transfer_types_records_id")
    val autoStockTransferTypesRecordsId: String?,
    @SerializedName("auto_shop_stock_transfer_status_records_id")
    val autoShopStockTransferStatusRecordsId: String?,
    @SerializedName("auto_payment_types_order_ids")
    val autoPaymentTypesOrderIds: String?,
    @SerializedName("auto_subscriptions_product_data_ids")
    val autoSubscriptionsProductDataIds: String?,
    @SerializedName("auto_app_icon_image_data_ids")
    val autoAppIconImageDataIds: String?,
    @SerializedName("auto_feature_table_ids")
    val autoFeatureTableIds: String?,
    @SerializedName("auto_weight_barcode_setting_table_ids")
    val autoWeightBarcodeSettingTableIds: String?,
    @SerializedName("auto_product_variant_table_ids")
    val autoProductVariantTableIds: String?,
    @SerializedName("auto_product_variant_options_table_ids")
    val autoProductVariantOptionsTableIds: String?,
    @SerializedName("auto_payment_type_pg_ids")
    val autoPaymentTypePgIds: String?,
    @SerializedName("auto_system_payment_gateway_ids")
    val autoSystemPaymentGatewayIds: String?,
    @SerializedName("customer_payment_gateway_data_ids")
    val customerPaymentGatewayDataIds: String?,
    @SerializedName("auto_invoice_tip_codes_ids")
    val autoInvoiceTipCodesIds: String?,
    @SerializedName("auto_tables_order_ids")
    val autoTablesOrderIds: String?,
    @SerializedName("auto_order_channel_ids")
    val autoOrderChannelIds: String?,
    @SerializedName("auto_ordering_channels_status_table_ids")
    val autoOrderingChannelsStatusTableIds: String?,
    @SerializedName("auto_dual_pricing_settings_table_ids")
    val autoDualPricingSettingsTableIds: String?,
    @SerializedName("pages_table_ids")
    val pagesTableIds: String?,
    @SerializedName("pages_order_table_ids")
    val pagesOrderTableIds: String?,
    @SerializedName("favourite_products_table_ids")
    val favouriteProductsTableIds: String?,
    @SerializedName("favorite_products_order_table_ids")
    val favoriteProductsOrderTableIds: String?,
    @SerializedName("upload_category_icon_ids")
    val uploadCategoryIconIds: String?,
    @SerializedName("auto_modifiers_groups_order_table_ids")
    val autoModifiersGroupsOrderTableIds: String?,
    @SerializedName("auto_modifiers_order_table_ids")
    val autoModifiersOrderTableIds: String?,
    @SerializedName("auto_external_system_integrations_table_ids")
    val autoExternalSystemIntegrationsTableIds: String?,
    @SerializedName("auto_countrywise_special_features_data_table_ids")
    val autoCountrywiseSpecialFeaturesDataTableIds: String?,
    @SerializedName("auto_customer_id_types_data_table_ids")
    val autoCustomerIdTypesDataTableIds: String?
)
