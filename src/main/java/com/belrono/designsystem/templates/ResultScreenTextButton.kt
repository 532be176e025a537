/*
 * Describes one text button by its label, click handler and enabled state, which defaults to true.
 */
package com.belrono.designsystem.templates

data class ResultScreenTextButton(
    val text: String,
    val onClick: () -> Unit,
    val enabled: Boolean = true
)
