/*
 * Turns a nullable stream of authentication flow states into a single screen state that the UI
 * observes. Each upstream state maps to a UI variant. Auth instructions get extra handling: a
 * per-second expiry countdown is combined with a locally held verification method choice and help
 * panel selection. The result is shared through the given scope. Callbacks built while handling
 * auth instructions write into flows that are local to that state, so they only affect the state
 * they came from.
 */
package com.belrono.auth.ui.internal

import com.belrono.auth.core.AuthInstructions
import com.belrono.auth.core.elapsedTimeDuration
import com.belrono.auth.ui.HelpHowTo
import com.belrono.auth.ui.MonitoringEvents
import com.belrono.auth.ui.logger
import com.belrono.feature.help.getHelpCenterUrlForCurrentLanguage
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * The scope owns the shared upstream collection. The two booleans and the optional title are
 * copied unchanged into every UI state built here.
 */
internal class AuthFlowViewModel(
	private val authFlow: StateFlow<AuthFlowState?>,
	private val monitoringEvents: MonitoringEvents?,
	private val scope: CoroutineScope,
	private val isAccountOwner: Boolean,
	private val overrideDefaultFlowTitle: String?,
	private val isProductionEnv: Boolean
) {

	/**
	 * Each variant carries the callbacks the screen invokes, so the UI needs no reference back to
	 * this view model.
	 */
	sealed interface UiState {
		data class FirstTimeTutorial(
			val includeHowToScan: Boolean,
			val verificationUri: String,
			val onNext: () -> Unit,
			val isProductionEnv: Boolean
		) : UiState

		data class NetworkError(
			val onRetry: () -> Unit,
			val onCancel: () -> Unit
		) : UiState

		data object Loading : UiState {
			override fun toString(): String {
				return "Loading"
			}
		}

		/**
		 * A new instance is produced whenever the countdown ticks, the verification method changes
		 * or the help selection changes.
		 */
		data class UserCodeVerification(
			val overrideDefaultFlowTitle: String?,
			val userCode: String,
			val verificationUri: String,
			val qrCode: String,
			val totalExpiryDuration: Duration,
			val expiryRemainingDuration: Duration,
			val isAccountOwner: Boolean,
			val verificationMethod: VerificationMethod,
			val helpState: Help?,
			val onVerificationMethodSelected: (VerificationMethod) -> Unit,
			val onHelpClick: (HelpHowTo) -> Unit,
			val onBack: () -> Unit,
			val isProductionEnv: Boolean
		) : UiState {

			enum class VerificationMethod {
				ByScan,
				ByBrowser
			}

			data class Help(
				val type: HelpHowTo,
				val url: String,
				val onBack: () -> Unit
			)
		}
	}

	/**
	 * Null upstream values are skipped. transformLatest cancels the block for the previous state
	 * when a new one arrives, which stops its timer and drops its local flows.
	 * WhileSubscribed(5000) keeps upstream collection alive for five seconds after the last
	 * subscriber leaves. Loading is the initial value.
	 */
	val uiState: StateFlow<UiState> =
		authFlow.filterNotNull().transformLatest { state ->
				when (state) {
					is AuthFlowState.Loading -> emit(UiState.Loading)
					is AuthFlowState.PreInstructions -> {
						emit(
							UiState.FirstTimeTutorial(
								includeHowToScan = isAccountOwner,
								isProductionEnv = isProductionEnv,
								verificationUri = getVerificationUrlForUi(
									isProd = isProductionEnv
								),
								onNext = state.onPreInstructionsFinished
							)
						)
					}
					is AuthFlowState.AuthInstructions -> {
						// This runs each time the block is entered for an instructions state,
						// including when collection restarts after subscribers return.
						monitoringEvents?.onDeviceCodeReceived()
						val authInstructions = state.instructions

						val timePassedSinceReceivedInstructions =
							authInstructions.receivedTimeStamp.elapsedTimeDuration
						// This is whole seconds left. For example, expiresInSeconds 600 with 75.4
						// s elapsed gives 600 − 75 = 525.
						val expiryRemainingDuration =
							(authInstructions.expiresInSeconds - timePassedSinceReceivedInstructions.inWholeSeconds)
						// Emits the remaining seconds once per second until the code expires
						val timerState = flow {
							var remaining = expiryRemainingDuration.toInt()
							// If nothing is left, the flow completes without emitting. combine
							// then never emits, and the last state stays visible.
							if (remaining <= 0) return@flow

							emit(remaining)

							// Starting from 3, the loop emits 3, then 2 and 1 a second apart, then
							// stops at 0 without emitting it. Later method or help changes are
							// still combined with the last value, 1.
							while (true) {
								delay(1.seconds)
								remaining--
								if (remaining <= 0) break
								emit(remaining)
							}
						}
						// Account owners start on scanning and everyone else starts on the
						// browser.
						val verificationMethod = MutableStateFlow(
							if (isAccountOwner) {
								UiState.UserCodeVerification.VerificationMethod.ByScan
							} else {
								UiState.UserCodeVerification.VerificationMethod.ByBrowser
							}
						)
						val helpCenterUrl = getHelpCenterUrlForCurrentLanguage()
						// A null value means the help panel is closed.
						val helpState = MutableStateFlow<HelpHowTo?>(null)
						val onHelpClicked: (HelpHowTo) -> Unit = { helpType: HelpHowTo ->
							logger.i("DeviceVerification help opened - ${helpType.name}")
							monitoringEvents?.onAuthInstructionsHelpOpened(
								helpHowTo = helpType
							)
							helpState.update { helpType }
						}
						val onHelpDismissed: () -> Unit = {
							monitoringEvents?.onAuthInstructionsHelpDismissed()
							helpState.update { null }
						}
						val onVerificationMethodSelected: (UiState.UserCodeVerification.VerificationMethod) -> Unit =
							{ selectedMethod ->
								verificationMethod.update { selectedMethod }
							}

						logger.i("New setup state = TerminalActivation.DeviceVerification - expires in $expiryRemainingDuration sec")

						// This suspends indefinitely because the two MutableStateFlows never
						// complete. Only cancellation by a newer state or by the scope ends it.
						// The timer value is a count of seconds and is converted with .seconds.
						emitAll(
							combine(
								timerState,
								verificationMethod,
								helpState
							) { expiryRemainingDurationInMilis, verificationMethod, helpState ->
								UiState.UserCodeVerification(
									overrideDefaultFlowTitle = overrideDefaultFlowTitle,
									onVerificationMethodSelected = onVerificationMethodSelected,
									onHelpClick = onHelpClicked,
									userCode = authInstructions.userCode,
									verificationUri = getMatchingVerificationUrlForUi(authInstructions.verificationUrl),
									qrCode = authInstructions.qrCode,
									isProductionEnv = isProductionEnv,
									verificationMethod = verificationMethod,
									onBack = authInstructions.onBackClicked,
									totalExpiryDuration = authInstructions.expiresInSeconds.seconds,
									expiryRemainingDuration = expiryRemainingDurationInMilis.seconds,
									isAccountOwner = isAccountOwner,
									helpState = helpState?.let {
										UiState.UserCodeVerification.Help(
											type = helpState,
											url = helpCenterUrl,
											onBack = onHelpDismissed
										)
									}
								)
							}
						)
					}
					is AuthFlowState.NetworkError -> {
						// Retry and cancel are passed straight from the upstream state.
						emit(
							UiState.NetworkError(
								onRetry = state.onRetry,
								onCancel = state.onCancel
							)
						)
					}
				}
			}
			.stateIn(scope, SharingStarted.WhileSubscribed(5000), UiState.Loading)
}
