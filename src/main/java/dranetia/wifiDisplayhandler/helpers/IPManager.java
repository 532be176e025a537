/*
 * Provides the device's local IP address as an RxJava Single, which emits one value or an error.
 */
package dranetia.wifiDisplayhandler.helpers;

import io.reactivex.rxjava3.core.Single;

public interface IPManager {
     Single<String> getDeviceLocalIPAddress();
}
