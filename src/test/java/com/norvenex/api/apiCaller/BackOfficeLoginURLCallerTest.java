package com.norvenex.api.apiCaller;

import static dranetia.testing.SettingsTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valvovo.feature.main.presentation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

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
     * Cash management's back-office link asks the server for a login address and opens it
     * in a browser: the server's page of the business's features.
     */
    @Test
    public void theServersPageOpensInABrowser() {
        MainActivity activity = mainActivity();
        activity.getFragmentNavigator().toCashManagement(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        activity.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.CASH_MANAGEMENT_FRAGMENT_TAG)
                .requireView().findViewById(R.id.goto_backoffice).performClick();

        Intent[] opened = new Intent[1];
        await("the browser", () -> (opened[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertTrue(opened[0].getDataString(), opened[0].getDataString().endsWith("/backoffice/features.html"));
    }
}
