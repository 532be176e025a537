package com.norvenex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;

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

    /** The customer picked from the sales screen's customer list goes on the receipt. */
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

    /** When the back office gives no new customer id, saving ends and the form is usable. */
    @Test
    public void newCustomerSaveEndsWhenNoIdComes() {
        // signedIn alone: the back office does not know this terminal, so GetNextId fails.
        MainActivity activity = SalesTesting.openMain().get();
        activity.findViewById(R.id.add_customer_imageview).performClick();
        SalesTesting.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonADDNew).performClick();
        ((EditText) dialog.findViewById(R.id.name)).setText("Kamal");
        dialog.findViewById(R.id.confirm).performClick();
        SalesTesting.settle();

        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof DraneTiaProgressDialog && shown.isShowing());
        }
    }
}
