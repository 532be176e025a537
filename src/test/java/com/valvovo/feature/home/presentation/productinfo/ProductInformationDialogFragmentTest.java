package com.valvovo.feature.home.presentation.productinfo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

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
public class ProductInformationDialogFragmentTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.addProduct("1001", "Tea 100g", 2.50, "", "4791234567890");
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /** A product's info button shows its details. */
    @Test
    public void infoButtonShowsTheProductsDetails() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.clickRow(activity.findViewById(R.id.home_product_recycler), 0, R.id.info_btn);

        View info = SalesTesting.dialog(activity, "ProductInformationDialogFragment").requireView();
        assertEquals("Tea 100g", text(info, R.id.tvName));
        assertEquals("1001", text(info, R.id.tvcode));
        assertEquals("4791234567890", text(info, R.id.tvBacode));
        assertEquals("2.50", text(info, R.id.tvItemPrice));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
