/*
 * Broadcasts button state changes for the split screen to listeners registered by key. Enabling,
 * disabling and move-enabling each call every listener once, in the HashMap's iteration order.
 */
package com.norvenex.invoice;

import java.util.HashMap;
import java.util.Map;

public class SplitButtonController {

    private final HashMap<String, SplitButtonStateListener> splitButtonStateListenersHashMap;

    public SplitButtonController() {
        splitButtonStateListenersHashMap = new HashMap<>();
    }

    /**
     * Adding under an existing key replaces the earlier listener, so each key holds at most one.
     */
    public void addListener(String key, SplitButtonStateListener listener) {
        splitButtonStateListenersHashMap.put(key, listener);
    }

    public void enableAllButtons() {
        for (Map.Entry<String, SplitButtonStateListener> entry : splitButtonStateListenersHashMap.entrySet()) {
            entry.getValue().onStateChange(true);
        }
    }

    public void disableAllButtons() {
        for (Map.Entry<String, SplitButtonStateListener> entry : splitButtonStateListenersHashMap.entrySet()) {
            entry.getValue().onStateChange(false);
        }
    }

    /**
     * Every listener receives the same tag unchanged; no filtering happens here.
     */
    public void enableButtonsToMove(String tag) {
        for (Map.Entry<String, SplitButtonStateListener> entry : splitButtonStateListenersHashMap.entrySet()) {
            entry.getValue().onEnableToMove(tag);
        }
    }

    public interface SplitButtonStateListener {
        void onStateChange(boolean enable);

        void onEnableToMove(String tag);
    }
}
