package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.norvenex.adapter.Addons;
import com.norvenex.adapter.FinishOrder;
import com.norvenex.adapter.GetTaxData;
import com.norvenex.adapter.InvoiceDiscount;
import com.norvenex.adapter.UpdatedStock;
import com.norvenex.api.model.response.downloadcustomer.CustomerDiscountPlanModel;
import com.norvenex.models.DistributorDetailsModel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Query helpers on the app's SQLite file. Every method that opens the database through
 * DatabaseManager calls closeDatabase before it returns, so the open and close calls stay paired.
 * getAddonsList is the exception: it uses the caller's handle and leaves closing to the caller.
 */
public class DataBase extends SQLiteOpenHelper {

    //GET ALL ADDONS
    public List<Addons> getAllAddons(String sqlQuery) {
        // The query runs as raw SQL exactly as given. It must return the code, name, price and
        // cost columns that getAddon(Cursor) reads.
        System.out.println("____getAllAddons_____ " + sqlQuery);
        List<Addons> list = new ArrayList<Addons>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(sqlQuery, null);
        // The count check is needed because the do-while reads a row before it tests moveToNext.
        // On an empty cursor that first read would fail.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                list.add(getAddon(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return list;
    }

    //GET ONE ADDON
    public Addons getAddon(String sqlQuery) {
        // Returns an empty Addons rather than null when no row matches. Only the first row is
        // used.
        Addons addon = new Addons();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(sqlQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            addon = getAddon(cursor);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return addon;
    }

    //GET ADDONS OBJECT
    public Addons getAddon(Cursor cursor) {
        // Reads whatever row the cursor is on, so the caller must position it first. Price is read
        // as a double but cost as a string.
        Addons addon = new Addons();
        addon.setCode(cursor.getString(cursor.getColumnIndex("code")));
        addon.setName(cursor.getString(cursor.getColumnIndex("name")));
        addon.setPrice(cursor.getDouble(cursor.getColumnIndex("price")));
        addon.setCost(cursor.getString(cursor.getColumnIndex("cost")));
        return addon;
    }

    //ADDONS LIST
    public  List<Addons> getAddonsList(String addonCodes, SQLiteDatabase db){
        List<Addons> list = new ArrayList<>();
        // The limit of -1 keeps trailing empty entries. "A,B," gives three codes, the last one "",
        // and an empty string gives one empty code, so the IN list is never empty.
        String[] codes = addonCodes.split(",", -1);
        // The placeholder count always equals the codes array length, so each code binds to one
        // "?". Only rows with status 1 are returned, one per matching row even if a code is
        // repeated. Result order is not tied to the order of the codes.
        String selectQuery = "SELECT * FROM Addons WHERE status= 1 AND code IN("+placeholders(codes.length)+")";
        Cursor cursor = db.rawQuery(selectQuery, codes);
        // looping through all rows and adding to list
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String code =  cursor.getString(cursor.getColumnIndex("code"));
                String name =  cursor.getString(cursor.getColumnIndex("name"));
                Double price =  cursor.getDouble(cursor.getColumnIndex("price"));
                String cost =  cursor.getString(cursor.getColumnIndex("cost"));
                int status =  cursor.getInt(cursor.getColumnIndex("status"));
                String imagePath =  cursor.getString(cursor.getColumnIndex("imagePath"));
                String dataTime =  cursor.getString(cursor.getColumnIndex("date_time"));
                String createUser =  cursor.getString(cursor.getColumnIndex("create_user"));

                Addons addon = new Addons(id,code,name,price,cost,status,imagePath,dataTime,createUser);
                list.add(addon);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    //GET INVOICE TAX ITEM FOR UPLOAD
    public ArrayList<GetTaxData> getInvoiceTaxForUpload() {
        ArrayList<GetTaxData> taxDatas = new ArrayList<GetTaxData>();
        // Returns at most 500 rows still marked isBackup = 0. Repeated calls return the same rows
        // until that flag changes.
        String selectQuery = "SELECT  * FROM InvoiceTax WHERE isBackup = 0 Limit 500";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // Get Tax Data
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String tax_code = cursor.getString(cursor.getColumnIndex("tax_code"));
                String product_code = cursor.getString(cursor.getColumnIndex("product_code"));
                String invoice_number = cursor.getString(cursor.getColumnIndex("invoice_number"));
                String tax_percentage = cursor.getString(cursor.getColumnIndex("tax_percentage"));
                int tax_mode = cursor.getInt(cursor.getColumnIndex("tax_mode"));
                int is_vat = cursor.getInt(cursor.getColumnIndex("is_vat"));
                String originalLineNo =   cursor.getString(cursor.getColumnIndex("originalLineNo"));
                String invoiceDate =  cursor.getString(cursor.getColumnIndex("InvoiceDate"));
                double itemTotalTax = cursor.getDouble(cursor.getColumnIndex("itemTaxTotal"));
                String originalLicenseKey = cursor.getString(cursor.getColumnIndex("license_key"));
                int isChargeTax = cursor.getInt(cursor.getColumnIndex("is_charge"));

                GetTaxData taxData = new GetTaxData(
                        id,tax_code,product_code,tax_percentage,tax_mode,invoice_number,is_vat);
                taxData.itemTotalTax = itemTotalTax;
                taxData.setInvoiceDate(invoiceDate);
                taxData.locationID = cursor.getString(cursor.getColumnIndex("location_id"));
                taxData.billType = cursor.getInt(cursor.getColumnIndex("bill_type"));
                taxData.setOriginalLineNo(originalLineNo);
                taxData.setOriginalLicenseKey(originalLicenseKey);
                taxData.setIsRestructuring(cursor.getInt(cursor.getColumnIndex("is_restructuring")));
                taxData.setVersionCode(cursor.getInt(cursor.getColumnIndex("version_code")));
                taxData.setInvoiceDateTime(cursor.getString(cursor.getColumnIndex("invoice_date_time")));
                taxData.setInvoiceDeleteFlag(cursor.getInt(cursor.getColumnIndex("invoice_delete_flag")));
                taxData.setTaxName(cursor.getString(cursor.getColumnIndex("tax_name")));
                taxData.setTaxValueType(cursor.getString(cursor.getColumnIndex("tax_value_type")));
                taxData.applyTaxAfterOtherTaxes = cursor.getInt(cursor.getColumnIndex("tax_after_add_other_tax"));
                taxData.setIsChargeORTax(isChargeTax);
                taxData.setManualTaxStatus(cursor.getInt(cursor.getColumnIndex("manual_tax_status")));

                taxDatas.add(taxData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return taxDatas;
    }

    //GET INVOICE TAX DATA BY LINE ID
    public ArrayList<GetTaxData> getInvoiceTaxByLineId(String invoiceNumber, String lineNumber){
        // Unlike the upload query, this fills only the tax, line, date, license and total fields.
        // Other GetTaxData fields keep their defaults.
        ArrayList<GetTaxData> taxDatas = new ArrayList<GetTaxData>();
        String selectQuery = "SELECT  * FROM InvoiceTax WHERE invoice_number = ? AND originalLineNo = ?";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // String.valueOf turns a null argument into the text "null", which is then bound as a
        // literal value.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(invoiceNumber), String.valueOf(lineNumber)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // Get Tax Data
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String tax_code = cursor.getString(cursor.getColumnIndex("tax_code"));
                String product_code = cursor.getString(cursor.getColumnIndex("product_code"));
                String invoice_number = cursor.getString(cursor.getColumnIndex("invoice_number"));
                String tax_percentage = cursor.getString(cursor.getColumnIndex("tax_percentage"));
                int tax_mode = cursor.getInt(cursor.getColumnIndex("tax_mode"));
                int is_vat = cursor.getInt(cursor.getColumnIndex("is_vat"));
                String invoiceDate =  cursor.getString(cursor.getColumnIndex("InvoiceDate"));
                String originalLicenseKey = cursor.getString(cursor.getColumnIndex("license_key"));
                String originalLineNo =   cursor.getString(cursor.getColumnIndex("originalLineNo"));

                GetTaxData taxData = new GetTaxData(
                        id,tax_code,product_code,tax_percentage,tax_mode,invoice_number,is_vat);
                taxData.itemTotalTax = cursor.getDouble(cursor.getColumnIndex("itemTaxTotal"));
                taxData.setInvoiceDate(invoiceDate);
                taxData.setOriginalLineNo(originalLineNo);
                taxData.setOriginalLicenseKey(originalLicenseKey);

                taxDatas.add(taxData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return taxDatas;
    }

    //STORE PARTNER DATA
    public void addPartnerData(String id, String business_name, String email, String contact_number, String international_no) {
        // replace removes any existing row that clashes on a unique key and then inserts this one,
        // so repeated calls for the same id overwrite it.
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("business_name", business_name);
        values.put("email", email);
        values.put("contact_number", contact_number);
        values.put("support_phone_international", international_no);
        // Insert Row
        db.replace("Partner", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //STORE DISTRIBUTOR CONTACT DETAILS
    public void addDistributorData(String businessName, String email, String mobile){
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        // Every call writes id 1, so with id as the key the table holds a single distributor row
        // that each call replaces.
        values.put("id", 1);
        values.put("business_name", businessName);
        values.put("support_email", email);
        values.put("support_phone", mobile);
        // Insert Row
        db.replace("Distributor", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //GET PARTNER CONTACT DETAILS
    public String getPartnerContactDetails() {
        // Returns an empty string when the table has no row or every contact field is empty. Only
        // the first row is read.
        String partnerDetails = "";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String selectQuery = "SELECT  * FROM Partner";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String businessName = cursor.getString(cursor.getColumnIndex("business_name"));
            String email = cursor.getString(cursor.getColumnIndex("email"));
            String phone = cursor.getString(cursor.getColumnIndex("contact_number"));
            String internationPhone = cursor.getString(cursor.getColumnIndex("support_phone_international"));
            // The business name is added only together with a non-empty email. With no email the
            // text starts at "\nTel. : ...". For example, name "X", email "a@b" and an empty phone
            // give "X\nEmail : a@b".
            if(email!=null && !email.equals("")) partnerDetails = businessName + "\nEmail : " + email;
            if(phone!=null && !phone.equals("")) partnerDetails = partnerDetails + "\nTel. : " + phone;
            if(internationPhone!=null && !internationPhone.equals("")) partnerDetails = partnerDetails + "\nInternational : " + internationPhone;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return partnerDetails;
    }

    //GET DISTRIBUTOR CONTACT DETAILS
    public DistributorDetailsModel getDistributorContactDetails() {
        // Returns null when no distributor row exists.
        DistributorDetailsModel model = null;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String selectQuery = "SELECT  * FROM Distributor";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String businessName = cursor.getString(cursor.getColumnIndex("business_name"));
            String email = cursor.getString(cursor.getColumnIndex("support_email"));
            String phone = cursor.getString(cursor.getColumnIndex("support_phone"));
            model = new DistributorDetailsModel(businessName,email,phone);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return model;
    }

    //GET UPDATE STOCK DETAILS
    public ArrayList<UpdatedStock> getUpdatedStock() {
        ArrayList<UpdatedStock> updatedStocks = new ArrayList<UpdatedStock>();
        // Select All Query
        String selectQuery = "SELECT  * FROM Stock_update";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // loop through all rows and adding to list
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String terminalKey = cursor.getString(cursor.getColumnIndex("terminal_key"));
                String actionType = cursor.getString(cursor.getColumnIndex("action_type"));
                String reference = cursor.getString(cursor.getColumnIndex("invoice_reference_number"));
                String productCode = cursor.getString(cursor.getColumnIndex("product_code"));
                String newQty = cursor.getString(cursor.getColumnIndex("invoice_qty"));
                String locationId = cursor.getString(cursor.getColumnIndex("app_stock_id"));
                String username = cursor.getString(cursor.getColumnIndex("invoice_username"));
                String bData = cursor.getString(cursor.getColumnIndex("data_type"));
                //Add to list
                UpdatedStock s = new UpdatedStock(id,terminalKey,actionType,reference,productCode,newQty,locationId,username,bData);
                updatedStocks.add(s);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return updatedStocks;
    }

    //ADD CUSTOMER DISCOUNT
    public  boolean addCustomerDiscount(List<CustomerDiscountPlanModel> customers){
        // Locale.ENGLISH keeps the digits of the timestamp in ASCII whatever the device locale is.
        // For example: "2020-01-31 14:05:09".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date today = new Date();
        String createDate = dateFormat.format(today);

        StringBuilder insertQBuilder = new StringBuilder();
        // Builds one multi-row REPLACE statement. Each value is quoted with sqlEscapeString
        // because the statement is run without bind arguments.
        insertQBuilder.append("REPLACE INTO Discount_plan_customer (plan_id,customer_id,create_date) VALUES ");
        String separator = "";

        StringBuilder deleteQBuilder = new StringBuilder();
        HashMap<String,String> customerList = new HashMap<>();

        for (CustomerDiscountPlanModel customer : customers) {
            insertQBuilder.append(separator).append("(").append(DatabaseUtils.sqlEscapeString(customer.getPlanId())).append(",")
                    .append(DatabaseUtils.sqlEscapeString(customer.getCustomerId())).append(",")
                    .append(DatabaseUtils.sqlEscapeString(createDate)).append(")");
            separator=",";
            // The map keeps each customer id once for the delete list. The insert still gets one
            // row per plan, so a customer with two plans yields two rows.
            customerList.put(customer.getCustomerId(), customer.getPlanId());
        }

        separator = "";
        for (Map.Entry<String,String> entrySet : customerList.entrySet()) {
            deleteQBuilder.append(separator);
            deleteQBuilder.append(DatabaseUtils.sqlEscapeString(String.valueOf(entrySet.getKey())));
            separator = ",";
        }

        // The delete runs before the insert, so a customer's previous plans that are absent from
        // the new list are dropped. Only the pairs just received remain for these customers.
        DatabaseManager.getInstance(this).openDatabase().delete("Discount_plan_customer", "customer_id IN (" + deleteQBuilder + ")", null);
        DatabaseManager.getInstance(this).closeDatabase();

        // The return value is whatever backupTable reports for the insert statement.
        return backupTable(insertQBuilder.toString(), "");
    }

    //ADD INVOICE DISCOUNT ITEM
    public void addInvoiceDiscount(InvoiceDiscount invoiceDiscount, int billType, String originalLicenseKey) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("invoiceNumber", invoiceDiscount.getInvoice_number());
        values.put("originalLineNo", invoiceDiscount.getOriginalLineNumber());
        values.put("discount_type", invoiceDiscount.getDiscount_type());
        values.put("discount_value", invoiceDiscount.getDiscount_value());
        values.put("discount_ref", invoiceDiscount.getDiscount_ref());
        values.put("plan_id", invoiceDiscount.getPlan_id());
        values.put("plan_name", invoiceDiscount.getPlan_name());
        values.put("apply_to_invoice", invoiceDiscount.getApply_to_invoice());
        values.put("customer_on", invoiceDiscount.getCustomer_on());
        // A value of 0 queues the row for getInvoiceDiscountListForUpload, which selects isBackup
        // = 0.
        values.put("isBackup", 0);
        // The location is taken from the current profile at insert time, not from the discount
        // object.
        values.put("location_id", ProfileData.getInstance().getLocationID());
        values.put("bill_type", billType);
        values.put("license_key", originalLicenseKey);
        db.replace("InvoiceDiscount", null, values);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //DELETE INVOICE DISCOUNT
    public void deleteInvoiceDiscount(String invoice_number, String lineID, int dataSource) {
        // Deletes every discount row of the invoice, whatever lineID is. lineID is only passed on
        // to addDeleteTempTable.
        DatabaseManager.getInstance(this).openDatabase().delete("InvoiceDiscount", "invoiceNumber = ?", new String[]{String.valueOf(invoice_number)});
        // The deletion is recorded only when the data comes from this POS. Deletions from other
        // sources are not recorded again.
        if(dataSource == Constant.DATA_FROM_POS) addDeleteTempTable("InvoiceDiscount","invoiceNumber",invoice_number,lineID,invoice_number);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //GET INVOICE DISCOUNT BY INVOICE NUMBER AND LINE NUMBER
    public ArrayList<InvoiceDiscount> getLineDiscountByInvoiceNumberLineNumber(String invoiceNumber,String originalLineNumber) {
        // The values are escaped inline because getInvoiceDiscountListSimple takes finished SQL
        // with no bind arguments.
        return getInvoiceDiscountListSimple("SELECT  * FROM InvoiceDiscount WHERE invoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(invoiceNumber)) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(String.valueOf(originalLineNumber)));
    }

    //GET INVOICE DISCOUNT BY INVOICE NUMBER AND LINE NUMBER
    public InvoiceDiscount getInvoiceDiscountByInvoiceNumberAndLineNumber(String invoiceNumber, String lineNumber) {
        // Returns null when no row matches. If several rows match, only the first is used.
        InvoiceDiscount invoiceDiscount = null;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String selectQuery = "SELECT  * FROM InvoiceDiscount WHERE invoiceNumber = ? AND originalLineNo = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(invoiceNumber), String.valueOf(lineNumber)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            invoiceDiscount = getInvoiceDiscountObjectSimple(cursor);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return invoiceDiscount;
    }

    //GET INVOICE DISCOUNT ITEM FOR UPLOAD
    public ArrayList<InvoiceDiscount> getInvoiceDiscountListForUpload() {
        // Returns at most 1000 rows still marked isBackup = 0.
        return getInvoiceDiscountListSimple("SELECT  * FROM InvoiceDiscount WHERE isBackup = 0 Limit 1000");
    }

    //GET INVOICE DISCOUNT LIST SIMPLE
    public ArrayList<InvoiceDiscount> getInvoiceDiscountListSimple(String selectQuery) {
        ArrayList<InvoiceDiscount> invoiceDiscountList = new ArrayList<InvoiceDiscount>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // loop through all rows and adding to list
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                InvoiceDiscount invoiceDiscount = getInvoiceDiscountObjectSimple(cursor);
                invoiceDiscountList.add(invoiceDiscount);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return invoiceDiscountList;
    }

    //GET INVOICE DISCOUNT ITEM SIMPLE
    public InvoiceDiscount getInvoiceDiscountSimple(String selectQuery) {
        // Returns null when nothing matches. Only the first row is used.
        InvoiceDiscount invoiceDiscount = null;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            invoiceDiscount = getInvoiceDiscountObjectSimple(cursor);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return invoiceDiscount;
    }

    //GET INVOICE DISCOUNT OBJECT SINMPLE
    private InvoiceDiscount getInvoiceDiscountObjectSimple(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex("id"));
        String invoiceNumber = cursor.getString(cursor.getColumnIndex("invoiceNumber"));
        String discount_type = cursor.getString(cursor.getColumnIndex("discount_type"));
        String discount_value = cursor.getString(cursor.getColumnIndex("discount_value"));
        String discount_ref = cursor.getString(cursor.getColumnIndex("discount_ref"));
        String plan_id = cursor.getString(cursor.getColumnIndex("plan_id"));
        String plan_name = cursor.getString(cursor.getColumnIndex("plan_name"));
        int apply_to_invoice = cursor.getInt(cursor.getColumnIndex("apply_to_invoice"));
        int customer_on = cursor.getInt(cursor.getColumnIndex("customer_on"));
        String locationID = cursor.getString(cursor.getColumnIndex("location_id"));
        String originalLineNo =   cursor.getString(cursor.getColumnIndex("originalLineNo"));
        int billType = cursor.getInt(cursor.getColumnIndex("bill_type"));
        String originalLicenseKey = cursor.getString(cursor.getColumnIndex("license_key"));
        int is_restructuring = cursor.getInt(cursor.getColumnIndex("is_restructuring"));
        int discountVersion = cursor.getInt(cursor.getColumnIndex("version_code"));
        String invoiceDateTime = cursor.getString(cursor.getColumnIndex("invoice_date_time"));
        int invoiceDeleteFlag = cursor.getInt(cursor.getColumnIndex("invoice_delete_flag"));

        InvoiceDiscount invoiceDiscount = new InvoiceDiscount(id, invoiceNumber, originalLineNo, discount_type, discount_value, discount_ref, plan_id, plan_name, apply_to_invoice, customer_on);
        invoiceDiscount.locationID = locationID;
        invoiceDiscount.billType = billType;
        invoiceDiscount.originalLicenseKey = originalLicenseKey;
        invoiceDiscount.setDiscountRecordType(cursor.getInt(cursor.getColumnIndex("discount_record_type")));
        invoiceDiscount.setIsRestructuring(is_restructuring);
        invoiceDiscount.setVersionCode(discountVersion);
        invoiceDiscount.setInvoiceDateTime(invoiceDateTime);
        invoiceDiscount.setInvoiceDeleteFlag(invoiceDeleteFlag);
        return invoiceDiscount;
    }

    //DELETE DISCOUNT PLAN
    public void deleteDiscountPlan(String plan_id) {
        DatabaseManager.getInstance(this).openDatabase().delete("Discount_plan", "plan_id = ?", new String[]{String.valueOf(plan_id)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //UPDATE DISCOUNT PLAN
    public void updateDiscountPlan(String plan_id, String is_enable) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("is_enable", is_enable);
        db.update("Discount_plan", values, "plan_id = ?", new String[]{String.valueOf(plan_id)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //DELETE DAY FORM DISCOUNT PLAN
    public void deleteDiscountDays(String plan_id, String day_id) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // An empty day_id removes all days of the plan. Any other value deletes a single row by
        // its id, and plan_id is then not used.
        if(day_id.equals(""))
            db.delete("Discount_plan_days", "plan_id = ?", new String[]{String.valueOf(plan_id)});
        else
            db.delete("Discount_plan_days", "id = ?", new String[]{day_id});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void deleteProductDiscount(String plan_id, String product_id) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // An empty product_id removes all products of the plan. Any other value deletes one row by
        // its id, and plan_id is ignored.
        if(product_id.equals(""))
            db.delete("Discount_plan_product", "plan_id = ?", new String[]{String.valueOf(plan_id)});
        else
            db.delete("Discount_plan_product", "id = ?", new String[]{product_id});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    //GET FINISHORDER FOR UPLOAD
    public ArrayList<FinishOrder> getFinishOrderForUpload() {
        ArrayList<FinishOrder> list = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // Only rows with isSend = 1 are returned.
        Cursor cursor = db.rawQuery("SELECT * FROM FinishOrder WHERE isSend = 1", null);
        // loop through all rows and adding to list
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                FinishOrder finishOrder = new FinishOrder();
                finishOrder.id = cursor.getInt(cursor.getColumnIndex("id"));
                finishOrder.kotNumber = cursor.getString(cursor.getColumnIndex("kot_no"));
                finishOrder.uniqueId = cursor.getString(cursor.getColumnIndex("unique_id"));
                finishOrder.targetIp = cursor.getString(cursor.getColumnIndex("tab_ip"));
                finishOrder.isFinished = cursor.getInt(cursor.getColumnIndex("status"));
                list.add(finishOrder);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return list;
    }

    //DELETE FINISHORDER
    public void deleteFinishOrder(String ids) {
        // The limit of -1 keeps empty entries, so the id count always matches the placeholder
        // count.
        String[] idList = ids.split(",", -1);
        for (int i = 0; i < idList.length; i++) {
            // Trimming lets an input like "1, 2" bind as "1" and "2" instead of " 2".
            idList[i] = idList[i].trim();
        }
        DatabaseManager.getInstance(this).openDatabase().execSQL("DELETE FROM FinishOrder WHERE id IN("+placeholders(idList.length)+")", idList);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Builds count question marks joined by commas. 3 gives "?,?,?" and 0 gives "". The callers
     * here always pass at least 1.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) sb.append(',');
            sb.append('?');
        }
        return sb.toString();
    }

    //update addons unique id;
    public void updateAddonsUniqueID(String invoiceNumber) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // Sets each addon row of the invoice to have unique_id equal to its own id. For example,
        // id 42 gets unique_id '42'.
        Cursor cursor = db.rawQuery("SELECT id from InvoiceItemAddons  WHERE  mainInvoiceNumber = ?", new String[]{String.valueOf(invoiceNumber)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String invoiceAddonsNumber = cursor.getString(cursor.getColumnIndex("id"));

                String updateQuery = "UPDATE InvoiceItemAddons SET unique_id = '"+invoiceAddonsNumber+"' WHERE id = '"+invoiceAddonsNumber+"'";
                // The updates run on the same open handle while the cursor is still being read.
                // The database is closed only after the cursor is closed.
                db.execSQL(updateQuery);

            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

    }

}
