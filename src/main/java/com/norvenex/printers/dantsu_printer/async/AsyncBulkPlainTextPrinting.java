/*
 * Prints one text part of a multi-part receipt over an ESC/POS connection, one task per part.
 * printingRound says which part this is and printingQueueSize how many there are. Round 0 adds the
 * logo before the text, and the last round adds the QR image, the feed text and a paper cut. Each
 * round opens and resets the printer, waits for printing, optionally opens the cash drawer and
 * disconnects, then reports through onSuccess or onError on the main thread.
 */
package com.norvenex.printers.dantsu_printer.async;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.dantsu.escposprinter.EscPosPrinterCommands;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

public abstract class AsyncBulkPlainTextPrinting extends AsyncTask<AsyncEscPosPrinter, Integer, Boolean> {

    private final String TAG = "AsyncBulkPlainTextPrin";

    private String printingText;
    private Context context;
    private int selectedPaperSize;
    private DeviceConnection printerConnection;
    private String imagePath;
    private DataBase dataBase;
    private boolean openCashDrawer;
    private int printerCategory;
    private int printingRound;
    private int printingQueueSize;
    private ExternalPrinterAdapter ext_printer;

    /**
     * Target widths for centerPrintPicture: LARGE paper uses 550, any other size 400.
     */
    private final int SMALL_PPR_SIZE = 400;
    private int LARGE_PPR_SIZE = 550;

    private Bitmap QR;

    public AsyncBulkPlainTextPrinting(DeviceConnection printerConnection, String printingText,
                                      String imagePath, Context context, int selectedPaperSize, boolean openCashDrawer,
                                      int printerCategory, int printingRound, int printingQueueSize, ExternalPrinterAdapter ext_printer) {
        this.printingText = printingText;
        this.context = context;
        this.selectedPaperSize = selectedPaperSize;
        this.printerConnection = printerConnection;
        this.imagePath = imagePath;
        this.openCashDrawer = openCashDrawer;
        this.printerCategory = printerCategory;
        this.printingRound = printingRound;
        this.printingQueueSize = printingQueueSize;
        this.ext_printer = ext_printer;
        dataBase = new DataBase(context);

        Log.d(TAG, "AsyncBulkPlainTextPrinting: " + printingText);
    }

    @Override
    protected Boolean doInBackground(AsyncEscPosPrinter... asyncEscPosPrinters) {

        // No connection means the task ends with false and onError runs.
        if (printerConnection == null)
            return false;

        try {

            // Create printer instance
            EscPosPrinterCommands printerCommands = new EscPosPrinterCommands(printerConnection);

            // Connect to printer
            printerCommands.connect();

            // Initial wake up command
            printerConnection.write(new byte[]{});
            // Reset printer
            printerCommands.reset();
            Thread.sleep(100);

            // Send wake up command after connection
            printerConnection.write(new byte[]{});

            printerConnection.send();
            Thread.sleep(100);

            // print logo
            Log.d(TAG, "_AsyncBulkPlainTextPrinting_ " + printingRound);
            // Only the first round prints the logo; with a queue of 3, round 0 gets the logo and
            // round 2 the QR and cut, and with a queue of 1 round 0 gets both.
            if (printingRound == 0) {
                Log.d(TAG, "_imagePath_ " + imagePath);
                Log.d(TAG, "_receiptPrint_ 1");
                Bitmap logo = PrinterCommonMethods.getLogo(imagePath);

                if (logo != null) {
                    // The logo is centred to the width for the selected paper size before
                    // conversion to printer bytes.
                    byte[] logoBytes = EscPosPrinterCommands.bitmapToBytes((selectedPaperSize == Utility.LARGE) ? PrinterCommonMethods.centerPrintPicture(logo, logo.getWidth(), logo.getHeight(), LARGE_PPR_SIZE) : PrinterCommonMethods.centerPrintPicture(logo, logo.getWidth(), logo.getHeight(), SMALL_PPR_SIZE), false);
                    printerCommands.printImage(logoBytes);
                    printerCommands.feedPaper(Constant.receiptLogoSpace);
                }
            }

            // print text
            Log.d(TAG, "doInBackground_printingText_bulk_ " + printingText);
            printerCommands.printText(printingText);
            printerCommands.feedPaper(1);

            Log.d(TAG, "_AsyncBulkPlainTextPrinting_ " + (printingQueueSize - 1) + " - " + printingRound);
            if (printingQueueSize - 1 == printingRound) {
                // QR stays null unless setQR was called before the task ran; without it only the
                // feed text and cut are printed.
                if (QR != null) {
                    if (selectedPaperSize == Utility.LARGE)
                        QR = PrinterCommonMethods.centerPrintPicture(QR, QR.getWidth(), QR.getHeight(), LARGE_PPR_SIZE);
                    else
                        QR = PrinterCommonMethods.centerPrintPicture(QR, QR.getWidth(), QR.getHeight(), SMALL_PPR_SIZE);

                    byte[] bitmapBytes = EscPosPrinterCommands.bitmapToBytes(QR, false);

                    printerCommands.printImage(bitmapBytes);
                    // After the QR is printed, the paper is fed by the QR image's height.
                    printerCommands.feedPaper(QR.getHeight());
                }

                // The feed text comes from the profile's external printer, while the drawer
                // command below uses the ext_printer passed to the constructor.
                printerCommands.printText(Utility.getPrinterFeed(ProfileData.getInstance().getExternalPrinter()));
                printerCommands.cutPaper();
            }

            // The three-second wait runs on every round, before the drawer command and disconnect.
            Thread.sleep(3000); // Wait for print completion
            // Open cash drawer if enabled
            if (openCashDrawer) {
                try {
                    // A drawer failure is only logged and does not fail the round.
                    printerConnection.write(ext_printer.drawerCommand());
                    printerConnection.send(100);
                } catch (Exception e) {
                    Log.d(TAG, "AsyncBulkPlainTextPrinting: printer " + e.toString());
                }
            }
            printerCommands.disconnect();
        } catch (Exception e) {
            // Any failure in the steps above disconnects and reports false, so onError runs.
            Log.d(TAG, "AsyncPlainTextPrinting: printer " + e.toString());
            printerConnection.disconnect();
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean printSuccess) {
        Log.d(TAG, "_onPostExecute_ " + printSuccess);
        super.onPostExecute(printSuccess);

        if (printSuccess) {
            onSuccess();
        } else {
            onError();
        }
    }

    public abstract void onSuccess();

    public abstract void onError();

    /**
     * Must be called before the task is executed; doInBackground reads the field on the background
     * thread and overwrites it with the centred copy.
     */
    public void setQR(Bitmap QR) {
        this.QR = QR;
    }
}
