// Stand-in for the Bixolon printer SDK's BixolonPrinter: finds, connects to and prints on a Bixolon
// printer, reporting through the Handler it is given. No Bixolon printer is reachable here: a search
// reports that nothing was found, and a connect attempt reports the state "not connected".
package com.bixolon.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;

public class BixolonPrinter {

    // Handler message codes (msg.what) and the connection state (msg.arg1).
    private static final int MESSAGE_STATE_CHANGE = 1;
    private static final int MESSAGE_BLUETOOTH_DEVICE_SET = 7;
    private static final int MESSAGE_USB_DEVICE_SET = 10;
    private static final int MESSAGE_NETWORK_DEVICE_SET = 12;
    private static final int STATE_NONE = 0;

    private final Handler handler;

    public BixolonPrinter(Context context, Handler handler, Looper looper) {
        this.handler = handler;
    }

    /** Posts a message to the app's handler, as the SDK does for every result. */
    private void report(int what, int arg1) {
        if (handler != null) {
            handler.obtainMessage(what, arg1, 0, null).sendToTarget();
        }
    }

    public void findBluetoothPrinters() {
        report(MESSAGE_BLUETOOTH_DEVICE_SET, 0); // no paired printer (obj null)
    }

    public void findNetworkPrinters(int timeout) {
        report(MESSAGE_NETWORK_DEVICE_SET, 0); // no printer on the network (obj null)
    }

    public void findUsbPrinters() {
        report(MESSAGE_USB_DEVICE_SET, 0); // no USB printer (obj null)
    }

    public void connect(UsbDevice device) {
        report(MESSAGE_STATE_CHANGE, STATE_NONE);
    }

    public void connect(String address) {
        report(MESSAGE_STATE_CHANGE, STATE_NONE);
    }

    public void connect(String host, int port, int timeout) {
        report(MESSAGE_STATE_CHANGE, STATE_NONE);
    }

    public void disconnect() {
        // Never connected.
    }

    public int[] getDefinedNvImageKeyCodes() {
        return new int[0];
    }

    // Printing needs a connection, which is never made; these calls send nothing.

    public void kickOutDrawer(int connectorPin) {
    }

    public void printDotMatrixBitmap(String path, int alignment, int width, int level, boolean getResponse) {
    }

    public void printDotMatrixBitmap(Bitmap bitmap, int alignment, int width, int level, boolean getResponse) {
    }

    public void lineFeed(int lines, boolean getResponse) {
    }

    public void cutPaper(boolean getResponse) {
    }
}
