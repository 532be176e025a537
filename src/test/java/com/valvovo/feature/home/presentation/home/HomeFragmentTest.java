package com.valvovo.feature.home.presentation.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.Receipt1;
import com.norvenex.models.SingletonReceipt;
import com.valvovo.feature.main.presentation.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class HomeFragmentTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
    }

    /** Jobs 17, 18: a tap on a product in the sales screen's grid sells one into the cart. */
    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    @Test
    public void tappingAProductSellsItIntoTheCart() {
        MainActivity activity = SalesTesting.openMain().get();
        RecyclerView products = activity.findViewById(R.id.home_product_recycler);
        View tea = products.getChildAt(0);
        tea.findViewById(R.id.product_layout).performClick();
        tea.findViewById(R.id.product_layout).performClick();
        SalesTesting.settle();

        Receipt1 receipt = SingletonReceipt.getInstance().getReceipt();
        assertEquals(1, receipt.getReceiptItemList().size());
        assertEquals("Tea 100g", receipt.getReceiptItemList().get(0).getProductName());
        assertEquals(2.0, receipt.getReceiptItemList().get(0).getSelectedQuantity(), 0.0);
        assertEquals(5.0, receipt.getReceiptWrapper().getReceiptGrandTotal(), 0.001);
    }
}
