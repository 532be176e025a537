/*
 * Shows Employe items in a RecyclerView and forwards row taps to an EmployeeAdapterListener.
 * ListAdapter diffs each submitted list with DIFF_CALLBACK and rebinds only the rows that were
 * added or changed. Each bound row reports its item as either a row tap or a quick-add tap.
 */
package com.valvovo.feature.home.presentation.selectemployee

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norvenex.adapter.Employe

import dranetia.NCPOS.R

class EmployeeRecyclerAdapter(private val listener: EmployeeAdapterListener)
    : ListAdapter<Employe, EmployeeRecyclerAdapter.EmployeeViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows with the same id count as one moved or updated entry, and only those pairs are then
         * checked with areContentsTheSame to decide whether the row must be rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Employe>() {
            override fun areItemsTheSame(oldItem: Employe, newItem: Employe): Boolean {
                // Compare by unique employee ID
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Employe, newItem: Employe): Boolean {
                // Compare all relevant fields including name and contact number
                return oldItem.name == newItem.name &&
                        oldItem.contactNo == newItem.contactNo &&
                        oldItem.id == newItem.id
            }
        }
    }

    /**
     * Looks up the row's views once per holder, so binding does not repeat findViewById.
     */
    class EmployeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val linearLayoutItemCus: LinearLayout = itemView.findViewById(R.id.linearLayoutItemCus)
        val imgQuickAdd: ImageView = itemView.findViewById(R.id.quick_add)
        val empName: TextView = itemView.findViewById(R.id.name)
        val empEmail: TextView = itemView.findViewById(R.id.email)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_layout_employee, parent, false)
        return EmployeeViewHolder(view)
    }

    /**
     * Listeners are set again on every bind, so a recycled holder always reports the item it now
     * shows, not one from an earlier position. The view named empEmail shows contactNo.
     */
    override fun onBindViewHolder(holder: EmployeeViewHolder, position: Int) {
        val item = getItem(position)

        holder.empName.text=item.name
        holder.empEmail.text=item.contactNo

        holder.linearLayoutItemCus.setOnClickListener {
            listener.onItemClick(item)
        }

        holder.imgQuickAdd.setOnClickListener {
            listener.quickAdd(item)
        }
    }

    interface EmployeeAdapterListener {
        fun onItemClick(employee: Employe)
        fun quickAdd(employee: Employe)
    }
}
