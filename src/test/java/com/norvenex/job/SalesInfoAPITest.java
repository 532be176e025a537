package com.norvenex.job;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvenex.models.Login;
import com.valvovo.feature.onboarding.presentation.splash.SplashScreenActivity;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import com.norvenex.activity.AppBlockedActivity;
import dranetia.testing.BackOfficeServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SalesInfoAPITest {
    static {
        BackOfficeServer.start();
    }

    /**
     * The licence server refuses; the app records the terminal as not active with the
     * server's message and terminal data, and its next start stops at the blocked screen.
     */
    @Test
    public void aRefusedLicenceIsRecordedAndBlocksTheNextStart() throws Exception {
        registerTerminal();
        AtomicBoolean done = new AtomicBoolean();
        new SalesInfoAPI(app(), db(), Login.getInstance().getAppKey(), Login.getInstance().getDeviceId())
                .setFinishSalesInfoListener(new SalesInfoAPI.FinishSalesInfoListener() {
                    @Override
                    public void onSuccess() {
                        done.set(true);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
        await("the sales info", done::get);

        HashMap<String, String> msg = db().getMSGDetails();
        assertEquals("0", msg.get("MSG_APP_LOCK"));
        assertEquals("This terminal has no active licence.", msg.get("MSG_ACTIVATION"));
        Login.getInstance().initLoginDetails();
        assertEquals("POS 1", Login.getInstance().getTerminalName());

        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        AtomicReference<Intent> next = new AtomicReference<>();
        await("the start to leave the splash", () -> {
            next.set(shadowOf(app()).getNextStartedActivity());
            return next.get() != null;
        });
        assertEquals(AppBlockedActivity.class.getName(), next.get().getComponent().getClassName());
    }
}
