package com.norvenex.printers.star_printer;

import com.starmicronics.starioextension.StarIoExt;

/**
 * What each Star model (the printer's libraryCode, 0 to 29 in the Printer table; -1 for none)
 * can do.
 */
public class StarModelCapability {

    /**
     * The command language the builder writes for a model. Every listed model is driven with the
     * ESC/POS command set of the builder.
     */
    public static StarIoExt.Emulation getEmulation(int model) {
        return StarIoExt.Emulation.EscPos;
    }
}
