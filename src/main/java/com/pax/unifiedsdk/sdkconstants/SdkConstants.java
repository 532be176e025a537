/*
 * Holds the shared string keys and numeric codes of the Intent-based payment protocol: one action,
 * an intent category string per operation, integer command numbers that message classes return
 * from getType, and the extra keys for request and response bundles. Nothing here links a category
 * to its command number, so each pairing must be kept consistent by hand wherever intents are
 * built. All values are compile-time constants that Java inlines into callers, so changing one
 * needs every caller recompiled.
 */
package com.pax.unifiedsdk.sdkconstants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SdkConstants {
    // action
    public static final String ACTION = "android.pax.payment.entry";
    /**
     * APP_PACKAGE, APP_ID and SDK_VERSION are extra key names, while SDK_VERSION_VALUE is a plain
     * int and not a key.
     */
    public static final String APP_PACKAGE = "app_package";
    public static final String APP_ID = "app_id";
    public static final String SDK_VERSION = "sdk_version";
    public static final int SDK_VERSION_VALUE = 1;
    /**
     * The intent category for Pre-Authorization request
     **/
    public static final String CATEGORY_PREAUTH = "android.pax.payment.preAuth";
    /**
     * The intent category for Sale request
     **/
    public static final String CATEGORY_SALE = "android.pax.payment.sale";
    /**
     * The intent category for Void request
     **/
    public static final String CATEGORY_VOID = "android.pax.payment.void";
    /**
     * The intent category for Refund request
     **/
    public static final String CATEGORY_REFUND = "android.pax.payment.refund";
    /**
     * The intent category for settle request
     **/
    public static final String CATEGORY_SETTLE = "android.pax.payment.settle";
    /**
     * The intent category for REPRINT_TRANS request
     **/
    public static final String CATEGORY_PRINT_TRANS = "android.pax.payment.printTrans";
    /**
     * The intent category for REPRINT_TOTAL request
     **/
    public static final String CATEGORY_PRINT_TRANS_TOTAL = "android.pax.payment.printTransTotal";
    /**
     * The intent category for Offline request
     **/
    public static final String CATEGORY_OFFLINE = "android.pax.payment.offline";
    /**
     * These categories share the android.pax.payment prefix; each string must match a receiving
     * intent filter exactly, since Android compares categories as exact strings.
     */
    public static final String CATEGORY_COMM_CONNECT = "android.pax.payment.comConnect";
    public static final String CATEGORY_COMM_DISCONNECT = "android.pax.payment.comDisconnect";
    public static final String CATEGORY_SETTING = "android.pax.payment.setting";
    public static final String CATEGORY_PRINT_BITMAP = "android.pax.payment.printBitmap";
    public static final String CATEGORY_SHOW_PAGE = "android.pax.payment.showPage";
    public static final String CATEGORY_SCAN_CODE = "android.pax.payment.scanCode";
    public static final String CATEGORY_SCAN_BAR_CODE = "android.pax.payment.scanBarCode";
    public static final String CATEGORY_ONLINE_QUERY = "android.pax.payment.onlineQuery";
    public static final String CATEGORY_FILE_DOWN = "android.pax.payment.fileDownload";
    public static final String COMMAND_TYPE = "command_type";

    // command
    public static final int REQUEST_CODE = 100;
    /**
     * Command numbers run from 1 to 17 with no gaps or repeats, so each identifies one operation;
     * REQUEST_CODE, 100, lies outside that range.
     */
    public static final int PRE_AUTH = 1;
    public static final int SALE = 2;
    public static final int VOID = 3;
    public static final int REFUND = 4;
    public static final int SETTLE = 5;
    public static final int REPRINT_TRANS = 6;
    public static final int REPRINT_TOTAL = 7;
    public static final int OFFLINE = 8;
    public static final int COMM_CONNECT = 9;
    public static final int COMM_DISCONNECT = 10;
    public static final int SETTING = 11;
    public static final int PRINT_BITMAP = 12;
    public static final int FILE_DOWNLOAD = 13;
    public static final int SHOW_PAGE = 14;
    /**
     * Named differently from CATEGORY_SCAN_CODE and CATEGORY_SCAN_BAR_CODE, so search by both
     * names when tracing one operation.
     */
    public static final int SCAN_QR_CODE = 15;
    public static final int BAR_CODE = 16;
    public static final int ONLINE_QUERY = 17;

    /**
     * With SOURCE retention the compiler discards this annotation, so it never reaches class files
     * and cannot be read by reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommandType {
    }

    // Params of Intent Request
    public static class Req {
        /**
         * Request keys all begin with request_, which keeps them distinct from the response_ keys
         * in Resp, so both sets can sit in one bundle without clashing.
         */
        public static final String REQ_AMOUNT = "request_amount";
        public static final String REQ_CURRENCY_CODE = "request_currency_code";
        public static final String REQ_VOUCHER_NO = "request_voucher_no";
        public static final String REQ_TIP_AMOUNT = "request_tip_amount";
        public static final String REQ_REPRINT_TYPE = "request_reprint_type";
        public static final String REQ_ORIGINAL_REF_NO = "request_org_ref_no";
        public static final String REQ_ORIGINAL_DATE = "request_org_date";
        public static final String REQ_CONNECT_DEFAULT = "request_connect_default";
        public static final String REQ_CONNECT_COMM = "request_connect_comm";
        public static final String REQ_DOWNLOAD_FILE = "request_download_file";
        public static final String REQ_BITMAP = "request_bitmap";
        public static final String REQ_PAGE_NAME = "request_page_name";
        /**
         * REQ_PAGE holds a serialized PageInfo, REQ_PAGE_NAME a string and REQ_PAGE_TIMEOUT an
         * int, as ShowPageMsg writes them.
         */
        public static final String REQ_PAGE = "request_page";
        public static final String REQ_PAGE_TIMEOUT = "request_page_timeout";

        /**
         * A private constructor keeps this key holder from being instantiated.
         */
        private Req() {
        }
    }

    // Params of Intent Response
    public static class Resp {
        /**
         * Bundle lookups compare exact strings, so each response key must match byte for byte on
         * both sides of the intent.
         */
        public static final String RSP_CODE = "response_code";
        public static final String RSP_MSG = "response_message";
        public static final String RSP_CARD_NO = "response_card_no";
        public static final String RSP_CARD_TYPE = "response_card_type";
        public static final String RSP_CH_SIGNATURE_PATH = "response_cardholder_signature_path";
        public static final String RSP_CH_SIGNATURE = "response_cardholder_signature";
        public static final String RSP_VOUCHER_NO = "response_voucher_no";
        public static final String RSP_REF_NO = "response_ref_no";
        public static final String RSP_BATCH_NO = "response_batch_no";
        public static final String RSP_AUTH_CODE = "response_auth_code";
        public static final String RSP_TRANS_TIME = "response_trans_time";
        public static final String RSP_AMOUNT = "response_amount";
        public static final String RSP_TERMINAL_ID = "response_terminal_id";
        public static final String RSP_MERCHANT_ID = "response_merchant_id";
        public static final String RSP_MERCHANT_NAME = "response_merchant_name";
        public static final String RSP_ACQUIRER_NAME = "response_acquirer_name";
        public static final String RSP_ISSUER_NAME = "response_issuer_name";
        public static final String RSP_EXTRA_BUNDLE = "response_extra_bundle";

        private Resp() {
        }
    }

    // Param of currency code
    public static class CurrencyCode {
        /**
         * Three-letter ISO 4217 alphabetic codes held as strings, not the numeric ISO form.
         */
        public static final String CURRENCY_USD = "USD";
        public static final String CURRENCY_CNY = "CNY";
    }
}
