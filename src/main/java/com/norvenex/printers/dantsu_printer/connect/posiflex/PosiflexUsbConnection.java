/*
 * Connects to a Posiflex USB printer through the library's UsbConnection, swapping in an output
 * stream that writes over the device's bulk OUT endpoint. connect has to run before any writes,
 * and it leaves an already connected instance untouched.
 */
package com.norvenex.printers.dantsu_printer.connect.posiflex;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.dantsu.escposprinter.connection.usb.UsbConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;

public class PosiflexUsbConnection extends UsbConnection {
    /**
     * Kept here because connect needs both to build the Posiflex stream.
     */
    private final UsbManager usbManager;
    private final UsbDevice usbDevice;

    public PosiflexUsbConnection(UsbManager usbManager, UsbDevice usbDevice) {
        super(usbManager, usbDevice);
        this.usbManager = usbManager;
        this.usbDevice = usbDevice;
    }

    @Override
    public UsbConnection connect() throws EscPosConnectionException {
        // Returning early keeps the current stream instead of opening and claiming the device a
        // second time.
        if (this.isConnected()) {
            return this;
        }

        try {
            // Posiflex-specific output stream writing over the bulk OUT endpoint
            this.outputStream = new PosiflexUsbOutputStream(this.usbManager, this.usbDevice);
            // A fresh connection starts with an empty pending data buffer.
            this.data = new byte[0];
        } catch (IOException e) {
            // The IOException's message is not passed on, so callers get only this generic
            // failure.
            throw new EscPosConnectionException("Unable to connect to Posiflex USB device.");
        }

        return this;
    }
}
