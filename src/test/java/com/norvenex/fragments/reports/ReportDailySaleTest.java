package com.norvenex.fragments.reports;

import static dranetia.testing.SettingsTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
public class ReportDailySaleTest {
    static {
        BackOfficeServer.start();
    }

    /** The daily item sales list each product sold today with its takings, and their total. */
    @Test
    public void todaysItemsAreListedWithTheirTakings() {
        MainActivity activity = mainActivity();
        addProduct("R1", "Rice 1kg", "Grains", "4.00");
        addProduct("T1", "Tea 100g", "Drinks", "2.50");
        sell("R1", "Rice 1kg", 3, 4.0);
        sell("T1", "Tea 100g", 2, 2.5);
        sell("R1", "Rice 1kg", 1, 4.0);

        ReportDailySale report = open(activity, new ReportDailySale(), FragmentNavigator.REPORT_DAILY_SALE_FRAGMENT_TAG);

        View root = report.requireView();
        assertEquals("21.00", text(root, R.id.tvrRevenue));
        ListView list = root.findViewById(R.id.commonListView);
        assertEquals(2, list.getAdapter().getCount());
        View rice = list.getAdapter().getView(1, null, list);
        assertNotNull(find(rice, "Rice 1kg"));
        assertNotNull(find(rice, "16.00"));
    }
}
