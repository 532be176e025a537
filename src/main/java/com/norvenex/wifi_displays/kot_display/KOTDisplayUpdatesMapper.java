/*
 * Turns a list of KOT items into one KotDisplayUpdates object for a wifi display. toKotObj builds
 * four parts from the list held since construction and logs the result. It makes a flat add-on
 * list parsed from each item's add-on JSON, one item record per KOT item, and one set record per
 * distinct KOT set id. It also makes an order header copied from the first item. An empty list
 * makes the item, set and header builders throw NullPointerException, so callers must pass at
 * least one item.
 */
package com.norvenex.wifi_displays.kot_display;

import android.util.Log;

import com.norvenex.adapter.KOTItem;
import com.norvenex.models.Login;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dranetia.wifiDisplayhandler.model.KotDisplayUpdates;

public class KOTDisplayUpdatesMapper {
    /**
     * Held by reference as passed in, so later changes to the caller's list show up in the next
     * toKotObj call.
     */
    private List<KOTItem> KOTItemList;
    private final String TAG = "SendLocalKOT";

    public KOTDisplayUpdatesMapper(List<KOTItem> KOTItemList) {
        this.KOTItemList = KOTItemList;
    }

    /**
     * The item and add-on counts handed to the constructor are the sizes of the lists they
     * describe. Add-ons are built first, so an empty item list still gets past toAddonsList before
     * toItemsList throws.
     */
    public KotDisplayUpdates toKotObj() {
        List<KotDisplayUpdates.AddonData> addonsList = toAddonsList();
        List<KotDisplayUpdates.KOTItemData> itemsList = toItemsList();

        KotDisplayUpdates kotDisplayUpdates = new KotDisplayUpdates(
                toOrderData(),
                itemsList.size(),
                itemsList,
                toKotSets(),
                addonsList.size(),
                addonsList
        );

        Log.d(TAG, "KOT Display Updates: " + kotDisplayUpdates);
        return kotDisplayUpdates;
    }

    /**
     * Each item's add-ons string is parsed as a JSON array and each element becomes one AddonData,
     * in item order then array order.
     */
    private List<KotDisplayUpdates.AddonData> toAddonsList() {
        try {
            List<KotDisplayUpdates.AddonData> addonData = new ArrayList<>();
            for (KOTItem item : KOTItemList) {
                String addonJson = item.getAddons();
                JSONArray addonsJsonArray = new JSONArray(addonJson);
                for (int i = 0; i < addonsJsonArray.length(); i++) {
                    JSONObject addonJsonObject = addonsJsonArray.getJSONObject(i);
                    addonData.add(new KotDisplayUpdates.AddonData(addonJsonObject));
                }
            }
            return addonData;
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing addons: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Copies ten fields from each KOT item into its own record, keeping the input order, so item i
     * of the output matches item i of the list.
     */
    private List<KotDisplayUpdates.KOTItemData> toItemsList() {
        List<KotDisplayUpdates.KOTItemData> kotItemDataList = new ArrayList<>();

        if (KOTItemList.isEmpty()) {
            throw new NullPointerException("KOTItemList is empty");
        }

        for (int i = 0; i < KOTItemList.size(); i++) {
            KOTItem kotItem = KOTItemList.get(i);
            KotDisplayUpdates.KOTItemData kotItemData = new KotDisplayUpdates.KOTItemData();
            kotItemData.setInvoiceNumber(kotItem.getInvoiceNo());
            kotItemData.setKotSetId(kotItem.getKOTSetId());
            kotItemData.setKotNumber(kotItem.getKotNumber());
            kotItemData.setLineId(kotItem.getLineId());
            kotItemData.setItemStatus(kotItem.getItemStatus());
            kotItemData.setItemCode(kotItem.getCode());
            kotItemData.setItemName(kotItem.getName());
            kotItemData.setItemQty(kotItem.getQty());
            kotItemData.setKotNote(kotItem.getComments());
            kotItemData.setRemark(kotItem.getRemark());

            kotItemDataList.add(kotItemData);
        }

        return kotItemDataList;
    }

    /**
     * Produces one set record per distinct KOT set id, carrying that set's invoice number and
     * status.
     */
    private List<KotDisplayUpdates.KOTSetData> toKotSets() {
        List<KotDisplayUpdates.KOTSetData> kotSetDataList = new ArrayList<>();
        HashMap<String, KOTItem> hashMap = new HashMap<>();

        if (KOTItemList.isEmpty()) {
            throw new NullPointerException("KOTItemList is empty");
        }

        // Keep one item per KOT set id
        int size = KOTItemList.size();
        for (int i = 0; i < size; i++) {
            KOTItem kotItem = KOTItemList.get(i);
            // A later item with the same set id replaces an earlier one, so each set's invoice and
            // status come from its last item. For example, items A and B in S1 and C in S2 give
            // two sets, and S1 takes B's values.
            hashMap.put(kotItem.KOTSetId, kotItem);
        }

        Set<String> keySet = hashMap.keySet();
        // HashMap iteration order is unspecified, so the sets need not appear in the order their
        // ids first occur in the list.
        for (String key : keySet) {
            KotDisplayUpdates.KOTSetData kotSetData = new KotDisplayUpdates.KOTSetData();
            kotSetData.setInvoiceNumber(Objects.requireNonNull(hashMap.get(key)).getInvoiceNo());
            kotSetData.setKotSetStatus(Objects.requireNonNull(hashMap.get(key)).getKotSetStatus());
            kotSetData.setKotSetId(key);
            kotSetDataList.add(kotSetData);
        }

        return kotSetDataList;
    }

    /**
     * Every header field except the POS name comes from the first item only, on the basis that all
     * items share one KOT and invoice. The POS name is the terminal name from the Login singleton.
     */
    private KotDisplayUpdates.OrderData toOrderData() {
        KotDisplayUpdates.OrderData orderData = new KotDisplayUpdates.OrderData();

        if (KOTItemList.isEmpty()) {
            throw new NullPointerException("KOTItemList is empty");
        }

        orderData.setKotNumber(KOTItemList.get(0).getKotNumber());
        orderData.setInvoiceNumber(KOTItemList.get(0).getInvoiceNo());
        orderData.setPosName(Login.getInstance().getTerminalName());
        orderData.setCashier(KOTItemList.get(0).getUser());
        orderData.setTargetId(KOTItemList.get(0).getTargetId());
        orderData.setMasterKey(KOTItemList.get(0).getMasterKey());
        orderData.setCustomer(KOTItemList.get(0).getCustomer());
        orderData.setOrderType(KOTItemList.get(0).getOrderType());
        orderData.setDescription(KOTItemList.get(0).getDiscription());
        orderData.setKotTableName(KOTItemList.get(0).getTable());
        orderData.setPosIp(KOTItemList.get(0).getIp());

        return orderData;
    }
}
