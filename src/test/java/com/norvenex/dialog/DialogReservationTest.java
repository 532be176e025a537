package com.norvenex.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.norvenex.models.Feature;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.util.DataBase2;
import com.valvovo.feature.main.presentation.MainActivity;

import java.util.ArrayList;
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
public class DialogReservationTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.featureOn(Feature.featureServiceArea);
        // A table as the product download stores the shop's dining tables.
        SalesTesting.database().addOrderDestination("T1", "Table 1", "Table", 1, 1, "Main hall", 0, 0);
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /** Job 38: the table picked in the tables dialog goes with the order saved. */
    @Test
    public void pickedTableGoesWithTheSavedOrder() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        activity.findViewById(R.id.add_table_button).performClick();
        SalesTesting.settle();
        Dialog tables = ShadowDialog.getLatestDialog();
        SalesTesting.clickRow(tables.findViewById(R.id.table_rv), 0, R.id.linearLayoutReservationDetails);
        SalesTesting.saveOrder(activity, "Window seat");

        List<OpenBillReceipt> openBills = DataBase2.getAllKOTList1("", new ArrayList<>(), "", "", "");
        OpenBillReceipt bill = DataBase2.getKOTByMainInvoiceNumber(openBills.get(0).getMainInvoiceNumber());
        assertEquals("T1", bill.getFirstTableCode());
    }
}
