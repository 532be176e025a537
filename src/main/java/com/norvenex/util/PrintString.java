/*
 * Routes receipt text lines to a device-specific print driver chosen by a device-type string. The
 * driver also gets an optional header path, QR bitmap and receipt bitmap. The type comes from the
 * external printer adapter's brand name when an adapter is given, otherwise from the profile data.
 * configPrinter builds a Print helper whose configuration-success callback calls print, and print
 * picks one branch by exact string match and wires that driver's completion callback back here.
 * Each reported outcome records PRINT_SUCCESS or PRINT_ERROR in PrintFinish, calls the subclass's
 * endPrinting and notifies the optional PrintFinishListener.
 */
package com.norvenex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.net.londatiga.android.bluebamboo.PrintTaskBlueBamboo;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.job.PrintTaskSPLH12B;
import com.norvenex.job.PrintTaskSPLH13AS;
import com.norvenex.job.PrintTaskSPLHTest;
import com.norvenex.printers.StarmPopPrinter;
import com.norvenex.printers.Z91Printer;
import com.norvenex.printers.dantsu_printer.DantsuReceiptPrinter;
import com.norvenex.printers.epson.EpsonReceiptPrinter;
import com.norvenex.printers.pax.PAXReceiptPrinter;
import com.norvenex.printers.pax.util.PrinterStatusUtil;
import com.norvenex.printers.star_printer.StarPrinterFunctions;
import com.norvenex.printers.sunmi.SunmiReceiptPrinter;
import com.norvenex.wifi.WifiConnector;

import java.util.ArrayList;

import dranetia.NCPOS.R;

/**
 * Subclasses supply endPrinting, which every internal path that records an outcome calls,
 * including the timeout path, so it is the one place to react to the end of a job. Setters for the
 * header path, QR code, bitmap, cash drawer, key and listener must run before print for their
 * values to reach the driver.
 */
public abstract class PrintString {

    private static final String TAG = "PrinterTest";

    private Context context;

    private Bitmap qrCode = null, receiptBitMap;
    private Print print;
    /**
     * device_type is fixed in the constructor and later compared with equals, so it must not be
     * null; hPath defaults to an empty string and is passed to most drivers.
     */
    private String hPath = "", device_type;
    /**
     * These two strings are the only values the class itself writes into PrintFinish; callers read
     * the result through getPrintFinish.
     */
    public static final String PRINT_SUCCESS = "finish";
    public static final String PRINT_ERROR = "notfinish";

    /**
     * Starts as PRINT_ERROR, so a job that never reports back reads as failed.
     */
    private String PrintFinish = PRINT_ERROR;
    /**
     * Holds 1 when the drawer should open and 0 otherwise; drivers receive the int as is.
     */
    private int cashDrawer = 0;
    private ArrayList<String> rInfoList;
    private ExternalPrinterAdapter externalPrinter;
    /**
     * Passed to only one driver branch in print.
     */
    private int receiptType;
    private PrintFinishListener printFinishListener;
    /**
     * Optional callbacks; they are forwarded only when a listener has been set.
     */
    public interface PrintFinishListener {
        void onSuccess();
        void onFailed();
    }

    /**
     * Both default to empty strings and reach a driver only through setKey.
     */
    private String key = "", keyType = "";
    private DataBase dataBase;

    /**
     * A non-null adapter replaces the profile's device type with its brand name. The adapter is
     * also kept for branches that read its address, library code or connection method, so those
     * branches need it to be non-null.
     */
    public PrintString(Context context, ArrayList<String> rInfoList, ExternalPrinterAdapter externalPrinter, int receiptType) {
        this.context = context;
        if (externalPrinter == null) {
            device_type = ProfileData.getInstance().getDeviceType();
        } else {
            device_type = externalPrinter.getBrandName();
        }
        this.rInfoList = rInfoList;
        this.externalPrinter = externalPrinter;

        this.receiptType = receiptType;

        // Created at once, though only one driver branch uses it.
        dataBase = new DataBase(context);

        Log.d(TAG, "_DANTSU_ 1:"+ device_type);
    }

    public void setReceiptBitMap(Bitmap receiptBitMap) {
        this.receiptBitMap = receiptBitMap;
    }

    /**
     * The value "NA" means no printer: only a toast is shown, and print, endPrinting and the
     * listener never run. Otherwise the helper is stored in print before configPrinter is called,
     * so later branches can reach its USB control, device and KOT printer.
     */
    public void configPrinter() {
        if (this.device_type.equals("NA")) {
            showToast(R.string.print_string_toast_printer_connection);
        } else {
            print = new Print(this.context, this.device_type) {
                @Override
                public void configurationSuccess() {
                    // Printing starts only from this callback, so a configuration that never
                    // succeeds prints nothing.
                    PrintString.this.print();
                }
            };

            print.configPrinter();
        }
    }

    /**
     * Dispatches on the exact device-type string; a value that matches no branch prints nothing
     * and reports no outcome. Branches that read the print helper need configPrinter or setPrint
     * to have run first.
     */
    public void print() {

        Log.d(TAG, "_drawerOpen_ 3: " + cashDrawer);
        Log.d(TAG, "_DANTSU_ 2:"+ device_type);

        if (this.device_type.equals("SPLH12B")) {

            final PrintTaskSPLH12B pt = new PrintTaskSPLH12B(rInfoList, hPath, context, print.getUsbCtrl(), print.getDev(), qrCode, null, null) {
                @Override
                public void printFinish(Boolean success) {

                    if (success) {
                        // Same steps as printFinished, written inline: record success, call
                        // endPrinting, then tell the listener.
                        PrintFinish = PRINT_SUCCESS;
                        endPrinting();
                        onSuccess();
                    } else {
                        notifyFinished();
                        onFailed();
                        // The toast comes after the listener has already heard of the failure.
                        CommonMethod.showToast(PrintString.this.context, R.string.print_string_permission_for_printer);
                    }
                }
            };

            // Runs on the shared thread pool; the timer below is armed right after the task
            // starts.
            pt.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // Cancel the task if it is still running after 60 seconds
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            // Only a task still RUNNING after 60000 ms is cancelled, so a task
                            // that finished in time is not reported a second time.
                            if (pt.getStatus() == AsyncTask.Status.RUNNING) {

                                pt.cancel(true);
                                // A timeout is reported to the user as a paper problem, recorded
                                // as PRINT_ERROR, and ends with cancelDialog on the task.
                                CommonMethod.showToast(PrintString.this.context, R.string.print_string_printer_has_no_paper);
                                PrintFinish = PRINT_ERROR;
                                endPrinting();
                                onFailed();
                                pt.cancelDialog();
                            }
                        }
                    },
                    60000);


        } else if (this.device_type.equals("SYTETRA")) {
            // nothing is printed for this device type
        } else if (this.device_type.equals("Z91")) {
            Z91Printer printer = new Z91Printer(context, rInfoList, hPath, qrCode, null, externalPrinter) {
                @Override
                public void printFinish(Boolean success) {
                    if (success) {
                        printFinished();
                        onSuccess();
                    } else {
                        notifyFinished();
                        onFailed();
                        CommonMethod.showToast(context, R.string.print_string_problem_with_bluetooth);
                    }
                }
            };
            // The driver gets the device-type string through setDevice_name before print starts
            // the job.
            printer.setDevice_name( this.device_type);
            printer.print();

        } else if (this.device_type.equals("P10-005434-02")) {
            new PrintTaskBlueBamboo(context, rInfoList, hPath, device_type, qrCode, null) {
                @Override
                public void printFinish(Boolean success) {
                    if (success) {
                        printFinished();
                        onSuccess();
                    } else {
                        notifyFinished();
                        onFailed();
                        CommonMethod.showToast(PrintString.this.context, R.string.print_string_problem_with_bluetooth);
                    }
                }
            };

        } else if (this.device_type.equals("SGT-B58V")) {
            new PrintTaskSPLHTest(context, rInfoList, hPath, device_type, qrCode, null) {
                @Override
                public void printFinish(Boolean success) {
                    if (success) {
                        printFinished();
                        onSuccess();
                    } else {
                        notifyFinished();
                        onFailed();
                        CommonMethod.showToast(PrintString.this.context, R.string.print_string_problem_with_bluetooth);
                    }
                }
            };

        } else if (this.device_type.equals("SPR-350IIOBE")) {
            final ExternalPrinterAdapter ext_printer = this.externalPrinter;
            // On failure the toast depends on the adapter's connection method; a method other than
            // the three listed shows no toast, though endPrinting and the listener still run. This
            // branch needs a non-null adapter.
            new BixolonPrintConnector(this.context, this.rInfoList, this.hPath, this.device_type, this.qrCode) {
                @Override
                public void printFinish(Boolean success) {
                    if (success) {
                        printFinished();
                        onSuccess();
                    } else {
                        notifyFinished();
                        onFailed();

                        if (ext_printer.getPrinterConnectionMethod().equals("Bluetooth")) {
                            PrintString.this.showToast(R.string.print_string_bluetooth_connection_fail);
                        } else if (ext_printer.getPrinterConnectionMethod().equals("Network")) {
                            PrintString.this.showToast(R.string.print_string_network_connection_fail);
                        } else if (ext_printer.getPrinterConnectionMethod().equals("USB")) {
                            PrintString.this.showToast(R.string.print_string_usb_connection_fail);
                        }
                    }
                }
            }.setCashDrawer(cashDrawer);


        } else if (this.device_type.equals("XXZN16-25-0025")) {

            new PrintTaskBlueBamboo(context, rInfoList, hPath, device_type, qrCode, null) {
                @Override
                public void printFinish(Boolean success) {
                    if (success) {
                        printFinished();
                        onSuccess();
                    } else {
                        notifyFinished();
                        onFailed();
                        CommonMethod.showToast(PrintString.this.context, R.string.print_string_problem_with_bluetooth);
                    }
                }
            };

        } else if (this.device_type.equals("EPSON")) {
            ExternalPrinterAdapter ext_printer = this.externalPrinter;

            // Reads the library code and device address from the adapter, so it must be non-null,
            // and passes the drawer flag and a fixed language string.
            new EpsonPrintConnector(this.context, this.rInfoList, hPath, receiptBitMap, ext_printer.getLibraryCode(), ext_printer.getDeviceAddress(), this.cashDrawer, this.qrCode, null, "English", ext_printer) {
                @Override
                public void printFinish(Boolean success) {
                    if (success) {
                        printFinished();
                        onSuccess();
                    } else {
                        notifyFinished();
                        onFailed();
                        CommonMethod.showToast(PrintString.this.context, R.string.print_string_printer_con_fail);
                    }
                }
            };

        } else if(this.device_type.equals("WI-FI") || this.device_type.equals("NW")) {
            // Only the first entry of rInfoList is sent, so the list must hold at least one
            // element or get(0) throws.
            kotPrint(rInfoList.get(0));
        } else if (this.device_type.equals("ZEBRA ZQ110")) {

            // The device address comes from the adapter, so this branch also needs a non-null
            // adapter.
            StarmPopPrinter printer = new StarmPopPrinter(context, this.externalPrinter.getDeviceAddress(), this.rInfoList, this.hPath, this.qrCode, null, externalPrinter) {
                @Override
                public void printFinish(Boolean success) {
                    if (success) {
                        printFinished();
                        onSuccess();
                    } else {
                        notifyFinished();
                        onFailed();
                        CommonMethod.showToast(context, R.string.print_string_problem_with_bluetooth);
                    }
                }
            };

            printer.setDevice_name(device_type);
            printer.print();

        } else if (this.device_type.equals("SPLH13AS") || this.device_type.equals("SPLH10D")) {

            // execute() uses AsyncTask's default executor and, unlike the first branch, sets no
            // timeout.
            new PrintTaskSPLH13AS(rInfoList, hPath, context, qrCode, null) {
                @Override
                public void printFinish(Boolean success) {
                    if (success) {
                        printFinished();
                        onSuccess();
                    } else {
                        notifyFinished();
                        onFailed();
                        CommonMethod.showToast(PrintString.this.context, R.string.print_string_printer_con_fail);
                    }
                }
            }.execute();

        } else  if (this.device_type.equals("OTHER MODEL")){
            // Only this branch receives receiptType and the key pair; on failure the listener is
            // told before endPrinting runs.
            DantsuReceiptPrinter printer = new DantsuReceiptPrinter(context, externalPrinter, rInfoList, cashDrawer, hPath, receiptBitMap, receiptType){
                @Override
                public void printSuccess() {
                    printFinished();
                    Log.d(TAG, "_printSuccess_ 1 ");
                    onSuccess();
                }
                @Override
                public void printUnSuccess() {
                    onFailed();
                    notifyFinished();
                }
            };
            // keyType goes first and key second, the same order setKey takes them.
            printer.setKey(keyType, key);
            printer.setQR(qrCode);
            printer.print();
        } else if(this.device_type.equals("SUNMI")) {

            Log.d(TAG, "_SUNMI_ 1");

            SunmiReceiptPrinter printer = new SunmiReceiptPrinter(context, dataBase, rInfoList, cashDrawer, hPath, externalPrinter) {
                @Override
                public void printSuccess() {
                    // Here the listener hears of success before PrintFinish is updated, so a
                    // listener calling getPrintFinish at that moment still sees the earlier value.
                    onSuccess();
                    printFinished();
                }
                @Override
                public void printUnSuccess() {
                    onFailed();
                    notifyFinished();
                }
            };
            printer.setQR(qrCode);
            // The QR bitmap must be set on the printer before printByService starts the job.
            printer.printByService();

        } else if(this.device_type.equals("EPSON - TM-U220")) {
                EpsonReceiptPrinter printer = new EpsonReceiptPrinter(context, rInfoList, hPath, cashDrawer, externalPrinter) {
                    @Override
                    public void printSuccess() {
                        onSuccess();
                        printFinished();
                    }
                };
                printer.setQR(qrCode);
                printer.printByService();

        } else if(this.device_type.equals("Star Printer")) {
            new StarPrinterFunctions(context, rInfoList, hPath, receiptBitMap, externalPrinter, qrCode, cashDrawer){
                @Override
                public void printSuccess() {
                    printFinished();
                    onSuccess();
                }
                @Override
                public void printUnSuccess() {
                    onFailed();
                    notifyFinished();
                    CommonMethod.showToast(PrintString.this.context, R.string.print_string_printer_con_fail);
                }
            };
        } else if(this.device_type.equals("PAX")) {
            PAXReceiptPrinter printer = new PAXReceiptPrinter(this.context, 0, hPath, this.receiptBitMap, qrCode){
                @Override
                public void onFinished(String error) {
                    // The printer's status text is "Success" (status 0) only when the slip printed.
                    if (PrinterStatusUtil.statusCode2Str(0).equals(error)) {
                        printFinished();
                        onSuccess();
                    } else {
                        notifyFinished();
                        onFailed();
                    }
                    // The drawer opens after the outcome is reported, whether the slip printed or
                    // not.
                    if(PrintString.this.cashDrawer == 1) {
                        openCashDrawer();
                    }

                }
            };
            printer.printSlip();

        }

    }

    /**
     * The parameter is one text block despite its name. The WI-FI path writes straight to the
     * shared WifiConnector connection and closes it when done. The other path uses the print
     * helper's KOT printer, and on any exception it reports failure and returns before success is
     * recorded.
     */
    public void kotPrint(String rInfoList) {
        if (this.device_type.equals("WI-FI")) {
            // ESC/POS control sequences sent before the text and to cut the paper afterwards
            byte[] cmdGS = new byte[4];
            cmdGS[0] = 0x10;
            cmdGS[1] = 0x04;
            cmdGS[2] = 0x04;
            WifiConnector.wfComm.sndByte(cmdGS);
            cmdGS[0] = 0x1b;
            cmdGS[1] = 0x42;
            cmdGS[2] = 0x04;
            cmdGS[3] = 0x01;
            WifiConnector.wfComm.sndByte(cmdGS);
            try {
                // The 50 ms pause separates the control bytes from the text; an interrupt is only
                // logged and sending goes on.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The text is sent in GBK encoding.
            WifiConnector.wfComm.sendMsg(rInfoList, "GBK");
            cmdGS[0] = 0x1D;
            cmdGS[1] = 0x56;
            cmdGS[2] = 0x42;
            cmdGS[3] = 0x5a;
            WifiConnector.wfComm.sndByte(cmdGS);
            // The connection is closed after the final control sequence is sent.
            WifiConnector.wfComm.close();
        } else {
            try {
                print.getKotPrinter().print(rInfoList);
            } catch (Exception e) {
                CommonMethod.showToast(context, R.string.print_string_msg_kot_printer_connection_error);
                notifyFinished();
                onFailed();
                return;
            }
        }
        // A send that completes ends by recording PRINT_SUCCESS and calling endPrinting.
        PrintFinish = PRINT_SUCCESS;
        endPrinting();
    }

    /**
     * Failure counterpart of printFinished: it records PRINT_ERROR and calls endPrinting but does
     * not touch the listener, so callers pair it with onFailed.
     */
    private void notifyFinished() {
        PrintFinish = PRINT_ERROR;
        endPrinting();

    }

    private void printFinished() {

        PrintFinish = PRINT_SUCCESS;
        endPrinting();
    }

    public abstract void endPrinting();

    public String getPrintFinish() {
        return PrintFinish;
    }

    /**
     * Changes the stored status without calling endPrinting or the listener.
     */
    public void setPrintFinish(String printFinish) {
        PrintFinish = printFinish;
    }

    public Print getPrint() {
        return print;
    }

    public void setPrint(Print print) {
        this.print = print;
    }

    public String gethPath() {
        return hPath;
    }

    public void sethPath(String hPath) {
        this.hPath = hPath;
    }

    public Bitmap getQrCode() {
        return qrCode;
    }

    public void setQrCode(Bitmap qrCode) {
        this.qrCode = qrCode;
    }

    private void showToast(int textResId) {
        CommonMethod.showToast(context, textResId);
    }

    /**
     * Stores the flag as 1 or 0; drivers get the value when print builds them, so call this first.
     */
    public void setOpenCashDrawer(boolean openCashDrawer) {
        if (openCashDrawer) {
            this.cashDrawer = 1;
        } else {
            this.cashDrawer = 0;
        }
    }

    /**
     * Both relays do nothing when no listener is set, so printing works without one.
     */
    private void onSuccess() {
        if(printFinishListener != null) {
            printFinishListener.onSuccess();
        }
    }

    private void onFailed() {
        if(printFinishListener != null) {
            printFinishListener.onFailed();
        }
    }

    public void setPrintFinishListener(PrintFinishListener printFinishListener) {
        this.printFinishListener = printFinishListener;
    }

    public void setKey(String keyType, String key) {
        this.key = key;
        this.keyType = keyType;
    }


}
