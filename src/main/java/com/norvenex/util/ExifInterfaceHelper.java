/*
 * Builds an Android ExifInterface that reads image metadata from the given stream, passing any
 * IOException through.
 */
package com.norvenex.util;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ExifInterfaceHelper {

    public static ExifInterface createExifInterface(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }
}
