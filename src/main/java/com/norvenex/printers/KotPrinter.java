package com.norvenex.printers;

import android.content.Context;
import android.util.Log;

import com.dantsu.escposprinter.EscPosPrinterCommands;
import com.dantsu.escposprinter.connection.tcp.TcpConnection;
import com.norvenex.util.DataBase;
import com.norvenex.util.SalesPay;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The network kitchen printer whose address is saved in the app settings (KOT_IP). It listens on
 * port 9100. Jobs run one after another off the main thread.
 */
public class KotPrinter {

    private static final String TAG = "KotPrinter";
    private static final int PORT = 9100;
    private static final int TIMEOUT = 30000;

    private final String address;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private TcpConnection connection;

    public KotPrinter(Context context) {
        this.address = new DataBase(context).getDraneTiaData(SalesPay.KOT_IP);
    }

    public void connect() {
        executor.execute(() -> {
            try {
                connection = new TcpConnection(address, PORT, TIMEOUT);
                connection.connect();
            } catch (Exception e) {
                Log.e(TAG, "connect " + address + ": " + e.getMessage());
                connection = null;
            }
        });
    }

    /** Prints the ticket text, feeds and cuts. */
    public void print(String text) {
        executor.execute(() -> {
            if (connection == null) {
                Log.e(TAG, "print: not connected to " + address);
                return;
            }
            try {
                EscPosPrinterCommands commands = new EscPosPrinterCommands(connection);
                commands.printText(text);
                commands.printText("\n\n\n");
                commands.cutPaper();
            } catch (Exception e) {
                Log.e(TAG, "print: " + e.getMessage());
            } finally {
                connection.disconnect();
                connection = null;
            }
        });
    }
}
