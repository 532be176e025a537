/*
 * Lists companion apps in a vertical RecyclerView. Three fixed SalesApps entries are built from
 * string resources, each with a store URL and an image file name, and shown through
 * RecylerviewMyAdapter. BaseFragment's navigator handles the back button and rebuilds the screen
 * after a configuration change. The host must be a MainActivity, because onCreateView casts to it
 * to read the user.
 */
package com.norvenex.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.GetCashierData;
import com.norvenex.fragments.modelClass.RecylerviewMyAdapter;
import com.norvenex.fragments.modelClass.SalesApps;
import com.norvenex.models.Login;
import com.norvenex.util.ConnectionDetector;
import com.valvovo.feature.main.presentation.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dranetia.NCPOS.R;

public class OtherApps extends BaseFragment {

    String fragment;
    Context context;
    /**
     * Set in onAttach. It hides BaseFragment's activity field, which inherited helpers such as
     * getNavigator still use.
     */
    Activity activity;
    TextView header1;

    String uname;

    Dialog dia;

    SQLiteDatabase searchDB;
    GetCashierData user;

    private View rootView;
    private RecyclerView recyclerView;
    /**
     * Created once per fragment instance and handed to the adapter, which is notified after
     * entries are added.
     */
    private List<SalesApps> appsList = new ArrayList<>();
    private RecylerviewMyAdapter mAdapter;

    private ImageView btn_back;
    private TextView text;
    private Typeface face;

    HashMap<String, String> MSGdata;
    private ConnectionDetector cd;
    private String appKey;

    String terminalName = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_saleplay_apps, container, false);
        System.out.println("_currentFrag_  OtherApps");

        terminalName = Login.getInstance().getTerminalName();

        // Throws ClassCastException if the host is not a MainActivity.
        uname = ((MainActivity) activity).getUser_2();
        appKey = Login.getInstance().getAppKey();

        face = Typeface.createFromAsset(context.getAssets(), "fonts/BhashitaComplexBoldEnglish.ttf");
        btn_back = rootView.findViewById(R.id.btn_back);
        header1 = rootView.findViewById(R.id.header1);
        header1.setTypeface(face);

        // Back removes this screen through the navigator.
        btn_back.setOnClickListener(view -> {
            getNavigator().removeThisFragment();
        });

        recyclerView = rootView.findViewById(R.id.recyView_app);
        // The adapter holds appsList itself, so prepareAppData can fill the list after setAdapter
        // and then notify.
        mAdapter = new RecylerviewMyAdapter(appsList, context);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        prepareAppData();

        return rootView;
    }

    /**
     * Appends to appsList instead of replacing it, so each call adds three more entries. The last
     * argument of each entry is the image file name.
     */
    private void prepareAppData() {

        SalesApps apps = new SalesApps(getString(R.string.other_apps_sals_play_pos_dashboard), getString(R.string.other_apps_dranetia_dashboard_body), "https://play.google.com/store/apps/details?id=com.dranetia.dashboard.basic&hl=en&gl=US", "sp_dashoard.jpg");
        appsList.add(apps);

        SalesApps apps1 = new SalesApps(getString(R.string.other_apps_dranetia_kot_ddisplay), getString(R.string.other_apps_dranetia_pos_kot_display_body), "https://play.google.com/store/apps/details?id=com.dranetia.kotdisplay", "sp_kitchen_display.jpg");
        appsList.add(apps1);

        SalesApps apps2 = new SalesApps(getString(R.string.other_apps_dranetia_pos_customer_display), getString(R.string.other_apps_dranetia_pos_customer_display_body), "https://play.google.com/store/apps/details?id=com.dranetia.customerdisplay", "sp_customer_display.jpg");
        appsList.add(apps2);

        // A full refresh, since three items were added at once.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        refreshFragment();
    }

    /**
     * Removes this screen, then opens the other-apps screen again through the navigator, so a new
     * instance inflates its views for the current configuration.
     */
    public void refreshFragment() {

        getNavigator().removeThisFragment();
        getNavigator().toOtherApps(1, null);
    }
}
