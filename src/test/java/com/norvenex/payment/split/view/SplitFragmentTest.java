package com.norvenex.payment.split.view;

import static org.junit.Assert.assertEquals;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.PaymentOptionModel;
import com.norvenex.payment.split.SplitManager;
import com.norvenex.payment.split.model.SplitListItem;
import com.valvovo.feature.main.presentation.MainActivity;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** A bill split in two, each part paid in cash, is saved as one invoice with two payments. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class SplitFragmentTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void twoEqualCashSplitsMakeOneInvoiceWithTwoPayments() {
        MainActivity activity = PaymentTesting.mainActivity();
        Fragment payment = PaymentTesting.charge(activity);
        payment.requireView().findViewById(R.id.split).performClick();
        PaymentTesting.idle();

        for (int part = 0; part < 2; part++) {
            RecyclerView splits = payment.requireView().findViewById(R.id.split_recycler_view);
            splits.getChildAt(part).findViewById(R.id.paymentTypeReusableButton).findViewById(R.id.button_layout).performClick();
            PaymentTesting.idle();
            // The part's amount waits on the payment screen for the cashier's cash.
            PaymentTesting.payCash(payment, "125");
        }
        payment.requireView().findViewById(R.id.split_done).performClick();
        PaymentTesting.idle();

        List<List<String>> invoice = PaymentTesting.rows(activity, "SELECT DISTINCT MainInvoiceNumber, InvoiceTotal FROM Invoice");
        assertEquals(1, invoice.size());
        assertEquals(2.5, Double.parseDouble(invoice.get(0).get(1)), 0.001);
        List<List<String>> paid = PaymentTesting.rows(activity,
                "SELECT PaymentType, Amount FROM PaymentMethod WHERE InvoiceNumber = ?", invoice.get(0).get(0));
        assertEquals(2, paid.size());
        for (List<String> part : paid) {
            assertEquals("Cash", part.get(0));
            assertEquals(1.25, Double.parseDouble(part.get(1)), 0.001);
        }
    }

    @Test
    public void chargingACreditSplitKeepsTheMethodOfASplitPaidBefore() {
        List<PaymentOptionModel> methods = new ArrayList<>();
        for (String id : new String[] {"Cash", "Card", "Credit"}) {
            PaymentOptionModel method = new PaymentOptionModel();
            method.paymentMethodId = id;
            method.paymentMethodName = id;
            methods.add(method);
        }
        SplitManager splits = new SplitManager(methods, 10.0, 0.0, 2, 0.01);
        SplitListItem card = splits.getSplitList().get(0);
        card.setPaymentMethodPosition(1);
        card.setPaymentMethodId("Card");
        card.setPaymentMethodName("Card");
        splits.itemCharged(card);
        SplitListItem credit = splits.getSplitList().get(1);
        credit.setPaymentMethodPosition(2);
        credit.setPaymentMethodId("Credit");
        credit.setPaymentMethodName("Credit");
        splits.itemCharged(credit);

        assertEquals("Card", card.getPaymentMethodId());
        assertEquals(1, card.getPaymentMethodPosition());
    }
}
