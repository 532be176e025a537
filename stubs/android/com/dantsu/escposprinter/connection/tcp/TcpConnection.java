// Stand-in for the DantSu ESC/POS library's TcpConnection: a network printer reached over a TCP
// socket at the given host and port.
package com.dantsu.escposprinter.connection.tcp;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TcpConnection extends DeviceConnection {

    private final String address;
    private final int port;
    private final int timeout;
    private Socket socket;

    /** timeout: connect timeout in ms. */
    public TcpConnection(String address, int port, int timeout) {
        this.address = address;
        this.port = port;
        this.timeout = timeout;
    }

    @Override
    public TcpConnection connect() throws EscPosConnectionException {
        if (isConnected()) {
            return this;
        }
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(address, port), timeout);
            outputStream = socket.getOutputStream();
            data = new byte[0];
        } catch (IOException e) {
            disconnect();
            throw new EscPosConnectionException("Unable to connect to TCP device " + address + ":" + port + ".");
        }
        return this;
    }

    @Override
    public void disconnect() {
        super.disconnect();
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // Closed either way.
            }
            socket = null;
        }
    }
}
