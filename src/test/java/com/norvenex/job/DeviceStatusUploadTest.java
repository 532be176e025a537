package com.norvenex.job;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.models.Login;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import dranetia.testing.BackOfficeServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeviceStatusUploadTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * The device status carries the terminal's push token to the back office, which then
     * no longer asks for it, so the pending token update is cleared.
     */
    @Test
    public void theDeviceStatusDeliversThePushToken() throws Exception {
        registerTerminal();
        db().addFireBaseToken("push-token-1");
        SharedPref.setUpdateFCMStatus(app(), true);

        new DeviceStatusUpload(app(), Login.getInstance().getAppKey(), db()).uploadDeviceStatus();
        await("the token update cleared", () -> !SharedPref.getUpdateFCMStatus(app()));

        String terminals = Files.readString(BackOfficeServer.data().resolve("pos.json"));
        assertTrue(terminals, terminals.contains("push-token-1"));
        assertFalse(SharedPref.getUpdateFCMStatus(app()));
    }
}
