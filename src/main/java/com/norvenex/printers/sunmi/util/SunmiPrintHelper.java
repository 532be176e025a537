package com.norvenex.printers.sunmi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;

import com.norvenex.printers.dantsu_printer.alignStrings.ReceiptAlignUtils;
import com.norvenex.printers.print_string_utils.ReceiptBuildUtils;
import com.sunmi.peripheral.printer.InnerResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The one place that talks to the built-in printer of Sunmi devices. Lines are collected into a
 * job between initPrinter and finishPrinter, which hands the job to the printer service and
 * reports the result to the callback (code 0 when printed).
 *
 * This build carries no Sunmi printer service, so the service never connects: jobs are dropped
 * and finishPrinter reports failure.
 */
public class SunmiPrintHelper {

    private static final String TAG = "SunmiPrintHelper";
    /** Characters on one line of the Sunmi 58 mm printer. */
    private static final int CHARS_PER_LINE = 32;

    private static SunmiPrintHelper instance;

    private boolean serviceConnected = false;
    private final List<String> textJob = new ArrayList<>();
    private final List<Bitmap> imageJob = new ArrayList<>();

    private SunmiPrintHelper() {
    }

    public static synchronized SunmiPrintHelper getInstance() {
        if (instance == null) {
            instance = new SunmiPrintHelper();
        }
        return instance;
    }

    /** Connects to the device's printer service; on other devices it stays unconnected. */
    public void initSunmiPrinterService(Context context) {
        serviceConnected = false;
        Log.d(TAG, "initSunmiPrinterService: no Sunmi printer service on this device");
    }

    /** Starts a new job. */
    public void initPrinter() {
        textJob.clear();
        imageJob.clear();
    }

    public void printBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            imageJob.add(bitmap);
        }
    }

    /** Adds one line laid out in columns of the given weights and alignments. */
    public void printColumns(String[] texts, int[] weights, ReceiptBuildUtils.Align[] aligns, ReceiptBuildUtils.TextSize textSize) {
        int chars = textSize == ReceiptBuildUtils.TextSize.SIZE_1 || textSize == ReceiptBuildUtils.TextSize.SIZE_DIVIDER
                ? CHARS_PER_LINE : CHARS_PER_LINE / 2;
        textJob.add(ReceiptAlignUtils.getColumn(texts, weights, aligns, chars));
    }

    public void feedPaper() {
        textJob.add("\n\n\n");
    }

    public void cutpaper() {
        Log.d(TAG, "cutpaper");
    }

    /** Sends the job; the callback gets code 0 when it printed. */
    public void finishPrinter(InnerResultCallback callback) {
        boolean printed = serviceConnected;
        Log.d(TAG, "finishPrinter: " + textJob.size() + " lines, printed " + printed);
        textJob.clear();
        imageJob.clear();
        if (callback != null) {
            try {
                callback.onPrintResult(printed ? 0 : -1, printed ? "" : "Sunmi printer service not connected");
            } catch (RemoteException e) {
                Log.e(TAG, "finishPrinter: " + e.getMessage());
            }
        }
    }

    public void openCashBox() {
        Log.d(TAG, "openCashBox: printer service connected " + serviceConnected);
    }
}
