/*
 * Declares update sends to one display, to an activated display by ID, a theme change, or all
 * activated displays of one type.
 */
package dranetia.wifiDisplayhandler.core.interfaces;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import dranetia.wifiDisplayhandler.constants.DisplayTypes;
import dranetia.wifiDisplayhandler.model.WifiDisplay;
import dranetia.wifiDisplayhandler.shared.OnSendUpdatesToDisplaysListener;

public interface IWifiDisplayUpdatesSender {

    /**
     * The implementation rejects unknown display types and retries a failed send up to twice.
     */
    Completable sendUpdateToTargetDisplay(WifiDisplay display, Object payload, String updateType, String acknowledgementId);

    Completable beginUpdateDisplayById(String id, Object payload, String updateType, String acknowledgementId);

    Completable beginUpdateDisplayTheme(WifiDisplay wifiDisplay);

    /**
     * In the returned map, each display of that type is true on success and false on failure.
     */
    Single<Map<WifiDisplay, Boolean>> beginUpdateDisplays(DisplayTypes displayTypeToUpdate, Object payload, String acknowledgementId, OnSendUpdatesToDisplaysListener listener);
}
