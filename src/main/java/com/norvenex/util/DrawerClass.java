package com.norvenex.util;

import com.norvenex.printers.dantsu_printer.common.PrinterConstant;

/**
 * The command that kicks the cash drawer out, for a printer brand.
 */
public class DrawerClass {

    /** ESC p 0 t1 t2: pulse on drawer pin 2, 50 ms on, 500 ms off. */
    private static final byte[] ESC_POS_DRAWER = new byte[]{0x1B, 0x70, 0x00, 0x19, (byte) 0xFA};
    /** BEL: the drawer command of printers in Star mode. */
    private static final byte[] STAR_DRAWER = new byte[]{0x07};

    public byte[] getDrawer(String brandName) {
        if (PrinterConstant.STAR.equals(brandName)) {
            return STAR_DRAWER;
        }
        return ESC_POS_DRAWER;
    }
}
