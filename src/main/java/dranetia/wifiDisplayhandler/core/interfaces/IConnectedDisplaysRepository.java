/*
 * Declares a reactive store of Wi-Fi displays keyed by a unique ID. The updates sender reads the
 * full list and keeps only the activated entries.
 */
package dranetia.wifiDisplayhandler.core.interfaces;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import dranetia.wifiDisplayhandler.model.WifiDisplay;

public interface IConnectedDisplaysRepository {
    Completable addWifiDisplay(WifiDisplay display);
    Completable removeWifiDisplay(String uniqueId);
    Maybe<WifiDisplay> getWifiDisplayById(String uniqueId);
    Single<WifiDisplay> updateWifiDisplay(WifiDisplay display);
    /**
     * An empty list makes the updates sender treat the call as having no displays to update.
     */
    Single<List<WifiDisplay>> getListOfConnectedDisplays();
}
