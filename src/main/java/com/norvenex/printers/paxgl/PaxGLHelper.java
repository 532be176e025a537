/*
 * Builds one receipt as a page of lines and renders it to a bitmap for printing. The constructor
 * fetches the shared PaxGLPage and creates an empty IPage. The print and column methods then
 * append lines to that page, so the order of calls is the order on paper, and setAlign restyles
 * only the most recent line. Barcode, QR and image content is turned into bitmaps and added as
 * centered image lines. getBitmap renders everything added so far at the printer's paper width,
 * and clear starts over with a new empty page.
 */
package com.norvenex.printers.paxgl;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.print_string_utils.ReceiptBuildUtils;
import com.pax.gl.page.IPage;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class PaxGLHelper {

    private static final String TAG = "PaxGLHelper";

    /**
     * Pixel text sizes that getTextSize picks from: SIZE_1 maps to 24, SIZE_2 to 28 and any other
     * size to 34.
     */
    public final static int glFontSize2 = 24;
    public final static int glFontSize3 = 28;
    public final static int glFontSize4 = 34;

    /**
     * Codes read by setAlign; any value other than 1 or 2 is treated as left.
     */
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    private PaxGLPage iPaxGLPage;
    private Context context;
    /**
     * Lines accumulate here between clear calls; it stays null when no shared PaxGLPage was
     * obtained, so initPrinter must have produced a page before any line-adding method is called.
     */
    private IPage page;
    /**
     * Used only by getBitmap to look up the paper width.
     */
    private ExternalPrinterAdapter printer;


    public PaxGLHelper(Context context, ExternalPrinterAdapter printer) {
        this.context = context;
        this.printer = printer;
        initPrinter();
    }

    /**
     * When getInstance yields null, the page field is left as it was, which for a new helper means
     * null.
     */
    public void initPrinter() {
        iPaxGLPage = PaxGLPage.getInstance(context);
        if (iPaxGLPage == null) {
            return;
        }
        page = iPaxGLPage.createPage();
    }

    /**
     * Print a two-column text line on the receipt.
     *
     * @param col1       The content for the first column.
     * @param col2       The content for the second column.
     * @param textSize   The text size for the first column.
     * @param borderSize The text size for the second column.
     */
    public void TwoColumnsCenter(String col1, String col2, int textSize, int borderSize) {
        // The typeface is read from the assets on every call and set on the page before the line
        // is added. The first text goes right-aligned at textSize and the second left-aligned at
        // borderSize.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        page.setTypefaceObj(typeface);
        page.addLine().addUnit(col1, textSize, IPage.EAlign.RIGHT).addUnit(col2, borderSize, IPage.EAlign.LEFT);
    }

    /**
     * Adds one line with one unit per entry of columns. columnWidths and alignments are read at
     * the same index, so each must be at least as long as columns. Every unit shares the same size
     * and style and gets its own width ratio from getRatio.
     */
    public void printColumns(String[] columns, int[] columnWidths, ReceiptBuildUtils.Align[] alignments,
                             ReceiptBuildUtils.TextSize size, ReceiptBuildUtils.TextStyle textStyle) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        page.setTypefaceObj(typeface);
        IPage.ILine line = page.addLine();
        for (int i = 0; i < columns.length; i++) {
            float ratio = getRatio(columnWidths, columnWidths[i]);
            line.addUnit(columns[i], getTextSize(size), getAlign(alignments[i]), getTextStyle(textStyle), ratio);
        }
    }

    /**
     * Anything other than LEFT or CENTER, including null, becomes RIGHT.
     */
    private IPage.EAlign getAlign(ReceiptBuildUtils.Align align) {
        if (align == ReceiptBuildUtils.Align.LEFT) {
            return IPage.EAlign.LEFT;
        } else if (align == ReceiptBuildUtils.Align.CENTER) {
            return IPage.EAlign.CENTER;
        } else {
            return IPage.EAlign.RIGHT;
        }
    }

    private int getTextSize(ReceiptBuildUtils.TextSize size) {
        if (size == ReceiptBuildUtils.TextSize.SIZE_1) {
            return PaxGLHelper.glFontSize2;
        } else if (size == ReceiptBuildUtils.TextSize.SIZE_2) {
            return PaxGLHelper.glFontSize3;
        } else {
            return PaxGLHelper.glFontSize4;
        }
    }

    // 0 = normal, 1 = bold, 2 = italic
    private int getTextStyle(ReceiptBuildUtils.TextStyle textStyle) {
        // Any style other than NORMAL or BOLD, including null, yields 2.
        if (textStyle == ReceiptBuildUtils.TextStyle.NORMAL) {
            return 0;
        } else if (textStyle == ReceiptBuildUtils.TextStyle.BOLD) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Divides one width by the sum of all widths, with a float total so the result is fractional.
     * For widths {1, 16, 2} the total is 19 and the middle column gets 16 / 19 ≈ 0.842; the ratios
     * of all columns add up to 1.
     */
    private float getRatio(int columnWidths[], int width) {
        float total = 0;
        for (int columnWidth : columnWidths) {
            total = total + columnWidth;
        }
        return width / total;
    }


    /**
     * Sets the alignment of text based on the specified alignment style.
     *
     * @param textAlignStyle the alignment style to set:
     *                       0 for ALIGN_LEFT, 1 for ALIGN_CENTER, 2 for ALIGN_RIGHT
     */
    public void setAlign(int textAlignStyle) {
        if (page == null) {
            return;
        }

        IPage.EAlign align;
        // Maps the ALIGN_ codes to page alignment; unknown codes fall through to LEFT.
        switch (textAlignStyle) {
            case ALIGN_CENTER:
                align = IPage.EAlign.CENTER;
                break;
            case ALIGN_RIGHT:
                align = IPage.EAlign.RIGHT;
                break;
            case ALIGN_LEFT:
            default:
                align = IPage.EAlign.LEFT;
                break;
        }

        List<IPage.ILine> lines = page.getLines();
        if (lines == null || lines.isEmpty()) {
            return;
        }

        // Only the most recently added line is changed, so this must be called right after the
        // line it is meant for. With no lines or no units it returns without effect.
        List<IPage.ILine.IUnit> units = lines.get(lines.size() - 1).getUnits();
        if (units == null || units.isEmpty()) {
            return;
        }

        for (IPage.ILine.IUnit unit : units) {
            unit.setAlign(align);
        }
    }

    /**
     * Print a barcode on the receipt.
     *
     * @param data          The data to encode in the barcode.
     * @param symbologyType The barcode symbology type.
     * @param height        The height of the barcode in pixels.
     * @param width         The width of the barcode in pixels.
     * @param align         The alignment of the barcode
     */
    public void printBarCode(String data, int symbologyType, int height, int width, int align) {
        try {
            // Only symbology 1 is supported. generateBarcode throws IllegalArgumentException for
            // any other value, which this catch does not handle, so that exception reaches the
            // caller. An encoding failure, by contrast, is only printed and no line is added.
            Bitmap barcodeBitmap = generateBarcode(data, symbologyType, height, width, align);
            if (barcodeBitmap != null) {
                page.addLine().addUnit(barcodeBitmap, IPage.EAlign.CENTER);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Print a QR code on the receipt.
     *
     * @param data          The data to encode in the QR code.
     * @param gedSize       The width of the QR code in pixels.
     * @param levelRevision The height of the QR code in pixels.
     */
    public void printQr(String data, int gedSize, int levelRevision) {
        try {
            // gedSize and levelRevision are passed as the requested width and height. Unlike
            // printBarCode, an encoding failure is rethrown as IllegalArgumentException after
            // logging, so the caller must handle it.
            Bitmap qrCodeBitmap = generateQRcode(data, gedSize, levelRevision);
            if (qrCodeBitmap != null) {
                page.addLine().addUnit(qrCodeBitmap, IPage.EAlign.CENTER);
            }
        } catch (WriterException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Unable to encode QR data", e);
        }
    }

    /**
     * Returns null when the asset cannot be opened or decoded; the finally block closes the stream
     * even if decoding throws. Nothing is added to the page.
     */
    public Bitmap getImageFromAssetsFile(String fileName) {
        Bitmap bitmap = null;
        AssetManager assetManager = context.getResources().getAssets();

        try {
            InputStream is = assetManager.open(fileName);
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Failures are logged and swallowed. A file that BitmapFactory cannot decode gives null and is
     * logged, and any exception during loading is caught, so the page simply lacks the image.
     */
    public void printImageFromPath(String path) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                page.addLine().addUnit(bitmap, IPage.EAlign.CENTER);
            } else {
                Log.e(TAG, "Failed to decode image from path: " + path);
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to load image from path: " + path, e);
        }
    }


    /**
     * Only symbology 1 maps to a format (CODE_128). The zero margin hint drops the quiet zone so
     * the bars fill the bitmap.
     */
    private Bitmap generateBarcode(String data, int symbology, int h, int w, int align) throws WriterException {
        BarcodeFormat barcodeFormat;
        switch (symbology) {
            case 1:
                barcodeFormat = BarcodeFormat.CODE_128;
                break;
            default:
                throw new IllegalArgumentException("Unsupported symbology: " + symbology);
        }

        Writer writer = new MultiFormatWriter();
        Map<EncodeHintType, Object> hintMap = new EnumMap<>(EncodeHintType.class);
        hintMap.put(EncodeHintType.MARGIN, 0);

        BitMatrix bitMatrix = writer.encode(data, barcodeFormat, w, h, hintMap);
        // The writer can return a matrix of a different size from the one requested, so the bitmap
        // dimensions come from the matrix rather than from w and h.
        w = bitMatrix.getWidth();
        h = bitMatrix.getHeight();
        // Pixels are stored row by row, so module (x, y) lands at index y * w + x. With w = 3,
        // module (2, 1) is at index 5. Set modules become black and the rest white.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Encodes data as a QR code at the requested w × h and converts the matrix to a bitmap the
     * same way generateBarcode does.
     */
    private Bitmap generateQRcode(String data, int w, int h) throws WriterException {
        BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;

        Writer writer = new QRCodeWriter();
        Map<EncodeHintType, Object> hintMap = new EnumMap<>(EncodeHintType.class);
        // QRCodeWriter scales the modules to fit w×h where they fit, and a zero margin drops the quiet zone.
        hintMap.put(EncodeHintType.MARGIN, 0);

        BitMatrix bitMatrix = writer.encode(data, barcodeFormat, w, h, hintMap);
        w = bitMatrix.getWidth();
        h = bitMatrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Renders every line added since the last clear or construction into a bitmap as wide as the
     * printer's paper.
     */
    public Bitmap getBitmap() {
        Log.d(TAG, "_getBitmap_getPaperSize_ " + PrinterCommonMethods.getAdvancedPaperSize(printer));
        int paperWidth = PrinterCommonMethods.getPaperWidth(printer);
        Log.d(TAG, "_getBitmap_: " + paperWidth);
        return page.toBitmap(paperWidth);
    }

    /**
     * Replaces the page with a new empty one, discarding all lines added so far. Without a shared
     * PaxGLPage the old page is kept and an error is logged.
     */
    public void clear() {
        if (iPaxGLPage != null) {
            page = iPaxGLPage.createPage();
        } else {
            Log.e(TAG, "Failed to clear page: PaxGLPage instance is null");
        }
    }
}
