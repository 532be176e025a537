package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.Addons;
import com.norvenex.adapter.Employe;
import com.norvenex.adapter.GetTaxData;
import com.norvenex.adapter.InvoiceDiscount;
import com.norvenex.fiscalization.models.MyInvoice2U;
import com.norvenex.models.CountryWiseSpecialFeatureData;
import com.norvenex.models.CustomerIdTypesData;
import com.norvenex.models.DualPriceDiscountPayment;
import com.norvenex.models.DualPricingInvoice;
import com.norvenex.models.PaymentMethod;
import java.util.ArrayList;
import java.util.List;

public class DataBase extends SQLiteOpenHelper {

    public ArrayList<Employe> getEmployeeList(){

        ArrayList<Employe> returnList = new ArrayList<>();


        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM SystemUser WHERE Is_Enable = 1", null);

        String id;
        String name;
        String pic;
        String email;

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                id = cursor.getString(cursor.getColumnIndex("id")); // ID (PK)
                name = cursor.getString(cursor.getColumnIndex("Username")); // Username
                pic = cursor.getString(cursor.getColumnIndex("Name")); // Name
                email = cursor.getString(cursor.getColumnIndex("email")); // Email

                Employe e = new Employe();
                e.setId(id);
                e.setName(name);
                e.setEmail(email);

                returnList.add(e);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return returnList;
    }

    public boolean hasEmployees(String logName) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT * FROM ").append("SystemUser")
                .append(" WHERE ").append("Is_Enable").append(" = 1")
                .append(" AND ").append("Username").append(" != ")
                .append(DatabaseUtils.sqlEscapeString(logName));
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(queryBuilder.toString(), null);

        Cursor employeList = sqLiteDatabase.rawQuery("SELECT * FROM employe", null);

        // Check if employee count is greater than 0
        boolean hasEmployees = cursor.getCount() > 0 || employeList.getCount() > 0;
        cursor.close();
        employeList.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return hasEmployees;
    }

    public ArrayList<DualPricingInvoice> getDualPricingData() {
        ArrayList<DualPricingInvoice> returnList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();

        Cursor invoiceDualPricingCursor = sqLiteDatabase.rawQuery("SELECT * FROM invoice_dual_pricing  WHERE isBackup = 0 Limit 500", null);

        if (invoiceDualPricingCursor.getCount() > 0) {
            invoiceDualPricingCursor.moveToFirst();
            do {
                DualPricingInvoice dualPricingInvoice = new DualPricingInvoice();

                dualPricingInvoice.setInvoiceDualPricingTableID(invoiceDualPricingCursor.getString(invoiceDualPricingCursor.getColumnIndex("id")));
                dualPricingInvoice.setInvoiceMainNumber(invoiceDualPricingCursor.getString(invoiceDualPricingCursor.getColumnIndex("InvoiceNumber")));
                dualPricingInvoice.setInvoiceLineNo(invoiceDualPricingCursor.getString(invoiceDualPricingCursor.getColumnIndex("originalLineNo")));
                dualPricingInvoice.setInvoiceItemCode(invoiceDualPricingCursor.getString(invoiceDualPricingCursor.getColumnIndex("itemcode")));
                dualPricingInvoice.setInvoiceItemTypeNumber(invoiceDualPricingCursor.getString(invoiceDualPricingCursor.getColumnIndex("TypeNumber")));
                dualPricingInvoice.setInvoicePrice(invoiceDualPricingCursor.getString(invoiceDualPricingCursor.getColumnIndex("ItemPrice")));
                dualPricingInvoice.setInvoiceItemCost(invoiceDualPricingCursor.getString(invoiceDualPricingCursor.getColumnIndex("ItemCost")));
                dualPricingInvoice.setInvoiceItemQty(invoiceDualPricingCursor.getDouble(invoiceDualPricingCursor.getColumnIndex("ItemQty")));
                dualPricingInvoice.setDualPricingValueType(invoiceDualPricingCursor.getString(invoiceDualPricingCursor.getColumnIndex("dual_pricing_value_type")));
                dualPricingInvoice.setDualPricingValue(invoiceDualPricingCursor.getString(invoiceDualPricingCursor.getColumnIndex("dual_pricing_value")));
                dualPricingInvoice.setIsComposite(invoiceDualPricingCursor.getInt(invoiceDualPricingCursor.getColumnIndex("is_composite")));
                dualPricingInvoice.setIsProduction(invoiceDualPricingCursor.getInt(invoiceDualPricingCursor.getColumnIndex("is_production")));
                dualPricingInvoice.setIsCombo(invoiceDualPricingCursor.getInt(invoiceDualPricingCursor.getColumnIndex("is_combo")));
                dualPricingInvoice.setInvoiceSubTotal(invoiceDualPricingCursor.getString(invoiceDualPricingCursor.getColumnIndex("subtotal")));
                dualPricingInvoice.setInvoiceTotal(invoiceDualPricingCursor.getString(invoiceDualPricingCursor.getColumnIndex("InvoiceTotal")));
                dualPricingInvoice.setInvoiceDateTime(invoiceDualPricingCursor.getString(invoiceDualPricingCursor.getColumnIndex("invoice_date_time")));
                dualPricingInvoice.setInvoiceDeleteFlag(invoiceDualPricingCursor.getInt(invoiceDualPricingCursor.getColumnIndex("flag_delete")));
                dualPricingInvoice.setInvoiceCashierName(invoiceDualPricingCursor.getString(invoiceDualPricingCursor.getColumnIndex("cashierName")));
                dualPricingInvoice.setBillDataType(invoiceDualPricingCursor.getInt(invoiceDualPricingCursor.getColumnIndex("bill_type")));
                dualPricingInvoice.setTerminalKey(invoiceDualPricingCursor.getString(invoiceDualPricingCursor.getColumnIndex("license_key")));
                dualPricingInvoice.setLocationID(invoiceDualPricingCursor.getString(invoiceDualPricingCursor.getColumnIndex("location_id")));
                dualPricingInvoice.setVersionCode(invoiceDualPricingCursor.getInt(invoiceDualPricingCursor.getColumnIndex("version_code")));

                returnList.add(dualPricingInvoice);
            } while(invoiceDualPricingCursor.moveToNext());
        }

        invoiceDualPricingCursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return returnList;
    }

    public ArrayList<InvoiceDiscount> getDualInvoiceDiscountListForUpload(){
        ArrayList<InvoiceDiscount> returnList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        int id;

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM InvoiceDiscountDualPrice  WHERE isBackup = 0 Limit 500", null);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                InvoiceDiscount invoiceDiscount = new InvoiceDiscount();

                id = cursor.getInt(cursor.getColumnIndex("id")); // ID
                invoiceDiscount.setId(id);
                invoiceDiscount.setInvoice_number(cursor.getString(cursor.getColumnIndex("invoiceNumber")));
                invoiceDiscount.setPlan_id(cursor.getString(cursor.getColumnIndex("plan_id")));
                invoiceDiscount.setPlan_name(cursor.getString(cursor.getColumnIndex("plan_name")));
                invoiceDiscount.setDiscount_type(cursor.getString(cursor.getColumnIndex("discount_type")));
                invoiceDiscount.setDiscount_value(cursor.getString(cursor.getColumnIndex("discount_value")));
                invoiceDiscount.setDiscount_ref(cursor.getString(cursor.getColumnIndex("discount_ref")));
                invoiceDiscount.setApply_to_invoice(cursor.getInt(cursor.getColumnIndex("apply_to_invoice")));
                invoiceDiscount.setCustomer_on(cursor.getInt(cursor.getColumnIndex("customer_on")));
                invoiceDiscount.setLocationID(cursor.getString(cursor.getColumnIndex("location_id")));
                invoiceDiscount.setBillType(cursor.getInt(cursor.getColumnIndex("bill_type")));
                invoiceDiscount.setOriginalLineNumber(cursor.getString(cursor.getColumnIndex("originalLineNo")));
                invoiceDiscount.setOriginalLicenseKey(cursor.getString(cursor.getColumnIndex("license_key")));
                invoiceDiscount.setDiscountRecordType(cursor.getInt(cursor.getColumnIndex("discount_record_type")));
                invoiceDiscount.setIsRestructuring(cursor.getInt(cursor.getColumnIndex("is_restructuring")));
                invoiceDiscount.setVersionCode(cursor.getInt(cursor.getColumnIndex("version_code")));

                invoiceDiscount.setInvoiceDateTime(cursor.getString(cursor.getColumnIndex("invoice_date_time")));
                invoiceDiscount.setInvoiceDeleteFlag(cursor.getInt(cursor.getColumnIndex("invoice_delete_flag")));

                returnList.add(invoiceDiscount);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return returnList;
    }

    public ArrayList<Addons> getInvoiceDualPriceAddons(){
        ArrayList<Addons> returnList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM InvoiceItemAddonsDualPrice  WHERE isBackup = 0 Limit 500", null);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Addons addons = new Addons();

                addons.setId(cursor.getInt(cursor.getColumnIndex("id")));
                addons.setCode(cursor.getString(cursor.getColumnIndex("code"))); // Code
                addons.setInvoiceNumber(cursor.getString(cursor.getColumnIndex("MainInvoiceNumber")));
                addons.setCost(cursor.getString(cursor.getColumnIndex("cost"))); // COST
                addons.setPrice(cursor.getDouble(cursor.getColumnIndex("price"))); // PRICE
                addons.setDateTime(cursor.getString(cursor.getColumnIndex("date_time"))); // DATE_TIME
                addons.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                addons.setUser(cursor.getString(cursor.getColumnIndex("create_user")));
                addons.setAddon_qty(cursor.getDouble(cursor.getColumnIndex("qty")));
                addons.setLicenseKey(cursor.getString(cursor.getColumnIndex("license_key")));
                addons.setLocationID(cursor.getString(cursor.getColumnIndex("location_id")));
                addons.setBillType(cursor.getInt(cursor.getColumnIndex("bill_type")));
                addons.setOriginalLineNo(cursor.getString(cursor.getColumnIndex("originalLineNo")));
                addons.setIsRestructuring(cursor.getInt(cursor.getColumnIndex("is_restructuring")));
                addons.setVersionCode(cursor.getInt(cursor.getColumnIndex("version_code")));
                addons.setItemQty(cursor.getInt(cursor.getColumnIndex("item_qty")));
                addons.setInvoiceCashierName(cursor.getString(cursor.getColumnIndex("create_user")));
                addons.setInvoiceDeleteFlag(cursor.getInt(cursor.getColumnIndex("invoice_delete_flag")));

                returnList.add(addons);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return returnList;
    }

    public ArrayList<GetTaxData> getDualPricingTaxListForBackup(){
        ArrayList<GetTaxData> returnList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        int id;

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM InvoiceTaxDualPrice  WHERE isBackup = 0 Limit 500", null);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                GetTaxData taxDataDualPricing = new GetTaxData();
                id = cursor.getInt(cursor.getColumnIndex("id")); // ID (PK)
                taxDataDualPricing.setId(id);

                taxDataDualPricing.settaxCode(cursor.getString(cursor.getColumnIndex("tax_code"))); // Tax Code
                taxDataDualPricing.setpCode(cursor.getString(cursor.getColumnIndex("product_code"))); // Product Code
                taxDataDualPricing.setInvoice_number(cursor.getString(cursor.getColumnIndex("invoice_number"))); // Invoice Number
                taxDataDualPricing.setTax_method(cursor.getInt(cursor.getColumnIndex("tax_mode"))); // TAX MODE
                taxDataDualPricing.setIsVat(cursor.getInt(cursor.getColumnIndex("is_vat"))); // IS VAT
                taxDataDualPricing.setTaxPercentage(cursor.getString(cursor.getColumnIndex("tax_percentage"))); //TAX PERCENTAGE
                taxDataDualPricing.setInvoiceDate(cursor.getString(cursor.getColumnIndex("InvoiceDate"))); // INVOICE DATE
                taxDataDualPricing.setItemTotalTax(cursor.getDouble(cursor.getColumnIndex("itemTaxTotal"))); // Item Tax total
                taxDataDualPricing.setLocationID(cursor.getString(cursor.getColumnIndex("location_id")));
                taxDataDualPricing.setBillType(cursor.getInt(cursor.getColumnIndex("bill_type")));
                taxDataDualPricing.setOriginalLineNo(cursor.getString(cursor.getColumnIndex("originalLineNo")));
                taxDataDualPricing.setOriginalLicenseKey(cursor.getString(cursor.getColumnIndex("license_key")));
                taxDataDualPricing.setTaxName(cursor.getString(cursor.getColumnIndex("tax_name")));
                taxDataDualPricing.setTaxValueType(cursor.getString(cursor.getColumnIndex("tax_value_type")));
                taxDataDualPricing.setIsRestructuring(cursor.getInt(cursor.getColumnIndex("is_restructuring")));
                taxDataDualPricing.setVersionCode(cursor.getInt(cursor.getColumnIndex("version_code")));
                taxDataDualPricing.setInvoiceDateTime(cursor.getString(cursor.getColumnIndex("invoice_date_time")));
                taxDataDualPricing.setInvoiceDeleteFlag(cursor.getInt(cursor.getColumnIndex("invoice_delete_flag")));
                taxDataDualPricing.setApplyTaxAfterOtherTaxes(cursor.getInt(cursor.getColumnIndex("tax_after_add_other_tax")));
                taxDataDualPricing.setIsChargeORTax(cursor.getInt(cursor.getColumnIndex("is_charge")));

                returnList.add(taxDataDualPricing);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return returnList;
    }

    public ArrayList<DualPriceDiscountPayment> getDualDiscountListForUpload(){
        ArrayList<DualPriceDiscountPayment> returnList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM dual_pricing_discount_payment  WHERE isBackup = 0 Limit 500", null);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                DualPriceDiscountPayment dualPriceDiscountPayment = new DualPriceDiscountPayment();
                dualPriceDiscountPayment.setId(cursor.getString(cursor.getColumnIndex("id"))); // ID
                dualPriceDiscountPayment.setMainInvoiceNumber(cursor.getString(cursor.getColumnIndex("InvoiceNumber")));
                dualPriceDiscountPayment.setUniqueID(cursor.getString(cursor.getColumnIndex("unique_id")));
                dualPriceDiscountPayment.setTerminalKey(cursor.getString(cursor.getColumnIndex("license_key")));
                dualPriceDiscountPayment.setLocationID(cursor.getString(cursor.getColumnIndex("location_id")));
                dualPriceDiscountPayment.setAmount(cursor.getDouble(cursor.getColumnIndex("amount")));
                dualPriceDiscountPayment.setPaymentMethodId(cursor.getString(cursor.getColumnIndex("payment_method")));
                dualPriceDiscountPayment.setBillDataType(cursor.getString(cursor.getColumnIndex("bill_type")));
                dualPriceDiscountPayment.setInvoiceDateTime(cursor.getString(cursor.getColumnIndex("date_time")));
                dualPriceDiscountPayment.setInvoiceDeleteFlag(cursor.getString(cursor.getColumnIndex("delete_flag")));
                dualPriceDiscountPayment.setInvoiceCashierName(cursor.getString(cursor.getColumnIndex("cashier")));
                dualPriceDiscountPayment.setVersionCode(cursor.getString(cursor.getColumnIndex("version_code")));
                dualPriceDiscountPayment.setPaymentMethodName(cursor.getString(cursor.getColumnIndex("payment_method_name")));

                returnList.add(dualPriceDiscountPayment);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return returnList;
    }

    public void clearDualPricingSettings() {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.execSQL("delete from dual_pricing_settings");
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public List<PaymentMethod> getPaymentMethodByInvoiceNumber (String invoiceNumber) {
        List<PaymentMethod> paymentMethods = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT * FROM PaymentMethod AS PM LEFT JOIN (SELECT * FROM paymentOption) AS PO ON PM.PaymentType = PO.paymentMethod WHERE InvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(invoiceNumber)) + " AND is_surcharge = 0 AND is_rounding = 0";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                PaymentMethod paymentMethod = new PaymentMethod();
                paymentMethod.setInitialPaymentType(cursor.getString(cursor.getColumnIndex("initial_payment_type")));
                paymentMethod.setPaymentMethodName(cursor.getString(cursor.getColumnIndexOrThrow("payment_method_name")));
                paymentMethods.add(paymentMethod);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return paymentMethods;
    }

    public String addAlternativeCurrencyWiseSalesTemp(String appKey, String uniqueId, String invoiceNo, String dateTime, double amount, double balance, String paymentType, String currencyCode, double currencyRate) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("app_key", appKey);
        contentValues.put("invoice_no", invoiceNo);
        contentValues.put("date_time", dateTime);
        contentValues.put("amount", amount);
        contentValues.put("payment_type", paymentType);
        contentValues.put("currency_code", currencyCode);
        contentValues.put("currency_rate", currencyRate);
        contentValues.put("Balance", balance);
        contentValues.put("unique_id", uniqueId);

        long insertValue = sqLiteDatabase.insert("AlternativeCurrencyWiseSalesTemp",null,contentValues);
        Log.d("DataBase","_ALTERNATIVE_CURRENCY_WISE_SALES_TEMP_" + insertValue);

        DatabaseManager.getInstance(this).closeDatabase();
        return String.valueOf(insertValue);
    }

    public void deleteAlternativeCurrencyWiseSales() {

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();

        sqLiteDatabase.delete("AlternativeCurrencyWiseSalesTemp",null,null);

        DatabaseManager.getInstance(this).closeDatabase();
    }

    public boolean addExternalSystemItegration(List<MyInvoice2U> list){

        boolean result;
        StringBuilder querybBuilder = new StringBuilder();
        querybBuilder.append("REPLACE INTO ").append("external_system_integrations").append("(");
        querybBuilder.append("system_code");    // 0
        querybBuilder.append(",");
        querybBuilder.append("external_id");  // 1
        querybBuilder.append(",");
        querybBuilder.append("customer_api_key");    // 2
        querybBuilder.append(",");
        querybBuilder.append("is_enable");  // 3
        querybBuilder.append(",");
        querybBuilder.append("terminal_key");  // 4
        querybBuilder.append(",");
        querybBuilder.append(" is_account_enable");  // 5
        querybBuilder.append(") VALUES ");
        String value = "";
        for (MyInvoice2U myInvoice2U : list){
            querybBuilder.append(value).append("(");
            querybBuilder.append(DatabaseUtils.sqlEscapeString(myInvoice2U.getSystemCode()));    // 0
            value = ",";
            querybBuilder.append(",");
            querybBuilder.append(DatabaseUtils.sqlEscapeString(myInvoice2U.getExternalId()));  // 1
            querybBuilder.append(",");
            querybBuilder.append(DatabaseUtils.sqlEscapeString(myInvoice2U.getCustomerAPIKey()));    // 2
            querybBuilder.append(",");
            querybBuilder.append(myInvoice2U.getIsEnable());  // 3
            querybBuilder.append(",");
            querybBuilder.append(DatabaseUtils.sqlEscapeString(myInvoice2U.getTerminalKey()));  // 4
            querybBuilder.append(",");
            querybBuilder.append(myInvoice2U.getIsEnable());  // 5
            querybBuilder.append(")");
        }
        result = backupTable(querybBuilder.toString(),"");

        return result;
    }

    public void deleteExternalSystemIntegration(String systemCode,String externalId) {

        DatabaseManager.getInstance(this).openDatabase().
                delete("external_system_integrations", "system_code= ? AND external_id=?", new String[]{String.valueOf(systemCode), String.valueOf(externalId)});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public boolean getExternalSystemIntegrationEnable(String systemCode,String terminalKey) {

        boolean returnValue = false;
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("id");
        query.append(" FROM ");
        query.append("external_system_integrations");
        query.append(" WHERE ");
        query.append("is_enable");
        query.append(" = 1 AND ");
        query.append("system_code");
        query.append(" = ");
        query.append(DatabaseUtils.sqlEscapeString(systemCode));
        query.append(" AND (");
        query.append("terminal_key");
        query.append(" = ");
        query.append(DatabaseUtils.sqlEscapeString(terminalKey));
        query.append(" OR ");
        query.append("is_account_enable");
        query.append(" = 1)");
        Log.d("DataBase","getExternalSystemIntegrationEnable_ " + query.toString());

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(query.toString(), null);

        if (cursor.getCount() > 0) {
            returnValue = true;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return returnValue;
    }

    public boolean addCountryWiseSpecialFeatureData(List<CountryWiseSpecialFeatureData> list) {

        boolean result = false;
        StringBuilder querybBuilder = new StringBuilder();
        querybBuilder.append("REPLACE INTO ").append("countrywise_special_features_data").append("(");
        querybBuilder.append("country_name");    // 0
        querybBuilder.append(",");
        querybBuilder.append("payment_gateway");  // 1
        querybBuilder.append(",");
        querybBuilder.append("item_classification_code");    // 2
        querybBuilder.append(",");
        querybBuilder.append("tax_category_code");  // 3
        querybBuilder.append(",");
        querybBuilder.append("vat_number");  // 4
        querybBuilder.append(",");
        querybBuilder.append("tin_number");  // 5
        querybBuilder.append(",");
        querybBuilder.append("myinvoice2u");  // 6
        querybBuilder.append(",");
        querybBuilder.append("customer_id_type");  // 7
        querybBuilder.append(",");
        querybBuilder.append("customer_id_number");  // 8
        querybBuilder.append(",");
        querybBuilder.append("brn_number");  // 9
        querybBuilder.append(",");
        querybBuilder.append("is_all_users_login_block");  // 10
        querybBuilder.append(",");
        querybBuilder.append("is_enable");  // 11
        querybBuilder.append(") VALUES ");
        String value = "";
        for (CountryWiseSpecialFeatureData data : list) {
            querybBuilder.append(value).append("(");
            querybBuilder.append(DatabaseUtils.sqlEscapeString(data.getCountryName()));    // 0
            value = ",";
            querybBuilder.append(",");
            querybBuilder.append(data.getPaymentGateway());  // 1
            querybBuilder.append(",");
            querybBuilder.append(data.getItemClassificationCode());  // 2
            querybBuilder.append(",");
            querybBuilder.append(data.getTaxCategoryCode());  // 3
            querybBuilder.append(",");
            querybBuilder.append(data.getVatNumber());  // 4
            querybBuilder.append(",");
            querybBuilder.append(data.getTinNumber());  // 5
            querybBuilder.append(",");
            querybBuilder.append(data.getMyInvoice2u());  // 6
            querybBuilder.append(",");
            querybBuilder.append(data.getCustomerIdType());  // 7
            querybBuilder.append(",");
            querybBuilder.append(data.getCustomerIdNumber());  // 8
            querybBuilder.append(",");
            querybBuilder.append(data.getBrnNumber());  // 9
            querybBuilder.append(",");
            querybBuilder.append(data.getIsAllUsersLoginBlock());  // 10
            querybBuilder.append(",");
            querybBuilder.append(data.getIsEnable());  // 11
            querybBuilder.append(")");
        }
        result = backupTable(querybBuilder.toString(),"");
        return result;
    }

    public boolean addCustomerIdTypesData(List<CustomerIdTypesData> list) {

        boolean result = false;
        StringBuilder querybBuilder = new StringBuilder();
        querybBuilder.append("REPLACE INTO ").append("customer_id_types_data").append("(");
        querybBuilder.append("id_type_code");    // 0
        querybBuilder.append(",");
        querybBuilder.append("id_type_name");  // 1
        querybBuilder.append(",");
        querybBuilder.append("is_enable");  // 2
        querybBuilder.append(") VALUES ");
        String value = "";
        for (CustomerIdTypesData data : list) {
            querybBuilder.append(value).append("(");
            querybBuilder.append(DatabaseUtils.sqlEscapeString(data.getIdTypeCode()));    // 0
            value = ",";
            querybBuilder.append(",");
            querybBuilder.append(DatabaseUtils.sqlEscapeString(data.getIdTypeName()));  // 1
            querybBuilder.append(",");
            querybBuilder.append(data.getIsEnable());  // 2
            querybBuilder.append(")");
        }
        result = backupTable(querybBuilder.toString(),"");
        return result;
    }

    public List<CustomerIdTypesData> getAllCustomerIdTypesData() {
        return getCustomerIdTypesDataListSimple("SELECT * FROM customer_id_types_data WHERE is_enable = 1");
    }

    public List<CustomerIdTypesData> getCustomerIdTypesDataListSimple (String query) {
        Log.d("DataBase","_getCustomerIdTypesDataListSimple_" + query);
        List<CustomerIdTypesData> data = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                data.add(getCustomerIdTypesDataListSimple(cursor));
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return data;
    }

    public CustomerIdTypesData getCustomerIdTypesDataListSimple (Cursor cursor) {
        CustomerIdTypesData data = new CustomerIdTypesData();
        data.setIdTypeCode(cursor.getString(cursor.getColumnIndex("id_type_code")));
        data.setIdTypeName(cursor.getString(cursor.getColumnIndex("id_type_name")));
        data.setIsEnable(cursor.getInt(cursor.getColumnIndex("is_enable")));
        return data;
    }

    public void addFavouriteOrder(String favouriteOrder,String pages) {

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance(this).openDatabase();

        ContentValues contentValues;

        contentValues = new ContentValues();
        contentValues.put("favourite_order", favouriteOrder);
        contentValues.put("pages", pages);

        long insertValue = sqLiteDatabase.replace("favourite_order", null, contentValues);
        Log.d("DataBase","_TABLE_FAVOURITE_ORDER_" + insertValue);

        DatabaseManager.getInstance(this).closeDatabase();
    }

}
