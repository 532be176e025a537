/*
 * Turns fragment start and end events, navigation menu selections, shift end and the other-apps
 * screen into showFeaturesMenu calls on a single listener. Each decision uses the stored
 * orientation, the width compared with Constant.TABLET_SCREEN_PORTRAIT_MAX_WIDTH, and the fragment
 * tag. The enableVisibility flag gates the two private show helpers. shiftEnded and
 * otherAppsShowed turn it off, while navMenuItemSelected and one fragmentEnded case turn it back
 * on. The listener must be set before any event, since the calls use it without a null check.
 */
package dranetia.shreyans.managers;

import android.content.res.Configuration;
import android.util.Log;

import com.norvenex.util.Constant;

import dranetia.shreyans.R;
import dranetia.shreyans.navigators.FeaturesNavigator;

/**
 *
 * An object of this class should call when:
 *  -   app displaying fragments
 *  -   user tapping on the navigation menu
 *
 * */

public class FeaturesMenuViewVisibilityManager {
    private Listener listener;
    /**
     * A Configuration orientation; the methods below tell ORIENTATION_PORTRAIT and
     * ORIENTATION_LANDSCAPE apart.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Fixed at construction, so a width change needs a new instance, while orientation can be
     * updated through setOrientation.
     */
    private final float width;
    private final String TAG = "FeaturesMenuV.Manager";
    private boolean enableVisibility = true;

    public FeaturesMenuViewVisibilityManager(float widthDp) {
        this.width = widthDp;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Narrow portrait, onboarding and layout selection always hide the menu. An orientation that
     * is neither portrait nor landscape on a narrow screen changes nothing.
     */
    public void fragmentStarted(String tag) {
        if (tag.equals("OnboardingSliderFragment") || tag.equals("ScreenLayoutSelectorFragment")
        || (this.orientation == Configuration.ORIENTATION_PORTRAIT && this.width < Constant.TABLET_SCREEN_PORTRAIT_MAX_WIDTH)) {
            showFeaturesMenu(false);
        } else if (this.orientation == Configuration.ORIENTATION_LANDSCAPE || width >= Constant.TABLET_SCREEN_PORTRAIT_MAX_WIDTH) {
            // Tags not listed here send nothing from the switch. A listed tag then gets a second
            // call from the check below, so "ViewProducts" yields showFeaturesMenu(true, products
            // navigator) followed by showFeaturesMenu(true, null).
            switch (tag) {
                case "CashierDailySalesReport":
                    showFeaturesMenuWithFeatures(true, new FeaturesNavigator.ReportFeaturesNavigator());
                    break;
                case "ViewProducts":
                    showFeaturesMenuWithFeatures(true, new FeaturesNavigator.ProductsFeaturesNavigator());
                    break;
                case "PastReceiptFragment1":
                    showFeaturesMenuWithFeatures(true, new FeaturesNavigator.SalesFeaturesNavigator());
                    break;
                case "ViewAllGRN":
                    showFeaturesMenuWithFeatures(true, new FeaturesNavigator.InventoryFeaturesNavigator());
                    break;
                case "ProfileAddFragment":
                    showFeaturesMenuWithFeatures(true, new FeaturesNavigator.SettingFeaturesNavigator());
                    break;
            }
            // These tags hide the menu on wide or landscape screens; every other tag, listed above
            // or not, shows it.
            if (tag.equals("HomeFragment") || tag.equals("OtherApps")
                    || tag.equals("CreatePaymentFragment") || tag.equals("CreateSplitFragment")
                    || tag.equals("CreatePaymentSummaryFragment")) {
                showFeaturesMenu(false);
            } else {
                showFeaturesMenu(true);
            }
        }
        Log.i(TAG, "fragmentStarted: " + tag);
    }

    public void fragmentEnded(String tag, int backStack) {
        // On narrow portrait the menu returns only when the ending fragment is the one recorded in
        // FeaturesNavigator.currentNavigatedFragment and exactly one back-stack entry remains;
        // that field must be non-null.
        if (this.orientation == Configuration.ORIENTATION_PORTRAIT && this.width < Constant.TABLET_SCREEN_PORTRAIT_MAX_WIDTH) {
            if (FeaturesNavigator.currentNavigatedFragment.equals(tag) && backStack == 1) {
                showFeaturesMenu(true);
            }
        } else if (this.orientation == Configuration.ORIENTATION_LANDSCAPE || width >= Constant.TABLET_SCREEN_PORTRAIT_MAX_WIDTH) {
            if ("OtherApps".equals(tag) && backStack == 1) {
                showFeaturesMenu(false);
            } else if ("OtherApps".equals(tag) && backStack > 1) {
                enableVisibility = true;
                showFeaturesMenu(true);
            } else if ("PastReceiptFragment1".equals(tag) && backStack == 1) {
                showFeaturesMenu(false);
            }
        }
        Log.i(TAG, "fragmentEnded: " + tag);
    }

    public void shiftEnded() {
        // Hides first while still enabled; disabling first would make the helper drop this call.
        showFeaturesMenu(false);
        enableVisibility = false;
    }

    public void navMenuItemSelected(int id) {
        // Re-enabling first lets the calls below reach the listener even after shiftEnded. In
        // landscape, any id other than invoice sends nothing.
        enableVisibility(true);
        if (id == R.id.invoice) {
            showFeaturesMenu(false);
        } else if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showFeaturesMenu(true);
        }
    }

    private void showFeaturesMenu(boolean show) {
        if (enableVisibility) {
            listener.showFeaturesMenu(show, null);
            Log.i(TAG, "showFeaturesMenu: " + show);
        }
    }

    private void showFeaturesMenuWithFeatures(boolean show, FeaturesNavigator featuresNavigator) {
        if (enableVisibility) {
            listener.showFeaturesMenu(show, featuresNavigator);
            Log.i(TAG, "showFeaturesMenu: " + show);
        }
    }

    public void otherAppsShowed() {
        enableVisibility(false);
        // Calls the listener directly because the helper would drop the hide once visibility is
        // off; enableVisibility was just set to false, so this always hides.
        listener.showFeaturesMenu(enableVisibility, null);
        Log.i(TAG, "inventorySubscriptionShowed: " + enableVisibility);
    }

    public void enableVisibility(boolean enable) {
        this.enableVisibility = enable;
    }

    public interface Listener {
        void showFeaturesMenu(boolean show, FeaturesNavigator featuresNavigator);
    }
}
