// Stand-in for the zj USB SDK's PrintPic: draws images on a canvas of the printer's width and turns
// the drawn area into 1-bit raster rows (width/8 bytes per row, most significant bit leftmost, set
// bit = black dot).
package com.zj.usbsdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class PrintPic {

    private Bitmap bitmap;
    private Canvas canvas;
    private Paint paint;
    private int width;
    /** Rows drawn so far, from the top of the canvas. */
    private int length;

    public void initCanvas(int width) {
        this.width = width;
        this.length = 0;
        this.bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
    }

    public void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
    }

    /** Draws the image file at (x, y); a file that cannot be decoded draws nothing. */
    public void drawImage(float x, float y, String path) {
        Bitmap image = BitmapFactory.decodeFile(path);
        if (image == null) {
            return;
        }
        int bottom = (int) Math.ceil(y + image.getHeight());
        if (bottom > bitmap.getHeight()) {
            // Grow the canvas downwards, keeping what is already drawn.
            Bitmap larger = Bitmap.createBitmap(width, bottom, Bitmap.Config.ARGB_8888);
            Canvas largerCanvas = new Canvas(larger);
            largerCanvas.drawColor(Color.WHITE);
            largerCanvas.drawBitmap(bitmap, 0, 0, null);
            bitmap = larger;
            canvas = largerCanvas;
        }
        canvas.drawBitmap(image, x, y, paint);
        length = Math.max(length, bottom);
    }

    /** Raster bytes of the drawn rows: getLength() rows of getWidth()/8 bytes. */
    public byte[] printDraw() {
        int bytesPerRow = width / 8;
        byte[] data = new byte[bytesPerRow * length];
        int[] row = new int[width];
        for (int y = 0; y < length; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < bytesPerRow * 8; x++) {
                int c = row[x];
                int luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                if (luminance < 128) {
                    data[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }

    public int getLength() {
        return length;
    }

    public int getWidth() {
        return width;
    }
}
