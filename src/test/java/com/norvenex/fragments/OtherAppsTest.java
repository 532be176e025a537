package com.norvenex.fragments;

import static dranetia.testing.SettingsTesting.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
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
public class OtherAppsTest {
    static {
        BackOfficeServer.start();
    }

    /** The drawer's other apps lists the companion apps; tapping one opens its store page. */
    @Test
    public void aCompanionAppOpensItsStorePage() {
        MainActivity activity = mainActivity();
        MenuItem apps = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_apps);
        activity.onNavigationItemSelected(apps);
        idle();

        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.OTHER_APPS_FRAGMENT_TAG)
                .requireView().findViewById(R.id.recyView_app);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dranetia.kotdisplay", store.getDataString());
    }
}
