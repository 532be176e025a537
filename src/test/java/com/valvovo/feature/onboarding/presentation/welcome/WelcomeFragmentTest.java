package com.valvovo.feature.onboarding.presentation.welcome;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valvovo.feature.onboarding.presentation.signIn.PosUiState;
import com.valvovo.feature.onboarding.presentation.signIn.PosViewModel;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.OnboardingTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Jobs 1 and 3: the app starts from its launcher to the welcome screen, and a business registered
 * with the server signs in through the sign-in screen (WelcomeFragment, SignInViewModel,
 * SignInUseCase): the right password leads on to the shop's POS selection, a wrong one gets the
 * app's own error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class WelcomeFragmentTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void registeredBusinessSignsInAndWrongPasswordIsRefused() throws Exception {
        OnboardingTesting.registerBusiness("owner@tea.example", "secret123", "Tea House");
        OnboardingTesting app = new OnboardingTesting().start();
        app.until("the welcome screen with the install data", 60, () -> {
            WelcomeFragment welcome = app.fragment(WelcomeFragment.class);
            return welcome != null && new ViewModelProvider(welcome).get(WelcomeViewModel.class).getDeviceData().getValue() != null;
        });
        WelcomeFragment welcome = app.fragment(WelcomeFragment.class);
        WelcomeViewModel screens = new ViewModelProvider(welcome).get(WelcomeViewModel.class);
        View root = welcome.requireView();
        View signIn = root.findViewById(R.id.lytSigning);

        OnboardingTesting.tap(root.findViewById(R.id.lytWelcome).findViewById(R.id.btn_sign));
        app.until("the sign-in screen", 5, () -> signIn.getVisibility() == View.VISIBLE);
        ((TextView) signIn.findViewById(R.id.signin_email_edittext)).setText("owner@tea.example");
        ((TextView) signIn.findViewById(R.id.signin_password_edittext)).setText("wrong-pass");
        OnboardingTesting.tap(signIn.findViewById(R.id.btn_sign));
        String refused = welcome.getString(R.string.signin_invalid_credentials);
        app.until("the wrong password's error", 20,
                () -> OnboardingTesting.shows(welcome.requireActivity().getWindow().getDecorView(), refused));
        assertEquals(AuthScreen.SIGN_IN, screens.getCurrentScreen().getValue());

        ((TextView) signIn.findViewById(R.id.signin_password_edittext)).setText("secret123");
        OnboardingTesting.tap(signIn.findViewById(R.id.btn_sign));
        app.until("the POS selection", 20, () -> screens.getCurrentScreen().getValue() == AuthScreen.POS_SELECTION);
        View posSelection = root.findViewById(R.id.lytPosSelection);
        assertEquals(View.VISIBLE, posSelection.getVisibility());
        PosUiState pos = new ViewModelProvider(welcome).get(PosViewModel.class).getUiState().getValue();
        assertEquals("Tea House", pos.getShopList().get(0).getShopName());
        assertEquals(1, pos.getShopList().get(0).getPosList().size());
    }
}
