package dranetia.shreyans.managers;

import static org.junit.Assert.assertEquals;

import com.valvovo.feature.main.presentation.MainActivity;

import java.util.List;

import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Opening a shift with an opening balance. */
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
        PaymentTesting.openShift(activity, "2500");

        List<List<String>> shifts = PaymentTesting.rows(activity, "SELECT is_shift_open, run_by FROM DayEndLogs");
        assertEquals(1, shifts.size());
        assertEquals("1", shifts.get(0).get(0));
        assertEquals("admin", shifts.get(0).get(1));
        List<List<String>> cash = PaymentTesting.rows(activity, "SELECT type, reason, amount FROM Cash");
        assertEquals(1, cash.size());
        assertEquals("Open Balance", cash.get(0).get(1));
        // The till's keypad entry: the digits fill the cents first (profile: 2 decimal places).
        assertEquals(25.0, Double.parseDouble(cash.get(0).get(2)), 0.001);
    }
}
