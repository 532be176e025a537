package com.norvenex.fragments.reports.salesSummary;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.testing.BackOfficeServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class SalesSummaryFragmentTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * On a terminal that has not closed a day yet, the sales summary shows today's cash
     * sale in its gross sale, net sale and cash payment.
     */
    @Test
    public void theSummaryShowsTodaysCashSale() throws Exception {
        registerTerminal();
        addProduct("R1", "Rice 1kg", 4.0, 0);
        sell("R1", "Rice 1kg", 3, 4.0);

        BaseActivity host = openHost();
        host.getFragmentNavigator().toSalesSummaryReport(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        await("the summary", () -> !text(host, R.id.gross_sale).isEmpty());

        assertEquals("12.00", text(host, R.id.gross_sale));
        assertEquals("12.00", text(host, R.id.net_sale));
        assertEquals("12.00", text(host, R.id.cash_payment));
    }

    private static String text(BaseActivity host, int id) {
        TextView view = host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.SALES_SUMMARY_REPORT_FRAGMENT_TAG)
                .requireView().findViewById(id);
        return view.getText().toString();
    }
}
