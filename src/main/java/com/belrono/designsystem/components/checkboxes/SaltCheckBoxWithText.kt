/*
 * Draws a themed Material 3 checkbox, and a row that pairs it with optional leading and trailing
 * text. TeyaCheckBoxWithText makes the whole row clickable and passes the same checked state and
 * callback to TeyaCheckBox. Both report the negation of the current checked value rather than the
 * value the platform supplies. The caller holds the state and must pass the new value back for the
 * box to change.
 */
package com.belrono.designsystem.components.checkboxes

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme

@Composable
fun TeyaCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    enabled: Boolean = true,
) {
    // A minimum interactive size of zero stops Material from padding the checkbox out to its
    // default touch-target size, so the checked border hugs the box itself.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        // The border is added only when checked: with checked true, a 1.5 dp charcoal outline with
        // 4 dp corners is appended after the caller's modifier.
        val rememberedModifier = modifier.then(
            if (checked) Modifier.border(
                width = 1.5.dp,
                color = TeyaTheme.colors.primaryCharcoal500,
                shape = RoundedCornerShape(4.dp)
            ) else Modifier
        )

        val colors = CheckboxDefaults.colors(
            checkedColor = TeyaTheme.colors.primaryLime500,
            checkmarkColor = TeyaTheme.colors.primaryCharcoal500,
            uncheckedColor = TeyaTheme.colors.primaryCharcoal500,
            disabledCheckedColor = TeyaTheme.colors.primaryCharcoal30,
            disabledUncheckedColor = TeyaTheme.colors.primaryCharcoal30
        )

        Checkbox(
            checked = checked,
            onCheckedChange = remember(onCheckedChange, checked) { { _: Boolean -> onCheckedChange?.invoke(!checked) } },
            modifier = rememberedModifier,
            enabled = enabled,
            colors = colors
        )
    }
}

@Composable
fun TeyaCheckBoxWithText(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    enabled: Boolean = true,
    startText: String?,
    endText: String?,
) {
    // The row's click sends the same !checked value as the box, so tapping a label also toggles
    // the state; enabled false turns off both row and box.
    Row(
        modifier = modifier.clickable(
            enabled = enabled,
            onClick = remember(onCheckedChange, checked) { { onCheckedChange?.invoke(!checked) } }
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each label is drawn only when its string is non-null, with 12 dp between it and the box.
        startText?.let {
            Text(
                modifier = Modifier.padding(end = 12.dp),
                color = TeyaTheme.colors.primaryCharcoal500,
                text = it,
                style = TeyaTheme.typography.bodyRegular,
            )
        }
        TeyaCheckBox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        endText?.let {
            Text(
                modifier = Modifier.padding(start = 12.dp),
                color = TeyaTheme.colors.primaryCharcoal500,
                text = it,
                style = TeyaTheme.typography.bodyRegular,
            )
        }
    }
}
