package dranetia.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.norvenex.models.Login;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.valvovo.feature.main.presentation.MainActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dranetia.shreyans.MainApplication;
import com.norvenex.adapter.GetProductAdapter;

/**
 * The sales tests' start: a terminal signed in as the admin (the rows onboarding writes, through
 * the app's DataBase), products put in through DataBase, the profile loaded as the splash loads it,
 * and the main screen opened as the app opens it after the licence gate.
 */
public final class SalesTesting {

    private SalesTesting() {
    }

    public static DataBase database() {
        return ((MainApplication) RuntimeEnvironment.getApplication()).appCompositionRoot.getDatabase();
    }

    /**
     * The system's part at process start: the manifest's content providers are created (Robolectric
     * creates none by itself; Picasso and others take their context from theirs).
     */
    @SuppressWarnings("unchecked")
    private static void installProviders(Application application) {
        try {
            PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What onboarding leaves after sign-in: the login row, the admin user logged in, the default customer. */
    public static DataBase signedIn() {
        BackOfficeServer.start();
        installProviders(RuntimeEnvironment.getApplication());
        DataBase db = database();
        Login login = Login.getInstance();
        login.setAppKey("TESTKEY");
        login.setDeviceId("1");
        login.setLocationId("1");
        login.setTerminalId("1");
        login.setTerminalName("Till 1");
        db.addLogin(login);
        db.addAdminUser();
        db.insertLoginData("admin");
        db.adddefaultCustomer();
        return db;
    }

    public static GetProductAdapter addProduct(String code, String name, double price) {
        GetProductAdapter product = new GetProductAdapter();
        product.pCode = code;
        product.pName = name;
        product.pCategory = "";
        product.pPrice = String.valueOf(price);
        product.pState = "1";
        product.pNote = "";
        product.pTaxCode = "";
        product.pTaxValue = "0";
        product.pBarcode = "";
        product.subCotergory = "";
        product.measurement = "";
        product.createBy = "admin";
        product.variantOption1 = "";
        product.variantOption2 = "";
        product.variantOption3 = "";
        product.variantProductCode = "";
        database().addProductData(product);
        return product;
    }

    /** The splash's setProfileData step, then MainActivity opened on the sales screen. */
    public static ActivityController<MainActivity> openMain() {
        DataBase db = database();
        ProfileData profileData = ProfileData.getInstance();
        profileData.setProfileData(db);
        profileData.setCommonData(db);
        profileData.setDateTimeFormat(db);
        profileData.setLocationData(db);
        profileData.setDefaultSurchargeValue(db);
        profileData.setWeightBarcodeData(db);
        profileData.setWalleeTerminal(db);
        profileData.setPAXTerminal(db);
        profileData.setExternalPrinter(db);
        profileData.setCustomerDisplay(db);
        profileData.setLoggedUser();
        profileData.setInitialized(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller;
    }

    /** Lets the main thread and the app's background work run until they are quiet. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
