package com.norvenex.fragments.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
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
import org.robolectric.shadows.ShadowAlertDialog;

/** Cash in / cash out from the cash management screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CashTransactionTest {
    static {
        BackOfficeServer.start();
    }

    private MainActivity activity;

    private void openCashTransaction() {
        openCashTransaction(null);
    }

    /** With an opening balance, the shift is opened first: the drawer's cash counts from its start. */
    private void openCashTransaction(String openingBalance) {
        if (activity == null) {
            activity = PaymentTesting.mainActivity();
        }
        if (openingBalance != null) {
            PaymentTesting.openShift(activity, openingBalance);
        }
        activity.getFragmentNavigator().toCashManagement(1, null);
        PaymentTesting.idle();
        activity.findViewById(R.id.btn_open_drawer_transaction).performClick();
        PaymentTesting.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("CashTransaction"));
    }

    private void enter(String digits) {
        EditText amount = activity.findViewById(R.id.st_Amount);
        amount.setText("");
        amount.append(digits);
        PaymentTesting.idle();
    }

    private void confirm() {
        PaymentTesting.idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PaymentTesting.idle();
    }

    @Test
    public void payInThenPayOutAreRecordedInTheDrawer() {
        openCashTransaction("1000");
        enter("5000");
        activity.findViewById(R.id.pay_in).performClick();
        confirm();
        enter("2000");
        activity.findViewById(R.id.pay_out).performClick();
        confirm();

        // After the shift's opening balance: the pay-in, then the pay-out.
        List<List<String>> cash = PaymentTesting.rows(activity, "SELECT type, amount FROM Cash ORDER BY id");
        assertEquals(3, cash.size());
        assertEquals("1", cash.get(1).get(0));
        assertEquals(50.0, Double.parseDouble(cash.get(1).get(1)), 0.001);
        assertEquals("0", cash.get(2).get(0));
        assertEquals(20.0, Double.parseDouble(cash.get(2).get(1)), 0.001);
    }

    @Test
    public void payOutBeyondTheCashInTheDrawerIsRefused() {
        openCashTransaction();
        enter("1000");
        activity.findViewById(R.id.pay_out).performClick();
        PaymentTesting.idle();

        assertNull(ShadowAlertDialog.getLatestDialog());
        TextInputLayout wrapper = activity.findViewById(R.id.amount_wrapper);
        assertEquals(activity.getString(R.string.cash_transaction_toast_amount_exeed), String.valueOf(wrapper.getError()));
        assertFalse(PaymentTesting.rows(activity, "SELECT id FROM Cash").size() > 0);
    }

    @Test
    public void cashReportCountsTheShiftsCashSaleAsTheDrawerDoes() {
        activity = PaymentTesting.mainActivity();
        PaymentTesting.cashSale(activity, "500");
        openCashTransaction();
        String drawer = String.valueOf(((TextView) activity.findViewById(R.id.availableAmount)).getText());
        activity.findViewById(R.id.reportLink).performClick();
        PaymentTesting.idle();

        // The opening balance, then the shift's cash sales: the last balance is the drawer's.
        ListView report = activity.findViewById(R.id.commonListView);
        View last = report.getAdapter().getView(report.getAdapter().getCount() - 1, null, report);
        assertEquals(activity.getString(R.string.cash_report_daily_sales), String.valueOf(((TextView) last.findViewById(R.id.txt_reason)).getText()));
        assertTrue(drawer.endsWith(" " + ((TextView) last.findViewById(R.id.txt_balance)).getText()));
    }
}
