package dranetia.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.models.Login;
import com.norvenex.models.MSG;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.payment.PaymentProcessor;
import com.norvenex.util.DataBase;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.DynamicData;
import com.norvenex.util.KOTDynamicData;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.valvovo.core.networking.authtoken.TokenRepositoryImpl;
import com.valvovo.core.networking.interceptors.TokenRepositoryEntryPoint;
import com.valvovo.feature.main.presentation.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import dagger.hilt.android.EntryPointAccessors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import dranetia.NCPOS.R;

import dranetia.shreyans.MainApplication;
import dranetia.shreyans.navigators.FragmentNavigator;

/**
 * Shared by the payment, after-sale and back-office job tests: the app's main shell, past the
 * licence gate, and plain reads of the app's SQLite database.
 */
public final class PaymentTesting {

    private PaymentTesting() {
    }

    /**
     * The main shell as the app has it after the start (a restored activity, so it does not open
     * the sales screen first); the job's screen is opened on it through its FragmentNavigator.
     */
    public static MainActivity mainActivity() {
        resetProcessState();
        AppProcess.installProviders(RuntimeEnvironment.getApplication());
        signedInTerminal();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        // The splash's part of the start, before it opens the shell.
        activity.setProfileData();
        activity.init(activity);
        idle();
        return activity;
    }

    /**
     * The app keeps its database connection and session in process-wide singletons; each test is a
     * new process start with a new database, so they start empty again. So does the snackbar queue:
     * an earlier test's message, whose timeout went with its looper, would stay current, and the next
     * message would wait behind it held only weakly, which a garbage collection drops unshown.
     */
    private static void resetProcessState() {
        try {
            for (Class<?> type : new Class<?>[] {DatabaseManager.class, ProfileData.class, Login.class, MSG.class,
                    SingletonReceipt.class, ReceiptDynamicData.class, DynamicData.class, KOTDynamicData.class,
                    PaymentProcessor.class, Class.forName("com.google.android.material.snackbar.SnackbarManager")}) {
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

    /** This machine has a network; the emulated device reports one with internet access. */
    public static void connectNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Runs the main thread while the app's calls to the server stand-in come back. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    /**
     * What onboarding leaves for a terminal whose user needs no PIN: the business registered with
     * the server stand-in (its app key, shop and device, and the tokens, saved through the app's
     * token repository), the admin user and the admin's login row; and the terminal's number,
     * which a terminal behind the licence gate has from its sales-info refresh (it numbers the
     * invoices). No licence flag is set.
     */
    private static void signedInTerminal() {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        DataBase database = application.appCompositionRoot.getDatabase();
        JsonObject registered = register();
        Login login = Login.getInstance();
        login.setLocationId(registered.get("shop_id").getAsString());
        login.setDeviceId(registered.get("device_id").getAsString());
        login.setAppKey(registered.get("app_key").getAsString());
        login.setTerminalId("1");
        database.addLogin(login);
        database.addAdminUser();
        database.insertLoginData("admin");
        login.initLoginDetails();
        TokenRepositoryImpl tokens = EntryPointAccessors.fromApplication(application, TokenRepositoryEntryPoint.class).tokenRepository();
        JsonObject token = registered.getAsJsonObject("token");
        tokens.saveAccessToken(token.get("access_token").getAsString());
        tokens.saveRefreshToken(token.get("refresh_token").getAsString());
        tokens.saveLegacyToken(registered.get("legacy_token").getAsString());
    }

    /** Registers a new business with the server stand-in, as the app's registration does. */
    private static JsonObject register() {
        String api = BackOfficeServer.start() + "v2.0/public/api/v2/";
        String preSign = call(api + "pre_sign", null, null).get("access_token").getAsString();
        String form = "business_name=Corner+Shop&login_password=password123&email=shop"
                + UUID.randomUUID().toString().substring(0, 8) + "%40example.com";
        return call(api + "registration", preSign, form);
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

    /**
     * Opens the shift through the app's opening-balance dialogs; digits are typed on the till's
     * keypad (cents first).
     */
    public static void openShift(MainActivity activity, String digits) {
        activity.getShiftManager().openShift(0, false, null);
        idle();
        AlertDialog input = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText balance = input.findViewById(R.id.user_number_input_dialog);
        balance.setText("");
        balance.append(digits);
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        confirmDialog();
    }

    /**
     * A cash sale as the cashier makes it: {@link #charge}, then {@link #payCash}. Returns the
     * payment screen, which the app closes when the sale is saved.
     */
    public static Fragment cashSale(MainActivity activity, String tenderDigits) {
        Fragment payment = charge(activity);
        payCash(payment, tenderDigits);
        return payment;
    }

    /**
     * The shift is opened, a product (as the product screen saves one, 2.50) is tapped on the
     * sales screen, then Charge: returns the payment screen.
     */
    public static Fragment charge(MainActivity activity) {
        GetProductAdapter product = new GetProductAdapter("1001", "Tea", "Drinks", "2.50", "1", "", "", "0", "4791234567890", "", "0");
        product.measurement = "pcs";
        activity.database.addProductData(product);
        openShift(activity, "2500");
        activity.getFragmentNavigator().toHomeFragment(FragmentNavigator.REPLACE_FRAGMENT, null);
        idle();
        tap(activity.findViewById(R.id.container_body_main), "Tea");
        idle();
        activity.findViewById(R.id.charge_button).performClick();
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.PAYMENT_BASE_FRAGMENT_TAG);
    }

    /** Cash tapped twice (select, confirm) with the tendered amount typed (digits, cents first). */
    public static void payCash(Fragment payment, String tenderDigits) {
        EditText tendered = payment.requireView().findViewById(R.id.cashier_type_amount);
        tendered.setText("");
        tendered.append(tenderDigits);
        View cash = payment.requireView().findViewById(R.id.btn_payment_type).findViewById(R.id.button_layout);
        cash.performClick();
        idle();
        cash.performClick();
        idle();
    }

    /** Taps the view showing the text (the nearest clickable view around it), as a finger would. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap shows " + text);
        }
        view.performClick();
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

    /** Presses the positive button of the latest alert dialog. */
    public static void confirmDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Runs what is due on the main thread, giving background database work time to post back. */
    public static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A network ESC/POS printer stand-in: a socket on this machine at the printer port, on a
     * loopback address of its own so parallel runs do not meet, set up in the app as the printer
     * settings save a generic ("OTHER MODEL") network receipt printer.
     */
    public static final class NetworkPrinter {
        private final ServerSocket socket;
        private final ByteArrayOutputStream received = new ByteArrayOutputStream();
        private final Thread reader;

        public NetworkPrinter(MainActivity activity, String drawerCommands) throws IOException {
            String address = "127.0.0." + (2 + new Random().nextInt(250));
            socket = new ServerSocket(9100, 1, InetAddress.getByName(address));
            reader = new Thread(() -> {
                try (Socket connection = socket.accept(); InputStream in = connection.getInputStream()) {
                    in.transferTo(received);
                } catch (IOException e) {
                    // closed before or while the app printed
                }
            });
            reader.start();
            ExternalPrinterAdapter printer = new ExternalPrinterAdapter();
            printer.printerDisplayName = "Counter";
            printer.printerConnectionMethod = "Network";
            printer.deviceAddress = address;
            printer.printerUniqueID = 3;
            printer.drawerCommands = drawerCommands;
            printer.isCashDrawerEnable = 1;
            activity.database.addExternalPrinter(printer, "admin");
            activity.setProfileData();
        }

        /** What the app sent, once it has had time to print. */
        public String received() throws Exception {
            idleFor(3000);
            socket.close();
            reader.join(2000);
            return new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
        }
    }

    /** The rows of a query on the app's database, each as its columns' texts. */
    public static List<List<String>> rows(MainActivity activity, String sql, String... args) {
        List<List<String>> rows = new ArrayList<>();
        try (Cursor cursor = activity.database.getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.add(cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }
}
