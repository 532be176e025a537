package com.belrono.designsystem.components.buttons

/**
 * Helper enum to set the style of the Outline button.
 */
enum class ButtonOutlineColor {
    /**
     * Adding a style forces every exhaustive when over this enum to handle it.
     */
    Lite,
    Normal
}
