/*
 * Defines two string constants naming the device user list and loyalty data downloads.
 */
package com.valvovo.feature.apiFeaturesControll.data.constants

object Constants {

    const val DEVICE_USER_LIST_DOWNLOAD = "1"

    const val LOYALTY_DATA_DOWNLOAD = "2"
}
