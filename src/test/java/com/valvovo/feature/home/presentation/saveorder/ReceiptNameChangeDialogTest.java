package com.valvovo.feature.home.presentation.saveorder;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.SingletonReceipt;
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
public class ReceiptNameChangeDialogTest {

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

    /** Save, with a name given, keeps the cart as a named open bill and empties the cart. */
    @Test
    public void savedOrderBecomesANamedOpenBill() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.sell(activity, "Tea 100g");
        activity.findViewById(R.id.save_button).performClick();
        SalesTesting.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.receipt_name_edittext)).setText("Table 4");
        ((EditText) dialog.findViewById(R.id.receipt_description)).setText("no sugar");
        dialog.findViewById(R.id.save_button).performClick();
        SalesTesting.settle();

        List<OpenBillReceipt> openBills = DataBase2.getAllKOTListFiltered("", new ArrayList<>(), "", "", "");
        assertEquals(1, openBills.size());
        assertEquals("Table 4", openBills.get(0).getReceiptName());
        OpenBillReceipt bill = DataBase2.getKOTByMainInvoiceNumber(openBills.get(0).getMainInvoiceNumber());
        assertEquals("no sugar", bill.getBillNote());
        assertEquals(2.0, bill.getReceiptItemList().get(0).getSelectedQuantity(), 0.0);
        assertEquals(0, SingletonReceipt.getInstance().getReceipt().getReceiptItemList().size());
    }

    /** A blank name is refused: the dialog says so and nothing is saved. */
    @Test
    public void orderWithABlankNameIsNotSaved() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        activity.findViewById(R.id.save_button).performClick();
        SalesTesting.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.receipt_name_edittext)).setText("  ");
        dialog.findViewById(R.id.save_button).performClick();
        SalesTesting.settle();

        assertEquals(activity.getString(R.string.receipt_name_change_dialog_name_cannot_be_empty),
                String.valueOf(((TextInputLayout) dialog.findViewById(R.id.receipt_name_input_layout)).getError()));
        assertEquals(0, DataBase2.getAllKOTListFiltered("", new ArrayList<>(), "", "", "").size());
        assertEquals(1, SingletonReceipt.getInstance().getReceipt().getReceiptItemList().size());
    }
}
