package com.belrono.kmp.uicontroller

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class AndroidUiController(
    private val app: Application,
) : UiController, Application.ActivityLifecycleCallbacks {

    // Show and hide requests run on the main thread, one after another, in the order they were enqueued in
    // activityShowHideQueue. So a sequence like showUi(something), hideUi(), showUi(something else) is executed
    // safely in that order.
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val uiControllerActivity = MutableStateFlow<UiControllerActivity?>(null)

    // Effectively unbounded, so that no show or hide call gets lost.
    private val activityShowHideQueue = Channel<Job>(Int.MAX_VALUE)

    private var currentlyShownUiWithTag: ShownUiWithTag? = null

    init {
        scope.launch {
            // join() starts each lazy job and waits for it, so queued show and hide jobs run
            // strictly one at a time in send order. Without this loop no queued job would ever
            // start.
            for (job in activityShowHideQueue) {
                job.join()
            }
        }
    }

    override fun showUi(uiConfiguration: UiConfiguration, ui: @Composable () -> Unit) {
        // LAZY so the body runs only when the queue loop joins it, not at launch.
        val showOrderJob = scope.launch(start = CoroutineStart.LAZY) {
            // A showUi while a UI is already shown is dropped, not queued behind it.
            if (currentlyShownUiWithTag != null) return@launch // Already displaying UI
            // The tag travels in the intent so onActivityCreated can tell this launch's activity
            // from any other UiControllerActivity.
            val newShownUiTag = System.currentTimeMillis()
            currentlyShownUiWithTag = ShownUiWithTag(
                tag = newShownUiTag,
                composable = ui,
            )
            // Registered before startActivity so onActivityCreated for the new activity is not
            // missed.
            app.registerActivityLifecycleCallbacks(this@AndroidUiController)
            val intent = Intent(app, UiControllerActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                )
                addFlags(
                    Intent.FLAG_ACTIVITY_NO_ANIMATION,
                )
                putExtra("tag", newShownUiTag)
                putExtra("uiConfiguration", uiConfiguration.name)
            }
            app.startActivity(intent)

            // We need to suspend the coroutine until the Activity that was just called is created so that the job is
            // not marked completed and so that the activity is recreated and traversed using all the new data before
            // it is potentially hidden again.
            uiControllerActivity.filterNotNull().first()
        }
        // With capacity Int.MAX_VALUE, trySend does not fail for lack of space.
        activityShowHideQueue.trySend(showOrderJob)
    }

    override fun hideUi() {
        val hideOrderJob = scope.launch(start = CoroutineStart.LAZY) {
            // A hide with nothing shown is a no-op. Completing finishIntentSignal lets the exit
            // path run, and finish() waits until animationsDoneSignal reports it is over.
            with(currentlyShownUiWithTag ?: return@launch) {
                finishIntentSignal.complete(Unit)
                animationsDoneSignal.await()
            }
            // Once cleared, onActivityCreated ignores UiControllerActivity instances and a later
            // showUi is accepted again.
            currentlyShownUiWithTag = null
            uiControllerActivity.filterNotNull().first().finish()


            // We need to await until the ui controller activity value is set back to null so that the job is not marked
            // completed and maybe when it's completed the whole process start over and some activity is potentially
            // recreated and traversed before the UiControllerActivity dies completely, we don't want that edge case.
            uiControllerActivity.filter { it == null }.first()

            // Callbacks stay registered until the activity is destroyed, so onActivityDestroyed
            // can reset uiControllerActivity.
            app.unregisterActivityLifecycleCallbacks(this@AndroidUiController)
        }
        activityShowHideQueue.trySend(hideOrderJob)
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {

        if (activity !is UiControllerActivity) return

        with(currentlyShownUiWithTag ?: return) {
            // A UiControllerActivity with another tag gets no content and is not published, so the
            // pending show job keeps waiting.
            if (activity.tag != tag) return@with

            val showingAsRightSideModal = activity.isShowingAsRightSideModal()

            activity.setContent {

                // Swallows the back press
                @Suppress("EmptyFunctionBlock")
                BackHandler {
                    /* Do nothing */
                }

                if (showingAsRightSideModal) {
                    // The enter listener suspends until hide is requested. The exit transition
                    // ending is what completes animationsDoneSignal.
                    ComingFromTheRightSide(
                        waitForCloseSignal = { finishIntentSignal.await() },
                        onClosingAnimationFinished = { animationsDoneSignal.complete(Unit) },
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(
                                    shape = RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 0.dp,
                                        bottomEnd = 0.dp,
                                        bottomStart = 16.dp,
                                    )
                                )
                                .background(color = Color.White),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            composable()
                        }
                    }
                } else {
                    // No exit animation here, so animationsDoneSignal completes as soon as the
                    // finish signal arrives.
                    LaunchedEffect(Unit) {
                        finishIntentSignal.await() // We need to wait for the signal so that the coroutine can
                        // continue.
                        animationsDoneSignal.complete(Unit)
                    }
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .statusBarsPadding()
                            .modifyIf(
                                condition = activity.uiConfiguration == UiConfiguration.CenteredUiSquareModalUsingFullScreenIfNeeded && !activity.shouldShowFullScreenModal(),
                                isTrue = { clip(shape = RoundedCornerShape(16.dp)) }
                            )
                            .background(color = Color.White),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        composable()
                    }

                }
            }
            // Set only after setContent, because this is what releases the show job waiting on
            // uiControllerActivity.
            uiControllerActivity.value = activity


        }


    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only the tracked activity resets the value, so other destroyed activities are ignored.
        if (activity == uiControllerActivity.value) {
            uiControllerActivity.value = null
        }
    }

    private fun Modifier.modifyIf(
        condition: Boolean,
        isFalse: Modifier.() -> Modifier = { this },
        isTrue: Modifier.() -> Modifier,
    ): Modifier = when (condition) {
        true -> this.isTrue()
        false -> this.isFalse()
    }

    @Suppress("EmptyFunctionBlock")
    override fun onActivityPaused(activity: Activity) {}

    @Suppress("EmptyFunctionBlock")
    override fun onActivityResumed(activity: Activity) {}

    @Suppress("EmptyFunctionBlock")
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    @Suppress("EmptyFunctionBlock")
    override fun onActivityStarted(activity: Activity) {}

    @Suppress("EmptyFunctionBlock")
    override fun onActivityStopped(activity: Activity) {}

    /**
     * Each shown UI gets its own pair of one-shot signals. A completed CompletableDeferred cannot
     * be reused.
     */
    class ShownUiWithTag(
        val tag: Long,
        val composable: @Composable () -> Unit,
        val finishIntentSignal: CompletableDeferred<Unit> = CompletableDeferred(),
        val animationsDoneSignal: CompletableDeferred<Unit> = CompletableDeferred(),
    )
}
