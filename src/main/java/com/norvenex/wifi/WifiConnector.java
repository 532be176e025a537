package com.norvenex.wifi;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Opens the link to a Wi-Fi receipt printer at ip, port 9100, and keeps it in wfComm for the
 * printing code. A new connector closes the previous link. Writes are queued and sent in order
 * off the main thread.
 */
public class WifiConnector {

    private static final String TAG = "WifiConnector";
    private static final int PORT = 9100;
    private static final int TIMEOUT = 10000;

    public static WifiComm wfComm;

    private final Context context;
    private final int printerType;

    public WifiConnector(Context context, int printerType, String ip) {
        this.context = context;
        this.printerType = printerType;
        if (wfComm != null) {
            wfComm.close();
            wfComm.executor.shutdown();
        }
        wfComm = new WifiComm(ip);
        wfComm.connect();
    }

    /** The socket to the printer. */
    public static class WifiComm {
        private final String ip;
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        private Socket socket;
        private OutputStream outputStream;

        WifiComm(String ip) {
            this.ip = ip;
        }

        void connect() {
            executor.execute(() -> {
                try {
                    socket = new Socket();
                    socket.connect(new InetSocketAddress(ip, PORT), TIMEOUT);
                    outputStream = socket.getOutputStream();
                } catch (IOException | IllegalArgumentException e) {
                    Log.e(TAG, "connect " + ip + ": " + e.getMessage());
                    outputStream = null;
                }
            });
        }

        public void sndByte(byte[] bytes) {
            final byte[] copy = bytes.clone();
            executor.execute(() -> write(copy));
        }

        public void sendMsg(String message, String charsetName) {
            executor.execute(() -> write(message.getBytes(Charset.forName(charsetName))));
        }

        public void close() {
            executor.execute(() -> {
                try {
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    Log.e(TAG, "close: " + e.getMessage());
                }
                socket = null;
                outputStream = null;
            });
        }

        private void write(byte[] bytes) {
            if (outputStream == null) {
                Log.e(TAG, "write: not connected to " + ip);
                return;
            }
            try {
                outputStream.write(bytes);
                outputStream.flush();
            } catch (IOException e) {
                Log.e(TAG, "write: " + e.getMessage());
            }
        }
    }
}
