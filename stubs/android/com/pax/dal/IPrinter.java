// Stand-in for the PAX DAL SDK's IPrinter: the built-in printer of a PAX terminal.
package com.pax.dal;

import android.graphics.Bitmap;

import com.pax.dal.exceptions.PrinterDevException;

public interface IPrinter {
    void init() throws PrinterDevException;

    void setGray(int level) throws PrinterDevException;

    void printBitmap(Bitmap bitmap) throws PrinterDevException;

    void step(int pixels) throws PrinterDevException;

    /** Prints what was queued; returns the printer status code. */
    int start() throws PrinterDevException;

    void cutPaper(int mode) throws PrinterDevException;

    int getCutMode() throws PrinterDevException;
}
