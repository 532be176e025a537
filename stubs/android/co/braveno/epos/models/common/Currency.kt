// Stand-in for the co.braveno ePOS models: a currency as the payment app takes it.
package co.braveno.epos.models.common

import java.io.Serializable

data class Currency(
    val alphaCode: String,
    val numericCode: String,
    val uiExponent: Int,
) : Serializable
