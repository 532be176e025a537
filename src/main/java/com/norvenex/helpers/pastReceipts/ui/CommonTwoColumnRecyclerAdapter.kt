/*
 * Shows a list of CommonTwoColumnDataModel rows in a RecyclerView, with two text cells per row.
 * Each row view is inflated from item_view_common_two_column_recycler. The view holder looks up
 * its two TextViews once, and binding copies the pair of strings at that position into them. The
 * adapter keeps the list it was given, so the row count follows that list.
 */
package com.norvenex.helpers.pastReceipts.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dranetia.NCPOS.R

class CommonTwoColumnRecyclerAdapter(private val commonTwoColumnDataModels: List<CommonTwoColumnDataModel>) :
    RecyclerView.Adapter<CommonTwoColumnRecyclerAdapter.CommonTwoColumnViewHolder>() {

    /**
     * Keeps both TextViews so findViewById runs once per inflated row rather than on every bind.
     */
    inner class CommonTwoColumnViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal val tvLeftValue: TextView = itemView.findViewById(R.id.tv_left_value)
        val tvRightValue: TextView = itemView.findViewById(R.id.tv_right_value)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonTwoColumnViewHolder {
        // Inflate the custom layout
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_common_two_column_recycler, parent, false)
        return CommonTwoColumnViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CommonTwoColumnViewHolder, position: Int) {
        // Set item views based on your views and data model
        holder.tvLeftValue.text = commonTwoColumnDataModels[position].leftColumn
        holder.tvRightValue.text = commonTwoColumnDataModels[position].rightColumn
    }

    override fun getItemCount(): Int {
        return commonTwoColumnDataModels.size
    }
}
