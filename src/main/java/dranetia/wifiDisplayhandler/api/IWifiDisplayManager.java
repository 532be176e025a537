/*
 * Declares operations to discover, pair, list, update, remove, troubleshoot and message network
 * displays, grouped by DisplayTypes. Every operation returns void, so callers receive outcomes
 * only through the listener passed in. Discovery, pairing and troubleshooting are each offered as
 * matching start and stop calls. The nested listener interfaces pair a success callback with a
 * failure callback carrying a message string.
 */
package dranetia.wifiDisplayhandler.api;

import java.net.Socket;
import java.util.List;

import dranetia.wifiDisplayhandler.constants.DisplayTypes;
import dranetia.wifiDisplayhandler.core.interfaces.INetworkServiceDiscoveryManager;
import dranetia.wifiDisplayhandler.model.ServiceInfo;
import dranetia.wifiDisplayhandler.model.WifiDisplay;
import dranetia.wifiDisplayhandler.shared.OnFindDisplayListener;
import dranetia.wifiDisplayhandler.shared.OnPairingServerListener;
import dranetia.wifiDisplayhandler.shared.OnSendUpdatesToDisplayListener;
import dranetia.wifiDisplayhandler.shared.OnSendUpdatesToDisplaysListener;
import dranetia.wifiDisplayhandler.shared.OnTroubleshootAndResendListener;
import dranetia.wifiDisplayhandler.shared.OnTroubleshootListener;

public interface IWifiDisplayManager {
    /**
     * Results arrive on the SearchListener, not as a return value, so callers must keep that
     * listener alive until stopSearchForWifiDisplays.
     */
    void startSearchForWifiDisplays(
            DisplayTypes displayType,
            INetworkServiceDiscoveryManager.SearchListener searchListener
    );
    void stopSearchForWifiDisplays();
    void setTerminalID(String terminalID);

    /**
     * isTimeout is a boxed Boolean, so implementations must cope with null as well as true and
     * false.
     */
    void startPairingWifiDisplay(
            DisplayTypes displayType,
            ServiceInfo serviceInfo,
            Boolean isTimeout,
            OnPairingServerListener onPairingServerListener
    );
    void stopPairingServer();

    void updateWifiDisplay(
            WifiDisplay display,
            OnUpdateDisplayListener onUpdateDisplayListener
    );

    void getConnectedDisplays(
            DisplayTypes type,
            GetConnectedDisplaysListener onConnectedDisplaysReceiveListener
    );

    void removeConnectedDisplay(
            String displayToRemove,
            RemoveWifiDisplayListener onDisplayRemoveListener
    );

    /**
     * Updates are typed as Object, so this contract places no limit on the payload; each
     * implementation decides what it accepts for a given DisplayTypes.
     */
    void sendUpdatesToWifiDisplays(
            DisplayTypes type,
            Object updates,
            OnSendUpdatesToDisplaysListener onSendUpdatesToDisplaysListener
    );
    void sendUpdatesToWifiDisplay(
            String displayIpAddress,
            Object updates,
            OnSendUpdatesToDisplayListener onSendUpdatesToDisplayListener
    );
    void startListeningForServerMessages(
            String selectedDisplayIp,
            Socket socket
    );
    void stopSendingUpdatesToCustomerDisplays();
    void disposeCustomerDisplayManager();

    void startManualTroubleshooting(
            WifiDisplay selectedDisplay,
            OnTroubleshootListener onTroubleshootListener
    );

    void stopManualTroubleshooting();

    void troubleshootAndResendUpdates(
            WifiDisplay selectedDisplay,
            Object updates,
            OnTroubleshootAndResendListener onTroubleshootAndResendListener
    );

    void findKotDisplayByIp(
            String ipAddress,
            OnFindDisplayListener onFindDisplayListener
    );

    /**
     * Unlike the other send methods it takes no listener, so callers get no delivery or failure
     * report.
     */
    void sendMulticastMessage(String message, DisplayTypes displayType);

    void toggleWifiDisplayActivation(
            String displayId,
            DisplayTypes displayType,
            OnWifiDisplayActivationToggleListener onWifiDisplayActivationToggleListener
    );

    /**
     * Success is split into activated and deactivated callbacks, so the caller learns the
     * resulting state after a toggle rather than only that it succeeded.
     */
    interface OnWifiDisplayActivationToggleListener {
        void onDisplayActivated();
        void onDisplayDeactivated();
        void onDisplayActivationToggleFailed(String message);
    }

    interface OnUpdateDisplayListener {
        void onDisplayUpdated();
        void onUpdateDisplayFailed(String message);
    }

    interface RemoveWifiDisplayListener {
        void onDisplayRemoved();
        void onDisplayRemoveFailed(String message);
    }

    /**
     * A failed fetch reports only a message, so callers should not expect a partial list on
     * failure.
     */
    interface GetConnectedDisplaysListener {
        void onConnectedDisplaysReceived(List<WifiDisplay> customerDisplayList);
        void onConnectedDisplaysReceiveFailed(String message);
    }
}
