/*
 * Mutable holder pairing three text values with show flags, plus a favorite toggle; every field
 * defaults to empty or false.
 */
package com.valvovo.feature.home.domain.usecase

data class ProductMetaData(

    var kotTargetName: String = "",
    var showKotTarget: Boolean = false,

    var taxes: String = "",
    var showTaxes: Boolean = false,

    var note: String = "",
    var showNote: Boolean = false,
    var toggleFavorite: Boolean = false,
)
