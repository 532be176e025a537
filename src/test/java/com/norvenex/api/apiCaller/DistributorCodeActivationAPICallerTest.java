package com.norvenex.api.apiCaller;

import static dranetia.testing.SettingsTesting.*;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.norvenex.fragments.ProfileAddFragment;
import com.valvovo.feature.main.presentation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dranetia.NCPOS.R;
import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.testing.BackOfficeServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class DistributorCodeActivationAPICallerTest {
    static {
        BackOfficeServer.start();
    }

    private static ProfileAddFragment openCustomisation(MainActivity activity) {
        activity.getFragmentNavigator().toProfileAddFragment(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        return (ProfileAddFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FragmentNavigator.PROFILE_ADD_FRAGMENT_FRAGMENT_TAG);
    }

    /**
     * A distributor code typed in software customisation is sent for activation; the
     * licence server refuses it and the refusal is shown.
     */
    @Test
    public void aDistributorCodeIsRefused() {
        MainActivity activity = mainActivity();
        ProfileAddFragment customisation = openCustomisation(activity);

        customisation.openDistributorCodeActivation();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.user_text_input_dialog)).setText("D-1234");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await("the refusal", () -> "Distributor code D-1234 was not accepted.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
