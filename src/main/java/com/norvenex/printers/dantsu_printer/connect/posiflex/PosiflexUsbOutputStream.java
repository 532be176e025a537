/*
 * Writes raw bytes to a USB printer through the first bulk OUT endpoint found on the device,
 * opening the device and claiming that endpoint's interface in the constructor. Every write path
 * ends in chunks of at most 16384 bytes sent by bulkTransfer with a 5000 ms timeout. close
 * releases the interface and closes the device connection, and any later write throws.
 */
package com.norvenex.printers.dantsu_printer.connect.posiflex;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;
import java.io.OutputStream;

public class PosiflexUsbOutputStream extends OutputStream {
    private static final int USB_TIMEOUT = 5000;

    /**
     * Cap for each bulkTransfer call, so a 40000-byte write goes out as 16384, 16384 and then 7232
     * bytes.
     */
    private static final int MAX_USB_DEST_BUFFER = 16384;
    private UsbEndpoint usbEndpoint;
    private UsbInterface usbInterface;
    private UsbDeviceConnection usbConnection;
    public PosiflexUsbOutputStream(UsbManager usbManager, UsbDevice usbDevice) throws IOException {
        // Find the first interface with a bulk OUT endpoint
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface intf = usbDevice.getInterface(i);
            for (int j = 0; j < intf.getEndpointCount(); j++) {
                UsbEndpoint ep = intf.getEndpoint(j);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                    usbInterface = intf;
                    usbEndpoint = ep;
                    // This break leaves only the endpoint loop, and the check after it stops the
                    // interface loop, so the earliest matching interface wins.
                    break;
                }
            }
            if (usbInterface != null) break;
        }

        if (usbInterface == null || usbEndpoint == null) {
            throw new IOException("Unable to find USB endpoint.");
        }

        usbConnection = usbManager.openDevice(usbDevice);
        if (usbConnection == null) {
            throw new IOException("Unable to open USB connection.");
        }

        // Passing true lets Android detach a kernel driver from the interface, and if the claim
        // still fails the opened device is closed before throwing.
        if (!usbConnection.claimInterface(usbInterface, true)) {
            usbConnection.close();
            usbConnection = null;
            throw new IOException("Unable to claim USB interface.");
        }
    }

    @Override
    public void write(int singleByte) throws IOException {
        // Wraps the single byte in an array so it goes through the same chunked bulk transfer.
        write(new byte[] {(byte) singleByte});
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        // close sets usbConnection to null, so a write after close throws here instead of reaching
        // a released interface.
        if (usbConnection == null || usbEndpoint == null) {
            throw new IOException("USB connection is closed.");
        }
        int sentBytes = 0;
        while (sentBytes < count) {
            int chunkSize = Math.min(count - sentBytes, MAX_USB_DEST_BUFFER);
            // bulkTransfer may send fewer bytes than asked, so sentBytes advances by the returned
            // count and the next pass resumes from that offset.
            int result = usbConnection.bulkTransfer(usbEndpoint, buffer, offset + sentBytes, chunkSize, USB_TIMEOUT);
            if (result < 0) {
                throw new IOException("USB bulk transfer failed with error: " + result);
            }
            sentBytes += result;
        }
    }

    @Override
    public void close() throws IOException {
        // The null check makes a second close call do nothing.
        if (usbConnection != null) {
            usbConnection.releaseInterface(usbInterface);
            usbConnection.close();
            usbConnection = null;
        }
    }

}
