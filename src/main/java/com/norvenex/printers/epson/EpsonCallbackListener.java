package com.norvenex.printers.epson;

/**
 * Told when an Epson print job ends. code is the printer's error message, empty when no error flag
 * was set.
 */
public interface EpsonCallbackListener {
    void onCallbackEvent(String code);
}
