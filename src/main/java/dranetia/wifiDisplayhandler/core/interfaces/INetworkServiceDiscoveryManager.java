/*
 * Declares a timed search for services of one type, reporting start, failure, each found service
 * and completion through a listener, plus a call to stop it.
 */
package dranetia.wifiDisplayhandler.core.interfaces;

import dranetia.wifiDisplayhandler.model.ServiceInfo;

public interface INetworkServiceDiscoveryManager {
    void startSearchForServices(int timerInSeconds, String serviceType, SearchListener listener);
    void stopSearchForServices();
    interface SearchListener {
        void onSearchStarted();
        void onSearchFailed(String error);
        void onServiceFound(ServiceInfo service);
        void onSearchCompleted();
    }
}
