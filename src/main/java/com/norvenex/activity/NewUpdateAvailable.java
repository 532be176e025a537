package com.norvenex.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import dranetia.shreyans.databinding.ActivityNewUpdateAvailableBinding;

/**
 * Tells the user that a new version is out. Update now opens the app's store page. When the
 * update is forced (extra version_update_forced is 1) there is no "not now" and back does not
 * leave the screen.
 */
public class NewUpdateAvailable extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNewUpdateAvailableBinding binding = ActivityNewUpdateAvailableBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        boolean isForced = getIntent().getIntExtra("version_update_forced", 0) == 1;
        binding.btnNotNow.setVisibility(isForced ? View.GONE : View.VISIBLE);
        binding.btnNotNow.setOnClickListener(v -> finish());
        binding.btnUpdateNow.setOnClickListener(v -> openStore());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(isForced) {
            @Override
            public void handleOnBackPressed() {
            }
        });
    }

    private void openStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
