/*
 * Shows a first-time bottom notice with a back-office button and a got-it button, hosted inside a
 * BaseActivity whose database and user it uses. The back-office button starts a
 * BackOfficeLoginURLCaller only when the database's auto-help flag equals 2, and the resulting URL
 * opens in the browser through the activity navigator. The got-it button stores in the database
 * that this user dismissed the notice at the current location, then hides the view; the host sets
 * that location first through setLocation.
 */
package com.norvenex.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norvenex.api.apiCaller.BackOfficeLoginURLCaller;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.Utility;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

public class FirstTimeBottomNotification extends LinearLayout {
    private final Context context;
    private final BaseActivity baseActivity;
    private final DataBase dataBase;
    private final Button backOfficeButton;
    private final Button gotItButton;
    private BackOfficeLoginURLCaller generateBackOfficeLoginUrl;
    /**
     * Location saved with the dismissal; it stays 0 until setLocation is called.
     */
    private int location;

    public FirstTimeBottomNotification(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.first_time_bottom_notification_layout, this);
        this.context = Utility.unwrap(context);
        // Throws ClassCastException unless the unwrapped context is a BaseActivity.
        this.baseActivity = (BaseActivity) this.context;
        this.dataBase = baseActivity.database;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, dranetia.shreyans.R.styleable.draneTiaFeaturesView, 0, 0);
        try {
            backOfficeButton = findViewById(R.id.go_to_back_office_button);
            gotItButton = findViewById(R.id.got_it_button);
            init();
        } finally {
            a.recycle();
        }
    }

    private void init() {
        backOfficeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With any other flag value the tap does nothing; when it is 2, each tap builds
                // and starts a new caller.
                if (dataBase.getAutoHelpFlag() == 2){
                    generateBackOfficeLoginUrl = getBackOfficeLoginURLCaller();
                    generateBackOfficeLoginUrl.setListener(createBackOfficeLoginURLListener());
                    generateBackOfficeLoginUrl.start();
                }
            }
        });

        gotItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataBase.setFirstTimeNotificationClicked(baseActivity.getUser_2(), location);
                // Hiding follows the database write, so the dismissal is stored before the notice
                // disappears.
                setVisibility(View.GONE);
            }
        });
    }

    private BackOfficeLoginURLCaller getBackOfficeLoginURLCaller() {
        return new BackOfficeLoginURLCaller(context, Constant.nav_drawer, baseActivity.getUser_2());
    }

    private BackOfficeLoginURLCaller.Listener createBackOfficeLoginURLListener() {
        return url -> baseActivity.getActivityNavigator().toBrowser(url);
    }

    public void setLocation(int location){
        this.location = location;
    }
}
