// Stand-in for the Star Micronics StarIO extension's StarIoExt: makes command builders. The builder
// here writes standard ESC/POS commands (text, alignment, character size, code page, raster image
// with GS v 0, drawer pulse, cut).
package com.starmicronics.starioextension;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

public class StarIoExt {

    /** Printer command language; the builder writes ESC/POS. */
    public enum Emulation {
        EscPos
    }

    private StarIoExt() {
    }

    public static ICommandBuilder createCommandBuilder(Emulation emulation) {
        return new EscPosCommandBuilder();
    }

    private static class EscPosCommandBuilder implements ICommandBuilder {

        private static final int ESC = 0x1B;
        private static final int GS = 0x1D;
        private static final int FS = 0x1C;

        private final ByteArrayOutputStream commands = new ByteArrayOutputStream();

        private void write(int... bytes) {
            for (int b : bytes) {
                commands.write(b);
            }
        }

        private void write(byte[] bytes) {
            commands.write(bytes, 0, bytes.length);
        }

        @Override
        public void beginDocument() {
            write(ESC, '@'); // initialize printer
        }

        @Override
        public void endDocument() {
            // Nothing is closed at the end of an ESC/POS document.
        }

        @Override
        public byte[] getCommands() {
            return commands.toByteArray();
        }

        @Override
        public void append(byte[] data) {
            write(data);
        }

        @Override
        public void appendBitmap(Bitmap bitmap, boolean diffusion) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int bytesPerRow = (width + 7) / 8;
            write(GS, 'v', '0', 0,
                    bytesPerRow & 0xFF, bytesPerRow >> 8,
                    height & 0xFF, height >> 8);
            int[] row = new int[width];
            for (int y = 0; y < height; y++) {
                bitmap.getPixels(row, 0, width, 0, y, width, 1);
                byte[] bits = new byte[bytesPerRow];
                for (int x = 0; x < width; x++) {
                    int c = row[x];
                    int luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                    // A transparent pixel is paper (white).
                    if (Color.alpha(c) >= 128 && luminance < 128) {
                        bits[x / 8] |= (byte) (0x80 >> (x % 8));
                    }
                }
                write(bits);
            }
        }

        @Override
        public void appendCutPaper(CutPaperAction action) {
            // PartialCutWithFeed: feed to the cutter, then partial cut.
            write(GS, 'V', 66, 0);
        }

        @Override
        public void appendCodePage(CodePageType codePage) {
            if (codePage == CodePageType.UTF8) {
                write(FS, '(', 'C', 2, 0, 48, 2); // character encoding: UTF-8
            } else {
                write(ESC, 't', 0); // code table 0 (PC437)
            }
        }

        @Override
        public void appendPeripheral(PeripheralChannel channel) {
            write(ESC, 'p', 0, 25, 250); // pulse on drawer pin 2
        }

        @Override
        public void appendAlignment(AlignmentPosition position) {
            write(ESC, 'a', position.ordinal());
        }

        @Override
        public void appendAlignment(byte[] data, AlignmentPosition position) {
            appendAlignment(position);
            write(data);
            appendAlignment(AlignmentPosition.Left);
        }

        @Override
        public void appendMultiple(byte[] data, int width, int height) {
            write(GS, '!', ((width - 1) << 4) | (height - 1));
            write(data);
            write(GS, '!', 0);
        }
    }
}
