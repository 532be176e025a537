/*
 * Holds shared constants: white-label and app-category settings, open and close balance labels,
 * pay-in and pay-out codes, and layout qualifier names with numeric layout codes. It also holds
 * backend base URLs for each environment, log-tag prefixes and retention periods for stored data.
 */
package com.norvenex.util;

public class UserFunction {

    /**
     * Unlike the other members, this field is not final, so any code can reassign it at runtime.
     */
    public static int online_app_customer = 1;
    public static final String white_label_partner_id = "1940";
    public static final String white_label_enable = "1";

    public static final String app_category_code = "POS-PARTNER";
    public static final String app_type = "ONLINE";

    public static final String closeBalance = "Close Balance";
    public static final String openBalance = "Open Balance";
    /**
     * Pay direction codes are strings: 1 for money in and 0 for money out.
     */
    public static final String payIn = "1";
    public static final String payOut = "0";

    /**
     * These strings follow Android resource qualifier names, while the int codes below are a
     * separate numbering.
     */
    public static final String layout_normal = "normal";
    public static final String layout_sw450dp_land = "sw450dp-land";
    public static final String layout_land = "land";
    public static final String layout_sw720dp_land = "sw720dp-land";

    public static final int LAYOUT_NORMAL = 1;
    public static final int LAYOUT_LAND = 2;
    public static final int LAYOUT_W820 = 3;
    public static final int LAYOUT_SW450_LAND = 4;
    public static final int LAYOUT_SW600 = 5;
    public static final int LAYOUT_SW600_LAND = 6;

    public static final String basicLiveURL ="https://dev.pos-vendor.example/";
    /**
     * Built on basicLiveURL, so changing that base also moves the upload endpoint.
     */
    public static final String file_upload = basicLiveURL + "modules/upload_files.php";
    public static final String ceroSandBox = "https://sandboxapi.payments.example/";
    public static final String DEVELOPMENT = "https://devapi.backend.example/";

    public static final String preDev1 = "https://predev1api.backend.example/";
    public static final String preDev2 = "https://predev2api.backend.example/";
    public static final String preDev3 = "https://predev3api.backend.example/";
    public static final String preDev4 = "https://predev4api.backend.example/";
    public static final String preDev5 = "https://predev5api.backend.example/";

    public static final String QA = "https://qaapi.backend.example/";
    public static final String SAND_BOX = "https://sandboxapi.pos-vendor.example/";


    public static final String callingAPI = "_callingAPI_ ";
    public static final String currentFrag = "_currentFrag_ ";

    public static final boolean showPushTitle = false;
    /**
     * Day counts are stored as negative numbers, as offsets into the past.
     */
    public static final int KOT_DATA_CLEAR_DAYS = -3;
    public static final int RECEIPT_DATA_CLEAR_DAYS = -30;
    /**
     * This is the same HH:mm:ss end-of-day time that TimeUtility.toEndOfDayString sets.
     */
    public static final String shopCloseTime = "23:59:59";


}
