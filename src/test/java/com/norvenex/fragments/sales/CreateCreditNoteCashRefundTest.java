package com.norvenex.fragments.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.CreateCashRefundCreditNoteItemAdapter;
import com.norvenex.models.ItemTax;
import com.norvenex.models.Login;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import com.valvovo.feature.main.presentation.MainActivity;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A cash refund or a credit note for a past receipt, made with the back office. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateCreditNoteCashRefundTest {
    static {
        BackOfficeServer.start();
    }

    private MainActivity activity;
    private String invoiceNumber;

    /** A cash sale of 2.50, refunded in full from past receipts by the given button. */
    private void refundFromPastReceipts(int button) {
        sell();
        openRefund();

        RecyclerView items = activity.findViewById(R.id.item_recycler);
        items.getChildAt(0).findViewById(R.id.item_checkbox).performClick();
        PaymentTesting.idle();
        assertEquals("2.50", ((TextView) activity.findViewById(R.id.refund_total)).getText().toString());
        activity.findViewById(button).performClick();
        PaymentTesting.idle();
        PaymentTesting.confirmDialog();
        PaymentTesting.idleFor(3000);
    }

    private void sell() {
        activity = PaymentTesting.mainActivity();
        PaymentTesting.connectNetwork();
        PaymentTesting.cashSale(activity, "500");
        invoiceNumber = PaymentTesting.rows(activity, "SELECT MainInvoiceNumber FROM Invoice").get(0).get(0);
    }

    /** The refund screen of the sale, opened from past receipts. */
    private void openRefund() {
        activity.getFragmentNavigator().toPastReceiptFragment1(1, null);
        PaymentTesting.idle();
        ((RecyclerView) activity.findViewById(R.id.rv_past_receipts)).getChildAt(0).performClick();
        PaymentTesting.idle();
        activity.findViewById(R.id.refund).performClick();
        PaymentTesting.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("CreateCreditNoteCashRefund"));
    }

    /** The credit notes the back office holds for this terminal's shop. */
    private static String creditNotesOnTheServer() throws Exception {
        return Files.readString(BackOfficeServer.data().resolve("shops")
                .resolve(Login.getInstance().getLocationId()).resolve("sales_credit_note.json"));
    }

    @Test
    public void cashRefundOfAPastReceiptPaysTheCashBackAndRecordsTheRefundWithTheBackOffice() throws Exception {
        refundFromPastReceipts(R.id.cash_refund);

        List<List<String>> returned = PaymentTesting.rows(activity, "SELECT amount, invoice, cnId FROM Cash_return");
        assertEquals(1, returned.size());
        assertEquals(2.5, Double.parseDouble(returned.get(0).get(0)), 0.001);
        assertEquals(invoiceNumber, returned.get(0).get(1));
        List<List<String>> cashOut = PaymentTesting.rows(activity, "SELECT type, amount FROM Cash WHERE reason = 'Cash Return'");
        assertEquals("0", cashOut.get(0).get(0));
        assertEquals(2.5, Double.parseDouble(cashOut.get(0).get(1)), 0.001);
        String creditNotes = creditNotesOnTheServer();
        assertTrue(creditNotes, creditNotes.contains(invoiceNumber) && creditNotes.contains("\"CR\""));
        // The back office sends the refund back, and the app keeps it as its credit note.
        assertEquals(List.of(List.of(invoiceNumber, "CR")), PaymentTesting.rows(activity, "SELECT InvoiceNumber, type FROM CreditNote"));
        assertEquals(1000, Double.parseDouble(PaymentTesting.rows(activity, "SELECT credit_note_qty FROM Invoice").get(0).get(0)), 0.001);
    }

    @Test
    public void aCreditNoteMovesNoCash() throws Exception {
        refundFromPastReceipts(R.id.credit_note);

        assertEquals(0, PaymentTesting.rows(activity, "SELECT id FROM Cash_return").size());
        assertEquals(0, PaymentTesting.rows(activity, "SELECT id FROM Cash WHERE reason = 'Cash Return'").size());
        String creditNotes = creditNotesOnTheServer();
        assertTrue(creditNotes, creditNotes.contains(invoiceNumber) && creditNotes.contains("\"CN\""));
    }

    /** A line of which a unit already went back on a credit note gets no cash refund for the rest. */
    @Test
    public void aLineWithACreditNoteGetsNoCashRefund() {
        sell();
        // The sale's line of 2 as the back office sends it back after a credit note for 1 of them.
        activity.database.getWritableDatabase().execSQL("UPDATE Invoice SET qty = 2000, credit_note = 1, credit_note_qty = 1000");
        openRefund();

        // The line's box stays ticked for what went back; the rest is picked through its quantity.
        RecyclerView items = activity.findViewById(R.id.item_recycler);
        items.getChildAt(0).findViewById(R.id.item_layout).performClick();
        PaymentTesting.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        activity.findViewById(R.id.cash_refund).performClick();
        PaymentTesting.idle();

        assertEquals(activity.getString(R.string.create_credit_note_cash_refund_cr_blocked), ShadowToast.getTextOfLatestToast());
    }

    /** Ticking a line, taking it off and ticking it again scales its tax for the refund once. */
    @Test
    public void aLineTickedAgainRefundsItsTaxOnce() {
        ReceiptItem1 line = new ReceiptItem1();
        line.setOriginalLineNo("1");
        line.setProductCode("1001");
        line.setSelectedQuantity(3);
        ItemTax tax = new ItemTax();
        tax.setItemTaxTotal(30);
        line.setItemTaxList(new ArrayList<>(List.of(tax)));
        Receipt1 receipt = new Receipt1();
        receipt.setReceiptItemList(new ArrayList<>(List.of(line)));
        Map<Integer, ReceiptItem1> selected = new HashMap<>();
        CreateCashRefundCreditNoteItemAdapter adapter = new CreateCashRefundCreditNoteItemAdapter(RuntimeEnvironment.getApplication(), receipt) {
            @Override
            public void getSelectedCNCRMap(HashMap<Integer, ReceiptItem1> map) {
                selected.clear();
                selected.putAll(map);
            }
        };
        adapter.addSelectedItemsToMap(0, 2, "", true);
        adapter.addSelectedItemsToMap(0, 2, "", false);
        adapter.addSelectedItemsToMap(0, 2, "", true);

        assertEquals(20, selected.get(0).getItemTaxList().get(0).getItemTaxTotal(), 0.001);
        assertEquals(30, line.getItemTaxList().get(0).getItemTaxTotal(), 0.001);
    }
}
