package com.norvenex.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import com.norvenex.adapter.CashTransactionAdapter;
import com.norvenex.adapter.DayEndLogAdapter;
import com.norvenex.adapter.GetActivationData;
import com.norvenex.adapter.GetAppMSG;
import com.norvenex.adapter.GetCategoryData;
import com.norvenex.adapter.GetOtherTaxData;
import com.norvenex.adapter.GetTaxData;
import com.norvenex.adapter.StockTransactionAdapter;
import com.norvenex.adapter.SubCategory;
import com.norvenex.models.OrderDestination;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Builds the JSON payloads for the kinds of data sent to the cloud and updates the invoice upload flag.
public abstract class CloudUpload {

    /**
     * Used only to look up this app's version name for the profile payload.
     */
    Application context;
    DataBase database;

    /**
     * Nothing in this class fills these lists. Each make method sends their contents as they are
     * at the time of the call, and an empty list gives an empty array under that method's key.
     */
    ArrayList<GetCategoryData> categoryArrayList = new ArrayList<>();
    ArrayList<GetActivationData> activationArrayList = new ArrayList<>();
    ArrayList<GetTaxData> taxArrayList = new ArrayList<>();
    ArrayList<GetAppMSG> appmsgArrayList = new ArrayList<>();
    ArrayList<GetOtherTaxData> otherChargesArrayList = new ArrayList<>();
    HashMap<String, String> Profiledata;
    ArrayList<CashTransactionAdapter> cashTransaction = new ArrayList<>();
    ArrayList<SubCategory> subCategoryList = new ArrayList<>();
    ArrayList<OrderDestination> tableList = new ArrayList<>();
    ArrayList<StockTransactionAdapter> stockTransactionList = new ArrayList<>();
    ArrayList<DayEndLogAdapter> dayEndLogList = new ArrayList<>();
    ArrayList<DayEndLogAdapter> dayEndCancelLogList = new ArrayList<>();
    //customer profile data
    String cname, name, job_title, address, city, country, phone, profile_email, note = " ", currency, discount_type, terminal_id, alert_email, sms_alert_number;
    String cash_drawer, stock_control, stock_movement_report, alert_type, multiple_order_type, customer_feedBack, kot, st_expire_date;
    String block_expier_stock, loyalty_enable,tax_mode,inv_input_mode, cus_signature, language;
    private int casher_mode;
    private String set_pwd, sec_ques, sec_ans;
    private int setFlag, invItemNo;

    private SQLiteDatabase searchDB;

    /**
     * Sends one entry per item of cashTransaction. The list is not cleared here, so calling this
     * twice yields the same data.
     */
    public JSONObject makeCashTransactionObject() throws JSONException {
        JSONArray cashTransactionArr = new JSONArray();
        for (int i = 0; i < cashTransaction.size(); i++) {

            JSONObject cashObject = new JSONObject();

            // A failed put is only logged, and the partly filled object is still added. This keeps
            // one array entry per list item. Only the final put into the wrapper object can throw
            // to the caller.
            try {
                cashObject.put("id", cashTransaction.get(i).getId());
                cashObject.put("type", cashTransaction.get(i).getType());
                cashObject.put("reason", cashTransaction.get(i).getReason());
                cashObject.put("description", cashTransaction.get(i).getDescription());
                cashObject.put("amount", cashTransaction.get(i).getAmount());
                cashObject.put("cashier", cashTransaction.get(i).getCashier());
                cashObject.put("datetime", cashTransaction.get(i).getDateTime());
                cashObject.put("day_end_id", cashTransaction.get(i).getDay_end_id());
                cashObject.put("is_delete", cashTransaction.get(i).getIs_delete());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            cashTransactionArr.put(cashObject);
        }
        JSONObject cashtransactionObj = new JSONObject();
        cashtransactionObj.put("cash_transaction", cashTransactionArr);
        // This prints the full array of cash transactions to standard output on every call.
        System.out.println("cash_transaction >>" + cashTransactionArr);
        return cashtransactionObj;
    }

    public JSONObject makeStockTransactionObject() throws JSONException {
        JSONArray dataArr = new JSONArray();
        for (int i = 0; i < stockTransactionList.size(); i++) {

            JSONObject cashObject = new JSONObject();

            try {
                // Each stock row's own id is sent under "table_id", not "id".
                cashObject.put("table_id", stockTransactionList.get(i).getId());
                cashObject.put("product_code", stockTransactionList.get(i).getItemCode());
                cashObject.put("product_name", stockTransactionList.get(i).getItemName());
                cashObject.put("opening_balance", stockTransactionList.get(i).getOpeningBal());
                cashObject.put("grn_qty", stockTransactionList.get(i).getGrn());
                cashObject.put("sold_qty", stockTransactionList.get(i).getSale());
                cashObject.put("return_qty", stockTransactionList.get(i).getReturnStock());
                cashObject.put("transfer_in", stockTransactionList.get(i).getTransferIn());
                cashObject.put("transfer_out", stockTransactionList.get(i).getTransferOut());
                cashObject.put("closing_balance", stockTransactionList.get(i).getClosingBal());
                cashObject.put("transaction_date", stockTransactionList.get(i).getDate());
                cashObject.put("action_time", stockTransactionList.get(i).getTime());
                cashObject.put("action_by", stockTransactionList.get(i).getUname());
                cashObject.put("product_category", stockTransactionList.get(i).getCategory());
                cashObject.put("product_sub_category", stockTransactionList.get(i).getSubCategory());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            dataArr.put(cashObject);
        }
        JSONObject Obj = new JSONObject();
        Obj.put("stock_balance", dataArr);
        return Obj;

    }

    /**
     * Uses the same item type as the cancel log, but sends the cash and shift fields instead of
     * the cancel date and user.
     */
    public JSONObject makeDayEndJsonObject() throws JSONException {
        JSONArray dataArr = new JSONArray();

        for (int i = 0; i < dayEndLogList.size(); i++) {

            JSONObject dayEnd_Object = new JSONObject();
            try {
                dayEnd_Object.put("table_id", dayEndLogList.get(i).getTable_id());
                dayEnd_Object.put("transaction_date", dayEndLogList.get(i).getTransaction_date());
                dayEnd_Object.put("run_date", dayEndLogList.get(i).getRun_date());
                dayEnd_Object.put("run_by", dayEndLogList.get(i).getRun_by());
                dayEnd_Object.put("cash_difference", dayEndLogList.get(i).getCash_difference());
                dayEnd_Object.put("actual_cash_amount", dayEndLogList.get(i).getActual_cash_amount());
                dayEnd_Object.put("is_shift_open", dayEndLogList.get(i).getIs_shift_open());
                dayEnd_Object.put("shift_open_time", dayEndLogList.get(i).getShift_open_time());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            dataArr.put(dayEnd_Object);
        }

        JSONObject hadNOolt = new JSONObject();
        hadNOolt.put("day_end_logs", dataArr);
        System.out.println("tttttt day_end_logs " + dataArr);
        return hadNOolt;
    }

    /**
     * Same item type as the day-end log. This one sends the cancel date and the cancelling user
     * instead of the cash and shift fields.
     */
    public JSONObject makeDayEndCancelJsonObject() throws JSONException {
        JSONArray dataArr = new JSONArray();

        for (int i = 0; i < dayEndCancelLogList.size(); i++) {

            JSONObject dayEnd_Object = new JSONObject();
            try {
                dayEnd_Object.put("table_id", dayEndCancelLogList.get(i).getTable_id());
                dayEnd_Object.put("transaction_date", dayEndCancelLogList.get(i).getTransaction_date());
                dayEnd_Object.put("run_date", dayEndCancelLogList.get(i).getRun_date());
                dayEnd_Object.put("run_by", dayEndCancelLogList.get(i).getRun_by());
                dayEnd_Object.put("cancel_date", dayEndCancelLogList.get(i).getCancel_date());
                dayEnd_Object.put("cancel_by", dayEndCancelLogList.get(i).getCancel_by());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            dataArr.put(dayEnd_Object);
        }

        JSONObject dayEndCancelObj = new JSONObject();
        dayEndCancelObj.put("day_end_cancel_logs", dataArr);
        return dayEndCancelObj;
    }


    public JSONObject makeCategoryJsonObject() throws JSONException {
        JSONArray cat_dataArr = new JSONArray();
        for (int i = 0; i < categoryArrayList.size(); i++) {

            JSONObject categoryObject = new JSONObject();

            try {
                categoryObject.put("category_id", categoryArrayList.get(i).getcategoryID());
                categoryObject.put("category_name", categoryArrayList.get(i).getcategoryName());
                categoryObject.put("category_status", categoryArrayList.get(i).getCategoryStatus());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            cat_dataArr.put(categoryObject);
        }
        JSONObject catObj = new JSONObject();
        catObj.put("Category", cat_dataArr);
        return catObj;
    }

    public JSONObject makeSubCategoryJsonObject() throws JSONException{

        JSONArray subCategoryArray = new JSONArray();
        for (int i = 0; i < subCategoryList.size(); i++){
            JSONObject dataObjSub = new JSONObject();
            try {
                dataObjSub.put("sub_category_id", subCategoryList.get(i).getId());
                dataObjSub.put("sub_category_name", subCategoryList.get(i).getSub_category());
                dataObjSub.put("category_name", subCategoryList.get(i).getCategory());
                dataObjSub.put("create_date", subCategoryList.get(i).getCreateDate());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            subCategoryArray.put(dataObjSub);
        }
        JSONObject catObj = new JSONObject();
        catObj.put("sub_category", subCategoryArray);
        return catObj;
    }

    public JSONObject makeTableJsonObject() throws JSONException{
        JSONArray tableArray = new JSONArray();
        for (int i = 0; i < tableList.size(); i++) {
            JSONObject dataTable = new JSONObject();
            try {
                dataTable.put("id", tableList.get(i).getId());
                // A table's code is sent under "table_name".
                dataTable.put("table_name", tableList.get(i).getCode());
                dataTable.put("table_desc", tableList.get(i).getDescription());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tableArray.put(dataTable);
        }

        JSONObject tableObj = new JSONObject();
        tableObj.put("dining_tables", tableArray);
        return tableObj;
    }

    public JSONObject makeActivationJsonObject() throws JSONException {
        JSONArray activationArr = new JSONArray();
        for (int i = 0; i < activationArrayList.size(); i++) {

            JSONObject activationObject = new JSONObject();

            try {
                activationObject.put("activation_name", activationArrayList.get(i).getFunctionName());
                activationObject.put("activation_state", activationArrayList.get(i).getStatus());
                activationObject.put("key_id", activationArrayList.get(i).getID());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activationArr.put(activationObject);
        }
        JSONObject activationObj = new JSONObject();
        activationObj.put("Activation", activationArr);
        return activationObj;
    }

    /**
     * Each charge also carries the VAT receipt and registration numbers, which makeTaxJsonObject
     * sends for every tax too.
     */
    public JSONObject makeOtherChargesJsonObject() throws JSONException {
        JSONArray otherTaxArr = new JSONArray();
        for (int i = 0; i < otherChargesArrayList.size(); i++) {

            JSONObject otherTaxObject = new JSONObject();

            try {
                otherTaxObject.put("id", otherChargesArrayList.get(i).getCH_id());
                otherTaxObject.put("other_tax_name", otherChargesArrayList.get(i).getCH_Name());
                otherTaxObject.put("other_tax_type", otherChargesArrayList.get(i).getCH_Type());
                // The key is spelled "defualt" here; the server-side name has to match this
                // spelling.
                otherTaxObject.put("other_tax_defualt_value", otherChargesArrayList.get(i).getCH_Value());
                otherTaxObject.put("other_tax_invoice_enable", otherChargesArrayList.get(i).getCH_Status());
                otherTaxObject.put("other_tax_category", otherChargesArrayList.get(i).getCH_Category());
                otherTaxObject.put("other_tax_delete", otherChargesArrayList.get(i).getCH_IsDelete());
                otherTaxObject.put("other_tax_flag", otherChargesArrayList.get(i).getCH_Flag());
                otherTaxObject.put("other_tax_status", otherChargesArrayList.get(i).getIsEnable());
                otherTaxObject.put("is_regular", otherChargesArrayList.get(i).getIsReguar());
                otherTaxObject.put("vat_receipt", otherChargesArrayList.get(i).getVat_receipt());
                otherTaxObject.put("vat_registration_no", otherChargesArrayList.get(i).getVat_registration_no());
                otherTaxObject.put("company_registration_no", otherChargesArrayList.get(i).getCompany_registration_no());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            otherTaxArr.put(otherTaxObject);
        }
        JSONObject otherTaxObj = new JSONObject();
        otherTaxObj.put("other_tax", otherTaxArr);
        System.out.println("other_tax >> " + otherTaxObj);
        return otherTaxObj;
    }

    public JSONObject makeTaxJsonObject() throws JSONException {
        JSONArray taxArr = new JSONArray();
        for (int i = 0; i < taxArrayList.size(); i++) {

            JSONObject taxObject = new JSONObject();

            try {
                // Unlike the other payloads, the id comes from gettaxID with a lowercase "tax"
                // prefix; the key names still follow the snake_case pattern.
                taxObject.put("id", taxArrayList.get(i).gettaxID());
                taxObject.put("tax_code", taxArrayList.get(i).gettaxCode());
                taxObject.put("tax_value", taxArrayList.get(i).gettaxValue());
                taxObject.put("tax_status", taxArrayList.get(i).gettaxStatus());
                taxObject.put("vat_receipt", taxArrayList.get(i).getVat_receipt());
                taxObject.put("vat_registration_no", taxArrayList.get(i).getVat_registration_no());
                taxObject.put("company_registration_no", taxArrayList.get(i).getCompany_registration_no());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            taxArr.put(taxObject);
        }
        JSONObject taxObj = new JSONObject();
        taxObj.put("tax", taxArr);
        // This prints the whole tax object to standard output on every call.
        System.out.println("tttttt taxobject " + taxObj);
        return taxObj;
    }

    public JSONObject makeAppMsgJsonObject() throws JSONException {
        JSONArray appMsgArr = new JSONArray();
        for (int i = 0; i < appmsgArrayList.size(); i++) {

            JSONObject msgObject = new JSONObject();

            try {
                msgObject.put("id", appmsgArrayList.get(i).getID());
                msgObject.put("app_msg_code", appmsgArrayList.get(i).getCODE());
                msgObject.put("app_msg_title", appmsgArrayList.get(i).getmsgTitle());
                msgObject.put("app_msg_body", appmsgArrayList.get(i).getmsg());
                msgObject.put("app_msg_readflag", appmsgArrayList.get(i).getreadFlag());
                msgObject.put("app_msg_deleteflag", appmsgArrayList.get(i).getdeleteFlag());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            appMsgArr.put(msgObject);
        }
        JSONObject msgObj = new JSONObject();
        msgObj.put("msg", appMsgArr);
        return msgObj;
    }

    private String hPath = "";

    /**
     * Builds the "Profile" payload from the user details, first copying each setting into fields
     * and then writing them out. The sent key names mix snake_case and camelCase and differ from
     * the stored keys; for example, CASHIER_MODE is sent as "casher_mode" and RECIPE as
     * "recipeOn".
     */
    public JSONObject makeProfileJsonObject() throws JSONException {
        Profiledata = database.getUserDetailsForUpload();
        if (Profiledata != null && !Profiledata.isEmpty()) {
            // Every key read with toString() or parseInt must be present. A missing key throws
            // NullPointerException and a non-numeric value throws NumberFormatException, so one
            // bad entry aborts the whole profile payload. Only PERSONAL_PHONE, PERSONAL_EMAIL,
            // SET_PWD and HEADER_IMG_PATH are checked for null first.
            cname = Profiledata.get("PROFILE_COMPANY_NAME").toString();
            name = Profiledata.get("PROFILE_NAME").toString();
            job_title = Profiledata.get("PROFILE_JOB").toString();
            address = Profiledata.get("PROFILE_ADDRESS").toString();
            city = Profiledata.get("PROFILE_CITY").toString();
            country = Profiledata.get("PROFILE_COUNTRY").toString();
            phone = Profiledata.get("PROFILE_PHONE").toString();
            profile_email = Profiledata.get("PROFILE_EMAIL").toString();
            note = Profiledata.get("PROFILE_NOTES").toString();
            discount_type = Profiledata.get("PROFILE_DISCOUNT_TYPE").toString();
            currency = Profiledata.get("PROFILE_CURRENCY").toString();
            // These settings are read without toString(), so a missing key only leaves the field
            // null. org.json's put removes a key whose value is null, so that setting is left out
            // of the payload instead of failing.
            terminal_id = Profiledata.get("TERMINAL_ID");
            stock_control = Profiledata.get("STOCK_CONTROL");
            tax_mode = Profiledata.get("TAX_MODE");
            inv_input_mode = Profiledata.get("INV_INPUT_MODE");
            cus_signature = Profiledata.get("SIGNATURE");
            sms_alert_number = Profiledata.get("ALERT");
            cash_drawer = Profiledata.get("CASH_DRAWER");
            stock_movement_report = Profiledata.get("STOCK_MOVEMENT_REPORT");
            alert_type = Profiledata.get("ALERT_TYPE");
            alert_email = Profiledata.get("ALERT_EMAIL");
            multiple_order_type = Profiledata.get("MULTI_ORDER_TYPE");
            customer_feedBack = Profiledata.get("CUSTOMER_FEEDBACK");
            kot = Profiledata.get("KOT");
            st_expire_date=Profiledata.get("ST_EXPIRE_MODE");
            block_expier_stock=Profiledata.get("BLOCK_EXPIRE_STOCK");
            loyalty_enable=Profiledata.get("LOYALITY_MODULE");
            language = Profiledata.get("PROFILE_LANGUAGE").toString();
            // Unlike the settings just above, the cashier mode must be present and numeric.
            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text.
            casher_mode = Integer.parseInt(Profiledata.get("CASHIER_MODE"));

            setFlag = Integer.parseInt(Profiledata.get("SET_FLAG").toString());
            invItemNo = Integer.parseInt(Profiledata.get("INV_ITEM_NO").toString());
            String dsmr = Profiledata.get("DSMR_PRINT_BY").toString();
            int exBarcode = Integer.parseInt(Profiledata.get("EXTERNAL_BARCODE").toString());
            int hotelMode = Integer.parseInt(Profiledata.get("HOTEL_MODE").toString());
            int duplicatePrint = Integer.parseInt(Profiledata.get("DUPLICATE_PRINT").toString());
            int freeBill = Integer.parseInt(Profiledata.get("DELETE_FREE_BILL").toString());
            int recipe = Integer.valueOf(Profiledata.get("RECIPE").toString());
            // The personal contact fields default to an empty string, so these two keys are always
            // sent, even when the profile has no value for them.
            String personalPhone="";
            if (Profiledata.get("PERSONAL_PHONE")!=null){
                personalPhone = Profiledata.get("PERSONAL_PHONE").toString();
            }
            String personalEmail="";
            if (Profiledata.get("PERSONAL_EMAIL")!=null){
                personalEmail = Profiledata.get("PERSONAL_EMAIL").toString();
            }
            int averiBarcode = Integer.parseInt(Profiledata.get("AVERI_BARCODE").toString());
            int unitOn = Integer.parseInt(Profiledata.get("MEASUREMENT").toString());
            String portName = Profiledata.get("CUSTOMER_DISPLAY_PORT").toString();
            int emailBill = Integer.valueOf(Profiledata.get("EMAIL_BILL").toString());
            int smsBill = Integer.valueOf(Profiledata.get("SMS_BILL").toString());
            int campaign = Integer.valueOf(Profiledata.get("CAMPAIGN").toString());
            int receiptComment = Integer.parseInt(Profiledata.get("RECEIPT_COMMENT").toString());
            // The three security fields are read together, and only when SET_PWD exists. SEC_QUES
            // and SEC_ANSWER must then be present too. These are instance fields, so when SET_PWD
            // is absent they keep whatever an earlier call on this object set. If no call ever set
            // them, they stay null and are dropped from the payload.
            if (Profiledata.get("SET_PWD")!=null) {
                set_pwd = Profiledata.get("SET_PWD").toString();
                sec_ques = Profiledata.get("SEC_QUES").toString();
                sec_ans = Profiledata.get("SEC_ANSWER").toString();
            }
            // The common-data entry under key "18" must hold an Integer. A missing entry gives
            // NullPointerException, and a value of another type gives ClassCastException.
            String id = ((Integer) database.getAllCommonData().get("18")).toString();

            // If the package lookup fails, the version falls back to an empty string and the
            // profile is still built.
            String app_version = "";
            try {
                PackageManager manager = context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                app_version = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


            // The profile goes out as a one-element array under "Profile".
            JSONArray profile_data = new JSONArray();
            JSONObject profile_object = new JSONObject();

            if (Profiledata.get("HEADER_IMG_PATH")!=null) {
                hPath = Profiledata.get("HEADER_IMG_PATH").toString();
            }

            // A JSONException here is only logged. The object built up to that point is still
            // wrapped and returned.
            try {
                profile_object.put("profile_company_name", cname);
                profile_object.put("profile_name", name);
                profile_object.put("profile_job", job_title);
                profile_object.put("profile_address", address);
                profile_object.put("profile_city", city);
                profile_object.put("profile_country", country);
                profile_object.put("profile_phone", phone);
                profile_object.put("profile_email", profile_email);
                profile_object.put("profile_notes", note);
                profile_object.put("profile_currency", currency);
                profile_object.put("profile_discount_type", discount_type);
                profile_object.put("profile_terminal_id", terminal_id);
                profile_object.put("app_version", app_version);
                profile_object.put("app_type", "ONLINE");
                profile_object.put("stock_control", stock_control);
                profile_object.put("tax_mode", tax_mode);
                profile_object.put("inv_input_mode", inv_input_mode);
                profile_object.put("cus_signature", cus_signature);
                profile_object.put("sms_alert_number", sms_alert_number);
                profile_object.put("cash_drawer", cash_drawer);
                profile_object.put("stock_movement_report", stock_movement_report);
                profile_object.put("alert_type", alert_type);
                profile_object.put("alert_email", alert_email);
                profile_object.put("multiple_order_type", multiple_order_type);
                profile_object.put("customer_feedBack", customer_feedBack);
                profile_object.put("kot", kot);
                profile_object.put("st_expire_date",st_expire_date);
                profile_object.put("block_expier_stock",block_expier_stock);
                profile_object.put("loyalty_enable",loyalty_enable);
                profile_object.put("emp_wise_invoice", id);
                profile_object.put("language", language);
                profile_object.put("casher_mode", casher_mode);
                profile_object.put("set_pwd", set_pwd);
                profile_object.put("sec_ques", sec_ques);
                profile_object.put("sec_ans", sec_ans);
                profile_object.put("setFlag", setFlag);
                profile_object.put("invItemNo", invItemNo);
                profile_object.put("dsmrPrintBy", dsmr);
                profile_object.put("exBarcode", exBarcode);
                profile_object.put("duplicatePrint", duplicatePrint);
                profile_object.put("hotel_mode", hotelMode);
                profile_object.put("deleteFreeBill", freeBill);
                profile_object.put("recipeOn", recipe);
                profile_object.put("averi_barcode", averiBarcode);
                profile_object.put("personalPhone", personalPhone);
                profile_object.put("personalEmail", personalEmail);
                profile_object.put("unitOn", unitOn);
                profile_object.put("port_name", portName);
                profile_object.put("emailBill", emailBill);
                profile_object.put("smsBill", smsBill);
                profile_object.put("campaigns", campaign);
                profile_object.put("receipt_comment",receiptComment);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            profile_data.put(profile_object);

            JSONObject profileObj = new JSONObject();
            profileObj.put("Profile", profile_data);
            return profileObj;
        } else {
            JSONObject profileObj = new JSONObject();
            profileObj.put("Profile", "");
            return profileObj;
        }
    }

    /**
     * Marks the listed invoices as backed up by setting isBackup to 1. invoiceIds is a
     * comma-separated list. Each part is trimmed and empty parts are skipped, so "3, 5,,7" updates
     * ids 3, 5 and 7.
     */
    public void updateInvoiceUploadFlag(String invoiceIds) {
        // The database is opened before the null check, so both branches must call closeDatabase
        // to keep the manager's open and close calls paired.
        searchDB = DatabaseManager.getInstance().openDatabase();

        if(invoiceIds != null && !invoiceIds.isEmpty()) {
            ArrayList<String> idArgs = new ArrayList<>();
            StringBuilder placeholders = new StringBuilder();
            for (String part : invoiceIds.split(",")) {
                String invoiceId = part.trim();
                if (invoiceId.isEmpty()) {
                    continue;
                }
                // A comma goes before every placeholder except the first, which gives "?,?,?" for
                // three ids.
                if (placeholders.length() > 0) {
                    placeholders.append(",");
                }
                placeholders.append("?");
                idArgs.add(invoiceId);
            }
            // The ids are bound as arguments to the placeholders, not spliced into the SQL text.
            // Their count always equals the number of "?" because both are appended in the same
            // loop pass.
            searchDB.execSQL("UPDATE " + "Invoice"
                    + " SET " + "isBackup" + "='" + "1"
                    + "' WHERE id IN(" + placeholders + ")", idArgs.toArray());
            DatabaseManager.getInstance().closeDatabase();
            System.out.println("Done");
        } else {
            DatabaseManager.getInstance().closeDatabase();
            System.out.println("Zero value");
        }

    }
}
