package com.norvenex.job;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.Login;
import com.valvovo.feature.main.presentation.MainActivity;

import java.nio.file.Files;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** A past receipt e-mailed to a customer through the back office. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SendInvoiceEmailNewTest {
    static {
        BackOfficeServer.start();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPastReceiptIsMailedToTheAddressGiven() throws Exception {
        MainActivity activity = PaymentTesting.mainActivity();
        PaymentTesting.connectNetwork();
        PaymentTesting.cashSale(activity, "500");
        PaymentTesting.idleFor(2000);
        String invoiceNumber = PaymentTesting.rows(activity, "SELECT MainInvoiceNumber FROM Invoice").get(0).get(0);
        activity.getFragmentNavigator().toPastReceiptFragment1(1, null);
        PaymentTesting.idle();
        ((RecyclerView) activity.findViewById(R.id.rv_past_receipts)).getChildAt(0).performClick();
        PaymentTesting.idle();
        activity.findViewById(R.id.more).performClick();
        PaymentTesting.idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        find(menu.getContentView(), activity.getString(R.string.past_receipt_frag_send_receipt)).performClick();
        PaymentTesting.idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.user_text_input_dialog)).setText("buyer@example.com");
        PaymentTesting.confirmDialog();
        PaymentTesting.idleFor(2000);

        String outbox = Files.readString(BackOfficeServer.data().resolve("shops")
                .resolve(Login.getInstance().getLocationId()).resolve("outbox.json"));
        assertTrue(outbox, outbox.contains("\"to\": \"buyer@example.com\"") && outbox.contains("Receipt " + invoiceNumber));
    }
}
