/*
 * Shows a full-screen dialog listing discount plans held by a DiscountPlanViewModel, and renders
 * every uiState emission into the plan list and the custom discount row. Switch toggles in the
 * list push the chosen plans back into the view model through updateSelectedList. The done, close
 * and custom discount buttons each call their callbacks and then dismiss. onStop resets the view
 * model whenever the dialog stops.
 */
package com.valvovo.feature.home.presentation.discountPlan

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvenex.adapter.DiscountAdapterItemCuz
import com.norvenex.dialog.BaseDialog
import com.norvenex.models.Discount1
import com.norvenex.models.DiscountPlan
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import com.valvovo.feature.home.presentation.itemcustomize.adapters.DiscountPlanRecyclerAdapter

import kotlinx.coroutines.launch

import dranetia.NCPOS.R
import dranetia.shreyans.databinding.ReceiptDiscountListLayoutBinding

class DiscountPlanDialog(
    context: Context,
    private val viewModel: DiscountPlanViewModel,
    private val onDiscountStatusChanged: (Boolean) -> Unit,
    private val onCustomDiscountRequested: () -> Unit,
    private val onClose: () -> Unit
) : BaseDialog(context, R.style.AppTheme) {

    /**
     * Assigned in onCreate before the listeners and the observer use it; reading it earlier
     * throws.
     */
    private lateinit var binding: ReceiptDiscountListLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ReceiptDiscountListLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(context, R.color.tra_black))
        )

        // Must run after the binding is inflated, because both of these calls read the binding's
        // views.
        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() {

        binding.close.setOnClickListener {
            onClose()
            dismiss()
        }

        binding.done.setOnClickListener {

            viewModel.onDoneClicked()

            // State is read after onDoneClicked, so the flag reflects whatever selection that call
            // leaves in uiState.
            val hasDiscount = viewModel.uiState.value.selectedDiscounts.isNotEmpty()

            onDiscountStatusChanged(hasDiscount)

            onClose()
            dismiss()
        }

        binding.customDiscountWrapper.setOnClickListener {

            onCustomDiscountRequested()
            // Unlike close and done, this path does not call onClose.
            dismiss()
        }
    }

    private fun observeViewModel() {

        // Collection runs in lifecycleScope, so it ends when that scope is cancelled.
        lifecycleScope.launch {

            // Each emission builds a new adapter and layout manager, even when only the custom
            // discount has changed.
            viewModel.uiState.collect { state ->

                setupRecyclerView(state.availablePlans)

                updateCustomDiscountUI(state.customDiscount)
            }
        }
    }

    private fun setupRecyclerView(plans: List<DiscountPlan>) {

        val adapter = object : DiscountPlanRecyclerAdapter(
            plans,
            DiscountAdapterItemCuz.RECEIPT_DISCOUNT
        ) {

            // A plan counts as selected only if its tempTableId is positive. The cast requires
            // every such plan to be a Discount1, or it throws.
            override fun switchStateChange(discounts: List<DiscountPlan>) {

                // Only plans with a temp table id are treated as selected
                val selected = discounts
                    .filter { it.tempTableId > 0 }
                    .map { it as Discount1 }

                viewModel.updateSelectedList(selected)
            }
        }

        binding.discountList.apply {

            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    private fun updateCustomDiscountUI(customDiscount: Discount1?) {

        // A null custom discount shows the create prompt on a white background.
        if (customDiscount == null) {

            binding.customDiscount.setText(R.string.dialog_discount_plan_create_custom_discount)

            binding.customDiscountWrapper.setBackgroundResource(R.color.white)

        } else {

            val discountValue =
                Utility.getDecimalPlaceString(
                    ProfileData.getInstance().decimalPlaces,
                    customDiscount.discountValue
                )

            // A percentage discount gets "%" after its formatted value, and any other type shows
            // the bare number.
            val suffix = if (
                customDiscount.discountType ==
                Discount1.DISCOUNT_TYPE_PERCENTAGE
            ) "%" else ""

            binding.customDiscount.text =
                "${context.getString(R.string.dialog_discount_plan_custom_discount)} : $discountValue$suffix"

            binding.customDiscountWrapper.setBackgroundResource(
                R.drawable.item_cuz_dialog_modifiers_bg_selected
            )
        }
    }

    override fun onStop() {

        // Called before super.onStop on every dismiss path, so the next time the dialog opens it
        // starts from the reset state.
        viewModel.reset()

        super.onStop()
    }
}
