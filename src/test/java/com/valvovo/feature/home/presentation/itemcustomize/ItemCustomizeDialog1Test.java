package com.valvovo.feature.home.presentation.itemcustomize;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
import com.valvovo.feature.main.presentation.MainActivity;

import java.util.List;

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
public class ItemCustomizeDialog1Test {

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

    /** A cart line's item dialog adds one with its plus key and keeps the remark typed. */
    @Test
    public void itemDialogChangesTheLinesQuantityAndRemark() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.clickRow(activity.findViewById(R.id.product_list), 0, R.id.item_layout);

        View item = SalesTesting.dialog(activity, "ItemCustomizeDialog").requireView();
        item.findViewById(R.id.plus).performClick();
        SalesTesting.settle();
        ((EditText) item.findViewById(R.id.remark)).setText("no sugar");
        SalesTesting.settle();
        item.findViewById(R.id.add_btn).performClick();
        SalesTesting.settle();

        List<ReceiptItem1> lines = SingletonReceipt.getInstance().getReceipt().getReceiptItemList();
        assertEquals(1, lines.size());
        assertEquals(2.0, lines.get(0).getSelectedQuantity(), 0.0);
        assertEquals("no sugar", lines.get(0).getItemRemark());
        assertEquals(5.0, SingletonReceipt.getInstance().getReceipt().getReceiptWrapper().getReceiptGrandTotal(), 0.001);
    }
}
