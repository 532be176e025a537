/*
 * Runs one HTTP request in the background and hands the raw reply string, which may be null, to
 * response(String) on the main thread. When isAuto is set, a non-cancelable progress dialog with a
 * transparent frame and a custom layout covers the request. When is_set_timeout is set, the
 * handler's timeouts are raised first. Dialog failures are swallowed so that they never stop the
 * request or the callback.
 */
package com.norvenex.job;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.norvenex.util.ServiceHandler1;

import java.util.HashMap;

import dranetia.NCPOS.R;

public abstract class CommonJob extends AsyncTask<String, String, String> {

    int method;
    String url;
    public HashMap<String, String> params;
    Context context;
    boolean isAuto;
    boolean is_set_timeout;

   private ProgressDialog pDialog;


    public CommonJob(Context context, String url, HashMap<String, String> params, int method, boolean isAuto, boolean is_set_timeout) {
        this.context = context;
        this.params = params;
        this.method = method;
        this.url = url;
        this.isAuto = isAuto;
        this.is_set_timeout = is_set_timeout;
    }

    @Override
    protected void onPreExecute() {
        // The view is inflated on every run, even when isAuto is false and no dialog uses it.
        View v =  LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.progress, null);
        if (isAuto) {
          // A BadTokenException, thrown when the context's window can no longer host a dialog, is
          // swallowed, so the request still runs without a dialog.
          try {
              pDialog = new ProgressDialog(context);
              pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
              pDialog.setIndeterminate(false);
              pDialog.setCancelable(false);
              pDialog.show();
              // The content view is replaced after show(), because ProgressDialog installs its own
              // layout while it is first shown and would overwrite an earlier setContentView.
              pDialog.setContentView(v);
          }catch (WindowManager.BadTokenException e){

          }
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... args) {
        ServiceHandler1 sh = ServiceHandler1.getInstance();

        if (is_set_timeout) {
            // 120 and 240 go to the instance returned by getInstance, and ServiceHandler1 defines
            // their units.
            sh.setReadTimeOut(120);
            sh.setTimeOut(240);
        }

        String res = sh.makeHttpRequest(url, method, params);
        return res;
    }

    @Override
    protected void onPostExecute(String res) {

        if (isAuto) {
           // dismiss can throw if the window is already gone, and swallowing that keeps response
           // reachable.
           try {
               pDialog.dismiss();
           }catch (Exception e) {
           }
        }

        // The reply is forwarded without checks, so a null reply reaches response as null.
        response(res);
        super.onPostExecute(res);
    }

    public abstract void response(String res);
}
