package com.norvenex;

/**
 * Receives the camera result from ActivityResultLauncherMain: true when a photo was saved to the
 * Uri the camera was launched with.
 */
public interface ActivityResultCallbackCamera {
    void onResultSuccess(Boolean result);
}
