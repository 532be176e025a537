package com.belrono.auth.ui.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.belrono.designsystem.TeyaTheme
import kotlin.time.Duration
import org.jetbrains.compose.resources.stringResource
import telteza.teya_auth.ui_compose_impl.generated.resources.Res
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_go_to_link
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step1_ask_account_owner_to_access
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step1_ask_to_insert_code
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step1_insert_code
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step1_open_verification_page_title
import telteza.teya_auth.ui_compose_impl.generated.resources.terminal_activation_verification_step1_show_me_how

/**
 * Draws the first activation step straight into the caller's Column, so every child here stacks in
 * that Column and takes its spacing.
 */
@Composable
private fun OpenVerificationPage(
    scope: ColumnScope,
    verificationUri: String,
    showHowRedirect: Boolean,
    timeoutDuration: Duration,
    remainingDuration: Duration,
    userCode: String,
    onShowHowDialogDisplay: () -> Unit,
) = with(scope) {
    // The step number "1. " is fixed in code, and only the title after it comes from string
    // resources.
    Text(
        text = "1. ${stringResource(Res.string.terminal_activation_verification_step1_open_verification_page_title)}",
        style = TeyaTheme.typography.bodySemibold,
        modifier = Modifier.fillMaxWidth(),
    )

    // Both branches show verificationUri. Only the wording around it changes, and the redirect
    // wording keeps the link inline.
    if (!showHowRedirect) {
        Text(
            text = stringResource(Res.string.terminal_activation_verification_step1_ask_account_owner_to_access),
            modifier = Modifier.fillMaxWidth(),
            style = TeyaTheme.typography.bodyRegular,
        )
        Text(
            text = verificationUri,
            style = TeyaTheme.typography.bodySemibold,
            modifier = Modifier.fillMaxWidth(),
        )
        Text(
            text = stringResource(Res.string.terminal_activation_verification_step1_ask_to_insert_code),
            modifier = Modifier.fillMaxWidth(),
            style = TeyaTheme.typography.bodyRegular,
        )
    } else {
        // Keeps the lead-in text and the URI on one line, 4dp apart, and top-aligns them if the
        // URI wraps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(Res.string.terminal_activation_verification_go_to_link),
                style = TeyaTheme.typography.bodyRegular,
            )
            Text(
                text = verificationUri,
                style = TeyaTheme.typography.bodySemibold,
            )
        }
        Text(
            text = stringResource(Res.string.terminal_activation_verification_step1_insert_code),
            modifier = Modifier.fillMaxWidth(),
            style = TeyaTheme.typography.bodyRegular,
        )
    }

    // The first padding sits outside the border and background, adding a 16dp gap above the box.
    // The last padding insets the content inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .border(
                width = 1.dp,
                color = TeyaTheme.colors.primaryOffWhite,
                RoundedCornerShape(16.dp),
            )
            .background(TeyaTheme.colors.primaryOffWhite, RoundedCornerShape(16.dp))
            .padding(
                horizontal = 8.dp,
                vertical = 16.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Insert dash in code
        val codeValue = StringBuilder(userCode)
            .insert(userCode.length / 2, "-")
            .toString()

        // codeValue has a dash at index length / 2. For example, "ABCD1234" becomes "ABCD-1234", a
        // 7-character "ABCDEFG" becomes "ABC-DEFG", and an empty code shows just "-".
        Text(
            text = codeValue,
            style = TeyaTheme.typography.headingSmallSemibold,
        )

        TimerWithCircularLoading(
            remainingDuration,
            timeoutDuration,
        )
    }

    // clickable comes before padding, so the 8dp top padding is part of the tap area.
    Text(
        text = stringResource(Res.string.terminal_activation_verification_step1_show_me_how),
        modifier = Modifier
            .clickable(onClick = { onShowHowDialogDisplay() })
            .padding(top = 8.dp),
        color = TeyaTheme.colors.primaryLime900,
        style = TeyaTheme.typography.bodyLink.copy(
            textDecoration = TextDecoration.Underline,
        ),
    )
}
