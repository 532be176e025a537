// Stand-in for the PAYable ECR library (org.payable.ecr): the link to a PAYable terminal, which is not there, so it never connects.
package org.payable.ecr;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ECRTerminal {

    public interface Listener {
        void onOpen(String data);

        void onClose(int code, String reason, boolean remote);

        void onMessage(String message);

        void onMessage(ByteBuffer message);

        void onError(Exception ex);
    }

    private final Listener listener;

    /** A terminal on the local network at the given address. */
    public ECRTerminal(String ip, String token, String pos, Listener listener) {
        this.listener = listener;
    }

    /** A terminal reached over the internet. */
    public ECRTerminal(String token, String pos, Listener listener) {
        this.listener = listener;
    }

    /**
     * No terminal can be reached, so the listener gets an error instead of onOpen.
     */
    public void connect() {
        listener.onError(new IOException("ECR terminal not connected"));
    }

    public void close() {
    }

    public boolean isOpen() {
        return false;
    }

    public void send(String message) {
        throw new IllegalStateException("ECR terminal not connected");
    }
}
