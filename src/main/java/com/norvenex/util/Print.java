/*
 * Base class that sets up a printer chosen by a device type string and notifies subclasses through
 * configurationSuccess. configPrinter matches device_type against a fixed set of names. SPLH12B
 * probes for a known USB device and requests permission, WI-FI opens a WifiConnector to the
 * address stored in the database, and NW creates and connects a KotPrinter. Every other listed
 * name needs no setup. For each recognised name, configurationSuccess runs once, in the same call,
 * after its setup step; an unrecognised name produces no callback.
 */
package com.norvenex.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Message;

import com.norvenex.printers.KotPrinter;
import com.norvenex.wifi.WifiConnector;
import com.zj.usbsdk.UsbController;

import a1088sdk.PrnDspA1088Activity;

public abstract class Print {
    private static final String TAG = "PrinterTest";
    private int [][]u_infor;
    String device_type;
    Context context;
    UsbController usbCtrl = null;
    UsbDevice dev = null;
    String devicePath;
    private KotPrinter kotPrinter;
    private final PrnDspA1088Activity printer = new PrnDspA1088Activity();
    /**
     * receive message from child thread
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    public Print(Context context, String type) {
        this.context = context;
        device_type = type;
    }

    /**
     * device_type must be non-null. Names are compared exactly, including case and spaces, so
     * "wi-fi" or "EPSON " matches nothing.
     */
    public void configPrinter() {
        /* USB printer intialization**/
        if (device_type.equals("SPLH12B")) {
            printConnect();
            configurationSuccess();
        }

        else if (device_type.equals("SYTETRA")) {
            configurationSuccess();
        }

        /* Wi-Fi printers **/
        else if (device_type.equals("WI-FI")) {
            DataBase dataBase = new DataBase(context);
            // The address is read from the app's DataBase under SalesPay.KOT_IP and passed
            // unchanged to WifiConnector.
            String wifiIp = dataBase.getDraneTiaData(SalesPay.KOT_IP);
            new WifiConnector(context, 1, wifiIp);
            configurationSuccess();

        }
        /* Network printer, connection is handled by the KOT printer class **/
        else if (device_type.equals("NW")) {
            // Kept in kotPrinter, so getKotPrinter returns null until configPrinter has run with
            // type NW.
            kotPrinter = new KotPrinter(context);
            kotPrinter.connect();
            configurationSuccess();
        } else if (device_type.equals("OTHER2") || device_type.equals("ZEBRA ZQ110") || device_type.equals("SPLH13AS")
                || device_type.equals("SPLH10D") || device_type.equals("Z91") || device_type.equals("OTHER MODEL")) {
            configurationSuccess();
        } else if (device_type.equals("SUNMI")) {
            configurationSuccess();
        } else if (device_type.equals("EPSON - TM-U220")) {
            configurationSuccess();
        } else if (device_type.equals("Star Printer")) {
            configurationSuccess();
        } else if (device_type.equals("XXZN16-25-0025")) {
            configurationSuccess();
        } else if (device_type.equals("EPSON")) {
            configurationSuccess();
        } else if (device_type.equals("SPR-350IIOBE")) {
            configurationSuccess();
        } else if (device_type.equals("P10-005434-02")) {
            configurationSuccess();
        } else if (device_type.equals("SGT-B58V")) {
            configurationSuccess();
        } else if (device_type.equals("SPLH12A")) {
            configurationSuccess();
        } else if (device_type.equals("PAX")) {
            configurationSuccess();
        }
    }

    /**
     * USB POSPrinter
     */
    public PrnDspA1088Activity getPrinter() {
        return printer;
    }

    private void printConnect() {
        // The context is cast to Activity, so for SPLH12B this Print must be built with an
        // Activity, or the cast throws ClassCastException.
        usbCtrl = new UsbController((Activity) context, mHandler);
        // supported USB printers as {vendor id, product id}
        u_infor = new int[][]{{0x1cbe, 0x0003},
                {0x1cb0, 0x0003},
                {0x0483, 0x5740},
                {0x0493, 0x8760},
                {0x0416, 0x5011},
                {0x0416, 0xAABB}
        };
        // Vendor/product pairs are tried in table order, and the first device found wins; if none
        // matches, dev is still null after the loop.
        for (int i = 0; i < u_infor.length; i++) {
            dev = usbCtrl.getDev(u_infor[i][0], u_infor[i][1]);
            if (dev != null) {
                break;
            }
        }
        usbCtrl.getPermission(dev);
    }

    /**
     * Called by configPrinter after the setup for a recognised type has run; subclasses put their
     * follow-up work here.
     */
    public abstract void configurationSuccess();

    public String getDevice_type() {
        return device_type;
    }

    /**
     * Takes effect on the next configPrinter call; an existing connection is left as it is.
     */
    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public int[][] getU_infor() {
        return u_infor;
    }

    /**
     * printConnect replaces this table each time it runs, so a value set here is overwritten
     * before the USB probe.
     */
    public void setU_infor(int[][] u_infor) {
        this.u_infor = u_infor;
    }

    public UsbController getUsbCtrl() {
        return usbCtrl;
    }

    public void setUsbCtrl(UsbController usbCtrl) {
        this.usbCtrl = usbCtrl;
    }

    public UsbDevice getDev() {
        return dev;
    }

    public void setDev(UsbDevice dev) {
        this.dev = dev;
    }

    public String getDevicePath() {
        return devicePath;
    }

    public void setDevicePath(String devicePath) {
        this.devicePath = devicePath;
    }

    public KotPrinter getKotPrinter() {
        return kotPrinter;
    }

    public void setKotPrinter(KotPrinter kotPrinter) {
        this.kotPrinter = kotPrinter;
    }
}
