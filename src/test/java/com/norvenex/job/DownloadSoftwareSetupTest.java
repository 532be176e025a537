package com.norvenex.job;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;

import com.norvenex.models.Login;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import dranetia.testing.BackOfficeServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class DownloadSoftwareSetupTest {
    static {
        BackOfficeServer.start();
    }

    /** Once the profile is downloaded and confirmed, the next download has nothing new and still finishes. */
    @Test
    public void aDownloadWithNothingNewFinishes() throws Exception {
        String shop = registerTerminal();
        Path confirmed = BackOfficeServer.data().resolve("shops").resolve(shop).resolve("confirmed")
                .resolve(Login.getInstance().getAppKey() + ".json");
        assertEquals("success", download());
        await("the profile confirmed", () -> {
            try {
                return Files.exists(confirmed) && Files.readString(confirmed).contains("\"profile\"");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        assertEquals("success", download());
    }

    private static String download() throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        new DownloadSoftwareSetup(app(), db(), Login.getInstance().getAppKey(), app().appCompositionRoot.getRetrofit())
                .setFinishSoftwareSetupListener(new DownloadSoftwareSetup.FinishSoftwareSetupListener() {
                    @Override
                    public void onSuccess() {
                        result.set("success");
                    }

                    @Override
                    public void onFailed() {
                        result.set("failed");
                    }
                });
        await("the profile download", () -> result.get() != null);
        return result.get();
    }
}
