package com.valvovo.feature.onboarding.presentation.registration;

import static org.junit.Assert.assertEquals;

import com.norvenex.activity.AppBlockedActivity;
import com.norvenex.models.Login;
import com.valvovo.feature.main.presentation.MainActivity;
import com.valvovo.feature.onboarding.presentation.onboardingSlider.OnboardingSliderFragment;
import com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector.ScreenLayoutSelectorFragment;
import com.valvovo.feature.onboarding.presentation.welcome.WelcomeFragment;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.BackOfficeTesting;
import dranetia.testing.OnboardingTesting;
import dranetia.testing.SettingsTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Registration and the licence gate: a new business registers through the registration form
 * (WelcomeFragment, RegistrationViewModel, RegisterUserUseCase); the success dialog leads to the
 * onboarding slides, which download the software setup and the terminal's sales_info, then to the
 * screen layout choice, whose save leads to the main screen and sends the picked layout to the
 * back office (the next install of the business opens on it). At the next start the
 * licence check (AppExpireManager) refuses: the lock screen, then, as the server's sales_info
 * answers not active, the blocked screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class RegistrationViewModelTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void newBusinessRegistersAndTheLicenceCheckRefuses() throws Exception {
        OnboardingTesting app = new OnboardingTesting().keepClosed(MainActivity.class).start();
        WelcomeFragment welcome = app.register("Corner Bakery", "baker@corner.example", "flour2024");
        RegistrationSuccessDialog dialog = (RegistrationSuccessDialog) welcome.getChildFragmentManager()
                .findFragmentByTag("RegistrationSuccessDialog");
        OnboardingTesting.tap(dialog.requireDialog().findViewById(R.id.btnOk));
        app.until("the onboarding slides", 10, () -> app.fragment(OnboardingSliderFragment.class) != null);
        for (int i = 0; i < 3; i++) {
            OnboardingTesting.tap(app.top().findViewById(R.id.btn_next));
            app.until("next", 2, () -> true);
        }
        app.until("the layout selector", 30, () -> app.fragment(ScreenLayoutSelectorFragment.class) != null);
        OnboardingTesting.tap(SettingsTesting.find(app.top().findViewById(R.id.rv_screen_layout),
                app.top().getString(R.string.software_customization_item_list_with_images)));
        OnboardingTesting.tap(app.top().findViewById(R.id.btn_save));
        app.until("the main screen", 10, () -> app.asked(MainActivity.class));

        // The next start: the terminal is registered and has no package, so the lock screen opens;
        // it asks the server again, which answers not active, and the app is blocked.
        app.launch(app.top().getPackageManager().getLaunchIntentForPackage(app.top().getPackageName()));
        app.until("the blocked screen", 30, () -> app.top() instanceof AppBlockedActivity);
        String shop = Login.getInstance().getLocationId();
        assertEquals("Img_List", BackOfficeTesting.serverRows(shop, "profile").getJSONObject(0).getString("profile_inv_input_mode"));
    }
}
