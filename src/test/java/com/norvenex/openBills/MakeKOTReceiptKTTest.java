package com.norvenex.openBills;

import static org.junit.Assert.assertTrue;

import com.valvovo.feature.main.presentation.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dranetia.testing.BackOfficeServer;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class MakeKOTReceiptKTTest {

    static {
        BackOfficeServer.start();
    }

    private ServerSocket kitchen;
    private final ByteArrayOutputStream ticket = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        // The kitchen printer: raw TCP printing on port 9100 of this machine.
        kitchen = new ServerSocket(9100, 1, InetAddress.getLoopbackAddress());
        Thread printer = new Thread(() -> {
            try (Socket socket = kitchen.accept(); InputStream in = socket.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    synchronized (ticket) {
                        ticket.write(buffer, 0, n);
                    }
                }
            } catch (Exception e) {
                // closed
            }
        });
        printer.setDaemon(true);
        printer.start();
        SalesTesting.signedIn();
        SalesTesting.addKitchenPrinter(InetAddress.getLoopbackAddress().getHostAddress());
        SalesTesting.addProduct("1001", "Tea 100g", 2.50, "", "", 1);
    }

    @After
    public void tearDown() throws Exception {
        SalesTesting.closeMain();
        kitchen.close();
    }

    /** Job 36: a saved order's kitchen items go to the kitchen printer as a KOT ticket. */
    @Test
    public void savedOrderPrintsAKitchenTicket() throws Exception {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.saveOrder(activity, "Table 4");
        for (int i = 0; i < 50 && !printed().contains("Tea 100g"); i++) {
            SalesTesting.settle();
        }

        assertTrue(printed(), printed().contains("Tea 100g"));
    }

    private String printed() {
        synchronized (ticket) {
            return new String(ticket.toByteArray(), StandardCharsets.ISO_8859_1);
        }
    }
}
