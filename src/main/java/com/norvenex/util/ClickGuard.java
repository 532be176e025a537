package com.norvenex.util;

public class ClickGuard {
    /**
     * Static, so one timestamp is shared by every caller of both methods.
     */
    private static long lastClickTime = 0;
    private static final long CLICK_INTERVAL = 1000; // 1000ms = 1s

    /**
     * Prevent multiple click events
     * @return True if double click occur
     */
    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        // A rejected click does not move lastClickTime, so the window runs from the last accepted
        // click.
        if ((now - lastClickTime) < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Prevent multiple click events
     * @param interval milli seconds when next click event can happen
     * @return True if double click occur
     */
    public static boolean isDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        if ((now - lastClickTime) < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
