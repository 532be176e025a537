package com.norvenex.fragments.reports.categoryWiseSales;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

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
public class CategoryWiseSalesFragmentTest {
    static {
        BackOfficeServer.start();
    }

    /** Sales by category adds up the quantity and takings of each category's products. */
    @Test
    public void eachCategoryIsListedWithItsQuantityAndTakings() throws Exception {
        registerTerminal();
        addProduct("R1", "Rice 1kg", 4.0, 0);
        addProduct("T1", "Tea 100g", 2.5, 0);
        sell("R1", "Rice 1kg", 3, 4.0);
        sell("T1", "Tea 100g", 2, 2.5);
        sell("R1", "Rice 1kg", 1, 4.0);

        BaseActivity host = openHost();
        host.getFragmentNavigator().toCategoryWiseSalesReport(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        RecyclerView list = host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.CATEGORY_WISE_SALES_REPORT_FRAGMENT_TAG)
                .requireView().findViewById(R.id.rv_category_wise_sales);
        CategoryWiseSalesAdapter adapter = (CategoryWiseSalesAdapter) list.getAdapter();
        await("the category sales", () -> adapter.getItemCount() > 0);

        assertEquals(1, adapter.getItemCount());
        CategoryWiseSales sales = adapter.getCurrentList().get(0);
        assertEquals("No category", sales.getCategoryName());
        assertEquals(6.0, sales.getTotalQty(), 0.001);
        assertEquals(21.0, sales.getTotalCategorySale(), 0.001);
    }
}
