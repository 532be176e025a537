package com.norvenex.fragments.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.valvovo.feature.main.presentation.MainActivity;

import java.util.List;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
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
}
