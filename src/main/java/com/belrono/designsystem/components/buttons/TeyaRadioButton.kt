package com.belrono.designsystem.components.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme

/**
 * A Teya-specific radio button (without an end action) that displays an optional label and an optional description,
 * alongside selectable radio.
 *
 * @param selected Selection state of the RadioButton.
 * @param onSelected Callback to be invoked when the TeyaRadioButton is selected.
 * @param modifier Modifier to be applied to the layout corresponding to the TeyaRadioButton.
 * @param enabled Controls the enabled state of the TeyaRadioButton. When `false`, this TeyaRadioButton
 * will not be selectable and appears disabled.
 * @param label Text to be displayed next to the radio.
 * @param style The style to be applied to the label text.
 * @param description Optional content displayed below the label.
 */
@Composable
fun TeyaRadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onSelected: () -> Unit,
    enabled: Boolean = true,
    label: String? = null,
    style: TextStyle = TeyaTheme.typography.bodyRegular,
    description: @Composable (() -> Unit)? = null
) {
    // Delegates with trailingContent left null.
    TeyaRadioButtonEndAction(
        selected = selected,
        onSelected = onSelected,
        modifier = modifier,
        enabled = enabled,
        label = label,
        style = style,
        description = description,
    )
}

/**
 * A Teya-specific radio button with end action.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TeyaRadioButtonEndAction(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onSelected: () -> Unit,
    enabled: Boolean = true,
    label: String? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    style: TextStyle = TeyaTheme.typography.bodyRegular,
    description: @Composable (() -> Unit)? = null,
) {
    // Keyed on onSelected, so the lambda keeps the same identity across recompositions until the
    // callback changes.
    val onClick = remember(onSelected) {
        { onSelected() }
    }

    // clickable comes before padding, so the 12dp vertical padding is part of the tap area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(
                vertical = 12.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Turns off minimum touch-target enforcement so the radio keeps its own size instead of
        // being padded out. The whole row is already clickable, so taps still land.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // A selected radio looks the same whether enabled or disabled. Only an unselected
            // disabled radio changes, to charcoal30.
            val colors = RadioButtonDefaults.colors(
                selectedColor = TeyaTheme.colors.primaryCharcoal500,
                unselectedColor = TeyaTheme.colors.primaryLime700,
                disabledColor = TeyaTheme.colors.primaryCharcoal500,
                disabledUnselectedColor = TeyaTheme.colors.primaryCharcoal30
            )

            // The dot and the row both call onSelected, so tapping either selects.
            val dotClick = remember(onSelected) {
                {
                    onSelected()
                }
            }

            RadioButtonWitDifferentDotColor(
                selected = selected,
                onClick = dotClick,
                colors = colors,
                modifier = Modifier,
                enabled = enabled,
            )
        }

        Column(
            modifier = Modifier.padding(start = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            if (label != null) {
                Text(
                    text = label,
                    style = style,
                    color = TeyaTheme.colors.primaryCharcoal500
                )
            }
            // spacedBy adds its 4dp only between children, so a lone label or description gets no
            // extra gap.
            description?.invoke()
        }

        // With no trailing content, nothing is added after the text column.
        if (trailingContent != null) {
            Spacer(modifier = Modifier.weight(0.5f))
            trailingContent()
        }
    }
}
