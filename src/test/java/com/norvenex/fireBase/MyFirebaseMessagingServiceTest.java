package com.norvenex.fireBase;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.firebase.messaging.RemoteMessage;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.util.ProfileData;

import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.MainAPITimerTask;
import dranetia.testing.BackOfficeServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyFirebaseMessagingServiceTest {
    static {
        BackOfficeServer.start();
    }

    /** A push as Firebase hands it to the service. */
    private static RemoteMessage push(String title) {
        return new RemoteMessage("back-office", Map.of("title", title, "body", ""));
    }

    /**
     * A PRODUCT push raises the product flag; the sync loop's push check (every fifth
     * run) downloads the product the back office added and lowers the flag.
     */
    @Test
    public void aProductPushBringsTheNewProductAtTheNextPushCheck() throws Exception {
        String shop = registerTerminal();
        serverRows(shop, "products", new JSONArray().put(serverProduct("1001", "Black Tea", "", "2.50")));
        downloadProducts();
        serverRows(shop, "products", new JSONArray().put(serverProduct("1001", "Black Tea", "", "2.50"))
                .put(serverProduct("1002", "Green Tea", "", "3.10")));

        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push("PRODUCT"));
        BaseActivity host = openHost();
        MainAPITimerTask timerTask = new MainAPITimerTask(host, host.database, ProfileData.getInstance(), "admin", host.getRetrofit());
        for (int run = 0; run < 6; run++) {
            timerTask.run();
        }
        await("the pushed product", () -> db().getAllProductForProduct().size() == 2);

        assertEquals("Green Tea", db().getAllProductForProduct().get(1).pName);
        assertFalse(SharedPref.getProductApiStatus(app()));
    }
}
