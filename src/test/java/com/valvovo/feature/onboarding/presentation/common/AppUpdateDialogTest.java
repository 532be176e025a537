package com.valvovo.feature.onboarding.presentation.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.nio.file.Files;

import com.valvovo.feature.onboarding.presentation.welcome.WelcomeFragment;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.OnboardingTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class AppUpdateDialogTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * With a newer version at the server that must be installed (version_validate), the
     * welcome screen shows the update prompt with its note and no way past it but the update.
     */
    @Test
    public void aForcedNewerVersionShowsTheUpdatePromptWithItsNote() throws Exception {
        Files.writeString(BackOfficeServer.data().resolve("release.json"),
                "{\"latest_version\": \"999.0\", \"force_update\": true, \"version_note\": [\"Faster sync\"]}");
        OnboardingTesting app = new OnboardingTesting().start();
        WelcomeFragment welcome = app.welcome();
        app.until("the update prompt", 20,
                () -> welcome.getChildFragmentManager().findFragmentByTag("AppUpdateDialog") != null);
        AppUpdateDialog prompt = (AppUpdateDialog) welcome.getChildFragmentManager().findFragmentByTag("AppUpdateDialog");
        app.run(1);

        View dialog = prompt.requireView();
        assertTrue(OnboardingTesting.shows(dialog, "999.0"));
        assertTrue(OnboardingTesting.shows(dialog, "Faster sync"));
        assertEquals(View.GONE, dialog.findViewById(R.id.btnLater).getVisibility());
        assertFalse(prompt.isCancelable());
    }
}
