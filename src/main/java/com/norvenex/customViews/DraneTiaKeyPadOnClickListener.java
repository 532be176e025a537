package com.norvenex.customViews;

/**
 * Receives the keys pressed on a DraneTiaKeyPad.
 */
public interface DraneTiaKeyPadOnClickListener {
    void OnClear();

    void OnNumberPress(String value);
}
