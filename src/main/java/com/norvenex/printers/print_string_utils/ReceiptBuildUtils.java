/*
 * Builds receipt lines and either sends them to an attached printer through SunmiPrintHelper,
 * EpsonPrinterHelper or PaxGLHelper, or returns them as text for the caller to collect. Each
 * public print overload packs one to four messages into parallel arrays of text, weights and
 * alignments, fills in default styling, and passes them to geColumn, which picks the output path.
 * The printer checks are re-evaluated on every call, and each one needs both an available printer
 * of that kind and a hard-copy receipt type. The constructor runs init, so any logo reaches the
 * printer before any line. The isDivider flag is set by divider and cleared by geColumn within
 * that same call.
 */
package com.norvenex.printers.print_string_utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.dantsu_printer.alignStrings.ReceiptAlignUtils;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.epson.EpsonPrinterHelper;
import com.norvenex.printers.paxgl.PaxGLHelper;
import com.norvenex.printers.sunmi.util.SunmiPrintHelper;
import com.norvenex.util.Constant;

public class ReceiptBuildUtils{
    private static final String TAG = "ReceiptPrintBuild";
    private final Context context;
    private final PaxGLHelper paxGLHelper;
    private final ExternalPrinterAdapter externalPrinter;
    private final Bitmap logo;
    /**
     * Compared with Constant.RECEIPT_HARD_COPY. Any other value makes isSunmi, isEpson and
     * isGraphic all false, so every line is returned as plain text.
     */
    private final int receiptCopyType;
    public static final int RECEIPT = 1;
    /**
     * Set only by divider just before it calls geColumn. Every exit path of geColumn resets it, so
     * it affects only the divider's own line. There it forces the plain aligned-text path even
     * though the size is SIZE_DIVIDER.
     */
    private boolean isDivider = false;
    public enum Align {
        LEFT,
        CENTER,
        RIGHT;
    }

    /**
     * In the text-markup path, any size other than SIZE_1 becomes a wide font. SIZE_DIVIDER is
     * used only by divider, which bypasses that path through isDivider.
     */
    public enum TextSize {
        SIZE_1,
        SIZE_2,
        SIZE_3,
        SIZE_DIVIDER;
    }

    public enum TextStyle {
        NORMAL,
        BOLD,
        UNDERLINE;
    }

    /**
     * In the text-markup path, any value other than COLOR_1 is written as color='red'.
     */
    public enum TextColor {
        COLOR_1,
        COLOR_2,
        COLOR_3,
        COLOR_4;
    }

    /**
     * init runs last so that it can read the printer adapter, context and logo fields set above.
     */
    public ReceiptBuildUtils(Context context, PaxGLHelper paxGLHelper, ExternalPrinterAdapter externalPrinter, Bitmap logo, int receiptCopyType) {
        this.context = context;
        this.paxGLHelper = paxGLHelper;
        this.externalPrinter = externalPrinter;
        this.logo = logo;
        this.receiptCopyType = receiptCopyType;
        init();
    }

    /**
     * The Epson helper is set up whenever an Epson printer is available, even for non-hard-copy
     * receipts. The logo, however, is sent only for hard copies. The helper is initialised with
     * the device address before addImage is called on it. The Sunmi path prints the logo at once.
     */
    private void init(){
        if (PrinterCommonMethods.getEpsonPrinterAvailable(externalPrinter)){
            EpsonPrinterHelper.getInstance().init(context, externalPrinter.deviceAddress, externalPrinter);
        }
        if (isSunmi() && logo != null) {
            SunmiPrintHelper.getInstance().printBitmap(logo);
        }
        if (isEpson() && logo != null) {
            EpsonPrinterHelper.getInstance().addImage(logo);
        }
    }

    /**
     * The line is as wide as the printer's characters per line. For example, 32 characters gives
     * 32 repeats. Graphic printers get a dotted line of bullet operators and all others get
     * hyphens. The flag is set before geColumn runs so that the divider stays plain text in the
     * fallback path.
     */
    public String divider(){
        isDivider = true;
        String dottedLine = "\u2219".repeat(PrinterCommonMethods.getCharsPerLine(externalPrinter));
        String simpleLine = "-".repeat(PrinterCommonMethods.getCharsPerLine(externalPrinter));
        return geColumn(new String[]{isGraphic() ? dottedLine : simpleLine},
                new int[]{1}, new Align[]{Align.CENTER},
                TextSize.SIZE_DIVIDER, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    /**
     * Single-column overloads default to LEFT alignment, SIZE_1, NORMAL style and COLOR_1, with a
     * weight of 1.
     */
    public String print(String message){
        return geColumn(new String[]{message},
                new int[]{1}, new Align[]{Align.LEFT},
                TextSize.SIZE_1, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    public String print(String message, Align align){
        return geColumn(new String[]{message},
                new int[]{1}, new Align[]{align},
                TextSize.SIZE_1, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    public String print(String message, Align align, TextSize textSize){
        return geColumn(new String[]{message},
                new int[]{1}, new Align[]{align},
                textSize, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    public String print(String message, Align align, TextSize textSize, TextColor textColor){
        return geColumn(new String[]{message},
                new int[]{1}, new Align[]{align},
                textSize, TextStyle.NORMAL, textColor);
    }

    public String print(String message, Align align, TextSize textSize, TextStyle textStyle){
        return geColumn(new String[]{message},
                new int[]{1}, new Align[]{align},
                textSize, textStyle, TextColor.COLOR_1);
    }

    public String print(String message, TextSize textSize){
        return geColumn(new String[]{message},
                new int[]{1}, new Align[]{Align.LEFT},
                textSize, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    public String print(String message, Align align, TextSize textSize, TextStyle textStyle, TextColor textColor){
        return geColumn(new String[]{message},
                new int[]{1}, new Align[]{align},
                textSize, textStyle, textColor);
    }

    /**
     * Two-column overloads always align the first message LEFT and the second RIGHT. Equal weights
     * are used unless they are passed in.
     */
    public String print(String message1, String message2){
        return geColumn(new String[]{message1, message2},
                new int[]{1, 1}, new Align[]{Align.LEFT, Align.RIGHT},
                TextSize.SIZE_1, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    /**
     * The weights are passed through unchanged, and how they divide the line width is left to the
     * chosen printer path.
     */
    public String print(String message1, int weight1, String message2, int weight2){
        return geColumn(new String[]{message1, message2},
                new int[]{weight1, weight2}, new Align[]{Align.LEFT, Align.RIGHT},
                TextSize.SIZE_1, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    public String print(String message1, int weight1, String message2, int weight2, TextSize textSize){
        return geColumn(new String[]{message1, message2},
                new int[]{weight1, weight2}, new Align[]{Align.LEFT, Align.RIGHT},
                textSize, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    public String print(String message1, int weight1, String message2, int weight2, TextSize textSize,
                                TextStyle textStyle, TextColor textColor){
        return geColumn(new String[]{message1, message2},
                new int[]{weight1, weight2}, new Align[]{Align.LEFT, Align.RIGHT},
                textSize, textStyle, textColor);
    }

    public String print(String message1, String message2, TextSize textSize){
        return geColumn(new String[]{message1, message2},
                new int[]{1, 1}, new Align[]{Align.LEFT, Align.RIGHT},
                textSize, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    /**
     * Three-column overloads use LEFT, CENTER and RIGHT alignment unless the alignments are passed
     * explicitly.
     */
    public String print(String message1, String message2, String message3){
        return geColumn(new String[]{message1, message2, message3},
                new int[]{1, 1, 1}, new Align[]{Align.LEFT, Align.CENTER, Align.RIGHT},
                TextSize.SIZE_1, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    public String print(String message1, String message2, String message3, TextSize textSize){
        return geColumn(new String[]{message1, message2, message3},
                new int[]{1, 1, 1}, new Align[]{Align.LEFT, Align.CENTER, Align.RIGHT},
                textSize, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    public String print(String message1, int weight1, String message2, int weight2, String message3, int weight3){
        return geColumn(new String[]{message1, message2, message3},
                new int[]{weight1, weight2, weight3}, new Align[]{Align.LEFT, Align.CENTER, Align.RIGHT},
                TextSize.SIZE_1, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    public String print(String message1, int weight1, String message2, int weight2, String message3, int weight3, TextSize textSize){
        return geColumn(new String[]{message1, message2, message3},
                new int[]{weight1, weight2, weight3}, new Align[]{Align.LEFT, Align.CENTER, Align.RIGHT},
                textSize, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    public String print(String message1, int weight1, Align align1, String message2, int weight2, Align align2,
                        String message3, int weight3, Align align3, TextSize textSize){
        return geColumn(new String[]{message1, message2, message3},
                new int[]{weight1, weight2, weight3}, new Align[]{align1, align2, align3},
                textSize, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    public String print(String message1, int weight1, String message2, int weight2, String message3, int weight3, TextSize textSize,
                                TextStyle textStyle, TextColor textColor){
        return geColumn(new String[]{message1, message2, message3},
                new int[]{weight1, weight2, weight3}, new Align[]{Align.LEFT, Align.CENTER, Align.RIGHT},
                textSize, textStyle, textColor);
    }

    /**
     * Four-column overloads default to LEFT, CENTER, CENTER and RIGHT alignment.
     */
    public String print(String message1, String message2, String message3, String message4){
        return geColumn(new String[]{message1, message2, message3, message4},
                new int[]{1, 1, 1, 1}, new Align[]{Align.LEFT, Align.CENTER, Align.CENTER, Align.RIGHT},
                TextSize.SIZE_1, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    public String print(String message1, String message2, String message3, String message4, TextSize textSize){
        return geColumn(new String[]{message1, message2, message3, message4},
                new int[]{1, 1, 1, 1}, new Align[]{Align.LEFT, Align.CENTER, Align.CENTER, Align.RIGHT},
                textSize, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    public String print(String message1, int weight1, String message2, int weight2, String message3, int weight3, String message4, int weight4, TextSize textSize){
        return geColumn(new String[]{message1, message2, message3, message4},
                new int[]{weight1, weight2, weight3, weight4}, new Align[]{Align.LEFT, Align.CENTER, Align.CENTER, Align.RIGHT},
                textSize, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    public String print(String message1, int weight1, Align align1, String message2, int weight2, Align align2,
                        String message3, int weight3, Align align3, String message4, int weight4, Align align4, TextSize textSize){
        return geColumn(new String[]{message1, message2, message3, message4},
                new int[]{weight1, weight2, weight3, weight4}, new Align[]{align1, align2, align3, align4},
                textSize, TextStyle.NORMAL, TextColor.COLOR_1);
    }

    /**
     * Note that textStyle comes before textSize here, unlike the other overloads.
     */
    public String print(String message1, int weight1, Align align1, String message2, int weight2, Align align2,
                        String message3, int weight3, Align align3, String message4, int weight4, Align align4, TextStyle textStyle, TextSize textSize){
        return geColumn(new String[]{message1, message2, message3, message4},
                new int[]{weight1, weight2, weight3, weight4}, new Align[]{align1, align2, align3, align4},
                textSize, textStyle, TextColor.COLOR_1);
    }

    public String print(String message1, int weight1, String message2, int weight2, String message3, int weight3, String message4, int weight4, TextSize textSize,
                                TextStyle textStyle, TextColor textColor){
        return geColumn(new String[]{message1, message2, message3, message4},
                new int[]{weight1, weight2, weight3, weight4}, new Align[]{Align.LEFT, Align.CENTER, Align.CENTER, Align.RIGHT},
                textSize, textStyle, textColor);
    }

    /**
     * Only graphic hard-copy printers print the signature image. Otherwise the call does nothing
     * and returns nothing to append.
     */
    public void printESignature(String filePath){
        if (isGraphic()){
            paxGLHelper.printImageFromPath(filePath);
        }
    }

    // Hardware printers print directly and return ""; otherwise the formatted text is returned.
    private String geColumn(String[] message, int[] weight, Align[] align, TextSize textSize, TextStyle textStyle, TextColor textColor){
        // If the three arrays differ in length, nothing is printed and "" is returned. The message
        // array is edited in place below, which is harmless because every overload builds a fresh
        // array.
        if (message.length == weight.length && weight.length == align.length) {
            // "<>" would be read as a markup tag, so swap it for similar-looking angle quotes
            for (int i=0; i<message.length; i++){
                message[i] = message[i].replace("<>", "\u2039\u203a");
            }
            // The raw messages go to the helper, which does its own column layout. Style and color
            // are not passed on this path.
            if (isSunmi()) {
                SunmiPrintHelper.getInstance().printColumns(message, weight, align, textSize);
            } else if (isEpson()) {
                // The character budget depends on the text size, so larger fonts fit fewer
                // characters per line. The text is pre-aligned into one string before it is sent.
                // Style is not passed.
                int charAllowed = PrinterCommonMethods.getCharsPerLineEpson(externalPrinter, textSize);
                String msg = ReceiptAlignUtils.
                        getColumn(message, weight, align, charAllowed);
                EpsonPrinterHelper.getInstance().printColumns(msg, textSize, textColor);
            } else if (isGraphic()){
                // Color is not passed to the graphic printer, only size and style.
                paxGLHelper.printColumns(message, weight, align, textSize, textStyle);
            }
            else {
                // Plain aligned text is returned for default styling, for a divider, when there is
                // no printer adapter, or when the receipt is not a hard copy. For example,
                // print("Total", "5.00") takes this branch. On a hard copy, print("Total",
                // TextSize.SIZE_2) takes the markup branch instead. A non-NORMAL style alone also
                // leads to the markup branch, where the style adds no tag.
                if ((textSize == TextSize.SIZE_1 && textStyle == TextStyle.NORMAL && textColor == TextColor.COLOR_1) || isDivider || externalPrinter == null || receiptCopyType != Constant.RECEIPT_HARD_COPY){
                    // Cleared before returning so that the next ordinary line is not treated as a
                    // divider.
                    isDivider = false;
                    int charAllowed = PrinterCommonMethods.getCharsPerLine(externalPrinter);
                    return ReceiptAlignUtils.
                            getColumn(message, weight, align, charAllowed);
                } else {
                    // Build a line using the [L]/[C]/[R] and <font> formatting markup
                    StringBuilder column = new StringBuilder();
                    // Each column gets its alignment tag, then an optional font wrapper. For
                    // example, "Total" LEFT and "5.00" RIGHT at SIZE_2 with COLOR_1 give "[L]<font
                    // size='wide'>Total</font>[R]<font size='wide'>5.00</font>". The same size and
                    // color are applied to every column.
                    for (int i=0; i<message.length; i++) {
                        if (align[i] == Align.LEFT){
                            column.append("[L]");
                        } else if (align[i] == Align.CENTER){
                            column.append("[C]");
                        } else {
                            column.append("[R]");
                        }
                        if (textColor != TextColor.COLOR_1 || textSize != TextSize.SIZE_1) {
                            column.append("<font ");
                            if (textSize != TextSize.SIZE_1) {
                                column.append("size='wide'");
                            }
                            if (textColor != TextColor.COLOR_1) {
                                column.append("color='red'");
                            }
                            column.append(">");
                        }
                        column.append(message[i]);
                        if (textColor != TextColor.COLOR_1 || textSize != TextSize.SIZE_1) {
                            column.append("</font>");
                        }
                    }
                    // Ends the markup line. The plain path instead returns whatever
                    // ReceiptAlignUtils.getColumn produces.
                    column.append("\n");
                    isDivider = false;
                    return column.toString();
                }
            }
        }
        // This is reached after any hardware printer has printed the line, or when the array
        // lengths differ. An empty string tells the caller there is nothing to append.
        isDivider = false;
        return "";
    }

    /**
     * Both conditions must hold. An available Sunmi printer alone is not enough when the receipt
     * is not a hard copy.
     */
    private boolean isSunmi(){
        return PrinterCommonMethods.getSunmiPrinterAvailable(externalPrinter) && receiptCopyType == Constant.RECEIPT_HARD_COPY;
    }

    /**
     * Also gates divider's dotted line and printESignature, not only column printing.
     */
    private boolean isGraphic(){
        return PrinterCommonMethods.getPaxGLReceiptPrinterAvailable(externalPrinter) && receiptCopyType == Constant.RECEIPT_HARD_COPY;
    }

    /**
     * Unlike the first check in init, this one also requires a hard-copy receipt type.
     */
    private boolean isEpson(){
        return PrinterCommonMethods.getEpsonPrinterAvailable(externalPrinter) && receiptCopyType == Constant.RECEIPT_HARD_COPY;
    }
}
