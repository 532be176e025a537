/*
 * Runs one ESC/POS print job on an AsyncTask background thread and reports the outcome to an
 * OnPrintFinished callback on the UI thread. doInBackground takes the first AsyncEscPosPrinter and
 * builds an EscPosPrinter on its connection. It prints an optional logo, then either sliced
 * receipt images or the formatted strings depending on the adapter's textOrGraphic value, then an
 * optional QR code, a paper feed and a cut, opening the cash drawer first when asked. Each failure
 * is logged through addSyncLog and mapped to a FINISH_ code carried in a PrinterStatus, which
 * onPostExecute turns into onSuccess or onError.
 */
package com.norvenex.printers.dantsu_printer.async;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.dantsu.escposprinter.EscPosCharsetEncoding;
import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;
import com.dantsu.escposprinter.textparser.PrinterTextParserImg;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.models.DraneTiaLog;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.print_string_utils.GraphicPrinterBuild;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Subclasses add only constructors, so the whole print flow for every connection type lives in
 * this class.
 */
public abstract class AsyncEscPosPrint extends AsyncTask<AsyncEscPosPrinter, Integer, AsyncEscPosPrint.PrinterStatus> {
    /**
     * Result codes stored in PrinterStatus; every code other than FINISH_SUCCESS is handed to
     * OnPrintFinished.onError as codeException.
     */
    public static final int FINISH_SUCCESS = 1;
    public static final int FINISH_NO_PRINTER = 2;
    public static final int FINISH_PRINTER_DISCONNECTED = 3;
    public static final int FINISH_PARSER_ERROR = 4;
    public static final int FINISH_ENCODING_ERROR = 5;
    public static final int FINISH_BARCODE_ERROR = 6;

    private String TAG = "AsyncEscPosPrint";

    protected static final int PROGRESS_CONNECTING = 1;
    protected static final int PROGRESS_CONNECTED = 2;
    protected static final int PROGRESS_PRINTING = 3;
    protected static final int PROGRESS_PRINTED = 4;

    /**
     * Held weakly so onPostExecute can check whether the context is still alive before calling
     * back.
     */
    protected WeakReference<Context> weakContext;
    protected OnPrintFinished onPrintFinished;
    private Context context;

    private ExternalPrinterAdapter externalPrinterAdapter;

    /**
     * Copied from the printer data at the start of doInBackground so addSyncLog can tag its
     * records with them; they stay empty until then.
     */
    private String key = "";
    private String keyType = "";

    public AsyncEscPosPrint(Context context, OnPrintFinished onPrintFinished, ExternalPrinterAdapter externalPrinterAdapter) {
        this.weakContext = new WeakReference<>(context);
        this.onPrintFinished = onPrintFinished;
        this.context = context;
        this.externalPrinterAdapter = externalPrinterAdapter;
    }

    @Override
    protected void onPreExecute() {}

    @Override
    protected AsyncEscPosPrint.PrinterStatus doInBackground(AsyncEscPosPrinter... printersData) {
        // With no argument there is no printer data either, so the status carries null and onError
        // receives a null printer.
        if (printersData.length == 0) {
            Log.d(TAG,"_AsyncEscPosPrint_ 1");
            return new PrinterStatus(null, AsyncEscPosPrint.FINISH_NO_PRINTER);
        }
        Log.d(TAG,"printBluetooth_speed 10");
        AsyncEscPosPrinter printerData = printersData[0];
        Log.d(TAG,"_AsyncEscPosPrint_ 2");

        DeviceConnection printerConnection = null;
        EscPosPrinter escPosPrinter;
        Log.d(TAG,"_AsyncEscPosPrint_ 3");

        // Set before the try so every catch block's addSyncLog call sees this job's keys.
        key = printerData.getKey();
        keyType = printerData.getKeyType();
        try {
                 printerConnection = printerData.getPrinterConnection();
            Log.d(TAG,"printBluetooth_speed 12 "+printerConnection);
            // Returning here still runs the finally block, which skips disconnect because the
            // connection is null.
            if (printerConnection == null) {
                    Log.d(TAG,"_AsyncEscPosPrint_ 4");
                    return new PrinterStatus(null, AsyncEscPosPrint.FINISH_NO_PRINTER);
                }
                escPosPrinter = new EscPosPrinter(
                        printerConnection,
                        printerData.getPrinterDpi(),
                        printerData.getPrinterWidthMM(),
                        printerData.getPrinterNbrCharactersPerLine(),
                        new EscPosCharsetEncoding("windows-1252", 16)
                );

            List<String> stringsList = printerData.getStringList();
            Bitmap receiptBitmap = printerData.getReceiptBitMap();
            boolean openCashDrawer = printerData.isOpenCashDrawer();
            String logoPath = printerData.getLogoPath();
            Bitmap QRBitMap = printerData.getQR();

            // The logo is centred, turned into a hex image tag and reused by both branches below;
            // a null bitmap from getLogo leaves printLogo null, so no logo is printed.
            Bitmap logoBitMap = PrinterCommonMethods.getLogo(logoPath);
            String printLogo=null;
            if (logoBitMap != null){
                printLogo = "[C]<img>" +
                        PrinterTextParserImg.bitmapToHexadecimalString(escPosPrinter, PrinterCommonMethods.centerPrintPicture(logoBitMap)) +
                        "</img>";
            }

            System.out.println("_stringList_ B " + stringsList +
                    " - " + printerData +
                    " - " + printLogo);

            Log.d(TAG,"_AsyncEscPosPrint_ 7");
            Log.d(TAG,"_receiptPrint_ 3");
            Log.d(TAG,"_printing_ TEXT_PRINTING "+stringsList);
            // Mode 1 prints the receipt as a bitmap; any other value prints stringsList as
            // formatted text, one string per call.
            if(externalPrinterAdapter.textOrGraphic==1){
                if (printLogo != null) {
                    escPosPrinter.printFormattedText(printLogo, Constant.receiptLogoSpace);
                }
                // The receipt bitmap is split into slices by printImageAbove256px, and each slice
                // becomes its own left-aligned image line, so three slices give three
                // [L]<img>…</img> lines sent in a single printFormattedText call.
                List<Bitmap> bitmapList = GraphicPrinterBuild.printImageAbove256px(receiptBitmap);
                StringBuilder stringBuilder = new StringBuilder();
                for (Bitmap bmp : bitmapList) {
                    stringBuilder.append("[L]");
                    stringBuilder.append("<img>");
                    stringBuilder.append(PrinterTextParserImg.bitmapToHexadecimalString(escPosPrinter, bmp));
                    stringBuilder.append("</img>");
                    stringBuilder.append("\n");
                    Log.d(TAG,"_Bitmap_ A: "+bmp.getByteCount());
                }

                // Both receipt types send the same text and neither cuts here; the only cut
                // happens once at the end of the job.
                if (printerData.getReceiptType() == 1) {
                    escPosPrinter.printFormattedText(stringBuilder + " \n"); // with out cutting
                } else {
                    escPosPrinter.printFormattedText(stringBuilder + " \n"); // with out cutting
                }
            } else {
                if (printLogo != null) {
                    escPosPrinter.printFormattedText(printLogo, 0);
                }

                // Each string is parsed and sent in its own call, so an error in one string stops
                // the job after the earlier strings have already printed.
                for (String str : stringsList) {
                    Log.d(TAG,"_printer_string_ " + str);
                    escPosPrinter.printFormattedText(str);
                }
            }

            String bitmapNew = null;
            // The QR bitmap's pixel height is passed as the second argument of printFormattedText.
            if (QRBitMap != null) {
            bitmapNew = PrinterCommonMethods.originalEscPosPrinterBitmapString(QRBitMap, escPosPrinter);
            }
            if (bitmapNew != null) {
                escPosPrinter.printFormattedText(bitmapNew, QRBitMap.getHeight());
            }

            // Paper feed
            escPosPrinter.printFormattedText(Utility.getPrinterFeed(externalPrinterAdapter), 0);

            // Cut
            Log.d(TAG,"printBluetooth_speed 11");
            Log.d(TAG,"_cut_ "+"before");
            // The drawer command bytes are written and sent before the cut, so the drawer is
            // triggered ahead of cutting; both branches then cut with empty text.
            if (openCashDrawer) {
                printerConnection.write(externalPrinterAdapter.drawerCommand());
                printerConnection.send(100);
                // Cut and open cash drawer
                escPosPrinter.printFormattedTextAndCut("", 0);

            } else {
                // Cut without opening cash drawer
                escPosPrinter.printFormattedTextAndCut("", 0);
            }
            Log.d(TAG,"_cut_ "+"after");
            // Holds the background thread for 2000 ms after the cut before the printer is
            // disconnected.
            Thread.sleep(2000);


            // A disconnect failure is only logged, so the job still ends as FINISH_SUCCESS.
            try {
                escPosPrinter.disconnectPrinter();
            } catch (Exception e) {
                addSyncLog(key, "Printer disconnect error - " + e);
            }
        } catch (EscPosConnectionException e) {
            addSyncLog(key, "3 - " + e );
            return new PrinterStatus(printerData, AsyncEscPosPrint.FINISH_PRINTER_DISCONNECTED);
        } catch (EscPosParserException e) {
            addSyncLog(key, "4 - " + e );
            return new PrinterStatus(printerData, AsyncEscPosPrint.FINISH_PARSER_ERROR);
        } catch (EscPosEncodingException e) {
            addSyncLog(key, "5 - " + e );
            return new PrinterStatus(printerData, AsyncEscPosPrint.FINISH_ENCODING_ERROR);
        } catch (EscPosBarcodeException e) {
            addSyncLog(key, "6 - " + e );
            return new PrinterStatus(printerData, AsyncEscPosPrint.FINISH_BARCODE_ERROR);
            } catch (Exception e) {
                Log.d(TAG,"_AsyncEscPosPrint_ 8 "+e.toString());
                addSyncLog(key, "5 - " + e );
                return new PrinterStatus(printerData, AsyncEscPosPrint.FINISH_ENCODING_ERROR);
            } finally {
                // Runs on every exit from the try, including early and error returns, so the
                // connection is closed even after disconnectPrinter already ran.
                if (printerConnection != null) {
                    printerConnection.disconnect();
                }
            }
        return new PrinterStatus(printerData, AsyncEscPosPrint.FINISH_SUCCESS);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {

    }

    @Override
    protected void onPostExecute(AsyncEscPosPrint.PrinterStatus printerStatus) {
        // If the context has been collected, no callback is made at all, not even onError.
        Context context = weakContext.get();

        if (context == null) {
            return;
        }

        if(this.onPrintFinished != null) {
            if(printerStatus.getPrinterStatus() == AsyncEscPosPrint.FINISH_SUCCESS) {
                this.onPrintFinished.onSuccess(printerStatus.getAsyncEscPosPrinter());
            } else {
                this.onPrintFinished.onError(printerStatus.getAsyncEscPosPrinter(), printerStatus.getPrinterStatus());
            }
        }
    }

    /**
     * Callers implement both methods; onError receives one of the FINISH_ codes other than
     * FINISH_SUCCESS.
     */
    public static abstract class OnPrintFinished {
        public abstract void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter);
        public abstract void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException);
    }

    /**
     * Pairs the job's printer data, which may be null, with its FINISH_ code, to carry the result
     * from doInBackground to onPostExecute.
     */
    public static class PrinterStatus {
        private AsyncEscPosPrinter asyncEscPosPrinter;
        private int printerStatus;

        public PrinterStatus(AsyncEscPosPrinter asyncEscPosPrinter, int printerStatus) {
            this.asyncEscPosPrinter = asyncEscPosPrinter;
            this.printerStatus = printerStatus;
        }

        public AsyncEscPosPrinter getAsyncEscPosPrinter() {
            return asyncEscPosPrinter;
        }

        public int getPrinterStatus() {
            return printerStatus;
        }
    }

    /**
     * Writes one log record tagged with the current user, keyType and key; any exception while
     * building or inserting it is caught and only written to logcat, so logging never changes the
     * print result.
     */
    private void addSyncLog(String key, String log) {

        try {
            DraneTiaLog draneTiaLog = new DraneTiaLog();
            draneTiaLog.setDateTime(Utility.getDateTimeWithMilliseconds());
            draneTiaLog.setUser(ProfileData.getInstance().getUser().getUserName());
            draneTiaLog.setKey1(keyType);
            draneTiaLog.setKey2(key);
            draneTiaLog.setType("AsyncEscPosPrint");
            draneTiaLog.setLog(log);
            DataBase2.insertLog(draneTiaLog);
        } catch (Exception e) {
            Log.e(TAG, "addSyncLog: ", e);
        }

    }

}
