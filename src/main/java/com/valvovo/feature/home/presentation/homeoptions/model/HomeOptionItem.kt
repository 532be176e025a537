/*
 * Immutable data for one home option; isEnabled defaults to true when a caller omits it.
 */
package com.valvovo.feature.home.presentation.homeoptions.model

data class HomeOptionItem(
    val id : Int,
    val titleResId : Int,
    val iconResId : Int,
    val isEnabled : Boolean = true
)
