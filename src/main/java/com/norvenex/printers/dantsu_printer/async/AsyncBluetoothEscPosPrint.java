/*
 * Bluetooth front end for AsyncEscPosPrint: before the base doInBackground runs, it makes sure
 * there is a printer to talk to. Without a connection it substitutes the first paired Bluetooth
 * printer and copies the print settings over; with one it toggles the connection's state.
 */
package com.norvenex.printers.dantsu_printer.async;

import android.content.Context;
import android.util.Log;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.util.CommonMethod;

import dranetia.NCPOS.R;

/**
 * Asynchronous printing.
 */
public class AsyncBluetoothEscPosPrint extends AsyncEscPosPrint{

    private String TAG = "AsyncBluetoothEscPosPrint";

    private Context context;

    public AsyncBluetoothEscPosPrint(Context context, OnPrintFinished onPrintFinished, ExternalPrinterAdapter external_printer) {
        super(context, onPrintFinished, external_printer);
        this.context = context;
    }

    @Override
    protected PrinterStatus doInBackground(AsyncEscPosPrinter... printersData) {
        Log.d(TAG, "printBluetooth_speed 3");
        // With no printer data nothing is contacted and a status with no printer and code 2 is
        // returned.
        if (printersData.length == 0) {
            return new PrinterStatus(null, 2);
        }

        AsyncEscPosPrinter printerData = printersData[0];
        DeviceConnection deviceConnection = printerData.getPrinterConnection();

        this.publishProgress(1);
        if (deviceConnection == null) {
            // The replacement is written back into printersData[0] so the base class prints with
            // it; dpi, width, characters per line, texts, receipt data and key come from the
            // original.
            AsyncEscPosPrinter pairedPrinter = new AsyncEscPosPrinter(BluetoothPrintersConnections.selectFirstPaired(), printerData.getPrinterDpi(), printerData.getPrinterWidthMM(), printerData.getPrinterNbrCharactersPerLine());
            pairedPrinter.setTextsToPrint(printerData.getTextsToPrint());
            pairedPrinter.addTextToPrint(printerData.getStringList(), printerData.getReceiptBitMap(), printerData.isOpenCashDrawer(), printerData.getLogoPath(), printerData.getQR(), printerData.getReceiptType());
            pairedPrinter.setKey(printerData.getKeyType(), printerData.getKey());
            printersData[0] = pairedPrinter;
        }else {
            try {
                Log.d(TAG, "printBluetooth_speed 4");
                // An open connection is closed and a closed one is opened; a failure only shows a
                // toast, and the base class is still called.
                if(deviceConnection.isConnected()){
                    deviceConnection.disconnect();
                }else {
                    deviceConnection.connect();
                }
                Log.d(TAG, "printBluetooth_speed 5");
            } catch (Exception e) {
                CommonMethod.showToast(context, R.string.async_bluetooth_escpos_print_bluetooth_connection_fail);
                e.printStackTrace();
            }
        }

        return super.doInBackground(printersData);
    }
}
