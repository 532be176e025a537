package com.norvenex.fragments.sales;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.valvovo.feature.main.presentation.MainActivity;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The cash management screen sums up the open shift's drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CashManagementTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void overviewShowsTheOpeningBalanceAndTheExpectedCash() {
        MainActivity activity = PaymentTesting.mainActivity();
        PaymentTesting.openShift(activity, "2500");
        activity.database.addCashTransaction("1", "Other", "", 10.0,
                PaymentTesting.rows(activity, "SELECT shift_open_time FROM DayEndLogs").get(0).get(0), "admin", 1);

        activity.getFragmentNavigator().toCashManagement(1, null);
        PaymentTesting.idle();

        assertEquals("25.00", ((TextView) activity.findViewById(R.id.staring_cash)).getText().toString());
        assertEquals("10.00", ((TextView) activity.findViewById(R.id.paid_in)).getText().toString());
        assertEquals("35.00", ((TextView) activity.findViewById(R.id.exp_cash_amount_drawer)).getText().toString());
    }
}
