package com.norvenex.printers.dantsu_printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.valvovo.feature.main.presentation.MainActivity;

import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** After a cash sale the receipt prints by itself on the network receipt printer. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class DantsuReceiptPrinterTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void aCashSalePrintsItsReceiptOnTheNetworkPrinter() throws Exception {
        MainActivity activity = PaymentTesting.mainActivity();
        PaymentTesting.NetworkPrinter printer = new PaymentTesting.NetworkPrinter(activity, "");
        // The styled-receipt flag at the printer table's default, 0 (styled receipts not on).
        ContentValues flag = new ContentValues();
        flag.put("receipt_style_header", 0);
        activity.database.getWritableDatabase().update("ExternalPrinter", flag, null, null);
        activity.setProfileData();

        PaymentTesting.cashSale(activity, "500");

        String receipt = printer.received();
        assertTrue(receipt, receipt.contains("1. Tea"));
        assertTrue(receipt, receipt.matches("(?s).*Grand total +2\\.50.*Cash +5\\.00.*Balance +2\\.50.*"));
        assertFalse(receipt, receipt.contains("[L]") || receipt.contains("[R]") || receipt.contains("<font"));
        // ESC/POS: initialise first, cut at the end.
        assertTrue(receipt.startsWith("\u001b@") && receipt.contains("\u001dV"));
    }

    /** An 80 mm roll with no advanced size set (a row from before that column) is 576 dots, 48 characters. */
    @Test
    public void anEightyMillimetreRollWithoutAdvancedSizeIsFullWidth() {
        ExternalPrinterAdapter printer = new ExternalPrinterAdapter();
        printer.paperSize = 2;
        printer.advancedPaperSize = 0;
        assertEquals(576, PrinterCommonMethods.getPaperWidth(printer));
        assertEquals(48, PrinterCommonMethods.getCharsPerLine(printer));
    }
}
