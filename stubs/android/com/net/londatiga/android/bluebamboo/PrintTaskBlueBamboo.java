// Stand-in for the BlueBamboo printer library's PrintTaskBlueBamboo: a print job for a BlueBamboo
// Bluetooth printer, started on construction and reported through printFinish. No BlueBamboo printer
// is reachable here, so every job reports failure.
package com.net.londatiga.android.bluebamboo;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public abstract class PrintTaskBlueBamboo {

    /** device: the printer to use; null means the paired BlueBamboo printer. */
    public PrintTaskBlueBamboo(Context context, ArrayList<String> lines, String headerImagePath,
                               String deviceType, Bitmap qrCode, BluetoothDevice device) {
        // The result comes later on the main thread, as from a finished background job.
        new Handler(Looper.getMainLooper()).post(() -> printFinish(false));
    }

    public abstract void printFinish(Boolean success);
}
