/*
 * Opens a cash drawer as a background task over a connection given to the constructor.
 * doInBackground connects through EscPosPrinterCommands, resets the printer and writes the drawer
 * command bytes parsed from the adapter's comma-separated hex string. It then disconnects and
 * returns true, or returns false on a null connection or any exception.
 */
package com.norvenex.printers.dantsu_printer.async;

import android.os.AsyncTask;
import android.util.Log;

import com.dantsu.escposprinter.EscPosPrinterCommands;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.norvenex.adapter.ExternalPrinterAdapter;

public class OpenDrawer extends AsyncTask<AsyncEscPosPrinter, Integer, Boolean> {

    private final DeviceConnection printerConnection;
    private ExternalPrinterAdapter ext_printer;

    public OpenDrawer(DeviceConnection printerConnection, ExternalPrinterAdapter externalPrinters){
        this.printerConnection = printerConnection;
        this.ext_printer = externalPrinters;
    }


    /**
     * The varargs argument is ignored, and true is returned even when openCashBox skipped writing
     * because the connection reported it was not connected.
     */
    @Override
    protected Boolean doInBackground(AsyncEscPosPrinter... asyncEscPosPrinters) {

        EscPosPrinterCommands printer;
        if (this.printerConnection != null) {
            try {
                printer = new EscPosPrinterCommands(this.printerConnection);
                printer.connect();
                printer.reset();

                openCashBox();
                printer.disconnect();
                return true;
            } catch (Exception e) {
                Log.d("OpenDrawer", "_OpenDrawer_: " + e.toString());
                this.printerConnection.disconnect();
                return false;
            }
        } else {
            return false;
        }
    }

    private void openCashBox() throws EscPosConnectionException {
        // Writes nothing when the connection is closed, and the caller is not told.
        if (!printerConnection.isConnected()) {
            return;
        }
        printerConnection.write(stringToByteArray());
        printerConnection.send(100);
    }

    // Convert a comma-separated string of hexadecimal numbers to a byte array
    private byte[] stringToByteArray() {
        // Each token is parsed with radix 16 and cast to byte, so "1B,FF" gives {0x1B, -1}; tokens
        // are not trimmed, so a space after a comma makes parseInt throw.
        String[] commandBytes = ext_printer.getDrawerCommands().split(",");
        byte[] byteCommands = new byte[commandBytes.length];
        for (int i = 0; i < commandBytes.length; i++) {
            byteCommands[i] = (byte) Integer.parseInt(commandBytes[i], 16); // Convert hex value to byte
        }
        return byteCommands;
    }

}
