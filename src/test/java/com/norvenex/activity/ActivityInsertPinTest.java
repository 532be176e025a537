package com.norvenex.activity;

import android.widget.TextView;

import com.valvovo.feature.main.presentation.MainActivity;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.OnboardingTesting;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * A shop whose back office lists a cashier with a PIN; after this device takes
 * over the shop's terminal and restores its data, the app asks for a PIN (ActivityInsertPin).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class ActivityInsertPinTest {
    static {
        BackOfficeServer.start();
    }

    /** A wrong PIN is refused on the pad, the cashier's PIN logs in and opens the main screen. */
    @Test
    public void cashierLogsInWithPinAndWrongPinIsRefused() throws Exception {
        OnboardingTesting app = new OnboardingTesting().keepClosed(MainActivity.class);
        ActivityInsertPin pin = pinScreen(app, "owner@pin.example", "");
        TextView label = pin.findViewById(R.id.label);

        OnboardingTesting.enterPin(pin, "9999");
        app.until("the wrong PIN refused", 5, () -> pin.getString(R.string.pin_insert_invalid_pin).contentEquals(label.getText()));
        app.run(3);
        OnboardingTesting.enterPin(pin, "4321");
        app.until("the main screen", 10, () -> app.asked(MainActivity.class));
    }

    /**
     * With the shop's time clock on, the cashier clocks in with the PIN; the clocking is
     * uploaded to the back office and the cashier goes on to the main screen.
     */
    @Test
    public void cashierClocksInAndTheClockingReachesTheBackOffice() throws Exception {
        OnboardingTesting app = new OnboardingTesting().keepClosed(MainActivity.class);
        ActivityInsertPin pin = pinScreen(app, "owner@clock.example",
                "[{\"feature_id\": \"16\", \"feature_status\": 1, \"feature_title\": \"Time clock\"}]");
        Path timecards = BackOfficeServer.data().resolve("shops").resolve(shop).resolve("employee_timecards.json");

        OnboardingTesting.tap(pin.findViewById(R.id.buttonTimeClock));
        OnboardingTesting.enterPin(pin, "4321");
        app.until("the clock-in button", 5, () -> pin.findViewById(R.id.buttonClockIn).isEnabled());
        OnboardingTesting.tap(pin.findViewById(R.id.buttonClockIn));
        OnboardingTesting.tap(pin.findViewById(R.id.buttonGoToPos));
        app.until("the main screen", 10, () -> app.asked(MainActivity.class));
        app.until("the clocking at the back office", 20,
                () -> Files.exists(timecards) && read(timecards).contains("anne"));
    }

    private String shop;

    /** A shop with its staff (cashier PIN 4321) and the given app features; returns the PIN screen the app opens. */
    private ActivityInsertPin pinScreen(OnboardingTesting app, String owner, String features) throws Exception {
        Path data = OnboardingTesting.registerBusiness(owner, "secret123", "Pin Shop");
        shop = data.getFileName().toString();
        OnboardingTesting.addProduct(data, "2001", "Coffee 200g");
        OnboardingTesting.addStaff(data);
        if (!features.isEmpty()) {
            Files.writeString(data.resolve("app_features_data.json"), features);
        }
        app.start();
        app.takeOverTerminal(owner, "secret123");
        app.until("the PIN screen", 60, () -> app.top() instanceof ActivityInsertPin);
        return (ActivityInsertPin) app.top();
    }

    private static String read(Path file) {
        try {
            return Files.readString(file);
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
