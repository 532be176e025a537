/*
 * Generic listener registry that the observer subclasses loop over to broadcast events.
 */
package com.norvenex.observers;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BaseObserver<T> {

    /**
     * Copy-on-write set: adding an equal listener twice keeps one copy, and a running notification
     * loop iterates a snapshot that later register or unregister calls do not change.
     */
    public final Set<T> listeners = new CopyOnWriteArraySet<>();

    public void registerListener(T callback) {
        listeners.add(callback);
    }

    public void unRegisterListener(T callback) {
        listeners.remove(callback);
    }

    public void unRegisterListeners(List<T> listeners) {
        this.listeners.removeAll(listeners);
    }

    public void unRegisterAll() {
        listeners.clear();
    }
}
