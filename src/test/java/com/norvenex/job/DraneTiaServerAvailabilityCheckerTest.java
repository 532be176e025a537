package com.norvenex.job;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import dranetia.shreyans.BaseActivity;
import dranetia.testing.BackOfficeServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class DraneTiaServerAvailabilityCheckerTest {
    static {
        BackOfficeServer.start();
    }

    private static boolean check(BaseActivity host) throws InterruptedException {
        AtomicReference<Boolean> available = new AtomicReference<>();
        host.isServerAvailable(available::set);
        await("the server check", () -> available.get() != null);
        return available.get();
    }

    /**
     * With internet the server's answer to GET / makes it available; without internet it
     * is unavailable without asking.
     */
    @Test
    public void theServerIsAvailableOnlyWithInternetAndAnAnswer() throws Exception {
        registerTerminal();
        connectNetwork();
        BaseActivity host = openHost();
        assertEquals(true, check(host));

        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), null);
        assertEquals(false, check(host));
    }
}
