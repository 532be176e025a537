package dranetia.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.norvenex.models.Login;
import com.norvenex.models.MSG;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.ProfileData;
import com.valvovo.core.networking.RetrofitClient;
import com.valvovo.feature.onboarding.presentation.dataRestore.DataRestoreActivity;
import com.valvovo.feature.onboarding.presentation.welcome.WelcomeFragment;
import com.valvovo.feature.onboarding.presentation.welcome.WelcomeViewModel;

import dranetia.NCPOS.R;
import dranetia.shreyans.MainApplication;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The onboarding tests' part of the system: the app is started from its launcher as StartApp does
 * (manifest providers, a network, the main looper run step by step, each activity the app starts
 * launched), and a business is registered with the server stand-in through its own API.
 */
public final class OnboardingTesting {
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** Activities still alive from an earlier test in this JVM: a new process start has none. */
    private static final List<ActivityController<? extends Activity>> LIVE = new ArrayList<>();
    private final Application application = RuntimeEnvironment.getApplication();
    private final List<Class<?>> keptClosed = new ArrayList<>();
    private final List<String> asked = new ArrayList<>();

    /** Activities of this type the app starts are noted but not opened (another area's screen). */
    public OnboardingTesting keepClosed(Class<? extends Activity> type) {
        keptClosed.add(type);
        return this;
    }

    /** True when the app has asked to start an activity of this type. */
    public boolean asked(Class<? extends Activity> type) {
        return asked.contains(type.getName());
    }

    /** Starts the app from its launcher activity, as the system does at process start, online. */
    public OnboardingTesting start() throws Exception {
        for (ActivityController<? extends Activity> controller : LIVE) {
            if (!controller.get().isDestroyed()) {
                try {
                    controller.get().finish();
                    close(controller);
                } catch (RuntimeException e) {
                    // the earlier test's activity could not end cleanly; it is gone with it
                }
            }
        }
        LIVE.clear();
        resetProcessState();
        // The database manager again serves this process's database, as MainApplication set it up.
        ((MainApplication) application).appCompositionRoot.getDatabase().intialDbManager();
        AppProcess.installProviders(application);
        connect();
        launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        return this;
    }

    /** The device's network reaches the internet; the app's network callbacks hear of it. */
    private void connect() {
        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
    }

    /**
     * The app keeps its database connection, session and HTTP client in process-wide singletons;
     * each test is a new process start with a new database, so they start empty again.
     */
    private static void resetProcessState() throws ReflectiveOperationException {
        for (Class<?> type : new Class<?>[] {DatabaseManager.class, ProfileData.class, Login.class, MSG.class, RetrofitClient.class}) {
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
    }

    /** Opens an activity as the system does when the app starts it. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
            for (ActivityController<? extends Activity> controller : controllers) {
                if (clearTask && !controller.get().isDestroyed()) {
                    // The system ends the task's activities before the new one becomes its root.
                    controller.get().finish();
                    close(controller);
                } else if (!controller.get().isFinishing()) {
                    controller.pause().stop();
                }
            }
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            controllers.add(controller);
            LIVE.add(controller);
            controller.setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the app (main looper by 100 ms steps, background threads in real time, activities it
     * starts opened) until the condition holds; fails after the given seconds.
     */
    public void until(String what, int seconds, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Activities the app finished are taken through the rest of their life.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
                if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                    close(controller);
                }
            }
            Intent next;
            while ((next = shadowOf(application).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    String name = next.getComponent().getClassName();
                    asked.add(name);
                    if (keptClosed.stream().noneMatch(type -> type.getName().equals(name))) {
                        launch(next);
                    }
                }
            }
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not within " + seconds + " s: " + what + " (showing " + describe() + ")");
            }
            Thread.sleep(50);
        }
    }

    /** Takes an activity through the rest of its life, from the state it is in. */
    private static void close(ActivityController<? extends Activity> controller) {
        Lifecycle.State state = ((ComponentActivity) controller.get()).getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            controller.pause();
        }
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            controller.stop();
        }
        controller.destroy();
    }

    /** Runs the app for the given seconds, as until() does. */
    public void run(int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        until("the time to pass", seconds + 1, () -> System.currentTimeMillis() > end);
    }

    /** Runs the app until the welcome screen shows with the install data it fetched. */
    public WelcomeFragment welcome() throws InterruptedException {
        until("the welcome screen with the install data", 60, () -> {
            WelcomeFragment welcome = fragment(WelcomeFragment.class);
            return welcome != null && new ViewModelProvider(welcome).get(WelcomeViewModel.class).getDeviceData().getValue() != null;
        });
        return fragment(WelcomeFragment.class);
    }

    /**
     * From the welcome screen, fills in the registration form as an owner would and signs up;
     * returns once the app shows its registration success dialog.
     */
    public WelcomeFragment register(String business, String email, String password) throws InterruptedException {
        WelcomeFragment welcome = welcome();
        View root = welcome.requireView();
        View form = root.findViewById(R.id.lytRegistration);
        tap(root.findViewById(R.id.lytWelcome).findViewById(R.id.btn_registration));
        until("the registration form", 5, () -> form.getVisibility() == View.VISIBLE);
        ((TextView) form.findViewById(R.id.businessNameEditText)).setText(business);
        ((TextView) form.findViewById(R.id.business_type)).setText(
                welcome.getResources().getStringArray(R.array.user_registration_business_types)[0]);
        ((TextView) form.findViewById(R.id.phoneNumberEditText)).setText("0771234567");
        ((TextView) form.findViewById(R.id.regEmailEditText)).setText(email);
        ((TextView) form.findViewById(R.id.passwordEditText)).setText(password);
        ((CheckBox) form.findViewById(R.id.termsCheckbox)).setChecked(true);
        tap(form.findViewById(R.id.btn_sign));
        until("the registration success dialog", 20,
                () -> welcome.getChildFragmentManager().findFragmentByTag("RegistrationSuccessDialog") != null);
        return welcome;
    }

    /**
     * From the welcome screen, signs in as the owner, takes over the shop's only terminal and
     * returns once the app has opened its data restore.
     */
    public void takeOverTerminal(String email, String password) throws InterruptedException {
        View root = welcome().requireView();
        View signIn = root.findViewById(R.id.lytSigning);
        View posSelection = root.findViewById(R.id.lytPosSelection);
        tap(root.findViewById(R.id.lytWelcome).findViewById(R.id.btn_sign));
        until("the sign-in screen", 5, () -> signIn.getVisibility() == View.VISIBLE);
        ((TextView) signIn.findViewById(R.id.signin_email_edittext)).setText(email);
        ((TextView) signIn.findViewById(R.id.signin_password_edittext)).setText(password);
        tap(signIn.findViewById(R.id.btn_sign));
        until("the POS selection", 20, () -> posSelection.getVisibility() == View.VISIBLE);
        AutoCompleteTextView shop = posSelection.findViewById(R.id.shop);
        shop.getOnItemClickListener().onItemClick(null, shop, 0, 0);
        tap(posSelection.findViewById(R.id.btn_continue));
        until("the data restore", 30, () -> top() instanceof DataRestoreActivity);
    }

    /** The activity in front (the last one opened that is not finishing). */
    public Activity top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** The fragment of that type showing in the front activity, or null. */
    public <T extends Fragment> T fragment(Class<T> type) {
        Activity activity = top();
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.isResumed()) {
                    return type.cast(fragment);
                }
            }
        }
        return null;
    }

    /**
     * A tap on the view: the click goes to the view or, as a touch would, to the first view inside
     * it that takes clicks (custom buttons pass their listener on to an inner layout).
     */
    public static boolean tap(View view) {
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Types the digits on the PIN screen's pad. */
    public static void enterPin(Activity pinScreen, String digits) {
        int[] keys = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
        for (char digit : digits.toCharArray()) {
            tap(pinScreen.findViewById(keys[digit - '0']));
        }
    }

    /** True when a shown TextView under the view reads the text. */
    public static boolean shows(View view, CharSequence text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.toString().equals(String.valueOf(((TextView) view).getText()))) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private String describe() {
        Activity activity = top();
        if (activity == null) {
            return "no activity";
        }
        StringBuilder text = new StringBuilder(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                text.append(" > ").append(fragment.getClass().getSimpleName());
            }
        }
        return text.toString();
    }

    /**
     * Registers a business with the server stand-in through its own API (pre_sign, registration)
     * and gives its shop the download batch counts the server holds for every shop; returns the
     * shop's data folder.
     */
    public static Path registerBusiness(String email, String password, String name) throws Exception {
        String base = BackOfficeServer.start() + "v2.0/public/api/v2/";
        String preSign = call("GET", base + "pre_sign", null, null);
        String token = preSign.replaceAll("(?s).*\"access_token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        String body = "{\"email\":\"" + email + "\",\"login_password\":\"" + password + "\",\"business_name\":\"" + name
                + "\",\"country_code\":\"LK\",\"business_type\":\"Retail\"}";
        String answer = call("POST", base + "registration", token, body);
        String shop = answer.replaceAll("(?s).*\"shop_id\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        Path folder = Files.createDirectories(BackOfficeServer.data().resolve("shops").resolve(shop));
        Files.writeString(folder.resolve("api_calling_times.json"), "[{\"api_id\":\"1\",\"api_calling_time\":1},"
                + "{\"api_id\":\"2\",\"api_calling_time\":1},{\"api_id\":\"5\",\"api_calling_time\":1},"
                + "{\"api_id\":\"6\",\"api_calling_time\":1}]");
        return folder;
    }

    /**
     * Puts a product in the shop's table at the server (a shop's data restore needs something to
     * download: with nothing at all, the product download never reports back).
     */
    public static void addProduct(Path shop, String code, String name) throws IOException {
        Files.writeString(shop.resolve("products.json"), "[{\"product_code\": \"" + code + "\", \"product_name\": \"" + name + "\","
                + " \"product_category\": \"Drinks\", \"selling_price\": \"2.50\", \"status\": 1, \"notes\": \"\", \"tax_code\": \"\","
                + " \"tax_value\": \"0\", \"barcode\": \"4791234567890\", \"image_path\": \"\", \"safety_level\": 0,"
                + " \"price_change\": 0, \"kot_item\": 0, \"sub_catergory\": \"\", \"measurement\": \"pcs\", \"stock_control\": 0,"
                + " \"expire_mode\": 0, \"default_cost\": 1.2, \"quick_stock_add\": 0, \"max_qty\": 0, \"is_favourite\": 0,"
                + " \"is_composite\": 0, \"vat_product\": 0, \"is_demo\": 0, \"qty_change_option\": 0, \"is_combo\": 0,"
                + " \"is_ingredient\": 0, \"is_production\": 0, \"is_variant\": 0, \"variant_option_1\": \"\","
                + " \"variant_option_2\": \"\", \"variant_option_3\": \"\", \"variant_product_code\": \"\", \"is_ebt\": 0}]");
    }

    /**
     * The shop's staff at the back office: cashier Anne (PIN 4321, role Cashier) and manager Mark
     * (PIN 5555, role Manager, whose role holds the override permission 3011).
     */
    public static void addStaff(Path shop) throws IOException {
        Files.writeString(shop.resolve("user_list.json"), "[{\"user_id\": \"7\", \"login_username\": \"anne\","
                + " \"login_password\": \"anne1234\", \"user_full_name\": \"Anne Cashier\", \"account_status\": 1,"
                + " \"user_role\": \"Cashier\", \"user_email\": \"anne@shop.example\", \"discount_enable\": 0,"
                + " \"max_value\": 0, \"max_percentage\": 0, \"pin_number\": \"4321\"},"
                + " {\"user_id\": \"8\", \"login_username\": \"mark\", \"login_password\": \"mark1234\","
                + " \"user_full_name\": \"Mark Manager\", \"account_status\": 1, \"user_role\": \"Manager\","
                + " \"user_email\": \"mark@shop.example\", \"discount_enable\": 1, \"max_value\": 0,"
                + " \"max_percentage\": 0, \"pin_number\": \"5555\"}]");
        Files.writeString(shop.resolve("role_list.json"), "[{\"role_id\": \"1\", \"user_role\": \"Manager\","
                + " \"module_name\": \"3011\", \"module_value\": \"1\"}]");
    }

    private static String call(String method, String url, String token, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (connection.getResponseCode() != 200) {
            throw new AssertionError(method + " " + url + " answered " + connection.getResponseCode());
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
