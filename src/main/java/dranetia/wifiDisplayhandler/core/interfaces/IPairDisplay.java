/*
 * Declares a Completable that pairs with a service for a given display type within a timeout in
 * seconds, reporting progress to a pairing listener.
 */
package dranetia.wifiDisplayhandler.core.interfaces;

import io.reactivex.rxjava3.core.Completable;

import dranetia.wifiDisplayhandler.constants.DisplayTypes;
import dranetia.wifiDisplayhandler.model.ServiceInfo;
import dranetia.wifiDisplayhandler.shared.OnPairingServerListener;

public interface IPairDisplay {
    Completable startDisplayPairing(
            Integer timeOutInSeconds,
            ServiceInfo serviceInfo,
            Boolean launchMonitorIfNotLaunched,
            DisplayTypes displayType,
            OnPairingServerListener pairingCallback);
}
