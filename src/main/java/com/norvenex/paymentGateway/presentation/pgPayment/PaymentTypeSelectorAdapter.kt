/*
 * Shows each configured payment gateway as a button in a RecyclerView list and passes the tapped
 * gateway to the constructor callback. ListAdapter diffs submitted lists with the nested callback.
 * Selection is kept in the adapter as a position plus the holder last drawn as selected. A tap
 * swaps backgrounds between the old and new holder directly, and binding redraws the selected
 * background whenever a holder is bound at the stored position.
 */
package com.norvenex.paymentGateway.presentation.pgPayment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.ItemPaymentTypeLayoutBinding

class PaymentTypeSelectorAdapter(private val onClicked: (paymentType: ConfiguredPaymentGateway) -> Unit) :
    ListAdapter<ConfiguredPaymentGateway, PaymentTypeSelectorAdapter.SlideViewHolder>(PaymentGatewayDiffCallback()) {

    var selectedViewHolder:SlideViewHolder?=null
    /**
     * -1 means nothing is selected; no adapter position equals it, so every button binds with the
     * unselected background.
     */
    var selectedPos = -1

    private class PaymentGatewayDiffCallback : DiffUtil.ItemCallback<ConfiguredPaymentGateway>() {
        override fun areItemsTheSame(oldItem: ConfiguredPaymentGateway, newItem: ConfiguredPaymentGateway): Boolean {
            // Two items count as the same row only when both pgId and pgCode match, even if other
            // fields changed.
            return oldItem.pgId == newItem.pgId && oldItem.pgCode == newItem.pgCode
        }

        override fun areContentsTheSame(oldItem: ConfiguredPaymentGateway, newItem: ConfiguredPaymentGateway): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        val binding = ItemPaymentTypeLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SlideViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        val configuredPGList = getItem(position)
        holder.bind(configuredPGList,position)
    }

    inner class SlideViewHolder(private val binding: ItemPaymentTypeLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(configPaymentGateway: ConfiguredPaymentGateway,pos:Int) {

            binding.btnPaymentType.text =configPaymentGateway.deviceName

            binding.btnPaymentType.setOnClickListener {
                // The previous holder's button is reset before this one is marked; on the first
                // tap selectedViewHolder is null and nothing is reset.
                selectedViewHolder?.binding?.btnPaymentType?.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_button_payment_alert_dismiss)
                selectedViewHolder = this
                // Stores the position given at bind time, so a later bind at that position redraws
                // the button as selected.
                selectedPos=pos
                binding.btnPaymentType.background= ContextCompat.getDrawable(binding.root.context,R.drawable.button_select_background)
                onClicked(configPaymentGateway)
            }


            // Holders are reused, so the else branch must reset the background, or a recycled
            // holder would keep an earlier item's selected look.
            if(pos==selectedPos) {
                selectedViewHolder = this
                binding.btnPaymentType.background= ContextCompat.getDrawable(binding.root.context,R.drawable.button_select_background)
            }
            else {
                binding.btnPaymentType.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.bg_button_payment_alert_dismiss
                )
            }

        }

    }
}
