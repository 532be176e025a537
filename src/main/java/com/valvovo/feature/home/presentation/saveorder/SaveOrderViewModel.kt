/*
 * Keeps the save-order dialog's state in one MutableStateFlow, shown to the UI as LiveData, and
 * changes it in response to user events. initData loads the receipt name and decides whether the
 * service-area picker is shown. Section and search events reload the area list through
 * SaveOrderUseCase. Choosing an area may first open a pax prompt; confirmServiceArea then adds the
 * area to the shared ReceiptDynamicData reservation list and calls validateAndFinalizeOrder, which
 * either flags an empty name or builds a FinalOrderObject. resetOnDismiss restores the default
 * state.
 */
package com.valvovo.feature.home.presentation.saveorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.norvenex.models.OrderDestination
import com.norvenex.models.SelectedReservationModel
import com.norvenex.util.ReceiptDynamicData
import com.valvovo.feature.home.domain.usecase.SaveOrderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dranetia.NCPOS.R

@HiltViewModel
class SaveOrderViewModel @Inject constructor(
    private val saveOrderUseCase: SaveOrderUseCase
) : ViewModel() {

    val TAG: String = javaClass.simpleName

    /**
     * All screen state lives in this one flow, and each update copies the current
     * SaveOrderUiState, so fields not named in the copy keep their values.
     */
    private val _uiState = MutableStateFlow(SaveOrderUiState())
    val uiState: LiveData<SaveOrderUiState> = _uiState.asLiveData()

    fun initData(isAdmin: Boolean) {
        viewModelScope.launch {
            val name = saveOrderUseCase.getFormattedName()
            val availableServiceAreas = saveOrderUseCase.getAvailableServiceAreas("", "")
            val isWebTableFeatureEnabled = saveOrderUseCase.isWebTableFeatureEnabled()

            // The picker is shown only when areas exist, the web-table feature is off and the user
            // is an admin; for example, isAdmin false hides it even when areas exist.
            val showServiceAreaSection = availableServiceAreas.isNotEmpty() && !isWebTableFeatureEnabled && isAdmin
            _uiState.update {
                it.copy(
                    receiptName = name,
                    serviceAreaLayoutVisible = showServiceAreaSection
                )
            }

            // When the picker is hidden, the section names and the area list are never loaded, so
            // serviceAreaList keeps its default value.
            if (!showServiceAreaSection) {
                return@launch
            }

            // First entry is the "all" label resource id, followed by the section names
            val serviceAreaSectionNames = mutableListOf<Any>().apply {
                val sectionList = saveOrderUseCase.getServiceAreaSectionNames()
                // If no sections come back, the list stays empty and has no "all" entry either.
                if (sectionList.isNotEmpty()) {
                    add(R.string.receipt_name_change_dialog_all)
                    addAll(sectionList)
                }
            }
            _uiState.update {
                it.copy(
                    serviceAreaSectionNameList = serviceAreaSectionNames,
                    serviceAreaList = availableServiceAreas
                )
            }
        }
    }


    fun updateReceiptName(name: String) {
        val current = _uiState.value.receiptName
        // A changed name also clears any earlier empty-name error by setting receiptNameError to
        // 0; an unchanged name leaves the error in place.
        if (current != name) {
            _uiState.update { it.copy(receiptName = name, receiptNameError = 0) }
        }
    }

    fun updateReceiptDescription(receiptDescription: String) {
        val current = _uiState.value.receiptDescription
        if (current != receiptDescription) {
            _uiState.update { it.copy(receiptDescription = receiptDescription) }
        }
    }

    fun updateSearchText(searchText: String) {
        val currentSearchText = _uiState.value.searchText
        if (currentSearchText != searchText) {
            _uiState.update { it.copy(searchText = searchText) }
        }
    }

    fun updateSearchLayoutVisibility(isVisible: Boolean) {
        _uiState.update {
            it.copy(searchLayoutVisible = isVisible)
        }
    }

    fun updateEnteredPaxQty(qty: String) {
        _uiState.update { it.copy(enteredPaxQty = qty) }
    }

    fun updatePaxSelectionVisibility(isVisible: Boolean) {
        _uiState.update { it.copy(paxSelectionVisible = isVisible) }
    }

    fun onServiceAreaSectionSelected(selectedPosition: Int) {
        val currentState = _uiState.value
        // Position 0 is the "all" entry and means no section filter; any other position must hold
        // a String in serviceAreaSectionNameList, otherwise the call returns with no change, for
        // example when the position is past the end of the list.
        val section = if (selectedPosition == 0) {
            ""
        } else currentState.serviceAreaSectionNameList.getOrNull(selectedPosition) as? String ?: return

        // Picking the position that is already selected does nothing; a new position reloads the
        // areas for that section and clears the search text.
        if (currentState.selectedServiceAreaSectionPosition != selectedPosition) {
            viewModelScope.launch {
                val serviceAreas = saveOrderUseCase.getAvailableServiceAreas(section, "")
                _uiState.update {
                    it.copy(
                        searchText = "",
                        serviceAreaList = serviceAreas,
                        selectedServiceAreaSectionPosition = selectedPosition
                    )
                }
            }
        }
    }

    fun onSearchServiceArea(searchText: String) {
        val currentSearchText = _uiState.value.searchText
        // Search and section filtering are used one at a time: a search queries every section and
        // resets the selected section to position 0.
        if (currentSearchText == searchText) {
            return
        }
        viewModelScope.launch {
            val serviceAreas = saveOrderUseCase.getAvailableServiceAreas("", searchText)
            _uiState.update {
                it.copy(
                    searchText = searchText,
                    serviceAreaList = serviceAreas,
                    selectedServiceAreaSectionPosition = 0
                )
            }
        }
    }

    fun onServiceAreaSelected(serviceArea: OrderDestination) {
        _uiState.update { it.copy(selectedServiceArea = serviceArea) }

        // The next step runs only if the area has no open bill receipts or its invNo matches the
        // temp main invoice number; otherwise the area is only stored as selected. An area with
        // pax above 0 opens the pax prompt first; otherwise confirmation runs at once.
        if (serviceArea.openBillReceiptList.isEmpty() || serviceArea.invNo == ReceiptDynamicData.getInstance().getTempMainInvoiceNumber()) {
            if (serviceArea.pax > 0) {
                _uiState.update { it.copy(paxSelectionVisible = true) }
            } else {
                confirmServiceArea()
            }
        }
    }

    fun onPaxConfirmSelected(qtyString: String) {
        var qty = 0
        // Values above 999 are capped, so "1500" becomes 999.
        try {
             qty = (qtyString.toInt()).coerceAtMost(999)
        } catch (e: Exception) {
            // Invalid input keeps a quantity of 0
        }
        val currentState = _uiState.value
        // The quantity is written into the selected OrderDestination object itself, the state is
        // set with that object, and confirmation follows; nothing happens if no area is selected.
        currentState.selectedServiceArea?.let { area ->
            _uiState.value = (currentState.copy(selectedServiceArea = area.apply { selectedPax = qty }))
            confirmServiceArea()
        }
    }

    private fun confirmServiceArea() {
        val selectedArea = _uiState.value.selectedServiceArea ?: return
        // A null reservation list is replaced by a new list, which is stored back into the shared
        // instance below.
        val selectedReservationList = ReceiptDynamicData
            .getInstance()
            .selectedReservation ?: mutableListOf()

        // If an area with the same code is already reserved, it is skipped, and
        // validateAndFinalizeOrder is not called in that case.
        if (selectedReservationList.any { it.code == selectedArea.code }) {
            return
        }

        // totalPax takes the area's pax count, and pax takes the quantity chosen in the prompt.
        selectedReservationList.add(
            SelectedReservationModel().apply {
                code = selectedArea.code
                totalPax = selectedArea.pax
                pax = selectedArea.selectedPax
                tableName = selectedArea.tableName
            }
        )
        ReceiptDynamicData.getInstance().selectedReservation = selectedReservationList

        validateAndFinalizeOrder()
    }

    private fun setFinalOrderObject() {
        val currentState = _uiState.value
        // This runs only after validateAndFinalizeOrder has found the name non-blank, so the null
        // case is not expected here.
        currentState.receiptName?.let {
            _uiState.value = currentState.copy(
                receiptNameError = 0,
                finalOrderObject = FinalOrderObject(
                    receiptName = it,
                    receiptDescription = currentState.receiptDescription
                )
            )
        }
    }

    fun validateAndFinalizeOrder() {
        val current = _uiState.value
        val receiptName = current.receiptName
        // A null or blank name, such as "  ", is set to "" along with an error string id, and the
        // pax prompt is closed.
        if (receiptName.isNullOrBlank()) {
            _uiState.value = current.copy(
                receiptName = "",
                receiptNameError = R.string.receipt_name_change_dialog_name_cannot_be_empty,
                paxSelectionVisible = false
            )
            return
        } else {
            setFinalOrderObject()
        }
    }

    fun resetOnDismiss() {
        // This resets every field to its default; the reservation list held in ReceiptDynamicData
        // is not changed here.
        _uiState.value = SaveOrderUiState()
    }
}
