package dranetia.shreyans;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatDelegate;

import com.norvenex.util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainApplicationTest {

    /** The dark mode chosen in the profile holds when the app's process starts again. */
    @Test
    public void theDarkModeChosenHoldsAtTheNextStart() {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        Utility.saveDarkModeConfiguration(application, true);
        // A new process starts with the system's night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

        application.onCreate();

        try {
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        } finally {
            // The night mode is the process's: the tests after this one start light.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
