/*
 * Draws one selectable activation row with a radio button, a title, and a subtitle that can be
 * followed by the raw id; tapping the row or the radio reports onSelected(id).
 */
package com.belrono.unifiedepossdk.poslink.internal.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.components.buttons.TeyaRadioButton

/**
 * Holds no selection state: the radio is marked only when id equals selectedId, so the caller must
 * pass the chosen id back, and a null selectedId leaves every row unmarked.
 */
@Composable
internal fun ActivationListItem(
    id: String,
    title: String,
    subtitle: String,
    selectedId: String?,
    onSelected: (String) -> Unit,
    showId: Boolean = false,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        modifier = Modifier.clickable { onSelected(id) },
    ) {
        // The radio and the whole row send the same id, so the caller gets one kind of event
        // either way.
        TeyaRadioButton(
            modifier = Modifier.width(24.dp),
            selected = id == selectedId,
            onSelected = { onSelected(id) },
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(text = title, style = TeyaTheme.typography.bodyRegular)
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Weight 1f lets the subtitle wrap in the leftover width, while the id, when
                // shown, keeps its natural width at the end.
                Text(
                    text = subtitle,
                    style = TeyaTheme.typography.xSmallRegular,
                    modifier = Modifier.weight(1f),
                )
                if (showId) {
                    Spacer(Modifier.width(4.dp))
                    Text(text = id, style = TeyaTheme.typography.xSmallRegular)
                }
            }
        }
    }
}
