/*
 * Reads per-country feature switches from a local SQLite table. The CWSFD_ constants name its
 * columns; one of them is passed with a country to countryWiseSpecialFeaturesDataEnable, which
 * reports whether that flag is set to 1.
 */
package com.norvenex.util;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public class CountryWiseSpecialFeatureAccess {

    private static final String TABLE_COUNTRY_WISE_SPECIAL_FEATURE_DATA = "countrywise_special_features_data";

    public static final String CWSFD_COUNTRY_NAME = "country_name";
    public static final String CWSFD_MY2INVOICE = "myinvoice2u";
    public static final String CWSFD_PAYMENT_GATEWAY = "payment_gateway";
    public static final String CWSFD_BRN_NUMBER = "brn_number";
    public static final String CWSFD_TIN_NUMBER = "tin_number";
    public static final String CWSFD_IS_ENABLE = "is_enable";
    public static final String CWSFD_IS_ALL_USERS_LOGIN_BLOCK = "is_all_users_login_block";
    public static final String CWSFD_CUSTOMER_ID_NUMBER = "customer_id_number";
    public static final String CWSFD_CUSTOMER_ID_TYPE = "customer_id_type";
    public static final String CWSFD_ITEM_CLASSIFICATION_CODE = "item_classification_code";
    public static final String CWSFD_TAX_CATEGORY_CODE = "tax_category_code";
    public static final String CWSFD_VAT_NUMBER = "vat_number";

    /**
     * Opens the shared database, reads the first row whose country_name equals countryName, and
     * returns true only when the chosen column holds 1; no matching row, or any other value, gives
     * false. countryName goes through sqlEscapeString, but columnName is joined into the SQL as
     * given, so it must name a real column such as a CWSFD_ constant.
     */
    public static boolean countryWiseSpecialFeaturesDataEnable(String countryName, String columnName) {
        boolean status = false;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor c = db.rawQuery("SELECT " + columnName + " FROM " + TABLE_COUNTRY_WISE_SPECIAL_FEATURE_DATA + " WHERE " + CountryWiseSpecialFeatureAccess.CWSFD_COUNTRY_NAME + " = " + DatabaseUtils.sqlEscapeString(countryName), null);
        if(c.getCount() > 0) {
            c.moveToFirst();
            status = c.getInt(c.getColumnIndexOrThrow(columnName)) == 1;
        }
        // The cursor is closed before closeDatabase, which pairs with the openDatabase call at the
        // start.
        c.close();
        DatabaseManager.getInstance().closeDatabase();
        return status;
    }


}
