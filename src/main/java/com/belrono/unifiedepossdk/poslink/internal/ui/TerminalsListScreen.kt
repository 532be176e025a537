/*
 * Shows the terminal-selection step inside a scaffold whose back action goes to the UI state and
 * whose question icon opens a help bottom sheet. That sheet's visibility is the only state kept
 * here, saved with rememberSaveable. The search text, the selection and the remaining actions are
 * read from or forwarded to the terminals-list UI state. terminalsEmptyInitially hides the search
 * field, terminalsEmpty picks the empty layout over the list, and emptyQuery then chooses the
 * empty texts and which extra buttons appear. The empty layout and the list each claim the
 * remaining column height through weight, so their Next buttons sit at the bottom.
 */
package com.belrono.unifiedepossdk.poslink.internal.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.bottomPadding
import com.belrono.designsystem.components.CommonTeyaBottomSheet
import com.belrono.designsystem.components.buttons.ButtonSize
import com.belrono.designsystem.components.buttons.TeyaPrimaryTextButton
import com.belrono.designsystem.components.buttons.TeyaSecondaryTextButton
import com.belrono.designsystem.components.text.TeyaOutlinedTextFieldWithIcons
import com.belrono.designsystem.drawables.closePainterResource
import com.belrono.designsystem.scaffolds.TeyaScreenScaffold
import com.belrono.designsystem.screenContentPadding
import com.belrono.designsystem.smallPadding
import com.belrono.unifiedepossdk.poslink.internal.PosLinkEposIntegrationSetupFlow
import com.belrono.unifiedepossdk.poslink.internal.ui.composables.ActivationListItem
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import telteza.unified_epos_sdk.poslink.generated.resources.Res
import telteza.unified_epos_sdk.poslink.generated.resources.ic_question
import telteza.unified_epos_sdk.poslink.generated.resources.ic_refresh
import telteza.unified_epos_sdk.poslink.generated.resources.ic_refresh_list
import telteza.unified_epos_sdk.poslink.generated.resources.ic_search
import telteza.unified_epos_sdk.poslink.generated.resources.image_terminals
import telteza.unified_epos_sdk.poslink.generated.resources.next_title
import telteza.unified_epos_sdk.poslink.generated.resources.refresh_list_title
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_app_bar_title
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_empty_button_title
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_empty_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_empty_title
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_empty_with_query_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_empty_with_query_title
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_question_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_question_title
import telteza.unified_epos_sdk.poslink.generated.resources.terminals_search_title

private val QuestionIcon = @Composable {
    Icon(
        painter = painterResource(Res.drawable.ic_question),
        contentDescription = "Question"
    )
}

private val TerminalsSearchTitle = @Composable {
    Text(
        text = stringResource(Res.string.terminals_search_title),
        textAlign = TextAlign.Center,
        style = TeyaTheme.typography.bodyRegular
    )
}

private val TerminalsSearchIcon = @Composable {
    Image(
        painter = painterResource(Res.drawable.ic_search),
        contentDescription = "Search"
    )
}

private val RefreshTerminalsIcon = @Composable {
    Icon(
        painter = painterResource(Res.drawable.ic_refresh),
        contentDescription = "Refresh terminals",
        modifier = Modifier.size(16.dp)
    )
}

@Composable
internal fun TerminalsListScreen(
    uiState: PosLinkEposIntegrationSetupFlow.UiState.TerminalsList,
) {
    // rememberSaveable keeps the help sheet open across recreation of the composition, such as an
    // activity restart. Both the trailing icon and the sheet's close path write this value.
    val onQuestionTapped = rememberSaveable { mutableStateOf(false) }

    TeyaScreenScaffold(
        title = stringResource(Res.string.terminals_app_bar_title),
        onBackClick = uiState.onBack,
        trailingActions = {
            IconButton(
                onClick = { onQuestionTapped.value = true }
            ) {
                // The icon has a null content description, so only the button's click sets the
                // sheet flag.
                Icon(
                    painter = painterResource(Res.drawable.ic_question),
                    contentDescription = null
                )
            }
        }

    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // As on the stores screen, the field is omitted when the terminals were empty from the
            // start. Its text is read from the UI state, and every edit is forwarded to
            // onQueryChanged.
            if (!uiState.terminalsEmptyInitially) {
                TeyaOutlinedTextFieldWithIcons(
                    textFieldValue = uiState.searchInputFieldText,
                    onTextFieldValueChanged = { uiState.onQueryChanged(it) },
                    placeholder = { Text("Search") },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = screenContentPadding),
                    leadingIcon = { Icon(painterResource(Res.drawable.ic_search), "Search") }
                )
            }

            // Both branches are ColumnScope extensions, so they can use weight against this
            // Column.
            if (uiState.terminalsEmpty) {
                EmptyTerminalsContent(state = uiState)
            } else {
                TerminalsListContent(uiState = uiState)
            }
        }
    }

    if (onQuestionTapped.value) {
        CommonTeyaBottomSheet(
            onSheetDismiss = { onQuestionTapped.value = false }
        ) {
            QuestionBottomSheet { onQuestionTapped.value = false }
        }
    }
}

/**
 * Declared as a ColumnScope extension so the outer Column can claim the parent's remaining height
 * with weight(1f).
 */
@Composable
private fun ColumnScope.EmptyTerminalsContent(
    state: PosLinkEposIntegrationSetupFlow.UiState.TerminalsList
) {
    // With no query, the general empty title is used. With a query that filtered everything out,
    // the with-query title is used.
    val titleRes = if (state.emptyQuery) {
        Res.string.terminals_empty_title
    } else {
        Res.string.terminals_empty_with_query_title
    }
    val title = stringResource(titleRes)

    // The subtitle follows the same emptyQuery rule as the title.
    val subtitleRes = if (state.emptyQuery) {
        Res.string.terminals_empty_subtitle
    } else {
        Res.string.terminals_empty_with_query_subtitle
    }
    val subtitle = stringResource(subtitleRes)

    // SpaceBetween, together with the weighted inner column, pushes the footer buttons to the
    // bottom edge.
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(start = screenContentPadding, end = screenContentPadding, bottom = bottomPadding),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this group all the height the footer buttons leave. spacedBy with
        // CenterVertically centres the icon, texts and optional refresh button vertically, with
        // smallPadding between them.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(space = smallPadding, alignment = Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally) {
            // Color.Unspecified makes Icon skip tinting, so the image keeps its own colours.
            Icon(
                painter = painterResource(Res.drawable.image_terminals),
                contentDescription = "Terminals",
                tint = Color.Unspecified
            )

            Text(
                text = title,
                modifier = Modifier.padding(top = smallPadding),
                textAlign = TextAlign.Center,
                style = TeyaTheme.typography.largeSemibold,
                color = TeyaTheme.colors.primaryCharcoal500
            )


            Text(
                text = subtitle,
                textAlign = TextAlign.Center,
                style = TeyaTheme.typography.bodyRegular,
                color = TeyaTheme.colors.primaryCharcoal500
            )

            // Refresh is offered only when no query is active, and it calls state.onRefresh
            // directly.
            if (state.emptyQuery) {
                TeyaSecondaryTextButton(
                    modifier = Modifier
                        .padding(top = topPadding),
                    onClick = state.onRefresh,
                    text = stringResource(Res.string.refresh_list_title),
                    leadingIcon = {
                        Icon(
                            painter = painterResource(Res.drawable.ic_refresh_list),
                            contentDescription = null
                        )
                    },
                    size = ButtonSize.Small
                )
            }
        }

        // Next is always disabled with a no-op click here, because an empty list has nothing to
        // select.
        TeyaPrimaryTextButton(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = { },
            text = stringResource(Res.string.next_title),
            enabled = false
        )
        Spacer(Modifier.height(smallPadding))
        // The need-help button follows the same emptyQuery rule and forwards to state.onNeedHelp.
        if (state.emptyQuery) {
            TeyaSecondaryTextButton(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = { state.onNeedHelp() },
                text = stringResource(Res.string.terminals_empty_button_title)
            )
        }
    }
}

/**
 * Shows the filtered terminals in a weighted LazyColumn above the Next button.
 */
@Composable
private fun ColumnScope.TerminalsListContent(
    uiState: PosLinkEposIntegrationSetupFlow.UiState.TerminalsList
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(start = screenContentPadding, top = screenContentPadding, end = screenContentPadding),
    ) {
        // Each terminal becomes a row with its name as the title and its serial number as the
        // subtitle. Unlike the store rows, showId = true is also passed. All rows share the
        // selected id and the onTerminalSelected callback.
        items(
            items = uiState.terminals
        ) { info ->
            ActivationListItem(
                id = info.id,
                subtitle = info.serialNumber,
                title = info.name,
                selectedId = uiState.selectedTerminalId,
                onSelected = uiState.onTerminalSelected,
                showId = true
            )
        }
    }

    // Enabled only when the selected id matches a terminal in the current list. For example, if a
    // query hides the chosen terminal, the button goes disabled until a visible one is picked.
    TeyaPrimaryTextButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = screenContentPadding, top = screenContentPadding, end = screenContentPadding, bottom = bottomPadding),
        onClick = { uiState.onSubmit() },
        enabled = uiState.terminals.any { it.id ==  uiState.selectedTerminalId},
        text = stringResource(Res.string.next_title),
    )
}

/**
 * Help content for the question sheet: a header row with the question image and a close control,
 * followed by a title and an explanatory paragraph.
 */
@Composable
private fun QuestionBottomSheet(onClose: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_question),
                contentDescription = "Question",
                modifier = Modifier.padding(bottom = smallPadding)
            )

            // The weighted spacer takes all the free width in the row and pushes the close image
            // to the far end.
            Spacer(Modifier.weight(1f))

            // Clicking the close image calls onClose, which the parent wires to clear the sheet
            // flag, the same as dismissing the sheet.
            Image(
                painter = closePainterResource,
                contentDescription = "Close",
                modifier = Modifier.clickable(onClick = onClose)
            )
        }

        Text(
            text = stringResource(Res.string.terminals_question_title),
            modifier = Modifier.padding(bottom = smallPadding),
            style = TeyaTheme.typography.largeSemibold,
            color = TeyaTheme.colors.primaryCharcoal500
        )

        Text(
            text = stringResource(Res.string.terminals_question_subtitle),
            style = TeyaTheme.typography.bodyRegular,
            color = TeyaTheme.colors.primaryCharcoal500
        )
    }
}
