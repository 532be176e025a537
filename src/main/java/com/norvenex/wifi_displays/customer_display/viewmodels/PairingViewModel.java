package com.norvenex.wifi_displays.customer_display.viewmodels;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dranetia.wifiDisplayhandler.api.IWifiDisplayManager;
import dranetia.wifiDisplayhandler.constants.DisplayTypes;
import dranetia.wifiDisplayhandler.model.ServiceInfo;
import dranetia.wifiDisplayhandler.model.WifiDisplay;
import dranetia.wifiDisplayhandler.shared.OnPairingServerListener;

/**
 * Runs the pairing with one display and publishes each step's status text (the pairing's own
 * status strings), and true in isPairingCompleted once the display is paired. A display paired
 * with isDarkMode gets the dark theme. Pairing stops when the screen goes away.
 */
public class PairingViewModel extends ViewModel {
    private static final String TAG = "PairingViewModel";
    private final MutableLiveData<String> pairingStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isPairingCompleted = new MutableLiveData<>(false);
    private IWifiDisplayManager wifiDisplayManager;

    public void setWifiDisplayManager(IWifiDisplayManager wifiDisplayManager) {
        this.wifiDisplayManager = wifiDisplayManager;
    }

    public LiveData<String> getPairingStatus() {
        return pairingStatus;
    }

    public LiveData<Boolean> getIsPairingCompleted() {
        return isPairingCompleted;
    }

    public void startPairing(ServiceInfo serviceInfo, Boolean isDarkMode, DisplayTypes displayType) {
        isPairingCompleted.setValue(false);
        wifiDisplayManager.startPairingWifiDisplay(displayType, serviceInfo, true, new OnPairingServerListener() {
            @Override
            public void onPairingStatusChanged(@NonNull String status) {
                pairingStatus.postValue(status);
            }

            @Override
            public void onPairingCompleted(@NonNull WifiDisplay display) {
                if (Boolean.TRUE.equals(isDarkMode)) {
                    display.setIsDarkModeActivated(true);
                    wifiDisplayManager.updateWifiDisplay(display, new IWifiDisplayManager.OnUpdateDisplayListener() {
                        @Override
                        public void onDisplayUpdated() {
                        }

                        @Override
                        public void onUpdateDisplayFailed(String message) {
                            Log.e(TAG, "_onPairingCompleted_ " + message);
                        }
                    });
                }
                isPairingCompleted.postValue(true);
            }

            @Override
            public void onPairingFailed(@NonNull String status) {
                pairingStatus.postValue(status);
            }
        });
    }

    @Override
    protected void onCleared() {
        if (wifiDisplayManager != null) {
            wifiDisplayManager.stopPairingServer();
        }
    }
}
