package com.norvenex.paymentGateway.presentation.pgList;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway;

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

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class PaymentGatewayFragmentTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * A payment terminal the back office assigned to the shop (with its gateway) comes with
     * the product download and is listed on the payment gateway settings.
     */
    @Test
    public void anAssignedTerminalIsListedWithItsGateway() throws Exception {
        String shop = registerTerminal();
        serverRows(shop, "products", new JSONArray().put(serverProduct("1001", "Tea 100g", "", "2.50")));
        serverRows(shop, "system_payment_gateway_data", new JSONArray().put(new JSONObject()
                .put("pg_code", "PAX").put("pg_name", "PAX POSLink").put("is_enable", 1)));
        serverRows(shop, "customer_payment_gateway_data", new JSONArray().put(new JSONObject()
                .put("pg_code", "PAX").put("is_semi_integration", 0).put("device_name", "Counter terminal")
                .put("customer_api_settings", "").put("is_enable", 1)));
        downloadProducts();

        BaseActivity host = openHost();
        host.getFragmentNavigator().toPaymentGatewayFragment(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        RecyclerView list = host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.PAYMENT_GATEWAY_FRAGMENT_FRAGMENT_TAG)
                .requireView().findViewById(R.id.payment_gateway_list);
        PaymentGatewayAdapter adapter = (PaymentGatewayAdapter) list.getAdapter();
        await("the terminal listed", () -> adapter.getItemCount() > 0);

        ConfiguredPaymentGateway terminal = adapter.getCurrentList().get(0);
        assertEquals("Counter terminal", terminal.getDeviceName());
        assertEquals("PAX POSLink", terminal.getPgName());
    }
}
