package com.norvenex.util;

import android.database.sqlite.SQLiteOpenHelper;

// String constants that name database columns and keys.
public class DataBase extends SQLiteOpenHelper {

    /**
     * Each value is a column name or key text; the constant name only locates it. As compile-time
     * constants, these strings are copied into every class that reads them, so changing one takes
     * effect only where callers are recompiled. Changing a value also does not rename a column in
     * a database file that was created earlier.
     */
    public static final String INVOICE_ADVANCE_DATE = "InvoiceDate";
    public static final String INVOICE_ADVANCE_INVOICE_NUMBER = "InvoiceNumber";
    /**
     * This maps to "TempInvoiceNumber", while INVOICE_HOLD_MAIN_NUMBER and INVOICE_MAIN_NUMBER
     * both map to "MainInvoiceNumber". The three are not interchangeable.
     */
    public static final String INVOICE_ADVANCE_MAIN_NUMBER = "TempInvoiceNumber";
    /**
     * "qty" is shared by the advance, hold, main and temp groups, but IDP_INVOICE_ITEM_QTY is
     * "ItemQty" and ITEM_QTY is "item_qty". Code copying quantities between these groups must
     * translate the key.
     */
    public static final String INVOICE_ADVANCE_QTY = "qty";
    public static final String INVOICE_ADVANCE_PRICE = "ItemPrice";
    public static final String INVOICE_ADVANCE_TOTAL = "InvoiceTotal";
    public static final String INVOICE_ADVANCE_TIME = "InvoiceTime";
    public static final String INVOICE_ADVANCE_ORDER_TYPE = "order_type";
    public static final String INVOICE_ADVANCE_ITEM_STATUS = "item_status";
    public static final String INVOICE_ADVANCE_VALUE_TYPE = "ValueType";
    public static final String INVOICE_ADVANCE_ITEMCODE = "itemcode";
    public static final String INVOICE_ADVANCE_DISCOUNT = "Discount";
    public static final String INVOICE_ADVANCE_ITEMTYPE_NUMBER = "TypeNumber";
    public static final String INVOICE_ADVANCE_STATUS = "status";
    public static final String INVOICE_ADVANCE_TAX_VALUE = "taxValue";
    public static final String INVOICE_ADVANCE_REFERENCE = "Reference";
    public static final String INVOICE_ADVANCE_TAX_MODE = "tax_mode";
    public static final String INVOICE_ADVANCE_ST_CONTROL = "stControlMode";
    public static final String INVOICE_ADVANCE_TABLE_CODE = "table_code";
    public static final String INVOICE_ADVANCE_PAYMENT_METHOD = "PayMethod";
    public static final String INVOICE_ADVANCE_CUSTOMER_ID = "CustomerID";
    public static final String INVOICE_ADVANCE_CASHIER = "cashierName";
    public static final String INVOICE_ADVANCE_TOTAL_DISCOUNT = "TotalDiscount";
    public static final String INVOICE_ADVANCE_FULL_INVOICE_DISCOUNT = "FinalTotalDiscount";
    public static final String INVOICE_ADVANCE_CHARGE_TOTAL_CHARGE = "ChargeTotalCharge";
    public static final String INVOICE_ADVANCE_TOTAL_TAX = "ChargeTotalTax";
    public static final String INVOICE_ADVANCE_BIND_INVOICE_NO = "bind_invoice_no";
    public static final String INVOICE_ADVANCE_PAYMENT_REF = "payment_ref";
    public static final String INVOICE_ADVANCE_AMOUNT = "amount";

    /**
     * The IDP group reuses several names from the other groups, such as "InvoiceNumber",
     * "TypeNumber", "itemcode" and "flag_delete". Keeping the text equal lets the same column name
     * be read from either table.
     */
    public static final String IDP_INVOICE_DELETE_FLAG = "flag_delete";
    public static final String IDP_INVOICE_NUMBER = "InvoiceNumber";
    public static final String IDP_INVOICE_ORIGINAL_LINE_NUMBER = "originalLineNo";
    public static final String IDP_INVOICE_ITEM_TYPE_NUMBER = "TypeNumber";
    public static final String IDP_INVOICE_ITEM_CODE = "itemcode";
    public static final String IDP_INVOICE_ITEM_QTY = "ItemQty";
    public static final String IDP_INVOICE_TOTAL = "InvoiceTotal";
    public static final String IDP_INVOICE_PRICE = "ItemPrice";
    public static final String IDP_INVOICE_ITEM_COST = "ItemCost";
    public static final String IDP_INVOICE_CASHIER = "cashierName";
    /**
     * Date and time are a single "invoice_date_time" value here, while the other invoice groups
     * split them into "InvoiceDate" and "InvoiceTime". Both forms exist, and INVOICE_DATE_TIME
     * carries the same combined name.
     */
    public static final String IDP_INVOICE_DATE_TIME = "invoice_date_time";
    public static final String IDP_DUAL_PRICING_VALUE_TYPE = "dual_pricing_value_type";
    public static final String IDP_DUAL_PRICING_VALUE = "dual_pricing_value";
    public static final String IDP_BILL_TYPE = "bill_type";
    public static final String IDP_IS_PRODUCTION = "is_production";
    public static final String IDP_IS_COMBO = "is_combo";
    public static final String IDP_LOCATION_ID = "location_id";
    public static final String IDP_LICENSE_KEY = "license_key";
    /**
     * Unlike the neighbouring IS_ constants, this value has no "is_" prefix: the text is
     * "version_code".
     */
    public static final String IDP_IS_VERSION_CODE = "version_code";
    public static final String IDP_IS_COMPOSITE = "is_composite";



    public static final String INVOICE_TAX_QR_SIGNATURES_INVOICE_NUMBER = "invoice_main_number";
    public static final String INVOICE_TAX_QR_SIGNATURES_ORIGINAL_INVOICE_NUMBER = "original_invoice_number";
    public static final String INVOICE_TAX_QR_SIGNATURES_RECEIPT_QR_CODE_FORMATED = "receipt_qr_code_formated";
    public static final String INVOICE_TAX_QR_SIGNATURES_QR_URL = "receipt_qr_url";
    public static final String INVOICE_TAX_QR_SIGNATURES_ERROR = "api_error";
    public static final String INVOICE_TAX_QR_SIGNATURES_STATUS = "api_status";
    public static final String INVOICE_TAX_QR_SIGNATURES_SYSTEM_INVOICE_NUMBER = "system_invoice_no";
    public static final String INVOICE_TAX_QR_SIGNATURES_SYSTEM_REFERENCE_URL = "system_reference_url";
    public static final String INVOICE_TAX_QR_SIGNATURES_DATA_TYPE = "data_type";
    public static final String INVOICE_TAX_QR_SIGNATURES_SYSTEM_DEVICE_SERIAL_NUMBER = "system_device_serial_no";
    public static final String INVOICE_TAX_QR_SIGNATURES_SYSTEM_DEVICE_ID = "system_device_id";
    public static final String INVOICE_TAX_QR_SIGNATURES_SYSTEM_DAY_NUMBER = "system_day_no";
    public static final String INVOICE_TAX_QR_SIGNATURES_SYSTEM_CODE = "system_code";


    /**
     * Most hold columns repeat the advance and main invoice column names exactly. Changing one
     * group's value splits it from the others even where the rows are meant to line up.
     */
    public static final String INVOICE_HOLD_MAIN_NUMBER = "MainInvoiceNumber";
    public static final String INVOICE_HOLD_ORDER_TYPE = "order_type";
    public static final String INVOICE_HOLD_TIME = "InvoiceTime";
    public static final String INVOICE_HOLD_ITEM_STATUS = "item_status";
    public static final String INVOICE_HOLD_VALUE_TYPE = "ValueType";
    public static final String INVOICE_HOLD_ITEMCODE = "itemcode";
    public static final String INVOICE_HOLD_DISCOUNT = "Discount";
    public static final String INVOICE_HOLD_QTY = "qty";
    public static final String INVOICE_HOLD_STATUS = "status";
    public static final String INVOICE_HOLD_TAX_VALUE = "taxValue";
    public static final String INVOICE_HOLD_REFERENCE = "Reference";
    public static final String INVOICE_HOLD_TAX_MODE = "tax_mode";
    public static final String INVOICE_HOLD_TABLE_CODE = "table_code";
    public static final String INVOICE_HOLD_PAYMENT_METHOD = "PayMethod";
    public static final String INVOICE_HOLD_DATE = "InvoiceDate";
    public static final String INVOICE_HOLD_CUSTOMER_ID = "CustomerID";
    public static final String INVOICE_HOLD_CASHIER = "cashierName";
    public static final String INVOICE_HOLD_INVOICE_NUMBER = "InvoiceNumber";
    public static final String INVOICE_HOLD_TOTAL_DISCOUNT = "TotalDiscount";
    public static final String INVOICE_HOLD_FULL_INVOICE_DISCOUNT = "FinalTotalDiscount";
    public static final String INVOICE_HOLD_ITEMTYPE_NUMBER = "TypeNumber";
    public static final String INVOICE_HOLD_PRICE = "ItemPrice";
    public static final String INVOICE_HOLD_ITEM_COST = "ItemCost";
    public static final String INVOICE_HOLD_SUPPLIER_ID = "SupplierID";
    public static final String INVOICE_HOLD_STOCK_ID = "stockID";
    public static final String INVOICE_HOLD_TOTAL = "InvoiceTotal";
    public static final String INVOICE_HOLD_CHARGE_TOTAL_CHARGE = "ChargeTotalCharge";
    public static final String INVOICE_HOLD_TOTAL_TAX = "ChargeTotalTax";
    public static final String INVOICE_HOLD_ST_CONTROL = "stControlMode";
    public static final String INVOICE_DELETE_FLAG = "flag_delete";
    public static final String INVOICE_UPLOAD_FLAG = "flag_upload";
    public static final String INVOICE_IS_BACKUP = "isBackup";
    public static final String INVOICE_PAYMENT_CARD_NO = "cardNo";
    public static final String INVOICE_PAYMENT_CHEQUE_NO = "ChequeNo";



    /**
     * INVOICE_NUMBER, INVOICE_TEMP_NUMBER, KOT_INVOICE_NUMBER and the advance, hold and IDP
     * invoice-number constants all equal "InvoiceNumber". Editing only one of them leaves the rest
     * pointing at the old name.
     */
    public static final String INVOICE_NUMBER = "InvoiceNumber";
    public static final String INVOICE_DATE = "InvoiceDate";
    public static final String INVOICE_DATE_TIME = "invoice_date_time";
    public static final String INVOICE_DUPLICATE_PRINT = "invoice_duplicate_print";
    public static final String INVOICE_COMPLETE_DISABLE = "invoice_complete_disable";
    public static final String IS_EDIT_BILL = "is_edit_bill";

    public static final String INVOICE_TIME = "InvoiceTime";
    public static final String INVOICE_ITEM_COST = "ItemCost";
    /**
     * Three separate reference columns exist: "Reference" here, "invoice_reference_number"
     * (INVOICE_REF_NUMBER) and "invoice_number_reference" (INVOICE_NUMBER_REFERENCE). The similar
     * constant names map to different text.
     */
    public static final String INVOICE_REFERENCE = "Reference";
    public static final String INVOICE_PRICE = "ItemPrice";
    public static final String INVOICE_QTY = "qty";
    public static final String INVOICE_PAYMENT_METHOD = "PayMethod";
    public static final String INVOICE_VALUE_TYPE = "ValueType";
    public static final String INVOICE_TOTAL_DISCOUNT = "TotalDiscount";
    public static final String INVOICE_FULL_INVOICE_DISCOUNT = "FinalTotalDiscount";
    public static final String INVOICE_TAX_VALUE = "taxValue";
    public static final String INVOICE_MAIN_NUMBER = "MainInvoiceNumber";
    public static final String INVOICE_TOTAL = "InvoiceTotal";
    public static final String INVOICE_CASHIER = "cashierName";
    public static final String INVOICE_CUSTOMER_ID = "CustomerID";
    public static final String INVOICE_CHARGE_TOTAL_CHARGE = "ChargeTotalCharge";
    public static final String INVOICE_CHARGE_TOTAL_TAX = "ChargeTotalTax";
    public static final String INVOICE_ITEMCODE = "itemcode";
    public static final String INVOICE_TAX_MODE = "tax_mode";
    public static final String INVOICE_ORDER_NUMBER = "order_number";
    public static final String INVOICE_ITEMTYPE_NUMBER = "TypeNumber";
    public static final String INVOICE_ORDER_TYPE = "order_type";
    public static final String INVOICE_DISCOUNT = "Discount";
    public static final String INVOICE_ST_CONTROL = "stControlMode";
    public static final String INVOICE_SEQUENCE = "invoice_sequence";
    public static final String INVOICE_TABLE_CODE = "table_code";
    public static final String INVOICE_INPUTP_MODE = "inv_input_mode";
    public static final String INVOICE_SUPPLIER_ID = "SupplierID";
    public static final String INVOICE_STOCK_ID = "stockID";
    public static final String IS_IMG_UPLOAD = "isImgUpload";
    public static final String INVOICE_REF_NUMBER = "invoice_reference_number";
    public static final String INVOICE_KOT_TARGET = "kot_target";
    public static final String INVOICE_LAST_ACTION = "invoice_last_action";
    public static final String INVOICE_IS_FOC = "is_foc";
    public static final String INVOICE_NUMBER_REFERENCE = "invoice_number_reference";
    public static final String INVOICE_TEMP_KOT_NOTE = "kot_note";
    public static final String INVOICE_KOT_NUMBER = "kot_number";
    /**
     * "stock_id" is a different column from "stockID" (INVOICE_STOCK_ID, INVOICE_HOLD_STOCK_ID,
     * INVOICE_TEMP_STOCK_ID). The underscore keeps them apart even though SQLite ignores case.
     */
    public static final String ITEM_STOCK_LINE_NO = "stock_id";
    /**
     * These private names can only be used inside this class.
     */
    private static final String INVOICE_EARN_POINT = "invoice_earn_point";
    private static final String INVOICE_REDEEM_POINT = "invoice_redeem_point";
    private static final String INVOICE_SELECTED_RESERVATIONS = "invoice_selected_reservations";

    public static final String INVOICE_TEMP_NUMBER = "InvoiceNumber";
    public static final String INVOICE_TEMP_ITEMCODE = "itemcode";
    /**
     * The temp group spells several names in lower case ("itemcode", "itemprice", "itemcost").
     * SQLite column names ignore case, so "itemprice" and "ItemPrice" name the same column within
     * one table.
     */
    public static final String INVOICE_TEMP_ITEMNAME = "itemname";
    public static final String INVOICE_TEMP_QTY = "qty";
    public static final String INVOICE_TEMP_ITEM_PRICE = "itemprice";
    public static final String INVOICE_TEMP_ITEM_COST = "itemcost";
    public static final String INVOICE_TEMP_ITEM_TAX = "itemtax";
    public static final String INVOICE_TEMP_SUPPLIER_ID = "SupplierID";
    public static final String INVOICE_TEMP_STOCK_ID = "stockID";
    public static final String INVOICE_TEMP_KOT_REF_NO = "kot_item_id";
    public static final String INVOICE_TEMP_IS_VOUCHER = "is_voucher";
    public static final String INVOICE_TEMP_KOT_TARGET = "kot_target";
    public static final String INVOICE_TEMP_DISCOUNT = "Discount";
    public static final String INVOICE_TEMP_DISCOUNT_TYPE = "discount_type";
    /**
     * "InvoiceId" and "invoice_id" are two distinct names. INVOICE_ID_O is the underscore form.
     */
    public static final String INVOICE_ID = "InvoiceId";
    public static final String INVOICE_ID_O = "invoice_id";
    /**
     * "stock_ignore" and "stockFinish" follow different naming styles, and each must be written
     * exactly as shown.
     */
    public static final String INVOICE_TEMP_STOCK_IGNORE = "stock_ignore";
    public static final String INVOICE_TEMP_STOCK_FINISH = "stockFinish";
    public static final String INVOICE_TEMP_PRICING_PLAN_ID = "pricingPlanID";

    public static final String KOT_BILL_STATUS = "kot_bill_status";
    public static final String KOT_DATE = "InvoiceDate";
    public static final String KOT_INVOICE_NUMBER = "InvoiceNumber";
    public static final String KOT_CUSTOMER_ID = "CustomerID";
    public static final String KOT_CASHIER = "cashierName";
    public static final String KOT_COMENT = "comment";
    public static final String KOT_BILL_STRING = "KOT_bill_string";
    public static final String KOT_GROUP = "kot_group";
    public static final String KOT_DISCOUNT = "Discount";
    public static final String KOT_FULL_INVOICE_DISCOUNT = "FinalTotalDiscount";
    public static final String KOT_CHARGE_TOTAL_CHARGE = "ChargeTotalCharge";

    public static final String INVOICE_PRODUCT_TAX = "product_tax";
    public static final String INVOICE_PRODUCT_CODE = "product_code";
    public static final String INVOICING_ENABLE = "invoicing_enable";
    public static final String INVENTORY_ENABLE = "inventory_enable";
    public static final String INVOICE_CENTRALISE_ID = "invoice_centralise_id";
    public static final String INVOICE_NOTE = "bill_note";
    public static final String INVOICE_AMOUNT = "invoice_amount";
    public static final String INVOICE_CASH = "customerCash";
    public static final String INVOICE_BALANCE = "customerBalance";
    /**
     * INVOICE_NUMBER_TEMP is "invoice_temp_number", not the "InvoiceNumber" held by
     * INVOICE_TEMP_NUMBER. The names differ only in word order, so check which one a query
     * expects.
     */
    public static final String INVOICE_NUMBER_TEMP = "invoice_temp_number";
    /**
     * "flag" is also the value of HELP_AUTO_LOANCH_FLAG. The two constants give the same text to
     * unrelated uses.
     */
    public static final String INVOICE_TEMP_INVOICE_FLAG = "flag";
    public static final String INVOICE_ORDER = "invoiceOrder";
    public static final String INVOICE_TEMP_IS_KOT = "is_kot";
    public static final String INVOICE_PICKUP_DETAILS = "pickup_details";
    public static final String IS_RESTRUCTURING = "is_restructuring";
    public static final String INVOICE_KEY_BOARD_VALUE_STATUS = "Key_Status";
    public static final String INVOICE_KEY_BOARD_VALUE_KEY_VALUE = "Value";


    public static final String INVOICE_CREDIT_NOTE = "credit_note";
    public static final String INVOICE_CREDIT_NOTE_ITEM = "crnItem";
    public static final String INVOICE_CREDIT_NOTE_QTY = "credit_note_qty";
    public static final String INVOICE_CREDIT_NOTE_VALUE = "credit_note_value";
    /**
     * INVOICE_CREDIT_AMOUNT is "credit_amount", separate from INVOICE_AMOUNT ("invoice_amount")
     * and INVOICE_ADVANCE_AMOUNT ("amount").
     */
    public static final String INVOICE_CREDIT_AMOUNT = "credit_amount";
    public static final String INVOICE_CREDIT_NOTE_ID = "crnId";
    public static final String INVOICE_CREDIT_COPLETETE = "credit_compelete";
    /**
     * This is "invoice_cashier_name", not the "cashierName" used by INVOICE_CASHIER and the other
     * cashier constants.
     */
    public static final String INVOICE_CASHIER_NAME = "invoice_cashier_name";
    public static final String ITEM_NAME = "item_name";
    public static final String ITEM_QTY = "item_qty";
    /**
     * Delete markers use three different names: "is_delete" here, "flag_delete"
     * (INVOICE_DELETE_FLAG, IDP_INVOICE_DELETE_FLAG) and "hold_invoice_delete_flag"
     * (HOLD_INVOICE_DELETE_FLAG).
     */
    public static final String ITEM_DELETE_FLAG = "is_delete";
    public static final String ITEM_ORDER = "item_order";
    public static final String INVOICE_DISCOUNT_REF = "discount_ref";
    public static final String INVOICE_PAYMENT_CREDIT_DAYS = "creditDays";
    public static final String INVOICE_DISCOUNT_VALUE = "discount_value";
    /**
     * "is_backup" differs from "isBackup", which is shared by INVOICE_IS_BACKUP, IS_BACK and
     * IS_BACKUP_DATA.
     */
    public static final String IS_BACKUP = "is_backup";
    public static final String IS_HIDE_INCLUDED_TAX_AMOUNT = "is_hide_included_tax_amount";

    public static final String INVOICE_ITEM_ADDONS = "item_addons";
    public static final String INVOICE_ITEM_REMARK = "item_remark";
    public static final String ITEM_INSERT_OR_UPDATE = "item_insert_or_update";

    public static final String INV_NO = "inv_no";
    public static final String INV_ITEM_NO = "inv_item_no";
    public static final String ITEM_CATEGORY = "item_category";
    public static final String ITEM_SUB_CATEGORY = "item_sub_category";
    public static final String IP_ADDRESS = "ip_address";
    public static final String IS_CLICKED = "is_clicked";
    public static final String IS_ONLINE_CUSTOMER = "is_online_customer";

    public static final String KOT_GROUP_ID = "KOT_group_id";
    public static final String KOT_GROUP_NAME = "KOT_group_name";
    public static final String KEY_EXPIRE_DATE = "expireDate";
    public static final String KEY_TIMESTAMP = "customizeTime";
    /**
     * "status" is also the value of INVOICE_ADVANCE_STATUS, INVOICE_HOLD_STATUS and ICON_STATUS.
     */
    public static final String GROUP_STATUS = "status";
    /**
     * This is the same text as INVOICE_IS_FOC.
     */
    public static final String IS_FOC = "is_foc";

    public static final String HIT_TIME = "hit_time";
    public static final String HELP_AUTO_LOANCH_FLAG = "flag";
    public static final String HELP_CENTER_URL = "help_center_url";
    public static final String ITEM_STATUS = "item_status";
    public static final String ITEM_EXPIRE_DATE = "expire_date";

    public static final String IMAGE_PATH = "image_path";
    public static final String IMG_ID = "imgId";
    public static final String IMAGE_URL = "image_url";
    private static final String IMAGE_TYPE = "image_type";
    public static final String IS_CANCEL = "isCancel";
    public static final String IS_CONFIRM = "is_confirm";
    public static final String IMAGE_NAME = "image_name";
    public static final String IS_REGULAR_CHARGE = "isRegular";
    public static final String IS_CHARGE_OR_TAX = "is_charge";
    public static final String IS_SURCHARGE = "is_surcharge";

    public static final String KEY_FIRST_LOGIN_DATE = "firstLoginDate";
    public static final String KEY_VALUE = "key_value";
    /**
     * "id" is also the value of the private ID_TABLE_API_Feature_Q.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_1 = "key_1";
    public static final String KEY_2 = "key_2";

    public static final String HOUR_LIST = "hour_list";
    public static final String HOTEL_MODE = "hotel_mode";
    public static final String HEIGHT = "frame_height";

    public static final String HOLD_INVOICE_DELETE_FLAG = "hold_invoice_delete_flag";

    public static final String GROUP_ID = "group_id";
    private static final String ID_TABLE_API_Feature_Q = "id";

    public static final String GRN_TYPE = "grn_type";
    public static final String GRN_STATUS = "grn_satus";
    public static final String IS_DEMO = "isDemo";
    /**
     * IS_BACK, IS_BACKUP_DATA and INVOICE_IS_BACKUP are three constants for one string.
     */
    public static final String IS_BACK = "isBackup";
    public static final String IS_BACKUP_DATA = "isBackup";
    public static final String IS_ENABLE = "isEnable";
    private static final String IS_ACCOUNT_ENABLE = "is_account_enable";
    private static final String IS_APP_REMOVE = "is_app_remove";
    private static final String IS_DOUBLE_CONFIRMATION = "is_double_confirmation";
    public static final String IS_TAX_REMOVE = "is_tax_remove";
    public static final String IS_COMPLETE_INVOICE = "is_complete_invoice";
    public static final String IS_CHANNEL_WISE_ORDER = "is_channelwise_order";
    public static final String IS_OTHER_SETTLMENT_OPTION = "is_other_settlement_option";
    public static final String IS_ADVANCE_LAYOUT = "is_advance_layout";
    public static final String IS_GROSS_TOTAL_ENABLE = "is_gross_total_enable";
    private static final String IS_CUSTOMER_MANDATORY = "is_customer_mandatory";
    public static final String IS_CENTRALISE = "is_centralise";
    public static final String IS_DISTRIBUTOR_CUSTOMER = "is_distributor_customer";
    private static final String IS_TABLET_CONVERSION = "is_tablet_conversion";
    public static final String IS_EBT = "is_ebt";
    public static final String IS_SUBSCRIBE = "is_subscribe";
    public static final String Is_TAX_PRICE_CHANGE = "is_tax_price_change";
    public static final String IS_SHIFT_OPEN = "is_shift_open";
    public static final String IS_NEW_CUSTOMER_ORDER = "is_new_customer_order";
    public static final String IS_CUSTOMER_ORDER_COMPLETE = "is_customer_order_complete";
    public static final String IS_SCHEDULE = "is_schedule";
    public static final String IS_NEW_HOLD_RECEIPT = "is_new_hold_receipt";
    public static final String ITEM_WISE_KOT_RECEIPT = "item_wise_kot_receipt";
    public static final String IS_INGREDIENT = "is_ingredient";
    public static final String IS_COMPOSITE = "is_composite";
    public static final String IS_PRODUCTION = "is_production";
    public static final String IS_DUAL_PRICING = "is_dual_pricing";
    public static final String IS_COMBO = "is_combo";
    public static final String IS_SIGNATURE = "is_signature";
    public static final String IS_FAVORITE = "is_favorite";
    public static final String IS_NEW_PRINTER_MODEL = "is_new_printer_model";
    public static final String IS_NEW_SYNC_ENABLE = "is_new_sync_enable";
    public static final String IS_SUBSCRIPTION_ALL_USER_LOGIN_BLOCK = "is_subscription_all_users_login_block";
    /**
     * The value has no "is_" prefix; the text is "vat_receipt".
     */
    public static final String IS_VAT_RECEIPT = "vat_receipt";


    public static final String ICON_TYPE = "icon_type";
    /**
     * ICON_URL maps to "url" and ICON_BASE_URL maps to "icon_url". The constant names do not match
     * the text, so choose by value.
     */
    public static final String ICON_URL = "url";
    public static final String ICON_PATH = "path";
    public static final String ICON_ID = "icon_id";
    public static final String ICON_BASE_URL = "icon_url";
    public static final String ICON_STATUS = "status";

    public static final String HEADER_IMG_STATUS = "header_img_status";
    public static final String HEADER_IMG_URL = "header_img_url";
    public static final String HEADER_IMG_PATH = "header_img_path";

    public static final String IDEA_TYPE = "type";
    public static final String IDEA_CUSTOMER_CONTACT = "cus_conntact";
    public static final String IDEA_CUSTOMER_NAME = "cus_name";
    public static final String IDEA_DESCRIPTION = "description";
    public static final String INITIAL_PAYMENT_TYPE = "initial_payment_type";
    public static final String INITIAL_PAYMENT_TYPE_ID = "initial_payment_type_id";

    public static final String INSERT_QUERY = "insert_query";
    public static final String HSN_CODE = "hsn_code";
    /**
     * "item_code" is a separate column from "itemcode" (INVOICE_ITEMCODE and the related
     * constants). The underscore makes the names differ even though SQLite ignores case.
     */
    public static final String ITEM_CODE = "item_code";
    /**
     * "crn_qty" is separate from "credit_note_qty" (INVOICE_CREDIT_NOTE_QTY).
     */
    public static final String ITEM_CRN_QTY = "crn_qty";
    /**
     * "start_date_time" is distinct from "invoice_date_time" (INVOICE_DATE_TIME).
     */
    public static final String INVOICE_START_DATE_TIME = "start_date_time";
    public static final String INVOICE_ACTION_TYPE = "action_type";

}
