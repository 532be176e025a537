/*
 * Shows weight scale devices in a RecyclerView, with one inflated row per device showing its name,
 * an enabled or disabled status and a click callback. setList replaces the backing list, and each
 * row reads its device from that list by position when bound.
 */
package com.valvovo.feature.weightscale.presentation.alldevicelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvovo.feature.weightscale.data.model.WeightScaleDevice
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.ItemExternalScanScaleRecyclerBinding

class WeightScaleAdapter (
    val onItemClick: (WeightScaleDevice) -> Unit
) : RecyclerView.Adapter<WeightScaleAdapter.WeightScaleViewHolder>() {
    /**
     * Starts empty, so the item count is zero until setList is called.
     */
    private var weightScaleDevices: List<WeightScaleDevice> = listOf()

    fun setList(weightScaleDevices: List<WeightScaleDevice>) {
        this.weightScaleDevices = weightScaleDevices
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeightScaleViewHolder {
        val binding = ItemExternalScanScaleRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WeightScaleViewHolder(binding)
    }

    override fun getItemCount(): Int = weightScaleDevices.size

    override fun onBindViewHolder(holder: WeightScaleViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class WeightScaleViewHolder(private val binding: ItemExternalScanScaleRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The listener captures the position at bind time and looks up the device only when
            // the row is clicked.
            binding.externalDeviceItemWrapper.setOnClickListener { onItemClick(weightScaleDevices[position]) }
            binding.externalDeviceName.text = weightScaleDevices[position].name
            // Status shows enabled if either flag equals 1; other values, such as 0 and 2, show
            // disabled.
            binding.status.text = if (
                weightScaleDevices[position].scannerEnableStatus == 1 ||
                weightScaleDevices[position].scaleEnableStatus == 1
            ) {
                // R.string.status serves as the format pattern, and the enable or disable text is
                // inserted into it.
                String.format(
                    binding.root.context.getString(R.string.status),
                    binding.root.context.getString(R.string.enable)
                )
            } else {
                String.format(
                    binding.root.context.getString(R.string.status),
                    binding.root.context.getString(R.string.disable)
                )
            }
        }
    }
}
