package dranetia.wifiDisplayhandler.core.interfaces;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.net.Socket;

/**
 * Works on a bare address and port with no display ID, unlike ISocketsManager, whose methods are
 * keyed by display ID.
 */
public interface ITcpConnector {

    /**
     * Tries to connect with the server within the given timeout period
     * @param ipAddress the IP address
     * @param port the port
     * @param timeOutInSeconds the timeout period
     * @return a Single emitting the connected socket
     */
    Single<Socket> tryToConnectWithingTimeout(String ipAddress, int port, int timeOutInSeconds);
    /**
     * Tries to connect with the server once
     * @param ipAddress the IP address
     * @param port the port
     * @return a Single emitting the connected socket
     */
    Single<Socket> connectToServer (String ipAddress, int port);

    /**
     * Close the connection with the server socket
     * @param socket the socket
     * @return a Completable indicating when the disconnection is successfully
     */
    Completable disconnectSafelyFromServer(Socket socket);
}
