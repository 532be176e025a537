package com.norvenex.fragments.product;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.norvenex.adapter.GetProductAdapter;

import org.json.JSONArray;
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
public class ViewProductsTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * From the product list the user adds a product; the server checks its code, the
     * product is saved, listed and uploaded to the back office.
     */
    @Test
    public void anAddedProductIsListedAndUploaded() throws Exception {
        String shop = registerTerminal();
        connectNetwork();
        BaseActivity host = openHost();
        host.getFragmentNavigator().toViewProducts(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        ViewProducts list = (ViewProducts) host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.VIEW_PRODUCTS_FRAGMENT_TAG);
        list.requireView().findViewById(R.id.add_product).performClick();
        idle();

        AddProduct form = (AddProduct) host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.ADD_PRODUCT_FRAGMENT_TAG);
        await("a product code", () -> !((EditText) form.requireView().findViewById(R.id.product_code)).getText().toString().isEmpty());
        String code = ((EditText) form.requireView().findViewById(R.id.product_code)).getText().toString();
        ((EditText) form.requireView().findViewById(R.id.product_name)).setText("Green Tea");
        ((EditText) form.requireView().findViewById(R.id.unit_price)).setText("3.75");
        form.requireView().findViewById(R.id.save).performClick();
        await("the product saved", () -> !db().getAllProductForProduct().isEmpty());

        GetProductAdapter saved = db().getAllProductForProduct().get(0);
        assertEquals(code, saved.pCode);
        assertEquals("Green Tea", saved.pName);
        assertEquals(3.75, Double.parseDouble(saved.pPrice), 0.001);
        await("the list shown again", () -> list.isResumed());
        assertEquals(1, ((RecyclerView) list.requireView().findViewById(R.id.rv_product)).getAdapter().getItemCount());
        await("the upload", () -> {
            try {
                return serverRows(shop, "products").length() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("Green Tea", serverRows(shop, "products").getJSONObject(0).getString("product_name"));
    }

    /** A new product whose barcode only the back office already has is refused, not saved. */
    @Test
    public void aBarcodeTakenAtTheBackOfficeIsRefused() throws Exception {
        String shop = registerTerminal();
        connectNetwork();
        serverRows(shop, "products", new JSONArray().put(serverProduct("1001", "Black Tea", "4791234567890", "2.50")));
        BaseActivity host = openHost();
        host.getFragmentNavigator().toViewProducts(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        ViewProducts list = (ViewProducts) host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.VIEW_PRODUCTS_FRAGMENT_TAG);
        list.requireView().findViewById(R.id.add_product).performClick();
        idle();

        AddProduct form = (AddProduct) host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.ADD_PRODUCT_FRAGMENT_TAG);
        await("a product code", () -> !((EditText) form.requireView().findViewById(R.id.product_code)).getText().toString().isEmpty());
        ((EditText) form.requireView().findViewById(R.id.product_name)).setText("Green Tea");
        ((EditText) form.requireView().findViewById(R.id.unit_price)).setText("3.75");
        ((EditText) form.requireView().findViewById(R.id.barcode)).setText("4791234567890");
        form.requireView().findViewById(R.id.save).performClick();

        TextInputLayout barcode = form.requireView().findViewById(R.id.barcode_wrapper);
        await("the barcode refused", () -> barcode.getError() != null);
        assertTrue(db().getAllProductForProduct().isEmpty());
    }
}
