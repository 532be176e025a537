/*
 * Shows configured payment gateways as RecyclerView rows with device name, an optional IP address
 * and port, and an enabled or disabled status line. ListAdapter diffs each submitted list with the
 * nested callback, creates holders from the inflated row binding and binds each position's item.
 * Each bind sets every view it touches, so recycled rows keep no earlier item's text or
 * visibility. A row tap hands the bound item to the constructor callback.
 */
package com.norvenex.paymentGateway.presentation.pgList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.ItemPaymentGatewayViewBinding

class PaymentGatewayAdapter(private val onItemClick: (ConfiguredPaymentGateway) -> Unit) :
    ListAdapter<ConfiguredPaymentGateway, PaymentGatewayAdapter.SlideViewHolder>(
        PaymentGatewayDiffCallback()
    ) {

    /**
     * The row is inflated without attaching it to the parent, because RecyclerView adds the view
     * itself. viewType is ignored since every row uses one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        val binding = ItemPaymentGatewayViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SlideViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        // getItem reads from the list last applied through submitList, so the position refers to
        // that list.
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Check if this payment gateway is a network-based device that should show IP and Port.
     * Returns true for PAX, DEJAVOO, PAIDCHAIN that are network-based (isPaymentDevice == 0).
     */
    private fun ConfiguredPaymentGateway.isNetworkBasedGateway(): Boolean {
        return when (this.pgCode) {
            "PAX", "DEJAVOO", "PAIDCHAIN" -> {
                // Only show IP and Port for network-based devices (isPaymentDevice == 0)
                this.isPaymentDevice == 0
            }

            else -> {
                // Other payment gateways never show IP and Port
                false
            }
        }
    }

    /**
     * The holder is inner so bind can reach the adapter's onItemClick and its
     * isNetworkBasedGateway extension.
     */
    inner class SlideViewHolder(private val binding: ItemPaymentGatewayViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(configPaymentGateway: ConfiguredPaymentGateway) {
            binding.textViewPgDeviceName.text = configPaymentGateway.deviceName

            // Show IP and Port only for network based devices (PAX, DEJAVOO, PAIDCHAIN with isPaymentDevice == 0)
            // Hide for all other payment gateways regardless of data presence
            binding.textViewIpAddress.takeIf { configPaymentGateway.ipAddress?.isNotEmpty() == true && configPaymentGateway.isNetworkBasedGateway() }
                ?.apply {
                    text = configPaymentGateway.ipAddress
                    visibility = View.VISIBLE
                } ?: run {
                // GONE must be set here because a recycled holder may still show the previous
                // item's address. A null or empty address lands here, and so does a PAX item with
                // isPaymentDevice 1.
                binding.textViewIpAddress.visibility = View.GONE
            }

            binding.textViewPort.takeIf { configPaymentGateway.port?.isNotEmpty() == true && configPaymentGateway.isNetworkBasedGateway() }
                ?.apply {
                    text = configPaymentGateway.port
                    visibility = View.VISIBLE
                } ?: run { binding.textViewPort.visibility = View.GONE }

            // Any isTerminalConnectionEnable value other than 0 counts as enabled, so both 1 and 2
            // map to the enable string.
            val status =
                if (configPaymentGateway.isTerminalConnectionEnable == 0) binding.root.context.getString(
                    R.string.fragment_payment_gateway_pg_device_disable
                ) else binding.root.context.getString(R.string.fragment_payment_gateway_pg_device_enable)

            binding.textViewStatus.text = binding.root.context.getString(
                R.string.fragment_payment_gateway_pg_device_status_format,
                status
            )

            // The listener is replaced on every bind, so a tap reports the item now bound rather
            // than one from an earlier bind.
            binding.paymentGatewayWrapper.setOnClickListener {
                onItemClick(configPaymentGateway)
            }
        }
    }

    private class PaymentGatewayDiffCallback :
        DiffUtil.ItemCallback<ConfiguredPaymentGateway>() {

        override fun areItemsTheSame(
            oldItem: ConfiguredPaymentGateway,
            newItem: ConfiguredPaymentGateway
        ): Boolean {
            // Items match only when pgId and pgCode are both equal. The same pgId with a different
            // pgCode counts as a removal plus an insertion, not as a change.
            return oldItem.pgId == newItem.pgId && oldItem.pgCode == newItem.pgCode
        }

        override fun areContentsTheSame(
            oldItem: ConfiguredPaymentGateway,
            newItem: ConfiguredPaymentGateway
        ): Boolean {
            // This relies on the model's equals. When it returns false for a matched item,
            // DiffUtil rebinds that row.
            return oldItem == newItem
        }
    }
}
