/*
 * Shows a modal bottom sheet with 8dp rounded top corners, a white container and no drag handle,
 * placed inside the Material 3 theme built by M3Wrapper. The sheet opens straight to expanded.
 * When onSheetDismiss is null, dismiss requests go to a no-op and the sheet state refuses any
 * value but Expanded. When a callback is given, every state change is accepted and dismiss
 * requests reach it.
 */
package com.belrono.designsystem.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonTeyaBottomSheet(
    onSheetDismiss: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) {
    M3Wrapper {
        // remember keeps one empty lambda instance across recompositions, so onDismissRequest does
        // not change identity each time.
        val onDismiss = onSheetDismiss ?: remember { { } }
        val hasDismiss = onSheetDismiss != null
        val shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        // Without a dismiss handler the sheet may only move to the expanded state.
        val confirmValueChange = remember(hasDismiss) {
            { sheetValue: SheetValue -> sheetValue == SheetValue.Expanded || hasDismiss }
        }

        // skipPartiallyExpanded leaves only Expanded and Hidden, so without a handler the veto
        // blocks hiding entirely.
        val modalBottomSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = confirmValueChange
        )

        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = modalBottomSheetState,
            shape = shape,
            containerColor = TeyaTheme.colors.primaryPureWhite,
            contentColor = contentColorFor(TeyaTheme.colors.primaryPureWhite),
            dragHandle = null,
            content = content
        )
    }
}
