/*
 * Posts the given parameter map to the given URL in the background with shorter timeouts. It
 * reports true to the abstract result only when the reply has result.Status equal to 1 and an
 * invoice_number key.
 */
package com.norvenex.job;

import android.content.Context;
import android.os.AsyncTask;

import com.norvenex.util.DataBase;
import com.norvenex.util.ServiceHandler1;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UploadKot extends AsyncTask<String, String, String> {


    Context context;
    HashMap<String, String> params;
    DataBase database;
    int method;
     String url;

     public UploadKot(String url,HashMap<String, String> params, int method, Context context ) {
        System.out.println("kot web>> 1");
        this.params = params;
        this.method = method;
        this.url=url;
        this.context = context;
        database = new DataBase(context);
    }


    @Override
    protected String doInBackground(String... args) {
        System.out.println("kot web>> 2");
        ServiceHandler1 jsonParser = ServiceHandler1.getInstance();
        // ServiceHandler1.getInstance is used as a shared instance, so these timeouts stay set for
        // later requests made through it.
        jsonParser.setReadTimeOut(10);
        jsonParser.setTimeOut(20);
        String jsonString = jsonParser.makeHttpRequest(url, method, params);
        return jsonString;
    }

    @Override
    protected void onPostExecute(String file_url) {
        super.onPostExecute(file_url);
        System.out.println("kot web>>" + file_url);
        boolean success=false;
        if (file_url != null) {
            try {
                JSONObject json = new JSONObject(file_url);
                JSONObject resultobj = json.getJSONObject("result");
                int Status = resultobj.getInt("Status");

                if (Status == 1) {
                    // getString throws when the key is missing, so in practice this test requires
                    // invoice_number to be present. A missing key falls to the catch and leaves
                    // success false.
                    if(resultobj.getString("invoice_number")!=null){
                        success= true;
                    }
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
        // Called exactly once, with false for a null reply or one that cannot be parsed.
        result(success);
    }

    public abstract void result(boolean success);
}
