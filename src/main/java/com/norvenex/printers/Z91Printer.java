package com.norvenex.printers;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.dantsu_printer.connect.Connect;
import com.norvenex.printers.dantsu_printer.connect.MyBluetoothPrintersConnections;

import java.util.ArrayList;

/**
 * The Z91 terminal's printer, which the terminal offers as a paired Bluetooth printer. A saved
 * external printer address is used when there is one, otherwise the first paired printer that
 * connects. Reports through printFinish on the main thread.
 */
public abstract class Z91Printer {

    private static final String TAG = "Z91Printer";

    private final Context context;
    private final ArrayList<String> rInfoList;
    private final String hPath;
    private final Bitmap qrCode;
    private final ArrayList<String> footer;
    private final ExternalPrinterAdapter externalPrinter;
    private String device_name = "";

    public Z91Printer(Context context, ArrayList<String> rInfoList, String hPath, Bitmap qrCode, ArrayList<String> footer,
                      ExternalPrinterAdapter externalPrinter) {
        this.context = context;
        this.rInfoList = rInfoList;
        this.hPath = hPath;
        this.qrCode = qrCode;
        this.footer = footer;
        this.externalPrinter = externalPrinter;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void print() {
        new Thread(() -> {
            DeviceConnection connection = externalPrinter != null && externalPrinter.getDeviceAddress() != null
                    && !externalPrinter.getDeviceAddress().isEmpty()
                    ? Connect.getBluetoothDevice(context, externalPrinter.getDeviceAddress())
                    : MyBluetoothPrintersConnections.selectFirstPaired();
            boolean success = connection != null
                    && StarmPopPrinter.printOn(connection, externalPrinter, hPath, rInfoList, qrCode, footer);
            Log.d(TAG, device_name + " print: " + success);
            new Handler(Looper.getMainLooper()).post(() -> printFinish(success));
        }).start();
    }

    public abstract void printFinish(Boolean success);
}
