package com.valvovo.feature.home.presentation.selectemployee

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvenex.adapter.Employe
import com.norvenex.util.Utility
import com.valvovo.core.util.BaseDialogFragment
import com.valvovo.feature.home.presentation.home.HomeViewModel
import com.valvovo.feature.home.presentation.selectemployee.model.SelectEmployeeEffect
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.EmployeeDialogBinding

/**
 * Non-cancelable dialog that shows either a searchable employee list or one employee's profile,
 * drawn from SelectEmployeeViewModel state, and passes the chosen employee to HomeViewModel.
 */
class DialogSelectEmployee : BaseDialogFragment() {

    /**
     * Built in initData, which runs before setupObserver, because the observer submits lists to
     * it.
     */
    lateinit var employeeRecyclerAdapter: EmployeeRecyclerAdapter

    /**
     * Both view models come from the activity-scoped ViewModelProvider, so their state outlives
     * this dialog and is shared with the activity; HomeViewModel holds the currently selected
     * employee.
     */
    lateinit var viewModel: SelectEmployeeViewModel
    lateinit var homeViewModel: HomeViewModel

    /**
     * Only non-null between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: EmployeeDialogBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside taps cannot close the dialog, so it closes only through the
        // paths that call dialogDismiss.
        isCancelable = false

        viewModel = ViewModelProvider(requireActivity())
            .get(SelectEmployeeViewModel::class.java)

        homeViewModel =  ViewModelProvider(requireActivity())
            .get(HomeViewModel::class.java)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the full AppTheme style, with a tra_black window background behind the layout.
        val dialog = Dialog(requireContext(), R.style.AppTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window?.apply {
            setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(requireContext(), R.color.tra_black))
            )

            // Keeps the soft keyboard hidden when the dialog opens.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = EmployeeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeds the view model with the home screen's current selection first; initData must then
        // create the adapter before setupObserver starts submitting lists.
        viewModel.initData(homeViewModel.uiState.value?.selectedEmployee)
        initData()
        setupObserver()

        initListeners()
    }

    private fun setupObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to that state, re-rendering the latest state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->

                    if (uiState.isVisibleViewEmployee && uiState.viewEmployee != null) {
                        binding.apply {
                            viewEmpNameTv.text = uiState.viewEmployee!!.name
                            viewEmpIdTv.text = uiState.viewEmployee!!.id
                            viewEmpPhoneTv.text = uiState.viewEmployee!!.contactNo
                            viewEmpTypeTv.text = uiState.viewEmployee!!.type

                            // When removal is offered, the button clears the assignment and the
                            // back icon becomes a close icon.
                            if (uiState.isVisibleRemoveEmployeeBtn) {
                                assignEmployeeBtn.setText(R.string.dialog_select_emploee_remove_from_receipt)
                                backBtnIv.setImageResource(R.drawable.ic_baseline_close_24)
                            } else {
                                assignEmployeeBtn.setText(R.string.employee_dialog_add_to_receipt)
                            }

                            // The listener is replaced on every emission, so each click reads the
                            // uiState that was current when it was set.
                            assignEmployeeBtn.setOnClickListener {
                                if (uiState.isVisibleRemoveEmployeeBtn) {
                                    viewModel.assignEmployee(null)
                                } else {
                                    viewModel.assignEmployee(uiState.viewEmployee)
                                }
                            }

                            employeeListWrapper.visibility = View.GONE
                            viewEmployeeWrapper.visibility = View.VISIBLE
                        }

                    } else {
                        // The search bar is hidden when there are no employees at all.
                        if (!uiState.employeeList.isEmpty()) {
                            binding.searchEmployeeWrapper.visibility = View.VISIBLE
                        }else{
                            binding.searchEmployeeWrapper.visibility = View.GONE
                        }

                        // setText fires the TextWatcher, which sends the query back to the view
                        // model, so only differing text is written; this avoids a feedback loop
                        // and a reset cursor.
                        if(binding.searchEmployeeEt.text.toString() != uiState.searchQuery){
                            binding.searchEmployeeEt.setText(uiState.searchQuery)
                        }

                        employeeRecyclerAdapter.submitList(uiState.filteredEmployeeList)
                        binding.employeeListWrapper.visibility = View.VISIBLE
                        binding.viewEmployeeWrapper.visibility = View.GONE
                    }

                    // No-result handling runs after either branch, so it can also hide the list
                    // inside the list view.
                    if (uiState.isVisibleNoResult) {
                        binding.noSearchResultTv.visibility = View.VISIBLE
                        binding.employeeListRv.visibility = View.GONE
                    } else {
                        binding.noSearchResultTv.visibility = View.GONE
                        binding.employeeListRv.visibility = View.VISIBLE
                    }

                    // Effects arrive as part of state, so every handler that leaves the dialog
                    // open calls noAction.
                    when (val effect = uiState.effect) {
                        is SelectEmployeeEffect.AssignEmployee -> {
                            // Dismissing right after assigning also resets the view model through
                            // dialogDismiss.
                            assignEmployee(effect.employee)
                            dialogDismiss()
                        }

                        is SelectEmployeeEffect.BackBtnCLicked -> {
                            val selectedEmployee = homeViewModel.uiState.value?.selectedEmployee
                            // Back returns to the list when there is no real selection (null or
                            // empty id, or "NA"); for example, an id of "NA" shows the list, while
                            // an id like "E12" dismisses the dialog.
                            if (selectedEmployee?.id.isNullOrEmpty() || selectedEmployee?.id == "NA") {
                                binding.employeeListWrapper.visibility = View.VISIBLE
                                binding.viewEmployeeWrapper.visibility = View.GONE
                                viewModel.noAction()
                            } else {
                                dialogDismiss()
                            }
                        }

                        is SelectEmployeeEffect.SearchEtClicked -> {
                            // Enables focus in touch mode so the tapped field can take input.
                            binding.searchCloseBtn.visibility = View.VISIBLE
                            binding.searchEmployeeEt.isFocusableInTouchMode = true
                            viewModel.noAction()
                        }

                        is SelectEmployeeEffect.SearchCloseBtnClicked -> {
                            // Clearing the text fires the TextWatcher with an empty query, so the
                            // list filter resets as well.
                            Utility.hideKeyboad(requireDialog(), requireActivity())
                            binding.searchEmployeeEt.text?.clear()
                            binding.searchEmployeeEt.isFocusable = false
                            viewModel.noAction()
                        }

                        else -> {}
                    }

                }
            }
        }
    }

    private fun initData() {
        // A row tap opens that employee's profile, while quickAdd assigns them directly without
        // showing the profile.
        employeeRecyclerAdapter = EmployeeRecyclerAdapter(object :
            EmployeeRecyclerAdapter.EmployeeAdapterListener {
            override fun onItemClick(employee: Employe) {
                viewModel.showEmployeeProfile(employee)
            }

            override fun quickAdd(employee: Employe) {
                viewModel.assignEmployee(employee)
            }

        })

        binding.employeeListRv.apply {
            layoutManager =
                LinearLayoutManager(this@DialogSelectEmployee.context, LinearLayoutManager.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)
            adapter = employeeRecyclerAdapter
        }
    }

    /**
     * Resets the activity-scoped view model so the next opening starts fresh, then clears
     * HomeViewModel's pending action before closing.
     */
    fun dialogDismiss() {
        viewModel.resetUi()
        homeViewModel.noAction()
        dismiss()
    }

    /**
     * Passing null removes the employee from the receipt on the home side.
     */
    fun assignEmployee(employee: Employe?) {
        homeViewModel.onEmployeeSelect(employee)
    }

    private fun initListeners() {
        binding.apply {
            closeIBtn.setOnClickListener {
                dialogDismiss()
            }

            backBtnIv.setOnClickListener {
                viewModel.backBtnClicked()
            }

            searchEmployeeEt.setOnClickListener {
                viewModel.searchEtClicked()
            }

            searchEmployeeEt.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The query is trimmed before it is sent, so "  Ana " is filtered as "Ana".
                    viewModel.onSearchQueryChanged(s.toString().trim())
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun afterTextChanged(s: Editable) {
                }
            })

            searchCloseBtn.setOnClickListener {
                viewModel.searchCloseBtnClicked()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding stale
        // views.
        _binding = null
    }

    companion object {

        /**
         * Tag under which callers can show and find this dialog in the fragment manager.
         */
        const val TAG = "DialogSelectEmployee"

        @JvmStatic
        fun newInstance(): DialogSelectEmployee = DialogSelectEmployee()

    }

}
