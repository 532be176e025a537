package com.norvenex.adapter.openBills;

/**
 * Told after each search filter whether the list it filters has become empty.
 */
public interface AdapterSearchListener {
    void onSearchDataEmpty(boolean searchDataEmpty);
}
