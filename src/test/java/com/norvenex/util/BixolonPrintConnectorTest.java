package com.norvenex.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import dranetia.testing.BackOfficeServer;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * A Bixolon job that cannot connect reports the failure: also after an earlier job connected, when
 * no USB printer is plugged in, and when its Bluetooth printer is not among the paired devices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class BixolonPrintConnectorTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void aFailedConnectAfterAConnectedJobReportsTheFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BixolonPrintConnector connected = new BixolonPrintConnector(activity, "Network", "127.0.0.1") {
            @Override
            public void printFinish(Boolean state) {
            }
        };
        connected.setJustConnect(true);
        // The stand-in finds no printer; this one is found and reports itself connected (state 2).
        Handler handler = ReflectionHelpers.getField(connected, "mHandler");
        handler.removeMessages(12);
        handler.dispatchMessage(handler.obtainMessage(1, 2, 0));

        Boolean[] result = new Boolean[1];
        new BixolonPrintConnector(activity, "Network", "127.0.0.1") {
            @Override
            public void printFinish(Boolean state) {
                result[0] = state;
            }
        };
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.FALSE, result[0]);
    }

    @Test
    public void aUsbJobWithNoPrinterPluggedInReportsTheFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Boolean[] result = new Boolean[1];
        new BixolonPrintConnector(activity, "USB", "/dev/bus/usb/001/002") {
            @Override
            public void printFinish(Boolean state) {
                result[0] = state;
            }
        };
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.FALSE, result[0]);
    }

    @Test
    public void aBluetoothJobWhosePrinterIsNotPairedReportsTheFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Set.of(adapter.getRemoteDevice("00:11:22:33:44:55")));
        Boolean[] result = new Boolean[1];
        BixolonPrintConnector job = new BixolonPrintConnector(activity, "Bluetooth", "00:11:22:33:44:66") {
            @Override
            public void printFinish(Boolean state) {
                result[0] = state;
            }
        };
        // The stand-in finds no paired device; here the search finds one, not the job's printer.
        Handler handler = ReflectionHelpers.getField(job, "mHandler");
        handler.removeMessages(7);
        handler.dispatchMessage(handler.obtainMessage(7, adapter.getBondedDevices()));

        assertEquals(Boolean.FALSE, result[0]);
    }
}
