// Stand-in for the DantSu ESC/POS library's UsbConnection: a USB printer written to through the
// first bulk OUT endpoint of the device.
package com.dantsu.escposprinter.connection.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.io.OutputStream;

public class UsbConnection extends DeviceConnection {

    private static final int USB_TIMEOUT = 5000;

    private final UsbManager usbManager;
    private final UsbDevice usbDevice;

    public UsbConnection(UsbManager usbManager, UsbDevice usbDevice) {
        this.usbManager = usbManager;
        this.usbDevice = usbDevice;
    }

    @Override
    public UsbConnection connect() throws EscPosConnectionException {
        if (isConnected()) {
            return this;
        }
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(j);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                        && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    UsbDeviceConnection link = usbManager.openDevice(usbDevice);
                    if (link == null || !link.claimInterface(usbInterface, true)) {
                        if (link != null) {
                            link.close();
                        }
                        throw new EscPosConnectionException("Unable to open USB device.");
                    }
                    outputStream = new BulkOutputStream(link, usbInterface, endpoint);
                    data = new byte[0];
                    return this;
                }
            }
        }
        throw new EscPosConnectionException("USB device has no bulk OUT endpoint.");
    }

    /** Writes through bulk transfers; closing releases the interface and the device. */
    private static class BulkOutputStream extends OutputStream {
        private final UsbDeviceConnection link;
        private final UsbInterface usbInterface;
        private final UsbEndpoint endpoint;

        BulkOutputStream(UsbDeviceConnection link, UsbInterface usbInterface, UsbEndpoint endpoint) {
            this.link = link;
            this.usbInterface = usbInterface;
            this.endpoint = endpoint;
        }

        @Override
        public void write(int b) throws IOException {
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] bytes, int offset, int length) throws IOException {
            while (length > 0) {
                int sent = link.bulkTransfer(endpoint, bytes, offset, Math.min(length, 16384), USB_TIMEOUT);
                if (sent <= 0) {
                    throw new IOException("USB bulk transfer failed.");
                }
                offset += sent;
                length -= sent;
            }
        }

        @Override
        public void close() {
            link.releaseInterface(usbInterface);
            link.close();
        }
    }
}
