package com.norvenex.fragments.inventory;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.norvenex.util.Constant;

import org.json.JSONArray;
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
public class CreateGRNTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * Goods received from the default supplier are listed, submitted to the back office
     * and the new GRN is downloaded and shown.
     */
    @Test
    public void aSubmittedGRNIsStoredAtTheServerAndShown() throws Exception {
        String shop = registerTerminal();
        connectNetwork();
        addProduct("R1", "Rice 1kg", 4.0, 1);
        BaseActivity host = openHost();
        Bundle access = new Bundle();
        access.putInt("access", Constant.fullAccess);
        host.getFragmentNavigator().toCreateGRN(FragmentNavigator.ADD_FRAGMENT, access);
        idle();
        View form = host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.CREATE_GRN_FRAGMENT_TAG).requireView();

        Spinner supplier = form.findViewById(R.id.supplier).findViewById(R.id.spinner);
        await("the default supplier chosen", () -> "N/A".equals(supplier.getSelectedItem()));
        Spinner payment = form.findViewById(R.id.payment_type).findViewById(R.id.spinner);
        payment.setSelection(1);
        form.findViewById(R.id.product).findViewById(R.id.spinner).performClick();
        idle();
        ListView products = findList((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView());
        shadowOf(products).performItemClick(0);
        idle();
        ((EditText) form.findViewById(R.id.quantity)).setText("5");
        ((EditText) form.findViewById(R.id.cost)).setText("2.00");
        form.findViewById(R.id.btn_add_to_list).performClick();
        idle();

        form.findViewById(R.id.save).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the GRN shown", () -> host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.VIEW_GRN_FRAGMENT_TAG) != null);

        JSONArray grns = serverRows(shop, "grn_records");
        assertEquals(1, grns.length());
        assertEquals("N/A", grns.getJSONObject(0).getString("supplier_name"));
        assertEquals(10.0, grns.getJSONObject(0).getDouble("grn_amount"), 0.001);
        JSONArray items = serverRows(shop, "grn_items_records");
        assertEquals("R1", items.getJSONObject(0).getString("product_code"));
        assertEquals(5.0, items.getJSONObject(0).getDouble("grn_qty"), 0.001);
        assertEquals(5.0, serverRows(shop, "stock_records").getJSONObject(0).getDouble("inhand_qty"), 0.001);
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
