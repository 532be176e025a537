package dranetia.shreyans.managers;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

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

/** Job 64: opening a shift with an opening balance. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShiftManagerTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void openShiftRecordsTheShiftAndItsOpeningBalance() {
        MainActivity activity = PaymentTesting.mainActivity();
        activity.getShiftManager().openShift(0, false, null);
        PaymentTesting.idle();

        AlertDialog input = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText balance = input.findViewById(R.id.user_number_input_dialog);
        balance.setText("");
        balance.append("2500");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PaymentTesting.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PaymentTesting.idle();

        List<List<String>> shifts = PaymentTesting.rows(activity, "SELECT is_shift_open FROM DayEndLogs");
        assertEquals(1, shifts.size());
        assertEquals("1", shifts.get(0).get(0));
        List<List<String>> cash = PaymentTesting.rows(activity, "SELECT type, reason, amount FROM Cash");
        assertEquals(1, cash.size());
        assertEquals("Open Balance", cash.get(0).get(1));
        // The till's keypad entry: the digits fill the cents first (profile: 2 decimal places).
        assertEquals(25.0, Double.parseDouble(cash.get(0).get(2)), 0.001);
    }
}
