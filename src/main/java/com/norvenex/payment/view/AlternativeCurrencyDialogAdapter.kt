/*
 * Binds each currency to a reusable payment button in the dialog's grid, marks the one whose code
 * matches currentCurrency, and passes every tap to onCurrencySelected. onCreateViewHolder inflates
 * each item into a shared binding field. The inner CurrencyViewHolder reads that field as it is
 * constructed, so it must be created right after the inflation.
 */
package com.norvenex.payment.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvenex.adapter.AlternativeCurrencyAdapter
import dranetia.shreyans.databinding.PaymentAlternativeCurrencyItemBinding

class AlternativeCurrencyDialogAdapter(
    val context: Context,
    private val currencies: List<AlternativeCurrencyAdapter>,
    val onCurrencySelected: (AlternativeCurrencyAdapter) -> Unit,
    val currentCurrency: AlternativeCurrencyAdapter?,
    val columnWidth: Int,
) : RecyclerView.Adapter<AlternativeCurrencyDialogAdapter.CurrencyViewHolder>() {
    /**
     * Replaced on every onCreateViewHolder call, so it holds the item inflated most recently.
     */
    private var _binding: PaymentAlternativeCurrencyItemBinding? = null
    val binding get() = _binding!!
    val TAG = AlternativeCurrencyDialogAdapter::class.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        _binding =
            PaymentAlternativeCurrencyItemBinding.inflate(LayoutInflater.from(context))
        return CurrencyViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        val item = currencies[position]
        // Matching is by code alone; when currentCurrency is null, no item is marked as applied.
        if (item.code == currentCurrency?.code) {
            holder.currencyItem.isValueApplied(true)
        } else {
            holder.currencyItem.updateSelection(false)
        }
        // The callback also fires for the current code; the dialog decides whether to ignore it.
        holder.currencyItem.setOnActionListener(
            { onCurrencySelected(item) },
            null
        )
        holder.currencyItem.setIcon(null)
        holder.currencyItem.setText(item.code)
        binding.root.post {
            val layoutParams = holder.currencyItem.layoutParams
            layoutParams.width = columnWidth
            holder.currencyItem.layoutParams = layoutParams
        }
    }

    override fun getItemCount(): Int {
        return currencies.size
    }

    inner class CurrencyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Taken from the shared binding, which at this point holds the view inflated just before
         * this holder.
         */
        val currencyItem: PaymentTypeReusableButton = binding.paymentCurrencyOption
    }
}
