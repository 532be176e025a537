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
import com.norvenex.util.Utility;

import java.util.List;

/**
 * Prints plain text receipts on an ESC/POS printer as one job: the logo (receipts only), every
 * entry of the list, the QR code, the printer's feed, a cut, and then the drawer pulse when asked
 * for.
 */
public abstract class AsyncPlainTextPrinting extends AsyncTask<Void, Integer, Boolean> {

    private final String TAG = "AsyncPlainTextPrinting";

    private final DeviceConnection printerConnection;
    private final List<String> printingTextList;
    private final String imagePath;
    private final Context context;
    private final int advancedPaperSize;
    private final boolean openCashDrawer;
    private final int printerCategory;
    private final ExternalPrinterAdapter ext_printer;
    private Bitmap QR;

    public AsyncPlainTextPrinting(DeviceConnection printerConnection, List<String> printingTextList, String imagePath,
                                  Context context, int advancedPaperSize, boolean openCashDrawer, int printerCategory,
                                  ExternalPrinterAdapter ext_printer) {
        this.printerConnection = printerConnection;
        this.printingTextList = printingTextList;
        this.imagePath = imagePath;
        this.context = context;
        this.advancedPaperSize = advancedPaperSize;
        this.openCashDrawer = openCashDrawer;
        this.printerCategory = printerCategory;
        this.ext_printer = ext_printer;
    }

    public void setQR(Bitmap QR) {
        this.QR = QR;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        if (printerConnection == null) {
            return false;
        }
        try {
            EscPosPrinterCommands printerCommands = new EscPosPrinterCommands(printerConnection);
            printerCommands.connect();
            printerCommands.reset();
            Thread.sleep(100);

            int paperWidth = PrinterCommonMethods.getPaperWidth(ext_printer);
            Log.d(TAG, "advancedPaperSize " + advancedPaperSize + " paperWidth " + paperWidth);

            if (printerCategory == Constant.receipts_printer) {
                Bitmap logo = PrinterCommonMethods.getLogo(imagePath);
                if (logo != null) {
                    logo = PrinterCommonMethods.centerPrintPicture(logo, logo.getWidth(), logo.getHeight(), paperWidth);
                    printerCommands.printImage(EscPosPrinterCommands.bitmapToBytes(logo, false));
                    printerCommands.feedPaper(Constant.receiptLogoSpace);
                }
            }

            if (printingTextList != null) {
                for (String text : printingTextList) {
                    printerCommands.printText(text);
                }
            }
            printerCommands.feedPaper(1);

            if (QR != null) {
                Bitmap qr = PrinterCommonMethods.centerPrintPicture(QR, QR.getWidth(), QR.getHeight(), paperWidth);
                printerCommands.printImage(EscPosPrinterCommands.bitmapToBytes(qr, false));
                printerCommands.feedPaper(qr.getHeight());
            }

            printerCommands.printText(Utility.getPrinterFeed(ext_printer));
            printerCommands.cutPaper();
            Thread.sleep(1000);

            if (openCashDrawer && ext_printer != null) {
                try {
                    printerConnection.write(ext_printer.drawerCommand());
                    printerConnection.send(100);
                } catch (Exception e) {
                    Log.d(TAG, "drawer " + e.toString());
                }
            }
            printerCommands.disconnect();
        } catch (Exception e) {
            Log.d(TAG, "doInBackground " + e.toString());
            printerConnection.disconnect();
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean printSuccess) {
        super.onPostExecute(printSuccess);
        if (printSuccess) {
            onSuccess();
        } else {
            onError();
        }
    }

    public abstract void onSuccess();

    public abstract void onError();
}
