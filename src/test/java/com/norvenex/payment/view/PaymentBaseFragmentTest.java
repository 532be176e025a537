package com.norvenex.payment.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valvovo.feature.main.presentation.MainActivity;

import java.util.List;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Jobs 44 and 46: a cash sale charged from the cart is saved as an invoice with its payment; too little cash is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaymentBaseFragmentTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void cashSaleFromTheCartSavesTheInvoiceAndItsPaymentAndClearsTheCart() {
        MainActivity activity = PaymentTesting.mainActivity();
        Fragment payment = PaymentTesting.cashSale(activity, "500");

        List<List<String>> invoice = PaymentTesting.rows(activity,
                "SELECT MainInvoiceNumber, itemcode, qty, InvoiceTotal, cashierName FROM Invoice");
        assertEquals(1, invoice.size());
        assertEquals("1001", invoice.get(0).get(1));
        // Quantities are kept in thousandths.
        assertEquals(1000.0, Double.parseDouble(invoice.get(0).get(2)), 0.001);
        assertEquals(2.5, Double.parseDouble(invoice.get(0).get(3)), 0.001);
        assertEquals("admin", invoice.get(0).get(4));
        List<List<String>> paid = PaymentTesting.rows(activity,
                "SELECT PaymentType, Amount, Balance FROM PaymentMethod WHERE InvoiceNumber = ?", invoice.get(0).get(0));
        assertEquals(1, paid.size());
        assertEquals("Cash", paid.get(0).get(0));
        assertEquals(2.5, Double.parseDouble(paid.get(0).get(1)), 0.001);
        // Tendered 5.00 for 2.50: the change.
        assertEquals(2.5, Double.parseDouble(paid.get(0).get(2)), 0.001);

        assertFalse(payment.isAdded());
        assertEquals("Charge\n0.00", ((TextView) activity.findViewById(R.id.charge_button)).getText().toString());
    }

    @Test
    public void cashBelowTheTotalIsRefusedAndNothingIsSaved() {
        MainActivity activity = PaymentTesting.mainActivity();
        Fragment payment = PaymentTesting.cashSale(activity, "100");

        assertTrue(payment.isAdded());
        assertEquals(0, PaymentTesting.rows(activity, "SELECT id FROM Invoice").size());
        assertEquals(0, PaymentTesting.rows(activity, "SELECT id FROM PaymentMethod").size());
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.split_payment_valid_amount_required)));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
