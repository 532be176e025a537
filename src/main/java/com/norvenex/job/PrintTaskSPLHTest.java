package com.norvenex.job;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

import dranetia.NCPOS.R;

/**
 * Prints on a Bluetooth receipt printer such as the SGT-B58V, as soon as it is constructed. The
 * printing itself is PrintTaskSPLH13AS's; printFinish gets its result on the main thread.
 */
public abstract class PrintTaskSPLHTest {
    private static final String TAG = "PrintTaskSPLHTest";

    public PrintTaskSPLHTest(Context context, ArrayList<String> arr, String path, String deviceType, Bitmap qrImage, ArrayList<String> footer) {
        Log.d(TAG, "_print_ " + deviceType);
        Toast.makeText(context, R.string.print_task_splh_test_printing_toast, Toast.LENGTH_SHORT).show();
        new PrintTaskSPLH13AS(arr, path, context, qrImage, footer) {
            @Override
            protected void onPreExecute() {
            }

            @Override
            public void printFinish(Boolean success) {
                PrintTaskSPLHTest.this.printFinish(success);
            }
        }.execute();
    }

    public abstract void printFinish(Boolean success);
}
