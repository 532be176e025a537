package dranetia.wifiDisplayhandler.core.interfaces;

import io.reactivex.rxjava3.core.Completable;

import java.net.Socket;

public interface ITcpMessageSender {

    /**
     * Start sending a socket message and wait for its acknowledgement
     *
     *
     * @param displayID         the display ID
     * @param connectedSoc      the connected socket
     * @param outboundMessage   the payload to send
     * @param acknowledgementId the acknowledgement id
     * @param clientID          the client id
     * @return a Completable indicating when the message sending is done
     */
    Completable sendMessageAndCatchAcknowledgement(String displayID, Socket connectedSoc, String outboundMessage, String acknowledgementId, String clientID);

    /**
     * Start sending a one-way message, without waiting for an acknowledgement
     *
     * @param connectedSoc the connected socket
     * @param type         the type of the message
     * @param message      the message to send
     * @return a Completable indicating when the message sending is done
     */
    Completable sendOneWayMessage(Socket connectedSoc, String type, String message);
}
