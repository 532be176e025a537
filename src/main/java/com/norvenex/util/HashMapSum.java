/*
 * Sums Double values per String key. The first addItem stores the value as given, later ones add
 * to it, and when either side is null the stored value is left unchanged. For example, 2.0 then
 * 3.5 gives 5.5.
 */
package com.norvenex.util;

import java.util.HashMap;

public class HashMapSum {

    private HashMap<String, Double> map = new HashMap<>();

    public void addItem(String key, Double value) {
        if (map.containsKey(key)) {
            Double v = map.get(key);
            if (v != null && value != null) {
                map.put(key, v + value);
            }
        } else {
            map.put(key, value);
        }
    }

    public HashMap<String, Double> getMap() {
        return map;
    }
}
