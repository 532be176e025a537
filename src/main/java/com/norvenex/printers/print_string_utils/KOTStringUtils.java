/*
 * Turns a list of kitchen order ticket strings marked with [L], [C] and [R] alignment tags into a
 * print job, and reports the outcome through the abstract onSuccess and onError hooks. The
 * constructor starts the job by calling Print(). Print() first prepares a brand-specific helper
 * (Sunmi, Pax GL with Dantsu or Epson, or Epson). It then rebuilds every line through
 * ReceiptBuildUtils into the noneStyleList buffer, and finally picks one dispatch path by brand
 * and the isStyledKOTEnable flag. Several paths hand the original printList, or a single rebuilt
 * string, to sendToThePrinter, whose Star, Epson or Dantsu printer object forwards its callbacks
 * to the same hooks, while the Sunmi path reports through mCallback.
 */
package com.norvenex.printers.print_string_utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.dantsu_printer.DantsuReceiptPrinter;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.epson.EpsonPrinterHelper;
import com.norvenex.printers.paxgl.PaxGLHelper;
import com.norvenex.printers.star_printer.StarPrinterFunctions;
import com.norvenex.printers.sunmi.util.SunmiPrintHelper;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.EpsonPrintConnector;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.sunmi.peripheral.printer.InnerResultCallback;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

/**
 * Subclasses supply onSuccess and onError; because construction itself sends the job, these hooks
 * may be called during the constructor or later from a printer callback, depending on the path.
 */
public abstract class KOTStringUtils {
    private static final String TAG = "PrintPreBIllQr";
    private Context context;
    private ArrayList<String> printList;
    private ExternalPrinterAdapter printer;
    private PaxGLHelper paxGLHelper;
    /**
     * The fontTag fields are literal markup tags stripped from each line before it is rebuilt;
     * fontTag1 (wide) is also what selects the larger SIZE_3 text.
     */
    private String fontTag1 = "<font size='wide'>";
    private String fontTag2 = "</font>";
    private String fontTag3 = "<font color='red'>";
    private String fontTag4 = "<font color='red' size='wide'>";
    /**
     * Each alignment tag is replaced by this separator so one split yields the column texts; if it
     * appeared in ticket text the split would produce extra pieces and the length checks would
     * skip the line.
     */
    private String tempSep = "<Z>";
    /**
     * Collects the rebuilt text of every line; only the OTHER MODEL and Star Printer path with
     * isStyledKOTEnable other than 2 actually sends it.
     */
    private StringBuilder noneStyleList = new StringBuilder();

    public KOTStringUtils(Context context, ArrayList<String> printList,
                          ExternalPrinterAdapter printer
    ) {
        this.context = context;
        this.printList = printList;
        this.printer = printer;

        for (String s : printList) {
            Log.d(TAG, "_KOTStringUtils_ " + s.toString());
        }


        // Printing starts here; mCallback is already set because field initializers run before the
        // constructor body.
        Print();
    }

    /**
     * Flattens every entry of printList into trimmed single lines, so an entry holding several
     * newline-separated rows is processed row by row; blank rows stay as empty strings and match
     * no tag branch later.
     */
    private List<String> getLineList() {
        List<String> stringList = new ArrayList<>();
        for (String item : printList) {
            String[] lines = item.split("\n");
            for (int i = 0; i < lines.length; i++) {
                stringList.add(lines[i].trim());
            }
        }
        return stringList;
    }


    private void Print() {
        // With no printer configured, sendToThePrinter only shows the connection-failure toast and
        // neither hook is called.
        if (printer == null) {
            sendToThePrinter(printList, null);
            return;
        }
        // The checks run in order: SUNMI is tested before the Pax GL checks, and the plain EPSON
        // init runs only when neither Pax GL check matches. paxGLHelper stays null on every other
        // path.
        if (printer.getBrandName().equals("SUNMI")) {
            SunmiPrintHelper.getInstance().initPrinter();
        } else if (PrinterCommonMethods.getDantsuPaxGLKOTPrinterAvailable(printer)) {
            paxGLHelper = new PaxGLHelper(context, printer);
        } else if (PrinterCommonMethods.getEpsonPaxGLKOTPrinterAvailable(printer)) {
            paxGLHelper = new PaxGLHelper(context, printer);
        } else if (printer.getBrandName().equals("EPSON")) {
            EpsonPrinterHelper.getInstance().init(context, printer != null ? printer.deviceAddress : "", printer);
        }

        // One builder is shared for all lines; paxGLHelper is passed in, and its bitmap is read by
        // the later Pax GL dispatch paths.
        ReceiptBuildUtils receiptBuildUtils = new ReceiptBuildUtils(context, paxGLHelper, printer, null, Constant.RECEIPT_HARD_COPY);
        List<String> lineList = getLineList();
        for (String text : lineList) {
            // Lines are classified by which tags they contain, most tags first, so a line with all
            // three never reaches the two-tag branch. Example: "[L]Burger[C]x2[R]5.00" becomes
            // "<Z>Burger<Z>x2<Z>5.00", which splits into "", "Burger", "x2", "5.00" (length 4).
            if (text.contains("[L]") && text.contains("[C]") && text.contains("[R]")) {
                String replace = text.replaceAll("\\[(L)\\]", tempSep)
                        .replaceAll("\\[(C)\\]", tempSep)
                        .replaceAll("\\[(R)\\]", tempSep);
                String[] split = replace.split(tempSep);
                // String.split drops trailing empty pieces, so a line with an empty last column
                // such as "[L]a[C]b[R]" gives length 3 and is skipped entirely.
                if (split.length == 4) {
                    String leftText = split[1].replaceAll(fontTag1, "").replace(fontTag3, "").replaceAll(fontTag2, "");
                    String centerText = split[2].replaceAll(fontTag1, "").replace(fontTag3, "").replaceAll(fontTag2, "");
                    String rightText = split[3].replaceAll(fontTag1, "").replace(fontTag3, "").replaceAll(fontTag2, "");

                    // A wide tag in the text before [L], or in the left or center column, switches
                    // the whole row to SIZE_3.
                    if (split[0].contains(fontTag1) ||
                            split[1].contains(fontTag1) ||
                            split[2].contains(fontTag1)) {
                        noneStyleList.append(receiptBuildUtils.print(leftText, 2, centerText, 1, rightText, 2, ReceiptBuildUtils.TextSize.SIZE_3));
                    } else {
                        noneStyleList.append(receiptBuildUtils.print(leftText, 2, centerText, 1, rightText, 2));
                    }
                }
            } else if (text.contains("[L]") && text.contains("[R]")) {
                String replace = text.replaceAll("\\[(L)\\]", tempSep)
                        .replaceAll("\\[(R)\\]", tempSep);
                String[] split = replace.split(tempSep);
                // Same splitting with two tags: "[L]Total[R]9.00" gives "", "Total", "9.00".
                if (split.length == 3) {
                    String leftText = split[1].replaceAll(fontTag1, "").replaceAll(fontTag2, "");
                    String rightText = split[2].replaceAll(fontTag1, "").replaceAll(fontTag2, "");

                    if (split[0].contains(fontTag1) ||
                            split[1].contains(fontTag1)) {
                        noneStyleList.append(receiptBuildUtils.print(leftText, 2, rightText, 1));
                    } else {
                        noneStyleList.append(receiptBuildUtils.print(leftText, 2, rightText, 1));
                    }
                }
            } else if (text.contains("[L]")) {
                // Single-tag lines drop every known font tag and every separator, so the tag is
                // accepted at any position in the line, not only at the start.
                String replace = text.replaceAll("\\[(L)\\]", tempSep);
                String s = replace.replaceAll(fontTag1, "")
                        .replace(fontTag4, "")
                        .replace(fontTag3, "")
                        .replaceAll(fontTag2, "")
                        .replaceAll(tempSep, "");

                if (replace.contains(fontTag1)) {
                    noneStyleList.append(receiptBuildUtils.print(s, ReceiptBuildUtils.TextSize.SIZE_3));
                } else {
                    noneStyleList.append(receiptBuildUtils.print(s));
                }
            } else if (text.contains("[C]")) {
                String replace = text.replaceAll("\\[(C)\\]", tempSep);
                String s = replace.replaceAll(fontTag1, "")
                        .replaceAll(fontTag2, "")
                        .replaceAll(tempSep, "");

                if (replace.contains(fontTag1)) {
                    noneStyleList.append(receiptBuildUtils.print(s, ReceiptBuildUtils.Align.CENTER, ReceiptBuildUtils.TextSize.SIZE_3));
                } else if (s.contains("----")) {
                    noneStyleList.append(receiptBuildUtils.divider());
                } else {
                    noneStyleList.append(receiptBuildUtils.print(s, ReceiptBuildUtils.Align.CENTER, ReceiptBuildUtils.TextSize.SIZE_3));
                }
            } else if (text.contains("[R]")) {
                String replace = text.replaceAll("\\[(R)\\]", tempSep);
                String s = replace.replaceAll(fontTag1, "")
                        .replaceAll(fontTag2, "")
                        .replaceAll(tempSep, "");
                if (replace.contains(fontTag1)) {
                    noneStyleList.append(receiptBuildUtils.print(s, ReceiptBuildUtils.Align.RIGHT));
                } else {
                    noneStyleList.append(receiptBuildUtils.print(s, ReceiptBuildUtils.Align.RIGHT));
                }
            }
        }

        // The dispatch chain repeats the preparation order, so each brand finishes on the helper
        // it prepared above.
        if (printer.getBrandName().equals("SUNMI")) {
            SunmiPrintHelper.getInstance().feedPaper();
            SunmiPrintHelper.getInstance().cutpaper();
            // Sunmi reports asynchronously through mCallback rather than through sendToThePrinter.
            SunmiPrintHelper.getInstance().finishPrinter(mCallback);
        } else if (PrinterCommonMethods.getDantsuPaxGLKOTPrinterAvailable(printer)) {
            sendToThePrinter(printList, paxGLHelper != null ? paxGLHelper.getBitmap() : null);
        } else if (PrinterCommonMethods.getEpsonPaxGLKOTPrinterAvailable(printer)) {
            // On the Epson Pax GL path the Epson helper is initialised only here, then given the
            // Pax GL bitmap, one feed line and a cut; the boolean from runPrintReceiptSequence
            // decides between onError and onSuccess.
            EpsonPrinterHelper.getInstance().init(context, printer != null ? printer.deviceAddress : "", printer);
            EpsonPrinterHelper.getInstance().addImage(paxGLHelper != null ? paxGLHelper.getBitmap() : null);
            EpsonPrinterHelper.getInstance().addFeedLine(1);
            EpsonPrinterHelper.getInstance().cutPaper();
            boolean printingResult = EpsonPrinterHelper.getInstance().runPrintReceiptSequence();
            if (!printingResult) {
                onError();
            } else {
                onSuccess();

            }
        } else if (printer.getBrandName().equals("EPSON") && printer.isStyledKOTEnable == 2) {
            // For a plain EPSON printer with styled tickets, no text is added here; the feed, cut
            // and run apply to the shared helper initialised in the preparation step. Non-styled
            // EPSON printers fall through to the final else.
            EpsonPrinterHelper.getInstance().addFeedLine(1);
            EpsonPrinterHelper.getInstance().cutPaper();
            boolean printingResult = EpsonPrinterHelper.getInstance().runPrintReceiptSequence();
            if (!printingResult) {
                onError();
            } else {
                onSuccess();

            }
        } else if (printer.getBrandName().equals("OTHER MODEL") || printer.getBrandName().equals("Star Printer")) {
            // An isStyledKOTEnable value of 2 sends the tagged original list; any other value
            // sends one string made of the rebuilt lines, five blank lines and the
            // printer-specific feed.
            if (printer.isStyledKOTEnable == 2) {
                sendToThePrinter(printList, null);
                Log.d(TAG, "Printkotstringutils__: \n" + printList);
            } else {
                ArrayList<String> printList2 = new ArrayList<>();
                noneStyleList.append("\n \n \n \n \n");
                noneStyleList.append(Utility.getPrinterFeed(printer));
                printList2.add(noneStyleList.toString());
                sendToThePrinter(printList2, null);
            }
        } else {
            // Every other case, including EPSON with styled tickets off, sends the original tagged
            // list plus the Pax GL bitmap when one was built.
            sendToThePrinter(printList, paxGLHelper != null ? paxGLHelper.getBitmap() : null);
        }
    }

    /**
     * Wraps the list in a brand-specific printer object whose success and failure callbacks
     * forward to onSuccess and onError.
     */
    private void sendToThePrinter(ArrayList<String> printList, Bitmap printerLogo) {
        if (printer == null) {
            Toast.makeText(context, context.getString(R.string.kot_string_utils_printer_con_fail), Toast.LENGTH_LONG).show();
        } else {
            if (printer.getBrandName().equals("Star Printer")) {
                // The Star and Epson objects are only constructed here, while the Dantsu object
                // also gets an explicit print() call.
                StarPrinterFunctions starPrinterFunctions = new StarPrinterFunctions(context, printList, null, printerLogo, printer, null, 0) {
                    @Override
                    public void printSuccess() {
                        KOTStringUtils.this.onSuccess();
                    }

                    @Override
                    public void printUnSuccess() {
                        KOTStringUtils.this.onError();
                    }
                };
            } else if (printer.getBrandName().equals("EPSON")) {
                // This branch takes its printer settings from ProfileData's external printer, not
                // from the printer field.
                ExternalPrinterAdapter ext_printer = ProfileData.getInstance().getExternalPrinter();
                EpsonPrintConnector printConnector = new EpsonPrintConnector(context, printList, "", printerLogo, ext_printer.getLibraryCode(), ext_printer.getDeviceAddress(), 0, null, null, null, ext_printer) {
                    @Override
                    public void printFinish(Boolean resulte) {
                        if (resulte) {
                            KOTStringUtils.this.onSuccess();
                        } else {
                            KOTStringUtils.this.onError();
                            CommonMethod.showToast(KOTStringUtils.this.context, R.string.print_string_printer_con_fail);
                        }
                    }
                };
            } else {
                // Any brand other than Star Printer and EPSON ends up here with the Dantsu
                // printer.
                DantsuReceiptPrinter printReceipt = new DantsuReceiptPrinter(context, printer, printList, 0, "", printerLogo, 2) {
                    @Override
                    public void printSuccess() {
                        KOTStringUtils.this.onSuccess();
                        Log.d(TAG, "_printSuccess_ 1 ");
                    }

                    @Override
                    public void printUnSuccess() {
                        KOTStringUtils.this.onError();
                    }
                };
                printReceipt.print();
            }
        }
    }

    /**
     * Sunmi result callback; only onPrintResult reports. It casts context to Activity to run the
     * hooks on the UI thread, so this path requires an Activity context.
     */
    InnerResultCallback mCallback = new InnerResultCallback() {
        @Override
        public void onRunResult(final boolean isSuccess) throws RemoteException {
        }

        @Override
        public void onReturnString(final String result) throws RemoteException {
        }

        @Override
        public void onRaiseException(int code, final String msg) throws RemoteException {
        }

        // this is where we get the result, normally we only check the 'code'
        @Override
        public void onPrintResult(int code, String msg) throws RemoteException {
            ((Activity) KOTStringUtils.this.context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A result code of 0 counts as success; any other code is reported as an
                    // error.
                    if (code == 0) {
                        KOTStringUtils.this.onSuccess();
                    } else {
                        KOTStringUtils.this.onError();
                    }
                }
            });
        }
    };

    abstract public void onSuccess();

    abstract public void onError();

}
