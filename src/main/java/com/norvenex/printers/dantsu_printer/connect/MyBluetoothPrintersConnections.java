/*
 * Lists paired Bluetooth devices as printer connections and picks the first one that accepts a
 * connection. getList wraps each device from the base class list in a new BluetoothConnection, and
 * selectFirstPaired walks that list in order and returns the first connection whose connect call
 * succeeds.
 */
package com.norvenex.printers.dantsu_printer.connect;

import android.bluetooth.BluetoothDevice;

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnections;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

public class MyBluetoothPrintersConnections extends BluetoothConnections {
    public MyBluetoothPrintersConnections() {
        super();
    }

    @Override
    public BluetoothConnection[] getList() {
        BluetoothConnection[] bluetoothPrinters = super.getList();
        // A null base list passes through as null, and selectFirstPaired treats that the same as
        // an empty list.
        if (bluetoothPrinters == null) return null;
        BluetoothConnection[] validPrinters = new BluetoothConnection[bluetoothPrinters.length];
        int length = 0;

        for (BluetoothConnection printer : bluetoothPrinters) {
            BluetoothDevice device = printer.getDevice();
            device.getBluetoothClass().getMajorDeviceClass();
            device.getBluetoothClass().getDeviceClass();

            // Each entry is rebuilt from its device instead of reusing the base class object, and
            // length counts the filled slots for the copy below.
            validPrinters[length++] = new BluetoothConnection(device);
        }

        BluetoothConnection[] output = new BluetoothConnection[length];
        System.arraycopy(validPrinters, 0, output, 0, length);

        return output;
    }

    public static BluetoothConnection selectFirstPaired() {
        MyBluetoothPrintersConnections printerConnections = new MyBluetoothPrintersConnections();
        BluetoothConnection[] bluetoothPrinters = printerConnections.getList();

        if (bluetoothPrinters != null && bluetoothPrinters.length > 0) {
            for (BluetoothConnection printer : bluetoothPrinters) {
                try {
                    // Returns on the first printer that connects; a failed connect is printed and
                    // the loop moves on, so null comes back only when none connect.
                    return printer.connect();
                } catch (EscPosConnectionException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
