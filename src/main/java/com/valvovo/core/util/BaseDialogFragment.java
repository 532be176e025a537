/*
 * Gives dialogs a shared base: the hosting Activity and its DataBase, autofill turned off for the
 * whole dialog view, and helpers for status-bar styling, width sizing and showing without
 * duplicates. Subclasses must not read activity or dataBase before onCreate has run, because both
 * fields are only assigned there. The two width helpers return either a pixel width for wide
 * landscape screens or MATCH_PARENT, for subclasses to apply to their window.
 */
package com.valvovo.core.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norvenex.util.DataBase;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

public class BaseDialogFragment extends DialogFragment {
    public DataBase dataBase;
    public Activity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = requireActivity();
        // The host is cast to BaseActivity, so attaching this fragment to any other Activity
        // throws ClassCastException here.
        dataBase = ((BaseActivity) activity).database;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES. O) {
            // Excludes this view and every descendant from autofill; the version check keeps the
            // call off releases before Android O, which lack this method.
            view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    public void setupStatusBar() {
        Dialog dialog = getDialog();
        // Does nothing if the dialog or its window does not exist yet, so call it only once the
        // dialog has been created.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark));

            // From Android R the window is laid out edge to edge through WindowCompat; older
            // releases only get the flag that lets the status bar colour set above be drawn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES. R) {
                WindowCompat.setDecorFitsSystemWindows(window, false);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        }
    }

    public int getWidth(@NonNull DisplayMetrics displayMetrics) {
        // Converts the width to dp: 1920 px at density 2.0 gives 960 dp, which clears 600 in
        // landscape, so the result is (int)(1920 * 0.7) = 1344 px.
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && dpWidth >= 600.0F) {
            return (int) (displayMetrics.widthPixels * 0.7);
        } else {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    public int getWidthByProportion(@NonNull DisplayMetrics displayMetrics, double proportion) {
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        // Same rule as getWidth with a fraction chosen by the caller; a portrait screen returns
        // MATCH_PARENT whatever the proportion is.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && dpWidth >= 600.0F) {
            return (int) (displayMetrics.widthPixels * proportion);
        } else {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    public void showDialogFragment(FragmentManager fm, String tag) {
        // show is skipped when a fragment with this tag is already registered, which stops
        // repeated calls from stacking copies of the same dialog.
        if (fm.findFragmentByTag(tag) == null) {
            show(fm, tag);
        }
    }
}
