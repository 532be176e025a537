package com.belrono.designsystem.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belrono.designsystem.TeyaTheme

/**
 * Set of Teya primary buttons /text only/
 * @param modifier of this Composable
 * @param onClick action
 * @param enabled state of button
 * @param text to be shown inside of the button
 * @param leadingIcon composable shown before the text
 * @param trailingIcon composable shown after the text
 * @param size [[ButtonSize.Large]]
 * @param isSelected state on click
 * @param maxLines of text
 */
@Composable
fun TeyaPrimaryTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    size: ButtonSize = ButtonSize.Large,
    isSelected: Boolean = false,
    maxLines: Int = 1
) {

    // Remembered so the same source survives recomposition; a new one each time would drop the
    // pressed state that drives the colors.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()

    // Pressing and selection look the same: lime background when either is true, charcoal only
    // when neither is.
    val backgroundColor = if (!isPressed.value && isSelected.not()) {
        TeyaTheme.colors.primaryCharcoal500
    } else {
        TeyaTheme.colors.primaryLime500
    }

    val contentColor = if (!isPressed.value && isSelected.not()) {
        TeyaTheme.colors.primaryPureWhite
    } else {
        TeyaTheme.colors.primaryCharcoal500
    }

    // buttonColors switches to the disabled pair when enabled is false, so the colors picked above
    // apply only to an enabled button.
    val teyaColors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = TeyaTheme.colors.primaryCharcoal10,
        disabledContentColor = TeyaTheme.colors.primaryCharcoal60
    )

    Button(
        onClick = onClick,
        modifier = modifier.height(size.buttonHeight),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = null,
        shape = RoundedCornerShape(size = roundedButtonCorner),
        border = null,
        colors = teyaColors,
        contentPadding = PaddingValues(horizontal = size.contentPaddingHorizontal)
    ) {
        // maxLines is passed on here so primary buttons can wrap; the secondary and tertiary
        // buttons keep the single-line default.
        ButtonContent(
            text = text,
            textStyle = size.textStyle,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            maxLines = maxLines
        )
    }
}

/**
 * Set of Teya secondary buttons /text only/
 * @param modifier of this Composable
 * @param onClick action
 * @param enabled state of button
 * @param text to be shown inside of the button
 * @param leadingIcon composable shown before the text
 * @param trailingIcon composable shown after the text
 * @param size [[ButtonSize.Large]]
 * @param color border color [[ButtonOutlineColor.Normal]]
 * @param isSelected state on click
 */
@Composable
fun TeyaSecondaryTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    size: ButtonSize = ButtonSize.Large,
    color: ButtonOutlineColor = ButtonOutlineColor.Normal,
    isSelected: Boolean = false
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()

    // Defaults for an enabled, idle button; the when below overrides them in place.
    var backgroundColor = Color.Transparent
    var borderColor = color.toTeya()
    var contentColor = TeyaTheme.colors.primaryCharcoal500

    // Only the first matching branch runs, so disabled beats pressed and pressed beats selected. A
    // selected button shows lime50 while held, not lime500.
    when {
        // outlinedButtonColors takes no disabled background, so the disabled fill is set by hand
        // here. The border is passed separately as a stroke, so it has to be cleared here too.
        enabled.not() -> {
            backgroundColor = TeyaTheme.colors.primaryCharcoal10
            borderColor = Color.Transparent
            contentColor = TeyaTheme.colors.primaryCharcoal60
        }

        isPressed.value -> {
            backgroundColor = TeyaTheme.colors.primaryLime50
        }

        isSelected -> {
            backgroundColor = TeyaTheme.colors.primaryLime500
        }
    }

    // Built after the when so the stroke picks up the cleared border color when disabled.
    val stroke = BorderStroke(

        //The thickness of the border.
        width = buttonBorderWidth,
        //The color for the border.
        color = borderColor
    )

    val teyaColors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledContentColor = TeyaTheme.colors.primaryCharcoal60
    )

    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(size.buttonHeight),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = null,
        shape = RoundedCornerShape(size = roundedButtonCorner),
        border = stroke,
        colors = teyaColors,
        contentPadding = PaddingValues(horizontal = size.contentPaddingHorizontal)
    ) {
        // maxLines is not forwarded, so the label stays on one line whatever its length.
        ButtonContent(
            text = text,
            textStyle = size.textStyle,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon
        )
    }
}


/**
 * Set of Teya tertiary buttons /text only/
 * @param modifier of this Composable
 * @param onClick action
 * @param enabled state of button
 * @param text to be shown inside of the button
 * @param leadingIcon composable shown before the text
 * @param trailingIcon composable shown after the text
 * @param size [[ButtonSize.Large]]
 */
@Composable
fun TeyaTertiaryTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    size: ButtonSize = ButtonSize.Large
) {
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // Pressing only underlines the label; the colors stay the same.
    val isPressed = interactionSource.collectIsPressedAsState()

    val teyaColors = ButtonDefaults.textButtonColors(
        backgroundColor = Color.Transparent,
        contentColor = TeyaTheme.colors.primaryCharcoal500,
        disabledContentColor = TeyaTheme.colors.primaryCharcoal60
    )

    TextButton(
        onClick = onClick,
        modifier = modifier.height(size.buttonHeight),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = null,
        border = null,
        colors = teyaColors,
        contentPadding = PaddingValues(horizontal = size.contentPaddingHorizontal),
    ) {
        ButtonContent(
            text = text,
            textStyle = size.textStyle,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isUnderlined = isPressed.value
        )
    }
}

/**
 * Set of Teya primary buttons /icon only/
 * @param modifier of this Composable
 * @param onClick action
 * @param enabled state of button
 * @param icon composable content of the button
 * @param size [[ButtonSize.Large]]
 * @param horizontalPadding custom padding optional param [[Dp]]
 */
@Composable
fun TeyaPrimaryIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: @Composable (RowScope.() -> Unit),
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Large,
    horizontalPadding: Dp? = null
) {

    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()

    // Selection is not tracked here; only pressing changes the colors, to a lime900 background
    // with charcoal content.
    val backgroundColor = if (isPressed.value) {
        TeyaTheme.colors.primaryLime900
    } else {
        TeyaTheme.colors.primaryCharcoal500
    }

    val contentColor = if (isPressed.value) {
        TeyaTheme.colors.primaryCharcoal500
    } else {
        TeyaTheme.colors.primaryPureWhite
    }

    val teyaColors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = TeyaTheme.colors.primaryCharcoal10,
        disabledContentColor = TeyaTheme.colors.primaryCharcoal60
    )

    // size() makes the button a square whose side is buttonHeight, so the icon button is as wide
    // as it is tall.
    Button(
        onClick = onClick,
        modifier = modifier.size(size.buttonHeight),
        enabled = enabled,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(size = roundedButtonCorner),
        border = null,
        colors = teyaColors,
        contentPadding = PaddingValues(horizontal = horizontalPadding ?: size.contentPaddingHorizontal)
    ) {
        icon()
    }
}

/**
 * Set of Teya secondary buttons /icon only/
 * @param modifier of this Composable
 * @param onClick action
 * @param enabled state of button
 * @param icon composable content of the button
 * @param size [[ButtonSize.Large]]
 * @param horizontalPadding custom padding optional param [[Dp]]
 */
@Composable
fun TeyaSecondaryIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: @Composable (RowScope.() -> Unit),
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Large,
    horizontalPadding: Dp? = null
) {

    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()

    var backgroundColor = Color.Transparent
    var borderColor = TeyaTheme.colors.primaryCharcoal500
    var contentColor = TeyaTheme.colors.primaryCharcoal500

    // No selected state here. Disabled beats pressed, and the disabled branch also clears the
    // border.
    when {
        enabled.not() -> {
            backgroundColor = TeyaTheme.colors.primaryCharcoal10
            borderColor = Color.Transparent
            contentColor = TeyaTheme.colors.primaryCharcoal60
        }

        isPressed.value -> {
            backgroundColor = TeyaTheme.colors.primaryLime50
        }
    }

    val stroke = BorderStroke(

        //The thickness of the border.
        width = buttonBorderWidth,
        //The color for the border.
        color = borderColor
    )

    val teyaColors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledContentColor = TeyaTheme.colors.primaryCharcoal60
    )

    OutlinedButton(
        onClick = onClick,
        modifier = modifier.size(size.buttonHeight),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = null,
        shape = RoundedCornerShape(size = roundedButtonCorner),
        border = stroke,
        colors = teyaColors,
        contentPadding = PaddingValues(horizontal = horizontalPadding ?: size.contentPaddingHorizontal)
    ) {
        icon()
    }
}

/**
 * Set of Teya tertiary buttons /icon only/
 * @param modifier of this Composable
 * @param onClick action
 * @param enabled state of button
 * @param icon composable content of the button
 * @param size [[ButtonSize.Large]]
 */
@Composable
fun TeyaTertiaryIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: @Composable (RowScope.() -> Unit),
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Large
) {

    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()

    // The pressed fill is chosen first. The disabled check below then overwrites both colors, so a
    // disabled button never shows the pressed fill.
    var backgroundColor =
        if (isPressed.value) {
            TeyaTheme.colors.primaryLime50
        } else {
            Color.Transparent
        }

    var contentColor = TeyaTheme.colors.primaryCharcoal500

    if (enabled.not()) {
        backgroundColor = TeyaTheme.colors.primaryCharcoal10
        contentColor = TeyaTheme.colors.primaryCharcoal60
    }

    // buttonColors is used, so the background chosen above is drawn behind the icon.
    val teyaColors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = TeyaTheme.colors.primaryCharcoal10,
        disabledContentColor = TeyaTheme.colors.primaryCharcoal60
    )

    TextButton(
        onClick = onClick,
        modifier = modifier.size(size.buttonHeight),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = null,
        shape = RoundedCornerShape(size = roundedButtonCorner),
        border = null,
        colors = teyaColors,
        contentPadding = PaddingValues(horizontal = size.contentPaddingHorizontal)
    ) {
        icon()
    }
}

//Base component for text buttons
@Composable
fun ButtonContent(
    text: String,
    textStyle: TextStyle,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isUnderlined: Boolean = false,
    maxLines: Int = 1
) {
    // spacedBy adds the 12.dp gap only between children that are emitted. A null icon adds no gap,
    // and a label with no icons has no padding at all.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        leadingIcon?.invoke()

        // Centered alignment only shows when the text wraps, that is when maxLines is above 1 and
        // the label does not fit.
        Text(
            text = text,
            textDecoration = if (isUnderlined) {
                TextDecoration.Underline
            } else {
                TextDecoration.None
            },
            textAlign = TextAlign.Center,
            maxLines = maxLines,
            style = textStyle
        )

        trailingIcon?.invoke()
    }
}

/**
 * Reads theme colors without changing composition state. The when has no else branch, so every
 * ButtonOutlineColor value must be listed here for it to compile.
 */
@Composable
@ReadOnlyComposable
private fun ButtonOutlineColor.toTeya(): Color = when (this) {
    ButtonOutlineColor.Lite -> TeyaTheme.colors.primaryCharcoal30
    ButtonOutlineColor.Normal -> TeyaTheme.colors.primaryCharcoal500
}
