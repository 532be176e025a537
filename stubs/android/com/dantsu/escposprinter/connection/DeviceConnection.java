// Stand-in for the DantSu ESC/POS library's DeviceConnection: a link to a printer. Bytes are
// collected by write() and go out to the printer's stream on send().
package com.dantsu.escposprinter.connection;

import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.io.OutputStream;

public abstract class DeviceConnection {

    /** The printer's stream; null while not connected. */
    protected OutputStream outputStream;
    /** Bytes written but not yet sent. */
    protected byte[] data = new byte[0];

    public abstract DeviceConnection connect() throws EscPosConnectionException;

    public void disconnect() {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignored) {
                // The link is dropped either way.
            }
            outputStream = null;
        }
        data = new byte[0];
    }

    public boolean isConnected() {
        return outputStream != null;
    }

    public void write(byte[] bytes) {
        byte[] joined = new byte[data.length + bytes.length];
        System.arraycopy(data, 0, joined, 0, data.length);
        System.arraycopy(bytes, 0, joined, data.length, bytes.length);
        data = joined;
    }

    public void send() throws EscPosConnectionException {
        send(0);
    }

    /** Sends the written bytes, then waits addWaitingTime ms for the printer to work through them. */
    public void send(int addWaitingTime) throws EscPosConnectionException {
        if (!isConnected()) {
            throw new EscPosConnectionException("Unable to send data to device: not connected.");
        }
        try {
            outputStream.write(data);
            outputStream.flush();
            data = new byte[0];
        } catch (IOException e) {
            throw new EscPosConnectionException("Unable to send data to device: " + e.getMessage());
        }
        if (addWaitingTime > 0) {
            try {
                Thread.sleep(addWaitingTime);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
