package com.norvenex.fragments.reports.productWiseSales;

import static dranetia.testing.SettingsTesting.*;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.job.DownloadUserJob;
import com.norvenex.models.Login;
import com.norvenex.util.ProfileData;
import com.valvovo.feature.main.presentation.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;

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
public class ProductWiseSalesViewModelTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * A cashier whose role lacks the all-staff report access (3011) gets sales by product
     * over their own sales only, not the admin's.
     */
    @Test
    public void aCashierSeesOnlyTheirOwnSales() throws Exception {
        MainActivity activity = mainActivity();
        Path shop = BackOfficeServer.data().resolve("shops").resolve(Login.getInstance().getLocationId());
        Files.createDirectories(shop);
        Files.writeString(shop.resolve("user_list.json"), "[{\"user_id\": \"7\", \"login_username\": \"anne\","
                + " \"login_password\": \"anne1234\", \"user_full_name\": \"Anne Cashier\", \"account_status\": 1,"
                + " \"user_role\": \"Cashier\", \"user_email\": \"anne@shop.example\", \"discount_enable\": 0,"
                + " \"max_value\": 0, \"max_percentage\": 0, \"pin_number\": \"4321\"}]");
        boolean[] downloaded = {false};
        new DownloadUserJob(Login.getInstance().getAppKey(), "admin", activity.database) {
            @Override
            public void onErrorUserDownload() {
            }

            @Override
            public void currentUserDisabled() {
            }

            @Override
            public void finishUserDownload() {
                downloaded[0] = true;
            }
        };
        await("the staff download", () -> downloaded[0]);
        addProduct("R1", "Rice 1kg", "Grains", "4.00");
        addProduct("T1", "Tea 100g", "Drinks", "2.50");
        sell("admin", "R1", "Rice 1kg", 3, 4.0);
        sell("anne", "T1", "Tea 100g", 2, 2.5);

        // Anne takes over the till (her PIN login).
        activity.database.insertLoginData("anne");
        ProfileData.getInstance().setLoggedUser();
        assertEquals("anne", ProfileData.getInstance().getUser().getUserName());

        activity.getFragmentNavigator().toProductWiseSalesReport(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.PRODUCT_WISE_SALES_REPORT_FRAGMENT_TAG)
                .requireView().findViewById(R.id.rv_product_wise_sales);
        ProductWiseSalesAdapter adapter = (ProductWiseSalesAdapter) list.getAdapter();
        await("the product sales", () -> adapter.getItemCount() > 0);
        assertEquals(1, adapter.getItemCount());
        assertEquals("T1", adapter.getCurrentList().get(0).getItemCode());
        assertEquals(5.0, adapter.getCurrentList().get(0).getTotalItemPrice(), 0.001);
    }
}
