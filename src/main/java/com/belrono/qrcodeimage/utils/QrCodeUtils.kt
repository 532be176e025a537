package com.belrono.qrcodeimage.utils

import androidx.compose.ui.graphics.ImageBitmap

/**
 * The receiver form of urlToQrCodeImageBitmap: a QR code of this URL, [width] by [height] pixels.
 */
internal fun String.urlToQrCodeImageBitmap(width: Int, height: Int): ImageBitmap =
    urlToQrCodeImageBitmap(this, width, height)
