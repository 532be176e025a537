/*
 * Drives one print job on a Bixolon printer over Bluetooth, network or USB. A constructor picks
 * the connection type and target address, creates the shared printer object bound to mHandler and
 * starts a device search. The library posts search results to mHandler, which connects to the
 * device whose address or name matches device_type. When the connection-state message reports
 * connected, the handler does one of three things: it reports success at once, kicks the drawer
 * and prints through PrinntClass, or kicks the drawer and disconnects for a till job. Outcomes
 * reach subclasses through printFinish, and justConnect and isTill must be set before the
 * connection completes.
 */
package com.norvenex.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.bixolon.printer.BixolonPrinter;
import com.norvenex.adapter.ExternalPrinterAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import dranetia.NCPOS.R;

public abstract class BixolonPrintConnector {
    /**
     * One per job, so a connection an earlier job left open does not count for this one. The
     * state-0 branch of mHandler reads it to tell a failed connect from a disconnect after success.
     */
    public boolean mIsConnected;
    /**
     * Static, so all connectors share one printer object. Each constructor replaces it with a new
     * one bound to its own mHandler, so calls such as disconnect from an earlier connector then go
     * to the newer printer.
     */
    static BixolonPrinter mBixolonPrinter;
    public static final String TAG = "BixolonPrinterSample";

    private String mConnectedDeviceName = null;
    /**
     * Set only when the connection type is Bluetooth, which is why the paired-device branch of
     * mHandler checks it for null.
     */
    BluetoothAdapter mBluetoothAdapter;
    final static String ACTION_GET_DEFINEED_NV_IMAGE_KEY_CODES = "com.bixolon.anction.GET_DEFINED_NV_IMAGE_KEY_CODES";
    final static String ACTION_GET_MSR_TRACK_DATA = "com.bixolon.anction.GET_MSR_TRACK_DATA";
    final static String EXTRA_NAME_NV_KEY_CODES = "NvKeyCodes";
    final static String EXTRA_NAME_MSR_MODE = "MsrMode";
    final static String EXTRA_NAME_MSR_TRACK_DATA = "MsrTrackData";
    final static String EXTRA_NAME_BITMAP_WIDTH = "BitmapWidth";
    final static String EXTRA_NAME_BITMAP_HEIGHT = "BitmapHeight";
    final static String EXTRA_NAME_BITMAP_PIXELS = "BitmapPixels";
    final static String FIRMWARE_FILE_NAME = "FirmwareFileName";
    final static int REQUEST_CODE_SELECT_FIRMWARE = Integer.MAX_VALUE;
    final static int RESULT_CODE_SELECT_FIRMWARE = REQUEST_CODE_SELECT_FIRMWARE - 1;
    final static String ACTION_COMPLETE_PROCESS_BITMAP = "com.bixolon.anction.COMPLETE_PROCESS_BITMAP";
    /**
     * Messages this class posts to its own handler. They sit just below the two firmware codes, so
     * they cannot clash with those or with the small library codes in mHandler's switch, where
     * both are no-ops.
     */
    final static int MESSAGE_START_WORK = Integer.MAX_VALUE - 2;
    final static int MESSAGE_END_WORK = Integer.MAX_VALUE - 3;

    /**
     * Holds the target: a Bluetooth MAC address, a USB device name or a network host, depending on
     * connection_type.
     */
    String device_type = "";
    Context context;
    private final Activity activity;
    ArrayList<String> body = new ArrayList<>();
    String connection_type = "Bluetooth";
    String img_path;
    int cashDrawer = 0;
    DataBase dataBase;
    Bitmap qrCode;
    /**
     * When true, the connected branch only reports success, with no drawer kick and no printing.
     */
    boolean justConnect = false;
    /**
     * When true and justConnect is false, the connected branch kicks the drawer, disconnects and
     * reports success without printing.
     */
    boolean isTill = false;

    /**
     * Created and shown in PrinntClass.onPreExecute and cancelled in onPostExecute, so it stays
     * null until a print starts.
     */
    public ProgressDialog pDialog;

    /**
     * Receives false on discovery or connect failure and the print result after a job. On the
     * disabled-Bluetooth path it runs inside the constructor, before any subclass fields are
     * initialised.
     */
    public abstract void printFinish(Boolean state);

    /**
     * Full print job: reads the printer address and connection type from the profile and keeps the
     * body text, header image path and QR bitmap that PrinntClass prints.
     */
    public BixolonPrintConnector(Context context, ArrayList<String> body, String img_path, String currency, Bitmap qr) {
        this.activity = (Activity) context;
        this.context = context;
        dataBase = new DataBase(context);
        this.qrCode = qr;
        ExternalPrinterAdapter proExtraPrint = ProfileData.getInstance().getExternalPrinter();
        device_type = proExtraPrint.getDeviceAddress();
        connection_type = proExtraPrint.getPrinterConnectionMethod();
        this.img_path = img_path;
        this.body = body;
        // mHandler is already set here, because instance field initialisers run before any
        // constructor body.
        mBixolonPrinter = new BixolonPrinter(context, mHandler, null);
        // A connection type other than these three starts no search, so nothing connects and
        // printFinish is never called.
        if (connection_type.equals("Bluetooth")) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // With Bluetooth off, the user is asked to enable it and the job fails at once. No
            // search starts, so nothing connects even after it is enabled.
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(enableBT, 1000);
                printFinish(false);
            } else {
                mBixolonPrinter.findBluetoothPrinters();
            }
        } else if (connection_type.equals("Network")) {


            mBixolonPrinter.findNetworkPrinters(3000);

        } else if (connection_type.equals("USB")) {
            mBixolonPrinter.findUsbPrinters();
        }
    }


    /**
     * Connect-only form with an explicit type and address. Body, image path and QR stay unset, so
     * it fits justConnect or till jobs rather than printing.
     */
    public BixolonPrintConnector(Context context, String printer_connect_type, String mac_address) {
        this.activity = (Activity) context;
        this.context = context;
        dataBase = new DataBase(context);
        device_type = mac_address;
        this.connection_type = printer_connect_type;
        mBixolonPrinter = new BixolonPrinter(context, mHandler, null);
        if (connection_type.equals("Bluetooth")) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(enableBT, 1000);
                printFinish(false);
            } else {
                mBixolonPrinter.findBluetoothPrinters();
            }
        } else if (connection_type.equals("Network")) {
            mBixolonPrinter.findNetworkPrinters(3000);
        } else if (connection_type.equals("USB")) {
            mBixolonPrinter.findUsbPrinters();
        }
    }

    /**
     * Reads address and type from the profile like the first constructor but keeps no receipt
     * content.
     */
    public BixolonPrintConnector(Context context, String currency) {
        this.activity = (Activity) context;
        this.context = context;
        dataBase = new DataBase(context);
        ExternalPrinterAdapter proExtraPrint = ProfileData.getInstance().getExternalPrinter();
        device_type = proExtraPrint.getDeviceAddress();
        connection_type = proExtraPrint.getPrinterConnectionMethod();
        mBixolonPrinter = new BixolonPrinter(context, mHandler, null);
        if (connection_type.equals("Bluetooth")) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(enableBT, 1000);
                printFinish(false);
            } else {
                mBixolonPrinter.findBluetoothPrinters();
            }
        } else if (connection_type.equals("Network")) {
            mBixolonPrinter.findNetworkPrinters(3000);
        } else if (connection_type.equals("USB")) {
            mBixolonPrinter.findUsbPrinters();
        }
    }

    /**
     * Built without an explicit Looper, so it runs on the looper of the thread that constructs the
     * connector. It returns true for handled codes and false for unknown ones.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            Log.d(TAG, "mHandler.handleMessage(" + msg + ")");

            switch (msg.what) {
                // connection state changed
                case 1:
                    switch (msg.arg1) {
                        // Connected. With justConnect set, this only reports success. Otherwise
                        // the drawer is kicked first and the receipt prints unless isTill is set.
                        // In that case the connection is closed and success is reported here.
                        case 2:
                            // Set before branching, so any later state-0 message for this job
                            // counts as a disconnect rather than a failed connect.
                            mIsConnected = true;
                            System.out.println("step 1p");
                            if(justConnect) {
                                printFinish(true);
                            }else{
                                openCashDrawer();
                                if(!isTill) {
                                    new PrinntClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    // For till jobs the connection closes right after the kick.
                                    // The state-0 message that follows sees mIsConnected true and
                                    // does not report a second time.
                                    mBixolonPrinter.disconnect();
                                    printFinish(true);
                                }

                            }
                            break;

                        case 0:
                            // A state-0 message with no prior connect means the attempt failed.
                            // After a successful connect it only clears the flag, because that job
                            // has already reported.
                            if(!mIsConnected){
                                printFinish(false);
                            }else{
                                mIsConnected = false;

                            }

                            System.out.println("step 1pn");
                            break;
                    }
                    break;

                case 2:
                    // arg1 selects which status or setting is reported, and dispatchMessage
                    // decodes it.
                    dispatchMessage(msg);
                    break;

                case 3:
                    switch (msg.arg1) {
                        case 19:
                            mBixolonPrinter.getDefinedNvImageKeyCodes();
                            Toast.makeText(context, "Complete to define NV image", Toast.LENGTH_LONG).show();
                            break;
                        case 20:
                            mBixolonPrinter.getDefinedNvImageKeyCodes();
                            Toast.makeText(context, "Complete to remove NV image", Toast.LENGTH_LONG).show();
                            break;
                        case 21:
                            mBixolonPrinter.disconnect();
                            Toast.makeText(context, "Complete to download firmware.\nPlease reboot the printer.", Toast.LENGTH_SHORT).show();
                            break;
                        case 11:
                            // Posts MESSAGE_END_WORK back to this same handler, where it does
                            // nothing.
                            mHandler.obtainMessage(MESSAGE_END_WORK).sendToTarget();
                            Toast.makeText(context, "Complete to set double byte font.", Toast.LENGTH_SHORT).show();
                            break;
                    }
                    break;

                // connected device name
                case 4:
                    mConnectedDeviceName = msg.getData().getString("device_name");
                    break;

                case 5:
                    break;

                // paired Bluetooth devices found
                case 7:
                    // Null whenever the connection type is not Bluetooth, because only that
                    // constructor branch assigns it.
                    if (mBluetoothAdapter == null) {
                        Toast.makeText(context, "Bluetooth is unsupported by this device", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (!mBluetoothAdapter.isEnabled()) {
                        Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        activity.startActivityForResult(enableBT, 1000);
                        printFinish(false);
                        break;
                    }
                    // A null obj means no paired devices. Otherwise the bonded set is read from
                    // the adapter, not taken from obj.
                    if (msg.obj == null) {
                        Toast.makeText(context, "No paired device", Toast.LENGTH_SHORT).show();
                        printFinish(false);
                    } else {
                        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                        connectBTDevice(pairedDevices, device_type);
                    }
                    break;

                case 8:
                    break;

                case 9:
                    msg.getData().getByteArray("mono_pixels");
                    break;

                // USB devices found
                case 10:
                    if (msg.obj == null) {
                        Toast.makeText(context, "No connected device", Toast.LENGTH_SHORT).show();
                        printFinish(false);
                    } else {
                        Set<UsbDevice> usbDeviceList = (Set<UsbDevice>) msg.obj;

                        // With several USB devices, only the one whose name equals device_type
                        // connects. cont counts visited devices so that the last one without a
                        // match fails the job: with three devices and no match, the failure fires
                        // when cont reaches 3.
                        if (usbDeviceList.size() > 1) {
                            int cont = 0;
                            for (UsbDevice device : (Set<UsbDevice>) msg.obj) {
                                cont++;
                                if (device.getDeviceName().equals(device_type)) {
                                    mBixolonPrinter.connect(device);
                                    break;
                                } else if (usbDeviceList.size() == cont) {
                                    printFinish(false);
                                }

                            }
                        } else {

                            // With exactly one device it connects whatever the name. An empty set
                            // connects nothing and reports nothing.
                            for (UsbDevice device : (Set<UsbDevice>) msg.obj) {
                                mBixolonPrinter.connect(device);
                                break;
                            }
                        }
                    }
                    break;

                case 11:
                    if (msg.obj == null) {
                        Toast.makeText(context, "No connected device", Toast.LENGTH_SHORT).show();
                    } else {

                        HashMap<String, String> deviceList = (HashMap<String, String>) msg.obj;
                        String[] keys = deviceList.keySet().toArray(new String[deviceList.size()]);

                    }
                    return true;

                // network printers found
                case 12:
                    if (msg.obj == null) {
                        Toast.makeText(context, "No connectable device", Toast.LENGTH_SHORT).show();
                    }
                    System.out.println("step 1c");
                    // Uses device_type as the host, on port 9100, the common raw printing port,
                    // even when the search returned no device.
                    mBixolonPrinter.connect(device_type, 9100, 5000);
                    break;

                case 13:
                    Toast.makeText(context, "Invalid argument", Toast.LENGTH_SHORT).show();
                    break;

                case 14:
                    Toast.makeText(context, "Out of memory", Toast.LENGTH_SHORT).show();
                    break;

                case 15:
                    Toast.makeText(context, "NV memory capacity error", Toast.LENGTH_SHORT).show();
                    break;

                case MESSAGE_START_WORK:
                    break;
                case MESSAGE_END_WORK:
                    break;

                default:
                    return false;
            }
            return true;
        }
    });

    /**
     * Turns status and setting reports into toasts. arg1 picks the report, and arg2 or the message
     * Bundle carries its value.
     */
    private void dispatchMessage(Message msg) {
        switch (msg.arg1) {
            case 2:
                StringBuffer buffer = new StringBuffer();
                // Each test checks a bit mask in arg2. For example, arg2 0x64 has bit 4 and both
                // 0x60 bits set, so both lines are added.
                if ((msg.arg2 & 4) == 4) {
                    buffer.append("Cover is open.\n");
                }
                if ((msg.arg2 & 0x60) == 0x60) {
                    buffer.append("Paper end sensor: paper not present.\n");
                }
                if (msg.arg2 == 0) {
                    Toast.makeText(context, "No error", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, buffer.toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            case 6:
                // Capacity starts at 0 and any append grows it, so capacity > 0 below means at
                // least one line was added. For example, arg2 0x2c matches both masks.
                buffer = new StringBuffer(0);
                if ((msg.arg2 & 0x20) == 0x20) {
                    buffer.append("Cover is open.\n");
                }
                if ((msg.arg2 & 0xc) == 0xc) {
                    buffer.append("Paper end sensor: no paper present.\n");
                }
                if (buffer.capacity() > 0) {

                    Toast.makeText(context, buffer.toString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "No error.", Toast.LENGTH_SHORT).show();
                }
                break;

            case 16:
                switch (msg.arg2) {
                    case 0:
                        Toast.makeText(context, "Print density: light", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(context, "Print density: default", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(context, "Print density: dark", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;

            case 14:
                switch (msg.arg2) {
                    case 0:
                        Toast.makeText(context, "Print speed: low", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(context, "Print speed: medium", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(context, "Print speed: high", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;

            case 24:
                String message = "Power saving mode: ";
                if (msg.arg2 == 0) {
                    message += "false";
                } else {
                    // A non-zero arg2 is shown as the power saving time: 30 gives "true" followed
                    // by "(Power saving time: 30)".
                    message += "true\n(Power saving time: " + msg.arg2 + ")";
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;

            case 5:
                Bundle data = msg.getData();
                Toast.makeText(context, data.getString("printer_id"), Toast.LENGTH_SHORT).show();
                break;

            case 26:
                data = msg.getData();

                Toast.makeText(context, data.getString("code_page"), Toast.LENGTH_SHORT).show();
                break;

            case 18:
                data = msg.getData();
                int[] nvKeyCodes = data.getIntArray("nv_image_key_codes");
                break;

            case 9:
                buffer = new StringBuffer();
                byte[] byteArray = msg.getData().getByteArray("direct_io");
                // Bytes are shown as hex up to the first zero byte, so the bytes 1b 40 00 7f
                // display as "1b 40 ".
                for (int i = 0; i < byteArray.length; i++) {
                    if (byteArray[i] == 0) {
                        break;
                    }
                    buffer.append(Integer.toHexString(byteArray[i]) + " ");
                }
                Toast.makeText(context, buffer.toString(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Connects to every bonded device whose address equals device_type. If none matches, the job
     * is reported failed; if pairing throws, nothing connects and printFinish is not called.
     */
    public void connectBTDevice(Set<BluetoothDevice> pairedDevices, String device_type) {
        BluetoothDevice connectDevice = null;
        BluetoothDevice tempDevice = null;
        for (BluetoothDevice device : pairedDevices) {
            if (device.getAddress().equals(device_type)) {
                connectDevice = device;
                // Only an unbonded match is paired first. createBond rethrows any reflective
                // failure, and that ends the method with a toast.
                if (connectDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                    tempDevice = connectDevice;
                    try {
                        createBond(tempDevice);
                    } catch (Exception e) {
                        Toast.makeText(context, "Failed to pair device", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Connects by address whether or not pairing was needed; the outcome arrives later
                // as a connection-state message.
                mBixolonPrinter.connect(connectDevice.getAddress());
            }
        }
        if (connectDevice == null) {
            printFinish(false);
        }
    }

    /**
     * Calls BluetoothDevice.createBond through reflection, printing and rethrowing any failure so
     * that connectBTDevice can stop.
     */
    private void createBond(BluetoothDevice device) throws Exception {
        try {
            Class<?> classDevice = Class.forName("android.bluetooth.BluetoothDevice");
            Method method = classDevice.getMethod("createBond");
            method.invoke(device);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Sends two drawer kicks, with arguments 0 and 1. The connected branch of mHandler calls it
     * for both print and till jobs, before any printing.
     */
    public void openCashDrawer() {
        System.out.println("step 2p");
        mBixolonPrinter.kickOutDrawer(0);
        mBixolonPrinter.kickOutDrawer(1);

    }

    public int getCashDrawer() {
        return cashDrawer;
    }

    public void setCashDrawer(int cashDrawer) {
        this.cashDrawer = cashDrawer;
    }

    public boolean isJustConnect() {
        return justConnect;
    }

    /**
     * Must be set before the connected state arrives, because mHandler reads it only at that
     * moment.
     */
    public void setJustConnect(boolean justConnect) {
        this.justConnect = justConnect;
    }

    public boolean isTill() {
        return isTill;
    }

    /**
     * Like justConnect, it is read only when the connected state arrives, so it must be set before
     * then.
     */
    public void setTill(boolean till) {
        isTill = till;
    }

    /**
     * Runs the print in three stages: a progress dialog on the UI thread, printer commands in the
     * background, then disconnect and printFinish back on the UI thread.
     */
    public class PrinntClass extends AsyncTask<String, String, Boolean> {

        @Override
        protected void onPreExecute() {

            pDialog = new ProgressDialog(context);
            pDialog.setMessage(context.getResources().getString(R.string.bixolon_print_connector_printing_toast));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
            super.onPreExecute();
        }


        @Override
        protected Boolean doInBackground(String... strings) {
            System.out.println("step 3p");
            // Needs img_path non-null and body non-empty, which only the first constructor
            // provides. An empty img_path skips the header image.
            if (!img_path.equals("")) {
                mBixolonPrinter.printDotMatrixBitmap(img_path, 1, 0, 50, false);
            }
            ArrayList<Bitmap> imageList;
            // Only the first element of body is rendered, as a list of bitmaps; null bitmaps are
            // skipped.
            imageList = Utility.drawTextToBitmap(body.get(0), context, 2);
            for (Bitmap image : imageList) {
                if (image != null)
                    mBixolonPrinter.printDotMatrixBitmap(image, 1, 0, 50, false);
            }
            System.out.println("step 4p");
            // Three line feeds and a cut end the receipt. The QR bitmap, when present, is sent
            // after the cut.
            mBixolonPrinter.lineFeed(3, false);
            mBixolonPrinter.cutPaper(true);
            System.out.println("step 5p");
            if (qrCode != null) {
                mBixolonPrinter.printDotMatrixBitmap(qrCode, 1, 0, 50, false);
            }
            // Always true, so printFinish in onPostExecute receives true whenever these commands
            // return.
            return true;

        }

        @Override
        protected void onPostExecute(Boolean ifReceiptAvailable) {
            pDialog.cancel();
            // Bluetooth, Network and USB connections are all disconnected. If the
            // disconnect raises a state-0 message, mIsConnected is still true, so printFinish is
            // not called a second time.
            if(connection_type.equals("Bluetooth") || connection_type.equals("Network") || connection_type.equals("USB")){
                if (mBixolonPrinter != null) {
                    try {
                        // Make sure the device is no longer connected
                        mBixolonPrinter.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            printFinish(ifReceiptAvailable);
            super.onPostExecute(ifReceiptAvailable);
        }

        /**
         * Rounds count × 0.3 to whole seconds and returns milliseconds: 5 gives round(1.5) = 2, so
         * 2000. Zero or negative counts give 0.
         */
        private int getTime(int count) {
            return count > 0 ? (int) Math.round((double) count * 0.3) * 1000 : 0;
        }
    }

}
