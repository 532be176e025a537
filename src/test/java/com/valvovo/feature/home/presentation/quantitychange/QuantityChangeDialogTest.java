package com.valvovo.feature.home.presentation.quantitychange;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.DialogFragment;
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
public class QuantityChangeDialogTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.addProduct("1002", "Rice", 2.50, "kg");
    }

    /**
     * A cart line of an item sold by weight opens the item dialog, its quantity opens the
     * quantity keypad, and the quantity typed there is what the line keeps once added.
     */
    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    @Test
    public void quantityTypedOnTheKeypadReplacesTheLinesQuantity() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Rice");
        SalesTesting.clickRow(activity.findViewById(R.id.product_list), 0, R.id.item_layout);

        DialogFragment item = SalesTesting.dialog(activity, "ItemCustomizeDialog");
        item.requireView().findViewById(R.id.qty).performClick();
        SalesTesting.settle();
        View keypad = SalesTesting.dialog(activity, QuantityChangeDialog.TAG).requireView();
        SalesTesting.clickText(keypad, "1");
        SalesTesting.clickText(keypad, ".");
        SalesTesting.clickText(keypad, "5");
        SalesTesting.clickText(keypad, activity.getString(android.R.string.ok));
        item.requireView().findViewById(R.id.add_btn).performClick();
        SalesTesting.settle();

        Receipt1 receipt = SingletonReceipt.getInstance().getReceipt();
        assertEquals(1, receipt.getReceiptItemList().size());
        assertEquals(1.5, receipt.getReceiptItemList().get(0).getSelectedQuantity(), 0.0);
        assertEquals(3.75, receipt.getReceiptWrapper().getReceiptGrandTotal(), 0.001);
    }
}
