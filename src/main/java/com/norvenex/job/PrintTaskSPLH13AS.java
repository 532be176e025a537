package com.norvenex.job;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.dantsu.escposprinter.EscPosPrinterCommands;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;

import java.util.ArrayList;

import dranetia.NCPOS.R;

/**
 * Prints a receipt on the device's own printer (SPLH13AS / SPLH10D), which the system offers as a
 * paired Bluetooth printer: the logo at path if there is one, the receipt lines, the QR code and
 * the footer lines. printFinish gets true once everything was sent.
 */
public abstract class PrintTaskSPLH13AS extends AsyncTask<Void, Void, Boolean> {
    private static final String TAG = "PrintTaskSPLH13AS";
    private final ArrayList<String> arr;
    private final String path;
    private final Context context;
    private final Bitmap qrImage;
    private final ArrayList<String> footer;

    public PrintTaskSPLH13AS(ArrayList<String> arr, String path, Context context, Bitmap qrImage, ArrayList<String> footer) {
        this.arr = arr;
        this.path = path;
        this.context = context;
        this.qrImage = qrImage;
        this.footer = footer;
    }

    @Override
    protected void onPreExecute() {
        Toast.makeText(context, R.string.print_task_splh_10c_printing_toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        BluetoothConnection connection = BluetoothPrintersConnections.selectFirstPaired();
        if (connection == null) {
            return false;
        }
        EscPosPrinterCommands printer = new EscPosPrinterCommands(connection);
        try {
            printer.connect();
            printer.reset();
            if (path != null && !path.isEmpty()) {
                Bitmap logo = BitmapFactory.decodeFile(path);
                if (logo != null) {
                    printer.printImage(EscPosPrinterCommands.bitmapToBytes(logo, false));
                }
            }
            for (String line : arr) {
                printer.printText(line);
            }
            if (qrImage != null) {
                printer.printImage(EscPosPrinterCommands.bitmapToBytes(qrImage, false));
            }
            if (footer != null) {
                for (String line : footer) {
                    printer.printText(line);
                }
            }
            printer.feedPaper(100);
            printer.cutPaper();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "_doInBackground_ " + e);
            return false;
        } finally {
            printer.disconnect();
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        printFinish(success);
    }

    public abstract void printFinish(Boolean success);
}
