package com.valvovo.feature.home.presentation.categoryfilter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovo.feature.main.presentation.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class CategoryFilterViewModelTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.database().addCategory(1, "Drinks", "", 1, 1);
        SalesTesting.database().addCategory(2, "Bakery", "", 1, 1);
        SalesTesting.addProduct("1001", "Tea 100g", 2.50, "", "", 0, "Drinks");
        SalesTesting.addProduct("1002", "Bun", 1.20, "", "", 0, "Bakery");
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /** A category picked in the sales screen's category list leaves its products in the grid. */
    @Test
    public void pickedCategoryLeavesItsProductsInTheGrid() {
        MainActivity activity = SalesTesting.openMain().get();
        ExpandableListView categories = activity.findViewById(R.id.expandable_listView);
        ExpandableListAdapter adapter = categories.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            View row = adapter.getGroupView(group, false, null, categories);
            if (texts(row).contains("Bakery")) {
                categories.performItemClick(row, categories.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), adapter.getGroupId(group));
            }
        }
        SalesTesting.settle();

        RecyclerView grid = activity.findViewById(R.id.home_product_recycler);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("Bun", ((TextView) grid.getChildAt(0).findViewById(R.id.itemName)).getText().toString());
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return all.toString();
    }
}
