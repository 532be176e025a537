package com.norvenex.fragments.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovo.feature.main.presentation.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Job 60: a cash refund of a past receipt, made with the back office. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateCreditNoteCashRefundTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void cashRefundOfAPastReceiptPaysTheCashBackAndRecordsTheRefundWithTheBackOffice() throws Exception {
        MainActivity activity = PaymentTesting.mainActivity();
        PaymentTesting.connectNetwork();
        PaymentTesting.cashSale(activity, "500");
        String invoiceNumber = PaymentTesting.rows(activity, "SELECT MainInvoiceNumber FROM Invoice").get(0).get(0);
        activity.getFragmentNavigator().toPastReceiptFragment1(1, null);
        PaymentTesting.idle();
        ((RecyclerView) activity.findViewById(R.id.rv_past_receipts)).getChildAt(0).performClick();
        PaymentTesting.idle();
        activity.findViewById(R.id.refund).performClick();
        PaymentTesting.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("CreateCreditNoteCashRefund"));

        RecyclerView items = activity.findViewById(R.id.item_recycler);
        items.getChildAt(0).findViewById(R.id.item_checkbox).performClick();
        PaymentTesting.idle();
        assertEquals("2.50", ((TextView) activity.findViewById(R.id.refund_total)).getText().toString());
        activity.findViewById(R.id.cash_refund).performClick();
        PaymentTesting.idle();
        PaymentTesting.confirmDialog();
        PaymentTesting.idleFor(3000);

        List<List<String>> returned = PaymentTesting.rows(activity, "SELECT amount, invoice, cnId FROM Cash_return");
        assertEquals(1, returned.size());
        assertEquals(2.5, Double.parseDouble(returned.get(0).get(0)), 0.001);
        assertEquals(invoiceNumber, returned.get(0).get(1));
        List<List<String>> cashOut = PaymentTesting.rows(activity, "SELECT type, amount FROM Cash WHERE reason = 'Cash Return'");
        assertEquals("0", cashOut.get(0).get(0));
        assertEquals(2.5, Double.parseDouble(cashOut.get(0).get(1)), 0.001);
        String creditNotes;
        try (Stream<Path> files = Files.walk(BackOfficeServer.data().resolve("shops"))) {
            Path table = files.filter(f -> f.getFileName().toString().equals("sales_credit_note.json")).findFirst().orElseThrow();
            creditNotes = Files.readString(table);
        }
        assertTrue(creditNotes, creditNotes.contains(invoiceNumber) && creditNotes.contains("\"CR\""));
    }
}
