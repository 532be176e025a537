package dranetia.shreyans.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.norvenex.activity.AppBlockedActivity;
import com.norvenex.activity.SubscribeMandatoryActivity;
import com.norvenex.models.MSG;
import com.norvenex.util.ProfileData;
import com.valvovo.feature.onboarding.presentation.splash.SplashScreenActivity;

import dranetia.shreyans.AppLockActivity;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.OnboardingTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The licence gate: a terminal registered through the app starts again; its splash's
 * AppExpireManager, with the licence data a terminal holds
 * when the server refuses it, opens the screen each rule names: not active, blocked; an online
 * customer with no package for today, or a local customer with no unexpired key, locked; a
 * customer of another kind whose shop blocks logins without a subscription, the subscribe screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class AppExpireManagerTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void eachRefusalOpensItsScreen() throws Exception {
        OnboardingTesting app = new OnboardingTesting().start();
        app.register("Gate Shop", "owner@gate.example", "gate2024!");
        // The next start of the registered terminal: its splash holds the gate.
        Application application = RuntimeEnvironment.getApplication();
        SplashScreenActivity splash = app.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        app.until("the terminal's data loaded", 10, () -> ProfileData.getInstance().getAppKey() != null);
        AppExpireManager gate = splash.getAppExpireManager();
        MSG licence = MSG.getInstance();

        licence.setIsActive(0);
        assertEquals(AppBlockedActivity.class.getName(), refusal(gate, licence));

        licence.setIsActive(1);
        licence.setIsOnlineCustomer(1);
        assertEquals(AppLockActivity.class.getName(), refusal(gate, licence));

        licence.setIsOnlineCustomer(0);
        assertEquals(AppLockActivity.class.getName(), refusal(gate, licence));

        licence.setIsOnlineCustomer(2);
        licence.setIsSubscriptionAllUsersLoginBlock(1);
        assertEquals(SubscribeMandatoryActivity.class.getName(), refusal(gate, licence));
    }

    /** Runs the check as the splash does and returns the screen it opened. */
    private static String refusal(AppExpireManager gate, MSG licence) {
        Application application = RuntimeEnvironment.getApplication();
        while (shadowOf(application).getNextStartedActivity() != null) {
            // what the app opened before this check
        }
        assertTrue(gate.expire(String.valueOf(licence.getIsActive()), licence.getIsAppRemove(), "admin"));
        Intent opened = shadowOf(application).getNextStartedActivity();
        return opened == null ? "nothing" : opened.getComponent().getClassName();
    }
}
