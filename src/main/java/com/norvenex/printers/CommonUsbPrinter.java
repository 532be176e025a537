package com.norvenex.printers;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dantsu.escposprinter.connection.usb.UsbConnection;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.dantsu_printer.connect.Connect;

/**
 * An ESC/POS printer on USB, found by the printer's saved "productId-vendorId". The result of each
 * job is reported through printFinish on the main thread.
 */
public abstract class CommonUsbPrinter {

    private static final String TAG = "CommonUsbPrinter";
    /** ESC p 0: pulse on drawer pin 2, 50 ms on, 500 ms off. */
    private static final byte[] DEFAULT_DRAWER_COMMAND = new byte[]{0x1B, 0x70, 0x00, 0x19, (byte) 0xFA};

    private final Context context;
    private final ExternalPrinterAdapter ext_printer;

    public CommonUsbPrinter(Context context, ExternalPrinterAdapter ext_printer) {
        this.context = context;
        this.ext_printer = ext_printer;
    }

    /** Opens the cash drawer wired to the printer. */
    public void openTill() {
        byte[] command = ext_printer.drawerCommand();
        if (command == null || command.length == 0) {
            command = DEFAULT_DRAWER_COMMAND;
        }
        send(command);
    }

    private void send(final byte[] bytes) {
        final UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        final UsbDevice usbDevice = Connect.getUSBDevice(context, ext_printer.getDeviceId());
        if (usbManager == null || usbDevice == null || !usbManager.hasPermission(usbDevice)) {
            Log.d(TAG, "USB printer not found or not permitted");
            printFinish(false);
            return;
        }
        new Thread(() -> {
            boolean success;
            UsbConnection connection = new UsbConnection(usbManager, usbDevice);
            try {
                connection.connect();
                connection.write(bytes);
                connection.send(100);
                success = true;
            } catch (Exception e) {
                Log.e(TAG, "send: " + e.getMessage());
                success = false;
            } finally {
                connection.disconnect();
            }
            final boolean result = success;
            new Handler(Looper.getMainLooper()).post(() -> printFinish(result));
        }).start();
    }

    public abstract void printFinish(Boolean success);
}
