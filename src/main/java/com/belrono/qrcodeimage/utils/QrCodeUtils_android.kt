/*
 * Android helpers that turn Base64 image data or a URL string into Compose ImageBitmaps.
 */
package com.belrono.qrcodeimage.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * Returns null when Base64 decoding throws IllegalArgumentException or when BitmapFactory cannot
 * decode the bytes as an image.
 */
internal fun base64ToImageBitmap(base64String: String): ImageBitmap? = try {
    val decodedBytes = Base64.decode(base64String, Base64.NO_PADDING)
    BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)?.asImageBitmap()
} catch (e: IllegalArgumentException) {
    null
}

/**
 * Encoder exceptions are not caught here and reach the caller.
 */
internal fun urlToQrCodeImageBitmap(url: String, width: Int, height: Int): ImageBitmap {
    val bitmap: Bitmap = BarcodeEncoder().encodeBitmap(url, BarcodeFormat.QR_CODE, width, height)
    return bitmap.asImageBitmap()
}
