package dranetia.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.AbsSpinner;

import androidx.lifecycle.ViewModelProvider;

import com.norvenex.adapter.Employe;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.job.ProductDownload;
import com.norvenex.models.Login;
import com.norvenex.models.MainInvoiceId;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.DataBase2;
import com.norvenex.util.DataBase;
import com.norvenex.util.DatabaseManager;
import com.valvovo.core.networking.authtoken.TokenRepositoryImpl;
import com.valvovo.core.networking.interceptors.TokenRepositoryEntryPoint;
import com.valvovo.feature.onboarding.presentation.splash.SplashScreenActivity;
import com.valvovo.feature.onboarding.presentation.splash.SplashViewModel;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAdapterView;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import dagger.hilt.android.EntryPointAccessors;
import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.MainApplication;

/**
 * The back-office tests' common start: the app behind its licence gate, as it stands once a
 * terminal has been registered and a user is in (the gate itself is not passed here: nothing sets
 * a key, a date or a licence flag).
 */
public final class BackOfficeTesting {

    private BackOfficeTesting() {
    }

    public static MainApplication app() {
        return (MainApplication) RuntimeEnvironment.getApplication();
    }

    public static DataBase db() {
        return app().appCompositionRoot.getDatabase();
    }

    /**
     * Registers a new business with the server stand-in and keeps what the app keeps from the
     * answer (OnboardingLocalDataSource, SignInOnBoardingRepositoryImpl): the app key, shop and
     * device in the login row, the legacy and access tokens, the admin user logged in, the default supplier
     * and customer. The splash screen is
     * created once with its view model, as at every start, which brings up the app's API manager. Returns the shop id.
     */
    public static String registerTerminal() throws Exception {
        String url = BackOfficeServer.start();
        newProcess();
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).create();
        new ViewModelProvider(splash.get()).get(SplashViewModel.class);
        splash.destroy();

        HttpClient http = HttpClient.newHttpClient();
        JSONObject preSign = new JSONObject(http.send(HttpRequest.newBuilder(URI.create(url + "v2.0/public/api/v2/pre_sign")).build(),
                HttpResponse.BodyHandlers.ofString()).body());
        String form = "business_name=Corner+Shop&login_password=secret-pass&email="
                + URLEncoder.encode("shop-" + UUID.randomUUID() + "@example.com", StandardCharsets.UTF_8);
        HttpRequest registration = HttpRequest.newBuilder(URI.create(url + "v2.0/public/api/v2/registration"))
                .header("Authorization", "Bearer " + preSign.getJSONObject("data").getString("access_token"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        JSONObject data = new JSONObject(http.send(registration, HttpResponse.BodyHandlers.ofString()).body()).getJSONObject("data");

        DataBase db = db();
        Login login = Login.getInstance();
        login.setLocationId(data.getString("shop_id"));
        login.setDeviceId(data.getString("device_id"));
        login.setAppKey(data.getString("app_key"));
        db.addLogin(login);
        TokenRepositoryImpl tokens = EntryPointAccessors.fromApplication(app(), TokenRepositoryEntryPoint.class).tokenRepository();
        tokens.saveLegacyToken(data.getString("legacy_token"));
        tokens.saveAccessToken(data.getJSONObject("token").getString("access_token"));
        tokens.saveRefreshToken(data.getJSONObject("token").getString("refresh_token"));
        db.addAdminUser();
        db.insertLoginData("admin");
        db.addSupplierData("COM1", "N/A", "xxxx-xxxxxxx", "supplier@mail.com", "", "This is a default profile", "N/A");
        db.adddefaultCustomer();
        return data.getString("shop_id");
    }

    /**
     * Each test is a new app in the same JVM, but DatabaseManager keeps its connection in statics
     * while its count of open uses is above zero (some readers do not give theirs back), so the
     * next test would read the last test's database. A new process starts with none open.
     */
    private static void newProcess() throws ReflectiveOperationException {
        Field openCount = DatabaseManager.class.getDeclaredField("mOpenCounter");
        openCount.setAccessible(true);
        openCount.setInt(null, 0);
    }

    /** Saves a product as the product form saves a new one (AddProduct.fieldValidation, save). */
    public static void addProduct(String code, String name, double price, int stockControl) {
        GetProductAdapter product = new GetProductAdapter();
        product.pCode = code;
        product.pName = name;
        product.pCategory = "No category";
        product.pPrice = String.valueOf(price);
        product.pState = "1";
        product.pNote = "";
        product.pTaxCode = "";
        product.pTaxValue = "0";
        product.pBarcode = "";
        product.pImagePath = "";
        product.subCotergory = "";
        product.createBy = "admin";
        product.stock_control = stockControl;
        db().addProductData(product);
    }

    /** Runs the product download of the sync (MainAPITimerTask.downloadProduct) to its end. */
    public static boolean downloadProducts() throws InterruptedException {
        AtomicReference<Boolean> result = new AtomicReference<>();
        new ProductDownload(Login.getInstance().getAppKey(), db(), app()) {
            @Override
            public void downloadFinish(boolean success, int reason) {
                result.set(success);
            }
        };
        await("the product download", () -> result.get() != null);
        return result.get();
    }

    /** A product as the back office keeps it, with the fields ProductDownload reads. */
    public static JSONObject serverProduct(String code, String name, String barcode, String price) throws Exception {
        return new JSONObject("{\"product_category\": \"Drinks\","
                + " \"selling_price\": \"2.50\", \"status\": 1, \"notes\": \"\", \"tax_code\": \"\", \"tax_value\": \"0\","
                + " \"barcode\": \"4791234567890\", \"image_path\": \"\", \"safety_level\": 0, \"price_change\": 0,"
                + " \"kot_item\": 0, \"sub_catergory\": \"\", \"measurement\": \"pcs\", \"stock_control\": 0,"
                + " \"expire_mode\": 0, \"default_cost\": 1.2, \"quick_stock_add\": 0, \"max_qty\": 0,"
                + " \"is_favourite\": 0, \"is_composite\": 0, \"vat_product\": 0, \"is_demo\": 0,"
                + " \"qty_change_option\": 0, \"is_combo\": 0, \"is_ingredient\": 0, \"is_production\": 0,"
                + " \"is_variant\": 0, \"variant_option_1\": \"\", \"variant_option_2\": \"\", \"variant_option_3\": \"\","
                + " \"variant_product_code\": \"\", \"is_ebt\": 0}")
                .put("product_code", code).put("product_name", name).put("barcode", barcode).put("selling_price", price);
    }

    /**
     * Completes a cash sale of one product as the payment screen stores it (PaymentProcessor,
     * ReceiptFinishExecutor): a new main invoice number, the receipt saved, the number kept as
     * used. Returns the main invoice number.
     */
    public static String sell(String code, String name, double quantity, double price) {
        MainInvoiceId id = DataBase2.makeMainInvoiceNumber();
        OpenBillReceipt receipt = new OpenBillReceipt();
        receipt.setInvoiceNumber(id.getInvoiceId());
        receipt.setMainInvoiceNumber(id.getMainInvoiceNumber());
        receipt.setCashier("admin");
        receipt.setLocationId(Login.getInstance().getLocationId());
        receipt.setOriginalLicenseKey(Login.getInstance().getAppKey());
        receipt.setEmployeeAssigned(new Employe());
        ReceiptItem1 item = new ReceiptItem1();
        item.setProductCode(code);
        item.setProductName(name);
        item.setSelectedQuantity(quantity);
        item.setItemPrice(price);
        receipt.getReceiptItemList().add(item);
        PaymentMethod cash = new PaymentMethod();
        cash.paymentMethodId = PaymentMethod.cashPayment;
        cash.paymentMethodName = PaymentMethod.cashPayment;
        cash.setPayAmount(quantity * price);
        cash.setCashier("admin");
        cash.setLicenseKey(Login.getInstance().getAppKey());
        cash.setPaidPosKey(Login.getInstance().getAppKey());
        receipt.getPaymentMethodList().add(cash);
        DataBase2.saveReceiptData(receipt);
        DataBase2.addCentralizedInvoiceId(id);
        return id.getMainInvoiceNumber();
    }

    /** Puts rows in one table of the shop at the server stand-in (DATA/shops/SHOP/TABLE.json). */
    public static void serverRows(String shop, String table, JSONArray rows) throws Exception {
        Path file = BackOfficeServer.data().resolve("shops").resolve(shop).resolve(table + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, rows.toString());
    }

    /** The rows of one table of the shop at the server stand-in (empty when it has none). */
    public static JSONArray serverRows(String shop, String table) throws Exception {
        Path file = BackOfficeServer.data().resolve("shops").resolve(shop).resolve(table + ".json");
        return Files.exists(file) ? new JSONArray(Files.readString(file)) : new JSONArray();
    }

    /**
     * Opens the app's base activity with the main screen's fragment container and its profile
     * loaded as the splash loads it, so screens open through its FragmentNavigator as in MainActivity.
     */
    public static BaseActivity openHost() {
        AppProcess.installProviders(app());
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.create();
        BaseActivity host = controller.get();
        host.setContentView(R.layout.main_content_layout);
        host.setProfileData();
        host.init(host);
        controller.start().resume().visible();
        idle();
        return host;
    }

    /** The emulated device reports a network with internet access, as this machine has one. */
    public static void connectNetwork() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Runs what is due on the main thread, moving the clock on a little. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the app's background work and the main thread run until done holds (at most 20 s). */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idle();
            Thread.sleep(50);
        }
    }

    /**
     * A spinner as on a device: setSelection tells the listener at the next layout, not at once
     * (Robolectric's own spinner shadow calls it inside setSelection). Screens that select in
     * onCreateView before their listeners' helpers exist need it (robolectric.properties names it for all tests).
     */
    @Implements(AbsSpinner.class)
    public static class DeviceSpinner extends ShadowAdapterView {
        @RealObject
        private AbsSpinner spinner;

        @Implementation
        protected void setSelection(int position) {
            reflector(SpinnerReflector.class, spinner).setSelection(position);
        }
    }

    @ForType(AbsSpinner.class)
    interface SpinnerReflector {
        @Direct
        void setSelection(int position);
    }
}
