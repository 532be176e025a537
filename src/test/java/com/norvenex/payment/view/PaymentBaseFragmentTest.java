package com.norvenex.payment.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.norvenex.models.CustomerIdTypesData;
import com.norvenex.models.Login;

import com.valvovo.feature.main.presentation.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A sale charged from the cart is saved as an invoice with its payment; too little
 * cash is refused; credit goes on a selected customer's account, never on a walk-in's.
 */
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
    public void cashBelowTheTotalIsRefusedAndNothingIsSaved() throws InterruptedException {
        MainActivity activity = PaymentTesting.mainActivity();
        Fragment payment = PaymentTesting.charge(activity);
        EditText tendered = payment.requireView().findViewById(R.id.cashier_type_amount);
        tendered.setText("");
        tendered.append("100");
        View cash = payment.requireView().findViewById(R.id.btn_payment_type).findViewById(R.id.button_layout);
        // The refusal's message shows for a few seconds of the app's clock once the check's background
        // work posts back, which a loaded machine delays: the clock is moved on in small steps and
        // every step is looked at.
        boolean refused = false;
        for (int tap = 0; tap < 2; tap++) {
            cash.performClick();
            for (int i = 0; i < 100 || !refused && i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(5);
                refused |= shows(activity.getWindow().getDecorView(), activity.getString(R.string.split_payment_valid_amount_required));
            }
        }

        assertTrue("no refusal; the screen showed " + texts(activity.getWindow().getDecorView(), new StringBuilder()), refused);
        assertTrue(payment.isAdded());
        assertEquals(0, PaymentTesting.rows(activity, "SELECT id FROM Invoice").size());
        assertEquals(0, PaymentTesting.rows(activity, "SELECT id FROM PaymentMethod").size());
    }

    @Test
    public void aCreditSaleIsTheSelectedCustomersDebt() throws Exception {
        MainActivity activity = PaymentTesting.mainActivity();
        // As the customer screen saves a customer.
        activity.database.addCustomerData("CUS1", "Ann", "Lee", "ann@example.com", "0771234567", "", "", "", "", "", "",
                "", "", "C1", "", "", "", "", "", new CustomerIdTypesData());
        Fragment payment = PaymentTesting.charge(activity);
        payment.requireView().findViewById(R.id.cus_image).performClick();
        PaymentTesting.idle();
        Dialog customers = ShadowDialog.getLatestDialog();
        ((TextView) customers.findViewById(R.id.item_search)).setText("Ann");
        PaymentTesting.idle();
        RecyclerView found = customers.findViewById(R.id.commonListView);
        layOut(found);
        found.getChildAt(0).findViewById(R.id.quick_add).performClick();
        PaymentTesting.idle();
        payByCredit(payment);

        List<List<String>> invoice = PaymentTesting.rows(activity, "SELECT MainInvoiceNumber, CustomerID, credit_amount FROM Invoice");
        assertEquals(1, invoice.size());
        assertEquals("CUS1", invoice.get(0).get(1));
        assertEquals(2.5, Double.parseDouble(invoice.get(0).get(2)), 0.001);
        List<List<String>> paid = PaymentTesting.rows(activity,
                "SELECT PaymentType, Amount FROM PaymentMethod WHERE InvoiceNumber = ?", invoice.get(0).get(0));
        assertEquals(List.of(List.of("Credit", "2.5")), paid);
        // The credit invoice reaches the back office with the sale's amount, which the settlement divides by.
        Path credits = BackOfficeServer.data().resolve("shops").resolve(Login.getInstance().getLocationId()).resolve("invoice_credits.json");
        for (int i = 0; i < 20 && !Files.exists(credits); i++) {
            PaymentTesting.idleFor(500);
        }
        assertEquals(2.5, JsonParser.parseString(Files.readString(credits)).getAsJsonArray().get(0).getAsJsonObject()
                .get("invoice_amount").getAsDouble(), 0.001);
    }

    @Test
    public void creditIsRefusedForAWalkInCustomer() {
        MainActivity activity = PaymentTesting.mainActivity();
        Fragment payment = PaymentTesting.charge(activity);
        payByCredit(payment);

        assertEquals(0, PaymentTesting.rows(activity, "SELECT id FROM Invoice").size());
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.split_payment_customer_selection_required)));
    }

    @Test
    public void aPaymentOptionOtherThanCashShowsItsIcon() {
        MainActivity activity = PaymentTesting.mainActivity();
        Fragment payment = PaymentTesting.charge(activity);
        RecyclerView options = payment.requireView().findViewById(R.id.payment_options_recycler);
        options.scrollToPosition(2);
        PaymentTesting.idle();
        View credit = options.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_payment_type);

        assertEquals(View.VISIBLE, credit.findViewById(R.id.button_icon).getVisibility());
    }

    /** Credit (the third payment option) tapped twice: select, confirm. */
    private static void payByCredit(Fragment payment) {
        RecyclerView options = payment.requireView().findViewById(R.id.payment_options_recycler);
        for (int tap = 0; tap < 2; tap++) {
            options.scrollToPosition(2);
            PaymentTesting.idle();
            options.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_payment_type)
                    .findViewById(R.id.button_layout).performClick();
            PaymentTesting.idle();
        }
    }

    /** The customer list in a dialog is laid out as the screen would. */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 1200);
    }

    private static StringBuilder texts(View view, StringBuilder shown) {
        if (view instanceof TextView && view.isShown()) {
            shown.append('[').append(((TextView) view).getText()).append(']');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), shown);
        }
        return shown;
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
