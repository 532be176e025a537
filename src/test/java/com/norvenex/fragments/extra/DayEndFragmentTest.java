package com.norvenex.fragments.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.norvenex.job.DownloadSoftwareSetup;
import com.norvenex.job.ProductDownload;
import com.norvenex.models.Login;
import com.valvovo.feature.main.presentation.MainActivity;

import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import dranetia.NCPOS.R;
import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.BackOfficeTesting;
import dranetia.testing.PaymentTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Day end closes the shift with the counted cash. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class DayEndFragmentTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void dayEndClosesTheShiftWithTheCountedCashAndItsDifference() throws Exception {
        MainActivity activity = PaymentTesting.mainActivity();
        PaymentTesting.openShift(activity, "2500");
        activity.getFragmentNavigator().toCashManagement(1, null);
        PaymentTesting.idle();
        activity.findViewById(R.id.btn_open_day_end).performClick();
        PaymentTesting.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DayEndFragment"));
        PaymentTesting.NetworkPrinter printer = new PaymentTesting.NetworkPrinter(activity, "");

        assertEquals("25.00", ((EditText) activity.findViewById(R.id.exp_cash)).getText().toString());
        ((EditText) activity.findViewById(R.id.actual_cash_amount)).setText("20.00");
        activity.findViewById(R.id.btn_run_day_end).performClick();
        PaymentTesting.idle();
        PaymentTesting.confirmDialog();

        List<List<String>> shift = PaymentTesting.rows(activity, "SELECT is_shift_open, cash_difference, actual_cash_amount FROM DayEndLogs");
        assertEquals(1, shift.size());
        assertEquals("0", shift.get(0).get(0));
        assertEquals(5.0, Double.parseDouble(shift.get(0).get(1)), 0.001);
        assertEquals(20.0, Double.parseDouble(shift.get(0).get(2)), 0.001);
        List<List<String>> close = PaymentTesting.rows(activity, "SELECT amount FROM Cash WHERE reason = 'Close Balance'");
        assertEquals(1, close.size());
        assertEquals(20.0, Double.parseDouble(close.get(0).get(0)), 0.001);
        assertEquals(1, PaymentTesting.rows(activity, "SELECT id FROM ShiftEndReports").size());
        // The shift report prints the shortfall with one minus.
        String printed = printer.received();
        assertTrue(printed, printed.matches("(?s).*Difference +-5\\.00\n.*"));
    }

    /** A fiscal day end whose receipt upload fails still ends the shift and leaves the screen. */
    @Test
    public void aFiscalDayEndWhoseUploadFailsStillLeavesTheScreen() throws Exception {
        MainActivity activity = PaymentTesting.mainActivity();
        PaymentTesting.connectNetwork();
        String shop = Login.getInstance().getLocationId();
        BackOfficeTesting.serverRows(shop, "app_features_data", new JSONArray().put(new JSONObject()
                .put("feature_id", "43").put("feature_status", 1).put("feature_title", "NWSPIRE")));
        BackOfficeTesting.serverRows(shop, "external_system_integrations_data", new JSONArray().put(new JSONObject()
                .put("server_table_id", "1").put("system_code", "NWSPIRE").put("external_id", "")
                .put("customer_api_key", "").put("is_enable", 1).put("terminal_key", "").put("is_account_enable", 1)));
        boolean[] downloaded = {false, false};
        new ProductDownload(Login.getInstance().getAppKey(), activity.database, activity.getApplication()) {
            @Override
            public void downloadFinish(boolean success, int reason) {
                downloaded[0] = true;
            }
        };
        new DownloadSoftwareSetup(activity, activity.database, Login.getInstance().getAppKey()).setFinishSoftwareSetupListener(
                new DownloadSoftwareSetup.FinishSoftwareSetupListener() {
                    @Override
                    public void onSuccess() {
                        downloaded[1] = true;
                    }

                    @Override
                    public void onFailed() {
                    }
                });
        BackOfficeTesting.await("the downloads", () -> downloaded[0] && downloaded[1]);
        PaymentTesting.openShift(activity, "2500");
        BackOfficeTesting.await("the shift to open", () -> !PaymentTesting.rows(activity, "SELECT id FROM DayEndLogs WHERE is_shift_open = 1").isEmpty());
        activity.getFragmentNavigator().toHomeFragment(FragmentNavigator.REPLACE_FRAGMENT, null);
        PaymentTesting.idle();
        activity.getFragmentNavigator().toCashManagement(1, null);
        PaymentTesting.idle();
        activity.findViewById(R.id.btn_open_day_end).performClick();
        PaymentTesting.idle();
        // The server cannot store the uploaded cash transactions, so the upload fails.
        Files.createDirectories(BackOfficeServer.data().resolve("shops").resolve(shop).resolve("sales_cash_transaction.json").resolve("x"));

        ((EditText) activity.findViewById(R.id.actual_cash_amount)).setText("25.00");
        activity.findViewById(R.id.btn_run_day_end).performClick();
        PaymentTesting.idle();
        PaymentTesting.confirmDialog();

        BackOfficeTesting.await("the day end to leave", () -> activity.getSupportFragmentManager().findFragmentByTag("DayEndFragment") == null);
        assertEquals(1, PaymentTesting.rows(activity, "SELECT id FROM ShiftEndReports").size());
    }
}
