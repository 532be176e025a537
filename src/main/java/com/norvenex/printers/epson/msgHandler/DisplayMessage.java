package com.norvenex.printers.epson.msgHandler;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.epson.epos2.Epos2Exception;

/**
 * Shows an Epson SDK failure to the user as a toast naming the step that failed.
 */
public class DisplayMessage {

    private static final String TAG = "DisplayMessage";

    public void showException(Exception e, String method, Context context) {
        String message;
        if (e instanceof Epos2Exception) {
            message = method + ": error " + ((Epos2Exception) e).getErrorStatus();
        } else {
            message = method + ": " + e.toString();
        }
        Log.e(TAG, message);
        if (context == null) {
            return;
        }
        Runnable show = () -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(show);
        } else {
            show.run();
        }
    }
}
