/*
 * Bundles three public, reassignable collections for one result: StringBuffers keyed by string,
 * KOTItem lists keyed by integer, and a list of GetInvoiceTempData.
 */
package com.norvenex.models;

import com.norvenex.adapter.GetInvoiceTempData;
import com.norvenex.adapter.KOTItem;

import java.util.ArrayList;
import java.util.HashMap;

public class KOTFinalResult {

    public HashMap<String, StringBuffer> kotPrinterMap;
    public HashMap<Integer, ArrayList<KOTItem>> kotWifiDisplayMap;
    public ArrayList<GetInvoiceTempData> kotWebDisplay;

    public KOTFinalResult() {
        //initializing all collections
        kotPrinterMap = new HashMap<>();
        kotWifiDisplayMap = new HashMap<>();
        kotWebDisplay = new ArrayList<>();
    }
}
