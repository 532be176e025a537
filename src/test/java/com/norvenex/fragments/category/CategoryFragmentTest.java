package com.norvenex.fragments.category;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.BackOfficeTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class CategoryFragmentTest {
    static {
        BackOfficeServer.start();
    }

    /** A category added from the category list is checked by the server, saved and uploaded. */
    @Test
    public void anAddedCategoryIsSavedAndUploaded() throws Exception {
        String shop = registerTerminal();
        connectNetwork();
        BaseActivity host = openHost();
        host.getFragmentNavigator().toCategoryListFragment(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.CATEGORY_LIST_FRAGMENT_FRAGMENT_TAG)
                .requireView().findViewById(R.id.add_category).performClick();
        idle();
        View form = host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.CATEGORY_FRAGMENT_TAG).requireView();
        ((EditText) form.findViewById(R.id.category_category)).setText("Drinks");
        form.findViewById(R.id.save).performClick();
        await("the category at the server", () -> {
            try {
                return serverRows(shop, "product_categories").toString().contains("\"Drinks\"");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        assertTrue(db().getAllCategoryList(true).contains("Drinks"));
        // It goes up with its code (none was given) and the status the app keeps for it.
        JSONArray rows = serverRows(shop, "product_categories");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.getString("category_name").equals("Drinks")) {
                assertEquals("", row.getString("item_classification_code"));
                assertEquals("0", row.getString("is_enable"));
            }
        }
    }
}
