package com.norvenex.util;
import android.util.Log;
import com.norvenex.adapter.Employe;
import com.norvenex.adapter.EmployeeType;
import com.norvenex.adapter.GetInvoiceDataAdapter;
import com.norvenex.adapter.GetReturnStock;
import com.norvenex.adapter.GetStockForBackup;
import com.norvenex.adapter.GetSupplierData;
import com.norvenex.adapter.RecipeStock;
import com.norvenex.models.InvoiceSignatureModel;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Builds the JSON payloads for the stock, recipe stock, recipe GRN, employee, employee type,
// invoice, signature, supplier and stock return lists that are uploaded to the cloud.
public abstract class CloudUpload {

    /**
     * Sends one object per stock row under "Stock". A JSONException on one row drops only that row
     * and the loop goes on. Android's JSONObject.put throws for a NaN or infinite number, so a bad
     * quantity or cost leaves that row out of the upload.
     */
    public JSONObject makeStockJsonObject() throws JSONException {
        JSONArray jGroup = new JSONArray();

        //data add to json array
        for (int i = 0; i < stockArrayList.size(); i++) {
            JSONObject jGroupStock = new JSONObject();
            try {
                /**
                 * get hold Qty (customer order qty and unit qty) of the item
                 */
                double composieHoldQty = database.getTempCustomerOderQty(stockArrayList.get(i).getST_Code());
                double unitHoldQty = database.getTempQty(stockArrayList.get(i).getST_Code());
                // hold_qty is the sum of both held amounts for the item code. For example, 3 held
                // in customer orders plus 2 held as unit qty sends 5.0. Only JSONException is
                // caught below, so anything these two lookups throw leaves the method and no
                // payload is built.
                double holderQty = composieHoldQty + unitHoldQty;
                jGroupStock.put("stock_id", stockArrayList.get(i).getST_ID());
                jGroupStock.put("stock_item_code", stockArrayList.get(i).getST_Code());
                jGroupStock.put("stock_in_qty", stockArrayList.get(i).getST_InHand_QTY());
                jGroupStock.put("stock_sold_qty", stockArrayList.get(i).getST_Sold_QTY());
                jGroupStock.put("stock_cost", stockArrayList.get(i).getST_Cost());
                jGroupStock.put("stock_finish", stockArrayList.get(i).getST_STATE());
                jGroupStock.put("stock_supplier_id", stockArrayList.get(i).getST_SUPPLIER_ID());
                jGroupStock.put("stock_return_qty", stockArrayList.get(i).getST_Return_QTY());
                jGroupStock.put("stock_datetime", stockArrayList.get(i).getST_TimeDate());
                // The same constant is sent for every row. The stored row has no invoice flag to
                // map here.
                jGroupStock.put("stock_invoice_flag", 0);
                jGroupStock.put("stock_grn_no", stockArrayList.get(i).getST_GRN_NO());
                jGroupStock.put("stock_purch_qty", stockArrayList.get(i).getST_PURCHASED_QTY());
                jGroupStock.put("stock_add_type", stockArrayList.get(i).getST_ADD_TYPE());
                jGroupStock.put("stock_add_user", stockArrayList.get(i).getST_ADD_USER());
                jGroupStock.put("stock_is_return_item", stockArrayList.get(i).getST_IS_RETURN());
                jGroupStock.put("stock_expire_date", stockArrayList.get(i).getST_Ex_Date());
                jGroupStock.put("transfer_from", stockArrayList.get(i).getST_Transfer_location());
                jGroupStock.put("transfer_no", stockArrayList.get(i).getST_Transfer_id());
                jGroupStock.put("unit_price", stockArrayList.get(i).getUnit_price());
                jGroupStock.put("stock_variance",stockArrayList.get(i).getST_Variance());
                jGroupStock.put("hold_qty",holderQty);
                jGroupStock.put("stock_adjust_qty",stockArrayList.get(i).getStockAdjustQty());
                jGroupStock.put("composite_sold_qty",stockArrayList.get(i).getBundleQTY());

                jGroupStock.put("stock_confirm",stockArrayList.get(i).getAdjustment_confirm());

                // The row is added to the array only after every put has succeeded, so a row is
                // never sent half filled.
                jGroup.put(jGroupStock);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // With an empty list the result is still a valid object, {"Stock":[]}, so callers never
        // get null.
        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("Stock", jGroup);

        return jGroup1;
    }
    /**
     * Recipe stock rows carry the same five fields as the recipe GRN payload, plus in-hand and
     * return quantities, under "recipe_stock".
     */
    public JSONObject makeRecipeStockJsonObject() throws JSONException {
        JSONArray jGroup = new JSONArray();
        Log.d("RecepeS",  "recipeStocksList  " + recipeStocksList.size());
        //data add to json array
        for (int i = 0; i < recipeStocksList.size(); i++) {
            JSONObject jGroupStock = new JSONObject();
            try {
                jGroupStock.put("stock_id", recipeStocksList.get(i).getId());
                jGroupStock.put("item_code", recipeStocksList.get(i).getItemId());
                jGroupStock.put("grn_qty", recipeStocksList.get(i).getStock());
                jGroupStock.put("grn_datetime", recipeStocksList.get(i).getTime());
                jGroupStock.put("unit_cost", recipeStocksList.get(i).getCost());
                jGroupStock.put("inhand_qty", recipeStocksList.get(i).getStockInhand());
                jGroupStock.put("return_qty", recipeStocksList.get(i).getReturnQty());

                Log.d("RecepeS",  "inhand_qty  " + recipeStocksList.get(i).getStockInhand());
                jGroup.put(jGroupStock);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("recipe_stock", jGroup);
        return jGroup1;
    }

    /**
     * Same row shape as the recipe stock payload without inhand_qty and return_qty, built from
     * recipeGrnList under "recipe_stock_grn".
     */
    public JSONObject makeRecipeGrnJsonObject() throws JSONException {
        JSONArray jGroup = new JSONArray();
        Log.d("RecepeS",  "recipeGrnList  " + recipeGrnList.size());
        //data add to json array
        for (int i = 0; i < recipeGrnList.size(); i++) {
            JSONObject jGroupStock = new JSONObject();
            try {
                jGroupStock.put("stock_id", recipeGrnList.get(i).getId());
                jGroupStock.put("item_code", recipeGrnList.get(i).getItemId());
                jGroupStock.put("grn_qty", recipeGrnList.get(i).getStock());
                jGroupStock.put("grn_datetime", recipeGrnList.get(i).getTime());
                jGroupStock.put("unit_cost", recipeGrnList.get(i).getCost());
                jGroup.put(jGroupStock);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("recipe_stock_grn", jGroup);

        return jGroup1;
    }

    /**
     * One object per employee under "employees". emp_type_id holds getType(), which links each row
     * to an entry of the "employee_types" payload.
     */
    public JSONObject makeEmpJsonObject() throws JSONException {
        JSONArray jGroup = new JSONArray();

        System.out.println("ttttt emp size" + empList.size());
        //data add to json array
        for (int i = 0; i < empList.size(); i++) {
            JSONObject jGroupStock = new JSONObject();
            try {

                jGroupStock.put("emp_id", empList.get(i).getId());
                jGroupStock.put("emp_name", empList.get(i).getName());
                jGroupStock.put("emp_mobile", empList.get(i).getContactNo());
                jGroupStock.put("emp_type_id", empList.get(i).getType());
                jGroupStock.put("create_date_time", empList.get(i).getDateTime());

                jGroup.put(jGroupStock);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("employees", jGroup);

        return jGroup1;
    }

    /**
     * Builds "employee_types" from list. The log text says emp size but counts the type list.
     */
    public JSONObject makeEmpTypeJsonObject() throws JSONException {
        JSONArray jGroup = new JSONArray();

        System.out.println("ttttt emp size" + list.size());
        //data add to json array
        for (int i = 0; i < list.size(); i++) {
            JSONObject jGroupStock = new JSONObject();
            try {

                jGroupStock.put("emp_type_id", list.get(i).getId());
                jGroupStock.put("emp_type_name", list.get(i).getName());
                jGroupStock.put("create_date_time", list.get(i).getTime());
                jGroup.put(jGroupStock);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("employee_types", jGroup);

        return jGroup1;
    }

    /**
     * One object per invoice line under "Invoice". The money amounts go out as strings formatted
     * to decimalP places. Every other value is put as the getter returns it. Android's put with a
     * null value removes the key, so a null getter leaves that field out instead of sending null.
     */
    public JSONObject makeInvoiceJsonObject() throws JSONException {
        JSONArray jGroup = new JSONArray();
        //data add to json array

        for (int c = 0; c < invoiceArrayList.size(); c++) {

            /**
             * format the amounts of the line to decimalP places, empty when unparsable
             */
            String price = "";
            // Double.parseDouble throws for a null as well as for unparsable text, so a missing
            // amount is also sent as "". Because Exception is caught, no single amount can drop
            // the line.
            try {
                Double priceSt = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_PRICE()),decimalP);
                // Locale.ENGLISH keeps the decimal point a dot whatever the device locale is. With
                // decimalP 2 the pattern becomes "%.2f", so 5.0 prints as "5.00".
                price = String.format(Locale.ENGLISH, "%." + decimalP + "f", priceSt);
            }catch (Exception ignored){
            }
            String uniteCost = "";
            try {
                Double uniteCostSt = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_ITEM_COST()),decimalP);
                uniteCost = String.format(Locale.ENGLISH, "%." + decimalP + "f", uniteCostSt);
            }catch (Exception ignored){
            }
            String total = "";
            try {
                Double totalSt = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_TOTAL()),decimalP);
                total = String.format(Locale.ENGLISH, "%." + decimalP + "f", totalSt);
            }catch (Exception ignored){
            }
            String disccount = "";
            try {
                Double  dicountSt = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_DISCOUNT()),decimalP);
                disccount = String.format(Locale.ENGLISH, "%." + decimalP + "f", dicountSt);
            }catch (Exception ignored){
            }
            String total_discount = "";
            try {
                Double totalDisSt = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_TOTAL_DISCOUNT()),decimalP);
                total_discount = String.format(Locale.ENGLISH, "%." + decimalP + "f", totalDisSt);
            }catch (Exception ignored){
            }
            String totalChargeTax = "";
            try {
                Double totalChargeTaxSt = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_CHARGE_TOTAL_TAX()),decimalP);
                totalChargeTax = String.format(Locale.ENGLISH, "%." + decimalP + "f", totalChargeTaxSt);
            }catch (Exception ignored){
            }
            String fullInvoiceDiscount = "";
            try {
                Double fullInvoiceDiscountSt = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_FULL_INVOICE_DISCOUNT()),decimalP);
                fullInvoiceDiscount = String.format(Locale.ENGLISH, "%." + decimalP + "f", fullInvoiceDiscountSt);
            }catch (Exception ignored){
            }
            String invoice_customer_cash = "";
            try {
                Double customerCash = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_CUSTOMER_CASH()),decimalP);
                invoice_customer_cash = String.format(Locale.ENGLISH, "%." + decimalP + "f", customerCash);
            }catch (Exception ignored){
            }
            String invoice_customer_balance = "";
            try {
                Double customerBalance = Utility.round(Double.parseDouble(invoiceArrayList.get(c).getINVOICE_CUSTOMER_BALANCE()),decimalP);
                invoice_customer_balance = String.format(Locale.ENGLISH, "%." + decimalP + "f", customerBalance);
            }catch (Exception ignored){
            }

            JSONObject jGroupStock = new JSONObject();
            try {
                // The centralized-only keys are put first, so later puts under the same name
                // replace them.
                if (stock_maintain.equals("CENTRALIZED")) {

                    jGroupStock.put("action_type", invoiceArrayList.get(c).getLast_action());
                    // JSONObject.put replaces an existing key, and terminal_key is put again
                    // further down. The value sent is always getTerminal_id(), not APP_ID.
                    jGroupStock.put("terminal_key", APP_ID);
                    jGroupStock.put("centralize_unique_id",invoiceArrayList.get(c).getInvoice_centralise_id());
                }
                // The local row id of the invoice line is sent as data_confirm_id. The signature
                // payload uses the same key for its own row id.
                jGroupStock.put("data_confirm_id", invoiceArrayList.get(c).getINVOICE_ID());
                jGroupStock.put("invoice_number", invoiceArrayList.get(c).getINVOICE_NUMBER());
                jGroupStock.put("invoice_itemcode", invoiceArrayList.get(c).getINVOICE_ITEMCODE());
                jGroupStock.put("invoice_qty", invoiceArrayList.get(c).getINVOICE_QTY());
                jGroupStock.put("invoice_price", price);
                jGroupStock.put("invoice_item_cost",uniteCost);
                jGroupStock.put("invoice_total", total);
                jGroupStock.put("invoice_discount", disccount);
                jGroupStock.put("invoice_customer_id", invoiceArrayList.get(c).getINVOICE_CUSTOMER_ID());
                jGroupStock.put("invoice_payment_method", invoiceArrayList.get(c).getINVOICE_PAYMENT_METHOD());
                jGroupStock.put("invoice_total_discount", total_discount);
                jGroupStock.put("invoice_payment_cheque_no", invoiceArrayList.get(c).getINVOICE_PAYMENT_CHEQUE_NO());
                jGroupStock.put("invoice_payment_card_no", invoiceArrayList.get(c).getINVOICE_PAYMENT_CARD_NO());
                jGroupStock.put("invoice_payment_credit_days", invoiceArrayList.get(c).getINVOICE_PAYMENT_CREDIT_DAYS());
                jGroupStock.put("invoice_supplier_id", invoiceArrayList.get(c).getINVOICE_SUPPLIER_ID());
                jGroupStock.put("invoice_main_number", invoiceArrayList.get(c).getINVOICE_MAIN_NUMBER());
                jGroupStock.put("invoice_delete_flag", invoiceArrayList.get(c).getINVOICE_DELETE_FLAG());
                jGroupStock.put("invoice_date", invoiceArrayList.get(c).getINVOICE_DATE());
                jGroupStock.put("invoice_time", invoiceArrayList.get(c).getINVOICE_TIME());
                // Unlike the formatted amounts above, the tax value goes out as a rounded number,
                // not a string. Only JSONException is caught here, so any other exception from
                // this line leaves the whole method.
                jGroupStock.put("invoice_tax_value", Utility.round(invoiceArrayList.get(c).getINVOICE_TAX_VALUE().doubleValue(),decimalP));
                jGroupStock.put("invoice_stock_id", invoiceArrayList.get(c).getINVOICE_STOCK_ID());
                jGroupStock.put("invoice_itemtype_number", invoiceArrayList.get(c).getINVOICE_ITEMTYPE_NUMBER());
                jGroupStock.put("invoice_value_type", invoiceArrayList.get(c).getINVOICE_VALUE_TYPE());
                jGroupStock.put("invoice_charge_total_tax", totalChargeTax);
                jGroupStock.put("invoice_charge_total_charge", invoiceArrayList.get(c).getINVOICE_CHARGE_TOTAL_CHARGE());
                jGroupStock.put("invoice_full_discount", fullInvoiceDiscount);
                jGroupStock.put("invoice_line_no", invoiceArrayList.get(c).getORIGINAL_LINE_NUMBER());
                jGroupStock.put("invoice_ref_value", invoiceArrayList.get(c).getINVOICE_REF_VALUE());
                jGroupStock.put("invoice_customer_cash", invoice_customer_cash);
                jGroupStock.put("invoice_customer_balance", invoice_customer_balance);
                jGroupStock.put("cashier", invoiceArrayList.get(c).getINVOICE_CASHIER());
                jGroupStock.put("stock_control_mode", invoiceArrayList.get(c).getINVOICE_ST_CONTROL());
                jGroupStock.put("credit_note", invoiceArrayList.get(c).getINVOICE_CREDIT_NOTE());
                jGroupStock.put("credit_note_qty", invoiceArrayList.get(c).getINVOICE_CREDIT_NOTE_QTY());
                jGroupStock.put("crnId", invoiceArrayList.get(c).getINVOICE_CREDIT_NOTE_ID());
                jGroupStock.put("tax_mode", invoiceArrayList.get(c).getINVOICE_TAX_MODE());
                jGroupStock.put("credit_note_value", invoiceArrayList.get(c).getINVOICE_CREDIT_NOTE_VALUE());
                jGroupStock.put("crnItem", invoiceArrayList.get(c).getINVOICE_CREDIT_NOTE_ITEM());
                jGroupStock.put("emp_id", invoiceArrayList.get(c).getEmpId());
                jGroupStock.put("payment_credit_note_id", invoiceArrayList.get(c).getCrnId());
                jGroupStock.put("table", invoiceArrayList.get(c).getINVOICE_TABLE_CODE());
                jGroupStock.put("order_type", invoiceArrayList.get(c).getINVOICE_ORDER_TYPE());
                jGroupStock.put("credit_balance", invoiceArrayList.get(c).getCreditAmount());
                Log.d("CloudUpload","_credit_balance_ C " +invoiceArrayList.get(c).getCreditAmount());
                jGroupStock.put("is_composite",invoiceArrayList.get(c).getIsComposite());

                jGroupStock.put("is_production",invoiceArrayList.get(c).isProduction);
                System.out.println("invoice_addons >>> " + invoiceArrayList.get(c).getAddons());
                // getAddons() is sent twice, here and under item_addons below. Both keys always
                // carry the same value.
                jGroupStock.put("invoice_addons",invoiceArrayList.get(c).getAddons());

                jGroupStock.put("product_tax",invoiceArrayList.get(c).getINVOICE_PRODUCT_TAX());

                jGroupStock.put("is_combo",invoiceArrayList.get(c).getIs_combo());
                jGroupStock.put("kot_number",invoiceArrayList.get(c).getKot_number());
                jGroupStock.put("kot_target",invoiceArrayList.get(c).getKot_target());
                jGroupStock.put("item_addons",invoiceArrayList.get(c).getAddons());
                jGroupStock.put("item_remark",invoiceArrayList.get(c).getItem_remark());

                jGroupStock.put("credit_complete",invoiceArrayList.get(c).getCredit_compelete());
                jGroupStock.put("pickup_details", invoiceArrayList.get(c).getPickup_details());
                jGroupStock.put("channel", invoiceArrayList.get(c).getChannelId());
                jGroupStock.put("invoice_order_no", invoiceArrayList.get(c).getOrder_number());
                jGroupStock.put("invoice_note", invoiceArrayList.get(c).getBill_note());

                jGroupStock.put("start_date_time",invoiceArrayList.get(c).getStart_date_time());
                jGroupStock.put("invoice_complete_disable",invoiceArrayList.get(c).getInvoice_complete_disable());
                // Carries the same getLast_action() value as action_type. This key is sent in
                // every mode, not only centralized.
                jGroupStock.put("invoice_last_action",invoiceArrayList.get(c).getLast_action());
                jGroupStock.put("start_time",invoiceArrayList.get(c).getStart_time());
                jGroupStock.put("end_time",invoiceArrayList.get(c).getEnd_time());
                // invoice_id carries the centralized unique id from getCentrelized_unique_id().
                // The row id goes under data_confirm_id instead.
                jGroupStock.put("invoice_id",invoiceArrayList.get(c).getCentrelized_unique_id());
                // Overrides the terminal_key put in the centralized branch.
                jGroupStock.put("terminal_key",invoiceArrayList.get(c).getTerminal_id());
                jGroupStock.put("invoice_date_time",invoiceArrayList.get(c).getINVOICE_DATETIME());
                jGroupStock.put("invoice_number_reference", invoiceArrayList.get(c).invoiceNumberReference);
                jGroupStock.put("is_new_sync_enable",invoiceArrayList.get(c).getIsNewSyncEnable());

                jGroupStock.put("temp_invoice_number",invoiceArrayList.get(c).tempInvoiceNumber);

                jGroupStock.put("is_restructuring" , invoiceArrayList.get(c).getIsRestructuring());
                jGroupStock.put("version_code" , invoiceArrayList.get(c).getVersionCode());

                /**
                 * multi channel order details
                 */
                jGroupStock.put("is_channelwise_order" , invoiceArrayList.get(c).getIsChannelWiseOrder());
                jGroupStock.put("order_channel" , invoiceArrayList.get(c).getOrderChannel());
                jGroupStock.put("system_unique_id" , invoiceArrayList.get(c).getSystemUniqueID());

                jGroupStock.put("channel_order_reference_number" ,invoiceArrayList.get(c).getChannelOrderReferenceNumber());
                jGroupStock.put("channel_order_reference_id" ,invoiceArrayList.get(c).getChannelOrderReferenceID());
                jGroupStock.put("invoice_subtotal" ,invoiceArrayList.get(c).getSubTotal());

                jGroup.put(jGroupStock);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("Invoice", jGroup);

        // The log holds the whole Invoice payload, with customer and payment fields.
        Log.d("CloudUpload","_makeInvoiceJsonObject_ " + jGroup1.toString());

        return jGroup1;
    }

    /**
     * make Signature Object
     */
    public JSONObject makeSignatureJsonObject() throws JSONException {
        // There is no per-row try/catch here. A JSONException from any signature row leaves the
        // method and no signature payload is returned at all, unlike the other builders.
        JSONArray jSignature = new JSONArray();
        for (int i = 0; i < signatureArrayList.size(); i++) {
            InvoiceSignatureModel invoiceSignatureModel = signatureArrayList.get(i);

            JSONObject signatureItems = new JSONObject();
            // Row id of the signature record, sent under the same key name the invoice payload
            // uses for its lines.
            signatureItems.put("data_confirm_id",invoiceSignatureModel.getID());
            signatureItems.put("terminal_key",invoiceSignatureModel.getAppKey());
            signatureItems.put("invoice_main_number",invoiceSignatureModel.getInvoiceNumber());
            signatureItems.put("customer_id",invoiceSignatureModel.getCustomerID());
            signatureItems.put("customer_name",invoiceSignatureModel.getCustomerName());
            signatureItems.put("img_name",invoiceSignatureModel.getBackendImageName());
            signatureItems.put("invoice_datetime",invoiceSignatureModel.getDateTime());
            signatureItems.put("invoice_delete_flag",invoiceSignatureModel.getInvoiceDeleteFlag());
            signatureItems.put("invoice_cashier_name",invoiceSignatureModel.getInvoiceCashierName());
            signatureItems.put("is_restructuring",invoiceSignatureModel.getIsRestructuring());
            signatureItems.put("version_code",invoiceSignatureModel.getVersionCode());
            Log.d("signature_upload_date",invoiceSignatureModel.getDateTime());
            jSignature.put(signatureItems);
        }

        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("invoice_customer_signatures", jSignature);

        return jGroup1;
    }

    /**
     * id is the local row id and supplier_id is the supplier's own code. Both are sent, so the two
     * must not be swapped.
     */
    public JSONObject makeSupplierJsonObject() throws JSONException {
        JSONArray jGroup = new JSONArray();
        //data add to json array
        for (int i = 0; i < supplierArrayList.size(); i++) {
            JSONObject jGroupStock = new JSONObject();
            try {
                jGroupStock.put("id", supplierArrayList.get(i).getId());
                jGroupStock.put("supplier_id", supplierArrayList.get(i).getsupplierID());
                jGroupStock.put("supplier_name", supplierArrayList.get(i).getsupplierName());
                jGroupStock.put("supplier_phone", supplierArrayList.get(i).getsupplierPhone());
                jGroupStock.put("supplier_address", supplierArrayList.get(i).getsupplierAddress());
                jGroupStock.put("supplier_email", supplierArrayList.get(i).getsupplierEmail());
                jGroupStock.put("supplier_notes", supplierArrayList.get(i).getsupplierNote());
                jGroupStock.put("supplier_type", supplierArrayList.get(i).getSupplier_type());
                jGroup.put(jGroupStock);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("Supplier", jGroup);
        return jGroup1;
    }

    /**
     * One object per stock return under "Return". Only return_qty is rescaled. A stored 2500 goes
     * out as 2.5. The unit value, the cost and the rest are put unchanged.
     */
    public JSONObject makeStockReturnJsonObject() throws JSONException {
        JSONArray jGroup = new JSONArray();
        //data add to json array
        for (int i = 0; i < returnList.size(); i++) {
            JSONObject jGroupStock = new JSONObject();
            try {
                // Local row id of the return entry. return_code is sent separately.
                jGroupStock.put("id", returnList.get(i).getId());
                jGroupStock.put("return_code", returnList.get(i).getreturnCode());
                jGroupStock.put("return_unit_value", returnList.get(i).getreturnUnitValue());
                /**
                 * stored return qty is scaled by 1000
                 */
                jGroupStock.put("return_qty", returnList.get(i).getreturnQTY().doubleValue() / 1000.0);
                jGroupStock.put("return_supplier_id", returnList.get(i).getreturnSupplierID());
                jGroupStock.put("return_cost", returnList.get(i).getcost());
                jGroupStock.put("return_product_name", returnList.get(i).getreturnProductName());
                jGroupStock.put("return_date", returnList.get(i).getDate());
                jGroupStock.put("return_type", returnList.get(i).getReturnType());
                jGroupStock.put("target_location", returnList.get(i).getTargetLocation());
                jGroupStock.put("transfer_id", returnList.get(i).getTransferId());
                jGroupStock.put("return_user", returnList.get(i).getUser());
                jGroupStock.put("return_reason", returnList.get(i).getReson());
                jGroup.put(jGroupStock);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject jGroup1 = new JSONObject();
        jGroup1.put("Return", jGroup);
        return jGroup1;
    }


    /**
     * Read only by makeInvoiceJsonObject. The exact text "CENTRALIZED" turns on the extra
     * centralized keys, and equals is case sensitive.
     */
    private String stock_maintain;
    String APP_ID;
    /**
     * Number of decimal places for the invoice money strings and the tax value. The default of 2
     * gives values like "12.50".
     */
    private int decimalP = 2;

    DataBase database;
    /**
     * Every list starts empty, so a builder called before its list is filled returns an empty
     * array under its key. The builders only read the lists and never clear them, so the same rows
     * are sent again on a repeat call.
     */
    ArrayList<GetReturnStock> returnList = new ArrayList<>();

    ArrayList<GetSupplierData> supplierArrayList = new ArrayList<>();
    ArrayList<GetInvoiceDataAdapter> invoiceArrayList = new ArrayList<>();
    ArrayList<GetStockForBackup> stockArrayList = new ArrayList<>();
    ArrayList<Employe> empList = new ArrayList<>();
    ArrayList<EmployeeType> list = new ArrayList<>();
    ArrayList<RecipeStock> recipeStocksList = new ArrayList<>();
    ArrayList<RecipeStock> recipeGrnList = new ArrayList<>();
    private ArrayList<InvoiceSignatureModel> signatureArrayList = new ArrayList<>();

}
