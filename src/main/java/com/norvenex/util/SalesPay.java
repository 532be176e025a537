package com.norvenex.util;

/**
 * Keys and codes of the app's local settings and icon records.
 */
public class SalesPay {

    /** Key of the Wi-Fi kitchen printer address in the salesplaydata settings table. */
    public static final int KOT_IP = 1;

    /** Icon download status in the icons table. */
    public static final int ICON_PENDING = 0;
    public static final int ICON_DOWNLOADED = 1;

    /** Icon source: taken from the server's icon library. */
    public static final int ICON_ONLINE = 1;

    /** Where the cash report was opened from ("FragementType" argument). */
    public static final String SALES = "Sales";
    public static final String REPORT = "Report";
}
