package com.norvenex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.norvenex.models.OpenBillReceipt;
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
public class DialogProcessingReceiptsTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
        SalesTesting.addProduct("1002", "Bun", 1.20);
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /** An open bill chosen for editing in the open bills list comes back into the cart. */
    @Test
    public void editedOpenBillComesBackIntoTheCart() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.sell(activity, "Bun");
        SalesTesting.saveOrder(activity, "Table 4");

        activity.findViewById(R.id.open_bill_button).performClick();
        SalesTesting.settle();
        Dialog openBills = ShadowDialog.getLatestDialog();
        SalesTesting.clickRow(openBills.findViewById(R.id.common_recyclerview), 0, R.id.btnEdit);

        OpenBillReceipt receipt = SingletonReceipt.getInstance().getReceipt();
        assertEquals(2, receipt.getReceiptItemList().size());
        assertEquals("Table 4", receipt.getReceiptName());
        assertEquals(6.20, receipt.getReceiptWrapper().getReceiptGrandTotal(), 0.001);
    }

    /** The sync banner of the open bills list takes taps again once its download has ended. */
    @Test
    public void syncBannerIsEnabledAgainAfterItsDownload() {
        MainActivity activity = SalesTesting.openMain().get();
        activity.findViewById(R.id.open_bill_button).performClick();
        SalesTesting.settle();
        View banner = ShadowDialog.getLatestDialog().findViewById(R.id.sync_layout);
        banner.performClick();
        for (int i = 0; i < 20 && !banner.isEnabled(); i++) {
            SalesTesting.settle();
        }

        assertTrue(banner.isEnabled());
    }
}
