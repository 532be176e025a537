package com.norvenex.printers;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dantsu.escposprinter.EscPosPrinterCommands;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.dantsu_printer.connect.Connect;
import com.norvenex.util.Utility;

import java.util.ArrayList;

/**
 * A Bluetooth receipt printer (mPOP / ZQ110 class) reached by its paired address. Prints logo,
 * receipt lines, QR code and footer as ESC/POS and reports through printFinish on the main thread.
 */
public abstract class StarmPopPrinter {

    private static final String TAG = "StarmPopPrinter";

    private final Context context;
    private final String address;
    private final ArrayList<String> rInfoList;
    private final String hPath;
    private final Bitmap qrCode;
    private final ArrayList<String> footer;
    private final ExternalPrinterAdapter externalPrinter;
    private String device_name = "";

    public StarmPopPrinter(Context context, String address, ArrayList<String> rInfoList, String hPath, Bitmap qrCode,
                           ArrayList<String> footer, ExternalPrinterAdapter externalPrinter) {
        this.context = context;
        this.address = address;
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
        final DeviceConnection connection = Connect.getBluetoothDevice(context, address);
        if (connection == null) {
            Log.d(TAG, device_name + ": no paired printer at " + address);
            printFinish(false);
            return;
        }
        new Thread(() -> {
            boolean success = printOn(connection, externalPrinter, hPath, rInfoList, qrCode, footer);
            new Handler(Looper.getMainLooper()).post(() -> printFinish(success));
        }).start();
    }

    /** Prints one receipt on an open-able ESC/POS connection; false when it could not be sent. */
    static boolean printOn(DeviceConnection connection, ExternalPrinterAdapter printer, String logoPath,
                           ArrayList<String> lines, Bitmap qrCode, ArrayList<String> footer) {
        try {
            EscPosPrinterCommands commands = new EscPosPrinterCommands(connection);
            commands.connect();
            commands.reset();
            int paperWidth = PrinterCommonMethods.getPaperWidth(printer);
            Bitmap logo = PrinterCommonMethods.getLogo(logoPath);
            if (logo != null) {
                logo = PrinterCommonMethods.centerPrintPicture(logo, logo.getWidth(), logo.getHeight(), paperWidth);
                commands.printImage(EscPosPrinterCommands.bitmapToBytes(logo, false));
            }
            if (lines != null) {
                for (String text : lines) {
                    commands.printText(text);
                }
            }
            if (qrCode != null) {
                Bitmap qr = PrinterCommonMethods.centerPrintPicture(qrCode, qrCode.getWidth(), qrCode.getHeight(), paperWidth);
                commands.printImage(EscPosPrinterCommands.bitmapToBytes(qr, false));
            }
            if (footer != null) {
                for (String text : footer) {
                    commands.printText(text);
                }
            }
            commands.printText("\n\n" + Utility.getPrinterFeed(printer));
            commands.cutPaper();
            commands.disconnect();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "printOn: " + e.getMessage());
            connection.disconnect();
            return false;
        }
    }

    public abstract void printFinish(Boolean success);
}
