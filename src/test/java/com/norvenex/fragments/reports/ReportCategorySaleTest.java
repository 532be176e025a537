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
public class ReportCategorySaleTest {
    static {
        BackOfficeServer.start();
    }

    /** The category sales list each category's takings today. */
    @Test
    public void todaysSalesAreSummedPerCategory() {
        MainActivity activity = mainActivity();
        addProduct("R1", "Rice 1kg", "Grains", "4.00");
        addProduct("T1", "Tea 100g", "Drinks", "2.50");
        addProduct("C1", "Coffee 100g", "Drinks", "3.00");
        sell("R1", "Rice 1kg", 3, 4.0);
        sell("T1", "Tea 100g", 2, 2.5);
        sell("C1", "Coffee 100g", 1, 3.0);

        ReportCategorySale report = open(activity, new ReportCategorySale(), FragmentNavigator.REPORT_CATEGORY_SALE_FRAGMENT_TAG);

        ListView list = report.requireView().findViewById(R.id.commonListView);
        assertEquals(2, list.getAdapter().getCount());
        View drinks = list.getAdapter().getView(0, null, list);
        assertNotNull(find(drinks, "Drinks"));
        assertNotNull(find(drinks, "8.00"));
    }
}
