package com.norvenex.printers.dantsu_printer.common;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

/**
 * Builds the lines of a kitchen order ticket in the printers' formatted text: an alignment tag
 * ([L], [C], [R]) and, for enlarged or red text, a font tag. Sizes, weights and alignments come
 * from the KOT style in ProfileData (size 0 is normal, any other size is wide; alignment 0 left,
 * 1 centre, 2 right). Each method returns one line without its line break.
 */
public class KOTPrinterTextUtilities {

    private static final String FONT_WIDE = "<font size='wide'>";
    private static final String FONT_RED_WIDE = "<font color='red' size='wide'>";
    private static final String FONT_END = "</font>";

    private static String alignTag(int alignment) {
        if (alignment == 1) {
            return "[C]";
        } else if (alignment == 2) {
            return "[R]";
        }
        return "[L]";
    }

    private static String styled(String text, int size) {
        return size > 0 ? FONT_WIDE + text + FONT_END : text;
    }

    private static String line(String text, int size, int alignment) {
        return alignTag(alignment) + styled(text, size);
    }

    public static String getNewLine(ExternalPrinterAdapter printer, String text) {
        return "[L]" + text;
    }

    public static String getKOTTitleText(ExternalPrinterAdapter printer, String text) {
        ProfileData profile = ProfileData.getInstance();
        return line(text, profile.getKotTitleSize(), profile.getKotTitleAlignment());
    }

    public static String getKOTNumberText(ExternalPrinterAdapter printer, String text) {
        ProfileData profile = ProfileData.getInstance();
        return line(text, profile.getKotNumberSize(), profile.getKotNumberAlignment());
    }

    public static String getKOTTableNameText(ExternalPrinterAdapter printer, String text) {
        ProfileData profile = ProfileData.getInstance();
        return line(text, profile.getKotTableNameSize(), profile.getKotTableNameAlignment());
    }

    /** Customer name and phone use the receipt number style. */
    public static String getKOTCustomerText(ExternalPrinterAdapter printer, String text) {
        ProfileData profile = ProfileData.getInstance();
        return line(text, profile.getKotReceiptNumberSize(), profile.getKotReceiptNumberAlignment());
    }

    public static String getKOTDateText(ExternalPrinterAdapter printer, String text) {
        ProfileData profile = ProfileData.getInstance();
        return line(text, profile.getKotDateSize(), profile.getKotDateAlignment());
    }

    public static String getKOTCashierNameText(ExternalPrinterAdapter printer, String text) {
        ProfileData profile = ProfileData.getInstance();
        return line(text, profile.getKotCashierNameSize(), profile.getKotCashierNameAlignment());
    }

    public static String getKOTTargetNameText(ExternalPrinterAdapter printer, String text) {
        ProfileData profile = ProfileData.getInstance();
        return line(text, profile.getKotTargetNameSize(), profile.getKotTargetNameAlignment());
    }

    public static String getKOTTargetNameTextLarge(ExternalPrinterAdapter printer, String text) {
        return "[L]" + FONT_WIDE + text + FONT_END;
    }

    public static String getKOTOrderTypeText(ExternalPrinterAdapter printer, String text) {
        ProfileData profile = ProfileData.getInstance();
        return line(text, profile.getKotOrderTypeSize(), profile.getKotOrderTypeAlignment());
    }

    /**
     * The item name on the left and its quantity on the right. On narrow paper (advanced sizes 1
     * to 4, up to 51 mm) the two share one column as "qty x name", which leaves the name more room.
     */
    public static String getKOTItemNameText(ExternalPrinterAdapter printer, int advancedPaperSize, String productName, double qty) {
        int size = ProfileData.getInstance().getKotOrderItemNameQtySize();
        String qtyText = Utility.getDecimalPlaceQty(qty);
        if (advancedPaperSize >= 1 && advancedPaperSize <= 4) {
            return "[L]" + styled(qtyText + " x " + productName, size);
        }
        return "[L]" + styled(productName, size) + "[R]" + styled(qtyText, size);
    }

    public static String getKOTAddonText(ExternalPrinterAdapter printer, String text) {
        return line(text, ProfileData.getInstance().getKotAddonNameSize(), 0);
    }

    /** Modifiers and notes stand out in red, enlarged. */
    public static String getKOTAddonTextRedLarge(ExternalPrinterAdapter printer, String text) {
        return "[L]" + FONT_RED_WIDE + text + FONT_END;
    }
}
