package com.norvenex.printers.dantsu_printer.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;

/**
 * Finds the device a printer is saved with: a paired Bluetooth device by its address, or a USB
 * device by its "productId-vendorId" id.
 */
public class Connect {

    private static final String TAG = "Connect";

    /** The paired device with this address as an ESC/POS connection, or null when none matches. */
    public static DeviceConnection getBluetoothDevice(Context context, String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null) {
            return null;
        }
        try {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                if (address.equalsIgnoreCase(device.getAddress())) {
                    return new BluetoothConnection(device);
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, "getBluetoothDevice: " + e.getMessage());
        }
        return null;
    }

    /** The attached USB device whose "productId-vendorId" equals deviceId, or null. */
    public static UsbDevice getUSBDevice(Context context, String deviceId) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null || deviceId == null) {
            return null;
        }
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (deviceId.equals(device.getProductId() + "-" + device.getVendorId())) {
                return device;
            }
        }
        return null;
    }
}
