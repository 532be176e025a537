/*
 * Drives the shop and POS choice during sign-in, then registers a new POS or replaces an existing
 * one through PosUseCase. Screen state lives in the uiState StateFlow and is replaced by copy on
 * each change, while one-time results such as navigation and errors go out through resultEvent.
 * The no-POS dialog has its own flag. Callers first feed the shop list, then pick a shop and POS,
 * then call addPos or replacePos. A success there emits a download request, and a fully successful
 * downloadSalesInfoAndSoftwareSetupData emits ShowPosDataRestoreDialog.
 */
package com.valvovo.feature.onboarding.presentation.signIn

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.util.DataBase
import com.valvovo.feature.onboarding.data.constants.Constants
import com.valvovo.feature.onboarding.domain.model.Pos
import com.valvovo.feature.onboarding.domain.model.Shop
import com.valvovo.feature.onboarding.domain.usecase.PosUseCase
import com.valvovo.feature.onboarding.domain.usecase.SalesInfoUseCase
import com.valvovo.feature.onboarding.domain.usecase.SoftwareSetupDataDownloadUseCase
import com.valvovo.feature.onboarding.domain.usecase.UserStatusUseCase
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.AddPosResult
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.ExistingUserPINStatusResult
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.ReplacePosResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dranetia.NCPOS.R

/**
 * Hilt injects the dependencies, and context is the application context, so keeping it in the view
 * model does not hold on to an activity.
 */
@HiltViewModel
class PosViewModel @Inject constructor(
    @param:ApplicationContext
    private val context: Context,
    private val posUseCase: PosUseCase,
    private val userStatusUseCase: UserStatusUseCase,
    private val salesInfoUseCase: SalesInfoUseCase,
    private val softwareSetupDataDownloadUseCase: SoftwareSetupDataDownloadUseCase
) : ViewModel() {

    private val TAG = this.javaClass.simpleName

    /**
     * Every writer replaces the whole PosUiState with a copy, so fields not named in a copy keep
     * their previous values.
     */
    private val _uiState = MutableStateFlow(PosUiState())
    val uiState: StateFlow<PosUiState> = _uiState.asStateFlow()

    /**
     * There is no replay or buffer, so emit suspends until current collectors take the event, and
     * an event emitted while nothing collects is lost.
     */
    private val _resultEvent = MutableSharedFlow<PosEvent>()
    val resultEvent: SharedFlow<PosEvent> = _resultEvent.asSharedFlow()

    /**
     * The flag is set by onShopSelected and replacePos, and only onNoPosDialogDismissed clears it.
     */
    private val _showNoPosDialog = MutableStateFlow(false)
    val showNoPosDialog: StateFlow<Boolean> = _showNoPosDialog.asStateFlow()

    /**
     * After a non-empty list has been applied, this flag blocks later calls from overwriting the
     * user's selection with a fresh auto-selection.
     */
    private var isInitializationStarted = false

    /**
     * One shop with one POS preselects both, one shop with three POS selects only the shop, and
     * two shops store just the list.
     */
    fun initializeShopList(shopList: List<Shop>) {
        if (shopList.isEmpty()) {
            // an empty list resets the flag so a later non-empty list is applied again
            isInitializationStarted = false
        }
        if (isInitializationStarted) return


        // The list is stored before the auto-selection so that the selected shop is always an
        // element of the stored list.
        _uiState.value = _uiState.value.copy(shopList = shopList)

        if (shopList.isNotEmpty()) {
            if (shopList.size == 1) {
                val selectedShop = shopList[0]
                val selectedPOS = if (selectedShop.posList.size == 1) {
                    selectedShop.posList[0]
                } else null

                _uiState.value = _uiState.value.copy(
                    selectedShop = selectedShop,
                    shopError = null,
                    selectedPos = selectedPOS,
                    posError = null
                )
            }
        }
        if (shopList.isNotEmpty()) {
            isInitializationStarted = true
        }
    }

    /**
     * shopPosition must be a valid index into shopList, or the lookup throws
     * IndexOutOfBoundsException. Picking a shop clears both errors and auto-picks its POS only
     * when it has exactly one.
     */
    fun onShopSelected(shopPosition: Int) {
        val selectedShop = _uiState.value.shopList[shopPosition]
        val selectedPOS = if (selectedShop.posList.size == 1) {
            selectedShop.posList[0]
        } else null
        _uiState.value = _uiState.value.copy(
            selectedShop = selectedShop,
            shopError = null,
            selectedPos = selectedPOS,
            posError = null
        )

        // The shop stays selected with a null POS, and the dialog tells the user it has no POS to
        // choose.
        if (selectedShop.posList.isEmpty()) {
            _showNoPosDialog.value = true
        }
    }

    fun onNoPosDialogDismissed() {
        _showNoPosDialog.value = false
    }

    fun onPosSelected(posPosition: Int) {
        // With no shop selected the POS becomes null, and an index outside posList throws.
        val selectedPOS = _uiState.value.selectedShop?.posList?.get(posPosition)
        _uiState.value = _uiState.value.copy(
            selectedPos = selectedPOS,
            shopError = null,
            posError = null
        )
    }

    fun navigateToAddPos() {
        // emit is a suspend call, so even this single event needs a coroutine.
        viewModelScope.launch {
            _resultEvent.emit(PosEvent.NavigateToAddPos)
        }
    }


    /**
     * Adds a new POS with the given name to the selected shop.
     */
    fun addPos(
        email: String,
        posName: String,
        screenSize: String,
        transactionId: Int?,
        orientation: Int
    ) {
        // Name validation runs first, so an invalid name only sets posNameError and nothing else
        // happens.
        val posNameError = posUseCase.validatePosName(posName)
        if (posNameError != null) {
            _uiState.value = _uiState.value.copy(posNameError = posNameError)
            return
        }

        if (transactionId == null) {
            Log.e(TAG, "addPos: transactionId is null")
            viewModelScope.launch {
                _resultEvent.emit(PosEvent.ShowError(R.string.signin_something_went_wrong))
            }
            return
        }

        viewModelScope.launch {
            try {
                // isLoading is set inside the try, so the finally block resets it even if addPos
                // throws or the coroutine is cancelled.
                _uiState.value = _uiState.value.copy(isLoading = true)

                val selectedShop = _uiState.value.selectedShop
                if (selectedShop != null) {
                    when (val result = posUseCase.addPos(
                        context, email, posName,
                        selectedShop.shopId.toString(), screenSize, transactionId, orientation
                    )) {
                        is AddPosResult.Success -> {
                            // The download state is recorded as incomplete before the collector is
                            // asked to start the download.
                            userStatusUseCase.determineDownloadState(Constants.DOWNLOAD_INCOMPLETE_SIGN_IN)
                            _resultEvent.emit(PosEvent.DownloadSalesInfoAndSoftwareSetupData)
                        }

                        is AddPosResult.Failure -> {
                            Log.e(TAG, "addPos: " + result.resId)
                            _resultEvent.emit(PosEvent.ShowError(R.string.signin_something_went_wrong))
                        }

                        // No event is emitted here, and only the loading flag is reset by finally.
                        AddPosResult.NoInternet -> {}
                        // An unauthorized answer sends the user back to the welcome screen instead
                        // of showing an error.
                        AddPosResult.Unauthorized -> {
                            Log.e(TAG, "addPos: Unauthorized")
                            _resultEvent.emit(PosEvent.NavigateBackToWelcome)
                        }
                    }
                } else {
                    _resultEvent.emit(PosEvent.ShowError(R.string.signin_please_select_the_shop))
                }
            } finally {
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
        }
    }

    /**
     * Replaces the selected POS of the selected shop.
     */
    fun replacePos(email: String, screenSize: String, transactionId: Int?, orientation: Int) {
        // Both checks run and are stored together, so the UI can show both errors at once, but a
        // shop error alone stops the method.
        val shopError = posUseCase.validateShopSelection(_uiState.value.selectedShop)
        val posError = posUseCase.validatePosSelection(_uiState.value.selectedPos)
        _uiState.value = _uiState.value.copy(
            shopError = shopError,
            posError = posError
        )

        if (shopError != null) return
        if (posError != null) {
            // A shop with an empty posList and no POS chosen opens the dialog, while a shop with
            // two POS and none chosen only shows posError.
            if (_uiState.value.selectedPos == null &&
                _uiState.value.selectedShop?.posList?.isEmpty() == true
            ) {
                _showNoPosDialog.value = true
            }
            return
        }

        // Only proceed if transactionId and selectedPos are both non-null
        if (transactionId != null && _uiState.value.selectedPos != null) {
            viewModelScope.launch {
                try {
                    _uiState.value = _uiState.value.copy(isLoading = true)

                    val selectedShop = _uiState.value.selectedShop
                    if (selectedShop != null) {
                        // Replacing works on the chosen POS's key rather than the shop id.
                        val selectedPos = _uiState.value.selectedPos!!.posKey
                        when (val result = posUseCase.replacePos(
                            context, email, selectedPos,
                            screenSize, transactionId, orientation
                        )) {
                            is ReplacePosResult.Success -> {
                                userStatusUseCase.determineDownloadState(Constants.DOWNLOAD_INCOMPLETE_SIGN_IN)
                                _resultEvent.emit(PosEvent.DownloadSalesInfoAndSoftwareSetupData)
                            }

                            is ReplacePosResult.Failure -> {
                                Log.e(TAG, "replacePos: " + result.resId)
                                _resultEvent.emit(PosEvent.ShowError(R.string.signin_something_went_wrong))
                            }

                            ReplacePosResult.NoInternet -> {}
                            ReplacePosResult.Unauthorized -> {
                                Log.e(TAG, "ReplacePos: Unauthorized")
                                _resultEvent.emit(PosEvent.NavigateBackToWelcome)
                            }
                        }
                    } else {
                        _resultEvent.emit(PosEvent.ShowError(R.string.signin_please_select_the_shop))
                    }
                } finally {
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
            }
        } else {
            // Log and show error if either value is null
            val posText = _uiState.value.selectedPos
            // A null transactionId lands here and shows the generic error without calling the use
            // case.
            Log.e(TAG, "replacePos null value: transactionId= $transactionId or POS key=$posText")
            viewModelScope.launch {
                _resultEvent.emit(PosEvent.ShowError(R.string.signin_something_went_wrong))
            }
        }
    }

    // Expose hasAppKey through the view model
    fun hasAppKey(): Boolean = posUseCase.hasAppKey()

    /**
     * The error event is emitted only after the use case call returns, so an exception from it
     * skips the event.
     */
    fun onPosDataRestoreFailure(apiCaller: String) {
        viewModelScope.launch {
            posUseCase.onPosDataRestoreFailure(apiCaller)
                _resultEvent.emit(PosEvent.ShowError(R.string.signin_something_went_wrong))
        }
    }

    fun saveAdminLoginData() {
        viewModelScope.launch {
            posUseCase.saveAdminLoginData()
        }

    }

    /**
     * The two downloads run concurrently as children of one coroutine on the scope's dispatcher.
     * Each failure emits its own error, so two failures show two errors.
     */
    fun downloadSalesInfoAndSoftwareSetupData(database: DataBase, appKey: String, deviceId: String) {
        viewModelScope.launch {
            var hasError = false

            val salesInfoJob = async {
                try {
                    salesInfoUseCase.downloadSalesInfo(
                        context, database, appKey, deviceId
                    )
                } catch (e: Exception) {
                    // hasError is shared by both children and is read only after both have been
                    // awaited.
                    hasError = true
                    _resultEvent.emit(PosEvent.ShowError(R.string.signin_something_went_wrong))
                }
            }

            val softwareSetupJob = async {
                try {
                    softwareSetupDataDownloadUseCase.downloadSoftwareSetupData(
                        context, database, appKey
                    )
                } catch (e: Exception) {
                    hasError = true
                    _resultEvent.emit(PosEvent.ShowError(R.string.signin_something_went_wrong))
                }
            }
            // Both jobs are awaited before the decision, so the restore dialog appears only when
            // neither download threw.
            salesInfoJob.await()
            softwareSetupJob.await()

            if (!hasError){
                _resultEvent.emit(PosEvent.ShowPosDataRestoreDialog)
            }
        }
    }

    private suspend fun checkPINAndNavigate() {
        // The PIN status picks the next screen: PIN entry when a PIN exists, otherwise the main
        // screen.
        when (userStatusUseCase.determineExistingUserPINStatusAndSaveAdminLoginData()) {
            is ExistingUserPINStatusResult.PINExists -> {
            _resultEvent.emit(PosEvent.NavigateToInsertPin)
            }

            is ExistingUserPINStatusResult.PINDoesNotExist -> {
                _resultEvent.emit(PosEvent.NavigateToMain)
            }
        }
    }

    fun resetShopSelection() {
        // update applies the change atomically. shopList and isInitializationStarted are kept, so
        // calling initializeShopList again with the same list does not reselect.
        _uiState.update {
            it.copy(
                selectedShop = null,
                shopError = null,
                selectedPos = null,
                posError = null
            )
        }
    }

    fun getFormattedPosName(pos: Pos): String {
        return posUseCase.formatPosName(pos)
    }

    fun clearValidationErrors() {
        _uiState.update { it.copy(posNameError = null) }
    }

    fun onNewPosNameChanged(newPosName: String) {
        val existingValue = _uiState.value
        // Returning early on unchanged text keeps an existing posNameError when the same name is
        // reported again.
        if (newPosName == existingValue.newPosName) return
        Log.e(TAG, "onNewPosNameChanged: " + newPosName)
        _uiState.value = existingValue.copy(
            newPosName = newPosName,
            posNameError = null
        )
    }

    fun clearNewPosName() {
        // Both the typed name and its validation error are cleared together.
        _uiState.value = _uiState.value.copy(newPosName = "", posNameError = null)
    }
}
