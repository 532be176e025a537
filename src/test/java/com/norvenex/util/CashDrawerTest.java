package com.norvenex.util;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.valvovo.feature.main.presentation.MainActivity;

import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Opening the shift from the "shift is closed" prompt kicks the cash drawer through the
 * receipt printer with the drawer command its settings hold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CashDrawerTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void openingTheShiftKicksTheDrawerThroughThePrinter() throws Exception {
        MainActivity activity = PaymentTesting.mainActivity();
        PaymentTesting.NetworkPrinter printer = new PaymentTesting.NetworkPrinter(activity, "1B,70,00,19,FA");

        activity.showShiftCloseDialog();
        PaymentTesting.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("\u001b@\u001bp\u0000\u0019\u00fa", printer.received());
    }

    /** A ZEBRA ZQ110 on the network with its drawer enabled gets the drawer command on 9100. */
    @Test
    public void aNetworkZebraPrinterWithItsDrawerEnabledKicksTheDrawer() throws Exception {
        MainActivity activity = PaymentTesting.mainActivity();
        PaymentTesting.NetworkPrinter printer = new PaymentTesting.NetworkPrinter(activity, "");
        ProfileData.getInstance().getExternalPrinter().setBrandName("ZEBRA ZQ110");

        new CashDrawer(activity, activity.database).openCashDrawer();

        assertEquals("\u001bp\u0000\u0019\u00fa", printer.received());
    }
}
