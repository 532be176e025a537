package dranetia.shreyans.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import com.norvenex.activity.ActivityInsertPin;
import com.norvenex.util.DataBase;
import com.norvenex.util.Utility;
import com.valvovo.feature.main.presentation.MainActivity;

import dranetia.testing.BackOfficeServer;
import dranetia.testing.OnboardingTesting;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * A cashier logged in by PIN logs out (LogOutManager, as the main screen calls it): the
 * login session gets its log-out time, and the screen is told to show the PIN pad again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class LogOutManagerTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void loggedInCashierLogsOutBackToThePinPad() throws Exception {
        Path shop = OnboardingTesting.registerBusiness("owner@logout.example", "secret123", "Log-out Shop");
        OnboardingTesting.addProduct(shop, "5001", "Bread");
        OnboardingTesting.addStaff(shop);
        OnboardingTesting app = new OnboardingTesting().keepClosed(MainActivity.class).start();
        app.takeOverTerminal("owner@logout.example", "secret123");
        app.until("the PIN screen", 60, () -> app.top() instanceof ActivityInsertPin);
        ActivityInsertPin screen = (ActivityInsertPin) app.top();
        OnboardingTesting.enterPin(screen, "4321");
        app.until("the cashier logged in", 10, () -> app.asked(MainActivity.class));
        DataBase database = new DataBase(screen);
        int session = database.getLastUserloginId();
        assertNull(logOutTime(database, session));

        List<String> told = new ArrayList<>();
        LogOutManager logOut = screen.getActivityCompositionRoot().getLogOutManager(database);
        logOut.setListener(new LogOutManager.Listener() {
            @Override
            public void logOutProcessComplete() {
                told.add("complete");
            }

            @Override
            public void showPINScreen() {
                told.add("PIN screen");
            }
        });
        logOut.logout(screen, screen.getProfileData(), Utility.getVersion(screen));

        assertNotNull(logOutTime(database, session));
        assertEquals(List.of("complete", "PIN screen"), told);
    }

    private static String logOutTime(DataBase database, int session) {
        try (Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT Logout_time FROM UserLogin WHERE id = ?", new String[] {String.valueOf(session)})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}
