package com.norvenex.fragments.inventory;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.util.Constant;
import com.norvenex.util.Utility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.BackOfficeTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateSATest {
    static {
        BackOfficeServer.start();
    }

    /**
     * With the adjustment types and reasons the back office set (downloaded with the
     * products), an "add" adjustment is made, submitted, downloaded and shown.
     */
    @Test
    public void aSubmittedAdjustmentIsStoredAtTheServerAndShown() throws Exception {
        String shop = registerTerminal();
        connectNetwork();
        addProduct("R1", "Rice 1kg", 4.0, 1);
        serverRows(shop, "stock_adjustment_types", new JSONArray().put(new JSONObject()
                .put("type_id", "1").put("type_name", "Add").put("type_desc", "").put("is_enable", 1)
                .put("create_date", "").put("last_update", "")));
        serverRows(shop, "stock_adjustment_reasons", new JSONArray().put(new JSONObject()
                .put("reason_id", "1").put("reason", "Found in store").put("reason_desc", "").put("type_id", "1")
                .put("is_enable", 1).put("create_date", "").put("last_update", "")));
        downloadProducts();

        BaseActivity host = openHost();
        Bundle access = new Bundle();
        access.putInt("access", Constant.fullAccess);
        host.getFragmentNavigator().toCreateSA(FragmentNavigator.ADD_FRAGMENT, access);
        idle();
        View form = host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.CREATE_SA_FRAGMENT_TAG).requireView();
        Spinner supplier = form.findViewById(R.id.supplier).findViewById(R.id.spinner);
        await("the default supplier chosen", () -> "N/A".equals(supplier.getSelectedItem()));
        ((Spinner) form.findViewById(R.id.spinner_type).findViewById(R.id.spinner)).setSelection(1);
        idle();
        ((Spinner) form.findViewById(R.id.spinner_reason).findViewById(R.id.spinner)).setSelection(1);
        idle();
        form.findViewById(R.id.sa_custom_search_spinner).findViewById(R.id.spinner).performClick();
        idle();
        shadowOf(findList((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView())).performItemClick(0);
        idle();
        ((EditText) form.findViewById(R.id.quantity)).setText("3");
        ((EditText) form.findViewById(R.id.cost)).setText("2.00");
        form.findViewById(R.id.btn_add_to_list).performClick();
        idle();

        form.findViewById(R.id.save).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the adjustment shown", () -> host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.VIEW_STOCK_ADJUSTMENT_FRAGMENT_TAG) != null);

        JSONArray items = serverRows(shop, "stock_adjustment_items_records");
        assertEquals(1, serverRows(shop, "stock_adjustment_records").length());
        assertEquals("R1", items.getJSONObject(0).getString("product_code"));
        assertEquals(3.0, serverRows(shop, "stock_records").getJSONObject(0).getDouble("inhand_qty"), 0.001);
        try (Cursor header = db().getReadableDatabase().rawQuery("SELECT type_name, reason, sa_date FROM stock_adjustment_header", null)) {
            assertTrue(header.moveToFirst());
            assertEquals("Add", header.getString(0));
            assertEquals("Found in store", header.getString(1));
            assertFalse(header.getString(2).isEmpty());
        }
    }

    /** Editing the first of two items adjusts it from its own in-hand quantity, not the last product's. */
    @Test
    public void anEditedItemKeepsItsOwnInHandQuantity() throws Exception {
        String shop = registerTerminal();
        connectNetwork();
        addProduct("R1", "Rice 1kg", 4.0, 1);
        addProduct("S1", "Sugar 1kg", 3.0, 1);
        serverRows(shop, "stock_adjustment_types", new JSONArray().put(new JSONObject()
                .put("type_id", "1").put("type_name", "Add").put("type_desc", "").put("is_enable", 1)
                .put("create_date", "").put("last_update", "")));
        serverRows(shop, "stock_adjustment_reasons", new JSONArray().put(new JSONObject()
                .put("reason_id", "1").put("reason", "Found in store").put("reason_desc", "").put("type_id", "1")
                .put("is_enable", 1).put("create_date", "").put("last_update", "")));
        downloadProducts();
        db().getWritableDatabase().execSQL("INSERT INTO ShopStock (product_code, inhand_qty) VALUES ('S1', '5000')");

        BaseActivity host = openHost();
        Bundle access = new Bundle();
        access.putInt("access", Constant.fullAccess);
        host.getFragmentNavigator().toCreateSA(FragmentNavigator.ADD_FRAGMENT, access);
        idle();
        View form = host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.CREATE_SA_FRAGMENT_TAG).requireView();
        Spinner supplier = form.findViewById(R.id.supplier).findViewById(R.id.spinner);
        await("the default supplier chosen", () -> "N/A".equals(supplier.getSelectedItem()));
        ((Spinner) form.findViewById(R.id.spinner_type).findViewById(R.id.spinner)).setSelection(1);
        idle();
        ((Spinner) form.findViewById(R.id.spinner_reason).findViewById(R.id.spinner)).setSelection(1);
        idle();
        // Rice first, then Sugar (the picker lists by name and leaves out what is on the list).
        for (int i = 0; i < 2; i++) {
            form.findViewById(R.id.sa_custom_search_spinner).findViewById(R.id.spinner).performClick();
            idle();
            shadowOf(findList((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView())).performItemClick(0);
            idle();
            ((EditText) form.findViewById(R.id.quantity)).setText("3");
            ((EditText) form.findViewById(R.id.cost)).setText("2.00");
            form.findViewById(R.id.btn_add_to_list).performClick();
            idle();
        }

        form.findViewById(R.id.btn_view_list).performClick();
        idle();
        RecyclerView list = form.findViewById(R.id.rv_sa_save_item);
        list.getChildAt(0).findViewById(R.id.sa_item_wrapper).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        form.findViewById(R.id.btn_update_to_list).performClick();
        idle();
        form.findViewById(R.id.btn_view_list).performClick();
        idle();

        TextView riceNewStock = list.getChildAt(0).findViewById(R.id.new_stock);
        assertEquals(Utility.getDecimalPlaceQty(3.0), riceNewStock.getText().toString());
    }

    private static ListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup) {
                ListView list = findList((ViewGroup) child);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
