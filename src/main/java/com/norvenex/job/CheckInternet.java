package com.norvenex.job;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.AsyncTask;

/**
 * Checks off the main thread whether the active network offers internet, then hands the answer to
 * result() on the main thread. The caller starts it with execute() or executeOnExecutor().
 */
public abstract class CheckInternet extends AsyncTask<Void, Void, Boolean> {

    private final Context context;

    public CheckInternet(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @Override
    protected void onPostExecute(Boolean isInternet) {
        result(isInternet);
    }

    public abstract void result(Boolean isInternet);
}
