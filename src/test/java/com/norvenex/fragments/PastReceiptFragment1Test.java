package com.norvenex.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovo.feature.main.presentation.MainActivity;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Past receipts list the sales; a tapped one opens with its refund action. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class PastReceiptFragment1Test {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void aSaleIsListedAndOpensWithItsRefundAction() {
        MainActivity activity = PaymentTesting.mainActivity();
        PaymentTesting.cashSale(activity, "500");
        String invoiceNumber = PaymentTesting.rows(activity, "SELECT MainInvoiceNumber FROM Invoice").get(0).get(0);
        activity.getFragmentNavigator().toPastReceiptFragment1(1, null);
        PaymentTesting.idle();

        RecyclerView list = activity.findViewById(R.id.rv_past_receipts);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("2.50", ((TextView) row.findViewById(R.id.total)).getText().toString());
        row.performClick();
        PaymentTesting.idle();

        assertEquals(invoiceNumber, ((TextView) activity.findViewById(R.id.key_primary)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.refund).getVisibility());
    }

    /** Refund on a free-of-charge sale tells the user that it cannot be refunded. */
    @Test
    public void refundOnAFreeOfChargeSaleSaysItCannotBeRefunded() {
        MainActivity activity = PaymentTesting.mainActivity();
        PaymentTesting.cashSale(activity, "500");
        activity.database.getWritableDatabase().execSQL("UPDATE Invoice SET is_foc = 1");
        activity.getFragmentNavigator().toPastReceiptFragment1(1, null);
        PaymentTesting.idle();
        ((RecyclerView) activity.findViewById(R.id.rv_past_receipts)).getChildAt(0).performClick();
        PaymentTesting.idle();

        activity.findViewById(R.id.refund).performClick();
        PaymentTesting.idle();
        assertEquals(activity.getString(R.string.past_receipt_frag_foc_refund), ShadowToast.getTextOfLatestToast());
    }
}
