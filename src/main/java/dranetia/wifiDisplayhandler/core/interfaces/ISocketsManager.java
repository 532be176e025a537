package dranetia.wifiDisplayhandler.core.interfaces;

import android.util.Pair;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.net.Socket;

public interface ISocketsManager {

    /**
     * Returns a PublishSubject that emits Pair<DisplayID, Socket> when a connection event occurs.
     */
    PublishSubject<Pair<String, Socket>> getSocketConnectionSubject();

    /**
     * Tries to reconnect with the server.
     * @param displayID the display ID
     * @param ipAddress the IP address
     * @param port the port
     * @return a Single emitting the connected socket
     */
    Single<Socket> reconnect(String displayID, String ipAddress, int port);

    /**
     * Tries to reconnect with the server if the socket is disconnected.
     * @param displayID the display ID
     * @param ipAddress the IP address
     * @param port the port
     * @return a Single emitting the connected socket
     */
    Single<Socket> reconnectIfDisconnected(String displayID, String ipAddress, int port);

    /**
     * Close the connection with the server socket if it is connected
     * @param displayID the display ID
     * @return a Completable indicating when the disconnection is successfully
     */
    Completable disconnectIfConnected(String displayID);
}
