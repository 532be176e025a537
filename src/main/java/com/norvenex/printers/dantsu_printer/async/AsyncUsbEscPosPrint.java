/*
 * Adds only a constructor to AsyncEscPosPrint; the actual connection comes from the
 * AsyncEscPosPrinter passed to execute.
 */
package com.norvenex.printers.dantsu_printer.async;

import android.content.Context;

import com.norvenex.adapter.ExternalPrinterAdapter;

public class AsyncUsbEscPosPrint extends AsyncEscPosPrint {

    public AsyncUsbEscPosPrint(Context context, OnPrintFinished onPrintFinished, ExternalPrinterAdapter externalPrinterAdapter) {
        super(context, onPrintFinished, externalPrinterAdapter);
    }

}
