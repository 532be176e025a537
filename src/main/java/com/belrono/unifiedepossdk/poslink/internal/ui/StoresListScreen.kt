/*
 * Shows the store-selection step as a scaffolded screen whose back and refresh actions forward to
 * the stores-list UI state. Three flags from that state steer the layout. storesEmptyInitially
 * swaps the app-bar title and hides the search field, storesEmpty chooses between the empty result
 * and the list, and emptyQuery tunes the empty result's text and links. The search text, the
 * current selection and every action live in the UI state, so this screen holds no state of its
 * own. The list and its Next button share the remaining column height, and Next unlocks only while
 * the selected id matches a store in the current list.
 */
package com.belrono.unifiedepossdk.poslink.internal.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.bottomPadding
import com.belrono.designsystem.components.buttons.TeyaPrimaryTextButton
import com.belrono.designsystem.components.text.TeyaOutlinedTextFieldWithIcons
import com.belrono.designsystem.screenContentPadding
import com.belrono.designsystem.scaffolds.TeyaScreenScaffold
import com.belrono.designsystem.templates.GenericResultScreen
import com.belrono.designsystem.templates.ResultScreenTextButton
import com.belrono.unifiedepossdk.poslink.internal.PosLinkEposIntegrationSetupFlow.UiState
import com.belrono.unifiedepossdk.poslink.internal.ui.composables.ActivationListItem
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import telteza.unified_epos_sdk.poslink.generated.resources.Res
import telteza.unified_epos_sdk.poslink.generated.resources.ic_refresh
import telteza.unified_epos_sdk.poslink.generated.resources.ic_search
import telteza.unified_epos_sdk.poslink.generated.resources.ic_store_square
import telteza.unified_epos_sdk.poslink.generated.resources.stores_empty_app_bar_title
import telteza.unified_epos_sdk.poslink.generated.resources.stores_empty_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.stores_empty_with_query_subtitle
import telteza.unified_epos_sdk.poslink.generated.resources.need_help_title
import telteza.unified_epos_sdk.poslink.generated.resources.stores_empty_title
import telteza.unified_epos_sdk.poslink.generated.resources.next_title
import telteza.unified_epos_sdk.poslink.generated.resources.stores_search_title
import telteza.unified_epos_sdk.poslink.generated.resources.stores_select_title

private val RefreshStoresIcon = @Composable {
    Icon(
        painter = painterResource(Res.drawable.ic_refresh),
        contentDescription = "Refresh stores",
        tint = TeyaTheme.colors.primaryCharcoal300
    )
}

private val StoresSearchTitle = @Composable {
    Text(
        text = stringResource(Res.string.stores_search_title),
        textAlign = TextAlign.Center,
        style = TeyaTheme.typography.bodyRegular
    )
}

private val StoresSearchIcon = @Composable {
    Image(
        painter = painterResource(Res.drawable.ic_search),
        contentDescription = "Search"
    )
}

private val StoreIcon = @Composable {
    Icon(
        painter = painterResource(Res.drawable.ic_store_square),
        contentDescription = "Store icon",
        tint = Color.Unspecified
    )
}

@Composable
internal fun StoresListScreen(
    uiState: UiState.StoresList
) {
    // Top app bar title
    val topAppBarTitle = if (uiState.storesEmptyInitially) {
        // When no stores existed from the start, the bar shows the empty-state title instead of
        // the selection title.
        stringResource(Res.string.stores_empty_app_bar_title)
    } else {
        stringResource(Res.string.stores_select_title)
    }

    // Screen Scaffold
    TeyaScreenScaffold(

        // TEYA Top bar
        title = topAppBarTitle,
        onBackClick = uiState.onBack,
        trailingActions = {
                IconButton(
                    onClick = uiState.onRefresh
                ) {
                    // The trailing refresh button calls uiState.onRefresh directly. Its content
                    // description is "Retry".
                    Icon(
                        imageVector = Icons.Rounded.Refresh,
                        contentDescription = "Retry"
                    )
                }
        }
    ) {
        // Stores page content
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = bottomPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Search bar
            if (!uiState.storesEmptyInitially) {
                // The search field is left out entirely when the stores were empty from the start.
                // Its text comes from uiState.searchInputFieldText, and each edit is forwarded to
                // uiState.onQueryChanged, so the screen keeps no copy of the query.
                TeyaOutlinedTextFieldWithIcons(
                    leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                    placeholder = { Text(text = "Search by stores") },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = screenContentPadding),
                    textFieldValue = uiState.searchInputFieldText,
                    onTextFieldValueChanged = { uiState.onQueryChanged(it) }
                )
            }

            // Stores List Content
            if (uiState.storesEmpty) {
                // Stores response is empty
                EmptyStoresContent(uiState)
            } else {
                // Stores response is not empty
                StoresListContent(this, uiState)
            }
        }
    }
}

/**
 * emptyQuery decides two things: the subtitle, and whether a need-help link is offered. For
 * example, a store list that is empty with no query shows the plain subtitle plus the link. An
 * empty result after typing a query shows the with-query subtitle and no link.
 */
@Composable
private fun EmptyStoresContent(uiState: UiState.StoresList) {

    val resultSubtitle =
        if (uiState.emptyQuery) {
            stringResource(Res.string.stores_empty_subtitle)
        } else {
            stringResource(Res.string.stores_empty_with_query_subtitle)
        }
    val resultLinkButton =
        if (uiState.emptyQuery) {
            // The link forwards to uiState.onNeedHelp.
            ResultScreenTextButton(
                text = stringResource(Res.string.need_help_title),
                onClick = { uiState.onNeedHelp() },
            )
        } else {
            null
        }

    // The title is the same in both cases. The primary Next button is shown disabled with an empty
    // onClick, because an empty result has nothing to select.
    GenericResultScreen(
        resultIcon = {
            Icon(
                imageVector = Icons.Rounded.Info,
                contentDescription = "PosLink stores empty content"
            )
        },
        title = stringResource(Res.string.stores_empty_title),
        description = resultSubtitle,
        primaryButton = ResultScreenTextButton(
            text = stringResource(Res.string.next_title),
            onClick = {},
            enabled = false,
        ),
        tertiaryButton = resultLinkButton,
    )
}

/**
 * weight is only available inside a ColumnScope, so the caller passes its scope in explicitly and
 * with(scope) brings weight into reach for the modifier.
 */
@Composable
private fun StoresListContent(
    scope: ColumnScope,
    uiState: UiState.StoresList,
) {
    // weight(1f) lets the list take all the height left below the search field, which keeps the
    // Next button below it at the bottom. The padding is chained after the with block on the
    // resulting modifier.
    LazyColumn(
        modifier = with(scope) { Modifier.fillMaxWidth().weight(1f) }
            .padding(
                start = screenContentPadding,
                end = screenContentPadding,
                top = screenContentPadding,
            ),
    ) {
        // Each store becomes one row built from its id, name and address. All rows share the same
        // selectedId and the same onStoreSelected callback, so the state decides which row counts
        // as selected.
        items(uiState.stores) { store ->
            ActivationListItem(
                id = store.id,
                title = store.name,
                subtitle = store.address,
                selectedId = uiState.selectedStoreId,
                onSelected = uiState.onStoreSelected
            )
        }
    }

    // Next is enabled only when the selected id belongs to a store in the list currently shown.
    // For example, with stores A and B listed and C selected, because a query filtered C out, the
    // button stays disabled until A or B is picked.
    TeyaPrimaryTextButton(
        modifier = Modifier.fillMaxWidth().padding(
            start = screenContentPadding,
            end = screenContentPadding,
            top = screenContentPadding,
            bottom = bottomPadding,
        ),
        enabled = uiState.stores.any { it.id == uiState.selectedStoreId },
        onClick = { uiState.onSubmit() },
        text = stringResource(Res.string.next_title),
    )
}
