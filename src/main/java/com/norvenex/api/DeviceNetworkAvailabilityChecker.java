/*
 * Reports network gains and losses to a single Listener, and also offers a one-off check of the
 * current connection. The expected order is to construct, call setListener, then call listen.
 * listen builds the system callback once and registers it: on API 24 and above it follows the
 * default network, and below that any network with internet capability. Calling setListener(null)
 * is the teardown step. It unregisters the callback and clears both the callback and the manager.
 * isNetworkAvailable does not use this state and fetches its own manager from the context it is
 * given.
 */
package com.norvenex.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

public class DeviceNetworkAvailabilityChecker {

    private Listener listener;
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    private NetworkRequest request;

    public interface Listener {
        void onNetworkAvailable();
        void onNetworkLost();
    }

    public DeviceNetworkAvailabilityChecker(Context context) {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
    }

    public void setListener(Listener listener){
        this.listener = listener;

        if (this.listener == null) {
            // The callback only exists once listen has run, so this skips unregistering when
            // nothing was registered.
            if (connectivityManager != null && networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }

            networkCallback = null;
            connectivityManager = null;
        }
    }

    public void listen() {
        createCallBack();
        registerCallback();
    }

    private void createCallBack(){
        // Built once per instance. The callback reads the listener field at each event, so
        // setListener can change the target without registering again.
        if (networkCallback == null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    if (listener != null)  listener.onNetworkAvailable();
                }

                @Override
                public void onLost(Network network) {
                    if (listener != null)  listener.onNetworkLost();
                }
            };
        }
    }

    private void registerCallback(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }else {
            // Built on first use and reused on later registrations on older API levels.
            if (request == null){
                request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
            }
            connectivityManager.registerNetworkCallback(request,networkCallback);
        }
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        if (connectivityManager != null) {
            info = connectivityManager.getActiveNetworkInfo();
        }

        // Returns false when there is no manager, no active network, or an active network that is
        // not connected.
        return info != null && info.isConnected();
    }

}
