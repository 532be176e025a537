/*
 * Drives the select-employee screen by publishing SelectEmployeeUiState through a StateFlow.
 * initData either shows one given employee or loads the list from the use case. Later UI events
 * copy the current state with new flags, a search result or an effect, always through update on
 * the single MutableStateFlow. resetUi returns everything to defaults so that initData can run
 * again.
 */
package com.valvovo.feature.home.presentation.selectemployee

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvenex.adapter.Employe
import com.valvovo.feature.home.domain.usecase.SelectEmployeeUseCase
import com.valvovo.feature.home.presentation.selectemployee.model.SelectEmployeeEffect

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SelectEmployeeViewModel @Inject constructor(private val useCase: SelectEmployeeUseCase)  : ViewModel() {
    /**
     * Set by initData and cleared only by resetUi, so repeated initData calls after setup do
     * nothing.
     */
    private var isInitialized = false
    val TAG ="SelectEmployeeViewModel"
    private val _uiState = MutableStateFlow(SelectEmployeeUiState())
    val uiState: StateFlow<SelectEmployeeUiState> = _uiState.asStateFlow()

    fun initData(viewEmployee: Employe?) {
        if (isInitialized) return
        isInitialized = true
        viewModelScope.launch {

            // A null, blank or "NA" name falls through to loading the list. Only an employee
            // passed here gets the remove button, while showEmployeeProfile hides it.
            if (viewEmployee != null && viewEmployee.name.isNotBlank()
                && viewEmployee.name != "NA") {
                _uiState.update {
                    it.copy(viewEmployee = viewEmployee,
                        isVisibleViewEmployee = true,
                        isVisibleRemoveEmployeeBtn = true)
                }
                Log.d(TAG, "initData: "+viewEmployee.name)
            }else{
                val employeeList=useCase.getEmployees()
                _uiState.update {
                    it.copy(
                        employeeList = employeeList,
                        filteredEmployeeList = employeeList,
                        isVisibleViewEmployee = false
                    )
                }
                Log.d(TAG, "initData: emp list size "+useCase.getEmployees().size)
            }

        }
    }

    fun showEmployeeProfile(viewEmployee: Employe) {
        _uiState.update {
            it.copy(viewEmployee = viewEmployee,
                isVisibleViewEmployee = true,
                isVisibleRemoveEmployeeBtn = false)
        }
    }

    fun assignEmployee(employee: Employe?) {
        _uiState.update {
            it.copy(effect = SelectEmployeeEffect.AssignEmployee(employee))
        }
    }

    fun backBtnClicked() {
        _uiState.update {
            it.copy(
                viewEmployee = null,
                isVisibleViewEmployee = false,
                effect = SelectEmployeeEffect.BackBtnCLicked
            )
        }
    }

    fun searchEtClicked() {
        _uiState.update {
            it.copy(effect = SelectEmployeeEffect.SearchEtClicked)
        }
    }

    /**
     * Filters from employeeList rather than the current filtered list, so both narrowing and
     * widening a query work. The no-result flag is set only when there were employees to search: 5
     * employees with 0 matches sets it, but 0 employees never does.
     */
    fun onSearchQueryChanged(query: String) {
        val employees = _uiState.value.employeeList
        val filtered = useCase.onEmployeeSearch(employees, searchQuery = query)
        _uiState.update {
            it.copy(
                filteredEmployeeList = filtered,
                isVisibleNoResult = employees.isNotEmpty() && filtered.isEmpty(),
                searchQuery = query
            )
        }
    }

    fun searchCloseBtnClicked() {
        _uiState.update {
            it.copy(
                effect = SelectEmployeeEffect.SearchCloseBtnClicked,
                searchQuery = ""
            )
        }
    }

    /**
     * For an object effect such as BackBtnCLicked, setting it twice in a row gives an equal state
     * that the StateFlow does not emit. Returning to NoAction lets the same effect be sent again.
     */
    fun noAction(){
        _uiState.update {
            it.copy(effect = SelectEmployeeEffect.NoAction)
        }
    }

    fun resetUi() {
        _uiState.value = SelectEmployeeUiState()
        isInitialized = false
    }
}
