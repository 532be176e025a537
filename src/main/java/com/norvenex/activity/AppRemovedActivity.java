/*
 * Shows the fixed app-removed layout and wires no listeners or data.
 */
package com.norvenex.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dranetia.NCPOS.R;

public class AppRemovedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_removed);
    }
}
