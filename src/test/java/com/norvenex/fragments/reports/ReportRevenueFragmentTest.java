package com.norvenex.fragments.reports;

import static dranetia.testing.SettingsTesting.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.valvovo.feature.main.presentation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import dranetia.NCPOS.R;
import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.testing.BackOfficeServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class ReportRevenueFragmentTest {
    static {
        BackOfficeServer.start();
    }

    /** The revenue report shows today's gross and net sales. */
    @Test
    public void todaysGrossAndNetSalesAreShown() {
        MainActivity activity = mainActivity();
        addProduct("R1", "Rice 1kg", "Grains", "4.00");
        addProduct("T1", "Tea 100g", "Drinks", "2.50");
        sell("R1", "Rice 1kg", 3, 4.0);
        sell("T1", "Tea 100g", 2, 2.5);

        ReportRevenueFragment report = open(activity, new ReportRevenueFragment(), FragmentNavigator.REPORT_REVENUE_FRAGMENT_FRAGMENT_TAG);

        View root = report.requireView();
        assertEquals("17.00", text(root, R.id.tvSaleAmountValue));
        assertEquals("17.00", text(root, R.id.tvItemCostValue));
    }

    /** With one cashier picked in the date dialog, the sales are that cashier's alone. */
    @Test
    public void oneCashiersSalesAreShownWhenThatCashierIsPicked() {
        MainActivity activity = mainActivity();
        addProduct("R1", "Rice 1kg", "Grains", "4.00");
        sell("R1", "Rice 1kg", 3, 4.0);
        sell("bob", "R1", "Rice 1kg", 2, 4.0);
        ReportRevenueFragment report = open(activity, new ReportRevenueFragment(), FragmentNavigator.REPORT_REVENUE_FRAGMENT_FRAGMENT_TAG);
        View root = report.requireView();

        root.findViewById(R.id.buttonSearchs).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        ViewGroup form = (ViewGroup) find(content, "OK").getParent().getParent();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof Spinner) {
                Spinner cashiers = (Spinner) form.getChildAt(i);
                for (int j = 0; j < cashiers.getCount(); j++) {
                    if ("admin".equals(cashiers.getItemAtPosition(j))) {
                        cashiers.setSelection(j);
                    }
                }
            }
        }
        idle();
        find(content, "OK").performClick();
        idle();

        assertEquals("12.00", text(root, R.id.tvSaleAmountValue));
        assertEquals("12.00", text(root, R.id.tvItemCostValue));
    }

    /** A day with no sales opens with zeros. */
    @Test
    public void aDayWithNoSalesShowsZeros() {
        MainActivity activity = mainActivity();

        ReportRevenueFragment report = open(activity, new ReportRevenueFragment(), FragmentNavigator.REPORT_REVENUE_FRAGMENT_FRAGMENT_TAG);

        assertEquals("0.00", text(report.requireView(), R.id.tvSaleAmountValue));
    }

    /** Picking the item report shows the item figures. */
    @Test
    public void theItemReportShowsTheItemFigures() {
        MainActivity activity = mainActivity();
        addProduct("R1", "Rice 1kg", "Grains", "4.00");
        sell("R1", "Rice 1kg", 3, 4.0);
        ReportRevenueFragment report = open(activity, new ReportRevenueFragment(), FragmentNavigator.REPORT_REVENUE_FRAGMENT_FRAGMENT_TAG);
        View root = report.requireView();

        ((Spinner) root.findViewById(R.id.spinnerReport)).setSelection(1);
        idle();

        assertEquals(View.VISIBLE, root.findViewById(R.id.wrapper_item_report).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvItemSales).getVisibility());
    }
}
