package com.norvenex.printers.dantsu_printer.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.textparser.PrinterTextParserImg;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.print_string_utils.ReceiptBuildUtils;
import com.norvenex.util.Constant;
import com.norvenex.util.ProfileData;

import java.io.File;

/**
 * Questions about the receipt printer in use (ProfileData's external printer, or the device's own
 * printer when there is none) and the paper it prints on.
 */
public class PrinterCommonMethods {

    /** Printable width in mm for advanced paper sizes 1 to 8. */
    private static final float[] ADVANCED_PAPER_WIDTH_MM = new float[]{41, 44, 48, 51, 70, 74, 78, 82};
    private static final int PRINTER_DPI = 203;
    /** Width in dots of one character of the printer's standard font. */
    private static final int CHAR_WIDTH_DOTS = 12;
    /** The tallest image DantSu prints in one piece. */
    private static final int MAX_IMAGE_HEIGHT = 256;

    private static final String SUNMI = "SUNMI";
    private static final String OTHER_MODEL = "OTHER MODEL";

    private static ExternalPrinterAdapter receiptPrinter() {
        return ProfileData.getInstance().getExternalPrinter();
    }

    private static boolean isBrand(ExternalPrinterAdapter printer, String brand) {
        return printer != null && brand.equals(printer.getBrandName());
    }

    //region Which printer

    /**
     * A receipt can be printed when an enabled external printer prints receipts, or when the
     * device has its own printer (device type other than "NA").
     */
    public static boolean isReceiptPrinterAvailable() {
        ExternalPrinterAdapter printer = receiptPrinter();
        if (printer != null) {
            return printer.getIsEnable() == 1 && printer.printReceipts == 1;
        }
        String deviceType = ProfileData.getInstance().getDeviceType();
        return deviceType != null && !deviceType.isEmpty() && !deviceType.equals(PrinterConstant.NO_PRINTER) && !deviceType.equals("NA");
    }

    /** Receipts print by themselves after a sale unless the printer's auto print is off. */
    public static boolean autoPrintEnable() {
        ExternalPrinterAdapter printer = receiptPrinter();
        return printer == null || printer.getAutoPrint() == 1;
    }

    public static boolean getSunmiPrinterAvailable() {
        return getSunmiPrinterAvailable(receiptPrinter());
    }

    public static boolean getSunmiPrinterAvailable(ExternalPrinterAdapter printer) {
        if (printer != null) {
            return isBrand(printer, SUNMI);
        }
        return SUNMI.equals(ProfileData.getInstance().getDeviceType());
    }

    /** An Epson printer driven line by line through the Epson SDK (text mode). */
    public static boolean getEpsonPrinterAvailable(ExternalPrinterAdapter printer) {
        return (isBrand(printer, PrinterConstant.EPSON) || isBrand(printer, PrinterConstant.TM_U220))
                && printer.textOrGraphic == 0;
    }

    public static boolean getStarPrinterAvailable() {
        return isBrand(receiptPrinter(), PrinterConstant.STAR);
    }

    /**
     * The receipt is drawn as one picture (PaxGL page) before printing: the device's PAX printer,
     * or an external printer set to graphic mode.
     */
    public static boolean getPaxGLReceiptPrinterAvailable() {
        return getPaxGLReceiptPrinterAvailable(receiptPrinter());
    }

    public static boolean getPaxGLReceiptPrinterAvailable(ExternalPrinterAdapter printer) {
        if (printer == null) {
            return PrinterConstant.PAX_PRINTER.equals(ProfileData.getInstance().getDeviceType());
        }
        if (isBrand(printer, PrinterConstant.PAX_PRINTER)) {
            return true;
        }
        return printer.textOrGraphic == 1 && printer.getDeviceType() == Constant.PRINTER
                && !isBrand(printer, SUNMI) && !isBrand(printer, PrinterConstant.STAR);
    }

    /** A kitchen printer of the ESC/POS family set to graphic mode. */
    public static boolean getDantsuPaxGLKOTPrinterAvailable(ExternalPrinterAdapter printer) {
        return isBrand(printer, OTHER_MODEL) && printer.textOrGraphic == 1;
    }

    /** An Epson kitchen printer set to graphic mode. */
    public static boolean getEpsonPaxGLKOTPrinterAvailable(ExternalPrinterAdapter printer) {
        return isBrand(printer, PrinterConstant.EPSON) && printer.textOrGraphic == 1;
    }

    /**
     * Styled receipts (header block with order type, payment type and KOT number) go to printers
     * in graphic mode or with the styled header switched on (2).
     */
    public static boolean isReceiptStylePrintEnable() {
        ExternalPrinterAdapter printer = receiptPrinter();
        return printer != null && (printer.textOrGraphic == 1 || printer.getIsStyledHeaderReceiptEnable() == 2);
    }

    public static boolean isReceiptPlainTextPrintEnable() {
        return !isReceiptStylePrintEnable();
    }

    //endregion

    //region Paper

    /** 1 for the narrow (58 mm) roll, 2 for the wide (80 mm) one. */
    public static int getPaperSize(ExternalPrinterAdapter printer) {
        if (printer == null) {
            return 1;
        }
        if (printer.getPaperSize() == 2) {
            return 2;
        }
        if (printer.getPaperSize() == 1) {
            return 1;
        }
        int advanced = printer.getAdvancedPaperSize();
        return advanced >= 5 && advanced <= 8 ? 2 : 1;
    }

    /** The advanced paper size (1 to 8, see ADVANCED_PAPER_WIDTH_MM); 0 when it was never set. */
    public static int getAdvancedPaperSize(ExternalPrinterAdapter printer) {
        return printer == null ? 3 : printer.getAdvancedPaperSize();
    }

    private static float getPaperWidthMM(ExternalPrinterAdapter printer) {
        int advanced = getAdvancedPaperSize(printer);
        if (advanced >= 1 && advanced <= ADVANCED_PAPER_WIDTH_MM.length) {
            return ADVANCED_PAPER_WIDTH_MM[advanced - 1];
        }
        return getPaperSize(printer) == 2 ? 72 : 48;
    }

    /** Printable width in dots at 203 dpi: 384 for 48 mm, 576 for 72 mm. */
    public static int getPaperWidth(ExternalPrinterAdapter printer) {
        int advanced = getAdvancedPaperSize(printer);
        if (advanced < 1 || advanced > ADVANCED_PAPER_WIDTH_MM.length) {
            return getPaperSize(printer) == 2 ? 576 : 384;
        }
        return Math.round(getPaperWidthMM(printer) * PRINTER_DPI / 25.4f);
    }

    /** Characters of the standard font on one line: 32 for 48 mm, 48 for 72 mm. */
    public static int getCharsPerLine(ExternalPrinterAdapter printer) {
        return Math.max(1, getPaperWidth(printer) / CHAR_WIDTH_DOTS);
    }

    /** Epson doubles the character width for every size but SIZE_1, so half as many fit. */
    public static int getCharsPerLineEpson(ExternalPrinterAdapter printer, ReceiptBuildUtils.TextSize textSize) {
        int chars = getCharsPerLine(printer);
        if (textSize != ReceiptBuildUtils.TextSize.SIZE_1 && textSize != ReceiptBuildUtils.TextSize.SIZE_DIVIDER) {
            return chars / 2;
        }
        return chars;
    }

    //endregion

    //region Images

    /** The receipt logo stored at path, or null when there is none. */
    public static Bitmap getLogo(String path) {
        if (path == null || path.isEmpty() || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The picture scaled down to at most paperWidth wide, placed in the middle of a white strip
     * paperWidth wide.
     */
    public static Bitmap centerPrintPicture(Bitmap bitmap, int width, int height, int paperWidth) {
        if (bitmap == null || width <= 0 || height <= 0 || paperWidth <= 0) {
            return bitmap;
        }
        if (width > paperWidth) {
            height = Math.max(1, height * paperWidth / width);
            width = paperWidth;
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        Bitmap centered = Bitmap.createBitmap(paperWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(centered);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, (paperWidth - width) / 2f, 0, null);
        return centered;
    }

    /** The picture scaled down to the tallest image DantSu prints in one piece. */
    public static Bitmap centerPrintPicture(Bitmap bitmap) {
        if (bitmap == null || bitmap.getHeight() <= MAX_IMAGE_HEIGHT) {
            return bitmap;
        }
        int width = Math.max(1, bitmap.getWidth() * MAX_IMAGE_HEIGHT / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, width, MAX_IMAGE_HEIGHT, true);
    }

    /** The picture as a centred image line of DantSu formatted text. */
    public static String originalEscPosPrinterBitmapString(Bitmap bitmap, EscPosPrinter printer) {
        if (bitmap == null) {
            return null;
        }
        return "[C]<img>" + PrinterTextParserImg.bitmapToHexadecimalString(printer, centerPrintPicture(bitmap)) + "</img>\n";
    }

    //endregion
}
