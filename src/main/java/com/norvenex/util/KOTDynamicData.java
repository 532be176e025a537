package com.norvenex.util;

import com.norvenex.models.KOTGroup;
import com.norvenex.models.ReceiptItem1;

import java.util.ArrayList;
import java.util.List;

/**
 * The kitchen order data in memory: the lines of the order being sent to the kitchen printers and
 * the shop's KOT groups.
 */
public class KOTDynamicData {

    private static volatile KOTDynamicData instance;

    private List<ReceiptItem1> kotReceipt = new ArrayList<>();
    private List<KOTGroup> kotAllGroupList = new ArrayList<>();

    private KOTDynamicData() {
    }

    public static KOTDynamicData getInstance() {
        if (instance == null) {
            synchronized (KOTDynamicData.class) {
                if (instance == null) {
                    instance = new KOTDynamicData();
                }
            }
        }
        return instance;
    }

    /** The lines of the order going to the kitchen. */
    public List<ReceiptItem1> getKotReceipt() {
        return kotReceipt;
    }

    public void setKotReceipt(List<ReceiptItem1> kotReceipt) {
        this.kotReceipt = kotReceipt != null ? kotReceipt : new ArrayList<>();
    }

    /** Replaces the order lines; an empty list clears them once they have been sent. */
    public void setKotItemList(List<ReceiptItem1> kotItemList) {
        setKotReceipt(kotItemList);
    }

    public List<KOTGroup> getKotAllGroupList() {
        return kotAllGroupList;
    }

    public void setKotGroupList(DataBase dataBase) {
        List<KOTGroup> groups = dataBase.getAllKOTGroups();
        kotAllGroupList = groups != null ? groups : new ArrayList<>();
    }
}
