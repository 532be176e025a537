package com.norvenex.fragments.reports.categoryWiseSales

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
 * One row per category: name, total sale in the profile's decimal places, and quantity, as the
 * printed report shows them.
 */
class CategoryWiseSalesAdapter
    : ListAdapter<CategoryWiseSales, CategoryWiseSalesAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryWiseSales>() {
            override fun areItemsTheSame(oldItem: CategoryWiseSales, newItem: CategoryWiseSales): Boolean {
                return oldItem.categoryName == newItem.categoryName
            }

            override fun areContentsTheSame(oldItem: CategoryWiseSales, newItem: CategoryWiseSales): Boolean {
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
        holder.binding.textViewProductName.text = item.categoryName
        holder.binding.textViewTotalPrice.text =
            Utility.getDecimalPlaceString(ProfileData.getInstance().decimalPlaces, item.totalCategorySale)
        holder.binding.textViewTotalQty.text = Utility.getDecimalPlaceQty(item.totalQty) + " " +
                context.getString(R.string.category_wise_sales_print_string_suffix_qty)
    }
}
