package com.norvenex.fragments.reports

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import dranetia.shreyans.databinding.ItemSalesSummaryBinding

/**
 * The rows of a sales report (by product, by category): one item_sales_summary row per entry,
 * filled by [bind] as the printed report shows it. Two entries are the same row when their [key]
 * is the same.
 */
abstract class SalesReportRowAdapter<T : Any>(key: (T) -> Any?) :
    ListAdapter<T, SalesReportRowAdapter.ViewHolder>(object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = key(oldItem) == key(newItem)

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }) {

    class ViewHolder(val binding: ItemSalesSummaryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSalesSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bind(holder.binding, getItem(position))
    }

    protected abstract fun bind(binding: ItemSalesSummaryBinding, item: T)
}
