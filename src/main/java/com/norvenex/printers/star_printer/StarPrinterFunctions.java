/*
 * Builds Star printer command byte arrays for receipts, kitchen tickets, test prints and
 * cash-drawer pulses, and sends them through StarPrinterCommunication as soon as an instance is
 * constructed. Each command set is made with a builder chosen from the adapter's libraryCode and
 * wrapped in beginDocument/endDocument. The printer adapter lives in a static field shared by
 * every instance: the constructor overwrites it, and createTextKOTFunction swaps it in and out so
 * the line formatter measures widths against the printer it was given. Subclasses implement
 * printSuccess and printUnSuccess, which the shared callback runs on the UI thread once a send
 * reports its result.
 */
package com.norvenex.printers.star_printer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses react to each send's outcome; constructing an instance starts printing at once, so no
 * further call is needed.
 */
public abstract class StarPrinterFunctions {
    private static final String TAG = "StarPrinterFunctions";
    private ArrayList<String> receiptString;
    private Bitmap receiptBitmap,QR;
    private Context context;
    private int cashBox;
    /**
     * Static, so creating a new instance replaces the adapter that every other instance and the
     * static formatter read.
     */
    private static ExternalPrinterAdapter ext_printer;
    String img_path = "";
    /**
     * Field initializers, including starCallback, run before this body, so the callback is already
     * set when print() is called on the last line. The context must be an Activity, because the
     * callback casts it to post results on the UI thread.
     */
    public StarPrinterFunctions(Context context, ArrayList<String> receiptString, String img_path, Bitmap receiptBitmap, ExternalPrinterAdapter ext_printer, Bitmap qr,int cashBox){
        this.context = context;
        this.receiptString = receiptString;
        this.img_path = img_path;
        this.receiptBitmap = receiptBitmap;
        // Written before print() so that the ext_printer read in print() and in the formatters is
        // the one just passed in.
        StarPrinterFunctions.ext_printer = ext_printer;
        this.cashBox = cashBox;
        this.QR = qr;
        print();
    }
    private void print(){
           // A bitmap receipt wins over text when both are given. If both are null nothing is
           // printed, but the cash drawer can still open below.
           if (receiptBitmap != null){
               StarPrinterCommunication.sendCommands(this, StarPrinterFunctions.createBitmapReceiptFunction(receiptBitmap,QR,img_path,ext_printer), ext_printer.getDeviceAddress(), "", 10000,30000, context, starCallback);
            }else if (receiptString != null){
               StarPrinterCommunication.sendCommands(this, StarPrinterFunctions.createTextReceiptFunction(true,receiptString,QR,img_path,ext_printer), ext_printer.getDeviceAddress(), "", 10000,30000, context, starCallback);
           }
           // The drawer pulse is sent as its own command set after the receipt send, and it
           // reports through the same callback. Only the value 1 opens it.
           if(cashBox == 1){
               openCashbox();
           }
    }

    /**
     * Same choice as print(), but the text path goes through the tag-parsing kitchen-ticket
     * formatter instead of sending the lines raw. No drawer pulse is sent.
     */
    private void printKOT(){
        if (receiptBitmap != null){
            StarPrinterCommunication.sendCommands(this, StarPrinterFunctions.createBitmapReceiptFunction(receiptBitmap,QR,img_path,ext_printer), ext_printer.getDeviceAddress(), "", 10000,30000, context, starCallback);
        }else if (receiptString != null){

         byte[] commands =    StarPrinterFunctions.createTextKOTFunction(true,receiptString,ext_printer);

            Log.d(TAG, "printKOT: "+ext_printer.getDeviceAddress());
            StarPrinterCommunication.sendCommands(this, commands, ext_printer.getDeviceAddress(), "", 10000,30000, context, starCallback);

        }
    }
    private void openCashbox(){
        StarPrinterCommunication.sendCommands(this, CashDrawerFunction(ext_printer), ext_printer.getDeviceAddress(), "", 10000,30000, context, starCallback);
    }

    /**
     * The output is the logo, then the body text, then the QR code, then a partial cut with feed.
     * Each list entry becomes one line ending in a newline. Markers such as [L] or font tags are
     * not parsed here and go to the printer as written.
     */
    public static byte[] createTextReceiptFunction(boolean utf8, ArrayList<String> str,Bitmap qr,String img_path,ExternalPrinterAdapter ext_printer) {
        ICommandBuilder builder = StarIoExt.createCommandBuilder(StarModelCapability.getEmulation(ext_printer.libraryCode));
        Bitmap logo = PrinterCommonMethods.getLogo(img_path);
        int paper_width = PrinterCommonMethods.getPaperWidth(ext_printer);

        if(logo != null){
            // The logo and the QR code are centered against the paper width from the adapter
            // before being appended; a null from getLogo leaves the logo out.
            logo = PrinterCommonMethods.centerPrintPicture(logo, logo.getWidth(), logo.getHeight(),paper_width);
        }

        if (qr != null){
            qr = PrinterCommonMethods.centerPrintPicture(qr, qr.getWidth(), qr.getHeight(),paper_width);
        }
        builder.beginDocument();

        if (logo != null){
            builder.appendBitmap(logo, false);
        }

        StringBuilder textToPrint = new StringBuilder();
        for (String line : str) {
            textToPrint.append(line).append("\n");
        }

        appendTextReceiptData(builder, utf8, textToPrint.toString());
        if (qr != null) {
            builder.appendBitmap(qr, false);
        }

        builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);

        builder.endDocument();

        return builder.getCommands();
    }

    /**
     * Same layout as the text receipt, but the body is a prerendered bitmap. Any of the three
     * images may be null and is then skipped, leaving only the cut.
     */
    public static byte[] createBitmapReceiptFunction(Bitmap receipt,Bitmap qr,String img_path,ExternalPrinterAdapter ext_printer) {
        ICommandBuilder builder = StarIoExt.createCommandBuilder(StarModelCapability.getEmulation(ext_printer.libraryCode));
        Bitmap logo = PrinterCommonMethods.getLogo(img_path);
        int paper_width = PrinterCommonMethods.getPaperWidth(ext_printer);

        if(logo != null){
            logo = PrinterCommonMethods.centerPrintPicture(logo, logo.getWidth(), logo.getHeight(),paper_width);
        }

        if (qr != null){
            qr = PrinterCommonMethods.centerPrintPicture(qr, qr.getWidth(), qr.getHeight(),paper_width);
        }

        builder.beginDocument();

        if (logo != null){
            builder.appendBitmap(logo, false);
        }

        if (receipt != null) {
            builder.appendBitmap(receipt, false);
        }

        if (qr != null) {
            builder.appendBitmap(qr, false);
        }

        builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);

        builder.endDocument();

        return builder.getCommands();
    }


    /**
     * Formats marker-tagged lines for the given adapter without disturbing the shared static one.
     */
    public static byte[] createTextKOTFunction(boolean utf8, List<String> str,ExternalPrinterAdapter ext_printer) {
        ICommandBuilder builder = StarIoExt.createCommandBuilder(StarModelCapability.getEmulation(ext_printer.libraryCode));

        builder.beginDocument();
        // appendReceiptData reads widths from the static field, so it is pointed at this call's
        // adapter. The finally block puts the previous value back even if formatting throws.
        ExternalPrinterAdapter previous = StarPrinterFunctions.ext_printer;
        StarPrinterFunctions.ext_printer = ext_printer;
        try {
            appendReceiptData(builder, str, utf8);
        } finally {
            StarPrinterFunctions.ext_printer = previous;
        }
        builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);
        builder.endDocument();

        return builder.getCommands();
    }
    /**
     * Parses each line's leading marker: [L] with optional wide font tags or an inner [R]/[C]
     * split, [R] for right, [C] with optional wide tags, and no marker for left. Widths come from
     * getCharsPerLine on the static ext_printer.
     */
    private static void appendReceiptData(ICommandBuilder builder, List<String> stringList, boolean utf8) {
        Log.d(TAG, "Processing Line1: " + stringList);
        Charset encoding;

        // Without UTF-8, text is encoded as US-ASCII under code page CP998; String.getBytes
        // replaces characters it cannot map with '?'.
        if (utf8) {
            encoding = Charset.forName("UTF-8");
            builder.appendCodePage(ICommandBuilder.CodePageType.UTF8);
        } else {
            encoding = Charset.forName("US-ASCII");
            builder.appendCodePage(ICommandBuilder.CodePageType.CP998);
        }

        for (String str : stringList) {
            // An entry may hold several lines; they are split on LF or CRLF, trimmed, and blank
            // ones are dropped, so leading spaces never reach the printer.
            String[] lineDataArray = str.split("\\r?\\n");
            for (String linesDta : lineDataArray) {
                linesDta = linesDta.trim();
                if (!linesDta.isEmpty()) {
                    Log.d(TAG, "Processing Line: " + linesDta);

                    if (linesDta.startsWith("[L]")) {
                        String content = linesDta.substring(3).trim();
                        if (content.startsWith("<font size='wide'>")) {
                            // Width doubling via appendMultiple(…, 2, 1) takes the place of the
                            // tag; both the opening and the closing tags are stripped everywhere
                            // in the line.
                            content = content.replaceAll("<font size='wide'>", "").replaceAll("</font>", "");

                            if (content.contains("[R]")) {
                                // The limit of 2 means only the first [R] divides the line, and
                                // any later [R] stays in the right part.
                                String[] parts = content.split("\\[R\\]", 2);
                                String leftPart = parts[0].trim();
                                String rightPart = parts[1].trim();
                                // Double-width characters take two cells, so the budget is half
                                // the line. If getCharsPerLine returns 48, "Tea[R]2" gives 24 - (3
                                // + 1) = 20 spaces and a 24-character line.
                                int spaceCount = (PrinterCommonMethods.getCharsPerLine(ext_printer)/2) - (leftPart.length() + rightPart.length());
                                // new char[n] throws on a negative size, so an overlong pair is
                                // clamped to one space and the text then wraps on the printer.
                                if (spaceCount < 1) spaceCount = 1;
                                String spaceFiller = new String(new char[spaceCount]).replace('\0', ' ');
                                builder.appendAlignment(ICommandBuilder.AlignmentPosition.Right);

                                builder.appendMultiple((leftPart + spaceFiller + rightPart + "\n").getBytes(encoding), 2, 1);
                            } else {
                                // Left-align double-width text
                                builder.appendAlignment(ICommandBuilder.AlignmentPosition.Left);
                                builder.appendMultiple((content + "\n").getBytes(encoding), 2, 1);
                            }
                        }else if (content.startsWith("<font color='red' size='wide'>")) {
                            // Remove the starting and ending <font> tags
                            content = content.replaceAll("<font color='red' size='wide'>", "").replaceAll("</font>", "");
                            // Left-align double-width text
                            builder.appendAlignment(ICommandBuilder.AlignmentPosition.Left);
                            builder.appendMultiple((content + "\n").getBytes(encoding), 2, 1);
                        } else if (content.contains("[R]")) {
                            // Handle mixed alignment
                            String[] parts = content.split("\\[R\\]", 2);
                            String leftPart = parts[0].trim();
                            String rightPart = parts[1].trim();
                            // Normal-width pair padded to the full line. If getCharsPerLine
                            // returns 48, "Total[R]12.50" gives 48 - (5 + 5) = 38 spaces, so 12.50
                            // ends at column 48. Widths are counted by String.length().
                            int spaceCount = (PrinterCommonMethods.getCharsPerLine(ext_printer)) - (leftPart.length() + rightPart.length());
                            if (spaceCount < 1) spaceCount = 1; // Ensure space but avoid crashes
                            String spaceFiller = new String(new char[spaceCount]).replace('\0', ' ');
                            builder.appendAlignment((leftPart + spaceFiller + rightPart + "\n").getBytes(encoding), ICommandBuilder.AlignmentPosition.Left);
                        }
                        else if (content.contains("[C]")) {
                            // Handle mixed alignment
                            String[] parts = content.split("\\[C\\]", 2);
                            String leftPart = parts[0].trim();
                            String rightPart = parts[1].trim();
                            int spaceCount = (PrinterCommonMethods.getCharsPerLine(ext_printer)) - (leftPart.length() + rightPart.length());
                            if (spaceCount < 1) spaceCount = 1; // Ensure space but avoid crashes
                            String spaceFiller = new String(new char[spaceCount]).replace('\0', ' ');
                            builder.appendAlignment((leftPart + spaceFiller + rightPart + "\n").getBytes(encoding), ICommandBuilder.AlignmentPosition.Center);
                        }
                        else {
                            builder.appendAlignment((content + "\n").getBytes(encoding), ICommandBuilder.AlignmentPosition.Left);
                        }
                    } else if (linesDta.startsWith("[R]")) {
                        // Right align
                        String content = linesDta.substring(3).trim();
                        // Right-aligned lines take no font tags; any tag text prints as written.
                        builder.appendAlignment((content + "\n").getBytes(encoding), ICommandBuilder.AlignmentPosition.Right);
                    } else if (linesDta.startsWith("[C]")) {
                        // Center align
                        String content = linesDta.substring(3).trim();
                        // Inside [C], the wide tags are handled as under [L], but there is no
                        // inner [R]/[C] split.
                        if (content.startsWith("<font size='wide'>")) {
                            content = content.replaceAll("<font size='wide'>", "").replaceAll("</font>", "");
                            builder.appendAlignment(ICommandBuilder.AlignmentPosition.Center);
                            builder.appendMultiple((content + "\n").getBytes(encoding), 2, 1);
                        }else if (content.startsWith("<font color='red' size='wide'>")) {
                            // Remove the starting and ending <font> tags
                            content = content.replaceAll("<font color='red' size='wide'>", "").replaceAll("</font>", "");
                            // Center-align text when size="wide" is used
                            builder.appendAlignment(ICommandBuilder.AlignmentPosition.Center);
                            builder.appendMultiple((content + "\n").getBytes(encoding), 2, 1);
                        }
                        else {
                            builder.appendAlignment((content + "\n").getBytes(encoding), ICommandBuilder.AlignmentPosition.Center);
                        }
                    } else {
                        // Default to left align
                        builder.appendAlignment((linesDta + "\n").getBytes(encoding), ICommandBuilder.AlignmentPosition.Left);
                    }
                }
            }
        }
    }

    /**
     * A bitmap takes priority; otherwise str is sent raw as UTF-8, so str must not be null when
     * bitmap is null. A partial cut follows in both cases.
     */
    public static byte[] printTest(Bitmap bitmap, String str, ExternalPrinterAdapter ext_printer) {

        ICommandBuilder builder = StarIoExt.createCommandBuilder(StarModelCapability.getEmulation(ext_printer.libraryCode));

        builder.beginDocument();
        if (bitmap != null){
            builder.appendBitmap(bitmap, false);
        }else {
            appendTextReceiptData(builder,true,str);
        }

        builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);

        builder.endDocument();

        return builder.getCommands();
    }

    /**
     * Only a pulse on peripheral channel 1 is built, with no text and no cut, so it can be sent
     * after a receipt without feeding paper.
     */
    public static byte[] CashDrawerFunction(ExternalPrinterAdapter ext_printer)
    {
        ICommandBuilder builder = StarIoExt.createCommandBuilder(StarModelCapability.getEmulation(ext_printer.libraryCode));

        builder.beginDocument();

        builder.appendPeripheral(ICommandBuilder.PeripheralChannel.No1);

        builder.endDocument();

        return builder.getCommands();
    }

    /**
     * The code page is set before the text so the printer reads the following bytes in the same
     * encoding used to produce them. The whole string is appended as one block with no alignment.
     */
    private static void appendTextReceiptData(ICommandBuilder builder, boolean utf8, String str) {
        Charset encoding;

        if (utf8 == true) {
            encoding = Charset.forName("UTF-8");

            builder.appendCodePage(ICommandBuilder.CodePageType.UTF8);
        } else {
            encoding = Charset.forName("US-ASCII");

            builder.appendCodePage(ICommandBuilder.CodePageType.CP998);
        }
        builder.append(str.toString().getBytes(encoding));
    }

    /**
     * One callback is shared by every send from this instance, including the cash-drawer send.
     */
    private final StarPrinterCommunication.SendCallback starCallback = new StarPrinterCommunication.SendCallback() {
        @Override
        public void onStatus(final StarPrinterCommunication.CommunicationResult communicationResult) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only result code 0 counts as success; every other code calls printUnSuccess.
                    if (communicationResult.getCode() == 0){
                        printSuccess();
                    }else {
                        printUnSuccess();
                    }
                }
            });
        }
    };
    /**
     * Both hooks run on the UI thread through runOnUiThread, so implementations may update views
     * directly.
     */
    public abstract void printSuccess();
    public abstract void printUnSuccess();
}
