/*
 * Declares a reactive send of a string message to an address and port.
 */
package dranetia.wifiDisplayhandler.core.interfaces;

import io.reactivex.rxjava3.core.Completable;

public interface IMulticastManager {
    Completable sendMessage(String message, String address, int port);
}
