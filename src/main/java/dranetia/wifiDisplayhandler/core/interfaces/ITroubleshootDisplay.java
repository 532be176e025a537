/*
 * Declares manual troubleshooting of one display with a listener, and silent troubleshooting of
 * many displays.
 */
package dranetia.wifiDisplayhandler.core.interfaces;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import dranetia.wifiDisplayhandler.model.WifiDisplay;
import dranetia.wifiDisplayhandler.shared.OnTroubleshootListener;

public interface ITroubleshootDisplay {
    Completable startManualTroubleshooting(WifiDisplay display, OnTroubleshootListener onTroubleshootListener);
    /**
     * The updates sender resends only to the displays returned here, so an empty list skips the
     * retry.
     */
    Single<List<WifiDisplay>> startSilentTroubleshooting(List<WifiDisplay> displaysToTroubleshoot);
}
