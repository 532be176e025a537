package com.norvenex.printers.ui;

import static dranetia.testing.SettingsTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.job.ProductDownload;
import com.norvenex.models.Feature;
import com.norvenex.models.Login;
import com.norvenex.models.Printer;
import com.norvenex.util.Constant;
import com.valvovo.core.util.kdsConnectionHandler.OrderSender;
import com.valvovo.feature.main.presentation.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import dranetia.NCPOS.R;
import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.SettingsTesting;
import dranetia.testing.SettingsTesting.LocalSocket;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class AddPrinterConfigurationFragmentTest {
    static {
        BackOfficeServer.start();
    }

    private static Fragment openPrinters(MainActivity activity) {
        activity.getFragmentNavigator().toPrinterConfigurationFragment(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.PRINTER_CONFIGURATION_FRAGMENT_FRAGMENT_TAG);
    }

    /** Taps add on the printer list and picks the brand: returns the printer form. */
    private static View addPrinter(MainActivity activity, Fragment list, String brandName) {
        list.requireView().findViewById(R.id.add_printer).performClick();
        idle();
        View form = activity.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.ADD_PRINTER_CONFIGURATION_FRAGMENT_TAG).requireView();
        Spinner brand = form.findViewById(R.id.spinner_printer_brand).findViewById(R.id.spinner);
        for (int i = 0; i < brand.getCount(); i++) {
            if (brandName.equals(((Printer) brand.getItemAtPosition(i)).getBrandName())) {
                brand.setSelection(i);
            }
        }
        idle();
        return form;
    }

    /**
     * From the printer list a network printer is added (a generic ESC/POS model at an
     * address), its test print reaches the printer, and once saved it is the listed receipt printer.
     */
    @Test
    public void aNetworkPrinterIsTestedAndSaved() throws Exception {
        MainActivity activity = mainActivity();
        Fragment list = openPrinters(activity);
        View form = addPrinter(activity, list, "OTHER MODEL");
        Spinner method = form.findViewById(R.id.spinner_receipt_printer_connection_method).findViewById(R.id.spinner);
        for (int i = 0; i < method.getCount(); i++) {
            if ("Network".equals(method.getItemAtPosition(i))) {
                method.setSelection(i);
            }
        }
        idle();
        try (LocalSocket printer = new LocalSocket(9100)) {
            ((EditText) form.findViewById(R.id.printer_ip)).setText(printer.address());
            ((EditText) form.findViewById(R.id.printer_display_name)).setText("Counter");

            form.findViewById(R.id.test_printer).performClick();
            String printed = printer.received();
            assertTrue(printed, printed.startsWith("\u001b@") && printed.contains("Test print"));

            form.findViewById(R.id.save).performClick();
            idle();
            List<ExternalPrinterAdapter> printers = activity.database.getAllExternalPrinters();
            assertEquals(1, printers.size());
            assertEquals(printer.address(), printers.get(0).deviceAddress);
            assertEquals(printer.address(), activity.database.getEnabledReceiptPrinter().deviceAddress);
            assertNotNull(find(list.requireView(), "Counter"));
        }
    }

    /**
     * A kitchen display (KDS, switched on for the shop at the back office) is paired at
     * its address over TCP: the terminal introduces itself, asks to pair, and once the display
     * accepts, the display is saved as a KOT display.
     */
    @Test
    public void aKitchenDisplayIsPairedOverTheNetwork() throws Exception {
        MainActivity activity = mainActivity();
        JSONArray features = new JSONArray().put(new JSONObject().put("feature_id", Feature.featureKOTDisplay)
                .put("feature_status", 1).put("feature_title", "KOT display"));
        Path table = BackOfficeServer.data().resolve("shops").resolve(Login.getInstance().getLocationId()).resolve("app_features_data.json");
        Files.createDirectories(table.getParent());
        Files.writeString(table, features.toString());
        boolean[] downloaded = {false};
        new ProductDownload(Login.getInstance().getAppKey(), activity.database, activity.getApplication()) {
            @Override
            public void downloadFinish(boolean success, int reason) {
                downloaded[0] = true;
            }
        };
        await("the sync's download", () -> downloaded[0]);

        try (KitchenDisplay kds = new KitchenDisplay()) {
            Fragment list = openPrinters(activity);
            View form = addPrinter(activity, list, "KOT Display");
            ((EditText) form.findViewById(R.id.kot_display_ip_et)).setText(kds.address());
            ((EditText) form.findViewById(R.id.printer_display_name)).setText("Kitchen");
            form.findViewById(R.id.pair_kot_display_button).performClick();
            await("the pairing", () -> "KDS display paired successfully".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertTrue(kds.handshake, kds.handshake.contains("\"requestType\":\"HANDSHAKE\""));
            assertTrue(kds.request, kds.request.contains("\"requestType\":\"PAIRING_REQUEST\""));

            form.findViewById(R.id.save).performClick();
            idle();
            List<ExternalPrinterAdapter> printers = activity.database.getAllExternalPrinters();
            assertEquals(1, printers.size());
            assertEquals(Constant.WIFI_DISPLAY, printers.get(0).getDeviceType());
            assertEquals(kds.address(), printers.get(0).deviceAddress);
        }
    }

    /**
     * A saved kitchen display (KDS switched on for the shop) opens for editing with its
     * own brand selected, so a save keeps it a KOT display.
     */
    @Test
    public void aSavedKitchenDisplayOpensForEditingAsAKitchenDisplay() throws Exception {
        MainActivity activity = mainActivity();
        JSONArray features = new JSONArray().put(new JSONObject().put("feature_id", Feature.featureKOTDisplay)
                .put("feature_status", 1).put("feature_title", "KOT display"));
        Path table = BackOfficeServer.data().resolve("shops").resolve(Login.getInstance().getLocationId()).resolve("app_features_data.json");
        Files.createDirectories(table.getParent());
        Files.writeString(table, features.toString());
        boolean[] downloaded = {false};
        new ProductDownload(Login.getInstance().getAppKey(), activity.database, activity.getApplication()) {
            @Override
            public void downloadFinish(boolean success, int reason) {
                downloaded[0] = true;
            }
        };
        await("the sync's download", () -> downloaded[0]);
        ExternalPrinterAdapter display = new ExternalPrinterAdapter();
        display.printerDisplayName = "Kitchen";
        display.printerConnectionMethod = "Wi-Fi";
        display.deviceAddress = "127.0.0.9";
        display.deviceType = Constant.WIFI_DISPLAY;
        display.printerUniqueID = 2;
        activity.database.addExternalPrinter(display, "admin");

        Bundle edit = new Bundle();
        edit.putInt("printerID", activity.database.getAllExternalPrinters().get(0).id);
        activity.getFragmentNavigator().toAddPrinterConfigurationFragment(FragmentNavigator.ADD_FRAGMENT, edit);
        idle();
        View form = activity.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.ADD_PRINTER_CONFIGURATION_FRAGMENT_TAG).requireView();
        Spinner brand = form.findViewById(R.id.spinner_printer_brand).findViewById(R.id.spinner);
        assertEquals("KOT Display", ((Printer) brand.getSelectedItem()).getBrandName());
    }

    /** A kitchen display at the KDS port: acknowledges the handshake and accepts the pairing. */
    private static final class KitchenDisplay implements AutoCloseable {
        private final ServerSocket socket = new ServerSocket(OrderSender.DEFAULT_ORDER_PORT, 5,
                InetAddress.getByName("127.0.0." + (2 + new Random().nextInt(250))));
        private volatile String handshake = "";
        private volatile String request = "";

        KitchenDisplay() throws Exception {
            Thread display = new Thread(() -> {
                try (Socket connection = socket.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
                    Writer out = new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8);
                    handshake = in.readLine();
                    out.write("{\"deviceId\":\"KDS-1\",\"requestType\":\"HANDSHAKE_ACK\"}\n");
                    out.flush();
                    request = in.readLine();
                    out.write("{\"orderId\":\"\",\"orderNumber\":\"\",\"receiverIp\":\"" + address()
                            + "\",\"status\":\"PAIRING_ACCEPTED\",\"message\":\"\",\"receivedAt\":0}\n");
                    out.flush();
                    in.readLine();
                } catch (Exception e) {
                    // closed
                }
            });
            display.start();
        }

        String address() {
            return socket.getInetAddress().getHostAddress();
        }

        @Override
        public void close() throws Exception {
            socket.close();
        }
    }
}
