package com.norvenex;

import android.content.Intent;

/**
 * Receives the picker result from ActivityResultLauncherMain: the result Intent when an item was
 * chosen, otherwise onResultFailed.
 */
public interface ActivityResultCallbackGallery {
    void onResultSuccess(Intent data);
    void onResultFailed();
}
