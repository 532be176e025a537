// Stand-in for the DantSu ESC/POS library's BluetoothPrintersConnections: the paired Bluetooth
// devices that are printers (imaging device class).
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothClass;

import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

public class BluetoothPrintersConnections extends BluetoothConnections {

    /** Connects to the first paired printer that accepts a connection; null if none does. */
    public static BluetoothConnection selectFirstPaired() {
        BluetoothConnection[] paired = new BluetoothPrintersConnections().getList();
        if (paired == null) {
            return null;
        }
        for (BluetoothConnection connection : paired) {
            BluetoothClass deviceClass = connection.getDevice().getBluetoothClass();
            if (deviceClass == null || deviceClass.getMajorDeviceClass() != BluetoothClass.Device.Major.IMAGING) {
                continue;
            }
            try {
                return connection.connect();
            } catch (EscPosConnectionException e) {
                // Try the next one.
            }
        }
        return null;
    }
}
