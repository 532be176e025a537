/*
 * Pushes data to paired wifi displays through the display manager and reports the outcome back to
 * the caller. Customer display updates are sent to the CUSTOMER_DISPLAY type only when that
 * feature is enabled in the database. Their four result callbacks are posted to the main looper
 * and turned into calls on the caller's listener, with failed displays and the update serialised
 * to JSON. KOT display updates go to one display by id and report straight to the caller's own
 * listener, with no feature check and no thread switch.
 */
package com.norvenex.wifi_displays;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.norvenex.models.Feature;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase;

import java.util.List;

import dranetia.wifiDisplayhandler.api.IWifiDisplayManager;
import dranetia.wifiDisplayhandler.constants.DisplayTypes;
import dranetia.wifiDisplayhandler.model.CustomerDisplayUpdates;
import dranetia.wifiDisplayhandler.model.WifiDisplay;
import dranetia.wifiDisplayhandler.shared.OnSendUpdatesToDisplayListener;
import dranetia.wifiDisplayhandler.shared.OnSendUpdatesToDisplaysListener;
import dranetia.wifiDisplayhandler.utils.JsonUtilImpl;

public class WifiDisplayUpdatesSender {
    private static final String TAG = "WifiDisplayUpdates";

    /**
     * Bound to the main looper, so listener calls and toasts run on the UI thread whatever thread
     * the manager calls back on.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final IWifiDisplayManager customerDisplayManager;
    private final DataBase dataBase;
    private final Context context;

    public interface OnSendCustomerDisplayUpdatesListener {
        void onShowFailedCustomerDisplays(String serviceInfoListAsJsonString, String customerDisplayUpdatesAsJsonString);
        void onShowUpdateProgressDialog();
        void onDismissUpdateProgressDialog();
    }


    private OnSendCustomerDisplayUpdatesListener onSendCustomerDisplayUpdatesListener;

    public WifiDisplayUpdatesSender(Context context, DataBase dataBase, IWifiDisplayManager customerDisplayManager, OnSendCustomerDisplayUpdatesListener onSendCustomerDisplayUpdatesListener) {
        this.context = context;
        this.dataBase = dataBase;
        this.customerDisplayManager = customerDisplayManager;
        this.onSendCustomerDisplayUpdatesListener = onSendCustomerDisplayUpdatesListener;
    }

    /**
     * Returns silently when the feature is off, so the listener gets no call and no progress
     * dialog is shown or dismissed.
     */
    public void sendCustomerDisplayUpdates(CustomerDisplayUpdates customerDisplayUpdates) {
        if (!dataBase.getFeature(Feature.featureCustomerDisaply)) {
            return;
        }

        // Send updates to the customer displays
        customerDisplayManager.sendUpdatesToWifiDisplays(DisplayTypes.CUSTOMER_DISPLAY, customerDisplayUpdates, new OnSendUpdatesToDisplaysListener() {
            @Override
            public void onAllUpdatesSentWithSuccess() {
                uiHandler.post(() -> {
                    Log.e("CustomerDisplayManager", "All updates sent successfully");
                    onSendCustomerDisplayUpdatesListener.onDismissUpdateProgressDialog();
                });
            }

            @Override
            public void onSomeUpdatesFailed(List<WifiDisplay> failedDisplays) {
                // Logged on the manager's callback thread before posting, while the other
                // callbacks log inside their posted runnable.
                Log.e("CustomerDisplayManager", "Some updates failed");
                uiHandler.post(() -> {
                    // The failed-displays call happens before the progress dialog is dismissed.
                    handleFailedDisplayUpdates(failedDisplays, customerDisplayUpdates);
                    onSendCustomerDisplayUpdatesListener.onDismissUpdateProgressDialog();
                });
            }

            @Override
            public void onSystemError(String message) {
                uiHandler.post(() -> {
                    Log.e("CustomerDisplayManager", "System error: " + message);
                    CommonMethod.showToast(context, "System error: " + message);
                    onSendCustomerDisplayUpdatesListener.onDismissUpdateProgressDialog();

                });
            }

            @Override
            public void onRetryUpdate() {
                // Only the retry path shows the progress dialog from here; each of the other three
                // callbacks dismisses it.
                uiHandler.post(() -> {
                    Log.e("CustomerDisplayManager", "Retrying update");
                    onSendCustomerDisplayUpdatesListener.onShowUpdateProgressDialog();

                });
            }
        });
    }

    /**
     * Serialises both values with JsonUtilImpl, failed displays first, in the parameter order of
     * onShowFailedCustomerDisplays.
     */
    private void handleFailedDisplayUpdates(List<WifiDisplay> failedDisplays, CustomerDisplayUpdates updates) {
        String failedDisplaysJson = JsonUtilImpl.getInstance().toJson(failedDisplays);
        String updatesJson = JsonUtilImpl.getInstance().toJson(updates);
        onSendCustomerDisplayUpdatesListener.onShowFailedCustomerDisplays(failedDisplaysJson, updatesJson);
    }

    /**
     * The caller's listener is passed through unchanged, so its callbacks are not moved to the
     * main thread.
     */
    public void sendKotDisplayUpdates(String kotDisplayId, Object data, OnSendUpdatesToDisplayListener onSendUpdatesToDisplayListener) {
        Log.d(TAG, "_sendDataToWIFIDisplay_ sendKotDisplayUpdates: kotDisplayId=" + kotDisplayId);
        customerDisplayManager.sendUpdatesToWifiDisplay(kotDisplayId,
                data, onSendUpdatesToDisplayListener);
    }
}
