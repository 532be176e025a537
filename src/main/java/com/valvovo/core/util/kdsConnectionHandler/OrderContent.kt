/*
 * Serializable order payload whose item and modifier lists travel as strings.
 */
package com.valvovo.core.util.kdsConnectionHandler

import kotlinx.serialization.Serializable

@Serializable
data class OrderContent(
    val item_list:String,
    val modifier_list:String,
    val order_number:String
)
