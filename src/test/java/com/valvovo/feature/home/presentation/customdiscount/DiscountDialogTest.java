package com.valvovo.feature.home.presentation.customdiscount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.norvenex.models.SingletonReceipt;
import com.valvovo.feature.main.presentation.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class DiscountDialogTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /** A percentage typed in the receipt discount dialog comes off the receipt's total. */
    @Test
    public void percentageDiscountComesOffTheReceiptTotal() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.sell(activity, "Tea 100g");
        activity.findViewById(R.id.add_discount_imageview).performClick();
        SalesTesting.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.percentageRBtn).performClick();
        // The keypad types as on a till, the last two digits after the point: 1 0 0 0 is 10.00 %.
        dialog.findViewById(R.id.oneBtn).performClick();
        dialog.findViewById(R.id.zeroBtn).performClick();
        dialog.findViewById(R.id.zeroBtn).performClick();
        dialog.findViewById(R.id.zeroBtn).performClick();
        dialog.findViewById(R.id.addBtn).performClick();
        SalesTesting.settle();

        assertEquals(4.50, SingletonReceipt.getInstance().getReceipt().getReceiptWrapper().getReceiptGrandTotal(), 0.001);
    }

    /** "Value" takes the typed amount off the receipt, not a percentage of it (the radio group holds both buttons). */
    @Test
    public void valueDiscountComesOffAsAnAmount() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.sell(activity, "Tea 100g");
        activity.findViewById(R.id.add_discount_imageview).performClick();
        SalesTesting.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.valueRBtn).performClick();
        dialog.findViewById(R.id.oneBtn).performClick();
        dialog.findViewById(R.id.zeroBtn).performClick();
        dialog.findViewById(R.id.zeroBtn).performClick();
        dialog.findViewById(R.id.addBtn).performClick();
        SalesTesting.settle();

        assertEquals(4.00, SingletonReceipt.getInstance().getReceipt().getReceiptWrapper().getReceiptGrandTotal(), 0.001);
    }

    /** Sign-in writes the bare admin row after the user download may have stored the owner's: the owner keeps the discount right. */
    @Test
    public void ownerKeepsTheDiscountRightWhenTheAdminRowIsWrittenAfterTheDownload() {
        SalesTesting.database().addAdminUser();
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        View icon = activity.findViewById(R.id.add_discount_imageview);
        assertTrue(icon.isShown());
        icon.performClick();
        SalesTesting.settle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof DiscountDialog);
    }

    /** A user who may not give discounts is told so, and no discount dialog opens. */
    @Test
    public void userWithoutDiscountRightGetsNoDiscountDialog() {
        SalesTesting.database().addSystemUser("1", "admin", "admin", "admin", "", 0, "", "", 1, "", 0, "");
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        activity.findViewById(R.id.add_discount_imageview).performClick();
        SalesTesting.settle();

        assertEquals(activity.getString(R.string.home_fragment_inv_discount_not_allow), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DiscountDialog);
    }
}
