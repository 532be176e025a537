package com.norvenex.job;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.norvenex.api.client.ServerAvailabilityCheckerAPI;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

import dranetia.shreyans.MainApplication;

/**
 * This class is verifying the availability of sales play server
 * To verify the server availability, This class checks existence of internet and sends a request to the server.
 */
public class DraneTiaServerAvailabilityChecker {
    /**
     * The checker reports a single boolean and does not retry.
     */
    private final String TAG = "server_availability";
    private final ExecutorService executor;
    private final Context context;

    private final ServerAvailabilityCheckerAPI serverAvailabilityCheckerAPI;

    public DraneTiaServerAvailabilityChecker(Context context) {
        this.context = context;
        // A single worker thread runs checks one at a time in the order check is called.
        executor = Executors.newSingleThreadExecutor();
        // The application context must be a MainApplication, or this cast throws
        // ClassCastException.
        serverAvailabilityCheckerAPI = ((MainApplication)context.getApplicationContext()).appCompositionRoot.getRetrofit().create(ServerAvailabilityCheckerAPI.class);
    }

    /**
     * Method checking available status of Sales Play server
     * @param listener - interface for status return
     */
    public void check(Listener listener) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

        // checking existence of internet connection.
        boolean isNetworkAvailable = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (!isNetworkAvailable) {
            // Posted rather than called directly, so the listener always runs later on the main
            // thread, even on this early path.
            postResult(listener, false);
            return;
        }
        // verifying server existence, if internet connection is available
        executor.execute(() -> {
            try {
                // A blocking call, allowed here because it runs on the worker thread. Any non-2xx
                // code counts as unavailable.
                Response<?> response = serverAvailabilityCheckerAPI.checkServerAvailability().execute();
                Log.d(TAG, "Server response code: " + response.code());
                postResult(listener, response.isSuccessful());
            } catch (IOException e) {
                // Only IOException is mapped to false. Other exceptions escape the task and the
                // listener is not called.
                postResult(listener, false);
            }
        });

    }

    private void postResult(Listener listener, boolean isServerAvailable) {
        new Handler(Looper.getMainLooper()).post(() -> listener.OnServerAvailable(isServerAvailable));
    }

    public interface Listener{
        void OnServerAvailable(boolean isServerAvailable);
    }
}
