package com.norvenex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Picture helpers for product and customer photos.
 */
public class GraphicsUtils {

    /** Largest side a photo is decoded at. */
    private static final int MAX_DECODE_SIZE = 1024;

    /**
     * The picture scaled to cover newWidth x newHeight and cut to it, keeping the middle.
     */
    public static Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        float scale = Math.max((float) newWidth / sourceWidth, (float) newHeight / sourceHeight);
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;
        float left = (newWidth - scaledWidth) / 2;
        float top = (newHeight - scaledHeight) / 2;
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(source, null, targetRect, null);
        return dest;
    }

    /**
     * Decodes a picture from a content uri at a size no larger than needed (longer side at most
     * 1024) and turns it upright as its camera orientation says.
     */
    public static Bitmap handleSamplingAndRotationBitmap(Context context, Uri selectedImage) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream stream = context.getContentResolver().openInputStream(selectedImage)) {
            BitmapFactory.decodeStream(stream, null, options);
        }
        options.inSampleSize = calculateInSampleSize(options, MAX_DECODE_SIZE, MAX_DECODE_SIZE);
        options.inJustDecodeBounds = false;
        Bitmap image;
        try (InputStream stream = context.getContentResolver().openInputStream(selectedImage)) {
            image = BitmapFactory.decodeStream(stream, null, options);
        }
        if (image == null) {
            throw new IOException("Cannot decode " + selectedImage);
        }
        int orientation;
        try (InputStream stream = context.getContentResolver().openInputStream(selectedImage)) {
            orientation = stream == null ? ExifInterface.ORIENTATION_NORMAL
                    : ExifInterfaceHelper.createExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(image, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(image, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(image, 270);
            default:
                return image;
        }
    }

    /**
     * The picture scaled down, keeping its shape, to at most maxPixels pixels in all.
     */
    public static Bitmap reduceBitmapSize(Bitmap bitmap, int maxPixels) {
        double pixels = (double) bitmap.getWidth() * bitmap.getHeight();
        if (pixels <= maxPixels) {
            return bitmap;
        }
        double ratio = Math.sqrt(maxPixels / pixels);
        int width = Math.max(1, (int) (bitmap.getWidth() * ratio));
        int height = Math.max(1, (int) (bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        while ((height + inSampleSize - 1) / inSampleSize > reqHeight || (width + inSampleSize - 1) / inSampleSize > reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    private static Bitmap rotateImage(Bitmap image, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        if (rotated != image) {
            image.recycle();
        }
        return rotated;
    }
}
