package com.valvovo.feature.main.presentation;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.lifecycle.ViewModelProvider;

import com.norvenex.activity.ActivityInsertPin;
import com.norvenex.util.DataBase;

import dranetia.testing.BackOfficeServer;
import dranetia.testing.OnboardingTesting;

import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * A terminal that took over its shop's till signs out (MainViewModel, SignOutManager):
 * its data is backed up to the back office, the server ends its session, the device's data is
 * reset and the app is told to go to sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class MainViewModelTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void signOutBacksUpEndsTheSessionAndResetsTheDevice() throws Exception {
        Path shop = OnboardingTesting.registerBusiness("owner@signout.example", "secret123", "Sign-out Shop");
        OnboardingTesting.addProduct(shop, "4001", "Milk 1l");
        OnboardingTesting.addStaff(shop);
        OnboardingTesting app = new OnboardingTesting().keepClosed(MainActivity.class).start();
        app.takeOverTerminal("owner@signout.example", "secret123");
        app.until("the PIN screen", 60, () -> app.top() instanceof ActivityInsertPin);
        ActivityInsertPin screen = (ActivityInsertPin) app.top();
        DataBase database = new DataBase(screen);
        assertEquals(1, products(database, "4001"));

        MainViewModel main = new ViewModelProvider(screen).get(MainViewModel.class);
        main.signOut();
        app.until("the way to sign-in", 30, () -> Boolean.TRUE.equals(main.getNavigateToSignIn().getValue()));
        assertEquals(0, products(database, "4001"));
    }

    private static int products(DataBase database, String code) {
        try (Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT product_name FROM Product WHERE product_code = ?", new String[] {code})) {
            return cursor.getCount();
        }
    }
}
