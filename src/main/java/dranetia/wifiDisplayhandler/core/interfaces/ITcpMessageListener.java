package dranetia.wifiDisplayhandler.core.interfaces;

import android.util.Pair;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.net.Socket;

public interface ITcpMessageListener {

    /**
    * Get the observable stream of server messages.
    * The stream emits pairs of display ID and corresponding server message as JSON string.
    *
    * @return The observable stream of server messages.
    */
    BehaviorSubject<Pair<String, String>> getServerMessageSubject();

    /**
     * Start listening for server messages
     * @param displayID the display ID
     * @param connectedSocket the connected socket
     * @return a Completable indicating when the listening is done
     */
    Completable startListening (String displayID, Socket connectedSocket);

}
