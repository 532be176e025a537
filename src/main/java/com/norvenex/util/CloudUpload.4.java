package com.norvenex.util;

import android.util.Log;
import com.norvenex.adapter.CreditNoteAdapter;
import com.norvenex.adapter.CreditSettlementAdapter;
import com.norvenex.adapter.DeleteData;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.GetOtherTaxData;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.adapter.GetUserLogAdapter;
import com.norvenex.adapter.MeasurementAdapter;
import com.norvenex.adapter.OrderType;
import com.norvenex.adapter.PackedItemAdapter;
import com.norvenex.adapter.PaymentGateway1;
import com.norvenex.adapter.ProductTaxesAdapter;
import com.norvenex.adapter.ReasonAdapter;
import com.norvenex.adapter.Recipe;
import com.norvenex.models.SplitPaymentModel;
import com.norvenex.models.UserLogin;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON payloads for cloud upload, turning each pending data list into a JSON object.
 */
public abstract class CloudUpload {

    /**
     * Each list starts empty rather than null, so a make* call before anything fills its list
     * returns an empty array under its key. Everything except measurementList is package-visible
     * so that other code in this package can load the rows before building.
     */
    List<GetProductAdapter> productArrayList = new ArrayList<>();
    ArrayList<Recipe> recipes = new ArrayList<>();
    ArrayList<Recipe> itemList = new ArrayList<>();
    ArrayList<PackedItemAdapter> packedItemList = new ArrayList<>();
    ArrayList<UserLogin> LoginDataArrayList = new ArrayList<>();
    ArrayList<GetUserLogAdapter> LogDataArrayList = new ArrayList<>();
    ArrayList<CreditNoteAdapter> CreditNoteArrayList = new ArrayList<>();
    ArrayList<CreditSettlementAdapter> settlementList = new ArrayList<>();
    ArrayList<DeleteData> archiveArrayList = new ArrayList<>();
    ArrayList<ExternalPrinterAdapter> printerList = new ArrayList<>();
    ArrayList<ReasonAdapter> commentList = new ArrayList<>();
    ArrayList<ReasonAdapter> ReasonList = new ArrayList<>();
    ArrayList<OrderType> orderTypelist = new ArrayList<>();
    ArrayList<GetOtherTaxData> OrderChargeslist = new ArrayList<>();
    ArrayList<PaymentGateway1> paymentGateway1List = new ArrayList<>();
    ArrayList<SplitPaymentModel> splitPaymentList = new ArrayList<>();
    ArrayList<ProductTaxesAdapter> productTaxes = new ArrayList<>();

    /**
     * Private, unlike the other lists, so only this class's own code can change what the
     * measurement payload holds.
     */
    private ArrayList<MeasurementAdapter> measurementList = new ArrayList<>();
    /**
     * Stays null until assigned. The recipe, recipe-item and credit-note builders call it, and
     * they throw NullPointerException if it is still unset.
     */
    DataBase database;


    /**
     * Builds {"credit_settlements": [...]} from settlementList as it stands. The list is read, not
     * cleared, so calling this twice sends the same rows twice. An empty list still yields the key
     * with an empty array, never a missing key or null.
     */
    public JSONObject makeCreditSettlementObject() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < settlementList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                // "id" carries the unique id, while "data_confirm_id" carries the local row id.
                // Keep the two getters on these keys, because swapping them changes which value
                // the receiver sees under each name.
                jsonObject.put("id", settlementList.get(i).getUnique_id());
                jsonObject.put("data_confirm_id", settlementList.get(i).getId());
                // original_key is the current profile's app key, the same value on every row, not
                // a value stored with the settlement.
                jsonObject.put("original_key", ProfileData.getInstance().getAppKey());
                jsonObject.put("customer_id", settlementList.get(i).getCusId());
                jsonObject.put("settle_amount", settlementList.get(i).getAmount());
                jsonObject.put("settle_dateTime", settlementList.get(i).getDate());
                jsonObject.put("previous_outstanding", settlementList.get(i).getOutstanding());
                jsonObject.put("transaction_type", settlementList.get(i).getTransactionType());
                jsonObject.put("payment_type", settlementList.get(i).getPayMethod());
                jsonObject.put("payment_reference", settlementList.get(i).getRef());
                jsonObject.put("cheque_date", settlementList.get(i).getCheqeDate());
                jsonObject.put("is_cancel", settlementList.get(i).getIs_cancel());
                jsonObject.put("invoice_number", settlementList.get(i).getMainInvoiceNumber());
                jsonObject.put("terminal_key", settlementList.get(i).getTerminal_id());
                jsonObject.put("transaction_type", settlementList.get(i).getTransactionType());
                jsonObject.put("date_time", settlementList.get(i).getDate_time());
                jsonObject.put("payment_type_name", settlementList.get(i).getPaymentMethodName());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        // With org.json, put removes a key when given a null value. The same applies to row fields
        // whose getter returns null, which are left out rather than sent as null.
        mainObject.put("credit_settlements", jsonArray);

        return mainObject;
    }

    /**
     * Builds {"Product": [...]} from productArrayList. The wrapper key starts with a capital
     * letter, unlike most keys here, and it is sent exactly as written.
     */
    public JSONObject makeProductJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < productArrayList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", productArrayList.get(i).getId());
                jsonObject.put("product_code", productArrayList.get(i).getpCode());
                jsonObject.put("product_name", productArrayList.get(i).getpName());
                jsonObject.put("product_category", productArrayList.get(i).getpCategory());
                jsonObject.put("status", productArrayList.get(i).getpState());
                jsonObject.put("product_price", productArrayList.get(i).getpPrice());
                jsonObject.put("product_end", productArrayList.get(i).getpState());
                jsonObject.put("product_notes", productArrayList.get(i).getpNote());
                jsonObject.put("product_tax_code", productArrayList.get(i).getpTaxCode());
                jsonObject.put("product_tax_value", productArrayList.get(i).getpTaxValue());
                jsonObject.put("product_barcode", productArrayList.get(i).getpBarcode());
                jsonObject.put("invoice_order", productArrayList.get(i).getInvoiceOrder());
                jsonObject.put("safty_stock_level", productArrayList.get(i).getSafty_level());
                jsonObject.put("price_change", productArrayList.get(i).getPriceChange());
                jsonObject.put("kot_item", productArrayList.get(i).getIs_kot());
                jsonObject.put("product_sub_category", productArrayList.get(i).getSubCotergory());
                jsonObject.put("create_date", productArrayList.get(i).getRecordDate());
                jsonObject.put("measurement", productArrayList.get(i).getMeasurement());
                jsonObject.put("stock_control", productArrayList.get(i).getStock_control());
                jsonObject.put("expire_mode", productArrayList.get(i).getExpireMode());
                jsonObject.put("product_image", productArrayList.get(i).getpImagePath());
                jsonObject.put("is_demo", productArrayList.get(i).getIsDemo());
                jsonObject.put("create_by", productArrayList.get(i).getCreateBy());
                jsonObject.put("quick_stock_add", productArrayList.get(i).getInvoiceStock());
                jsonObject.put("max_qty", productArrayList.get(i).getMaxQty());
                jsonObject.put("default_cost", productArrayList.get(i).getCost());
                jsonObject.put("is_composite", productArrayList.get(i).getIs_composite());
                jsonObject.put("vat_product", productArrayList.get(i).getVat_product());
                jsonObject.put("qty_change_option", productArrayList.get(i).getQty_change());
                jsonObject.put("is_favourite", productArrayList.get(i).getIsfavoriteList());
                jsonObject.put("is_combo", productArrayList.get(i).getIs_combo());
                jsonObject.put("is_ingredient", productArrayList.get(i).getIs_ingredient());
                // These five values are read straight from public fields on the adapter, not
                // through getters.
                jsonObject.put("is_production", productArrayList.get(i).isProduction);
                jsonObject.put("is_variant", productArrayList.get(i).isVariant);
                jsonObject.put("variant_product_code", productArrayList.get(i).variantProductCode);
                jsonObject.put("variant_option_1", productArrayList.get(i).variantOption1);
                jsonObject.put("variant_option_2", productArrayList.get(i).variantOption2);
                jsonObject.put("variant_option_3", productArrayList.get(i).variantOption3);
                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("Product", jsonArray);

        return mainObject;
    }

    /**
     * Unlike most builders, this one replaces the recipes field with a fresh database read on
     * every call, so rows assigned to recipes beforehand are discarded.
     */
    public JSONObject makeRecipeDataJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        recipes = database.getRecipeForUpload();
        for (int i = 0; i < recipes.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("recipe_id", recipes.get(i).getId());
                jsonObject.put("item_code", recipes.get(i).getItemId());
                jsonObject.put("product_code", recipes.get(i).getProductId());
                jsonObject.put("product_qty", recipes.get(i).getQty());
                jsonObject.put("create_datetime", recipes.get(i).getCreateTime());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        // Logs the whole recipe array at debug level.
        Log.d("Recepe", "Recepe--product  " + jsonArray.toString());
        mainObject.put("recipes", jsonArray);

        return mainObject;
    }

    /**
     * Like the recipe builder, this overwrites itemList with a fresh database read before building
     * the "recipe_items" array.
     */
    public JSONObject makeRecipeItemDataJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        itemList = database.getRecipeItemForUpload();
        for (int i = 0; i < itemList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("item_id", itemList.get(i).getId());
                jsonObject.put("item_code", itemList.get(i).getItemId());
                jsonObject.put("item_name", itemList.get(i).getItemName());
                jsonObject.put("measurement", itemList.get(i).getMeasurement());
                jsonObject.put("create_datetime", itemList.get(i).getCreateTime());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("recipe_items", jsonArray);
        Log.d("Recepe", "Recepe--item " + jsonArray.toString());

        return mainObject;
    }

    /**
     * Builds "bundle_items" from packedItemList. Here the bundle is the product id and the
     * contained product is the item id, so bundle_code and product_code come from getProduct_id
     * and getItem_id in that crossed-looking order.
     */
    public JSONObject makeBundleItemDataJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < packedItemList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("bundle_id", packedItemList.get(i).getId());
                jsonObject.put("bundle_code", packedItemList.get(i).getProduct_id());
                jsonObject.put("product_code", packedItemList.get(i).getItem_id());
                jsonObject.put("product_qty", packedItemList.get(i).getQty());
                jsonObject.put("create_date_time", packedItemList.get(i).getDateTime());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("bundle_items", jsonArray);

        return mainObject;
    }

    /**
     * Builds the "UserLogin" wrapper. The capitalised key, like "UserLog" below, is sent exactly
     * as written.
     */
    public JSONObject makeUserLoginDataJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < LoginDataArrayList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", LoginDataArrayList.get(i).getUserId());
                jsonObject.put("user_name", LoginDataArrayList.get(i).getUserName());
                jsonObject.put("login_time", LoginDataArrayList.get(i).getLoginTime());
                jsonObject.put("logout_time", LoginDataArrayList.get(i).getLogoutTime());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("UserLogin", jsonArray);
        return mainObject;
    }

    /**
     * Builds the "UserLog" wrapper from LogDataArrayList, one object per log entry.
     */
    public JSONObject makeUserLogJsonObject() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < LogDataArrayList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", LogDataArrayList.get(i).getId());
                jsonObject.put("user_name", LogDataArrayList.get(i).getUserName());
                jsonObject.put("action_type", LogDataArrayList.get(i).getActionType());
                jsonObject.put("create_time", LogDataArrayList.get(i).getCreateTime());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("UserLog", jsonArray);
        return mainObject;
    }

    /**
     * Builds "product_measurements" from the private measurementList. Its local id is sent as
     * table_id, not id.
     */
    public JSONObject makeMeasurementJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < measurementList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("table_id", measurementList.get(i).getId());
                jsonObject.put("measurement_name", measurementList.get(i).getName());
                jsonObject.put("measurement_status", measurementList.get(i).getStatus());
                jsonObject.put("create_datetime", measurementList.get(i).getDate_time());
                jsonObject.put("create_user", measurementList.get(i).getCreate_user());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("product_measurements", jsonArray);

        return mainObject;
    }

    /**
     * Builds "archive_data" from public fields of each DeleteData. value1 and value2 go out as
     * data_value and data_value2.
     */
    public JSONObject makeArchiveJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;

        for (int i = 0; i < archiveArrayList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("table_id", archiveArrayList.get(i).id);
                jsonObject.put("data_type", archiveArrayList.get(i).type);
                jsonObject.put("data_value", archiveArrayList.get(i).value1);
                jsonObject.put("data_value2", archiveArrayList.get(i).value2);
                jsonObject.put("create_date", archiveArrayList.get(i).create_date);
                jsonObject.put("create_user", archiveArrayList.get(i).create_user);

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("archive_data", jsonArray);
        // Prints the full archive payload to standard output on every call.
        System.out.println("ttttttt archive_data" + mainObject);

        return mainObject;
    }

    /**
     * Builds "external_printers". printer_name comes from the brand name and printer_type from the
     * connection method.
     */
    public JSONObject makePrintersJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < printerList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("table_id", printerList.get(i).getId());
                jsonObject.put("printer_name", printerList.get(i).getBrandName());
                jsonObject.put("printer_type", printerList.get(i).getPrinterConnectionMethod());
                jsonObject.put("printer_device", printerList.get(i).getDeviceAddress());
                jsonObject.put("is_enable", printerList.get(i).getIsEnable());
                jsonObject.put("create_datetime", printerList.get(i).getDateTime());
                jsonObject.put("create_user", printerList.get(i).getUser());
                jsonObject.put("paper_size", printerList.get(i).getPaperSize());
                jsonObject.put("device_id", printerList.get(i).getDeviceId());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("external_printers", jsonArray);

        return mainObject;
    }

    /**
     * commentList and ReasonList share the same adapter type. This builder reads commentList and
     * sends each reason text as kot_note.
     */
    public JSONObject makeKotNotesJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;

        for (int i = 0; i < commentList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("table_id", commentList.get(i).getId());
                jsonObject.put("kot_note", commentList.get(i).getReason());
                jsonObject.put("create_datetime", commentList.get(i).getDate_time());
                jsonObject.put("create_user", commentList.get(i).getUser());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("kot_notes", jsonArray);

        return mainObject;
    }

    /**
     * Reads ReasonList, not commentList, and sends each reason text as transaction_reason under
     * "drawer_reasons".
     */
    public JSONObject makeDrawerReasonJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;

        for (int i = 0; i < ReasonList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("table_id", ReasonList.get(i).getId());
                jsonObject.put("transaction_reason", ReasonList.get(i).getReason());
                jsonObject.put("create_datetime", ReasonList.get(i).getDate_time());
                jsonObject.put("create_user", ReasonList.get(i).getUser());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("drawer_reasons", jsonArray);

        return mainObject;
    }

    /**
     * Builds "order_types" from orderTypelist, one object per order type with its enable and
     * default flags.
     */
    public JSONObject makeOrderTypeJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;

        for (int i = 0; i < orderTypelist.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("table_id", orderTypelist.get(i).getId());
                jsonObject.put("order_type_name", orderTypelist.get(i).getName());
                jsonObject.put("is_enable", orderTypelist.get(i).getEnable());
                jsonObject.put("create_datetime", orderTypelist.get(i).getDate_time());
                jsonObject.put("create_user", orderTypelist.get(i).getUser());
                jsonObject.put("is_default", orderTypelist.get(i).getIsDefault());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("order_types", jsonArray);

        return mainObject;
    }

    /**
     * Builds "order_type_charges". Each GetOtherTaxData row links an order type name (getCH_Type)
     * to an other-tax name (getCH_Name).
     */
    public JSONObject makeOrderTypeChargesJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;

        for (int i = 0; i < OrderChargeslist.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("table_id", OrderChargeslist.get(i).getCH_id());
                jsonObject.put("order_type_name", OrderChargeslist.get(i).getCH_Type());
                jsonObject.put("other_tax_name", OrderChargeslist.get(i).getCH_Name());
                jsonObject.put("create_datetime", OrderChargeslist.get(i).getDate_time());
                jsonObject.put("create_user", OrderChargeslist.get(i).getUser());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("order_type_charges", jsonArray);

        return mainObject;
    }

    /**
     * Builds "payment_gateway" from public fields of each gateway entry. The stored key fields are
     * copied into the payload as they are.
     */
    public JSONObject makePaymentGatewayJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;

        for (int i = 0; i < paymentGateway1List.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("table_id", paymentGateway1List.get(i).id);
                jsonObject.put("gateway_name", paymentGateway1List.get(i).name);
                jsonObject.put("publish_key", paymentGateway1List.get(i).publishKey);
                jsonObject.put("secret_key", paymentGateway1List.get(i).secretKey);
                jsonObject.put("create_datetime", paymentGateway1List.get(i).createTime);
                jsonObject.put("create_user", paymentGateway1List.get(i).createUser);
                jsonObject.put("currency_code", paymentGateway1List.get(i).Currency);
                jsonObject.put("is_enable", paymentGateway1List.get(i).isEnable);

                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("payment_gateway", jsonArray);

        return mainObject;
    }

    /**
     * Builds "split_payment". The centralised unique id is sent as "id" and the local id as
     * "data_confirm_id", matching the settlement and credit-note payloads.
     */
    public JSONObject makeSplitPaymentJsonObject() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < splitPaymentList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("id", splitPaymentList.get(i).getCentralizes_unique_id());
                jsonObject.put("payment_type", splitPaymentList.get(i).getPay_method_id());
                jsonObject.put("payment_type_name", splitPaymentList.get(i).getPaymentMethodName());
                // payment_reference is a constant empty string here, so the key is always present
                // regardless of the model.
                jsonObject.put("payment_reference", "");
                jsonObject.put("payment_amount", splitPaymentList.get(i).getAmount());
                jsonObject.put("invoice_number", splitPaymentList.get(i).getInvoice_number());
                jsonObject.put("create_datetime", splitPaymentList.get(i).getDate_time());
                jsonObject.put("invoice_delete_flag", splitPaymentList.get(i).getDelete_flag());
                jsonObject.put("cashier", splitPaymentList.get(i).getUser());
                jsonObject.put("data_confirm_id", splitPaymentList.get(i).getId());
                jsonObject.put("terminal_key", splitPaymentList.get(i).getTerminal_id());
                jsonObject.put("customer_email", splitPaymentList.get(i).getEmail());
                jsonObject.put("status", splitPaymentList.get(i).getStatus());
                jsonObject.put("is_restructuring", splitPaymentList.get(i).getIsRestructuring());
                jsonObject.put("version_code", splitPaymentList.get(i).getVersionCode());

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainObject = new JSONObject();
        mainObject.put("split_payment", jsonArray);

        return mainObject;
    }

    /**
     * Builds "product_tax" from productTaxes, one object per product and tax code pair.
     */
    public JSONObject productTaxJsonObject() throws JSONException {

        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;

        for (int i = 0; i < productTaxes.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("id", productTaxes.get(i).getId());
                jsonObject.put("product_code", productTaxes.get(i).getProduct());
                jsonObject.put("tax_code", productTaxes.get(i).getTax_code());
                // create_datetime and create_user are constant empty strings, not values read from
                // the model.
                jsonObject.put("create_datetime", "");
                jsonObject.put("create_user", "");

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        mainObject = new JSONObject();
        mainObject.put("product_tax", jsonArray);

        return mainObject;
    }

    /**
     * Builds "credit_note". The field names mix styles such as cnId, InvoiceNumber and
     * flag_delete, and each is sent exactly as spelled.
     */
    public JSONObject makeCreditNoteJsonObject() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        JSONObject mainObject;
        for (int i = 0; i < CreditNoteArrayList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", CreditNoteArrayList.get(i).getCentralized_unique_id());
                jsonObject.put("cnId", CreditNoteArrayList.get(i).getCnId());
                jsonObject.put("InvoiceNumber", CreditNoteArrayList.get(i).getInvoiceNumber());
                jsonObject.put("itemcode", CreditNoteArrayList.get(i).getItemcode());
                jsonObject.put("qty", CreditNoteArrayList.get(i).getQty());
                jsonObject.put("itemprice", CreditNoteArrayList.get(i).getItemprice());
                jsonObject.put("cnPrice", CreditNoteArrayList.get(i).getCnPrice());
                jsonObject.put("user", CreditNoteArrayList.get(i).getUser());
                jsonObject.put("date", CreditNoteArrayList.get(i).getDate());
                jsonObject.put("comment", CreditNoteArrayList.get(i).getComment());
                jsonObject.put("isfinish", CreditNoteArrayList.get(i).getIsfinish());
                jsonObject.put("crnTotal", CreditNoteArrayList.get(i).getCrnTotal());
                jsonObject.put("flag_delete", CreditNoteArrayList.get(i).getFlag_delete());
                jsonObject.put("type", CreditNoteArrayList.get(i).getType());
                jsonObject.put("invoice_id", CreditNoteArrayList.get(i).getPayment_invoice());
                jsonObject.put("data_confirm_id", CreditNoteArrayList.get(i).getId());
                jsonObject.put("terminal_key", CreditNoteArrayList.get(i).getTerminal_id());
                // original_key is looked up per row from the database by the note's invoice
                // number, not taken from ProfileData as in the settlement payload. Each row
                // therefore costs one database call, and database must be set.
                jsonObject.put("original_key", database.getInvoiceAppKey(CreditNoteArrayList.get(i).getInvoiceNumber()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This append sits outside the try. A row whose put threw is still sent, with only the
            // keys set before the failure. Every other builder here drops such a row instead.
            jsonArray.put(jsonObject);

        }
        mainObject = new JSONObject();
        mainObject.put("credit_note", jsonArray);

        return mainObject;
    }


}
