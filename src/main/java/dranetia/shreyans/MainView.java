/*
 * Builds the main screen from the activity_main layout and manages its navigation drawer, drawer
 * header and features menu. The constructor inflates the layout and looks up the child views, then
 * sets up menu items, version text, logo and the features-menu listener, so the lookups must run
 * before any setup. Decisions and data come from the DataListener (permissions, help URL, PIN
 * availability, screen width). User actions go out through the ClickListener, including drawer
 * item selections forwarded from the NavigationView. The host drives everything else through the
 * public setters, the drawer controls and onCreate/onDestroy, which attach and detach the
 * features-menu listener.
 */
package dranetia.shreyans;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.norvenex.customViews.FirstTimeBottomNotification;
import com.norvenex.customViews.DraneTiaFeaturesMenuView;
import com.norvenex.flavours.FlavourValidator;
import com.norvenex.util.Constant;
import com.norvenex.util.ProfileData;
import com.norvenex.validator.Validator;

import dranetia.shreyans.navigators.FeaturesNavigator;

public class MainView implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Root of the inflated activity_main, created without a parent so the host decides where it is
     * placed.
     */
    public View view;
    private DrawerLayout drawer;
    private TextView tvVersion;
    private TextView tvDrawerLogo, tvPoweredBy;
    private LinearLayout drawerLogoWrapper;
    private NavigationView navigationView;
    private TextView tv_version, terminal_id;
    private TextView txt_user_name;
    private ImageView btn_switch_user, imgDrawerLogo;
    private DraneTiaFeaturesMenuView draneTiaFeaturesView;

    private FirstTimeBottomNotification firstTimeBottomNotification;

    /**
     * Context, ClickListener and DataListener are fixed at construction, and every later callback
     * and lookup goes through them.
     */
    private final Context context;
    private final ClickListener clickListener;
    private final DataListener dataListener;

    /**
     * findViews must run before init, because init dereferences the fields that findViews fills.
     */
    public MainView(Context context, LayoutInflater layoutInflater, ClickListener clickListener, DataListener dataListener) {
        this.context = context;
        view = layoutInflater.inflate(R.layout.activity_main, null);

        this.clickListener = clickListener;
        this.dataListener = dataListener;

        findViews();
        init();
    }

    /**
     * Each step reads fields set by findViews and queries the DataListener, so the listener must
     * already be usable while the constructor runs.
     */
    private void init() {
        setNavigationMenu();
        setAppInfo();
        registerDraneTiaFeaturesMenuViewListener();
        initDrawerLogoAndPoweredByText();
        btn_switch_user.setOnClickListener(view -> clickListener.OnUserSwitch());
    }

    /**
     * The null check lets a layout without features_view skip registration; the anonymous listener
     * routes drawer clicks to openDrawer, validator requests to the DataListener and sign-out to
     * the ClickListener.
     */
    private void registerDraneTiaFeaturesMenuViewListener() {
        if (draneTiaFeaturesView != null) {
            draneTiaFeaturesView.setListener(new DraneTiaFeaturesMenuView.Listener() {
                @Override
                public void onDrawerClicked() {
                    openDrawer();
                }

                @Override
                public Validator getValidator() {
                    return dataListener.getValidator();
                }

                @Override
                public void onSignOutClicked() {
                    clickListener.OnUserSignOut();
                }
            });
        }
    }

    /**
     * Sets a new listener on the features view, replacing the one registered during construction.
     */
    public void onCreate() {
        registerDraneTiaFeaturesMenuViewListener();
    }

    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * Clearing the listener stops the features view from calling back into this object and its
     * listeners after destruction.
     */
    public void onDestroy() {
        draneTiaFeaturesView.setListener(null);
    }

    /**
     * For example, with an app key "K" and versionName "4.2", the text becomes "K | V. 1.4.2 | "
     * followed by the fixed trailing number.
     */
    private void setAppInfo() {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;
            String formattedVersionString = dataListener.getAppKeyForVersionDetails() + " | V. 1." + version + " | 3235";
            tvVersion.setText(formattedVersionString);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The mode branch runs first and the permission and help checks run after it, so the later
     * checks can still hide items the mode branch made visible.
     */
    private void setNavigationMenu() {
        Menu navMenu = navigationView.getMenu();
        // In POS mode, sales, inventory and reports are shown and the invoice item is titled as a
        // receipt; in any other mode they are hidden and it reads as a new order.
        if (ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP) {
            navMenu.findItem(R.id.sales).setVisible(true);
            navMenu.findItem(R.id.inventory).setVisible(true);
            navMenu.findItem(R.id.nav_report).setVisible(true);
            navMenu.findItem(R.id.invoice).setTitle(context.getResources().getString(R.string.main_drawer_create_receipt));
        } else {
            navMenu.findItem(R.id.sales).setVisible(false);
            navMenu.findItem(R.id.inventory).setVisible(false);
            navMenu.findItem(R.id.nav_report).setVisible(false);
            navMenu.findItem(R.id.invoice).setTitle(context.getResources().getString(R.string.main_drawer_create_new_order));
        }
        // These four items are hidden whatever the mode.
        navMenu.findItem(R.id.nav_key).setVisible(false);
        navMenu.findItem(R.id.nav_payment).setVisible(false);
        navMenu.findItem(R.id.nav_privacy_policy).setVisible(false);
        navMenu.findItem(R.id.nav_apps).setVisible(false);

        // A permission value of 0 for this code hides the invoice item, even after the POS branch
        // has retitled it.
        if (dataListener.getUserPermission("1101") == 0) {
            navMenu.findItem(R.id.invoice).setVisible(false);
        }

        String helpCenterUrl = dataListener.getHelpCenterURL();
        // The help item is shown only when the URL is non-null and non-empty.
        navMenu.findItem(R.id.nav_help).setVisible(!(helpCenterUrl == null || helpCenterUrl.equals("")));
    }

    /**
     * Closing only an open drawer makes repeated calls a no-op.
     */
    public void closeDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * The switch-user button's visibility is refreshed on each open through this method, showing
     * it only when the DataListener reports a user PIN.
     */
    private void openDrawer() {
        drawer.openDrawer(GravityCompat.START);
        if (dataListener.isUserPinAvailable()) {
            btn_switch_user.setVisibility(View.VISIBLE);
        } else {
            btn_switch_user.setVisibility(View.GONE);
        }
    }

    /**
     * Opening goes through openDrawer, so the switch-user button is refreshed each time the drawer
     * is toggled open.
     */
    public void toggleDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            openDrawer();
        }
    }

    /**
     * The logo and the powered-by text are decided separately by their own flavour flags, and each
     * is hidden when its flag is off.
     */
    private void initDrawerLogoAndPoweredByText() {
        if (FlavourValidator.isDrawerLogoVisible()) {
            imgDrawerLogo.setImageResource(R.drawable.drawer_logo_tugo_digital);
            tvDrawerLogo.setText(context.getString(R.string.main_tugo_drawer_logo_text));
            drawerLogoWrapper.setVisibility(View.VISIBLE);
        } else {
            drawerLogoWrapper.setVisibility(View.GONE);
        }
        if (FlavourValidator.isDrawerPoweredByTextVisible()) {
            tvPoweredBy.setText(context.getString(R.string.main_tugo_powered_by_text));
            tvPoweredBy.setVisibility(View.VISIBLE);
        } else {
            tvPoweredBy.setVisibility(View.GONE);
        }
    }

    public void setUserNameInNavHeader(String userNameNav) {
        txt_user_name.setText(userNameNav);
    }

    public void setCurrentFragmentTag(String currentFragmentTag) {
        draneTiaFeaturesView.setCurrentFragmentTag(currentFragmentTag);
    }

    /**
     * The list is replaced first, then only a report navigator brings up its first-time
     * notification; any other navigator hides both notification spots.
     */
    public void setFeaturesView(FeaturesNavigator featuresNavigator) {
        draneTiaFeaturesView.setFeaturesList(featuresNavigator);
        if (featuresNavigator instanceof FeaturesNavigator.ReportFeaturesNavigator) {
            // location id of the report features first-time notification
            showFirstTimeNotification(Constant.LOCATION_REPORTS);
        } else {
            hideFirstTimeNotification();
        }
    }

    /**
     * The notification is placed either at the bottom or inside the features view. Example: with
     * shouldShow true in landscape, the bottom one is visible and the features view gets false; in
     * portrait with width below the tablet limit, the bottom one is GONE and the features view
     * shows it.
     */
    private void showFirstTimeNotification(int notificationId) {
        boolean shouldShow = dataListener.checkFirstTimeNotificationEnabled(notificationId);
        firstTimeBottomNotification.setLocation(notificationId);
        firstTimeBottomNotification.setVisibility(((shouldShow && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) ||
                (shouldShow && dataListener.getDeviceScreenWidth() >= Constant.TABLET_SCREEN_PORTRAIT_MAX_WIDTH) ?
                View.VISIBLE :
                View.GONE);
        // This condition is the portrait, narrow-screen case, in which the bottom notification
        // above is GONE, so only one of the two places shows the notice.
        draneTiaFeaturesView.showFirstTimeNotification(shouldShow &&
                context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT &&
                dataListener.getDeviceScreenWidth() < Constant.TABLET_SCREEN_PORTRAIT_MAX_WIDTH, notificationId);

    }

    /**
     * Both places are hidden, whichever of them was showing.
     */
    public void hideFirstTimeNotification() {
        firstTimeBottomNotification.setVisibility(View.GONE);
        draneTiaFeaturesView.hideFirstTimeNotification();
    }

    /**
     * The listener's return value goes back to NavigationView, where true marks the item as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return clickListener.onNavigationItemSelected(item);
    }

    /**
     * The header's tv_version view holds the terminal name, not the app version; the version goes
     * to tvVersion.
     */
    public void setTerminalNameInNavHeader(String terminalName) {
        tv_version.setText(terminalName);
    }

    public void setTerminalIDInNavHeader(String terminalId) {
        terminal_id.setText(terminalId);
    }

    /**
     * A null navigator keeps the current list and only changes visibility.
     */
    public void showFeaturesMenu(boolean show, FeaturesNavigator featuresNavigator) {
        Log.i("FeaturesMenu", String.valueOf(show));
        if (featuresNavigator != null) {
            draneTiaFeaturesView.setFeaturesList(featuresNavigator);
        }
        draneTiaFeaturesView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isDefaultFeatureEnable() {
        return draneTiaFeaturesView.isDefaultFeatureEnable();
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED keeps the drawer shut even against swipes, and false restores normal
     * gestures.
     */
    public void modeDrawerLockedCloseed(boolean lock) {
        if (lock) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * This object registers itself as the item listener here, so drawer selections reach
     * onNavigationItemSelected as soon as the views exist.
     */
    private void findViews() {
        navigationView = view.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        tvVersion = view.findViewById(R.id.tvVersion);
        tvPoweredBy = view.findViewById(R.id.tv_powered_by);
        drawer = view.findViewById(R.id.drawer_layout);
        // The user, terminal, switch-user and logo views are looked up in the first header view of
        // the NavigationView, not in the main layout.
        View hView = navigationView.getHeaderView(0);
        tv_version = hView.findViewById(R.id.tv_version);
        terminal_id = hView.findViewById(R.id.terminal_id);
        txt_user_name = hView.findViewById(R.id.user_name);
        btn_switch_user = hView.findViewById(R.id.btn_switch_user);
        drawerLogoWrapper = hView.findViewById(R.id.drawer_logo_wrapper);
        imgDrawerLogo = hView.findViewById(R.id.img_drawer_logo);
        tvDrawerLogo = hView.findViewById(R.id.tv_drawer_logo);
        draneTiaFeaturesView = view.findViewById(R.id.features_view);
        firstTimeBottomNotification = view.findViewById(R.id.first_time_notification_layout_main);
    }

    /**
     * Receives user actions from the drawer and the features menu.
     */
    public interface ClickListener {
        void OnUserSwitch();

        void OnUserSignOut();

        boolean onNavigationItemSelected(MenuItem item);
    }

    /**
     * Supplies the data and flags that setup, drawer opening and the first-time notifications
     * depend on.
     */
    public interface DataListener {
        Validator getValidator();

        String getHelpCenterURL();

        String getAppKeyForVersionDetails();

        boolean isUserPinAvailable();

        int getUserPermission(String permissionCode);

        boolean checkFirstTimeNotificationEnabled(int locationNotify);

        /**
         * Compared with Constant.TABLET_SCREEN_PORTRAIT_MAX_WIDTH to choose where the first-time
         * notification appears.
         */
        float getDeviceScreenWidth();
    }

    /**
     * Gives the host direct access to the drawer, for example to attach its own listeners.
     */
    public DrawerLayout getDrawerLayout() {
        return drawer;
    }
}
