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
 * Job 13: a shop whose back office lists a cashier with a PIN; after this device takes over the
 * shop's terminal and restores its data, the app asks for a PIN (ActivityInsertPin): a wrong PIN
 * is refused on the pad, the cashier's PIN logs in and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class ActivityInsertPinTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void cashierLogsInWithPinAndWrongPinIsRefused() throws Exception {
        Path shop = OnboardingTesting.registerBusiness("owner@pin.example", "secret123", "Pin Shop");
        OnboardingTesting.addProduct(shop, "2001", "Coffee 200g");
        Files.writeString(shop.resolve("user_list.json"), "[{\"user_id\": \"7\", \"login_username\": \"anne\","
                + " \"login_password\": \"anne1234\", \"user_full_name\": \"Anne Cashier\", \"account_status\": 1,"
                + " \"user_role\": \"Cashier\", \"user_email\": \"anne@pin.example\", \"discount_enable\": 0,"
                + " \"max_value\": 0, \"max_percentage\": 0, \"pin_number\": \"4321\"}]");
        OnboardingTesting app = new OnboardingTesting().keepClosed(MainActivity.class).start();
        app.takeOverTerminal("owner@pin.example", "secret123");
        app.until("the PIN screen", 60, () -> app.top() instanceof ActivityInsertPin);
        ActivityInsertPin pin = (ActivityInsertPin) app.top();
        TextView label = pin.findViewById(R.id.label);

        enter(pin, "9999");
        app.until("the wrong PIN refused", 5, () -> pin.getString(R.string.pin_insert_invalid_pin).contentEquals(label.getText()));
        app.run(3);
        enter(pin, "4321");
        app.until("the main screen", 10, () -> app.asked(MainActivity.class));
    }

    private static void enter(ActivityInsertPin pin, String digits) {
        int[] keys = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
        for (char digit : digits.toCharArray()) {
            OnboardingTesting.tap(pin.findViewById(keys[digit - '0']));
        }
    }
}
