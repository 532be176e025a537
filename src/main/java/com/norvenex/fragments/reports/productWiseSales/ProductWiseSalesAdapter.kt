package com.norvenex.fragments.reports.productWiseSales

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norvenex.util.ProfileData
import com.norvenex.util.Utility

import dranetia.NCPOS.R
import dranetia.shreyans.databinding.ItemSalesSummaryBinding

/**
 * One row per product: name, total price in the profile's decimal places, and quantity with its
 * measurement, as the printed report shows them.
 */
class ProductWiseSalesAdapter
    : ListAdapter<ProductWiseSales, ProductWiseSalesAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductWiseSales>() {
            override fun areItemsTheSame(oldItem: ProductWiseSales, newItem: ProductWiseSales): Boolean {
                return oldItem.itemCode == newItem.itemCode
            }

            override fun areContentsTheSame(oldItem: ProductWiseSales, newItem: ProductWiseSales): Boolean {
                return oldItem == newItem
            }
        }
    }

    class ViewHolder(val binding: ItemSalesSummaryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSalesSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        holder.binding.textViewProductName.text = item.itemName
        holder.binding.textViewTotalPrice.text =
            Utility.getDecimalPlaceString(ProfileData.getInstance().decimalPlaces, item.totalItemPrice)
        holder.binding.textViewTotalQty.text = Utility.getDecimalPlaceQty(item.totalQty) + " " +
                item.measurement + " " + context.getString(R.string.product_wise_sales_print_string_suffix_qty)
    }
}
