package com.valvovo.feature.home.presentation.tax;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.PopupWindow;

import com.norvenex.models.Feature;
import com.norvenex.models.ItemTax;
import com.norvenex.models.SingletonReceipt;
import com.valvovo.feature.main.presentation.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class CommonTaxDialogTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.featureOn(Feature.featureTaxAndCharges);
        // A fixed charge the cashier adds to a receipt when needed (tax mode 3), as the product
        // download stores the shop's taxes and charges.
        ItemTax service = new ItemTax();
        service.setTaxCode("SC");
        service.setTaxName("Service charge");
        service.setTaxValue("1.00");
        service.setIsEnable(1);
        service.setTaxMode(3);
        service.setTaxValueType("Value");
        service.setVatRegistrationNumber("");
        service.setCompanyRegistrationNumber("");
        service.setTaxCategoryCode("");
        SalesTesting.database().addTax(service);
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /** A fixed charge switched on in Add tax is charged on the receipt. */
    @Test
    public void fixedChargeSwitchedOnIsChargedOnTheReceipt() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.sell(activity, "Tea 100g");
        activity.findViewById(R.id.extra_imageview).performClick();
        SalesTesting.settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        SalesTesting.clickText(menu.getContentView(), activity.getString(R.string.home_options_item_add_tax));
        Dialog taxes = ShadowDialog.getLatestDialog();
        SalesTesting.clickRow(taxes.findViewById(R.id.fixed_charge_list), 0, R.id.tax_switch);
        taxes.findViewById(R.id.done).performClick();
        SalesTesting.settle();

        assertEquals(6.00, SingletonReceipt.getInstance().getReceipt().getReceiptWrapper().getReceiptGrandTotal(), 0.001);
    }
}
