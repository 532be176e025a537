/*
 * Downloads the account's terminals and locations for a login email and replaces the local copies
 * of both tables. downloadShopTerminal builds the request and starts the controller with this
 * object as its callback. onSuccess parses the JSON on a new thread while holding LOCK, rewrites
 * the tables, and posts finalResult to the main thread. OnFailure reports false directly. dataBase
 * is assigned in downloadShopTerminal, so that call must come before any response arrives.
 */
package com.norvenex.job;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.norvenex.adapter.Terminal;
import com.norvenex.api.callback.DownloadAccountTerminalCallBack;
import com.norvenex.api.controller.terminalDownload.DownloadAccountTerminalController;
import com.norvenex.api.model.request.DownloadAccountTerminalRequest;
import com.norvenex.models.Location;
import com.norvenex.util.DataBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import dranetia.shreyans.MainApplication;

public abstract class DownloadShopTerminal implements DownloadAccountTerminalCallBack {

    private static final String TAG = "DownloadShopTerminal";

    private DataBase dataBase;
    /**
     * Bound to the main looper, so each finalResult call from onSuccess runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each background parse holds this monitor, so two responses on the same instance run their
     * delete-and-insert one after the other instead of interleaving.
     */
    private final Object LOCK = new Object();

    /**
     * The context must be an Activity whose application is a MainApplication; anything else fails
     * the casts with ClassCastException before the request is sent. The database is given the
     * application context, so it does not keep the activity alive.
     */
    public void downloadShopTerminal(Context context, String loginEmail) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        dataBase = new DataBase(context.getApplicationContext());

        DownloadAccountTerminalRequest accountTerminalData = new DownloadAccountTerminalRequest();
        accountTerminalData.setAction("DOWNLOAD_TERMINALS");
        accountTerminalData.setLoginEmail(loginEmail);
        accountTerminalData.setLoginPassword("");
        accountTerminalData.setLoginPasswordSkip("1");
        accountTerminalData.setIsEnableAllAppTypeTerminals(1);
        accountTerminalData.setAppVersion("117.4");
        // Locale.ENGLISH keeps the device time in ASCII digits whatever the device locale is.
        accountTerminalData.setDeviceDateTime(sdf.format(new Date()));
        accountTerminalData.setWhiteLabelEnable("1");
        accountTerminalData.setWhiteLabelPartnerId("1940");

        DownloadAccountTerminalController accountTerminalController = new DownloadAccountTerminalController(
                this,
                ((MainApplication) ((Activity) context).getApplication())
                        .appCompositionRoot
                        .getRetrofit()
        );

        accountTerminalController.start(accountTerminalData);
    }

    @Override
    public void onSuccess(String jsonString) {
        // JSON parsing and database writes run on a fresh thread, off the thread that delivered
        // the response.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (LOCK) {
                    try {
                        JSONObject object = new JSONObject(jsonString);
                        JSONObject objResult = object.getJSONObject("result");
                        // throws when the response carries no "error" field
                        object.getString("error");
                        // Any Status other than 1 reports false without touching either table.
                        if (objResult.getInt("Status") == 1) {
                            int terminalRecords = objResult.getInt("location_terminal_count");
                            // Old rows are deleted only when the count is positive, so a count of
                            // zero leaves the stored terminals as they were. The count, not the
                            // array length, bounds the loop. An array with fewer entries throws
                            // after the old rows are already deleted and ends in
                            // finalResult(false).
                            if (terminalRecords > 0) {
                                dataBase.deleteLocationTerminal();
                                JSONArray arrayTerminalList = objResult.getJSONArray("location_terminal_list");
                                List<Terminal> terminalListEntity = new ArrayList<>();
                                for (int i = 0; i < terminalRecords; i++) {
                                    JSONObject terminalObj = arrayTerminalList.getJSONObject(i);
                                    Terminal terminalEntity = new Terminal();
                                    terminalEntity.terminal_id = terminalObj.getString("terminal_key");
                                    terminalEntity.terminal_name = terminalObj.getString("terminal_name");
                                    terminalEntity.current_app_version = terminalObj.getString("current_app_version");
                                    terminalEntity.locationId = terminalObj.getString("location_id");
                                    terminalListEntity.add(terminalEntity);
                                }
                                dataBase.addLocationTerminal(terminalListEntity);
                            }
                            // Locations are handled after the terminal rows are written. If
                            // location parsing fails, the new terminal rows stay stored even
                            // though false is reported.
                            int locationRecords = objResult.getInt("location_count");
                            if (locationRecords > 0) {
                                dataBase.deleteLocation();
                                JSONArray arrayLocationList = objResult.getJSONArray("location_list");
                                List<Location> locationList = new ArrayList<>();
                                for (int i = 0; i < locationRecords; i++) {
                                    JSONObject locationObj = arrayLocationList.getJSONObject(i);
                                    Location locationEntity = new Location();
                                    locationEntity.locationId = locationObj.getString("location_id");
                                    locationEntity.locationName = locationObj.getString("location_name");
                                    locationEntity.locationStatus = locationObj.getInt("location_status");
                                    locationList.add(locationEntity);
                                }
                                dataBase.addLocation(locationList);
                            }

                            // true is posted only after both tables have been processed.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    finalResult(true);
                                }
                            });

                            // Wakes any thread waiting on LOCK; the surrounding synchronized block
                            // provides the ownership that notifyAll requires.
                            LOCK.notifyAll();
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    finalResult(false);
                                }
                            });
                            LOCK.notifyAll();
                        }
                    } catch (Exception e) {
                        // Any JSON or database exception here, including a missing key or a
                        // non-integer field, reports false.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                finalResult(false);
                            }
                        });
                        Log.e(TAG, "onSuccess error: " + e);
                        LOCK.notifyAll();
                    }
                }
            }
        }).start();
    }

    @Override
    public void OnFailure(String error, int status) {
        // Called directly rather than through handler, so it runs on whatever thread the
        // controller reports the failure on.
        finalResult(false);
    }

    /**
     * Receives true only when Status is 1 and both table updates finished without an exception.
     */
    public abstract void finalResult(boolean status);
}
