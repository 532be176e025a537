package com.norvenex.printers.sunmi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.print_string_utils.ReceiptBuildUtils;
import com.norvenex.printers.sunmi.util.SunmiPrintHelper;
import com.norvenex.util.DataBase;
import com.sunmi.peripheral.printer.InnerResultCallback;

import java.util.ArrayList;

/**
 * Prints a receipt on the Sunmi built-in printer: logo, the receipt lines, the QR code, feed and
 * cut, then the drawer when asked for. The result comes back from the printer service.
 */
public abstract class SunmiReceiptPrinter {

    private final Context context;
    private final DataBase dataBase;
    private final ArrayList<String> rInfoList;
    private final int cashDrawer;
    private final String hPath;
    private final ExternalPrinterAdapter externalPrinter;
    private Bitmap QR;

    public SunmiReceiptPrinter(Context context, DataBase dataBase, ArrayList<String> rInfoList, int cashDrawer, String hPath,
                               ExternalPrinterAdapter externalPrinter) {
        this.context = context;
        this.dataBase = dataBase;
        this.rInfoList = rInfoList;
        this.cashDrawer = cashDrawer;
        this.hPath = hPath;
        this.externalPrinter = externalPrinter;
    }

    public void setQR(Bitmap QR) {
        this.QR = QR;
    }

    public void printByService() {
        SunmiPrintHelper helper = SunmiPrintHelper.getInstance();
        helper.initPrinter();
        Bitmap logo = PrinterCommonMethods.getLogo(hPath);
        if (logo != null) {
            helper.printBitmap(logo);
        }
        if (rInfoList != null) {
            for (String text : rInfoList) {
                for (String line : text.split("\n", -1)) {
                    helper.printColumns(new String[]{line}, new int[]{1},
                            new ReceiptBuildUtils.Align[]{ReceiptBuildUtils.Align.LEFT}, ReceiptBuildUtils.TextSize.SIZE_1);
                }
            }
        }
        if (QR != null) {
            helper.printBitmap(QR);
        }
        helper.feedPaper();
        helper.cutpaper();
        helper.finishPrinter(new InnerResultCallback() {
            @Override
            public void onRunResult(boolean isSuccess) throws RemoteException {
            }

            @Override
            public void onReturnString(String result) throws RemoteException {
            }

            @Override
            public void onRaiseException(int code, String msg) throws RemoteException {
            }

            @Override
            public void onPrintResult(int code, String msg) throws RemoteException {
                Runnable report = () -> {
                    if (code == 0) {
                        if (cashDrawer == 1) {
                            helper.openCashBox();
                        }
                        printSuccess();
                    } else {
                        printUnSuccess();
                    }
                };
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(report);
                } else {
                    report.run();
                }
            }
        });
    }

    public abstract void printSuccess();

    public abstract void printUnSuccess();
}
