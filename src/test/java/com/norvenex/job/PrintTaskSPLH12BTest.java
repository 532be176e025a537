package com.norvenex.job;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.hardware.usb.UsbDevice;

import com.zj.usbsdk.UsbController;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import dranetia.shreyans.BaseActivity;
import dranetia.testing.BackOfficeServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrintTaskSPLH12BTest {
    static {
        BackOfficeServer.start();
    }

    /** A USB printer that reports no paper prints nothing and the user is told why. */
    @Test
    public void aPrinterWithoutPaperSaysSo() throws Exception {
        registerTerminal();
        BaseActivity host = openHost();
        UsbController noPaper = new UsbController(host, null) {
            @Override
            public int revByte(UsbDevice device) {
                return 56;
            }
        };
        AtomicReference<Boolean> printed = new AtomicReference<>();
        new PrintTaskSPLH12B(new ArrayList<>(), "", host, noPaper, null, null, null, null) {
            @Override
            public void printFinish(Boolean success) {
                printed.set(success);
            }
        }.execute();
        await("the print", () -> printed.get() != null);

        assertFalse(printed.get());
        assertEquals("The printer has no paper", ShadowToast.getTextOfLatestToast());
    }
}
