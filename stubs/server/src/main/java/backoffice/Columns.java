// Stand-in for the app's back-office server: the columns of the tables it serves, as the app's readers read them.
package backoffice;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static backoffice.Store.str;

/**
 * Stand-in for the app's back-office server: the one place that knows the columns of the tables
 * whose rows come from uploads, as the back office keeps them. An upload's field is stored under
 * its column (the names differ where the upload names it otherwise), and a row is served with
 * every column its download reader reads, in the type it reads: a text column as text, an int or
 * number column as a number. What a row lacks (an upload leaves nulls out) or holds in another
 * type is served as the column's empty value: "" for text, 0 for numbers, the row's own server
 * id (table_id) for an id column, or the value written after "=".
 *
 * <pre>
 * column         text ("")          column=0     text ("0")           column:num    number (0.0)
 * column:int     whole number (0)   column:int=1 whole number (1)     column:id     text, the row's table_id when it has none
 * </pre>
 */
final class Columns {
    private enum Type { TEXT, INT, NUM, ID }

    private record Column(Type type, JsonPrimitive empty) {}

    private static final Map<String, Map<String, Column>> TABLES = new HashMap<>();
    private static final Map<String, Map<String, String>> UPLOAD_NAMES = new HashMap<>();

    /** A table's columns, in the notation above, and the upload names ("upload>column") that differ. */
    private static void table(String name, String columns, String... uploadNames) {
        Map<String, Column> cols = new LinkedHashMap<>();
        for (String c : columns.trim().split("\\s+")) {
            String[] nv = c.split("=", 2), nt = nv[0].split(":", 2);
            Type t = nt.length == 1 ? Type.TEXT : Type.valueOf(nt[1].toUpperCase());
            JsonPrimitive empty = switch (t) {
                case INT -> new JsonPrimitive(nv.length > 1 ? Long.parseLong(nv[1]) : 0L);
                case NUM -> new JsonPrimitive(0.0);
                default -> new JsonPrimitive(nv.length > 1 ? nv[1] : "");
            };
            cols.put(nt[0], new Column(t, empty));
        }
        TABLES.put(name, cols);
        Map<String, String> names = new HashMap<>();
        for (String n : uploadNames) names.put(n.split(">")[0], n.split(">")[1]);
        UPLOAD_NAMES.put(name, names);
    }

    static {
        // download_products.php (ProductDownload)
        table("products", "table_id product_code product_name product_category selling_price status:int notes tax_code tax_value"
                        + " barcode image_path safety_level:num price_change:int kot_item:int sub_catergory measurement stock_control:int"
                        + " expire_mode:int default_cost:num quick_stock_add:int max_qty:num is_favourite:int is_composite:int"
                        + " vat_product:int is_demo:int qty_change_option:int is_combo:int is_ingredient:int is_production:int"
                        + " is_variant:int variant_option_1 variant_option_2 variant_option_3 variant_product_code is_ebt:int",
                "product_price>selling_price", "product_notes>notes", "product_tax_code>tax_code", "product_tax_value>tax_value",
                "product_barcode>barcode", "product_image>image_path", "safty_stock_level>safety_level",
                "product_sub_category>sub_catergory");
        table("product_images", "image_id:id product_code image_name is_variant:int");
        table("product_taxes", "table_id product_code tax_code");
        table("product_categories", "category_id:id category_name item_classification_code is_enable:int",
                "category_status>is_enable");
        table("sub_categories", "sub_category_id:id sub_category_name category_name is_enable:int=1");
        table("product_pages_data", "server_table_id:id table_id page_id:int page_name");
        table("product_pages_order_data", "server_table_id:id table_id page_id:int product_code position:int");
        table("favorite_products_data", "server_table_id:id table_id product_code pages");
        table("favorite_products_order_data", "server_table_id:id table_id favourite_order pages");
        table("remove_data_requests", "request_id:id data_type data_value data_value2 data_value3 request_type=REMOVE");
        table("alternative_currency", "table_id currency_code currency_value:num is_enable:int currency_type:int"
                + " base_currency_code currency_notes date_time");
        // download_account_terminals.php (DownloadShopTerminal, DownloadTerminalForRestore)
        table("locations", "location_id location_name location_status:int=1 country_code location_address");
        // download_customer.php (DownloadCustermer)
        table("customers", "table_id customer_id", "customer_loyalty_type>customer_loyality_type",
                "customer_total_loyalty_points>total_point", "customer_available_points>available_points");
        table("location_wise_customer_total_credits", "unique_id:id location_id customer_id total_outstanding:num");
        // shop_stock_changes_download.php (DownLoadShopStock)
        table("stock_records", "table_id stock_id location_id product_code purchased_qty:num inhand_qty:num hold_qty=0"
                + " sold_qty:num return_qty:num adjust_qty=0 average_cost=0 stock_finish:int");
        // shop_stock_grn_download.php (GRNDownload)
        table("grn_records", "id:id grn_id:id location_id grn_number grn_amount grn_date payment_method payment_type_name"
                + " grn_status supplier_invoice_no grn_comment master_username supplier_id supplier_name supplier_email"
                + " supplier_phone supplier_address location_name location_address grn_type po_id po_number grn_from"
                + " create_date create_user last_update");
        table("grn_items_records", "id:id location_id grn_id product_code product_name unit_cost grn_qty total_unit_cost"
                + " average_cost expire_mode expire_date create_date last_update");
        table("grn_extra_costs_records", "id:id grn_id cost_name cost_amount create_date last_update");
        // shop_stock_adjustment_download.php (DownloadShopStockAdjustment)
        table("stock_adjustment_records", "id:id sa_id:id sa_number sa_date location_id sa_type_id sa_type sa_reason_id"
                        + " sa_reason sa_comment adjust_qty transfer_status master_username location_name location_address"
                        + " supplier_id supplier_name supplier_address supplier_email supplier_phone create_date create_user last_update",
                "stock_adj_number>sa_number", "stock_adjustment_date>sa_date", "stock_adjustment_type_id>sa_type_id",
                "stock_adjustment_type_name>sa_type", "stock_adjustment_reason_id>sa_reason_id",
                "stock_adjustment_reason_name>sa_reason", "stock_adjustment_comment>sa_comment",
                "stock_adjustment_total_adjust_qty>adjust_qty");
        table("stock_adjustment_items_records", "id:id location_id sa_id product_code product_name measurement"
                + " current_inhand_qty average_unit_cost adjust_qty new_unit_cost new_inhand_qty is_composite:int"
                + " is_production:int create_date last_update", "stock_adj_id>sa_id");
        // shop_stock_transfer_download.php (DownloadStockTransfer)
        table("stock_transfer_records", "id:id transfer_id:id transfer_number transfer_date schedule_date is_schedule:int"
                        + " from_location_id to_location_id transfer_type_id transfer_type transfer_note transfer_qty:num"
                        + " transfer_status:int master_username from_location_name from_location_address to_location_name"
                        + " to_location_address grn_id grn_number create_user create_date last_update",
                "stock_transfer_number>transfer_number", "transfer_type_name>transfer_type", "transfer_total_qty>transfer_qty");
        table("stock_transfer_items_records", "id:id transfer_id product_code product_name source_qty:num"
                + " to_location_current_inhand:num transfer_qty:num create_user create_date last_update", "stock_transfer_id>transfer_id");
        // shop_channelwise_orders_download.php (DownloadExternalChannelWiseOrders): the order statuses the terminals uploaded
        table("channelwise_order_status_uploads", "server_table_id:id system_unique_id key_id order_status:int order_status_comment"
                + " receipt_reference_number transaction_date_time");
        // download_invoices.php (OtherInvoiceDownload)
        table("sales_invoice", "invoice_table_id:id terminal_key invoice_id invoice_main_number invoice_number:int"
                + " invoice_line_no invoice_itemcode invoice_qty:num invoice_price invoice_item_cost invoice_total invoice_discount"
                + " invoice_date invoice_time invoice_customer_id invoice_payment_method invoice_total_discount item_taxes"
                + " invoice_delete_flag:int invoice_payment_cheque_no invoice_payment_card_no invoice_payment_credit_days"
                + " invoice_supplier_id invoice_tax_value:num invoice_stock_id invoice_itemtype_number:int is_composite:int"
                + " is_production:int is_combo:int invoice_value_type invoice_charge_total_tax invoice_charge_total_charge"
                + " invoice_full_discount invoice_ref_value invoice_customer_cash invoice_customer_balance cashier invoice_order_no"
                + " invoice_item_weight stock_control_mode:int tax_mode emp_id credit_note:int credit_note_qty:num"
                + " credit_note_value crnId crnItem:int credit_balance:num order_type table invoice_date_time kot_number kot_target"
                + " item_addons item_remark credit_complete pickup_details channel invoice_note start_date_time"
                + " invoice_last_action invoice_complete_disable:int start_time end_time invoice_number_reference"
                + " is_new_sync_enable:int temp_invoice_number is_restructuring:int version_code:int invoice_subtotal"
                + " is_channelwise_order:int order_channel system_unique_id channel_order_reference_number"
                + " channel_order_reference_id is_foc:int");
        table("sales_credit_note", "credit_note_table_id:id credit_note_unique_id:id terminal_key credit_note_number"
                        + " credit_note_invoice_number invoice_id itemcode qty:num itemprice cnPrice user date comment type"
                        + " isfinish:int crnTotal credit_note_flag_delete:int is_credit_invoice:int credit_note_credits_reverse:int"
                        + " credit_note_customer_id invoice_line_no credit_note_reason",
                "invoice_main_number>credit_note_invoice_number", "InvoiceNumber>credit_note_invoice_number",
                "cnId>credit_note_number", "item_code>itemcode", "crn_qty>qty", "crn_item_price>itemprice",
                "crn_item_total_price>cnPrice", "crn_user>user", "date_time>date", "crn_type>type", "crn_total>crnTotal",
                "customer_id>credit_note_customer_id", "flag_delete>credit_note_flag_delete");
        table("sales_credit_note_payments", "credit_note_payment_table_id:id terminal_key original_key credit_note_number"
                        + " credit_note_invoice_number type payment_method payment_method_amount:num user date"
                        + " credit_note_flag_delete:int payment_type_name",
                "payment_method_value>payment_method_amount", "payment_method_name>payment_type_name");
        table("sales_credit_settlements", "settlement_table_id:id terminal_key settlement_unique_id:id customer_id"
                        + " previous_outstanding invoice_number settle_amount settle_date payment_type payment_reference is_cancel:int"
                        + " cheque_date transaction_type date_time original_key is_other_settlement_option:int other_option_type"
                        + " other_option_reference payment_type_name", "settle_dateTime>settle_date");
        table("sales_split_payment", "split_table_id:id terminal_key split_unique_id payment_type payment_reference"
                + " payment_amount invoice_main_number invoice_datetime invoice_delete_flag invoice_cashier_name customer_email"
                + " status:int is_restructuring:int version_code:int payment_type_name");
        table("sales_payment", "payment_table_id:id terminal_key payment_id invoice_main_number Type amount referance user dateTime"
                        + " deleteflag:int balance is_advance is_rounding location_id bill_data_type:int pg_code is_surcharge:int"
                        + " default_surcharge_value:num initial_payment_type is_restructuring:int version_code:int paid_pos_key"
                        + " payment_type_name credit_topup", "InvoiceNumber>invoice_main_number", "id>payment_id");
        // download_other_data.php (DownloadOtherData): the terminal's own cash in/out (CashRecord)
        table("sales_cash_transaction", "table_id id:int transaction_type transaction_reason other_description transaction_amount:num"
                        + " cashier_username transaction_date day_end_id is_delete:int", "type>transaction_type",
                "reason>transaction_reason", "description>other_description", "amount>transaction_amount",
                "cashier>cashier_username", "datetime>transaction_date");
        // shop_hold_invoices_download.php (DownloadHoldReceiptCustomerOrderAPICaller): open bills and customer orders
        table("hold_kottemp", "table_id id:int license_key unique_id KotNumber InvoiceNumber itemcode qty=0 ItemPrice ItemCost"
                + " InvoiceTotal Discount InvoiceDate InvoiceTime CustomerID SupplierID PayMethod TotalDiscount taxValue stockID"
                + " MainInvoiceNumber TypeNumber:int ValueType ChargeTotalTax ChargeTotalCharge FinalTotalDiscount Reference"
                + " cashierName stControlMode:int tax_mode table_code order_type status:int item_status:int emp_id item_addons"
                + " item_remark is_combo:int comment kot_note is_kot:int start_time end_time bill_type is_complete_invoice:int"
                + " hold_invoice_delete_flag:int is_new_hold_receipt:int merge_pos_key merge_invoice_number receipt_name"
                + " original_receipt_number split_pos_key split_invoice_number location_id date_time originalLineNo lineNo"
                + " last_edit_pos_key is_edit_bill:int is_restructuring:int version_code:int is_channelwise_order:int order_channel"
                + " system_unique_id channel_order_reference_number channel_order_reference_id invoice_subtotal=0 kot_set_id");
        table("hold_customerorder", "table_id id:int orderNumber InvoiceNumber itemcode qty:int ItemPrice ItemCost InvoiceTotal"
                + " Discount InvoiceDate InvoiceTime CustomerID SupplierID PayMethod TotalDiscount taxValue stockID MainInvoiceNumber"
                + " TypeNumber:int ValueType ChargeTotalTax ChargeTotalCharge FinalTotalDiscount Reference cashierName"
                + " stControlMode:int tax_mode table_code order_type status:int is_kot:int item_status:int emp_id kot_no unique_id"
                + " kot_note device_ip kot_target item_addons create_by item_remark is_combo:int due_date_time appoiment_duration"
                + " end_date_time hour_list channel pickup_details isFinish:int order_delete_flag:int customer_order_type:int"
                + " is_new_customer_order:int license_key table_unique_id is_customer_order_complete:int location_id date_time"
                + " originalLineNo lineNo last_edit_pos_key is_edit_bill:int is_restructuring:int version_code:int invoice_subtotal=0");
        // open bills' tables (CommonJson.addSelectedReservation): the upload's table_id (the table's code, which
        // Sync.store keeps as app_table_id) is select_table_id
        table("hold_selected_table", "table_id inv_no bill_type select_table_id start_time end_time terminal_key location_id"
                + " floor_id select_table_name no_of_pax no_of_selected_pax", "app_table_id>select_table_id");
    }

    /** Stores the upload's fields under the table's column names. */
    static void rename(String table, JsonObject row) {
        UPLOAD_NAMES.getOrDefault(table, Map.of()).forEach((from, to) -> {
            if (row.has(from)) row.add(to, row.remove(from));
        });
    }

    /** The row as the app reads it: without the server's own "_" fields, each column there in its type. */
    static JsonObject serve(String table, JsonObject row) {
        JsonObject o = Sync.plain(row);
        TABLES.getOrDefault(table, Map.of()).forEach((name, col) -> o.add(name, value(o.get(name), col, row)));
        return o;
    }

    private static JsonElement value(JsonElement v, Column col, JsonObject row) {
        String s = v == null || v.isJsonNull() || !v.isJsonPrimitive() ? "" : v.getAsString().trim();
        try {
            return switch (col.type) {
                case TEXT -> v == null || v.isJsonNull() ? col.empty : v.isJsonPrimitive() ? new JsonPrimitive(v.getAsString()) : v;
                case ID -> new JsonPrimitive(s.isEmpty() ? str(row, "table_id") : s);
                case INT -> s.isEmpty() ? col.empty : new JsonPrimitive((long) Double.parseDouble(s));
                case NUM -> s.isEmpty() ? col.empty : new JsonPrimitive(Double.parseDouble(s));
            };
        } catch (NumberFormatException e) {
            return col.empty;
        }
    }
}
