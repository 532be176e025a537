package dranetia.wifiDisplayhandler.core.interfaces;

import io.reactivex.rxjava3.core.Single;

import dranetia.wifiDisplayhandler.model.ClientInfo;

public interface IClientInfoManager {

    /**
     * Sets the terminal ID for the current client.
     *
     * @param terminalId The terminal ID to be set.
     */
    void setTerminalID(String terminalId);

    /**
     * Retrieves the client information.
     *
     * @return A Single that emits the ClientInfo object when available.
     */
    Single<ClientInfo> getClientInfo();
}
