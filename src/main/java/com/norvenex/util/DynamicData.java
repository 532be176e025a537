package com.norvenex.util;

import android.content.Context;

import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.models.TipPercentage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shop data kept in memory for quick reads: table names by code, the tip percentages offered on
 * receipts, and whether new e-commerce orders are waiting to be seen.
 */
public class DynamicData {

    private static volatile DynamicData instance;

    private HashMap<String, String> tablesHashMap = new HashMap<>();
    private List<TipPercentage> tipPercentageList = new ArrayList<>();
    private boolean showEcommerceOrderNotification = false;

    private DynamicData() {
    }

    public static DynamicData getInstance() {
        if (instance == null) {
            synchronized (DynamicData.class) {
                if (instance == null) {
                    instance = new DynamicData();
                }
            }
        }
        return instance;
    }

    public HashMap<String, String> getTablesHashMap() {
        return tablesHashMap;
    }

    public void setTablesHashMap(DataBase dataBase) {
        tablesHashMap = dataBase.getTablesHashMap();
    }

    public List<TipPercentage> getTipPercentageList() {
        return tipPercentageList;
    }

    public void setTipPercentageList(DataBase dataBase) {
        tipPercentageList = dataBase.getTipPercentage();
    }

    /** Checks again whether any e-commerce order has lines not yet seen. */
    public void setShowEcommerceOrderNotification() {
        showEcommerceOrderNotification = DataBase2.hasEComReceiptNotViewed();
    }

    /** True when e-commerce orders are enabled and one is waiting to be seen. */
    public static boolean isShowEcommerceOrderNotification(Context context) {
        return getInstance().showEcommerceOrderNotification && SharedPref.getECommerceEnable(context);
    }

    /** True when a waiting order should also ring the chosen new-order tone. */
    public boolean isRingEcommerceOrderNotification(Context context) {
        String tone = SharedPref.getNewOrderSound(context);
        return isShowEcommerceOrderNotification(context) && tone != null && !tone.isEmpty();
    }
}
