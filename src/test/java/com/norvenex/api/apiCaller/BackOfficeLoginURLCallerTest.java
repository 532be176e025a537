package com.norvenex.api.apiCaller;

import static dranetia.testing.SettingsTesting.*;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.valvovo.feature.main.presentation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import dranetia.NCPOS.R;
import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.testing.BackOfficeServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class BackOfficeLoginURLCallerTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * Job 96: cash management's back-office link asks the server for a login address; the server
     * stand-in has no back-office pages, so the app shows its answer and opens no browser.
     */
    @Test
    public void theServersRefusalIsShownAndNoBrowserOpens() {
        MainActivity activity = mainActivity();
        activity.getFragmentNavigator().toCashManagement(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        activity.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.CASH_MANAGEMENT_FRAGMENT_TAG)
                .requireView().findViewById(R.id.goto_backoffice).performClick();

        await("the server's answer", () -> "No back-office web page 'features' on this server."
                .equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }
}
