package com.norvenex.printers.dantsu_printer;

import static org.junit.Assert.assertTrue;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.valvovo.feature.main.presentation.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Job 54: after a cash sale the receipt prints by itself on the network receipt printer (an
 * ESC/POS printer stand-in: a socket on this machine at the printer port, on a loopback address
 * of its own so parallel runs do not meet).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class DantsuReceiptPrinterTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void aCashSalePrintsItsReceiptOnTheNetworkPrinter() throws Exception {
        String address = "127.0.0." + (2 + (int) (Math.random() * 250));
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try (ServerSocket printer = new ServerSocket(9100, 1, InetAddress.getByName(address))) {
            Thread reader = new Thread(() -> {
                try (Socket socket = printer.accept(); InputStream in = socket.getInputStream()) {
                    in.transferTo(printed);
                } catch (Exception e) {
                    // the printer closed
                }
            });
            reader.start();
            MainActivity activity = PaymentTesting.mainActivity();
            // As the printer settings save a generic ("OTHER MODEL") network receipt printer.
            ExternalPrinterAdapter receiptPrinter = new ExternalPrinterAdapter();
            receiptPrinter.printerDisplayName = "Counter";
            receiptPrinter.printerConnectionMethod = "Network";
            receiptPrinter.deviceAddress = address;
            receiptPrinter.printerUniqueID = 3;
            activity.database.addExternalPrinter(receiptPrinter, "admin");
            activity.setProfileData();

            PaymentTesting.cashSale(activity, "500");
            PaymentTesting.idleFor(3000);
            reader.join(2000);
        }

        String receipt = new String(printed.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(receipt, receipt.contains("1. Tea"));
        assertTrue(receipt, receipt.matches("(?s).*Grand total +2\\.50.*Cash +5\\.00.*Balance +2\\.50.*"));
        // ESC/POS: initialise first, cut at the end.
        assertTrue(receipt.startsWith("\u001b@") && receipt.contains("\u001dV"));
    }
}
