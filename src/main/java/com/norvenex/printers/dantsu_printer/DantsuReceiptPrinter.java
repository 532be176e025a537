/*
 * Sends a receipt to an external printer over TCP, Bluetooth or USB and reports the outcome
 * through two abstract callbacks that a subclass implements. print() picks the connection from the
 * adapter's connection method. For USB it first asks the system for device permission and
 * continues in a one-shot broadcast receiver. Every connection then goes through
 * selectPrintingMethod, which routes to bitmap printing, plain-text printing (one entry, or a
 * chain of entries printed one after another) or a formatted ESC/POS job built by
 * getAsyncEscPosPrinter. The QR bitmap and key are read only when a job starts, so setQR and
 * setKey must be called before print().
 */
package com.norvenex.printers.dantsu_printer;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.connection.tcp.TcpConnection;
import com.dantsu.escposprinter.connection.usb.UsbConnection;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.dantsu_printer.async.AsyncBigImagePrinting1;
import com.norvenex.printers.dantsu_printer.async.AsyncBluetoothEscPosPrint;
import com.norvenex.printers.dantsu_printer.async.AsyncBulkPlainTextPrinting;
import com.norvenex.printers.dantsu_printer.async.AsyncEscPosPrint;
import com.norvenex.printers.dantsu_printer.async.AsyncEscPosPrinter;
import com.norvenex.printers.dantsu_printer.async.AsyncPlainTextPrinting;
import com.norvenex.printers.dantsu_printer.async.AsyncTcpEscPosPrint;
import com.norvenex.printers.dantsu_printer.async.AsyncUsbEscPosPrint;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.dantsu_printer.connect.Connect;
import com.norvenex.printers.dantsu_printer.connect.posiflex.PosiflexUsbConnection;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;

import java.util.List;

import dranetia.NCPOS.R;

public abstract class DantsuReceiptPrinter {
    private static final String TAG = "ReceiptPrinter";
    private static final String ACTION_USB_PERMISSION = "dranetia.NCPOSUSB_PERMISSION";
    private Context context;
    private Bitmap receiptBitmap, QR;
    private String hPath;
    private List<String> rInfoList;
    /**
     * bulkPrintingCount is the index of the entry the bulk chain is printing; it only ever grows.
     */
    private int bulkPrintingCount = 0, cashDrawer, receiptType;
    private ExternalPrinterAdapter ext_printer;
    /**
     * Stay empty strings unless setKey is called before print().
     */
    private String key = "", keyType = "";

    /**
     * QR and the key are not constructor arguments; they come from setQR and setKey.
     */
    public DantsuReceiptPrinter(Context context,
                                ExternalPrinterAdapter ext_printer,
                                List<String> rInfoList,
                                int cashDrawer,
                                String hPath,
                                Bitmap receiptBitmap, int receiptType) {
        this.context = context;
        this.rInfoList = rInfoList;
        this.cashDrawer = cashDrawer;
        this.receiptBitmap = receiptBitmap;
        this.hPath = hPath;
        this.ext_printer = ext_printer;
        this.receiptType = receiptType;
    }

    public void print() {

        // Wi-Fi and Network both print over TCP. USB returns at once and finishes later in
        // usbReceiver. Any other value prints nothing and fires neither callback.
        String printingMethod = ext_printer.getPrinterConnectionMethod();
        String address = ext_printer.deviceAddress;

        if (printingMethod.equals("Wi-Fi") ||
                printingMethod.equals("Network")) {
            // Port 9100 is the raw printing port of network printers; 30000 is the connection
            // timeout passed to the library.
            DeviceConnection printerConnection = new TcpConnection(address, 9100, 30000);
            selectPrintingMethod(printerConnection);
        } else if (printingMethod.equals("USB")) {
            requestUSBPermission();
        } else if (printingMethod.equals("Bluetooth")) {
            DeviceConnection printerConnection = Connect.getBluetoothDevice(context, address);
            selectPrintingMethod(printerConnection);
        }

    }

    /**
     * Builds the formatted job used by connectionMethod. The paper size code is mapped to a
     * printable width by position in the two parallel arrays, for example code 3 gives 48 mm. Any
     * code outside 1 to 8 keeps the 78 mm default.
     */
    public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {

        Log.d(TAG, "printBluetooth_speed 6");
        int advPaperSize = PrinterCommonMethods.getAdvancedPaperSize(ext_printer);
        // Printable width in mm for each advanced paper size, 78 mm when the size is unknown
        float advancedPaperWidth = 78f;
        int[] arr_Adv_Paper_Size = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
        float[] arr_AdvancedPaperWidth = new float[]{41, 44, 48, 51, 70, 74, 78, 82};
        for (int i = 0; i < arr_Adv_Paper_Size.length; i++) {
            if (advPaperSize == arr_Adv_Paper_Size[i]) {
                advancedPaperWidth = arr_AdvancedPaperWidth[i];
                break;
            }
        }
        int charPerLine = PrinterCommonMethods.getCharsPerLine(ext_printer);

        Log.d(TAG, "printBluetooth_speed 7");
        // Key and type are attached before the text, so setKey has to run before this method. The
        // cash drawer flag is 1 when the drawer should open.
        AsyncEscPosPrinter printer = new AsyncEscPosPrinter(printerConnection, 203, advancedPaperWidth, charPerLine);
        printer.setKey(keyType,key);
        return printer.addTextToPrint(rInfoList, receiptBitmap, (cashDrawer == 1), hPath, QR, receiptType);
    }

    /**
     * Sends the whole receipt as one bitmap. A null bitmap fails at once with a toast, and no task
     * is started.
     */
    private void bigImagePrinting(DeviceConnection printerConnection) {
        Log.d(TAG, "bigImagePrinting: printer 1");
        Log.d(TAG, "bigImagePrinting: printer 1");

        if (receiptBitmap != null) {
            AsyncBigImagePrinting1 asyncPlainTextPrinting = new AsyncBigImagePrinting1(printerConnection, receiptBitmap, QR, hPath, (cashDrawer == 1), ext_printer) {

                @Override
                public void onError() {
                    printUnSuccess();
                    CommonMethod.showToast(context, R.string.dantsu_receipt_printer_printer_con_fail);
                    Log.d(TAG, "bigImagePrinting: fail");
                }

                @Override
                public void onSuccess() {
                    printSuccess();
                    Log.d(TAG, "bigImagePrinting: pass");
                }
            };
            asyncPlainTextPrinting.execute();
        } else {
            Log.d(TAG, "Bitmap null");
            printUnSuccess();
            CommonMethod.showToast(context, R.string.dantsu_receipt_printer_printer_con_fail);
        }

    }

    /**
     * Lists with more than one entry go to the bulk chain. An empty or single-entry list is
     * printed as one job, and that job uses the advanced paper size, not the plain paperSize that
     * printBulk uses.
     */
    private void plainTextPrinting(DeviceConnection printerConnection) {
        if (rInfoList.size() > 1) {
            printBulk(printerConnection);
        } else {
            Log.d(TAG, "plainTextPrinting: "+ext_printer.advancedPaperSize+" - "+PrinterCommonMethods.getAdvancedPaperSize(ext_printer));
            AsyncPlainTextPrinting asyncPlainTextPrinting = new AsyncPlainTextPrinting(printerConnection, rInfoList, hPath, context,
                    PrinterCommonMethods.getAdvancedPaperSize(ext_printer),
                    (cashDrawer == 1), Constant.receipts_printer, ext_printer) {

                @Override
                public void onError() {
                    printUnSuccess();
                    CommonMethod.showToast(context, R.string.dantsu_receipt_printer_printer_con_fail);
                }

                @Override
                public void onSuccess() {
                    printSuccess();
                }
            };
            asyncPlainTextPrinting.setQR(QR);
            asyncPlainTextPrinting.execute();
        }
    }

    /**
     * Prints one list entry per task and starts the next task only from onSuccess, so entries
     * never print at the same time. With 3 entries it prints index 0, 1 and 2, and calls
     * printSuccess only after index 2. An error stops the chain, and the remaining entries are not
     * printed.
     */
    private void printBulk(DeviceConnection printerConnection) {
        Log.d(TAG, "_printBulk_bulkPrintingCount_ " + bulkPrintingCount);
        AsyncBulkPlainTextPrinting asyncPlainTextPrinting = new AsyncBulkPlainTextPrinting(printerConnection,
                rInfoList.get(bulkPrintingCount), hPath, context, ext_printer.paperSize, (cashDrawer == 1),
                Constant.receipts_printer, bulkPrintingCount, rInfoList.size(), ext_printer) {

            @Override
            public void onError() {
                printUnSuccess();
                CommonMethod.showToast(context, R.string.dantsu_receipt_printer_printer_con_fail);
            }

            @Override
            public void onSuccess() {
                if (rInfoList.size() - 1 == bulkPrintingCount) printSuccess();
                else {
                    bulkPrintingCount += 1;
                    printBulk(printerConnection);
                }
            }
        };
        asyncPlainTextPrinting.setQR(QR);
        asyncPlainTextPrinting.execute();
    }

    /**
     * A missing USB service only shows a toast. A missing device also reports failure. Otherwise
     * printing waits for the permission broadcast.
     */
    private void requestUSBPermission() {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            CommonMethod.showToast(context, R.string.dantsu_receipt_printer_printer_con_fail);
        } else {
            UsbDevice usbDevice = Connect.getUSBDevice(context, ext_printer.deviceId);
            if (usbDevice == null) {
                CommonMethod.showToast(context, R.string.dantsu_receipt_printer_printer_con_fail);
                printUnSuccess();
            } else {
                // The PendingIntent mutability flag depends on the platform level, and later
                // checks override earlier ones.
                int flags = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags = PendingIntent.FLAG_MUTABLE;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    flags = PendingIntent.FLAG_IMMUTABLE;
                }


                Intent permissionIntent = new Intent(ACTION_USB_PERMISSION);
                // Limiting the intent to this package and registering the receiver as not exported
                // keeps the permission result inside the app.
                permissionIntent.setPackage(context.getPackageName());
                PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 123,
                        permissionIntent, flags);
                IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);

                // The receiver is registered before the request so the result broadcast cannot
                // arrive while nothing is listening.
                ContextCompat.registerReceiver(context, usbReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);


                // If permission is refused, the receiver prints nothing and reports failure.
                usbManager.requestPermission(usbDevice, mPermissionIntent);
            }
        }
    }

    /**
     * Looks the device up again and trusts hasPermission, not the broadcast extra, which is only
     * logged.
     */
    private BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            Log.d(TAG, "_onReceive_action_ " + action);
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                    UsbDevice usbDevice = Connect.getUSBDevice(context, ext_printer.deviceId);
                    Log.d(TAG, "_onReceive_ " + intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
                    if (usbManager != null && usbDevice != null) {
                        if (usbManager.hasPermission(usbDevice)) {

                            // Posiflex printers need their own USB connection
                            if (usbDevice.getProductId() == 825){
                                PosiflexUsbConnection printerConnection = new PosiflexUsbConnection(usbManager, usbDevice);
                                selectPrintingMethod(printerConnection);
                            }else{
                                UsbConnection printerConnection = new UsbConnection(usbManager, usbDevice);
                                selectPrintingMethod(printerConnection);
                            }
                        } else {
                            printUnSuccess();
                        }
                    } else {
                        printUnSuccess();
                    }
                }
            }
            // Unregistering after every broadcast makes the receiver one-shot, so each USB print
            // needs a fresh requestUSBPermission.
            context.unregisterReceiver(usbReceiver);
        }
    };

    /**
     * One callback shared by the TCP, Bluetooth and USB ESC/POS tasks. The exception code is
     * ignored, and every error is reported the same way.
     */
    AsyncEscPosPrint.OnPrintFinished onPrintFinished = new AsyncEscPosPrint.OnPrintFinished() {
        @Override
        public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
            Log.d("Async.OnPrintFinished", "AsyncBluetoothEscPosPrint.OnPrintFinished : An error occurred !");
            printUnSuccess();
            CommonMethod.showToast(context, R.string.dantsu_receipt_printer_printer_con_fail);
        }

        @Override
        public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
            Log.d("Async.OnPrintFinished", "AsyncBluetoothEscPosPrint.OnPrintFinished : Print is finished !");
            printSuccess();
        }
    };

    /**
     * Text mode (textOrGraphic 0) checks the styled-header flag for receipt type 1 and the
     * styled-KOT flag for every other type. A value of 2 selects the formatted ESC/POS job;
     * anything else gives plain text. For example, type 1 with isStyledHeaderReceiptEnable 2 goes
     * to connectionMethod. In graphic mode, printingMethod 0 sends the bitmap and any other value
     * uses the ESC/POS job.
     */
    private void selectPrintingMethod(DeviceConnection printerConnection) {

        if (ext_printer.textOrGraphic == 0) {
            if ((receiptType == 1 ?
                    ext_printer.isStyledHeaderReceiptEnable == 2 :
                    ext_printer.isStyledKOTEnable == 2)) {
                connectionMethod(printerConnection);
            } else {
                plainTextPrinting(printerConnection);
            }
        } else {
            if (ext_printer.printingMethod == 0)
                bigImagePrinting(printerConnection);
            else
                connectionMethod(printerConnection);
        }
    }

    /**
     * Chooses the async task by connection class. Any connection that is neither TCP nor
     * Bluetooth, such as the plain or Posiflex USB connection from usbReceiver, goes to the USB
     * task.
     */
    private void connectionMethod(DeviceConnection printerConnection) {
        if (printerConnection instanceof TcpConnection) {
            new AsyncTcpEscPosPrint(context, onPrintFinished, ext_printer).execute(getAsyncEscPosPrinter(printerConnection));
        } else if (printerConnection instanceof BluetoothConnection) {
            new AsyncBluetoothEscPosPrint(context, onPrintFinished, ext_printer).execute(getAsyncEscPosPrinter(printerConnection));
        } else {
            new AsyncUsbEscPosPrint(context, onPrintFinished, ext_printer).execute(getAsyncEscPosPrinter(printerConnection));
        }
    }

    /**
     * Subclasses decide what happens after a finished print. In bulk mode this runs once, after
     * the last entry.
     */
    public abstract void printSuccess();

    public abstract void printUnSuccess();

    /**
     * Read only by getAsyncEscPosPrinter, so it affects only the formatted ESC/POS path.
     */
    public void setKey(String keyType, String key) {
        this.key = key;
        this.keyType = keyType;
    }

    /**
     * Passed to the bitmap, plain-text and ESC/POS jobs. It stays null if never set.
     */
    public void setQR(Bitmap QR) {
        this.QR = QR;
    }
}
