/*
 * Supplies the Android UiController and a composable that slides its content in from the right
 * edge and back out again. ComingFromTheRightSide starts hidden, turns visible on first
 * composition so the enter slide plays, then suspends on waitForCloseSignal. When that call
 * returns, it hides the content, and once the exit slide ends and the content is disposed it calls
 * onClosingAnimationFinished.
 */
package com.belrono.kmp.uicontroller

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.belrono.appprovider.application

internal fun platformUiController(): UiController {
    return AndroidUiController(
        app = application
    )
}

@Composable
internal fun ComingFromTheRightSide(
    waitForCloseSignal: suspend () -> Unit,
    onClosingAnimationFinished: () -> Unit,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    var visible by remember { mutableStateOf(false) }
    // Keyed on the lambda, so passing a new lambda instance cancels the current wait and starts a
    // new one.
    LaunchedEffect(waitForCloseSignal) {
        waitForCloseSignal()
        visible = false
    }

    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(initialOffsetX = { it }),
        exit = slideOutHorizontally(targetOffsetX = { it })
    ) {
        content()

        // Notifies once the exit animation has finished and the content leaves the composition
        DisposableEffect(onClosingAnimationFinished) {
            onDispose {
                // The check skips disposal while the content is still visible, such as when the
                // whole composable leaves, so the callback fires only after a hide that reached
                // PostExit.
                if (!visible && transition.targetState == EnterExitState.PostExit) {
                    onClosingAnimationFinished()
                }
            }
        }
    }

    // Starting hidden and turning visible here makes the first frame hidden, which lets the enter
    // animation run.
    LaunchedEffect(Unit) {
        visible = true
    }
}
