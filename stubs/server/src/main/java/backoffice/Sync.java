// Stand-in for the app's back-office server: downloads, confirmations and uploads of the shop's data.
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.function.Predicate;
import java.util.stream.Stream;

import static backoffice.Main.store;
import static backoffice.Store.str;

/**
 * Stand-in for the app's back-office server: the data sync. Downloads serve the rows of a shop's
 * tables (DATA/shops/SHOP/TABLE.json) that the calling terminal has not yet confirmed, in the
 * sections, counts and keys the app's download jobs read; confirmations record what the terminal
 * took; uploads store the terminal's rows and answer the ids the app marks as backed up. Rows
 * uploaded by one terminal are what the other terminals of the shop download (products,
 * categories, customers, invoices, open bills, stock, pages and favourites), and a terminal's
 * own backups and open bills are what it gets back after a replace.
 */
final class Sync {
    /** Most rows of one table handed out by one call; the rest is counted as calls still pending. */
    static final int LIMIT = 500;

    /**
     * Which rows of a table a terminal downloads: all, its own uploads, the other terminals', those of
     * its location (or of none), those of a GRN it downloads (a GRN's extra costs, which name no location).
     */
    enum Scope { ALL, OWN, OTHERS, LOCATION, GRN }

    /** One list of a download: its count key, array key (null: rows keyed "0".."n" beside the count), table and id. */
    record Sec(String count, String array, String table, String id, Scope scope) {
        Sec(String count, String array, String table) {
            this(count, array, table, "table_id", Scope.ALL);
        }

        Sec id(String key) {
            return new Sec(count, array, table, key, scope);
        }

        Sec scope(Scope s) {
            return new Sec(count, array, table, id, s);
        }
    }

    static Sec s(String count, String array) {
        return new Sec(count, array, array);
    }

    /** download_products.php (ProductDownload): the lists it reads, with the table each comes from. */
    static final List<Sec> PRODUCTS = List.of(
            new Sec("qty", null, "products"),
            s("product_image_count", "product_images").id("image_id"),
            s("product_measurements_count", "product_measurements").id("upload_id"),
            s("product_taxes_count", "product_taxes"),
            s("product_combo_set_count", "product_combo_set"),
            s("product_combo_set_items_count", "product_combo_set_items"),
            s("product_bundle_count", "product_bundles").id("upload_id"),
            s("product_category_count", "product_categories").id("category_id"),
            s("category_images_count", "category_images").id("server_table_id"),
            s("product_sub_category_count", "sub_categories").id("sub_category_id"),
            s("product_tax_count", "product_tax_codes").id("id"),
            s("invoice_other_tax_count", "invoice_other_tax_codes").id("id"),
            s("order_types_count", "order_types"),
            s("order_type_charges_count", "order_type_charges"),
            s("kot_notes_count", "kot_notes"),
            s("invoicing_tables_count", "invoicing_tables"),
            s("employee_types_count", "employee_types"),
            s("employees_count", "employees"),
            s("drawer_reason_count", "drawer_reasons"),
            s("alternative_currency_count", "alternative_currency"),
            s("sales_agent_count", "sales_agents"),
            s("recipe_item_count", "recipe_items"),
            s("recipes_count", "recipes"),
            s("recipe_stock_count", "recipe_stock"),
            s("customer_display_count", "customer_display"),
            s("product_pricing_plan_count", "product_pricing_plan"),
            s("product_pricing_plan_items_count", "product_pricing_plan_items"),
            s("product_discount_plan_count", "product_discount_plan"),
            s("product_discount_plan_days_count", "product_discount_plan_days"),
            s("product_discount_plan_items_count", "product_discount_plan_items"),
            s("product_addon_count", "product_addon"),
            s("payment_types_count", "payment_types"),
            s("payment_types_pg_data_count", "payment_types_pg_data"),
            s("system_payment_gateway_data_count", "system_payment_gateway_data"),
            s("customer_payment_gateway_data_count", "customer_payment_gateway_data"),
            s("payment_types_order_count", "payment_types_order"),
            s("category_order_count", "category_order"),
            s("deleted_receipts_count", "deleted_receipts"),
            s("product_addon_items_count", "product_addon_items"),
            s("product_addon_groups_count", "product_addon_groups"),
            s("product_addon_group_addons_count", "product_addon_group_addons"),
            s("product_addon_group_products_count", "product_addon_group_products"),
            s("kot_groups_count", "kot_groups"),
            s("stock_adjustment_types_count", "stock_adjustment_types"),
            s("stock_adjustment_reasons_count", "stock_adjustment_reasons"),
            s("stock_transfer_types_count", "stock_transfer_types"),
            s("stock_stock_transfer_status_count", "stock_stock_transfer_status"),
            s("subscriptions_product_data_count", "subscriptions_product_data"),
            s("app_icon_image_data_count", "app_icon_image_data"),
            s("app_features_data_count", "app_features_data"),
            s("weight_barcode_settings_data_count", "weight_barcode_settings_data"),
            s("product_variant_data_count", "product_variant_data"),
            s("product_variant_options_data_count", "product_variant_options_data"),
            s("invoice_tip_codes_data_count", "invoice_tip_codes_data"),
            s("tables_order_count", "tables_order"),
            s("ordering_channels_count", "ordering_channels"),
            s("ordering_channels_status_count", "ordering_channels_status"),
            s("dual_pricing_settings_data_count", "dual_pricing_settings_data"),
            s("external_system_integrations_count", "external_system_integrations_data").id("server_table_id"),
            s("countrywise_special_features_count", "countrywise_special_features_data").id("server_table_id"),
            s("customer_id_types_count", "customer_id_types_data").id("server_table_id"),
            s("remove_data_requests_count", "remove_data_requests").id("request_id"),
            s("product_pages_data_count", "product_pages_data").id("server_table_id"),
            s("favorite_products_order_count", "favorite_products_order_data").id("server_table_id"),
            s("product_pages_order_data_count", "product_pages_order_data").id("server_table_id"),
            s("favorite_products_data_count", "favorite_products_data").id("server_table_id"),
            s("modifier_groups_order_count", "modifier_groups_order_data"),
            s("modifiers_order_count", "modifiers_order_data"));

    /** Confirmation field (download_lists_confirmation.php and the others) to the table whose ids it holds. */
    static final Map<String, List<Sec>> CONFIRM = new HashMap<>();

    static void confirms(String field, Sec... secs) {
        CONFIRM.put(field, Arrays.asList(secs));
    }

    static void confirms(List<Sec> secs, String... fields) {
        for (int i = 0; i < fields.length; i++) confirms(fields[i], secs.get(i));
    }

    static Sec find(List<Sec> secs, String array) {
        for (Sec x : secs) if (array.equals(x.array) || (x.array == null && array.equals(x.table))) return x;
        throw new IllegalArgumentException(array);
    }

    static final List<Sec> CUSTOMERS = List.of(new Sec("qty", null, "customers"),
            s("customer_points_count", "customer_points").id("unique_id"),
            s("customer_discount_plans_count", "customer_discount_plans").id("unique_id"),
            s("location_wise_customer_total_credits_count", "location_wise_customer_total_credits").id("unique_id"));
    static final List<Sec> SUPPLIERS = List.of(s("supplier_count", "suppliers"));
    static final List<Sec> LOYALTY = List.of(s("loyalty_programs_qty", "loyalty_programs").id("unique_id"),
            s("customer_levels_qty", "customer_levels").id("unique_id"));
    static final List<Sec> PRICES = List.of(new Sec("qty", null, "price_changes"));
    static final List<Sec> STOCK = List.of(s("stock_records_count", "stock_records").scope(Scope.LOCATION));
    static final List<Sec> USERS = List.of(s("no_of_users", "user_list").id("user_id"), s("no_of_roles", "role_list").id("role_id"));
    static final List<Sec> OTHER = List.of(
            new Sec("invoicediscount_records_count", "invoicediscount_records", "backup_invoicediscount", "table_id", Scope.OWN),
            new Sec("cash_records_count", "cash_records", "sales_cash_transaction", "table_id", Scope.OWN),
            new Sec("return_records_count", "return_records", "backup_return", "table_id", Scope.OWN),
            new Sec("cash_return_records_count", "cash_return_records", "backup_cash_return", "table_id", Scope.OWN),
            new Sec("selectedadvancetempcomboitem_records_count", "selectedadvancetempcomboitem_records", "hold_selectedadvancetempcomboitem", "table_id", Scope.OWN),
            new Sec("payment_gateway_logs_records_count", "payment_gateway_logs_records", "backup_payment_gateway_logs", "table_id", Scope.OWN));
    static final List<Sec> GRN = List.of(s("grn_records_count", "grn_records").scope(Scope.LOCATION),
            s("grn_items_records_count", "grn_items_records").scope(Scope.LOCATION),
            s("grn_extra_costs_records_count", "grn_extra_costs_records").scope(Scope.GRN));
    static final List<Sec> ADJUSTMENTS = List.of(s("stock_adjustment_records_count", "stock_adjustment_records").scope(Scope.LOCATION),
            s("stock_adjustment_items_records_count", "stock_adjustment_items_records").scope(Scope.LOCATION));
    static final List<Sec> TRANSFERS = List.of(s("stock_transfer_records_count", "stock_transfer_records"),
            s("stock_transfer_items_records_count", "stock_transfer_items_records"));
    static final List<Sec> CHANNEL_ORDERS = List.of(s("channelwise_order_records_count", "channelwise_order_records"),
            s("channelwise_order_taxes_records_count", "channelwise_order_taxes_records"),
            s("channelwise_order_addons_records_count", "channelwise_order_addons_records"),
            s("channelwise_order_discounts_records_count", "channelwise_order_discounts_records"),
            s("channelwise_order_payments_records_count", "channelwise_order_payments_records"),
            s("channelwise_order_composites_records_count", "channelwise_order_composites_records"),
            new Sec("channelwise_order_status_history_records_count", "channelwise_order_status_history_records", "channelwise_order_status_uploads"));

    /**
     * Open bills of the shop's terminals (shop_hold_invoices_download.php), from their hold uploads:
     * a terminal's own count as downloaded once it uploads them, and come back to it after a replace.
     */
    static final List<Sec> HOLD = Stream.of(
            o("kottemp_records_count", "kottemp_records", "hold_kottemp"),
            o("customerorder_records_count", "customerorder_records", "hold_customerorder"),
            o("filter_open_orders_status_records_count", "filter_open_orders_status_records", "hold_open_orders_status"),
            o("invoicediscount_records_count", "invoicediscount_records", "hold_invoicediscount"),
            o("invoice_dual_pricing_records_count", "invoice_dual_pricing_records", "hold_invoice_dual_pricing"),
            o("invoicediscount_dual_pricing_records_count", "invoicediscount_dual_pricing_records", "hold_invoice_discount_dual_pricing"),
            o("invoice_dual_pricing_discount_records_count", "invoice_dual_pricing_discount_records", "hold_invoice_dual_pricing_discount"),
            o("invoice_addon_record_count", "invoice_addon_list", "hold_invoice_addons"),
            o("invoice_addon_dual_pricing_record_count", "invoice_addon_dual_pricing_records", "hold_invoice_addons_dual_pricing"),
            o("invoice_tax_record_count", "invoice_tax_list", "hold_invoice_tax"),
            o("invoice_tax_dual_pricing_record_count", "invoice_tax_dual_pricing_records", "hold_invoice_tax_dual_pricing"),
            o("selected_table_records_count", "selected_table_records", "hold_selected_table"),
            o("invoice_combo_record_count", "invoice_combo_list", "hold_combo_sale"),
            o("payment_record_count", "payment_list", "hold_payment"),
            o("invoice_composite_record_count", "invoice_composite_list", "hold_composite_sale"),
            o("selectedadvancetempcomboitem_records_count", "selectedadvancetempcomboitem_records", "hold_selectedadvancetempcomboitem"))
            .map(x -> x.scope(Scope.ALL)).toList();

    /** Invoices of the other terminals (download_invoices.php), from their invoice uploads. */
    static final List<Sec> INVOICES = List.of(
            o("invoice_record_count", "invoice_list", "sales_invoice"),
            o("payment_record_count", "payment_list", "sales_payment"),
            o("credit_note_record_count", "credit_note_list", "sales_credit_note"),
            o("credit_note_payment_method_record_count", "credit_note_payment_method_list", "sales_credit_note_payments"),
            o("credit_settlement_record_count", "credit_settlement_list", "sales_credit_settlements"),
            o("split_payment_record_count", "split_payment_list", "sales_split_payment"),
            o("invoice_advance_record_count", "invoice_advance_list", "sales_advance_invoice"),
            o("invoice_customer_signature_record_count", "invoice_customer_signature_list", "sales_invoice_customer_signatures"),
            o("invoice_alternative_sales_record_count", "invoice_alternative_sales_list", "sales_invoice_alternative_sales"),
            o("invoice_selected_reservation_record_count", "invoice_selected_reservation_list", "sales_invoice_selected_reservations"),
            o("invoice_tax_qr_signature_record_count", "invoice_tax_qr_signature_list", "sales_invoice_tax_qr_signature"),
            o("invoice_tax_record_count", "invoice_tax_list", "sales_invoice_tax"),
            o("invoice_addon_record_count", "invoice_addon_list", "sales_invoice_addons"),
            o("invoice_combo_record_count", "invoice_combo_list", "sales_combo_sale"),
            o("invoice_composite_record_count", "invoice_composite_list", "sales_composite_sale"),
            o("voucher_sales_header_record_count", "voucher_sales_header_list", "sales_voucher_header_data"),
            o("voucher_sales_items_record_count", "voucher_sales_items_list", "sales_voucher_items_data"),
            o("voucher_sales_payments_record_count", "voucher_sales_payments_list", "sales_voucher_payment_data"),
            o("invoice_dual_pricing_records_count", "invoice_dual_pricing_records", "sales_invoice_dual_pricing"),
            o("invoicediscount_dual_pricing_records_count", "invoicediscount_dual_pricing_records", "sales_invoice_discount_dual_pricing"),
            o("invoice_dual_pricing_discount_records_count", "invoice_dual_pricing_discount_records", "sales_invoice_dual_pricing_discount"),
            o("invoice_addon_dual_pricing_record_count", "invoice_addon_dual_pricing_records", "sales_invoice_addons_dual_pricing"),
            o("invoice_tax_dual_pricing_record_count", "invoice_tax_dual_pricing_records", "sales_invoice_tax_dual_pricing"));

    static Sec o(String count, String array, String table) {
        return new Sec(count, array, table, "table_id", Scope.OTHERS);
    }

    static {
        confirms(PRODUCTS, "upload_product_list", "upload_icon_list", "upload_measurements_list", "upload_product_taxes_id_list",
                "auto_product_combo_set_id", "auto_product_combo_set_items_id", "upload_bundle_list", "upload_cat_id_list",
                "upload_category_icon_ids", "upload_subCat_id_list", "upload_tax_id_list", "upload_other_tax_id_list",
                "upload_order_type_id_list", "upload_order_charges_id_list", "upload_kot_notes_id_list", "upload_table_id_list",
                "upload_employee_types_id_list", "upload_employee_id_list", "upload_drawer_reasons_id_list",
                "upload_alternative_currency_id_list", "upload_sales_agents_id_list", "upload_recipe_items_id_list",
                "upload_recipes_id_list", "upload_recipe_stock_id_list", "upload_customer_display_id_list",
                "auto_product_price_plane_id", "auto_product_price_id", "auto_discount_plan_id", "auto_discount_date_id",
                "auto_discount_product_id", "upload_product_addon_id_list", "auto_payment_type_id", "auto_payment_type_pg_ids",
                "auto_system_payment_gateway_ids", "customer_payment_gateway_data_ids", "auto_payment_types_order_ids",
                "auto_category_order_ids", "auto_invoice_delete_id", "auto_addon_product_id", "auto_addon_group_id",
                "auto_addon_group_addons_id", "auto_addon_group_items_id", "auto_kot_group_ids",
                "auto_stock_adjustment_types_records_id", "auto_shop_stock_adjustment_reasons_records_id",
                "auto_stock_transfer_types_records_id", "auto_shop_stock_transfer_status_records_id",
                "auto_subscriptions_product_data_ids", "auto_app_icon_image_data_ids", "auto_feature_table_ids",
                "auto_weight_barcode_setting_table_ids", "auto_product_variant_table_ids", "auto_product_variant_options_table_ids",
                "auto_invoice_tip_codes_ids", "auto_tables_order_ids", "auto_order_channel_ids",
                "auto_ordering_channels_status_table_ids", "auto_dual_pricing_settings_table_ids",
                "auto_external_system_integrations_table_ids", "auto_countrywise_special_features_data_table_ids",
                "auto_customer_id_types_data_table_ids", "remove_id_list", "pages_table_ids", "favorite_products_order_table_ids",
                "pages_order_table_ids", "favourite_products_table_ids", "auto_modifiers_groups_order_table_ids",
                "auto_modifiers_order_table_ids");
        confirms(CUSTOMERS, "auto_customer_table_ids", "auto_loyalty_point_id", "auto_customer_discount_plan_id",
                "auto_location_wise_customer_total_credits_id");
        confirms(SUPPLIERS, "auto_supplier_table_ids");
        confirms(LOYALTY, "loyalty_program_ids", "loyalty_customer_level_ids");
        confirms(PRICES, "auto_price_change_table_ids");
        confirms(STOCK, "stock_records_ids");
        confirms(USERS, "user_ids", "role_ids");
        confirms(GRN, "auto_grn_records_id", "auto_grn_items_records_id", "auto_grn_extra_costs_records_id");
        confirms(ADJUSTMENTS, "auto_stock_adjustment_records_id", "auto_stock_adjustment_items_records_id");
        confirms(TRANSFERS, "auto_stock_transfer_records_id", "auto_stock_transfer_items_records_id");
        confirms("channelwise_order_table_ids", CHANNEL_ORDERS.get(0));
        confirms("auto_invoicediscount_records_id", OTHER.get(0), find(HOLD, "invoicediscount_records"));
        confirms("auto_cash_records_id", OTHER.get(1));
        confirms("auto_return_records_id", OTHER.get(2));
        confirms("auto_cash_return_records_id", OTHER.get(3));
        confirms("auto_selectedadvancetempcomboitem_records_id", OTHER.get(4), find(HOLD, "selectedadvancetempcomboitem_records"));
        confirms("auto_payment_gateway_logs_records_id", OTHER.get(5));
        confirms("auto_invoicediscount_records_id_dual_price", find(HOLD, "invoicediscount_dual_pricing_records"));
        confirms("auto_customerorder_records_id", find(HOLD, "customerorder_records"));
        confirms("auto_selected_table_records_id", find(HOLD, "selected_table_records"));
        confirms("auto_kottemp_records_id", find(HOLD, "kottemp_records"));
        confirms("payment_ids", find(INVOICES, "payment_list"));
        confirms("invoice_composite_ids", find(INVOICES, "invoice_composite_list"));
        confirms("invoice_combo_ids", find(INVOICES, "invoice_combo_list"));
        confirms("invoice_addon_ids", find(INVOICES, "invoice_addon_list"));
        confirms("invoice_addon_ids_dual_price", find(INVOICES, "invoice_addon_dual_pricing_records"));
        confirms("invoice_tax_ids", find(INVOICES, "invoice_tax_list"));
        confirms("invoice_tax_ids_dual_price", find(INVOICES, "invoice_tax_dual_pricing_records"));
        confirms("software_setup_id", new Sec("", "", "profile", "profile_id", Scope.ALL));
        confirms("auto_date_time_format_table_id", new Sec("", "", "profile_date_time", "table_id", Scope.ALL));
    }

    static void register() {
        Main.module("download_products.php", c -> download(c, PRODUCTS, (r, pos, base) -> {
            r.addProperty("product_img_download_url", base + "files/" + Main.shop(pos) + "/product_images/");
            r.addProperty("app_icon_img_download_url", base + "files/" + Main.shop(pos) + "/app_icons/");
            r.addProperty("kot_target_count", 0);
            r.addProperty("display_data_count", 0);
        }));
        Main.module("download_customer.php", c -> download(c, CUSTOMERS,
                (r, pos, base) -> r.addProperty("customer_img_download_url", base + "files/" + Main.shop(pos) + "/customer_images/")));
        Main.module("download_stock.php", c -> download(c, SUPPLIERS, null));
        Main.module("download_loyalty_types.php", c -> download(c, LOYALTY, null));
        Main.module("download_price_changed_products.php", c -> download(c, PRICES, null));
        Main.module("download_other_data.php", c -> download(c, OTHER, null));
        Main.module("shop_stock_grn_download.php", c -> download(c, GRN, null));
        Main.module("shop_stock_adjustment_download.php", c -> download(c, ADJUSTMENTS, null));
        Main.module("shop_stock_transfer_download.php", c -> download(c, TRANSFERS, null));
        Main.module("shop_hold_invoices_download.php", c -> download(c, HOLD, null));
        Main.module("shop_stock_changes_download.php", c -> {
            if (c.f("action").equals("CHANGES_CONFIRM")) confirm(c);
            else download(c, STOCK, null);
        });
        Main.module("device_user_list_download.php", c -> {
            if (c.f("action").equals("DOWNLOAD_CONFIRMATION")) confirm(c);
            else download(c, USERS, null);
        });
        Main.module("shop_channelwise_orders_download.php", c -> {
            if (c.f("action").equals("CONFIRM_CHANNEL_ORDERS")) confirm(c);
            else download(c, CHANNEL_ORDERS, Shop::statusesServed);
        });
        Main.module("download_invoices.php", c -> {
            if (c.f("action").equals("DOWNLOAD_CONFIRMATION")) confirm(c);
            else invoices(c);
        });
        Main.module("download_lists_confirmation.php", Sync::confirm);
        Main.module("software_setup_data_download.php", Sync::softwareSetup);
        Main.module("software_setup_data_update.php", Sync::profileUpdate);

        Main.module("backup_activation_manual.php", c -> upload(c, "", Map.ofEntries(
                Map.entry("category", "success_category_ids"), Map.entry("sub_category", "success_sub_category_ids"),
                Map.entry("product", "success_product_ids"), Map.entry("tax", "success_tax_ids"),
                Map.entry("product_tax", "success_product_tax_ids"), Map.entry("product_image_ids", "success_product_image_ids"),
                Map.entry("archive_data", "success_archive_data_table_ids"), Map.entry("product_pages", "success_product_pages_ids"),
                Map.entry("product_pages_order", "success_product_pages_order_ids"),
                Map.entry("favorite_products", "success_favorite_products_ids"),
                Map.entry("favorite_products_order", "success_favorite_products_order_ids"),
                Map.entry("dining_tables", "success_table_ids"), Map.entry("recipes", "success_recipe_ids"),
                Map.entry("recipe_items", "success_recipe_item_ids"), Map.entry("bundle_items", "success_bundle_item_ids"),
                Map.entry("product_measurements", "success_measurement_ids"),
                Map.entry("external_printers", "success_external_printer_ids"), Map.entry("kot_notes", "success_kot_notes_ids"),
                Map.entry("drawer_reasons", "success_drawer_transaction_ids"), Map.entry("order_types", "success_order_type_ids"),
                Map.entry("order_type_charges", "success_order_charge_ids"),
                Map.entry("payment_gateway", "success_payment_gateway_ids"), Map.entry("kot_targets", "success_kot_target_ids"),
                Map.entry("customer_displays", "success_customer_display_ids"),
                Map.entry("product_addons", "success_product_addon_ids"), Map.entry("activation", "success_activation"))));
        Main.module("backup_customer_manual.php", c -> upload(c, "", Map.of(
                "customer", "success_customer_ids", "user_login", "success_login_ids", "user_log", "success_user_log_ids",
                "supplier", "success_supplier_ids", "employee_types", "success_employee_type_ids",
                "employees", "success_employee_ids", "user_modules", "success_user_module_ids")));
        Main.module("backup_invoice_manual.php", c -> upload(c, "sales_", Map.ofEntries(
                Map.entry("invoice", "success_invoice_ids"),
                Map.entry("invoice_selected_reservations", "success_invoice_selected_reservation_ids"),
                Map.entry("credit_settlements", "success_settlement_ids"), Map.entry("payment", "success_payment_ids"),
                Map.entry("credit_note", "success_credit_note_ids"), Map.entry("cash_transaction", "success_cash_transaction_ids"),
                Map.entry("other_tax", "success_other_tax_ids"), Map.entry("kot_transactions", "success_kot_transaction_ids"),
                Map.entry("advance_invoice", "success_advance_invoice_ids"), Map.entry("split_payment", "success_split_payment_ids"),
                Map.entry("loyalty_points", "success_points_ids"), Map.entry("composite_sale", "success_composite_sale_ids"),
                Map.entry("invoice_addons", "success_invoice_addon_ids"),
                Map.entry("cash_transaction_delete", "success_cash_transaction_delete_ids"),
                Map.entry("combo_sale", "success_combo_sale_ids"), Map.entry("invoice_tax", "success_invoice_tax_ids"),
                Map.entry("invoice_customer_signatures", "success_invoice_customer_signature_ids"),
                Map.entry("invoice_alternative_sales", "success_invoice_alternative_sales_ids"),
                Map.entry("invoice_dual_pricing", "success_invoice_dual_pricing_ids"),
                Map.entry("invoice_dual_pricing_discount", "success_invoicediscount_dual_prcing_ids"),
                Map.entry("invoice_discount_dual_pricing", "success_invoice_dual_pricing_discount_ids"),
                Map.entry("invoice_tax_dual_pricing", "success_invoice_tax_dual_prcing_ids"),
                Map.entry("invoice_addons_dual_pricing", "success_invoice_addon_dual_prcing_ids"),
                Map.entry("voucher_header_data", "success_voucher_header_ids"),
                Map.entry("voucher_items_data", "success_voucher_item_ids"),
                Map.entry("voucher_payment_data", "success_voucher_payment_ids"),
                Map.entry("voucher_invoice_numbers_data", "success_voucher_invoice_number_ids"))));
        Main.module("shop_hold_invoices_upload.php", c -> upload(c, "hold_", Map.ofEntries(
                Map.entry("kottemp", "success_kottemp_ids"), Map.entry("customerorder", "success_customerorder_ids"),
                Map.entry("invoicediscount", "success_invoicediscount_ids"),
                Map.entry("queuemanagement", "success_queuemanagement_ids"), Map.entry("payment", "success_payment_ids"),
                Map.entry("invoice_addons", "success_invoice_addon_ids"),
                Map.entry("deleted_open_bill_addons", "success_deleted_open_bill_addon_ids"),
                Map.entry("deleted_open_bill_taxes", "success_deleted_open_bill_tax_ids"),
                Map.entry("deleted_open_bill_discounts", "success_deleted_open_bill_discount_ids"),
                Map.entry("deleted_open_bill_items", "success_deleted_open_bill_item_ids"),
                Map.entry("combo_sale", "success_combo_sale_ids"), Map.entry("invoice_tax", "success_invoice_tax_ids"),
                Map.entry("kot_numbers", "success_kot_numbers_ids"), Map.entry("invoiceid", "success_invoiceid_ids"),
                Map.entry("invoicelineno", "success_invoicelineno_ids"), Map.entry("queuelist", "success_queuelist_ids"),
                Map.entry("selected_table", "success_selected_table_ids"),
                Map.entry("selectedadvancetempcomboitem", "success_selectedadvancetempcomboitem_ids"),
                Map.entry("order_number_table", "success_order_number_ids"),
                Map.entry("composite_sale", "success_composite_sale_ids"),
                Map.entry("invoice_dual_pricing", "success_invoice_dual_pricing_ids"),
                Map.entry("invoice_dual_pricing_discount", "success_invoicediscount_dual_prcing_ids"),
                Map.entry("invoice_discount_dual_pricing", "success_invoice_dual_pricing_discount_ids"),
                Map.entry("invoice_tax_dual_pricing", "success_invoice_tax_dual_prcing_ids"),
                Map.entry("invoice_addons_dual_pricing", "success_invoice_addon_dual_prcing_ids"),
                Map.entry("archive_data", "success_archive_data_table_ids"))));
        Main.module("backup_other_manual.php", c -> upload(c, "backup_", Map.ofEntries(
                Map.entry("invoiceid", "success_invoiceid_ids"), Map.entry("invoicelineno", "success_invoicelineno_ids"),
                Map.entry("centralizedinvoice_sequence", "success_centralizedinvoice_sequence_ids"),
                Map.entry("invoicediscount", "success_invoicediscount_ids"), Map.entry("kot_numbers", "success_kot_numbers_ids"),
                Map.entry("cash_return", "success_cash_return_ids"), Map.entry("selected_table", "success_selected_table_ids"),
                Map.entry("archive_data", "success_archive_data_table_ids"),
                Map.entry("ShiftEndReports", "success_shift_report_table_ids"),
                Map.entry("CentralizedInvoiceId", "success_centralizedinvoiceid_ids"),
                Map.entry("InsertQueryResult", "success_insertqueryresult_ids"),
                Map.entry("payment_gateway_logs", "success_payment_gateway_log_ids"),
                Map.entry("invoice_tip_transactions", "success_invoice_tip_transaction_ids"))));
        Main.module("backup_stock_manual.php", c -> upload(c, "backup_", Map.of(
                "stock", "success_stock_ids", "archive_stock_id_list", "success_archive_stock_ids",
                "return", "success_return_ids", "recipe_stock", "success_recipe_stock_ids",
                "recipe_stock_grn", "success_recipe_stock_grn_ids", "stock_balance", "success_stock_balance_ids",
                "day_end_logs", "success_day_end_log_ids", "day_end_cancel_logs", "success_day_end_cancel_log_ids",
                "archive_return_id_list", "success_archive_return_ids", "stock_hold", "success_stock_hold_ids")));
        Main.module("shop_stock_changes_upload.php", Sync::stockChanges);
    }

    // ---- downloads ----

    interface Extra {
        void add(JsonObject result, JsonObject pos, String base);
    }

    /** Whether the row is one this terminal may download under the section's scope. */
    static boolean visible(JsonObject row, Scope scope, JsonObject pos) {
        String key = str(pos, "pos_key"), from = str(row, "_pos"), to = str(row, "for_pos");
        if (!to.isEmpty() && !to.equals(key)) return false;
        return switch (scope) {
            case ALL -> true;
            case OWN -> from.equals(key);
            case OTHERS -> !from.isEmpty() && !from.equals(key);
            case LOCATION -> str(row, "location_id").isEmpty() || str(row, "location_id").equals(str(pos, "location_id"));
            case GRN -> store.table(Main.shop(pos), "grn_records").asList().stream().map(JsonElement::getAsJsonObject)
                    .anyMatch(g -> idOf(g, "grn_id").equals(str(row, "grn_id")) && visible(g, Scope.LOCATION, pos));
        };
    }

    static String idOf(JsonObject row, String idKey) {
        String v = str(row, idKey);
        return v.isEmpty() ? str(row, "table_id") : v;
    }

    static String mark(JsonObject row, String idKey) {
        return idOf(row, idKey) + "@" + Store.num(row, "_rev");
    }

    /** The row as the app reads it: without the server's own "_" fields. */
    static JsonObject plain(JsonObject row) {
        JsonObject o = new JsonObject();
        row.entrySet().forEach(e -> {
            if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue());
        });
        return o;
    }

    /** Serves each section's rows not yet confirmed by the caller; returns the number of calls still needed. */
    static int fill(JsonObject result, List<Sec> secs, JsonObject pos, JsonObject confirmed) {
        return fill(result, secs, pos, confirmed, null);
    }

    /** The same, serving instead the rows that pick takes, when it is given. */
    static int fill(JsonObject result, List<Sec> secs, JsonObject pos, JsonObject confirmed, Predicate<JsonObject> pick) {
        String shop = Main.shop(pos);
        int pending = 0;
        for (Sec x : secs) {
            Set<String> done = Store.set(confirmed, x.table);
            JsonArray out = new JsonArray();
            int left = 0;
            for (JsonElement e : store.table(shop, x.table)) {
                JsonObject row = e.getAsJsonObject();
                if (pick != null ? !pick.test(row) : !visible(row, x.scope, pos) || done.contains(mark(row, x.id))) continue;
                if (out.size() < LIMIT) out.add(Columns.serve(x.table, row));
                else left++;
            }
            pending = Math.max(pending, (left + LIMIT - 1) / LIMIT);
            result.addProperty(x.count, out.size());
            if (x.array == null) {
                for (int i = 0; i < out.size(); i++) result.add(String.valueOf(i), out.get(i));
            } else {
                result.add(x.array, out);
            }
        }
        return pending;
    }

    static void download(Call c, List<Sec> secs, Extra extra) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        JsonObject r = new JsonObject();
        r.addProperty("Status", 1);
        r.addProperty("Description", "");
        int pending = fill(r, secs, pos, store.confirmed(Main.shop(pos), str(pos, "pos_key")));
        r.addProperty("no_of_time_api_call_pending", pending);
        if (extra != null) extra.add(r, pos, c.base());
        Main.ok(c, r);
    }

    /**
     * A confirmation: every field the app fills with the ids it stored marks those rows (at their
     * current revision) as downloaded by this terminal. Answers DownloadConfirmResponse.
     */
    static void confirm(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos), key = str(pos, "pos_key");
        int marked = 0;
        synchronized (Sync.class) {
            JsonObject confirmed = store.confirmed(shop, key);
            for (Map.Entry<String, String> f : c.form.entrySet()) {
                List<Sec> secs = CONFIRM.get(f.getKey());
                if (secs == null || f.getValue().isBlank()) continue;
                Set<String> ids = new LinkedHashSet<>(Arrays.asList(f.getValue().replace("'", "").split("\\s*,\\s*")));
                for (Sec x : secs) marked += markConfirmed(shop, confirmed, x, ids);
            }
            store.saveConfirmed(shop, key, confirmed);
        }
        JsonObject r = new JsonObject();
        r.addProperty("Status", 1);
        r.addProperty("Description", marked + " rows confirmed");
        Main.ok(c, r);
    }

    /** Marks the rows of x's table whose ids are among ids (at their current revision) as downloaded; answers how many. */
    static int markConfirmed(String shop, JsonObject confirmed, Sec x, Set<String> ids) {
        JsonArray list = confirmed.has(x.table) ? confirmed.getAsJsonArray(x.table) : new JsonArray();
        int marked = 0;
        for (JsonElement e : store.table(shop, x.table)) {
            JsonObject row = e.getAsJsonObject();
            if (ids.contains(idOf(row, x.id))) {
                list.add(mark(row, x.id));
                marked++;
            }
        }
        confirmed.add(x.table, list);
        return marked;
    }

    /**
     * download_invoices.php (OtherInvoiceDownload): the other terminals' invoices not yet handed to
     * this terminal, or with is_filter=1 the invoices of any terminal matching the filters (invoice
     * number(s), customer, dates, terminals).
     */
    static void invoices(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos);
        boolean filter = c.f("is_filter").equals("1");
        Set<String> numbers = new LinkedHashSet<>();
        for (String n : (c.f("invoice_main_number") + "," + c.f("multiple_invoice_main_numbers")).split(",")) {
            if (!n.isBlank()) numbers.add(n.trim());
        }
        Set<String> terminals = new LinkedHashSet<>();
        for (String t : c.f("other_terminal_keys").replace("'", "").split(",")) if (!t.isBlank()) terminals.add(t.trim());
        JsonObject confirmed = store.confirmed(shop, str(pos, "pos_key"));
        JsonArray lines = new JsonArray();
        List<String> sent = new ArrayList<>();
        Set<String> done = Store.set(confirmed, "sales_invoice");
        for (JsonElement e : store.table(shop, "sales_invoice")) {
            JsonObject row = e.getAsJsonObject();
            if (filter) {
                if (!numbers.isEmpty() && !numbers.contains(str(row, "invoice_main_number"))) continue;
                if (!terminals.isEmpty() && !terminals.contains(str(row, "_pos"))) continue;
                if (!c.f("customer_id").isEmpty() && !c.f("customer_id").equals(str(row, "invoice_customer_id"))) continue;
                String d = str(row, "invoice_date");
                if (!c.f("start_date").isEmpty() && d.compareTo(c.f("start_date")) < 0) continue;
                if (!c.f("end_date").isEmpty() && d.compareTo(c.f("end_date")) > 0) continue;
            } else if (!visible(row, Scope.OTHERS, pos) || done.contains(mark(row, "table_id"))) {
                continue;
            }
            lines.add(Columns.serve("sales_invoice", row));
            sent.add(mark(row, "table_id"));
        }
        if (!filter && !sent.isEmpty()) {
            synchronized (Sync.class) {
                JsonObject conf = store.confirmed(shop, str(pos, "pos_key"));
                JsonArray l = conf.has("sales_invoice") ? conf.getAsJsonArray("sales_invoice") : new JsonArray();
                sent.forEach(l::add);
                conf.add("sales_invoice", l);
                store.saveConfirmed(shop, str(pos, "pos_key"), conf);
            }
        }
        Set<String> mains = new LinkedHashSet<>();
        lines.forEach(e -> mains.add(str(e.getAsJsonObject(), "invoice_main_number")));
        // A search (any terminal's invoices, the app's own too) gets the payments, credit notes and
        // settlements of the invoices it found or named; otherwise the other terminals' new rows.
        Set<String> wanted = new LinkedHashSet<>(mains);
        wanted.addAll(numbers);
        JsonObject r = new JsonObject();
        r.addProperty("Status", 1);
        int pending = fill(r, INVOICES.subList(1, INVOICES.size()), pos, confirmed, !filter ? null : row ->
                wanted.contains(str(row, "invoice_main_number")) || wanted.contains(str(row, "credit_note_invoice_number"))
                        || wanted.contains(str(row, "invoice_number")));
        r.addProperty("invoice_record_count", lines.size());
        r.add("invoice_list", lines);
        r.addProperty("invoice_number_list", String.join(",", mains));
        r.addProperty("invoice_customer_signature_img_download_url", c.base() + "files/" + shop + "/signatures/");
        r.addProperty("no_of_time_api_call_pending", pending);
        Main.ok(c, r);
    }

    // ---- software setup (the shop's profile) ----

    /** The profile a business starts with, from what it registered; settings start at their plain values. */
    static void newProfile(JsonObject b) {
        String shop = str(b, "shop_id");
        JsonObject p = new JsonObject();
        p.addProperty("profile_id", 1);
        p.addProperty("profile_company_name", str(b, "business_name"));
        p.addProperty("profile_address", "");
        p.addProperty("profile_notes", "");
        p.addProperty("profile_country", str(b, "country_code"));
        p.addProperty("profile_email", str(b, "email"));
        p.addProperty("thousand_separator", ",");
        p.addProperty("currency_separator", ".");
        p.addProperty("profile_inv_input_mode", "Item_Menu");
        p.addProperty("language", str(b, "customer_language"));
        p.addProperty("business_start_time", "00:00");
        p.addProperty("business_end_time", "23:59");
        p.addProperty("qr_data_value", "");
        p.addProperty("customer_display_header", str(b, "business_name"));
        p.addProperty("fiscalization_method", "");
        p.addProperty("daily_sales_summary_time", "");
        for (String k : new String[]{"customer_signature", "invItemNo", "exBarcode", "duplicatePrint", "day_end",
                "opening_balance_mandatory", "receipt_summary", "qty_auto_change", "e_signature", "qr_enable", "qr_data_type",
                "is_customer_mandatory", "receipt_sequence", "block_negative_stock", "hide_open_bill_popup",
                "table_layout_as_default", "receipt_comment", "is_gross_total_enable", "is_hide_included_tax_amount",
                "credit_topup_otp_alert", "log_in_alert", "log_out_alert", "daily_sales_summary", "emp_wise_invoice"}) {
            p.addProperty(k, 0);
        }
        p.addProperty("decimal_place", 2);
        for (String k : new String[]{"invoice_logo_name", "customer_display_bg_logo", "customer_display_logo", "customer_display_qr"}) {
            p.addProperty(k, "");
        }
        p.addProperty("table_id", "1");
        p.addProperty("_rev", 1);
        JsonArray rows = new JsonArray();
        rows.add(p);
        store.saveTable(shop, "profile", rows);
    }

    /**
     * The business's own currency, from the country it registered (the primary currency,
     * currency_type 1, that ProductDownload reads among the alternative currencies). A business
     * registered without a country gets none here: its row goes in its alternative_currency.json.
     */
    static void newCurrency(JsonObject b) {
        String code;
        try {
            code = java.util.Currency.getInstance(new java.util.Locale("", str(b, "country_code"))).getCurrencyCode();
        } catch (RuntimeException e) {
            return;
        }
        JsonObject cur = new JsonObject();
        cur.addProperty("currency_code", code);
        cur.addProperty("currency_value", 1.0);
        cur.addProperty("is_enable", 1);
        cur.addProperty("currency_type", 1);
        cur.addProperty("base_currency_code", code);
        cur.addProperty("currency_notes", "[]");
        cur.addProperty("date_time", Shop.now());
        store.insert(str(b, "shop_id"), "alternative_currency", cur);
    }

    static JsonObject profile(String shop) {
        JsonArray rows = store.table(shop, "profile");
        return rows.isEmpty() ? new JsonObject() : rows.get(0).getAsJsonObject();
    }

    /** software_setup_data_download.php (DownloadSoftwareSetup): the profile when this terminal lacks its current version. */
    static void softwareSetup(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos);
        JsonObject confirmed = store.confirmed(shop, str(pos, "pos_key"));
        JsonObject p = profile(shop);
        boolean update = !p.entrySet().isEmpty() && !Store.set(confirmed, "profile").contains(mark(p, "profile_id"));
        JsonObject r = new JsonObject();
        r.addProperty("Status", 1);
        r.addProperty("profile_update", update ? 1 : 0);
        if (update) {
            JsonObject row = plain(p);
            String files = c.base() + "files/" + shop + "/software_setup/";
            row.addProperty("invoice_logo_download_url", files);
            row.addProperty("customer_display_logo_download_url", files);
            r.add("0", row);
            JsonArray common = new JsonArray();
            for (JsonElement e : store.table(shop, "profile_common_data")) {
                JsonObject x = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("code", str(x, "code"));
                o.addProperty("value", (int) Store.num(x, "value"));
                common.add(o);
            }
            r.addProperty("profile_common_data_count", common.size());
            r.add("profile_common_data", common);
            JsonArray dt = store.table(shop, "profile_date_time");
            r.addProperty("profile_date_time_available", dt.isEmpty() ? 0 : 1);
            if (!dt.isEmpty()) r.add("profile_date_time_data", plain(dt.get(0).getAsJsonObject()));
        }
        Main.ok(c, r);
    }

    /** Upload field of software_setup_data_update.php to the profile key it sets, where the names differ. */
    private static final Map<String, String> PROFILE_FIELDS = Map.of("inv_input_mode", "profile_inv_input_mode",
            "cus_signature", "customer_signature", "setFlag", "set_flag");

    /** software_setup_data_update.php (UploadProfileData): the settings change; other terminals then get it. */
    static void profileUpdate(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos);
        synchronized (Sync.class) {
            JsonArray rows = store.table(shop, "profile");
            if (rows.isEmpty()) newProfile(SignIn.businessOfShop(shop));
            rows = store.table(shop, "profile");
            JsonObject p = rows.get(0).getAsJsonObject();
            for (Map.Entry<String, String> f : c.form.entrySet()) {
                String k = PROFILE_FIELDS.getOrDefault(f.getKey(), f.getKey());
                if (k.equals("action") || k.equals("key") || k.equals("profile_common_data")) continue;
                if (p.has(k) || k.startsWith("profile_")) {
                    JsonElement old = p.get(k);
                    if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) {
                        p.addProperty(k, (long) Store.dbl(f.getValue()));
                    } else {
                        p.addProperty(k, f.getValue());
                    }
                }
            }
            Store.touch(p);
            store.saveTable(shop, "profile", rows);
            JsonElement common = c.jsonField("profile_common_data");
            if (common != null) {
                JsonArray table = store.table(shop, "profile_common_data");
                for (JsonElement e : rowsOf(common)) {
                    JsonObject in = e.getAsJsonObject();
                    JsonObject hit = null;
                    for (JsonElement t : table) if (str(t.getAsJsonObject(), "code").equals(str(in, "code"))) hit = t.getAsJsonObject();
                    if (hit == null) {
                        store.insert(shop, "profile_common_data", in);
                        table = store.table(shop, "profile_common_data");
                    } else {
                        hit.add("value", in.get("value"));
                        Store.touch(hit);
                        store.saveTable(shop, "profile_common_data", table);
                    }
                }
            }
            // The terminal that made the change already has it.
            JsonObject conf = store.confirmed(shop, str(pos, "pos_key"));
            JsonArray l = conf.has("profile") ? conf.getAsJsonArray("profile") : new JsonArray();
            l.add(mark(p, "profile_id"));
            conf.add("profile", l);
            store.saveConfirmed(shop, str(pos, "pos_key"), conf);
        }
        JsonObject r = new JsonObject();
        r.addProperty("Status", 1);
        r.addProperty("Description", "profile updated");
        Main.ok(c, r);
    }

    // ---- uploads ----

    /** The rows of an uploaded JSON field: {"Table":[...]} or [...]. */
    static List<JsonElement> rowsOf(JsonElement v) {
        List<JsonElement> rows = new ArrayList<>();
        if (v == null) return rows;
        if (v.isJsonArray()) {
            v.getAsJsonArray().forEach(rows::add);
        } else if (v.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(rows::add);
            }
        }
        rows.removeIf(e -> !e.isJsonObject());
        return rows;
    }

    /** The terminal's own id of an uploaded row, which the app expects back in the success list. */
    static String upId(JsonObject row) {
        for (String k : new String[]{"data_confirm_id", "id", "table_id", "unique_id", "key_id", "category_id", "sub_category_id"}) {
            if (!str(row, k).isEmpty()) return str(row, k);
        }
        return "";
    }

    /**
     * Uploaded table (by field) to the table other terminals download it from, and the key that
     * makes a re-upload replace the earlier row (the columns and their upload names are in Columns).
     */
    record Shared(String table, String key) {}

    static final Map<String, Shared> SHARED = Map.ofEntries(
            Map.entry("product", new Shared("products", "product_code")),
            Map.entry("category", new Shared("product_categories", "category_name")),
            Map.entry("sub_category", new Shared("sub_categories", "sub_category_name")),
            Map.entry("product_tax", new Shared("product_taxes", "")),
            Map.entry("product_image_ids", new Shared("product_images", "product_code")),
            Map.entry("customer", new Shared("customers", "customer_id")),
            Map.entry("supplier", new Shared("suppliers", "supplier_code")),
            Map.entry("product_pages", new Shared("product_pages_data", "page_id")),
            Map.entry("product_pages_order", new Shared("product_pages_order_data", "page_id product_code")),
            Map.entry("favorite_products", new Shared("favorite_products_data", "pages product_code")),
            Map.entry("favorite_products_order", new Shared("favorite_products_order_data", "pages")));

    /**
     * What names an uploaded sale's row across installs: an invoice line's number, the row's own unique id, an open bill's
     * number, an open bill's table (its bill and table) and line (its bill and line). A key of several fields names them
     * apart by spaces.
     */
    static final Map<String, String> NATURAL = Map.ofEntries(Map.entry("sales_invoice", "invoice_line_no"), Map.entry("sales_payment", "payment_id Type"),
            Map.entry("sales_invoice_addons", "id"), Map.entry("sales_combo_sale", "id"), Map.entry("sales_composite_sale", "id"),
            Map.entry("sales_split_payment", "id"), Map.entry("sales_credit_settlements", "id"), Map.entry("hold_invoiceid", "MainInvoiceNumber"),
            Map.entry("backup_invoiceid", "MainInvoiceNumber"), Map.entry("hold_selected_table", "inv_no select_table_id"),
            Map.entry("hold_kottemp", "MainInvoiceNumber lineNo"));

    /**
     * Stores every JSON field of the request that the endpoint knows in its table (prefix + field,
     * or the shared download table) and answers result.Status 1 with, per field, the ids stored.
     */
    static void upload(Call c, String prefix, Map<String, String> fields) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos), key = str(pos, "pos_key");
        JsonObject r = new JsonObject();
        r.addProperty("Status", 1);
        r.addProperty("Description", "");
        synchronized (Sync.class) {
            if (prefix.isEmpty()) archive(shop, key, c.jsonField("archive_data"));
            for (Map.Entry<String, String> f : fields.entrySet()) {
                List<String> ids = new ArrayList<>();
                Shared shared = prefix.isEmpty() ? SHARED.get(f.getKey()) : null;
                String table = shared != null ? shared.table : (prefix.isEmpty() ? "uploaded_" : prefix) + f.getKey();
                // A new install's local ids start again: a sale's rows are keyed by what names them across installs.
                String natural = shared != null ? shared.key : NATURAL.getOrDefault(table, "");
                for (JsonElement e : rowsOf(c.jsonField(f.getKey()))) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    String up = upId(row);
                    store(shop, key, table, row, up, natural);
                    if (!up.isEmpty()) ids.add(up);
                }
                if (f.getValue().equals("success_activation")) r.addProperty(f.getValue(), ids.isEmpty() ? 0 : 1);
                else r.addProperty(f.getValue(), String.join(",", ids));
            }
        }
        Main.ok(c, r);
    }

    /**
     * A delete the app uploads (archive_data type) to the rows it names, as the app's own delete
     * takes them: per table, each column and the delete's field that it equals.
     */
    static final Map<String, String> ARCHIVED = Map.of(
            "PRODUCT", "products product_code=data_value,product_images product_code=data_value,product_taxes product_code=data_value",
            "CATEGORY", "product_categories category_name=data_value,sub_categories category_name=data_value",
            "SUB_CATEGORY", "sub_categories sub_category_name=data_value2",
            "PRODUCTWISE_TAX", "product_taxes product_code=data_value tax_code=data_value2",
            "DRAWER_NOTE", "drawer_reasons transaction_reason=data_value",
            "PRODUCT_PAGES", "product_pages_data page_id=data_value",
            "PRODUCT_PAGES_ORDER", "product_pages_order_data page_id=data_value product_code=data_value2",
            "FAVORITE_PRODUCTS", "favorite_products_data pages=data_value product_code=data_value2");

    /**
     * Applies a terminal's uploaded deletes before its other rows are stored (a row made again
     * after its delete stays): of each named row only its id stays, for no terminal, so that no new
     * row takes an id the terminals confirmed; the shop's other terminals get each delete as a
     * REMOVE of remove_data_requests. Callers hold the Sync lock.
     */
    static void archive(String shop, String pos, JsonElement deletes) {
        for (JsonElement e : rowsOf(deletes)) {
            JsonObject d = e.getAsJsonObject();
            String names = ARCHIVED.get(str(d, "data_type"));
            if (names == null) continue;
            for (String name : names.split(",")) {
                String[] t = name.split(" ");
                JsonArray rows = store.table(shop, t[0]);
                for (JsonElement x : rows) {
                    JsonObject row = x.getAsJsonObject();
                    if (!Arrays.stream(t, 1, t.length).allMatch(m -> str(row, m.split("=")[0]).equals(str(d, m.split("=")[1])))) continue;
                    row.entrySet().removeIf(f -> !f.getKey().equals("table_id"));
                    row.addProperty("for_pos", "-");
                }
                store.saveTable(shop, t[0], rows);
            }
            JsonObject request = new JsonObject();
            for (String k : new String[]{"data_type", "data_value", "data_value2"}) request.addProperty(k, str(d, k));
            store(shop, pos, "remove_data_requests", request, upId(d), "data_type data_value data_value2");
        }
    }

    /**
     * Adds or replaces one uploaded row. A row comes back to the same place when the same terminal
     * sends the same id again, or (for shared tables) when it has the same natural key. The
     * uploader has it already, so it counts as confirmed for the uploader.
     */
    static JsonObject store(String shop, String pos, String table, JsonObject row, String up, String natural) {
        if (row.has("table_id")) row.add("app_table_id", row.remove("table_id"));
        Columns.rename(table, row);
        JsonArray rows = store.table(shop, table);
        JsonObject old = null;
        long max = 0;
        String named = naturalKey(row, natural);
        for (JsonElement e : rows) {
            JsonObject x = e.getAsJsonObject();
            max = Math.max(max, Store.num(x, "table_id"));
            boolean same = !natural.isEmpty() ? !named.isEmpty() && naturalKey(x, natural).equals(named)
                    : !up.isEmpty() && str(x, "_pos").equals(pos) && str(x, "_up_id").equals(up);
            if (same) old = x;
        }
        row.addProperty("_pos", pos);
        row.addProperty("_up_id", up);
        row.addProperty("terminal_key", pos);
        JsonObject stored = old != null ? old : new JsonObject();
        String server = old != null ? str(old, "table_id") : String.valueOf(max + 1);
        long rev = old != null ? Store.num(old, "_rev") + 1 : 1;
        stored.entrySet().clear();
        row.entrySet().forEach(e -> stored.add(e.getKey(), e.getValue()));
        stored.addProperty("table_id", server);
        stored.addProperty("_rev", rev);
        derive(table, stored);
        if (old == null) rows.add(stored);
        store.saveTable(shop, table, rows);
        JsonObject conf = store.confirmed(shop, pos);
        JsonArray l = conf.has(table) ? conf.getAsJsonArray(table) : new JsonArray();
        l.add(server + "@" + rev);
        conf.add(table, l);
        store.saveConfirmed(shop, pos, conf);
        return stored;
    }

    /** A row's values of a natural key's fields (one, or several apart by spaces), joined by spaces; empty when it has none. */
    static String naturalKey(JsonObject row, String natural) {
        StringJoiner k = new StringJoiner(" ");
        for (String f : natural.split(" ")) k.add(str(row, f));
        return k.toString().isBlank() ? "" : k.toString();
    }

    /** Fields a download reads that the upload holds under another field (Columns has the rest). */
    static void derive(String table, JsonObject row) {
        switch (table) {
            case "sales_invoice" -> {
                if (!row.has("invoice_id")) row.addProperty("invoice_id", str(row, "_up_id"));
                if (!row.has("item_taxes")) row.addProperty("item_taxes", str(row, "product_tax"));
                if (!row.has("invoice_item_weight")) row.addProperty("invoice_item_weight", "0");
            }
            case "customers", "suppliers" -> row.addProperty("upload_id", str(row, "table_id"));
            default -> { }
        }
    }

    /**
     * shop_stock_changes_upload.php (UploadShopStockChanges): each change moves the stock record
     * of its product at its location, in the pieces the app sends, as the app counts its own
     * pending changes (DataBase.getChangeQty): a sale lowers the in-hand quantity, a deletion,
     * credit note or cash refund gives it back, and a product's stock entered with the product
     * (CREATE_PRODUCT, EDIT_PRODUCT) is its in-hand quantity. The other terminals then download it.
     */
    static void stockChanges(Call c) throws Exception {
        JsonObject pos = Main.pos(c);
        if (pos == null) return;
        String shop = Main.shop(pos);
        List<String> ids = new ArrayList<>();
        synchronized (Sync.class) {
            for (JsonElement e : rowsOf(c.jsonField("stock_changes"))) {
                JsonObject ch = e.getAsJsonObject();
                String up = str(ch, "table_id");
                store(shop, str(pos, "pos_key"), "stock_changes", ch.deepCopy(), up, "");
                String location = str(ch, "location_id").isEmpty() ? str(pos, "location_id") : str(ch, "location_id");
                double q = Store.dbl(str(ch, "transaction_qty"));
                String type = str(ch, "transaction_type");
                stock(shop, str(ch, "product_code"), location, rec -> {
                    // Only the product form's changes carry the cost the shop set: a sale's "0" changes stock, not cost.
                    if (type.endsWith("_PRODUCT") || type.equals("STOCK_CONTROL_OFF")) rec.addProperty("average_cost", str(ch, "average_cost"));
                    if (type.equals("CREATE_PRODUCT") || type.equals("EDIT_PRODUCT")) {
                        rec.addProperty("inhand_qty", q);
                    } else if (type.equals("CREDIT_NOTE") || type.equals("CASH_REFUND")) {
                        add(rec, "inhand_qty", q);
                        add(rec, "return_qty", q);
                    } else if (type.startsWith("DELETE_")) {
                        add(rec, "inhand_qty", q);
                        add(rec, "sold_qty", -q);
                    } else if (!type.equals("STOCK_CONTROL_OFF")) {
                        add(rec, "inhand_qty", -q);
                        add(rec, "sold_qty", q);
                    }
                });
                if (!up.isEmpty()) ids.add(up);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("Status", 1);
        r.addProperty("success_stock_changes_ids", String.join(",", ids));
        Main.ok(c, r);
    }

    /**
     * Changes the stock record of a product at a location (one at 0 when there is none yet) and
     * saves it; the terminals download it again. Callers hold the Sync lock.
     */
    static void stock(String shop, String product, String location, java.util.function.Consumer<JsonObject> change) {
        JsonArray rows = store.table(shop, "stock_records");
        JsonObject rec = null;
        long max = 0;
        for (JsonElement x : rows) {
            JsonObject s = x.getAsJsonObject();
            max = Math.max(max, Store.num(s, "table_id"));
            if (str(s, "product_code").equals(product) && str(s, "location_id").equals(location)) rec = s;
        }
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("table_id", String.valueOf(max + 1));
            rec.addProperty("stock_id", product + "-" + location);
            rec.addProperty("location_id", location);
            rec.addProperty("product_code", product);
            rec.addProperty("_rev", 0);
            rows.add(rec);
        }
        change.accept(rec);
        Store.touch(rec);
        store.saveTable(shop, "stock_records", rows);
    }

    static void add(JsonObject rec, String column, double q) {
        rec.addProperty(column, Store.dbl(str(rec, column)) + q);
    }

    // ---- ids a POS starts from ----

    /** The row of these tables that a terminal uploaded with the highest number in column (or null). */
    static JsonObject last(JsonObject pos, String column, String... tables) {
        JsonObject last = null;
        for (String t : tables) {
            for (JsonElement e : store.table(Main.shop(pos), t)) {
                JsonObject r = e.getAsJsonObject();
                if (str(r, "_pos").equals(str(pos, "pos_key"))
                        && (last == null || Store.num(r, column) >= Store.num(last, column))) last = r;
            }
        }
        return last;
    }

    /** The last invoice line a terminal uploaded, as replace_pos hands it back (or null). */
    static JsonElement lastInvoice(JsonObject pos) {
        return invoiceId(last(pos, "invoice_number", "sales_invoice"), "invoice_number", "invoice_main_number", "invoice_date");
    }

    /** The last open bill number a terminal took (its InvoiceId rows, sent with its open bills and backups), or null. */
    static JsonElement lastOpenBill(JsonObject pos) {
        return invoiceId(last(pos, "InvoiceId", "hold_invoiceid", "backup_invoiceid"), "InvoiceId", "MainInvoiceNumber", "Date");
    }

    /** The row's id, number and date as the app's InvoiceId record (or null for none). */
    static JsonElement invoiceId(JsonObject last, String id, String number, String date) {
        if (last == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("table_id", str(last, "table_id"));
        o.addProperty("InvoiceId", str(last, id));
        o.addProperty("MainInvoiceNumber", str(last, number));
        o.addProperty("Date", str(last, date));
        return o;
    }

    /** The highest ids a terminal used, from its uploads (a new terminal has none). */
    static JsonObject maxIds(JsonObject pos, boolean replace) {
        JsonObject m = new JsonObject();
        if (!replace) return m;
        String shop = Main.shop(pos);
        Map<String, String> tables = Map.ofEntries(Map.entry("max_Invoice_id", "sales_invoice"),
                Map.entry("max_PaymentMethod_id", "sales_payment"), Map.entry("max_SplitPayment_id", "sales_split_payment"),
                Map.entry("max_CompositeItemSale_id", "sales_composite_sale"), Map.entry("max_InvoiceItemAddons_id", "sales_invoice_addons"),
                Map.entry("max_CreditSettlement_id", "sales_credit_settlements"), Map.entry("max_SelectedComboItem_id", "sales_combo_sale"),
                Map.entry("max_cash_transactions_id", "sales_cash_transaction"), Map.entry("max_stock_changes_id", "stock_changes"),
                Map.entry("max_kottemp_id", "hold_kottemp"), Map.entry("max_day_end_logs_id", "backup_day_end_logs"),
                Map.entry("max_customerorder_id", "hold_customerorder"),
                Map.entry("max_invoicediscount_id", "hold_invoicediscount backup_invoicediscount"),
                Map.entry("max_kottemp_deleted_id", "hold_deleted_open_bill_items"),
                Map.entry("max_invoice_tax_deleted_id", "hold_deleted_open_bill_taxes"),
                Map.entry("max_invoice_addons_deleted_id", "hold_deleted_open_bill_addons"),
                Map.entry("max_invoice_discount_deleted_id", "hold_deleted_open_bill_discounts"),
                // A KOT number or line number row is uploaded with the number as its id.
                Map.entry("kot_numbers", "hold_kot_numbers backup_kot_numbers"),
                Map.entry("InvoiceLineNo", "hold_invoicelineno backup_invoicelineno"));
        for (Map.Entry<String, String> t : tables.entrySet()) {
            long max = 0;
            for (String table : t.getValue().split(" ")) {
                for (JsonElement e : store.table(shop, table)) {
                    JsonObject r = e.getAsJsonObject();
                    if (str(r, "_pos").equals(str(pos, "pos_key"))) max = Math.max(max, Store.num(r, "_up_id"));
                }
            }
            if (max > 0) m.addProperty(t.getKey(), String.valueOf(max));
        }
        // Open bills take line numbers too.
        long line = Store.num(m, "InvoiceLineNo");
        for (JsonElement e : store.table(shop, "sales_invoice")) {
            JsonObject r = e.getAsJsonObject();
            // A line number is TERMINAL-N.
            String no = str(r, "invoice_line_no");
            if (str(r, "_pos").equals(str(pos, "pos_key"))) line = Math.max(line, (long) Store.dbl(no.substring(no.lastIndexOf('-') + 1)));
        }
        if (line > 0) m.addProperty("InvoiceLineNo", String.valueOf(line));
        // The invoice numbers (TERMINAL-0001, ...) go on from the last one.
        JsonElement last = lastInvoice(pos);
        if (last != null) m.add("CentralizedInvoiceId", last);
        // A customer order's number goes on from the last one of its day.
        JsonObject order = null;
        for (JsonElement e : store.table(shop, "hold_order_number_table")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "_pos").equals(str(pos, "pos_key")) && (order == null || str(r, "date").compareTo(str(order, "date")) > 0
                    || str(r, "date").equals(str(order, "date")) && Store.num(r, "custorderno") >= Store.num(order, "custorderno"))) order = r;
        }
        if (order != null) {
            JsonObject o = new JsonObject();
            o.addProperty("table_id", str(order, "table_id"));
            o.addProperty("date", str(order, "date"));
            o.addProperty("custorderno", str(order, "custorderno"));
            m.add("order_number_table", o);
        }
        return m;
    }
}
