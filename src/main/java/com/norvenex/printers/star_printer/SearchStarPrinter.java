package com.norvenex.printers.star_printer;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.util.Log;

import com.norvenex.adapter.ExternalPrinterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks for Star printers on one interface ("USB:" or "TCP:") and fills in the printer's address
 * when exactly one is found and none was saved. USB printers are found among the attached devices
 * by Star's USB vendor id; network printers cannot be discovered here and keep the address the
 * user typed.
 */
public class SearchStarPrinter extends AsyncTask<String, Void, List<String>> {

    private static final String TAG = "SearchStarPrinter";
    /** USB vendor id of Star Micronics. */
    private static final int STAR_VENDOR_ID = 0x0519;

    private final Context context;
    private final ExternalPrinterAdapter externalPrinter;

    public SearchStarPrinter(Context context, ExternalPrinterAdapter externalPrinter) {
        this.context = context;
        this.externalPrinter = externalPrinter;
    }

    @Override
    protected List<String> doInBackground(String... interfaceTypes) {
        List<String> ports = new ArrayList<>();
        String interfaceType = interfaceTypes.length > 0 ? interfaceTypes[0] : "";
        if ("USB:".equals(interfaceType)) {
            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            if (usbManager != null) {
                for (UsbDevice device : usbManager.getDeviceList().values()) {
                    if (device.getVendorId() == STAR_VENDOR_ID) {
                        ports.add("USB:" + device.getProductId() + "-" + device.getVendorId());
                    }
                }
            }
        }
        return ports;
    }

    @Override
    protected void onPostExecute(List<String> ports) {
        Log.d(TAG, "found " + ports);
        if (ports.size() == 1 && externalPrinter != null
                && (externalPrinter.deviceId == null || externalPrinter.deviceId.isEmpty())) {
            externalPrinter.deviceId = ports.get(0).substring("USB:".length());
        }
    }
}
