package com.norvenex.printers.star_printer;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.tcp.TcpConnection;
import com.dantsu.escposprinter.connection.usb.UsbConnection;
import com.norvenex.printers.dantsu_printer.connect.Connect;

/**
 * Sends a finished Star command document to the printer named by portName, on a background
 * thread, and reports the outcome through a SendCallback. Port names carry their interface:
 * "TCP:192.168.1.20", "BT:00:11:22:33:44:55" or "USB:productId-vendorId"; a bare address is
 * taken as TCP. Network printers listen on port 9100.
 */
public class StarPrinterCommunication {

    private static final String TAG = "StarPrinterComm";
    private static final int TCP_PORT = 9100;

    private static final int SUCCESS = 0;
    private static final int ERROR_OPEN_PORT = -1;
    private static final int ERROR_WRITE_PORT = -2;

    public static class CommunicationResult {
        private final int code;

        public CommunicationResult(int code) {
            this.code = code;
        }

        /** 0 when the commands were delivered, -1 when the printer could not be reached, -2 when sending failed. */
        public int getCode() {
            return code;
        }
    }

    public interface SendCallback {
        void onStatus(CommunicationResult communicationResult);
    }

    /**
     * lock serialises jobs for one printer object. portSettings is not needed for the raw
     * connections used here. The write wait is endCheckedBlockTimeout at most.
     */
    public static void sendCommands(final Object lock, final byte[] commands, final String portName, final String portSettings,
                                    final int timeout, final int endCheckedBlockTimeout, final Context context, final SendCallback callback) {
        new Thread(() -> {
            CommunicationResult communicationResult;
            synchronized (lock) {
                communicationResult = send(commands, portName, timeout, endCheckedBlockTimeout, context);
            }
            if (callback != null) {
                callback.onStatus(communicationResult);
            }
        }).start();
    }

    private static CommunicationResult send(byte[] commands, String portName, int timeout, int endCheckedBlockTimeout, Context context) {
        DeviceConnection connection = openConnection(portName, timeout, context);
        if (connection == null) {
            return new CommunicationResult(ERROR_OPEN_PORT);
        }
        try {
            connection.connect();
        } catch (Exception e) {
            Log.e(TAG, "open " + portName + ": " + e.getMessage());
            return new CommunicationResult(ERROR_OPEN_PORT);
        }
        try {
            connection.write(commands);
            connection.send(Math.min(endCheckedBlockTimeout, 1000));
            return new CommunicationResult(SUCCESS);
        } catch (Exception e) {
            Log.e(TAG, "write " + portName + ": " + e.getMessage());
            return new CommunicationResult(ERROR_WRITE_PORT);
        } finally {
            connection.disconnect();
        }
    }

    private static DeviceConnection openConnection(String portName, int timeout, Context context) {
        if (portName == null || portName.isEmpty()) {
            return null;
        }
        String upper = portName.toUpperCase();
        if (upper.startsWith("BT:")) {
            return Connect.getBluetoothDevice(context, portName.substring(3));
        }
        if (upper.startsWith("USB:")) {
            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            UsbDevice usbDevice = Connect.getUSBDevice(context, portName.substring(4));
            if (usbManager == null || usbDevice == null || !usbManager.hasPermission(usbDevice)) {
                return null;
            }
            return new UsbConnection(usbManager, usbDevice);
        }
        String address = upper.startsWith("TCP:") ? portName.substring(4) : portName;
        return new TcpConnection(address, TCP_PORT, timeout);
    }
}
