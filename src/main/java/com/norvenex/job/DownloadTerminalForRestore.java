/*
 * Downloads an account's terminals and locations for a restore, using the login credentials and
 * fixed feature flags, behind a non-cancelable progress dialog. On a reply whose result.Status is
 * 1, it builds Terminal and Location lists and delivers them through getLocationList and then
 * getRegisteredTerminalList. On a server error, a null reply or any exception, it shows a toast
 * and calls both callbacks with null. Subclasses must therefore treat null arguments as failure.
 */
package com.norvenex.job;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.norvenex.adapter.Terminal;
import com.norvenex.models.Location;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.ServiceHandler1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import dranetia.NCPOS.R;

public abstract class DownloadTerminalForRestore extends AsyncTask<String, String, String> {

    private static final String TAG = "DownloadTerminalForRe";

    Context context;
    HashMap<String, String> params = new HashMap<>();
    /**
     * Method code handed to makeHttpRequest; IconDataDownload passes the same value 2 inline.
     */
    int POST = 2;
    String url = "https://dev.posvendor.example/modules/download_account_terminals.php";
    private ProgressDialog pDialog;

    /**
     * All parameters are fixed at construction, so each instance sends exactly one request body.
     */
    public DownloadTerminalForRestore(Context context, String login_email, String login_password
            , String app_version, String device_date_time) {
        this.context = context;
        params.put("action", "DOWNLOAD_TERMINALS");
        params.put("login_email", login_email);
        params.put("login_password", login_password);
        params.put("app_version", app_version);
        params.put("device_date_time", device_date_time);
        // These five entries are constant flags sent with every call, regardless of the
        // constructor arguments.
        params.put("all_account_terminals_download_enable", "1");
        params.put("white_label_enable", "1");
        params.put("white_label_partner_id", "1940");
        params.put("is_check_other_user_login", "1");
    }

    @Override
    protected void onPreExecute() {
        Log.d(TAG, "_callingAPI_  download_account_terminals");
        try {
            // Inflated from the plain context, unlike CommonJob, which wraps it in AppTheme first.
            View v = LayoutInflater.from(context).inflate(R.layout.progress, null);
            pDialog = new ProgressDialog(context);
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
            pDialog.setContentView(v);
        } catch (Exception e) {

        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... args) {
        ServiceHandler1 sh = ServiceHandler1.getInstance();
        String res = sh.makeHttpRequest(url, POST, params);
        return res;
    }

    @Override
    protected void onPostExecute(String res) {
        try {
            // pDialog stays null if the inflate failed before it was assigned, and the resulting
            // exception is swallowed here.
            pDialog.dismiss();
        } catch (Exception e) {

        }

        if (res != null) {
            try {
                System.out.println("___DownloadTerminalForRestore___" + res);
                JSONObject jsonObject = new JSONObject(res);
                JSONObject jsonObjectResult = jsonObject.getJSONObject("result");
                // error is read from the top level, not from result, and before Status is checked.
                // If the key is missing, even a successful reply jumps to the catch and is
                // reported as a failure.
                String error = jsonObject.getString("error");

                // getInt also accepts a numeric string, unlike the string parsing in
                // BackgroundJob.
                if (jsonObjectResult.getInt("Status") == 1) {

                    String master_email = jsonObjectResult.getString("master_email");
                    int is_employee_login = jsonObjectResult.getInt("is_employee_login");

                    //...........................................................locationTerminalArrayList...............................................................
                    int locationTerminalCount = jsonObjectResult.getInt("location_terminal_count");
                    List<Terminal> locationTerminalArrayList = new ArrayList<>();
                    // This list holds the same Terminal objects whose app_registered is 0. For
                    // example, three terminals flagged 1, 0 and 0 give a full list of 3 and a
                    // check list of 2.
                    List<Terminal> locationTerminalArrayList_checkUnRegisteredAppCounter = new ArrayList<>();

                    // With a count of 0, location_terminal_list is never read and both lists are
                    // delivered empty rather than null.
                    if (locationTerminalCount > 0) {
                        JSONArray locationTerminalList = jsonObjectResult.getJSONArray("location_terminal_list");

                        for (int i = 0; i < locationTerminalCount; i++) {
                            JSONObject position = locationTerminalList.getJSONObject(i);
                            Terminal terminal = new Terminal();

                            terminal.terminal_id = position.getString("terminal_key");
                            terminal.terminal_name = position.getString("terminal_name");
                            terminal.current_app_version = position.getString("current_app_version");
                            terminal.locationId = position.getString("location_id");

                            terminal.appRegistered = position.getInt("app_registered");
                            locationTerminalArrayList.add(terminal);

                            if (terminal.appRegistered == 0) {
                                locationTerminalArrayList_checkUnRegisteredAppCounter.add(terminal);
                            }
                        }
                    }

                    //...........................................................locationArrayList...............................................................

                    int locationCount = jsonObjectResult.getInt("location_count");
                    List<Location> locationArrayList = new ArrayList<>();

                    // As with terminals, the count drives the loop, and a count of 0 yields an
                    // empty list.
                    if (locationCount > 0) {
                        JSONArray locationList = jsonObjectResult.getJSONArray("location_list");

                        for (int i = 0; i < locationCount; i++) {
                            JSONObject position = locationList.getJSONObject(i);
                            Location location = new Location();

                            location.locationId = position.getString("location_id");
                            location.locationName = position.getString("location_name");
                            location.locationStatus = position.getInt("location_status");
                            location.countryCode = position.getString("country_code");

                            locationArrayList.add(location);
                        }
                    }

                    // On success the locations are delivered first. The failure paths below call
                    // the terminal callback first, then the location callback.
                    getLocationList(locationArrayList);
                    getRegisteredTerminalList(locationTerminalArrayList, locationTerminalArrayList_checkUnRegisteredAppCounter, master_email);
                } else {

                    // Shows the server's error text, read above from the top-level object.
                    CommonMethod.showToast(context,error);
                    // Null in every argument is the failure signal for both callbacks.
                    getRegisteredTerminalList(null, null, null);
                    getLocationList(null);

                }

            } catch (Exception e) {
                System.out.println("____DownloadTerminalForRestore___ " + e.toString());
                CommonMethod.showToast(context, R.string.download_terminal_restore_toast_try_agin);

                getRegisteredTerminalList(null, null, null);
                getLocationList(null);
            }
        } else {

            // A null reply from the handler takes the same failure route as a parse error.
            System.out.println("____DownloadTerminalForRestore___ ");

            CommonMethod.showToast(context, R.string.download_terminal_restore_toast_try_agin);

            getRegisteredTerminalList(null, null, null);
            getLocationList(null);
        }

        super.onPostExecute(res);
    }

    /**
     * On success, terminalList is the full list and counterRegisterCheckList is its unregistered
     * subset. On failure, all three arguments are null.
     */
    public abstract void getRegisteredTerminalList(List<Terminal> terminalList
            , List<Terminal> counterRegisterCheckList, String master_email);

    /**
     * Receives the parsed locations on success and null on failure.
     */
    public abstract void getLocationList(List<Location> locationList);
}
