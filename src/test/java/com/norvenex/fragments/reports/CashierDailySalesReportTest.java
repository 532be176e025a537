package com.norvenex.fragments.reports;

import static dranetia.testing.SettingsTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.valvovo.feature.main.presentation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import dranetia.NCPOS.R;
import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.testing.BackOfficeServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class CashierDailySalesReportTest {
    static {
        BackOfficeServer.start();
    }

    /** The cashier daily sales report sums today's receipts, their quantities and cash. */
    @Test
    public void todaysSalesAreSummedForAllCashiers() {
        MainActivity activity = mainActivity();
        sell("R1", "Rice 1kg", 3, 4.0);
        sell("T1", "Tea 100g", 2, 2.5);

        CashierDailySalesReport report = open(activity, new CashierDailySalesReport(),
                FragmentNavigator.CASHIER_DAILY_SALES_REPORT_FRAGMENT_TAG);

        ListView list = report.requireView().findViewById(R.id.commonListView);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(text(row, R.id.tv_solld_TPrice), text(row, R.id.tv_solld_TPrice).endsWith(": 17.00"));
        assertEquals(" 5", text(row, R.id.tv_solld_QTY));
        assertTrue(text(row, R.id.tv_solld_TCost), text(row, R.id.tv_solld_TCost).endsWith(": 17.00"));
    }
}
