package dranetia.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvenex.adapter.Employe;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.job.SalesInfoAPI;
import com.norvenex.models.Login;
import com.norvenex.models.MSG;
import com.norvenex.models.MainInvoiceId;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.DynamicData;
import com.norvenex.util.KOTDynamicData;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.valvovo.core.networking.authtoken.TokenRepositoryImpl;
import com.valvovo.core.networking.interceptors.TokenRepositoryEntryPoint;
import com.valvovo.feature.main.presentation.MainActivity;
import com.valvovo.feature.onboarding.presentation.splash.SplashScreenActivity;
import com.valvovo.feature.onboarding.presentation.splash.SplashViewModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Random;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import dagger.hilt.android.EntryPointAccessors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dranetia.NCPOS.R;
import dranetia.shreyans.MainApplication;

/**
 * The report, settings and display tests' common start: the app's main shell behind the licence
 * gate (a registered terminal with its admin signed in; no key, date or licence flag is set), and
 * sales saved as the payment saves them.
 */
public final class SettingsTesting {

    private SettingsTesting() {
    }

    /** The main shell as the app has it after the start (restored, so no sales screen first). */
    public static MainActivity mainActivity() {
        BackOfficeServer.answersOnTheMainThread();
        resetProcessState();
        AppProcess.installProviders(RuntimeEnvironment.getApplication());
        JsonObject registered = signedInTerminal();
        // The splash's part of every start: its view model brings up the app's API manager.
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).create();
        new ViewModelProvider(splash.get()).get(SplashViewModel.class);
        splash.destroy();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        activity.setProfileData();
        activity.init(activity);
        // The token manager keeps its tokens in the database it is given in BaseActivity.init.
        TokenRepositoryImpl tokens = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(),
                TokenRepositoryEntryPoint.class).tokenRepository();
        tokens.saveAccessToken(registered.getAsJsonObject("token").get("access_token").getAsString());
        tokens.saveRefreshToken(registered.getAsJsonObject("token").get("refresh_token").getAsString());
        tokens.saveLegacyToken(registered.get("legacy_token").getAsString());
        salesInfo(activity);
        return activity;
    }

    /**
     * The sales-info refresh a terminal makes at sign-in (ActivityInsertPin), which keeps the
     * licence server's answer (here a refusal) and its messages and report settings.
     */
    private static void salesInfo(MainActivity activity) {
        boolean[] done = {false};
        new SalesInfoAPI(activity, activity.database, Login.getInstance().getAppKey(), Login.getInstance().getDeviceId())
                .setFinishSalesInfoListener(new SalesInfoAPI.FinishSalesInfoListener() {
                    @Override
                    public void onSuccess() {
                        done[0] = true;
                    }

                    @Override
                    public void onFailed() {
                    }
                });
        await("the sales-info refresh", () -> done[0]);
    }

    /** Each test is a new process: the app's process-wide singletons start empty again. */
    private static void resetProcessState() {
        try {
            for (Class<?> type : new Class<?>[] {DatabaseManager.class, ProfileData.class, Login.class, MSG.class,
                    SingletonReceipt.class, ReceiptDynamicData.class, DynamicData.class, KOTDynamicData.class}) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                            && !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
            Field counter = DatabaseManager.class.getDeclaredField("mOpenCounter");
            counter.setAccessible(true);
            counter.setInt(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What onboarding leaves: the business registered with the stand-in, the admin signed in. */
    private static JsonObject signedInTerminal() {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        DataBase database = application.appCompositionRoot.getDatabase();
        String api = BackOfficeServer.start() + "v2.0/public/api/v2/";
        String preSign = call(api + "pre_sign", null, null).get("access_token").getAsString();
        JsonObject registered = call(api + "registration", preSign, "business_name=Corner+Shop&login_password=password123&email=shop"
                + UUID.randomUUID().toString().substring(0, 8) + "%40example.com");
        Login login = Login.getInstance();
        login.setLocationId(registered.get("shop_id").getAsString());
        login.setDeviceId(registered.get("device_id").getAsString());
        login.setAppKey(registered.get("app_key").getAsString());
        login.setTerminalId("1");
        database.addLogin(login);
        database.addAdminUser();
        database.insertLoginData("admin");
        login.initLoginDetails();
        return registered;
    }

    private static JsonObject call(String url, String bearer, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (bearer != null) {
                connection.setRequestProperty("Authorization", "Bearer " + bearer);
            }
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("data");
            }
        } catch (IOException e) {
            throw new IllegalStateException("the server stand-in did not answer " + url, e);
        }
    }

    /** A product as the product form saves a new one (AddProduct). */
    public static void addProduct(String code, String name, String category, String price) {
        GetProductAdapter product = new GetProductAdapter(code, name, category, price, "1", "", "", "0", "", "", "0");
        product.measurement = "pcs";
        ((MainApplication) RuntimeEnvironment.getApplication()).appCompositionRoot.getDatabase().addProductData(product);
    }

    /**
     * A cash sale of one product by the admin, stored as the payment stores it (a new main invoice
     * number, a cart line number, DataBase2.saveReceiptData, the number kept as used).
     */
    public static void sell(String code, String name, double quantity, double price) {
        sell("admin", code, name, quantity, price);
    }

    /** The same sale rung up by another cashier. */
    public static void sell(String cashier, String code, String name, double quantity, double price) {
        MainInvoiceId id = DataBase2.makeMainInvoiceNumber();
        OpenBillReceipt receipt = new OpenBillReceipt();
        receipt.setInvoiceNumber(id.getInvoiceId());
        receipt.setMainInvoiceNumber(id.getMainInvoiceNumber());
        receipt.setCashier(cashier);
        receipt.setLocationId(Login.getInstance().getLocationId());
        receipt.setOriginalLicenseKey(Login.getInstance().getAppKey());
        receipt.setEmployeeAssigned(new Employe());
        ReceiptItem1 item = new ReceiptItem1();
        item.setProductCode(code);
        item.setProductName(name);
        item.setSelectedQuantity(quantity);
        item.setItemPrice(price);
        // Each cart line gets its line number when it is added to the cart.
        item.setOriginalLineNo(DataBase2.getLineNo());
        receipt.getReceiptItemList().add(item);
        PaymentMethod cash = new PaymentMethod();
        cash.paymentMethodId = PaymentMethod.cashPayment;
        cash.paymentMethodName = PaymentMethod.cashPayment;
        cash.setPayAmount(quantity * price);
        cash.setCashier(cashier);
        cash.setLicenseKey(Login.getInstance().getAppKey());
        cash.setPaidPosKey(Login.getInstance().getAppKey());
        receipt.getPaymentMethodList().add(cash);
        DataBase2.saveReceiptData(receipt);
        DataBase2.addCentralizedInvoiceId(id);
    }

    /** Opens a screen in the shell's container under its navigator tag, as the navigator adds one. */
    public static <T extends Fragment> T open(MainActivity activity, T fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.container_body_main, fragment, tag).addToBackStack(tag).commit();
        idle();
        return fragment;
    }

    /** Runs what is due on the main thread, giving background work time to post back. */
    public static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main thread until done holds (at most 15 s). */
    public static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
        }
    }

    /** The text of the view with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible text view showing the text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A device on the local network that takes a TCP connection at its port (a network printer,
     * a display): a socket on a loopback address of its own, so parallel runs do not meet.
     */
    public static final class LocalSocket implements AutoCloseable {
        private final ServerSocket socket;
        private final ByteArrayOutputStream received = new ByteArrayOutputStream();
        private final Thread reader;

        public LocalSocket(int port) throws IOException {
            socket = new ServerSocket(port, 5, InetAddress.getByName("127.0.0." + (2 + new Random().nextInt(250))));
            reader = new Thread(() -> {
                try {
                    while (true) {
                        try (Socket connection = socket.accept(); InputStream in = connection.getInputStream()) {
                            byte[] bytes = in.readAllBytes();
                            synchronized (received) {
                                received.write(bytes);
                            }
                        }
                    }
                } catch (IOException e) {
                    // closed
                }
            });
            reader.start();
        }

        public String address() {
            return socket.getInetAddress().getHostAddress();
        }

        /** What the app has sent so far, once it has had time to send (the main thread runs meanwhile). */
        public String received() {
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                idle();
            }
            synchronized (received) {
                return new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
            }
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
