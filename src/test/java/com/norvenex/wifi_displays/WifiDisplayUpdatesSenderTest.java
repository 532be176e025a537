package com.norvenex.wifi_displays;

import static dranetia.testing.SettingsTesting.*;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.job.ProductDownload;
import com.norvenex.models.Feature;
import com.norvenex.models.Login;
import com.norvenex.wifi_displays.customer_display.fragments.SavingCustomerDisplayFragment;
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
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import dranetia.NCPOS.R;
import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.testing.BackOfficeServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class WifiDisplayUpdatesSenderTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * With customer displays switched on at the back office and a Wi-Fi display paired,
     * a product put in the cart on the sales screen is sent to the display over TCP.
     */
    @Test
    public void aProductInTheCartIsSentToThePairedDisplay() throws Exception {
        try (CustomerDisplay display = new CustomerDisplay()) {
            MainActivity activity = pairDisplay(display);

            GetProductAdapter product = new GetProductAdapter("1001", "Tea", "Drinks", "2.50", "1", "", "", "0", "4791234567890", "", "0");
            product.measurement = "pcs";
            activity.database.addProductData(product);
            activity.getShiftManager().openShift(0, false, null);
            idle();
            AlertDialog balance = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) balance.findViewById(R.id.user_number_input_dialog)).append("2500");
            balance.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // Back to the sales screen (this shell was restored without it).
            activity.getFragmentNavigator().clearFragmentBackStack();
            activity.getFragmentNavigator().toHomeFragment(FragmentNavigator.REPLACE_FRAGMENT, null);
            idle();
            View tea = find(activity.findViewById(R.id.container_body_main), "Tea");
            while (!tea.hasOnClickListeners()) {
                tea = (View) tea.getParent();
            }
            tea.performClick();

            await("the display's update", () -> display.received.stream().anyMatch(m -> !m.contains("CONNECTION_REQUEST") && m.contains("Tea")));
        }
    }

    /**
     * A paired display that is switched off is saved again from its settings (its dark
     * mode turned on); the saving dialog stays and shows that the display was not updated.
     */
    @Test
    public void savingADisplayThatIsSwitchedOffShowsTheFailure() throws Exception {
        try (CustomerDisplay display = new CustomerDisplay()) {
            MainActivity activity = pairDisplay(display);
            display.close();
            await("the paired display's row", () -> find(activity.findViewById(R.id.container_body_main), "Counter display") != null);
            View row = find(activity.findViewById(R.id.container_body_main), "Counter display");
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            row.performClick();
            idle();
            View form = activity.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.ADD_CUSTOMER_DISPLAY_FRAGMENT_TAG).requireView();
            form.findViewById(R.id.customer_display_dark_mode_switch).performClick();
            form.findViewById(R.id.add_btn).performClick();
            idle();
            Fragment saving = activity.getSupportFragmentManager().findFragmentByTag(SavingCustomerDisplayFragment.TAG);
            View ok = saving.requireView().findViewById(R.id.cancel_button);
            await("the saving's outcome", () -> !saving.isAdded() || ok.getVisibility() == View.VISIBLE);
            assertTrue("the saving dialog shows the failure (it closed as if saved)", saving.isAdded() && ok.getVisibility() == View.VISIBLE);
        }
    }

    /** The main shell with customer displays switched on at the back office and the display paired from the settings. */
    private static MainActivity pairDisplay(CustomerDisplay display) throws Exception {
        MainActivity activity = mainActivity();
        JSONArray features = new JSONArray().put(new JSONObject().put("feature_id", Feature.featureCustomerDisaply)
                .put("feature_status", 1).put("feature_title", "Customer display"));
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

        activity.getFragmentNavigator().toCustomerDisplayConfigurationFragment(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        activity.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.CONFIGURE_CUSTOMER_DISPLAY_FRAGMENT_TAG)
                .requireView().findViewById(R.id.add_display_fab).performClick();
        idle();
        View form = activity.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.ADD_CUSTOMER_DISPLAY_FRAGMENT_TAG).requireView();
        ((EditText) form.findViewById(R.id.customer_display_name_edit_text)).setText("Counter display");
        ((EditText) form.findViewById(R.id.customer_display_ip_address_edit_text)).setText(display.address());
        form.findViewById(R.id.pair_customer_display_button).performClick();
        await("the pairing", () -> display.received.stream().anyMatch(m -> m.contains("CONNECTION_REQUEST")));
        idle();
        return activity;
    }

    /**
     * A customer display on the local network at the customer-display port: approves a pairing
     * request and acknowledges every message it is sent.
     */
    private static final class CustomerDisplay implements AutoCloseable {
        private final ServerSocket socket = new ServerSocket(49200, 5, InetAddress.getByName("127.0.0." + (2 + new Random().nextInt(250))));
        final List<String> received = new CopyOnWriteArrayList<>();

        CustomerDisplay() throws Exception {
            Thread accepting = new Thread(() -> {
                try {
                    while (true) {
                        Socket connection = socket.accept();
                        new Thread(() -> answer(connection)).start();
                    }
                } catch (Exception e) {
                    // closed
                }
            });
            accepting.start();
        }

        private void answer(Socket connection) {
            try (Socket open = connection) {
                BufferedReader in = new BufferedReader(new InputStreamReader(open.getInputStream(), StandardCharsets.UTF_8));
                Writer out = new OutputStreamWriter(open.getOutputStream(), StandardCharsets.UTF_8);
                String line;
                while ((line = in.readLine()) != null) {
                    received.add(line);
                    JSONObject message = new JSONObject(line);
                    JSONObject answer = new JSONObject().put("displayID", "CD-1")
                            .put("acknowledgementID", message.optString("acknowledgementID"));
                    answer.put("type", "CONNECTION_REQUEST".equals(message.optString("type")) ? "CONNECTION_APPROVED" : "ACKNOWLEDGEMENT");
                    out.write(answer + "\n");
                    out.flush();
                }
            } catch (Exception e) {
                // closed
            }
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
