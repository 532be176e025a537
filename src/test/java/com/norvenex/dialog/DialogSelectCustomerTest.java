package com.norvenex.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.CustomerIdTypesData;
import com.norvenex.models.SingletonReceipt;
import com.valvovo.feature.main.presentation.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class DialogSelectCustomerTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
        // A customer as the customer form of the sales screen saves one.
        SalesTesting.database().addCustomerData("CUS7", "Nimal", "", "", "0771234567", "", "", "", "", "", "", "", "", "CUS7",
                "", "", "", "", "", new CustomerIdTypesData("", ""));
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /** Job 28: the customer picked from the sales screen's customer list goes on the receipt. */
    @Test
    public void customerPickedFromTheListGoesOnTheReceipt() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        activity.findViewById(R.id.add_customer_imageview).performClick();
        SalesTesting.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView customers = dialog.findViewById(R.id.commonListView);
        SalesTesting.clickRow(customers, 0, R.id.quick_add);

        assertEquals("CUS7", SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId());
    }
}
