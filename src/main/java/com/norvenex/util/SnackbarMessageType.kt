package com.norvenex.util

import androidx.annotation.DrawableRes
import dranetia.NCPOS.R

/**
 * The style of a CustomSnackbar message: the icon shown before the text, none for NONE.
 */
enum class SnackbarMessageType(@DrawableRes val iconResId: Int?) {
    NONE(null),
    ERROR(R.drawable.fail)
}
