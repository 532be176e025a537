/*
 * Renders a full-screen result page: an optional top bar, a centered block with the caller's icon,
 * title, optional description and optional footnote, and a button column at the bottom.
 * GenericResultScreen lays out the page and hands the three optional buttons to UserActions.
 * UserActions drops the null buttons and styles the rest by their position in what remains. The
 * caller's modifier is applied before the white background, full-size fill and bottom padding.
 */
package com.belrono.designsystem.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.belrono.designsystem.TeyaTheme
import com.belrono.designsystem.bottomPadding
import com.belrono.designsystem.screenContentPadding
import com.belrono.designsystem.smallPadding
import com.belrono.designsystem.components.bars.TeyaTopAppBar
import com.belrono.designsystem.components.buttons.TeyaPrimaryTextButton
import com.belrono.designsystem.components.buttons.TeyaSecondaryTextButton
import com.belrono.designsystem.components.buttons.TeyaTertiaryTextButton

@Composable
fun GenericResultScreen(
    resultIcon: @Composable () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    primaryButton: ResultScreenTextButton? = null,
    secondaryButton: ResultScreenTextButton? = null,
    tertiaryButton: ResultScreenTextButton? = null,
    description: String? = null,
    topBarTitle: String? = null,
    footnote: String? = null
) {
    // SpaceBetween keeps the top bar at the top and the buttons at the bottom, and the weighted
    // middle column takes the space between them.
    Column(
        modifier = modifier
            .background(color = TeyaTheme.colors.primaryPureWhite)
            .fillMaxSize()
            .padding(bottom = bottomPadding),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A blank title such as "  " hides the bar the same way null does.
        if (!topBarTitle.isNullOrBlank()) TeyaTopAppBar(title = topBarTitle)

        // weight(1f) lets this block take the leftover height, and CenterVertically keeps the icon
        // and texts centered inside it.
        Column(
            modifier = Modifier
                .padding(horizontal = smallPadding)
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(smallPadding, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon gets no size or padding here, so the caller's composable sets its own.
            resultIcon()
            Text(
                modifier = Modifier
                    .padding(top = smallPadding),
                text = title,
                color = TeyaTheme.colors.primaryCharcoal500,
                style = TeyaTheme.typography.largeSemibold,
                textAlign = TextAlign.Center
            )

            // Only null hides the description, so an empty string still adds a Text and its
            // spacing, unlike the blank check on topBarTitle.
            if (description != null) {
                Text(
                    text = description,
                    color = TeyaTheme.colors.primaryCharcoal500,
                    style = TeyaTheme.typography.bodyRegular,
                    textAlign = TextAlign.Center
                )
            }

            // The footnote gets bottomPadding above it on top of the column's smallPadding
            // spacing, which sets it apart from the description.
            if (footnote != null) {
                Text(
                    modifier = Modifier.padding(top = bottomPadding),
                    text = footnote,
                    color = TeyaTheme.colors.primaryCharcoal100,
                    style = TeyaTheme.typography.bodyRegular,
                    textAlign = TextAlign.Center
                )
            }
        }

        UserActions(primaryButton, secondaryButton, tertiaryButton)
    }
}

/**
 * With no buttons given, nothing is emitted, so the outer column's bottom padding is the only
 * thing below the content.
 */
@Composable
private fun UserActions(
    primaryButton: ResultScreenTextButton? = null,
    secondaryButton: ResultScreenTextButton? = null,
    tertiaryButton: ResultScreenTextButton? = null
) {
    // Nulls are removed, so later buttons move up the list. If only the secondary and tertiary
    // buttons are passed, they end up at index 0 and 1.
    val buttons = listOfNotNull(primaryButton, secondaryButton, tertiaryButton)
    if (buttons.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(horizontal = screenContentPadding),
            verticalArrangement = Arrangement.spacedBy(smallPadding),
            horizontalAlignment = Alignment.Start
        ) {
            // The style comes from the index, not from the parameter. In the example above, the
            // secondary button is drawn with primary styling and the tertiary button with
            // secondary styling.
            buttons.forEachIndexed { index, textButton ->
                when (index) {
                    0 -> TeyaPrimaryTextButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = textButton.onClick,
                        enabled = textButton.enabled,
                        text = textButton.text
                    )

                    1 -> TeyaSecondaryTextButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = textButton.onClick,
                        enabled = textButton.enabled,
                        text = textButton.text
                    )

                    2 -> TeyaTertiaryTextButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = textButton.onClick,
                        enabled = textButton.enabled,
                        text = textButton.text
                    )
                }
            }
        }
    }
}
