// Stand-in for the zj USB SDK's UsbController: finds a USB receipt printer by vendor/product id and
// exchanges bytes with it. No such printer is attached here: getDev finds no device, and calls made
// with no device send or receive nothing.
package com.zj.usbsdk;

import android.app.Activity;
import android.hardware.usb.UsbDevice;
import android.os.Handler;

public class UsbController {

    public UsbController(Activity activity, Handler handler) {
    }

    /** Returns the attached device with these ids, or null; none is attached here. */
    public UsbDevice getDev(int vendorId, int productId) {
        return null;
    }

    public void getPermission(UsbDevice device) {
        // No device, so no permission to ask for and no "connected" message to the handler.
    }

    public void sendByte(byte[] bytes, UsbDevice device) {
    }

    public void sendMsg(String msg, String charset, UsbDevice device) {
    }

    /** Reads one status byte from the printer; -1 when nothing was read. */
    public int revByte(UsbDevice device) {
        return -1;
    }

    public void close() {
    }
}
