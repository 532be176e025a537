// Stand-in for android_serialport_api's SerialPort: opens a serial device file for writing. The
// line speed cannot be set from plain Java, so the port keeps the speed it already has.
package android_serialport_api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SerialPort {

    private final FileOutputStream outputStream;

    public SerialPort(String path, int baudrate, int flags) throws SecurityException, IOException {
        File device = new File(path);
        if (!device.exists()) {
            throw new IOException("No serial port at " + path);
        }
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("No access to " + path);
        }
        outputStream = new FileOutputStream(device);
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void close() {
        try {
            outputStream.close();
        } catch (IOException ignored) {
            // Already closed or gone; nothing more to release.
        }
    }
}
