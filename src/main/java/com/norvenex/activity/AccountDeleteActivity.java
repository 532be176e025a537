/*
 * Shows the account-deleted screen with its action button hidden; the button would send the user
 * to the splash screen via the inherited navigator. Two private helpers wipe local data: one
 * deletes the named database and each file in shared_prefs, the other has the system clear all app
 * user data.
 */
package com.norvenex.activity;

import android.app.ActivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.io.File;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

public class AccountDeleteActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_delete);
        Button launchBtn = findViewById(R.id.action);
        launchBtn.setVisibility(View.GONE);
        launchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reLaunch();
            }
        });
    }

    public void reLaunch() {
        getActivityNavigator().toSplashScreen();
    }

    private void deleteDataManually() {
        deleteDatabase("NorveNexDB");
        File dir = new File("/data/data/" + getPackageName() + "/shared_prefs/");
        File[] listFiles = dir.listFiles();
        // listFiles returns null if the folder is missing or is not a directory, so nothing is
        // deleted in that case.
        if (listFiles != null) {
            for (File file : listFiles) {
                file.delete();
            }
        }
    }

    private void clearData() {
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
    }
}
