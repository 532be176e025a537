/*
 * Holds fixed printer model names, brand labels, connection-type names and small integer codes for
 * print settings, all as public static final values for other printer code to read. Model and
 * brand strings are exact texts, so a name matches only if it is spelled the same, including
 * dashes, spaces and case. The int groups act as closed sets of codes that are told apart only by
 * value. Several groups reuse the same numbers, so an int alone does not show which group it
 * belongs to.
 */
package com.norvenex.printers.dantsu_printer.common;

public class PrinterConstant {

    public static final String P10_005434_02 = "P10-005434-02";
    /**
     * Brand-prefixed label with a spaced dash, while EPSON_TM_U220 holds the bare model text, so
     * an equality check written against one form will not match the other.
     */
    public static final String TM_U220 = "EPSON - TM-U220";
    public static final String  PAX_PRINTER = "PAX";
    public static final String  EPSON_TM_T83III = "TM-T83III";
    public static final String  EPSON_TM_U220 = "TM-U220";

    public static final String  EPSON_TM_U330 = "TM-U330";
    /**
     * TM-T83 is a prefix of TM-T83III, so any startsWith or contains match must try the longer
     * name first or a TM-T83III resolves to TM-T83.
     */
    public static final String  EPSON_TM_T83 = "TM-T83";

    public static final String EPSON = "EPSON";
    public static final String EPSON_TM_M30II = "TM-M30II";
    /**
     * TM-M30 is a prefix of both TM-M30II and TM-M30III, so the same longest-first order applies
     * to prefix matching here.
     */
    public static final String EPSON_TM_M30 = "TM-M30";

    public static final String EPSON_TM_M30III = "TM-M30III";

    public static final String EPSON_TM_M50II = "TM-M50II";

    public static final String EPSON_TM_M10 = "TM-M10";

    public static final String EPSON_TM_M50 = "TM-M50";

    /**
     * TM-P20 is a prefix of TM-P20II, as TM-P60 is of TM-P60II below.
     */
    public static final String EPSON_TM_P20 = "TM-P20";

    public static final String EPSON_TM_P60II = "TM-P60II";

    public static final String EPSON_TM_P60 = "TM-P60";

    public static final String EPSON_TM_P20II = "TM-P20II";

    public static final String EPSON_TM_M55 = "TM-M55";

    public static final String EPSON_EU_M30 = "EU-M30";
    public static final String EPSON_TS_100 = "TS-100";

    public static final String EPSON_TM_L100 = "TM-L100";

    public static final String EPSON_TM_T100 = "TM-T100";

    public static final String EPSON_TM_T82 = "TM-T82";
    public static final String EPSON_TM_H6000 = "TM-H6000";
    /**
     * NO_PRINTER and NOT_APPLIED both hold "N/A", so a stored value of "N/A" equals either
     * constant and cannot show which one was meant.
     */
    public static final String NO_PRINTER = "N/A";

    /**
     * TM-T88 is a prefix of TM-T88VII, and likewise TM-T90 of TM-T90KP and TM-L90 of TM-L90LFC
     * further down.
     */
    public static final String EPSON_TM_T88 = "TM-T88";

    public static final String EPSON_TM_T88VII = "TM-T88VII";

    public static final String EPSON_TM_T81 = "TM-T81";

    public static final String EPSON_TM_P80 = "TM-P80";
    public static final String EPSON_TM_L90 = "TM-L90";
    public static final String EPSON_TM_P80II = "TM-P80II";

    public static final String EPSON_TM_T90KP = "TM-T90KP";
    public static final String EPSON_TM_T90 = "TM-T90";

    public static final String EPSON_TM_T70 = "TM-T70";

    public static final String EPSON_TM_L90LFC = "TM-L90LFC";

    public static final String EPSON_TM_T20 = "TM-T20";

    public static final String  EPSON_TM_T60 = "TM-T60";

    public static final String  ZEBRA_ZQ110 = "ZEBRA ZQ110";

    public static final String  NOT_APPLIED = "N/A";
    public static final String  OTHER_MODEL = "OTHER MODEL";

    /**
     * Brand joined to the model with " - ", the same pattern as TM_U220 and SCANGLE, while
     * SPR_350IIOBE holds the model part alone.
     */
    public static final String BIXOLON = "BIXOLON - SPR-350IIOBE";

    public static final String SPR_350IIOBE = "SPR-350IIOBE";

    public static final String SCANGLE = "SCANGLE - SGT-B58V";

    public static final String SGT_B58V = "SGT-B58V";

    public static final String STAR = "Star Printer";
    /**
     * Star uses the text "NONE" rather than the "N/A" held by NO_PRINTER, so a check for no Star
     * model has to compare against this constant.
     */
    public static final String STAR_NONE = "NONE";

    /**
     * BSC10 is a prefix of BSC10II, as TSP100 is of TSP100IV and each SM model of its "StarPRNT"
     * variant, so prefix matching must try the longer names first.
     */
    public static final String STAR_BSC10 = "BSC10";
    public static final String STAR_BSC10II = "BSC10II";
    public static final String STAR_FVP10 = "FVP10";
    public static final String STAR_MC_PRINT2 = "mC-Print2";
    public static final String STAR_MC_LABEL3 = "mC-Label3";
    public static final String STAR_MC_PRINT3 = "mC-Print3";
    public static final String STAR_MPOP = "mPOP";
    public static final String STAR_TSP100 = "TSP100";
    public static final String STAR_TSP100IV = "TSP100IV";
    public static final String STAR_TSP650II = "TSP650II";
    public static final String STAR_TSP700II = "TSP700II";
    public static final String STAR_TSP800II = "TSP800II";
    public static final String STAR_TUP500 = "TUP500";
    public static final String STAR_SK1_211_221_V211 = "SK1-211/221/V211";
    public static final String STAR_SK1_211_221_V211_PRESENTER = "SK1-211/221/V211 Presenter";
    public static final String STAR_SK1_311_321_V311 = "SK1-311/321/V311";
    public static final String STAR_SK1_311_V311_PRESENTER = "SK1-311/V311 Presenter";
    public static final String STAR_SM_L200 = "SM-L200";
    public static final String STAR_SM_L300 = "SM-L300";
    public static final String STAR_SM_S210I = "SM-S210i";
    public static final String STAR_SM_S210I_STARPRNT = "SM-S210i StarPRNT";
    public static final String STAR_SM_S220I = "SM-S220i";
    public static final String STAR_SM_S220I_STARPRNT = "SM-S220i StarPRNT";
    public static final String STAR_SM_S230I = "SM-S230i";
    public static final String STAR_SM_S230I_STARPRNT = "SM-S230i StarPRNT";
    public static final String STAR_SM_T300I_T300 = "SM-T300i/T300";
    public static final String STAR_SM_T300I_T300_STARPRNT = "SM-T300i/T300 StarPRNT";
    public static final String STAR_SM_T400I = "SM-T400i";
    public static final String STAR_SM_T400I_STARPRNT = "SM-T400i StarPRNT";

    public static final String  STAR_SP700 = "SP700";

    public static final String SPLH10B = "SPLH10B";
    public static final String SYTETRA = "SYTETRA";
    public static final String SPLH10D = "SPLH10D";

    public static final String SPLH12A = "SPLH12A";
    public static final String SPLH12B = "SPLH12B";
    public static final String SPLH13AS = "SPLH13AS";
    public static final String SPLH15A = "SPLH15A";

    public static final String XXZN16_25_0025 = "XXZN16-25-0025";
    public static final String Z91 = "Z91";

    public static final String ZEBRA = "ZEBRA";
    public static final String BLUE_BAMBOO = "BLUE BAMBOO POCKETPOS P25MINI";
    public static final String SUNMI = "SUNMI";

    public static final String USB = "USB";
    /**
     * Connection names are compared as exact text; the Wi-Fi value carries a hyphen even though
     * its constant is named Wifi.
     */
    public static final String Bluetooth = "Bluetooth";
    public static final String INTERNAL_CONN = "InternalConnection";

    public static final String Wifi = "Wi-Fi";
    public static final String Network = "Network";
    public static final String Web = "Web";
    public static final String KOT_DISPLAY = "KOT Display";
    /**
     * Numeric connection codes run from 1 to 4, and 0 is not among them.
     */
    public static final int KOT_NETWORK = 1;
    public static final int KOT_WIFI = 2;
    public static final int KOT_USB = 3;
    public static final int KOT_BLUETOOTH = 4;

    /**
     * PRINTER_TEXT and PRINTER_BIG_IMAGE share the value 0, so a mode of 0 equals both, and only
     * PRINTER_GRAPHIC at 1 stands apart.
     */
    public static final int PRINTER_TEXT = 0;
    public static final int PRINTER_GRAPHIC = 1;
    public static final int PRINTER_BIG_IMAGE = 0;

    //Receipt or kot printing
    public static final int billTypeReceipt = 1;
    public static final int billTypeKOT = 2;

    /**
     * These reuse 2 and 1, the same numbers as billTypeKOT and billTypeReceipt, so an int from one
     * group also equals a member of the other.
     */
    public static final int DISPLAY = 2;
    public static final int PRINTER = 1;

    // font settings
    public static final int fontSizeNormal = 0;
    /**
     * Sizes run from 0 for normal to 3 for big, with weight and underline below each using 0 for
     * off and 1 for on.
     */
    public static final int fontSizeWide = 1;
    public static final int fontSizeTall = 2;
    public static final int fontSizeBig = 3;

    public static final int fontWeightNormal = 0;
    public static final int fontWeightBold = 1;

    public static final int fontNoneUnderLine = 0;
    public static final int fontUnderLine = 1;

    // print alignment
    public static final int textLeftAlignment = 0;
    public static final int textCenterAlignment = 1;
    /**
     * Alignment codes run 0 to 2 in left, center, right order.
     */
    public static final int textRightAlignment = 2;

    // auto print
    public static final int autoPrintDisable = 0;
    public static final int autoPrintEnable = 1;

    //Item wise kot receipt
    public static final int itemWiseKOTReceiptDisable = 0;
    public static final int itemWiseKOTReceiptEnable = 1;

    // advanced ppr sizes in mm
    public static final int advanced_ppr_size_50_mm = 1;
    /**
     * Codes 1 to 8 are positions in this list, not millimetres: 58 mm is code 3 here but
     * ppr_size_58_mm is 1, so a value from one size group cannot be used in the other.
     */
    public static final int advanced_ppr_size_54_mm = 2;
    public static final int advanced_ppr_size_58_mm = 3;
    public static final int advanced_ppr_size_62_mm = 4;
    public static final int advanced_ppr_size_72_mm = 5;
    public static final int advanced_ppr_size_76_mm = 6;
    public static final int advanced_ppr_size_80_mm = 7;
    public static final int advanced_ppr_size_84_mm = 8;

    // paper size
    public static final int ppr_size_58_mm = 1;
    /**
     * Only two widths exist in this group, 58 mm as 1 and 80 mm as 2.
     */
    public static final int ppr_size_80_mm = 2;

    public static final int ARRAY_PRINTING = 1;  //array printing
    /**
     * Array mode is 1 and string mode is 0, so a default-initialised int field reads as string
     * printing.
     */
    public static final int STRING_PRINTING = 0;  //string printing

    // receipt print style
    public static final int receiptPrintPlainText = 1;
    /**
     * Plain text is 1 and styled text is 2, the same values as the KOT print style pair below.
     */
    public static final int receiptPrintStyleText = 2;

    // Array printing method
    public static final int OLD_PRINTER_METHODS = 0;
    /**
     * Old methods are 0, so an int left at its default selects the old array printing path.
     */
    public static final int NEW_PRINTER_METHODS = 1;

    //KOT print style
    public static final int kotPrintPlainText = 1;
    public static final int kotPrintStyleText = 2;

    //Network timeout
    public static final int NETWORK_TIME_OUT = 30000;

    public static final int PRINTER_ASYNC_POS_PRINT = 1;



}
