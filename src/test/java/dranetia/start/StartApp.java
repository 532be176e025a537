package dranetia.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManagerGlobal;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norvenex.util.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import dranetia.testing.BackOfficeServer;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.RealObject;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.Function;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command. It launches the manifest's launcher activity in the real MainApplication, lets
 * the app run its own start for a bounded time (main looper idled, background threads running,
 * every activity the app starts launched in turn, as the system would), then prints which activity
 * and fragments show and the texts on the screen, and saves the screen as target/start-screen.png.
 * It checks nothing. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * (-Dstart.seconds=N sets the time, default 60; -Dpos.server.url=... points the app at a server).
 * -Dstart.steps="click btn_sign; type signin_email_edittext a@b.test; ..." is what a user does, in
 * order: each step waits until a shown view with that id is on the screen (in any shown window, the
 * top one first), then taps it ("click"), types the rest of the step into it ("type") or goes on
 * ("wait"); "tap TEXT" taps the view (or Compose node) showing TEXT on the top window, "swipe TEXT left|right|down" moves
 * a finger across it, "touch X Y" taps the top window at that point, "menu ID" picks a drawer item,
 * "click ID N" taps the N-th shown view with that id, "longpress" holds a finger on it (or on TEXT), "select ID TEXT" picks a spinner's entry, "back" is the system Back, "scan CODE" types CODE and Enter
 * as a keyboard barcode scanner does, "sleep N" waits N seconds of the app's clock; "restart" closes the app's screens and opens the launcher again;
 * "pick FILE" answers the app's request for a picture with FILE, "clock -MINUTES" sets the device's date back,
 * "page METHOD [ARG]" is the shown web page's call of its bridge.
 */
@RunWith(StartApp.DeviceRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land", shadows = StartApp.DeviceActivity.class,
        instrumentedPackages = "com.valvovo.feature.backdate.domain.usecase")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    private static final long STEP_MS = 100;

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private final Set<String> toasts = new LinkedHashSet<>();
    private final Set<String> shown = new LinkedHashSet<>();
    private final Deque<String[]> steps = new ArrayDeque<>();
    private long sleepUntil = -1;
    private long nextStepAt;
    private Bitmap frame;
    private NetworkInfo switchedOff;
    private FirebaseMessagingService messaging;
    private ActivityController<? extends Activity> focusAfterFrame;
    private Intent pictureAsked;
    private Activity pictureFrom;

    /**
     * The device's clock (the clock step) is what System.currentTimeMillis gives the framework and the
     * app's date guard (its use cases, com.valvovo.feature.backdate.domain.usecase, which the runner instruments for it).
     */
    public static class DeviceRunner extends RobolectricTestRunner {
        public DeviceRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected Collection<Interceptor> findInterceptors() {
            List<Interceptor> interceptors = new ArrayList<>(super.findInterceptors());
            interceptors.add(new DeviceClock());
            return interceptors;
        }
    }

    /** System.currentTimeMillis as the device answers it (the sandbox makes its own, by this constructor). */
    public static class DeviceClock extends Interceptor {
        public DeviceClock() {
            super(new MethodRef(System.class, "currentTimeMillis"));
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            return (theClass, value, params) -> deviceTime();
        }

        @Override
        public MethodHandle getMethodHandle(String methodName, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            return MethodHandles.lookup().findStatic(StartApp.class, "deviceTime", MethodType.methodType(long.class));
        }
    }

    /** The device's date: this machine's, moved by the clock steps (a property, which the runner's and the app's class loaders share). */
    public static long deviceTime() {
        return System.currentTimeMillis() + Long.getLong("start.clock.offset", 0L);
    }

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + application.getClass().getName());
        BackOfficeServer.answersOnTheMainThread();
        // Sounds play as on a device: the media player knows every sound it is given.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // The device's key store, which the JVM lacks (the app keeps encrypted tokens with it).
        HostKeyStore.install();
        // The device's logcat, which the app starts with `logcat -f` on its log file (MainApplication):
        // the process's log lines from here on go to that file.
        ShadowLog.stream = new PrintStream(new FileOutputStream(new File(Utility.Create_LOG_DIR(application), "Logcat.txt"), true), true);
        installProviders(application);
        connectNetwork(application);
        giveToken(application);
        // Frames come with the clock, one per 16 ms as on a device, rather than as soon as one is
        // asked for: a splash that keeps cancelling its draw then waits for the next frame.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // A view's animation moves on as a frame draws it and ends as View.draw ends it: the
        // animation's listener and the view's onAnimationEnd are called (a pull-down's refresh).
        ShadowView.setUseRealViewAnimations(true);
        // A till's tablet has a camera (at the back, with a flash), which the app is allowed to use.
        Camera.CameraInfo camera = new Camera.CameraInfo();
        camera.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, camera);
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);

        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            System.out.println("[start] the manifest names no launcher activity");
            return;
        }
        System.out.println("[start] launcher: " + launch.getComponent().getClassName());
        for (String step : System.getProperty("start.steps", "").split(";")) {
            if (!step.isBlank()) {
                steps.add(step.trim().split("\\s+", 3));
            }
        }
        // A tablet held upright (-Dstart.orientation=port): its screen's width and height swap.
        if ("port".equals(System.getProperty("start.orientation"))) {
            RuntimeEnvironment.setQualifiers("+w800dp-h1280dp-port");
        }
        // A first step on the device itself (the network switched off) comes before the app opens.
        runNextStep();
        launchActivity(launch);
        long seconds = Long.getLong("start.seconds", 60L);
        long end = System.currentTimeMillis() + seconds * 1000;
        String last = "";
        while (System.currentTimeMillis() < end) {
            runMainLooper();
            rebuildAskedActivities();
            Thread.sleep(STEP_MS);
            launchStartedActivities(application);
            String now = describeTop();
            if (!now.equals(last)) {
                System.out.println("[start] " + (seconds * 1000 - (end - System.currentTimeMillis())) + " ms: " + now);
                last = now;
            }
            printNewTexts();
            // A user's next step comes no sooner than a tap's press shows: a list's row takes its
            // click that long after the finger lifts.
            int left = steps.size();
            if (SystemClock.uptimeMillis() >= nextStepAt) {
                runNextStep();
            }
            if (steps.size() != left) {
                nextStepAt = SystemClock.uptimeMillis() + ViewConfiguration.getPressedStateDuration();
            }
        }
        runMainLooper();
        report();
    }

    /**
     * The system's part at process start: the manifest's content providers are created (Robolectric
     * creates none by itself).
     */
    @SuppressWarnings("unchecked")
    private static void installProviders(Application application) throws Exception {
        PackageInfo info = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            try {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
            } catch (Throwable e) {
                System.out.println("[start] provider " + provider.name + " threw: " + e);
            }
        }
    }

    /**
     * This machine has a network; the emulated device reports one with internet access.
     */
    private static void connectNetwork(Application application) {
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetwork() == null) {
            return;
        }
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), capabilities);
    }

    /**
     * Steps on the device rather than on the screen, done at once: "network off|on", "push KEY=VALUE ..."
     * and "clock -MINUTES" (the date set back in the device's settings: its clock moves, and the system
     * tells the apps with the time-changed broadcast).
     */
    private boolean deviceStep(String[] step) {
        if (step == null || !step[0].equals("network") && !step[0].equals("push") && !step[0].equals("clock")) {
            return false;
        }
        steps.poll();
        System.out.println("[start] step: " + String.join(" ", step));
        if (step[0].equals("network")) {
            switchNetwork(step.length > 1 && step[1].equals("on"));
        } else if (step[0].equals("clock")) {
            System.setProperty("start.clock.offset", String.valueOf(Long.getLong("start.clock.offset", 0L) + Long.parseLong(step[1]) * 60_000));
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        } else {
            push(String.join(" ", step).substring(4).trim());
        }
        return true;
    }

    /**
     * The device's connection as its settings switch it: off, the default network is lost (no
     * active network, its callbacks hear onLost) and no call reaches a server (the JVM's proxy
     * for http and https, localhost too, is a host no name server knows, and the connections the
     * app's HTTP clients keep open for reuse are closed); on, it comes back (onAvailable).
     */
    private void switchNetwork(boolean on) {
        ConnectivityManager connectivityManager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(connectivityManager);
        shadow.setNetworkCallbacksEnabled(true);
        if (on && switchedOff != null) {
            shadow.setActiveNetworkInfo(switchedOff);
            switchedOff = null;
        } else if (!on && connectivityManager.getActiveNetworkInfo() != null) {
            switchedOff = connectivityManager.getActiveNetworkInfo();
        }
        shadow.setDefaultNetworkActive(on);
        if (!on) {
            shadow.setActiveNetworkInfo(null);
            closeKeptConnections();
        }
        for (String key : new String[] {"http.proxyHost", "https.proxyHost", "http.nonProxyHosts"}) {
            if (on) {
                System.clearProperty(key);
            } else {
                System.setProperty(key, key.endsWith("Hosts") ? "" : "no-network.invalid");
            }
        }
    }

    /**
     * Closes the idle connections of every OkHttp connection pool: a pool that keeps one has its
     * clean-up task scheduled on OkHttp's task runner.
     */
    private static void closeKeptConnections() {
        List<RealConnectionPool> pools = new ArrayList<>();
        synchronized (TaskRunner.INSTANCE) {
            for (TaskQueue queue : TaskRunner.INSTANCE.activeQueues()) {
                for (okhttp3.internal.concurrent.Task task : queue.getScheduledTasks()) {
                    if (task.getClass().getEnclosingClass() == RealConnectionPool.class) {
                        pools.add(ReflectionHelpers.getField(task, "this$0"));
                    }
                }
            }
        }
        pools.forEach(RealConnectionPool::evictAll);
    }

    /**
     * The push service's part at the app's first start: the device's token is handed to the app's
     * messaging service (a device without the push service, -Dstart.pushService=off, gets none).
     */
    private void giveToken(Application application) {
        FirebaseMessagingService service = messagingService(application);
        Task<String> token = FirebaseMessaging.getInstance().getToken();
        if (service != null && token.isSuccessful()) {
            service.onNewToken(token.getResult());
        }
    }

    /**
     * A data message (KEY=VALUE pairs) from the back office, handed to the app's messaging service
     * on a thread of its own, as the push service delivers one.
     */
    private void push(String pairs) {
        Map<String, String> data = new LinkedHashMap<>();
        for (String pair : pairs.split("\\s+")) {
            data.put(pair.substring(0, Math.max(0, pair.indexOf('='))), pair.substring(pair.indexOf('=') + 1));
        }
        FirebaseMessagingService service = messagingService(RuntimeEnvironment.getApplication());
        if (service != null) {
            new Thread(() -> service.onMessageReceived(new RemoteMessage(System.getProperty("pos.server.url"), data)), "push").start();
        }
    }

    /**
     * The service the manifest names for push messages (action com.google.firebase.MESSAGING_EVENT),
     * created once, as the system does when the first one comes.
     */
    @SuppressWarnings("unchecked")
    private FirebaseMessagingService messagingService(Application application) {
        if (messaging == null) {
            Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(application.getPackageName());
            List<ResolveInfo> found = application.getPackageManager().queryIntentServices(intent, 0);
            if (found.isEmpty()) {
                System.out.println("[start] the manifest names no messaging service");
                return null;
            }
            try {
                Class<? extends Service> service = (Class<? extends Service>) Class.forName(found.get(0).serviceInfo.name);
                messaging = (FirebaseMessagingService) Robolectric.buildService(service).create().get();
            } catch (ReflectiveOperationException e) {
                System.out.println("[start] the messaging service: " + e);
                return null;
            }
        }
        return messaging;
    }

    /**
     * Runs what is due on the main thread and moves the main clock on by one step, so the app's
     * delayed work comes due as it would on a device.
     */
    private void runMainLooper() {
        try {
            // The clock moves a frame (16 ms) at a time: a frame is drawn only when the clock passes
            // its time, so a whole step at once gave one frame a step, and work that waits for
            // frames (a list's new rows) lagged steps behind the taps.
            for (long ms = 0; ms < STEP_MS; ms += 16) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, STEP_MS - ms)));
            }
        } catch (RuntimeException e) {
            System.out.println("[start] the main thread threw: " + e);
            e.printStackTrace(System.out);
        }
        // A device's main thread goes on when the app interrupts it: its looper ignores the flag.
        if (Thread.interrupted()) {
            System.out.println("[start] the app interrupted the main thread; it goes on");
        }
        // A device draws the whole screen at each frame, at the frame's time (which the window's
        // root sets and the host's never does), which moves scrolls on (a drawer that closes) and
        // animations (a screen's view taken out stays drawn until its animation ends). A window not
        // yet attached is drawn from its next frame.
        for (View window : windows()) {
            if (!window.isAttachedToWindow()) {
                continue;
            }
            try {
                ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                if (frame == null || frame.getWidth() < window.getWidth() || frame.getHeight() < window.getHeight()) {
                    frame = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
                }
                window.draw(new Canvas(frame));
            } catch (RuntimeException e) {
                if (shown.add("draw: " + e)) {
                    System.out.println("[start] drawing the screen threw: " + e);
                }
            }
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toasts.add(toast.toString())) {
            System.out.println("[start] toast: " + toast);
        }
        closeTaskBelow();
        // Activities the app finished are taken through the rest of their life.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
            Activity activity = controller.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                try {
                    moveToBackground(controller).destroy();
                } catch (RuntimeException e) {
                    System.out.println("[start] closing " + activity.getClass().getSimpleName() + " threw: " + e);
                }
                controllers.remove(controller);
                // The activity now on top comes back to the front.
                Activity top = topActivity();
                for (ActivityController<? extends Activity> back : controllers) {
                    if (back.get() == top && top instanceof LifecycleOwner) {
                        Lifecycle.State state = ((LifecycleOwner) top).getLifecycle().getCurrentState();
                        if (state == Lifecycle.State.CREATED) {
                            back.restart();
                        }
                        if (!state.isAtLeast(Lifecycle.State.RESUMED)) {
                            back.resume();
                        }
                    }
                }
            }
        }
    }

    /**
     * The system's part: each activity the app starts is created and brought to the front.
     */
    private void launchStartedActivities(Application application) {
        Intent next;
        while ((next = shadowOf(application).getNextStartedActivity()) != null) {
            launchActivity(next);
        }
    }

    @SuppressWarnings("unchecked")
    private void launchActivity(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null && (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) || String.valueOf(intent.getType()).startsWith("image/"))) {
            // The gallery or camera opens; a "pick FILE" step answers it.
            System.out.println("[start] the app asks for a picture: " + intent);
            pictureAsked = intent;
            pictureFrom = topActivity();
            return;
        }
        if (component == null) {
            System.out.println("[start] the app asked for " + intent + " (no activity of its own; not opened)");
            return;
        }
        System.out.println("[start] opening " + component.getClassName());
        try {
            Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(component.getClassName());
            List<ActivityController<? extends Activity>> behind = new ArrayList<>();
            for (ActivityController<? extends Activity> controller : controllers) {
                if (!controller.get().isFinishing()) {
                    behind.add(controller);
                    if (!(controller.get() instanceof LifecycleOwner)
                            || ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        controller.pause();
                    }
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent);
            controllers.add(controller);
            controller.setup();
            // The activities behind a translucent one stay visible: paused, not stopped.
            TypedArray translucent = controller.get().getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
            if (!translucent.getBoolean(0, false)) {
                behind.forEach(StartApp::moveToBackground);
            }
            translucent.recycle();
        } catch (Throwable e) {
            System.out.println("[start] opening " + component.getClassName() + " threw: " + e);
            e.printStackTrace(System.out);
        }
    }

    /**
     * The system's part in Activity.recreate: the rebuild is only asked, and done by the host's loop
     * (rebuildAskedActivities) once the main thread is idle, so asks that come together (the night
     * mode's and the app's own) make one rebuild, as on a device; and the task's part in
     * finishAffinity (the screens below the caller close too).
     */
    @Implements(Activity.class)
    public static class DeviceActivity extends ShadowActivity {
        static final Set<Activity> ASKED = new LinkedHashSet<>();
        @RealObject private Activity activity;

        @Implementation
        @Override
        protected void recreate() {
            ASKED.add(activity);
        }

        /** A finishAffinity() call is noted for the task's part (closeTaskBelow). */
        static final Set<Activity> affinityFinished = new LinkedHashSet<>();

        @Implementation
        @Override
        protected void finishAffinity() {
            super.finishAffinity();
            affinityFinished.add(activity);
        }
    }

    /**
     * The top activity, when asked, is rebuilt once; one behind it stays as it is in the background
     * until it comes to the front, as a device rebuilds only what shows. Asks of an activity closed
     * or already rebuilt are dropped. The rebuilt window gets the focus once its first frame is drawn.
     */
    private void rebuildAskedActivities() {
        Activity top = topActivity();
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == top && DeviceActivity.ASKED.remove(top)) {
                System.out.println("[start] rebuilding " + top.getClass().getSimpleName());
                try {
                    controller.recreate();
                } catch (RuntimeException e) {
                    // The focus comes after the new window's first frame, which the next turn draws.
                    if (controller.get() == top || controller.get().getWindow().getDecorView().getViewRootImpl() != null) {
                        System.out.println("[start] rebuilding " + top.getClass().getSimpleName() + " threw: " + e);
                        e.printStackTrace(System.out);
                    } else {
                        focusAfterFrame = controller;
                    }
                }
            } else if (controller == focusAfterFrame && controller.get().getWindow().getDecorView().getViewRootImpl() != null) {
                focusAfterFrame = null;
                controller.windowFocusChanged(true).topActivityResumed(true);
            }
        }
        DeviceActivity.ASKED.removeIf(Activity::isDestroyed);
    }

    /**
     * Pauses and stops an activity only as far as it is not yet: a second pause of a stopped
     * activity would bring its lifecycle back up to STARTED.
     */
    private static ActivityController<? extends Activity> moveToBackground(ActivityController<? extends Activity> controller) {
        Lifecycle.State state = controller.get() instanceof LifecycleOwner
                ? ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState() : Lifecycle.State.RESUMED;
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            controller.pause();
        }
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            controller.stop();
        }
        return controller;
    }

    private Activity topActivity() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    private String describeTop() {
        Activity activity = topActivity();
        if (activity == null) {
            return "no activity";
        }
        StringBuilder text = new StringBuilder(activity.getClass().getSimpleName());
        for (String fragment : fragments(activity)) {
            text.append(" > ").append(fragment);
        }
        View over = windowOver(activity);
        if (over != null) {
            text.append(" + dialog ").append(owner(over).getClass().getSimpleName());
        }
        return text.toString();
    }

    /**
     * The top window over the activity's (a dialog or popup), or null: a dialog shown earlier
     * still shows when one shown after it closes.
     */
    private View windowOver(Activity activity) {
        List<View> windows = windows();
        return windows.isEmpty() || windows.get(0) == activity.getWindow().getDecorView() ? null : windows.get(0);
    }

    /** What a window shows for: its dialog (the window's callback), else the window's root itself. */
    private static Object owner(View window) {
        try {
            return ((Window) ReflectionHelpers.getField(window, "mWindow")).getCallback();
        } catch (RuntimeException e) {
            return window;
        }
    }

    /**
     * Texts that come and go between two looks (a snackbar, a message) are printed as they appear.
     */
    private void printNewTexts() {
        Activity activity = topActivity();
        if (activity == null) {
            return;
        }
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collectTexts(window, texts);
        }
        for (String text : texts) {
            if (shown.add(activity.getClass().getSimpleName() + ": " + text)) {
                System.out.println("[start] shows " + text);
            }
        }
    }

    /**
     * The user's next step, once what it needs shows: "click ID" taps the view, "type ID TEXT"
     * types into it, "tap TEXT" taps the view showing TEXT, "swipe TEXT left|right|down" moves a finger
     * across it, "menu ID" picks a drawer item,
     * "select ID TEXT" picks a spinner's entry, "back" presses Back, "scan CODE" types CODE and Enter as a keyboard scanner,
     * "sleep N" lets N seconds pass.
     */
    private void runNextStep() {
        if (deviceStep(steps.peek())) {
            return;
        }
        Activity activity = topActivity();
        if (steps.isEmpty() || activity == null) {
            return;
        }
        String[] step = steps.peek();
        if (step[0].equals("restart")) {
            // The user closes the app and opens it again from the launcher (the data stays).
            steps.poll();
            System.out.println("[start] step: restart");
            for (ActivityController<? extends Activity> controller : controllers) {
                if (!controller.get().isDestroyed()) {
                    controller.get().finish();
                    moveToBackground(controller).destroy();
                }
            }
            controllers.clear();
            launchActivity(activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()));
            return;
        }
        if (step[0].equals("pick")) {
            if (pictureAsked != null) {
                steps.poll();
                System.out.println("[start] step: " + String.join(" ", step));
                answerPicture(new File(String.join(" ", step).substring(5)));
            }
            return;
        }
        if (step[0].equals("sleep")) {
            if (sleepUntil < 0) {
                sleepUntil = SystemClock.uptimeMillis() + (long) (Double.parseDouble(step[1]) * 1000);
            }
            if (SystemClock.uptimeMillis() < sleepUntil) {
                return;
            }
            sleepUntil = -1;
            steps.poll();
            System.out.println("[start] step: " + String.join(" ", step));
            return;
        }
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return;
        }
        if (step[0].equals("back")) {
            // The system Back goes to the top window: a popup or dialog closes, an activity goes back.
            steps.poll();
            System.out.println("[start] step: back");
            windows.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            windows.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
        if (step[0].equals("scan")) {
            // A keyboard (HID) barcode scanner types the code's keys and Enter into the top window.
            steps.poll();
            System.out.println("[start] step: " + String.join(" ", step));
            for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(step[1].toCharArray())) {
                windows.get(0).dispatchKeyEvent(key);
            }
            windows.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            windows.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            return;
        }
        if (step[0].equals("page")) {
            // Robolectric's WebView runs no script: the page's call of the bridge ("Android") the app
            // gave the top window's web view is made here, on a thread of its own as a WebView's.
            View web = findShown(windows.get(0), v -> v instanceof WebView);
            if (web != null) {
                steps.poll();
                System.out.println("[start] step: " + String.join(" ", step) + " (page " + shadowOf((WebView) web).getLastLoadedUrl() + ")");
                callPage(shadowOf((WebView) web).getJavascriptInterface("Android"), step);
            }
            return;
        }
        if (step[0].equals("swipe")) {
            swipe(windows.get(0), step);
            return;
        }
        if (step[0].equals("touch")) {
            // A finger's tap at a point of the top window, where no view shows a word (a button
            // drawn behind a swiped row): a down and an up touch there, sent to the window.
            steps.poll();
            System.out.println("[start] step: " + String.join(" ", step));
            float x = Float.parseFloat(step[1]);
            float y = Float.parseFloat(step[2]);
            long down = SystemClock.uptimeMillis();
            if (!touch(windows.get(0), down, MotionEvent.ACTION_DOWN, x, y)) {
                System.out.println("[start] nothing there takes the tap");
            }
            touch(windows.get(0), down, MotionEvent.ACTION_UP, x, y);
            return;
        }
        // "longpress" as "click ID [N]", or as "tap TEXT" when no view id is so named.
        boolean hold = step[0].equals("longpress");
        int id = activity.getResources().getIdentifier(step[1], "id", activity.getPackageName());
        if (step[0].equals("tap") || hold && id == 0) {
            String text = String.join(" ", step).substring(step[0].length() + 1);
            View view = showing(windows.get(0), text);
            SemanticsNode node = view != null || hold ? null : composeNode(windows.get(0), text);
            if (view != null || node != null) {
                steps.poll();
                System.out.println("[start] step: " + String.join(" ", step));
                if (view != null) {
                    tap(view, hold);
                } else {
                    tap(node);
                }
            }
            return;
        }
        if (step[0].equals("menu")) {
            for (View window : windows) {
                View drawer = findShown(window, v -> v instanceof DrawerLayout && navigationView((DrawerLayout) v, id) != null);
                if (drawer != null) {
                    pick((DrawerLayout) drawer, navigationView((DrawerLayout) drawer, id), id, step);
                    return;
                }
            }
            return;
        }
        // A spinner in a layout of its own (the app's form spinners share one inner id) is picked
        // by that id or the id its form gives the layout, and the one that lists TEXT.
        boolean select = step[0].equals("select");
        // "click ID N": the N-th such view (a grid's cells share one id), in the order looked for.
        int[] left = {(step[0].equals("click") || hold) && step.length > 2 ? Integer.parseInt(step[2]) : 1};
        View view = null;
        for (int i = 0; i < windows.size() && view == null; i++) {
            view = findShown(windows.get(i), v -> v.getId() == id && (!select || spinnerWith(v, step[2]) != null)
                    && (!step[0].equals("click") && !hold || onTop(v)) && --left[0] == 0);
        }
        if (view == null) {
            return;
        }
        steps.poll();
        System.out.println("[start] step: " + String.join(" ", step));
        if (step[0].equals("wait")) {
            return;
        }
        if (step[0].equals("select")) {
            // As the spinner's list does when the user picks the entry.
            AbsSpinner spinner = spinnerWith(view, step[2]);
            spinner.setSelection(entry(spinner, step[2]));
        } else if (step[0].equals("type") && view instanceof TextView) {
            view.requestFocus();
            ((TextView) view).setText(step.length > 2 ? step[2] : "");
        } else {
            // A compound button takes the tap on the inner view that listens for it.
            View target = clickable(view);
            tap(target != null ? target : view, hold);
        }
    }

    /** The bridge's METHOD that pages may call (@JavascriptInterface), with ARG as its parameter takes it. */
    private static void callPage(Object bridge, String[] step) {
        for (Method method : bridge == null ? new Method[0] : bridge.getClass().getMethods()) {
            if (method.getName().equals(step[1]) && method.isAnnotationPresent(JavascriptInterface.class)) {
                String arg = step.length > 2 ? step[2] : "";
                Object[] args = method.getParameterCount() == 0 ? new Object[0]
                        : new Object[] {method.getParameterTypes()[0] == boolean.class ? Boolean.valueOf(arg) : arg};
                new Thread(() -> {
                    try {
                        method.invoke(bridge, args);
                    } catch (ReflectiveOperationException e) {
                        System.out.println("[start] the page's call threw: " + e.getCause());
                    }
                }, "JavaBridge").start();
                return;
            }
        }
        System.out.println("[start] the page's bridge has no " + step[1]);
    }

    /**
     * The gallery or camera app answers the app's request with FILE, as it does on a device: the
     * gallery hands back the picture's address; the camera writes the picture where the app asked
     * (TakePicture's EXTRA_OUTPUT) or, asked for no place, hands back a small copy (the "data" extra).
     */
    private void answerPicture(File file) {
        Intent answer = new Intent();
        int result = Activity.RESULT_OK;
        try {
            Uri output = pictureAsked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(pictureAsked.getAction())) {
                answer.setData(Uri.fromFile(file.getAbsoluteFile()));
            } else if (output != null) {
                try (OutputStream out = pictureFrom.getContentResolver().openOutputStream(output)) {
                    Files.copy(file.toPath(), out);
                }
            } else {
                Bitmap picture = BitmapFactory.decodeFile(file.getPath());
                answer.putExtra("data", Bitmap.createScaledBitmap(picture, 160, 160 * picture.getHeight() / picture.getWidth(), true));
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("[start] no picture in " + file + ": " + e);
            result = Activity.RESULT_CANCELED;
        }
        shadowOf(pictureFrom).receiveResult(pictureAsked, result, answer);
        pictureAsked = null;
    }

    /**
     * The shown windows, the top one first: popups and dialogs, and the top activity's window
     * (those of the activities behind it are not on the screen).
     */
    private List<View> windows() {
        List<View> behind = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() != topActivity()) {
                behind.add(controller.get().getWindow().getDecorView());
            }
        }
        List<View> windows = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isShown() && !behind.contains(root)) {
                windows.add(0, root);
            }
        }
        return windows;
    }

    /**
     * A tap as a finger gives it: a down and an up touch at the view's centre, sent to its window,
     * which finds the view there and lets it decide (enabled, clickable, pressed). A row of a list
     * that takes no touches itself (not an AbsListView) is clicked through its list. A long press
     * (hold) keeps the finger down past the long-press timeout, the app's clock running meanwhile.
     */
    private static void tap(View view, boolean hold) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                if (!v.isEnabled()) {
                    System.out.println("[start] the view that takes the tap is not enabled");
                }
                break;
            }
            if (v.getParent() instanceof AdapterView && !(v.getParent() instanceof AbsSpinner) && !(v.getParent() instanceof AbsListView)) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        float[] at = point(view);
        long down = SystemClock.uptimeMillis();
        if (!touch(view.getRootView(), down, MotionEvent.ACTION_DOWN, at[0], at[1])) {
            System.out.println("[start] nothing there takes the tap");
        }
        if (hold) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2L * ViewConfiguration.getLongPressTimeout()));
        }
        touch(view.getRootView(), down, MotionEvent.ACTION_UP, at[0], at[1]);
    }

    /**
     * "swipe TEXT left|right|down": a finger goes down on the view of the top window that shows
     * TEXT (or, as "click ID" takes it, the shown view with that id: a pad that shows no text) and
     * moves (every 20 ms, on the main looper) by 40% of the screen that way, then lifts.
     */
    private void swipe(View window, String[] step) {
        String line = String.join(" ", step);
        String direction = line.substring(line.lastIndexOf(' ') + 1);
        String target = line.substring(6, line.lastIndexOf(' ')).trim();
        int id = window.getResources().getIdentifier(target, "id", window.getContext().getPackageName());
        View byId = id == 0 ? null : findShown(window, v -> v.getId() == id && onTop(v));
        View view = byId != null ? byId : showing(window, target);
        if (view == null) {
            return;
        }
        steps.poll();
        System.out.println("[start] step: " + line);
        float[] at = point(view);
        float dx = view.getResources().getDisplayMetrics().widthPixels * 0.4f * (direction.equals("left") ? -1 : direction.equals("right") ? 1 : 0);
        float dy = view.getResources().getDisplayMetrics().heightPixels * 0.4f * (direction.equals("down") ? 1 : 0);
        View root = view.getRootView();
        Handler main = new Handler(Looper.getMainLooper());
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 12; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float part = Math.min(i, 11) / 11f;
            main.postDelayed(() -> touch(root, down, action, at[0] + dx * part, at[1] + dy * part), i * 20L);
        }
    }

    /**
     * The shown view of the window that shows TEXT (its text or one of its lines, case aside: a
     * button may show "Charge" and its total) where a finger reaches it.
     */
    private static View showing(View window, String text) {
        return findShown(window, v -> v instanceof TextView && onTop(v)
                && Arrays.stream(((TextView) v).getText().toString().split("\n")).anyMatch(line -> line.trim().equalsIgnoreCase(text)));
    }

    /**
     * A finger reaches a view once it has a size on the screen (a list row bound again keeps its
     * place), where no screen (a fragment's view) drawn after it covers it.
     */
    private static boolean onTop(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        Rect rect = shownPart(view);
        for (View v = view; v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
            ViewGroup group = (ViewGroup) v.getParent();
            for (int i = group.indexOfChild(v) + 1; i < group.getChildCount(); i++) {
                View over = group.getChildAt(i);
                if (over.isShown() && over.getTag(androidx.fragment.R.id.fragment_container_view_tag) instanceof Fragment
                        && shownPart(over).contains(rect.centerX(), rect.centerY())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Where a finger touches the view, in its window: the centre of its part on the screen; a view
     * out of its scrolling parent's sight is scrolled to first, as the user would.
     */
    private static float[] point(View view) {
        Rect rect = shownPart(view);
        if (rect.isEmpty()) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            rect = shownPart(view);
        }
        return new float[] {rect.exactCenterX(), rect.exactCenterY()};
    }

    /**
     * The part of the view inside its parents' bounds, in its window (empty when none shows).
     */
    private static Rect shownPart(View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            rect.offset((int) v.getX() - parent.getScrollX(), (int) v.getY() - parent.getScrollY());
            if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                rect.setEmpty();
            }
        }
        return rect;
    }

    /**
     * One touch event of a finger, sent to the window; true when a view took it.
     */
    private static boolean touch(View window, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        try {
            return window.dispatchTouchEvent(event);
        } finally {
            event.recycle();
        }
    }

    /**
     * finishAffinity() closes the screens below the caller in the task too (the host's activity
     * finishes only itself): those the host opened before it.
     */
    private void closeTaskBelow() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (DeviceActivity.affinityFinished.remove(controllers.get(i).get())) {
                for (int j = 0; j < i; j++) {
                    controllers.get(j).get().finish();
                }
            }
        }
    }

    /**
     * A Compose screen's node that shows TEXT (one of its texts or lines, case aside), read from its
     * semantics as accessibility reads them.
     */
    private static SemanticsNode composeNode(View window, String text) {
        View root = findShown(window, v -> v instanceof ViewRootForTest);
        return root == null ? null : composeNode(((ViewRootForTest) root).getSemanticsOwner().getRootSemanticsNode(), text);
    }

    private static SemanticsNode composeNode(SemanticsNode node, String text) {
        for (String shown : composeTexts(node)) {
            if (Arrays.stream(shown.split("\n")).anyMatch(line -> line.trim().equalsIgnoreCase(text))) {
                return node;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = composeNode(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A tap on a Compose node lands on the nearest node that takes clicks, from the node up.
     */
    private static void tap(SemanticsNode node) {
        for (SemanticsNode n = node; n != null; n = n.getParent()) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                if (n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
                    System.out.println("[start] the view that takes the tap is not enabled");
                } else {
                    n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                }
                return;
            }
        }
        System.out.println("[start] nothing there takes the tap");
    }

    private static List<String> composeTexts(SemanticsNode node) {
        List<String> texts = new ArrayList<>();
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) {
                texts.add(text.getText());
            }
        }
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            texts.add(config.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        }
        return texts;
    }

    private static void collectComposeTexts(SemanticsNode node, List<String> texts) {
        for (String text : composeTexts(node)) {
            texts.add("Compose: " + text);
        }
        for (SemanticsNode child : node.getChildren()) {
            collectComposeTexts(child, texts);
        }
    }

    /**
     * The navigation view with item ID in the drawer, itself a drawer or inside one (a drawer that
     * holds it with other views).
     */
    private static NavigationView navigationView(View view, int id) {
        if (view instanceof NavigationView && ((NavigationView) view).getMenu().findItem(id) != null) {
            return (NavigationView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NavigationView found = navigationView(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The user opens the drawer, and once it shows, taps the item; the navigation view hands it to
     * its listener.
     */
    private void pick(DrawerLayout drawer, NavigationView navigation, int id, String[] step) {
        MenuItem item = navigation.getMenu().findItem(id);
        View sheet = navigation;
        while (sheet.getParent() != drawer) {
            sheet = (View) sheet.getParent();
        }
        boolean locked = drawer.getDrawerLockMode(sheet) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        if (!navigation.isShown() && !locked && item.isVisible()) {
            drawer.openDrawer(sheet, false);
            return;
        }
        steps.poll();
        System.out.println("[start] step: " + String.join(" ", step));
        if (!item.isVisible() || !item.isEnabled()) {
            System.out.println("[start] the drawer does not show that item (hidden or not enabled)");
        } else if (!navigation.isShown()) {
            System.out.println("[start] the drawer is locked closed");
        } else {
            navigation.getMenu().performIdentifierAction(id, 0);
        }
    }

    /**
     * The position of the spinner's entry that shows TEXT in its list, or -1.
     */
    private static int entry(AbsSpinner spinner, String text) {
        SpinnerAdapter adapter = spinner.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(adapter.getDropDownView(i, null, spinner), texts);
            for (String shown : texts) {
                if (shown.substring(shown.indexOf(": ") + 2).trim().equalsIgnoreCase(text)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static AbsSpinner spinnerWith(View view, String text) {
        return (AbsSpinner) findShown(view, v -> v instanceof AbsSpinner && entry((AbsSpinner) v, text) >= 0);
    }

    private static View findShown(View view, Predicate<View> test) {
        if (view.isShown() && test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Fragments added over others in one container: the last is drawn on top, where a tap lands.
            boolean stacked = group.getChildAt(0) != null && group.getChildAt(0).getTag(androidx.fragment.R.id.fragment_container_view_tag) instanceof Fragment;
            for (int j = 0; j < group.getChildCount(); j++) {
                View found = findShown(group.getChildAt(stacked ? group.getChildCount() - 1 - j : j), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> fragments(Activity activity) {
        List<String> names = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            addFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), names);
        }
        return names;
    }

    private static void addFragments(List<Fragment> fragments, List<String> names) {
        for (Fragment fragment : fragments) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                names.add(fragment.getClass().getName() + (fragment.getTag() != null ? " [" + fragment.getTag() + "]" : ""));
                addFragments(fragment.getChildFragmentManager().getFragments(), names);
            }
        }
    }

    private void report() throws Exception {
        Activity activity = topActivity();
        System.out.println("[start] ===== screen after the start =====");
        for (String[] step : steps) {
            System.out.println("[start] step not done: " + String.join(" ", step));
        }
        if (activity == null) {
            System.out.println("[start] no activity is showing");
            return;
        }
        System.out.println("[start] activity: " + activity.getClass().getName());
        for (String fragment : fragments(activity)) {
            System.out.println("[start] fragment: " + fragment);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("[start] texts:");
        printTexts(root, "  ");
        View dialogRoot = windowOver(activity);
        if (dialogRoot != null) {
            System.out.println("[start] dialog: " + owner(dialogRoot).getClass().getName());
            printTexts(dialogRoot, "  ");
        }
        save(root, dialogRoot);
    }

    private static void printTexts(View view, String indent) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        for (String text : texts) {
            System.out.println("[start] " + indent + text);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(view.getClass().getSimpleName() + ": " + text);
            } else if (hint != null && hint.length() > 0) {
                texts.add(view.getClass().getSimpleName() + " (hint): " + hint);
            }
        }
        if (view instanceof ViewRootForTest && view.isAttachedToWindow()) {
            collectComposeTexts(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), texts);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Draws the activity's window, and a showing dialog centred over it, into a PNG.
     */
    private static void save(View root, View dialogRoot) throws Exception {
        int width = root.getWidth();
        int height = root.getHeight();
        if (width == 0 || height == 0) {
            System.out.println("[start] the window has no size; no picture");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (dialogRoot != null && dialogRoot.getWidth() > 0 && dialogRoot.getHeight() > 0) {
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((width - dialogRoot.getWidth()) / 2f, (height - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        File file = new File("target", "start-screen.png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen saved: " + file.getAbsolutePath() + " (" + width + "x" + height + ")");
    }
}
