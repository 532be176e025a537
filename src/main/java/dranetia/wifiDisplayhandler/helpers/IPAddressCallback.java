/*
 * Callback contract that delivers either a resolved IP address string or the failure.
 */
package dranetia.wifiDisplayhandler.helpers;

public interface IPAddressCallback {
    void onResult(String ipAddress);
    void onError(Exception e);
}
