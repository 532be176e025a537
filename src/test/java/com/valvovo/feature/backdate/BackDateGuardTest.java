package com.valvovo.feature.backdate;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvenex.job.DeviceStatusUpload;
import com.norvenex.models.Login;
import com.valvovo.feature.backdate.domain.usecase.AppSettingsUseCases;
import com.valvovo.feature.backdate.entrypoint.AppSettingsEntryPoint;
import com.valvovo.feature.backdate.presentation.TimeValidationDialog;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSystemClock;

import dagger.hilt.android.EntryPointAccessors;
import dranetia.shreyans.BaseActivity;
import dranetia.testing.BackOfficeServer;

/**
 * The back-date guard's use case reads the device clock; instrumented, it reads the emulated
 * device's clock (Robolectric's SystemClock), which the tests set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, instrumentedPackages = "com.valvovo.feature.backdate.domain.usecase")
@LooperMode(LooperMode.Mode.PAUSED)
public class BackDateGuardTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * The back-office time the device-status upload stores is the reference: a device clock 40
     * days behind it (past the 29 days the guard allows, and still after the release date) brings
     * up the wrong-date warning over the screen, whose button closes the app.
     */
    @Test
    public void aClockFarBehindTheBackOfficeTimeIsRefused() throws Exception {
        uploadDeviceStatus();
        setDeviceClock(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(40));
        BaseActivity host = openHost();

        DialogFragment warning = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(TimeValidationDialog.TAG);
        assertNotNull("the wrong-date warning", warning);
        Dialog dialog = warning.requireDialog();
        assertTrue(dialog.isShowing());
        assertFalse(warning.isCancelable());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(host.isFinishing());
    }

    /** With the device clock at the back-office time the screen opens without a warning. */
    @Test
    public void aClockAtTheBackOfficeTimeLetsWorkGoOn() throws Exception {
        uploadDeviceStatus();
        setDeviceClock(System.currentTimeMillis());
        BaseActivity host = openHost();

        assertNull(host.getSupportFragmentManager().findFragmentByTag(TimeValidationDialog.TAG));
    }

    /** The sync's device-status upload (MainAPITimerTask.uploadDeviceStatus), until its answer is kept. */
    private static void uploadDeviceStatus() throws Exception {
        registerTerminal();
        connectNetwork();
        AppSettingsUseCases useCases = EntryPointAccessors.fromApplication(app(), AppSettingsEntryPoint.class).appSettingsUseCases();
        new DeviceStatusUpload(app(), Login.getInstance().getAppKey(), db()).uploadDeviceStatus();
        await("the back-office time stored", () -> useCases.getGetBackOfficeTime().invoke() != null);
    }

    private static void setDeviceClock(long epochMillis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(epochMillis - SystemClock.uptimeMillis()));
    }
}
