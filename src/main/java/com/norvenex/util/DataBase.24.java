package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.GetAppMSG;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.api.model.response.downloadcustomer.CustomerOutstandingModel;
import com.norvenex.models.SoftwareSetupImage;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLite access for customers, products, credit settlements, app messages and setup images. Most
 * methods get the handle from DatabaseManager.getInstance(this).openDatabase(), close the cursor,
 * then call closeDatabase().
 */
public class DataBase extends SQLiteOpenHelper {

    /**
     * Returns the first Customer row with this id, or null if none matches. This is the only
     * lookup that also fills VAT, TIN, BRN and customer id-type fields.
     */
    public GetCustomers getCustomer(String customer_id) {
        GetCustomers customers = null;
        // A null or empty id falls back to 'COM1'. That is the same id getCustomerByPhone gives
        // its default record and getAllCustomers leaves out.
        if(customer_id == null || customer_id.equals("")) {customer_id="COM1";}
        // sqlEscapeString wraps the value in single quotes and doubles any quote inside it, so the
        // id is matched as a literal.
        String selectQuery = "SELECT * FROM Customer WHERE customer_id=" + DatabaseUtils.sqlEscapeString(customer_id);
        System.out.println("selectQuery 1>>>>>>"+selectQuery);

        SQLiteDatabase db= DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String customer_id_col = cursor.getString(cursor.getColumnIndex("customer_id"));
            String customer_name = cursor.getString(cursor.getColumnIndex("customer_name"));
            String customer_lname = cursor.getString(cursor.getColumnIndex("customer_lname"));
            String jobTitle = cursor.getString(cursor.getColumnIndex("jobTitle"));
            String phone = cursor.getString(cursor.getColumnIndex("phone"));
            String email = cursor.getString(cursor.getColumnIndex("email"));
            String company_name = cursor.getString(cursor.getColumnIndex("company_name"));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            String city = cursor.getString(cursor.getColumnIndex("city"));
            String region = cursor.getString(cursor.getColumnIndex("region"));
            String postalcode = cursor.getString(cursor.getColumnIndex("postalcode"));
            String country = cursor.getString(cursor.getColumnIndex("country"));
            String notes = cursor.getString(cursor.getColumnIndex("notes"));
            String customer_code = cursor.getString(cursor.getColumnIndex("customer_code"));
            String customer_type = cursor.getString(cursor.getColumnIndex("customer_type"));
            String loyalty_point = cursor.getString(cursor.getColumnIndex("loyalty_point"));
            String total_loyalty_point = cursor.getString(cursor.getColumnIndex("total_loyalty_point"));
            Double customer_outstanding = cursor.getDouble(cursor.getColumnIndex("customer_outstanding"));
            int aBoolean = cursor.getInt(cursor.getColumnIndex("loyality_status"));
            String loyalty_product = cursor.getString(cursor.getColumnIndex("loyalty_program"));
            String creditLimit = cursor.getString(cursor.getColumnIndex("credit_limit"));
            String customerBusinessName = cursor.getString(cursor.getColumnIndex("customer_business_name"));
            String customerBirthday = cursor.getString(cursor.getColumnIndex("customer_birthday"));
            int attachToShop = cursor.getInt(cursor.getColumnIndex("customer_attach_to_shop"));
            String imageName = cursor.getString(cursor.getColumnIndex("img"));
            String vatNumber = cursor.getString(cursor.getColumnIndex("vat_number"));
            String tinNumber = cursor.getString(cursor.getColumnIndex("tin_number"));
            String brnNumber = cursor.getString(cursor.getColumnIndex("brn_number"));
            String customerIdTypeCode = cursor.getString(cursor.getColumnIndex("customer_id_type_code"));
            String customerIdTypeName = cursor.getString(cursor.getColumnIndex("customer_id_type_name"));
            String customerIdNumber = cursor.getString(cursor.getColumnIndex("customer_id_number"));
            customers = new GetCustomers(customer_id_col, customer_name, customer_lname, jobTitle, phone, email, company_name, address, city, region, postalcode, country, notes, customer_type, loyalty_point, total_loyalty_point, customer_outstanding, aBoolean, loyalty_product);
            customers.creditLimit = creditLimit;
            customers.customerBusinessName = customerBusinessName;
            customers.customerBirthday = customerBirthday;
            customers.attachToShop = attachToShop;
            customers.setCustomerCode(customer_code);
            customers.setImageName(imageName);
            // The image URL is the configured customer image base plus the stored file name, e.g.
            // base + "a.png". It is an empty string when no image name is stored.
            customers.setImageURL(imageName != null && !imageName.isEmpty()
                    ? ProfileData.getInstance().getCustomerImageBaseURL() + imageName
                    : "");
            // Only this lookup sets the credit flag, true only when the stored outstanding is
            // above zero; getCustomerByCode does not set it.
            customers.setHasCreditOutStanding(customer_outstanding > 0);
            customers.setVatNumber(vatNumber);
            customers.setTinNumber(tinNumber);
            customers.setBrnNumber(brnNumber);
            customers.setCustomerIdTypeCode(customerIdTypeCode);
            customers.setCustomerIdTypeName(customerIdTypeName);
            customers.setCustomerIdNumber(customerIdNumber);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return customers;
    }
    /**
     * Looks up by customer_code and uses the first match, or returns null. The extra customer_code
     * != '' condition means an empty code never matches, even when several customers have a blank
     * code.
     */
    public GetCustomers getCustomerByCode(String customer_code) {
        GetCustomers customers = null;
        String selectQuery = "SELECT * FROM Customer WHERE customer_code="
                + DatabaseUtils.sqlEscapeString(customer_code) + " AND customer_code != ''";
        System.out.println("selectQuery 1>>>>>>"+selectQuery);
        SQLiteDatabase db= DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String customer_id_col = cursor.getString(cursor.getColumnIndex("customer_id"));
            String customer_name = cursor.getString(cursor.getColumnIndex("customer_name"));
            String customer_lname = cursor.getString(cursor.getColumnIndex("customer_lname"));
            String jobTitle = cursor.getString(cursor.getColumnIndex("jobTitle"));
            String phone = cursor.getString(cursor.getColumnIndex("phone"));
            String email = cursor.getString(cursor.getColumnIndex("email"));
            String company_name = cursor.getString(cursor.getColumnIndex("company_name"));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            String city = cursor.getString(cursor.getColumnIndex("city"));
            String region = cursor.getString(cursor.getColumnIndex("region"));
            String postalcode = cursor.getString(cursor.getColumnIndex("postalcode"));
            String country = cursor.getString(cursor.getColumnIndex("country"));
            String notes = cursor.getString(cursor.getColumnIndex("notes"));
            String customer_code_column = cursor.getString( cursor.getColumnIndex("customer_code"));
            String customer_type = cursor.getString(cursor.getColumnIndex("customer_type"));
            String loyalty_point = cursor.getString(cursor.getColumnIndex("loyalty_point"));
            String total_loyalty_point = cursor.getString(cursor.getColumnIndex("total_loyalty_point"));
            Double customer_outstanding = cursor.getDouble(cursor.getColumnIndex("customer_outstanding"));
            int aBoolean = cursor.getInt(cursor.getColumnIndex("loyality_status"));
            String loyalty_product = cursor.getString(cursor.getColumnIndex("loyalty_program"));
            String creditLimit = cursor.getString(cursor.getColumnIndex("credit_limit"));
            String customerBusinessName = cursor.getString(cursor.getColumnIndex("customer_business_name"));
            String customerBirthday = cursor.getString(cursor.getColumnIndex("customer_birthday"));
            int attachToShop = cursor.getInt(cursor.getColumnIndex("customer_attach_to_shop"));
            String imageName = cursor.getString(cursor.getColumnIndex("img"));
            customers = new GetCustomers(customer_id_col, customer_name, customer_lname, jobTitle, phone, email, company_name, address, city, region, postalcode, country, notes, customer_type, loyalty_point, total_loyalty_point, customer_outstanding, aBoolean, loyalty_product);
            customers.creditLimit = creditLimit;
            customers.customerBusinessName = customerBusinessName;
            customers.customerBirthday = customerBirthday;
            customers.attachToShop = attachToShop;
            customers.setCustomerCode(customer_code_column);
            customers.setImageName(imageName);
            customers.setImageURL(imageName != null && !imageName.isEmpty()
                    ? ProfileData.getInstance().getCustomerImageBaseURL() + imageName
                    : "");
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return customers;
    }

    /**
     * Returns settlement_amount from the first INVOICE-type settlement for the invoice, or 0 when
     * there is none. String.valueOf turns a null number into the text "null", which is then
     * matched literally.
     */
    public double getInvoiceInvoiceInitialCreditAmount(String mainInvoiceNumber) {
        String selectQuery = "SELECT settlement_amount FROM CreditSettlement WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(String.valueOf(mainInvoiceNumber)) + " " +
                "AND trsnsaction_type = 'INVOICE'";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        double amountDone = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            amountDone = cursor.getDouble(cursor.getColumnIndex("settlement_amount"));
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return amountDone;
    }

    /**
     * Lists customers with status below 2, leaving out 'COM1'. Only the constructor fields and the
     * customer code are loaded, not credit, image or tax fields.
     */
    public ArrayList<GetCustomers> getAllCustomers() {
        ArrayList<GetCustomers> mWayCustomerList = new ArrayList<GetCustomers>();
        String selectQuery = "SELECT * FROM Customer where status<2 AND customer_id != 'COM1'";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            do {
                String customer_id_col = cursor.getString(cursor.getColumnIndex("customer_id"));
                String customer_name = cursor.getString(cursor.getColumnIndex("customer_name"));
                String customer_lname = cursor.getString(cursor.getColumnIndex("customer_lname"));
                String jobTitle = cursor.getString(cursor.getColumnIndex("jobTitle"));
                String phone = cursor.getString(cursor.getColumnIndex("phone"));
                String email = cursor.getString(cursor.getColumnIndex("email"));
                String company_name = cursor.getString(cursor.getColumnIndex("company_name"));
                String address = cursor.getString(cursor.getColumnIndex("address"));
                String city = cursor.getString(cursor.getColumnIndex("city"));
                String region = cursor.getString(cursor.getColumnIndex("region"));
                String postalcode = cursor.getString(cursor.getColumnIndex("postalcode"));
                String country = cursor.getString(cursor.getColumnIndex("country"));
                String notes = cursor.getString(cursor.getColumnIndex("notes"));
                String customer_type = cursor.getString(cursor.getColumnIndex("customer_type"));
                String loyalty_point = cursor.getString(cursor.getColumnIndex("loyalty_point"));
                String total_loyalty_point = cursor.getString(cursor.getColumnIndex("total_loyalty_point"));
                Double customer_outstanding = cursor.getDouble(cursor.getColumnIndex("customer_outstanding"));
                int aBoolean = cursor.getInt(cursor.getColumnIndex("loyality_status"));
                String loyalty_product = cursor.getString(cursor.getColumnIndex("loyalty_program"));
                String customerCode = cursor.getString(cursor.getColumnIndex("customer_code"));
                GetCustomers customers = new GetCustomers(customer_id_col, customer_name, customer_lname, jobTitle, phone, email, company_name, address, city, region, postalcode, country, notes, customer_type, loyalty_point, total_loyalty_point, customer_outstanding, aBoolean, loyalty_product);
                customers.setCustomerCode(customerCode);
                mWayCustomerList.add(customers);

                if (customer_outstanding > 0) {
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return mWayCustomerList;
    }

    /**
     * Never returns null. With no phone match it builds a default 'COM1' record with name "N/A"
     * and zero outstanding. A match uses the longer constructor that also carries the row id,
     * status, qr_status and code.
     */
    public GetCustomers getCustomerByPhone(String phone) {
        GetCustomers customers;
        String selectQuery = "SELECT * FROM Customer WHERE phone=" + DatabaseUtils.sqlEscapeString(phone);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String customer_pri_id = cursor.getString(cursor.getColumnIndex("id"));
            String customer_id = cursor.getString(cursor.getColumnIndex("customer_id"));
            String customer_name = cursor.getString(cursor.getColumnIndex("customer_name"));
            String customer_lname = cursor.getString(cursor.getColumnIndex("customer_lname"));
            String jobTitle = cursor.getString(cursor.getColumnIndex("jobTitle"));
            String phoneNumber = cursor.getString(cursor.getColumnIndex("phone"));
            String email = cursor.getString(cursor.getColumnIndex("email"));
            String company_name = cursor.getString(cursor.getColumnIndex("company_name"));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            String city = cursor.getString(cursor.getColumnIndex("city"));
            String region = cursor.getString(cursor.getColumnIndex("region"));
            String postalcode = cursor.getString(cursor.getColumnIndex("postalcode"));
            String country = cursor.getString(cursor.getColumnIndex("country"));
            String notes = cursor.getString(cursor.getColumnIndex("notes"));
            String customer_type = cursor.getString(cursor.getColumnIndex("customer_type"));
            String loyalty_point = cursor.getString(cursor.getColumnIndex("loyalty_point"));
            String total_loyalty_point = cursor.getString(cursor.getColumnIndex("total_loyalty_point"));
            Double customer_outstanding = cursor.getDouble(cursor.getColumnIndex("customer_outstanding"));
            int aBoolean = cursor.getInt(cursor.getColumnIndex("loyality_status"));
            int customer_status = cursor.getInt(cursor.getColumnIndex("status"));
            int qr_status = cursor.getInt(cursor.getColumnIndex("qr_status"));
            String loyalty_product = cursor.getString(cursor.getColumnIndex("loyalty_program"));
            String customer_code = cursor.getString(cursor.getColumnIndex("customer_code"));
            customers = new GetCustomers(customer_pri_id, customer_id, customer_name, customer_lname, jobTitle, phoneNumber, email, company_name, address, city, region, postalcode, country, notes, customer_type, loyalty_point, total_loyalty_point, customer_outstanding, aBoolean, customer_status, loyalty_product, qr_status, customer_code);
        } else {
            customers = new GetCustomers("COM1", "N/A", "", "", "", "customer@mail.com", "", "", "", "", "", "", "This is a default profile", "", "", "", 0.0, 0, "");
        }
        cursor.close();
        return customers;
    }

    /**
     * Sets the outstanding for one customer and marks the row with isBackup = 1.
     */
    public void updateCustomerOutstanding(String customer_id, Double outstanding) {
        Log.d("DataBase", "_updateCustomerOutstanding_ " + customer_id + " - " + outstanding);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv1 = new ContentValues();
        cv1.put("customer_outstanding", outstanding);
        cv1.put("isBackup", 1);
        Log.d("DataBase", "addPoint_is_backup_ 2");
        db.update("Customer", cv1, "customer_id =" + DatabaseUtils.sqlEscapeString(customer_id), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Flags the customer as a credit customer and sets isBackup to 0, the opposite value to the
     * single-customer outstanding update.
     */
    public void updateCustomerAsIsCreditCustomer(String customerId) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv1 = new ContentValues();
        cv1.put("is_credit_customer", 1);
        cv1.put("isBackup", 0);
        Log.d("DataBase", "addPoint_is_backup_ 2");
        db.update("Customer", cv1, "customer_id =" + DatabaseUtils.sqlEscapeString(customerId), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Bulk form of updateCustomerOutstanding: writes each listed customer's total in one UPDATE
     * and returns backupTable's result for that statement. For customers 'A' and 'B' with totals x
     * and y, the SET value is (CASE WHEN customer_id = 'A' THEN x WHEN customer_id = 'B' THEN y
     * END) and the WHERE list is ('A','B').
     */
    public boolean updateCustomerOutstanding(List<CustomerOutstandingModel> customerOutstandingModelList, int isCreditCustomer) {
        StringBuilder tempValuesCaseBuilder = new StringBuilder();
        StringBuilder tempValuesInBuilder = new StringBuilder();
        tempValuesCaseBuilder.append("(");
        tempValuesCaseBuilder.append("CASE");
        tempValuesInBuilder.append("(");
        boolean isFirst = true;
        // If an id appears twice, SQL CASE takes the first matching WHEN, so the earlier total in
        // the list wins. With an empty list the CASE has no WHEN branch and the IN list is empty.
        for (CustomerOutstandingModel customerOutstandingModel : customerOutstandingModelList) {
            tempValuesCaseBuilder.append(" WHEN customer_id = ");
            tempValuesCaseBuilder.append(DatabaseUtils.sqlEscapeString(customerOutstandingModel.getCustomerId()));
            tempValuesCaseBuilder.append(" THEN ");
            tempValuesCaseBuilder.append(customerOutstandingModel.getTotalOutstanding());
            if (!isFirst) {
                tempValuesInBuilder.append(",");
            }
            tempValuesInBuilder.append(DatabaseUtils.sqlEscapeString(customerOutstandingModel.getCustomerId()));
            isFirst = false;
        }
        tempValuesInBuilder.append(")");
        tempValuesCaseBuilder.append(" END)");
        String query = "";
        // When isCreditCustomer is 0 the statement also sets isBackup to 0; any other value leaves
        // isBackup as it was.
        if (isCreditCustomer == 0) {
              query = "UPDATE Customer SET "
                    + "customer_outstanding = "
                    + tempValuesCaseBuilder.toString() +",isBackup = 0"
                    + " WHERE customer_id IN " + tempValuesInBuilder.toString();
        }else {
            query = "UPDATE Customer SET "
                    + "customer_outstanding = "
                    + tempValuesCaseBuilder.toString()
                    + " WHERE customer_id IN " + tempValuesInBuilder.toString();
        }
        return backupTable(query,"");
    }

    /**
     * Stores loyaltyId in the customer_type column, with no change to isBackup.
     */
    public void updateCustomerLoyaltyType(String customerId, String loyaltyId) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv1 = new ContentValues();
        cv1.put("customer_type", loyaltyId);
        db.update("Customer", cv1, "customer_id =" + DatabaseUtils.sqlEscapeString(customerId), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * True if another customer already uses this phone. An empty phone returns false without
     * querying. Neither argument may be null, since length() and equals() are called on them.
     */
    public boolean checkCustomerPhoneNumber(String customerId, String phoneNumber) {
        boolean isExist = false;
        int length = phoneNumber.length();
        if (length == 0) {
            return isExist;
        }
        String query;
        // An empty customerId means a new customer. Then only status 0 or 1 rows other than 'COM1'
        // count. When editing, the customer's own row is excluded, but any status counts.
        if (customerId.equals("")) {
            query = "SELECT * FROM Customer WHERE phone = " + DatabaseUtils.sqlEscapeString(phoneNumber) + " AND (status = 1 OR status = 0) AND customer_id != 'COM1'";
        } else {
            query = "SELECT * FROM Customer WHERE phone = " + DatabaseUtils.sqlEscapeString(phoneNumber) + " AND customer_id != " + DatabaseUtils.sqlEscapeString(customerId);
        }

        System.out.println("____checkCustomerPhoneNumber___ " + query);
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);

        if (cursor.getCount() > 0) {
            isExist = true;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isExist;
    }

    /**
     * Same rules as the phone check, but without a status or 'COM1' filter in either case. An
     * empty email returns false without querying.
     */
    public boolean checkCustomerEmail(String customerId, String email) {
        boolean isExist = false;
        int length = email.length();
        if (length == 0) {
            return isExist;
        }
        String query;
        if (customerId.equals("")) {
            query = "SELECT * FROM Customer WHERE email = " + DatabaseUtils.sqlEscapeString(email);
        } else {
            query = "SELECT * FROM Customer WHERE email = " + DatabaseUtils.sqlEscapeString(email) + " AND customer_id != " + DatabaseUtils.sqlEscapeString(customerId);
        }
        System.out.println("____checkCustomerEmail___ " + query);
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);

        if (cursor.getCount() > 0) {
            isExist = true;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isExist;
    }

    /**
     * Unlike phone and email, an empty code is not short-circuited. It returns true if any other
     * customer has the same code, including an empty one.
     */
    public boolean checkCustomerCodeUniqueness(String customerId, String customerCode) {
        boolean isExist = false;
        String query = "SELECT id FROM Customer WHERE customer_code = " + DatabaseUtils.sqlEscapeString(customerCode)
                + " AND customer_id != " + DatabaseUtils.sqlEscapeString(customerId);
        System.out.println("____checkCustomerEmail___ " + query);
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);

        if (cursor.getCount() > 0) {
            isExist = true;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isExist;
    }

    /**
     * True if any Product row has this code, whatever its status.
     */
    public boolean checkProductCode(String productCode) {
        boolean isExist = false;
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase()
                .rawQuery("SELECT product_code FROM Product WHERE product_code = " + DatabaseUtils.sqlEscapeString(productCode), null);
        if (cursor.getCount() > 0) {
            isExist = true;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isExist;
    }

    /**
     * Only active products (status = 1) count as duplicates. productId is compared against
     * product_code to exclude the product being edited. An empty barcode returns false.
     */
    public boolean checkProductBarCode(String productId, String barCode) {
        boolean isExist = false;
        int length = barCode.length();
        if (length == 0) {
            return false;
        }
        String query;
        if (productId.equals("")) {
            query = "SELECT * FROM Product WHERE barcode = " + DatabaseUtils.sqlEscapeString(barCode) + " AND status = 1";
        } else {
            query = "SELECT * FROM Product WHERE barcode = " + DatabaseUtils.sqlEscapeString(barCode) + " AND product_code != " + DatabaseUtils.sqlEscapeString(productId) + " AND status = 1";
        }

        System.out.println("____checkCustomerPhoneNumber___ " + query);
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);

        if (cursor.getCount() > 0) {
            isExist = true;
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return isExist;
    }

    public ArrayList<GetAppMSG> getAppMSGData() {
        ArrayList<GetAppMSG> appMsgList = new ArrayList();
        // Lists undeleted messages (msg_delete = 0) with the highest id first.
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery("SELECT  * FROM AppMSG Where msg_delete=0  ORDER BY id desc", null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // Apart from code, columns are read by position: 0 id, 2 title, 3 msg, 4 type, 5
                // msg_seen, 7 send_status. Adding or reordering AppMSG columns shifts these reads.
                int _id = cursor.getInt(0);
                String _code = cursor.getString(cursor.getColumnIndex("code"));
                String _title = cursor.getString(2);
                String _msg = cursor.getString(3);
                int _type = cursor.getInt(4);
                int _msg_seen = cursor.getInt(5);
                int _send_status = cursor.getInt(7);

                appMsgList.add(new GetAppMSG(_id, _code, _title, _msg, _type, _msg_seen, _send_status));

            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return appMsgList;
    }

    /**
     * Copies setup image paths and URLs into ProfileData by image_type. Rows of other types are
     * skipped, and a later row of the same type overwrites an earlier one.
     */
    public void getSoftwareSetupImage() {
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery("SELECT * FROM SoftwareSetupImage", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                // A null image_type would throw here, since equals() is called on the column
                // value. getColumnIndexOrThrow throws if a named column is absent.
                if (cursor.getString(cursor.getColumnIndexOrThrow("image_type")).equals(SoftwareSetupImage.RECEIPT_LOGO)) {
                    // Only the local path is kept for the receipt logo. The customer display types
                    // also keep their download URL.
                    ProfileData.getInstance().setReceiptLogo(cursor.getString(
                            cursor.getColumnIndexOrThrow("local_path")));
                } else if (cursor.getString(cursor.getColumnIndexOrThrow("image_type")).equals(SoftwareSetupImage.CUSTOMER_DISPLAY_BACKGROUND)) {
                    ProfileData.getInstance().setCustomerDisplayBgLogo(cursor.getString(
                            cursor.getColumnIndexOrThrow ("local_path")));
                    ProfileData.getInstance().setCustomerDisplayBgLogoURL(cursor.getString(
                            cursor.getColumnIndexOrThrow("dowunload_url")));
                }else if (cursor.getString(cursor.getColumnIndexOrThrow("image_type")).equals(SoftwareSetupImage.CUSTOMER_DISPLAY_LOGO)) {
                    ProfileData.getInstance().setCustomerDisplayLogo(cursor.getString(
                            cursor.getColumnIndexOrThrow ("local_path")));
                    ProfileData.getInstance().setCustomerDisplayLogoURL(cursor.getString(
                            cursor.getColumnIndexOrThrow("dowunload_url")));
                }else if (cursor.getString(cursor.getColumnIndexOrThrow("image_type")).equals(SoftwareSetupImage.CUSTOMER_DISPLAY_FEATURE_IMAGE)) {
                    ProfileData.getInstance().setCustomerDisplayQR(cursor.getString(
                            cursor.getColumnIndexOrThrow ("local_path")));
                    ProfileData.getInstance().setCustomerDisplayQRURL(cursor.getString(
                            cursor.getColumnIndexOrThrow("dowunload_url")));
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();

    }

}
