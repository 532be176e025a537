/*
 * Runs one Epson ePOS2 job per instance, and runs it inside the constructor. The receipt
 * constructor queues a receipt, sends it, and reports through the abstract printFinish. The
 * four-argument constructor only queues a pulse and sends that. Each run creates a fresh Printer
 * in mPrinter, queues commands into its buffer, then connects to target, begins a transaction and
 * sends. The printer answers asynchronously through onPtrReceive, which hands localized error text
 * to the callback listener and then ends the transaction, disconnects and releases mPrinter on a
 * worker thread. In text mode the receipt goes through the EpsonPrinterHelper singleton instead of
 * mPrinter. The context must be an Activity.
 */
package com.norvenex.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.epson.EpsonCallbackListener;
import com.norvenex.printers.epson.EpsonPrinterHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import dranetia.NCPOS.R;

public abstract class EpsonPrintConnector implements ReceiveListener {
    /**
     * Cast to Activity in both constructors and in onPtrReceive, and used to look up the error
     * strings in makeErrorMessage.
     */
    private Context mContext         = null;
    private EpsonCallbackListener callbackListener = null;

    ArrayList<String> body;
    /**
     * Only the value 1 adds a pulse command after the cut.
     */
    private int cashBox = 0;
    /**
     * An empty string means no logo image. The value must be non-null, since equals is called on
     * it.
     */
    String img_path = "";
    private Bitmap receiptBitMap;
    /**
     * printerSeries and lang go straight to the Printer constructor. The receipt constructor
     * always sets lang to 0.
     */
    int printerSeries;
    int lang;
    /**
     * Connection string passed unchanged to Printer.connect.
     */
    String target;
    Bitmap printQrCode;
    ArrayList<String> billfooter;
    /**
     * Null between runs: initializeObject sets it and finalizeObject clears it. Every queueing or
     * sending method returns false while it is null.
     */
    private Printer                                             mPrinter              = null;
    String language = "";
    /**
     * textOrGraphic == 1 selects the graphic path, and feed is the number of lines fed before the
     * cut.
     */
    private ExternalPrinterAdapter externalPrinter;
    Activity activity;
    /**
     * Passed to Utility.drawTextToBitmap when body or footer text is rendered as images.
     */
    int paperSize = 2;


    /**
     * The whole job runs synchronously on the constructing thread. The no-argument Handler binds
     * to that thread's Looper, so the constructing thread must have one, as the UI thread does.
     */
    public EpsonPrintConnector(Context context, ArrayList<String> body, String img_path, Bitmap binaryData, int printerSeries, String target, int cashBox, Bitmap printQrCode, ArrayList<String> billFooter, String language, ExternalPrinterAdapter externalPrinter) {
        this.mContext = context;
        this.body = body;
        this.img_path = img_path;
        this.receiptBitMap = binaryData;
        this.printerSeries = printerSeries;
        this.lang = 0;
        this.target = target;
        this.cashBox = cashBox;
        this.printQrCode = printQrCode;
        this.billfooter = billFooter;
        // A context that is not an Activity throws ClassCastException here, before anything is
        // printed.
        this.activity = (Activity) context;
        this.language = language;
        this.externalPrinter = externalPrinter;
        // On success, printFinish(true) fires 3000 ms later whatever onPtrReceive reports. On
        // failure, printFinish(false) runs inside this constructor, before any subclass
        // constructor body has run.
        if (runPrintReceiptSequence1()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    printFinish(true);
                }
            }, 3000);
        } else {
            printFinish(false);
        }
    }
    /**
     * Leaves body, bitmaps, cashBox and externalPrinter at their defaults and never calls
     * printFinish, so the pulse job's outcome reaches only the callback listener.
     */
    public EpsonPrintConnector(Context context, int printerSeries, int lang,String target) {
        this.mContext = context;
        this.printerSeries = printerSeries;
        this.lang =  lang;
        this.target = target;
        this.activity = (Activity) context;
        runTillSequence();
    }

    public abstract void printFinish(Boolean status);

    private boolean runPrintReceiptSequence() {
        if (!initializeObject()) {
            System.out.println("Init fail");
            return false;
        }
        if(!printGraphic()){
            finalizeObject();
            return false;
        }
        if (!printText()) {
            finalizeObject();
            return false;
        }
        return true;
    }

    /**
     * Each failing step after initialization calls finalizeObject to drop the queued commands and
     * the Printer. On success mPrinter stays alive until onPtrReceive disconnects it.
     */
    private boolean runPrintReceiptSequence1() {
        if (!initializeObject()) {
            System.out.println("Init fail");
            return false;
        }
        // In graphic mode, commands are queued on mPrinter and then sent by printData. Otherwise
        // printText sends through the EpsonPrinterHelper singleton, and mPrinter is created but
        // never connected.
        if(externalPrinter.textOrGraphic == 1){
            if(!printGraphic()){
                finalizeObject();
                return false;
            }
            if(!printData()){
                finalizeObject();
                return false;
            }
        }else {
            if (!printText()) {
                finalizeObject();
                return false;
            }
        }
        return true;
    }

    /**
     * Needs mPrinter only for the null check, because every command goes to the helper. The order
     * is QR image, one feed line, cut, then the drawer when cashBox is 1. Returns the helper's
     * printData result.
     */
    private boolean printText() {
        if (mPrinter == null) {
            return false;
        }
        if(printQrCode!=null){
            EpsonPrinterHelper.getInstance().addImage(printQrCode);
        }
        Log.d("TAG", "print111: "+mPrinter);
        setCallbackListener(callbackListener);
        EpsonPrinterHelper.getInstance().addFeedLine(1);
        EpsonPrinterHelper.getInstance().cutPaper();
        if (cashBox == 1) {
            EpsonPrinterHelper.getInstance().openCashDrawer();
        }
        if(EpsonPrinterHelper.getInstance().printData()){
            return true;
        }
        return false;
    }

    /**
     * Queues the pulse through till, then connects and sends. A failure at either step releases
     * the Printer.
     */
    private boolean runTillSequence() {
        if (!initializeObject()) {
            System.out.println("Init fail");
            return false;
        }
        if(!till()){
            finalizeObject();
            return false;
        }
        if(!printData()){
            finalizeObject();
            return false;
        }

        return true;
    }


    /**
     * Returns true once the data is handed over. The printer's actual result arrives later in
     * onPtrReceive. When the connection fails, the buffer is cleared but mPrinter is kept for the
     * caller's finalizeObject.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }
        if (!connectPrinter()) {
            mPrinter.clearCommandBuffer();
            return false;
        }
        try {
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        }
        catch (Exception e) {
            // A failed send disconnects and ignores any error from doing so, then reports false.
            try {
                mPrinter.disconnect();
            } catch (Exception e1){}
            return false;
        }

        return true;
    }




    /**
     * Registering this object as the receive listener is what routes each send's result to
     * onPtrReceive.
     */
    private boolean initializeObject() {
        try {
            mPrinter = new Printer(printerSeries, lang, mContext);
        } catch (Exception e) {
            System.out.println("Exception Init : "+e);
            return false;
        }

        mPrinter.setReceiveEventListener(this);

        return true;
    }

    /**
     * Detaching the listener stops further onPtrReceive calls from this Printer. A second call
     * stops at the null check.
     */
    private void finalizeObject() {

        System.out.println("finalizeObject ");
        if (mPrinter == null) {
            return;
        }

        mPrinter.clearCommandBuffer();

        mPrinter.setReceiveEventListener(null);

        mPrinter = null;
    }

    /**
     * Returns false only when mPrinter is null, when connect throws, or when beginTransaction
     * fails and the disconnect after it also throws.
     */
    private boolean connectPrinter() {
        boolean isBeginTransaction = false;

        if (mPrinter == null) {
            System.out.println("Printer null");
            return false;
        }

        try {
            mPrinter.connect(target, Printer.PARAM_DEFAULT);
        }
        catch (Exception e) {
            System.out.println("Exception : "+e.toString());
            System.out.println("target : "+target);
            System.out.println("Printer connection fail");
            return false;
        }

        // A beginTransaction failure is swallowed, and the flag below decides whether to
        // disconnect.
        try {
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        }
        catch (Exception e) {

        }

        if (isBeginTransaction == false) {
            try {
                mPrinter.disconnect();
            }
            catch (Epos2Exception e) {
                System.out.println("Printer disconnect fail");
                return false;
            }
        }

        return true;
    }

    /**
     * Both the endTransaction and disconnect failures are ignored, so finalizeObject always runs
     * afterwards.
     */
    private void disconnectPrinter() {
        System.out.println("disconnect ");

        if (mPrinter == null) {
            System.out.println("disconnect : null");
            return;
        }

        try {
            mPrinter.endTransaction();
        }
        catch (final Exception e) {

        }

        try {
            mPrinter.disconnect();
        }
        catch (final Exception e) {

        }

        finalizeObject();
    }

    private boolean isPrintable(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }

        if (status.getConnection() == Printer.FALSE) {
            return false;
        }
        else if (status.getOnline() == Printer.FALSE) {
            return false;
        }
        else {
            ;//print available
        }

        return true;
    }

    private void dispPrinterWarnings(PrinterStatusInfo status) {

    	String warningsMsg = "";

        if (status == null) {
            return;
        }

        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            warningsMsg += mContext.getString(R.string.epson_print_connector_handlingmsg_warn_receipt_near_end);
        }

        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
            warningsMsg += mContext.getString(R.string.epson_print_connector_handlingmsg_warn_battery_near_end);
        }
    }



    /**
     * Called when a send completes. The listener is notified on the UI thread and gets an empty
     * string when no error condition is set. The disconnect then runs on its own new thread, not
     * the UI thread.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {

        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                if (callbackListener != null) {
                    callbackListener.onCallbackEvent(makeErrorMessage(status));
                }

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        disconnectPrinter();
                    }
                }).start();

            }
        });
    }


    /**
     * Only queues the pulse. Nothing reaches the printer until printData.
     */
    public boolean till(){
        if(mPrinter==null){
            return false;
        }
        try {
            mPrinter.addPulse(0, 0);
        } catch (Epos2Exception e) {
            System.out.println("Exception in print: "+e);
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Graphic mode prints a prebuilt receipt bitmap. The other mode builds the receipt from body
     * and billfooter.
     */
    public boolean printGraphic(){
        if(mPrinter==null){
            return false;
        }
        if(externalPrinter.textOrGraphic == 1) {
            // Without the receipt bitmap, nothing is queued and the run fails.
            if(receiptBitMap == null){
                return false;
            }

            try {
                // If the logo file cannot be opened, the stack trace is printed and the stream
                // stays null. decodeStream then returns null and the logo is skipped without
                // failing the receipt.
                if (!img_path.equals("")) {
                    File file = null;
                    FileInputStream inputStream = null;
                    try {
                        file = new File(img_path);
                        inputStream = new FileInputStream(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if(bitmap!=null){
                        mPrinter.addTextAlign(Printer.ALIGN_CENTER);
                        mPrinter.addImage(bitmap, 0, 0,
                                bitmap.getWidth(),
                                bitmap.getHeight(),
                                Printer.COLOR_1,
                                Printer.MODE_MONO,
                                Printer.HALFTONE_DITHER,
                                Printer.PARAM_DEFAULT,
                                Printer.COMPRESS_AUTO);
                    }
                }
                mPrinter.addFeedLine(1);
                mPrinter.addTextAlign(Printer.ALIGN_CENTER);
                // The receipt bitmap is queued with default parameters throughout, while the logo
                // and QR images use mono, dithered, auto-compressed settings.
                mPrinter.addImage(receiptBitMap, 0, 0,
                        receiptBitMap.getWidth(),
                        receiptBitMap.getHeight(),
                        Printer.PARAM_DEFAULT,
                        Printer.PARAM_DEFAULT,
                        Printer.PARAM_DEFAULT,
                        Printer.PARAM_DEFAULT,
                        Printer.PARAM_DEFAULT);

                if(printQrCode!=null){
                    mPrinter.addFeedLine(2);
                    mPrinter.addTextAlign(Printer.ALIGN_CENTER);
                    mPrinter.addImage(printQrCode, 0, 0,
                            printQrCode.getWidth(),
                            printQrCode.getHeight(),
                            Printer.COLOR_1,
                            Printer.MODE_MONO,
                            Printer.HALFTONE_DITHER,
                            Printer.PARAM_DEFAULT,
                            Printer.COMPRESS_AUTO);
                }


                // The feed count comes from the adapter, the cut feeds before cutting, and the
                // pulse follows the cut.
                mPrinter.addFeedLine(externalPrinter.feed);
                mPrinter.addCut(Printer.CUT_FEED);
                if (cashBox == 1) {
                    mPrinter.addPulse(0, 0);
                }
            } catch (Epos2Exception e) {
                // Clearing the buffer keeps a half-built job from being sent later.
                mPrinter.clearCommandBuffer();
                return false;
            }
        }else {
            try {
                mPrinter.addTextAlign(Printer.ALIGN_CENTER);
                if (!img_path.equals("")) {
                    File file = null;
                    FileInputStream inputStream = null;
                    try {
                        file = new File(img_path);
                        inputStream = new FileInputStream(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (bitmap != null) {
                        mPrinter.addImage(bitmap, 0, 0,
                                bitmap.getWidth(),
                                bitmap.getHeight(),
                                Printer.COLOR_1,
                                Printer.MODE_MONO,
                                Printer.HALFTONE_DITHER,
                                Printer.PARAM_DEFAULT,
                                Printer.COMPRESS_AUTO);
                    }
                }
                mPrinter.addFeedLine(1);

                // Any non-null language other than "English" or "" (for example "French") renders
                // only body.get(0) as bitmaps, so the whole text must sit in that first element.
                // Otherwise every element is queued as text, left-aligned, as given.
                if (language != null && !language.equals("English") && !language.equals("")) {
                    for (Bitmap b : Utility.drawTextToBitmap(body.get(0), activity, paperSize)) {
                        if (b != null) {
                            mPrinter.addImage(b, 0, 0,
                                    b.getWidth(),
                                    b.getHeight(),
                                    Printer.COLOR_1,
                                    Printer.MODE_MONO,
                                    Printer.HALFTONE_DITHER,
                                    Printer.PARAM_DEFAULT,
                                    Printer.COMPRESS_AUTO);
                        }
                    }
                } else {
                    mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                    for (String text : body) {
                        mPrinter.addText(text.toString());
                    }
                }
                if (printQrCode != null) {
                    mPrinter.addFeedLine(2);
                    mPrinter.addTextAlign(Printer.ALIGN_CENTER);
                    mPrinter.addImage(printQrCode, 0, 0,
                            printQrCode.getWidth(),
                            printQrCode.getHeight(),
                            Printer.COLOR_1,
                            Printer.MODE_MONO,
                            Printer.HALFTONE_DITHER,
                            Printer.PARAM_DEFAULT,
                            Printer.COMPRESS_AUTO);
                }

                // The footer follows the same language rule as the body, then gets the adapter's
                // feed count. A null footer also skips that feed.
                if(billfooter!=null){
                    mPrinter.addFeedLine(1);
                    if (language != null && !language.equals("English") && !language.equals("")) {
                        for (Bitmap b : Utility.drawTextToBitmap(billfooter.get(0), activity, paperSize)) {
                            if (b != null) {
                                mPrinter.addImage(b, 0, 0,
                                        b.getWidth(),
                                        b.getHeight(),
                                        Printer.COLOR_1,
                                        Printer.MODE_MONO,
                                        Printer.HALFTONE_DITHER,
                                        Printer.PARAM_DEFAULT,
                                        Printer.COMPRESS_AUTO);
                            }
                        }
                    } else {
                        mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                        for (String text : billfooter) {
                            mPrinter.addText(text.toString());
                        }
                    }
                    mPrinter.addFeedLine(externalPrinter.feed);
                }

                mPrinter.addCut(Printer.CUT_FEED);
                if (cashBox == 1) {
                    mPrinter.addPulse(0, 0);
                }
            } catch (Epos2Exception e) {
                System.out.println("Exception in print: " + e);
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }



    /**
     * Each matching condition appends its resource string with no separator, so offline plus cover
     * open gives the offline text followed by the cover-open text. Mechanical, autocutter and
     * overheat conditions each append two strings. A null status gives "".
     */
    private String makeErrorMessage(PrinterStatusInfo status) {
        String msg = "";
        if (status == null) {
            return "";
        }
        if (status.getOnline() == Printer.FALSE) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_offline);
        }
        if (status.getConnection() == Printer.FALSE) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_no_response);
        }
        if (status.getCoverOpen() == Printer.TRUE) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_cover_open);
        }
        if (status.getPaper() == Printer.PAPER_EMPTY) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_receipt_end);
        }
        if (status.getPaperFeed() == Printer.TRUE || status.getPanelSwitch() == Printer.SWITCH_ON) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_paper_feed);
        }
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_autocutter);
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_unrecover);
        }
        if (status.getErrorStatus() == Printer.AUTORECOVER_ERR) {
            if (status.getAutoRecoverError() == Printer.HEAD_OVERHEAT) {
                msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_overheat);
                msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_head);
            }
            if (status.getAutoRecoverError() == Printer.MOTOR_OVERHEAT) {
                msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_overheat);
                msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_motor);
            }
            if (status.getAutoRecoverError() == Printer.BATTERY_OVERHEAT) {
                msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_overheat);
                msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_battery);
            }
            if (status.getAutoRecoverError() == Printer.WRONG_PAPER) {
                msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_wrong_paper);
            }
        }
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_0) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_battery_real_end);
        }
        if (status.getRemovalWaiting() == Printer.REMOVAL_WAIT_PAPER) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_wait_removal);
        }
        if (status.getUnrecoverError() == Printer.HIGH_VOLTAGE_ERR ||
                status.getUnrecoverError() == Printer.LOW_VOLTAGE_ERR) {
            msg += mContext.getString(R.string.epson_printer_helper_handlingmsg_err_voltage);
        }
        return msg;
    }
    /**
     * Only a listener set before onPtrReceive runs receives that job's message.
     */
    public void setCallbackListener(EpsonCallbackListener callbackListener){
        this.callbackListener = callbackListener;
    }

}
