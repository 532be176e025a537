// Stand-in for the DantSu ESC/POS library's PrinterTextParserImg: turns a Bitmap into the hex text
// that goes between <img> and </img> in formatted text (the GS v 0 raster command, in hex).
package com.dantsu.escposprinter.textparser;

import android.graphics.Bitmap;

import com.dantsu.escposprinter.EscPosPrinterCommands;
import com.dantsu.escposprinter.EscPosPrinterSize;

public class PrinterTextParserImg {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** An image wider than the printable width is scaled down to fit it. */
    public static String bitmapToHexadecimalString(EscPosPrinterSize printerSize, Bitmap bitmap) {
        int maxWidth = Math.round(printerSize.getPrinterWidthMM() * printerSize.getPrinterDpi() / 25.4f);
        if (bitmap.getWidth() > maxWidth) {
            int height = Math.max(1, Math.round(bitmap.getHeight() * (float) maxWidth / bitmap.getWidth()));
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
        }
        byte[] bytes = EscPosPrinterCommands.bitmapToBytes(bitmap, false);
        char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            hex[2 * i] = HEX[(bytes[i] >> 4) & 0x0F];
            hex[2 * i + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(hex);
    }
}
