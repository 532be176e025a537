/*
 * Drives a Presentation on a second display that shows either a welcome panel or a cart panel.
 * onCreate inflates the layout, caches its views and starts the welcome animation. setData then
 * switches between the panels, so onCreate must run first or the cached views are still null.
 * Removing the display always dismisses the presentation, while a display change dismisses it only
 * if it is showing.
 */
package com.sytetra.secondarydisplay;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenex.util.DataBase;

import dranetia.NCPOS.R;

public class TextPresentation extends Presentation {

    private static final String TAG = TextPresentation.class.getSimpleName();
    /**
     * The outer context passed to the constructor, used both for the string lookup and for loading
     * the welcome animation.
     */
    private Context mContext;
    private TextView textViewGoodsName;
    private TextView textViewGoodsPrice;
    private TextView textViewTotal;
    private TextView welcomeNote;
    private LinearLayout welcomeWrapper;
    private LinearLayout cashWrapper;
    DataBase database;

    /**
     * The theme resource id is passed on to Presentation.
     */
    public TextPresentation(Context outerContext, Display display, int theme) {
        super(outerContext, display,theme);
        mContext = outerContext;
        database = new DataBase(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textview);
        cashWrapper = findViewById(R.id.cashWrapper);
        welcomeWrapper = findViewById(R.id.welcomeWrapper);
        textViewGoodsName = findViewById(R.id.item);
        textViewGoodsPrice = findViewById(R.id.price);
        textViewTotal = findViewById(R.id.total);
        welcomeNote = findViewById(R.id.welcome);
        // The animation is loaded with the outer context and starts on the welcome note as soon as
        // the views are bound.
        Animation welcomeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.move);
        welcomeNote.startAnimation(welcomeAnimation);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDisplayRemoved() {
        Log.d(TAG, "Secondary display has removed!");
        dismiss();
    }

    @Override
    public void onDisplayChanged() {
        Log.d(TAG, "Secondary display has changed!");
        if (isShowing()) {
            dismiss();
        }
    }

    public void setData(String goodsName, String goodsPrice, String total) {
        // This is an exact string match: "0.00" shows the welcome panel, while "12.50", "0" or
        // "0.0" all show the cart panel. A null total throws here.
        if (!total.equals("0.00")) {
            cashWrapper.setVisibility(View.VISIBLE);
            welcomeWrapper.setVisibility(View.GONE);
            // The product label from resources and the goods name are joined with one space.
            textViewGoodsName.setText(mContext.getString(R.string.test_present_product) + " " +  goodsName);
            textViewGoodsPrice.setText(goodsPrice);
            textViewTotal.setText(total);
        } else {
            // Only visibility changes on this branch, so the cart texts keep their last values
            // while hidden.
            cashWrapper.setVisibility(View.GONE);
            welcomeWrapper.setVisibility(View.VISIBLE);
        }
    }
}
