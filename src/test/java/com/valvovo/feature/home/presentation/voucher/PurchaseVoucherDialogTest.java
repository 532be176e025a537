package com.valvovo.feature.home.presentation.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvenex.models.Category;
import com.norvenex.models.Feature;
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
import org.robolectric.shadows.ShadowDialog;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class PurchaseVoucherDialogTest {

    static {
        BackOfficeServer.start();
    }

    private String shop;

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        shop = SalesTesting.onServer();
        SalesTesting.featureOn(Feature.featureVouchers);
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
        JsonObject voucher = new JsonObject();
        voucher.addProperty("voucher_code", "GV100");
        voucher.addProperty("voucher_name", "Gift voucher 100");
        voucher.addProperty("voucher_amount", "100.00");
        voucher.addProperty("voucher_status", "AVAILABLE");
        SalesTesting.addServerRow(shop, "vouchers", voucher);
        JsonObject sold = voucher.deepCopy();
        sold.addProperty("voucher_code", "GV200");
        sold.addProperty("voucher_status", "SOLD");
        SalesTesting.addServerRow(shop, "vouchers", sold);
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /** A voucher the back office validates goes into the cart at its amount. */
    @Test
    public void validatedVoucherGoesIntoTheCart() {
        MainActivity activity = SalesTesting.openMain().get();
        enterVoucher(activity, "GV100");

        List<ReceiptItem1> lines = SingletonReceipt.getInstance().getReceipt().getReceiptItemList();
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).isVoucher());
        assertEquals(100.0, lines.get(0).getItemPrice(), 0.001);
    }

    /** A voucher already sold is refused with the back office's reason, and nothing is added. */
    @Test
    public void soldVoucherIsRefused() {
        MainActivity activity = SalesTesting.openMain().get();
        Dialog dialog = enterVoucher(activity, "GV200");

        assertTrue(((TextView) dialog.findViewById(R.id.purchase_voucher_error_text)).getText().toString().contains("sold"));
        assertTrue(SingletonReceipt.getInstance().getReceipt().getReceiptItemList().isEmpty());
    }

    /** The vouchers category of the category list, then the code typed in its dialog and added. */
    private static Dialog enterVoucher(MainActivity activity, String code) {
        SalesTesting.pickCategory(activity, Category.VOUCHERS_CATEGORY);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.voucher_code)).setText(code);
        dialog.findViewById(R.id.voucher_add_to_cart).performClick();
        for (int i = 0; i < 10 && SingletonReceipt.getInstance().getReceipt().getReceiptItemList().isEmpty()
                && ((TextView) dialog.findViewById(R.id.purchase_voucher_error_text)).getText().length() == 0; i++) {
            SalesTesting.settle();
        }
        return dialog;
    }
}
