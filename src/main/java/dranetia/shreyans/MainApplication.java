package dranetia.shreyans;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;

import com.norvenex.paymentGateway.di.AppContextProvider;
import com.norvenex.paymentGateway.di.ApplicationContextProvider;
import com.norvenex.paymentGateway.di.ServiceLocator;
import com.norvenex.util.Utility;
import com.valvovo.feature.backdate.domain.manager.BackDateValidationManager;

import java.io.File;

import javax.inject.Inject;

import dagger.hilt.android.HiltAndroidApp;
import dranetia.wifiDisplayhandler.api.IWifiDisplayManager;
import dranetia.wifiDisplayhandler.api.WifiDisplayManager;

/**
 * The Hilt application. It holds the app-wide AppCompositionRoot the activities and jobs reach
 * through a cast of getApplication(), the Wi-Fi display manager, and the clock-rollback monitor.
 */
@HiltAndroidApp
public class MainApplication extends Hilt_MainApplication implements Configuration.Provider {

    /**
     * Built in onCreate, so it is null until the application has been created.
     */
    public AppCompositionRoot appCompositionRoot;

    /**
     * Set by MainApplication_MembersInjector during super.onCreate(), so it must stay non-private.
     */
    @Inject
    BackDateValidationManager backDateValidationManager;

    private IWifiDisplayManager wifiDisplayManager;

    /**
     * The payment gateways' context: MainActivity puts its own here (PAYable and PAX start their
     * terminals' screens from an Activity).
     */
    public AppContextProvider paymentGatewayContext = new ApplicationContextProvider(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // The dark mode chosen in the profile (Utility.saveDarkModeConfiguration) holds from the start.
        AppCompatDelegate.setDefaultNightMode(Utility.shouldUseDarkMode(this) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        appCompositionRoot = new AppCompositionRoot(this);
        // The payment gateway services reach their context through their service locator, whose use
        // cases keep the provider they are built with: this one reads the current one each time.
        ServiceLocator.INSTANCE.init(() -> paymentGatewayContext.getContext());
        // Re-validates the device date whenever the clock or time zone is changed.
        backDateValidationManager.start();
        // The app's own log is kept in files/logs/Logcat.txt, which the back office can ask for
        // (MainAPITimerTask's logcat upload); without a logcat program the app runs without it.
        try {
            Runtime.getRuntime().exec(new String[]{"logcat", "-f", new File(Utility.Create_LOG_DIR(this), "Logcat.txt").getAbsolutePath()});
        } catch (Exception ignored) {
        }
    }

    /**
     * One manager for the whole app, built on first use, so the search and pairing screens share
     * its connections.
     */
    public IWifiDisplayManager getWifiDisplayManager() {
        if (wifiDisplayManager == null) {
            wifiDisplayManager = new WifiDisplayManager(this);
        }
        return wifiDisplayManager;
    }

    /**
     * WorkManager (data restore sync) is initialised on first use with the default configuration.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
