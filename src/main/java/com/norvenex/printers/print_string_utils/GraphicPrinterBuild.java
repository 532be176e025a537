package com.norvenex.printers.print_string_utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws plain receipt text into one picture as wide as the printer's paper, for printers set to
 * graphic mode. The font is monospace and sized so a line of the printer's characters fills the
 * width, which keeps the columns of aligned text in place.
 */
public class GraphicPrinterBuild {

    /** The tallest slice a printer receives in one image. */
    private static final int MAX_SLICE_HEIGHT = 256;

    private final ExternalPrinterAdapter printer;
    private final Context context;
    private final List<String> printData;

    public GraphicPrinterBuild(ExternalPrinterAdapter printer, Context context, List<String> printData) {
        this.printer = printer;
        this.context = context;
        this.printData = printData;
    }

    public Bitmap getFullBillBitMap() {
        int width = PrinterCommonMethods.getPaperWidth(printer);
        int charsPerLine = PrinterCommonMethods.getCharsPerLine(printer);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(24);
        float charWidth = paint.measureText("0");
        if (charWidth > 0) {
            paint.setTextSize(24 * width / (charWidth * charsPerLine));
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int lineHeight = (int) Math.ceil(metrics.descent - metrics.ascent);

        List<String> lines = new ArrayList<>();
        if (printData != null) {
            for (String block : printData) {
                if (block == null) {
                    continue;
                }
                for (String line : block.split("\n", -1)) {
                    lines.add(line);
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, lines.size() * lineHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        float y = -metrics.ascent;
        for (String line : lines) {
            canvas.drawText(line, 0, y, paint);
            y += lineHeight;
        }
        return bitmap;
    }

    /**
     * Cuts a picture into strips at most 256 dots high, top to bottom, for printers that take
     * only small images.
     */
    public static List<Bitmap> printImageAbove256px(Bitmap bitmap) {
        List<Bitmap> slices = new ArrayList<>();
        if (bitmap == null) {
            return slices;
        }
        for (int top = 0; top < bitmap.getHeight(); top += MAX_SLICE_HEIGHT) {
            int height = Math.min(MAX_SLICE_HEIGHT, bitmap.getHeight() - top);
            slices.add(Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), height));
        }
        return slices;
    }
}
