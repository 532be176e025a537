package com.norvenex.wifi_displays.customer_display.viewmodels;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import dranetia.shreyans.MainApplication;
import dranetia.wifiDisplayhandler.api.IWifiDisplayManager;
import dranetia.wifiDisplayhandler.constants.DisplayTypes;
import dranetia.wifiDisplayhandler.model.WifiDisplay;

/**
 * The paired customer displays, kept for the screens of the activity. Changes made here (remove,
 * switch on or off) are followed by a fresh read of the list.
 */
public class CustomerDisplayViewModel extends AndroidViewModel {
    private static final String TAG = "CustomerDisplayViewModel";
    private final IWifiDisplayManager wifiDisplayManager;
    private final MutableLiveData<List<WifiDisplay>> pairedDisplays = new MutableLiveData<>(new ArrayList<>());

    public CustomerDisplayViewModel(@NonNull Application application) {
        super(application);
        wifiDisplayManager = ((MainApplication) application).getWifiDisplayManager();
    }

    public LiveData<List<WifiDisplay>> getPairedDisplays() {
        return pairedDisplays;
    }

    public void fetchConnectedDisplays() {
        wifiDisplayManager.getConnectedDisplays(DisplayTypes.CUSTOMER_DISPLAY, new IWifiDisplayManager.GetConnectedDisplaysListener() {
            @Override
            public void onConnectedDisplaysReceived(List<WifiDisplay> customerDisplayList) {
                pairedDisplays.postValue(customerDisplayList);
            }

            @Override
            public void onConnectedDisplaysReceiveFailed(String message) {
                Log.e(TAG, "_fetchConnectedDisplays_ " + message);
            }
        });
    }

    public void refreshConnectedDisplays() {
        fetchConnectedDisplays();
    }

    public void disconnectCustomerDisplay(WifiDisplay display) {
        wifiDisplayManager.removeConnectedDisplay(display.getDisplayID(), new IWifiDisplayManager.RemoveWifiDisplayListener() {
            @Override
            public void onDisplayRemoved() {
                fetchConnectedDisplays();
            }

            @Override
            public void onDisplayRemoveFailed(String message) {
                Log.e(TAG, "_disconnectCustomerDisplay_ " + message);
                fetchConnectedDisplays();
            }
        });
    }

    /**
     * onDone runs on a background thread once the switch went through or failed.
     */
    public void toggleCustomerDisplayActivation(WifiDisplay display, Runnable onDone) {
        wifiDisplayManager.toggleWifiDisplayActivation(display.getDisplayID(), DisplayTypes.CUSTOMER_DISPLAY,
                new IWifiDisplayManager.OnWifiDisplayActivationToggleListener() {
                    @Override
                    public void onDisplayActivated() {
                        fetchConnectedDisplays();
                        onDone.run();
                    }

                    @Override
                    public void onDisplayDeactivated() {
                        fetchConnectedDisplays();
                        onDone.run();
                    }

                    @Override
                    public void onDisplayActivationToggleFailed(String message) {
                        Log.e(TAG, "_toggleCustomerDisplayActivation_ " + message);
                        fetchConnectedDisplays();
                        onDone.run();
                    }
                });
    }
}
