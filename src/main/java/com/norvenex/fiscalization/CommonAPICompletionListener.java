/*
 * Callback reporting whether a shared API operation finished successfully.
 */
package com.norvenex.fiscalization;

public interface CommonAPICompletionListener {
    void onComplete(boolean isSuccess);
}
