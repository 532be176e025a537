package com.norvenex.dualDisplay;

import static dranetia.testing.SettingsTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.widget.CompoundButton;

import androidx.test.platform.app.InstrumentationRegistry;

import com.norvenex.util.ProfileData;
import com.valvovo.feature.main.presentation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import dranetia.NCPOS.R;
import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.testing.BackOfficeServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class DualDisplayManagerTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * With the second screen switched on in software customisation, the sales screen shows
     * the customer's view on the device's second display once the app is back in front, with no
     * new start.
     */
    @Test
    public void theSalesScreenShowsTheCustomerViewOnTheSecondDisplay() {
        int displayId = ShadowDisplayManager.addDisplay("w800dp-h480dp", Display.TYPE_EXTERNAL);
        DisplayManager displays = (DisplayManager) RuntimeEnvironment.getApplication().getSystemService(Context.DISPLAY_SERVICE);
        shadowOf(displays.getDisplay(displayId)).setFlags(Display.FLAG_PRESENTATION);

        MainActivity shell = mainActivity();
        shell.getFragmentNavigator().toHomeFragment(FragmentNavigator.REPLACE_FRAGMENT, null);
        idle();
        shell.getFragmentNavigator().toProfileAddFragment(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        ((CompoundButton) shell.findViewById(R.id.switch_dual_display)).setChecked(true);
        idle();
        assertEquals(1, ProfileData.getInstance().getDualDisplay());

        // Back on the sales screen, the user leaves the app and comes back to it.
        shell.getFragmentNavigator().toHomeFragment(FragmentNavigator.REPLACE_FRAGMENT, null);
        idle();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(shell);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(shell);
        idle();

        SecondaryDisplay customerView = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SecondaryDisplay && dialog.isShowing()) {
                customerView = (SecondaryDisplay) dialog;
            }
        }
        assertTrue("no customer view is showing", customerView != null);
        assertEquals(displayId, customerView.getDisplay().getDisplayId());
    }

    /**
     * Leaving the sales screen and coming back keeps one customer view on the second display, also
     * after the app is back in front.
     */
    @Test
    public void returningToTheSalesScreenKeepsOneCustomerView() {
        int displayId = ShadowDisplayManager.addDisplay("w800dp-h480dp", Display.TYPE_EXTERNAL);
        DisplayManager displays = (DisplayManager) RuntimeEnvironment.getApplication().getSystemService(Context.DISPLAY_SERVICE);
        shadowOf(displays.getDisplay(displayId)).setFlags(Display.FLAG_PRESENTATION);
        MainActivity shell = mainActivity();
        shell.getFragmentNavigator().toHomeFragment(FragmentNavigator.REPLACE_FRAGMENT, null);
        idle();
        shell.getFragmentNavigator().toProfileAddFragment(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        ((CompoundButton) shell.findViewById(R.id.switch_dual_display)).setChecked(true);
        idle();
        shell.getFragmentNavigator().toHomeFragment(FragmentNavigator.REPLACE_FRAGMENT, null);
        idle();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(shell);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(shell);
        idle();

        // The user opens the past receipts and goes back to the sales screen.
        shell.getFragmentNavigator().toPastReceiptFragment1(FragmentNavigator.REPLACE_FRAGMENT, null);
        idle();
        shell.getFragmentNavigator().toHomeFragment(FragmentNavigator.REPLACE_FRAGMENT, null);
        idle();
        assertEquals(1, customerViewsShowing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(shell);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(shell);
        idle();
        assertEquals(1, customerViewsShowing());
    }

    private static int customerViewsShowing() {
        int showing = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SecondaryDisplay && dialog.isShowing()) {
                showing++;
            }
        }
        return showing;
    }
}
