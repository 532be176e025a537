/*
 * Lists the store apps offered for selection. Each entry pairs a brand key from Constants with a
 * label resource and an icon resource.
 */
package com.valvovo.feature.onboarding.data.model.local

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valvovo.feature.onboarding.data.constants.Constants
import dranetia.NCPOS.R

enum class StoreApp(
    val brandName: String,
    @param:StringRes val storeNameResId: Int,
    @param:DrawableRes val iconResId: Int?,
    var appUrl: String
) {
    GOOGLE(
        Constants.GOOGLE,
        R.string.dialog_select_store_app_play_store,
        R.drawable.ic_play_store,
        ""
    ),
    SUNMI(
        Constants.SUNMI,
        R.string.dialog_select_store_app_sunmi_store,
        R.drawable.ic_sunmi,
        ""
    ),
    IMIN(
        Constants.IMIN,
        R.string.dialog_select_store_app_imin_store,
        R.drawable.ic_imin,
        ""
    )
}
