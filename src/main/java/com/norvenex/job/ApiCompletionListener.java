package com.norvenex.job;

/**
 * Told when an upload started by CloudUpload finishes. responseCode names the upload that
 * finished (for example CloudUpload1.RECEIPT_UPLOAD) and result whether it succeeded.
 */
public interface ApiCompletionListener {
    void onApiCallFinished(int responseCode, boolean result);
}
