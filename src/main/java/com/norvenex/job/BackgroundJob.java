/*
 * Runs one HTTP request on a background thread and parses the reply on the main thread. The
 * subclass hears only of success: when the reply's result object has Status 1, its integer
 * order_status goes to result(int). A null reply, any other status, or a parse error ends with no
 * callback at all, so callers must not wait for result to be called.
 */
package com.norvenex.job;

import android.content.Context;
import android.os.AsyncTask;

import com.norvenex.util.DataBase;
import com.norvenex.util.ServiceHandler1;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BackgroundJob extends AsyncTask<String, String, String> {

    /**
     * Passed unchanged to ServiceHandler1.makeHttpRequest, which defines what each value means.
     */
    int method;
    String url;
    public HashMap<String, String> params;
    DataBase database;
    Context context;

    public BackgroundJob(String url, HashMap<String, String> params, int method, Context context) {
        this.params = params;
        this.method = method;
        this.url = url;
        database = new DataBase(context);
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... args) {
        ServiceHandler1 sh = ServiceHandler1.getInstance();
        String res = sh.makeHttpRequest(url, method, params);
        return res;
    }

    @Override
    protected void onPostExecute(String res) {
        super.onPostExecute(res);
        // A null reply skips parsing entirely, so result is never invoked for it.
        if (res != null) {
            try {
                JSONObject jsonObject = new JSONObject(res);
                JSONObject jsnres = jsonObject.getJSONObject("result");
                // Status arrives as a string and is parsed; a non-numeric value throws
                // NumberFormatException, which the catch below takes along with JSONException.
                int status = Integer.parseInt(jsnres.getString("Status"));
                // Any other status, for example 0, falls through without a callback.
                if (status == 1) {
                    // getInt throws JSONException if order_status is missing or not numeric, and
                    // the catch below takes it, so result is skipped.
                    result(jsnres.getInt("order_status"));
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void result(int or);
}
