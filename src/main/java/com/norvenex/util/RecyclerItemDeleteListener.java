package com.norvenex.util;

/**
 * Called once a swiped cart row has been dealt with, so the swipe can be reset.
 */
public interface RecyclerItemDeleteListener {
    void onItemDelete();
}
