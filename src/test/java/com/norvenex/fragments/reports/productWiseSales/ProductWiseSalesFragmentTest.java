package com.norvenex.fragments.reports.productWiseSales;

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
public class ProductWiseSalesFragmentTest {
    static {
        BackOfficeServer.start();
    }

    /** Sales by product adds up each product's quantity and takings over today's sales. */
    @Test
    public void eachProductIsListedWithItsQuantityAndTakings() throws Exception {
        registerTerminal();
        addProduct("R1", "Rice 1kg", 4.0, 0);
        addProduct("T1", "Tea 100g", 2.5, 0);
        sell("R1", "Rice 1kg", 3, 4.0);
        sell("T1", "Tea 100g", 2, 2.5);
        sell("R1", "Rice 1kg", 1, 4.0);

        BaseActivity host = openHost();
        host.getFragmentNavigator().toProductWiseSalesReport(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        RecyclerView list = host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.PRODUCT_WISE_SALES_REPORT_FRAGMENT_TAG)
                .requireView().findViewById(R.id.rv_product_wise_sales);
        ProductWiseSalesAdapter adapter = (ProductWiseSalesAdapter) list.getAdapter();
        await("the product sales", () -> adapter.getItemCount() > 0);

        assertEquals(2, adapter.getItemCount());
        for (ProductWiseSales sales : adapter.getCurrentList()) {
            if (sales.getItemCode().equals("R1")) {
                assertEquals(4.0, sales.getTotalQty(), 0.001);
                assertEquals(16.0, sales.getTotalItemPrice(), 0.001);
            } else {
                assertEquals(2.0, sales.getTotalQty(), 0.001);
                assertEquals(5.0, sales.getTotalItemPrice(), 0.001);
            }
        }
    }
}
