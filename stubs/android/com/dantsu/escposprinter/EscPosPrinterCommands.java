// Stand-in for the DantSu ESC/POS library's EscPosPrinterCommands: single ESC/POS commands sent
// straight to a printer connection, and the raster (GS v 0) command for a Bitmap.
package com.dantsu.escposprinter;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.nio.charset.Charset;

public class EscPosPrinterCommands {

    /** Plain text goes out as windows-1252, code table 16 on the printer. */
    private static final EscPosCharsetEncoding TEXT_ENCODING = new EscPosCharsetEncoding("windows-1252", 16);

    /** 4x4 ordered-dither thresholds (0..255) used when gradient is asked for. */
    private static final int[] BAYER_4X4 = {
            8, 136, 40, 168,
            200, 72, 232, 104,
            56, 184, 24, 152,
            248, 120, 216, 88};

    private final DeviceConnection printerConnection;

    public EscPosPrinterCommands(DeviceConnection printerConnection) {
        this.printerConnection = printerConnection;
    }

    public EscPosPrinterCommands connect() throws EscPosConnectionException {
        printerConnection.connect();
        return this;
    }

    public void disconnect() {
        printerConnection.disconnect();
    }

    /** ESC @: initialize the printer. */
    public void reset() throws EscPosConnectionException {
        printerConnection.write(new byte[]{0x1B, '@'});
        printerConnection.send();
    }

    public void printText(String text) throws EscPosConnectionException {
        printerConnection.write(TEXT_ENCODING.getCommand());
        printerConnection.write(text.getBytes(Charset.forName(TEXT_ENCODING.getCharsetName())));
        printerConnection.send();
    }

    /** Sends an image command as made by bitmapToBytes. */
    public void printImage(byte[] image) throws EscPosConnectionException {
        printerConnection.write(image);
        printerConnection.send();
    }

    /** ESC J n: feed the paper by the given number of dots. */
    public void feedPaper(int dots) throws EscPosConnectionException {
        printerConnection.write(feedCommand(dots));
        printerConnection.send();
    }

    /** GS V 1: partial cut. */
    public void cutPaper() throws EscPosConnectionException {
        printerConnection.write(new byte[]{0x1D, 'V', 1});
        printerConnection.send();
    }

    static byte[] feedCommand(int dots) {
        int commands = (dots + 254) / 255;
        byte[] feed = new byte[commands * 3];
        for (int i = 0; i < commands; i++) {
            feed[i * 3] = 0x1B;
            feed[i * 3 + 1] = 'J';
            feed[i * 3 + 2] = (byte) Math.min(255, dots - i * 255);
        }
        return feed;
    }

    /**
     * The GS v 0 raster command printing the bitmap at its size in dots: a pixel is black when it is
     * darker than mid grey (with gradient, darker than a 4x4 ordered-dither threshold); transparent
     * pixels are paper.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean gradient) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        byte[] command = new byte[8 + bytesPerRow * height];
        command[0] = 0x1D;
        command[1] = 'v';
        command[2] = '0';
        command[3] = 0;
        command[4] = (byte) bytesPerRow;
        command[5] = (byte) (bytesPerRow >> 8);
        command[6] = (byte) height;
        command[7] = (byte) (height >> 8);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int c = row[x];
                int luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                int threshold = gradient ? BAYER_4X4[(y % 4) * 4 + x % 4] : 128;
                if (Color.alpha(c) >= 128 && luminance < threshold) {
                    command[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return command;
    }
}
