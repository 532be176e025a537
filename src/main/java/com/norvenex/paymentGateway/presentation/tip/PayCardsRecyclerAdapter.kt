/*
 * Shows card payments as single-choice rows with radio buttons and reports the one the user picks.
 * The checked row is tracked as an adapter position, not stored on the items. A click rebinds both
 * the old and the new row so only one appears checked, then passes the item bound to that row to
 * the callback.
 */
package com.norvenex.paymentGateway.presentation.tip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import dranetia.shreyans.databinding.ItemPayCardRecyclerBinding

class PayCardsRecyclerAdapter(
    private val onCheckedCard: (PaymentGatewayLog) -> Unit
) : ListAdapter<PaymentGatewayLog, PayCardsRecyclerAdapter.PayCardsViewHolder>(DiffCallback()) {

    inner class PayCardsViewHolder(
        val binding: ItemPayCardRecyclerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PaymentGatewayLog, isSelected: Boolean) {
            binding.apply {
                // Format card number
                tvDigits.text = if (item.pgCode == "DEJAVOO") {
                    "${item.cardNumber}-XXXX-XXXX-XXXX"
                } else {
                    "XXXX-XXXX-XXXX-${item.cardNumber}"
                }
                tvCardType.text = " - ${item.cardType}"
                rbCardNumber.isChecked = isSelected
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<PaymentGatewayLog>() {
        /**
         * Two payments with the same device id and gateway code count as the same row.
         */
        override fun areItemsTheSame(oldItem: PaymentGatewayLog, newItem: PaymentGatewayLog) =
            oldItem.pgDeviceId == newItem.pgDeviceId && oldItem.pgCode == newItem.pgCode

        override fun areContentsTheSame(oldItem: PaymentGatewayLog, newItem: PaymentGatewayLog) =
            oldItem == newItem
    }

    /**
     * Holds a row position, not an item. NO_POSITION means no row is checked.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayCardsViewHolder {
        val binding = ItemPayCardRecyclerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PayCardsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PayCardsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position == selectedPosition)

        // The listener is replaced on every bind and uses the item captured at that bind.
        holder.binding.rbCardNumber.setOnClickListener {
            val previousPosition = selectedPosition
            // Read when the click happens, so it reflects the row's current place in the list.
            selectedPosition = holder.bindingAdapterPosition

            if (previousPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(previousPosition)
            }
            notifyItemChanged(selectedPosition)

            onCheckedCard(item) // Pass the selected item
        }
    }
}
