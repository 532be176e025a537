package com.valvovo.feature.main.presentation;

import static dranetia.testing.SettingsTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.norvenex.fragments.ProfileAddFragment;
import com.norvenex.models.MSG;
import com.norvenex.fragments.product.ViewProducts;

import dranetia.NCPOS.R;
import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.testing.BackOfficeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * The drawer's Products and Settings open their area on its first screen, with
     * the area's menu beside it.
     */
    @Test
    public void theDrawersProductsAndSettingsOpenTheirAreasWithTheirMenus() {
        MainActivity activity = mainActivity();
        activity.getFragmentNavigator().toHomeFragment(FragmentNavigator.REPLACE_FRAGMENT, null);
        idle();
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();

        activity.onNavigationItemSelected(drawer.findItem(R.id.nav_products));
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_body_main) instanceof ViewProducts);
        assertTrue(listed(activity, activity.getString(R.string.common_inventory_category_view)));

        activity.onNavigationItemSelected(drawer.findItem(R.id.nav_settings));
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_body_main) instanceof ProfileAddFragment);
        assertTrue(listed(activity, activity.getString(R.string.extra_item_printers)));
    }

    /**
     * The help page address that sales info keeps shows the drawer's Help, which opens it
     * in the browser.
     */
    @Test
    public void helpOpensTheHelpPageThatSalesInfoGave() {
        MainActivity signedIn = mainActivity();
        MSG.getInstance().setHelpCenterUrl("http://127.0.0.1/files/docs/help.html");
        signedIn.database.addMSG(MSG.getInstance());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        MenuItem help = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_help);
        assertTrue(help.isVisible());
        activity.onNavigationItemSelected(help);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/files/docs/help.html", browser.getDataString());
    }

    /** Whether the features menu shows and one of its rows reads the text. */
    private static boolean listed(MainActivity activity, String text) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.features_view).getVisibility());
        ListView rows = activity.findViewById(R.id.features_list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (find(rows.getAdapter().getView(i, null, rows), text) != null) {
                return true;
            }
        }
        return false;
    }
}
