/*
 * Builds the features side menu: a list of feature rows, a drawer button, a sign-out box, the
 * user's email and an embedded first-time notification. The constructor inflates the layout,
 * requires its unwrapped context to be a BaseActivity for the database, validator and navigators,
 * and then calls init to wire the list and buttons. setFeaturesList fills the inner
 * MenuItemAdapter from a FeaturesNavigator and decides what the settings variant shows. The
 * adapter keeps the highlighted row, and in wide layouts it auto-selects the row whose fragment
 * tag matches setCurrentFragmentTag. As a lifecycle observer it rebuilds its back-office URL
 * caller on each resume and drops it on pause.
 */
package com.norvenex.customViews;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.norvenex.api.apiCaller.BackOfficeLoginURLCaller;
import com.norvenex.util.ClickGuard;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.norvenex.validator.Validator;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.navigators.FeaturesNavigator;

public class DraneTiaFeaturesMenuView extends LinearLayout implements DefaultLifecycleObserver {
    private final Context context;
    private final BaseActivity baseActivity;
    private final DataBase dataBase;
    private final ListView featuresListView;
    private final Button drawerButton;
    private final Button signOutButton;
    private final TextView userEmailAddressTextView;
    private final FirstTimeBottomNotification firstTimeBottomNotification;
    private final LinearLayout bottomSignOutBox;
    /**
     * Receives drawer and sign-out clicks; the button handlers call it without a null check, so
     * setListener must run before the user can tap them.
     */
    private Listener listener;
    private MenuItemAdapter menuItemAdapter;
    /**
     * True for landscape or tablet-width screens, where the current feature's row is highlighted
     * automatically while rows are bound.
     */
    private boolean defaultFeatureEnabled = false;
    private BackOfficeLoginURLCaller generateBackOfficeLoginUrl;


    public DraneTiaFeaturesMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dranetia_features_view_layout, this);
        // The cast on the next line throws ClassCastException unless unwrapping reaches a
        // BaseActivity.
        this.context = Utility.unwrap(context);
        this.baseActivity = (BaseActivity) this.context;
        this.dataBase = baseActivity.database;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, dranetia.shreyans.R.styleable.draneTiaFeaturesView, 0, 0);
        try {
            // Index 0 is the first attribute of the draneTiaFeaturesView styleable, with
            // home_background_secondary as the fallback when the layout XML does not set it.
            int backGroundColor = a.getColor(0, getResources().getColor(R.color.home_background_secondary));
            final LinearLayout linearLayout = findViewById(R.id.features_main_layout);
            firstTimeBottomNotification = findViewById(R.id.first_time_notification_layout);
            featuresListView = findViewById(R.id.features_list);
            drawerButton = findViewById(R.id.btn_drawer_open);
            signOutButton = findViewById(R.id.btn_sign_out);
            userEmailAddressTextView = findViewById(R.id.user_email_address);
            bottomSignOutBox = findViewById(R.id.bottom_sign_out_box);

            linearLayout.setBackgroundColor(backGroundColor);
            init();
        } finally {
            a.recycle();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void init() {
        // Example: a portrait phone narrower than TABLET_SCREEN_PORTRAIT_MAX_WIDTH gives false,
        // while the same screen in landscape gives true whatever its width.
        defaultFeatureEnabled = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ||
                baseActivity.getScreenWidth() >= Constant.TABLET_SCREEN_PORTRAIT_MAX_WIDTH;
        menuItemAdapter = new MenuItemAdapter();
        // The empty footer is added before setAdapter because older platform versions reject
        // addFooterView once an adapter is attached.
        featuresListView.addFooterView(new View(context), null, true);
        featuresListView.setAdapter(menuItemAdapter);

        drawerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDrawerClicked();
            }
        });

        signOutButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps within ClickGuard's double-click window are dropped, so sign-out
                // is requested once.
                if (ClickGuard.isDoubleClick()) {
                    return;
                }
                listener.onSignOutClicked();

            }
        });
    }

    /**
     * Replaces the menu contents for the given navigator; the settings navigator also decides
     * whether the email and sign-out box appear.
     */
    public void setFeaturesList(FeaturesNavigator featuresNavigator) {
        // refresh clears the highlighted row and saved holder so no selection from the old list
        // carries over to the new one.
        menuItemAdapter.refresh();
        menuItemAdapter.setFeaturesNavigatorList(featuresNavigator.getFeatures(dataBase));
        // Re-attaching the adapter makes the ListView rebuild every row from the new array.
        featuresListView.setAdapter(menuItemAdapter);
        boolean isSettingsMenuVisible = featuresNavigator instanceof FeaturesNavigator.SettingFeaturesNavigator;
        Validator validator = baseActivity.getValidator();
        String userEmail = ProfileData.getInstance().getUser().getUserEmail();

        // INVISIBLE rather than GONE keeps the email's space in the layout when it is hidden.
        userEmailAddressTextView.setVisibility(isSettingsMenuVisible && userEmail != null ? VISIBLE : INVISIBLE);
        if (isSettingsMenuVisible && userEmail != null) userEmailAddressTextView.setText(userEmail);

        // The sign-out box shows only in the settings menu and only when the validator returns 2
        // for this permission key; otherwise it is GONE and takes no space.
        bottomSignOutBox.setVisibility(isSettingsMenuVisible && validator.getUserEnable("1105") == 2 ? VISIBLE : GONE);
    }

    /**
     * location is passed on first so the notification records the right location when its got-it
     * button is tapped.
     */
    public void showFirstTimeNotification(boolean show, int location){
        firstTimeBottomNotification.setLocation(location);
        firstTimeBottomNotification.setVisibility(show ? VISIBLE : GONE);
    }

    public void hideFirstTimeNotification(){
        firstTimeBottomNotification.setVisibility(GONE);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        generateBackOfficeLoginUrl = null;
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // A new caller with a fresh browser listener is built on every resume; these callbacks
        // fire only if this view is registered as an observer of a lifecycle.
        generateBackOfficeLoginUrl = getBackOfficeLoginURLCaller();
        generateBackOfficeLoginUrl.setListener(createBackOfficeLoginURLListener());
        DefaultLifecycleObserver.super.onResume(owner);
    }

    private BackOfficeLoginURLCaller getBackOfficeLoginURLCaller() {
        return new BackOfficeLoginURLCaller(context, Constant.nav_drawer, baseActivity.getUser_2());
    }

    private BackOfficeLoginURLCaller.Listener createBackOfficeLoginURLListener() {
        return url -> baseActivity.getActivityNavigator().toBrowser(url);
    }

    public void setCurrentFragmentTag(String currentFragmentTag) {
        menuItemAdapter.setCurrentFragmentTag(currentFragmentTag);
    }

    /**
     * Binds FeaturesNavigator.Features entries to menu rows and tracks the highlighted one.
     */
    class MenuItemAdapter extends BaseAdapter {
        /**
         * Highlighted row position, or -1 when none is selected.
         */
        private int selectedPosition = -1;
        private String currentFragmentTag;
        /**
         * Holder of the last highlighted row, so its text can be reset to the dark color when
         * another row is highlighted.
         */
        private FeatureViewHolder previousViewHolder;
        private FeaturesNavigator.Features[] featuresNavigatorList = new FeaturesNavigator.Features[0];

        public void setFeaturesNavigatorList(FeaturesNavigator.Features[] featuresNavigatorList) {
            this.featuresNavigatorList = featuresNavigatorList;
        }

        @Override
        public void notifyDataSetChanged() {
            refresh();
            super.notifyDataSetChanged();
        }

        public void refresh() {
            previousViewHolder = null;
            selectedPosition = -1;
        }

        @Override
        public int getCount() {
            return featuresNavigatorList.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself; callers get no feature object from here.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setCurrentFragmentTag(String currentFragmentTag) {
            this.currentFragmentTag = currentFragmentTag;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final FeaturesNavigator.Features featuresNavigator = featuresNavigatorList[position];
            View view;
            // New rows get a FeatureViewHolder stored as the view tag, and recycled rows reuse it,
            // so the lookups run once per row view.
            if (convertView == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_menu_item, null);
                final FeatureViewHolder featureViewHolder = new FeatureViewHolder();
                featureViewHolder.icon = view.findViewById(com.hbb20.R.id.icon);
                featureViewHolder.txt = view.findViewById(R.id.txt);
                featureViewHolder.more = view.findViewById(R.id.more);
                view.setTag(featureViewHolder);
            } else {
                view = convertView;

            }
            final FeatureViewHolder featureViewHolder = (FeatureViewHolder) view.getTag();

            // The click listener is set on every bind because a recycled view may now show a
            // different position and feature.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabled features ignore taps: the row is highlighted and its fragment
                    // opened only when the validator enables it.
                    if (featuresNavigator.getIsEnable(baseActivity.getValidator())) {
                        navigate(featureViewHolder, position, featuresNavigator);
                        featuresNavigator.navigate(baseActivity.getFragmentNavigator(), null);
                    }
                }
            });
            ImageView icon = featureViewHolder.icon;
            TextView txt = (TextView) featureViewHolder.txt;
            View more = featureViewHolder.more;
            // In wide layouts this highlights the current screen's row during binding and sets
            // selectedPosition; currentFragmentTag must have been set by then, since equals is
            // called on it.
            if (defaultFeatureEnabled && currentFragmentTag.equals(featuresNavigator.getFragmentTag())) {
                navigate(featureViewHolder, position, featuresNavigator);
            }
            txt.setText(featuresNavigator.getName(context));
            icon.setImageResource(featuresNavigator.getIcon(context));
            // This resets the color that navigate may just have set, but the branch below restores
            // the highlight because navigate made this position the selectedPosition.
            txt.setTextColor(ContextCompat.getColor(context, R.color.text_color_dark));
            // A feature labelled exactly "More" hides its icon and arrow; every other label shows
            // both.
            if (featuresNavigator.getName(context) != null && featuresNavigator.getName(context).equals("More")) {
                icon.setVisibility(INVISIBLE);
                more.setVisibility(INVISIBLE);

            } else {
                icon.setVisibility(VISIBLE);
                more.setVisibility(VISIBLE);
            }
            // Example: an enabled row at selectedPosition 2 bound at position 2 gets cat_select_bg
            // text, other enabled rows get dark text, and disabled rows get the disable background
            // with dark text.
            if (featuresNavigator.getIsEnable(baseActivity.getValidator())) {
                if (position == selectedPosition) {
                    txt.setTextColor(ContextCompat.getColor(context, R.color.cat_select_bg));
                    view.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    txt.setTextColor(ContextCompat.getColor(context, R.color.text_color_dark));
                    view.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            } else {
                view.setBackgroundColor(getResources().getColor(R.color.disable));
            }
            return view;
        }

        /**
         * Moves the highlight: the previous row's text goes back to dark, this row's text takes
         * the select color, and the position and holder are saved for the next call.
         */
        private void navigate(FeatureViewHolder featureViewHolder, int position, FeaturesNavigator.Features featuresNavigator) {
            if (previousViewHolder != null) {
                previousViewHolder.txt.setTextColor(ContextCompat.getColor(context, R.color.text_color_dark));
            }
            featureViewHolder.txt.setTextColor(ContextCompat.getColor(context, R.color.cat_select_bg));

            selectedPosition = position;
            previousViewHolder = featureViewHolder;
        }

        static class FeatureViewHolder {
            ImageView icon;
            TextView txt;
            View more;
        }
    }

    /**
     * Reports the wide-layout flag computed once in init; it does not change on later rotation.
     */
    public boolean isDefaultFeatureEnable() {
        return defaultFeatureEnabled;
    }

    /**
     * Callbacks the host gives for the drawer and sign-out buttons.
     */
    public interface Listener {
        void onDrawerClicked();

        void onSignOutClicked();

        Validator getValidator();
    }
}
