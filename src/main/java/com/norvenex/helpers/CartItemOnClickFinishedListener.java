/*
 * Declares a single no-argument callback, onFinished, that implementers supply and callers invoke
 * once their work is done.
 */
package com.norvenex.helpers;

public interface CartItemOnClickFinishedListener {

    void onFinished();

}
