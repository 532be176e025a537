package com.valvovo.feature.onboarding.presentation.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.nio.file.Files;
import java.nio.file.Path;

import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.valvovo.feature.main.presentation.MainActivity;
import com.valvovo.feature.onboarding.presentation.dataRestore.DataRestoreActivity;
import com.valvovo.feature.onboarding.presentation.signIn.PosUiState;
import com.valvovo.feature.onboarding.presentation.signIn.PosViewModel;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.OnboardingTesting;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app starts from its launcher to the welcome screen; a business
 * registered with the server signs in through the sign-in screen (WelcomeFragment,
 * SignInViewModel, SignInUseCase): a wrong password gets the app's own error, the right one leads
 * to the shop's POS selection; this device takes over the shop's terminal (PosViewModel,
 * replace_pos) and the data restore (DataRestoreActivity, SyncManager) brings the shop's product
 * to it before the app moves on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class WelcomeFragmentTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * From the sign-in screen an owner asks for a password reset (ForgotPasswordViewModel,
     * forgot_password): an unknown e-mail gets the app's error, a registered one the confirmation.
     */
    @Test
    public void forgottenPasswordSendsTheResetMailAndUnknownEmailIsRefused() throws Exception {
        OnboardingTesting.registerBusiness("forgetful@shop.example", "secret123", "Forgetful Shop");
        OnboardingTesting app = new OnboardingTesting().start();
        WelcomeFragment welcome = app.welcome();
        View root = welcome.requireView();
        View form = root.findViewById(R.id.lytForgotPassword);
        OnboardingTesting.tap(root.findViewById(R.id.lytWelcome).findViewById(R.id.btn_sign));
        app.until("the sign-in screen", 5, () -> root.findViewById(R.id.lytSigning).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.lytSigning).findViewById(R.id.forgot_password).performClick();
        app.until("the reset form", 5, () -> form.getVisibility() == View.VISIBLE);

        ((TextView) form.findViewById(R.id.emailEditText)).setText("nobody@shop.example");
        OnboardingTesting.tap(form.findViewById(R.id.btn_send));
        String unknown = welcome.getString(R.string.api_error_handler_user_with_this_email_not_found);
        app.until("the unknown e-mail's error", 20,
                () -> OnboardingTesting.shows(welcome.requireActivity().getWindow().getDecorView(), unknown));

        ((TextView) form.findViewById(R.id.emailEditText)).setText("forgetful@shop.example");
        OnboardingTesting.tap(form.findViewById(R.id.btn_send));
        app.until("the e-mail sent confirmation", 20, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && OnboardingTesting.shows(dialog.getWindow().getDecorView(), welcome.getString(R.string.forgot_password_email_sent));
        });
    }

    @Test
    public void registeredBusinessSignsInTakesOverItsTerminalAndRestoresItsData() throws Exception {
        Path shopData = OnboardingTesting.registerBusiness("owner@tea.example", "secret123", "Tea House");
        // The shop's product at the server, which the data restore brings to this device.
        OnboardingTesting.addProduct(shopData, "1001", "Tea 100g");
        OnboardingTesting app = new OnboardingTesting().keepClosed(MainActivity.class).start();
        WelcomeFragment welcome = app.welcome();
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

        // This device takes over the shop's terminal, then restores its data.
        AutoCompleteTextView shop = posSelection.findViewById(R.id.shop);
        shop.getOnItemClickListener().onItemClick(null, shop, 0, 0);
        OnboardingTesting.tap(posSelection.findViewById(R.id.btn_continue));
        app.until("the data restore", 30, () -> app.top() instanceof DataRestoreActivity);
        app.until("the main screen after the restore", 60, () -> app.asked(MainActivity.class));
        assertEquals("Tea 100g", new DataBase(welcome.requireContext()).getProductName("1001"));
        // The main screen that opens now works for the signed-in owner.
        assertEquals("admin", ProfileData.getInstance().getUser().getUserName());
    }

    /**
     * A business with no terminal left to take gets the no-POS dialog at sign-in;
     * its Add POS opens the create-POS form, the server adds the terminal (add_pos) and the data
     * restore opens.
     */
    @Test
    public void businessWithNoFreeTerminalAddsOneFromTheNoPosDialog() throws Exception {
        Path shopData = OnboardingTesting.registerBusiness("owner@juice.example", "secret123", "Juice Bar");
        OnboardingTesting.addProduct(shopData, "1002", "Juice 1l");
        // The back office holds no terminal for the shop (the one of its registration is gone).
        Path terminals = BackOfficeServer.data().resolve("pos.json");
        JSONArray others = new JSONArray();
        JSONArray all = new JSONArray(Files.readString(terminals));
        for (int i = 0; i < all.length(); i++) {
            if (!all.getJSONObject(i).getString("shop_id").equals(shopData.getFileName().toString())) {
                others.put(all.getJSONObject(i));
            }
        }
        Files.writeString(terminals, others.toString());
        OnboardingTesting app = new OnboardingTesting().keepClosed(MainActivity.class).start();
        View root = app.welcome().requireView();
        View signIn = root.findViewById(R.id.lytSigning);
        OnboardingTesting.tap(root.findViewById(R.id.lytWelcome).findViewById(R.id.btn_sign));
        app.until("the sign-in screen", 5, () -> signIn.getVisibility() == View.VISIBLE);
        ((TextView) signIn.findViewById(R.id.signin_email_edittext)).setText("owner@juice.example");
        ((TextView) signIn.findViewById(R.id.signin_password_edittext)).setText("secret123");
        OnboardingTesting.tap(signIn.findViewById(R.id.btn_sign));
        View posSelection = root.findViewById(R.id.lytPosSelection);
        app.until("the POS selection", 20, () -> posSelection.getVisibility() == View.VISIBLE);

        OnboardingTesting.tap(posSelection.findViewById(R.id.btn_continue));
        app.until("the no-POS dialog", 5, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View form = root.findViewById(R.id.lytPosCreation);
        app.until("the create-POS form", 5, () -> form.getVisibility() == View.VISIBLE);
        ((TextView) form.findViewById(R.id.createPosEditText)).setText("Counter 2");
        OnboardingTesting.tap(form.findViewById(R.id.btn_save));
        app.until("the data restore", 30, () -> app.top() instanceof DataRestoreActivity);
        assertEquals(others.length() + 1, new JSONArray(Files.readString(terminals)).length());
        assertTrue(Files.readString(terminals).contains("\"Counter 2\""));
    }
}
