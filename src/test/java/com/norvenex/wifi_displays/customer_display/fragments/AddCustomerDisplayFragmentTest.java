package com.norvenex.wifi_displays.customer_display.fragments;

import static dranetia.testing.SettingsTesting.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.norvenex.wifi_displays.WifiDisplaySearchFragment;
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
public class AddCustomerDisplayFragmentTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * Adding a Wi-Fi customer display searches the network; with no display there, the
     * search ends saying none was found and offers to search again.
     */
    @Test
    public void aSearchWithNoDisplayThereEndsWithNoneFound() {
        MainActivity activity = mainActivity();
        activity.getFragmentNavigator().toCustomerDisplayConfigurationFragment(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        activity.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.CONFIGURE_CUSTOMER_DISPLAY_FRAGMENT_TAG)
                .requireView().findViewById(R.id.add_display_fab).performClick();
        idle();
        activity.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.ADD_CUSTOMER_DISPLAY_FRAGMENT_TAG)
                .requireView().findViewById(R.id.customer_display_search_button).performClick();
        idle();

        View search = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(WifiDisplaySearchFragment.TAG)).requireView();
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_progress_bar).getVisibility());
        await("the end of the search", () -> search.findViewById(R.id.retry_button).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, search.findViewById(R.id.search_progress_bar).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_display_found_tv).getVisibility());
        assertEquals(activity.getString(R.string.frag_search_wifi_display_no_display_found), text(search, R.id.no_display_found_tv));
    }
}
