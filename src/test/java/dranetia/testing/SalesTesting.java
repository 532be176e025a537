package dranetia.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvenex.adapter.AlternativeCurrencyAdapter;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.api.apiCaller.DownloadExternalChannelWiseOrders;
import com.norvenex.models.Category;
import com.norvenex.models.Feature;
import com.norvenex.models.KOTGroup;
import com.norvenex.models.Login;
import com.norvenex.models.MSG;
import com.norvenex.models.ProfileDetails;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.util.DataBase;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.DynamicData;
import com.norvenex.util.KOTDynamicData;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.valvovo.core.networking.interceptors.TokenRepositoryEntryPoint;
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpReceiptObject;
import com.valvovo.feature.home.presentation.home.HomeFragment;
import com.valvovo.feature.main.presentation.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import dagger.hilt.android.EntryPointAccessors;
import dranetia.NCPOS.R;
import dranetia.shreyans.MainApplication;
import dranetia.shreyans.token.TokenManager;

/**
 * The sales tests' start: a terminal signed in as the admin (the rows onboarding writes, through
 * the app's DataBase), products put in through DataBase, the profile loaded as the splash loads it,
 * and the main screen opened as the app opens it after the licence gate.
 */
public final class SalesTesting {

    private static ActivityController<MainActivity> main;

    private SalesTesting() {
    }

    /** Closes the main screen the test opened, which stops its sync timer. */
    public static void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
        }
    }

    public static DataBase database() {
        return ((MainApplication) RuntimeEnvironment.getApplication()).appCompositionRoot.getDatabase();
    }

    /**
     * Robolectric runs the tests of a JVM in one class loader, so the app's process-wide state
     * (its singletons and the shared database connection) would pass from one test to the next; a
     * test starts as a new process does, with none of it.
     */
    private static void newProcess() {
        Object[][] singletons = {
                {DatabaseManager.class, "instance"}, {DatabaseManager.class, "mDatabaseHelper"},
                {SingletonReceipt.class, "INSTANCE"}, {ReceiptDynamicData.class, "instance"},
                {ProfileData.class, "INSTANCE"}, {ProfileDetails.class, "instance"}, {Login.class, "INSTANCE"},
                {MSG.class, "INSTANCE"}, {DynamicData.class, "instance"}, {KOTDynamicData.class, "instance"},
                {TokenManager.class, "INSTANCE"}, {DownloadExternalChannelWiseOrders.class, "INSTANCE"},
        };
        try {
            for (Object[] singleton : singletons) {
                Field field = ((Class<?>) singleton[0]).getDeclaredField((String) singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field counter = DatabaseManager.class.getDeclaredField("mOpenCounter");
            counter.setAccessible(true);
            counter.setInt(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The receipt's credit (a Kotlin object, made once per process) back at its first values.
        CreditTopUpReceiptObject.INSTANCE.rollbackCredit();
    }

    /**
     * What onboarding leaves after sign-in: the login row, the admin user (as the user list
     * download writes it) logged in, the default customer, the shop's currency.
     */
    public static DataBase signedIn() {
        BackOfficeServer.start();
        newProcess();
        AppProcess.installProviders(RuntimeEnvironment.getApplication());
        DataBase db = database();
        Login login = Login.getInstance();
        login.setAppKey("TESTKEY");
        login.setDeviceId("1");
        login.setLocationId("1");
        login.setTerminalId("1");
        login.setTerminalName("Till 1");
        db.addLogin(login);
        // The admin as the user list download writes it: may give discounts, no limits.
        db.addSystemUser("1", "admin", "admin", "admin", "", 1, "", "", 1, "", 0, "");
        db.insertLoginData("admin");
        db.adddefaultCustomer();
        // The shop's currency, as the software setup download stores it.
        AlternativeCurrencyAdapter currency = new AlternativeCurrencyAdapter();
        currency.setId(1);
        currency.setCode("LKR");
        currency.setValue(1);
        currency.setIsEnable(1);
        currency.setDate_time("2026-01-01 00:00:00");
        currency.setCurrencyType(1);
        currency.setBaseCurrencyCode("LKR");
        currency.setCurrencyNoteJson("[]");
        db.addAlternativeCurrency(List.of(currency));
        return db;
    }

    /**
     * The terminal as the back office knows it after sign-in: a shop with this POS (its app key),
     * a legacy API token and a v2 access token, in the server stand-in's data; the app keeps the
     * key, the shop and the tokens as sign-in leaves them. Returns the shop's id.
     */
    public static String onServer() {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase(Locale.ROOT);
        String shop = "S" + id;
        JsonObject pos = new JsonObject();
        pos.addProperty("pos_key", "K" + id);
        pos.addProperty("pos_name", "Till 1");
        pos.addProperty("shop_id", shop);
        pos.addProperty("location_id", shop);
        pos.addProperty("device_id", 1);
        pos.addProperty("terminal_number", "1");
        pos.addProperty("app_registered", 1);
        addRow("pos.json", pos);
        for (String kind : new String[]{"legacy", "access"}) {
            JsonObject token = new JsonObject();
            token.addProperty("token", kind.charAt(0) + id);
            token.addProperty("kind", kind);
            token.addProperty("pos_key", "K" + id);
            token.addProperty("email", "");
            token.addProperty("expires", 0);
            addRow("tokens.json", token);
        }

        DataBase db = database();
        Login login = Login.getInstance();
        login.setAppKey("K" + id);
        login.setLocationId(shop);
        db.addLogin(login);
        TokenManager tokens = TokenManager.getInstance();
        tokens.initContent(db);
        tokens.saveToken("l" + id);
        EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), TokenRepositoryEntryPoint.class)
                .tokenRepository().saveAccessToken("a" + id);
        return shop;
    }

    private static synchronized void addRow(String file, JsonObject row) {
        try {
            Path path = BackOfficeServer.data().resolve(file);
            JsonArray rows = Files.exists(path) ? JsonParser.parseString(Files.readString(path)).getAsJsonArray() : new JsonArray();
            rows.add(row);
            Files.writeString(path, rows.toString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A row the back office puts in a table of the shop (the stand-in's data). */
    public static void addServerRow(String shop, String table, JsonObject row) {
        try {
            Files.createDirectories(BackOfficeServer.data().resolve("shops").resolve(shop));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        addRow("shops/" + shop + "/" + table + ".json", row);
    }

    public static GetProductAdapter addProduct(String code, String name, double price) {
        return addProduct(code, name, price, "");
    }

    /** A product sold by a measure (kg, l) when measurement is not empty. */
    public static GetProductAdapter addProduct(String code, String name, double price, String measurement) {
        return addProduct(code, name, price, measurement, "");
    }

    public static GetProductAdapter addProduct(String code, String name, double price, String measurement, String barcode) {
        return addProduct(code, name, price, measurement, barcode, 0);
    }

    /** kotGroup: the KOT group whose kitchen printers print the product's orders (0: none). */
    public static GetProductAdapter addProduct(String code, String name, double price, String measurement, String barcode, int kotGroup) {
        return addProduct(code, name, price, measurement, barcode, kotGroup, "");
    }

    /** category: the name of the product's category ("" for none). */
    public static GetProductAdapter addProduct(String code, String name, double price, String measurement, String barcode, int kotGroup,
                                               String category) {
        GetProductAdapter product = new GetProductAdapter();
        product.pCode = code;
        product.pName = name;
        product.pCategory = category;
        product.pPrice = String.valueOf(price);
        product.pState = "1";
        product.pNote = "";
        product.pTaxCode = "";
        product.pTaxValue = "0";
        product.pBarcode = barcode;
        product.subCotergory = "";
        product.measurement = measurement;
        product.createBy = "admin";
        product.variantOption1 = "";
        product.variantOption2 = "";
        product.variantOption3 = "";
        product.variantProductCode = "";
        product.is_kot = kotGroup;
        database().addProductData(product);
        return product;
    }

    /**
     * A network kitchen printer (the "OTHER MODEL" ESC/POS printer, raw TCP on port 9100 at the
     * address) printing the orders of KOT group 1, as the printer and KOT group settings save them.
     */
    public static void addKitchenPrinter(String address) {
        DataBase db = database();
        ExternalPrinterAdapter printer = new ExternalPrinterAdapter();
        printer.printerDisplayName = "Kitchen";
        printer.printerConnectionMethod = "Network";
        printer.deviceAddress = address;
        printer.printerUniqueID = 3;
        printer.printReceipts = 0;
        printer.printOrders = 1;
        printer.isStyledKOTEnable = 0;
        long id = db.addExternalPrinter(printer, "admin");
        KOTGroup group = new KOTGroup();
        group.groupId = "1";
        group.groupName = "Kitchen";
        group.status = 1;
        group.isSelect = true;
        db.addKOTGroups(List.of(group));
        db.addKOtGroupPrinter(List.of(group), String.valueOf(id));
    }

    /** A feature the back office switched on for the shop, as the product download stores it. */
    public static void featureOn(String featureId) {
        Feature feature = new Feature();
        feature.featureId = featureId;
        feature.title = featureId;
        feature.status = 1;
        database().addFeatureData(feature);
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
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return main;
    }

    /** The sales screen shown in the main screen. */
    public static HomeFragment home(FragmentActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_body_main);
    }

    /** Taps the product with the name in the sales screen's product grid. */
    public static void sell(Activity activity, String name) {
        RecyclerView grid = activity.findViewById(R.id.home_product_recycler);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (findText(cell, name) != null) {
                cell.findViewById(R.id.product_layout).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("the product grid shows no " + name);
    }

    /** Save on the sales screen, with the name given in its name dialog. */
    public static void saveOrder(Activity activity, String name) {
        activity.findViewById(R.id.save_button).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.receipt_name_edittext)).setText(name);
        dialog.findViewById(R.id.save_button).performClick();
        settle();
    }

    /** Picks the category whose code is categoryCode in the sales screen's category list. */
    public static void pickCategory(Activity activity, String categoryCode) {
        ExpandableListView categories = activity.findViewById(R.id.expandable_listView);
        ExpandableListAdapter adapter = categories.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            if (categoryCode.equals(((Category) adapter.getGroup(group)).getCategoryCode())) {
                View row = adapter.getGroupView(group, false, null, categories);
                categories.performItemClick(row, categories.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), adapter.getGroupId(group));
            }
        }
        settle();
    }

    /** Taps the first shown view under root whose text is text. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        view.performClick();
        settle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the view with the id in row row of the list. A list the stand-in layouts leave with no
     * room shows no rows; its adapter then makes and binds the row as the list would.
     */
    @SuppressWarnings("unchecked")
    public static void clickRow(RecyclerView list, int row, int id) {
        View rowView = list.getChildAt(row);
        if (rowView == null) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
            adapter.bindViewHolder(holder, row);
            rowView = holder.itemView;
        }
        rowView.findViewById(id).performClick();
        settle();
    }

    /** The dialog fragment with the tag, shown by the activity or any of its fragments. */
    public static <T extends DialogFragment> T dialog(FragmentActivity activity, String tag) {
        DialogFragment found = find(activity.getSupportFragmentManager(), tag);
        if (found == null) {
            throw new AssertionError("no dialog " + tag + " is showing");
        }
        @SuppressWarnings("unchecked")
        T dialog = (T) found;
        return dialog;
    }

    private static DialogFragment find(FragmentManager manager, String tag) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && tag.equals(fragment.getTag()) && fragment.isAdded()) {
                return (DialogFragment) fragment;
            }
            DialogFragment found = find(fragment.getChildFragmentManager(), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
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

    /**
     * The kitchen printer on this machine: takes raw TCP printing on port 9100 (where the network
     * ESC/POS printer is reached) and keeps what it was sent.
     */
    public static final class KitchenPrinter implements AutoCloseable {
        private final ServerSocket socket;
        private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        private volatile int jobsEnded;
        private final Thread thread;

        public KitchenPrinter() throws IOException {
            this(kitchenAddress());
        }

        /** The printer at another address of this machine (127.0.0.x), for tests that run beside others. */
        public KitchenPrinter(String address) throws IOException {
            socket = new ServerSocket(9100, 5, InetAddress.getByName(address));
            thread = new Thread(() -> {
                while (!socket.isClosed()) {
                    try (Socket connection = socket.accept(); InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            synchronized (printed) {
                                printed.write(buffer, 0, n);
                            }
                        }
                        jobsEnded++;
                    } catch (IOException e) {
                        // closed
                    }
                }
            });
            thread.setDaemon(true);
            thread.start();
        }

        /** What was printed, as text. */
        public String printed() {
            synchronized (printed) {
                return new String(printed.toByteArray(), StandardCharsets.ISO_8859_1);
            }
        }

        /**
         * Lets the app run until the printer got the text and the app closed the connection (or
         * some seconds passed), then until the app has taken in the print's end.
         */
        public String awaitPrinted(String text) {
            for (int i = 0; i < 50 && !(printed().contains(text) && jobsEnded > 0); i++) {
                settle();
            }
            settle();
            return printed();
        }

        @Override
        public void close() throws IOException {
            socket.close();
            // The port is free once the thread waiting in accept has left it.
            try {
                thread.join(5000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The address of the kitchen printer on this machine. */
    public static String kitchenAddress() {
        return InetAddress.getLoopbackAddress().getHostAddress();
    }
}
