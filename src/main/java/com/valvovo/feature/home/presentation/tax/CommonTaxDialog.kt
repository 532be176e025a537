/*
 * Shows a full-screen, non-cancelable dialog that lists tax entries from a CommonTaxViewModel in a
 * RecyclerView. Checkbox and value edits in the adaptor, and the Done button, go to the ViewModel.
 * The list and a dismiss flag come back through its uiState flow. When that flag turns true, the
 * subclass's changeTax runs and then the dialog closes. onCreate must set binding before the setup
 * steps that read it.
 */
package com.valvovo.feature.home.presentation.tax

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvenex.dialog.BaseDialog
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.CommonTaxListLayoutBinding

abstract class CommonTaxDialog(
    private val context: Context,
    private val viewModel: CommonTaxViewModel
) : BaseDialog(context, R.style.AppTheme) {

    private lateinit var binding: CommonTaxListLayoutBinding
    /**
     * Column count for the grid, used only in landscape.
     */
    private val SPAN_COUNT = 2

    // Adaptor whose callbacks are forwarded to the ViewModel
    private val fixedChargeAdapter: CommonTaxAdaptor by lazy {
        // Starts empty; rows arrive only through submitList in observeViewModel.
        CommonTaxAdaptor(context, ArrayList(), object : CommonTaxAdaptor.OnTaxInteractionListener {
            override fun onTaxSelectionChanged(taxCode: String, isSelected: Boolean, currentValue: String) {
                // Notify the ViewModel of the state change
                viewModel.onTaxSelectionChanged(taxCode, isSelected, currentValue)
            }

            override fun onTaxValueChanged(taxCode: String, newValue: String) {
                viewModel.onTaxValueChanged(taxCode, newValue)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so touching it before this line throws.
        binding = CommonTaxListLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        val colorBlack = context.resources.getColor(R.color.tra_black)
        window?.setBackgroundDrawable(ColorDrawable(colorBlack))
        // Back press cannot close the dialog, so the close button and the ViewModel's dismiss flag
        // are the only ways out.
        setCancelable(false)

        clickAction()
        setupCommonTaxAdapter()
        observeViewModel()
    }

    private fun clickAction() {
        binding.done.setOnClickListener { viewModel.onDoneClicked() }
        binding.close.setOnClickListener { dismiss() }
    }

    private fun setupCommonTaxAdapter() {
        val recyclerView = binding.fixedChargeList
        // The layout is picked once, at creation: a two-column grid in landscape and a single
        // column otherwise.
        recyclerView.layoutManager =
            if (recyclerView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                GridLayoutManager(recyclerView.context, SPAN_COUNT)
            else LinearLayoutManager(recyclerView.context)

        recyclerView.adapter = fixedChargeAdapter
    }

    // Listen to the StateFlow and render the UI updates
    private fun observeViewModel() {
        lifecycleScope.launch {
            // Both collectors run only while the dialog is at least STARTED and are cancelled
            // below that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // 1. Observe the Fixed Charge List and header
                launch {
                    viewModel.uiState
                        .map { it.fixedCharges }
                        .distinctUntilChanged()
                        .collect { fixedCharges ->
                            binding.fixedChargeHeaderTextView.isVisible = fixedCharges.isNotEmpty()
                            // An empty list hides both the header and the list.
                            binding.fixedChargeList.isVisible = fixedCharges.isNotEmpty()
                            fixedChargeAdapter.submitList(fixedCharges)
                        }
                }

                // 2. Observe the Dismiss event
                launch {
                    viewModel.uiState
                        .map { it.dismissDialog }
                        .distinctUntilChanged()
                        .collect { shouldDismiss ->
                            if (shouldDismiss) {
                                // The subclass hook runs while the dialog is still showing, before
                                // dismiss.
                                changeTax()
                                dismiss()
                            }
                        }
                }
            }
        }
    }

    /**
     * Subclasses apply the result here; it is called only through the dismiss flag, not by the
     * close button.
     */
    abstract fun changeTax()
}
