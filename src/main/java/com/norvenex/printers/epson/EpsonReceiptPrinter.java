/*
 * Builds an Epson receipt job on the shared EpsonPrinterHelper singleton and sends it.
 * printByService initialises the helper and queues, in order, the logo, the joined text lines, an
 * optional QR image, a feed, a cut and an optional cash-drawer opening, then calls printData.
 * print only queues the feed, cut and drawer steps before sending, so it relies on the helper
 * having been set up and filled elsewhere. Subclasses supply printSuccess, which runs on every
 * callback event, and setQR must be called before printByService for the QR to be included.
 */
package com.norvenex.printers.epson;

import android.content.Context;
import android.graphics.Bitmap;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.util.Utility;

import java.util.List;

public abstract class EpsonReceiptPrinter implements EpsonCallbackListener{
    private int LARGE_FONT_SIZE = 2;
    private final int SMALL_FONT_SIZE = 1;
    /**
     * Target size passed to Utility.getResizedBitmap for both the logo and the QR image.
     */
    private final int EPSON_IMG_SIZE = 100;
    private Context context;
    /**
     * Must be non-null before printByService, which iterates it without a check.
     */
    private List<String> rInfoList = null;
    private String imagePath = "";
    private int openCashDrawer = 0;
    private Bitmap QR;
    private ExternalPrinterAdapter externalPrinter;

    public EpsonReceiptPrinter(Context context, List<String> rInfoList, String imagePath, int openCashDrawer, ExternalPrinterAdapter externalPrinter){
        this.context = context;
        this.rInfoList = rInfoList;
        this.imagePath = imagePath;
        this.openCashDrawer = openCashDrawer;
        this.externalPrinter = externalPrinter;
    }

    public void setQR(Bitmap QR){
        this.QR = QR;
    }


    public void printByService(){
        // Falls back to an empty address when no external adapter is given; init must come first
        // because every later call queues onto this helper.
        EpsonPrinterHelper.getInstance().init(context, externalPrinter != null ? externalPrinter.deviceAddress : "", externalPrinter);
        EpsonPrinterHelper.getInstance().setCallbackListener(this);

        Bitmap logoImage;
        StringBuffer information = new StringBuffer();

        // Lines are joined with no separator, so any line breaks must already be inside the
        // strings.
        for (String s : rInfoList) {
            information.append(s);
        }

        //printing logo
        logoImage = PrinterCommonMethods.getLogo(imagePath);
        if (logoImage != null) {
            EpsonPrinterHelper.getInstance().addImage(Utility.getResizedBitmap(logoImage, EPSON_IMG_SIZE));
        }

        //printing receipt information
        EpsonPrinterHelper.getInstance().printTextLeftAlign(information.toString(), SMALL_FONT_SIZE);

        //printing qr code
        if(QR != null) {
            EpsonPrinterHelper.getInstance().addImage(Utility.getResizedBitmap(QR, EPSON_IMG_SIZE));
        }

        //additional operations
        EpsonPrinterHelper.getInstance().addFeedLine(0);
        EpsonPrinterHelper.getInstance().cutPaper();
        // Only the exact value 1 opens the drawer; any other value skips it.
        if(openCashDrawer == 1) EpsonPrinterHelper.getInstance().openCashBox();
        // Sent last so the job includes everything queued above.
        EpsonPrinterHelper.getInstance().printData();
    }

    /**
     * Unlike printByService, this does not call init, so it depends on an earlier init and on
     * content already queued.
     */
    public void print(){
        //Setting listener
        EpsonPrinterHelper.getInstance().setCallbackListener(this);
        //Paper and cash drawer operations
        EpsonPrinterHelper.getInstance().addFeedLine(0);
        EpsonPrinterHelper.getInstance().cutPaper();
        if(openCashDrawer == 1) EpsonPrinterHelper.getInstance().openCashBox();
        //print
        EpsonPrinterHelper.getInstance().printData();
    }

    public abstract void printSuccess();

    @Override
    public void onCallbackEvent(String code) {
        // Every event triggers printSuccess, whatever the code value is.
        printSuccess();
    }
}
