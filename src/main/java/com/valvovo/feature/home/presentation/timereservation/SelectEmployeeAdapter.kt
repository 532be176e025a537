/*
 * Shows employees as radio-button rows in a RecyclerView, allows at most one of them to be
 * selected, and narrows the rows with a case-insensitive name search. The rows come from
 * filteredList, which is replaced whenever the Filter publishes results. selectedEmployee lives
 * outside that list, so a selection stays in place while the search changes. Each user tap updates
 * the selection, reports it to the listener, and then rebinds every row.
 */
package com.valvovo.feature.home.presentation.timereservation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.norvenex.adapter.Employe

import java.util.Locale

import dranetia.NCPOS.R

class SelectEmployeeAdapter(
    private val originalList: List<Employe>,
    initialSelection: List<Employe>,
    private val listener: SelectEmployeeListener
) : RecyclerView.Adapter<SelectEmployeeAdapter.MyViewHolder>(), Filterable {

    private var filteredList: List<Employe> = originalList
    /**
     * Only the first entry of initialSelection is used, and an empty list starts with no
     * selection.
     */
    private var selectedEmployee: Employe? = initialSelection.firstOrNull()

    interface SelectEmployeeListener {
        fun onEmployeeSelected(employe: Employe)
        fun onEmployeeRemoved(employe: Employe)
    }

    fun clearSelection() {
        selectedEmployee = null
        notifyDataSetChanged()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val employeeRadioButton: RadioButton = itemView.findViewById(R.id.employee_switch)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.employee_bottom_sheet_dialog_recycler_item_layout,
            parent,
            false
        )
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val employe = filteredList[position]
        // The old listener is detached first so that setting isChecked on a recycled holder does
        // not trigger callbacks for the employee it showed before.
        holder.employeeRadioButton.setOnCheckedChangeListener(null)
        holder.employeeRadioButton.text = employe.name
        // Rows are matched by name, so every row sharing the selected name shows as checked.
        holder.employeeRadioButton.isChecked = selectedEmployee?.name == employe.name

        // Only react to user presses, not to programmatic checked-state changes during binding
        holder.employeeRadioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    val previous = selectedEmployee
                    selectedEmployee = employe
                    listener.onEmployeeSelected(employe)
                    // Rebinding every row unchecks the row that was selected before.
                    notifyDataSetChanged()
                } else {
                    selectedEmployee = null
                    listener.onEmployeeRemoved(employe)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int = filteredList.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null or empty constraint restores the whole list, and the search "an" matches
                // both "Ann" and "Dan".
                val query = constraint?.toString()?.lowercase(Locale.ROOT) ?: ""
                val results = if (query.isEmpty()) {
                    originalList
                } else {
                    originalList.filter { it.name.lowercase(Locale.ROOT).contains(query) }
                }
                return FilterResults().apply { values = results }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Any result that is not a list falls back to the full list.
                filteredList = results?.values as? List<Employe> ?: originalList
                notifyDataSetChanged()
            }
        }
    }
}
