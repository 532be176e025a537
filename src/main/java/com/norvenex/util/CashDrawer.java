/*
 * Opens a cash drawer that is wired either to a built-in terminal port or to a configured external
 * receipt printer. The public entry point openCashDrawer first calls initData, which reloads the
 * device type and external printer from ProfileData. It then calls initPrinterAndDrawerFunctions,
 * which picks a vendor helper by brand string; for most brands, building or calling that helper is
 * what opens the drawer. Back in openCashDrawer, built-in model codes send raw bytes over USB, a
 * serial node or a shared Wi-Fi link, each only when cashDrawer is 1. For USB printers that lack
 * permission, requestUSBPermission registers usbReceiver, which opens the drawer once permission
 * arrives and then unregisters itself. The two Handler fields and dispatchMessage turn printer
 * callback codes into toasts or further connect calls.
 */
package com.norvenex.util;

import a1088sdk.PrnDspA1088Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import android_serialport_api.SerialPort;

import androidx.core.content.ContextCompat;

import com.bixolon.printer.BixolonPrinter;
import com.dantsu.escposprinter.connection.tcp.TcpConnection;
import com.dantsu.escposprinter.connection.usb.UsbConnection;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.CommonUsbPrinter;
import com.norvenex.printers.dantsu_printer.async.OpenDrawer;
import com.norvenex.printers.dantsu_printer.connect.Connect;
import com.norvenex.printers.epson.EpsonPrinterHelper;
import com.norvenex.printers.pax.PAXReceiptPrinter;
import com.norvenex.printers.star_printer.StarPrinterFunctions;
import com.norvenex.printers.sunmi.util.SunmiPrintHelper;
import com.norvenex.wifi.WifiConnector;
import com.zj.usbsdk.UsbController;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Set;

import dranetia.NCPOS.R;

/**
 * Each instance keeps the last loaded settings in its fields, and every openCashDrawer call
 * overwrites them, so one instance can be reused across opens.
 */
public class CashDrawer {
    private final static String TAG = "CashDrawer";
    private final Context context;
    private final Activity activity;
    private final DataBase dataBase;

    /**
     * Set only for the SPLH13AS and SPLH10D branches; it stays null if newInstance throws, and the
     * later kickOutPin2 call is wrapped in a Throwable catch for that case.
     */
    private com.minipos.device.CashDrawer mCashDrawer = null;

    /**
     * Starts as the profile's device type, but initData replaces it with the external printer's
     * device address whenever one is configured, so later comparisons may be against an address
     * rather than a model code.
     */
    private String device_type = "";
    /**
     * Written only from the external printer's isCashDrawerEnable, so with no external printer it
     * keeps its prior value (0 on a new instance); every built-in branch in openCashDrawer acts
     * only when it equals 1.
     */
    private int cashDrawer;

    /**
     * usbCtrl and dev are filled by printConnect and read by drawe12b, so printConnect must run
     * first in the same openCashDrawer call.
     */
    private UsbController usbCtrl = null;
    private UsbDevice dev = null;
    /**
     * PRN_OpenCashbox on this object returns a negative code on failure, which openCashDrawer
     * passes to DisplayError.
     */
    private final PrnDspA1088Activity printActivity = new PrnDspA1088Activity();

    private BixolonPrinter mBixolonPrinter;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Both values sit far above the small codes 1 to 15 that mHandler switches on, so they cannot
     * clash with those cases; mHandler consumes them without doing anything.
     */
    static final int MESSAGE_START_WORK = Integer.MAX_VALUE - 2;
    static final int MESSAGE_END_WORK = Integer.MAX_VALUE - 3;

    private ExternalPrinterAdapter ext_printer;

    /**
     * The PendingIntent in requestUSBPermission and the IntentFilter for usbReceiver both use this
     * string; if they differ, the permission reply is never delivered.
     */
    private final String ACTION_USB_PERMISSION = "dranetia.NCPOSUSB_PERMISSION";

    public CashDrawer(Context context, DataBase dataBase){
        this.context = context;
        // The cast means the constructor only accepts an Activity; any other Context throws
        // ClassCastException here, before any field is used.
        this.activity = (Activity) context;
        this.dataBase = dataBase;
    }

    /**
     * Runs on every openCashDrawer call, so changes saved to ProfileData take effect on the next
     * open without building a new CashDrawer.
     */
    private void initData() {

        device_type = ProfileData.getInstance().getDeviceType();
        Log.d("", "_CashDrawer_ " + cashDrawer);

        ext_printer = ProfileData.getInstance().getExternalPrinter();

        // With an external printer present, both device_type and cashDrawer come from it; without
        // one, device_type stays the profile value and cashDrawer is left untouched.
        if (ext_printer != null) {
            device_type = ext_printer.getDeviceAddress();
            cashDrawer = ext_printer.isCashDrawerEnable;
        }

        // Called last so the dispatch sees both the overridden device_type and the ext_printer
        // just loaded.
        initPrinterAndDrawerFunctions();
    }

    /**
     * Checks run top to bottom and only the first match runs; the two device_type tests come
     * first, then brand-name tests that each need a non-null ext_printer. A brand not listed here
     * does nothing. The empty callbacks mean success or failure of these helpers is never reported
     * back.
     */
    private void initPrinterAndDrawerFunctions() {
        // For this model only the USB connection is prepared here; the drawer bytes are sent
        // afterwards by drawe12b from openCashDrawer.
        if (device_type.equals("SPLH12B")) {
            printConnect();
        } else if (ext_printer != null && ext_printer.getBrandName().equals("SPR-350IIOBE")) {
            device_type = ext_printer.getDeviceAddress();
            // Creating the connector and calling setTill(true) is the whole action; printFinish is
            // left empty, so the outcome is ignored.
            new BixolonPrintConnector(context, device_type) {
                @Override
                public void printFinish(Boolean success) {

                }
            }.setTill(true);
        } else if (device_type.equals("SPLH13AS") || device_type.equals("SPLH10D")) {
            try {
                // Any Throwable from newInstance is caught and printed, leaving mCashDrawer null
                // for the later kickOutPin2 call.
                mCashDrawer = com.minipos.device.CashDrawer.newInstance();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (ext_printer != null && ext_printer.getBrandName().equals("EPSON")) {
            device_type = ext_printer.getDeviceAddress();
            new EpsonPrintConnector(context, ext_printer.getLibraryCode(), 0, ext_printer.getDeviceAddress()) {
                @Override
                public void printFinish(Boolean success) {

                }
            };
        } else if (ext_printer != null && ext_printer.getBrandName().equals("ZEBRA ZQ110")) {
            // The connection method is compared exactly and case-sensitively; a value other than
            // USB, Bluetooth, Network or Wi-Fi leads to no action.
            String conn = ext_printer.getPrinterConnectionMethod();

            if (conn.equals("USB")) {
                new CommonUsbPrinter(context, ext_printer) {
                    @Override
                    public void printFinish(Boolean success) {

                    }
                }.openTill();
            } else if (conn.equals("Bluetooth")) {
                // OpenDrawer is an AsyncTask, so the Bluetooth connection and write run off the
                // calling thread after execute returns.
                new OpenDrawer(Connect.getBluetoothDevice(context, ext_printer.getDeviceAddress()), ext_printer).execute();
            } else if (conn.equals("Network") || conn.equals("Wi-Fi")) {
                try {
                    // Network and Wi-Fi both go through PrinntClass, which opens a raw socket to
                    // the printer address in the background.
                    drawerWiFiOther();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if (ext_printer != null && ext_printer.getBrandName().equals("OTHER MODEL")) {
            String conn = ext_printer.getPrinterConnectionMethod();
            // The USB path needs a non-null device address, even though the device itself is
            // looked up by device id.
            if (conn.equals("USB") && ext_printer.getDeviceAddress() != null) {

                UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                UsbDevice usbDevice = Connect.getUSBDevice(context, ext_printer.getDeviceId());

                // When the device is missing or not yet permitted, nothing is sent now; after the
                // user grants permission, usbReceiver performs the open.
                if (usbDevice == null || !usbManager.hasPermission(usbDevice)) {
                    requestUSBPermission();
                } else {
                    new OpenDrawer(new UsbConnection(usbManager, usbDevice), ext_printer).execute();
                }
            } else if (conn.equals("Bluetooth")) {
                new OpenDrawer(Connect.getBluetoothDevice(context, ext_printer.getDeviceAddress()), ext_printer).execute();
            } else if (conn.equals("Wi-Fi") || conn.equals("Network")) {
                // Wi-Fi and Network are treated alike and reach the printer address over TCP port
                // 9100.
                new OpenDrawer(new TcpConnection(ext_printer.getDeviceAddress(), 9100, 30000), ext_printer).execute();
            }

        } else if (ext_printer != null && ext_printer.getBrandName().equals("EPSON - TM-U220")) {
            // The helper is a shared instance, so init must run with this printer's address before
            // openCashDrawer acts on it.
            EpsonPrinterHelper.getInstance().init(context, ext_printer.getDeviceAddress(), ext_printer);
            EpsonPrinterHelper.getInstance().openCashDrawer();
        } else if (ext_printer != null && ext_printer.getBrandName().equals("SUNMI")) {
            SunmiPrintHelper.getInstance().openCashBox();
        } else if (ext_printer != null && ext_printer.getBrandName().equals("PAX")) {
            // run is called directly with 1 and nulls for the other arguments; onFinished is
            // empty, so any error text is dropped.
            new PAXReceiptPrinter(context, 1, null, null,null) {
                @Override
                public void onFinished(String error) {
                }
            }.run();
        } else if (ext_printer != null && ext_printer.getBrandName().equals("Star Printer")) {
            // The helper is built with the current external printer from ProfileData and mode 1;
            // both result callbacks are empty.
            new StarPrinterFunctions(context,null,null,null,ProfileData.getInstance().getExternalPrinter(),null,1){
                @Override
                public void printSuccess() {

                }

                @Override
                public void printUnSuccess() {

                }
            };
        }
    }

    /**
     * Shows a connection-failure toast and returns early if there is no USB service or no device
     * with the stored id, so no receiver is registered in those cases.
     */
    private void requestUSBPermission() {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            CommonMethod.showToast(context, R.string.dantsu_receipt_printer_printer_con_fail);
            return;
        }
        UsbDevice usbDevice = Connect.getUSBDevice(context, ext_printer.deviceId);
        if (usbDevice == null) {
            CommonMethod.showToast(context, R.string.dantsu_receipt_printer_printer_con_fail);
            return;
        }

        PendingIntent permissionIntent;
        // Android 12 (API 31) and later reject a PendingIntent without a mutability flag, so the
        // flag is chosen by level. For example, SDK 33 gets FLAG_MUTABLE, SDK 34 gets
        // FLAG_IMMUTABLE and SDK 30 keeps 0.
        int flags = 0;
        if (Build.VERSION.SDK_INT >= 34) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        } else if (Build.VERSION.SDK_INT >= 31) {
            flags = PendingIntent.FLAG_MUTABLE;
        }
        Intent intent = new Intent(ACTION_USB_PERMISSION);
        // Setting the package limits the broadcast to this app, matching the not-exported receiver
        // registration below.
        intent.setPackage(context.getPackageName());
        permissionIntent = PendingIntent.getBroadcast(context, 123, intent, flags);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        // The receiver is registered before requestPermission so a quick reply cannot arrive
        // before anyone is listening; usbReceiver unregisters itself after handling one broadcast.
        ContextCompat.registerReceiver(context,usbReceiver , filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        usbManager.requestPermission(usbDevice, permissionIntent);
    }

    /**
     * Reloading the settings through initData may already open the drawer for external brands; the
     * branches below then handle built-in models by device_type. Each acts only when cashDrawer is
     * 1, and a device_type matching none of them leads to no further action.
     */
    public void openCashDrawer() {
        initData();
        Log.i(TAG,"_CashDrawer_ 3");
        if (device_type.equals("SPLH12A")) {
            if (cashDrawer == 1) {
                try {
                    int i = printActivity.PRN_OpenCashbox();
                    // Negative return values are failure codes; zero or positive values are
                    // treated as success and show nothing.
                    if (i < 0) {
                        DisplayError(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (device_type.equals("SPLH12B")) {
            if (cashDrawer == 1) {
                try {
                    // drawe12b uses the controller and device that printConnect set during the
                    // initData call just above.
                    drawe12b();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if (device_type.equals("SYTETRA")) {
            if (cashDrawer == 1) {
                openSYTETRACashBox();
            }
        } else if ((device_type.equals("SPLH13AS") || device_type.equals("SPLH10D"))) {
            if (cashDrawer == 1) {
                try {
                    // Failures here, including a null mCashDrawer, are caught as Throwable and
                    // only printed.
                    mCashDrawer.kickOutPin2(100);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        } else if (device_type.equals("WI-FI")) {
            if (cashDrawer == 1) {
                try {
                    // drawerWiFi writes through the static WifiConnector.wfComm, so it depends on
                    // whatever connection that shared object currently holds.
                    drawerWiFi();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a fixed five-byte command and sends it without reading any reply.
     */
    private void drawerWiFi() {
        byte[] command = new byte[5];
        command[0] = 0x1b;
        command[1] = 0x70;
        command[2] = 0x00;
        command[3] = 0x40;
        command[4] = 0x50;

        WifiConnector.wfComm.sndByte(command);
    }

    private void drawerWiFiOther() {
        // Uses an AsyncTask because Android throws NetworkOnMainThreadException for socket I/O on
        // the main thread.
        new PrinntClass().execute();
    }

    //-------drawe12b------------
    private void drawe12b() {
        // Fixed six-byte command sent as one USB write through usbCtrl to dev.
        byte[] cmd = new byte[6];

        cmd[0] = 0x1b;
        cmd[1] = 0x70;
        cmd[2] = 0x00;
        cmd[3] = 0x30;
        cmd[4] = 0x30;
        cmd[5] = 0x0A;

        // usbCtrl is null only if printConnect has not run on this instance, in which case the
        // user sees a retry toast instead.
        if (usbCtrl != null) {
            usbCtrl.sendByte(cmd, dev);
        } else {
            CommonMethod.showToast(context, "Try Again!");
        }

        Log.i("CashDrawer", "cmd");
    }

    //---------print connect -----------
    private void printConnect() {
        // The controller receives the no-op handler field, so messages it posts are read but not
        // acted on.
        usbCtrl = new UsbController(activity, handler);
        // vendor id / product id pairs of the supported USB printers
        int VENDOR_ID[][] = {
                {0x1CBE, 0x0003},
                {0x1CB0, 0x0003},
                {0x0483, 0x5740},
                {0x0493, 0x8760},
                {0x0416, 0x5011},
                {0x0416, 0xAABB},
        };

        // Pairs are tried in table order and the loop stops at the first attached device; if none
        // is found, dev stays null and is passed to getPermission as such.
        for (int i = 0; i < VENDOR_ID.length; i++) {
            dev = usbCtrl.getDev(VENDOR_ID[i][0], VENDOR_ID[i][1]);
            if (dev != null) break;
        }
        usbCtrl.getPermission(dev);
    }

    /**
     * As a Handler.Callback, returning true marks a message as consumed and returning false lets
     * the Handler run its own handleMessage. The what value picks the case, and arg1, arg2 or obj
     * carry the details.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    switch (msg.arg1) {
                        case 0:
                            Log.i(TAG, "step 1pn");
                            break;
                        case 2:
                            Log.i(TAG, "step 1p");
                            // arg1 of 2 under code 1 runs the whole open sequence again, including
                            // a fresh initData.
                            openCashDrawer();
                            break;
                    }

                    break;
                }
                case 2:
                    // Code 2 hands arg1 and arg2 to dispatchMessage, which turns printer status
                    // into toasts.
                    dispatchMessage(msg);
                    break;
                case 3:
                    switch (msg.arg1) {
                        case 0x0b:
                            // Posts MESSAGE_END_WORK back to this same handler, where it is
                            // consumed without action.
                            mHandler.obtainMessage(MESSAGE_END_WORK).sendToTarget();
                            CommonMethod.showToast(context, "Complete to set double byte font.");
                            break;
                        case 0x15:
                            mBixolonPrinter.disconnect();
                            CommonMethod.showToast(context, "Complete to download firmware.\nPlease reboot the printer.");
                            break;
                        case 0x13:
                            int[] imageKeyCodes = mBixolonPrinter.getDefinedNvImageKeyCodes();
                            CommonMethod.showToast(context, "Complete to define NV image");
                            break;
                        case 0x14:
                            imageKeyCodes = mBixolonPrinter.getDefinedNvImageKeyCodes();
                            CommonMethod.showToast(context, "Complete to remove NV image");
                            break;
                        default:
                            break;
                    }
                    break;
                case 7:
                    // If Bluetooth is off, the user is asked to enable it with request code 1000
                    // and this message ends without connecting.
                    if (mBluetoothAdapter == null) {
                        CommonMethod.showToast(context, "Bluetooth is unsupported by this device");
                    } else if (!mBluetoothAdapter.isEnabled()) {
                        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        activity.startActivityForResult(enableIntent, 1000);
                        return true;
                    } else {
                        if (msg.obj == null) {
                            CommonMethod.showToast(context, "No paired device");
                        } else {
                            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
                                    .getBondedDevices();

                            // connectBTDevice matches the bonded devices against the external
                            // printer's stored address.
                            connectBTDevice(pairedDevices, ext_printer.getDeviceAddress());
                        }
                    }
                    break;
                case 10:
                    if (msg.obj == null) {
                        CommonMethod.showToast(context, "No connected device");
                    } else {
                        // With more than one USB device, only the one whose device name equals
                        // device_type is connected. With exactly one, that device is connected
                        // whatever its name; for example, a set of two devices connects only the
                        // name match.
                        if (((Set<UsbDevice>) msg.obj).size() > 1) {
                            for (UsbDevice usbDevice : (Set<UsbDevice>) msg.obj) {
                                if (usbDevice.getDeviceName().equals(device_type)) {
                                    mBixolonPrinter.connect(usbDevice);
                                    break;
                                }
                            }
                        } else {
                            for (UsbDevice usbDevice : (Set<UsbDevice>) msg.obj) {
                                mBixolonPrinter.connect(usbDevice);
                            }
                        }
                    }
                    break;
                case 9:
                    Bundle data = msg.getData();
                    CommonMethod.showToast(context, "Complete to process bitmap.");
                    break;
                case 5:
                case 4:
                    break;
                case 8:
                    CommonMethod.showToast(context, "Complete to print");
                    return true;
                case 11:
                    if (msg.obj == null) {
                        CommonMethod.showToast(context, "No connected device");
                    } else {
                        HashMap<String, BluetoothDevice> pairedDevices = (HashMap<String, BluetoothDevice>) msg.obj;
                        String[] items = pairedDevices.keySet().toArray(new String[pairedDevices.size()]);
                    }
                    break;
                case 12:
                    // A null obj only adds a toast; the network connect below is still attempted
                    // with the external printer's address, port 9100 and 5000.
                    if (msg.obj == null) {
                        CommonMethod.showToast(context, "No connectable device");
                    }
                    Log.i(TAG, "step 1c");
                    mBixolonPrinter.connect(ext_printer.getDeviceAddress(), 9100, 5000);
                    break;
                case 13:
                    CommonMethod.showToast(context, "Invalid argument");
                    break;
                case 14:
                    CommonMethod.showToast(context, "Out of memory");
                    break;
                case 15:
                    CommonMethod.showToast(context, "NV memory capacity error");
                    break;
                case MESSAGE_START_WORK:
                case MESSAGE_END_WORK:
                    return true;
                // Unknown codes return false so the Handler's own handleMessage also gets them.
                default:
                    return false;
            }
            return true;
        }
    });

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    /**
     * Maps a printer error code to text and shows it in a dialog whose only button just dismisses
     * it. Codes -2, -3 and -4 keep the initial "the port is not existed" text, and any unlisted
     * code shows "Unknown"; for example, -7 shows "Invalidate Permission". The builder needs the
     * Activity context.
     */
    private void DisplayError(int error_id) {
        String error = "the port is not existed";
        AlertDialog.Builder builder = new AlertDialog.Builder((Activity) context);
        builder.setTitle("Information");
        switch (error_id) {
            case -1:
                error = "USB Error or printer is busy?";
                break;
            case -2:
                break;
            case -3:
                break;
            case -4:
                break;
            case -5:
                error = "Send Data error";
                break;
            case -6:
                error = "Invalidate param";
                break;
            case -7:
                error = "Invalidate Permission";
                break;
            case -8:
                error = "Can not open the file";
                break;
            case -9:
                error = "Data format is wrong";
                break;
            case -10:
                error = "Read data failed";
                break;
            case -11:
                error = "Contex is null";
                break;
            case -12:
                error = "The port is closed";
                break;
            case 17:
                error = "printer is error";
                break;
            case 16:
                error = "no paper";
                break;
            case 1:
                error = "Cover is open";
                break;
            default:
                error = "Unknown";
                break;
        }
        builder.setPositiveButton("Enter", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setMessage(error);
        builder.show();
    }

    /**
     * arg1 picks the kind of report and arg2 holds a value or status bits; unlisted arg1 values
     * are ignored.
     */
    private void dispatchMessage(Message msg) {
        switch (msg.arg1) {
            case 0x02:
                if (msg.arg2 != 0) {
                    StringBuffer statusBuffer = new StringBuffer();
                    // Bit 0x04 reports the cover, while paper needs both 0x20 and 0x40 set. For
                    // example, arg2 = 0x64 adds both lines, but arg2 = 0x20 adds neither and shows
                    // an empty toast.
                    if ((msg.arg2 & 0x04) == 0x04) {
                        statusBuffer.append("Cover is open.\n");
                    }
                    if ((msg.arg2 & 0x60) == 0x60) {
                        statusBuffer.append("Paper end sensor: paper not present.\n");
                    }
                    CommonMethod.showToast(context, statusBuffer.toString());
                }
                break;
            case 0x05:
                Bundle data = msg.getData();
                CommonMethod.showToast(context, data.getString("printer_id"));
                break;
            case 0x06:
                StringBuffer buffer = new StringBuffer(0);
                if ((msg.arg2 & 0x20) == 0x20) {
                    buffer.append("Cover is open.\n");
                }
                if ((msg.arg2 & 0x0c) == 0x0c) {
                    buffer.append("Paper end sensor: no paper present.\n");
                }
                // The buffer starts with capacity 0 and only grows when text is appended, so
                // capacity above 0 means at least one flag matched; for example, arg2 = 0x2c adds
                // both lines, and arg2 = 0x10 shows "No error.".
                if (buffer.capacity() > 0) {
                    CommonMethod.showToast(context, buffer.toString());
                } else {
                    CommonMethod.showToast(context, "No error.");
                }
                break;
            case 0x09:
                StringBuffer sbBuf = new StringBuffer();
                Bundle bd = msg.getData();
                byte[] buffer_in = bd.getByteArray("direct_io");

                // Dumps bytes as hex until the first zero byte. Negative bytes are sign-extended
                // by toHexString, so 0xF0 prints as "fffffff0".
                for (int i = 0; i < buffer_in.length; i++) {
                    if (buffer_in[i] == 0) {
                        break;
                    } else {
                        sbBuf.append(Integer.toHexString(buffer_in[i]) + " ");
                    }
                }
                CommonMethod.showToast(context, sbBuf.toString());
                break;
            case 0x0e:
                switch (msg.arg2) {
                    case 0:
                        CommonMethod.showToast(context, "Print speed: low");
                        break;
                    case 1:
                        CommonMethod.showToast(context, "Print speed: medium");
                        break;
                    case 2:
                        CommonMethod.showToast(context, "Print speed: high");
                        break;
                    default:
                        break;
                }
                break;
            case 0x10:
                switch (msg.arg2) {
                    case 0:
                        CommonMethod.showToast(context, "Print density: light");
                        break;
                    case 1:
                        CommonMethod.showToast(context, "Print density: default");
                        break;
                    case 2:
                        CommonMethod.showToast(context, "Print density: dark");
                        break;
                    default:
                        break;
                }
                break;

            case 0x12:
                data = msg.getData();
                break;
            case 0x18:
                // Zero means power saving is off; any other arg2 is shown as the power saving
                // time.
                if (msg.arg2 == 0) {
                    CommonMethod.showToast(context, "Power saving mode: false");
                } else {
                    CommonMethod.showToast(context, "Power saving mode: true\n(Power saving time: " + msg.arg2 + ")");
                }
                break;
            case 0x1a:
                data = msg.getData();
                CommonMethod.showToast(context, data.getString("code_page"));
                break;
            default:
                break;
        }
    }

    /**
     * Background task for the Network and Wi-Fi path of the ZEBRA ZQ110 brand. It opens a socket
     * to the printer address on port 9100, writes the brand's drawer bytes from DrawerClass, then
     * closes the socket on the main thread in onPostExecute.
     */
    public class PrinntClass extends AsyncTask<String, String, Boolean> {


        private Socket sock;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(String... strings) {
            Log.i("CashDrawer","_open_drawer_other_ 1" + ext_printer.getDeviceAddress());
            try {
                // A failed connect leaves sock null, so the write below is skipped and the failure
                // only reaches the log.
                sock = new Socket(ext_printer.getDeviceAddress(), 9100);
            } catch (UnknownHostException e) {
                e.printStackTrace();
                Log.i("CashDrawer","_open_drawer_other_ 1 " + e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("CashDrawer","_open_drawer_other_ 3 " + e.getMessage());
            }

            // Bytes are sent only if the socket opened and the drawer is enabled; any failure
            // during the write is logged and swallowed.
            if (sock != null && cashDrawer == 1) {
                try {
                    // DrawerClass picks the byte sequence from the brand name string.
                    byte[] bytes = new DrawerClass().getDrawer(ext_printer.getBrandName());
                    OutputStream outputStream = sock.getOutputStream();
                    outputStream.write(bytes);
                    outputStream.flush();
                } catch (Exception e) {
                    Log.i("CashDrawer","_open_drawer_other_ Exception 1" +e.getMessage());
                }
            }

            // The result is always false; onPostExecute does not branch on it.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {

            PrintWriter out;

            // Closing the PrintWriter closes the socket's output stream, which also closes the
            // socket; the following sock.close() on an already closed socket has no effect.
            if (sock != null) {
                try {
                    out = new PrintWriter(sock.getOutputStream());
                    // Bytes are written in doInBackground only when cashDrawer == 1, but the
                    // socket is closed here either way.
                    out.close();
                    sock.close();
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    Log.i("CashDrawer","_open_drawer_other_ Exception 2" +e.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.i("CashDrawer","_open_drawer_other_ Exception 3" +e.getMessage());
                }
            }

            super.onPostExecute(aBoolean);
        }


    }

    /**
     * Only the bonded device whose address equals the external printer's address is used. An
     * unbonded match is bonded first, and if bonding throws, a toast is shown and the whole loop
     * stops before any connect.
     */
    public void connectBTDevice(Set<BluetoothDevice> pairedDevices, String address) {
        for (BluetoothDevice pairedDevice : pairedDevices) {
            if (pairedDevice.getAddress().equals(ext_printer.getDeviceAddress())) {
                if (pairedDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                    try {
                        createBond(pairedDevice);
                    } catch (Exception e) {
                        CommonMethod.showToast(context, "Failed to pair device");
                        return;
                    }
                }
                mBixolonPrinter.connect(pairedDevice.getAddress());
            }
        }
    }

    /**
     * Calls createBond by reflection and rethrows any failure after printing it, so
     * connectBTDevice can show its pairing-failure toast.
     */
    private void createBond(BluetoothDevice btDevice) throws Exception {
        try {
            Class<?> class1 = Class.forName("android.bluetooth.BluetoothDevice");
            Method createBondMethod = class1.getMethod("createBond");
            createBondMethod.invoke(btDevice);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Probes /dev/ttyCB0 through /dev/ttyCB7 and uses the first node that exists; for example, if
     * ttyCB0 is missing and ttyCB1 exists, comnum is 1. If none exist, comnum ends at 8 and
     * /dev/ttyCB8 is opened. The port runs at 9600 with flags 0 and is closed in finally even if
     * the write fails. A NullPointerException is dropped silently, while the other listed failures
     * show a toast.
     */
    private void openSYTETRACashBox(){

        try {
            // All three bytes are below 0x80, so turning them into a String and back with getBytes
            // leaves them unchanged.
            String cmd = new String(new byte[]{0x1b,0x70,0x00});
            int comnum = 0;

            while(comnum < 8 && (!new File("/dev/ttyCB" + comnum).exists())){
                comnum++;
            }

            SerialPort comm = new SerialPort("/dev/ttyCB"+comnum, 9600, 0);
            try {
                OutputStream output = comm.getOutputStream();
                output.write(cmd.getBytes());
            } finally {
                comm.close();
            }
        } catch (NullPointerException e) {
        } catch (SecurityException e) {
            CommonMethod.showToast(context, "open CashBox fail:SecurityException");
        } catch (IOException e) {
            CommonMethod.showToast(context, "open CashBox fail:IOException");
        } catch (InvalidParameterException e) {
            CommonMethod.showToast(context, "open CashBox fail:InvalidParameterException");
        }

    }

    /**
     * Re-looks up the device by its stored id and opens the drawer only if permission is now held;
     * the granted extra is only logged. It unregisters itself after every broadcast it receives,
     * so each requestUSBPermission registration handles exactly one reply.
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                // Synchronizes on the receiver object, so two permission replies for it cannot run
                // this block at the same time.
                synchronized (this) {
                    UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                    UsbDevice usbDevice = Connect.getUSBDevice(context, ext_printer.deviceId);
                    Log.d(TAG, "_onReceive_ " + intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
                    if (usbManager != null && usbDevice != null) {
                        if (usbManager.hasPermission(usbDevice)) {
                            new OpenDrawer(new UsbConnection(usbManager, usbDevice), ext_printer).execute();
                        }
                    }
                }
            }
            context.unregisterReceiver(usbReceiver);
        }
    };
}
