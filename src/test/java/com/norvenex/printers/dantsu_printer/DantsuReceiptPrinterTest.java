package com.norvenex.printers.dantsu_printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.dantsu_printer.async.AsyncBluetoothEscPosPrint;
import com.norvenex.printers.dantsu_printer.async.AsyncEscPosPrint;
import com.norvenex.printers.dantsu_printer.async.AsyncEscPosPrinter;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.valvovo.feature.main.presentation.MainActivity;

import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;

import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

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

    /** A Bluetooth job handed no connection prints its lines on the first paired printer. */
    @Test
    public void aBluetoothJobWithoutAConnectionPrintsOnTheFirstPairedPrinter() throws Exception {
        MainActivity activity = PaymentTesting.mainActivity();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING)));
        shadowOf(adapter).setBondedDevices(Set.of(device));
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).setOutputStream(new PipedOutputStream() {
            @Override
            public void write(byte[] bytes, int offset, int length) {
                printed.write(bytes, offset, length);
            }
        });
        int[] status = {0};
        AsyncEscPosPrinter job = new AsyncEscPosPrinter(null, 203, 72f, 48)
                .addTextToPrint(List.of("[L]1. Tea\n"), null, false, "", null, 1);

        new AsyncBluetoothEscPosPrint(activity, new AsyncEscPosPrint.OnPrintFinished() {
            @Override
            public void onSuccess(AsyncEscPosPrinter printer) {
                status[0] = AsyncEscPosPrint.FINISH_SUCCESS;
            }

            @Override
            public void onError(AsyncEscPosPrinter printer, int code) {
                status[0] = code;
            }
        }, new ExternalPrinterAdapter()).execute(job);
        long end = System.currentTimeMillis() + 15_000;
        while (status[0] == 0 && System.currentTimeMillis() < end) {
            PaymentTesting.idle();
        }

        assertEquals(AsyncEscPosPrint.FINISH_SUCCESS, status[0]);
        assertTrue(printed.toString(StandardCharsets.ISO_8859_1).contains("1. Tea"));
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
