/*
 * Builds a themed, single-line outlined text field with a fixed height of 52dp and a rounded
 * border. The colour palette depends on the enabled, read-only, error and borderless flags. A
 * preview key handler sees hardware key events before the field does, so that a physical Enter
 * press can call the optional confirm callback. All other input and the soft keyboard actions go
 * to the Material field unchanged.
 */
package com.belrono.designsystem.components.text

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme

@Composable
fun TeyaOutlinedTextFieldWithIcons(
    textFieldValue: String,
    onTextFieldValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    borderless: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onConfirmClicked: (() -> Unit)? = null,
) {
    // Keyed on onConfirmClicked, so the handler lambda is rebuilt only when the callback changes.
    // The modifier then gets the same instance across recompositions.
    val keyEventHandler = remember(onConfirmClicked) {
        { keyEvent: KeyEvent -> handlePhysicalDoneButtonAction(keyEvent, onConfirmClicked) }
    }
    OutlinedTextField(
        value = textFieldValue,
        onValueChange = remember(onTextFieldValueChanged) { { onTextFieldValueChanged(it) } },
        colors = if (enabled || !readOnly) {
            // Borderless only clears the focused and unfocused borders. An error still draws the
            // critical border.
            TextFieldDefaults.outlinedTextFieldColors(
                textColor = TeyaTheme.colors.primaryCharcoal500,
                backgroundColor = if (isError) TeyaTheme.colors.semanticCritical100 else TeyaTheme.colors.primaryPureWhite,
                cursorColor = TeyaTheme.colors.primaryCharcoal500,
                focusedBorderColor = if (borderless) Color.Transparent else TeyaTheme.colors.primaryCharcoal500,
                unfocusedBorderColor = if (borderless) Color.Transparent else TeyaTheme.colors.primaryCharcoal10,
                errorBorderColor = TeyaTheme.colors.semanticCritical500,
            )
        } else {
            // This is reached only when enabled=false and readOnly=true. The disabled text takes
            // the surrounding content colour and alpha. The disabled border turns critical when
            // isError is set.
            TextFieldDefaults.outlinedTextFieldColors(
                textColor = TeyaTheme.colors.primaryCharcoal500,
                disabledTextColor = LocalContentColor.current.copy(LocalContentAlpha.current),
                backgroundColor = if (isError) TeyaTheme.colors.semanticCritical100 else TeyaTheme.colors.primaryPureWhite,
                cursorColor = TeyaTheme.colors.primaryCharcoal500,
                focusedBorderColor = TeyaTheme.colors.primaryCharcoal500,
                unfocusedBorderColor = TeyaTheme.colors.primaryCharcoal10,
                disabledBorderColor = if (isError) TeyaTheme.colors.semanticCritical500 else MaterialTheme.colors.onSurface.copy(
                    alpha = ContentAlpha.disabled,
                ),
                errorBorderColor = TeyaTheme.colors.semanticCritical500,
                disabledLabelColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
            )
        },
        textStyle = TeyaTheme.typography.bodyRegular,
        shape = RoundedCornerShape(4.dp),
        placeholder = placeholder,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        singleLine = true,
        modifier = modifier
            .height(52.dp)
            .onPreviewKeyEvent(keyEventHandler),
        enabled = enabled,
        readOnly = readOnly,
    )
}

/* Handle the physical Enter key by invoking onConfirmClicked, when one is given */
private fun handlePhysicalDoneButtonAction(keyEvent: KeyEvent, onConfirmClicked: (() -> Unit)?): Boolean {
    // With no callback, the function returns false and Enter is left to the text field's own
    // handling.
    return if (keyEvent.key == Key.Enter && onConfirmClicked != null) {
        // Both KeyDown and KeyUp of Enter are consumed. The callback fires only on KeyDown, so one
        // press confirms exactly once.
        if (keyEvent.type == KeyEventType.KeyDown) onConfirmClicked.invoke()
        true
    } else {
        // All keys other than Enter, and Enter when no callback is set, pass through to the field.
        false
    }
}
