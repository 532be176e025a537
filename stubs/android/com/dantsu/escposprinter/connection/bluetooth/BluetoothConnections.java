// Stand-in for the DantSu ESC/POS library's BluetoothConnections: the paired Bluetooth devices, each
// as a BluetoothConnection.
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Set;

public class BluetoothConnections {

    public BluetoothConnections() {
    }

    /** Paired devices; null when there is no Bluetooth adapter or it is off. */
    public BluetoothConnection[] getList() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return null;
        }
        Set<BluetoothDevice> paired = adapter.getBondedDevices();
        if (paired == null) {
            return null;
        }
        BluetoothConnection[] connections = new BluetoothConnection[paired.size()];
        int i = 0;
        for (BluetoothDevice device : paired) {
            connections[i++] = new BluetoothConnection(device);
        }
        return connections;
    }
}
